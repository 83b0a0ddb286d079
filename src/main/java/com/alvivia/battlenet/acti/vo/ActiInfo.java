/*
 * Serializable Gson model of an activity's basic fields with plain getters and setters and no
 * derived values. It shares JSON keys such as activity_id and activity_name with ActiDetailInfo
 * but maps several of them onto shorter camel-case fields.
 */
package com.alvivia.battlenet.acti.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 活动基本信息
 *
 */
public class ActiInfo implements Serializable {
    @SerializedName("activity_id")
    private String id;
    
    @SerializedName("activity_name")
    private String name;
    
    @SerializedName("location_id")
    private String locationId;
    
    private String location;
    private long start_time;
    /**
     * organizer_id is an int here, while ActiDetailInfo holds it as a String.
     */
    private int organizer_id;
    
    @SerializedName("circle_id")
    private String circleId;
    private String circle_name;
    private int status;

    public String getCircleId() {
        return circleId;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public int getOrganizer_id() {
        return organizer_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizer_id(int organizer_id) {
        this.organizer_id = organizer_id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
