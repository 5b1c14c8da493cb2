package com.sap.platin.r3.plaf.personas;

import com.sap.plaf.synth.DefaultSynthStyle;
import com.sap.plaf.synth.ParsedSynthStyle;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;

/**
 * Add the values of the one style into the other one.
 * 
 * 
 */
public class PersonasSynthStyle extends DefaultSynthStyle {
  /**
   * Add the values of the one style into the other one.
   * 
   * @param style
   */
  public DefaultSynthStyle addTo(ParsedSynthStyle style, JComponent c) {
    // A style with no state info leaves the given style unchanged. The given style is changed in
    // place and returned.
    if (getStateInfo() != null) {
      // The copies are clones, so later changes to either style do not reach the other. Null
      // entries stay null.
      if (style.getStateInfo() == null) {
        // No values in the other array, simply set the values
        ParsedSynthStyle.StateInfo styleStateInfo[] = new ParsedSynthStyle.StateInfo[getStateInfo().length];
        style.setStateInfo(styleStateInfo);
        for (int counter = getStateInfo().length - 1; counter >= 0; counter--) {
          if (getStateInfo()[counter] != null) {
            style.getStateInfo()[counter] = (DefaultSynthStyle.StateInfo)getStateInfo()[counter].clone();
          }
        }

        // Set the filled array again
        style.setStateInfo(style.getStateInfo());
      } else {

        // Merge the values into the entries with the same component state
        int maxOStyles = style.getStateInfo().length;
        // Entries are matched by component state. States with no match in the other style are not
        // added.
        for (int thisCounter = getStateInfo().length - 1; thisCounter >= 0; thisCounter--) {
          // Search for entry and merge
          int state = getStateInfo()[thisCounter].getComponentState();
          for (int oCounter = maxOStyles - 1; oCounter >= 0; oCounter--) {
            if (state == style.getStateInfo()[oCounter].getComponentState()) {

              // merge colors array
              Color[] perStyleColors = getStateInfo(state).getColors();
              Color[] styleColors = style.getStateInfo()[oCounter].getColors();
              int perStyleColorsLength = perStyleColors != null ? perStyleColors.length : 0;
              int styleColorsLength = styleColors != null ? styleColors.length : 0;
              // Personas colours win at every index they cover, even a null one; the rest come
              // from the other style. Lengths 3 and 5 give 5 slots: 0-2 personas, 3-4 other.
              int newColorArrayLength = Math.max(perStyleColorsLength, styleColorsLength);
              Color[] newColorArray = new Color[newColorArrayLength];
              for (int i = 0; i < newColorArray.length; i++) {
                if (perStyleColorsLength > i) {
                  newColorArray[i] = perStyleColors[i];
                } else if (styleColorsLength > i) {
                  newColorArray[i] = styleColors[i];
                }
              }
              style.getStateInfo()[oCounter].setColors(newColorArray);

              // Set font
              Font persFont = getStateInfo(state).getFont();
              // The font is replaced only when the personas entry has one.
              if (persFont != null) {
                style.getStateInfo(state).setFont(persFont);
              }
              break;
            }
          }
        }
      }
    }
    return style;
  }

}
