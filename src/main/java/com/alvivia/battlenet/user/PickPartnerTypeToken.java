/*
 * Gson TypeToken subclass carrying the full generic type SimpleListResult<PartnerInfo> for parsing
 * the partner list; it also keeps the picker activity.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class PickPartnerTypeToken extends TypeToken<SimpleListResult<PartnerInfo>> {

    private final PickPartnerAct activity;

    PickPartnerTypeToken(PickPartnerAct activity) {
        this.activity = activity;
    }
}
