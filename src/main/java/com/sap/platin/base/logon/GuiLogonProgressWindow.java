/*
 * Shows connection progress in a small undecorated frame with a localized connecting label above a
 * progress bar from 0 to 100, placed relative to the logon window. Callers push percentages with
 * setValue and finish with close(), which the window-closing listener also calls. The enabled flag
 * is only stored and read back here.
 */
package com.sap.platin.base.logon;

import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;

/**
 * JavaGui logon progress window
 */
public class GuiLogonProgressWindow extends JFrame implements GuiProgressMonitorI {
  /**
   * Set by the first addNotify so the inset correction is applied once, not each time a peer is
   * created.
   */
  boolean frameSizeAdjusted = false;
  private JPanel        mPanel = new JPanel(); 
  private JProgressBar  mProgressBar = new JProgressBar();
  private JLabel        mLabel = new JLabel();
  private boolean       mClosed = false;
  private boolean       mEnabled = true;


  /**
   * The constructor.
   */
  public GuiLogonProgressWindow() {
    setUndecorated(true);
    setIconImage(GuiBitmapMgr.getFrameIcon(1));
    getContentPane().setLayout(new BorderLayout(0, 0));
    // The 300 by 50 size stands for the content area; addNotify later enlarges it by the frame
    // insets.
    setSize(300, 50);
    setVisible(false);

    mPanel.setLayout(new BoxLayout(mPanel, BoxLayout.Y_AXIS));
    
    Color borderColor = UIManager.getColor("ProgressWindow.borderColor");
    CompoundBorder border = BorderFactory.createCompoundBorder( 
        new LineBorder(borderColor != null ? borderColor : Color.black),
        BorderFactory.createEmptyBorder(0, 10, 10, 10));
    mPanel.setBorder(border);

    Color background = UIManager.getColor("ProgressWindow.background");
    if (background != null) {
      // The panel is made opaque only when the look and feel supplies a background; otherwise it
      // keeps its default.
      mPanel.setBackground(UIManager.getColor("ProgressWindow.background"));
      mPanel.setOpaque(true);
    }
    
    mLabel.setText(Language.getLanguageString("glpw_JLabel1", "Connecting"));
    mLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    mLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
    mPanel.add(mLabel);
    
    mProgressBar.setAlignmentX(Component.CENTER_ALIGNMENT);
    mProgressBar.setMinimum(0);
    mProgressBar.setMaximum(100);
    mPanel.add(mProgressBar);
    
    getContentPane().add("Center", mPanel);
    SymWindow aSymWindow = new SymWindow();
    addWindowListener(aSymWindow);
    // With no logon window instance, setLocationRelativeTo(null) centers the window on the screen.
    setLocationRelativeTo(GuiLogonManager.get().getLogonFrameInstance());
  }


  @Override
  public void setVisible(boolean b) {
    super.setVisible(b);
  }

  @Override
  public void addNotify() {
    // The size is read before the peer exists because insets are known only after
    // super.addNotify(); with insets of 2 on each side a 300 by 50 frame becomes 304 by 54.
    Dimension size = getSize();
    super.addNotify();
    if (frameSizeAdjusted) {
      return;
    }
    frameSizeAdjusted = true;
    // Adjust size of frame
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
  }

  /**
   * Window closing listener (WindowAdapter)
   *
   */
  class SymWindow extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == GuiLogonProgressWindow.this) {
        close();
      }
    }
  }

  /**
   * Close window
   */
  public void close() {
    // mClosed makes repeated calls harmless: the window is hidden and disposed only on the first.
    if (!mClosed) {
      setVisible(false);
      dispose();
    }
    mClosed = true;
  }


  /**
   * set progress bar percentage.
   *
   * @param   value  value between 0 and 100
   */
  public void setValue(int value) {
    // Any exception from the progress bar is swallowed, so a failed update never reaches the
    // caller.
    try {
      mProgressBar.setValue(value);
    } catch (Exception e) {
      // ignore exceptions
    }
  }

  /**
   * set enabled
   *
   * @param   enabled  true-> enable this progress bar
   */
  public void setEnabled(boolean enabled) {
    // Overrides the component method but only records the flag; the frame's own enabled state
    // stays as it is.
    mEnabled = enabled;
  }

  /**
   * is this progress enabled?
   *
   * @return   true-> enabled
   */
  public boolean isEnabled() {
    return (mEnabled);
  }
}
