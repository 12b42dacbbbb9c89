/*
 * Shows the detail screen for one fastag, splitting the work between two presenters that share the
 * fragment's binding. One presenter is built only when an id is present; the other is always built
 * and is refreshed on every resume. Both are created after the view exists and torn down with it.
 * While the fragment is started it listens for LimitEvent messages and opens BlockedFastagDialog
 * on request.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.FragmentFastagDetailBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.fastag.limit.BlockedFastagDialog
import com.ixlevio.fastag.limit.LimitEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastagDetailFragment : BaseLocationFragment() {

    private var detailController: FastagDetailPresenter? = null
    private var statusPresenter: FastagDetailPresenter2? = null
    /**
     * Inflated in onCreateView and handed to both presenters in onViewCreated, so it is set before
     * either presenter runs.
     */
    private lateinit var binding: FragmentFastagDetailBinding

    override fun getScreenName(): String?
        = "Fastag Detail"

    override fun setViewId(): Int = R.layout.fragment_fastag_detail

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFastagDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailController?.onDestroy()
        statusPresenter?.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LimitEvent) {
        if (event.message == "CREATE_LIMIT_DIALOG") {
            BlockedFastagDialog.newInstance().show(childFragmentManager, "fastag_isBlocked_dailog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which comes right after initPresenters
        // has started the presenter.
        statusPresenter?.refresh()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenters()
    }

    private fun initPresenters() {
        val tagId = requireArguments().getString("fastag_id")
        // A missing id leaves detailController null, while statusPresenter is still built with the
        // null id.
        detailController = tagId?.let {
            FastagDetailPresenter(it, binding)
        }
        statusPresenter = FastagDetailPresenter2(binding, tagId, childFragmentManager)
        statusPresenter?.onStart()
    }

    override fun bindButterKnife(view: View) {

    }

    override fun setupComponents() {

    }

    companion object Factory {

        fun newInstance(fastagId: String?): FastagDetailFragment {
            val fragment = FastagDetailFragment()
            val bundle = Bundle()
            bundle.putString("fastag_id", fastagId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
