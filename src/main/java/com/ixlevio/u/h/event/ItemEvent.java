/*
 * Event holding a message and a payload object, both passed to BaseError.
 */
package com.ixlevio.u.h.event;

import com.ixlevio.errors.BaseError;

public class ItemEvent extends BaseError {

  public ItemEvent(String message, Object object) {
    super(message, object);
  }
}
