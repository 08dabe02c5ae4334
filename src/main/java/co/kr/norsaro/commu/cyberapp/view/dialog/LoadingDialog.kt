package co.kr.norsaro.commu.cyberapp.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.DialogLoadingBinding

/**
 * Progress shown while a certificate is being received; the host shows and dismisses it.
 */
class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>(R.layout.dialog_loading) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment is shown embedded; the window is then left as it is.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // Transparent, so only the layout's own background shows, not the default dialog
            // frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Only the host closes it, when loading ends.
        isCancelable = false
    }
}
