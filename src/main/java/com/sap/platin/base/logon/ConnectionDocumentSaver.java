/*
 * Saves and opens connection documents through Swing file choosers, each run inside
 * Subject.doAsPrivileged with a SAPGUIUser subject. Saving proposes a name in the user's home
 * directory built from the document name via removeMetaChars. It forces the .sapc extension, asks
 * before replacing an existing file, and then writes the connection string prefixed with "conn=".
 * Opening lets the user pick a .sapc or .sap file and hands it to
 * ConnectionDocumentReader.doOpenDocument. Both dialogs share FileChooserAction, and each uses its
 * own file filter.
 */
package com.sap.platin.base.logon;

import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.connection.GuiConnection;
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
import java.io.File;
import java.io.FileOutputStream;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * A collection of static methods used to save and load Connection Documents. This class
 * also has a method that is used to (removeMetaChars) file names into well formed and legal
 * file names.
 *
 */
public class ConnectionDocumentSaver 
{
  /**
   * This is the extension used for SAP Connection Files. 
   */
  public static final String SAPFILEEXTENSION = ".sapc";

  /**
   * This is the extension used for SAP Shortcut Files (less secure can contain a password). 
   */
  public static final String SAPSHORTCUTEXTENSION = ".sap";

	/**
	 * Saves a connection document to file sapc file. User can choose file to save the
	 * file in.
	 *
	 * @param	theConnDoc	The <code>ConnectionDocument</code>.
	 */
	public static void saveConnectionDocument( final BasicConnectionDocument theConnDoc ) 
	{
	    // The dialog and the file write run under a subject for the SAPGUIUser principal, with the
	    // null AccessControlContext passed as the last argument.
	    Subject.doAsPrivileged(
                GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser),
                new PrivilegedAction() 
		{
            public Object run() 
			{ 
	            String thePath = System.getProperty( "user.home" );
		
			    // add systemname to path
			    String theSystemName = theConnDoc.getName();
			    // With a null or empty name, thePath stays the home directory itself; otherwise a
			    // name such as "PRD [Test]" proposes "<home>/PRD Test.sapc".
			    if ( theSystemName != null && theSystemName.length() > 0 )
			            thePath += File.separator + ConnectionDocumentSaver.removeMetaChars(theSystemName) + ConnectionDocumentSaver.SAPFILEEXTENSION;
		
			    GuiWindowMenuI win = (GuiWindowMenuI) GuiWindowManager.getWindowManager().getActiveMainWindow();
			    // A null parent is passed on when there is no active main window, so the dialogs
			    // then have no owner frame.
			    Component mainWin = (win == null) ? null : win.getMainWindowFrame();
		
			    JFileChooser theFileChooser = new JFileChooser( thePath );
				FileTransferHandler.setupTransferHandler(theFileChooser);
			    theFileChooser.setFileFilter( new ConnectionDocumentSaver.SAPConnectionDocumentFilter());
			    if ( thePath != null )
			            theFileChooser.setSelectedFile( new File (thePath));
		
			    // The listener re-approves any non-cancel action once, and its isDone flag keeps
			    // the approveSelection call from looping on the event that call raises itself.
			    theFileChooser.addActionListener( new ConnectionDocumentSaver.FileChooserAction());
		
			    int result = theFileChooser.showSaveDialog( mainWin );
			    if ( result == JFileChooser.APPROVE_OPTION )
			    {
			            File inFile = theFileChooser.getSelectedFile();

				    // Make sure that a .sapc is added to the file name.
				    if (!inFile.getPath().toLowerCase().endsWith(ConnectionDocumentSaver.SAPFILEEXTENSION)) {
					    inFile = new File(inFile.getPath().concat(ConnectionDocumentSaver.SAPFILEEXTENSION));
				    }

			            // The existence check runs after the extension is appended, so it tests
			            // the file that will actually be written.
			            if ( inFile.exists() )
			            {
			                    // message: file exist do you want to overwrite?
			                    Object[] theOptions =
			                    {
				Language.getLanguageString("msg_Yes3","Yes"),
				Language.getLanguageString("msg_No3","No")
			                    };
		
						String path = inFile.getPath();
		
			                    int theResult = JOptionPane.showOptionDialog( mainWin,
								      "<" + path + ">\n" + Language.getLanguageString("qst_saveReplace","File exists. \nDo you want to replace your file?"),
								      Language.getLanguageString("qst_scr_02","Saving Connection Document"),
								      JOptionPane.YES_NO_OPTION,
								      JOptionPane.QUESTION_MESSAGE,
								      null,
								      theOptions,
								      theOptions[0]);
			                    // Index 0 is the first option, "Yes"; "No" or closing the dialog
			                    // (-1) leaves without writing anything.
			                    if ( theResult != 0 )
			                    {
			                            return null;
			                    }
			            }
			            // Save the file
			            ConnectionDocumentSaver.saveToFile( inFile, theConnDoc );
			    }
			    return null;
			}
		},
		null); // AccessControlContext
	    }


	/**
	 * Helper that saves the connection document of the connection owning the given session.
	 *
	 * @param	inSession	The session whose connection document is saved.
	 */
	public static void saveConnectionDocument( final Object inSession )
	{
		// getParentContainer is called reflectively on the session; when it returns null, nothing
		// is saved and no dialog appears.
		GuiConnection theConnection = 
			(GuiConnection) Dynamic.callMethod(inSession, "getParentContainer", new Class[0], new Object[0]);
		if (theConnection != null)
			saveConnectionDocument(theConnection.getConnectionDocument());
	}

	
    private static void saveToFile(File inFile, BasicConnectionDocument inConnDoc) 
    {
    	// Only the document's connection data string is written; the public overload adds the
    	// prefix.
    	saveToFile(inFile,  inConnDoc.getConnectionData());
    }

    
    public static void saveToFile( File inFile, String conString)
    {
        //save the connection string
        try
        {
        	// The reader treats a line starting with "conn=" as a complete Java connection string,
        	// so the prefix is required. For example, "/H/host/S/3200" is stored as
        	// "conn=/H/host/S/3200", and data that already has the prefix is left as is.
        	if ( !conString.startsWith(ConnectionDocumentReader.kJavaGuiConnection))
        		conString = ConnectionDocumentReader.kJavaGuiConnection + conString;
        	
            if ( !inFile.exists())
                inFile.createNewFile(); 
    
            // Opening the stream replaces any earlier content of an existing file, which the save
            // dialog's overwrite prompt has already confirmed.
            FileOutputStream fos = new FileOutputStream( inFile );
            try
            {
                fos.write( conString.getBytes() );
            }
            finally
            {
                // The stream is closed in finally, so it is released even when the write throws;
                // that exception still reaches the catch below.
                fos.close();
            }
        }
        catch ( Exception e )
        {
            // Write failures are traced and shown to the user.
            T.raceError("SAPConnectiion.saveToFile(File inFile, String conString) Error in writing file: <"+inFile.getPath()+">", e );
            // The failure is reported to the user in a dialog parented to the logon frame, and the
            // method then returns normally, so callers get no error signal.
            Notify.error(Language.getLanguageString("qst_scr_02","Saving Connection Document"), GuiLogonManager.get().getLogonFrameInstance(), "Connectiondata document: <" + inFile.getPath() + "> couldn't be saved!", null, e);
            return;
        }
    }

    /**
	 * Opens a javaGUI connection document (.sapc and .sap file types). 
	 */
	public static void openConnectionDocument() 
	{
	        final String thePath = System.getProperty( "user.home" );

			Subject.doAsPrivileged(
				GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser),
				new PrivilegedAction() 
			{
	            public Object run() 
			{ 
				    JFileChooser theFileChooser = new JFileChooser( thePath );
					FileTransferHandler.setupTransferHandler(theFileChooser);
				    theFileChooser.setFileFilter( new ConnectionDocumentSaver.SAPConShortcutDocumentFilter());
				    if ( thePath != null )
				            theFileChooser.setSelectedFile( new File (thePath));
		
				    theFileChooser.addActionListener( new ConnectionDocumentSaver.FileChooserAction());
		
				    // The open dialog is shown without a parent component, unlike the save dialog.
				    int result = theFileChooser.showOpenDialog( null );
				    if ( result == JFileChooser.APPROVE_OPTION )
				    {
				    	File file = theFileChooser.getSelectedFile();
				    	// A name typed into the chooser may not exist, so a missing file is
				    	// reported instead of being passed to the reader.
				    	if (file.exists())
				    		ConnectionDocumentReader.doOpenDocument( theFileChooser.getSelectedFile());
				    	else {
				    		String errorText = "Connectiondata document: <" + file.getPath()+ "> doesn't exist!";
					    	Notify.error("Connection error", GuiLogonManager.get().getLogonFrameInstance(), errorText, null, null);
				    	}
				    }
				    return null;
				}
			},
			null); // AccessControlContext
	    }


	private static class FileChooserAction implements ActionListener
	{
	        private boolean isDone = false;

	        public void actionPerformed(ActionEvent e)
	        {
	                Object theSource = e.getSource();
	                // "CancelSelection" is the command the chooser fires on cancel, so cancelling
	                // is never turned into an approval.
	                if ( !(e.getActionCommand().equals("CancelSelection")) && !isDone && (theSource instanceof JFileChooser ) )
	                {
	                        JFileChooser theFileChooser = (JFileChooser) theSource;
	                        isDone = true;
	                        theFileChooser.approveSelection();
	                }
	        }
	}

	private static class SAPConnectionDocumentFilter extends FileFilter
	{
	        public String getDescription()
	        {
	                return Language.getLanguageString("glf_ConFile","SAP Connection Documents ({0})", ConnectionDocumentSaver.SAPFILEEXTENSION);
	        }

	        public boolean accept(File inFile)
	        {
	                String fileName = inFile.getName().toLowerCase();
	                // Directories stay visible for navigation unless their lowercased name ends in
	                // ".app". The extension test is case-insensitive, so "Prod.SAPC" is listed.
	                return ( (inFile.isDirectory()  && !fileName.endsWith(".app")) || fileName.endsWith( ConnectionDocumentSaver.SAPFILEEXTENSION ));
	        }
	}

	private static class SAPConShortcutDocumentFilter extends FileFilter
	{
	        public String getDescription()
	        {
	                return Language.getLanguageString("glf_ConFile","SAP Connection Documents ({0})", ConnectionDocumentSaver.SAPFILEEXTENSION + ", " + ConnectionDocumentSaver.SAPSHORTCUTEXTENSION);
	        }

	        public boolean accept(File inFile)
	        {
	                String fileName = inFile.getName().toLowerCase();
	                // The reader's checks also require an existing regular file, and on Mac OS X a
	                // file with the SAPC file type is accepted even without the extension.
	                return ( 	(inFile.isDirectory()  && !fileName.endsWith(".app")) 
	                			|| 
	                			ConnectionDocumentReader.isValidConnectionFile(inFile) 
	                			||
	                			ConnectionDocumentReader.isValidShorcutFile(inFile));
	        }
	}
	
	/**
	 * Cleans a document name so it can be used as a file name; the result may be empty if every
	 * character is removed.
	 */
	public static String removeMetaChars( String fileName )
	{
		
		// Remove or replace characters that are not allowed in file names
		
		fileName = fileName.replaceAll("\\[", "");
		fileName = fileName.replaceAll("\\]", "");
		fileName = fileName.replaceAll("\\*", "");
		fileName = fileName.replaceAll("\\?", "");
		// These removals run on every system. For example, "PRD: Test[1]?" becomes "PRD_ Test1"
		// before any Windows-specific handling.
		fileName = fileName.replaceAll("\\:", "_");
		
		// Windows: replace the characters not allowed there with `_`
		if(com.sap.platin.micro.SystemInfo.getOSClass() == com.sap.platin.micro.SystemInfo.CLASS_WINDOWS){
			String notAlowed = "<>:\"/\\|?*";
			for(int i=0;i<notAlowed.length();i++){
				String rep = notAlowed.substring(i,i+1);
				// Each character gets a backslash in front so it matches literally in the regular
				// expression; for example, "a<b>|c" becomes "a_b__c".
				fileName = fileName.replaceAll("\\"+rep, "_");
			}
			fileName = fileName.replaceAll("\\\\", "_");
			
			// On Windows, a leading digit gets an underscore prefix, so "3PRD" becomes "_3PRD";
			// the length check keeps an empty name from failing on charAt.
			if ( fileName.length() > 0 && Character.isDigit( fileName.charAt(0) ) )
				fileName = "_" + fileName; // do not start the name with a digit
		} else {
			// On other systems, only the path separator "/" is replaced, so "a/b" becomes "a_b".
			fileName = fileName.replaceAll("\\/", "_");
		}
		
		return fileName;
	}
}
