package com.sap.platin.base.menu;

import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBoxMenuItem;

public class GuiCheckBoxMenuItemWrap extends JCheckBoxMenuItem
{
  public GuiCheckBoxMenuItemWrap(String text)
  {
    super(text);
  }

  // last dispatched event, used to detect duplicate events on Mac OS X
  private ActionEvent mLast = null;
  /**
   * Evaluated once per item when it is constructed.
   */
  private boolean isMacOS = "Mac OS X".equals(System.getProperty("os.name"));

  /**
   * On Mac OS X an event following the previous one within 10 ms
   * is ignored, as it is a duplicate caused by a bug in the JDK.
   * @param event ActionEvent
   */
  protected void fireActionPerformed(ActionEvent event)
  {
    if (isMacOS)
    {
      if (mLast != null && (event.getWhen() - mLast.getWhen()) < 10)
      {
        // Clearing the last event means only one duplicate is dropped; a third event within 10 ms
        // is fired again.
        mLast = null;
        T.raceWarning("GuiCheckBoxMenuItemWrap.fireActionPerformed(ActionEvent) "  +
                      "ignore event due to a bug in JDK");
        return;
      }
      mLast = event;
    }
    super.fireActionPerformed(event);
  }
}
