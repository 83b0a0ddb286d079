/*
 * Gson TypeToken capturing a SimpleResult that wraps one CircleInfo, so a single searched circle
 * parses with its generic type intact.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class CircleSearchInfoResultType extends TypeToken<SimpleResult<CircleInfo>> {
    final CircleSearchList list;

    CircleSearchInfoResultType(CircleSearchList list) {
        this.list = list;
    }
}
