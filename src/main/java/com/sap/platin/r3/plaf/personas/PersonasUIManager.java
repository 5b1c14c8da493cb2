/*
 * Builds overlay synth styles from per-component personas data. The static initializer registers
 * one instance with DefaultSynthStyleManager. getOverlayStyle turns a component's nested map
 * (state key to property id to string) into a PersonasSynthStyle with one state entry per state
 * key. Colour strings become ARGB colours, and font fields are merged over the component's current
 * font. Results are kept in a static cache keyed by the data plus the font. The class also acts as
 * an action that lets the user pick a background image or colour for the UIManager "mainWindow"
 * component, and it offers static helpers for background images and flavour data.
 */
package com.sap.platin.r3.plaf.personas;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.DefaultSynthStyle;
import com.sap.plaf.synth.DefaultSynthStyleManager;
import com.sap.plaf.synth.FontType;
import com.sap.plaf.synth.ParsedSynthStyle;
import com.sap.plaf.synth.SynthOverlayStyleI;
import com.sap.platin.r3.personas.PersonasDataI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.ColorUIResource;

public class PersonasUIManager extends AbstractAction implements SynthOverlayStyleI {

  // Cache the personas style
  static HashMap<Map<Integer, Map<Integer, String>>, DefaultSynthStyle> cachedPersonasStyle = new HashMap<Map<Integer, Map<Integer, String>>, DefaultSynthStyle>();

  static {
    // This runs once, when the class is loaded, so loading this class is what activates personas
    // overlays.
    DefaultSynthStyleManager.setOverlayManager(new PersonasUIManager());
  }
  
  
  /**
   * Returns null for components without personas data, so the manager applies no overlay to them.
   */
  public DefaultSynthStyle getOverlayStyle(JComponent c) {
    Map<Integer, Map<Integer, String>> dataBag = new HashMap<Integer, Map<Integer, String>>();
    PersonasSynthStyle personasStyle = new PersonasSynthStyle();

    if (c instanceof PersonasDataI) {
      // Component carries personas data
      dataBag = ((PersonasDataI)c).getPersonasData();
      if (dataBag == null) {
        // No personas data
        return null;
      }

      // Did we already convert the data bag to a synth style for this font?
      Map<Integer, Map<Integer, String>> cacheKey = new HashMap<Integer, Map<Integer, String>>(dataBag);
      // The key is a copy of the data, so the caller's map is never modified. HashMap accepts the
      // extra null key, which holds the font's string form, so the same data on components with
      // different fonts gets separate styles.
      cacheKey.put(null, Collections.singletonMap(0, String.valueOf(c.getFont())));
      // On a cache hit, the same style instance is shared by every component with equal data and
      // font.
      if (cachedPersonasStyle.get(cacheKey) != null) {
        return cachedPersonasStyle.get(cacheKey);
      }
      
      // Not yet done, do conversion
      Vector<ParsedSynthStyle.StateInfo> stateInfos = new Vector<ParsedSynthStyle.StateInfo>();
      // Add the other properties
      Iterator<Map.Entry<Integer, Map<Integer, String>>> iterator = dataBag.entrySet().iterator();
      while (iterator.hasNext()) {
        // Colour slots are indexed by property id, and ids with no value stay null. The font
        // fields start again from the component's font for each state.
        ColorUIResource[] colors = new ColorUIResource[ColorType.MAX_COUNT];
        Font font = null;
        String fontFamily = c.getFont().getName();
        String fontWeight = c.getFont().isBold() ? "bold" : "plain";
        int fontSize = c.getFont().getSize();
        String fontStyle = c.getFont().isItalic() ? "italic" : "plain";
        String fontTextdecoration = null;

        Integer key = iterator.next().getKey();
        Map<Integer, String> properties = dataBag.get(key);
        // Retrieve all entries
        Iterator<Map.Entry<Integer, String>> iterator2 = properties.entrySet().iterator();
        while (iterator2.hasNext()) {
          Integer key2 = iterator2.next().getKey();

          // Ids below ColorType.MAX_COUNT are colours indexed by id. Ids from there up to
          // FontType.MAX_COUNT are font fields. Any other id is ignored.
          if (key2 < ColorType.MAX_COUNT) {
            // Set color; a colour the theme util could not read (null) stays unset
            String value = properties.get(key2);
            if (value != null) {
              colors[key2] = convertStringToColor(value);
            }

          } else if (key2 <= FontType.MAX_COUNT) {
            // Set font
            String value = properties.get(key2);
            // Ids between ColorType.MAX_COUNT and FontType.MAX_COUNT inclusive override one font
            // field each. A font id with no matching field has no effect.
            if (key2.equals(FontType.FAMILY.getID())) {
              fontFamily = value;
              continue;
            }
            if (key2.equals(FontType.WEIGHT.getID())) {
              fontWeight = value;
              continue;
            }
            if (key2.equals(FontType.SIZE.getID())) {
              // Integer.valueOf throws NumberFormatException for a non-numeric size, and that
              // propagates out of getOverlayStyle.
              fontSize = Integer.valueOf(value);
              continue;
            }
            if (key2.equals(FontType.STYLE.getID())) {
              fontStyle = value;
              continue;
            }
            if (key2.equals(FontType.TEXTDECORATION.getID())) {
              fontTextdecoration = value;
            }
          }
        }

        // Only a null family value from the data skips the font, leaving that state with colours
        // only.
        if (fontFamily != null) {
          font = getFont(fontFamily, fontWeight, fontStyle, fontTextdecoration, fontSize);
        }

        // The outer map key becomes the component state that this entry applies to.
        stateInfos.add(new ParsedSynthStyle.StateInfo(new DefaultSynthStyle.StateInfo(key, font, colors)));
      }

      // The entries follow the iteration order of the HashMap dataBag, not the order of the state
      // keys.
      ParsedSynthStyle.StateInfo[] stateInfoArray = new ParsedSynthStyle.StateInfo[stateInfos.size()];
      stateInfos.copyInto(stateInfoArray);

      personasStyle.setStateInfo(stateInfoArray);

      // Cache the style for later use
      cachedPersonasStyle.put(cacheKey, personasStyle);

      return personasStyle;
    }

    // No match detected
    return null;
  }

  /**
   * Unknown style or weight strings count as plain. The two constants are combined with OR, so
   * weight "bold" with style "italic" gives BOLD|ITALIC.
   */
  private Font getFont(String fontFamily, String fontWeight, String fontStyle, String textdecoration, int fontSize) {
    // Both switches accept "plain", "bold" and "italic", so a weight of "italic" also produces
    // italic text.
    boolean underline = false;

    int style;
    switch (fontStyle) {
    case "plain":
      style = Font.PLAIN;
      break;
    case "bold":
      style = Font.BOLD;
      break;
    case "italic":
      style = Font.ITALIC;
      break;

    default:
      style = Font.PLAIN;
    }

    int weight;
    switch (fontWeight) {
    case "plain":
      weight = Font.PLAIN;
      break;
    case "bold":
      weight = Font.BOLD;
      break;
    case "italic":
      weight = Font.ITALIC;
      break;
    default:
      weight = Font.PLAIN;
    }

    Font retVal = new Font(fontFamily, style | weight, fontSize); // derive underline attribute
    // Underline is added by copying the font's non-null attributes together with UNDERLINE_ON,
    // then deriving a new font from that map.
    if ("underline".equals(textdecoration)) {
      Map<TextAttribute, ?> basic = retVal.getAttributes();
      Map<TextAttribute, Object> clone = new HashMap<>(basic.size());
      clone.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
      for (TextAttribute key : basic.keySet()) {
        Object value = basic.get(key);
        if (value != null) {
          clone.put(key, value);
        }
        clone.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
      }
      retVal = retVal.deriveFont(clone);
    }
    return retVal;

  }

  private static final long serialVersionUID = 1L;

  /**
   * The string needs at least nine characters: the first three are decoded as the alpha value and
   * the next six as hex RGB. Worked example: "255FF0000" gives alpha 255 and rgb 0xFF0000, i.e.
   * opaque red. Shorter input throws StringIndexOutOfBoundsException.
   */
  private static ColorUIResource convertStringToColor(String colorString) {
    // Convert colorstring to color
    int rgb = Integer.decode("#" + colorString.substring(3, 9));
    int alpha = Integer.decode(colorString.substring(0, 3));
    int argb = (alpha << 24) | rgb;
    boolean hasAlpha = true;
    ColorUIResource retVal = new ColorUIResource(new Color(argb, hasAlpha));
    return retVal;
  }

  /**
   * A null URL removes the property, because putClientProperty treats null as removal.
   */
  public static void setBackgroundImageURL(JComponent c, URL url) {
    c.putClientProperty("BackgroundImage", url);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    Color selectedColor = null;
    Object obj = UIManager.get("mainWindow");
    if (event.getActionCommand().startsWith("change Image")) {
      FileFilter filter = new FileNameExtensionFilter("Bilder", "gif", "png", "jpg");

      JFileChooser chooser = new JFileChooser();
      chooser.addChoosableFileFilter(filter);

      chooser.showOpenDialog(null);
      URL url = null;
      if (chooser.getSelectedFile() != null) {
        URI uri = chooser.getSelectedFile().toURI();

        try {
          url = uri.toURL();
        } catch (MalformedURLException e) {
          e.printStackTrace();
        }

        if (obj instanceof JComponent) {
          setBackgroundImageURL((JComponent)obj, url);
        }
      }
    } else {
      selectedColor = JColorChooser.showDialog((Component)UIManager.get("mainWindow"), event.getActionCommand(), Color.GREEN);
    }

    // selectedColor stays null on the image path, so this colour block runs only after the colour
    // chooser returns a colour.
    if (selectedColor != null) {

      obj = UIManager.get("mainWindow");

      if (obj instanceof JComponent) {
        // "change For" sets the foreground, and "change Bor" does nothing. Anything else sets the
        // background and makes the component opaque so the background is actually painted.
        if (event.getActionCommand().startsWith("change For")) {
          ((Component)obj).setForeground(selectedColor);
        } else if (event.getActionCommand().startsWith("change Bor")) {

        } else {
          ((Component)obj).setBackground(selectedColor);
          ((JComponent)obj).setOpaque(true);
        }
      }

    }
  }

  /*
   * Returns the background image read from the personas image URL of the component, or null.
   */
  public static BufferedImage getBackgroundImage(JComponent comp) {
    // Returns null when the component has no personas data or no URL, or when reading fails.
    // ImageIO.read also returns null when no reader handles the format.
    BufferedImage backgroundImage = null;
    URL url = null;
    
    if (comp instanceof PersonasDataI) {
      url = UIUtils.getPersonasImageUrl(comp);
    }

    if (url != null) {
      try {
        backgroundImage = ImageIO.read(url);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return backgroundImage;
  }

  public static int getBackgroundImagePosition(JComponent comp) {
    // Returns -1 for every component.
    int pos = -1;
    return pos;
  }

  public static int getBackgroundImageMode(JComponent comp) {
    // Returns -1 for every component.
    int mode = -1;
    return mode;
  }

  /**
   * Builds four maps that each hold key 2 mapped to 0 and key 3 mapped to the class-relative
   * resource "pers0.png" through "pers3.png". getResource gives null for a missing file.
   */
  public static Vector<HashMap<Integer, Object>> getFlavorData() {
    Vector<HashMap<Integer, Object>> retVal = new Vector<HashMap<Integer, Object>>();
    int flavorCount = 4;
    for (int i = 0; i < flavorCount; i++) {
      // backgroundimage
      HashMap<Integer, Object> currentFlavor = new HashMap<Integer, Object>();
      currentFlavor.put(2, 0);
      currentFlavor.put(3, PersonasUIManager.class.getResource("pers" + Integer.toString(i) + ".png"));
      retVal.add(i, currentFlavor);
    }
    return retVal;
  }
}
