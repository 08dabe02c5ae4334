/*
 * Declares the typed binding for the row_lecture_attend layout: ten view references plus two
 * bindable variables, a LectureDetailViewModel and an AttendRow. The static inflate and bind
 * methods build an instance by handing the layout id to the ViewDataBinding helpers. They use
 * DataBindingUtil's default component when the caller passes none. The variable setters are
 * abstract, so a concrete subclass decides how a new item or view model reaches the views; the
 * getters here only return the stored fields.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.model.row.detail.AttendRow;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel;

public abstract class RowLectureAttendBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentPatioTextView;
    @NonNull
    public final ImageView greenLightImageView;
    @NonNull
    public final TextView lightStandardTextView;
    @NonNull
    public final TextView managerNameTextView;
    @NonNull
    public final ImageView orangeLightImageView;
    @NonNull
    public final ImageView redLightImageView;
    @NonNull
    public final TextView targetPatioTextView;
    @NonNull
    public final TextView termTextView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleTextView;
    /**
     * Set through setViewModel and returned unchanged by getViewModel; null until a view model is
     * set.
     */
    @Bindable
    protected LectureDetailViewModel mViewModel;
    /**
     * Current attendance row; null until setItem is called, in which case every bound text is
     * empty.
     */
    @Bindable
    protected AttendRow mItem;

    /**
     * Takes each view already located in the inflated layout and keeps it in a final field, so
     * callers reach views without searching the tree; _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected RowLectureAttendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView currentPatioTextView, ImageView greenLightImageView,
        TextView lightStandardTextView, TextView managerNameTextView,
        ImageView orangeLightImageView, ImageView redLightImageView,
        TextView targetPatioTextView, TextView termTextView, TextView textView,
        TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPatioTextView = currentPatioTextView;
        this.greenLightImageView = greenLightImageView;
        this.lightStandardTextView = lightStandardTextView;
        this.managerNameTextView = managerNameTextView;
        this.orangeLightImageView = orangeLightImageView;
        this.redLightImageView = redLightImageView;
        this.targetPatioTextView = targetPatioTextView;
        this.termTextView = termTextView;
        this.textView = textView;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable LectureDetailViewModel viewModel);

    @Nullable
    public LectureDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(@Nullable AttendRow item);

    @Nullable
    public AttendRow getItem() {
        return mItem;
    }

    @NonNull
    public static RowLectureAttendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that falls through to the four-argument inflate with the default
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLectureAttendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.row_lecture_attend; when attachToRoot is true the new row is added to
        // root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<RowLectureAttendBinding>inflateInternal(inflater, R.layout.row_lecture_attend, root, attachToRoot, component);
    }

    @NonNull
    public static RowLectureAttendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLectureAttendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the same layout with no parent and never attaches it, so the caller must add
        // the root view itself.
        return ViewDataBinding.<RowLectureAttendBinding>inflateInternal(inflater, R.layout.row_lecture_attend, null, false, component);
    }

    public static RowLectureAttendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLectureAttendBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating a new one; the view must be the root
        // of a row_lecture_attend layout.
        return (RowLectureAttendBinding)bind(component, view, R.layout.row_lecture_attend);
    }
}
