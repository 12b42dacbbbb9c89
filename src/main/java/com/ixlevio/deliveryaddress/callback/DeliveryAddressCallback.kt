/*
 * Callback contract for handing a selected or edited delivery address, possibly null, back to its
 * caller.
 */
package com.ixlevio.deliveryaddress.callback

import com.ixlevio.fastag_new.model.DeliveryAddressModel

interface DeliveryAddressCallback {

    fun onAddressSelected(deliveryAddressData: DeliveryAddressModel?)
    fun onAddressUpdated(deliveryAddressData: DeliveryAddressModel?)
}
