/*
 * Runs the onboarding slideshow in a ViewPager2. The pages are built once from feature flags,
 * region and a stored transporter type. Page selections move a shared position and start time, so
 * each page's viewing time is reported when it is left or the activity stops. The last page swaps
 * Next for Done, and both Done and Skip open the splash screen before the matching analytics event
 * is tracked. onCreate also stores a persistent flag recording that onboarding was shown.
 */
package com.ixlevio.onboarding.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.binding.OnBoardingBinding
import com.ixlevio.ui.adapter3.OnboardingAdapter
import com.ixlevio.onboarding.analytics.AnalyticsTracker
import com.ixlevio.onboarding.model.OnboardingItem

class OnBoardingActivityLight : BaseActivity() {

    /**
     * Wall-clock milliseconds when the current page started being timed. It is reset by
     * startPageTimer.
     */
    private var pageStartTime = 0L

    /**
     * Index into itemList of the page being timed. It is updated only after the previous page's
     * time is reported.
     */
    private var currentPosition = 0
    private lateinit var itemList: List<OnboardingItem>

    /**
     * Advances one page and logs the tap. The pager's page callback then swaps the button for the
     * new position.
     */
    private val nextClickListener = View.OnClickListener {
        binding.photosViewpager.currentItem = binding.photosViewpager.currentItem + 1
        AnalyticsLogger.logEvent("Onboarding_Screen_Next")
        AnalyticsTracker.trackNext()
    }

    /**
     * The splash screen opens before the event is tracked. isSkip only chooses which tracker event
     * is sent.
     */
    private fun completeOnboarding(isSkip: Boolean) {
        IntentNavigator.openSplash(this)
        if (isSkip) {
            AnalyticsTracker.trackSkip()
        } else {
            AnalyticsTracker.trackDone()
        }
    }

    private lateinit var binding: OnBoardingBinding

    /**
     * Pages are added in a fixed order: GPS, Vahan, FASTag, insurance, savings. Any page whose
     * conditions fail is left out, so the list can be empty.
     */
    private fun buildOnboardingItems(): MutableList<OnboardingItem> {
        val items = mutableListOf<OnboardingItem>()
        if (FeatureGatingManager.instance.isFeatureEnabled("onboarding_gps")) {
            items.add(
                OnboardingItem(
                    getString(R.string.gps_text),
                    HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.secure_your_vehicles_with),
                            getString(R.string.app_name)
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    R.drawable.ic_gps_infographics,
                    OnboardingItem.ItemType.GPS
                )
            )
        }
        // Vahan needs three conditions: the flag, a stored transporter type of exactly "parent" (a
        // missing value reads as "" and fails), and the India region.
        if (FeatureGatingManager.instance.isFeatureEnabled("onboarding_vahan") &&
            SharedPrefs.getInstance().getString("TRANSPORTER_TYPE", "") == "parent"
            && SessionManager.isIndiaRegion()
        ) {
            items.add(
                OnboardingItem(
                    getString(R.string.landing_vahan_info_title),
                    HtmlCompat.fromHtml(
                        getString(R.string.vahan_info_desc),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    R.drawable.ic_vaahan_info_graphics,
                    OnboardingItem.ItemType.VAAHAN_INFO
                )
            )
        }
        // FASTag shows only when its flag is on and the region is India.
        if (FeatureGatingManager.instance.isFeatureEnabled("onboarding_fastags") && SessionManager
                .isIndiaRegion()
        ) {
            items.add(
                OnboardingItem(
                    getString(R.string.fastags),
                    HtmlCompat.fromHtml(
                        getString(R.string.get_upto_cashback_on_national),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    R.drawable.ic_fastag_infographics,
                    OnboardingItem.ItemType.FASTAGS
                )
            )
        }
        if (FeatureGatingManager.instance.isFeatureEnabled("onboarding_insurance")) {
            items.add(
                OnboardingItem(
                    getString(R.string.insurance_text),
                    HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.avail_best_insur_deals_across),
                            getString(R.string.app_name)
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    R.drawable.ic_insurance_infographics,
                    OnboardingItem.ItemType.INSURANCE
                )
            )
        }
        if (FeatureGatingManager.instance.isFeatureEnabled("onboarding_savings")) {
            items.add(
                OnboardingItem(
                    getString(R.string.savings),
                    HtmlCompat.fromHtml(
                        String.format(
                            getString(R.string.save_upto_rs_per_year),
                            getString(R.string.app_name)
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    R.drawable.ic_savings_infographics,
                    OnboardingItem.ItemType.SAVINGS
                )
            )
        }
        return items
    }

    private fun startPageTimer() {
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * The empty check also guards the itemList lookup in getCurrentPageString.
     */
    private fun endPageTimer() {
        if (itemList.isEmpty()) return
        val page = getCurrentPageString()
        // Elapsed time is now minus the start. For example, a start of 10000 and a now of 13500
        // gives 3500 ms. The first argument is the page recorded by the previous call.
        AnalyticsTracker.trackPageTime(
            AnalyticsHub.userIdentifier,
            page,
            System.currentTimeMillis() - pageStartTime
        )
        // The page just reported is stored for the next call to send as its first argument.
        AnalyticsHub.userIdentifier = page
    }

    private fun getCurrentPageString(): String {
        // The else branch covers FASTAGS and any type not listed above.
        return when (itemList[currentPosition].type) {
            OnboardingItem.ItemType.GPS -> AnalyticsConstants.ONBOARDING_GPS_TIME
            OnboardingItem.ItemType.INSURANCE -> AnalyticsConstants.ONBOARDING_INSURANCE_TIME
            OnboardingItem.ItemType.SAVINGS -> AnalyticsConstants.ONBOARDING_SAVINGS_TIME
            OnboardingItem.ItemType.VAAHAN_INFO -> AnalyticsConstants.ONBOARDING_VAAHAN_INFO_TIME
            else -> AnalyticsConstants.ONBOARDING_FASTAGS_TIME
        }
    }

    private fun updateNavigationButtons(position: Int) {
        // With 3 items, position 2 is the last one: Done replaces Next and Skip is hidden. Other
        // positions restore Next and Skip.
        if (position == itemList.size - 1) {
            binding.nextButtonLayout.continueButton.setText(R.string.done)
            binding.tvSkip.visibility = View.GONE
            binding.nextButtonLayout.continueButton.setOnClickListener(::onDoneClicked)
        } else {
            binding.nextButtonLayout.continueButton.setText(R.string.next)
            binding.tvSkip.visibility = View.VISIBLE
            binding.nextButtonLayout.continueButton.setOnClickListener(nextClickListener)
        }
    }

    private fun onDoneClicked(view: View) = completeOnboarding(false)

    private fun setupSkipButton() = binding.tvSkip.setOnClickListener(::onSkipClicked)

    private fun onSkipClicked(view: View) = completeOnboarding(true)

    private fun setupViewPager() {
        itemList = buildOnboardingItems()
        val onboardingAdapter = OnboardingAdapter(itemList)
        binding.photosViewpager.adapter = onboardingAdapter
        // ViewPager2 keeps up to 3 pages on each side of the current one alive.
        binding.photosViewpager.offscreenPageLimit = 3
        val tabLayout: TabLayout = findViewById(com.boxbash.R.id.tab_layout)
        // The empty configuration lambda leaves each tab without text. The tabs only mirror page
        // count and position.
        TabLayoutMediator(tabLayout, binding.photosViewpager) { tab, position ->
            run {
            }
        }.attach()
        binding.photosViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The time is reported before currentPosition changes, so it counts against the page
            // being left. The new page's timer starts afterwards.
            override fun onPageSelected(position: Int) {
                endPageTimer()
                currentPosition = position
                startPageTimer()
                updateNavigationButtons(position)
            }
        })
    }

    /**
     * The pager must be set up first, because updateNavigationButtons reads itemList.
     */
    private fun initViews() {
        setupViewPager()
        setupSkipButton()
        // This sets the buttons for the first page without waiting for a selection callback.
        updateNavigationButtons(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must be called before content is set, so it precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyThemeStatusBar(this)
        initViews()
        // The flag is written through the non-deleting preferences instance and is set as soon as
        // the screen is created.
        SharedPrefs.getNonDeletingInstance().putPersistentBoolean(
            "is_on_boarding_show",
            true
        )
    }

    override fun onStart() {
        super.onStart()
        // Timing resumes for currentPosition whenever the activity becomes visible again.
        startPageTimer()
    }

    override fun onStop() {
        super.onStop()
        // Time up to stopping is reported, so time spent in the background is not counted.
        endPageTimer()
    }
}
