/*
 * Shows at most one description component. Each call to setDescriptionComponent replaces the
 * previous component, and changeFont applies the configured general font to the one shown.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.views.basics.AbstractDescriptionComponent;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Class PrefDescriptionPanel shows the description of the view shown in the preferences
 * window.
 */
public class PrefDescriptionPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private AbstractDescriptionComponent mDescription;

    public PrefDescriptionPanel()
    {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    public void setDescriptionComponent(AbstractDescriptionComponent description)
    {
        // Drops the previous description; passing null just leaves the panel empty.
        removeAll();
        mDescription = description;
        if (description != null)
        {
            add(description, BorderLayout.CENTER);
            changeFont();
        }
        revalidate();
        repaint();
    }

    public void changeFont()
    {
        if (mDescription != null)
        {
            // A configured size of zero or less falls back to 12, so a genFontSize of 0 gives a
            // 12-point plain font.
            int size = GuiConfiguration.getIntValue("genFontSize");
            mDescription.updateFont(new Font(GuiConfiguration.getStringValue("genFont"), Font.PLAIN, size > 0 ? size : 12));
        }
    }
}
