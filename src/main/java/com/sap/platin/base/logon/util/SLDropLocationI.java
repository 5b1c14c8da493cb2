package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;

import java.awt.Point;

/**
 * A view of the logon pad onto which landscape entries can be dropped.
 */
public interface SLDropLocationI {

  /**
   * @return the entry shown at the point or null
   */
  LandscapeWorkspaceTreeNode getElementAtPoint(Point point);
}
