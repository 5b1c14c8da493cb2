package com.sap.platin.base.logon;

import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.util.SystemMergeLandscape;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/** 
* Class used to save the connection data to a file. 
*  
*/
public class ConnectionDocumentSaver {

	/**
	 * Both extensions must stay lowercase: every save path compares them with a lowercased path
	 * before appending.
	 */
	public final static String SAPFILEEXTENSION  		= ".sapc";
	public final static String SAPSHORTCUTEXTENSION		= ".sap";
    
    private static String mCurrentPath = null;

	/**
	 * Save a connection document to disk.
	 * @param theConnDoc The Connection document to save to disk.
	 */
	public static void saveConnectionDocument(final BasicConnectionDocument theConnDoc) { 

		// A null AccessControlContext runs the dialog and file access with only the permissions of
		// the created subject, not those of the caller's stack.
		Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction() {
		    public Object run() {  
				String thePath = mCurrentPath;
				String theFile = null;
				
				if (thePath == null) {
					thePath = System.getProperty("user.home");
				}

				String theSystemName = theConnDoc.getName();
				// With no name, the chooser opens in the folder without a proposed file name.
				if (theSystemName != null && theSystemName.length() > 0) {
					theFile = thePath + File.separator + removeMetaChars(theSystemName) + SAPFILEEXTENSION;
				}
				GuiWindowMenuI  win = (GuiWindowMenuI)GuiWindowManager.getWindowManager().getActiveMainWindow();
		        Component mainWin = (win == null) ? null : win.getMainWindowFrame(); 
		        JFileChooser theFileChooser = new JFileChooser(thePath);
                FileTransferHandler.setupTransferHandler(theFileChooser);
				theFileChooser.setFileFilter(new SAPConnectionDocumentFilter());
		        if (theFile != null) {
		        	theFileChooser.setSelectedFile(new File(theFile));
		        }
				theFileChooser.addActionListener(new FileChooserAction());
		        int result = theFileChooser.showSaveDialog(mainWin);
		        if (result == JFileChooser.APPROVE_OPTION ) {
		        	File inFile = theFileChooser.getSelectedFile();
		        	// append the extension if missing
                    if ( ! inFile.getPath().toLowerCase().endsWith(SAPFILEEXTENSION)){
                    	inFile = new File(inFile.getPath().concat(SAPFILEEXTENSION));
		        	}
		        	if (inFile.exists()) {
			        	// Show message if user wants to really replace the file
			        	Object[] theOptions = { Language.getLanguageString("msg_Yes3", "Yes"),
			        			Language.getLanguageString("msg_No3", "No") };
			        	String path = inFile.getPath();
			        	int theResult = JOptionPane.showOptionDialog(mainWin, 
			        			"<" + path + ">\n" + Language.getLanguageString("qst_saveReplace", "File exists.")+ "\n" + Language.getLanguageString("qst_saveReplace2", "Do you want to replace your file?"),
			        			Language.getLanguageString("qst_scr_02", "Saving Connection Document"), 
			        			JOptionPane.YES_NO_OPTION, 
			        			JOptionPane.WARNING_MESSAGE, 
			        			null, 
			        			theOptions, 
			        			theOptions[0]);
			        	// Declining, or closing the prompt, ends the save with nothing written,
			        	// and the remembered folder is not updated.
			        	if (theResult != JOptionPane.YES_OPTION) {
			        		return null; // do not replace the file
			        	}
					}
	        		// Shared by every save and open dialog, so the next dialog starts in the
	        		// folder last used. It is only updated after a confirmed save or an open of an
	        		// existing file. While it is null, dialogs start in user.home.
	        		mCurrentPath = inFile.getParent();
					ConnectionDocumentSaver.saveToFile(inFile, theConnDoc.getConnectionData());
		        }
	
		        return null;
		    }  
		}, null);  
	}	    

	/**
	 * Save a connection to disk from a landscape item.
	 * @param sml The SystemMergeLandscape to which belongs the LandscapeItem
	 * @param item The LandscapeItem pointing to a connection
	 */
	public static void saveConnection(final SystemMergeLandscape sml, final LandscapeItem item) {
		Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction() {
		    public Object run() {  
				String thePath = mCurrentPath;
				String theFile = null;
				
				if (thePath == null) {
					thePath = System.getProperty("user.home");
				}

				String theSystemName = item.getName(sml);
				if (theSystemName != null && theSystemName.length() > 0) {
					theFile = thePath + File.separator + removeMetaChars(theSystemName) + SAPFILEEXTENSION;
				}
				GuiWindowMenuI  win = (GuiWindowMenuI)GuiWindowManager.getWindowManager().getActiveMainWindow();
		        Component mainWin = (win == null) ? null : win.getMainWindowFrame(); 
		        JFileChooser theFileChooser = new JFileChooser(thePath);
                FileTransferHandler.setupTransferHandler(theFileChooser);
				// With the accept-all filter off, getFileFilter() after approval is always one of
				// the SAP filters, so the branch below always writes a file.
				theFileChooser.setAcceptAllFileFilterUsed(false);
				theFileChooser.addChoosableFileFilter(new SAPConnectionDocumentFilter());		
				// The shortcut format is offered only when the item targets the SAPGUI service
				// type.
				if (item.getTargetServiceType(sml) == LandscapeService.ServiceType.SAPGUI) {
					theFileChooser.addChoosableFileFilter(new SAPWinShortcutDocumentFilter());					
				}				
		        if (theFile != null) {
		        	theFileChooser.setSelectedFile(new File(theFile));
		        }
				theFileChooser.addActionListener(new FileChooserAction());
				theFileChooser.addPropertyChangeListener(new FileChooserAction());
		        int result = theFileChooser.showSaveDialog(mainWin);
		        if (result == JFileChooser.APPROVE_OPTION ) {
		        	FileFilter ff = theFileChooser.getFileFilter();
		        	String ext = SAPFILEEXTENSION;
		        	// The extension, the overwrite check and the writer used below all follow the
		        	// filter that was active when the user approved, not the typed name.
		        	if (ff instanceof SAPWinShortcutDocumentFilter) {
		        		ext = SAPSHORTCUTEXTENSION;
		        	}		        		
		        	File inFile = theFileChooser.getSelectedFile();
		        	// append the extension if missing
                    if ( ! inFile.getPath().toLowerCase().endsWith(ext)){
                    	inFile = new File(inFile.getPath().concat(ext));
		        	}
		        	if (inFile.exists()) {
			        	// Show message if user wants to really replace the file
			        	Object[] theOptions = { Language.getLanguageString("msg_Yes3", "Yes"),
			        			Language.getLanguageString("msg_No3", "No") };
			        	String path = inFile.getPath();
			        	int theResult = JOptionPane.showOptionDialog(mainWin, 
			        			"<" + path + ">\n" + Language.getLanguageString("qst_saveReplace", "File exists.")+ "\n" + Language.getLanguageString("qst_saveReplace2", "Do you want to replace your file?"),
			        			Language.getLanguageString("qst_scr_02", "Saving Connection Document"), 
			        			JOptionPane.YES_NO_OPTION, 
			        			JOptionPane.WARNING_MESSAGE, 
			        			null, 
			        			theOptions, 
			        			theOptions[0]);
			        	if (theResult != JOptionPane.YES_OPTION) {
			        		return null; // do not replace the file
			        	}
					}
	        		mCurrentPath = inFile.getParent();
	        		if (ff instanceof SAPWinShortcutDocumentFilter) {
	        			saveShorcutToFile(inFile, sml, item);
	        		} else if (ff instanceof SAPConnectionDocumentFilter) {
	        			// A document that cannot be built from the item is silently skipped by
	        			// saveToFile.
	        			saveToFile(inFile, sml, item);
	        		}
		        }
	
		        return null;
		    }  
		}, null);
	}
	
	/**
	 * Save a connection to disk from the GuiConnection that is the parent container of the given session.
	 * @param inSession The session object whose parent container is a GuiConnection
	 */
	public static void saveConnection(Object inSession) {
 		// The parent is looked up by reflection, so the session only needs a getParentContainer()
 		// method whose result is a GuiConnection.
 		GuiConnection theConnection = (GuiConnection)Dynamic.callMethod(inSession, "getParentContainer", new Class[0], new Object[0]);
        if (theConnection != null) {
	        // Get connection document from GuiConnection
	        BasicConnectionDocument conDoc = theConnection.getConnectionDocument();
			if (conDoc != null) {
        		
	        	// ---NEW GLF ENABLED-----------------
	    		if (GuiLogonManager.get().isNewGLF()) {
	    			// With the new GLF the document is saved through its landscape item, which
	    			// offers both file formats; otherwise only the connection string is saved.
	    			ConnectionDocumentSaver.saveConnection((SystemMergeLandscape)conDoc.getLandscape(), conDoc.getItem());
	        	} else {
	        		// ---OLD GLF ------------------        		  
                    ConnectionDocumentSaver.saveConnectionDocument(conDoc);
	        	}
			} else {
				// A connection without a document is only traced; no dialog is shown.
				T.raceError("ConnectionDocumentSaver.saveConnection(Object) Connection document == null");
			}
        }
	}

	/**
	 * Save a shortcut to disk from the GuiConnection that is the parent container of the given session.
	 * @param inSession The session object whose parent container is a GuiConnection
	 */
	public static void saveShortcut(Object inSession) {
 		GuiConnection theConnection = (GuiConnection)Dynamic.callMethod(inSession, "getParentContainer", new Class[0], new Object[0]);
        if (theConnection != null) {
	        // Get connection document from GuiConnection
	        saveShortcut(theConnection.getConnectionDocument());
        }
	}
	
	/**
	 * Save a shortcut to disk from a connection document.
	 * @param inConnDoc The connection document
	 */
	public static void saveShortcut(BasicConnectionDocument inConnDoc) {
		if (inConnDoc == null) {
			T.raceError("ConnectionDocumentSaver.saveShortcut(BasicConnectionDocument) Connection document == null");
			return;
		}
		SystemMergeLandscape sml = (SystemMergeLandscape)inConnDoc.getLandscape();
	    saveShortcut(sml, inConnDoc.getItem());
	}		
		
	/**
	 * Save a shortcut to disk from a landscape item.
	 * @param sml The SystemMergeLandscape to which belongs the LandscapeItem
	 * @param item The LandscapeItem pointing to a connection
	 */
	public static void saveShortcut(SystemMergeLandscape sml, LandscapeItem item) {
		// ---NEW GLF ENABLED-----------------
		if (GuiLogonManager.get().isNewGLF()) {
			String fileName = item.getName(sml);
			String[] shortcutLines = sml.exportShortcut(item);
			// If the item has no shortcut export, no dialog is shown and nothing is saved.
			if (shortcutLines != null) {
			    saveShortcut(shortcutLines, fileName);
			}
		} else {
			// ---OLD GLF ------------------        		  
			T.raceError("Saving shortcuts not supported!");
		}
	}
	
	/**
	 * Save an array of strings as a shortcut file
	 * @param shortcutLines The array of strings of shortcut file
	 * @param name The name proposed as default by the file chooser
	 */
	public static void saveShortcut(final String[] shortcutLines, final String name) {
		Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction() {
		    public Object run() {  
				String thePath = mCurrentPath;
				String theFile = null;
				
				if (thePath == null) {
					thePath = System.getProperty("user.home");
				}

				String theSystemName = name;
				if (theSystemName != null && theSystemName.length() > 0) {
					theFile = thePath + File.separator + removeMetaChars(theSystemName) + SAPSHORTCUTEXTENSION;
				}
				GuiWindowMenuI  win = (GuiWindowMenuI)GuiWindowManager.getWindowManager().getActiveMainWindow();
		        Component mainWin = (win == null) ? null : win.getMainWindowFrame(); 
		        JFileChooser theFileChooser = new JFileChooser(thePath);
                FileTransferHandler.setupTransferHandler(theFileChooser);
				theFileChooser.setFileFilter(new SAPWinShortcutDocumentFilter());
		        if (theFile != null) {
		        	theFileChooser.setSelectedFile(new File(theFile));
		        }
				theFileChooser.addActionListener(new FileChooserAction());
		        int result = theFileChooser.showSaveDialog(mainWin);
		        if (result == JFileChooser.APPROVE_OPTION ) {
		        	File inFile = theFileChooser.getSelectedFile();
		        	// append the extension if missing
                    if ( ! inFile.getPath().toLowerCase().endsWith(SAPSHORTCUTEXTENSION)){
                    	inFile = new File(inFile.getPath().concat(SAPSHORTCUTEXTENSION));
		        	}
		        	if (inFile.exists()) {
			        	// Show message if user wants to really replace the file
			        	Object[] theOptions = { Language.getLanguageString("msg_Yes3", "Yes"),
			        			Language.getLanguageString("msg_No3", "No") };
			        	String path = inFile.getPath();
			        	int theResult = JOptionPane.showOptionDialog(mainWin, 
			        			"<" + path + ">\n" + Language.getLanguageString("qst_saveReplace", "File exists.")+ "\n" + Language.getLanguageString("qst_saveReplace2", "Do you want to replace your file?"),
			        			Language.getLanguageString("qst_scr_02", "Saving Connection Document"), 
			        			JOptionPane.YES_NO_OPTION, 
			        			JOptionPane.WARNING_MESSAGE, 
			        			null, 
			        			theOptions, 
			        			theOptions[0]);
			        	if (theResult != JOptionPane.YES_OPTION) {
			        		return null; // do not replace the file
			        	}
					}
	        		mCurrentPath = inFile.getParent();
	        		// Shortcut lines are written with the landscape's Windows ini encoding, not
	        		// the platform default.
	        		saveValueArray(inFile.getPath(), shortcutLines, SystemMergeLandscape.getWinIniEncoding());
		        }
	
		        return null;
		    }  
		}, null);
	}
	

	/**
	 * Save a GuiConnection to disk.
	 * @param inSession The session object whose parent container is a GuiConnection
	 */
	public static void saveConnectionDocument(Object inSession) {
	 	GuiConnection theConnection = (GuiConnection)Dynamic.callMethod(inSession, "getParentContainer", new Class[0], new Object[0]);
        if (theConnection != null) {
       		// ---NEW GLF ENABLED-----------------
   			if (GuiLogonManager.get().isNewGLF()) {
   				BasicConnectionDocument conDoc = theConnection.getConnectionDocument();
   				ConnectionDocumentSaver.saveConnection((SystemMergeLandscape)conDoc.getLandscape(), conDoc.getItem());
       		} else {
       			// ---OLD GLF ------------------        		  
       			ConnectionDocumentSaver.saveConnectionDocument(theConnection.getConnectionDocument());
       		}
        }
	}

	/**
	 * Internal call to convert a SystemMergeLandscape + LandscapeItem to internal connection string and save the string as file.
	 * @param inFile The file where to save the data
	 * @param sml The SystemMergeLandscape to which belongs the LandscapeItem
	 * @param item The LandscapeItem pointing to a connection
	 */
	private static void saveToFile(File inFile, SystemMergeLandscape sml, LandscapeItem item) { 
		BasicConnectionDocument inConnDoc = BasicConnectionDocument.createConnectionDocument(sml, item);
		if (inConnDoc != null) {
			// Only reached when a document could be built; otherwise nothing is written and
			// nothing is reported.
			saveToFile(inFile, inConnDoc.getConnectionData());
		}
	}
	
	/**
	 * Internal call to convert a SystemMergeLandscape + LandscapeItem to internal shortcut string and save the string as file.
	 * @param inFile The file where to save the data
	 * @param sml The SystemMergeLandscape to which belongs the LandscapeItem
	 * @param item The LandscapeItem pointing to a connection
	 */
	private static void saveShorcutToFile(File inFile, SystemMergeLandscape sml, LandscapeItem item) { 		
		String[] shortcutLines = sml.exportShortcut(item);
		if (shortcutLines != null) {
			saveValueArray(inFile.getPath(), shortcutLines, SystemMergeLandscape.getWinIniEncoding());
		}		
	}	
	
	/**
	 * Internal method to store the string containing connection data to disk
	 * @param inFile The file into which the data is saved.
	 * @param conString The connection data string.
	 */
	public static void saveToFile(File inFile, String conString) { 
		FileOutputStream fos = null;
		
		try {
			// The stored document always starts with "conn="; "abc" is written as "conn=abc", and
			// text that already starts with the prefix is written unchanged.
			if (!conString.startsWith("conn=")) {
				conString = "conn=" + conString;
			}
	
			if (!inFile.exists()) {
				inFile.createNewFile();
			}
			
			fos = new FileOutputStream(inFile);
			// Encoded with the platform default charset.
			fos.write(conString.getBytes());			
		} catch (Exception e) {
			T.raceError("SAPConnectiion.saveToFile(File inFile, String conString) Error in writing file: <"+inFile.getPath()+">", e);
		}
		finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					T.raceError("ConnectionDocumentSaver.saveToFile(): Error closing file output stream: " + ex, ex);
				}
			}
		}
	}	

	/**
	 * Returns 0 on success, -2 when no writer could be opened (nothing is written), and -1 on a
	 * write error. Values are written exactly as given, with no separators added between them.
	 */
	public static int saveValueArray(String fileName, String[] values, String encoding) {
		int ret = 0;
		LandscapeUtil.LSWriter writer = null;
		try {
			writer = LandscapeUtil.getLSWriter(fileName, encoding);
			if (writer == null || writer.getBw() == null) {
				ret = -2;
			} else {
				for (int i=0; i<values.length; i++) {
					writer.getBw().write(values[i]);
				}
			}
		} catch (IOException ex) {
			ret = -1;
			T.raceError("ConnectionDocumentSaver.saveValueArray() error writing file <" + fileName + ">", ex);
		} finally {
			// The writer is closed on every path, including after a write error.
			if (writer != null) {
				writer.close();
			}
			writer = null;
		}
		return ret;
	}
	

    public static void openConnectionDocument(){
		Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction() {
		    public Object run() {  
				String thePath = mCurrentPath;		
				if (thePath == null) {
					thePath = System.getProperty("user.home");
				}


		        JFileChooser theFileChooser = new JFileChooser(thePath);
                FileTransferHandler.setupTransferHandler(theFileChooser);
				theFileChooser.setFileFilter(new SAPConShortcutDocumentFilter());
				theFileChooser.addActionListener(new FileChooserAction());
		        // Has no parent window, so the dialog is not tied to the active main window as the
		        // save dialogs are.
		        int result = theFileChooser.showOpenDialog(null);
		        if (result == JFileChooser.APPROVE_OPTION ) {
		        	File file = theFileChooser.getSelectedFile();
		        	// A name typed for a file that does not exist is reported, and the remembered
		        	// folder is left unchanged.
		        	if (file.exists()) {
		        		mCurrentPath = file.getParent();
		        		ConnectionDocumentReader.doOpenDocument(theFileChooser.getSelectedFile());
		        	} else {
		        		String title = Language.getLanguageString("glf_conerrortit", "Connection Error");
		    			String errorText = Language.getLanguageString("glf_confileerror", "Connectiondata file doesn't exist!");
		    			errorText += "\n<" + file.getPath() + ">";
		    			Notify.error(title, GuiLogonManager.get().getLogonFrameInstance(), errorText, null, null);
		        	}
		        }
		        return null;
		    }  
		}, null);  
    }

	/**
	 * Replaces or removes characters that are not allowed in file names.
	 * @param fileName The name to clean up
	 * @return The cleaned up file name
	 */
	public static String removeMetaChars(String fileName) {
		// Cleanup name so that connection goes into file
		fileName = fileName.replaceAll("\\[","");
		fileName = fileName.replaceAll("\\]","");
		fileName = fileName.replaceAll("\\*","");
		fileName = fileName.replaceAll("\\?","");
		fileName = fileName.replaceAll("\\:","_");
		// The filter is applied in order. With OS class other than 2, "PRD [100]:x" becomes "PRD
		// 100_x". With OS class 2, "12/A|B" becomes "_12_A_B": each listed character becomes "_",
		// then a leading digit gets a "_" prefix.
		if (SystemInfo.getOSClass() != 2) {
			fileName = fileName.replaceAll("\\/","_");
		} else {
			// Windows: remove more illegal chars 
			String notAlowed = "<>:\"/\\|?*";
			for (int i=0; i<notAlowed.length(); i++){
				String rep = notAlowed.substring(i, i+1);
				// Each character is escaped with a backslash so regex metacharacters such as "|",
				// "?" and "*" are matched literally.
				fileName = fileName.replaceAll("\\" + rep, "_");
			}
			fileName = fileName.replaceAll("\\\\", "_");
			// not allowed: digit as first char
			if (fileName.length() > 0 && Character.isDigit(fileName.charAt(0))){
				fileName = "_" + fileName;
			}
		}
			
		
		return fileName;
	}
	
	
	/**
	 * Filter to show only SAP Connection Documents (*.sapc suffix)
	 */
	
    private static class SAPConnectionDocumentFilter extends FileFilter {
		
		public String getDescription() {
			return Language.getLanguageString("glf_ConFile","SAP Connection Documents ({0})", SAPFILEEXTENSION);
		}
		
		public boolean accept(File inFile) {
			String fileName = inFile.getName().toLowerCase();
			// Directories stay visible so the user can navigate, except those whose name ends in
			// ".app".
			return (inFile.isDirectory() && !fileName.endsWith(".app")) || 
				    fileName.endsWith(SAPFILEEXTENSION);
		}
	}

	/**
	 * Filter to show only SAP Connection Documents (*.sapc suffix and *.sap suffix)
	 */
	
    private static class SAPConShortcutDocumentFilter extends FileFilter {
	
		public String getDescription() {
			return Language.getLanguageString("glf_ConFile","SAP Connection Documents ({0})", SAPFILEEXTENSION + ", " + SAPSHORTCUTEXTENSION);
		}
	
		public boolean accept(File inFile) {
			String fileName = inFile.getName().toLowerCase();
			// Files are accepted by ConnectionDocumentReader's connection and shortcut checks
			// rather than by a suffix test here.
			return (inFile.isDirectory() && !fileName.endsWith(".app")) || 
			    ConnectionDocumentReader.isValidConnectionFile(inFile) ||
			    ConnectionDocumentReader.isValidShorcutFile(inFile);
		    
	    }
    }		

	/**
	 * Filter to show only SAP GUI for Windows shortcuts (*.sap suffix)
	 */
    private static class SAPWinShortcutDocumentFilter extends FileFilter {
	
		public String getDescription() {
			return Language.getLanguageString("glf_ConFileSC","SAP GUI for Windows Shortcut") + " (" + SAPSHORTCUTEXTENSION + ")";
		}
	
		public boolean accept(File inFile) {
			String fileName = inFile.getName().toLowerCase();
			return (inFile.isDirectory() && !fileName.endsWith(".app")) ||
			    ConnectionDocumentReader.isValidShorcutFile(inFile);
	    }
    }		
    

    /**
     * Dialog listener class to intercept the Approve button and adapt the file extension to the file filter
     */
    private static class FileChooserAction implements ActionListener, PropertyChangeListener {
		/**
		 * Guards the re-entry below: approveSelection() fires another action event to this same
		 * listener, so without the flag each approve would call it again without end. The flag is
		 * never reset, so each chooser needs its own listener instance.
		 */
		private boolean isDone = false;
		
		public void actionPerformed(ActionEvent e) {
			Object theSource = e.getSource();

			if (!e.getActionCommand().equals("CancelSelection") && !isDone) {
				if (theSource instanceof JFileChooser) { 
					JFileChooser theFileChooser = (JFileChooser)theSource;
					isDone = true;		
					theFileChooser.approveSelection();
				}
			}
		}
		
		private File oldConFile = null;
		
		private void changeFileExtension(JFileChooser fc, File conFile) {
			FileFilter ff = fc.getFileFilter();
			File conFileNew = null;
			if (ff instanceof SAPWinShortcutDocumentFilter) {
				// the extension is .sapc -> rename to .sap
				if (conFile.getName().endsWith(ConnectionDocumentSaver.SAPFILEEXTENSION)){
					String parent = conFile.getParent();
					String name = conFile.getName();
					// Strips the suffix by length. Example: "PRD.sapc" has 8 characters, minus 5
					// for ".sapc", leaves "PRD", and the result is "PRD.sap". The suffix test here
					// is case-sensitive.
					name = name.substring(0, name.length() - SAPFILEEXTENSION.length());
					conFileNew = new File(parent, name + SAPSHORTCUTEXTENSION);
				}
			} else if (ff instanceof SAPConnectionDocumentFilter) {
				// the extension is .sap -> rename to .sapc
				if (conFile.getName().endsWith(ConnectionDocumentSaver.SAPSHORTCUTEXTENSION)){
					String parent = conFile.getParent();
					String name = conFile.getName();
					name = name.substring(0, name.length() - SAPSHORTCUTEXTENSION.length());
					conFileNew = new File(parent, name + SAPFILEEXTENSION);
				}				
			}
			if (conFileNew != null) {
				final File theFile = conFileNew;
				final JFileChooser theChooser = fc;
				// set the file later on the event dispatch thread
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						theChooser.setSelectedFile(theFile);
					}
				});
			}		
		}
		
		/**
		 * When the user switches filters, JFileChooser clears a selected file that the new filter
		 * rejects (SelectedFileChangedProperty with a null new value) before it fires
		 * fileFilterChanged. The cleared file is remembered here and then restored with the
		 * extension that matches the new filter. Example: "PRD.sapc" is selected and the shortcut
		 * filter is chosen, so the selection is cleared and then set to "PRD.sap".
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("fileFilterChanged")) {
				// check if current selected file has to be replaced by another file extension
				// when the file filter was changed
				JFileChooser fc = (JFileChooser) evt.getSource();
    			// now check if the file extension has to be changed
    			if (oldConFile != null) {
    				changeFileExtension(fc, oldConFile);
    			}	    			
    			// Cleared after every filter change so the same old file is restored at most once.
    			oldConFile = null;
			} else if (evt.getPropertyName().equals("SelectedFileChangedProperty")) {
				// this occurs when the file selection changes
    			File oldFile = (File) evt.getOldValue();
    			File newFile = (File) evt.getNewValue();
    			// Only a transition to no selection is remembered; any other selection change
    			// drops the remembered file, so a later filter change does not bring back a stale
    			// name.
    			if (oldFile != null && newFile == null) {
    				oldConFile = oldFile;
    			} else {
    				oldConFile = null;
    			}
			}
		}
	}
}
