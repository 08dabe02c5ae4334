/*
 * Declares the typed view fields and the view model slot for the lecture detail screen, plus
 * static factories: the inflate overloads build a new view tree from
 * R.layout.activity_lecture_detail and the bind overloads wrap a view already inflated from it. A
 * concrete subclass fills the fields from its mapped views and implements setViewModel.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel;

/**
 * Base binding for R.layout.activity_lecture_detail. It holds the lesson list, the toolbar with its
 * title view and the bindable view model.
 */
public abstract class ActivityLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lectureDetailRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected LectureDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may watch.
   */
  protected ActivityLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lectureDetailRecyclerView, TextView titleTextView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lectureDetailRecyclerView = lectureDetailRecyclerView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LectureDetailViewModel viewModel);

  @Nullable
  public LectureDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityLectureDetailBinding>inflateInternal(inflater, R.layout.activity_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no parent layout params.
    return ViewDataBinding.<ActivityLectureDetailBinding>inflateInternal(inflater, R.layout.activity_lecture_detail, null, false, component);
  }

  public static ActivityLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLectureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_lecture_detail layout for the cast to hold.
    return (ActivityLectureDetailBinding)bind(component, view, R.layout.activity_lecture_detail);
  }
}
