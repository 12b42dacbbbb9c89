package com.ixlevio.cards.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.cardfragment.model.CardTransaction

/**
 * Represents the passbook data returned from the API
 * Typically contains a list of card transactions
 */
class CardPassbook {
    /**
     * List of card transactions
     */
    @SerializedName("transactions")
    var cardTransactionList: List<CardTransaction>? = null
}
