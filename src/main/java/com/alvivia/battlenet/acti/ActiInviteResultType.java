/*
 * Gson TypeToken that captures SimpleResult<String> so the invite response is parsed with its
 * generic type intact.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiInviteResultType extends TypeToken<SimpleResult<String>> {
	final ActiInviteAct activity;
	
	ActiInviteResultType(ActiInviteAct activity) {
		this.activity = activity;
	}

}
