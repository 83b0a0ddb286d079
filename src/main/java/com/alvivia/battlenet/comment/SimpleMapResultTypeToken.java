/*
 * Gson type token for a SimpleResult holding a string map, so the parser can build that generic
 * type despite erasure.
 */
package com.alvivia.battlenet.comment;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class SimpleMapResultTypeToken extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final CommentAct activity;

    SimpleMapResultTypeToken(CommentAct activity) {
        this.activity = activity;
    }
}
