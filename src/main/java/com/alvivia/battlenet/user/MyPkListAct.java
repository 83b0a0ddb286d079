/*
 * Lists the signed-in user's past matches. setupViews shows the user's name and avatar and queues
 * one request for up to 100 matches. It then attaches a PkListAdapter to the list, with
 * pull-to-load and pull-to-refresh turned off.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import java.util.HashMap;

public class MyPkListAct extends Activity {

    PkListAdapter adapter;
    XListView listView;
    UserImageWithLevelView portrait;
    TextView nameView;

    void setupViews() {
        nameView.setText(UserManager.getUserInfo().getNickname());

        portrait.setMiniAvatarWithPlaceHolder(
                UserManager.getUserInfo().getPic_url(),
                UserManager.getUserInfo().getLocal_pic_name(),
                R.drawable.default_user_avator,
                UserManager.getUserInfo().getJianghu_level());

        // The request is queued before the adapter exists. Volley delivers its response later on
        // the main thread, after setupViews has returned.
        loadMatchList();

        adapter = new PkListAdapter(this);
        listView.setAdapter(adapter);

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
    }

    void loadMatchList() {
        DialogUtils.showLoadingDialog(this);
        ListRequest<HashMap<String, String>> request = new ListRequest<>(
                Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/" +
                        "history/get_user_match_list?" +
                        "page=%s" +
                        "&rows=%s",
                1,
                100),
                new MyPkListResponseListener(this));
        request.setTypeToken(new MyPkListTypeToken(this));
        // Caching is off, so each visit to the screen fetches a fresh list.
        request.setShouldCache(false);
        // The tag lets all of this screen's requests be cancelled together.
        request.setTag("MyPkListAct");
        BNApplication.getRequestQueue().add(request);
    }
}
