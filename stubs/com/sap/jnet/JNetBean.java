/*
 * Stand-in for the bean of the JNet network-graph engine, a separate library of the maker that
 * is not part of this project and is not rebuilt here. It is a plain panel with the members the
 * control's subclass (com.sap.components.controls.jnet.JNetBean) calls: the locked flag that
 * holds back events, and destroy.
 */
package com.sap.jnet;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class JNetBean extends JPanel implements JNetConstants {

  private boolean mLocked;

  /** While locked, the bean sends no events. */
  public void setLocked(boolean locked) {
    mLocked = locked;
  }

  public boolean isLocked() {
    return mLocked;
  }

  /** Frees the graph; the panel is emptied. */
  public void destroy() {
    removeAll();
  }
}
