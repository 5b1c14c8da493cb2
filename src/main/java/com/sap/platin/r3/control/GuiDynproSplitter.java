package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiDynproSplitterAutoI;
import com.sap.platin.r3.api.GuiDynproSplitterProxyI;
import com.sap.platin.r3.api.event.GuiDynproSplitterAction;
import com.sap.platin.r3.cfw.GuiDynamicRendererI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPDynproSplitter;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * Splitter with two GuiScrollContainer panes. The backend keeps the sash position in DYNPRO metric
 * while the delegate works in pixels. mFakeOffset bridges the gap between the first child's real
 * size and the converted backend position.
 */
public class GuiDynproSplitter extends GuiVContainer
        implements GuiDynproSplitterAutoI,
        GuiDynamicRendererI,
        GuiLockListener,
        GuiDynproSplitterProxyI  {

    /**
    * Size of divider in pixels
    */
    private static final int kDividerSize = 4;

    /**
    * Flag indicating if the splitter is currently within a flush cycle.
    */
    private boolean mFlushing;

    // Orientation of splitter. Horizontal is false.
    private boolean mVertical;

    //Current split offset (DYNPRO metric)
    private int mSashPosition;

    // Split offset converted to pixels.
    private int mRealSashPosition;

    // Difference (in pixels) between the bounds of the first child
    // and mRealSashPosition.
    private int mFakeOffset;

    // Both subcomponents. Supposed to be GuiScrollContainer.
    private GuiScrollContainer mFirstChild;
    private GuiScrollContainer mSecondChild;

    // Lock flag
    private boolean mLocked = false;

    public GuiDynproSplitter() {
        super();
        if(T.race("COM")) T.race("COM", "new GuiDynproSplitter");
    }


    /**
     * Use GuiVComponent.getEditor() for setup
     *
     * @return The class of the editor component.
     * @see com.sap.platin.r3.cfw.GuiVComponent#getEditorClass
     */
    public Class<?> getEditorClass(){
        // use the same class for editor and renderer
        return getEditorClass(0);
    }
    /**
     * Use GuiVComponent.getEditor() for setup
     *
     * @param editorClassType The type of the editor.
     * @return The class of the editor component.
     * @see com.sap.platin.r3.cfw.GuiVComponent#getEditorClass
     */
    public Class<?> getEditorClass(int editorClassType){
        // use the same class for editor and renderer
        return getRendererClass();
    }
    /**
     * Use GuiVComponent.getRenderer() for setup
     *
     * @return The class of the renderer component.
     * @see com.sap.platin.r3.cfw.GuiVComponent#getRendererClass
     */
    public Class<?> getRendererClass(){
        return getRendererClass(0);
    }
    /**
     * Use GuiVComponent.getRenderer() for setup
     *
     * @param rendererClassType The type of the component.
     * @return The class of the renderer component.
     * @see com.sap.platin.r3.cfw.GuiVComponent#getRendererClass
     */
    public Class<?> getRendererClass(int rendererClassType){
        return SAPDynproSplitter.class;
    }

    public Class<?> getEditorClass(DelegateType editorClassType){
        return getEditorClass(0);
    }

    public Class<?> getRendererClass(DelegateType rendererClassType){
        return getRendererClass(0);
    }

    /**
     * Both branches cast parentInfo to GuiParentInfo and use its session root. This holds on
     * detach too, so parentInfo must still carry the session root when container is null.
     */
    public void setParent(BasicContainerI container, BasicParentInfoI parentInfo) {
        super.setParent(container, parentInfo);
        //
        // Register as a GuiLockListener while attached to a container,
        // so that the lock state of the session is tracked.
        //
        if (container != null) {
            GuiSessionRootI sessionRoot = ((GuiParentInfo) parentInfo).getSessionRoot();
            sessionRoot.addGuiLockListener(this, false);
        }
        else {
            GuiSessionRootI sessionRoot = ((GuiParentInfo) parentInfo).getSessionRoot();
            sessionRoot.removeGuiLockListener(this);
        }
    }

    //
    // GuiLockListener
    //

    public void guiLocked() { mLocked = true; }
    /**
     * While locked, sashMoved sends no position to the backend and snaps the divider back.
     */
    public void guiUnlocked() { mLocked = false; }


    /**
     * Adds the specified component to this splitter. The component is
     * added to the specified position, starting at 0.
     *
     * @param component      the component to be added
     * @param position       the position where the component should be added
     */
    public void addAt(GuiComponentAutoI component, int position) {
        if (T.race("SPLIT"))
            T.race("SPLIT", "GuiDynproSplitter.addAt() component: " + component + ", position: " + position);
        // Position 0 is the first pane ("left") and 1 is the second ("right"). The cast to
        // GuiVComponent comes before the instanceof test, so every child must be a GuiVComponent.
        // A child that is not a GuiScrollContainer still gets its constraint but is not
        // remembered, so layout and sash restore ignore it.
        switch (position) {
            case 0:
                ((GuiVComponent) component).setConstraints("left");
                if (component instanceof GuiScrollContainer) {
                    mFirstChild = (GuiScrollContainer) component;
                }
                else
                    T.raceError("GuiDynproSplitter.addAt() wrong instance of splitter child: "
                            + component.getClass().getName());
                break;
            case 1:
                ((GuiVComponent) component).setConstraints("right");
                if (component instanceof GuiScrollContainer) {
                    mSecondChild = (GuiScrollContainer) component;
                }
                else
                    T.raceError("GuiDynproSplitter.addAt() wrong instance of splitter child: "
                            + component.getClass().getName());
                break;
            default:
                T.raceError("GuiDynproSplitter.addAt() unknown position: " + position);
                break;
        }
        // Added in every case, even for an unknown position.
        super.add(component);
    }

    /**
     * Calculates correct bounds for this component, including the insets
     * of both children.
     *
     * @param rect Member rectangle of ths splitter component.
     * @return The new calculated bounds for this component.
     */
    public GuiRectangle calcLayout(GuiRectangle rect) {
        GuiRectangle calcRect = super.calcLayout(rect);

        // A pane not yet added counts as zero insets.
        Insets in1 = (mFirstChild == null) ? new Insets(0, 0, 0, 0)
                : ((JComponent)mFirstChild.getOuterMostAWTComponent()).getInsets();
        Insets in2 = (mSecondChild == null) ? new Insets(0, 0, 0, 0)
                : ((JComponent)mSecondChild.getOuterMostAWTComponent()).getInsets();

        // Extend the calculated bounds by the insets taken from both contained children.
        calcRect.width += in1.left + in1.right +in2.left + in2.right;
        // Both panes add to both axes. For example, insets of 2 on every side of each pane add 8
        // to the width and 8 to the height.
        calcRect.height += in1.top + in1.bottom + in2.top + in2.bottom;

        return calcRect;
    }

    /**
    * Sets the divider location from the bounds of the first child and
    * remembers the offset to the backend sash position.
    */
    public void endComponentUpdate() {
        // Nothing happens, not even the super update, until the Personas proxy is initialized.
        if (isPersonasProxyInitialized()) {
            super.endComponentUpdate();
            if (mFirstChild != null) {
                GuiRectangle realBounds = mFirstChild.getOuterFakeBounds();
                // mFakeOffset is the child size minus the backend position in pixels, never below
                // 0. For example, a first pane 120 high with mRealSashPosition 100 gives an offset
                // of 20. The divider is then placed at 120, and sashMoved subtracts the 20 again.
                if (isVertical()) {
                    // Vertical is true if the first splitter panel is top.
                    // In that case we get the height of the top panel.
                    mFakeOffset = Math.max(0, realBounds.height - mRealSashPosition);
                    if (T.race("SPLIT"))
                        T.race("SPLIT", "GuiDynproSplitter.endComponentUpdate()"
                                + " sash position in pixels: " + realBounds.height
                                + ", offset to real sash position: " + mFakeOffset);
                    ((SAPDynproSplitter) mAWTComponent).setDividerLocation(realBounds.height);
                }
                else {
                    // Vertical is false if the first splitter panel is left.
                    // In that case we get the width of the left panel.
                    mFakeOffset = Math.max(0, realBounds.width - mRealSashPosition);
                    if (T.race("SPLIT"))
                        T.race("SPLIT", "GuiDynproSplitter.endComponentUpdate()"
                                + " sash position in pixels: " + realBounds.width
                                + ", offset to real sash position: " + mFakeOffset);
                    ((SAPDynproSplitter) mAWTComponent).setDividerLocation(realBounds.width);
                }
            }
        }
    }

    /**
     * Performs the setup of the delegate.
     *
     * @param c The delegate component which should be empty at this point.
     */
    protected void setupComponentImpl(Component c) {
        // mRealSashPosition is derived here from the current orientation, so setVertical must
        // already have been called.
        super.setupComponentImpl(c);
        SAPDynproSplitter splitter = (SAPDynproSplitter) c;

        // convert from DYNPRO metric (0) to pixels (3)
        if (isVertical())
            mRealSashPosition = GuiMetric.convertHeight(getSashPosition(), GuiMetric.DYNPRO, GuiMetric.PIXEL);
        else
            mRealSashPosition = GuiMetric.convertWidth(getSashPosition(), GuiMetric.DYNPRO, GuiMetric.PIXEL);

        // VERTICAL_SPLIT stacks the panes top and bottom, which matches mVertical meaning the
        // first pane is on top.
        int orientation = (isVertical()) ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT;
        splitter.setOrientation(orientation);

        splitter.setDividerSize(kDividerSize);

        if (T.race("SPLIT")) {
            T.race("SPLIT", "GuiDynproSplitter.setupComponentImpl()"
                    + " backend sash position in DYNPRO metric: " + getSashPosition());
            T.race("SPLIT", "                                       backend sash position in PIXEL metric: "
                    + mRealSashPosition);
            T.race("SPLIT", "                                       orientation: " + orientation);
            T.race("SPLIT", "                                       divider size: " + kDividerSize);
        }
    }

    /**
     * Adds all the listeners to the splitter component. This method
     * in the abstract class GuiVComponent is also called from
     * attachAutomation. Our version is safe to be called more than
     * once.
     *
     * @param component The delegate.
     */
    public void attachListeners(Component component) {
        // Only a SAPDynproSplitter delegate gets the sash listener; any other component is
        // ignored.
        if (component instanceof SAPDynproSplitter)
            ((SAPDynproSplitter) component).addSashListener(this);
    }

    /**
     * Remove all the listeners from the splitter component. This method
     * in the abstract class GuiVComponent is also called for detaching
     * all automation-listeners. Our version is safe to be called more than
     * once.
     *
     * @param component The delegate.
     */
    public void detachListeners(Component component) {

        if (component instanceof SAPDynproSplitter)
            ((SAPDynproSplitter) component).removeSashListener(this);
    }

    /**
     * Called by the splitter component when the user
     * has change the sash position.
     *
     * @param sashPosition  Sash position set in pixel metric.
     * @return retVal       Sash position set in pixel metric.
     *                      If the position is not sent to the backend, the size of
     *                      the first child is returned, otherwise sashPosition.
     */
    public int sashMoved(int sashPosition) {
        int retVal = sashPosition;

        if (T.race("SPLIT"))
            T.race("SPLIT", "GuiDynproSplitter.sashMoved()"
                    + " sash position in PIXEL metric: " + (sashPosition - mFakeOffset));
        // mFakeOffset is removed before converting, so dropping the divider at the first pane's
        // edge maps back to the backend's own position.
        int location = 0;
        // convert from pixels (3) to DYNPRO metric (0)
        if (isVertical())
            location = GuiMetric.convertHeight(sashPosition - mFakeOffset, GuiMetric.PIXEL, GuiMetric.DYNPRO);
        else
            location = GuiMetric.convertWidth(sashPosition - mFakeOffset, GuiMetric.PIXEL, GuiMetric.DYNPRO);

        // When the session is locked or the DYNPRO value is unchanged, no event is sent. The first
        // pane's size is returned instead, so the divider snaps back. If that pane or its bounds
        // are null, sashPosition is returned as given.
        if (!mLocked && getSashPosition() != location) {
            // Flush split position back to backend.
            // Do this only if not locked and the location has really changed.
            if (T.race("SPLIT"))
                T.race("SPLIT", "                              FLUSH. New sash position in DYNPRO metric: " + location);
            GuiDynproSplitterAction ev = new GuiDynproSplitterAction(this, location);
            // Needs a parent container; the backend learns the new position only through this
            // event.
            getParentContainer().guiEventOccurred(ev);
        } else {
            // Otherwise the sash position is restored from the size of the first child.
            if (mFirstChild != null && mFirstChild.getOuterFakeBounds() != null) {
                if (isVertical())
                    retVal = mFirstChild.getOuterFakeBounds().height;
                else
                    retVal = mFirstChild.getOuterFakeBounds().width;
            }
        }
        if (T.race("SPLIT"))
            T.race("SPLIT", "                               recalculated sash position: " + retVal);

        return retVal;
    }

    /**
     * Set flushing to true or false
     *
     * @param flushing true if splitter is currently within a flush cycle else false
     */
    public void setFlushing(boolean flushing) {
        mFlushing = flushing;
    }

    /**
     * Returns the flushing state of this splitter
     *
     * @return boolean  flushing state of this splitter
     */
    public boolean isFlushing() {
        return mFlushing;
    }

    /**
     * Set horizontal or vertical orientation
     *
     * @param vertical vertical orientation if true else horizontal orientation
     */
    public void setVertical(boolean vertical) {
        mVertical = vertical;
    }

    /**
     * Returns whether this splitter is vertical or horizontal
     *
     * @return boolean vertical orientation if true else horizontal orientation
     */
    public boolean isVertical() {
        return mVertical;
    }

    /**
     * Returns the sash position (in DYNPROs)
     *
     * @return int  sash position
     */
    public int getSashPosition() {
        return mSashPosition;
    }

    /**
     * Set split offset.
     *
     * @param sashPosition split offset (in DYNPRO metric)
     */
    public void setSashPosition(int sashPosition) {
        // mSashPosition is stored before sashMoved runs. So an event follows only if the pixel
        // round trip, less mFakeOffset, lands on a different DYNPRO value. The conversion axis
        // comes from the current orientation, so set the orientation first.
        mSashPosition = sashPosition;

        // Convert sash position to pixel
        int newSashPosition = 0;
        if (isVertical())
            newSashPosition = GuiMetric.convertHeight(getSashPosition(), GuiMetric.DYNPRO, GuiMetric.PIXEL);
        else
            newSashPosition = GuiMetric.convertWidth(getSashPosition(), GuiMetric.DYNPRO, GuiMetric.PIXEL);

        mRealSashPosition = newSashPosition;

        // Process sash position in pixels
        sashMoved(newSashPosition);
    }
}
