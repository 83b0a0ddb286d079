/*
 * Gson type token for a MyDataAct reply, a SimpleResult wrapping an AggregateData object.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.user.vo.AggregateData;
import com.alvivia.battlenet.utils.SimpleResult;

class MyDataAggregateResponseType extends TypeToken<SimpleResult<AggregateData>> {
    final MyDataAct activity;

    MyDataAggregateResponseType(MyDataAct myDataAct) {
        this.activity = myDataAct;
    }
}
