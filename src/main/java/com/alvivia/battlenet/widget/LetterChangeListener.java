/*
 * Callback that hands a picked string to its implementer.
 */
package com.alvivia.battlenet.widget;

public interface LetterChangeListener {
    void onStringPicked(String string);
}
