/*
 * Holds one row of a layout: its height, the RowItem entries placed in it and the space left over.
 * It also lets Android's Parcel mechanism save and rebuild the row. writeToParcel and the Parcel
 * constructor must keep the same field order, or reading shifts and yields wrong values.
 */
package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

class RowInfo implements Parcelable {

  private final int rowHeight;

  private final List<RowItem> items;

  private final float spaceLeft;

  public RowInfo(int rowHeight, List<RowItem> items, float spaceLeft) {
    this.rowHeight = rowHeight;
    this.items = items;
    this.spaceLeft = spaceLeft;
  }

  /**
   * Reads in the exact order writeToParcel writes: height, space left, item count, then an index
   * and an item for each entry.
   */
  public RowInfo(Parcel in) {
    rowHeight = in.readInt();
    spaceLeft = in.readFloat();

    final int size = in.readInt();
    items = new ArrayList<RowItem>();

    // readParcelable needs a class loader to find the AsymmetricItem class and its creator.
    final ClassLoader classLoader = AsymmetricItem.class.getClassLoader();
    for (int i = 0; i < size; i++) {
      items.add(new RowItem(in.readInt(), (AsymmetricItem) in.readParcelable(classLoader)));
    }
  }

  public List<RowItem> getItems() {
    return items;
  }
  

  public int getRowHeight() {
    return rowHeight;
  }

  public float getSpaceLeft() {
    return spaceLeft;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(rowHeight);
    dest.writeFloat(spaceLeft);
    dest.writeInt(items.size());
    for (RowItem item : items) {
      dest.writeInt(item.getIndex());
      dest.writeParcelable(item.getItem(), 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RowInfo> CREATOR = new Parcelable.Creator<RowInfo>() {

    @Override
    public RowInfo createFromParcel(final Parcel source) {
      return new RowInfo(source);
    }

    @Override
    public RowInfo[] newArray(final int size) {
      return new RowInfo[size];
    }
  };
}
