/*
 * Gson TypeToken for a SimpleResult holding a single string, so invite responses keep their
 * generic type when parsed.
 */
package com.alvivia.battlenet.circle;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

class InviteResultType extends TypeToken<SimpleResult<String> > {
    final CircleInviteAct activity;

    InviteResultType(CircleInviteAct activity) {
        this.activity = activity;
    }
}
