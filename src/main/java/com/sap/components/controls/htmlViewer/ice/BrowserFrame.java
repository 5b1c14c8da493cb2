package com.sap.components.controls.htmlViewer.ice;

import com.sap.plaf.frog.hueshift.SystemHueShift;

import ice.storm.ContentLoader;
import ice.storm.StormBase;
import ice.storm.Viewport;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * Simple browser window with navigation and address toolbars for one viewport.
 */
class BrowserFrame extends JFrame implements PropertyChangeListener, ActionListener {

    private JPanel     m_panel;            // The content will be displayed here
    private StormBase  m_stormbase;        // The Ice storm instance to which we are attached
    private String     m_viewportId;       // The View port id
    private String     m_viewportName;     // The View port name
    private JLabel     m_statusLabel;

    private JTextField m_locationTextField;
    private JButton    m_backButton;
    private JButton    m_forwardButton;
    private JButton    m_stopButton;
    private JButton    m_reloadButton;
    private JButton    m_homeButton;
    private JButton    m_zoomInButton;
    private JButton    m_zoomOutButton;

    private static final String HOME_URL="http://www.home.example";
    private static final boolean ENABLED  = true;
    private static final boolean DISABLED = false;

    /**
     * Construct and initialize the browser frame.
     */
    BrowserFrame(StormBase stormbase,
                 Viewport viewport)  {
        initComponents(stormbase, viewport);
    }

    /**
     * Initialize the browser frame components.
     */
    private void initComponents(StormBase stormbase,
                                Viewport viewport) {
        setSize(600,600);

        m_stormbase     = stormbase;
        // The id is stored before the listener is registered under it, and propertyChange compares
        // every event's source against it.
        m_viewportId    = viewport.getId();
        m_viewportName  = viewport.getName();

        m_panel = new JPanel();

        // The real content is displayed in one panel which is embedded in
        // a second panel used to create a border.
        JPanel insetPanel = new JPanel();
        insetPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        insetPanel.setLayout(new GridLayout(1,1));
        insetPanel.add(m_panel);

        // register interest in this content
        m_stormbase.addPropertyChangeListener(this, m_viewportId);

        // Create the buttons
        Font font = new Font("SansSerif", Font.PLAIN, 11);

        // A single space rather than empty text keeps the label's height, so the status line does
        // not collapse before the first message.
        m_statusLabel = new JLabel(" ",JLabel.LEFT);
        m_statusLabel.setFont(font);
        m_statusLabel.setForeground(java.awt.Color.black);

        // Back and forward start disabled and are updated from the history on each contentLoading
        // "begin" event.
        m_backButton     = createButton("<<",    font, DISABLED);
        m_forwardButton  = createButton(">>",    font, DISABLED);
        m_stopButton     = createButton("STOP",  font, ENABLED);
        m_reloadButton   = createButton("RELOAD",font, ENABLED);
        m_homeButton     = createButton("HOME",  font, ENABLED);
        m_zoomInButton   = createButton("zoom+", font, ENABLED);
        m_zoomOutButton  = createButton("zoom-", font, ENABLED);

        // Create navigation toolbar
        JToolBar navigationToolBar = new JToolBar();
        navigationToolBar.add(m_backButton);
        navigationToolBar.add(m_forwardButton);
        navigationToolBar.add(m_stopButton);
        navigationToolBar.add(m_reloadButton);
        navigationToolBar.add(m_homeButton);
        navigationToolBar.add(m_zoomInButton);
        navigationToolBar.add(m_zoomOutButton);
        navigationToolBar.add(Box.createGlue());

        // Create address toolbar
        JToolBar addressToolBar = new JToolBar();
        JLabel addressLabel = new JLabel("Address:");
        m_locationTextField = new JTextField(40);

        addressLabel.setForeground(java.awt.Color.black);
        addressLabel.setFont(font );
        addressLabel.setLabelFor(m_locationTextField);

        m_locationTextField.addActionListener(this);

        addressToolBar.add(addressLabel);
        addressToolBar.add(m_locationTextField);

        // Position the toolbar
        JPanel toolBarPanel = new JPanel();
        toolBarPanel.setLayout(new GridLayout(2,1));
        toolBarPanel.add(navigationToolBar);
        toolBarPanel.add(addressToolBar);

        // Using a simple BorderLayout means that we are not able to prefer the height
        // of the address textfield vs. the toolbar.
        getContentPane().add( toolBarPanel,         BorderLayout.NORTH );
        getContentPane().add( insetPanel,           BorderLayout.CENTER );
        getContentPane().add( this.m_statusLabel,   BorderLayout.SOUTH );

        setBackground(SystemHueShift.getColor(m_panel,"userAreaBackground"));
    }

    /**
     * Creates a toolbar button with fixed size that notifies this frame.
     */
    private JButton createButton(String name, Font font, boolean enable) {
        JButton button = new JButton(name);
        button.setEnabled(enable);
        button.setFont(font);
        button.addActionListener(this);
        // Fixed at 70x20 preferred and at most 100x20.
        button.setMinimumSize(new Dimension(70,20));
        button.setPreferredSize(button.getMinimumSize());
        // Setting the maximum size prevents the address field from growing to much
        button.setMaximumSize(new Dimension(100,20));

        return button;
    }

    /**
     * The frame is also an Action Listener
     * to user interaction, i.e. the different buttons.
     */
    public void actionPerformed(ActionEvent evnt) {
        Object source = evnt.getSource();
        String locString;

        if (source == this.m_locationTextField) {
            locString = m_locationTextField.getText().trim();
            if (locString.indexOf(":/") < 0) {
                // no protocol given
                if (locString.indexOf(":\\",1) == 1) {
                    // this is perhaps a filename
                    locString = "file:/"+ locString.replace('\\','/');
                } else if (locString.startsWith("ftp.")) {
                    locString = "ftp://" + locString;
                } else {
                    locString = "http://"+ locString;
                }
            }
            m_stormbase.renderContent(locString, null, m_viewportId  );
        } else if (source == this.m_reloadButton) {
            // Reload does nothing when the history has no current location.
            locString = m_stormbase.getHistoryManager().getCurrentLocation(m_viewportId);
            if (locString != null) {
                m_stormbase.renderContent(locString,
                                        null,
                                        m_viewportId);
            }
        } else if (source == this.m_backButton) {
            m_stormbase.getHistoryManager().goBack(m_viewportId);
        } else if (source == this.m_forwardButton) {
            m_stormbase.getHistoryManager().goForward(m_viewportId);
        } else if (source == this.m_stopButton) {
            m_stormbase.stopLoading(m_viewportId);
        } else if (source == this.m_homeButton) {
            m_stormbase.renderContent(HOME_URL,
                                      null,
                                      m_viewportId);
        } else if (source == this.m_zoomInButton) {
            // The lookup is done with m_viewportName, and nothing happens if no viewport is found.
            Viewport viewport = m_stormbase.findViewportByName(m_viewportName);
            if (viewport != null) {
                // Each click changes zoom by 32 in either direction, and no bounds are checked
                // here.
                viewport.setZoom(viewport.getZoom()+32);
            }
        } else if (source == this.m_zoomOutButton) {
            Viewport viewport = m_stormbase.findViewportByName(m_viewportName);
            if (viewport != null) {
                viewport.setZoom(viewport.getZoom()-32);
            }
        }
    }

    /**
     * Display updates made by the rendering engine to this viewport
     */
    public void propertyChange(PropertyChangeEvent event) {
        Object newValue = null;
        String propertyName = null;
        // The cast assumes every event comes from a Viewport.
        Viewport vp = (Viewport) event.getSource();

        // Events from other viewports are ignored.
        if (vp.getId().equals(m_viewportId)) {
            propertyName = event.getPropertyName();
            // Non-String and null values become "", so the String casts below cannot fail and a
            // null title clears the title.
            if (event.getNewValue() instanceof String) {
                newValue = (String)event.getNewValue();
            }
            if (newValue == null ) { newValue = ""; }

            if (propertyName.equals("statusline")) {
                // set the message into the status line
                this.m_statusLabel.setText((String) newValue);
            } else if (propertyName.equals("outstandingImages")) {
                // "0" outstanding images means image loading has finished.
                if (((String)newValue).equals("0")) {
                    this.m_statusLabel.setText("loading images: done");
                } else {
                    this.m_statusLabel.setText("loading images: " + ((String)newValue) +" left");
                }
            } else if (propertyName.equals("contentLoading")) {

                if (((String) newValue).equals("begin")) {
                    // enable Prev/Next buttons if necessary
                    this.m_backButton.setEnabled( m_stormbase.getHistoryManager().canGoBack   (m_viewportId) );
                    this.m_forwardButton.setEnabled( m_stormbase.getHistoryManager().canGoForward(m_viewportId) );
                } else if (((String) newValue).equals("error")) {
                    // For "error" the old value is expected to be the ContentLoader; without one a
                    // generic message is shown.
                    ContentLoader cl = (ContentLoader)event.getOldValue();
                    if (cl != null) {
                        this.m_statusLabel.setText(vp.getName() + ": " + cl.getException());
                    } else {
                        this.m_statusLabel.setText(vp.getName() + ": loading error");
                    }
                }
            } else if (propertyName.equals("location")) {
                m_locationTextField.setText((String)newValue);
            } else if (propertyName.equals("title")) {
                setTitle(newValue.toString());
            }
        }
    }

    /**
     * Returns the panel for which this frame was created.
     */
    JPanel getPanel() {
        return m_panel;
    }

    /**
     * Returns the Ice Viewport ID of this panel.
     */
    String getViewportId() {
        return m_viewportId;
    }

    /**
     * Returns the Ice Viewport Name of this panel.
     */
    String getViewportName() {
        return m_viewportName;
    }
}
