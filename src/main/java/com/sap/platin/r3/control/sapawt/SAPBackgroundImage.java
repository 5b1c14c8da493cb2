package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasGuiBoxI;

import java.util.Map;

/**
 * Hands the background entries of a Personas custom style (backgroundImage, backgroundColor,
 * backgroundSize, backgroundRepeat, backgroundPosition) to a container. Without a custom style
 * every entry is reset, so a screen without a style clears the previous background.
 */
public class SAPBackgroundImage {

  @SuppressWarnings("unchecked")
  public static void setupBackgroundImage(SAPBackgroundImageCompI c, PersonasGuiBoxI delegate, PersonasManager pManager) {
    Object style = delegate != null ? delegate.getCustomStyle() : null;
    if (style instanceof Map) {
      Map<String, String> customStyle = (Map<String, String>)style;
      c.setBackgroundUrl(customStyle.get("backgroundImage"), pManager);
      c.setBackgroundColor(customStyle.get("backgroundColor"));
      c.setBackgroundSize(customStyle.get("backgroundSize"));
      c.setBackgroundRepeat(customStyle.get("backgroundRepeat"));
      c.setBackgroundPosition(customStyle.get("backgroundPosition"));
    } else {
      c.setBackgroundUrl(null, null);
      c.setBackgroundColor(null);
      c.setBackgroundSize(null);
      c.setBackgroundRepeat(null);
      c.setBackgroundPosition(null);
    }
  }
}
