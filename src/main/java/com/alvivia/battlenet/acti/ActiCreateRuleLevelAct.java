/*
 * Minimum-level picker that uses six check boxes as a single choice. refresh gathers the boxes
 * into levelBoxes in level order and checks the stored level. A click on a level row goes through
 * onLevelClicked, which checks that level, writes it to detail and immediately returns the detail
 * to the caller.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

/**
 * 
 * 活动对象等级设置
 * 
 */
public class ActiCreateRuleLevelAct extends Activity {

    ActiDetailInfo   detail;
    CheckBox         level0Box;
    CheckBox         level1Box;
    CheckBox         level2Box;
    CheckBox         level3Box;
    CheckBox         level4Box;
    CheckBox         level5Box;

    CheckBox[]       levelBoxes;

    /**
     * levelBoxes must be built before selectLevel runs, since selectLevel indexes the array by
     * level. A stored level of 0 or below selects nothing, so level 0 starts unchecked.
     */
    void refresh() {
        levelBoxes = new CheckBox[] { level0Box, level1Box, level2Box, level3Box,
                level4Box, level5Box };
        if (detail.getMin_level() > 0) {
            selectLevel(detail.getMin_level());
        }
    }

    /**
     * Any click, even on an unrecognised id, finishes with the current detail.
     */
    void onLevelClicked(View v) {
        switch (v.getId()) {
        case R.id.acti_rule_level_0:
            selectLevel(0);
            break;
        case R.id.acti_rule_level_1:
            selectLevel(1);
            break;
        case R.id.acti_rule_level_2:
            selectLevel(2);
            break;
        case R.id.acti_rule_level_3:
            selectLevel(3);
            break;
        case R.id.acti_rule_level_4:
            selectLevel(4);
            break;
        case R.id.acti_rule_level_5:
            selectLevel(5);
            break;
        default:
            break;
        }
        finishWithResult();
    }

    void selectLevel(int level) {
        // For level 3 only index 3 is checked and indexes 0–2 and 4–5 are cleared; a level outside
        // 0..5 clears every box but is still stored in detail.
        for (int i = 0; i < levelBoxes.length; i++) {
            if (level == i) {
                levelBoxes[i].setChecked(true);
            } else {
                levelBoxes[i].setChecked(false);
            }
        }
        detail.setMin_level(level);
    }

    void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("ACTI_DETAIL", detail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
