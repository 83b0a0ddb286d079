/*
 * An avatar widget that stacks a round network image, a background ring, a level badge, a checked
 * mark and an unavailable mark. Callers pass either separate values or a user map. The image comes
 * from a bundled drawable named by a string when one exists, otherwise from a URL. A level number
 * picks one badge from a fixed table and hides the badge when it is out of range.
 * UserImageWithLevelView_ fills the child view fields after inflation, so none of these setters
 * work before that.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.ResourceUtil;

import java.util.HashMap;

public class UserImageWithLevelView extends LinearLayout {
	RoundNetworkImageView avatar;

	ImageView bgIcon;

	ImageView levelIcon;

	ImageView unableIcon;

	ImageView checkedIcon;

	public UserImageWithLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * -1 lies outside the badge table, so this hides the badge.
	 */
	void resetLevel() {
		setLevelImg(-1);
	}

	public void setBackgroundAndLevel(final int backResId, final int level) {
		setLevelImg(level);
		avatar.setBackgroundResource(backResId);
	}

	/**
	 * If user_img names a bundled drawable (ResourceUtil returns a non-zero id), that drawable
	 * becomes the background; otherwise user_img is loaded as a URL. An empty user_img only sets
	 * the default background and leaves the level badge as it was.
	 */
	public void setAvatar(final String user_img, final int jianghu_level) {
		if (TextUtils.isEmpty(user_img)) {
			avatar.setBackgroundResource(R.drawable.sys_user_virtual_default);
		} else {
			int localResId = ResourceUtil.getDrawableId(user_img);
			if (localResId == 0) {
				avatar.setImageUrl(user_img);
			} else {
				avatar.setBackgroundResource(localResId);
			}
			setLevelImg(jianghu_level);
		}
	}

	public void setMiniAvatarWithPlaceHolder(final String user_img,
			final String local_img, final int backgroundResId,
			final int user_rating_string) {
		setAvatarWithOptions(user_img, local_img, backgroundResId,
				user_rating_string, true, AppConfig.miniAvatarOptions);
	}

	/**
	 * 完整版
	 * 
	 * @param user_img
	 * @param local_img
	 * @param backgroundResId
	 * @param user_rating_string
	 * @param options
	 * @param bShow
	 *            是否显示背景
	 */
	public void setAvatarWithOptions(String user_img, String local_img,
			int backgroundResId, int user_rating_string, boolean bShow,
			DisplayImageOptions options) {
		if (bShow) {
			bgIcon.setVisibility(View.VISIBLE);
		} else {
			bgIcon.setVisibility(View.GONE);
		}
		// The given background is applied first. A bundled local_img with a positive id replaces
		// it, and the remote image then loads over it.
		avatar.setBackgroundResource(backgroundResId);
		if (!TextUtils.isEmpty(local_img)) {
			int localResId = ResourceUtil.getDrawableId(local_img);
			if (localResId > 0) {
				avatar.setBackgroundResource(localResId);
			}
		}
		setLevelImg(user_rating_string);
		// A null or empty URL becomes "", so displayImage always receives a string; what appears
		// then depends on options.
		if (TextUtils.isEmpty(user_img))
			user_img = "";

		avatar.displayImage(user_img, options);
	}

	/**
	 * 设置用户名片
	 * 
	 * @param userMap
	 */
	public void setUser(HashMap<String, String> userMap) {
		setUserWithDefault(userMap, R.drawable.default_user_avator);
	}

	/**
	 * 设置用户名片 - 带背景
	 * 
	 * @param userMap
	 */
	public void setUserWithDefault(HashMap<String, String> userMap,
			int defaultDrawableId) {
		setUserWithOptions(userMap, defaultDrawableId,
				AppConfig.miniAvatarOptions);
	}

	public void setUserWithOptions(HashMap<String, String> userMap,
			int backgroundResId, DisplayImageOptions options) {
		setUserFull(userMap, backgroundResId, true, options);
	}

	/**
	 * 设置用户名片 - 完整版
	 * 
	 * @param userMap
	 * @param backgroundResId
	 */
	public void setUserFull(HashMap<String, String> userMap,
			int backgroundResId, boolean bShowBackground,
			DisplayImageOptions options) {
		if (bShowBackground) {
			bgIcon.setVisibility(View.VISIBLE);
		} else {
			bgIcon.setVisibility(View.GONE);
		}
		avatar.setBackgroundResource(backgroundResId);
		// Uses the same layering as setAvatarWithOptions, with values read from the map keys
		// "local_pic_name", "jianghu_level" and "image_url".
		if (!TextUtils.isEmpty(userMap.get("local_pic_name"))) {
			int localResId = ResourceUtil.getDrawableId(userMap
					.get("local_pic_name"));
			if (localResId > 0) {
				avatar.setBackgroundResource(localResId);
			}
		}
		if (userMap.get("jianghu_level") == null) {
			setLevelImg(-1);
		} else {
			// A missing level key hides the badge. A present key must parse as an integer, or
			// Integer.valueOf throws NumberFormatException.
			setLevelImg(Integer.valueOf(userMap.get("jianghu_level")));
		}
		if (userMap.containsKey("image_url") && !TextUtils.isEmpty(userMap.get("image_url")))
			avatar.displayImage(userMap.get("image_url"), options);
		else
			avatar.displayImage("", options);
	}

	/**
	 * Badge drawables indexed by level 0 to 6. altLevelIcons shares entries 0 and 6 and differs
	 * for 1 to 5.
	 */
	private final int[] levelIcons = { R.drawable.icon_tag_lv_0,
			R.drawable.icon_tag_lv_1, R.drawable.icon_tag_lv_2,
			R.drawable.icon_tag_lv_3, R.drawable.icon_tag_lv_4,
			R.drawable.icon_tag_lv_5, R.drawable.icon_tag_lv_6, };

	private final int[] altLevelIcons = { R.drawable.icon_tag_lv_0,
			R.drawable.icon_tag_lv_11, R.drawable.icon_tag_lv_22,
			R.drawable.icon_tag_lv_33, R.drawable.icon_tag_lv_44,
			R.drawable.icon_tag_lv_55, R.drawable.icon_tag_lv_6, };

	/**
	 * A type of 1 picks the alternate table and any other value picks the default. Example: level
	 * 3 shows entry 3, while level 7 or -1 falls outside the seven entries and hides the badge.
	 */
	public void showLevelIcon(final int level, int type) {
		int[] icons = levelIcons;
		if (type == 1) {
			icons = altLevelIcons;
		}
		if (level < 0 || level >= icons.length) {
			levelIcon.setVisibility(View.GONE);
		} else {
			levelIcon.setVisibility(View.VISIBLE);
			levelIcon.setImageResource(icons[level]);
		}
	}

	/**
	 * Only the avatar image fades; the badge, the marks and this layout keep their own alpha.
	 */
	@Override
	public void setAlpha(float alpha) {
		avatar.setAlpha(alpha);
	}

	public void setChecked(boolean isChecked) {
		checkedIcon.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}

	/**
	 * Always uses the default badge table (type 0).
	 */
	public void setLevelImg(final int jianghu_level) {
		showLevelIcon(jianghu_level, 0);
	}

	public void setUnable(boolean isUnable) {
		unableIcon.setVisibility(isUnable ? View.VISIBLE : View.GONE);
	}
}
