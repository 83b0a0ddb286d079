/*
 * Holds one circle-related message: Gson fills it from JSON, and ORMLite keeps it in table
 * circle_message next to the BaseMessage columns. Its fields overlap the circle and admin fields
 * of ActiMessage, but it has no activity, match, uid or msg_id fields. Only resp_code and
 * circle_id take other JSON keys, code and cid. Every column uses useGetSet, so ORMLite goes
 * through the getters and setters.
 */
package com.alvivia.battlenet.message.vo;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "circle_message")
public class CircleMessage extends BaseMessage {

  /**
   * The column name stays resp_code and only JSON uses code, so a payload that sends resp_code
   * instead leaves this at 0.
   */
  @SerializedName("code")
  @DatabaseField(useGetSet = true)
  private int resp_code;

  @DatabaseField(useGetSet = true)
  private String applicant_name;

  @DatabaseField(useGetSet = true)
  private String circle_name;

  @SerializedName("cid")
  @DatabaseField(useGetSet = true)
  private String circle_id;

  /**
   * new_admin_id, old_admin_id and inviter_id are ints while member_id is a String, so JSON values
   * for these three must be numeric.
   */
  @DatabaseField(useGetSet = true)
  private int new_admin_id;

  @DatabaseField(useGetSet = true)
  private String new_admin_name;

  @DatabaseField(useGetSet = true)
  private int op_code;

  /**
   * A long kept apart from the inherited double send_time; nothing here converts one into the
   * other.
   */
  @DatabaseField(useGetSet = true)
  private long start_time;

  @DatabaseField(useGetSet = true)
  private String member_name;

  @DatabaseField(useGetSet = true)
  private String member_id;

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
   * ORMLite calls each accessor for its useGetSet column, so its name must keep matching the
   * field.
   */
  public int getResp_code() {
    return resp_code;
  }

  public String getApplicant_name() {
    return applicant_name;
  }

  public String getCircle_name() {
    return circle_name;
  }

  public String getCircle_id() {
    return circle_id;
  }

  public int getNew_admin_id() {
    return new_admin_id;
  }

  public String getNew_admin_name() {
    return new_admin_name;
  }

  public int getOp_code() {
    return op_code;
  }

  public long getStart_time() {
    return start_time;
  }

  public String getMember_name() {
    return member_name;
  }

  public String getMember_id() {
    return member_id;
  }

  public int getOld_admin_id() {
    return old_admin_id;
  }

  public String getRequest_id() {
    return request_id;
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

  /**
   * Setters copy the value without checks; ORMLite also calls them when it loads a row.
   */
  public void setResp_code(int resp_code) {
    this.resp_code = resp_code;
  }

  public void setApplicant_name(String applicant_name) {
    this.applicant_name = applicant_name;
  }

  public void setCircle_name(String circle_name) {
    this.circle_name = circle_name;
  }

  public void setCircle_id(String circle_id) {
    this.circle_id = circle_id;
  }

  public void setNew_admin_id(int new_admin_id) {
    this.new_admin_id = new_admin_id;
  }

  public void setNew_admin_name(String new_admin_name) {
    this.new_admin_name = new_admin_name;
  }

  public void setOp_code(int op_code) {
    this.op_code = op_code;
  }

  public void setStart_time(long start_time) {
    this.start_time = start_time;
  }

  public void setMember_name(String member_name) {
    this.member_name = member_name;
  }

  public void setMember_id(String member_id) {
    this.member_id = member_id;
  }

  public void setOld_admin_id(int old_admin_id) {
    this.old_admin_id = old_admin_id;
  }

  public void setRequest_id(String request_id) {
    this.request_id = request_id;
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
}
