package com.selvalio.paas.appfw.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {

  /**
   * Closes the stream; null is ignored and a close error only printed.
   */
  public static void close(Closeable stream) {
    if (stream == null) {
      return;
    }
    try {
      stream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
