/*
 * Gives a root pane a Synth style and, when its window decoration style is not NONE, a title pane
 * that shows the window's title. installDecoration adds that pane to the layered pane and wraps
 * the root pane's layout in TitlePaneLayout. TitlePaneLayout first runs the wrapped layout, then
 * puts the title at the top and moves the menu bar and the content pane down by the title's
 * height. The decoration is installed in installUI, or later in propertyChange when
 * windowDecorationStyle changes. uninstallUI removes the title pane, restores the wrapped layout
 * and unregisters the window listener. The fields for the title pane, window and listener link
 * install, layout and uninstall.
 */
package com.sap.plaf.synth;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * The root pane delegate of the Nova designs. A root pane that asks for a window decoration gets
 * a title pane at the top of its layered pane.
 */
public class NovaRootPaneUI extends BasicRootPaneUI implements SynthUI, ContainerListener {
    /**
     * Created once and reused; kept so uninstallUI can remove it from the window.
     */
    private WindowAdapter mWindowListener;
    /**
     * The window the listener was added to; null if the root pane had no window ancestor when the
     * decoration was installed.
     */
    private Window mWindow;
    /**
     * Null while there is no decoration; TitlePaneLayout reads it and propertyChange uses it to
     * avoid installing the decoration twice.
     */
    private JComponent mTitlePane;
    private JRootPane mRootPane;
    /** the cursor of the window while a glass pane shows another one */
    protected java.awt.Cursor savedCursor;

    public static ComponentUI createUI(JComponent c) {
        return new NovaRootPaneUI();
    }

    protected void installDefaults(JRootPane c) {
        super.installDefaults(c);
        updateStyle(c);
    }

    protected void uninstallDefaults(JRootPane c) {
        SynthContext context = getContext(c, ENABLED);
        if (style != null) {
            style.uninstallDefaults(context);
        }
        context.dispose();
        style = null;
        super.uninstallDefaults(c);
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        JRootPane root = (JRootPane) c;
        mRootPane = root;
        root.addContainerListener(this);
        // Only a decoration style other than NONE at install time gets a title pane; a later
        // change is handled in propertyChange.
        if (root.getWindowDecorationStyle() != JRootPane.NONE) {
            installDecoration(root);
        }
    }

    public void uninstallUI(JComponent c) {
        JRootPane root = (JRootPane) c;
        root.removeContainerListener(this);
        if (mTitlePane != null) {
            root.getLayeredPane().remove(mTitlePane);
            // The wrapped layout is restored only if the root pane still uses a TitlePaneLayout; a
            // layout set since then is left in place.
            if (root.getLayout() instanceof TitlePaneLayout) {
                root.setLayout(((TitlePaneLayout) root.getLayout()).mRootLayout);
            }
            mTitlePane = null;
        }
        if (mWindow != null && mWindowListener != null) {
            mWindow.removeWindowListener(mWindowListener);
        }
        mWindow = null;
        mRootPane = null;
        super.uninstallUI(c);
    }

    /** the root pane this UI is installed on */
    protected JRootPane getRootPane() {
        return mRootPane;
    }

    /** the title pane of the decorated window, or null */
    protected JComponent getTitlePane() {
        return mTitlePane;
    }

    private void installDecoration(JRootPane root) {
        // Without a parent no window listener is added, and createWindowTitlePane shows an empty
        // title.
        Component parent = root.getParent();
        if (parent != null) {
            installWindowListeners(root, parent);
        }
        mTitlePane = createWindowTitlePane(root);
        // FRAME_CONTENT_LAYER is the layer that JRootPane uses for the menu bar and content pane,
        // so the title sits beside them.
        root.getLayeredPane().add(mTitlePane, javax.swing.JLayeredPane.FRAME_CONTENT_LAYER);
        // Wraps the current layout instead of replacing it, so the standard root layout still
        // places the glass pane, layered pane, menu bar and content.
        root.setLayout(new TitlePaneLayout(root.getLayout()));
        root.revalidate();
    }

    /** The layout of the root pane, with the title pane above the menu bar and the content pane. */
    private class TitlePaneLayout implements LayoutManager {
        private final LayoutManager mRootLayout;

        TitlePaneLayout(LayoutManager rootLayout) {
            mRootLayout = rootLayout;
        }

        private Dimension addTitlePane(Dimension d) {
            if (mTitlePane != null) {
                // Example: a root size of 400 by 300 and a title of 120 by 24 give 400 by 324; a
                // title 500 wide would widen the result to 500.
                d.height += mTitlePane.getPreferredSize().height;
                d.width = Math.max(d.width, mTitlePane.getPreferredSize().width);
            }
            return d;
        }

        public Dimension preferredLayoutSize(Container parent) {
            return addTitlePane(mRootLayout.preferredLayoutSize(parent));
        }

        public Dimension minimumLayoutSize(Container parent) {
            return addTitlePane(mRootLayout.minimumLayoutSize(parent));
        }

        public void layoutContainer(Container parent) {
            // The wrapped layout runs first; the title offset is then applied to the places it
            // chose.
            mRootLayout.layoutContainer(parent);
            if (mTitlePane != null) {
                JRootPane root = (JRootPane) parent;
                int h = mTitlePane.getPreferredSize().height;
                mTitlePane.setBounds(0, 0, root.getLayeredPane().getWidth(), h);
                if (root.getJMenuBar() != null) {
                    // Only the position changes, so the menu bar keeps the height the wrapped
                    // layout gave it.
                    root.getJMenuBar().setLocation(0, h);
                }
                Component content = root.getContentPane();
                // Example: a content pane at y 20 and 280 high, under a 24-pixel title, moves to y
                // 44 and becomes 256 high; the height never goes below 0.
                content.setBounds(0, content.getY() + h, content.getWidth(), Math.max(0, content.getHeight() - h));
            }
        }

        public void addLayoutComponent(String name, Component comp) {
            mRootLayout.addLayoutComponent(name, comp);
        }

        public void removeLayoutComponent(Component comp) {
            mRootLayout.removeLayoutComponent(comp);
        }
    }

    /** Repaints the root pane when its window is activated or deactivated. */
    protected void installWindowListeners(JRootPane root, Component parent) {
        // The parent may be the window itself or a component inside it.
        mWindow = (parent instanceof Window) ? (Window) parent : SwingUtilities.getWindowAncestor(parent);
        if (mWindow != null) {
            if (mWindowListener == null) {
                final JRootPane r = root;
                mWindowListener = new WindowAdapter() {
                    public void windowActivated(WindowEvent e) {
                        r.repaint();
                    }

                    public void windowDeactivated(WindowEvent e) {
                        r.repaint();
                    }
                };
            }
            // The same listener object is added each time this runs.
            mWindow.addWindowListener(mWindowListener);
        }
    }

    /** the title pane of a decorated window: the window's title */
    protected JComponent createWindowTitlePane(JRootPane root) {
        JPanel titlePane = new JPanel(new BorderLayout());
        String title = null;
        Component parent = root.getParent();
        // A Frame or Dialog parent gives its title; any other parent, or a null title, gives an
        // empty label.
        if (parent instanceof java.awt.Frame) {
            title = ((java.awt.Frame) parent).getTitle();
        } else if (parent instanceof java.awt.Dialog) {
            title = ((java.awt.Dialog) parent).getTitle();
        }
        titlePane.add(new JLabel((title != null) ? title : ""), BorderLayout.CENTER);
        return titlePane;
    }

    public void componentAdded(ContainerEvent e) {
    }

    public void componentRemoved(ContainerEvent e) {
    }

    protected SynthStyle style;

    /** Gets the style of the component and installs it when it changed. */
    protected void updateStyle(JRootPane c) {
        SynthContext context = getContext(c, ENABLED);
        style = SynthLookAndFeel.updateStyle(context, this);
        context.dispose();
    }

    public SynthContext getContext(JComponent c) {
        return getContext(c, getComponentState(c));
    }

    protected SynthContext getContext(JComponent c, int state) {
        Region region = SynthLookAndFeel.getRegion(c);
        // Falls back to Region.ROOT_PANE when getRegion gives null.
        return SynthContext.getContext(SynthContext.class, c, (region != null) ? region : Region.ROOT_PANE, style, state);
    }

    protected int getComponentState(JComponent c) {
        return SynthLookAndFeel.getComponentState(c);
    }

    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        SynthLookAndFeel.update(context, g);
        // Background first, then paint, which adds nothing; Swing paints the children afterwards.
        context.getPainter().paintRootPaneBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
        paint(context, g);
        context.dispose();
    }

    public void paint(Graphics g, JComponent c) {
        SynthContext context = getContext(c);
        paint(context, g);
        context.dispose();
    }

    /** Paints the content of the component (the background is painted already). */
    protected void paint(SynthContext context, Graphics g) {
        
    }

    public void paintBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        context.getPainter().paintRootPaneBorder(context, g, x, y, w, h);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // BasicRootPaneUI registers itself as the root pane's property listener, so these events
        // arrive without a registration here; its own handling runs first.
        super.propertyChange(e);
        // && binds tighter than ||: "ancestor" restyles only when the root pane is added to a
        // hierarchy.
        if ("lookAndFeel".equals(e.getPropertyName()) || "name".equals(e.getPropertyName())
                || "ancestor".equals(e.getPropertyName()) && e.getNewValue() != null) {
            updateStyle((JRootPane) e.getSource());
        }
        // The decoration is only added here; a later change back to NONE leaves an installed title
        // pane in place.
        if ("windowDecorationStyle".equals(e.getPropertyName()) && mTitlePane == null
                && ((JRootPane) e.getSource()).getWindowDecorationStyle() != JRootPane.NONE) {
            installDecoration((JRootPane) e.getSource());
        }
    }
}
