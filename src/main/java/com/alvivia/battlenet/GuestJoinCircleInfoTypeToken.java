/*
 * Gson type token that captures SimpleResult<CircleInfo>, so the guest circle-join screen's
 * response parses into a typed circle wrapper.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class GuestJoinCircleInfoTypeToken extends TypeToken<SimpleResult<CircleInfo>> {
    final GuestJoinCircleAct activity;
    GuestJoinCircleInfoTypeToken(GuestJoinCircleAct activity) {
        this.activity = activity;
    }
}
