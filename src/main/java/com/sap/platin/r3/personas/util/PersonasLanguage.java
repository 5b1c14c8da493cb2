package com.sap.platin.r3.personas.util;

import com.sap.platin.r3.personas.PersonasManager;

/** Language-dependent replacements in the pages that Personas shows. */
public class PersonasLanguage {

  /**
   * Applies the replacements for the page that is shown in place of a URL that is not
   * whitelisted. No placeholders of that page are defined in this release, so its text is
   * returned as the back-end sent it.
   */
  public static String handleNoWhitelistReplacement(String page, PersonasManager manager) {
    return page;
  }
}
