package com.ixlevio.common.base

import android.os.Bundle
import com.ixlevio.network.NetworkUtils

abstract class BaseActivity2 : BaseActivity() {

    protected open fun shouldShowBackButton(): Boolean = false

    protected open fun shouldShowInternetBar(): Boolean = true

    protected open fun hasActionBar(): Boolean = true

    protected open fun isToolbarVisible(): Boolean = hasActionBar()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (shouldShowBackButton()) supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (!isToolbarVisible()) supportActionBar?.hide()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        if (shouldShowInternetBar()) {
            NetworkUtils.attachToRootView(findViewById(android.R.id.content))
        }
    }
}
