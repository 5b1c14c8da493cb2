/*
 * Each constructor sets DISPOSE_ON_CLOSE right after the JFrame constructor, so closing the window
 * frees its native resources instead of only hiding it.
 */
package com.sap.platin.base.awt.swing;

import java.awt.GraphicsConfiguration;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * A frame that is disposed (not only hidden) when the user closes it.
 */
public class DisposeJFrame extends JFrame {

  private static final long serialVersionUID = 1L;

  public DisposeJFrame() {
    super();
    // JFrame's own default is HIDE_ON_CLOSE, which would keep a closed frame displayable.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
  }

  public DisposeJFrame(String title) {
    super(title);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
  }

  public DisposeJFrame(GraphicsConfiguration gc) {
    super(gc);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
  }

  public DisposeJFrame(String title, GraphicsConfiguration gc) {
    super(title, gc);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
  }
}
