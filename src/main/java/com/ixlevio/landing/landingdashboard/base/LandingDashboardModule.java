package com.ixlevio.landing.landingdashboard.base;

public class LandingDashboardModule {
}
