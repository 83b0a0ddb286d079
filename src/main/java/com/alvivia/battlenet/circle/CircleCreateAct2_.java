/*
 * Binds CircleCreateAct2 to its layout and results. onCreate installs this activity's view
 * notifier around super.onCreate, registers itself, then sets circle_create_act2. Every
 * setContentView variant notifies onViewChanged, which looks up the form views, attaches click
 * listeners and finally the navigation bar's submit listener. onActivityResult sends request code
 * 1001 to onCourtPicked and 501 to onLogoPicked.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CircleCreateAct2_
    extends CircleCreateAct2
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to whichever notifier is current, so the swap must precede
        // it; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after super.onCreate, so onViewChanged runs with the registered
        // listener in place.
        setContentView(R.layout.circle_create_act2);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after super.setContentView means the views are in the hierarchy when
        // onViewChanged looks them up.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Court results pass only data, so a cancelled court pick still reaches onCourtPicked and
        // is skipped by its null check when data is null; the logo handler also checks resultCode.
        switch (requestCode) {
            case 1001:
                onCourtPicked(data);
                break;
            case 501:
                onLogoPicked(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up first, so every handler created below finds them assigned; a
        // missing id leaves its field null.
        logoImage = ((ImageView) hasViews.findViewById(R.id.circle_create_img));
        typeInfoText = ((TextView) hasViews.findViewById(R.id.circle_create_type_info));
        homeButtonLayout = ((View) hasViews.findViewById(R.id.circle_create_home_btn));
        ruleItem = ((SettingItemView) hasViews.findViewById(R.id.circle_create_rule));
        homeLayout = ((View) hasViews.findViewById(R.id.circle_create_home_fl));
        introItem = ((SettingItemView) hasViews.findViewById(R.id.circle_create_introduction));
        type1Check = ((CheckBox) hasViews.findViewById(R.id.circle_create_type_1_cb));
        homeNameText = ((TextView) hasViews.findViewById(R.id.circle_create_home_name));
        type2Check = ((CheckBox) hasViews.findViewById(R.id.circle_create_type_2_cb));
        homeAddressText = ((TextView) hasViews.findViewById(R.id.circle_create_home_addressStr));
        type1Text = ((TextView) hasViews.findViewById(R.id.circle_create_type_1_text));
        permission0Check = ((CheckBox) hasViews.findViewById(R.id.circle_create_permissions_0_cb));
        homeText = ((TextView) hasViews.findViewById(R.id.circle_create_home_text));
        nameItem = ((SettingItemView) hasViews.findViewById(R.id.circle_create_name));
        permission0Layout = ((View) hasViews.findViewById(R.id.circle_create_permissions_0));
        navBar = ((NewNavigationBar) hasViews.findViewById(R.id.circle_create_nav));
        permission1Check = ((CheckBox) hasViews.findViewById(R.id.circle_create_permissions_1_cb));
        type2Text = ((TextView) hasViews.findViewById(R.id.circle_create_type_2_text));
        permission1Layout = ((View) hasViews.findViewById(R.id.circle_create_permissions_1));
        // Each listener is attached only when its view exists in the layout; row and check box
        // pairs, and the home button with the filled home layout, each get their own listener
        // object.
        View view;
        view = hasViews.findViewById(R.id.circle_create_home_btn);
        if (view!= null) {
            view.setOnClickListener(new CircleCreateCourtClick1(this));
        }
        view = hasViews.findViewById(R.id.circle_create_home_fl);
        if (view!= null) {
            view.setOnClickListener(new CircleCreateCourtClick2(this));
        }
        view = hasViews.findViewById(R.id.circle_create_img);
        if (view!= null) {
            view.setOnClickListener(new CircleCreateFlagClick(this));
        }
        // The permission rows and their check boxes use the four ids that onPermissionClick
        // compares against.
        view = hasViews.findViewById(R.id.circle_create_permissions_0);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePermissionClick1(this));
        }
        view = hasViews.findViewById(R.id.circle_create_permissions_1);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePermissionClick2(this));
        }
        view = hasViews.findViewById(R.id.circle_create_permissions_0_cb);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePermissionClick3(this));
        }
        view = hasViews.findViewById(R.id.circle_create_permissions_1_cb);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePermissionClick4(this));
        }
        // The type texts and type check boxes use the pairs of ids that onTypeClick compares
        // against for each type.
        view = hasViews.findViewById(R.id.circle_create_type_1_text);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePickClick3(this));
        }
        view = hasViews.findViewById(R.id.circle_create_type_2_text);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePickClick4(this));
        }
        view = hasViews.findViewById(R.id.circle_create_type_1_cb);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePickClick1(this));
        }
        view = hasViews.findViewById(R.id.circle_create_type_2_cb);
        if (view!= null) {
            view.setOnClickListener(new CircleCreatePickClick2(this));
        }
        // Called last because it uses navBar, which is only assigned above.
        bindNavListener();
    }

}
