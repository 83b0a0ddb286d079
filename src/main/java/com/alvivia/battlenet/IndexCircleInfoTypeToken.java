/*
 * Gson type token that captures SimpleResult<CircleInfo>, so the index screen's circle response
 * parses into a typed circle wrapper.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class IndexCircleInfoTypeToken extends TypeToken<SimpleResult<CircleInfo>> {
    final IndexAct2 activity;
    IndexCircleInfoTypeToken(IndexAct2 activity) {
        this.activity = activity;
    }
}
