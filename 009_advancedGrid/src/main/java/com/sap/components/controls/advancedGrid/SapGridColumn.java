/*
 * Exposes one grid column through the table column and Personas interfaces. Every call finds the
 * column's current position from its ABAP id and then reads or changes the grid component at that
 * position. Visibility has two layers: a value from the Personas delegate, applied by
 * setupComponentImpl, and an explicit show or hide. The column's original visibility is saved
 * while a Personas value is in force and restored once that value goes away. Ids for scripting and
 * Personas are built from the parent's Personas id and the column id.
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
import com.sap.platin.r3.personas.PersonasObjectFactory;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiTableColumnI;

import java.awt.Component;
import java.util.Vector;

public class SapGridColumn implements GuiTableColumnI {
    /**
     * Goes in front of the column id in the Personas id, and is returned as the type id.
     */
    public static final String PERSONAS_ID_PREFIX = "col";

    private SapGrid mGrid;
    private String mColId;
    /**
     * Used to find the column's position in the grid; mColId is used for names and Personas ids.
     */
    private String mAbapId;
    
    private boolean mIsPersonasControl;
    private PersonasGuiTableColumnI mPersonasDelegate;

    /**
     * Visibility the column had before a Personas value was applied; null when nothing needs
     * restoring.
     */
    private Boolean mOrigVisible;
    /**
     * Explicit visibility from show or hide; while it is set, the Personas value is ignored.
     */
    private Boolean mVisible;
    
    SapGridColumn(SapGrid grid, String colId, String abapId) {
        mGrid = grid;
        mColId = colId;
        // Falls back to the column id when no ABAP id is given.
        mAbapId = (abapId == null) ? colId : abapId;
    }
    
    public String getAbapId() {
        return mAbapId;
    }
    
    /**
     * Applies the Personas visibility of the column, or restores the original
     * visibility when Personas no longer sets one.
     */
    public void setupComponentImpl() {
        // Example: a visible column whose delegate reports false saves true and hides the column;
        // once the delegate reports null, it is shown again and the saved value cleared. Having no
        // delegate also clears the explicit show or hide state.
        Boolean persVisible = mPersonasDelegate != null ? mPersonasDelegate.isVisible() : null;
        if (mPersonasDelegate == null) mVisible = null;
        if (mVisible == null && persVisible != null) {
            if (mOrigVisible == null) {
                mOrigVisible = isVisible();
            }
            setVisible(persVisible);
        } else {
            if (mOrigVisible != null) {
                setVisible(mOrigVisible);
                mOrigVisible = null;
            }
        }
        
        mGrid.chooseColInfoText(mGrid.getColPosFromID(mAbapId));
    }

    public void setParent(BasicContainerI _container, BasicParentInfoI _parent) {
    }

    public BasicContainerI getParentContainer() {
        return null;
    }

    public BasicParentInfoI getParentInfo() {
        return null;
    }

    public void cleanUp() {
        // Drops the grid and ids; methods that reach the grid can no longer be used after this.
        mGrid = null;
        mColId = null;
        mAbapId = null;
    }

    public void copyPropertiesFrom(BasicComponentI _origComponent) {
    }

    public void attachListeners(Component _comp) {
    }

    public void detachListeners(Component _comp) {
    }

    public void fireValueChanges(BasicContainerI _container, boolean _b) {
    }

    public void trace(String _offsetStr) {
    }

    public String getName() {
        return mColId;
    }

    public String getId() {
        // Scripting, container and plain ids are all the Personas id.
        return getPersonasId();
    }

    public String getScriptingID() {
        return getId();
    }

    public String getContainerID() {
        return getId();
    }

    public String getIdBase() {
        return mColId;
    }

    public String getType() {
        return "GuiTableColumn";
    }

    public long getTypeAsNumber() {
        return 0L;
    }

    public String getTypeId() {
        return PERSONAS_ID_PREFIX;
    }

    public String getPersonasSubtype() {
        return null;
    }

    public int getMaxEventType() {
        return 0;
    }

    public void translateToScript(Vector<GuiScriptEntry> _sink, GuiExternalEvent _e) {
    }

    public BasicComponentI getScriptingObject() {
        return this;
    }

    public void markPersonasControl() {
        mIsPersonasControl = true;
    }

    public boolean isPersonasControl() {
        return mIsPersonasControl;
    }

    public PersonasBasicComponentI getBasicPersonasDelegate() {
        return mPersonasDelegate;
    }

    public PersonasGuiComponentI getOrCreateBasicPersonasDelegate(PersonasManager _manager) {
        // The delegate is created once through the manager and reused on later calls.
        if (mPersonasDelegate == null) {
            PersonasBasicComponentI componentDelegate = _manager.createPersonasDelegateForGuiComponent(this);
            setPersonasDelegate(componentDelegate);
        }
        return mPersonasDelegate;
    }

    public void setPersonasDelegate(PersonasBasicComponentI _delegate) {
        // The delegate must be a table column delegate, or the cast throws.
        mPersonasDelegate = (PersonasGuiTableColumnI)_delegate;
    }

    public String getTitle() {
        String title = mPersonasDelegate != null ? mPersonasDelegate.getTitle() : null;
        // Without a Personas title, the value of row 0 in the column's current position is used.
        return title != null ? title : mGrid.getGridComponent().getStyleRowColDirect(0, mGrid.getColPosFromID(mAbapId)).getValue();
    }

    public void setTitle(String _title) {
    }

    public boolean isVisible() {
        return mGrid.getGridComponent().isColumnVisible(mGrid.getColPosFromID(mAbapId));
    }

    /**
     * Both show and hide clear the saved original, so a later setupComponentImpl does not restore
     * it, and both record an explicit state.
     */
    public void show() {
        setVisible(true);
        mOrigVisible = null;
        mVisible = true;
    }

    public void hide() {
        mGrid.getGridComponent().setColumnVisible(mGrid.getColPosFromID(mAbapId), false);
        mOrigVisible = null;
        mVisible = false;
    }

    public void setVisible(boolean _isVisible) {
        mGrid.getGridComponent().setColumnVisible(mGrid.getColPosFromID(mAbapId), _isVisible);
    }

    public int getWidth() {
        // Converts the column's preferred width between grid and Personas units; setWidth passes
        // the same two arguments in reverse order.
        return mGrid.getPersonasService().getSessionMetric().convertWidth(
                mGrid.getGridComponent().getColumn(mGrid.getColPosFromID(mAbapId)).getPrefWidth(),
                3, 7);
    }

    public int getPersonasWidth() {
        return getWidth();
    }

    public void setWidth(int _width) {
        mGrid.getGridComponent().getColumn(mGrid.getColPosFromID(mAbapId)).setPreferredWidth(
                mGrid.getPersonasService().getSessionMetric().convertWidth(_width,
                7, 3)
                );
    }

    public void setPersonasWidth(int _width) {
        setWidth(_width);
    }

    public void setSelected(boolean _selected) {
        int colPos = mGrid.getColPosFromID(mAbapId);
        if (_selected) {
            // Selects or deselects a one-column interval, leaving other selected columns as they
            // are.
            mGrid.getGridComponent().addColumnSelectionInterval(colPos, colPos);
        } else {
            mGrid.getGridComponent().removeColumnSelectionInterval(colPos, colPos);
        }
    }

    public boolean isSelected() {
        // Maps each selected position back to its id; an empty selection gives false.
        for (int col : mGrid.getGridComponent().getSelectedColumns()) {
            if (mGrid.getColID(col).equals(mAbapId)) {
                return true;
            }
        }
        return false;
    }

    public String getPersonasId() {
        // Example: parent id "grid1" and column id "NAME" give "grid1/colNAME".
        return mGrid.getPersonasService().getPersonasId() + "/" + PERSONAS_ID_PREFIX + mColId;
    }

    public PersonasManager getPersonasManager() {
        return mGrid.getGuiHostComponentService().getPersonasManager();
    }

    public String getPersonasType() {
        return PersonasObjectFactory.getPersonasTypeForGuiComponent(this);
    }

    private boolean isHistoryDisabled() {
        return false;
    }

    public boolean isPersonasHistoryDisabled() {
        return isHistoryDisabled();
    }

    public boolean isPersonasNewControl() {
        return false;
    }

    public BasicComponent getParent() {
        return null;
    }

    public String getPersonasParentId() {
        return mGrid.getPersonasService().getPersonasId();
    }


    public void executeWebRequest(
            String requestMethod, 
            String request,
            String requestArgs,
            String requestContent,
            String requestParams) {
    }

    public boolean isPersonasProxy() {
        return false;
    }

    public void resetForBrainwash() {
    }
}
