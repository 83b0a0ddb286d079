/*
 * Looks up and updates stored comment-message records by item id, choosing the database column
 * from a numeric type. One shared instance keeps the Context it was first created with, and later
 * calls ignore their context argument. updateIsNeedShow finds the record, changes its show flag,
 * caches it through UserManager and then writes it back.
 */
package com.alvivia.battlenet.comment;

import android.content.Context;

import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.utils.LogUtil;

import java.sql.SQLException;

public class CommentMessageManager {
    private static CommentMessageManager instance;

    Context context;

    private CommentMessageManager() {
    }

    public static CommentMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new CommentMessageManager();
            instance.context = context;
        }
        return instance;
    }

    /**
     * Maps types 1, 2, 3 and 5 to column names; any other type, including 4, yields an empty
     * string.
     */
    public static String keyName(int type) {
        String keyName = "";
        switch (type) {
            case 1:
                keyName = "circle_id";
                break;
            case 2:
                keyName = "acti_id";
                break;
            case 3:
                keyName = "news_id";
                break;
            case 5:
                keyName = "game_id";
                break;
            default:
                break;
        }
        return keyName;
    }

    /**
     * Returns the first matching row, or null when no row matches or the query throws
     * SQLException, which is only printed.
     */
    public CommentMessage findMessage(int type, String id) {
        CommentMessage result = null;
        try {
            result = (CommentMessage) DatabaseHelper.getInstance(context).getCommentMessageDao().queryBuilder().where().eq(
                    keyName(type), id
            ).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void updateIsNeedShow(int type, String id, boolean show) {
        CommentMessage message = findMessage(type, id);
        if (message == null) {
            // A missing record is only logged, and nothing is created.
            LogUtil.error("update时未找到" + keyName(type) + "为" + id + "的记录");
        } else {
            message.setIsNeedShow(show);
            // The cache is updated before the database write, so it holds the new flag even if the
            // update then throws.
            UserManager.cacheCommentState(message);
            try {
                DatabaseHelper.getInstance(context).getCommentMessageDao().update(message);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
