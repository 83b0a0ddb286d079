/*
 * A subclass that wires ActiCreate2Act to its layout. onCreate installs a private notifier,
 * registers this activity, reads the intent extras, and then sets the acti_create_act2 layout.
 * Each setContentView override fires the notifier, which calls onViewChanged. That method binds
 * every view field and click listener and finally calls setupViews. onActivityResult routes
 * request code 1001 to onCourtResult and 1101 to onCircleResult.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.HorizontalPick2View;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiCreate2Act_ extends ActiCreate2Act
    implements OnViewChangedListener, HasViews
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * The registration goes to whichever notifier is current. onCreate has just made that the
     * viewHelper notifier.
     */
    private void injectAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    /**
     * Only keys that are present are read; a missing key leaves actiDetail or circleId unchanged.
     * setIntent calls this again so a new intent reloads them.
     */
    private void loadExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("ACTI_DETAIL"))
                actiDetail = (ActiDetailInfo)bundle.getSerializable("ACTI_DETAIL");
            if (bundle.containsKey("CIRCLE_ID"))
                circleId = bundle.getString("CIRCLE_ID");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // acti_create_circle is bound both as circleItem and, below, as a clickable view.
        weeklyCheckBox = (CheckBox)hasViews.findViewById(R.id.acti_create_weekly_checkbox);
        circleItem = (SettingItemView)hasViews.findViewById(R.id.acti_create_circle);
        weeklyLayout = hasViews.findViewById(R.id.acti_create_weekly_ll);
        semiOpenLayout = hasViews.findViewById(R.id.acti_create_permission_semi_open_ll);
        homeText = (TextView)hasViews.findViewById(R.id.acti_create_home_text);
        nameItem = (SettingItemView)hasViews.findViewById(R.id.acti_create_name);
        dateText = (TextView)hasViews.findViewById(R.id.acti_create_date_text);
        briefItem = (SettingItemView)hasViews.findViewById(R.id.acti_create_brief);
        timePicker = (HorizontalPick2View)hasViews.findViewById(R.id.acti_create_simple_time);
        openLayout = hasViews.findViewById(R.id.acti_create_permission_open_ll);
        openCheckBox = (CheckBox)hasViews.findViewById(R.id.acti_create_permission_open_checkbox);
        navBar = (NewNavigationBar)hasViews.findViewById(R.id.acti_create_nav);
        datePicker = (HorizontalPick2View)hasViews.findViewById(R.id.acti_create_simple_date);
        semiOpenCheckBox = (CheckBox)hasViews.findViewById(R.id.acti_create_permission_semi_open_checkbox);
        // Each click target is optional; a view missing from the layout simply gets no listener.
        View view = hasViews.findViewById(R.id.acti_create_home_btn);
        if (view != null)
            view.setOnClickListener(new ActiCreate2SubmitClick(this));
        View view1 = hasViews.findViewById(R.id.acti_create_circle);
        if (view1 != null)
            view1.setOnClickListener(new ActiCreate2ShowClick(this));
        View view2 = hasViews.findViewById(R.id.acti_create_time_btn);
        if (view2 != null)
            view2.setOnClickListener(new ActiCreate2ResetClick(this));
        View view3 = hasViews.findViewById(R.id.acti_create_date_btn);
        if (view3 != null)
            view3.setOnClickListener(new ActiCreate2NextClick(this));
        View view4 = hasViews.findViewById(R.id.acti_create_weekly_ll);
        if (view4 != null)
            view4.setOnClickListener(new ActiCreate2ViewClick(this));
        View view5 = hasViews.findViewById(R.id.acti_create_permission_open_ll);
        if (view5 != null)
            view5.setOnClickListener(new ActiCreate2ImageClick(this));
        View view6 = hasViews.findViewById(R.id.acti_create_permission_semi_open_ll);
        if (view6 != null)
            view6.setOnClickListener(new ActiCreate2ExtraClick(this));
        // Called last because setupViews dereferences the fields assigned above.
        setupViews();
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Other request codes are ignored. The court branch does not pass the result code along.
        switch (i) {
        default:
            break;

        case 1001:
            onCourtResult(intent);
            break;

        case 1101: 
            onCircleResult(j, intent);
            break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The notifier is swapped in around super.onCreate and restored afterwards. setContentView
        // fires viewHelper directly, so the notification still reaches this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.acti_create_act2);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Before API level 5 the platform did not dispatch the back key (code 4) to onBackPressed,
        // so it is called here on the first press.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // Every setContentView variant notifies after setting the layout, so views are rebound
        // whichever variant is used.
        super.setContentView(i);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        loadExtras();
    }
}
