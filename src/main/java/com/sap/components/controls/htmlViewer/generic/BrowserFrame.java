/*
 * Swing window that wraps one BrowserBean built on a StormBase, shows its navigation, address and
 * status bars, and forwards each Browser call to that bean. The bean is its only state; the public
 * constructor supplies a new StormBase, and the package constructor accepts one it is given.
 */
package com.sap.components.controls.htmlViewer.generic;

import com.sap.components.controls.htmlViewer.ice.Initializer;

import ice.storm.StormBase;

import java.awt.Container;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 *  The generic browser frame.
 */
public class BrowserFrame extends JFrame implements Browser, WindowListener {
    // package constructor
    BrowserFrame(StormBase stormBase) {
        m_browserBean = new BrowserBean(stormBase);

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        m_browserBean.showNavigationBar(true);
        m_browserBean.showAddressBar(true);
        m_browserBean.showStatusBar(true);
        getContentPane().add(m_browserBean);
        setTitle("SAP Browser");
        try {
            // Resolved relative to this class's package; any failure while loading logo.gif is
            // swallowed and the default icon stays.
            URL url = getClass().getResource("logo.gif");
            setIconImage(new ImageIcon(url).getImage());
        } catch (Exception x) {
            // ignore
        }
    }
    /**
     * Creates a browser frame with a new StormBase.
     */
    public BrowserFrame() {
        this(new StormBase());
    }
    public void navigateTo(String url, String target) {
        m_browserBean.navigateTo(url, target);
    }
    public void goBack() {
        m_browserBean.goBack();
    }
    public void goForward() {
        m_browserBean.goForward();
    }
    public void reload() {
        m_browserBean.reload();
    }
    public void stop() {
        m_browserBean.stop();
    }
    public void goHome() {
        m_browserBean.goHome();
    }
    public void showDocument(String url) {
        navigateTo(url, "_new");
    }
    public void windowClosing(WindowEvent e) {
        // Runs only if this frame is registered as a window listener; afterwards m_browserBean is
        // null, so the delegating methods would throw NullPointerException.
        m_browserBean.dispose();
        m_browserBean = null;
    }
    public void windowActivated(WindowEvent e) {
    }
    public void windowClosed(WindowEvent e) {
    }
    public void windowDeactivated(WindowEvent e) {
    }
    public void windowDeiconified(WindowEvent e) {
    }
    public void windowIconified(WindowEvent e) {
    }
    public void windowOpened(WindowEvent e) {
    }
    BrowserBean getBrowserBean() {
        return m_browserBean;
    }
    Container getBrowserPanel() {
        return m_browserBean.getBrowserPanel();
    }
    // delegation getters
    String getViewportId() {
        return m_browserBean.getViewportId();
    }
    private BrowserBean m_browserBean;

    static {
        // Runs once when the class initializes, before any constructor, so preInitialize precedes
        // the first StormBase created here.
        Initializer.preInitialize();
    }
}
