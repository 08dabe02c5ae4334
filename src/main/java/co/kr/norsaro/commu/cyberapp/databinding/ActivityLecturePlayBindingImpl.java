/*
 * Maps the root layout and the WebView, and stores a LecturePlayViewModel without binding anything
 * to it. Its rebind pass has nothing to update: executeBindings only clears the initial dirty bit
 * set by invalidateAll.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.kr.norsaro.commu.cyberapp.R;

/**
 * Binds nothing: the activity drives the WebView itself.
 */
public class ActivityLecturePlayBindingImpl extends ActivityLecturePlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView has no binding expression, so mapBindings finds it by this id and puts it in
        // slot 1.
        sViewsWithIds.put(R.id.lecture_webView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: initial binding
    private long mDirtyFlags = -1;
    public ActivityLecturePlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root at 0 and the WebView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLecturePlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the initial bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Id 2 is accepted and stored even though storing it schedules no pass.
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LecturePlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LecturePlayViewModel ViewModel) {
        // No expression reads the view model, so storing it needs no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field was ever registered, so any call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
