/*
 * Bundles three strings, a database name, key and user id, fixed at construction.
 */
package com.garvavel.elearning.uipckg.ui.wall.pojo;

public class FetchGroupsPojo {
     String dbname;
     String key;
     String user_id;
    public FetchGroupsPojo(String dbname, String key, String user_id) {
		super();
		this.dbname = dbname;
		this.key = key;
		this.user_id = user_id;
	}
}
