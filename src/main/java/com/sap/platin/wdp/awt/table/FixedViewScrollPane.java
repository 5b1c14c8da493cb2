package com.sap.platin.wdp.awt.table;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

/**
 * The scroll pane of the table control. Its row header is the leading fixed area, which keeps
 * its place when the table scrolls sideways; a trailing fixed area is not built.
 */
public class FixedViewScrollPane extends JScrollPane {
  public FixedViewScrollPane(Component view) {
    super(view);
  }

  /**
   * @return the viewport of the leading fixed area, or null
   */
  public JViewport getLFViewport() {
    return getRowHeader();
  }

  /**
   * @return the viewport of the trailing fixed area; null, since none is built
   */
  public JViewport getTFViewport() {
    return null;
  }

  /**
   * Sets the header shown above the leading fixed area.
   */
  public void setLFViewHeader(Component header) {
    setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, header);
  }

  /**
   * Sets the header shown above the trailing fixed area.
   */
  public void setTFViewHeader(Component header) {
    setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, header);
  }
}
