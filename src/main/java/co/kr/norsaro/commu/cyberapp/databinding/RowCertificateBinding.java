/*
 * Declares the certificate row binding: an item and a viewModel variable, plus static ways to
 * inflate the row_certificate layout or bind an existing view. Each overload without a component
 * passes DataBindingUtil's default component. The setters are abstract. The concrete subclass
 * stores the value, ORs a dirty bit and requests a rebind. The getters here only return the stored
 * fields, so they show the last value set, even before any pass has run.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel;

/**
 * Binding for row_certificate; it has no view fields, only the item and viewModel variables.
 */
public abstract class RowCertificateBinding extends ViewDataBinding {
    /**
     * Set through setViewModel or setVariable with id 2; read only when a row is tapped.
     */
    @Bindable
    protected CertificateListViewModel mViewModel;
    /**
     * Set through setItem or setVariable with id 1; the source of every text in the row.
     */
    @Bindable
    protected CertificateRow mItem;

    /**
     * No observable fields are tracked, so the subclass passes 0.
     */
    protected RowCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null viewModel is allowed; the subclass then ignores taps on the row.
     */
    public abstract void setViewModel(@Nullable CertificateListViewModel viewModel);

    @Nullable
    public CertificateListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A new item updates all the row's texts on the next binding pass, not at once.
     */
    public abstract void setItem(@Nullable CertificateRow item);

    @Nullable
    public CertificateRow getItem() {
        return mItem;
    }

    @NonNull
    public static RowCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Like LayoutInflater.inflate, root gives layout parameters and becomes the parent only
        // when attachToRoot is true.
        return ViewDataBinding.<RowCertificateBinding>inflateInternal(inflater, R.layout.row_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static RowCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns the row detached, with no parent to take layout parameters from.
        return ViewDataBinding.<RowCertificateBinding>inflateInternal(inflater, R.layout.row_certificate, null, false, component);
    }

    /**
     * The view must come from row_certificate, or the cast of the returned binding fails.
     */
    public static RowCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowCertificateBinding)bind(component, view, R.layout.row_certificate);
    }
}
