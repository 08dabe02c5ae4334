/*
 * Shows a fixed alert that takes no arguments and cannot be cancelled. The static show entry
 * creates the fragment and hands it to the given FragmentManager. onViewCreated then removes the
 * window title and background and makes the confirm text dismiss the dialog.
 */
package co.kr.norsaro.commu.cyberapp.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.fragment.app.FragmentManager

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.DialogAttendanceAlertBinding

class AttendanceAlertDialog : BaseDialogFragment<DialogAttendanceAlertBinding>(R.layout.dialog_attendance_alert) {

    companion object {
        private fun newInstance() = AttendanceAlertDialog()

        fun show(fragmentManager: FragmentManager) {
            // The tag lets the FragmentManager find this dialog again later.
            newInstance().show(fragmentManager, "AttendanceAlertDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        isCancelable = false

        with(viewDataBinding) {
            confirmTextView.setOnClickListener {
                dismiss()
            }
        }
    }
}
