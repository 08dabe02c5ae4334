/*
 * Declares the class list and toolbar fields and the view model slot for the lecture list screen,
 * along with inflate and bind factories for R.layout.activity_lecture_list. The concrete subclass
 * supplies both views from its mapped bindings and does the binding work in setViewModel and its
 * rebind pass.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel;

/**
 * Base binding for R.layout.activity_lecture_list. It holds the class list, the toolbar and the
 * bindable view model. The call link lives in row_lecture_user.
 */
public abstract class ActivityLectureListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lectureListRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds whatever setViewModel last stored, which may be null; getViewModel returns it as is.
   */
  @Bindable
  protected LectureListViewModel mViewModel;

  /**
   * The two views are passed in by the subclass after it maps the layout.
   */
  protected ActivityLectureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lectureListRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lectureListRecyclerView = lectureListRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LectureListViewModel viewModel);

  @Nullable
  public LectureListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root as well.
    return ViewDataBinding.<ActivityLectureListBinding>inflateInternal(inflater, R.layout.activity_lecture_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLectureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityLectureListBinding>inflateInternal(inflater, R.layout.activity_lecture_list, null, false, component);
  }

  public static ActivityLectureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLectureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view tree rather than inflating; the view must be this layout's
    // root.
    return (ActivityLectureListBinding)bind(component, view, R.layout.activity_lecture_list);
  }
}
