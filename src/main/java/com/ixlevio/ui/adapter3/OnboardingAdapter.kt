/*
 * Pages through a list of OnboardingItem values, filling each page's title, description and header
 * image. Pages of type SAVINGS also get a delayed burst of sparkle particles drawn over the page
 * root with the Leonids ParticleSystem library.
 */
package com.ixlevio.ui.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.OnBoardingTemplateBinding as OnboardingTemplateBinding
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.onboarding.model.OnboardingItem
import androidx.core.content.ContextCompat
import com.plattysoft.leonids.ParticleSystem

/**
 * The item list comes from the constructor, and both getItemCount and onBindViewHolder read only
 * this list.
 */
class OnboardingAdapter(private val onBoardingItems: List<OnboardingItem>) : BaseListAdapter<BindingViewHolder<OnboardingItem>, OnboardingItem>() {

    inner class OnboardingViewHolder(val viewBinding: OnboardingTemplateBinding) : BindingViewHolder<OnboardingItem>(viewBinding.root) {
        override fun bind(item: OnboardingItem) {
            viewBinding.titleText.text = item.title
            viewBinding.descriptionText.text = item.description
            if (item.type == OnboardingItem.ItemType.SAVINGS) {
                // The delay lets the page be laid out first, because addSparkle reads root.width
                // to place the emitter. Each bind of a SAVINGS page posts another burst, so a
                // recycled page re-bound later sparkles again.
                viewBinding.root.postDelayed({ addSparkles(viewBinding.root) }, 400)
            }
            viewBinding.headerImage.setImageResource(item.imageRes)
        }

        override fun setUp() {

        }
    }

    /**
     * Twelve drawables are used, each in its own ParticleSystem, so twelve emitters start from the
     * same point at once.
     */
    private fun addSparkles(root: ViewGroup) {
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_2)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_3)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_4)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_5)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_6)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_7)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_8)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_9)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_10)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_11)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_12)
        addSparkle(root, com.ixlevio.R.drawable.ic_sparkle_1)
    }

    // Emits particles of the given drawable from a point above the view
    private fun addSparkle(root: ViewGroup, res: Int) {
        // Each system allows up to 80 particles living 10000 ms each. At 2 particles per second,
        // about 20 from one emitter are alive at a time. Angles 0–180 spread them through the
        // lower half-circle, with gravity at 90 pulling them down. For a 1080 px wide root, the
        // emitter sits at x = 1620, beyond the right edge.
        ParticleSystem(
            root,
            80,
            ContextCompat.getDrawable(root.context, res),
            10000
        ).setSpeedModuleAndAngleRange(0f, 0.3f, 0, 180)
            .setRotationSpeed(144f)
            .setAcceleration(0.00001f, 90)
            .emit(root.width * 3 / 2, -200, 2)
    }

    /**
     * Inflates with the parent's context, so this adapter needs no injected Context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<OnboardingItem> {
        val binding = OnboardingTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<OnboardingItem>, position: Int) {
        holder.bind(onBoardingItems[position])
    }

    override fun getItemCount(): Int {
        return onBoardingItems.size
    }
}
