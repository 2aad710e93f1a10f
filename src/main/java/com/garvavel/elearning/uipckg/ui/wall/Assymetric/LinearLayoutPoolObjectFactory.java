/*
 * Supplies new LinearLayout instances on request, each built with the one Context passed in at
 * construction.
 */
package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutPoolObjectFactory implements PoolObjectFactory<LinearLayout> {

  private final Context context;

  public LinearLayoutPoolObjectFactory(Context context) {
    this.context = context;
  }

  @Override
  public LinearLayout createObject() {
    return new LinearLayout(context, null);
  }
}
