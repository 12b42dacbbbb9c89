/*
 * Shows, in a vertical list with dividers, the FasTag items whose request ids were passed in
 * through newInstance, looking each one up in FasTagDataManager. The list is filled once the view
 * is inflated and again whenever an InitialisingEvent with message "fastag_manager_initialised"
 * arrives on the main thread. The progress bar is shown on resume while DataFetcher is still
 * fetching and hidden when that event comes. The event subscription exists only between onStart
 * and onStop.
 */
package com.ixlevio.fastag

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.fastag.model.FasTag
import com.ixlevio.fuel.FasTagBannerAdapter
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.initialiser.InitialisingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddedVehicleForFastagFragment : BaseLocationFragment() {


    @BindView(R.id.recycler_view)
    lateinit var recylerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    lateinit var unbinder: Unbinder

    /**
     * The adapter is built on this same list instance, so loadFasTags clears and refills it in
     * place rather than replacing it.
     */
    val fasTags = ArrayList<FasTag>()
    private val adapter = FasTagBannerAdapter(fasTags, null)


    fun loadFasTags() {

        fasTags.clear()
        // Requires the "request_ids" list that newInstance sets; without it the !! throws. Ids the
        // manager cannot resolve are skipped, so two ids passed in with one of them known gives
        // one row.
        arguments?.getStringArrayList("request_ids")!!.forEach { requestId ->
            FasTagDataManager.getInstance().getItemFromId(requestId)?.let {
                fasTags.add(it)
            }
        }

        adapter.updateList(fasTags)
    }


    override fun getScreenName(): String? {
        return null
    }

    override fun setViewId(): Int {
        return R.layout.fragment_added_vehicle_for_fastag
    }

    override fun bindButterKnife(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastagDataRefresh(event: InitialisingEvent) {
        if (event.message == "fastag_manager_initialised") {
            loadFasTags()
            progressBar.visibility = View.GONE
        }
    }

    override fun setupComponents() {

    }

    override fun onFragmentViewInflated() {


        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recylerView.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(this@AddedVehicleForFastagFragment.context, linearLayoutManager.orientation))
            // The qualified name is needed because inside apply a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AddedVehicleForFastagFragment.adapter
        }
        loadFasTags()

    }

    override fun onResume() {
        super.onResume()
        if (DataFetcher.getInstance().isFetching) {
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object FACTORY {
        fun newInstance(requests: ArrayList<String>): AddedVehicleForFastagFragment {
            val fragment = AddedVehicleForFastagFragment()
            val args=Bundle()
            args.putStringArrayList("request_ids", requests)
            fragment.arguments=args
            return fragment
        }
    }
}
