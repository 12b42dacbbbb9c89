package com.ixlevio.u.injector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.binding.VahanInfoBinding
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.dashboard.search.FeatureGatingManager

/** The Vahan info tab: a web view of the url a deep link passes, else of the Parivahan page. */
class LandingFragmentHolder : Fragment() {
    private var binding: VahanInfoBinding? = null
    private var url: String? = null

    companion object {
        fun newInstance() = LandingFragmentHolder()

        fun isVahanInfoPermitted(): Boolean =
            SessionManager.isIndiaRegion() && FeatureGatingManager.getInstance().isFeatureEnabled("vahan_info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = VahanInfoBinding.inflate(inflater, container, false)
        binding = b
        b.webView.loadUrl(url ?: getString(R.string.parivahan_url))
        return b.rootView
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun setUrl(url: String?) {
        this.url = url
        url?.let { binding?.webView?.loadUrl(it) }
    }

    fun shouldRetainTab(): Boolean = url != null
}
