/*
 * Bundles a database name, key, string group id, int start and int user id; no accessors exist.
 */
package com.garvavel.elearning.uipckg.ui.wall.pojo;

public class FetchPostPojo {
	String dbname;
	String key;
	String group_id;
	int start;
	int user_id;
	public FetchPostPojo(String dbname, String key, String group_id,int start, int user_id) {
		super();
		this.dbname = dbname;
		this.key = key;
		this.group_id = group_id;
		this.start = start;
		this.user_id = user_id;
	}
}
