/*
 * Handles taps on comment rows in the expandable topic list by opening the reply box aimed at that
 * comment, with its post id, its author and the owning topic's id. Returning true marks the tap
 * handled.
 */
package com.alvivia.battlenet.comment;

import android.view.View;
import android.widget.ExpandableListView;

import com.alvivia.battlenet.comment.vo.Comment;

class ReplyItemClickListener implements ExpandableListView.OnChildClickListener {

    final CommentAct activity;

    ReplyItemClickListener(CommentAct activity) {
        this.activity = activity;
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View view,
                                int groupPosition, int childPosition, long id) {

        // The last child of each group is the reply button row with no Comment behind it; it is
        // left to its button.
        if (childPosition >= activity.topicList.get(groupPosition).getComment_list().getComment_list().size()) {
            return false;
        }
        // For example, a topic with 2 comments has children 0 to 2: taps on 0 or 1 reach this
        // point, while 2 returned false above.
        activity.showReplyBox(((Comment) activity.topicList.get(groupPosition)
                        .getComment_list().getComment_list()
                        .get(childPosition)).getPost_id(),
                ((Comment) activity.topicList.get(groupPosition)
                        .getComment_list().getComment_list()
                        .get(childPosition)).getAuthor(),
                activity.topicList.get(groupPosition).getTopic_id());
        return true;
    }
}
