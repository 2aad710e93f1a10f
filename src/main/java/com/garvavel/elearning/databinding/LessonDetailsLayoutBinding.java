/*
 * Abstract base for the lesson details binding: nine final view references, one for each view with
 * an id, plus the bindable lesson field that the concrete subclass writes in setLesson and reads
 * when binding. getLesson only returns that field. Instances come from the static inflate and bind
 * methods; the short forms add DataBindingUtil's default component, and the long forms inflate
 * R.layout.lesson_details_layout or bind an existing view, with the mapper choosing the concrete
 * class.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson;

/**
 * Binding for R.layout.lesson_details_layout. The variable lesson fills the title.
 */
public abstract class LessonDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayLink;

  @NonNull
  public final TextView moveToNext;

  @NonNull
  public final TextView quiz;

  @NonNull
  public final TextView shd1;

  @NonNull
  public final TextView shd1Main;

  @NonNull
  public final TextView shortDesc;

  @NonNull
  public final TextView shortDescMain;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Written only through the subclass's setLesson, which also marks it dirty; reading it through
   * getLesson never triggers a rebind.
   */
  @Bindable
  protected Lesson mLesson;

  /**
   * Views arrive already resolved, in the order the concrete subclass picks them from its mapped
   * array.
   */
  protected LessonDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayLink, TextView moveToNext, TextView quiz, TextView shd1, TextView shd1Main,
      TextView shortDesc, TextView shortDescMain, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayLink = mainLayLink;
    this.moveToNext = moveToNext;
    this.quiz = quiz;
    this.shd1 = shd1;
    this.shd1Main = shd1Main;
    this.shortDesc = shortDesc;
    this.shortDescMain = shortDescMain;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Abstract so that the subclass can flag the change and request a rebind along with storing the
   * value.
   */
  public abstract void setLesson(@Nullable Lesson lesson);

  @Nullable
  public Lesson getLesson() {
    return mLesson;
  }

  @NonNull
  public static LessonDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LessonDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonDetailsLayoutBinding>inflateInternal(inflater, R.layout.lesson_details_layout, root, attachToRoot, component);
  }

  public static LessonDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LessonDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag is checked through the mapper, so a view from another layout makes it
    // throw.
    return (LessonDetailsLayoutBinding)bind(component, view, R.layout.lesson_details_layout);
  }
}
