/*
 * Gson TypeToken subclass that carries the full generic type SimpleListResult<PKItemInfo> for
 * parsing; it also keeps the list activity.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class MyPkListTypeToken extends TypeToken<SimpleListResult<PKItemInfo>> {

    private final MyPkListAct activity;

    MyPkListTypeToken(MyPkListAct activity) {
        this.activity = activity;
    }
}
