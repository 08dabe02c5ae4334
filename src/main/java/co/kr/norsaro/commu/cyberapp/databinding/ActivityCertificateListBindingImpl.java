/*
 * Keeps the certificate list and the import button in step with a CertificateListViewModel. A new
 * model or a new value in its certificate LiveData sets a bit in mDirtyFlags and asks for a
 * rebind; executeBindings takes and clears the bits, observes the current LiveData and passes its
 * list and the model to the adapter function. The import view's click goes through mCallback11
 * into _internalCallbackOnClick, which forwards it to the model when one is set.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import co.kr.norsaro.commu.cyberapp.R;

/**
 * Hands the view model's certificate rows to the list through setRecyclerViewAdapter and sends
 * import clicks to onViewClick.
 */
public class ActivityCertificateListBindingImpl extends ActivityCertificateListBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id through this table rather than by a
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 follow the bound slots 0 to 2.
        sViewsWithIds.put(R.id.titleBar_linearLayout, 3);
        sViewsWithIds.put(R.id.certificateEmpty_linearLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    // 0x1: certificateListLiveData changed, 0x2: viewModel changed, 0x4: initial binding
    private long mDirtyFlags = -1;
    public ActivityCertificateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the list and the import view carry binding tags, and the other two
        // come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds certificateListLiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The binding tags are cleared once each view sits in its field.
        this.certificateListRecyclerView.setTag(null);
        this.importCertificateTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once; the id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback11 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees every field; requestRebind defers that pass, so a
        // setViewModel made before it runs merges into it (0x4 | 0x2 = 0x6).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed LiveData, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCertificateListLiveData((MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCertificateListLiveData(MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>> ViewModelCertificateListLiveData, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind, and the 0x1 bit makes that pass
        // reread the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the setters' lock means a change arriving during
            // this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow> viewModelCertificateListLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>> viewModelCertificateListLiveData = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so a new model, a new list value or the initial pass all
        // reread the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.certificateListLiveData
                    viewModelCertificateListLiveData = viewModel.getCertificateListLiveData();
                }
                // Moves observer slot 0 to the current LiveData; with a null model it passes null
                // and drops the old observer.
                updateLiveDataRegistration(0, viewModelCertificateListLiveData);

                if (viewModelCertificateListLiveData != null) {
                    // read viewModel.certificateListLiveData.getValue()
                    viewModelCertificateListLiveDataGetValue = viewModelCertificateListLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Kotlin checks that viewModel is not null; BaseActivity sets it before the first pass.
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setRecyclerViewAdapter(this.certificateListRecyclerView, viewModelCertificateListLiveDataGetValue, viewModel);
        }
        // The listener never changes, so it is attached in the initial pass only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.importCertificateTextView.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel viewModel = mViewModel;

        // mViewModel is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call; with no model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onViewClick(callbackArg_0);
        }
    }
}
