package com.sap.plaf.common;

import com.sap.xml.XMLNode;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Helpers shared by the look and feels.
 */
public class LookAndFeelUtil {

    /**
     * The name of the current design ("Blue Crystal", "Enjoy", ...): the "lookAndFeel" entry of
     * the UIManager, else the name of the installed look and feel.
     */
    public static String getCurrentLAF() {
        Object laf = UIManager.get("lookAndFeel");
        if (laf instanceof String) {
            return (String) laf;
        }
        return (UIManager.getLookAndFeel() != null) ? UIManager.getLookAndFeel().getName() : null;
    }

    /** Puts a colour of the theme into the table. */
    public static void putColor(UIDefaults table, String key, ColorUIResource color) {
        table.put(key, color);
    }

    /** the bounds of the component on the screen */
    public static Rectangle getScreenBounds(JComponent c) {
        Point p = new Point(0, 0);
        SwingUtilities.convertPointToScreen(p, c);
        return new Rectangle(p.x, p.y, c.getWidth(), c.getHeight());
    }

    /** the rectangle, given in the coordinates of the component, on the screen */
    public static Rectangle getScreenBoundsFromParent(Component c, Rectangle rect) {
        Point p = new Point(rect.x, rect.y);
        SwingUtilities.convertPointToScreen(p, c);
        return new Rectangle(p.x, p.y, rect.width, rect.height);
    }

    public static boolean isMacintosh() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }

    /**
     * Whether the look and feel runs without the program around it (e.g. in the theme designer):
     * then the program's trace facility is not there.
     */
    public static boolean isLFStandAlone() {
        try {
            Class.forName("com.sap.platin.trace.T", false, LookAndFeelUtil.class.getClassLoader());
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }

    /** The XML file at the class path resource, read into nodes; null if it is missing or unreadable. */
    public static XMLNode getXMLNode(String filename) {
        ClassLoader loader = LookAndFeelUtil.class.getClassLoader();
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader();
        }
        InputStream in = loader.getResourceAsStream(filename);
        if (in == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return XMLNode.parseFrom(reader);
        } catch (Exception e) {
            System.err.println("LookAndFeelUtil.getXMLNode: cannot read " + filename + ": " + e);
            return null;
        }
    }
}
