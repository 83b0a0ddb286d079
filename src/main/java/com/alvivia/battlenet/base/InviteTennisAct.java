/*
 * Shows the user's circles in an expandable list for choosing whom to invite and sends the
 * invitation as a POST request. setupViews resets the circle collections, starts the asynchronous
 * circle load and attaches the adapter, child-click and submit listeners; the loaded list arrives
 * later through CircleListLoadListener. Requests carry the same tag so Volley can cancel them as a
 * group.
 */
package com.alvivia.battlenet.base;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class InviteTennisAct extends Activity {
    NewNavigationBar navigationBar;
    ExpandableListView groupListView;
    InviteExpandableAdapter circleAdapter;


    ArrayList<CircleInfo> circles;
    HashMap<String, CircleInfo> circlesById;
    HashSet<String> selectedIds = new HashSet<String>();


    String circleId;
    String actiId;

    void setupViews() {
        circles = new ArrayList<CircleInfo>();
        circlesById = new HashMap<String, CircleInfo>();
        loadCircles();
        circleAdapter = new InviteExpandableAdapter(this);
        // Passing null removes the default expand and collapse indicator drawn beside each group.
        groupListView.setGroupIndicator(null);
        groupListView.setAdapter(circleAdapter);
        groupListView.setOnChildClickListener(new InviteChildClickListener(this));

        navigationBar.setRightListener(new InviteSubmitListener(this));
    }

    void inviteMember(String url) {
        // A progress dialog is shown before the POST is queued; InviteSuccessListener receives the
        // response.
        DialogUtils.showProgress(this);
        ApiRequest<Object> req = new InviteRequest(this, Request.Method.POST, url, new InviteSuccessListener(
                this));
        req.setTag(logTag);
        BNApplication.getRequestQueue().add(req);
    }


    void loadCircles() {
        DialogUtils.showLoading(this);
        // buildUrl appends the login values when both are present, so the query becomes
        // hide_virtual_role=1 followed by &user_id and &session_token.
        ListRequest<CircleInfo> listReq = new ListRequest<CircleInfo>(Request.Method.GET,
                UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s", 1),
                new CircleListLoadListener(this));
        listReq.setTypeToken(new CircleListTypeToken(this));
        listReq.setShouldCache(false);
        listReq.setTag(logTag);
        BNApplication.getRequestQueue().add(listReq);
    }


    private final String logTag = "CircleInviteTennisAct";
    com.android.volley.Response.Listener errorListener = new CircleListRefreshListener(this);
}
