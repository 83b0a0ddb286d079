/*
 * Captures SimpleResult<ActiDetailInfo> in a concrete TypeToken subclass so that
 * loadActiByInviteCode's request can parse its response despite generic erasure.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailTypeToken extends TypeToken<SimpleResult<ActiDetailInfo>> {
    final MessageCenterAct activity;
    ActiDetailTypeToken(MessageCenterAct activity) {
        this.activity=activity;
    }
}
