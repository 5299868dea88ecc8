/*
 * Shows a full-screen message dialog that cannot be cancelled and renders its body through toHtml.
 * newInstance packs the title and body into the arguments bundle and stores the close callback.
 * onViewCreated reads them back, and the close button dismisses the dialog before running that
 * callback.
 */
package vn.seldevia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vn.seldevia.R
import vn.seldevia.extension.onClickWithDebounce
import vn.seldevia.extension.toHtml

internal class AlertDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_alert_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot dismiss the dialog, so the close button is the only
        // way out.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvBody = view.findViewById<TextView>(R.id.tv_message_body)
        val tvTitle = view.findViewById<TextView>(R.id.tv_message_title)
        val vCloseButton = view.findViewById<ImageButton>(R.id.btn_close)

        if (arguments != null) {
            val body = requireArguments().getString(BODY_ARG)
            // A missing title reads as "", so the check below keeps the layout's own title text.
            val title = requireArguments().getString(TITLE_ARG, "")
            if (body != null) {
                tvBody.text = body.toHtml()
            }
            if (title.isNotEmpty()) {
                tvTitle.text = title
            }
        }

        vCloseButton.onClickWithDebounce {
            dismiss()
            onClickRetryListener?.invoke()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager
                .beginTransaction()
                .also { fragmentTransaction ->
                    fragmentTransaction.add(this, tag)
                    // commitAllowingStateLoss lets the dialog show even after the host has saved
                    // its state. The IllegalStateException catch keeps a failed show from
                    // crashing.
                    fragmentTransaction.commitAllowingStateLoss()
                }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * The callback is not saved in the arguments, so a dialog the system recreates through the
     * no-arg constructor closes without calling it.
     */
    var onClickRetryListener: (() -> Unit)? = null

    companion object {
        private const val BODY_ARG = "alert_body"
        private const val TITLE_ARG = "alert_title"

        fun newInstance(
            title: String?,
            body: String,
            onRetryListener: (() -> Unit)? = null
        ): AlertDialog {
            val dialog = AlertDialog()
            val args = Bundle()
            args.putString(BODY_ARG, body)
            if (title != null) {
                args.putString(TITLE_ARG, title)
            }
            dialog.arguments = args
            dialog.onClickRetryListener = onRetryListener
            return dialog
        }
    }

    override fun getTheme(): Int = R.style.FullScreenCommonDialog
}
