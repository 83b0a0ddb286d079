/*
 * Receives action codes; NavigationBarClickListener sends 1 for left and 3 for right.
 */
package com.alvivia.battlenet.widget;

public interface OnNavigationActionListener {
    void onNavigationAction(int action);
}
