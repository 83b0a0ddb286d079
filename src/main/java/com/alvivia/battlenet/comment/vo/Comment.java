/*
 * Holds the data of one comment as a serializable bean: author name and id, an image URL and a
 * local picture name, a post id and a long post time, text content, and the id and name of the
 * author it replies to. Each field has a plain getter and setter with no checks. All fields are
 * Strings or a long, so Java serialization handles them by default.
 */
package com.alvivia.battlenet.comment.vo;

import java.io.Serializable;

public class Comment implements Serializable {
	private String author;
	private String author_id;
	private String image_url;
	private String local_pic_name;
	private String post_id;
	private long post_time;
	private String reply_to;
	private String reply_to_author_id;
	public String getAuthor() {
		return author;
	}
	public String getAuthor_id() {
		return author_id;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getLocal_pic_name() {
		return local_pic_name;
	}
	public String getPost_id() {
		return post_id;
	}
	public long getPost_time() {
		return post_time;
	}
	public String getReply_to() {
		return reply_to;
	}
	public String getReply_to_author_id() {
		return reply_to_author_id;
	}
	public String getReply_to_author_name() {
		return reply_to_author_name;
	}
	public String getText_content() {
		return text_content;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setAuthor_id(String author_id) {
		this.author_id = author_id;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setLocal_pic_name(String local_pic_name) {
		this.local_pic_name = local_pic_name;
	}
	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}
	public void setPost_time(long post_time) {
		this.post_time = post_time;
	}
	public void setReply_to(String reply_to) {
		this.reply_to = reply_to;
	}
	public void setReply_to_author_id(String reply_to_author_id) {
		this.reply_to_author_id = reply_to_author_id;
	}
	public void setReply_to_author_name(String reply_to_author_name) {
		this.reply_to_author_name = reply_to_author_name;
	}
	public void setText_content(String text_content) {
		this.text_content = text_content;
	}
	/**
	 * These two fields are declared after the accessors, but in Java they behave exactly like the
	 * fields at the top; declaration order has no effect.
	 */
	private String reply_to_author_name;
	private String text_content;
}
