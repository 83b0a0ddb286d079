/*
 * Shared fields for the persisted message types. The class has no DatabaseTable of its own, so
 * each subclass table (acti_message, circle_message, comment_message, sys_message) gets these
 * columns plus its own. Gson reads msg_type, send_time and msg_subtype from the keys type, time
 * and stype.
 */
package com.alvivia.battlenet.message.vo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class BaseMessage implements Serializable{
    /**
     * This field has no useGetSet, so ORMLite sets it directly on the field. Because of
     * generatedId, the database assigns the value on insert, and a fresh object holds 0 until it
     * is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @SerializedName("type")
    @DatabaseField(useGetSet = true)
    private int msg_type;
    @DatabaseField(useGetSet = true)
    private String text;
    @SerializedName("time")
    @DatabaseField(useGetSet = true)
    private double send_time;
    /**
     * readState and readStateInMessageCenter are two separate int columns; both start at 0 unless
     * JSON or a setter gives them a value.
     */
    @DatabaseField(useGetSet = true)
    private int readState;
    @DatabaseField(useGetSet = true)
    private String title;
    @SerializedName("stype")
    @DatabaseField(useGetSet = true)
    private int msg_subtype;
    @DatabaseField(useGetSet = true)
    private int readStateInMessageCenter;

    public int getId() {
        return id;
    }

    public int getMsg_subtype() {
        return msg_subtype;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getReadState() {
        return readState;
    }

    public int getReadStateInMessageCenter() {
        return readStateInMessageCenter;
    }

    public double getSend_time() {
        return send_time;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg_subtype(int msg_subtype) {
        this.msg_subtype = msg_subtype;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setReadStateInMessageCenter(int readStateInMessageCenter) {
        this.readStateInMessageCenter = readStateInMessageCenter;
    }

    public void setSend_time(double send_time) {
        this.send_time = send_time;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
