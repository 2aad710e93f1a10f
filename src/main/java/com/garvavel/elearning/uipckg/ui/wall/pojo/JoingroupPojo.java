/*
 * Each constructor fills a different field, group id, post id or data, and leaves the other two at
 * zero or null.
 */
package com.garvavel.elearning.uipckg.ui.wall.pojo;

public class JoingroupPojo {
	String dbname;
	String key;
	int post_id;
	int group_id;
	String data;
	
public JoingroupPojo(String dbname, String key, int group_id) {
		super();
		this.dbname = dbname;
		this.key = key;
		this.group_id = group_id;
	}
	public JoingroupPojo(String dbname, int post_id, String key) {
		super();
		this.dbname = dbname;
		this.key = key;
		this.post_id = post_id;
	}
	/**
	 * All three parameters are strings; data comes first, before dbname and key.
	 */
	public JoingroupPojo(String data,String dbname, String key) {
		super();
		this.data = data;
		this.dbname = dbname;
		this.key = key;
	}

	
}
