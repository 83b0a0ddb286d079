/*
 * Click listener that toggles the application's live banner, creating the view on first use;
 * visibility is tracked in liveVisibility, which HideBannerClickListener also updates.
 */
package com.alvivia.battlenet;

import android.view.View;

class ToggleBannerClickListener implements View.OnClickListener {
    final BNApplication application;
    ToggleBannerClickListener(BNApplication application) {
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        if (application.liveView == null) {
            application.initLiveView();
        }
        // The choice is made from liveVisibility rather than from the view, so the field must stay
        // in step with the view's actual visibility.
        if (application.liveVisibility == View.GONE) {
            application.liveView.setVisibility(View.VISIBLE);
            application.liveVisibility = View.VISIBLE;
        } else {
            application.liveView.setVisibility(View.GONE);
            application.liveVisibility = View.GONE;
        }
    }
}
