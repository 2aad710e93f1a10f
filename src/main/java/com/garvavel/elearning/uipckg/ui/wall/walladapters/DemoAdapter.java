/*
 * Extends ListAdapter with two ways to change PostPojo data: appending a batch or replacing the
 * whole contents.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.widget.ListAdapter;

import androidx.annotation.NonNull;

import com.garvavel.elearning.uipckg.ui.wall.pojo.PostPojo;

import java.util.List;

public interface DemoAdapter extends ListAdapter {

    void appendItems(@NonNull List<PostPojo> items);

    void setItems(@NonNull List<PostPojo> items);
}
