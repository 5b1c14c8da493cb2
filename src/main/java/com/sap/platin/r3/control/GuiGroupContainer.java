package com.sap.platin.r3.control;

import com.sap.guiservices.scripting.base.PersonasScriptWrapper;
import com.sap.guiservices.scripting.base.PersonasScriptWrapperUserI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.r3.api.GuiGroupContainerAutoI;
import com.sap.platin.r3.api.GuiGroupContainerProxyI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.event.GuiLocalPopupTriggerEvent;
import com.sap.platin.r3.control.sapawt.SAPBackgroundImage;
import com.sap.platin.r3.control.sapawt.SAPBackgroundImageCompI;
import com.sap.platin.r3.control.sapawt.SAPGroupContainer;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasGuiBoxI;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Represents a group box.
 *
 */
public class GuiGroupContainer extends GuiVContainer
    implements GuiGroupContainerAutoI, GuiGroupContainerProxyI, PersonasScriptWrapperUserI {

    public static final String __PerforceID = "$Id: //javagui/750_REL/src/java_r3/com/sap/platin/r3/control/GuiGroupContainer.java#34 $";

    /**
     * Create a new GuiGroupContainer object.
     */
    public GuiGroupContainer() {
        super();
        if (T.race("COM")) {
            T.race("COM", "new GuiGroupContainer");
        }
    }
    
    /**
     * Get the id of the container.
     *
     * @return The id of the container.
     */
    public String getContainerID() {
        // A group box reports its parent's container id and uses its own id only when it has no
        // parent. If the parent is itself a group box, the lookup keeps going up the chain.
        String retVal = super.getContainerID();
        BasicContainerI parent = getParentContainer();

        if (parent != null) {
            // The id of the container is the id of its parent
            retVal = parent.getContainerID();
        }

        return retVal;
    }
    

    /**
     * Calculate the position of the container.
     *
     * @param rect The position of the container.
     *
     * @return The position of the container as a rectangle.
     */
    public GuiRectangle calcLayout(GuiRectangle rect) {
        GuiRectangle bounds = super.calcLayout(rect);

        // Change height to accommodate for frame and title
        if (mFrameVisible) {
            // Reduce height with half of a cell height to make room for the text at the top
            // of the box
            bounds.height -= getSessionMetric().getCellHeight(0) / 2;
        }

        return bounds;
    }

    /**
     * Create a new JComponent object for rendering (read only).
     *
     * @return The created JComponent object
     */
    public Component createDefaultRenderer() {
        // createContent has just stored the new panel in mAWTComponent, so the returned value is
        // that panel. It is made non-opaque so the background behind it shows through.
        JComponent panel = createContent();
        panel.setOpaque(false);
        return mAWTComponent;
    }

    public String getPersonasType() {
        return "GuiBox";
    }
    
     /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiEditableComponentI#createDefaultEditor()
     */
    public Component createDefaultEditor() {
          // Editor and renderer are the same kind of component, and each call obtains a new one
          // from the object cache.
          return createDefaultRenderer();
    }

    protected void setupComponentImpl(Component c) {
        // A null component is ignored. The background image is set up before the base setup runs.
        if (c == null)
            return;
        setupBackgroundImage(c);
        super.setupComponentImpl(c);

        SAPGroupContainer awtGroupContainer = (SAPGroupContainer)c;

        // Tell the component if the frame is visible
        awtGroupContainer.setFrameVisible(isFrameVisible());

        // Set title text
        if (!Objects.equals(getPersonasText(), (awtGroupContainer.getTitleText()))){
            awtGroupContainer.setTitleText(getPersonasText());
        }

        // Set the tooltip text
        String personasTooltip =  getPersonasTooltip();
        // A null tooltip leaves the current tooltip untouched. A non-null one is converted to
        // multiline HTML first, so the comparison is made against the converted form.
        if (personasTooltip != null) {
	        personasTooltip = GuiUtilities.convertStringToMultilineTooltipHtml(personasTooltip);
	        if (!Objects.equals(awtGroupContainer.getToolTipText(), personasTooltip)){
	            awtGroupContainer.setToolTipText(personasTooltip);
	        }
        }

        awtGroupContainer.setFrameVisible(mFrameVisible);

        PersonasGuiBoxI pd = getPersonasDelegate();
        JScrollPane scrollPane = awtGroupContainer.getScrollPane();
        
        // Setup the scroll pane depending on if personas properties are set or not
        if (scrollPane != null) {     
            // Scroll bars may appear only when the persona delegate overrides width or height.
            // Otherwise they never appear.
            if (pd != null && (pd.getWidth() != null || pd.getHeight() != null)) {
                // set scrollbar policy as needed
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            } else {
                // set scrollbar policy never
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            }
        }
    }
    /**
     * Clean up overridden for SAPGroupContainer.
     */
    public void cleanUp() {
        super.cleanUp();
        mScrollPane = null;
        mAWTComponent = null;
    }
    public void attachListeners(Component component) {
        component.addMouseListener(this);
    }
    public void detachListeners(Component component) {
        component.removeMouseListener(this);
    }

    /**
     * This method is used by 'createDefaultEditor()' and 'createDefaultRenderer()'.
     */
    protected JComponent createContent() {
        mAWTComponent = (SAPGroupContainer) GuiObjectCache.createObject(SAPGroupContainer.class, mCacheDelegate);
        return (JComponent) mAWTComponent;
    }
    /**
     * On a popup trigger, sends a local popup trigger event to the parent container.
     *
     */
    protected void evaluatePopUp(GuiVComponent c, MouseEvent e, int subComponentIndex) {
        boolean isContextMenu = c.isContextMenu();
        // The popup counts as a context menu only if c says so and the mouse event's component is
        // a JComponent whose "command" client property is "ContextMenu".
        if (!(e.getComponent() instanceof JComponent) || !"ContextMenu".equals(((JComponent) e.getComponent()).getClientProperty("command")))
            isContextMenu = false;

        if (e.isPopupTrigger()) {
            // Store point where mouse click occurred
            Point mouseClickPoint = new Point(e.getPoint());

            // Translate point to screen coordinates
            SwingUtilities.convertPointToScreen(mouseClickPoint, (Component)e.getSource());

            // Create event
            GuiLocalPopupTriggerEvent localPopupTriggerEvent =
                new GuiLocalPopupTriggerEvent(c, mouseClickPoint, isContextMenu, subComponentIndex);

            // Send event to parent container
            BasicContainerI parentContainer = getParentContainer();

            if (parentContainer != null) {
                parentContainer.guiEventOccurred(localPopupTriggerEvent);
            }

            // Terminate processing
            e.consume();
        }
    }

    protected JScrollPane mScrollPane = null;
    protected boolean mFrameVisible = true;

    public boolean isFrameVisible() {
        return mFrameVisible;
    }
    
    public void setFrameVisible(boolean _frameVisible) {
        mFrameVisible = _frameVisible;
    }

    /**
     * Script wrapper for this personas object
     */
    protected PersonasScriptWrapper mPersonasScriptWrapper;

    public String getScriptingClassName() {
        // The scripting class name matches the "GuiBox" persona type.
        return GuiBox.class.getName();
    }

    public void setPersonasScriptWrapper(PersonasScriptWrapper scriptWrapper) {
        mPersonasScriptWrapper = scriptWrapper;
    }

    public void removePersonasScriptWrapper() {
        mPersonasScriptWrapper = null;
    }

    public PersonasScriptWrapper getPersonasScriptWrapper() {
        return mPersonasScriptWrapper;
    }

    private PersonasGuiBoxI getPersonasDelegate() {
        return (PersonasGuiBoxI) getBasicPersonasDelegate();
    }

    public String getPersonasText() {
        String retVal = getText();
        PersonasGuiBoxI pd = getPersonasDelegate();
        // The persona text replaces getText whenever it is non-null, including when it is empty.
        if (pd != null && pd.getText() != null) {
            retVal = pd.getText();
        }
        return retVal;
    }

    /**
     * Setup the background image for the given component.
     */
    protected void setupBackgroundImage(Component c) {
        PersonasManager pManager = ((GuiSession)getSessionRoot()).getPersonasManager();
        // The session root must be a GuiSession and the component must implement
        // SAPBackgroundImageCompI, or the casts throw ClassCastException.
        SAPBackgroundImage.setupBackgroundImage((SAPBackgroundImageCompI)c, getPersonasDelegate(), pManager);
    }

}
