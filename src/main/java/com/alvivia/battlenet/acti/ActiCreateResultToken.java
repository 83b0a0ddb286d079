/*
 * Gson TypeToken that captures SimpleResult<HashMap<String, String>> so the generic type survives
 * erasure; the stored activity reference is not read here.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ActiCreateResultToken extends TypeToken<SimpleResult<HashMap<String, String>>>{
		final ActiCreateAct activity;
		ActiCreateResultToken(ActiCreateAct acti){
			this.activity = acti;
		}
	}
