/*
 * Gson type token for a SimpleResult holding a string-to-string map; the subclass keeps that
 * generic type available at runtime despite erasure.
 */
package com.alvivia.battlenet.comment;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.utils.SimpleResult;

import java.util.HashMap;

class ReplyResultTypeToken extends TypeToken<SimpleResult<HashMap<String, String>>> {
    final CommentAct activity;

    ReplyResultTypeToken(CommentAct activity) {
        this.activity = activity;
    }
}
