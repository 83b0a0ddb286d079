/*
 * Receives fixes from the Baidu location client for a LocationService. Good fixes are copied into
 * the service's LocationInfo and the saved preferences, after which locating stops and the
 * service's callbacks are notified. Bad fixes are counted, and after enough of them the service is
 * notified and stopped without a new position.
 */
package com.alvivia.battlenet.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.LogUtil;

class LocationReceiver implements BDLocationListener {
    final LocationService service;

    LocationReceiver(LocationService service) {
        this.service = service;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A missing fix, or one with latitude or longitude below 0.0000001 (which includes zero
        // and any negative value), counts as a failure. Once retryCount passes 15, the single
        // callback is notified and locating stops; notifyCallbacks is not called on this path.
        if (location == null || location.getLatitude()<0.0000001 || location.getLongitude()<0.0000001) {
            service.retryCount ++;
            if (service.retryCount > 15) {
                service.notifyCallback();
                service.stopLocating();
            }

            return;
        }

        service.locationInfo.setLatitude(location.getLatitude());
        service.locationInfo.setLongitude(location.getLongitude());

        BNApplication.prefs.getLastLocationX().put(String.valueOf(location.getLatitude()));
        BNApplication.prefs.getLastLocationY().put(String.valueOf(location.getLongitude()));

        // Only network-type fixes update the city, city code, district, address and timestamp;
        // other fixes change just the coordinates.
        if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            service.locationInfo.setCity(location.getCity());

            BNApplication.prefs.getLastLocationCity().put(String.valueOf(location.getCity()));
            BNApplication.prefs.getLastLocationCityCode()
                    .put(String.valueOf(location.getCityCode()));

            service.locationInfo.setDistrict(location.getDistrict());
            service.locationInfo.setAddress(location.getAddrStr());
            service.locationInfo.setTimestamp(System.currentTimeMillis());
        }

        LogUtil.debugTagged("LocationService", "Updated Loc: "
                + service.locationInfo.toString()
                + location.getCity()+location.getCityCode());

        service.stopLocating();
        service.notifyCallback();
        service.notifyCallbacks();
    }
    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }
}
