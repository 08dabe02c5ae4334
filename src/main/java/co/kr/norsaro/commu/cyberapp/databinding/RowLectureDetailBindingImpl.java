/*
 * Implements the detail-row binding with the same dirty-bit scheme as the lecture row: 0x1 for a
 * new DetailRow, 0x2 for a new view model and 0x4 for a full refresh set by invalidateAll.
 * executeBindings builds the title from term, a space and title. It uses the Progress status to
 * choose red period text and to show the warning image. Unlike the lecture row, it never changes
 * the attend text's visibility. Clicks on detailConstraintLayout reach _internalCallbackOnClick
 * through mCallback4, which passes the current item to LectureDetailViewModel.onItemClick.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;

public class RowLectureDetailBindingImpl extends RowLectureDetailBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the one click listener for the row root, created with id 1 and routed back to this
     * binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public RowLectureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 6 slots, one per bound view, found by their binding tags since there
        // are no includes or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowLectureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root layout, 1 image, 2 title, 3 period, 4 warning and 5 attend text,
        // reordered here to match the super constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that located the views; setRootTag then records this binding on the root
        // view.
        this.attendTextView.setTag(null);
        this.contentImageImageView.setTag(null);
        this.detailConstraintLayout.setTag(null);
        this.periodTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.warningImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with 0x4, which executeBindings reads as a
                // view refresh plus listener setup.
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
        // Ids other than 1 and 2 return false; a value of the wrong class for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        // variable ids: 1 = item, 2 = viewModel
        if (1 == variableId) {
            setItem((co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow) variable);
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
    public void setItem(@Nullable co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow Item) {
        // The field is set before bit 0x1, so the scheduled rebind sees the new row.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel ViewModel) {
        // Bit 0x2 triggers no view work in executeBindings; the click handler reads mViewModel
        // when the click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes made while binding are kept for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow item = mItem;
        int viewModelProgressColorColorNormalGr = 0;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel viewModel = mViewModel;
        java.lang.String itemTitle = null;
        java.lang.String itemTerm = null;
        java.lang.String ItemAttendRatio = null;
        java.lang.String itemTermPlantitle = null;
        co.kr.norsaro.commu.cyberapp.model.row.detail.LectureStatus itemStatus = null;
        boolean itemStatusProgress = false;
        int viewModelProgressVisibilityVisibi = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves every local null, so the status compares as not Progress.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.term
                    itemTerm = item.getTerm();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.attendRatio
                    ItemAttendRatio = item.getAttendRatio();
                }


                // read item.term + " "
                itemTermPlantitle = (itemTerm) + (" ");
                // read item.status == LectureStatus.Progress
                itemStatusProgress = ((itemStatus) == (co.kr.norsaro.commu.cyberapp.model.row.detail.LectureStatus.Progress));
            // itemStatusProgress is true only for LectureStatus.Progress; any other status gives
            // gray period text and a hidden warning image.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStatusProgress) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.term + " " + item.title
                itemTitle = (itemTermPlantitle) + (itemTitle);
                // read item.status == LectureStatus.Progress ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityVisibi = ((itemStatusProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.status == LectureStatus.Progress ? colorRed : colorNormalGray
                viewModelProgressColorColorNormalGr = getColorFromResource(periodTextView, (itemStatusProgress) ? (R.color.colorRed) : (R.color.colorNormalGray));
        }

        // Runs on 0x1 or 0x4. itemTitle now holds term + " " + title; for example, term "Spring"
        // and title "Math" give "Spring Math".
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendTextView, ItemAttendRatio);
            // The adapters get the whole item, possibly null; the period text color is set just
            // before the period text is filled.
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setLectureImage(this.contentImageImageView, item);
            this.periodTextView.setTextColor(viewModelProgressColorColorNormalGr);
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setLecturePeriod(this.periodTextView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemTitle);
            this.warningImageView.setVisibility(viewModelProgressVisibilityVisibi);
        }
        // Only a full refresh attaches the listener, since mCallback4 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.detailConstraintLayout.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the current fields at click time. Nothing happens when the view model is null; a
        // null item is still passed on.
        co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow item = mItem;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(item);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
