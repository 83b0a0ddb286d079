/*
 * Gson TypeToken subclass that records SimpleResult<PKDetailInfo> with its type argument, for
 * deserializing wrapped PK detail responses.
 */
package com.alvivia.battlenet.main;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class PKDetailResultType extends TypeToken<SimpleResult<PKDetailInfo>> {
    final private MainActivity activity;

    PKDetailResultType(MainActivity activity) {
        this.activity = activity;
    }
}
