/*
 * Find-and-replace dialog bound to an editor pane: its text fields and check boxes hold the search
 * settings that finder and actions read back through FindDialogI. It keeps the three replace
 * buttons enabled only when the pane's selection, the find text and the pane's changeability
 * allow. The UI is built by initialize, on the first show in a productive run or in the
 * constructor for tests, and initialize also registers the dialog as property and caret listener
 * on the pane. Caret, editable-property and find-field document events all end in
 * setReplaceButtonChangeability, and destroy undoes the registrations and nulls every reference.
 */
package com.sap.components.controls.abapeditor.find;

import com.sap.components.controls.abapeditor.editor.EditorLanguageE;
import com.sap.components.controls.abapeditor.editor.EditorLanguageI;
import com.sap.components.controls.abapeditor.editor.EditorPane;
import com.sap.components.controls.abapeditor.find.actions.CloseAction;
import com.sap.components.controls.abapeditor.find.actions.FindAction;
import com.sap.components.controls.abapeditor.find.actions.ReplaceAction;
import com.sap.components.controls.abapeditor.find.actions.ReplaceAllAction;
import com.sap.components.controls.abapeditor.find.actions.ReplaceFindAction;
import com.sap.components.controls.abapeditor.sound.EditorBeepI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJCheckBox;
import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.control.AWTGroupBox;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class FindDialog extends JDialog implements FindDialogI, PropertyChangeListener, CaretListener, DocumentListener, GuiLookAndFeelListenerI {
	/**
	 * Gap in pixels for the button and option grids and for the top and bottom border of the
	 * button panel.
	 */
	private static final int kSpacing = 5;
	private EditorPane mPane;
	private EditorLanguageI mLanguage;
	private FinderI mFinder;
	private ReplacerI mReplacer;
	private EditorBeepI mBeep;
	/**
	 * Set only at the end of initialize; it stops the UI from being built twice and tells destroy
	 * whether actions, buttons and listeners exist to tear down.
	 */
	private boolean mIsInitialized;
	// Search buttons
	private FindAction mFindAction;
	/**
	 * Same FindAction class as mFindAction, built with FindTypeE.Previous instead of Next.
	 */
	private FindAction mFindPreviousAction;
	private ReplaceAction mReplaceAction;
	private ReplaceAllAction mReplaceAllAction;
	private ReplaceFindAction mReplaceFindAction;
	private CloseAction mCloseAction;
	// Listeners
	private RadioButtonLinkListener mRegularExpressionActionListener;
	private RadioButtonLinkListener mWholeWordActionListener;
	// GUI elements
	protected BasicJTextField	mFindField;
	protected BasicJTextField	mReplaceField;
	protected BasicJCheckBox	mCaseSensitiveRadio;
	protected BasicJCheckBox	mWrapAroundRadio;
	protected BasicJCheckBox	mRegularExpressionRadio;
	protected BasicJCheckBox	mWholeWordRadio;
	protected BasicJButton		mFindNextButton;
	protected BasicJButton		mFindPreviousButton;
	protected BasicJButton		mReplaceButton;
	protected BasicJButton		mReplaceAllButton;
	protected BasicJButton		mReplaceFindButton;
	protected BasicJButton		mCloseButton;
	// Special flag to work for create test
	protected boolean mIsProductiveRun;

	/**
	 * Productive constructor: the UI is not built here but on the first hidden-to-shown transition
	 * in afterSettingVisible.
	 */
	public FindDialog(EditorLanguageI language, FinderI finder, ReplacerI replacer, EditorPane pane, EditorBeepI beep) {
		this(language, finder, replacer, pane, beep, true);
	}

	// Backdoor for create tests
	public FindDialog(EditorLanguageI language, FinderI finder, ReplacerI replacer, EditorPane pane, EditorBeepI beep, boolean isProductiveRun) {
		super();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setResizable(true);

		mPane = pane;
		mLanguage = language;
		mFinder = finder;
		mReplacer = replacer;
		mBeep = beep;
		mIsProductiveRun = isProductiveRun;
		mIsInitialized = false;
		// test runs build the dialog right away
		if (!isProductiveRun)
			initialize();
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// A caret move can create or remove a selection, which Replace and Replace+Find depend on.
		setReplaceButtonChangeability();
	}

	/**
	 * Attribute changes leave the find text as it is, so no button state needs recomputing.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	/**
	 * Goes through the overridden setVisible, so the look-and-feel listener is dropped before
	 * dispose.
	 */
	public void close() {
		setVisible(false);
		dispose();
	}

	/**
	 * After this every field is null, so any further getter or event call on the dialog throws
	 * NullPointerException; it is meant for a dialog that is not reused.
	 */
	public void destroy() {
		GuiApplication app = GuiApplication.currentApplication();
		if (app != null) app.removeLookAndFeelListener(this);
		mPane.removePropertyChangeListener(this);
		mPane.removeCaretListener(this);

		// Emptying the content pane before close detaches the component tree from the dialog.
		getContentPane().removeAll();
		this.close();

		// Finder and replacer are destroyed here although they were passed in, so the dialog owns
		// them.
		mFinder.destroy();
		mReplacer.destroy();

		// Actions, buttons and the field and check-box listeners exist only once initialize ran;
		// in a productive dialog never shown they are still null.
		if (mIsInitialized) {
			mFindAction.destroy();
			mFindPreviousAction.destroy();
			mReplaceAction.destroy();
			mReplaceAllAction.destroy();
			mReplaceFindAction.destroy();
			mCloseAction.destroy();

			// Clearing each button's action after the action is destroyed leaves no reference from
			// button to action.
			mFindNextButton.setAction(null);
			mFindPreviousButton.setAction(null);
			mReplaceButton.setAction(null);
			mReplaceAllButton.setAction(null);
			mReplaceFindButton.setAction(null);
			mCloseButton.setAction(null);

			mFindField.getDocument().removeDocumentListener(this);
			
			mRegularExpressionRadio.removeActionListener(mRegularExpressionActionListener);
			mWholeWordRadio.removeActionListener(mWholeWordActionListener);
		}

		// Dropping the root pane also drops the Escape binding installed in getCancelPanel.
		setRootPane(null);

		mPane = null;
		mLanguage = null;
		mFinder = null;
		mReplacer = null;
		mBeep = null;

		mFindAction = null;
		mFindPreviousAction = null;
		mReplaceAction = null;
		mReplaceAllAction = null;
		mReplaceFindAction = null;
		mCloseAction = null;

		mFindField = null;
		mReplaceField = null;

		mCaseSensitiveRadio = null;
		mWrapAroundRadio = null;
		mRegularExpressionRadio = null;
		mWholeWordRadio = null;

		mFindNextButton = null;
		mFindPreviousButton = null;
		mReplaceButton = null;
		mReplaceAllButton = null;
		mReplaceFindButton = null;
		mCloseButton = null;

		mRegularExpressionActionListener = null;
		mWholeWordActionListener = null;
	}

	public BasicJButton getFindNextButton() {
		return mFindNextButton;
	}

	public BasicJButton getFindPreviousButton() {
		return mFindPreviousButton;
	}

	public String getFindText() {
		return mFindField.getText();
	}

	public BasicJButton getReplaceAllButton() {
		return mReplaceAllButton;
	}

	public BasicJButton getReplaceButton() {
		return mReplaceButton;
	}

	public BasicJButton getReplaceFindButton() {
		return mReplaceFindButton;
	}

	public String getReplaceText() {
		return mReplaceField.getText();
	}

	/**
	 * Typing can make the find text non-empty, which enables Replace+Find and Replace All.
	 */
	@Override
	public void insertUpdate(DocumentEvent e) {
		setReplaceButtonChangeability();
	}

	/**
	 * The option getters read the check boxes at call time; Finder compares their values with its
	 * cached ones to decide whether to recompile its pattern.
	 */
	public boolean isCaseSensitive() {
		return mCaseSensitiveRadio.isSelected();
	}

	// Getter methods for find and replace patterns
	public boolean isRegularExpression() {
		return mRegularExpressionRadio.isSelected();
	}

	public boolean isWholeWord() {
		return mWholeWordRadio.isSelected();
	}

	public boolean isWrapAround() {
		return mWrapAroundRadio.isSelected();
	}

	/**
	 * Re-applies the current look and feel to the whole dialog tree; registered only while shown,
	 * see setVisible.
	 */
	public void lookAndFeelChanged(int type) {
		 SwingUtilities.updateComponentTreeUI(this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();

		// Only the pane's "editable" property is handled; any other property name falls through
		// the switch with no effect.
		switch (propertyName) {
		case "editable":
			setReplaceButtonChangeability();
			// The replace field follows the pane's editable state; the cast assumes this property
			// carries a Boolean.
			mReplaceField.setEditable((Boolean) evt.getNewValue());
			break;
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		setReplaceButtonChangeability();
	}

	/**
	 * The look-and-feel listener is removed on every call and added again only when hidden becomes
	 * shown, so repeated shows do not register it twice; afterSettingVisible runs before
	 * super.setVisible so that isVisible() there still reports the old state.
	 */
	@Override
	public void setVisible(boolean is) {
		GuiApplication app = GuiApplication.currentApplication();
		if (app != null) app.removeLookAndFeelListener(this);
		afterSettingVisible(is);
		super.setVisible(is);
	}

	protected void afterSettingVisible(boolean is) {
		// True only for a hidden-to-shown transition, because super.setVisible has not yet changed
		// isVisible().
		if ((!isVisible()) && is) {
			initialize();
			setLocationRelativeTo(mPane);
			GuiApplication.currentApplication().addLookAndFeelListener(this);
			// A non-empty pane selection seeds the find field; for example a selection from 10 to
			// 15 copies the 5 characters starting at offset 10.
			if (mPane.getSelectionStart() != mPane.getSelectionEnd()) {
				try {
					mFindField.setText(mPane.getDocument().getText(mPane.getSelectionStart(), mPane.getSelectionEnd() - mPane.getSelectionStart()));
				} catch (BadLocationException e) {
					T.raceError("[ERROR] FindDialog.afterSettingVisible(): invalid location when getting selected text: ", e);
				}
			}
			// Focusing the find field and selecting its text lets the user type over the seeded
			// text at once; the replace field is cleared on every show.
			mFindField.setRequestFocusEnabled(true);
			mFindField.requestFocusInWindow();
			mFindField.selectAll();
			mReplaceField.setText("");
			// Enter anywhere in the dialog then triggers Find Next.
			getRootPane().setDefaultButton(mFindNextButton);
		}
	}

	private JPanel getButtonPanel(EditorLanguageI language, ReplacerI replacer, FinderI finder, EditorBeepI beep) {
		// Two rows of three cells: Previous, Next and an empty label in the first row, the three
		// replace buttons in the second.
		JPanel buttonPanel = new JPanel(new GridLayout(2, 3, kSpacing, kSpacing));
		buttonPanel.setBorder(new EmptyBorder(kSpacing, 0, kSpacing, 0));
		// Create actions
		mFindAction = new FindAction(language.getString(EditorLanguageE.FindNext), FindTypeE.Next, mPane, this, finder, beep);
		mFindPreviousAction = new FindAction(language.getString(EditorLanguageE.FindPrevious), FindTypeE.Previous, mPane, this, finder, beep);
		mReplaceAction = new ReplaceAction(language.getString(EditorLanguageE.FindReplace), replacer, this, mPane);
		mReplaceAllAction = new ReplaceAllAction(language.getString(EditorLanguageE.FindReplaceAll), finder, replacer, this, mPane);
		// Created after mFindAction and mReplaceAction because it is built from those two actions.
		mReplaceFindAction = new ReplaceFindAction(language.getString(EditorLanguageE.FindReplaceFind), mFindAction, mReplaceAction, mPane);
		// Create buttons
		mFindNextButton = new BasicJButton(mFindAction);
		mFindNextButton.setDefaultCapable(true);
		mFindPreviousButton = new BasicJButton(mFindPreviousAction);
		mReplaceButton = new BasicJButton(mReplaceAction);
		// The replace buttons start disabled; setReplaceButtonChangeability enables them once a
		// caret, document or editable event arrives.
		mReplaceButton.setChangeable(false);
		mReplaceFindButton = new BasicJButton(mReplaceFindAction);
		mReplaceFindButton.setChangeable(false);
		mReplaceAllButton = new BasicJButton(mReplaceAllAction);
		mReplaceAllButton.setChangeable(false);
		// Add buttons
		buttonPanel.setAlignmentX(LEFT_ALIGNMENT);
		buttonPanel.add(mFindPreviousButton);
		buttonPanel.add(mFindNextButton);
		buttonPanel.add(new JLabel());
		buttonPanel.add(mReplaceButton);
		buttonPanel.add(mReplaceFindButton);
		buttonPanel.add(mReplaceAllButton);
		return buttonPanel;
	}

	private JPanel getCancelPanel(EditorLanguageI language) {
		JPanel buttonPanel = new JPanel(new GridLayout(1, 1));

		// Create actions
		mCloseAction = new CloseAction(language.getString(EditorLanguageE.FindClose), this);

		// Create buttons
		mCloseButton = new BasicJButton(mCloseAction);

		// Add buttons
		buttonPanel.setAlignmentX(LEFT_ALIGNMENT);
		buttonPanel.add(mCloseButton);
		// Add escape key handling
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), EditorLanguageE.FindClose.key);
		getRootPane().getActionMap().put(EditorLanguageE.FindClose.key, mCloseAction);
		return buttonPanel;
	}

	private JPanel getFieldsPanel(EditorLanguageI language) {
		// Create fields
		mFindField = new BasicJTextField();
		JLabel findLabel = new JLabel(language.getString(EditorLanguageE.ActionFind) + ":");
		findLabel.setLabelFor(mFindField);
		// This document listener makes the replace buttons follow the find text as it is typed.
		mFindField.getDocument().addDocumentListener(this);

		mReplaceField = new BasicJTextField();
		// The replace field starts editable only if the pane is changeable; propertyChange keeps
		// it in step afterwards.
		mReplaceField.setEditable(mPane.isChangeable());
		JLabel replaceLabel = new JLabel(language.getString(EditorLanguageE.FindReplace) + ":");
		replaceLabel.setLabelFor(mReplaceField);
	
		// Add fields
		JPanel labelPanel = new JPanel(new LabelLayout());
		LayoutUtilities.addField(labelPanel, 	findLabel, mFindField, null);
		LayoutUtilities.addField(labelPanel, 	replaceLabel, mReplaceField, null);
		return labelPanel;
	}

	private JPanel getRadioPanel(EditorLanguageI language) {
		JPanel o = new JPanel();
		// Tests get a plain panel; productive runs wrap the options in a titled AWTGroupBox.
		if (mIsProductiveRun) {
			o = new AWTGroupBox();
			((AWTGroupBox) o).setText(language.getString(EditorLanguageE.FindOptions));
		}

		// Two-by-two grid of the case, wrap, regular-expression and whole-word boxes.
		JPanel radioPanel = new JPanel(new GridLayout(2, 2, kSpacing, kSpacing));
		radioPanel.setBorder(new EmptyBorder(5, kSpacing, kSpacing, kSpacing));
		radioPanel.setAlignmentX(LEFT_ALIGNMENT);

		// Create radio buttons
		mCaseSensitiveRadio = new BasicJCheckBox(language.getString(EditorLanguageE.FindCaseSensitive));
		mWrapAroundRadio = new BasicJCheckBox(language.getString(EditorLanguageE.FindWrapAround));
		mRegularExpressionRadio = new BasicJCheckBox(language.getString(EditorLanguageE.FindRegularExpression));
		mWholeWordRadio = new BasicJCheckBox(language.getString(EditorLanguageE.FindWholeWord));
		// Create radio button listeners
		mRegularExpressionActionListener = new RadioButtonLinkListener(mRegularExpressionRadio, mWholeWordRadio);
		mWholeWordActionListener = new RadioButtonLinkListener(mWholeWordRadio, mRegularExpressionRadio);
		// Set up radio button listeners
		mRegularExpressionRadio.addActionListener(mRegularExpressionActionListener);
		mWholeWordRadio.addActionListener(mWholeWordActionListener);

		// Add radio buttons
		radioPanel.add(mCaseSensitiveRadio);
		radioPanel.add(mWrapAroundRadio);
		radioPanel.add(mRegularExpressionRadio);
		radioPanel.add(mWholeWordRadio);

		o.setAlignmentX(LEFT_ALIGNMENT);
		// Add radio buttons
		o.add(radioPanel);

		return o;
	}

	private void initialize() {
		// Idempotent because afterSettingVisible calls it on every show and the test constructor
		// calls it at construction.
		if (mIsInitialized)
			return;
		
		setTitle(mLanguage.getString(EditorLanguageE.ActionFind));
		// Add property listeners
		mPane.addPropertyChangeListener(this);
		mPane.addCaretListener(this);
		Container contentPane = getContentPane();
		contentPane.removeAll();
		// A zero minimum size lets the dialog shrink below its packed size, with the scroll pane
		// then showing scroll bars.
		setMinimumSize(new Dimension(0, 0));
		Box verticalBox = Box.createVerticalBox();
		verticalBox.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		verticalBox.setAlignmentX(LEFT_ALIGNMENT);
		verticalBox.setAlignmentY(TOP_ALIGNMENT);

		JPanel fieldsPanel = getFieldsPanel(mLanguage);
		JPanel radioPanel = getRadioPanel(mLanguage);
		JPanel buttonPanel = getButtonPanel(mLanguage, mReplacer, mFinder, mBeep);
		JPanel cancelPanel = getCancelPanel(mLanguage);

		verticalBox.add(fieldsPanel);
		// The glue between panels takes up spare height once each panel's maximum height is capped
		// below.
		verticalBox.add(Box.createVerticalGlue());
		verticalBox.add(radioPanel);
		verticalBox.add(Box.createVerticalGlue());
		verticalBox.add(buttonPanel);
		verticalBox.add(cancelPanel);
		JScrollPane scroll = new JScrollPane(verticalBox);
		contentPane.add(scroll, BorderLayout.CENTER);
		// Calculate size for components and set size for scrollpanel
		pack();

		// After the first pack each panel has its preferred size; capping the maximum at width
		// 65535 and the packed height lets the box widen panels but not heighten them, e.g. a
		// fields panel packed 50 high gets a maximum of 65535 by 50.
		Dimension size = fieldsPanel.getSize();
		fieldsPanel.setMaximumSize(new Dimension(65535, size.height));

		size = radioPanel.getSize();
		radioPanel.setMaximumSize(new Dimension(65535, size.height));

		size = buttonPanel.getSize();
		buttonPanel.setMaximumSize(new Dimension(65535, size.height));

		size = cancelPanel.getSize();
		cancelPanel.setMaximumSize(new Dimension(65535, size.height));
		// The second pack lays the dialog out again using the capped maximums.
		pack();
		repaint();
		mIsInitialized = true;
	}

	// Enables the replace buttons depending on selection, find text and pane changeability
	private void setReplaceButtonChangeability() {
		// Replace needs a selection in a changeable pane, Replace+Find also needs non-empty find
		// text, and Replace All needs only find text and a changeable pane; e.g. a changeable pane
		// with no selection and find text "abc" enables only Replace All.
		boolean isTextSelected = mPane.getSelectionStart() != mPane.getSelectionEnd();
		if (mPane.isChangeable() && isTextSelected)
			mReplaceButton.setChangeable(true);
		else
			mReplaceButton.setChangeable(false);

		if (isTextSelected && (!mFindField.getText().isEmpty()) && mPane.isChangeable())
			mReplaceFindButton.setChangeable(true);
		else
			mReplaceFindButton.setChangeable(false);

		if ((!mFindField.getText().isEmpty()) && mPane.isChangeable())
			mReplaceAllButton.setChangeable(true);
		else
			mReplaceAllButton.setChangeable(false);
	}
}
