/*
 * Captures SimpleListResult of CircleInfo as a Gson TypeToken, so the full generic type survives
 * erasure when a circle list response is parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListResultType extends TypeToken<SimpleListResult<CircleInfo>> {
    final CircleListAct activity;

    CircleListResultType(CircleListAct activity) {
        this.activity = activity;
    }
}
