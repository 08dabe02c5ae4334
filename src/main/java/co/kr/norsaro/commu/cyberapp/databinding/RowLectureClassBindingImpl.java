/*
 * Binds a ClassRow's name and term to two text views and forwards taps on the row's
 * ConstraintLayout to LectureListViewModel.onItemClick. Setters mark item (0x1) or view model
 * (0x2) dirty under the lock and request a rebind. executeBindings snapshots the flags, refreshes
 * the texts on 0x1 or 0x4, and attaches the click listener only on the full-invalidation flag 0x4.
 * The click callback reads both the item and the view model at tap time.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener;

public class RowLectureClassBindingImpl extends RowLectureClassBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are located by id; slots 0 to 2 are filled from binding tags, giving
        // six slots in total.
        sViewsWithIds.put(R.id.more_textView, 3);
        sViewsWithIds.put(R.id.topDivider_view, 4);
        sViewsWithIds.put(R.id.bottomDivider_view, 5);
    }
    /**
     * One listener for the whole row, created in the constructor and attached on full rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RowLectureClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is cast to ConstraintLayout and kept as classConstraintLayout, the clickable row;
     * slot 1 is the name and slot 2 the term text view.
     */
    private RowLectureClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Only the three tagged views have their marker tags cleared; the id-located views carry
        // none.
        this.classConstraintLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.termTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after mCallback1 is set, so the first rebind has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x4 masks, so a full invalidation rewrites the
                // texts and reattaches the listener.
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

    /**
     * Id 1 sets the item and 2 the view model; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow) variable);
        }
        else if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With flags 0x2 alone neither mask in executeBindings matches, so a new view model
            // changes no view and is picked up at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving during the pass request their
            // own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemTerm = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves both strings null, which clears both text views.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.term
                    itemTerm = item.getTerm();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener depends on neither item nor view model, so it is set only on full
            // invalidation.
            this.classConstraintLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termTextView, itemTerm);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;
        // item
        co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow item = mItem;


        // The local copies keep the null check and the call on the same view model; the item may
        // still be null and is passed as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the item current at tap time, not the one shown at the last rebind, so a
            // setItem still waiting for its rebind already affects the click.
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
