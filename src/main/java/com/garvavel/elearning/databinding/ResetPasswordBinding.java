/*
 * Gives typed access to the views of the reset_password layout: six non-null public fields, which
 * a concrete subclass fills, and static factories that either inflate that layout or wrap a view
 * already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which takes the component as
 * Object. That twin hands R.layout.reset_password to ViewDataBinding, and the library builds the
 * concrete binding for it. The bind path expects a view inflated from this same layout, and its
 * cast relies on the library returning the binding registered for R.layout.reset_password.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvavel.elearning.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that the concrete subclass supplies the view lookup. Callers read the public final
 * fields directly once inflate or bind has returned.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final TextInputLayout oldPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView6;

  /**
   * The subclass passes each view already cast from its binding array. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout confirmPassword, ImageView imageView5, TextInputLayout newPassword,
      TextInputLayout oldPassword, Button submit, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.imageView5 = imageView5;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.submit = submit;
    this.textView6 = textView6;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot pass through unchanged, so whether the new view is added to root
    // follows LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This pair of inflate methods takes no parent: it inflates with a null root and attachToRoot
    // false, so the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.reset_password, null, false, component);
  }

  public static ResetPasswordBinding bind(@NonNull View view) {
    // The view must be the root of a reset_password layout, since the deprecated overload binds it
    // against that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResetPasswordBinding)bind(component, view, R.layout.reset_password);
  }
}
