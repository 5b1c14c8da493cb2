/*
 * Presents one grid column as a table-column component so that personalisation and scripting can
 * read and change it. Almost every property call turns the stored ABAP-ID into the column's
 * current position with mGrid.getColPosFromID and then acts on the grid component at that
 * position. setupComponentImpl applies visibility and width taken from the personalisation
 * delegate, saving the original values once and restoring them when the delegate no longer
 * supplies one. show and hide record an explicit visibility that stops the delegate's visibility
 * from being applied until the delegate is removed. Methods that reach the grid need to be called
 * before cleanUp, which clears the grid reference.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.r3.control.GuiTableColumnI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiTableColumnI;

import java.awt.Component;
import java.util.Vector;

/**
 * This class represents a column in a SapGrid.
 */
public class SapGridColumn implements GuiTableColumnI
{
    //====================================================================================================================================
    // Constants
    //====================================================================================================================================
    public static final String PERSONAS_ID_PREFIX = "col";

    //====================================================================================================================================
    // Members
    //====================================================================================================================================
    // The grid control
    private SapGrid mGrid;

    // The column id
    private String mColId;

    // The ABAP-ID belonging to this column (if available)
    private String mAbapId;

    // Personas related
    private boolean                   mIsPersonasControl;
    /**
     * Set only through setPersonasDelegate, which casts the delegate to this type.
     */
    private PersonasGuiTableColumnI   mPersonasDelegate;
    /**
     * Visibility in effect before the delegate's value was applied; null means nothing is saved.
     */
    private Boolean                   mOrigVisible;
    private Integer                   mOrigWidth;
    /**
     * Visibility set explicitly by show or hide; null means none, and setupComponentImpl resets it
     * whenever there is no delegate.
     */
    private Boolean                   mVisible;

    /**
     * Constructor
     * 
     * @param grid The grid control
     * @param colId The column id
     * @param abapId The ABAP-ID belonging to this column. <code>null</code> if this column has no ABAP-ID.
     */
    SapGridColumn(SapGrid grid, String colId, String abapId)
    {
        mGrid = grid;
        mColId = colId;
        mAbapId = (abapId != null) ? abapId : colId; // Without an ABAP-ID, the column id is used instead
    }

    public String getAbapId()
    {
        return mAbapId;
    }

    public void setupComponentImpl()
    {
        // visibility
        Boolean visible = (mPersonasDelegate != null) ? mPersonasDelegate.isVisible() : null;
        // Without a delegate any explicit show or hide is forgotten, so a later delegate can apply
        // its visibility again.
        if (mPersonasDelegate == null)
        {
            mVisible = null;
        }

        // Example: the column is visible and the delegate reports false, so mOrigVisible becomes
        // true and the column is hidden; once the delegate reports null, the else branch shows the
        // column again and clears mOrigVisible.
        if (mVisible == null && visible != null)
        {
            // Store current visibility
            if (mOrigVisible == null)
            {
                // Saved only once, so repeated setups do not overwrite the first state with a
                // value the delegate itself set.
                mOrigVisible = isVisible();
            }
            setVisible(visible);
        }
        else if (mOrigVisible != null)
        {
            // Restore original visibility
            setVisible(mOrigVisible);
            mOrigVisible = null;
        }
        
        // Called on every setup with the column's current position, between the visibility and
        // width steps.
        mGrid.chooseColInfoText(mGrid.getColPosFromID(mAbapId));

        // width
        Integer width = (mPersonasDelegate != null) ? mPersonasDelegate.getWidth() : null;
        // The original width is captured once so repeated setups restore the first state; the
        // delegate width is applied on every setup.
        if (width != null)
        {
            // Without this check, a second setup would save the delegate's own width as the
            // original.
            if (mOrigWidth == null)
            {
                mOrigWidth = getWidth();
            }
            setWidth(width);
        }
        else if (mOrigWidth != null)
        {
            // Restore original width
            setWidth(mOrigWidth);
            mOrigWidth = null;
        }
    }

    public void setParent(BasicContainerI parent, BasicParentInfoI parentInfo)
    {

    }

    public BasicContainerI getParentContainer()
    {
        return null;
    }

    public BasicParentInfoI getParentInfo()
    {
        return null;
    }

    /**
     * After this, any method that looks up the grid or the ABAP-ID fails with a
     * NullPointerException.
     */
    public void cleanUp()
    {
        mGrid = null;
        mColId = null;
        mAbapId = null;
    }

    public void copyPropertiesFrom(BasicComponentI bc)
    {

    }

    public void attachListeners(Component c)
    {

    }

    public void detachListeners(Component c)
    {

    }

    public void fireValueChanges(BasicContainerI container, boolean fireAnyway)
    {

    }

    public void trace(String s)
    {

    }

    public String getName()
    {
        return mColId;
    }

    /**
     * The Personas id also serves as the scripting and container id, so all three return the same
     * string.
     */
    public String getId()
    {
        return getPersonasId();
    }

    public String getScriptingID()
    {
        return getId();
    }

    public String getContainerID()
    {
        return getId();
    }

    /**
     * The raw column id, without the Personas prefix or parent path.
     */
    public String getIdBase()
    {
        return mColId;
    }

    public String getType()
    {
        return "GuiTableColumn";
    }

    public long getTypeAsNumber()
    {
        return 0L;
    }

    public String getTypeId()
    {
        return PERSONAS_ID_PREFIX;
    }

    public String getPersonasSubtype()
    {
        return null;
    }

    public int getMaxEventType()
    {
        return 0;
    }

    public void translateToScript(Vector<GuiScriptEntry> allComponents, GuiExternalEvent externalEvent)
    {

    }

    public BasicComponentI getScriptingObject()
    {
        return this;
    }

    public void markPersonasControl()
    {
        mIsPersonasControl = true;
    }

    public boolean isPersonasControl()
    {
        return mIsPersonasControl;
    }

    public PersonasBasicComponentI getBasicPersonasDelegate()
    {
        return mPersonasDelegate;
    }

    /**
     * The delegate is created lazily on the first call and reused afterwards.
     */
    public PersonasGuiComponentI getOrCreateBasicPersonasDelegate(PersonasManager personasManager)
    {
        if (mPersonasDelegate == null)
        {
            PersonasBasicComponentI newDelegate = personasManager.createPersonasDelegateForGuiComponent(this);
            setPersonasDelegate(newDelegate);
        }
        return mPersonasDelegate;
    }

    public void setPersonasDelegate(PersonasBasicComponentI delegate)
    {
        // The cast throws ClassCastException for a delegate that does not implement the column
        // interface.
        mPersonasDelegate = (PersonasGuiTableColumnI) delegate;
    }

    public String getTitle()
    {
        String title = getPersonasTitle();
        // Without a Personas title, the value of the style at row 0 of the column's current
        // position is used, which is the text shown in the header.
        return (title != null) ? title : mGrid.getGridComponent().getStyleRowColDirect(0, mGrid.getColPosFromID(mAbapId)).getValue();
    }

    public String getPersonasTitle()
    {
        return mPersonasDelegate != null ? mPersonasDelegate.getTitle() : null;
    }

    public void setTitle(String title)
    {
        // No action here
    }

    public boolean isVisible()
    {
        // Reads the grid's state, so it also reflects visibility set directly on the grid, not
        // only through this class.
        return mGrid.getGridComponent().isColumnVisible(mGrid.getColPosFromID(mAbapId));
    }

    /**
     * Clearing mOrigVisible stops a later setup from restoring an older saved visibility, and the
     * non-null mVisible stops the delegate's value from overriding this choice.
     */
    public void show()
    {
        setVisible(true);
        mOrigVisible = null;
        mVisible = true;
    }

    public void hide()
    {
        mGrid.getGridComponent().setColumnVisible(mGrid.getColPosFromID(mAbapId), false);
        mOrigVisible = null;
        mVisible = false;
    }

    public void setVisible(boolean visible)
    {
       mGrid.getGridComponent().setColumnVisible(mGrid.getColPosFromID(mAbapId),visible);
    }

    public int getWidth()
    {
        // The grid's preferred width is converted with the arguments 3 and 7; setWidth passes them
        // in the opposite order.
        return mGrid.getPersonasService().getSessionMetric().convertWidth(mGrid.getGridComponent().getColumn(mGrid.getColPosFromID(mAbapId)).getPrefWidth(), 
        		3, 7);
    }

    public int getPersonasWidth()
    {
    	return getWidth();
    }
    
    public void setWidth(int width)
    {
        mGrid.getGridComponent().getColumn(mGrid.getColPosFromID(mAbapId)).setPreferredWidth(
        mGrid.getPersonasService().getSessionMetric().convertWidth(width, 7, 3));
    }

    public void setPersonasWidth(int width)
    {
       setWidth(width);
    }

    public void setSelected(boolean selected)
    {
        int column = mGrid.getColPosFromID(mAbapId);
        if (selected)
        {
            mGrid.getGridComponent().addColumnSelectionInterval(column, column);
        }
        else
        {
            mGrid.getGridComponent().removeColumnSelectionInterval(column, column);
        }
    }

    public boolean isSelected()
    {

        // Selection is compared by column ID rather than by position, so the result still holds
        // after columns have been reordered.
        for (int i : mGrid.getGridComponent().getSelectedColumns())
        {  
            if (mGrid.getColID(i).equals(mAbapId))
                return true;
        }
        return false;

    }

    public String getPersonasId()
    {
        // Example: a grid whose Personas id is "g1" and a column id "PRICE" produce "g1/colPRICE".
        return mGrid.getPersonasService().getPersonasId() + "/" + PERSONAS_ID_PREFIX + mColId;
    }

    public PersonasManager getPersonasManager()
    {
        return mGrid.getGuiHostComponentService().getPersonasManager();
    }

    public String getPersonasType()
    {
        return getType();
    }

    private boolean isHistoryDisabled()
    {
        return false;
    }

    public boolean isPersonasHistoryDisabled()
    {
        return isHistoryDisabled();
    }

    public boolean isPersonasNewControl()
    {
        return false;
    }

    public BasicComponent getParent()
    {
        // The cast requires the grid's bean parent container to be a BasicComponent.
        return (BasicComponent) mGrid.getPersonasService().getBeanParentContainer();
    }

    public String getPersonasParentId()
    {
        // The same string that getPersonasId places before the "/" separator.
        return mGrid.getPersonasService().getPersonasId();
    }

    public void executeWebRequest(String handler, String eventString, String eventData, String value, String oldUrl)
    {

    }

    public boolean isPersonasProxy()
    {
        return false;
    }

    public void resetForBrainwash()
    {

    }

    public void initPersonasControl()
    {

    }

    public void markPersonasProxy()
    {

    }

}
