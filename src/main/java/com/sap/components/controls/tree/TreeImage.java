package com.sap.components.controls.tree;

import com.sap.guiservices.GuiServiceI;

import javax.swing.Icon;

public class TreeImage extends TreeItem {
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/tree/TreeImage.java#1 $";
    private Icon    icon;
    private String  key;

    public TreeImage(GuiServiceI guiService) {
        this.guiService = guiService;
    }

    public TreeImage(String key, GuiServiceI guiService) {
        this(guiService);
        // Goes through setKey so the icon is loaded. The three-argument constructor stores key and
        // icon without loading.
        setKey(key);
    }

    public TreeImage(String key, Icon icon, GuiServiceI guiService) {
        this.key = key;
        this.icon = icon;
        this.guiService = guiService;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        // The key is left unchanged, so getKey may name a different image than the current icon.
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        // Loads the icon through guiService before storing the key. Any earlier icon is replaced.
        icon = ImageFactory.getIcon(key, guiService);
        this.key = key;
    }

    /**
     * Returns <code>null</code>, as TreeImage does not containin any text (needed because TreeItem
     * is abstract and this class is derived from TreeItem.
     * 
     * @return <code>null</code>
     * @see TreeItem#getText()
     */
    public String getText() {
        return null;
    }
}
