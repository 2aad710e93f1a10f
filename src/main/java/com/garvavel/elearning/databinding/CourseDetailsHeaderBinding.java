/*
 * Holds typed references to the eleven views of the course_details_header layout and one bindable
 * variable, a Results object named res2. It also offers static inflate and bind factories for that
 * layout. setRes2 is abstract: the concrete binding returned by the factories turns a Results into
 * header text and an image, while getRes2 returns whatever was last stored.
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

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CourseDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseTitleHeader;

  @NonNull
  public final TextView dur;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RoundedImageView lessonImage;

  @NonNull
  public final TextView requirement;

  @NonNull
  public final TextView requirementData;

  @NonNull
  public final TextView shd1;

  @NonNull
  public final TextView shortDesc;

  @NonNull
  public final TextView takeCourseAgain;

  @NonNull
  public final TextView whatLearn;

  @NonNull
  public final TextView whatLearnData;

  /**
   * The last Results given to setRes2; it may be null.
   */
  @Bindable
  protected Results mRes2;

  /**
   * The views arrive in this fixed parameter order from the subclass, which picks each one from
   * its slot in the bindings array.
   */
  protected CourseDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseTitleHeader, TextView dur, TextView durationText, RoundedImageView lessonImage,
      TextView requirement, TextView requirementData, TextView shd1, TextView shortDesc,
      TextView takeCourseAgain, TextView whatLearn, TextView whatLearnData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseTitleHeader = courseTitleHeader;
    this.dur = dur;
    this.durationText = durationText;
    this.lessonImage = lessonImage;
    this.requirement = requirement;
    this.requirementData = requirementData;
    this.shd1 = shd1;
    this.shortDesc = shortDesc;
    this.takeCourseAgain = takeCourseAgain;
    this.whatLearn = whatLearn;
    this.whatLearnData = whatLearnData;
  }

  public abstract void setRes2(@Nullable Results res2);

  @Nullable
  public Results getRes2() {
    return mRes2;
  }

  @NonNull
  public static CourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the header is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.course_details_header and returns the binding created for
    // it.
    return ViewDataBinding.<CourseDetailsHeaderBinding>inflateInternal(inflater, R.layout.course_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsHeaderBinding>inflateInternal(inflater, R.layout.course_details_header, null, false, component);
  }

  @NonNull
  public static CourseDetailsHeaderBinding bind(@NonNull View view) {
    // The view must be the root of an inflated course_details_header, because the result is cast
    // to CourseDetailsHeaderBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseDetailsHeaderBinding)bind(component, view, R.layout.course_details_header);
  }
}
