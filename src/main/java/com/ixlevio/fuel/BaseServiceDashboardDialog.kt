/*
 * Provides a reusable service dialog whose content comes from a ServiceDashboardDialogBinding.
 * Subclasses fill the title, labels, icon and buttons in onSetupViews and react to the close image
 * in onActionClicked. The binding is inflated in onCreate. onCreateView then runs a fixed setup:
 * wire the close click, let the subclass set up its views, read the arguments, then log an
 * analytics event. The argument values and the subclass's getExtraValue are copied into the public
 * extras bundle during that setup.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.binding.ServiceDashboardDialogBinding
import com.ixlevio.core.helper.show
import com.ixlevio.ui.dialog.BaseDialogFragment2

abstract class BaseServiceDashboardDialog : BaseDialogFragment2() {

    /**
     * Valid from onCreate onward; every setter below touches it, so none of them may be called
     * earlier.
     */
    lateinit var binding: ServiceDashboardDialogBinding
    private var primaryArg: String? = null
    private var secondaryArg: String? = null

    /**
     * Receives the primary argument and getExtraValue under analytics keys each time setup runs.
     */
    @JvmField
    var extras: Bundle = Bundle()

    private fun bindListeners() {
        binding.closeImage.setOnClickListener { view ->
            onConfirmClicked(view)
        }
    }

    /**
     * Dismisses first, then hands control to the subclass callback.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
        onActionClicked()
    }

    /**
     * Subclasses return a value to enable the screen event; the default null skips logging and
     * stores null under the fastag id key in extras.
     */
    open fun getExtraValue(): String? {
        return null
    }

    /**
     * Without arguments both fields keep their previous values, yet extras are still written.
     */
    private fun readArguments() {
        if (arguments != null) {
            primaryArg = requireArguments().getString(AnalyticsKeys.getPrimaryArgKey())
            secondaryArg = requireArguments().getString(AnalyticsKeys.getScreenNameKey())
        }
        saveArguments()
    }

    /**
     * Needs readArguments to have run so that primaryArg and secondaryArg are filled; logs nothing
     * when getExtraValue is null.
     */
    private fun logScreenEvent() {
        getExtraValue()?.let { extraValue ->
            AnalyticsEvents.logTripleEvent(primaryArg, extraValue, secondaryArg)
        }
    }

    abstract fun onSetupViews()
    abstract fun onActionClicked()

    /**
     * Order matters: onSetupViews runs before the arguments are read, and logging comes last so it
     * sees the values just read.
     */
    private fun initialize() {
        bindListeners()
        onSetupViews()
        readArguments()
        logScreenEvent()
    }

    private fun saveArguments() {
        val bundle = extras
        bundle.putString(AnalyticsKeys.getPrimaryArgKey(), primaryArg)
        bundle.putString(AnalyticsKeys.getFastagIdKey(), getExtraValue())
    }

    fun setPrimaryButton(buttonName: String?, listener: View.OnClickListener?) {
        binding.reqStatus.visibility = View.VISIBLE
        binding.reqStatus.text = buttonName
        binding.reqStatus.setOnClickListener(listener)
    }

    fun setLabelText(label: String?) {
        binding.subTitle1.visibility = View.VISIBLE
        binding.subTitle1.text = label
    }


    fun setFooterText(label: String?) {
        binding.subTitle2.visibility = View.VISIBLE
        binding.subTitle2.text = label
    }

    override fun createContentView(): View = binding.rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that binding exists before onCreateView calls
        // initialize and before createContentView returns its root.
        binding = ServiceDashboardDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup runs on every view creation, so a recreated view binds its listeners again and
        // logs the event again.
        initialize()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setAllCapsEnabled() {
        binding.action1.isAllCaps = true
    }

    fun setTitle(title: String?) {
        binding.title.show()
        binding.title.text = title
    }

    fun setFirstButton(buttonName: String?, listener: View.OnClickListener?) {
        binding.action1.visibility = View.VISIBLE
        binding.action1.text = buttonName
        binding.action1.setOnClickListener(listener)
    }

    fun setSecondButton(buttonName: String?, listener: View.OnClickListener?) {
        binding.action2.visibility = View.VISIBLE
        binding.action2.text = buttonName
        binding.action2.setOnClickListener(listener)
    }

    fun showDivider() {
        binding.dividerView.visibility = View.VISIBLE
    }

    fun setIconResource(imageResId: Int) {
        binding.serviceImage.visibility = View.VISIBLE
        binding.serviceImage.setImageResource(imageResId)
    }

    fun showProgressViews() {
        binding.poweredBy.visibility = View.VISIBLE
        binding.logo.visibility = View.VISIBLE
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_service_dashboard
    }

}
