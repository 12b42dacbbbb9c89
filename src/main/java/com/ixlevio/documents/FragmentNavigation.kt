package com.ixlevio.documents

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Follows [actionId] of the fragment's navigation graph, handing [bundle] to the destination. */
fun Fragment.navigateToAction(actionId: Int, bundle: Bundle? = null) {
    findNavController().navigate(actionId, bundle)
}
