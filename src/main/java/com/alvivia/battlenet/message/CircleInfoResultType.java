/*
 * Gson type token that keeps the generic SimpleResult<CircleInfo> type for parsing; the
 * constructor ignores its activity argument.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleInfoResultType extends TypeToken<SimpleResult<CircleInfo>> {
	CircleInfoResultType(MessageCenterAct activity) {
	}
}
