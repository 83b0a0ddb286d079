/*
 * Gson type token for a SimpleResult wrapping a String-to-String HashMap, so a share response
 * deserializes with its full generic type.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class MyDataWithParterShareTypeToken extends  TypeToken<SimpleResult<HashMap<String, String>>> {

    final MyDataWithParterAct activity;

    MyDataWithParterShareTypeToken(MyDataWithParterAct activity) {
        this.activity =  activity;
    }

}
