/*
 * Routes values to observers by string key. subscribe creates one EventSubject per key on first
 * use, post wraps the value in an Event and dispatches it, and unsubscribe leaves the subject in
 * the map.
 */
package com.alvivia.battlenet.utils;

import java.util.HashMap;
import java.util.Observer;

public class EventCenter {
	static HashMap<String, EventSubject> listeners = new HashMap<String, EventSubject>();

	public static void post(String key, Object value) {
		EventSubject subject = listeners.get(key);
		if (subject != null) {
			Event evt = new Event(key, value);
			// Any exception from an observer is caught here, so post never throws and observers
			// not yet reached in that dispatch miss the event.
			try {
				subject.dispatch(evt);
			} catch (Exception e) {

			}

		}
	}

	public static void subscribe(String key, Observer o) {
		EventSubject subject = listeners.get(key);
		if (subject == null) {
			subject = new EventSubject();
			listeners.put(key, subject);
		}

		subject.addObserver(o);
	}

	public static void unsubscribe(String key, Observer o) {
		EventSubject subject = listeners.get(key);
		if (subject != null) {
			subject.deleteObserver(o);
		}
	}
}
