package com.sap.platin.r3.control.sapawt.util;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.GuiTextComponent;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.UIManager;

/**
 * Selection of an area of the user area with the mouse and the copy, cut and paste of the texts
 * of its fields. The texts of one row are separated by tabs (by blanks for a text selection),
 * the rows by line feeds. A paste fills the changeable fields row by row from the start point.
 */
public class GuiSelectAreaUtil {

  /** Area given as Point: paste from this point on. */
  public static final int MODE_POINT = 2;
  /** Area given as Rectangle: the fields inside it. */
  public static final int MODE_AREA = 3;

  /** Action types. */
  public static final int ACTION_PASTE = 0;
  public static final int ACTION_COPY = 1;
  public static final int ACTION_CUT = 2;

  private static Cursor sOldCursor = Cursor.getDefaultCursor();
  private static boolean sSelectAreaMode = false;
  private static boolean sSelectAreaExist = false;
  private static boolean sSpaceSeparatedForAll = false;

  public static void setOldCursor(Cursor cursor) {
    sOldCursor = cursor;
  }

  public static Cursor getOldCursor() {
    return sOldCursor;
  }

  public static void setSelectAreaMode(boolean mode) {
    sSelectAreaMode = mode;
    if (!mode)
      sSelectAreaExist = false;
  }

  public static boolean getSelectAreaMode() {
    return sSelectAreaMode;
  }

  public static void setSelectAreaExist(boolean exist) {
    sSelectAreaExist = exist;
  }

  public static boolean getSelectAreaExist() {
    return sSelectAreaExist;
  }

  public static void setSpaceSeparatedForAllEnabled(boolean enabled) {
    sSpaceSeparatedForAll = enabled;
  }

  /**
   * Starts a new block selection: no area is selected yet.
   */
  public static void createBSObject() {
    sSelectAreaExist = false;
  }

  /**
   * Sets the colour in which the selected area is drawn.
   */
  public static void drawSelection(Graphics g) {
    Color c = UIManager.getColor("textHighlight");
    g.setColor(c != null ? c : Color.blue);
  }

  /**
   * True if the clipboard holds text of more than one field (tabs or line feeds).
   */
  public static boolean isClipboardContainsMultiText() {
    String text = getClipboardText();
    return text != null && (text.indexOf('\t') >= 0 || text.indexOf('\n') >= 0);
  }

  /**
   * Copies, cuts or pastes the texts of the fields of the user area.
   *
   * @param ua          the user area
   * @param mode        MODE_AREA with a Rectangle, MODE_POINT with a Point (both in pixels of the
   *                    user area)
   * @param area        the Rectangle or the Point
   * @param actionType  ACTION_PASTE, ACTION_COPY or ACTION_CUT
   */
  public static void doMultiSelectionAction(GuiUserArea ua, int mode, Object area, int actionType) {
    if (ua == null || area == null)
      return;
    if (T.race("CLIPBOARD"))
      T.race("CLIPBOARD", "GuiSelectAreaUtil.doMultiSelectionAction(" + mode + ", " + area + ", " + actionType + ")");
    List<List<GuiVComponent>> rows;
    if (mode == MODE_AREA) {
      rows = getRows(ua, (Rectangle)area, false);
    } else {
      Point p = (Point)area;
      rows = getRows(ua, new Rectangle(p.x, p.y, Integer.MAX_VALUE - p.x, Integer.MAX_VALUE - p.y), true);
      actionType = ACTION_PASTE;
    }
    if (actionType == ACTION_PASTE) {
      paste(rows, getClipboardText());
    } else {
      String sep = sSpaceSeparatedForAll ? " " : "\t";
      StringBuilder sb = new StringBuilder();
      for (int r = 0; r < rows.size(); r++) {
        if (r > 0)
          sb.append('\n');
        List<GuiVComponent> row = rows.get(r);
        for (int c = 0; c < row.size(); c++) {
          if (c > 0)
            sb.append(sep);
          sb.append(row.get(c).getText());
        }
      }
      setClipboardText(sb.toString());
      if (actionType == ACTION_CUT) {
        for (List<GuiVComponent> row : rows)
          for (GuiVComponent comp : row)
            if (comp.isChangeable())
              comp.userSetText("");
      }
    }
  }

  private static void paste(List<List<GuiVComponent>> rows, String text) {
    if (text == null)
      return;
    String[] lines = text.split("\r?\n", -1);
    int count = lines.length > 1 && lines[lines.length - 1].length() == 0 ? lines.length - 1 : lines.length;
    int r = 0;
    for (List<GuiVComponent> row : rows) {
      if (r >= count)
        break;
      ArrayList<GuiVComponent> fields = new ArrayList<GuiVComponent>();
      for (GuiVComponent comp : row)
        if (comp.isChangeable())
          fields.add(comp);
      if (fields.isEmpty())
        continue;
      String[] cells = lines[r++].split("\t", -1);
      for (int c = 0; c < cells.length && c < fields.size(); c++)
        fields.get(c).userSetText(cells[c]);
    }
  }

  /**
   * The text fields whose top left corner lies in the area, in rows (same y) sorted by x.
   */
  private static List<List<GuiVComponent>> getRows(GuiUserArea ua, Rectangle area, boolean changeableOnly) {
    final ArrayList<GuiVComponent> found = new ArrayList<GuiVComponent>();
    collect(ua, ua, area, changeableOnly, found);
    final java.util.HashMap<GuiVComponent, Rectangle> bounds = new java.util.HashMap<GuiVComponent, Rectangle>();
    for (GuiVComponent c : found)
      bounds.put(c, c.getGuiBoundsInContainer(ua).toRectangle());
    Collections.sort(found, new Comparator<GuiVComponent>() {
      public int compare(GuiVComponent a, GuiVComponent b) {
        Rectangle ra = bounds.get(a), rb = bounds.get(b);
        return ra.y != rb.y ? ra.y - rb.y : ra.x - rb.x;
      }
    });
    List<List<GuiVComponent>> rows = new ArrayList<List<GuiVComponent>>();
    int lastY = Integer.MIN_VALUE;
    for (GuiVComponent c : found) {
      int y = bounds.get(c).y;
      if (rows.isEmpty() || y != lastY)
        rows.add(new ArrayList<GuiVComponent>());
      rows.get(rows.size() - 1).add(c);
      lastY = y;
    }
    return rows;
  }

  private static void collect(GuiVContainer container, GuiUserArea ua, Rectangle area, boolean changeableOnly,
                              List<GuiVComponent> found) {
    BasicComponentI[] comps = container.getComponents();
    if (comps == null)
      return;
    for (BasicComponentI b : comps) {
      if (b instanceof GuiVContainer) {
        collect((GuiVContainer)b, ua, area, changeableOnly, found);
      } else if (b instanceof GuiTextComponent) {
        GuiVComponent c = (GuiVComponent)b;
        if (!c.isVisible() || (changeableOnly && !c.isChangeable()))
          continue;
        Rectangle r = c.getGuiBoundsInContainer(ua).toRectangle();
        if (area.contains(r.x, r.y))
          found.add(c);
      }
    }
  }

  private static String getClipboardText() {
    try {
      Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
      if (cb.isDataFlavorAvailable(DataFlavor.stringFlavor))
        return (String)cb.getData(DataFlavor.stringFlavor);
    } catch (Exception ex) {
      T.raceError("GuiSelectAreaUtil: clipboard not readable", ex);
    }
    return null;
  }

  private static void setClipboardText(String text) {
    try {
      StringSelection sel = new StringSelection(text);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(sel, sel);
    } catch (Exception ex) {
      T.raceError("GuiSelectAreaUtil: clipboard not writable", ex);
    }
  }
}
