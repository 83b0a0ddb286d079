/*
 * Covers the main screen under Robolectric with the stub server: the date strip and calendar list,
 * the circles tab, the side menu, the satellite button menu, the top message banner and the back
 * key. Helpers create activities and circles through AppHarness.ok at one shared court, build
 * yyyy-MM-dd day tags, and fake a pull-down gesture. open builds MainActivity, stores its
 * controller in opened so that closeScreens tears it down after each test, and waits until the
 * date strip has items. Messages reach the banner in two ways: written to the database through
 * DatabaseHelper, sometimes also posted on EventCenter, or produced by server calls that the open
 * screen picks up.
 */
package com.alvivia.battlenet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.ActiCreateAct_;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.PKListAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CircleCreateAct2_;
import com.alvivia.battlenet.circle.CircleRankAct_;
import com.alvivia.battlenet.message.MessageCenterAct_;
import com.alvivia.battlenet.message.vo.ActiMessage;
import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.user.MyDataAct_;
import com.alvivia.battlenet.user.MainSettingAct_;
import com.alvivia.battlenet.utils.EventCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Date;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Cached court id; the first call to court() creates it, and later calls reuse it.
	 */
	static String court;

	static String court() {
		if (court == null) {
			court = AppHarness.server().store().addCourt("体育馆", "中山路1号", 31.2, 121.4, "021", "");
		}
		return court;
	}

	/** The date (yyyy-MM-dd) days from now, as the date strip tags it. */
	static String day(int days) {
		// The long literal keeps days * 86400000L from overflowing int, so 2 gives a time
		// 172800000 ms ahead, formatted in the default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
	}

	/** Creates an activity starting days from now (the organizer is signed up); answers its id. */
	static String createActivity(String[] auth, String name, int days) throws Exception {
		// The same day offset as day(), but the current time of day is kept in the start time.
		return createActivity(auth, name, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis() + days * 86400000L)));
	}

	/**
	 * start must be "yyyy-MM-dd HH:mm:ss"; the caller is signed up as organizer, and the new id is
	 * read from the reply.
	 */
	static String createActivity(String[] auth, String name, String start) throws Exception {
		return AppHarness.ok("activity/create_activity", "user_id", auth[0], "session_token", auth[1], "name", name,
				"start_time", start, "location_id", court()).getAsJsonObject().get("new_activity_id").getAsString();
	}

	static String createCircle(String[] auth, String name) throws Exception {
		return AppHarness.ok("circle/create_circle", "user_id", auth[0], "session_token", auth[1], "name", name, "home_id", court())
				.getAsJsonObject().get("new_circle_id").getAsString();
	}

	/**
	 * One list per test instance, holding every main screen the test opened.
	 */
	final List<ActivityController<MainActivity>> opened = new ArrayList<ActivityController<MainActivity>>();

	/** Screens left open would still hear the events of later tests. */
	@After
	public void closeScreens() {
		// Goes through pause, stop and destroy in lifecycle order, so each screen leaves the state
		// where it listens for events.
		for (ActivityController<MainActivity> c : opened) {
			c.pause().stop().destroy();
		}
	}

	MainActivity open() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		opened.add(controller);
		MainActivity main = controller.get();
		// The date strip fills from a request, and the tests index into dateItems right away.
		AppHarness.waitFor(() -> !main.dateItems.isEmpty());
		return main;
	}

	/** Lets animations and delayed messages run. */
	static void settle() {
		// Advances the main looper's clock by one second and runs whatever became due.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
	}

	static void showsSoon(View view, String text) {
		AppHarness.waitFor(() -> AppHarness.screenText(view).contains(text));
	}

	static Intent next(MainActivity main) {
		return shadowOf(main).getNextStartedActivity();
	}

	static void pullDown(View list) {
		// All events share one timestamp; the finger goes down at y 10, moves through 13 steps
		// from 40 to 400 in steps of 30 with 20 ms of looper time after each, and lifts at 400.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 40; y <= 400; y += 30) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	/** The banner page showing the text, or null. */
	static View banner(MainActivity main, String text) {
		// Returns the first banner page whose text contains the given text.
		for (View v : main.messageViews) {
			if (AppHarness.screenText(v).contains(text)) {
				return v;
			}
		}
		return null;
	}

	/** Stores a pushed message the way the push receiver does (unread) and posts it. */
	static void push(MainActivity main, ActiMessage m) throws Exception {
		// A read state of 1 marks the message unread, both on the main screen and in the message
		// center.
		m.setReadState(1);
		m.setReadStateInMessageCenter(1);
		DatabaseHelper.getInstance(main).getActiMessageDao().create(m);
		EventCenter.post("NOTIFY_CENTER_MESSAGE", m);
	}

	@Test
	public void dateStripAndCalendarShowMyActivities() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("甲"));
		String actiId = createActivity(auth, "周末双打", 2);
		MainActivity main = open();
		showsSoon(main.calendarList, "周末双打");
		String day = day(2);
		int index = -1;
		// Keeps the last index whose tag matches the day; if none matches, index stays -1 and the
		// get below throws.
		for (int i = 0; i < main.dateItems.size(); i++) {
			index = day.equals(main.dateItems.get(i).get("tagStr")) ? i : index;
		}
		assertEquals("Y", main.dateItems.get(index).get("flag1Show"));
		assertTrue(AppHarness.screenText(main.dateList).contains("今天"));

		// Choosing a day marks it picked and makes it the current date index.
		main.dateList.performItemClick(main.dateList.getChildAt(index), index, index);
		assertEquals("Y", main.dateItems.get(index).get("hasPick"));
		assertEquals(index, main.currentDateIndex);

		// List positions run one ahead of calendarItems (as pos + 1 in the news test shows), so
		// position 1 is the first calendar entry.
		main.calendarList.performItemClick(main.calendarList.getChildAt(1), 1, 1);
		Intent detail = next(main);
		assertEquals(ActiDetailAct2_.class.getName(), detail.getComponent().getClassName());
		assertEquals(actiId, detail.getStringExtra("ACTI_ID"));
	}

	/** Activities on two later days, at different hours, beside the site's news and quiz game. */
	@Test
	public void calendarListsActivitiesOfLaterDaysAndTheStripMarksThem() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("日程"));
		String day3 = day(3);
		String day5 = day(5);
		createActivity(auth, "三天后夜场", day3 + " 20:30:00");
		createActivity(auth, "五天后早场", day5 + " 07:30:00");
		createActivity(auth, "五天后午场", day5 + " 13:30:00");
		MainActivity main = open();
		// One entry is a news title rather than an activity name, so each wait matches either
		// activity_name or title.
		for (String name : new String[] {"三天后夜场", "五天后早场", "五天后午场", "雨季打球防滑小贴士"}) {
			AppHarness.waitFor(() -> main.calendarItems.stream().anyMatch(item ->
					name.equals(item.getContent().getActivity_name()) || name.equals(item.getContent().getTitle())));
		}
		// Both days carry the flag, in strip order.
		assertEquals(Arrays.asList("Y", "Y"), main.dateItems.stream()
				.filter(day -> day3.equals(day.get("tagStr")) || day5.equals(day.get("tagStr")))
				.map(day -> day.get("flag1Show")).collect(java.util.stream.Collectors.toList()));
	}

	@Test
	public void calendarRefreshesAndLoadsEarlierDates() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("乙"));
		createActivity(auth, "早场", 1);
		MainActivity main = open();
		showsSoon(main.calendarList, "早场");
		createActivity(auth, "晚场", 3);
		// The second activity exists only on the server until the pull-down refresh reloads the
		// calendar.
		pullDown(main.calendarList);
		showsSoon(main.calendarList, "晚场");

		// An activity twenty days back is reached only through the footer, the last adapter row,
		// which loads an earlier range.
		createActivity(auth, "上月旧账", -20);
		int last = main.calendarList.getAdapter().getCount() - 1;
		View footer = main.calendarList.getAdapter().getView(last, null, main.calendarList);
		footer.performClick();
		AppHarness.waitFor(() -> {
			for (UserCalendarItem.ChildItem item : main.calendarItems) {
				if ("上月旧账".equals(item.getContent().getActivity_name())) {
					return true;
				}
			}
			return false;
		});
		// earlier than six months is refused
		for (int i = 0; i < 8 && !"抱歉，不能加载更早之前的数据了...".equals(ShadowToast.getTextOfLatestToast()); i++) {
			// Each click should move startTime further back; the loop stops at the refusal toast
			// or after 8 clicks, and each wait ends on either change.
			String before = main.startTime;
			footer.performClick();
			AppHarness.waitFor(() -> !before.equals(main.startTime)
					|| "抱歉，不能加载更早之前的数据了...".equals(ShadowToast.getTextOfLatestToast()));
		}
		assertEquals("抱歉，不能加载更早之前的数据了...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myCirclesTabListsCirclesAndOpensOne() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("丙"));
		String circleId = createCircle(auth, "飞羽会");
		MainActivity main = open();
		// tab_2 switches to the circles page; settle lets its switch animation finish.
		main.findViewById(R.id.tab_2).performClick();
		settle();
		assertEquals(View.VISIBLE, main.rightMainPage.getVisibility());
		// "（1人）" is the member count, 1 being the creator alone.
		showsSoon(main.myCircleList, "飞羽会（1人）");
		assertTrue(AppHarness.screenText(main.myCircleList).contains("召集人：丙"));
		// Position 1 is the first circle row, and a click opens its rank screen with CIRCLE_ID.
		main.myCircleList.performItemClick(main.myCircleList.getChildAt(1), 1, 1);
		Intent rank = next(main);
		assertEquals(CircleRankAct_.class.getName(), rank.getComponent().getClassName());
		assertEquals(circleId, rank.getStringExtra("CIRCLE_ID"));
	}

	@Test
	public void leftMenuShowsMeAndOpensItsScreens() throws Exception {
		AppHarness.signIn(AppHarness.register("丁"));
		MainActivity main = open();
		main.findViewById(R.id.new_nav_left).performClick();
		settle();
		assertTrue(main.menuDrawer.isMenuVisible());
		String menu = AppHarness.screenText(main.findViewById(R.id.menu_userinfo).getRootView());
		assertTrue(menu.contains("丁"));
		// The menu must show the signed-in user's phone number as held by UserManager.
		assertTrue(menu.contains(UserManager.getUserInfo().getPhone_number()));
		main.findViewById(R.id.menu_setting).performClick();
		assertEquals(MainSettingAct_.class.getName(), next(main).getComponent().getClassName());
		main.findViewById(R.id.menu_message).performClick();
		assertEquals(MessageCenterAct_.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void logOutFromTheMenu() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("戊"));
		MainActivity main = open();
		main.findViewById(R.id.menu_logout).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.waitFor(main::isFinishing);
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
		// After logout the local token is empty, the server refuses the old token with a nonzero
		// errcode, and the local user info is gone.
		assertEquals("", BNApplication.dataManager.sessionToken().get());
		assertTrue(AppHarness.call("user/get_user_info", "user_id", auth[0], "session_token", auth[1])
				.get("errcode").getAsInt() != 0);
		assertNull(UserManager.getUserInfo());

		// Back on the index, 随便看看 opens the main screen as a visitor.
		android.app.Activity index = AppHarness.launch();
		index.findViewById(R.id.index_enter).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		MainActivity visitor = open(); // the calendar loaded without a session
		// As a visitor, the menu shows the index entry and hides the user block and the upgrade
		// entry.
		assertEquals(View.VISIBLE, visitor.findViewById(R.id.menu_index).getVisibility());
		assertEquals(View.GONE, visitor.findViewById(R.id.menu_userinfo).getVisibility());
		assertEquals(View.GONE, visitor.findViewById(R.id.menu_upgrade).getVisibility());
	}

	@Test
	public void satelliteMenuOpensActivityAndCircleCreation() throws Exception {
		AppHarness.signIn(AppHarness.register("己"));
		MainActivity main = open();
		main.ballLayout.performClick();
		settle();
		// each item is a flying icon and its resting badge; the third item creates an activity
		assertEquals(View.VISIBLE, MainActivity.satelliteLayer.getVisibility());
		// satelliteLayer is static on MainActivity; children come in icon and badge pairs, so
		// child 5 is the third item's badge.
		MainActivity.satelliteLayer.getChildAt(5).performClick();
		assertEquals(ActiCreateAct_.class.getName(), next(main).getComponent().getClassName());

		main.findViewById(R.id.tab_2).performClick();
		settle();
		// On the circles tab there are eight children, four items, where child 7 is the fourth
		// item's badge and child 1 the first item's.
		assertEquals(8, MainActivity.satelliteLayer.getChildCount());
		MainActivity.satelliteLayer.getChildAt(7).performClick();
		assertEquals(CircleCreateAct2_.class.getName(), next(main).getComponent().getClassName());
		MainActivity.satelliteLayer.getChildAt(1).performClick();
		assertEquals(MyDataAct_.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void joinRequestInTheBannerCanBeApprovedOrRejected() throws Exception {
		String[] admin = AppHarness.signIn(AppHarness.register("庚"));
		String circleId = createCircle(admin, "晨练会");
		Store store = AppHarness.server().store();
		// Runs twice, first approving and then rejecting, each with a new applicant and a new main
		// screen that loads the stored request message from the database.
		for (String answer : new String[] {"批准", "拒绝"}) {
			String[] applicant = AppHarness.register("申请" + answer);
			String requestId = AppHarness.ok("circle/apply_for_joining_circle", "user_id", applicant[0], "session_token",
					applicant[1], "circle_id", circleId, "message", "带我一个").getAsJsonObject().get("request_id").getAsString();
			CircleMessage m = new CircleMessage();
			m.setMsg_type(1);
			m.setMsg_subtype(1);
			m.setTitle("球会审批");
			m.setText("申请" + answer + "申请加入晨练会：带我一个");
			m.setCircle_id(circleId);
			m.setRequest_id(requestId);
			m.setReadState(1);
			DatabaseHelper.getInstance(BNApplication.getInstance()).getCircleMessageDao().create(m);

			MainActivity main = open();
			showsSoon(main.actiTopPager, "申请" + answer + "申请加入晨练会");
			banner(main, "申请" + answer + "申请加入晨练会").performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The positive button approves and the negative one rejects.
			dialog.getButton("批准".equals(answer) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
			// The server messages the applicant once it handles the answer; after that, membership
			// must match the answer, and the banner page must be gone.
			AppHarness.waitFor(() -> store.messagesFor(applicant[0]).size() > 0);
			assertEquals("批准".equals(answer), store.circle(circleId).members.contains(applicant[0]));
			assertEquals(null, banner(main, "申请" + answer + "申请加入晨练会"));
		}
	}

	@Test
	public void inviteAndMatchMessagesOpenTheirScreens() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("辛"));
		String actiId = createActivity(auth, "邀请赛", 1);
		MainActivity main = open();
		ActiMessage invite = new ActiMessage();
		invite.setMsg_type(2);
		invite.setMsg_subtype(3);
		invite.setTitle("活动邀请");
		invite.setText("邀请你参加邀请赛");
		invite.setActivity_id(actiId);
		// The invite carries the activity's real invite code, read from the Store.
		invite.setInvite_code(AppHarness.server().store().activity(actiId).inviteCode);
		push(main, invite);
		showsSoon(main.actiTopPager, "邀请你参加邀请赛");
		banner(main, "邀请你参加邀请赛").performClick();
		// The detail screen opens only after an asynchronous step, so the test waits for a started
		// intent before reading it.
		AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent detail = next(main);
		assertEquals(ActiDetailAct2_.class.getName(), detail.getComponent().getClassName());
		assertEquals(actiId, ((ActiDetailInfo) detail.getSerializableExtra("ACTI_DETAIL")).getActivity_id());

		String[] other = AppHarness.register("对手");
		String matchId = AppHarness.server().store().createMatch(actiId, 1, auth[0], Arrays.asList(auth[0]),
				Arrays.asList(other[0]), 1);
		ActiMessage match = new ActiMessage();
		match.setMsg_type(3);
		match.setMsg_subtype(2);
		match.setActivity_id(actiId);
		match.setMatch_id(matchId);
		// The new banner page is appended at index before, and its text names the opponent of the
		// match.
		int before = main.messageViews.size();
		push(main, match);
		AppHarness.waitFor(() -> main.messageViews.size() > before);
		assertTrue(AppHarness.screenText(main.messageViews.get(before)).contains("对手"));
		main.messageViews.get(before).performClick();
		Intent pk = next(main);
		assertEquals(PKListAct2_.class.getName(), pk.getComponent().getClassName());
		assertEquals(actiId, pk.getStringExtra("ACTI_ID"));
	}

	@Test
	public void subscribedEventsRefreshTheScreen() throws Exception {
		String[] auth = AppHarness.signIn(AppHarness.register("壬"));
		MainActivity main = open();
		createActivity(auth, "新建的活动", 1);
		// Each change is made on the server first; the posted event makes the open screen reload
		// and show it.
		EventCenter.post("ACTI_CREATE_SUCCESS", null);
		showsSoon(main.calendarList, "新建的活动");
		createCircle(auth, "新建的球会");
		EventCenter.post("CIRCLE_CREATE_SUCCESS", null);
		AppHarness.waitFor(() -> main.circleItems.size() == 1);
		AppHarness.ok("user/modify_user_info", "user_id", auth[0], "session_token", auth[1], "nickname", "壬二");
		// Signing in again refreshes the local user info with the new nickname before
		// MSG_REFRESH_USERINFO is posted.
		AppHarness.signIn(auth);
		EventCenter.post("MSG_REFRESH_USERINFO", null);
		assertEquals("壬二", main.menuNickname.getText().toString());
	}

	@Test
	public void backOnceWarnsAndTheWarningExpires() throws Exception {
		AppHarness.signIn(AppHarness.register("癸"));
		MainActivity main = open();
		// The first back press only warns and sets exitPending; three seconds of looper time clear
		// it again.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(main.exitPending);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertFalse(main.exitPending);
	}

	@Test
	public void newsAndQuizGameInTheCalendarOpenTheirPages() throws Exception {
		AppHarness.signIn(AppHarness.register("读者"));
		MainActivity main = open();
		showsSoon(main.calendarList, "雨季打球防滑小贴士");
		showsSoon(main.calendarList, "有奖竞猜活动：周末男单表演赛");
		// Each pair is a calendar title and text that its web page must contain.
		String[][] itemAndPage = {{"雨季打球防滑小贴士", "防滑鞋底"}, {"周末男单表演赛", "林风 VS 李岳"}};
		for (String[] expected : itemAndPage) {
			int pos = 0;
			// Linear search by title or by name; if neither is found, get eventually throws.
			while (!expected[0].equals(main.calendarItems.get(pos).getContent().getTitle())
					&& !expected[0].equals(main.calendarItems.get(pos).getContent().getName())) {
				pos++;
			}
			main.calendarList.performItemClick(null, pos + 1, pos + 1);
			ActivityController<WebAct_> web = Robolectric.buildActivity(WebAct_.class, next(main)).setup();
			// The URL the WebView loaded is fetched again through AppHarness.fetch and decoded as
			// UTF-8 to check the page's text.
			String url = shadowOf((WebView) web.get().findViewById(R.id.webview)).getLastLoadedUrl();
			assertTrue(url, new String(AppHarness.fetch(url), StandardCharsets.UTF_8).contains(expected[1]));
			// Each web screen is torn down before the next pair opens another.
			web.pause().stop().destroy();
		}
	}

	@Test
	public void activityNoticesReachItsPeople() throws Exception {
		String[] organizer = AppHarness.register("发起人");
		// Only the player is signed in on this device; the organizer acts through server calls
		// alone.
		String[] player = AppHarness.signInAndBind(AppHarness.register("球友"));
		String actiId = createActivity(organizer, "夜场", 1);
		AppHarness.ok("activity/sign_up", "user_id", player[0], "session_token", player[1], "activity_id", actiId);
		MainActivity main = open();
		// moved to an hour from now: a change card and, as it starts soon, a reminder card
		AppHarness.ok("activity/modify_activity", "user_id", organizer[0], "session_token", organizer[1],
				"activity_id", actiId, "name", "夜场改时间", "location_id", court(), "start_time",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000L)));
		// Moving the start time to an hour from now must produce exactly two banner pages with the
		// new name, a change card and a reminder card.
		AppHarness.waitFor(() -> main.messageViews.stream()
				.filter(v -> AppHarness.screenText(v).contains("夜场改时间")).count() == 2);
		AppHarness.ok("activity/start_activity", "user_id", organizer[0], "session_token", organizer[1], "activity_id", actiId);
		// Starting the activity brings a check-in banner, whose click opens the activity by
		// ACTI_ID; stopping it brings an end banner.
		AppHarness.waitFor(() -> banner(main, "夜场改时间开始了，快来签到") != null);
		banner(main, "夜场改时间开始了，快来签到").performClick();
		assertEquals(actiId, next(main).getStringExtra("ACTI_ID"));
		AppHarness.ok("activity/stop_activity", "user_id", organizer[0], "session_token", organizer[1], "activity_id", actiId);
		AppHarness.waitFor(() -> banner(main, "夜场改时间结束了") != null);
		AppHarness.clearMessages(); // later main screens would restore these
	}
}
