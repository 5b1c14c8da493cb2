/*
 * Gives Swing text components drag-and-drop and clipboard support for plain text.
 * installCustomHandler turns on dragging and attaches a new handler, and a single failure switches
 * the feature off for every later call. Exports take the current selection as a string, and a
 * clipboard export can delete it for a move. Imports replace the selection with text read through
 * the first supported text flavor.
 */
package ice.pilots.html4.swing.dnd.jdk14;

import ice.pilots.html4.swing.dnd.StringTransferable;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Reader;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class TextComponentTransferHandler extends TransferHandler {

    /**
     * Shared by all components; once cleared it stays cleared, so every later install is skipped.
     */
    private static boolean customHandlerEnabled = true;
    /**
     * List order sets preference: plainTextFlavor is tried before stringFlavor.
     */
    private DataFlavor[] importFlavors = new DataFlavor[]{DataFlavor.plainTextFlavor, DataFlavor.stringFlavor};


    public TextComponentTransferHandler() {
        // "text" binds the base handler to the component's text property.
        super("text");
    }

    public static void installCustomHandler(JTextComponent comp) {
        if (customHandlerEnabled) {
            try {
                comp.setDragEnabled(true);
                comp.setTransferHandler(new TextComponentTransferHandler());
            } catch (Exception e) {
                // something failed in setting the transfer handler
                // turn off the custom transfer handler
                customHandlerEnabled = false;
            }
        }
    }

    public Transferable createTransferable(JComponent c) {
        String data = null;
        if (c instanceof JTextComponent) {
            data = ((JTextComponent) c).getSelectedText();
        }
        // A null transferable means there is nothing to drag, which happens when the component is
        // not a text component or has no selection.
        return (data != null) ? new StringTransferable(data) : null;
    }

    public boolean importData(JComponent comp, Transferable t) {
        JTextComponent tc;
        DataFlavor importFlavor = null;
        if (comp instanceof JTextComponent) {
            tc = (JTextComponent) comp;
        } else {
            return false;
        }

        // Takes the first listed flavor the transferable offers, so plain text wins when both are
        // present.
        for (int i = 0; i < importFlavors.length; i++) {
            if (t.isDataFlavorSupported(importFlavors[i])) {
                importFlavor = importFlavors[i];
                break;
            }
        }

        if (importFlavor != null) {
            try {
                String s = readText(importFlavor.getReaderForText(t));
                tc.replaceSelection(s);
            } catch (UnsupportedFlavorException ex) {
                UIManager.getLookAndFeel().provideErrorFeedback(comp);
            } catch (java.io.IOException ioe) {
                UIManager.getLookAndFeel().provideErrorFeedback(comp);
            }

            // Returns true even after a read failure, because the flavor was accepted and the
            // error was already signalled to the user.
            return true;
        }

        return false;
    }

    public void exportToClipboard(JComponent comp, Clipboard clip, int action) {
        if (comp instanceof JTextComponent) {
            JTextComponent text = (JTextComponent) comp;
            int start = text.getSelectionStart();
            int end = text.getSelectionEnd();
            // An empty selection, where start equals end, exports nothing and leaves the clipboard
            // unchanged.
            if (start != end) {
                try {
                    Document doc = text.getDocument();
                    String srcData = doc.getText(start, end - start);
                    StringSelection contents = new StringSelection(srcData);

                    // this may throw an IllegalStateException
                    clip.setContents(contents, null);

                    // Removal runs only after setContents returns; an IllegalStateException from
                    // it is not caught here, so the text then stays in place.
                    if (action == MOVE) {
                        doc.remove(start, end - start);
                    }
                } catch (BadLocationException ble) {
                }
            }
        }
    }

    /**
     * Drains the reader in 1024-char chunks into one string and closes it in every case, even when
     * a read throws.
     */
    private static String readText(Reader r) throws IOException {
        StringBuffer sb = new StringBuffer();
        char[] buf = new char[1024];
        int n;
        try {
            while ((n = r.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
        } finally {
            r.close();
        }
        return sb.toString();
    }

    /**
     * Accepts every drop offer; importData then returns false when no supported flavor is present.
     */
    public boolean canImport(JComponent comp, DataFlavor[] flavors) {
        return true;
    }
}
