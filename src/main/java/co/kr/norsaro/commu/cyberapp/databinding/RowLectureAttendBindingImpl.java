/*
 * Binds one AttendRow and a LectureDetailViewModel to the row_lecture_attend views. Setters record
 * what changed as bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later snapshots and clears those bits, copies the item's title, term, manager name and two
 * ratios into text views, and turns the item's signal string into a lit or default image for each
 * of three lamp views. The click listener on lightStandardTextView is attached only on a full
 * invalidation. The click callback reads the view model at click time, so a view model change
 * needs no rebind.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener;

public class RowLectureAttendBindingImpl extends RowLectureAttendBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textView is located by resource id, into slot 10; the other slots of the 11-entry
        // array are filled by mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.textView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * The single click callback; created once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RowLectureAttendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 11 views indexed as the
        // casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: slot 0 is the root ConstraintLayout, 1 to 3 are the red, orange and
     * green lamps, and 10 is the id-located textView; a layout change must keep these casts in
     * step.
     */
    private RowLectureAttendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's marker tag is cleared once the view has been mapped to its field.
        this.currentPatioTextView.setTag(null);
        this.greenLightImageView.setTag(null);
        this.lightStandardTextView.setTag(null);
        this.managerNameTextView.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.orangeLightImageView.setTag(null);
        this.redLightImageView.setTag(null);
        this.targetPatioTextView.setTag(null);
        this.termTextView.setTag(null);
        this.titleTextView.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs last so that mCallback3 already exists when the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 stands for every binding; it satisfies both the 0x5 mask for texts and
                // images and the 0x4 mask for the listener, so one pass refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change recorded by a setter or invalidateAll has not yet been applied
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the item and 2 the view model; any other id returns false and stores
     * nothing, and a value of the wrong class fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((co.kr.norsaro.commu.cyberapp.model.row.detail.AttendRow) variable);
        }
        else if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable co.kr.norsaro.commu.cyberapp.model.row.detail.AttendRow Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 sets off only the item-driven text and image updates in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 matches neither the 0x5 nor the 0x4 mask, so with flags 0x2 alone
            // executeBindings touches no view; the view model is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so a field change never calls for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock: a setter that runs after this point sets its bit
            // afresh and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.kr.norsaro.commu.cyberapp.model.row.detail.AttendRow item = mItem;
        java.lang.String itemCurrentRatio = null;
        boolean itemSignalRed = false;
        boolean itemSignalBlue = false;
        android.graphics.drawable.Drawable GreenLightImageViewAndroidDrawableImgSubjectLightGreenGreenLightImageViewAndroidDrawableImgSubjectLightDefault = null;
        java.lang.String itemTermTitleTextView = null;
        java.lang.String itemSignal = null;
        boolean itemSignalOrange = false;
        java.lang.String itemTitle = null;
        java.lang.String itemManagerName = null;
        android.graphics.drawable.Drawable orangeLightImageViewAndroidDrawableImgSubjectLightOrangeOrangeLightImageViewAndroidDrawableImgSubjectLightDefault = null;
        android.graphics.drawable.Drawable redLightImageViewAndroidDrawableImgSubjectLightRedRedLightImageViewAndroidDrawableImgSubjectLightDefault = null;
        java.lang.String itemTargetRatio = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel viewModel = mViewModel;

        // Runs for an item change (0x1) or full invalidation (0x4). The signal is compared
        // case-sensitively: for example "red" makes itemSignalRed true, so the red lamp gets
        // img_subject_light_red while green and orange get img_subject_light_default; "blue"
        // lights the green lamp, and any other value or null lights none.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves every string null, so the text views are cleared and all
                // three lamps show the default image.
                if (item != null) {
                    // read item.currentRatio
                    itemCurrentRatio = item.getCurrentRatio();
                    // read item.signal
                    itemSignal = item.getSignal();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.targetRatio
                    itemTargetRatio = item.getTargetRatio();
                    // read item.term
                    itemTermTitleTextView = item.getTerm();
                    // read item.managerName
                    itemManagerName = item.getManagerName();
                }


                // read item.signal.equals("blue")
                itemSignalBlue = (itemSignal) != null ? (itemSignal).equals("blue") : false;
                // read item.signal.equals("red")
                itemSignalRed = (itemSignal) != null ? (itemSignal).equals("red") : false;
                // read item.signal.equals("orange")
                itemSignalOrange = (itemSignal) != null ? (itemSignal).equals("orange") : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSignalBlue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSignalRed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSignalOrange) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read itemSignalBlue ? @drawable/img_subject_light_green : @drawable/img_subject_light_default
                GreenLightImageViewAndroidDrawableImgSubjectLightGreenGreenLightImageViewAndroidDrawableImgSubjectLightDefault = itemSignalBlue ? getDrawableFromResource(greenLightImageView, R.drawable.img_subject_light_green) : getDrawableFromResource(greenLightImageView, R.drawable.img_subject_light_default);
                // read itemSignalRed ? @drawable/img_subject_light_red : @drawable/img_subject_light_default
                redLightImageViewAndroidDrawableImgSubjectLightRedRedLightImageViewAndroidDrawableImgSubjectLightDefault = itemSignalRed ? getDrawableFromResource(redLightImageView, R.drawable.img_subject_light_red) : getDrawableFromResource(redLightImageView, R.drawable.img_subject_light_default);
                // read itemSignalOrange ? @drawable/img_subject_light_orange : @drawable/img_subject_light_default
                orangeLightImageViewAndroidDrawableImgSubjectLightOrangeOrangeLightImageViewAndroidDrawableImgSubjectLightDefault = itemSignalOrange ? getDrawableFromResource(orangeLightImageView, R.drawable.img_subject_light_orange) : getDrawableFromResource(orangeLightImageView, R.drawable.img_subject_light_default);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Written under the same 0x5 mask as the reads above, so texts and lamps are refreshed
            // together from the same item snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPatioTextView, itemCurrentRatio);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.greenLightImageView, GreenLightImageViewAndroidDrawableImgSubjectLightGreenGreenLightImageViewAndroidDrawableImgSubjectLightDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.managerNameTextView, itemManagerName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.orangeLightImageView, orangeLightImageViewAndroidDrawableImgSubjectLightOrangeOrangeLightImageViewAndroidDrawableImgSubjectLightDefault);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.redLightImageView, redLightImageViewAndroidDrawableImgSubjectLightRedRedLightImageViewAndroidDrawableImgSubjectLightDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetPatioTextView, itemTargetRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termTextView, itemTermTitleTextView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation and
            // not on every item change.
            this.lightStandardTextView.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is copied to a local once, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the clicked view on; sourceId is not consulted because this layout has one
            // callback, and with no view model set the click does nothing.
            viewModel.onViewClick(callbackArg_0);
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
