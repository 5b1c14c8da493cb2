package com.sap.platin.base.awt.swing;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.TransferHandler;
import javax.swing.text.JTextComponent;

/**
 * Class FileTransferHandler lets a file be dropped on a file chooser, which then selects it,
 * or on a text field, which then shows its path (in quotes if asked to). Other transfers
 * go to the handler the component had before.
 */
public class FileTransferHandler extends TransferHandler
{
    private static final long serialVersionUID = 1L;

    private final TransferHandler mDefaultHandler;
    private boolean mQuotePath;

    private FileTransferHandler(TransferHandler defaultHandler, boolean quotePath)
    {
        mDefaultHandler = defaultHandler;
        mQuotePath = quotePath;
    }

    /**
     * Installs the handler on a file chooser.
     */
    public static void setupTransferHandler(JFileChooser chooser)
    {
        chooser.setDragEnabled(true);
        chooser.setTransferHandler(new FileTransferHandler(chooser.getTransferHandler(), false));
    }

    /**
     * Installs the handler on a text component.
     *
     * @param quotePath true if a dropped path is put in double quotes
     */
    public static void setupTransferHandler(JTextComponent field, boolean quotePath)
    {
        field.setTransferHandler(new FileTransferHandler(field.getTransferHandler(), quotePath));
    }

    public void setQuotePath(boolean quotePath)
    {
        mQuotePath = quotePath;
    }

    public boolean canImport(TransferSupport support)
    {
        if (support.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
            return true;
        return mDefaultHandler != null && mDefaultHandler.canImport(support);
    }

    public boolean importData(TransferSupport support)
    {
        if (!support.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
            return mDefaultHandler != null && mDefaultHandler.importData(support);
        File file;
        try
        {
            Transferable t = support.getTransferable();
            List<?> files = (List<?>) t.getTransferData(DataFlavor.javaFileListFlavor);
            if (files.isEmpty())
                return false;
            file = (File) files.get(0);
        }
        catch (Exception ex)
        {
            return false;
        }
        JComponent c = (JComponent) support.getComponent();
        if (c instanceof JFileChooser)
        {
            JFileChooser chooser = (JFileChooser) c;
            if (file.isDirectory())
                chooser.setCurrentDirectory(file);
            else
                chooser.setSelectedFile(file);
            return true;
        }
        if (c instanceof JTextComponent)
        {
            String path = file.getAbsolutePath();
            ((JTextComponent) c).setText(mQuotePath ? "\"" + path + "\"" : path);
            return true;
        }
        return false;
    }

    public int getSourceActions(JComponent c)
    {
        return mDefaultHandler != null ? mDefaultHandler.getSourceActions(c) : NONE;
    }

    public void exportToClipboard(JComponent c, Clipboard clip, int action)
    {
        if (mDefaultHandler != null)
            mDefaultHandler.exportToClipboard(c, clip, action);
    }

    public void exportAsDrag(JComponent c, InputEvent e, int action)
    {
        if (mDefaultHandler != null)
            mDefaultHandler.exportAsDrag(c, e, action);
    }
}
