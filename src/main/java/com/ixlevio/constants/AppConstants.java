/*
 * Holds shared constants: legal document URLs formatted from string resources around a common base
 * address, and three integer request codes.
 */
package com.ixlevio.constants;

import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

public class AppConstants {
  /**
   * These are resolved when the class loads, so the application instance must exist before first
   * access.
   */
  public static final String TERMS_OF_USE_URL =
      LocoApplication.getInstance()
          .getString(R.string.termsofuse_pdf_suffix, "https://fleet.example/legal/");
  public static final String PRIVACY_POLICY_URL =
      LocoApplication.getInstance()
          .getString(R.string.privacypolicy_pdf_suffix, "https://fleet.example/legal/");
  public static final String SERVICE_AGREEMENT_URL =
      LocoApplication.getInstance()
          .getString(R.string.serviceagreement_pdf_suffix, "https://fleet.example/legal/");
  public static final Integer REQUEST_DEFAULT = 1;
  public static final Integer REQUEST_ACCEPT = 200;
  public static final Integer REQUEST_REJECT = 201;
}
