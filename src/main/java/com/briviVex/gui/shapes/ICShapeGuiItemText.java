/*
 * Supplies the base table of user-interface and error texts, each looked up by a numeric string
 * key, for the shape classes in this package. The table is loaded through the standard
 * ResourceBundle machinery with this class's full name as the base name. Locale-specific classes
 * with suffixes such as _en or _en_US take precedence, and a key they lack falls back to this
 * bundle. A key found nowhere raises MissingResourceException.
 */
package com.briviVex.gui.shapes;

import java.util.ListResourceBundle;

/**
 * As the base bundle, it has no parent, so it ends the fallback chain for every locale.
 */
public class ICShapeGuiItemText extends ListResourceBundle
{
 /**
  Returns the key/text pairs of this bundle. 
  */
 public Object[][] getContents()
  {
   // Returns the static array itself. The framework reads it once into its own map on the first
   // lookup.
   return contents;
  }

 /**
  Key/text pairs of this bundle. 
  */
 static final Object[][] contents =
 {
  {"1002","Error while saving!"},
  {"1003","Error while loading!"},
  {"1004","Error while painting!"},
  {"1005","Not enough memory available!"},
  {"1006","Not enough resources available!"},
  {"1007","Invalid index!"},
  {"1008","Invalid argument!"},

  {"22142","&Copy"},
  {"15000","&Undo"},
  {"15001","Ctrl+Z"},
  {"15002","Move"},
  {"15004","Change Size"},
  {"15007","Not Available"},

  {"20064","&Print..."},
  {"20066","&Page Setup..."},
  {"20072","&Close Print Preview"},

  {"22177","&Print..."},
  {"22178","Print Pre&view"},

  {"22004","Format Plot Area"},
  {"22009","Format Data Series"},
  {"22048","Error Bars"},
  {"22049","Error Bars Y"},
  {"22098","Invalid input!"},
  {"25600","Axis"},
  {"25900","Line"},
  {"26000","Data Labels"},
  {"26200","Line"},
  {"26400","Shape"},
  {"26500","Area"},
  {"27000","Options"},
  {"27100","Chart Type"},
  {"27700","Quadrants"},
  {"18000","Font"},
  {"20154","Format Legend"},
  {"22008","&Delete"},
  {"22042","Format Legend Key"},
  {"22043","Format Legend Entry"},
  {"22044","Format Legend Key..."},
  {"22045","Format Legend Entry..."},
  {"22046","Format Legend..."},
  {"22078","Format Chart Area"},
  {"22126","Format Trendline"},
  {"22166","Format Data Table"},
  {"22167","Format Data Table..."},
  {"22168","Data Table"},
  {"22194","Format Standard Distribution"},
  {"23030","Format Axis Title..."},
  {"23031","Format Chart Title..."},
  {"23032","Format Axis Title"},
  {"23033","Format Chart Title"},
  {"23034","Linear"},
  {"23035","Logarithmic"},
  {"23036","Polynomial"},
  {"23037","Power"},
  {"23038","Exponential"},
  {"25400","Alignment"},
  {"26100","Legend"},
  {"26300","Number"},
  {"28400","Pointer"},
  {"28600","Options"},
 };

}
