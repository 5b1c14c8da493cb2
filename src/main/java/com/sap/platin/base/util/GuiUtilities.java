package com.sap.platin.base.util;

import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.plaf.synth.NovaFocusRectI;
import com.sap.platin.base.awt.swing.BasicJOptionPane;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.micro.DResult;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.MicroUtils;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;
import com.sap.platin.trace.TraceHookI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.MessageDigest;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.security.auth.Subject;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.tree.TreePath;

/**
 * <p>
 * Title: GuiUtilities
 * </p>
 * <p>
 * Description: Class for common GUI utilities
 * </p>
 */
public class GuiUtilities implements TraceHookI
{
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiUtilities.java#7 $";

  /* Java translucency mode */
  public static final int kTransparentMode = 1;

  /* Shape mode */
  public final static int kShapeMode = 2;

  /* Normal mode */
  public final static int kNormalMode = 3;

  /* Member for more info frame */
  private static MoreInfoFrame miFrame;
  
  public static final GuiUtilities mInstance = new GuiUtilities();

  /**
   * Holds -1 until computed, and afterwards one of kTransparentMode, kShapeMode or kNormalMode.
   */
  private int mDisplayMode = -1;
  
  /**
   * Extract Text in front of the IME's composed text
   */
  public static String getLeadingUncomposedText(Document doc)
  {
    // Copies characters one at a time from offset 0 until the first composed-text character or the
    // end. An empty document gives "".
    StringBuffer ret = new StringBuffer();
    for(int i = 0;
        i < doc.getLength() && !isComposedTextElement(doc, i);
        i++)
    {
      try
      {
        // A character whose read fails is skipped, not ended on, so the result can be shorter than
        // the uncomposed prefix.
        ret.append(doc.getText(i, 1));
      }
      catch(BadLocationException e)
      {
        // ignored
      }
    }
    return ret.toString();
  }

  private static void readCleanupFileList(final Set<File> fileList) 
  {
    // The null context means only the protection domains of the created subject apply while the
    // file is read, not those of the calling code.
    Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Object>()
    {
      public Object run()
      {
        // The reader and writer must locate the list through the same path ID, or entries written
        // here are never read back.
        File cl = PathInfo.getCurrent().locatePath(PathInfo.PENDINGFILELIST);
        
        if(IOUtils.fileExists(cl))
        {
          BufferedReader reader = null;
          try
          {
            reader = new BufferedReader(new FileReader(cl));
          }
          catch (FileNotFoundException e)
          {
            e.printStackTrace();
          }
          
          if (reader != null)
          {
            try 
            {
              String line;
              // The file holds one path per line. Paths that no longer exist are dropped, so the
              // next write prunes them from the list.
              while ((line = reader.readLine()) != null)
              {
                File f = new File(line);
                if(IOUtils.fileExists(f))
                {
                  fileList.add(new File(line));
                }
              }
            }
            catch (IOException e)
            {
              e.printStackTrace();
            }
            finally
            {
              try
              {
                reader.close();
              }
              catch (IOException e)
              {
                e.printStackTrace();
              }
            }
          }
          
        }
        return null;
      }
    }, null);
  }
  
  private static void writeCleanupFileList(final Set<File> fileList)
  {
    Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore), new PrivilegedAction<Object>()
    {
      public Object run()
      {
        File cl = PathInfo.getCurrent().locatePath(PathInfo.PENDINGFILELIST);
        
        // With nothing to remember, the list file is deleted instead of being left empty. A
        // missing file is read back as "no pending files".
        if(fileList.isEmpty())
        {
          cl.delete();
          return null;
        }
        
        BufferedWriter writer = null;
        try
        {
          // FileWriter truncates, so every call replaces the whole stored list with the current
          // contents of the set.
          writer = new BufferedWriter(new FileWriter(cl));
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
        
        if (writer != null)
        {
          try
          {
            for (File f : fileList)
            {
              // Absolute paths are stored so that reading the list back does not depend on the
              // working directory.
              writer.write(f.getAbsolutePath());
              writer.newLine();
            }
          }
          catch (IOException e)
          {
            e.printStackTrace();
          }
          finally
          {
            try
            {
              writer.close();
            }
            catch (IOException e)
            {
              e.printStackTrace();
            }
          }
        }
        return null;
      }
    }, null);
  }
  
  /**
   * Cleanup all extracted files from internal file list 
   * @pre Call must not be nested, otherwise synchronization is mandatory
   */
  public static void cleanupFiles()
  {
    // The stored list is read first, then its entries are deleted, then the list file is rewritten
    // from the same set. An empty set removes the list file.
    Set<File> fileList = new HashSet<File>();
    readCleanupFileList(fileList);
    IOUtils.deleteFilesRecursive(fileList);
    writeCleanupFileList(fileList);
  }
  
  public static void cleanupFiles(Set<File> files)
  {
    // The stored list is touched only when deletion reports success. Stored entries that still
    // exist are then added to the caller's set, which is modified here, and that whole set is
    // written back as the new list.
    if (IOUtils.deleteFilesRecursive(files))
    {
      readCleanupFileList(files);
      writeCleanupFileList(files);
    }
  }
  
  /**
   * Check if at position offset a ComposedText element is present
   */
  private static boolean isComposedTextElement(Document doc, int offset)
  {
    // The loop descends from the root to the leaf element that contains the offset.
    Element elem;
    for(
        elem = doc.getDefaultRootElement();
        !elem.isLeaf();
        elem = elem.getElement(elem.getElementIndex(offset)))
    {
      // descend to the leaf element at offset
    }
    return isComposedTextElement(elem);
  }

  /**
   * Check if a leaf Element has DefinedAttribute ComposedTextAttribute
   */
  private static boolean isComposedTextElement(Element elem)
  {
    AttributeSet as = elem.getAttributes();
    return isComposedTextAttributeDefined(as);
  }

  /**
   * For an AttributeSet ask if attribute ComposedTextAttribute is defined
   */
  private static boolean isComposedTextAttributeDefined(AttributeSet as)
  {
    // A leaf without attributes counts as not composed.
    return (as != null) && (as.isDefined(StyleConstants.ComposedTextAttribute));
  }  
  
   /**
    * Returns the used display mode in this environment.<br>
    * The display mode decides on how the texturing is done for shaped and transparent windows
    * 
    * @return display mode {@link #kShapeMode}, {@link #kTransparentMode} or {@link #kNormalMode} 
    */
  public static int getDisplayMode()
  {
    // only compute the displayMode on first request
    if (mInstance.mDisplayMode == -1)
    {
      // -1 marks "not computed yet". After the first call, the result stays cached in the shared
      // instance.
      mInstance.computeDisplayMode();
    }
    return mInstance.mDisplayMode;
  }

  /**
   * Computes the displayMode to use for shaped Windows
   */
  private void computeDisplayMode()
  {
    boolean translucencyCapable;
    
    // check if transparency exists at all
    if (!isTransparencyExisting())
    {
      mDisplayMode = GuiUtilities.kNormalMode;
      return;
    }
    
    // if this is macintosh then return 'kShapeMode' as default
    if (SystemInfo.getOperatingSystem() == SystemInfo.OS_WIN)
    {
      mDisplayMode = GuiUtilities.kShapeMode;
      return; 
    }
    else
    {
      // check if translucency is supported
      if (isTranslucencySupported())
      {
        // check whether all screen devices are translucency capable
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Transparent mode needs every screen device to be translucency-capable. The first device
        // that fails selects shape mode and stops the loop.
        GraphicsDevice gs[] = ge.getScreenDevices();
        
        // assume everything is fine
        translucencyCapable = true;
        
        // check now on every screen device
        for(int j = 0; j < gs.length && translucencyCapable; ++j)
        {
          GraphicsDevice gd = gs[j];
          GraphicsConfiguration gc = gd.getDefaultConfiguration();
          if (!isTranslucencyCapable(gc))
          {
            translucencyCapable = false;
          }
        }
        
        if (translucencyCapable)
        {
          mDisplayMode = GuiUtilities.kTransparentMode;
        }
        else
        {
          mDisplayMode = GuiUtilities.kShapeMode;
        }
      }
      else
      {
        // translucency is not supported, fall back to kShapeMode
        mDisplayMode = GuiUtilities.kShapeMode;
      }
    }
  }

  /**
   * <p>
   * Sets the opacity of window to false
   * </p>
   * <p>
   * It first sets the opacity of window object and then the root panes layered pane, glass pane and content pane to false
   * </p>
   * 
   * @param w
   *        window object
   */
  public static void setWindowTransparent(Window w)
  {
    mInstance.setWindowOpaque(w, false);
    if (w instanceof RootPaneContainer)
    {
      RootPaneContainer rpc = (RootPaneContainer) w;
      JRootPane root = rpc.getRootPane();
      JLayeredPane lp = root.getLayeredPane();
      // The glass pane is cast without a check, so it must be a JComponent. The content pane is
      // only changed when it is a JComponent.
      JComponent glassPane = (JComponent) rpc.getGlassPane();
      Container c = root.getContentPane();
      JComponent content = c instanceof JComponent ? (JComponent) c : null;
      // Basic content JComponent
      root.setOpaque(false);
      lp.setOpaque(false);
      glassPane.setOpaque(false);
      if (content != null)
      {
        content.setOpaque(false);
      }
    }
  }

  /**
   * sets the desired design shape for the window
   * 
   * @param w
   *        The window to shape
   * @param s
   *        The shape for the window
   */
  public static void setWindowShape(Window w, Shape s)
  {
    mInstance.setWindowDesign(w, s);
  }

  /**
   * Checks if the transparency class is existing in current JVM
   * 
   * @return true if transparency class is existing false otherwise
   */
  public static boolean isTransparencyExisting()
  {
    // Only the presence of the class in this class loader is checked, not whether any call on it
    // succeeds.
    return Dynamic.createClass(new DResult(), "com.sun.awt.AWTUtilities", GuiUtilities.class.getClassLoader()) != null;
  }

  /**
   * Dynamically checks for translucency in used JDK
   * @return true if translucency is supported and false otherwise
   */
  private boolean isTranslucencySupported()
  {
    // Reflective calls that assume the AWTUtilities classes exist. computeDisplayMode checks
    // isTransparencyExisting before it calls this.
    Boolean retVal = false;

    // create the AWTUtilities class
    Class<?> awtUtilClass = Dynamic.createClass(new DResult(), "com.sun.awt.AWTUtilities", this.getClass().getClassLoader());

    // create the associated Translucency class
    Class<?> translucencyClass = Dynamic.createClass(new DResult(), "com.sun.awt.AWTUtilities$Translucency", this.getClass()
        .getClassLoader());

    // retrieve sample parameter for method call isTranslucencySupported
    Object f = Dynamic.getProperty(translucencyClass, "PERPIXEL_TRANSLUCENT");

    // now call the method and set return value
    retVal = (Boolean) Dynamic.callMethod(awtUtilClass, "isTranslucencySupported", new Class[] { translucencyClass }, new Object[] { f });

    return retVal;
  }

  /**
   * Dynamically checks for translucency on GraphicsConfiguration parameter
   * @param gc
   *          GraphicsConfiguration
   * @return true if translucency is supported and false otherwise
   */
  private boolean isTranslucencyCapable(GraphicsConfiguration gc)
  {
    Boolean retVal = false;

    // create the AWTUtilities class
    Class<?> awtUtilClass = Dynamic.createClass(new DResult(), "com.sun.awt.AWTUtilities", this.getClass().getClassLoader());
    // now call the method and set return value
    retVal = (Boolean) Dynamic.callMethod(awtUtilClass, "isTranslucencyCapable", new Class[] { GraphicsConfiguration.class },
        new Object[] { gc });

    return retVal;
  }

  /**
   * Dynamically set opaque on window (param) and given opaque (param)
   * @param opaque
   *          true/false depending on needs
   * @param w
   *          The window to set opaque (true/false)
   */
  private void setWindowOpaque(Window w, boolean opaque)
  {
    // create the AWTUtilities class
    Class<?> awtUtilClass = Dynamic.createClass(new DResult(), "com.sun.awt.AWTUtilities", this.getClass().getClassLoader());
    // Boolean.TYPE selects the primitive boolean overload. The argument is boxed for the
    // reflective call.
    Dynamic.callMethod(awtUtilClass, "setWindowOpaque", new Class[] { Window.class, Boolean.TYPE }, new Object[] { w, opaque });
  }

  /**
   * Dynamically sets the shape/design of a given window (param)
   * @param w
   *          The window to set the shape to
   * @param s
   *          The desired shape
   */
  private void setWindowDesign(Window w, Shape s)
  {
    // create the AWTUtilities class
    Class<?> awtUtilClass = Dynamic.createClass(new DResult(), "com.sun.awt.AWTUtilities", this.getClass().getClassLoader());
    Dynamic.callMethod(awtUtilClass, "setWindowShape", new Class[] { Window.class, Shape.class }, new Object[] { w, s });
  }

  /**
   * Returns the tooltip of a component whose shown text is cut off: the shown text, followed
   * by the tooltip in a line of its own where the tooltip is set and differs from it.
   */
  public static String composeTooltipTextAndUiText(String tooltip, String uiText)
  {
    if (tooltip == null || tooltip.length() == 0)
      return uiText;
    if (uiText == null || uiText.length() == 0 || tooltip.equals(uiText))
      return tooltip;
    return convertStringToMultilineTooltipHtml(uiText + "\n" + tooltip);
  }

  /**
   * Returns the text as an HTML tooltip that shows each line of the text in a line of its own.
   */
  public static String convertStringToMultilineTooltipHtml(String text)
  {
    String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<html>" + html.replace("\r\n", "<br>").replace("\n", "<br>") + "</html>";
  }

  /**
   * <p>
   * Runs the runnable object in the event dispatch thread
   * </p>
   * <p>
   * If the current thread is event dispatch thread then it directly executes the run() method of runnable. If the current thread is not
   * the display thread then it posts the run() method call into the queue and leaves it to the queue to finish execution of the method.
   * </p>
   * 
   * @param runnable
   */
  public static void dispatchRunnable(Runnable runnable)
  {
    // if current thread is event dispatch thread then it directly executes the
    // run() method of the runnable
    if (SwingUtilities.isEventDispatchThread())
    {
      // On the event thread the runnable completes before this returns. From any other thread it
      // is only queued, so callers cannot rely on it having run.
      runnable.run();
    }
    // If current thread is not event dispatch thread then it posts the run()
    // method call
    // into the message queue
    else
    {
      SwingUtilities.invokeLater(runnable);
    }
  }

  /**
   * Returns MD5 hash ot the given byte array, printable as string in hexadecimal format
   * 
   * @param content
   *        the byte array whose hashcode is to be returned
   * 
   * @return MD5 hash of input byte array as hex-string if no Exception occurs, <CODE>null</CODE> otherwise
   */
  public static String getMd5HexString(byte[] content)
  {
    String retVal = null; // default return value

    try
    {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(content);
      byte[] bytes = md5.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < bytes.length; i++)
      {
        // Masking with 0xff maps the signed byte to 0..255, and padding keeps two digits per byte.
        // Byte -1 gives "ff" and byte 10 gives "0a". The 16-byte digest gives 32 characters. Any
        // exception yields null.
        String curString = Integer.toHexString(0xff & bytes[i]);
        if (curString.length() < 2)
        {
          curString = "0" + curString;
        }
        hexString.append(curString);
      }
      retVal = hexString.toString();
    }
    catch (Exception e)
    {
      T.raceError("Statics.getMd5HexString() exception occured: " + e);
      Thread.dumpStack();
    }

    return retVal;
  }

  /**
   * Returns MD5 hash ot the given string, printable as string in hexadecimal format
   * 
   * @param uniqueKey
   *        the string whose hashcode is to be returned
   * 
   * @return MD5 hash of input string as hex-string if no Exception occurs or input string equals "", <CODE>null</CODE> otherwise
   */
  public static String getMd5HexString(String uniqueKey)
  {
    // The empty string maps to null instead of the hash of zero bytes.
    if ("".equals(uniqueKey))
    {
      return null;
    }
    // getBytes uses the platform default charset, so hashes of non-ASCII keys can differ between
    // platforms.
    return getMd5HexString(uniqueKey.getBytes());
  }

  public static URI getResourceURL(URI[] externalLocations, String internalResource)
  {
    // Locations are tried in array order and the first usable one wins. Null entries and schemes
    // other than none, file and http are skipped.
    URI retVal = null;
    if (externalLocations != null)
    {
      for (int i = 0; i < externalLocations.length; i++)
      {
        if (externalLocations[i] != null)
        {
          String protocol = externalLocations[i].getScheme();
          // A URI without a scheme is taken as a plain file path, which may be relative to the
          // working directory.
          if ("".equals(protocol) || protocol == null)
          {
            File inFile = new File(externalLocations[i].toString());
            if (inFile.exists())
            {
              retVal = inFile.toURI();
              break;
            }
          }
          else if ("file".equals(protocol))
          {
            File inFile = null;
            inFile = new File(externalLocations[i]);
            if (inFile.exists())
            {
              retVal = inFile.toURI();
              break;
            }
          }
          else if ("http".equals(protocol))
          {
            try
            {
              URL url = externalLocations[i].toURL();
              HttpURLConnection conn = (HttpURLConnection) url.openConnection();
              // setFollowRedirects is static and affects every HttpURLConnection created later in
              // this JVM.
              HttpURLConnection.setFollowRedirects(true);
              // For error responses getInputStream throws, so such a location falls into the catch
              // and is skipped.
              InputStream in = conn.getInputStream();
              int response = conn.getResponseCode();
              in.close();

              // we use this location whenever we can create an uncorrupted http connection
              // no matter, whether the file we are looking for is really in there or not
              if ((response >= 200))
              {
                retVal = externalLocations[i];
                break;
              }
            }
            catch (IOException e)
            {
              // do nothing
            }
          }
        }
      }
      // end for
    }
    // if we still have no entry we return the internal resource url
    if (retVal == null)
    {
      // This is the fallback when no external location was usable. A null or empty name, or a
      // missing resource, returns null.
      if (internalResource != null && internalResource.length() > 0)
      {
        ClassLoader loader = GuiUtilities.class.getClassLoader();
        URL url = loader.getResource(internalResource);
        if (url != null)
        {
          try
          {
            retVal = url.toURI();
          }
          catch (URISyntaxException e)
          {
            // do nothing - leaves retVal null, is right then
          }
        }
      }
    }
    return retVal;
  }

  public static URI getResourceURL(String[] fileNames, String internalResource)
  {
    // Each name becomes an absolute file URI, so every entry takes the "file" branch. A null array
    // throws.
    URI external[] = new URI[fileNames.length];
    for (int i = 0; i < fileNames.length; i++)
    {
      external[i] = new File(fileNames[i]).toURI();
    }
    return getResourceURL(external, internalResource);
  }

  /**
   * <p>
   * Triggers a font update on the component and any sub components by toggling the "fontchange" client property, which
   * triggers synchronization of the fonts.
   * </p>
   */
  public static void updateFonts(Component c)
  {
    Component[] children = null;

    if (c instanceof Container)
    {
      children = ((Container) c).getComponents();
    }

    // JMenu items live in its popup, not among its container children, so the menu components
    // replace the child list taken above.
    if (c instanceof JMenu)
    {
      children = ((JMenu) c).getMenuComponents();
    }

    if (c instanceof JComponent)
    {
      JComponent comp = (JComponent) c;
      Object clientprop = comp.getClientProperty("fontchange");
      if (clientprop == null)
      {
        try
        {
          // The first call sets TRUE. Later calls toggle the value, because putClientProperty
          // fires a change only when the value really changes.
          comp.putClientProperty("fontchange", Boolean.TRUE);
        }
        catch (RuntimeException e)
        {
          T.raceError("GuiUtilities.updateFonts(" + c + "): runtime exception: " + e, e);
        }
      }
      else
      {
        try
        {
          // toggle the property value so that a property change is fired
          comp.putClientProperty("fontchange", new Boolean(!((Boolean) comp.getClientProperty("fontchange")).booleanValue()));
        }
        catch (RuntimeException e)
        {
          T.raceError("GuiUtilities.updateFonts(" + c + "): runtime exception: " + e, e);
        }
      }

    }

    if (children != null)
    {
      for (int i = 0; i < children.length; i++)
      {
        // Only JComponent children are visited. Plain AWT children and their subtrees are skipped.
        if (children[i] instanceof JComponent)
        {
          updateFonts(children[i]);
        }
      }
    }
  }

  /**
   * Shows additional system information
   * 
   */
  public static void moreInfo()
  {
    // Only one frame exists at a time. closeWindow resets miFrame, so the next call builds a fresh
    // frame with current information.
    if (miFrame != null)
    {
      // raise the already existing window
      miFrame.toFront();
      return;
    }
    else
    {
      // generate info
      String info = "No info available";
      // If the first source throws, info keeps the fallback text. If the second throws, info holds
      // the first part plus the separator line.
      try
      {        
        info = MicroUtils.mInstance.getAdvancedSystemInfo();
        info += "\n-----------------------------------------------------------\n";
        info += mInstance.getAdvancedSystemInfo();
        T.race("TRC",info);
      }
      catch (RuntimeException e)
      {
        T.raceError("Error while creating more info: " + e, e);
      }
      // create frame
      miFrame = new MoreInfoFrame();
      // init controls
      Container cont = miFrame.getContentPane();
      cont.setLayout(new BorderLayout());

      JPanel topPanel = new JPanel();
      topPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 10));
      cont.add(topPanel, BorderLayout.NORTH);

      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 10));
      cont.add(buttonPanel, BorderLayout.SOUTH);

      JTextArea ta = new BasicJTextArea(T.formatLines("", info));

      ta.setEditable(false);
      // follow the UIManger Setting
      Font fixedFont = UIManager.getFont("fixedFont");
      if (fixedFont != null)
      {
        ta.setFont(fixedFont);
      }
      ta.setColumns(80);

      JScrollPane sp = new JScrollPane(ta);
      cont.add(sp, BorderLayout.CENTER);
      JTextField findText = new JTextField();
      // Initialise Action but pass findText as Parameter to get dependency
      // between ta and findText
      MIAction actionListener = new MIAction(ta, findText);

      JLabel label = new JLabel(Language.getLanguageString("gcd_findText", "Text to find") + ":");
      topPanel.add(label);
      findText.setColumns(20);
      topPanel.add(findText);

      JButton but = new JButton(Language.getLanguageString("gcd_findButton", "Find"));
      but.setActionCommand("find");
      but.addActionListener(actionListener);
      topPanel.add(but);

      but = new JButton(Language.getLanguageString("gcd_cancelButton", "Cancel"));
      but.setActionCommand("cancel");
      but.addActionListener(actionListener);
      buttonPanel.add(but);

      but = new JButton(Language.getLanguageString("gcd_saveButton", "Save"));
      but.setActionCommand("save");
      but.addActionListener(actionListener);
      buttonPanel.add(but);

      // start frame
      miFrame.pack();
      // The packed size is clamped to the screen minus a 20 pixel margin. A packed width of 2000
      // on a 1920 pixel wide screen becomes 1900.
      Rectangle rect = miFrame.getBounds();
      // get display size
      Dimension dim = GuiSystem.getScreenSize(miFrame.getGraphicsConfiguration());

      // check if window is greater than screen
      if (rect.width > (dim.width - 20))
      {
        rect.width = dim.width - 20;
      }

      if (rect.height > (dim.height - 20))
      {
        rect.height = dim.height - 20;
      }

      // set new bounds
      miFrame.setBounds(rect);
      miFrame.setVisible(true);
    }
  }

  /**
   * Inner Class for copy content of JTextArea into a file
   * 
   */
  static class MIAction implements ActionListener
  {
    // direct member access is used by the enclosing GuiUtilities methods
    JTextArea mTa;

    JTextField mFindText;

    public MIAction(JTextArea ta, JTextField findText)
    {
      mTa = ta;
      mFindText = findText;
    }

    public void actionPerformed(ActionEvent e)
    {
      String com = e.getActionCommand();
      boolean close = false;
      if (com.equals("cancel"))
      {
        close = true;
      }
      else if (com.equals("save"))
      {
        // Returns whether the frame should close. Declining to overwrite, or cancelling the
        // chooser, keeps it open. Write errors are only traced, and the frame still closes.
        close = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Boolean>()
        {
          public Boolean run()
          {
            Boolean rc = Boolean.FALSE;
            String text = mTa.getText();
            JFileChooser fc = new JFileChooser();
            FileTransferHandler.setupTransferHandler(fc);
            fc.setDialogType(JFileChooser.SAVE_DIALOG);
            // The default name is suggested in the chooser's current directory. The user may
            // change both the name and the folder.
            File file = new File(Version.CURRENT.getCompressedName() + "_MoreInfo.txt");
            fc.setSelectedFile(file);
            int returnVal = fc.showSaveDialog(miFrame);
            if (returnVal == JFileChooser.APPROVE_OPTION)
            {
              file = fc.getSelectedFile();
              if (file.exists())
              {
                int n = BasicJOptionPane
                    .showConfirmDialog(miFrame, Language.getLanguageString("msg_Overwrite",
                        "Would you like to overwrite the existing file?"), Language.getLanguageString("msg_FileExists",
                        "File Already Exists"), JOptionPane.YES_NO_OPTION);
                if (n == JOptionPane.NO_OPTION)
                {
                  return Boolean.FALSE;
                }
              }
              try
              {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try
                {
                  // getBytes uses the platform default charset, so the saved encoding follows the
                  // platform.
                  fos.write(text.getBytes());
                }
                finally
                {
                  fos.close();
                }
              }
              catch (FileNotFoundException ex1)
              {
                T.raceError("MoreInfo: " + file.getPath() + "   " + ex1.getMessage());
              }
              catch (IOException ex2)
              {
                T.raceError("MoreInfo: " + file.getPath() + "   " + ex2.getMessage());
              }
            }
            // if somebody stopped the dialog by putting the 'Cancel' button don't close the window
            rc = (returnVal != JFileChooser.CANCEL_OPTION);
            return rc;
          }
        }, null).booleanValue();
      }
      else if (com.equals("find"))
      {
        // Both the search text and the content are lower-cased, so the search ignores case.
        // Offsets stay aligned only while lower-casing keeps the text length.
        String text2Search = mFindText.getText().toLowerCase();
        if (text2Search.length() > 0)
        {
          int caretLoc = mTa.getCaretPosition();
          if (caretLoc < 0)
          {
            caretLoc = 0;
          }
          // if text is selected then search from end:
          int start = mTa.getSelectionStart();
          int end = mTa.getSelectionEnd();
          // When both selection bounds are positive, the search continues after the selection end,
          // so repeated Find steps through the matches.
          if (start > 0 && end > 0)
          {
            caretLoc = end;
          }
          String text = mTa.getText().toLowerCase();
          caretLoc = text.indexOf(text2Search, caretLoc);
          // search beginning with total text if necessary
          if (caretLoc < 0)
          {
            // The beep signals that nothing was found after the caret and the search wraps to the
            // start of the text.
            Toolkit.getDefaultToolkit().beep();
            caretLoc = text.indexOf(text2Search);
          }
          // boundaries of select
          if (caretLoc < 0)
          {
            // When there is no match anywhere, the selection is cleared to an empty range at
            // offset 0.
            start = 0;
            end = 0;
          }
          else
          {
            start = caretLoc;
            end = caretLoc + text2Search.length();
            caretLoc = end;
          }
          mTa.requestFocusInWindow();
          mTa.select(start, end);
        }
      }
      if (close)
      {
        miFrame.closeWindow();
      }
    }
  }

  /**
   * Returns several more informations according to the system into string.</br> Starts with .getSystemInfo() and display all system
   * properties (sorted).
   * 
   * @return string descriping information of the system
   */
  public final String getAdvancedSystemInfo()
  {
    // We need privileged security to access system properties
    return AccessController.doPrivileged(new PrivilegedAction<String>()
    {

      public String run()
      {
        StringBuffer sb = new StringBuffer();

        String line = "-----------------------------------------------------------\n";
        sb.append(getSystemInfo()).append("\n");
        sb.append("-----------------------------------------------------------\n");
        sb.append("Java system properties").append("\n");
        sb.append("-----------------------------------------------------------\n");
        Properties p = System.getProperties();
        sb.append("System properties [").append(p.getClass().getName()).append("@").append(
            Integer.toHexString(System.identityHashCode(p))).append("]: ").append("\n");
           
        // The TreeSet sorts the property lines by their "key: " prefix, which gives alphabetical
        // key order.
        TreeSet<String> props = new TreeSet<String>();
        Enumeration<?> en = p.propertyNames();
        while (en.hasMoreElements())
        {
          String k = en.nextElement().toString();
          Object o = p.get(k);
          if (o == null)
          {
            o = p.getProperty(k); // fall back to getProperty since p.get may return null for default properties
          }
          
          // split long path-like values into separate lines
          String v = formatValue(String.valueOf(o));
          props.add(k + ": " + v + "\n");
        }
        Iterator<?> propIt = props.iterator();
        while (propIt.hasNext())
        {
          // Each entry already ends in a newline, so this second newline leaves a blank line
          // between properties.
          sb.append(propIt.next()).append("\n");
        }
        boolean tracedEnv = false;

        // Print sorted envrionment 
        TreeMap<String, String> env = new TreeMap<String, String>(System.getenv());
        if (env.size() > 0)
        {
          sb.append(line);
          sb.append("Environment Variables").append("\n");
          sb.append(line);
          Iterator<Map.Entry<String, String>> it = env.entrySet().iterator();
          while (it.hasNext())
          {
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getKey()).append(" = ").append(formatValue(entry.getValue())).append("\n");
          }
          // Once the full environment is listed, the selected-variable sections below are skipped.
          // If the environment map is empty, only those selected variables are printed.
          tracedEnv = true;
        }
     
        String[] envVars =
        { "PATH" };

        String[] envVarsR3 =
        { "RFC_TRACE", "DPTRACE", "SAPGTRACE" };

        String[] envVarsR3dir =
        { "SAPGUI", "PATH_TO_CODEPAGE", "RFC_TRACE_DIR", "SNC_LIB", "SAPGRAPH", "DYLD_FRAMEWORK_PATH" };

        try
        {
          if (!tracedEnv)
          {
            sb.append("-----------------------------------------------------------\n");
            sb.append("Environment Variables with special meaning").append("\n");
            sb.append("-----------------------------------------------------------\n");
            for (int i = 0; i < envVars.length; i++)
            {
              String val = GuiDesktopModel.getEnvironmentVariable(envVars[i]);
              sb.append(envVars[i]).append(" = ").append(val).append("\n");
            }
          }

          if (Version.CURRENT.isOfType(1))
          {
            if (!tracedEnv)
            {
              sb.append("-----------------------------------------------------------\n");
              sb.append("Environment Variables with special meaning for R/3").append("\n");
              sb.append("-----------------------------------------------------------\n");
              for (int i = 0; i < envVarsR3.length; i++)
              {
                String val = GuiDesktopModel.getEnvironmentVariable(envVarsR3[i]);
                sb.append(envVarsR3[i]).append(" = ").append(val).append("\n");
              }
            }

            sb.append("-----------------------------------------------------------\n");
            sb.append("Environment Variables defining special directories").append("\n");
            sb.append("-----------------------------------------------------------\n");
            for (int i = 0; i < envVarsR3dir.length; i++)
            {
              String val = GuiDesktopModel.getEnvironmentVariable(envVarsR3dir[i]);
              // If the lookup returns null, new File(null) throws, and the catch below silently
              // ends the remaining directory listing.
              File file = new File(val);
              sb.append(envVarsR3dir[i]).append(" = \"").append(val).append("\"  (exists: ").append(file.exists()).append(")").append(
                  "\n");
              if (file.exists() && file.isDirectory())
              {
                sb.append("   Filelist: ");
                File[] files = file.listFiles();
                for (int f = 0; f < files.length; f++)
                {
                  sb.append(files[f].getName()).append(", ");
                  // Make the line not too long
                  if (((f + 1) % 5) == 0 && (f + 1) < files.length)
                  {
                    sb.append("\n             ");
                  }
                }
                sb.append("\n");
              }
            }
          }
        }
        catch (Exception ex)
        {
          // Do nothing - we couldn't list the environment
        }

        if (Version.CURRENT.isOfType(1))
        {
          sb.append("-----------------------------------------------------------\n");
          sb.append("JPlatin library information").append("\n");
          sb.append("-----------------------------------------------------------\n");
          File libFile = PathInfo.getCurrent().locatePath(PathInfo.PLATINLIBRARY);
          sb.append("JPlatin library: \"").append(libFile).append("\"  (exists: ").append(libFile.exists()).append(")").append("\n");
        }

        // machine information
        try
        {
          InetAddress localMachine = InetAddress.getLocalHost();
          sb.append("Hostname of local machine: ").append(localMachine.getHostName()).append("\n");
        }
        catch (UnknownHostException uhe1)
        {
          // do nothing
        }

        sb.append("User Name: ").append(System.getProperty("user.name")).append("\n");

        sb.append("GUI runs in ").append(GuiSystem.isStandalone() ? "Standalone" : "Applet").append("-Mode.").append("\n");

        sb.append("Proxy Mode    : ");
        int proxyMode = GuiConfiguration.getProxyMode();
        // Only modes 0, 1 and 2 are named. Any other value leaves the proxy mode line empty.
        if (proxyMode == 2)
        {
          sb.append("use PAC file");
        }
        else if (proxyMode == 1)
        {
          sb.append("use System properties (MANUAL)");
        }
        else if (proxyMode == 0)
        {
          sb.append("use System properties (SYSTEM)");
        }
        sb.append("\n");

        URLProxy proxy = new URLProxy();
        // UpdateFromConfigFile is needed to make sure that the PACFile is really loaded!
        proxy.updateFromConfigFile(GuiConfiguration.getSettingsTable());
        sb.append("Proxy PACFile : ");
        sb.append(proxy.getPACFile());
        sb.append("\n");

        // The port and the exclusion list are appended only when a proxy host is set. Otherwise
        // "no PROXY" is shown even if a port property exists.
        String val = System.getProperty("http.proxyHost");
        if (val != null && val.length() > 0)
        {
          val += ":" + System.getProperty("http.proxyPort");
          val += "    ignore PROXY: " + System.getProperty("http.nonProxyHosts");
        }
        else
        {
          val = "no PROXY";
        }
        sb.append("Proxy HTTP    : ").append(val).append("\n");

        val = System.getProperty("https.proxyHost");
        if (val != null && val.length() > 0)
        {
          val += ":" + System.getProperty("https.proxyPort");
        }
        else
        {
          val = "no PROXY";
        }
        sb.append("Proxy HTTPS   : ").append(val).append("\n");

        val = System.getProperty("ftp.proxyHost");
        if (val != null && val.length() > 0)
        {
          val += ":" + System.getProperty("ftp.proxyPort");
        }
        else
        {
          val = "no PROXY";
        }
        sb.append("Proxy FTP     : ").append(val).append("\n");

        return sb.toString();
      }

    });
  }
  
  /**
   * Prettyprint details of some property/environment data
   * @param val the value to format
   * @return the value split into separate lines at path separators
   */
  private String formatValue(String val)
  {
    StringBuilder buf = new StringBuilder(); // not thread safe but faster than StringBuffer (which is not needed) 
    // on the Windows platform the value is split at every path separator,
    // otherwise only at path separators followed by an absolute path entry
    String splitPattern = SystemInfo.getOSClass() == SystemInfo.CLASS_WINDOWS 
        ? File.pathSeparator 
        : File.pathSeparator + "(?=" + File.separator + "[^" + File.separator + "])";
    
    // Splits a path-like value so that each entry gets its own line. On Windows the split
    // happens at every path separator. Elsewhere the lookahead splits only where a separator is
    // followed by a single file separator, and it keeps that separator in the next entry. With ':'
    // and '/' as separators, "/a/b:/c:rel" becomes "/a/b" and "/c:rel".
    String[] lines = val.split(splitPattern);
    
    for(String line : lines)
    {
      // Each entry is followed by a newline and a tab, so continuation entries appear indented
      // under the key.
      buf.append(line).append("\n\t"); 
    }
    // trim drops the trailing newline and tab after the last entry. An empty value gives "".
    return buf.toString().trim();    
  }

  /**
   * Returns some basic information of the system plus information about the code sources and the jar folder
   * 
   * @return string describing the system and the current java environment
   */
  public final String getSystemInfo()
  {
    return AccessController.doPrivileged(new PrivilegedAction<String>()
    {

      public String run()
      {
        String line = "-----------------------------------------------------------\n";
        StringBuffer sb = new StringBuffer();

        sb.append("Installation Details").append("\n");
        sb.append(line);
        List<File> files = MimeMagic.getSystemMagicFiles();
        if (!files.isEmpty())
        {
          sb.append("System magic files: ").append("\n");
          Iterator<File> i = files.iterator();
          while (i.hasNext())
          {
            sb.append("   ").append(i.next()).append("\n");
          }
        }

        files = MimeMagic.getSystemGlobFiles();
        if (!MimeMagic.getSystemGlobFiles().isEmpty())
        {
          sb.append("System glob files: ").append("\n");
          Iterator<File> i = files.iterator();
          while (i.hasNext())
          {
            sb.append("   ").append(i.next()).append("\n");
          }
        }

        sb.append("Private Glob File: ").append(PathInfo.getCurrent().locatePath(PathInfo.PRIVATEGLOBFILE)).append("\n");

        sb.append("Desktop integration: ").append(GuiDesktopModel.getDesktopModel().toString()).append("\n");

        sb.append(line);
        sb.append("Path Information:").append("\n");
        sb.append(line);
        sb.append(PathInfo.dumpPathInfo(null)).append("\n");

        sb.append(line);
        sb.append("List of active code sources").append("\n");
        sb.append(line);

        // Display paths of all URL class-loaders in the chain
        for (ClassLoader cl = getClass().getClassLoader(); cl != null; cl = cl.getParent())
        {
          // The loop walks from this class's loader up to the bootstrap loader, whose parent is
          // null. Only URLClassLoaders have URLs to list, so other loaders are skipped silently.
          if (cl instanceof URLClassLoader)
          {
            URLClassLoader ucl = (URLClassLoader) cl;
            sb.append("Classloader:" + cl).append("\n");
            URL[] urls = ucl.getURLs();
            if (urls != null)
            {
              for (int i = 0; i < urls.length; i++)
              {
                sb.append("   ").append(urls[i]).append("\n");
              }
            }
          }
        }

        sb.append(line);
        sb.append("The jar folder contains the following jar files:").append("\n");
        sb.append(line);

        // Display jars installed in jar folder
        String[] jars = getInstalledJars();
        if (jars != null)
        {
          for (int i = 0; i < jars.length; i++)
          {
            sb.append(jars[i]).append("\n");
          }
        }
        
        return sb.toString();
      }

    });
  }

  private static String[] getInstalledJars()
  {
    String[] retVal = null;

    File jarDir = PathInfo.getCurrent().locatePath(PathInfo.JARDIR);
    FilenameFilter jarFilter = new FilenameFilter()
    {
      public boolean accept(File dir, String name)
      {
        // Entries are checked on disk, so a directory named like "x.jar" is not listed.
        if (new File(dir + "/" + name).isDirectory())
        {
          // ignore directories since only files are jars
          return false;
        }

        // The name must be longer than ".jar" and end with it exactly. The match is
        // case-sensitive, so "X.JAR" and a bare ".jar" are both rejected.
        if ((name.length() > 4) && (".jar".equals((name.substring(name.length() - 4, name.length())))))
        {
          return true;
        }
        return false;
      }
    };

    // now actually extract jars
    if (jarDir.exists() && jarDir.isDirectory())
    {
      // Stays null when the jar folder is missing, and the caller then prints no entries. The
      // order of the names comes from the file system and is not sorted.
      retVal = jarDir.list(jarFilter);
    }

    return retVal;
  }

  /**
   * Retrieve the next parent (or ancestor/-chain) container of a swing-component
   * @param comp
   *          the swing-component that shall be analysed for its rootframe
   * @return component, which is the anchestors root frame
   */
  public static Component getParentFrame(JComponent comp)
  {
    Component retValue = null;
    if (comp != null)
    {
      Component root = comp.getRootPane();
      while ((root != null) && (!(root instanceof JFrame)))
      {
        root = root.getParent();
      }
      return root;
    }
    return retValue;
  }
  
  /**
   * Get Position of a component in parent's container. 
   * 
   * @param rootContainer The container, normally this parameter is {@link com.sap.platin.base.PlatFrame PlatFrame} instance
   * @param component Component to get position of
   * 
   * @return The position of component in parent container or null
   */
  public static Point getComponentPositionInContainer(Component rootContainer, Component component)
  {
    // Adds the offsets of every ancestor below rootContainer, but not of rootContainer itself. For
    // example, a component at (5,5) in a panel at (10,20) directly inside rootContainer gives
    // (15,25).
    Container parent = component.getParent();
    
    int cX = component.getX();
    int cY = component.getY();
    
    while (parent != null && parent != rootContainer)
    {
      cX += parent.getX();
      cY += parent.getY();
      
      parent = parent.getParent();
    }
    
    // The chain ended without meeting rootContainer. This also happens when the component is
    // rootContainer itself or has no parent.
    if (parent == null)
    {
      return null;
    }
    
    return new Point(cX, cY);
  }

  /**
   * Get bounds of a component in parent's container. 
   * 
   * @param rootContainer The container, normally this parameter is {@link com.sap.platin.base.PlatFrame PlatFrame} instance
   * @param component Component to get bounds for
   * @param transformInternalFocus For some component in getFocus* are bounds within the screen slightly different 
   *        from the bounds of the component itself because of the shape and embedded space of the component.
   *        If the getFocus* methods are preferred this parameter can be set to true.
   * 
   * @return The bounds of component in parent container
   */
  public static Rectangle getComponentBoundsInContainer(Component rootContainer, Component component, boolean transformInternalFocus)
  {
    // The position is null when rootContainer is not an ancestor of the component. Only the
    // screen-based focus branches below leave bounds set without using it, so other cases require
    // the component to be inside rootContainer.
    Point position = getComponentPositionInContainer(rootContainer, component);
    Dimension dimension = component.getSize();
    Container parent = component.getParent();
    Rectangle bounds = null;
    
    // Set up bounds based on result of transformed screen positions (interface NovaFocusPaintI)
    if(transformInternalFocus)
    {
      // Look if there is special handling implemented for chosen component
      if(component instanceof NovaFocusPaintI)
      {
        bounds = convertFromScreenRectangle(rootContainer, ((NovaFocusPaintI)component).getFocusInScreenBounds());
      }
      else if(component instanceof JCheckBox && ((JCheckBox)component).getUI() instanceof NovaFocusRectI)
      {
        bounds = convertFromScreenRectangle(rootContainer, ((NovaFocusRectI)((JCheckBox)component).getUI()).getFocusRect((JComponent)component));
      }
      else if(component instanceof JRadioButton && ((JRadioButton)component).getUI() instanceof NovaFocusRectI)
      {
        bounds = convertFromScreenRectangle(rootContainer, ((NovaFocusRectI)((JRadioButton)component).getUI()).getFocusRect((JComponent)component));
      }
      else if(component instanceof JTabbedPane && ((JTabbedPane)component).getUI() instanceof NovaFocusRectI)
      {
        bounds = convertFromScreenRectangle(rootContainer, ((NovaFocusRectI)((JTabbedPane)component).getUI()).getFocusRect((JComponent)component));
      }
      else if(component instanceof JList)
      {
        JList list = (JList)component;
        if(list.getUI() instanceof NovaFocusRectI)
        {
          bounds = convertFromScreenRectangle(rootContainer, ((NovaFocusRectI)list.getUI()).getFocusRect((JComponent)component));
        }
        else
        {
          // Cell bounds are used only for exactly one selected index. No selection or several
          // selections fall back to the whole list bounds.
          int[] sel = list.getSelectedIndices();
          if (sel.length == 1)
          {
            bounds = sumUpSubPosition(list.getCellBounds(sel[0], sel[0]), position);
          }
        }
      }
      else if(component instanceof JTable)
      {
        JTable table = (JTable)component;
        if(table.getUI() instanceof NovaFocusRectI)
        {
          bounds = convertFromScreenRectangle(rootContainer, ((NovaFocusRectI)table.getUI()).getFocusRect((JComponent)component));
        }
        else
        {
          // The lead cell of the row and column selection models is used. A lead index of -1 or
          // one past the model size gives the whole table bounds. getCellRect is in table
          // coordinates, so the table position is added.
          int fRow = table.getSelectionModel().getLeadSelectionIndex();
          int fCol = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
          if (fRow >= 0 && fRow < table.getRowCount()
              && fCol >= 0 && fCol < table.getColumnCount())
          {
            bounds = sumUpSubPosition(table.getCellRect(fRow, fCol, true), position);
          }
        }
      }
      else if(component instanceof JComboBox)
      {
        // This branch only stops the viewport check below. The combo box always gets its plain
        // component bounds.
        JComboBox combo = (JComboBox)component;
        if(combo.isPopupVisible())
        {
          // no special handling: the component bounds are used
        }
      }
      else if(component instanceof JTree)
      {
        JTree tree = (JTree)component;
        if(tree.getUI() instanceof NovaFocusRectI)
        {
          Rectangle treeBounds = ((NovaFocusRectI)tree.getUI()).getFocusRect((JComponent)component);
          // an empty focus rect falls back to the bounds of the component
          if(treeBounds.width != 0 && treeBounds.height != 0)
          {
            bounds = convertFromScreenRectangle(rootContainer, treeBounds);
          }
        }
        else
        {
          TreePath lp = tree.getLeadSelectionPath();
          if (lp != null)
          {
            bounds = sumUpSubPosition(tree.getPathBounds(lp), position);
          }
        }
      }
      else if(parent instanceof JViewport)
      {
        // A component inside a scroll viewport is reported by its visible area, meaning the
        // viewport position and extent, not by its full scrolled size.
        JViewport viewport = (JViewport)parent;
        position = getComponentPositionInContainer(rootContainer, viewport); 
        dimension = viewport.getExtentSize();
      }
    }
    
    // If the bounds weren't set by transformation from screen position it 
    // takes the position to set up a rectangle with fix width and height
    if(bounds == null)
    {
      // Used for every component with no special handling and whenever a special branch found no
      // focus cell. The size is the size of the component itself, or of the viewport extent.
      bounds = new Rectangle(position.x, position.y, dimension.width, dimension.height);
    }
    
    return bounds;
  }

  /**
   * Converts a rectangle on the screen to a rectangle within the given component
   * @param rootContainer
   *          the root container, is in relation to the search
   * @param screenRect
   *          the rectangle on the screen
   * @return the new converted {@link Rectangle}
   */
  private static Rectangle convertFromScreenRectangle(Component rootContainer, Rectangle screenRect)
  {
    // Focus rectangles from the Nova interfaces are in screen coordinates, so only the origin is
    // converted and the size is kept.
    Point p = new Point(screenRect.x, screenRect.y);
    SwingUtilities.convertPointFromScreen(p, rootContainer);
    return new Rectangle(p.x, p.y, screenRect.width, screenRect.height);
  }

  /**
   * Moves a rectangle relative to a component by the position of that component
   * 
   * @param subRect the rectangle relative to the component
   * @param position the position of the component
   * @return the moved rectangle
   */
  private static Rectangle sumUpSubPosition(Rectangle subRect, Point position)
  {
    // For rectangles given relative to the component, such as cell or path bounds. For example,
    // cell (0,18,100,18) in a list at (40,60) becomes (40,78,100,18).
    return new Rectangle(subRect.x + position.x, subRect.y + position.y, subRect.width, subRect.height);
  }

  /**
   * Frame class for extra window
   * 
   */
  private static class MoreInfoFrame extends DisposeJFrame
  {
    /**
     * Constructor with super call and registering close window operation
     */
    private MoreInfoFrame()
    {
      super(Language.getLanguageString("ad_mMoreInfo", "More Info"));
      setName("MoreInfoFrame"); // for jemmy reference
      // set location relative to the screen
      setLocationByPlatform(true);
      // prevent window from closing without checks ...
      setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      // initialize interface
      initUI();
      // But add own WindowListener
      addWindowListener(new WindowAdapter()
      {
        // The frame uses DO_NOTHING_ON_CLOSE, so every close path goes through closeWindow and
        // resets miFrame. Otherwise moreInfo would raise a disposed frame.
        public void windowClosing(WindowEvent e)
        {
          closeWindow();
        }
      });
    }

    /**
     * Initialize Interface install keybinding for closing with escape, ctr+w or cmd+w depending on OS
     */
    private void initUI()
    {
      int menuKey = KeyEvent.CTRL_DOWN_MASK;
      // Ctrl+W is normal shutdown - for Mac it's Apple-Key-W
      if (SystemInfo.getOperatingSystem() == SystemInfo.OS_MACOSX)
      {
        menuKey = KeyEvent.META_DOWN_MASK;
      }
      // get UI inputmap und actionmap
      InputMap im = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      // The bindings work while any child has focus, such as the find field or the text area.
      ActionMap am = getRootPane().getActionMap();
      // ctrl+w shortcut
      im.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, menuKey), "closeWindow");
      // Escape shortcut
      im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "closeWindow");
      // action closing window
      am.put("closeWindow", new AbstractAction()
      {
        public void actionPerformed(ActionEvent e)
        {
          closeWindow();
        }
      });
    }

    /**
     * Closes window correcly
     */
    public void closeWindow()
    {
      setVisible(false);
      dispose();
      // Clearing the shared reference lets moreInfo build a new frame on its next call.
      miFrame = null;
    }
  }
}
