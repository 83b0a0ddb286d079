/*
 * Captures SimpleListResult of string maps as a Gson TypeToken, so the generic element type
 * survives erasure when ranking lists are parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CircleRankListResultType extends TypeToken<SimpleListResult<HashMap<String, String>>> {
    final CircleRankAct activity;

    CircleRankListResultType(CircleRankAct activity) {
        this.activity = activity;
    }
}
