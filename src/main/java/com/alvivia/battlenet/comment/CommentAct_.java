/*
 * Activity built on CommentAct that reads launch extras into its fields, binds layout views and
 * routes activity results. onCreate temporarily installs its own notifier, registers itself and
 * reads the extras, calls the parent onCreate, restores the previous notifier, and then sets the
 * layout. Every setContentView variant fires onViewChanged, which binds views, attaches click
 * listeners and finally calls setupTabs. Because extras are read before the layout is set,
 * setupTabs sees commentType and the target ids.
 */
package com.alvivia.battlenet.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentAct_
    extends CommentAct
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    private void injectAndInit(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so it must happen while
        // annotationHelper is installed, before onCreate restores the previous one.
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each field is overwritten only when its key is present, so absent keys keep the
        // defaults, such as commentType 1 and an empty matchPlayer.
        if (extras_!= null) {
            if (extras_.containsKey(("COMMENT_MATCH_PALYER"))) {
                matchPlayer = ((String) extras_.getString("COMMENT_MATCH_PALYER"));
            }
            if (extras_.containsKey(("COMMENT_TYPE"))) {
                commentType = ((int) extras_.getInt("COMMENT_TYPE"));
            }
            if (extras_.containsKey(("NEWS_ID"))) {
                newsId = ((String) extras_.getString("NEWS_ID"));
            }
            if (extras_.containsKey(("ACTI_ID"))) {
                activityId = ((String) extras_.getString("ACTI_ID"));
            }
            if (extras_.containsKey(("COMMENT_REPLY_TO"))) {
                replyTo = ((String) extras_.getString("COMMENT_REPLY_TO"));
            }
            if (extras_.containsKey(("CIRCLE_ID"))) {
                circleId = ((String) extras_.getString("CIRCLE_ID"));
            }
            if (extras_.containsKey(("GAME_ID"))) {
                gameId = ((String) extras_.getString("GAME_ID"));
            }
            if (extras_.containsKey(("COMMENT_TOPIC_ID"))) {
                topicId = ((String) extras_.getString("COMMENT_TOPIC_ID"));
            }
            if (extras_.containsKey(("PK_ID"))) {
                pkId = ((String) extras_.getString("PK_ID"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        postPhotoView = ((View) hasViews.findViewById(R.id.comment_post_photo));
        commentListView = ((ExpandableListView) hasViews.findViewById(R.id.commen_listview));
        replyOkButton = ((Button) hasViews.findViewById(R.id.comment_reply_ok_button));
        navigationBar = ((NewNavigationBar) hasViews.findViewById(R.id.comment_nv_all));
        replyBox = ((LinearLayout) hasViews.findViewById(R.id.comment_box));
        replyInput = ((EditText) hasViews.findViewById(R.id.comment_reply_input_box));
        inputBox = ((LinearLayout) hasViews.findViewById(R.id.comment_inputbox));
        writeContentInput = ((EditText) hasViews.findViewById(R.id.write_content));
        View view_send_question = hasViews.findViewById(R.id.send_question);
        // Click listeners are attached only when the layout contains the view; the field lookups
        // above have no such check.
        if (view_send_question!= null) {
            view_send_question.setOnClickListener(new CommentClickListener(this));
        }
        View view_comment_post_photo = hasViews.findViewById(R.id.comment_post_photo);
        if (view_comment_post_photo!= null) {
            view_comment_post_photo.setOnClickListener(new PublishClickListener(this));
        }
        // Runs last so every view field it uses is already bound; any later setContentView call
        // repeats the binding and reruns setupTabs, which reloads the list.
        setupTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2021 is the album result and 3023 the camera result; both start a crop that returns as
        // 3021. Code 202 goes to onCropResult, which uploads only on RESULT_OK.
        switch (requestCode) {
            case 202:
                onCropResult(resultCode, data);
                break;
            case 2021:
                onPickPhotoResult(resultCode, data);
                break;
            case 3021:
                onCropDone(resultCode, data);
                break;
            case 3023:
                onCameraResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap scopes the registration in injectAndInit to this activity's notifier and puts
        // the outer one back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        injectAndInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still notifies through
        // annotationHelper, since setContentView uses that field directly.
        setContentView(R.layout.comment_act);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new Intent refreshes only the extra-backed fields; the URLs and list built by
        // setupTabs are not rebuilt.
        super.setIntent(newIntent);
        injectExtras();
    }

}
