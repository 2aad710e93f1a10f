/*
 * Abstract base for the login screen binding, holding the email and password fields, the progress
 * bar and the forgot-password text as final fields, plus the bindable activity. The concrete
 * subclass implements setActivity and owns the click wiring. The static inflate and bind methods
 * create instances for R.layout.login, and the short forms add DataBindingUtil's default
 * component.
 */
package com.garvavel.elearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvavel.elearning.Login;
import com.garvavel.elearning.R;

/**
 * Binding for R.layout.login. The variable activity receives the login button's clicks.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtforgetID;

  /**
   * The subclass's click callback reads this at click time, so replacing it redirects later clicks
   * without a rebind.
   */
  @Bindable
  protected Login mActivity;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, EditText password, ProgressBar progressBar2, TextView txtforgetID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.password = password;
    this.progressBar2 = progressBar2;
    this.txtforgetID = txtforgetID;
  }

  /**
   * The subclass stores the value here and flags it, but the click path does not depend on that
   * flag.
   */
  public abstract void setActivity(@Nullable Login activity);

  @Nullable
  public Login getActivity() {
    return mActivity;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  /**
   * Binding a view not inflated from R.layout.login makes the mapper throw, because its tag does
   * not match.
   */
  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
