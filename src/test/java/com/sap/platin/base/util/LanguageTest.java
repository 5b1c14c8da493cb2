package com.sap.platin.base.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * The back end names the logon language of a session by its one-letter key; the session's texts
 * (its window's local menus, the controls' texts) are those of the language the key names.
 */
class LanguageTest {

  @Test
  void aOneLetterLogonLanguageGivesTheTextsOfItsLanguage() {
    assertSame(Language.getLanguage(Locale.GERMAN), Language.getLanguage("D"));
  }
}
