/*
 * Shows four ranking lists in a swipeable pager, one list view and adapter per page, for either an
 * activity (actid) or a circle (cicid). setupViews expects the id fields and the bound views to be
 * set already. It builds the adapters, inflates the four pages and queues one GET per page through
 * loadRank. Each response goes to a callback together with that page's adapter and view. Only then
 * are the tab strip and pager set up. requestData fetches a map result, and openWebPage opens such
 * a map in a web screen under its title and preview URL.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;

public class CircleRankAct extends Activity {
	/**
	 * Static, so one value is shared by every instance of this screen rather than kept per
	 * instance.
	 */
	static int requestSeq = 0;
	
	// 切换标签的页
	ViewPager pager;
	
	// 开页视图数组
	ArrayList<View> pageViews;
	
	// 页视图适配器
	android.support.v4.view.PagerAdapter pagerAdapter = new CircleRankPagerAdapter(this);
	/**
	 * Tab titles in page order, filled in setupViews before the pager adapter is attached.
	 */
	ArrayList<String> tabtitle;
	// 标签
	PagerTabStrip pagerTabStrip;
	
	TextView mdetail;
	NewNavigationBar navBar;
	ListView listviewA;
	ListView listviewB;
	ListView listviewC;
	ListView listviewD;
	
	/**
	 * One adapter per page, A to D, each tagged by statType 0 to 3 in setupViews.
	 */
	CircleRankAdapter adapterA;
	CircleRankAdapter adapterB;
	CircleRankAdapter adapterC;
	CircleRankAdapter adapterD;
	

	// 相当于Fragment的View
	LinearLayout viewA;
	LinearLayout viewB;
	LinearLayout viewC;
	LinearLayout viewD;

	LayoutInflater inflater;
	
	/**
	 * Activity id and circle id from the launching intent; each one that is non-null decides which
	 * set of ranking endpoints is queried.
	 */
	String actid;

	String cicid;
	
	public void setupViews() {
		requestSeq = 0; // a new screen shows the first tab
		// 定义适配器
		adapterA = new CircleRankAdapter(this);
		adapterB = new CircleRankAdapter(this);
		adapterC = new CircleRankAdapter(this);
		adapterD = new CircleRankAdapter(this);
		
		// statType follows page position, so each value matches the tab title at the same index: 0
		// comprehensive, 1 doubles, 2 singles, 3 the guess-score ranking.
		adapterA.statType = 0;
		adapterB.statType = 1;
		adapterC.statType = 2;
		adapterD.statType = 3;

		// With a circle id the title reads circle ranking; an empty or missing id hides the detail
		// link, since circleRankToDetail passes cicid to the detail screen.
		if (!TextUtils.isEmpty(cicid)) {
			navBar.setTitleText("球会排名");
		} else {

			mdetail.setVisibility(View.GONE);
		}

		navBar.setRightListener(new CircleRankShareClickListener(this));

		// 将要分页显示的View装入数组中
		pageViews = new ArrayList<View>();
		inflater = getLayoutInflater();
		
		// 定义空的View，为填数据做准备。
		viewA = (LinearLayout) inflater.inflate(R.layout.view0, null);
		viewB = (LinearLayout) inflater.inflate(R.layout.view1, null);
		viewC = (LinearLayout) inflater.inflate(R.layout.view2, null);
		viewD = (LinearLayout) inflater.inflate(R.layout.view3, null);
		pageViews.add(viewA);
		pageViews.add(viewB);
		pageViews.add(viewC);
		pageViews.add(viewD);
		
		listviewA = (ListView) viewA.findViewById(R.id.rank_data_list0);
		listviewB = (ListView) viewB.findViewById(R.id.rank_data_list1);
		listviewC = (ListView) viewC.findViewById(R.id.rank_data_list2);
		listviewD = (ListView) viewD.findViewById(R.id.rank_data_list3);
		
		// Activity rankings ask for page 1 with up to 100 rows. The comprehensive list has its own
		// endpoint, doubles and singles share one endpoint with type 2 and type 1, and the
		// guess-score list also sends show_circle_result 0.
		if (actid != null) {
			loadRank(
					viewA,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_activity_comprehensive_ranklist?activity_id=%s&page=%s&rows=%s",
							actid, 1, 100), adapterA);
			loadRank(
					viewB,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_activity_ranklist?activity_id=%s&type=%s&page=%s&rows=%s",
							actid, "2", 1, 100), adapterB);
			loadRank(
					viewC,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_activity_ranklist?activity_id=%s&type=%s&page=%s&rows=%s",
							actid, "1", 1, 100), adapterC);
			loadRank(
					viewD,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_activity_guess_score_ranklist?activity_id=%s&type=%s&page=%s&rows=%s&show_circle_result=%s",
							actid, "0", 1, 100, 0), adapterD);
		}
		
		// Circle rankings are monthly: date is the current month as a six-character
		// year-then-month string sent with all four requests. This block is independent of the
		// activity block, so both run when both ids are set.
		if (cicid != null) {
			String date = DateUtils.format(DateUtils.currentDate(), "yyyyMM");
			loadRank(
					viewA,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_circle_monthly_comprehensive_ranklist?circle_id=%s&month=%s&page=%s&rows=%s",
							cicid, date, 1, 100), adapterA);
			loadRank(
					viewB,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_circle_monthly_ranklist?circle_id=%s&type=%s&page=%s&rows=%s&month=%s",
							cicid, "2", 1, 100, date), adapterB);
			loadRank(
					viewC,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_circle_monthly_ranklist?circle_id=%s&type=%s&page=%s&rows=%s&month=%s",
							cicid, "1", 1, 100, date), adapterC);
			loadRank(
					viewD,
					UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/ranklist/get_circle_monthly_guess_score_ranklist?circle_id=%s&page=%s&rows=%s&month=%s",
							cicid, 1, 100, date), adapterD);
		}

		tabtitle = new ArrayList<String>();

		listviewA.setAdapter(adapterA);
		listviewB.setAdapter(adapterB);
		listviewC.setAdapter(adapterC);
		listviewD.setAdapter(adapterD);

		String[] a = { "综合", "双打排名", "单打排名", "眼光排行" };

		// String转换ArrayList
		for (int i = 0; i < a.length; i++) {
			tabtitle.add(a[i]);

		}

		// Text size unit 2 is scaled pixels; white text sits on the gray_1 background with a
		// full-width underline.
		pagerTabStrip.setTabIndicatorColor(0xff00ff00);
		pagerTabStrip.setTextColor(0xffffffff);
		pagerTabStrip.setTextSize(2, 16f);
		
		// 可否支持点击
		pagerTabStrip.setClickable(false);
		pagerTabStrip.setTextSpacing(40);
		pagerTabStrip.setBackgroundColor(getResources().getColor(R.color.gray_1));
		
		// 下划线是否充满整页
		pagerTabStrip.setDrawFullUnderline(true);
		

		// The pager is bound only after pageViews and tabtitle are built, and page changes go to
		// CircleRankPageChangeListener.
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new CircleRankPageChangeListener(this));

	}
	
	/**
	 * Queues one uncached GET for a ranking list after showing the loading dialog. The callback
	 * gets the target adapter and page view so it fills the right list. The shared tag lets every
	 * request from this screen be cancelled together through the Volley queue.
	 */
	void loadRank(LinearLayout view, String url, CircleRankAdapter adapter) {
		DialogUtils.showLoadingDialog(this);
		ListRequest req = new ListRequest<>(
				Request.Method.GET, url, new CircleRankListResponseCallback(this, adapter, view));
		req.setResultType(new CircleRankListResultType(this));
		req.setShouldCache(false);
		req.setTag("CircleRankAct");
		BNApplication.getRequestQueue().add(req);
	}
	
	/**
	 * Queues a GET whose result is parsed as a map and handed to the share callback. Unlike
	 * loadRank, it shows the progress dialog and leaves caching at the queue default.
	 */
	void requestData(String url) {
		DialogUtils.showProgressDialog(this);
		ApiRequest req = new ApiRequest<>(
			Request.Method.GET,
			url,
					new CircleRankShareResponseCallback(this));
		req.setResultType(new CircleRankMapResultType(this));
		req.setTag("CircleRankAct");
		BNApplication.getRequestQueue().add(req);
	}

	/**
	 * Passes the whole map as SHOW_INFO, and its title and preview_url entries as the page title
	 * and address; an absent key gives a null extra.
	 */
	void openWebPage(HashMap<String, String> circleRank) {
		Intent intent = new Intent(this, WebAct_.class);
		intent.putExtra("SHOW_INFO", circleRank);
		intent.putExtra("WEB_ACT_TITLE", circleRank.get("title"));
		intent.putExtra("WEB_ACT_URL", circleRank.get("preview_url"));
		startActivity(intent);
	}
	
	/**
	 * Opens the circle detail screen for cicid; the link leading here is hidden by setupViews when
	 * cicid is empty.
	 */
	void circleRankToDetail(){		 
			 Intent intent = new Intent(this, CircleDetailAct2_.class);
			 intent.putExtra("CIRCLE_ID", cicid);
			 startActivity(intent);
		
	}

}
