/*
 * Swing look-and-feel delegate for SAPToolBar: it lays out children in a single BoxLayout row or
 * column with a fixed preferred height, and installs a border, colours and background painting
 * chosen by the toolbar type (-1 to 4). The type is read from the SAPToolBar in installUI and
 * replaced by PropertyChangeHandler whenever a "toolbarType", "system" or "theme" event carries an
 * Integer. setToolbarDefaults, update and navigateFocusedComp all consult that shared
 * mToolbarType. Container and rollover listeners keep Frog button children on the shared rollover
 * or non-rollover border, and copy a "flavour" client property from the toolbar to its button
 * children. Dragging is allowed only from a 14-pixel grip strip, and type-3 toolbars use their own
 * wrap-around arrow-key focus traversal.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogBorders;
import com.sap.plaf.frog.FrogButtonUI;
import com.sap.plaf.frog.FrogImageData;
import com.sap.plaf.frog.FrogLookAndFeel;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.base.plaf.frog.BaseToolBarUI;
import com.sap.platin.r3.control.sapawt.SAPToolBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * The toolBar field is inherited from BasicToolBarUI and is assigned during installUI; every
 * method here dereferences it, so none may run before the delegate is installed.
 */
public class FrogSAPToolBarUI extends BaseToolBarUI
{
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPToolBarUI.java#1 $";

    protected boolean mDefaultsInitialized = false;

    /**
     * Static, so all instances share these; createUI reloads them on every call. The background's
     * left/top/right/bottom give the source rectangle stretched over a type-2 toolbar in update.
     */
    private static FrogImageData mBackgroundTitlebar = null;
    private static FrogImageData mLogoTitlebar = null;

    private static boolean mNonHueShiftDefaultsInit = false;

    private static final String TOOLBARCHILD = "Child";
    private boolean isToolbarTypeSet = false;
    /**
     * Stays -1 until installUI reads the real type from the SAPToolBar, so the installDefaults
     * pass that runs inside super.installUI still applies the -1 defaults. Later values come from
     * PropertyChangeHandler.
     */
    private int mToolbarType = -1;
    /**
     * Shared static instances: setBorderToRollover and setBorderToNonRollover recognise each
     * other's border by identity (==), which only works because every toolbar uses these same two
     * objects.
     */
    private static Border rolloverBorder = new FrogBorders.RolloverButtonBorder();
    private static Border nonRolloverBorder = new FrogBorders.ButtonBorder();

    protected ContainerListener contListener;
    protected PropertyChangeListener rolloverListener;
    protected PropertyChangeListener mPropertyChangeHandler;
    private Hashtable borderTable = new Hashtable();

    /**
     * Current rollover policy; FrogContainerListener reads it to pick the border for each newly
     * added child.
     */
    private boolean rolloverBorders = false;
    private static String IS_ROLLOVER = "JToolBar.isRollover";

    private static int IS_TOOLBAR = 0;
    private static int IS_APPLICATIONTOOLBAR = 1;
    /**
     * Fallback used when UIManager has no positive "SAPToolBar.height".
     */
    private static int DEFAULT_HEIGHT = 31;

    /**
     * Static, so the value from the most recent installUI sets the preferred height of every
     * toolbar using this delegate.
     */
    private static int mHeight;


    /**
     * Reloads the title-bar image data on each call, so a theme change is seen by the next
     * delegate created. A new instance is returned per component because the delegate keeps
     * per-toolbar state such as the type, listeners and border table.
     */
    public static ComponentUI createUI(JComponent c) {
        initializeImageData();
        return new FrogSAPToolBarUI();
    }

    public Dimension getPreferredSize(JComponent c)
    {
        // An empty toolbar with no explicit preferred size reports 0x0, so it takes no space in
        // its parent instead of the fixed layout height.
        if (c.getComponentCount() == 0 && !c.isPreferredSizeSet())
            return new Dimension(0, 0);
        else
            return super.getPreferredSize(c);
    }

    /*
     * Paints the toolbar background according to the toolbar type
     */
    public void update(Graphics g, JComponent c)
    {
        // ComponentUI.update already fills an opaque component with its background and then
        // paints. The code below paints over that with a type-specific background, and each typed
        // branch returns so only one fill is done.
        super.update(g, c);

        if (c.isOpaque())
        {
            Dimension size = c.getSize();
            if (mToolbarType == 2)
            {
                // Stretches the source rectangle of the title-bar image over the whole toolbar;
                // for example, a 20x31 source region is scaled to a 600x31 toolbar.
                g.drawImage(FrogLookAndFeel.getImageFromData(c,  mBackgroundTitlebar),
                        0,0,size.width,size.height,
                        mBackgroundTitlebar.getLeft(), mBackgroundTitlebar.getTop(),
                        mBackgroundTitlebar.getRight(),   mBackgroundTitlebar.getBottom(),
                        null);
                return;
            }
            if (mToolbarType == 3)
            {
                Color temp = g.getColor();
                g.setColor(SystemHueShift.getColor(toolBar, "ToolBar.controlbackground"));
                g.fillRect(0,0,size.width,size.height);
                g.setColor(temp);
                return;
            }
            if (mToolbarType == 0)
            {
                Color temp = g.getColor();
                g.setColor(SystemHueShift.getColor(toolBar, "ToolBar.background"));
                g.fillRect(0,0,size.width,size.height);
                g.setColor(temp);
                return;
            }

            if (mToolbarType == 1)
            {
                Color temp = g.getColor();
                g.setColor(SystemHueShift.getColor(toolBar, "ToolBar.applicationbackground"));
                g.fillRect(0,0,size.width,size.height);
                g.setColor(temp);
                return;
            }
            if (mToolbarType == 4)
            {
                Color temp = g.getColor();
                g.setColor(SystemHueShift.getColor(toolBar, "userAreaBackground"));
                g.fillRect(0,0,size.width,size.height);
                g.setColor(temp);
                return;
            }

            // fill the background of the Toolbar
            Color temp = g.getColor();
            // Reached for type -1 and for any type value outside 0 to 4, which get the component's
            // own background colour.
            g.setColor(c.getBackground());
            g.fillRect(0,0,size.width,size.height);
            g.setColor(temp);

            if (mToolbarType == -1)
            {
                temp = g.getColor();
                g.setColor(c.getBackground());
                g.fillRect(0,0,size.width,size.height);
                g.setColor(temp);
            }
        }
    }

    // installs border, colors and font according to the toolbar type
    private void setToolbarDefaults() {
        // Each type chooses its own border and colour keys. Type 2 sets only the border because
        // update paints its background from an image. A type outside -1 to 4 changes nothing here.
        if (mToolbarType == -1)
        {
            LookAndFeel.installBorder(toolBar, "ToolBar.border");
        }
        else if(mToolbarType == 0)
        {
            toolBar.setBorder(SystemHueShift.getBorder(toolBar, "ToolBar.border"));
            LookAndFeel.installColorsAndFont(toolBar, "ToolBar.background", "ToolBar.foreground", "ToolBar.font");
        }
        else if(mToolbarType == 1)
        {
            // The application toolbar sets border and colours directly from SystemHueShift, then
            // also runs installColorsAndFont with the "appToolbar" key.
            toolBar.setBorder(SystemHueShift.getBorder(toolBar, "ToolBar.applicationborder"));
            toolBar.setBackground(SystemHueShift.getColor(toolBar, "ToolBar.applicationbackground"));
            toolBar.setForeground(SystemHueShift.getColor(toolBar, "ToolBar.foreground"));
            LookAndFeel.installColorsAndFont(toolBar, "appToolbar", "ToolBar.foreground", "ToolBar.font");
        }
        else if(mToolbarType == 2)
        {
            LookAndFeel.installBorder(toolBar, "TitleBar.titleborder");
        }
        else if(mToolbarType == 3)
        {
            LookAndFeel.installBorder(toolBar, "ToolBar.controlborder");
            LookAndFeel.installColorsAndFont(toolBar, "ToolBar.controlbackground", "ToolBar.foreground", "ToolBar.font");

        }
        else if(mToolbarType == 4)
        {
            LookAndFeel.installBorder(toolBar, "ToolBar.controlborder");
            LookAndFeel.installColorsAndFont(toolBar, "userAreaBackground", "ToolBar.foreground", "ToolBar.font");
        }

        isToolbarTypeSet = true;
    }

    public void installUI(JComponent c)
    {
        // BasicToolBarUI.installUI assigns toolBar and calls installDefaults and installListeners,
        // so those run with the previous mToolbarType. The type-specific defaults are applied
        // again after the real type is read below.
        super.installUI(c);

        toolBar = (JToolBar) c;

        // Replaces the base layout with the BoxLayout-based one below, whose preferred height is
        // fixed at mHeight.
        toolBar.setLayout(new DefaultToolBarLayout(toolBar.getOrientation()));

        // The component must be a SAPToolBar, or this cast fails.
        mToolbarType = ((SAPToolBar) toolBar).getToolbarType();
        setToolbarDefaults();

        // for normal toolbars remove the separators at index 1 and 3
        if(mToolbarType==0
        && toolBar.getComponentCount() > 4
        && toolBar.getComponent(1) instanceof JToolBar.Separator
        && toolBar.getComponent(3) instanceof JToolBar.Separator ) {
            // After index 1 is removed, the former index 3 shifts to 2, so remove(2) deletes the
            // second separator. With children [A, sep, B, sep, C], the result is [A, B, C].
            toolBar.remove(1);
            toolBar.remove(2);
        }

        int height = UIManager.getInt("SAPToolBar.height");
        // UIManager.getInt returns 0 when the key is missing, which selects DEFAULT_HEIGHT (31).
        mHeight = height>0 ? height : DEFAULT_HEIGHT;
    }

    public void uninstallUI(JComponent c)
    {
        super.uninstallUI(c);
        // Turns rollover off on every Frog button child, so the buttons no longer show rollover
        // effects once the delegate is removed.
        installNormalBorders(c);
    }


    protected void installDefaults()
    {
        // The base installDefaults is not called here. Each colour is replaced only when it is
        // unset or came from the look and feel (UIResource), so colours set by the application are
        // kept.
        if (dockingColor == null || dockingColor instanceof UIResource)
            dockingColor = UIManager.getColor("ToolBar.dockingBackground");

        if (floatingColor == null || floatingColor instanceof UIResource)
            floatingColor = UIManager.getColor("ToolBar.floatingBackground");

        if (dockingBorderColor == null || dockingBorderColor instanceof UIResource)
            dockingBorderColor = UIManager.getColor("ToolBar.dockingForeground");

        if (floatingBorderColor == null || floatingBorderColor instanceof UIResource)
            floatingBorderColor = UIManager.getColor("ToolBar.floatingForeground");

        // install rollover borders
        setRolloverBorders(true);

        if (!mNonHueShiftDefaultsInit) {
            mNonHueShiftDefaultsInit = true;
        }

        // Runs with whatever mToolbarType holds at this point, which is -1 on first install (see
        // installUI).
        setToolbarDefaults();
    }

    protected PropertyChangeListener createPropertyChangeHandler()
    {
        return new PropertyChangeHandler();
    }

    /**
     * Only type-3 toolbars use this loop. It walks from the focused index one step at a time,
     * wrapping at the ends, and stops when it comes back to the focused index.
     */
    protected void navigateFocusedComp(int direction) {
        // custom navigation only for toolbar type 3
        if (mToolbarType != 3)
        {
            super.navigateFocusedComp(direction);
            return;
        }

        int j,nComp = toolBar.getComponentCount();

        switch (direction) {
                case NORTH:
                case WEST:
                    // Without a valid focused index there is no start point, so nothing moves.
                    if ((focusedCompIndex < 0) || (focusedCompIndex >= nComp)) {
                        return;
                    }
                    j = focusedCompIndex - 1;

                    Component comp;

                    // The wrap is folded into the test so the loop ends as soon as the candidate
                    // is the start. With nComp=4 and focusedCompIndex=0, indices 3, 2 and 1 are
                    // tried, then j reaches 0 and the loop ends.
                    while( (j < 0 ? nComp - 1 : j) != focusedCompIndex ) {
                        // handle wrap
                        if( j < 0 ) {
                            j = nComp - 1;
                        }

                        // Navigate further if the component can't be navigated to, is a JPanel with no
                        // traversable component, is not a JPanel, is not visible, is managing focus,
                        // or: has components that it use to be able to decide if a component can be
                        // navigated to.
                        comp = toolBar.getComponentAtIndex(j--);
                        // The first enabled, focus-traversable component receives focus.
                        if( (comp != null) && (comp.isFocusTraversable()) && (comp.isEnabled()) ) {
                            comp.requestFocus();
                            return;
                        }
                        // A non-focusable, visible panel that does not manage focus and whose
                        // first child is not traversable is skipped.
                        if ((comp != null) && (comp instanceof JPanel) && !comp.isFocusTraversable() &&
                            comp.isVisible() &&
                            !((JComponent)comp).isManagingFocus() &&
                            (((Container)comp).getComponentCount() > 0) &&
                            !(((JPanel) comp).getComponent(0).isFocusTraversable()))
                            continue;
                        // A panel that cannot take focus itself but whose first child can passes
                        // focus on to that first child.
                        if ((comp != null) && (comp instanceof JPanel) && !comp.isFocusTraversable() &&
                            comp.isVisible() &&
                            !((JComponent)comp).isManagingFocus() &&
                            (((Container)comp).getComponentCount() > 0) &&
                            (((JPanel)comp).getComponent(0).isFocusTraversable())) {
                                ((JPanel)comp).getComponent(0).requestFocus();
                                return;
                        }
                    }
                    break;

                case EAST:
                case SOUTH:
                    if ((focusedCompIndex < 0) || (focusedCompIndex >= nComp)) {
                        return;
                    }
                    j = focusedCompIndex + 1;

                    // Mirror of the backward walk. With nComp=4 and focusedCompIndex=3, j starts
                    // at 4, wraps to 0, and indices 0, 1 and 2 are tried before the loop ends at
                    // 3.
                    while( (j >= nComp ? 0 : j) != focusedCompIndex ) {
                        // handle wrap
                        if( j >= nComp ) {
                            j = 0;
                        }

                        // Navigate further if the component can't be navigated to, is a JPanel with no
                        // traversable component, is not a JPanel, is not visible, is managing focus,
                        // or: has components that it use to be able to decide if a component can be
                        // navigated to.
                        comp = toolBar.getComponentAtIndex(j++);
                        if( (comp != null) && (comp.isFocusTraversable()) && (comp.isEnabled()) ) {
                            comp.requestFocus();
                            return;
                        }

                        if ((comp != null) && (comp instanceof JPanel) && !comp.isFocusTraversable() &&
                            comp.isVisible() &&
                            !((JComponent)comp).isManagingFocus() &&
                            (((Container)comp).getComponentCount() > 0) &&
                            !(((JPanel) comp).getComponent(0).isFocusTraversable()))
                            continue;
                        if ((comp != null) && (comp instanceof JPanel) && !comp.isFocusTraversable() &&
                            comp.isVisible() &&
                            !((JComponent)comp).isManagingFocus() &&
                            (((Container)comp).getComponentCount() > 0) &&
                            (((JPanel)comp).getComponent(0).isFocusTraversable())) {
                                ((JPanel)comp).getComponent(0).requestFocus();
                                return;
                        }
                    }
                    break;

                default:
                    break;

        }
    }

    protected void installListeners()
    {
        super.installListeners();

        // install container listener
        contListener = createContainerListener();
        if(contListener != null)
            toolBar.addContainerListener(contListener);

        // listen to changes in the rollover property
        rolloverListener = createRolloverListener();
        if(rolloverListener != null)
            toolBar.addPropertyChangeListener(rolloverListener);

        // listen to changes in the toolbar type
        mPropertyChangeHandler = createPropertyChangeHandler();
        if(mPropertyChangeHandler != null)
            toolBar.addPropertyChangeListener(mPropertyChangeHandler);
    }

    protected void uninstallListeners()
    {
        super.uninstallListeners();

        if(contListener != null)
            toolBar.removeContainerListener(contListener);
        contListener = null;

        if(rolloverListener != null)
            toolBar.removePropertyChangeListener(rolloverListener);
        rolloverListener = null;

        if ( mPropertyChangeHandler != null )
            toolBar.removePropertyChangeListener(mPropertyChangeHandler);
    }

    protected ContainerListener createContainerListener()
    {
        return new FrogContainerListener();
    }

    protected PropertyChangeListener createRolloverListener() {
        return new FrogRolloverListener();
    }

    protected MouseInputListener createDockingListener()
    {
        return new FrogDockingListener(toolBar);
    }

    protected void setDragOffset(Point p) {
        // The drag window is created lazily on the first press, then reused for later drags.
        if(dragWindow == null)
            dragWindow = createDragWindow(toolBar);

        dragWindow.setOffset(p);
    }

    public boolean isRolloverBorders()
    {
        return rolloverBorders;
    }

    public void setRolloverBorders(boolean rollover)
    {
        // Records the policy and applies it to the current children right away; children added
        // later get it from FrogContainerListener.
        rolloverBorders = rollover;
        if(rolloverBorders)
        {
            installRolloverBorders(toolBar);
        } else {
            installNonRolloverBorders(toolBar);
        }
    }

    protected void installRolloverBorders(JComponent c)
    {
        Component[] components = c.getComponents();
        for(int i = 0; i < components.length; i++)
        {
            if(components[i] instanceof JComponent)
            {
                // re-install the UI
                ((JComponent) components[i]).updateUI();
                setBorderToRollover(components[i]);
            }
        }
    }

    protected void installNonRolloverBorders(JComponent c)
    {
        Component[] components = c.getComponents();
        for(int i = 0; i < components.length; i++)
        {
            if(components[i] instanceof JComponent)
            {
                // re-install the UI
                ((JComponent) components[i]).updateUI();
                setBorderToNonRollover(components[i]);
            }
        }
    }

    protected void installNormalBorders(JComponent c)
    {
        Component[] components = c.getComponents();
        for(int i = 0; i < components.length; i++)
        {
            setBorderToNormal(components[i]);
        }
    }

    protected void setBorderToRollover(Component c)
    {
        if(c instanceof JButton)
        {
            JButton b = (JButton) c;
            if(b.getUI() instanceof FrogButtonUI)
            {
                // Only look-and-feel borders, or the shared non-rollover border, are swapped; a
                // border the application set on the button is left as it is. Only Frog-styled
                // JButtons are touched.
                if(b.getBorder() instanceof UIResource)
                    borderTable.put(b, b.getBorder());
                if(b.getBorder() instanceof UIResource || b.getBorder() == nonRolloverBorder)
                    b.setBorder(rolloverBorder);
                b.setRolloverEnabled(true);
            }
        }
    }

    protected void setBorderToNonRollover(Component c)
    {
        if(c instanceof JButton)
        {
            JButton b = (JButton) c;
            if(b.getUI() instanceof FrogButtonUI)
            {
                if (b.getBorder() instanceof UIResource)
                    borderTable.put(b, b.getBorder());
                // Mirror of setBorderToRollover: only a look-and-feel border or the shared
                // rollover border is replaced.
                if(b.getBorder() instanceof UIResource || b.getBorder() == rolloverBorder)
                   b.setBorder(nonRolloverBorder);
                b.setRolloverEnabled(false);
            }
        }
    }

    protected void setBorderToNormal(Component c)
    {
        if(c instanceof JButton)
        {
            JButton b = (JButton) c;
            if(b.getUI() instanceof FrogButtonUI)
            {
                // The button keeps the shared rollover border instance but has rollover effects
                // turned off.
                b.setBorder(rolloverBorder);
                b.setRolloverEnabled(false);
            }
        }
    }

    // inner class (listener) which handles the PropertyChangeEvent of the toolbar
    // to take over the rollover policy
    protected class FrogRolloverListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent e)
        {
            String name = e.getPropertyName();
            if(name.equals(IS_ROLLOVER))
            {
                // A null new value, such as a removed client property, turns rollover borders off.
                // Any other value is expected to be a Boolean.
                if(e.getNewValue() != null)
                    setRolloverBorders(((Boolean) e.getNewValue()).booleanValue());
                else
                    setRolloverBorders(false);
            }
        }
    }


    // inner class (listener) which handles the ContainerEvent
    // to take charge of changing the border of new components
    protected class FrogContainerListener implements ContainerListener
    {
        public void componentAdded(ContainerEvent e) {
            Component c = e.getChild();
            // A new child receives the border style currently in force.
            if(rolloverBorders)
                setBorderToRollover(c);
            else
                setBorderToNonRollover(c);

            // Re-copies the toolbar's flavour to every button child, including the one just added.
            updateComponents();
        }

        public void componentRemoved(ContainerEvent e) {
            Component c = e.getChild();
            // A removed child loses rollover effects and its flavour, so it does not carry toolbar
            // styling into another container.
            setBorderToNormal(c);

            // doesnt matter which flavour is set, so remove it
            if ( c instanceof JComponent )
                ((JComponent)c).putClientProperty("flavour",null);
        }
    }

    // inner class (listener) to control dragging behaviour
    //
    protected class FrogDockingListener extends BasicToolBarUI.DockingListener {
        private boolean pressedInBumps = false;
        public FrogDockingListener(JToolBar t)    {
            super(t);
        }
        public void mousePressed(MouseEvent e)  {
            super.mousePressed(e);
            // check if the toolbar is currently enabled
            if(!toolBar.isEnabled())
                return;

            setDragOffset(e.getPoint());

        pressedInBumps = false;
        // The grip strip is 14 pixels along the leading edge: for a 400x31 horizontal toolbar it
        // is x 0 to 13 across the full height. For a vertical toolbar it is y 0 to 13 across the
        // full width.
        Rectangle bumpRect = new Rectangle();
            // get the bump area
            if(toolBar.getSize().height <= toolBar.getSize().width)
            {
                bumpRect.setBounds(0,0,14,toolBar.getSize().height);
            }
            else
            {
                bumpRect.setBounds(0,0,toolBar.getSize().width,14);
            }

            // check if the mouse is in the bump area
            if(bumpRect.contains(e.getPoint()))
            {
                pressedInBumps = true;
            }
        }


        public void mouseDragged(MouseEvent e) {
            // allow dragging only if the event happend
            // in the bump area of the toolbar
            if(pressedInBumps)
                super.mouseDragged(e);
        }

    }

    // inner class (listener)
    // handles propertyChangeEvents: "toolbarType", "theme", "system"
    // sets the Frog-flavour for toolbarchilds like buttons (dependend on the toolbartype)

    protected class PropertyChangeHandler implements PropertyChangeListener
       {
           int toolbartype = -1;
        public void  propertyChange(PropertyChangeEvent e)
        {

            // Only events whose source is a SAPToolBar are handled. Whatever the property name, an
            // Integer new value is taken as the new toolbar type.
            if(( e.getPropertyName().equals("toolbarType")
            ||   e.getPropertyName().equals("system")
            ||   e.getPropertyName().equals("theme"))
            && e.getSource() instanceof SAPToolBar ) {

                SAPToolBar saptoolbar = (SAPToolBar)e.getSource();
                if ( e.getNewValue() instanceof Integer )
                {
                    toolbartype = ((Integer)e.getNewValue()).intValue();

                    // overwrite the last set toolbartype with the new value
                    mToolbarType = toolbartype;
                    // Re-applies border and colours at once, so a type change after install takes
                    // effect without reinstalling the UI.
                    setToolbarDefaults();
                }

                // set the flavor according to the toolbartype
                if (  e.getPropertyName().equals("toolbarType") )
                {
                    String flavour = null;
                    // A "toolbarType" event must carry an Integer here. Types 0, 1 and 2 map to
                    // flavours; any other type leaves the flavour null.
                    switch (((Integer)e.getNewValue()).intValue() )
                    {
                      case 0 :
                        flavour = "ToolBar";
                        break;
                      case 1 :
                        flavour = "AppToolBar";
                        break;
                      case 2 :
                        flavour = "GosToolBar";
                    }
                    // if this one is set to null then all
                    // childs are set to null as well
                    ((JComponent)e.getSource()).putClientProperty("flavour",flavour);
                    updateComponents();
                }
            }
        }
    }


    /** Loads the title bar image data from the theme.
     */
    private static void initializeImageData()
    {
       // Passing null as the component fetches the images from the current theme data; the results
       // are stored in the static fields shared by all instances.
       mBackgroundTitlebar = ThemeData.getImageData(null, "Title.Bgnd");
       mLogoTitlebar = ThemeData.getImageData(null, "Title.Logo");
    }

    /**
     * Delegates everything to a BoxLayout bound to toolBar, except that the preferred height is
     * forced to mHeight.
     */
    private class DefaultToolBarLayout implements LayoutManager2, Serializable, PropertyChangeListener, UIResource
    {
        BoxLayout lm;

        DefaultToolBarLayout(int orientation)
        {
            // A BoxLayout's axis is fixed when it is built, so vertical toolbars get PAGE_AXIS and
            // all others LINE_AXIS.
            if(orientation == SwingConstants.VERTICAL)
                lm = new BoxLayout(toolBar, BoxLayout.PAGE_AXIS);
            else
                lm = new BoxLayout(toolBar, BoxLayout.LINE_AXIS);
        }

           public void addLayoutComponent(String name, Component comp) { lm.addLayoutComponent(name, comp); }
           public void addLayoutComponent(Component comp, Object constraints) { lm.addLayoutComponent(comp, constraints);}
           public void removeLayoutComponent(Component comp)  { lm.removeLayoutComponent(comp);}
           /**
            * The width comes from the box layout while the height is always mHeight. Five 24x24
            * buttons give a preferred size of 120 by 31 when mHeight is 31.
            */
           public Dimension preferredLayoutSize(Container target) { Dimension retVal = lm.preferredLayoutSize(target); retVal.height = mHeight; return retVal;}
           public Dimension minimumLayoutSize(Container target) { return lm.minimumLayoutSize(target);}
           public Dimension maximumLayoutSize(Container target) { return lm.maximumLayoutSize(target);}
           public void layoutContainer(Container target) { lm.layoutContainer(target);}
           public float getLayoutAlignmentX(Container target) { return lm.getLayoutAlignmentX(target);}
           public float getLayoutAlignmentY(Container target) { return lm.getLayoutAlignmentY(target);}
           public void invalidateLayout(Container target){ lm.invalidateLayout(target);}

        public void propertyChange(PropertyChangeEvent e)
        {
            String name = e.getPropertyName();
            if(name.equals("orientation"))
            {
                // An orientation change builds a new BoxLayout along the new axis, since the
                // existing one cannot change its axis.
                int o = ((Integer) e.getNewValue()).intValue();
                if(o == SwingConstants.VERTICAL)
                    lm = new BoxLayout(toolBar, BoxLayout.PAGE_AXIS);
                else
                    lm = new BoxLayout(toolBar, BoxLayout.LINE_AXIS);
            }
        }
    }

    /*
     * sets the flavour of all AbstractButton children of the toolbar
     * to the flavour of the toolbar with "Child" appended
     */
    protected void updateComponents() {
        // Only AbstractButton children are updated. With the toolbar flavour "AppToolBar", each
        // button gets "AppToolBarChild"; with no flavour, each button's flavour is cleared to
        // null.
        for ( int i = 0 ; i < toolBar.getComponentCount() ; i++)
        {
            Component comp = toolBar.getComponent(i);
            if ( comp instanceof JComponent )
            {
                JComponent jcomp = (JComponent)comp;
                if ( jcomp instanceof AbstractButton )
                {
                    Object parentFlavour = toolBar.getClientProperty("flavour");
                    ((JComponent)comp).putClientProperty("flavour", parentFlavour != null ? parentFlavour + TOOLBARCHILD : null);
                }
            }
        }
    }
}
