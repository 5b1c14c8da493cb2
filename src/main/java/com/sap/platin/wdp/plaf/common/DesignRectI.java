package com.sap.platin.wdp.plaf.common;

import com.sap.platin.wdp.api.Standard.CellBackgroundDesign;
import com.sap.platin.wdp.api.Standard.LayoutCellSeparator;

import java.awt.Rectangle;

/**
 * A rectangle of a container together with the design it is painted in.
 */
public interface DesignRectI {
  Rectangle getRectangle();

  CellBackgroundDesign getBackGroundDesign();

  LayoutCellSeparator getGutterDesign();
}
