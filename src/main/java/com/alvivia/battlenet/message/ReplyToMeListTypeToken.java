/*
 * Captures SimpleListResult<ReplyToMeMessage> in a concrete TypeToken subclass so that loadPage's
 * request can parse a page of replies despite generic erasure.
 */
package com.alvivia.battlenet.message;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;
import com.alvivia.battlenet.utils.SimpleListResult;

class ReplyToMeListTypeToken extends TypeToken<SimpleListResult<ReplyToMeMessage>> {
    final MessageCenterAct activity;

    ReplyToMeListTypeToken(MessageCenterAct activity) {
        this.activity=activity;
    }

}
