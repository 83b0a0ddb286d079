/*
 * Captures SimpleListResult of CircleInfo as a Gson TypeToken, so the generic list type survives
 * erasure when search results are parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleSearchListResultType extends TypeToken<SimpleListResult<CircleInfo>> {
    final CircleSearchList list;

    CircleSearchListResultType(CircleSearchList list) {
        this.list = list;
    }
}
