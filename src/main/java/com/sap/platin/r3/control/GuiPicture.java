package com.sap.platin.r3.control;

import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiComponentProxyI;
import com.sap.platin.r3.cfw.GuiDynamicRendererI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPPicturePanel;
import com.sap.platin.r3.personas.api.PersonasGuiPictureI;
import com.sap.platin.trace.T;

import java.awt.Component;

/**
 * This class represents a picture in a GUI Scripting object hierarchy.
 * A "picture" is a raster graphics that has to be rendered in the application user interface.
 * 
 */

public class GuiPicture extends GuiVComponent implements GuiComponentAutoI, GuiDynamicRendererI, GuiComponentProxyI {

    public GuiPicture() {
        if (T.race("GBT"))
            T.race("GBT", "new GuiPicture");
        // Picture delegates are cached.
        mCacheDelegate = true;
    }

    protected void setupComponentImpl(Component c) {
        if (c == null)
            return;

        super.setupComponentImpl(c);
        final SAPPicturePanel p = (SAPPicturePanel) c;
        // Non-opaque so the background behind the picture shows through.
        p.setOpaque(false);

        PersonasGuiPictureI pictureBackpack = getPersonasObject();
        // An image is set only when the Personas object supplies a URL. The tooltip is applied
        // only in that case, and the session root must be available.
        if (pictureBackpack != null && pictureBackpack.getUrl() != null) {
            p.setImageUrl(pictureBackpack.getUrl(), getParentInfo().getSessionRoot().getPersonasManager());
            if (pictureBackpack.getTooltip() != null) {
                p.setToolTipText(pictureBackpack.getTooltip());
            }
        }
    }

    /**
     * Clicks on a picture have no effect.
     */
    public void click() {}

    public void clickPictureArea(int x, int y) {}

    /**
     * Returns the url for this picture.
     * @return the url for this picture, or null if none exists
     */
    public String getUrl() {
        String retVal = null;

        // Null when there is no Personas object or it has no URL.
        if (getPersonasObject() != null && getPersonasObject().getUrl() != null) {
            retVal = getPersonasObject().getUrl();
        }

        return retVal;
    }

    // --------------------------------------------------------------------
    // dynamic helpers
    public Class<?> getEditorClass() {
        return getEditorClass(0);
    }

    public Class<?> getEditorClass(int editorClassType) {
        // The editor class is the renderer class for every type.
        return getRendererClass();
    }

    public Class<?> getRendererClass() {
        return getRendererClass(0);
    }

    public Class<?> getRendererClass(int rendererClassType) {
        return SAPPicturePanel.class;
    }

    public Class<?> getEditorClass(DelegateType type) {
        return getEditorClass(0);
    }

    public Class<?> getRendererClass(DelegateType type) {
        return getRendererClass(0);
    }

    /**
     * The Personas interface for this component.
     * @return PersonasGuiPictureI
     */
    public PersonasGuiPictureI getPersonasObject() {
        return (PersonasGuiPictureI) super.getPersonasObject();
    }

    public void editorStopped(Component c) {}

    public void editorStarted(Component c) {}
}
