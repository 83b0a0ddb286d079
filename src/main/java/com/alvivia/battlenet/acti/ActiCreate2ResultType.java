/*
 * Gson TypeToken subclass that captures SimpleResult<HashMap<String, String>> so parsing keeps the
 * full generic type despite erasure.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ActiCreate2ResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
	final ActiCreate2Act activity;
	
	ActiCreate2ResultType(ActiCreate2Act activity) {
		this.activity = activity;
	}

}
