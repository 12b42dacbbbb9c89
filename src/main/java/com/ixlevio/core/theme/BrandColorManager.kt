package com.ixlevio.core.theme

import com.ixlevio.core.ui.ThemeColors

/** The brand colour is kept by [ThemeColors]. */
typealias BrandColorManager = ThemeColors
