/*
 * Builds a Swing popup menu for the HTML viewer and opens it in response to DOM events passed to
 * handleEvent. The constructor registers the viewer with Settings and creates every item once.
 * Most item listeners forward to the SapHtmlIceViewer held in m_browser. Copy and Paste instead
 * act on the pilot captured by the most recent qualifying event in m_lastPilot, so they do nothing
 * until handleEvent has found one. View source and View DOM Tree each open a separate frame, and
 * page source that arrives as a stream is read on a background thread. destroy sets m_browser to
 * null and clears the Settings registration, and handleEvent and most item listeners use
 * m_browser.
 */
package com.sap.components.controls.htmlViewer.ice;

import com.sap.components.controls.htmlViewer.settings.Settings;
import com.sap.guiservices.misc.Protocols;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.trace.T;

import ice.pilots.html4.DOMEvent;
import ice.pilots.html4.DOMUIEvent;
import ice.pilots.html4.ThePilot;

import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

/**
 * 
 * Implements a context menu for the GUI HTML viewer.
 */
public class ContextMenu extends JPopupMenu implements EventListener
{

    /**
     * Viewer that receives navigation, print and settings commands; it is also the invoker and
     * coordinate space that show uses in handleEvent.
     */
    private SapHtmlIceViewer m_browser;

    private JMenuItem m_backItem;

    private JMenuItem m_forwardItem;

    private JMenuItem m_copyItem;

    private JMenuItem m_pasteItem;

    private JMenuItem m_viewSourceItem;

    private JMenuItem m_viewDOMTreeItem;

    private JMenuItem m_pageSetup;

    private JMenuItem m_printItem;

    private JMenu m_settingsMenu;

    /**
     * Pilot of the document that raised the last qualifying context-menu event. Copy reads its
     * selection and Paste targets its viewport component. It stays null until handleEvent finds a
     * document that has a pilot.
     */
    private ThePilot m_lastPilot;

    public ContextMenu(SapHtmlIceViewer browser)
    {
        m_browser = browser;
        // Marks this viewer as the last active one in Settings; destroy resets that to null.
        Settings.setLastActiveViewer(browser);
        initItems();
    }

    public void destroy()
    {
        m_backItem = null;
        m_forwardItem = null;
        m_viewSourceItem = null;
        m_viewDOMTreeItem = null;
        m_pageSetup = null;
        m_printItem = null;
        m_settingsMenu = null;
        Settings.setLastActiveViewer(null);
        m_browser = null;
        // Drops the popup's reference to the component it was shown on by handleEvent.
        this.setInvoker(null);
    }

    private void initItems()
    {
        m_backItem = new JMenuItem("Back");
        m_backItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_browser.back();
            }
        });
        this.add(m_backItem);
        m_forwardItem = new JMenuItem("Forward");
        m_forwardItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_browser.forward();
            }
        });
        this.add(m_forwardItem);
        this.add(new JSeparator());
        m_copyItem = new JMenuItem("Copy");
        m_copyItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (m_lastPilot != null)
                {
                    // Copies the pilot's current selection to the system clipboard, passing the
                    // selection object as its own clipboard owner.
                    String selTxt = m_lastPilot.getSelectedText();
                    Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
                    StringSelection sel = new StringSelection(selTxt);
                    clipBoard.setContents(sel, sel);
                }
            }
        });
        this.add(m_copyItem);
        m_pasteItem = new JMenuItem("Paste");
        m_pasteItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (m_lastPilot != null && m_lastPilot.getPilotViewport() != null)
                {
                    // Key code posted to the pilot component as a synthetic press/release pair, so
                    // the component's own key handling performs the paste.
                    final int VK_PASTE = 65487;
                    Component c = m_lastPilot.getPilotViewport().getPilotComponent();
                    if (c != null)
                    {
                        // Focus is requested first so the posted key events go to the component
                        // that should receive the paste; both events are queued rather than
                        // dispatched, so they run after this listener returns.
                        c.requestFocus();
                        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, VK_PASTE));
                        Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, VK_PASTE));
                    }
                }
            }
        });
        this.add(m_pasteItem);
        this.add(new JSeparator());
        m_pageSetup = new JMenuItem("Page Setup");
        m_pageSetup.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_browser.pageSetup();
            }
        });
        this.add(m_pageSetup);
        m_printItem = new JMenuItem("Print");
        m_printItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_browser.printDocument();
            }
        });
        this.add(m_printItem);
        m_viewSourceItem = new JMenuItem("View source");
        m_viewSourceItem.addActionListener(new ViewSourceHandler());
        this.add(m_viewSourceItem);
        m_viewDOMTreeItem = new JMenuItem("View DOM Tree");
        m_viewDOMTreeItem.addActionListener(new ViewDOMTreeHandler());
        this.add(m_viewDOMTreeItem);
        this.add(new JSeparator());
        m_settingsMenu = new JMenu("Settings");
        // The label doubles as the action command checked in the listener below, because a
        // JMenuItem with no explicit action command reports its text.
        final String CHARACTER_ENCODINGS = "Character encodings";
        String[] settings = { CHARACTER_ENCODINGS };
        int len = settings.length;
        // Builds one item per entry; with the single entry this yields only the Character
        // encodings item.
        for (int i = 0; i < len; i++)
        {
            JMenuItem encodingItem = new JMenuItem(settings[i]);
            encodingItem.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    String what = e.getActionCommand();
                    if (what == CHARACTER_ENCODINGS)
                    {
                        // Encoding choice is made through a page loaded inside the viewer itself,
                        // which is then repainted.
                        m_browser.navigateToURL("preferences://encoding");
                        m_browser.repaint();
                    }
                }
            });
            m_settingsMenu.add(encodingItem);
        }
        this.add(m_settingsMenu);
    }

    /**
     * Shows the current page's source in a new frame. The URL gets the GUI prefix and is opened
     * directly. Content that is not a stream is shown at once via toString. Stream content is
     * filled in later by PageSourceHandler, so in that case the text area starts empty.
     */
    private class ViewSourceHandler implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
            String urlString = m_browser.GetCurrentURL();
            ContextMenuFrame frame = new ContextMenuFrame(urlString + " - page source");
            JTextArea textArea = new BasicJTextArea();
            String contentAsString = null;
            try
            {
                URL url = new URL(Protocols.prependGuiPrefix(urlString));
                URLConnection urlCon = url.openConnection();
                Object content = urlCon.getContent();

                // Stream content is read and decoded on a separate thread,
                // using the content length and encoding of the connection.
                if (content instanceof InputStream)
                {
                    // getContentLength gives -1 when the length is unknown; PageSourceHandler then
                    // falls back to available().
                    int length = urlCon.getContentLength();
                    String encoding = determineContentEncoding(urlCon, (InputStream) content);
                    Thread ct = new Thread(new PageSourceHandler((InputStream) content, textArea, encoding, length), "changeThread");
                    ct.start();
                }
                else
                {
                    contentAsString = content.toString();
                }
            }
            catch (IOException x)
            {
                // On failure the text area shows this message instead of the source, and the stack
                // trace goes to standard error.
                contentAsString = "Error when processing URL: " + urlString;
                x.printStackTrace();
            }
            textArea.setText(contentAsString);
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            textArea.setColumns(60);
            textArea.setRows(30);
            textArea.setTabSize(4);
            JScrollPane scrollPane = new JScrollPane(textArea);

            frame.getContentPane().add(scrollPane);
            frame.pack();
            frame.setVisible(true);
        }

        /**
         * Prefers the connection's Content-Encoding value and falls back to a charset parameter in
         * Content-Type.
         */
        private String determineContentEncoding(URLConnection urlCon, InputStream stream)
        {
            String encoding = urlCon.getContentEncoding();
            // If no content encoding is specified, the content-type may contain an encoding, too.
            if (encoding == null)
            {
                String conType = urlCon.getContentType();
                encoding = parseForCharset(conType);
            }
            return encoding;
        }

        /**
         * Splits on '=' and ';' and returns the token that follows the first token containing
         * charset. Example: text/html;charset=UTF-8 gives the tokens text/html, charset and UTF-8,
         * so the result is UTF-8. It returns null when no token contains charset.
         */
        private String parseForCharset(String s)
        {
            String ret = null;
            s.trim();
            StringTokenizer st = new StringTokenizer(s,"=;");
            while (st.hasMoreTokens())
            {
                if (((String)st.nextElement()).indexOf("charset") != -1)
                {
                    ret = st.nextToken();
                    ret.trim();
                    break;
                }
            }
            return ret;
        }
        /**
         * Reads the page source from the stream into one byte array and shows it decoded with the
         * given encoding. It runs on its own thread so the menu action returns without waiting for
         * the stream.
         */
        private class PageSourceHandler implements Runnable
        {
            InputStream mInputStream;
            JTextArea mTextArea;
            String mEncoding;
            int mLength;

            public PageSourceHandler(InputStream is, JTextArea textArea, String encoding, int length)
            {
                mInputStream = is;
                mTextArea = textArea;
                mEncoding = encoding;
                mLength = length;
            }

            public void run()
            {
                // Waits briefly before reading from the stream.
                Object mutex = new Object();
                try
                {
                    // The wait ends after 1500 ms, because mutex is local and no other thread can
                    // notify it.
                    synchronized (mutex)
                    {
                        try {mutex.wait(1500);} catch (Exception err) {}
                    }
                    BufferedInputStream bs = new BufferedInputStream(mInputStream);
                    // A non-positive content length is replaced by the number of bytes available
                    // without blocking. If that is still zero, an error is traced and the text
                    // area stays empty.
                    if (mLength <= 0)
                    {
                        mLength = mInputStream.available(); 
                    }
                    if (mLength <= 0)
                    {
                        T.raceError("PageSourceHandler: No content available for given stream!");
                        return;
                    }
                    byte[] bytes = new byte[mLength];
                    bs.read(bytes);
                    // mEncoding may be null when neither header named a charset.
                    mTextArea.setText(GuiStringConverter.byteArrayToString(bytes, mEncoding));
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    /**
     * Opens a frame titled with the current URL that holds the viewer's viewport tree in a scroll
     * pane.
     */
    private class ViewDOMTreeHandler implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
            String urlString = m_browser.GetCurrentURL();

            // Dumps the DOM tree before it is shown in the frame below.
            m_browser.dumpCompleteDOMTree();

            ContextMenuFrame frame = new ContextMenuFrame(urlString + " - DOM Tree");
            JScrollPane treeView = new JScrollPane(m_browser.getViewportTree());
            frame.getContentPane().add(treeView);

            frame.pack();
            frame.setVisible(true);
        }
    }
    /**
     * Reused for every popup: it is filled with screen coordinates and then converted in place to
     * the viewer's coordinate space.
     */
    private Point m_clickPosition = new Point();

    /**
     * Button number that isContextRequestEvent treats as a context request on its own.
     */
    public static final int RIGHT_MOUSE_BUTTON = 2;

    /**
     * @see org.w3c.dom.events.EventListener#handleEvent(Event)
     */
    public void handleEvent(Event devent)
    {
        if (T.race("DOM"))
        {
            T.race("DOM", "ContextMenu.handleEvent() : event type=" + devent.getType());
        }
        // Only the ice DOM events carry the document, pilot and screen coordinates needed below;
        // all other events are ignored.
        if (!(devent instanceof DOMEvent)) return;
        DOMEvent domEvent = (DOMEvent)devent;
        if (domEvent instanceof DOMUIEvent){
            DOMUIEvent mouseEvent = (DOMUIEvent)domEvent;
            if (T.race("DOM"))
            {
                    T.race("DOM", "ContextMenu.handleEvent() : MousEvent: " + (mouseEvent.getShiftKey()?"Shift+":"") + (mouseEvent.getCtrlKey()?"Ctrl+":"") + (mouseEvent.getAltKey()?"Alt+":"") + (mouseEvent.getMetaKey()?"Meta+":"") + "Button " + mouseEvent.getButton());
            }
            // Opens the menu for events with type id 24, or for type id 1 when
            // isContextRequestEvent accepts the button or modifier keys.
            if (domEvent.getTypeId() == 24 || (domEvent.getTypeId() == 1 && isContextRequestEvent(mouseEvent)))
            {
                // The viewer decides whether its own context menu is enabled; if it is not, the
                // event is ignored.
                if (m_browser.isBrowserContextMenu())
                {
                    // Copy is enabled only when the event's document has a pilot with an active
                    // selection. m_lastPilot is replaced only when the event carries a document,
                    // and it may become null here.
                    boolean selectionActive = false;
                    if (domEvent.getDDocument() != null)
                    {
                        m_lastPilot = domEvent.getDDocument().getPilot();
                        if (m_lastPilot != null)
                        {
                            selectionActive = m_lastPilot.isSelectionActive();
                        }
                    }
                    m_copyItem.setEnabled(selectionActive);
                    m_clickPosition.x = mouseEvent.getScreenX();
                    m_clickPosition.y = mouseEvent.getScreenY();
                    // Screen coordinates are made relative to the viewer because show places the
                    // popup relative to its invoker.
                    SwingUtilities.convertPointFromScreen(m_clickPosition,this.m_browser);
                    show(this.m_browser,m_clickPosition.x,m_clickPosition.y);
                }
            }
        }
    }

    /**
     * Does the mouse button or key matched by mouseEvent indicate a context menu request
     * request.
     * 
     * @param   mouseEvent 
     * @return  boolean    <code>true</code> if the mouseEvent indicates a context request
     *                     <code>false</code> otherwise
     */
    public static boolean isContextRequestEvent(DOMUIEvent mouseEvent)
    {
        // Checks the right button first, then Meta, then Ctrl, and any one of them is enough.
        // Example: button 0 with Ctrl held returns true.
        boolean contextRequest = false;

        if (mouseEvent.getButton() == RIGHT_MOUSE_BUTTON)
        {
            contextRequest = true;
        }
        // meta key pressed -> context menu request
        else if (mouseEvent.getMetaKey())
        {
            contextRequest = true;
        }
        // ctrl key pressed -> context menu request
        else if (mouseEvent.getCtrlKey())
        {
            contextRequest = true;
        }
        return contextRequest;
    }

    /**
     * Top-level window used by both view actions; closing it through the window manager traces the
     * shutdown and disposes the frame.
     */
    private class ContextMenuFrame extends DisposeJFrame
    {
        public ContextMenuFrame(String title)
        {
            super(title);

            // Register the window listener
            addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    closeWindow();
                }
            });
        }

        public void closeWindow()
        {
            T.race("SHUTDOWN", "ContextMenu.ContextMenuFrame.closeWindow()");
            dispose();
        }
    }
}
