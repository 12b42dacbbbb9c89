package com.ixlevio.core.ui.permission

import android.app.Activity
import com.ixlevio.core.ui.OnboardingNavigator

/**
 * Whether a user who has just signed in is taken on by a screen of their own first (region, fleet info or the
 * onboarding tour, which this opens); when false the login restarts the splash, as the OTP login does.
 */
fun hasPermission(activity: Activity): Boolean = OnboardingNavigator.navigateOnboarding(activity)
