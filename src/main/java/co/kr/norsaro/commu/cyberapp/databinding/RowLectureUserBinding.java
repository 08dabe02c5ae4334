/*
 * Declares the typed binding for the row_lecture_user layout, which shows one UserRow through five
 * text views and a profile image. Its view model type is LectureListViewModel, the same type the
 * lecture content row binds. Instances come from the static inflate and bind methods tied to
 * R.layout.row_lecture_user. Callers then supply data through the abstract setItem and
 * setViewModel, whose stored values the getters return.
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
import co.kr.norsaro.commu.cyberapp.model.row.lecture.UserRow;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel;

public abstract class RowLectureUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView callTextView;

  @NonNull
  public final TextView loginIdTextView;

  @NonNull
  public final TextView managerNameTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView studyCountTextView;

  /**
   * Only subclasses write this field, from setViewModel; getViewModel returns null until it is
   * set.
   */
  @Bindable
  protected LectureListViewModel mViewModel;

  /**
   * Holds the user row being shown; it may be null.
   */
  @Bindable
  protected UserRow mItem;

  /**
   * The six views arrive already found in the inflated layout and are kept as final fields for
   * direct access.
   */
  protected RowLectureUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callTextView, TextView loginIdTextView, TextView managerNameTextView,
      TextView nameTextView, ImageView profileImageView, TextView studyCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callTextView = callTextView;
    this.loginIdTextView = loginIdTextView;
    this.managerNameTextView = managerNameTextView;
    this.nameTextView = nameTextView;
    this.profileImageView = profileImageView;
    this.studyCountTextView = studyCountTextView;
  }

  /**
   * Implementations must store the view model in mViewModel and request a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable LectureListViewModel viewModel);

  @Nullable
  public LectureListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the row in mItem before scheduling the rebind that reads it.
   */
  public abstract void setItem(@Nullable UserRow item);

  @Nullable
  public UserRow getItem() {
    return mItem;
  }

  @NonNull
  public static RowLectureUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil, so adapters registered there
    // are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_lecture_user into root, attaching only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<RowLectureUserBinding>inflateInternal(inflater, R.layout.row_lecture_user, root, attachToRoot, component);
  }

  @NonNull
  public static RowLectureUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout params until a container adds it.
    return ViewDataBinding.<RowLectureUserBinding>inflateInternal(inflater, R.layout.row_lecture_user, null, false, component);
  }

  @NonNull
  public static RowLectureUserBinding bind(@NonNull View view) {
    // Uses the default component to find the binding already attached to this view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLectureUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from row_lecture_user, since the lookup uses that
    // layout id.
    return (RowLectureUserBinding)bind(component, view, R.layout.row_lecture_user);
  }
}
