package com.ixlevio.cards.model

import com.google.gson.annotations.SerializedName

/**
 * A model class for a card transaction request
 */
class CardTransactionRequest(
    @SerializedName("amount") var amount: Double?,
    @SerializedName("comments") var comment: String
)
