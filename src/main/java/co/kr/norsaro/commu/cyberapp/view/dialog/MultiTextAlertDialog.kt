/*
 * Shows a non-cancelable alert whose message is rendered as HTML with tappable links. show packs
 * the message into the fragment arguments, and onCreate reads it back into message. onViewCreated,
 * which runs after onCreate, formats the message into contentTextView and makes the confirm text
 * dismiss the dialog.
 */
package co.kr.norsaro.commu.cyberapp.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.DialogMultiTextAlertBinding

class MultiTextAlertDialog : BaseDialogFragment<DialogMultiTextAlertBinding>(R.layout.dialog_multi_text_alert) {

    companion object {
        private const val BUNDLE_KEY_MESSAGE = "bundle_key_message"

        private fun newInstance() = MultiTextAlertDialog()

        private fun newInstance(message: String) = newInstance().apply {
            // Keeping the text in the arguments rather than a field lets the fragment get it back
            // when the system recreates it.
            arguments = bundleOf(BUNDLE_KEY_MESSAGE to message)
        }

        fun show(message: String, fragmentManager: FragmentManager) {
            newInstance(message).show(fragmentManager, "MultiTextAlertDialog")
        }
    }

    private lateinit var message: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws NullPointerException if the arguments or the key are absent; instances built
        // through show always carry them.
        message = arguments?.getString(BUNDLE_KEY_MESSAGE)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        isCancelable = false

        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(message)

        with(viewDataBinding) {
            contentTextView.apply {
                text = spanned
                // Without this movement method, links in the HTML are shown but do not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

            confirmTextView.setOnClickListener {
                dismiss()
            }
        }
    }
}
