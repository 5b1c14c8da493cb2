/*
 * A lightweight AWT component that shows text on several lines. setText splits the text at CR and
 * LF into the lines array, breaking lines longer than maxChars when wrapping applies.
 * getPreferredSize and paint both measure that array with the component's font.
 */
package com.sap.components.controls.htmlViewer.ice;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

class MultiLabel extends Component {
  private Dimension prefSize = new Dimension();
  private String[] lines = new String[0];
  private boolean drawBorder = false;
  private int maxChars = 0;

  public MultiLabel() {
  }

  public MultiLabel(String s, int maxChars) {
    this.maxChars = maxChars;
    setText(s, false);
  }

  /**
   * The new limit is used only on the next setText call.
   */
  public void setMaxChars(int m) {
    this.maxChars = m;
  }

  public void setText(String s, boolean drawBorder) {
    this.drawBorder = drawBorder;
    s = s.replace('\t', ' ');
    // With returnDelims false, runs of CR and LF count as one break, so blank lines are dropped.
    StringTokenizer st = new StringTokenizer(s, "\n\r", false);
    // Wrapping happens only when the whole text is longer than maxChars. For example, with
    // maxChars 4, "abcdefghij" becomes "abcd", "efgh" and "ij".
    if(maxChars > 0 && s.length() > maxChars) {
      // wrap lines longer than maxChars
      Vector v = new Vector();
      String t;
      while(st.hasMoreTokens()) {
        t = st.nextToken();
        while(t.length() > maxChars) {
          v.addElement(t.substring(0, maxChars));
          t = t.substring(maxChars);
        }
        v.addElement(t);
      }
      lines = new String[v.size()];
      v.copyInto(lines);
    }
    else {
      lines = new String[st.countTokens()];
      int i = 0;
      while(st.hasMoreTokens()) {
        lines[i++] = st.nextToken();
      }
    }
  }

  public Dimension getPreferredSize() {
    int w = 0;
    int h = 0;
    FontMetrics fm = getFontMetrics(getFont());
    String[] tt = lines;
    if(tt == null) { return null; }
    for(int i=0; i<tt.length; i++) {
      int t = fm.stringWidth(tt[i]);
      if(t > w) { w = t; }
      h += fm.getHeight();
    }
    // The 6 pixels cover the 3-pixel left inset used in paint, plus the same on the right. The
    // extra 2 pixels of height leave room for the border.
    prefSize.width = w + 6;
    prefSize.height = h + 2;
    return prefSize;
  }

  public void paint(Graphics g) {
    String[] tt = lines;
    if(tt == null) { return; }
    FontMetrics fm = getFontMetrics(getFont());
    // The first baseline is placed at the ascent, so the first line touches the top edge. Each
    // later line moves down by the font height, which matches h in getPreferredSize.
    int y = fm.getAscent();
    int dy = fm.getHeight();
    for(int i=0; i<tt.length; i++) {
      g.drawString(tt[i], 3, y);
      y += dy;
    }
    if(drawBorder) {
      // Subtracting 1 keeps the rectangle's right and bottom edges inside the component.
      g.drawRect(0, 0, getSize().width-1, getSize().height-1);
    }
  }
}
