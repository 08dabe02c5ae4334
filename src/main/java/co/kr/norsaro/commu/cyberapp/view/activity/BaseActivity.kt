package co.kr.norsaro.commu.cyberapp.view.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.kr.norsaro.commu.cyberapp.BR
import co.kr.norsaro.commu.cyberapp.view.viewmodel.BaseViewModel

abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before super.onCreate runs throws.
     */
    lateinit var viewDataBinding: T

    abstract val viewModel: VM

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewDataBinding 생성, 요청한 ViewModel을 layout의 variable로 binding
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutResourceId())
        // Every subclass layout must declare the viewModel variable, or setVariable binds nothing.
        viewDataBinding.setVariable(BR.viewModel, viewModel)
        // Without a lifecycle owner, LiveData bound in the layout never updates the views.
        viewDataBinding.lifecycleOwner = this
    }

}
