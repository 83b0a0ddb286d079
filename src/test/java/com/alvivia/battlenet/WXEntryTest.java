/*
 * Tests how WXEntryActivity reacts to the intents WeChat sends it. fromWeChat builds the activity
 * with the ShareSDK command extra, plus the app-extend info extra when one is given. A GET command
 * must start IndexAct2_ and finish the entry screen. A SHOW command must toast the extend info
 * when it is present, and must neither toast nor start anything when it is absent.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvivia.battlenet.wxapi.WXEntryActivity;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {

	/** The intent WeChat starts the entry activity with: its command type, and app-extend info if any. */
	static WXEntryActivity fromWeChat(int command, String extInfo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
		intent.putExtra(WechatHandlerActivity.EXTRA_COMMAND, command);
		// Leaving the extra out, rather than putting null, lets the second test cover a truly
		// absent value.
		if (extInfo != null) {
			intent.putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, extInfo);
		}
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	@Test
	public void requestFromWeChatOpensTheLauncher() {
		WXEntryActivity entry = fromWeChat(WechatHandlerActivity.COMMAND_GET, null);
		Intent next = shadowOf(entry).getNextStartedActivity();
		assertEquals(IndexAct2_.class.getName(), next.getComponent().getClassName());
		assertTrue(entry.isFinishing());
	}

	@Test
	public void shownMessageToastsOnlyAppExtendInfo() {
		fromWeChat(WechatHandlerActivity.COMMAND_SHOW, "来自微信");
		assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
		// Clearing the recorded toasts makes the null check below see only what the second launch
		// did.
		ShadowToast.reset();
		WXEntryActivity entry = fromWeChat(WechatHandlerActivity.COMMAND_SHOW, null);
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(entry).getNextStartedActivity());
	}
}
