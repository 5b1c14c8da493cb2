/*
 * Edits a date as fixed 19-character text in the pattern dd.MM.yyyy HH:mm:ss, keeping the
 * selection at one character so a typed digit overwrites it. Only digits and the left and right
 * arrow keys get through. After each digit the text is forced back to 19 characters with its
 * separators, parsed, and stored through set, which reformats it and notifies listeners. The
 * separators at indexes 2, 5, 10, 13 and 16 are stepped over whenever the caret or selection lands
 * on them.
 */
package com.briviVex.gui.dialog.control.dateandtime;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ICDateAndTimeEdit extends JTextField {
  /**
   * Shared by every instance; the pattern puts '.' at indexes 2 and 5, a space at 10 and ':' at 13
   * and 16.
   */
  protected static SimpleDateFormat dateFormatter = null;

  static {
    dateFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
  }

  protected Vector changeListener = null;

  protected Date date = null;

  public ICDateAndTimeEdit(Date date) {
    super();

    // The field keeps its own Date, so the caller's object is never changed; set copies only the
    // time value.
    this.date = new Date();
    changeListener = new Vector();

    set(date);
  }

  public Date get() {
    return new Date(date.getTime());
  }

  /**
   * Rewriting the text from the stored value normalises it; SimpleDateFormat is lenient by
   * default, so 32.01.2000 comes back as 01.02.2000.
   */
  public void set(Date newDate) {
    date.setTime(newDate.getTime());
    setText(dateFormatter.format(date));

    fireChangeEvent(new ChangeEvent(this));
  }

  public void selectAll() {
    if ((getText() == null) || (getText().length() <= 0)) return;
    select(0, 1);
  }

  public void addChangeListener(ChangeListener listener) {
    changeListener.addElement(listener);
  }

  public void removeChangeListener(ChangeListener listener) {
    changeListener.removeElement(listener);
  }

  protected void adjustSelection() {
    int pos = getCaretPosition();
    int startPos = getSelectionStart();
    int endPos = getSelectionEnd();

    // Narrows any selection to one character: the one at the selection start when the caret is
    // there and not at the end of the text, otherwise the one before the selection end.
    if ((pos == startPos) && (startPos < getText().length())) endPos = startPos + 1;
    else startPos = endPos - 1;

    select(startPos, endPos);

    // A separator is never left selected: a click just before the first '.' gives caret 2 and
    // selection 2..3, which becomes 1..2, the last day digit, while caret 3 with the same
    // selection becomes 3..4.
    if (((pos == 2) && (startPos == 2) && (endPos == 3)) || ((pos == 5) && (startPos == 5) && (endPos == 6)) || ((pos == 10) && (startPos == 10) && (endPos == 11)) || ((pos == 13) && (startPos == 13) && (endPos == 14)) || ((pos == 16) && (startPos == 16) && (endPos == 17))) {
      select(pos - 1, pos);
    } else if (((pos == 3) && (startPos == 2) && (endPos == 3)) || ((pos == 6) && (startPos == 5) && (endPos == 6)) || ((pos == 11) && (startPos == 10) && (endPos == 11)) || ((pos == 14) && (startPos == 13) && (endPos == 14)) || ((pos == 17) && (startPos == 16) && (endPos == 17))) {
      select(pos, pos + 1);
    }
  }

  protected void fireChangeEvent(ChangeEvent event) {
    for (int i = changeListener.size() - 1; i >= 0; i--) {
      if (changeListener.elementAt(i) instanceof ChangeListener) {
        ((ChangeListener) changeListener.elementAt(i)).stateChanged(event);
      }
    }
  }

  protected void processFocusEvent(FocusEvent event) {
    super.processFocusEvent(event);

    if (event.getID() == FocusEvent.FOCUS_GAINED) select(0, 1);
  }

  protected void processMouseMotionEvent(MouseEvent event) {
    super.processMouseMotionEvent(event);
    if (hasFocus()) adjustSelection();
  }

  protected void processMouseEvent(MouseEvent event) {
    super.processMouseEvent(event);
    if (hasFocus()) adjustSelection();
  }

  protected void processComponentKeyEvent(KeyEvent event) {
    // Every other key, Backspace and Delete included, is dropped before the field sees it, so the
    // text changes only through typed digits.
    if ((event.getKeyChar() == '1') || (event.getKeyChar() == '2') || (event.getKeyChar() == '3') || (event.getKeyChar() == '4') || (event.getKeyChar() == '5') || (event.getKeyChar() == '6') || (event.getKeyChar() == '7') || (event.getKeyChar() == '8') || (event.getKeyChar() == '9') || (event.getKeyChar() == '0') || (event.getKeyCode() == KeyEvent.VK_LEFT) || (event.getKeyCode() == KeyEvent.VK_RIGHT)) {
      super.processComponentKeyEvent(event);
    } else {
      return;
    }

    // Digits are handled on KEY_TYPED, where the key code is VK_UNDEFINED, and arrows on
    // KEY_RELEASED, after the field has already moved the caret.
    if ((event.getID() == KeyEvent.KEY_TYPED) || ((event.getID() == KeyEvent.KEY_RELEASED) && ((event.getKeyCode() == KeyEvent.VK_LEFT) || (event.getKeyCode() == KeyEvent.VK_RIGHT)))) {
      int pos = getCaretPosition();

      // A caret just after a separator is moved across it: left arrow puts it before the
      // separator, anything else one place further right.
      if ((pos == 3) || (pos == 6) || (pos == 11) || (pos == 14) || (pos == 17)) {
        switch (event.getKeyCode()) {
          case KeyEvent.VK_LEFT:
            pos--;
            break;
          default:
            pos++;
            break;
        }

        setCaretPosition(pos);
      }

      if ((event.getKeyCode() != KeyEvent.VK_LEFT) && (event.getKeyCode() != KeyEvent.VK_RIGHT)) {
        // Pads short text from this template and cuts long text to 19 characters; 12.05.2 becomes
        // 12.05.2970 00:00:00, and a digit inserted without a selection makes 20 characters, the
        // last of which is dropped.
        String dateStr = "01.01.1970 00:00:00";

        String text = getText();
        if (text.length() > dateStr.length()) text = text.substring(0, dateStr.length());
        if (text.length() < dateStr.length()) text = text + dateStr.substring(text.length(), dateStr.length());

        char[] textChars = text.toCharArray();

        // Puts the separators back in case a digit replaced one.
        if (textChars[2] != '.') textChars[2] = '.';
        if (textChars[5] != '.') textChars[5] = '.';
        if (textChars[10] != ' ') textChars[10] = ' ';
        if (textChars[13] != ':') textChars[13] = ':';
        if (textChars[16] != ':') textChars[16] = ':';

        String newText = new String(textChars);

        set(dateFormatter.parse(newText, new ParsePosition(0)));
      }

      // The selection is rebuilt from the caret position read before set rewrote the text. After a
      // digit the next character is selected, skipping separators, so typing 1 then 5 into the day
      // moves on to the first month digit. After an arrow the character before the caret is
      // selected, and caret 19 selects the last digit.
      if (pos <= 0) select(0, 1);
      else if (((event.getKeyCode() == KeyEvent.VK_LEFT) || (event.getKeyCode() == KeyEvent.VK_RIGHT)) && (pos <= 19)) {
        select(pos - 1, pos);
      } else {
        if (pos <= 18) {
          if ((pos + 1 == 3) || (pos + 1 == 6) || (pos + 1 == 11) || (pos + 1 == 14) || (pos + 1 == 17)) {
            select(pos + 1, pos + 2);
          } else {
            select(pos, pos + 1);
          }
        } else if (pos == 19) select(pos - 1, pos);
      }
    }
  }
}
