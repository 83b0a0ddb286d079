/*
 * Gson TypeToken that captures SimpleListResult<HashMap<String, String>> so the player list keeps
 * its element type when parsed.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CreatePKPlayersResultType extends TypeToken<SimpleListResult<HashMap<String, String>>> {
	final CreatePKAct2 activity;
	
	CreatePKPlayersResultType(CreatePKAct2 activity) {
		this.activity = activity;
	}

}
