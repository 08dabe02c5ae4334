/*
 * Gives the attendance alert dialog layout a typed binding and exposes its one view with an id,
 * confirmTextView, as a final field. Every inflate and bind factory ends in a ViewDataBinding call
 * that carries R.layout.dialog_attendance_alert. The subclass constructor looks up the TextView
 * and passes it here.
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
 * Base binding for R.layout.dialog_attendance_alert, the attendance standard notice. Only its
 * confirm view has an id; the dialog sets its click itself. It has no variables.
 */
public abstract class DialogAttendanceAlertBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view that the subclass mapped for the id
   * confirm_textView. After construction it is never null.
   */
  @NonNull
  public final TextView confirmTextView;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable fields.
   */
  protected DialogAttendanceAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTextView = confirmTextView;
  }

  @NonNull
  public static DialogAttendanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttendanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout into the given parent. It is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogAttendanceAlertBinding>inflateInternal(inflater, R.layout.dialog_attendance_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAttendanceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAttendanceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root stays detached and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<DialogAttendanceAlertBinding>inflateInternal(inflater, R.layout.dialog_attendance_alert, null, false, component);
  }

  public static DialogAttendanceAlertBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAttendanceAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of this layout, using the given component.
    return (DialogAttendanceAlertBinding)bind(component, view, R.layout.dialog_attendance_alert);
  }
}
