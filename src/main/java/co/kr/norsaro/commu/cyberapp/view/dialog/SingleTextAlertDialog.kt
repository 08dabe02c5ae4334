/*
 * Shows a non-cancelable alert with a plain, unformatted message. show stores the message in the
 * fragment arguments, and onCreate reads it into message. onViewCreated puts the message in
 * contentTextView and makes the confirm text dismiss the dialog.
 */
package co.kr.norsaro.commu.cyberapp.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.DialogSingleTextAlertBinding

class SingleTextAlertDialog : BaseDialogFragment<DialogSingleTextAlertBinding>(R.layout.dialog_single_text_alert) {

    companion object {
        private const val BUNDLE_KEY_MESSAGE = "bundle_key_message"

        private fun newInstance() = SingleTextAlertDialog()

        private fun newInstance(message: String) = newInstance().apply {
            arguments = bundleOf(BUNDLE_KEY_MESSAGE to message)
        }


        fun show(message: String, fragmentManager: FragmentManager) {
            newInstance(message).show(fragmentManager, "SingleTextAlertDialog")
        }
    }

    private lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails with NullPointerException when the arguments lack the message; show always
        // supplies it.
        message = arguments?.getString(BUNDLE_KEY_MESSAGE)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            // With no title and a transparent window background, the layout's own drawing forms
            // the visible frame.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        isCancelable = false

        with(viewDataBinding) {
            contentTextView.apply {
                // Set as plain text, so any HTML tags appear literally, unlike the Html.fromHtml
                // path in the multi-text dialogs.
                text = message
            }

            confirmTextView.setOnClickListener {
                dismiss()
            }
        }
    }
}
