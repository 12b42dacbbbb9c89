package com.ixlevio.core.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Wallet balances, fuel prices and report values are shown through AmountFormatter. */
public class AmountFormatterTest {

  @Test
  public void amountsHaveTwoDecimalsAndGrouping() {
    assertEquals("1,234.50", AmountFormatter.formatAmount(1234.5));
    assertEquals("0.00", AmountFormatter.formatAmount(0.0));
    assertEquals("-12.50", AmountFormatter.formatAmount(-12.5));
    assertEquals("1,234.50", StringUtils.formatAmount(1234.5));
  }

  @Test
  public void valuesDropTrailingZeros() {
    assertEquals("12", AmountFormatter.format(12.0));
    assertEquals("3.46", AmountFormatter.format(3.456));
    assertEquals("0.5", AmountFormatter.format(0.5));
  }

  @Test
  public void priceChangesRoundToTwoDecimals() {
    assertEquals(1.24, AmountFormatter.round(1.235), 0.0);
    assertEquals(-0.3, AmountFormatter.round(95.1 - 95.4), 0.0);
  }
}
