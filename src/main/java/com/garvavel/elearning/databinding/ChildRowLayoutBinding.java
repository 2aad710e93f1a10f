/*
 * Holds the typed view references of the child_row_layout course card, together with its two
 * bindable variables: a Course model and a ProductItemClickListener. It also supplies static
 * inflate and bind factories. The setters are abstract, so pushing values into views is done by
 * the concrete subclass that inflateInternal or bind returns, and the getters just return the last
 * stored value.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ChildRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseDescription;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * The last Course passed to setModel; it may be null.
   */
  @Bindable
  protected Course mModel;

  /**
   * The last listener passed to setProductItemClick; it may be null.
   */
  @Bindable
  protected ProductItemClickListener mProductItemClick;

  /**
   * The local field count is passed straight up to ViewDataBinding, and the views arrive already
   * located by the subclass constructor, in this fixed parameter order.
   */
  protected ChildRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseDescription, RoundedImageView imageView, RatingBar ratingBar, TextView result,
      TextView status, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDescription = courseDescription;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.result = result;
    this.status = status;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public abstract void setModel(@Nullable Course model);

  @Nullable
  public Course getModel() {
    return mModel;
  }

  public abstract void setProductItemClick(
      @Nullable ProductItemClickListener productItemClickListener);

  @Nullable
  public ProductItemClickListener getProductItemClick() {
    return mProductItemClick;
  }

  @NonNull
  public static ChildRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is true the inflated row
    // is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.child_row_layout and returns the binding created for that
    // layout.
    return ViewDataBinding.<ChildRowLayoutBinding>inflateInternal(inflater, R.layout.child_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChildRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildRowLayoutBinding>inflateInternal(inflater, R.layout.child_row_layout, null, false, component);
  }

  @NonNull
  public static ChildRowLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated child_row_layout, because the result is cast to
    // ChildRowLayoutBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChildRowLayoutBinding)bind(component, view, R.layout.child_row_layout);
  }
}
