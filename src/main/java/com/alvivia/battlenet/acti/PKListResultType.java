/*
 * Gson type token for SimpleListResult<PKItemInfo>, for parsing the match list response.
 */
package com.alvivia.battlenet.acti;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class PKListResultType extends TypeToken<SimpleListResult<PKItemInfo>> {
    PKListAct2 activity;

    PKListResultType(PKListAct2 activity) {
        this.activity = activity;
    }
}
