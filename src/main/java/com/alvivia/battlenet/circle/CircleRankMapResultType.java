/*
 * Gson TypeToken for a SimpleResult wrapping a single string map, so the full generic type is
 * available at parse time.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class CircleRankMapResultType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final CircleRankAct activity;

    CircleRankMapResultType(CircleRankAct activity) {
        this.activity = activity;
    }
}
