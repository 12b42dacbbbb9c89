package com.ixlevio.core.dialog

import android.app.Dialog
import android.os.Bundle
import com.ixlevio.ui.dialog.BaseDialogFragment2

/** [BaseDialogFragment2] that hooks each created dialog. */
abstract class BaseDialogFragment : BaseDialogFragment2() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { onDialogCreated(it, theme) }

    /** Called with each dialog made and this fragment's theme. */
    open fun onDialogCreated(dialog: Dialog, style: Int) {}
}
