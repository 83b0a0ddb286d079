/*
 * Drives the app's main screen. It combines a left drawer showing the signed-in user's details, a
 * centre panel that switches between a sports calendar (a horizontal date strip over a list) and
 * the user's circle list, a top banner pager of message pages, and a central ball that fans out a
 * semicircular satellite menu. Data arrives through requests on the shared application request
 * queue, through `EventCenter` events delivered to `update`, and through unread messages stored in
 * the local database. Responses and events change the shared lists `calendarItems`, `dateItems`,
 * `circleItems` and `messageViews`, which the adapters display. `initMainPage` must bind views
 * before it builds animations and menus, and `onStop` and `onStart` park and restore the list
 * data.
 */
package com.alvivia.battlenet.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.circle.CircleRankAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.floatview.service.FloatingService;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.message.MessageCenterAct_;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.Event;
import com.alvivia.battlenet.utils.EventCenter;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.utils.LogUtil;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import it.sephiroth.android.library.widget.HListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Activity that is also the click handler for the tabs and ball, and the `Observer` registered
 * with `EventCenter` for the four event names subscribed in `initMainPage`.
 */
public class MainActivity extends Activity implements View.OnClickListener, Observer {

	// App 入口主界面。左侧为菜单，中间显示运动日历列表以及我的战队列表。

	// 中间主页面相关
	TranslateAnimation ballOpenAnim, ballCloseAnim;
	/**
	 * The two halves of the centre panel; they are bound in `bindViews`.
	 */
	LinearLayout leftMainPage, rightMainPage;
	CircleListAdapter myCircleAdapter; // 显示用户相关战队的列表的Adapter
	XListView calendarList, myCircleList; // 显示用户日历和战队的列表
	HListView dateList; // 顶部日期列表
	UserCalendarAdapter calendarAdapter;
	CalendarAdapter dateAdapter;
	String startTime, endTime; // 日期的选择范围
	int screenWidth; // 屏幕宽度
	ImageView indicatorView; // 选中日期滚出可见范围时显示的指示器
	FrameLayout actiTopLayout;
	NewNavigationBar navBar;
	ViewPager actiTopPager;
	LinearLayout actiTopPoints; // banner 的圆点

	/**
	 * Pager adapter for the top banner. Every change to `messageViews` in this class is followed
	 * by `notifyDataSetChanged` on it.
	 */
	ViewPagerAdapter actiTopAdapterInstance;

	/**
	 * Builds banner pages for circle and activity messages. It is assigned last in `initMainPage`,
	 * so `handleCircleMessage` and the message branches of `update` need that setup to have
	 * finished.
	 */
	TopMessageViewFactory messageViewFactory;

	/**
	 * Set by the first back press; while it is true, a second back press leaves the app.
	 */
	boolean exitPending = false;

	/**
	 * Back presses go to `exitOnBack`, and `super` is not called for them, so the default back
	 * handling does not finish the activity here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 退出程序
			exitOnBack();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Two-step exit. The first press only warns the user and queues message 8 on `messageHandler`
	 * two seconds later. A press made while `exitPending` is still true sends the user to the home
	 * screen and then ends the process.
	 */
	public void exitOnBack() {
		if (!exitPending) {
			exitPending = true;
			DialogUtils.showToast(R.string.exit_toast);
			Message msg = new Message();
			msg.what = 8;
			messageHandler.sendMessageDelayed(msg, 2000);
		} else {
			// The home intent is started before `System.exit` so the launcher comes to the front
			// instead of an empty task.
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			startActivity(home);
			BNApplication.getInstance().cleanUp();
			// Kills the whole process, not just this activity, after the application has cleaned
			// up its state.
			System.exit(0);
		}

	}

	/**
	 * Drawer that owns both the content layout and the left menu layout. Both are set on it in
	 * `initMainPage`, so every `findViewById` in `bindViews` depends on it being attached first.
	 */
	MenuDrawer menuDrawer;
	ImageView ballCircle; // 球外面的环
	ImageView ballImage; // 中间的球
	TextView tab1Text, tab2Text; // 顶部tab 按钮的文字
	View tab1, tab2;// 左右两个按钮
	UserImageWithLevelView menuAvatar; // 左侧菜单显示的头像
	TextView menuVersion, menuNickname, menuMobile, menuCity, menuGender,
			menuLevel, menuMessageCount;
	LinearLayout menuUserInfo, menuIndex, menuUpgrade;

	int tabState = 1; // 1: 日历显示; 2: 我的战队显示
	int ballState = 1; // 球的状态: 1 收起, 2 弹出
	FrameLayout ballLayout, mainView, dateListLayout;

	Animation rotateLeftAnim, rotateRightAnim;

	// 卫星菜单相关变量
	private boolean pendingAction = false;
	/**
	 * Static, so it holds whichever layer `buildSatelliteMenu` created most recently.
	 * `openSatellite` shows it through this field.
	 */
	static FrameLayout satelliteLayer;
	/**
	 * The satellite entries currently on screen. `buildSatelliteMenu` replaces its contents, and
	 * the open and close loops walk it.
	 */
	private List<MenuItemInfo> menuItems = new ArrayList<MenuItemInfo>();
	/**
	 * Maps both the flying icon and the resting clickable icon of each entry back to the same
	 * `MenuItemInfo`.
	 */
	private Map<View, MenuItemInfo> viewItemMap = new HashMap<View, MenuItemInfo>();
	private MainActivityCallback refreshCallback = new MainModel();

	/**
	 * Default radius in pixels. `initMainPage` rescales it to the screen width before any menu is
	 * built.
	 */
	private int satelliteRadius = 320;
	private int animDuration = 300;

	private boolean shouldAnimate = true;
	private float startAngle = 90;
	private int rotationStep = 0;

	// 日历相关变量
	int pickedIndex = -1; // 当前选中的日期的索引
	/**
	 * Index in `dateItems` whose `hasPick` flag `selectToday` last set to "Y". It is cleared
	 * before a new index is marked.
	 */
	int currentDateIndex = 0;
	/**
	 * One map per day of the date strip, with the keys `weekStr`, `dateStr`, `tagStr`
	 * (yyyy-MM-dd), `hasPick` and `flag1Show` to `flag3Show`, all holding "Y"/"N" values.
	 * `buildDateList` fills it.
	 */
	ArrayList<HashMap<String, String>> dateItems = new ArrayList<HashMap<String, String>>();

	ArrayList<UserCalendarItem.ChildItem> calendarItems = new ArrayList<UserCalendarItem.ChildItem>(); // 用户参加的活动
	ArrayList<UserCalendarItem.ChildItem> pendingCalendarItems = new ArrayList<UserCalendarItem.ChildItem>();
	// onStop 时日历数据暂存在这里，onStart 时再放回

	// 用户正在进行的活动
	ArrayList<UserCalendarItem.ChildItem> todayItems = new ArrayList<UserCalendarItem.ChildItem>();

	boolean dataLoaded = false;

	float dragOffset = 0;

	// 我的战队相关变量
	ArrayList<CircleInfo> circleItems = new ArrayList<CircleInfo>();
	ArrayList<CircleInfo> pendingCircleItems = new ArrayList<CircleInfo>(); // onStop 时暂存我的战队，onStart 时再放回

	// banner 中显示的消息和进行中的活动
	ArrayList<View> messageViews = new ArrayList<View>();

	/**
	 * Cleared in `onResume` and set at the end of `onStop`.
	 */
	boolean inBackground = false; // 是否已切到后台

	/**
	 * Receives the delayed messages 97 and 98 posted by this class. Each listener below is built
	 * with `this`, so it can call back into the activity.
	 */
	Handler carouselHandler = new MainMessageHandler(this);
	com.android.volley.Response.Listener circleListListener = new CircleListLoadListener(this);
	it.sephiroth.android.library.widget.AbsHListView.OnScrollListener dateScrollListener = new ListScrollListener(this);
	AbsListView.OnScrollListener calendarScrollListener = new DateScrollListener(this);
	/**
	 * Receives message 8, which `exitOnBack` queues two seconds after the first back press.
	 */
	Handler messageHandler = new MainHandler(this);

	/**
	 * White, clickable marker that `updateIndicator` places at the left or right edge of the date
	 * strip.
	 */
	private void initIndicatorView() {
		indicatorView = new ImageView(this);
		indicatorView.setBackgroundResource(R.color.white);
		indicatorView.setClickable(true);
		indicatorView.setOnClickListener(new ContentClickListener(this));
	}

	/**
	 * Shows the marker on the side where the picked date has scrolled out of view. It assumes
	 * seven date cells are visible, starting at the first visible position. The check
	 * `getChildCount() <= 1` adds the marker only while the strip's frame holds just the list, so
	 * the marker is never added twice. Nothing happens while `dateItems` is empty.
	 */
	final void updateIndicator() {

		if (dateItems.size() != 0) {
			int days = dateList.getFirstVisiblePosition();
			// Example: with the first visible position at 10, a `pickedIndex` of 8 puts the marker
			// on the left and 17 puts it on the right (16 < 17). A value of 14 removes it. While
			// `pickedIndex` is still -1, this first branch is taken.
			if (days >= pickedIndex) {
				if (dateListLayout.getChildCount() <= 1) {
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.LEFT;
					dateListLayout.addView(indicatorView, lp);
				}

			} else if ((days + 6) < pickedIndex) {
				if (dateListLayout.getChildCount() <= 1) {
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.RIGHT;
					dateListLayout.addView(indicatorView, lp);
				}
			} else {
				dateListLayout.removeView(indicatorView);
			}
		}
	}

	/**
	 * Shows the application's ongoing-activity view when the user has something in progress, and
	 * hides it otherwise.
	 */
	private void updateSessionState(boolean login) {
		if (login) {
			BNApplication.getInstance().showOngoingView();
		} else {
			BNApplication.getInstance().hideOngoingView();
		}
	}

	// 方便转型的工具方法
	static FrameLayout.LayoutParams layoutParamsOf(View view) {
		// The cast holds for views inflated with `satelliteLayer` as their parent, because
		// inflating with a `FrameLayout` parent yields `FrameLayout.LayoutParams` even when the
		// view is not attached.
		return (FrameLayout.LayoutParams) view.getLayoutParams();
	}

	/**
	 * Four-entry menu set; the number given to each entry becomes its item id and view tag.
	 * Calling it replaces the current entries through `buildSatelliteMenu`.
	 */
	void initCircleSatelliteMenu() {
		List<MenuItemInfo> menus = new ArrayList<MenuItemInfo>();
		menus.add(new MenuItemInfo(3,
				R.drawable.icon_my_data, new MyDataClickListener(this)));

		menus.add(new MenuItemInfo(2,
				R.drawable.icon_ask_yi,
				new LoginGateAltClickListener(this)));

		menus.add(new MenuItemInfo(1,
				R.drawable.icon_search_circle, new CircleSearchClickListener(
						this)));

		menus.add(new MenuItemInfo(0,
				R.drawable.icon_create_circle,
				new CircleCreateClickListener(this)));

		// Each build creates a new layer and adds it to `mainView`.
		buildSatelliteMenu(menus);
	}

	/**
	 * Needs `rotateLeftAnim` and `rotateRightAnim`, which `bindViews` loads, so it must run after
	 * `bindViews`.
	 */
	void initAnimations() {

		rotateLeftAnim.setAnimationListener(new BallRightAnimationListener(
				this));
		rotateRightAnim.setAnimationListener(new BallLeftAnimationListener(
				this));

		// The ball rises by `dp_22` pixels in 200 ms when opening and moves down by the same
		// amount when closing. The open listener receives that height.
		int height = (int) getResources().getDimension(R.dimen.dp_22);
		ballOpenAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, (height * -1));
		ballOpenAnim.setInterpolator(new AccelerateInterpolator());
		ballOpenAnim.setDuration(200);

		ballOpenAnim.setAnimationListener(new SlideUpAnimationListener(this,
				height));

		ballCloseAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, height);

		ballCloseAnim.setInterpolator(new AccelerateInterpolator());
		ballCloseAnim.setDuration(200);
		ballCloseAnim
				.setAnimationListener(new SlideDownAnimationListener(this));

	}

	/**
	 * Cycles `rotationStep` through 0 to 9, wrapping from 9 back to 0.
	 */
	void advanceRotation() {
		rotationStep = rotationStep + 1;
		if (rotationStep == 10) {
			rotationStep = 0;
		}
	}

	// 打开卫星菜单
	void openSatellite() {
		// The layer is made visible before the icons start their show animations. Each icon flies
		// out from the centre on its own animation.
		advanceRotation();
		MainActivity.satelliteLayer.setVisibility(View.VISIBLE);
		for (MenuItemInfo info : this.menuItems) {
			info.getIconView().startAnimation(info.getShowAnimation());
		}
	}

	/**
	 * Starts only the hide animations and leaves the layer visible. The `AnimationSwitchListener`
	 * attached to each animation runs when it ends.
	 */
	public void closeSatellite() {
		for (MenuItemInfo info : this.menuItems) {
			info.getIconView().startAnimation(info.getHideAnimation());
		}
	}

	/**
	 * Full setup, used by `onCreate` and again by `onNewIntent`. Order matters: the drawer must
	 * supply the layouts before `bindViews`; `bindViews` must load the rotate animations before
	 * `initAnimations`; `satelliteRadius` and `mainView` must exist before
	 * `initActiSatelliteMenu`; and `initDateRange` must set `startTime` and `endTime` before
	 * `loadUserCalendar` uses them.
	 */
	void initMainPage() {

		DialogUtils.bindContext(this);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		// Menu slides in from the left, behind the content.
		menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
				Position.LEFT, 0);

		menuDrawer.setContentView(R.layout.main_activity);
		menuDrawer.setMenuView(R.layout.menu);
		menuDrawer.setDrawerIndicatorEnabled(true);
		menuDrawer.setTouchMode(2);

		// 设置要监听的事件
		EventCenter.subscribe("NOTIFY_CENTER_MESSAGE", this);
		// `onDestroy` unsubscribes the same four names.
		EventCenter.subscribe("MSG_REFRESH_USERINFO", this);
		EventCenter.subscribe("ACTI_CREATE_SUCCESS", this);
		EventCenter.subscribe("CIRCLE_CREATE_SUCCESS", this);

		// 卫星菜单的半径按屏幕宽度缩放
		satelliteRadius = screenWidth * 320 / 1080;

		// Example of the radius: on a screen 720 pixels wide, 720 * 320 / 1080 uses integer
		// division and gives 213 pixels, down from 320 on a 1080-pixel screen.
		UserManager.loadComments(this);

		// Binds every view field, loads the rotate animations and creates the banner adapter.
		// Later steps in this method dereference those fields.
		bindViews();
		initAnimations();
		initActiSatelliteMenu();

		initDateRange();

		dateAdapter = new CalendarAdapter(this);
		dateList.setAdapter(dateAdapter);

		myCircleAdapter = new CircleListAdapter(this);
		myCircleList.setAdapter(myCircleAdapter);

		calendarAdapter = new UserCalendarAdapter(this);
		calendarList.setAdapter(calendarAdapter);
		calendarList.setPullLoadEnable(true);

		// 设置左侧菜单显示内容
		refreshUserInfo();

		// Both loads are asynchronous. Their listeners fill `circleItems` and the calendar data
		// after this method returns.
		loadMyCircles(); // 加载我的球会
		loadUserCalendar(true, startTime, endTime); // 拉取用户的运动日历

		bindViewListeners();

		startService(new Intent(MainActivity.this, FloatingService.class));

		// Created after the adapters and loads, so banner pages cannot be built before this point.
		messageViewFactory = new TopMessageViewFactory(MainActivity.this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initMainPage();
	}

	/**
	 * Removes exactly the four subscriptions made in `initMainPage`, so events stop reaching this
	 * finished activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消消息的注册
		EventCenter.unsubscribe("NOTIFY_CENTER_MESSAGE", this);
		EventCenter.unsubscribe("MSG_REFRESH_USERINFO", this);
		EventCenter.unsubscribe("ACTI_CREATE_SUCCESS", this);
		EventCenter.unsubscribe("CIRCLE_CREATE_SUCCESS", this);
	}

	/**
	 * When another screen returns here with a fresh session token, the whole page is set up again:
	 * drawer, views, adapters, satellite menu and data loads.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("GET_SESSION_TOKEN_SUCCESS", false)) {
			initMainPage();
		}
	}

	/**
	 * Drops any pending message 97. `onResume` queues it again, and `showNextBanner` queues the
	 * next one every three seconds.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		carouselHandler.removeMessages(97);
	}

	/**
	 * Refreshes both lists after `onStart` has put back the data that `onStop` parked, because
	 * `onStart` itself does not notify the adapters.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		calendarAdapter.notifyDataSetChanged();
		myCircleAdapter.notifyDataSetChanged();

		carouselHandler.sendEmptyMessageDelayed(97, 3000);

		inBackground = false;
	}

	/**
	 * `AppConfig.enabled` acts as a one-shot flag. It is reset after reloading, so a later restart
	 * reloads only if something sets it again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

		if (AppConfig.enabled) {
			refreshUserInfo();

			loadMyCircles();
			loadUserCalendar(true, startTime, endTime);
			AppConfig.enabled = false;
		}

	}

	/**
	 * Restores the lists that `onStop` moved aside. On the first start both pending lists are
	 * empty, so this does nothing.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		calendarItems.addAll(pendingCalendarItems); // 把暂存的日历数据放回
		pendingCalendarItems.clear();

		circleItems.addAll(pendingCircleItems);
		pendingCircleItems.clear();
	}

	/**
	 * Empties the on-screen lists while the activity is stopped and keeps their contents in the
	 * pending lists. The adapters are notified, so the lists render empty.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		pendingCalendarItems.addAll(calendarItems);

		calendarItems.clear();
		calendarAdapter.notifyDataSetChanged();

		pendingCircleItems.addAll(circleItems);
		circleItems.clear();
		myCircleAdapter.notifyDataSetChanged();

		// Only a hint to the runtime to collect the views and data just released.
		System.gc();

		inBackground = true;
	}

	/**
	 * Finds every view in the drawer's content and menu layouts. It also creates the banner
	 * adapter and sets the message badge, so `menuMessageCount` and `navBar` must be bound above
	 * that last call.
	 */
	void bindViews() {
		initIndicatorView();
		// Loaded here rather than in `initAnimations`, which only attaches listeners to these two.
		rotateLeftAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_left);
		rotateRightAnim = AnimationUtils.loadAnimation(this,
				R.anim.rotate_right);

		leftMainPage = (LinearLayout) findViewById(R.id.left_main_page);
		rightMainPage = (LinearLayout) findViewById(R.id.right_main_page);

		mainView = (FrameLayout) findViewById(R.id.main_view);
		tab1 = findViewById(R.id.tab_1);
		tab2 = findViewById(R.id.tab_2);
		tab1Text = (TextView) findViewById(R.id.tab_1_text);
		tab2Text = (TextView) findViewById(R.id.tab_2_text);
		ballImage = (ImageView) findViewById(R.id.ball);
		ballLayout = (FrameLayout) findViewById(R.id.ball_fl);
		ballCircle = (ImageView) findViewById(R.id.ball_circle);

		navBar = (NewNavigationBar) findViewById(R.id.acti_create_nav);

		menuAvatar = (UserImageWithLevelView) findViewById(R.id.menu_img);
		menuVersion = (TextView) findViewById(R.id.menu_version);
		menuNickname = (TextView) findViewById(R.id.menu_nickname);
		menuMobile = (TextView) findViewById(R.id.menu_mobile);
		menuCity = (TextView) findViewById(R.id.menu_city);
		menuGender = (TextView) findViewById(R.id.menu_gender);
		menuLevel = (TextView) findViewById(R.id.menu_level);
		menuMessageCount = (TextView) findViewById(R.id.menu_message_count);

		menuUserInfo = (LinearLayout) findViewById(R.id.menu_userinfo);
		menuIndex = (LinearLayout) findViewById(R.id.menu_index);
		menuUpgrade = (LinearLayout) findViewById(R.id.menu_upgrade);
		calendarList = (XListView) findViewById(R.id.user_calendar_list);
		dateList = (HListView) findViewById(R.id.user_calendar_date_list);

		myCircleList = (XListView) findViewById(R.id.my_circle_detail_list);

		actiTopLayout = (FrameLayout) findViewById(R.id.main_acti_top);
		dateListLayout = (FrameLayout) findViewById(R.id.user_calendar_date_list_fl);

		actiTopPager = (ViewPager) findViewById(R.id.main_acti_top_vp);
		actiTopPoints = (LinearLayout) findViewById(R.id.main_acti_top_point);

		// One adapter instance for the banner pager, built with this activity.
		actiTopAdapterInstance = new ViewPagerAdapter(this);

		actiTopPager.setAdapter(actiTopAdapterInstance);

		// Must run last, because it uses `menuMessageCount` and `navBar`, which are bound above.
		updateMessageBadge();
	}

	/**
	 * The count is held in the application's data manager. Zero hides both the drawer badge and
	 * the navigation bar tag; any other value shows the number in the drawer and turns the tag on.
	 */
	void updateMessageBadge() {
		if (BNApplication.dataManager.getTodoMessageCount().get() == 0) {
			menuMessageCount.setVisibility(View.GONE);
			navBar.setLeftMessageTagVisible(false);
		} else {
			menuMessageCount.setVisibility(View.VISIBLE);
			menuMessageCount.setText(String.valueOf(BNApplication.dataManager.getTodoMessageCount().get()));
			navBar.setLeftMessageTagVisible(true);
		}
	}

	/**
	 * Reads the stored count, writes back that value plus one, and then redraws the badge.
	 */
	void incrementMessageCount() {
		BNApplication.dataManager.getTodoMessageCount().put(BNApplication.dataManager.getTodoMessageCount().get() + 1);
		updateMessageBadge();
	}

	/**
	 * Resets the stored count to zero, which hides both badges.
	 */
	void clearMessageCount() {
		BNApplication.dataManager.getTodoMessageCount().put(0);
		updateMessageBadge();
	}

	/**
	 * Clears application state and login state first, then finishes this activity.
	 */
	void logoutAndExit() {
		BNApplication.getInstance().cleanUp();
		BNApplication.getInstance().clearLoginState();
		MainActivity.this.finish();
	}

	/**
	 * Posts the logout request asynchronously. The loading dialog is expected to be closed by the
	 * success or error listener.
	 */
	void logout() {
		// Any loading dialog already showing is dismissed before a new one is shown.
		DialogUtils.dismissLoading();
		DialogUtils.showLoading(MainActivity.this);

		ApiRequest<Object> request = new DeviceClientRequest(
				MainActivity.this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/user/logout",
				new LogoutSuccessListener(this), new LogoutErrorListener(this));

		// All requests from this screen share this tag, so the shared queue can cancel them as a
		// group by tag.
		request.setTag("MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Requires `bindViews` to have run. Each listener receives this activity, and the drawer
	 * entries are looked up by id here rather than kept in fields.
	 */
	void bindViewListeners() {
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		ballLayout.setOnClickListener(this);

		navBar.setLeftListener(new LeftMessageTagClickListener(this));

		calendarList.setOnItemClickListener(new MessageListItemClickListener(this));

		calendarList.setOnTouchListener(new ListTouchListener(this));
		dateList.setOnTouchListener(new SwipeTouchListener(this));
		calendarList.setXListViewListener(new PullRefreshListener(this));

		// The circle list supports pull-to-refresh only; it has no load-more footer.
		myCircleList.setPullLoadEnable(false);
		myCircleList.setPullRefreshEnable(true);
		myCircleList
				.setXListViewListener(new MainPanelListener(this));

		calendarList.setOnScrollListener(calendarScrollListener);
		dateList.setOnItemClickListener(new TagSelectListener(this));
		myCircleList.setOnItemClickListener(new ListItemClickListener(this));

		// Lets the drawer consult `DrawerTouchFilter` before it treats a move as an open or close
		// gesture.
		menuDrawer.setOnInterceptMoveEventListener(new DrawerTouchFilter(this));
		findViewById(R.id.menu_logout).setOnClickListener(new ExitClickListener(this));
		findViewById(R.id.menu_login).setOnClickListener(new HeaderClickListener(this));
		findViewById(R.id.menu_register).setOnClickListener(new FooterClickListener(this));
		findViewById(R.id.menu_message).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.menu_setting).setOnClickListener(new SettingsClickListener(this));

		menuUpgrade.setOnClickListener(new ReloadClickListener(this));
		menuAvatar.setOnClickListener(new UserSettingClickListener(this));

		actiTopPager.setOnPageChangeListener(new TabPageChangeListener(this));

	}

	/**
	 * Reuses the registration screen, with `IS_UPGRADE` set to true.
	 */
	void openUpgrade() {
		Intent intent = new Intent(MainActivity.this, RegisterAct_.class);
		intent.putExtra("IS_UPGRADE", true);
		startActivity(intent);
	}

	/**
	 * Confirmation dialog whose confirm action goes to `RetryClickListener`.
	 */
	void showUpgradeDialog() {
		DialogUtils.showConfirmDialog(this,
                "只有正式用户才有此权限",
                "现在升级", new RetryClickListener(this));
	}

	void openMessageCenter() {
		Intent intent = new Intent(MainActivity.this, MessageCenterAct_.class);
		startActivity(intent);
	}

	void openIndex() {
		Intent intent = new Intent(MainActivity.this, IndexAct2_.class);
		startActivity(intent);
	}

	void openLogin() {
		Intent intent = new Intent(MainActivity.this, LoginAct_.class);
		startActivity(intent);
	}

	void openRegister() {
		Intent intent = new Intent(MainActivity.this, RegisterAct_.class);
		startActivity(intent);
	}

	/**
	 * The window spans 119 days: `startTime` is 14 days before now and `endTime` is 105 days after
	 * now, both formatted to the second.
	 */
	void initDateRange() {
		// 从两周前到 105 天后
		long now = DateUtils.now();
		// The `(long)` cast comes before the multiplication. 105 * 86400 * 1000 = 9,072,000,000
		// would overflow an int.
		long currentTimeMinus = now - (long) 14 * 86400 * 1000;
		startTime = DateUtils.format(currentTimeMinus, "yyyy-MM-dd HH:mm:ss");
		long currentTimeAdd = now + (long) 105 * 86400 * 1000;
		endTime = DateUtils.format(currentTimeAdd, "yyyy-MM-dd HH:mm:ss");

	}

	/**
	 * Builds one entry per day from `startTime` up to, but not including, `endTime`. With the
	 * window from `initDateRange` that gives 119 entries, indices 0 to 118, and today lands at
	 * index 14. Each day is checked against every calendar item, so the work grows with days times
	 * items.
	 */
	void buildDateList() {
		// 根据startTime 和 endTime 来生成日期列表
		dateItems.clear();
		long startTime = DateUtils.parse(this.startTime,
				"yyyy-MM-dd HH:mm:ss");
		long endTime = DateUtils.parse(this.endTime, "yyyy-MM-dd HH:mm:ss");
		// The loop stops when the next day's start reaches `endTime`. Day 119 equals `endTime`
		// exactly, so it is excluded.
		for (int dayCount = 0; (long) dayCount * 86400 * 1000 + startTime < endTime; dayCount++) {
			HashMap<String, String> item = new HashMap<String, String>();
			long targetTime = startTime + (long) dayCount * 86400 * 1000;
			Date currentDate = new Date(targetTime);
			// Only the day of the month is kept for display; the weekday label comes from a string
			// resource.
			int date = currentDate.getDate();
			item.put("weekStr", getString(DateUtils.getWeekRes(targetTime)));
			item.put("dateStr", String.valueOf(date));
			item.put("flag1Show", "N");
			item.put("flag2Show", "N");
			item.put("flag3Show", "N");
			item.put("hasPick", "N");
			String tagStr = DateUtils.format(targetTime, "yyyy-MM-dd");
			item.put("tagStr", tagStr);

			// A day gets one flag per item type it contains (types 1, 2 and 3; other types set no
			// flag). `hasPick` becomes "Y" only for the day holding the first element of
			// `calendarItems`.
			for (UserCalendarItem.ChildItem uItem : calendarItems) {
				if (uItem.getDateStr().equals(tagStr)) {
					if (calendarItems.indexOf(uItem) == 0) {
						item.put("hasPick", "Y");
					}
					if (uItem.getType() == 1) {
						item.put("flag1Show", "Y");
					} else if (uItem.getType() == 2) {
						item.put("flag2Show", "Y");
					} else if (uItem.getType() == 3) {
						item.put("flag3Show", "Y");
					}
				}
			}

			dateItems.add(item);
		}

	}

	/**
	 * A successful return for request code 10009 reloads the user info, circles and calendar. Any
	 * other result goes to `super` unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (requestCode == 10009
				&& resultCode == Activity.RESULT_OK) {
			refreshUserInfo();

			loadMyCircles();

			loadUserCalendar(true, startTime, endTime);
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	// 响应用户的点击事件

	@Override
	public void onClick(View v) {
		// 顶部tab 按钮的点击
		if (v.getId() == R.id.tab_1 && tabState == 2) {
			// Tapping the tab that is already active does nothing, because each branch requires
			// the other `tabState`. A switch rotates the ring, recolours both labels and flips
			// `tabState`.
			ballCircle.startAnimation(rotateRightAnim);
			tabState = 1;
			tab1Text.setTextColor(getResources().getColor(R.color.green));
			tab2Text.setTextColor(getResources().getColor(R.color.white_30));
		} else if (v.getId() == R.id.tab_2 && tabState == 1) {
			ballCircle.startAnimation(rotateLeftAnim);

			tab1Text.setTextColor(getResources().getColor(R.color.white_30));
			tab2Text.setTextColor(getResources().getColor(R.color.red));
			tabState = 2;
		}
		// 中间球的点击

		if (v.getId() == R.id.ball_fl) {
			// The ball is disabled before its animation starts, so repeated taps cannot start
			// overlapping animations. `ballState` is not changed here; its current value picks
			// whether the menu opens or closes.
			ballLayout.setEnabled(false);
			if (ballState == 1) {
				ballLayout.startAnimation(ballOpenAnim);
				openSatellite();
			} else {
				ballLayout.startAnimation(ballCloseAnim);
				closeSatellite();
			}
		}

	}

	/**
	 * Opens the activity detail screen for the given id.
	 */
	void openActiDetail(String actiId) {
		Intent intent = new Intent(MainActivity.this,
				ActiDetailAct2_.class);
		intent.putExtra("ACTI_ID", actiId);
		startActivity(intent);

	}

	/**
	 * Adds one banner page for a changed activity. The stored `start_time` is in seconds, so it is
	 * multiplied by 1000. The page is tagged with the message so `removeMessageView` can find it
	 * later.
	 */
	void addActiChangeMessage(ActiDetailInfo actiInfo,
			ActiMessage actiMsg) {
		View v = LayoutInflater.from(this).inflate(R.layout.top_message_change,
				null);
		TextView messageTitle = (TextView) v
				.findViewById(R.id.message_change_title);
		TextView messageTime = (TextView) v
				.findViewById(R.id.message_change_time);
		TextView messageHome = (TextView) v
				.findViewById(R.id.message_change_home);

		messageTitle.setText(actiInfo.getName());
		messageHome.setText(actiInfo.getLocation());
		messageTime.setText(DateUtils.format(
				(long) actiInfo.getStart_time() * 1000, "MM/dd HH:mm"));

		v.setOnClickListener(new ActiDetailClickListener(this, actiInfo));
		v.setTag(actiMsg);
		messageViews.add(v);
		actiTopAdapterInstance.notifyDataSetChanged();
	}

	/**
	 * Asynchronous fetch of the activity named by the message. `ActiDetailListener` receives both
	 * the result and the original message.
	 */
	void fetchActiInfoAndShow(ActiMessage actiMsg) {
		ApiRequest request = new ApiRequest<>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/activity/get_activity_info?activity_id=%s",
                new Object[]{actiMsg.getActivity_id()}),
				new ActiDetailListener(this, actiMsg));
		request.setResultType(new ActiDetailTypeToken(this));
		request.setTag("MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Same pattern as `fetchActiInfoAndShow`, but keyed by the message's match id and handled by
	 * `PKMessageLoadListener`.
	 */
	void fetchMatchInfo(ActiMessage actiMsg) {
		ApiRequest request = new ApiRequest<>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/match/get_match_info?match_id=%s",
                new Object[]{actiMsg.getMatch_id()}),
				new PKMessageLoadListener(this, actiMsg));
		request.setResultType(new PKDetailResultType(this));
		request.setTag((Object) "MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	// 把正在进行的活动加入顶部 banner
	void refreshMessageViews() {
		// The ongoing flag and view follow whether any activity is in progress today. The loop
		// then appends one untagged banner page per item, and because those pages carry no
		// `BaseMessage` tag, `removeMessageView` skips them.
		if (todayItems.size() > 0) {
			BNApplication.getInstance().setHasOngoingActi(true);
			updateSessionState(true);
		} else {
			BNApplication.getInstance().setHasOngoingActi(false);
			updateSessionState(false);
		}

		for (UserCalendarItem.ChildItem item : todayItems) {
			View v = LayoutInflater.from(this).inflate(R.layout.main_ing_item,
					null);
			TextView messageTitle = (TextView) v
					.findViewById(R.id.main_acti_ing_title);
			TextView messageTime = (TextView) v
					.findViewById(R.id.main_acti_ing_time);
			TextView messageHome = (TextView) v
					.findViewById(R.id.main_acti_ing_home);

			messageHome.setText(item.getContent().getLocation());
			messageTitle.setText(item.getContent().getActivity_name());
			messageTime
					.setText(DateUtils.format(
							(long) item.getContent().getStart_time() * 1000,
							"MM/dd HH:mm"));

			// Tapping a page hands that calendar item to its own listener.
			v.setOnClickListener(new CalendarChildItemClickListener(this, item));

			messageViews.add(v);
		}

	}

	// banner 自动翻到下一页，最后一页之后回到第一页
	void showNextBanner() {
		// Uses `messageViews.size()` as the page count. Example: with 4 pages, page 2 advances to
		// 3 and page 3 wraps to 0. When the list is empty, size - 1 is -1, so the first branch
		// runs.
		int currentItem = actiTopPager.getCurrentItem();
		if (currentItem != messageViews.size() - 1) {
			actiTopPager.setCurrentItem(currentItem + 1, true);
		} else {
			actiTopPager.setCurrentItem(0, true);
		}
		// Re-queues message 97 for three seconds later. `onPause` removes it.
		carouselHandler.sendEmptyMessageDelayed(97, 3000);
	}

	/**
	 * Does nothing without user info, so no loading dialog is shown in that case. The response
	 * goes to the shared `circleListListener`.
	 */
	void loadMyCircles() {
		if (UserManager.getUserInfo() != null) {
			DialogUtils.showLoadingWithText(this, R.string.refreshing);
			ListRequest request = new ListRequest<>(
					Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s",
                            new Object[]{Integer.valueOf(1)}),
					circleListListener);
			request.setResultType(new CircleListResultType(this));
			request.setTag("MainActivity");
			BNApplication.getRequestQueue().add(request);
		}
	}

	/**
	 * Shows a loading dialog for every call. `setShouldCache(false)` makes each load go to the
	 * server. The listener receives `isFirstPage` and the start of the requested window.
	 */
	void loadUserCalendar(boolean isFirstPage, String startTime, String endTime) {
		DialogUtils.showLoading(this);

		ApiRequest request = new ApiRequest<>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/aggregate/get_user_calendar?start_time=%s&end_time=%s",
                new Object[]{startTime, endTime}),
				new CalendarLoadListener(this, isFirstPage, startTime));
		request.setResultType(new CalendarTypeToken(this));
		request.setShouldCache(false);
		request.setTag("MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Three-entry menu for the calendar side; the numbers 2, 1 and 0 become the item ids.
	 */
	void initActiSatelliteMenu() {
		List<MenuItemInfo> menus = new ArrayList<MenuItemInfo>();

		menus.add(new MenuItemInfo(2,
				R.drawable.icon_ask_yi, new LoginGateClickListener(this)));
		menus.add(new MenuItemInfo(1,
				R.drawable.icon_search_acti, new SearchActivityClickListener(
						this)));
		menus.add(new MenuItemInfo(0,
				R.drawable.icon_create_acti, new CreateActivityClickListener(
						this)));

		buildSatelliteMenu(menus);
	}

	/**
	 * Replaces the current entries and builds a new full-screen layer. Each entry gets two views:
	 * an icon that animates out from the centre, and a resting icon at the final spot that
	 * receives clicks. Both start hidden, and the layer is added to `mainView`, so `bindViews`
	 * must have run.
	 */
	public void buildSatelliteMenu(List<MenuItemInfo> menuItems) {
		WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The horizontal centre used below is half the display width in pixels.
		int iconSize = (int) getResources().getDimension(R.dimen.dp_50);// 卫星图标的大小
		int originalPosX = systemService.getDefaultDisplay().getWidth() / 2;// 屏幕水平中心
		this.menuItems.clear(); // 清除之前的
		this.menuItems.addAll(menuItems);

		MainActivity.satelliteLayer = new FrameLayout(this);
		MainActivity.satelliteLayer.setLayoutParams(new FrameLayout.LayoutParams(
				-1, -1));
		// 各图标沿半圆均匀分布
		int count = 1;
		// The entries are spread over a half circle. Entry k of n sits at angle k*180/(n+1)
		// degrees, using integer division. Example with 3 entries and radius 320: the angles are
		// 45, 90 and 135, giving (x, y) of about (226, 226), (0, 320) and (-226, 226). With 6
		// entries the step truncates to 25 degrees (180/7).
		for (MenuItemInfo info : this.menuItems) {
			int x = (int) (Math.cos(Math.toRadians(count * 180
					/ (this.menuItems.size() + 1))) * satelliteRadius);
			int y = (int) (Math.sin(Math.toRadians(count * 180
					/ (this.menuItems.size() + 1))) * satelliteRadius);

			// 从中心飞出的动画图标
			ImageView v = (ImageView) LayoutInflater.from(this).inflate(
					R.layout.sat_item_cr, satelliteLayer, false);
			// 停在最终位置、响应点击的图标
			ImageView temp = (ImageView) LayoutInflater.from(this).inflate(
					R.layout.sat_item_cr, satelliteLayer, false);
			// The tag on each of the two views is the item id.
			v.setTag(Integer.valueOf(info.getItemId()));
			temp.setVisibility(View.GONE);
			v.setVisibility(View.GONE);
			temp.setOnClickListener(info.getClickListener());
			temp.setTag(Integer.valueOf(info.getItemId()));

			// The resting icon sits at centre plus x horizontally and y above the bottom, offset
			// by half the icon size so the icon is centred on the point.
			FrameLayout.LayoutParams params = layoutParamsOf(temp);

			params.leftMargin = originalPosX + x - (iconSize / 2);
			params.bottomMargin = (iconSize / 2) + y;
			temp.setLayoutParams(params);
			params = layoutParamsOf(v);

			// The flying icon starts at the horizontal centre. Its animations carry it by (x,
			// -(iconSize/2 + y)) to meet the resting icon.
			params.leftMargin = originalPosX - (iconSize / 2);
			v.setLayoutParams(params);

			// A positive type is used as a drawable resource id; otherwise the entry's own
			// drawable is used when present.
			if (info.getType() > 0) {
				v.setImageResource(info.getType());
				temp.setImageResource(info.getType());
			} else if (info.getIcon() != null) {
				v.setImageDrawable(info.getIcon());
				temp.setImageDrawable(info.getIcon());
			}

			// The show and hide animations share the same offsets. The index count - 1 is passed
			// to `ItemAnimations`.
			Animation fallDown = ItemAnimations.createExitAnimation(this, count - 1,
					animDuration, x, (iconSize / 2 + y) * -1);
			Animation riseUp = ItemAnimations.createEnterAnimation(this, count - 1,
					animDuration, x, (iconSize / 2 + y) * -1);
			Animation yScale = ItemAnimations.loadClickAnimation(this);
			info.setIconView(v);
			info.setBadgeView(temp);
			info.setHideAnimation(riseUp);
			info.setShowAnimation(fallDown);
			info.setPressAnimation(yScale);
			info.setX(x);
			info.setY(y);
			// Each switch listener receives the flying view, a flag (true for hide, false for
			// show) and `viewItemMap`.
			riseUp.setAnimationListener(new AnimationSwitchListener(v,
					true, viewItemMap));
			fallDown.setAnimationListener(new AnimationSwitchListener(v,
					false, viewItemMap));
			yScale.setAnimationListener(new AnimationEndListener(this));

			MainActivity.satelliteLayer.addView(v);
			MainActivity.satelliteLayer.addView(temp);
			// Both views map to the same entry, so a lookup from either view finds it.
			this.viewItemMap.put(v, info);
			this.viewItemMap.put(temp, info);
			++count;
		}

		// Clicks on the empty part of the layer go to `ViewClickListener`.
		MainActivity.satelliteLayer
				.setOnClickListener(new ViewClickListener(
						this));
		MainActivity.satelliteLayer.setVisibility(View.GONE);

		mainView.addView(satelliteLayer);
	}

	/**
	 * A square dot `dp_3` pixels wide with `dp_3` margins on each side. Index 0 is green and every
	 * other index is gray.
	 */
	View createDotView(int index) {
		View v = new View(this);
		int size = getResources().getDimensionPixelOffset(R.dimen.dp_3);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,
				size);
		params.leftMargin = size;
		params.rightMargin = size;
		v.setLayoutParams(params);
		v.setBackgroundColor(getResources().getColor(
				index == 0 ? R.color.green : R.color.gray_3));
		return v;
	}

	// 按 banner 的页数重建底部圆点
	void rebuildDots() {
		// Rebuilds one dot per banner page, so it should run after `messageViews` changes.
		actiTopPoints.removeAllViews();
		for (int i = 0; i < messageViews.size(); i++) {
			actiTopPoints.addView(createDotView(i));
		}
	}

	/**
	 * A `readState` of 1 selects unread rows. Circle messages are restored regardless of age.
	 * Activity messages are restored only if their `send_time`, compared in seconds, falls in the
	 * last 24 hours. A database error is printed and ends the restore.
	 */
	void restoreUnreadMessages() {
		try {
			// 未读的球会消息全部显示，活动消息只取 24 小时内的
			List<CircleMessage> circleMessages = new ArrayList<CircleMessage>();
			circleMessages.addAll(DatabaseHelper.getInstance(this)
					.getCircleMessageDao().queryForEq("readState", 1));
			// Despite the name, this is exactly 24 hours before now. 86400 * 1000 = 86,400,000
			// still fits in an int.
			long startOfToday = DateUtils.now() - 86400 * 1000;
			List<ActiMessage> actiMessages = new ArrayList<ActiMessage>();
			actiMessages.addAll(DatabaseHelper.getInstance(this)
					.getActiMessageDao().queryBuilder().where()
					.eq("readState", 1).and()
					.gt("send_time", (startOfToday / 1000)).query());

			// `handleCircleMessage` marks each circle message read as it builds its page.
			for (CircleMessage circleMessage : circleMessages) {
				handleCircleMessage(circleMessage);
			}

			// Activity messages are not marked read here; each one only triggers an asynchronous
			// fetch.
			for (ActiMessage actiMessage : actiMessages) {
				fetchActiInfoAndShow(actiMessage);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks the message read (0) in the database, then builds a banner page according to its
	 * subtype. An unknown subtype adds no page, but the adapter is still notified.
	 */
	void handleCircleMessage(CircleMessage message) {
		// 状态改为已读
		message.setReadState(0);
		// If the update fails, the error is printed and the page is still built.
		try {
			DatabaseHelper.getInstance(this).getCircleMessageDao()
					.update(message);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// Subtypes 1 to 6 each get a titled page and their own click listener.
		switch (message.getMsg_subtype()) {
		case 1:
			View apply = messageViewFactory.createBaseView(message, "球会审批",
					R.drawable.icon_request);
			apply.setOnClickListener(new CircleJoinRequestClickListener(this, message));
			messageViews.add(apply);
			break;
		case 2:
			View feedBack = messageViewFactory.createBaseView(message, "审批结果",
					R.drawable.icon_result);
			messageViews.add(feedBack);
			feedBack.setOnClickListener(new CircleMessageClickListener(this, message));
			// A response code of 1 on a result message reloads the circle list.
			if (message.getResp_code() == 1) {
				loadMyCircles();
			}
			break;
		case 3:
			View invite = messageViewFactory.createBaseView(message, "球会消息",
					R.drawable.icon_invite);
			messageViews.add(invite);
			invite.setOnClickListener(new CircleMessageRemoveListener(this, message));
			break;
		case 4:
			View acceptCircle = messageViewFactory.createBaseView(message, "球会消息",
					R.drawable.icon_invite);
			messageViews.add(acceptCircle);
			acceptCircle.setOnClickListener(new CircleRemoveClickListener(this, message));
			break;
		case 5:
			View createActi = messageViewFactory.createBaseView(message, "发起活动",
					R.drawable.icon_acti);
			messageViews.add(createActi);
			createActi.setOnClickListener(new CircleMessageDeleteListener(this, message));
			break;
		case 6:
			View cancelCircle = messageViewFactory.createBaseView(message, "战队邀请",
					R.drawable.icon_invite);
			messageViews.add(cancelCircle);
			cancelCircle.setOnClickListener(new CircleMessageCancelListener(this, message));
			break;
		default:
			break;
		}
		// Runs for every subtype, including ones that added no page.
		actiTopAdapterInstance.notifyDataSetChanged();
	}

	/**
	 * `COMMENT_TYPE` is always set. The id goes under a key chosen by type: 1 for circles, 2 for
	 * activities, 3 for news, 5 for games. Any other type passes no id.
	 */
	void openComment(int type, String id) {
		Intent intent = new Intent(this, CommentAct_.class);
		intent.putExtra("COMMENT_TYPE", type);
		switch (type) {
		case 1:
			intent.putExtra("CIRCLE_ID", id);
			break;
		case 2:
			intent.putExtra("ACTI_ID", id);
			break;
		case 3:
			intent.putExtra("NEWS_ID", id);
			break;
		case 5:
			intent.putExtra("GAME_ID", id);
			break;
		default:
			break;
		}
		startActivity(intent);
	}

	/**
	 * Fetches the activity for the message asynchronously. `ActiDetailLoadListener` acts on the
	 * result, and nothing is shown until it arrives.
	 */
	void openActiFromMessage(ActiMessage message) {
		ApiRequest request = new ApiRequest<>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/activity/get_activity_info?activity_id=%s",
				new Object[]{message.getActivity_id()}),
				new ActiDetailLoadListener(this, message));

		request.setResultType(new ActiDetailResultType(this));
		request.setTag("MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * `position` indexes `circleItems` directly, so it must be a data index, not a list position
	 * that includes header rows.
	 */
	void openCircleRank(int position) {
		Intent intent = new Intent(MainActivity.this, CircleRankAct_.class);
		intent.putExtra("CIRCLE_ID", circleItems.get(position).getCircle_id());
		startActivity(intent);
	}

	/**
	 * Opens the circle detail screen for the given id.
	 */
	void openCircleDetail(String circleId) {
		Intent intent = new Intent(MainActivity.this,
				CircleDetailAct2_.class);
		intent.putExtra("CIRCLE_ID", circleId);
		startActivity(intent);
	}

	/**
	 * Looks up an activity by invite code and shows a loading dialog meanwhile. The result goes to
	 * `ActiDetailResponseListener`.
	 */
	void fetchActiByInviteCode(String code) {
		DialogUtils.showLoading(this);

		ApiRequest request = new ApiRequest<>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s",
                        new Object[]{code}),
				new ActiDetailResponseListener(this));
		request.setResultType(new ActiDetailResponseType(this));
		request.setTag("MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	void openPkList(String actiId) {
		Intent intent = new Intent(this, PKListAct2_.class);
		intent.putExtra("ACTI_ID", actiId);
		startActivity(intent);
	}

	/**
	 * Same as `openWebWithInfo`, with no extra display data.
	 */
	void openWeb(String title, String url, int type, String id) {
		openWebWithInfo(title, url, type, id, null);
	}

	/**
	 * A null id means no comment support. With an id, `WEB_NEED_COMMENT` is set, and only types 3
	 * and 5 also pass the id, under `NEWS_ID` or `GAME_ID`.
	 */
	void openWebWithInfo(String title, String url, int type, String id,
			HashMap<String, String> showInfo) {
		Intent intent = new Intent(this, WebAct_.class);

		intent.putExtra("WEB_ACT_TITLE", title);
		intent.putExtra("WEB_ACT_URL", url);
		if (showInfo != null) {
			intent.putExtra("SHOW_INFO", showInfo);
		}
		if (id != null) {
			intent.putExtra("WEB_NEED_COMMENT", true);
			if (type == 3) {
				intent.putExtra("NEWS_ID", id);
			} else if (type == 5) {
				intent.putExtra("GAME_ID", id);
			}
		}
		startActivity(intent);

	}

	/**
	 * `agree` selects the permit endpoint, otherwise the reject endpoint. The circle id goes into
	 * the POST request, and `EmptyResponseListener` handles the reply.
	 */
	void replyJoinCircle(String circleId, boolean agree) {
		DialogUtils.showLoading(this);

		ApiRequest<Object> request = new RequestIdRequest(this,
				Request.Method.POST, agree ? "http://203.0.113.10:8008/badminton/jianghu/circle/permit_to_join_circle"
						: "http://203.0.113.10:8008/badminton/jianghu/circle/reject_to_join_circle",
				new EmptyResponseListener(this), circleId);

		request.setTag("MainActivity");
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Both the session token and the user id must be non-empty. `TextUtils.isEmpty` treats null as
	 * empty.
	 */
	boolean isLoggedIn() {
		if (TextUtils.isEmpty(BNApplication.dataManager.getSessionToken().get())
				|| TextUtils.isEmpty(BNApplication.dataManager.getUserId().get())) {
			return false;
		}
		return true;
	}

	/**
	 * Marks today in the date strip and scrolls it into place. `days` counts from the start of the
	 * window, which is 14 with the window from `initDateRange`, and `dateItems` must hold that
	 * index.
	 */
	void selectToday() {
		long today = DateUtils.now();
		int days = DateUtils.daysBetween(
				DateUtils.parse(this.startTime, "yyyy-MM-dd HH:mm:ss"), today);
		// The calendar list's scroll listener is removed and the date strip's listener installed,
		// so the date strip scrolls on its own.
		calendarList.setOnScrollListener(null);
		dateList.setOnScrollListener(dateScrollListener);
		// Exactly one day keeps `hasPick` as "Y": the old index is cleared before the new one is
		// set.
		dateItems.get(currentDateIndex).put("hasPick", "N");
		currentDateIndex = days;

		// Leaves three days to the left of today when possible. Example: days = 14 scrolls to
		// position 11, while days below 4 scroll to 0.
		dateList.smoothScrollToPositionFromLeft(
				days < 4 ? 0 : days - 3,
				0, 200);
		dateItems.get(days).put("hasPick", "Y");
		dateAdapter.notifyDataSetChanged();
		// Message 98 is queued 300 ms later, after the 200 ms scroll has had time to run.
		carouselHandler.sendEmptyMessageDelayed(98, 300);
	}

	/**
	 * Scrolls to the first calendar item dated today and stops; if none matches, nothing scrolls.
	 */
	void scrollCalendarToToday() {
		String todayStr = DateUtils.format(DateUtils.now(), "yyyy-MM-dd");
		for (int i = 0; i < calendarItems.size(); i++) {
			if (todayStr.equals(calendarItems.get(i).getDateStr())) {
				// The list position passed is the data index plus one.
				calendarList.smoothScrollToPositionFromTop(++i, 0, 200);
				return;
			}
		}
	}

	// 收回与该消息对应的 banner 页
    void removeMessageView(BaseMessage msg) {
        // Removes at most one banner page that matches the message's type and id. Only types 2 (by
        // activity id) and 3 (by match id) can match; other types remove nothing. The first page
        // with the same id decides: it is removed only if its stored subtype is in the allowed
        // set, otherwise the search stops with nothing removed.
        int index = -1;
        for (int i = 0; i < messageViews.size(); i++) {
            Object tagObj = messageViews.get(i).getTag();
            // Pages without a `BaseMessage` tag, such as the ongoing-activity pages, are skipped.
            if (!(tagObj instanceof BaseMessage)) {
                continue;
            }
            BaseMessage itemBaseMsg = (BaseMessage) tagObj;
            if (msg.getMsg_type() != itemBaseMsg.getMsg_type()) {
                continue;
            }
            // Example: for an incoming type 2 message for activity A, if the first page for A has
            // stored subtype 3, the loop stops and no page is removed, even if a later page for A
            // has subtype 1.
            if (itemBaseMsg.getMsg_type() == 2) {
                if (!((ActiMessage) itemBaseMsg).getActivity_id().equals(
                        ((ActiMessage) msg).getActivity_id())) {
                    continue;
                } else {
                    BaseMessage msgItem = (BaseMessage) tagObj;
                    // For type 2, stored subtypes 1, 2 and 5 allow removal.
                    if (msgItem.getMsg_subtype() == 1
                            || msgItem.getMsg_subtype() == 2 ||
                            msgItem.getMsg_subtype() == 5) {
                        index = i;
                        break;
                    } else {
                        break;
                    }
                }
            } else if (itemBaseMsg.getMsg_type() == 3) {
                // For type 3, the match ids are compared, and stored subtypes 2, 5 and 7 allow
                // removal.
                if (!((ActiMessage) itemBaseMsg).getMatch_id().equals(
                        ((ActiMessage) msg).getMatch_id())) {
                    continue;
                } else {
                    BaseMessage msgItem = (BaseMessage) tagObj;
                    if (msgItem.getMsg_subtype() == 2
                            || msgItem.getMsg_subtype() == 5 ||
                            msgItem.getMsg_subtype() == 7) {
                        index = i;
                        break;
                    } else {
                        break;
                    }
                }
            }
        }
        // The adapter is notified even when nothing was removed.
        if (index >= 0) {
            messageViews.remove(index);
        }
        actiTopAdapterInstance.notifyDataSetChanged();
    }

	/**
	 * Receives the four subscribed events; names are compared without regard to case. A center
	 * message first removes any matching banner page, so a new message for the same activity or
	 * match replaces the old page rather than adding a second one.
	 */
	@Override
	public void update(Observable observable, Object data) {
		Event event = (Event) data;
		if ("MSG_REFRESH_USERINFO".equalsIgnoreCase(event.getName())) {
			refreshUserInfo();
		}
		if ("ACTI_CREATE_SUCCESS".equalsIgnoreCase(event.getName())) {
			// 1,209,600,000 ms is 14 days and 9,072,000,000 ms is 105 days, the same window as
			// `initDateRange`. These times are passed only to this load; `startTime` and `endTime`
			// are left unchanged.
			long now = DateUtils.now();
			loadUserCalendar(true, DateUtils.format(now - 1209600000L, "yyyy-MM-dd HH:mm:ss"),
					DateUtils.format(now + 9072000000L, "yyyy-MM-dd HH:mm:ss"));
			// The pull indicators are stopped right after the request is queued, not when it
			// completes.
			calendarList.stopRefresh();
			calendarList.stopLoadMore();
		}
		if ("CIRCLE_CREATE_SUCCESS".equalsIgnoreCase(event.getName())) {
			loadMyCircles();
		}
		if ("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(event.getName())) {
			// The payload's concrete class must match its `msg_type`: 1 is a circle message, 2 and
			// 3 are activity messages, 4 is a comment message.
			BaseMessage message = (BaseMessage) ((Event) data).getData();
			removeMessageView(message);
			LogUtil.debugTagged("MainActivity", message.getText());
			switch (message.getMsg_type()) {
			case 1:
				handleCircleMessage((CircleMessage) ((Event) data).getData());
				break;
			case 2: {
				ActiMessage actiMessage = (ActiMessage) ((Event) data).getData();
				switch (actiMessage.getMsg_subtype()) {
				case 1: {
					View view = messageViewFactory.createActiMessageView(actiMessage.getText(), 1);
					// Tagging the page with the message lets a later message for the same activity
					// remove it.
					view.setTag(actiMessage);
					view.setOnClickListener(new ActiMessageClickListener(this, actiMessage));
					messageViews.add(view);
					break;
				}
				case 2: {
					View view = messageViewFactory.createActiMessageView(actiMessage.getText(), 2);
					view.setTag(actiMessage);
					view.setOnClickListener(new ActiMessageClickListener2(this, actiMessage));
					messageViews.add(view);
					break;
				}
				case 3: {
					View view = messageViewFactory.createBaseView(actiMessage, "活动邀请",
							R.drawable.icon_invite);
					messageViews.add(view);
					view.setOnClickListener(new InviteMessageClickListener(this, actiMessage));
					break;
				}
				// Subtype 5 adds no page here; `openActiFromMessage` fetches the activity, and its
				// listener handles the result.
				case 5:
					openActiFromMessage(actiMessage);
					break;
				// Subtype 7 is marked read and saved before the fetch. A save failure is printed
				// and the fetch still runs.
				case 7:
					actiMessage.setReadState(0);
					try {
						DatabaseHelper.getInstance(this).getActiMessageDao().update(actiMessage);
					} catch (SQLException e) {
						e.printStackTrace();
					}
					fetchActiInfoAndShow(actiMessage);
					break;
				default:
					break;
				}
				break;
			}
			case 3: {
				ActiMessage matchMessage = (ActiMessage) ((Event) data).getData();
				switch (matchMessage.getMsg_subtype()) {
				// Subtypes 2, 5 and 7 all fetch the match; other subtypes do nothing.
				case 2:
					fetchMatchInfo(matchMessage);
					break;
				case 5:
					fetchMatchInfo(matchMessage);
					break;
				case 7:
					fetchMatchInfo(matchMessage);
					break;
				default:
					break;
				}
				break;
			}
			case 4: {
				CommentMessage commentMessage = (CommentMessage) ((Event) data).getData();
				// Counts the comment only when it replies to the current user, which expects user
				// info to be loaded. Subtype 1 refreshes the circle list, and subtypes 2, 3 and 5
				// refresh the calendar.
				if (UserManager.getUserInfo().getUser_id().equals(commentMessage.getReply_to())) {
					incrementMessageCount();
				}
				switch (commentMessage.getMsg_subtype()) {
				case 1:
					myCircleAdapter.notifyDataSetChanged();
					break;
				case 2:
					calendarAdapter.notifyDataSetChanged();
					break;
				case 3:
					calendarAdapter.notifyDataSetChanged();
					break;
				case 5:
					calendarAdapter.notifyDataSetChanged();
					break;
				default:
					break;
				}
				break;
			}
			default:
				break;
			}
			// Runs after every center message, including types that added no page.
			actiTopAdapterInstance.notifyDataSetChanged();
		}
	}

	/**
	 * Without user info, the drawer shows the sign-in entries, a blank avatar and a placeholder
	 * nickname. Otherwise it fills in the avatar with level, nickname, phone, city, gender and
	 * level from the same user object.
	 */
	void refreshUserInfo() {
		if (UserManager.getUserInfo() == null) {
			menuIndex.setVisibility(View.VISIBLE);
			menuUserInfo.setVisibility(View.GONE);
			menuAvatar.setAvatar("", 0);
			menuNickname.setText(R.string.nick_name_null);
		} else {
			menuIndex.setVisibility(View.GONE);
			menuUserInfo.setVisibility(View.VISIBLE);
			menuAvatar.setAvatarWithOptions(UserManager.getUserInfo().getPic_url(),
					UserManager.getUserInfo().getLocal_pic_name(),
					R.drawable.default_user_avator,
					UserManager.getUserInfo().getJianghu_level(), false, AppConfig.avatarOptions);
			menuNickname.setText(UserManager.getUserInfo().getNickname());
			menuMobile.setText(UserManager.getUserInfo().getPhone_number());
			menuCity.setText(UserManager.getUserInfo().getCityStr());
			menuGender.setText(UserManager.getUserInfo().getGenderStr());
			menuLevel.setText(String.valueOf(UserManager.getUserInfo().getJianghu_level()));
			// 只有 type 为 2 的用户显示升级入口
			if (UserManager.getUserInfo().getType() == 2) {
				// Only users of type 2 see the upgrade entry.
				menuUpgrade.setVisibility(View.VISIBLE);
			} else {
				menuUpgrade.setVisibility(View.GONE);
			}
		}
		// The version label is a fixed string set in both branches.
		menuVersion.setText("版本号：1.0.0");
	}

}
