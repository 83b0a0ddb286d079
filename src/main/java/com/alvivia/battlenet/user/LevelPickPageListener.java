/*
 * Keeps the level-pick screen in step with the pager: the selected page index becomes the
 * activity's current level and drives the level icon and its description text, while every scroll
 * step redraws the main view.
 */
package com.alvivia.battlenet.user;

import android.support.v4.view.ViewPager;

import com.alvivia.badminton.R;

class LevelPickPageListener implements ViewPager.OnPageChangeListener {
    final LevelPickAct activity;

    LevelPickPageListener(LevelPickAct levelPickAct) {
        this.activity = levelPickAct;
    }

    @Override
    public void onPageSelected(int i) {
        // The page index is the level itself, so pages 0 to 6 give levels 0 to 6; LevelPickRequest
        // later sends this value as jianghu_level.
        this.activity.currentLevel = i;
        this.activity.userImage.showLevelIcon(this.activity.currentLevel, 1);
        this.activity.userImage.setAlpha(0.4f);
        switch (i) {
            case 0:
                this.activity.contentText.setText(R.string.level_text_0);
                break;
            case 1:
                this.activity.contentText.setText(R.string.level_text_1);
                break;
            case 2:
                this.activity.contentText.setText(R.string.level_text_2);
                break;
            case 3:
                this.activity.contentText.setText(R.string.level_text_3);
                break;
            case 4:
                this.activity.contentText.setText(R.string.level_text_4);
                break;
            case 5:
                this.activity.contentText.setText(R.string.level_text_5);
                break;
            case 6:
                this.activity.contentText.setText(R.string.level_text_6);
                break;
            // For a page index above 6 the level and icon still update, but the previous
            // description text stays.
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        // Redraw on each scroll offset so the main view follows the page motion.
        this.activity.mainView.invalidate();
    }
}
