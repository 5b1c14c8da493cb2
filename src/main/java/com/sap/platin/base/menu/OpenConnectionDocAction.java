/*
 * Shows a file chooser limited to folders and valid connection files, then opens the chosen file
 * with ConnectionDocumentReader. If the dialog is cancelled or closed, nothing is opened.
 */
package com.sap.platin.base.menu;

import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.logon.ConnectionDocumentReader;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Lets the user choose a connection document and opens the connection it describes.
 */
class OpenConnectionDocAction implements ActionListener
{
    public void actionPerformed(ActionEvent e)
    {
        if (T.race("APP"))
            T.race("APP", "OpenConnectionDocAction.actionPerformed() " + e);
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(Language.getLanguageString("OpenConnectionDoc", "Open Connectiondata Document..."));
        // Directories must pass the filter, or the user could not move through folders in the
        // chooser.
        chooser.setFileFilter(new FileFilter()
        {
            public boolean accept(File f)
            {
                return f.isDirectory() || ConnectionDocumentReader.isValidConnectionFile(f);
            }

            public String getDescription()
            {
                // Uses the same language key as the dialog title, with a different fallback text.
                return Language.getLanguageString("OpenConnectionDoc", "Connection documents");
            }
        });
        // FileTransferHandler sets up the chooser before it is shown.
        FileTransferHandler.setupTransferHandler(chooser);
        // showOpenDialog blocks until the user closes the dialog.
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
            ConnectionDocumentReader.doOpenDocument(chooser.getSelectedFile());
    }
}
