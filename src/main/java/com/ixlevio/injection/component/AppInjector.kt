/*
 * Declares the injection contract that classes across the app call to be supplied with their
 * dependencies. Most entries take an object that already exists and return nothing, so they act on
 * that object in place. The plus entries and the two create entries instead take an argument and
 * return a new injector or collaborator built from it. The interface holds no state and needs no
 * call order; each entry stands alone. A caller compiles only if some entry here accepts the
 * static type of what it passes.
 */
package com.ixlevio.injection.component

import com.ixlevio.allvehiclemap.AllVehicleMapActivity
import com.ixlevio.allvehiclemap.AllVehicleMapViewModel
import com.ixlevio.assetlocator.AssetLocatorPresenterImpl
import com.ixlevio.dashboard.banner.carousel.OfferCardAdapter
import com.ixlevio.dashboard.banner.placeholder.DashboardEventListener
import com.ixlevio.dashboard.banner.placeholder.TimestampPlaceholder
import com.ixlevio.reports.navigation.ReportVisitor
import com.ixlevio.reports.navigation.VehicleId
import com.ixlevio.common.async.AppUpdateIntentService
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.common.manager.data.DriverDataManager
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.common.manager.data.VehicleDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.database.dao.BaseDao
import com.ixlevio.di.injectors.ViewInjector
import com.ixlevio.core.di.injectors.ViewModule
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.initialiser.DatabaseManager
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel
import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController
import com.ixlevio.dialogs.ConsentAgreementDialog
import com.ixlevio.documents.DocumentDataManager
import com.ixlevio.documents.adapters.CategoryDocumentAdapter
import com.ixlevio.documents.viewmodels.ConsignerForm
import com.ixlevio.documents.viewmodels.DocumentDetailsViewModel
import com.ixlevio.documents.viewmodels.DocumentLoader
import com.ixlevio.documents.viewmodels.DocumentsViewModel
import com.ixlevio.documents.viewmodels.DriverForm
import com.ixlevio.documents.viewmodels.TemplatesViewModel
import com.ixlevio.documents.viewmodels.UserForm
import com.ixlevio.documents.viewmodels.VehicleForm
import com.ixlevio.drivers.card.DriverListHolder
import com.ixlevio.drivers.edit.DriverFormController
import com.ixlevio.driver.search.DriverSearchPresenter
import com.ixlevio.fuel.FastagDetailPresenter as FastagDetailViewModel
import com.ixlevio.fastag.kycFlow.KycViewModel
import com.ixlevio.fastag.limit.DeactivateLimitDialog
import com.ixlevio.fastag.limit.LimitDetailsFragment
import com.ixlevio.fastag.limit.LimitViewModel
import com.ixlevio.fastag_new.viewmodels.AddDeliveryAddressViewModel
import com.ixlevio.fastag_new.viewmodels.FastagVehicleClassFragmentViewModel
import com.ixlevio.fastag_new.viewmodels.FastagVehicleDetailsFragmentViewModel
import com.ixlevio.fuel.ApplyFastagController
import com.ixlevio.fuel.FastagCardViewHolder
import com.ixlevio.fuel.FastagConfirmDialog
import com.ixlevio.fuel.FastagDetailPresenter
import com.ixlevio.fuel.FastagDetailPresenter2
import com.ixlevio.fuel.InsuranceFragment
import com.ixlevio.fuel.InstallationCertificateFragment
import com.ixlevio.fuel.TradeVehicleFragment
import com.ixlevio.fuel.TyreDealsFragment
import com.ixlevio.fuel.widget.FuelWidgetController
import com.ixlevio.fuel2.alerts.FuelAlertsViewModel
import com.ixlevio.fuel2.alerts.dialog.FuelAlertsDialogViewModel
import com.ixlevio.fuel2.FuelStatisticAlertsDialog
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel as FuelStatisticsPresenter
import com.ixlevio.di.component.model.GeofenceMapController
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController
import com.ixlevio.landing.landingdashboard.LandingDashboardTabs
import com.ixlevio.landing.updater.AppUpdateManager
import com.ixlevio.landing.vehiclefragment.controller.VehicleListController
import com.ixlevio.languageselect.LanguageViewModel
import com.ixlevio.maintenanceReminders.fragments.ServiceHistoryFragment
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleDetailFragment
import com.ixlevio.maintenanceReminders.viewModel.MaintenanceReminderViewModel
import com.ixlevio.maintenanceReminders.viewModel.MaintenanceReminderViewModel2
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel2
import com.ixlevio.maintenanceReminders.viewModel.ServiceScheduleViewModel
import com.ixlevio.movementreport.viewmodel.MovementReportViewModel
import com.ixlevio.notification.InAppNotificationFragment
import com.ixlevio.notification.NotificationWorker
import com.ixlevio.notification.fcm.LocoFcmListenerService
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.paymentgateway.PaymentGatewayController
import com.ixlevio.paymentgateway.PgTransactionStatusFragment
import com.ixlevio.di.component.GeofenceListManager
import com.ixlevio.presenter.injector.PresenterHost
import com.ixlevio.presenter.injector.PresenterInjector
import com.ixlevio.viewholder.RateViewModel
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel
import com.ixlevio.reports.input.InputReportFragmentController
import com.ixlevio.requestform.RequestFormActivity
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import com.ixlevio.splash.SplashActivity
import com.ixlevio.onboarding.fragments.FleetSizeFragment
import com.ixlevio.di.repository.UserRepositoryTarget
import com.ixlevio.user.login.EnterOtpFragment
import com.ixlevio.user.login.LoginFragment
import com.ixlevio.user.login.SignUpFragment
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.user.login.VerifyPhoneNumberFragment
import com.ixlevio.user.login.injectors.BaseLoginViewModel
import com.ixlevio.user.profile.sections.UnitsViewModel
import com.ixlevio.user.profile.sections.UserDataViewModel
import com.ixlevio.user.resetPassword.ChangePasswordFragment
import com.ixlevio.user.resetPassword.ForgotPasswordFragment
import com.ixlevio.user.resetPassword.ResetPasswordFragment
import com.ixlevio.user.resetPassword.VerifyOtpFragment
import com.ixlevio.user.resetPassword.dialog.ResetPasswordConfirmDialog
import com.ixlevio.user.resetPassword.dialog2.ChangePasswordViewModel
import com.ixlevio.user.resetPassword.dialog2.OtpViewModel
import com.ixlevio.user.resetPassword.dialog2.ResetPasswordViewModel
import com.ixlevio.user.resetPassword.dialog2.UserResetPasswordViewModel
import com.ixlevio.vehicle1.ExpiredVehicleFragment
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.component.VehicleContextHolder
import com.ixlevio.vehicle1.component.VehicleInjector
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.iconselection.view.IconSelectionPresenter
import com.ixlevio.vehicle1.icon.selection.IconSelectionViewModel
import com.ixlevio.vehicle1.selecticon.ui.SelectIconFragment
import com.ixlevio.vehicle1.immoblise.MobilizerController
import com.ixlevio.vehicle1.list.VehicleListView
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel
import com.ixlevio.vehicle1.renewal.fragment.RenewalContactFragment
import com.ixlevio.vehicle1.renewal.viewmodel.RenewalListViewModel
import com.ixlevio.vehicle1.renewal.viewmodel.UnitViewModel
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import com.ixlevio.vehiclegroup.drawer.DrawerControllerPresenter
import com.ixlevio.vehiclegroup.grouping.injector.GroupInjector
import com.ixlevio.vehiclegroup.grouping.injector.GroupModule
import com.ixlevio.vehiclegroup.grouping.vehicle.filter.DrawerVehicleFilter
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.u.h.spinner.VehicleViewHolder
import com.ixlevio.vehiclegroup.status.StatusCardManager
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.fragment.BasePassbookController
import com.ixlevio.wallet.fragment.YesWalletController
import com.ixlevio.wallet.vehicleSelection.VehicleSelectionViewModel
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity
import com.ixlevio.sensor.adapter.SensorsAdapter
import com.ixlevio.user.login.injectors.TrueCallerLoginViewModel
import com.ixlevio.fastag.injector.AddVehiclesForFastagController
import com.ixlevio.cards.passbook.CardPassbookController
import com.ixlevio.cards.controller.CardSettingController
import com.ixlevio.cards.controller.CardDetailViewHolder
import com.ixlevio.vehicle1.renewal.viewmodel.RenewalViewModel
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.dialogs.AddMoneyDialog
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.documents.viewmodels.DocumentSearchViewModel

/**
 * Kotlin picks among the overloaded inject entries at compile time from the argument's static
 * type, not its runtime class. A subclass instance matches any entry declared for one of its
 * supertypes. If two declared parameter types were both supertypes of an argument and neither were
 * more specific, the call would be ambiguous and would not compile. Two entries with the same name
 * and the same parameter type clash even when one spells that type through an import alias, so
 * check the aliased imports before adding an entry.
 */
interface AppInjector {
	fun inject(target: BasePassbookController)
    fun injectBaseWalletController(target: BaseWalletViewController)
	fun injectYesPassbook(target: YesWalletController)
	fun inject(target: PgTransactionStatusFragment)
	fun injectLoadMoneyRequestViewModel(target: LoadMoneyRequestViewModel)
	fun injectSelectPaymentModeViewModel(target: SelectPaymentModeViewModel)
	fun injectFuelWidget(target: FuelWidgetController)
	fun injectVehicleFragmentController(target: VehicleListController)
	fun injectUnitViewModelViewModel(target: UnitViewModel)
	/**
	 * The entry names here do not always match the parameter: this one takes FleetSizeFragment,
	 * and others pair a fragment-like name with a controller, view model or manager type. Go by
	 * the parameter type when choosing which entry to call.
	 */
	fun injectFleetFragment(target: FleetSizeFragment)
	fun inject(target: UserRepositoryTarget)
	fun injectLanguageViewModel(target: LanguageViewModel)
	fun injectSelectIconFragment(target: SelectIconFragment)
	fun injectVehicleIconDetailActivity(target: VehicleIconDetailActivity)
	fun injectInputReportFragmentController(target: InputReportFragmentController)
	fun injectVehicleListView(target: VehicleListView)
	fun inject(target: RenewalListViewModel)
	fun injectDrawerControllerPresenter(target: DrawerControllerPresenter)
	fun injectDrawerVehicleFilter(target: DrawerVehicleFilter)
	fun injectApplyFastagController(target: ApplyFastagController)
	fun injectResetPasswordConfirmDialog(target: ResetPasswordConfirmDialog)
	fun inject(target: SplashActivity)
	fun injectUserDataViewModelViewModel(target: UserDataViewModel)
	/**
	 * Despite the presenter in its name, the parameter is BaseLocoActivity, so any subclass of it
	 * can pass itself here through that base type.
	 */
	fun injectBaseActivityPresenter(target: BaseLocoActivity)
	fun injectStatusCardManager(target: StatusCardManager)
	fun inject(target: SelectRegionActivity)
	fun injectNotificationWorker(target: NotificationWorker)
	fun inject(target: VerifyPhoneNumberFragment)
	fun injectLoginFragment(target: LoginFragment)
	fun injectSubLoginActivity(target: SubLoginActivity)
	fun injectPhoneNumberController(target: PhoneNumberController)
	fun injectSignUpFragment(target: SignUpFragment)
	fun injectMoneyRequestListFragmentController(target: MoneyRequestListFragmentController)
	fun inject(target: TimestampPlaceholder)
	fun inject(target: ForgotPasswordFragment)
	fun inject(target: AppUpdateIntentService)
	fun injectServiceScheduleDetailFragment(target: ServiceScheduleDetailFragment)
	fun injectFastagVehicleClassFragmentViewModelViewModel(target: FastagVehicleClassFragmentViewModel)
	fun inject(target: ChangePasswordFragment)
	/**
	 * Like the other originator entries further down, this one takes a data manager and returns
	 * nothing. It therefore acts on the passed manager in place, just as the inject entries do
	 * with their targets.
	 */
	fun originatorDrivers(target: DriverDataManager)
	fun injectdDoc(target: DrivingLicenseWebActivity)
	fun injectTyreDeals(target: TyreDealsFragment)
	fun injectTradeVehicle(target: TradeVehicleFragment)
	fun injectFastagConfirmDialog(target: FastagConfirmDialog)
	fun injectExistingIssueActivityViewModel(target: ExistingIssueActivityViewModel)
	fun inject(target: IconSelectionPresenter)
	fun injectPermissionsView(target: PermissionsManager)
	/**
	 * This shares its name with the ResetPasswordConfirmDialog entry above. The two are told apart
	 * only by parameter type, so renaming either entry means checking the argument type at every
	 * call site.
	 */
	fun injectResetPasswordConfirmDialog(target: UserResetPasswordViewModel)
	fun inject(target: DriverSearchPresenter)
	fun injectServiceRecordActivityViewModel(target: ServiceRecordActivityViewModel)
	fun inject(target: VehicleControlController)
	fun injectLimitViewModel(target: LimitViewModel)
	fun inject(target: DriverConsignerController)
	fun injectDeactivateLimitDialog(target: DeactivateLimitDialog)
	fun inject(target: LimitDetailsFragment)
	fun injectTemplatesViewModel(target: TemplatesViewModel)
	/**
	 * The same name is used again two lines down for OtpViewModel, while ResetPasswordViewModel
	 * has the separate name injectResetPasswordMainDialog. Three reset-password view models are
	 * thus spread across two names, and overload resolution by type decides which one runs.
	 */
	fun injectResetPasswordDialog(target: ChangePasswordViewModel)
	fun injectResetPasswordMainDialog(target: ResetPasswordViewModel)
	fun injectResetPasswordDialog(target: OtpViewModel)
	fun injectAppUpdateManager(appUpdateManager: AppUpdateManager)
    fun injectLocationFragment(locationFragmentViewModel : LocationFragmentViewModel)
    fun injectKycViewModel(kycViewModel : KycViewModel)
	fun injectCardListFragment(cardViewModel : CardListFragmentViewModel)
	fun injectMovementReportViewModel(movementReportViewModel : MovementReportViewModel)
	fun injectRateViewModel(rateViewModel : RateViewModel)
	fun injectMaintenanceReminderViewModel(maintenanceReminderViewModel : MaintenanceReminderViewModel)
	fun injectServiceHistoryFragment(serviceHistoryFragment : ServiceHistoryFragment)
	/**
	 * This is an overload of the ServiceRecordActivityViewModel entry above, selected when the
	 * argument is typed as ServiceRecordActivityViewModel2.
	 */
	fun injectServiceRecordActivityViewModel(serviceRecordActivityViewModel: ServiceRecordActivityViewModel2)
	fun inject(target: MaintenanceReminderViewModel2)
	fun injectServiceReminderViewModel(serviceReminderViewModel: ServiceScheduleViewModel)
	fun originatorVehicles(target: VehicleDataManager)
	fun originatorPrepaidCards(target: PrepaidCardDataManager)
	fun originatorWallet(target: WalletDataManager)
	fun originatorSensorData(target: SensorDataManager)
	fun originatorFasTagData(target: FasTagDataManager)
	fun inject(target: VehicleFragmentDataManager)
	fun injectRenewalContactFragment(renewalContactFragment: RenewalContactFragment)
    /**
     * FastagDetailViewModel is only an import alias of FastagDetailPresenter. This entry and
     * inject(target: FastagDetailPresenter) therefore accept exactly the same type, and a caller
     * may use either. Adding another inject entry for that type under any alias would clash with
     * the existing one.
     */
    fun injectFastagDetailAndRechargeViewModel(target: FastagDetailViewModel)
	fun injectRequestFormActivity(target: RequestFormActivity)
	fun injectDriverFormController(fragment: DriverFormController)
	fun injectInAppNotificationFragment(fragment: InAppNotificationFragment)
    fun injectSensorInformationViewModel(sensorInfoVM: SensorInformationViewModel)
    /**
     * FuelStatisticsViewModel is also imported as FuelStatisticsPresenter, and inject(target:
     * FuelStatisticsPresenter) below takes this same class. Two differently named entries serve
     * one type, and neither name can gain a second overload for it.
     */
    fun injectfuelStatisticsViewModel(sensorInfoVM: FuelStatisticsViewModel)
    fun injectVehicleSelectionViewModel(viewModel: VehicleSelectionViewModel)
    fun inject(allVehicleMapViewModel: AllVehicleMapViewModel)
	fun inject(target: LocoFcmListenerService)
	fun injectAllVehicleMapActivity(allVehicleMapActivity: AllVehicleMapActivity)
	/**
	 * Because it is declared for BaseDao, any subclass passed with that static type resolves to
	 * this entry unless a more specific entry for the subclass is added.
	 */
	fun inject(target: BaseDao)
	fun injectLandingDashboardTabs(fragment : LandingDashboardTabs)
	/**
	 * The parameter is named context although its type is PassbookDownloadService. Parameter names
	 * play no part in overload resolution, but a call using a named argument must write context.
	 */
	fun inject(context: PassbookDownloadService)
	fun inject(target: DriverForm)
	fun inject(target: UnitsViewModel)
	fun inject(target: VerifyOtpFragment)
	fun inject(target: MobilizerController)
	fun inject(target: DataFetcher)
	fun inject(target: InstallationCertificateFragment)
	fun inject(target: DocumentsViewModel)
	/**
	 * Unlike the inject entries, this returns an injector instead of acting on its argument. The
	 * caller supplies the ViewModule and then works through the returned ViewInjector.
	 */
	fun plus(module: ViewModule): ViewInjector
	fun inject(target: DriverListHolder)
	fun inject(target: FastagDetailPresenter2)
	/**
	 * The returned PresenterInjector is built from the PresenterHost the caller passes in, so
	 * whatever that host carries is the input for the child injector.
	 */
	fun plus(module: PresenterHost): PresenterInjector
	fun inject(target: OfferCardAdapter)
	fun inject(target: ConsentAgreementDialog)
	fun inject(target: DocumentDetailsViewModel)
	fun inject(target: FastagDetailPresenter)
	fun inject(target: FastagCardViewHolder)
	fun inject(target: CategoryDocumentAdapter)
	fun inject(target: FuelStatisticAlertsDialog)
	fun inject(target: DocumentDataManager)
	fun inject(target: BaseLoginViewModel)
	fun inject(target: IconSelectionViewModel)
	fun inject(target: ReportIssueActivityViewModel)
	fun inject(target: AddDeliveryAddressViewModel)
	fun inject(target: EnterOtpFragment)
	fun inject(target: AssetLocatorPresenterImpl)
	fun inject(target: GeofenceMapController)
	fun inject(target: InsuranceFragment)
	fun inject(target: ConsignerForm)
	fun inject(target: VehicleIconManager)
	fun inject(target: VehicleViewHolder)
	fun inject(target: PaymentGatewayController)
	fun inject(target: FuelAlertsDialogViewModel)
	/**
	 * This follows the same pattern as the other plus entries: pass a GroupModule and get back a
	 * GroupInjector to use in its place.
	 */
	fun plus(module: GroupModule): GroupInjector
	/**
	 * A VehicleContextHolder is passed as the module, so the returned VehicleInjector is tied to
	 * the vehicle context the caller holds at the time of the call.
	 */
	fun plus(module: VehicleContextHolder): VehicleInjector
	/**
	 * TimestampPlaceholder appears twice in this interface: as an injection target in inject
	 * above, and here as the input from which a DashboardEventListener is created and returned.
	 */
	fun createFuelDelegate(module: TimestampPlaceholder): DashboardEventListener
	/**
	 * This is a factory entry that takes a VehicleId and returns a ReportVisitor built from it,
	 * rather than filling an existing object.
	 */
	fun createReportVisitor(module: VehicleId): ReportVisitor
	fun inject(target: FuelAlertsViewModel)
	fun inject(target: VehicleIconDetailsActivityViewModel)
	fun inject(target: FastagVehicleDetailsFragmentViewModel)
	fun inject(target: VehicleForm)
	fun inject(target: DatabaseManager)
	fun inject(target: ExpiredVehicleFragment)
	fun inject(target: GeofenceListManager)
	fun inject(target: DocumentLoader)
	fun inject(target: ResetPasswordFragment)
	fun inject(target: FuelStatisticsPresenter)
	fun inject(target: UserForm)
	fun inject(target: SensorsAdapter)
	fun inject(target: TrueCallerLoginViewModel)
	fun inject(target: AddVehiclesForFastagController)
	fun inject(target: CardPassbookController)
	fun inject(target: CardSettingController)
	fun inject(target: CardDetailViewHolder)
	fun inject(target: RenewalViewModel)
	fun inject(target: MaintenanceReminderDataManager)
	fun inject(target: AddMoneyDialog)
	fun inject(target: FeatureGatingManager)
	fun inject(target: DocumentSearchViewModel)
}
