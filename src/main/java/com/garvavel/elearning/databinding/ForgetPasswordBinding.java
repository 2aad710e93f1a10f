/*
 * Abstract base for the forgot-password screen binding, holding the email input layout, the image
 * and the submit button as final fields set once by the constructor. Instances come from the
 * static methods: the short inflate and bind forms add DataBindingUtil's default component and
 * call the long forms, which inflate R.layout.forget_password or bind an existing view through
 * ViewDataBinding, with the concrete subclass chosen by the app's mapper.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvavel.elearning.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.forget_password: one final reference to each view with an id.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout emailId;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Button submit;

  protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailId, ImageView imageView5, Button submit) {
    // The local field count is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailId = emailId;
    this.imageView5 = imageView5;
    this.submit = submit;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetPasswordBinding>inflateInternal(inflater, R.layout.forget_password, root, attachToRoot, component);
  }

  public static ForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag is not the forgot-password tag makes the mapper throw rather than return a
    // binding of another class.
    return (ForgetPasswordBinding)bind(component, view, R.layout.forget_password);
  }
}
