/*
 * Click listener that hides the application's live banner view and records GONE in liveVisibility,
 * keeping the toggle listener's state in step with the view.
 */
package com.alvivia.battlenet;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
    final BNApplication application;
    HideBannerClickListener(BNApplication application) {
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        application.liveView.setVisibility(View.GONE);
        application.liveVisibility = View.GONE;
    }
}
