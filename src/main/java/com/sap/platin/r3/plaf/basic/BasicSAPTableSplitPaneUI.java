package com.sap.platin.r3.plaf.basic;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

	/** A classic L&F ComponentUI delegate for SplitPanes used to separate
		*  a table from the vertical ScrollBarSplitter, the difference to a normal
		   splitter is that there is no size for the divider border.
	*/
	public class BasicSAPTableSplitPaneUI extends BasicSplitPaneUI
	{

		public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/plaf/basic/BasicSAPTableSplitPaneUI.java#1 $";


		public int mDividerSize;
		public JSplitPane mSplitPane;

		///// Creation

		public BasicSAPTableSplitPaneUI()
		{
			super();
			// These copies are taken once at construction. Later changes to dividerSize or
			// splitPane are not seen through them.
			mDividerSize = dividerSize;
			mSplitPane = splitPane;
		}

		public static ComponentUI createUI(JComponent x)
		{
			// A new instance per split pane, since the delegate refers to its own pane.
			return new BasicSAPTableSplitPaneUI();
		}

		public BasicSplitPaneDivider createDefaultDivider()
		{
			return new SAPSplitPaneDivider(this);
		}


		public boolean isFocusTraversable()
		{
			return false;
		}

		protected Component createDefaultNonContinuousLayoutDivider()
		{
			return new Canvas()
				{
					public void paint(Graphics g)
					{
						// getLastDragLocation returns -1 when no drag is in progress.
						if (!isContinuousLayout() && getLastDragLocation() != -1)
						{
							// TODO: Fix this for horizontal slider
							Dimension size = splitPane.getSize();

							g.setColor(Color.darkGray);

							// Draw a 3D rect above the Divider of proper size.
							if (dividerSize <= 1)
								g.fill3DRect(getLastDragLocation(), 0, 2,
										(size.height - 1), true);
							else
								g.fill3DRect(getLastDragLocation(), 0, dividerSize,
										(size.height - 1), true);
						}
					}
				};
		}


		public void finishedPaintingChildren(JSplitPane jc, Graphics g)
		{
			// Draws only during a non-continuous drag that is not a heavyweight drag. Divider
			// sizes of 0 or 1 are drawn 2 pixels wide so the indicator stays visible.
			if (jc == splitPane && getLastDragLocation() != -1 &&
					!isContinuousLayout() && !draggingHW)
			{
				// TODO: Fix this for horizontal slider
				Dimension size = splitPane.getSize();

				// Uses the table grid color through SystemHueShift, so the drag indicator matches
				// the table grid.
				g.setColor(SystemHueShift.getColor(jc,"Table.gridColor"));

				// Fill a 3D rect above the Divider of proper size.
				if (dividerSize <= 1)
					g.fill3DRect(getLastDragLocation(), 0, 2, (size.height - 1), true);
				else
					g.fill3DRect(getLastDragLocation(), 0, dividerSize, (size.height - 1), true);
			}
		}

		protected int getDividerBorderSize()
		{
			// 0 so no border space is added; the divider takes only dividerSize.
			return 0;
		}
		/// InnerClass
		public class SAPSplitPaneDivider extends javax.swing.plaf.basic.BasicSplitPaneDivider
		{

			public SAPSplitPaneDivider(BasicSplitPaneUI ui)
			{
				super(ui);
			}

			public boolean isFocusTraversable()
			{
				return false;
			}

			/**
			 * Overridden to treat a width of -2 as a width of 2.
			 */
			public void reshape(int x, int y, int width, int height)
			{
				// Only -2 is mapped to 2. Other negative widths reach super.reshape unchanged.
				if(width == -2)
					width = 2;
				super.reshape(x, y , width, height);
			}

			// Drawing
			public void paint(Graphics g)
			{
				Rectangle rect = getBounds();
				g.setColor(SystemHueShift.getColor(splitPane,"Table.gridColor"));
				// A divider of width 0 or 1 is filled flat, since a 3D rectangle needs room for
				// its light and dark edges.
				if (rect.width > 1)
					g.fill3DRect(0, 0, rect.width, rect.height, true);
				else
					g.fillRect(0, 0, rect.width, rect.height );
			}
		}

	}
