/*
 * Embeds a JavaFX WebView in a Swing panel through a JFXPanel and links the two toolkits. A static
 * initializer grants temporary permissions and loads icon fonts before any instance exists. The
 * constructor sets up the JFXPanel, its key filtering and its focus traversal keys, then hands
 * initFXBrowser to Helpers.doAction to build the scene, the browser handlers and the context menu.
 * Several methods post WebView work with Platform.runLater, and calls back to the Swing parent go
 * through SwingUtilities.invokeLater. When the parent implements BrowserEventI, it receives event
 * URLs and navigation completion, and the load methods queue a theme-derived user style sheet
 * first.
 */
package com.sap.components.controls.html.utils;

import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permissions;
import java.security.PrivilegedAction;
import java.util.HashSet;

import javafx.application.Platform;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.embed.swing.JFXPanel;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.print.PrinterJob;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.effect.BlendMode;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BorderPane;
import javafx.scene.text.Font;
import javafx.scene.web.PopupFeatures;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.util.Callback;
import javafx.util.FXPermission;

import javax.security.auth.Subject;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import netscape.javascript.JSException;

public class WebPanel extends JPanel 
{
  // Variables----------------------------------------------------------------
  private static final long  serialVersionUID = 8139119167679083659L;

  /**
   * Public and not final; initFXBrowser applies it to each new engine, so a change affects only
   * browsers built after it.
   */
  public  static String      kUSER_AGENT      = "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/538.19 (KHTML, like Gecko) Safari/538.19";

  /**
   * Set in initFXBrowser, so getBrowser returns null until that has run.
   */
  Browser                    mBrowser;
  JFXPanel                   mFxPanel;
  boolean                    mBrowserFocusExit;
  
  /**
   * When true, setupCSSStyles() returns at once; only setupCSSStyles(boolean) sets it to true.
   */
  private boolean            cssInitialized   = false;
  
  /**
   * Built on the JavaFX thread in initBrowserHandlers and shown by the WebView's context-menu
   * handler; disposeComponent clears it.
   */
  private ContextMenu        mDefaultContextMenu = null;
  
  private static final int   DEFAULT_INSETS   = 5;

  /**
   * Shared by doPageSetup and doPrintImpl, so the page layout chosen in one carries into the
   * other; reset after a finished print and on dispose.
   */
  private PrinterJob         pJob             = null;

  static {
    // All permissions are collected first and registered in one call before the fonts below are
    // loaded.
    Permissions perms = new Permissions();
    if (SystemInfo.getOSClass() == 2) {
      // Grant temporary load permissions for the native JavaFX libraries
      String javaHome = System.getProperty("java.home");
      File javaBin = new File(javaHome + "/bin");
      HashSet<String> listOfFolders = new HashSet<String>();
      // Only files directly in java.home/bin whose canonical path ends in ".dll" are collected;
      // the set drops any duplicate canonical paths.
      for (File st : javaBin.listFiles()) {
        try {
          String path = st.getCanonicalPath();
          if (path != null && path.endsWith(".dll")) {
            listOfFolders.add(path);
          }
        } catch (IOException e) {
          T.raceWarning("WebView native JavaFX dlls iteration brings:", e);
        }
      }
      T.race("HTML", "WebView creation:  add " + listOfFolders.size() + " dll files into temporary access permissions");
      for (String path : listOfFolders) {
        // Each library gets its own loadLibrary permission keyed by its full canonical path.
        perms.add(new RuntimePermission("loadLibrary." + path));
      }
    }
    perms.add(new FXPermission("loadFont"));
    perms.add(new FXPermission("createTransparentWindow"));
    SAPGUIPolicy.getInstance().addTemporaryPermissions("WebView JavaFX permissions", perms, null, null);

    // Both fonts register with JavaFX at 12 points; Font.loadFont returns null if a font can't be
    // loaded, and the trace line then shows null.
    Font iconsFont = Font.loadFont(WebPanel.class.getResource("/com/sap/platin/base/fonts/SAP-icons.ttf").toExternalForm(), 12.0);
    Font belizeIconsFont = Font.loadFont(WebPanel.class.getResource("/com/sap/platin/base/fonts/SAPGUI-Belize-Icons.ttf").toExternalForm(), 12.0);
    T.race("HTML", "JavaFX fonts loaded: IconsFont: " + iconsFont + " BelizeIconsFont: " + belizeIconsFont);
  }
  
  // Methods------------------------------------------------------------------

  /**
   * Standard constructor.
   */
  public WebPanel() {
    // Keeps the JavaFX runtime alive after its last window closes, so panels created later can
    // still use it.
    Platform.setImplicitExit(false);

    setLayout(new BorderLayout());
    // The wrapper takes no focus, so keyboard focus goes to the JFXPanel inside it.
    setFocusable(false);
    setMinimumSize(new Dimension(0, 0));
    setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

    // Component listener to make sure entire area is occupied by JFXPanel
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        // Keeps the JFXPanel the same size as this panel on every resize.
        mFxPanel.setSize(getWidth(), getHeight());
      }
    });

    // Add JFXPanel to container
    mFxPanel = new JFXPanel();
    mFxPanel.setFocusTraversalKeysEnabled(true);
    // Consumes the keys chosen by isKeyToConsume in every key phase on the JFXPanel.
    mFxPanel.addKeyListener(new FXKeyListener());
    add(mFxPanel);

    // Initialize additional focus traversal system
    HashSet<KeyStroke> backwardTraversalSet = new HashSet<KeyStroke>(1);
    HashSet<KeyStroke> forwardTraversalSet  = new HashSet<KeyStroke>(1);
    // These sets replace the default traversal keys, so plain Tab is no longer a traversal key for
    // the JFXPanel; only Ctrl+Tab and Ctrl+Shift+Tab move AWT focus off it.
    backwardTraversalSet.add( KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK) );
    forwardTraversalSet.add(  KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK) );
    mFxPanel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,  forwardTraversalSet);
    mFxPanel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardTraversalSet);

    // Initialize internals
    Helpers.doAction(() -> initFXBrowser());
  }

  /**
   * Initialize wrapper panel and browser component 
   * embedded into JFXPanel
   */
  void initFXBrowser() {
    BorderPane pane  = new BorderPane();
    Scene      scene = new Scene(pane);

    // Create browser and apply settings
    mBrowser = new Browser();
    // Must follow the Browser creation, since every handler is attached through getBrowser().
    initBrowserHandlers();
    
    WebView wv = mBrowser.getWebView();
    WebEngine engine = wv.getEngine();
    engine.setUserAgent(kUSER_AGENT);
    
    
    // Create focus edge catchers
    Canvas startFocusCatcher = new Canvas(0, 0);
    Canvas endFocusCatcher   = new Canvas(0, 0);
    startFocusCatcher.setFocusTraversable(true);
    endFocusCatcher.setFocusTraversable(true);
    FocusTraversalCatcher traversalCatcher = new FocusTraversalCatcher(startFocusCatcher,
                                                                       wv,
                                                                       endFocusCatcher);
    startFocusCatcher.focusedProperty().addListener(traversalCatcher);
    endFocusCatcher.focusedProperty().addListener(traversalCatcher);
    wv.focusedProperty().addListener(traversalCatcher);

    // Add components
    pane.setTop(startFocusCatcher);
    pane.setCenter(wv);
    pane.setBottom(endFocusCatcher);

    // Configure WebView
    wv.setMinSize(10, 10);
    wv.setMaxSize(Double.MAX_VALUE, Double.MAX_VALUE);
    pane.autosize();
    // The built-in menu is turned off; initBrowserHandlers installs a handler that shows
    // mDefaultContextMenu.
    wv.setContextMenuEnabled(false);

    // Place panels and put the web view inside the scene
    mFxPanel.setScene(scene);

    // Add appropriate listeners to handle web view resize
    scene.widthProperty().addListener((observable, oldSceneWidth, newSceneWidth) -> 
                                     {
                                       double newWidth = newSceneWidth.doubleValue();
                                       double newHeight = wv.heightProperty().doubleValue();
                                       wv.resize(newWidth,newHeight);
                                     });
    scene.heightProperty().addListener((observable, oldSceneHeight, newSceneHeight) -> 
                                      {
                                        double newWidth  = wv.widthProperty().doubleValue();
                                        double newHeight = newSceneHeight.doubleValue();
                                        wv.resize(newWidth,newHeight);
                                      });    
  }

  /**
   * Enable transparency mode for the WebPanel. 
   * This method should be called from GUI thread.
   */
  public void setTransparency() {
    // Does nothing before the JFXPanel exists; the Swing side changes at once and the scene
    // changes are posted.
    if (mFxPanel != null) {
      // Make sure AWT JFXPanel is transparent 
      // to allow underlying dialog shadow to work
      mFxPanel.setOpaque(false);
      // An AWT color with alpha 0, so the Swing background paints nothing.
      mFxPanel.setBackground(new java.awt.Color(0, 0, 0, 0)); // = Color.TRANSPARENT

      Scene scene = mFxPanel.getScene();
      if (scene != null) {
        // Scene, pane and WebView properties are changed on the JavaFX thread; nothing happens if
        // the JFXPanel has no scene yet.
        Platform.runLater(new Runnable() {
          @Override public void run() {
            // Make sure FX Scene is transparent
            // to allow underlying dialog shadow to work
            scene.setFill(javafx.scene.paint.Color.TRANSPARENT);

            BorderPane  bp = (BorderPane) scene.getRoot();
            bp.setOpacity(1.0);
            bp.setBackground(Background.EMPTY);

            WebView wv = getBrowser().getWebView();
            wv.setBlendMode(BlendMode.MULTIPLY);
            wv.setStyle("-fx-background-color: transparent;");
            wv.setOpacity(1.0);
          }
        });
      }
    }
  }

  /**
   * Returns true for events already consumed, for Enter with any modifiers, for C, A, V or X with
   * Meta or Ctrl, and for arrow keys without Shift. For example, Ctrl+C gives true and Shift+Left
   * gives false. keyTyped events carry VK_UNDEFINED as key code, so for them only the isConsumed
   * check can match.
   */
  private boolean isKeyToConsume(KeyEvent e) {
    if (e.isConsumed()) 
      return true;
    
    int keyCode = e.getKeyCode();
    
    // Suppress Enter, Meta/Ctrl+C/A/V/X,
    // and Left, Right, Up, Down without Shift
    if ( keyCode == KeyEvent.VK_ENTER ) 
      return true;
    
    if ( e.isMetaDown() && 
       ( keyCode == KeyEvent.VK_C || keyCode == KeyEvent.VK_A || 
         keyCode == KeyEvent.VK_V || keyCode == KeyEvent.VK_X ) )
      return true;
    
    if ( e.isControlDown() && 
       ( keyCode == KeyEvent.VK_C || keyCode == KeyEvent.VK_A || 
         keyCode == KeyEvent.VK_V || keyCode == KeyEvent.VK_X ) )
      return true;
    
    if ( ! e.isShiftDown() && 
       ( keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_RIGHT ||
         keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_LEFT ) )
      return true;
        
    return false;
  }

  /**
   * With lock false the flag is cleared, so styles are always reapplied and stay unlocked. With
   * lock true they are applied unless already locked, and later plain calls then do nothing. The
   * flag is set at once, before the posted work has run.
   */
  public void setupCSSStyles(boolean lock) {
    if (lock == false)
      cssInitialized = false;
    setupCSSStyles();
    cssInitialized = lock;
  }
  
  /**
   * Only posts the work to the JavaFX thread, so the style sheet is set some time after this
   * returns.
   */
  public void setupCSSStyles() {
    if (cssInitialized) {
      return;
    }
    
    Platform.runLater(new Runnable() {
      @Override public void run() {
        WebView wv     = getBrowser().getWebView();
        if (wv != null) {
          WebEngine engine = wv.getEngine();
          if (engine != null) {
             setupHTMLUserCSS(engine);
          }
        }
      }

      /**
       * Sets a user style sheet on the engine, built as a data URL
       * from the UIManager default colors (hue shifted for the theme).
       * 
       * @param engine - engine to set the CSS on.
       */
      private void setupHTMLUserCSS(WebEngine engine) {
        // Without a parent there is no component to take the theme from, so the style sheet is
        // left unchanged.
        if ((JComponent)getParent() == null) {
          return;
        }
        
        // The grandparent is where the search for a themed ancestor starts.
        JComponent sapBrowser = (JComponent) getParent().getParent();
        
        //get theme set on themable component
        JComponent root = sapBrowser; 
        // Walks up until SigHueShiftUtil reports a theme name or the next parent isn't a
        // JComponent; root ends at the themed ancestor or at the topmost JComponent reached.
        while (root != null ) {
          String tName = SigHueShiftUtil.getThemeName(root);
          if (tName != null) { 
            break;
          }
          Container parent = root.getParent();
          if (parent == null || !(parent instanceof JComponent)) {
            break;
          }
          root = (JComponent)parent;
        }
        
        // Background and text colors come from UIManager defaults, shifted by SigHueShiftUtil for
        // the component found above.
        Color bgColor = SigHueShiftUtil.getHueColor( UIManager.getColor("userAreaBackground"), 
                                                     (root != null ? root : sapBrowser));
        String bgColorHex = convertRGBtoHEX(bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue());
        Color frColor = SigHueShiftUtil.getHueColor( UIManager.getColor("TextField.foreground"), 
                                                     (root != null ? root : sapBrowser));
        String frColorHex = convertRGBtoHEX(frColor.getRed(), frColor.getGreen(), frColor.getBlue());
        
        T.race("HTML","setupHTMLUserCSS: CSS color: '" + bgColorHex + "', fColor:'" + frColorHex + "'");
        
        T.race("HTML","setupHTMLUserCSS: LOC set >>: " + engine.getUserStyleSheetLocation());

        Color linkColor = UIManager.getColor("HTML.linkColor");
        // Falls back to Color.blue when the look and feel defines no link color.
        linkColor = (linkColor != null ? linkColor : Color.blue); 
        String linkColorHex = convertRGBtoHEX(linkColor.getRed(), linkColor.getGreen(), linkColor.getBlue());

        // The rule text is percent-encoded inside a data URL, and the hex strings from
        // convertRGBtoHEX are inserted unencoded; any new rule text must stay percent-encoded.
        engine.setUserStyleSheetLocation("data:text/css;charset=utf-8,"
            + "body%20%7B"
            + "background-color%3A%20%23" + bgColorHex + "%3B"
            + "color%3A%20%23" + frColorHex + "%3B"
            + "%20font-family%3A%20%22Times%20New%20Roman%22%2C%20%22Helvetica%22%2C%20%22Courier%20New%22%3B"
            + "%7D"
            + "a%3Alink"
            + "%7B"
            + "color%3A%23" + linkColorHex + "%3B"
            + "%7D");
        T.race("HTML","setupHTMLUserCSS: LOC get <<: " + engine.getUserStyleSheetLocation());

      }     

      /**
       * Converts to HEX and return RGB colors in a String without leading "#".
       * @param red
       * @param green
       * @param blue
       * @return String HEX representation of the RGB color without leading "#"
       */
      private String convertRGBtoHEX(int red, int green, int blue)
      {
        // Pads each component to two hex digits so the result is always six characters; for
        // example, (255, 10, 0) gives "ff", "0a", "00" and then "ff0a00".
        String blueString = Integer.toHexString(blue);
        blueString = blueString.length() == 1 ? "0" + blueString : blueString;

        String redString = Integer.toHexString(red);
        redString = redString.length() == 1 ? "0" + redString : redString;
        
        String greenString = Integer.toHexString(green);
        greenString = greenString.length() == 1 ? "0" + greenString : greenString;
        return redString +  greenString + blueString;
      }
    });
  }
  
  /**
   * Load the requested URL and perform all the initialisations needed.
   * @param url
   */
  public void load(final String url) {   
    // Make sure CSS is set before loading
    setupCSSStyles();

    getBrowser().load(url);
  }
  
  /**
   * Load the requested plain HTML content and perform all the initialisations needed.
   * @param data
   */
  public void loadContent(final String data) {

    // Make sure CSS is set before loading
    setupCSSStyles();
     
    getBrowser().loadContent(data);
  }

  /**
   * Get the browser object
   */
  public Browser getBrowser() {
    return mBrowser;
  }

  /**
   * Execute the given javascript call.
   * Execute as thread
   * @param js
   */
  public void executeScript(final String js) {
    // Runs the script later on the JavaFX thread and discards its result; a JSException goes to
    // T.raceWarning instead of reaching the caller.
    Platform.runLater(new Runnable() { 
      @Override public void run() {
        try {
          mBrowser.getEngine().executeScript(js);
        } catch (JSException jse) {
          T.raceWarning("HTML",jse);
        }
      }
    });
  }

  /**
   * Get the browser URL
   */
  public String getBrowserURL() {
    return mBrowser.getLocation();
  }

  /**
   * Shutdown the browser component.
   */
  public void disposeComponent() {
    // Removes the context-menu handler first, so the menu reference cleared below is no longer
    // used.
    getBrowser().getWebView().setOnContextMenuRequested(null);

    mDefaultContextMenu = null;

    // Clean the browser WebEngine
    mBrowser.cleanUp();

    // And the whole WebView
    Platform.runLater(new Runnable() {
      // The scene is detached on the JavaFX thread, while the Swing children are removed at once
      // on the calling thread.
      public void run() {
        mFxPanel.setScene(null);
      }
    });

    // Remove all component on the panel
    mFxPanel.removeAll();
    
    // Drops any page layout kept from an earlier page setup.
    pJob = null;
  }

  private void initBrowserHandlers() {
    // Set error handler
    getBrowser().setErrorHandler(new CallbackAWT<Throwable>() {
      @Override protected void doIt(Throwable error) {
      }
    });

    // Set status message handler
    getBrowser().setStatusHandler(new CallbackAWT<String>() {
      // Only passes the status text to T.race when T.race("HTML") is true.
      @Override protected void doIt(String status) {
        if (T.race("HTML")) {
          T.race("HTML","WebPane: status='" + status+"'");
        }
      }
    });

    // Set location change handler
    getBrowser().addLocationChangeListener(new CallbackAWT<String>() {
      @Override protected void doIt(String value) {
        // Event URLs go to the parent only if it implements BrowserEventI; any other parent gets
        // only a trace line.
        if (value != null && value.startsWith("sapevent:") ) {

          Container cc = getParent();
          if (cc instanceof BrowserEventI) {   
           
            final BrowserEventI browser = (BrowserEventI) cc;            
            
            // strip POST data appended to the event URL
            int index = value.indexOf("sap-gui-instance-number=");
            // Cuts from the character just before the instance-number marker. If the marker starts
            // at index 20, substring(0, 19) keeps characters 0 to 18 and drops both the marker and
            // the separator before it.
            if (index > 0) {
              T.race("HTML","Clean up for POST data old='" + value + "'");
              value = value.substring(0, index - 1);
              T.race("HTML","Clean up for POST data new='" + value + "'");
            }
            final String _value = value;
            // Fired on the Swing thread, and skipped when the parent reports an empty document.
            SwingUtilities.invokeLater(() -> {
                T.race("HTML","Preparing to fire SAP Event...");
                if (!browser.isDocumentEmpty()) {
                  browser.fillPostDataForSapEvent(_value, null) ;
                  T.race("HTML","Firing SAP Event...'"+_value+"'");
                  browser.fireSapeventEvent(_value, ""); 
                }
              });
          } else {
            T.race("HTML","Container is not BrowserEventI compatible: '"+ (cc != null ? cc.getClass().getName() : "null") +"'");
          }
        }
        else if (value != null && (value.startsWith("http:") || value.startsWith("https:"))) {   
          // Browser URL change:
          
          Container cc = getParent();         
          if (cc instanceof BrowserEventI) {           
            final BrowserEventI browser = (BrowserEventI) cc;        

            final String _url = browser.getUrl();
            final String _value = value;
            if (_url != null && _value.startsWith(_url)) {
              SwingUtilities.invokeLater(() -> {
                T.race("HTML","Preparing to fire onComplete Event..."); 
                browser.navigationComplete(_value);
              });
            }
          } 
        }
        if (T.race("HTML")) {
          T.race("HTML","WebPane: locationChange='" + value+"'");
        }
      }
    });

    // Set "create popup handler" handler
    getBrowser().setCreatePopupHandler(new Callback<PopupFeatures, WebEngine>()
    {
      // Popups get a fresh WebEngine with no WebView attached, so popup content is never shown;
      // only its location changes are traced.
      @Override public WebEngine call(PopupFeatures features) {
        WebEngine we = new WebEngine();
        we.locationProperty().addListener(new ChangeListener<String>()
        {
          @Override public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
            T.race("HTML","WebPane.setCreatePopupHandler observable:" + observable + ", old=" + oldValue + ", new=" + newValue);
          }
        });
        return we;
      }
    });
    

    // Built once, on the JavaFX thread, so the field stays null until the posted task has run.
    if (mDefaultContextMenu == null) {
      Platform.runLater(new Runnable() { 
        @Override public void run() {

          mDefaultContextMenu = new ContextMenu();

          MenuItem print   = new MenuItem(Language.getLanguageString("Print","Print..."));
          MenuItem preview = new MenuItem(Language.getLanguageString("PageSetup","Page Setup..."));

          // The debug item is added only if T.race("HTML2") is true when the menu is built; later
          // changes don't rebuild it.
          if (T.race("HTML2")) {
            SeparatorMenuItem separator = new SeparatorMenuItem();
            MenuItem debug = new MenuItem(Language.getLanguageString("DumpContent","Dump Content"));
            mDefaultContextMenu.getItems().addAll( preview, print, separator, debug);
            debug.setOnAction((event) -> {
              doDebugDump();
            });
          } else {
            mDefaultContextMenu.getItems().addAll( preview, print);
          }

          print.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) {
              doPrint();
            }
          });
          preview.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(ActionEvent event) { 
              doPageSetup();
            }
          });
        }
      });
    }


    getBrowser().getWebView().setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
      @Override public void handle(ContextMenuEvent event) {
        // Request Swing focus on the AWT event thread
        SwingUtilities.invokeLater(() -> mFxPanel.requestFocus());
          
        Object src = event.getSource();
        mDefaultContextMenu.show((Node)src, event.getScreenX(), event.getScreenY());

        // Consumed so that no other handler acts on this request.
        event.consume();
      }
    });

  }

  /**
   * Gets the x offset of where the image is placed.
   *
   * @return Returns 5.
   */
  public int getInsetX() {
    // Both insets return the same constant, DEFAULT_INSETS.
    return DEFAULT_INSETS;
  }

  /**
   * Gets the y offset of where the image is placed.
   *
   * @return Returns 5.
   */
  public int getInsetY() {
    return DEFAULT_INSETS;
  }

  /**
   * Loads an HTML file containing XML into the web page. 
   * This method creates the template and injects it into the page.
   */
  public void loadXML(final String url) {
    // Make sure CSS is set before loading
    setupCSSStyles();

    // Reads the URL's source and shows it as escaped text; if opening or reading fails, it loads
    // the URL directly in the browser.
    InputStream is = null;
    try {
      URL url1 = new URL(url);
      URLConnection con = url1.openConnection();
      con.connect();
      is = con.getInputStream();

      // The reader uses the platform default charset, not one taken from the connection.
      InputStreamReader isr = new InputStreamReader(is);
      StringBuilder sb = new StringBuilder(10 * 1024);

      // Builds a page that shows the raw source as text. Quotes and angle brackets are escaped,
      // the name after each "<" is highlighted in red until a space or ">", and a line break
      // follows every ">" unless the character before it is "/". For example, "<a>x</a>" shows as
      // &lt;a&gt;, a break, x&lt;/a&gt;, and a break.
      sb.append("<html><head><!--<style type=\"text/css\">h3 {color: red; font-weight: bold;}</style>-->" + "</head><body><p>");
      char cbuf[] = new char[1024];
      int size = isr.read(cbuf);
      boolean tagOpen = false;

      // read returns -1 at end of stream, which ends the loop; each pass handles up to 1024
      // characters.
      while (size > 0) {
        for (int i = 0; i < size; i++) {
          char c = cbuf[i];
          switch (c) {
            case '<':
              sb.append("&lt;");
              if (!tagOpen) {
                sb.append("<strong style=\"color:red;\">");
              }
              tagOpen = true;
              break;
            case '>':
              if (tagOpen) {
                sb.append("</strong>");
                tagOpen = false;
              }
              sb.append("&gt;");
              // The check looks only inside the current buffer, so a ">" at index 0 of a new
              // 1024-character chunk never gets a line break.
              if ((i > 0) && (cbuf[i - 1] != '/')) {
                sb.append("<br/>");
              }
              break;
            case '\"':
              sb.append("&quot;");
              break;
            case ' ':
              if (tagOpen) {
                sb.append("</strong>");
                tagOpen = false;
              }
              sb.append(' ');
              break;
            default:
              sb.append(c);
              break;
          }

        }
        size = isr.read(cbuf);
      }

      sb.append("</p></body></html>");
      getBrowser().loadContent(sb.toString());

      // The finally block closes the underlying stream again, which covers the case where reading
      // failed before this line.
      isr.close();

    }
    catch (IOException io) {
      getBrowser().load(url);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {}
      }
    }
  }
  
  /**
   * Writes the current page content to "dump.html" in the working directory with the default
   * charset; an IOException only prints its stack trace.
   */
  private void doDebugDump() {
    if (T.race("HTML")) {
      T.race("HTML","WebPane: DEBUG DUMP starts");
    }
    
    String content = getBrowser().getContent();

    try (FileOutputStream fos = new FileOutputStream("dump.html")) {
      fos.write(content.getBytes());
      fos.close();
    } catch (IOException io) {io.printStackTrace();}

    if (T.race("HTML")) {
      T.race("HTML",content);
    }
    
    if (T.race("HTML")) {
      T.race("HTML","WebPane: DEBUG DUMP ends");
    }
    
  }
  
  /**
   * Creates the PrinterJob lazily; createPrinterJob returns null when no printer is available, and
   * then this returns false. The job is kept so that a later print reuses the chosen layout.
   */
  public boolean doPageSetup() {
    if (T.race("HTML")) {
      T.race("HTML","WebPane: PageSetup dialog is requested");
    }
        
    if (pJob == null) 
      pJob = PrinterJob.createPrinterJob();
    if (pJob != null) {
      if (T.race("HTML")) {
        T.race("HTML","WebPane: PageSetup dialog is shown");
      }
      return pJob.showPageSetupDialog(null);
    }
      
    return false;
  }

  /**
   * Runs doPrintImpl as the subject from GuiPrincipal.createSubject, with a null access-control
   * context, and unboxes its result.
   */
  public boolean doPrint() {
    return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), 
                                  new PrivilegedAction<Boolean>() { 
                                      @Override public Boolean run() { return doPrintImpl(); }
                                  }, null).booleanValue();    
  }
  
  /**
   * Shows page setup, then the print dialog, then prints the engine's page and ends the job.
   * Cancelling either dialog returns false and keeps pJob. If setup succeeds and printing is
   * confirmed, the result of endJob is returned and pJob is cleared, so the next print starts a
   * new job.
   */
  private boolean doPrintImpl() {
    if (T.race("HTML")) {
      T.race("HTML","WebPane: PRINT dialog is requested");
    }
        
    if (pJob == null) 
      pJob = PrinterJob.createPrinterJob();
    if (pJob != null) {
      if (T.race("HTML")) {
        T.race("HTML","WebPane: PageSetup dialog is shown");
      }
      boolean setupDialogResult = pJob.showPageSetupDialog(null);
      if (T.race("HTML")) {
        T.race("HTML","WebPane: PageSetup dialog: result - " + setupDialogResult);
      }
      if (setupDialogResult == true) {
        boolean doPrint = pJob.showPrintDialog(null);
        if (T.race("HTML")) {
          T.race("HTML","WebPane: Print dialog is shown: should SAPGUI print - "+ doPrint);
        }
        
        if (doPrint) {
          getBrowser().getEngine().print(pJob);
            boolean result = pJob.endJob();
            if (T.race("HTML")) {
              T.race("HTML","WebPane: Printing done with result - "+ result);
            }
          pJob = null;
          return result;          
        } 
        return doPrint; 
      }
    }
      
    return false;
  }
  
  /**
   * Puts the whole page content, or "<NULL>" before initFXBrowser has run, between the class-name
   * header and the closing brace.
   */
  @Override public String toString() {
    StringBuilder retVal = new StringBuilder();
    retVal.append("@" + getClass().getName() + " {\n");
    retVal.append( (mBrowser != null ? mBrowser.getContent(): "<NULL>"));
    retVal.append("}\n");
    return retVal.toString();
  }
  
  
  
  // Inner classes------------------------------------------------------------
  /**
   * Inner class for determination of the beginning and end of focus
   * traversal and active state for containing WebView control.
   * Used together with extended AWT focus traversal. 
   */
  class FocusTraversalCatcher implements ChangeListener<Boolean> 
  {
    // Variables--------------------------------------------------------------
    Node    mPrev;
    Node    mNext;
    Node    mView;
    boolean mFocusExit;

    // Methods----------------------------------------------------------------
    public FocusTraversalCatcher(Node prev, Node view, Node next) {
      mPrev = prev;
      mNext = next;
      mView = view;
    }

    /**
     * Each WebView focus change records whether focus has just left the view. When a catcher gains
     * focus after such a loss, AWT focus moves to the component before or after the JFXPanel. When
     * a catcher gains focus without such a loss, focus is handed back to the WebView. This relies
     * on the view's loss being reported before the catcher's gain. For example, tabbing past the
     * last link focuses the bottom catcher, and focusNextComponent moves focus out of the
     * JFXPanel.
     */
    @Override public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
      // focusedProperty is a ReadOnlyBooleanProperty whose bean is the node, which tells the three
      // watched nodes apart.
      Object bean = ((ReadOnlyBooleanProperty) observable).getBean();

      if (bean == mView) {
        mFocusExit = oldValue && !newValue;
      }
      else {
        if (newValue) {
          if (!mFocusExit) {
            mView.requestFocus();
          }
          else {
            if (bean == mPrev) {
              SwingUtilities.invokeLater(() ->
                KeyboardFocusManager.getCurrentKeyboardFocusManager().
                    focusPreviousComponent(mFxPanel));
            }
            else {
              SwingUtilities.invokeLater(() ->
                KeyboardFocusManager.getCurrentKeyboardFocusManager().
                    focusNextComponent(mFxPanel));

            }
          }
          // Cleared after every catcher gain, so a later entry into a catcher goes back to the
          // WebView.
          mFocusExit = false;
        }
      }
    }
  }

  /**
   * Inner class for AWT key events processing.
   * Used to suppress unwanted events.
   */  
  class FXKeyListener implements KeyListener {
    /**
     * All three key phases use the same rule, so a chosen key is consumed in each phase.
     */
    @Override public void keyTyped(KeyEvent e)    {
      if ( isKeyToConsume(e) )
        e.consume();
    }

    @Override public void keyPressed(KeyEvent e)    {
      if ( isKeyToConsume(e) )
        e.consume();
    }

    @Override public void keyReleased(KeyEvent e)    {
      if ( isKeyToConsume(e) )
        e.consume();
    }
  }
}
