package com.sap.platin.r3.cet.guiservices;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.dataprovider.GuiApiRowSet;
import com.sap.platin.r3.dataprovider.GuiDataProviderData;
import com.sap.platin.r3.dragdrop.GuiDDBehavior;
import com.sap.platin.r3.dragdrop.service.GuiDragDropService;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.Hashtable;

/**
 * GUI Service for Drag & Drop. If you are going to use it, you have to request a
 * GUI Service for this specific interface. Upon success, you will get a
 * GuiCetServiceI instance back which you can cast to it's sub interface.
 */
public class GuiServiceDragDrop extends GuiService {
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/guiservices/GuiServiceDragDrop.java#1 $";


    private GuiServiceDragDropI mGuiDragDropService = new GuiDragDropService();
    
    /**
     * Behaviours keyed by handle, filled by addMultiple. A later row with the same handle replaces
     * the stored behaviour.
     */
    private Hashtable<Integer, GuiDDBehavior> mDDBehaviors = new Hashtable<Integer, GuiDDBehavior>();
    

    /**
     * Creates a new drag and drop service and sets this instance as
     * parent of the underlying drag and drop implementation.
     */
    public GuiServiceDragDrop() {
        mGuiDragDropService = new GuiDragDropService();
        mGuiDragDropService.setParentDragDropService(this);
    }

    /**
     * Register a component to our service. All homogeneous components which
     * should support drag and drop should register themselves to the
     * drag drop service.
     * @param component The GUI component which has to be registered. 
     */
    public void registerDragDropComponent(Component component, GuiCtlMgr ctlMgr, int shellID) {
        // Every delegating method does nothing, or returns null, while the dragDrop configuration
        // flag is off. The flag is read on each call.
        if (mGuiDragDropService != null && GuiConfiguration.getBooleanValue("dragDrop")) {
            mGuiDragDropService.registerDragDropComponent(component, ctlMgr, shellID);
        }
    }

    /**
     * Unregister a component to our service. All homogeneous components which
     * should support drag and drop should unregister themselves from the
     * drag drop service.
     * @param component The GUI component which should be unregistered. 
     */
    public void unregisterDragDropComponent(Component component) {
        if (mGuiDragDropService != null && GuiConfiguration.getBooleanValue("dragDrop")) {
            mGuiDragDropService.unregisterDragDropComponent(component);
        }

    }

    /**
     * Provides an access method to determine the event paramter which should be
     * submitted within the drop-event.
     *
     * @return The eventParameter
     */
    public Object getDropEvtParam() {
        if (mGuiDragDropService != null && GuiConfiguration.getBooleanValue("dragDrop")) {
            return mGuiDragDropService.getDropEvtParam();
        }
        return null;
    }

    protected void finalize() throws Throwable {
        // finalizer used for tracing only
        if (T.race("SRV") ) T.race("SRV","GuiServiceDragDrop().finalize");
        super.finalize();
    }
    
    /**
     * The argument must be a GuiDataProviderData, otherwise the cast throws. Always returns 0.
     */
    public long addMultiple(Object behaviours){
      GuiDataProviderData dpdata = (GuiDataProviderData)behaviours;
      GuiApiRowSet rowSet = dpdata.getGuiApiRowSet();
    
      // compute behaviours
      computeHandles(rowSet);
      
      return 0; // no error code
    }
    
    /**
     * Row layout: column 1 is the handle. Column 2 is 'H' to start a behaviour, 'D' to start one
     * marked for deletion, or empty for a flavor row. Flavor rows carry the flavor, the drag
     * source and drop target flags ("X" means set), the effect and the effect in control in
     * columns 3 to 7.
     */
    private void computeHandles(GuiApiRowSet rowSet){
      int rowCount = rowSet.getRowCount();
      GuiDDBehavior currentDDBehavior = null;
      if (T.race("SRV") ) T.race("SRV","GuiServiceDragDrop().computeHandles()");
      
      // Row indexes are 1-based and include rowCount.
      for (int i = 1; i <= rowCount; i++){
        rowSet.setIndex(i);
        try {
          int handle = ((Integer)rowSet.getColumnItem(1)).intValue();
          String rowDescriptor = (String)rowSet.getColumnItem(2); // H for behaviour, D for delete, empty for flavour
          if (rowDescriptor.equals("")){
            // A flavor row looks up the behaviour stored under its own handle. Since the current
            // behaviour is stored after every row, it is found right after its H row. An unknown
            // handle skips the row and clears currentDDBehavior.
            currentDDBehavior = mDDBehaviors.get(new Integer(handle));
            if (currentDDBehavior != null){
              // Add Flavor Description
              String flavor = ((String)rowSet.getColumnItem(3)).trim();
              boolean dragSource = ((String)rowSet.getColumnItem(4)).equals("X");
              boolean dropTarget = ((String)rowSet.getColumnItem(5)).equals("X");
              int effect = ((Integer)rowSet.getColumnItem(6)).intValue();
              // A value of 4 in column 7 means the column 6 effect is used. Effect 2 with column 7
              // at 4 gives 2; column 7 at 1 gives 1.
              int effectInCtrl = ((Integer)rowSet.getColumnItem(7)).intValue() == 4 ? ((Integer)rowSet.getColumnItem(6)).intValue(): ((Integer)rowSet.getColumnItem(7)).intValue(); 
              currentDDBehavior.addFlavorDescription(flavor, dragSource, dropTarget, effect, effectInCtrl);
              mDDBehaviors.put(new Integer(handle), currentDDBehavior); 
            }
          }
          else {
            char rowDescriptorArray[] = new char[1];
            // Only the first character counts, so "HX" is treated like 'H'.
            rowDescriptor.getChars(0, 1, rowDescriptorArray, 0);
            char descriptor = rowDescriptorArray[0];
            switch (descriptor){
              case 'H': // Behaviour
                if (currentDDBehavior != null){
                  // The previous behaviour is saved before a new one replaces it as current.
                  mDDBehaviors.put(new Integer(currentDDBehavior.getHandle()), currentDDBehavior);
                }
                currentDDBehavior = new GuiDDBehavior(handle);
                break;
              case 'D': // delete
                if (currentDDBehavior != null){
                  mDDBehaviors.put(new Integer(currentDDBehavior.getHandle()), currentDDBehavior);
                }
                currentDDBehavior = new GuiDDBehavior(handle);
                currentDDBehavior.setIsToBeDeleted();
                break;
              default:
                T.raceError("GuiServiceDragDrop.computeHandles() invalid descriptor found.");
            }
          }
        }
        catch (Exception e){
          // Any failure in a row, such as a wrong cell type or a null cell, is traced and skips
          // the rest of that row. The loop goes on.
          T.raceError("GuiServiceDragDrop.computeHandles() compute row descriptor failed.");
        }
        // Storing after every row is what lets the following flavor rows find this behaviour by
        // handle.
        if (currentDDBehavior != null){
          mDDBehaviors.put(new Integer(currentDDBehavior.getHandle()), currentDDBehavior); 
        }
      }
    }

    public GuiDDBehavior getDDBehavior(int handle){
      return mDDBehaviors.get(new Integer(handle));
    }
}
