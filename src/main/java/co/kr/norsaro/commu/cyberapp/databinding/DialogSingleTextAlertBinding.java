/*
 * Declares the typed binding for the one-line alert layout: its two text views and the static ways
 * to create it. Each overload without a component passes DataBindingUtil's default component on to
 * its deprecated twin. Those twins give the layout id to ViewDataBinding's inflate or bind helpers
 * and cast the result to this type. A concrete subclass passes the looked-up views into the
 * protected constructor, so both fields are set once and never change after construction.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;

/**
 * Base binding for R.layout.dialog_single_text_alert, the one-line alert. The dialog fills the
 * content view and sets the confirm click itself. It has no variables.
 */
public abstract class DialogSingleTextAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView contentTextView;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0, since the layout observes none.
   */
  protected DialogSingleTextAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTextView, TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
  }

  @NonNull
  public static DialogSingleTextAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleTextAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogSingleTextAlertBinding>inflateInternal(inflater, R.layout.dialog_single_text_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSingleTextAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleTextAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root is returned detached, ready to be placed
    // by whoever shows it.
    return ViewDataBinding.<DialogSingleTextAlertBinding>inflateInternal(inflater, R.layout.dialog_single_text_alert, null, false, component);
  }

  public static DialogSingleTextAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleTextAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_single_text_alert inflation, or the cast of the
    // returned binding fails.
    return (DialogSingleTextAlertBinding)bind(component, view, R.layout.dialog_single_text_alert);
  }
}
