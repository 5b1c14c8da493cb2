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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permissions;
import java.util.HashSet;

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
 * A Swing JPanel containing the JavaFX version of JPanel where a JavaFX WebView
 * (an HTML browser) is displayed.
 *
 */
public class WebPanel extends JPanel {

    /** Added for remove warning. */
    private static final long serialVersionUID = 8139119167679083659L;

    /** Define the user agent to be used when requests are send. */
    public static String kUSER_AGENT =
            "Mozilla/5.0 (compatible; MSIE 8.0; Windows NT 6.1; Trident/4.0; GTB7.4; "
            + "InfoPath.2; SV1; .NET CLR 3.3.69573; WOW64; en-US)";

    /** This object wraps the WebView and its functionality. */
    private final Browser mBrowser;

    /**
     * Creates a JPanel and add to it a JFXPanel where a JavaFx Scene is added
     * with a border pane in which a WebView is set in the center.
     */
    public WebPanel() {
        this(null);
    }

    /**
     * Creates a browser embedded into swing panel using given browser This
     * browser should be already associated with some use case.
     * 
     * @param browser
     *            -the owner of use case for web component, or null to create a new one
     */
    public WebPanel(Browser browser) {
        super(new BorderLayout());

       // Keeps the JavaFX runtime alive after its last window closes, so panels created later can
       // still queue work with Platform.runLater.
       Platform.setImplicitExit(false);

       // The native-library permissions are added only when SystemInfo reports OS class 2.
       if( SystemInfo.getOSClass() == 2 ) {

    	   // Add access permissions for all native dll which could help to use maximum functionality of JavaFx WebView (and HTML5)
    	   
    	   // Iterate through the JRE BIN folder and get all direct child DLL files.
           String javaHome = System.getProperty("java.home");
           File javaBin = new File(javaHome + "/bin");

           // Indicate all permissions which is required by WebView to access all native files
           Permissions perms = new Permissions();
           HashSet<String> listOfFolders = new HashSet<String>();
           // Only direct children of java.home/bin are scanned, and the ".dll" test is case
           // sensitive. Canonical paths go into a set so that two entries resolving to the same
           // file give one permission.
           for (File file : javaBin.listFiles()) {
               try {
                   String path = file.getCanonicalPath();
                   if (path != null && path.endsWith(".dll")) { /* direct child which are DLLs */
                       listOfFolders.add(path);
                   }
               } catch (IOException e) {
                   T.raceWarning("WebView native JavaFX dlls iteration brings:", e);
               }
           }
           T.race("HTML", "WebView creation:  add " + listOfFolders.size() + " dll files into temporary access permissions");
           for (String path : listOfFolders) {
               // One "loadLibrary.<full path>" permission per DLL, granted only while the
               // temporary permissions last.
               perms.add(new RuntimePermission("loadLibrary." + path));
           }

           // Add access permission to all dlls as temporary permission.
           SAPGUIPolicy.getInstance().addTemporaryPermissions("WebView native JavaFX dlls", perms, null, null);
       }

       // Creating the JFXPanel starts the JavaFX runtime, so it must come before
       // initBrowserHandlers and before any Platform.runLater below; otherwise runLater fails
       // because the toolkit is not initialized.
       javaFXPanel = new JFXPanel();
        // A null browser makes the panel create and own a new one.
        mBrowser = (browser != null) ? browser : new Browser();
        initBrowserHandlers();
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                BorderPane pane = new BorderPane();

                // A Scene with a border panel as the root pane
                final Scene scene = new Scene(pane);

                // Add the needed resource icons for SAP font icons.
                Font.loadFont(getClass().getResource("/com/sap/platin/r3/fonts/SAP-icons.ttf").toExternalForm(), 12);

                final WebView wv = getBrowser().getWebView();

                if (wv != null) {
                    WebEngine engine = wv.getEngine();
                    if (engine != null) {
                        // Set the Browser global User Agent - for sending identification to server
                        engine.setUserAgent(kUSER_AGENT);

                        // Configure internal CSS so we can set some of default look and feel behaviour
                        setupHTMLUserCSS(engine);
                        
                    } else {
                        T.race("HTML", "setupHTMLUserCSS: CSS color: IGNORED!");
                    }

                    pane.setCenter(wv);
                    // The web view never shrinks below 10x10 and may grow without limit to fill
                    // the center.
                    wv.setMinSize(10.0, 10.0);
                    wv.setMaxSize(Double.MAX_VALUE, Double.MAX_VALUE);
                    pane.autosize();

                    // opt out of enabling context menus on web content
                    wv.setContextMenuEnabled(false);
                } else {
                    T.race("HTML", "setupHTMLUserCSS: CSS color: IGNORED2!");
                }
                javaFXPanel.setScene(scene);

                // Hook listeners on scene size changes so we can resize
                // nested components
                scene.widthProperty().addListener(new ChangeListener<Number>() {
                    @Override
                    public void changed(
                            ObservableValue<? extends Number> observableValue,
                            Number oldSceneWidth, Number newSceneWidth) {
                        if (wv == null) {
                            return;
                        }

                        final double newWidth = newSceneWidth.doubleValue();
                        final double newHeight = wv.heightProperty().doubleValue();

                        wv.resize(newWidth, newHeight);
                    }
                });
                scene.heightProperty().addListener(new ChangeListener<Number>() {
                    @Override
                    public void changed(
                            ObservableValue<? extends Number> observableValue,
                            Number oldSceneHeight, Number newSceneHeight) {
                        if (wv == null) {
                            return;
                        }

                        final double newWidth = wv.widthProperty().doubleValue();
                        final double newHeight = newSceneHeight.doubleValue();

                        wv.resize(newWidth, newHeight);
                    }
                });
            }

            /**
             * Setup some internal CSS settings for HTML page.
             * @param engine The WebEngine (same as JavaFX).
             */
            private void setupHTMLUserCSS(WebEngine engine) {

                // Rectify the colors from our L&F settings (more SAP colornames).
                JComponent sapBrowser = (JComponent) WebPanel.this.getParent().getParent();

                Color bgColor = SigHueShiftUtil.getHueColor(UIManager.getColor("userAreaBackground"), (JComponent) (sapBrowser != null ? sapBrowser.getParent() : sapBrowser));
                String bgColorHex = convertRGBtoHEX(bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue());

                Color frColor = SigHueShiftUtil.getHueColor(UIManager.getColor("Label.foreground"), (JComponent) (sapBrowser != null ? sapBrowser.getParent() : sapBrowser));
                String frColorHex = convertRGBtoHEX(frColor.getRed(), frColor.getGreen(), frColor.getBlue());

                // Override internal (of HTML) default color values specified with CSS settings
                // - set background+foreground color for HTML page.
                T.race("HTML", "setupHTMLUserCSS: CSS color: '" + bgColorHex + "', fColor:'" + frColorHex + "'");

                T.race("HTML", "setupHTMLUserCSS: LOC set >>: " + engine.getUserStyleSheetLocation());
                // A percent-encoded data URL that decodes to "body {background-color:
                // #RRGGBB;color: #RRGGBB;}". With white background and black text, the hex parts
                // are "ffffff" and "000000".
                engine.setUserStyleSheetLocation("data:text/css;charset=utf-8,body%20%7Bbackground-color%3A%20%23" + bgColorHex + "%3Bcolor%3A%20%23" + frColorHex + "%3B%7D");
                T.race("HTML", "setupHTMLUserCSS: LOC get <<: " + engine.getUserStyleSheetLocation());
            }
            
            // Each channel (0..255) becomes exactly two lowercase hex digits, output in
            // red-green-blue order. For example (10, 200, 5) gives "0ac805".
            private String convertRGBtoHEX(int red, int green, int blue) {
                String blueString = Integer.toHexString(blue);
                // Add missing 0..9 number for better HEX formatting of blue color
                blueString = blueString.length() == 1 ? "0" + blueString : blueString;
                
                String redString = Integer.toHexString(red);
                // Add missing 0..9 number for better HEX formatting of red color
                redString = redString.length() == 1 ? "0" + redString : redString;

                String greenString = Integer.toHexString(green);
                // Add missing 0..9 number for better HEX formatting of green color
                greenString = greenString.length() == 1 ? "0" + greenString : greenString;
                
                return redString+greenString+blueString;
            }
        });

        add("Center", javaFXPanel);

        setMinimumSize(new Dimension(0, 0));
        setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

        // Register a listener to resize the JFXpanel when the JPanel is resized...
        addComponentListener(new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {
                // Keeps the JFXPanel exactly the size of this panel.
                javaFXPanel.setSize(getWidth(), getHeight());
            }
        });

        // Prevent some keyboard events to be processed by the JavaFX webview
        // behavior. Please note that this listener has to be registered on the
        // inner panel - JavaFXPanel (which wraps JavaFX), instead of WebPanel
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
     * Makes the embedded panel, scene and web view transparent.
     */
    public void setTransparency() {
        if (javaFXPanel != null) {
            javaFXPanel.setOpaque(false);
            // setup AWT panel background to transparent
            javaFXPanel.setBackground(new Color(0, 0, 0, 0));

            Scene scene = javaFXPanel.getScene();
            if (scene != null) {
                final Scene sc = scene;
                // If the scene is not set yet because the construction task has not run, only the
                // Swing background changes.
                Platform.runLater(new Runnable() {

                    @Override
                    public void run() {
                        // clear background paint
                        sc.setFill(javafx.scene.paint.Color.TRANSPARENT);

                        // clear JavaFx Pane background
                        final BorderPane bp = (BorderPane) sc.getRoot();
                        bp.setOpacity(1.0);
                        bp.setBackground(Background.EMPTY);

                        // clear JavaFX WebView background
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
     * Decides which keys would be suppressed by this JavaFx panel.
     *
     * @param e the event to check what should be done with it
     * @return true if this key should not be processed by JavaFx behaviour (from now). Otherwise return false
     */
    private boolean isKeyToConsume(KeyEvent e) {
        // An event someone already consumed stays consumed.
        if (e.isConsumed()) {
            return true;
        }

        int keyCode = e.getKeyCode();
        // Enter is consumed with any modifiers.
        if (keyCode == KeyEvent.VK_ENTER) {
            // consume ENTER from any kind of box
            return true;
        }

        // copy/paste will not be processed by JavaFX
        if (e.isMetaDown()
                && (keyCode == KeyEvent.VK_C || keyCode == KeyEvent.VK_A || keyCode == KeyEvent.VK_V || keyCode == KeyEvent.VK_X)) {
            return true;
        }

        if (e.isControlDown()
                && (keyCode == KeyEvent.VK_C || keyCode == KeyEvent.VK_A || keyCode == KeyEvent.VK_V || keyCode == KeyEvent.VK_X)) {
            return true;
        }

        // arrow keys without Shift will not be processed by JavaFX
        if (!e.isShiftDown() 
        && (
                keyCode == KeyEvent.VK_UP 
            ||  keyCode == KeyEvent.VK_RIGHT 
            ||  keyCode == KeyEvent.VK_DOWN 
            ||  keyCode == KeyEvent.VK_LEFT 
            )) {
            return true;
        }

        return false;
    }

    /**
     *
     * Load the page defined by the url parameter.
     *
     * @param resourceURI the url to load
     */
    public void load(final String resourceURI) {
        getBrowser().load(resourceURI);
    }

    /**
     *
     * Load the text shown by WebView.
     *
     * @param html The text which has to be loaded
     */
    public void loadContent(String html) {
        getBrowser().loadContent(html);
    }

    /**
     * Returns the Browser instance
     *
     * @return The internal Browser instance
     */
    public Browser getBrowser() {
        return mBrowser;
    }

    /**
     * Executes the given JavaScript command on the target web page
     *
     * @param jScript The JavaScript content to be executed
     */
    public void executeScript(final String jScript) {
        // Runs asynchronously, so this returns before the script executes and the script result is
        // discarded. Only JSException is caught and traced; other exceptions surface on the JavaFX
        // thread.
        Platform.runLater(new Runnable() {
            @Override
            public void run() {
                try {
                    mBrowser.getEngine().executeScript(jScript);
                } catch (JSException jse) {
                    T.raceWarning("HTML", jse);

                }		
            }
        });
    }

    /**
     * Returns the current URL
     *
     * @return the current URL of this browser
     */
    public String getBrowserURL() {
        return mBrowser.getLocation();
    }

    /**
     * Releases all used resources attached to this class instance.
     *
     */
    public void disposeComponent() {
        // Browser resources are released first, then the scene is detached. The printer job is
        // dropped so a later print creates a new one.
        mBrowser.cleanUp();
        javaFXPanel.removeAll();
        javaFXPanel.setScene(null);
        pJob = null;
    }

    // ----------------------------------------------------------------------
    // Privates
    private ContextMenu mDefaultContextMenu = null;
    /**
     * Same 5-pixel inset on both axes.
     */
    private static final int DEFAULT_INSETS = 5;
    private final JFXPanel javaFXPanel;

    /**
     * Register default Java FX callbacks
     */
    private void initBrowserHandlers() {
        // Errors are ignored
        getBrowser().setErrorHandler(new CallbackAWT<Throwable>() {

            // Errors from the browser are swallowed, so load failures show no message here.
            @Override
            protected void doIt(Throwable value) {
            }
        });

        getBrowser().setStatusHandler(new CallbackAWT<String>() {

            @Override
            protected void doIt(String value) {
                // status is currently only dumped to the trace log
                if (T.race("HTML")) {
                    T.race("HTML", "WebPane: status='" + value + "'");
                }
            }
        });

        getBrowser().addLocationChangeListener(new CallbackAWT<String>() {
            @Override
            protected void doIt(String value) {
                // sapevent locations may carry additional parameters,
                // so the value need to be extracted
                if (value != null && value.startsWith("sapevent:")) {
                    Container cc = getParent();
                    if (cc instanceof BrowserEventI) {
                        final BrowserEventI browser = (BrowserEventI) cc;
                        // Only a marker after the start is cut, and the one character before it
                        // (the '&') goes too. For example
                        // "sapevent:go?a=1&sap-gui-instance-number=3" becomes "sapevent:go?a=1".
                        // Since the value starts with "sapevent:", the index is always at least 9
                        // when found.
                        int index = value.indexOf("sap-gui-instance-number=");
                        if (index > 0) {
                            T.race("HTML", "Clean up for POST data old='"+value+"'");
                            value = value.substring(0, index-1); // one char before it is &
                            T.race("HTML", "Clean up for POST data new='"+value+"'");
                            
                        }
                        final String _value = value;
                        SwingUtilities.invokeLater(() -> {
                            T.race("HTML", "Preparing to fire SAP Event...");
                            // The SAP event is fired on the Swing thread, with the POST data
                            // filled first, and is skipped entirely while the container's document
                            // is empty.
                            if (!browser.isDocumentEmpty()) {
                                browser.fillPostDataForSapEvent(_value, null);
                                T.race("HTML", "Firing SAP Event...'" + _value + "'");
                                browser.fireSapeventEvent(_value, "");
                            }
                        });
                    } else {
                        T.race("HTML", "Container is not BrowserEventI compatible: '" + (cc != null ? cc.getClass().getName() : "null") + "'");
                    }
                } else if (value != null && (value.startsWith("http:") || value.startsWith("https:"))) {
                    // Notify the container that navigation is complete
                    Container cc = getParent();
                    if (cc instanceof BrowserEventI) {
                        final BrowserEventI browser = (BrowserEventI) cc;
                        final String _value = value;
                        SwingUtilities.invokeLater(() -> {
                            T.race("HTML", "Preparing to fire onComplete Event...");
                            browser.navigationComplete(_value);
                        });
                    }

                }
                if (T.race("HTML")) {
                    T.race("HTML", "WebPane: locationChange='" + value + "'");
                }
            }
        });

        // Popups get a separate engine whose location changes are only traced
        getBrowser().setCreatePopupHandler(new Callback<PopupFeatures, WebEngine>() {

            @Override
            public WebEngine call(final PopupFeatures features) {
                // The new engine is attached to no WebView here, so popup pages load only into it,
                // and its location changes are just traced.
                WebEngine we = new WebEngine();
                we.locationProperty().addListener(new ChangeListener<String>() {
                    @Override
                    public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                        T.race("HTML", "WebPane.setCreatePopupHandler observable:"+observable+", old="+oldValue+", new="+newValue);
                    }
                });
                return we;
            }
        });

        // Fill the context menu with the Page Setup and Print menu items
        // CALL on JavaFx thread only!!
        if (mDefaultContextMenu == null) {
            Platform.runLater(new Runnable() {
                @Override
                public void run() {
                    mDefaultContextMenu = new ContextMenu();
                    MenuItem print = new MenuItem(Language.getLanguageString("Print", "Print..."));
                    MenuItem preview = new MenuItem(Language.getLanguageString("PageSetup", "Page Setup..."));
                    mDefaultContextMenu.getItems().addAll(preview, print);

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
        // Show the default context menu on request
        getBrowser().getWebView().setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
            /**
             *
             * @param event the context menu request event data
             */
            @Override
            public void handle(ContextMenuEvent event) {
                SwingUtilities.invokeLater(() -> {
                    javaFXPanel.requestFocus();
                });
                // The source is the WebView the handler is registered on; the menu opens at the
                // pointer's screen position.
                Object src = event.getSource();
                mDefaultContextMenu.show((Node) src, event.getScreenX(), event.getScreenY());
                event.consume();
            }
        });
    }

    /**
     * Returns the Insets (horizontal) for this Browser's component.
     *
     * @return the Insets (horizontal) for this Browser's component.
     */
    public int getInsetX() {
        return DEFAULT_INSETS;
    }

    /**
     * Returns the Insets (vertical) for this Browser's component.
     *
     * @return the Insets (vertical) for this Browser's component.
     */
    public int getInsetY() {
        return DEFAULT_INSETS;
    }

    /**
     * Loads an XML file.
     *
     * @param fileName the XML file name
     */
    public void loadXML(final String fileName) {
        InputStream is = null;
        try {
            // A bad URL (MalformedURLException) and any read failure are both IOExceptions. Either
            // way, the name is handed to load() unchanged instead of being shown as escaped text.
            URL url = new URL(fileName);
            URLConnection con = url.openConnection();
            con.connect();
            is = con.getInputStream();
            // Decodes using the platform default charset.
            InputStreamReader isr = new InputStreamReader(is);
            // Renders the raw text as HTML. Each '<' becomes "&lt;" and starts a red bold span
            // that ends at the next space or '>'. Each '>' becomes "&gt;" and adds a line break
            // unless the preceding character is '/'. For example, <a x='1'> shows "a" in red, then
            // " x='1'>" and a break.
            StringBuilder sb = new StringBuilder(10240);
            sb.append("<html><head><!--<style type=\"text/css\">h3 {color: red; font-weight: bold;}</style>-->");
            sb.append("</head><body><p>");
            char[] cbuf = new char[1024];
            // Reading stops when read returns -1 at end of stream.
            int size = isr.read(cbuf);
            boolean tagOpen = false;
            while (size > 0) {
                for (int i = 0; i < size; ++i) {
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
                            // The look-back only works inside one 1024-char buffer, so a '>' at
                            // the start of a buffer never gets a break.
                            if (i > 0 && cbuf[i - 1] != '/') {
                                sb.append("<br/>");
                            }
                            break;
                        case ' ':
                            if (tagOpen) {
                                sb.append("</strong>");
                                tagOpen = false;
                            }
                            sb.append(' ');
                            break;
                        case '"':
                            sb.append("&quot;");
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
            // Closing the reader also closes the stream; the second close in finally then has no
            // further effect.
            isr.close();
        } catch (IOException e) {
            getBrowser().load(fileName);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                }
            }
        }
    }

    // Printer job used to show page setup and print dialogs
    private PrinterJob pJob = null;

    /**
     * Opens the Page Setup window for the current WebPane instance
     */
    public boolean doPageSetup() {
        if (T.race("HTML")) {
            T.race("HTML", "WebPane: PageSetup dialog is requested");
        }

        if (pJob == null) {
            // createPrinterJob returns null when no printer is available, in which case both
            // dialogs are skipped and false is returned. The job is kept, so page setup choices
            // carry over to doPrint.
            pJob = PrinterJob.createPrinterJob();
        }

        if (pJob != null) {
            if (T.race("HTML")) {
                T.race("HTML", "WebPane: PageSetup dialog is shown");
            }
            return pJob.showPageSetupDialog(null);
        }
        return false;
    }

    /**
     * Opens the Page Setup and Print dialog for the current Web pane instance
     * and prints the page of the web engine.
     *
     * @return {@code true} if it is successful (from user perspective)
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
                T.race("HTML", "WebPane: PageSetup dialog: result - " + setupDialogResult);
            }
            // Cancelling page setup ends here without the print dialog and keeps the job.
            if (!setupDialogResult) {
                return false;
            }

            boolean doPrint = pJob.showPrintDialog(null);
            if (T.race("HTML")) {
                T.race("HTML", "WebPane: Print dialog is shown: should SAPGUI print - " + doPrint);
            }
            if (doPrint) {
                getBrowser().getEngine().print(pJob);

                boolean result = pJob.endJob();

                if (T.race("HTML")) {
                    T.race("HTML", "WebPane: Printing done with result - " + result);
                }
                // Only a job that has been ended is dropped; the next print then creates a fresh
                // one.
                pJob = null; // a finished job is not reused

                 return result;

            } else {
                return doPrint;
            }
        }
        return false;
    }

    /**
     * Returns the String representation of the this instance
     *
     * @return a String representation of the WebPane
     */
    @Override
    public String toString() {
        StringBuffer retVal = new StringBuffer();
        retVal.append("@" + getClass().getName() + " {\n");
        retVal.append((mBrowser != null) ? mBrowser.getContent() : "<NULL>");
        retVal.append("}\n");
        return retVal.toString();
    }
}
