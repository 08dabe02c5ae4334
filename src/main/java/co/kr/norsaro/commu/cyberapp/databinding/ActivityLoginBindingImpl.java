/*
 * Keeps the login form and a LoginViewModel in step in both directions. A pass in executeBindings
 * copies userId and userPassword from the model into the two fields; the inverse listeners, hooked
 * to the fields through text watchers in the first pass, copy each edit back through setUserId or
 * setUserPassword. Login and version clicks reach _internalCallbackOnClick through two callback
 * listeners. The model's properties are not observed, so the fields are refreshed only when a pass
 * runs.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Binds the ID and password fields two-way to the view model and sends login and version clicks
 * to onViewClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view the binding touches has a binding expression and is found by its
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener userIdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the ID field's text watcher after each change; it reads the current text as a
        // String and passes it to setUserId.
        @Override
        public void onChange() {
            // Inverse of viewModel.userId
            //         is viewModel.setUserId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userIdEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel viewModel = mViewModel;

            // Reading mViewModel once into a local keeps the check and the call on the same
            // object; with no model the typed text stays only in the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUserId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener userPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the ID listener for the password field and setUserPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.userPassword
            //         is viewModel.setUserPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userPasswordEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUserPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Kept for the binding's lifetime and attached once, in the initial pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback12;

    // 0x1: viewModel changed, 0x2: initial binding of listeners
    private long mDirtyFlags = -1;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, then the ID field, password field, login view and version view,
        // all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.loginTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userIdEditText.setTag(null);
        this.userPasswordEditText.setTag(null);
        this.versionInfoTextView.setTag(null);
        setRootTag(root);
        // 1 login, 2 version info
        mCallback13 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 2);
        mCallback12 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 1);
        // Runs after the fields and listeners exist, so the first pass can attach them;
        // requestRebind defers that pass, and a setViewModel made before it runs shares it (0x2 |
        // 0x1).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, yet 0x2 & 0x3 is nonzero, so the first pass also
                // copies the model's values into the fields.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 2, the view model, is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes the next pass copy userId and userPassword again without re-adding
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // userId and userPassword are plain properties: changes made inside the view model reach
        // the fields only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock so a setViewModel during the pass sets a bit for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserId = null;
        java.lang.String viewModelUserPassword = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel viewModel = mViewModel;

        // Covers a new model or the initial pass; with a null model both values stay null and the
        // fields are emptied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userId
                    viewModelUserId = viewModel.getUserId();
                    // read viewModel.userPassword
                    viewModelUserPassword = viewModel.getUserPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only in the initial pass; from then on each text change in either field
            // calls its inverse listener.
            this.loginTextView.setOnClickListener(mCallback12);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userIdEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userIdEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userPasswordEditTextandroidTextAttrChanged);
            this.versionInfoTextView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Because the watchers are already attached, a setText that changes a field passes the
            // value back into the model's setter. setText leaves a field untouched when its text
            // already matches, so rebinding text the user just typed, for example "abc" over
            // "abc", fires nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdEditText, viewModelUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPasswordEditText, viewModelUserPassword);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 login, 2 version info: both go to onViewClick, which tells them apart by view id.
        switch(sourceId) {
            // Version view, listener id 2.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel viewModel_1 = mViewModel;

                // A local copy of mViewModel keeps the check and the call on the same object; a
                // null model drops the click.
                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel_1.onViewClick(callbackArg_0);
                }
                break;
            }
            // Login view, listener id 1, handled the same way.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.LoginViewModel viewModel_2 = mViewModel;

                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    viewModel_2.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
