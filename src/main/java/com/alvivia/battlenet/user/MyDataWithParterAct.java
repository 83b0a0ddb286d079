/*
 * Shows the signed-in user's doubles record with a chosen partner. setupViews fills in the user's
 * own name and avatar and attaches an empty match list. pickPartner opens the partner picker, and
 * its result reaches loadPartner, which shows the partner and starts loadBattleData.
 * showPartnerData turns a DataWithParter result into list rows, a win/total label and a win-ratio
 * label. The partner field is the state shared between loadPartner and addDoubleBattle.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.DataWithParter;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import java.util.HashMap;

public class MyDataWithParterAct extends Activity {

    PkListAdapter adapter;
    NewNavigationBar navBar;
    UserImageWithLevelView portrait;
    XListView listView;
    PartnerInfo partner;
    TextView partnerNameView;
    UserImageWithLevelView partnerPortrait;
    TextView battleCountView;
    TextView winRatioView;
    TextView nameView;

    /**
     * The views must already be bound. Pull-to-load and pull-to-refresh are turned off because all
     * rows come from a single request.
     */
    void setupViews() {
        nameView.setText(UserManager.getUserInfo().getNickname());

        portrait.setMiniAvatarWithPlaceHolder(
                UserManager.getUserInfo().getPic_url(),
                UserManager.getUserInfo().getLocal_pic_name(),
                R.drawable.default_user_avator,
                UserManager.getUserInfo().getJianghu_level());

        adapter = new PkListAdapter(this);
        listView.setAdapter(adapter);

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        navBar.setRightListener(new MyDataWithParterClickListener(this));
        // The right-hand button stays hidden until a partner has been loaded.
        navBar.hideButton(3);
    }


    void pickPartner() {
        // 901 is the request code that the onActivityResult override matches before calling
        // loadPartner.
        startActivityForResult(new Intent(this, PickPartnerAct_.class), 901);
    }


    /**
     * A null intent, as when the picker closes without setting a result, changes nothing. An
     * intent without PARTNER_INFO clears partner and hides the button again.
     */
    void loadPartner(Intent data) {
        if (data != null) {
            partner = (PartnerInfo) data.getSerializableExtra("PARTNER_INFO");

            if (partner == null) {
                navBar.hideButton(3);
                return;
            } else {
               navBar.showButton(3);
            }

            // Both partner views read the partner_info map; the name comes from its "nickname"
            // entry.
            partnerNameView.setText((CharSequence) partner.getPartner_info().get("nickname"));
            partnerPortrait.setUser(partner.getPartner_info());


            loadBattleData(partner.getPartner_id());
        }
    }

    /**
     * Replaces the adapter's rows instead of appending, so loads for different partners don't mix.
     * When battle_data is null the labels keep their previous text.
     */
    void showPartnerData(DataWithParter data) {
        adapter.pkItems.clear();
        adapter.pkItems.addAll(data.getMatch_list());
        adapter.notifyDataSetChanged();

        if (data.getBattle_data() != null) {

            // For 12 wins in 30 battles this gives "12/30".
            String contents = data.getBattle_data().getTotal_win_count() + "/" + data.getBattle_data().getTotal_battle_count();

            SpannableString spannableString = new SpannableString(contents);

            // The span ends at the length of the win count's digits. For "12/30" it covers indices
            // 0 to 2, so only "12" is drawn at double size.
            spannableString.setSpan(new RelativeSizeSpan(2f), 0, String.valueOf(data.getBattle_data().
                    getTotal_win_count()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 2f表示默认字体大小的两倍
            // Uses the same range, so only the win count is coloured red.
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(
                            R.color.red)), 0, String
                            .valueOf(data.getBattle_data().getTotal_win_count()).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
            battleCountView.setText(spannableString);

            // Scales the ratio by 100 and truncates the result, so 0.456 becomes 45.6 and then
            // "45%".
            winRatioView.setText(String.valueOf((int)(data.getBattle_data().getRecent_win_ratio() * 100.0)
                    + "%"));
        }
    }

    /**
     * Shows a loading dialog, then queues a GET for the signed-in user and the given partner
     * asking for page 1 with up to 100 matches. The listener handles the reply.
     */
    void loadBattleData(String pk_player_id) {
        DialogUtils.showLoading(this);
        ApiRequest<DataWithParter> request = new ApiRequest<>(
                Request.Method.GET,
                UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/" +
                                "aggregate/get_doubles_battle_data" +
                                "?player1_id=%s" +
                                "&player2_id=%s" +
                                "&match_list_page=%s" +
                                "&match_list_rows=%s",
                        UserManager.getUserInfo().getUser_id(),
                        pk_player_id,
                        1,
                        100
                ),
                new MyDataWithParterDataListener(this));

        request.setTypeToken(new MyDataWithParterTypeToken(this));
        // Giving every request from this screen the same tag lets them be cancelled together
        // through the queue.
        request.setTag("MyDataWithParterAct");
        BNApplication.getRequestQueue().add(request);


    }


    /**
     * Passes the whole item map to the web screen, plus its title and preview_url entries as
     * separate extras.
     */
    void openWebPreview(HashMap<String, String> item) {

        Intent intent = new Intent(this, WebAct_.class);
        intent.putExtra("SHOW_INFO", item);

        intent.putExtra("WEB_ACT_TITLE", item.get("title"));// 网页的标题
        intent.putExtra("WEB_ACT_URL", item.get("preview_url"));// 网页地址

        startActivity(intent);
    }

    void addDoubleBattle() {
        // With no partner chosen, nothing is sent and no loading dialog appears.
        if (partner != null) {
            DialogUtils.showLoading(this);

            ApiRequest<HashMap<String, String>> request = new ApiRequest<>(
                    Request.Method.GET,
                    UrlHelper.buildUrl("http://203.0.113.10:8018/badminton/show_off/add_double_battle/%s/%s",
                            UserManager.getUserInfo().getUser_id(),
                            partner.getPartner_id()
                    ),
                    new MyDataWithParterShareListener(this));

            request.setTypeToken(new MyDataWithParterShareTypeToken(this));
            request.setTag("MyDataWithParterAct");
            BNApplication.getRequestQueue().add(request);
        }
    }
}
