/*
 * Base screen for document fragments, built on the location base fragment. When the view is
 * created it sets the toolbar and activity title from the "category" argument and then calls the
 * subclass's loadContent. navigateTo passes that same category on to the next destination, so
 * every screen in the flow keeps one category. Subclasses must supply loadContent and a screen
 * identifier, which is also used as the screen name.
 */
package com.ixlevio.documents

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.widget.LocoToolbar

abstract class DocumentBaseFragment : BaseLocationFragment() {

    override fun setupComponents() {
        // No-op
    }

    override fun setViewId(): Int = 0

    abstract fun loadContent()

    // Navigation utility
    fun navigateTo(destination: Int, bundle: Bundle? = Bundle()) {
        val navController = findNavController()

        // A null bundle goes to navigate as it is and carries no category. A non-null bundle keeps
        // its own category and otherwise takes this fragment's one. requireArguments throws if the
        // fragment has no arguments.
        bundle?.apply {
            if (getString("category") == null) {
                putString("category", requireArguments().getString("category"))
            }
        }

        navController.navigate(destination, bundle)
    }

    open fun onEntitySelected(entityId: String, entity: String, action: (() -> Unit)?) {
    }

    open fun setToolbarTitle(title: String?) {
        // findViewById gives null when the host layout has no toolbar with this id; the null-safe
        // call then skips it, and only the activity title is set.
        val toolbar = requireActivity().findViewById<LocoToolbar>(R.id.toolbar)
        toolbar?.title = title
        requireActivity().title = title
    }

    override fun getScreenName(): String {
        return getScreenIdentifier()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the title is set before loadContent starts loading
        // data.
        setToolbarTitle(requireArguments().getString("category"))
        loadContent()
    }

    // Must be implemented by child classes
    abstract fun getScreenIdentifier(): String
}
