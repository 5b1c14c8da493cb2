/*
 * Carries one string, or a range of a Swing Document, and hands it out in several text flavors for
 * drag and drop. getTransferDataFlavors and isDataFlavorSupported report one fixed flavor array.
 * getTransferData picks a branch by the requested flavor. text/plain flavors become byte streams
 * encoded by their charset parameter, and the string flavor returns the String itself. RTF and
 * HTML are written from the document range by Swing editor kits, or come from the plain string
 * when no document is set. setString swaps the carried string in place, so one instance can serve
 * successive drags.
 */
package com.sap.platin.r3.dragdrop.service;

import com.sap.platin.trace.T;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

public class GuiStringTransferable implements Transferable
{
   /**
   * String flavor, used for drag and drop of swing objects.
   */
  public static final DataFlavor localStringFlavor = DataFlavor.stringFlavor;

  /**
   * Data flavors supported for the transfer
   */
  static public DataFlavor asciiFlavor = null;
  static public DataFlavor latin1Flavor = null;
  static public DataFlavor usasciiFlavor = null;
  static public DataFlavor rtfFlavor = null;
  static public DataFlavor htmlFlavor = null;
  static public DataFlavor urlFlavor = null;
  static public DataFlavor plainFlavor = null;


  static {
      try {
          plainFlavor = new DataFlavor("text/plain;charset=unicode");
          asciiFlavor = new DataFlavor("text/plain;charset=ascii");
          latin1Flavor = new DataFlavor("text/plain;charset=iso-8859-1");
          usasciiFlavor = new DataFlavor("text/plain;charset=us-ascii");
          rtfFlavor = new DataFlavor("text/rtf;charset=ascii");
          htmlFlavor = new DataFlavor("text/html;charset=unicode");
          urlFlavor = new DataFlavor("application/x-twl-file-list");
      } catch(Exception e)
      {
      }
  }

   /**
    * The array order is the order reported by getTransferDataFlavors.
    */
   public static final DataFlavor flavors[] =
    { latin1Flavor, plainFlavor, localStringFlavor, usasciiFlavor, asciiFlavor, rtfFlavor, htmlFlavor, urlFlavor };
   /**
    * A fixed-size list view over flavors; contains compares entries with DataFlavor.equals, so an
    * equal flavor built elsewhere also counts as supported.
    */
   public static final List<DataFlavor> flavorList = Arrays.asList(flavors);

  /**
   * Set by the string constructor or setString and read by the text/plain and string-flavor
   * branches.
   */
  private String string;
  /**
   * document, pos and len are set only by the second constructor and read only by the RTF and HTML
   * branches, which use them to select the written character range.
   */
  private Document document;
  private int pos, len;

  public GuiStringTransferable(String string) {
    this.string = string;
  }

  public void setString (String aString)
  {
     if (T.race("GST"))
         T.race("GST", "GuiStringTransferable: setString = " + aString);
     string = aString;
  }

  /**
   * constructor
   */
  public GuiStringTransferable(Document doc, int pos, int len)
  {
      this.document = doc;
      this.pos = pos;
      this.len = len;
  }

   /**
    * Show some information about flavor.
    */
    private void dumpFlavor (DataFlavor aFlavor)
    {
        if (T.race("GST"))
        {
            T.race("GST", "getMimeType " + aFlavor.getMimeType());
            T.race("GST", "getPrimaryType " + aFlavor.getPrimaryType());
            T.race("GST", "getSubType " + aFlavor.getSubType());
            T.race("GST", "getParameter " + aFlavor.getParameter("charset"));
            T.race("GST", "getHumanPresentableName " + aFlavor.getHumanPresentableName());
            T.race("GST", "getRepresentationClass " + aFlavor.getRepresentationClass().getName());
            T.race("GST", "isMimeTypeSerializedObject " + aFlavor.isMimeTypeSerializedObject());
            T.race("GST", "isRepresentationClassInputStream " + aFlavor.isRepresentationClassInputStream());
            T.race("GST", "isRepresentationClassSerializable " + aFlavor.isRepresentationClassSerializable());
            T.race("GST", "isRepresentationClassRemote " + aFlavor.isRepresentationClassRemote());
            T.race("GST", "isFlavorSerializedObjectType " + aFlavor.isFlavorSerializedObjectType());
            T.race("GST", "isFlavorRemoteObjectType " + aFlavor.isFlavorRemoteObjectType());
            T.race("GST", "isFlavorJavaFileListType " + aFlavor.isFlavorJavaFileListType());
        }
    }


  /**
   * Returns the shared static array itself, not a copy.
   */
  public synchronized DataFlavor [] getTransferDataFlavors () {
    return flavors;
  }

  public boolean isDataFlavorSupported (DataFlavor flavor) {
    return flavorList.contains(flavor);
  }

    /**
     * Maps the short charset names used in the flavors to Java charset names. For example,
     * rtfFlavor's "ascii" becomes "us-ascii", and htmlFlavor's "unicode" becomes "Unicode".
     */
    private synchronized Object returnStream(String aEncoding) throws UnsupportedEncodingException
    {
        if (aEncoding.equals("ascii"))
            aEncoding = "us-ascii";

        if (aEncoding.equals("unicode"))
            aEncoding = "Unicode";

        return new ByteArrayInputStream(string.getBytes(aEncoding));
    }

  public synchronized Object getTransferData (DataFlavor flavor)
    throws UnsupportedFlavorException, java.io.IOException {

    if (T.race("GST"))
    {
      T.race("GST", "GuiStringTransferable: getTransferData = " + string);
      T.race("GST", "GuiStringTransferable: getTransferData = " + this);
    }

    if (T.race("GST"))
      dumpFlavor (flavor);

    // For the four text/plain flavors this is unicode, ascii, iso-8859-1 or us-ascii; the string
    // flavor is created from a class and is caught by the later branch, since its presentable name
    // is not text/plain.
    String charset = flavor.getParameter("charset");

    // Flavors built from a MIME string get the bare primary/subtype as their presentable name, so
    // all four text/plain flavors land here; text/rtf and text/html do not.
    if ( flavor.getHumanPresentableName().equals("text/plain") )
    {
        if (charset.equalsIgnoreCase("unicode"))
        {
            if (T.race("GST"))
            {
                T.race("GST", "GuiStringTransferable: getTransferData: returning unicode charset");
            }

            // Java's "Unicode" charset writes big-endian UTF-16 with a byte order mark, so "A"
            // becomes the four bytes FE FF 00 41.
            byte[] a = string.getBytes("Unicode");
            ByteArrayInputStream stream =  new ByteArrayInputStream(a);
            return (stream);
        }
        else
        if (charset.equalsIgnoreCase("ascii"))
        {
            if (T.race("GST"))
            {
                T.race("GST", "GuiStringTransferable: getTransferData: returning ascii charset");
            }
            // Both the ascii and us-ascii flavors encode with US-ASCII; getBytes replaces
            // characters outside it with '?'.
            return new ByteArrayInputStream(string.getBytes("us-ascii"));
        }
        else
        if (charset.equalsIgnoreCase("us-ascii"))
        {
            if (T.race("GST"))
            {
                T.race("GST", "GuiStringTransferable: getTransferData: returning us-ascii charset");
            }
            return new ByteArrayInputStream(string.getBytes("us-ascii"));
        }
        else
        {
            // Any other charset, here the iso-8859-1 of latin1Flavor, falls through to Latin-1
            // encoding.
            if (T.race("GST"))
            {
                T.race("GST", "GuiStringTransferable: getTransferData: returning latin-1 charset");
            }
            return new ByteArrayInputStream(string.getBytes("iso8859-1"));
        }

    }
    else
    if (localStringFlavor.equals (flavor))
    {
      // The string flavor returns the String object itself rather than a stream.
      return string;
    }
    else
    if (rtfFlavor.equals(flavor) )
    {
        if (T.race("GST"))
        {
            T.race("GST", "GuiStringTransferable: getTransferData: rtf requested");
        }

        // return string input stream if no document available
        if (document == null)
            return (returnStream(charset));

        // Without a document, the branch above returns the plain string encoded with the flavor's
        // own charset. rtfFlavor then yields US-ASCII bytes, not RTF markup.
        RTFEditorKit rtfEditorKit = new RTFEditorKit();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try
        {
            // Writes len characters starting at pos as RTF. Errors are swallowed, so the stream
            // holds whatever was written before the failure, possibly nothing.
            rtfEditorKit.write(os, document, pos, len);
        }
        catch (BadLocationException ex) { }
        catch (IOException ex2) { }
        return (new ByteArrayInputStream(os.toByteArray()));

    }
    else
    if (htmlFlavor.equals(flavor)  )
    {
        if (T.race("GST"))
        {
            T.race("GST", "GuiStringTransferable: getTransferData: html requested");
        }
        // As with RTF, a missing document yields the plain string, here encoded as UTF-16 through
        // the "unicode" charset.
        if (document == null)
            return (returnStream(charset));
        HTMLEditorKit htmlEditorKit = new HTMLEditorKit();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try
        {
            // The writer uses the platform default encoding. The flush is needed so buffered
            // characters reach os before toByteArray reads it.
            OutputStreamWriter w = new OutputStreamWriter(os);
            htmlEditorKit.write(w, document, pos, len);
            w.flush();
        }
        catch (BadLocationException ex) { }
        catch (IOException ex2) { }

        byte a[] = os.toByteArray();

        return (new ByteArrayInputStream(a ));
    }
    else
    throw new UnsupportedFlavorException (flavor);
  }

    /**
     * A fixed text without the carried string, so trace lines that print this do not repeat the
     * content.
     */
    public String toString ()
    {
        return "GuiStringTransferable";
    }

}
