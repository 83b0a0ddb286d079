/*
 * Holds one activity-related message: Gson fills it from JSON, and ORMLite stores it as a row of
 * table acti_message together with the columns it inherits from BaseMessage. Three fields take
 * short JSON keys (aid, mid, cid), and every other field is read from a JSON key equal to its own
 * name. Every column is declared with useGetSet, so ORMLite reads and writes it through the
 * matching getter and setter rather than the field. Each accessor name is therefore tied to its
 * field name.
 */
package com.alvivia.battlenet.message.vo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "acti_message")
public class ActiMessage extends BaseMessage {

  @DatabaseField(useGetSet = true)
  private String activity_name;
  /**
   * Read from JSON key aid, but the database column keeps the field name activity_id, because
   * SerializedName only affects Gson.
   */
  @SerializedName("aid")
  @DatabaseField(useGetSet = true)
  private String activity_id;
  @DatabaseField(useGetSet = true)
  private String member_id;
  @DatabaseField(useGetSet = true)
  private String member_name;
  /**
   * Unlike CircleMessage, there is no SerializedName here, so Gson expects the key resp_code
   * itself; if the key is absent the value stays 0.
   */
  @DatabaseField(useGetSet = true)
  private int resp_code;
  @SerializedName("mid")
  @DatabaseField(useGetSet = true)
  private String match_id;

  @DatabaseField(useGetSet = true)
  private String applicant_name;

  @DatabaseField(useGetSet = true)
  private String circle_name;

  @SerializedName("cid")
  @DatabaseField(useGetSet = true)
  private String circle_id;

  /**
   * Stored as an int although member_id is a String, so a non-numeric JSON value for new_admin_id,
   * old_admin_id or inviter_id makes Gson parsing fail.
   */
  @DatabaseField(useGetSet = true)
  private int new_admin_id;

  @DatabaseField(useGetSet = true)
  private String new_admin_name;

  @DatabaseField(useGetSet = true)
  private int op_code;

  @DatabaseField(useGetSet = true)
  private long start_time;

  @DatabaseField(useGetSet = true)
  private int old_admin_id;

  @DatabaseField(useGetSet = true)
  private String request_id;

  @DatabaseField(useGetSet = true)
  private String invite_code;

  @DatabaseField(useGetSet = true)
  private int inviter_id;

  @DatabaseField(useGetSet = true)
  private String inviter_name;

  /**
   * Among the message types, only this class has uid and msg_id, and they are read from keys of
   * the same names.
   */
  @DatabaseField(useGetSet = true)
  private String uid;

  @DatabaseField(useGetSet = true)
  private String msg_id;

  /**
   * ORMLite calls these accessors for every useGetSet column, so renaming one without renaming its
   * field breaks the mapping for that column.
   */
  public String getActivity_id() {
    return activity_id;
  }

  public String getActivity_name() {
    return activity_name;
  }

  public String getApplicant_name() {
    return applicant_name;
  }

  public String getCircle_id() {
    return circle_id;
  }

  public String getCircle_name() {
    return circle_name;
  }

  public String getInvite_code() {
    return invite_code;
  }

  public int getInviter_id() {
    return inviter_id;
  }

  public String getInviter_name() {
    return inviter_name;
  }

  public String getMatch_id() {
    return match_id;
  }

  public String getMember_id() {
    return member_id;
  }

  public String getMember_name() {
    return member_name;
  }

  public String getMsg_id() {
    return msg_id;
  }

  public int getNew_admin_id() {
    return new_admin_id;
  }

  public String getNew_admin_name() {
    return new_admin_name;
  }

  public int getOld_admin_id() {
    return old_admin_id;
  }

  public int getOp_code() {
    return op_code;
  }

  public String getRequest_id() {
    return request_id;
  }

  public int getResp_code() {
    return resp_code;
  }

  public long getStart_time() {
    return start_time;
  }

  public String getUid() {
    return uid;
  }

  /**
   * Setters store the value without checks; a null string is kept as is and saved as a NULL
   * column.
   */
  public void setActivity_id(String activity_id) {
    this.activity_id = activity_id;
  }

  public void setActivity_name(String activity_name) {
    this.activity_name = activity_name;
  }

  public void setApplicant_name(String applicant_name) {
    this.applicant_name = applicant_name;
  }

  public void setCircle_id(String circle_id) {
    this.circle_id = circle_id;
  }

  public void setCircle_name(String circle_name) {
    this.circle_name = circle_name;
  }

  public void setInvite_code(String invite_code) {
    this.invite_code = invite_code;
  }

  public void setInviter_id(int inviter_id) {
    this.inviter_id = inviter_id;
  }

  public void setInviter_name(String inviter_name) {
    this.inviter_name = inviter_name;
  }

  public void setMatch_id(String match_id) {
    this.match_id = match_id;
  }

  public void setMember_id(String member_id) {
    this.member_id = member_id;
  }

  public void setMember_name(String member_name) {
    this.member_name = member_name;
  }

  public void setMsg_id(String msg_id) {
    this.msg_id = msg_id;
  }

  public void setNew_admin_id(int new_admin_id) {
    this.new_admin_id = new_admin_id;
  }

  public void setNew_admin_name(String new_admin_name) {
    this.new_admin_name = new_admin_name;
  }

  public void setOld_admin_id(int old_admin_id) {
    this.old_admin_id = old_admin_id;
  }

  public void setOp_code(int op_code) {
    this.op_code = op_code;
  }

  public void setRequest_id(String request_id) {
    this.request_id = request_id;
  }

  public void setResp_code(int resp_code) {
    this.resp_code = resp_code;
  }

  public void setStart_time(long start_time) {
    this.start_time = start_time;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }
}
