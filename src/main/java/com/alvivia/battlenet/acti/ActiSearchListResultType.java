/*
 * Gson TypeToken that captures SimpleListResult<ActiInfo> so the search list response deserializes
 * with its element type known.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class ActiSearchListResultType extends TypeToken<SimpleListResult<ActiInfo>> {
	final ActiSearchAct activity;
	
	ActiSearchListResultType(ActiSearchAct activity) {
		this.activity = activity;
	}

}
