/*
 * Process-wide user state held in static fields. The device client id and the user info are each
 * cached in memory and persisted through BNApplication.dataManager, and four per-id need-show maps
 * are filled from stored comment messages. loadComments reads the comment table once and feeds
 * each row to cacheCommentState, while the map getters hand out the live maps. fetchUserInfo
 * queues a user-info request whose listener stores the result with setUserInfo and then calls
 * back.
 */
package com.alvivia.battlenet;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.user.vo.UserInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class UserManager {

    private static String userId;
    private static UserInfo userInfo;
    /**
     * This flag becomes true only after a successful load; an SQLException leaves it false, so the
     * next call tries again.
     */
    private static boolean commentsLoaded = false;
    private static HashMap<String, Boolean> circleNeedShowMap = new HashMap<String, Boolean>();
    private static HashMap<String, Boolean> actiNeedShowMap = new HashMap<String, Boolean>();
    private static HashMap<String, Boolean> newsNeedShowMap = new HashMap<String, Boolean>();
    private static HashMap<String, Boolean> gameNeedShowMap = new HashMap<String, Boolean>();

    public static String getUserId() {
        // When the in-memory value is empty, it falls back to the persisted device client id,
        // which setUserId writes.
        if (TextUtils.isEmpty(userId))
            userId = BNApplication.dataManager.deviceClientId().get();
        return userId;
    }

    public static void loadComments(Context context) {
        if (!commentsLoaded) {
            try {
                ArrayList<CommentMessage> messages = new ArrayList<CommentMessage>();
                // Reads from the current user's database, since DatabaseHelper.getInstance picks
                // the file by the logged-in user id.
                messages.addAll(DatabaseHelper.getInstance(context).getCommentMessageDao().queryForAll());
                for (CommentMessage m : messages) {
                    cacheCommentState(m);
                }
                commentsLoaded = true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static void cacheCommentState(CommentMessage m) {
        if (m != null) {
            // Subtypes 1, 2, 3 and 5 go to the circle, activity, news and game maps, keyed by the
            // matching id. Other subtypes are ignored, and a later message for the same id
            // overwrites the earlier value.
            switch (m.getMsg_subtype()) {
                case 1:
                    circleNeedShowMap.put(m.getCircle_id(), m.getIsNeedShow());
                    LogUtil.debug(circleNeedShowMap.toString());
                    break;
                case 2:
                    actiNeedShowMap.put(m.getActi_id(), m.getIsNeedShow());
                    LogUtil.debug(actiNeedShowMap.toString());
                    break;
                case 3:
                    newsNeedShowMap.put(m.getNews_id(), m.getIsNeedShow());
                    LogUtil.debug(newsNeedShowMap.toString());
                    break;
                case 5:
                    gameNeedShowMap.put(m.getGame_id(), m.getIsNeedShow());
                    LogUtil.debug(gameNeedShowMap.toString());
                    break;
            }
        }
    }
    /**
     * 设置用户信息
     * @param tmpUser  UserInfo
     */
    public static void setUserInfo(UserInfo tmpUser) {
        userInfo = tmpUser;

        Gson gson = new Gson();
        // The user info is persisted as JSON so that getUserInfo can rebuild it after the static
        // field is lost.
        BNApplication.dataManager.userInfo().put(gson.toJson(userInfo));

    }

    public static void setUserId(String userId) {
        UserManager.userId = userId;
        BNApplication.dataManager.deviceClientId().put(userId);
    }

    /**
     * 获取用户信息
     * @return UserInfo
     */
    public static UserInfo getUserInfo() {
        // If nothing is stored, Gson returns null, so the field stays null and the read repeats on
        // the next call.
        if (userInfo == null) {
            //firstly we get userInfo from sp
            Gson gson = new Gson();
            UserInfo user = gson.fromJson(BNApplication.dataManager.userInfo().get(), UserInfo.class);
            userInfo = user;
            LogUtil.debug("getUserInfo for sp  hahaha  ");
        }

        return userInfo;
    }

    public static HashMap<String, Boolean> getCircleNeedShowMap() {
        // Returns the live map, not a copy, so a caller's changes affect every reader.
        return circleNeedShowMap;
    }

    public static HashMap<String, Boolean> getActiNeedShowMap() {
        return actiNeedShowMap;
    }

    public static HashMap<String, Boolean> getNewsNeedShowMap() {
        return newsNeedShowMap;
    }

    public static HashMap<String, Boolean> getGameNeedShowMap() {
        return gameNeedShowMap;
    }

    public void fetchUserInfo(SuccessCallback callback) {
        fetchUserInfoWithFallback(callback, null);
    }

    public void fetchUserInfoWithFallback(SuccessCallback callback, FailureCallback fallback) {
        // Without a stored user id and session token, it returns without running either callback.
        if (TextUtils.isEmpty(BNApplication.dataManager.userId().get())
                || TextUtils.isEmpty(BNApplication.dataManager.sessionToken().get())) {
            return;
        }

        ApiRequest apiRequest = new ApiRequest<>(
                Request.Method.GET,
                UrlHelper.buildUrl(
                    "http://203.0.113.10:8008/badminton/jianghu/user/get_user_info",
                    new Object[0]
                )
        );
        // The type token gives Gson the generic SimpleResult<UserInfo> type that the listener
        // expects.
        apiRequest.setResponseListener(new UserInfoResponseListener(this, callback, fallback));
        apiRequest.setTypeToken(new UserInfoTypeToken(this));
        BNApplication.getRequestQueue().add(apiRequest);
    }
}
