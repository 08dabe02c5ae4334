/*
 * Gives the multi-line confirm dialog layout a typed binding with three final TextView fields:
 * cancel, confirm and content. Every inflate and bind factory ends in a ViewDataBinding call that
 * carries R.layout.dialog_multi_text_confirm. The subclass constructor looks up the three views
 * and passes them here in alphabetical parameter order, which differs from their slot order in the
 * layout mapping.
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
 * Base binding for R.layout.dialog_multi_text_confirm, the multi-line confirm dialog. The dialog
 * fills the content view and sets the cancel and confirm clicks itself. It has no variables.
 */
public abstract class DialogMultiTextConfirmBinding extends ViewDataBinding {
  /**
   * Assigned once from the view with the id cancel_textView. After construction it is never null.
   */
  @NonNull
  public final TextView cancelTextView;

  /**
   * Assigned once from the view with the id confirm_textView. After construction it is never null.
   */
  @NonNull
  public final TextView confirmTextView;

  /**
   * Assigned once from the view with the id content_textView. The layout binds no text to it.
   */
  @NonNull
  public final TextView contentTextView;

  /**
   * Views arrive as cancel, then confirm, then content. The subclass passes 0 for
   * _localFieldCount.
   */
  protected DialogMultiTextConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTextView, TextView confirmTextView,
      TextView contentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.contentTextView = contentTextView;
  }

  @NonNull
  public static DialogMultiTextConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiTextConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the confirm layout into the given parent. It is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogMultiTextConfirmBinding>inflateInternal(inflater, R.layout.dialog_multi_text_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMultiTextConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMultiTextConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is not attached, and its XML layout params are not resolved
    // against a container.
    return ViewDataBinding.<DialogMultiTextConfirmBinding>inflateInternal(inflater, R.layout.dialog_multi_text_confirm, null, false, component);
  }

  public static DialogMultiTextConfirmBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMultiTextConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view of this layout, using the given component.
    return (DialogMultiTextConfirmBinding)bind(component, view, R.layout.dialog_multi_text_confirm);
  }
}
