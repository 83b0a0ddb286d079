/*
 * Gson type token for a MyDataAct reply, a SimpleResult wrapping a string-to-string map.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class MyDataResponseType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final MyDataAct activity;

    MyDataResponseType(MyDataAct myDataAct) {
        this.activity = myDataAct;
    }
}
