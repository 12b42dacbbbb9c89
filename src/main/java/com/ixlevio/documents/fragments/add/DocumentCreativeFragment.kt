/*
 * Shows the document creative screen by inflating fragment_document_creative through setupUI from
 * BaseMenuActivity, and reports its own screen name.
 */
package com.ixlevio.documents.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.dashboard.search.base.BaseMenuActivity

class DocumentCreativeFragment : BaseMenuActivity() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view built by setupUI from this inflater, container and layout id is returned as the
        // fragment's root.
        return setupUI(inflater, container, R.layout.fragment_document_creative)
    }

    override fun getScreenName(): String = "Document Creative Fragment"

}
