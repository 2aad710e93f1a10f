package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

/**
 * One item placed in a row: its index in the child adapter and the item itself.
 */
class RowItem {

  private final int index;

  private final AsymmetricItem item;

  RowItem(int index, AsymmetricItem item) {
    this.index = index;
    this.item = item;
  }

  int getIndex() {
    return index;
  }

  AsymmetricItem getItem() {
    return item;
  }
}
