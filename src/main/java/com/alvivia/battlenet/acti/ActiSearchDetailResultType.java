/*
 * Gson TypeToken that captures SimpleResult<ActiDetailInfo> so the detail response deserializes
 * into a typed result despite erasure.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiSearchDetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {
	final ActiSearchAct activity;
	
	ActiSearchDetailResultType(ActiSearchAct activity) {
		this.activity = activity;
	}

}
