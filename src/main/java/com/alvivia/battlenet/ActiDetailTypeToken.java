/*
 * Gson type token that captures the generic type SimpleResult<ActiDetailInfo>, so guest-join
 * responses parse into that typed wrapper.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailTypeToken extends TypeToken<SimpleResult<ActiDetailInfo>> {
    final GuestJoinAct activity;
    ActiDetailTypeToken(GuestJoinAct activity) {
        this.activity = activity;
    }
}
