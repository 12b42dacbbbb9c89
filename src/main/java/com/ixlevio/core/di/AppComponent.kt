/*
 * Dagger root component that wires AppModule and ApiModule bindings into objects the app builds
 * itself, such as activities, fragments, dialogs, adapters, view holders, controllers and a
 * receiver. Each inject method fills the @Inject fields of an instance that already exists and
 * returns nothing, so a caller must invoke it before reading those fields.
 * createRepositoryComponent builds a RepositoryComponent from this component plus the two module
 * instances passed to it.
 */
package com.ixlevio.core.di

import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.fastag.injector.common.CardDetailPagerAdapter
import com.ixlevio.common.widget.date_time_picker.DateTimePickerHost
import com.ixlevio.database.DatabaseModule
import com.ixlevio.di.component.dependency.GeofenceEditFragment
import com.ixlevio.di.component.model.GeofenceFabController
import com.ixlevio.di.component.model.MapController
import com.ixlevio.documents.fragments.TemplateListFragment
import com.ixlevio.documents.fragments.add.DocumentListFragment
import com.ixlevio.drivers.card.DriverCardController
import com.ixlevio.drivers.edit.EditDriverFragment
import com.ixlevio.driver.select.SelectDriverFragment
import com.ixlevio.drivers.ui.DriversFragment
import com.ixlevio.deliveryaddress.FastagVehicleClassFragment
import com.ixlevio.deliveryaddress.FastagVehicleDetailsFragment
import com.ixlevio.fuel.ApplyFastagFragment
import com.ixlevio.fuel.BuyGpsFragment
import com.ixlevio.fuel.ExpenseCardFragment
import com.ixlevio.fuel.FasTagBannerAdapter
import com.ixlevio.fuel.FastagServiceDialog
import com.ixlevio.fuel.PrepaidCardViewHolder
import com.ixlevio.helper.injector.SortingDialog
import com.ixlevio.injection.component.ApiModule
import com.ixlevio.landing.vehiclefragment.controller.VehicleFilterPresenter
import com.ixlevio.languageselect.LanguageSelectFragment
import com.ixlevio.maintenanceReminders.fragments.AddServiceRecordFragment
import com.ixlevio.maintenanceReminders.fragments.MaintenanceReminderFragment
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleDetailFragment
import com.ixlevio.maintenanceReminders.fragments.ServiceScheduleListFragment
import com.ixlevio.reports.checkonmaps.CheckOnMapsDialogFragment
import com.ixlevio.reports.layoutmanager.MovementReportFragment
import com.ixlevio.notification.receivers.DeepLinkReceiver
import com.ixlevio.onboarding.activities.FleetInfoInputActivity
import com.ixlevio.reports.input.ChartListParentViewHolder
import com.ixlevio.repository.data.di.RepositoryComponent
import com.ixlevio.repository.data.di.RepositoryModule
import com.ixlevio.ui.adapter3.FleetTypeAdapter
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.vehicle1.history.HistoryPlayer
import com.ixlevio.vehicle1.iconselection.adapter.VehicleIconAdapter
import com.ixlevio.vehicle1.location.fragment.LiveViewFragment
import com.ixlevio.vehicle1.location.fragment.VehicleActionsBinder
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, ApiModule::class])
interface AppComponent {

    fun inject(fleetInfoInputActivity: FleetInfoInputActivity)
    fun inject(driverCardController: DriverCardController)
    fun inject(fastagVehicleDetailsFragment: FastagVehicleDetailsFragment)
    fun inject(checkOnMapsDialogFragment: CheckOnMapsDialogFragment)
    fun inject(addServiceRecordFragment: AddServiceRecordFragment)
    /**
     * Dagger matches a members-injection method by its parameter type, not its name, so inject2
     * and inject3 work the same way as inject.
     */
    fun inject2(geofenceEditFragment: GeofenceEditFragment)
    fun inject(fastagServiceDialog: FastagServiceDialog)
    fun inject(movementReportFragment: MovementReportFragment)
    fun inject(sortingDialog: SortingDialog)
    fun inject(mapController: MapController)
    fun inject(expenseCardFragment: ExpenseCardFragment)
    fun inject(fleetTypeAdapter: FleetTypeAdapter)

    fun inject(serviceScheduleDetailFragment: ServiceScheduleDetailFragment)
    fun inject(fastagBannerAdapter: FasTagBannerAdapter)
    fun inject(historyPlayer: HistoryPlayer)
    fun inject(applyFastagFragment: ApplyFastagFragment)
    /**
     * Returns a RepositoryComponent built with the given RepositoryModule and DatabaseModule
     * instances, and it can also use the singleton bindings from AppModule and ApiModule; passing
     * the modules in lets the caller choose their constructor arguments.
     */
    fun createRepositoryComponent(
        repositoryModule: RepositoryModule,
        databaseModule: DatabaseModule
    ): RepositoryComponent
    fun inject(documentListFragment: DocumentListFragment)
    fun inject(chartListParentViewHolder: ChartListParentViewHolder)
    fun inject(selectDriverFragment: SelectDriverFragment)
    fun inject2(geofenceFabController: GeofenceFabController)
    fun inject(liveViewFragment: LiveViewFragment)
    fun inject(datePickerFragment: DatePickerFragment)
    fun inject(editDriverFragment: EditDriverFragment)
    fun inject(languageSelectFragment: LanguageSelectFragment)
    /**
     * Fills the injected fields of a PrepaidCardViewHolder, whatever the parameter is called.
     */
    fun inject(expenseGraph: PrepaidCardViewHolder)
    fun inject(cardDetailPagerAdapter: CardDetailPagerAdapter)
    fun inject(vehicleFilterPresenter: VehicleFilterPresenter)
    fun inject3(dateTimePickerHost: DateTimePickerHost)
    fun inject2(templateListFragment: TemplateListFragment)
    fun inject(buyGpsFragment: BuyGpsFragment)
    fun inject(vehicleIconAdapter: VehicleIconAdapter)
    fun inject(vehicleActionsBinder: VehicleActionsBinder)
    fun inject(deepLinkReceiver: DeepLinkReceiver)
    fun inject(fastagVehicleClassFragment: FastagVehicleClassFragment)
    fun inject(driversFragment: DriversFragment)
    fun inject(serviceScheduleListFragment: ServiceScheduleListFragment)
    fun inject(enterOtpActivityLight: EnterOtpActivityLight)
    fun inject(maintenanceReminderFragment: MaintenanceReminderFragment)
}
