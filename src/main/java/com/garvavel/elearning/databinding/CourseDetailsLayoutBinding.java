/*
 * Holds the views of the course_details_layout screen (two RecyclerViews, title texts and the
 * nested header binding) along with one bindable Results variable. It also provides static inflate
 * and bind factories for that layout. setResultModel is abstract, so the subclass returned by the
 * factories does the binding, while getResultModel returns the last value stored.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results;

public abstract class CourseDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childRecRelated;

  @NonNull
  public final TextView courseTitle;

  /**
   * This is the binding for the included course_details_header layout, and it exposes that
   * layout's views and setRes2.
   */
  @NonNull
  public final CourseDetailsHeaderBinding headerLay;

  @NonNull
  public final RecyclerView lessonRec;

  @NonNull
  public final TextView relatedHardText;

  /**
   * The last Results stored by setResultModel; it may be null.
   */
  @Bindable
  protected Results mResultModel;

  /**
   * The views are passed in this fixed parameter order by the subclass and stored unchanged.
   */
  protected CourseDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childRecRelated, TextView courseTitle, CourseDetailsHeaderBinding headerLay,
      RecyclerView lessonRec, TextView relatedHardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecRelated = childRecRelated;
    this.courseTitle = courseTitle;
    this.headerLay = headerLay;
    this.lessonRec = lessonRec;
    this.relatedHardText = relatedHardText;
  }

  public abstract void setResultModel(@Nullable Results resultModel);

  @Nullable
  public Results getResultModel() {
    return mResultModel;
  }

  @NonNull
  public static CourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the layout is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.course_details_layout and returns the binding created for
    // it.
    return ViewDataBinding.<CourseDetailsLayoutBinding>inflateInternal(inflater, R.layout.course_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsLayoutBinding>inflateInternal(inflater, R.layout.course_details_layout, null, false, component);
  }

  @NonNull
  public static CourseDetailsLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated course_details_layout, because the result is cast
    // to CourseDetailsLayoutBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseDetailsLayoutBinding)bind(component, view, R.layout.course_details_layout);
  }
}
