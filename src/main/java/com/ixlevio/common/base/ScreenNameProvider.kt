/*
 * Lets a component report the screen name it stands for.
 */
package com.ixlevio.common.base

interface ScreenNameProvider {
    val screenName: String
}
