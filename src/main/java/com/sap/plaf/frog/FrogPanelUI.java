/*
 * One static instance serves every panel, so it keeps no per-panel state and registers itself as a
 * property listener on each panel it installs. Install sets borders from client properties, later
 * "workingpane" changes reapply the working-area border, and update picks a fill color from a
 * chain of client-property and parent checks before painting children.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPanelUI;

public class FrogPanelUI extends BasicPanelUI implements PropertyChangeListener {

	public static final String __PerforceId = "$Id:$";

	/**
	 * Because createUI always returns this instance, any per-panel data has to live on the
	 * component, never in fields here.
	 */
	protected static FrogPanelUI frogPanelUI = new FrogPanelUI();

	public static ComponentUI createUI(JComponent c) {
		return frogPanelUI;
	}

	public void installUI(JComponent c) {
		super.installUI(c);

		String mStatusObject = (String) c.getClientProperty("statusbar");

			// A "statusbar" value of "statusMainBorder" removes the border, and any non-null
			// "workingpane" then sets the working-area border; a panel that is itself a UIResource
			// ends with no border whatever these steps set.
			if (mStatusObject != null
					&& mStatusObject.equals("statusMainBorder")) {
				c.setBorder(null);
			}

			if (c.getClientProperty("workingpane") != null) {
				c.setBorder(new FrogBorders.WorkingAreaBorder());
			}

		if (c instanceof UIResource) {
			c.setBorder(null);
		}

		c.addPropertyChangeListener(this);
	}

	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		// Only a UIResource border is removed, so a border set by the application survives
		// uninstall.
		if (c.getBorder() instanceof UIResource) {
			c.setBorder(null);
		}
		c.removePropertyChangeListener(this);
	}

	public void update(Graphics g, JComponent c) {

		if (c.isOpaque()) {
			if (c.getClientProperty("toolBarPane") != null) {
				g.setColor(SystemHueShift.getColor(c, "TitleBar.background"));
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
				paint(g, c);
				} else if (c.getClientProperty("OKCodeFieldPanel") != null) {
                    g.setColor(SystemHueShift.getColor(c,
                            "Panel.okCodeField.Background"));
                    g.fillRect(0, 0, c.getWidth(), c.getHeight());
                    paint(g, c);
			} else if (c.getClientProperty("GridWidth") != null) {
				// "GridWidth" must hold an Integer, or the cast throws. With width 100 and
				// gridWidth 25, the vertical lines fall at x = 25, 50 and 75 inside a two-pixel
				// dark-gray frame; zero or a negative value draws no grid.
				int gridWidth = ((Integer) c.getClientProperty("GridWidth"))
						.intValue();
				super.update(g, c);
				if (gridWidth > 0) {
					Rectangle bounds = c.getBounds();
					g.setColor(Color.darkGray);
					g.drawRect(0, 0, bounds.width - 1, bounds.height - 1);
					g.drawRect(1, 1, bounds.width - 3, bounds.height - 3);
					for (int x = gridWidth; x < bounds.width; x += gridWidth) {
						g.drawLine(x, 0, x, bounds.height);
					}
					for (int y = gridWidth; y < bounds.height; y += gridWidth) {
						g.drawLine(0, y, bounds.width, y);
					}
				}
				paint(g, c);
			} else if (c.getClientProperty("Grid") != null) {
				g.setColor(SystemHueShift.getColor(c,
						"StatusBar.background"));
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
				paint(g, c);
			} else if (c.getClientProperty("ALVGridHeader") != null) {
				g
						.setColor(SystemHueShift.getColor(c,
								"ALVGrid.headerBackground"));
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
				paint(g, c);
			} else if (c.getParent() != null
					&& c.getParent() instanceof JComponent
					&& ((JComponent) c.getParent())
							.getClientProperty("TabbedPane") != null) {
				g.setColor(SystemHueShift.getColor(c,
						"TabbedPane.primaryTabBackground"));
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
				paint(g, c);
			} else {
				g.setColor(c.getBackground());
				// A color the application set is kept. A UI-default or null background is replaced
				// by the tabbed-pane, toolbar or panel color, except when "DoNotFrog" is set.
				if (c.getBackground() instanceof ColorUIResource
						|| c.getBackground() == null) {
					if (c.getParent() instanceof JTabbedPane)
						g.setColor(SystemHueShift.getColor(c,
								"TabbedPane.primaryTabBackground"));
					else if (c.getClientProperty("toolbarType") != null)
						g.setColor(SystemHueShift.getColor(c,
								"ToolBar.controlbackground"));
					else if (c.getClientProperty("DoNotFrog") == null) {
						g.setColor(SystemHueShift.getColor(c,
								"Panel.background"));
					}
				}
				g.fillRect(0, 0, c.getWidth(), c.getHeight());
				paint(g, c);
			}
		} else
			super.update(g, c);

	}

	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		if ("workingpane".equals(propName)) {
			updateBorder((JComponent) evt.getSource());
		}
	}

	protected void updateBorder(JComponent comp) {
		// Unlike installUI, which accepts any non-null value, only Boolean.TRUE sets the border
		// here, and false leaves the current border in place.
		if (Boolean.TRUE.equals(comp.getClientProperty("workingpane"))) {
			comp.setBorder(new FrogBorders.WorkingAreaBorder());
		}
	}

}
