package com.sap.platin.wdp.plaf.common;

import java.util.Enumeration;

/**
 * A layout that tells BackgroundPainter which cell areas and which vertical gutters of its
 * container to paint. The enumerations hold DesignRectI elements.
 */
public interface BackgroundDesignI {
  /** True when there is a background to paint. */
  boolean updateBackground();

  Enumeration<?> getBackgroundInfo();

  /** The vertical gutters; null when there are none. */
  Enumeration<?> getVGutterInfo();
}
