/*
 * Admin settings screen for a circle that edits its name, logo, location court and join
 * permission, and confirms admin transfer or member removal. It works on the CircleDetailInfo that
 * CircleDetailAct2.openSettings passes along. setupAdapters copies that info's member and activity
 * lists into the adapters' backing lists and then calls bindView. Pickers for logo, transfer
 * member and court start with request codes 501, 203 and 1001, and onFlagPicked, onTransferPicked
 * and onCourtPicked handle the returned Intents. Saving and kicking post requests tagged with this
 * screen's name.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.MemberListPickAct_;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class CircleDetailSettingAct extends Activity {

    CircleDetailInfo circleDetailInfo;
    /**
     * Backing lists for the two adapters, filled from circleDetailInfo in setupAdapters.
     */
    ArrayList<HashMap<String, String>> memberData = new ArrayList<HashMap<String, String>>();
    ArrayList<ActiInfo> activityData = new ArrayList<ActiInfo>();

    NewNavigationBar navigationBar;
    RoundNetworkImageView flagImage;
    TextView nameText;
    TextView memberCountText;
    GridView memberGrid;
    TextView activityCountText;
    ListView memberList;
    TextView locationText;
    TextView introductionText;
    TextView adminNameText;
    CheckBox permission0Box;
    CheckBox permission1Box;
    View permission0Row;
    View permission1Row;
    View transferRow;
    View courtRow;
    View courtSelectRow;
    TextView courtNameText;
    TextView courtAddressText;

    MemberSettingAdapter memberAdapter;

    ActiSettingAdapter activityAdapter;

    /**
     * Join permission as text: "0" or "1" from onPermissionClick, or the server rule's text from
     * bindView; stays null for type 1 circles.
     */
    String permission;

    /**
     * Court chosen through onCourtPicked; null until one is picked.
     */
    CourtInfo selectedCourt;

    /**
     * Local logo resource name chosen in onFlagPicked; reset to null when a logo URL is picked
     * instead.
     */
    String flagResName;

    Handler handler = new SettingHandler(this);

    void pickFlag() {
        Intent intent = new Intent(this, CirclFlagPickAct_.class);
        intent.putExtra("CIRCLE_ID", circleDetailInfo.getCircle_info().getCircle_id());
        startActivityForResult(intent, 501);
    }

    /**
     * Opens the member picker with the circle's member list under request code 203;
     * onTransferPicked then asks to confirm the chosen member.
     */
    void pickMember() {
        Intent intent = new Intent(this, MemberListPickAct_.class);
        intent.putExtra("MEMBER_LIST", circleDetailInfo.getMember_list());
        startActivityForResult(intent, 203);
    }

    void pickCourt() {
        Intent intent = new Intent(this, CourtListAct_.class);
        startActivityForResult(intent, 1001);
    }

    /**
     * A null result or a missing MEMBER_SELECT does nothing; otherwise the confirm dialog names
     * the member by nickname and passes the map to ChangeAdminClickListener.
     */
    void onTransferPicked(Intent data) {
        if (data != null) {
            HashMap<String, String> member = (HashMap<String, String>) data.getSerializableExtra("MEMBER_SELECT");
            if (member != null) {
                DialogUtils.showConfirm(this, "您确定要将管理员转移给"
                        + member.get("nickname")
                        + "吗？",  new ChangeAdminClickListener(this, member));
            }
        }
    }

    /**
     * The row and its checkbox both select an option, and the two boxes stay mutually exclusive.
     * For example, tapping circle_setting_permissions_1_cb checks box 1, unchecks box 0 and sets
     * permission to "1"; any other view id changes nothing.
     */
    void onPermissionClick(View view) {
        if (view.getId() == R.id.circle_setting_permissions_0
                || view.getId() == R.id.circle_setting_permissions_0_cb) {
            permission0Box.setChecked(true);
            permission1Box.setChecked(false);
            permission = "0";
        } else if (view.getId() == R.id.circle_setting_permissions_1
                || view.getId() == R.id.circle_setting_permissions_1_cb) {
            permission0Box.setChecked(false);
            permission1Box.setChecked(true);
            permission = "1";
        }
    }

    View.OnClickListener clickListener = new MemberTagClickListener(this);

    /**
     * Sends the trimmed name through CircleUpdateRequest; a blank name such as "   " trims to
     * empty, shows a toast and sends nothing.
     */
    void modifyCircleInfo() {

        String circleName = nameText.getText().toString().trim();

        if (TextUtils.isEmpty(circleName)) {
            DialogUtils.showToast("球会名称不能为空");
            return;
        }

        DialogUtils.showProgress(this);

        RequestQueue requstQueue = BNApplication.getRequestQueue();
        ApiRequest<Object> request = new CircleUpdateRequest(
                this,
                Request.Method.POST,
                "http://203.0.113.1:8008/badminton/jianghu/circle/modify_circle_info",
                new SettingSaveSuccessListener(this),
                circleName);
        request.setTag("CircleDetailSettingAct");
        requstQueue.add(request);
    }

    /**
     * Adapters are attached before their lists are filled; bindView's notifyDataSetChanged then
     * refreshes both. The lists are appended to, not cleared first.
     */
    void setupAdapters() {
        memberAdapter = new MemberSettingAdapter(this);
        memberGrid.setAdapter(memberAdapter);

        activityAdapter = new ActiSettingAdapter(this);
        // The ListView field named memberList shows the activity adapter.
        memberList.setAdapter(activityAdapter);

        memberData.addAll(circleDetailInfo.getMember_list());
        activityData.addAll(circleDetailInfo.getActivity_list());

        bindView();
    }

    /**
     * The picked court's name replaces the circle location text and fills the court row, which is
     * then made visible.
     */
    void onCourtPicked(Intent data) {
        if (data != null) {
            selectedCourt = (CourtInfo) data.getSerializableExtra("COURT_SELECTED");
            //球场取代球会的坐落地
            locationText.setText(selectedCourt.getName());
            courtSelectRow.setVisibility(View.VISIBLE);
            courtNameText.setText(selectedCourt.getName());
            courtAddressText.setText(selectedCourt.getAddressStr());
        }
    }

    /**
     * Only an OK result carrying data changes the logo. A URL wins over a system image: with both
     * extras present, the URL is loaded and flagResName becomes null; with only SYS_IMG_RES, the
     * image loads from that name.
     */
    void onFlagPicked(int resultCode, Intent data) {
        if (data != null && resultCode == RESULT_OK) {

            String resLink = "";

            if (!TextUtils.isEmpty(data.getStringExtra("SYS_IMG_RES"))) {
                flagResName = data.getStringExtra("SYS_IMG_RES");
            }

            if (!TextUtils.isEmpty(data.getStringExtra("CIRCLE_IMG_URL"))) {
                resLink = data.getStringExtra("CIRCLE_IMG_URL");
                flagResName = null;
            }

            flagImage.loadImage(resLink + "",
                    flagResName, R.drawable.default_circle_logo, AppConfig.circleLogoOptions);
        }
    }

    /**
     * With null info nothing is bound, and the save listener on the navigation bar stays unset.
     */
    void bindView() {
        if (circleDetailInfo != null) {
            nameText.setText(circleDetailInfo.getCircle_info().getName());
            flagImage.loadImage(circleDetailInfo.getCircle_info().getLogo_url(), circleDetailInfo.getCircle_info().getLocal_pic_name(),
                    R.drawable.default_circle_logo, AppConfig.circleLogoOptions);
            memberCountText.setText(String.format(getString(R.string.circle_detail_member_title), circleDetailInfo.getMember_count()));
            activityCountText.setText(String.format(getString(R.string.circle_detail_acti_title), circleDetailInfo.getActivity_count()));
            locationText.setText(circleDetailInfo.getCircle_info().getHome());
            introductionText.setText(circleDetailInfo.getCircle_info().getIntroduction());
            adminNameText.setText(circleDetailInfo.getCircle_info().getAdmin_name());
            courtNameText.setText(circleDetailInfo.getCircle_info().getHome());

            //类型1隐藏权限设置
            if (circleDetailInfo.getCircle_info().getType() == 1) {
                permission0Row.setVisibility(View.GONE);
                permission1Row.setVisibility(View.GONE);

                //隐藏球会转让
                transferRow.setVisibility(View.GONE);
            } else {
                // permission takes the rule's text, while the boxes treat 0 as option 0 and every
                // other value as option 1; a rule of 2 gives permission "2" with box 1 checked.
                permission = String.valueOf(circleDetailInfo.getCircle_info().getPermission_rule());
                if (circleDetailInfo.getCircle_info().getPermission_rule() == 0) {
                    permission0Box.setChecked(true);
                    permission1Box.setChecked(false);
                } else {
                    permission0Box.setChecked(false);
                    permission1Box.setChecked(true);
                }
            }

            memberAdapter.notifyDataSetChanged();
            activityAdapter.notifyDataSetChanged();

            navigationBar.setRightListener(new SettingSaveClickListener(this));
        }
    }

    /**
     * The confirm dialog names the member by nickname and KickMemberClickListener holds the member
     * map.
     */
    void confirmKickMember(HashMap<String, String> member) {
        DialogUtils.showConfirm(this, "您确定要踢除" + member.get("nickname") + "吗？", new KickMemberClickListener(this, member));
    }

    /**
     * Posts the removal with the member map, and the success listener receives the same map.
     */
    void kickMember(HashMap<String, String> member) {
        DialogUtils.showProgress(this);

        RequestQueue requstQueue = BNApplication.getRequestQueue();
        ApiRequest<Object> request = new KickMemberRequest(
                this,
                Request.Method.POST,
                "http://203.0.113.1:8008/badminton/jianghu/circle/kickout",
                new KickMemberSuccessListener(this, member),
                member);
        request.setTag("CircleDetailSettingAct");
        requstQueue.add(request);
    }
}
