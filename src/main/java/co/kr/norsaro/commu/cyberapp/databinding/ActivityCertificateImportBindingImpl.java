/*
 * Concrete binding for the certificate-import layout that shows three LiveData strings from the
 * view model in the three number text views. Those LiveData objects occupy observed slots 0 to 2;
 * when one emits, onFieldChange raises its own dirty bit and the base class schedules a pass.
 * executeBindings snapshots the flags, then re-registers and reads only the LiveData whose own,
 * model or initial bit is set, and updates only the matching text views. A new view model or
 * invalidateAll refreshes all three.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import co.kr.norsaro.commu.cyberapp.R;

public class ActivityCertificateImportBindingImpl extends ActivityCertificateImportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar and wait-time view have ids but no expressions, so they take slots 4 and 5
        // of the six-entry array after the root and the three bound text views.
        sViewsWithIds.put(R.id.titleBar_linearLayout, 4);
        sViewsWithIds.put(R.id.waitTime_textView, 5);
    }
    /**
     * Root view, kept privately because the abstract class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1..0x4: number1..number3 changed, 0x8: viewModel changed, 0x10: initial binding
    private long mDirtyFlags = -1;
    public ActivityCertificateImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, one each for number1, number2 and number3.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.importNumberTextView1.setTag(null);
        this.importNumberTextView2.setTag(null);
        this.importNumberTextView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit is part of every mask in executeBindings, so the first pass
                // registers and fills all three text views.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateImportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateImportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raising only the model bit is enough: it is part of each per-number mask, so every
            // registration is refreshed against the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber1((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNumber2((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNumber3((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber1(MutableLiveData<String> ViewModelNumber1, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is left unhandled and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber2(MutableLiveData<String> ViewModelNumber2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber3(MutableLiveData<String> ViewModelNumber3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNumber2Value = null;
        java.lang.String viewModelNumber3Value = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber2 = null;
        java.lang.String viewModelNumber1Value = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateImportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines the initial bit 0x10, the model bit 0x8 and number1's 0x1. For
            // example, a number2 emission sets only 0x2, which fails this test and passes the 0x1a
            // one, so only the second text view is touched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number1
                        viewModelNumber1 = viewModel.getNumber1();
                    }
                    // Registering before reading makes the binding observe the current model's
                    // LiveData; a null, as with no model, drops the old observer for slot 0.
                    // LiveData only delivers changes while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelNumber1);

                    // A null LiveData or an unset value leaves the text null, which empties the
                    // view.
                    if (viewModelNumber1 != null) {
                        // read viewModel.number1.getValue()
                        viewModelNumber1Value = viewModelNumber1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number2
                        viewModelNumber2 = viewModel.getNumber2();
                    }
                    updateLiveDataRegistration(1, viewModelNumber2);

                    if (viewModelNumber2 != null) {
                        // read viewModel.number2.getValue()
                        viewModelNumber2Value = viewModelNumber2.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number3
                        viewModelNumber3 = viewModel.getNumber3();
                    }
                    updateLiveDataRegistration(2, viewModelNumber3);

                    if (viewModelNumber3 != null) {
                        // read viewModel.number3.getValue()
                        viewModelNumber3Value = viewModelNumber3.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Each setText uses the same mask as its read, so a view is written only when its
            // value was recomputed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importNumberTextView1, viewModelNumber1Value);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importNumberTextView2, viewModelNumber2Value);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importNumberTextView3, viewModelNumber3Value);
        }
    }
}
