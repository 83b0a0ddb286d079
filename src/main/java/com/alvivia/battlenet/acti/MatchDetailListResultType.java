/*
 * Gson type token for a SimpleListResult of string-to-string maps, used when parsing list
 * responses on the match detail screen.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class MatchDetailListResultType extends TypeToken<SimpleListResult<HashMap<String, String>>> {
    MatchDetail activity;

    MatchDetailListResultType(MatchDetail activity) {
        this.activity = activity;
    }
}
