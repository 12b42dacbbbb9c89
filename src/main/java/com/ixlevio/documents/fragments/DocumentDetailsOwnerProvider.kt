/*
 * Function object whose every call returns the fragment given at construction.
 */
package com.ixlevio.documents.fragments

import androidx.fragment.app.Fragment

class DocumentDetailsOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
