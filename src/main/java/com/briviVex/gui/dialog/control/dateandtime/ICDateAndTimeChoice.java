/*
 * Combines a text editor for a date and time with a date button on the left and a time button on
 * the right, each opening a popup picker just below itself. The editor and both pickers report
 * changes to stateChanged, which copies the new value into the one shared actualDate, updates the
 * editor and notifies this control's own listeners. While a picker is open it is registered as a
 * popup window with the property sheet. It is unregistered once a value is picked or the other
 * picker opens.
 */
package com.briviVex.gui.dialog.control.dateandtime;

import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.text.format.ICTextFormatFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ICDateAndTimeChoice extends JPanel implements ChangeListener {
  protected ICPropertySheet sheet = null;

  protected ICDateSelect pnlDate = null;
  protected ICTimeSelect pnlTime = null;
  protected ICDateSelectButton butDate = null;
  protected ICTimeSelectButton butTime = null;
  protected ICDateAndTimeEdit edtDateTime = null;

  protected ButtonListener buttonListener = null;

  protected Vector changeListener = null;

  /**
   * The current value, changed in place with setTime and never replaced; getDate hands out a copy
   * so callers cannot alter it.
   */
  protected Date actualDate = null;

  private static class ButtonListener extends MouseAdapter {
    ICDateAndTimeChoice choice;

    ButtonListener(ICDateAndTimeChoice choice) {
      this.choice = null;
      this.choice = choice;
    }


    public void mousePressed(MouseEvent event) {
      if (!choice.isEnabled()) return;

      // The pressed button becomes the component the picker is positioned against.
      if (event.getSource() == choice.butDate) choice.showSelectDate(event.getComponent());
      if (event.getSource() == choice.butTime) choice.showSelectTime(event.getComponent());

    }
  }

  public ICDateAndTimeChoice(ICPropertySheet sheet, ICTextFormatFactory formatFactory) {
    super();

    this.sheet = sheet;

    GregorianCalendar cal = new GregorianCalendar(TimeZone.getDefault());
    // Starts at 1 January 1900, 00:00:00 in the default time zone until a value is set.
    cal.set(1900, 0, 1, 0, 0, 0);
    actualDate = cal.getTime();

    setLayout(new BorderLayout());

    pnlDate = new ICDateSelect(formatFactory, actualDate);
    pnlTime = new ICTimeSelect();
    butDate = new ICDateSelectButton();
    butTime = new ICTimeSelectButton();
    // The editor is built before any listener is attached, so the event from its initial set
    // reaches no one.
    edtDateTime = new ICDateAndTimeEdit(actualDate);
    buttonListener = new ButtonListener(this);
    changeListener = new Vector();

    add("West", butDate);
    add("East", butTime);
    add("Center", edtDateTime);

    pnlDate.addChangeListener(this);
    pnlTime.addChangeListener(this);
    edtDateTime.addChangeListener(this);
    butDate.addMouseListener(buttonListener);
    butTime.addMouseListener(buttonListener);
  }

  public long getMillis() {
    return actualDate.getTime();
  }

  /**
   * The editor's set fires a change event that stateChanged forwards, so setting a value from code
   * also notifies this control's listeners.
   */
  public void setMillis(long millis) {
    actualDate.setTime(millis);
    edtDateTime.set(actualDate);
  }

  public Date getDate() {
    return new Date(actualDate.getTime());
  }

  public void setDate(Date newDate) {
    actualDate.setTime(newDate.getTime());
    edtDateTime.set(actualDate);
  }

  public void setFont(Font font) {
    super.setFont(font);
    if (edtDateTime != null) edtDateTime.setFont(font);
  }

  public void selectAll() {
    edtDateTime.selectAll();
  }

  public void requestFocus() {
    edtDateTime.requestFocus();
  }

  public void addChangeListener(ChangeListener listener) {
    changeListener.addElement(listener);
  }

  public void removeChangeListener(ChangeListener listener) {
    changeListener.removeElement(listener);
  }

  protected void showSelectDate(Component parent) {
    // Toggles the date picker: the time picker is closed first, then the date picker is closed if
    // open or opened otherwise.
    if (pnlTime.isVisible()) pnlTime.setVisible(false);

    if (pnlDate.isVisible()) pnlDate.setVisible(false);
    else {
      Point newLoc = butDate.getLocation();
      // The button's location is relative to this panel; going through screen coordinates turns it
      // into coordinates within parent.
      SwingUtilities.convertPointToScreen(newLoc, this);
      SwingUtilities.convertPointFromScreen(newLoc, parent);

      pnlDate.set(actualDate);
      // Adding the button height puts the picker's top edge at the button's bottom edge.
      pnlDate.show(parent, newLoc.x, newLoc.y + butDate.getSize().height);

      sheet.registerPopupWindow(pnlDate);
      sheet.unregisterPopupWindow(pnlTime);
    }
  }

  protected void showSelectTime(Component parent) {
    if (pnlDate.isVisible()) pnlDate.setVisible(false);

    if (pnlTime.isVisible()) pnlTime.setVisible(false);
    else {
      Point newLoc = butTime.getLocation();
      SwingUtilities.convertPointToScreen(newLoc, this);
      SwingUtilities.convertPointFromScreen(newLoc, parent);

      pnlTime.set(actualDate);
      pnlTime.show(parent, newLoc.x, newLoc.y + butTime.getSize().height);

      sheet.unregisterPopupWindow(pnlDate);
      sheet.registerPopupWindow(pnlTime);
    }
  }

  protected void fireChangeEvent(ChangeEvent event) {
    // Walks from the last listener to the first, so the most recently added one hears first;
    // entries that are not ChangeListener are skipped.
    for (int i = changeListener.size() - 1; i >= 0; i--) {
      if (changeListener.elementAt(i) instanceof ChangeListener) {
        ((ChangeListener) changeListener.elementAt(i)).stateChanged(event);
      }
    }
  }

  public void stateChanged(ChangeEvent event) {
    if (event.getSource() == edtDateTime) {
      actualDate.setTime(edtDateTime.get().getTime());

      fireChangeEvent(new ChangeEvent(this));
    }
    if (event.getSource() == pnlDate) {
      actualDate.setTime(pnlDate.get().getTime());
      // Setting the editor fires its own event, which re-enters this method with the editor as
      // source and notifies listeners from there as well.
      edtDateTime.set(actualDate);

      // A value was picked, so the sheet stops tracking this picker as an open popup.
      sheet.unregisterPopupWindow(pnlDate);

      fireChangeEvent(new ChangeEvent(this));
    }
    if (event.getSource() == pnlTime) {
      actualDate.setTime(pnlTime.get().getTime());
      edtDateTime.set(actualDate);

      sheet.unregisterPopupWindow(pnlTime);

      fireChangeEvent(new ChangeEvent(this));
    }
  }
}
