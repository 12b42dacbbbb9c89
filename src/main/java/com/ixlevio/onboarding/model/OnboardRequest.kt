package com.ixlevio.onboarding.model

class OnboardRequest
