/*
 * Process-wide setup and shared state. onCreate stores the singleton, builds the preferences, the
 * Volley queue and the image loader, starts the push SDK, the database, the city data and
 * location, and prepares the device-binding request. The static getters return null until onCreate
 * has run. The class also owns two WindowManager overlays, a floating view and a banner, and
 * cleanUp cancels every request and takes these down.
 */
package com.alvivia.battlenet;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.AppPrefs;
import com.alvivia.battlenet.base.CityDataManager;
import com.alvivia.battlenet.base.LocationService;
import com.alvivia.battlenet.floatview.FloatingView;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.DialogUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: it owns the stored preferences, the Volley queue, the image loader and the
 * device binding, and the floating views shown over other apps.
 */
public class BNApplication extends Application {

	/**
	 * Assigned in onCreate, so it is null before the application object is created.
	 */
	public static BNApplication instance;
	/** The stored preferences, read under each of the names the callers use. */
	public static AppPrefs dataManager, prefs, cacheManager;
	private static RequestQueue requestQueue;

	public Handler handler;
	DeviceIdRequest deviceIdRequest;

	final List<BaseMessage> messages = new ArrayList<BaseMessage>();
	View liveView;
	/**
	 * showLiveView restores this value rather than forcing VISIBLE, so the banner stays hidden
	 * while it is GONE.
	 */
	int liveVisibility = View.GONE;
	private FloatingView floatView;
	private WindowManager.LayoutParams floatLayoutParams = new WindowManager.LayoutParams();
	boolean hasOngoingActi;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// One AppPrefs object is shared by all three static names, so a write through one name is
		// seen through the others.
		dataManager = prefs = cacheManager = new AppPrefs(this);
		requestQueue = Volley.newRequestQueue(this);
		DialogUtils.bindContext(this);
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(AppConfig.loadingOptions).build());
		PushManager.getInstance().initialize(this);
		// updateDeviceParam only posts a message to this handler, so the handler must exist before
		// that is called.
		handler = new PushClientIdHandler(this);
		deviceIdRequest = new DeviceIdRequest(this, Request.Method.POST,
				"http://203.0.113.10:8008/badminton/jianghu/user/bind_device",
				new BindSuccessListener(this));
		DatabaseHelper.getInstance(this);
		CityDataManager.getInstance().loadCities(this);
		LocationService.getInstance().init(this);
		// init runs on the shared service before startLocating is called on it.
		LocationService.getInstance().startLocating();
	}

	public static BNApplication getInstance() {
		return instance;
	}

	public static RequestQueue getRequestQueue() {
		return requestQueue;
	}

	/** Binds this device's push client id to the user signed in now. */
	public void updateDeviceParam() {
		// Posts what=10086 and returns at once; the work runs later on the handler's looper, not
		// inside this call.
		handler.sendEmptyMessage(10086);
	}

	/** Cancels the pending requests and closes what is open. */
	public void cleanUp() {
		// The filter accepts every request, so all queued and running requests are cancelled,
		// whatever their tag.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		DialogUtils.dismissLoading();
		removeFloatView();
		stopService(new Intent(this, com.alvivia.battlenet.floatview.service.FloatingService.class));
	}

	/** Forgets the stored session, so the next start shows the index. */
	public void clearLoginState() {
		// Sign-out is stored as empty strings, not as removed keys.
		dataManager.userId().put("");
		dataManager.sessionToken().put("");
		UserManager.setUserInfo(null);
	}

	public void setHasOngoingActi(boolean hasOngoingActi) {
		this.hasOngoingActi = hasOngoingActi;
	}

	public WindowManager.LayoutParams getFloatLayoutParams() {
		return floatLayoutParams;
	}

	public void addFloatView() {
		// The null check makes repeated calls do nothing, so the view is added to the window
		// manager at most once.
		if (floatView == null) {
			floatView = new FloatingView(this);
			floatView.setOnClickListener(new ToggleBannerClickListener(this));
			((WindowManager) getSystemService(WINDOW_SERVICE)).addView(floatView, floatLayoutParams);
		}
	}

	public void removeFloatView() {
		if (floatView != null) {
			((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(floatView);
			// Cleared after removal so a later addFloatView adds a new view, and a second removal
			// is skipped.
			floatView = null;
		}
		// The banner is hidden, not removed, and this runs even when there was no floating view.
		hideLiveView();
	}

	/** The banner that the floating view toggles; its close button hides it. */
	void initLiveView() {
		liveView = LayoutInflater.from(this).inflate(R.layout.live_view, null);
		liveView.findViewById(R.id.live_close).setOnClickListener(new HideBannerClickListener(this));
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// TYPE_PHONE with FLAG_NOT_FOCUSABLE puts the banner above other windows without taking
		// key focus, so input still reaches the window beneath it.
		params.type = WindowManager.LayoutParams.TYPE_PHONE;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.TOP;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The banner is added with liveVisibility, which is GONE by default, so it appears only
		// once it is shown.
		liveView.setVisibility(liveVisibility);
		((WindowManager) getSystemService(WINDOW_SERVICE)).addView(liveView, params);
	}

	public void showLiveView() {
		if (liveView != null) {
			liveView.setVisibility(liveVisibility);
		}
	}

	public void hideLiveView() {
		if (liveView != null) {
			liveView.setVisibility(View.GONE);
		}
	}

	/** While signed in, the floating view shows; it hides on sign-out. */
	public void showOngoingView() {
		if (floatView != null) {
			floatView.setVisibility(View.VISIBLE);
		}
	}

	public void hideOngoingView() {
		if (floatView != null) {
			floatView.setVisibility(View.GONE);
		}
	}
}
