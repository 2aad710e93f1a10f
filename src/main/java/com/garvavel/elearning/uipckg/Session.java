/*
 * Process-wide singleton over the private SharedPreferences file named by MYPREF, storing string
 * and int values by key. Writes commit synchronously, and reads return "" or 0 for a missing key.
 */
package com.garvavel.elearning.uipckg;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {

static Session session;
private SharedPreferences prefs;
public static  final  String MYPREF="e_learning_pref";

	/**
	 * The first caller's context opens the preferences; contexts passed in later calls are
	 * ignored.
	 */
	public static Session getInstance(Context context) {
		if (session == null) {
			session = new Session(context);
		}
		return session;
	}
	
	private Session(Context context) {
		prefs = context.getSharedPreferences(MYPREF, Context.MODE_PRIVATE);
	}
	
	public void set(String key, String val) {
		prefs.edit().putString(key, val).commit();
	}
	public void setInt(String key, int val) {
		prefs.edit().putInt(key, val).commit();
	}
	
	public String get(String key) {
		return prefs.getString(key, "");
	}
	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}
	
	
	public void remove(String key) {
		prefs.edit().remove(key).commit();
	}
	
	
	
}
