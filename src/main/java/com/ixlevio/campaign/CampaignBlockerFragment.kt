/*
 * Shows one campaign in a fragment, with an image, two text lines and a call-to-action button, and
 * passes button taps to a listener. The campaign is read from the fragment arguments in onCreate
 * and drawn once the view exists. setCampaign can replace it later and also rewrites the
 * arguments, so a recreated fragment restores the new campaign. A tap goes to the parent fragment
 * if it implements CtaListener, otherwise to the host activity if that does, and otherwise it is
 * dropped.
 */
package com.ixlevio.campaign

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.binding.InAppNotificationFragmentBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.loadImage
import com.ixlevio.common.model.Campaign

class CampaignBlockerFragment : BaseLocationFragment() {

    private lateinit var binding: InAppNotificationFragmentBinding
    /**
     * Null until onCreate reads the arguments, and stays null if they hold no Campaign; rendering
     * then shows empty text and no button label.
     */
    private var campaign: Campaign? = null
    override fun getScreenName(): String = "CAMPAIGN_BLOCKER"

    interface CtaListener {
        fun onCtaSelected(cta: Campaign.Cta?)
    }

    override fun setupComponents() {
    }

    override fun bindButterKnife(view: View) {
    }

    override fun onFragmentViewInflated() {
    }

    override fun setViewId(): Int =
            0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments (newInstance always sets them),
        // and the safe cast gives null when the stored Parcelable is not a Campaign.
        campaign = requireArguments().getParcelable<Parcelable>("DATA_CAMPAIGN") as? Campaign
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // renderCampaign reads this binding, so nothing may render before onCreateView has run.
        return InAppNotificationFragmentBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderCampaign()
    }

    private fun renderCampaign() {
        binding.iconImage.loadImage(campaign?.image_path)
        binding.dateText.text = campaign?.title
        binding.titleText.text = campaign?.description
        binding.actionButton.text = campaign?.cta?.text
        binding.actionButton.setOnClickListener {
            onCtaClicked(it)
        }

        binding.brandColorTextView.hide()
        binding.timeText.hide()
    }

    private fun onCtaClicked(view: View) {
        val fragmentListener = if (parentFragment is CtaListener) {
            (parentFragment as CtaListener)
        } else {
            null
        }

        // The parent fragment wins: the return keeps the activity from also getting the same tap.
        fragmentListener?.let {
            it.onCtaSelected(campaign?.cta)
            return
        }

        val activityListener = if (this.activity is CtaListener) {
            (activity as CtaListener)
        } else {
            null
        }

        activityListener?.onCtaSelected(campaign?.cta)
    }

    fun getCampaign(): Campaign? = campaign
    /**
     * Renders at once through the lateinit binding, so this must only be called after the view has
     * been created, or it throws.
     */
    fun setCampaign(campaign: Campaign) {
        this.campaign = campaign
        this.arguments = buildArguments(campaign)
        renderCampaign()
    }

    /**
     * Stores the campaign under the same key that onCreate reads.
     */
    private fun buildArguments(campaign: Campaign?): Bundle = Bundle().apply {
        putParcelable("DATA_CAMPAIGN", campaign)
    }

    companion object {
        /**
         * Building through here ensures requireArguments in onCreate finds a bundle.
         */
        fun newInstance(campaign: Campaign) = CampaignBlockerFragment().apply {
            arguments = buildArguments(campaign)
        }
    }
}
