/*
 * Holds one theme's identity strings together with a list of restriction names and, per type key,
 * a list of SimpleChange entries. Both collections are created lazily on the first add, so they
 * stay null until then. The string constants name GUI control types and the style attribute keys
 * that PersonasThemeUtil translates into Synth font and colour resources.
 */
package com.sap.platin.r3.personas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonasTheme {

    private String mId;
    private String mName;
    private String mDescription;
    private String mThumbnail;
    /**
     * Null until addRestriction is first called; keeps insertion order and does not drop
     * duplicates.
     */
    private List<String> mRestrictions;
    /**
     * Null until addTypeChanges is first called; each type key maps to the list last stored for
     * it.
     */
    private Map<String, List<SimpleChange>> mTypeChanges;
    
    public static final String ATTR_CUSTOM_STYLE    = "customStyle";
    public static final String ATTR_BACKGROUND_IMAGE    = "backgroundImage";
    
    public static final String UI_BUTTON    = "GuiButton";
    public static final String UI_VCONTAINER    = "GuiVContainer";
    public static final String UI_FRAME_WINDOW    = "GuiFrameWindow";
    public static final String UI_USER_AREA    = "GuiUserArea";
    public static final String UI_STICKY_NOTE    = "GuiStickyNote";
    public static final String UI_RADIO_BUTTON    = "GuiRadioButton";
    public static final String UI_COMBOBOX    = "GuiComboBox";
    public static final String UI_CHECK_BOX    = "GuiCheckBox";
    public static final String UI_HTML_CONTROL    = "GuiHtmlControl";
    public static final String UI_TEXT_FIELD    = "GuiTextField";
    public static final String UI_LABEL    = "GuiLabel";
    
    /**
     * Style attribute keys; PersonasThemeUtil registers the font, plain, hover and disabled keys,
     * while the emphasized keys and borderRadius have no entry there and are skipped with a trace
     * message.
     */
    public static final String CUSTOM_FONT_FAMILY    = "fontFamily";
    public static final String CUSTOM_FONT_COLOR    = "fontColor";
    public static final String CUSTOM_FONT_WEIGHT   = "fontWeight";
    public static final String CUSTOM_FONT_SIZE    = "fontSize";
    public static final String CUSTOM_FONT_STYLE   = "fontStyle";
    public static final String CUSTOM_FONT_TEXTDECORATION   = "textDecoration";
    
    public static final String CUSTOM_BACKGROUND =   "backgroundColor";
    public static final String CUSTOM_BACKGROUND_HOVER    = "hoverBackgroundColor";
    public static final String CUSTOM_FONT_COLOR_HOVER    = "hoverFontColor";
    public static final String CUSTOM_BACKGROUND_DISABLED    = "disabledBackgroundColor";
    public static final String CUSTOM_FONT_COLOR_DISABLED    = "disabledFontColor";
    
    public static final String CUSTOM_FONT_COLOR_EMPHASIZED    =  "emphasizedFontColor";
    public static final String CUSTOM_BACKGROUND_EMPHASIZED    =  "emphasizedBackgroundColor";
    public static final String CUSTOM_BACKGROUND_HOVER_EMPHASIZED    = "emphasizedHoverBackgroundColor";
    public static final String CUSTOM_FONT_HOVER_EMPHASIZED    = "emphasizedHoverFontColor";
    public static final String CUSTOM_BACKGROUND_EMPHASIZED_DISABLED    = "emphasizedDisabledBackgroundColor";
    public static final String CUSTOM_FONT_EMPHASIZED_DISABLED    = "emphasizedDisabledFontColor";
    
    public static final String CUSTOM_BORDER_RADIUS    = "borderRadius";
    
    public PersonasTheme(String id, String name, String description, String thumb) {
        mId = id;
        mName = name;
        mDescription = description;
        // A null thumbnail is stored as an empty string, so getThumbnail never returns null.
        mThumbnail = (thumb == null ? "" : thumb);
    }
    
    public void addRestriction(String themeName) {
        if( mRestrictions == null) {
            mRestrictions = new ArrayList<String>();
        }
        mRestrictions.add(themeName);
    }
    
    public void addTypeChanges(String type, List<SimpleChange> changes) {
        if( mTypeChanges == null) {
            mTypeChanges = new HashMap<String, List<SimpleChange>>();
        }
        
        // put replaces any earlier list for the same type instead of appending to it.
        mTypeChanges.put(type, changes);
    }
    
    public Set<String> getChangeTypes() {
        if( mTypeChanges != null) {
           // Returns the map's live key view, so later addTypeChanges calls show up in it, and
           // removing a key from it removes that entry from the map.
           return mTypeChanges.keySet();
        }
        
        // If no changes have been added yet, the result is null rather than an empty set.
        return null;
    }
    
    public List<SimpleChange> getTypeChanges(String type) {
        // Requires at least one prior addTypeChanges call, because the map does not exist before
        // that; an unknown type returns null.
        return mTypeChanges.get(type);
    }

    public String getDescription() {
        return mDescription;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
