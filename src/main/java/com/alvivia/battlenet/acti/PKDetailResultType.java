/*
 * Gson type token for SimpleResult<PKDetailInfo>, used when parsing the match detail response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class PKDetailResultType extends TypeToken<SimpleResult<PKDetailInfo>> {
    MatchDetail activity;

    PKDetailResultType(MatchDetail activity) {
        this.activity = activity;
    }
}
