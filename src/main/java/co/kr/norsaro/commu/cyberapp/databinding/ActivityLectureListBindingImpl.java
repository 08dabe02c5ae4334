/*
 * Keeps the lecture list in step with a LectureListViewModel. setViewModel and changes to the
 * model's content LiveData each set a dirty bit and schedule a pass; executeBindings clears the
 * bits, re-registers the observer on the current LiveData, reads its value and gives list and
 * model to the adapter function. Only the RecyclerView is bound; the toolbar is mapped by id.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import co.kr.norsaro.commu.cyberapp.R;

/**
 * Hands the view model's user, class and lecture rows to the list through setRecyclerViewAdapter.
 */
public class ActivityLectureListBindingImpl extends ActivityLectureListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-based lookup for views that carry no binding tag; here only the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 follows the bound slots 0 and 1.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: contentListLiveData changed, 0x2: viewModel changed, 0x4: initial binding
    private long mDirtyFlags = -1;
    public ActivityLectureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root and list by binding tag, toolbar by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLectureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds contentListLiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Tags are removed once the views are held in fields.
        this.lectureListRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first pass runs even if no model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the initial bit alone satisfies every test in executeBindings.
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
        // Returns true only for id 2, the view model.
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Schedules a pass; several setters called before it runs share one pass because the bits
        // accumulate.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other local field ids do not exist here and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentListLiveData((MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentListLiveData(MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>> ViewModelContentListLiveData, int fieldId) {
        // Only field id 0 counts as a change; any other id leaves the flags as they are and
        // returns false.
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
            // Read and reset together under the lock, so a concurrent change is never cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow> viewModelContentListLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<co.kr.norsaro.commu.cyberapp.model.row.BaseRow>> viewModelContentListLiveData = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;

        // Every bit triggers the reread: for example, a LiveData change gives 0x1, and 0x1 & 0x7 =
        // 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentListLiveData
                    viewModelContentListLiveData = viewModel.getContentListLiveData();
                }
                // Registering again on every pass keeps slot 0 tied to the current model's
                // LiveData, or to none if the model is null.
                updateLiveDataRegistration(0, viewModelContentListLiveData);

                if (viewModelContentListLiveData != null) {
                    // read viewModel.contentListLiveData.getValue()
                    viewModelContentListLiveDataGetValue = viewModelContentListLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setRecyclerViewAdapter(this.lectureListRecyclerView, viewModelContentListLiveDataGetValue, viewModel);
        }
    }
}
