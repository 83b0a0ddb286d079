/*
 * Gson TypeToken that captures SimpleResult<HashMap<String, String>> so the match creation
 * response is parsed with its full type.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CreatePKResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
	final CreatePKAct2 activity;
	
	CreatePKResultType(CreatePKAct2 activity) {
		this.activity = activity;
	}

}
