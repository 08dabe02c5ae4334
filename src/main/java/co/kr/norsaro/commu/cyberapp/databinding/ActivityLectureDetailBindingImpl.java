/*
 * Keeps the lesson list in step with a LectureDetailViewModel. A new model sets bit 0x2 and a new
 * value of its detail LiveData sets 0x1 through onFieldChange; either schedules a pass in which
 * executeBindings clears the bits, observes whatever LiveData the current model returns and hands
 * its value and the model to the adapter function. The toolbar and title views are only mapped,
 * never bound.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import co.kr.norsaro.commu.cyberapp.R;

/**
 * Hands the view model's lesson rows to the list through setRecyclerViewAdapter.
 */
public class ActivityLectureDetailBindingImpl extends ActivityLectureDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lets mapBindings place the toolbar and title, which have no binding expressions, by
        // their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 follow the bound slots 0 and 1.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_textView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: detailListLiveData changed, 0x2: viewModel changed, 0x4: initial binding
    private long mDirtyFlags = -1;
    public ActivityLectureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the list are found by binding tag, the other two by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLectureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds detailListLiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.lectureDetailRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, after every field is set; it swaps the -1 start value for the single initial bit
        // and schedules the first pass.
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
        // Any variable id but 2 is rejected with false.
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of id 2 before the pass that reads the new model is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailListLiveData((MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailListLiveData(MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>> ViewModelDetailListLiveData, int fieldId) {
        // A LiveData change arrives here as field id 0; marking 0x1 and returning true gets a
        // rebind.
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
            // The snapshot and clear happen under the same lock as the setters, so no bit set
            // meanwhile is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow> viewModelDetailListLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>> viewModelDetailListLiveData = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.detailListLiveData
                    viewModelDetailListLiveData = viewModel.getDetailListLiveData();
                }
                // Re-pointed on every pass: a new model's LiveData replaces the old one in slot 0,
                // and null removes it.
                updateLiveDataRegistration(0, viewModelDetailListLiveData);

                if (viewModelDetailListLiveData != null) {
                    // read viewModel.detailListLiveData.getValue()
                    viewModelDetailListLiveDataGetValue = viewModelDetailListLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model yet, both the list and the model arrive here as null.
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setRecyclerViewAdapter(this.lectureDetailRecyclerView, viewModelDetailListLiveDataGetValue, viewModel);
        }
    }
}
