package com.zm.base

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A loading dialog that cannot be cancelled by the user.
 */
class LoadDialogHelper(context: Context) {

    private val dialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        // A back press or an outside touch cannot close it; only dismiss() can.
        setCancelable(false)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
