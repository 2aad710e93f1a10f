/*
 * Describes one group: its name, id, mute and request flags, join state, type, privacy, unread
 * count and participant count. Every field is public, so callers can read or change the fields
 * directly as well as through the accessors.
 */
package com.garvavel.elearning.uipckg.ui.wall.pojo;

public class GroupPoJo {
    public    String groupName;
    public    int groupId;
   public  boolean isMuted;
    /**
     * Join state is a String, not a boolean, so callers compare its text rather than test it as
     * true or false.
     */
    public  String isJoined;
     public boolean isRequested;
     public  int type;
     public  String privacy;
     public  int unreadCount;
     public  int group_participants;
    public GroupPoJo(String groupName, int groupId, boolean isMuted,
			String isJoined, boolean isRequested, int type, String privacy,
			int unreadCount, int group_participants) {
		super();
		this.groupName = groupName;
		this.groupId = groupId;
		this.isMuted = isMuted;
		this.isJoined = isJoined;
		this.isRequested = isRequested;
		this.type = type;
		this.privacy = privacy;
		this.unreadCount = unreadCount;
		this.group_participants = group_participants;
	}
	public int getUnreadCount() {
		return unreadCount;
	}
	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
	/**
	 * Privacy has a getter but no setter; it can still be changed through the public field.
	 */
	public String getPrivacy() {
		return privacy;
	}
	public String getIsJoined() {
		return isJoined;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getGroupName() {
        return groupName;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public int getGroupId() {
        return groupId;
    }
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    public boolean isMuted() {
        return isMuted;
    }
    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }
    /**
     * Returns the same String field as getIsJoined above.
     */
    public   String isJoined() {
        return isJoined;
    }
    public void setJoined(String isJoined) {
        this.isJoined = isJoined;
    }
    public  boolean isRequested() {
		return isRequested;
	}
	public int getGroup_participants() {
		return group_participants;
	}
	public void setGroup_participants(int group_participants) {
		this.group_participants = group_participants;
	}
	public void setRequested(boolean isRequested) {
		this.isRequested = isRequested;
	}
    
}
