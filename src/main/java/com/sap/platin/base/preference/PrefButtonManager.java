/*
 * Builds and holds the button rows of a preferences window: a view row of help, defaults and apply
 * laid out along the X axis, and a window row of save and cancel right-aligned in a bordered
 * panel. One shared instance comes from getInstance, and its constructor builds both rows without
 * listeners. Each later create call makes new buttons and overwrites the fields, so setState, the
 * visibility toggles, isInModifiedState and changeFont act on the most recently created rows. The
 * apply button's enabled flag is the "modified" marker: setState flips it by action command and
 * isInModifiedState reads it back.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.awt.swing.BasicJGroupPanel;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.util.PrefFrameHandler;
import com.sap.platin.base.util.Language;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class PrefButtonManager
{
	// private stuff
	private static final int	GAP_HORIZONTAL = 10;
	private static final int	GAP_VERTICAL = 5;

	// the button names
	public static final String SAVE =	Language.getLanguageString("cp_saveButton", "Save");
	public static final String APPLY =	Language.getLanguageString("cp_apply", "Apply");
	public static final String CANCEL =	Language.getLanguageString("cp_cancel", "Cancel");
	public static final String DEFAULT = Language.getLanguageString("vsp_mDefaultButton", "Defaults");
	public static final String HELP = Language.getLanguageString("Help", "Help");

	/**
	 * The help button uses this fixed command instead of its localized label.
	 */
	public static final String kComHelp = "comHelp";

	// impl stuff
	private static PrefButtonManager instance;

	// the buttons used by this class
	private JButton mSaveButton;
	private JButton mCancelButton;
	private JButton mApplyButton;
	private JButton mDefaultButton;
	private JButton	mHelpButton;
	/**
	 * Strut between help and defaults; shown and hidden together with the help button so no stray
	 * gap remains when help is hidden.
	 */
	private Component mHelpButtonGap;	

	/**
	 * Get the instance of the class
	 * @return the only instance of the class
	 */
	public static PrefButtonManager getInstance()
	{
		// Created on the first call; every later call returns the same object.
		if (instance == null)
			instance = new PrefButtonManager();

		return instance;
	}

private PrefButtonManager()
{
	// create the buttons
	createViewButtonPanel(null);
	createWindowButtonPanel(null);
}

// create the view buttons
public JPanel createViewButtonPanel(PrefFrameHandler.ActionHandler listener)
{
	// Caps the maximum height at the minimum height so the row is not stretched vertically, while
	// its width can still grow.
	BasicJGroupPanel panel = new BasicJGroupPanel(){
		public Dimension getMaximumSize(){
			Dimension max = super.getMaximumSize();
			Dimension min = super.getMinimumSize();
			return new Dimension(max.width,min.height);
		}
	};
	panel.setBorder(BorderFactory.createEmptyBorder(5,10,5,10));

	mDefaultButton = new JButton(DEFAULT);
	mDefaultButton.setActionCommand(DEFAULT);
	mDefaultButton.addActionListener(listener);
	mDefaultButton.setVisible(false); // NOT shown right now

	// Create the help button
	ImageIcon helpIcon = LayoutUtilities.getIcon("PrefFrame_Info.png");
	// The info icon is rescaled to 12 by 12 pixels before it goes on the button.
	helpIcon = new ImageIcon (helpIcon.getImage().getScaledInstance(12, 12, Image.SCALE_DEFAULT));
	mHelpButton = new JButton(HELP, helpIcon);
	mHelpButton.setActionCommand(kComHelp);
	mHelpButton.addActionListener(listener);
	mHelpButton.setVisible(false);

	mHelpButtonGap = Box.createHorizontalStrut(GAP_HORIZONTAL);
	mHelpButtonGap.setVisible(false);

	mApplyButton = new JButton(APPLY);
	mApplyButton.setActionCommand(APPLY);
	mApplyButton.addActionListener(listener);
	// Starts disabled, so a freshly built row reports an unmodified state.
	mApplyButton.setEnabled(false);

	panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS));
	panel.add( mHelpButton);
	panel.add( mHelpButtonGap);
	panel.add( mDefaultButton);
	// The glue pushes apply to the right edge while help and defaults stay at the left.
	panel.add( Box.createHorizontalGlue());
	panel.add( Box.createHorizontalStrut(GAP_HORIZONTAL));
	panel.add( mApplyButton);

	return panel;
}

// create the window buttons
public JPanel createWindowButtonPanel(PrefFrameHandler.ActionHandler listener)
{
	WindowButtonPanel panel = new WindowButtonPanel();
	
	mSaveButton = new JButton(SAVE);
	mSaveButton.setActionCommand(SAVE);
	mSaveButton.addActionListener(listener);

	mCancelButton = new JButton(CANCEL);
	mCancelButton.setActionCommand(CANCEL);
	mCancelButton.addActionListener(listener);

	// Right-aligned flow with 10 pixels between buttons and 5 pixels above and below.
	panel.setLayout( new FlowLayout( FlowLayout.RIGHT, GAP_HORIZONTAL, GAP_VERTICAL));
	panel.add(mSaveButton);
	panel.add(mCancelButton);

	return panel;
}

public void setState(String actionCommand)
{
	// actionCommand must not be null, since equals is called on it. Example: "user_interaction"
	// enables apply, so isInModifiedState returns true, and a later APPLY disables it again;
	// commands not listed leave the flag unchanged.
	if (actionCommand.equals(APPLY) ||
		actionCommand.equals(SAVE) ||
		actionCommand.equals("reset_button_state") ||
		actionCommand.equals("revert_user_interaction"))
		mApplyButton.setEnabled(false);
	else if (actionCommand.equals("user_interaction") ||
		actionCommand.equals(DEFAULT))         
		mApplyButton.setEnabled(true);
}

public void setDefaultButtonEnabled(boolean visible)
{
	// The flag controls visibility, not the enabled state.
	mDefaultButton.setVisible(visible);
}

public void setHelpButtonURL(Object url) {
	String urlString = (url != null) ? url.toString() : null;
	// A null url or one whose text is empty hides both the help button and its gap; any other
	// value shows both.
	boolean helpVisible = (urlString != null) && (urlString.length() > 0);
	mHelpButton.setVisible( helpVisible );
	mHelpButtonGap.setVisible( helpVisible );
}

public boolean isInModifiedState()
{
	return mApplyButton.isEnabled();
}

// apply the current general font to the buttons
public void changeFont()
{
	// The font registered under "genFont" is applied to all five buttons.
	Font genFont = UIManager.getFont("genFont");
	mSaveButton.setFont(genFont);
	mApplyButton.setFont(genFont);
	mCancelButton.setFont(genFont);
	mDefaultButton.setFont(genFont);
	mHelpButton.setFont(genFont);
}


/**
 * Panel class to force the border color
 */
private class WindowButtonPanel extends BasicJGroupPanel{
	
	public WindowButtonPanel(){
		// One-pixel line border in the color taken from the UIManager key.
		super.setBorder(BorderFactory.createLineBorder( new Color( 
				UIManager.getColor("preference.windowButtonPanel.BORDER.COLOR").getRGB()), 
				1) );                                    		
	}

	protected void paintComponent(Graphics g){
		// Fills the whole panel with the background color taken from UIManager, without calling
		// the superclass paint.
		g.setColor(new Color(UIManager.getColor("preference.windowButtonPanel.BGR.COLOR").getRGB()));
		g.fillRect(0,0, this.getWidth(),this.getHeight());
	}
}

}
