/*
 * Serializable bean for a topic: author, text, images, a local picture name, a long post time and
 * a topic id, plus the comments attached to it. Every field is reached only through its plain
 * getter and setter, and no value is checked or derived.
 */
package com.alvivia.battlenet.comment.vo;

import java.io.Serializable;

public class TopicInfo implements Serializable {
	private String author;
	private String author_id;
	private String comment_image_url;
	/**
	 * Despite its name, this field holds a CommentInfo rather than a list. The count and the
	 * actual ArrayList of Comment sit one level down, so reading a topic's comments takes
	 * getComment_list().getComment_list().
	 */
	private CommentInfo comment_list;
	private String image_url;
	private String local_pic_name;
	public String getAuthor() {
		return author;
	}
	public String getAuthor_id() {
		return author_id;
	}
	public String getComment_image_url() {
		return comment_image_url;
	}
	public CommentInfo getComment_list() {
		return comment_list;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getLocal_pic_name() {
		return local_pic_name;
	}
	public long getPost_time() {
		return post_time;
	}
	public String getText_content() {
		return text_content;
	}
	public String getTopic_id() {
		return topic_id;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setAuthor_id(String author_id) {
		this.author_id = author_id;
	}
	public void setComment_image_url(String comment_image_url) {
		this.comment_image_url = comment_image_url;
	}
	public void setComment_list(CommentInfo comment_list) {
		this.comment_list = comment_list;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setLocal_pic_name(String local_pic_name) {
		this.local_pic_name = local_pic_name;
	}
	public void setPost_time(long post_time) {
		this.post_time = post_time;
	}
	public void setText_content(String text_content) {
		this.text_content = text_content;
	}
	public void setTopic_id(String topic_id) {
		this.topic_id = topic_id;
	}
	/**
	 * These fields are declared after the accessors but are ordinary fields like the ones above.
	 */
	private long post_time;
	private String text_content;
	private String topic_id;
}
