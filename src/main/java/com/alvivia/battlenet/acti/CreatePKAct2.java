/*
 * Builds a singles or doubles match from an activity's participants. pkType 1 shows two slots, and
 * any other value shows four; pkType * 2 is the slot count, e.g. 2 for singles and 4 for doubles.
 * currentIndex marks the slot the next grid tap fills. A filled slot stores its player's index in
 * players as its view tag, and the player map holds hasPick "1" so it cannot be picked twice;
 * onSlotClick undoes both. submitMatch sends the request only when every slot is tagged.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

public class CreatePKAct2 extends Activity {

	NewNavigationBar nav;

	View singleLayout;

	View doubleLayout;

	UserImageWithLevelView s1;

	UserImageWithLevelView s2;

	UserImageWithLevelView d11;

	UserImageWithLevelView d12;

	UserImageWithLevelView d21;

	UserImageWithLevelView d22;

	TextView s1n;

	TextView s2n;

	TextView d11n;

	TextView d12n;

	TextView d21n;

	TextView d22n;

	GridView playerGv;

	String activityId;

	int pkType;

	CreatePKPlayerAdapter adapter;

	ArrayList<HashMap<String, String>> players = new ArrayList<HashMap<String, String>>();

	/**
	 * Index into the visible slot arrays; pickCount counts filled slots and must agree with the
	 * number of tagged slots.
	 */
	int currentIndex = 0;

	int pickCount = 0;

	/**
	 * Built in initSlots, so the two getters below must not run before it.
	 */
	UserImageWithLevelView[] singleImgs;

	UserImageWithLevelView[] doubleImgs;

	TextView[] sn;

	TextView[] dn;

	private UserImageWithLevelView getCurrentImg() {
		return pkType == 1 ? singleImgs[currentIndex] : doubleImgs[currentIndex];
	}

	private TextView getCurrentName() {
		return pkType == 1 ? sn[currentIndex] : dn[currentIndex];
	}

	void initSlots() {
		singleImgs = new UserImageWithLevelView[] { s1, s2 };
		doubleImgs = new UserImageWithLevelView[] { d11, d12, d21, d22 };
		sn = new TextView[] { s1n, s2n };
		dn = new TextView[] { d11n, d12n, d21n, d22n };

		// Any pkType other than 1, including the default 0, takes the doubles branch.
		if (pkType == 1) {
			singleLayout.setVisibility(View.VISIBLE);
			doubleLayout.setVisibility(View.GONE);
			nav.setTitleText(R.string.pk_create_singles);
		} else {
			singleLayout.setVisibility(View.GONE);
			doubleLayout.setVisibility(View.VISIBLE);
			nav.setTitleText(R.string.pk_create_double);
		}
		nav.setRightListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				submitMatch();
			}
		});

		adapter = new CreatePKPlayerAdapter(this);
		playerGv.setAdapter(adapter);

		loadParticipants();
		// Prepares only slot 0; the other slots are prepared when selection moves to them.
		clearCurrentSlot();
	}

	void onParticipantClick(int index) {
		// the last entry of the grid creates a virtual user
		if (index == players.size() - 1) {
			Intent it = new Intent(this, CreateVirtualUserAct_.class);
			it.putExtra("ACTI_ID", activityId);
			startActivityForResult(it, 401);
		} else {

			HashMap<String, String> p = players.get(index);
			// A player who is already picked is ignored.
			if (p.get("hasPick") == null || !p.get("hasPick").equals("1")) {
				// Refuses a pick once every slot is full, e.g. a third pick in singles where 2 + 1
				// exceeds 2.
				if (pickCount + 1 > pkType * 2) {
					return;
				}

				// If the current slot is already filled the tap is ignored until the user taps an
				// empty slot.
				if (getCurrentImg().getTag() != null) {
					return;
				}

				getCurrentImg().setUserFull(p, R.drawable.default_user_avator, false,
						AppConfig.avatarOptions);
				getCurrentImg().setTag(index);
				getCurrentName().setText(p.get("nickname"));
				p.put("hasPick", "1");
				pickCount++;

				adapter.notifyDataSetChanged();
				// Moves to the next slot only when one exists. If that slot is already filled,
				// selection stays on the slot just filled, so further taps do nothing until a slot
				// is tapped. For example, in doubles with slot 2 filled, filling slot 1 leaves
				// currentIndex at 1.
				if (currentIndex + 1 < pkType * 2) {
					currentIndex++;

					if (getCurrentImg().getTag() != null) {
						currentIndex--;
					} else {
						clearCurrentSlot();
					}
				}
			}
		}
	}

	/**
	 * A null result, as when the user backs out, adds nothing.
	 */
	void onVirtualUserCreated(Intent data) {
		if (data != null) {
			HashMap<String, String> p = (HashMap<String, String>) data
					.getSerializableExtra("VIRTUAL_USER");
			p.put("hasPick", "0");
			// Inserting just before the last entry keeps the create entry last, and leaves the
			// indices that filled slots store pointing to the same players.
			players.add(players.size() - 1, p);
			adapter.notifyDataSetChanged();
		}
	}

	void onSlotClick(View v) {
		// Singles and doubles ids map onto the same indices 0 to 3 of whichever slot array pkType
		// selects.
		switch (v.getId()) {
		case R.id.create_pk_s_1_img:
			currentIndex = 0;
			break;
		case R.id.create_pk_s_2_img:
			currentIndex = 1;
			break;
		case R.id.create_pk_d_1_img:
			currentIndex = 0;
			break;
		case R.id.create_pk_d_1a_img:
			currentIndex = 1;
			break;
		case R.id.create_pk_d_2_img:
			currentIndex = 2;
			break;
		case R.id.create_pk_d_2a_img:
			currentIndex = 3;
			break;
		}

		// Tapping a filled slot frees its player for picking again and lowers pickCount before the
		// slot is cleared and made current.
		if (getCurrentImg().getTag() != null) {
			pickCount--;
			int index = (Integer) getCurrentImg().getTag();
			players.get(index).put("hasPick", "0");
			adapter.notifyDataSetChanged();
		}

		clearCurrentSlot();

	}

	void submitMatch() {
		// Every slot for the chosen type must hold a player; otherwise a toast is shown and
		// nothing is sent.
		if ((pkType == 1 && (s1.getTag() == null || s2.getTag() == null))
				|| (pkType == 2 && (d11.getTag() == null
						|| d12.getTag() == null || d21.getTag() == null || d22
						.getTag() == null))) {
			DialogUtils.showToast("比赛队员选择错误");
		} else {
			DialogUtils.showProgress(this);
			ApiRequest<HashMap<String, String>> request = new CreatePKRequest(
					this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/match/create_match",
					new CreatePKResponseListener(this));
			request.setResultType(new CreatePKResultType(this));
			request.setTag("CreatePKAct2");
			BNApplication.getRequestQueue().add(request);
		}

	}

	void loadParticipants() {
		DialogUtils.showLoading(this);
		ListRequest request = new ListRequest<>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/activity/get_activity_participant_list?activity_id=%s",
						new Object[] { activityId }), new CreatePKPlayersResponseListener(this));
		request.setResultType(new CreatePKPlayersResultType(this));
		request.setShouldCache(false);
		request.setTag("CreatePKAct2");
		BNApplication.getRequestQueue().add(request);
	}

	void addVirtualUser() {
		// Appending this entry after the participants puts it last, the position that
		// onParticipantClick treats as the create entry.
		HashMap<String, String> virtualUser = new HashMap<String, String>();
		virtualUser.put("nickname", "虚拟角色");
		virtualUser.put("local_pic_name", "sys_user_virtual_default");
		virtualUser.put("jianghu_level", "-1");
		players.add(virtualUser);
		adapter.notifyDataSetChanged();
	}

	void clearCurrentSlot() {
		// Resets the slot to the plus icon with an opaque white level colour, then clears its name
		// and its player-index tag; the null tag marks the slot empty.
		getCurrentImg().setBackgroundAndLevel(R.drawable.icon_plus_2, 0xFFFFFFFF);
		getCurrentName().setText("");
		getCurrentImg().setTag(null);
	}
}
