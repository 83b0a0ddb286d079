/*
 * Renders one circle's detail screen from a CircleDetailInfo fetched by circle id, and offers
 * join, follow, quit, invite and settings actions. registerAndLoad subscribes to message events
 * and starts loadCircleInfo. bindCircleInfo fills the header, member and follower grids, top
 * players and activity rows from circleDetailInfo, then calls updateButtonVisibility, which sets
 * the role flags and picks which button rows show. The settings and join screens are started for
 * results with request codes 9 and 701, and an OK result from either reloads the data. The event
 * subscription taken in registerAndLoad is released in onDestroy, and update refreshes only the
 * chat badge.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Event;
import com.alvivia.battlenet.utils.EventCenter;
import com.alvivia.battlenet.utils.ResourceUtil;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class CircleDetailAct2 extends Activity implements Observer {

    /**
     * Circle data shown by bindCircleInfo and handed to the settings, join and invite screens; it
     * can already be set from the CIRCLE_DETAIL_INFO extra before any load runs.
     */
    CircleDetailInfo circleDetailInfo;
    /**
     * Member entry whose member_id equals the circle's admin id, chosen in updateButtonVisibility;
     * it stays null when no entry matches and is then passed as is to ownerImage and the invite
     * screen.
     */
    HashMap<String, String> adminMember;

    NewNavigationBar navigationBar;
    UserGroupView memberGroup;
    UserGroupView followerGroup;
    RoundNetworkImageView flagImage;
    UserImageWithLevelView ownerImage;
    UserImageWithLevelView smartestPlayerImage;
    UserImageWithLevelView bestPlayerImage;
    TextView ownerNameText;
    TextView smartestPlayerNameText;
    TextView bestPlayerNameText;
    TextView typeText;
    TextView locationText;
    TextView introductionText;
    LinearLayout activityListLayout;
    LinearLayout buttonLayout;

    /**
     * Scanned by updateButtonVisibility for the current user's member_id and the admin's
     * member_id.
     */
    ArrayList<HashMap<String, String>> memberList = new ArrayList<HashMap<String, String>>();
    ArrayList<ActiInfo> activityList = new ArrayList<ActiInfo>();

    /**
     * Role flags set to true by updateButtonVisibility; nothing in this class sets them back to
     * false, so a reload can add a role but never drop one.
     */
    boolean isAdmin = false;
    boolean isMember = false;
    boolean isFollower = false;

    /**
     * Circle id used as circle_id in the load URL and as the key into UserManager's circle badge
     * map.
     */
    String circleId;

    Handler handler = new CircleDetailHandler(this);


    /**
     * Builds one tappable row showing an activity's name, start time and location; the ActiInfo is
     * kept as the view tag and also handed to the click listener.
     */
    public View buildActiItem(final ActiInfo activityInfo) {

        LayoutInflater minFlater = LayoutInflater.from(this);
        View view = minFlater.inflate(R.layout.acti_item_new, null);
        TextView timeText = (TextView) view.findViewById(R.id.acti_item_time);
        TextView homeText = (TextView) view.findViewById(R.id.acti_item_home);
        TextView nameText = (TextView) view.findViewById(R.id.acti_item_title);

        nameText.setText(activityInfo.getName());
        // getStart_time holds seconds; the L suffix makes the product a long, so 1,500,000,000
        // becomes 1,500,000,000,000 milliseconds without int overflow before formatting as
        // month/day hour:minute.
        timeText.setText(DateUtils.formatTime(activityInfo.getStart_time() * 1000L, "MM/dd HH:mm"));
        homeText.setText(activityInfo.getLocation());
        view.setTag(activityInfo);
        view.setOnClickListener(new ActiItemClickListener(this, activityInfo));

        return view;
    }

    /**
     * Called once the view fields are bound; the subscription made here is paired with the
     * unsubscribe in onDestroy.
     */
    void registerAndLoad() {
        EventCenter.subscribe("NOTIFY_CENTER_MESSAGE", this);

        loadCircleInfo();
    }

    /**
     * Handles the settings screen's result (request code 9); any result other than RESULT_OK,
     * including a cancel, leaves the shown data as it is.
     */
    void onSettingResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            DialogUtils.showLoading(this);
            loadCircleInfo();
        }
    }

    /**
     * Handles the join screen's result (request code 701), reloading only on RESULT_OK.
     */
    void onJoinResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            loadCircleInfo();
        }
    }

    /**
     * A null info or a null circle id shows a confirm dialog and returns before any view is
     * touched.
     */
    void bindCircleInfo() {
        if (circleDetailInfo == null
                || circleDetailInfo.getCircle_info().getCircle_id() == null) {
            DialogUtils.dismissProgress();
            DialogUtils.showConfirm(this, "该球会不存在", new CircleRefreshClickListener(this));
            return;
        }

        //图标和标题栏
        flagImage.loadImage(
                circleDetailInfo.getCircle_info().getLogo_url(),
                circleDetailInfo.getCircle_info().getLocal_pic_name(),
                R.drawable.default_circle_logo,
                AppConfig.circleLogoOptions);
        flagImage.setImageResource(ResourceUtil.getDrawableId(circleDetailInfo.getCircle_info().getLocal_pic_name()));
        navigationBar.setTitleText(circleDetailInfo.getCircle_info().getName());
        if (!TextUtils.isEmpty(circleDetailInfo.getCircle_info().getIntroduction())) {
            introductionText.setText(circleDetailInfo.getCircle_info().getIntroduction());
        }
        ownerNameText.setText(String.format(getString(R.string.circle_ower_str), circleDetailInfo.getCircle_info().getAdmin_name()));
        //球会类型
        typeText.setText(String.format(getString(R.string.circle_type_str), getString(circleDetailInfo.getCircle_info().getTypeStrRes())));
        //球会所在地
        locationText.setText(String.format(getString(R.string.circle_location_str), circleDetailInfo.getCircle_info().getHome()));
        //MEMBER LIST
        memberGroup.setListAndRefreshUI(circleDetailInfo.getMember_list());
        // The count comes from getMember_count rather than the list size, so it can exceed the 50
        // members the load asks for.
        memberGroup.setTitle(String.format(getString(R.string.circle_usrs_str), String.valueOf(circleDetailInfo.getMember_count())));
        memberGroup.titleLayout.setBackgroundColor(getResources().getColor(R.color.gray_9));
        memberGroup.title.setTextColor(getResources().getColor(R.color.gray_1));
        memberGroup.gridView.setBackgroundColor(getResources().getColor(R.color.white));
        //FOLLOWER LIST
        if (circleDetailInfo.getFollower_count() == 0) {
            followerGroup.setVisibility(View.GONE);
        } else {
            followerGroup.setVisibility(View.VISIBLE);
            followerGroup.setTitle(String.format(getString(R.string.circle_follower_str), String.valueOf(circleDetailInfo.getFollower_count())));
            followerGroup.setListAndRefreshUI(circleDetailInfo.getFollower_list());
            followerGroup.titleLayout.setBackgroundColor(getResources().getColor(R.color.gray_9));
            followerGroup.title.setTextColor(getResources().getColor(R.color.gray_1));
            followerGroup.gridView.setBackgroundColor(getResources().getColor(R.color.white));
        }

        //Chat Tag
        updateMessageTag();

        // Set on every bind, replacing the listener from the previous bind.
        navigationBar.setRightListener(new CircleCommentClickListener(this));

        //PLAYER_INFO
        //神机妙算
        if (circleDetailInfo.getCircle_info().getTop_guess_player() != null) {
            smartestPlayerNameText.setText((CharSequence) circleDetailInfo.getCircle_info().getTop_guess_player().get("player_name"));
            smartestPlayerImage.setUserFull(circleDetailInfo.getCircle_info().getTop_guess_player(), R.drawable.default_user_avator, false,
                    AppConfig.avatarOptions);
        }
        //最强一哥
        if (circleDetailInfo.getCircle_info().getTop_powerful_player() != null) {
            bestPlayerNameText.setText((CharSequence) circleDetailInfo.getCircle_info().getTop_powerful_player().get("player_name"));
            bestPlayerImage.setUserFull(circleDetailInfo.getCircle_info().getTop_powerful_player(), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
        }

        //ACTIVITY_INFO
        if (circleDetailInfo.getActivity_list().size() == 0) {
            activityListLayout.setVisibility(View.GONE);
        } else {
            activityListLayout.setVisibility(View.VISIBLE);
            activityListLayout.removeAllViews();
            for (ActiInfo ai : circleDetailInfo.getActivity_list()) {
                activityListLayout.addView(buildActiItem(ai));
            }
        }

        //开放按钮
        updateButtonVisibility();

        // Posts message 10 to the handler 500 ms after binding; its handling is in
        // CircleDetailHandler.
        handler.sendEmptyMessageDelayed(10, 500L);
    }

    //显示按钮及其前面的分隔视图
    void showButtonRow(int resourceId) {
        View view = buttonLayout.findViewById(resourceId);
        int index = buttonLayout.indexOfChild(view);
        buttonLayout.getChildAt(index).setVisibility(View.VISIBLE);
        buttonLayout.getChildAt(index - 1).setVisibility(View.VISIBLE);
    }

    void openActivityDetail(ActiInfo activityInfo) {

        Intent intent = new Intent(this, ActiDetailAct2_.class);
        intent.putExtra("ACTI_INFO", activityInfo);
        startActivity(intent);
    }

    /**
     * Only admins reach the settings screen; for anyone else the call does nothing. The result
     * returns with request code 9.
     */
    void openSettings() {

        if (isAdmin) {
            Intent intent = new Intent(this, CircleDetailSettingAct_.class);
            intent.putExtra("CIRCLE_DETAIL_INFO", circleDetailInfo);
            startActivityForResult(intent, 9);
        }
    }

    //隐藏按钮及其前面的分隔视图
    void hideButtonRow(int resourceId) {
        View view = buttonLayout.findViewById(resourceId);
        int index = buttonLayout.indexOfChild(view);
        buttonLayout.getChildAt(index).setVisibility(View.GONE);
        buttonLayout.getChildAt(index - 1).setVisibility(View.GONE);
    }

    /**
     * The badge shows only when the map has an entry for circleId whose value is true; a missing
     * entry or false hides it.
     */
    void updateMessageTag() {
        if (UserManager.getCircleNeedShowMap().containsKey(circleId)
                && (Boolean) UserManager.getCircleNeedShowMap().get(circleId)) {
            navigationBar.setRightMessageTagVisible(true);
        } else {
            navigationBar.setRightMessageTagVisible(false);
        }
    }

    /**
     * Starts with every child hidden, then shows rows by role: admins get invite; members get
     * quit; non-members get enter, plus follow when not already following and the circle type is
     * 1.
     */
    void updateButtonVisibility() {
        //默认所有按钮不可见
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            buttonLayout.getChildAt(i).setVisibility(View.GONE);
        }

        //判断是否是成员
        for (HashMap<String, String> mp : memberList) {
            if (String.valueOf(UserManager.getUserInfo().getUser_id()).equals(mp.get("member_id"))) {
                isMember = true;
            }
            //锁定管理员信息
            if (String.valueOf(circleDetailInfo.getCircle_info().getAdmin_id()).equals(mp.get("member_id"))) {
                adminMember = mp;
            }
        }

        ownerImage.setUser(adminMember);

        //判断是否是关注者
        for (HashMap<String, String> mp : circleDetailInfo.getFollower_list()) {
            if (String.valueOf(UserManager.getUserInfo().getUser_id()).equals(mp.get("member_id"))) {
                isFollower = true;
            }
        }

        //判断是否是管理员
        if (circleDetailInfo.getCircle_info().getAdmin_id().equals(UserManager.getUserInfo().getUser_id())) {
            isAdmin = true;
        }
        //管理员显示邀请按钮
        if (isAdmin) {
            showButtonRow(R.id.circle_detail_invite);
        }

        if (isMember) {
            hideButtonRow(R.id.circle_detail_enter);
            hideButtonRow(R.id.circle_detail_follow);

            showButtonRow(R.id.circle_detail_quit);
        } else {
            hideButtonRow(R.id.circle_detail_quit);

            showButtonRow(R.id.circle_detail_enter);

            //球会才部分开放关注
            if (!isFollower && circleDetailInfo.getCircle_info().getType() == 1) {
                showButtonRow(R.id.circle_detail_follow);
            }
        }

        //重置buttonLayout可见性
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            if (buttonLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                buttonLayout.getChildAt(i).setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * A user of type 2 gets the upgrade prompt instead of the join screen; others open it with
     * request code 701.
     */
    void onJoinClick() {
        if (UserManager.getUserInfo().getType() == 2) {
            showUpgradeDialog();
        } else {
            Intent intent = new Intent(this, CircleJoinCircleAct_.class);
            intent.putExtra("CIRCLE_DETAIL_INFO", circleDetailInfo);
            startActivityForResult(intent, 701);
        }
    }

    void openUpgradeRegister() {
        Intent intent = new Intent(this, RegisterAct_.class);
        intent.putExtra("IS_UPGRADE", true);
        startActivity(intent);
    }

    void showUpgradeDialog() {
        DialogUtils.showConfirmWithButton(this, "只有正式用户才有此权限", "现在升级", new CircleFollowClickListener(this));
    }

    /**
     * The tag groups this request with the screen's other requests, so RequestQueue.cancelAll can
     * select them together.
     */
    void followCircle() {
        DialogUtils.showProgress(this);

        RequestQueue requstQueue = BNApplication.getRequestQueue();

        ApiRequest<Object> request = new FollowCircleRequest(this, Request.Method.POST, "http://203.0.113.1:8008/badminton/jianghu/circle/follow_circle", new FollowSuccessListener(this));
        request.setTag("CircleDetailAct2");
        requstQueue.add(request);
    }

    void openInvite() {
        Intent intent = new Intent(this, CircleInviteAct_.class);
        intent.putExtra("CIRCLE_DETAIL_INFO", circleDetailInfo);
        intent.putExtra("MEMBER_INFO", adminMember);
        startActivity(intent);
    }

    void confirmQuit() {
        DialogUtils.showConfirm(this, "是否退出球会", new CircleQuitClickListener(this));
    }

    /**
     * Asks for page 1 with 50 rows of members and 50 rows of activities; setShouldCache(false)
     * keeps Volley's cache out, so every reload goes to the network.
     */
    void loadCircleInfo() {

        DialogUtils.showLoading(this);

        RequestQueue requstQueue = BNApplication.getRequestQueue();
        ApiRequest<CircleDetailInfo> request = new ApiRequest<CircleDetailInfo>(
                Request.Method.GET,
                UrlHelper.buildUrl("http://203.0.113.1:8008/badminton/jianghu/aggregate/get_aggregate_circle_info?circle_id=%s&circle_member_page=%s&circle_member_rows=%s&activity_page=%s&activity_rows=%s",
                        new Object[]{circleId, 1, 50, 1, 50}),
                new CircleDetailLoadListener(this));
        request.setResultType(new CircleDetailResultType(this));
        request.setShouldCache(false);
        request.setTag("CircleDetailAct2");

        requstQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventCenter.unsubscribe("NOTIFY_CENTER_MESSAGE", this);
    }

    @Override
    protected void onStart() {
        // The member and follower groups are expanded on each start and collapsed again in onStop.
        super.onStart();
        memberGroup.expand();
        followerGroup.expand();
    }

    @Override
    protected void onStop() {
        super.onStop();
        memberGroup.collapse();
        followerGroup.collapse();

        System.gc();
    }

    /**
     * EventCenter Callback
     */
    @Override
    public void update(Observable observable, Object data) {

        // Only NOTIFY_CENTER_MESSAGE events whose message has type 4 and subtype 1 refresh the
        // badge; the casts expect data to be an Event carrying a BaseMessage.
        if ("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(((Event) data).getName())) {
            BaseMessage baseMessage = (BaseMessage) ((Event) data).getData();

            if (baseMessage.getMsg_type() == 4 && baseMessage.getMsg_subtype() == 1) {
                updateMessageTag();
            }
        }
    }
}
