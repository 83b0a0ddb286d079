/*
 * Gson type token that keeps the generic SimpleResult<PKDetailInfo> type for parsing; the
 * constructor ignores its activity argument.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class PKDetailResultType extends TypeToken<SimpleResult<PKDetailInfo>> {
	PKDetailResultType(MessageCenterAct activity) {
	}
}
