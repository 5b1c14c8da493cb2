package com.sap.platin.base.scripting.javaScript;

import java.beans.FeatureDescriptor;
import java.util.Arrays;

/** Helpers for the bean infos of the scriptable beans. */
public class GuiBeanUtil {

  /**
   * The descriptors of the first array followed by those of the second, in an array of the first
   * array's type; either array may be null.
   */
  public static FeatureDescriptor[] appendFeatureDescriptors(FeatureDescriptor[] first, FeatureDescriptor[] second) {
    if (second == null || second.length == 0) {
      return first;
    }
    if (first == null) {
      return second;
    }
    FeatureDescriptor[] all = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, all, first.length, second.length);
    return all;
  }
}
