package com.sap.platin.base.logon;

import java.util.ArrayList;
import java.util.List;

/**
 * A host specification of the network interface: a sequence of /X/value parts, e.g.
 * "/H/router/S/3299/H/host/S/3200" (hosts and services, the last host is the target, the
 * ones before are routers) or "/M/msghost/S/3600/G/group".
 */
public class HostSpec {

  private final List<String[]> mParts;

  private HostSpec(List<String[]> parts) {
    mParts = parts;
  }

  /**
   * @throws IllegalArgumentException if the text is no host specification
   */
  public static HostSpec valueOf(String spec) {
    if (spec == null || !spec.startsWith("/")) {
      throw new IllegalArgumentException("invalid host specification: " + spec);
    }
    String[] tokens = spec.substring(1).split("/", -1);
    if (tokens.length % 2 != 0) {
      throw new IllegalArgumentException("invalid host specification: " + spec);
    }
    List<String[]> parts = new ArrayList<String[]>();
    for (int i = 0; i < tokens.length; i += 2) {
      if (tokens[i].length() == 0) {
        throw new IllegalArgumentException("invalid host specification: " + spec);
      }
      parts.add(new String[] {tokens[i], tokens[i + 1]});
    }
    return new HostSpec(parts);
  }

  /**
   * @param withRouter false to leave out the router hops (the /H/../S/.. pairs before the last
   *                   host)
   */
  public String toString(boolean withRouter) {
    int start = 0;
    if (!withRouter) {
      for (int i = 0; i < mParts.size(); i++) {
        if ("H".equalsIgnoreCase(mParts.get(i)[0]) && i > 0) {
          start = i;
        }
      }
    }
    StringBuilder sb = new StringBuilder();
    for (int i = start; i < mParts.size(); i++) {
      sb.append('/').append(mParts.get(i)[0]).append('/').append(mParts.get(i)[1]);
    }
    return sb.toString();
  }

  public String toString() {
    return toString(true);
  }
}
