package com.sap.platin.base.plaf.frog;

import com.sap.plaf.frog.hueshift.HueShiftTheme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * Class FrogSAPCheckBoxIcon is the check box of the lists of the classic designs, in the
 * colors of the hue shift theme: a frame, and a check mark when the box is selected.
 */
public class FrogSAPCheckBoxIcon implements Icon
{
    private static final int SIZE = 13;

    private final Color mFrame;
    private final Color mBackground;
    private final Color mMark;

    public FrogSAPCheckBoxIcon(HueShiftTheme theme)
    {
        mFrame = new Color(theme.shiftRGB(0xff7a7a7a), true);
        mBackground = new Color(theme.shiftRGB(0xffffffff), true);
        mMark = new Color(theme.shiftRGB(0xff000000), true);
    }

    public int getIconWidth()
    {
        return SIZE;
    }

    public int getIconHeight()
    {
        return SIZE;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        boolean selected = c instanceof AbstractButton && ((AbstractButton) c).isSelected();
        boolean enabled = c == null || c.isEnabled();
        g.setColor(mBackground);
        g.fillRect(x + 1, y + 1, SIZE - 2, SIZE - 2);
        g.setColor(enabled ? mFrame : mFrame.brighter());
        g.drawRect(x, y, SIZE - 1, SIZE - 1);
        if (selected)
        {
            g.setColor(enabled ? mMark : mFrame);
            for (int i = 0; i < 3; i++)
            {
                g.drawLine(x + 3, y + 5 + i, x + 5, y + 7 + i);
                g.drawLine(x + 5, y + 7 + i, x + 9, y + 3 + i);
            }
        }
    }
}
