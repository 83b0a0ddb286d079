/*
 * Gson type token that captures SimpleResult<HashMap<String, String>>, so guest-join responses
 * parse into a string-keyed map.
 */
package com.alvivia.battlenet;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class GuestJoinMapTypeToken extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final GuestJoinAct activity;

    GuestJoinMapTypeToken(GuestJoinAct activity) {
        this.activity = activity;
    }
}
