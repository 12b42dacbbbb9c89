/*
 * Gson model telling which card action is running and whether it is still in progress; the string
 * constants are the action values the action field is compared against.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;

public class ActionInProgress {

  public static final String BLOCK = "block";
  public static final String UNBLOCK = "unblock";
  public static final String CREDIT = "credit";
  public static final String DEBIT = "debit";

  @SerializedName("action")
  private String action;
  @SerializedName("in_progress")
  private String inProgress;

  public String getAction() {
    return action;
  }

  /**
   * Only the exact, case-sensitive string "true" counts as in progress; if in_progress was absent
   * from the JSON, Gson leaves the field null and this call throws NullPointerException.
   */
  public boolean isInProgress() {
    return inProgress.equals("true");
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setInProgress(String inProgress) {
    this.inProgress = inProgress;
  }
}
