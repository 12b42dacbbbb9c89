/*
 * Builds the application's object graph and fills the fields of objects that callers create
 * themselves, such as activities, fragments, controllers and view models. The builder takes an
 * AppModule, and the constructor turns its factories into cached providers for the navigator,
 * context, geocoder, two handlers, image options and Gson. The inject methods that have bodies
 * pass their argument to a private helper, which writes dependencies through static injector
 * methods and returns the same object. Network-bound objects come from a nested network component
 * built from NetworkModule and HttpClientApiModule, which sets up the HTTP clients, Retrofit
 * instances and API service providers once per component and reads the root's providers through
 * the outer instance. That component creates wallet, report, vehicle and landing components, and
 * the landing one nests dashboard and card components, each reaching outward for shared providers.
 */
package com.ixlevio.core.di.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Geocoder;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixlevio.allvehiclemap.AllVehicleMapActivity;
import com.ixlevio.assetlocator.NearestAssetLocator;
import com.ixlevio.cards.controller.CardSettingController;
import com.ixlevio.cards.passbook.CardPassbookController;
import com.ixlevio.common.async.AppUpdateIntentService;
import com.ixlevio.common.base.BaseActivity;
import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.manager.data.FasTagDataManager;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.core.navigation.ActivityNavigator;
import com.ixlevio.core.network.client.BaseApiClientInjector;
import com.ixlevio.core.util.AnalyticsHelper;
import com.ixlevio.core.util.AnalyticsHelperInjector;
import com.ixlevio.core.util.PreferenceUtil;
import com.ixlevio.core.util.PreferenceUtilFactory;
import com.ixlevio.core.util.PreferenceUtilInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestController;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestController_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.IxlevioAccountDetailController;
import com.ixlevio.dashboard.moneyrequest.fragment.IxlevioAccountDetailController_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel_MembersInjector;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel_MembersInjector;
import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController;
import com.ixlevio.dashboard.performance.fragment.PerformanceController;
import com.ixlevio.detailpages.DetailPageActivity;
import com.ixlevio.documents.fragments.TemplateListFragment;
import com.ixlevio.documents.fragments.TemplateListFragmentInjector;
import com.ixlevio.fastag.FastagHttpApiService;
import com.ixlevio.fastag_new.viewmodels.AddDeliveryAddressViewModel;
import com.ixlevio.fastag_new.viewmodels.AddDeliveryAddressViewModel_MembersInjector;
import com.ixlevio.fastag_new.viewmodels.FastagVehicleClassFragmentViewModel;
import com.ixlevio.fastag_new.viewmodels.FastagVehicleClassFragmentViewModel_MembersInjector;
import com.ixlevio.fastag_new.viewmodels.FastagVehicleDetailsFragmentViewModel;
import com.ixlevio.fastag_new.viewmodels.FastagVehicleDetailsFragmentViewModel_MembersInjector;
import com.ixlevio.fuel.ApplyFastagController;
import com.ixlevio.fuel.ApplyFastagControllerInjector;
import com.ixlevio.fuel.FastagCardViewHolder;
import com.ixlevio.fuel.FastagCardViewHolderInjector;
import com.ixlevio.fuel.FastagDetailFragment;
import com.ixlevio.fuel.FastagDetailFragmentInjector;
import com.ixlevio.fuel.FastagFragmentNew;
import com.ixlevio.fuel.FastagFragmentNewInjector;
import com.ixlevio.fuel.FastagHistoryFragment;
import com.ixlevio.fuel.FastagHistoryFragmentInjector;
import com.ixlevio.fuel.FastagOrderFragment;
import com.ixlevio.fuel.FastagOrderFragmentInjector;
import com.ixlevio.fuel.FastagRechargeFragment;
import com.ixlevio.fuel.FastagRechargeFragmentInjector;
import com.ixlevio.fuel.FastagStatusFragment;
import com.ixlevio.fuel.FastagStatusFragmentInjector;
import com.ixlevio.fuel.FastagTransactionFragment;
import com.ixlevio.fuel.FastagTransactionFragmentInjector;
import com.ixlevio.fuel.FastagVehicleFragment;
import com.ixlevio.fuel.FastagVehicleFragmentInjector;
import com.ixlevio.fuel.FuelCardFragment;
import com.ixlevio.fuel.FuelCardFragmentInjector;
import com.ixlevio.fuel.FuelFragment;
import com.ixlevio.fuel.FuelFragmentInjector;
import com.ixlevio.fuel.FuelHttpServiceFactory;
import com.ixlevio.fuel.FuelHttpServiceInjector;
import com.ixlevio.fuel.FuelListFragment;
import com.ixlevio.fuel.FuelListFragmentInjector;
import com.ixlevio.fuel.MoneyLoader;
import com.ixlevio.fuel.MoneyLoaderInjector;
import com.ixlevio.fuel.PrepaidCardViewHolder;
import com.ixlevio.fuel.PrepaidCardViewHolderInjector;
import com.ixlevio.home.HomeFragmentInjector;
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel;
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel_MembersInjector;
import com.ixlevio.landing.dashboard.adapter.PerformanceDataAdapter;
import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetController;
import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceDynamicController;
import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.vehiclefragment.controller.VehicleSortingDIalogAdapter;
import com.ixlevio.landing.vehiclefragment.controller.VehicleSortingDialog;
import com.ixlevio.maintenanceReminders.fragments.AddServiceRecordFragment;
import com.ixlevio.maintenanceReminders.fragments.ServiceRecordListFragment;
import com.ixlevio.maintenanceReminders.fragments.ServiceReminderFragmentInjector;
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleDetailFragment;
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleDetailFragmentInjector;
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleListFragment;
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleListFragmentInjector;
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel;
import com.ixlevio.notification.InAppNotificationFragment;
import com.ixlevio.notification.InAppNotificationFragment_MembersInjector;
import com.ixlevio.notification.NotificationWorker;
import com.ixlevio.notification.fcm.LocoFcmListenerService;
import com.ixlevio.notification.receivers.DeepLinkReceiver;
import com.ixlevio.onboarding.activities.FleetInfoInputActivity;
import com.ixlevio.onboarding.activities.SelectRegionActivity;
import com.ixlevio.promo.PromoFragment;
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel;
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel;
import com.ixlevio.reports.controller.ReportFragmentController;
import com.ixlevio.reports.input.InputReportFragmentController;
import com.ixlevio.reports.inputcard.InputPagerFragmentController;
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel;
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel_MembersInjector;
import com.ixlevio.requestform.RequestFormActivity;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;
import com.ixlevio.settings.general.option.LanguageOptionController;
import com.ixlevio.settings.general.option.NotificationOptionController;
import com.ixlevio.settings.general.option.NotificationOptionControllerInjector;
import com.ixlevio.settings.general.option.UnitOptionController;
import com.ixlevio.settings.general.option.UnitOptionControllerInjector;
import com.ixlevio.signup.flow.SignUpFlowControllerInjector;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.data.EnterOtpActivityLight;
import com.ixlevio.user.data.UserPropertyActivity;
import com.ixlevio.user.login.LoginApiService;
import com.ixlevio.user.login.LoginController;
import com.ixlevio.user.login.LoginFormControllerInjector;
import com.ixlevio.user.login.SessionControllerInjector;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.user.resetPassword.ForgotPasswordActivity;
import com.ixlevio.user.resetPassword.ResetPasswordActivity;
import com.ixlevio.user.resetPassword.ResetPasswordActivityInjector;
import com.ixlevio.user.resetPassword.ResetPasswordApiService;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity;
import com.ixlevio.vehicle1.controllers.DriverConsignerController;
import com.ixlevio.vehicle1.controllers.VehicleControlController;
import com.ixlevio.vehicle1.history.HistoryFragment;
import com.ixlevio.vehicle1.history.HistoryFragmentInjector;
import com.ixlevio.vehicle1.history.HistoryPlayerController;
import com.ixlevio.vehicle1.immoblise.MobilizerController;
import com.ixlevio.vehicle1.location.fragment.LocationDetailFragment;
import com.ixlevio.vehicle1.location.fragment.LocationFragment;
import com.ixlevio.vehicle1.location.fragment.LocationFragmentInjector;
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel;
import com.ixlevio.vehicle1.passbook.PassbookController;
import com.ixlevio.vehicle1.setting.VehicleSettingFragment;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;
import com.ixlevio.wallet.PassbookDownloadService;
import com.ixlevio.wallet.fragment.BasePassbookController;
import com.ixlevio.wallet.fragment.YesWalletController;
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached per root component by DoubleCheck, so every helper that calls get() hands out the same
   * ActivityNavigator; the helpers that wrap it in DoubleCheck.lazy defer creating it until first
   * use but still end up with that same instance.
   */
  private Provider<ActivityNavigator> activityNavigatorProvider;

  /**
   * Assigned inside the geocoder expression in initialize, not on a line of its own; the network
   * component's database, preference store, notification, analytics, OkHttp and Retrofit factories
   * all capture this same cached provider.
   */
  private Provider<Context> contextProvider;

  /**
   * One Geocoder per root component, built by an AppModule factory that is handed the context
   * provider; it reaches other objects only through injectPreferenceUtil.
   */
  private Provider<Geocoder> geocoderProvider;

  /**
   * Cached Handler shared by PreferenceUtil, MainThreadHelper, AnalyticsHelper and several
   * controllers; it comes from a different module factory than mainHandlerProvider, so code that
   * needs a particular handler must keep reading the matching field.
   */
  private Provider<Handler> handlerProvider;

  /**
   * One RequestOptions object per root component, shared by the report input view, the prepaid
   * card holder, the performance asset card, the card controller and the card view holder.
   */
  private Provider<com.bumptech.glide.request.RequestOptions> glideProvider;

  /**
   * The single Gson used by the API client, both converters, the FCM listener service and both
   * preference store factories in the network component.
   */
  private Provider<Gson> gsonProvider;

  /**
   * A second cached Handler, separate from handlerProvider's; in this class only
   * ApplyFastagController receives it.
   */
  private Provider<Handler> mainHandlerProvider;

  /**
   * Root-level wiring for the schedule detail fragment; the network component has a method of the
   * same shape, and both read the same root navigator, so either path leaves the fragment with the
   * same navigator.
   */
  private ServiceScheduleDetailFragment injectScheduleDetailFragment(
      ServiceScheduleDetailFragment instance) {
    ServiceScheduleDetailFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Writes only the shared navigator; the list fragment gets no service objects from this
   * component.
   */
  private ServiceScheduleListFragment injectScheduleListFragment(
      ServiceScheduleListFragment instance) {
    ServiceScheduleListFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * DashboardUtil is created with new on every injection, so two interceptors injected one after
   * another hold two separate util objects.
   */
  private com.ixlevio.money.form.field.input.FormInterceptor injectFormInterceptor(
      com.ixlevio.money.form.field.input.FormInterceptor instance) {
    com.ixlevio.money.form.field.input.FormInterceptorInjector.injectDashboardUtil(
        instance, new com.ixlevio.money.util.DashboardUtil());
    return instance;
  }

  /**
   * The navigator is read with get() at injection time, so the first injection of any such object
   * in the app creates the navigator if no one has yet.
   */
  private TemplateListFragment injectTemplateListFragment(TemplateListFragment instance) {
    TemplateListFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * providePreferenceUtil builds a new PreferenceUtil for this call, so the fragment never shares
   * a PreferenceUtil with another injected object, only its geocoder, context and handler.
   */
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragmentInjector.injectPreferenceUtil(instance, providePreferenceUtil());
    return instance;
  }

  /**
   * Sets only the navigator; the location fragment's view model is wired separately through the
   * network component.
   */
  private LocationFragment injectLocationFragment(LocationFragment instance) {
    LocationFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * The context is written twice, once through the base controller injector and once through this
   * class's own injector; both receive the same cached Context, but dropping either call would
   * leave that injector's field unset.
   */
  private com.ixlevio.landing.vehiclefragment.controller.VehicleFragmentController injectVehicleFragment(
      com.ixlevio.landing.vehiclefragment.controller.VehicleFragmentController instance) {
    com.ixlevio.common.controller.BaseControllerInjector.injectContext(instance, contextProvider.get());
    com.ixlevio.landing.vehiclefragment.controller.VehicleFragmentControllerInjector.injectContext(
        instance, contextProvider.get());
    return instance;
  }

  /**
   * Not cached: each call asks the factory for a new object and then injects the shared geocoder,
   * context and handler into it. For example, injecting HelpController and then HistoryFragment
   * yields two PreferenceUtil objects that hold one Geocoder, one Context and one Handler between
   * them.
   */
  private PreferenceUtil providePreferenceUtil() {
    return injectPreferenceUtil(PreferenceUtilFactory.newInstance());
  }

  /**
   * The only public way to get a component; callers must call module before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new MainThreadHelper per call, each wrapping handlerProvider's Handler rather than
   * mainHandlerProvider's.
   */
  private com.ixlevio.MainThreadHelper provideMainThreadHelper() {
    return injectMainThreadHelper(com.ixlevio.MainThreadHelperFactory.newInstance());
  }

  /**
   * Called once from the constructor. Each DoubleCheck.provider wrapper creates its object on the
   * first get() and returns that object on every later get(), so nothing from AppModule is built
   * until a helper first asks for it.
   */
  private void initialize(AppModule module) {
    // The navigator factory takes no module, so the navigator's creation does not depend on the
    // AppModule passed to the builder.
    activityNavigatorProvider =
        DoubleCheck.provider(com.ixlevio.core.navigation.ActivityNavigatorFactory.create());
    // Java evaluates the assignment to contextProvider before ProvideGeocoderFactory.create runs,
    // so the field and the geocoder's factory hold the same cached context provider; a new step
    // placed above this one that reads contextProvider would see null.
    geocoderProvider =
        DoubleCheck.provider(
            ProvideGeocoderFactory.create(
                module, contextProvider = DoubleCheck.provider(ProvideContextFactory.create(module))));
    // Cached Handler for background or shared posting, read by injectPreferenceUtil,
    // injectMainThreadHelper and many network-component helpers.
    handlerProvider = DoubleCheck.provider(ProvideHandlerFactory.create(module));
    // Cached image request options; every consumer gets the same object.
    glideProvider = DoubleCheck.provider(ProvideGlideOptionsFactory.create(module));
    // Cached Gson; the network component reads it through DaggerAppComponent.this.
    gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(module));
    // Cached second Handler from the module's main handler factory.
    mainHandlerProvider = DoubleCheck.provider(ProvideMainHandlerFactory.create(module));
  }

  /**
   * Receives the shared navigator and a PreferenceUtil built just for this controller.
   */
  private com.ixlevio.settings.general.help.HelpController injectHelpController(
      com.ixlevio.settings.general.help.HelpController instance) {
    com.ixlevio.settings.general.help.HelpControllerInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    com.ixlevio.settings.general.help.HelpControllerInjector.injectPreferenceUtil(
        instance, providePreferenceUtil());
    return instance;
  }

  /**
   * Sets only the navigator on the money loader.
   */
  private MoneyLoader injectMoneyLoader(MoneyLoader instance) {
    MoneyLoaderInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * The glide options are written through the image adapter's injector rather than one named for
   * ReportInputView, so the view receives them through the field that injector sets.
   */
  private com.ixlevio.reports.input.ReportInputView injectReportInput(
      com.ixlevio.reports.input.ReportInputView instance) {
    com.ixlevio.common.widget.adapter.ImageAdapterInjector.injectGlideOptions(instance, glideProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.report.search.SearchFragment injectSearchFragment(
      com.ixlevio.report.search.SearchFragment instance) {
    com.ixlevio.report.search.SearchFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * DateUtil is created with new for each picker; no date utility is shared between pickers.
   */
  private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
    com.ixlevio.common.widget.date_time_picker.DatePickerFragmentInjector.injectDateUtil(
        instance, new com.ixlevio.report.date.DateUtil());
    return instance;
  }

  /**
   * Gets its own DateUtil, separate from any date picker's instance.
   */
  private com.ixlevio.common.widget.date_time_picker.TimePickerFragment injectTimePickerFragment(
      com.ixlevio.common.widget.date_time_picker.TimePickerFragment instance) {
    com.ixlevio.common.widget.date_time_picker.TimePickerFragmentInjector.injectDateUtil(
        instance, new com.ixlevio.report.date.DateUtil());
    return instance;
  }

  /**
   * The navigator is fetched eagerly when the receiver is injected, not when a link is handled.
   */
  private DeepLinkReceiver injectDeepLinkReceiver(DeepLinkReceiver instance) {
    com.ixlevio.notification.receivers.DeepLinkReceiverInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.documents.fragments.add.DocumentAddOptionsFragment injectDocumentFragment(
      com.ixlevio.documents.fragments.add.DocumentAddOptionsFragment instance) {
    com.ixlevio.documents.fragments.add.DocumentAddOptionsFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.alerts.payment.PaymentsPageFragment injectPaymentFragment(
      com.ixlevio.alerts.payment.PaymentsPageFragment instance) {
    com.ixlevio.alerts.payment.PaymentsPageFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.alerts.dashboard.asset.AssetDashboardFragment injectAssetFragment(
      com.ixlevio.alerts.dashboard.asset.AssetDashboardFragment instance) {
    com.ixlevio.alerts.dashboard.asset.AssetDashboardFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.alerts.support.SupportFragment injectSupportFragment(
      com.ixlevio.alerts.support.SupportFragment instance) {
    com.ixlevio.alerts.support.SupportFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.alerts.listing.AlertFragment injectAlertFragment(
      com.ixlevio.alerts.listing.AlertFragment instance) {
    com.ixlevio.alerts.listing.AlertFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator on the OTP screen.
   */
  private EnterOtpActivityLight injectEnterOtpActivity(EnterOtpActivityLight instance) {
    com.ixlevio.user.data.EnterOtpActivityLightInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private FuelFragment injectFuelFragment(FuelFragment instance) {
    FuelFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Receives a Lazy instead of the navigator, so injection alone does not create it; the Lazy
   * caches the first value it gets, and since the provider underneath is cached too, that value is
   * the navigator everyone else holds.
   */
  private FastagFragmentNew injectFastagFragment(FastagFragmentNew instance) {
    FastagFragmentNewInjector.injectActivityNavigator(instance, DoubleCheck.lazy(activityNavigatorProvider));
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private FuelListFragment injectFuelListFragment(FuelListFragment instance) {
    FuelListFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Gets the shared navigator and a new MainThreadHelper, which in turn holds handlerProvider's
   * Handler.
   */
  private com.ixlevio.signup.flow.SignUpFlowController injectSignUpFlowController(
      com.ixlevio.signup.flow.SignUpFlowController instance) {
    SignUpFlowControllerInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    SignUpFlowControllerInjector.injectMainThreadHelper(instance, provideMainThreadHelper());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private FleetInfoInputActivity injectFleetInfoInput(FleetInfoInputActivity instance) {
    com.ixlevio.onboarding.activities.FleetInfoInputActivityInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Receives both the navigator and the cached application context.
   */
  private com.ixlevio.trip.list.TripListController injectTripListController(
      com.ixlevio.trip.list.TripListController instance) {
    com.ixlevio.trip.list.TripListControllerInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    com.ixlevio.trip.list.TripListControllerInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private NotificationOptionController injectNotificationOption(
      NotificationOptionController instance) {
    NotificationOptionControllerInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Receives a PreferenceUtil built for this call.
   */
  private UnitOptionController injectUnitOption(UnitOptionController instance) {
    UnitOptionControllerInjector.injectPreferenceUtil(instance, providePreferenceUtil());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private FuelCardFragment injectFuelCardFragment(FuelCardFragment instance) {
    FuelCardFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Injects handlerProvider's Handler, so every MainThreadHelper in this component posts through
   * that Handler, not through mainHandlerProvider's.
   */
  private com.ixlevio.MainThreadHelper injectMainThreadHelper(com.ixlevio.MainThreadHelper instance) {
    com.ixlevio.MainThreadHelperInjector.injectHandler(instance, handlerProvider.get());
    return instance;
  }

  /**
   * The two writes are independent, so their order does not change the values; the PreferenceUtil
   * is new and the navigator is shared.
   */
  private LocationDetailFragment injectLocationDetailFragment(LocationDetailFragment instance) {
    com.ixlevio.vehicle1.location.fragment.LocationDetailFragmentInjector.injectPreferenceUtil(
        instance, providePreferenceUtil());
    com.ixlevio.vehicle1.location.fragment.LocationDetailFragmentInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.maintenanceReminders.fragments.ServiceReminderFragment injectServiceReminderFragment(
      com.ixlevio.maintenanceReminders.fragments.ServiceReminderFragment instance) {
    ServiceReminderFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Fills a PreferenceUtil that the factory created empty; the geocoder comes from a factory that
   * was handed the same context provider used on the next line.
   */
  private PreferenceUtil injectPreferenceUtil(PreferenceUtil instance) {
    PreferenceUtilInjector.injectGeocoder(instance, geocoderProvider.get());
    PreferenceUtilInjector.injectContext(instance, contextProvider.get());
    PreferenceUtilInjector.injectHandler(instance, handlerProvider.get());
    return instance;
  }

  /**
   * Gets a ReportUtil created here and a fresh PreferenceUtil; neither is shared with other route
   * helpers.
   */
  private com.ixlevio.report.route.RouteHelper injectRouteHelper(
      com.ixlevio.report.route.RouteHelper instance) {
    com.ixlevio.report.route.RouteHelperInjector.injectReportUtil(
        instance, new com.ixlevio.report.util.ReportUtil());
    com.ixlevio.report.route.RouteHelperInjector.injectPreferenceUtil(instance, providePreferenceUtil());
    return instance;
  }

  /**
   * Holds the same RequestOptions object as every other glide consumer in the graph.
   */
  private PrepaidCardViewHolder injectPrepaidCardViewHolder(PrepaidCardViewHolder instance) {
    PrepaidCardViewHolderInjector.injectGlideOptions(instance, glideProvider.get());
    return instance;
  }

  /**
   * Sets only the shared navigator.
   */
  private com.ixlevio.home.HomeFragment injectHomeFragment(com.ixlevio.home.HomeFragment instance) {
    HomeFragmentInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    return instance;
  }

  /**
   * Fields are written into the caller's instance in place; nothing is returned and the component
   * keeps no reference to it.
   */
  @Override
  public void inject(FleetInfoInputActivity fleetInfoInputActivity) {
    injectFleetInfoInput(fleetInfoInputActivity);
  }

  @Override
  public void inject(com.ixlevio.alerts.payment.PaymentsPageFragment paymentsPageFragment) {
    injectPaymentFragment(paymentsPageFragment);
  }

  /**
   * Sign-up controllers get a new MainThreadHelper on every call through this method.
   */
  @Override
  public void inject(com.ixlevio.signup.flow.SignUpFlowController signUpFlowController) {
    injectSignUpFlowController(signUpFlowController);
  }

  @Override
  public void inject(com.ixlevio.report.search.SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(com.ixlevio.settings.general.help.HelpController helpController) {
    injectHelpController(helpController);
  }

  @Override
  public void inject(FuelFragment fuelFragment) {
    injectFuelFragment(fuelFragment);
  }

  /**
   * Each route helper injected here gets its own ReportUtil and PreferenceUtil.
   */
  @Override
  public void inject(com.ixlevio.report.route.RouteHelper routeHelper) {
    injectRouteHelper(routeHelper);
  }

  @Override
  public void inject(com.ixlevio.home.HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(UnitOptionController unitOptionController) {
    injectUnitOption(unitOptionController);
  }

  @Override
  public void inject(MoneyLoader moneyLoader) {
    injectMoneyLoader(moneyLoader);
  }

  @Override
  public void inject(com.ixlevio.trip.list.TripListController tripListController) {
    injectTripListController(tripListController);
  }

  @Override
  public void inject(ServiceScheduleDetailFragment serviceScheduleDetailFragment) {
    injectScheduleDetailFragment(serviceScheduleDetailFragment);
  }

  /**
   * Leaves the fragment holding a Lazy navigator; see injectFastagFragment.
   */
  @Override
  public void inject(FastagFragmentNew fastagFragmentNew) {
    injectFastagFragment(fastagFragmentNew);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(FuelListFragment fuelListFragment) {
    injectFuelListFragment(fuelListFragment);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException for a null module. Each call builds a
   * new network component with its own database, HTTP clients, Retrofit instances, API services
   * and preference stores, so calling this twice gives two independent network graphs that share
   * only the root providers.
   */
  @Override
  public com.ixlevio.net.base.di.NetworkComponent createNetworkComponent(
      com.ixlevio.net.base.di.NetworkModule networkModule,
      com.ixlevio.core.network.HttpClientApiModule httpClientApiModule) {
    Preconditions.checkNotNull(networkModule);
    Preconditions.checkNotNull(httpClientApiModule);
    return new SubcomponentImpl(networkModule, httpClientApiModule);
  }

  @Override
  public void inject(
      com.ixlevio.documents.fragments.add.DocumentAddOptionsFragment documentAddOptionsFragment) {
    injectDocumentFragment(documentAddOptionsFragment);
  }

  @Override
  public void inject(com.ixlevio.reports.input.ReportInputView reportInputView) {
    injectReportInput(reportInputView);
  }

  @Override
  public void inject(com.ixlevio.alerts.dashboard.asset.AssetDashboardFragment assetDashboardFragment) {
    injectAssetFragment(assetDashboardFragment);
  }

  @Override
  public void inject(NotificationOptionController notificationOptionController) {
    injectNotificationOption(notificationOptionController);
  }

  @Override
  public void inject(LocationDetailFragment locationDetailFragment) {
    injectLocationDetailFragment(locationDetailFragment);
  }

  /**
   * Each picker injected here gets a fresh DateUtil.
   */
  @Override
  public void inject(DatePickerFragment datePickerFragment) {
    injectDatePickerFragment(datePickerFragment);
  }

  @Override
  public void inject(com.ixlevio.alerts.listing.AlertFragment alertFragment) {
    injectAlertFragment(alertFragment);
  }

  @Override
  public void inject(com.ixlevio.money.form.field.input.FormInterceptor formInterceptor) {
    injectFormInterceptor(formInterceptor);
  }

  @Override
  public void inject(PrepaidCardViewHolder prepaidCardViewHolder) {
    injectPrepaidCardViewHolder(prepaidCardViewHolder);
  }

  /**
   * Sets the context through both the base and the class injectors; see injectVehicleFragment.
   */
  @Override
  public void inject(
      com.ixlevio.landing.vehiclefragment.controller.VehicleFragmentController vehicleFragmentController) {
    injectVehicleFragment(vehicleFragmentController);
  }

  @Override
  public void inject(
      com.ixlevio.common.widget.date_time_picker.TimePickerFragment timePickerFragment) {
    injectTimePickerFragment(timePickerFragment);
  }

  @Override
  public void inject(TemplateListFragment templateListFragment) {
    injectTemplateListFragment(templateListFragment);
  }

  @Override
  public void inject(FuelCardFragment fuelCardFragment) {
    injectFuelCardFragment(fuelCardFragment);
  }

  @Override
  public void inject(LocationFragment locationFragment) {
    injectLocationFragment(locationFragment);
  }

  @Override
  public void inject(DeepLinkReceiver deepLinkReceiver) {
    injectDeepLinkReceiver(deepLinkReceiver);
  }

  @Override
  public void inject(com.ixlevio.alerts.support.SupportFragment supportFragment) {
    injectSupportFragment(supportFragment);
  }

  @Override
  public void inject(ServiceScheduleListFragment serviceScheduleListFragment) {
    injectScheduleListFragment(serviceScheduleListFragment);
  }

  @Override
  public void inject(EnterOtpActivityLight enterOtpActivityLight) {
    injectEnterOtpActivity(enterOtpActivityLight);
  }

  @Override
  public void inject(
      com.ixlevio.maintenanceReminders.fragments.ServiceReminderFragment serviceReminderFragment) {
    injectServiceReminderFragment(serviceReminderFragment);
  }

  /**
   * Private, so only Builder.build creates a component, and initialize finishes before any inject
   * call can run.
   */
  private DaggerAppComponent(AppModule module) {
    initialize(module);
  }

  @Override
  public void inject(AddServiceRecordFragment addServiceRecordFragment) {}

  @Override
  public void inject(com.ixlevio.vehicle1.record.list.RecordListFragment recordListFragment) {}

  @Override
  public void inject(com.ixlevio.signup.flow.SignUpStepController signUpStepController) {}

  /**
   * Inner, not static, so its helpers read the root's providers through DaggerAppComponent.this.
   * Its providers are fields of the instance, so each network component keeps its own cached
   * objects.
   */
  private final class SubcomponentImpl implements com.ixlevio.net.base.di.NetworkComponent {
    /**
     * Cached base URL string; it is passed to both OkHttp client factories and to nothing else
     * here.
     */
    private Provider<String> baseUrlProvider;

    /**
     * Cached client id, passed to both OkHttp client factories.
     */
    private Provider<String> clientIdProvider;

    /**
     * Cached user agent, passed to both OkHttp client factories.
     */
    private Provider<String> userAgentProvider;

    /**
     * One SQLiteDatabase per network component, shared by every API client variant, request
     * executor and AnalyticsHelper built here.
     */
    private Provider<SQLiteDatabase> databaseProvider;

    /**
     * Holds a DelegateFactory until initializeSubcomponent installs the cached HTTP API service
     * into it; every provide helper below reads through this field, so they all share that one
     * service.
     */
    private Provider<com.ixlevio.net.base.api.HttpApiService> httpApiServiceProvider;

    /**
     * Not cached: each get() builds a new NotificationHelper; its consumers here reach it through
     * DoubleCheck.lazy, and the analytics provider gets the same factory object.
     */
    private Provider<com.ixlevio.notification.helper.NotificationHelper> notificationProvider;

    /**
     * Not cached: each get() builds a new AnalyticsHelper from the database, notification factory,
     * context and handler; its only consumers here are the two OkHttp client factories.
     */
    private Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * The cached main HTTP client, shared by the primary and secondary Retrofit instances.
     */
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    /**
     * Cached main Retrofit built on okHttpClientProvider; it backs the HTTP API service installed
     * into the delegate.
     */
    private Provider<retrofit2.Retrofit> retrofitProvider;

    /**
     * Cached second Retrofit over the same main HTTP client, used only to build
     * secondaryApiServiceProvider.
     */
    private Provider<retrofit2.Retrofit> secondaryRetrofitProvider;

    /**
     * Cached API service on the second Retrofit; only the fuel widget presenter receives it.
     */
    private Provider<com.ixlevio.net.base.api.HttpApiService> secondaryApiServiceProvider;

    /**
     * A second cached HTTP client, built from the same URL, id, agent and analytics inputs as the
     * main one but as a separate object.
     */
    private Provider<okhttp3.OkHttpClient> userOkHttpClientProvider;

    /**
     * Cached Retrofit over the user HTTP client.
     */
    private Provider<retrofit2.Retrofit> userRetrofitProvider;

    /**
     * Cached API service on the user Retrofit; both UserDataService paths use it rather than the
     * main HTTP API service.
     */
    private Provider<com.ixlevio.net.base.api.HttpApiService> userApiServiceProvider;

    /**
     * Not cached: each get() builds a new UserDataService; its consumers here wrap it in
     * DoubleCheck.lazy.
     */
    private Provider<com.ixlevio.user.data.UserDataService> userDataServiceProvider;

    /**
     * Cached per network component; every use in this class wraps it in DoubleCheck.lazy, so the
     * store is opened only when a consumer first reads it.
     */
    private Provider<com.ixlevio.database.PreferenceStore> appPreferenceStoreProvider;

    /**
     * Cached per network component and, like the app store, always handed out through
     * DoubleCheck.lazy.
     */
    private Provider<com.ixlevio.database.PreferenceStore> userPreferenceStoreProvider;

    /**
     * Not cached; only SplashActivity receives it, through a Lazy.
     */
    private Provider<com.ixlevio.landing.landingdashboard.api.LandingApiService> landingApiServiceProvider;

    /**
     * Not cached; only LoginOtpPresenter uses it, through a Lazy, while other helpers call
     * provideSessionRepository directly.
     */
    private Provider<com.ixlevio.session.SessionRepository> sessionRepositoryProvider;

    /**
     * Not cached; only LoginOtpPresenter uses it, through a Lazy, while other helpers call
     * provideDashboardService.
     */
    private Provider<com.ixlevio.main.wallet.api.DashboardHttpApiService> dashboardHttpApiServiceProvider;

    /**
     * Base client fields are set first, then the request interceptor, converter, executor and
     * Gson. Every call creates a new parser, interceptor, converter and executor, and the executor
     * gets its own parser too, so one ApiClient ends up with two ResponseParser objects that share
     * a single database.
     */
    private com.ixlevio.core.network.client.ApiClient injectApiClient(
        com.ixlevio.core.network.client.ApiClient instance) {
      BaseApiClientInjector.injectDatabase(instance, databaseProvider.get());
      BaseApiClientInjector.injectResponseParser(instance, new com.ixlevio.core.util.ResponseParser());
      com.ixlevio.core.network.client.ApiClientInjector.injectRequestInterceptor(
          instance, new com.ixlevio.core.network.interceptor.RequestInterceptor());
      com.ixlevio.core.network.client.ApiClientInjector.injectGsonConverter(instance, provideGsonConverter());
      com.ixlevio.core.network.client.ApiClientInjector.injectRequestExecutor(instance, provideRequestExecutor());
      com.ixlevio.core.network.client.ApiClientInjector.injectGson(
          instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * The widget gets a new FuelWidgetPresenter, which is wired to the secondary API service and
     * to a new ApiClient.
     */
    private com.ixlevio.fuel.widget.FuelWidget injectFuelWidget(com.ixlevio.fuel.widget.FuelWidget instance) {
      com.ixlevio.fuel.widget.FuelWidgetInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.fuel.widget.FuelWidgetInjector.injectFuelWidgetPresenter(instance, providePresenter());
      return instance;
    }

    /**
     * provideDocumentService wraps the shared HTTP API service in a new DocumentService each time,
     * so document controllers never share a service wrapper.
     */
    private com.ixlevio.documents.detail.DocumentShareController injectDocumentShareController(
        com.ixlevio.documents.detail.DocumentShareController instance) {
      com.ixlevio.documents.detail.DocumentShareControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * Hands the converter the root's single Gson.
     */
    private com.ixlevio.core.network.converter.GsonConverter injectGsonConverter(
        com.ixlevio.core.network.converter.GsonConverter instance) {
      com.ixlevio.core.network.converter.GsonConverterInjector.injectGson(
          instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Writes only the cached context; the language controller gets no network service.
     */
    private LanguageOptionController injectLanguageOption(LanguageOptionController instance) {
      com.ixlevio.settings.general.option.LanguageOptionControllerInjector.injectContext(
          instance, DaggerAppComponent.this.contextProvider.get());
      return instance;
    }

    /**
     * Receives its own DocumentService over the shared HTTP API service.
     */
    private com.ixlevio.documents.detail.DocumentRenewController injectDocumentRenewController(
        com.ixlevio.documents.detail.DocumentRenewController instance) {
      com.ixlevio.documents.detail.DocumentRenewControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * provideNavigationHelper creates a new NavigationHelper over the shared HTTP API service for
     * this call.
     */
    private com.ixlevio.core.config.ConfigManager injectDataStore(com.ixlevio.core.config.ConfigManager instance) {
      com.ixlevio.core.config.ConfigManagerInjector.injectNavigationHelper(instance, provideNavigationHelper());
      return instance;
    }

    /**
     * provideCacheStore returns a new SettingsStore each call, so this fragment and a location
     * option controller injected later hold different stores.
     */
    private com.ixlevio.settings.general.GeneralSettingsFragment injectStatusFragment(
        com.ixlevio.settings.general.GeneralSettingsFragment instance) {
      com.ixlevio.settings.general.GeneralSettingsFragmentInjector.injectSettingsStore(
          instance, provideCacheStore());
      com.ixlevio.settings.general.GeneralSettingsFragmentInjector.injectContext(
          instance, DaggerAppComponent.this.contextProvider.get());
      return instance;
    }

    /**
     * Gets the navigator and a new FastagHttpApiService wrapping the shared HTTP API service.
     */
    private FastagOrderFragment injectFastagOrderFragment(FastagOrderFragment instance) {
      FastagOrderFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      FastagOrderFragmentInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * Gets its own AppUpdateChecker, built by the factory and then given the shared HTTP API
     * service.
     */
    private AppUpdateIntentService injectUpdateService(AppUpdateIntentService instance) {
      com.ixlevio.common.async.AppUpdateIntentServiceInjector.injectAppUpdateChecker(
          instance, provideAppUpdateChecker());
      com.ixlevio.common.async.AppUpdateIntentServiceInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private InAppNotificationFragment injectNotificationFragment(InAppNotificationFragment instance) {
      InAppNotificationFragment_MembersInjector.injectActivityNavigator(instance,
          DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private PromoFragment injectPromoFragment(PromoFragment instance) {
      com.ixlevio.promo.PromoFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Builds a separate AppUpdateChecker from the one held by AppUpdateIntentService; both talk
     * through the same HTTP API service.
     */
    private com.ixlevio.landing.updater.UpdateDialogController injectUpdateChecker(
        com.ixlevio.landing.updater.UpdateDialogController instance) {
      com.ixlevio.landing.updater.UpdateDialogControllerInjector.injectAppUpdateChecker(
          instance, provideAppUpdateChecker());
      return instance;
    }

    /**
     * Formatter, validator and report request are all created here, so each report controller owns
     * its own copies.
     */
    private InputReportFragmentController injectInputReportController(InputReportFragmentController instance) {
      com.ixlevio.reports.input.InputReportFragmentControllerInjector.injectNumberFormatter(
          instance, new com.ixlevio.main.format.NumberFormatter());
      com.ixlevio.reports.input.InputReportFragmentControllerInjector.injectReportInputValidator(
          instance, new com.ixlevio.reports.input.ReportInputValidator());
      com.ixlevio.reports.input.InputReportFragmentControllerInjector.injectHttpReportRequest(
          instance, provideReportService());
      return instance;
    }

    /**
     * The FuelHttpService is built by its factory and then given the shared HTTP API service.
     */
    private FastagStatusFragment injectFastagFragmentTarget(FastagStatusFragment instance) {
      FastagStatusFragmentInjector.injectFuelHttpService(instance, provideFuelHttpService());
      FastagStatusFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Receives both cached handlers, mainHandlerProvider's and handlerProvider's, plus a
     * MainThreadHelper that wraps handlerProvider's Handler; the helper is built by the root
     * component through the outer reference.
     */
    private ApplyFastagController injectApplyFastagController(ApplyFastagController instance) {
      ApplyFastagControllerInjector.injectMainHandler(instance, DaggerAppComponent.this.mainHandlerProvider.get());
      ApplyFastagControllerInjector.injectHandler(instance, DaggerAppComponent.this.handlerProvider.get());
      ApplyFastagControllerInjector.injectFastagHttpApiService(instance, provideFastagService());
      ApplyFastagControllerInjector.injectMainThreadHelper(instance, DaggerAppComponent.this.provideMainThreadHelper());
      return instance;
    }

    /**
     * Gets a new FuelHttpService and the shared navigator.
     */
    private FastagHistoryFragment injectFastagHistoryFragment(FastagHistoryFragment instance) {
      FastagHistoryFragmentInjector.injectFuelHttpService(instance, provideFuelHttpService());
      FastagHistoryFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Completes a checker made by the factory by giving it the shared HTTP API service.
     */
    private com.ixlevio.landing.updater.AppUpdateChecker injectAppUpdateChecker(
        com.ixlevio.landing.updater.AppUpdateChecker instance) {
      com.ixlevio.landing.updater.AppUpdateCheckerInjector.injectHttpApiService(
          instance, httpApiServiceProvider.get());
      return instance;
    }

    /**
     * Completes a FuelHttpService made by the factory; provideFuelHttpService is its only caller
     * here.
     */
    private com.ixlevio.fuel.FuelHttpService injectFuelHttpService(com.ixlevio.fuel.FuelHttpService instance) {
      FuelHttpServiceInjector.injectHttpApiService(instance, httpApiServiceProvider.get());
      return instance;
    }

    /**
     * provideKycPresenter returns a KycApiService, not a presenter; a new one is created per
     * controller.
     */
    private com.ixlevio.fastag.kycFlow.KycFlowController injectKycFlowController(
        com.ixlevio.fastag.kycFlow.KycFlowController instance) {
      com.ixlevio.fastag.kycFlow.KycFlowControllerInjector.injectKycApiService(instance, provideKycPresenter());
      return instance;
    }

    /**
     * provideUserData builds the UserDataService on the user API service, which runs on the
     * separate user HTTP client.
     */
    private com.ixlevio.user.profile.edit.EditProfileFragment injectProfileFragment(
        com.ixlevio.user.profile.edit.EditProfileFragment instance) {
      com.ixlevio.user.profile.edit.EditProfileFragmentInjector.injectUserDataService(instance, provideUserData());
      return instance;
    }

    /**
     * Gets a fresh PreferenceUtil from the root and a new AssetLocatorService over the shared HTTP
     * API service.
     */
    private com.ixlevio.landing.dashboard.controller.dashboardcards.AssetLocatorController injectAssetLocatorFragment(
        com.ixlevio.landing.dashboard.controller.dashboardcards.AssetLocatorController instance) {
      com.ixlevio.assetlocator.AssetLocatorControllerInjector.injectPreferenceUtil(
          instance, DaggerAppComponent.this.providePreferenceUtil());
      com.ixlevio.assetlocator.AssetLocatorControllerInjector.injectAssetLocatorService(
          instance, provideAssetLocatorService());
      return instance;
    }

    /**
     * Gets a new dashboard service and a new FuelWidgetPresenter, so a FuelWidget and this
     * fragment never share a presenter.
     */
    private com.ixlevio.landing.landingdashboard.LandingFragment injectLandingFragment(
        com.ixlevio.landing.landingdashboard.LandingFragment instance) {
      com.ixlevio.landing.landingdashboard.LandingFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.landing.landingdashboard.LandingFragmentInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      com.ixlevio.landing.landingdashboard.LandingFragmentInjector.injectFuelWidgetPresenter(
          instance, providePresenter());
      return instance;
    }

    /**
     * Member-injection path, separate from analyticsHelperProvider's constructor path. The
     * notification helper arrives as a Lazy; since the constructor installs the HTTP API service
     * delegate before it returns, resolving that Lazy later always finds the service in place.
     */
    private AnalyticsHelper injectAnalyticsHelper(AnalyticsHelper instance) {
      AnalyticsHelperInjector.injectDatabase(instance, databaseProvider.get());
      AnalyticsHelperInjector.injectNotificationHelper(instance, DoubleCheck.lazy(notificationProvider));
      AnalyticsHelperInjector.injectContext(instance, DaggerAppComponent.this.contextProvider.get());
      AnalyticsHelperInjector.injectHandler(instance, DaggerAppComponent.this.handlerProvider.get());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService and the shared navigator.
     */
    private FastagRechargeFragment injectFastagRechargeFragment(FastagRechargeFragment instance) {
      FastagRechargeFragmentInjector.injectFastagHttpApiService(instance, provideFastagService());
      FastagRechargeFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets its own DashboardHttpApiService over the shared HTTP API service.
     */
    private LoadMoneyRequestViewModel injectLoadMoneyViewModel(LoadMoneyRequestViewModel instance) {
      LoadMoneyRequestViewModel_MembersInjector.injectDashboardHttpApiService(instance, provideDashboardService());
      return instance;
    }

    /**
     * The app preference store arrives as a Lazy, so the cached store is only created when the
     * presenter first reads it.
     */
    private com.ixlevio.main.payment.PaymentPresenter injectPaymentPresenter(
        com.ixlevio.main.payment.PaymentPresenter instance) {
      com.ixlevio.main.payment.PaymentPresenterInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      com.ixlevio.main.payment.PaymentPresenterInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Writes only the navigator, through the base activity injector.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Combines the shared HTTP API service, a Lazy app store, the context, handlerProvider's
     * Handler and a new VehicleHttpService that wraps that same HTTP API service.
     */
    private LocationFragmentViewModel injectLocationViewModel(LocationFragmentViewModel instance) {
      com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.injectHttpApiService(
          instance, httpApiServiceProvider.get());
      com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.injectContext(
          instance, DaggerAppComponent.this.contextProvider.get());
      com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.injectHandler(
          instance, DaggerAppComponent.this.handlerProvider.get());
      com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModelInjector.injectVehicleHttpService(
          instance, provideVehicleHttpService());
      return instance;
    }

    /**
     * provideMobilizerService returns a new MobilizerService for each controller.
     */
    private VehicleControlController injectVehicleControlController(VehicleControlController instance) {
      com.ixlevio.vehicle1.controllers.VehicleControlControllerInjector.injectMobilizerService(
          instance, provideMobilizerService());
      return instance;
    }

    /**
     * Only the base client fields are set; unlike ApiClient and SecondaryApiClient, this client
     * gets no interceptor, converter or executor.
     */
    private com.ixlevio.core.network.client.SimpleApiClient injectApiClientTwo(
        com.ixlevio.core.network.client.SimpleApiClient instance) {
      BaseApiClientInjector.injectDatabase(instance, databaseProvider.get());
      BaseApiClientInjector.injectResponseParser(instance, new com.ixlevio.core.util.ResponseParser());
      return instance;
    }

    /**
     * provideNotificationHelper builds the helper eagerly through the factory's newInstance, and
     * provideAnalyticsHelper builds a new AnalyticsHelper through member injection; both are
     * separate from the unscoped providers' objects.
     */
    private LocoFcmListenerService injectFcmService(LocoFcmListenerService instance) {
      com.ixlevio.notification.fcm.LocoFcmListenerServiceInjector.injectNotificationHelper(
          instance, provideNotificationHelper());
      com.ixlevio.notification.fcm.LocoFcmListenerServiceInjector.injectGson(
          instance, DaggerAppComponent.this.gsonProvider.get());
      com.ixlevio.notification.fcm.LocoFcmListenerServiceInjector.injectAnalyticsHelper(
          instance, provideAnalyticsHelper());
      return instance;
    }

    /**
     * Gets a new CardService and the shared navigator.
     */
    private com.ixlevio.landing.vehiclefragment.controller.VehicleListController injectVehicleListController(
        com.ixlevio.landing.vehiclefragment.controller.VehicleListController instance) {
      com.ixlevio.landing.vehiclefragment.controller.VehicleListControllerInjector.injectCardService(
          instance, provideCardService());
      com.ixlevio.landing.vehiclefragment.controller.VehicleListControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets its own DashboardHttpApiService.
     */
    private BasePassbookController injectPassbookController(BasePassbookController instance) {
      com.ixlevio.wallet.fragment.BasePassbookControllerInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      return instance;
    }

    /**
     * The session repository is built eagerly here, while both preference stores arrive as Lazy
     * wrappers.
     */
    private LoginController injectLoginController(LoginController instance) {
      com.ixlevio.user.login.LoginControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.user.login.LoginControllerInjector.injectSessionRepository(instance, provideSessionRepository());
      com.ixlevio.user.login.LoginControllerInjector.injectUserPreferenceStore(
          instance, DoubleCheck.lazy(userPreferenceStoreProvider));
      com.ixlevio.user.login.LoginControllerInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      return instance;
    }

    /**
     * CardService and VehicleUtilService are new per controller, the Handler is handlerProvider's
     * and the PreferenceUtil is fresh from the root.
     */
    private com.ixlevio.main.drawer.vehicle.VehicleDrawerController injectVehicleDrawerController(
        com.ixlevio.main.drawer.vehicle.VehicleDrawerController instance) {
      com.ixlevio.main.drawer.vehicle.VehicleDrawerControllerInjector.injectCardService(
          instance, provideCardService());
      com.ixlevio.main.drawer.vehicle.VehicleDrawerControllerInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      com.ixlevio.main.drawer.vehicle.VehicleDrawerControllerInjector.injectHandler(
          instance, DaggerAppComponent.this.handlerProvider.get());
      com.ixlevio.main.drawer.vehicle.VehicleDrawerControllerInjector.injectPreferenceUtil(
          instance, DaggerAppComponent.this.providePreferenceUtil());
      return instance;
    }

    /**
     * WalletUtil is created with new for each controller.
     */
    private BaseWalletViewController injectWalletController(BaseWalletViewController instance) {
      com.ixlevio.landing.dashboard.wallet.BaseWalletViewControllerInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      com.ixlevio.landing.dashboard.wallet.BaseWalletViewControllerInjector.injectWalletUtil(
          instance, new com.ixlevio.main.wallet.util.WalletUtil());
      return instance;
    }

    /**
     * Four dependencies arrive as Lazy wrappers over unscoped providers: each Lazy creates its
     * object on first get() and reuses it, but another presenter gets new Lazies, so two
     * presenters resolve two separate session repositories. LoginApiService is created eagerly.
     */
    private com.ixlevio.user.login.otp.LoginOtpPresenter injectLoginPresenter(
        com.ixlevio.user.login.otp.LoginOtpPresenter instance) {
      com.ixlevio.user.login.otp.LoginOtpPresenterInjector.injectSessionRepository(
          instance, DoubleCheck.lazy(sessionRepositoryProvider));
      com.ixlevio.user.login.otp.LoginOtpPresenterInjector.injectUserDataService(
          instance, DoubleCheck.lazy(userDataServiceProvider));
      com.ixlevio.user.login.otp.LoginOtpPresenterInjector.injectDashboardHttpApiService(
          instance, DoubleCheck.lazy(dashboardHttpApiServiceProvider));
      com.ixlevio.user.login.otp.LoginOtpPresenterInjector.injectLoginApiService(instance, provideLoginApiService());
      com.ixlevio.user.login.otp.LoginOtpPresenterInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      return instance;
    }

    /**
     * Writes the navigator through the base activity injector, then the vehicle util service
     * through this class's own injector.
     */
    private VehicleIconDetailActivity injectVehicleIconActivity(VehicleIconDetailActivity instance) {
      com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.vehicle1.activity.VehicleIconDetailActivityInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService and the shared navigator.
     */
    private FastagDetailFragment injectFastagDetailFragment(FastagDetailFragment instance) {
      FastagDetailFragmentInjector.injectFastagHttpApiService(instance, provideFastagService());
      FastagDetailFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets its own ResetPasswordApiService.
     */
    private com.ixlevio.user.resetPassword.otp.ResetPasswordPresenter injectResetPasswordPresenter(
        com.ixlevio.user.resetPassword.otp.ResetPasswordPresenter instance) {
      com.ixlevio.user.resetPassword.otp.ResetPasswordPresenterInjector.injectResetPasswordApiService(
          instance, provideResetPasswordApiService());
      return instance;
    }

    /**
     * Gets its own VehicleHttpService over the shared HTTP API service.
     */
    private VehicleIconDetailsActivityViewModel injectVehicleIconViewModel(
        VehicleIconDetailsActivityViewModel instance) {
      com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModelInjector.injectVehicleHttpService(
          instance, provideVehicleHttpService());
      return instance;
    }

    /**
     * Gets a new FuelHttpService and the shared navigator.
     */
    private FastagVehicleFragment injectFastagVehicleFragment(FastagVehicleFragment instance) {
      FastagVehicleFragmentInjector.injectFuelHttpService(instance, provideFuelHttpService());
      FastagVehicleFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets a new MaintenanceApiService for this controller.
     */
    private com.ixlevio.maintenance.service.ServiceReminderController injectDrawerHelper(
        com.ixlevio.maintenance.service.ServiceReminderController instance) {
      com.ixlevio.maintenance.service.ServiceReminderControllerInjector.injectMaintenanceApiService(
          instance, provideMaintenanceApiService());
      return instance;
    }

    /**
     * Gets its own VehicleHttpService.
     */
    private com.ixlevio.vehicle1.record.detail.RecordDetailFragment injectRecordDetailFragment(
        com.ixlevio.vehicle1.record.detail.RecordDetailFragment instance) {
      com.ixlevio.vehicle1.record.detail.RecordDetailFragmentInjector.injectVehicleHttpService(
          instance, provideVehicleHttpService());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService.
     */
    private CardListFragmentViewModel injectCardListViewModel(CardListFragmentViewModel instance) {
      CardListFragmentViewModel_MembersInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * Gets a new MaintenanceApiService.
     */
    private com.ixlevio.maintenanceReminders.viewModel.ServiceScheduleViewModel injectReminderViewModelTarget(
        com.ixlevio.maintenanceReminders.viewModel.ServiceScheduleViewModel instance) {
      com.ixlevio.maintenanceReminders.viewModel.ServiceScheduleViewModelInjector.injectMaintenanceApiService(
          instance, provideMaintenanceApiService());
      return instance;
    }

    /**
     * Gets the shared navigator and a new VehicleUtilService.
     */
    private com.ixlevio.main.drawer.wallet.WalletFragment injectWalletFragment(
        com.ixlevio.main.drawer.wallet.WalletFragment instance) {
      com.ixlevio.main.drawer.wallet.WalletFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.main.drawer.wallet.WalletFragmentInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      com.ixlevio.user.resetPassword.ForgotPasswordActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets the same base fields as ApiClient but pairs them with a response interceptor and a
     * response converter instead of a request interceptor and a plain converter; the executor is
     * new and carries its own parser.
     */
    private com.ixlevio.core.network.client.SecondaryApiClient injectApiClientThree(
        com.ixlevio.core.network.client.SecondaryApiClient instance) {
      BaseApiClientInjector.injectDatabase(instance, databaseProvider.get());
      BaseApiClientInjector.injectResponseParser(instance, new com.ixlevio.core.util.ResponseParser());
      com.ixlevio.core.network.client.SecondaryApiClientInjector.injectResponseInterceptor(
          instance, new com.ixlevio.core.network.interceptor.ResponseInterceptor());
      com.ixlevio.core.network.client.SecondaryApiClientInjector.injectGsonResponseConverter(
          instance, provideGsonResponseConverter());
      com.ixlevio.core.network.client.SecondaryApiClientInjector.injectRequestExecutor(
          instance, provideRequestExecutor());
      return instance;
    }

    /**
     * Dashboard API service and CardService are both new per controller.
     */
    private com.ixlevio.vehicle1.dashboard.cards.VehicleCardController injectVehicleCardController(
        com.ixlevio.vehicle1.dashboard.cards.VehicleCardController instance) {
      com.ixlevio.vehicle1.dashboard.cards.VehicleCardControllerInjector.injectVehicleDashboardApiService(
          instance, provideVehicleDashboardApiService());
      com.ixlevio.vehicle1.dashboard.cards.VehicleCardControllerInjector.injectCardService(
          instance, provideCardService());
      return instance;
    }

    /**
     * Gets its own ResetPasswordApiService.
     */
    private com.ixlevio.user.resetPassword.steps.ResetPasswordController injectResetPasswordTarget(
        com.ixlevio.user.resetPassword.steps.ResetPasswordController instance) {
      com.ixlevio.user.resetPassword.steps.ResetPasswordControllerInjector.injectResetPasswordApiService(
          instance, provideResetPasswordApiService());
      return instance;
    }

    /**
     * Gives the response converter the root's single Gson.
     */
    private com.ixlevio.core.network.converter.GsonResponseConverter injectGsonTarget(
        com.ixlevio.core.network.converter.GsonResponseConverter instance) {
      com.ixlevio.core.network.converter.GsonResponseConverterInjector.injectGson(
          instance, DaggerAppComponent.this.gsonProvider.get());
      return instance;
    }

    /**
     * Gets its own DashboardHttpApiService.
     */
    private com.ixlevio.wallet.vehicleSelection.VehicleSelectionController injectVehicleSelectionController(
        com.ixlevio.wallet.vehicleSelection.VehicleSelectionController instance) {
      com.ixlevio.wallet.vehicleSelection.VehicleSelectionControllerInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      return instance;
    }

    /**
     * Returns a new AllVehicleMapApiService over the shared HTTP API service, not a presenter.
     */
    private com.ixlevio.allvehiclemap.AllVehicleMapApiService provideAllVehicleMapPresenter() {
      return new com.ixlevio.allvehiclemap.AllVehicleMapApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new FastagHttpApiService and the shared navigator.
     */
    private com.ixlevio.fastag.FastagController injectFastagTarget(com.ixlevio.fastag.FastagController instance) {
      com.ixlevio.fastag.FastagControllerInjector.injectFastagHttpApiService(instance, provideFastagService());
      com.ixlevio.fastag.FastagControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Completes a MobilizerService made by the factory by giving it the shared HTTP API service.
     */
    private com.ixlevio.vehicle1.immoblise.MobilizerService injectMobilizerService(
        com.ixlevio.vehicle1.immoblise.MobilizerService instance) {
      com.ixlevio.vehicle1.immoblise.MobilizerServiceInjector.injectHttpApiService(
          instance, httpApiServiceProvider.get());
      return instance;
    }

    /**
     * Gets a new VehicleUtilService and the shared navigator.
     */
    private com.ixlevio.vehicledata.trip.TripOverviewController injectTripTarget(
        com.ixlevio.vehicledata.trip.TripOverviewController instance) {
      com.ixlevio.vehicledata.trip.TripOverviewControllerInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      com.ixlevio.vehicledata.trip.TripOverviewControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Returns a fully wired ApiClient, not a Retrofit; each call builds a new client with its own
     * converter and executor.
     */
    private com.ixlevio.core.network.client.ApiClient provideApiRetrofit() {
      return injectApiClient(com.ixlevio.core.network.client.ApiClientFactory.newInstance());
    }

    /**
     * Calls provideSessionRepository directly, so the repository is created at injection time
     * rather than through a Lazy.
     */
    private com.ixlevio.card.widget.CardStatusController injectSessionTarget(
        com.ixlevio.card.widget.CardStatusController instance) {
      com.ixlevio.card.widget.CardStatusControllerInjector.injectSessionRepository(
          instance, provideSessionRepository());
      return instance;
    }

    /**
     * Gets a new MobilizerService and the shared navigator.
     */
    private MobilizerController injectMobilizerController(MobilizerController instance) {
      com.ixlevio.vehicle1.immoblise.MobilizerControllerInjector.injectMobilizerService(
          instance, provideMobilizerService());
      com.ixlevio.vehicle1.immoblise.MobilizerControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets a new VehicleStatsService over the shared HTTP API service.
     */
    private com.ixlevio.common.manager.data.VehicleHeaderDataManager injectDataManagerTarget(
        com.ixlevio.common.manager.data.VehicleHeaderDataManager instance) {
      com.ixlevio.common.manager.data.VehicleHeaderDataManagerInjector.injectVehicleStatsService(
          instance, provideVehicleStatsService());
      return instance;
    }

    /**
     * Each call returns a new GsonConverter holding the shared Gson.
     */
    private com.ixlevio.core.network.converter.GsonConverter provideGsonConverter() {
      return injectGsonConverter(com.ixlevio.core.network.converter.GsonConverterFactory.newInstance());
    }

    /**
     * Gets a new TrackingApiService.
     */
    private com.ixlevio.tracking.TrackingController injectTrackingTarget(
        com.ixlevio.tracking.TrackingController instance) {
      com.ixlevio.tracking.TrackingControllerInjector.injectTrackingApiService(instance, provideTrackingService());
      return instance;
    }

    /**
     * Gets its own DashboardHttpApiService.
     */
    private MoneyRequestListFragmentController injectMoneyRequestList(MoneyRequestListFragmentController instance) {
      com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentControllerInjector
          .injectDashboardHttpApiService(instance, provideDashboardService());
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Returns a new SplashApiService over the shared HTTP API service, not a presenter.
     */
    private com.ixlevio.startup.api.SplashApiService provideSplashPresenter() {
      return new com.ixlevio.startup.api.SplashApiService(httpApiServiceProvider.get());
    }

    /**
     * Receives the shared HTTP API service directly and also a DashboardHttpApiService that wraps
     * that same object.
     */
    private com.ixlevio.core.drawer.DrawerHeaderController injectDrawerHeaderController(
        com.ixlevio.core.drawer.DrawerHeaderController instance) {
      com.ixlevio.core.drawer.DrawerHeaderControllerInjector.injectHttpApiService(
          instance, httpApiServiceProvider.get());
      com.ixlevio.core.drawer.DrawerHeaderControllerInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      return instance;
    }

    /**
     * Gets a new MovementApiService.
     */
    private com.ixlevio.report.route.detail.MovementReportController injectMovementReportController(
        com.ixlevio.report.route.detail.MovementReportController instance) {
      com.ixlevio.report.route.detail.MovementReportControllerInjector.injectMovementApiService(
          instance, provideMovementApiService());
      return instance;
    }

    /**
     * Gets its own ResetPasswordApiService.
     */
    private com.ixlevio.user.resetPassword.steps.ResetPasswordChildController injectResetPasswordChildController(
        com.ixlevio.user.resetPassword.steps.ResetPasswordChildController instance) {
      com.ixlevio.user.resetPassword.steps.ResetPasswordChildControllerInjector.injectResetPasswordApiService(
          instance, provideResetPasswordApiService());
      return instance;
    }

    /**
     * A new NavigationHelper per call, over the shared HTTP API service.
     */
    private com.ixlevio.core.drawer.NavigationHelper provideNavigationHelper() {
      return new com.ixlevio.core.drawer.NavigationHelper(httpApiServiceProvider.get());
    }

    /**
     * Receives a SecondaryApiClient that already owns an executor, plus a second executor from
     * provideRequestExecutor, so the controller ends up with two separate RequestExecutor objects
     * sharing one database.
     */
    private com.ixlevio.core.drawer.DrawerMenuController injectDriverTarget(
        com.ixlevio.core.drawer.DrawerMenuController instance) {
      com.ixlevio.core.drawer.DrawerMenuControllerInjector.injectSecondaryApiClient(
          instance, provideSecondaryApiClient());
      com.ixlevio.core.drawer.DrawerMenuControllerInjector.injectRequestExecutor(instance, provideRequestExecutor());
      return instance;
    }

    /**
     * Gets a new FastagOrderApiService.
     */
    private com.ixlevio.fastag.order.FastagOrderStatusController injectFastagHelper(
        com.ixlevio.fastag.order.FastagOrderStatusController instance) {
      com.ixlevio.fastag.order.FastagOrderStatusControllerInjector.injectFastagOrderApiService(
          instance, provideFastagOrderApiService());
      return instance;
    }

    /**
     * Gets a new LoginApiService and the shared navigator.
     */
    private com.ixlevio.user.login.LoginScreenController injectLoginTarget(
        com.ixlevio.user.login.LoginScreenController instance) {
      com.ixlevio.user.login.LoginScreenControllerInjector.injectLoginApiService(instance, provideLoginApiService());
      com.ixlevio.user.login.LoginScreenControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Factory instance completed by injectFuelHttpService; new per call.
     */
    private com.ixlevio.fuel.FuelHttpService provideFuelHttpService() {
      return injectFuelHttpService(FuelHttpServiceFactory.newInstance());
    }

    /**
     * The executor is filled through the base API client injector, so it gets the same database
     * and a new parser, just like the client classes.
     */
    private com.ixlevio.core.network.request.RequestExecutor injectRetrofitTarget(
        com.ixlevio.core.network.request.RequestExecutor instance) {
      BaseApiClientInjector.injectDatabase(instance, databaseProvider.get());
      BaseApiClientInjector.injectResponseParser(instance, new com.ixlevio.core.util.ResponseParser());
      return instance;
    }

    /**
     * LoginApiService is built eagerly; the user preference store arrives as a Lazy.
     */
    private com.ixlevio.user.login.LoginFormController injectLoginFormController(
        com.ixlevio.user.login.LoginFormController instance) {
      LoginFormControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      LoginFormControllerInjector.injectLoginApiService(instance, provideLoginApiService());
      LoginFormControllerInjector.injectUserPreferenceStore(instance, DoubleCheck.lazy(userPreferenceStoreProvider));
      return instance;
    }

    /**
     * Gets its own DashboardHttpApiService.
     */
    private com.ixlevio.common.manager.data.DashboardHeaderDataManager injectDataManagerTwo(
        com.ixlevio.common.manager.data.DashboardHeaderDataManager instance) {
      com.ixlevio.common.manager.data.DashboardHeaderDataManagerInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      return instance;
    }

    /**
     * A new CardService per call over the shared HTTP API service; the vehicle and card components
     * call this through SubcomponentImpl.this.
     */
    private com.ixlevio.cards.service.CardService provideCardService() {
      return new com.ixlevio.cards.service.CardService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new FastagOrderApiService.
     */
    private com.ixlevio.fastag.order.FastagOrderListController injectFastagOrderListController(
        com.ixlevio.fastag.order.FastagOrderListController instance) {
      com.ixlevio.fastag.order.FastagOrderListControllerInjector.injectFastagOrderApiService(
          instance, provideFastagOrderApiService());
      return instance;
    }

    /**
     * Gets the shared navigator and a new CardService.
     */
    private com.ixlevio.main.wallet.transaction.card.CardTransactionController injectChartTarget(
        com.ixlevio.main.wallet.transaction.card.CardTransactionController instance) {
      com.ixlevio.main.wallet.transaction.card.CardTransactionControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.main.wallet.transaction.card.CardTransactionControllerInjector.injectCardService(
          instance, provideCardService());
      return instance;
    }

    /**
     * The dashboard service is written through the base passbook injector first, then the wallet
     * service through this class's own injector; each is new per controller.
     */
    private YesWalletController injectYesWalletController(YesWalletController instance) {
      com.ixlevio.wallet.fragment.BasePassbookControllerInjector.injectDashboardHttpApiService(
          instance, provideDashboardService());
      com.ixlevio.wallet.fragment.YesWalletControllerInjector.injectWalletApiService(instance, provideWalletApiService());
      return instance;
    }

    /**
     * A new SessionRepository per call, separate from the objects that sessionRepositoryProvider's
     * Lazies create.
     */
    private com.ixlevio.session.SessionRepository provideSessionRepository() {
      return new com.ixlevio.session.SessionRepository(httpApiServiceProvider.get());
    }

    /**
     * Sets only the shared navigator.
     */
    private ServiceRecordListFragment injectScheduleFragmentTarget(ServiceRecordListFragment instance) {
      com.ixlevio.maintenanceReminders.fragments.ServiceRecordListFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets a new WalletApiService.
     */
    private PassbookDownloadService injectPassbookService(PassbookDownloadService instance) {
      com.ixlevio.wallet.PassbookDownloadServiceInjector.injectWalletApiService(instance, provideWalletApiService());
      return instance;
    }

    /**
     * A new IssueApiService per call over the shared HTTP API service.
     */
    private com.ixlevio.issue.api.IssueApiService provideIssueApiService() {
      return new com.ixlevio.issue.api.IssueApiService(httpApiServiceProvider.get());
    }

    /**
     * A new TrackingApiService per call.
     */
    private com.ixlevio.tracking.TrackingApiService provideTrackingService() {
      return new com.ixlevio.tracking.TrackingApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.DocumentsFragment injectDocumentFragmentTarget(
        com.ixlevio.documents.DocumentsFragment instance) {
      com.ixlevio.documents.DocumentsFragmentInjector.injectDocumentService(instance, provideDocumentService());
      return instance;
    }

    /**
     * Gets a new CompanyApiService.
     */
    private com.ixlevio.company.container.CompanyContainerController injectCompanyHelper(
        com.ixlevio.company.container.CompanyContainerController instance) {
      com.ixlevio.company.container.CompanyContainerControllerInjector.injectCompanyApiService(
          instance, provideCompanyService());
      return instance;
    }

    /**
     * A new KycApiService per call.
     */
    private com.ixlevio.fastag.kycFlow.KycApiService provideKycPresenter() {
      return new com.ixlevio.fastag.kycFlow.KycApiService(httpApiServiceProvider.get());
    }

    /**
     * A new PhoneNumberApiService per call.
     */
    private com.ixlevio.core.PhoneNumberApiService providePhoneNumberApiService() {
      return new com.ixlevio.core.PhoneNumberApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.detail.DocumentDetailController injectDocumentPresenter(
        com.ixlevio.documents.detail.DocumentDetailController instance) {
      com.ixlevio.documents.detail.DocumentDetailControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * The phone API service is new; the user preference store arrives as a Lazy.
     */
    private PhoneNumberController injectPhoneController(PhoneNumberController instance) {
      com.ixlevio.common.controller.PhoneNumberControllerInjector.injectPhoneNumberApiService(
          instance, providePhoneNumberApiService());
      com.ixlevio.common.controller.PhoneNumberControllerInjector.injectUserPreferenceStore(
          instance, DoubleCheck.lazy(userPreferenceStoreProvider));
      return instance;
    }

    /**
     * Returns a new LandingApiService, built directly rather than through
     * landingApiServiceProvider.
     */
    private com.ixlevio.landing.landingdashboard.api.LandingApiService provideDashboardPresenter() {
      return new com.ixlevio.landing.landingdashboard.api.LandingApiService(httpApiServiceProvider.get());
    }

    /**
     * A new DashboardHttpApiService per call; many helpers use it, so for example three dashboard
     * controllers injected in a row hold three wrappers around one HTTP API service.
     */
    private com.ixlevio.main.wallet.api.DashboardHttpApiService provideDashboardService() {
      return new com.ixlevio.main.wallet.api.DashboardHttpApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.detail.DocumentListController injectDocumentListTarget(
        com.ixlevio.documents.detail.DocumentListController instance) {
      com.ixlevio.documents.detail.DocumentListControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * provideFeatureManager builds and wires a new FeatureManager for this manager.
     */
    private com.ixlevio.common.manager.data.FeatureDataManager injectFeatureDataManager(
        com.ixlevio.common.manager.data.FeatureDataManager instance) {
      com.ixlevio.common.manager.data.FeatureDataManagerInjector.injectFeatureManager(
          instance, provideFeatureManager());
      return instance;
    }

    /**
     * A new SyncApiService per call.
     */
    private com.ixlevio.home.api.SyncApiService provideSyncService() {
      return new com.ixlevio.home.api.SyncApiService(httpApiServiceProvider.get());
    }

    /**
     * New executor per call, filled with the shared database and a new parser.
     */
    private com.ixlevio.core.network.request.RequestExecutor provideRequestExecutor() {
      return injectRetrofitTarget(com.ixlevio.core.network.request.RequestExecutorFactory.newInstance());
    }

    /**
     * Alert service and CardService are new per controller; the navigator is shared.
     */
    private DriverConsignerController injectDriverConsigner(DriverConsignerController instance) {
      com.ixlevio.vehicle1.controllers.DriverConsignerControllerInjector.injectAlertApiService(
          instance, provideAlertService());
      com.ixlevio.vehicle1.controllers.DriverConsignerControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.vehicle1.controllers.DriverConsignerControllerInjector.injectCardService(
          instance, provideCardService());
      return instance;
    }

    /**
     * Completes a FeatureManager made by the factory by giving it the shared HTTP API service.
     */
    private com.ixlevio.features.FeatureManager injectFeatureHelper(com.ixlevio.features.FeatureManager instance) {
      com.ixlevio.features.FeatureManagerInjector.injectHttpApiService(instance, httpApiServiceProvider.get());
      return instance;
    }

    /**
     * A new FastagOrderApiService per call.
     */
    private com.ixlevio.fastag.order.FastagOrderApiService provideFastagOrderApiService() {
      return new com.ixlevio.fastag.order.FastagOrderApiService(httpApiServiceProvider.get());
    }

    /**
     * A new DocumentService per call; every document controller here gets its own.
     */
    private com.ixlevio.documents.DocumentService provideDocumentService() {
      return new com.ixlevio.documents.DocumentService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new AlertApiService.
     */
    private com.ixlevio.alerts.dashboard.list.AlertListController injectAlertPresenter(
        com.ixlevio.alerts.dashboard.list.AlertListController instance) {
      com.ixlevio.alerts.dashboard.list.AlertListControllerInjector.injectAlertApiService(
          instance, provideAlertService());
      return instance;
    }

    /**
     * Only a Lazy app preference store is injected.
     */
    private com.ixlevio.vehicle1.dashboard.tracker.TrackerController injectTrackerTarget(
        com.ixlevio.vehicle1.dashboard.tracker.TrackerController instance) {
      com.ixlevio.vehicle1.dashboard.tracker.TrackerControllerInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      return instance;
    }

    /**
     * A new LoginApiService per call.
     */
    private LoginApiService provideLoginApiService() {
      return new LoginApiService(httpApiServiceProvider.get());
    }

    /**
     * A new AlertApiService per call.
     */
    private com.ixlevio.alerts.api.AlertApiService provideAlertService() {
      return new com.ixlevio.alerts.api.AlertApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new AlertApiService.
     */
    private com.ixlevio.common.manager.data.AlertDataManager injectAlertDataManager(
        com.ixlevio.common.manager.data.AlertDataManager instance) {
      com.ixlevio.common.manager.data.AlertDataManagerInjector.injectAlertApiService(
          instance, provideAlertService());
      return instance;
    }

    /**
     * The app preference store arrives as a Lazy; the issue service is new.
     */
    private ReportIssueActivityViewModel injectReportIssueViewModel(ReportIssueActivityViewModel instance) {
      com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModelInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModelInjector.injectIssueApiService(
          instance, provideIssueApiService());
      return instance;
    }

    /**
     * A new MaintenanceApiService per call.
     */
    private com.ixlevio.maintenance.service.MaintenanceApiService provideMaintenanceApiService() {
      return new com.ixlevio.maintenance.service.MaintenanceApiService(httpApiServiceProvider.get());
    }

    /**
     * Builds a DriverRepository through its factory, then gives it the shared HTTP API service.
     */
    private com.ixlevio.vehicle1.driver.DriverRepository provideDriverRepository() {
      return injectDriverRepository(com.ixlevio.vehicle1.driver.DriverRepositoryFactory.newInstance());
    }

    /**
     * Gets a new AlertApiService.
     */
    private com.ixlevio.alerts.payment.PaymentHistoryFragment injectPaymentHistoryFragment(
        com.ixlevio.alerts.payment.PaymentHistoryFragment instance) {
      com.ixlevio.alerts.payment.PaymentHistoryFragmentInjector.injectAlertApiService(
          instance, provideAlertService());
      return instance;
    }

    /**
     * Gets a new RequestFormApiService.
     */
    private RequestFormActivity injectRequestFormActivity(RequestFormActivity instance) {
      com.ixlevio.requestform.RequestFormActivityInjector.injectRequestFormApiService(
          instance, provideRequestFormApiService());
      return instance;
    }

    /**
     * Each call returns a new SecondaryApiClient wired by injectApiClientThree.
     */
    private com.ixlevio.core.network.client.SecondaryApiClient provideSecondaryApiClient() {
      return injectApiClientThree(com.ixlevio.core.network.client.SecondaryApiClientFactory.newInstance());
    }

    /**
     * Reads the HTTP API service eagerly and passes it to the factory's newInstance, then sets the
     * context; this path is separate from notificationProvider, whose objects are built through
     * the factory's get().
     */
    private com.ixlevio.notification.helper.NotificationHelper provideNotificationHelper() {
      return injectNotificationHelper(
          com.ixlevio.notification.helper.NotificationHelperFactory.newInstance(httpApiServiceProvider.get()));
    }

    /**
     * Writes the navigator through the base activity injector, then a new alert service.
     */
    private DrivingLicenseWebActivity injectDrivingLicenseActivity(DrivingLicenseWebActivity instance) {
      com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivityInjector.injectAlertApiService(
          instance, provideAlertService());
      return instance;
    }

    /**
     * Only a Lazy app preference store is injected.
     */
    private com.ixlevio.user.resetPassword.ResetPasswordFragment injectResetPasswordFragmentTarget(
        com.ixlevio.user.resetPassword.ResetPasswordFragment instance) {
      com.ixlevio.user.resetPassword.ResetPasswordFragmentInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      return instance;
    }

    /**
     * Each call returns a new GsonResponseConverter holding the shared Gson.
     */
    private com.ixlevio.core.network.converter.GsonResponseConverter provideGsonResponseConverter() {
      return injectGsonTarget(com.ixlevio.core.network.converter.GsonResponseConverterFactory.newInstance());
    }

    /**
     * A new FastagHttpApiService per call; the Fastag screens and view models each get their own.
     */
    private FastagHttpApiService provideFastagService() {
      return new FastagHttpApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new DriverRepository.
     */
    private com.ixlevio.vehicle1.driver.DriverController injectDriverController(
        com.ixlevio.vehicle1.driver.DriverController instance) {
      com.ixlevio.vehicle1.driver.DriverControllerInjector.injectDriverRepository(instance, provideDriverRepository());
      return instance;
    }

    /**
     * Gets its own ResetPasswordApiService.
     */
    private com.ixlevio.user.resetPassword.steps.ResetSubmitController injectResetPasswordSubmit(
        com.ixlevio.user.resetPassword.steps.ResetSubmitController instance) {
      com.ixlevio.user.resetPassword.steps.ResetSubmitControllerInjector.injectResetPasswordApiService(
          instance, provideResetPasswordApiService());
      return instance;
    }

    /**
     * Builds a MobilizerService through its factory, then injects the shared HTTP API service.
     */
    private com.ixlevio.vehicle1.immoblise.MobilizerService provideMobilizerService() {
      return injectMobilizerService(com.ixlevio.vehicle1.immoblise.MobilizerServiceFactory.newInstance());
    }

    /**
     * Returns a new FuelWidgetPresenter; this name in this class resolves here, while the wallet
     * component declares its own method of the same name.
     */
    private com.ixlevio.fuel.widget.FuelWidgetPresenter providePresenter() {
      return injectPresenterTarget(com.ixlevio.fuel.widget.FuelWidgetPresenterFactory.newInstance());
    }

    /**
     * Completes a repository from the factory with the shared HTTP API service.
     */
    private com.ixlevio.vehicle1.driver.DriverRepository injectDriverRepository(
        com.ixlevio.vehicle1.driver.DriverRepository instance) {
      com.ixlevio.vehicle1.driver.DriverRepositoryInjector.injectHttpApiService(
          instance, httpApiServiceProvider.get());
      return instance;
    }

    /**
     * Gets a new TripApiService and the shared navigator.
     */
    private com.ixlevio.trip.detail.TripDetailController injectTripDetailController(
        com.ixlevio.trip.detail.TripDetailController instance) {
      com.ixlevio.trip.detail.TripDetailControllerInjector.injectTripApiService(instance, provideTripApiService());
      com.ixlevio.trip.detail.TripDetailControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * A new MovementApiService per call.
     */
    private com.ixlevio.reports.movement.model.api.MovementApiService provideMovementApiService() {
      return new com.ixlevio.reports.movement.model.api.MovementApiService(httpApiServiceProvider.get());
    }

    /**
     * Returns a new SettingsStore over the shared HTTP API service; its name notwithstanding,
     * nothing here caches it.
     */
    private com.ixlevio.settings.general.SettingsStore provideCacheStore() {
      return new com.ixlevio.settings.general.SettingsStore(httpApiServiceProvider.get());
    }

    /**
     * Gets a new AlertApiService.
     */
    private com.ixlevio.alerts.listing.AlertSettingController injectAlertListTarget(
        com.ixlevio.alerts.listing.AlertSettingController instance) {
      com.ixlevio.alerts.listing.AlertSettingControllerInjector.injectAlertApiService(
          instance, provideAlertService());
      return instance;
    }

    /**
     * Gets its own VehicleHttpService.
     */
    private com.ixlevio.vehicle1.record.history.HistoryListFragment injectHistoryTarget(
        com.ixlevio.vehicle1.record.history.HistoryListFragment instance) {
      com.ixlevio.vehicle1.record.history.HistoryListFragmentInjector.injectVehicleHttpService(
          instance, provideVehicleHttpService());
      return instance;
    }

    /**
     * A new AssetLocatorService per call.
     */
    private com.ixlevio.assetlocator.AssetLocatorService provideAssetLocatorService() {
      return new com.ixlevio.assetlocator.AssetLocatorService(httpApiServiceProvider.get());
    }

    /**
     * A new HttpReportRequest per call; the report component calls it for each report it injects.
     */
    private com.ixlevio.report.api.HttpReportRequest provideReportService() {
      return new com.ixlevio.report.api.HttpReportRequest(httpApiServiceProvider.get());
    }

    /**
     * Six dependencies: the navigator and dashboard service are set eagerly, while the
     * notification helper, user data service and both preference stores arrive as Lazy wrappers,
     * so none of those four is created until the controller reads it.
     */
    private com.ixlevio.user.login.SessionController injectSessionPresenter(
        com.ixlevio.user.login.SessionController instance) {
      SessionControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      SessionControllerInjector.injectDashboardHttpApiService(instance, provideDashboardService());
      SessionControllerInjector.injectNotificationHelper(instance, DoubleCheck.lazy(notificationProvider));
      SessionControllerInjector.injectUserDataService(instance, DoubleCheck.lazy(userDataServiceProvider));
      SessionControllerInjector.injectAppPreferenceStore(instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      SessionControllerInjector.injectUserPreferenceStore(instance, DoubleCheck.lazy(userPreferenceStoreProvider));
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private com.ixlevio.vehicle1.record.edit.VehicleRecordFragment injectVehicleRecordTarget(
        com.ixlevio.vehicle1.record.edit.VehicleRecordFragment instance) {
      com.ixlevio.vehicle1.record.edit.VehicleRecordFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * A new TripApiService per call.
     */
    private com.ixlevio.trip.api.TripApiService provideTripApiService() {
      return new com.ixlevio.trip.api.TripApiService(httpApiServiceProvider.get());
    }

    /**
     * Runs once from the constructor. The order matters: the HTTP API service field is a
     * DelegateFactory that the notification factory captures first, the OkHttp clients need the
     * analytics provider, the Retrofit instances need the OkHttp clients, and setDelegate can only
     * run once the main Retrofit exists.
     */
    private void initializeSubcomponent(
        com.ixlevio.net.base.di.NetworkModule networkModule,
        com.ixlevio.core.network.HttpClientApiModule httpClientApiModule) {
      // Cached per component; fed to both OkHttp client factories below.
      baseUrlProvider =
          DoubleCheck.provider(com.ixlevio.net.base.di.ProvideBaseUrlFactory.create(networkModule));
      // Cached per component; fed to both OkHttp client factories below.
      clientIdProvider =
          DoubleCheck.provider(com.ixlevio.net.base.di.ProvideClientIdFactory.create(networkModule));
      // Cached per component; fed to both OkHttp client factories below.
      userAgentProvider =
          DoubleCheck.provider(com.ixlevio.net.base.di.ProvideUserAgentFactory.create(networkModule));
      // The database factory gets the root's context provider; the database is cached, so every
      // client variant and analytics helper here shares one handle.
      databaseProvider =
          DoubleCheck.provider(
              com.ixlevio.core.network.ProvideDatabaseFactory.create(
                  httpClientApiModule, DaggerAppComponent.this.contextProvider));
      // The notification helper factory is created against a delegate that is filled in below,
      // once the HTTP API service exists.
      com.ixlevio.notification.helper.NotificationHelperFactory notificationHelperFactory =
          (com.ixlevio.notification.helper.NotificationHelperFactory)
              (notificationProvider =
                  com.ixlevio.notification.helper.NotificationHelperFactory.create(
                      httpApiServiceProvider = new DelegateFactory<>(),
                      DaggerAppComponent.this.contextProvider));
      // Not cached, so each OkHttp client built below gets its own AnalyticsHelper; each helper's
      // notification factory still points at the delegate, which is filled by the time any client
      // is built through get().
      analyticsHelperProvider =
          com.ixlevio.core.util.AnalyticsHelperFactory.create(
              databaseProvider,
              notificationHelperFactory,
              DaggerAppComponent.this.contextProvider,
              DaggerAppComponent.this.handlerProvider);
      // Cached main client; building it resolves analyticsHelperProvider once, since DoubleCheck
      // calls the underlying factory only on the first get().
      okHttpClientProvider =
          DoubleCheck.provider(
              com.ixlevio.net.base.di.ProvideOkHttpClientFactory.create(
                  networkModule,
                  DaggerAppComponent.this.contextProvider,
                  baseUrlProvider,
                  clientIdProvider,
                  userAgentProvider,
                  analyticsHelperProvider));
      // The raw local aliases retrofitProvider so the same cached provider can be passed to the
      // HTTP API service factory on the next statement.
      Provider retrofit =
          retrofitProvider =
              DoubleCheck.provider(
                  com.ixlevio.injection.component.ProvideRetrofitFactory.create(
                      networkModule, DaggerAppComponent.this.contextProvider, okHttpClientProvider));
      // Fills the placeholder that the notification factory captured; after this, a get() on
      // httpApiServiceProvider returns the cached service built on the main Retrofit, while a
      // get() before it would throw IllegalStateException.
      DelegateFactory.setDelegate(
          httpApiServiceProvider,
          DoubleCheck.provider(com.ixlevio.net.base.di.ProvideHttpApiServiceFactory.create(networkModule, retrofit)));
      // The secondary Retrofit is built and stored inline as the argument; both reuse the main
      // HTTP client, so only the Retrofit and service objects differ from the primary path.
      secondaryApiServiceProvider =
          DoubleCheck.provider(
              com.ixlevio.net.base.di.ProvideSecondaryApiServiceFactory.create(
                  networkModule,
                  secondaryRetrofitProvider =
                      DoubleCheck.provider(
                          com.ixlevio.net.base.di.ProvideSecondaryRetrofitFactory.create(
                              networkModule, DaggerAppComponent.this.contextProvider, okHttpClientProvider))));
      // Separate cached HTTP client built from the same URL, id, agent and analytics inputs; the
      // user Retrofit below is its only consumer.
      userOkHttpClientProvider =
          DoubleCheck.provider(
              com.ixlevio.net.base.di.ProvideUserOkHttpClientFactory.create(
                  networkModule,
                  DaggerAppComponent.this.contextProvider,
                  baseUrlProvider,
                  clientIdProvider,
                  userAgentProvider,
                  analyticsHelperProvider));
      // Reading inside out: user HTTP client, then user Retrofit, then user API service, all
      // cached and stored in their fields along the way, and finally an unscoped UserDataService
      // factory over that API service.
      userDataServiceProvider =
          com.ixlevio.user.data.UserDataServiceFactory.create(
              userApiServiceProvider =
                  DoubleCheck.provider(
                      com.ixlevio.net.base.di.ProvideUserApiServiceFactory.create(
                          networkModule,
                          userRetrofitProvider =
                              DoubleCheck.provider(
                                  com.ixlevio.net.base.di.ProvideUserRetrofitFactory.create(
                                      networkModule,
                                      DaggerAppComponent.this.contextProvider,
                                      userOkHttpClientProvider)))));
      // Cached per component; built from the root context and Gson.
      appPreferenceStoreProvider =
          DoubleCheck.provider(
              com.ixlevio.core.network.ProvideAppPreferenceStoreFactory.create(
                  httpClientApiModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.gsonProvider));
      // Cached per component, separate from the app store though made from the same context and
      // Gson.
      userPreferenceStoreProvider =
          DoubleCheck.provider(
              com.ixlevio.core.network.ProvideUserPreferenceStoreFactory.create(
                  httpClientApiModule, DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.gsonProvider));
      // Unscoped factory over the delegate; usable only after setDelegate, which has already run
      // above.
      landingApiServiceProvider =
          com.ixlevio.landing.landingdashboard.api.LandingApiServiceFactory.create(httpApiServiceProvider);
      // Unscoped factory over the delegate, so each get() builds a new repository.
      sessionRepositoryProvider = com.ixlevio.session.SessionRepositoryFactory.create(httpApiServiceProvider);
      // Unscoped factory over the delegate, so each get() builds a new dashboard service.
      dashboardHttpApiServiceProvider =
          com.ixlevio.main.wallet.api.DashboardHttpApiServiceFactory.create(httpApiServiceProvider);
    }

    /**
     * Gets a new IssueApiService.
     */
    private ExistingIssueActivityViewModel injectExistingIssueViewModel(ExistingIssueActivityViewModel instance) {
      com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModelInjector.injectIssueApiService(
          instance, provideIssueApiService());
      return instance;
    }

    /**
     * Gets a new SyncApiService.
     */
    private com.ixlevio.home.SyncController injectSyncTarget(com.ixlevio.home.SyncController instance) {
      com.ixlevio.home.SyncControllerInjector.injectSyncApiService(instance, provideSyncService());
      return instance;
    }

    /**
     * A new WalletApiService per call.
     */
    private com.ixlevio.wallet.WalletApiService provideWalletApiService() {
      return new com.ixlevio.wallet.WalletApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets the shared navigator and a new FastagOrderApiService.
     */
    private com.ixlevio.fastag.order.FastagRequestController injectFastagRepoFragment(
        com.ixlevio.fastag.order.FastagRequestController instance) {
      com.ixlevio.fastag.order.FastagRequestControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      com.ixlevio.fastag.order.FastagRequestControllerInjector.injectFastagOrderApiService(
          instance, provideFastagOrderApiService());
      return instance;
    }

    private com.ixlevio.landing.vehiclefragment.controller.VehicleListController injectVehicleTarget(
        com.ixlevio.landing.vehiclefragment.controller.VehicleListController instance) {
      com.ixlevio.vehicle1.VehicleListControllerInjector.injectVehicleDashboardApiService(
          instance, provideVehicleDashboardApiService());
      com.ixlevio.vehicle1.VehicleListControllerInjector.injectCardService(instance, provideCardService());
      return instance;
    }

    /**
     * Gets its own DashboardHttpApiService.
     */
    private SelectPaymentModeViewModel injectSelectPaymentViewModel(SelectPaymentModeViewModel instance) {
      SelectPaymentModeViewModel_MembersInjector.injectDashboardHttpApiService(instance, provideDashboardService());
      return instance;
    }

    /**
     * A new CompanyApiService per call.
     */
    private com.ixlevio.company.api.CompanyApiService provideCompanyService() {
      return new com.ixlevio.company.api.CompanyApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.detail.DocumentAddController injectDocumentHelper(
        com.ixlevio.documents.detail.DocumentAddController instance) {
      com.ixlevio.documents.detail.DocumentAddControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * Sets only the context; used by provideNotificationHelper after the factory has already
     * passed the HTTP API service in.
     */
    private com.ixlevio.notification.helper.NotificationHelper injectNotificationHelper(
        com.ixlevio.notification.helper.NotificationHelper instance) {
      com.ixlevio.notification.helper.NotificationHelperInjector.injectContext(
          instance, DaggerAppComponent.this.contextProvider.get());
      return instance;
    }

    /**
     * User data service arrives as a Lazy, so the region screen can be injected before the user
     * API stack is used.
     */
    private SelectRegionActivity injectRegionActivity(SelectRegionActivity instance) {
      com.ixlevio.onboarding.activities.SelectRegionActivityInjector.injectUserDataService(
          instance, DoubleCheck.lazy(userDataServiceProvider));
      com.ixlevio.onboarding.activities.SelectRegionActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Builds a FeatureManager through its factory, then injects the shared HTTP API service.
     */
    private com.ixlevio.features.FeatureManager provideFeatureManager() {
      return injectFeatureHelper(com.ixlevio.features.FeatureManagerFactory.newInstance());
    }

    /**
     * Gets a new FastagHttpApiService.
     */
    private AddDeliveryAddressViewModel injectDeliveryAddressViewModel(AddDeliveryAddressViewModel instance) {
      AddDeliveryAddressViewModel_MembersInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService.
     */
    private FasTagDataManager injectFasTagManager(FasTagDataManager instance) {
      com.ixlevio.common.manager.data.FasTagDataManagerInjector.injectFastagHttpApiService(
          instance, provideFastagService());
      return instance;
    }

    /**
     * Gets a UserDataService built eagerly on the user API service.
     */
    private com.ixlevio.settings.notification.DashboardSettingsController injectSettingsTarget(
        com.ixlevio.settings.notification.DashboardSettingsController instance) {
      com.ixlevio.settings.notification.DashboardSettingsControllerInjector.injectUserDataService(
          instance, provideUserData());
      return instance;
    }

    /**
     * A new RequestFormApiService per call.
     */
    private com.ixlevio.requestform.RequestFormApiService provideRequestFormApiService() {
      return new com.ixlevio.requestform.RequestFormApiService(httpApiServiceProvider.get());
    }

    /**
     * Sets only the shared navigator.
     */
    private com.ixlevio.documents.picker.DocumentPickerFragment injectDocumentTargetTwo(
        com.ixlevio.documents.picker.DocumentPickerFragment instance) {
      com.ixlevio.documents.picker.DocumentPickerFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Each view holder gets its own FastagHttpApiService, so binding many holders creates one
     * wrapper per holder over a single HTTP API service.
     */
    private FastagCardViewHolder injectFastagCardViewHolder(FastagCardViewHolder instance) {
      FastagCardViewHolderInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      FastagCardViewHolderInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * Gets a UserDataService built eagerly on the user API service.
     */
    private com.ixlevio.user.profile.edit.ProfilePresenter injectProfilePresenter(
        com.ixlevio.user.profile.edit.ProfilePresenter instance) {
      com.ixlevio.user.profile.edit.ProfilePresenterInjector.injectUserDataService(instance, provideUserData());
      return instance;
    }

    /**
     * A new ResetPasswordApiService per call; the reset-password controllers each get their own.
     */
    private ResetPasswordApiService provideResetPasswordApiService() {
      return new ResetPasswordApiService(httpApiServiceProvider.get());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.detail.DocumentAttachController injectDocumentDetailTarget(
        com.ixlevio.documents.detail.DocumentAttachController instance) {
      com.ixlevio.documents.detail.DocumentAttachControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService.
     */
    private FastagTransactionFragment injectFastagTransactionFragment(FastagTransactionFragment instance) {
      FastagTransactionFragmentInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * Both dependencies are new per manager.
     */
    private com.ixlevio.common.manager.data.ReportDataManager injectDataManagerFour(
        com.ixlevio.common.manager.data.ReportDataManager instance) {
      com.ixlevio.common.manager.data.ReportDataManagerInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      com.ixlevio.common.manager.data.ReportDataManagerInjector.injectHttpReportRequest(
          instance, provideReportService());
      return instance;
    }

    /**
     * A new VehicleUtilService per call.
     */
    private com.ixlevio.vehicledata.api.VehicleUtilService provideVehicleUtil() {
      return new com.ixlevio.vehicledata.api.VehicleUtilService(httpApiServiceProvider.get());
    }

    /**
     * Gets a fresh PreferenceUtil from the root and a new SettingsStore.
     */
    private com.ixlevio.settings.general.option.LocationOptionController injectGeneralTarget(
        com.ixlevio.settings.general.option.LocationOptionController instance) {
      com.ixlevio.settings.general.option.LocationOptionControllerInjector.injectPreferenceUtil(
          instance, DaggerAppComponent.this.providePreferenceUtil());
      com.ixlevio.settings.general.option.LocationOptionControllerInjector.injectSettingsStore(
          instance, provideCacheStore());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService.
     */
    private FastagVehicleClassFragmentViewModel injectFastagVehicleClassViewModel(
        FastagVehicleClassFragmentViewModel instance) {
      FastagVehicleClassFragmentViewModel_MembersInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * Gets a new VehicleUtilService.
     */
    private SensorInformationViewModel injectSensorViewModel(SensorInformationViewModel instance) {
      com.ixlevio.sensor.viewmodels.SensorInformationViewModelInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      return instance;
    }

    /**
     * Builds an AppUpdateChecker through its factory and wires it with the shared HTTP API
     * service.
     */
    private com.ixlevio.landing.updater.AppUpdateChecker provideAppUpdateChecker() {
      return injectAppUpdateChecker(com.ixlevio.landing.updater.AppUpdateCheckerFactory.newInstance());
    }

    /**
     * Lazy app preference store plus a new MaintenanceApiService.
     */
    private com.ixlevio.maintenanceReminders.viewModel.ServiceReminderListViewModel injectReminderListViewModel(
        com.ixlevio.maintenanceReminders.viewModel.ServiceReminderListViewModel instance) {
      com.ixlevio.maintenanceReminders.viewModel.ServiceReminderListViewModelInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      com.ixlevio.maintenanceReminders.viewModel.ServiceReminderListViewModelInjector.injectMaintenanceApiService(
          instance, provideMaintenanceApiService());
      return instance;
    }

    /**
     * Gets a new FastagHttpApiService.
     */
    private FastagVehicleDetailsFragmentViewModel injectFastagVehicleDetailsViewModel(
        FastagVehicleDetailsFragmentViewModel instance) {
      FastagVehicleDetailsFragmentViewModel_MembersInjector.injectFastagHttpApiService(instance, provideFastagService());
      return instance;
    }

    /**
     * New maintenance service first, then the Lazy app preference store; the order does not change
     * either value.
     */
    private ServiceRecordActivityViewModel injectServiceRecordViewModel(ServiceRecordActivityViewModel instance) {
      com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModelInjector.injectMaintenanceApiService(
          instance, provideMaintenanceApiService());
      com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModelInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      return instance;
    }

    /**
     * Built eagerly on the cached user API service; unlike userDataServiceProvider, no Lazy is
     * involved.
     */
    private com.ixlevio.user.data.UserDataService provideUserData() {
      return new com.ixlevio.user.data.UserDataService(userApiServiceProvider.get());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.detail.DocumentStorageController injectDocumentEditor(
        com.ixlevio.documents.detail.DocumentStorageController instance) {
      com.ixlevio.documents.detail.DocumentStorageControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * Only a Lazy app preference store is injected.
     */
    private com.ixlevio.main.record.RecordFragment injectRecordTarget(com.ixlevio.main.record.RecordFragment instance) {
      com.ixlevio.main.record.RecordFragmentInjector.injectAppPreferenceStore(
          instance, DoubleCheck.lazy(appPreferenceStoreProvider));
      return instance;
    }

    /**
     * Same wiring as the root's method of this name; both write the one root navigator.
     */
    private ServiceScheduleDetailFragment injectScheduleDetailFragment(ServiceScheduleDetailFragment instance) {
      ServiceScheduleDetailFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Builds an AnalyticsHelper with the factory's no-argument newInstance and then fills its
     * fields, unlike analyticsHelperProvider, which builds through the factory's get().
     */
    private AnalyticsHelper provideAnalyticsHelper() {
      return injectAnalyticsHelper(com.ixlevio.core.util.AnalyticsHelperFactory.newInstance());
    }

    /**
     * Gets its own DocumentService.
     */
    private com.ixlevio.documents.detail.DocumentEditController injectDocumentViewer(
        com.ixlevio.documents.detail.DocumentEditController instance) {
      com.ixlevio.documents.detail.DocumentEditControllerInjector.injectDocumentService(
          instance, provideDocumentService());
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private com.ixlevio.user.resetPassword.ForgotPasswordFragment injectForgotPasswordFragment(
        com.ixlevio.user.resetPassword.ForgotPasswordFragment instance) {
      com.ixlevio.user.resetPassword.ForgotPasswordFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets a new MaintenanceApiService.
     */
    private com.ixlevio.maintenanceReminders.viewModel.ServiceDetailViewModel injectServiceDetailViewModel(
        com.ixlevio.maintenanceReminders.viewModel.ServiceDetailViewModel instance) {
      com.ixlevio.maintenanceReminders.viewModel.ServiceDetailViewModelInjector.injectMaintenanceApiService(
          instance, provideMaintenanceApiService());
      return instance;
    }

    /**
     * A new VehicleHttpService per call; the vehicle component's history player also uses it.
     */
    private com.ixlevio.vehicle1.api.VehicleHttpService provideVehicleHttpService() {
      return new com.ixlevio.vehicle1.api.VehicleHttpService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new FastagHttpApiService and the shared navigator.
     */
    private com.ixlevio.card.CardFormController injectFastagFormTarget(com.ixlevio.card.CardFormController instance) {
      com.ixlevio.card.CardFormControllerInjector.injectFastagHttpApiService(instance, provideFastagService());
      com.ixlevio.card.CardFormControllerInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets its own ResetPasswordApiService.
     */
    private com.ixlevio.user.resetPassword.steps.ResetController injectResetPasswordView(
        com.ixlevio.user.resetPassword.steps.ResetController instance) {
      com.ixlevio.user.resetPassword.steps.ResetControllerInjector.injectResetPasswordApiService(
          instance, provideResetPasswordApiService());
      return instance;
    }

    /**
     * Gets a new MaintenanceApiService.
     */
    private com.ixlevio.maintenanceReminders.viewModel.ServiceTaskViewModel injectServiceTaskViewModel(
        com.ixlevio.maintenanceReminders.viewModel.ServiceTaskViewModel instance) {
      com.ixlevio.maintenanceReminders.viewModel.ServiceTaskViewModelInjector.injectMaintenanceApiService(
          instance, provideMaintenanceApiService());
      return instance;
    }

    /**
     * A new VehicleDashboardApiService per call.
     */
    private com.ixlevio.vehicle1.dashboard.VehicleDashboardApiService provideVehicleDashboardApiService() {
      return new com.ixlevio.vehicle1.dashboard.VehicleDashboardApiService(httpApiServiceProvider.get());
    }

    /**
     * Writes only the navigator, through the base activity injector.
     */
    private AllVehicleMapActivity injectAllVehicleMap(AllVehicleMapActivity instance) {
      com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets only the shared navigator.
     */
    private com.ixlevio.vehicledata.VehicleDataFragment injectPreferenceTarget(
        com.ixlevio.vehicledata.VehicleDataFragment instance) {
      com.ixlevio.vehicledata.VehicleDataFragmentInjector.injectActivityNavigator(
          instance, DaggerAppComponent.this.activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets a new VehicleDashboardApiService.
     */
    private com.ixlevio.vehicle1.dashboard.cards.VehicleStatusCardController injectVehicleStatusCardController(
        com.ixlevio.vehicle1.dashboard.cards.VehicleStatusCardController instance) {
      com.ixlevio.vehicle1.dashboard.cards.VehicleStatusCardControllerInjector.injectVehicleDashboardApiService(
          instance, provideVehicleDashboardApiService());
      return instance;
    }

    /**
     * A new VehicleStatsService per call.
     */
    private com.ixlevio.vehicle1.api.VehicleStatsService provideVehicleStatsService() {
      return new com.ixlevio.vehicle1.api.VehicleStatsService(httpApiServiceProvider.get());
    }

    /**
     * Gets a new map API service and a fresh PreferenceUtil from the root.
     */
    private com.ixlevio.allvehiclemap.AllVehicleMapPresenter injectAllVehicleMapPresenter(
        com.ixlevio.allvehiclemap.AllVehicleMapPresenter instance) {
      com.ixlevio.allvehiclemap.AllVehicleMapPresenterInjector.injectAllVehicleMapApiService(
          instance, provideAllVehicleMapPresenter());
      com.ixlevio.allvehiclemap.AllVehicleMapPresenterInjector.injectPreferenceUtil(
          instance, DaggerAppComponent.this.providePreferenceUtil());
      return instance;
    }

    /**
     * Gets a new VehicleUtilService and a new NumberFormatter.
     */
    private FuelStatisticsViewModel injectFuelStatisticsModel(FuelStatisticsViewModel instance) {
      com.ixlevio.sensor.viewmodels.FuelStatisticsViewModelInjector.injectVehicleUtilService(
          instance, provideVehicleUtil());
      com.ixlevio.sensor.viewmodels.FuelStatisticsViewModelInjector.injectNumberFormatter(
          instance, new com.ixlevio.main.format.NumberFormatter());
      return instance;
    }

    /**
     * The navigator and landing service arrive as Lazy wrappers, so the splash screen can start
     * before either exists; the splash service and analytics helper are created at injection time.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      com.ixlevio.splash.SplashActivityInjector.injectActivityNavigator(
          instance, DoubleCheck.lazy(DaggerAppComponent.this.activityNavigatorProvider));
      com.ixlevio.splash.SplashActivityInjector.injectLandingApiService(
          instance, DoubleCheck.lazy(landingApiServiceProvider));
      com.ixlevio.splash.SplashActivityInjector.injectSplashApiService(instance, provideSplashPresenter());
      com.ixlevio.splash.SplashActivityInjector.injectAnalyticsHelper(instance, provideAnalyticsHelper());
      return instance;
    }

    /**
     * Gets a new VehicleDashboardApiService.
     */
    private com.ixlevio.vehicle1.dashboard.cards.VehicleSummaryCardController injectVehicleSortingFragment(
        com.ixlevio.vehicle1.dashboard.cards.VehicleSummaryCardController instance) {
      com.ixlevio.vehicle1.dashboard.cards.VehicleSummaryCardControllerInjector.injectVehicleDashboardApiService(
          instance, provideVehicleDashboardApiService());
      return instance;
    }

    /**
     * The presenter talks to the secondary API service, not the main one, and also gets a new
     * ApiClient with its own converter and executor.
     */
    private com.ixlevio.fuel.widget.FuelWidgetPresenter injectPresenterTarget(
        com.ixlevio.fuel.widget.FuelWidgetPresenter instance) {
      com.ixlevio.fuel.widget.FuelWidgetPresenterInjector.injectHttpApiService(
          instance, secondaryApiServiceProvider.get());
      com.ixlevio.fuel.widget.FuelWidgetPresenterInjector.injectApiClient(instance, provideApiRetrofit());
      return instance;
    }

    /**
     * Receives the navigator as a Lazy, so injection does not force its creation.
     */
    private SubLoginActivity injectSubLoginActivity(SubLoginActivity instance) {
      com.ixlevio.user.login.SubLoginActivityInjector.injectActivityNavigator(
          instance, DoubleCheck.lazy(DaggerAppComponent.this.activityNavigatorProvider));
      return instance;
    }

    @Override
    public void inject(FastagRechargeFragment fastagRechargeFragment) {
      injectFastagRechargeFragment(fastagRechargeFragment);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentDetailController documentDetailController) {
      injectDocumentPresenter(documentDetailController);
    }

    @Override
    public void inject(com.ixlevio.trip.detail.TripDetailController tripDetailController) {
      injectTripDetailController(tripDetailController);
    }

    @Override
    public void inject(
        com.ixlevio.main.wallet.transaction.card.CardTransactionController cardTransactionController) {
      // Routes to injectChartTarget, which wires this transaction controller.
      injectChartTarget(cardTransactionController);
    }

    @Override
    public void inject(com.ixlevio.vehicle1.record.detail.RecordDetailFragment recordDetailFragment) {
      injectRecordDetailFragment(recordDetailFragment);
    }

    @Override
    public void inject(com.ixlevio.vehicle1.record.edit.VehicleRecordFragment vehicleRecordFragment) {
      injectVehicleRecordTarget(vehicleRecordFragment);
    }

    @Override
    public void inject(com.ixlevio.user.profile.edit.ProfilePresenter profilePresenter) {
      injectProfilePresenter(profilePresenter);
    }

    /**
     * Leaves the activity holding Lazy dependencies; see injectSplashActivity.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * The controller resolves its preference stores later through Lazy wrappers; see
     * injectLoginController.
     */
    @Override
    public void inject(LoginController loginController) {
      injectLoginController(loginController);
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
      injectResetPasswordActivity(resetPasswordActivity);
    }

    @Override
    public void inject(ServiceRecordListFragment serviceRecordListFragment) {
      injectScheduleFragmentTarget(serviceRecordListFragment);
    }

    @Override
    public void inject(com.ixlevio.landing.updater.UpdateDialogController updateDialogController) {
      injectUpdateChecker(updateDialogController);
    }

    @Override
    public void inject(VehicleControlController vehicleControlController) {
      injectVehicleControlController(vehicleControlController);
    }

    @Override
    public void inject(com.ixlevio.user.resetPassword.steps.ResetController resetController) {
      injectResetPasswordView(resetController);
    }

    @Override
    public void inject(com.ixlevio.common.manager.data.FeatureDataManager featureDataManager) {
      injectFeatureDataManager(featureDataManager);
    }

    @Override
    public void inject(MobilizerController mobilizerController) {
      injectMobilizerController(mobilizerController);
    }

    @Override
    public void inject(com.ixlevio.user.profile.edit.EditProfileFragment editProfileFragment) {
      injectProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(com.ixlevio.user.resetPassword.ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(com.ixlevio.core.drawer.DrawerHeaderController drawerHeaderController) {
      injectDrawerHeaderController(drawerHeaderController);
    }

    @Override
    public void inject(InputReportFragmentController inputReportFragmentController) {
      injectInputReportController(inputReportFragmentController);
    }

    @Override
    public void inject(VehicleIconDetailActivity vehicleIconDetailActivity) {
      injectVehicleIconActivity(vehicleIconDetailActivity);
    }

    @Override
    public void inject(FastagTransactionFragment fastagTransactionFragment) {
      injectFastagTransactionFragment(fastagTransactionFragment);
    }

    @Override
    public void inject(com.ixlevio.vehicle1.driver.DriverController driverController) {
      injectDriverController(driverController);
    }

    @Override
    public void inject(BaseWalletViewController baseWalletViewController) {
      injectWalletController(baseWalletViewController);
    }

    @Override
    public void inject(PromoFragment promoFragment) {
      injectPromoFragment(promoFragment);
    }

    @Override
    public void inject(com.ixlevio.common.manager.data.AlertDataManager alertDataManager) {
      injectAlertDataManager(alertDataManager);
    }

    @Override
    public void inject(FastagVehicleClassFragmentViewModel viewModel) {
      injectFastagVehicleClassViewModel(viewModel);
    }

    @Override
    public void inject(LocationFragmentViewModel viewModel) {
      injectLocationViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.alerts.listing.AlertSettingController alertSettingController) {
      injectAlertListTarget(alertSettingController);
    }

    @Override
    public void inject(CardListFragmentViewModel viewModel) {
      injectCardListViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentEditController documentEditController) {
      injectDocumentViewer(documentEditController);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module; each call returns
     * a new landing component bound to this network component.
     */
    @Override
    public com.ixlevio.core.di.landing.LandingComponent createLandingComponent(
        com.ixlevio.core.di.landing.LandingModule landingModule) {
      Preconditions.checkNotNull(landingModule);
      return new LandingSubcomponentImpl(landingModule);
    }

    @Override
    public void inject(
        com.ixlevio.maintenanceReminders.viewModel.ServiceReminderListViewModel viewModel) {
      injectReminderListViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.card.widget.CardStatusController cardStatusController) {
      injectSessionTarget(cardStatusController);
    }

    @Override
    public void inject(com.ixlevio.alerts.payment.PaymentHistoryFragment paymentHistoryFragment) {
      injectPaymentHistoryFragment(paymentHistoryFragment);
    }

    @Override
    public void inject(FastagVehicleFragment fastagVehicleFragment) {
      injectFastagVehicleFragment(fastagVehicleFragment);
    }

    @Override
    public void inject(com.ixlevio.fastag.order.FastagRequestController fastagRequestController) {
      injectFastagRepoFragment(fastagRequestController);
    }

    /**
     * Each call returns a new report component; its helpers build report services through this
     * network component.
     */
    @Override
    public com.ixlevio.report.di.ReportComponent createReportComponent(
        com.ixlevio.report.di.ReportModule reportModule) {
      Preconditions.checkNotNull(reportModule);
      return new ReportFragmentSubcomponentImpl(reportModule);
    }

    @Override
    public void inject(com.ixlevio.card.CardFormController cardFormController) {
      injectFastagFormTarget(cardFormController);
    }

    @Override
    public void inject(
        com.ixlevio.company.container.CompanyContainerController companyContainerController) {
      injectCompanyHelper(companyContainerController);
    }

    @Override
    public void inject(SelectRegionActivity selectRegionActivity) {
      injectRegionActivity(selectRegionActivity);
    }

    @Override
    public void inject(ServiceRecordActivityViewModel viewModel) {
      injectServiceRecordViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.alerts.dashboard.list.AlertListController alertListController) {
      injectAlertPresenter(alertListController);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentAttachController documentAttachController) {
      injectDocumentDetailTarget(documentAttachController);
    }

    @Override
    public void inject(com.ixlevio.vehicledata.trip.TripOverviewController tripOverviewController) {
      injectTripTarget(tripOverviewController);
    }

    @Override
    public void inject(FastagStatusFragment fastagStatusFragment) {
      injectFastagFragmentTarget(fastagStatusFragment);
    }

    @Override
    public void inject(SensorInformationViewModel viewModel) {
      injectSensorViewModel(viewModel);
    }

    @Override
    public void inject(PassbookDownloadService passbookDownloadService) {
      injectPassbookService(passbookDownloadService);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    @Override
    public void inject(FastagDetailFragment fastagDetailFragment) {
      injectFastagDetailFragment(fastagDetailFragment);
    }

    @Override
    public void inject(RequestFormActivity requestFormActivity) {
      injectRequestFormActivity(requestFormActivity);
    }

    @Override
    public void inject(PhoneNumberController phoneNumberController) {
      injectPhoneController(phoneNumberController);
    }

    @Override
    public void inject(FastagCardViewHolder fastagCardViewHolder) {
      injectFastagCardViewHolder(fastagCardViewHolder);
    }

    @Override
    public void inject(com.ixlevio.tracking.TrackingController trackingController) {
      injectTrackingTarget(trackingController);
    }

    @Override
    public void inject(com.ixlevio.user.login.LoginScreenController loginScreenController) {
      injectLoginTarget(loginScreenController);
    }

    /**
     * Same body as the root's schedule detail injection; both set the one root navigator.
     */
    @Override
    public void inject(ServiceScheduleDetailFragment serviceScheduleDetailFragment) {
      injectScheduleDetailFragment(serviceScheduleDetailFragment);
    }

    @Override
    public void inject(YesWalletController yesWalletController) {
      injectYesWalletController(yesWalletController);
    }

    @Override
    public void inject(com.ixlevio.main.drawer.wallet.WalletFragment walletFragment) {
      injectWalletFragment(walletFragment);
    }

    @Override
    public void inject(com.ixlevio.documents.picker.DocumentPickerFragment documentPickerFragment) {
      injectDocumentTargetTwo(documentPickerFragment);
    }

    @Override
    public void inject(LanguageOptionController languageOptionController) {
      injectLanguageOption(languageOptionController);
    }

    @Override
    public void inject(AllVehicleMapActivity allVehicleMapActivity) {
      injectAllVehicleMap(allVehicleMapActivity);
    }

    @Override
    public void inject(com.ixlevio.documents.DocumentsFragment documentsFragment) {
      injectDocumentFragmentTarget(documentsFragment);
    }

    @Override
    public void inject(com.ixlevio.user.login.otp.LoginOtpPresenter loginOtpPresenter) {
      injectLoginPresenter(loginOtpPresenter);
    }

    @Override
    public void inject(com.ixlevio.core.network.client.SimpleApiClient simpleApiClient) {
      injectApiClientTwo(simpleApiClient);
    }

    /**
     * Routes to injectVehicleListController, which sets a CardService and the navigator.
     */
    @Override
    public void inject(
        com.ixlevio.landing.vehiclefragment.controller.VehicleListController vehicleListController) {
      injectVehicleListController(vehicleListController);
    }

    @Override
    public void inject(
        com.ixlevio.vehicle1.dashboard.cards.VehicleStatusCardController vehicleStatusCardController) {
      injectVehicleStatusCardController(vehicleStatusCardController);
    }

    @Override
    public void inject(ReportIssueActivityViewModel viewModel) {
      injectReportIssueViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.fuel.widget.FuelWidget fuelWidget) {
      injectFuelWidget(fuelWidget);
    }

    @Override
    public void inject(AddDeliveryAddressViewModel viewModel) {
      injectDeliveryAddressViewModel(viewModel);
    }

    /**
     * Leaves several dependencies unresolved until first use; see injectSessionPresenter.
     */
    @Override
    public void inject(com.ixlevio.user.login.SessionController sessionController) {
      injectSessionPresenter(sessionController);
    }

    @Override
    public void inject(com.ixlevio.landing.landingdashboard.LandingFragment landingFragment) {
      injectLandingFragment(landingFragment);
    }

    @Override
    public void inject(com.ixlevio.landing.dashboard.controller.dashboardcards.AssetLocatorController assetLocatorController) {
      injectAssetLocatorFragment(assetLocatorController);
    }

    @Override
    public void inject(
        com.ixlevio.maintenance.service.ServiceReminderController serviceReminderController) {
      injectDrawerHelper(serviceReminderController);
    }

    @Override
    public void inject(
        com.ixlevio.common.manager.data.DashboardHeaderDataManager dashboardHeaderDataManager) {
      injectDataManagerTwo(dashboardHeaderDataManager);
    }

    @Override
    public void inject(com.ixlevio.vehicle1.record.history.HistoryListFragment historyListFragment) {
      injectHistoryTarget(historyListFragment);
    }

    @Override
    public void inject(FastagHistoryFragment fastagHistoryFragment) {
      injectFastagHistoryFragment(fastagHistoryFragment);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentListController documentListController) {
      injectDocumentListTarget(documentListController);
    }

    @Override
    public void inject(com.ixlevio.maintenanceReminders.viewModel.ServiceTaskViewModel viewModel) {
      injectServiceTaskViewModel(viewModel);
    }

    @Override
    public void inject(FastagOrderFragment fastagOrderFragment) {
      injectFastagOrderFragment(fastagOrderFragment);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentAddController documentAddController) {
      injectDocumentHelper(documentAddController);
    }

    @Override
    public void inject(AppUpdateIntentService appUpdateIntentService) {
      injectUpdateService(appUpdateIntentService);
    }

    @Override
    public void inject(
        com.ixlevio.wallet.vehicleSelection.VehicleSelectionController vehicleSelectionController) {
      injectVehicleSelectionController(vehicleSelectionController);
    }

    @Override
    public void inject(ExistingIssueActivityViewModel viewModel) {
      injectExistingIssueViewModel(viewModel);
    }

    @Override
    public void inject(SubLoginActivity subLoginActivity) {
      injectSubLoginActivity(subLoginActivity);
    }

    @Override
    public void inject(com.ixlevio.vehicle1.dashboard.tracker.TrackerController trackerController) {
      injectTrackerTarget(trackerController);
    }

    @Override
    public void inject(MoneyRequestListFragmentController moneyRequestListFragmentController) {
      injectMoneyRequestList(moneyRequestListFragmentController);
    }

    @Override
    public void inject(DrivingLicenseWebActivity drivingLicenseWebActivity) {
      injectDrivingLicenseActivity(drivingLicenseWebActivity);
    }

    @Override
    public void inject(com.ixlevio.main.drawer.vehicle.VehicleDrawerController vehicleDrawerController) {
      injectVehicleDrawerController(vehicleDrawerController);
    }

    @Override
    public void inject(
        com.ixlevio.fastag.order.FastagOrderStatusController fastagOrderStatusController) {
      injectFastagHelper(fastagOrderStatusController);
    }

    @Override
    public void inject(com.ixlevio.core.config.ConfigManager configManager) {
      injectDataStore(configManager);
    }

    @Override
    public void inject(com.ixlevio.vehicledata.VehicleDataFragment vehicleDataFragment) {
      injectPreferenceTarget(vehicleDataFragment);
    }

    @Override
    public void inject(
        com.ixlevio.common.manager.data.VehicleHeaderDataManager vehicleHeaderDataManager) {
      injectDataManagerTarget(vehicleHeaderDataManager);
    }

    @Override
    public void inject(com.ixlevio.allvehiclemap.AllVehicleMapPresenter allVehicleMapPresenter) {
      injectAllVehicleMapPresenter(allVehicleMapPresenter);
    }

    @Override
    public void inject(FuelStatisticsViewModel viewModel) {
      injectFuelStatisticsModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.vehicle1.dashboard.cards.VehicleCardController vehicleCardController) {
      injectVehicleCardController(vehicleCardController);
    }

    @Override
    public void inject(
        com.ixlevio.settings.general.option.LocationOptionController locationOptionController) {
      injectGeneralTarget(locationOptionController);
    }

    /**
     * Preconditions.checkNotNull rejects a null module; the returned component does not store it.
     */
    @Override
    public com.ixlevio.main.wallet.di.WalletComponent createWalletComponent(
        com.ixlevio.main.wallet.di.WalletModule walletModule) {
      Preconditions.checkNotNull(walletModule);
      return new FragmentSubcomponentImpl(walletModule);
    }

    /**
     * Each call returns a new vehicle component with its own cached vehicle id taken from this
     * module.
     */
    @Override
    public com.ixlevio.vehicle1.di.detail.VehicleComponent createVehicleComponent(
        com.ixlevio.vehicle1.di.detail.VehicleModule vehicleModule) {
      Preconditions.checkNotNull(vehicleModule);
      return new VehicleSubcomponentImpl(vehicleModule);
    }

    @Override
    public void inject(InAppNotificationFragment inAppNotificationFragment) {
      injectNotificationFragment(inAppNotificationFragment);
    }

    @Override
    public void inject(com.ixlevio.settings.general.GeneralSettingsFragment generalSettingsFragment) {
      injectStatusFragment(generalSettingsFragment);
    }

    @Override
    public void inject(
        com.ixlevio.user.resetPassword.steps.ResetPasswordController resetPasswordController) {
      injectResetPasswordTarget(resetPasswordController);
    }

    @Override
    public void inject(com.ixlevio.maintenanceReminders.viewModel.ServiceDetailViewModel viewModel) {
      injectServiceDetailViewModel(viewModel);
    }

    @Override
    public void inject(VehicleIconDetailsActivityViewModel viewModel) {
      injectVehicleIconViewModel(viewModel);
    }

    @Override
    public void inject(FasTagDataManager fasTagDataManager) {
      injectFasTagManager(fasTagDataManager);
    }

    @Override
    public void inject(DriverConsignerController driverConsignerController) {
      injectDriverConsigner(driverConsignerController);
    }

    @Override
    public void inject(
        com.ixlevio.user.resetPassword.steps.ResetPasswordChildController resetPasswordChildController) {
      injectResetPasswordChildController(resetPasswordChildController);
    }

    @Override
    public void inject(FastagVehicleDetailsFragmentViewModel viewModel) {
      injectFastagVehicleDetailsViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentRenewController documentRenewController) {
      injectDocumentRenewController(documentRenewController);
    }

    @Override
    public void inject(com.ixlevio.user.resetPassword.steps.ResetSubmitController resetSubmitController) {
      injectResetPasswordSubmit(resetSubmitController);
    }

    /**
     * The service gets its own NotificationHelper and AnalyticsHelper on every injection.
     */
    @Override
    public void inject(LocoFcmListenerService locoFcmListenerService) {
      injectFcmService(locoFcmListenerService);
    }

    @Override
    public void inject(LoadMoneyRequestViewModel viewModel) {
      injectLoadMoneyViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.fastag.order.FastagOrderListController fastagOrderListController) {
      injectFastagOrderListController(fastagOrderListController);
    }

    @Override
    public void inject(
        com.ixlevio.vehicle1.dashboard.cards.VehicleSummaryCardController vehicleSummaryCardController) {
      injectVehicleSortingFragment(vehicleSummaryCardController);
    }

    @Override
    public void inject(com.ixlevio.core.drawer.DrawerMenuController drawerMenuController) {
      injectDriverTarget(drawerMenuController);
    }

    @Override
    public void inject(
        com.ixlevio.report.route.detail.MovementReportController movementReportController) {
      injectMovementReportController(movementReportController);
    }

    @Override
    public void inject(
        com.ixlevio.documents.detail.DocumentStorageController documentStorageController) {
      injectDocumentEditor(documentStorageController);
    }

    @Override
    public void inject(com.ixlevio.home.SyncController syncController) {
      injectSyncTarget(syncController);
    }

    @Override
    public void inject(com.ixlevio.common.manager.data.ReportDataManager reportDataManager) {
      injectDataManagerFour(reportDataManager);
    }

    @Override
    public void inject(com.ixlevio.user.login.LoginFormController loginFormController) {
      injectLoginFormController(loginFormController);
    }

    @Override
    public void inject(com.ixlevio.fastag.kycFlow.KycFlowController kycFlowController) {
      injectKycFlowController(kycFlowController);
    }

    @Override
    public void inject(
        com.ixlevio.user.resetPassword.otp.ResetPasswordPresenter resetPasswordPresenter) {
      injectResetPasswordPresenter(resetPasswordPresenter);
    }

    @Override
    public void inject(ApplyFastagController applyFastagController) {
      injectApplyFastagController(applyFastagController);
    }

    @Override
    public void inject(com.ixlevio.maintenanceReminders.viewModel.ServiceScheduleViewModel viewModel) {
      injectReminderViewModelTarget(viewModel);
    }

    @Override
    public void inject(com.ixlevio.main.record.RecordFragment recordFragment) {
      injectRecordTarget(recordFragment);
    }

    @Override
    public void inject(com.ixlevio.user.resetPassword.ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragmentTarget(resetPasswordFragment);
    }

    @Override
    public void inject(
        com.ixlevio.settings.notification.DashboardSettingsController dashboardSettingsController) {
      injectSettingsTarget(dashboardSettingsController);
    }

    @Override
    public void inject(com.ixlevio.fastag.FastagController fastagController) {
      injectFastagTarget(fastagController);
    }

    @Override
    public void inject(SelectPaymentModeViewModel viewModel) {
      injectSelectPaymentViewModel(viewModel);
    }

    @Override
    public void inject(com.ixlevio.main.payment.PaymentPresenter paymentPresenter) {
      injectPaymentPresenter(paymentPresenter);
    }

    @Override
    public void inject(BasePassbookController basePassbookController) {
      injectPassbookController(basePassbookController);
    }

    @Override
    public void inject(com.ixlevio.documents.detail.DocumentShareController documentShareController) {
      injectDocumentShareController(documentShareController);
    }

    /**
     * Private; built only by createNetworkComponent after its null checks, and the providers are
     * ready before the constructor returns.
     */
    private SubcomponentImpl(
        com.ixlevio.net.base.di.NetworkModule networkModule,
        com.ixlevio.core.network.HttpClientApiModule httpClientApiModule) {
      initializeSubcomponent(networkModule, httpClientApiModule);
    }

    @Override
    public void inject(NotificationWorker notificationWorker) {}

    /**
     * Holds no providers of its own; every dependency comes from the network component or the root
     * through the outer references.
     */
    private final class FragmentSubcomponentImpl implements com.ixlevio.main.wallet.di.WalletComponent {
      /**
       * Sets only the shared navigator.
       */
      private com.ixlevio.landing.dashboard.controller.dashboardcards.DashboardHoldingCardController injectDashboardCard(
          com.ixlevio.landing.dashboard.controller.dashboardcards.DashboardHoldingCardController instance) {
        com.ixlevio.landing.dashboard.controller.dashboardcards.DashboardHoldingCardControllerInjector
            .injectActivityNavigator(instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      /**
       * Gets a new DashboardHttpApiService from the network component.
       */
      private CheckPaymentLoadingFragment injectCheckPaymentFragment(CheckPaymentLoadingFragment instance) {
        CheckPaymentLoadingFragment_MembersInjector.injectHttpService(
            instance, SubcomponentImpl.this.provideDashboardService());
        return instance;
      }

      /**
       * Gets the shared navigator and its own DashboardHttpApiService.
       */
      private com.ixlevio.main.wallet.payment.PayNowController injectPaymentTarget(
          com.ixlevio.main.wallet.payment.PayNowController instance) {
        com.ixlevio.main.wallet.payment.PayNowControllerInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        com.ixlevio.main.wallet.payment.PayNowControllerInjector.injectDashboardHttpApiService(
            instance, SubcomponentImpl.this.provideDashboardService());
        return instance;
      }

      /**
       * The dashboard service and DashboardUtil are both new per controller.
       */
      private LoadMoneyRequestController injectLoadMoneyController(LoadMoneyRequestController instance) {
        LoadMoneyRequestController_MembersInjector.injectDashboardHttpService(
            instance, SubcomponentImpl.this.provideDashboardService());
        LoadMoneyRequestController_MembersInjector.injectDashboardUtil(
            instance, new com.ixlevio.money.util.DashboardUtil());
        return instance;
      }

      /**
       * Sets only the shared navigator.
       */
      private LoadMoneyRequestFragment injectLoadMoneyFragment(LoadMoneyRequestFragment instance) {
        LoadMoneyRequestFragment_MembersInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      /**
       * Gets its own dashboard service and handlerProvider's Handler.
       */
      private IxlevioAccountDetailController injectAccountDetailController(
          IxlevioAccountDetailController instance) {
        IxlevioAccountDetailController_MembersInjector.injectDashboardHttpService(
            instance, SubcomponentImpl.this.provideDashboardService());
        IxlevioAccountDetailController_MembersInjector.injectHandler(
            instance, DaggerAppComponent.this.handlerProvider.get());
        return instance;
      }

      /**
       * Shares the root's glide options and navigator, and gets its own dashboard service.
       */
      private PerformanceAssetController injectPerformanceAsset(PerformanceAssetController instance) {
        com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetControllerInjector.injectGlideOptions(
            instance, DaggerAppComponent.this.glideProvider.get());
        com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetControllerInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetControllerInjector
            .injectDashboardHttpApiService(instance, SubcomponentImpl.this.provideDashboardService());
        return instance;
      }

      /**
       * TimeFormatter is created with new for each controller.
       */
      private PerformanceController injectPerformance(PerformanceController instance) {
        com.ixlevio.dashboard.performance.fragment.PerformanceControllerInjector.injectDashboardHttpApiService(
            instance, SubcomponentImpl.this.provideDashboardService());
        com.ixlevio.dashboard.performance.fragment.PerformanceControllerInjector.injectTimeFormatter(
            instance, new com.ixlevio.core.util.TimeFormatter());
        return instance;
      }

      /**
       * Writes only the cached context.
       */
      private PerformanceDynamicController injectPerformanceDynamic(PerformanceDynamicController instance) {
        com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceDynamicControllerInjector.injectContext(
            instance, DaggerAppComponent.this.contextProvider.get());
        return instance;
      }

      /**
       * Sets only the shared navigator.
       */
      private com.ixlevio.insight.adapter.InsightAdapter injectAdapterTarget(
          com.ixlevio.insight.adapter.InsightAdapter instance) {
        com.ixlevio.insight.adapter.InsightAdapterInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      /**
       * The unqualified providePresenter call resolves to this class's method, which returns an
       * InsightApiService, because the nearest enclosing declaration of that name hides the
       * network component's FuelWidgetPresenter helper.
       */
      private com.ixlevio.insight.InsightPresenter injectPresenterTarget(
          com.ixlevio.insight.InsightPresenter instance) {
        com.ixlevio.insight.InsightPresenterInjector.injectInsightApiService(instance, providePresenter());
        return instance;
      }

      /**
       * A new InsightApiService per call over the network component's shared HTTP API service.
       */
      private com.ixlevio.insight.api.InsightApiService providePresenter() {
        return new com.ixlevio.insight.api.InsightApiService(SubcomponentImpl.this.httpApiServiceProvider.get());
      }

      @Override
      public void inject(com.ixlevio.main.wallet.payment.PayNowController payNowController) {
        injectPaymentTarget(payNowController);
      }

      @Override
      public void inject(PerformanceAssetController performanceAssetController) {
        injectPerformanceAsset(performanceAssetController);
      }

      @Override
      public void inject(LoadMoneyRequestFragment loadMoneyRequestFragment) {
        injectLoadMoneyFragment(loadMoneyRequestFragment);
      }

      @Override
      public void inject(PerformanceDynamicController performanceDynamicController) {
        injectPerformanceDynamic(performanceDynamicController);
      }

      @Override
      public void inject(PerformanceController performanceController) {
        injectPerformance(performanceController);
      }

      @Override
      public void inject(com.ixlevio.insight.InsightPresenter insightPresenter) {
        injectPresenterTarget(insightPresenter);
      }

      @Override
      public void inject(LoadMoneyRequestController loadMoneyRequestController) {
        injectLoadMoneyController(loadMoneyRequestController);
      }

      @Override
      public void inject(IxlevioAccountDetailController ixlevioAccountDetailController) {
        injectAccountDetailController(ixlevioAccountDetailController);
      }

      @Override
      public void inject(com.ixlevio.insight.adapter.InsightAdapter insightAdapter) {
        injectAdapterTarget(insightAdapter);
      }

      @Override
      public void inject(
          com.ixlevio.landing.dashboard.controller.dashboardcards.DashboardHoldingCardController dashboardHoldingCard) {
        injectDashboardCard(dashboardHoldingCard);
      }

      @Override
      public void inject(CheckPaymentLoadingFragment checkPaymentLoadingFragment) {
        injectCheckPaymentFragment(checkPaymentLoadingFragment);
      }

      /**
       * The wallet module is accepted but not kept, since none of this component's helpers read
       * it.
       */
      private FragmentSubcomponentImpl(com.ixlevio.main.wallet.di.WalletModule walletModule) {}

      @Override
      public void inject(PerformanceDataAdapter performanceDataAdapter) {}
    }

    /**
     * Report-screen wiring; every helper here builds its HttpReportRequest through the network
     * component, so each report gets its own request object.
     */
    private final class ReportFragmentSubcomponentImpl implements com.ixlevio.report.di.ReportComponent {
      /**
       * Five writes: the cached context, a new report request, and a NumberFormatter, ChartHelper
       * and ReportUtil each created here.
       */
      private com.ixlevio.report.summary.ReportSummaryFragment injectReportFragment(
          com.ixlevio.report.summary.ReportSummaryFragment instance) {
        com.ixlevio.report.summary.ReportSummaryFragmentInjector.injectContext(
            instance, DaggerAppComponent.this.contextProvider.get());
        com.ixlevio.report.summary.ReportSummaryFragmentInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        com.ixlevio.report.summary.ReportSummaryFragmentInjector.injectNumberFormatter(
            instance, new com.ixlevio.main.format.NumberFormatter());
        com.ixlevio.report.summary.ReportSummaryFragmentInjector.injectChartHelper(
            instance, new com.ixlevio.report.summary.chart.ChartHelper());
        com.ixlevio.report.summary.ReportSummaryFragmentInjector.injectReportUtil(
            instance, new com.ixlevio.report.util.ReportUtil());
        return instance;
      }

      /**
       * Gets a new report request, a new ReportUtil and a fresh PreferenceUtil from the root.
       */
      private com.ixlevio.reports.hourly.HourlyReport injectHourlyReport(
          com.ixlevio.reports.hourly.HourlyReport instance) {
        com.ixlevio.reports.hourly.HourlyReportInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        com.ixlevio.reports.hourly.HourlyReportInjector.injectReportUtil(
            instance, new com.ixlevio.report.util.ReportUtil());
        com.ixlevio.reports.hourly.HourlyReportInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        return instance;
      }

      /**
       * Gets a new HttpReportRequest.
       */
      private InputPagerFragmentController injectInputPager(InputPagerFragmentController instance) {
        com.ixlevio.reports.inputcard.InputPagerFragmentControllerInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        return instance;
      }

      /**
       * Gets a new HttpReportRequest.
       */
      private com.ixlevio.report.map.MapViewController injectReportTarget(
          com.ixlevio.report.map.MapViewController instance) {
        com.ixlevio.report.map.MapViewControllerInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        return instance;
      }

      /**
       * Gets a new report request and a new ReportUtil.
       */
      private OBDFuelReportViewModel injectObdFuelModel(OBDFuelReportViewModel instance) {
        OBDFuelReportViewModel_MembersInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        OBDFuelReportViewModel_MembersInjector.injectReportUtil(instance, new com.ixlevio.report.util.ReportUtil());
        return instance;
      }

      /**
       * Gets a new HttpReportRequest.
       */
      private ReportFragmentController injectReportController(ReportFragmentController instance) {
        com.ixlevio.reports.controller.ReportFragmentControllerInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        return instance;
      }

      /**
       * Formatter, request and util are all new per report.
       */
      private com.ixlevio.reports.speed.SpeedReport injectSpeedReport(com.ixlevio.reports.speed.SpeedReport instance) {
        com.ixlevio.reports.speed.SpeedReportInjector.injectNumberFormatter(
            instance, new com.ixlevio.main.format.NumberFormatter());
        com.ixlevio.reports.speed.SpeedReportInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        com.ixlevio.reports.speed.SpeedReportInjector.injectReportUtil(
            instance, new com.ixlevio.report.util.ReportUtil());
        return instance;
      }

      /**
       * Gets a new report request, a fresh PreferenceUtil and a new ReportUtil.
       */
      private com.ixlevio.reports.stoppage.StoppageReport injectStoppageReport(
          com.ixlevio.reports.stoppage.StoppageReport instance) {
        com.ixlevio.reports.stoppage.StoppageReportInjector.injectHttpReportRequest(
            instance, SubcomponentImpl.this.provideReportService());
        com.ixlevio.reports.stoppage.StoppageReportInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        com.ixlevio.reports.stoppage.StoppageReportInjector.injectReportUtil(
            instance, new com.ixlevio.report.util.ReportUtil());
        return instance;
      }

      @Override
      public void inject(com.ixlevio.report.summary.ReportSummaryFragment reportSummaryFragment) {
        injectReportFragment(reportSummaryFragment);
      }

      @Override
      public void inject(com.ixlevio.reports.speed.SpeedReport speedReport) {
        injectSpeedReport(speedReport);
      }

      @Override
      public void inject(com.ixlevio.reports.stoppage.StoppageReport stoppageReport) {
        injectStoppageReport(stoppageReport);
      }

      @Override
      public void inject(com.ixlevio.reports.hourly.HourlyReport hourlyReport) {
        injectHourlyReport(hourlyReport);
      }

      @Override
      public void inject(ReportFragmentController reportFragmentController) {
        injectReportController(reportFragmentController);
      }

      @Override
      public void inject(com.ixlevio.report.map.MapViewController mapViewController) {
        injectReportTarget(mapViewController);
      }

      @Override
      public void inject(OBDFuelReportViewModel obdFuelReportViewModel) {
        injectObdFuelModel(obdFuelReportViewModel);
      }

      @Override
      public void inject(InputPagerFragmentController inputPagerFragmentController) {
        injectInputPager(inputPagerFragmentController);
      }

      /**
       * The report module is accepted but not stored, since no helper here reads it.
       */
      private ReportFragmentSubcomponentImpl(com.ixlevio.report.di.ReportModule reportModule) {}

      @Override
      public void inject(com.ixlevio.reports.hourly.HourlyReportHeader hourlyReportHeader) {}

      @Override
      public void inject(com.ixlevio.reports.speed.SpeedReportMarker speedReportMarker) {}

      @Override
      public void inject(com.ixlevio.report.geofence.GeofenceReport geofenceReport) {}

      @Override
      public void inject(com.ixlevio.report.summary.marker.ReportMarker reportMarker) {}

      @Override
      public void inject(com.ixlevio.report.map.ReportMapView reportMapView) {}

      @Override
      public void inject(com.ixlevio.report.holder.ReportSummaryHolder reportSummaryHolder) {}

      @Override
      public void inject(com.ixlevio.reports.stoppage.StoppageReportMarker stoppageReportMarker) {}

      @Override
      public void inject(com.ixlevio.reports.inputcard.AttachInputCardController attachInputCardController) {}
    }

    /**
     * Scoped to one vehicle: the id comes from the VehicleModule passed in, and each instance
     * caches its own id.
     */
    private final class VehicleSubcomponentImpl implements com.ixlevio.vehicle1.di.detail.VehicleComponent {
      /**
       * Cached per vehicle component, so every controller injected here sees the same id until a
       * new vehicle component is created.
       */
      private Provider<Long> vehicleIdProvider;

      /**
       * A new repository per call, wired with the network component's HTTP API service.
       */
      private com.ixlevio.vehicle1.stats.VehicleStatsRepository provideVehicleStatsRepository() {
        return injectVehicleStatsRepository(com.ixlevio.vehicle1.stats.VehicleStatsRepositoryFactory.newInstance());
      }

      /**
       * Called from the constructor; the module's id is read on the first get(), not here.
       */
      private void initialize(com.ixlevio.vehicle1.di.detail.VehicleModule vehicleModule) {
        vehicleIdProvider =
            DoubleCheck.provider(com.ixlevio.vehicle1.di.detail.ProvideVehicleIdFactory.create(vehicleModule));
      }

      /**
       * Combines the cached vehicle id, a fresh PreferenceUtil, the shared navigator and a new
       * stats repository.
       */
      private com.ixlevio.vehicle1.stats.VehicleStatsController injectVehicleStatsController(
          com.ixlevio.vehicle1.stats.VehicleStatsController instance) {
        com.ixlevio.vehicle1.stats.VehicleStatsControllerInjector.injectVehicleId(instance, vehicleIdProvider.get());
        com.ixlevio.vehicle1.stats.VehicleStatsControllerInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        com.ixlevio.vehicle1.stats.VehicleStatsControllerInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        com.ixlevio.vehicle1.stats.VehicleStatsControllerInjector.injectVehicleStatsRepository(
            instance, provideVehicleStatsRepository());
        return instance;
      }

      /**
       * Completes a repository from the factory with the shared HTTP API service.
       */
      private com.ixlevio.vehicle1.stats.VehicleStatsRepository injectVehicleStatsRepository(
          com.ixlevio.vehicle1.stats.VehicleStatsRepository instance) {
        com.ixlevio.vehicle1.stats.VehicleStatsRepositoryInjector.injectHttpApiService(
            instance, SubcomponentImpl.this.httpApiServiceProvider.get());
        return instance;
      }

      /**
       * Gets a new CardService and a fresh PreferenceUtil.
       */
      private com.ixlevio.vehicle1.history.HistoryListController injectHistoryListController(
          com.ixlevio.vehicle1.history.HistoryListController instance) {
        com.ixlevio.vehicle1.history.HistoryListControllerInjector.injectCardService(
            instance, SubcomponentImpl.this.provideCardService());
        com.ixlevio.vehicle1.history.HistoryListControllerInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        return instance;
      }

      /**
       * Gets a new CardService.
       */
      private com.ixlevio.vehicle1.history.HistoryMapController injectHistoryMapController(
          com.ixlevio.vehicle1.history.HistoryMapController instance) {
        com.ixlevio.vehicle1.history.HistoryMapControllerInjector.injectCardService(
            instance, SubcomponentImpl.this.provideCardService());
        return instance;
      }

      /**
       * Gets a fresh PreferenceUtil.
       */
      private com.ixlevio.vehicle1.history.HistoryTimelineController injectHistoryTimelineController(
          com.ixlevio.vehicle1.history.HistoryTimelineController instance) {
        com.ixlevio.vehicle1.history.HistoryTimelineControllerInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        return instance;
      }

      /**
       * PreferenceUtil, CardService and VehicleHttpService are all new for each player controller.
       */
      private HistoryPlayerController injectHistoryPlayerController(HistoryPlayerController instance) {
        com.ixlevio.vehicle1.history.HistoryPlayerControllerInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        com.ixlevio.vehicle1.history.HistoryPlayerControllerInjector.injectCardService(
            instance, SubcomponentImpl.this.provideCardService());
        com.ixlevio.vehicle1.history.HistoryPlayerControllerInjector.injectVehicleHttpService(
            instance, SubcomponentImpl.this.provideVehicleHttpService());
        return instance;
      }

      /**
       * Gets a new CardService.
       */
      private PassbookController injectPassbookController(PassbookController instance) {
        com.ixlevio.vehicle1.passbook.PassbookControllerInjector.injectCardService(
            instance, SubcomponentImpl.this.provideCardService());
        return instance;
      }

      /**
       * Gets a new CardService and the shared navigator.
       */
      private com.ixlevio.vehicle1.share.VehicleShareController injectVehicleShareController(
          com.ixlevio.vehicle1.share.VehicleShareController instance) {
        com.ixlevio.vehicle1.share.VehicleShareControllerInjector.injectCardService(
            instance, SubcomponentImpl.this.provideCardService());
        com.ixlevio.vehicle1.share.VehicleShareControllerInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      /**
       * Writes the navigator through the base activity injector, and a TextFormatter created here.
       */
      private VehicleDetailActivity injectVehicleDetailActivity(VehicleDetailActivity instance) {
        com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        com.ixlevio.vehicle1.activity.VehicleDetailActivityInjector.injectTextFormatter(
            instance, new com.ixlevio.report.format.TextFormatter());
        return instance;
      }

      @Override
      public void inject(com.ixlevio.vehicle1.history.HistoryTimelineController historyTimelineController) {
        injectHistoryTimelineController(historyTimelineController);
      }

      @Override
      public void inject(com.ixlevio.vehicle1.stats.VehicleStatsController vehicleStatsController) {
        injectVehicleStatsController(vehicleStatsController);
      }

      @Override
      public void inject(HistoryPlayerController historyPlayerController) {
        injectHistoryPlayerController(historyPlayerController);
      }

      @Override
      public void inject(VehicleDetailActivity vehicleDetailActivity) {
        injectVehicleDetailActivity(vehicleDetailActivity);
      }

      @Override
      public void inject(com.ixlevio.vehicle1.share.VehicleShareController vehicleShareController) {
        injectVehicleShareController(vehicleShareController);
      }

      @Override
      public void inject(PassbookController passbookController) {
        injectPassbookController(passbookController);
      }

      @Override
      public void inject(com.ixlevio.vehicle1.history.HistoryListController historyListController) {
        injectHistoryListController(historyListController);
      }

      @Override
      public void inject(com.ixlevio.vehicle1.history.HistoryMapController historyMapController) {
        injectHistoryMapController(historyMapController);
      }

      /**
       * Private; runs initialize so the vehicle id provider exists before any inject call.
       */
      private VehicleSubcomponentImpl(com.ixlevio.vehicle1.di.detail.VehicleModule vehicleModule) {
        initialize(vehicleModule);
      }

      @Override
      public void inject(VehicleSettingFragment vehicleSettingFragment) {}
    }

    /**
     * Landing-screen wiring with no providers of its own; it nests the landing dashboard component
     * and reads shared objects outward.
     */
    private final class LandingSubcomponentImpl implements com.ixlevio.core.di.landing.LandingComponent {
      /**
       * UserDataService and NotificationHelper are built eagerly for each drawer; the context is
       * the cached one.
       */
      private com.ixlevio.core.drawer.NavigationDrawer injectNavigationDrawer(
          com.ixlevio.core.drawer.NavigationDrawer instance) {
        com.ixlevio.core.drawer.NavigationDrawerInjector.injectUserDataService(
            instance, SubcomponentImpl.this.provideUserData());
        com.ixlevio.core.drawer.NavigationDrawerInjector.injectContext(
            instance, DaggerAppComponent.this.contextProvider.get());
        com.ixlevio.core.drawer.NavigationDrawerInjector.injectNotificationHelper(
            instance, SubcomponentImpl.this.provideNotificationHelper());
        return instance;
      }

      /**
       * Gets a UserDataService on the user API service.
       */
      private com.ixlevio.user.profile.UserProfilePresenter injectProfileTarget(
          com.ixlevio.user.profile.UserProfilePresenter instance) {
        com.ixlevio.user.profile.UserProfilePresenterInjector.injectUserDataService(
            instance, SubcomponentImpl.this.provideUserData());
        return instance;
      }

      /**
       * Gets a fresh PreferenceUtil and the shared navigator.
       */
      private NearestAssetLocator injectNearestAssetLocator(NearestAssetLocator instance) {
        com.ixlevio.assetlocator.NearestAssetLocatorInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        com.ixlevio.assetlocator.NearestAssetLocatorInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      /**
       * The user data service and analytics helper are new; the app preference store arrives as a
       * Lazy.
       */
      private com.ixlevio.user.profile.UserProfileView injectProfileView(
          com.ixlevio.user.profile.UserProfileView instance) {
        com.ixlevio.user.profile.UserProfileViewInjector.injectUserDataService(
            instance, SubcomponentImpl.this.provideUserData());
        com.ixlevio.user.profile.UserProfileViewInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        com.ixlevio.user.profile.UserProfileViewInjector.injectAnalyticsHelper(
            instance, SubcomponentImpl.this.provideAnalyticsHelper());
        com.ixlevio.user.profile.UserProfileViewInjector.injectAppPreferenceStore(
            instance, DoubleCheck.lazy(SubcomponentImpl.this.appPreferenceStoreProvider));
        return instance;
      }

      /**
       * Writes only the navigator, through the base activity injector.
       */
      private UserPropertyActivity injectUserPropertyActivity(UserPropertyActivity instance) {
        com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      /**
       * Asset locator service and PreferenceUtil are new; the context and navigator are shared.
       */
      private com.ixlevio.vehicle1.settings.VehicleSettingsController injectVehicleSettingsTarget(
          com.ixlevio.vehicle1.settings.VehicleSettingsController instance) {
        com.ixlevio.vehicle1.settings.VehicleSettingsControllerInjector.injectAssetLocatorService(
            instance, SubcomponentImpl.this.provideAssetLocatorService());
        com.ixlevio.vehicle1.settings.VehicleSettingsControllerInjector.injectPreferenceUtil(
            instance, DaggerAppComponent.this.providePreferenceUtil());
        com.ixlevio.vehicle1.settings.VehicleSettingsControllerInjector.injectContext(
            instance, DaggerAppComponent.this.contextProvider.get());
        com.ixlevio.vehicle1.settings.VehicleSettingsControllerInjector.injectActivityNavigator(
            instance, DaggerAppComponent.this.activityNavigatorProvider.get());
        return instance;
      }

      @Override
      public void inject(com.ixlevio.vehicle1.settings.VehicleSettingsController vehicleSettingsController) {
        injectVehicleSettingsTarget(vehicleSettingsController);
      }

      /**
       * Preconditions.checkNotNull rejects a null module; each call returns a new dashboard
       * component inside this landing component.
       */
      @Override
      public com.ixlevio.landing.landingdashboard.di.LandingDashboardComponent createLandingDashboardComponent(
          com.ixlevio.landing.landingdashboard.base.LandingDashboardModule landingDashboardModule) {
        Preconditions.checkNotNull(landingDashboardModule);
        return new LandingDashboardSubcomponentImpl(landingDashboardModule);
      }

      @Override
      public void inject(UserPropertyActivity userPropertyActivity) {
        injectUserPropertyActivity(userPropertyActivity);
      }

      @Override
      public void inject(com.ixlevio.user.profile.UserProfileView userProfileView) {
        injectProfileView(userProfileView);
      }

      @Override
      public void inject(NearestAssetLocator nearestAssetLocator) {
        injectNearestAssetLocator(nearestAssetLocator);
      }

      @Override
      public void inject(com.ixlevio.core.drawer.NavigationDrawer navigationDrawer) {
        injectNavigationDrawer(navigationDrawer);
      }

      @Override
      public void inject(com.ixlevio.user.profile.UserProfilePresenter userProfilePresenter) {
        injectProfileTarget(userProfilePresenter);
      }

      /**
       * The landing module is accepted but not stored.
       */
      private LandingSubcomponentImpl(com.ixlevio.core.di.landing.LandingModule landingModule) {}

      /**
       * Third level of nesting; its helpers reach the root, network and landing components through
       * the enclosing instances.
       */
      private final class LandingDashboardSubcomponentImpl
          implements com.ixlevio.landing.landingdashboard.di.LandingDashboardComponent {
        /**
         * Gets a DateUtil created here.
         */
        private com.ixlevio.report.date.DatePickerController injectSearchTarget(
            com.ixlevio.report.date.DatePickerController instance) {
          com.ixlevio.report.date.DatePickerControllerInjector.injectDateUtil(
              instance, new com.ixlevio.report.date.DateUtil());
          return instance;
        }

        /**
         * Writes only the navigator, through the base activity injector.
         */
        private DetailPageActivity injectDetailPage(DetailPageActivity instance) {
          com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
              instance, DaggerAppComponent.this.activityNavigatorProvider.get());
          return instance;
        }

        /**
         * Beyond the navigator, the activity gets a new TextFormatter, LandingApiService,
         * NavigationHelper and SessionRepository, and a Lazy user preference store.
         */
        private LandingActivity injectLandingActivity(LandingActivity instance) {
          com.ixlevio.common.base.BaseActivityInjector.injectActivityNavigator(
              instance, DaggerAppComponent.this.activityNavigatorProvider.get());
          com.ixlevio.landing.landingdashboard.LandingActivityInjector.injectTextFormatter(
              instance, new com.ixlevio.report.format.TextFormatter());
          com.ixlevio.landing.landingdashboard.LandingActivityInjector.injectLandingApiService(
              instance, SubcomponentImpl.this.provideDashboardPresenter());
          com.ixlevio.landing.landingdashboard.LandingActivityInjector.injectNavigationHelper(
              instance, SubcomponentImpl.this.provideNavigationHelper());
          com.ixlevio.landing.landingdashboard.LandingActivityInjector.injectSessionRepository(
              instance, SubcomponentImpl.this.provideSessionRepository());
          com.ixlevio.landing.landingdashboard.LandingActivityInjector.injectUserPreferenceStore(
              instance, DoubleCheck.lazy(SubcomponentImpl.this.userPreferenceStoreProvider));
          return instance;
        }

        /**
         * Writes only the cached context.
         */
        private com.ixlevio.main.drawer.menu.DrawerPresenter injectDrawerTarget(
            com.ixlevio.main.drawer.menu.DrawerPresenter instance) {
          com.ixlevio.main.drawer.menu.DrawerPresenterInjector.injectContext(
              instance, DaggerAppComponent.this.contextProvider.get());
          return instance;
        }

        /**
         * Writes only the cached context.
         */
        private com.ixlevio.main.drawer.menu.DrawerProfileView injectDrawerView(
            com.ixlevio.main.drawer.menu.DrawerProfileView instance) {
          com.ixlevio.main.drawer.menu.DrawerProfileViewInjector.injectContext(
              instance, DaggerAppComponent.this.contextProvider.get());
          return instance;
        }

        /**
         * Preconditions.checkNotNull rejects a null module; each call returns a new dashboard card
         * component.
         */
        @Override
        public com.ixlevio.main.cards.di.DashboardCardComponent createDashboardCardComponent(
            com.ixlevio.main.cards.di.DashboardCardModule dashboardCardModule) {
          Preconditions.checkNotNull(dashboardCardModule);
          return new DashboardCardSubcomponentImpl(dashboardCardModule);
        }

        @Override
        public void inject(LandingActivity landingActivity) {
          injectLandingActivity(landingActivity);
        }

        @Override
        public void inject(DetailPageActivity detailPageActivity) {
          injectDetailPage(detailPageActivity);
        }

        @Override
        public void inject(com.ixlevio.main.drawer.menu.DrawerPresenter drawerPresenter) {
          injectDrawerTarget(drawerPresenter);
        }

        @Override
        public void inject(com.ixlevio.report.date.DatePickerController datePickerController) {
          injectSearchTarget(datePickerController);
        }

        @Override
        public void inject(com.ixlevio.main.drawer.menu.DrawerProfileView drawerProfileView) {
          injectDrawerView(drawerProfileView);
        }

        /**
         * The dashboard module is accepted but not stored.
         */
        private LandingDashboardSubcomponentImpl(
            com.ixlevio.landing.landingdashboard.base.LandingDashboardModule landingDashboardModule) {}

        @Override
        public void inject(VehicleSortingDialog vehicleSortingDialog) {}

        @Override
        public void inject(VehicleSortingDIalogAdapter vehicleSortingDIalogAdapter) {}

        @Override
        public void inject(com.ixlevio.main.drawer.menu.DrawerAdapter drawerAdapter) {}

        /**
         * Card-dialog wiring; it creates per-card components from a CardModule.
         */
        private final class DashboardCardSubcomponentImpl
            implements com.ixlevio.main.cards.di.DashboardCardComponent {
          /**
           * The presenter's context is written through the base controller injector.
           */
          private com.ixlevio.main.cards.dialog.CardDialogPresenter injectDialogTarget(
              com.ixlevio.main.cards.dialog.CardDialogPresenter instance) {
            com.ixlevio.common.controller.BaseControllerInjector.injectContext(
                instance, DaggerAppComponent.this.contextProvider.get());
            return instance;
          }

          /**
           * Sets only the shared navigator.
           */
          private com.ixlevio.main.cards.view.CardDialogView injectDialogView(
              com.ixlevio.main.cards.view.CardDialogView instance) {
            com.ixlevio.main.cards.view.CardDialogViewInjector.injectActivityNavigator(
                instance, DaggerAppComponent.this.activityNavigatorProvider.get());
            return instance;
          }

          @Override
          public void inject(com.ixlevio.main.cards.view.CardDialogView cardDialogView) {
            injectDialogView(cardDialogView);
          }

          /**
           * Preconditions.checkNotNull rejects a null module, and the module is kept by the new
           * card component for later id and data reads.
           */
          @Override
          public com.ixlevio.card.di.CardComponent createCardComponent(com.ixlevio.card.di.CardModule cardModule) {
            Preconditions.checkNotNull(cardModule);
            return new CardSubcomponentImpl(cardModule);
          }

          @Override
          public void inject(com.ixlevio.main.cards.dialog.CardDialogPresenter cardDialogPresenter) {
            injectDialogTarget(cardDialogPresenter);
          }

          /**
           * The card module is accepted but not stored.
           */
          private DashboardCardSubcomponentImpl(com.ixlevio.main.cards.di.DashboardCardModule dashboardCardModule) {}

          /**
           * Bound to one card; the helpers read the id and data from the stored module on every
           * injection rather than caching them.
           */
          private final class CardSubcomponentImpl implements com.ixlevio.card.di.CardComponent {
            /**
             * Set once in the constructor; its cardId and cardData are read again for each object
             * injected.
             */
            private final com.ixlevio.card.di.CardModule cardModule;

            /**
             * Writes the card id and data from the module, the shared glide options and a new
             * CardService.
             */
            private com.ixlevio.cards.controller.CardController injectCardController(
                com.ixlevio.cards.controller.CardController instance) {
              com.ixlevio.cards.controller.CardControllerInjector.injectCardId(instance, cardModule.cardId());
              com.ixlevio.cards.controller.CardControllerInjector.injectCardData(instance, cardModule.cardData());
              com.ixlevio.cards.controller.CardControllerInjector.injectGlideOptions(
                  instance, DaggerAppComponent.this.glideProvider.get());
              com.ixlevio.cards.controller.CardControllerInjector.injectCardService(
                  instance, SubcomponentImpl.this.provideCardService());
              return instance;
            }

            /**
             * Writes only the cached context.
             */
            private com.ixlevio.card.list.CardView injectCardView(com.ixlevio.card.list.CardView instance) {
              com.ixlevio.card.list.CardViewInjector.injectContext(
                  instance, DaggerAppComponent.this.contextProvider.get());
              return instance;
            }

            /**
             * Writes only the card id from the module.
             */
            private com.ixlevio.card.list.CardAdapter injectCardAdapter(com.ixlevio.card.list.CardAdapter instance) {
              com.ixlevio.card.list.CardAdapterInjector.injectCardId(instance, cardModule.cardId());
              return instance;
            }

            /**
             * Gets a new CardService and the module's card id.
             */
            private CardPassbookController injectCardPassbook(CardPassbookController instance) {
              com.ixlevio.cards.passbook.CardPassbookControllerInjector.injectCardService(
                  instance, SubcomponentImpl.this.provideCardService());
              com.ixlevio.cards.passbook.CardPassbookControllerInjector.injectCardId(instance, cardModule.cardId());
              return instance;
            }

            /**
             * Writes the cached context, then the module's card id and data.
             */
            private CardSettingController injectCardSetting(CardSettingController instance) {
              com.ixlevio.cards.controller.CardSettingControllerInjector.injectContext(
                  instance, DaggerAppComponent.this.contextProvider.get());
              com.ixlevio.cards.controller.CardSettingControllerInjector.injectCardId(instance, cardModule.cardId());
              com.ixlevio.cards.controller.CardSettingControllerInjector.injectCardData(
                  instance, cardModule.cardData());
              return instance;
            }

            /**
             * Writes only the cached context.
             */
            private com.ixlevio.card.widget.CardHeaderView injectCardHeader(
                com.ixlevio.card.widget.CardHeaderView instance) {
              com.ixlevio.card.widget.CardHeaderViewInjector.injectContext(
                  instance, DaggerAppComponent.this.contextProvider.get());
              return instance;
            }

            /**
             * Writes only the card id from the module.
             */
            private com.ixlevio.card.widget.CardFooterView injectCardFooter(
                com.ixlevio.card.widget.CardFooterView instance) {
              com.ixlevio.card.widget.CardFooterViewInjector.injectCardId(instance, cardModule.cardId());
              return instance;
            }

            /**
             * The nested view holder is filled through its own injector with the shared glide
             * options.
             */
            private com.ixlevio.card.list.CardAdapter.ViewHolder injectCardHolder(
                com.ixlevio.card.list.CardAdapter.ViewHolder instance) {
              com.ixlevio.card.list.CardViewHolderInjector.injectGlideOptions(
                  instance, DaggerAppComponent.this.glideProvider.get());
              return instance;
            }

            @Override
            public void inject(CardSettingController cardSettingController) {
              injectCardSetting(cardSettingController);
            }

            @Override
            public void inject(CardPassbookController cardPassbookController) {
              injectCardPassbook(cardPassbookController);
            }

            @Override
            public void inject(com.ixlevio.card.list.CardView cardView) {
              injectCardView(cardView);
            }

            @Override
            public void inject(com.ixlevio.card.widget.CardFooterView footerView) {
              injectCardFooter(footerView);
            }

            @Override
            public void inject(com.ixlevio.card.list.CardAdapter.ViewHolder viewHolder) {
              injectCardHolder(viewHolder);
            }

            @Override
            public void inject(com.ixlevio.cards.controller.CardController cardController) {
              injectCardController(cardController);
            }

            @Override
            public void inject(com.ixlevio.card.list.CardAdapter cardAdapter) {
              injectCardAdapter(cardAdapter);
            }

            @Override
            public void inject(com.ixlevio.card.widget.CardHeaderView headerView) {
              injectCardHeader(headerView);
            }

            /**
             * Stores the module as given; the null check happened in createCardComponent.
             */
            private CardSubcomponentImpl(com.ixlevio.card.di.CardModule cardModule) {
              this.cardModule = cardModule;
            }

            @Override
            public void inject(com.ixlevio.card.permission.PermissionInfoController permissionInfoController) {}

            @Override
            public void inject(com.ixlevio.card.widget.CardProvider cardProvider) {}

            @Override
            public void inject(
                com.ixlevio.card.permission.PermissionDialogController permissionDialogController) {}

            @Override
            public void inject(
                com.ixlevio.card.permission.CardPermissionController cardPermissionController) {}
          }
        }
      }
    }
  }

  /**
   * Collects the one required module before the component is built.
   */
  public static final class Builder {
    /**
     * Stays null until module is called; build rejects a builder whose module is still unset.
     */
    private AppModule appModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null module is refused
     * at this call, not later in build.
     */
    public Builder module(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Returns a new component on each call; two builds from the same builder share the module but
     * nothing else.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when module was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }

    /**
     * Private so builder is the only way to obtain one.
     */
    private Builder() {}
  }
}
