/*
 * Captures the generic type SimpleListResult<CircleInfo> in a Gson TypeToken subclass, so the full
 * parameterized type survives erasure when parsing JSON.
 */
package com.alvivia.battlenet.base;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListTypeToken extends TypeToken<SimpleListResult<CircleInfo>> {
    final InviteTennisAct act;

    CircleListTypeToken(InviteTennisAct act) {
        this.act = act;
    }
}
