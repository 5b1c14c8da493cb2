/*
 * Embeds a JavaFX WebView, taken from a supplied Browser or a new one, inside a Swing panel
 * through a JFXPanel. The constructor grants temporary permissions, registers the browser
 * callbacks and schedules the scene build on the FX thread. Later calls such as setupCSSStyles,
 * executeScript, setTransparency and disposeComponent also move their FX work there with
 * Platform.runLater, while notices for the parent container go back to Swing with invokeLater.
 * Location changes reach the parent only when it implements BrowserEventI. One lazily created
 * PrinterJob is shared by page setup and printing, and loadXML shows fetched markup as escaped,
 * highlighted text.
 */
package com.sap.components.controls.html.utils;

import com.sap.plaf.synth.signature.SigHueShiftUtil;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLConnection;
import java.security.BasicPermission;
import java.security.Permissions;
import java.util.HashSet;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.embed.swing.JFXPanel;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.print.PrinterJob;
import javafx.scene.Node;
import javafx.scene.Scene;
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

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import netscape.javascript.JSException;

/**
 * Swing panel whose only child is the JFXPanel, placed in the center of a BorderLayout; the
 * Browser it wraps is fixed at construction.
 */
public class WebPanel extends JPanel {
   
   private static final long serialVersionUID = 8139119167679083659L;
   
   /**
    * Applied to the engine when the constructor's FX task runs, so reassigning this non-final
    * field only affects panels whose task has not run yet.
    */
   public static String kUSER_AGENT =
      "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/538.19 (KHTML, like Gecko) Safari/538.19";

   /**
    * Either the Browser passed to the constructor or a new one; every handler in
    * initBrowserHandlers is registered on this instance.
    */
   final private Browser mBrowser;

   /**
    * Bridge between Swing and JavaFX; its scene is set and cleared only inside Platform.runLater
    * tasks.
    */
   final private JFXPanel javaFXPanel;


   public WebPanel() {
      // Passing null makes the main constructor create its own Browser.
      this(null);
   }

   public WebPanel(Browser browser) {
      super(new BorderLayout());
      // Keeps the JavaFX runtime alive after its last window closes, so panels created or disposed
      // later can still use Platform.runLater.
      Platform.setImplicitExit(false);

      // if "windows"
      if (SystemInfo.getOSClass() == 2) {
         // Every file in the runtime's bin folder whose canonical path ends in ".dll" is
         // collected; the set drops duplicate paths.
         String javaHome = System.getProperty("java.home"); 
         File javaBin = new File(javaHome+"/bin");
         Permissions perms = new Permissions();
         HashSet<String> listOfFolders = new HashSet<String>();
         for (File st : javaBin.listFiles()) {
           try {
            String path = st.getCanonicalPath();
            if (path != null && path.endsWith(".dll")) {
               listOfFolders.add(path);
            }
         } catch (IOException e) {
            // A file whose canonical path cannot be resolved is logged and skipped, and the loop
            // goes on with the remaining files.
            T.raceWarning("WebView native JavaFX dlls iteration brings:", e);
         }
       }
       T.race("HTML", "WebView creation:  add "+listOfFolders.size()+" dll files into temporary access permissions");
       for (String path : listOfFolders) {
         // Each collected path becomes one loadLibrary permission, named by the full path.
         perms.add(new RuntimePermission("loadLibrary."+path));
       }
       SAPGUIPolicy.getInstance().addTemporaryPermissions("WebView native JavaFX dlls", perms, null, null);
      }

      try {
         // Reflection avoids a compile-time link to javafx.util.FXPermission; if the class or its
         // String constructor is missing, the catch only logs and construction carries on without
         // the font and transparent-window permissions.
         Class<?> clazz = Class.forName("javafx.util.FXPermission");
         Constructor<?> clConst = clazz.getConstructor(String.class);
         Permissions perms = new Permissions();
         perms.add((BasicPermission)clConst.newInstance("loadFont"));
         perms.add((BasicPermission)clConst.newInstance("createTransparentWindow"));
         SAPGUIPolicy.getInstance().addTemporaryPermissions("WebView permissions for loadFont", perms, null, null);
      } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
         T.race("HTML", "WebView creation:  add temporary font permissions failed "+e);
      }

        // Created after the permission grants, so the JavaFX start-up that a JFXPanel triggers
        // already runs under them.
        javaFXPanel = new JFXPanel();

      mBrowser = browser != null ? browser : new Browser();

      // Runs before the scene task below; it calls getWebView and installs the context-menu
      // handler on the calling thread.
      initBrowserHandlers();

      // The scene is built later on the FX thread, so right after the constructor returns the
      // JFXPanel may still have no scene; setTransparency checks for that.
      Platform.runLater(new Runnable() {

          @Override
          public void run() {
              BorderPane pane = new BorderPane();
              Scene scene = new Scene(pane);
              
              // Registers the two bundled icon font families with JavaFX so page content can use
              // them; the size only applies to the returned Font, which is discarded.
              Font.loadFont(getClass().getResource("/com/sap/platin/base/fonts/SAP-icons.ttf").toExternalForm(), 12);
              Font.loadFont(getClass().getResource("/com/sap/platin/base/fonts/SAPGUI-Belize-Icons.ttf").toExternalForm(), 12);
              // The font listings are produced only when the HTML2 trace is on.
              if (T.race("HTML2")) {
                 List<String> families = Font.getFamilies();
                 for (String ff : families) { 
                    T.race("HTML2", "\tFONT-FAMILY: "+ff);
                 }
                 List<String> icons = Font.getFontNames("SAPGUI-Icons");
                 for (String ic : icons) { 
                    T.race("HTML2", "\tFONT-FAMILY filter for SAPGUI-Icons: "+ic);
                 }
                 List<String> icons2 = Font.getFontNames("SAPGUI-Belize-Icons");
                 for (String ic : icons2) { 
                    T.race("HTML2", "\tFONT-FAMILY filter for SAPGUI-Belize-Icons: "+ic);
                 }
              }
               
              WebView wv = getBrowser().getWebView();
              if (wv != null) {
            	  WebEngine engine = wv.getEngine();
                  if (engine != null) {
                	  // Every page requested by this engine reports the fixed user-agent string.
                	  engine.setUserAgent(kUSER_AGENT);
                  }
                  else {
                     T.race("HTML", "setupHTMLUserCSS: CSS color: IGNORED!");
                  }
                  pane.setCenter(wv);
                  // A small minimum and an unbounded maximum let the BorderPane center stretch or
                  // shrink the view to whatever the scene allows.
                  wv.setMinSize(10, 10);
                  wv.setMaxSize(Double.MAX_VALUE, Double.MAX_VALUE);
                  pane.autosize();
                  // The built-in menu is turned off; initBrowserHandlers shows its own menu
                  // through setOnContextMenuRequested.
                  wv.setContextMenuEnabled(false);
              }
              else {
            	 T.race("HTML", "setupHTMLUserCSS: CSS color: IGNORED2!");
              }

	          javaFXPanel.setScene(scene);
              // Width changes resize the view to the new width and its current height; a scene
              // going from 800 to 1000 wide with a 600 high view calls resize(1000, 600).
              scene.widthProperty().addListener(new ChangeListener<Number>() {

                 @Override
                 public void changed(ObservableValue<? extends Number> observableValue, Number oldSceneWidth, Number newSceneWidth) {
                    if (wv == null) {
                       return;
                    }
          
                    double newWidth = newSceneWidth.doubleValue();
                    double newHeight = wv.heightProperty().doubleValue();

                    wv.resize(newWidth, newHeight);
                 }
              });
          
              // Same as the width listener with the axes swapped: the view keeps its current width
              // and takes the new scene height.
              scene.heightProperty().addListener(new ChangeListener<Number>() {
          
                 @Override
                 public void changed(ObservableValue<? extends Number> observableValue, Number oldSceneHeight, Number newSceneHeight) {
                    if (wv == null) {
                       return;
                    }
          
                    double newWidth = wv.widthProperty().doubleValue();
                    double newHeight = newSceneHeight.doubleValue();
                    wv.resize(newWidth, newHeight);
                 }
              });
          }
        
       });

      add("Center", javaFXPanel);

      // A zero minimum lets surrounding layouts shrink the panel completely.
      setMinimumSize(new Dimension(0,0));
      setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));

      // Keeps the JFXPanel exactly as large as this panel after every resize.
      addComponentListener(new ComponentAdapter() {
         @Override
         public void componentResized(ComponentEvent e) {
            javaFXPanel.setSize(getWidth(), getHeight());
         }
      });


      // All three key event kinds go through the same isKeyToConsume rule, so a key is marked
      // consumed on press, type and release alike.
      javaFXPanel.addKeyListener(new KeyListener() {
         @Override
         public void keyTyped(KeyEvent e) {
            if (isKeyToConsume(e)) {
               e.consume(); 
            }
         }

         @Override
         public void keyPressed(KeyEvent e) {
            if (isKeyToConsume(e)) {
               e.consume(); 
            }
         }

         @Override
         public void keyReleased(KeyEvent e) {
            if (isKeyToConsume(e)) {
               e.consume(); 
            }
         }
      });

   }
   
   /**
    * The Swing side is made non-opaque at once on the calling thread; the FX side is changed only
    * if the scene already exists, so a call made before the constructor's FX task has run changes
    * the Swing side only.
    */
   public void setTransparency() {
      if (javaFXPanel != null) {
         javaFXPanel.setOpaque(false);
         javaFXPanel.setBackground(new Color(0, 0, 0, 0));

         Scene scene = javaFXPanel.getScene();
         if (scene != null) {
             Platform.runLater(new Runnable() {

                 @Override
                 public void run() {
                     scene.setFill(javafx.scene.paint.Color.TRANSPARENT);
 
                     // The cast holds because the constructor always builds the scene around a
                     // BorderPane.
                     BorderPane bp = (BorderPane) scene.getRoot();
                     bp.setOpacity(1.0d);
                     bp.setBackground(Background.EMPTY);
 
                     WebView wv = getBrowser().getWebView();
                     // MULTIPLY blending together with the transparent style lets the content
                     // beneath show through the page background.
                     wv.setBlendMode(BlendMode.MULTIPLY);
                      wv.setStyle("-fx-background-color: transparent;");
                    
	                 wv.setOpacity(1.0d);
                 }
             });
         }
      }
   }

   /**
    * Returns true for events already consumed, Enter, Meta or Ctrl with C, A, V or X, and the four
    * arrow keys without Shift; for example Ctrl+C gives true while Ctrl+Z and Shift+Right give
    * false.
    */
   private boolean isKeyToConsume(KeyEvent e) {
      if (e.isConsumed()) {
         // already consumed
         return true;
      }

      int keyCode = e.getKeyCode();

      if (keyCode == KeyEvent.VK_ENTER) {
        return true;
      }
      // clipboard and select-all shortcuts
        if (e.isMetaDown() &&
            (keyCode == KeyEvent.VK_C ||
            keyCode == KeyEvent.VK_A ||
            keyCode == KeyEvent.VK_V ||
            keyCode == KeyEvent.VK_X)) {
                return true;
        }

        if (e.isControlDown() &&
            (keyCode == KeyEvent.VK_C ||
            keyCode == KeyEvent.VK_A ||
            keyCode == KeyEvent.VK_V ||
            keyCode == KeyEvent.VK_X)) {
                return true;
        }

        // arrow keys without shift
        if (!e.isShiftDown() && (
             (keyCode == KeyEvent.VK_UP) ||
             (keyCode == KeyEvent.VK_RIGHT) ||
             (keyCode == KeyEvent.VK_DOWN) ||
             (keyCode == KeyEvent.VK_LEFT))
            ) {
                return true;
        }


      return false;
   }

   /**
    * Once true, the no-argument setupCSSStyles returns at once, so later load calls do not rebuild
    * the user stylesheet.
    */
   private boolean CSSInitialized = false;

   /**
    * The setup is scheduled first and the flag set afterwards; true freezes the styles after this
    * run, while false re-enables rebuilding, and when the flag was already true the call only
    * clears it without scheduling a setup.
    */
   public void setupCSSStyles(boolean lock) {
      setupCSSStyles();

      CSSInitialized = lock;
   }

   public void setupCSSStyles() {
      if (CSSInitialized) {
         return;
      }
      // Engine access happens inside the FX task; a WebView or engine that is null skips the setup
      // silently.
      Platform.runLater(new Runnable() {
    
          @Override
          public void run() {
              WebView wv = getBrowser().getWebView();
              if (wv != null) {
                  WebEngine engine = wv.getEngine();
                  if (engine != null) {
                      setupHTMLUserCSS(engine);
                  }
              }
              
          }
          
          private void setupHTMLUserCSS(WebEngine engine) {
              // Without a parent no colors can be derived, and the engine keeps whatever
              // stylesheet it had.
              if ((JComponent) getParent() == null) {
                  return;
              }

              // the grandparent is the hosting browser component
              JComponent sapBrowser = (JComponent) getParent().getParent();
              // walk up to the first ancestor that carries a theme name
              JComponent root = sapBrowser;
              // The walk stops at the first component with a theme name, at a missing parent, or
              // at a non-Swing container; root then holds the last JComponent reached.
              while (root != null) {
                  String tName = SigHueShiftUtil.getThemeName(root);
                  if (tName != null) {
                      break;
                  }

                  Container parent = root.getParent();
                  if (parent == null) { 
                     break;
                  }
                  if (!(parent instanceof JComponent)) {
                      break;
                  }
                  root = ((JComponent)parent);
              }
              // The background comes from the UI default for the user area, shifted in hue
              // according to the theme found on root.
              Color bgColor = SigHueShiftUtil.getHueColor(UIManager.getColor("userAreaBackground"), root != null ? root : sapBrowser);

              // Convert RGB to Hex
              String bgColorHex = convertRGBtoHEX(bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue());
              Color frColor = SigHueShiftUtil.getHueColor(UIManager.getColor("TextField.foreground"), root != null ? root : sapBrowser);
              String frColorHex = convertRGBtoHEX(frColor.getRed(), frColor.getGreen(), frColor.getBlue());
              T.race("HTML", "setupHTMLUserCSS: CSS color: '"+bgColorHex+"', fColor:'"+frColorHex+"'");
              T.race("HTML", "setupHTMLUserCSS: LOC set >>: "+engine.getUserStyleSheetLocation());
              // Falls back to plain blue when the look and feel defines no HTML link color.
              Color linkColor = UIManager.getColor("HTML.linkColor");
              linkColor = linkColor != null ? linkColor : Color.blue;
              String linkColorHex = convertRGBtoHEX(linkColor.getRed(), linkColor.getGreen(), linkColor.getBlue());

              // Percent-encoded data URL; decoded it reads body { background-color: #bg; color:
              // #fg; font-family: "Times New Roman", "Helvetica", "Courier New";}
              // a:link{color:#link;} with the three hex strings filled in.
              engine.setUserStyleSheetLocation("data:text/css;charset=utf-8," +
                     "body%20%7B" +
                     "background-color%3A%20%23"+bgColorHex+"%3B" +
                     "color%3A%20%23"+frColorHex+"%3B" +
                     "%20font-family%3A%20%22Times%20New%20Roman%22%2C%20%22Helvetica%22%2C%20%22Courier%20New%22" +
                     "%3B%7D" +
                     "a%3Alink%7B" +
                     "color%3A%23" +
                     linkColorHex +
                     "%3B%7D");

              T.race("HTML", "setupHTMLUserCSS: LOC get <<: "+engine.getUserStyleSheetLocation());
          }

          // Each component becomes lowercase hex padded to two digits and the parts are joined
          // red, green, blue; (255, 8, 16) gives "ff", "08", "10" and so "ff0810".
          private String convertRGBtoHEX(int red, int green, int blue) {
              String blueString = Integer.toHexString(blue);
                // pad each component to two hex digits
                blueString = blueString.length() == 1?"0"+blueString : blueString;
                String redString = Integer.toHexString(red);
                redString = redString.length() == 1?"0"+redString : redString;
                String greenString = Integer.toHexString(green);
                greenString = greenString.length() == 1?"0"+greenString : greenString;
                //append all three string
                String colorHex = redString + greenString + blueString;
                return  colorHex;
          }
      });
   }

   public void load(String url) {
       // Schedules the stylesheet setup before the URL is handed to the Browser.
       setupCSSStyles();
       getBrowser().load(url);
   }

   public void loadContent(String data) {
       // Same as load: the stylesheet setup is scheduled before the content is handed over.
       setupCSSStyles();
       getBrowser().loadContent(data);
   }

   public Browser getBrowser() {
       return mBrowser;
   }

   public void executeScript(String js) {
      // The script runs later on the FX thread and its result is discarded; only JSException is
      // caught and logged as a warning.
      Platform.runLater(new Runnable() {

         @Override
         public void run() {
            try {
               mBrowser.getEngine().executeScript(js);
            } catch (JSException jse) {
               T.raceWarning("HTML", jse);
            }
         }
         
      });
   }

   public String getBrowserURL() {
       return mBrowser.getLocation();
   }


   /**
    * Removes the context handler and menu, cleans up the browser, clears the scene later on the FX
    * thread, removes the JFXPanel's children and drops any pending print job.
    */
   public void disposeComponent() {
      getBrowser().getWebView().setOnContextMenuRequested(null);
      mDefaultContextMenu = null;

      mBrowser.cleanUp();
      
      Platform.runLater(new Runnable() {
          
          @Override
          public void run() {
              javaFXPanel.setScene(null);
          }
      });

      javaFXPanel.removeAll();

      pJob = null;
   }

   /**
    * Built on the FX thread by initBrowserHandlers and null until that task runs or after
    * disposeComponent.
    */
   private ContextMenu mDefaultContextMenu = null;

   /**
    * Returned for both axes by getInsetX and getInsetY.
    */
   final private static int DEFAULT_INSETS = 5;

   private void initBrowserHandlers() {
     // The error handler has an empty body, so errors reported through this hook are dropped.
     getBrowser().setErrorHandler(new CallbackAWT<Throwable>() {
          @Override
          protected void doIt(final Throwable value) {

          }
     });

     getBrowser().setStatusHandler(new CallbackAWT<String>() {
          @Override
          protected void doIt(final String value) {
             if (T.race("HTML")) {
                T.race("HTML", "WebPane: status='"+ value+"'");
             }
          }
     });
     
     getBrowser().addLocationChangeListener(new CallbackAWT<String>() {

         @Override
         protected void doIt(String value) {

             // Event-scheme locations are turned into events on the parent container instead of
             // being traced only.
             if (value != null && value.startsWith("sapevent:")) {

                 final Container cc = getParent();
                 // Only a parent implementing BrowserEventI can receive the event; any other
                 // parent is logged by class name.
                 if (cc instanceof BrowserEventI) {

                     BrowserEventI browser = (BrowserEventI) cc;
                     // strip re-submitted data from the event URL
                     int index = value.indexOf("sap-gui-instance-number=");
                     // Cuts the value just before the marker, dropping the separator character
                     // too; with the marker at index 12 the result keeps characters 0 to 10. An
                     // index of 0 or -1 leaves the value unchanged.
                     if (index > 0) {
                         T.race("HTML", "Clean up for POST data old='"+value+"'");
                         value = value.substring(0,index-1);
                         T.race("HTML", "Clean up for POST data new='"+value+"'");
                      }

                      // Copy of the trimmed value, because the lambda needs an effectively final
                      // variable.
                      String _value = value;
                      // Runs on the Swing thread; nothing is fired while the parent's document is
                      // empty, and post data is filled in before the event fires.
                      SwingUtilities.invokeLater(() -> {
                          T.race("HTML", "Preparing to fire SAP Event...");
                          if (!browser.isDocumentEmpty()) {
                              browser.fillPostDataForSapEvent(_value, null);
                              T.race("HTML", "Firing SAP Event...'" + _value + "'");
                              browser.fireSapeventEvent(_value, "");
                          }
                      });
                 } else {
                     T.race("HTML", "Container is not BrowserEventI compatible: '" + (cc != null ? cc.getClass().getName() : "null") + "'");
                 }
             }
             else if (value != null && (value.startsWith("http:") || value.startsWith("https:"))) {
                 final Container cc = getParent();
                 if (cc instanceof BrowserEventI) {
                     BrowserEventI browser = (BrowserEventI) cc;
                     String _url = browser.getUrl();
                     String _value = value;
                     if (_url != null && _value.startsWith(_url)) {
                         SwingUtilities.invokeLater(()-> {
                             T.race("HTML", "Preparing to fire onComplete Event...");
                             browser.navigationComplete(_value);
                         });
                     }
                 }
             }

              // Traced for every location change, after any trimming done in the event branch.
              if (T.race("HTML")) {
                 T.race("HTML", "WebPane: locationChange='"+ value+"'");
              }
         }

     });

     // Each popup request gets a fresh WebEngine attached to no view; its location changes are
     // only traced.
     getBrowser().setCreatePopupHandler(new Callback<PopupFeatures, WebEngine>() {
        @Override
        public WebEngine call(PopupFeatures features) {
           WebEngine we = new WebEngine();
           we.locationProperty().addListener(new ChangeListener<String>() {
              @Override
              public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                 T.race("HTML", "WebPane.setCreatePopupHandler observable:"+observable+", old="+oldValue+", new="+ newValue);
              }
           });
           return we;
        }
     });

     // The menu is built once on the FX thread with Page Setup before Print; with HTML2 tracing a
     // separator and a Dump Content item are appended.
     if (mDefaultContextMenu == null) {
        Platform.runLater(new Runnable() {

           @Override
           public void run() {
              mDefaultContextMenu = new ContextMenu();
              // The second argument is the label used when no localized text is found for the key.
              MenuItem print = new MenuItem(Language.getLanguageString("Print", "Print..."));
              MenuItem preview = new MenuItem(Language.getLanguageString("PageSetup", "Page Setup..."));
              if (T.race("HTML2")) {
                 SeparatorMenuItem separator = new SeparatorMenuItem();
                 MenuItem debug = new MenuItem(Language.getLanguageString("DumpContent", "Dump Content"));
                 mDefaultContextMenu.getItems().addAll(preview, print, separator, debug);
                 debug.setOnAction(event -> doDebugDump());
              }
              else {
                 mDefaultContextMenu.getItems().addAll(preview, print);
              }
              print.setOnAction(new EventHandler<ActionEvent>() {
                 @Override
                 public void handle(ActionEvent event) {
                    doPrint();
                 }
              });
              preview.setOnAction(new EventHandler<ActionEvent>() {
                 @Override
                 public void handle(ActionEvent event) {
                    doPageSetup();
                 }
              });
           }
        });
     }

     // Moves Swing focus to the JFXPanel, shows the shared menu at the click's screen position,
     // and consumes the request.
     getBrowser().getWebView().setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
        @Override
        public void handle(ContextMenuEvent event) {
           SwingUtilities.invokeLater(() -> javaFXPanel.requestFocus());
           Object src = event.getSource();
           mDefaultContextMenu.show((Node) src, event.getScreenX(), event.getScreenY());
           event.consume();
        }
     });

   }

   public int getInsetX() {
      return DEFAULT_INSETS;
   }

   public int getInsetY() {
      return DEFAULT_INSETS;
   }

   /**
    * Reads the URL as text in the platform default charset, escapes it into one HTML paragraph and
    * loads that as content; an IOException at any point, even mid-read, falls back to loading the
    * URL directly.
    */
   public void loadXML(String url) {
      setupCSSStyles();

      InputStream is = null;
      try {
         final URLConnection con = new URL(url).openConnection();
         con.connect();
         is = con.getInputStream();
         final InputStreamReader isr = new InputStreamReader(is);
         final StringBuilder sb = new StringBuilder(10240);
         sb.append("<html><head><!--<style type=\"text/css\">h3 {color: red; font-weight: bold;}</style>-->");
         sb.append("</head><body><p>");
         char cbuf[] = new char[1024];
         // The loop ends when read returns -1 at end of stream; tagOpen carries over between
         // buffers, so highlighting can span two reads.
         int size = isr.read(cbuf);
         boolean tagOpen = false;
         // Markup is shown in red from each '<' to the next space or '>'. A line break follows
         // each '>' not directly preceded by '/' in the same read buffer. For example, "<a x>"
         // becomes "&lt;<strong style=\"color:red;\">a</strong> x&gt;<br/>", and "<b/>" gets no
         // break.
         while (size > 0) {
            for (int i = 0; i < size; ++i) {
               char c = cbuf[i];
               switch (c) {
               // Escaping the ampersand makes entity text in the source show literally rather than
               // being resolved.
               case '&':
                  sb.append("&amp;");
                  break;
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
                  // A '>' at index 0 of a buffer never gets a line break, because the character
                  // before it lies in the previous read.
                  if (i > 0 && cbuf[i-1] != '/') { 
                     sb.append("<br/>");
                  }
                  break;
               case '"':
                  sb.append("&quot;");
                  break;
               // A space closes the highlight, so only the tag name is red and attributes stay in
               // normal text.
               case ' ':
                  if (tagOpen) {
                     sb.append("</strong>");
                     tagOpen = false;
                  }
                  sb.append(' ');
                  break;
               default:
                  sb.append(c);
               }
            }
            size = isr.read(cbuf);
         }
         sb.append("</p></body></html>");
         getBrowser().loadContent(sb.toString());
         isr.close();
      } catch (IOException io) {
         // Falls back to the live URL, so the page is then shown rendered rather than as escaped
         // markup.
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
    * Writes the current content to "dump.html" in the working directory in the default charset,
    * replacing any older file, and traces the content; reached from the Dump Content menu item.
    */
   private void doDebugDump() {
      if (T.race("HTML")) {
         T.race("HTML", "WebPane: DEBUG DUMP starts");
      }
      String content = getBrowser().getContent();
      try (FileOutputStream fos = new FileOutputStream("dump.html")) {
         fos.write(content.getBytes());
         fos.close();
      } catch (IOException io) {
         io.printStackTrace();
      }
      if (T.race("HTML")) {
         T.race("HTML", content);
      }
      if (T.race("HTML")) {
         T.race("HTML", "WebPane: DEBUG DUMP ends");
      }
   }

   /**
    * Created by the first page setup or print and reused, so choices made in page setup carry into
    * the next print; reset to null after a finished print and on dispose.
    */
   private PrinterJob pJob = null;

   /**
    * Returns the dialog's result, or false when createPrinterJob yields no job, for example when
    * no printer is available.
    */
   public boolean doPageSetup() {
     if (T.race("HTML")) {
        T.race("HTML", "WebPane: PageSetup dialog is requested");
     }
     if (pJob == null) {
        pJob = PrinterJob.createPrinterJob();
     }
     if (pJob != null) {
        if (T.race("HTML")) {
           T.race("HTML", "WebPane: PageSetup dialog is shown");
        }
        boolean setupDialogResult = pJob.showPageSetupDialog(null);
        return setupDialogResult;
     }
     return false;
  }

   
   /**
    * Shows page setup first and stops with false if it is cancelled, then the print dialog; on
    * confirmation the engine prints, the job is ended, discarded and the endJob result returned,
    * while cancelling the print dialog returns false and keeps the job.
    */
   public boolean doPrint() {
      if (T.race("HTML")) {
         T.race("HTML", "WebPane: PRINT dialog is requested");
      }
      if (pJob == null) {
         pJob = PrinterJob.createPrinterJob();
      }
      if (pJob != null) {
         if (T.race("HTML")) {
            T.race("HTML", "WebPane: PageSetup dialog is shown");
         }
         boolean setupDialogResult = pJob.showPageSetupDialog(null);
         if (T.race("HTML")) {
            T.race("HTML", "WebPane: PageSetup dialog: result - "+setupDialogResult);
         }
         if (!setupDialogResult) {
            return false;
         }
         boolean doPrint = pJob.showPrintDialog(null);
        
         if (T.race("HTML")) {
            T.race("HTML", "WebPane: Print dialog is shown: should SAPGUI print - "+doPrint);
         }
         if (doPrint) {
            getBrowser().getEngine().print(pJob);

           boolean result = pJob.endJob();
           if (T.race("HTML")) {
              T.race("HTML", "WebPane: Printing done with result - "+result);
           }
           pJob = null;
           return result;
         }
         return doPrint; 
      }
      return false;
   }

   /**
    * Includes the browser's whole current content, so the text can be large.
    */
   @Override
   public String toString() {
      StringBuilder retVal = new StringBuilder();
      retVal.append("@"+this.getClass().getName()+" {\n");
      retVal.append(mBrowser != null ? mBrowser.getContent() : "<NULL>");
      retVal.append("}\n");

      return retVal.toString();
   }
}
