/*
 * Concrete binding for the certificate-confirm layout that keeps the password field in two-way
 * sync with the view model and routes five clicks to it. The constructor locates the views, builds
 * one click listener per clickable view with a distinct source id, and calls invalidateAll so the
 * first pass attaches listeners, the text watcher and the current password. setViewModel marks the
 * model dirty and requests a rebind; executeBindings then snapshots and clears mDirtyFlags under
 * the lock and pushes the password into the EditText. Edits come back through the inverse listener
 * into setCertificatePassword, and clicks come back through _internalCallbackOnClick.
 */
package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import co.kr.norsaro.commu.cyberapp.R;

public class ActivityCertificateConfirmBindingImpl extends ActivityCertificateConfirmBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; views with ids but no binding expressions take the slots
        // after the bound ones, 6 and 7 of the eight-entry bindings array the constructor reads.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar_linearLayout, 6);
        sViewsWithIds.put(R.id.password_linearLayout, 7);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires when the text watcher sees the EditText change and copies the current text into
        // the view model; with no view model set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.certificatePassword
            //         is viewModel.setCertificatePassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCertificatePassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // click listeners, each forwarding its source id to _internalCallbackOnClick
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    // 0x1: viewModel changed, 0x2: initial binding of listeners
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the inflated root into an eight-slot array, six tagged views in slots 0 to
     * 5 plus the two id-only views, before the private constructor unpacks it.
     */
    public ActivityCertificateConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Only the six views found by tag are cleared here; passwordLinearLayout and
        // titleBarLinearLayout were located by id.
        this.backgroundConstraintLayout.setTag(null);
        this.cancelTextView.setTag(null);
        this.confirmTextView.setTag(null);
        this.hidePasswordImageView.setTag(null);
        this.passwordEditText.setTag(null);
        this.showPasswordImageView.setTag(null);
        setRootTag(root);
        // Source ids map as 1 background, 2 hide-password icon, 3 show-password icon, 4 cancel, 5
        // confirm, matching how executeBindings attaches them; the ids only have to agree with the
        // cases in _internalCallbackOnClick.
        mCallback10 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 5);
        mCallback9 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 4);
        mCallback7 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 2);
        mCallback8 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 3);
        mCallback6 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 1);
        // Comes last so every listener field is assigned before the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x2 alone is enough because the 0x3
                // masks in executeBindings also match it, so the first pass rebinds the text as
                // well as the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id this layout uses for viewModel, the same id later passed to
        // notifyPropertyChanged; any other id is refused and reported with false.
        if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel ViewModel) {
        // The model is stored before the flag is raised so the pass requested below sees it; a
        // null model is accepted and empties the password field on that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change raised while bindings
            // run sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCertificatePassword = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel = mViewModel;

        // Example: after setViewModel only 0x1 is set, so 0x1 & 0x3 is nonzero and the password is
        // reread, while 0x1 & 0x2 is 0 and the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.certificatePassword
                    viewModelCertificatePassword = viewModel.getCertificatePassword();
                }
        }
        // Listeners and the watcher are attached only on the initial pass; they read mViewModel
        // when fired, so a later model swap needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backgroundConstraintLayout.setOnClickListener(mCallback6);
            this.cancelTextView.setOnClickListener(mCallback9);
            this.confirmTextView.setOnClickListener(mCallback10);
            this.hidePasswordImageView.setOnClickListener(mCallback7);
            // Only the inverse listener is supplied, so the watcher's sole job is to push user
            // edits back through passwordEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.showPasswordImageView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the shown text already matches,
            // so a value echoed back through the inverse listener does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelCertificatePassword);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel_1 = mViewModel;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel_1.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel_2 = mViewModel;

                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    viewModel_2.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_3 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel_3 = mViewModel;

                viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull_3) {
                    viewModel_3.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_4 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel_4 = mViewModel;

                viewModelJavaLangObjectNull_4 = (viewModel_4) != (null);
                if (viewModelJavaLangObjectNull_4) {
                    viewModel_4.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_5 = false;
                // viewModel
                co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateConfirmViewModel viewModel_5 = mViewModel;

                viewModelJavaLangObjectNull_5 = (viewModel_5) != (null);
                if (viewModelJavaLangObjectNull_5) {
                    viewModel_5.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
