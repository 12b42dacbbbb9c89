/*
 * Swaps fragments into the subclass's container, optionally recording the change on the back
 * stack.
 */
package com.ixlevio.common.base

abstract class BaseFragmentContainerActivity : BaseActivity2() {

    abstract val containerId: Int
    fun replaceFragment(
        baseFragment: BaseLocationFragment,
        toBackStack: Boolean,
        backStackTag: String
    ) {
        // backStackTag is used only when toBackStack is true.
        if (toBackStack) supportFragmentManager.beginTransaction()
            .replace(containerId, baseFragment).addToBackStack(backStackTag).commit()
        else supportFragmentManager.beginTransaction().replace(containerId, baseFragment).commit()
    }
}
