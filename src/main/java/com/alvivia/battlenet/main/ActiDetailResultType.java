/*
 * Captures the parameterized type SimpleResult<ActiDetailInfo> as a Gson TypeToken subclass, so
 * Gson can parse a wrapped activity detail despite type erasure.
 */
package com.alvivia.battlenet.main;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {
    final private MainActivity activity;

    ActiDetailResultType(MainActivity activity) {
        this.activity = activity;
    }
}
