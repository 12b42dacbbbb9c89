/*
 * Error type built from an error code and, optionally, extra details; both are passed unchanged to
 * BaseError.
 */
package com.ixlevio.dashboard.search.errors;

import com.ixlevio.errors.BaseError;

public class ErrorMessageException extends BaseError {

  public ErrorMessageException(String errorCode) {
    super(errorCode);
  }

  public ErrorMessageException(String errorCode, Object extraDetails) {
    super(errorCode,extraDetails);
  }
}
