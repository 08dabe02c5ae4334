/*
 * Abstract binding for the certificate-confirm layout: it holds final references to eight named
 * views of that layout and the current CertificateConfirmViewModel, and offers static inflate and
 * bind factories. Every factory ends up passing R.layout.activity_certificate_confirm to
 * ViewDataBinding, which builds the concrete binding. Callers then hand a view model to
 * setViewModel, whose implementation stores it and schedules a rebind, and can read it back
 * through getViewModel.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel;

public abstract class ActivityCertificateConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundConstraintLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final ImageView hidePasswordImageView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ConstraintLayout passwordLinearLayout;

  @NonNull
  public final ImageView showPasswordImageView;

  @NonNull
  public final LinearLayout titleBarLinearLayout;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored, and the concrete binding
   * reads it on each binding pass and inside its click and text callbacks.
   */
  @Bindable
  protected CertificateConfirmViewModel mViewModel;

  /**
   * Each view reference is assigned exactly once here from views already located in the inflated
   * tree, and the local field count tells the base class how many observed slots to allocate.
   */
  protected ActivityCertificateConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backgroundConstraintLayout, TextView cancelTextView,
      TextView confirmTextView, ImageView hidePasswordImageView, EditText passwordEditText,
      ConstraintLayout passwordLinearLayout, ImageView showPasswordImageView,
      LinearLayout titleBarLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundConstraintLayout = backgroundConstraintLayout;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.hidePasswordImageView = hidePasswordImageView;
    this.passwordEditText = passwordEditText;
    this.passwordLinearLayout = passwordLinearLayout;
    this.showPasswordImageView = showPasswordImageView;
    this.titleBarLinearLayout = titleBarLinearLayout;
  }

  public abstract void setViewModel(@Nullable CertificateConfirmViewModel viewModel);

  @Nullable
  public CertificateConfirmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * params and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityCertificateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateConfirmBinding>inflateInternal(inflater, R.layout.activity_certificate_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static ActivityCertificateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateConfirmBinding>inflateInternal(inflater, R.layout.activity_certificate_confirm, null, false, component);
  }

  /**
   * The view should be the root of an inflated activity_certificate_confirm layout; the default
   * binding component is used.
   */
  public static ActivityCertificateConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the base bind result is cast to this type.
   */
  @Deprecated
  public static ActivityCertificateConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCertificateConfirmBinding)bind(component, view, R.layout.activity_certificate_confirm);
  }
}
