/*
 * Imports a file into a text field through the FileTransferHandler set up on it and checks the
 * field text: the absolute path in double quotes at first, and the bare path once quoting is
 * turned off.
 */
package com.sap.platin.base.awt.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Collections;

import javax.swing.JTextField;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

/** Dropping a file on a file field puts its path there, quoted if the field asks for it. */
class FileTransferHandlerTest
{
    /**
     * Builds a Transferable that offers only the Java file list flavour and returns a one-element
     * list holding f for any flavour asked.
     */
    private static Transferable files(final File f)
    {
        return new Transferable()
        {
            public DataFlavor[] getTransferDataFlavors()
            {
                return new DataFlavor[] { DataFlavor.javaFileListFlavor };
            }

            public boolean isDataFlavorSupported(DataFlavor flavor)
            {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor)
            {
                return Collections.singletonList(f);
            }
        };
    }

    @Test
    void droppedFileGivesItsQuotedPath()
    {
        JTextField field = new JTextField();
        // Set up with true, the setting under which the first import quotes the path.
        FileTransferHandler.setupTransferHandler(field, true);
        File f = new File("/tmp/some file.sapc");
        // A TransferSupport built from a component and a Transferable describes a paste-style
        // import, not a drag, so no drop location is involved.
        TransferHandler.TransferSupport drop = new TransferHandler.TransferSupport(field, files(f));
        assertTrue(field.getTransferHandler().canImport(drop));
        assertTrue(field.getTransferHandler().importData(drop));
        // The path is compared with getAbsolutePath so the expected text follows the platform's
        // form of the path.
        assertEquals("\"" + f.getAbsolutePath() + "\"", field.getText());

        ((FileTransferHandler) field.getTransferHandler()).setQuotePath(false);
        field.getTransferHandler().importData(new TransferHandler.TransferSupport(field, files(f)));
        // The text equals the bare path, so the second import replaced the quoted one instead of
        // appending to it.
        assertEquals(f.getAbsolutePath(), field.getText());
    }
}
