package com.sap.platin.r3.dragdrop;

import com.sap.platin.r3.api.GuiDragRelateMgrAutoI;
import com.sap.platin.r3.api.event.GuiDragRelateMgrAction;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.dragdrop.service.GuiDragRelateObject;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.util.Hashtable;

/**
 * The drag and relate manager of a session: it knows, by field name, the urls the server gave
 * for drag and relate, and makes the registered fields drag sources of their url.
 */
public class GuiDragRelateMgr extends GuiComponent implements GuiDragRelateMgrAutoI {

    private Hashtable<String, String> mUrls = new Hashtable<String, String>();
    private Hashtable<GuiComponent, GuiDragRelateObject> mObjects = new Hashtable<GuiComponent, GuiDragRelateObject>();

    public GuiDragRelateMgr() {
        if (T.race("GDRO")) T.race("GDRO", "new GuiDragRelateMgr");
    }

    public String getTypeId() {
        return "drgm";
    }

    /** The server gives the url of a field (by its name). */
    public void setDragRelateData(String fieldName, String url) {
        mUrls.put(fieldName.trim(), url);
    }

    public boolean hasDragRelateData(String fieldName) {
        return fieldName != null && mUrls.containsKey(fieldName.trim());
    }

    /** The url of the component: that given for its name. */
    public String getDragRelateUrl(GuiComponent component, String text, boolean isInTable) {
        String name = component.getName();
        return (name != null) ? mUrls.get(name.trim()) : null;
    }

    public void registerDragRelateComponent(GuiComponent component, Component awtComponent, String url,
                                            String text, boolean isInTable) {
        unregisterDragRelateComponent(component);
        GuiDragRelateObject object = new GuiDragRelateObject();
        object.setData(awtComponent, component, (url != null && url.length() > 0) ? url : null, text, isInTable, this);
        mObjects.put(component, object);
    }

    /**
     * The drag and relate mark of a field was clicked: the server is asked for the relate of the
     * field (return code "%_DR" and the field name).
     */
    public void fireActionEvent(String fieldName, String text, boolean isInTable) {
        if (getParentContainer() != null) {
            getParentContainer().guiEventOccurred(new GuiDragRelateMgrAction(this, "%_DR " + fieldName));
        }
    }

    public void unregisterDragRelateComponent(GuiComponent component) {
        GuiDragRelateObject object = mObjects.remove(component);
        if (object != null) {
            object.cleanUp();
        }
    }
}
