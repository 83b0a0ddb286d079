/*
 * Receives the result of an image upload and, when it carries an obj_name, posts a topic with a
 * fixed caption text and that object name. A null result, or one without that key, posts nothing.
 */
package com.alvivia.battlenet.comment;

import com.alvivia.battlenet.utils.ImagePickCallback;

import java.util.HashMap;

class ImageUploadListener implements ImagePickCallback {


    final CommentAct activity;

    ImageUploadListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(HashMap<String, String> result) {
        if (result != null) {
            if (result.containsKey("obj_name")) {
                String objName = result.get("obj_name");

                activity.postTopic(
                        "发布了一张图片",
                        objName
                );
            }
        }
    }
}
