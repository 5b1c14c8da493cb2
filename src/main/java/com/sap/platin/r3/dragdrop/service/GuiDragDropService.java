package com.sap.platin.r3.dragdrop.service;

import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.guiservices.GuiServiceDragDrop;
import com.sap.platin.r3.cet.guiservices.GuiServiceDragDropI;
import com.sap.platin.r3.dragdrop.GuiDDBehavior;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.Hashtable;

/**
 * Implementation of interface GuiServiceDragDropI<br>
 */
public class GuiDragDropService implements GuiServiceDragDropI
{
    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dragdrop/service/GuiDragDropService.java#1 $";

    // parent DragDropService, for filling in the behavior hash tables
    private GuiServiceDragDrop mParentDragDropService                = null;

    // Hashtable for all components which are requested to receive drag/drop events
    private static Hashtable<Component, GuiDragDropObject> mDDObjects = new Hashtable<>();

    // object which is responsible for drag
    private GuiDragDropObject mDragObject                                   = null;

    // object which is responsible for drop
    private GuiDragDropObject mDropObject                                   = null;

    // GuiDragDropEventParams to be tunneled to the application
    private GuiDDEventParams  mDragDropEventParams                          = new GuiDDEventParams();


    /**
     * Constructor<br>
     */
    public GuiDragDropService()
    {
    }


    /**
     * setting up the drag and drop component<br>
     * @param comp         component to be registered
     * @param ctlMgr       ctlMgr which contains the component
     * @param shellID      shellID for event handling
     */
    public void registerDragDropComponent(java.awt.Component comp, GuiCtlMgr ctlMgr, int shellID )
    {
        // The table is static, so components registered through any service instance share one
        // map. Registering a component again replaces its earlier drag/drop object. A null
        // component throws NullPointerException, since Hashtable accepts no null keys.
        GuiDragDropObject dragdropObject;


        // set up the dragdrop object
        dragdropObject = new GuiDragDropObject(this, comp, ctlMgr, shellID);

        // and register the component
        mDDObjects.put(comp, dragdropObject);
    }
    /**
     * CleanUp AWT-Component<br>
     * @param comp         component to be unregistered
     */
    public void unregisterDragDropComponent(java.awt.Component comp)
    {
        // Removing a component that was never registered does nothing, and null throws
        // NullPointerException.
        mDDObjects.remove(comp);
    }


    /**
     * set DragObject<br>
     *
     * @param dragobject   drag object which is responsible for the drag
     *
     */
    public void setDragObject(GuiDragDropObject dragobject)
    {
        // Both the drag and the drop object must be set before fireDragDropEvent, which
        // dereferences them without null checks.
        mDragObject = dragobject;
    }


    /**
     * get DragObject<br>
     *
     * @return DragObject
     */
    public GuiDragDropObject getDragObject()
    {
        return (mDragObject);
    }



    /**
     * set DropObject<br>
     *
     * @param dropobject   drop object which is responsible for the drop
     *
     */
    public void setDropObject(GuiDragDropObject dropobject)
    {
        mDropObject = dropobject;
    }


    /**
     * get DropObject<br>
     *
     * @return DropObject
     */
    public GuiDragDropObject getDropObject()
    {
        return (mDropObject);
    }


    /**
     * get Drag and Drop eventparameters<br>
     *
     * @return GuiDragDropEventParams
     */
    public Object getDropEvtParam()
    {
        int flavor;

        // Trace output only. Nothing below changes the parameters, so the result is the same
        // whether CET tracing is on or off.
        if (T.race("CET"))
        {
            for (flavor = 0; flavor < mDragDropEventParams.getFlavorCount(); flavor++)
            {
                T.race("CET", "GuiDragDropService.getDropEvtParam(): Flavor[" + flavor + "]="
                            + mDragDropEventParams.getFlavor(flavor) );
            }
            T.race("CET", "GuiDragDropService.getDropEvtParam(): Effect="
                        + String.valueOf( mDragDropEventParams.getEffect()) );
            T.race("CET", "GuiDragDropService.getDropEvtParam(): ShellIDSrc="
                        + String.valueOf( mDragDropEventParams.getShellIDSrc()) );
            T.race("CET", "GuiDragDropService.getDropEvtParam(): ShellIDTarget="
                        + String.valueOf( mDragDropEventParams.getShellIDTarget()) );

            // The property bags are read as GuiDDEventProp, so getSrcProp and getTargetProp must
            // return that type or the cast fails while tracing.
            for (int k = 0; k < ((GuiDDEventProp)mDragDropEventParams.getSrcProp()).getCount(); k++)
            {
                T.race("CET", "GuiDragDropService.getDropEvtParam(): SrcPropName[" + k + "]="
                            + ((GuiDDEventProp)mDragDropEventParams.getSrcProp()).getPropName(k ));
                T.race("CET", "GuiDragDropService.getDropEvtParam(): SrcPropValue[" + k + "]="
                            + ((GuiDDEventProp)mDragDropEventParams.getSrcProp()).getPropValue(k ));
            }

            for (int k = 0; k < ((GuiDDEventProp)mDragDropEventParams.getTargetProp()).getCount(); k++)
            {
                T.race("CET", "GuiDragDropService.getDropEvtParam(): TargetPropName[" + k + "]="
                            + ((GuiDDEventProp)mDragDropEventParams.getTargetProp()).getPropName(k ));
                T.race("CET", "GuiDragDropService.getDropEvtParam(): TargetPropValue[" + k + "]="
                            + ((GuiDDEventProp)mDragDropEventParams.getTargetProp()).getPropValue(k ));
            }
        }

        // One params object is reused for every drop, and each fireDragDropEvent overwrites all of
        // its fields.
        return (mDragDropEventParams);
    }


    /**
     * fire the drag and drop event<br>
     */
    public void fireDragDropEvent()
    {
        // prepare event params
        setGuiDragDropEventParams();

        // fire to target
        mDropObject.getGuiCtlMgr().findCtlShell(mDropObject.getShellID()).fireShellEvent(15, null, null);
    }


    /**
     * set the guiDragDropEventParams<br>
     */
    private void setGuiDragDropEventParams()
    {
        // This must run before the shell event is fired so the target reads this drop's values.
        // Flavors, effect and the target bag come from the drop object; the source shell and
        // source bag come from the drag object.
        mDragDropEventParams.setFlavors(mDropObject.getFlavors());                        // get flavor from dropobject
        mDragDropEventParams.setEffect(mDropObject.getEffect());              // get effect code from dropobject
        mDragDropEventParams.setShellIDSrc(mDragObject.getShellID());       // get shellID from DragObject
        mDragDropEventParams.setShellIDTarget(mDropObject.getShellID());    // get shellID from DropObject
        mDragDropEventParams.setSrcProp( mDragObject.getDragSourcePropertyBag() );          // source property bag from dragObject
        mDragDropEventParams.setTargetProp( mDropObject.getDropTargetPropertyBag() );       // target property bag from dropObject
    }


    @Override
    public void setParentDragDropService(GuiServiceDragDrop ddservice)
    {
        mParentDragDropService = ddservice;
    }

    public GuiDDBehavior getDDBehavior(int aType)
    {
        // Delegates to the parent service. setParentDragDropService must have been called first,
        // otherwise this throws NullPointerException.
        return mParentDragDropService.getDDBehavior(aType);
    }


}
