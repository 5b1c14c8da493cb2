package com.sap.components.controls.tree;

import com.sap.guiservices.GuiServiceI;

import javax.swing.Icon;

/**
 * TreeButton contains all information to display an item of type button in the tree control
 */
public class TreeButton extends TreeItem {
    /**
     * Shared identifier for this class. The other fields default to null or false, except
     * isOpaque.
     */
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeButton.java#1 $";
    private String  text;
    private Icon    icon;
    private String  imageKey;
    private boolean isPressed;
    private boolean isOpaque = true;

    /**
     * Constructor
     * 
     * @param guiService
     *            gui service instance for image loading of the button icon
     */
    public TreeButton(GuiServiceI guiService) {
        // Sets guiService, which is inherited from TreeItem. setKey needs it to load the icon.
        this.guiService = guiService;
    }

    /**
     * Constructor
     * 
     * @param text
     *            button text
     * @param icon
     *            button icon
     * @param guiService
     *            gui service instance for image loading of the button icon
     */
    public TreeButton(String text, Icon icon, GuiServiceI guiService) {
        this.text = text;
        this.icon = icon;
        this.guiService = guiService;
    }

    /**
     * Constructor, creates a button with a text and no icon
     * 
     * @param text
     *            button text
     * @param guiService
     *            gui service instance for image loading of the button icon
     */
    public TreeButton(String text, GuiServiceI guiService) {
        this(text, null, guiService);
    }

    /**
     * Constructor, creates a button with an icon and no text
     * 
     * @param icon
     *            button icon
     * @param guiService
     *            gui service instance for image loading of the button icon
     */
    public TreeButton(Icon icon, GuiServiceI guiService) {
        // Leaves the text null, so getText returns null for an icon-only button.
        this(null, icon, guiService);
    }

    /**
     * @return <code>true</code> if button is opaque, <code>false</code> otherwise
     */
    public boolean getOpaque() {
        return isOpaque;
    }

    /**
     * @param isOpaque
     *            <code>true</code> if button is opaque, <code>false</code> otherwise
     */
    public void setOpaque(boolean isOpaque) {
        this.isOpaque = isOpaque;
    }

    /**
     * @return <code>true</code> if button is pressed, <code>false</code> otherwise
     */
    public boolean getPressed() {
        return isPressed;
    }

    /**
     * @param isPressed
     *            <code>true</code> if button is pressed, <code>false</code> otherwise
     */
    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    /**
     * @param text
     *            button text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * @return button text
     */
    public String getText() {
        return text;
    }

    /**
     * @return button icon
     */
    public Icon getIcon() {
        return icon;
    }

    /**
     * @param icon
     *            button icon
     */
    public void setIcon(Icon icon) {
        // The image key is left unchanged, so getKey may still return the key of an earlier icon.
        this.icon = icon;
    }

    /**
     * @return button icon key
     */
    public String getKey() {
        return imageKey;
    }

    /**
     * @param imageKey
     *            button icon key
     */
    public void setKey(String imageKey) {
        // Loads the icon through ImageFactory using this item's guiService. Any icon set before is
        // replaced. The icon is assigned before the key is stored.
        icon = ImageFactory.getIcon(imageKey, guiService);
        this.imageKey = imageKey;
    }

    /**
     * @param icon
     *            button icon
     * @param imageKey
     *            button icon key
     */
    public void setIcon(Icon icon, String imageKey) {
        // Stores both values as given and loads nothing. Unlike setKey, the caller must keep the
        // icon and the key consistent.
        this.icon = icon;
        this.imageKey = imageKey;
    }
}
