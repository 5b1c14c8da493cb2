package com.sap.platin.base.util;

import java.util.HashMap;

/**
 * Maps icon names to their icon descriptors.
 * <p>
 * Holds icon descriptors in a shared map, each registered under its icon name.
 * <p>
 * Holds one IconDescriptor per icon name in a static map, and init3 is the only code here that
 * fills it. The class has no instance fields, so every caller shares the same table.
 * <p>
 * Table of icon descriptors keyed by name. The class keeps no instance state. Everything lives in
 * the static map below, so every caller in the JVM sees the same entries.
 * <p>
 * All state lives in one static map keyed by icon name. The class has no instance fields and is
 * used only through its static members.
 */
public class GuiIconListBelize
{
  /**
   * Shared by every lookup for the life of the class, and filled only by the init methods. Keys
   * are icon names exactly as written and are compared with String.equals, so they are
   * case-sensitive, and any dot or trailing digits belong to the key. Each entry repeats its key
   * as the descriptor's first argument, so keep both strings identical when adding or renaming an
   * icon. The map starts at HashMap's default capacity of 16 with load factor 0.75. If init1's 600
   * keys are all distinct, its puts pass the resize thresholds 12, 24, 48, 96, 192 and 384, and
   * the table ends at capacity 1024 before init2 runs.
   */
  private static HashMap<String, IconDescriptor> mMap = new HashMap<>();
  static {
    // mMap's initializer must stay above this block. Static initializers run in source order, so
    // with this block first mMap would still be null and the first put would throw
    // NullPointerException. An exception thrown here surfaces as ExceptionInInitializerError, and
    // every later use of the class then fails with NoClassDefFoundError. Class initialization
    // completes before any other thread can use the class, so every reader sees all entries put
    // during this block.
    init1();
    // The batches are independent except for repeated names. HashMap.put replaces an existing
    // value, so when two init methods put the same key, the method called later decides the
    // descriptor and the earlier one is dropped without any error.
    init2();
    init3();
    init4();
    init5();
  }

  /**
   * Puts the first batch of entries. It is public, but invoking it first initializes the class,
   * and that already runs it once through the static block. A direct call therefore runs the body
   * a second time: every key gets a new descriptor built from the same literals, and the map size
   * does not change. Every call here passes ten arguments in one fixed order: the key again, the
   * literal "no Name", a Character array of glyphs, five String color arrays, a digit string and a
   * one-space string. Apart from a repeated key, the order of the puts inside the method has no
   * effect on what a lookup returns.
   */
  public static void init1()
  {
    // Every entry in this method keeps one rule: each of the five color arrays holds exactly as
    // many strings as the glyph array. Here that is one glyph and one color per array. This set,
    // in this order, is the one most single-glyph entries use: "#FF346187", "#FF0854A0",
    // "#FF91C8F6", "#FFFFFFFF", "#FF000000". Entries with other sets are noted where they appear.
    // Each color is '#' followed by eight hex digits, and every color in this method begins with
    // FF. Each char literal is autoboxed to Character to fill the Character[] array.
    mMap.put("winchaptersecurity", new IconDescriptor("winchaptersecurity", "no Name", new Character[] {'\ue87b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("xnafta", new IconDescriptor("xnafta", "no Name", new Character[] {'\ue49d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // The digit string is "2" here while its neighbours have "1". In this method it is only ever
    // "1", "2" or "3", and it is passed as text, not as a number. Neighbouring or similarly named
    // entries do not share a value, so it has to be set for each entry.
    mMap.put("dopopr", new IconDescriptor("dopopr", "no Name", new Character[] {'\ue536'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sym_ellipsis", new IconDescriptor("sym_ellipsis", "no Name", new Character[] {'\ue7e9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Uses the red set "#FFBB0000", "#FFBB0000", "#FFFF8888", "#FFFF5E5E", "#FFAB0000" in place of
    // the common set. headdoo uses the same five strings. conbrk, msgfor, folorp and the
    // unsuffixed head* entries repeat them in this order at one glyph position.
    mMap.put("abap_private", new IconDescriptor("abap_private", "no Name", new Character[] {'\uea76'}, new String[] {"#FFBB0000"}, new String[] {"#FFBB0000"}, new String[] {"#FFFF8888"}, new String[] {"#FFFF5E5E"}, new String[] {"#FFAB0000"}, "1",  " "));
    mMap.put("cocomp", new IconDescriptor("cocomp", "no Name", new Character[] {'\ue6f2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwsudc", new IconDescriptor("bwsudc", "no Name", new Character[] {'\ue3ce'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("f_save", new IconDescriptor("f_save", "no Name", new Character[] {'\ue24d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("clhangup", new IconDescriptor("clhangup", "no Name", new Character[] {'\ue921'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("proalt", new IconDescriptor("proalt", "no Name", new Character[] {'\ue6ab'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Two glyphs, so every color array has two strings. Position one matches saplogo's single
    // glyph: "#FF009EDC" in the first three arrays, then "#FFFFFFFF" and "#FF000000". Position two
    // is "#FFFFFFFF" in the first three arrays, then "#FF000000" and "#FFFFFFFF". The last two
    // arrays are reversed between the two positions.
    mMap.put("saplogo2", new IconDescriptor("saplogo2", "no Name", new Character[] {'\ue882', '\ue883'}, new String[] {"#FF009EDC", "#FFFFFFFF"}, new String[] {"#FF009EDC", "#FFFFFFFF"}, new String[] {"#FF009EDC", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000"}, new String[] {"#FF000000", "#FFFFFFFF"}, "1",  " "));
    mMap.put("select_all_columns", new IconDescriptor("select_all_columns", "no Name", new Character[] {'\ue927'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bgless", new IconDescriptor("bgless", "no Name", new Character[] {'\ue236'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1d1", new IconDescriptor("unie1d1", "no Name", new Character[] {'\ue1d1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1d0", new IconDescriptor("unie1d0", "no Name", new Character[] {'\ue1d0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_inputstream", new IconDescriptor("wd_inputstream", "no Name", new Character[] {'\ue437'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_oviw", new IconDescriptor("b_oviw", "no Name", new Character[] {'\ue2a2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1d2", new IconDescriptor("unie1d2", "no Name", new Character[] {'\ue1d2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("einska", new IconDescriptor("einska", "no Name", new Character[] {'\ue475'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("addrow", new IconDescriptor("addrow", "no Name", new Character[] {'\ue3c4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_otheroutlookelementfile", new IconDescriptor("wd_otheroutlookelementfile", "no Name", new Character[] {'\ue4b4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("maprel", new IconDescriptor("maprel", "no Name", new Character[] {'\ue544'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_customexpressiontype", new IconDescriptor("wd_customexpressiontype", "no Name", new Character[] {'\ue2e1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs that use different colors at each position. Position one is "#FFFFFFFF",
    // "#FFFFFFFF", "#FF29313A", "#FF000000", "#FFFFFFFF". Position two is "#FFBFBFBF",
    // "#FF89919A", "#FF8696A9", "#FFFFFFFF", "#FF000000". personasflavor_own repeats position
    // two's five values at its own first position.
    mMap.put("icon_radio_unchecked", new IconDescriptor("icon_radio_unchecked", "no Name", new Character[] {'\ue7ee', '\ue7ef'}, new String[] {"#FFFFFFFF", "#FFBFBFBF"}, new String[] {"#FFFFFFFF", "#FF89919A"}, new String[] {"#FF29313A", "#FF8696A9"}, new String[] {"#FF000000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000"}, "2",  " "));
    mMap.put("daarex", new IconDescriptor("daarex", "no Name", new Character[] {'\ue5fa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sym_executable", new IconDescriptor("sym_executable", "no Name", new Character[] {'\ue7e4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bgnpat", new IconDescriptor("bgnpat", "no Name", new Character[] {'\ue239'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("rankin", new IconDescriptor("rankin", "no Name", new Character[] {'\ue6b0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("magnifier", new IconDescriptor("magnifier", "no Name", new Character[] {'\uead6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_align_objects_middle", new IconDescriptor("edit_align_objects_middle", "no Name", new Character[] {'\ueb17'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_substitutednotification", new IconDescriptor("wd_substitutednotification", "no Name", new Character[] {'\ue4e9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("chkout", new IconDescriptor("chkout", "no Name", new Character[] {'\ue3d3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_posted", new IconDescriptor("wd_posted", "no Name", new Character[] {'\ue4be'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("conbrd", new IconDescriptor("conbrd", "no Name", new Character[] {'\ue3d6', '\ueb63', '\ueb64'}, new String[] {"#FFFFFFFF", "#FF5E695E", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF6A6D70", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFB8BEC1", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF585858", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF999999", "#FFFFFFFF"}, "2",  " "));
    mMap.put("ouorun", new IconDescriptor("ouorun", "no Name", new Character[] {'\ue61f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_xmlfile", new IconDescriptor("wd_xmlfile", "no Name", new Character[] {'\ue502'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_constant", new IconDescriptor("wd_constant", "no Name", new Character[] {'\ue2e0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("f_nxtp", new IconDescriptor("f_nxtp", "no Name", new Character[] {'\ue2cb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("f_nxto", new IconDescriptor("f_nxto", "no Name", new Character[] {'\ue248'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Two glyphs, but the red values do not stay at one position. In the first three arrays they
    // are at position two ("#FFBB0000", "#FFBB0000", "#FFFF8888"). In the fourth and fifth arrays
    // they are at position one ("#FFFF5E5E", "#FFAB0000"), and position two holds "#FF000000" and
    // "#FFFFFFFF". Copy the arrays whole rather than rebuilding them from one column.
    mMap.put("rdcrcl", new IconDescriptor("rdcrcl", "no Name", new Character[] {'\ue416', '\ue944'}, new String[] {"#FFFFFFFF", "#FFBB0000"}, new String[] {"#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF000000", "#FFFF8888"}, new String[] {"#FFFF5E5E", "#FF000000"}, new String[] {"#FFAB0000", "#FFFFFFFF"}, "2",  " "));
    mMap.put("trirel", new IconDescriptor("trirel", "no Name", new Character[] {'\ue5c8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Single glyph with "#FFFFFFFF" as the second color and "#FF29313A" as the third, in place of
    // the common "#FF0854A0" and "#FF91C8F6". headoao_s differs from this entry only in its glyph
    // and in a third color of "#FF91C8F6".
    mMap.put("headoao_p", new IconDescriptor("headoao_p", "no Name", new Character[] {'\uea20'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF29313A"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("drwang", new IconDescriptor("drwang", "no Name", new Character[] {'\ue684'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_relatedtask", new IconDescriptor("wd_relatedtask", "no Name", new Character[] {'\ue4d6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_callprocedure", new IconDescriptor("wd_callprocedure", "no Name", new Character[] {'\ue50d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("avache", new IconDescriptor("avache", "no Name", new Character[] {'\ue517'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_verb", new IconDescriptor("b_verb", "no Name", new Character[] {'\ue32b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("pubfil", new IconDescriptor("pubfil", "no Name", new Character[] {'\ue556'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Same layout as conbrd: white outer positions and one glyph higher at each position. The
    // middle position carries the red set "#FFBB0000", "#FFBB0000", "#FFFF8888", "#FFFF5E5E",
    // "#FFAB0000".
    mMap.put("conbrk", new IconDescriptor("conbrk", "no Name", new Character[] {'\ue3d7', '\ueb65', '\ueb66'}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFF8888", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFAB0000", "#FFFFFFFF"}, "2",  " "));
    mMap.put("headano_s", new IconDescriptor("headano_s", "no Name", new Character[] {'\uea2c', '\uea2d'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("wd_virtualfolderfilealias", new IconDescriptor("wd_virtualfolderfilealias", "no Name", new Character[] {'\ue4fd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headano_p", new IconDescriptor("headano_p", "no Name", new Character[] {'\ue9eb', '\ue9ec'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("headoao_s", new IconDescriptor("headoao_s", "no Name", new Character[] {'\uea61'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("massch", new IconDescriptor("massch", "no Name", new Character[] {'\ue5a6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("masscd", new IconDescriptor("masscd", "no Name", new Character[] {'\ue407'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_documentfile", new IconDescriptor("wd_documentfile", "no Name", new Character[] {'\ue810'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("tbhhol", new IconDescriptor("tbhhol", "no Name", new Character[] {'\ue63d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_dact", new IconDescriptor("b_dact", "no Name", new Character[] {'\ue365'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("holund", new IconDescriptor("holund", "no Name", new Character[] {'\ue5fe'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_lowpriority", new IconDescriptor("wd_lowpriority", "no Name", new Character[] {'\ue825'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_disp", new IconDescriptor("b_disp", "no Name", new Character[] {'\ue20e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("terpos", new IconDescriptor("terpos", "no Name", new Character[] {'\ue641'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_help", new IconDescriptor("edit_help", "no Name", new Character[] {'\ueac7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("lnkdoc", new IconDescriptor("lnkdoc", "no Name", new Character[] {'\ue6fe'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("brequa", new IconDescriptor("brequa", "no Name", new Character[] {'\ue23b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Three glyphs. Position one carries the red set, and positions two and three carry the common
    // set. headaaf, headdxf and headrooo use exactly the same fifteen strings in the same layout,
    // but their second array starts with "#FFBB0000", where the head*_s / head*_p entries start
    // with "#FFFABD64".
    mMap.put("headanf", new IconDescriptor("headanf", "no Name", new Character[] {'\ue983', '\ue8a6', '\ue8ba'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("treris", new IconDescriptor("treris", "no Name", new Character[] {'\ue64a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("vwrfsh", new IconDescriptor("vwrfsh", "no Name", new Character[] {'\ue764'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_audiofilealias", new IconDescriptor("wd_audiofilealias", "no Name", new Character[] {'\ue1fc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("incobj", new IconDescriptor("incobj", "no Name", new Character[] {'\ue604'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_map", new IconDescriptor("wd_map", "no Name", new Character[] {'\ue7ad'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("icon_add_employee", new IconDescriptor("icon_add_employee", "no Name", new Character[] {'\ue912'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Three glyphs. Position two is a green set: "#FF2B7D2B", "#FF107E3E", "#FFABE2AB", then
    // "#FF99CC99" twice. Positions one and three agree in the first three arrays but not in the
    // last two: position one ends "#FFFFFFFF", "#FF000000", and position three ends "#FF000000",
    // "#FFFFFFFF".
    mMap.put("m_ques", new IconDescriptor("m_ques", "no Name", new Character[] {'\ue251', '\ueb3a', '\ueb70'}, new String[] {"#FFFFFFFF", "#FF2B7D2B", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF107E3E", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFABE2AB", "#FF000000"}, new String[] {"#FFFFFFFF", "#FF99CC99", "#FF000000"}, new String[] {"#FF000000", "#FF99CC99", "#FFFFFFFF"}, "1",  " "));
    // The first two colors are grey "#FF666666" where the common set has "#FF346187" and
    // "#FF0854A0". The other three are the common ones. bc_down uses the same five.
    mMap.put("bc_up", new IconDescriptor("bc_up", "no Name", new Character[] {'\ue96f'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("icon_window_scrollright", new IconDescriptor("icon_window_scrollright", "no Name", new Character[] {'\ue7f7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_nocr", new IconDescriptor("b_nocr", "no Name", new Character[] {'\ue21d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("f_oobj", new IconDescriptor("f_oobj", "no Name", new Character[] {'\ue24a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("x_hold", new IconDescriptor("x_hold", "no Name", new Character[] {'\ue651'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("xxgrid", new IconDescriptor("xxgrid", "no Name", new Character[] {'\ue735'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_couple", new IconDescriptor("wd_couple", "no Name", new Character[] {'\ue91a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdcico", new IconDescriptor("wdcico", "no Name", new Character[] {'\ue41e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("auftrg", new IconDescriptor("auftrg", "no Name", new Character[] {'\ue516'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwsdac", new IconDescriptor("bwsdac", "no Name", new Character[] {'\ue3cc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_taxvariance", new IconDescriptor("wd_taxvariance", "no Name", new Character[] {'\ue4ed'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("comple", new IconDescriptor("comple", "no Name", new Character[] {'\ue9af', '\ue46f'}, new String[] {"#FFFFFFFF", "#FF346187"}, new String[] {"#FF666666", "#FF0854A0"}, new String[] {"#FF666666", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("tabstrip_down", new IconDescriptor("tabstrip_down", "no Name", new Character[] {'\ue994'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_vectorfiletemplate", new IconDescriptor("wd_vectorfiletemplate", "no Name", new Character[] {'\ue4f8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("brleeq", new IconDescriptor("brleeq", "no Name", new Character[] {'\ue240'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_xsltransformation", new IconDescriptor("wd_xsltransformation", "no Name", new Character[] {'\ue506'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_head", new IconDescriptor("b_head", "no Name", new Character[] {'\ue295'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sncinf", new IconDescriptor("sncinf", "no Name", new Character[] {'\ue6b5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("psneac", new IconDescriptor("psneac", "no Name", new Character[] {'\ue551'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("subveh", new IconDescriptor("subveh", "no Name", new Character[] {'\ue632'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x_lseg", new IconDescriptor("x_lseg", "no Name", new Character[] {'\ue6c0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("headdxf_s", new IconDescriptor("headdxf_s", "no Name", new Character[] {'\uea4d', '\uea4e', '\uea4f'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("letter", new IconDescriptor("letter", "no Name", new Character[] {'\ue60d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("headdxf_p", new IconDescriptor("headdxf_p", "no Name", new Character[] {'\uea0c', '\uea0d', '\uea0e'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("charge", new IconDescriptor("charge", "no Name", new Character[] {'\ue858'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("xbgjob", new IconDescriptor("xbgjob", "no Name", new Character[] {'\ue652'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_interface", new IconDescriptor("wd_interface", "no Name", new Character[] {'\ue868'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Three glyphs, with the red set at position two. The outer positions start alike
    // ("#FFFFFFFF", "#FFFFFFFF", "#FF000000") but end differently: position one ends "#FF000000",
    // "#FFFFFFFF", and position three ends "#FFFFFFFF", "#FFFFFFFF". m_ques has the opposite order
    // at its own position one.
    mMap.put("n_crit", new IconDescriptor("n_crit", "no Name", new Character[] {'\ue3b3', '\ue938', '\ue953'}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFF8888", "#FF000000"}, new String[] {"#FF000000", "#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFAB0000", "#FFFFFFFF"}, "1",  " "));
    mMap.put("wd_forwardednotification", new IconDescriptor("wd_forwardednotification", "no Name", new Character[] {'\ue3bc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("appbal", new IconDescriptor("appbal", "no Name", new Character[] {'\ue5f1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("icon_checkbox_checked_disabled", new IconDescriptor("icon_checkbox_checked_disabled", "no Name", new Character[] {'\ue92e', '\ue92f', '\ue930'}, new String[] {"#FFF2F2F2", "#FFBFBFBF", "#FF878787"}, new String[] {"#FFF2F2F2", "#FF666666", "#FF6A6D70"}, new String[] {"#FF3A4552", "#FF999999", "#FFD3D7D9"}, new String[] {"#FF585858", "#FF999999", "#FFFFFFFF"}, new String[] {"#FFB3B3B3", "#FF585858", "#FF000000"}, "1",  " "));
    mMap.put("enbobj", new IconDescriptor("enbobj", "no Name", new Character[] {'\ue3e0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_negative", new IconDescriptor("wd_negative", "no Name", new Character[] {'\ue828'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x__doc", new IconDescriptor("x__doc", "no Name", new Character[] {'\ue5cd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs. Position one is "#FFBFBFBF", "#FF89919A", "#FF8696A9", "#FFFFFFFF", "#FF000000",
    // the same five as position two of icon_radio_unchecked. Position two is white in the first
    // three arrays, then "#FF000000" and "#FFFFFFFF".
    mMap.put("personasflavor_own", new IconDescriptor("personasflavor_own", "no Name", new Character[] {'\ue8fb', '\ue8fc'}, new String[] {"#FFBFBFBF", "#FFFFFFFF"}, new String[] {"#FF89919A", "#FFFFFFFF"}, new String[] {"#FF8696A9", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000"}, new String[] {"#FF000000", "#FFFFFFFF"}, "1",  " "));
    mMap.put("b_orda", new IconDescriptor("b_orda", "no Name", new Character[] {'\ue38b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("projct", new IconDescriptor("projct", "no Name", new Character[] {'\ue626'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_delr", new IconDescriptor("b_delr", "no Name", new Character[] {'\ue20c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwregr", new IconDescriptor("bwregr", "no Name", new Character[] {'\ue74c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("supare", new IconDescriptor("supare", "no Name", new Character[] {'\ue5bd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_noac", new IconDescriptor("b_noac", "no Name", new Character[] {'\ue37c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("flarat", new IconDescriptor("flarat", "no Name", new Character[] {'\ue5fd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("viewer", new IconDescriptor("viewer", "no Name", new Character[] {'\ue85a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwious", new IconDescriptor("bwious", "no Name", new Character[] {'\ue51f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("linbal", new IconDescriptor("linbal", "no Name", new Character[] {'\ue6fd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_vectorgraphicfile", new IconDescriptor("wd_vectorgraphicfile", "no Name", new Character[] {'\ue4f9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_dele", new IconDescriptor("b_dele", "no Name", new Character[] {'\ue20b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("esirep", new IconDescriptor("esirep", "no Name", new Character[] {'\ue3e4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("x__dot", new IconDescriptor("x__dot", "no Name", new Character[] {'\ue5ce'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_creabc", new IconDescriptor("b_creabc", "no Name", new Character[] {'\ue42e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wfrusy", new IconDescriptor("wfrusy", "no Name", new Character[] {'\ue491'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("headaaf", new IconDescriptor("headaaf", "no Name", new Character[] {'\ue980', '\ue8a4', '\ue845'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1",  " "));
    // Only the first color differs from the common set: "#FF009EDC" in place of "#FF346187".
    // personasflavor_scriptingdisplayonly uses the same five strings.
    mMap.put("personasflavor_gallery", new IconDescriptor("personasflavor_gallery", "no Name", new Character[] {'\ue903'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_orglist", new IconDescriptor("wd_orglist", "no Name", new Character[] {'\ue82c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs, with the red set at position one except in the fourth array. There it is
    // "#FFFFAB1D", where headdxo, headdno and the other unsuffixed head* entries have "#FFFF5E5E".
    // Keep that value as written when aligning this entry with them.
    mMap.put("headaao", new IconDescriptor("headaao", "no Name", new Character[] {'\ue982', '\ue8a5'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6"}, new String[] {"#FFFFAB1D", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000"}, "1",  " "));
    // Same grey-led five colors as bc_up, "#FF666666" twice followed by the common last three.
    // Only the glyph differs.
    mMap.put("bc_down", new IconDescriptor("bc_down", "no Name", new Character[] {'\ue936'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("dbtbin", new IconDescriptor("dbtbin", "no Name", new Character[] {'\ue6f4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdvlur", new IconDescriptor("wdvlur", "no Name", new Character[] {'\ue789'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_font_size_up", new IconDescriptor("edit_font_size_up", "no Name", new Character[] {'\uea8f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x__htm", new IconDescriptor("x__htm", "no Name", new Character[] {'\ue5d4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("winchaptermulti", new IconDescriptor("winchaptermulti", "no Name", new Character[] {'\ue878'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("douane", new IconDescriptor("douane", "no Name", new Character[] {'\ue474'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x__htt", new IconDescriptor("x__htt", "no Name", new Character[] {'\ue5d5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("suensi", new IconDescriptor("suensi", "no Name", new Character[] {'\ue633'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwcrfm", new IconDescriptor("bwcrfm", "no Name", new Character[] {'\ue6d8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bgivex", new IconDescriptor("bgivex", "no Name", new Character[] {'\ue233'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("hanuni", new IconDescriptor("hanuni", "no Name", new Character[] {'\ue758'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bc_guilogo", new IconDescriptor("bc_guilogo", "no Name", new Character[] {'\ue974'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdvddi", new IconDescriptor("wdvddi", "no Name", new Character[] {'\ue781'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wdvddk", new IconDescriptor("wdvddk", "no Name", new Character[] {'\ue782'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Two glyphs, with digit string "2". Position two is the common set. Position one starts
    // "#FFFFFFFF", "#FFFFFFFF", "#FF29313A" and ends with "#FF0F5D94" and "#FF8FB5FF". No other
    // entry in this method uses those two values.
    mMap.put("checkboxacc_unchecked_hover", new IconDescriptor("checkboxacc_unchecked_hover", "no Name", new Character[] {'\ue9c2', '\ue9c3'}, new String[] {"#FFFFFFFF", "#FF346187"}, new String[] {"#FFFFFFFF", "#FF0854A0"}, new String[] {"#FF29313A", "#FF91C8F6"}, new String[] {"#FF0F5D94", "#FFFFFFFF"}, new String[] {"#FF8FB5FF", "#FF000000"}, "2",  " "));
    mMap.put("t_voic", new IconDescriptor("t_voic", "no Name", new Character[] {'\ue266'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("xcolor", new IconDescriptor("xcolor", "no Name", new Character[] {'\ue56f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // The second color is "#FF666666" where the common set has "#FF0854A0". The other four are
    // common.
    mMap.put("meetingr", new IconDescriptor("meetingr", "no Name", new Character[] {'\ue95f'}, new String[] {"#FF346187"}, new String[] {"#FF666666"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwexmo", new IconDescriptor("bwexmo", "no Name", new Character[] {'\ue66d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("rte_h2", new IconDescriptor("rte_h2", "no Name", new Character[] {'\ue863'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("rte_h3", new IconDescriptor("rte_h3", "no Name", new Character[] {'\ue864'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("rte_h1", new IconDescriptor("rte_h1", "no Name", new Character[] {'\ue862'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("f_sapm", new IconDescriptor("f_sapm", "no Name", new Character[] {'\ue330'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("icon_checkbox_unchecked_disabled", new IconDescriptor("icon_checkbox_unchecked_disabled", "no Name", new Character[] {'\ue92c', '\ue92d'}, new String[] {"#FFF2F2F2", "#FFBFBFBF"}, new String[] {"#FFF2F2F2", "#FF666666"}, new String[] {"#FF3A4552", "#FF999999"}, new String[] {"#FF585858", "#FF999999"}, new String[] {"#FFB3B3B3", "#FF585858"}, "1",  " "));
    mMap.put("wd_lessonunitfolderalias", new IconDescriptor("wd_lessonunitfolderalias", "no Name", new Character[] {'\ue5ea'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_dail", new IconDescriptor("b_dail", "no Name", new Character[] {'\ue28b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("addata", new IconDescriptor("addata", "no Name", new Character[] {'\ue511'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("decpat", new IconDescriptor("decpat", "no Name", new Character[] {'\ue6f5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("dagoch", new IconDescriptor("dagoch", "no Name", new Character[] {'\ue471'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headdtf_s", new IconDescriptor("headdtf_s", "no Name", new Character[] {'\uea48', '\uea49', '\uea4a'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("b_nodp", new IconDescriptor("b_nodp", "no Name", new Character[] {'\ue21e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdcidf", new IconDescriptor("wdcidf", "no Name", new Character[] {'\ue41f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwcrhr", new IconDescriptor("bwcrhr", "no Name", new Character[] {'\ue6d9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdcids", new IconDescriptor("wdcids", "no Name", new Character[] {'\ue420'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // _p partner of headdtf_s. The third array is "#FF970000", "#FF29313A", "#FF29313A". The other
    // four arrays match headdtf_s.
    mMap.put("headdtf_p", new IconDescriptor("headdtf_p", "no Name", new Character[] {'\uea07', '\uea08', '\uea09'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("imtrre", new IconDescriptor("imtrre", "no Name", new Character[] {'\ue600'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("txtfld", new IconDescriptor("txtfld", "no Name", new Character[] {'\ue6b9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("runtime_flavor_share", new IconDescriptor("runtime_flavor_share", "no Name", new Character[] {'\uead1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_varb", new IconDescriptor("b_varb", "no Name", new Character[] {'\ue2bb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("emhaun", new IconDescriptor("emhaun", "no Name", new Character[] {'\ue537'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_vari", new IconDescriptor("b_vari", "no Name", new Character[] {'\ue22f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwgeci", new IconDescriptor("bwgeci", "no Name", new Character[] {'\ue6db'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("incjob", new IconDescriptor("incjob", "no Name", new Character[] {'\ue602'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_chartarea", new IconDescriptor("wd_chartarea", "no Name", new Character[] {'\ue26a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_xtra", new IconDescriptor("b_xtra", "no Name", new Character[] {'\ue46c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // First entry with digit string "3". pawitm and pckstd are the only others in this method, and
    // all three otherwise use the common single-glyph set.
    mMap.put("insmet", new IconDescriptor("insmet", "no Name", new Character[] {'\ue53e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3",  " "));
    mMap.put("wd_heater", new IconDescriptor("wd_heater", "no Name", new Character[] {'\ue436'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("sylose", new IconDescriptor("sylose", "no Name", new Character[] {'\ue564'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_substitutedrequest", new IconDescriptor("wd_substitutedrequest", "no Name", new Character[] {'\ue4ea'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("s_loop", new IconDescriptor("s_loop", "no Name", new Character[] {'\ue255'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("xmldoc", new IconDescriptor("xmldoc", "no Name", new Character[] {'\ue734'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("gosrel", new IconDescriptor("gosrel", "no Name", new Character[] {'\ue856'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_chartradar", new IconDescriptor("wd_chartradar", "no Name", new Character[] {'\ue2d8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("tractor", new IconDescriptor("tractor", "no Name", new Character[] {'\ue8b9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("snapgr", new IconDescriptor("snapgr", "no Name", new Character[] {'\ue712'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("alv_sectionupclosed", new IconDescriptor("alv_sectionupclosed", "no Name", new Character[] {'\ue9de'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs, with digit string "2". Position one is "#FF23303E" in the first three arrays,
    // then "#FF7A5100" and "#FFEC8B46". Position two is white three times, then "#FFFFFFFF" and
    // "#FF000000". None of position one's values appears in the common set.
    mMap.put("nav_back_down_quartz", new IconDescriptor("nav_back_down_quartz", "no Name", new Character[] {'\ue998', '\ue999'}, new String[] {"#FF23303E", "#FFFFFFFF"}, new String[] {"#FF23303E", "#FFFFFFFF"}, new String[] {"#FF23303E", "#FFFFFFFF"}, new String[] {"#FF7A5100", "#FFFFFFFF"}, new String[] {"#FFEC8B46", "#FF000000"}, "2",  " "));
    mMap.put("assign", new IconDescriptor("assign", "no Name", new Character[] {'\ue582'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("nwbc_desktopicon", new IconDescriptor("nwbc_desktopicon", "no Name", new Character[] {'\ue918'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("sufiim", new IconDescriptor("sufiim", "no Name", new Character[] {'\ue634'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_newitem", new IconDescriptor("wd_newitem", "no Name", new Character[] {'\ue4a8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_plaintextfiletemplate", new IconDescriptor("wd_plaintextfiletemplate", "no Name", new Character[] {'\ue65a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_remotelist", new IconDescriptor("wd_remotelist", "no Name", new Character[] {'\ue4d7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_attachment", new IconDescriptor("wd_attachment", "no Name", new Character[] {'\ue802'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bpnode", new IconDescriptor("bpnode", "no Name", new Character[] {'\ue66a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_hint", new IconDescriptor("b_hint", "no Name", new Character[] {'\ue36e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_substitutedresponse", new IconDescriptor("wd_substitutedresponse", "no Name", new Character[] {'\ue4eb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_upload", new IconDescriptor("edit_upload", "no Name", new Character[] {'\ueaa6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_projectfiletemplate", new IconDescriptor("wd_projectfiletemplate", "no Name", new Character[] {'\ue4cc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_colr", new IconDescriptor("b_colr", "no Name", new Character[] {'\ue208'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("delive", new IconDescriptor("delive", "no Name", new Character[] {'\ue680'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_expanddriver", new IconDescriptor("wd_expanddriver", "no Name", new Character[] {'\ue738'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_cols", new IconDescriptor("b_cols", "no Name", new Character[] {'\ue286'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("system", new IconDescriptor("system", "no Name", new Character[] {'\ue5bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_coll", new IconDescriptor("b_coll", "no Name", new Character[] {'\ue207'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bautel", new IconDescriptor("bautel", "no Name", new Character[] {'\ue46d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_overlappingcollapse", new IconDescriptor("wd_overlappingcollapse", "no Name", new Character[] {'\ue4b7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_square", new IconDescriptor("edit_square", "no Name", new Character[] {'\ueaf0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_moveitemtobottom", new IconDescriptor("wd_moveitemtobottom", "no Name", new Character[] {'\ue655'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_jobposition", new IconDescriptor("wd_jobposition", "no Name", new Character[] {'\ue822'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("drwarr", new IconDescriptor("drwarr", "no Name", new Character[] {'\ue685'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_left", new IconDescriptor("edit_left", "no Name", new Character[] {'\uea9e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("intcri", new IconDescriptor("intcri", "no Name", new Character[] {'\ue5a1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("scrollpage", new IconDescriptor("scrollpage", "no Name", new Character[] {'\ue9b3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_chartgrouphoribar", new IconDescriptor("wd_chartgrouphoribar", "no Name", new Character[] {'\ue26e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("distco", new IconDescriptor("distco", "no Name", new Character[] {'\ue5fc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_comment", new IconDescriptor("edit_comment", "no Name", new Character[] {'\ueac3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_tractor", new IconDescriptor("wd_tractor", "no Name", new Character[] {'\ue6ca'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs. Position one is the common set with "#FF009EDC" as its first color. Position two
    // is white in the first three arrays, then "#FF000000" and "#FFFFFFFF", the same second
    // position as personasflavor_own.
    mMap.put("personasflavor_movetomanager", new IconDescriptor("personasflavor_movetomanager", "no Name", new Character[] {'\ue8f5', '\ue8f6'}, new String[] {"#FF009EDC", "#FFFFFFFF"}, new String[] {"#FF0854A0", "#FFFFFFFF"}, new String[] {"#FF91C8F6", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000"}, new String[] {"#FF000000", "#FFFFFFFF"}, "1",  " "));
    mMap.put("wd_exefilealias", new IconDescriptor("wd_exefilealias", "no Name", new Character[] {'\ue3b8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_detl", new IconDescriptor("b_detl", "no Name", new Character[] {'\ue20d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("checkboxacc_unchecked_disabled", new IconDescriptor("checkboxacc_unchecked_disabled", "no Name", new Character[] {'\ue9c0', '\ue9c1'}, new String[] {"#FFF2F2F2", "#FFBFBFBF"}, new String[] {"#FFF2F2F2", "#FF89919A"}, new String[] {"#FF3A4552", "#FF546375"}, new String[] {"#FF585858", "#FF999999"}, new String[] {"#FFB3B3B3", "#FF585858"}, "1",  " "));
    mMap.put("x__lwp", new IconDescriptor("x__lwp", "no Name", new Character[] {'\ue5d8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("dropdown_collapse", new IconDescriptor("dropdown_collapse", "no Name", new Character[] {'\ue975'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_align_objects_right", new IconDescriptor("edit_align_objects_right", "no Name", new Character[] {'\ueb14'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_cont", new IconDescriptor("b_cont", "no Name", new Character[] {'\ue288'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwplla", new IconDescriptor("bwplla", "no Name", new Character[] {'\ue74b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_conv", new IconDescriptor("b_conv", "no Name", new Character[] {'\ue289'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("summar", new IconDescriptor("summar", "no Name", new Character[] {'\ue636'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie255", new IconDescriptor("unie255", "no Name", new Character[] {'\uebd8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // One glyph whose first three colors are all "#FFD1E8FF". The last two are the common
    // "#FFFFFFFF" and "#FF000000". Its digit string is "2", like nav_back_down_quartz.
    mMap.put("nav_back_regular_quartz", new IconDescriptor("nav_back_regular_quartz", "no Name", new Character[] {'\ue995'}, new String[] {"#FFD1E8FF"}, new String[] {"#FFD1E8FF"}, new String[] {"#FFD1E8FF"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie254", new IconDescriptor("unie254", "no Name", new Character[] {'\uebd7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie257", new IconDescriptor("unie257", "no Name", new Character[] {'\uebda'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie256", new IconDescriptor("unie256", "no Name", new Character[] {'\uebd9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Three glyphs, each with its own set. Position one is comple's grey-led set, position two is
    // the common set, and position three is the green set ("#FF2B7D2B", "#FF107E3E", "#FFABE2AB",
    // then "#FF99CC99" twice) that m_ques and msgfup also use.
    mMap.put("b_robj", new IconDescriptor("b_robj", "no Name", new Character[] {'\ue9b0', '\ue31b', '\ue87f'}, new String[] {"#FFFFFFFF", "#FF346187", "#FF2B7D2B"}, new String[] {"#FF666666", "#FF0854A0", "#FF107E3E"}, new String[] {"#FF666666", "#FF91C8F6", "#FFABE2AB"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"}, new String[] {"#FF000000", "#FF000000", "#FF99CC99"}, "1",  " "));
    mMap.put("unie251", new IconDescriptor("unie251", "no Name", new Character[] {'\uebd4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_feedupdate", new IconDescriptor("wd_feedupdate", "no Name", new Character[] {'\ue3b9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie250", new IconDescriptor("unie250", "no Name", new Character[] {'\uebd3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_conn", new IconDescriptor("b_conn", "no Name", new Character[] {'\ue303'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie253", new IconDescriptor("unie253", "no Name", new Character[] {'\uebd6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie252", new IconDescriptor("unie252", "no Name", new Character[] {'\uebd5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headdao_p", new IconDescriptor("headdao_p", "no Name", new Character[] {'\ue9fd', '\ue9fe'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("b_selc", new IconDescriptor("b_selc", "no Name", new Character[] {'\ue31c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wdcint", new IconDescriptor("wdcint", "no Name", new Character[] {'\ue768'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_inprocess", new IconDescriptor("wd_inprocess", "no Name", new Character[] {'\ue81f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("xvisit", new IconDescriptor("xvisit", "no Name", new Character[] {'\ue654'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie248", new IconDescriptor("unie248", "no Name", new Character[] {'\uebcb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headdao_s", new IconDescriptor("headdao_s", "no Name", new Character[] {'\uea3e', '\uea3f'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("unie247", new IconDescriptor("unie247", "no Name", new Character[] {'\uebca'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_conf", new IconDescriptor("b_conf", "no Name", new Character[] {'\ue444'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_imagefile", new IconDescriptor("wd_imagefile", "no Name", new Character[] {'\ue8bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie249", new IconDescriptor("unie249", "no Name", new Character[] {'\uebcc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie24d", new IconDescriptor("unie24d", "no Name", new Character[] {'\uebd0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie24c", new IconDescriptor("unie24c", "no Name", new Character[] {'\uebcf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie24f", new IconDescriptor("unie24f", "no Name", new Character[] {'\uebd2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie24e", new IconDescriptor("unie24e", "no Name", new Character[] {'\uebd1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x__eff", new IconDescriptor("x__eff", "no Name", new Character[] {'\ue5cf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie24b", new IconDescriptor("unie24b", "no Name", new Character[] {'\uebce'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie24a", new IconDescriptor("unie24a", "no Name", new Character[] {'\uebcd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_macro_lib", new IconDescriptor("edit_macro_lib", "no Name", new Character[] {'\ueaba'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("clansw", new IconDescriptor("clansw", "no Name", new Character[] {'\ue671'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_addtomap", new IconDescriptor("wd_addtomap", "no Name", new Character[] {'\ue7ae'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie260", new IconDescriptor("unie260", "no Name", new Character[] {'\uebe3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_alignment", new IconDescriptor("edit_alignment", "no Name", new Character[] {'\ueaa5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_comp", new IconDescriptor("b_comp", "no Name", new Character[] {'\ue287'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Two glyphs with identical colors at both positions. The second color is "#FFFFFFFF" in place
    // of "#FF0854A0". Unlike the red-led head*_s entries, the third array here is "#FF91C8F6"
    // twice.
    mMap.put("headoaf_s", new IconDescriptor("headoaf_s", "no Name", new Character[] {'\uea52', '\uea53'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("obshpo", new IconDescriptor("obshpo", "no Name", new Character[] {'\ue61b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_save_and_exit", new IconDescriptor("edit_save_and_exit", "no Name", new Character[] {'\ueac6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headoaf_p", new IconDescriptor("headoaf_p", "no Name", new Character[] {'\uea11', '\uea12'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("catast", new IconDescriptor("catast", "no Name", new Character[] {'\ue58c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie262", new IconDescriptor("unie262", "no Name", new Character[] {'\uebe5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("xsnode", new IconDescriptor("xsnode", "no Name", new Character[] {'\ue6c4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie261", new IconDescriptor("unie261", "no Name", new Character[] {'\uebe4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("personas_logo", new IconDescriptor("personas_logo", "no Name", new Character[] {'\uead9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("incoob", new IconDescriptor("incoob", "no Name", new Character[] {'\ue605'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("neorun", new IconDescriptor("neorun", "no Name", new Character[] {'\ue612'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie259", new IconDescriptor("unie259", "no Name", new Character[] {'\uebdc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie258", new IconDescriptor("unie258", "no Name", new Character[] {'\uebdb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("messag", new IconDescriptor("messag", "no Name", new Character[] {'\ue610'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie25e", new IconDescriptor("unie25e", "no Name", new Character[] {'\uebe1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie25d", new IconDescriptor("unie25d", "no Name", new Character[] {'\uebe0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_chartpie", new IconDescriptor("wd_chartpie", "no Name", new Character[] {'\ue2d7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_life", new IconDescriptor("b_life", "no Name", new Character[] {'\ue44e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwsuva", new IconDescriptor("bwsuva", "no Name", new Character[] {'\ue525'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("f_seof", new IconDescriptor("f_seof", "no Name", new Character[] {'\ue691'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie25f", new IconDescriptor("unie25f", "no Name", new Character[] {'\uebe2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie25a", new IconDescriptor("unie25a", "no Name", new Character[] {'\uebdd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie25c", new IconDescriptor("unie25c", "no Name", new Character[] {'\uebdf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Three glyphs in which positions one and three carry the same colors: the common set led by
    // "#FF009EDC". Position two is white in the first three arrays, then "#FF000000" and
    // "#FFFFFFFF".
    mMap.put("personasflavor_default_selected_hover", new IconDescriptor("personasflavor_default_selected_hover", "no Name", new Character[] {'\ue8ef', '\ue8f0', '\ue8f1'}, new String[] {"#FF009EDC", "#FFFFFFFF", "#FF009EDC"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FF0854A0"}, new String[] {"#FF91C8F6", "#FFFFFFFF", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FF000000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFFFFFF", "#FF000000"}, "1",  " "));
    mMap.put("unie25b", new IconDescriptor("unie25b", "no Name", new Character[] {'\uebde'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie22f", new IconDescriptor("unie22f", "no Name", new Character[] {'\uebb2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_copy", new IconDescriptor("b_copy", "no Name", new Character[] {'\ue209'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie22e", new IconDescriptor("unie22e", "no Name", new Character[] {'\uebb1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_border_style", new IconDescriptor("edit_border_style", "no Name", new Character[] {'\uea9c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie233", new IconDescriptor("unie233", "no Name", new Character[] {'\uebb6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie232", new IconDescriptor("unie232", "no Name", new Character[] {'\uebb5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_relatedrequest", new IconDescriptor("wd_relatedrequest", "no Name", new Character[] {'\ue4d4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_srcc", new IconDescriptor("b_srcc", "no Name", new Character[] {'\ue2b1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwrasa", new IconDescriptor("bwrasa", "no Name", new Character[] {'\ue66e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie235", new IconDescriptor("unie235", "no Name", new Character[] {'\uebb8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_presentationfilealias", new IconDescriptor("wd_presentationfilealias", "no Name", new Character[] {'\ue4c2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie234", new IconDescriptor("unie234", "no Name", new Character[] {'\uebb7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("pranal", new IconDescriptor("pranal", "no Name", new Character[] {'\ue70d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("sym_down_triangle", new IconDescriptor("sym_down_triangle", "no Name", new Character[] {'\ue7d0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie231", new IconDescriptor("unie231", "no Name", new Character[] {'\uebb4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_srch", new IconDescriptor("b_srch", "no Name", new Character[] {'\ue228'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sym_locked", new IconDescriptor("sym_locked", "no Name", new Character[] {'\ue7d9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie230", new IconDescriptor("unie230", "no Name", new Character[] {'\uebb3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_download", new IconDescriptor("wd_download", "no Name", new Character[] {'\ue814'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwdmth", new IconDescriptor("bwdmth", "no Name", new Character[] {'\ue748'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_boolean", new IconDescriptor("wd_boolean", "no Name", new Character[] {'\ue200'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie229", new IconDescriptor("unie229", "no Name", new Character[] {'\uebac'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_save", new IconDescriptor("edit_save", "no Name", new Character[] {'\ueac5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("oplnkf", new IconDescriptor("oplnkf", "no Name", new Character[] {'\ue703'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1a1.001", new IconDescriptor("unie1a1.001", "no Name", new Character[] {'\ue1a1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie226", new IconDescriptor("unie226", "no Name", new Character[] {'\ueba9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie225", new IconDescriptor("unie225", "no Name", new Character[] {'\ueba8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie228", new IconDescriptor("unie228", "no Name", new Character[] {'\uebab'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie22b", new IconDescriptor("unie22b", "no Name", new Character[] {'\uebae'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie22a", new IconDescriptor("unie22a", "no Name", new Character[] {'\uebad'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie22d", new IconDescriptor("unie22d", "no Name", new Character[] {'\uebb0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie22c", new IconDescriptor("unie22c", "no Name", new Character[] {'\uebaf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_chcommentnote", new IconDescriptor("wd_chcommentnote", "no Name", new Character[] {'\ue2dd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("flashlight", new IconDescriptor("flashlight", "no Name", new Character[] {'\ueaab'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("gosser", new IconDescriptor("gosser", "no Name", new Character[] {'\ue854'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("brnpat", new IconDescriptor("brnpat", "no Name", new Character[] {'\ue243'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("outlig", new IconDescriptor("outlig", "no Name", new Character[] {'\ue54b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_arrow_up", new IconDescriptor("edit_arrow_up", "no Name", new Character[] {'\ueacc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie23f", new IconDescriptor("unie23f", "no Name", new Character[] {'\uebc2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("logsht", new IconDescriptor("logsht", "no Name", new Character[] {'\ue3f9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie244", new IconDescriptor("unie244", "no Name", new Character[] {'\uebc7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie243", new IconDescriptor("unie243", "no Name", new Character[] {'\uebc6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie246", new IconDescriptor("unie246", "no Name", new Character[] {'\uebc9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie245", new IconDescriptor("unie245", "no Name", new Character[] {'\uebc8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie240", new IconDescriptor("unie240", "no Name", new Character[] {'\uebc3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie242", new IconDescriptor("unie242", "no Name", new Character[] {'\uebc5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie241", new IconDescriptor("unie241", "no Name", new Character[] {'\uebc4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("packin", new IconDescriptor("packin", "no Name", new Character[] {'\ue54d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwrasi", new IconDescriptor("bwrasi", "no Name", new Character[] {'\ue66f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sumund", new IconDescriptor("sumund", "no Name", new Character[] {'\ue638'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie237", new IconDescriptor("unie237", "no Name", new Character[] {'\uebba'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie236", new IconDescriptor("unie236", "no Name", new Character[] {'\uebb9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie239", new IconDescriptor("unie239", "no Name", new Character[] {'\uebbc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwfosa", new IconDescriptor("bwfosa", "no Name", new Character[] {'\ue587'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie238", new IconDescriptor("unie238", "no Name", new Character[] {'\uebbb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie23c", new IconDescriptor("unie23c", "no Name", new Character[] {'\uebbf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_conditional_preview", new IconDescriptor("edit_conditional_preview", "no Name", new Character[] {'\ueb1f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie23b", new IconDescriptor("unie23b", "no Name", new Character[] {'\uebbe'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie23e", new IconDescriptor("unie23e", "no Name", new Character[] {'\uebc1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("s_txac", new IconDescriptor("s_txac", "no Name", new Character[] {'\ue33f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie23d", new IconDescriptor("unie23d", "no Name", new Character[] {'\uebc0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("brless", new IconDescriptor("brless", "no Name", new Character[] {'\ue241'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie23a", new IconDescriptor("unie23a", "no Name", new Character[] {'\uebbd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("tertas", new IconDescriptor("tertas", "no Name", new Character[] {'\ue642'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sesuun", new IconDescriptor("sesuun", "no Name", new Character[] {'\ue559'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie20d", new IconDescriptor("unie20d", "no Name", new Character[] {'\ueb90'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("viloio", new IconDescriptor("viloio", "no Name", new Character[] {'\ue6bb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie20c", new IconDescriptor("unie20c", "no Name", new Character[] {'\ueb8f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie20f", new IconDescriptor("unie20f", "no Name", new Character[] {'\ueb92'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie20e", new IconDescriptor("unie20e", "no Name", new Character[] {'\ueb91'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie211", new IconDescriptor("unie211", "no Name", new Character[] {'\ueb94'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_minimize", new IconDescriptor("wd_minimize", "no Name", new Character[] {'\ue4a5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie210", new IconDescriptor("unie210", "no Name", new Character[] {'\ueb93'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_tbrefresh", new IconDescriptor("wd_tbrefresh", "no Name", new Character[] {'\ue6c9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie213", new IconDescriptor("unie213", "no Name", new Character[] {'\ueb96'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie212", new IconDescriptor("unie212", "no Name", new Character[] {'\ueb95'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("abap_includes", new IconDescriptor("abap_includes", "no Name", new Character[] {'\uea82'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bgivin", new IconDescriptor("bgivin", "no Name", new Character[] {'\ue234'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie208", new IconDescriptor("unie208", "no Name", new Character[] {'\ueb8b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie207", new IconDescriptor("unie207", "no Name", new Character[] {'\ueb8a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwvipa", new IconDescriptor("bwvipa", "no Name", new Character[] {'\ue3cf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie209", new IconDescriptor("unie209", "no Name", new Character[] {'\ueb8c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie204", new IconDescriptor("unie204", "no Name", new Character[] {'\ueb87'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // All of the first three colors are "#FF666666", so this entry differs from bc_up in its third
    // color as well.
    mMap.put("continue", new IconDescriptor("continue", "no Name", new Character[] {'\ue9d9'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Single-glyph counterpart of saplogo2's first position: "#FF009EDC" three times, then
    // "#FFFFFFFF" and "#FF000000".
    mMap.put("saplogo", new IconDescriptor("saplogo", "no Name", new Character[] {'\ue268'}, new String[] {"#FF009EDC"}, new String[] {"#FF009EDC"}, new String[] {"#FF009EDC"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie206", new IconDescriptor("unie206", "no Name", new Character[] {'\ueb89'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("checkboxacc_checked_disabled", new IconDescriptor("checkboxacc_checked_disabled", "no Name", new Character[] {'\ue9b8', '\ue9b9', '\ue9ba'}, new String[] {"#FFF2F2F2", "#FFBFBFBF", "#FF878787"}, new String[] {"#FFF2F2F2", "#FF89919A", "#FF6A6D70"}, new String[] {"#FF3A4552", "#FF546375", "#FFD3D7D9"}, new String[] {"#FF585858", "#FF999999", "#FFFFFFFF"}, new String[] {"#FFB3B3B3", "#FF585858", "#FF000000"}, "1",  " "));
    mMap.put("unie205", new IconDescriptor("unie205", "no Name", new Character[] {'\ueb88'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_arrow", new IconDescriptor("edit_arrow", "no Name", new Character[] {'\uea92'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie20b", new IconDescriptor("unie20b", "no Name", new Character[] {'\ueb8e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwvipi", new IconDescriptor("bwvipi", "no Name", new Character[] {'\ue3d0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie20a", new IconDescriptor("unie20a", "no Name", new Character[] {'\ueb8d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("s_moin", new IconDescriptor("s_moin", "no Name", new Character[] {'\ue33d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("abap_tables", new IconDescriptor("abap_tables", "no Name", new Character[] {'\uea84'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Same five colors as personasflavor_gallery: the common set with "#FF009EDC" first.
    mMap.put("personasflavor_scriptingdisplayonly", new IconDescriptor("personasflavor_scriptingdisplayonly", "no Name", new Character[] {'\ue908'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Three glyphs whose positions differ only in the first array: "#FFFFFFFF", "#FF2B7D2B",
    // "#FFFFFFFF". The second and third arrays are "#FF666666" at every position, the fourth is
    // all white and the fifth is all black.
    mMap.put("web_s_colgre", new IconDescriptor("web_s_colgre", "no Name", new Character[] {'\ue9a3', '\ue9a4', '\ue9a5'}, new String[] {"#FFFFFFFF", "#FF2B7D2B", "#FFFFFFFF"}, new String[] {"#FF666666", "#FF666666", "#FF666666"}, new String[] {"#FF666666", "#FF666666", "#FF666666"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("headanf_s", new IconDescriptor("headanf_s", "no Name", new Character[] {'\uea29', '\uea2a', '\uea2b'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("unie21e", new IconDescriptor("unie21e", "no Name", new Character[] {'\ueba1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headanf_p", new IconDescriptor("headanf_p", "no Name", new Character[] {'\ue9e8', '\ue9e9', '\ue9ea'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("unie21d", new IconDescriptor("unie21d", "no Name", new Character[] {'\ueba0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("lagerb", new IconDescriptor("lagerb", "no Name", new Character[] {'\ue5a4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie21f", new IconDescriptor("unie21f", "no Name", new Character[] {'\ueba2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie222", new IconDescriptor("unie222", "no Name", new Character[] {'\ueba5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie221", new IconDescriptor("unie221", "no Name", new Character[] {'\ueba4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie224", new IconDescriptor("unie224", "no Name", new Character[] {'\ueba7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("inorun", new IconDescriptor("inorun", "no Name", new Character[] {'\ue607'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie223", new IconDescriptor("unie223", "no Name", new Character[] {'\ueba6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie220", new IconDescriptor("unie220", "no Name", new Character[] {'\ueba3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_quantityvariance", new IconDescriptor("wd_quantityvariance", "no Name", new Character[] {'\ue4ce'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie219", new IconDescriptor("unie219", "no Name", new Character[] {'\ueb9c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_zipfile", new IconDescriptor("wd_zipfile", "no Name", new Character[] {'\ue507'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x__msg", new IconDescriptor("x__msg", "no Name", new Character[] {'\ue5d9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie218", new IconDescriptor("unie218", "no Name", new Character[] {'\ueb9b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdmoat", new IconDescriptor("wdmoat", "no Name", new Character[] {'\ue772'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie215", new IconDescriptor("unie215", "no Name", new Character[] {'\ueb98'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie214", new IconDescriptor("unie214", "no Name", new Character[] {'\ueb97'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie216", new IconDescriptor("unie216", "no Name", new Character[] {'\ueb99'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_chartvertbarline", new IconDescriptor("wd_chartvertbarline", "no Name", new Character[] {'\ue2db'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie21a", new IconDescriptor("unie21a", "no Name", new Character[] {'\ueb9d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("gisbar", new IconDescriptor("gisbar", "no Name", new Character[] {'\ue693'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie21b", new IconDescriptor("unie21b", "no Name", new Character[] {'\ueb9e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_personalize", new IconDescriptor("wd_personalize", "no Name", new Character[] {'\ue7a9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_datavisualisation", new IconDescriptor("wd_datavisualisation", "no Name", new Character[] {'\ue348'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_chartgroupvertbar", new IconDescriptor("wd_chartgroupvertbar", "no Name", new Character[] {'\ue807'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("f_sett", new IconDescriptor("f_sett", "no Name", new Character[] {'\ue2d0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("chkbox", new IconDescriptor("chkbox", "no Name", new Character[] {'\ue6f0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("delinb", new IconDescriptor("delinb", "no Name", new Character[] {'\ue6f6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("stacon", new IconDescriptor("stacon", "no Name", new Character[] {'\ue62e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("stickynotecollapse", new IconDescriptor("stickynotecollapse", "no Name", new Character[] {'\ueb78'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wda22", new IconDescriptor("wda22", "no Name", new Character[] {'\ue2dc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_leeq", new IconDescriptor("b_leeq", "no Name", new Character[] {'\ue219'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwplin", new IconDescriptor("bwplin", "no Name", new Character[] {'\ue74a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("distli", new IconDescriptor("distli", "no Name", new Character[] {'\ue473'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_unknownipart", new IconDescriptor("wd_unknownipart", "no Name", new Character[] {'\ue4f2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("togdis", new IconDescriptor("togdis", "no Name", new Character[] {'\ue644'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwvisu", new IconDescriptor("bwvisu", "no Name", new Character[] {'\ue754'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("intund", new IconDescriptor("intund", "no Name", new Character[] {'\ue53f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwdami", new IconDescriptor("bwdami", "no Name", new Character[] {'\ue745'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("abap_screen", new IconDescriptor("abap_screen", "no Name", new Character[] {'\uea81'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("statov", new IconDescriptor("statov", "no Name", new Character[] {'\ue560'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("sym_open_folder", new IconDescriptor("sym_open_folder", "no Name", new Character[] {'\ue7c8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_rule", new IconDescriptor("wd_rule", "no Name", new Character[] {'\ue65d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("lisvie", new IconDescriptor("lisvie", "no Name", new Character[] {'\ue47e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("msgfor", new IconDescriptor("msgfor", "no Name", new Character[] {'\ue408', '\ue84e', '\ueb4c'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FF000000", "#FFAB0000"}, "2",  " "));
    mMap.put("unie200", new IconDescriptor("unie200", "no Name", new Character[] {'\ueb83'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Position three is the orange set "#FFE78C07", "#FFE9730C", "#FFFABD64", "#FFFFAB1D",
    // "#FFFFAB1D". abap_protected uses it alone, and folout uses it in the same place.
    mMap.put("msgfou", new IconDescriptor("msgfou", "no Name", new Character[] {'\ue409', '\ue84f', '\ueb4d'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[] {"#FF000000", "#FF000000", "#FFFFAB1D"}, "2",  " "));
    mMap.put("edit_eyedropper", new IconDescriptor("edit_eyedropper", "no Name", new Character[] {'\ueaf1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_cost", new IconDescriptor("b_cost", "no Name", new Character[] {'\ue445'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("intunc", new IconDescriptor("intunc", "no Name", new Character[] {'\ue5a2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("supein", new IconDescriptor("supein", "no Name", new Character[] {'\ue639'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_ganttchartlegend", new IconDescriptor("wd_ganttchartlegend", "no Name", new Character[] {'\ue42d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("t_phon", new IconDescriptor("t_phon", "no Name", new Character[] {'\ue260'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_chartbubble", new IconDescriptor("wd_chartbubble", "no Name", new Character[] {'\ue26c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_driver", new IconDescriptor("wd_driver", "no Name", new Character[] {'\ue34e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_spreadsheetfilealias", new IconDescriptor("wd_spreadsheetfilealias", "no Name", new Character[] {'\ue4e5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_description", new IconDescriptor("edit_description", "no Name", new Character[] {'\ueabf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("folout", new IconDescriptor("folout", "no Name", new Character[] {'\ue3e7', '\ue849', '\ueb46'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[] {"#FF000000", "#FF000000", "#FFFFAB1D"}, "2",  " "));
    // Single glyph carrying the orange set, whose last two colors are both "#FFFFAB1D". Unlike the
    // common set, the fourth and fifth arrays are the same here.
    mMap.put("abap_protected", new IconDescriptor("abap_protected", "no Name", new Character[] {'\uea75'}, new String[] {"#FFE78C07"}, new String[] {"#FFE9730C"}, new String[] {"#FFFABD64"}, new String[] {"#FFFFAB1D"}, new String[] {"#FFFFAB1D"}, "1",  " "));
    mMap.put("edit_textfield", new IconDescriptor("edit_textfield", "no Name", new Character[] {'\ueab8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("icon_more_empty", new IconDescriptor("icon_more_empty", "no Name", new Character[] {'\ue917'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("f_sefi", new IconDescriptor("f_sefi", "no Name", new Character[] {'\ue690'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("varcho", new IconDescriptor("varcho", "no Name", new Character[] {'\ue48a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("headdxf", new IconDescriptor("headdxf", "no Name", new Character[] {'\ue897', '\ue8b6', '\ue8c7'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("budupd", new IconDescriptor("budupd", "no Name", new Character[] {'\ue585'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("alv_filter_descending", new IconDescriptor("alv_filter_descending", "no Name", new Character[] {'\ue88a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("operat", new IconDescriptor("operat", "no Name", new Character[] {'\ue61d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("t_date", new IconDescriptor("t_date", "no Name", new Character[] {'\ue25e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("icon_more_vertical", new IconDescriptor("icon_more_vertical", "no Name", new Character[] {'\uebe7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two-glyph form of the headdxf layout: red set at position one with "#FFFF5E5E" in the fourth
    // array, common set at position two.
    mMap.put("headdxo", new IconDescriptor("headdxo", "no Name", new Character[] {'\ue898', '\ue8b7'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000"}, "1",  " "));
    mMap.put("supepr", new IconDescriptor("supepr", "no Name", new Character[] {'\ue63a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_objects_align", new IconDescriptor("edit_objects_align", "no Name", new Character[] {'\uea98'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("psacel", new IconDescriptor("psacel", "no Name", new Character[] {'\ue550'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_charthoristackedbar", new IconDescriptor("wd_charthoristackedbar", "no Name", new Character[] {'\ue26f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdwcol", new IconDescriptor("wdwcol", "no Name", new Character[] {'\ue72f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("maroal", new IconDescriptor("maroal", "no Name", new Character[] {'\ue5a5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Two glyphs with the red values at position two. The second array has "#FFCE3B3B" there,
    // where every other red position in this method has "#FFBB0000". Keep that value as written
    // when copying this entry.
    mMap.put("s_nega", new IconDescriptor("s_nega", "no Name", new Character[] {'\ue256', '\ueb38'}, new String[] {"#FFFFFFFF", "#FFBB0000"}, new String[] {"#FFFFFFFF", "#FFCE3B3B"}, new String[] {"#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FFAB0000"}, "2",  " "));
    mMap.put("objfol", new IconDescriptor("objfol", "no Name", new Character[] {'\ue547'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_readonly", new IconDescriptor("edit_readonly", "no Name", new Character[] {'\ueaaa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("headrooo", new IconDescriptor("headrooo", "no Name", new Character[] {'\ue8a3', '\ue990', '\ue991'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1",  " "));
    mMap.put("sys_servicetempl", new IconDescriptor("sys_servicetempl", "no Name", new Character[] {'\ue978'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("x_open", new IconDescriptor("x_open", "no Name", new Character[] {'\ue5e2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_notstaffed", new IconDescriptor("wd_notstaffed", "no Name", new Character[] {'\ue82a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("projec", new IconDescriptor("projec", "no Name", new Character[] {'\ue5ae'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("alvsub", new IconDescriptor("alvsub", "no Name", new Character[] {'\ue8b8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdvs27", new IconDescriptor("wdvs27", "no Name", new Character[] {'\ue728'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_link", new IconDescriptor("b_link", "no Name", new Character[] {'\ue44f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_ofcb", new IconDescriptor("b_ofcb", "no Name", new Character[] {'\ue37f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sym_down_arrow", new IconDescriptor("sym_down_arrow", "no Name", new Character[] {'\ue7d5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Single glyph with "#FF6A6D70" and "#FFD3D7D9" as the second and third colors. The same two
    // values appear at position three of icon_checkbox_checked_disabled.
    mMap.put("nomatchesfound", new IconDescriptor("nomatchesfound", "no Name", new Character[] {'\ue923'}, new String[] {"#FF346187"}, new String[] {"#FF6A6D70"}, new String[] {"#FFD3D7D9"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("dihlac", new IconDescriptor("dihlac", "no Name", new Character[] {'\ue682'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("sym_checked_document", new IconDescriptor("sym_checked_document", "no Name", new Character[] {'\ue7c3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_highlight_bindings", new IconDescriptor("edit_highlight_bindings", "no Name", new Character[] {'\ueb06'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_sere", new IconDescriptor("b_sere", "no Name", new Character[] {'\ue31d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("entobj", new IconDescriptor("entobj", "no Name", new Character[] {'\ue6fa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("icon_appear_offline", new IconDescriptor("icon_appear_offline", "no Name", new Character[] {'\ue90e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("s_isoc", new IconDescriptor("s_isoc", "no Name", new Character[] {'\ue337'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("conobj", new IconDescriptor("conobj", "no Name", new Character[] {'\ue590'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_unkownfilealias", new IconDescriptor("wd_unkownfilealias", "no Name", new Character[] {'\ue4f3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("status", new IconDescriptor("status", "no Name", new Character[] {'\ue561'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("clhold", new IconDescriptor("clhold", "no Name", new Character[] {'\ue677'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("domosp", new IconDescriptor("domosp", "no Name", new Character[] {'\ue683'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwress", new IconDescriptor("bwress", "no Name", new Character[] {'\ue522'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_rkab", new IconDescriptor("b_rkab", "no Name", new Character[] {'\ue398'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("folorp", new IconDescriptor("folorp", "no Name", new Character[] {'\ue3e6', '\ue848', '\ueb45'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FF000000", "#FFAB0000"}, "2",  " "));
    // Two glyphs whose first position mixes red and orange values: "#FFBB0000" first, then
    // "#FFE9730C" and "#FFFABD64", then "#FFFF5E5E" and "#FFAB0000". Position two is white, white,
    // then black, black, white.
    mMap.put("stacri", new IconDescriptor("stacri", "no Name", new Character[] {'\ue6b6', '\ue94a'}, new String[] {"#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFE9730C", "#FFFFFFFF"}, new String[] {"#FFFABD64", "#FF000000"}, new String[] {"#FFFF5E5E", "#FF000000"}, new String[] {"#FFAB0000", "#FFFFFFFF"}, "2",  " "));
    mMap.put("wd_databaselookup", new IconDescriptor("wd_databaselookup", "no Name", new Character[] {'\ue57a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("deputy", new IconDescriptor("deputy", "no Name", new Character[] {'\ue592'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_arrow_bottomleft", new IconDescriptor("edit_arrow_bottomleft", "no Name", new Character[] {'\ueaef'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_sndn", new IconDescriptor("b_sndn", "no Name", new Character[] {'\ue2af'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("s_posi", new IconDescriptor("s_posi", "no Name", new Character[] {'\ue259'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("pubobj", new IconDescriptor("pubobj", "no Name", new Character[] {'\ue627'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_unloading", new IconDescriptor("wd_unloading", "no Name", new Character[] {'\ue91d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // The fourth and fifth colors are "#FF000000" then "#FFFFFFFF", the reverse of the common set.
    // The first three are common. icon_scrollbtn_up uses the same five.
    mMap.put("icon_scrollbtn_left", new IconDescriptor("icon_scrollbtn_left", "no Name", new Character[] {'\ue964'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"}, "1",  " "));
    mMap.put("b_equi", new IconDescriptor("b_equi", "no Name", new Character[] {'\ue36c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("comcod", new IconDescriptor("comcod", "no Name", new Character[] {'\ue46e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwresa", new IconDescriptor("bwresa", "no Name", new Character[] {'\ue521'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_technicalhost", new IconDescriptor("wd_technicalhost", "no Name", new Character[] {'\ue83a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_equa", new IconDescriptor("b_equa", "no Name", new Character[] {'\ue210'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("tredwn", new IconDescriptor("tredwn", "no Name", new Character[] {'\ue649'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("alv_sum", new IconDescriptor("alv_sum", "no Name", new Character[] {'\ue887'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("gosatl", new IconDescriptor("gosatl", "no Name", new Character[] {'\ue857'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_editautomatically", new IconDescriptor("wd_editautomatically", "no Name", new Character[] {'\ue57d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("distri", new IconDescriptor("distri", "no Name", new Character[] {'\ue597'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("settgs", new IconDescriptor("settgs", "no Name", new Character[] {'\ue41a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_empl", new IconDescriptor("b_empl", "no Name", new Character[] {'\ue304'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_ofev", new IconDescriptor("b_ofev", "no Name", new Character[] {'\ue381'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("x_host", new IconDescriptor("x_host", "no Name", new Character[] {'\ue56c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_list", new IconDescriptor("b_list", "no Name", new Character[] {'\ue29a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("abap_flag", new IconDescriptor("abap_flag", "no Name", new Character[] {'\uea6c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("distre", new IconDescriptor("distre", "no Name", new Character[] {'\ue596'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("gosatt", new IconDescriptor("gosatt", "no Name", new Character[] {'\ue855'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("s_moac", new IconDescriptor("s_moac", "no Name", new Character[] {'\ue33c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_offe", new IconDescriptor("b_offe", "no Name", new Character[] {'\ue382'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("f_comm", new IconDescriptor("f_comm", "no Name", new Character[] {'\ue32e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_automatedtask", new IconDescriptor("wd_automatedtask", "no Name", new Character[] {'\ue1fd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_message", new IconDescriptor("wd_message", "no Name", new Character[] {'\ue4a3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwviig", new IconDescriptor("bwviig", "no Name", new Character[] {'\ue6eb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdoupl", new IconDescriptor("wdoupl", "no Name", new Character[] {'\ue721'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwviir", new IconDescriptor("bwviir", "no Name", new Character[] {'\ue6ec'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_area", new IconDescriptor("b_area", "no Name", new Character[] {'\ue2eb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("stickynoteexpand", new IconDescriptor("stickynoteexpand", "no Name", new Character[] {'\ueb7a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wdappc", new IconDescriptor("wdappc", "no Name", new Character[] {'\ue71b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("msgfup", new IconDescriptor("msgfup", "no Name", new Character[] {'\ue40a', '\ue850', '\ueb4e'}, new String[] {"#FF346187", "#FFFFFFFF", "#FF2B7D2B"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FF107E3E"}, new String[] {"#FF91C8F6", "#FF000000", "#FFABE2AB"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"}, new String[] {"#FF000000", "#FF000000", "#FF99CC99"}, "2",  " "));
    mMap.put("wd_chartvertbar", new IconDescriptor("wd_chartvertbar", "no Name", new Character[] {'\ue2da'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("discon", new IconDescriptor("discon", "no Name", new Character[] {'\ue533'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("chkore", new IconDescriptor("chkore", "no Name", new Character[] {'\ue3d2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_suboperation", new IconDescriptor("wd_suboperation", "no Name", new Character[] {'\ue73e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("bwsdin", new IconDescriptor("bwsdin", "no Name", new Character[] {'\ue3cd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sta_ok", new IconDescriptor("sta_ok", "no Name", new Character[] {'\ue62b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("logsvd", new IconDescriptor("logsvd", "no Name", new Character[] {'\ue3fd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("edit_align_objects_bottom", new IconDescriptor("edit_align_objects_bottom", "no Name", new Character[] {'\ueb15'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("logsvc", new IconDescriptor("logsvc", "no Name", new Character[] {'\ue3fc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("doitde", new IconDescriptor("doitde", "no Name", new Character[] {'\ue535'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Digit string "3", as with insmet and pckstd on the next line. These three entries are the
    // only ones in this method with that value.
    mMap.put("pawitm", new IconDescriptor("pawitm", "no Name", new Character[] {'\ue705'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3",  " "));
    mMap.put("pckstd", new IconDescriptor("pckstd", "no Name", new Character[] {'\ue70c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3",  " "));
    mMap.put("f_help", new IconDescriptor("f_help", "no Name", new Character[] {'\ue2c4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("logsvs", new IconDescriptor("logsvs", "no Name", new Character[] {'\ue3ff'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_alignareabottom", new IconDescriptor("wd_alignareabottom", "no Name", new Character[] {'\ue8ea'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_screen_events", new IconDescriptor("edit_screen_events", "no Name", new Character[] {'\ueb1e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("logonn", new IconDescriptor("logonn", "no Name", new Character[] {'\ue3f7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("logsvr", new IconDescriptor("logsvr", "no Name", new Character[] {'\ue3fe'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("bwgeoc", new IconDescriptor("bwgeoc", "no Name", new Character[] {'\ue6dc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("b_ofde", new IconDescriptor("b_ofde", "no Name", new Character[] {'\ue380'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("f_copl", new IconDescriptor("f_copl", "no Name", new Character[] {'\ue2be'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("logsud", new IconDescriptor("logsud", "no Name", new Character[] {'\ue3fb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wrkflo", new IconDescriptor("wrkflo", "no Name", new Character[] {'\ue6bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("logsuc", new IconDescriptor("logsuc", "no Name", new Character[] {'\ue3fa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("drwsel", new IconDescriptor("drwsel", "no Name", new Character[] {'\ue68e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("sta_no", new IconDescriptor("sta_no", "no Name", new Character[] {'\ue62a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("sym_sorted_down", new IconDescriptor("sym_sorted_down", "no Name", new Character[] {'\ue7e1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_html_viewer", new IconDescriptor("edit_html_viewer", "no Name", new Character[] {'\ueab0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_substitutedalert", new IconDescriptor("wd_substitutedalert", "no Name", new Character[] {'\ue4e8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs. The first array starts with "#FFFF8888", the value the red set has in its third
    // array, and the second array starts with "#FFBB0000". Position two alternates black and
    // white: "#FF000000", "#FFFFFFFF", "#FF000000", "#FF000000", "#FFFFFFFF".
    mMap.put("gui_message_error", new IconDescriptor("gui_message_error", "no Name", new Character[] {'\ue7b1', '\ueb75'}, new String[] {"#FFFF8888", "#FF000000"}, new String[] {"#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFFF8888", "#FF000000"}, new String[] {"#FFFF5E5E", "#FF000000"}, new String[] {"#FFAB0000", "#FFFFFFFF"}, "1",  " "));
    mMap.put("bgpatt", new IconDescriptor("bgpatt", "no Name", new Character[] {'\ue23a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("f_copy", new IconDescriptor("f_copy", "no Name", new Character[] {'\ue2bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("psnehe", new IconDescriptor("psnehe", "no Name", new Character[] {'\ue552'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("vwform", new IconDescriptor("vwform", "no Name", new Character[] {'\ue761'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wfpara", new IconDescriptor("wfpara", "no Name", new Character[] {'\ue48e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    // Single glyph carrying exactly the red set that abap_private uses.
    mMap.put("headdoo", new IconDescriptor("headdoo", "no Name", new Character[] {'\ue894'}, new String[] {"#FFBB0000"}, new String[] {"#FFBB0000"}, new String[] {"#FFFF8888"}, new String[] {"#FFFF5E5E"}, new String[] {"#FFAB0000"}, "1",  " "));
    mMap.put("unie1c8", new IconDescriptor("unie1c8", "no Name", new Character[] {'\ue1c8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1c7", new IconDescriptor("unie1c7", "no Name", new Character[] {'\ue1c7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("edit_menuitems_btn_2", new IconDescriptor("edit_menuitems_btn_2", "no Name", new Character[] {'\ueb44'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1c9", new IconDescriptor("unie1c9", "no Name", new Character[] {'\ue1c9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1bc", new IconDescriptor("unie1bc", "no Name", new Character[] {'\ue1bc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1cc", new IconDescriptor("unie1cc", "no Name", new Character[] {'\ue1cc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs. Position one is common in the first three arrays but ends "#FF000000",
    // "#FFFFFFFF", reversed from the common set. Position two is "#FFE78C07" three times, then
    // "#FFFFAB1D" twice.
    mMap.put("guilogo", new IconDescriptor("guilogo", "no Name", new Character[] {'\ue871', '\ue872'}, new String[] {"#FF346187", "#FFE78C07"}, new String[] {"#FF0854A0", "#FFE78C07"}, new String[] {"#FF91C8F6", "#FFE78C07"}, new String[] {"#FF000000", "#FFFFAB1D"}, new String[] {"#FFFFFFFF", "#FFFFAB1D"}, "1",  " "));
    mMap.put("bwsimu", new IconDescriptor("bwsimu", "no Name", new Character[] {'\ue5f6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1cb", new IconDescriptor("unie1cb", "no Name", new Character[] {'\ue1cb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("viphcl", new IconDescriptor("viphcl", "no Name", new Character[] {'\ue6bc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1ca", new IconDescriptor("unie1ca", "no Name", new Character[] {'\ue1ca'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_record", new IconDescriptor("wd_record", "no Name", new Character[] {'\ue65b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("trstin", new IconDescriptor("trstin", "no Name", new Character[] {'\ue6b8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("wd_moveitemdown", new IconDescriptor("wd_moveitemdown", "no Name", new Character[] {'\ue7a7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1c4", new IconDescriptor("unie1c4", "no Name", new Character[] {'\ue1c4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Same five colors as icon_scrollbtn_left, with black fourth and white fifth. Only the glyph
    // differs.
    mMap.put("icon_scrollbtn_up", new IconDescriptor("icon_scrollbtn_up", "no Name", new Character[] {'\ue966'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"}, "1",  " "));
    mMap.put("unie1c3", new IconDescriptor("unie1c3", "no Name", new Character[] {'\ue1c3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1c6", new IconDescriptor("unie1c6", "no Name", new Character[] {'\ue1c6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1c5", new IconDescriptor("unie1c5", "no Name", new Character[] {'\ue1c5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1c0", new IconDescriptor("unie1c0", "no Name", new Character[] {'\ue1c0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1c2", new IconDescriptor("unie1c2", "no Name", new Character[] {'\ue1c2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_even", new IconDescriptor("b_even", "no Name", new Character[] {'\ue307'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1c1", new IconDescriptor("unie1c1", "no Name", new Character[] {'\ue1c1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_icontriangletop", new IconDescriptor("wd_icontriangletop", "no Name", new Character[] {'\ue81d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    // Two glyphs in the headdxo layout: red set at position one, common set at position two.
    mMap.put("headdno", new IconDescriptor("headdno", "no Name", new Character[] {'\ue98e', '\ue8b1'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000"}, "1",  " "));
    mMap.put("personas", new IconDescriptor("personas", "no Name", new Character[] {'\ue269'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_uplo", new IconDescriptor("b_uplo", "no Name", new Character[] {'\ue2ba'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("unie1d9", new IconDescriptor("unie1d9", "no Name", new Character[] {'\ue1d9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("wd_lockedcompletely", new IconDescriptor("wd_lockedcompletely", "no Name", new Character[] {'\ue5ec'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("unie1d8", new IconDescriptor("unie1d8", "no Name", new Character[] {'\ue1d8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1",  " "));
    mMap.put("b_rkkm", new IconDescriptor("b_rkkm", "no Name", new Character[] {'\ue39a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
    mMap.put("attach", new IconDescriptor("attach", "no Name", new Character[] {'\ue515'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2",  " "));
  }

    /**
     * Puts 600 descriptors into mMap, one put call per icon. On an empty map with distinct keys,
     * the map holds 600 entries after one call. Calling it again leaves the size the same: each
     * put replaces the value stored under that key with a new IconDescriptor, so a descriptor
     * fetched before the second call is a different object from one fetched after it. Nothing is
     * cleared first, so entries put by other code under different keys stay in the map. Every call
     * follows the same layout: the key, repeated as the first constructor argument; the fixed
     * string "no Name"; a Character array of glyphs; five String arrays of colours; a value that
     * is only ever "1", "2" or "3"; and a single space as the last argument. Within each call, all
     * five colour arrays have as many elements as the Character array, one, two or three. A new
     * entry should keep those lengths equal.
     */
    public static void init2() {
        // This is the colour set most entries use, in this order: "#FF346187", "#FF0854A0",
        // "#FF91C8F6", "#FFFFFFFF", "#FF000000". Each colour is '#' followed by eight hex digits,
        // and every colour in this method begins with FF. Because HashMap does not keep insertion
        // order, the order of these put calls has no effect on the map, except that a repeated key
        // keeps only the value from the later call.
        mMap.put("wd_missedcall", new IconDescriptor("wd_missedcall", "no Name", new Character[]{'\ue869'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_delebc", new IconDescriptor("b_delebc", "no Name", new Character[]{'\ue42f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("gisspa", new IconDescriptor("gisspa", "no Name", new Character[]{'\ue69b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1cd", new IconDescriptor("unie1cd", "no Name", new Character[]{'\ue1cd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1dd", new IconDescriptor("unie1dd", "no Name", new Character[]{'\ue1dd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1cf", new IconDescriptor("unie1cf", "no Name", new Character[]{'\ue1cf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bhnode", new IconDescriptor("bhnode", "no Name", new Character[]{'\ue667'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("manmal", new IconDescriptor("manmal", "no Name", new Character[]{'\ue701'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ce", new IconDescriptor("unie1ce", "no Name", new Character[]{'\ue1ce'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1df", new IconDescriptor("unie1df", "no Name", new Character[]{'\ue1df'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1da", new IconDescriptor("unie1da", "no Name", new Character[]{'\ue1da'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_objectvariant", new IconDescriptor("wd_objectvariant", "no Name", new Character[]{'\ue4b1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_relatedalert", new IconDescriptor("wd_relatedalert", "no Name", new Character[]{'\ue4d2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1dc", new IconDescriptor("unie1dc", "no Name", new Character[]{'\ue1dc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1db", new IconDescriptor("unie1db", "no Name", new Character[]{'\ue1db'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_hide", new IconDescriptor("wd_hide", "no Name", new Character[]{'\ue972'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // All five colours here differ from the common set: "#FFFA9519", "#FFFABD64", "#FFFABD64",
        // "#FFFFAB1D", "#FFEC8B46". The second and third colours are the same value.
        // abap_rightyellow uses this same set for its second glyph.
        mMap.put("abap_types", new IconDescriptor("abap_types", "no Name", new Character[]{'\uea7c'}, new String[] {"#FFFA9519"}, new String[] {"#FFFABD64"}, new String[] {"#FFFABD64"}, new String[] {"#FFFFAB1D"}, new String[] {"#FFEC8B46"}, "1", " "));
        // This is the first entry with two glyphs. Both columns repeat the common colour set, so
        // index 0 and index 1 of every colour array are the same here. When two glyphs are
        // swapped, the matching entries in all five colour arrays have to be swapped with them.
        mMap.put("guilogb", new IconDescriptor("guilogb", "no Name", new Character[]{'\ue968', '\ue969'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FF0854A0", "#FF0854A0"}, new String[] {"#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("vwclos", new IconDescriptor("vwclos", "no Name", new Character[]{'\ue75d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The first glyph uses the common colours except that its fourth and fifth values are
        // swapped: "#FF000000" comes before "#FFFFFFFF". The second glyph uses "#FFE78C07" three
        // times, then "#FFFFAB1D" twice. Compare guilogb, which keeps the common order for both
        // glyphs.
        mMap.put("guiloga", new IconDescriptor("guiloga", "no Name", new Character[]{'\ue873', '\ue874'}, new String[] {"#FF346187", "#FFE78C07"}, new String[] {"#FF0854A0", "#FFE78C07"}, new String[] {"#FF91C8F6", "#FFE78C07"}, new String[] {"#FF000000", "#FFFFAB1D"}, new String[] {"#FFFFFFFF", "#FFFFAB1D"}, "1", " "));
        mMap.put("unie1bf", new IconDescriptor("unie1bf", "no Name", new Character[]{'\ue1bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_dropzone", new IconDescriptor("wd_dropzone", "no Name", new Character[]{'\ue815'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1d4", new IconDescriptor("unie1d4", "no Name", new Character[]{'\ue1d4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_arrow_topright", new IconDescriptor("edit_arrow_topright", "no Name", new Character[]{'\ueaee'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1d7", new IconDescriptor("unie1d7", "no Name", new Character[]{'\ue1d7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_datatip_type_error", new IconDescriptor("edit_datatip_type_error", "no Name", new Character[]{'\ueb0a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1d6", new IconDescriptor("unie1d6", "no Name", new Character[]{'\ue1d6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first glyph uses what this method treats as a red set: "#FFBB0000", "#FFBB0000",
        // "#FFFF8888", "#FFFF5E5E", "#FFAB0000". The same five values appear, in the same order,
        // in headdnf, headdtf, headdto, headdaf and headdao, and in the last column of daenor,
        // iageor and defect, and in the second column of f_canc. Changing one of these by hand
        // leaves the others as they are.
        mMap.put("headdof", new IconDescriptor("headdof", "no Name", new Character[]{'\ue98f', '\ue8b2'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000"}, "1", " "));
        mMap.put("obspos", new IconDescriptor("obspos", "no Name", new Character[]{'\ue61c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("abap_const", new IconDescriptor("abap_const", "no Name", new Character[]{'\uea79'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_npat", new IconDescriptor("b_npat", "no Name", new Character[]{'\ue21f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1d3", new IconDescriptor("unie1d3", "no Name", new Character[]{'\ue1d3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_rkhi", new IconDescriptor("b_rkhi", "no Name", new Character[]{'\ue399'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1a9", new IconDescriptor("unie1a9", "no Name", new Character[]{'\ue1a9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1a6", new IconDescriptor("unie1a6", "no Name", new Character[]{'\ue1a6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1a5", new IconDescriptor("unie1a5", "no Name", new Character[]{'\ue1a5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_addfile", new IconDescriptor("wd_addfile", "no Name", new Character[]{'\ue509'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_fdat", new IconDescriptor("b_fdat", "no Name", new Character[]{'\ue290'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1a8", new IconDescriptor("unie1a8", "no Name", new Character[]{'\ue1a8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1a7", new IconDescriptor("unie1a7", "no Name", new Character[]{'\ue1a7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ab", new IconDescriptor("unie1ab", "no Name", new Character[]{'\ue1ab'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_arle", new IconDescriptor("b_arle", "no Name", new Character[]{'\ue35b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1aa", new IconDescriptor("unie1aa", "no Name", new Character[]{'\ue1aa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ad", new IconDescriptor("unie1ad", "no Name", new Character[]{'\ue1ad'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_checkedok", new IconDescriptor("wd_checkedok", "no Name", new Character[]{'\ue809'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ac", new IconDescriptor("unie1ac", "no Name", new Character[]{'\ue1ac'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("envclo", new IconDescriptor("envclo", "no Name", new Character[]{'\ue538'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("otfdoc", new IconDescriptor("otfdoc", "no Name", new Character[]{'\ue6a4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("aplkey", new IconDescriptor("aplkey", "no Name", new Character[]{'\uea80'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("brdbtm", new IconDescriptor("brdbtm", "no Name", new Character[]{'\ue6d1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_format_clear", new IconDescriptor("edit_format_clear", "no Name", new Character[]{'\ueafa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Three glyphs with the last value "2". The second column is white and black: "#FFFFFFFF",
        // "#FFFFFFFF", "#FF000000", "#FFFFFFFF", "#FF000000". The same middle column appears in
        // daenou, iageou, iageor, iageup and ooinup. The third column is the red set shared with
        // headdof.
        mMap.put("daenor", new IconDescriptor("daenor", "no Name", new Character[]{'\ue3d8', '\ue83f', '\ueb3f'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FF000000", "#FFAB0000"}, "2", " "));
        mMap.put("unie1a2", new IconDescriptor("unie1a2", "no Name", new Character[]{'\ue1a2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_progressthreequarters", new IconDescriptor("wd_progressthreequarters", "no Name", new Character[]{'\ue4c9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_font_size_down", new IconDescriptor("edit_font_size_down", "no Name", new Character[]{'\uea90'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_srtd", new IconDescriptor("b_srtd", "no Name", new Character[]{'\ue2b2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // This matches daenor in shape and in its first two columns. The third column swaps the
        // red set for an orange one: "#FFE78C07", "#FFE9730C", "#FFFABD64", "#FFFFAB1D",
        // "#FFFFAB1D". wd_orangeled and iageou use the same orange values.
        mMap.put("daenou", new IconDescriptor("daenou", "no Name", new Character[]{'\ue3d9', '\ue840', '\ueb40'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[] {"#FF000000", "#FF000000", "#FFFFAB1D"}, "2", " "));
        mMap.put("sym_note", new IconDescriptor("sym_note", "no Name", new Character[]{'\ue7c1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1a4", new IconDescriptor("unie1a4", "no Name", new Character[]{'\ue1a4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdnf", new IconDescriptor("headdnf", "no Name", new Character[]{'\ue98d', '\ue8b0', '\ue8c5'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie1a3", new IconDescriptor("unie1a3", "no Name", new Character[]{'\ue1a3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1a0", new IconDescriptor("unie1a0", "no Name", new Character[]{'\ue1a0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_increase_line_height", new IconDescriptor("icon_increase_line_height", "no Name", new Character[]{'\ue8e5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b7", new IconDescriptor("unie1b7", "no Name", new Character[]{'\ue1b7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // A single glyph that takes the orange set instead of the common one. Its fourth and fifth
        // colours are both "#FFFFAB1D".
        mMap.put("wd_orangeled", new IconDescriptor("wd_orangeled", "no Name", new Character[]{'\ue82b'}, new String[] {"#FFE78C07"}, new String[] {"#FFE9730C"}, new String[] {"#FFFABD64"}, new String[] {"#FFFFAB1D"}, new String[] {"#FFFFAB1D"}, "1", " "));
        mMap.put("unie1b6", new IconDescriptor("unie1b6", "no Name", new Character[]{'\ue1b6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b9", new IconDescriptor("unie1b9", "no Name", new Character[]{'\ue1b9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b8", new IconDescriptor("unie1b8", "no Name", new Character[]{'\ue1b8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1bb", new IconDescriptor("unie1bb", "no Name", new Character[]{'\ue1bb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1be", new IconDescriptor("unie1be", "no Name", new Character[]{'\ue1be'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_srtu", new IconDescriptor("b_srtu", "no Name", new Character[]{'\ue2b3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1bd", new IconDescriptor("unie1bd", "no Name", new Character[]{'\ue1bd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwdetr", new IconDescriptor("bwdetr", "no Name", new Character[]{'\ue747'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1ba", new IconDescriptor("unie1ba", "no Name", new Character[]{'\ue1ba'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_add", new IconDescriptor("wd_add", "no Name", new Character[]{'\ue801'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pvef", new IconDescriptor("b_pvef", "no Name", new Character[]{'\ue45b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("avasho", new IconDescriptor("avasho", "no Name", new Character[]{'\ue518'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1af", new IconDescriptor("unie1af", "no Name", new Character[]{'\ue1af'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ae", new IconDescriptor("unie1ae", "no Name", new Character[]{'\ue1ae'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("incemp", new IconDescriptor("incemp", "no Name", new Character[]{'\ue601'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_remotecontent", new IconDescriptor("wd_remotecontent", "no Name", new Character[]{'\ue4d8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_dropdownlist", new IconDescriptor("edit_dropdownlist", "no Name", new Character[]{'\ueab7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b3", new IconDescriptor("unie1b3", "no Name", new Character[]{'\ue1b3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b2", new IconDescriptor("unie1b2", "no Name", new Character[]{'\ue1b2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b5", new IconDescriptor("unie1b5", "no Name", new Character[]{'\ue1b5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b4", new IconDescriptor("unie1b4", "no Name", new Character[]{'\ue1b4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first glyph is white and black ("#FFFFFFFF", "#FFFFFFFF", "#FF000000", "#FFFFFFFF",
        // "#FF000000"). The second glyph is the orange set. b_warg has the same two columns,
        // except that its first glyph swaps the fourth and fifth values.
        mMap.put("s_erro", new IconDescriptor("s_erro", "no Name", new Character[]{'\ue253', '\ue941'}, new String[] {"#FFFFFFFF", "#FFE78C07"}, new String[] {"#FFFFFFFF", "#FFE9730C"}, new String[] {"#FF000000", "#FFFABD64"}, new String[] {"#FFFFFFFF", "#FFFFAB1D"}, new String[] {"#FF000000", "#FFFFAB1D"}, "2", " "));
        mMap.put("b_pver", new IconDescriptor("b_pver", "no Name", new Character[]{'\ue45c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1b1", new IconDescriptor("unie1b1", "no Name", new Character[]{'\ue1b1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_practicefile", new IconDescriptor("wd_practicefile", "no Name", new Character[]{'\ue4bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1b0", new IconDescriptor("unie1b0", "no Name", new Character[]{'\ue1b0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The _p and _s forms of the head* keys come in pairs with the same shape. In most pairs,
        // the third colour is "#FF970000" for a red glyph and "#FF29313A" for a blue glyph in the
        // _p form. In the _s form it is "#FFFFB0B0" and "#FF91C8F6". Here the second colour is
        // "#FFFABD64" for the red glyph and "#FFFFFFFF" for the others, not the common
        // "#FF0854A0".
        mMap.put("headrooo_p", new IconDescriptor("headrooo_p", "no Name", new Character[]{'\uea1c', '\uea1d', '\uea1e'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("brpatt", new IconDescriptor("brpatt", "no Name", new Character[]{'\ue244'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwseac", new IconDescriptor("bwseac", "no Name", new Character[]{'\ue589'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x___eu", new IconDescriptor("x___eu", "no Name", new Character[]{'\ue49b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_nxti", new IconDescriptor("b_nxti", "no Name", new Character[]{'\ue220'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_nxtn", new IconDescriptor("b_nxtn", "no Name", new Character[]{'\ue2a1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headdtf", new IconDescriptor("headdtf", "no Name", new Character[]{'\ue895', '\ue8b4', '\ue8c6'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1", " "));
        // The common set except for the first colour, which is "#FF009EDC". The other single-glyph
        // personasflavor_* entries use the same substitution: scrollleft, create, showrating and
        // showrating_outline.
        mMap.put("personasflavor_themes", new IconDescriptor("personasflavor_themes", "no Name", new Character[]{'\ue904'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_move_backward", new IconDescriptor("edit_move_backward", "no Name", new Character[]{'\uea96'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdto", new IconDescriptor("headdto", "no Name", new Character[]{'\ue896', '\ue8b5'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000"}, "1", " "));
        mMap.put("wdvtab", new IconDescriptor("wdvtab", "no Name", new Character[]{'\ue794'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // One of only four entries whose ninth argument is "3". The others are b_quer, f_ehlp and
        // b_prsh. Every other entry uses "1" or "2".
        mMap.put("b_ques", new IconDescriptor("b_ques", "no Name", new Character[]{'\ue394'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        mMap.put("wd_ganttlayouthorizontal", new IconDescriptor("wd_ganttlayouthorizontal", "no Name", new Character[]{'\ue431'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Like b_ques, this uses "3" with the common colour set. The value is independent of the
        // colours and the glyph count.
        mMap.put("b_quer", new IconDescriptor("b_quer", "no Name", new Character[]{'\ue460'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        mMap.put("underl", new IconDescriptor("underl", "no Name", new Character[]{'\ue567'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_positionunoccupied", new IconDescriptor("wd_positionunoccupied", "no Name", new Character[]{'\ue7a6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_billmaterial", new IconDescriptor("wd_billmaterial", "no Name", new Character[]{'\ue803'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_less", new IconDescriptor("b_less", "no Name", new Character[]{'\ue21a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_documents", new IconDescriptor("sym_documents", "no Name", new Character[]{'\ue7c4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // This is the _s partner of headrooo_p. Both have the same three glyph positions and the
        // same first, second, fourth and fifth colour rows. Only the third row differs:
        // "#FFFFB0B0" and "#FF91C8F6" here, against "#FF970000" and "#FF29313A" in the _p form.
        mMap.put("headrooo_s", new IconDescriptor("headrooo_s", "no Name", new Character[]{'\uea5d', '\uea5e', '\uea5f'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("abap_bolditems", new IconDescriptor("abap_bolditems", "no Name", new Character[]{'\uea73'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pein", new IconDescriptor("b_pein", "no Name", new Character[]{'\ue38e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("physam", new IconDescriptor("physam", "no Name", new Character[]{'\ue5ac'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The second and third colours are "#FF32363A" and "#FFFAFAFA", not the common pair.
        // alv_crumb uses the same five values. alv_crumb_totals keeps "#FF32363A" but has
        // "#FF29313A" as the third colour.
        mMap.put("alv_crumb_selected", new IconDescriptor("alv_crumb_selected", "no Name", new Character[]{'\ue977'}, new String[] {"#FF346187"}, new String[] {"#FF32363A"}, new String[] {"#FFFAFAFA"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdmmno", new IconDescriptor("wdmmno", "no Name", new Character[]{'\ue771'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_minus_circle", new IconDescriptor("sym_minus_circle", "no Name", new Character[]{'\ue7b7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ioprev", new IconDescriptor("ioprev", "no Name", new Character[]{'\ue6a0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("alv_crumb", new IconDescriptor("alv_crumb", "no Name", new Character[]{'\ue976'}, new String[] {"#FF346187"}, new String[] {"#FF32363A"}, new String[] {"#FFFAFAFA"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("savtpl", new IconDescriptor("savtpl", "no Name", new Character[]{'\ue711'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_wsdo", new IconDescriptor("s_wsdo", "no Name", new Character[]{'\ue341'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("simfld", new IconDescriptor("simfld", "no Name", new Character[]{'\ue6b4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_radio_btn", new IconDescriptor("edit_radio_btn", "no Name", new Character[]{'\ueab5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Neither column comes from the common set. The first glyph uses "#FF393E41" twice, then
        // "#FF23303E", "#FFFFFFFF", "#FF000000". The second glyph is close to the red set, but its
        // last two colours are both "#FFAB0000".
        mMap.put("abap_reg", new IconDescriptor("abap_reg", "no Name", new Character[]{'\uea7f', '\ueb35'}, new String[] {"#FF393E41", "#FFBB0000"}, new String[] {"#FF393E41", "#FFBB0000"}, new String[] {"#FF23303E", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFAB0000"}, new String[] {"#FF000000", "#FFAB0000"}, "1", " "));
        // Both glyphs are grey. The first column is "#FFF2F2F2", "#FFF2F2F2", "#FF3A4552",
        // "#FF585858", "#FFB3B3B3". The second is "#FFCCCCCC", "#FF666666", "#FF999999",
        // "#FF999999", "#FF585858".
        mMap.put("icon_radio_unchecked_disabled", new IconDescriptor("icon_radio_unchecked_disabled", "no Name", new Character[]{'\ue931', '\ue932'}, new String[] {"#FFF2F2F2", "#FFCCCCCC"}, new String[] {"#FFF2F2F2", "#FF666666"}, new String[] {"#FF3A4552", "#FF999999"}, new String[] {"#FF585858", "#FF999999"}, new String[] {"#FFB3B3B3", "#FF585858"}, "1", " "));
        mMap.put("b_wiza", new IconDescriptor("b_wiza", "no Name", new Character[]{'\ue469'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("writfi", new IconDescriptor("writfi", "no Name", new Character[]{'\ue5cb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwvasa", new IconDescriptor("bwvasa", "no Name", new Character[]{'\ue527'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("symmal", new IconDescriptor("symmal", "no Name", new Character[]{'\ue714'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_were", new IconDescriptor("b_were", "no Name", new Character[]{'\ue32c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bindoc", new IconDescriptor("bindoc", "no Name", new Character[]{'\ue668'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("treunc", new IconDescriptor("treunc", "no Name", new Character[]{'\ue64b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("vwswth", new IconDescriptor("vwswth", "no Name", new Character[]{'\ue765'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // A single-glyph head* entry that uses "#FFBB0000", "#FFFABD64", "#FFFFB0B0", "#FFFFFFFF",
        // "#FF000000". The _p partner, headaoo_p, differs only in the third colour, which is
        // "#FF970000" there.
        mMap.put("headaoo_s", new IconDescriptor("headaoo_s", "no Name", new Character[]{'\uea30'}, new String[] {"#FFBB0000"}, new String[] {"#FFFABD64"}, new String[] {"#FFFFB0B0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_rowunselected", new IconDescriptor("wd_rowunselected", "no Name", new Character[]{'\ue4dd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headaoo_p", new IconDescriptor("headaoo_p", "no Name", new Character[]{'\ue9ef'}, new String[] {"#FFBB0000"}, new String[] {"#FFFABD64"}, new String[] {"#FF970000"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ticl", new IconDescriptor("b_ticl", "no Name", new Character[]{'\ue466'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("toolbar_separator", new IconDescriptor("toolbar_separator", "no Name", new Character[]{'\uead3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x_role", new IconDescriptor("x_role", "no Name", new Character[]{'\ue5e3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_rkmo", new IconDescriptor("b_rkmo", "no Name", new Character[]{'\ue39b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("inslot", new IconDescriptor("inslot", "no Name", new Character[]{'\ue53d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_expandmasterarea", new IconDescriptor("wd_expandmasterarea", "no Name", new Character[]{'\ue739'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("f_seem", new IconDescriptor("f_seem", "no Name", new Character[]{'\ue68f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdivis", new IconDescriptor("wdivis", "no Name", new Character[]{'\ue71f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_mmak", new IconDescriptor("b_mmak", "no Name", new Character[]{'\ue377'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("lokpkt", new IconDescriptor("lokpkt", "no Name", new Character[]{'\ue542'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_rkmz", new IconDescriptor("b_rkmz", "no Name", new Character[]{'\ue39c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdiviw", new IconDescriptor("wdiviw", "no Name", new Character[]{'\ue720'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_menuitems_btn", new IconDescriptor("edit_menuitems_btn", "no Name", new Character[]{'\ueab3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("xflush", new IconDescriptor("xflush", "no Name", new Character[]{'\ue570'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("crepos", new IconDescriptor("crepos", "no Name", new Character[]{'\ue5f9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_virtualfolderfile", new IconDescriptor("wd_virtualfolderfile", "no Name", new Character[]{'\ue4fc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("helpon", new IconDescriptor("helpon", "no Name", new Character[]{'\ue69e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_info", new IconDescriptor("edit_info", "no Name", new Character[]{'\ueac8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // In the _s form the blue glyph's third colour is "#FF91C8F6". The _p partner, headaof_p,
        // breaks the usual pairing: its blue glyph has "#FF666666" where most _p entries have
        // "#FF29313A".
        mMap.put("headaof_s", new IconDescriptor("headaof_s", "no Name", new Character[]{'\uea2e', '\uea2f'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        // The third colour row is "#FF970000" then "#FF666666". This is the one _p entry in this
        // method whose blue glyph does not use "#FF29313A" in that row.
        mMap.put("headaof_p", new IconDescriptor("headaof_p", "no Name", new Character[]{'\ue9ed', '\ue9ee'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF666666"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_arri", new IconDescriptor("b_arri", "no Name", new Character[]{'\ue35c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_kons", new IconDescriptor("b_kons", "no Name", new Character[]{'\ue311'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_defaultoverwritten", new IconDescriptor("wd_defaultoverwritten", "no Name", new Character[]{'\ue865'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_outputstream", new IconDescriptor("wd_outputstream", "no Name", new Character[]{'\ue4b5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_objc", new IconDescriptor("b_objc", "no Name", new Character[]{'\ue451'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_color_basic", new IconDescriptor("edit_color_basic", "no Name", new Character[]{'\ueaf9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_rksi", new IconDescriptor("b_rksi", "no Name", new Character[]{'\ue39e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdivno", new IconDescriptor("wdivno", "no Name", new Character[]{'\ue426'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_aexp", new IconDescriptor("b_aexp", "no Name", new Character[]{'\ue2ea'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("x__pdf", new IconDescriptor("x__pdf", "no Name", new Character[]{'\ue5da'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvtcp", new IconDescriptor("wdvtcp", "no Name", new Character[]{'\ue799'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_erei", new IconDescriptor("b_erei", "no Name", new Character[]{'\ue28e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_arrow_right", new IconDescriptor("edit_arrow_right", "no Name", new Character[]{'\ueaec'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvcbg", new IconDescriptor("wdvcbg", "no Name", new Character[]{'\ue77b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvcbi", new IconDescriptor("wdvcbi", "no Name", new Character[]{'\ue77c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pvor", new IconDescriptor("b_pvor", "no Name", new Character[]{'\ue45d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_pvou", new IconDescriptor("b_pvou", "no Name", new Character[]{'\ue45e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_setasroot", new IconDescriptor("wd_setasroot", "no Name", new Character[]{'\ue6c6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvcbx", new IconDescriptor("wdvcbx", "no Name", new Character[]{'\ue77d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvtdi", new IconDescriptor("wdvtdi", "no Name", new Character[]{'\ue79a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_container", new IconDescriptor("wd_container", "no Name", new Character[]{'\ue8c4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvtdk", new IconDescriptor("wdvtdk", "no Name", new Character[]{'\ue79b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ofoo", new IconDescriptor("b_ofoo", "no Name", new Character[]{'\ue383'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvtbl", new IconDescriptor("wdvtbl", "no Name", new Character[]{'\ue796'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("x__tif", new IconDescriptor("x__tif", "no Name", new Character[]{'\ue5dd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1d5.001", new IconDescriptor("unie1d5.001", "no Name", new Character[]{'\ue1d5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_newsfilealias", new IconDescriptor("wd_newsfilealias", "no Name", new Character[]{'\ue4ab'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Three glyphs, each with its own set. The first is white over "#FF666666" grey. The
        // second is the common set. The third is the red set.
        mMap.put("defect", new IconDescriptor("defect", "no Name", new Character[]{'\ue9b1', '\ue530', '\ue880'}, new String[] {"#FFFFFFFF", "#FF346187", "#FFBB0000"}, new String[] {"#FF666666", "#FF0854A0", "#FFBB0000"}, new String[] {"#FF666666", "#FF91C8F6", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FF000000", "#FFAB0000"}, "1", " "));
        mMap.put("wdvtbr", new IconDescriptor("wdvtbr", "no Name", new Character[]{'\ue797'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvtbs", new IconDescriptor("wdvtbs", "no Name", new Character[]{'\ue798'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_pabs", new IconDescriptor("b_pabs", "no Name", new Character[]{'\ue314'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("outtas", new IconDescriptor("outtas", "no Name", new Character[]{'\ue623'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("alv_crumb_totals", new IconDescriptor("alv_crumb_totals", "no Name", new Character[]{'\ue9e2'}, new String[] {"#FF346187"}, new String[] {"#FF32363A"}, new String[] {"#FF29313A"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_height", new IconDescriptor("edit_height", "no Name", new Character[]{'\ueaa0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ofpd", new IconDescriptor("b_ofpd", "no Name", new Character[]{'\ue384'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvcap", new IconDescriptor("wdvcap", "no Name", new Character[]{'\ue77a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_bold_x", new IconDescriptor("sym_bold_x", "no Name", new Character[]{'\ue7c0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_rkqi", new IconDescriptor("b_rkqi", "no Name", new Character[]{'\ue39d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("liofad", new IconDescriptor("liofad", "no Name", new Character[]{'\ue60e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("abap_var", new IconDescriptor("abap_var", "no Name", new Character[]{'\uea78'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_clas", new IconDescriptor("b_clas", "no Name", new Character[]{'\ue302'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("varian", new IconDescriptor("varian", "no Name", new Character[]{'\ue64c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // Both columns repeat their first three colours: "#FF283848" three times for the first
        // glyph and "#FFD1E8FF" three times for the second. Then come "#FF7A5100"/"#FFEC8B46" and
        // "#FFFFFFFF"/"#FF000000".
        mMap.put("nav_back_hover_quartz", new IconDescriptor("nav_back_hover_quartz", "no Name", new Character[]{'\ue996', '\ue997'}, new String[] {"#FF283848", "#FFD1E8FF"}, new String[] {"#FF283848", "#FFD1E8FF"}, new String[] {"#FF283848", "#FFD1E8FF"}, new String[] {"#FF7A5100", "#FFFFFFFF"}, new String[] {"#FFEC8B46", "#FF000000"}, "2", " "));
        // A single glyph that differs from the common set only in the second colour, which is
        // "#FFFFFFFF". headoto_p, below, also changes the third colour to "#FF29313A".
        mMap.put("headoto_s", new IconDescriptor("headoto_s", "no Name", new Character[]{'\uea59'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdmvat", new IconDescriptor("wdmvat", "no Name", new Character[]{'\ue774'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headoto_p", new IconDescriptor("headoto_p", "no Name", new Character[]{'\uea18'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF29313A"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pref", new IconDescriptor("b_pref", "no Name", new Character[]{'\ue392'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // Three glyphs. The first two columns are the same as radioacc_unchecked. radioacc_checked
        // uses all three of these columns exactly, with different characters. Changing one of
        // these colour sets does not change the others.
        mMap.put("icon_radio_checked", new IconDescriptor("icon_radio_checked", "no Name", new Character[]{'\ue7f2', '\ue7f3', '\ue8dc'}, new String[] {"#FFFFFFFF", "#FFBFBFBF", "#FF346187"}, new String[] {"#FFFFFFFF", "#FF89919A", "#FF0854A0"}, new String[] {"#FF29313A", "#FF8696A9", "#FF91C8F6"}, new String[] {"#FF000000", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("edit_checkbox", new IconDescriptor("edit_checkbox", "no Name", new Character[]{'\ueab6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("brivex", new IconDescriptor("brivex", "no Name", new Character[]{'\ue23e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvtbb", new IconDescriptor("wdvtbb", "no Name", new Character[]{'\ue795'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_docr", new IconDescriptor("b_docr", "no Name", new Character[]{'\ue36a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("cvnode", new IconDescriptor("cvnode", "no Name", new Character[]{'\ue67f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_icontrianglebottom", new IconDescriptor("wd_icontrianglebottom", "no Name", new Character[]{'\ue81c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_evnt", new IconDescriptor("b_evnt", "no Name", new Character[]{'\ue308'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_docu", new IconDescriptor("b_docu", "no Name", new Character[]{'\ue36b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_tvar", new IconDescriptor("b_tvar", "no Name", new Character[]{'\ue2b9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdbinc", new IconDescriptor("wdbinc", "no Name", new Character[]{'\ue71d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_pvre", new IconDescriptor("b_pvre", "no Name", new Character[]{'\ue45f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_activate", new IconDescriptor("wd_activate", "no Name", new Character[]{'\ue86d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("logugs", new IconDescriptor("logugs", "no Name", new Character[]{'\ue400'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("psrela", new IconDescriptor("psrela", "no Name", new Character[]{'\ue554'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdmimn", new IconDescriptor("wdmimn", "no Name", new Character[]{'\ue428'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_anno", new IconDescriptor("b_anno", "no Name", new Character[]{'\ue203'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("m_info", new IconDescriptor("m_info", "no Name", new Character[]{'\ue250', '\ueb3b', '\ueb6d'}, new String[] {"#FF346187", "#FFFFFFFF", "#FF346187"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FF0854A0"}, new String[] {"#FF91C8F6", "#FF000000", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FF000000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFFFFFF", "#FF000000"}, "1", " "));
        mMap.put("wdvtif", new IconDescriptor("wdvtif", "no Name", new Character[]{'\ue79c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_forwardedtask", new IconDescriptor("wd_forwardedtask", "no Name", new Character[]{'\ue3bf'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdmima", new IconDescriptor("wdmima", "no Name", new Character[]{'\ue427'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("personasflavor_scrollleft", new IconDescriptor("personasflavor_scrollleft", "no Name", new Character[]{'\uea21'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ivex", new IconDescriptor("b_ivex", "no Name", new Character[]{'\ue217'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdcuco", new IconDescriptor("wdcuco", "no Name", new Character[]{'\ue76c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("logon_favorite", new IconDescriptor("logon_favorite", "no Name", new Character[]{'\ue962'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_decrease_line_height", new IconDescriptor("icon_decrease_line_height", "no Name", new Character[]{'\ue8e4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_businessprocessstep", new IconDescriptor("wd_businessprocessstep", "no Name", new Character[]{'\ue50c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_palette", new IconDescriptor("wd_palette", "no Name", new Character[]{'\ue920'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first glyph is white in its first four colours and "#FF000000" in the fifth. The
        // second glyph is the personasflavor blue with the common set, except that the fourth and
        // fifth colours are swapped.
        mMap.put("personasflavor_movetomanager_selected", new IconDescriptor("personasflavor_movetomanager_selected", "no Name", new Character[]{'\ue8f7', '\ue8f8'}, new String[] {"#FFFFFFFF", "#FF009EDC"}, new String[] {"#FFFFFFFF", "#FF0854A0"}, new String[] {"#FFFFFFFF", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FF000000"}, new String[] {"#FF000000", "#FFFFFFFF"}, "1", " "));
        // Two glyphs whose colours equal the first two columns of icon_radio_checked and
        // radioacc_checked.
        mMap.put("radioacc_unchecked", new IconDescriptor("radioacc_unchecked", "no Name", new Character[]{'\ue9cd', '\ue9ce'}, new String[] {"#FFFFFFFF", "#FFBFBFBF"}, new String[] {"#FFFFFFFF", "#FF89919A"}, new String[] {"#FF29313A", "#FF8696A9"}, new String[] {"#FF000000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000"}, "2", " "));
        mMap.put("b_erin", new IconDescriptor("b_erin", "no Name", new Character[]{'\ue305'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwveqr", new IconDescriptor("bwveqr", "no Name", new Character[]{'\ue6e8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headoxf_s", new IconDescriptor("headoxf_s", "no Name", new Character[]{'\uea5a', '\uea5b'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_timz", new IconDescriptor("b_timz", "no Name", new Character[]{'\ue326'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_filled_diamond", new IconDescriptor("sym_filled_diamond", "no Name", new Character[]{'\ue7be'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ofwc", new IconDescriptor("b_ofwc", "no Name", new Character[]{'\ue386'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdcucs", new IconDescriptor("wdcucs", "no Name", new Character[]{'\ue76d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("statis", new IconDescriptor("statis", "no Name", new Character[]{'\ue55f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwveqg", new IconDescriptor("bwveqg", "no Name", new Character[]{'\ue6e7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_tina", new IconDescriptor("b_tina", "no Name", new Character[]{'\ue3a9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_peri", new IconDescriptor("b_peri", "no Name", new Character[]{'\ue2a3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("teorun", new IconDescriptor("teorun", "no Name", new Character[]{'\ue63f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headoxf_p", new IconDescriptor("headoxf_p", "no Name", new Character[]{'\uea19', '\uea1a'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("dings1", new IconDescriptor("dings1", "no Name", new Character[]{'\ue7b2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_nlev", new IconDescriptor("b_nlev", "no Name", new Character[]{'\ue2a0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_showedit", new IconDescriptor("wd_showedit", "no Name", new Character[]{'\ue7b0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_documentlist", new IconDescriptor("wd_documentlist", "no Name", new Character[]{'\ue34c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_operation", new IconDescriptor("wd_operation", "no Name", new Character[]{'\ue4b2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("clreco", new IconDescriptor("clreco", "no Name", new Character[]{'\ue678'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("chapas", new IconDescriptor("chapas", "no Name", new Character[]{'\ue58d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The second glyph is the abap_types set. The first glyph is white, "#FF878787",
        // "#FFD3D7D9", white, black.
        mMap.put("abap_rightyellow", new IconDescriptor("abap_rightyellow", "no Name", new Character[]{'\uea6f', '\uea70'}, new String[] {"#FFFFFFFF", "#FFFA9519"}, new String[] {"#FF878787", "#FFFABD64"}, new String[] {"#FFD3D7D9", "#FFFABD64"}, new String[] {"#FFFFFFFF", "#FFFFAB1D"}, new String[] {"#FF000000", "#FFEC8B46"}, "1", " "));
        mMap.put("edit_newmacro_btn", new IconDescriptor("edit_newmacro_btn", "no Name", new Character[]{'\ueab9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwsica", new IconDescriptor("bwsica", "no Name", new Character[]{'\ue5f5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("iagent", new IconDescriptor("iagent", "no Name", new Character[]{'\ue3e9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1e9", new IconDescriptor("unie1e9", "no Name", new Character[]{'\ue1e9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1de", new IconDescriptor("unie1de", "no Name", new Character[]{'\ue1de'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ef", new IconDescriptor("unie1ef", "no Name", new Character[]{'\ue1ef'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("f_usrm", new IconDescriptor("f_usrm", "no Name", new Character[]{'\ue331'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1ee", new IconDescriptor("unie1ee", "no Name", new Character[]{'\ue1ee'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_auction", new IconDescriptor("wd_auction", "no Name", new Character[]{'\ue1fb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first glyph has "#FF000000" fourth and "#FFFFFFFF" fifth, the reverse of the first
        // glyph in s_erro. The second glyph is the orange set.
        mMap.put("b_warg", new IconDescriptor("b_warg", "no Name", new Character[]{'\ue3af', '\ue957'}, new String[] {"#FFFFFFFF", "#FFE78C07"}, new String[] {"#FFFFFFFF", "#FFE9730C"}, new String[] {"#FF000000", "#FFFABD64"}, new String[] {"#FF000000", "#FFFFAB1D"}, new String[] {"#FFFFFFFF", "#FFFFAB1D"}, "2", " "));
        mMap.put("typeahead", new IconDescriptor("typeahead", "no Name", new Character[]{'\uea85'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1eb", new IconDescriptor("unie1eb", "no Name", new Character[]{'\ue1eb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ea", new IconDescriptor("unie1ea", "no Name", new Character[]{'\ue1ea'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("abcana", new IconDescriptor("abcana", "no Name", new Character[]{'\ue439'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ed", new IconDescriptor("unie1ed", "no Name", new Character[]{'\ue1ed'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1ec", new IconDescriptor("unie1ec", "no Name", new Character[]{'\ue1ec'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_saveandback", new IconDescriptor("wd_saveandback", "no Name", new Character[]{'\ue4df'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ofte", new IconDescriptor("b_ofte", "no Name", new Character[]{'\ue385'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1e0", new IconDescriptor("unie1e0", "no Name", new Character[]{'\ue1e0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_clev", new IconDescriptor("b_clev", "no Name", new Character[]{'\ue442'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwkesa", new IconDescriptor("bwkesa", "no Name", new Character[]{'\ue520'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_chai", new IconDescriptor("s_chai", "no Name", new Character[]{'\ue333'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1e6", new IconDescriptor("unie1e6", "no Name", new Character[]{'\ue1e6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_move_left", new IconDescriptor("edit_move_left", "no Name", new Character[]{'\ueabc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1e5", new IconDescriptor("unie1e5", "no Name", new Character[]{'\ue1e5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("effper", new IconDescriptor("effper", "no Name", new Character[]{'\ue59a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1e8", new IconDescriptor("unie1e8", "no Name", new Character[]{'\ue1e8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1e7", new IconDescriptor("unie1e7", "no Name", new Character[]{'\ue1e7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1e2", new IconDescriptor("unie1e2", "no Name", new Character[]{'\ue1e2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_font_color", new IconDescriptor("edit_font_color", "no Name", new Character[]{'\uea91'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1e1", new IconDescriptor("unie1e1", "no Name", new Character[]{'\ue1e1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pagl", new IconDescriptor("b_pagl", "no Name", new Character[]{'\ue223'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1e4", new IconDescriptor("unie1e4", "no Name", new Character[]{'\ue1e4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1e3", new IconDescriptor("unie1e3", "no Name", new Character[]{'\ue1e3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_chaa", new IconDescriptor("s_chaa", "no Name", new Character[]{'\ue332'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1fa", new IconDescriptor("unie1fa", "no Name", new Character[]{'\ueb7d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The third entry that uses "3". It takes the common colour set with a single glyph.
        mMap.put("f_ehlp", new IconDescriptor("f_ehlp", "no Name", new Character[]{'\ue2c2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        // Three glyphs: the common set, the white middle column, and the orange set. iageor and
        // iageup have the same shape and replace the last column with the red and green sets.
        mMap.put("iageou", new IconDescriptor("iageou", "no Name", new Character[]{'\ue3eb', '\ue84c', '\ueb4a'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[] {"#FF000000", "#FF000000", "#FFFFAB1D"}, "2", " "));
        mMap.put("b_pagr", new IconDescriptor("b_pagr", "no Name", new Character[]{'\ue224'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("brivin", new IconDescriptor("brivin", "no Name", new Character[]{'\ue23f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("shoeve", new IconDescriptor("shoeve", "no Name", new Character[]{'\ue55b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_textfield_oneline", new IconDescriptor("edit_textfield_oneline", "no Name", new Character[]{'\ueb10'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("tredcr", new IconDescriptor("tredcr", "no Name", new Character[]{'\ue648'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie1ff", new IconDescriptor("unie1ff", "no Name", new Character[]{'\ueb82'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("dit_format_copy", new IconDescriptor("dit_format_copy", "no Name", new Character[]{'\uea93'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1fc", new IconDescriptor("unie1fc", "no Name", new Character[]{'\ueb7f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1fb", new IconDescriptor("unie1fb", "no Name", new Character[]{'\ueb7e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("iageor", new IconDescriptor("iageor", "no Name", new Character[]{'\ue3ea', '\ue84b', '\ueb49'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FF000000", "#FFAB0000"}, "2", " "));
        mMap.put("unie1fe", new IconDescriptor("unie1fe", "no Name", new Character[]{'\ueb81'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The second glyph uses a green set: "#FF2B7D2B", "#FF107E3E", "#FFABE2AB", "#FF99CC99",
        // "#FF99CC99". The same values are used by b_okay, by the third glyph of iageup and by
        // ooinup.
        mMap.put("s_okay", new IconDescriptor("s_okay", "no Name", new Character[]{'\ue258', '\ue94b'}, new String[] {"#FFFFFFFF", "#FF2B7D2B"}, new String[] {"#FFFFFFFF", "#FF107E3E"}, new String[] {"#FF000000", "#FFABE2AB"}, new String[] {"#FFFFFFFF", "#FF99CC99"}, new String[] {"#FF000000", "#FF99CC99"}, "1", " "));
        mMap.put("unie1fd", new IconDescriptor("unie1fd", "no Name", new Character[]{'\ueb80'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_filter_fields", new IconDescriptor("icon_filter_fields", "no Name", new Character[]{'\ue8de'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_databaseruletemplate", new IconDescriptor("wd_databaseruletemplate", "no Name", new Character[]{'\ue6ce'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f1", new IconDescriptor("unie1f1", "no Name", new Character[]{'\ue1f1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f0", new IconDescriptor("unie1f0", "no Name", new Character[]{'\ue1f0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdtagl", new IconDescriptor("wdtagl", "no Name", new Character[]{'\ue722'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("decdec", new IconDescriptor("decdec", "no Name", new Character[]{'\ue472'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Every colour here is a grey or a muted blue: "#FF9AB0C3", "#FF777777", "#FF777777",
        // "#FF666666", "#FF888888". No value is shared with the common set.
        mMap.put("scripting_notinst", new IconDescriptor("scripting_notinst", "no Name", new Character[]{'\ue9e0'}, new String[] {"#FF9AB0C3"}, new String[] {"#FF777777"}, new String[] {"#FF777777"}, new String[] {"#FF666666"}, new String[] {"#FF888888"}, "1", " "));
        mMap.put("unie1f7", new IconDescriptor("unie1f7", "no Name", new Character[]{'\ue1f7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pnar", new IconDescriptor("b_pnar", "no Name", new Character[]{'\ue456'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f6", new IconDescriptor("unie1f6", "no Name", new Character[]{'\ue1f6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f8", new IconDescriptor("unie1f8", "no Name", new Character[]{'\ue1f8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f3", new IconDescriptor("unie1f3", "no Name", new Character[]{'\ue1f3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f2", new IconDescriptor("unie1f2", "no Name", new Character[]{'\ue1f2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f5", new IconDescriptor("unie1f5", "no Name", new Character[]{'\ue1f5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie1f4", new IconDescriptor("unie1f4", "no Name", new Character[]{'\ue1f4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_rkzz", new IconDescriptor("b_rkzz", "no Name", new Character[]{'\ue39f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwrole", new IconDescriptor("bwrole", "no Name", new Character[]{'\ue74e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie12f", new IconDescriptor("unie12f", "no Name", new Character[]{'\ue12f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("terjob", new IconDescriptor("terjob", "no Name", new Character[]{'\ue640'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_plus_box", new IconDescriptor("sym_plus_box", "no Name", new Character[]{'\ue7b4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie134", new IconDescriptor("unie134", "no Name", new Character[]{'\ue134'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_overlappingexpand", new IconDescriptor("wd_overlappingexpand", "no Name", new Character[]{'\ue4b8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie133", new IconDescriptor("unie133", "no Name", new Character[]{'\ue133'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie136", new IconDescriptor("unie136", "no Name", new Character[]{'\ue136'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie135", new IconDescriptor("unie135", "no Name", new Character[]{'\ue135'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie130", new IconDescriptor("unie130", "no Name", new Character[]{'\ue130'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie132", new IconDescriptor("unie132", "no Name", new Character[]{'\ue132'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie131", new IconDescriptor("unie131", "no Name", new Character[]{'\ue131'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_prnt", new IconDescriptor("b_prnt", "no Name", new Character[]{'\ue226'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("xclaim", new IconDescriptor("xclaim", "no Name", new Character[]{'\ue56e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie127", new IconDescriptor("unie127", "no Name", new Character[]{'\ue127'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_required", new IconDescriptor("edit_required", "no Name", new Character[]{'\ueaa8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("drpdwl", new IconDescriptor("drpdwl", "no Name", new Character[]{'\ue6f9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie126", new IconDescriptor("unie126", "no Name", new Character[]{'\ue126'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The third entry in the iage* series. It differs from iageou and iageor only in the third
        // column, which uses the green set, and in the code points.
        mMap.put("iageup", new IconDescriptor("iageup", "no Name", new Character[]{'\ue3ec', '\ue84d', '\ueb4b'}, new String[] {"#FF346187", "#FFFFFFFF", "#FF2B7D2B"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FF107E3E"}, new String[] {"#FF91C8F6", "#FF000000", "#FFABE2AB"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"}, new String[] {"#FF000000", "#FF000000", "#FF99CC99"}, "2", " "));
        mMap.put("unie129", new IconDescriptor("unie129", "no Name", new Character[]{'\ue129'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie128", new IconDescriptor("unie128", "no Name", new Character[]{'\ue128'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie12c", new IconDescriptor("unie12c", "no Name", new Character[]{'\ue12c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie12b", new IconDescriptor("unie12b", "no Name", new Character[]{'\ue12b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie12e", new IconDescriptor("unie12e", "no Name", new Character[]{'\ue12e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie12d", new IconDescriptor("unie12d", "no Name", new Character[]{'\ue12d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie12a", new IconDescriptor("unie12a", "no Name", new Character[]{'\ue12a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("prback", new IconDescriptor("prback", "no Name", new Character[]{'\ue6aa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_compress", new IconDescriptor("edit_compress", "no Name", new Character[]{'\ueac0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_case", new IconDescriptor("wd_case", "no Name", new Character[]{'\ue50e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_top", new IconDescriptor("edit_top", "no Name", new Character[]{'\uea9d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_prog", new IconDescriptor("b_prog", "no Name", new Character[]{'\ue393'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("newhif", new IconDescriptor("newhif", "no Name", new Character[]{'\ue545'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x__hlp", new IconDescriptor("x__hlp", "no Name", new Character[]{'\ue5d3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ivin", new IconDescriptor("b_ivin", "no Name", new Character[]{'\ue218'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_structureview", new IconDescriptor("wd_structureview", "no Name", new Character[]{'\ue839'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("gistab", new IconDescriptor("gistab", "no Name", new Character[]{'\ue53a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvgrp", new IconDescriptor("wdvgrp", "no Name", new Character[]{'\ue783'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie145", new IconDescriptor("unie145", "no Name", new Character[]{'\ue145'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("mdnode", new IconDescriptor("mdnode", "no Name", new Character[]{'\ue6a2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie144", new IconDescriptor("unie144", "no Name", new Character[]{'\ue144'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie147", new IconDescriptor("unie147", "no Name", new Character[]{'\ue147'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie146", new IconDescriptor("unie146", "no Name", new Character[]{'\ue146'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie141", new IconDescriptor("unie141", "no Name", new Character[]{'\ue141'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("personasflavor_create", new IconDescriptor("personasflavor_create", "no Name", new Character[]{'\ue902'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_prop", new IconDescriptor("b_prop", "no Name", new Character[]{'\ue458'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie140", new IconDescriptor("unie140", "no Name", new Character[]{'\ue140'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvtlc", new IconDescriptor("wdvtlc", "no Name", new Character[]{'\ue79d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie143", new IconDescriptor("unie143", "no Name", new Character[]{'\ue143'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie142", new IconDescriptor("unie142", "no Name", new Character[]{'\ue142'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("quickcreate", new IconDescriptor("quickcreate", "no Name", new Character[]{'\ue919'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ppeash", new IconDescriptor("ppeash", "no Name", new Character[]{'\ue6a7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_wspo", new IconDescriptor("s_wspo", "no Name", new Character[]{'\ue343'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie138", new IconDescriptor("unie138", "no Name", new Character[]{'\ue138'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie137", new IconDescriptor("unie137", "no Name", new Character[]{'\ue137'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_wspl", new IconDescriptor("s_wspl", "no Name", new Character[]{'\ue342'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie139", new IconDescriptor("unie139", "no Name", new Character[]{'\ue139'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie13d", new IconDescriptor("unie13d", "no Name", new Character[]{'\ue13d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie13c", new IconDescriptor("unie13c", "no Name", new Character[]{'\ue13c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie13f", new IconDescriptor("unie13f", "no Name", new Character[]{'\ue13f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie13e", new IconDescriptor("unie13e", "no Name", new Character[]{'\ue13e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_editchangeditem", new IconDescriptor("wd_editchangeditem", "no Name", new Character[]{'\ue816'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_staffed", new IconDescriptor("wd_staffed", "no Name", new Character[]{'\ue4e7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie13b", new IconDescriptor("unie13b", "no Name", new Character[]{'\ue13b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie13a", new IconDescriptor("unie13a", "no Name", new Character[]{'\ue13a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("loggrp", new IconDescriptor("loggrp", "no Name", new Character[]{'\ue3f2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie10e", new IconDescriptor("unie10e", "no Name", new Character[]{'\ue10e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie10d", new IconDescriptor("unie10d", "no Name", new Character[]{'\ue10d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("f_user", new IconDescriptor("f_user", "no Name", new Character[]{'\ue2d2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie10f", new IconDescriptor("unie10f", "no Name", new Character[]{'\ue10f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sposta", new IconDescriptor("sposta", "no Name", new Character[]{'\ue55e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie112", new IconDescriptor("unie112", "no Name", new Character[]{'\ue112'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_indent", new IconDescriptor("icon_indent", "no Name", new Character[]{'\ue8df'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie111", new IconDescriptor("unie111", "no Name", new Character[]{'\ue111'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ppeasp", new IconDescriptor("ppeasp", "no Name", new Character[]{'\ue6a8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie114", new IconDescriptor("unie114", "no Name", new Character[]{'\ue114'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie113", new IconDescriptor("unie113", "no Name", new Character[]{'\ue113'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_prefetch", new IconDescriptor("edit_prefetch", "no Name", new Character[]{'\ueabd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("loggrd", new IconDescriptor("loggrd", "no Name", new Character[]{'\ue3f1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie110", new IconDescriptor("unie110", "no Name", new Character[]{'\ue110'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("loggrc", new IconDescriptor("loggrc", "no Name", new Character[]{'\ue3f0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("t_vide", new IconDescriptor("t_vide", "no Name", new Character[]{'\ue265'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie109", new IconDescriptor("unie109", "no Name", new Character[]{'\ue109'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wfrpwi", new IconDescriptor("wfrpwi", "no Name", new Character[]{'\ue490'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie108", new IconDescriptor("unie108", "no Name", new Character[]{'\ue108'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwhrrd", new IconDescriptor("bwhrrd", "no Name", new Character[]{'\ue6de'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie105", new IconDescriptor("unie105", "no Name", new Character[]{'\ue105'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_separatormachine", new IconDescriptor("wd_separatormachine", "no Name", new Character[]{'\ue4e3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("adscrt", new IconDescriptor("adscrt", "no Name", new Character[]{'\ue95b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie104", new IconDescriptor("unie104", "no Name", new Character[]{'\ue104'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("daarso", new IconDescriptor("daarso", "no Name", new Character[]{'\ue5fb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie107", new IconDescriptor("unie107", "no Name", new Character[]{'\ue107'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie106", new IconDescriptor("unie106", "no Name", new Character[]{'\ue106'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie10a", new IconDescriptor("unie10a", "no Name", new Character[]{'\ue10a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("selper", new IconDescriptor("selper", "no Name", new Character[]{'\ue5ba'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie10c", new IconDescriptor("unie10c", "no Name", new Character[]{'\ue10c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie10b", new IconDescriptor("unie10b", "no Name", new Character[]{'\ue10b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_okay", new IconDescriptor("b_okay", "no Name", new Character[]{'\ue221', '\ue93a'}, new String[] {"#FFFFFFFF", "#FF2B7D2B"}, new String[] {"#FFFFFFFF", "#FF107E3E"}, new String[] {"#FF000000", "#FFABE2AB"}, new String[] {"#FFFFFFFF", "#FF99CC99"}, new String[] {"#FF000000", "#FF99CC99"}, "1", " "));
        mMap.put("loggru", new IconDescriptor("loggru", "no Name", new Character[]{'\ue3f4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("loggrs", new IconDescriptor("loggrs", "no Name", new Character[]{'\ue3f3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_dial", new IconDescriptor("wd_dial", "no Name", new Character[]{'\ue34b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // All three columns start with orange or white. The last glyph's fifth colour is
        // "#FF5C5C00". That value does not appear anywhere else in this method.
        mMap.put("personasflavor_default", new IconDescriptor("personasflavor_default", "no Name", new Character[]{'\ue8eb', '\ue8ec', '\ue8ed'}, new String[] {"#FFE78C07", "#FFFFFFFF", "#FFE78C07"}, new String[] {"#FFE9730C", "#FFFFFFFF", "#FFE9730C"}, new String[] {"#FFFABD64", "#FFFFFFFF", "#FFFABD64"}, new String[] {"#FFFFAB1D", "#FF000000", "#FFFFAB1D"}, new String[] {"#FFFFAB1D", "#FFFFFFFF", "#FF5C5C00"}, "1", " "));
        mMap.put("wda155", new IconDescriptor("wda155", "no Name", new Character[]{'\ue4e4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie11f", new IconDescriptor("unie11f", "no Name", new Character[]{'\ue11f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie11e", new IconDescriptor("unie11e", "no Name", new Character[]{'\ue11e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_layt", new IconDescriptor("b_layt", "no Name", new Character[]{'\ue299'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_zoin", new IconDescriptor("b_zoin", "no Name", new Character[]{'\ue2bc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_technicalsenario", new IconDescriptor("wd_technicalsenario", "no Name", new Character[]{'\ue4f0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie123", new IconDescriptor("unie123", "no Name", new Character[]{'\ue123'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie122", new IconDescriptor("unie122", "no Name", new Character[]{'\ue122'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie125", new IconDescriptor("unie125", "no Name", new Character[]{'\ue125'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie124", new IconDescriptor("unie124", "no Name", new Character[]{'\ue124'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_trai", new IconDescriptor("b_trai", "no Name", new Character[]{'\ue3aa'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie121", new IconDescriptor("unie121", "no Name", new Character[]{'\ue121'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie120", new IconDescriptor("unie120", "no Name", new Character[]{'\ue120'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_tram", new IconDescriptor("b_tram", "no Name", new Character[]{'\ue3ab'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // Three glyphs. The first glyph's fourth and fifth colours are "#FFFF5E5E" and
        // "#FFAB0000", where other white columns use white and black. The third glyph is white,
        // with the fourth colour black and the fifth white.
        mMap.put("s_brkp", new IconDescriptor("s_brkp", "no Name", new Character[]{'\ue2d3', '\ue951', '\ue954'}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFF8888", "#FF000000"}, new String[] {"#FFFF5E5E", "#FFFF5E5E", "#FF000000"}, new String[] {"#FFAB0000", "#FFAB0000", "#FFFFFFFF"}, "1", " "));
        mMap.put("conten", new IconDescriptor("conten", "no Name", new Character[]{'\ue67d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie119", new IconDescriptor("unie119", "no Name", new Character[]{'\ue119'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_moveupinhierarchy", new IconDescriptor("wd_moveupinhierarchy", "no Name", new Character[]{'\ue657'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("winchapterinternal", new IconDescriptor("winchapterinternal", "no Name", new Character[]{'\ue87c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("partne", new IconDescriptor("partne", "no Name", new Character[]{'\ue483'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie116", new IconDescriptor("unie116", "no Name", new Character[]{'\ue116'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_trap", new IconDescriptor("b_trap", "no Name", new Character[]{'\ue3ac'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie115", new IconDescriptor("unie115", "no Name", new Character[]{'\ue115'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie118", new IconDescriptor("unie118", "no Name", new Character[]{'\ue118'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie117", new IconDescriptor("unie117", "no Name", new Character[]{'\ue117'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("gui_dot", new IconDescriptor("gui_dot", "no Name", new Character[]{'\ue95a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie11b", new IconDescriptor("unie11b", "no Name", new Character[]{'\ue11b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("winchapterlogon", new IconDescriptor("winchapterlogon", "no Name", new Character[]{'\ue87d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie11a", new IconDescriptor("unie11a", "no Name", new Character[]{'\ue11a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_fill_color", new IconDescriptor("edit_fill_color", "no Name", new Character[]{'\uea9a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie11d", new IconDescriptor("unie11d", "no Name", new Character[]{'\ue11d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie11c", new IconDescriptor("unie11c", "no Name", new Character[]{'\ue11c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Like s_brkp in shape, but the second glyph's third colour is "#FFFFB0B0" rather than
        // "#FFFF8888". The third glyph is white in all five colours.
        mMap.put("s_brkd", new IconDescriptor("s_brkd", "no Name", new Character[]{'\ue75c', '\ueb57', '\ueb5c'}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFFB0B0", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFAB0000", "#FFFFFFFF"}, "1", " "));
        mMap.put("wd_alignarearight", new IconDescriptor("wd_alignarearight", "no Name", new Character[]{'\ue8e9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("tre_up", new IconDescriptor("tre_up", "no Name", new Character[]{'\ue647'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("xpline", new IconDescriptor("xpline", "no Name", new Character[]{'\ue6c3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bpmada", new IconDescriptor("bpmada", "no Name", new Character[]{'\ue5f2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_font_leading_top", new IconDescriptor("edit_font_leading_top", "no Name", new Character[]{'\ueaa2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvcon", new IconDescriptor("wdvcon", "no Name", new Character[]{'\ue724'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_equipment", new IconDescriptor("wd_equipment", "no Name", new Character[]{'\ue736'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_group", new IconDescriptor("wd_group", "no Name", new Character[]{'\ue434'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The middle column is white except for its last two colours, "#FFFF5E5E" and "#FFAB0000".
        // The third column is the red set.
        mMap.put("colred", new IconDescriptor("colred", "no Name", new Character[]{'\ue52b', '\ue947', '\ue96e'}, new String[] {"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFF5E5E", "#FFFF5E5E"}, new String[] {"#FF000000", "#FFAB0000", "#FFAB0000"}, "1", " "));
        mMap.put("m_erro", new IconDescriptor("m_erro", "no Name", new Character[]{'\ue24f', '\ue940', '\ueb6f'}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[] {"#FF000000", "#FFFF8888", "#FF000000"}, new String[] {"#FFFFFFFF", "#FFFF5E5E", "#FF000000"}, new String[] {"#FF000000", "#FFAB0000", "#FFFFFFFF"}, "2", " "));
        mMap.put("edit_objects_hide", new IconDescriptor("edit_objects_hide", "no Name", new Character[]{'\uea99'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("usegro", new IconDescriptor("usegro", "no Name", new Character[]{'\ue5ca'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("icon_browse_folder", new IconDescriptor("icon_browse_folder", "no Name", new Character[]{'\ue915'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_wssh", new IconDescriptor("s_wssh", "no Name", new Character[]{'\ue345'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvlab", new IconDescriptor("wdvlab", "no Name", new Character[]{'\ue787'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_objectfamily", new IconDescriptor("wd_objectfamily", "no Name", new Character[]{'\ue4ae'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdxo_s", new IconDescriptor("headdxo_s", "no Name", new Character[]{'\uea50', '\uea51'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("loggud", new IconDescriptor("loggud", "no Name", new Character[]{'\ue3f6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvlac", new IconDescriptor("wdvlac", "no Name", new Character[]{'\ue788'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdxo_p", new IconDescriptor("headdxo_p", "no Name", new Character[]{'\uea0f', '\uea10'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("logguc", new IconDescriptor("logguc", "no Name", new Character[]{'\ue3f5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("radioacc_checked", new IconDescriptor("radioacc_checked", "no Name", new Character[]{'\ue9c4', '\ue9c5', '\ue9c6'}, new String[] {"#FFFFFFFF", "#FFBFBFBF", "#FF346187"}, new String[] {"#FFFFFFFF", "#FF89919A", "#FF0854A0"}, new String[] {"#FF29313A", "#FF8696A9", "#FF91C8F6"}, new String[] {"#FF000000", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wd_overstaffed", new IconDescriptor("wd_overstaffed", "no Name", new Character[]{'\ue4b9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alvexp", new IconDescriptor("alvexp", "no Name", new Character[]{'\ue891'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("f_fstp", new IconDescriptor("f_fstp", "no Name", new Character[]{'\ue2c3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_doubleminus", new IconDescriptor("wd_doubleminus", "no Name", new Character[]{'\ue812'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdmvno", new IconDescriptor("wdmvno", "no Name", new Character[]{'\ue775'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The fourth and last entry with "3".
        mMap.put("b_prsh", new IconDescriptor("b_prsh", "no Name", new Character[]{'\ue2a7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        mMap.put("outbox", new IconDescriptor("outbox", "no Name", new Character[]{'\ue54a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_wstf", new IconDescriptor("s_wstf", "no Name", new Character[]{'\ue346'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_para", new IconDescriptor("b_para", "no Name", new Character[]{'\ue315'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("f4help", new IconDescriptor("f4help", "no Name", new Character[]{'\ue3e5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie101", new IconDescriptor("unie101", "no Name", new Character[]{'\ue101'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie100", new IconDescriptor("unie100", "no Name", new Character[]{'\ue100'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_parc", new IconDescriptor("b_parc", "no Name", new Character[]{'\ue316'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie103", new IconDescriptor("unie103", "no Name", new Character[]{'\ue103'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Keeps "#FF346187" as the first colour. The rest are greys: "#FF74777A", "#FFB8BEC1",
        // "#FF999999", "#FF585858".
        mMap.put("required_field_jav", new IconDescriptor("required_field_jav", "no Name", new Character[]{'\ue9e1'}, new String[] {"#FF346187"}, new String[] {"#FF74777A"}, new String[] {"#FFB8BEC1"}, new String[] {"#FF999999"}, new String[] {"#FF585858"}, "1", " "));
        mMap.put("unie102", new IconDescriptor("unie102", "no Name", new Character[]{'\ue102'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_pare", new IconDescriptor("b_pare", "no Name", new Character[]{'\ue317'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_chck", new IconDescriptor("b_chck", "no Name", new Character[]{'\ue283'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_pari", new IconDescriptor("b_pari", "no Name", new Character[]{'\ue318'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdmivn", new IconDescriptor("wdmivn", "no Name", new Character[]{'\ue42a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_orgtreeview", new IconDescriptor("wd_orgtreeview", "no Name", new Character[]{'\ue8c0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("textva", new IconDescriptor("textva", "no Name", new Character[]{'\ue489'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("virecl", new IconDescriptor("virecl", "no Name", new Character[]{'\ue6bd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_wstr", new IconDescriptor("s_wstr", "no Name", new Character[]{'\ue347'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_safetyprotection", new IconDescriptor("wd_safetyprotection", "no Name", new Character[]{'\ue4de'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sysadm", new IconDescriptor("sysadm", "no Name", new Character[]{'\ue63b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_parr", new IconDescriptor("b_parr", "no Name", new Character[]{'\ue319'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdmiva", new IconDescriptor("wdmiva", "no Name", new Character[]{'\ue429'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_part", new IconDescriptor("b_part", "no Name", new Character[]{'\ue453'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_printer", new IconDescriptor("sym_printer", "no Name", new Character[]{'\ue7dc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_left_arrow", new IconDescriptor("sym_left_arrow", "no Name", new Character[]{'\ue7d2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwsesp", new IconDescriptor("bwsesp", "no Name", new Character[]{'\ue58b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first glyph's fourth and fifth colours are "#FF0F5D94" and "#FF8FB5FF". Neither
        // value is used anywhere else in this method.
        mMap.put("icon_radio_checked_hover", new IconDescriptor("icon_radio_checked_hover", "no Name", new Character[]{'\ue7f0', '\ue7f1', '\ue8e7'}, new String[] {"#FFFFFFFF", "#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FF0854A0", "#FF0854A0"}, new String[] {"#FF29313A", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FF0F5D94", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF8FB5FF", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("gui_message_information", new IconDescriptor("gui_message_information", "no Name", new Character[]{'\ueb85', '\ueb74'}, new String[] {"#FF91C8F6", "#FF000000"}, new String[] {"#FF0A6ED1", "#FFFFFFFF"}, new String[] {"#FF91C8F6", "#FF000000"}, new String[] {"#FFFFFFFF", "#FF000000"}, new String[] {"#FF000000", "#FFFFFFFF"}, "1", " "));
        mMap.put("wd_location", new IconDescriptor("wd_location", "no Name", new Character[]{'\ue49f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdaf", new IconDescriptor("headdaf", "no Name", new Character[]{'\ue98b', '\ue8ae', '\ue8bd'}, new String[] {"#FFBB0000", "#FF346187", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("sym_unlocked", new IconDescriptor("sym_unlocked", "no Name", new Character[]{'\ue7da'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("holida", new IconDescriptor("holida", "no Name", new Character[]{'\ue59f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_projectfile", new IconDescriptor("wd_projectfile", "no Name", new Character[]{'\ue4ca'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdao", new IconDescriptor("headdao", "no Name", new Character[]{'\ue98c', '\ue8af'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFBB0000", "#FF0854A0"}, new String[] {"#FFFF8888", "#FF91C8F6"}, new String[] {"#FFFF5E5E", "#FFFFFFFF"}, new String[] {"#FFAB0000", "#FF000000"}, "1", " "));
        mMap.put("bwsesa", new IconDescriptor("bwsesa", "no Name", new Character[]{'\ue524'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("red_led", new IconDescriptor("red_led", "no Name", new Character[]{'\ueb58'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_performance", new IconDescriptor("wd_performance", "no Name", new Character[]{'\ue82d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first two colours are both "#FF666666". The last three are from the common set.
        mMap.put("placeholder", new IconDescriptor("placeholder", "no Name", new Character[]{'\ue961'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_erte", new IconDescriptor("b_erte", "no Name", new Character[]{'\ue306'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The common set with the fourth and fifth colours swapped: "#FF000000" before
        // "#FFFFFFFF".
        mMap.put("icon_scrollbtn_down", new IconDescriptor("icon_scrollbtn_down", "no Name", new Character[]{'\ue965'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"}, "1", " "));
        mMap.put("alv_col", new IconDescriptor("alv_col", "no Name", new Character[]{'\ue926'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("hamburger2", new IconDescriptor("hamburger2", "no Name", new Character[]{'\ue97c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_relatedresponse", new IconDescriptor("wd_relatedresponse", "no Name", new Character[]{'\ue4d5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ooinup", new IconDescriptor("ooinup", "no Name", new Character[]{'\ue414', '\ue860', '\ueb54'}, new String[] {"#FF346187", "#FFFFFFFF", "#FF2B7D2B"}, new String[] {"#FF0854A0", "#FFFFFFFF", "#FF107E3E"}, new String[] {"#FF91C8F6", "#FF000000", "#FFABE2AB"}, new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"}, new String[] {"#FF000000", "#FF000000", "#FF99CC99"}, "2", " "));
        mMap.put("wd_saveandnew", new IconDescriptor("wd_saveandnew", "no Name", new Character[]{'\ue4e0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_tree", new IconDescriptor("b_tree", "no Name", new Character[]{'\ue2b7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_wsra", new IconDescriptor("s_wsra", "no Name", new Character[]{'\ue344'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("cumada", new IconDescriptor("cumada", "no Name", new Character[]{'\ue52e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_show", new IconDescriptor("wd_show", "no Name", new Character[]{'\ue971'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_tooltip", new IconDescriptor("edit_tooltip", "no Name", new Character[]{'\uea9b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("earmar", new IconDescriptor("earmar", "no Name", new Character[]{'\ue598'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_plus_folder", new IconDescriptor("sym_plus_folder", "no Name", new Character[]{'\ue7c6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_functioncall", new IconDescriptor("wd_functioncall", "no Name", new Character[]{'\ue73b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_trailer", new IconDescriptor("wd_trailer", "no Name", new Character[]{'\ue6cb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_documentfiletemplate", new IconDescriptor("wd_documentfiletemplate", "no Name", new Character[]{'\ue57c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_compressor", new IconDescriptor("wd_compressor", "no Name", new Character[]{'\ue2df'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("procen", new IconDescriptor("procen", "no Name", new Character[]{'\ue484'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_adaptationtechnical", new IconDescriptor("wd_adaptationtechnical", "no Name", new Character[]{'\ue800'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_anwe", new IconDescriptor("b_anwe", "no Name", new Character[]{'\ue440'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("objeli", new IconDescriptor("objeli", "no Name", new Character[]{'\ue5a7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("personasflavor_showrating", new IconDescriptor("personasflavor_showrating", "no Name", new Character[]{'\ue8ff'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_prvn", new IconDescriptor("b_prvn", "no Name", new Character[]{'\ue2a8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bosuit", new IconDescriptor("bosuit", "no Name", new Character[]{'\ue583'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_waitingforapproval", new IconDescriptor("wd_waitingforapproval", "no Name", new Character[]{'\ue86c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("stabst", new IconDescriptor("stabst", "no Name", new Character[]{'\ue62d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdto_p", new IconDescriptor("headdto_p", "no Name", new Character[]{'\uea0a', '\uea0b'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FF970000", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("dropdown_expandbl", new IconDescriptor("dropdown_expandbl", "no Name", new Character[]{'\uea23'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headdto_s", new IconDescriptor("headdto_s", "no Name", new Character[]{'\uea4b', '\uea4c'}, new String[] {"#FFBB0000", "#FF346187"}, new String[] {"#FFFABD64", "#FFFFFFFF"}, new String[] {"#FFFFB0B0", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("drwell", new IconDescriptor("drwell", "no Name", new Character[]{'\ue686'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_objectoutdated", new IconDescriptor("wd_objectoutdated", "no Name", new Character[]{'\ue4af'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_lockedbyme", new IconDescriptor("wd_lockedbyme", "no Name", new Character[]{'\ue5eb'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_clone_control", new IconDescriptor("edit_clone_control", "no Name", new Character[]{'\uea94'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first glyph is the white column used by s_erro. The second glyph is the red set
        // exactly.
        mMap.put("f_canc", new IconDescriptor("f_canc", "no Name", new Character[]{'\ue246', '\ue93c'}, new String[] {"#FFFFFFFF", "#FFBB0000"}, new String[] {"#FFFFFFFF", "#FFBB0000"}, new String[] {"#FF000000", "#FFFF8888"}, new String[] {"#FFFFFFFF", "#FFFF5E5E"}, new String[] {"#FF000000", "#FFAB0000"}, "1", " "));
        mMap.put("b_paus", new IconDescriptor("b_paus", "no Name", new Character[]{'\ue38c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwhrgr", new IconDescriptor("bwhrgr", "no Name", new Character[]{'\ue6dd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_utilization", new IconDescriptor("wd_utilization", "no Name", new Character[]{'\ue4f4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_recipebuildingblock", new IconDescriptor("wd_recipebuildingblock", "no Name", new Character[]{'\ue4d1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwroco", new IconDescriptor("bwroco", "no Name", new Character[]{'\ue74d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvctl", new IconDescriptor("wdvctl", "no Name", new Character[]{'\ue77f'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_inat", new IconDescriptor("b_inat", "no Name", new Character[]{'\ue30a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdinpl", new IconDescriptor("wdinpl", "no Name", new Character[]{'\ue71e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headotf_s", new IconDescriptor("headotf_s", "no Name", new Character[]{'\uea57', '\uea58'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF91C8F6", "#FF91C8F6"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_abap", new IconDescriptor("b_abap", "no Name", new Character[]{'\ue354'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headotf_p", new IconDescriptor("headotf_p", "no Name", new Character[]{'\uea16', '\uea17'}, new String[] {"#FF346187", "#FF346187"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF29313A", "#FF29313A"}, new String[] {"#FFFFFFFF", "#FFFFFFFF"}, new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("drwrec", new IconDescriptor("drwrec", "no Name", new Character[]{'\ue68d'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bedi", new IconDescriptor("b_bedi", "no Name", new Character[]{'\ue275'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("dtpact", new IconDescriptor("dtpact", "no Name", new Character[]{'\ue3de'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_circle", new IconDescriptor("sym_circle", "no Name", new Character[]{'\ue7bd'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_clos", new IconDescriptor("b_clos", "no Name", new Character[]{'\ue285'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_abal", new IconDescriptor("b_abal", "no Name", new Character[]{'\ue353'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("winchapterlocal", new IconDescriptor("winchapterlocal", "no Name", new Character[]{'\ue879'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvcsc", new IconDescriptor("wdvcsc", "no Name", new Character[]{'\ue77e'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The second glyph is white in its first three colours, then black fourth and white fifth.
        // The first glyph is the personasflavor blue with the common set.
        mMap.put("personasflavor_info", new IconDescriptor("personasflavor_info", "no Name", new Character[]{'\ue901', '\ue909'}, new String[] {"#FF009EDC", "#FFFFFFFF"}, new String[] {"#FF0854A0", "#FFFFFFFF"}, new String[] {"#FF91C8F6", "#FFFFFFFF"}, new String[] {"#FFFFFFFF", "#FF000000"}, new String[] {"#FF000000", "#FFFFFFFF"}, "1", " "));
        mMap.put("aplnum", new IconDescriptor("aplnum", "no Name", new Character[]{'\ue853'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie192", new IconDescriptor("unie192", "no Name", new Character[]{'\ue192'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("brdout", new IconDescriptor("brdout", "no Name", new Character[]{'\ue6d4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie191", new IconDescriptor("unie191", "no Name", new Character[]{'\ue191'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_wsab", new IconDescriptor("b_wsab", "no Name", new Character[]{'\ue3b1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie194", new IconDescriptor("unie194", "no Name", new Character[]{'\ue194'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie193", new IconDescriptor("unie193", "no Name", new Character[]{'\ue193'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwdata", new IconDescriptor("bwdata", "no Name", new Character[]{'\ue746'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie190", new IconDescriptor("unie190", "no Name", new Character[]{'\ue190'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwcoro", new IconDescriptor("bwcoro", "no Name", new Character[]{'\ue744'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie199", new IconDescriptor("unie199", "no Name", new Character[]{'\ue199'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_planned", new IconDescriptor("wd_planned", "no Name", new Character[]{'\ue4bc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_utilizationcollapse", new IconDescriptor("wd_utilizationcollapse", "no Name", new Character[]{'\ue4f5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("personasflavor_showrating_outline", new IconDescriptor("personasflavor_showrating_outline", "no Name", new Character[]{'\uebeb'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie196", new IconDescriptor("unie196", "no Name", new Character[]{'\ue196'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("struct", new IconDescriptor("struct", "no Name", new Character[]{'\ue5bc'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie195", new IconDescriptor("unie195", "no Name", new Character[]{'\ue195'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie198", new IconDescriptor("unie198", "no Name", new Character[]{'\ue198'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie197", new IconDescriptor("unie197", "no Name", new Character[]{'\ue197'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie18a", new IconDescriptor("unie18a", "no Name", new Character[]{'\ue18a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_expressiontype", new IconDescriptor("wd_expressiontype", "no Name", new Character[]{'\ue73a'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_ganttlayoutvertical", new IconDescriptor("wd_ganttlayoutvertical", "no Name", new Character[]{'\ue433'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie18c", new IconDescriptor("unie18c", "no Name", new Character[]{'\ue18c'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie18b", new IconDescriptor("unie18b", "no Name", new Character[]{'\ue18b'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
    }

    /**
     * Puts 600 descriptors into mMap, one per call, always in the same argument shape: the map key
     * repeated as the first argument, "no Name", a Character array of glyphs, five String arrays
     * of colors, a string that is "1", "2" or "3", and " ". HashMap.put replaces any earlier value
     * under the same key, so calling this method again leaves the same 600 entries, and a key
     * written twice within it keeps only its later descriptor. The order of the puts has no effect
     * on lookups. HashMap does no locking, so these puts must finish before another thread reads
     * mMap. Every color string here is '#' followed by eight hex digits beginning with FF.
     */
    public static void init3() {
        // This first entry shows the layout most entries share: one glyph and, in each color
        // array, a single value from the common set "#FF346187", "#FF0854A0", "#FF91C8F6",
        // "#FFFFFFFF", "#FF000000", in that order. Later comments describe entries by how they
        // depart from this set; entries without a comment match it and differ only in key, glyph
        // and the "1"/"2"/"3" string. This key and wdvtre, wdvtri, wdvtrn and wdvtry hold the
        // consecutive code points U+E79E to U+E7A2.
        mMap.put("wdvtsp", new IconDescriptor("wdvtsp", "no Name", new Character[]{'\uE7A2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_loading", new IconDescriptor("wd_loading", "no Name", new Character[]{'\uE91C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // First entry with "2" in the next-to-last argument. Its glyph and colors follow the
        // common set, so that string alone separates it from the "1" entries above. Its neighbour
        // b_pruu holds the next code point, U+E45A.
        mMap.put("b_pruc", new IconDescriptor("b_pruc", "no Name", new Character[]{'\uE459'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // A key of the form "uni" plus four hex digits names its own glyph: "unie18e" holds
        // U+E18E, the digits "e18e" read as hex. The unie entries use the common colors and "1",
        // except unie00c. Every glyph in this method lies between U+E005 and U+EBE6, inside the
        // Unicode Private Use Area (U+E000 to U+F8FF), so these code points carry no standard
        // meaning and draw only in a font that assigns them glyphs.
        mMap.put("unie18e", new IconDescriptor("unie18e", "no Name", new Character[]{'\uE18E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie18d", new IconDescriptor("unie18d", "no Name", new Character[]{'\uE18D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("averag", new IconDescriptor("averag", "no Name", new Character[]{'\uE519'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie18f", new IconDescriptor("unie18f", "no Name", new Character[]{'\uE18F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Departs from the common set only in the first array, "#FF009EDC" instead of "#FF346187".
        // personasflavor_shared carries the same override.
        mMap.put("personasflavor_scrollright", new IconDescriptor("personasflavor_scrollright", "no Name", new Character[]{'\uEA22'},
            new String[]{"#FF009EDC"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_pruu", new IconDescriptor("b_pruu", "no Name", new Character[]{'\uE45A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdvtre", new IconDescriptor("wdvtre", "no Name", new Character[]{'\uE79E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("sym_radiobutton", new IconDescriptor("sym_radiobutton", "no Name", new Character[]{'\uE7CC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_width", new IconDescriptor("edit_width", "no Name", new Character[]{'\uEA9F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs, so each of the five color arrays holds three values. Every multi-glyph
        // entry here keeps all five color arrays at the glyph count, so adding or dropping a glyph
        // means editing all six arrays together. Down the five arrays, the first glyph takes
        // "#FFFFFFFF", "#FFFFFFFF", "#FF000000", "#FF000000", "#FFFFFFFF". The second takes
        // "#FFE78C07", "#FFE9730C", "#FFFABD64", "#FFFFAB1D", "#FFFFAB1D". The third takes
        // "#FFFFFFFF", "#FF32363A", "#FF000000", "#FF000000", "#FFFFFFFF". n_warn uses the first
        // two of these lists on its two glyphs.
        mMap.put("m_warn", new IconDescriptor("m_warn", "no Name", new Character[]{'\uE252', '\uE956', '\uEB6E'},
            new String[]{"#FFFFFFFF", "#FFE78C07", "#FFFFFFFF"},
            new String[]{"#FFFFFFFF", "#FFE9730C", "#FF32363A"},
            new String[]{"#FF000000", "#FFFABD64", "#FF000000"},
            new String[]{"#FF000000", "#FFFFAB1D", "#FF000000"},
            new String[]{"#FFFFFFFF", "#FFFFAB1D", "#FFFFFFFF"},
            "2", " "));
        mMap.put("b_chip", new IconDescriptor("b_chip", "no Name", new Character[]{'\uE284'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdvtri", new IconDescriptor("wdvtri", "no Name", new Character[]{'\uE79F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_befo", new IconDescriptor("b_befo", "no Name", new Character[]{'\uE7EC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie19b", new IconDescriptor("unie19b", "no Name", new Character[]{'\uE19B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie19a", new IconDescriptor("unie19a", "no Name", new Character[]{'\uE19A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_abca", new IconDescriptor("b_abca", "no Name", new Character[]{'\uE355'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie19d", new IconDescriptor("unie19d", "no Name", new Character[]{'\uE19D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_abcb", new IconDescriptor("b_abcb", "no Name", new Character[]{'\uE356'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdvtrn", new IconDescriptor("wdvtrn", "no Name", new Character[]{'\uE7A0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie19c", new IconDescriptor("unie19c", "no Name", new Character[]{'\uE19C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("concla", new IconDescriptor("concla", "no Name", new Character[]{'\uE67C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_tepl", new IconDescriptor("b_tepl", "no Name", new Character[]{'\uE3A7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // sym_radiobutton, sym_left_triangle, sym_right_triangle and sym_up_triangle hold the
        // consecutive code points U+E7CC to U+E7CF, though their puts are spread through the
        // method.
        mMap.put("sym_left_triangle", new IconDescriptor("sym_left_triangle", "no Name", new Character[]{'\uE7CD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_patt", new IconDescriptor("b_patt", "no Name", new Character[]{'\uE225'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie19f", new IconDescriptor("unie19f", "no Name", new Character[]{'\uE19F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie19e", new IconDescriptor("unie19e", "no Name", new Character[]{'\uE19E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdvtry", new IconDescriptor("wdvtry", "no Name", new Character[]{'\uE7A1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_prvi", new IconDescriptor("b_prvi", "no Name", new Character[]{'\uE227'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie170", new IconDescriptor("unie170", "no Name", new Character[]{'\uE170'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("delfav", new IconDescriptor("delfav", "no Name", new Character[]{'\uE532'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie172", new IconDescriptor("unie172", "no Name", new Character[]{'\uE172'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie171", new IconDescriptor("unie171", "no Name", new Character[]{'\uE171'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs; the middle one, U+E6FC, takes the common set in all five arrays. The first
        // glyph takes "#FFFFFFFF", "#FF666666", "#FF666666", "#FFFFFFFF", "#FF000000". The third
        // takes "#FFFFFFFF", "#FFFFFFFF", "#FF000000", "#FFFFFFFF", "#FF000000".
        mMap.put("inital", new IconDescriptor("inital", "no Name", new Character[]{'\uE9B2', '\uE6FC', '\uE881'},
            new String[]{"#FFFFFFFF", "#FF346187", "#FFFFFFFF"},
            new String[]{"#FF666666", "#FF0854A0", "#FFFFFFFF"},
            new String[]{"#FF666666", "#FF91C8F6", "#FF000000"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("icon_filter_facets", new IconDescriptor("icon_filter_facets", "no Name", new Character[]{'\uE8DD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("s_locl", new IconDescriptor("s_locl", "no Name", new Character[]{'\uE254'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("reclas", new IconDescriptor("reclas", "no Name", new Character[]{'\uE5B2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_fax", new IconDescriptor("sym_fax", "no Name", new Character[]{'\uE7DD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie178", new IconDescriptor("unie178", "no Name", new Character[]{'\uE178'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_info", new IconDescriptor("b_info", "no Name", new Character[]{'\uE215'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie177", new IconDescriptor("unie177", "no Name", new Character[]{'\uE177'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie179", new IconDescriptor("unie179", "no Name", new Character[]{'\uE179'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwsein", new IconDescriptor("bwsein", "no Name", new Character[]{'\uE58A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie174", new IconDescriptor("unie174", "no Name", new Character[]{'\uE174'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie173", new IconDescriptor("unie173", "no Name", new Character[]{'\uE173'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie176", new IconDescriptor("unie176", "no Name", new Character[]{'\uE176'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_trns", new IconDescriptor("b_trns", "no Name", new Character[]{'\uE2B8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie175", new IconDescriptor("unie175", "no Name", new Character[]{'\uE175'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_down", new IconDescriptor("b_down", "no Name", new Character[]{'\uE28C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie16a", new IconDescriptor("unie16a", "no Name", new Character[]{'\uE16A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("chocol", new IconDescriptor("chocol", "no Name", new Character[]{'\uE58E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_dependencies", new IconDescriptor("wd_dependencies", "no Name", new Character[]{'\uE57B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("vwlist", new IconDescriptor("vwlist", "no Name", new Character[]{'\uE762'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie16f", new IconDescriptor("unie16f", "no Name", new Character[]{'\uE16F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("dtpina", new IconDescriptor("dtpina", "no Name", new Character[]{'\uE3DF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie16c", new IconDescriptor("unie16c", "no Name", new Character[]{'\uE16C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("outobj", new IconDescriptor("outobj", "no Name", new Character[]{'\uE622'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie16b", new IconDescriptor("unie16b", "no Name", new Character[]{'\uE16B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie16e", new IconDescriptor("unie16e", "no Name", new Character[]{'\uE16E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie16d", new IconDescriptor("unie16d", "no Name", new Character[]{'\uE16D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie181", new IconDescriptor("unie181", "no Name", new Character[]{'\uE181'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on the consecutive code points U+E7FB and U+E7FC. The second uses the common
        // set. The first takes "#FFFFFFFF", "#FFFFFFFF", "#FF000000", "#FFFFFFFF", "#FF000000".
        // That list recurs on the first glyph of b_okno, b_okye, m_crit, s_nono and scr_play, and
        // on the second glyph of ooinou, ooinor and msgtup.
        mMap.put("icon_window_select", new IconDescriptor("icon_window_select", "no Name", new Character[]{'\uE7FB', '\uE7FC'},
            new String[]{"#FFFFFFFF", "#FF346187"},
            new String[]{"#FFFFFFFF", "#FF0854A0"},
            new String[]{"#FF000000", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("b_inev", new IconDescriptor("b_inev", "no Name", new Character[]{'\uE44B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie180", new IconDescriptor("unie180", "no Name", new Character[]{'\uE180'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("drwrad", new IconDescriptor("drwrad", "no Name", new Character[]{'\uE68C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie183", new IconDescriptor("unie183", "no Name", new Character[]{'\uE183'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie182", new IconDescriptor("unie182", "no Name", new Character[]{'\uE182'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdvtxe", new IconDescriptor("wdvtxe", "no Name", new Character[]{'\uE7A4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie189", new IconDescriptor("unie189", "no Name", new Character[]{'\uE189'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie188", new IconDescriptor("unie188", "no Name", new Character[]{'\uE188'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_column_header_txt", new IconDescriptor("edit_column_header_txt", "no Name", new Character[]{'\uEABB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_genericstructureobject", new IconDescriptor("wd_genericstructureobject", "no Name", new Character[]{'\uE5E5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("x__ppt", new IconDescriptor("x__ppt", "no Name", new Character[]{'\uE5DB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie185", new IconDescriptor("unie185", "no Name", new Character[]{'\uE185'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie184", new IconDescriptor("unie184", "no Name", new Character[]{'\uE184'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie187", new IconDescriptor("unie187", "no Name", new Character[]{'\uE187'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie186", new IconDescriptor("unie186", "no Name", new Character[]{'\uE186'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie17b", new IconDescriptor("unie17b", "no Name", new Character[]{'\uE17B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie17a", new IconDescriptor("unie17a", "no Name", new Character[]{'\uE17A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdvtxv", new IconDescriptor("wdvtxv", "no Name", new Character[]{'\uE7A5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs on U+E8D6 to U+E8D8, with "2". The last two use the common set. The first
        // takes "#FFFFFFFF", "#FFFFFFFF", "#FF29313A", "#FF0F5D94", "#FF8FB5FF".
        mMap.put("icon_checkbox_checked_hover", new IconDescriptor("icon_checkbox_checked_hover", "no Name", new Character[]{'\uE8D6', '\uE8D7', '\uE8D8'},
            new String[]{"#FFFFFFFF", "#FF346187", "#FF346187"},
            new String[]{"#FFFFFFFF", "#FF0854A0", "#FF0854A0"},
            new String[]{"#FF29313A", "#FF91C8F6", "#FF91C8F6"},
            new String[]{"#FF0F5D94", "#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF8FB5FF", "#FF000000", "#FF000000"},
            "2", " "));
        // Single glyph whose five colors all leave the common set: "#FFFA9519", "#FFFABD64",
        // "#FFFABD64", "#FFFFAB1D", "#FFEC8B46". abap_meth reuses this list for its second glyph.
        mMap.put("abap_funct", new IconDescriptor("abap_funct", "no Name", new Character[]{'\uEA7B'},
            new String[]{"#FFFA9519"},
            new String[]{"#FFFABD64"},
            new String[]{"#FFFABD64"},
            new String[]{"#FFFFAB1D"},
            new String[]{"#FFEC8B46"},
            "1", " "));
        mMap.put("wd_relatednotification", new IconDescriptor("wd_relatednotification", "no Name", new Character[]{'\uE4D3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs, each one code point above the matching glyph of ooinor (U+E413/E412,
        // U+E85F/E85E, U+EB53/EB52). The first uses the common set and the second the list noted
        // at icon_window_select. The third takes "#FFE78C07", "#FFE9730C", "#FFFF8888",
        // "#FFFFAB1D", "#FFFFAB1D".
        mMap.put("ooinou", new IconDescriptor("ooinou", "no Name", new Character[]{'\uE413', '\uE85F', '\uEB53'},
            new String[]{"#FF346187", "#FFFFFFFF", "#FFE78C07"},
            new String[]{"#FF0854A0", "#FFFFFFFF", "#FFE9730C"},
            new String[]{"#FF91C8F6", "#FF000000", "#FFFF8888"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"},
            new String[]{"#FF000000", "#FF000000", "#FFFFAB1D"},
            "2", " "));
        // Same shape as ooinou, with the third glyph taking "#FFBB0000", "#FFBB0000", "#FFFF8888",
        // "#FFFF5E5E", "#FFAB0000" instead. That list also appears alone in wd_errormessage and
        // rslash. msgtup's second and third glyphs sit one code point below this entry's second
        // and third.
        mMap.put("ooinor", new IconDescriptor("ooinor", "no Name", new Character[]{'\uE412', '\uE85E', '\uEB52'},
            new String[]{"#FF346187", "#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF0854A0", "#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF91C8F6", "#FF000000", "#FFFF8888"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"},
            new String[]{"#FF000000", "#FF000000", "#FFAB0000"},
            "2", " "));
        mMap.put("unie17d", new IconDescriptor("unie17d", "no Name", new Character[]{'\uE17D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie17c", new IconDescriptor("unie17c", "no Name", new Character[]{'\uE17C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie17f", new IconDescriptor("unie17f", "no Name", new Character[]{'\uE17F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie17e", new IconDescriptor("unie17e", "no Name", new Character[]{'\uE17E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie150", new IconDescriptor("unie150", "no Name", new Character[]{'\uE150'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("crecop", new IconDescriptor("crecop", "no Name", new Character[]{'\uE52D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie156", new IconDescriptor("unie156", "no Name", new Character[]{'\uE156'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie155", new IconDescriptor("unie155", "no Name", new Character[]{'\uE155'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // The naming rule noted at unie18e does not hold for this key: "uni000f" holds U+EB9A, so
        // the code point cannot be read from the name.
        mMap.put("uni000f", new IconDescriptor("uni000f", "no Name", new Character[]{'\uEB9A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie158", new IconDescriptor("unie158", "no Name", new Character[]{'\uE158'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie157", new IconDescriptor("unie157", "no Name", new Character[]{'\uE157'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie152", new IconDescriptor("unie152", "no Name", new Character[]{'\uE152'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie151", new IconDescriptor("unie151", "no Name", new Character[]{'\uE151'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // As with uni000f, the digits in this key do not give its code point, which is U+EBAA.
        mMap.put("uni000b", new IconDescriptor("uni000b", "no Name", new Character[]{'\uEBAA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie154", new IconDescriptor("unie154", "no Name", new Character[]{'\uE154'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdball", new IconDescriptor("wdball", "no Name", new Character[]{'\uE71C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie153", new IconDescriptor("unie153", "no Name", new Character[]{'\uE153'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_chno", new IconDescriptor("b_chno", "no Name", new Character[]{'\uE362'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie149", new IconDescriptor("unie149", "no Name", new Character[]{'\uE149'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie148", new IconDescriptor("unie148", "no Name", new Character[]{'\uE148'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_test", new IconDescriptor("b_test", "no Name", new Character[]{'\uE229'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_zout", new IconDescriptor("b_zout", "no Name", new Character[]{'\uE2BD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie14e", new IconDescriptor("unie14e", "no Name", new Character[]{'\uE14E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie14d", new IconDescriptor("unie14d", "no Name", new Character[]{'\uE14D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("cloudd", new IconDescriptor("cloudd", "no Name", new Character[]{'\uE88D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_check_mark", new IconDescriptor("sym_check_mark", "no Name", new Character[]{'\uE7D6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie14f", new IconDescriptor("unie14f", "no Name", new Character[]{'\uE14F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_chng", new IconDescriptor("b_chng", "no Name", new Character[]{'\uE206'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("helpff", new IconDescriptor("helpff", "no Name", new Character[]{'\uE69D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie14a", new IconDescriptor("unie14a", "no Name", new Character[]{'\uE14A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Departs in the first three arrays, each "#FF666666"; the last two are common. green_led
        // uses the same five values.
        mMap.put("icon_message_popup", new IconDescriptor("icon_message_popup", "no Name", new Character[]{'\uEB9F'},
            new String[]{"#FF666666"},
            new String[]{"#FF666666"},
            new String[]{"#FF666666"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie14c", new IconDescriptor("unie14c", "no Name", new Character[]{'\uE14C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie14b", new IconDescriptor("unie14b", "no Name", new Character[]{'\uE14B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_label", new IconDescriptor("edit_label", "no Name", new Character[]{'\uEAAD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_arrow_left", new IconDescriptor("edit_arrow_left", "no Name", new Character[]{'\uEAED'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_rowselected", new IconDescriptor("wd_rowselected", "no Name", new Character[]{'\uE4DC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_transaction_btn", new IconDescriptor("edit_transaction_btn", "no Name", new Character[]{'\uEAB1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie161", new IconDescriptor("unie161", "no Name", new Character[]{'\uE161'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie160", new IconDescriptor("unie160", "no Name", new Character[]{'\uE160'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdvctr", new IconDescriptor("wdvctr", "no Name", new Character[]{'\uE780'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Three glyphs. The first uses the list noted at icon_window_select and the third the
        // common set. The second takes "#FFBB0000", "#FFBB0000", "#FFFF8888", "#FFFF5E5E",
        // "#FFAB0000", the list also found in ooinor, abap_rightred, m_crit, s_nono, s_ledr and
        // rddash. Its first code point, U+E387, sits one below b_okye's first.
        mMap.put("b_okno", new IconDescriptor("b_okno", "no Name", new Character[]{'\uE387', '\uEB79', '\uEBE6'},
            new String[]{"#FFFFFFFF", "#FFBB0000", "#FF346187"},
            new String[]{"#FFFFFFFF", "#FFBB0000", "#FF0854A0"},
            new String[]{"#FF000000", "#FFFF8888", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FFFF5E5E", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FFAB0000", "#FF000000"},
            "1", " "));
        mMap.put("ooinme", new IconDescriptor("ooinme", "no Name", new Character[]{'\uE411'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie167", new IconDescriptor("unie167", "no Name", new Character[]{'\uE167'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie166", new IconDescriptor("unie166", "no Name", new Character[]{'\uE166'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_helpfilealias", new IconDescriptor("wd_helpfilealias", "no Name", new Character[]{'\uE5E6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie169", new IconDescriptor("unie169", "no Name", new Character[]{'\uE169'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie168", new IconDescriptor("unie168", "no Name", new Character[]{'\uE168'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie163", new IconDescriptor("unie163", "no Name", new Character[]{'\uE163'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdvtvl", new IconDescriptor("wdvtvl", "no Name", new Character[]{'\uE7A3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie162", new IconDescriptor("unie162", "no Name", new Character[]{'\uE162'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie165", new IconDescriptor("unie165", "no Name", new Character[]{'\uE165'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_chartscattered", new IconDescriptor("wd_chartscattered", "no Name", new Character[]{'\uE2D9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("f_mosh", new IconDescriptor("f_mosh", "no Name", new Character[]{'\uE3B2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie164", new IconDescriptor("unie164", "no Name", new Character[]{'\uE164'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("opnode", new IconDescriptor("opnode", "no Name", new Character[]{'\uE6A3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // cloudx, cloudd and cloudu hold the consecutive code points U+E88C to U+E88E, all with
        // common colors and "1".
        mMap.put("cloudu", new IconDescriptor("cloudu", "no Name", new Character[]{'\uE88E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("gissym", new IconDescriptor("gissym", "no Name", new Character[]{'\uE69C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie159", new IconDescriptor("unie159", "no Name", new Character[]{'\uE159'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("cloudx", new IconDescriptor("cloudx", "no Name", new Character[]{'\uE88C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on U+EA71 and U+EA72. The first takes "#FFFFFFFF", "#FF878787", "#FFD3D7D9",
        // "#FFFFFFFF", "#FF000000", the same list as abap_rightblue's first glyph. The second
        // takes the "#FFBB0000" list noted at b_okno.
        mMap.put("abap_rightred", new IconDescriptor("abap_rightred", "no Name", new Character[]{'\uEA71', '\uEA72'},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF878787", "#FFBB0000"},
            new String[]{"#FFD3D7D9", "#FFFF8888"},
            new String[]{"#FFFFFFFF", "#FFFF5E5E"},
            new String[]{"#FF000000", "#FFAB0000"},
            "1", " "));
        mMap.put("unie15f", new IconDescriptor("unie15f", "no Name", new Character[]{'\uE15F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie15e", new IconDescriptor("unie15e", "no Name", new Character[]{'\uE15E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie15b", new IconDescriptor("unie15b", "no Name", new Character[]{'\uE15B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie15a", new IconDescriptor("unie15a", "no Name", new Character[]{'\uE15A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_inspectioncharacter", new IconDescriptor("wd_inspectioncharacter", "no Name", new Character[]{'\uE867'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie15d", new IconDescriptor("unie15d", "no Name", new Character[]{'\uE15D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("delatt", new IconDescriptor("delatt", "no Name", new Character[]{'\uE531'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie15c", new IconDescriptor("unie15c", "no Name", new Character[]{'\uE15C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_history", new IconDescriptor("edit_history", "no Name", new Character[]{'\uEAC2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a7", new IconDescriptor("unie0a7", "no Name", new Character[]{'\uE0A7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("f_mocr", new IconDescriptor("f_mocr", "no Name", new Character[]{'\uE2C8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a6", new IconDescriptor("unie0a6", "no Name", new Character[]{'\uE0A6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a9", new IconDescriptor("unie0a9", "no Name", new Character[]{'\uE0A9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a8", new IconDescriptor("unie0a8", "no Name", new Character[]{'\uE0A8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ac", new IconDescriptor("unie0ac", "no Name", new Character[]{'\uE0AC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ab", new IconDescriptor("unie0ab", "no Name", new Character[]{'\uE0AB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ae", new IconDescriptor("unie0ae", "no Name", new Character[]{'\uE0AE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ad", new IconDescriptor("unie0ad", "no Name", new Character[]{'\uE0AD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Departs from the common set only in the second array, "#FF666666" instead of
        // "#FF0854A0". personasactive does the same.
        mMap.put("laptop", new IconDescriptor("laptop", "no Name", new Character[]{'\uE95D'},
            new String[]{"#FF346187"},
            new String[]{"#FF666666"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("giscol", new IconDescriptor("giscol", "no Name", new Character[]{'\uE694'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("xstock", new IconDescriptor("xstock", "no Name", new Character[]{'\uE573'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0aa", new IconDescriptor("unie0aa", "no Name", new Character[]{'\uE0AA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_63", new IconDescriptor("webfont_63", "no Name", new Character[]{'\uEACB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_loca", new IconDescriptor("b_loca", "no Name", new Character[]{'\uE373'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Two glyphs. The first takes "#FFFFFFFF", "#FFFFFFFF", "#FF000000", "#FF99CC99",
        // "#FF000000". The second takes "#FF2B7D2B", "#FF107E3E", "#FFABE2AB", "#FF99CC99",
        // "#FF99CC99"; msgtup, b_okye and scr_play use that list on one of their glyphs, and
        // abap_public uses it alone. The glyphs U+E2D4 and U+E928 line up with s_ledr (U+E2D5,
        // U+E929) and s_ledy (U+E2D6, U+E92A), and s_ledi's second glyph is U+E92B.
        mMap.put("s_ledg", new IconDescriptor("s_ledg", "no Name", new Character[]{'\uE2D4', '\uE928'},
            new String[]{"#FFFFFFFF", "#FF2B7D2B"},
            new String[]{"#FFFFFFFF", "#FF107E3E"},
            new String[]{"#FF000000", "#FFABE2AB"},
            new String[]{"#FF99CC99", "#FF99CC99"},
            new String[]{"#FF000000", "#FF99CC99"},
            "2", " "));
        // Two glyphs. The second uses the common set. The first takes "#FFFFFFFF", "#FFFFFFFF",
        // "#FF000000", "#FF000000", "#FFFFFFFF", the list that also opens m_warn and n_warn.
        mMap.put("s_ledi", new IconDescriptor("s_ledi", "no Name", new Character[]{'\uE486', '\uE92B'},
            new String[]{"#FFFFFFFF", "#FF346187"},
            new String[]{"#FFFFFFFF", "#FF0854A0"},
            new String[]{"#FF000000", "#FF91C8F6"},
            new String[]{"#FF000000", "#FFFFFFFF"},
            new String[]{"#FFFFFFFF", "#FF000000"},
            "2", " "));
        mMap.put("unie0a3", new IconDescriptor("unie0a3", "no Name", new Character[]{'\uE0A3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a2", new IconDescriptor("unie0a2", "no Name", new Character[]{'\uE0A2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a5", new IconDescriptor("unie0a5", "no Name", new Character[]{'\uE0A5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdtlre", new IconDescriptor("wdtlre", "no Name", new Character[]{'\uE723'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0a4", new IconDescriptor("unie0a4", "no Name", new Character[]{'\uE0A4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Same layout as s_ledg. The first glyph takes "#FFFFFFFF", "#FFFFFFFF", "#FF000000",
        // "#FFFF5E5E", "#FFAB0000" and the second takes the "#FFBB0000" list noted at b_okno.
        // rddash uses these same two lists.
        mMap.put("s_ledr", new IconDescriptor("s_ledr", "no Name", new Character[]{'\uE2D5', '\uE929'},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF000000", "#FFFF8888"},
            new String[]{"#FFFF5E5E", "#FFFF5E5E"},
            new String[]{"#FFAB0000", "#FFAB0000"},
            "2", " "));
        mMap.put("unie0a1", new IconDescriptor("unie0a1", "no Name", new Character[]{'\uE0A1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0a0", new IconDescriptor("unie0a0", "no Name", new Character[]{'\uE0A0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b8", new IconDescriptor("unie0b8", "no Name", new Character[]{'\uE0B8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Same five colors as icon_message_popup.
        mMap.put("green_led", new IconDescriptor("green_led", "no Name", new Character[]{'\uEB59'},
            new String[]{"#FF666666"},
            new String[]{"#FF666666"},
            new String[]{"#FF666666"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b7", new IconDescriptor("unie0b7", "no Name", new Character[]{'\uE0B7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Same single override as laptop, "#FF666666" in the second array.
        mMap.put("personasactive", new IconDescriptor("personasactive", "no Name", new Character[]{'\uE959'},
            new String[]{"#FF346187"},
            new String[]{"#FF666666"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs on U+E40D, U+E85D and U+EB51; the last two sit one code point below
        // ooinor's second and third. The first uses the common set, the second the list noted at
        // icon_window_select, and the third the "#FF2B7D2B" list noted at s_ledg. msgtyf (U+E40E)
        // and msgtyp (U+E40F) take the code points just above this entry's first glyph.
        mMap.put("msgtup", new IconDescriptor("msgtup", "no Name", new Character[]{'\uE40D', '\uE85D', '\uEB51'},
            new String[]{"#FF346187", "#FFFFFFFF", "#FF2B7D2B"},
            new String[]{"#FF0854A0", "#FFFFFFFF", "#FF107E3E"},
            new String[]{"#FF91C8F6", "#FF000000", "#FFABE2AB"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"},
            new String[]{"#FF000000", "#FF000000", "#FF99CC99"},
            "2", " "));
        // Two glyphs on U+E2D6 and U+E92A. The first takes "#FFFFFFFF", "#FFFFFFFF", "#FF000000",
        // "#FFFFAB1D", "#FF000000". The second takes "#FFE78C07", "#FFE9730C", "#FFFABD64",
        // "#FFFFAB1D", "#FFFFAB1D", the same list as the second glyph of m_warn and n_warn.
        mMap.put("s_ledy", new IconDescriptor("s_ledy", "no Name", new Character[]{'\uE2D6', '\uE92A'},
            new String[]{"#FFFFFFFF", "#FFE78C07"},
            new String[]{"#FFFFFFFF", "#FFE9730C"},
            new String[]{"#FF000000", "#FFFABD64"},
            new String[]{"#FFFFAB1D", "#FFFFAB1D"},
            new String[]{"#FF000000", "#FFFFAB1D"},
            "2", " "));
        mMap.put("unie0b9", new IconDescriptor("unie0b9", "no Name", new Character[]{'\uE0B9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("gislay", new IconDescriptor("gislay", "no Name", new Character[]{'\uE697'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0bd", new IconDescriptor("unie0bd", "no Name", new Character[]{'\uE0BD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0bc", new IconDescriptor("unie0bc", "no Name", new Character[]{'\uE0BC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_document", new IconDescriptor("sym_document", "no Name", new Character[]{'\uE7C2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0bf", new IconDescriptor("unie0bf", "no Name", new Character[]{'\uE0BF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_trst", new IconDescriptor("b_trst", "no Name", new Character[]{'\uE3AD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0be", new IconDescriptor("unie0be", "no Name", new Character[]{'\uE0BE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_cancel", new IconDescriptor("wd_cancel", "no Name", new Character[]{'\uE805'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_inik", new IconDescriptor("b_inik", "no Name", new Character[]{'\uE30B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0bb", new IconDescriptor("unie0bb", "no Name", new Character[]{'\uE0BB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ba", new IconDescriptor("unie0ba", "no Name", new Character[]{'\uE0BA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("gispie", new IconDescriptor("gispie", "no Name", new Character[]{'\uE699'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // webfont_75 holds U+EAD7, and in this run the number and code point rise together:
        // webfont_83 holds U+EADF. That step does not carry across all webfont keys, since
        // webfont_284 holds U+EB47 and webfont_293 holds U+EAD4.
        mMap.put("webfont_75", new IconDescriptor("webfont_75", "no Name", new Character[]{'\uEAD7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_76", new IconDescriptor("webfont_76", "no Name", new Character[]{'\uEAD8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_79", new IconDescriptor("webfont_79", "no Name", new Character[]{'\uEADB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0af", new IconDescriptor("unie0af", "no Name", new Character[]{'\uE0AF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_right_arrow", new IconDescriptor("sym_right_arrow", "no Name", new Character[]{'\uE7D3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_78", new IconDescriptor("webfont_78", "no Name", new Character[]{'\uEADA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b4", new IconDescriptor("unie0b4", "no Name", new Character[]{'\uE0B4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b3", new IconDescriptor("unie0b3", "no Name", new Character[]{'\uE0B3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("editfi", new IconDescriptor("editfi", "no Name", new Character[]{'\uE599'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b6", new IconDescriptor("unie0b6", "no Name", new Character[]{'\uE0B6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("f_mode", new IconDescriptor("f_mode", "no Name", new Character[]{'\uE2C9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b5", new IconDescriptor("unie0b5", "no Name", new Character[]{'\uE0B5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b0", new IconDescriptor("unie0b0", "no Name", new Character[]{'\uE0B0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b2", new IconDescriptor("unie0b2", "no Name", new Character[]{'\uE0B2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0b1", new IconDescriptor("unie0b1", "no Name", new Character[]{'\uE0B1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // b_abma, b_abmb, b_aboa, b_abob, b_abpl and b_absc hold the consecutive code points
        // U+E2E3 to U+E2E8, all with common colors and "2".
        mMap.put("b_abma", new IconDescriptor("b_abma", "no Name", new Character[]{'\uE2E3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_abmb", new IconDescriptor("b_abmb", "no Name", new Character[]{'\uE2E4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdvnod", new IconDescriptor("wdvnod", "no Name", new Character[]{'\uE78E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // All five colors leave the common set: "#FF007100", "#FFABE2AB", "#FFABE2AB",
        // "#FF99CC99", "#FF99CC99".
        mMap.put("scripting_play_active", new IconDescriptor("scripting_play_active", "no Name", new Character[]{'\uE8DB'},
            new String[]{"#FF007100"},
            new String[]{"#FFABE2AB"},
            new String[]{"#FFABE2AB"},
            new String[]{"#FF99CC99"},
            new String[]{"#FF99CC99"},
            "1", " "));
        mMap.put("wd_supplier", new IconDescriptor("wd_supplier", "no Name", new Character[]{'\uE6C7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("drwpll", new IconDescriptor("drwpll", "no Name", new Character[]{'\uE68B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("aligle", new IconDescriptor("aligle", "no Name", new Character[]{'\uE513'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("xanode", new IconDescriptor("xanode", "no Name", new Character[]{'\uE6C1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_range", new IconDescriptor("wd_range", "no Name", new Character[]{'\uE4D0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_bold_plus", new IconDescriptor("sym_bold_plus", "no Name", new Character[]{'\uE7CA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("drwplg", new IconDescriptor("drwplg", "no Name", new Character[]{'\uE68A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_addparticipant", new IconDescriptor("wd_addparticipant", "no Name", new Character[]{'\uE1FA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_removeitem", new IconDescriptor("wd_removeitem", "no Name", new Character[]{'\uE836'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("busare", new IconDescriptor("busare", "no Name", new Character[]{'\uE6D7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_klat", new IconDescriptor("b_klat", "no Name", new Character[]{'\uE30F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("horizontal_separator", new IconDescriptor("horizontal_separator", "no Name", new Character[]{'\uEB20'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("prifil", new IconDescriptor("prifil", "no Name", new Character[]{'\uE54E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdvatt", new IconDescriptor("wdvatt", "no Name", new Character[]{'\uE777'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_remove", new IconDescriptor("wd_remove", "no Name", new Character[]{'\uE835'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("alv_ex", new IconDescriptor("alv_ex", "no Name", new Character[]{'\uE925'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_bent", new IconDescriptor("b_bent", "no Name", new Character[]{'\uE276'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwssdb", new IconDescriptor("bwssdb", "no Name", new Character[]{'\uE6E5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_objects_show", new IconDescriptor("edit_objects_show", "no Name", new Character[]{'\uEAE6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_half_filled_square", new IconDescriptor("sym_half_filled_square", "no Name", new Character[]{'\uE7B9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_automaticrating", new IconDescriptor("wd_automaticrating", "no Name", new Character[]{'\uE1FE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_text", new IconDescriptor("b_text", "no Name", new Character[]{'\uE22A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("rebate", new IconDescriptor("rebate", "no Name", new Character[]{'\uE859'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_160", new IconDescriptor("webfont_160", "no Name", new Character[]{'\uEB2B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // ooinfa (U+E410) and ooinme (U+E411) sit just below ooinor's first glyph. Both are single
        // glyphs with common colors and "2".
        mMap.put("ooinfa", new IconDescriptor("ooinfa", "no Name", new Character[]{'\uE410'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_mrka", new IconDescriptor("b_mrka", "no Name", new Character[]{'\uE29C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_mrkb", new IconDescriptor("b_mrkb", "no Name", new Character[]{'\uE29D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("vtnode", new IconDescriptor("vtnode", "no Name", new Character[]{'\uE6BE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("apnode", new IconDescriptor("apnode", "no Name", new Character[]{'\uE665'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_aboa", new IconDescriptor("b_aboa", "no Name", new Character[]{'\uE2E5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_abob", new IconDescriptor("b_abob", "no Name", new Character[]{'\uE2E6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_mrkd", new IconDescriptor("b_mrkd", "no Name", new Character[]{'\uE29E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("trapro", new IconDescriptor("trapro", "no Name", new Character[]{'\uE6B7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_well", new IconDescriptor("wd_well", "no Name", new Character[]{'\uE4FE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("aligri", new IconDescriptor("aligri", "no Name", new Character[]{'\uE514'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_bncd", new IconDescriptor("b_bncd", "no Name", new Character[]{'\uE278'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("abap_flag_3", new IconDescriptor("abap_flag_3", "no Name", new Character[]{'\uEA65'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwprca", new IconDescriptor("bwprca", "no Name", new Character[]{'\uE5F3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_pfka", new IconDescriptor("b_pfka", "no Name", new Character[]{'\uE455'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("window_resizecorner", new IconDescriptor("window_resizecorner", "no Name", new Character[]{'\uE884'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("f_redo", new IconDescriptor("f_redo", "no Name", new Character[]{'\uE2CF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_secondaryoutput", new IconDescriptor("wd_secondaryoutput", "no Name", new Character[]{'\uE4E2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_167", new IconDescriptor("webfont_167", "no Name", new Character[]{'\uEB32'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_bnbo", new IconDescriptor("b_bnbo", "no Name", new Character[]{'\uE277'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("webfont_168", new IconDescriptor("webfont_168", "no Name", new Character[]{'\uEB33'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_move_forward", new IconDescriptor("edit_move_forward", "no Name", new Character[]{'\uEA95'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_165", new IconDescriptor("webfont_165", "no Name", new Character[]{'\uEB30'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_trans", new IconDescriptor("b_trans", "no Name", new Character[]{'\uE7EA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("cldefl", new IconDescriptor("cldefl", "no Name", new Character[]{'\uE676'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("webfont_166", new IconDescriptor("webfont_166", "no Name", new Character[]{'\uEB31'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdcont", new IconDescriptor("wdcont", "no Name", new Character[]{'\uE76B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("webfont_163", new IconDescriptor("webfont_163", "no Name", new Character[]{'\uEB2E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_164", new IconDescriptor("webfont_164", "no Name", new Character[]{'\uEB2F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_161", new IconDescriptor("webfont_161", "no Name", new Character[]{'\uEB2C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_162", new IconDescriptor("webfont_162", "no Name", new Character[]{'\uEB2D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_170", new IconDescriptor("webfont_170", "no Name", new Character[]{'\uEB34'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Departs in the first three arrays with "#FFBB0000", "#FFFF9A9A", "#FFFF9A9A"; the last
        // two are common.
        mMap.put("scripting_record", new IconDescriptor("scripting_record", "no Name", new Character[]{'\uE7AC'},
            new String[]{"#FFBB0000"},
            new String[]{"#FFFF9A9A"},
            new String[]{"#FFFF9A9A"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_gantt", new IconDescriptor("wd_gantt", "no Name", new Character[]{'\uE3C0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("vwmaxm", new IconDescriptor("vwmaxm", "no Name", new Character[]{'\uE763'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_element", new IconDescriptor("wd_element", "no Name", new Character[]{'\uE350'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_close", new IconDescriptor("edit_close", "no Name", new Character[]{'\uEAC9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("icon_outdent", new IconDescriptor("icon_outdent", "no Name", new Character[]{'\uE8E0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_filt", new IconDescriptor("b_filt", "no Name", new Character[]{'\uE291'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("msgtyp", new IconDescriptor("msgtyp", "no Name", new Character[]{'\uE40F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_workspacecontent", new IconDescriptor("wd_workspacecontent", "no Name", new Character[]{'\uE6CD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("msgtyf", new IconDescriptor("msgtyf", "no Name", new Character[]{'\uE40E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Two glyphs. The first takes the list noted at icon_window_select and the second the
        // "#FF2B7D2B" list noted at s_ledg. scr_play has the same two lists.
        mMap.put("b_okye", new IconDescriptor("b_okye", "no Name", new Character[]{'\uE388', '\uE950'},
            new String[]{"#FFFFFFFF", "#FF2B7D2B"},
            new String[]{"#FFFFFFFF", "#FF107E3E"},
            new String[]{"#FF000000", "#FFABE2AB"},
            new String[]{"#FFFFFFFF", "#FF99CC99"},
            new String[]{"#FF000000", "#FF99CC99"},
            "1", " "));
        mMap.put("webfont_32", new IconDescriptor("webfont_32", "no Name", new Character[]{'\uEAAC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_utilizationexpand", new IconDescriptor("wd_utilizationexpand", "no Name", new Character[]{'\uE4F6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("acnode", new IconDescriptor("acnode", "no Name", new Character[]{'\uE662'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("helpf4", new IconDescriptor("helpf4", "no Name", new Character[]{'\uEA89'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wfwiol", new IconDescriptor("wfwiol", "no Name", new Character[]{'\uE56A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_inme", new IconDescriptor("b_inme", "no Name", new Character[]{'\uE30C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs. The first takes the list noted at icon_window_select and the second the
        // "#FFBB0000" list noted at b_okno. The third takes "#FFFFFFFF", "#FFFFFFFF", "#FF000000",
        // "#FF000000", "#FFFFFFFF".
        mMap.put("m_crit", new IconDescriptor("m_crit", "no Name", new Character[]{'\uE24E', '\uE937', '\uE93F'},
            new String[]{"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"},
            new String[]{"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FFFF8888", "#FF000000"},
            new String[]{"#FFFFFFFF", "#FFFF5E5E", "#FF000000"},
            new String[]{"#FF000000", "#FFAB0000", "#FFFFFFFF"},
            "1", " "));
        mMap.put("x__bmp", new IconDescriptor("x__bmp", "no Name", new Character[]{'\uE5CC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_commentnote", new IconDescriptor("wd_commentnote", "no Name", new Character[]{'\uE80C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("repcal", new IconDescriptor("repcal", "no Name", new Character[]{'\uE5B5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_dpch", new IconDescriptor("b_dpch", "no Name", new Character[]{'\uE28D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_newsfiletemplate", new IconDescriptor("wd_newsfiletemplate", "no Name", new Character[]{'\uE4AC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_xpsfilealias", new IconDescriptor("wd_xpsfilealias", "no Name", new Character[]{'\uE505'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on U+E9A9 and U+E9AA. Both use "#FF666666" in the second and third arrays and
        // the common values in the last two. In the first array, the first glyph has "#FFFFFFFF"
        // and the second "#FF2B7D2B". web_s_s_tl_y (U+E9AB, U+E9AC) and web_s_s_tl_r (U+E9AD,
        // U+E9AE) repeat this layout and differ only in that last value.
        mMap.put("web_s_s_tl_g", new IconDescriptor("web_s_s_tl_g", "no Name", new Character[]{'\uE9A9', '\uE9AA'},
            new String[]{"#FFFFFFFF", "#FF2B7D2B"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("winchapterinteraction", new IconDescriptor("winchapterinteraction", "no Name", new Character[]{'\uE876'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Single glyph with the "#FF2B7D2B" list noted at s_ledg in place of the common set.
        mMap.put("abap_public", new IconDescriptor("abap_public", "no Name", new Character[]{'\uEA74'},
            new String[]{"#FF2B7D2B"},
            new String[]{"#FF107E3E"},
            new String[]{"#FFABE2AB"},
            new String[]{"#FF99CC99"},
            new String[]{"#FF99CC99"},
            "1", " "));
        // Two glyphs on U+EA6D and U+EA6E. The first matches abap_rightred's first glyph. The
        // second keeps the common first three colors but takes "#FF8FB5FF" and "#FF0F5D94" in the
        // last two arrays.
        mMap.put("abap_rightblue", new IconDescriptor("abap_rightblue", "no Name", new Character[]{'\uEA6D', '\uEA6E'},
            new String[]{"#FFFFFFFF", "#FF346187"},
            new String[]{"#FF878787", "#FF0854A0"},
            new String[]{"#FFD3D7D9", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FF8FB5FF"},
            new String[]{"#FF000000", "#FF0F5D94"},
            "1", " "));
        mMap.put("b_skip", new IconDescriptor("b_skip", "no Name", new Character[]{'\uE2AE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("relcla", new IconDescriptor("relcla", "no Name", new Character[]{'\uE6B3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_task", new IconDescriptor("b_task", "no Name", new Character[]{'\uE325'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Same layout as web_s_s_tl_g, with "#FFBB0000" as the second glyph's first color.
        mMap.put("web_s_s_tl_r", new IconDescriptor("web_s_s_tl_r", "no Name", new Character[]{'\uE9AD', '\uE9AE'},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("alv_more_symbols", new IconDescriptor("alv_more_symbols", "no Name", new Character[]{'\uE97D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("s_mdac", new IconDescriptor("s_mdac", "no Name", new Character[]{'\uE33A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Same layout as web_s_s_tl_g, with "#FFE78C07" as the second glyph's first color.
        mMap.put("web_s_s_tl_y", new IconDescriptor("web_s_s_tl_y", "no Name", new Character[]{'\uE9AB', '\uE9AC'},
            new String[]{"#FFFFFFFF", "#FFE78C07"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("b_abpl", new IconDescriptor("b_abpl", "no Name", new Character[]{'\uE2E7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("retsto", new IconDescriptor("retsto", "no Name", new Character[]{'\uE75B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_pfik", new IconDescriptor("b_pfik", "no Name", new Character[]{'\uE454'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_inpa", new IconDescriptor("b_inpa", "no Name", new Character[]{'\uE370'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wflink", new IconDescriptor("wflink", "no Name", new Character[]{'\uE48D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_deleteditem", new IconDescriptor("wd_deleteditem", "no Name", new Character[]{'\uE80E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_bndm", new IconDescriptor("b_bndm", "no Name", new Character[]{'\uE279'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_missinginformation", new IconDescriptor("wd_missinginformation", "no Name", new Character[]{'\uE4A6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_mailfile", new IconDescriptor("wd_mailfile", "no Name", new Character[]{'\uE826'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("n_ques", new IconDescriptor("n_ques", "no Name", new Character[]{'\uE3B6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Three glyphs on U+EA31 to U+EA33. The first takes "#FFBB0000", "#FFFABD64", "#FFFFB0B0",
        // "#FFFFFFFF", "#FF000000". The other two take "#FF346187", "#FFFFFFFF", "#FF91C8F6",
        // "#FFFFFFFF", "#FF000000", which differs from the common set only in the second array.
        // headatf_p differs from this entry only in its glyphs and its third array.
        mMap.put("headatf_s", new IconDescriptor("headatf_s", "no Name", new Character[]{'\uEA31', '\uEA32', '\uEA33'},
            new String[]{"#FFBB0000", "#FF346187", "#FF346187"},
            new String[]{"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FFFFB0B0", "#FF91C8F6", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("b_hotl", new IconDescriptor("b_hotl", "no Name", new Character[]{'\uE36F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Same colors as headatf_s except in the third array, which holds "#FF970000" for the
        // first glyph and "#FF29313A" for the other two. The glyphs are U+E9F0 to U+E9F2.
        mMap.put("headatf_p", new IconDescriptor("headatf_p", "no Name", new Character[]{'\uE9F0', '\uE9F1', '\uE9F2'},
            new String[]{"#FFBB0000", "#FF346187", "#FF346187"},
            new String[]{"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF970000", "#FF29313A", "#FF29313A"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("edit_move_right", new IconDescriptor("edit_move_right", "no Name", new Character[]{'\uEAE0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("defwin", new IconDescriptor("defwin", "no Name", new Character[]{'\uE591'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_sticky", new IconDescriptor("edit_sticky", "no Name", new Character[]{'\uEAAE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdcoms", new IconDescriptor("wdcoms", "no Name", new Character[]{'\uE76A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unpack", new IconDescriptor("unpack", "no Name", new Character[]{'\uE568'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("imalre", new IconDescriptor("imalre", "no Name", new Character[]{'\uE5FF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdcomp", new IconDescriptor("wdcomp", "no Name", new Character[]{'\uE769'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_absc", new IconDescriptor("b_absc", "no Name", new Character[]{'\uE2E8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Departs in the first two arrays, each "#FF666666". docfolder has the same five values.
        mMap.put("education", new IconDescriptor("education", "no Name", new Character[]{'\uE95E'},
            new String[]{"#FF666666"},
            new String[]{"#FF666666"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("personasinactive", new IconDescriptor("personasinactive", "no Name", new Character[]{'\uE26B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("icon_more_header", new IconDescriptor("icon_more_header", "no Name", new Character[]{'\uE955'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_open", new IconDescriptor("b_open", "no Name", new Character[]{'\uE389'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Single glyph taking "#FFE78C07", "#FFE9730C", "#FFFABD64", "#FFFFAB1D", "#FF5C5C00". The
        // first four values match the second glyph of s_ledy; the last does not.
        mMap.put("wd_warningmessage", new IconDescriptor("wd_warningmessage", "no Name", new Character[]{'\uE83B'},
            new String[]{"#FFE78C07"},
            new String[]{"#FFE9730C"},
            new String[]{"#FFFABD64"},
            new String[]{"#FFFFAB1D"},
            new String[]{"#FF5C5C00"},
            "1", " "));
        mMap.put("b_mngr", new IconDescriptor("b_mngr", "no Name", new Character[]{'\uE450'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_oper", new IconDescriptor("b_oper", "no Name", new Character[]{'\uE38A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("extsea", new IconDescriptor("extsea", "no Name", new Character[]{'\uE59C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_stat", new IconDescriptor("b_stat", "no Name", new Character[]{'\uE2B4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_vlie", new IconDescriptor("b_vlie", "no Name", new Character[]{'\uE468'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("teshpo", new IconDescriptor("teshpo", "no Name", new Character[]{'\uE643'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("drwlir", new IconDescriptor("drwlir", "no Name", new Character[]{'\uE689'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("t_alar", new IconDescriptor("t_alar", "no Name", new Character[]{'\uE25D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_play01", new IconDescriptor("wd_play01", "no Name", new Character[]{'\uE82F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("x__wri", new IconDescriptor("x__wri", "no Name", new Character[]{'\uE5DF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwdami", new IconDescriptor("bwdami", "no Name", new Character[]{'\uE85B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("f_favo", new IconDescriptor("f_favo", "no Name", new Character[]{'\uE32F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_meth", new IconDescriptor("b_meth", "no Name", new Character[]{'\uE313'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("deltpl", new IconDescriptor("deltpl", "no Name", new Character[]{'\uE6F7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("drwlin", new IconDescriptor("drwlin", "no Name", new Character[]{'\uE688'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("gispan", new IconDescriptor("gispan", "no Name", new Character[]{'\uE698'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("chkire", new IconDescriptor("chkire", "no Name", new Character[]{'\uE3D1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Its colors are the "#FFBB0000" list noted at b_okno, as in wd_errormessage, but with "2"
        // where wd_errormessage has "1".
        mMap.put("rslash", new IconDescriptor("rslash", "no Name", new Character[]{'\uE419'},
            new String[]{"#FFBB0000"},
            new String[]{"#FFBB0000"},
            new String[]{"#FFFF8888"},
            new String[]{"#FFFF5E5E"},
            new String[]{"#FFAB0000"},
            "2", " "));
        // One of three entries here with "3" in the next-to-last argument, with pawsub and lotori.
        // All three otherwise follow the common set.
        mMap.put("maunge", new IconDescriptor("maunge", "no Name", new Character[]{'\uE702'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "3", " "));
        mMap.put("wfwist", new IconDescriptor("wfwist", "no Name", new Character[]{'\uE499'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_logicalcomponent", new IconDescriptor("wd_logicalcomponent", "no Name", new Character[]{'\uE4A1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_ogun", new IconDescriptor("b_ogun", "no Name", new Character[]{'\uE452'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Two glyphs. The first uses the common set and the second, U+EA8A, the abap_funct list.
        mMap.put("abap_meth", new IconDescriptor("abap_meth", "no Name", new Character[]{'\uEA7D', '\uEA8A'},
            new String[]{"#FF346187", "#FFFA9519"},
            new String[]{"#FF0854A0", "#FFFABD64"},
            new String[]{"#FF91C8F6", "#FFFABD64"},
            new String[]{"#FFFFFFFF", "#FFFFAB1D"},
            new String[]{"#FF000000", "#FFEC8B46"},
            "1", " "));
        mMap.put("edit_undo", new IconDescriptor("edit_undo", "no Name", new Character[]{'\uEA8E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_batchprocessing", new IconDescriptor("wd_batchprocessing", "no Name", new Character[]{'\uE1FF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_bnet", new IconDescriptor("b_bnet", "no Name", new Character[]{'\uE27A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("paymen", new IconDescriptor("paymen", "no Name", new Character[]{'\uE5AA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("jobfam", new IconDescriptor("jobfam", "no Name", new Character[]{'\uE3EF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Same first-array override as personasflavor_scrollright.
        mMap.put("personasflavor_shared", new IconDescriptor("personasflavor_shared", "no Name", new Character[]{'\uE8FD'},
            new String[]{"#FF009EDC"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bggreq", new IconDescriptor("bggreq", "no Name", new Character[]{'\uE232'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("brdtop", new IconDescriptor("brdtop", "no Name", new Character[]{'\uE6D6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_bnid", new IconDescriptor("b_bnid", "no Name", new Character[]{'\uE27B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("edit_arrow_expand", new IconDescriptor("edit_arrow_expand", "no Name", new Character[]{'\uEACA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_cutn", new IconDescriptor("b_cutn", "no Name", new Character[]{'\uE28A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wfwirs", new IconDescriptor("wfwirs", "no Name", new Character[]{'\uE498'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_candidate", new IconDescriptor("wd_candidate", "no Name", new Character[]{'\uE806'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("outjob", new IconDescriptor("outjob", "no Name", new Character[]{'\uE621'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("sym_up_triangle", new IconDescriptor("sym_up_triangle", "no Name", new Character[]{'\uE7CF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("shpcrt", new IconDescriptor("shpcrt", "no Name", new Character[]{'\uEB7B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("fldtxt", new IconDescriptor("fldtxt", "no Name", new Character[]{'\uE692'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("webfont_284", new IconDescriptor("webfont_284", "no Name", new Character[]{'\uEB47'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wfwire", new IconDescriptor("wfwire", "no Name", new Character[]{'\uE497'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("kontak", new IconDescriptor("kontak", "no Name", new Character[]{'\uE47A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_intf", new IconDescriptor("b_intf", "no Name", new Character[]{'\uE30E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("edit_font_leading_bottom", new IconDescriptor("edit_font_leading_bottom", "no Name", new Character[]{'\uEAA3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_inte", new IconDescriptor("b_inte", "no Name", new Character[]{'\uE298'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Has "3", like maunge and lotori.
        mMap.put("pawsub", new IconDescriptor("pawsub", "no Name", new Character[]{'\uE707'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "3", " "));
        mMap.put("wd_notification", new IconDescriptor("wd_notification", "no Name", new Character[]{'\uE829'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("runtime_flavor_edit", new IconDescriptor("runtime_flavor_edit", "no Name", new Character[]{'\uEAD0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_intc", new IconDescriptor("b_intc", "no Name", new Character[]{'\uE30D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwmdpi", new IconDescriptor("bwmdpi", "no Name", new Character[]{'\uE6E3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Same five colors as education.
        mMap.put("docfolder", new IconDescriptor("docfolder", "no Name", new Character[]{'\uE95C'},
            new String[]{"#FF666666"},
            new String[]{"#FF666666"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("winchaptervisdesign", new IconDescriptor("winchaptervisdesign", "no Name", new Character[]{'\uE875'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_cust", new IconDescriptor("b_cust", "no Name", new Character[]{'\uE363'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_prvi_ss_down", new IconDescriptor("b_prvi_ss_down", "no Name", new Character[]{'\uE916'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdvnvl", new IconDescriptor("wdvnvl", "no Name", new Character[]{'\uE78F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_caution", new IconDescriptor("sym_caution", "no Name", new Character[]{'\uE7E6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwmdpr", new IconDescriptor("bwmdpr", "no Name", new Character[]{'\uE6E4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("sym_glasses", new IconDescriptor("sym_glasses", "no Name", new Character[]{'\uE7D8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on U+EA13 and U+EA1F. Both take "#FF346187", "#FF29313A", "#FFFFFFFF" and
        // "#FF000000" in the first, third, fourth and fifth arrays. In the second array the first
        // glyph has "#FFFFFFFF" and the second "#FF666666".
        mMap.put("headonf_p", new IconDescriptor("headonf_p", "no Name", new Character[]{'\uEA13', '\uEA1F'},
            new String[]{"#FF346187", "#FF346187"},
            new String[]{"#FFFFFFFF", "#FF666666"},
            new String[]{"#FF29313A", "#FF29313A"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("edit_rollback", new IconDescriptor("edit_rollback", "no Name", new Character[]{'\uEAC4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bwrowr", new IconDescriptor("bwrowr", "no Name", new Character[]{'\uE74F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_xpsfile", new IconDescriptor("wd_xpsfile", "no Name", new Character[]{'\uE504'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on U+EA54 and U+EA60. Both take "#FF666666" in the second array and common
        // values in the last three. In the first array the first glyph keeps "#FF346187" and the
        // second has "#FF666666".
        mMap.put("headonf_s", new IconDescriptor("headonf_s", "no Name", new Character[]{'\uEA54', '\uEA60'},
            new String[]{"#FF346187", "#FF666666"},
            new String[]{"#FF666666", "#FF666666"},
            new String[]{"#FF91C8F6", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("b_insr", new IconDescriptor("b_insr", "no Name", new Character[]{'\uE216'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("icon_text_color", new IconDescriptor("icon_text_color", "no Name", new Character[]{'\uE914'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Has "3", like maunge and pawsub.
        mMap.put("lotori", new IconDescriptor("lotori", "no Name", new Character[]{'\uE543'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "3", " "));
        mMap.put("rescrt", new IconDescriptor("rescrt", "no Name", new Character[]{'\uEB72'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bggrea", new IconDescriptor("bggrea", "no Name", new Character[]{'\uE231'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_insn", new IconDescriptor("b_insn", "no Name", new Character[]{'\uE297'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_checkedoutbyme", new IconDescriptor("wd_checkedoutbyme", "no Name", new Character[]{'\uE2DE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_klie", new IconDescriptor("b_klie", "no Name", new Character[]{'\uE44D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("xscrap", new IconDescriptor("xscrap", "no Name", new Character[]{'\uE653'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("webfont_293", new IconDescriptor("webfont_293", "no Name", new Character[]{'\uEAD4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_294", new IconDescriptor("webfont_294", "no Name", new Character[]{'\uEAD5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("f_undo", new IconDescriptor("f_undo", "no Name", new Character[]{'\uE2D1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_area", new IconDescriptor("wd_area", "no Name", new Character[]{'\uE50B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("routin", new IconDescriptor("routin", "no Name", new Character[]{'\uE5B9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_removefrommap", new IconDescriptor("wd_removefrommap", "no Name", new Character[]{'\uE7AF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on U+E8CF and U+E8D0, with "2". The first takes "#FFFFFFFF", "#FFFFFFFF",
        // "#FF29313A", "#FF000000", "#FFFFFFFF". The second takes "#FFBFBFBF", "#FF89919A",
        // "#FF8696A9", "#FFFFFFFF", "#FF000000".
        mMap.put("icon_checkbox_unchecked", new IconDescriptor("icon_checkbox_unchecked", "no Name", new Character[]{'\uE8CF', '\uE8D0'},
            new String[]{"#FFFFFFFF", "#FFBFBFBF"},
            new String[]{"#FFFFFFFF", "#FF89919A"},
            new String[]{"#FF29313A", "#FF8696A9"},
            new String[]{"#FF000000", "#FFFFFFFF"},
            new String[]{"#FFFFFFFF", "#FF000000"},
            "2", " "));
        mMap.put("b_fenc", new IconDescriptor("b_fenc", "no Name", new Character[]{'\uE309'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_abwe", new IconDescriptor("b_abwe", "no Name", new Character[]{'\uE43A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("printp", new IconDescriptor("printp", "no Name", new Character[]{'\uE54F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0ea", new IconDescriptor("unie0ea", "no Name", new Character[]{'\uE0EA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wfanco", new IconDescriptor("wfanco", "no Name", new Character[]{'\uE733'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_recurring", new IconDescriptor("wd_recurring", "no Name", new Character[]{'\uE833'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ef", new IconDescriptor("unie0ef", "no Name", new Character[]{'\uE0EF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_spatiallocation", new IconDescriptor("wd_spatiallocation", "no Name", new Character[]{'\uE73D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_invz", new IconDescriptor("b_invz", "no Name", new Character[]{'\uE372'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("sym_right_triangle", new IconDescriptor("sym_right_triangle", "no Name", new Character[]{'\uE7CE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ec", new IconDescriptor("unie0ec", "no Name", new Character[]{'\uE0EC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0eb", new IconDescriptor("unie0eb", "no Name", new Character[]{'\uE0EB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ee", new IconDescriptor("unie0ee", "no Name", new Character[]{'\uE0EE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ed", new IconDescriptor("unie0ed", "no Name", new Character[]{'\uE0ED'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("manage", new IconDescriptor("manage", "no Name", new Character[]{'\uE60F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_sten", new IconDescriptor("b_sten", "no Name", new Character[]{'\uE463'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0e1", new IconDescriptor("unie0e1", "no Name", new Character[]{'\uE0E1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e0", new IconDescriptor("unie0e0", "no Name", new Character[]{'\uE0E0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_invs", new IconDescriptor("b_invs", "no Name", new Character[]{'\uE371'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_pbkd", new IconDescriptor("b_pbkd", "no Name", new Character[]{'\uE38D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_wopa", new IconDescriptor("b_wopa", "no Name", new Character[]{'\uE3B0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_step", new IconDescriptor("b_step", "no Name", new Character[]{'\uE464'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("b_steu", new IconDescriptor("b_steu", "no Name", new Character[]{'\uE31F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Two glyphs. The first takes the list noted at icon_window_select and the second the
        // "#FFBB0000" list noted at b_okno.
        mMap.put("s_nono", new IconDescriptor("s_nono", "no Name", new Character[]{'\uE257', '\uEB77'},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF000000", "#FFFF8888"},
            new String[]{"#FFFFFFFF", "#FFFF5E5E"},
            new String[]{"#FF000000", "#FFAB0000"},
            "2", " "));
        mMap.put("unie0e7", new IconDescriptor("unie0e7", "no Name", new Character[]{'\uE0E7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e6", new IconDescriptor("unie0e6", "no Name", new Character[]{'\uE0E6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e9", new IconDescriptor("unie0e9", "no Name", new Character[]{'\uE0E9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e8", new IconDescriptor("unie0e8", "no Name", new Character[]{'\uE0E8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e3", new IconDescriptor("unie0e3", "no Name", new Character[]{'\uE0E3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bgnequ", new IconDescriptor("bgnequ", "no Name", new Character[]{'\uE238'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0e2", new IconDescriptor("unie0e2", "no Name", new Character[]{'\uE0E2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("patscd", new IconDescriptor("patscd", "no Name", new Character[]{'\uE704'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e5", new IconDescriptor("unie0e5", "no Name", new Character[]{'\uE0E5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0e4", new IconDescriptor("unie0e4", "no Name", new Character[]{'\uE0E4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_multiplestructures", new IconDescriptor("wd_multiplestructures", "no Name", new Character[]{'\uE4A7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0fb", new IconDescriptor("unie0fb", "no Name", new Character[]{'\uE0FB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0fa", new IconDescriptor("unie0fa", "no Name", new Character[]{'\uE0FA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two-glyph form of headatf_p. The first glyph takes "#FFBB0000", "#FFFABD64",
        // "#FF970000", "#FFFFFFFF", "#FF000000". The second takes "#FF346187", "#FFFFFFFF",
        // "#FF29313A", "#FFFFFFFF", "#FF000000".
        mMap.put("headaao_p", new IconDescriptor("headaao_p", "no Name", new Character[]{'\uE9E6', '\uE9E7'},
            new String[]{"#FFBB0000", "#FF346187"},
            new String[]{"#FFFABD64", "#FFFFFFFF"},
            new String[]{"#FF970000", "#FF29313A"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("wd_wiki", new IconDescriptor("wd_wiki", "no Name", new Character[]{'\uE500'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two-glyph form of headatf_s, with the same two color lists on U+EA27 and U+EA28.
        mMap.put("headaao_s", new IconDescriptor("headaao_s", "no Name", new Character[]{'\uEA27', '\uEA28'},
            new String[]{"#FFBB0000", "#FF346187"},
            new String[]{"#FFFABD64", "#FFFFFFFF"},
            new String[]{"#FFFFB0B0", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("wdimat", new IconDescriptor("wdimat", "no Name", new Character[]{'\uE76E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_forwardedrequest", new IconDescriptor("wd_forwardedrequest", "no Name", new Character[]{'\uE3BD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0fd", new IconDescriptor("unie0fd", "no Name", new Character[]{'\uE0FD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Single glyph with the "#FFBB0000" list noted at b_okno. rslash has the same colors with
        // "2".
        mMap.put("wd_errormessage", new IconDescriptor("wd_errormessage", "no Name", new Character[]{'\uE817'},
            new String[]{"#FFBB0000"},
            new String[]{"#FFBB0000"},
            new String[]{"#FFFF8888"},
            new String[]{"#FFFF5E5E"},
            new String[]{"#FFAB0000"},
            "1", " "));
        mMap.put("runtime_pin", new IconDescriptor("runtime_pin", "no Name", new Character[]{'\uEB1B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0fc", new IconDescriptor("unie0fc", "no Name", new Character[]{'\uE0FC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_progressonequarter", new IconDescriptor("wd_progressonequarter", "no Name", new Character[]{'\uE4C7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ff", new IconDescriptor("unie0ff", "no Name", new Character[]{'\uE0FF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("alv_sectiondownclosed", new IconDescriptor("alv_sectiondownclosed", "no Name", new Character[]{'\uE9DF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0fe", new IconDescriptor("unie0fe", "no Name", new Character[]{'\uE0FE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_prvi_ss", new IconDescriptor("b_prvi_ss", "no Name", new Character[]{'\uE913'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("incdec", new IconDescriptor("incdec", "no Name", new Character[]{'\uE479'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f0", new IconDescriptor("unie0f0", "no Name", new Character[]{'\uE0F0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_tsak", new IconDescriptor("b_tsak", "no Name", new Character[]{'\uE467'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f2", new IconDescriptor("unie0f2", "no Name", new Character[]{'\uE0F2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f1", new IconDescriptor("unie0f1", "no Name", new Character[]{'\uE0F1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("brdlft", new IconDescriptor("brdlft", "no Name", new Character[]{'\uE6D3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_asterisk", new IconDescriptor("sym_asterisk", "no Name", new Character[]{'\uE7DE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f8", new IconDescriptor("unie0f8", "no Name", new Character[]{'\uE0F8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f7", new IconDescriptor("unie0f7", "no Name", new Character[]{'\uE0F7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f9", new IconDescriptor("unie0f9", "no Name", new Character[]{'\uE0F9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("eraser", new IconDescriptor("eraser", "no Name", new Character[]{'\uE757'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f4", new IconDescriptor("unie0f4", "no Name", new Character[]{'\uE0F4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs on U+E9CF and U+E9D0, and neither shares a value with the common set. The
        // first takes "#FFF2F2F2", "#FFF2F2F2", "#FF3A4552", "#FF585858", "#FFB3B3B3". The second
        // takes "#FFCCCCCC", "#FF89919A", "#FF546375", "#FF999999", "#FF585858".
        mMap.put("radioacc_unchecked_disabled", new IconDescriptor("radioacc_unchecked_disabled", "no Name", new Character[]{'\uE9CF', '\uE9D0'},
            new String[]{"#FFF2F2F2", "#FFCCCCCC"},
            new String[]{"#FFF2F2F2", "#FF89919A"},
            new String[]{"#FF3A4552", "#FF546375"},
            new String[]{"#FF585858", "#FF999999"},
            new String[]{"#FFB3B3B3", "#FF585858"},
            "1", " "));
        // Two glyphs with the same two color lists as the first two glyphs of m_warn.
        mMap.put("n_warn", new IconDescriptor("n_warn", "no Name", new Character[]{'\uE3B7', '\uE958'},
            new String[]{"#FFFFFFFF", "#FFE78C07"},
            new String[]{"#FFFFFFFF", "#FFE9730C"},
            new String[]{"#FF000000", "#FFFABD64"},
            new String[]{"#FF000000", "#FFFFAB1D"},
            new String[]{"#FFFFFFFF", "#FFFFAB1D"},
            "1", " "));
        mMap.put("unie0f3", new IconDescriptor("unie0f3", "no Name", new Character[]{'\uE0F3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f6", new IconDescriptor("unie0f6", "no Name", new Character[]{'\uE0F6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0f5", new IconDescriptor("unie0f5", "no Name", new Character[]{'\uE0F5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdcoug", new IconDescriptor("wdcoug", "no Name", new Character[]{'\uE423'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wdwind", new IconDescriptor("wdwind", "no Name", new Character[]{'\uE730'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_progressopen", new IconDescriptor("wd_progressopen", "no Name", new Character[]{'\uE4C8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c9", new IconDescriptor("unie0c9", "no Name", new Character[]{'\uE0C9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c8", new IconDescriptor("unie0c8", "no Name", new Character[]{'\uE0C8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ce", new IconDescriptor("unie0ce", "no Name", new Character[]{'\uE0CE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("aanode", new IconDescriptor("aanode", "no Name", new Character[]{'\uE661'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0cd", new IconDescriptor("unie0cd", "no Name", new Character[]{'\uE0CD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_fixc", new IconDescriptor("b_fixc", "no Name", new Character[]{'\uE292'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wfwiwa", new IconDescriptor("wfwiwa", "no Name", new Character[]{'\uE49A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0cf", new IconDescriptor("unie0cf", "no Name", new Character[]{'\uE0CF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0ca", new IconDescriptor("unie0ca", "no Name", new Character[]{'\uE0CA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_virtual", new IconDescriptor("wd_virtual", "no Name", new Character[]{'\uE4FB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0cc", new IconDescriptor("unie0cc", "no Name", new Character[]{'\uE0CC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0cb", new IconDescriptor("unie0cb", "no Name", new Character[]{'\uE0CB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_86", new IconDescriptor("webfont_86", "no Name", new Character[]{'\uEAE2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_87", new IconDescriptor("webfont_87", "no Name", new Character[]{'\uEAE3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_datatip_type_warning", new IconDescriptor("edit_datatip_type_warning", "no Name", new Character[]{'\uEB0B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Holds the common values with the fourth and fifth arrays swapped: "#FF000000" then
        // "#FFFFFFFF".
        mMap.put("icon_scrollbtn_right", new IconDescriptor("icon_scrollbtn_right", "no Name", new Character[]{'\uE963'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FF000000"},
            new String[]{"#FFFFFFFF"},
            "1", " "));
        mMap.put("b_stco", new IconDescriptor("b_stco", "no Name", new Character[]{'\uE31E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("alv_sort_descending", new IconDescriptor("alv_sort_descending", "no Name", new Character[]{'\uE886'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("envope", new IconDescriptor("envope", "no Name", new Character[]{'\uE476'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_textmessage", new IconDescriptor("wd_textmessage", "no Name", new Character[]{'\uE8C3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_89", new IconDescriptor("webfont_89", "no Name", new Character[]{'\uEAE5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("sym_diamond", new IconDescriptor("sym_diamond", "no Name", new Character[]{'\uE7BF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c5", new IconDescriptor("unie0c5", "no Name", new Character[]{'\uE0C5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c4", new IconDescriptor("unie0c4", "no Name", new Character[]{'\uE0C4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c7", new IconDescriptor("unie0c7", "no Name", new Character[]{'\uE0C7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c6", new IconDescriptor("unie0c6", "no Name", new Character[]{'\uE0C6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_saveasdraft", new IconDescriptor("wd_saveasdraft", "no Name", new Character[]{'\uE4E1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c1", new IconDescriptor("unie0c1", "no Name", new Character[]{'\uE0C1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_82", new IconDescriptor("webfont_82", "no Name", new Character[]{'\uEADE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c0", new IconDescriptor("unie0c0", "no Name", new Character[]{'\uE0C0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_83", new IconDescriptor("webfont_83", "no Name", new Character[]{'\uEADF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0c3", new IconDescriptor("unie0c3", "no Name", new Character[]{'\uE0C3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_80", new IconDescriptor("webfont_80", "no Name", new Character[]{'\uEADC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Same two color lists as s_ledr, on U+E417 and U+E945.
        mMap.put("rddash", new IconDescriptor("rddash", "no Name", new Character[]{'\uE417', '\uE945'},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FFFFFFFF", "#FFBB0000"},
            new String[]{"#FF000000", "#FFFF8888"},
            new String[]{"#FFFF5E5E", "#FFFF5E5E"},
            new String[]{"#FFAB0000", "#FFAB0000"},
            "2", " "));
        mMap.put("unie0c2", new IconDescriptor("unie0c2", "no Name", new Character[]{'\uE0C2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_81", new IconDescriptor("webfont_81", "no Name", new Character[]{'\uEADD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_alignarealeft", new IconDescriptor("wd_alignarealeft", "no Name", new Character[]{'\uE8E8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_copyvalue", new IconDescriptor("wd_copyvalue", "no Name", new Character[]{'\uE4A9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d9", new IconDescriptor("unie0d9", "no Name", new Character[]{'\uE0D9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0df", new IconDescriptor("unie0df", "no Name", new Character[]{'\uE0DF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0de", new IconDescriptor("unie0de", "no Name", new Character[]{'\uE0DE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0db", new IconDescriptor("unie0db", "no Name", new Character[]{'\uE0DB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0da", new IconDescriptor("unie0da", "no Name", new Character[]{'\uE0DA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_orgunit", new IconDescriptor("wd_orgunit", "no Name", new Character[]{'\uE4B3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0dd", new IconDescriptor("unie0dd", "no Name", new Character[]{'\uE0DD'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0dc", new IconDescriptor("unie0dc", "no Name", new Character[]{'\uE0DC'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d0", new IconDescriptor("unie0d0", "no Name", new Character[]{'\uE0D0'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_95", new IconDescriptor("webfont_95", "no Name", new Character[]{'\uEAEB'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wdcous", new IconDescriptor("wdcous", "no Name", new Character[]{'\uE424'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("wd_dehydrator", new IconDescriptor("wd_dehydrator", "no Name", new Character[]{'\uE349'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("edit_script_events", new IconDescriptor("edit_script_events", "no Name", new Character[]{'\uEB05'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("opfold", new IconDescriptor("opfold", "no Name", new Character[]{'\uE549'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        // Two glyphs listed in descending code point order, U+EB86 then U+EB39. The first takes
        // "#FFABE2AB", "#FF107E3E", "#FFABE2AB", "#FF99CC99", "#FF99CC99". The second takes
        // "#FF000000", "#FFFFFFFF", "#FF000000", "#FF000000", "#FFFFFFFF".
        mMap.put("gui_message_success", new IconDescriptor("gui_message_success", "no Name", new Character[]{'\uEB86', '\uEB39'},
            new String[]{"#FFABE2AB", "#FF000000"},
            new String[]{"#FF107E3E", "#FFFFFFFF"},
            new String[]{"#FFABE2AB", "#FF000000"},
            new String[]{"#FF99CC99", "#FF000000"},
            new String[]{"#FF99CC99", "#FFFFFFFF"},
            "1", " "));
        mMap.put("bwhrvr", new IconDescriptor("bwhrvr", "no Name", new Character[]{'\uE6DF'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d6", new IconDescriptor("unie0d6", "no Name", new Character[]{'\uE0D6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d5", new IconDescriptor("unie0d5", "no Name", new Character[]{'\uE0D5'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_ganttlayoutsingle", new IconDescriptor("wd_ganttlayoutsingle", "no Name", new Character[]{'\uE432'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d8", new IconDescriptor("unie0d8", "no Name", new Character[]{'\uE0D8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d7", new IconDescriptor("unie0d7", "no Name", new Character[]{'\uE0D7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d2", new IconDescriptor("unie0d2", "no Name", new Character[]{'\uE0D2'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_93", new IconDescriptor("webfont_93", "no Name", new Character[]{'\uEAE9'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_klme", new IconDescriptor("b_klme", "no Name", new Character[]{'\uE310'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie0d1", new IconDescriptor("unie0d1", "no Name", new Character[]{'\uE0D1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_94", new IconDescriptor("webfont_94", "no Name", new Character[]{'\uEAEA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_cuwa", new IconDescriptor("b_cuwa", "no Name", new Character[]{'\uE364'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0d4", new IconDescriptor("unie0d4", "no Name", new Character[]{'\uE0D4'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_91", new IconDescriptor("webfont_91", "no Name", new Character[]{'\uEAE7'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("protok", new IconDescriptor("protok", "no Name", new Character[]{'\uE485'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie0d3", new IconDescriptor("unie0d3", "no Name", new Character[]{'\uE0D3'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("webfont_92", new IconDescriptor("webfont_92", "no Name", new Character[]{'\uEAE8'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie00f", new IconDescriptor("unie00f", "no Name", new Character[]{'\uE00F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie00e", new IconDescriptor("unie00e", "no Name", new Character[]{'\uE00E'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_chpriority", new IconDescriptor("wd_chpriority", "no Name", new Character[]{'\uE80A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie013", new IconDescriptor("unie013", "no Name", new Character[]{'\uE013'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("bsccon", new IconDescriptor("bsccon", "no Name", new Character[]{'\uE66B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie012", new IconDescriptor("unie012", "no Name", new Character[]{'\uE012'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie015", new IconDescriptor("unie015", "no Name", new Character[]{'\uE015'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_grouptechnical", new IconDescriptor("wd_grouptechnical", "no Name", new Character[]{'\uE435'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie014", new IconDescriptor("unie014", "no Name", new Character[]{'\uE014'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_stin", new IconDescriptor("b_stin", "no Name", new Character[]{'\uE320'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie011", new IconDescriptor("unie011", "no Name", new Character[]{'\uE011'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie010", new IconDescriptor("unie010", "no Name", new Character[]{'\uE010'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("positi", new IconDescriptor("positi", "no Name", new Character[]{'\uE625'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie009", new IconDescriptor("unie009", "no Name", new Character[]{'\uE009'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie006", new IconDescriptor("unie006", "no Name", new Character[]{'\uE006'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie005", new IconDescriptor("unie005", "no Name", new Character[]{'\uE005'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Same two color lists as b_okye, on U+E9D3 and U+E9D4.
        mMap.put("scr_play", new IconDescriptor("scr_play", "no Name", new Character[]{'\uE9D3', '\uE9D4'},
            new String[]{"#FFFFFFFF", "#FF2B7D2B"},
            new String[]{"#FFFFFFFF", "#FF107E3E"},
            new String[]{"#FF000000", "#FFABE2AB"},
            new String[]{"#FFFFFFFF", "#FF99CC99"},
            new String[]{"#FF000000", "#FF99CC99"},
            "1", " "));
        mMap.put("unie008", new IconDescriptor("unie008", "no Name", new Character[]{'\uE008'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie007", new IconDescriptor("unie007", "no Name", new Character[]{'\uE007'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie00b", new IconDescriptor("unie00b", "no Name", new Character[]{'\uE00B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie00a", new IconDescriptor("unie00a", "no Name", new Character[]{'\uE00A'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie00d", new IconDescriptor("unie00d", "no Name", new Character[]{'\uE00D'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Unlike the other unie entries, carries "2" rather than "1"; its colors are the common
        // set.
        mMap.put("unie00c", new IconDescriptor("unie00c", "no Name", new Character[]{'\uE00C'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("icon_formula", new IconDescriptor("icon_formula", "no Name", new Character[]{'\uE8E6'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_resequencing", new IconDescriptor("wd_resequencing", "no Name", new Character[]{'\uE4DA'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_matr", new IconDescriptor("b_matr", "no Name", new Character[]{'\uE375'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie01f", new IconDescriptor("unie01f", "no Name", new Character[]{'\uE01F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        // Two glyphs, U+E89E and U+E8A9, both with the common set in every array. headoto holds
        // the single glyph U+E89F between them.
        mMap.put("headotf", new IconDescriptor("headotf", "no Name", new Character[]{'\uE89E', '\uE8A9'},
            new String[]{"#FF346187", "#FF346187"},
            new String[]{"#FF0854A0", "#FF0854A0"},
            new String[]{"#FF91C8F6", "#FF91C8F6"},
            new String[]{"#FFFFFFFF", "#FFFFFFFF"},
            new String[]{"#FF000000", "#FF000000"},
            "1", " "));
        mMap.put("italic", new IconDescriptor("italic", "no Name", new Character[]{'\uE540'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie024", new IconDescriptor("unie024", "no Name", new Character[]{'\uE024'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie023", new IconDescriptor("unie023", "no Name", new Character[]{'\uE023'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("b_matl", new IconDescriptor("b_matl", "no Name", new Character[]{'\uE374'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("togfun", new IconDescriptor("togfun", "no Name", new Character[]{'\uE645'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
        mMap.put("unie026", new IconDescriptor("unie026", "no Name", new Character[]{'\uE026'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie025", new IconDescriptor("unie025", "no Name", new Character[]{'\uE025'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie020", new IconDescriptor("unie020", "no Name", new Character[]{'\uE020'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("headoto", new IconDescriptor("headoto", "no Name", new Character[]{'\uE89F'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie022", new IconDescriptor("unie022", "no Name", new Character[]{'\uE022'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("aplpag", new IconDescriptor("aplpag", "no Name", new Character[]{'\uE852'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("unie021", new IconDescriptor("unie021", "no Name", new Character[]{'\uE021'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("wd_forwardedresponse", new IconDescriptor("wd_forwardedresponse", "no Name", new Character[]{'\uE3BE'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("x__xlv", new IconDescriptor("x__xlv", "no Name", new Character[]{'\uE5E1'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "1", " "));
        mMap.put("korout", new IconDescriptor("korout", "no Name", new Character[]{'\uE47B'},
            new String[]{"#FF346187"},
            new String[]{"#FF0854A0"},
            new String[]{"#FF91C8F6"},
            new String[]{"#FFFFFFFF"},
            new String[]{"#FF000000"},
            "2", " "));
    }

    /**
     * Adds this block of descriptors to the shared map. Each put replaces whatever is already
     * stored under the same key, so calling this twice leaves the same keys holding freshly built
     * descriptors, not duplicates. HashMap keeps no insertion order, so the order of the rows
     * below has no effect on lookups. Order matters only if a key appears twice, and then the
     * later row wins without any warning.
     */
    public static void init4() {

        // Every row has the same shape: the map key, the same key again as the first constructor
        // argument, "no Name", an array of glyphs, five colour arrays, a short digit string and "
        // ". Nothing checks that the key and the first argument match, so a mismatch would file a
        // descriptor under a name it does not carry. Most rows use one glyph and the same five
        // single colours: "#FF346187", "#FF0854A0", "#FF91C8F6", "#FFFFFFFF", "#FF000000". The
        // comments below call this set the common palette.
        mMap.put("unie017", new IconDescriptor("unie017", "no Name", new Character[] {'\uE017'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie016", new IconDescriptor("unie016", "no Name", new Character[] {'\uE016'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie019", new IconDescriptor("unie019", "no Name", new Character[] {'\uE019'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x__xls", new IconDescriptor("x__xls", "no Name", new Character[] {'\uE5E0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie018", new IconDescriptor("unie018", "no Name", new Character[] {'\uE018'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie01c", new IconDescriptor("unie01c", "no Name", new Character[] {'\uE01C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie01b", new IconDescriptor("unie01b", "no Name", new Character[] {'\uE01B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie01e", new IconDescriptor("unie01e", "no Name", new Character[] {'\uE01E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie01d", new IconDescriptor("unie01d", "no Name", new Character[] {'\uE01D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The digit string varies per row. Most rows pass "1", this one passes "2", and three rows
        // further down pass "3"; the table uses only those three values. It is passed as text, so
        // any string would compile.
        mMap.put("leiart", new IconDescriptor("leiart", "no Name", new Character[] {'\uE47D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("inscha", new IconDescriptor("inscha", "no Name", new Character[] {'\uE5A0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie01a", new IconDescriptor("unie01a", "no Name", new Character[] {'\uE01A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_website_btn", new IconDescriptor("edit_website_btn", "no Name", new Character[] {'\uEAB2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_meter", new IconDescriptor("wd_meter", "no Name", new Character[] {'\uE4A4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("newtas", new IconDescriptor("newtas", "no Name", new Character[] {'\uE615'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // Three glyphs, so each of the five colour arrays also has three entries, 15 colour
        // strings in all. Every multi-glyph row keeps its colour arrays the same length as its
        // glyph array. Adding or dropping a glyph means editing all five arrays at the same
        // position.
        mMap.put("radioacc_checked_disabled", new IconDescriptor("radioacc_checked_disabled", "no Name", new Character[] {'\uE9C7','\uE9C8','\uE9C9'}, new String[] {"#FFF2F2F2","#FFCCCCCC","#FF878787"}, new String[] {"#FFF2F2F2","#FF89919A","#FF6A6D70"}, new String[] {"#FF3A4552","#FF8696A9","#FF546375"}, new String[] {"#FF585858","#FF999999","#FFFFFFFF"}, new String[] {"#FFB3B3B3","#FF585858","#FF000000"}, "1", " "));
        mMap.put("icon_window_minimize", new IconDescriptor("icon_window_minimize", "no Name", new Character[] {'\uE7F5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvbgr", new IconDescriptor("wdvbgr", "no Name", new Character[] {'\uE778'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwvgrg", new IconDescriptor("bwvgrg", "no Name", new Character[] {'\uE6EA'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("touch_device", new IconDescriptor("touch_device", "no Name", new Character[] {'\uE97A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_primaryoutput", new IconDescriptor("wd_primaryoutput", "no Name", new Character[] {'\uE4C4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_uede", new IconDescriptor("b_uede", "no Name", new Character[] {'\uE328'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_work", new IconDescriptor("b_work", "no Name", new Character[] {'\uE46B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bnpv", new IconDescriptor("b_bnpv", "no Name", new Character[] {'\uE27E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_rescheduling", new IconDescriptor("wd_rescheduling", "no Name", new Character[] {'\uE4D9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvsgr", new IconDescriptor("wdvsgr", "no Name", new Character[] {'\uE72A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_manifold", new IconDescriptor("wd_manifold", "no Name", new Character[] {'\uE4A2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_font_leading_middle", new IconDescriptor("edit_font_leading_middle", "no Name", new Character[] {'\uEAA1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_showoptions", new IconDescriptor("wd_showoptions", "no Name", new Character[] {'\uE838'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first four colour arrays all hold "#FFFFFFFF" and only the fifth keeps "#FF000000".
        // The plain personasflavor_movetogallery row further down keeps the common palette except
        // for its first colour.
        mMap.put("personasflavor_movetogallery_selected", new IconDescriptor("personasflavor_movetogallery_selected", "no Name", new Character[] {'\uE90A'}, new String[] {"#FFFFFFFF"}, new String[] {"#FFFFFFFF"}, new String[] {"#FFFFFFFF"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwclus", new IconDescriptor("bwclus", "no Name", new Character[] {'\uE743'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie002", new IconDescriptor("unie002", "no Name", new Character[] {'\uE002'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie001", new IconDescriptor("unie001", "no Name", new Character[] {'\uE001'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x__tbh", new IconDescriptor("x__tbh", "no Name", new Character[] {'\uE650'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie004", new IconDescriptor("unie004", "no Name", new Character[] {'\uE004'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_chartdotradar", new IconDescriptor("wd_chartdotradar", "no Name", new Character[] {'\uE26D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("comact", new IconDescriptor("comact", "no Name", new Character[] {'\uE5F8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie003", new IconDescriptor("unie003", "no Name", new Character[] {'\uE003'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bnpr", new IconDescriptor("b_bnpr", "no Name", new Character[] {'\uE27D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwap", new IconDescriptor("b_bwap", "no Name", new Character[] {'\uE2ED'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_practicefilealias", new IconDescriptor("wd_practicefilealias", "no Name", new Character[] {'\uE4C0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x__gif", new IconDescriptor("x__gif", "no Name", new Character[] {'\uE5D2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bnpa", new IconDescriptor("b_bnpa", "no Name", new Character[] {'\uE27C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("laanvo", new IconDescriptor("laanvo", "no Name", new Character[] {'\uE60A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Reading position 2 of each array gives the third glyph's column: "#FF346187",
        // "#FF0854A0", "#FF91C8F6", "#FFFFFFFF", "#FF000000". That is exactly the common palette.
        // Only the first two columns carry other colours.
        mMap.put("icon_checkbox_checked", new IconDescriptor("icon_checkbox_checked", "no Name", new Character[] {'\uE8D3','\uE8D4','\uE8D5'}, new String[] {"#FFFFFFFF","#FFBFBFBF","#FF346187"}, new String[] {"#FFFFFFFF","#FF89919A","#FF0854A0"}, new String[] {"#FF29313A","#FF8696A9","#FF91C8F6"}, new String[] {"#FF000000","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_bnsz", new IconDescriptor("b_bnsz", "no Name", new Character[] {'\uE280'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bnso", new IconDescriptor("b_bnso", "no Name", new Character[] {'\uE27F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwasan", new IconDescriptor("bwasan", "no Name", new Character[] {'\uE742'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sapals", new IconDescriptor("sapals", "no Name", new Character[] {'\uE487'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("alv_filter_ascending", new IconDescriptor("alv_filter_ascending", "no Name", new Character[] {'\uE889'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_dynamicexpression", new IconDescriptor("wd_dynamicexpression", "no Name", new Character[] {'\uE34F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Two glyphs, so two entries per colour array. Position 0 gives the first glyph's column:
        // "#FFFFFFFF", "#FFFFFFFF", "#FF000000", "#FFFF5E5E", "#FFAB0000". Position 1 gives the
        // second glyph's: "#FFBB0000", "#FFBB0000", "#FFFF8888", "#FFFFFFFF", "#FFFFFFFF". b_acfa
        // further down uses the same first column.
        mMap.put("n_erro", new IconDescriptor("n_erro", "no Name", new Character[] {'\uE3B4','\uE943'}, new String[] {"#FFFFFFFF","#FFBB0000"}, new String[] {"#FFFFFFFF","#FFBB0000"}, new String[] {"#FF000000","#FFFF8888"}, new String[] {"#FFFF5E5E","#FFFFFFFF"}, new String[] {"#FFAB0000","#FFFFFFFF"}, "1", " "));
        mMap.put("suboin", new IconDescriptor("suboin", "no Name", new Character[] {'\uE630'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("suboit", new IconDescriptor("suboit", "no Name", new Character[] {'\uE631'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("actgro", new IconDescriptor("actgro", "no Name", new Character[] {'\uE580'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("t_tfax", new IconDescriptor("t_tfax", "no Name", new Character[] {'\uE263'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("abap_preclass", new IconDescriptor("abap_preclass", "no Name", new Character[] {'\uEA77'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headoxo", new IconDescriptor("headoxo", "no Name", new Character[] {'\uE8A1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // A single glyph with its own set: "#FFBB0000", "#FFBB0000", "#FFFF8888", "#FFFF5E5E",
        // "#FFAB0000". wd_redxcircle uses the identical set, and so does the second column of
        // b_ston and scr_record and the third column of dataor. Nothing shares these strings, so a
        // change meant for all of them has to be made in each row.
        mMap.put("staale", new IconDescriptor("staale", "no Name", new Character[] {'\uE62C'}, new String[] {"#FFBB0000"}, new String[] {"#FFBB0000"}, new String[] {"#FFFF8888"}, new String[] {"#FFFF5E5E"}, new String[] {"#FFAB0000"}, "1", " "));
        mMap.put("dihelp", new IconDescriptor("dihelp", "no Name", new Character[] {'\uE681'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_devices", new IconDescriptor("wd_devices", "no Name", new Character[] {'\uE34A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("gisdem", new IconDescriptor("gisdem", "no Name", new Character[] {'\uE695'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_folder", new IconDescriptor("sym_folder", "no Name", new Character[] {'\uE7C5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_carton", new IconDescriptor("wd_carton", "no Name", new Character[] {'\uE91E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_window_scrollleft", new IconDescriptor("icon_window_scrollleft", "no Name", new Character[] {'\uE7F8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("aligce", new IconDescriptor("aligce", "no Name", new Character[] {'\uE512'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_levelup", new IconDescriptor("wd_levelup", "no Name", new Character[] {'\uE823'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_spreadsheetfiletemplate", new IconDescriptor("wd_spreadsheetfiletemplate", "no Name", new Character[] {'\uE4E6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The _s and _p rows come in pairs: headdno, headdnf, headaaf, headaxo, headdaf, headdoo,
        // headoxo and headoof. In every pair the third colour array differs in the same way. Where
        // the _s row has "#FFFFB0B0" or "#FF91C8F6", the _p row has "#FF970000" or "#FF29313A".
        // Editing one row of a pair without the other breaks that correspondence.
        mMap.put("headdno_s", new IconDescriptor("headdno_s", "no Name", new Character[] {'\uEA43','\uEA44'}, new String[] {"#FFBB0000","#FF346187"}, new String[] {"#FFFFB0B0","#FFFFFFFF"}, new String[] {"#FFFFB0B0","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("sym_filled_circle", new IconDescriptor("sym_filled_circle", "no Name", new Character[] {'\uE7BB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("besuch", new IconDescriptor("besuch", "no Name", new Character[] {'\uE51A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_inputspecification", new IconDescriptor("wd_inputspecification", "no Name", new Character[] {'\uE820'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("syalse", new IconDescriptor("syalse", "no Name", new Character[] {'\uE563'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("syrese", new IconDescriptor("syrese", "no Name", new Character[] {'\uE566'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_space", new IconDescriptor("sym_space", "no Name", new Character[] {'\uE7B3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_spce", new IconDescriptor("b_spce", "no Name", new Character[] {'\uE2B0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_detailedsettings", new IconDescriptor("wd_detailedsettings", "no Name", new Character[] {'\uE80F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_tfly", new IconDescriptor("b_tfly", "no Name", new Character[] {'\uE3A8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // Position 0 gives "#FF393E41", "#FF393E41", "#FF23303E", "#FFFFFFFF", "#FF000000".
        // Position 1 starts like the common palette but ends "#FF0F5D94", "#FF8FB5FF". The same
        // closing pair ends the first column of checkboxacc_checked_hover and
        // icon_checkbox_unchecked_hover.
        mMap.put("abap_keyword", new IconDescriptor("abap_keyword", "no Name", new Character[] {'\uEA7E','\uEAAF'}, new String[] {"#FF393E41","#FF346187"}, new String[] {"#FF393E41","#FF0854A0"}, new String[] {"#FF23303E","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FF0F5D94"}, new String[] {"#FF000000","#FF8FB5FF"}, "1", " "));
        mMap.put("headdno_p", new IconDescriptor("headdno_p", "no Name", new Character[] {'\uEA02','\uEA03'}, new String[] {"#FFBB0000","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF"}, new String[] {"#FF970000","#FF29313A"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("t_soun", new IconDescriptor("t_soun", "no Name", new Character[] {'\uE262'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bgmore", new IconDescriptor("bgmore", "no Name", new Character[] {'\uE237'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // dataup, daenup, folupd and s_tl_g carry the same fifteen colour strings; only their
        // glyphs differ. Their third column is "#FF2B7D2B", "#FF107E3E", "#FFABE2AB", "#FF99CC99",
        // "#FF99CC99", which is the whole single-glyph set of allgre.
        mMap.put("dataup", new IconDescriptor("dataup", "no Name", new Character[] {'\uE3DD','\uE844','\uEB43'}, new String[] {"#FF346187","#FFFFFFFF","#FF2B7D2B"}, new String[] {"#FF0854A0","#FFFFFFFF","#FF107E3E"}, new String[] {"#FF91C8F6","#FF000000","#FFABE2AB"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FF99CC99"}, new String[] {"#FF000000","#FF000000","#FF99CC99"}, "2", " "));
        // Both glyphs take the common palette, so each array holds one colour twice. The second
        // copy is still needed to keep every array as long as the glyph array. headonf further
        // down is built the same way.
        mMap.put("headoxf", new IconDescriptor("headoxf", "no Name", new Character[] {'\uE8A0','\uE8CB'}, new String[] {"#FF346187","#FF346187"}, new String[] {"#FF0854A0","#FF0854A0"}, new String[] {"#FF91C8F6","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_bwfo", new IconDescriptor("b_bwfo", "no Name", new Character[] {'\uE2EE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wda237", new IconDescriptor("wda237", "no Name", new Character[] {'\uE6CF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("nhuppq", new IconDescriptor("nhuppq", "no Name", new Character[] {'\uE546'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_right_hand", new IconDescriptor("sym_right_hand", "no Name", new Character[] {'\uE7DF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("xbatch", new IconDescriptor("xbatch", "no Name", new Character[] {'\uE56D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("alv_max", new IconDescriptor("alv_max", "no Name", new Character[] {'\uE893'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Columns two and three are both the common palette. Position 0 gives the first column:
        // "#FFFFFFFF", "#FFFFFFFF", "#FF29313A", "#FF0F5D94", "#FF8FB5FF".
        mMap.put("checkboxacc_checked_hover", new IconDescriptor("checkboxacc_checked_hover", "no Name", new Character[] {'\uE9BB','\uE9BC','\uE9BD'}, new String[] {"#FFFFFFFF","#FF346187","#FF346187"}, new String[] {"#FFFFFFFF","#FF0854A0","#FF0854A0"}, new String[] {"#FF29313A","#FF91C8F6","#FF91C8F6"}, new String[] {"#FF0F5D94","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF8FB5FF","#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwincp", new IconDescriptor("bwincp", "no Name", new Character[] {'\uE588'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_vectorgraphicfilealias", new IconDescriptor("wd_vectorgraphicfilealias", "no Name", new Character[] {'\uE4FA'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwincs", new IconDescriptor("bwincs", "no Name", new Character[] {'\uE51D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("winchaptertrace", new IconDescriptor("winchaptertrace", "no Name", new Character[] {'\uE87A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_flash", new IconDescriptor("sym_flash", "no Name", new Character[] {'\uE7E7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("psprde", new IconDescriptor("psprde", "no Name", new Character[] {'\uE553'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_redxcircle", new IconDescriptor("wd_redxcircle", "no Name", new Character[] {'\uE834'}, new String[] {"#FFBB0000"}, new String[] {"#FFBB0000"}, new String[] {"#FFFF8888"}, new String[] {"#FFFF5E5E"}, new String[] {"#FFAB0000"}, "1", " "));
        // Shares its first, fourth and fifth colours with staale, but its second and third differ
        // ("#FFCE3B3B", "#FFDE7C7C"). The two rows therefore do not carry one common set.
        mMap.put("required_field", new IconDescriptor("required_field", "no Name", new Character[] {'\uE922'}, new String[] {"#FFBB0000"}, new String[] {"#FFCE3B3B"}, new String[] {"#FFDE7C7C"}, new String[] {"#FFFF5E5E"}, new String[] {"#FFAB0000"}, "1", " "));
        // Only the first colour departs from the common palette, with "#FF009EDC".
        // personasflavor_movetogallery and personasflavor_directaccess use the same single change.
        mMap.put("personasflavor_delete", new IconDescriptor("personasflavor_delete", "no Name", new Character[] {'\uE906'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Only the first array changes from glyph to glyph. Arrays two and three hold "#FF666666"
        // three times, array four "#FFFFFFFF" and array five "#FF000000". web_s_s_ledr uses
        // exactly these fifteen strings with its own glyphs.
        mMap.put("web_s_colred", new IconDescriptor("web_s_colred", "no Name", new Character[] {'\uE9A6','\uE9A7','\uE9A8'}, new String[] {"#FFFFFFFF","#FFBB0000","#FFFFFFFF"}, new String[] {"#FF666666","#FF666666","#FF666666"}, new String[] {"#FF666666","#FF666666","#FF666666"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("brnequ", new IconDescriptor("brnequ", "no Name", new Character[] {'\uE242'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwinci", new IconDescriptor("bwinci", "no Name", new Character[] {'\uE51C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwssow", new IconDescriptor("bwssow", "no Name", new Character[] {'\uE5F7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie093", new IconDescriptor("unie093", "no Name", new Character[] {'\uE093'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("personasflavor_movetogallery", new IconDescriptor("personasflavor_movetogallery", "no Name", new Character[] {'\uE8EE'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie092", new IconDescriptor("unie092", "no Name", new Character[] {'\uE092'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie095", new IconDescriptor("unie095", "no Name", new Character[] {'\uE095'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwic", new IconDescriptor("b_bwic", "no Name", new Character[] {'\uE2F0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie094", new IconDescriptor("unie094", "no Name", new Character[] {'\uE094'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("rdbttn", new IconDescriptor("rdbttn", "no Name", new Character[] {'\uE70E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie091", new IconDescriptor("unie091", "no Name", new Character[] {'\uE091'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("inmali", new IconDescriptor("inmali", "no Name", new Character[] {'\uE53B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie090", new IconDescriptor("unie090", "no Name", new Character[] {'\uE090'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("laquhi", new IconDescriptor("laquhi", "no Name", new Character[] {'\uE60B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdnf_s", new IconDescriptor("headdnf_s", "no Name", new Character[] {'\uEA40','\uEA41','\uEA42'}, new String[] {"#FFBB0000","#FF346187","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFFFB0B0","#FF91C8F6","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_todo", new IconDescriptor("b_todo", "no Name", new Character[] {'\uE327'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie097", new IconDescriptor("unie097", "no Name", new Character[] {'\uE097'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwia", new IconDescriptor("b_bwia", "no Name", new Character[] {'\uE2EF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie096", new IconDescriptor("unie096", "no Name", new Character[] {'\uE096'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_moveitemup", new IconDescriptor("wd_moveitemup", "no Name", new Character[] {'\uE7A8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Most unie rows pass "1", but this one and unie09a pass "2". That value cannot be derived
        // from the key and has to be kept as written.
        mMap.put("unie099", new IconDescriptor("unie099", "no Name", new Character[] {'\uE099'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie098", new IconDescriptor("unie098", "no Name", new Character[] {'\uE098'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie08b", new IconDescriptor("unie08b", "no Name", new Character[] {'\uE08B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie08a", new IconDescriptor("unie08a", "no Name", new Character[] {'\uE08A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_akti", new IconDescriptor("b_akti", "no Name", new Character[] {'\uE273'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bnwk", new IconDescriptor("b_bnwk", "no Name", new Character[] {'\uE281'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie08d", new IconDescriptor("unie08d", "no Name", new Character[] {'\uE08D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_pump", new IconDescriptor("wd_pump", "no Name", new Character[] {'\uE4CD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_129", new IconDescriptor("webfont_129", "no Name", new Character[] {'\uEB0D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie08c", new IconDescriptor("unie08c", "no Name", new Character[] {'\uE08C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdnf_p", new IconDescriptor("headdnf_p", "no Name", new Character[] {'\uE9FF','\uEA00','\uEA01'}, new String[] {"#FFBB0000","#FF346187","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF970000","#FF29313A","#FF29313A"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("webfont_128", new IconDescriptor("webfont_128", "no Name", new Character[] {'\uEB0C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("propri", new IconDescriptor("propri", "no Name", new Character[] {'\uE415'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_125", new IconDescriptor("webfont_125", "no Name", new Character[] {'\uEB09'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_123", new IconDescriptor("webfont_123", "no Name", new Character[] {'\uEB07'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_strc", new IconDescriptor("b_strc", "no Name", new Character[] {'\uE323'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_124", new IconDescriptor("webfont_124", "no Name", new Character[] {'\uEB08'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("c2_733", new IconDescriptor("c2_733", "no Name", new Character[] {'\uEA8C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("mietvt", new IconDescriptor("mietvt", "no Name", new Character[] {'\uE481'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("propro", new IconDescriptor("propro", "no Name", new Character[] {'\uE6AC'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie08f", new IconDescriptor("unie08f", "no Name", new Character[] {'\uE08F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie08e", new IconDescriptor("unie08e", "no Name", new Character[] {'\uE08E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_120", new IconDescriptor("webfont_120", "no Name", new Character[] {'\uEB04'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_highpriority", new IconDescriptor("wd_highpriority", "no Name", new Character[] {'\uE81A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Same colour arrays as alv_sectionup. The pair differs only in glyphs: E9DC and E9DD
        // here, E9DA and E9DB there.
        mMap.put("alv_sectiondown", new IconDescriptor("alv_sectiondown", "no Name", new Character[] {'\uE9DC','\uE9DD'}, new String[] {"#FF346187","#FFFFFFFF"}, new String[] {"#FF0854A0","#FFFFFFFF"}, new String[] {"#FF91C8F6","#FF29313A"}, new String[] {"#FFFFFFFF","#FF000000"}, new String[] {"#FF000000","#FFFFFFFF"}, "1", " "));
        mMap.put("zusuch", new IconDescriptor("zusuch", "no Name", new Character[] {'\uE574'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdimno", new IconDescriptor("wdimno", "no Name", new Character[] {'\uE76F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("runtime_quick_start_guide", new IconDescriptor("runtime_quick_start_guide", "no Name", new Character[] {'\uEAE4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_advancedsearch", new IconDescriptor("wd_advancedsearch", "no Name", new Character[] {'\uE50A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_permit", new IconDescriptor("wd_permit", "no Name", new Character[] {'\uE82E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_minimize", new IconDescriptor("icon_minimize", "no Name", new Character[] {'\uE981'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdmmat", new IconDescriptor("wdmmat", "no Name", new Character[] {'\uE770'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie09c", new IconDescriptor("unie09c", "no Name", new Character[] {'\uE09C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwtisa", new IconDescriptor("bwtisa", "no Name", new Character[] {'\uE526'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie09b", new IconDescriptor("unie09b", "no Name", new Character[] {'\uE09B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("loguss", new IconDescriptor("loguss", "no Name", new Character[] {'\uE402'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie09e", new IconDescriptor("unie09e", "no Name", new Character[] {'\uE09E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_new_versio", new IconDescriptor("edit_new_versio", "no Name", new Character[] {'\uEAC1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("logusr", new IconDescriptor("logusr", "no Name", new Character[] {'\uE401'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie09d", new IconDescriptor("unie09d", "no Name", new Character[] {'\uE09D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("instal", new IconDescriptor("instal", "no Name", new Character[] {'\uE3EE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie09a", new IconDescriptor("unie09a", "no Name", new Character[] {'\uE09A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_136", new IconDescriptor("webfont_136", "no Name", new Character[] {'\uEB13'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alv_sort_ascending", new IconDescriptor("alv_sort_ascending", "no Name", new Character[] {'\uE885'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_filled_square", new IconDescriptor("sym_filled_square", "no Name", new Character[] {'\uE7B8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvsrt", new IconDescriptor("wdvsrt", "no Name", new Character[] {'\uE72B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_134", new IconDescriptor("webfont_134", "no Name", new Character[] {'\uEB11'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_135", new IconDescriptor("webfont_135", "no Name", new Character[] {'\uEB12'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_130", new IconDescriptor("webfont_130", "no Name", new Character[] {'\uEB0E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie09f", new IconDescriptor("unie09f", "no Name", new Character[] {'\uE09F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("grill", new IconDescriptor("grill", "no Name", new Character[] {'\uE870'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("runtime_flavor_delete", new IconDescriptor("runtime_flavor_delete", "no Name", new Character[] {'\uEAD2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie071", new IconDescriptor("unie071", "no Name", new Character[] {'\uE071'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("f_mark", new IconDescriptor("f_mark", "no Name", new Character[] {'\uE2C7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie070", new IconDescriptor("unie070", "no Name", new Character[] {'\uE070'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie073", new IconDescriptor("unie073", "no Name", new Character[] {'\uE073'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie072", new IconDescriptor("unie072", "no Name", new Character[] {'\uE072'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_stol", new IconDescriptor("b_stol", "no Name", new Character[] {'\uE3A2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("laanhi", new IconDescriptor("laanhi", "no Name", new Character[] {'\uE609'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie079", new IconDescriptor("unie079", "no Name", new Character[] {'\uE079'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie078", new IconDescriptor("unie078", "no Name", new Character[] {'\uE078'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("justif", new IconDescriptor("justif", "no Name", new Character[] {'\uE541'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Column one is the common palette except for its fifth colour, which is "#FF0F5D94"
        // instead of "#FF000000". Column two is the staale set.
        mMap.put("b_ston", new IconDescriptor("b_ston", "no Name", new Character[] {'\uE3A3','\uE97F'}, new String[] {"#FF346187","#FFBB0000"}, new String[] {"#FF0854A0","#FFBB0000"}, new String[] {"#FF91C8F6","#FFFF8888"}, new String[] {"#FFFFFFFF","#FFFF5E5E"}, new String[] {"#FF0F5D94","#FFAB0000"}, "1", " "));
        mMap.put("unie075", new IconDescriptor("unie075", "no Name", new Character[] {'\uE075'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie074", new IconDescriptor("unie074", "no Name", new Character[] {'\uE074'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie077", new IconDescriptor("unie077", "no Name", new Character[] {'\uE077'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_stor", new IconDescriptor("b_stor", "no Name", new Character[] {'\uE465'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie076", new IconDescriptor("unie076", "no Name", new Character[] {'\uE076'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_geographicalinfosystem", new IconDescriptor("wd_geographicalinfosystem", "no Name", new Character[] {'\uE73C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_stou", new IconDescriptor("b_stou", "no Name", new Character[] {'\uE321'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie06b", new IconDescriptor("unie06b", "no Name", new Character[] {'\uE06B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_stov", new IconDescriptor("b_stov", "no Name", new Character[] {'\uE322'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wfulnk", new IconDescriptor("wfulnk", "no Name", new Character[] {'\uE492'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie06a", new IconDescriptor("unie06a", "no Name", new Character[] {'\uE06A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_ganttchartdetail", new IconDescriptor("wd_ganttchartdetail", "no Name", new Character[] {'\uE3C2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("tot_up", new IconDescriptor("tot_up", "no Name", new Character[] {'\uE5C5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_opta", new IconDescriptor("b_opta", "no Name", new Character[] {'\uE222'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_145", new IconDescriptor("webfont_145", "no Name", new Character[] {'\uEB1C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_fast", new IconDescriptor("b_fast", "no Name", new Character[] {'\uE448'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_146", new IconDescriptor("webfont_146", "no Name", new Character[] {'\uEB1D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_143", new IconDescriptor("webfont_143", "no Name", new Character[] {'\uEB1A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Column three is the common palette, and column one matches the first column of n_erro.
        // b_acsu further down also ends with a common-palette column.
        mMap.put("b_acfa", new IconDescriptor("b_acfa", "no Name", new Character[] {'\uE357','\uE942','\uE992'}, new String[] {"#FFFFFFFF","#FFBB0000","#FF346187"}, new String[] {"#FFFFFFFF","#FFBB0000","#FF0854A0"}, new String[] {"#FF000000","#FFFF8888","#FF91C8F6"}, new String[] {"#FFFF5E5E","#FF000000","#FFFFFFFF"}, new String[] {"#FFAB0000","#FFFFFFFF","#FF000000"}, "1", " "));
        mMap.put("unie06d", new IconDescriptor("unie06d", "no Name", new Character[] {'\uE06D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_exch", new IconDescriptor("b_exch", "no Name", new Character[] {'\uE447'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie06c", new IconDescriptor("unie06c", "no Name", new Character[] {'\uE06C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie06f", new IconDescriptor("unie06f", "no Name", new Character[] {'\uE06F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie06e", new IconDescriptor("unie06e", "no Name", new Character[] {'\uE06E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie082", new IconDescriptor("unie082", "no Name", new Character[] {'\uE082'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie081", new IconDescriptor("unie081", "no Name", new Character[] {'\uE081'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("part10", new IconDescriptor("part10", "no Name", new Character[] {'\uE6D0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie084", new IconDescriptor("unie084", "no Name", new Character[] {'\uE084'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("part11", new IconDescriptor("part11", "no Name", new Character[] {'\uE740'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("utinst", new IconDescriptor("utinst", "no Name", new Character[] {'\uE718'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie083", new IconDescriptor("unie083", "no Name", new Character[] {'\uE083'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("part12", new IconDescriptor("part12", "no Name", new Character[] {'\uE3C3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("part13", new IconDescriptor("part13", "no Name", new Character[] {'\uE000'}, new String[] {"#FFBB0000"}, new String[] {"#FFBB0000"}, new String[] {"#FFFF8888"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_imagefilealias", new IconDescriptor("wd_imagefilealias", "no Name", new Character[] {'\uE5E9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie080", new IconDescriptor("unie080", "no Name", new Character[] {'\uE080'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie089", new IconDescriptor("unie089", "no Name", new Character[] {'\uE089'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie086", new IconDescriptor("unie086", "no Name", new Character[] {'\uE086'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie085", new IconDescriptor("unie085", "no Name", new Character[] {'\uE085'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("loiocl", new IconDescriptor("loiocl", "no Name", new Character[] {'\uE6A1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie088", new IconDescriptor("unie088", "no Name", new Character[] {'\uE088'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // "#FF2C5170" replaces the common first colour. nav_back_down uses this row's full set as
        // the column for its second glyph.
        mMap.put("nav_back_regular", new IconDescriptor("nav_back_regular", "no Name", new Character[] {'\uE8B3'}, new String[] {"#FF2C5170"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie087", new IconDescriptor("unie087", "no Name", new Character[] {'\uE087'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie07a", new IconDescriptor("unie07a", "no Name", new Character[] {'\uE07A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwiu", new IconDescriptor("b_bwiu", "no Name", new Character[] {'\uE2F3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwit", new IconDescriptor("b_bwit", "no Name", new Character[] {'\uE3C6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie07c", new IconDescriptor("unie07c", "no Name", new Character[] {'\uE07C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwis", new IconDescriptor("b_bwis", "no Name", new Character[] {'\uE2F2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie07b", new IconDescriptor("unie07b", "no Name", new Character[] {'\uE07B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_collapsedriver", new IconDescriptor("wd_collapsedriver", "no Name", new Character[] {'\uE576'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_158", new IconDescriptor("webfont_158", "no Name", new Character[] {'\uEB29'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwiw", new IconDescriptor("b_bwiw", "no Name", new Character[] {'\uE2F4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_159", new IconDescriptor("webfont_159", "no Name", new Character[] {'\uEB2A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_technicalmetric", new IconDescriptor("wd_technicalmetric", "no Name", new Character[] {'\uE4EF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_156", new IconDescriptor("webfont_156", "no Name", new Character[] {'\uEB27'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_157", new IconDescriptor("webfont_157", "no Name", new Character[] {'\uEB28'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alv_filter", new IconDescriptor("alv_filter", "no Name", new Character[] {'\uE88B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("policy", new IconDescriptor("policy", "no Name", new Character[] {'\uE5AD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_154", new IconDescriptor("webfont_154", "no Name", new Character[] {'\uEB25'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_table_options", new IconDescriptor("edit_table_options", "no Name", new Character[] {'\uEAE1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_155", new IconDescriptor("webfont_155", "no Name", new Character[] {'\uEB26'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie07e", new IconDescriptor("unie07e", "no Name", new Character[] {'\uE07E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_152", new IconDescriptor("webfont_152", "no Name", new Character[] {'\uEB23'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie07d", new IconDescriptor("unie07d", "no Name", new Character[] {'\uE07D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_mapsection", new IconDescriptor("wd_mapsection", "no Name", new Character[] {'\uE86F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_153", new IconDescriptor("webfont_153", "no Name", new Character[] {'\uEB24'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Arrays one and two hold "#FF666666" and arrays three to five keep the common values.
        // alv_collapse_top changes only array one to that value. en15 and en16 change arrays one
        // to three.
        mMap.put("board", new IconDescriptor("board", "no Name", new Character[] {'\uE960'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_150", new IconDescriptor("webfont_150", "no Name", new Character[] {'\uEB21'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwio", new IconDescriptor("b_bwio", "no Name", new Character[] {'\uE2F1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie07f", new IconDescriptor("unie07f", "no Name", new Character[] {'\uE07F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_151", new IconDescriptor("webfont_151", "no Name", new Character[] {'\uEB22'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie051", new IconDescriptor("unie051", "no Name", new Character[] {'\uE051'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie050", new IconDescriptor("unie050", "no Name", new Character[] {'\uE050'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("clretr", new IconDescriptor("clretr", "no Name", new Character[] {'\uE679'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wfproc", new IconDescriptor("wfproc", "no Name", new Character[] {'\uE64E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie057", new IconDescriptor("unie057", "no Name", new Character[] {'\uE057'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie056", new IconDescriptor("unie056", "no Name", new Character[] {'\uE056'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_plaintextfilealias", new IconDescriptor("wd_plaintextfilealias", "no Name", new Character[] {'\uE659'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie059", new IconDescriptor("unie059", "no Name", new Character[] {'\uE059'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie058", new IconDescriptor("unie058", "no Name", new Character[] {'\uE058'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie053", new IconDescriptor("unie053", "no Name", new Character[] {'\uE053'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_customactiontype", new IconDescriptor("wd_customactiontype", "no Name", new Character[] {'\uE579'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alv_min", new IconDescriptor("alv_min", "no Name", new Character[] {'\uE892'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie052", new IconDescriptor("unie052", "no Name", new Character[] {'\uE052'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie055", new IconDescriptor("unie055", "no Name", new Character[] {'\uE055'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The glyph codes here are E3DA, E841 and EB41; for dataup they are E3DD, E844 and EB43.
        // These rows are not a fixed offset apart, so each code has to be kept as written.
        mMap.put("daenup", new IconDescriptor("daenup", "no Name", new Character[] {'\uE3DA','\uE841','\uEB41'}, new String[] {"#FF346187","#FFFFFFFF","#FF2B7D2B"}, new String[] {"#FF0854A0","#FFFFFFFF","#FF107E3E"}, new String[] {"#FF91C8F6","#FF000000","#FFABE2AB"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FF99CC99"}, new String[] {"#FF000000","#FF000000","#FF99CC99"}, "2", " "));
        mMap.put("unie054", new IconDescriptor("unie054", "no Name", new Character[] {'\uE054'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The third column is the staale set. The second column, "#FFFFFFFF" in the first four
        // arrays and "#FF000000" in the fifth, differs from dataup's second column only in array
        // three.
        mMap.put("dataor", new IconDescriptor("dataor", "no Name", new Character[] {'\uE3DB','\uE842','\uEB42'}, new String[] {"#FF346187","#FFFFFFFF","#FFBB0000"}, new String[] {"#FF0854A0","#FFFFFFFF","#FFBB0000"}, new String[] {"#FF91C8F6","#FFFFFFFF","#FFFF8888"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFF5E5E"}, new String[] {"#FF000000","#FF000000","#FFAB0000"}, "2", " "));
        mMap.put("aenode", new IconDescriptor("aenode", "no Name", new Character[] {'\uE663'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("n_info", new IconDescriptor("n_info", "no Name", new Character[] {'\uE3B5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The third column is "#FFE78C07", "#FFE9730C", "#FFFABD64", "#FFFFAB1D", "#FFFFAB1D". The
        // same set forms the middle column of personasflavor_default_selected and the second
        // column of abap_relation.
        mMap.put("dataou", new IconDescriptor("dataou", "no Name", new Character[] {'\uE3DC','\uE843','\uEB5B'}, new String[] {"#FF346187","#FFFFFFFF","#FFE78C07"}, new String[] {"#FF0854A0","#FFFFFFFF","#FFE9730C"}, new String[] {"#FF91C8F6","#FF000000","#FFFABD64"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFAB1D"}, new String[] {"#FF000000","#FF000000","#FFFFAB1D"}, "2", " "));
        mMap.put("unie049", new IconDescriptor("unie049", "no Name", new Character[] {'\uE049'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_moveitemtotop", new IconDescriptor("wd_moveitemtotop", "no Name", new Character[] {'\uE656'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie04f", new IconDescriptor("unie04f", "no Name", new Character[] {'\uE04F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie04e", new IconDescriptor("unie04e", "no Name", new Character[] {'\uE04E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ramimi", new IconDescriptor("ramimi", "no Name", new Character[] {'\uE6AD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwanpr", new IconDescriptor("bwanpr", "no Name", new Character[] {'\uE741'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie04b", new IconDescriptor("unie04b", "no Name", new Character[] {'\uE04B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie04a", new IconDescriptor("unie04a", "no Name", new Character[] {'\uE04A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie04d", new IconDescriptor("unie04d", "no Name", new Character[] {'\uE04D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie04c", new IconDescriptor("unie04c", "no Name", new Character[] {'\uE04C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie060", new IconDescriptor("unie060", "no Name", new Character[] {'\uE060'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwvgeg", new IconDescriptor("bwvgeg", "no Name", new Character[] {'\uE6E9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie062", new IconDescriptor("unie062", "no Name", new Character[] {'\uE062'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_qual", new IconDescriptor("s_qual", "no Name", new Character[] {'\uE33E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie061", new IconDescriptor("unie061", "no Name", new Character[] {'\uE061'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("allgre", new IconDescriptor("allgre", "no Name", new Character[] {'\uE3C5'}, new String[] {"#FF2B7D2B"}, new String[] {"#FF107E3E"}, new String[] {"#FFABE2AB"}, new String[] {"#FF99CC99"}, new String[] {"#FF99CC99"}, "1", " "));
        mMap.put("wfdoku", new IconDescriptor("wfdoku", "no Name", new Character[] {'\uE48C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_exec", new IconDescriptor("b_exec", "no Name", new Character[] {'\uE211'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie068", new IconDescriptor("unie068", "no Name", new Character[] {'\uE068'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie067", new IconDescriptor("unie067", "no Name", new Character[] {'\uE067'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("xidocs", new IconDescriptor("xidocs", "no Name", new Character[] {'\uE571'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie069", new IconDescriptor("unie069", "no Name", new Character[] {'\uE069'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie064", new IconDescriptor("unie064", "no Name", new Character[] {'\uE064'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie063", new IconDescriptor("unie063", "no Name", new Character[] {'\uE063'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_urls", new IconDescriptor("b_urls", "no Name", new Character[] {'\uE3AE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("outemp", new IconDescriptor("outemp", "no Name", new Character[] {'\uE620'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("remrow", new IconDescriptor("remrow", "no Name", new Character[] {'\uE418'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie066", new IconDescriptor("unie066", "no Name", new Character[] {'\uE066'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie065", new IconDescriptor("unie065", "no Name", new Character[] {'\uE065'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie05a", new IconDescriptor("unie05a", "no Name", new Character[] {'\uE05A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdwapb", new IconDescriptor("wdwapb", "no Name", new Character[] {'\uE72E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // This is one of three rows passing "3", along with pckqry and pawtst. Every other row
        // passes "1" or "2".
        mMap.put("pckdyn", new IconDescriptor("pckdyn", "no Name", new Character[] {'\uE70A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        mMap.put("clalte", new IconDescriptor("clalte", "no Name", new Character[] {'\uE670'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("pckqry", new IconDescriptor("pckqry", "no Name", new Character[] {'\uE70B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        mMap.put("unie05f", new IconDescriptor("unie05f", "no Name", new Character[] {'\uE05F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_pipeline", new IconDescriptor("wd_pipeline", "no Name", new Character[] {'\uE4BB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie05c", new IconDescriptor("unie05c", "no Name", new Character[] {'\uE05C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie05b", new IconDescriptor("unie05b", "no Name", new Character[] {'\uE05B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("winchapteraccess", new IconDescriptor("winchapteraccess", "no Name", new Character[] {'\uE877'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie05e", new IconDescriptor("unie05e", "no Name", new Character[] {'\uE05E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_mbac", new IconDescriptor("b_mbac", "no Name", new Character[] {'\uE376'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie05d", new IconDescriptor("unie05d", "no Name", new Character[] {'\uE05D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headoof", new IconDescriptor("headoof", "no Name", new Character[] {'\uE89D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_mbed", new IconDescriptor("b_mbed", "no Name", new Character[] {'\uE312'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("datama", new IconDescriptor("datama", "no Name", new Character[] {'\uE52F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("peradm", new IconDescriptor("peradm", "no Name", new Character[] {'\uE5AB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie035", new IconDescriptor("unie035", "no Name", new Character[] {'\uE035'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie034", new IconDescriptor("unie034", "no Name", new Character[] {'\uE034'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie037", new IconDescriptor("unie037", "no Name", new Character[] {'\uE037'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie036", new IconDescriptor("unie036", "no Name", new Character[] {'\uE036'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie031", new IconDescriptor("unie031", "no Name", new Character[] {'\uE031'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie030", new IconDescriptor("unie030", "no Name", new Character[] {'\uE030'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_large_square", new IconDescriptor("sym_large_square", "no Name", new Character[] {'\uE7E8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie033", new IconDescriptor("unie033", "no Name", new Character[] {'\uE033'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie032", new IconDescriptor("unie032", "no Name", new Character[] {'\uE032'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // This breaks the run of unie0xx keys. The code point is E8BE, far from the E0xx block
        // that the other unie keys hold.
        mMap.put("unie8be", new IconDescriptor("unie8be", "no Name", new Character[] {'\uE8BE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_107", new IconDescriptor("webfont_107", "no Name", new Character[] {'\uEAF7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headaaf_s", new IconDescriptor("headaaf_s", "no Name", new Character[] {'\uEA24','\uEA25','\uEA26'}, new String[] {"#FFBB0000","#FF346187","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFFFB0B0","#FF91C8F6","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("webfont_108", new IconDescriptor("webfont_108", "no Name", new Character[] {'\uEAF8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie028", new IconDescriptor("unie028", "no Name", new Character[] {'\uE028'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_105", new IconDescriptor("webfont_105", "no Name", new Character[] {'\uEAF5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie027", new IconDescriptor("unie027", "no Name", new Character[] {'\uE027'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_106", new IconDescriptor("webfont_106", "no Name", new Character[] {'\uEAF6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_redo", new IconDescriptor("edit_redo", "no Name", new Character[] {'\uEA8D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("elemen", new IconDescriptor("elemen", "no Name", new Character[] {'\uE59B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_mdin", new IconDescriptor("s_mdin", "no Name", new Character[] {'\uE33B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_103", new IconDescriptor("webfont_103", "no Name", new Character[] {'\uEAF3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie029", new IconDescriptor("unie029", "no Name", new Character[] {'\uE029'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_104", new IconDescriptor("webfont_104", "no Name", new Character[] {'\uEAF4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("dropdown_expand", new IconDescriptor("dropdown_expand", "no Name", new Character[] {'\uE939'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie02d", new IconDescriptor("unie02d", "no Name", new Character[] {'\uE02D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwtran", new IconDescriptor("bwtran", "no Name", new Character[] {'\uE752'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie02c", new IconDescriptor("unie02c", "no Name", new Character[] {'\uE02C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_102", new IconDescriptor("webfont_102", "no Name", new Character[] {'\uEAF2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie02f", new IconDescriptor("unie02f", "no Name", new Character[] {'\uE02F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie02e", new IconDescriptor("unie02e", "no Name", new Character[] {'\uE02E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headaaf_p", new IconDescriptor("headaaf_p", "no Name", new Character[] {'\uE9E3','\uE9E4','\uE9E5'}, new String[] {"#FFBB0000","#FF346187","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF970000","#FF29313A","#FF29313A"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie02b", new IconDescriptor("unie02b", "no Name", new Character[] {'\uE02B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("gispro", new IconDescriptor("gispro", "no Name", new Character[] {'\uE69A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvbtn", new IconDescriptor("wdvbtn", "no Name", new Character[] {'\uE779'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie02a", new IconDescriptor("unie02a", "no Name", new Character[] {'\uE02A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headonf", new IconDescriptor("headonf", "no Name", new Character[] {'\uE89B','\uE8CA'}, new String[] {"#FF346187","#FF346187"}, new String[] {"#FF0854A0","#FF0854A0"}, new String[] {"#FF91C8F6","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("wd_technicalinstance", new IconDescriptor("wd_technicalinstance", "no Name", new Character[] {'\uE4EE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The glyph codes fall here (EB84, then EB71), as they do in usrbrd and usrbrk. Glyph
        // order is as written, not sorted. Sorting only the glyph array would leave the colours at
        // each position attached to the wrong glyph.
        mMap.put("gui_message_warning", new IconDescriptor("gui_message_warning", "no Name", new Character[] {'\uEB84','\uEB71'}, new String[] {"#FFFABD64","#FF000000"}, new String[] {"#FFE9730C","#FFFFFFFF"}, new String[] {"#FFFABD64","#FF000000"}, new String[] {"#FFFFAB1D","#FF000000"}, new String[] {"#FFFFAB1D","#FFFFFFFF"}, "1", " "));
        mMap.put("b_posn", new IconDescriptor("b_posn", "no Name", new Character[] {'\uE2A6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie040", new IconDescriptor("unie040", "no Name", new Character[] {'\uE040'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The second colour is "#FFFFFFFF" instead of the common "#FF0854A0". headoxo_p, headoof_s
        // and headoof_p share that change, and the _p rows also change the third colour to
        // "#FF29313A".
        mMap.put("headoxo_s", new IconDescriptor("headoxo_s", "no Name", new Character[] {'\uEA5C'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdivat", new IconDescriptor("wdivat", "no Name", new Character[] {'\uE425'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvsta", new IconDescriptor("wdvsta", "no Name", new Character[] {'\uE72C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwproc", new IconDescriptor("bwproc", "no Name", new Character[] {'\uE5F4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_unbe", new IconDescriptor("b_unbe", "no Name", new Character[] {'\uE329'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_post", new IconDescriptor("b_post", "no Name", new Character[] {'\uE457'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie046", new IconDescriptor("unie046", "no Name", new Character[] {'\uE046'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Same fifteen colour strings as usrbrd, and webbrk and usrbrk form a second such pair.
        // webbrd passes "1" and usrbrd passes "2", though, so the rows are not interchangeable.
        // The same holds for webbrk and usrbrk.
        mMap.put("webbrd", new IconDescriptor("webbrd", "no Name", new Character[] {'\uE42B','\uEB67','\uEB68'}, new String[] {"#FFFFFFFF","#FF5E695E","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FF6A6D70","#FFFFFFFF"}, new String[] {"#FF000000","#FFB8BEC1","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FF585858","#FFFFFFFF"}, new String[] {"#FF000000","#FF999999","#FFFFFFFF"}, "1", " "));
        mMap.put("unie045", new IconDescriptor("unie045", "no Name", new Character[] {'\uE045'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_businessobject", new IconDescriptor("wd_businessobject", "no Name", new Character[] {'\uE267'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie048", new IconDescriptor("unie048", "no Name", new Character[] {'\uE048'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie047", new IconDescriptor("unie047", "no Name", new Character[] {'\uE047'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie042", new IconDescriptor("unie042", "no Name", new Character[] {'\uE042'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie041", new IconDescriptor("unie041", "no Name", new Character[] {'\uE041'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_resettoinitial", new IconDescriptor("wd_resettoinitial", "no Name", new Character[] {'\uE4DB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headoxo_p", new IconDescriptor("headoxo_p", "no Name", new Character[] {'\uEA1B'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF29313A"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("axnode", new IconDescriptor("axnode", "no Name", new Character[] {'\uE666'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvstl", new IconDescriptor("wdvstl", "no Name", new Character[] {'\uE72D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie044", new IconDescriptor("unie044", "no Name", new Character[] {'\uE044'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie043", new IconDescriptor("unie043", "no Name", new Character[] {'\uE043'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_title", new IconDescriptor("edit_title", "no Name", new Character[] {'\uEABE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("subbui", new IconDescriptor("subbui", "no Name", new Character[] {'\uE62F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_118", new IconDescriptor("webfont_118", "no Name", new Character[] {'\uEB02'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_node", new IconDescriptor("wd_node", "no Name", new Character[] {'\uE4AD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_119", new IconDescriptor("webfont_119", "no Name", new Character[] {'\uEB03'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie039", new IconDescriptor("unie039", "no Name", new Character[] {'\uE039'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_116", new IconDescriptor("webfont_116", "no Name", new Character[] {'\uEB00'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_ibox", new IconDescriptor("b_ibox", "no Name", new Character[] {'\uE44A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie038", new IconDescriptor("unie038", "no Name", new Character[] {'\uE038'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_117", new IconDescriptor("webfont_117", "no Name", new Character[] {'\uEB01'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webbrk", new IconDescriptor("webbrk", "no Name", new Character[] {'\uE42C','\uEB69','\uEB6A'}, new String[] {"#FFFFFFFF","#FFBB0000","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFBB0000","#FFFFFFFF"}, new String[] {"#FF000000","#FFFF8888","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFFF5E5E","#FFFFFFFF"}, new String[] {"#FF000000","#FFAB0000","#FFFFFFFF"}, "1", " "));
        mMap.put("wd_xmlfilealias", new IconDescriptor("wd_xmlfilealias", "no Name", new Character[] {'\uE503'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_114", new IconDescriptor("webfont_114", "no Name", new Character[] {'\uEAFE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headono", new IconDescriptor("headono", "no Name", new Character[] {'\uE89C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("raminu", new IconDescriptor("raminu", "no Name", new Character[] {'\uE6AE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("webfont_115", new IconDescriptor("webfont_115", "no Name", new Character[] {'\uEAFF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie03e", new IconDescriptor("unie03e", "no Name", new Character[] {'\uE03E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_intermediatemessage", new IconDescriptor("wd_intermediatemessage", "no Name", new Character[] {'\uE821'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_112", new IconDescriptor("webfont_112", "no Name", new Character[] {'\uEAFC'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie03d", new IconDescriptor("unie03d", "no Name", new Character[] {'\uE03D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("webfont_113", new IconDescriptor("webfont_113", "no Name", new Character[] {'\uEAFD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwmo", new IconDescriptor("b_bwmo", "no Name", new Character[] {'\uE2F5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unie03f", new IconDescriptor("unie03f", "no Name", new Character[] {'\uE03F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie03a", new IconDescriptor("unie03a", "no Name", new Character[] {'\uE03A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_plus_circle", new IconDescriptor("sym_plus_circle", "no Name", new Character[] {'\uE7B6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie03c", new IconDescriptor("unie03c", "no Name", new Character[] {'\uE03C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("unie03b", new IconDescriptor("unie03b", "no Name", new Character[] {'\uE03B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_pricevariance", new IconDescriptor("wd_pricevariance", "no Name", new Character[] {'\uE4C3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_progressdone", new IconDescriptor("wd_progressdone", "no Name", new Character[] {'\uE831'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("conare", new IconDescriptor("conare", "no Name", new Character[] {'\uE470'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_slip", new IconDescriptor("b_slip", "no Name", new Character[] {'\uE3A0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_slis", new IconDescriptor("b_slis", "no Name", new Character[] {'\uE3A1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdwpro", new IconDescriptor("wdwpro", "no Name", new Character[] {'\uE731'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("unassi", new IconDescriptor("unassi", "no Name", new Character[] {'\uE5C9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_billmaterialitem", new IconDescriptor("wd_billmaterialitem", "no Name", new Character[] {'\uE804'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdmono", new IconDescriptor("wdmono", "no Name", new Character[] {'\uE773'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_forwardedalert", new IconDescriptor("wd_forwardedalert", "no Name", new Character[] {'\uE3BB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_videofilealias", new IconDescriptor("wd_videofilealias", "no Name", new Character[] {'\uE6CC'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sortun", new IconDescriptor("sortun", "no Name", new Character[] {'\uE55C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_columnselected", new IconDescriptor("wd_columnselected", "no Name", new Character[] {'\uE577'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdvifr", new IconDescriptor("wdvifr", "no Name", new Character[] {'\uE784'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headaxo_p", new IconDescriptor("headaxo_p", "no Name", new Character[] {'\uE9F8','\uE9F9'}, new String[] {"#FFBB0000","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF"}, new String[] {"#FF970000","#FF29313A"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("wd_locationzone", new IconDescriptor("wd_locationzone", "no Name", new Character[] {'\uE4A0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headaxo_s", new IconDescriptor("headaxo_s", "no Name", new Character[] {'\uEA39','\uEA3A'}, new String[] {"#FFBB0000","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF"}, new String[] {"#FFFFB0B0","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("winchapterprint", new IconDescriptor("winchapterprint", "no Name", new Character[] {'\uE87E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("xvnode", new IconDescriptor("xvnode", "no Name", new Character[] {'\uE6C5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwsr", new IconDescriptor("b_bwsr", "no Name", new Character[] {'\uE2FF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwkyfm", new IconDescriptor("bwkyfm", "no Name", new Character[] {'\uE6E2'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwsg", new IconDescriptor("b_bwsg", "no Name", new Character[] {'\uE2FE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwsf", new IconDescriptor("b_bwsf", "no Name", new Character[] {'\uE2FD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwse", new IconDescriptor("b_bwse", "no Name", new Character[] {'\uE2FC'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("recoal", new IconDescriptor("recoal", "no Name", new Character[] {'\uE70F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvs90", new IconDescriptor("wdvs90", "no Name", new Character[] {'\uE729'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // Unlike web_s_s_ledr, array five varies by glyph here: "#FFFFFFFF", "#FFFFAB1D",
        // "#FF000000". Array one puts "#FFE78C07" in the middle.
        mMap.put("web_s_s_ledy", new IconDescriptor("web_s_s_ledy", "no Name", new Character[] {'\uE99D','\uE99E','\uE99F'}, new String[] {"#FFFFFFFF","#FFE78C07","#FFFFFFFF"}, new String[] {"#FF666666","#FF666666","#FF666666"}, new String[] {"#FF666666","#FF666666","#FF666666"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFFFAB1D","#FF000000"}, "1", " "));
        mMap.put("wd_columnunselected", new IconDescriptor("wd_columnunselected", "no Name", new Character[] {'\uE578'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdappl", new IconDescriptor("wdappl", "no Name", new Character[] {'\uE766'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwsd", new IconDescriptor("b_bwsd", "no Name", new Character[] {'\uE2FB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("telcal", new IconDescriptor("telcal", "no Name", new Character[] {'\uE63E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("web_s_s_ledr", new IconDescriptor("web_s_s_ledr", "no Name", new Character[] {'\uE9A0','\uE9A1','\uE9A2'}, new String[] {"#FFFFFFFF","#FFBB0000","#FFFFFFFF"}, new String[] {"#FF666666","#FF666666","#FF666666"}, new String[] {"#FF666666","#FF666666","#FF666666"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_mrkl", new IconDescriptor("f_mrkl", "no Name", new Character[] {'\uE2CA'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ppepaa", new IconDescriptor("ppepaa", "no Name", new Character[] {'\uE6A9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwrv", new IconDescriptor("b_bwrv", "no Name", new Character[] {'\uE2FA'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("fehler", new IconDescriptor("fehler", "no Name", new Character[] {'\uE477'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwru", new IconDescriptor("b_bwru", "no Name", new Character[] {'\uE2F9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_color_mixer", new IconDescriptor("edit_color_mixer", "no Name", new Character[] {'\uEAFB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_arrow_down", new IconDescriptor("edit_arrow_down", "no Name", new Character[] {'\uEACD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("retpro", new IconDescriptor("retpro", "no Name", new Character[] {'\uE75A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdapps", new IconDescriptor("wdapps", "no Name", new Character[] {'\uE767'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdview", new IconDescriptor("wdview", "no Name", new Character[] {'\uE725'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("f_inpv", new IconDescriptor("f_inpv", "no Name", new Character[] {'\uE2C5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alv_sectionup", new IconDescriptor("alv_sectionup", "no Name", new Character[] {'\uE9DA','\uE9DB'}, new String[] {"#FF346187","#FFFFFFFF"}, new String[] {"#FF0854A0","#FFFFFFFF"}, new String[] {"#FF91C8F6","#FF29313A"}, new String[] {"#FFFFFFFF","#FF000000"}, new String[] {"#FF000000","#FFFFFFFF"}, "1", " "));
        mMap.put("icon_horizontal_combination_chart", new IconDescriptor("icon_horizontal_combination_chart", "no Name", new Character[] {'\uE911'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_bwrs", new IconDescriptor("b_bwrs", "no Name", new Character[] {'\uE2F8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwrp", new IconDescriptor("b_bwrp", "no Name", new Character[] {'\uE2F7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("symspo", new IconDescriptor("symspo", "no Name", new Character[] {'\uE565'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headdaf_p", new IconDescriptor("headdaf_p", "no Name", new Character[] {'\uE9FA','\uE9FB','\uE9FC'}, new String[] {"#FFBB0000","#FF346187","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF970000","#FF29313A","#FF29313A"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        // Arrays two and three hold "#FFFF00FF", a value no other row in this table uses.
        mMap.put("personasflavor_movetogallery_selected_nocircle", new IconDescriptor("personasflavor_movetogallery_selected_nocircle", "no Name", new Character[] {'\uEBEC'}, new String[] {"#FFFFFFFF"}, new String[] {"#FFFF00FF"}, new String[] {"#FFFF00FF"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("touch_device_debug", new IconDescriptor("touch_device_debug", "no Name", new Character[] {'\uE97B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("ioattr", new IconDescriptor("ioattr", "no Name", new Character[] {'\uE69F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("headdaf_s", new IconDescriptor("headdaf_s", "no Name", new Character[] {'\uEA3B','\uEA3C','\uEA3D'}, new String[] {"#FFBB0000","#FF346187","#FF346187"}, new String[] {"#FFFABD64","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFFFB0B0","#FF91C8F6","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_crea", new IconDescriptor("b_crea", "no Name", new Character[] {'\uE20A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("gisdot", new IconDescriptor("gisdot", "no Name", new Character[] {'\uE696'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("outreq", new IconDescriptor("outreq", "no Name", new Character[] {'\uE54C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwra", new IconDescriptor("b_bwra", "no Name", new Character[] {'\uE2F6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_msho", new IconDescriptor("b_msho", "no Name", new Character[] {'\uE37B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_columnresize", new IconDescriptor("wd_columnresize", "no Name", new Character[] {'\uE575'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alv_avr", new IconDescriptor("alv_avr", "no Name", new Character[] {'\uE888'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("offdoc", new IconDescriptor("offdoc", "no Name", new Character[] {'\uE548'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The second column is the staale set. The first column is "#FFFFFFFF", "#FFFFFFFF",
        // "#FF000000", "#FFFFFFFF", "#FF000000".
        mMap.put("scr_record", new IconDescriptor("scr_record", "no Name", new Character[] {'\uE9D5','\uE9D6'}, new String[] {"#FFFFFFFF","#FFBB0000"}, new String[] {"#FFFFFFFF","#FFBB0000"}, new String[] {"#FF000000","#FFFF8888"}, new String[] {"#FFFFFFFF","#FFFF5E5E"}, new String[] {"#FF000000","#FFAB0000"}, "1", " "));
        mMap.put("usrbrd", new IconDescriptor("usrbrd", "no Name", new Character[] {'\uE41C','\uEB5D','\uEB55'}, new String[] {"#FFFFFFFF","#FF5E695E","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FF6A6D70","#FFFFFFFF"}, new String[] {"#FF000000","#FFB8BEC1","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FF585858","#FFFFFFFF"}, new String[] {"#FF000000","#FF999999","#FFFFFFFF"}, "2", " "));
        mMap.put("b_chngbc", new IconDescriptor("b_chngbc", "no Name", new Character[] {'\uE430'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("stickynote", new IconDescriptor("stickynote", "no Name", new Character[] {'\uE65E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("differ", new IconDescriptor("differ", "no Name", new Character[] {'\uE594'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwsour", new IconDescriptor("bwsour", "no Name", new Character[] {'\uE750'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("hamburger", new IconDescriptor("hamburger", "no Name", new Character[] {'\uE7AA'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("termin", new IconDescriptor("termin", "no Name", new Character[] {'\uE5C3'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wdreno", new IconDescriptor("wdreno", "no Name", new Character[] {'\uE776'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("financ", new IconDescriptor("financ", "no Name", new Character[] {'\uE59D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("icon_window_maximize", new IconDescriptor("icon_window_maximize", "no Name", new Character[] {'\uE7F6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("abap_appl", new IconDescriptor("abap_appl", "no Name", new Character[] {'\uEA83'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wfrewi", new IconDescriptor("wfrewi", "no Name", new Character[] {'\uE48F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_search", new IconDescriptor("wd_search", "no Name", new Character[] {'\uE837'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("pagedo", new IconDescriptor("pagedo", "no Name", new Character[] {'\uE5A8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("usrbrk", new IconDescriptor("usrbrk", "no Name", new Character[] {'\uE41D','\uEB5E','\uEB56'}, new String[] {"#FFFFFFFF","#FFBB0000","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFBB0000","#FFFFFFFF"}, new String[] {"#FF000000","#FFFF8888","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFFF5E5E","#FFFFFFFF"}, new String[] {"#FF000000","#FFAB0000","#FFFFFFFF"}, "2", " "));
        // Arrays one to three are all "#FF666666". en15 two lines down is identical except for its
        // glyph.
        mMap.put("en16", new IconDescriptor("en16", "no Name", new Character[] {'\uEB6C'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("rouseq", new IconDescriptor("rouseq", "no Name", new Character[] {'\uE5B8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("en15", new IconDescriptor("en15", "no Name", new Character[] {'\uEB6B'}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("drwfre", new IconDescriptor("drwfre", "no Name", new Character[] {'\uE687'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("icon_accbtn", new IconDescriptor("icon_accbtn", "no Name", new Character[] {'\uE967'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_minus_box", new IconDescriptor("sym_minus_box", "no Name", new Character[] {'\uE7B5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("roreso", new IconDescriptor("roreso", "no Name", new Character[] {'\uE5B6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_zipfilealias", new IconDescriptor("wd_zipfilealias", "no Name", new Character[] {'\uE508'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_ltrtext", new IconDescriptor("wd_ltrtext", "no Name", new Character[] {'\uE5ED'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first column ends in the "#FF0F5D94", "#FF8FB5FF" pair also found in
        // checkboxacc_checked_hover. The second column is the common palette.
        mMap.put("icon_checkbox_unchecked_hover", new IconDescriptor("icon_checkbox_unchecked_hover", "no Name", new Character[] {'\uE8D1','\uE8D2'}, new String[] {"#FFFFFFFF","#FF346187"}, new String[] {"#FFFFFFFF","#FF0854A0"}, new String[] {"#FF29313A","#FF91C8F6"}, new String[] {"#FF0F5D94","#FFFFFFFF"}, new String[] {"#FF8FB5FF","#FF000000"}, "2", " "));
        mMap.put("wd_chartmultipie", new IconDescriptor("wd_chartmultipie", "no Name", new Character[] {'\uE270'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_acom", new IconDescriptor("b_acom", "no Name", new Character[] {'\uE2E9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("dislin", new IconDescriptor("dislin", "no Name", new Character[] {'\uE595'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("mailsu", new IconDescriptor("mailsu", "no Name", new Character[] {'\uE480'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("xtelin", new IconDescriptor("xtelin", "no Name", new Character[] {'\uE49E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_seldependentaggregation", new IconDescriptor("wd_seldependentaggregation", "no Name", new Character[] {'\uE65F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("alv_collapse_top", new IconDescriptor("alv_collapse_top", "no Name", new Character[] {'\uE979'}, new String[] {"#FF666666"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("mailsr", new IconDescriptor("mailsr", "no Name", new Character[] {'\uE47F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("rosuop", new IconDescriptor("rosuop", "no Name", new Character[] {'\uE5B7'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("s_tl_g", new IconDescriptor("s_tl_g", "no Name", new Character[] {'\uE25A','\uE94C','\uE96A'}, new String[] {"#FF346187","#FFFFFFFF","#FF2B7D2B"}, new String[] {"#FF0854A0","#FFFFFFFF","#FF107E3E"}, new String[] {"#FF91C8F6","#FF000000","#FFABE2AB"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FF99CC99"}, new String[] {"#FF000000","#FF000000","#FF99CC99"}, "1", " "));
        mMap.put("insfav", new IconDescriptor("insfav", "no Name", new Character[] {'\uE53C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_txcr", new IconDescriptor("b_txcr", "no Name", new Character[] {'\uE22D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_attr", new IconDescriptor("b_attr", "no Name", new Character[] {'\uE2EC'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("connec", new IconDescriptor("connec", "no Name", new Character[] {'\uE52C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_createnewreport", new IconDescriptor("wd_createnewreport", "no Name", new Character[] {'\uE80D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headoof_p", new IconDescriptor("headoof_p", "no Name", new Character[] {'\uEA15'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF29313A"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("denoco", new IconDescriptor("denoco", "no Name", new Character[] {'\uE6F8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sewico", new IconDescriptor("sewico", "no Name", new Character[] {'\uE628'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_taskmessage", new IconDescriptor("wd_taskmessage", "no Name", new Character[] {'\uE6C8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("edit_align_objects_center", new IconDescriptor("edit_align_objects_center", "no Name", new Character[] {'\uEB18'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sporeq", new IconDescriptor("sporeq", "no Name", new Character[] {'\uE55D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_bwwi", new IconDescriptor("b_bwwi", "no Name", new Character[] {'\uE300'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headoof_s", new IconDescriptor("headoof_s", "no Name", new Character[] {'\uEA56'}, new String[] {"#FF346187"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_expa", new IconDescriptor("b_expa", "no Name", new Character[] {'\uE28F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("psmile", new IconDescriptor("psmile", "no Name", new Character[] {'\uE5AF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("f_lstp", new IconDescriptor("f_lstp", "no Name", new Character[] {'\uE2C6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("f_cutl", new IconDescriptor("f_cutl", "no Name", new Character[] {'\uE2C0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_tool", new IconDescriptor("b_tool", "no Name", new Character[] {'\uE2B6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sym_bold_minus", new IconDescriptor("sym_bold_minus", "no Name", new Character[] {'\uE7C9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // Columns one and three are "#FFFFFFFF" in every array, so only the middle glyph takes
        // other colours. That middle column is the same five strings dataou uses for its third
        // glyph.
        mMap.put("personasflavor_default_selected", new IconDescriptor("personasflavor_default_selected", "no Name", new Character[] {'\uE8F2','\uE8F3','\uE8F4'}, new String[] {"#FFFFFFFF","#FFE78C07","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFE9730C","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFFABD64","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFFFAB1D","#FFFFFFFF"}, new String[] {"#FFFFFFFF","#FFFFAB1D","#FFFFFFFF"}, "1", " "));
        mMap.put("conalt", new IconDescriptor("conalt", "no Name", new Character[] {'\uE67B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("icon_busy", new IconDescriptor("icon_busy", "no Name", new Character[] {'\uE90D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_presentationfile", new IconDescriptor("wd_presentationfile", "no Name", new Character[] {'\uE4C1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_modl", new IconDescriptor("b_modl", "no Name", new Character[] {'\uE378'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("runtime_flavors_nav_arrow_right", new IconDescriptor("runtime_flavors_nav_arrow_right", "no Name", new Character[] {'\uEACF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwwbrp", new IconDescriptor("bwwbrp", "no Name", new Character[] {'\uE6EF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwwsta", new IconDescriptor("bwwsta", "no Name", new Character[] {'\uE755'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("f_cuto", new IconDescriptor("f_cuto", "no Name", new Character[] {'\uE2C1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("pawtst", new IconDescriptor("pawtst", "no Name", new Character[] {'\uE708'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "3", " "));
        mMap.put("x__vsd", new IconDescriptor("x__vsd", "no Name", new Character[] {'\uE5DE'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_totr", new IconDescriptor("b_totr", "no Name", new Character[] {'\uE22C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("scrollcont", new IconDescriptor("scrollcont", "no Name", new Character[] {'\uE9B4'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_txin", new IconDescriptor("s_txin", "no Name", new Character[] {'\uE340'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_acty", new IconDescriptor("b_acty", "no Name", new Character[] {'\uE359'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_refr", new IconDescriptor("b_refr", "no Name", new Character[] {'\uE2A9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("sickne", new IconDescriptor("sickne", "no Name", new Character[] {'\uE5BB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("accass", new IconDescriptor("accass", "no Name", new Character[] {'\uE510'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("s_grck", new IconDescriptor("s_grck", "no Name", new Character[] {'\uE334'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("bwtarg", new IconDescriptor("bwtarg", "no Name", new Character[] {'\uE751'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The first column is the staale set. Columns two and three differ only in array four,
        // "#FFFFFFFF" against "#FF000000"; every other array holds the same value for both.
        mMap.put("b_alet", new IconDescriptor("b_alet", "no Name", new Character[] {'\uE35A','\uE94F','\uEB76'}, new String[] {"#FFBB0000","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFBB0000","#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FFFF8888","#FF000000","#FF000000"}, new String[] {"#FFFF5E5E","#FFFFFFFF","#FF000000"}, new String[] {"#FFAB0000","#FFFFFFFF","#FFFFFFFF"}, "2", " "));
        mMap.put("bwchsa", new IconDescriptor("bwchsa", "no Name", new Character[] {'\uE51B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("t_mail", new IconDescriptor("t_mail", "no Name", new Character[] {'\uE25F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_acti", new IconDescriptor("b_acti", "no Name", new Character[] {'\uE272'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("difbac", new IconDescriptor("difbac", "no Name", new Character[] {'\uE593'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("objlis", new IconDescriptor("objlis", "no Name", new Character[] {'\uE482'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("edit_f4_help", new IconDescriptor("edit_f4_help", "no Name", new Character[] {'\uEB19'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_action", new IconDescriptor("wd_action", "no Name", new Character[] {'\uE973'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // The first column differs from abap_keyword's only in its first entry: "#FF174417" here
        // against "#FF393E41" there. abap_relation uses the same first column as this row.
        mMap.put("abap_attr", new IconDescriptor("abap_attr", "no Name", new Character[] {'\uEA86','\uEA8B'}, new String[] {"#FF174417","#FF346187"}, new String[] {"#FF393E41","#FF0854A0"}, new String[] {"#FF23303E","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FFFFFFFF"}, new String[] {"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_alel", new IconDescriptor("b_alel", "no Name", new Character[] {'\uE43C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("abap_relation", new IconDescriptor("abap_relation", "no Name", new Character[] {'\uEA87','\uEB37'}, new String[] {"#FF174417","#FFE78C07"}, new String[] {"#FF393E41","#FFE9730C"}, new String[] {"#FF23303E","#FFFABD64"}, new String[] {"#FFFFFFFF","#FFFFAB1D"}, new String[] {"#FF000000","#FFFFAB1D"}, "1", " "));
        mMap.put("folupd", new IconDescriptor("folupd", "no Name", new Character[] {'\uE3E8','\uE84A','\uEB48'}, new String[] {"#FF346187","#FFFFFFFF","#FF2B7D2B"}, new String[] {"#FF0854A0","#FFFFFFFF","#FF107E3E"}, new String[] {"#FF91C8F6","#FF000000","#FFABE2AB"}, new String[] {"#FFFFFFFF","#FFFFFFFF","#FF99CC99"}, new String[] {"#FF000000","#FF000000","#FF99CC99"}, "2", " "));
        mMap.put("personasflavor_directaccess", new IconDescriptor("personasflavor_directaccess", "no Name", new Character[] {'\uE900'}, new String[] {"#FF009EDC"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_alea", new IconDescriptor("b_alea", "no Name", new Character[] {'\uE43B'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("brgrea", new IconDescriptor("brgrea", "no Name", new Character[] {'\uE23C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("filtun", new IconDescriptor("filtun", "no Name", new Character[] {'\uE539'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_fileview", new IconDescriptor("wd_fileview", "no Name", new Character[] {'\uE819'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_sorted_up", new IconDescriptor("sym_sorted_up", "no Name", new Character[] {'\uE7E0'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_netg", new IconDescriptor("b_netg", "no Name", new Character[] {'\uE29F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The second column is the allgre set except for array four, which has "#FF006362" in
        // place of "#FF99CC99".
        mMap.put("b_acsu", new IconDescriptor("b_acsu", "no Name", new Character[] {'\uE358','\uE952','\uE993'}, new String[] {"#FFFFFFFF","#FF2B7D2B","#FF346187"}, new String[] {"#FFFFFFFF","#FF107E3E","#FF0854A0"}, new String[] {"#FF000000","#FFABE2AB","#FF91C8F6"}, new String[] {"#FFFFFFFF","#FF006362","#FFFFFFFF"}, new String[] {"#FF000000","#FF99CC99","#FF000000"}, "1", " "));
        mMap.put("edit_numeric", new IconDescriptor("edit_numeric", "no Name", new Character[] {'\uEAA9'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("cllnkf", new IconDescriptor("cllnkf", "no Name", new Character[] {'\uE6F1'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("b_dumy", new IconDescriptor("b_dumy", "no Name", new Character[] {'\uE20F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("brgreq", new IconDescriptor("brgreq", "no Name", new Character[] {'\uE23D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("raneut", new IconDescriptor("raneut", "no Name", new Character[] {'\uE6AF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_pdffilealias", new IconDescriptor("wd_pdffilealias", "no Name", new Character[] {'\uE658'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_inbound", new IconDescriptor("wd_inbound", "no Name", new Character[] {'\uE81E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("logsap", new IconDescriptor("logsap", "no Name", new Character[] {'\uE3F8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("catalg", new IconDescriptor("catalg", "no Name", new Character[] {'\uE528'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("genrcp", new IconDescriptor("genrcp", "no Name", new Character[] {'\uE6FB'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wdvimg", new IconDescriptor("wdvimg", "no Name", new Character[] {'\uE785'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_recipe", new IconDescriptor("wd_recipe", "no Name", new Character[] {'\uE832'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("clwatr", new IconDescriptor("clwatr", "no Name", new Character[] {'\uE67A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The second column is the allgre set, as is the second column of f_back further down.
        mMap.put("b_bokd", new IconDescriptor("b_bokd", "no Name", new Character[] {'\uE35D','\uE97E'}, new String[] {"#FF346187","#FF2B7D2B"}, new String[] {"#FF0854A0","#FF107E3E"}, new String[] {"#FF91C8F6","#FFABE2AB"}, new String[] {"#FFFFFFFF","#FF99CC99"}, new String[] {"#FF000000","#FF99CC99"}, "1", " "));
        mMap.put("inctas", new IconDescriptor("inctas", "no Name", new Character[] {'\uE606'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_positionoccupied", new IconDescriptor("wd_positionoccupied", "no Name", new Character[] {'\uE4BD'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("x__its", new IconDescriptor("x__its", "no Name", new Character[] {'\uE5D6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("sym_workflow_item", new IconDescriptor("sym_workflow_item", "no Name", new Character[] {'\uE7E5'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_txdp", new IconDescriptor("b_txdp", "no Name", new Character[] {'\uE22E'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("subscr", new IconDescriptor("subscr", "no Name", new Character[] {'\uE562'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_freight", new IconDescriptor("wd_freight", "no Name", new Character[] {'\uE91F'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdoo_s", new IconDescriptor("headdoo_s", "no Name", new Character[] {'\uEA47'}, new String[] {"#FFBB0000"}, new String[] {"#FFFABD64"}, new String[] {"#FFFFB0B0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("f_back", new IconDescriptor("f_back", "no Name", new Character[] {'\uE245','\uE93B'}, new String[] {"#FFFFFFFF","#FF2B7D2B"}, new String[] {"#FFFFFFFF","#FF107E3E"}, new String[] {"#FF000000","#FFABE2AB"}, new String[] {"#FFFFFFFF","#FF99CC99"}, new String[] {"#FF000000","#FF99CC99"}, "1", " "));
        mMap.put("b_graf", new IconDescriptor("b_graf", "no Name", new Character[] {'\uE212'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_nequ", new IconDescriptor("b_nequ", "no Name", new Character[] {'\uE21C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("wd_randomnumber", new IconDescriptor("wd_randomnumber", "no Name", new Character[] {'\uE4CF'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_calc", new IconDescriptor("b_calc", "no Name", new Character[] {'\uE204'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        // The first glyph uses "#FF95ADC9" in its first three arrays. The second column is
        // nav_back_regular's full set.
        mMap.put("nav_back_down", new IconDescriptor("nav_back_down", "no Name", new Character[] {'\uE8CC','\uE8CE'}, new String[] {"#FF95ADC9","#FF2C5170"}, new String[] {"#FF95ADC9","#FF0854A0"}, new String[] {"#FF95ADC9","#FF91C8F6"}, new String[] {"#FF7A5100","#FFFFFFFF"}, new String[] {"#FFEC8B46","#FF000000"}, "2", " "));
        mMap.put("newemp", new IconDescriptor("newemp", "no Name", new Character[] {'\uE613'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("tabular", new IconDescriptor("tabular", "no Name", new Character[] {'\uE34D'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("b_grad", new IconDescriptor("b_grad", "no Name", new Character[] {'\uE449'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "2", " "));
        mMap.put("abap_struct", new IconDescriptor("abap_struct", "no Name", new Character[] {'\uEA7A'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("headdoo_p", new IconDescriptor("headdoo_p", "no Name", new Character[] {'\uEA06'}, new String[] {"#FFBB0000"}, new String[] {"#FFFABD64"}, new String[] {"#FF970000"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("bwvleg", new IconDescriptor("bwvleg", "no Name", new Character[] {'\uE6ED'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("wd_ifcase", new IconDescriptor("wd_ifcase", "no Name", new Character[] {'\uE5E8'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        mMap.put("laquvo", new IconDescriptor("laquvo", "no Name", new Character[] {'\uE60C'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));
        // A method this long sits near the JVM limit of 64 KB of bytecode per method. Further rows
        // may have to go into a separate method rather than being appended here.
        mMap.put("wd_overlapping", new IconDescriptor("wd_overlapping", "no Name", new Character[] {'\uE4B6'}, new String[] {"#FF346187"}, new String[] {"#FF0854A0"}, new String[] {"#FF91C8F6"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"}, "1", " "));


    }
	/**
	 * This returns the live map itself, not a copy. Every caller shares one instance, so a put or
	 * remove made through it is seen by all other callers and by later lookups. The entries below
	 * exist only after init5 has run, so a lookup made before that finds none of them.
	 */
	public static HashMap<String, IconDescriptor> getIconMap() {return mMap;}

	////////////////////////////////////////////////////////////////////////////////
	// helper method to key given values into the icon map
	public static void init5() {
		// Every call in this method takes the same arguments in the same order: the key, "no
		// Name", an array of glyph characters, five colour arrays, one of "1", "2" or "3", and a
		// single space. The key is repeated as the first argument. Keep the two equal, because the
		// map is searched by its key while the descriptor keeps its own copy of the name.
		mMap.put("wd_partiallyposted", new IconDescriptor("wd_partiallyposted",                     "no Name",	new Character[]{'\ue4ba'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_refe", new IconDescriptor("b_refe",                     "no Name",	new Character[]{'\ue31a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("icon_blur", new IconDescriptor("icon_blur",                     "no Name",	new Character[]{'\ue90f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("x__eml", new IconDescriptor("x__eml",                     "no Name",	new Character[]{'\ue5d0'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_totl", new IconDescriptor("b_totl",                     "no Name",	new Character[]{'\ue22b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("sym_checkbox", new IconDescriptor("sym_checkbox",                     "no Name",	new Character[]{'\ue7cb'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("clofol", new IconDescriptor("clofol",                     "no Name",	new Character[]{'\ue529'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// personasflavor_edit, _itsupported, _scripting and _movetogallery_nocircle use #FF009EDC
		// as the first colour in place of #FF346187. Their other four colours match the default
		// set.
		mMap.put("personasflavor_edit", new IconDescriptor("personasflavor_edit",                     "no Name",	new Character[]{'\ue907'}, new String[]{"#FF009EDC"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_cewa", new IconDescriptor("b_cewa",                     "no Name",	new Character[]{'\ue361'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_bomb", new IconDescriptor("b_bomb",                     "no Name",	new Character[]{'\ue35e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("vwexvt", new IconDescriptor("vwexvt",                     "no Name",	new Character[]{'\ue760'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// The glyph array and the five colour arrays are parallel, and they are always the same
		// length: one, two or three. Index i in each colour array belongs to glyph i. This entry
		// has two glyphs, so it carries 2 × 5 = 10 colour strings, and a three-glyph entry carries
		// 15. Adding or removing a glyph means adding or removing the value at the same index in
		// all five colour arrays, in the same position.
		mMap.put("headoaf", new IconDescriptor("headoaf",                     "no Name",	new Character[]{'\ue899', '\ue8c9'}, new String[]{"#FF346187", "#FF346187"}, new String[]{"#FF0854A0", "#FF0854A0"}, new String[]{"#FF91C8F6", "#FF91C8F6"}, new String[]{"#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000"}, "1", " "));
		mMap.put("b_unti", new IconDescriptor("b_unti",                     "no Name",	new Character[]{'\ue32a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("dbtabl", new IconDescriptor("dbtabl",                     "no Name",	new Character[]{'\ue6f3'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_htmlfilealias", new IconDescriptor("wd_htmlfilealias",                     "no Name",	new Character[]{'\ue5e7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("headoao", new IconDescriptor("headoao",                     "no Name",	new Character[]{'\ue89a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("edit_image", new IconDescriptor("edit_image",                     "no Name",	new Character[]{'\ueaa4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sym_pencil", new IconDescriptor("sym_pencil",                     "no Name",	new Character[]{'\ue7d7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("xenode", new IconDescriptor("xenode",                     "no Name",	new Character[]{'\ue6c2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("tot_do", new IconDescriptor("tot_do",                     "no Name",	new Character[]{'\ue5c4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// The second glyph here uses #FFBB0000, #FFBB0000, #FFFF8888, #FFFF5E5E, #FFAB0000. The
		// same five values recur as one layer in headaxf, headaxo, headatf, headato, headano,
		// headaof, headaoo, systre, enboor, bnborp, msgtor, s_tl_r and clnbrk. Nothing in the code
		// links these copies, so changing one value means editing every line that repeats it.
		mMap.put("b_canc", new IconDescriptor("b_canc",                     "no Name",	new Character[]{'\ue205', '\ue970'}, new String[]{"#FFFFFFFF", "#FFBB0000"}, new String[]{"#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF000000", "#FFFF8888"}, new String[]{"#FFFFFFFF", "#FFFF5E5E"}, new String[]{"#FF000000", "#FFAB0000"}, "1", " "));
		mMap.put("b_alig", new IconDescriptor("b_alig",                     "no Name",	new Character[]{'\ue274'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_tcar", new IconDescriptor("b_tcar",                     "no Name",	new Character[]{'\ue3a6'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("pawpun", new IconDescriptor("pawpun",                     "no Name",	new Character[]{'\ue706'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
		mMap.put("b_odsa", new IconDescriptor("b_odsa",                     "no Name",	new Character[]{'\ue37d'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_relc", new IconDescriptor("b_relc",                     "no Name",	new Character[]{'\ue2aa'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wfjoin", new IconDescriptor("wfjoin",                     "no Name",	new Character[]{'\ue64d'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_rela", new IconDescriptor("b_rela",                     "no Name",	new Character[]{'\ue461'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_odsi", new IconDescriptor("b_odsi",                     "no Name",	new Character[]{'\ue37e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_alia", new IconDescriptor("b_alia",                     "no Name",	new Character[]{'\ue43d'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_mony", new IconDescriptor("b_mony",                     "no Name",	new Character[]{'\ue379'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
		mMap.put("xjapan", new IconDescriptor("xjapan",                     "no Name",	new Character[]{'\ue49c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("leglrg", new IconDescriptor("leglrg",                     "no Name",	new Character[]{'\ue47c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdvrbn", new IconDescriptor("wdvrbn",                     "no Name",	new Character[]{'\ue793'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_exceptions", new IconDescriptor("wd_exceptions",                     "no Name",	new Character[]{'\ue818'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("noname", new IconDescriptor("noname",                     "no Name",	new Character[]{'\ueb7c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_window_close", new IconDescriptor("icon_window_close",                     "no Name",	new Character[]{'\ue7f4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_book", new IconDescriptor("b_book",                     "no Name",	new Character[]{'\ue282'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// The first layer is #FF9DBCD5 in three arrays, then #FF7A5100 and #FFEC8B46. The second
		// layer starts with #FF2C5170 and then follows the default set. Neither layer matches
		// another entry in this method.
		mMap.put("nav_back_hover", new IconDescriptor("nav_back_hover",                     "no Name",	new Character[]{'\ue8c8', '\ue8cd'}, new String[]{"#FF9DBCD5", "#FF2C5170"}, new String[]{"#FF9DBCD5", "#FF0854A0"}, new String[]{"#FF9DBCD5", "#FF91C8F6"}, new String[]{"#FF7A5100", "#FFFFFFFF"}, new String[]{"#FFEC8B46", "#FF000000"}, "2", " "));
		mMap.put("b_alll", new IconDescriptor("b_alll",                     "no Name",	new Character[]{'\ue43f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_active", new IconDescriptor("wd_active",                     "no Name",	new Character[]{'\ue73f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("keydat", new IconDescriptor("keydat",                     "no Name",	new Character[]{'\ue5a3'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_alla", new IconDescriptor("b_alla",                     "no Name",	new Character[]{'\ue43e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("telout", new IconDescriptor("telout",                     "no Name",	new Character[]{'\ue488'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_newsfile", new IconDescriptor("wd_newsfile",                     "no Name",	new Character[]{'\ue4aa'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_forum", new IconDescriptor("wd_forum",                     "no Name",	new Character[]{'\ue3ba'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sysdem", new IconDescriptor("sysdem",                     "no Name",	new Character[]{'\ue5be'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bwsswb", new IconDescriptor("bwsswb",                     "no Name",	new Character[]{'\ue6e6'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("crback", new IconDescriptor("crback",                     "no Name",	new Character[]{'\ue67e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_greq", new IconDescriptor("b_greq",                     "no Name",	new Character[]{'\ue214'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("sym_minus_folder", new IconDescriptor("sym_minus_folder",                     "no Name",	new Character[]{'\ue7c7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_window_scrolldown", new IconDescriptor("icon_window_scrolldown",                     "no Name",	new Character[]{'\ue7f9'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("descrt", new IconDescriptor("descrt",                     "no Name",	new Character[]{'\ueb73'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_ganttchartaggregated", new IconDescriptor("wd_ganttchartaggregated",                     "no Name",	new Character[]{'\ue3c1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_accesscontrolledarea", new IconDescriptor("wd_accesscontrolledarea",                     "no Name",	new Character[]{'\ue1f9'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdvipf", new IconDescriptor("wdvipf",                     "no Name",	new Character[]{'\ue786'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// The colour arrays match those of radioacc_unchecked_hover value for value, and only the
		// glyphs differ. The first layer uses #FF0F5D94 and #FF8FB5FF in the last two arrays,
		// which no single-glyph entry here uses.
		mMap.put("icon_radio_unchecked_hover", new IconDescriptor("icon_radio_unchecked_hover",                     "no Name",	new Character[]{'\ue8d9', '\ue8da'}, new String[]{"#FFFFFFFF", "#FF346187"}, new String[]{"#FFFFFFFF", "#FF0854A0"}, new String[]{"#FF29313A", "#FF91C8F6"}, new String[]{"#FF0F5D94", "#FFFFFFFF"}, new String[]{"#FF8FB5FF", "#FF000000"}, "2", " "));
		mMap.put("b_cexi", new IconDescriptor("b_cexi",                     "no Name",	new Character[]{'\ue301'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_projectfilealias", new IconDescriptor("wd_projectfilealias",                     "no Name",	new Character[]{'\ue4cb'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_bono", new IconDescriptor("b_bono",                     "no Name",	new Character[]{'\ue35f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_grea", new IconDescriptor("b_grea",                     "no Name",	new Character[]{'\ue213'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_wellcompletion", new IconDescriptor("wd_wellcompletion",                     "no Name",	new Character[]{'\ue4ff'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("cloobj", new IconDescriptor("cloobj",                     "no Name",	new Character[]{'\ue58f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wdvrbe", new IconDescriptor("wdvrbe",                     "no Name",	new Character[]{'\ue790'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("readfi", new IconDescriptor("readfi",                     "no Name",	new Character[]{'\ue5b1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_cews", new IconDescriptor("b_cews",                     "no Name",	new Character[]{'\ue3c7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wdvrbi", new IconDescriptor("wdvrbi",                     "no Name",	new Character[]{'\ue791'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sym_delete", new IconDescriptor("sym_delete",                     "no Name",	new Character[]{'\ue7e3'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdvrbk", new IconDescriptor("wdvrbk",                     "no Name",	new Character[]{'\ue792'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("symfem", new IconDescriptor("symfem",                     "no Name",	new Character[]{'\ue713'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("vanode", new IconDescriptor("vanode",                     "no Name",	new Character[]{'\ue6ba'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("alvcol", new IconDescriptor("alvcol",                     "no Name",	new Character[]{'\ue890'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdviws", new IconDescriptor("wdviws",                     "no Name",	new Character[]{'\ue727'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_doubleplus", new IconDescriptor("wd_doubleplus",                     "no Name",	new Character[]{'\ue813'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part8", new IconDescriptor("part8",                     "no Name",	new Character[]{'\ue5ef'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part7", new IconDescriptor("part7",                     "no Name",	new Character[]{'\ue57f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("x__jpg", new IconDescriptor("x__jpg",                     "no Name",	new Character[]{'\ue5d7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("x__sap", new IconDescriptor("x__sap",                     "no Name",	new Character[]{'\ue64f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part9", new IconDescriptor("part9",                     "no Name",	new Character[]{'\ue660'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part4", new IconDescriptor("part4",                     "no Name",	new Character[]{'\ue352'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part3", new IconDescriptor("part3",                     "no Name",	new Character[]{'\ue2e2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("personasflavor_itsupported", new IconDescriptor("personasflavor_itsupported",                     "no Name",	new Character[]{'\ue8fe'}, new String[]{"#FF009EDC"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part6", new IconDescriptor("part6",                     "no Name",	new Character[]{'\ue50f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_genr", new IconDescriptor("b_genr",                     "no Name",	new Character[]{'\ue294'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("part5", new IconDescriptor("part5",                     "no Name",	new Character[]{'\ue438'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("adjcon", new IconDescriptor("adjcon",                     "no Name",	new Character[]{'\ue5f0'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("dings60", new IconDescriptor("dings60",                     "no Name",	new Character[]{'\ue7ed'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("dohede", new IconDescriptor("dohede",                     "no Name",	new Character[]{'\ue534'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_more", new IconDescriptor("b_more",                     "no Name",	new Character[]{'\ue21b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("edit_stretch", new IconDescriptor("edit_stretch",                     "no Name",	new Character[]{'\ueaa7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("utcnob", new IconDescriptor("utcnob",                     "no Name",	new Character[]{'\ue717'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("psrptx", new IconDescriptor("psrptx",                     "no Name",	new Character[]{'\ue5b0'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("remove", new IconDescriptor("remove",                     "no Name",	new Character[]{'\ue5b4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_wloa", new IconDescriptor("b_wloa",                     "no Name",	new Character[]{'\ue46a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wdviwa", new IconDescriptor("wdviwa",                     "no Name",	new Character[]{'\ue726'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("vlqstr", new IconDescriptor("vlqstr",                     "no Name",	new Character[]{'\ue71a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_repo", new IconDescriptor("b_repo",                     "no Name",	new Character[]{'\ue395'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_repl", new IconDescriptor("b_repl",                     "no Name",	new Character[]{'\ue2ac'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_rtltext", new IconDescriptor("wd_rtltext",                     "no Name",	new Character[]{'\ue65c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("alvsubsum", new IconDescriptor("alvsubsum",                     "no Name",	new Character[]{'\ue8a2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("s_keya", new IconDescriptor("s_keya",                     "no Name",	new Character[]{'\ue338'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("s_hiin", new IconDescriptor("s_hiin",                     "no Name",	new Character[]{'\ue336'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("jobdet", new IconDescriptor("jobdet",                     "no Name",	new Character[]{'\ue608'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("enboou", new IconDescriptor("enboou",                     "no Name",	new Character[]{'\ue3e2', '\ue846', '\uebe9'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[]{"#FF0854A0", "#FF32363A", "#FFE9730C"}, new String[]{"#FF91C8F6", "#FFFFFFFF", "#FFFABD64"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[]{"#FF000000", "#FF000000", "#FFFFAB1D"}, "2", " "));
		mMap.put("wd_chartvertstackedbar", new IconDescriptor("wd_chartvertstackedbar",                     "no Name",	new Character[]{'\ue808'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("bgleeq", new IconDescriptor("bgleeq",                     "no Name",	new Character[]{'\ue235'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// headaxo has the colour arrays of this entry with the third layer dropped, though its
		// glyphs are different characters. headatf and headato stand in the same relation.
		mMap.put("headaxf", new IconDescriptor("headaxf",                     "no Name",	new Character[]{'\ue989', '\ue8ac', '\ue8bc'}, new String[]{"#FFBB0000", "#FF346187", "#FF346187"}, new String[]{"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[]{"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[]{"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FFAB0000", "#FF000000", "#FF000000"}, "1", " "));
		mMap.put("enboor", new IconDescriptor("enboor",                     "no Name",	new Character[]{'\ue3e1', '\ue861', '\uebea'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF0854A0", "#FF32363A", "#FFBB0000"}, new String[]{"#FF91C8F6", "#FFFFFFFF", "#FFFF8888"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[]{"#FF000000", "#FF000000", "#FFAB0000"}, "2", " "));
		mMap.put("bnbout", new IconDescriptor("bnbout",                     "no Name",	new Character[]{'\ue3ca', '\ue83e', '\ueb3d'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[]{"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[]{"#FF000000", "#FF000000", "#FFFFAB1D"}, "2", " "));
		mMap.put("wd_decisiontable", new IconDescriptor("wd_decisiontable",                     "no Name",	new Character[]{'\ue866'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// bnboup follows the bnborp and bnbout pattern but ends with #FF2B7D2B, #FF107E3E,
		// #FFABE2AB, #FF99CC99, #FF99CC99. That last set also closes enboup and abap_events.
		mMap.put("bnboup", new IconDescriptor("bnboup",                     "no Name",	new Character[]{'\ue3c9', '\ue83d', '\ueb3e'}, new String[]{"#FF346187", "#FFFFFFFF", "#FF2B7D2B"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FF107E3E"}, new String[]{"#FF91C8F6", "#FF000000", "#FFABE2AB"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"}, new String[]{"#FF000000", "#FF000000", "#FF99CC99"}, "2", " "));
		mMap.put("folder", new IconDescriptor("folder",                     "no Name",	new Character[]{'\ue59e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("inprop", new IconDescriptor("inprop",                     "no Name",	new Character[]{'\ue3ed'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("icon_pixelate", new IconDescriptor("icon_pixelate",                     "no Name",	new Character[]{'\ue910'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("paragr", new IconDescriptor("paragr",                     "no Name",	new Character[]{'\ue6a5'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_substitutedtask", new IconDescriptor("wd_substitutedtask",                     "no Name",	new Character[]{'\ue4ec'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("clcosp", new IconDescriptor("clcosp",                     "no Name",	new Character[]{'\ue675'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("headaxo", new IconDescriptor("headaxo",                     "no Name",	new Character[]{'\ue98a', '\ue8ad'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFBB0000", "#FF0854A0"}, new String[]{"#FFFF8888", "#FF91C8F6"}, new String[]{"#FFFF5E5E", "#FFFFFFFF"}, new String[]{"#FFAB0000", "#FF000000"}, "1", " "));
		mMap.put("manfem", new IconDescriptor("manfem",                     "no Name",	new Character[]{'\ue700'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_plaa", new IconDescriptor("b_plaa",                     "no Name",	new Character[]{'\ue38f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("radioacc_unchecked_hover", new IconDescriptor("radioacc_unchecked_hover",                     "no Name",	new Character[]{'\ue9d1', '\ue9d2'}, new String[]{"#FFFFFFFF", "#FF346187"}, new String[]{"#FFFFFFFF", "#FF0854A0"}, new String[]{"#FF29313A", "#FF91C8F6"}, new String[]{"#FF0F5D94", "#FFFFFFFF"}, new String[]{"#FF8FB5FF", "#FF000000"}, "2", " "));
		mMap.put("webact", new IconDescriptor("webact",                     "no Name",	new Character[]{'\ue732'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// headaxf_s and headaxf_p differ only in glyphs and the third colour array. Here it is
		// #FFFFB0B0, #FF91C8F6, #FF91C8F6, and in headaxf_p it is #FF970000, #FF29313A, #FF29313A.
		// All their other arrays match value for value.
		mMap.put("headaxf_s", new IconDescriptor("headaxf_s",                     "no Name",	new Character[]{'\uea36', '\uea37', '\uea38'}, new String[]{"#FFBB0000", "#FF346187", "#FF346187"}, new String[]{"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FFFFB0B0", "#FF91C8F6", "#FF91C8F6"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
		// The second layer reads #FFFFFFFF in the first three arrays and then #FF000000 and
		// #FFFFFFFF. The last two arrays therefore hold the opposite pair from the first layer,
		// which reads #FFFFFFFF, #FF000000.
		mMap.put("personasflavor_default_hover", new IconDescriptor("personasflavor_default_hover",                     "no Name",	new Character[]{'\ue8f9', '\ue8fa'}, new String[]{"#FF009EDC", "#FFFFFFFF"}, new String[]{"#FF0854A0", "#FFFFFFFF"}, new String[]{"#FF91C8F6", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FF000000"}, new String[]{"#FF000000", "#FFFFFFFF"}, "1", " "));
		mMap.put("scripting_play", new IconDescriptor("scripting_play",                     "no Name",	new Character[]{'\ue7ab'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// The same _s/_p split holds for headato_s/headato_p and headdof_s/headdof_p. It also
		// holds for the single-layer headono_s/headono_p, where the third array is #FF91C8F6 in
		// one and #FF29313A in the other.
		mMap.put("headaxf_p", new IconDescriptor("headaxf_p",                     "no Name",	new Character[]{'\ue9f5', '\ue9f6', '\ue9f7'}, new String[]{"#FFBB0000", "#FF346187", "#FF346187"}, new String[]{"#FFFABD64", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF970000", "#FF29313A", "#FF29313A"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
		mMap.put("b_plan", new IconDescriptor("b_plan",                     "no Name",	new Character[]{'\ue2a4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bwunco", new IconDescriptor("bwunco",                     "no Name",	new Character[]{'\ue753'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("colgre", new IconDescriptor("colgre",                     "no Name",	new Character[]{'\ue52a', '\ue946', '\ue96d'}, new String[]{"#FF346187", "#FFFFFFFF", "#FF2B7D2B"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FF107E3E"}, new String[]{"#FF91C8F6", "#FF000000", "#FFABE2AB"}, new String[]{"#FFFFFFFF", "#FF99CC99", "#FF99CC99"}, new String[]{"#FF000000", "#FF000000", "#FF99CC99"}, "1", " "));
		mMap.put("bug", new IconDescriptor("bug",                     "no Name",	new Character[]{'\ue924'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_done", new IconDescriptor("wd_done",                     "no Name",	new Character[]{'\ue811'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_chtaskmessage", new IconDescriptor("wd_chtaskmessage",                     "no Name",	new Character[]{'\ue80b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_renm", new IconDescriptor("b_renm",                     "no Name",	new Character[]{'\ue2ab'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_plaw", new IconDescriptor("b_plaw",                     "no Name",	new Character[]{'\ue390'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("newjob", new IconDescriptor("newjob",                     "no Name",	new Character[]{'\ue614'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("anydoc", new IconDescriptor("anydoc",                     "no Name",	new Character[]{'\ue664'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
		mMap.put("b_cass", new IconDescriptor("b_cass",                     "no Name",	new Character[]{'\ue441'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("systpl", new IconDescriptor("systpl",                     "no Name",	new Character[]{'\ue5c0', '\ue948'}, new String[]{"#FFFFFFFF", "#FF2B7D2B"}, new String[]{"#FFFFFFFF", "#FF107E3E"}, new String[]{"#FF000000", "#FFABE2AB"}, new String[]{"#FF99CC99", "#FF99CC99"}, new String[]{"#FF000000", "#FF99CC99"}, "2", " "));
		// checkboxacc_unchecked carries exactly the first two layers of this entry, with the same
		// values in the same order. The third layer added here is the default set used by most
		// single-glyph entries.
		mMap.put("checkboxacc_checked", new IconDescriptor("checkboxacc_checked",                     "no Name",	new Character[]{'\ue9b5', '\ue9b6', '\ue9b7'}, new String[]{"#FFFFFFFF", "#FFBFBFBF", "#FF346187"}, new String[]{"#FFFFFFFF", "#FF89919A", "#FF0854A0"}, new String[]{"#FF29313A", "#FF8696A9", "#FF91C8F6"}, new String[]{"#FF000000", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FF000000", "#FF000000"}, "2", " "));
		mMap.put("trasho", new IconDescriptor("trasho",                     "no Name",	new Character[]{'\ue5c7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("runtime_flavors_nav_arrow_left", new IconDescriptor("runtime_flavors_nav_arrow_left",                     "no Name",	new Character[]{'\ueace'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("f_past", new IconDescriptor("f_past",                     "no Name",	new Character[]{'\ue2cd'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_otheroutlookelefilealias", new IconDescriptor("wd_otheroutlookelefilealias",                     "no Name",	new Character[]{'\ue7ff'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_program", new IconDescriptor("wd_program",                     "no Name",	new Character[]{'\ue4c5'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_dice", new IconDescriptor("b_dice",                     "no Name",	new Character[]{'\ue366'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("pageup", new IconDescriptor("pageup",                     "no Name",	new Character[]{'\ue5a9'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// The third glyph is #FFFFFFFF in all five arrays, and clnbrd does the same. The two
		// entries differ in their middle layer and glyphs.
		mMap.put("clnbrk", new IconDescriptor("clnbrk",                     "no Name",	new Character[]{'\ue3d5', '\ueb61', '\ueb62'}, new String[]{"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FFBB0000", "#FFFFFFFF"}, new String[]{"#FF000000", "#FFFF8888", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FFFF5E5E", "#FFFFFFFF"}, new String[]{"#FF000000", "#FFAB0000", "#FFFFFFFF"}, "2", " "));
		mMap.put("b_resh", new IconDescriptor("b_resh",                     "no Name",	new Character[]{'\ue396'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("stores", new IconDescriptor("stores",                     "no Name",	new Character[]{'\ue41b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("recrul", new IconDescriptor("recrul",                     "no Name",	new Character[]{'\ue5b3'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_move", new IconDescriptor("b_move",                     "no Name",	new Character[]{'\ue29b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("f_pasl", new IconDescriptor("f_pasl",                     "no Name",	new Character[]{'\ue2cc'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_resu", new IconDescriptor("b_resu",                     "no Name",	new Character[]{'\ue397'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("personasflavor_scripting", new IconDescriptor("personasflavor_scripting",                     "no Name",	new Character[]{'\ue905'}, new String[]{"#FF009EDC"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("headato_s", new IconDescriptor("headato_s",                     "no Name",	new Character[]{'\uea34', '\uea35'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFFABD64", "#FFFFFFFF"}, new String[]{"#FFFFB0B0", "#FF91C8F6"}, new String[]{"#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000"}, "1", " "));
		mMap.put("b_inkdoc", new IconDescriptor("b_inkdoc",                     "no Name",	new Character[]{'\ue7eb'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_process", new IconDescriptor("wd_process",                     "no Name",	new Character[]{'\ue830'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_movr", new IconDescriptor("b_movr",                     "no Name",	new Character[]{'\ue37a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bwiocs", new IconDescriptor("bwiocs",                     "no Name",	new Character[]{'\ue51e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("bwohde", new IconDescriptor("bwohde",                     "no Name",	new Character[]{'\ue749'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_supp", new IconDescriptor("b_supp",                     "no Name",	new Character[]{'\ue3a5'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bookma", new IconDescriptor("bookma",                     "no Name",	new Character[]{'\ue669'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bwohdi", new IconDescriptor("bwohdi",                     "no Name",	new Character[]{'\ue3cb'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("clnbrd", new IconDescriptor("clnbrd",                     "no Name",	new Character[]{'\ue3d4', '\ueb5f', '\ueb60'}, new String[]{"#FFFFFFFF", "#FF5E695E", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FF6A6D70", "#FFFFFFFF"}, new String[]{"#FF000000", "#FFB8BEC1", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FF585858", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF999999", "#FFFFFFFF"}, "2", " "));
		mMap.put("b_retr", new IconDescriptor("b_retr",                     "no Name",	new Character[]{'\ue2ad'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("headato_p", new IconDescriptor("headato_p",                     "no Name",	new Character[]{'\ue9f3', '\ue9f4'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFFABD64", "#FFFFFFFF"}, new String[]{"#FF970000", "#FF29313A"}, new String[]{"#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000"}, "1", " "));
		mMap.put("b_addr", new IconDescriptor("b_addr",                     "no Name",	new Character[]{'\ue202'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_window_restore", new IconDescriptor("icon_window_restore",                     "no Name",	new Character[]{'\ue86e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("clcons", new IconDescriptor("clcons",                     "no Name",	new Character[]{'\ue674'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("s_keyi", new IconDescriptor("s_keyi",                     "no Name",	new Character[]{'\ue339'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("bwifsi", new IconDescriptor("bwifsi",                     "no Name",	new Character[]{'\ue6e1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_sumi", new IconDescriptor("b_sumi",                     "no Name",	new Character[]{'\ue3a4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("edit_macro_btn", new IconDescriptor("edit_macro_btn",                     "no Name",	new Character[]{'\ueab4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_summ", new IconDescriptor("b_summ",                     "no Name",	new Character[]{'\ue2b5'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sumneg", new IconDescriptor("sumneg",                     "no Name",	new Character[]{'\ue637'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_sump", new IconDescriptor("b_sump",                     "no Name",	new Character[]{'\ue324'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("shapos", new IconDescriptor("shapos",                     "no Name",	new Character[]{'\ue629'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("brdrgt", new IconDescriptor("brdrgt",                     "no Name",	new Character[]{'\ue6d5'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("varsav", new IconDescriptor("varsav",                     "no Name",	new Character[]{'\ue48b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_log", new IconDescriptor("wd_log",                     "no Name",	new Character[]{'\ue824'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// The first layer replaces the default #FF0854A0 and #FF91C8F6 with #FF393E41 and
		// #FF8696A9. The second layer uses the #FF2B7D2B set.
		mMap.put("abap_events", new IconDescriptor("abap_events",                     "no Name",	new Character[]{'\uea88', '\ueb36'}, new String[]{"#FF346187", "#FF2B7D2B"}, new String[]{"#FF393E41", "#FF107E3E"}, new String[]{"#FF8696A9", "#FFABE2AB"}, new String[]{"#FFFFFFFF", "#FF99CC99"}, new String[]{"#FF000000", "#FF99CC99"}, "1", " "));
		mMap.put("f_prvo", new IconDescriptor("f_prvo",                     "no Name",	new Character[]{'\ue24c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("f_prvp", new IconDescriptor("f_prvp",                     "no Name",	new Character[]{'\ue2ce'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("x__fax", new IconDescriptor("x__fax",                     "no Name",	new Character[]{'\ue5d1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("scr_stop", new IconDescriptor("scr_stop",                     "no Name",	new Character[]{'\ue9d7', '\ue9d8'}, new String[]{"#FFFFFFFF", "#FFFA9519"}, new String[]{"#FFFFFFFF", "#FFE9730C"}, new String[]{"#FF000000", "#FFFABD64"}, new String[]{"#FFFFFFFF", "#FFFFAB1D"}, new String[]{"#FF000000", "#FFEC8B46"}, "1", " "));
		mMap.put("wd_retailproduct", new IconDescriptor("wd_retailproduct",                     "no Name",	new Character[]{'\ue8c2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("bwifsa", new IconDescriptor("bwifsa",                     "no Name",	new Character[]{'\ue6e0'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("sym_cumulated", new IconDescriptor("sym_cumulated",                     "no Name",	new Character[]{'\ue7e2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("suinpr", new IconDescriptor("suinpr",                     "no Name",	new Character[]{'\ue635'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sym_phone", new IconDescriptor("sym_phone",                     "no Name",	new Character[]{'\ue7db'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("part2", new IconDescriptor("part2",                     "no Name",	new Character[]{'\ue271'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("scline", new IconDescriptor("scline",                     "no Name",	new Character[]{'\ue558'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// The first three colours are #FFBB0000, #FFBB0000, #FFFF8888, but the last two are
		// #FFFFFFFF and #FF000000 from the default set. The result matches neither the default set
		// nor the five-value set headaoo uses.
		mMap.put("part1", new IconDescriptor("part1",                     "no Name",	new Character[]{'\ue201'}, new String[]{"#FFBB0000"}, new String[]{"#FFBB0000"}, new String[]{"#FFFF8888"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("inclog", new IconDescriptor("inclog",                     "no Name",	new Character[]{'\ue603'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
		mMap.put("wd_uncouple", new IconDescriptor("wd_uncouple",                     "no Name",	new Character[]{'\ue91b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_plev", new IconDescriptor("b_plev",                     "no Name",	new Character[]{'\ue2a5'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bwexce", new IconDescriptor("bwexce",                     "no Name",	new Character[]{'\ue66c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_whil", new IconDescriptor("b_whil",                     "no Name",	new Character[]{'\ue32d'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("sym_up_arrow", new IconDescriptor("sym_up_arrow",                     "no Name",	new Character[]{'\ue7d4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("x_bold", new IconDescriptor("x_bold",                     "no Name",	new Character[]{'\ue56b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sym_left_hand", new IconDescriptor("sym_left_hand",                     "no Name",	new Character[]{'\ue7d1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("edit_align_objects_top", new IconDescriptor("edit_align_objects_top",                     "no Name",	new Character[]{'\ueb16'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("clconf", new IconDescriptor("clconf",                     "no Name",	new Character[]{'\ue673'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("xlotus", new IconDescriptor("xlotus",                     "no Name",	new Character[]{'\ue5e4'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_missinggoodsreceipt", new IconDescriptor("wd_missinggoodsreceipt",                     "no Name",	new Character[]{'\ue827'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("perset", new IconDescriptor("perset",                     "no Name",	new Character[]{'\ue624'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// The first three colour arrays are all #FF666666, and the last two keep the default
		// #FFFFFFFF and #FF000000.
		mMap.put("yellow_led", new IconDescriptor("yellow_led",                     "no Name",	new Character[]{'\ueb5a'}, new String[]{"#FF666666"}, new String[]{"#FF666666"}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_boye", new IconDescriptor("b_boye",                     "no Name",	new Character[]{'\ue360'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("reptpl", new IconDescriptor("reptpl",                     "no Name",	new Character[]{'\ue710'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("utregs", new IconDescriptor("utregs",                     "no Name",	new Character[]{'\ue719'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdcocu", new IconDescriptor("wdcocu",                     "no Name",	new Character[]{'\ue422'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wfwico", new IconDescriptor("wfwico",                     "no Name",	new Character[]{'\ue494'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wdcoco", new IconDescriptor("wdcoco",                     "no Name",	new Character[]{'\ue421'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wfwicp", new IconDescriptor("wfwicp",                     "no Name",	new Character[]{'\ue495'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("icon_window_scrollup", new IconDescriptor("icon_window_scrollup",                     "no Name",	new Character[]{'\ue7fa'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_history", new IconDescriptor("wd_history",                     "no Name",	new Character[]{'\ue81b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_exefile", new IconDescriptor("wd_exefile",                     "no Name",	new Character[]{'\ue351'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("personasflavor_movetogallery_nocircle", new IconDescriptor("personasflavor_movetogallery_nocircle",                     "no Name",	new Character[]{'\uebed'}, new String[]{"#FF009EDC"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_elie", new IconDescriptor("b_elie",                     "no Name",	new Character[]{'\ue446'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("enboup", new IconDescriptor("enboup",                     "no Name",	new Character[]{'\ue3e3', '\ue847', '\uebe8'}, new String[]{"#FF346187", "#FFFFFFFF", "#FF2B7D2B"}, new String[]{"#FF0854A0", "#FF32363A", "#FF107E3E"}, new String[]{"#FF91C8F6", "#FFFFFFFF", "#FFABE2AB"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FF99CC99"}, new String[]{"#FF000000", "#FF000000", "#FF99CC99"}, "2", " "));
		mMap.put("wfwica", new IconDescriptor("wfwica",                     "no Name",	new Character[]{'\ue493'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("magrid", new IconDescriptor("magrid",                     "no Name",	new Character[]{'\ue6ff'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("checkboxacc_unchecked", new IconDescriptor("checkboxacc_unchecked",                     "no Name",	new Character[]{'\ue9be', '\ue9bf'}, new String[]{"#FFFFFFFF", "#FFBFBFBF"}, new String[]{"#FFFFFFFF", "#FF89919A"}, new String[]{"#FF29313A", "#FF8696A9"}, new String[]{"#FF000000", "#FFFFFFFF"}, new String[]{"#FFFFFFFF", "#FF000000"}, "2", " "));
		mMap.put("raposi", new IconDescriptor("raposi",                     "no Name",	new Character[]{'\ue6b2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("s_hiac", new IconDescriptor("s_hiac",                     "no Name",	new Character[]{'\ue335'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("userel", new IconDescriptor("userel",                     "no Name",	new Character[]{'\ue569'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_valuewillchangeon", new IconDescriptor("wd_valuewillchangeon",                     "no Name",	new Character[]{'\ue4f7'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("bwvlsg", new IconDescriptor("bwvlsg",                     "no Name",	new Character[]{'\ue6ee'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("vwexhz", new IconDescriptor("vwexhz",                     "no Name",	new Character[]{'\ue75f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_teamdriver", new IconDescriptor("wd_teamdriver",                     "no Name",	new Character[]{'\ue86b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_heading_2", new IconDescriptor("icon_heading_2",                     "no Name",	new Character[]{'\ue8e2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_heading_1", new IconDescriptor("icon_heading_1",                     "no Name",	new Character[]{'\ue8e1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// This is a single-glyph entry that uses the five-value set #FFBB0000, #FFBB0000,
		// #FFFF8888, #FFFF5E5E, #FFAB0000 on its own.
		mMap.put("headaoo", new IconDescriptor("headaoo",                     "no Name",	new Character[]{'\ue986'}, new String[]{"#FFBB0000"}, new String[]{"#FFBB0000"}, new String[]{"#FFFF8888"}, new String[]{"#FFFF5E5E"}, new String[]{"#FFAB0000"}, "1", " "));
		// s_tl_r and s_tl_y share their first two layers and differ only in glyphs and the third
		// layer. This entry's third layer is #FFBB0000, #FFBB0000, #FFFF8888, #FFFF5E5E,
		// #FFAB0000, while s_tl_y's is #FFE78C07, #FFE9730C, #FFFABD64, #FFFFAB1D, #FFFFAB1D. The
		// pairs msgtor/msgtou and bnborp/bnbout split the same way.
		mMap.put("s_tl_r", new IconDescriptor("s_tl_r",                     "no Name",	new Character[]{'\ue25b', '\ue94d', '\ue96b'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[]{"#FF000000", "#FF000000", "#FFAB0000"}, "1", " "));
		mMap.put("b_cnvt", new IconDescriptor("b_cnvt",                     "no Name",	new Character[]{'\ue443'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_add_folder", new IconDescriptor("icon_add_folder",                     "no Name",	new Character[]{'\ue90b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("sym_half_filled_circle", new IconDescriptor("sym_half_filled_circle",                     "no Name",	new Character[]{'\ue7bc'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("edit_textfield_multiline", new IconDescriptor("edit_textfield_multiline",                     "no Name",	new Character[]{'\ueb0f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("s_tl_y", new IconDescriptor("s_tl_y",                     "no Name",	new Character[]{'\ue25c', '\ue94e', '\ue96c'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[]{"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[]{"#FF000000", "#FF000000", "#FFFFAB1D"}, "1", " "));
		mMap.put("headono_s", new IconDescriptor("headono_s",                     "no Name",	new Character[]{'\uea55'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_equipmentsettings", new IconDescriptor("wd_equipmentsettings",                     "no Name",	new Character[]{'\ue737'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("headono_p", new IconDescriptor("headono_p",                     "no Name",	new Character[]{'\uea14'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF29313A"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("systyp", new IconDescriptor("systyp",                     "no Name",	new Character[]{'\ue63c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("takove", new IconDescriptor("takove",                     "no Name",	new Character[]{'\ue5c2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("icon_heading_3", new IconDescriptor("icon_heading_3",                     "no Name",	new Character[]{'\ue8e3'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("logvwh", new IconDescriptor("logvwh",                     "no Name",	new Character[]{'\ue403'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_jobs", new IconDescriptor("b_jobs",                     "no Name",	new Character[]{'\ue44c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("targru", new IconDescriptor("targru",                     "no Name",	new Character[]{'\ue715'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_turbine", new IconDescriptor("wd_turbine",                     "no Name",	new Character[]{'\ue4f1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("headano", new IconDescriptor("headano",                     "no Name",	new Character[]{'\ue984', '\ue8a7'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFBB0000", "#FF0854A0"}, new String[]{"#FFFF8888", "#FF91C8F6"}, new String[]{"#FFFF5E5E", "#FFFFFFFF"}, new String[]{"#FFAB0000", "#FF000000"}, "1", " "));
		mMap.put("t_pros", new IconDescriptor("t_pros",                     "no Name",	new Character[]{'\ue261'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// These colour arrays are those of radioacc_unchecked_hover plus a third layer of
		// #FF346187, #FF0854A0, #FF91C8F6, #FFFFFFFF, #FF000000. Editing the first two layers of
		// one without the other makes the pair diverge.
		mMap.put("radioacc_checked_hover", new IconDescriptor("radioacc_checked_hover",                     "no Name",	new Character[]{'\ue9ca', '\ue9cb', '\ue9cc'}, new String[]{"#FFFFFFFF", "#FF346187", "#FF346187"}, new String[]{"#FFFFFFFF", "#FF0854A0", "#FF0854A0"}, new String[]{"#FF29313A", "#FF91C8F6", "#FF91C8F6"}, new String[]{"#FF0F5D94", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF8FB5FF", "#FF000000", "#FF000000"}, "2", " "));
		mMap.put("bwrusa", new IconDescriptor("bwrusa",                     "no Name",	new Character[]{'\ue523'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_presentationfiletemplate", new IconDescriptor("wd_presentationfiletemplate",                     "no Name",	new Character[]{'\ue7fe'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_reve", new IconDescriptor("b_reve",                     "no Name",	new Character[]{'\ue462'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("edit_group", new IconDescriptor("edit_group",                     "no Name",	new Character[]{'\uea97'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_workspace", new IconDescriptor("wd_workspace",                     "no Name",	new Character[]{'\ue501'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_flare", new IconDescriptor("wd_flare",                     "no Name",	new Character[]{'\ue57e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("f_endt", new IconDescriptor("f_endt",                     "no Name",	new Character[]{'\ue247', '\ue93d'}, new String[]{"#FFFFFFFF", "#FFE78C07"}, new String[]{"#FFFFFFFF", "#FFE9730C"}, new String[]{"#FF000000", "#FFFABD64"}, new String[]{"#FFFFFFFF", "#FFFFAB1D"}, new String[]{"#FF000000", "#FFFFAB1D"}, "1", " "));
		mMap.put("logvwt", new IconDescriptor("logvwt",                     "no Name",	new Character[]{'\ue406'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("logvwr", new IconDescriptor("logvwr",                     "no Name",	new Character[]{'\ue405'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("vwcrea", new IconDescriptor("vwcrea",                     "no Name",	new Character[]{'\ue75e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_fkey", new IconDescriptor("b_fkey",                     "no Name",	new Character[]{'\ue293'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("headaof", new IconDescriptor("headaof",                     "no Name",	new Character[]{'\ue985', '\ue8a8'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFBB0000", "#FF0854A0"}, new String[]{"#FFFF8888", "#FF91C8F6"}, new String[]{"#FFFF5E5E", "#FFFFFFFF"}, new String[]{"#FFAB0000", "#FF000000"}, "1", " "));
		mMap.put("logvwi", new IconDescriptor("logvwi",                     "no Name",	new Character[]{'\ue404'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_railcar", new IconDescriptor("wd_railcar",                     "no Name",	new Character[]{'\ue8c1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_plnt", new IconDescriptor("b_plnt",                     "no Name",	new Character[]{'\ue391'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("f_okay", new IconDescriptor("f_okay",                     "no Name",	new Character[]{'\ue249', '\ue93e'}, new String[]{"#FFFFFFFF", "#FF2B7D2B"}, new String[]{"#FFFFFFFF", "#FF107E3E"}, new String[]{"#FF000000", "#FFABE2AB"}, new String[]{"#FFFFFFFF", "#FF99CC99"}, new String[]{"#FF000000", "#FF99CC99"}, "1", " "));
		mMap.put("immoob", new IconDescriptor("immoob",                     "no Name",	new Character[]{'\ue478'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("nospce", new IconDescriptor("nospce",                     "no Name",	new Character[]{'\ue61a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("rapopo", new IconDescriptor("rapopo",                     "no Name",	new Character[]{'\ue6b1'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("medium", new IconDescriptor("medium",                     "no Name",	new Character[]{'\ue759'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("nospcc", new IconDescriptor("nospcc",                     "no Name",	new Character[]{'\ue618'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("nospcd", new IconDescriptor("nospcd",                     "no Name",	new Character[]{'\ue619'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("nospca", new IconDescriptor("nospca",                     "no Name",	new Character[]{'\ue616'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("nospcb", new IconDescriptor("nospcb",                     "no Name",	new Character[]{'\ue617'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("ctxmnu", new IconDescriptor("ctxmnu",                     "no Name",	new Character[]{'\ue756'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("msgtou", new IconDescriptor("msgtou",                     "no Name",	new Character[]{'\ue40c', '\ue85c', '\ueb50'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFE78C07"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FFE9730C"}, new String[]{"#FF91C8F6", "#FF000000", "#FFFABD64"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFAB1D"}, new String[]{"#FF000000", "#FF000000", "#FFFFAB1D"}, "2", " "));
		mMap.put("x__rtf", new IconDescriptor("x__rtf",                     "no Name",	new Character[]{'\ue5dc'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("bwdtsr", new IconDescriptor("bwdtsr",                     "no Name",	new Character[]{'\ue6da'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("msgtor", new IconDescriptor("msgtor",                     "no Name",	new Character[]{'\ue40b', '\ue851', '\ueb4f'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[]{"#FF000000", "#FF000000", "#FFAB0000"}, "2", " "));
		mMap.put("bustel", new IconDescriptor("bustel",                     "no Name",	new Character[]{'\ue586'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("orguni", new IconDescriptor("orguni",                     "no Name",	new Character[]{'\ue61e'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("xprice", new IconDescriptor("xprice",                     "no Name",	new Character[]{'\ue572'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		// The second and third arrays are #FF666666 for all three layers. Only the first array
		// gives its layers different values: #FFFFFFFF, #FF2B7D2B, #FFFFFFFF.
		mMap.put("web_s_s_ledg", new IconDescriptor("web_s_s_ledg",                     "no Name",	new Character[]{'\ue99a', '\ue99b', '\ue99c'}, new String[]{"#FFFFFFFF", "#FF2B7D2B", "#FFFFFFFF"}, new String[]{"#FF666666", "#FF666666", "#FF666666"}, new String[]{"#FF666666", "#FF666666", "#FF666666"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
		mMap.put("abap_flag1", new IconDescriptor("abap_flag1",                     "no Name",	new Character[]{'\uea63'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("abap_flag2", new IconDescriptor("abap_flag2",                     "no Name",	new Character[]{'\uea64'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("abap_flag0", new IconDescriptor("abap_flag0",                     "no Name",	new Character[]{'\uea62'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdvnlb", new IconDescriptor("wdvnlb",                     "no Name",	new Character[]{'\ue78a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("abap_flag5", new IconDescriptor("abap_flag5",                     "no Name",	new Character[]{'\uea67'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("abap_flag6", new IconDescriptor("abap_flag6",                     "no Name",	new Character[]{'\uea68'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("abap_flag4", new IconDescriptor("abap_flag4",                     "no Name",	new Character[]{'\uea66'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("abap_flag9", new IconDescriptor("abap_flag9",                     "no Name",	new Character[]{'\uea6b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("budtra", new IconDescriptor("budtra",                     "no Name",	new Character[]{'\ue584'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("abap_flag7", new IconDescriptor("abap_flag7",                     "no Name",	new Character[]{'\uea69'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdvnli", new IconDescriptor("wdvnli",                     "no Name",	new Character[]{'\ue78b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("abap_flag8", new IconDescriptor("abap_flag8",                     "no Name",	new Character[]{'\uea6a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_dmrk", new IconDescriptor("b_dmrk",                     "no Name",	new Character[]{'\ue369'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wdvnlk", new IconDescriptor("wdvnlk",                     "no Name",	new Character[]{'\ue78c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("sym_square", new IconDescriptor("sym_square",                     "no Name",	new Character[]{'\ue7ba'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_objectsync", new IconDescriptor("wd_objectsync",                     "no Name",	new Character[]{'\ue4b0'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wdvnlo", new IconDescriptor("wdvnlo",                     "no Name",	new Character[]{'\ue78d'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("headdof_s", new IconDescriptor("headdof_s",                     "no Name",	new Character[]{'\uea45', '\uea46'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFFABD64", "#FFFFFFFF"}, new String[]{"#FFFFB0B0", "#FF91C8F6"}, new String[]{"#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000"}, "1", " "));
		mMap.put("icon_more", new IconDescriptor("icon_more",                     "no Name",	new Character[]{'\ue7fd'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("systre", new IconDescriptor("systre",                     "no Name",	new Character[]{'\ue5c1', '\ue949'}, new String[]{"#FFFFFFFF", "#FFBB0000"}, new String[]{"#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF000000", "#FFFF8888"}, new String[]{"#FFFF5E5E", "#FFFF5E5E"}, new String[]{"#FFAB0000", "#FFAB0000"}, "2", " "));
		mMap.put("headdof_p", new IconDescriptor("headdof_p",                     "no Name",	new Character[]{'\uea04', '\uea05'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFFABD64", "#FFFFFFFF"}, new String[]{"#FF970000", "#FF29313A"}, new String[]{"#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FF000000", "#FF000000"}, "1", " "));
		mMap.put("alv_download", new IconDescriptor("alv_download",                     "no Name",	new Character[]{'\ue88f'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("b_icon", new IconDescriptor("b_icon",                     "no Name",	new Character[]{'\ue296'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("pswbel", new IconDescriptor("pswbel",                     "no Name",	new Character[]{'\ue555'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("aggreg", new IconDescriptor("aggreg",                     "no Name",	new Character[]{'\ue581'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("resubm", new IconDescriptor("resubm",                     "no Name",	new Character[]{'\ue557'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("pckapp", new IconDescriptor("pckapp",                     "no Name",	new Character[]{'\ue709'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
		mMap.put("b_dims", new IconDescriptor("b_dims",                     "no Name",	new Character[]{'\ue368'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("headatf", new IconDescriptor("headatf",                     "no Name",	new Character[]{'\ue987', '\ue8aa', '\ue8bb'}, new String[]{"#FFBB0000", "#FF346187", "#FF346187"}, new String[]{"#FFBB0000", "#FF0854A0", "#FF0854A0"}, new String[]{"#FFFF8888", "#FF91C8F6", "#FF91C8F6"}, new String[]{"#FFFF5E5E", "#FFFFFFFF", "#FFFFFFFF"}, new String[]{"#FFAB0000", "#FF000000", "#FF000000"}, "1", " "));
		mMap.put("wd_mailfilealias", new IconDescriptor("wd_mailfilealias",                     "no Name",	new Character[]{'\ue5ee'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("f_prnt", new IconDescriptor("f_prnt",                     "no Name",	new Character[]{'\ue24b'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("clbltr", new IconDescriptor("clbltr",                     "no Name",	new Character[]{'\ue672'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("headato", new IconDescriptor("headato",                     "no Name",	new Character[]{'\ue988', '\ue8ab'}, new String[]{"#FFBB0000", "#FF346187"}, new String[]{"#FFBB0000", "#FF0854A0"}, new String[]{"#FFFF8888", "#FF91C8F6"}, new String[]{"#FFFF5E5E", "#FFFFFFFF"}, new String[]{"#FFAB0000", "#FF000000"}, "1", " "));
		mMap.put("brdins", new IconDescriptor("brdins",                     "no Name",	new Character[]{'\ue6d2'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("icon_away", new IconDescriptor("icon_away",                     "no Name",	new Character[]{'\ue90c'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("modobj", new IconDescriptor("modobj",                     "no Name",	new Character[]{'\ue611'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bgequa", new IconDescriptor("bgequa",                     "no Name",	new Character[]{'\ue230'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("shexjo", new IconDescriptor("shexjo",                     "no Name",	new Character[]{'\ue55a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wfwier", new IconDescriptor("wfwier",                     "no Name",	new Character[]{'\ue496'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_fort", new IconDescriptor("b_fort",                     "no Name",	new Character[]{'\ue36d'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("b_dilo", new IconDescriptor("b_dilo",                     "no Name",	new Character[]{'\ue367'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("bnborp", new IconDescriptor("bnborp",                     "no Name",	new Character[]{'\ue3c8', '\ue83c', '\ueb3c'}, new String[]{"#FF346187", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF0854A0", "#FFFFFFFF", "#FFBB0000"}, new String[]{"#FF91C8F6", "#FF000000", "#FFFF8888"}, new String[]{"#FFFFFFFF", "#FFFFFFFF", "#FFFF5E5E"}, new String[]{"#FF000000", "#FF000000", "#FFAB0000"}, "2", " "));
		mMap.put("transl", new IconDescriptor("transl",                     "no Name",	new Character[]{'\ue5c6'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("phiocl", new IconDescriptor("phiocl",                     "no Name",	new Character[]{'\ue6a6'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		// None of the first two layers' colours occur in the default set. The third layer keeps
		// only the default #FFFFFFFF and #FF000000 in its last two arrays.
		mMap.put("icon_radio_checked_disabled", new IconDescriptor("icon_radio_checked_disabled",                     "no Name",	new Character[]{'\ue933', '\ue934', '\ue935'}, new String[]{"#FFF2F2F2", "#FFCCCCCC", "#FF878787"}, new String[]{"#FFF2F2F2", "#FF666666", "#FF6A6D70"}, new String[]{"#FF3A4552", "#FF999999", "#FFD3D7D9"}, new String[]{"#FF585858", "#FF999999", "#FFFFFFFF"}, new String[]{"#FFB3B3B3", "#FF585858", "#FF000000"}, "1", " "));
		mMap.put("transf", new IconDescriptor("transf",                     "no Name",	new Character[]{'\ue646'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("utcnac", new IconDescriptor("utcnac",                     "no Name",	new Character[]{'\ue716'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
		mMap.put("wd_progresshalf", new IconDescriptor("wd_progresshalf",                     "no Name",	new Character[]{'\ue4c6'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("wd_sequence", new IconDescriptor("wd_sequence",                     "no Name",	new Character[]{'\ue86a'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
		mMap.put("t_time", new IconDescriptor("t_time",                     "no Name",	new Character[]{'\ue264'}, new String[]{"#FF346187"}, new String[]{"#FF0854A0"}, new String[]{"#FF91C8F6"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
	}
}
