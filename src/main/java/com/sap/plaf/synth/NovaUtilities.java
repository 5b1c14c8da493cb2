/*
 * Picks theme resource roots, loads theme images, decides whether a component's background or back
 * color is painted, and prints component state bitmasks for debugging. A static initializer fixes
 * the theme list once, from the look and feel active when the class loads. getCurrentRootPath and
 * getCurrentFullPath instead re-read the active look and feel on every call, so images loaded
 * through loadImage follow the theme active at call time. The painting checks combine client
 * properties of the component (flavour, type, BackgroundAlwaysPainted, Personas flags) with the
 * context's SynthStyle and return the -1/0/1 codes that PaintType.getValue produces. The state
 * helpers decode one int bitmask, and getStateInfo(int, StateInfo[]) selects the style state that
 * best matches it.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.common.ThemeType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class NovaUtilities
{
  /**
   * Short relative roots for resources outside the synth tree. The shared root is what
   * getSharedPath returns and what loadImage uses for saplogin.png.
   */
  public static final String SHAREDPATH = "com/sap/plaf/fes_resources/shared/";
  public static final String SIGROOTPATH = "signature/";
  public static final String HIGHCONTROOTPATH = "HighCont/";
  public static final String SIGGREENAPPLEPATH = "greenapple/";
  public static final String CORBUROOTPATH = "corbu/";
  public static final String BLUECRYSTALROOTPATH = "BlueCrystal/";
  public static final String BELIZEROOTPATH = "belize/";
  
  /**
   * Full class-loader resource roots. Each ends in "/" and has no leading slash, so a file name
   * can be appended and passed to ClassLoader.getResource, as loadImage does. The per-theme roots
   * are the values getCurrentRootPath and getCurrentFullPath return.
   */
  public static final String SHAREDFULLPATH = "com/sap/plaf/synth/shared/";
  public static final String SIGFULLPATH = "com/sap/plaf/synth/signature/";
  public static final String PREFIXTHEMEPATH = "com/sap/plaf/synth/";
  public static final String HIGHCONTFULLPATH = "com/sap/plaf/synth/HighCont/";
  public static final String BELIZEHCBFULLPATH = "com/sap/plaf/synth/belizehcb/";
  public static final String BELIZEHCWFULLPATH = "com/sap/plaf/synth/belizehcw/";
  public static final String SIGGREENAPPLEFULLPATH = "com/sap/plaf/synth/GreenApple/";
  public static final String CORBUFULLPATH = "com/sap/plaf/synth/corbu/";
  public static final String BLUECRYSTALFULLPATH = "com/sap/plaf/synth/BlueCrystal/";
  public static final String BELIZEFULLPATH = "com/sap/plaf/synth/belize/";
  public static final String BELIZEQUARTZLIGHTFULLPATH = "com/sap/plaf/synth/quartzlight/";
  public static final String BELIZEQUARTZDARKFULLPATH = "com/sap/plaf/synth/quartzdark/";
  
  /**
   * Tri-state painting decision whose constants are turned into the int codes that
   * isBackgroundPainted returns.
   */
  public enum PaintType { UNDEFINED, FORCED, SUPPRESSED;
    /**
     * Maps FORCED to 1, SUPPRESSED to 0 and UNDEFINED to -1, the same codes isBackgroundPainted
     * produces, so callers compare that int with these values. A null argument throws
     * NullPointerException from the switch.
     */
    public static int getValue(PaintType val)
    {
      int retVal = -1;
      switch(val)
      {
        case FORCED : retVal = 1;
                      break;
        case SUPPRESSED : retVal = 0;
                          break;
        default : retVal = -1;
                  break;
      }
      return retVal;
    }
  };
  /**
   * Serves only as the Component that MediaTracker requires. It is created on the first loadImage
   * call and reused afterwards.
   */
  private static JButton loadHelpButton;
  /**
   * Read once at class load. Boolean.valueOf yields true only for the text "true" in any letter
   * case, so an unset property gives false, and later changes to the property are not seen.
   */
  private static boolean mRTL = Boolean.valueOf(System.getProperty("com.sap.platin.RTL")).booleanValue();
    
  /**
   * Must stay declared above the static initializer, because static initializers run in textual
   * order and the fallback branch reads this array. Reassigning it after class load does not
   * change THEMES.
   */
  public static String[] SIGDEFAULTHEMENAMES = new String[] { "RedAlert", "Gigas", "LuxorGold", "GreenApple", "signature" };
  /**
   * Filled once by the static initializer. getThemes hands out this same array, so a caller
   * writing into it changes what every other caller sees.
   */
  private static NovaTheme[] THEMES;
  
  public static NovaTheme[] getThemes()
  {
    return THEMES;
  }
  
  //--------------------------------------------------------------------------
  
  public static Rectangle getBackgroundRect(JComponent comp)
  {
    // Returns the component's bounds, i.e. its position relative to its parent plus its size, not
    // a rectangle at 0,0.
    Rectangle retValue = null;
    retValue = comp.getBounds();
    return retValue;
  }
  
  
  public static String getSharedPath()
  {
    return SHAREDPATH;
  }
  
  /**
   * Runs once when the class is initialised and picks the theme list from the look and feel active
   * at that moment, so switching themes later leaves THEMES unchanged. The high-contrast branch
   * also fires when the system property com.sap.platin.HC is "true", whatever the look and feel.
   * Each named theme gets a one-entry array; only the fallback builds several.
   */
  static
  {
    if ( ThemeType.isHighContrast(LookAndFeelUtil.getCurrentLAF()) || ("true".equals(System.getProperty("com.sap.platin.HC"))) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("HighCont");
      THEMES[0].setPath("/com/sap/plaf/synth/HighCont/sigtheme.xml");
    }
    else if ( ThemeType.isCorbu(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("corbu");
      THEMES[0].setPath("/com/sap/plaf/synth/corbu/sigtheme.xml");
    }
    else if ( ThemeType.isBlueCrystal(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("BlueCrystal");
      THEMES[0].setPath("/com/sap/plaf/synth/BlueCrystal/sigtheme.xml");
    }
    else if ( ThemeType.isBelize(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("Belize");
      THEMES[0].setPath("/com/sap/plaf/synth/belize/sigtheme.xml");
    }
    else if ( ThemeType.isBelizeHCB(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("belizehcb");
      THEMES[0].setPath("/com/sap/plaf/synth/belizehcb/sigtheme.xml");
    }
    else if ( ThemeType.isBelizeHCW(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("belizehcw");
      THEMES[0].setPath("/com/sap/plaf/synth/belizehcw/sigtheme.xml");
    }
    else if ( ThemeType.isBelizeQuartzLight(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("Quartz Light");
      THEMES[0].setPath("/com/sap/plaf/synth/quartzlight/sigtheme.xml");
    }
    else if ( ThemeType.isBelizeQuartzDark(LookAndFeelUtil.getCurrentLAF()) )
    {
      THEMES = new NovaTheme[1];
      THEMES[0] = new NovaTheme();
      THEMES[0].setName("Quartz Dark");
      THEMES[0].setPath("/com/sap/plaf/synth/quartzdark/sigtheme.xml");
    }

    // Default fallback: the signature themes
    else
    {
      // One entry per name in SIGDEFAULTHEMENAMES, five with the current array. For example,
      // "GreenApple" gets the path "/com/sap/plaf/synth/GreenApple/sigtheme.xml".
      THEMES = new NovaTheme[SIGDEFAULTHEMENAMES.length];
      
      for (int i = 0; i < SIGDEFAULTHEMENAMES.length; i++)
      {
        THEMES[i] = new NovaTheme();
        THEMES[i].setName(SIGDEFAULTHEMENAMES[i]);
        THEMES[i].setPath("/" + PREFIXTHEMEPATH + SIGDEFAULTHEMENAMES[i] + "/sigtheme.xml");
      }
    }
  }
  
  
  /**
   * Resolves the resource root for images. The first four themes are tested through
   * LookAndFeelUtil.getCurrentLAF and the Quartz ones through the UIManager "lookAndFeel" entry. A
   * match returns its fixed root at once, so the per-component "system" override below applies
   * only when no theme name matches.
   */
  public static String getCurrentRootPath(SynthContext context)
  {
    // different themes
     if ("High Contrast".equals(LookAndFeelUtil.getCurrentLAF()))
    {
      return NovaUtilities.HIGHCONTFULLPATH;
    }
    else if("Corbu".equals(LookAndFeelUtil.getCurrentLAF()))
    {
      return NovaUtilities.CORBUFULLPATH;
    }
    else if("Blue Crystal".equals(LookAndFeelUtil.getCurrentLAF()))
    {
      return NovaUtilities.BLUECRYSTALFULLPATH;
    }
    else if("Belize".equals(LookAndFeelUtil.getCurrentLAF()))
    {
      return NovaUtilities.BELIZEFULLPATH;
    }
    else if("Quartz High Contrast Black".equals(UIManager.get("lookAndFeel")))
    {
      return NovaUtilities.BELIZEHCBFULLPATH;
    }
    else if("Quartz High Contrast White".equals(UIManager.get("lookAndFeel")))
    {
      return NovaUtilities.BELIZEHCWFULLPATH;
    }
    else if("Quartz Light".equals(UIManager.get("lookAndFeel")))
    {
      return NovaUtilities.BELIZEQUARTZLIGHTFULLPATH;
    }
    else if("Quartz Dark".equals(UIManager.get("lookAndFeel")))
    {
      return NovaUtilities.BELIZEQUARTZDARKFULLPATH;
    }
    // Otherwise start from the UIManager entry "defaultsignaturepath", or from SIGFULLPATH when
    // that key is absent.
    String retVal = UIManager.getString("defaultsignaturepath");
    if ( retVal == null )
    {
      retVal = SIGFULLPATH;
    }
    // Signature colors
    if ( context != null )
    {
      JComponent comp = context.getComponent();
      String system = (String)comp.getClientProperty("system");
      // The component's "system" client property names a UIManager key whose string value becomes
      // the root, with a slash appended: a value "a/b" yields "a/b/". If either lookup gives null,
      // the default is kept. The context's component must not be null here.
      if ( system != null && UIManager.getString(system) != null )
      {
        String designRootpath = UIManager.getString(system) + "/";
        retVal = designRootpath;
      }
    }
    return retVal;
  }
  
  /**
   * Like getCurrentRootPath, but reads only the UIManager "lookAndFeel" entry and has no override
   * from "defaultsignaturepath" or from components. Any unmatched name, including no entry at all,
   * falls back to the high-contrast root.
   */
  public static String getCurrentFullPath()
  {
    String path = null;
    if (("Signature Design").equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.SIGFULLPATH;
    }
    else if("Blue Crystal".equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.BLUECRYSTALFULLPATH;
    }
    else if("Belize".equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.BELIZEFULLPATH;
    }
    else if("Quartz High Contrast Black".equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.BELIZEHCBFULLPATH;
    }
    else if("Quartz High Contrast White".equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.BELIZEHCWFULLPATH;
    }
    else if("Quartz Light".equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.BELIZEQUARTZLIGHTFULLPATH;
    }
    else if("Quartz Dark".equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.BELIZEQUARTZDARKFULLPATH;
    }
    else if(("Corbu").equals(UIManager.get("lookAndFeel")))
    {
      path = NovaUtilities.CORBUFULLPATH;
    }
    if(path == null)
    {
      path = NovaUtilities.HIGHCONTFULLPATH;
    }
    return path;
  }
  
  public static Image loadFlipImage(String path)
  {
    // Loads through loadImage and returns a horizontally mirrored copy in a new ARGB image, or
    // null when loading gives no image.
    Image img = loadImage(path);
    if ( img == null )
    {
      return null;
    }
    int w = img.getWidth(null);
    int h = img.getHeight(null);
    BufferedImage dimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = dimg.createGraphics();
    // The source x runs from w down to 0 while the destination runs from 0 to w, which mirrors the
    // image left to right; for w=16, source column 15 lands in destination column 0. The height is
    // copied unflipped.
    g.drawImage(img, 0, 0, w, h, w, 0, 0, h, null );
    g.dispose();
    return dimg;
  }
  
  public static Image loadImage(String path)
  {
    if (path != null)
    {
      // With the UIManager flag corbuIconsOn set, any name beginning with "sapsystoolbar" is
      // replaced by the single file "sapsystoolbar2.png", dropping the rest of the original name.
      if (path.startsWith("sapsystoolbar"))
      {
        if (UIManager.getBoolean("corbuIconsOn"))
        {
          path = "sapsystoolbar2.png";
        }
      }
    }
    Image image = null;
    if ( loadHelpButton == null )
    {
      loadHelpButton = new JButton();
    }
    MediaTracker tracker = new MediaTracker(loadHelpButton);
    String pathToLoad;
    // saplogin.png always comes from the shared root. Every other name is resolved against the
    // current theme root with a null context, so no per-component "system" root applies.
    if ( "saplogin.png".equals(path) )
    {
        pathToLoad = getSharedPath() + path;
    }
    else
    {
      pathToLoad = getCurrentRootPath(null) + path;
    }
    // getClassLoader returns null for classes loaded by the bootstrap loader, so the system loader
    // is used instead.
    ClassLoader loader = NovaUtilities.class.getClassLoader();
    if ( loader == null )
    {
        loader = ClassLoader.getSystemClassLoader();
    }
    URL urlToLoad = loader.getResource(pathToLoad);
    // A missing resource returns null. Misses under the corbu, BlueCrystal, belize (the prefix
    // also covers belizehcb and belizehcw), quartzlight and quartzdark roots stay silent; misses
    // under other roots are logged to stderr.
    if ( urlToLoad == null )
    {
      if ( ((pathToLoad != null) && (pathToLoad.startsWith("com/sap/plaf/synth/corbu"))) ||
           ((pathToLoad != null) && (pathToLoad.startsWith("com/sap/plaf/synth/BlueCrystal"))) ||
           ((pathToLoad != null) && (pathToLoad.startsWith("com/sap/plaf/synth/belize"))) ||
           ((pathToLoad != null) && (pathToLoad.startsWith("com/sap/plaf/synth/quartzlight"))) ||
           ((pathToLoad != null) && (pathToLoad.startsWith("com/sap/plaf/synth/quartzdark"))) )
      {
        // Image not available for these themes; no message is printed
      }
      else
      {  
        System.err.println("NovaUtilities.loadimage: image not available from path=" + pathToLoad);
      }  
    }
    else
    {
      // Toolkit.getImage loads asynchronously. Registering with the tracker and waiting on id 0
      // blocks until loading completes or fails, so width and height are known on return, which
      // loadFlipImage relies on.
      image = Toolkit.getDefaultToolkit().getImage(urlToLoad);
      tracker.addImage(image, 0);
      try
      {
        tracker.waitForID(0);
      }
      catch(Exception e)
      {
        // If the wait is interrupted, the image is still returned, possibly not yet fully loaded.
        System.err.println("NovaUtilities.loadimage: could not load image from path=" + path);
        e.printStackTrace();
      }
    }
    return image;
  }
  
  // State management
  public static String getStateInfo(int origstate)
  {
    // Builds a text with one name, each prefixed by a space, for every known bit set in origstate:
    // 0x201 gives " ENABLED SELECTED" and 0 gives "". Bits 0x10 to 0x80 and 0x4000 have no name
    // and are ignored. Names follow the order of the checks below, so DEFAULT appears after
    // WARNING even though its bit is lower.
    StringBuffer retVal = new StringBuffer();
    // state is reset to origstate before most tests, but no test modifies it, so every test reads
    // the original value.
    int state = origstate;
    int result = state & 0x1;
    if ( result == 0x1 )
    {
      retVal.append(" ENABLED");
    }
    // == MOUSE_OVER
    state = origstate;
    result = state & 0x2;
    if ( result == 0x2 )
    {
      retVal.append(" MOUSE_OVER");
    }
    // == PRESSED
    state = origstate;
    result = state & 0x4;
    if ( result == 0x4 )
    {
      retVal.append(" PRESSED");
    }
    // == DISABLED
    state = origstate;
    result = state & 0x8;
    if ( result == 0x8 )
    {
      retVal.append(" DISABLED");
    }
    // == FOCUSED
    state = origstate;
    result = state & 0x100;
    if ( result == 0x100 )
    {
      retVal.append(" FOCUSED");
    }
    // == SELECTED
    state = origstate;
    result = state & 0x200;
    if ( result == 0x200 )
    {
      retVal.append(" SELECTED");
    }
    // == READONLY
    state = origstate;
    result = state & 0x800;
    if ( result == 0x800 )
    {
      retVal.append(" READONLY");
    }
    // == WARNING
    state = origstate;
    result = state & 0x1000;
    if ( result == 0x1000 )
    {
      retVal.append(" WARNING");
    }
    // == DEFAULT
    state = origstate;
    result = state & 0x400;
    if ( result == 0x400 )
    {
      retVal.append(" DEFAULT");
    }
    // == INVALID
    state = origstate;
    result = state & 0x2000;
    if ( result == 0x2000 )
    {
      retVal.append(" INVALID");
    }
    // == TABLE
    state = origstate;
    result = state & 0x8000;
    if ( result == 0x8000 )
    {
      retVal.append(" TABLE");
    }
    // == RTL
    state = origstate;
    result = state & 0x10000;
    if ( result == 0x10000 )
    {
      retVal.append(" RTL");
    }
    // == INACTIVE
    state = origstate;
    result = state & 0x20000;
    if ( result == 0x20000 )
    {
      retVal.append(" INACTIVE");
    }
    // == LEFTSTACK
    state = origstate;
    result = state & 0x40000;
    if ( result == 0x40000 )
    {
      retVal.append(" LEFTSTACK");
    }
    // == RIGHTSTACK
    result = state & 0x80000;
    if ( result == 0x80000 )
    {
      retVal.append(" RIGHTSTACK");
    }
    // == FIRST
    state = origstate;
    result = state & 0x100000;
    if ( result == 0x100000 )
    {
      retVal.append(" FIRST");
    }
    // == NEXTSELECTED
    state = origstate;
    result = state & 0x200000;
    if ( result == 0x200000 )
    {
      retVal.append(" NEXTSELECTED");
    }
    // == LEVEL1
    state = origstate;
    result = state & 0x400000;
    if ( result == 0x400000 )
    {
      retVal.append(" LEVEL1");
    }
    // == LEVEL2
    result = state & 0x800000;
    if ( result == 0x800000 )
    {
      retVal.append(" LEVEL2");
    }
    // == LEVEL3
    state = origstate;
    result = state & 0x1000000;
    if ( result == 0x1000000 )
    {
      retVal.append(" LEVEL3");
    }
    // == LEVEL4
    state = origstate;
    result = state & 0x2000000;
    if ( result == 0x2000000 )
    {
      retVal.append(" LEVEL4");
    }
    // == LEADSELECTED
    state = origstate;
    result = state & 0x4000000;
    if ( result == 0x4000000 )
    {
      retVal.append(" LEADSELECTED");
    }
    // == NOSTYLE
    state = origstate;
    result = state & 0x8000000;
    if ( result == 0x8000000 )
    {
      retVal.append(" NOSTYLE");
    }
    // == UNCHANGEABLE
    state = origstate;
    result = state & 0x10000000;
    if ( result == 0x10000000 )
    {
      retVal.append(" UNCHANGEABLE");
    }
    // == HIGHLIGHTED
    state = origstate;
    result = state & 0x20000000;
    if ( result == 0x20000000 )
    {
      retVal.append(" HIGHLIGHTED");
    }
    // == OUTPUTFIELD
    state = origstate;
    result = state & 0x40000000;
    if ( result == 0x40000000 )
    {
      retVal.append(" OUTPUTFIELD");
    }
    // == SELECTION
    state = origstate;
    // 0x80000000 is the int sign bit, so this test fires for any negative state; masking within
    // int keeps the comparison exact.
    result = state & 0x80000000;
    if ( result == 0x80000000 )
    {
      retVal.append(" SELECTION");
    }
    state = origstate;
    return retVal.toString();
  }
  
  public synchronized static void traceState(int origstate)
  {
    // Prints the same names as getStateInfo to stdout, one per line, followed by an empty line. As
    // a static synchronized method it locks the class, so concurrent calls do not interleave their
    // lines.
    int state = origstate;
    int result = state & 0x1;
    if ( result == 0x1 )
    {
      System.out.println("ENABLED");
    }
    // == MOUSE_OVER
    state = origstate;
    result = state & 0x2;
    if ( result == 0x2 )
    {
      System.out.println("MOUSE_OVER");
    }
    // == PRESSED
    state = origstate;
    result = state & 0x4;
    if ( result == 0x4 )
    {
      System.out.println("PRESSED");
    }
    // == DISABLED
    state = origstate;
    result = state & 0x8;
    if ( result == 0x8 )
    {
      System.out.println("DISABLED");
    }
    // == FOCUSED
    state = origstate;
    result = state & 0x100;
    if ( result == 0x100 )
    {
      System.out.println("FOCUSED");
    }
    // == SELECTED
    state = origstate;
    result = state & 0x200;
    if ( result == 0x200 )
    {
      System.out.println("SELECTED");
    }
    // == READONLY
    state = origstate;
    result = state & 0x800;
    if ( result == 0x800 )
    {
      System.out.println("READONLY");
    }
    // == WARNING
    state = origstate;
    result = state & 0x1000;
    if ( result == 0x1000 )
    {
      System.out.println("WARNING");
    }
    // == DEFAULT
    state = origstate;
    result = state & 0x400;
    if ( result == 0x400 )
    {
      System.out.println("DEFAULT");
    }
    // == INVALID
    state = origstate;
    result = state & 0x2000;
    if ( result == 0x2000 )
    {
      System.out.println("INVALID");
    }
    // == TABLE
    state = origstate;
    result = state & 0x8000;
    if ( result == 0x8000 )
    {
      System.out.println("TABLE");
    }
    // == RTL
    state = origstate;
    result = state & 0x10000;
    if ( result == 0x10000 )
    {
      System.out.println("RTL");
    }
    // == INACTIVE
    state = origstate;
    result = state & 0x20000;
    if ( result == 0x20000 )
    {
      System.out.println("INACTIVE");
    }
    // == LEFTSTACK
    state = origstate;
    result = state & 0x40000;
    if ( result == 0x40000 )
    {
      System.out.println("LEFTSTACK");
    }
    // == RIGHTSTACK
    result = state & 0x80000;
    if ( result == 0x80000 )
    {
      System.out.println("RIGHTSTACK");
    }
    // == FIRST
    state = origstate;
    result = state & 0x100000;
    if ( result == 0x100000 )
    {
      System.out.println("FIRST");
    }
    // == NEXTSELECTED
    state = origstate;
    result = state & 0x200000;
    if ( result == 0x200000 )
    {
      System.out.println("NEXTSELECTED");
    }
    // == LEVEL1
    state = origstate;
    result = state & 0x400000;
    if ( result == 0x400000 )
    {
      System.out.println("LEVEL1");
    }
    // == LEVEL2
    result = state & 0x800000;
    if ( result == 0x800000 )
    {
      System.out.println("LEVEL2");
    }
    // == LEVEL3
    state = origstate;
    result = state & 0x1000000;
    if ( result == 0x1000000 )
    {
      System.out.println("LEVEL3");
    }
    // == LEVEL4
    state = origstate;
    result = state & 0x2000000;
    if ( result == 0x2000000 )
    {
      System.out.println("LEVEL4");
    }
    // == LEADSELECTED
    state = origstate;
    result = state & 0x4000000;
    if ( result == 0x4000000 )
    {
      System.out.println("LEADSELECTED");
    }
    // == NOSTYLE
    state = origstate;
    result = state & 0x8000000;
    if ( result == 0x8000000 )
    {
      System.out.println("NOSTYLE");
    }
    // == UNCHANGEABLE
    state = origstate;
    result = state & 0x10000000;
    if ( result == 0x10000000 )
    {
      System.out.println("UNCHANGEABLE");
    }
    // == HIGHLIGHTED
    state = origstate;
    result = state & 0x20000000;
    if ( result == 0x20000000 )
    {
      System.out.println("HIGHLIGHTED");
    }
    // == OUTPUTFIELD
    state = origstate;
    result = state & 0x40000000;
    if ( result == 0x40000000 )
    {
      System.out.println("OUTPUTFIELD");
    }
    // == SELECTION
    state = origstate;
    result = state & 0x80000000;
    if ( result == 0x80000000 )
    {
      System.out.println("SELECTION");
    }
    state = origstate;
    System.out.println("");
  }
  
  //---------------------------------------------------------------------------------------------
  // mRTL = Right to Left = arabic writing direction flag
  //---------------------------------------------------------------------------------------------
  
  public static boolean isRTL()
  {
    // Returns the flag captured at class load, which does not change afterwards.
    return mRTL;
  }
  
  /**
   * Checks whether in the given SynthContext the Personas support has been
   * enabled for the background. 
   * <p>
   * This is the case if the style defines a background color for the state
   * that is not a LockableColor, or if the Clientproperty PersonasBackgroundSet
   * of the component is Boolean.TRUE.
   * 
   * @return true if the background of the given SynthContext is influenced by Personas
   * @param context
   *          the Synthcontext to be evaluated
   */
  public static boolean isPersonasBackgroundSet(SynthContext context)
  {
    boolean isPersonasModified = false;
    // Any non-null background color for the current state that is not a LockableColor counts as
    // set by Personas; the client property below can also set the result. The context must supply
    // a non-null style and component.
    SynthStyle style = context.getStyle();
    // Check PersonasBackgroundSet
    Color background = style.getColorForState(context, ColorType.BACKGROUND);
    if ( background != null && !(background instanceof LockableColor ) )
    {
      isPersonasModified = true;
    }
    JComponent c = context.getComponent();
    // Identity comparison: only the Boolean.TRUE instance counts, not another Boolean object
    // holding true.
    if ( Boolean.TRUE == c.getClientProperty("PersonasBackgroundSet") )
    {
        isPersonasModified = true;
    }
    return isPersonasModified;
  }
  
  /**
   * Checks whether in the given JComponent the Personas support has been
   * enabled for the background image.
   * <p>
   * This is the case if the Clientproperty PersonasImageSet is Boolean.TRUE
   * or the Clientproperty backgroundimage has a value set.
   * 
   * @return true if the background Image of the given component is 
   *              influenced by Personas
   * @param c
   *          the JComponent to be evaluated
   */
  public static boolean isPersonasImageSet(JComponent c)
  {
    boolean retVal = false;
    
    // check use of old style
    boolean isPersonasImageSet = (c.getClientProperty("PersonasImageSet") == Boolean.TRUE);
    // The identity test accepts only the Boolean.TRUE instance. Independently, any non-null
    // "backgroundimage" value returns true at once.
    if ( isPersonasImageSet )
    {
      retVal = true;
    }
    if ( c.getClientProperty("backgroundimage") != null )
    {
      return true;
    }
    return retVal;
  }
  
   
   /**
   * Returns true if background painting should be done for a SAP component.
   * <p>
   * This is the case if the Clientproperty <code>backgroundPainted</code> is Boolean.TRUE,
   * or if the border is implemented by PixelUtil, no Personas background is set and
   * the background painting is undefined or forced.
   * 
   * @param context
   * @return true if background must be painted
   */
  public static boolean isBackgroundPaintedSAPComp(SynthContext context)
  {
    JComponent c = context.getComponent();
    // An explicit backgroundPainted of TRUE wins outright. Otherwise painting needs a PixelUtil
    // border, no Personas background, and an isBackgroundPainted result of -1 or 1, i.e. anything
    // but 0.
    boolean backgroundpainted = Boolean.TRUE.equals(c.getClientProperty("backgroundPainted"));
    boolean bixelBorder = (context.getComponent().getBorder() instanceof PixelUtil);
    // isBackgroundPainted gives -1 only when BackgroundAlwaysPainted holds a non-null value that
    // is neither Boolean.TRUE nor Boolean.FALSE, and no flavour rule forces 1.
    boolean backgroundpaintUndefined = isBackgroundPainted(context) == PaintType.getValue(PaintType.UNDEFINED);
    boolean backgroundpaintForced = isBackgroundPainted(context) == PaintType.getValue(PaintType.FORCED);
    return backgroundpainted ||
             ( bixelBorder && 
               !isPersonasBackgroundSet(context) &&
               ( backgroundpaintUndefined ||
                 backgroundpaintForced ) );
  }
  
 /**
   * Returns true if background painting should be done for a swing JComponent.
   * In this case no other painting must happen.
   * <p>
   * The clientproperty backgroundPainted is NOT used for swing components. 
   * @param context
   * @return true if background must be painted
   */
  public static boolean isBackgroundPaintedSwingComp(SynthContext context)
  {
    JComponent c = context.getComponent();
    // Uses the same -1-or-1 test as the SAP variant, but is also blocked by a Personas image and
    // ignores both backgroundPainted and the border type.
    return !isPersonasBackgroundSet(context) &&
           !isPersonasImageSet(c) &&
             ( isBackgroundPainted(context) == PaintType.getValue(PaintType.UNDEFINED) ||
               isBackgroundPainted(context) == PaintType.getValue(PaintType.FORCED) );
  }
  
  /**
   * Returns the value depending on the ClientProperty BackgroundAlwaysPainted.
   * <p>
   * Values that are interpreted:
   * Boolean.TRUE: opaque painting
   * Boolean.FALSE: not opaque painting
   * undefined: based on the opacity of the SynthStyle (subregion) or the component
   * <p>
   * Some flavours are always painted.
   *
   * @param context
   *          the SynthContext
   * @return 1 if the components must paint the background in the control paintComponent,
   *         0 if it should not do that
   */
  public static int isBackgroundPainted(SynthContext context)
  {
    JComponent c = context.getComponent();
    // Starts undefined and stays so only for a non-null BackgroundAlwaysPainted that is not one of
    // the two Boolean constants, since the null case always resolves to 0 or 1.
    int retVal = -1;
    Object flavour = c.getClientProperty("flavour");
    Object backgroundAlways = c.getClientProperty("BackgroundAlwaysPainted");
    if ( backgroundAlways == Boolean.TRUE )
    {
      retVal = 1;    
    }
    else if ( backgroundAlways == Boolean.FALSE )
    {
      retVal = 0;
    }
    else if ( backgroundAlways == null )
    {
      boolean subregion = context.isSubregion();
      SynthStyle style = context.getStyle();
      // With the property unset, a subregion asks its SynthStyle for opacity, while a whole
      // component uses its own isOpaque.
      boolean canPaint = (subregion && style.isOpaque(context)) || (!subregion && c.isOpaque());
      retVal = canPaint ? 1 : 0;
    }
    
    // The flavour rules below only ever raise the result to 1, never lower it, and they override
    // the client property. For example, flavour "footer" with BackgroundAlwaysPainted FALSE under
    // "Belize" returns 1.
    if (("Belize".equals(UIManager.get("lookAndFeel"))) || ThemeType.isBelizeQuartz(UIManager.get("lookAndFeel")) 
        ||"Signature Design".equals(UIManager.get("lookAndFeel")))
    {
      if ( ("footer".equals(flavour)) ||
            ("3DToolBarChild".equals(flavour)) ||
            ("3DToolBar".equals(flavour)) ||
            ("AppToolBar".equals(flavour)) ||
            ("LogonTitlePane".equals(flavour)))
      {
        retVal = 1;
      }
    }
    
    if (ThemeType.isBelizeQuartz(UIManager.get("lookAndFeel"))) 
    {
      // SAPF4Button is forced to 1 only in Quartz themes, checked through ThemeType on the
      // UIManager entry.
      if("SAPF4Button".equals(flavour))
      {
        retVal = 1;
      }
    }
    // ComboBoxLabel, ScrollBarHorizontal / Vertical, headers and
    // menu separators have always backgroundPainted
    if ( "ComboBoxLabel".equals(flavour) ||
         "ScrollBarHorizontal".equals(flavour) ||
         "ScrollBarVertical".equals(flavour) ||
         "MenuSeparator".equals(c.getClientProperty("type")) ||
         "DefaultHeader".equals(flavour) ||
         "LastHeader".equals(flavour) ||
         "HeaderStandAloneMiddle".equals(flavour) )
    {
      // This list applies under any look and feel. The menu separator test reads the "type"
      // property rather than flavour.
      retVal = 1;
    }
    return retVal;
  }
  
  /**
   * Returns the value depending on the ClientProperty type or the flavour of a
   * component, for which it is known that the back color should or should not
   * be painted.
   * <p>
   * The values that are returned:
   * 0: back color is not painted
   * 1: back color is painted
   * -1: undefined
   *
   * @param context
   *          the SynthContext
   * @return 1 if the back color must be painted, 0 if it should not be painted,
   *         -1 if it is undefined
   */
  public static int isBackColorPainted(SynthContext context)
  {
    // Starts at -1, and each later block may overwrite an earlier result, so order matters. A
    // JTextField flavoured "NoStyle" with BackgroundAlwaysPainted TRUE in Context "TABLE" is set
    // to 0 by the first block and back to 1 by the last.
    int retVal = -1;
    JComponent c = context.getComponent();
    Object flavour = c.getClientProperty("flavour");
    
    // Because && binds tighter than ||, the flavour != null guard covers only the parenthesised
    // group. The remaining flavour comparisons stand alone, and equals with a null argument is
    // simply false.
    if ( "MenuType".equals(c.getClientProperty("type")) ||
         "MenuItemType".equals(c.getClientProperty("type")) ||
         flavour != null && ( "buttonasmenu".equals(flavour) ||
         "SAPToolBarChild".equals(flavour) ||
         "TopToolBar".equals(flavour) ||
         "TopToolBar".equals(flavour) ||
         "ToolBar2Child".equals(flavour) ||
         "ToolBar2Child".equals(flavour) ||
         "ToolBarChild".equals(flavour) ||
         "Header".equals(flavour) ||
         "ComboBoxButton".equals(flavour) ||
         "SAPAppToolBarChild".equals(flavour)) ||
         "Menu".equals(flavour) ||
         "GroupContainer2NoLabel".equals(flavour) ||
         "GroupContainer2WithLabel".equals(flavour) ||
         "NoStyle".equals(flavour) ||
         "SAPF4ButtonTypeAhead".equals(flavour) ||
         "SAPF4Button".equals(flavour) )
    {
      retVal = 0;
    }
    // GroupBoxLabel with a Personas image and no Personas background: no back color
    if ( "GroupBoxLabel".equals(flavour) &&
         NovaUtilities.isPersonasImageSet(c) &&
         !NovaUtilities.isPersonasBackgroundSet(context))
    {
      retVal = 0;
    }
    // SAPComboBox: painted in a TABLE context or outside of the Belize HC and Quartz themes
    if ( "SAPComboBox".equals(flavour) )
    {
      // The look and feel name here comes from UIManager.getLookAndFeel().getName(), not from the
      // "lookAndFeel" entry used elsewhere. A SAPComboBox in a Belize HC or Quartz theme outside a
      // TABLE context keeps its earlier value.
      String lfName = UIManager.getLookAndFeel().getName();
      if ("TABLE".equals(c.getClientProperty("Context")) ||
          !(ThemeType.isBelizeHCBHCW(lfName) || ThemeType.isBelizeQuartz(lfName))) 
      {
        retVal = 1;
      }
    }
    // use same logic for SAPTextField as for ComboBoxTextField
    if ( c instanceof JTextField &&
         Boolean.TRUE == c.getClientProperty("BackgroundAlwaysPainted") )
    {
      // Only the Boolean.TRUE instance of BackgroundAlwaysPainted enables this rule, which then
      // mirrors the SAPComboBox rule above.
      String lfName = UIManager.getLookAndFeel().getName();
      if ("TABLE".equals(c.getClientProperty("Context")) ||
          !(ThemeType.isBelizeHCBHCW(lfName) || ThemeType.isBelizeQuartz(lfName)))
      {
        retVal = 1;
      }
    }
    
    return retVal;
  }
  
 //---------------------------------------------------------------------------------------------
  // state debugging helper methods
  //---------------------------------------------------------------------------------------------

  public static void traceStateInfos(SynthContext context)
  {
    // Writes a debug dump to stdout only when the style is a DefaultSynthStyle. It prints the
    // component's class, region and properties, then the decoded current state, then the decoded
    // state of the StateInfo that getStateInfo selects; that call prints its own trace lines too.
    JComponent c = context.getComponent();
    int state = context.getComponentState();
    SynthStyle style = context.getStyle();
    if ( style instanceof DefaultSynthStyle )
    {
      DefaultSynthStyle defStyle = (DefaultSynthStyle) style;
      DefaultSynthStyle.StateInfo[] states = defStyle.getStateInfo();
      System.out.println("-------------------------------------------------");
      System.out.println("");
      System.out.println("Component:               " + c.getClass().getName() + " region=" + context.getRegion() + " flavour=" + c.getClientProperty("flavour") + " Context=" + c.getClientProperty("CONTEXT"));
      System.out.println("state of Component:     " + state);
      NovaUtilities.traceState(state);
      DefaultSynthStyle.StateInfo stateInfoResult = getStateInfo(state, states);
      if ( stateInfoResult != null )
      {
        NovaUtilities.traceState(stateInfoResult.getComponentState());
      }
      System.out.println("-------------------------------------------------");
    }
  }
    
  public static void traceRects(String one, Rectangle oneR, String two, Rectangle twoR, String three, Rectangle threeR)
  {
    // All three rectangles must be non-null, since their fields are read directly.
    System.out.println("TraceR: " + one + ":x=" + oneR.x + " y=" + oneR.y + " w=" + oneR.width + " h=" + oneR.height + "  " +
                                    two + ":x=" + twoR.x + " y=" + twoR.y + " w=" + twoR.width + " h=" + twoR.height + "  " +
                                   three + ":x=" + threeR.x + " y=" + threeR.y + " w=" + threeR.width + " h=" + threeR.height);
  }
  
  public static void traceRects(String one, Rectangle oneR, String two, Rectangle twoR)
  {
    // Both rectangles must be non-null, since their fields are read directly.
    System.out.println("TraceR: " + one + ":x=" + oneR.x + " y=" + oneR.y + " w=" + oneR.width + " h=" + oneR.height + "  " +
                                    two + ":x=" + twoR.x + " y=" + twoR.y + " w=" + twoR.width + " h=" + twoR.height);
  }
  
  
  /**
   * Returns the State that matches the current state of the Component.
   * For state 0 only an exact wildcard match is returned. Otherwise the
   * state whose bits are all contained in the given state and that has
   * the highest number of bits is returned. If none is found, the
   * wildcard state (0) is returned, if available.
   */
  public static DefaultSynthStyle.StateInfo getStateInfo(int state, DefaultSynthStyle.StateInfo[] states)
  {
    // A null array skips the search and returns null.
    if (states != null)
    {
      // bestCount starts at 0, so any matching nonzero state, which has at least one bit, beats
      // it.
      int bestCount = 0;
      int bestIndex = -1;
      int wildIndex = -1;
      // ---
      if (state == 0)
      {
        // For state 0 only a stored wildcard, a state of 0, can match. The scan runs from the end,
        // so the last wildcard in the array is returned, or null if there is none.
        for (int counter = states.length - 1; counter >= 0; counter--)
        {
          if (states[counter] != null && states[counter].getComponentState() == 0)
          {
            return states[counter];
          }
        }
        System.out.println("return of result: null (1)");
        return null;
      }
      
      
      // Reverse scan: wildIndex keeps the first wildcard seen, i.e. the highest index, and a
      // candidate matches when all its bits are set in state. With states {0, 0x1, 0x3, 0x4} and
      // state 0x3, 0x4 fails, 0x3 matches with 2 bits, and 0x1 matches with 1 bit but is not
      // better, so 0x3 is returned. For state 0x8 nothing matches and the wildcard at index 0 is
      // returned.
      for (int counter = states.length - 1; counter >= 0; counter--)
      { 
        if (states[counter] != null)
        {
          int oState = states[counter].getComponentState();
          if (oState == 0)
          {
            if (wildIndex == -1)
            {
              wildIndex = counter;
            }
          }
          else if ((state & oState) == oState)
          { // match, but is it best?
            // We find the state with the highest number of bits
            // that match that specified in state.
            int bitCount = oState;
            
            // Parallel population count that sums bit pairs, then nibbles, then bytes. For 0x3 the
            // first three steps each give 2, and the byte sums leave 2.
            bitCount -= (bitCount >>> 1) & 0x55555555;
            bitCount = (bitCount & 0x33333333) + ((bitCount >>> 2) &
                                                  0x33333333);
            bitCount = (bitCount + (bitCount >>> 4)) & 0x0f0f0f0f;
            bitCount += (bitCount >>> 8);
            bitCount += (bitCount >>> 16);
            // only count up to 255
            bitCount = bitCount & 0x000000ff;
            // The comparison is strictly greater, so among equal counts the candidate found first,
            // at the higher index, is kept.
            if (bitCount > bestCount)
            {
              bestIndex = counter;
              bestCount = bitCount;
              System.out.println("looping:..best current state: " + states[bestIndex].getComponentState());
            }
          }
        }
      }
      if (bestIndex != -1)
      {
        System.out.println("return of result of bestIndex: " + states[bestIndex].getComponentState());
        return states[bestIndex];
      }
      // There was no state match, try a wildcard match
      if (wildIndex != -1)
      {
        System.out.println("return of result of wildIndex: " + states[wildIndex].getComponentState());
        return states[wildIndex];
      }
    }
    System.out.println("return of result: null (2)");
    return null;
  }
  
  
    
}
