package com.sap.platin.base.preference.views.basics;

import com.sap.plaf.frog.customizing.SystemColorsPanel;
import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Class SystemSchemeWindow lets the user choose the color scheme of a system in the classic
 * (Enjoy) design; the choice is kept in the settings under the system's color key.
 */
public class SystemSchemeWindow extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 1L;

    private final SystemColorsPanel mPanel = new SystemColorsPanel();
    private String mSystem;

    public SystemSchemeWindow()
    {
        super(Language.getLanguageString("gmb_systemSchemeMenuItem", "System Scheme for"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(mPanel, BorderLayout.CENTER);
        mPanel.addActionListener(this);
    }

    /**
     * Shows the schemes for the system, with the one it has chosen.
     *
     * @param themetype the design of the system's windows
     */
    public void setSystemData(String system, String themetype)
    {
        mSystem = system;
        setTitle(Language.getLanguageString("gmb_systemSchemeMenuItem", "System Scheme for") + " " + system);
        FrogHueShift.setSystemDialogMask(mPanel);
        FrogHueShift.updateSystemColorsPanel();
        String scheme = GuiConfiguration.getStringValue(SigHueShiftUtil.getSystemColorKey(system));
        if (scheme != null)
            mPanel.setThemeListSelectedValue(scheme);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        if ("SystemColorDialog.FrogThemeSelected".equals(e.getActionCommand()) && mSystem != null)
        {
            String scheme = mPanel.getSelectedThemeName();
            if (T.race("PREFERENCE_1"))
                T.race("PREFERENCE_1", "SystemSchemeWindow: system " + mSystem + " scheme " + scheme);
            if (scheme != null)
                GuiConfiguration.put(SigHueShiftUtil.getSystemColorKey(mSystem), scheme);
        }
    }
}
