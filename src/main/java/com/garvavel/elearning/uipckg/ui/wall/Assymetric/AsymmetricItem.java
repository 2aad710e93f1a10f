package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import android.os.Parcelable;

/**
 * An item of the asymmetric grid: how many columns and rows of the grid it covers.
 */
public interface AsymmetricItem extends Parcelable {

  int getColumnSpan();

  int getRowSpan();
}
