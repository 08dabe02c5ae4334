package co.kr.norsaro.commu.cyberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.kr.norsaro.commu.cyberapp.R;

public class RowLectureUserBindingImpl extends RowLectureUserBinding implements co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_imageView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public RowLectureUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowLectureUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.callTextView.setTag(null);
        this.loginIdTextView.setTag(null);
        this.managerNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.studyCountTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new co.kr.norsaro.commu.cyberapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setItem((co.kr.norsaro.commu.cyberapp.model.row.lecture.UserRow) variable);
        }
        else if (2 == variableId) {
            setViewModel((co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.kr.norsaro.commu.cyberapp.model.row.lecture.UserRow Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringResourcesGetStringLoginIdMItemGetLoginId = null;
        java.lang.String javaLangStringResourcesGetStringStudyCountMItemGetStudyCount = null;
        java.lang.String itemManagerName = null;
        co.kr.norsaro.commu.cyberapp.model.row.lecture.UserRow item = mItem;
        java.lang.String itemGetLoginId = null;
        java.lang.String javaLangStringResourcesGetStringManagerNameItemManagerName = null;
        java.lang.String itemGetName = null;
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;
        java.lang.String javaLangStringResourcesGetStringDearItemName = null;
        int itemGetStudyCount = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.loginId
                    itemGetLoginId = item.getLoginId();
                    // read item.studyCount
                    itemGetStudyCount = item.getStudyCount();
                    // read item.managerName
                    itemManagerName = item.getManagerName();
                    // read item.name
                    itemGetName = item.getName();
                }


                // read @string/login_id
                javaLangStringResourcesGetStringLoginIdMItemGetLoginId = loginIdTextView.getResources().getString(R.string.login_id, itemGetLoginId);
                // read @string/study_count
                javaLangStringResourcesGetStringStudyCountMItemGetStudyCount = studyCountTextView.getResources().getString(R.string.study_count, itemGetStudyCount);
                // read @string/manager_name
                javaLangStringResourcesGetStringManagerNameItemManagerName = managerNameTextView.getResources().getString(R.string.manager_name, itemManagerName);
                // read @string/dear
                javaLangStringResourcesGetStringDearItemName = nameTextView.getResources().getString(R.string.dear, itemGetName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.callTextView.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setHtmlText(this.loginIdTextView, javaLangStringResourcesGetStringLoginIdMItemGetLoginId);
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setHtmlText(this.managerNameTextView, javaLangStringResourcesGetStringManagerNameItemManagerName);
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setHtmlText(this.nameTextView, javaLangStringResourcesGetStringDearItemName);
            co.kr.norsaro.commu.cyberapp.view.adapter.BindingAdapterKt.setHtmlText(this.studyCountTextView, javaLangStringResourcesGetStringStudyCountMItemGetStudyCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
