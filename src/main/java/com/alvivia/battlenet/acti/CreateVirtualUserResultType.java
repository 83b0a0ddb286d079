/*
 * Gson TypeToken that captures SimpleResult<HashMap<String, String>> so the virtual user creation
 * response keeps its full type.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CreateVirtualUserResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
	final CreateVirtualUserAct activity;
	
	CreateVirtualUserResultType(CreateVirtualUserAct activity) {
		this.activity = activity;
	}

}
