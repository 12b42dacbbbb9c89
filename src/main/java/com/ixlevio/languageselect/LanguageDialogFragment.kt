/*
 * Confirmation dialog for changing the app language. The binding is inflated in onCreate and then
 * handed to the base class through createContentView. Its description replaces a text placeholder
 * with an icon. Cancel just closes the dialog, while confirm first tells the host activity and
 * then closes it.
 */
package com.ixlevio.languageselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.DialogChangeLanguageBinding
import com.ixlevio.core.helper.insertImageSpan
import com.ixlevio.ui.dialog.BaseDialogFragment2

class LanguageDialogFragment : BaseDialogFragment2() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is lateinit, so it must be set here, before onCreateView reads it and before
        // createContentView returns its root.
        binding = DialogChangeLanguageBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupListeners()
        binding.descriptionText.setText(getString(R.string.language_dialog_desc))
        // Shows the three-dot icon in place of its placeholder in the description
        binding.descriptionText.insertImageSpan(
            "[three_dot_icon]",
            R.drawable.ic_three_dots_box
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupListeners() {
        binding.cancelImage.setOnClickListener { requireDialog().cancel() }
        binding.changeLanguageText.setOnClickListener {
            (requireActivity() as? LanguageChangeListener)?.onLanguageConfirmed()
            requireDialog().cancel()
        }
    }

    override fun createContentView(): View = binding.root

    override fun getLayoutResId(): Int = 0

    override fun isCancelableDialog(): Boolean = true

    override fun isFullScreen(): Boolean = false

    lateinit var binding: DialogChangeLanguageBinding
}
