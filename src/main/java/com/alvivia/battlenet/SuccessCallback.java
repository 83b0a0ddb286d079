/*
 * Callback that UserInfoResponseListener runs after a successful user-info response has been
 * stored.
 */
package com.alvivia.battlenet;

public interface SuccessCallback {
    void onSuccess();
}
