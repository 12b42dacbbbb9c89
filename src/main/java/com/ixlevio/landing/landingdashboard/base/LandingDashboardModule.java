/*
 * Dagger module with no provides methods; including it adds no bindings.
 */
package com.ixlevio.landing.landingdashboard.base;

@dagger.Module
public class LandingDashboardModule {
}
