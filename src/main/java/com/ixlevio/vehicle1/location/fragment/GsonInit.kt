/*
 * Builds a new, default-configured Gson instance every time it is invoked.
 */
package com.ixlevio.vehicle1.location.fragment

import com.google.gson.Gson

internal object GsonInit : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
