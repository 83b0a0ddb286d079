/*
 * Gson type token for a SimpleResult of one string-to-string map, for parsing single-object
 * responses on the detail screen.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class MatchDetailResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    MatchDetail activity;

    MatchDetailResultType(MatchDetail activity) {
        this.activity = activity;
    }
}
