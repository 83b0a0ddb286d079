/*
 * Subclassing Gson's TypeToken keeps the generic type SimpleResult<ActiDetailInfo> available at
 * runtime, so a response can be parsed into it despite erasure.
 */
package com.alvivia.battlenet.main;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailTypeToken extends TypeToken<SimpleResult<ActiDetailInfo>> {

    final MainActivity activity;

    ActiDetailTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
