/*
 * Holds one comment message that points at the item it belongs to through several optional ids:
 * news, topic, match, circle, game and activity. Gson reads these from the short keys nid, tid,
 * mid, cid, gid and aid. ORMLite keeps the message in table comment_message alongside the
 * BaseMessage columns.
 */
package com.alvivia.battlenet.message.vo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "comment_message")
public class CommentMessage extends BaseMessage {
  @DatabaseField(useGetSet = true)
  private String pid;

  @SerializedName("nid")
  @DatabaseField(useGetSet = true)
  private String news_id;

  @SerializedName("tid")
  @DatabaseField(useGetSet = true)
  private String topic_id;

  @SerializedName("mid")
  @DatabaseField(useGetSet = true)
  private String match_id;

  @SerializedName("cid")
  @DatabaseField(useGetSet = true)
  private String circle_id;

  @SerializedName("gid")
  @DatabaseField(useGetSet = true)
  private String game_id;

  /**
   * Named acti_id here, while ActiMessage calls the field for the same aid key activity_id, so the
   * column names differ between the two tables.
   */
  @SerializedName("aid")
  @DatabaseField(useGetSet = true)
  private String acti_id;

  @DatabaseField(useGetSet = true)
  private String reply_to;

  /**
   * Gson reads this from key isNeedShow, and a missing key leaves it false. ORMLite reaches it
   * through getIsNeedShow and setIsNeedShow, so those names must stay in step with the field.
   */
  @DatabaseField(useGetSet = true)
  private boolean isNeedShow;

  public String getPid() {
    return pid;
  }

  public String getNews_id() {
    return news_id;
  }

  public String getTopic_id() {
    return topic_id;
  }

  public String getMatch_id() {
    return match_id;
  }

  public String getCircle_id() {
    return circle_id;
  }

  public String getGame_id() {
    return game_id;
  }

  public String getActi_id() {
    return acti_id;
  }

  public String getReply_to() {
    return reply_to;
  }

  public boolean getIsNeedShow() {
    return isNeedShow;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setNews_id(String news_id) {
    this.news_id = news_id;
  }

  public void setTopic_id(String topic_id) {
    this.topic_id = topic_id;
  }

  public void setMatch_id(String match_id) {
    this.match_id = match_id;
  }

  public void setCircle_id(String circle_id) {
    this.circle_id = circle_id;
  }

  public void setGame_id(String game_id) {
    this.game_id = game_id;
  }

  public void setActi_id(String acti_id) {
    this.acti_id = acti_id;
  }

  public void setReply_to(String reply_to) {
    this.reply_to = reply_to;
  }

  public void setIsNeedShow(boolean isNeedShow) {
    this.isNeedShow = isNeedShow;
  }

}
