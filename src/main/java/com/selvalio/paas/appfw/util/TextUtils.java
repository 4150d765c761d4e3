/*
 * True only for a non-null string of length at least one; a string of spaces counts as non-empty.
 */
package com.selvalio.paas.appfw.util;

public class TextUtils {

  public static boolean isNotNullNotEmpty(String text) {
    return text != null && text.length() > 0;
  }
}
