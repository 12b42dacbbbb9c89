/*
 * A singleton supplier that builds a new AddDocumentSheetFragment on every call.
 */
package com.ixlevio.landing.landingdashboard

import com.ixlevio.documents.fragments.add.AddDocumentSheetFragment

internal object DocumentsFragmentFactory :
    () -> AddDocumentSheetFragment {
    override fun invoke(): AddDocumentSheetFragment {
        return AddDocumentSheetFragment.newInstance()
    }
}
