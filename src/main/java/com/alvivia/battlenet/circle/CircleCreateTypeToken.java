/*
 * Gson type token that keeps the generic type SimpleResult<HashMap<String,String>> through
 * erasure; the stored activity is never read.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CircleCreateTypeToken extends TypeToken<SimpleResult<HashMap<String,String>>> {
	final CircleCreateAct2 activity;
	CircleCreateTypeToken(CircleCreateAct2 _activity){
		activity = _activity;
	}
}
