/*
 * Asks the user to confirm or cancel a message rendered as HTML with tappable links, and reports
 * the choice to the hosting context. show stores the message in the fragment arguments, onAttach
 * captures the host as the listener, and onCreate reads the message back. onViewCreated formats
 * the message and wires both buttons. Neither button dismisses the dialog itself, so the listener
 * decides when it closes.
 */
package co.kr.norsaro.commu.cyberapp.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.DialogMultiTextConfirmBinding

class MultiTextConfirmDialog : BaseDialogFragment<DialogMultiTextConfirmBinding>(R.layout.dialog_multi_text_confirm) {

    companion object {
        private const val BUNDLE_KEY_MESSAGE = "bundle_key_message"

        private fun newInstance() = MultiTextConfirmDialog()

        private fun newInstance(message: String) = newInstance().apply {
            arguments = bundleOf(BUNDLE_KEY_MESSAGE to message)
        }

        fun show(message: String, fragmentManager: FragmentManager) {
            newInstance(message).show(fragmentManager, "MultiTextConfirmDialog")
        }
    }

    /**
     * Both callbacks receive this dialog so the host can dismiss it.
     */
    interface MultiTextConfirmDialogListener {
        fun onConfirmButtonClick(dialog: DialogFragment)
        fun onCancelButtonClick(dialog: DialogFragment)
    }

    private var multiTextConfirmDialogListener: MultiTextConfirmDialogListener? = null

    private lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        message = arguments?.getString(BUNDLE_KEY_MESSAGE)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is expected to implement the listener
        multiTextConfirmDialogListener = context as MultiTextConfirmDialogListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // With back presses and outside taps unable to close the dialog, the host learns the
        // outcome only through the two callbacks.
        isCancelable = false

        // Android N and later take an explicit mode; older versions offer only the one-argument
        // form.
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(message)

        with(viewDataBinding) {
            contentTextView.apply {
                text = spanned
                movementMethod = LinkMovementMethod.getInstance()
            }

            cancelTextView.setOnClickListener {
                multiTextConfirmDialogListener?.onCancelButtonClick(this@MultiTextConfirmDialog)
            }

            confirmTextView.setOnClickListener {
                multiTextConfirmDialogListener?.onConfirmButtonClick(this@MultiTextConfirmDialog)
            }
        }
    }
}
