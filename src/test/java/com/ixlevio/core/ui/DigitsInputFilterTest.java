package com.ixlevio.core.ui;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tank-capacity field (FuelCapacityDialog) takes a number with at most two decimals. */
@RunWith(RobolectricTestRunner.class)
public class DigitsInputFilterTest {

  private static String type(String typed, String field) {
    DigitsInputFilter filter = new DigitsInputFilter(Locale.US);
    SpannedString dest = new SpannedString(field);
    return filter.filter(typed, 0, typed.length(), dest, field.length(), field.length()).toString();
  }

  @Test
  public void acceptsDigitsAndUpToTwoDecimals() {
    assertEquals("5", type("5", "12"));
    assertEquals(".5", type(".5", "12"));
    assertEquals("5", type("5", "12.3"));
  }

  @Test
  public void refusesAThirdDecimalAndLetters() {
    assertEquals("", type("5", "12.34"));
    assertEquals("", type(".555", "12"));
    assertEquals("", type("a", "12"));
  }
}
