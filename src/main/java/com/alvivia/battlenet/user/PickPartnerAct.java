/*
 * Lets the user choose a partner from a grid. setupViews attaches the adapter and fetches up to
 * 100 partners. selectPartner returns the partner at a given position as the PARTNER_INFO extra
 * with RESULT_OK, then closes the screen. The partners list is what selectPartner indexes into.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;

import java.util.ArrayList;

public class PickPartnerAct extends Activity {

    PickPartnerAdapter adapter;
    GridView gridView;
    ArrayList<PartnerInfo> partners = new ArrayList<>();

    void setupViews() {
        adapter = new PickPartnerAdapter(this);
        gridView.setAdapter(adapter);

        loadPartnerList();
    }


    /**
     * The position must lie within partners, otherwise get throws IndexOutOfBoundsException.
     */
    void selectPartner(int position) {
        Intent intent = new Intent();

        intent.putExtra("PARTNER_INFO", partners.get(position));

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void loadPartnerList() {
        DialogUtils.showLoading(this);
        ListRequest<PartnerInfo> request = new ListRequest<>(
                Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/" +
                "history/get_partner_list?" +
                "page=%s" +
                "&rows=%s",
                1,
                100),
                new PickPartnerResponseListener(this));

        request.setTypeToken(new PickPartnerTypeToken(this));
        request.setTag("PickPartnerAct");
        // Tagged so that this screen's requests can be cancelled together.
        BNApplication.getRequestQueue().add(request);
    }
}
