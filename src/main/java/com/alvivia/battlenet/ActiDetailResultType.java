/*
 * Gson type token that captures SimpleResult<ActiDetailInfo>, so IndexAct2's activity lookup can
 * tell its request which generic result type to parse.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>>{
	final IndexAct2 activity;

	ActiDetailResultType(IndexAct2 activity) {
		this.activity = activity;
	}

}
