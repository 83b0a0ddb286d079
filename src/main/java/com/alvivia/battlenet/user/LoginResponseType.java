/*
 * Gson type token for the login reply, a SimpleResult wrapping a string-to-string map.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class LoginResponseType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final LoginAct activity;

    LoginResponseType(LoginAct loginAct) {
        this.activity = loginAct;
    }
}
