/*
 * Shows a non-cancellable agreement dialog whose text views are filled with the project name and
 * whose clicks are reported through one integer callback. onCreate sets the layout before
 * initViews, since initViews looks views up by id and needs that layout inflated. Codes sent: 1
 * user agreement, 2 privacy policy, 3 checkbox agreed, 4 not agree; the caller's callback decides
 * what each means.
 */
package com.zm.module.walk.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zm.module.walk.R
import utils.SmoothCheckBox

/**
 * 隐私政策
 **/
class UserAgreementDialogNew(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private val TAG = "UserAgreementDialogNew"

    /**
     * Defaults to a no-op, so clicks before setDialogCallback are ignored.
     */
    private var dialogCallback: ((Int) -> Unit) = {}

    fun getDialogCallback(): (Int) -> Unit {
        return dialogCallback
    }

    fun setDialogCallback(callback: (Int) -> Unit) {
        this.dialogCallback = callback
    }

    private fun initViews() {
        // Each text fills the string resource's format placeholder with the project name.
        findViewById<TextView>(R.id.tv_text1).text =
            String.format(context.getString(R.string.agree_title_msg), context.getString(R.string.project_name))

        findViewById<TextView>(R.id.tvImportdesc1).text =
            String.format(context.getString(R.string.agree_importdesc1), context.getString(R.string.project_name))

        findViewById<TextView>(R.id.tvImportdesc2).text =
            String.format(context.getString(R.string.agree_importdesc2), context.getString(R.string.project_name))

        findViewById<TextView>(R.id.tvMsg4).text =
            String.format(context.getString(R.string.agree_msg4), context.getString(R.string.project_name))

        findViewById<TextView>(R.id.tv_not_agree).setOnClickListener {
            getDialogCallback().invoke(4)
        }

        // Tapping the row checks the box with animation, which triggers the change listener set in
        // onCreate.
        findViewById<ConstraintLayout>(R.id.clAgree).setOnClickListener {
            findViewById<SmoothCheckBox>(R.id.scbAgree).setChecked(true, true)
        }

        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            getDialogCallback().invoke(1)
        }

        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
            getDialogCallback().invoke(2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_user_agreement_new)
        // Both calls together block dismissal by outside touch and the back key, so the user must
        // answer through the buttons.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        initViews()
        // Reports 3 only when the box is still checked a second after a change.
        findViewById<SmoothCheckBox>(R.id.scbAgree).setOnCheckedChangeListener(object :
            SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                findViewById<ConstraintLayout>(R.id.clAgree).run {
                    // Disables the row after the first change, so further row taps stop
                    // re-checking the box.
                    isEnabled = false
                }
                //延迟跳转
                Handler().postDelayed({
                    if (checkBox.isChecked) getDialogCallback().invoke(3)
                }, 1000)
            }
        })
    }

    companion object {
        fun createDialog() = UserAgreementDialog()
    }

}
