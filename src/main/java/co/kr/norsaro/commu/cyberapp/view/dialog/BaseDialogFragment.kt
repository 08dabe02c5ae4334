/*
 * Gives each dialog subclass a data-bound layout. onCreateView inflates the layout id passed to
 * the constructor, and subclasses read viewDataBinding from onViewCreated onward.
 */
package co.kr.norsaro.commu.cyberapp.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment<T : ViewDataBinding>(private val layoutResourceId: Int) : DialogFragment() {
    /**
     * Set only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: T
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResourceId, null, false)
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }
}
