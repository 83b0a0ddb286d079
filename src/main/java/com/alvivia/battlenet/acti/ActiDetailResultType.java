/*
 * Gson type token that keeps the full generic type SimpleResult<ActiDetailInfo> at runtime, so a
 * response body can be parsed into it despite erasure.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {
    PKListAct2 activity;

    ActiDetailResultType(PKListAct2 activity) {
        this.activity = activity;
    }
}
