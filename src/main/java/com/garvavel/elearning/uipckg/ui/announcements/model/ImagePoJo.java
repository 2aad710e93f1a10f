/*
 * Moves one attachment between Android components as a Parcelable. writeToParcel writes path,
 * serverId and question_id in that order, and the Parcel constructor, which CREATOR calls, reads
 * them back in the same order.
 */
package com.garvavel.elearning.uipckg.ui.announcements.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment: its file path, its id on the server (0 while it is only on the device) and the
 * question it answers.
 */
public class ImagePoJo implements Parcelable {
    private String path;
    /**
     * 0 means the file exists only on the device and has no server id yet.
     */
    private int serverId;
    private int question_id;

    public ImagePoJo(String path, int serverId, int question_id) {
        this.path = path;
        this.serverId = serverId;
        this.question_id = question_id;
    }

    /**
     * The reads must follow writeToParcel's order exactly, because swapping the two ints would
     * silently swap serverId and question_id.
     */
    protected ImagePoJo(Parcel in) {
        path = in.readString();
        serverId = in.readInt();
        question_id = in.readInt();
    }

    public static final Creator<ImagePoJo> CREATOR = new Creator<ImagePoJo>() {
        @Override
        public ImagePoJo createFromParcel(Parcel in) {
            return new ImagePoJo(in);
        }

        @Override
        public ImagePoJo[] newArray(int size) {
            // Lets the platform build typed arrays when it unparcels lists of attachments.
            return new ImagePoJo[size];
        }
    };

    public String getPath() {
        return path;
    }

    public int getServerId() {
        return serverId;
    }

    public int getQuestion_id() {
        return question_id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(serverId);
        dest.writeInt(question_id);
    }
}
