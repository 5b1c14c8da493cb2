/*
 * Progress bar delegate, one instance per component. installUI applies a themed background, font,
 * foreground and a compound focus border, and turns on string painting. The delegate also listens
 * to its own bar so that bar color and context changes restyle it. The minimum size follows the
 * text width, and the text is drawn left-padded and vertically centered. It is hidden when a
 * ProgressIndicatorViewI reports that the value should not show.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Standard.ProgressIndicatorBarColor;
import com.sap.platin.wdp.awt.WdpProgressIndicator;
import com.sap.platin.wdp.control.Standard.ProgressIndicatorViewI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * <i><b>UI Delegate class</b></i><br/>
 * UI delegate for WdpProgressIndicator.
 */
public class WdpProgressIndicatorUI extends BasicProgressBarUI implements
		PropertyChangeListener {
	// Adding a __PerforceId to identify this version of the file
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpProgressIndicatorUI.java#1 $";

	/**
	 * <i><b>UI Delegate method</b></i><br/>
	 * Handles the delegates.
	 */
	protected void installDefaults() {
		// Only the inherited defaults are installed here; installUI overwrites them afterwards.
		super.installDefaults();
	}

	/**
	 * <i><b>UI Delegate method</b></i><br/>
	 * Handles the delegates.
	 */
	public void installUI(JComponent c) {
		// Styling runs after super.installUI, so these values replace whatever the inherited
		// defaults set on progressBar.
		super.installUI(c);
		progressBar.setBackground(ResManager.getColor(c,
					"Ur.Table.disabledCellBackground"));
		// String painting is always on, so paintString is always reached and decides there whether
		// text actually shows.
		progressBar.setStringPainted(true);
		progressBar.setFont(ResManager.getFont(c,
				"Ur.ProgressIndicator.font"));
		progressBar.setForeground(ResManager.getColor(c,
				"Ur.ProgressIndicator.neutral"));
		// The focus border is the outer border and the progress indicator border is nested inside
		// it.
		progressBar.setBorder(new CompoundBorder(UIManager.getBorder("Ur.focusBorder"), 
			UIManager.getBorder("ProgressIndicator.border")));
	}

	/**
	 * <i><b>UI Delegate method</b></i><br/>
	 * Returns a new instance of WdpProgressIndicatorUI.
	 * 
	 * @param c
	 *            the component
	 * @return New instance of WdpProgressIndicatorUI
	 */
	public static ComponentUI createUI(JComponent c) {
		// A new instance per call is needed because BasicProgressBarUI keeps the bar in the
		// progressBar field.
		return new WdpProgressIndicatorUI();
	}
	
	/**
	 * <i><b>UI Delegate method</b></i><br/>
	 * Initializes the delegate, i.e. installs listeners.
	 */
	protected void installListeners() {
		super.installListeners();
		if (progressBar != null) {
			// Subscribes to the bar color, font and context changes handled in propertyChange;
			// uninstallListeners removes the subscription again.
			progressBar.addPropertyChangeListener(this);
		}
	}
	
	/**
	 * <i><b>UI Delegate method</b></i><br/>
	 * Removes listeners.
	 */
	protected void uninstallListeners() {
		super.uninstallListeners();
		if (progressBar != null) {
			progressBar.removePropertyChangeListener(this);
		}
	}

  /**
   * <i><b>UI Delegate method</b></i><br/>
   * Gets the minimal text width.
   * 
   * @param c JComponent
   * @return Minimal size the text needs
   */
  public Dimension getMinimumSize(JComponent c) {
    WdpProgressIndicator progressIndicator = (WdpProgressIndicator) c;
    // Text pixel width plus the left and right insets; for example, a 60 px string with 2 px
    // insets on each side gives 64.
    int width = SwingUtilities.computeStringWidth(progressIndicator
        .getFontMetrics(progressIndicator.getFont()), progressIndicator
        .getString())
        + c.getInsets().left + c.getInsets().right;
    // Starts from the preferred size so the other dimension keeps its preferred value; horizontal
    // bars take the text width, vertical bars a fixed height of 10.
    Dimension pref = getPreferredSize(progressBar);
    if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
      pref.width = width;
    } else {
      pref.height = 10;
    }
    return pref;
  }
  
  /**
   * <i><b>UI Delegate method</b></i><br/>
   * Redefined for better handling of the padding in UR.
   */
  protected Point getStringPlacement(Graphics g, String progressString,
	      int x, int y, int width, int height)  
  {
	  FontMetrics fontSizer = progressBar.getFontMetrics(progressBar.getFont());

	    Point retValue = null;
	    
	    if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
	      // UIManager.getInt yields 0 when the padding key holds no Integer. The baseline is y
	      // plus (height + ascent - leading - descent) / 2, so height 20, ascent 12, leading 0 and
	      // descent 3 place it at y + 14.
	      retValue = new Point(x + UIManager.getInt("ProgessIndicator.textPadding"),
	          y + ((height + fontSizer.getAscent() 
			    - fontSizer.getLeading() 
			    - fontSizer.getDescent()) / 2));
	    } else {
	      // Vertical bars keep the inherited placement.
	      retValue = super.getStringPlacement(g, progressString, x, y, width, height);
	    }
	    
	    return retValue;
	}
  
  protected void paintString(Graphics g, int x, int y, int width, int height,
	      int amountFull, Insets b) 
  {
	  // Text is drawn only if isShowValue is true; bars that do not implement the interface always
	  // draw it.
	  if (progressBar instanceof ProgressIndicatorViewI) {
		  if (((ProgressIndicatorViewI) progressBar).isShowValue()) {
			  super.paintString(g, x, y, width, height,
				      amountFull, b);
		  }
	  } else {
		  super.paintString(g, x, y, width, height,
			      amountFull, b);
	  }
  }
  
	/**
	 * Both selection colors use the same key, so the text color is identical over the filled and
	 * unfilled parts.
	 */
	protected Color getSelectionForeground() {
		return ResManager.getColor(progressBar, "Ur.ProgressIndicator.foreground");
	}
	
	protected Color getSelectionBackground() {
		return ResManager.getColor(progressBar, "Ur.ProgressIndicator.foreground");
	}


	/**
	 * <i><b>UI Delegate method</b></i><br/> Updates bar color, font and
	 * opacity when the corresponding properties change.
	 */
	public void propertyChange(PropertyChangeEvent evt) {

		String propertyName = evt.getPropertyName();
		Object c = evt.getSource();

		// The new color is read from the source component, not from the event's new value.
		if (propertyName.equals("barcolor")) {
			if (c instanceof ProgressIndicatorViewI
					&& c instanceof JComponent) {
				JComponent comp = (JComponent) c;
				ProgressIndicatorBarColor color = ((ProgressIndicatorViewI) c)
						.getBarColor();

				// Values outside 0 to 3 leave the foreground unchanged.
				switch (color.intValue()) {
				case 0: // neutral
					comp.setForeground(ResManager.getColor(comp,
							"Ur.ProgressIndicator.neutral"));
					break;
				case 1: // positive
					comp.setForeground(ResManager.getColor(comp,
							"Ur.ProgressIndicator.positive"));
					break;
				case 2: // critical
					comp.setForeground(ResManager.getColor(comp,
							"Ur.ProgressIndicator.critical"));
					break;
				case 3: // negative
					comp.setForeground(ResManager.getColor(comp,
							"Ur.ProgressIndicator.negative"));
					break;
				}
			}
		} else if ("fontchange".equals(propertyName)) {
			((JComponent) c).setFont(ResManager.getFont((JComponent) c,
					"Ur.ProgressIndicator.font"));
		} else if ("Context".equals(propertyName)
				&& "TABLE"
						.equals(evt.getNewValue()) && c instanceof JComponent) {
			((JComponent) c).setOpaque(false);
		}
	}
}
