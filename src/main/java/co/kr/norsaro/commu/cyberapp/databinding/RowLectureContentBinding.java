/*
 * Declares the typed binding for the row_lecture_content layout, which shows one lecture row. It
 * holds six final references to the row's views and two bindable variables: a LectureListViewModel
 * and a LectureRow. Callers get an instance from the static inflate or bind methods, which pass
 * R.layout.row_lecture_content to ViewDataBinding and cast the result. They then call setItem and
 * setViewModel, which subclasses implement to store the value and schedule a rebind. The getters
 * return whatever was stored last, so they return null until a setter has run.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel;

public abstract class RowLectureContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendTextView;

  @NonNull
  public final ImageView contentImageImageView;

  @NonNull
  public final ConstraintLayout lectureConstraintLayout;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView warningImageView;

  /**
   * Only subclasses write this field, from setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected LectureListViewModel mViewModel;

  /**
   * Holds the row being shown; it may be null, and getItem returns it as it is.
   */
  @Bindable
  protected LectureRow mItem;

  /**
   * The views come in already found in the inflated layout. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected RowLectureContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendTextView, ImageView contentImageImageView,
      ConstraintLayout lectureConstraintLayout, TextView periodTextView, TextView titleTextView,
      ImageView warningImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendTextView = attendTextView;
    this.contentImageImageView = contentImageImageView;
    this.lectureConstraintLayout = lectureConstraintLayout;
    this.periodTextView = periodTextView;
    this.titleTextView = titleTextView;
    this.warningImageView = warningImageView;
  }

  /**
   * Implementations must store the value in mViewModel and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable LectureListViewModel viewModel);

  @Nullable
  public LectureListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the row in mItem so that getItem and the next rebind see it.
   */
  public abstract void setItem(@Nullable LectureRow item);

  @Nullable
  public LectureRow getItem() {
    return mItem;
  }

  @NonNull
  public static RowLectureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, so adapters registered
    // there are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped; inflateInternal inflates the layout and returns its
    // binding.
    return ViewDataBinding.<RowLectureContentBinding>inflateInternal(inflater, R.layout.row_lecture_content, root, attachToRoot, component);
  }

  @NonNull
  public static RowLectureContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout params until
    // something adds it to a container.
    return ViewDataBinding.<RowLectureContentBinding>inflateInternal(inflater, R.layout.row_lecture_content, null, false, component);
  }

  @NonNull
  public static RowLectureContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from row_lecture_content, because the binding
    // is looked up for that layout id.
    return (RowLectureContentBinding)bind(component, view, R.layout.row_lecture_content);
  }
}
