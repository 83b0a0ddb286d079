/*
 * Callback that receives the updated LocationInfo when a location lookup finishes.
 */
package com.alvivia.battlenet.base;

public interface LocationCallback {
	public void onLocationUpdated(LocationInfo info);
}
