/*
 * Gson response holder: the JSON key calendar fills calendarList with UserCalendarItem groups, and
 * upcoming_activity_info fills comingActi with one ActiInfo. Either field stays null when its key
 * is absent from the response.
 */
package com.alvivia.battlenet.main.vo;

import com.google.gson.annotations.SerializedName;
import com.alvivia.battlenet.acti.vo.ActiInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CalendarResult implements Serializable{
    @SerializedName("calendar")
    private ArrayList<UserCalendarItem> calendarList;
    @SerializedName("upcoming_activity_info")
    private ActiInfo comingActi;

    public ArrayList<UserCalendarItem> getCalendarList() {
        return calendarList;
    }

    public ActiInfo getComingActi() {
        return comingActi;
    }

    public void setCalendarList(ArrayList<UserCalendarItem> calendarList) {
        this.calendarList = calendarList;
    }

    public void setComingActi(ActiInfo comingActi) {
        this.comingActi = comingActi;
    }
}
