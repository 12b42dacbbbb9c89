package com.ixlevio.vehicle1.history;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import org.junit.Test;

/** Play back a vehicle's history: the server's history points become the player's points. */
public class HistoryDataTest {

  @Test
  public void historyPointsKeepPositionAndSpeedWithTimeInSecondsAndReplaceTheOldOnes() {
    HistoryData data = new Gson().fromJson("{\"distance\":12.5,\"coordinates\":["
        + "{\"lat\":\"28.61\",\"long\":\"77.20\",\"orientation\":90,\"received_at\":1700000000000,"
        + "\"speed_with_unit\":{\"value\":42,\"unit\":\"km/h\"}},"
        + "{\"lat\":\"28.62\",\"long\":\"77.21\",\"received_at\":1700000060000}]}", HistoryData.class);
    data.invalidateAndSetPolyLineDataList(data.getLocationList());
    data.invalidateAndSetPolyLineDataList(data.getLocationList());
    assertEquals(2, data.getPolyLineDataList().size());
    PolyLineData first = data.getPolyLineDataList().get(0);
    assertEquals("28.61", first.getLatitudeText());
    assertEquals("77.20", first.getLongitudeText());
    assertEquals(90f, first.getOrientation(), 0f);
    assertEquals(42.0, first.getSpeed().getValue(), 0);
    assertEquals(Long.valueOf(1700000000L), first.getTime());
    assertEquals(Long.valueOf(1700000060L), data.getPolyLineDataList().get(1).getTime());
  }
}
