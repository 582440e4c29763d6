/*
 * Checked exception that carries only the underlying cause of a failure.
 */
package com.evvavo.cleverreach.exception;

/** Thrown when CSS cannot be inlined into HTML. */
public class CssInlineException extends Exception {
  public CssInlineException(Throwable cause) {
    super(cause);
  }
}
