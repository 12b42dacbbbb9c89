/*
 * Activity-scoped Dagger subcomponent that uses ViewModule. Its inject methods fill the @Inject
 * fields of screens and helpers, and createLandingSubcomponent builds a further child
 * LandingInjector from a LandingDashboardModule instance. Bindings marked ActivityScope live as
 * long as one ViewInjector instance.
 */
package com.ixlevio.di.injectors

import com.ixlevio.assetlocator.NearestAssetLocator
import com.ixlevio.initialiser.AppInitialiser
import com.ixlevio.landing.landingdashboard.base.LandingDashboardModule
import com.ixlevio.landing.landingdashboard.base.LandingInjector
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.profile.ProfileFragment
import com.ixlevio.user.profile.UserProfileFragment
import com.ixlevio.vehicle1.detail.VehicleMapController
import com.ixlevio.core.di.injectors.ViewModule
import dagger.Subcomponent

@com.ixlevio.core.di.ActivityScope
@Subcomponent(modules = [ViewModule::class])
interface ViewInjector {
    fun inject(appLocoActivity: NearestAssetLocator)
    fun inject(viewProfileFragment: ProfileFragment)

    fun createLandingSubcomponent(landingDashboardModule: LandingDashboardModule): LandingInjector
    fun inject(userPropertyActivity: UserPropertyActivity)

    fun inject(profileFragment: UserProfileFragment)
    fun inject(vehicleMapController: VehicleMapController)
    fun inject(appInitialiser: AppInitialiser)
}
