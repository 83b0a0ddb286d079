/*
 * Gson TypeToken subclass carrying the full generic type SimpleResult<HashMap<String, String>>; it
 * also keeps the registration activity.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class RegisterResultTypeToken extends TypeToken<SimpleResult<HashMap<String, String>>> {

    private final RegisterAct activity;

    RegisterResultTypeToken(RegisterAct activity) {
        this.activity = activity;
    }
}
