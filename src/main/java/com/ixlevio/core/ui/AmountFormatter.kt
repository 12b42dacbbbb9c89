package com.ixlevio.core.ui

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.random.Random

object AmountFormatter {

    /** 1234.5 -> "1,234.50". */
    @JvmStatic
    fun formatAmount(amount: Number): String =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(amount.toDouble())

    /** Up to two decimals, no trailing zeros: 12.0 -> "12", 3.456 -> "3.46". */
    @JvmStatic
    fun format(value: Double): String =
        DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value)

    /** Rounded half up to two decimals. */
    @JvmStatic
    fun round(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrBlank()

    /** A random number from [min] to [max], both included. */
    @JvmStatic
    fun randomInt(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}
