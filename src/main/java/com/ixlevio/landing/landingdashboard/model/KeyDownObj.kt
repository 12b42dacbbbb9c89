/*
 * Pairs an Android key code with its KeyEvent, which may be null.
 */
package com.ixlevio.landing.landingdashboard.model

import android.view.KeyEvent

data class KeyDownObj(val keyCode: Int, val event: KeyEvent?)
