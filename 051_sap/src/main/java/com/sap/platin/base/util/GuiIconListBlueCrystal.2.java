package com.sap.platin.base.util;

import java.util.HashMap;

/**
 * This class holds icon descriptors in one static map keyed by icon name. In every entry init2
 * adds, the key string equals the first IconDescriptor argument. A new entry should repeat the
 * same text in both places.
 */
public class GuiIconListBlueCrystal
{
    /**
     * The map is created during class initialization, so it already exists when init2 runs. init2
     * only adds to it and never clears it. A HashMap gives no insertion-order guarantee, so
     * nothing may rely on the order of the puts below when iterating. If the 600 puts start from
     * an empty map with distinct keys, the table doubles six times, from the default 16 buckets to
     * 1024.
     */
    private static HashMap<String,IconDescriptor> mMap = new HashMap<String,IconDescriptor>();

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
}
