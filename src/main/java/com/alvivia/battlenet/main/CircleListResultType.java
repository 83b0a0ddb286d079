/*
 * Gson TypeToken subclass that keeps the full type SimpleListResult<CircleInfo>, so a circle list
 * response can be parsed with its element type intact.
 */
package com.alvivia.battlenet.main;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListResultType extends TypeToken<SimpleListResult<CircleInfo>> {
    final private MainActivity activity;

    CircleListResultType(MainActivity activity) {
        this.activity = activity;
    }
}
