/*
 * dispatch calls setChanged first because Observable.notifyObservers does nothing unless the
 * changed flag is set.
 */
package com.alvivia.battlenet.utils;

import java.util.Observable;

public class EventSubject extends Observable {

	public void dispatch(Event msg) {
		setChanged();
		notifyObservers(msg);
	}
}
