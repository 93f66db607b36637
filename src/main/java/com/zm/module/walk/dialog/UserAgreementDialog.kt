/*
 * Wraps UserAgreementDialogNew in a DialogFragment the user cannot cancel and forwards each code
 * the dialog reports to callback.
 */
package com.zm.module.walk.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zm.module.walk.R

/**
 * Shows the user agreement (UserAgreementDialogNew); callback hears its codes.
 */
class UserAgreementDialog : DialogFragment() {

    /**
     * Defaults to doing nothing. It is not saved, so after the fragment is recreated it must be
     * set again.
     */
    var callback: (Int) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return UserAgreementDialogNew(requireContext(), R.style.UserAgreementDialog).apply {
            setDialogCallback { callback(it) }
        }
    }
}
