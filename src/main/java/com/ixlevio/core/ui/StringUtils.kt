package com.ixlevio.core.ui

import java.util.UUID

object StringUtils {

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNumeric(text: String?): Boolean = text?.toDoubleOrNull() != null

    @JvmStatic
    fun formatAmount(amount: Double): String = AmountFormatter.formatAmount(amount)

    /** A unique reference id. */
    @JvmStatic
    fun randomId(): String = UUID.randomUUID().toString()
}
