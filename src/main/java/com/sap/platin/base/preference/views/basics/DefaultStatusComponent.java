package com.sap.platin.base.preference.views.basics;

import com.sap.platin.base.util.Language;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Class DefaultStatusComponent shows a status message with the icon of its type.
 */
public class DefaultStatusComponent extends AbstractStatusComponent
{
    private static final long serialVersionUID = 1L;

    /** The status after the changes of a view were saved. */
    public static final DefaultStatusComponent APPLY_STATUS =
        new DefaultStatusComponent(Language.getLanguageString("pref_changesApplied", "Changes applied"), "Ok");

    /** The status after the changes of a view could not be saved. */
    public static final DefaultStatusComponent ERROR_STATUS =
        new DefaultStatusComponent(Language.getLanguageString("pref_changesNotApplied", "Changes could not be applied"), "Error");

    private final String mType;
    private final JLabel mLabel;

    /**
     * @param text the message
     * @param type "Ok", "Warning", "Error" or "" (no icon)
     */
    public DefaultStatusComponent(String text, String type)
    {
        super();
        mType = type;
        setOpaque(false);
        setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        mLabel = new JLabel(text, iconFor(type), JLabel.LEADING);
        add(mLabel);
    }

    private static Icon iconFor(String type)
    {
        if ("Error".equals(type))
            return UIManager.getIcon("OptionPane.errorIcon");
        if ("Warning".equals(type))
            return UIManager.getIcon("OptionPane.warningIcon");
        if ("Ok".equals(type))
            return UIManager.getIcon("OptionPane.informationIcon");
        return null;
    }

    public String getType()
    {
        return mType;
    }

    public String getText()
    {
        return mLabel.getText();
    }

    public void updateFont(Font genFont)
    {
        if (genFont != null)
            mLabel.setFont(genFont);
    }
}
