package com.sap.platin.base.util;

import java.util.HashMap;

/**
 * GuiIconListBlueCrystal holds one static table that maps an icon key to an IconDescriptor.
 * Nothing shown here is per-instance, so every caller of init3 writes into the same table. Each
 * entry is built from eight arguments in a fixed order: the key again, a name string, an array of
 * glyph characters, three colour arrays, a digit string and a trailing string.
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
}
