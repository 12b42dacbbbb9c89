package com.ixlevio.repository.data.di

import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.assetlocator.NalApiService
import com.ixlevio.cache2.fetcher.BrandProfileFetcher
import com.ixlevio.cards.service.CardService
import com.ixlevio.core.CountryCodesLoader
import com.ixlevio.di.component.GeofenceHttpClient
import com.ixlevio.documents.DocumentRepository
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.kycFlow.KycRepository
import com.ixlevio.fastag.limit.LimitingFastagApiService
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.landing.landingdashboard.presenter.ReferrerManager
import com.ixlevio.language.repository.LanguageRepository
import com.ixlevio.maintenance.repository.MaintenanceRepository
import com.ixlevio.network.api.ApiService
import com.ixlevio.reportIssue.repository.ExistingIssuesRepository
import com.ixlevio.reports.movement.model.repository.MovementRepository
import com.ixlevio.requestform.FormApiClient
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.login.LoginRepository
import com.ixlevio.user.resetPassword.ResetPasswordRepository
import com.ixlevio.vehicle1.repository.VehicleRepository
import com.ixlevio.vehicle1.repository.VehicleStateRepository
import com.ixlevio.wallet.PassbookService
import dagger.Module
import dagger.Provides

/** The repositories and services over the app's one [ApiService]. */
@Module
class RepositoryModule {
    @Provides fun vehicleRepository(api: ApiService) = VehicleRepository(api)
    @Provides fun vehicleMapRepository(api: ApiService) = com.ixlevio.allvehiclemap.VehicleRepository(api)
    @Provides fun reportFetcher(api: ApiService) = ReportFetcher(api)
    @Provides fun documentRepository(api: ApiService) = DocumentRepository(api)
    @Provides fun maintenanceRepository(api: ApiService) = MaintenanceRepository(api)
    @Provides fun fastagPaymentRepository(api: ApiService) = FastagPaymentRepository(api)
    @Provides fun cardService(api: ApiService) = CardService(api)
    @Provides fun resetPasswordRepository(api: ApiService) = ResetPasswordRepository(api)
    @Provides fun fastagHttpApiService(api: ApiService) = FastagHttpApiService(api)
    @Provides fun userRepository(api: ApiService) = UserRepository(api)
    @Provides fun sensorRepository(api: ApiService) = SensorRepository(api)
    @Provides fun loginRepository(api: ApiService) = LoginRepository(api)
    @Provides fun driversRepository(api: ApiService) = DriversRepository(api)
    @Provides fun passbookService(api: ApiService) = PassbookService(api)
    @Provides fun nalApiService(api: ApiService) = NalApiService(api)
    @Provides fun referrerManager(api: ApiService) = ReferrerManager(api)
    @Provides fun ratingManager(api: ApiService) = RatingManager(api)
    @Provides fun movementRepository(api: ApiService) = MovementRepository(api)
    @Provides fun languageRepository(api: ApiService) = LanguageRepository(api)
    @Provides fun geofenceHttpClient(api: ApiService) = GeofenceHttpClient(api)
    @Provides fun formApiClient(api: ApiService) = FormApiClient(api)
    @Provides fun countryCodesLoader(api: ApiService) = CountryCodesLoader(api)
    @Provides fun limitingFastagApiService(api: ApiService) = LimitingFastagApiService(api)
    @Provides fun existingIssuesRepository(api: ApiService) = ExistingIssuesRepository(api)
    @Provides fun brandProfileFetcher(api: ApiService) = BrandProfileFetcher(api)
    @Provides fun vehicleStateRepository(api: ApiService) = VehicleStateRepository(api)
    @Provides fun kycRepository(api: ApiService) = KycRepository(api)
}
