/*
 * Lets the user pick a court from a list or from markers on a Baidu map, and returns it to the
 * caller. onCreate initialises the map SDK. setupViews attaches the list adapter, queues the court
 * query, hooks the navigation toggle and centres the map on the stored location. A court chosen
 * from the list through onCourtClick is sent back by returnSelectedCourt under COURT_SELECTED with
 * result code 1001; markers carry their court in an extra bundle under the same key. The map view
 * is paused, resumed and destroyed along with the activity.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;

public class CourtListAct extends Activity {

	ListView listView;
	TextView search;
	NewNavigationBar navBar;
	MapView mMapView;
	LinearLayout infoPanel;
	BaiduMap mBaiduMap;
	/**
	 * Holds the descriptor of the most recently added marker only; onDestroy recycles this one.
	 */
	BitmapDescriptor bd;
	CourtListAdapter adapter;

	/**
	 * Court rows that list positions refer to; onCourtClick indexes it directly.
	 */
	ArrayList<CourtInfo> courat = new ArrayList<CourtInfo>();
	int page = 1;
	TextView mtext;
	
	View.OnClickListener listener = new CourtItemClickListener(this);

	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		//在使用SDK各组件之前初始化context信息，传入ApplicationContext  
		//注意该方法要再setContentView方法之前实现 
		super.onCreate(savedInstanceState);
		SDKInitializer.initialize(getApplicationContext());
	}


	void setupViews() {
		adapter = new CourtListAdapter(this);
		listView.setAdapter(adapter);
		loadDataFromServer();
		navBar.setRightListener(new CourtListToggleClickListener(this));
		setupMap();
	}

	//添加覆盖物 
	void addMarker(CourtInfo coraInfo) {
		// Renders the court name as a green clickable label, then turns that view into the
		// marker's bitmap icon. The court is kept both as the label's tag and in the marker's
		// bundle.
		mtext = new TextView(this);
		mtext.setClickable(true);
		mtext.setBackgroundResource(R.color.green);
		mtext.setTextColor(getResources().getColor(R.color.white));
		mtext.setText(coraInfo.getName());
		// 放在tag里
		mtext.setTag(coraInfo);
		// 把字符放在bd里
		bd = BitmapDescriptorFactory.fromView(mtext);
		// addressX is used as latitude and addressY as longitude; a null or non-numeric value
		// throws here, before the marker is added.
		LatLng latLng = new LatLng(Double.valueOf(coraInfo.getAddressX()), Double.valueOf(coraInfo.getAddressY()));
		MarkerOptions option = new MarkerOptions()
				.position(latLng)
				.icon(bd)//把字符变成图片
				.draggable(true);
		Marker marker = (Marker) mBaiduMap.addOverlay(option);  
		Bundle bundle = new Bundle();
		bundle.putSerializable("COURT_SELECTED", coraInfo);
		// The bundle uses the same COURT_SELECTED key as the result intent.
		marker.setExtraInfo(bundle);
	}

	/**
	 * pos must be a valid index into courat.
	 */
	void onCourtClick(int pos) {
		CourtInfo selected = courat.get(pos);
		returnSelectedCourt(selected);
	}

	/**
	 * The stored latitude and longitude strings are parsed twice, once for the location dot and
	 * once for the camera move; a non-numeric value throws.
	 */
	void setupMap() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMyLocationEnabled(true);// 开启定位视图
		// 构造定位数据
		MyLocationData locData = new MyLocationData.Builder()
				.latitude(Double.valueOf(BNApplication.dataManager.getLatitude().get()))
				.longitude(Double.valueOf(BNApplication.dataManager.getLongitude().get())).build();
		mBaiduMap.setMyLocationData(locData);// 设置定位数据

		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(BNApplication.dataManager.getLatitude().get()), Double.valueOf(BNApplication.dataManager.getLongitude().get())));
		mBaiduMap.animateMapStatus(msu);

		mBaiduMap.setOnMarkerClickListener(new CourtMarkerClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		if (bd != null) {
			bd.recycle();// 释放所占用的Bitmap
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded so the map view pauses and resumes together with the activity.
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();// 在activity执行onResume时执bmapView. onResume (), 实现地图生命周期管理
	} 

	void returnSelectedCourt(CourtInfo info) {
		Intent result = new Intent();
		result.putExtra("COURT_SELECTED", info);
		// The caller reads result code 1001 and the COURT_SELECTED extra; finish closes the picker
		// at once.
		setResult(1001, result);
		finish();
	}

	void loadDataFromServer() {
		// The search text is URL-encoded before going into the query string, so spaces and
		// non-ASCII keywords stay intact.
		String keyword = search.getText().toString();
		keyword = UrlHelper.urlEncode(keyword);
		DialogUtils.showLoadingDialog(this);
		// Asks for 20 courts of the current page within max_distance 50 of the stored city and
		// location, uncached and tagged so the queue can cancel them together.
		ListRequest req = new ListRequest<>(
				Request.Method.GET,
				UrlHelper.buildUrl(
						"http://203.0.113.10:8008/badminton/jianghu/court/query_court_list?city_code=%s&keyword=%s&latitude=%s&longitude=%s&max_distance=%s&page=%s&rows=%s",
						BNApplication.dataManager.getCityCode().get(), keyword, BNApplication.dataManager.getLatitude().get(), BNApplication.dataManager.getLongitude().get(), 50, page, 20), new CourtListResponseListener(this));
		req.setResultType(new CourtListTypeToken(this));
		req.setShouldCache(false);
		req.setTag("CourtListAct");
		BNApplication.getRequestQueue().add(req);
	}

}
