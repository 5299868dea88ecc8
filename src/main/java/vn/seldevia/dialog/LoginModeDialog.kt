/*
 * Offers DMM login, UUID login and DMM registration, but these stay dimmed and disabled until the
 * terms checkbox is ticked. Each debounced click goes to the listener given to newInstance. The
 * terms button also records through DbLocal that terms are enabled. onStart runs after
 * onViewCreated, so its setCancelable(false) is the later cancelable setting.
 */
package vn.seldevia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vn.seldevia.R
import vn.seldevia.TermsAccept
import vn.seldevia.data.DbLocal
import vn.seldevia.extension.onClickWithDebounce

internal class LoginModeDialog : DialogFragment() {
    var onClickListener: LoginModeDialogClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.login_mode_dialog, container, false)
    }


    override fun onResume() {
        super.onResume()
        // cbTerms is assigned in onViewCreated, which runs before onResume. The checkbox is
        // re-enabled each time the dialog resumes.
        enableTermsCheckBox()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
    }

    /**
     * This is a lateinit field because onResume needs the checkbox outside onViewCreated. Reading
     * it before onViewCreated throws.
     */
    private lateinit var cbTerms: CheckBox

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnLoginDMM = view.findViewById<Button>(R.id.btn_login_with_dmm)
        val btnLoginUUID = view.findViewById<Button>(R.id.btn_login_with_uuid)
        val btnRegisterDMM = view.findViewById<Button>(R.id.btn_register_with_dmm)
        val btnTerms = view.findViewById<Button>(R.id.btn_terms)
        cbTerms = view.findViewById(R.id.cb_accept_dmm_service)

        btnLoginDMM.onClickWithDebounce { onClickListener?.onLoginDmmClick() }
        btnLoginUUID.onClickWithDebounce { onClickListener?.onLoginUUIDClick() }
        btnRegisterDMM.onClickWithDebounce { onClickListener?.onRegisterDmmClick() }
        btnTerms.onClickWithDebounce {
            onClickListener?.onTermsDmmClick()
            // context is null once the fragment is detached, and then the flag is not written.
            context?.let { context -> DbLocal(context).setIsEnableTerms() }
        }
        cbTerms.setOnCheckedChangeListener { _, isChecked ->
            setLoginButtonsEnabled(isChecked, btnLoginDMM, btnLoginUUID, btnRegisterDMM)
        }
        // The listener fires only on changes, so this call applies the starting state. For
        // example, an unchecked box on first show leaves all three buttons disabled.
        setLoginButtonsEnabled(cbTerms.isChecked, btnLoginDMM, btnLoginUUID, btnRegisterDMM)

        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // This guard stops the same instance from being added twice, for example when show is
            // called again before dismissal.
            if (isAdded) return
            manager
                .beginTransaction()
                .also { fragmentTransaction ->
                    fragmentTransaction.add(this, tag)
                    fragmentTransaction.commitAllowingStateLoss()
                }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * Alpha and isEnabled both follow the flag, so blocked buttons look dimmed and also ignore
     * clicks.
     */
    private fun setLoginButtonsEnabled(
        isEnabled: Boolean,
        btnLoginDmm: Button,
        btnLoginUUID: Button,
        btnRegisterDmm: Button
    ) {
        if (isEnabled) {
            btnLoginDmm.alpha = TermsAccept.ACCEPT
            btnLoginUUID.alpha = TermsAccept.ACCEPT
            btnRegisterDmm.alpha = TermsAccept.ACCEPT
        } else {
            btnLoginDmm.alpha = TermsAccept.DENY
            btnLoginUUID.alpha = TermsAccept.DENY
            btnRegisterDmm.alpha = TermsAccept.DENY
        }
        btnLoginDmm.isEnabled = isEnabled
        btnLoginUUID.isEnabled = isEnabled
        btnRegisterDmm.isEnabled = isEnabled
    }

    private fun enableTermsCheckBox() {
        cbTerms.alpha = 1.0f
        cbTerms.isEnabled = true
    }

    companion object {
        fun newInstance(listener: LoginModeDialogClickListener): LoginModeDialog {
            val dialog = LoginModeDialog()
            dialog.onClickListener = listener
            return dialog
        }
    }

    override fun getTheme(): Int = R.style.FullScreenDialog
}
