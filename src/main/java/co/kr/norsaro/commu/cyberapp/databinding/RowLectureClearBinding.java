/*
 * Declares the typed binding for the row_lecture_clear layout, exposing one ImageView and a single
 * bindable ClearRow variable with no view model. The static inflate and bind methods create or
 * wrap an instance for R.layout.row_lecture_clear, using DataBindingUtil's default component when
 * none is given, and leave setItem to a subclass.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.R;
import co.kr.norsaro.commu.cyberapp.model.row.clear.ClearRow;

public abstract class RowLectureClearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearImageImageView;
    /**
     * Row data for the layout; null until setItem, returned unchanged by getItem.
     */
    @Bindable
    protected ClearRow mItem;

    /**
     * Keeps the already located image view in a final field.
     */
    protected RowLectureClearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clearImageImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearImageImageView = clearImageImageView;
    }

    public abstract void setItem(@Nullable ClearRow item);

    @Nullable
    public ClearRow getItem() {
        return mItem;
    }

    @NonNull
    public static RowLectureClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component through the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLectureClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only if attachToRoot is true.
        return ViewDataBinding.<RowLectureClearBinding>inflateInternal(inflater, R.layout.row_lecture_clear, root, attachToRoot, component);
    }

    @NonNull
    public static RowLectureClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowLectureClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller adds the view itself.
        return ViewDataBinding.<RowLectureClearBinding>inflateInternal(inflater, R.layout.row_lecture_clear, null, false, component);
    }

    public static RowLectureClearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLectureClearBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must be the root of a row_lecture_clear layout.
        return (RowLectureClearBinding)bind(component, view, R.layout.row_lecture_clear);
    }
}
