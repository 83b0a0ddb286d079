/*
 * Robolectric tests cover inviting players: into a circle through its invite code, share page and
 * player picker, and into an activity through the same picker. pickAndSend ticks a member by
 * nickname in InviteTennisAct's grouped list, sends, and waits for the sent toast. Each test then
 * reads the newest message in the invitee's inbox in the store.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.base.InviteTennisAct;
import com.alvivia.battlenet.base.InviteTennisAct_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CircleInviteTest {

	/** Ticks the member with the nickname in the invite list, then sends. */
	static void pickAndSend(InviteTennisAct invite, String nickname) {
		ExpandableListView list = invite.findViewById(R.id.group_list);
		// Waits for the groups to load before walking them.
		AppHarness.waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			// Expanding each group gives its children flat positions, taken from the packed group
			// and child index.
			list.expandGroup(g);
			for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
				Map<?, ?> member = (Map<?, ?>) list.getExpandableListAdapter().getChild(g, c);
				// Every child with the nickname is tapped, in whichever group it appears.
				if (nickname.equals(member.get("nickname"))) {
					int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
					list.performItemClick(list.getExpandableListAdapter().getChildView(g, c, false, null, list), flat, 0);
				}
			}
		}
		invite.findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(() -> "你的邀请已经成功发出".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void inviteCodeSharedAndPlayersInvitedToCircle() throws Exception {
		String[] admin = AppHarness.register("邀请会长");
		String id = CircleApi.circle(admin, "邀请球会", 23.14, 113.28, 0);
		// The friend joins a second circle only, so it is reached through the admin's circles
		// without being a member of the one invited to.
		String other = CircleApi.circle(admin, "老球会", 23.15, 113.29, 0);
		String[] friend = AppHarness.register("老朋友");
		CircleApi.call("circle/join_circle?circle_id=" + other, friend);
		AppHarness.signIn(admin);
		CircleDetailAct2 detail = CircleDetailTest.open(id);
		detail.findViewById(R.id.circle_detail_invite).performClick();
		CircleInviteAct invite = Robolectric.buildActivity(CircleInviteAct_.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		String code = AppHarness.server().store().circle(id).inviteCode;
		// The invite screen must show the code stored for the circle and, for rule 0, the text
		// 所有人可加入.
		AppHarness.waitFor(() -> code.equals(invite.keyView.getText().toString()));
		assertEquals("所有人可加入", ((android.widget.TextView) invite.findViewById(R.id.circle_invite_rule)).getText().toString());

		invite.findViewById(R.id.circle_invite_outer).performClick();
		// The outside share logs its URL; the page fetched from it must hold the circle name and
		// the code.
		String page = CircleApi.page(CircleApi.sharedUrl());
		assertTrue(page, page.contains("邀请球会") && page.contains(code));

		invite.findViewById(R.id.circle_invite_inner).performClick();
		Intent players = shadowOf(invite).getNextStartedActivity();
		// The inside invite starts InviteTennisAct; after sending, the friend's newest message
		// carries the invite_code.
		pickAndSend(Robolectric.buildActivity(InviteTennisAct_.class, players).setup().get(), "老朋友");
		List<Map<String, Object>> inbox = AppHarness.server().store().messagesFor(friend[0]);
		assertEquals(code, inbox.get(inbox.size() - 1).get("invite_code"));
	}

	@Test
	public void playersInvitedToActivityFromMyCircles() throws Exception {
		String[] admin = AppHarness.register("约球人");
		String id = CircleApi.circle(admin, "约球会", 23.14, 113.28, 0);
		String[] friend = AppHarness.register("被约的");
		CircleApi.call("circle/join_circle?circle_id=" + id, friend);
		String acti = CircleApi.call("activity/create_activity?name=abc&start_time=2026-12-20%2009:00:00&location_id="
				+ AppHarness.server().store().circle(id).homeId, admin).getAsJsonObject().get("new_activity_id").getAsString();
		AppHarness.signIn(admin);
		// With ACTI_ID set, the picker invites to that activity, and the newest message carries
		// its id as aid.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteTennisAct_.class).putExtra("ACTI_ID", acti);
		pickAndSend(Robolectric.buildActivity(InviteTennisAct_.class, intent).setup().get(), "被约的");
		List<Map<String, Object>> inbox = AppHarness.server().store().messagesFor(friend[0]);
		assertEquals(acti, inbox.get(inbox.size() - 1).get("aid"));
	}
}
