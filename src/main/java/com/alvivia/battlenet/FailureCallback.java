/*
 * Callback that UserInfoResponseListener runs when the user-info response reports failure.
 */
package com.alvivia.battlenet;

public interface FailureCallback {
    void onFailure();
}
