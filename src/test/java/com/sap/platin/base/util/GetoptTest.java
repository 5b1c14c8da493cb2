/*
 * Drives Getopt over an argument list and renders each option with its argument, followed by the
 * index where option parsing stopped.
 */
package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GetoptTest {

  private static String parse(String[] args, String opts) {
    Getopt g = new Getopt(args, opts);
    g.opterr(false);
    StringBuilder sb = new StringBuilder();
    while (g.hasMoreOptions()) {
      sb.append((char) g.nextOption());
      if (g.optarg() != null) {
        sb.append('=').append(g.optarg());
      }
      sb.append(' ');
    }
    return sb.append(g.optind()).toString();
  }

  @Test
  void optionsWithAttachedAndSeparateArgumentsThenFiles() {
    // With o and t taking arguments, -bo gives b and then o with the next word, -tX gives t=X, and
    // the first plain word conn.sal stops parsing at index 4.
    assertEquals("b o=/H/a/S/1 t=X n 4",
      parse(new String[] {"-bo", "/H/a/S/1", "-tX", "-n", "conn.sal", "x"}, "bnl:o:f:s:p:P:g:wt:?"));
  }

}
