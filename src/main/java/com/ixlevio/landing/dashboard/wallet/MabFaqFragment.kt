/*
 * Shows a fragment explaining the minimum balance, and offers a button that opens the load-money
 * flow. newInstance stores the balance string in the arguments under "key_mab", and onViewCreated
 * reads it back under the same key. Renaming one of the two would leave the text filled with a
 * missing value.
 */
package com.ixlevio.landing.dashboard.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.binding.FooterBaseBinding as FragmentMabFaqBinding
import com.ixlevio.network.NetworkUtils
import kotlinx.android.synthetic.main.fragment_mab_faq.*

class MabFaqFragment : androidx.fragment.app.Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bound layout is inflated without attaching it to container, since the fragment
        // manager adds the returned root itself.
        return DataBindingUtil.inflate<FragmentMabFaqBinding>(
            inflater,
            R.layout.fragment_mab_faq,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Formatting is skipped when the fragment has no context or the mabTv view is not found.
        context?.also { ctx ->
            mabTv?.apply {
                text = String.format(ctx.getString(R.string.price_format), arguments?.getString("key_mab"))
            }
        }

        addMoneyButton.setOnClickListener { onAddMoneyClicked() }
    }

    private fun onAddMoneyClicked() {
        // Navigation happens only when a network is available. Otherwise a no-internet toast is
        // shown.
        if (NetworkUtils.isNetworkAvailable())
            IntentNavigator().openLoadMoney(activity, 2)
        else
            ToastUtils.showToastRes(R.string.no_internet)
    }

    companion object {
        /**
         * Use this factory instead of the constructor so that the balance reaches onViewCreated
         * through the arguments Bundle.
         */
        fun newInstance(mab: String): MabFaqFragment = MabFaqFragment().apply {
            arguments = Bundle().apply {
                putString("key_mab", mab)
            }
        }
    }
}
