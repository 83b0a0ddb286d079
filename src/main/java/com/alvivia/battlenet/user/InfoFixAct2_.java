/*
 * Connects InfoFixAct2 to its layout and lifecycle. onCreate reads the IS_PLUGIN and
 * REGISTER_PARAMS extras before the base onCreate runs, then inflates info_fix_act2. Every
 * setContentView overload fires the notifier, whose onViewChanged looks up the views, attaches the
 * click listeners and shows the saved city. onActivityResult sends picker results back into the
 * base class by request code, and setIntent reads the extras again when the intent is replaced.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class InfoFixAct2_ extends InfoFixAct2
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity's own notifier; each time it fires, onViewChanged binds views and listeners
     * again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the registration in init_ is recorded
        // on it; the previous notifier is put back after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is restored, but the overridden setContentView fires the
        // onViewChangedNotifier_ field directly, so view binding still takes place.
        setContentView(R.layout.info_fix_act2);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras_();
    }

    private void readExtras_() {
        Bundle extras = getIntent().getExtras();
        // Keys that are absent leave the field defaults: isPlugin false and registerParams unset.
        if (extras != null) {
            if (extras .containsKey("IS_PLUGIN")) {
                isPlugin = extras .getBoolean("IS_PLUGIN");
            }
            if (extras .containsKey("REGISTER_PARAMS")) {
                registerParams = ((HashMap<String, String> ) extras .getSerializable("REGISTER_PARAMS"));
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match pickAvatar (501) and pickCity (1002). resultCode is not checked, so any
        // non-null data is applied, and other codes are ignored.
        switch (requestCode) {
            case 501:
                applySystemImage(data);
                break;
            case 1002:
                applyPickedCity(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent refreshes isPlugin and registerParams from its extras.
        super.setIntent(newIntent);
        readExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are dereferenced by the click handlers and by showSavedCity, so they are
        // bound before either can run.
        nicknameInput = ((EditText) hasViews.findViewById(R.id.info_fix_nickname));
        avatarImage = ((RoundNetworkImageView) hasViews.findViewById(R.id.info_fix_img));
        cityText = ((TextView) hasViews.findViewById(R.id.user_fix_city_text));
        femaleImage = ((ImageView) hasViews.findViewById(R.id.info_fix_f_img));
        maleImage = ((ImageView) hasViews.findViewById(R.id.info_fix_m_img));
        {
            View view = hasViews.findViewById(R.id.user_fix_city_btn);
            // If a layout lacks this view, its listener is skipped instead of failing.
            if (view!= null) {
                view.setOnClickListener(new InfoFixClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.info_fix_m_ll);
            if (view!= null) {
                view.setOnClickListener(new InfoFixClickListener2(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.info_fix_f_ll);
            if (view!= null) {
                view.setOnClickListener(new InfoFixClickListener3(this));
            }
        }
        {
            // The avatar view is both bound to avatarImage above and given its own click listener
            // here.
            View view = hasViews.findViewById(R.id.info_fix_img);
            if (view!= null) {
                view.setOnClickListener(new InfoFixSubmitListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.user_fix_next);
            if (view!= null) {
                view.setOnClickListener(new InfoFixResetListener(this));
            }
        }
        // Comes last because it writes into cityText, which is bound above.
        showSavedCity();
    }

}
