/*
 * Carries one comment as plain fields with getters and setters: the group and post it belongs to,
 * who wrote it with their name and image, its text and its time. The ids are ints, while the
 * image, name and time are kept as strings exactly as given.
 */
package com.garvavel.elearning.uipckg.ui.wall.pojo;

public class CommentsPojo {
	/**
	 * Fields are package-private, so code outside this package reaches them only through the
	 * accessors below.
	 */
	int group_id,post_id,commentator_user_id; 
	String commentator_image,comment_text,commentator_name,comment_time;
	

	/**
	 * Takes all seven values at once, ids first and then image, text, name and time; this order
	 * differs from the getter order below.
	 */
	public CommentsPojo(int group_id, int post_id,
			int commentator_user_id, String commentator_image,
			String comment_text, String commentator_name, String comment_time) {
		super();
		this.group_id = group_id;
		this.post_id = post_id;
		this.commentator_user_id = commentator_user_id;
		this.commentator_image = commentator_image;
		this.comment_text = comment_text;
		this.commentator_name = commentator_name;
		this.comment_time = comment_time;
	}



	public String getCommentator_name() {
		return commentator_name;
	}

	public void setCommentator_name(String commentator_name) {
		this.commentator_name = commentator_name;
	}

	public String getComment_time() {
		return comment_time;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public int getGroup_id() {
		return group_id;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public int getPost_id() {
		return post_id;
	}

	public void setPost_id(int post_id) {
		this.post_id = post_id;
	}

	public int getCommentator_user_id() {
		return commentator_user_id;
	}

	public void setCommentator_user_id(int commentator_user_id) {
		this.commentator_user_id = commentator_user_id;
	}

	public String getCommentator_image() {
		return commentator_image;
	}

	public void setCommentator_image(String commentator_image) {
		this.commentator_image = commentator_image;
	}

	public String getComment_text() {
		return comment_text;
	}

	public void setComment_text(String comment_text) {
		this.comment_text = comment_text;
	}
		
}
