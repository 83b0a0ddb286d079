/*
 * Backs an expandable list in which each group row is a topic from the activity's topicList. Its
 * children are that topic's comments plus one trailing row that holds a reply button. Groups and
 * children are read from the shared list on every call, so the activity must call
 * notifyDataSetChanged after changing topicList. Row views are inflated once and then reused
 * through convertView, so each bind resets the visibility of every toggled widget.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.comment.vo.Comment;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

class CommentListAdapter extends BaseExpandableListAdapter {

    /**
     * Owns the topic data and the layout inflater; ReplyButtonClickListener also reaches the
     * activity through this field.
     */
    final CommentAct activity;

    CommentListAdapter(CommentAct activity) {
        this.activity = activity;
    }

    /**
     * Goes through the topic's comment wrapper to its inner list. For the trailing reply row,
     * childPosition equals the list size, which is out of range, so callers use this only for real
     * comment rows.
     */
    public Comment getCommentAt(int groupPosition, int childPosition) {
        return (Comment) getTopicAt(groupPosition).getComment_list().getComment_list()
                .get(childPosition);
    }

    /**
     * Positions index straight into activity.topicList, so they are valid only while that list
     * matches what the view last drew.
     */
    public TopicInfo getTopicAt(int groupPosition) {
        return activity.topicList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCommentAt(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View replyView;

        if (null == convertView) {
            // The row is inflated with a null parent, so layout params on the XML root are not
            // applied; reused views skip inflation.
            replyView = activity.getLayoutInflater().inflate(
                    R.layout.comment_reply_item,
                    null
            );

        } else {
            replyView = convertView;
        }

        LinearLayout replyContent = (LinearLayout) ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_content_view
        );
        UserImageWithLevelView replyPortrait = (UserImageWithLevelView) ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_user_portrait
        );
        TextView replyUserNameText = (TextView) ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_user_name
        );
        TextView replyTimeText = (TextView) ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_user_time
        );
        TextView replyContentText = (TextView) ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_user_content
        );
        TextView replyToText = (TextView) ViewUtil.findView(
                replyView,
                R.id.comment_item_reply_to_name
        );

        ImageView replyButton = (ImageView) ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_button
        );
        View splitLine = ViewUtil.findView(
                replyView,
                R.id.comment_reply_item_reply_line
        );

        // A new listener is set on every bind because a recycled row may now belong to a different
        // group.
        replyButton
                .setOnClickListener(new ReplyButtonClickListener(this, groupPosition));

        // The last child is the extra row added by getChildrenCount, so it hides the comment
        // content and shows only the reply button and divider. For example, a topic with 2
        // comments has 3 children, and child 2 takes this branch.
        if (isLastChild) {
            replyContent.setVisibility(View.GONE);
            replyButton.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
        } else {
            replyContent.setVisibility(View.VISIBLE);
            replyButton.setVisibility(View.GONE);
            splitLine.setVisibility(View.GONE);

            // Only reached for childPosition below the comment count, so this lookup stays in
            // range.
            Comment replyRecord = getCommentAt(groupPosition, childPosition);
            replyPortrait.setMiniAvatarWithPlaceHolder(
                    replyRecord.getImage_url(),
                    replyRecord.getLocal_pic_name(),
                    R.drawable.default_user_avator,
                    -1
            );
            replyUserNameText.setText(replyRecord.getAuthor());

            // The post time is scaled by 1000, so the stored value is taken as seconds and passed
            // on as milliseconds. The long literal makes the product long, so an int time cannot
            // overflow; for example, 1,500,000,000 becomes 1,500,000,000,000.
            replyTimeText.setText(DateUtils.format(
                    replyRecord.getPost_time() * 1000L,
                    "HH:mm yyyy-MM-dd"
            ));
            replyContentText.setText(replyRecord.getText_content());
            // The @name label shows only when both the replied-to id and that author's name are
            // non-empty. Otherwise it is hidden, so a recycled row does not keep an old label.
            if
                    (!TextUtils.isEmpty(replyRecord.getReply_to()) &&
                            !TextUtils.isEmpty(replyRecord.getReply_to_author_name())
                            ) {
                replyToText.setVisibility(View.VISIBLE);
                replyToText.setText("@"
                        + replyRecord.getReply_to_author_name());
            } else {
                replyToText.setVisibility(View.GONE);
            }

        }

        return replyView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the comment count plus one for the trailing reply-button row, so every topic has
        // at least one child even with no comments. For example, 0 comments gives 1 child.
        // Integer.valueOf only boxes the size, which is unboxed again for the addition.
        return Integer.valueOf(
                activity.topicList.get(groupPosition).getComment_list()
                        .getComment_list().size()
        ) + 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getTopicAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return activity.topicList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        TopicInfo currentTopic = getTopicAt(groupPosition);
        View commentView;
        if (null == convertView) {
            commentView = activity.getLayoutInflater().inflate(
                    R.layout.comment_item,
                    null
            );

        } else {
            commentView = convertView;
        }

        UserImageWithLevelView userPortrait = (UserImageWithLevelView) ViewUtil.findView(
                commentView,
                R.id.comment_item_user_portrait
        );
        TextView userNameText = (TextView) ViewUtil.findView(
                commentView,
                R.id.comment_item_user_name
        );
        TextView postTimeText = (TextView) ViewUtil.findView(
                commentView,
                R.id.comment_item_post_time
        );
        TextView postContentText = (TextView) ViewUtil.findView(
                commentView,
                R.id.comment_item_post_content
        );
        ImageView postImg = (ImageView) ViewUtil.findView(
                commentView,
                R.id.comment_item_img
        );
        // Topic authors get a different placeholder avatar from repliers.
        userPortrait.setMiniAvatarWithPlaceHolder(
                currentTopic.getImage_url(),
                currentTopic.getLocal_pic_name(),
                R.drawable.sys_user_default,
                -1
        );

        // A null author or null text shows a fixed placeholder string instead; an empty string is
        // still shown as it is.
        if (currentTopic.getAuthor() != null) {
            userNameText.setText(currentTopic.getAuthor());
        } else {
            userNameText.setText("默认作者");
        }
        postTimeText.setText(DateUtils.format(
                currentTopic.getPost_time() * 1000L,
                "HH:mm yyyy-MM-dd"
        ));

        if (currentTopic.getText_content() != null) {
            postContentText.setText(currentTopic.getText_content());
        } else {
            postContentText.setText("默认内容");
        }

        // The post image appears only for a non-empty image URL. Otherwise it is hidden, so a
        // recycled row does not keep an earlier topic's picture.
        if
                (!TextUtils.isEmpty(currentTopic.getComment_image_url())) {
            postImg.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(
                    currentTopic.getComment_image_url()
            )) {
                // Loads the image asynchronously into the row's ImageView using the app's shared
                // loading options, after trimming surrounding whitespace from the URL.
                ImageLoader.getInstance().displayImage(
                        currentTopic.getComment_image_url().trim(),
                        postImg,
                        AppConfig.loadingOptions
                );
            }
        } else {
            postImg.setVisibility(View.GONE);
        }

        return commentView;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because IDs are positions, and those shift whenever topicList changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list report taps on any child, including the reply-button row,
        // to its child click listener.
        return true;
    }
}
