/*
 * Declares the typed binding for the row_lecture_detail layout, which shows one DetailRow with a
 * LectureDetailViewModel. It holds six final view references, one of them the
 * detailConstraintLayout root, plus the two bindable variables. The static inflate and bind
 * methods pass R.layout.row_lecture_detail to ViewDataBinding and cast the result to this type.
 * Callers then supply data through setItem and setViewModel, which subclasses must implement; the
 * getters return the stored values, or null before any set.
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
import co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel;

public abstract class RowLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView attendTextView;

  @NonNull
  public final ImageView contentImageImageView;

  @NonNull
  public final ConstraintLayout detailConstraintLayout;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView warningImageView;

  /**
   * Only subclasses write this field, from setViewModel; it stays null until a view model is
   * given.
   */
  @Bindable
  protected LectureDetailViewModel mViewModel;

  /**
   * Holds the detail row shown in this layout, returned by getItem and possibly null.
   */
  @Bindable
  protected DetailRow mItem;

  /**
   * The views come in already resolved from the inflated layout; _localFieldCount is the number of
   * observable fields ViewDataBinding should track.
   */
  protected RowLectureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendTextView, ImageView contentImageImageView,
      ConstraintLayout detailConstraintLayout, TextView periodTextView, TextView titleTextView,
      ImageView warningImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendTextView = attendTextView;
    this.contentImageImageView = contentImageImageView;
    this.detailConstraintLayout = detailConstraintLayout;
    this.periodTextView = periodTextView;
    this.titleTextView = titleTextView;
    this.warningImageView = warningImageView;
  }

  /**
   * Implementations must store the view model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable LectureDetailViewModel viewModel);

  @Nullable
  public LectureDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the row in mItem before requesting a rebind, so the bind reads the
   * new value.
   */
  public abstract void setItem(@Nullable DetailRow item);

  @Nullable
  public DetailRow getItem() {
    return mItem;
  }

  @NonNull
  public static RowLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, so adapters registered through DataBindingUtil
    // take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_lecture_detail under root and returns its binding, attaching it
    // only if attachToRoot is true.
    return ViewDataBinding.<RowLectureDetailBinding>inflateInternal(inflater, R.layout.row_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root view receives no layout params until it is added to a container.
    return ViewDataBinding.<RowLectureDetailBinding>inflateInternal(inflater, R.layout.row_lecture_detail, null, false, component);
  }

  @NonNull
  public static RowLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from row_lecture_detail, since the lookup is by
    // that layout id.
    return (RowLectureDetailBinding)bind(component, view, R.layout.row_lecture_detail);
  }
}
