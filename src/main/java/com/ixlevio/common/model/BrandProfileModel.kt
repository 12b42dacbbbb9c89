package com.ixlevio.common.model

// The fleet owner's brand profile: the colour the app themes itself with.
class BrandProfileModel(var brandColor: String? = null)
