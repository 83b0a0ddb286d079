/*
 * Gson TypeToken that captures SimpleResult<HashMap<String, String>>, so responses with a string
 * map keep their generic type when parsed.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ActiDetailMapResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {

    final ActiDetailAct2 activity;

    ActiDetailMapResultType(ActiDetailAct2 activity) {
        this.activity = activity;
    }
}
