/*
 * Holds the state of one menu entry: its id, type and click listener are fixed at construction,
 * while the icon and badge views, the show, hide and press animations, the position and the x and
 * y coordinates are set later through package-private setters. Public getters expose only the
 * listener, type, icon and id, so the views and animations are reachable only from code in this
 * package.
 */
package com.alvivia.battlenet.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class MenuItemInfo {
    private int type;
    private int itemId;
    private Drawable icon;
    private View.OnClickListener clickListener;
    private ImageView iconView;
    private ImageView badgeView;
    private int badgeCount;
    private Animation hideAnimation;
    private Animation showAnimation;
    private Animation pressAnimation;

    private int position;
    private int x;
    private int y;

    /**
     * Arguments come as item id and then type, the reverse of the field order; because both are
     * int, swapping them still compiles.
     */
    public MenuItemInfo(int itemId, int type, View.OnClickListener listener) {
        this.type = type;
        this.itemId = itemId;
        this.clickListener = listener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * This stores the count only and does not touch badgeView, so a caller that changes the count
     * must update the badge view itself.
     */
    void setBadgeCount(int badge) {
        this.badgeCount = badge;
    }

    void setBadgeView(ImageView view) {
        this.badgeView = view;
    }

    void setIconView(ImageView view) {
        this.iconView = view;
    }

    public int getType() {
        return this.type;
    }

    ImageView getIconView() {
        return this.iconView;
    }

    Animation getShowAnimation() {
        return this.showAnimation;
    }

    Animation getHideAnimation() {
        return this.hideAnimation;
    }

    void setHideAnimation(Animation anim) {
        this.hideAnimation = anim;
    }

    void setShowAnimation(Animation anim) {
        this.showAnimation = anim;
    }

    void setPressAnimation(Animation anim) {
        this.pressAnimation = anim;
    }

    void setPosition(int pos) {
        this.position = pos;
    }

    void setX(int x) {
        this.x = x;
    }

    void setY(int y) {
        this.y = y;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public int getItemId() {
        return this.itemId;
    }

    ImageView getBadgeView() {
        return this.badgeView;
    }
}
