/*
 * Declares the lesson WebView field and the view model slot for R.layout.activity_lecture_play,
 * with inflate and bind factories that return the concrete binding. The concrete subclass only
 * stores the model.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LecturePlayViewModel;

/**
 * Base binding for R.layout.activity_lecture_play. It holds the lesson WebView and the view model,
 * which no expression reads.
 */
public abstract class ActivityLecturePlayBinding extends ViewDataBinding {
  @NonNull
  public final WebView lectureWebView;

  /**
   * Stored by setViewModel and returned by getViewModel; may be null.
   */
  @Bindable
  protected LecturePlayViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, along with the WebView it found by id.
   */
  protected ActivityLecturePlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView lectureWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lectureWebView = lectureWebView;
  }

  public abstract void setViewModel(@Nullable LecturePlayViewModel viewModel);

  @Nullable
  public LecturePlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLecturePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLecturePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLecturePlayBinding>inflateInternal(inflater, R.layout.activity_lecture_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLecturePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLecturePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view.
    return ViewDataBinding.<ActivityLecturePlayBinding>inflateInternal(inflater, R.layout.activity_lecture_play, null, false, component);
  }

  public static ActivityLecturePlayBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_lecture_play; view must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLecturePlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The deprecated component argument is passed through to the base bind.
    return (ActivityLecturePlayBinding)bind(component, view, R.layout.activity_lecture_play);
  }
}
