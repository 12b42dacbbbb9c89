/*
 * Sends Firebase Analytics events through one FirebaseAnalytics instance that every static method
 * here shares. The event names are fixed or are joined from caller text. Most helpers map an int
 * code, view id or model type to an event name and pass it to logEvent with an empty Bundle; a few
 * attach a parameter Bundle instead. Codes outside a switch's cases log nothing. The exceptions
 * are an unknown copy id or sort type, which still log but without a suffix.
 */
package com.ixlevio.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;
import com.ixlevio.reports.model.ReportCardData;

public class AnalyticsLogger extends AnalyticsBase {
  /**
   * Created when the class loads, so LocoApplication.getInstance() must already return the
   * application before any method here is first used.
   */
  private static FirebaseAnalytics analytics =
      FirebaseAnalytics.getInstance(LocoApplication.getInstance());

  public static void logSearch(String title, boolean isOpen) {
    // For example, title "Fuel" with isOpen true logs "Fuel_Search_On".
    if (isOpen) logEvent(title + "_Search_On");
    else logEvent(title + "_Search_Off");
  }

  public static void logAccountCopy(int id) {
    String suffix = "";

    // Maps the tapped link's view id to an event suffix. Any other id logs the prefix with nothing
    // after its final underscore.
    switch (id) {
      case R.id.account_name_link:
        suffix = "Name";
        break;
      case R.id.bank_name_link:
        suffix = "Bank_Name";
        break;
      case R.id.account_number_link:
        suffix = "Number";
        break;
      case R.id.ifsc_code_link:
        suffix = "Ifsc_Code";
        break;
      case R.id.account_type_link:
        suffix = "Type";
        break;
    }

    logEvent("Fuel_Load_Money_Acc_Copy_" + suffix);
  }

  public static void logEvent(String event) {
    // Events sent this way carry an empty parameter Bundle.
    Bundle bundle = new Bundle();

    analytics.logEvent(event, bundle);
  }

  public static void logEventWithBundle(String event, Bundle bundle) {
    analytics.logEvent(event, bundle);
  }

  public static void logIntEvent(String event, String key, int value) {
    Bundle bundle = new Bundle();
    bundle.putInt(key, value);

    analytics.logEvent(event, bundle);
  }

  public static void logCardEvent(String event, String cardName) {
    Bundle bundle = new Bundle();
    bundle.putString("Card_Name", cardName);

    analytics.logEvent(event, bundle);
  }

  public static void logPrefixedEvent(String prefix, String page) {
    // A null prefix logs nothing. Prefix "Home" with page "Fuel" logs "Home_Fuel".
    if (prefix != null) logEvent(prefix + "_" + page);
  }

  public static void logDashboardRefresh(int currentPage) {
    // Pages 0 to 2 each have their own refresh event; other page indexes log nothing.
    switch (currentPage) {
      case 0:
        logEvent("Frag_Dash_Fuel_Refresh");
        break;

      case 1:
        logEvent("Frag_Dash_Prepaid_Refresh");
        break;

      case 2:
        logEvent("Dash_Yes_Wallet_Refresh");
        break;
    }
  }

  public static void logCardScreenTab(int tabId) {
    switch (tabId) {
      case 0:
        logEvent("Card_Screen_Passbook_Tab_Selected");
        break;
      case 1:
        logEvent("Card_Screen_Settings_Tab_Selected");
        break;
    }
  }

  public static void logDialogClose(String name, Integer success) {
    Bundle bundle = new Bundle();
    // putInt unboxes success, so a null value throws NullPointerException before anything is
    // logged.
    bundle.putInt("Dialog_Success", success);
    bundle.putString("Dialog_Name", name);
    analytics.logEvent("Dialog_Close", bundle);
  }

  public static void logDialogOpen(String name) {
    Bundle bundle = new Bundle();
    bundle.putString("Dialog_Name", name);
    analytics.logEvent("Dialog_Open", bundle);
  }

  public static void logHomeTabSelected(CharSequence title) {
    // The title is inserted as its text, so "Fuel" gives "HOME_Fuel_TAB_SELECTED".
    String event = "HOME_" + title + "_TAB_SELECTED";
    logEvent(event);
  }

  public static void logReportCard(ReportCardData reportCardData) {
    // Types 0 to 3 log the Movement_Card event and types 4 to 10 log Input_Card, each with the
    // card name as a parameter. Other types log nothing.
    switch (reportCardData.getCardType()) {
      case 0:
        logCardEvent("Movement_Card", "Card_Speed_Distance_Report");
        break;
      case 1:
        logCardEvent("Movement_Card", "Card_Hourly_Report");
        break;
      case 2:
        logCardEvent("Movement_Card", "Card_Stoppage_Report");
        break;
      case 3:
        logCardEvent("Movement_Card", "Card_Trip_Report");
        break;
      case 5:
        logCardEvent("Input_Card", "Card_Ignition_Report");
        break;
      case 4:
        logCardEvent("Input_Card", "Card_Fuel_Report");
        break;
      case 10:
        logCardEvent("Input_Card", "Card_Drum_Report");
        break;
      case 9:
        logCardEvent("Input_Card", "Card_Door_Report");
        break;
      case 8:
        logCardEvent("Input_Card", "Card_Ac_Report");
        break;
      case 6:
        logCardEvent("Input_Card", "Card_Temperature_Report");
        break;
      case 7:
        logCardEvent("Input_Card", "Card_Compressor_Report");
        break;
    }
  }

  public static void logDashboardPerformance(PerformanceSection performanceSection) {
    // Section type 0 maps to the mileage event and type 1 to the idling event. The search and sort
    // helpers below use the same split.
    switch (performanceSection.getType()) {
      case 0:
        logEvent("Frag_Dash_Mileage");
        break;
      case 1:
        logEvent("Frag_Dash_Idling");
        break;
    }
  }

  public static void logReportsTab(int selectedTab) {
    switch (selectedTab) {
      case 0:
        logEvent("Reports_Movement_Tab_Selected");
        break;
      case 1:
        logEvent("Reports_Input_Tab_Selected");
        break;
    }
  }

  public static void logPerformanceSearch(PerformanceSection performanceSection) {
    switch (performanceSection.getType()) {
      case 0:
        logEvent("Mileage_Search");
        break;
      case 1:
        logEvent("Idling_Search");
        break;
    }
  }

  public static void logPerformanceSort(
      PerformanceSection performanceSection, int selectedSortType) {
    String suffix = "";
    // The sort suffix is chosen first and then appended to the section's event name. For example,
    // section type 1 with sort 0 logs "Idling_Sort_H_L".
    switch (selectedSortType) {
      case 0:
        suffix = "_H_L";
        break;

      case 1:
        suffix = "_L_H";
        break;

      case 2:
        suffix = "_AZ_L_H";
        break;

      case 3:
        suffix = "_AZ_H_L";
        break;
    }

    switch (performanceSection.getType()) {
      case 0:
        logEvent("Mileage_Sort" + suffix);
        break;
      case 1:
        logEvent("Idling_Sort" + suffix);
        break;
    }
  }

  public static void setCurrentScreen(Activity activity, String screenName, String screenClass) {
    analytics.setCurrentScreen(activity, screenName, screenClass);
  }
}
