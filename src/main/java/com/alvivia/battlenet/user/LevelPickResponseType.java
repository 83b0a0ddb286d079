/*
 * Gson type token for the level-pick reply, a SimpleResult wrapping a string-to-string map.
 */
package com.alvivia.battlenet.user;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class LevelPickResponseType extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final LevelPickAct activity;

    LevelPickResponseType(LevelPickAct levelPickAct) {
        this.activity = levelPickAct;
    }
}
