/*
 * Abstract binding for the certificate-import layout: it exposes final references to three number
 * text views, a wait-time text view and the title bar, plus the current
 * CertificateImportViewModel. The static inflate and bind factories hand
 * R.layout.activity_certificate_import to ViewDataBinding, which returns the concrete binding.
 * setViewModel, implemented there, stores the model and schedules a rebind.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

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

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateImportViewModel;

public abstract class ActivityCertificateImportBinding extends ViewDataBinding {
  @NonNull
  public final TextView importNumberTextView1;

  @NonNull
  public final TextView importNumberTextView2;

  @NonNull
  public final TextView importNumberTextView3;

  @NonNull
  public final LinearLayout titleBarLinearLayout;

  @NonNull
  public final TextView waitTimeTextView;

  /**
   * Null until setViewModel is called; getViewModel and every binding pass of the concrete class
   * read it.
   */
  @Bindable
  protected CertificateImportViewModel mViewModel;

  /**
   * Fields are assigned once from views already found in the inflated tree; _localFieldCount sizes
   * the base class's table of observed values.
   */
  protected ActivityCertificateImportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView importNumberTextView1, TextView importNumberTextView2,
      TextView importNumberTextView3, LinearLayout titleBarLinearLayout,
      TextView waitTimeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importNumberTextView1 = importNumberTextView1;
    this.importNumberTextView2 = importNumberTextView2;
    this.importNumberTextView3 = importNumberTextView3;
    this.titleBarLinearLayout = titleBarLinearLayout;
    this.waitTimeTextView = waitTimeTextView;
  }

  public abstract void setViewModel(@Nullable CertificateImportViewModel viewModel);

  @Nullable
  public CertificateImportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityCertificateImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the other rooted overload funnels into.
   */
  @NonNull
  @Deprecated
  public static ActivityCertificateImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateImportBinding>inflateInternal(inflater, R.layout.activity_certificate_import, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static ActivityCertificateImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateImportBinding>inflateInternal(inflater, R.layout.activity_certificate_import, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_certificate_import layout.
   */
  public static ActivityCertificateImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificateImportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCertificateImportBinding)bind(component, view, R.layout.activity_certificate_import);
  }
}
