package com.sap.platin.r3.plaf.basic;

import com.sap.platin.base.util.GuiBitmapMgr;

import javax.swing.UIDefaults;
import javax.swing.plaf.IconUIResource;

/**
 * Loads an icon of the bitmap manager by name the first time the UI defaults are asked for it.
 */
public class IconLazyValue implements UIDefaults.LazyValue {

  private final String mIconName;

  public IconLazyValue(String iconName) {
    mIconName = iconName;
  }

  public Object createValue(UIDefaults table) {
    javax.swing.Icon icon = GuiBitmapMgr.getIcon(mIconName);
    return icon != null ? new IconUIResource(icon) : null;
  }
}
