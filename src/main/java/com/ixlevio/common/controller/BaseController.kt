package com.ixlevio.common.controller

abstract class BaseController {
    abstract fun onDestroy()
}
