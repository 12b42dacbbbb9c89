/*
 * Error raised for failed validation, carrying a message and optionally a payload handed to
 * BaseError.
 */
package com.ixlevio.errors;

public class ValidationException extends BaseError {
  public ValidationException(String message) {
    super(message);
  }

  public ValidationException(String message, Object payload) {
    super(message, payload);
  }
}
