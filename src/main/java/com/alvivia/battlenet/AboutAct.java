/*
 * Shows the app name and the version name read from the package manager; AboutAct_ fills the two
 * text views and then calls showAppInfo.
 */
package com.alvivia.battlenet;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alvivia.badminton.R;

/**
 * 关于我们<br>
 * 显示应用名称和版本号<br>
 *
 */
public class AboutAct extends Activity {

	TextView nameText;
	TextView versionText;

	void showAppInfo() {
		nameText.setText(R.string.app_name);
		try {
			versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// A package-name lookup failure only prints the trace, so the version view keeps
			// whatever text the layout gave it.
			e.printStackTrace();
		}
	}
}
