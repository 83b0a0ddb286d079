/*
 * Builds the form parameters for posting content with an optional uploaded image to the comment
 * API: the activity's column, the content, and the image object name when there is one. It then
 * adds the activity's requestParams and passes the result through UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ImageCommentRequest extends ApiRequest<HashMap<String, String>> {

    final CommentAct activity;
    final String content;
    final String imageObjName;

    ImageCommentRequest(CommentAct activity,
                        int method,
                        String url,
                        Response.Listener<HashMap<String, String>> listener,
                        String content,
                        String imageObjName) {
        super(method, url, listener);
        this.activity = activity;
        this.content = content;
        this.imageObjName = imageObjName;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> requestParam = new HashMap<String, String>();
        requestParam.put(
                "column",
                activity.column
        );
        // The content is prefixed with activity.matchPlayer, joined with no separator.
        requestParam.put(
                "content",
                activity.matchPlayer + content
        );
        // The image key is left out for a null or empty name, so text-only posts send no image
        // field.
        if(!TextUtils.isEmpty(imageObjName)) {
            requestParam.put(
                    "image_obj_name",
                    imageObjName
            );
        }
        // These are added last, so any key in activity.requestParams overrides column, content or
        // image_obj_name set above.
        requestParam.putAll(activity.requestParams);

        return UrlHelper.addUserParams(requestParam);
    }

}
