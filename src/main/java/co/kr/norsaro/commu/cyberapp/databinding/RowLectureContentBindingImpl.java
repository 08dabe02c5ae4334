/*
 * Implements the lecture-row binding. It keeps a bit mask of what changed and, on the next rebind
 * pass, copies LectureRow values into the six views and wires up the row click. Bit 0x1 marks a
 * new item, 0x2 a new view model and 0x4 a full refresh. setItem, setViewModel and invalidateAll
 * set these bits under the object lock and call requestRebind; executeBindings later takes the
 * mask and clears it. View updates run when 0x1 or 0x4 is set, while the click listener is
 * attached only on 0x4. A click goes through mCallback2 to _internalCallbackOnClick, which hands
 * the current item to the view model.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;

public class RowLectureContentBindingImpl extends RowLectureContentBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views, so
     * mapBindings finds the six views from their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is a single listener for the row root, created with id 1; it calls back into
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowLectureContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one per bound view, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowLectureContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root ConstraintLayout, 1 content image, 2 title, 3 period, 4 warning
        // image, 5 attend text. The super constructor takes them in field order, so the indices
        // are reordered here. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that were used to find the views. setRootTag then records this binding
        // on the root so a later bind on that view can find it.
        this.attendTextView.setTag(null);
        this.contentImageImageView.setTag(null);
        this.lectureConstraintLayout.setTag(null);
        this.periodTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.warningImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views show the item or their null defaults and the
        // click listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it also replaces the all-ones starting value of
                // mDirtyFlags with 0x4. executeBindings treats 0x4 as both a view refresh and a
                // listener setup.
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
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // variable ids: 1 = item, 2 = viewModel
        if (1 == variableId) {
            setItem((co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow) variable);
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
    public void setItem(@Nullable co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow Item) {
        // Stores the field before raising bit 0x1, so the rebind that requestRebind schedules
        // reads the new item. notifyPropertyChanged(1) reports the item property to listeners.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel ViewModel) {
        // Bit 0x2 matches neither the 0x5 mask nor the 0x4 mask in executeBindings, so no view
        // changes. A new view model takes effect at the next click, because the click handler
        // reads mViewModel at that moment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setter that runs during binding sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int viewModelImminentBooleanTrueVi = 0;
        co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow item = mItem;
        boolean itemImminent = false;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;
        java.lang.String itemAttendRatio = null;
        int viewModelImminentBooleanTrueColorColorN = 0;
        int ViewModelLectureTypeLecture = 0;
        co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType itemLectureType = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the locals keep their defaults: a null title and ratio,
                // imminent false and no lecture type. The row then shows gray period text, hides
                // the warning and hides the attend text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imminent
                    itemImminent = item.getImminent();
                    // read item.lectureType
                    itemLectureType = item.getLectureType();
                    // read item.attendRatio
                    itemAttendRatio = item.getAttendRatio();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemImminent) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read item.imminent ? colorRed : colorNormalGray
                viewModelImminentBooleanTrueColorColorN = ((itemImminent) ? (getColorFromResource(periodTextView, R.color.colorRed)) : (getColorFromResource(periodTextView, R.color.colorNormalGray)));
                // read item.imminent ? View.VISIBLE : View.GONE
                viewModelImminentBooleanTrueVi = ((itemImminent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.lectureType == LectureType.Lecture
                ViewModelLectureTypeLecture = (ViewModelLectureTypeLecture) | (((itemLectureType) == (co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType.Lecture))?1:0);
            // At this point ViewModelLectureTypeLecture holds 1 or 0 (1 when the type is
            // LectureType.Lecture). The assignment after this block reuses it for VISIBLE or GONE,
            // and that is the value setVisibility receives.
            if((dirtyFlags & 0x5L) != 0) {
                if(ViewModelLectureTypeLecture != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.lectureType == LectureType.Lecture ? View.VISIBLE : View.GONE
                ViewModelLectureTypeLecture = ((ViewModelLectureTypeLecture != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x5 lets this run for a new item (0x1) or a full refresh (0x4). For example, flags
        // 0x1 give 0x1 & 0x5 = 0x1, so the views update but the listener block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendTextView, itemAttendRatio);
            this.attendTextView.setVisibility(ViewModelLectureTypeLecture);
            // The image and period adapters receive the whole item, which may be null, rather than
            // a single property.
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setLectureImage(this.contentImageImageView, item);
            // Imminent rows get colorRed and all others colorNormalGray; the color is read from
            // the period view's resources.
            this.periodTextView.setTextColor(viewModelImminentBooleanTrueColorColorN);
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setLecturePeriod(this.periodTextView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemTitle);
            this.warningImageView.setVisibility(viewModelImminentBooleanTrueVi);
        }
        // Only a full refresh attaches the listener. The listener object never changes, so later
        // item updates have no need to touch it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.lectureConstraintLayout.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads both fields at click time, so the current item and view model are used rather than
        // those from the last bind. A null view model makes the click do nothing, while a null
        // item is passed on as it is. sourceId goes unchecked because this binding creates only
        // the callback with id 1.
        co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow item = mItem;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;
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
