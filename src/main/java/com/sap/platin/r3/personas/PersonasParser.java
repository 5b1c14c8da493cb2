/*
 * Turns one Personas XML string into a PersonasUpdate by reading up to five optional top-level
 * sections in turn: global flags, context, theme, changes and the flavor list. Each section that
 * is present fills its own field of the update, and an absent section leaves that field as the
 * PersonasUpdate constructor set it. All parsing runs in one try block, so the first exception
 * ends the parse and the partly filled update is still returned. ABAP flag strings become booleans
 * through getBooleanValue, and missing integer attributes become -1 through getIntAttribute.
 */
package com.sap.platin.r3.personas;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Parses the Personas XML into a PersonasUpdate.<br>
 * Flavor entry format:<br>
 * <FLAVOR by-role="" supported="" description="" thumbnail="" id="" owner="" name="" index="" />
 */
public class PersonasParser {

  /**
   * Tag names are upper case and attribute names lower case; some constants share their text, for
   * example TAG_THEME_CHANGE and TAG_CHANGE are both "CHANGE", so either one matches the same
   * elements.
   */
  public static final String TAG_GLOBAL_FLAGS       = "GLOBAL_FLAGS";
  public static final String TAG_GF_PERSONAS_ENABLED = "PERSONAS_ENABLED";
  public static final String TAG_GF_EDIT_MODE       = "EDIT_MODE";
  public static final String TAG_GF_ADMIN_ENABLED    = "ADMIN_ENABLED";
  public static final String TAG_GF_XML_CHANGED     = "XML_CHANGED";
  public static final String TAG_CONTEXT             = "CONTEXT";
  public static final String TAG_CTX_USER           = "USER";
  public static final String TAG_CTX_TCODE          = "TCODE";
  public static final String TAG_CTX_PROGRAM        = "PROGRAM";
  public static final String TAG_CTX_SCREEN          = "SCREEN";
  public static final String TAG_CTX_OVERWRITE_RULES = "OVERWRITE_RULES";
  public static final String TAG_CTX_MATCH           = "MATCH";
  public static final String TAG_CTX_ALIAS           = "ALIAS";
  public static final String TAG_THEME               = "THEME";
  public static final String TAG_THEME_TYPE_CHANGES  = "TYPE_CHANGES";
  public static final String TAG_THEME_CHANGE        = "CHANGE";
  public static final String TAG_THEME_RESTRICTIONS  = "RESTRICTIONS";
  public static final String TAG_THEME_GUITHEME      = "GUI_THEME";
  public static final String ATTR_THEME_ID           = "id";
  public static final String ATTR_THEME_NAME         = "name";
  public static final String ATTR_THEME_DESC         = "description";
  public static final String ATTR_THEME_THUMB        = "thumbnail";
  public static final String ATTR_PROPERTY           = "property";
  public static final String ATTR_TYPE               = "type";
  public static final String TAG_CHANGES             = "CHANGES";
  public static final String TAG_CHANGE              = "CHANGE";
  public static final String ATTR_CHANGES_FLAVOR     = "flavor";
  public static final String ATTR_CHANGES_PROGRAM    = "program";
  public static final String ATTR_CHANGES_SCREEN     = "screen";
  public static final String ATTR_CHANGE_ID          = "id";
  public static final String ATTR_CHANGE_INDEX       = "index";
  public static final String ATTR_CHANGE_GROUP       = "group";
  public static final String ATTR_CHANGE_TYPE        = "type";
  public static final String ATTR_CHANGE_CATEGORY    = "category";

  /**
   * ATTR_NAME and ATTR_FLAVOR_NAME hold the same text, and the flavor loop below reads the name
   * through ATTR_NAME.
   */
  public static final String TAG_FLAVORS            = "FLAVORS";
  public static final String ATTR_FLAVORS_ACTIVE     = "active";
  public static final String ATTR_FLAVORS_DEFAULT    = "default";
  public static final String TAG_FLAVOR              = "FLAVOR";
  public static final String ATTR_FLAVOR_INDEX       = "index";
  public static final String ATTR_FLAVOR_SUPPORTED   = "supported";
  public static final String ATTR_FLAVOR_BYROLE      = "by-role";
  public static final String ATTR_FLAVOR_NAME        = "name";
  public static final String ATTR_FLAVOR_DESCRIPTION = "description";
  public static final String ATTR_FLAVOR_OWNER       = "owner";
  public static final String ATTR_FLAVOR_ID          = "id";
  public static final String ATTR_FLAVOR_THUMBNAIL    = "thumbnail";
  public static final String TAG_HASH                = "HASH";
  public static final String TAG_HASH_ITEM           = "Item";
  public static final String ATTR_NAME               = "name";
  
  /**
   * Never returns null, so callers get an update object even when an exception stops the parse;
   * the stack trace then goes to standard error.
   */
  public static PersonasUpdate parse(String personasXml) {
    PersonasUpdate update = new PersonasUpdate();
    try {
      XMLNode rootNode = XMLNode.parseFrom(personasXml, 0);
      // The dump string is only built when the first T.race call for PERSONASXML returns true.
      if (T.race("PERSONASXML")) {
        T.race("PERSONASXML", "PersonasParser.parse(): "+rootNode.dump(true));
      }
      // global flags
      XMLNode gFlagsNode = rootNode.getChildByName(TAG_GLOBAL_FLAGS);
      if (gFlagsNode != null) {
        // A missing flag child gives false, because getBooleanValue(XMLNode) returns false for a
        // null node.
        update.isPersonasEnabled = getBooleanValue(gFlagsNode.getChildByName(TAG_GF_PERSONAS_ENABLED));
        update.isPersonasEditable = getBooleanValue(gFlagsNode.getChildByName(TAG_GF_EDIT_MODE));
        update.isAdminEnabled = getBooleanValue(gFlagsNode.getChildByName(TAG_GF_ADMIN_ENABLED));
        update.isXmlChanged = getBooleanValue(gFlagsNode.getChildByName(TAG_GF_XML_CHANGED));
      }
      
      // context
      XMLNode contextNode = rootNode.getChildByName(TAG_CONTEXT);
      if (contextNode != null) {
        // USER, TCODE, PROGRAM and SCREEN are read without a null check on the child, unlike
        // OVERWRITE_RULES, so this section relies on all four being present.
        String user = XMLNode.unEscape(contextNode.getChildByName(TAG_CTX_USER).getValue());
        String tCode = XMLNode.unEscape(contextNode.getChildByName(TAG_CTX_TCODE).getValue());
        String program = XMLNode.unEscape(contextNode.getChildByName(TAG_CTX_PROGRAM).getValue());
        // A screen text of "0100" gives 100, while a non-numeric text such as "01a" throws
        // NumberFormatException, which skips the context and every later section.
        int screen = Integer.valueOf(XMLNode.unEscape(contextNode.getChildByName(TAG_CTX_SCREEN).getValue()));
        PersonasContext context = new PersonasContext(user, tCode, program, screen);
        XMLNode oRules = contextNode.getChildByName(TAG_CTX_OVERWRITE_RULES);
        if (oRules != null)  {
          // Every child of OVERWRITE_RULES is taken as a rule whatever its name; each one needs
          // MATCH and ALIAS children, and rules are added in document order.
          Enumeration<XMLNode> rules = oRules.getChildren();
          while (rules.hasMoreElements()) {
            XMLNode ruleNode = rules.nextElement();
            String match = XMLNode.unEscape(ruleNode.getChildByName(TAG_CTX_MATCH).getValue());
            String alias = XMLNode.unEscape(ruleNode.getChildByName(TAG_CTX_ALIAS).getValue());
            context.addOverwriteRule(new PersonasContext.OverwriteRule(match, alias));
          }
        }
        // The context is stored only after all rules are read, so a rule that fails leaves
        // personasContext unset.
        update.personasContext = context; 
      }
      
      // theme
      XMLNode themeNode = rootNode.getChildByName(TAG_THEME);
      if (themeNode != null) {
        String id = themeNode.getAttribute(ATTR_THEME_ID);
        String name = themeNode.getAttribute(ATTR_THEME_NAME);
        String desc = themeNode.getAttribute(ATTR_THEME_DESC);
        String thumb = themeNode.getAttribute(ATTR_THEME_THUMB);
        PersonasTheme theme = new PersonasTheme(id, name, desc, thumb);
        
        // Only RESTRICTIONS and TYPE_CHANGES children are used; a child with any other name is
        // skipped.
        Enumeration<XMLNode> tChildren = themeNode.getChildren();
        while (tChildren.hasMoreElements()) {
          XMLNode tNode = tChildren.nextElement();
          if (tNode.getName().equals(TAG_THEME_RESTRICTIONS)) {
            Enumeration<XMLNode> rThemes = tNode.getChildren();
            while (rThemes.hasMoreElements()) {
              // Each restriction is the unescaped text of a child, whatever that child's name is.
              theme.addRestriction(XMLNode.unEscape(rThemes.nextElement().getValue()));
            }
          } else if (tNode.getName().equals(TAG_THEME_TYPE_CHANGES)) {
            String type = tNode.getAttribute(ATTR_TYPE);
            // changes
            Enumeration<XMLNode> changes = tNode.getChildren();
            ArrayList<SimpleChange> changeList = new ArrayList<SimpleChange>();
            while (changes.hasMoreElements()) {
              XMLNode cNode = changes.nextElement();
              if (cNode.getName().equals(TAG_THEME_CHANGE)) {
                // A CHANGE without text gets an empty value instead of null, so unEscape is only
                // called on real text here.
                String value = (cNode.getValue() == null) ? "" : XMLNode.unEscape(cNode.getValue()); 
                changeList.add(new SimpleChange(cNode.getAttribute(ATTR_PROPERTY), value));
              }
            }
            // A TYPE_CHANGES element without any CHANGE child adds nothing to the theme.
            if (changeList.size() > 0) {
              theme.addTypeChanges(type, changeList);
            }
          } 
        }
        update.personasTheme = theme; 
      }

      // changes
      XMLNode changeNode = rootNode.getChildByName(TAG_CHANGES);
      // An empty CHANGES element is handled like a missing one and leaves update.changes unset.
      if (changeNode != null && changeNode.getNumOfChildren() > 0) {
        String flavor = changeNode.getAttribute(ATTR_CHANGES_FLAVOR);
        String program = changeNode.getAttribute(ATTR_CHANGES_PROGRAM);
        String screenStr = changeNode.getAttribute(ATTR_CHANGES_SCREEN);
        // Without a screen attribute the list gets -1; a non-numeric screen throws and ends the
        // parse before the flavor list is read.
        int screen = (screenStr == null) ? -1 : Integer.valueOf(screenStr).intValue();
        ChangeList changeList = new ChangeList(flavor, program, screen);
        Enumeration<XMLNode> cChildren = changeNode.getChildren();
        while (cChildren.hasMoreElements()) {
          XMLNode cNode = cChildren.nextElement();
          if (cNode.getName().equals(TAG_CHANGE)) {
            String id = cNode.getAttribute(ATTR_CHANGE_ID);
            String property = cNode.getAttribute(ATTR_PROPERTY);
            String value = (cNode.getValue() == null) ? "" : XMLNode.unEscape(cNode.getValue());
            // Index, group and category default to -1 when absent; for example <CHANGE id="a"
            // index="3"> gives index 3, group -1 and category -1.
            int index = getIntAttribute(cNode, ATTR_CHANGE_INDEX);
            int group = getIntAttribute(cNode, ATTR_CHANGE_GROUP);
            String type = cNode.getAttribute(ATTR_TYPE);
            int category = getIntAttribute(cNode, ATTR_CHANGE_CATEGORY);
            changeList.addChange(new Change(id, index, group, property, value, type, category));
          }
        }
        update.changes = changeList; 
      }

      // flavor list
      XMLNode flavors = rootNode.getChildByName(TAG_FLAVORS);
      if (flavors != null) {
        String activeFlavor = flavors.getAttribute(ATTR_FLAVORS_ACTIVE);
        String defaultFlavor = flavors.getAttribute(ATTR_FLAVORS_DEFAULT);
        FlavorList flavorList = new FlavorList(activeFlavor, defaultFlavor);
        Enumeration<XMLNode> flavorEnum = flavors.getChildren();
        while (flavorEnum.hasMoreElements()) {
          XMLNode flavor = flavorEnum.nextElement();
          if (flavor.getName().equals(TAG_FLAVOR)) {
            String id = flavor.getAttribute(ATTR_FLAVOR_ID);
            String name = flavor.getAttribute(ATTR_NAME);
            // The by-role and supported attributes are ABAP flags: "X" gives true, while "" or a
            // missing attribute gives false.
            boolean byRole = getBooleanValue(flavor.getAttribute(ATTR_FLAVOR_BYROLE));
            String description = flavor.getAttribute(ATTR_FLAVOR_DESCRIPTION);
            // The flavor index stays a string, unlike the change index, so it is never parsed and
            // cannot end the parse.
            String index = flavor.getAttribute(ATTR_FLAVOR_INDEX);
            String owner = flavor.getAttribute(ATTR_FLAVOR_OWNER);
            boolean supported = getBooleanValue(flavor.getAttribute(ATTR_FLAVOR_SUPPORTED));
            String thumbnail = flavor.getAttribute(ATTR_FLAVOR_THUMBNAIL);
            FlavorDetails fd = new FlavorDetails(name, description, owner, id, thumbnail, index, supported, byRole);
            flavorList.addFlavor(fd);
          }
        }
        update.flavors = flavorList; 
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    return update;
  }

  
  /**
   * Returns true if a given string represents ABAP true value ("X" or "1" or "Y"), otherwise false.
   * @param abapValue An abap flag.
   * @return true if a given string represents ABAP true value ("X" or "1" or "Y"), otherwise false.
   */
  static boolean getBooleanValue(String abapValue) {
    // Only the first character counts and the test is case-sensitive: "X", "Xyz" and "1" give
    // true, while "x", "N" and "" give false.
    if (abapValue != null && abapValue.length() > 0) {
      char c = abapValue.charAt(0);
      if (c == 'X' || c == '1' || c == 'Y') {
        return true;
      }
    }
    return false;
  }

  
  private static int getIntAttribute(XMLNode node, String attr) {
    String strValue = node.getAttribute(attr);
    // A missing attribute gives -1; an empty or non-numeric value throws NumberFormatException up
    // to the catch in parse, which stops the parse.
    return (strValue == null) ? -1 : Integer.parseInt(strValue);
  }

  
  /**
   * Returns true if a given string XML node value represents ABAP true value ("X" or "1" or "Y"), otherwise false.
   * @param node XML node which value contains ABAP flag value.
   * @return true if a given string represents ABAP true value ("X" or "1" or "Y"), otherwise false.
   */
  static boolean getBooleanValue(XMLNode node) {
    if (node == null) {
      return false;
    }
    // The node text is unescaped before the first-character test.
    String bString = XMLNode.unEscape(node.getValue());
    return  getBooleanValue(bString); 
  }
}
