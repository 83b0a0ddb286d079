/*
 * Gson TypeToken that captures SimpleListResult<HashMap<String, String>>, matching the response
 * type of the sign-up list callback.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class ActiDetailSignupListType extends TypeToken<SimpleListResult<HashMap<String, String>>> {

    final ActiDetailAct2 activity;

    ActiDetailSignupListType(ActiDetailAct2 activity) {
        this.activity = activity;
    }
}
