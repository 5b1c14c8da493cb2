package com.sap.plaf.frog;

import com.sap.plaf.common.UIUtils;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextPaneUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;

/**
 * Text pane UI that can skip installing defaults and sets the rendering
 * hints before painting.
 */
public class FrogTextPaneUI extends BasicTextPaneUI{

  /** Factory method for the UI implementation.
   *  Creates a new instance of FrogTextPaneUI.
   */
  public static ComponentUI createUI(JComponent x) {
    return new FrogTextPaneUI();
  }


  /**
   * Installs the defaults unless the client property
   * "installDefaultsEnabled" is set to Boolean.FALSE.
   */
  protected void installDefaults() {
    // Defaults are skipped only when the property is Boolean.FALSE. Values that are not Boolean
    // are ignored.
    boolean installDefaultsEnabled = true;
    Object o = getComponent().getClientProperty("installDefaultsEnabled");
    if( o != null && o instanceof Boolean) {
        installDefaultsEnabled = ((Boolean)o).booleanValue();
    }
    if (installDefaultsEnabled) {
        super.installDefaults();
    }
  }
  /**
   * The tc argument is not used, so mapping always runs against the installed component. The lock
   * is taken before the try so that the finally block releases the same document it locked.
   */
  public Rectangle modelToView(JTextComponent tc, int pos, Position.Bias bias) throws BadLocationException {
	Document doc = getComponent().getDocument();
        if (doc instanceof AbstractDocument) {
            ((AbstractDocument)doc).readLock();
        }
        
	try {
	    JTextComponent editor = getComponent();
	    if (editor == null) {
		return null;
	    }
	    // Returns null when the component has no usable visible area yet, for example before it is
	    // sized.
	    Rectangle alloc = getVisibleEditorRect();
	    if (alloc == null) {
		return null;
	    }
	    // The root view is sized to the visible area first, so positions reflect the current
	    // wrapping width.
	    getRootView(editor).setSize(alloc.width, alloc.height);
	    Shape s = getRootView(editor).modelToView(pos, alloc, bias);
	    if (s == null) {
		return null;
	    }
	    return s.getBounds();
	} finally {
	    if (doc instanceof AbstractDocument) {
		((AbstractDocument)doc).readUnlock();
	    }
	}
	
  }
    /**
     * Paints the content after updating the rendering hints.
     *
     * @param g the graphics context to use
     */
    protected void paintSafely(Graphics g) {
        // set the rendering hints before painting
        UIUtils.updateRenderingHints(g);
        // The hints are set before the superclass paints, so the text is drawn with them.
        super.paintSafely(g);
    }
}
