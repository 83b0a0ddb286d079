/*
 * Gson type token that captures SimpleResult<ActiDetailInfo> by subclassing, so getType() keeps
 * the generic argument when detail responses are parsed.
 */
package com.alvivia.battlenet.main;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailResponseType extends TypeToken<SimpleResult<ActiDetailInfo>> {
    private final MainActivity activity;

    ActiDetailResponseType(MainActivity activity) {
        this.activity = activity;
    }
}
