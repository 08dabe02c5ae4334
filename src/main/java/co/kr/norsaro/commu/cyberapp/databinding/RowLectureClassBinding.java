/*
 * Declares the typed binding for the row_lecture_class layout: six view references, including two
 * divider views and the row's ConstraintLayout, plus bindable LectureListViewModel and ClassRow
 * variables. The static inflate and bind methods create or attach an instance for
 * R.layout.row_lecture_class and fall back to DataBindingUtil's default component. The abstract
 * setters leave change tracking to a subclass.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel;

public abstract class RowLectureClassBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDividerView;
    @NonNull
    public final ConstraintLayout classConstraintLayout;
    @NonNull
    public final TextView moreTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView termTextView;
    @NonNull
    public final View topDividerView;
    /**
     * Set through setViewModel and read back unchanged by getViewModel; null until set.
     */
    @Bindable
    protected LectureListViewModel mViewModel;
    /**
     * The class row shown in this layout; null until setItem is called.
     */
    @Bindable
    protected ClassRow mItem;

    /**
     * Stores the views found in the inflated layout in final fields; the parameter order is the
     * order a subclass must pass them in.
     */
    protected RowLectureClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomDividerView, ConstraintLayout classConstraintLayout,
        TextView moreTextView, TextView nameTextView, TextView termTextView,
        View topDividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDividerView = bottomDividerView;
        this.classConstraintLayout = classConstraintLayout;
        this.moreTextView = moreTextView;
        this.nameTextView = nameTextView;
        this.termTextView = termTextView;
        this.topDividerView = topDividerView;
    }

    public abstract void setViewModel(@Nullable LectureListViewModel viewModel);

    @Nullable
    public LectureListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable ClassRow item);

    @Nullable
    public ClassRow getItem() {
        return mItem;
    }

    @NonNull
    public static RowLectureClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLectureClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.row_lecture_class, adding the result to root only when attachToRoot is
        // true.
        return ViewDataBinding.<RowLectureClassBinding>inflateInternal(inflater, R.layout.row_lecture_class, root, attachToRoot, component);
    }

    @NonNull
    public static RowLectureClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLectureClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters apply and the caller must attach
        // the root.
        return ViewDataBinding.<RowLectureClassBinding>inflateInternal(inflater, R.layout.row_lecture_class, null, false, component);
    }

    public static RowLectureClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLectureClassBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view, which must be the root of a row_lecture_class layout, instead of
        // inflating one.
        return (RowLectureClassBinding)bind(component, view, R.layout.row_lecture_class);
    }
}
