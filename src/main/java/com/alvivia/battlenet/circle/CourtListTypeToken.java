/*
 * Gson type token that keeps SimpleListResult<CourtInfo> through erasure; the stored activity
 * field is never read.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CourtListTypeToken extends TypeToken<SimpleListResult<CourtInfo>> {
	final CourtListAct activity;
	
	CourtListTypeToken(CourtListAct _activity){
		activity = _activity;
	}

}
