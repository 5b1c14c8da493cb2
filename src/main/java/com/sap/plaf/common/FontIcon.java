/*
 * Draws an icon by rendering the glyphs of an IconDescriptor, each in its own color, on top of
 * each other with the icon font from FontInfo. Width and height start at zero and are set either
 * from a font size (setIconSizeByFontSize, which adds mSizeDelta and calls updateIconDimension) or
 * from a target dimension and the component's flavour (setIconSizeByMetric). paintIcon colors each
 * glyph from the state bits that getState builds from button, label or tab state, and blends
 * disabled glyphs toward a near-white background. A shared standard icon, built from the "s_okay"
 * descriptor, gives toolbar icons a minimum width.
 */
package com.sap.plaf.common;

import com.sap.platin.base.util.IconDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

public class FontIcon implements Icon
{
	private static FontIcon mStandardIcon;
	/**
	 * Runs once at class load; without an IconMap in UIManager mStandardIcon stays null and no
	 * icon gets a minimum width.
	 */
	static
	{
		Object obj = UIManager.get("IconMap");
		if (obj instanceof HashMap<?, ?>)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, IconDescriptor> map = (HashMap<String, IconDescriptor>) obj;
			IconDescriptor icondesc = map.get("s_okay");
			mStandardIcon = new FontIcon(icondesc);
		}
	}

	private int mWidth;
	private int mHeight;
	/**
	 * The icon font is this many points larger than the text size it is derived from, e.g. text
	 * size 12 gives a 15 point icon font.
	 */
	private int mSizeDelta = 3;
	private Font mFont;
	private IconDescriptor mIconDesc;
	private String mIconKey;
	private String mName;

	public FontIcon(IconDescriptor icondesc)
	{
		mIconDesc = icondesc;
		setFont(FontInfo.getSAPIconFont());
		setIconSizeByFontSize(FontInfo.getDefaultFont().getSize(), false);
	}

	/**
	 * Leaves mFont and the size unset; setName or one of the sizing methods must run before the
	 * icon is measured or painted.
	 */
	public FontIcon()
	{
	}

	public String getIconKey()
	{
		return mIconKey;
	}

	/**
	 * The name doubles as the icon key; a name missing from the map sets a null descriptor, which
	 * leaves the previous size in place.
	 */
	public void setName(String name)
	{
		this.mName = name;
		this.mIconKey = name;
		Object obj = UIManager.get("IconMap");
		if (obj instanceof HashMap<?, ?>)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, IconDescriptor> map = (HashMap<String, IconDescriptor>) obj;

			setIconDesc(map.get(mName));
			setIconSizeByFontSize(FontInfo.getDefaultFont().getSize(), false);
		}
	}

	public void setIconDesc(IconDescriptor icondesc)
	{
		mIconDesc = icondesc;
	}

	public IconDescriptor getIconDesc()
	{
		return mIconDesc;
	}

	public void setIconSizeByFontSize(int fontSize, boolean adjust)
	{
		Font font = FontInfo.getSAPIconFont();
		mFont = font.deriveFont((float) fontSize + mSizeDelta);
		updateIconDimension(adjust);
	}

	/**
	 * A null descriptor returns before the size is touched; otherwise the size is first zeroed and
	 * rebuilt from the widest glyph.
	 */
	public void setIconSizeByMetric(JComponent comp, Dimension dim)
	{
		if (getIconDesc() == null)
		{
			return;
		}
		Font testFont = mFont;
		FontMetrics fm;
		int testHeight = 0;
		int testWidth = 0;
		int minWidth = 0;
		setHeight(testHeight);
		setWidth(testWidth);
		Object flavour = comp.getClientProperty("flavour");
		// Toolbar flavours use a fixed point size, 19 for the application toolbar and 20 for the
		// others, whatever the current font size.
		if ("SAPToolBarChild".equals(flavour) ||
				"SAPAppToolBarChild".equals(flavour) ||
				"SAPTopToolBar2Child".equals(flavour))
		{
			if ("SAPAppToolBarChild".equals(flavour))
			{
				setFont(mFont.deriveFont(19.0f));
			}
			else
			{
				setFont(mFont.deriveFont(20.0f));
			}

			fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
			for (int j = 0; j < getIconDesc().getUniCharArray().length; j++)
			{
				int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j]);
				testWidth = (curerentW > testWidth) ? curerentW : testWidth;
			}
		}
		else
		{
			setFont(mFont.deriveFont((float) mFont.getSize()));
			fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
			for (int j = 0; j < getIconDesc().getUniCharArray().length; j++)
			{
				int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j]);
				testWidth = (curerentW > testWidth) ? curerentW : testWidth;
			}
			// Extra-wide icons grow one point per pass until the font's line height exceeds
			// dim.height + 1, widening testWidth to the widest glyph at each size.
			if (getIconDesc().getStyleRun() == IconDescriptor.Style.ExtraWide)
			{
				// expand size to container (previsous layout fontsize)
				testFont = mFont;
				fm = Toolkit.getDefaultToolkit().getFontMetrics(testFont);
				testHeight = fm.getHeight();
				while (testHeight <= dim.height)
				{
					// testwidth
					testFont = mFont.deriveFont(mFont.getSize() + 1.0f);
					fm = Toolkit.getDefaultToolkit().getFontMetrics(testFont);
					// Was the fit higher as parent-height+1 ?
					if (fm.getHeight() > dim.height + 1)
					{
						break;
					}
					for (int j = 0; j < getIconDesc().getUniCharArray().length; j++)
					{
						int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j]);
						testWidth = (curerentW > testWidth) ? curerentW : testWidth;
					}
					setFont(testFont);
				}
			}
		}
		// Adds one pixel of padding. Height comes from the metrics of the font in use.
		testWidth++;
		// The height is always taken from the final mFont, whichever branch chose it.
		testHeight = Toolkit.getDefaultToolkit().getFontMetrics(mFont).getHeight();
		setHeight(testHeight);
		setWidth(testWidth);
	}

	private void setFont(Font font)
	{
		mFont = font;
	}

	public Font getFont()
	{
		return mFont;
	}

	private void updateIconDimension(boolean adjust)
	{
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
		int testWidth = 0;
		int minWidth = 0;

		// compute size of standard icon
		int defaultFontSize = FontInfo.getDefaultFont().getSize();
		// Only adjusted icons other than the standard one use it as a minimum; the standard icon
		// is resized first if its font size minus mSizeDelta no longer equals the default font
		// size, e.g. 15 - 3 = 12 needs no resize for a default size of 12.
		if (mStandardIcon != null && this != mStandardIcon && adjust)
		{
			int stdIconSize = mStandardIcon.getFont().getSize();

			if (stdIconSize - mSizeDelta != defaultFontSize)
			{
				mStandardIcon.setIconSizeByFontSize(defaultFontSize, false);
			}
			minWidth = mStandardIcon.getIconWidth();
		}
		// Without adjust this gives 1, so the width is simply the widest glyph plus one pixel.
		minWidth++; // a bit of padding
		if (getIconDesc() != null)
		{
			for (int j = 0; j < getIconDesc().getUniCharArray().length; j++)
			{
				int curerentW = fm.charWidth(getIconDesc().getUniCharArray()[j]);
				testWidth = (curerentW > testWidth) ? curerentW : testWidth;
			}
			testWidth++;
			setHeight(fm.getHeight());
			// take bigger one of standard icons size and current icon size
			setWidth((testWidth > minWidth) ? testWidth : minWidth);
		}
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// The clipped copy moves the origin to (x, y) and limits drawing to the icon bounds;
		// disposing it leaves the caller's Graphics unchanged.
		Graphics2D g2 = (Graphics2D) g.create(x, y, getIconWidth(), getIconHeight());
		g2.setFont(mFont);
		RenderingHints orighints = g2.getRenderingHints();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
		if (getIconDesc() != null)
		{
			int state = getState(c);
			for (int i = 0; i < getIconDesc().getUniCharArray().length; i++)
			{
				// The disabled bit wins because it is checked last, so a pressed but disabled
				// button (state 12) still gets the blended color.
				if (((state & 1) == 1) || ((state & 4) == 4))
				{
					g2.setColor(getIconDesc().getColors()[i]);
				}
				if ((state & 8) == 8)
				{
					// blend the alpha color over color
					Color col = getIconDesc().getColors()[i];
					if (Color.white.equals(col))
					{
						g2.setColor(new Color(col.getRed(), col.getGreen(), col.getBlue(), 255));
					}
					else
					{
						// With an opaque background resAlpha is 1 and each channel is about 0.31
						// of the glyph color plus 0.69 of the background, e.g. pure red blends to
						// roughly (252, 172, 172).
						Color bg = new Color(250, 250, 250);
						float alpha = 80; // approx 0.3f*255
						// take factors
						float colA = alpha / 255f;
						float bgA = bg.getAlpha() / 255f;
						float colR = col.getRed() / 255f;
						float colG = col.getGreen() / 255f;
						float colB = col.getBlue() / 255f;
						float bgR = bg.getRed() / 255f;
						float bgG = bg.getGreen() / 255f;
						float bgB = bg.getBlue() / 255f;
						// =>result factors are:
						float resAlpha = 1 - ((1 - colA) * (1 - bgA));
						float resR = (colR * colA / resAlpha) + (bgR * bgA * (1 - colA) / resAlpha);
						float resG = (colG * colA / resAlpha) + (bgG * bgA * (1 - colA) / resAlpha);
						float resB = (colB * colA / resAlpha) + (bgB * bgA * (1 - colA) / resAlpha);
						g2.setColor(new Color(resR, resG, resB, resAlpha));
					}
				}
				else
				{
					g2.setColor(getIconDesc().getColors()[i]);
				}
				Rectangle2D rect = g2.getFontMetrics().getStringBounds(String.valueOf(getIconDesc().getUniCharArray()[i]), g2);
				// Drawing at -rect.getY() + 1 puts the baseline one pixel below the ascent, and
				// every glyph uses the same spot so they stack into one icon.
				g2.drawString(String.valueOf(getIconDesc().getUniCharArray()[i]), (int) rect.getX(), (int) -rect.getY() + 1);
			}
			g2.setRenderingHints(orighints);
		}
		g2.dispose();
	}

	@Override
	public int getIconWidth()
	{
		return mWidth;
	}

	@Override
	public int getIconHeight()
	{
		return mHeight;
	}

	private void setHeight(int height)
	{
		mHeight = height;
	}

	private void setWidth(int width)
	{
		mWidth = width;
	}

	@Override
	public String toString()
	{
		return this.getClass().getName() + "[mSapIconName=" + mIconKey + " mColor=" + (getIconDesc() != null ? getIconDesc().getColors() : null) +
				"]";
	}

	public void updateFontIconData(JComponent comp)
	{
		if (comp != null)
		{
			Font font = comp.getFont();
			// Only components placed directly in a JToolBar get the standard icon as their minimum
			// width.
			boolean adjust = ((comp.getParent() != null) ? comp.getParent() instanceof JToolBar : false);
			setIconSizeByFontSize(font.getSize(), adjust);
		}
	}

	public void updateFontIconData(JComponent comp, Dimension prefDim)
	{
		setIconSizeByMetric(comp, prefDim);
	}

	// state bits: 1 = enabled, 4 = pressed, 8 = disabled
	private int getState(Component c)
	{
		int state = 1;

		if (c instanceof JComponent)
		{
			JComponent comp = (JComponent) c;
			Object flavour = comp.getClientProperty("flavour");
			boolean noPressedColor = Boolean.TRUE.equals(comp.getClientProperty("fixIconColor"))
					|| "SAPToolBarChild".equals(flavour)
					|| "SAPTopToolBar2Child".equals(flavour)
					|| "SAPAppToolBarChild".equals(flavour);
			if (comp instanceof AbstractButton)
			{
				ButtonModel model = ((AbstractButton) comp).getModel();
				// menu item has no background, font icons are used to highlight them
				if ((((model.isRollover()) && comp instanceof JMenuItem) || model.isPressed() || model.isSelected())
						&& !noPressedColor)
				{
					// Rollover counts only for menu items; fixIconColor or a toolbar flavour keeps
					// the normal colors even when the button is pressed or selected.
					state = 4;
				}
				// The enabled or disabled bit is added to whatever was set above, e.g. a pressed
				// enabled button gives 4 | 1 = 5.
				if (model.isEnabled())
				{
					state |= 1;
				}
				else
				{
					state |= 8;
				}
			}
			else if (comp instanceof JLabel)
			{
				JLabel label = (JLabel) c;
				if (label.isEnabled())
				{
					state = 1;
				}
				else
				{
					state = 8;
				}
			}
			else if (comp instanceof JTabbedPane)
			{
				JTabbedPane tabPane = (JTabbedPane) comp;
				// Only the icon of the selected tab is drawn in the pressed state.
				if (this == tabPane.getIconAt(tabPane.getSelectedIndex()))
				{
					state = 4;
				}
				if (tabPane.isEnabled())
				{
					state |= 1;
				}
				else
				{
					state |= 8;
				}
			}
			else
			{
				// Components of any other type are painted as enabled.
				state = 1;
			}
		}
		return state;
	}
}
