/*
 * Declares the login screen's ID and password fields, its login and version views and the view
 * model slot, plus inflate and bind factories for R.layout.activity_login. The concrete subclass
 * wires the fields to the model in both directions and the two views to click callbacks.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel;

/**
 * Base binding for R.layout.activity_login. It holds the ID and password fields, the login and
 * version views and the bindable view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTextView;

  /**
   * Once the first pass has run, its text is pushed into the model's userId on every edit.
   */
  @NonNull
  public final EditText userIdEditText;

  /**
   * Edits flow into userPassword in the same way as the ID field's edits flow into userId.
   */
  @NonNull
  public final EditText userPasswordEditText;

  @NonNull
  public final TextView versionInfoTextView;

  /**
   * getViewModel returns this as last stored; the click and text callbacks read it afresh on each
   * event.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * All four views are passed in by the subclass from its mapped bindings array.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginTextView, EditText userIdEditText, EditText userPasswordEditText,
      TextView versionInfoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTextView = loginTextView;
    this.userIdEditText = userIdEditText;
    this.userPasswordEditText = userPasswordEditText;
    this.versionInfoTextView = versionInfoTextView;
  }

  /**
   * Stores the model and schedules a rebind; with null, clicks and edits are ignored.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
