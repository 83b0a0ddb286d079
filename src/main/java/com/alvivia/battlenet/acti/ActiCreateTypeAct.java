/*
 * Lets the user choose between a simple game and a training match, with a circle and a privacy
 * level for the training kind. The values chosen are written into the shared detailInfo, which is
 * returned to the caller on confirm. selectType drives the screen: it toggles the checkboxes,
 * shows or hides the circle and privacy rows, and recomputes the default name through refreshName.
 * The circle picker and the name editor are opened for a result with request codes 1101 and 103,
 * which the subclass routes back to onCircleResult and onNameResult.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CircleListAct_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class ActiCreateTypeAct extends Activity {
	
	/**
	 * The int values stored in actiType and compared in confirm and refreshName.
	 */
	final static int ACTI_TYPE_TRAIN = 2;
	final static int ACTI_TYPE_SIMPLE = 1;
	
	ActiDetailInfo detailInfo;
	
	TextView circleNameText;
	
	TextView typeNameText;
	
	View circleRow;
	
	View permissionLayout;
	
	CheckBox openBox;
	
	CheckBox semiOpenBox;

	CheckBox typeOneBox;
	
	CheckBox typeTwoBox;
	
	NewNavigationBar navBar;
	
	/**
	 * Replaced in initViews, which chooses the type based on whether a circle id is already set.
	 */
	int actiType = ACTI_TYPE_TRAIN;

	void initViews() {
		refreshCircleName();
		
		// A detail that arrives with a circle id opens in training mode; otherwise it opens in
		// simple mode.
		if(!TextUtils.isEmpty(detailInfo.getCircle_id())) {
			selectType(ACTI_TYPE_TRAIN);
		} else {
			selectType(ACTI_TYPE_SIMPLE);
		}
		navBar.setRightListener(new ActiCreateTypeConfirmListener(ActiCreateTypeAct.this));
	}
	
	void onTypeClick(View v) {
		if(v.getId() == R.id.acti_create_type_2) {
			selectType(ACTI_TYPE_TRAIN);
		} else if(v.getId() == R.id.acti_create_type_1) {
			selectType(ACTI_TYPE_SIMPLE);
		}
	}
	
	void pickCircle() {
		startActivityForResult(new Intent(ActiCreateTypeAct.this, CircleListAct_.class), 1101);
	}
	
	void onCircleResult(int result, Intent data) {
		// A result code of 99 changes only the label text; detailInfo keeps whatever circle it
		// had.
		if(result == 99) {
			circleNameText.setText("一起打球");
		} else if(result == RESULT_OK && data != null) {
			// Copies the chosen circle's id and name into detailInfo, then refreshes the label,
			// which also rewrites the name.
			CircleInfo circle = (CircleInfo) data.getSerializableExtra("CIRCLE_INFO");
			detailInfo.setCircle_id(circle.getCircle_id());
			detailInfo.setCircle_name(circle.getName());
			this.refreshCircleName();
		}
	}
	
	void onPrivacyClick(View v) {
		if(v.getId() == R.id.acti_create_permission_open) {
			selectPrivacy(0);
			// Same value that selectPrivacy has just stored.
			detailInfo.setPrivateValue(0);
		} else if(v.getId() == R.id.acti_create_permission_semi_open) {
			selectPrivacy(1);
			detailInfo.setPrivateValue(1);
		}
	}
	
	void openNameEditor() {
		Intent intent = new Intent(ActiCreateTypeAct.this, ActiCreateTypeNameAct_.class);
		intent.putExtra("ACTI_DETAIL", detailInfo);
		startActivityForResult(intent, 103);
	}
	
	void onNameResult(int result, Intent data) {
		if(Activity.RESULT_OK == result && data != null) {
			// The editor returns a whole ActiDetailInfo, which replaces this screen's object, so
			// all edits made in the editor are carried over.
			detailInfo = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
			typeNameText.setText(detailInfo.getName());
		}
	}

	/**
	 * Training mode without a circle id shows a message and stays on screen; simple mode clears
	 * the circle fields so the result carries none.
	 */
	void confirm() {	
		if(actiType == ACTI_TYPE_TRAIN && TextUtils.isEmpty(detailInfo.getCircle_id())) {
			DialogUtils.showMessage("请选择球会");
		} else {
			if(actiType == ACTI_TYPE_SIMPLE) {
				detailInfo.setCircle_name("");
				detailInfo.setCircle_id("");
			}
			Intent data = new Intent();
			data.putExtra("ACTI_DETAIL", detailInfo);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Option 0 means open and option 1 means semi-open; any other value leaves both boxes as they
	 * are but is still stored.
	 */
	void selectPrivacy(int option) {
		if(option == 0) {
			openBox.setChecked(true);
			semiOpenBox.setChecked(false);
		} else if(option == 1) {
			openBox.setChecked(false);
			semiOpenBox.setChecked(true);
		}
		detailInfo.setPrivateValue(option);
		
	}
	
	void refreshCircleName() {
		if(!TextUtils.isEmpty(detailInfo.getCircle_name())) {
			circleNameText.setText(detailInfo.getCircle_name());
			circleNameText.setVisibility(View.VISIBLE);
		} else {
			circleNameText.setVisibility(View.GONE);
		}
		refreshName();
	}
	
	/**
	 * Overwrites detailInfo's name every time the type or the circle changes, so a name from the
	 * editor is lost after such a change; for example, a circle named "A" gives "A练习赛".
	 */
	void refreshName() {
		String name;
		if(actiType == ACTI_TYPE_SIMPLE) {
			name = "一起打球";
		} else if(TextUtils.isEmpty(detailInfo.getCircle_name())) {
			name = "群主练习赛";
		} else {
			name = detailInfo.getCircle_name() + "练习赛";
		}
		typeNameText.setText(name);
		detailInfo.setName(name);
	}
	
	/**
	 * Simple mode hides the circle row and the privacy rows; an unknown type changes no views but
	 * is still stored in actiType.
	 */
	void selectType(int type) {
		if(type == ACTI_TYPE_SIMPLE) {
			typeOneBox.setChecked(true);
			typeTwoBox.setChecked(false);
			circleRow.setVisibility(View.GONE);
			permissionLayout.setVisibility(View.GONE);
		} else if(type == ACTI_TYPE_TRAIN) {
			typeOneBox.setChecked(false);
			typeTwoBox.setChecked(true);
			circleRow.setVisibility(View.VISIBLE);
			permissionLayout.setVisibility(View.VISIBLE);
		}
		actiType = type;
		refreshName();
	}
}
