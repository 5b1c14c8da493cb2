package com.sap.platin.base.util;

import java.util.HashMap;

/**
 * Static lookup table from an icon key to an IconDescriptor. The entries are filled once, when the
 * class is initialized. Every entry passes its constructor the same shape of arguments: the key
 * again, the text "no Name", an array of glyph characters, three color arrays with one value per
 * glyph, a small numeric string, and a single space.
 * <p>
 * This class holds icon descriptors in one static map keyed by icon name. In every entry init2
 * adds, the key string equals the first IconDescriptor argument. A new entry should repeat the
 * same text in both places.
 * <p>
 * GuiIconListBlueCrystal holds one static table that maps an icon key to an IconDescriptor.
 * Nothing shown here is per-instance, so every caller of init3 writes into the same table. Each
 * entry is built from eight arguments in a fixed order: the key again, a name string, an array of
 * glyph characters, three colour arrays, a digit string and a trailing string.
 * <p>
 * Holds one shared, static map from icon name to IconDescriptor, filled by put calls in static
 * init methods such as init4. All state is static, so every caller sees the same entries. The map
 * is created when the class loads, so before any init method runs it is empty rather than null.
 */
public class GuiIconListBlueCrystal {
    /**
     * mMap is shared by every caller for the lifetime of the class. HashMap keeps one value per
     * key, so a later put with the same key replaces the earlier descriptor. That holds whether
     * the earlier one came from this method or from any other code writing to mMap. HashMap is not
     * synchronized, so filling must finish before other threads read the map, or callers must
     * guard access themselves.
     */
    private static HashMap<String, IconDescriptor> mMap = new HashMap<String, IconDescriptor>();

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

    /**
     * Fills the static icon map with descriptors for a batch of icons, each keyed by its name.
     */
    public static void init2()
    {

        // Each put adds its own bytecode to this single method. javac refuses any method whose
        // code exceeds 64 KB with a "code too large" error. That limit, not the map, bounds how
        // many lines fit here, so a larger batch has to go into a separate method.
        mMap.put("unie1f3", new IconDescriptor("unie1f3","no Name", new Character[]{(char)0xe1f3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // For a "unie" key, the three hex digits after the prefix are the low digits of the
        // entry's only code point, so "unie1f2" holds 0xe1f2. The digits are lower-case and keep a
        // leading zero: "unie0a7" holds 0xe0a7. HashMap compares keys exactly, so "unie1F2" or
        // "uniea7" would not match and get would return null.
        mMap.put("unie1f2", new IconDescriptor("unie1f2","no Name", new Character[]{(char)0xe1f2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The cast narrows an int literal to a 16-bit char. Every value in this method is below
        // 0x10000, so nothing is lost. A code point above 0xFFFF, however, would be silently
        // truncated by the cast instead of being rejected by the compiler.
        mMap.put("unie1f5", new IconDescriptor("unie1f5","no Name", new Character[]{(char)0xe1f5},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // All code points here lie in the Unicode Private Use Area, U+E000 to U+F8FF, which has no
        // standard assignments. These glyphs only show as intended with a font that defines these
        // positions.
        mMap.put("unie1f4", new IconDescriptor("unie1f4","no Name", new Character[]{(char)0xe1f4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // In a multi-glyph entry, the Character array and the three colour arrays have the same
        // length and line up by index. Here index 0 pairs 0xe39f with "#FF666666", and index 1
        // pairs 0xe7d0 with "#FFCC1919". Adding or removing a glyph means adding or removing one
        // element in all four arrays at the same position.
        mMap.put("b_rkzz", new IconDescriptor("b_rkzz","no Name", new Character[]{(char)0xe39f,(char)0xe7d0},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The fourth argument is text, not a number, and each entry in this method passes one of
        // "1", "2" or "3". bwrole passes "2" with a single glyph, unlike the "1" that every "unie"
        // entry uses.
        mMap.put("bwrole", new IconDescriptor("bwrole","no Name", new Character[]{(char)0xe74e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // HashMap.put replaces any earlier value under the same key and returns the old one. The
        // return value is ignored here, so a key repeated later in this method would silently
        // replace this entry.
        mMap.put("unie12f", new IconDescriptor("unie12f","no Name", new Character[]{(char)0xe12f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("terjob", new IconDescriptor("terjob","no Name", new Character[]{(char)0xe640,(char)0xea2e},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The "unie" entries are not in numeric order; for example, unie134 comes before unie133
        // and unie136 before unie135. The map does not depend on this order, so sorting lines or
        // inserting them anywhere leaves its contents the same.
        mMap.put("unie134", new IconDescriptor("unie134","no Name", new Character[]{(char)0xe134},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The second argument is "no Name" in all 600 entries, so it cannot tell two descriptors
        // apart. Only the map key and the matching first argument distinguish them.
        mMap.put("unie133", new IconDescriptor("unie133","no Name", new Character[]{(char)0xe133},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The last argument is a one-character string holding a space, the same in every entry. It
        // is not the empty string.
        mMap.put("unie136", new IconDescriptor("unie136","no Name", new Character[]{(char)0xe136},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Every colour string in this method is "#" followed by eight hex digits, and the first
        // two digits are always "FF". A value written with six digits would differ in shape from
        // all the others.
        mMap.put("unie135", new IconDescriptor("unie135","no Name", new Character[]{(char)0xe135},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Each entry builds its own arrays from literals, so no two descriptors created here share
        // an array instance, even when their values match.
        mMap.put("unie130", new IconDescriptor("unie130","no Name", new Character[]{(char)0xe130},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Every "unie" entry here has the same shape: one glyph, first colour "#FF666666", second
        // "#FFFFFFFF", third "#FF000000" and fourth argument "1". Only the key and the code point
        // vary, and they must be changed together.
        mMap.put("unie132", new IconDescriptor("unie132","no Name", new Character[]{(char)0xe132},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie131", new IconDescriptor("unie131","no Name", new Character[]{(char)0xe131},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // In every entry of this method, the second array repeats one value for all glyphs, and so
        // does the third. Only the first array varies per glyph, as with "#FF666666" then
        // "#FF009DE0" here.
        mMap.put("b_prnt", new IconDescriptor("b_prnt","no Name", new Character[]{(char)0xe226,(char)0xe8a6},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The fourth argument is not the glyph count. xclaim has two glyphs and passes "1", while
        // b_prog, further down, has one glyph and passes "2".
        mMap.put("xclaim", new IconDescriptor("xclaim","no Name", new Character[]{(char)0xe56e,(char)0xe9e5},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie127", new IconDescriptor("unie127","no Name", new Character[]{(char)0xe127},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The two code points here share the first colour "#FF666666". The colour array still
        // needs one element per glyph even when the values repeat.
        mMap.put("edit_required", new IconDescriptor("edit_required","no Name", new Character[]{(char)0xeaa8,(char)0xeb3e},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // There are three glyphs here. The middle one's first colour, "#FFFFFFFF", equals the
        // second-array value at that index, while the outer two differ from it.
        mMap.put("drpdwl", new IconDescriptor("drpdwl","no Name", new Character[]{(char)0xe6f9,(char)0xeba0,(char)0xeba1},new String[]{"#FF666666","#FFFFFFFF","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie126", new IconDescriptor("unie126","no Name", new Character[]{(char)0xe126},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Neither glyph here uses "#FF666666". "#FFCC1919" and "#FF008A3B" are written per glyph,
        // with no default filled in.
        mMap.put("iageup", new IconDescriptor("iageup","no Name", new Character[]{(char)0xe3ec,(char)0xe4e4},new String[]{"#FFCC1919","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie129", new IconDescriptor("unie129","no Name", new Character[]{(char)0xe129},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The key is "emtpy" exactly as written, and lookups must use this spelling. It is a
        // separate key from "empty_sfsett" and "_empty9.001", whose first code points are 0xe4bc
        // and 0xe3c2.
        mMap.put("emtpy", new IconDescriptor("emtpy","no Name", new Character[]{(char)0xea84},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie128", new IconDescriptor("unie128","no Name", new Character[]{(char)0xe128},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The second glyph, 0xeb42, takes the first colour "#FFFFFFFF". edit_top, edit_width and
        // edit_fill_color use the same "#FF666666" then "#FFFFFFFF" pair for their two glyphs.
        mMap.put("edit_group_box", new IconDescriptor("edit_group_box","no Name", new Character[]{(char)0xeaaf,(char)0xeb42},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // The run unie12a to unie12f holds the consecutive code points 0xe12a to 0xe12f, written
        // out one per line. There is no range form, so each code point needs its own key and its
        // own put.
        mMap.put("unie12c", new IconDescriptor("unie12c","no Name", new Character[]{(char)0xe12c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie12b", new IconDescriptor("unie12b","no Name", new Character[]{(char)0xe12b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie12e", new IconDescriptor("unie12e","no Name", new Character[]{(char)0xe12e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie12d", new IconDescriptor("unie12d","no Name", new Character[]{(char)0xe12d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie12a", new IconDescriptor("unie12a","no Name", new Character[]{(char)0xe12a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Neither glyph uses "#FF666666" here. The first colours are "#FF009DE0" and "#FFF0AB00",
        // one per index.
        mMap.put("prback", new IconDescriptor("prback","no Name", new Character[]{(char)0xe6aa,(char)0xebc6},new String[]{"#FF009DE0","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_compress", new IconDescriptor("edit_compress","no Name", new Character[]{(char)0xeac0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_top", new IconDescriptor("edit_top","no Name", new Character[]{(char)0xea9d,(char)0xeb38},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_prog", new IconDescriptor("b_prog","no Name", new Character[]{(char)0xe393},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("newhif", new IconDescriptor("newhif","no Name", new Character[]{(char)0xe545},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("x__hlp", new IconDescriptor("x__hlp","no Name", new Character[]{(char)0xe5d3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_ivin", new IconDescriptor("b_ivin","no Name", new Character[]{(char)0xe218},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // This is a single glyph whose first colour is "#FF009DE0" rather than the "#FF666666"
        // most single-glyph entries use. Its fourth argument is "2".
        mMap.put("gistab", new IconDescriptor("gistab","no Name", new Character[]{(char)0xe53a},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("wdvgrp", new IconDescriptor("wdvgrp","no Name", new Character[]{(char)0xe783,(char)0xeb8f},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie145", new IconDescriptor("unie145","no Name", new Character[]{(char)0xe145},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("mdnode", new IconDescriptor("mdnode","no Name", new Character[]{(char)0xe6a2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie144", new IconDescriptor("unie144","no Name", new Character[]{(char)0xe144},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie147", new IconDescriptor("unie147","no Name", new Character[]{(char)0xe147},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie146", new IconDescriptor("unie146","no Name", new Character[]{(char)0xe146},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie141", new IconDescriptor("unie141","no Name", new Character[]{(char)0xe141},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The personasflavor_* keys sit at close code points: shared 0xec0a, showrating 0xec0c,
        // info 0xec0e and create 0xec0f. personasflavor_default uses 0xebf9 to 0xebfb. Checking
        // this range before adding another entry avoids reusing one of these values by accident.
        mMap.put("personasflavor_create", new IconDescriptor("personasflavor_create","no Name", new Character[]{(char)0xec0f},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This entry has three glyphs, with "#FF666666" on the first and third around "#FFF0AB00"
        // in the middle. Because the arrays pair by index, swapping two code points without
        // swapping their colours moves the colours onto other glyphs.
        mMap.put("b_prop", new IconDescriptor("b_prop","no Name", new Character[]{(char)0xe458,(char)0xe7e4,(char)0xe7e5},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie140", new IconDescriptor("unie140","no Name", new Character[]{(char)0xe140},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The wdvt* first code points run consecutively: wdvtlc 0xe79d, wdvtre 0xe79e, wdvtri
        // 0xe79f, wdvtrn 0xe7a0, wdvtry 0xe7a1, wdvtsp 0xe7a2, wdvtvl 0xe7a3, wdvtxe 0xe7a4 and
        // wdvtxv 0xe7a5.
        mMap.put("wdvtlc", new IconDescriptor("wdvtlc","no Name", new Character[]{(char)0xe79d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie143", new IconDescriptor("unie143","no Name", new Character[]{(char)0xe143},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie142", new IconDescriptor("unie142","no Name", new Character[]{(char)0xe142},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // ppeash and ppeasp differ by one in both code points, 0xe6a7/0xe6a8 and 0xebc4/0xebc5.
        // Their second glyphs take different colours: "#FF009DE0" here and "#FF666666" in ppeasp.
        mMap.put("ppeash", new IconDescriptor("ppeash","no Name", new Character[]{(char)0xe6a7,(char)0xebc4},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // s_wspo passes "1", while s_wspl, s_wsra, s_wssh, s_wstf and s_wstr pass "2", even though
        // all six have two glyphs with "#FF666666" and "#FFF0AB00". The fourth argument is set per
        // entry, not per name family.
        mMap.put("s_wspo", new IconDescriptor("s_wspo","no Name", new Character[]{(char)0xe343,(char)0xe34e},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie138", new IconDescriptor("unie138","no Name", new Character[]{(char)0xe138},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie137", new IconDescriptor("unie137","no Name", new Character[]{(char)0xe137},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The plain "expand" key, 0xe1fb, is separate from "alv_expand" (0xec2d) and
        // "edit_arrow_expand" (0xeaca). Lookup is by the whole string.
        mMap.put("expand", new IconDescriptor("expand","no Name", new Character[]{(char)0xe1fb},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("s_wspl", new IconDescriptor("s_wspl","no Name", new Character[]{(char)0xe342,(char)0xe83a},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie139", new IconDescriptor("unie139","no Name", new Character[]{(char)0xe139},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie13d", new IconDescriptor("unie13d","no Name", new Character[]{(char)0xe13d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie13c", new IconDescriptor("unie13c","no Name", new Character[]{(char)0xe13c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie13f", new IconDescriptor("unie13f","no Name", new Character[]{(char)0xe13f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie13e", new IconDescriptor("unie13e","no Name", new Character[]{(char)0xe13e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie13b", new IconDescriptor("unie13b","no Name", new Character[]{(char)0xe13b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie13a", new IconDescriptor("unie13a","no Name", new Character[]{(char)0xe13a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("loggrp", new IconDescriptor("loggrp","no Name", new Character[]{(char)0xe3f2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie10e", new IconDescriptor("unie10e","no Name", new Character[]{(char)0xe10e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie10d", new IconDescriptor("unie10d","no Name", new Character[]{(char)0xe10d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("f_user", new IconDescriptor("f_user","no Name", new Character[]{(char)0xe2d2,(char)0xe917},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie10f", new IconDescriptor("unie10f","no Name", new Character[]{(char)0xe10f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This entry has four glyphs, so each colour array has four elements. 0xea7e and 0xea7f
        // are consecutive code points but take different first colours: "#FFF0AB00" and
        // "#FF666666".
        mMap.put("sposta", new IconDescriptor("sposta","no Name", new Character[]{(char)0xe55e,(char)0xe578,(char)0xea7e,(char)0xea7f},new String[]{"#FF666666","#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie112", new IconDescriptor("unie112","no Name", new Character[]{(char)0xe112},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie111", new IconDescriptor("unie111","no Name", new Character[]{(char)0xe111},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("ppeasp", new IconDescriptor("ppeasp","no Name", new Character[]{(char)0xe6a8,(char)0xebc5},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie114", new IconDescriptor("unie114","no Name", new Character[]{(char)0xe114},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie113", new IconDescriptor("unie113","no Name", new Character[]{(char)0xe113},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_prefetch", new IconDescriptor("edit_prefetch","no Name", new Character[]{(char)0xeabd},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("loggrd", new IconDescriptor("loggrd","no Name", new Character[]{(char)0xe3f1,(char)0xe4e6,(char)0xe4e7},new String[]{"#FF666666","#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie110", new IconDescriptor("unie110","no Name", new Character[]{(char)0xe110},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("loggrc", new IconDescriptor("loggrc","no Name", new Character[]{(char)0xe3f0,(char)0xe4e5},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("t_vide", new IconDescriptor("t_vide","no Name", new Character[]{(char)0xe265},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie109", new IconDescriptor("unie109","no Name", new Character[]{(char)0xe109},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wfrpwi", new IconDescriptor("wfrpwi","no Name", new Character[]{(char)0xe490},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie108", new IconDescriptor("unie108","no Name", new Character[]{(char)0xe108},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This is a single glyph with first colour "#FFCC1919" and fourth argument "2". Its colour
        // is set here and not shared with any other hrr* key.
        mMap.put("bwhrrd", new IconDescriptor("bwhrrd","no Name", new Character[]{(char)0xe6de},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie105", new IconDescriptor("unie105","no Name", new Character[]{(char)0xe105},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie104", new IconDescriptor("unie104","no Name", new Character[]{(char)0xe104},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("daarso", new IconDescriptor("daarso","no Name", new Character[]{(char)0xe5fb,(char)0xe802},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie107", new IconDescriptor("unie107","no Name", new Character[]{(char)0xe107},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie106", new IconDescriptor("unie106","no Name", new Character[]{(char)0xe106},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie10a", new IconDescriptor("unie10a","no Name", new Character[]{(char)0xe10a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("selper", new IconDescriptor("selper","no Name", new Character[]{(char)0xe5ba},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie10c", new IconDescriptor("unie10c","no Name", new Character[]{(char)0xe10c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie10b", new IconDescriptor("unie10b","no Name", new Character[]{(char)0xe10b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The first glyph takes "#FF008A3B" and the second "#FFFFFFFF", so "#FF666666" does not
        // appear in this entry at all.
        mMap.put("b_okay", new IconDescriptor("b_okay","no Name", new Character[]{(char)0xe221,(char)0xe8aa},new String[]{"#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("loggru", new IconDescriptor("loggru","no Name", new Character[]{(char)0xe3f4,(char)0xe4e9},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("loggrs", new IconDescriptor("loggrs","no Name", new Character[]{(char)0xe3f3,(char)0xe4e8},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The three code points 0xebf9, 0xebfa and 0xebfb are consecutive. The outer two share
        // "#FFF0AB00", and the middle one is "#FFFFFFFF".
        mMap.put("personasflavor_default", new IconDescriptor("personasflavor_default","no Name", new Character[]{(char)0xebf9,(char)0xebfa,(char)0xebfb},new String[]{"#FFF0AB00","#FFFFFFFF","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("unie11f", new IconDescriptor("unie11f","no Name", new Character[]{(char)0xe11f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie11e", new IconDescriptor("unie11e","no Name", new Character[]{(char)0xe11e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_layt", new IconDescriptor("b_layt","no Name", new Character[]{(char)0xe299},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // b_zoin (0xe2bc) and b_zout (0xe2bd) hold adjacent code points and both pass "1".
        mMap.put("b_zoin", new IconDescriptor("b_zoin","no Name", new Character[]{(char)0xe2bc},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie123", new IconDescriptor("unie123","no Name", new Character[]{(char)0xe123},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie122", new IconDescriptor("unie122","no Name", new Character[]{(char)0xe122},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie125", new IconDescriptor("unie125","no Name", new Character[]{(char)0xe125},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie124", new IconDescriptor("unie124","no Name", new Character[]{(char)0xe124},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_trai", new IconDescriptor("b_trai","no Name", new Character[]{(char)0xe3aa},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie121", new IconDescriptor("unie121","no Name", new Character[]{(char)0xe121},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie120", new IconDescriptor("unie120","no Name", new Character[]{(char)0xe120},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The b_tr* first code points run b_trai 0xe3aa, b_tram 0xe3ab, b_trap 0xe3ac and b_trst
        // 0xe3ad. Only b_tram has more than one glyph.
        mMap.put("b_tram", new IconDescriptor("b_tram","no Name", new Character[]{(char)0xe3ab,(char)0xe73d,(char)0xe73e},new String[]{"#FF666666","#FFF0AB00","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // The first glyph's first colour is "#FFFFFFFF", and only the middle glyph, 0xe4bf, takes
        // "#FFCC1919". m_erro and m_crit use the same three first colours in the same order.
        mMap.put("s_brkp", new IconDescriptor("s_brkp","no Name", new Character[]{(char)0xe2d3,(char)0xe4bf,(char)0xe8b1},new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("conten", new IconDescriptor("conten","no Name", new Character[]{(char)0xe67d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie119", new IconDescriptor("unie119","no Name", new Character[]{(char)0xe119},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("partne", new IconDescriptor("partne","no Name", new Character[]{(char)0xe483,(char)0xe9ab},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie116", new IconDescriptor("unie116","no Name", new Character[]{(char)0xe116},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_trap", new IconDescriptor("b_trap","no Name", new Character[]{(char)0xe3ac},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie115", new IconDescriptor("unie115","no Name", new Character[]{(char)0xe115},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie118", new IconDescriptor("unie118","no Name", new Character[]{(char)0xe118},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie117", new IconDescriptor("unie117","no Name", new Character[]{(char)0xe117},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie11b", new IconDescriptor("unie11b","no Name", new Character[]{(char)0xe11b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie11a", new IconDescriptor("unie11a","no Name", new Character[]{(char)0xe11a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_fill_color", new IconDescriptor("edit_fill_color","no Name", new Character[]{(char)0xea9a,(char)0xeb35},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie11d", new IconDescriptor("unie11d","no Name", new Character[]{(char)0xe11d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie11c", new IconDescriptor("unie11c","no Name", new Character[]{(char)0xe11c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This entry has five glyphs, the most any entry in this method has; giscol and gispie
        // also have five. All four arrays therefore carry five elements. 0xe83e, 0xe83f and 0xe840
        // are consecutive, while 0xe75c and 0xe8a0 stand apart.
        mMap.put("s_brkd", new IconDescriptor("s_brkd","no Name", new Character[]{(char)0xe75c,(char)0xe83e,(char)0xe83f,(char)0xe840,(char)0xe8a0},new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF","#FFFFFFFF","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("tre_up", new IconDescriptor("tre_up","no Name", new Character[]{(char)0xe647},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("xpline", new IconDescriptor("xpline","no Name", new Character[]{(char)0xe6c3,(char)0xebd3},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("bpmada", new IconDescriptor("bpmada","no Name", new Character[]{(char)0xe5f2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("edit_font_leading_top", new IconDescriptor("edit_font_leading_top","no Name", new Character[]{(char)0xeaa2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This is a single glyph with first colour "#FF008A3B" and fourth argument "2".
        mMap.put("wdvcon", new IconDescriptor("wdvcon","no Name", new Character[]{(char)0xe724},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // The first glyph takes "#FFCC1919" and the second "#FF666666". The positions, not the
        // values, decide which code point gets which.
        mMap.put("colred", new IconDescriptor("colred","no Name", new Character[]{(char)0xe52b,(char)0xe577},new String[]{"#FFCC1919","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // The code points are not ascending here: 0xe26d comes after 0xe8bd. Index position, not
        // numeric order, ties each code point to its colours, so sorting the Character array alone
        // would reassign colours.
        mMap.put("m_erro", new IconDescriptor("m_erro","no Name", new Character[]{(char)0xe24f,(char)0xe8bd,(char)0xe26d},new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_objects_hide", new IconDescriptor("edit_objects_hide","no Name", new Character[]{(char)0xea99},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("usegro", new IconDescriptor("usegro","no Name", new Character[]{(char)0xe5ca,(char)0xea12},new String[]{"#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("s_wssh", new IconDescriptor("s_wssh","no Name", new Character[]{(char)0xe345,(char)0xe83c},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("wdvlab", new IconDescriptor("wdvlab","no Name", new Character[]{(char)0xe787},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("loggud", new IconDescriptor("loggud","no Name", new Character[]{(char)0xe3f6,(char)0xe4ec,(char)0xe4ed,(char)0xe4ee},new String[]{"#FF666666","#FFCC1919","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("wdvlac", new IconDescriptor("wdvlac","no Name", new Character[]{(char)0xe788},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("logguc", new IconDescriptor("logguc","no Name", new Character[]{(char)0xe3f5,(char)0xe4ea,(char)0xe4eb},new String[]{"#FF666666","#FF008A3B","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("f_fstp", new IconDescriptor("f_fstp","no Name", new Character[]{(char)0xe2c3,(char)0xe7bc,(char)0xebf4},new String[]{"#FF666666","#FFFFFFFF","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("wdmvno", new IconDescriptor("wdmvno","no Name", new Character[]{(char)0xe775,(char)0xe84d},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // This is one of four entries in this method that pass "3"; the others are maunge, pawsub
        // and lotori. Apart from that it has the plain single-glyph shape.
        mMap.put("b_prsh", new IconDescriptor("b_prsh","no Name", new Character[]{(char)0xe2a7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"3"," "));
        mMap.put("outbox", new IconDescriptor("outbox","no Name", new Character[]{(char)0xe54a,(char)0xe86a},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("s_wstf", new IconDescriptor("s_wstf","no Name", new Character[]{(char)0xe346,(char)0xe83d},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The b_par* first code points run b_para 0xe315, b_parc 0xe316, b_pare 0xe317, b_pari
        // 0xe318 and b_parr 0xe319. Only b_para and b_parr have a second glyph.
        mMap.put("b_para", new IconDescriptor("b_para","no Name", new Character[]{(char)0xe315,(char)0xe936},new String[]{"#FF009DE0","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("f4help", new IconDescriptor("f4help","no Name", new Character[]{(char)0xe3e5,(char)0xe96c},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie101", new IconDescriptor("unie101","no Name", new Character[]{(char)0xe101},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie100", new IconDescriptor("unie100","no Name", new Character[]{(char)0xe100},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_parc", new IconDescriptor("b_parc","no Name", new Character[]{(char)0xe316},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie103", new IconDescriptor("unie103","no Name", new Character[]{(char)0xe103},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie102", new IconDescriptor("unie102","no Name", new Character[]{(char)0xe102},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_pare", new IconDescriptor("b_pare","no Name", new Character[]{(char)0xe317},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // b_chck 0xe283, b_chip 0xe284 and b_clos 0xe285 hold adjacent first code points. Each has
        // three glyphs with its own colours.
        mMap.put("b_chck", new IconDescriptor("b_chck","no Name", new Character[]{(char)0xe283,(char)0xe8d3,(char)0xe8d4},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_pari", new IconDescriptor("b_pari","no Name", new Character[]{(char)0xe318},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("wdmivn", new IconDescriptor("wdmivn","no Name", new Character[]{(char)0xe42a,(char)0xe980,(char)0xea79},new String[]{"#FFF0AB00","#FFCC1919","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("textva", new IconDescriptor("textva","no Name", new Character[]{(char)0xe489,(char)0xe9af},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("virecl", new IconDescriptor("virecl","no Name", new Character[]{(char)0xe6bd,(char)0xebce},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("s_wstr", new IconDescriptor("s_wstr","no Name", new Character[]{(char)0xe347,(char)0xe34c},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("sysadm", new IconDescriptor("sysadm","no Name", new Character[]{(char)0xe63b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_parr", new IconDescriptor("b_parr","no Name", new Character[]{(char)0xe319,(char)0xe937},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("wdmiva", new IconDescriptor("wdmiva","no Name", new Character[]{(char)0xe429,(char)0xe97f},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_part", new IconDescriptor("b_part","no Name", new Character[]{(char)0xe453},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // bwsein (0xe58a) and bwsesp (0xe58b) are adjacent, but bwsesa sits at 0xe524. Similar
        // keys do not imply nearby code points.
        mMap.put("bwsesp", new IconDescriptor("bwsesp","no Name", new Character[]{(char)0xe58b,(char)0xe9f4},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("holida", new IconDescriptor("holida","no Name", new Character[]{(char)0xe59f,(char)0xe9fb,(char)0xe9fc},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("bwsesa", new IconDescriptor("bwsesa","no Name", new Character[]{(char)0xe524,(char)0xe9c3},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_erte", new IconDescriptor("b_erte","no Name", new Character[]{(char)0xe306,(char)0xe85f},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // 0xec36 is among the highest code points in this method. The key has no other variants
        // here.
        mMap.put("icon_scrollbtn_down", new IconDescriptor("icon_scrollbtn_down","no Name", new Character[]{(char)0xec36},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The three code points 0xe4bc, 0xe4bd and 0xe4be are consecutive, and none takes
        // "#FF666666". Each has its own first colour.
        mMap.put("empty_sfsett", new IconDescriptor("empty_sfsett","no Name", new Character[]{(char)0xe4bc,(char)0xe4bd,(char)0xe4be},new String[]{"#FFCC1919","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("ooinup", new IconDescriptor("ooinup","no Name", new Character[]{(char)0xe414,(char)0xe507,(char)0xe978},new String[]{"#FF666666","#FF008A3B","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_tree", new IconDescriptor("b_tree","no Name", new Character[]{(char)0xe2b7,(char)0xe90a,(char)0xe90b},new String[]{"#FF666666","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("s_wsra", new IconDescriptor("s_wsra","no Name", new Character[]{(char)0xe344,(char)0xe83b},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("cumada", new IconDescriptor("cumada","no Name", new Character[]{(char)0xe52e,(char)0xe9c9},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_tooltip", new IconDescriptor("edit_tooltip","no Name", new Character[]{(char)0xea9b,(char)0xeb36},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("earmar", new IconDescriptor("earmar","no Name", new Character[]{(char)0xe598,(char)0xe7f7},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("procen", new IconDescriptor("procen","no Name", new Character[]{(char)0xe484},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_anwe", new IconDescriptor("b_anwe","no Name", new Character[]{(char)0xe440,(char)0xe988},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("objeli", new IconDescriptor("objeli","no Name", new Character[]{(char)0xe5a7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("personasflavor_showrating", new IconDescriptor("personasflavor_showrating","no Name", new Character[]{(char)0xec0c},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_prvn", new IconDescriptor("b_prvn","no Name", new Character[]{(char)0xe2a8,(char)0xe8ff,(char)0xe900},new String[]{"#FF666666","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("bosuit", new IconDescriptor("bosuit","no Name", new Character[]{(char)0xe583,(char)0xe9ed,(char)0xe9ee},new String[]{"#FF666666","#FFFFFFFF","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("stabst", new IconDescriptor("stabst","no Name", new Character[]{(char)0xe62d,(char)0xe891},new String[]{"#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("drwell", new IconDescriptor("drwell","no Name", new Character[]{(char)0xe686,(char)0xebc1},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_clone_control", new IconDescriptor("edit_clone_control","no Name", new Character[]{(char)0xea94},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The first glyph takes "#FFCC1919" and the second "#FFFFFFFF". No element here is
        // "#FF666666".
        mMap.put("f_canc", new IconDescriptor("f_canc","no Name", new Character[]{(char)0xe246,(char)0xe8ac},new String[]{"#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_paus", new IconDescriptor("b_paus","no Name", new Character[]{(char)0xe38c,(char)0xe841},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The second code point, 0xe5ed, is lower than the first, 0xe6dd. Order inside an entry
        // follows the index pairing, not numeric order, so it must not be sorted.
        mMap.put("bwhrgr", new IconDescriptor("bwhrgr","no Name", new Character[]{(char)0xe6dd,(char)0xe5ed},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("bwroco", new IconDescriptor("bwroco","no Name", new Character[]{(char)0xe74d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("wdvctl", new IconDescriptor("wdvctl","no Name", new Character[]{(char)0xe77f,(char)0xeb8d},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The first code points run b_inat 0xe30a, b_inik 0xe30b, b_inme 0xe30c, b_intc 0xe30d,
        // b_intf 0xe30e, then b_klat 0xe30f under a different prefix.
        mMap.put("b_inat", new IconDescriptor("b_inat","no Name", new Character[]{(char)0xe30a,(char)0xe930},new String[]{"#FF008A3B","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("wdinpl", new IconDescriptor("wdinpl","no Name", new Character[]{(char)0xe71e,(char)0xebae},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_abap", new IconDescriptor("b_abap","no Name", new Character[]{(char)0xe354,(char)0xe946},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("drwrec", new IconDescriptor("drwrec","no Name", new Character[]{(char)0xe68d,(char)0xebc2},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_bedi", new IconDescriptor("b_bedi","no Name", new Character[]{(char)0xe275,(char)0xe8c3},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("dtpact", new IconDescriptor("dtpact","no Name", new Character[]{(char)0xe3de},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // The third code point, 0xe4b9, is lower than the second, 0xe8d5. The first colours stay
        // matched by index: "#FF666666", "#FF009DE0", "#FFFFFFFF".
        mMap.put("b_clos", new IconDescriptor("b_clos","no Name", new Character[]{(char)0xe285,(char)0xe8d5,(char)0xe4b9},new String[]{"#FF666666","#FF009DE0","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // The b_ab* first code points start here: b_abal 0xe353, b_abap 0xe354, b_abca 0xe355 and
        // b_abcb 0xe356.
        mMap.put("b_abal", new IconDescriptor("b_abal","no Name", new Character[]{(char)0xe353,(char)0xe945},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("wdvcsc", new IconDescriptor("wdvcsc","no Name", new Character[]{(char)0xe77e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // The second glyph, 0xec16, lies outside the 0xec0a to 0xec0f range the other
        // personasflavor keys use for their single glyphs. It takes "#FFFFFFFF".
        mMap.put("personasflavor_info", new IconDescriptor("personasflavor_info","no Name", new Character[]{(char)0xec0e,(char)0xec16},new String[]{"#FF009DE0","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("aplnum", new IconDescriptor("aplnum","no Name", new Character[]{(char)0xe853},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie192", new IconDescriptor("unie192","no Name", new Character[]{(char)0xe192},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("brdout", new IconDescriptor("brdout","no Name", new Character[]{(char)0xe6d4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie191", new IconDescriptor("unie191","no Name", new Character[]{(char)0xe191},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_wsab", new IconDescriptor("b_wsab","no Name", new Character[]{(char)0xe3b1,(char)0xe961},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie194", new IconDescriptor("unie194","no Name", new Character[]{(char)0xe194},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie193", new IconDescriptor("unie193","no Name", new Character[]{(char)0xe193},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bwdata", new IconDescriptor("bwdata","no Name", new Character[]{(char)0xe746},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie190", new IconDescriptor("unie190","no Name", new Character[]{(char)0xe190},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bwcoro", new IconDescriptor("bwcoro","no Name", new Character[]{(char)0xe744},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie199", new IconDescriptor("unie199","no Name", new Character[]{(char)0xe199},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie196", new IconDescriptor("unie196","no Name", new Character[]{(char)0xe196},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("struct", new IconDescriptor("struct","no Name", new Character[]{(char)0xe5bc,(char)0xea0c,(char)0xea0d},new String[]{"#FF666666","#FF009DE0","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie195", new IconDescriptor("unie195","no Name", new Character[]{(char)0xe195},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie198", new IconDescriptor("unie198","no Name", new Character[]{(char)0xe198},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie197", new IconDescriptor("unie197","no Name", new Character[]{(char)0xe197},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie18a", new IconDescriptor("unie18a","no Name", new Character[]{(char)0xe18a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie18c", new IconDescriptor("unie18c","no Name", new Character[]{(char)0xe18c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie18b", new IconDescriptor("unie18b","no Name", new Character[]{(char)0xe18b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Both glyphs share "#FF666666", and the fourth argument is "1", while neighbouring wdvtry
        // passes "2".
        mMap.put("wdvtsp", new IconDescriptor("wdvtsp","no Name", new Character[]{(char)0xe7a2,(char)0xeb96},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_pruc", new IconDescriptor("b_pruc","no Name", new Character[]{(char)0xe459},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie18e", new IconDescriptor("unie18e","no Name", new Character[]{(char)0xe18e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie18d", new IconDescriptor("unie18d","no Name", new Character[]{(char)0xe18d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("averag", new IconDescriptor("averag","no Name", new Character[]{(char)0xe519},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie18f", new IconDescriptor("unie18f","no Name", new Character[]{(char)0xe18f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_pruu", new IconDescriptor("b_pruu","no Name", new Character[]{(char)0xe45a},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("wdvtre", new IconDescriptor("wdvtre","no Name", new Character[]{(char)0xe79e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("edit_width", new IconDescriptor("edit_width","no Name", new Character[]{(char)0xea9f,(char)0xeb3a},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // The code points run 0xe252, 0xe270, 0xe26e, so the last two are in descending order.
        // Their first colours "#FFF0AB00" and "#FF666666" stay with them only while index
        // positions match.
        mMap.put("m_warn", new IconDescriptor("m_warn","no Name", new Character[]{(char)0xe252,(char)0xe270,(char)0xe26e},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_chip", new IconDescriptor("b_chip","no Name", new Character[]{(char)0xe284,(char)0xe7b3,(char)0xe919},new String[]{"#FF666666","#FFF0AB00","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("wdvtri", new IconDescriptor("wdvtri","no Name", new Character[]{(char)0xe79f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie19b", new IconDescriptor("unie19b","no Name", new Character[]{(char)0xe19b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie19a", new IconDescriptor("unie19a","no Name", new Character[]{(char)0xe19a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // b_abca and b_abcb both pass "2", while b_abal and b_abap pass "1". The fourth argument
        // is not shared across the b_ab* family.
        mMap.put("b_abca", new IconDescriptor("b_abca","no Name", new Character[]{(char)0xe355,(char)0xe947},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie19d", new IconDescriptor("unie19d","no Name", new Character[]{(char)0xe19d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_abcb", new IconDescriptor("b_abcb","no Name", new Character[]{(char)0xe356,(char)0xe7c8},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("wdvtrn", new IconDescriptor("wdvtrn","no Name", new Character[]{(char)0xe7a0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie19c", new IconDescriptor("unie19c","no Name", new Character[]{(char)0xe19c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("concla", new IconDescriptor("concla","no Name", new Character[]{(char)0xe67c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_tepl", new IconDescriptor("b_tepl","no Name", new Character[]{(char)0xe3a7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_patt", new IconDescriptor("b_patt","no Name", new Character[]{(char)0xe225},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie19f", new IconDescriptor("unie19f","no Name", new Character[]{(char)0xe19f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie19e", new IconDescriptor("unie19e","no Name", new Character[]{(char)0xe19e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdvtry", new IconDescriptor("wdvtry","no Name", new Character[]{(char)0xe7a1,(char)0xeb94,(char)0xeb95},new String[]{"#FF666666","#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // b_prvi (0xe227), b_prvi_ss (0xec30) and b_prvi_ss_down (0xec31) are three independent
        // keys. A lookup for one never falls back to another.
        mMap.put("b_prvi", new IconDescriptor("b_prvi","no Name", new Character[]{(char)0xe227},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie170", new IconDescriptor("unie170","no Name", new Character[]{(char)0xe170},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("delfav", new IconDescriptor("delfav","no Name", new Character[]{(char)0xe532,(char)0xe7f0},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie172", new IconDescriptor("unie172","no Name", new Character[]{(char)0xe172},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie171", new IconDescriptor("unie171","no Name", new Character[]{(char)0xe171},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("inital", new IconDescriptor("inital","no Name", new Character[]{(char)0xe6fc,(char)0xeba2},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("s_locl", new IconDescriptor("s_locl","no Name", new Character[]{(char)0xe254},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // This is a single glyph with first colour "#FFF0AB00". It passes "2".
        mMap.put("reclas", new IconDescriptor("reclas","no Name", new Character[]{(char)0xe5b2},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie178", new IconDescriptor("unie178","no Name", new Character[]{(char)0xe178},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_info", new IconDescriptor("b_info","no Name", new Character[]{(char)0xe215,(char)0xe2d8,(char)0xe2d9},new String[]{"#FF666666","#FFFFFFFF","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("unie177", new IconDescriptor("unie177","no Name", new Character[]{(char)0xe177},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie179", new IconDescriptor("unie179","no Name", new Character[]{(char)0xe179},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bwsein", new IconDescriptor("bwsein","no Name", new Character[]{(char)0xe58a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie174", new IconDescriptor("unie174","no Name", new Character[]{(char)0xe174},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie173", new IconDescriptor("unie173","no Name", new Character[]{(char)0xe173},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie176", new IconDescriptor("unie176","no Name", new Character[]{(char)0xe176},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Neither glyph uses "#FF666666". The first colours are "#FFCC1919" and "#FFF0AB00".
        mMap.put("b_trns", new IconDescriptor("b_trns","no Name", new Character[]{(char)0xe2b8,(char)0xe90c},new String[]{"#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie175", new IconDescriptor("unie175","no Name", new Character[]{(char)0xe175},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_down", new IconDescriptor("b_down","no Name", new Character[]{(char)0xe28c,(char)0xe7b5},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie16a", new IconDescriptor("unie16a","no Name", new Character[]{(char)0xe16a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("chocol", new IconDescriptor("chocol","no Name", new Character[]{(char)0xe58e,(char)0xe9f6,(char)0xe9f7},new String[]{"#FF666666","#FFCC1919","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("vwlist", new IconDescriptor("vwlist","no Name", new Character[]{(char)0xe762,(char)0xea67},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie16f", new IconDescriptor("unie16f","no Name", new Character[]{(char)0xe16f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("dtpina", new IconDescriptor("dtpina","no Name", new Character[]{(char)0xe3df},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie16c", new IconDescriptor("unie16c","no Name", new Character[]{(char)0xe16c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This is a single glyph with first colour "#FFCC1919" and fourth argument "2".
        mMap.put("outobj", new IconDescriptor("outobj","no Name", new Character[]{(char)0xe622},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie16b", new IconDescriptor("unie16b","no Name", new Character[]{(char)0xe16b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie16e", new IconDescriptor("unie16e","no Name", new Character[]{(char)0xe16e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie16d", new IconDescriptor("unie16d","no Name", new Character[]{(char)0xe16d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie181", new IconDescriptor("unie181","no Name", new Character[]{(char)0xe181},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_inev", new IconDescriptor("b_inev","no Name", new Character[]{(char)0xe44b,(char)0xe7e3},new String[]{"#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie180", new IconDescriptor("unie180","no Name", new Character[]{(char)0xe180},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The drw* first code points run drwlin 0xe688, drwlir 0xe689, drwplg 0xe68a, drwpll
        // 0xe68b, drwrad 0xe68c and drwrec 0xe68d.
        mMap.put("drwrad", new IconDescriptor("drwrad","no Name", new Character[]{(char)0xe68c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie183", new IconDescriptor("unie183","no Name", new Character[]{(char)0xe183},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie182", new IconDescriptor("unie182","no Name", new Character[]{(char)0xe182},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdvtxe", new IconDescriptor("wdvtxe","no Name", new Character[]{(char)0xe7a4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie189", new IconDescriptor("unie189","no Name", new Character[]{(char)0xe189},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie188", new IconDescriptor("unie188","no Name", new Character[]{(char)0xe188},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_column_header_txt", new IconDescriptor("edit_column_header_txt","no Name", new Character[]{(char)0xeabb,(char)0xeb49},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // The key has two underscores after "x", as do x__hlp, x__wri and x__bmp. A lookup with
        // one underscore would not match.
        mMap.put("x__ppt", new IconDescriptor("x__ppt","no Name", new Character[]{(char)0xe5db},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie185", new IconDescriptor("unie185","no Name", new Character[]{(char)0xe185},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie184", new IconDescriptor("unie184","no Name", new Character[]{(char)0xe184},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie187", new IconDescriptor("unie187","no Name", new Character[]{(char)0xe187},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie186", new IconDescriptor("unie186","no Name", new Character[]{(char)0xe186},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie17b", new IconDescriptor("unie17b","no Name", new Character[]{(char)0xe17b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie17a", new IconDescriptor("unie17a","no Name", new Character[]{(char)0xe17a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdvtxv", new IconDescriptor("wdvtxv","no Name", new Character[]{(char)0xe7a5},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("ooinou", new IconDescriptor("ooinou","no Name", new Character[]{(char)0xe413,(char)0xe506,(char)0xe977},new String[]{"#FF666666","#FFF0AB00","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // The second and third glyphs both take "#FFCC1919". Identical values on two glyphs still
        // need two separate elements in each colour array.
        mMap.put("ooinor", new IconDescriptor("ooinor","no Name", new Character[]{(char)0xe412,(char)0xe505,(char)0xe976},new String[]{"#FF666666","#FFCC1919","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie17d", new IconDescriptor("unie17d","no Name", new Character[]{(char)0xe17d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie17c", new IconDescriptor("unie17c","no Name", new Character[]{(char)0xe17c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie17f", new IconDescriptor("unie17f","no Name", new Character[]{(char)0xe17f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie17e", new IconDescriptor("unie17e","no Name", new Character[]{(char)0xe17e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie150", new IconDescriptor("unie150","no Name", new Character[]{(char)0xe150},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("crecop", new IconDescriptor("crecop","no Name", new Character[]{(char)0xe52d,(char)0xebdc},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie156", new IconDescriptor("unie156","no Name", new Character[]{(char)0xe156},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie155", new IconDescriptor("unie155","no Name", new Character[]{(char)0xe155},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie158", new IconDescriptor("unie158","no Name", new Character[]{(char)0xe158},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie157", new IconDescriptor("unie157","no Name", new Character[]{(char)0xe157},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie152", new IconDescriptor("unie152","no Name", new Character[]{(char)0xe152},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie151", new IconDescriptor("unie151","no Name", new Character[]{(char)0xe151},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie154", new IconDescriptor("unie154","no Name", new Character[]{(char)0xe154},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdball", new IconDescriptor("wdball","no Name", new Character[]{(char)0xe71c,(char)0xea5e},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie153", new IconDescriptor("unie153","no Name", new Character[]{(char)0xe153},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_chno", new IconDescriptor("b_chno","no Name", new Character[]{(char)0xe362},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie149", new IconDescriptor("unie149","no Name", new Character[]{(char)0xe149},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie148", new IconDescriptor("unie148","no Name", new Character[]{(char)0xe148},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_test", new IconDescriptor("b_test","no Name", new Character[]{(char)0xe229,(char)0xe4ae},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_zout", new IconDescriptor("b_zout","no Name", new Character[]{(char)0xe2bd},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie14e", new IconDescriptor("unie14e","no Name", new Character[]{(char)0xe14e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie14d", new IconDescriptor("unie14d","no Name", new Character[]{(char)0xe14d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Unlike almost every entry in this method, the second and third colour arrays here are in
        // reverse order: "#FF000000" comes second and "#FFFFFFFF" third. cloudu, cloudx and
        // alv_expand do the same. An entry copied from one of these four as a template carries the
        // reversed pair with it, and one copied from any other entry carries the usual pair.
        mMap.put("cloudd", new IconDescriptor("cloudd","no Name", new Character[]{(char)0xec29},new String[]{"#FF666666"},new String[]{"#FF000000"},new String[]{"#FFFFFFFF"},"1"," "));
        mMap.put("unie14f", new IconDescriptor("unie14f","no Name", new Character[]{(char)0xe14f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_chng", new IconDescriptor("b_chng","no Name", new Character[]{(char)0xe206},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The second code point, 0xe65a, is lower than the first, 0xe69d. Its first colour is
        // "#FFF0AB00".
        mMap.put("helpff", new IconDescriptor("helpff","no Name", new Character[]{(char)0xe69d,(char)0xe65a},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie14a", new IconDescriptor("unie14a","no Name", new Character[]{(char)0xe14a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie14c", new IconDescriptor("unie14c","no Name", new Character[]{(char)0xe14c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie14b", new IconDescriptor("unie14b","no Name", new Character[]{(char)0xe14b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_label", new IconDescriptor("edit_label","no Name", new Character[]{(char)0xeaad,(char)0xeb40},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("edit_arrow_left", new IconDescriptor("edit_arrow_left","no Name", new Character[]{(char)0xeaed},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_transaction_btn", new IconDescriptor("edit_transaction_btn","no Name", new Character[]{(char)0xeab1},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie161", new IconDescriptor("unie161","no Name", new Character[]{(char)0xe161},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie160", new IconDescriptor("unie160","no Name", new Character[]{(char)0xe160},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdvctr", new IconDescriptor("wdvctr","no Name", new Character[]{(char)0xe780},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_okno", new IconDescriptor("b_okno","no Name", new Character[]{(char)0xe387,(char)0xe350,(char)0xe95a},new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        // The ooin* entries share patterns: first code points run ooinfa 0xe410 to ooinup 0xe414,
        // and last code points run 0xe974 to 0xe978 in the same key order. ooinme has no middle
        // glyph.
        mMap.put("ooinme", new IconDescriptor("ooinme","no Name", new Character[]{(char)0xe411,(char)0xe975},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie167", new IconDescriptor("unie167","no Name", new Character[]{(char)0xe167},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie166", new IconDescriptor("unie166","no Name", new Character[]{(char)0xe166},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie169", new IconDescriptor("unie169","no Name", new Character[]{(char)0xe169},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie168", new IconDescriptor("unie168","no Name", new Character[]{(char)0xe168},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie163", new IconDescriptor("unie163","no Name", new Character[]{(char)0xe163},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdvtvl", new IconDescriptor("wdvtvl","no Name", new Character[]{(char)0xe7a3,(char)0xeb97},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie162", new IconDescriptor("unie162","no Name", new Character[]{(char)0xe162},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie165", new IconDescriptor("unie165","no Name", new Character[]{(char)0xe165},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("f_mosh", new IconDescriptor("f_mosh","no Name", new Character[]{(char)0xe3b2,(char)0xe7d5},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie164", new IconDescriptor("unie164","no Name", new Character[]{(char)0xe164},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("opnode", new IconDescriptor("opnode","no Name", new Character[]{(char)0xe6a3,(char)0xea4e},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // This entry has the same reversed second and third arrays as cloudd. The three cloud keys
        // hold neighbouring code points: cloudx 0xec28, cloudd 0xec29 and cloudu 0xec2a. Their
        // lines are spread apart, but a HashMap does not care where a put sits, so they need not
        // be moved together.
        mMap.put("cloudu", new IconDescriptor("cloudu","no Name", new Character[]{(char)0xec2a},new String[]{"#FF666666"},new String[]{"#FF000000"},new String[]{"#FFFFFFFF"},"1"," "));
        mMap.put("gissym", new IconDescriptor("gissym","no Name", new Character[]{(char)0xe69c,(char)0xe817},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie159", new IconDescriptor("unie159","no Name", new Character[]{(char)0xe159},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // This is the third cloud entry with "#FF000000" before "#FFFFFFFF". A text search for the
        // usual "#FFFFFFFF" then "#FF000000" pairing will miss it and both of its cloud
        // neighbours.
        mMap.put("cloudx", new IconDescriptor("cloudx","no Name", new Character[]{(char)0xec28},new String[]{"#FF666666"},new String[]{"#FF000000"},new String[]{"#FFFFFFFF"},"1"," "));
        mMap.put("unie15f", new IconDescriptor("unie15f","no Name", new Character[]{(char)0xe15f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie15e", new IconDescriptor("unie15e","no Name", new Character[]{(char)0xe15e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie15b", new IconDescriptor("unie15b","no Name", new Character[]{(char)0xe15b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie15a", new IconDescriptor("unie15a","no Name", new Character[]{(char)0xe15a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie15d", new IconDescriptor("unie15d","no Name", new Character[]{(char)0xe15d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("delatt", new IconDescriptor("delatt","no Name", new Character[]{(char)0xe531,(char)0xe9cd},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie15c", new IconDescriptor("unie15c","no Name", new Character[]{(char)0xe15c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_history", new IconDescriptor("edit_history","no Name", new Character[]{(char)0xeac2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0a7", new IconDescriptor("unie0a7","no Name", new Character[]{(char)0xe0a7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("f_mocr", new IconDescriptor("f_mocr","no Name", new Character[]{(char)0xe2c8,(char)0xe7be},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie0a6", new IconDescriptor("unie0a6","no Name", new Character[]{(char)0xe0a6},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0a9", new IconDescriptor("unie0a9","no Name", new Character[]{(char)0xe0a9},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0a8", new IconDescriptor("unie0a8","no Name", new Character[]{(char)0xe0a8},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ac", new IconDescriptor("unie0ac","no Name", new Character[]{(char)0xe0ac},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ab", new IconDescriptor("unie0ab","no Name", new Character[]{(char)0xe0ab},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ae", new IconDescriptor("unie0ae","no Name", new Character[]{(char)0xe0ae},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ad", new IconDescriptor("unie0ad","no Name", new Character[]{(char)0xe0ad},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // There are five glyphs with five different first colours, one per element, while the
        // second and third arrays hold five copies each. No entry in this method has arrays of
        // unequal length.
        mMap.put("giscol", new IconDescriptor("giscol","no Name", new Character[]{(char)0xe694,(char)0xea41,(char)0xea42,(char)0xea43,(char)0xea44},new String[]{"#FF666666","#FFCC1919","#FF009DE0","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("xstock", new IconDescriptor("xstock","no Name", new Character[]{(char)0xe573,(char)0xe9e8},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie0aa", new IconDescriptor("unie0aa","no Name", new Character[]{(char)0xe0aa},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_63", new IconDescriptor("webfont_63","no Name", new Character[]{(char)0xeacb},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_loca", new IconDescriptor("b_loca","no Name", new Character[]{(char)0xe373,(char)0xe94f},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The s_led* first code points run s_ledg 0xe2d4, s_ledr 0xe2d5 and s_ledy 0xe2d6, while
        // s_ledi sits at 0xe486. Each holds one glyph with a different first colour.
        mMap.put("s_ledg", new IconDescriptor("s_ledg","no Name", new Character[]{(char)0xe2d4},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("s_ledi", new IconDescriptor("s_ledi","no Name", new Character[]{(char)0xe486},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0a3", new IconDescriptor("unie0a3","no Name", new Character[]{(char)0xe0a3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0a2", new IconDescriptor("unie0a2","no Name", new Character[]{(char)0xe0a2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0a5", new IconDescriptor("unie0a5","no Name", new Character[]{(char)0xe0a5},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdtlre", new IconDescriptor("wdtlre","no Name", new Character[]{(char)0xe723},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0a4", new IconDescriptor("unie0a4","no Name", new Character[]{(char)0xe0a4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("s_ledr", new IconDescriptor("s_ledr","no Name", new Character[]{(char)0xe2d5},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0a1", new IconDescriptor("unie0a1","no Name", new Character[]{(char)0xe0a1},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0a0", new IconDescriptor("unie0a0","no Name", new Character[]{(char)0xe0a0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b8", new IconDescriptor("unie0b8","no Name", new Character[]{(char)0xe0b8},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b7", new IconDescriptor("unie0b7","no Name", new Character[]{(char)0xe0b7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // personasactive holds 0xec32, while personasinactive holds 0xe26b, far away. The pair is
        // not linked by an offset, so each must be looked up by its own key.
        mMap.put("personasactive", new IconDescriptor("personasactive","no Name", new Character[]{(char)0xec32},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // msgtup 0xe40d, msgtyf 0xe40e and msgtyp 0xe40f hold adjacent first code points but have
        // one, two or three glyphs respectively.
        mMap.put("msgtup", new IconDescriptor("msgtup","no Name", new Character[]{(char)0xe40d,(char)0xe503},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("s_ledy", new IconDescriptor("s_ledy","no Name", new Character[]{(char)0xe2d6},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0b9", new IconDescriptor("unie0b9","no Name", new Character[]{(char)0xe0b9},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // "#FF007CC0" appears in no other entry of this method, next to the far more common
        // "#FF009DE0". The two strings differ and are not interchangeable.
        mMap.put("gislay", new IconDescriptor("gislay","no Name", new Character[]{(char)0xe697,(char)0xea45,(char)0xea46},new String[]{"#FF007CC0","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("unie0bd", new IconDescriptor("unie0bd","no Name", new Character[]{(char)0xe0bd},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0bc", new IconDescriptor("unie0bc","no Name", new Character[]{(char)0xe0bc},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0bf", new IconDescriptor("unie0bf","no Name", new Character[]{(char)0xe0bf},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_trst", new IconDescriptor("b_trst","no Name", new Character[]{(char)0xe3ad},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0be", new IconDescriptor("unie0be","no Name", new Character[]{(char)0xe0be},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_inik", new IconDescriptor("b_inik","no Name", new Character[]{(char)0xe30b},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0bb", new IconDescriptor("unie0bb","no Name", new Character[]{(char)0xe0bb},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ba", new IconDescriptor("unie0ba","no Name", new Character[]{(char)0xe0ba},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // "#FFD14900" appears only here in this method, at index 3 of five. Removing it without
        // removing 0xea49 would leave the arrays misaligned.
        mMap.put("gispie", new IconDescriptor("gispie","no Name", new Character[]{(char)0xe699,(char)0xea47,(char)0xea48,(char)0xea49,(char)0xea4a},new String[]{"#FF009DE0","#FFF0AB00","#FFCC1919","#FFD14900","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("webfont_75", new IconDescriptor("webfont_75","no Name", new Character[]{(char)0xead7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_76", new IconDescriptor("webfont_76","no Name", new Character[]{(char)0xead8},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_79", new IconDescriptor("webfont_79","no Name", new Character[]{(char)0xeadb},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0af", new IconDescriptor("unie0af","no Name", new Character[]{(char)0xe0af},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_78", new IconDescriptor("webfont_78","no Name", new Character[]{(char)0xeada},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b4", new IconDescriptor("unie0b4","no Name", new Character[]{(char)0xe0b4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b3", new IconDescriptor("unie0b3","no Name", new Character[]{(char)0xe0b3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("editfi", new IconDescriptor("editfi","no Name", new Character[]{(char)0xe599},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b6", new IconDescriptor("unie0b6","no Name", new Character[]{(char)0xe0b6},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The four code points are in the order 0xe2c9, 0xe913, 0xe912, 0xe4bb, which is not
        // ascending. The colours follow the same indexes, so all four arrays move together or not
        // at all.
        mMap.put("f_mode", new IconDescriptor("f_mode","no Name", new Character[]{(char)0xe2c9,(char)0xe913,(char)0xe912,(char)0xe4bb},new String[]{"#FF666666","#FFCC1919","#FF009DE0","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("unie0b5", new IconDescriptor("unie0b5","no Name", new Character[]{(char)0xe0b5},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b0", new IconDescriptor("unie0b0","no Name", new Character[]{(char)0xe0b0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b2", new IconDescriptor("unie0b2","no Name", new Character[]{(char)0xe0b2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0b1", new IconDescriptor("unie0b1","no Name", new Character[]{(char)0xe0b1},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // Another consecutive run of first code points: b_abma 0xe2e3, b_abmb 0xe2e4, b_aboa
        // 0xe2e5, b_abob 0xe2e6, b_abpl 0xe2e7 and b_absc 0xe2e8.
        mMap.put("b_abma", new IconDescriptor("b_abma","no Name", new Character[]{(char)0xe2e3,(char)0xe7c1,(char)0xe91a},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_abmb", new IconDescriptor("b_abmb","no Name", new Character[]{(char)0xe2e4,(char)0xe91b,(char)0xe91c},new String[]{"#FF666666","#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("wdvnod", new IconDescriptor("wdvnod","no Name", new Character[]{(char)0xe78e,(char)0xe838,(char)0xe839},new String[]{"#FFF0AB00","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("drwpll", new IconDescriptor("drwpll","no Name", new Character[]{(char)0xe68b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("c1", new IconDescriptor("c1","no Name", new Character[]{(char)0xe4aa},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("aligle", new IconDescriptor("aligle","no Name", new Character[]{(char)0xe513},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("c2", new IconDescriptor("c2","no Name", new Character[]{(char)0xe7b0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("xanode", new IconDescriptor("xanode","no Name", new Character[]{(char)0xe6c1,(char)0xea52},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("drwplg", new IconDescriptor("drwplg","no Name", new Character[]{(char)0xe68a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // This entry has four glyphs, none with "#FF666666", and the fourth argument is "1".
        // Neither the glyph count nor the colours fix that value.
        mMap.put("busare", new IconDescriptor("busare","no Name", new Character[]{(char)0xe6d7,(char)0xea53,(char)0xea54,(char)0xeb7b},new String[]{"#FFF0AB00","#FFCC1919","#FF009DE0","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("b_klat", new IconDescriptor("b_klat","no Name", new Character[]{(char)0xe30f,(char)0xe933},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("horizontal_separator", new IconDescriptor("horizontal_separator","no Name", new Character[]{(char)0xeb20},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("prifil", new IconDescriptor("prifil","no Name", new Character[]{(char)0xe54e,(char)0xe86b},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("wdvatt", new IconDescriptor("wdvatt","no Name", new Character[]{(char)0xe777,(char)0xea68,(char)0xeb8c},new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // alv_ex holds a single glyph, 0xec1f, with the usual colour order. This differs from
        // alv_expand.
        mMap.put("alv_ex", new IconDescriptor("alv_ex","no Name", new Character[]{(char)0xec1f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_bent", new IconDescriptor("b_bent","no Name", new Character[]{(char)0xe276},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("bwssdb", new IconDescriptor("bwssdb","no Name", new Character[]{(char)0xe6e5,(char)0xe81c},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("edit_objects_show", new IconDescriptor("edit_objects_show","no Name", new Character[]{(char)0xeae6,(char)0xeb57},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // All four glyphs take "#FF666666". The first array still needs four elements to match
        // 0xe22a, 0xe880, 0xe881 and 0xea6f.
        mMap.put("b_text", new IconDescriptor("b_text","no Name", new Character[]{(char)0xe22a,(char)0xe880,(char)0xe881,(char)0xea6f},new String[]{"#FF666666","#FF666666","#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("rebate", new IconDescriptor("rebate","no Name", new Character[]{(char)0xe859},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The number in a webfont key does not give its code point by a fixed offset. webfont_160
        // holds 0xeb2b and webfont_161 holds 0xeb2c, yet webfont_170 holds 0xeb34, only one above
        // webfont_168's 0xeb33.
        mMap.put("webfont_160", new IconDescriptor("webfont_160","no Name", new Character[]{(char)0xeb2b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("ooinfa", new IconDescriptor("ooinfa","no Name", new Character[]{(char)0xe410,(char)0xe7e1,(char)0xe7e2,(char)0xe974},new String[]{"#FF666666","#FFCC1919","#FFFFFFFF","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        // b_mrka and b_mrkb differ by exactly one in each of their three code points
        // (0xe29c/0xe29d, 0xe7b8/0xe7b9, 0xe892/0xe893) and use the same colours. b_mrkd has only
        // two glyphs.
        mMap.put("b_mrka", new IconDescriptor("b_mrka","no Name", new Character[]{(char)0xe29c,(char)0xe7b8,(char)0xe892},new String[]{"#FF666666","#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_mrkb", new IconDescriptor("b_mrkb","no Name", new Character[]{(char)0xe29d,(char)0xe7b9,(char)0xe893},new String[]{"#FF666666","#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("vtnode", new IconDescriptor("vtnode","no Name", new Character[]{(char)0xe6be,(char)0xebcf},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("apnode", new IconDescriptor("apnode","no Name", new Character[]{(char)0xe665,(char)0xea36},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_aboa", new IconDescriptor("b_aboa","no Name", new Character[]{(char)0xe2e5,(char)0xe91d,(char)0xe91e},new String[]{"#FF666666","#FF009DE0","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_abob", new IconDescriptor("b_abob","no Name", new Character[]{(char)0xe2e6,(char)0xe7c2},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_mrkd", new IconDescriptor("b_mrkd","no Name", new Character[]{(char)0xe29e,(char)0xe7ba},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("trapro", new IconDescriptor("trapro","no Name", new Character[]{(char)0xe6b7,(char)0xebca,(char)0xebcb},new String[]{"#FF666666","#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("aligri", new IconDescriptor("aligri","no Name", new Character[]{(char)0xe514},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_bncd", new IconDescriptor("b_bncd","no Name", new Character[]{(char)0xe278,(char)0xe8c5},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The second code point, 0xe5e9, is lower than the first, 0xe5f3. The second glyph takes
        // "#FFFFFFFF".
        mMap.put("bwprca", new IconDescriptor("bwprca","no Name", new Character[]{(char)0xe5f3,(char)0xe5e9},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_pfka", new IconDescriptor("b_pfka","no Name", new Character[]{(char)0xe455},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // f_redo holds 0xe2cf and f_undo holds 0xe2d1, with "#FF009DE0" and "2" in both. The code
        // points are not adjacent.
        mMap.put("f_redo", new IconDescriptor("f_redo","no Name", new Character[]{(char)0xe2cf},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("webfont_167", new IconDescriptor("webfont_167","no Name", new Character[]{(char)0xeb32},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_bnbo", new IconDescriptor("b_bnbo","no Name", new Character[]{(char)0xe277,(char)0xe7b2,(char)0xe8c4},new String[]{"#FF666666","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("webfont_168", new IconDescriptor("webfont_168","no Name", new Character[]{(char)0xeb33},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_move_forward", new IconDescriptor("edit_move_forward","no Name", new Character[]{(char)0xea95},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_165", new IconDescriptor("webfont_165","no Name", new Character[]{(char)0xeb30},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("cldefl", new IconDescriptor("cldefl","no Name", new Character[]{(char)0xe676,(char)0xebbf},new String[]{"#FF009DE0","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("webfont_166", new IconDescriptor("webfont_166","no Name", new Character[]{(char)0xeb31},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdcont", new IconDescriptor("wdcont","no Name", new Character[]{(char)0xe76b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("webfont_163", new IconDescriptor("webfont_163","no Name", new Character[]{(char)0xeb2e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_164", new IconDescriptor("webfont_164","no Name", new Character[]{(char)0xeb2f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_161", new IconDescriptor("webfont_161","no Name", new Character[]{(char)0xeb2c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_162", new IconDescriptor("webfont_162","no Name", new Character[]{(char)0xeb2d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("webfont_170", new IconDescriptor("webfont_170","no Name", new Character[]{(char)0xeb34},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("vwmaxm", new IconDescriptor("vwmaxm","no Name", new Character[]{(char)0xe763,(char)0xeb85},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_close", new IconDescriptor("edit_close","no Name", new Character[]{(char)0xeac9},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_filt", new IconDescriptor("b_filt","no Name", new Character[]{(char)0xe291},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("msgtyp", new IconDescriptor("msgtyp","no Name", new Character[]{(char)0xe40f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("msgtyf", new IconDescriptor("msgtyf","no Name", new Character[]{(char)0xe40e,(char)0xe437,(char)0xe504},new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_okye", new IconDescriptor("b_okye","no Name", new Character[]{(char)0xe388,(char)0xe351},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // webfont_32 holds 0xeaac, while webfont_63 holds 0xeacb. Key numbers and code points both
        // rise across these two but by different amounts: 31 versus 0x1f.
        mMap.put("webfont_32", new IconDescriptor("webfont_32","no Name", new Character[]{(char)0xeaac},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("acnode", new IconDescriptor("acnode","no Name", new Character[]{(char)0xe662,(char)0xea35},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // helpf4 (0xea89, 0xea8a) and f4help (0xe3e5, 0xe96c) are distinct keys with no shared
        // code point. Keys with the same letters in a different order are unrelated to the map.
        mMap.put("helpf4", new IconDescriptor("helpf4","no Name", new Character[]{(char)0xea89,(char)0xea8a},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("wfwiol", new IconDescriptor("wfwiol","no Name", new Character[]{(char)0xe56a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The second and third arrays are reversed here too, yet alv_ex, whose key is a prefix of
        // this one, uses the usual order. Similar keys in this method do not imply matching
        // colours. The map matches whole keys only, so "alv_ex" never finds this entry and
        // "alv_expand" never finds that one.
        mMap.put("alv_expand", new IconDescriptor("alv_expand","no Name", new Character[]{(char)0xec2d},new String[]{"#FF666666"},new String[]{"#FF000000"},new String[]{"#FFFFFFFF"},"1"," "));
        mMap.put("b_inme", new IconDescriptor("b_inme","no Name", new Character[]{(char)0xe30c,(char)0xe931},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("m_crit", new IconDescriptor("m_crit","no Name", new Character[]{(char)0xe24e,(char)0xe26c,(char)0xe8af},new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("c2_99", new IconDescriptor("c2_99","no Name", new Character[]{(char)0xe909},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("x__bmp", new IconDescriptor("x__bmp","no Name", new Character[]{(char)0xe5cc,(char)0xea13,(char)0xea14},new String[]{"#FF666666","#FFCC1919","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("repcal", new IconDescriptor("repcal","no Name", new Character[]{(char)0xe5b5,(char)0xea08},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_dpch", new IconDescriptor("b_dpch","no Name", new Character[]{(char)0xe28d,(char)0xe8e0},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_skip", new IconDescriptor("b_skip","no Name", new Character[]{(char)0xe2ae,(char)0xe888,(char)0xe907,(char)0xe908},new String[]{"#FF666666","#FF666666","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("relcla", new IconDescriptor("relcla","no Name", new Character[]{(char)0xe6b3,(char)0xebc7},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_task", new IconDescriptor("b_task","no Name", new Character[]{(char)0xe325,(char)0xe93c},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("s_mdac", new IconDescriptor("s_mdac","no Name", new Character[]{(char)0xe33a,(char)0xe941},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_abpl", new IconDescriptor("b_abpl","no Name", new Character[]{(char)0xe2e7,(char)0xe7c3},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The first glyph takes "#FFCC1919" and the second "#FF666666", reversing the usual order
        // in which "#FF666666" leads. The second code point, 0xe739, is lower than the first,
        // 0xe75b.
        mMap.put("retsto", new IconDescriptor("retsto","no Name", new Character[]{(char)0xe75b,(char)0xe739},new String[]{"#FFCC1919","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // The ".001" suffix is part of the key. "edit_close.001" holds 0xea8c and "edit_close"
        // holds 0xeac9, and neither lookup reaches the other.
        mMap.put("edit_close.001", new IconDescriptor("edit_close.001","no Name", new Character[]{(char)0xea8c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_pfik", new IconDescriptor("b_pfik","no Name", new Character[]{(char)0xe454},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_inpa", new IconDescriptor("b_inpa","no Name", new Character[]{(char)0xe370},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("wflink", new IconDescriptor("wflink","no Name", new Character[]{(char)0xe48d},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_bndm", new IconDescriptor("b_bndm","no Name", new Character[]{(char)0xe279,(char)0xe8c6,(char)0xe8c7},new String[]{"#FF666666","#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // The leading underscore and the ".001" suffix are both part of this key and must appear
        // in any lookup.
        mMap.put("_empty9.001", new IconDescriptor("_empty9.001","no Name", new Character[]{(char)0xe3c2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("n_ques", new IconDescriptor("n_ques","no Name", new Character[]{(char)0xe3b6,(char)0xe3bb},new String[]{"#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_hotl", new IconDescriptor("b_hotl","no Name", new Character[]{(char)0xe36f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("edit_move_right", new IconDescriptor("edit_move_right","no Name", new Character[]{(char)0xeae0,(char)0xeb54},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("defwin", new IconDescriptor("defwin","no Name", new Character[]{(char)0xe591},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("edit_sticky", new IconDescriptor("edit_sticky","no Name", new Character[]{(char)0xeaae,(char)0xeb41},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("wdcoms", new IconDescriptor("wdcoms","no Name", new Character[]{(char)0xe76a},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unpack", new IconDescriptor("unpack","no Name", new Character[]{(char)0xe568},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("imalre", new IconDescriptor("imalre","no Name", new Character[]{(char)0xe5ff,(char)0xe655},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("wdcomp", new IconDescriptor("wdcomp","no Name", new Character[]{(char)0xe769},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_absc", new IconDescriptor("b_absc","no Name", new Character[]{(char)0xe2e8,(char)0xe91f},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("personasinactive", new IconDescriptor("personasinactive","no Name", new Character[]{(char)0xe26b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_open", new IconDescriptor("b_open","no Name", new Character[]{(char)0xe389,(char)0xe89c},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // This is a single glyph with "#FF666666" and "2". Nothing ties it to neighbouring b_m*
        // keys.
        mMap.put("b_mngr", new IconDescriptor("b_mngr","no Name", new Character[]{(char)0xe450},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_oper", new IconDescriptor("b_oper","no Name", new Character[]{(char)0xe38a,(char)0xe95b},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("extsea", new IconDescriptor("extsea","no Name", new Character[]{(char)0xe59c},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // The first glyph takes "#FF008A3B", and the other three take "#FF666666". Index 0 is the
        // only colour in this entry that differs.
        mMap.put("b_stat", new IconDescriptor("b_stat","no Name", new Character[]{(char)0xe2b4,(char)0xe889,(char)0xe88a,(char)0xe88b},new String[]{"#FF008A3B","#FF666666","#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"1"," "));
        mMap.put("b_vlie", new IconDescriptor("b_vlie","no Name", new Character[]{(char)0xe468,(char)0xe99d,(char)0xe99e},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("teshpo", new IconDescriptor("teshpo","no Name", new Character[]{(char)0xe643,(char)0xe877},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("drwlir", new IconDescriptor("drwlir","no Name", new Character[]{(char)0xe689},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("t_alar", new IconDescriptor("t_alar","no Name", new Character[]{(char)0xe25d,(char)0xea70},new String[]{"#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("x__wri", new IconDescriptor("x__wri","no Name", new Character[]{(char)0xe5df},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bwdami", new IconDescriptor("bwdami","no Name", new Character[]{(char)0xe85b},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("f_favo", new IconDescriptor("f_favo","no Name", new Character[]{(char)0xe32f},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_meth", new IconDescriptor("b_meth","no Name", new Character[]{(char)0xe313,(char)0xe935},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("deltpl", new IconDescriptor("deltpl","no Name", new Character[]{(char)0xe6f7,(char)0xe88f},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("drwlin", new IconDescriptor("drwlin","no Name", new Character[]{(char)0xe688},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("gispan", new IconDescriptor("gispan","no Name", new Character[]{(char)0xe698},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("chkire", new IconDescriptor("chkire","no Name", new Character[]{(char)0xe3d1,(char)0xe968},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("rslash", new IconDescriptor("rslash","no Name", new Character[]{(char)0xe419},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // This is a single glyph with fourth argument "3". The same value appears on two-glyph
        // entries such as pawsub and lotori.
        mMap.put("maunge", new IconDescriptor("maunge","no Name", new Character[]{(char)0xe702},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"3"," "));
        mMap.put("wfwist", new IconDescriptor("wfwist","no Name", new Character[]{(char)0xe499,(char)0xe896},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_ogun", new IconDescriptor("b_ogun","no Name", new Character[]{(char)0xe452,(char)0xe995},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_undo", new IconDescriptor("edit_undo","no Name", new Character[]{(char)0xea8e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_bnet", new IconDescriptor("b_bnet","no Name", new Character[]{(char)0xe27a,(char)0xe8c8},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("paymen", new IconDescriptor("paymen","no Name", new Character[]{(char)0xe5aa,(char)0xe7f9,(char)0xe7fa},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("jobfam", new IconDescriptor("jobfam","no Name", new Character[]{(char)0xe3ef,(char)0xe899},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("personasflavor_shared", new IconDescriptor("personasflavor_shared","no Name", new Character[]{(char)0xec0a},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // bggreq (0xe232) and bggrea (0xe231) hold adjacent code points and share "#FF008A3B" and
        // "2".
        mMap.put("bggreq", new IconDescriptor("bggreq","no Name", new Character[]{(char)0xe232},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("brdtop", new IconDescriptor("brdtop","no Name", new Character[]{(char)0xe6d6},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_bnid", new IconDescriptor("b_bnid","no Name", new Character[]{(char)0xe27b,(char)0xe2e1,(char)0xe8c9},new String[]{"#FF666666","#FF008A3B","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_arrow_expand", new IconDescriptor("edit_arrow_expand","no Name", new Character[]{(char)0xeaca},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_cutn", new IconDescriptor("b_cutn","no Name", new Character[]{(char)0xe28a,(char)0xe8de,(char)0xe8df},new String[]{"#FF666666","#FF009DE0","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("wfwirs", new IconDescriptor("wfwirs","no Name", new Character[]{(char)0xe498,(char)0xe895},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("outjob", new IconDescriptor("outjob","no Name", new Character[]{(char)0xe621,(char)0xe80e},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("shpcrt", new IconDescriptor("shpcrt","no Name", new Character[]{(char)0xebf8},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("fldtxt", new IconDescriptor("fldtxt","no Name", new Character[]{(char)0xe692},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // webfont_284 holds 0xeb47, yet webfont_293 holds 0xead4, which is lower. Webfont key
        // numbers are not ordered by code point.
        mMap.put("webfont_284", new IconDescriptor("webfont_284","no Name", new Character[]{(char)0xeb47},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wfwire", new IconDescriptor("wfwire","no Name", new Character[]{(char)0xe497},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("kontak", new IconDescriptor("kontak","no Name", new Character[]{(char)0xe47a,(char)0xe9a4,(char)0xe9a5},new String[]{"#FF666666","#FFCC1919","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_intf", new IconDescriptor("b_intf","no Name", new Character[]{(char)0xe30e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("edit_font_leading_bottom", new IconDescriptor("edit_font_leading_bottom","no Name", new Character[]{(char)0xeaa3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_inte", new IconDescriptor("b_inte","no Name", new Character[]{(char)0xe298,(char)0xe85c,(char)0xe8ec},new String[]{"#FF666666","#FFCC1919","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
        // This is a two-glyph entry passing "3", so "3" is not tied to a particular glyph count.
        mMap.put("pawsub", new IconDescriptor("pawsub","no Name", new Character[]{(char)0xe707,(char)0xeba7},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"3"," "));
        mMap.put("runtime_flavor_edit", new IconDescriptor("runtime_flavor_edit","no Name", new Character[]{(char)0xead0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_intc", new IconDescriptor("b_intc","no Name", new Character[]{(char)0xe30d,(char)0xe932},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("bwmdpi", new IconDescriptor("bwmdpi","no Name", new Character[]{(char)0xe6e3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("winchaptervisdesign", new IconDescriptor("winchaptervisdesign","no Name", new Character[]{(char)0xec40},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_cust", new IconDescriptor("b_cust","no Name", new Character[]{(char)0xe363},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_prvi_ss_down", new IconDescriptor("b_prvi_ss_down","no Name", new Character[]{(char)0xec31},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdvnvl", new IconDescriptor("wdvnvl","no Name", new Character[]{(char)0xe78f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bwmdpr", new IconDescriptor("bwmdpr","no Name", new Character[]{(char)0xe6e4,(char)0xeb9a},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("edit_rollback", new IconDescriptor("edit_rollback","no Name", new Character[]{(char)0xeac4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bwrowr", new IconDescriptor("bwrowr","no Name", new Character[]{(char)0xe74f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // There are four glyphs, with "#FFFFFFFF" at indexes 1 and 3 and "#FF008A3B" at index 2.
        // Each value applies only at its own position.
        mMap.put("b_insr", new IconDescriptor("b_insr","no Name", new Character[]{(char)0xe216,(char)0xe4ad,(char)0xea6e,(char)0xebea},new String[]{"#FF666666","#FFFFFFFF","#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("lotori", new IconDescriptor("lotori","no Name", new Character[]{(char)0xe543,(char)0xebdd},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"3"," "));
        mMap.put("bggrea", new IconDescriptor("bggrea","no Name", new Character[]{(char)0xe231},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_insn", new IconDescriptor("b_insn","no Name", new Character[]{(char)0xe297,(char)0xe8ea,(char)0xe8eb},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        // The second and third code points run 0xe992 then 0xe991, descending. Their colours
        // "#FFCC1919" and "#FFF0AB00" stay paired by index.
        mMap.put("b_klie", new IconDescriptor("b_klie","no Name", new Character[]{(char)0xe44d,(char)0xe992,(char)0xe991},new String[]{"#FF666666","#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("xscrap", new IconDescriptor("xscrap","no Name", new Character[]{(char)0xe653},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("webfont_293", new IconDescriptor("webfont_293","no Name", new Character[]{(char)0xead4,(char)0xeb50},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("webfont_294", new IconDescriptor("webfont_294","no Name", new Character[]{(char)0xead5,(char)0xeb51},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("f_undo", new IconDescriptor("f_undo","no Name", new Character[]{(char)0xe2d1},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("routin", new IconDescriptor("routin","no Name", new Character[]{(char)0xe5b9,(char)0xea0b},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        // There are four glyphs with four different first colours. This is the same set of values
        // giscol uses, minus "#FFF0AB00".
        mMap.put("b_fenc", new IconDescriptor("b_fenc","no Name", new Character[]{(char)0xe309,(char)0xe92d,(char)0xe92e,(char)0xe92f},new String[]{"#FF666666","#FFCC1919","#FF008A3B","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
        mMap.put("b_abwe", new IconDescriptor("b_abwe","no Name", new Character[]{(char)0xe43a,(char)0xea7a},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("printp", new IconDescriptor("printp","no Name", new Character[]{(char)0xe54f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0ea", new IconDescriptor("unie0ea","no Name", new Character[]{(char)0xe0ea},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wfanco", new IconDescriptor("wfanco","no Name", new Character[]{(char)0xe733,(char)0xebb1},new String[]{"#FF009DE0","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie0ef", new IconDescriptor("unie0ef","no Name", new Character[]{(char)0xe0ef},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // b_invz (0xe372) and b_invs (0xe371) hold adjacent first code points. They share colours
        // and the fourth argument.
        mMap.put("b_invz", new IconDescriptor("b_invz","no Name", new Character[]{(char)0xe372,(char)0xe94e},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie0ec", new IconDescriptor("unie0ec","no Name", new Character[]{(char)0xe0ec},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0eb", new IconDescriptor("unie0eb","no Name", new Character[]{(char)0xe0eb},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ee", new IconDescriptor("unie0ee","no Name", new Character[]{(char)0xe0ee},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ed", new IconDescriptor("unie0ed","no Name", new Character[]{(char)0xe0ed},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("manage", new IconDescriptor("manage","no Name", new Character[]{(char)0xe60f,(char)0xea20},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        // b_sten (0xe463) and b_step (0xe464) hold adjacent first code points. Both pass "2" with
        // a "#FFF0AB00" second glyph.
        mMap.put("b_sten", new IconDescriptor("b_sten","no Name", new Character[]{(char)0xe463,(char)0xe7e7},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie0e1", new IconDescriptor("unie0e1","no Name", new Character[]{(char)0xe0e1},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e0", new IconDescriptor("unie0e0","no Name", new Character[]{(char)0xe0e0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_invs", new IconDescriptor("b_invs","no Name", new Character[]{(char)0xe371,(char)0xe94d},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_pbkd", new IconDescriptor("b_pbkd","no Name", new Character[]{(char)0xe38d,(char)0xe89b},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("b_wopa", new IconDescriptor("b_wopa","no Name", new Character[]{(char)0xe3b0},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("b_step", new IconDescriptor("b_step","no Name", new Character[]{(char)0xe464,(char)0xe7e8},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("b_steu", new IconDescriptor("b_steu","no Name", new Character[]{(char)0xe31f},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("s_nono", new IconDescriptor("s_nono","no Name", new Character[]{(char)0xe257},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0e7", new IconDescriptor("unie0e7","no Name", new Character[]{(char)0xe0e7},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e6", new IconDescriptor("unie0e6","no Name", new Character[]{(char)0xe0e6},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e9", new IconDescriptor("unie0e9","no Name", new Character[]{(char)0xe0e9},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e8", new IconDescriptor("unie0e8","no Name", new Character[]{(char)0xe0e8},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e3", new IconDescriptor("unie0e3","no Name", new Character[]{(char)0xe0e3},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("bgnequ", new IconDescriptor("bgnequ","no Name", new Character[]{(char)0xe238},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        // unie0e2 follows the unie rule: the digits "0e2" give the code point 0xe0e2.
        mMap.put("unie0e2", new IconDescriptor("unie0e2","no Name", new Character[]{(char)0xe0e2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("patscd", new IconDescriptor("patscd","no Name", new Character[]{(char)0xe704},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e5", new IconDescriptor("unie0e5","no Name", new Character[]{(char)0xe0e5},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0e4", new IconDescriptor("unie0e4","no Name", new Character[]{(char)0xe0e4},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0fb", new IconDescriptor("unie0fb","no Name", new Character[]{(char)0xe0fb},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0fa", new IconDescriptor("unie0fa","no Name", new Character[]{(char)0xe0fa},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("wdimat", new IconDescriptor("wdimat","no Name", new Character[]{(char)0xe76e},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
        mMap.put("unie0fd", new IconDescriptor("unie0fd","no Name", new Character[]{(char)0xe0fd},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The two code points 0xeb1b and 0xeb72 are far apart. The second glyph takes "#FFFFFFFF".
        mMap.put("runtime_pin", new IconDescriptor("runtime_pin","no Name", new Character[]{(char)0xeb1b,(char)0xeb72},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie0fc", new IconDescriptor("unie0fc","no Name", new Character[]{(char)0xe0fc},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0ff", new IconDescriptor("unie0ff","no Name", new Character[]{(char)0xe0ff},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("unie0fe", new IconDescriptor("unie0fe","no Name", new Character[]{(char)0xe0fe},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("b_prvi_ss", new IconDescriptor("b_prvi_ss","no Name", new Character[]{(char)0xec30},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        mMap.put("incdec", new IconDescriptor("incdec","no Name", new Character[]{(char)0xe479,(char)0xe7ea},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
        mMap.put("unie0f0", new IconDescriptor("unie0f0","no Name", new Character[]{(char)0xe0f0},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // The first glyph takes "#FFF0AB00" and the second "#FF666666". The fourth argument is
        // "2".
        mMap.put("b_tsak", new IconDescriptor("b_tsak","no Name", new Character[]{(char)0xe467,(char)0xe99c},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
        mMap.put("unie0f2", new IconDescriptor("unie0f2","no Name", new Character[]{(char)0xe0f2},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
        // unie0f1 holds 0xe0f1. Like every unie entry, it has one glyph and passes "1".
        mMap.put("unie0f1", new IconDescriptor("unie0f1","no Name", new Character[]{(char)0xe0f1},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));

    }

    /**
     * Fills the shared icon map with descriptors for a further group of icons,
     * each keyed by its name.
     */
    public static void init3()
    {
        // The (char) cast is required because a hex literal is an int. Without it, the value would
        // box to Integer and could not go into a Character[], so the line would not compile. The
        // cast keeps only the low 16 bits, so each code must stay at or below 0xFFFF. For example,
        // (char)0x1e6d3 would silently become 0xe6d3 and collide with this entry's glyph. Every
        // code in this method fits in 16 bits.
        mMap.put("brdlft", new IconDescriptor("brdlft", "no Name", new Character[] {(char)0xe6d3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Each entry builds its own new arrays, so no two descriptors are handed the same array
        // instance. The put calls follow no sorted order (unie0f8 comes before unie0f7). HashMap
        // iteration order is unspecified anyway, so reordering these lines changes nothing for
        // readers of mMap.
        mMap.put("unie0f8", new IconDescriptor("unie0f8", "no Name", new Character[] {(char)0xe0f8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0f7", new IconDescriptor("unie0f7", "no Name", new Character[] {(char)0xe0f7}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0f9", new IconDescriptor("unie0f9", "no Name", new Character[] {(char)0xe0f9}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // A multi-glyph entry. There are three glyphs here, and each of the three colour arrays
        // has exactly three strings. Every entry in this method keeps the glyph count and all
        // three colour-array lengths equal. Adding a glyph without a string in each colour array
        // breaks that pattern.
        mMap.put("eraser", new IconDescriptor("eraser", "no Name", new Character[] {(char)0xe757 , (char)0xe830 , (char)0xea66},  new String[] {"#FF666666", "#FFCC1919", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie0f4", new IconDescriptor("unie0f4", "no Name", new Character[] {(char)0xe0f4}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The glyph codes are not in ascending order (0xe3b7, 0xe3c0, 0xe3bc). The arrays are
        // positional lists, not sorted sets, so sorting them would move each colour to a different
        // glyph index.
        mMap.put("n_warn", new IconDescriptor("n_warn", "no Name", new Character[] {(char)0xe3b7 , (char)0xe3c0 , (char)0xe3bc},  new String[] {"#FF666666", "#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie0f3", new IconDescriptor("unie0f3", "no Name", new Character[] {(char)0xe0f3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0f6", new IconDescriptor("unie0f6", "no Name", new Character[] {(char)0xe0f6}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0f5", new IconDescriptor("unie0f5", "no Name", new Character[] {(char)0xe0f5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The seventh argument is a digit string, not an int. In this method it takes only the
        // values "1", "2" and "3". Neighbouring entries differ here (wdcoug uses "2" while the
        // surrounding unie entries use "1"), so the value is set per entry rather than per group.
        mMap.put("wdcoug", new IconDescriptor("wdcoug", "no Name", new Character[] {(char)0xe423}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("wdwind", new IconDescriptor("wdwind", "no Name", new Character[] {(char)0xe730}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie0c9", new IconDescriptor("unie0c9", "no Name", new Character[] {(char)0xe0c9}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c8", new IconDescriptor("unie0c8", "no Name", new Character[] {(char)0xe0c8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0ce", new IconDescriptor("unie0ce", "no Name", new Character[] {(char)0xe0ce}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // A two-glyph entry. It has two codes and two strings in each colour array, with the grey
        // first colour on index 0 and a different colour on index 1.
        mMap.put("aanode", new IconDescriptor("aanode", "no Name", new Character[] {(char)0xe661 , (char)0xea34},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie0cd", new IconDescriptor("unie0cd", "no Name", new Character[] {(char)0xe0cd}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_fixc", new IconDescriptor("b_fixc", "no Name", new Character[] {(char)0xe292 , (char)0xe8e4},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wfwiwa", new IconDescriptor("wfwiwa", "no Name", new Character[] {(char)0xe49a , (char)0xe897},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie0cf", new IconDescriptor("unie0cf", "no Name", new Character[] {(char)0xe0cf}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0ca", new IconDescriptor("unie0ca", "no Name", new Character[] {(char)0xe0ca}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0cc", new IconDescriptor("unie0cc", "no Name", new Character[] {(char)0xe0cc}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0cb", new IconDescriptor("unie0cb", "no Name", new Character[] {(char)0xe0cb}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_86", new IconDescriptor("webfont_86", "no Name", new Character[] {(char)0xeae2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_87", new IconDescriptor("webfont_87", "no Name", new Character[] {(char)0xeae3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The second glyph's first colour is "#FFFFFFFF", the same value the second colour array
        // holds for every glyph in this entry. So a glyph's first colour is not always the grey
        // used for most index-0 glyphs.
        mMap.put("edit_datatip_type_warning", new IconDescriptor("edit_datatip_type_warning", "no Name", new Character[] {(char)0xeb0b , (char)0xeb68},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("icon_scrollbtn_right", new IconDescriptor("icon_scrollbtn_right", "no Name", new Character[] {(char)0xec34}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_stco", new IconDescriptor("b_stco", "no Name", new Character[] {(char)0xe31e , (char)0xe4c3},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // This entry reverses the second and third colour arrays compared with most entries. It
        // has "#FF000000" in the second array and "#FFFFFFFF" in the third. The same reversed pair
        // appears on alv_filter_ascending, alv_max, alv_sort_ascending, alv_filter, alv_min and
        // alv_avr. Copying one of those lines as a template carries the reversed order along.
        mMap.put("alv_sort_descending", new IconDescriptor("alv_sort_descending", "no Name", new Character[] {(char)0xec22}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        mMap.put("envope", new IconDescriptor("envope", "no Name", new Character[] {(char)0xe476}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("webfont_89", new IconDescriptor("webfont_89", "no Name", new Character[] {(char)0xeae5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c5", new IconDescriptor("unie0c5", "no Name", new Character[] {(char)0xe0c5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c4", new IconDescriptor("unie0c4", "no Name", new Character[] {(char)0xe0c4}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c7", new IconDescriptor("unie0c7", "no Name", new Character[] {(char)0xe0c7}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c6", new IconDescriptor("unie0c6", "no Name", new Character[] {(char)0xe0c6}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c1", new IconDescriptor("unie0c1", "no Name", new Character[] {(char)0xe0c1}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_82", new IconDescriptor("webfont_82", "no Name", new Character[] {(char)0xeade}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c0", new IconDescriptor("unie0c0", "no Name", new Character[] {(char)0xe0c0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_83", new IconDescriptor("webfont_83", "no Name", new Character[] {(char)0xeadf}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0c3", new IconDescriptor("unie0c3", "no Name", new Character[] {(char)0xe0c3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_80", new IconDescriptor("webfont_80", "no Name", new Character[] {(char)0xeadc}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // A single-glyph entry whose only colour is "#FFCC1919" instead of the grey most
        // single-glyph entries use. The colour is set per entry, not implied by having one glyph.
        mMap.put("rddash", new IconDescriptor("rddash", "no Name", new Character[] {(char)0xe417}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie0c2", new IconDescriptor("unie0c2", "no Name", new Character[] {(char)0xe0c2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_81", new IconDescriptor("webfont_81", "no Name", new Character[] {(char)0xeadd}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("collapse", new IconDescriptor("collapse", "no Name", new Character[] {(char)0xe1f9}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0d9", new IconDescriptor("unie0d9", "no Name", new Character[] {(char)0xe0d9}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0df", new IconDescriptor("unie0df", "no Name", new Character[] {(char)0xe0df}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0de", new IconDescriptor("unie0de", "no Name", new Character[] {(char)0xe0de}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0db", new IconDescriptor("unie0db", "no Name", new Character[] {(char)0xe0db}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0da", new IconDescriptor("unie0da", "no Name", new Character[] {(char)0xe0da}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0dd", new IconDescriptor("unie0dd", "no Name", new Character[] {(char)0xe0dd}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0dc", new IconDescriptor("unie0dc", "no Name", new Character[] {(char)0xe0dc}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0d0", new IconDescriptor("unie0d0", "no Name", new Character[] {(char)0xe0d0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_95", new IconDescriptor("webfont_95", "no Name", new Character[] {(char)0xeaeb}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("wdcous", new IconDescriptor("wdcous", "no Name", new Character[] {(char)0xe424}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Both glyphs carry the same first colour, "#FF666666". The second code is still listed as
        // its own array element, and its colour slot still has to be present to keep the three
        // arrays as long as the glyph array.
        mMap.put("edit_script_events", new IconDescriptor("edit_script_events", "no Name", new Character[] {(char)0xeb05 , (char)0xeb63},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("opfold", new IconDescriptor("opfold", "no Name", new Character[] {(char)0xe549}, new String[] {"#FFF0AB00"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("bwhrvr", new IconDescriptor("bwhrvr", "no Name", new Character[] {(char)0xe6df , (char)0xe5ee},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie0d6", new IconDescriptor("unie0d6", "no Name", new Character[] {(char)0xe0d6}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0d5", new IconDescriptor("unie0d5", "no Name", new Character[] {(char)0xe0d5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0d8", new IconDescriptor("unie0d8", "no Name", new Character[] {(char)0xe0d8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0d7", new IconDescriptor("unie0d7", "no Name", new Character[] {(char)0xe0d7}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie0d2", new IconDescriptor("unie0d2", "no Name", new Character[] {(char)0xe0d2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_93", new IconDescriptor("webfont_93", "no Name", new Character[] {(char)0xeae9}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_klme", new IconDescriptor("b_klme", "no Name", new Character[] {(char)0xe310 , (char)0xe934},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie0d1", new IconDescriptor("unie0d1", "no Name", new Character[] {(char)0xe0d1}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_94", new IconDescriptor("webfont_94", "no Name", new Character[] {(char)0xeaea}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_cuwa", new IconDescriptor("b_cuwa", "no Name", new Character[] {(char)0xe364 , (char)0xe949},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie0d4", new IconDescriptor("unie0d4", "no Name", new Character[] {(char)0xe0d4}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_91", new IconDescriptor("webfont_91", "no Name", new Character[] {(char)0xeae7}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("protok", new IconDescriptor("protok", "no Name", new Character[] {(char)0xe485 , (char)0xe9ac},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie0d3", new IconDescriptor("unie0d3", "no Name", new Character[] {(char)0xe0d3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_92", new IconDescriptor("webfont_92", "no Name", new Character[] {(char)0xeae8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie00f", new IconDescriptor("unie00f", "no Name", new Character[] {(char)0xe00f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie00e", new IconDescriptor("unie00e", "no Name", new Character[] {(char)0xe00e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie013", new IconDescriptor("unie013", "no Name", new Character[] {(char)0xe013}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bsccon", new IconDescriptor("bsccon", "no Name", new Character[] {(char)0xe66b , (char)0xea39},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie012", new IconDescriptor("unie012", "no Name", new Character[] {(char)0xe012}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie015", new IconDescriptor("unie015", "no Name", new Character[] {(char)0xe015}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie014", new IconDescriptor("unie014", "no Name", new Character[] {(char)0xe014}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_stin", new IconDescriptor("b_stin", "no Name", new Character[] {(char)0xe320 , (char)0xe4c4},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie011", new IconDescriptor("unie011", "no Name", new Character[] {(char)0xe011}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie010", new IconDescriptor("unie010", "no Name", new Character[] {(char)0xe010}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The only glyph takes "#FFCC1919" as its first colour. Like rddash, this shows that a
        // one-glyph entry can use a non-grey colour.
        mMap.put("positi", new IconDescriptor("positi", "no Name", new Character[] {(char)0xe625}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie009", new IconDescriptor("unie009", "no Name", new Character[] {(char)0xe009}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie006", new IconDescriptor("unie006", "no Name", new Character[] {(char)0xe006}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie005", new IconDescriptor("unie005", "no Name", new Character[] {(char)0xe005}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The first glyph's first colour is "#FFFFFFFF", not the usual grey. Index 0 has no fixed
        // colour in this method.
        mMap.put("scr_play", new IconDescriptor("scr_play", "no Name", new Character[] {(char)0xec38 , (char)0xec39},  new String[] {"#FFFFFFFF", "#FF007833"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie008", new IconDescriptor("unie008", "no Name", new Character[] {(char)0xe008}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie007", new IconDescriptor("unie007", "no Name", new Character[] {(char)0xe007}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie00b", new IconDescriptor("unie00b", "no Name", new Character[] {(char)0xe00b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie00a", new IconDescriptor("unie00a", "no Name", new Character[] {(char)0xe00a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie00d", new IconDescriptor("unie00d", "no Name", new Character[] {(char)0xe00d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // unie00c uses "2" as its digit string, while the surrounding unie entries use "1".
        // unie099 and unie09a do the same. The digit string cannot be assumed from the key's
        // prefix.
        mMap.put("unie00c", new IconDescriptor("unie00c", "no Name", new Character[] {(char)0xe00c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_matr", new IconDescriptor("b_matr", "no Name", new Character[] {(char)0xe375}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie01f", new IconDescriptor("unie01f", "no Name", new Character[] {(char)0xe01f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("italic", new IconDescriptor("italic", "no Name", new Character[] {(char)0xe540}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie024", new IconDescriptor("unie024", "no Name", new Character[] {(char)0xe024}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie023", new IconDescriptor("unie023", "no Name", new Character[] {(char)0xe023}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_matl", new IconDescriptor("b_matl", "no Name", new Character[] {(char)0xe374}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Three glyphs, with first colours grey, "#FF008A3B" and "#FFCC1919" in that order. The
        // second and third colour arrays repeat one value three times to match the glyph count.
        mMap.put("togfun", new IconDescriptor("togfun", "no Name", new Character[] {(char)0xe645 , (char)0xea2f , (char)0xea30},  new String[] {"#FF666666", "#FF008A3B", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie026", new IconDescriptor("unie026", "no Name", new Character[] {(char)0xe026}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie025", new IconDescriptor("unie025", "no Name", new Character[] {(char)0xe025}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie020", new IconDescriptor("unie020", "no Name", new Character[] {(char)0xe020}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie022", new IconDescriptor("unie022", "no Name", new Character[] {(char)0xe022}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("aplpag", new IconDescriptor("aplpag", "no Name", new Character[] {(char)0xe852}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie021", new IconDescriptor("unie021", "no Name", new Character[] {(char)0xe021}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("x__xlv", new IconDescriptor("x__xlv", "no Name", new Character[] {(char)0xe5e1}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("korout", new IconDescriptor("korout", "no Name", new Character[] {(char)0xe47b , (char)0xe4a1 , (char)0xe9a6},  new String[] {"#FF666666", "#FFCC1919", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie017", new IconDescriptor("unie017", "no Name", new Character[] {(char)0xe017}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie016", new IconDescriptor("unie016", "no Name", new Character[] {(char)0xe016}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie019", new IconDescriptor("unie019", "no Name", new Character[] {(char)0xe019}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("x__xls", new IconDescriptor("x__xls", "no Name", new Character[] {(char)0xe5e0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie018", new IconDescriptor("unie018", "no Name", new Character[] {(char)0xe018}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie01c", new IconDescriptor("unie01c", "no Name", new Character[] {(char)0xe01c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie01b", new IconDescriptor("unie01b", "no Name", new Character[] {(char)0xe01b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie01e", new IconDescriptor("unie01e", "no Name", new Character[] {(char)0xe01e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie01d", new IconDescriptor("unie01d", "no Name", new Character[] {(char)0xe01d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("leiart", new IconDescriptor("leiart", "no Name", new Character[] {(char)0xe47d , (char)0xe9a7},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("inscha", new IconDescriptor("inscha", "no Name", new Character[] {(char)0xe5a0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie01a", new IconDescriptor("unie01a", "no Name", new Character[] {(char)0xe01a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("edit_website_btn", new IconDescriptor("edit_website_btn", "no Name", new Character[] {(char)0xeab2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("newtas", new IconDescriptor("newtas", "no Name", new Character[] {(char)0xe615 , (char)0xe86f},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdvbgr", new IconDescriptor("wdvbgr", "no Name", new Character[] {(char)0xe778 , (char)0xe87e , (char)0xe87f},  new String[] {"#FF666666", "#FFF0AB00", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("bwvgrg", new IconDescriptor("bwvgrg", "no Name", new Character[] {(char)0xe6ea , (char)0xe823 , (char)0xe824},  new String[] {"#FFF0AB00", "#FF008A3B", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_uede", new IconDescriptor("b_uede", "no Name", new Character[] {(char)0xe328 , (char)0xe93e , (char)0xe93f},  new String[] {"#FF666666", "#FF009DE0", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        // A five-glyph entry, the largest size in this method. Each colour array has five strings.
        // For example, index 3 pairs glyph 0xe9a1 with "#FFF0AB00", "#FFFFFFFF" and "#FF000000".
        mMap.put("b_work", new IconDescriptor("b_work", "no Name", new Character[] {(char)0xe46b , (char)0xe99f , (char)0xe9a0 , (char)0xe9a1 , (char)0xe9a2},  new String[] {"#FF666666", "#FF009DE0", "#FFCC1919", "#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bnpv", new IconDescriptor("b_bnpv", "no Name", new Character[] {(char)0xe27e , (char)0xe8cf , (char)0xeb7c},  new String[] {"#FF666666", "#FF009DE0", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdvsgr", new IconDescriptor("wdvsgr", "no Name", new Character[] {(char)0xe72a}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("edit_font_leading_middle", new IconDescriptor("edit_font_leading_middle", "no Name", new Character[] {(char)0xeaa1}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The first colour equals the second colour array's value, "#FFFFFFFF". Both strings are
        // set independently per entry.
        mMap.put("personasflavor_movetogallery_selected", new IconDescriptor("personasflavor_movetogallery_selected", "no Name", new Character[] {(char)0xec17}, new String[] {"#FFFFFFFF"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bwclus", new IconDescriptor("bwclus", "no Name", new Character[] {(char)0xe743 , (char)0xea60 , (char)0xea61},  new String[] {"#FF666666", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie002", new IconDescriptor("unie002", "no Name", new Character[] {(char)0xe002}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie001", new IconDescriptor("unie001", "no Name", new Character[] {(char)0xe001}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // "#FF825A2C" is the first colour of this entry only in this method. There is no shared
        // palette constant, and each colour is a literal written out in place.
        mMap.put("x__tbh", new IconDescriptor("x__tbh", "no Name", new Character[] {(char)0xe650}, new String[] {"#FF825A2C"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie004", new IconDescriptor("unie004", "no Name", new Character[] {(char)0xe004}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("comact", new IconDescriptor("comact", "no Name", new Character[] {(char)0xe5f8 , (char)0xe848 , (char)0xe849},  new String[] {"#FF666666", "#FFCC1919", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie003", new IconDescriptor("unie003", "no Name", new Character[] {(char)0xe003}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bnpr", new IconDescriptor("b_bnpr", "no Name", new Character[] {(char)0xe27d , (char)0xe8cd , (char)0xe8ce},  new String[] {"#FF666666", "#FF008A3B", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("empty_sfback", new IconDescriptor("empty_sfback", "no Name", new Character[] {(char)0xe4af}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwap", new IconDescriptor("b_bwap", "no Name", new Character[] {(char)0xe2ed}, new String[] {"#FFF0AB00"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("x__gif", new IconDescriptor("x__gif", "no Name", new Character[] {(char)0xe5d2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Four glyphs, with four strings in each colour array. The first colours run grey,
        // "#FF009DE0", "#FFF0AB00", "#FFCC1919" by index.
        mMap.put("b_bnpa", new IconDescriptor("b_bnpa", "no Name", new Character[] {(char)0xe27c , (char)0xe8ca , (char)0xe8cb , (char)0xe8cc},  new String[] {"#FF666666", "#FF009DE0", "#FFF0AB00", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("laanvo", new IconDescriptor("laanvo", "no Name", new Character[] {(char)0xe60a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bnsz", new IconDescriptor("b_bnsz", "no Name", new Character[] {(char)0xe280 , (char)0xe8d2},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bnso", new IconDescriptor("b_bnso", "no Name", new Character[] {(char)0xe27f , (char)0xe8d0 , (char)0xe8d1},  new String[] {"#FF666666", "#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("bwasan", new IconDescriptor("bwasan", "no Name", new Character[] {(char)0xe742}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("sapals", new IconDescriptor("sapals", "no Name", new Character[] {(char)0xe487 , (char)0xe9ad , (char)0xe9ae},  new String[] {"#FF666666", "#FFCC1919", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        // The second and third colour arrays are reversed, as on alv_sort_descending. It has
        // "#FF000000" second and "#FFFFFFFF" third.
        mMap.put("alv_filter_ascending", new IconDescriptor("alv_filter_ascending", "no Name", new Character[] {(char)0xec25}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        // The glyph order is not ascending (0xe3b4, 0xe962, 0xe3ba). Indexes 0 and 2 both take
        // "#FFFFFFFF" as their first colour. Swapping array elements would also swap which glyph
        // gets the red at index 1.
        mMap.put("n_erro", new IconDescriptor("n_erro", "no Name", new Character[] {(char)0xe3b4 , (char)0xe962 , (char)0xe3ba},  new String[] {"#FFFFFFFF", "#FFCC1919", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        // "#FFD14900" appears as a second-glyph colour here and again on scr_record. It is not
        // limited to one entry.
        mMap.put("suboin", new IconDescriptor("suboin", "no Name", new Character[] {(char)0xe630 , (char)0xea25},  new String[] {"#FF666666", "#FFD14900"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("suboit", new IconDescriptor("suboit", "no Name", new Character[] {(char)0xe631 , (char)0xea26},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        // Four glyphs, and the order of the colours matters. Index 1 is "#FFF0AB00", index 2 is
        // "#FFCC1919" and index 3 is "#FF008A3B", each tied to the glyph at the same position.
        mMap.put("actgro", new IconDescriptor("actgro", "no Name", new Character[] {(char)0xe580 , (char)0xe657 , (char)0xe658 , (char)0xe659},  new String[] {"#FF666666", "#FFF0AB00", "#FFCC1919", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("t_tfax", new IconDescriptor("t_tfax", "no Name", new Character[] {(char)0xe263 , (char)0xebed},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("staale", new IconDescriptor("staale", "no Name", new Character[] {(char)0xe62c , (char)0xea23},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("dihelp", new IconDescriptor("dihelp", "no Name", new Character[] {(char)0xe681}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("gisdem", new IconDescriptor("gisdem", "no Name", new Character[] {(char)0xe695 , (char)0xeb76 , (char)0xeb77},  new String[] {"#FF666666", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("icon_window_scrollleft", new IconDescriptor("icon_window_scrollleft", "no Name", new Character[] {(char)0xec19}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("aligce", new IconDescriptor("aligce", "no Name", new Character[] {(char)0xe512}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Four glyphs, with first colours grey, "#FF009DE0", "#FFF0AB00" and "#FF008A3B", and the
        // digit string "1". Entries with several glyphs can carry either "1" or "2".
        mMap.put("besuch", new IconDescriptor("besuch", "no Name", new Character[] {(char)0xe51a , (char)0xe9b8 , (char)0xe9b9 , (char)0xe9ba},  new String[] {"#FF666666", "#FF009DE0", "#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        // The '*' is a literal character in the key. HashMap compares keys by String.equals, so
        // "part12*" and "part12" are two unrelated entries, and a lookup of "part12" never returns
        // this one. The same holds for part1*, part2*, part3*, part4* and part5*.
        mMap.put("part12*", new IconDescriptor("part12*", "no Name", new Character[] {(char)0xe42d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("syalse", new IconDescriptor("syalse", "no Name", new Character[] {(char)0xe563 , (char)0xe9e0},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("syrese", new IconDescriptor("syrese", "no Name", new Character[] {(char)0xe566}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_spce", new IconDescriptor("b_spce", "no Name", new Character[] {(char)0xe2b0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_tfly", new IconDescriptor("b_tfly", "no Name", new Character[] {(char)0xe3a8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("t_soun", new IconDescriptor("t_soun", "no Name", new Character[] {(char)0xe262}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Both glyphs have non-grey first colours ("#FF008A3B" then "#FFF0AB00"). An entry need
        // not start with grey at index 0.
        mMap.put("bgmore", new IconDescriptor("bgmore", "no Name", new Character[] {(char)0xe237 , (char)0xe2dc},  new String[] {"#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("dataup", new IconDescriptor("dataup", "no Name", new Character[] {(char)0xe3dd , (char)0xe4db},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bwfo", new IconDescriptor("b_bwfo", "no Name", new Character[] {(char)0xe2ee}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("nhuppq", new IconDescriptor("nhuppq", "no Name", new Character[] {(char)0xe546}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Three glyphs, with index 1 taking "#FFFFFFFF" and index 2 "#FF009DE0" as first colours.
        // Keep all three arrays at three strings if a glyph is added or removed.
        mMap.put("xbatch", new IconDescriptor("xbatch", "no Name", new Character[] {(char)0xe56d , (char)0xe9e3 , (char)0xe9e4},  new String[] {"#FF666666", "#FFFFFFFF", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        // The second and third colour arrays are reversed compared with most entries. It has
        // "#FF000000" second and "#FFFFFFFF" third, as on the other alv_ entries listed at
        // alv_sort_descending.
        mMap.put("alv_max", new IconDescriptor("alv_max", "no Name", new Character[] {(char)0xec2e}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        mMap.put("bwincp", new IconDescriptor("bwincp", "no Name", new Character[] {(char)0xe588 , (char)0xe9f0},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("bwincs", new IconDescriptor("bwincs", "no Name", new Character[] {(char)0xe51d , (char)0xe9bc},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("psprde", new IconDescriptor("psprde", "no Name", new Character[] {(char)0xe553 , (char)0xe9d6},  new String[] {"#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("required_field", new IconDescriptor("required_field", "no Name", new Character[] {(char)0xec1d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("personasflavor_delete", new IconDescriptor("personasflavor_delete", "no Name", new Character[] {(char)0xec13}, new String[] {"#FF009DE0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("brnequ", new IconDescriptor("brnequ", "no Name", new Character[] {(char)0xe242}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("bwinci", new IconDescriptor("bwinci", "no Name", new Character[] {(char)0xe51c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("bwssow", new IconDescriptor("bwssow", "no Name", new Character[] {(char)0xe5f7 , (char)0xea1d},  new String[] {"#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie093", new IconDescriptor("unie093", "no Name", new Character[] {(char)0xe093}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("personasflavor_movetogallery", new IconDescriptor("personasflavor_movetogallery", "no Name", new Character[] {(char)0xebfc}, new String[] {"#FF009DE0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie092", new IconDescriptor("unie092", "no Name", new Character[] {(char)0xe092}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie095", new IconDescriptor("unie095", "no Name", new Character[] {(char)0xe095}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Five glyphs, each colour array five strings long. The first colours cover grey,
        // "#FF009DE0", "#FFCC1919", "#FFF0AB00" and "#FF008A3B".
        mMap.put("b_bwic", new IconDescriptor("b_bwic", "no Name", new Character[] {(char)0xe2f0 , (char)0xe922 , (char)0xe923 , (char)0xe924 , (char)0xe925},  new String[] {"#FF666666", "#FF009DE0", "#FFCC1919", "#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie094", new IconDescriptor("unie094", "no Name", new Character[] {(char)0xe094}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("rdbttn", new IconDescriptor("rdbttn", "no Name", new Character[] {(char)0xe70e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie091", new IconDescriptor("unie091", "no Name", new Character[] {(char)0xe091}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("inmali", new IconDescriptor("inmali", "no Name", new Character[] {(char)0xe53b , (char)0xe9d2},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie090", new IconDescriptor("unie090", "no Name", new Character[] {(char)0xe090}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("laquhi", new IconDescriptor("laquhi", "no Name", new Character[] {(char)0xe60b , (char)0xe808},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_todo", new IconDescriptor("b_todo", "no Name", new Character[] {(char)0xe327 , (char)0xe93d},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie097", new IconDescriptor("unie097", "no Name", new Character[] {(char)0xe097}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwia", new IconDescriptor("b_bwia", "no Name", new Character[] {(char)0xe2ef}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie096", new IconDescriptor("unie096", "no Name", new Character[] {(char)0xe096}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Digit string "2" on a unie key, as on unie00c and unie09a. The surrounding unie entries
        // use "1".
        mMap.put("unie099", new IconDescriptor("unie099", "no Name", new Character[] {(char)0xe099}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie098", new IconDescriptor("unie098", "no Name", new Character[] {(char)0xe098}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie08b", new IconDescriptor("unie08b", "no Name", new Character[] {(char)0xe08b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie08a", new IconDescriptor("unie08a", "no Name", new Character[] {(char)0xe08a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_akti", new IconDescriptor("b_akti", "no Name", new Character[] {(char)0xe273}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_bnwk", new IconDescriptor("b_bnwk", "no Name", new Character[] {(char)0xe281}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie08d", new IconDescriptor("unie08d", "no Name", new Character[] {(char)0xe08d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Keys are not in numeric order (webfont_129 comes before webfont_128). Since mMap is a
        // HashMap, the order of these puts has no effect on lookups or on any iteration.
        mMap.put("webfont_129", new IconDescriptor("webfont_129", "no Name", new Character[] {(char)0xeb0d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie08c", new IconDescriptor("unie08c", "no Name", new Character[] {(char)0xe08c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_128", new IconDescriptor("webfont_128", "no Name", new Character[] {(char)0xeb0c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("propri", new IconDescriptor("propri", "no Name", new Character[] {(char)0xe415}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Two glyphs, with the second taking "#FFFFFFFF" as its first colour. Several webfont_
        // entries share this two-glyph pattern with a white second colour.
        mMap.put("webfont_125", new IconDescriptor("webfont_125", "no Name", new Character[] {(char)0xeb09 , (char)0xeb66},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_123", new IconDescriptor("webfont_123", "no Name", new Character[] {(char)0xeb07}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_strc", new IconDescriptor("b_strc", "no Name", new Character[] {(char)0xe323 , (char)0xe4c7},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("webfont_124", new IconDescriptor("webfont_124", "no Name", new Character[] {(char)0xeb08 , (char)0xeb65},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("mietvt", new IconDescriptor("mietvt", "no Name", new Character[] {(char)0xe481}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("propro", new IconDescriptor("propro", "no Name", new Character[] {(char)0xe6ac}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie08f", new IconDescriptor("unie08f", "no Name", new Character[] {(char)0xe08f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie08e", new IconDescriptor("unie08e", "no Name", new Character[] {(char)0xe08e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_120", new IconDescriptor("webfont_120", "no Name", new Character[] {(char)0xeb04}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Four glyphs whose first colours are grey, "#FF009DE0", "#FF008A3B" and "#FFF0AB00". The
        // order differs from b_bnpa and actgro, so colours cannot be filled from a shared fixed
        // sequence.
        mMap.put("zusuch", new IconDescriptor("zusuch", "no Name", new Character[] {(char)0xe574 , (char)0xe9e9 , (char)0xe9ea , (char)0xe9eb},  new String[] {"#FF666666", "#FF009DE0", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        // The first glyph is "#FFF0AB00" and the second is grey. This is the reverse of the
        // grey-first order most two-glyph entries use, and it is set per entry.
        mMap.put("wdimno", new IconDescriptor("wdimno", "no Name", new Character[] {(char)0xe76f , (char)0xe84f},  new String[] {"#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("runtime_quick_start_guide", new IconDescriptor("runtime_quick_start_guide", "no Name", new Character[] {(char)0xeae4 , (char)0xeb56},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("wdmmat", new IconDescriptor("wdmmat", "no Name", new Character[] {(char)0xe770}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie09c", new IconDescriptor("unie09c", "no Name", new Character[] {(char)0xe09c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bwtisa", new IconDescriptor("bwtisa", "no Name", new Character[] {(char)0xe526 , (char)0xe9c4},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie09b", new IconDescriptor("unie09b", "no Name", new Character[] {(char)0xe09b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("loguss", new IconDescriptor("loguss", "no Name", new Character[] {(char)0xe402 , (char)0xe4fc , (char)0xe4fd},  new String[] {"#FF666666", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie09e", new IconDescriptor("unie09e", "no Name", new Character[] {(char)0xe09e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("edit_new_versio", new IconDescriptor("edit_new_versio", "no Name", new Character[] {(char)0xeac1}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("logusr", new IconDescriptor("logusr", "no Name", new Character[] {(char)0xe401 , (char)0xe4fb},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie09d", new IconDescriptor("unie09d", "no Name", new Character[] {(char)0xe09d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("instal", new IconDescriptor("instal", "no Name", new Character[] {(char)0xe3ee , (char)0xe7d9},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // Digit string "2" on a unie key, as on unie00c and unie099.
        mMap.put("unie09a", new IconDescriptor("unie09a", "no Name", new Character[] {(char)0xe09a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("webfont_136", new IconDescriptor("webfont_136", "no Name", new Character[] {(char)0xeb13}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The second and third colour arrays are reversed, with "#FF000000" then "#FFFFFFFF",
        // matching alv_sort_descending.
        mMap.put("alv_sort_ascending", new IconDescriptor("alv_sort_ascending", "no Name", new Character[] {(char)0xec21}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        mMap.put("wdvsrt", new IconDescriptor("wdvsrt", "no Name", new Character[] {(char)0xe72b}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("webfont_134", new IconDescriptor("webfont_134", "no Name", new Character[] {(char)0xeb11}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_135", new IconDescriptor("webfont_135", "no Name", new Character[] {(char)0xeb12 , (char)0xeb6b},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_130", new IconDescriptor("webfont_130", "no Name", new Character[] {(char)0xeb0e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie09f", new IconDescriptor("unie09f", "no Name", new Character[] {(char)0xe09f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("runtime_flavor_delete", new IconDescriptor("runtime_flavor_delete", "no Name", new Character[] {(char)0xead2 , (char)0xeb4f},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie071", new IconDescriptor("unie071", "no Name", new Character[] {(char)0xe071}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("f_mark", new IconDescriptor("f_mark", "no Name", new Character[] {(char)0xe2c7 , (char)0xe911},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie070", new IconDescriptor("unie070", "no Name", new Character[] {(char)0xe070}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie073", new IconDescriptor("unie073", "no Name", new Character[] {(char)0xe073}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie072", new IconDescriptor("unie072", "no Name", new Character[] {(char)0xe072}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_stol", new IconDescriptor("b_stol", "no Name", new Character[] {(char)0xe3a2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("laanhi", new IconDescriptor("laanhi", "no Name", new Character[] {(char)0xe609}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie079", new IconDescriptor("unie079", "no Name", new Character[] {(char)0xe079}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie078", new IconDescriptor("unie078", "no Name", new Character[] {(char)0xe078}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("justif", new IconDescriptor("justif", "no Name", new Character[] {(char)0xe541}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Four glyphs, with index 2 taking "#FFFFFFFF" and index 3 "#FFF0AB00" as first colours.
        // Each colour array has four strings to match.
        mMap.put("b_ston", new IconDescriptor("b_ston", "no Name", new Character[] {(char)0xe3a3 , (char)0xe7d1 , (char)0xe7d2 , (char)0xe89d},  new String[] {"#FF666666", "#FFCC1919", "#FFFFFFFF", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie075", new IconDescriptor("unie075", "no Name", new Character[] {(char)0xe075}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie074", new IconDescriptor("unie074", "no Name", new Character[] {(char)0xe074}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie077", new IconDescriptor("unie077", "no Name", new Character[] {(char)0xe077}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_stor", new IconDescriptor("b_stor", "no Name", new Character[] {(char)0xe465 , (char)0xebe1},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie076", new IconDescriptor("unie076", "no Name", new Character[] {(char)0xe076}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_stou", new IconDescriptor("b_stou", "no Name", new Character[] {(char)0xe321 , (char)0xe4c5},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie06b", new IconDescriptor("unie06b", "no Name", new Character[] {(char)0xe06b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_stov", new IconDescriptor("b_stov", "no Name", new Character[] {(char)0xe322 , (char)0xe4c6},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wfulnk", new IconDescriptor("wfulnk", "no Name", new Character[] {(char)0xe492}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie06a", new IconDescriptor("unie06a", "no Name", new Character[] {(char)0xe06a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("tot_up", new IconDescriptor("tot_up", "no Name", new Character[] {(char)0xe5c5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_opta", new IconDescriptor("b_opta", "no Name", new Character[] {(char)0xe222 , (char)0xe8b8},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("webfont_145", new IconDescriptor("webfont_145", "no Name", new Character[] {(char)0xeb1c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_fast", new IconDescriptor("b_fast", "no Name", new Character[] {(char)0xe448 , (char)0xebdf},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_146", new IconDescriptor("webfont_146", "no Name", new Character[] {(char)0xeb1d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_143", new IconDescriptor("webfont_143", "no Name", new Character[] {(char)0xeb1a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The glyph codes are out of ascending order (0xe357, 0xe7c9, 0xe4c9), and the third
        // glyph's first colour is "#FFFFFFFF". The positions must stay aligned with the colour
        // arrays as written.
        mMap.put("b_acfa", new IconDescriptor("b_acfa", "no Name", new Character[] {(char)0xe357 , (char)0xe7c9 , (char)0xe4c9},  new String[] {"#FF666666", "#FFCC1919", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie06d", new IconDescriptor("unie06d", "no Name", new Character[] {(char)0xe06d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_exch", new IconDescriptor("b_exch", "no Name", new Character[] {(char)0xe447 , (char)0xe98d , (char)0xe98e},  new String[] {"#FF666666", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie06c", new IconDescriptor("unie06c", "no Name", new Character[] {(char)0xe06c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie06f", new IconDescriptor("unie06f", "no Name", new Character[] {(char)0xe06f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie06e", new IconDescriptor("unie06e", "no Name", new Character[] {(char)0xe06e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie082", new IconDescriptor("unie082", "no Name", new Character[] {(char)0xe082}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie081", new IconDescriptor("unie081", "no Name", new Character[] {(char)0xe081}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("part10", new IconDescriptor("part10", "no Name", new Character[] {(char)0xe6d0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie084", new IconDescriptor("unie084", "no Name", new Character[] {(char)0xe084}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("part11", new IconDescriptor("part11", "no Name", new Character[] {(char)0xe740}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("utinst", new IconDescriptor("utinst", "no Name", new Character[] {(char)0xe718 , (char)0xebab , (char)0xebac},  new String[] {"#FF666666", "#FF009DE0", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie083", new IconDescriptor("unie083", "no Name", new Character[] {(char)0xe083}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // This is "part12" without the '*'. It is a separate key from "part12*" and maps to a
        // different glyph code (0xe3c3 against 0xe42d).
        mMap.put("part12", new IconDescriptor("part12", "no Name", new Character[] {(char)0xe3c3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie080", new IconDescriptor("unie080", "no Name", new Character[] {(char)0xe080}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie089", new IconDescriptor("unie089", "no Name", new Character[] {(char)0xe089}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie086", new IconDescriptor("unie086", "no Name", new Character[] {(char)0xe086}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie085", new IconDescriptor("unie085", "no Name", new Character[] {(char)0xe085}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Both glyphs share the first colour "#FF666666". The entry still lists two codes and two
        // strings per colour array.
        mMap.put("loiocl", new IconDescriptor("loiocl", "no Name", new Character[] {(char)0xe6a1 , (char)0xebc3},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie088", new IconDescriptor("unie088", "no Name", new Character[] {(char)0xe088}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie087", new IconDescriptor("unie087", "no Name", new Character[] {(char)0xe087}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie07a", new IconDescriptor("unie07a", "no Name", new Character[] {(char)0xe07a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwiu", new IconDescriptor("b_bwiu", "no Name", new Character[] {(char)0xe2f3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_bwit", new IconDescriptor("b_bwit", "no Name", new Character[] {(char)0xe3c6}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie07c", new IconDescriptor("unie07c", "no Name", new Character[] {(char)0xe07c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwis", new IconDescriptor("b_bwis", "no Name", new Character[] {(char)0xe2f2}, new String[] {"#FFF0AB00"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie07b", new IconDescriptor("unie07b", "no Name", new Character[] {(char)0xe07b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_158", new IconDescriptor("webfont_158", "no Name", new Character[] {(char)0xeb29}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwiw", new IconDescriptor("b_bwiw", "no Name", new Character[] {(char)0xe2f4 , (char)0xe85d , (char)0xe6c6},  new String[] {"#FF666666", "#FFF0AB00", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_159", new IconDescriptor("webfont_159", "no Name", new Character[] {(char)0xeb2a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_156", new IconDescriptor("webfont_156", "no Name", new Character[] {(char)0xeb27}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_157", new IconDescriptor("webfont_157", "no Name", new Character[] {(char)0xeb28}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The second and third colour arrays are reversed, as on the other alv_ entries noted at
        // alv_sort_descending.
        mMap.put("alv_filter", new IconDescriptor("alv_filter", "no Name", new Character[] {(char)0xec27}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        mMap.put("policy", new IconDescriptor("policy", "no Name", new Character[] {(char)0xe5ad , (char)0xe5e7},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("webfont_154", new IconDescriptor("webfont_154", "no Name", new Character[] {(char)0xeb25}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("edit_table_options", new IconDescriptor("edit_table_options", "no Name", new Character[] {(char)0xeae1 , (char)0xeb55},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_155", new IconDescriptor("webfont_155", "no Name", new Character[] {(char)0xeb26}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The '*' is part of the key string, not a pattern. "part1*" matches only a lookup of
        // exactly "part1*", never "part1", "part10" or "part11".
        mMap.put("part1*", new IconDescriptor("part1*", "no Name", new Character[] {(char)0xe267}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie07e", new IconDescriptor("unie07e", "no Name", new Character[] {(char)0xe07e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_152", new IconDescriptor("webfont_152", "no Name", new Character[] {(char)0xeb23}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie07d", new IconDescriptor("unie07d", "no Name", new Character[] {(char)0xe07d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_153", new IconDescriptor("webfont_153", "no Name", new Character[] {(char)0xeb24}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // "#FF007CC0" appears only in this entry in this method. It is written as a literal like
        // every other colour.
        mMap.put("webfont_150", new IconDescriptor("webfont_150", "no Name", new Character[] {(char)0xeb21}, new String[] {"#FF007CC0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwio", new IconDescriptor("b_bwio", "no Name", new Character[] {(char)0xe2f1 , (char)0xe7c4},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie07f", new IconDescriptor("unie07f", "no Name", new Character[] {(char)0xe07f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_151", new IconDescriptor("webfont_151", "no Name", new Character[] {(char)0xeb22}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie051", new IconDescriptor("unie051", "no Name", new Character[] {(char)0xe051}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie050", new IconDescriptor("unie050", "no Name", new Character[] {(char)0xe050}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("clretr", new IconDescriptor("clretr", "no Name", new Character[] {(char)0xe679 , (char)0xe815},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wfproc", new IconDescriptor("wfproc", "no Name", new Character[] {(char)0xe64e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie057", new IconDescriptor("unie057", "no Name", new Character[] {(char)0xe057}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie056", new IconDescriptor("unie056", "no Name", new Character[] {(char)0xe056}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie059", new IconDescriptor("unie059", "no Name", new Character[] {(char)0xe059}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie058", new IconDescriptor("unie058", "no Name", new Character[] {(char)0xe058}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie053", new IconDescriptor("unie053", "no Name", new Character[] {(char)0xe053}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The second and third colour arrays are reversed, with "#FF000000" then "#FFFFFFFF",
        // matching alv_sort_descending.
        mMap.put("alv_min", new IconDescriptor("alv_min", "no Name", new Character[] {(char)0xec2f}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        mMap.put("unie052", new IconDescriptor("unie052", "no Name", new Character[] {(char)0xe052}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie055", new IconDescriptor("unie055", "no Name", new Character[] {(char)0xe055}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("daenup", new IconDescriptor("daenup", "no Name", new Character[] {(char)0xe3da , (char)0xe4d8},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie054", new IconDescriptor("unie054", "no Name", new Character[] {(char)0xe054}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("dataor", new IconDescriptor("dataor", "no Name", new Character[] {(char)0xe3db , (char)0xe4d9},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // Three glyphs, with index 1 "#FFFFFFFF" and index 2 "#FF009DE0" as first colours. n_info
        // uses the same trio of colours in the same order.
        mMap.put("aenode", new IconDescriptor("aenode", "no Name", new Character[] {(char)0xe663 , (char)0xebb2 , (char)0xebb3},  new String[] {"#FF666666", "#FFFFFFFF", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("n_info", new IconDescriptor("n_info", "no Name", new Character[] {(char)0xe3b5 , (char)0xe3be , (char)0xe3bf},  new String[] {"#FF666666", "#FFFFFFFF", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("dataou", new IconDescriptor("dataou", "no Name", new Character[] {(char)0xe3dc , (char)0xe4da},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie049", new IconDescriptor("unie049", "no Name", new Character[] {(char)0xe049}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie04f", new IconDescriptor("unie04f", "no Name", new Character[] {(char)0xe04f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie04e", new IconDescriptor("unie04e", "no Name", new Character[] {(char)0xe04e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("ramimi", new IconDescriptor("ramimi", "no Name", new Character[] {(char)0xe6ad}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("part2*", new IconDescriptor("part2*", "no Name", new Character[] {(char)0xe2d7}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bwanpr", new IconDescriptor("bwanpr", "no Name", new Character[] {(char)0xe741}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie04b", new IconDescriptor("unie04b", "no Name", new Character[] {(char)0xe04b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie04a", new IconDescriptor("unie04a", "no Name", new Character[] {(char)0xe04a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie04d", new IconDescriptor("unie04d", "no Name", new Character[] {(char)0xe04d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie04c", new IconDescriptor("unie04c", "no Name", new Character[] {(char)0xe04c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie060", new IconDescriptor("unie060", "no Name", new Character[] {(char)0xe060}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bwvgeg", new IconDescriptor("bwvgeg", "no Name", new Character[] {(char)0xe6e9 , (char)0xe821 , (char)0xe822},  new String[] {"#FFF0AB00", "#FF008A3B", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie062", new IconDescriptor("unie062", "no Name", new Character[] {(char)0xe062}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Five glyphs, with index 3 taking "#FFFFFFFF" as its first colour among the coloured
        // ones. All three colour arrays carry five strings.
        mMap.put("s_qual", new IconDescriptor("s_qual", "no Name", new Character[] {(char)0xe33e , (char)0xe432 , (char)0xe433 , (char)0xe434 , (char)0xe435},  new String[] {"#FF666666", "#FFF0AB00", "#FFCC1919", "#FFFFFFFF", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie061", new IconDescriptor("unie061", "no Name", new Character[] {(char)0xe061}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // The glyph order is not ascending (0xe3c5, 0xe965, 0xe4d2), and indexes 0 and 2 take
        // "#FFFFFFFF". Reordering any single array would misalign it with the others.
        mMap.put("allgre", new IconDescriptor("allgre", "no Name", new Character[] {(char)0xe3c5 , (char)0xe965 , (char)0xe4d2},  new String[] {"#FFFFFFFF", "#FF008A3B", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wfdoku", new IconDescriptor("wfdoku", "no Name", new Character[] {(char)0xe48c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_exec", new IconDescriptor("b_exec", "no Name", new Character[] {(char)0xe211 , (char)0xe4ac},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie068", new IconDescriptor("unie068", "no Name", new Character[] {(char)0xe068}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie067", new IconDescriptor("unie067", "no Name", new Character[] {(char)0xe067}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("xidocs", new IconDescriptor("xidocs", "no Name", new Character[] {(char)0xe571 , (char)0xe9e7},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie069", new IconDescriptor("unie069", "no Name", new Character[] {(char)0xe069}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie064", new IconDescriptor("unie064", "no Name", new Character[] {(char)0xe064}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie063", new IconDescriptor("unie063", "no Name", new Character[] {(char)0xe063}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_urls", new IconDescriptor("b_urls", "no Name", new Character[] {(char)0xe3ae , (char)0xe6c7},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("outemp", new IconDescriptor("outemp", "no Name", new Character[] {(char)0xe620 , (char)0xe80d},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("remrow", new IconDescriptor("remrow", "no Name", new Character[] {(char)0xe418}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie066", new IconDescriptor("unie066", "no Name", new Character[] {(char)0xe066}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie065", new IconDescriptor("unie065", "no Name", new Character[] {(char)0xe065}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie05a", new IconDescriptor("unie05a", "no Name", new Character[] {(char)0xe05a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("wdwapb", new IconDescriptor("wdwapb", "no Name", new Character[] {(char)0xe72e , (char)0xe87c},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // The digit string is "3", one of only three entries in this method with that value,
        // alongside pckqry and pawtst. "#FFFA6800" appears only here.
        mMap.put("pckdyn", new IconDescriptor("pckdyn", "no Name", new Character[] {(char)0xe70a}, new String[] {"#FFFA6800"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "3", " "));
        mMap.put("clalte", new IconDescriptor("clalte", "no Name", new Character[] {(char)0xe670 , (char)0xebb9 , (char)0xebba},  new String[] {"#FF666666", "#FF009DE0", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        // Digit string "3", as on pckdyn and pawtst. The first colour is the usual grey, so "3"
        // does not go with a particular colour.
        mMap.put("pckqry", new IconDescriptor("pckqry", "no Name", new Character[] {(char)0xe70b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "3", " "));
        mMap.put("unie05f", new IconDescriptor("unie05f", "no Name", new Character[] {(char)0xe05f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("part3*", new IconDescriptor("part3*", "no Name", new Character[] {(char)0xe348}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie05c", new IconDescriptor("unie05c", "no Name", new Character[] {(char)0xe05c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie05b", new IconDescriptor("unie05b", "no Name", new Character[] {(char)0xe05b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie05e", new IconDescriptor("unie05e", "no Name", new Character[] {(char)0xe05e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_mbac", new IconDescriptor("b_mbac", "no Name", new Character[] {(char)0xe376 , (char)0xe952},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie05d", new IconDescriptor("unie05d", "no Name", new Character[] {(char)0xe05d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_mbed", new IconDescriptor("b_mbed", "no Name", new Character[] {(char)0xe312 , (char)0xe4c2},  new String[] {"#FF009DE0", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("datama", new IconDescriptor("datama", "no Name", new Character[] {(char)0xe52f , (char)0xe9ca , (char)0xe9cb},  new String[] {"#FFF0AB00", "#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("peradm", new IconDescriptor("peradm", "no Name", new Character[] {(char)0xe5ab , (char)0xea04},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie035", new IconDescriptor("unie035", "no Name", new Character[] {(char)0xe035}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie034", new IconDescriptor("unie034", "no Name", new Character[] {(char)0xe034}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie037", new IconDescriptor("unie037", "no Name", new Character[] {(char)0xe037}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie036", new IconDescriptor("unie036", "no Name", new Character[] {(char)0xe036}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie031", new IconDescriptor("unie031", "no Name", new Character[] {(char)0xe031}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie030", new IconDescriptor("unie030", "no Name", new Character[] {(char)0xe030}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie033", new IconDescriptor("unie033", "no Name", new Character[] {(char)0xe033}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie032", new IconDescriptor("unie032", "no Name", new Character[] {(char)0xe032}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_107", new IconDescriptor("webfont_107", "no Name", new Character[] {(char)0xeaf7}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_108", new IconDescriptor("webfont_108", "no Name", new Character[] {(char)0xeaf8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie028", new IconDescriptor("unie028", "no Name", new Character[] {(char)0xe028}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_105", new IconDescriptor("webfont_105", "no Name", new Character[] {(char)0xeaf5 , (char)0xeb59},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie027", new IconDescriptor("unie027", "no Name", new Character[] {(char)0xe027}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_106", new IconDescriptor("webfont_106", "no Name", new Character[] {(char)0xeaf6 , (char)0xeb5a},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("edit_redo", new IconDescriptor("edit_redo", "no Name", new Character[] {(char)0xea8d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("elemen", new IconDescriptor("elemen", "no Name", new Character[] {(char)0xe59b , (char)0xebd6},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("s_mdin", new IconDescriptor("s_mdin", "no Name", new Character[] {(char)0xe33b , (char)0xe942},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("webfont_103", new IconDescriptor("webfont_103", "no Name", new Character[] {(char)0xeaf3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie029", new IconDescriptor("unie029", "no Name", new Character[] {(char)0xe029}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_104", new IconDescriptor("webfont_104", "no Name", new Character[] {(char)0xeaf4}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("dropdown_expand", new IconDescriptor("dropdown_expand", "no Name", new Character[] {(char)0xec1c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie02d", new IconDescriptor("unie02d", "no Name", new Character[] {(char)0xe02d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("part4*", new IconDescriptor("part4*", "no Name", new Character[] {(char)0xe3b8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bwtran", new IconDescriptor("bwtran", "no Name", new Character[] {(char)0xe752 , (char)0xea65},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie02c", new IconDescriptor("unie02c", "no Name", new Character[] {(char)0xe02c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_102", new IconDescriptor("webfont_102", "no Name", new Character[] {(char)0xeaf2}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie02f", new IconDescriptor("unie02f", "no Name", new Character[] {(char)0xe02f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie02e", new IconDescriptor("unie02e", "no Name", new Character[] {(char)0xe02e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie02b", new IconDescriptor("unie02b", "no Name", new Character[] {(char)0xe02b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("gispro", new IconDescriptor("gispro", "no Name", new Character[] {(char)0xe69a , (char)0xeb74 , (char)0xeb75},  new String[] {"#FF666666", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdvbtn", new IconDescriptor("wdvbtn", "no Name", new Character[] {(char)0xe779}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie02a", new IconDescriptor("unie02a", "no Name", new Character[] {(char)0xe02a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_posn", new IconDescriptor("b_posn", "no Name", new Character[] {(char)0xe2a6 , (char)0xe8fe},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie040", new IconDescriptor("unie040", "no Name", new Character[] {(char)0xe040}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("wdivat", new IconDescriptor("wdivat", "no Name", new Character[] {(char)0xe425 , (char)0xe97b},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdvsta", new IconDescriptor("wdvsta", "no Name", new Character[] {(char)0xe72c}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // The glyph codes run downward (0xe5f4 then 0xe5ea), with white as the second glyph's
        // first colour. The array order is positional, not sorted.
        mMap.put("bwproc", new IconDescriptor("bwproc", "no Name", new Character[] {(char)0xe5f4 , (char)0xe5ea},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_unbe", new IconDescriptor("b_unbe", "no Name", new Character[] {(char)0xe329}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_post", new IconDescriptor("b_post", "no Name", new Character[] {(char)0xe457}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie046", new IconDescriptor("unie046", "no Name", new Character[] {(char)0xe046}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Five glyphs, with first colours alternating white and grey before ending in "#FF009DE0".
        // The glyph at index 4 (0xe509) is lower than the one at index 3 (0xe7ae), so the arrays
        // are not sorted by code.
        mMap.put("webbrd", new IconDescriptor("webbrd", "no Name", new Character[] {(char)0xe42b , (char)0xe7ac , (char)0xe7ad , (char)0xe7ae , (char)0xe509},  new String[] {"#FFFFFFFF", "#FF666666", "#FFFFFFFF", "#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie045", new IconDescriptor("unie045", "no Name", new Character[] {(char)0xe045}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie048", new IconDescriptor("unie048", "no Name", new Character[] {(char)0xe048}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie047", new IconDescriptor("unie047", "no Name", new Character[] {(char)0xe047}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie042", new IconDescriptor("unie042", "no Name", new Character[] {(char)0xe042}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie041", new IconDescriptor("unie041", "no Name", new Character[] {(char)0xe041}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("axnode", new IconDescriptor("axnode", "no Name", new Character[] {(char)0xe666 , (char)0xea37},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdvstl", new IconDescriptor("wdvstl", "no Name", new Character[] {(char)0xe72d}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie044", new IconDescriptor("unie044", "no Name", new Character[] {(char)0xe044}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie043", new IconDescriptor("unie043", "no Name", new Character[] {(char)0xe043}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("edit_title", new IconDescriptor("edit_title", "no Name", new Character[] {(char)0xeabe}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("subbui", new IconDescriptor("subbui", "no Name", new Character[] {(char)0xe62f , (char)0xea24},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_118", new IconDescriptor("webfont_118", "no Name", new Character[] {(char)0xeb02 , (char)0xeb61},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_119", new IconDescriptor("webfont_119", "no Name", new Character[] {(char)0xeb03 , (char)0xeb62},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie039", new IconDescriptor("unie039", "no Name", new Character[] {(char)0xe039}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_116", new IconDescriptor("webfont_116", "no Name", new Character[] {(char)0xeb00}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_ibox", new IconDescriptor("b_ibox", "no Name", new Character[] {(char)0xe44a , (char)0xe98f},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unie038", new IconDescriptor("unie038", "no Name", new Character[] {(char)0xe038}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_117", new IconDescriptor("webfont_117", "no Name", new Character[] {(char)0xeb01 , (char)0xeb60},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        // Five glyphs in non-ascending order (0xe42c, 0xe6c8, 0xe6c9, 0xe50a, 0xe8a3). The first
        // colours are white, red, white, grey and white. Each colour array keeps five strings.
        mMap.put("webbrk", new IconDescriptor("webbrk", "no Name", new Character[] {(char)0xe42c , (char)0xe6c8 , (char)0xe6c9 , (char)0xe50a , (char)0xe8a3},  new String[] {"#FFFFFFFF", "#FFCC1919", "#FFFFFFFF", "#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("webfont_114", new IconDescriptor("webfont_114", "no Name", new Character[] {(char)0xeafe}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("raminu", new IconDescriptor("raminu", "no Name", new Character[] {(char)0xe6ae}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("webfont_115", new IconDescriptor("webfont_115", "no Name", new Character[] {(char)0xeaff , (char)0xeb5f},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        // "part5*" is a distinct key from any "part5". The '*' is compared literally by
        // String.equals.
        mMap.put("part5*", new IconDescriptor("part5*", "no Name", new Character[] {(char)0xe49f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie03e", new IconDescriptor("unie03e", "no Name", new Character[] {(char)0xe03e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_112", new IconDescriptor("webfont_112", "no Name", new Character[] {(char)0xeafc , (char)0xeb5d},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("unie03d", new IconDescriptor("unie03d", "no Name", new Character[] {(char)0xe03d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("webfont_113", new IconDescriptor("webfont_113", "no Name", new Character[] {(char)0xeafd , (char)0xeb5e},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_bwmo", new IconDescriptor("b_bwmo", "no Name", new Character[] {(char)0xe2f5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("unie03f", new IconDescriptor("unie03f", "no Name", new Character[] {(char)0xe03f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie03a", new IconDescriptor("unie03a", "no Name", new Character[] {(char)0xe03a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie03c", new IconDescriptor("unie03c", "no Name", new Character[] {(char)0xe03c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("unie03b", new IconDescriptor("unie03b", "no Name", new Character[] {(char)0xe03b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("conare", new IconDescriptor("conare", "no Name", new Character[] {(char)0xe470}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_slip", new IconDescriptor("b_slip", "no Name", new Character[] {(char)0xe3a0 , (char)0xe95d , (char)0xea75},  new String[] {"#FF666666", "#FFFFFFFF", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_slis", new IconDescriptor("b_slis", "no Name", new Character[] {(char)0xe3a1 , (char)0xe95e , (char)0xe95f},  new String[] {"#FF666666", "#FFCC1919", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdwpro", new IconDescriptor("wdwpro", "no Name", new Character[] {(char)0xe731 , (char)0xe87d},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("unassi", new IconDescriptor("unassi", "no Name", new Character[] {(char)0xe5c9 , (char)0xea11},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("empty_sfcanc", new IconDescriptor("empty_sfcanc", "no Name", new Character[] {(char)0xe4b0}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("wdmono", new IconDescriptor("wdmono", "no Name", new Character[] {(char)0xe773 , (char)0xe851},  new String[] {"#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("sortun", new IconDescriptor("sortun", "no Name", new Character[] {(char)0xe55c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("wdvifr", new IconDescriptor("wdvifr", "no Name", new Character[] {(char)0xe784}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("winchapterprint", new IconDescriptor("winchapterprint", "no Name", new Character[] {(char)0xec3e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("xvnode", new IconDescriptor("xvnode", "no Name", new Character[] {(char)0xe6c5}, new String[] {"#FF009DE0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_bwsr", new IconDescriptor("b_bwsr", "no Name", new Character[] {(char)0xe2ff , (char)0xe4c1},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("bwkyfm", new IconDescriptor("bwkyfm", "no Name", new Character[] {(char)0xe6e2 , (char)0xe81b},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_bwsg", new IconDescriptor("b_bwsg", "no Name", new Character[] {(char)0xe2fe , (char)0xe4c0},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_bwsf", new IconDescriptor("b_bwsf", "no Name", new Character[] {(char)0xe2fd}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwse", new IconDescriptor("b_bwse", "no Name", new Character[] {(char)0xe2fc}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("recoal", new IconDescriptor("recoal", "no Name", new Character[] {(char)0xe70f , (char)0xeba8},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wdvs90", new IconDescriptor("wdvs90", "no Name", new Character[] {(char)0xe729}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("wdappl", new IconDescriptor("wdappl", "no Name", new Character[] {(char)0xe766 , (char)0xe84c},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bwsd", new IconDescriptor("b_bwsd", "no Name", new Character[] {(char)0xe2fb , (char)0xe92a},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("telcal", new IconDescriptor("telcal", "no Name", new Character[] {(char)0xe63e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("f_mrkl", new IconDescriptor("f_mrkl", "no Name", new Character[] {(char)0xe2ca , (char)0xe914},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("ppepaa", new IconDescriptor("ppepaa", "no Name", new Character[] {(char)0xe6a9 , (char)0xea50},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bwrv", new IconDescriptor("b_bwrv", "no Name", new Character[] {(char)0xe2fa , (char)0xe929},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("fehler", new IconDescriptor("fehler", "no Name", new Character[] {(char)0xe477 , (char)0xe4a0},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bwru", new IconDescriptor("b_bwru", "no Name", new Character[] {(char)0xe2f9 , (char)0xe928},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("edit_color_mixer", new IconDescriptor("edit_color_mixer", "no Name", new Character[] {(char)0xeafb , (char)0xeb5c},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("edit_arrow_down", new IconDescriptor("edit_arrow_down", "no Name", new Character[] {(char)0xeacd}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("retpro", new IconDescriptor("retpro", "no Name", new Character[] {(char)0xe75a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("wdapps", new IconDescriptor("wdapps", "no Name", new Character[] {(char)0xe767}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("wdview", new IconDescriptor("wdview", "no Name", new Character[] {(char)0xe725}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("f_inpv", new IconDescriptor("f_inpv", "no Name", new Character[] {(char)0xe2c5}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_bwrs", new IconDescriptor("b_bwrs", "no Name", new Character[] {(char)0xe2f8 , (char)0xe927},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bwrp", new IconDescriptor("b_bwrp", "no Name", new Character[] {(char)0xe2f7 , (char)0xe926},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("symspo", new IconDescriptor("symspo", "no Name", new Character[] {(char)0xe565 , (char)0xe9e1},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("ioattr", new IconDescriptor("ioattr", "no Name", new Character[] {(char)0xe69f , (char)0xea4c},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_crea", new IconDescriptor("b_crea", "no Name", new Character[] {(char)0xe20a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("gisdot", new IconDescriptor("gisdot", "no Name", new Character[] {(char)0xe696}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("outreq", new IconDescriptor("outreq", "no Name", new Character[] {(char)0xe54c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_bwra", new IconDescriptor("b_bwra", "no Name", new Character[] {(char)0xe2f6}, new String[] {"#FF008A3B"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_msho", new IconDescriptor("b_msho", "no Name", new Character[] {(char)0xe37b , (char)0xe958 , (char)0xe963 , (char)0xe964},  new String[] {"#FF666666", "#FFCC1919", "#FF009DE0", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        // The second and third colour arrays are reversed, with "#FF000000" then "#FFFFFFFF", as
        // on the other alv_ entries listed at alv_sort_descending.
        mMap.put("alv_avr", new IconDescriptor("alv_avr", "no Name", new Character[] {(char)0xec24}, new String[] {"#FF666666"}, new String[] {"#FF000000"}, new String[] {"#FFFFFFFF"},     "1", " "));
        mMap.put("offdoc", new IconDescriptor("offdoc", "no Name", new Character[] {(char)0xe548 , (char)0xe9d5},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        // The first glyph is white and the second takes "#FFD14900". Compare scr_play, which has
        // the same shape but uses "#FF007833" at index 1.
        mMap.put("scr_record", new IconDescriptor("scr_record", "no Name", new Character[] {(char)0xec3a , (char)0xec3b},  new String[] {"#FFFFFFFF", "#FFD14900"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        // Five glyphs, with first colours white, grey, white, white and grey. Even entries made
        // mostly of white and grey glyphs still list one colour string per glyph in every array.
        mMap.put("usrbrd", new IconDescriptor("usrbrd", "no Name", new Character[] {(char)0xe41c , (char)0xe7a6 , (char)0xe7a7 , (char)0xe7a8 , (char)0xe979},  new String[] {"#FFFFFFFF", "#FF666666", "#FFFFFFFF", "#FFFFFFFF", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_chngbc", new IconDescriptor("b_chngbc", "no Name", new Character[] {(char)0xe430}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Two consecutive codes (0xe65e, 0xe65f) share the first colour "#FF666666". Both must
        // still be listed, with matching colour slots.
        mMap.put("stickynote", new IconDescriptor("stickynote", "no Name", new Character[] {(char)0xe65e , (char)0xe65f},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("differ", new IconDescriptor("differ", "no Name", new Character[] {(char)0xe594}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("bwsour", new IconDescriptor("bwsour", "no Name", new Character[] {(char)0xe750 , (char)0xea63},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("termin", new IconDescriptor("termin", "no Name", new Character[] {(char)0xe5c3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("wdreno", new IconDescriptor("wdreno", "no Name", new Character[] {(char)0xe776 , (char)0xe84e},  new String[] {"#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("financ", new IconDescriptor("financ", "no Name", new Character[] {(char)0xe59d , (char)0xe7f8},  new String[] {"#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("wfrewi", new IconDescriptor("wfrewi", "no Name", new Character[] {(char)0xe48f}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("pagedo", new IconDescriptor("pagedo", "no Name", new Character[] {(char)0xe5a8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Five glyphs like usrbrd, but index 1 takes "#FFCC1919" instead of grey. The two entries
        // differ only in codes and that one colour slot.
        mMap.put("usrbrk", new IconDescriptor("usrbrk", "no Name", new Character[] {(char)0xe41d , (char)0xe7a9 , (char)0xe7aa , (char)0xe7ab , (char)0xe8a1},  new String[] {"#FFFFFFFF", "#FFCC1919", "#FFFFFFFF", "#FFFFFFFF", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("rouseq", new IconDescriptor("rouseq", "no Name", new Character[] {(char)0xe5b8}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("drwfre", new IconDescriptor("drwfre", "no Name", new Character[] {(char)0xe687}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("roreso", new IconDescriptor("roreso", "no Name", new Character[] {(char)0xe5b6 , (char)0xea09},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_acom", new IconDescriptor("b_acom", "no Name", new Character[] {(char)0xe2e9}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("dislin", new IconDescriptor("dislin", "no Name", new Character[] {(char)0xe595}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("mailsu", new IconDescriptor("mailsu", "no Name", new Character[] {(char)0xe480 , (char)0xe9aa},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("xtelin", new IconDescriptor("xtelin", "no Name", new Character[] {(char)0xe49e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("mailsr", new IconDescriptor("mailsr", "no Name", new Character[] {(char)0xe47f , (char)0xe9a9},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("rosuop", new IconDescriptor("rosuop", "no Name", new Character[] {(char)0xe5b7 , (char)0xea0a},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("s_tl_g", new IconDescriptor("s_tl_g", "no Name", new Character[] {(char)0xe25a , (char)0xe4b2},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("insfav", new IconDescriptor("insfav", "no Name", new Character[] {(char)0xe53c , (char)0xe8a5},  new String[] {"#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // Three glyphs all using "#FF666666". The glyph count alone sets the array lengths, even
        // when every colour is the same.
        mMap.put("b_txcr", new IconDescriptor("b_txcr", "no Name", new Character[] {(char)0xe22d , (char)0xe882 , (char)0xe883},  new String[] {"#FF666666", "#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_attr", new IconDescriptor("b_attr", "no Name", new Character[] {(char)0xe2ec}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("connec", new IconDescriptor("connec", "no Name", new Character[] {(char)0xe52c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("denoco", new IconDescriptor("denoco", "no Name", new Character[] {(char)0xe6f8 , (char)0xe82e},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("sewico", new IconDescriptor("sewico", "no Name", new Character[] {(char)0xe628 , (char)0xea22},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("edit_align_objects_center", new IconDescriptor("edit_align_objects_center", "no Name", new Character[] {(char)0xeb18 , (char)0xeb70},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("sporeq", new IconDescriptor("sporeq", "no Name", new Character[] {(char)0xe55d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_bwwi", new IconDescriptor("b_bwwi", "no Name", new Character[] {(char)0xe300}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        // Four glyphs, with index 1 white, index 2 "#FF009DE0" and index 3 "#FF008A00". Each of
        // the three colour arrays carries four strings.
        mMap.put("b_expa", new IconDescriptor("b_expa", "no Name", new Character[] {(char)0xe28f , (char)0xe7b6 , (char)0xe8e1 , (char)0xebef},  new String[] {"#FF666666", "#FFFFFFFF", "#FF009DE0", "#FF008A00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("psmile", new IconDescriptor("psmile", "no Name", new Character[] {(char)0xe5af}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("f_lstp", new IconDescriptor("f_lstp", "no Name", new Character[] {(char)0xe2c6 , (char)0xe7bd , (char)0xebf5},  new String[] {"#FF666666", "#FFFFFFFF", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("c2_096", new IconDescriptor("c2_096", "no Name", new Character[] {(char)0xe811}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("f_cutl", new IconDescriptor("f_cutl", "no Name", new Character[] {(char)0xe2c0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("c2_097", new IconDescriptor("c2_097", "no Name", new Character[] {(char)0xe812}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_tool", new IconDescriptor("b_tool", "no Name", new Character[] {(char)0xe2b6}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("c2_098", new IconDescriptor("c2_098", "no Name", new Character[] {(char)0xe813}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("personasflavor_default_selected", new IconDescriptor("personasflavor_default_selected", "no Name", new Character[] {(char)0xec00 , (char)0xec01 , (char)0xec02},  new String[] {"#FFFFFFFF", "#FFF0AB00", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("conalt", new IconDescriptor("conalt", "no Name", new Character[] {(char)0xe67b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Five glyphs, with first colours grey, "#FFF0AB00", "#FF008A3B", "#FF009DE0" and
        // "#FFCC1919". This order differs from b_work and b_bwic, which list the same colours in
        // another sequence.
        mMap.put("b_modl", new IconDescriptor("b_modl", "no Name", new Character[] {(char)0xe378 , (char)0xe953 , (char)0xe954 , (char)0xe955 , (char)0xe956},  new String[] {"#FF666666", "#FFF0AB00", "#FF008A3B", "#FF009DE0", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("runtime_flavors_nav_arrow_right", new IconDescriptor("runtime_flavors_nav_arrow_right", "no Name", new Character[] {(char)0xeacf}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("bwwbrp", new IconDescriptor("bwwbrp", "no Name", new Character[] {(char)0xe6ef}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("bwwsta", new IconDescriptor("bwwsta", "no Name", new Character[] {(char)0xe755}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("f_cuto", new IconDescriptor("f_cuto", "no Name", new Character[] {(char)0xe2c1}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Digit string "3", the third and last entry with that value in this method, after pckdyn
        // and pckqry.
        mMap.put("pawtst", new IconDescriptor("pawtst", "no Name", new Character[] {(char)0xe708}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "3", " "));
        mMap.put("x__vsd", new IconDescriptor("x__vsd", "no Name", new Character[] {(char)0xe5de}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_totr", new IconDescriptor("b_totr", "no Name", new Character[] {(char)0xe22c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("scrollcont", new IconDescriptor("scrollcont", "no Name", new Character[] {(char)0xe1ff}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("s_txin", new IconDescriptor("s_txin", "no Name", new Character[] {(char)0xe340}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_acty", new IconDescriptor("b_acty", "no Name", new Character[] {(char)0xe359}, new String[] {"#FF009DE0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_refr", new IconDescriptor("b_refr", "no Name", new Character[] {(char)0xe2a9 , (char)0xe89a},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("sickne", new IconDescriptor("sickne", "no Name", new Character[] {(char)0xe5bb , (char)0xe5e6},  new String[] {"#FF666666", "#FFCC1919"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("accass", new IconDescriptor("accass", "no Name", new Character[] {(char)0xe510 , (char)0xe7ed},  new String[] {"#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("s_grck", new IconDescriptor("s_grck", "no Name", new Character[] {(char)0xe334 , (char)0xe7c5},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("bwtarg", new IconDescriptor("bwtarg", "no Name", new Character[] {(char)0xe751 , (char)0xea64},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // The first and third glyphs take "#FFFFFFFF" as their first colour, and the middle one
        // takes "#FFCC1919". The glyph order (0xe35a, 0xe4cb, 0xe948) must stay aligned with those
        // colours.
        mMap.put("b_alet", new IconDescriptor("b_alet", "no Name", new Character[] {(char)0xe35a , (char)0xe4cb , (char)0xe948},  new String[] {"#FFFFFFFF", "#FFCC1919", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("bwchsa", new IconDescriptor("bwchsa", "no Name", new Character[] {(char)0xe51b , (char)0xe9bb},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("t_mail", new IconDescriptor("t_mail", "no Name", new Character[] {(char)0xe25f , (char)0xebf2},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_acti", new IconDescriptor("b_acti", "no Name", new Character[] {(char)0xe272 , (char)0xe4b6 , (char)0xe4b7},  new String[] {"#FF666666", "#FFCC1919", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("difbac", new IconDescriptor("difbac", "no Name", new Character[] {(char)0xe593}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("objlis", new IconDescriptor("objlis", "no Name", new Character[] {(char)0xe482}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("edit_f4_help", new IconDescriptor("edit_f4_help", "no Name", new Character[] {(char)0xeb19 , (char)0xeb71},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_alel", new IconDescriptor("b_alel", "no Name", new Character[] {(char)0xe43c , (char)0xe984},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // Three glyphs, with first colours "#FFF0AB00", grey and "#FF008A3B". Grey sits at index 1
        // here, not index 0.
        mMap.put("folupd", new IconDescriptor("folupd", "no Name", new Character[] {(char)0xe3e8 , (char)0xe4e1 , (char)0xea83},  new String[] {"#FFF0AB00", "#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("personasflavor_directaccess", new IconDescriptor("personasflavor_directaccess", "no Name", new Character[] {(char)0xec0d}, new String[] {"#FF009DE0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_alea", new IconDescriptor("b_alea", "no Name", new Character[] {(char)0xe43b , (char)0xe983},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("brgrea", new IconDescriptor("brgrea", "no Name", new Character[] {(char)0xe23c}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("filtun", new IconDescriptor("filtun", "no Name", new Character[] {(char)0xe539 , (char)0xe579},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_netg", new IconDescriptor("b_netg", "no Name", new Character[] {(char)0xe29f , (char)0xe8f1 , (char)0xe8f2 , (char)0xe8f3},  new String[] {"#FF666666", "#FFF0AB00", "#FF009DE0", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_acsu", new IconDescriptor("b_acsu", "no Name", new Character[] {(char)0xe358 , (char)0xe4ca},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("alv_coll", new IconDescriptor("alv_coll", "no Name", new Character[] {(char)0xec20}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("edit_numeric", new IconDescriptor("edit_numeric", "no Name", new Character[] {(char)0xeaa9 , (char)0xeb3f},  new String[] {"#FF666666", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("cllnkf", new IconDescriptor("cllnkf", "no Name", new Character[] {(char)0xe6f1 , (char)0xe82d},  new String[] {"#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_dumy", new IconDescriptor("b_dumy", "no Name", new Character[] {(char)0xe20f , (char)0xe8b5},  new String[] {"#FF666666", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("brgreq", new IconDescriptor("brgreq", "no Name", new Character[] {(char)0xe23d}, new String[] {"#FFCC1919"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("raneut", new IconDescriptor("raneut", "no Name", new Character[] {(char)0xe6af}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("logsap", new IconDescriptor("logsap", "no Name", new Character[] {(char)0xe3f8 , (char)0xe7da},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("catalg", new IconDescriptor("catalg", "no Name", new Character[] {(char)0xe528 , (char)0xe9c6 , (char)0xe9c7 , (char)0xe9c8},  new String[] {"#FF666666", "#FFCC1919", "#FF008A3B", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("genrcp", new IconDescriptor("genrcp", "no Name", new Character[] {(char)0xe6fb}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // Four glyphs, with first colours grey, "#FF008A3B", "#FF009DE0" and "#FFF0AB00". Each
        // colour array is four strings long.
        mMap.put("wdvimg", new IconDescriptor("wdvimg", "no Name", new Character[] {(char)0xe785 , (char)0xe835 , (char)0xe836 , (char)0xe837},  new String[] {"#FF666666", "#FF008A3B", "#FF009DE0", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("clwatr", new IconDescriptor("clwatr", "no Name", new Character[] {(char)0xe67a , (char)0xe816},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_bokd", new IconDescriptor("b_bokd", "no Name", new Character[] {(char)0xe35d , (char)0xe7ca , (char)0xe845},  new String[] {"#FFF0AB00", "#FF008A3B", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("inctas", new IconDescriptor("inctas", "no Name", new Character[] {(char)0xe606 , (char)0xe806},  new String[] {"#FF666666", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("x__its", new IconDescriptor("x__its", "no Name", new Character[] {(char)0xe5d6 , (char)0xea1b},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_txdp", new IconDescriptor("b_txdp", "no Name", new Character[] {(char)0xe22e}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("subscr", new IconDescriptor("subscr", "no Name", new Character[] {(char)0xe562 , (char)0xe7f3},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("f_back", new IconDescriptor("f_back", "no Name", new Character[] {(char)0xe245 , (char)0xe8ab},  new String[] {"#FF008A3B", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // Five glyphs with the digit string "1". This shows that a five-glyph entry is not tied to
        // "2", unlike b_work and b_bwic.
        mMap.put("b_graf", new IconDescriptor("b_graf", "no Name", new Character[] {(char)0xe212 , (char)0xe8be , (char)0xe8bf , (char)0xe8c0 , (char)0xe8c1},  new String[] {"#FF666666", "#FF009DE0", "#FFCC1919", "#FFF0AB00", "#FF008A3B"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000", "#FF000000", "#FF000000"}, "1", " "));
        mMap.put("b_nequ", new IconDescriptor("b_nequ", "no Name", new Character[] {(char)0xe21c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_calc", new IconDescriptor("b_calc", "no Name", new Character[] {(char)0xe204}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("newemp", new IconDescriptor("newemp", "no Name", new Character[] {(char)0xe613}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("tabular", new IconDescriptor("tabular", "no Name", new Character[] {(char)0xe34d}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_grad", new IconDescriptor("b_grad", "no Name", new Character[] {(char)0xe449 , (char)0xea7b},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("bwvleg", new IconDescriptor("bwvleg", "no Name", new Character[] {(char)0xe6ed , (char)0xe829 , (char)0xe82a},  new String[] {"#FFF0AB00", "#FF008A3B", "#FFFFFFFF"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("laquvo", new IconDescriptor("laquvo", "no Name", new Character[] {(char)0xe60c}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_refe", new IconDescriptor("b_refe", "no Name", new Character[] {(char)0xe31a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("x__eml", new IconDescriptor("x__eml", "no Name", new Character[] {(char)0xe5d0}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("b_totl", new IconDescriptor("b_totl", "no Name", new Character[] {(char)0xe22b}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("c1empty0", new IconDescriptor("c1empty0", "no Name", new Character[] {(char)0xe4f1}, new String[] {"#FFF0AB00"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("clofol", new IconDescriptor("clofol", "no Name", new Character[] {(char)0xe529}, new String[] {"#FFF0AB00"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("personasflavor_edit", new IconDescriptor("personasflavor_edit", "no Name", new Character[] {(char)0xec14}, new String[] {"#FF009DE0"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("b_cewa", new IconDescriptor("b_cewa", "no Name", new Character[] {(char)0xe361}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        // The first and third glyphs share grey, and the middle one is "#FFF0AB00". As with
        // eraser, repeating a colour still takes its own array slot.
        mMap.put("b_bomb", new IconDescriptor("b_bomb", "no Name", new Character[] {(char)0xe35e , (char)0xe73f , (char)0xe861},  new String[] {"#FF666666", "#FFF0AB00", "#FF666666"},  new String[] {"#FFFFFFFF", "#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000", "#FF000000"}, "2", " "));
        mMap.put("_1empty9", new IconDescriptor("_1empty9", "no Name", new Character[] {(char)0xe7af}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("vwexvt", new IconDescriptor("vwexvt", "no Name", new Character[] {(char)0xe760 , (char)0xeb84},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        mMap.put("b_unti", new IconDescriptor("b_unti", "no Name", new Character[] {(char)0xe32a}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
        mMap.put("dbtabl", new IconDescriptor("dbtabl", "no Name", new Character[] {(char)0xe6f3}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "1", " "));
        mMap.put("edit_image", new IconDescriptor("edit_image", "no Name", new Character[] {(char)0xeaa4 , (char)0xeb3c},  new String[] {"#FF666666", "#FFF0AB00"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "1", " "));
        mMap.put("xenode", new IconDescriptor("xenode", "no Name", new Character[] {(char)0xe6c2 , (char)0xebd2},  new String[] {"#FF666666", "#FF009DE0"},  new String[] {"#FFFFFFFF", "#FFFFFFFF"},  new String[] {"#FF000000", "#FF000000"}, "2", " "));
        // This is the last put. After init3 returns, mMap contains every key listed here, in
        // addition to whatever it already held. Calling init3 again replaces each of these keys
        // with a new descriptor of equal content, so the map's size does not grow.
        mMap.put("tot_do", new IconDescriptor("tot_do", "no Name", new Character[] {(char)0xe5c4}, new String[] {"#FF666666"}, new String[] {"#FFFFFFFF"}, new String[] {"#FF000000"},     "2", " "));
    }

	// Registers a further set of icon descriptors in the shared map.
	public static void init4()
	{
	  // Each entry is keyed by the same string passed as the first constructor argument, so a
	  // lookup by key returns the descriptor carrying that name. Keep the two identical when
	  // adding or renaming an entry. In every entry the three String arrays have exactly as many
	  // elements as the Character array: one character gives three one-element arrays, and two
	  // characters give three two-element arrays. A new glyph has to be added to all four arrays
	  // at once. HashMap.put replaces any value already stored under the key, so if another
	  // registration method uses the same name, whichever runs last wins.
	  mMap.put("b_canc",new IconDescriptor("b_canc","no Name", new Character[] {'\ue205', '\ue8b3'},new String[]{"#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_alig",new IconDescriptor("b_alig","no Name", new Character[] {'\ue274'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_tcar",new IconDescriptor("b_tcar","no Name", new Character[] {'\ue3a6'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // With three characters, every colour array here has three elements. The seventh argument
      // here is "3"; across this method that argument is always one of "1", "2" or "3".
      mMap.put("pawpun",new IconDescriptor("pawpun","no Name", new Character[] {'\ue706', '\ueba5', '\ueba6'},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"3"," "));
      mMap.put("b_odsa",new IconDescriptor("b_odsa","no Name", new Character[] {'\ue37d', '\ue864', '\ue865'},new String[]{"#FF666666","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("b_relc",new IconDescriptor("b_relc","no Name", new Character[] {'\ue2aa', '\ue901'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("wfjoin",new IconDescriptor("wfjoin","no Name", new Character[] {'\ue64d'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_rela",new IconDescriptor("b_rela","no Name", new Character[] {'\ue461'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_odsi",new IconDescriptor("b_odsi","no Name", new Character[] {'\ue37e'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_alia",new IconDescriptor("b_alia","no Name", new Character[] {'\ue43d', '\ue985'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_mony",new IconDescriptor("b_mony","no Name", new Character[] {'\ue379'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"3"," "));
      mMap.put("xjapan",new IconDescriptor("xjapan","no Name", new Character[] {'\ue49c', '\ue50e'},new String[]{"#FFFFFFFF","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("leglrg",new IconDescriptor("leglrg","no Name", new Character[] {'\ue47c'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("wdvrbn",new IconDescriptor("wdvrbn","no Name", new Character[] {'\ue793', '\uea69'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_book",new IconDescriptor("b_book","no Name", new Character[] {'\ue282', '\ue4b8'},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_alll",new IconDescriptor("b_alll","no Name", new Character[] {'\ue43f', '\ue987'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("keydat",new IconDescriptor("keydat","no Name", new Character[] {'\ue5a3', '\ue9ff'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_alla",new IconDescriptor("b_alla","no Name", new Character[] {'\ue43e', '\ue986'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("telout",new IconDescriptor("telout","no Name", new Character[] {'\ue488'},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("sysdem",new IconDescriptor("sysdem","no Name", new Character[] {'\ue5be', '\ue5e8'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("bwsswb",new IconDescriptor("bwsswb","no Name", new Character[] {'\ue6e6', '\ueb9b'},new String[]{"#FFF0AB00","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("crback",new IconDescriptor("crback","no Name", new Character[] {'\ue67e'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_greq",new IconDescriptor("b_greq","no Name", new Character[] {'\ue214'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // The characters in this method all lie in the Unicode Private Use Area (U+E000 to U+F8FF).
      // They have no standard glyph, so they only draw as intended in a font that defines these
      // code points.
      mMap.put("icon_window_scrolldown",new IconDescriptor("icon_window_scrolldown","no Name", new Character[] {'\uec1a'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("wdvipf",new IconDescriptor("wdvipf","no Name", new Character[] {'\ue786'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_cexi",new IconDescriptor("b_cexi","no Name", new Character[] {'\ue301'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_bono",new IconDescriptor("b_bono","no Name", new Character[] {'\ue35f', '\ue4cc'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_grea",new IconDescriptor("b_grea","no Name", new Character[] {'\ue213'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("cloobj",new IconDescriptor("cloobj","no Name", new Character[] {'\ue58f', '\ue86c'},new String[]{"#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("wdvrbe",new IconDescriptor("wdvrbe","no Name", new Character[] {'\ue790'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("readfi",new IconDescriptor("readfi","no Name", new Character[] {'\ue5b1'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_cews",new IconDescriptor("b_cews","no Name", new Character[] {'\ue3c7', '\ue966'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("wdvrbi",new IconDescriptor("wdvrbi","no Name", new Character[] {'\ue791'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("wdvrbk",new IconDescriptor("wdvrbk","no Name", new Character[] {'\ue792'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("symfem",new IconDescriptor("symfem","no Name", new Character[] {'\ue713'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("vanode",new IconDescriptor("vanode","no Name", new Character[] {'\ue6ba'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("wdviws",new IconDescriptor("wdviws","no Name", new Character[] {'\ue727'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("part8",new IconDescriptor("part8","no Name", new Character[] {'\ue5ef'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("part7",new IconDescriptor("part7","no Name", new Character[] {'\ue57f'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("x__jpg",new IconDescriptor("x__jpg","no Name", new Character[] {'\ue5d7'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("x__sap",new IconDescriptor("x__sap","no Name", new Character[] {'\ue64f'},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("part9",new IconDescriptor("part9","no Name", new Character[] {'\ue660'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("part4",new IconDescriptor("part4","no Name", new Character[] {'\ue352'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("part3",new IconDescriptor("part3","no Name", new Character[] {'\ue2e2'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      // Keys are not limited to six-character names. Longer names such as this one are stored and
      // looked up under the exact string given, with case and underscores significant.
      mMap.put("personasflavor_itsupported",new IconDescriptor("personasflavor_itsupported","no Name", new Character[] {'\uec0b'},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("part6",new IconDescriptor("part6","no Name", new Character[] {'\ue50f'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_genr",new IconDescriptor("b_genr","no Name", new Character[] {'\ue294', '\ue7b7', '\ue819'},new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("part5",new IconDescriptor("part5","no Name", new Character[] {'\ue438'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("adjcon",new IconDescriptor("adjcon","no Name", new Character[] {'\ue5f0', '\ue800'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("dohede",new IconDescriptor("dohede","no Name", new Character[] {'\ue534', '\ue9ce'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_more",new IconDescriptor("b_more","no Name", new Character[] {'\ue21b', '\ue8b6', '\ue2da'},new String[]{"#FF666666","#FFFFFFFF","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("edit_stretch",new IconDescriptor("edit_stretch","no Name", new Character[] {'\ueaa7', '\ueb3d'},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("utcnob",new IconDescriptor("utcnob","no Name", new Character[] {'\ue717'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("psrptx",new IconDescriptor("psrptx","no Name", new Character[] {'\ue5b0', '\uea07'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("remove",new IconDescriptor("remove","no Name", new Character[] {'\ue5b4', '\ue7fd', '\ue7fe'},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("b_wloa",new IconDescriptor("b_wloa","no Name", new Character[] {'\ue46a'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("wdviwa",new IconDescriptor("wdviwa","no Name", new Character[] {'\ue726', '\uea5f'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("vlqstr",new IconDescriptor("vlqstr","no Name", new Character[] {'\ue71a', '\uebad'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_repo",new IconDescriptor("b_repo","no Name", new Character[] {'\ue395', '\ue7ce'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      // This entry has five characters, so each of the three colour arrays also has five elements,
      // twenty values in all. The five-glyph entries (b_repl, clnbrk, b_move, clnbrd, b_retr) are
      // the easiest places to let one array fall out of step, so count all four when editing.
      mMap.put("b_repl",new IconDescriptor("b_repl","no Name", new Character[] {'\ue2ac', '\ue886', '\ue902', '\ue903', '\ue904'},new String[]{"#FF666666","#FF666666","#FF008A3B","#FFFFFFFF","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("s_keya",new IconDescriptor("s_keya","no Name", new Character[] {'\ue338', '\ue7c6'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("s_hiin",new IconDescriptor("s_hiin","no Name", new Character[] {'\ue336'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("jobdet",new IconDescriptor("jobdet","no Name", new Character[] {'\ue608'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("enboou",new IconDescriptor("enboou","no Name", new Character[] {'\ue3e2', '\ue4dd', '\ue57c'},new String[]{"#FF666666","#FFF0AB00","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("bgleeq",new IconDescriptor("bgleeq","no Name", new Character[] {'\ue235'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("enboor",new IconDescriptor("enboor","no Name", new Character[] {'\ue3e1', '\ue4dc', '\ue57b'},new String[]{"#FF666666","#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("bnbout",new IconDescriptor("bnbout","no Name", new Character[] {'\ue3ca', '\ue4d5', '\ue4a6'},new String[]{"#FF666666","#FFF0AB00","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("bnboup",new IconDescriptor("bnboup","no Name", new Character[] {'\ue3c9', '\ue4d4', '\ue4a5'},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("folder",new IconDescriptor("folder","no Name", new Character[] {'\ue59e'},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("inprop",new IconDescriptor("inprop","no Name", new Character[] {'\ue3ed', '\ue96d'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("paragr",new IconDescriptor("paragr","no Name", new Character[] {'\ue6a5'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      // Four characters, so four elements in each colour array. The first array uses four
      // different values, so the order of the characters and the order of the colours must change
      // together.
      mMap.put("clcosp",new IconDescriptor("clcosp","no Name", new Character[] {'\ue675', '\uea3b', '\uea3c', '\uea3d'},new String[]{"#FF666666","#FFF0AB00","#FF009DE0","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("manfem",new IconDescriptor("manfem","no Name", new Character[] {'\ue700'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_plaa",new IconDescriptor("b_plaa","no Name", new Character[] {'\ue38f'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("webact",new IconDescriptor("webact","no Name", new Character[] {'\ue732'},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // The first colour array's second element is "#FFFFFFFF", the same value as the second
      // colour array. This is a normal colour position, not filler, and must stay aligned with the
      // second character.
      mMap.put("personasflavor_default_hover",new IconDescriptor("personasflavor_default_hover","no Name", new Character[] {'\uec07', '\uec08'},new String[]{"#FF009DE0","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_plan",new IconDescriptor("b_plan","no Name", new Character[] {'\ue2a4', '\ue8fa', '\ue8fb'},new String[]{"#FF666666","#FF009DE0","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("bwunco",new IconDescriptor("bwunco","no Name", new Character[] {'\ue753', '\ueb7f'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("colgre",new IconDescriptor("colgre","no Name", new Character[] {'\ue52a', '\ue576'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_renm",new IconDescriptor("b_renm","no Name", new Character[] {'\ue2ab', '\ue4ba'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_plaw",new IconDescriptor("b_plaw","no Name", new Character[] {'\ue390'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("newjob",new IconDescriptor("newjob","no Name", new Character[] {'\ue614', '\ue86e'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("anydoc",new IconDescriptor("anydoc","no Name", new Character[] {'\ue664'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"3"," "));
      mMap.put("b_cass",new IconDescriptor("b_cass","no Name", new Character[] {'\ue441', '\ue989', '\uebe2'},new String[]{"#FF666666","#FFCC1919","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("systpl",new IconDescriptor("systpl","no Name", new Character[] {'\ue5c0'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("trasho",new IconDescriptor("trasho","no Name", new Character[] {'\ue5c7', '\uebd9', '\uebd8'},new String[]{"#FF666666","#FF009DE0","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
      mMap.put("runtime_flavors_nav_arrow_left",new IconDescriptor("runtime_flavors_nav_arrow_left","no Name", new Character[] {'\ueace'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("f_past",new IconDescriptor("f_past","no Name", new Character[] {'\ue2cd', '\ue916'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_dice",new IconDescriptor("b_dice","no Name", new Character[] {'\ue366', '\ue94a'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("pageup",new IconDescriptor("pageup","no Name", new Character[] {'\ue5a9'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // Five characters with five colours in each array. The first colour array here contains
      // "#FFFFFFFF" twice and "#FF666666" twice, so a repeated value is not a duplicate to drop;
      // every position has to stay filled.
      mMap.put("clnbrk",new IconDescriptor("clnbrk","no Name", new Character[] {'\ue3d5', '\ue6cd', '\ue6ce', '\ue6cf', '\ue89e'},new String[]{"#FFFFFFFF","#FFCC1919","#FFFFFFFF","#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("b_resh",new IconDescriptor("b_resh","no Name", new Character[] {'\ue396', '\ue7cf'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("stores",new IconDescriptor("stores","no Name", new Character[] {'\ue41b'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("recrul",new IconDescriptor("recrul","no Name", new Character[] {'\ue5b3'},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // Five characters, each matched by one element in all three colour arrays. The character
      // sequence and the first colour array are laid out the same way as in b_repl.
      mMap.put("b_move",new IconDescriptor("b_move","no Name", new Character[] {'\ue29b', '\ue884', '\ue8ee', '\ue8ef', '\ue8f0'},new String[]{"#FF666666","#FF666666","#FF008A3B","#FFFFFFFF","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("f_pasl",new IconDescriptor("f_pasl","no Name", new Character[] {'\ue2cc', '\ue915'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_resu",new IconDescriptor("b_resu","no Name", new Character[] {'\ue397'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("personasflavor_scripting",new IconDescriptor("personasflavor_scripting","no Name", new Character[] {'\uec12'},new String[]{"#FF009DE0"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_movr",new IconDescriptor("b_movr","no Name", new Character[] {'\ue37a', '\ue957'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("bwiocs",new IconDescriptor("bwiocs","no Name", new Character[] {'\ue51e', '\ue7ee', '\ue9bd'},new String[]{"#FF009DE0","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
      mMap.put("bwohde",new IconDescriptor("bwohde","no Name", new Character[] {'\ue749', '\ueb7e'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_supp",new IconDescriptor("b_supp","no Name", new Character[] {'\ue3a5', '\ue7d4'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("bookma",new IconDescriptor("bookma","no Name", new Character[] {'\ue669', '\uea38'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("bwohdi",new IconDescriptor("bwohdi","no Name", new Character[] {'\ue3cb'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("c2_428",new IconDescriptor("c2_428","no Name", new Character[] {'\ue95c'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      // Five characters and five elements per colour array. The first colour array alternates
      // values, so reordering the characters without reordering all three colour arrays the same
      // way changes which colour goes with which character.
      mMap.put("clnbrd",new IconDescriptor("clnbrd","no Name", new Character[] {'\ue3d4', '\ue6ca', '\ue6cb', '\ue6cc', '\ue96a'},new String[]{"#FFFFFFFF","#FF666666","#FFFFFFFF","#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      // Five characters with five elements in each colour array. The first colour array repeats
      // "#FFF0AB00" at positions two and four, and each position must stay filled.
      mMap.put("b_retr",new IconDescriptor("b_retr","no Name", new Character[] {'\ue2ad', '\ue887', '\ue905', '\ue906', '\ue918'},new String[]{"#FF666666","#FFF0AB00","#FF008A3B","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("b_addr",new IconDescriptor("b_addr","no Name", new Character[] {'\ue202'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("clcons",new IconDescriptor("clcons","no Name", new Character[] {'\ue674', '\uebbe'},new String[]{"#FF009DE0","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("s_keyi",new IconDescriptor("s_keyi","no Name", new Character[] {'\ue339'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("bwifsi",new IconDescriptor("bwifsi","no Name", new Character[] {'\ue6e1'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_sumi",new IconDescriptor("b_sumi","no Name", new Character[] {'\ue3a4', '\ue7d3'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("edit_macro_btn",new IconDescriptor("edit_macro_btn","no Name", new Character[] {'\ueab4', '\ueb45'},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_summ",new IconDescriptor("b_summ","no Name", new Character[] {'\ue2b5'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("sumneg",new IconDescriptor("sumneg","no Name", new Character[] {'\ue637'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_sump",new IconDescriptor("b_sump","no Name", new Character[] {'\ue324'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("shapos",new IconDescriptor("shapos","no Name", new Character[] {'\ue629'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("brdrgt",new IconDescriptor("brdrgt","no Name", new Character[] {'\ue6d5'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("varsav",new IconDescriptor("varsav","no Name", new Character[] {'\ue48b', '\ue7ec'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("f_prvo",new IconDescriptor("f_prvo","no Name", new Character[] {'\ue24c', '\ue2de'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("f_prvp",new IconDescriptor("f_prvp","no Name", new Character[] {'\ue2ce', '\ue7c0', '\uebf7'},new String[]{"#FF666666","#FFFFFFFF","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("x__fax",new IconDescriptor("x__fax","no Name", new Character[] {'\ue5d1', '\uebda'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("scr_stop",new IconDescriptor("scr_stop","no Name", new Character[] {'\uec3c', '\uec3d'},new String[]{"#FFFFFFFF","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("bwifsa",new IconDescriptor("bwifsa","no Name", new Character[] {'\ue6e0', '\ue81a'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("suinpr",new IconDescriptor("suinpr","no Name", new Character[] {'\ue635'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("icon_message_information",new IconDescriptor("icon_message_information","no Name", new Character[] {'\uec3f'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("part2",new IconDescriptor("part2","no Name", new Character[] {'\ue271'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("scline",new IconDescriptor("scline","no Name", new Character[] {'\ue558', '\ue9d9', '\ue9da', '\ue9db'},new String[]{"#FF666666","#FFCC1919","#FFF0AB00","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"1"," "));
      mMap.put("part1",new IconDescriptor("part1","no Name", new Character[] {'\ue201'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("inclog",new IconDescriptor("inclog","no Name", new Character[] {'\ue603'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"3"," "));
      mMap.put("b_plev",new IconDescriptor("b_plev","no Name", new Character[] {'\ue2a5', '\ue8fc', '\ue8fd'},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("bwexce",new IconDescriptor("bwexce","no Name", new Character[] {'\ue66c', '\uea3a', '\uebb6'},new String[]{"#FF666666","#FFF0AB00","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"1"," "));
      mMap.put("b_whil",new IconDescriptor("b_whil","no Name", new Character[] {'\ue32d'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("x_bold",new IconDescriptor("x_bold","no Name", new Character[] {'\ue56b'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("edit_align_objects_top",new IconDescriptor("edit_align_objects_top","no Name", new Character[] {'\ueb16', '\ueb6e'},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("clconf",new IconDescriptor("clconf","no Name", new Character[] {'\ue673', '\uebbc'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("xlotus",new IconDescriptor("xlotus","no Name", new Character[] {'\ue5e4'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("perset",new IconDescriptor("perset","no Name", new Character[] {'\ue624', '\uebd5'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_boye",new IconDescriptor("b_boye","no Name", new Character[] {'\ue360', '\ue4cd'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("reptpl",new IconDescriptor("reptpl","no Name", new Character[] {'\ue710', '\uea59', '\uea5a', '\uea5b'},new String[]{"#FF666666","#FFCC1919","#FFF0AB00","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("utregs",new IconDescriptor("utregs","no Name", new Character[] {'\ue719'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("wdcocu",new IconDescriptor("wdcocu","no Name", new Character[] {'\ue422'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("wfwico",new IconDescriptor("wfwico","no Name", new Character[] {'\ue494', '\ue894'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("wdcoco",new IconDescriptor("wdcoco","no Name", new Character[] {'\ue421'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("wfwicp",new IconDescriptor("wfwicp","no Name", new Character[] {'\ue495'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("icon_window_scrollup",new IconDescriptor("icon_window_scrollup","no Name", new Character[] {'\uec1b'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("b_elie",new IconDescriptor("b_elie","no Name", new Character[] {'\ue446', '\ue98c'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("enboup",new IconDescriptor("enboup","no Name", new Character[] {'\ue3e3', '\ue4de', '\ue57d'},new String[]{"#FF666666","#FF008A3B","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("wfwica",new IconDescriptor("wfwica","no Name", new Character[] {'\ue493'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("magrid",new IconDescriptor("magrid","no Name", new Character[] {'\ue6ff'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("raposi",new IconDescriptor("raposi","no Name", new Character[] {'\ue6b2'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("s_hiac",new IconDescriptor("s_hiac","no Name", new Character[] {'\ue335'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("userel",new IconDescriptor("userel","no Name", new Character[] {'\ue569', '\ue9e2'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("bwvlsg",new IconDescriptor("bwvlsg","no Name", new Character[] {'\ue6ee', '\ue82b', '\ue82c'},new String[]{"#FFF0AB00","#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("vwexhz",new IconDescriptor("vwexhz","no Name", new Character[] {'\ue75f', '\ueb83'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("s_tl_r",new IconDescriptor("s_tl_r","no Name", new Character[] {'\ue25b', '\ue4b3'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_cnvt",new IconDescriptor("b_cnvt","no Name", new Character[] {'\ue443', '\ue98a'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("edit_textfield_multiline",new IconDescriptor("edit_textfield_multiline","no Name", new Character[] {'\ueb0f', '\ueb69'},new String[]{"#FF666666","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("s_tl_y",new IconDescriptor("s_tl_y","no Name", new Character[] {'\ue25c', '\ue4b4'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("systyp",new IconDescriptor("systyp","no Name", new Character[] {'\ue63c'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("takove",new IconDescriptor("takove","no Name", new Character[] {'\ue5c2'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("logvwh",new IconDescriptor("logvwh","no Name", new Character[] {'\ue403', '\ue96f'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_jobs",new IconDescriptor("b_jobs","no Name", new Character[] {'\ue44c', '\ue990'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("targru",new IconDescriptor("targru","no Name", new Character[] {'\ue715'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("t_pros",new IconDescriptor("t_pros","no Name", new Character[] {'\ue261'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("bwrusa",new IconDescriptor("bwrusa","no Name", new Character[] {'\ue523', '\ue9c2'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("b_reve",new IconDescriptor("b_reve","no Name", new Character[] {'\ue462', '\ue50b'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("edit_group",new IconDescriptor("edit_group","no Name", new Character[] {'\uea97'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("f_endt",new IconDescriptor("f_endt","no Name", new Character[] {'\ue247', '\ue8ad'},new String[]{"#FFF0AB00","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("logvwt",new IconDescriptor("logvwt","no Name", new Character[] {'\ue406', '\ue972'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("logvwr",new IconDescriptor("logvwr","no Name", new Character[] {'\ue405', '\ue971'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("vwcrea",new IconDescriptor("vwcrea","no Name", new Character[] {'\ue75e', '\ue832'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_fkey",new IconDescriptor("b_fkey","no Name", new Character[] {'\ue293', '\ue8e5', '\ue8e6'},new String[]{"#FF666666","#FFF0AB00","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("logvwi",new IconDescriptor("logvwi","no Name", new Character[] {'\ue404', '\ue970'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("b_plnt",new IconDescriptor("b_plnt","no Name", new Character[] {'\ue391', '\ue959'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("f_okay",new IconDescriptor("f_okay","no Name", new Character[] {'\ue249', '\ue8ae'},new String[]{"#FF008A3B","#FFFFFFFF"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("immoob",new IconDescriptor("immoob","no Name", new Character[] {'\ue478', '\uea7d'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("nospce",new IconDescriptor("nospce","no Name", new Character[] {'\ue61a', '\ue874'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("rapopo",new IconDescriptor("rapopo","no Name", new Character[] {'\ue6b1'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("medium",new IconDescriptor("medium","no Name", new Character[] {'\ue759', '\ue831'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("nospcc",new IconDescriptor("nospcc","no Name", new Character[] {'\ue618', '\ue872'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("nospcd",new IconDescriptor("nospcd","no Name", new Character[] {'\ue619', '\ue873'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("nospca",new IconDescriptor("nospca","no Name", new Character[] {'\ue616', '\ue870'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("nospcb",new IconDescriptor("nospcb","no Name", new Character[] {'\ue617', '\ue871'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("ctxmnu",new IconDescriptor("ctxmnu","no Name", new Character[] {'\ue756', '\ueb81'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("msgtou",new IconDescriptor("msgtou","no Name", new Character[] {'\ue40c', '\ue502'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      // Unlike nearly every other entry, the second colour array here holds "#FF000000" and the
      // third holds "#FFFFFFFF". Keep that order when editing; pasting in the arrays from a
      // neighbouring entry would swap the two.
      mMap.put("alv_collapse",new IconDescriptor("alv_collapse","no Name", new Character[] {'\uec2c'},new String[]{"#FF666666"},new String[]{"#FF000000"},new String[]{"#FFFFFFFF"},"1"," "));
      mMap.put("x__rtf",new IconDescriptor("x__rtf","no Name", new Character[] {'\ue5dc'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("bwdtsr",new IconDescriptor("bwdtsr","no Name", new Character[] {'\ue6da', '\ueb98'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("msgtor",new IconDescriptor("msgtor","no Name", new Character[] {'\ue40b', '\ue501'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("bustel",new IconDescriptor("bustel","no Name", new Character[] {'\ue586'},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("orguni",new IconDescriptor("orguni","no Name", new Character[] {'\ue61e'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("xprice",new IconDescriptor("xprice","no Name", new Character[] {'\ue572'},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("wdvnlb",new IconDescriptor("wdvnlb","no Name", new Character[] {'\ue78a'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("budtra",new IconDescriptor("budtra","no Name", new Character[] {'\ue584', '\ue7f4', '\ue7f5'},new String[]{"#FF666666","#FFF0AB00","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("wdvnli",new IconDescriptor("wdvnli","no Name", new Character[] {'\ue78b'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_dmrk",new IconDescriptor("b_dmrk","no Name", new Character[] {'\ue369', '\ue7cb'},new String[]{"#FF666666","#FF008A3B"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("wdvnlk",new IconDescriptor("wdvnlk","no Name", new Character[] {'\ue78c'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("wdvnlo",new IconDescriptor("wdvnlo","no Name", new Character[] {'\ue78d'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("systre",new IconDescriptor("systre","no Name", new Character[] {'\ue5c1'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // As with alv_collapse, the second colour array is "#FF000000" and the third is "#FFFFFFFF",
      // the reverse of most entries. Keep this order when copying from or to other entries.
      mMap.put("alv_download",new IconDescriptor("alv_download","no Name", new Character[] {'\uec2b'},new String[]{"#FF666666"},new String[]{"#FF000000"},new String[]{"#FFFFFFFF"},"1"," "));
      // The first colour array repeats "#FF009DE0" at positions three and four. Each of the four
      // characters still needs its own element in every array.
      mMap.put("b_icon",new IconDescriptor("b_icon","no Name", new Character[] {'\ue296', '\ue8e7', '\ue8e8', '\ue8e9'},new String[]{"#FF666666","#FFF0AB00","#FF009DE0","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("pswbel",new IconDescriptor("pswbel","no Name", new Character[] {'\ue555'},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("aggreg",new IconDescriptor("aggreg","no Name", new Character[] {'\ue581'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("resubm",new IconDescriptor("resubm","no Name", new Character[] {'\ue557', '\ue9d8'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("pckapp",new IconDescriptor("pckapp","no Name", new Character[] {'\ue709', '\uea58'},new String[]{"#FF666666","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"3"," "));
      mMap.put("b_dims",new IconDescriptor("b_dims","no Name", new Character[] {'\ue368'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("f_prnt",new IconDescriptor("f_prnt","no Name", new Character[] {'\ue24b', '\ue8a7'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("clbltr",new IconDescriptor("clbltr","no Name", new Character[] {'\ue672', '\uebbb'},new String[]{"#FF009DE0","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("brdins",new IconDescriptor("brdins","no Name", new Character[] {'\ue6d2'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"1"," "));
      mMap.put("modobj",new IconDescriptor("modobj","no Name", new Character[] {'\ue611'},new String[]{"#FFF0AB00"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("bgequa",new IconDescriptor("bgequa","no Name", new Character[] {'\ue230'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      // Both elements of the first colour array are the same value. That is still two entries,
      // because the Character array has two elements and the lengths must match.
      mMap.put("shexjo",new IconDescriptor("shexjo","no Name", new Character[] {'\ue55a', '\uebde'},new String[]{"#FF666666","#FF666666"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("wfwier",new IconDescriptor("wfwier","no Name", new Character[] {'\ue496'},new String[]{"#FFCC1919"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("b_fort",new IconDescriptor("b_fort","no Name", new Character[] {'\ue36d', '\uea72', '\uea73', '\uea74'},new String[]{"#FF666666","#FFF0AB00","#FF009DE0","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("b_dilo",new IconDescriptor("b_dilo","no Name", new Character[] {'\ue367'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("bnborp",new IconDescriptor("bnborp","no Name", new Character[] {'\ue3c8', '\ue4d3', '\ue4a4'},new String[]{"#FF666666","#FFCC1919","#FFF0AB00"},new String[]{"#FFFFFFFF","#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000","#FF000000"},"2"," "));
      mMap.put("transl",new IconDescriptor("transl","no Name", new Character[] {'\ue5c6', '\uea0e'},new String[]{"#FF666666","#FF009DE0"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"1"," "));
      mMap.put("phiocl",new IconDescriptor("phiocl","no Name", new Character[] {'\ue6a6'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("transf",new IconDescriptor("transf","no Name", new Character[] {'\ue646'},new String[]{"#FF008A3B"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
      mMap.put("utcnac",new IconDescriptor("utcnac","no Name", new Character[] {'\ue716', '\uea5c'},new String[]{"#FF666666","#FFCC1919"},new String[]{"#FFFFFFFF","#FFFFFFFF"},new String[]{"#FF000000","#FF000000"},"2"," "));
      mMap.put("t_time",new IconDescriptor("t_time","no Name", new Character[] {'\ue264'},new String[]{"#FF666666"},new String[]{"#FFFFFFFF"},new String[]{"#FF000000"},"2"," "));
	}

	/**
	 * Returns the live static map, not a copy. A caller that adds, replaces or removes an entry
	 * changes what every later lookup in the program sees. Entries appear only after the init
	 * method that registers them has run; until then a lookup for such a name returns null.
	 */
	public static HashMap<String, IconDescriptor> getIconMap()
	{
		// Any change to this return value, such as wrapping or copying the map, changes whether
		// callers can modify the shared map.
		return mMap;
	}
}
