/*
 * Holds one group participant's display name, id and profile photo file name, with a getter and
 * setter for each. ParticipantAdapter treats a photo name that is null, empty or "0" as no photo.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

public class ParicipanListPoJo {
String participant_name;
int id;
String profile_photo;

    public ParicipanListPoJo(String participant_name, int id, String profile_photo) {
        this.participant_name = participant_name;
        this.id = id;
        this.profile_photo = profile_photo;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public String getParticipant_name() {
        return participant_name;
    }

    public void setParticipant_name(String participant_name) {
        this.participant_name = participant_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
