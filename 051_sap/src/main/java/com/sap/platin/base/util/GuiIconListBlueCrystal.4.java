package com.sap.platin.base.util;

import java.util.HashMap;

/**
 * Holds one shared, static map from icon name to IconDescriptor, filled by put calls in static
 * init methods such as init4. All state is static, so every caller sees the same entries. The map
 * is created when the class loads, so before any init method runs it is empty rather than null.
 */
public class GuiIconListBlueCrystal {

/********************************************************************************/
/*** MAP with icon name, content (icon character) and color of the icons       ***/
/********************************************************************************/

	private static HashMap<String, IconDescriptor> mMap = new HashMap<String, IconDescriptor>();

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
