/*
 * Fills one certificate row from a CertificateRow and sends row taps to
 * CertificateListViewModel.onItemClick. Setting either variable ORs its bit into mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only what those bits cover. The six views come from the array mapBindings builds from the
 * layout's bound views. The click listener is made once in the constructor and installed on the
 * root only on a full pass. A tap reads the fields at tap time, so a row reused for another item
 * reports that item.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener;

/**
 * Renders one certificate row (name, type, issuer, date and the unusable mark) and sends clicks on
 * the whole row to the view model with the current item.
 */
public class RowCertificateBindingImpl extends RowCertificateBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the binding touches is reached through its binding tag, so no id table is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Wraps this binding with source id 1; a tap on the root ends in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public RowCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0 and the five text views at 1 to 5, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone re-runs everything: 0x4 & 0x5 is nonzero, so the texts update, and
                // 0x4 & 0x4 installs the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 2 the view model; any other id returns false, so a caller can
        // tell the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow) variable);
        }
        else if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1: the text updates test 0x5, so a new item refreshes the texts without
            // installing the listener again.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the item changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No update tests 0x2, so a new view model causes no view work; it is read only when
            // the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass marks new bits and
            // schedules another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // Read once into a local, so all the row's views in this pass come from the same item.
        co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemType = null;
        java.lang.String itemIssuer = null;
        java.lang.String itemDate = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item all four strings stay null, and the text views are set to
                // empty.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.type
                    itemType = item.getType();
                    // read item.issuer
                    itemIssuer = item.getIssuer();
                    // read item.date
                    itemDate = item.getDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full pass (0x4), never on item changes, since the listener looks up the
            // current item on its own.
            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // Kotlin checks that item is not null; the adapter sets it before the first pass.
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setInvalidCertificate(this.mboundView2, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemIssuer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel viewModel = mViewModel;
        // item
        co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow item = mItem;


        // Checked on each tap: with no view model the tap is ignored, while a null item is passed
        // on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
