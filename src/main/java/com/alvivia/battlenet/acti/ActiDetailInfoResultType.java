/*
 * Gson TypeToken that captures SimpleResult<ActiDetailInfo>, so the full generic type survives
 * erasure when the detail response is parsed.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class ActiDetailInfoResultType extends TypeToken<SimpleResult<ActiDetailInfo>> {

    final ActiDetailAct2 activity;

    ActiDetailInfoResultType(ActiDetailAct2 activity) {
        this.activity = activity;
    }
}
