/*
 * Parcelable image tile for the asymmetric grid. The constructor sets the id and both paths, spans
 * default to 1×1 and are set afterwards, and writeToParcel and the Parcel constructor copy the six
 * fields in one order. CREATOR lets Android rebuild an instance from a Parcel.
 */
package com.garvavel.elearning.uipckg.ui.wall.pojo;

import android.os.Parcel;

import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AsymmetricItem;

/**
 * One image of a post in the asymmetric grid: its id, its path (a full URL) and its spans.
 */
public class ItemImage implements AsymmetricItem {
    private final int id;
    private final String imagePath;
    private final String fullPath;
    /**
     * Each tile is a single cell until a setter changes it; the grid adapter raises values below 1
     * to 1.
     */
    private int columnSpan = 1;
    private int rowSpan = 1;
    private int position;

    public ItemImage(int id, String imagePath, String fullPath) {
        this.id = id;
        this.imagePath = imagePath;
        this.fullPath = fullPath;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or reordering a field must change
     * both methods together, or values land in the wrong fields.
     */
    protected ItemImage(Parcel in) {
        id = in.readInt();
        imagePath = in.readString();
        fullPath = in.readString();
        columnSpan = in.readInt();
        rowSpan = in.readInt();
        position = in.readInt();
    }

    public static final Creator<ItemImage> CREATOR = new Creator<ItemImage>() {
        @Override
        public ItemImage createFromParcel(Parcel in) {
            return new ItemImage(in);
        }

        @Override
        public ItemImage[] newArray(int size) {
            return new ItemImage[size];
        }
    };

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(imagePath);
        dest.writeString(fullPath);
        dest.writeInt(columnSpan);
        dest.writeInt(rowSpan);
        dest.writeInt(position);
    }
}
