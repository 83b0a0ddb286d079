/*
 * Holds one reply aimed at the current user as a plain Serializable object; unlike the other
 * message classes, it does not extend BaseMessage. It carries no ORMLite or Gson annotations, so
 * no table is defined for it here. Any name-based JSON mapping uses the field names as keys.
 */
package com.alvivia.battlenet.message.vo;

import java.io.Serializable;
import java.util.HashMap;

public class ReplyToMeMessage implements Serializable {
    /**
     * A free-form string map. The getter and setter hand over the same map object, so a change
     * made through one reference shows in the other.
     */
    private HashMap<String,String> author;
    private String circle_id;
    private String column;
    private String comment_image_url;
    /**
     * dete_time and post_time are separate long fields, and nothing here derives one from the
     * other.
     */
    private long dete_time;
    private String game_id;
    private String match_id;
    private String news_id;
    private String post_id;
    private long post_time;
    private String reply_to;
    private String text_content;
    /**
     * Starts at 1, not at 0 as in BaseMessage. A fresh object keeps 1, and so does any
     * deserialization that runs the default constructor and finds no value for this key.
     */
    private int readStateInMessageCenter=1;
    private String topic_id;
    private String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    public HashMap<String, String> getAuthor() {
        return author;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public String getColumn() {
        return column;
    }

    public String getComment_image_url() {
        return comment_image_url;
    }

    public long getDete_time() {
        return dete_time;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public long getPost_time() {
        return post_time;
    }

    public int getReadStateInMessageCenter() {
        return readStateInMessageCenter;
    }

    public String getReply_to() {
        return reply_to;
    }

    public String getText_content() {
        return text_content;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    /**
     * Stores the passed map itself; passing null makes getAuthor return null.
     */
    public void setAuthor(HashMap<String, String> author) {
        this.author = author;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setComment_image_url(String comment_image_url) {
        this.comment_image_url = comment_image_url;
    }

    public void setDete_time(long dete_time) {
        this.dete_time = dete_time;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_time(long post_time) {
        this.post_time = post_time;
    }

    public void setReadStateInMessageCenter(int readStateInMessageCenter) {
        this.readStateInMessageCenter = readStateInMessageCenter;
    }

    public void setReply_to(String reply_to) {
        this.reply_to = reply_to;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
