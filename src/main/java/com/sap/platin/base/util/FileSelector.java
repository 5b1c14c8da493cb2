package com.sap.platin.base.util;

import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJTextField;
import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemInfo;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;

/**
 *
 * Composite GUI component that allows the user to select a file name.
 *
 * There are the following shapes of this FS
 *
 * relevant methods
 * FILE Selector
 * |A: Label | TextField | Browse.. Button
 * createFSwithPanel | setData (GuiApplicationInfo) | getData() | setVisible
 * JFileChooser getSelectionMode = JFileChooser.FILES_ONLY
 *
 * Directory Selector
 * |A: Label | TextField | Browse.. Button
 * createFSwithPanel | setData (GuiApplicationInfo) | getData() | setVisible
 * JFileChooser getSelectionMode = JFileChooser.DIRECTORIES_ONLY
 *
 * Arbitrary Selector
 * |A: Label | TextField | Browse.. Button
 * createFSwithPanel | setData (GuiApplicationInfo) | getData() | setVisible
 * JFileChooser getSelectionMode = JFileChooser.FILES_AND_DIRECTORIES
 *
 */
public class FileSelector implements ActionListener
{
	//
	// Variables
	//
	private JPanel              mFSPanel;

	private boolean             mVisible = true;
	private boolean             mEnabled = true;

	// action commands
	private static final String BROWSE_FILE = "BrowseFile";

	private GuiApplicationInfo  mApplicationInfo = null;

	/**
	 * The label of the dialog.
	 */
	public BasicJLabel          mLabel  = new BasicJLabel();

	/**
	 * The text field (path to application).
	 */
	public BasicJTextField      mTextField = new BasicJTextField();

	/**
	 * Button that opens the file chooser.
	 */
	public BasicJButton         mButton  = new BasicJButton(Language.getLanguageString("dip_dipFSel", "Browse ..."));

	private FileFilter mFileFilter;

	/**
	 * Creates a file selector for the given application info.
	 */
	public FileSelector(GuiApplicationInfo appInfo)
	{
		// Must be assigned before initComponentsNew, which reads it through updateData and
		// isShouldQuote to fill the label, the text and the quoting flag.
		mApplicationInfo = appInfo;
		initComponentsNew();
		// Runs before any panel exists, so it only sets the child components; createFSwithPanel
		// builds the panel afterwards.
		setVisible(true);
	}

	/**
	 * Lays out label, 4-pixel gap, text field, 4-pixel gap and button in one row, with glue after
	 * the button taking up spare width.
	 */
	public static FileSelector createFSwithPanel(GuiApplicationInfo appInfo)
	{
		FileSelector fs = new FileSelector(appInfo);
		fs.createJPanel();
		fs.mFSPanel.add(fs.mLabel);
		fs.mFSPanel.add(Box.createHorizontalStrut(4));
		fs.mFSPanel.add(fs.mTextField);
		fs.mFSPanel.add(Box.createHorizontalStrut(4));
		fs.mFSPanel.add(fs.mButton);
		fs.mFSPanel.add(Box.createHorizontalGlue());
		return fs;
	}

	/**
	 * Creates the panel only once; later calls keep the existing one.
	 */
	private void createJPanel()
	{
		if (mFSPanel == null) {
			mFSPanel = new JPanel();
			mFSPanel.setLayout(new BoxLayout(mFSPanel, BoxLayout.X_AXIS));
			mFSPanel.setOpaque(false);
		}
	}

	/**
	 * Initialize this component.
	 */
	private void initComponentsNew()
	{
		mButton.setActionCommand(BROWSE_FILE);
		mButton.addActionListener(this);
		updateData();
		// The quote flag given here is refreshed by updateData whenever setData changes the info.
		FileTransferHandler.setupTransferHandler(mTextField,isShouldQuote());
	}

	/**
	 * Set the data to be displayed by this object.
	 */
	public void setData(GuiApplicationInfo appInfo)
	{
		mApplicationInfo = appInfo;
		updateData();
	}

	/**
	 * Only executable entries get quoted paths; with no info nothing is quoted.
	 */
	private boolean isShouldQuote()
	{
		if(mApplicationInfo == null){
			 return false;
		}
		return GuiApplicationInfo.APPTYPE_EXECUTABLE.equals(mApplicationInfo.getFileType());
	}
	/**
	 * Get the currently selected data by this object.
	 * This will delegate the data from the gui to the GuiApplicationInfo structure.
	 */
	public GuiApplicationInfo getData()
	{
		// Writes the edited text into the same info object, so the caller's instance changes; with
		// no info the text is dropped and null is returned.
		String applicationText = mTextField.getText();
		if (mApplicationInfo != null) {
			mApplicationInfo.setApplication(applicationText);
		}

		return mApplicationInfo;
	}

	/**
	 * Contains this object valid data or not?
	 */
	public boolean isValidData()
	{
		return (mApplicationInfo != null);
	}

	/**
	 * Update the data is cared about by this object.
	 */
	private void updateData()
	{
		// A label "Editor" shows as "Editor:"; an empty label keeps the label component hidden
		// even while the selector is visible.
		String labelText = "";
		if (mApplicationInfo != null && mApplicationInfo.getLabel().length() > 0)
			labelText = mApplicationInfo.getLabel() + ":";
		mLabel.setText(labelText);
		mLabel.setVisible(isVisible() && labelText.length() > 0);

		// Without a label the field carries its own accessible name; with one the name is reset to
		// null.
		if (labelText.length() == 0) {
			mTextField.getAccessibleContext().setAccessibleName("Path to application");
		} else {
			mTextField.getAccessibleContext().setAccessibleName(null);
		}

		String appDefault = "";
		if (mApplicationInfo != null)
			appDefault = mApplicationInfo.getApplication().toString();
		mTextField.setText(appDefault);

		// Skipped when the handler installed in initComponentsNew has been replaced by another
		// type.
		if(mTextField.getTransferHandler() instanceof FileTransferHandler){
			FileTransferHandler th= (FileTransferHandler)mTextField.getTransferHandler();
			th.setQuotePath(isShouldQuote());
		}

	}

	public void setVisible(boolean flag)
	{
		mVisible = flag;
		if (mFSPanel != null)
			mFSPanel.setVisible(flag);

		if (mLabel != null)
		{
			// An empty label stays hidden even when the rest is shown.
			mLabel.setVisible(flag && mLabel.getText().length() > 0);
			mTextField.setVisible(flag);
			mButton.setVisible(flag);
		}
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void setEnabled(boolean flag)
	{
		mEnabled = flag;
		if (mFSPanel != null)
			mFSPanel.setEnabled(flag);

		if (mLabel != null)
		{
			mLabel.setEnabled(flag);
			mTextField.setEnabled(flag);
			mButton.setEnabled(flag);
		}
	}

	public boolean isEnabled()
	{
		return mEnabled;
	}

	public void setFont(Font font)
	{
		if (mFSPanel != null)
			mFSPanel.setFont(font);

		if (mLabel != null)
		{
			mLabel.setFont(font);
			mTextField.setFont(font);
			mButton.setFont(font);
		}
	}

	/**
	 * Event handling
	 */
	public void actionPerformed(final ActionEvent e) {

		// With a null context, access checks inside the action see only its own protection domain
		// and the subject, not those of the callers.
		Subject.doAsPrivileged(GuiPrincipal.createSubject(
				GuiPrincipal.Subjects.SAPGUIUser),
				new PrivilegedAction<Object>() {
					public Object run() {
						// do the actual work

						String command = e.getActionCommand();

						if (BROWSE_FILE.equals(command)) {
							JFileChooser chooser = new JFileChooser();

							// select directory of current application as start directory
							File directory = null;
							String appText = mTextField.getText();
							if (appText != null && appText.length() > 0) {
								// Only the first token of the parsed command is used as the start
								// path, so arguments after an executable do not affect the start
								// directory.
								String[] cmd = GuiDesktopModel.parseCommand(appText);
								appText = cmd[0];

								File file = new File(appText);
								// on macOS a directory is not used itself as start directory
								if (file.isDirectory() && SystemInfo.getOSClass() != SystemInfo.CLASS_MACOSX)
									directory = file;
								else if (file.getParentFile() != null && file.getParentFile().isDirectory())
									directory = file.getParentFile();
								// When nothing usable is found the chooser keeps its default
								// directory.
								if (directory != null)
									chooser.setCurrentDirectory(directory);
							}

							// set the selection mode to one of the following:
							// JFileChooser.FILES_ONLY, JFileChooser.DIRECTORIES_ONLY, or JFileChooser.FILES_AND_DIRECTORIES
							String chooserText = null;
							int selectionMode = JFileChooser.FILES_ONLY;

							// * if APPTYPE_ARBITRARY     --> JFileChooser.FILES_AND_DIRECTORIES
							// * if APPTYPE_FILE          --> JFileChooser.FILES_ONLY
							// * if APPTYPE_DIRECTORY     --> JFileChooser.DIRECTORIES_ONLY
							// * if APPTYPE_EXECUTABLE    --> JFileChooser.FILES_AND_DIRECTORIES
							String fileType = (mApplicationInfo != null) ? mApplicationInfo.getFileType() : null;
							if (GuiApplicationInfo.APPTYPE_ARBITRARY.equals(fileType))
							{
								chooserText = mLabel.getText() + " ";
								chooserText += Language.getLanguageString("dip_dipFSelfd", "File or Directory");
								selectionMode = JFileChooser.FILES_AND_DIRECTORIES;
							}
							if (GuiApplicationInfo.APPTYPE_FILE.equals(fileType))
							{
								chooserText = mLabel.getText() + " ";
								chooserText += Language.getLanguageString("dip_dipFSelfile", "File");
								selectionMode = JFileChooser.FILES_ONLY;
							}
							if (GuiApplicationInfo.APPTYPE_EXECUTABLE.equals(fileType))
							{
								chooserText = mLabel.getText() + " ";
								chooserText += Language.getLanguageString("dip_dipFSelExec", "Executable");
								selectionMode = JFileChooser.FILES_AND_DIRECTORIES;

							}
							if (GuiApplicationInfo.APPTYPE_DIRECTORY.equals(fileType))
							{
								chooserText = mLabel.getText() + " ";
								chooserText += Language.getLanguageString("dip_dipFSelDir", "Directory");
								selectionMode = JFileChooser.DIRECTORIES_ONLY;
							}
							// Applied to each new chooser, so setFileFilter takes effect on the
							// next browse.
							if (mFileFilter != null)
								chooser.setFileFilter(mFileFilter);


							FileTransferHandler.setupTransferHandler(chooser);
							chooser.setDialogTitle(chooserText);
							chooser.setFileSelectionMode(selectionMode);

							int result = chooser.showOpenDialog(mButton);
							// Any other result writes the selected file if the chooser holds one.
							if (result == JFileChooser.CANCEL_OPTION) {
								// cancel
								return null;
							}
							else if (chooser.getSelectedFile() != null)
							{
								String path = chooser.getSelectedFile().toString();
								// Matches the quoting that the text field's drop handler applies
								// to executables.
								if(isShouldQuote()){
									path =  GuiDesktopModel.quoteFilePath(path);
								}

								mTextField.setText(path);
							}
						}
						return null;
					}
				}, null
		);

	}

	/**
	 * Register document listener.
	 */
	public void addDocumentListener(DocumentListener listener)
	{
		// Bound to the field's current document; listeners stay with it if the document is
		// replaced.
		mTextField.getDocument().addDocumentListener(listener);
	}

	/**
	 * Remove document listener.
	 */
	public void removeDocumentListener(DocumentListener listener)
	{
		mTextField.getDocument().removeDocumentListener(listener);
	}

	/**
	 * Get the panel holding the components, or null if none was created.
	 */
	public JPanel getJPanel()
	{
		return mFSPanel;
	}

	/**
	 * Null removes the filter for later browses.
	 */
	public void setFileFilter(FileFilter fileFilter) {
		mFileFilter = fileFilter;
	}


}
