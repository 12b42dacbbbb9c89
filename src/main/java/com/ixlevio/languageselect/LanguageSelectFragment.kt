/*
 * Shows a list of languages, applies a tapped language to the app locale right away, and then
 * either continues onboarding or lets the user save the choice. The list comes from the view
 * model's LiveData and goes to LanguageAdapter. Each tap runs applyLanguage, whose LocaleHelper
 * callback enables saving when the chosen code differs from the one loaded on entry. The "source"
 * argument from newInstance steers the flow: onboarding hides the save bar and moves on at once,
 * while profile and change_language_dialog wait for an event-bus message before opening the
 * landing screen.
 */
package com.ixlevio.languageselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.analytics2.ActionAnalytics
import com.ixlevio.binding.FragmentSelectLanguageBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.LocaleHelper
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.core.ui.OnboardingNavigator
import com.ixlevio.f.exceptions.MessageException
import com.ixlevio.language.model.LanguageResponseModel
import com.ixlevio.permissions.PermissionsManager
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LanguageSelectFragment : BaseLocationFragment() {

    /**
     * Locale saved when the view was created; onDestroyView reapplies it to undo a previewed
     * language when nothing was saved.
     */
    private var languageCodeToSend: String? = null
    /**
     * Assigned only by applyLanguage, and only when the tapped item has a non-null code;
     * saveSelectedLanguage reads it, so a tap has to come first.
     */
    private lateinit var languageLocale: String
    private lateinit var languageAdapter: LanguageAdapter
    private var languageName: String? = null
    /**
     * Set true by saveSelectedLanguage, which stops onDestroyView from rolling the locale back.
     */
    private var languageChanged: Boolean = false
    private var userPreferences: SharedPrefs? = null
    private var binding: FragmentSelectLanguageBinding? = null

    private val viewModel: LanguageViewModel by viewModels()
    @Inject
    lateinit var activityNavigator: IntentNavigator

    init {
        // Injecting in init sets activityNavigator at construction, before any lifecycle callback
        // or event handler uses it.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    companion object {
        /**
         * onDestroyView reads the arguments with requireArguments, so the fragment relies on being
         * built here with a "source" entry.
         */
        fun newInstance(source: String): LanguageSelectFragment {
            return LanguageSelectFragment().apply {
                arguments = Bundle().apply { putString("source", source) }
            }
        }
    }

    override fun getScreenName(): String = LanguageSelectFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectLanguageBinding.inflate(inflater)
        return binding?.root
    }

    override fun setViewId(): Int = 0

    override fun setupComponents() {}

    override fun onDestroyView() {
        super.onDestroyView()
        if (!languageChanged) {
            // Only these sources roll back; onboarding keeps the previewed locale. Example: from
            // profile, with "en" saved, the user taps "de" and leaves without saving, so "en" is
            // applied again.
            when (requireArguments().getString("source")) {
                "profile", "login", "change_language_dialog" ->
                    context?.let { languageCodeToSend?.let { code -> LocaleHelper.setLanguage(it, code) } }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedPermissionEvent(languageEventBus: MessageException) {
        // Ends the profile and dialog save path started in saveSelectedLanguage: the loader shown
        // there is hidden and the landing screen opens on a cleared task.
        if (languageEventBus.message == "permission_update_on_language_change") {
            binding?.loader?.container?.hide()
            activityNavigator.openLandingClearTask(hostActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so the permission event is only received while the
        // fragment is started.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPreferences = SharedPrefs.getNonDeletingInstance()
        languageCodeToSend = LocaleHelper.loadSavedLanguage(context)
        // Set language code in ViewModel for use in adapter selection
        viewModel.languageCode = languageCodeToSend
        hostActivity()?.title = getString(R.string.select_language_title)
        binding?.languageHeadTextView?.text = getString(R.string.Select_your_language)
        observeLanguages()
        observeSaveEnabled()
        arguments?.getString("source")?.let { source ->
            if (source == "onboarding") {
                binding?.languageHeadTextView?.show()
                // Onboarding has no save step, because applyLanguage navigates onward as soon as
                // the locale is set.
                binding?.buttonLayout?.coordinatorLayout?.hide()
            }
        }
    }

    fun observeLanguages() {
        binding?.loader?.container?.show()

        val languagesLiveData = viewModel.languagesLiveData
        // Observe only while nothing observes the list yet
        if (!languagesLiveData.hasObservers()) {
            // Each result carries a value or an error, and either one hides the loader shown
            // above.
            languagesLiveData.observe(viewLifecycleOwner) { result ->
                result.value?.let { languageList ->
                    binding?.loader?.container?.hide()
                    // The list is stored in the view model because setupLanguageList builds the
                    // adapter from viewModel.languages.
                    viewModel.languages = languageList
                    setupLanguageList()
                }
                result.error?.let { error ->
                    binding?.loader?.container?.hide()
                    ToastUtils.showShortToast(error.message)
                }
            }
        }
    }

    private fun observeSaveEnabled() {
        // The activity is the lifecycle owner here, not the view; updateSaveButton goes through
        // binding?, so it does nothing while no view is bound.
        viewModel.saveEnabled.observe(requireActivity()) { enabled ->
            updateSaveButton(enabled)
        }
    }

    private fun updateSaveButton(enabled: Boolean) {
        val button = binding?.buttonLayout?.button
        button?.setClickEnabled(enabled, saveClickListener)
    }

    private val saveClickListener = View.OnClickListener { onSaveClicked(it) }

    private fun onSaveClicked(view: View) {
        saveSelectedLanguage()
    }

    private fun setupLanguageList() {
        // A new adapter is built on every list emission, and its initial selection comes from
        // viewModel.getSelectedLanguage(). A tap applies the language and logs an analytics event.
        languageAdapter = LanguageAdapter(
            languageList = viewModel.languages,
            model = viewModel.getSelectedLanguage()
        ) { applyLanguage(it); AnalyticsLogger.logEvent("Profile_Change_Language_Item") }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = languageAdapter
        }
        val source = arguments?.getString("source")
        if (source == "onboarding") {
            // Selection is locked during onboarding, after the adapter is attached.
            languageAdapter.setSelectionLocked(true)
        }
    }

    private fun saveSelectedLanguage() {
        ActionAnalytics.trackAction("Select Language", languageLocale)
        // The display name is stored under "user_language_name"; the locale itself was already set
        // in applyLanguage.
        userPreferences?.putPersistentString(
            "user_language_name",
            languageName
        )
        languageChanged = true
        val source = requireArguments().getString("source")
        // Profile and dialog reload languages, reset permissions and keep the loader up until
        // onReceivedPermissionEvent fires. Any other source, such as login, opens the landing
        // screen directly.
        if (source == "profile" || source == "change_language_dialog") {
            viewModel.loadLanguages()
            PermissionsManager.getInstance().resetPermissions()
            binding?.loader?.container?.show()
        } else {
            activityNavigator.openLandingClearTask(hostActivity())
        }
    }

    fun applyLanguage(languageItem: LanguageResponseModel) {
        // A null code leaves languageLocale at its previous value.
        languageItem.languageCode?.let { languageLocale = it }
        languageName = languageItem.languageName
        binding?.loader?.container?.show()
        LocaleHelper.setLanguage(requireContext(), languageLocale) {
            // The callback can arrive after the fragment has been detached, and requireContext
            // below would then throw.
            if (!isAdded) return@setLanguage
            binding?.loader?.container?.hide()
            // Example: with "en" on entry, tapping "de" enables save, and tapping "en" again
            // disables it.
            viewModel.saveEnabled.value = viewModel.languageCode != languageItem.languageCode
            binding?.languageHeadTextView?.text =
                requireContext().getString(R.string.Select_your_language)
            val source = arguments?.getString("source")
            if (source == "onboarding") {
                viewModel.loadLanguages()
                userPreferences?.putPersistentString(
                    "user_language_name",
                    languageName
                )
                // If navigateOnboarding returns false, the app falls back to the splash screen.
                if(!OnboardingNavigator.navigateOnboarding(requireActivity()))
                    IntentNavigator.openSplash(requireActivity())
            } else {
                // Refreshes the title and the button label so they show in the new locale.
                hostActivity()?.title =
                    requireContext().getString(R.string.select_language_title)
                binding?.buttonLayout?.button?.text =
                    requireContext().getString(R.string.save_caps)
            }
        }
    }
}
