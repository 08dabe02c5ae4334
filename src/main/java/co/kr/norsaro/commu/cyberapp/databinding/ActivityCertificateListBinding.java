/*
 * Abstract binding for the certificate-list layout: it holds final references to an empty-state
 * layout, the certificate RecyclerView, an import text view and the title bar, along with the
 * current CertificateListViewModel. The static inflate and bind factories pass
 * R.layout.activity_certificate_list to ViewDataBinding to build the concrete binding.
 * setViewModel is left abstract, and that is where a model is supplied.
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
import androidx.recyclerview.widget.RecyclerView;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel;

public abstract class ActivityCertificateListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout certificateEmptyLinearLayout;

  @NonNull
  public final RecyclerView certificateListRecyclerView;

  @NonNull
  public final TextView importCertificateTextView;

  @NonNull
  public final LinearLayout titleBarLinearLayout;

  /**
   * Null until setViewModel runs; getViewModel returns the stored reference.
   */
  @Bindable
  protected CertificateListViewModel mViewModel;

  /**
   * Views are assigned once here from the inflated tree and, being final, never change afterwards.
   */
  protected ActivityCertificateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout certificateEmptyLinearLayout,
      RecyclerView certificateListRecyclerView, TextView importCertificateTextView,
      LinearLayout titleBarLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateEmptyLinearLayout = certificateEmptyLinearLayout;
    this.certificateListRecyclerView = certificateListRecyclerView;
    this.importCertificateTextView = importCertificateTextView;
    this.titleBarLinearLayout = titleBarLinearLayout;
  }

  public abstract void setViewModel(@Nullable CertificateListViewModel viewModel);

  @Nullable
  public CertificateListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root serves only for layout
   * params.
   */
  @NonNull
  public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateListBinding>inflateInternal(inflater, R.layout.activity_certificate_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertificateListBinding>inflateInternal(inflater, R.layout.activity_certificate_list, null, false, component);
  }

  /**
   * Binds an existing view that is the root of an inflated activity_certificate_list layout, using
   * the default component.
   */
  public static ActivityCertificateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component; the base bind result is cast to this type.
   */
  @Deprecated
  public static ActivityCertificateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCertificateListBinding)bind(component, view, R.layout.activity_certificate_list);
  }
}
