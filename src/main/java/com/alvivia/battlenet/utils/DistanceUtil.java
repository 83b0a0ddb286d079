/*
 * Returns the approximate distance in metres between two latitude/longitude points via
 * Location.distanceBetween, logging inputs and result at info level.
 */
package com.alvivia.battlenet.utils;

import android.location.Location;

public class DistanceUtil {
	public static double distance(double lat1, double lng1, double lat2,
			double lng2) {
		float distance[] = new float[1];

		LogUtil.infoTagged("", lat1 + "  " + lng1 + "---> " + lat2 + "  "
				+ lng2);
		Location.distanceBetween(lat1, lng1, lat2, lng2, distance);
		LogUtil.infoTagged("", distance[0] + "");
		return distance[0];
	}
}
