package com.sap.platin.base.util;

import java.util.HashMap;

/**
 * Static lookup table from an icon key to an IconDescriptor. The entries are filled once, when the
 * class is initialized. Every entry passes its constructor the same shape of arguments: the key
 * again, the text "no Name", an array of glyph characters, three color arrays with one value per
 * glyph, a small numeric string, and a single space.
 */
public class GuiIconListBlueCrystal {

    // Icon name -> descriptor of its glyph layers and colors
    private static HashMap<String, IconDescriptor> mMap = new HashMap<>();

    static {
      // This block must stay below the mMap declaration. Static initializers run in textual order,
      // so if it came first, init1 would call put on a null map and class initialization would
      // fail. If any put throws here, the JVM reports ExceptionInInitializerError, and later uses
      // of the class fail with NoClassDefFoundError.
      init1();
      // Runs after init1. HashMap.put replaces the value for an existing key, so a key repeated
      // here overrides the init1 entry. A key repeated in init3 or init4 overrides it again. Apart
      // from that, the order of the calls does not matter, because HashMap keeps no insertion
      // order.
      init2();
      init3();
      init4();
    }

    /**
     * Registers the first block of entries: 600 puts, one per line. With HashMap's default
     * capacity of 16 and load factor of 0.75, that many keys force six doublings, 16 to 1024
     * buckets, with the threshold ending at 768. The method is public, so it can be called again
     * after class initialization. Each call replaces these entries with new descriptors built from
     * the same literals, and the key count stays the same. Such later calls write to an
     * unsynchronized HashMap, so they must not overlap with reads on other threads. Each initN
     * method must also stay under the JVM's 64 KB bytecode limit per method, because every put
     * here compiles to array-building code. Once that limit is near, new entries belong in another
     * method.
     */
    public static void init1() {
        // Rule for every entry: the map key and the first constructor argument are the same
        // string, so the key stored in the map and the name carried by the descriptor agree. The
        // glyph array and the three color arrays have equal length, and index i in each color
        // array belongs to glyph i. Here the length is 1. Colors are written as '#' followed by
        // eight hex digits.
        mMap.put("winchaptersecurity", new IconDescriptor("winchaptersecurity", "no Name", new Character[]{'\ue200'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // Example of the parallel arrays with six glyphs. There are six first-array colors, six
        // second-array colors and six third-array colors. Adding or removing a glyph means adding
        // or removing the value at the same index in all three color arrays, or the positions go
        // out of step.
        mMap.put("xnafta", new IconDescriptor("xnafta", "no Name", new Character[]{'\ue49d','\ue89f','\uebe3','\uebe4','\uebe5','\uebe6'}, new String[]{"#FF666666","#FFFFFFFF","#FF009DE0","#FFCC1919","#FFCC1919","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        // The numeric string takes only the values "1", "2" or "3" across this method. It is
        // passed as text, not as a number.
        mMap.put("dopopr", new IconDescriptor("dopopr", "no Name", new Character[]{'\ue536','\ue9d0'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("cocomp", new IconDescriptor("cocomp", "no Name", new Character[]{'\ue6f2','\ueb9c','\ueb9d','\ueb9e','\ueb9f'}, new String[]{"#FF666666","#FFCC1919","#FF008A3B","#FFF0AB00","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwsudc", new IconDescriptor("bwsudc", "no Name", new Character[]{'\ue3ce','\ue967'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // Keys are matched exactly and case-sensitively by HashMap, and every key in this method
        // is lowercase. A lookup with different case or extra whitespace finds nothing, and
        // HashMap.get returns null.
        mMap.put("f_save", new IconDescriptor("f_save", "no Name", new Character[]{'\ue24d'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("proalt", new IconDescriptor("proalt", "no Name", new Character[]{'\ue6ab'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bgless", new IconDescriptor("bgless", "no Name", new Character[]{'\ue236'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1d1", new IconDescriptor("unie1d1", "no Name", new Character[]{'\ue1d1'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1d0", new IconDescriptor("unie1d0", "no Name", new Character[]{'\ue1d0'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_oviw", new IconDescriptor("b_oviw", "no Name", new Character[]{'\ue2a2','\ue885','\ue8f8'}, new String[]{"#FF008A3B","#FFF0AB00","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1d2", new IconDescriptor("unie1d2", "no Name", new Character[]{'\ue1d2'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("einska", new IconDescriptor("einska", "no Name", new Character[]{'\ue475'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("addrow", new IconDescriptor("addrow", "no Name", new Character[]{'\ue3c4','\ue4d1'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("maprel", new IconDescriptor("maprel", "no Name", new Character[]{'\ue544','\ue869'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("daarex", new IconDescriptor("daarex", "no Name", new Character[]{'\ue5fa','\ue801'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bgnpat", new IconDescriptor("bgnpat", "no Name", new Character[]{'\ue239'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("rankin", new IconDescriptor("rankin", "no Name", new Character[]{'\ue6b0','\uea51'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("magnifier", new IconDescriptor("magnifier", "no Name", new Character[]{'\uead6','\ueb52'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_align_objects_middle", new IconDescriptor("edit_align_objects_middle", "no Name", new Character[]{'\ueb17','\ueb6f'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("chkout", new IconDescriptor("chkout", "no Name", new Character[]{'\ue3d3','\ue7d6','\ue7d7'}, new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        // The first color of the first layer need not be the gray used by most entries. Here it is
        // the same white that fills the second color array.
        mMap.put("conbrd", new IconDescriptor("conbrd", "no Name", new Character[]{'\ue3d6','\ue65b','\ue65c','\ue65d'}, new String[]{"#FFFFFFFF","#FF666666","#FFFFFFFF","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("ouorun", new IconDescriptor("ouorun", "no Name", new Character[]{'\ue61f','\ue80c'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("f_nxtp", new IconDescriptor("f_nxtp", "no Name", new Character[]{'\ue2cb','\ue7bf','\uebf6'}, new String[]{"#FF666666","#FFFFFFFF","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("f_nxto", new IconDescriptor("f_nxto", "no Name", new Character[]{'\ue248','\ue2dd'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("rdcrcl", new IconDescriptor("rdcrcl", "no Name", new Character[]{'\ue416','\ue508'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("trirel", new IconDescriptor("trirel", "no Name", new Character[]{'\ue5c8','\uea0f','\uea10'}, new String[]{"#FF009DE0","#FFCC1919","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("drwang", new IconDescriptor("drwang", "no Name", new Character[]{'\ue684'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("avache", new IconDescriptor("avache", "no Name", new Character[]{'\ue517','\ue9b4','\ue9b5'}, new String[]{"#FF666666","#FFCC1919","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_verb", new IconDescriptor("b_verb", "no Name", new Character[]{'\ue32b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("pubfil", new IconDescriptor("pubfil", "no Name", new Character[]{'\ue556','\ue9d7'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("conbrk", new IconDescriptor("conbrk", "no Name", new Character[]{'\ue3d7','\ue736','\ue737','\ue738','\ue8a2'}, new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF","#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("massch", new IconDescriptor("massch", "no Name", new Character[]{'\ue5a6','\uea02','\uea03'}, new String[]{"#FF666666","#FF009DE0","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("masscd", new IconDescriptor("masscd", "no Name", new Character[]{'\ue407','\ue973'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("tbhhol", new IconDescriptor("tbhhol", "no Name", new Character[]{'\ue63d','\uea2c'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // Layers may repeat a color, as all three do here. Each glyph still needs its own slot in
        // every color array.
        mMap.put("b_dact", new IconDescriptor("b_dact", "no Name", new Character[]{'\ue365','\ue4ce','\ue4cf'}, new String[]{"#FF666666","#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("holund", new IconDescriptor("holund", "no Name", new Character[]{'\ue5fe'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_disp", new IconDescriptor("b_disp", "no Name", new Character[]{'\ue20e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("terpos", new IconDescriptor("terpos", "no Name", new Character[]{'\ue641','\ue875'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_help", new IconDescriptor("edit_help", "no Name", new Character[]{'\ueac7','\ueb4c'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("lnkdoc", new IconDescriptor("lnkdoc", "no Name", new Character[]{'\ue6fe'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("brequa", new IconDescriptor("brequa", "no Name", new Character[]{'\ue23b'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("treris", new IconDescriptor("treris", "no Name", new Character[]{'\ue64a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("vwrfsh", new IconDescriptor("vwrfsh", "no Name", new Character[]{'\ue764','\ueb86'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("incobj", new IconDescriptor("incobj", "no Name", new Character[]{'\ue604','\ue898'}, new String[]{"#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // One of the few entries whose numeric string is "3". The others in this method are
        // insmet, pawitm, pckstd, f_help, b_ques, b_quer and f_ehlp.
        mMap.put("m_ques", new IconDescriptor("m_ques", "no Name", new Character[]{'\ue251','\ue26f'}, new String[]{"#FF008A3B","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "3", " "));
        mMap.put("icon_window_scrollright", new IconDescriptor("icon_window_scrollright", "no Name", new Character[]{'\uec18'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_nocr", new IconDescriptor("b_nocr", "no Name", new Character[]{'\ue21d','\ue2db','\ue8a9'}, new String[]{"#FF666666","#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_oobj", new IconDescriptor("f_oobj", "no Name", new Character[]{'\ue24a','\ue7b1','\ue8bc'}, new String[]{"#FFF0AB00","#FF008A3B","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("x_hold", new IconDescriptor("x_hold", "no Name", new Character[]{'\ue651'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("xxgrid", new IconDescriptor("xxgrid", "no Name", new Character[]{'\ue735'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdcico", new IconDescriptor("wdcico", "no Name", new Character[]{'\ue41e','\ue97a'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("auftrg", new IconDescriptor("auftrg", "no Name", new Character[]{'\ue516','\ue9b1','\ue9b2','\ue9b3'}, new String[]{"#FF666666","#FFF0AB00","#FF008A3B","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwsdac", new IconDescriptor("bwsdac", "no Name", new Character[]{'\ue3cc'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("comple", new IconDescriptor("comple", "no Name", new Character[]{'\ue46f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("brleeq", new IconDescriptor("brleeq", "no Name", new Character[]{'\ue240'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("_0065", new IconDescriptor("_0065", "no Name", new Character[]{'\uec33'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_head", new IconDescriptor("b_head", "no Name", new Character[]{'\ue295','\uea71'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("sncinf", new IconDescriptor("sncinf", "no Name", new Character[]{'\ue6b5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("psneac", new IconDescriptor("psneac", "no Name", new Character[]{'\ue551'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        // First-array colors come from a small fixed set. D14900 appears only here, in wdvtbr and
        // in varian.
        mMap.put("subveh", new IconDescriptor("subveh", "no Name", new Character[]{'\ue632','\uea27'}, new String[]{"#FF666666","#FFD14900"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("x_lseg", new IconDescriptor("x_lseg", "no Name", new Character[]{'\ue6c0','\uebd1'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("letter", new IconDescriptor("letter", "no Name", new Character[]{'\ue60d'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("charge", new IconDescriptor("charge", "no Name", new Character[]{'\ue858'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("xbgjob", new IconDescriptor("xbgjob", "no Name", new Character[]{'\ue652'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("n_crit", new IconDescriptor("n_crit", "no Name", new Character[]{'\ue3b3','\ue3b9','\ue8b0'}, new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("appbal", new IconDescriptor("appbal", "no Name", new Character[]{'\ue5f1','\uea1c'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("enbobj", new IconDescriptor("enbobj", "no Name", new Character[]{'\ue3e0','\ue57a','\uea76'}, new String[]{"#FF666666","#FFF0AB00","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("x__doc", new IconDescriptor("x__doc", "no Name", new Character[]{'\ue5cd','\uea15','\uea16'}, new String[]{"#FF666666","#FF009DE0","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        // The second glyph, U+043D, is the only code point in this method outside the Unicode
        // Private Use Area (U+E000 to U+F8FF). Every other glyph here lies between U+E000 and
        // U+EC37.
        mMap.put("personasflavor_own", new IconDescriptor("personasflavor_own", "no Name", new Character[]{'\uec09','\u043d'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_orda", new IconDescriptor("b_orda", "no Name", new Character[]{'\ue38b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("projct", new IconDescriptor("projct", "no Name", new Character[]{'\ue626'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_delr", new IconDescriptor("b_delr", "no Name", new Character[]{'\ue20c','\ue4ab','\uea6d','\uebe9'}, new String[]{"#FF666666","#FFFFFFFF","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwregr", new IconDescriptor("bwregr", "no Name", new Character[]{'\ue74c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("supare", new IconDescriptor("supare", "no Name", new Character[]{'\ue5bd','\uebd7'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_noac", new IconDescriptor("b_noac", "no Name", new Character[]{'\ue37c','\ue862','\ue863'}, new String[]{"#FF666666","#FF008A3B","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("flarat", new IconDescriptor("flarat", "no Name", new Character[]{'\ue5fd','\ue803','\ue804'}, new String[]{"#FF666666","#FFF0AB00","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("viewer", new IconDescriptor("viewer", "no Name", new Character[]{'\ue85a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwious", new IconDescriptor("bwious", "no Name", new Character[]{'\ue51f','\ue9be'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("linbal", new IconDescriptor("linbal", "no Name", new Character[]{'\ue6fd'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_dele", new IconDescriptor("b_dele", "no Name", new Character[]{'\ue20b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("esirep", new IconDescriptor("esirep", "no Name", new Character[]{'\ue3e4','\ue96b'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("x__dot", new IconDescriptor("x__dot", "no Name", new Character[]{'\ue5ce'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_creabc", new IconDescriptor("b_creabc", "no Name", new Character[]{'\ue42e','\ue431'}, new String[]{"#FF008A3B","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("wfrusy", new IconDescriptor("wfrusy", "no Name", new Character[]{'\ue491'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("personasflavor_gallery", new IconDescriptor("personasflavor_gallery", "no Name", new Character[]{'\uec10'}, new String[]{"#FF009DE0"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("dbtbin", new IconDescriptor("dbtbin", "no Name", new Character[]{'\ue6f4'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdvlur", new IconDescriptor("wdvlur", "no Name", new Character[]{'\ue789','\ueb90'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_font_size_up", new IconDescriptor("edit_font_size_up", "no Name", new Character[]{'\uea8f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("x__htm", new IconDescriptor("x__htm", "no Name", new Character[]{'\ue5d4','\uea19'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("douane", new IconDescriptor("douane", "no Name", new Character[]{'\ue474','\ue4a2','\ue890'}, new String[]{"#FFFFFFFF","#FFCC1919","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("x__htt", new IconDescriptor("x__htt", "no Name", new Character[]{'\ue5d5','\uea1a'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("suensi", new IconDescriptor("suensi", "no Name", new Character[]{'\ue633','\ue810'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwcrfm", new IconDescriptor("bwcrfm", "no Name", new Character[]{'\ue6d8','\uea55'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("bgivex", new IconDescriptor("bgivex", "no Name", new Character[]{'\ue233'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("hanuni", new IconDescriptor("hanuni", "no Name", new Character[]{'\ue758'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdvddi", new IconDescriptor("wdvddi", "no Name", new Character[]{'\ue781'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdvddk", new IconDescriptor("wdvddk", "no Name", new Character[]{'\ue782','\ueb8e'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("t_voic", new IconDescriptor("t_voic", "no Name", new Character[]{'\ue266'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        // Glyphs are not listed in ascending code order. Here the first glyph has a higher code
        // than the three after it. The array order, not the code order, pairs each glyph with its
        // colors.
        mMap.put("xcolor", new IconDescriptor("xcolor", "no Name", new Character[]{'\ue56f','\ue4a7','\ue4a8','\ue4a9'}, new String[]{"#FF666666","#FFCC1919","#FF008A3B","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwexmo", new IconDescriptor("bwexmo", "no Name", new Character[]{'\ue66d','\ue878','\ue879','\ue87a'}, new String[]{"#FF666666","#FFCC1919","#FFF0AB00","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_sapm", new IconDescriptor("f_sapm", "no Name", new Character[]{'\ue330'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_dail", new IconDescriptor("b_dail", "no Name", new Character[]{'\ue28b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("addata", new IconDescriptor("addata", "no Name", new Character[]{'\ue511','\uebdb'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("decpat", new IconDescriptor("decpat", "no Name", new Character[]{'\ue6f5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("dagoch", new IconDescriptor("dagoch", "no Name", new Character[]{'\ue471'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_nodp", new IconDescriptor("b_nodp", "no Name", new Character[]{'\ue21e','\ue8b7','\uebeb'}, new String[]{"#FF666666","#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("wdcidf", new IconDescriptor("wdcidf", "no Name", new Character[]{'\ue41f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwcrhr", new IconDescriptor("bwcrhr", "no Name", new Character[]{'\ue6d9','\ue87b'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("wdcids", new IconDescriptor("wdcids", "no Name", new Character[]{'\ue420'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("imtrre", new IconDescriptor("imtrre", "no Name", new Character[]{'\ue600','\ue656'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("c2_154", new IconDescriptor("c2_154", "no Name", new Character[]{'\ue84b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("txtfld", new IconDescriptor("txtfld", "no Name", new Character[]{'\ue6b9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("runtime_flavor_share", new IconDescriptor("runtime_flavor_share", "no Name", new Character[]{'\uead1','\ueb4e'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_varb", new IconDescriptor("b_varb", "no Name", new Character[]{'\ue2bb'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("emhaun", new IconDescriptor("emhaun", "no Name", new Character[]{'\ue537','\ue9d1'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_vari", new IconDescriptor("b_vari", "no Name", new Character[]{'\ue22f','\ue8b9','\ue8ba','\ue8bb','\uebec'}, new String[]{"#FF666666","#FFFFFFFF","#FFF0AB00","#FFCC1919","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwgeci", new IconDescriptor("bwgeci", "no Name", new Character[]{'\ue6db','\ueb99'}, new String[]{"#FF009DE0","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("incjob", new IconDescriptor("incjob", "no Name", new Character[]{'\ue602','\ue86d'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_xtra", new IconDescriptor("b_xtra", "no Name", new Character[]{'\ue46c','\ue868'}, new String[]{"#FFCC1919","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("insmet", new IconDescriptor("insmet", "no Name", new Character[]{'\ue53e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
        mMap.put("sylose", new IconDescriptor("sylose", "no Name", new Character[]{'\ue564'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("s_loop", new IconDescriptor("s_loop", "no Name", new Character[]{'\ue255'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("xmldoc", new IconDescriptor("xmldoc", "no Name", new Character[]{'\ue734'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("gosrel", new IconDescriptor("gosrel", "no Name", new Character[]{'\ue856'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("snapgr", new IconDescriptor("snapgr", "no Name", new Character[]{'\ue712','\uebaa'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("required_field_original", new IconDescriptor("required_field_original", "no Name", new Character[]{'\uec1e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("assign", new IconDescriptor("assign", "no Name", new Character[]{'\ue582','\ue9ec'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("sufiim", new IconDescriptor("sufiim", "no Name", new Character[]{'\ue634','\ue84a'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("bpnode", new IconDescriptor("bpnode", "no Name", new Character[]{'\ue66a','\uebb5'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // Another entry whose glyph codes fall from one position to the next. Sorting the glyph
        // array without moving the colors would give each glyph another layer's color.
        mMap.put("b_hint", new IconDescriptor("b_hint", "no Name", new Character[]{'\ue36e','\ue34b','\ue34a'}, new String[]{"#FF666666","#FFFFFFFF","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_upload", new IconDescriptor("edit_upload", "no Name", new Character[]{'\ueaa6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_colr", new IconDescriptor("b_colr", "no Name", new Character[]{'\ue208'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("delive", new IconDescriptor("delive", "no Name", new Character[]{'\ue680','\uebbd'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // The glyph codes rise, fall and rise again across the four positions. Keep the listed
        // order whenever the entry is edited.
        mMap.put("b_cols", new IconDescriptor("b_cols", "no Name", new Character[]{'\ue286','\ue8d6','\ue7b4','\uebee'}, new String[]{"#FF666666","#FFFFFFFF","#FF008A3B","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("system", new IconDescriptor("system", "no Name", new Character[]{'\ue5bf'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_coll", new IconDescriptor("b_coll", "no Name", new Character[]{'\ue207'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bautel", new IconDescriptor("bautel", "no Name", new Character[]{'\ue46d','\ue9a3'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_square", new IconDescriptor("edit_square", "no Name", new Character[]{'\ueaf0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("drwarr", new IconDescriptor("drwarr", "no Name", new Character[]{'\ue685'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("edit_left", new IconDescriptor("edit_left", "no Name", new Character[]{'\uea9e','\ueb39'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("intcri", new IconDescriptor("intcri", "no Name", new Character[]{'\ue5a1','\ue9fd'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("scrollpage", new IconDescriptor("scrollpage", "no Name", new Character[]{'\ue1fe'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("distco", new IconDescriptor("distco", "no Name", new Character[]{'\ue5fc','\uea1f'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_comment", new IconDescriptor("edit_comment", "no Name", new Character[]{'\ueac3','\ueb4b'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("personasflavor_movetomanager", new IconDescriptor("personasflavor_movetomanager", "no Name", new Character[]{'\uec03','\uec04'}, new String[]{"#FF009DE0","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_detl", new IconDescriptor("b_detl", "no Name", new Character[]{'\ue20d','\ue8b4'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("x__lwp", new IconDescriptor("x__lwp", "no Name", new Character[]{'\ue5d8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_align_objects_right", new IconDescriptor("edit_align_objects_right", "no Name", new Character[]{'\ueb14','\ueb6c'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_cont", new IconDescriptor("b_cont", "no Name", new Character[]{'\ue288','\ue8d9','\ue8da'}, new String[]{"#FF666666","#FF009DE0","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwplla", new IconDescriptor("bwplla", "no Name", new Character[]{'\ue74b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_conv", new IconDescriptor("b_conv", "no Name", new Character[]{'\ue289','\ue8db','\ue8dc','\ue8dd'}, new String[]{"#FF666666","#FF009DE0","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("summar", new IconDescriptor("summar", "no Name", new Character[]{'\ue636','\uea28'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_robj", new IconDescriptor("b_robj", "no Name", new Character[]{'\ue31b','\ue938'}, new String[]{"#FF008A3B","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_conn", new IconDescriptor("b_conn", "no Name", new Character[]{'\ue303'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_selc", new IconDescriptor("b_selc", "no Name", new Character[]{'\ue31c','\ue939','\ue93a','\ue93b'}, new String[]{"#FF666666","#FFF0AB00","#FF009DE0","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdcint", new IconDescriptor("wdcint", "no Name", new Character[]{'\ue768'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("xvisit", new IconDescriptor("xvisit", "no Name", new Character[]{'\ue654'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_conf", new IconDescriptor("b_conf", "no Name", new Character[]{'\ue444','\ue98b'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("x__eff", new IconDescriptor("x__eff", "no Name", new Character[]{'\ue5cf','\uea17','\uea18'}, new String[]{"#FF666666","#FFCC1919","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_macro_lib", new IconDescriptor("edit_macro_lib", "no Name", new Character[]{'\ueaba'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("clansw", new IconDescriptor("clansw", "no Name", new Character[]{'\ue671'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("edit_alignment", new IconDescriptor("edit_alignment", "no Name", new Character[]{'\ueaa5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_comp", new IconDescriptor("b_comp", "no Name", new Character[]{'\ue287','\ue8d7','\ue8d8'}, new String[]{"#FF666666","#FFF0AB00","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("obshpo", new IconDescriptor("obshpo", "no Name", new Character[]{'\ue61b','\ue80a'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_save_and_exit", new IconDescriptor("edit_save_and_exit", "no Name", new Character[]{'\ueac6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("catast", new IconDescriptor("catast", "no Name", new Character[]{'\ue58c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("xsnode", new IconDescriptor("xsnode", "no Name", new Character[]{'\ue6c4','\uebd4'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("personas_logo", new IconDescriptor("personas_logo", "no Name", new Character[]{'\uead9','\ueb53'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("incoob", new IconDescriptor("incoob", "no Name", new Character[]{'\ue605'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("neorun", new IconDescriptor("neorun", "no Name", new Character[]{'\ue612','\ue809'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("messag", new IconDescriptor("messag", "no Name", new Character[]{'\ue610'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_life", new IconDescriptor("b_life", "no Name", new Character[]{'\ue44e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwsuva", new IconDescriptor("bwsuva", "no Name", new Character[]{'\ue525','\ue7ef'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("f_seof", new IconDescriptor("f_seof", "no Name", new Character[]{'\ue691'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("personasflavor_default_selected_hover", new IconDescriptor("personasflavor_default_selected_hover", "no Name", new Character[]{'\uebfd','\uebfe','\uebff'}, new String[]{"#FF009DE0","#FFFFFFFF","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_copy", new IconDescriptor("b_copy", "no Name", new Character[]{'\ue209','\ue8a8','\uebe7','\uebe8'}, new String[]{"#FF666666","#FFFFFFFF","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_border_style", new IconDescriptor("edit_border_style", "no Name", new Character[]{'\uea9c','\ueb37'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_srcc", new IconDescriptor("b_srcc", "no Name", new Character[]{'\ue2b1','\ue8a4'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwrasa", new IconDescriptor("bwrasa", "no Name", new Character[]{'\ue66e','\uebb7'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("pranal", new IconDescriptor("pranal", "no Name", new Character[]{'\ue70d'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_srch", new IconDescriptor("b_srch", "no Name", new Character[]{'\ue228'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwdmth", new IconDescriptor("bwdmth", "no Name", new Character[]{'\ue748','\uea62'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_save", new IconDescriptor("edit_save", "no Name", new Character[]{'\ueac5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("oplnkf", new IconDescriptor("oplnkf", "no Name", new Character[]{'\ue703','\ue82f'}, new String[]{"#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // The ".001" suffix is part of the key. A lookup must include it, and the entry without
        // the suffix is a separate key with its own descriptor.
        mMap.put("unie1a1.001", new IconDescriptor("unie1a1.001", "no Name", new Character[]{'\ue1a1'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("_empty9", new IconDescriptor("_empty9", "no Name", new Character[]{'\ue57e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // This entry uses the lowest glyph code in the method, U+E000.
        mMap.put("_empty1", new IconDescriptor("_empty1", "no Name", new Character[]{'\ue000'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("flashlight", new IconDescriptor("flashlight", "no Name", new Character[]{'\ueaab'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("gosser", new IconDescriptor("gosser", "no Name", new Character[]{'\ue854'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("brnpat", new IconDescriptor("brnpat", "no Name", new Character[]{'\ue243'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("outlig", new IconDescriptor("outlig", "no Name", new Character[]{'\ue54b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_arrow_up", new IconDescriptor("edit_arrow_up", "no Name", new Character[]{'\ueacc'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("logsht", new IconDescriptor("logsht", "no Name", new Character[]{'\ue3f9','\ue96e'}, new String[]{"#FF009DE0","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("packin", new IconDescriptor("packin", "no Name", new Character[]{'\ue54d'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwrasi", new IconDescriptor("bwrasi", "no Name", new Character[]{'\ue66f','\uebb8'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("sumund", new IconDescriptor("sumund", "no Name", new Character[]{'\ue638','\uea29'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwfosa", new IconDescriptor("bwfosa", "no Name", new Character[]{'\ue587','\ue9ef'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_conditional_preview", new IconDescriptor("edit_conditional_preview", "no Name", new Character[]{'\ueb1f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("s_txac", new IconDescriptor("s_txac", "no Name", new Character[]{'\ue33f'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("brless", new IconDescriptor("brless", "no Name", new Character[]{'\ue241'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("tertas", new IconDescriptor("tertas", "no Name", new Character[]{'\ue642','\ue876'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("sesuun", new IconDescriptor("sesuun", "no Name", new Character[]{'\ue559'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("viloio", new IconDescriptor("viloio", "no Name", new Character[]{'\ue6bb','\uebcc'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bgivin", new IconDescriptor("bgivin", "no Name", new Character[]{'\ue234'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwvipa", new IconDescriptor("bwvipa", "no Name", new Character[]{'\ue3cf'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("saplogo", new IconDescriptor("saplogo", "no Name", new Character[]{'\ue268','\ue4b5'}, new String[]{"#FF009DE0","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_arrow", new IconDescriptor("edit_arrow", "no Name", new Character[]{'\uea92'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwvipi", new IconDescriptor("bwvipi", "no Name", new Character[]{'\ue3d0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("s_moin", new IconDescriptor("s_moin", "no Name", new Character[]{'\ue33d','\ue944'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("personasflavor_scriptingdisplayonly", new IconDescriptor("personasflavor_scriptingdisplayonly", "no Name", new Character[]{'\uec15'}, new String[]{"#FF009DE0"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("lagerb", new IconDescriptor("lagerb", "no Name", new Character[]{'\ue5a4','\uea00','\uea01'}, new String[]{"#FF666666","#FFF0AB00","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("inorun", new IconDescriptor("inorun", "no Name", new Character[]{'\ue607','\ue807'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("x__msg", new IconDescriptor("x__msg", "no Name", new Character[]{'\ue5d9'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdmoat", new IconDescriptor("wdmoat", "no Name", new Character[]{'\ue772'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("gisbar", new IconDescriptor("gisbar", "no Name", new Character[]{'\ue693','\uea3e','\uea3f','\uea40'}, new String[]{"#FF666666","#FF008A3B","#FFF0AB00","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_sett", new IconDescriptor("f_sett", "no Name", new Character[]{'\ue2d0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("chkbox", new IconDescriptor("chkbox", "no Name", new Character[]{'\ue6f0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("delinb", new IconDescriptor("delinb", "no Name", new Character[]{'\ue6f6','\uea57'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("stacon", new IconDescriptor("stacon", "no Name", new Character[]{'\ue62e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("stickynotecollapse", new IconDescriptor("stickynotecollapse", "no Name", new Character[]{'\ueb78','\ueb79'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("empty_1_1", new IconDescriptor("empty_1_1", "no Name", new Character[]{'\ue26a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_leeq", new IconDescriptor("b_leeq", "no Name", new Character[]{'\ue219'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwplin", new IconDescriptor("bwplin", "no Name", new Character[]{'\ue74a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("distli", new IconDescriptor("distli", "no Name", new Character[]{'\ue473'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("togdis", new IconDescriptor("togdis", "no Name", new Character[]{'\ue644'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwvisu", new IconDescriptor("bwvisu", "no Name", new Character[]{'\ue754','\ueb80'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("intund", new IconDescriptor("intund", "no Name", new Character[]{'\ue53f','\ue7f1'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwdami", new IconDescriptor("bwdami", "no Name", new Character[]{'\ue745'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("statov", new IconDescriptor("statov", "no Name", new Character[]{'\ue560','\ue575'}, new String[]{"#FF008A3B","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("lisvie", new IconDescriptor("lisvie", "no Name", new Character[]{'\ue47e','\ue9a8'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("msgfor", new IconDescriptor("msgfor", "no Name", new Character[]{'\ue408','\ue4fe','\ue7db','\ue7dc'}, new String[]{"#FF666666","#FFCC1919","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("msgfou", new IconDescriptor("msgfou", "no Name", new Character[]{'\ue409','\ue4ff','\ue7dd','\ue7de'}, new String[]{"#FF666666","#FFF0AB00","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_eyedropper", new IconDescriptor("edit_eyedropper", "no Name", new Character[]{'\ueaf1','\ueb58'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_cost", new IconDescriptor("b_cost", "no Name", new Character[]{'\ue445','\ue88c'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("intunc", new IconDescriptor("intunc", "no Name", new Character[]{'\ue5a2','\ue9fe'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("supein", new IconDescriptor("supein", "no Name", new Character[]{'\ue639','\uea2a'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("t_phon", new IconDescriptor("t_phon", "no Name", new Character[]{'\ue260'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("edit_description", new IconDescriptor("edit_description", "no Name", new Character[]{'\ueabf'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("folout", new IconDescriptor("folout", "no Name", new Character[]{'\ue3e7','\ue4e0','\uea82'}, new String[]{"#FFF0AB00","#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_textfield", new IconDescriptor("edit_textfield", "no Name", new Character[]{'\ueab8','\ueb48'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_sefi", new IconDescriptor("f_sefi", "no Name", new Character[]{'\ue690'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("varcho", new IconDescriptor("varcho", "no Name", new Character[]{'\ue48a','\ue7eb'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("budupd", new IconDescriptor("budupd", "no Name", new Character[]{'\ue585','\ue7f6'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // Unlike almost every other entry, this one has black in the second color array and white
        // in the third. The same swap appears in alv_sum. Copying the usual white-then-black pair
        // onto these entries changes their colors.
        mMap.put("alv_filter_descending", new IconDescriptor("alv_filter_descending", "no Name", new Character[]{'\uec26'}, new String[]{"#FF666666"}, new String[]{"#FF000000"}, new String[]{"#FFFFFFFF"}, "1", " "));
        mMap.put("operat", new IconDescriptor("operat", "no Name", new Character[]{'\ue61d','\uea21'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("t_date", new IconDescriptor("t_date", "no Name", new Character[]{'\ue25e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("supepr", new IconDescriptor("supepr", "no Name", new Character[]{'\ue63a','\uea2b'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_objects_align", new IconDescriptor("edit_objects_align", "no Name", new Character[]{'\uea98'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("psacel", new IconDescriptor("psacel", "no Name", new Character[]{'\ue550'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdwcol", new IconDescriptor("wdwcol", "no Name", new Character[]{'\ue72f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("maroal", new IconDescriptor("maroal", "no Name", new Character[]{'\ue5a5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("s_nega", new IconDescriptor("s_nega", "no Name", new Character[]{'\ue256'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("objfol", new IconDescriptor("objfol", "no Name", new Character[]{'\ue547','\ue7f2'}, new String[]{"#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_readonly", new IconDescriptor("edit_readonly", "no Name", new Character[]{'\ueaaa'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("x_open", new IconDescriptor("x_open", "no Name", new Character[]{'\ue5e2','\ue7ff'}, new String[]{"#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("projec", new IconDescriptor("projec", "no Name", new Character[]{'\ue5ae','\uea05','\uea06'}, new String[]{"#FF666666","#FFCC1919","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdvs27", new IconDescriptor("wdvs27", "no Name", new Character[]{'\ue728'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_link", new IconDescriptor("b_link", "no Name", new Character[]{'\ue44f','\ue993','\ue994'}, new String[]{"#FF666666","#FF009DE0","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_ofcb", new IconDescriptor("b_ofcb", "no Name", new Character[]{'\ue37f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("dihlac", new IconDescriptor("dihlac", "no Name", new Character[]{'\ue682'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_highlight_bindings", new IconDescriptor("edit_highlight_bindings", "no Name", new Character[]{'\ueb06','\ueb64'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_sere", new IconDescriptor("b_sere", "no Name", new Character[]{'\ue31d'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("entobj", new IconDescriptor("entobj", "no Name", new Character[]{'\ue6fa'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("s_isoc", new IconDescriptor("s_isoc", "no Name", new Character[]{'\ue337'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("conobj", new IconDescriptor("conobj", "no Name", new Character[]{'\ue590'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("status", new IconDescriptor("status", "no Name", new Character[]{'\ue561'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("clhold", new IconDescriptor("clhold", "no Name", new Character[]{'\ue677','\ue814'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("domosp", new IconDescriptor("domosp", "no Name", new Character[]{'\ue683','\uebc0'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwress", new IconDescriptor("bwress", "no Name", new Character[]{'\ue522','\ue9c1'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_rkab", new IconDescriptor("b_rkab", "no Name", new Character[]{'\ue398','\ue866','\ue867'}, new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("folorp", new IconDescriptor("folorp", "no Name", new Character[]{'\ue3e6','\ue4df','\uea81'}, new String[]{"#FFF0AB00","#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("stacri", new IconDescriptor("stacri", "no Name", new Character[]{'\ue6b6','\ue818'}, new String[]{"#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("deputy", new IconDescriptor("deputy", "no Name", new Character[]{'\ue592','\ue9f8'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_arrow_bottomleft", new IconDescriptor("edit_arrow_bottomleft", "no Name", new Character[]{'\ueaef'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_sndn", new IconDescriptor("b_sndn", "no Name", new Character[]{'\ue2af','\uebf3'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("s_posi", new IconDescriptor("s_posi", "no Name", new Character[]{'\ue259'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("pubobj", new IconDescriptor("pubobj", "no Name", new Character[]{'\ue627'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("icon_scrollbtn_left", new IconDescriptor("icon_scrollbtn_left", "no Name", new Character[]{'\uec35'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_equi", new IconDescriptor("b_equi", "no Name", new Character[]{'\ue36c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("comcod", new IconDescriptor("comcod", "no Name", new Character[]{'\ue46e','\uea7c'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwresa", new IconDescriptor("bwresa", "no Name", new Character[]{'\ue521','\ue9c0'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_equa", new IconDescriptor("b_equa", "no Name", new Character[]{'\ue210'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("tredwn", new IconDescriptor("tredwn", "no Name", new Character[]{'\ue649'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        // Second array black, third array white, the same swap as alv_filter_descending.
        mMap.put("alv_sum", new IconDescriptor("alv_sum", "no Name", new Character[]{'\uec23'}, new String[]{"#FF666666"}, new String[]{"#FF000000"}, new String[]{"#FFFFFFFF"}, "1", " "));
        mMap.put("gosatl", new IconDescriptor("gosatl", "no Name", new Character[]{'\ue857'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("distri", new IconDescriptor("distri", "no Name", new Character[]{'\ue597'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("settgs", new IconDescriptor("settgs", "no Name", new Character[]{'\ue41a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_empl", new IconDescriptor("b_empl", "no Name", new Character[]{'\ue304','\ue92b'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_ofev", new IconDescriptor("b_ofev", "no Name", new Character[]{'\ue381','\ue7cc'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("x_host", new IconDescriptor("x_host", "no Name", new Character[]{'\ue56c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_list", new IconDescriptor("b_list", "no Name", new Character[]{'\ue29a','\ue8ed'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("distre", new IconDescriptor("distre", "no Name", new Character[]{'\ue596','\ue9f9'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("gosatt", new IconDescriptor("gosatt", "no Name", new Character[]{'\ue855'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("s_moac", new IconDescriptor("s_moac", "no Name", new Character[]{'\ue33c','\ue943'}, new String[]{"#FF008A3B","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_offe", new IconDescriptor("b_offe", "no Name", new Character[]{'\ue382'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("f_comm", new IconDescriptor("f_comm", "no Name", new Character[]{'\ue32e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwviig", new IconDescriptor("bwviig", "no Name", new Character[]{'\ue6eb','\ue825','\ue826'}, new String[]{"#FFF0AB00","#FF008A3B","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdoupl", new IconDescriptor("wdoupl", "no Name", new Character[]{'\ue721','\uebb0'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_offo", new IconDescriptor("b_offo", "no Name", new Character[]{'\ue73b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwviir", new IconDescriptor("bwviir", "no Name", new Character[]{'\ue6ec','\ue827','\ue828'}, new String[]{"#FFF0AB00","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_area", new IconDescriptor("b_area", "no Name", new Character[]{'\ue2eb','\ue920','\ue921'}, new String[]{"#FF666666","#FFF0AB00","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("stickynoteexpand", new IconDescriptor("stickynoteexpand", "no Name", new Character[]{'\ueb7a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdappc", new IconDescriptor("wdappc", "no Name", new Character[]{'\ue71b','\uea5d'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("msgfup", new IconDescriptor("msgfup", "no Name", new Character[]{'\ue40a','\ue500','\ue7df','\ue7e0'}, new String[]{"#FF666666","#FF008A3B","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("discon", new IconDescriptor("discon", "no Name", new Character[]{'\ue533'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("chkore", new IconDescriptor("chkore", "no Name", new Character[]{'\ue3d2','\ue969'}, new String[]{"#FFCC1919","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwsdin", new IconDescriptor("bwsdin", "no Name", new Character[]{'\ue3cd'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("sta_ok", new IconDescriptor("sta_ok", "no Name", new Character[]{'\ue62b'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // The second and third glyph codes are listed in descending order. Their colors follow
        // that listed order.
        mMap.put("logsvd", new IconDescriptor("logsvd", "no Name", new Character[]{'\ue3fd','\ue4f7','\ue4f6'}, new String[]{"#FF666666","#FFCC1919","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_align_objects_bottom", new IconDescriptor("edit_align_objects_bottom", "no Name", new Character[]{'\ueb15','\ueb6d'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("logsvc", new IconDescriptor("logsvc", "no Name", new Character[]{'\ue3fc','\ue4f5'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("doitde", new IconDescriptor("doitde", "no Name", new Character[]{'\ue535','\ue9cf'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("pawitm", new IconDescriptor("pawitm", "no Name", new Character[]{'\ue705','\ueba3','\ueba4'}, new String[]{"#FF666666","#FFFFFFFF","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "3", " "));
        mMap.put("pckstd", new IconDescriptor("pckstd", "no Name", new Character[]{'\ue70c'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
        mMap.put("f_help", new IconDescriptor("f_help", "no Name", new Character[]{'\ue2c4','\ue349'}, new String[]{"#FFF0AB00","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "3", " "));
        mMap.put("logsvs", new IconDescriptor("logsvs", "no Name", new Character[]{'\ue3ff','\ue4f8'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_screen_events", new IconDescriptor("edit_screen_events", "no Name", new Character[]{'\ueb1e','\ueb73'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("logonn", new IconDescriptor("logonn", "no Name", new Character[]{'\ue3f7','\ue3c1'}, new String[]{"#FF009DE0","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("logsvr", new IconDescriptor("logsvr", "no Name", new Character[]{'\ue3fe'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwgeoc", new IconDescriptor("bwgeoc", "no Name", new Character[]{'\ue6dc','\uea56'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_ofde", new IconDescriptor("b_ofde", "no Name", new Character[]{'\ue380','\ue73a'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("f_copl", new IconDescriptor("f_copl", "no Name", new Character[]{'\ue2be','\ue90f'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("logsud", new IconDescriptor("logsud", "no Name", new Character[]{'\ue3fb','\ue4f2','\ue4f3','\ue4f4'}, new String[]{"#FF666666","#FF008A3B","#FFCC1919","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("wrkflo", new IconDescriptor("wrkflo", "no Name", new Character[]{'\ue6bf','\uebd0'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("logsuc", new IconDescriptor("logsuc", "no Name", new Character[]{'\ue3fa','\ue4ef','\ue4f0'}, new String[]{"#FF666666","#FF008A3B","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("drwsel", new IconDescriptor("drwsel", "no Name", new Character[]{'\ue68e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("sta_no", new IconDescriptor("sta_no", "no Name", new Character[]{'\ue62a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_html_viewer", new IconDescriptor("edit_html_viewer", "no Name", new Character[]{'\ueab0','\ueb43'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("bgpatt", new IconDescriptor("bgpatt", "no Name", new Character[]{'\ue23a'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("f_copy", new IconDescriptor("f_copy", "no Name", new Character[]{'\ue2bf','\ue910'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("psnehe", new IconDescriptor("psnehe", "no Name", new Character[]{'\ue552'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("vwform", new IconDescriptor("vwform", "no Name", new Character[]{'\ue761'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wfpara", new IconDescriptor("wfpara", "no Name", new Character[]{'\ue48e','\ue9b0'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1c8", new IconDescriptor("unie1c8", "no Name", new Character[]{'\ue1c8'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1c7", new IconDescriptor("unie1c7", "no Name", new Character[]{'\ue1c7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // The first color here is white, the same value as the second color array. The entry still
        // follows the one-value-per-glyph rule.
        mMap.put("edit_menuitems_btn_2", new IconDescriptor("edit_menuitems_btn_2", "no Name", new Character[]{'\ueb44'}, new String[]{"#FFFFFFFF"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1c9", new IconDescriptor("unie1c9", "no Name", new Character[]{'\ue1c9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1bc", new IconDescriptor("unie1bc", "no Name", new Character[]{'\ue1bc'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1cc", new IconDescriptor("unie1cc", "no Name", new Character[]{'\ue1cc'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwsimu", new IconDescriptor("bwsimu", "no Name", new Character[]{'\ue5f6','\ue5ec'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1cb", new IconDescriptor("unie1cb", "no Name", new Character[]{'\ue1cb'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("viphcl", new IconDescriptor("viphcl", "no Name", new Character[]{'\ue6bc','\uebcd'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1ca", new IconDescriptor("unie1ca", "no Name", new Character[]{'\ue1ca'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("trstin", new IconDescriptor("trstin", "no Name", new Character[]{'\ue6b8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1c4", new IconDescriptor("unie1c4", "no Name", new Character[]{'\ue1c4'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // This entry uses the highest glyph code in the method, U+EC37.
        mMap.put("icon_scrollbtn_up", new IconDescriptor("icon_scrollbtn_up", "no Name", new Character[]{'\uec37'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1c3", new IconDescriptor("unie1c3", "no Name", new Character[]{'\ue1c3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1c6", new IconDescriptor("unie1c6", "no Name", new Character[]{'\ue1c6'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1c5", new IconDescriptor("unie1c5", "no Name", new Character[]{'\ue1c5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1c0", new IconDescriptor("unie1c0", "no Name", new Character[]{'\ue1c0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1c2", new IconDescriptor("unie1c2", "no Name", new Character[]{'\ue1c2'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_even", new IconDescriptor("b_even", "no Name", new Character[]{'\ue307'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1c1", new IconDescriptor("unie1c1", "no Name", new Character[]{'\ue1c1'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("personas", new IconDescriptor("personas", "no Name", new Character[]{'\ue269'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_uplo", new IconDescriptor("b_uplo", "no Name", new Character[]{'\ue2ba','\ue7bb'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1d9", new IconDescriptor("unie1d9", "no Name", new Character[]{'\ue1d9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1d8", new IconDescriptor("unie1d8", "no Name", new Character[]{'\ue1d8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_rkkm", new IconDescriptor("b_rkkm", "no Name", new Character[]{'\ue39a','\ue846','\ue847'}, new String[]{"#FF666666","#FFF0AB00","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("attach", new IconDescriptor("attach", "no Name", new Character[]{'\ue515'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_delebc", new IconDescriptor("b_delebc", "no Name", new Character[]{'\ue42f'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("gisspa", new IconDescriptor("gisspa", "no Name", new Character[]{'\ue69b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1cd", new IconDescriptor("unie1cd", "no Name", new Character[]{'\ue1cd'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1dd", new IconDescriptor("unie1dd", "no Name", new Character[]{'\ue1dd'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1cf", new IconDescriptor("unie1cf", "no Name", new Character[]{'\ue1cf'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bhnode", new IconDescriptor("bhnode", "no Name", new Character[]{'\ue667','\uebb4'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("manmal", new IconDescriptor("manmal", "no Name", new Character[]{'\ue701'}, new String[]{"#FF009DE0"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ce", new IconDescriptor("unie1ce", "no Name", new Character[]{'\ue1ce'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1df", new IconDescriptor("unie1df", "no Name", new Character[]{'\ue1df'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1da", new IconDescriptor("unie1da", "no Name", new Character[]{'\ue1da'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1dc", new IconDescriptor("unie1dc", "no Name", new Character[]{'\ue1dc'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1db", new IconDescriptor("unie1db", "no Name", new Character[]{'\ue1db'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("vwclos", new IconDescriptor("vwclos", "no Name", new Character[]{'\ue75d','\ueb82'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1bf", new IconDescriptor("unie1bf", "no Name", new Character[]{'\ue1bf'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1d4", new IconDescriptor("unie1d4", "no Name", new Character[]{'\ue1d4'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_arrow_topright", new IconDescriptor("edit_arrow_topright", "no Name", new Character[]{'\ueaee'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1d7", new IconDescriptor("unie1d7", "no Name", new Character[]{'\ue1d7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_datatip_type_error", new IconDescriptor("edit_datatip_type_error", "no Name", new Character[]{'\ueb0a','\ueb67'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1d6", new IconDescriptor("unie1d6", "no Name", new Character[]{'\ue1d6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("obspos", new IconDescriptor("obspos", "no Name", new Character[]{'\ue61c','\ue80b'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_npat", new IconDescriptor("b_npat", "no Name", new Character[]{'\ue21f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1d3", new IconDescriptor("unie1d3", "no Name", new Character[]{'\ue1d3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_rkhi", new IconDescriptor("b_rkhi", "no Name", new Character[]{'\ue399'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1a9", new IconDescriptor("unie1a9", "no Name", new Character[]{'\ue1a9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1a6", new IconDescriptor("unie1a6", "no Name", new Character[]{'\ue1a6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1a5", new IconDescriptor("unie1a5", "no Name", new Character[]{'\ue1a5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_fdat", new IconDescriptor("b_fdat", "no Name", new Character[]{'\ue290','\ue8e2','\ue8e3','\uebf0'}, new String[]{"#FF666666","#FF008A3B","#FFFFFFFF","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1a8", new IconDescriptor("unie1a8", "no Name", new Character[]{'\ue1a8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1a7", new IconDescriptor("unie1a7", "no Name", new Character[]{'\ue1a7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ab", new IconDescriptor("unie1ab", "no Name", new Character[]{'\ue1ab'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_arle", new IconDescriptor("b_arle", "no Name", new Character[]{'\ue35b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1aa", new IconDescriptor("unie1aa", "no Name", new Character[]{'\ue1aa'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ad", new IconDescriptor("unie1ad", "no Name", new Character[]{'\ue1ad'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ac", new IconDescriptor("unie1ac", "no Name", new Character[]{'\ue1ac'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("envclo", new IconDescriptor("envclo", "no Name", new Character[]{'\ue538'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("otfdoc", new IconDescriptor("otfdoc", "no Name", new Character[]{'\ue6a4','\uea4f'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("aplkey", new IconDescriptor("aplkey", "no Name", new Character[]{'\uea80'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("brdbtm", new IconDescriptor("brdbtm", "no Name", new Character[]{'\ue6d1'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_format_clear", new IconDescriptor("edit_format_clear", "no Name", new Character[]{'\ueafa'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("daenor", new IconDescriptor("daenor", "no Name", new Character[]{'\ue3d8','\ue4d6'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1a2", new IconDescriptor("unie1a2", "no Name", new Character[]{'\ue1a2'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_font_size_down", new IconDescriptor("edit_font_size_down", "no Name", new Character[]{'\uea90'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_srtd", new IconDescriptor("b_srtd", "no Name", new Character[]{'\ue2b2'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("daenou", new IconDescriptor("daenou", "no Name", new Character[]{'\ue3d9','\ue4d7'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1a4", new IconDescriptor("unie1a4", "no Name", new Character[]{'\ue1a4'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1a3", new IconDescriptor("unie1a3", "no Name", new Character[]{'\ue1a3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1a0", new IconDescriptor("unie1a0", "no Name", new Character[]{'\ue1a0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b7", new IconDescriptor("unie1b7", "no Name", new Character[]{'\ue1b7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b6", new IconDescriptor("unie1b6", "no Name", new Character[]{'\ue1b6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b9", new IconDescriptor("unie1b9", "no Name", new Character[]{'\ue1b9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b8", new IconDescriptor("unie1b8", "no Name", new Character[]{'\ue1b8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1bb", new IconDescriptor("unie1bb", "no Name", new Character[]{'\ue1bb'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1be", new IconDescriptor("unie1be", "no Name", new Character[]{'\ue1be'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_srtu", new IconDescriptor("b_srtu", "no Name", new Character[]{'\ue2b3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1bd", new IconDescriptor("unie1bd", "no Name", new Character[]{'\ue1bd'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwdetr", new IconDescriptor("bwdetr", "no Name", new Character[]{'\ue747','\ueb7d'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1ba", new IconDescriptor("unie1ba", "no Name", new Character[]{'\ue1ba'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_pvef", new IconDescriptor("b_pvef", "no Name", new Character[]{'\ue45b','\ue997'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("avasho", new IconDescriptor("avasho", "no Name", new Character[]{'\ue518','\ue9b6','\ue9b7'}, new String[]{"#FF666666","#FFCC1919","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1af", new IconDescriptor("unie1af", "no Name", new Character[]{'\ue1af'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ae", new IconDescriptor("unie1ae", "no Name", new Character[]{'\ue1ae'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("incemp", new IconDescriptor("incemp", "no Name", new Character[]{'\ue601','\ue805'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_dropdownlist", new IconDescriptor("edit_dropdownlist", "no Name", new Character[]{'\ueab7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b3", new IconDescriptor("unie1b3", "no Name", new Character[]{'\ue1b3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b2", new IconDescriptor("unie1b2", "no Name", new Character[]{'\ue1b2'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b5", new IconDescriptor("unie1b5", "no Name", new Character[]{'\ue1b5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b4", new IconDescriptor("unie1b4", "no Name", new Character[]{'\ue1b4'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("empty_sfendt", new IconDescriptor("empty_sfendt", "no Name", new Character[]{'\ue4b1'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("s_erro", new IconDescriptor("s_erro", "no Name", new Character[]{'\ue253'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_pver", new IconDescriptor("b_pver", "no Name", new Character[]{'\ue45c','\ue7e6'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1b1", new IconDescriptor("unie1b1", "no Name", new Character[]{'\ue1b1'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1b0", new IconDescriptor("unie1b0", "no Name", new Character[]{'\ue1b0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("brpatt", new IconDescriptor("brpatt", "no Name", new Character[]{'\ue244'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bwseac", new IconDescriptor("bwseac", "no Name", new Character[]{'\ue589','\ue9f1','\ue9f2','\ue9f3'}, new String[]{"#FF666666","#FFF0AB00","#FF008A3B","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("x___eu", new IconDescriptor("x___eu", "no Name", new Character[]{'\ue49b','\ue50d'}, new String[]{"#FF009DE0","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_nxti", new IconDescriptor("b_nxti", "no Name", new Character[]{'\ue220'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_nxtn", new IconDescriptor("b_nxtn", "no Name", new Character[]{'\ue2a1','\ue8f6','\ue8f7'}, new String[]{"#FF666666","#FF008A3B","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("personasflavor_themes", new IconDescriptor("personasflavor_themes", "no Name", new Character[]{'\uec11'}, new String[]{"#FF009DE0"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_move_backward", new IconDescriptor("edit_move_backward", "no Name", new Character[]{'\uea96'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdvtab", new IconDescriptor("wdvtab", "no Name", new Character[]{'\ue794'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_ques", new IconDescriptor("b_ques", "no Name", new Character[]{'\ue394'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
        mMap.put("b_quer", new IconDescriptor("b_quer", "no Name", new Character[]{'\ue460','\uebe0'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "3", " "));
        mMap.put("underl", new IconDescriptor("underl", "no Name", new Character[]{'\ue567'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_less", new IconDescriptor("b_less", "no Name", new Character[]{'\ue21a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_pein", new IconDescriptor("b_pein", "no Name", new Character[]{'\ue38e','\ue7cd'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("physam", new IconDescriptor("physam", "no Name", new Character[]{'\ue5ac','\ue7fb','\ue7fc'}, new String[]{"#FF666666","#FFF0AB00","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        // The first color is black rather than the usual gray. alv_crumb on line 468 uses the same
        // value.
        mMap.put("alv_crumb_selected", new IconDescriptor("alv_crumb_selected", "no Name", new Character[]{'\ue1fd'}, new String[]{"#FF000000"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdmmno", new IconDescriptor("wdmmno", "no Name", new Character[]{'\ue771','\ue850'}, new String[]{"#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("ioprev", new IconDescriptor("ioprev", "no Name", new Character[]{'\ue6a0','\uea4d'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("alv_crumb", new IconDescriptor("alv_crumb", "no Name", new Character[]{'\ue1fc'}, new String[]{"#FF000000"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("savtpl", new IconDescriptor("savtpl", "no Name", new Character[]{'\ue711','\ueba9'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("s_wsdo", new IconDescriptor("s_wsdo", "no Name", new Character[]{'\ue341','\ue4c8','\ue7c7'}, new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("simfld", new IconDescriptor("simfld", "no Name", new Character[]{'\ue6b4','\uebc8','\uebc9'}, new String[]{"#FF666666","#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_radio_btn", new IconDescriptor("edit_radio_btn", "no Name", new Character[]{'\ueab5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_wiza", new IconDescriptor("b_wiza", "no Name", new Character[]{'\ue469','\ue50c'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("writfi", new IconDescriptor("writfi", "no Name", new Character[]{'\ue5cb'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwvasa", new IconDescriptor("bwvasa", "no Name", new Character[]{'\ue527','\ue9c5'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("symmal", new IconDescriptor("symmal", "no Name", new Character[]{'\ue714'}, new String[]{"#FF009DE0"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_were", new IconDescriptor("b_were", "no Name", new Character[]{'\ue32c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("bindoc", new IconDescriptor("bindoc", "no Name", new Character[]{'\ue668'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("treunc", new IconDescriptor("treunc", "no Name", new Character[]{'\ue64b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("vwswth", new IconDescriptor("vwswth", "no Name", new Character[]{'\ue765','\ueb87'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_ticl", new IconDescriptor("b_ticl", "no Name", new Character[]{'\ue466','\ue99b'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("toolbar_separator", new IconDescriptor("toolbar_separator", "no Name", new Character[]{'\uead3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("x_role", new IconDescriptor("x_role", "no Name", new Character[]{'\ue5e3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_rkmo", new IconDescriptor("b_rkmo", "no Name", new Character[]{'\ue39b','\ue843','\ue844'}, new String[]{"#FF008A3B","#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("inslot", new IconDescriptor("inslot", "no Name", new Character[]{'\ue53d','\ue88d'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_seem", new IconDescriptor("f_seem", "no Name", new Character[]{'\ue68f'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdivis", new IconDescriptor("wdivis", "no Name", new Character[]{'\ue71f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_mmak", new IconDescriptor("b_mmak", "no Name", new Character[]{'\ue377','\ue950','\ue951'}, new String[]{"#FF666666","#FFCC1919","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("lokpkt", new IconDescriptor("lokpkt", "no Name", new Character[]{'\ue542','\ue9d3','\ue9d4'}, new String[]{"#FF666666","#FFF0AB00","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_rkmz", new IconDescriptor("b_rkmz", "no Name", new Character[]{'\ue39c','\ue842'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdiviw", new IconDescriptor("wdiviw", "no Name", new Character[]{'\ue720','\uebaf'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_menuitems_btn", new IconDescriptor("edit_menuitems_btn", "no Name", new Character[]{'\ueab3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("xflush", new IconDescriptor("xflush", "no Name", new Character[]{'\ue570','\ue9e6'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("crepos", new IconDescriptor("crepos", "no Name", new Character[]{'\ue5f9','\uea1e'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("helpon", new IconDescriptor("helpon", "no Name", new Character[]{'\ue69e','\uea4b'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_info", new IconDescriptor("edit_info", "no Name", new Character[]{'\ueac8','\ueb4d'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("c2empty", new IconDescriptor("c2empty", "no Name", new Character[]{'\ue7d8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // Has its own key and a different single glyph from edit_color_basic on line 502, which
        // has two layers. The two entries are independent map entries.
        mMap.put("edit_color_basic.001", new IconDescriptor("edit_color_basic.001", "no Name", new Character[]{'\uea8b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_arri", new IconDescriptor("b_arri", "no Name", new Character[]{'\ue35c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_kons", new IconDescriptor("b_kons", "no Name", new Character[]{'\ue311'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_objc", new IconDescriptor("b_objc", "no Name", new Character[]{'\ue451'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // Two layers with the same gray. Looking up "edit_color_basic.001" returns the one-layer
        // entry on line 498, not this one.
        mMap.put("edit_color_basic", new IconDescriptor("edit_color_basic", "no Name", new Character[]{'\ueaf9','\ueb5b'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_rksi", new IconDescriptor("b_rksi", "no Name", new Character[]{'\ue39e'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdivno", new IconDescriptor("wdivno", "no Name", new Character[]{'\ue426','\ue97c','\uea77'}, new String[]{"#FFF0AB00","#FFCC1919","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_aexp", new IconDescriptor("b_aexp", "no Name", new Character[]{'\ue2ea'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("x__pdf", new IconDescriptor("x__pdf", "no Name", new Character[]{'\ue5da','\ue5e5'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("wdvtcp", new IconDescriptor("wdvtcp", "no Name", new Character[]{'\ue799','\ueb91','\ueb92','\ueb93'}, new String[]{"#FF666666","#FF666666","#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_erei", new IconDescriptor("b_erei", "no Name", new Character[]{'\ue28e','\ue34f'}, new String[]{"#FF666666","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_arrow_right", new IconDescriptor("edit_arrow_right", "no Name", new Character[]{'\ueaec'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdvcbg", new IconDescriptor("wdvcbg", "no Name", new Character[]{'\ue77b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdvcbi", new IconDescriptor("wdvcbi", "no Name", new Character[]{'\ue77c'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_pvor", new IconDescriptor("b_pvor", "no Name", new Character[]{'\ue45d'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_pvou", new IconDescriptor("b_pvou", "no Name", new Character[]{'\ue45e'}, new String[]{"#FFF0AB00"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdvcbx", new IconDescriptor("wdvcbx", "no Name", new Character[]{'\ue77d','\ue833','\ue834'}, new String[]{"#FF666666","#FFFFFFFF","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("wdvtdi", new IconDescriptor("wdvtdi", "no Name", new Character[]{'\ue79a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdvtdk", new IconDescriptor("wdvtdk", "no Name", new Character[]{'\ue79b'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // The second glyph has a lower code than the first and lies near the start of the range
        // used here. Its position, not its code, links it to the red in the first color array.
        mMap.put("b_ofoo", new IconDescriptor("b_ofoo", "no Name", new Character[]{'\ue383','\ue1fa'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdvtbl", new IconDescriptor("wdvtbl", "no Name", new Character[]{'\ue796'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("x__tif", new IconDescriptor("x__tif", "no Name", new Character[]{'\ue5dd'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1d5.001", new IconDescriptor("unie1d5.001", "no Name", new Character[]{'\ue1d5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("defect", new IconDescriptor("defect", "no Name", new Character[]{'\ue530','\ue9cc'}, new String[]{"#FFCC1919","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        // Four layers, each with its own first-array color. The four-slot white and black arrays
        // must stay the same length as the glyph array.
        mMap.put("wdvtbr", new IconDescriptor("wdvtbr", "no Name", new Character[]{'\ue797','\uea6a','\uea6b','\uea6c'}, new String[]{"#FF666666","#FFD14900","#FFF0AB00","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("wdvtbs", new IconDescriptor("wdvtbs", "no Name", new Character[]{'\ue798'}, new String[]{"#FF008A3B"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_pabs", new IconDescriptor("b_pabs", "no Name", new Character[]{'\ue314'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("outtas", new IconDescriptor("outtas", "no Name", new Character[]{'\ue623','\ue80f'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_height", new IconDescriptor("edit_height", "no Name", new Character[]{'\ueaa0','\ueb3b'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_ofpd", new IconDescriptor("b_ofpd", "no Name", new Character[]{'\ue384','\ue73c'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdvcap", new IconDescriptor("wdvcap", "no Name", new Character[]{'\ue77a'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_rkqi", new IconDescriptor("b_rkqi", "no Name", new Character[]{'\ue39d','\ue4a3'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("liofad", new IconDescriptor("liofad", "no Name", new Character[]{'\ue60e','\ue88e'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_clas", new IconDescriptor("b_clas", "no Name", new Character[]{'\ue302'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("varian", new IconDescriptor("varian", "no Name", new Character[]{'\ue64c','\uea31','\uea32','\uea33'}, new String[]{"#FF666666","#FFF0AB00","#FFD14900","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdmvat", new IconDescriptor("wdmvat", "no Name", new Character[]{'\ue774','\ueb8a','\ueb8b'}, new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_pref", new IconDescriptor("b_pref", "no Name", new Character[]{'\ue392'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("edit_checkbox", new IconDescriptor("edit_checkbox", "no Name", new Character[]{'\ueab6','\ueb46'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("brivex", new IconDescriptor("brivex", "no Name", new Character[]{'\ue23e'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdvtbb", new IconDescriptor("wdvtbb", "no Name", new Character[]{'\ue795'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_docr", new IconDescriptor("b_docr", "no Name", new Character[]{'\ue36a','\ue94b'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("cvnode", new IconDescriptor("cvnode", "no Name", new Character[]{'\ue67f'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_evnt", new IconDescriptor("b_evnt", "no Name", new Character[]{'\ue308','\ue92c'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_docu", new IconDescriptor("b_docu", "no Name", new Character[]{'\ue36b','\ue94c'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_tvar", new IconDescriptor("b_tvar", "no Name", new Character[]{'\ue2b9','\ue90d','\ue90e'}, new String[]{"#FF666666","#FF009DE0","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("wdbinc", new IconDescriptor("wdbinc", "no Name", new Character[]{'\ue71d'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_pvre", new IconDescriptor("b_pvre", "no Name", new Character[]{'\ue45f','\ue998','\ue999','\ue99a'}, new String[]{"#FF666666","#FFF0AB00","#FF008A3B","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("logugs", new IconDescriptor("logugs", "no Name", new Character[]{'\ue400','\ue4f9','\ue4fa'}, new String[]{"#FF666666","#FF008A3B","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("psrela", new IconDescriptor("psrela", "no Name", new Character[]{'\ue554'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdmimn", new IconDescriptor("wdmimn", "no Name", new Character[]{'\ue428','\ue97e','\uea78'}, new String[]{"#FFF0AB00","#FF009DE0","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_anno", new IconDescriptor("b_anno", "no Name", new Character[]{'\ue203','\ue8c2'}, new String[]{"#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("m_info", new IconDescriptor("m_info", "no Name", new Character[]{'\ue250','\ue2df','\ue2e0'}, new String[]{"#FF666666","#FFFFFFFF","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("wdvtif", new IconDescriptor("wdvtif", "no Name", new Character[]{'\ue79c'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdmima", new IconDescriptor("wdmima", "no Name", new Character[]{'\ue427','\ue97d'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_ivex", new IconDescriptor("b_ivex", "no Name", new Character[]{'\ue217'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdcuco", new IconDescriptor("wdcuco", "no Name", new Character[]{'\ue76c','\ueb88'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("personasflavor_movetomanager_selected", new IconDescriptor("personasflavor_movetomanager_selected", "no Name", new Character[]{'\uec05','\uec06'}, new String[]{"#FFFFFFFF","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("b_erin", new IconDescriptor("b_erin", "no Name", new Character[]{'\ue305','\ue85e'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("bwveqr", new IconDescriptor("bwveqr", "no Name", new Character[]{'\ue6e8','\ue81f','\ue820'}, new String[]{"#FFF0AB00","#FFCC1919","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_timz", new IconDescriptor("b_timz", "no Name", new Character[]{'\ue326'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_ofwc", new IconDescriptor("b_ofwc", "no Name", new Character[]{'\ue386'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("wdcucs", new IconDescriptor("wdcucs", "no Name", new Character[]{'\ue76d','\ueb89'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("statis", new IconDescriptor("statis", "no Name", new Character[]{'\ue55f','\ue9dd','\ue9de','\ue9df'}, new String[]{"#FF666666","#FFCC1919","#FF009DE0","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwveqg", new IconDescriptor("bwveqg", "no Name", new Character[]{'\ue6e7','\ue81d','\ue81e'}, new String[]{"#FFF0AB00","#FF008A3B","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_tina", new IconDescriptor("b_tina", "no Name", new Character[]{'\ue3a9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("b_peri", new IconDescriptor("b_peri", "no Name", new Character[]{'\ue2a3','\ue8f9','\uebf1'}, new String[]{"#FF666666","#FFFFFFFF","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("teorun", new IconDescriptor("teorun", "no Name", new Character[]{'\ue63f','\uea2d'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_nlev", new IconDescriptor("b_nlev", "no Name", new Character[]{'\ue2a0','\ue8f4','\ue8f5'}, new String[]{"#FF666666","#FF008A3B","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("clreco", new IconDescriptor("clreco", "no Name", new Character[]{'\ue678'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("chapas", new IconDescriptor("chapas", "no Name", new Character[]{'\ue58d','\ue9f5'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("edit_newmacro_btn", new IconDescriptor("edit_newmacro_btn", "no Name", new Character[]{'\ueab9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("bwsica", new IconDescriptor("bwsica", "no Name", new Character[]{'\ue5f5','\ue5eb'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("iagent", new IconDescriptor("iagent", "no Name", new Character[]{'\ue3e9'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1e9", new IconDescriptor("unie1e9", "no Name", new Character[]{'\ue1e9'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1de", new IconDescriptor("unie1de", "no Name", new Character[]{'\ue1de'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ef", new IconDescriptor("unie1ef", "no Name", new Character[]{'\ue1ef'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("f_usrm", new IconDescriptor("f_usrm", "no Name", new Character[]{'\ue331','\ue940'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1ee", new IconDescriptor("unie1ee", "no Name", new Character[]{'\ue1ee'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_warg", new IconDescriptor("b_warg", "no Name", new Character[]{'\ue3af','\ue960','\ue3bd'}, new String[]{"#FF666666","#FFF0AB00","#FF666666"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "2", " "));
        mMap.put("typeahead", new IconDescriptor("typeahead", "no Name", new Character[]{'\uea85','\uea86','\uea87','\uea88'}, new String[]{"#FF666666","#FFFFFFFF","#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1eb", new IconDescriptor("unie1eb", "no Name", new Character[]{'\ue1eb'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ea", new IconDescriptor("unie1ea", "no Name", new Character[]{'\ue1ea'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("abcana", new IconDescriptor("abcana", "no Name", new Character[]{'\ue439','\ue981','\ue982'}, new String[]{"#FFF0AB00","#FFCC1919","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1ed", new IconDescriptor("unie1ed", "no Name", new Character[]{'\ue1ed'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1ec", new IconDescriptor("unie1ec", "no Name", new Character[]{'\ue1ec'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_ofte", new IconDescriptor("b_ofte", "no Name", new Character[]{'\ue385','\ue4d0'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1e0", new IconDescriptor("unie1e0", "no Name", new Character[]{'\ue1e0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // The second glyph code is below the first. The colors follow the listed order.
        mMap.put("b_clev", new IconDescriptor("b_clev", "no Name", new Character[]{'\ue442','\ue436'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("bwkesa", new IconDescriptor("bwkesa", "no Name", new Character[]{'\ue520','\ue9bf'}, new String[]{"#FF666666","#FF009DE0"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("s_chai", new IconDescriptor("s_chai", "no Name", new Character[]{'\ue333'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1e6", new IconDescriptor("unie1e6", "no Name", new Character[]{'\ue1e6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_move_left", new IconDescriptor("edit_move_left", "no Name", new Character[]{'\ueabc','\ueb4a'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1e5", new IconDescriptor("unie1e5", "no Name", new Character[]{'\ue1e5'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("effper", new IconDescriptor("effper", "no Name", new Character[]{'\ue59a','\ue9fa'}, new String[]{"#FF666666","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("unie1e8", new IconDescriptor("unie1e8", "no Name", new Character[]{'\ue1e8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1e7", new IconDescriptor("unie1e7", "no Name", new Character[]{'\ue1e7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1e2", new IconDescriptor("unie1e2", "no Name", new Character[]{'\ue1e2'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("edit_font_color", new IconDescriptor("edit_font_color", "no Name", new Character[]{'\uea91'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1e1", new IconDescriptor("unie1e1", "no Name", new Character[]{'\ue1e1'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_pagl", new IconDescriptor("b_pagl", "no Name", new Character[]{'\ue223'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("unie1e4", new IconDescriptor("unie1e4", "no Name", new Character[]{'\ue1e4'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1e3", new IconDescriptor("unie1e3", "no Name", new Character[]{'\ue1e3'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("s_chaa", new IconDescriptor("s_chaa", "no Name", new Character[]{'\ue332','\ue860'}, new String[]{"#FF666666","#FF008A3B"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("f_ehlp", new IconDescriptor("f_ehlp", "no Name", new Character[]{'\ue2c2'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "3", " "));
        mMap.put("iageou", new IconDescriptor("iageou", "no Name", new Character[]{'\ue3eb','\ue4e3'}, new String[]{"#FFCC1919","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("b_pagr", new IconDescriptor("b_pagr", "no Name", new Character[]{'\ue224'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("brivin", new IconDescriptor("brivin", "no Name", new Character[]{'\ue23f'}, new String[]{"#FFCC1919"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("shoeve", new IconDescriptor("shoeve", "no Name", new Character[]{'\ue55b','\ue9dc'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("edit_textfield_oneline", new IconDescriptor("edit_textfield_oneline", "no Name", new Character[]{'\ueb10','\ueb6a'}, new String[]{"#FF666666","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("tredcr", new IconDescriptor("tredcr", "no Name", new Character[]{'\ue648'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        // Found only under this exact key string. HashMap applies no prefix or fuzzy matching.
        mMap.put("dit_format_copy", new IconDescriptor("dit_format_copy", "no Name", new Character[]{'\uea93'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("iageor", new IconDescriptor("iageor", "no Name", new Character[]{'\ue3ea','\ue4e2'}, new String[]{"#FFCC1919","#FFCC1919"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "2", " "));
        mMap.put("s_okay", new IconDescriptor("s_okay", "no Name", new Character[]{'\ue258','\ue8b2'}, new String[]{"#FF008A3B","#FFFFFFFF"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1f1", new IconDescriptor("unie1f1", "no Name", new Character[]{'\ue1f1'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("unie1f0", new IconDescriptor("unie1f0", "no Name", new Character[]{'\ue1f0'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("wdtagl", new IconDescriptor("wdtagl", "no Name", new Character[]{'\ue722'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "2", " "));
        mMap.put("decdec", new IconDescriptor("decdec", "no Name", new Character[]{'\ue472','\ue7e9'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1f7", new IconDescriptor("unie1f7", "no Name", new Character[]{'\ue1f7'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        mMap.put("b_pnar", new IconDescriptor("b_pnar", "no Name", new Character[]{'\ue456','\ue996'}, new String[]{"#FF666666","#FFF0AB00"}, new String[]{"#FFFFFFFF","#FFFFFFFF"}, new String[]{"#FF000000","#FF000000"}, "1", " "));
        mMap.put("unie1f6", new IconDescriptor("unie1f6", "no Name", new Character[]{'\ue1f6'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
        // Last entry of this method. An entry added after it in init2 to init4 with a key already
        // used here replaces this method's value for that key.
        mMap.put("unie1f8", new IconDescriptor("unie1f8", "no Name", new Character[]{'\ue1f8'}, new String[]{"#FF666666"}, new String[]{"#FFFFFFFF"}, new String[]{"#FF000000"}, "1", " "));
    }

}
