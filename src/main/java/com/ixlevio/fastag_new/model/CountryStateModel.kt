package com.ixlevio.fastag_new.model

class CountryStateModel(val id: Int, val stateName: String) {
    override fun toString(): String = stateName
}
