/*
 * Converts a Personas style map, from attribute name to a CSS-like string, into a nested map keyed
 * first by Synth state and then by a FontType or ColorType resource id. A static table, filled
 * when the class is initialised, gives each recognised attribute its state, resource id and
 * optional ValueConverter. createSynthUIDataBag looks each key up there, converts the value and
 * files it under the matching state. The converters turn colours into #aarrggbb strings, font
 * names into an installed or logical Java font name, and sizes into bare numbers, while
 * combineStyleMap overlays one style map on another.
 */
package com.sap.platin.r3.personas;

import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.FontType;
import com.sap.platin.trace.T;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.plaf.synth.SynthConstants;

public class PersonasThemeUtil {
    /**
     * Lookup table from style attribute name to its ThemeAttributeInfo; only the static
     * initializer below writes to it, and that initializer runs before any static method of the
     * class can be called.
     */
    static HashMap<String, ThemeAttributeInfo> mThemeAttrMap = new HashMap<String, ThemeAttributeInfo>();
    
    /**
     * Binds an attribute to a Synth state (ENABLED, MOUSE_OVER or DISABLED in the table) and a
     * FontType or ColorType id; a null converter passes the value through unchanged.
     */
    static class ThemeAttributeInfo  {
        private ValueConverter  mVConverter;
        private int mStateId;
        private int mResourceId;  
        
        public ThemeAttributeInfo(int stateId, int resourceId, ValueConverter vConverter) {
            mVConverter = vConverter;
            mStateId = stateId;
            mResourceId = resourceId;
        }
        
        public int getStateId() {
            return mStateId;
        }
        
        public int getResourceId() {
            return mResourceId;
        }
        
        public  String convertValue(String value) {
            if (mVConverter != null) {
                return mVConverter.convertValue(value);
            }
            return value;
        }
    }
    
    public static Map<String, String> combineStyleMap (Map<String, String> base, Map<String, String> modifier) {
        // Copies base so neither argument is modified; each modifier entry then overwrites the
        // same key, e.g. base {fontColor=#000000, fontSize=12px} with modifier {fontColor=#ffffff}
        // gives {fontColor=#ffffff, fontSize=12px}.
        Map<String, String> result = new HashMap<String, String>(base);
        for (String attr : modifier.keySet()) {
            result.put(attr, modifier.get(attr));
        }
        return result;
    }
    
    public static Map<Integer, Map<Integer, String>> createSynthUIDataBag(Map<String, String> personasCustomStyle) {
        HashMap<Integer, Map<Integer, String>> dataBag = new HashMap<Integer, Map<Integer, String>>();
        HashMap<Integer, String> enabledMap = new HashMap<Integer, String>();
        HashMap<Integer, String> disabledMap  = new HashMap<Integer, String>();
        HashMap<Integer, String> hoverMap  = new HashMap<Integer, String>();
        
        Set<String> attrKeys = personasCustomStyle.keySet();
        for (String attrKey : attrKeys) {
            ThemeAttributeInfo attrInfo = mThemeAttrMap.get(attrKey);
            if (  attrInfo != null ){
                // A state other than the three handled cases would match no branch and be dropped,
                // though the table only registers these three.
                switch ( attrInfo.getStateId() ) {
                case (SynthConstants.ENABLED):
                    // A converter may return null, e.g. for a named colour, and that null is
                    // stored for the resource id.
                    enabledMap.put(attrInfo.getResourceId(), attrInfo.convertValue(personasCustomStyle.get(attrKey)));
                    break;
                case (SynthConstants.MOUSE_OVER):
                    hoverMap.put(attrInfo.getResourceId(), attrInfo.convertValue(personasCustomStyle.get(attrKey)));
                    break;
                case (SynthConstants.DISABLED):
                    disabledMap.put(attrInfo.getResourceId(), attrInfo.convertValue(personasCustomStyle.get(attrKey))); 
                    break;
                }
            } else {
                // Unregistered keys, such as the emphasized colours or borderRadius, are ignored;
                // the trace check avoids building the message when tracing is off.
                if (T.race("PERSMOCKUP")){
                    T.race("PERSMOCKUP", "Theme attribute key: " +attrKey + " not recognized");
                }
            } 
        }
        
        // Empty state maps are left out, so an empty or fully unrecognised style yields an empty
        // bag; key 0 and ENABLED share the same map instance, so changing one changes the other.
        if (enabledMap.size() > 0) {
            dataBag.put(SynthConstants.ENABLED, enabledMap);
            // the enabled styles also serve as the state-less default
            dataBag.put(0, enabledMap);
        }
        if (disabledMap.size() > 0) {
            dataBag.put(SynthConstants.DISABLED, disabledMap);
        }
        if (hoverMap.size() > 0) {
            dataBag.put(SynthConstants.MOUSE_OVER, hoverMap);
        }
        
        return dataBag;
    }
      

    HashMap<Integer, HashMap<Integer, String>> dataBag = new HashMap<Integer, HashMap<Integer, String>>();
    
    static {
        // Font attributes apply only to the enabled state; weight, style and textDecoration are
        // passed through unconverted.
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_FAMILY, new ThemeAttributeInfo(SynthConstants.ENABLED, FontType.FAMILY.getID(), new PersonasThemeUtil.FontFamilyValueConverter()));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_COLOR, new ThemeAttributeInfo(SynthConstants.ENABLED, ColorType.TEXT_FOREGROUND.getID(), new PersonasThemeUtil.ColorValueConverter()));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_WEIGHT, new ThemeAttributeInfo(SynthConstants.ENABLED, FontType.WEIGHT.getID(), null));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_SIZE, new ThemeAttributeInfo(SynthConstants.ENABLED, FontType.SIZE.getID(), new PersonasThemeUtil.FontSizeValueConverter()));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_STYLE, new ThemeAttributeInfo(SynthConstants.ENABLED, FontType.STYLE.getID(), null));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_TEXTDECORATION, new ThemeAttributeInfo(SynthConstants.ENABLED, FontType.TEXTDECORATION.getID(), null));
        
        mThemeAttrMap.put(PersonasTheme.CUSTOM_BACKGROUND, new ThemeAttributeInfo(SynthConstants.ENABLED, ColorType.BACKGROUND.getID(), new PersonasThemeUtil.ColorValueConverter()));
        // Hover and disabled entries override only background and text colour, and each of these
        // colours goes through ColorValueConverter.
        mThemeAttrMap.put(PersonasTheme.CUSTOM_BACKGROUND_HOVER, new ThemeAttributeInfo(SynthConstants.MOUSE_OVER, ColorType.BACKGROUND.getID(), new PersonasThemeUtil.ColorValueConverter()));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_COLOR_HOVER, new ThemeAttributeInfo(SynthConstants.MOUSE_OVER, ColorType.TEXT_FOREGROUND.getID(), new PersonasThemeUtil.ColorValueConverter()));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_BACKGROUND_DISABLED, new ThemeAttributeInfo(SynthConstants.DISABLED, ColorType.BACKGROUND.getID(), new PersonasThemeUtil.ColorValueConverter()));
        mThemeAttrMap.put(PersonasTheme.CUSTOM_FONT_COLOR_DISABLED, new ThemeAttributeInfo(SynthConstants.DISABLED, ColorType.TEXT_FOREGROUND.getID(), new PersonasThemeUtil.ColorValueConverter()));
    }
    
    static class ColorValueConverter implements ValueConverter{
        @Override
        public String convertValue(String value) {
            // A hex colour gets an opaque ff alpha prefix, so #505567 becomes #ff505567, matching
            // the alpha-first layout of the rgb branch.
            if( value != null &&  value.startsWith("#")) {
                return "#ff" + value.substring(1, value.length());
            } else if (value != null && value.trim().startsWith("rgb")) {
                // rgba(80,85,103,0.75) or rgb(80,85,103)
                StringTokenizer st = new StringTokenizer(value.substring(value.indexOf('(') + 1, value.lastIndexOf(')')),",");
                StringBuffer hexValue = new StringBuffer();
                
                int red = Integer.valueOf(st.nextToken().trim());
                int green = Integer.valueOf(st.nextToken().trim());
                int blue = Integer.valueOf(st.nextToken().trim());
                // The alpha is truncated, not rounded. For rgba(80,85,103,0.75): 0.75*255 = 191.25
                // -> 191 = bf, so the result is "#bf505567". rgb() without alpha is fully opaque.
                int alpha = st.hasMoreTokens() ? (int)(Float.valueOf(st.nextToken().trim()) * 255.0) : 255;
                
                // Each channel is printed as two lowercase hex digits, e.g. 80 -> 50, 85 -> 55,
                // 103 -> 67, and the result is ordered alpha, red, green, blue.
                String hexRed = String.format("%02x", red);
                String hexGreen = String.format("%02x", green);
                String hexBlue = String.format("%02x", blue);
                String hexAlpha = String.format("%02x", alpha);
                
                hexValue.append("#").append(hexAlpha).append(hexRed).append(hexGreen).append(hexBlue);
                return hexValue.toString();
            }
            // a named colour is not read: no colour is set for it
            return null;
        }
    }
    
    static class FontFamilyValueConverter  implements ValueConverter{
        @Override
        public String convertValue(String persFontName) {
            String retVal = null;
            // Scans every font installed in the local graphics environment, so each conversion
            // queries the system font list.
            GraphicsEnvironment e = GraphicsEnvironment.getLocalGraphicsEnvironment();
            
            Font[] fonts = e.getAllFonts();
            for (Font f : fonts) {
                // An exact name match wins and ends the scan; otherwise the last font whose name
                // contains the requested name is kept, e.g. requesting Foo with only Foo Bold
                // installed gives Foo Bold.
                if (f.getName().equals(persFontName)) {
                    retVal = f.getName();
                    break;
                } else if (f.getName().contains(persFontName)){
                    retVal = f.getName(); 
                }
            }
            
            // fall back        
            if (retVal != null) {
                // an installed font matched, keep it
            } else if( persFontName.equals("Arial")) {
                // With no installed match, a few known names map to Java logical fonts, e.g. Arial
                // to SansSerif.
                retVal = "SansSerif";
            } else if (persFontName.equals("Consolas")) {
                retVal = "DialogInput";
            } else if(persFontName.equals("Times New Roman")) {
                retVal = "Serif";
            } else if(persFontName.equals("Impact")) {
                retVal = "Dialog";
            } else if (persFontName.equals("Monospace")) {
                retVal = "Monospaced";
            }
            
            if(retVal == null) {
                // Any other unmatched name falls back to Courier.
                retVal = "Courier";
            }
            return retVal;
        }
    }
    
    static class FontSizeValueConverter  implements ValueConverter{
        @Override
        public String convertValue(String value) {
            String retVal = value;
            if (retVal != null) {
                // Strips a two-character unit suffix, e.g. 14px becomes 14; the value must have at
                // least two characters.
                retVal = retVal.substring(0, retVal.length() -2); 
            }
            
            return retVal;
        }
    }
    
    /**
     * Maps a raw Personas attribute string to the string stored for a Synth resource; may return
     * null.
     */
    interface ValueConverter {
        public String convertValue(String value);
    }
}
