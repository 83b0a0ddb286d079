/*
 * Pairs a comment count, stored as a String, with the list of Comment objects. The two are set
 * independently, and nothing here keeps the count equal to the list size.
 */
package com.alvivia.battlenet.comment.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentInfo implements Serializable {
	private String comment_count;
	private ArrayList<Comment> comment_list;
	public String getComment_count() {
		return comment_count;
	}
	public ArrayList<Comment> getComment_list() {
		return comment_list;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public void setComment_list(ArrayList<Comment> comment_list) {
		this.comment_list = comment_list;
	}
}
