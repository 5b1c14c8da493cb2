package com.sap.platin.r3.util;

import com.sap.platin.base.util.IconDescriptor;

import java.util.HashMap;

public class GuiIconList
{
   private static HashMap<String, IconDescriptor> mMap = new HashMap<String, IconDescriptor>(); ;


   /**
    * Adds icon descriptors to the icon map
    */
   public static void init3() {

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe280, 0xe8d2},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_bnso", new IconDescriptor("b_bnso", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("bwasan", new IconDescriptor("bwasan", "no Name", new Character[] {0xe742},
                  new String[] {""}, "2", " "));

      mMap.put("sapals", new IconDescriptor("sapals", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("n_erro", new IconDescriptor("n_erro", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("suboin", new IconDescriptor("suboin", "no Name", new Character[] { 0xe630, 0xea25},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab9},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaba},
                  new String[] {""}, "1", " "));

      mMap.put("suboit", new IconDescriptor("suboit", "no Name", new Character[] { 0xe631, 0xea26},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab5},
                  new String[] {""}, "1", " "));

      mMap.put("actgro", new IconDescriptor("actgro", "no Name", new Character[] {},
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab6},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab7},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe263},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab8},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab1},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab2},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab3},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab4},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac5},
                  new String[] {""}, "1", " "));

      mMap.put("staale", new IconDescriptor("staale", "no Name", new Character[] { 0xe62c, 0xea23},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac6},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe681},
                  new String[] {""}, "1", " "));

      mMap.put("gisdem", new IconDescriptor("gisdem", "no Name", new Character[] { 0xe695},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac4},
                  new String[] {""}, "1", " "));

      mMap.put("aligce", new IconDescriptor("aligce", "no Name", new Character[] { 0xe512},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac0},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac1},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac2},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac3},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeabc},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeabd},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeabe},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeabf},
                  new String[] {""}, "1", " "));

      mMap.put("besuch", new IconDescriptor("besuch", "no Name", new Character[] {},
                  new String[] {"", "", "", ""}, "1", " "));

      mMap.put("part12*", new IconDescriptor("part12*", "no Name", new Character[] { 0xe42d},
                  new String[] {""}, "1", " "));

      mMap.put("syalse", new IconDescriptor("syalse", "no Name", new Character[] { 0xe563, 0xe9e0},
                  new String[] {"", ""}, "2", " "));

      mMap.put("syrese", new IconDescriptor("syrese", "no Name", new Character[] { 0xe566},
                  new String[] {""}, "2", " "));

      mMap.put("b_spce", new IconDescriptor("b_spce", "no Name", new Character[] { 0xe2b0},
                  new String[] {""}, "2", " "));

      mMap.put("b_tfly", new IconDescriptor("b_tfly", "no Name", new Character[] { 0xe3a8},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa3},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa4},
                  new String[] {""}, "1", " "));

      mMap.put("t_soun", new IconDescriptor("t_soun", "no Name", new Character[] { 0xe262},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa5},
                  new String[] {""}, "1", " "));

      mMap.put("bgmore", new IconDescriptor("bgmore", "no Name", new Character[] { 0xe237, 0xe2dc},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa6},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea9f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa0},
                  new String[] {""}, "1", " "));

      mMap.put("dataup", new IconDescriptor("dataup", "no Name", new Character[] { 0xe3dd, 0xe4db},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa1},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa2},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2ee},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea9d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe546},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea9e},
                  new String[] {""}, "1", " "));

      mMap.put("xbatch", new IconDescriptor("xbatch", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe588, 0xe9f0},
                  new String[] {"", ""}, "1", " "));

      mMap.put("bwincs", new IconDescriptor("bwincs", "no Name", new Character[] { 0xe51d, 0xe9bc},
                  new String[] {"", ""}, "1", " "));

      mMap.put("psprde", new IconDescriptor("psprde", "no Name", new Character[] { 0xe553, 0xe9d6},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaae},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaaf},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab0},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaaa},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaab},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaac},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaad},
                  new String[] {""}, "1", " "));

      mMap.put("brnequ", new IconDescriptor("brnequ", "no Name", new Character[] { 0xe242},
                  new String[] {""}, "2", " "));

      mMap.put("bwinci", new IconDescriptor("bwinci", "no Name", new Character[] { 0xe51c},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5f7, 0xea1d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa7},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa8},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaa9},
                  new String[] {""}, "1", " "));

      mMap.put("unie093", new IconDescriptor("unie093", "no Name", new Character[] { 0xe093},
                  new String[] {""}, "1", " "));

      mMap.put("unie092", new IconDescriptor("unie092", "no Name", new Character[] { 0xe092},
                  new String[] {""}, "1", " "));

      mMap.put("unie095", new IconDescriptor("unie095", "no Name", new Character[] { 0xe095},
                  new String[] {""}, "1", " "));

      mMap.put("b_bwic", new IconDescriptor("b_bwic", "no Name",
                  new Character[] {},
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("unie094", new IconDescriptor("unie094", "no Name", new Character[] { 0xe094},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe70e},
                  new String[] {""}, "2", " "));

      mMap.put("unie091", new IconDescriptor("unie091", "no Name", new Character[] { 0xe091},
                  new String[] {""}, "1", " "));

      mMap.put("inmali", new IconDescriptor("inmali", "no Name", new Character[] { 0xe53b, 0xe9d2},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie090", new IconDescriptor("unie090", "no Name", new Character[] { 0xe090},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe60b, 0xe808},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_todo", new IconDescriptor("b_todo", "no Name", new Character[] { 0xe327, 0xe93d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie097", new IconDescriptor("unie097", "no Name", new Character[] { 0xe097},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2ef},
                  new String[] {""}, "2", " "));

      mMap.put("unie096", new IconDescriptor("unie096", "no Name", new Character[] { 0xe096},
                  new String[] {""}, "1", " "));

      mMap.put("unie099", new IconDescriptor("unie099", "no Name", new Character[] { 0xe099},
                  new String[] {""}, "2", " "));

      mMap.put("unie098", new IconDescriptor("unie098", "no Name", new Character[] { 0xe098},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea91},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe08b},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea92},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe08a},
                  new String[] {""}, "1", " "));

      mMap.put("b_akti", new IconDescriptor("b_akti", "no Name", new Character[] { 0xe273},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe281},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe08d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe08c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea8d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea8e},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea8f},
                  new String[] {""}, "1", " "));

      mMap.put("propri", new IconDescriptor("propri", "no Name", new Character[] { 0xe415},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea90},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe323, 0xe4c7},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea8c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe481},
                  new String[] {""}, "2", " "));

      mMap.put("propro", new IconDescriptor("propro", "no Name", new Character[] { 0xe6ac},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe08f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe08e},
                  new String[] {""}, "1", " "));

      mMap.put("zusuch", new IconDescriptor("zusuch", "no Name", new Character[] {},
                  new String[] {"", "", "", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe76f, 0xe84f},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea9c},
                  new String[] {""}, "1", " "));

      mMap.put("wdmmat", new IconDescriptor("wdmmat", "no Name", new Character[] { 0xe770},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe526, 0xe9c4},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09b},
                  new String[] {""}, "1", " "));

      mMap.put("loguss", new IconDescriptor("loguss", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09e},
                  new String[] {""}, "1", " "));

      mMap.put("logusr", new IconDescriptor("logusr", "no Name", new Character[] { 0xe401, 0xe4fb},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea98},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea99},
                  new String[] {""}, "1", " "));

      mMap.put("instal", new IconDescriptor("instal", "no Name", new Character[] { 0xe3ee, 0xe7d9},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea9a},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09a},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea9b},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea94},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe72b},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea95},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea96},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea97},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea93},
                  new String[] {""}, "1", " "));

      mMap.put("unie071", new IconDescriptor("unie071", "no Name", new Character[] { 0xe071},
                  new String[] {""}, "1", " "));

      mMap.put("f_mark", new IconDescriptor("f_mark", "no Name", new Character[] { 0xe2c7, 0xe911},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie070", new IconDescriptor("unie070", "no Name", new Character[] { 0xe070},
                  new String[] {""}, "1", " "));

      mMap.put("unie073", new IconDescriptor("unie073", "no Name", new Character[] { 0xe073},
                  new String[] {""}, "1", " "));

      mMap.put("unie072", new IconDescriptor("unie072", "no Name", new Character[] { 0xe072},
                  new String[] {""}, "1", " "));

      mMap.put("b_stol", new IconDescriptor("b_stol", "no Name", new Character[] { 0xe3a2},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe609},
                  new String[] {""}, "1", " "));

      mMap.put("unie079", new IconDescriptor("unie079", "no Name", new Character[] { 0xe079},
                  new String[] {""}, "1", " "));

      mMap.put("unie078", new IconDescriptor("unie078", "no Name", new Character[] { 0xe078},
                  new String[] {""}, "1", " "));

      mMap.put("justif", new IconDescriptor("justif", "no Name", new Character[] { 0xe541},
                  new String[] {""}, "1", " "));

      mMap.put("b_ston", new IconDescriptor("b_ston", "no Name", new Character[] {},
                  new String[] {"", "", "", ""}, "1", " "));

      mMap.put("unie075", new IconDescriptor("unie075", "no Name", new Character[] { 0xe075},
                  new String[] {""}, "1", " "));

      mMap.put("unie074", new IconDescriptor("unie074", "no Name", new Character[] { 0xe074},
                  new String[] {""}, "1", " "));

      mMap.put("unie077", new IconDescriptor("unie077", "no Name", new Character[] { 0xe077},
                  new String[] {""}, "1", " "));

      mMap.put("b_stor", new IconDescriptor("b_stor", "no Name", new Character[] { 0xe465},
                  new String[] {""}, "2", " "));

      mMap.put("unie076", new IconDescriptor("unie076", "no Name", new Character[] { 0xe076},
                  new String[] {""}, "1", " "));

      mMap.put("b_stou", new IconDescriptor("b_stou", "no Name", new Character[] { 0xe321, 0xe4c5},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe06b},
                  new String[] {""}, "1", " "));

      mMap.put("b_stov", new IconDescriptor("b_stov", "no Name", new Character[] { 0xe322, 0xe4c6},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe492},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe06a},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5c5},
                  new String[] {""}, "2", " "));

      mMap.put("b_opta", new IconDescriptor("b_opta", "no Name", new Character[] { 0xe222, 0xe8b8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_fast", new IconDescriptor("b_fast", "no Name", new Character[] { 0xe448},
                  new String[] {""}, "1", " "));

      mMap.put("b_acfa", new IconDescriptor("b_acfa", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe06d},
                  new String[] {""}, "1", " "));

      mMap.put("b_exch", new IconDescriptor("b_exch", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe06c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe06f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe06e},
                  new String[] {""}, "1", " "));

      mMap.put("unie082", new IconDescriptor("unie082", "no Name", new Character[] { 0xe082},
                  new String[] {""}, "1", " "));

      mMap.put("unie081", new IconDescriptor("unie081", "no Name", new Character[] { 0xe081},
                  new String[] {""}, "1", " "));

      mMap.put("part10", new IconDescriptor("part10", "no Name", new Character[] { 0xe6d0},
                  new String[] {""}, "1", " "));

      mMap.put("unie084", new IconDescriptor("unie084", "no Name", new Character[] { 0xe084},
                  new String[] {""}, "1", " "));

      mMap.put("part11", new IconDescriptor("part11", "no Name", new Character[] { 0xe740},
                  new String[] {""}, "1", " "));

      mMap.put("utinst", new IconDescriptor("utinst", "no Name", new Character[] { 0xe718},
                  new String[] {""}, "2", " "));

      mMap.put("unie083", new IconDescriptor("unie083", "no Name", new Character[] { 0xe083},
                  new String[] {""}, "1", " "));

      mMap.put("part12", new IconDescriptor("part12", "no Name", new Character[] { 0xe3c3},
                  new String[] {""}, "1", " "));

      mMap.put("unie080", new IconDescriptor("unie080", "no Name", new Character[] { 0xe080},
                  new String[] {""}, "1", " "));

      mMap.put("unie089", new IconDescriptor("unie089", "no Name", new Character[] { 0xe089},
                  new String[] {""}, "1", " "));

      mMap.put("unie086", new IconDescriptor("unie086", "no Name", new Character[] { 0xe086},
                  new String[] {""}, "1", " "));

      mMap.put("unie085", new IconDescriptor("unie085", "no Name", new Character[] { 0xe085},
                  new String[] {""}, "1", " "));

      mMap.put("loiocl", new IconDescriptor("loiocl", "no Name", new Character[] { 0xe6a1},
                  new String[] {""}, "2", " "));

      mMap.put("unie088", new IconDescriptor("unie088", "no Name", new Character[] { 0xe088},
                  new String[] {""}, "1", " "));

      mMap.put("unie087", new IconDescriptor("unie087", "no Name", new Character[] { 0xe087},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07a},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f3},
                  new String[] {""}, "2", " "));

      mMap.put("b_bwit", new IconDescriptor("b_bwit", "no Name", new Character[] { 0xe3c6},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07c},
                  new String[] {""}, "1", " "));

      mMap.put("b_bwis", new IconDescriptor("b_bwis", "no Name", new Character[] { 0xe2f2},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07b},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("policy", new IconDescriptor("policy", "no Name", new Character[] { 0xe5ad, 0xe5e7},
                  new String[] {"", ""}, "2", " "));

      mMap.put("part1*", new IconDescriptor("part1*", "no Name", new Character[] { 0xe267},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07e},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07d},
                  new String[] {""}, "1", " "));

      mMap.put("b_bwio", new IconDescriptor("b_bwio", "no Name", new Character[] { 0xe2f1, 0xe7c4},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07f},
                  new String[] {""}, "1", " "));

      mMap.put("unie051", new IconDescriptor("unie051", "no Name", new Character[] { 0xe051},
                  new String[] {""}, "1", " "));

      mMap.put("unie050", new IconDescriptor("unie050", "no Name", new Character[] { 0xe050},
                  new String[] {""}, "1", " "));

      mMap.put("clretr", new IconDescriptor("clretr", "no Name", new Character[] { 0xe679, 0xe815},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe64e},
                  new String[] {""}, "2", " "));

      mMap.put("unie057", new IconDescriptor("unie057", "no Name", new Character[] { 0xe057},
                  new String[] {""}, "1", " "));

      mMap.put("unie056", new IconDescriptor("unie056", "no Name", new Character[] { 0xe056},
                  new String[] {""}, "1", " "));

      mMap.put("unie059", new IconDescriptor("unie059", "no Name", new Character[] { 0xe059},
                  new String[] {""}, "1", " "));

      mMap.put("unie058", new IconDescriptor("unie058", "no Name", new Character[] { 0xe058},
                  new String[] {""}, "1", " "));

      mMap.put("unie053", new IconDescriptor("unie053", "no Name", new Character[] { 0xe053},
                  new String[] {""}, "1", " "));

      mMap.put("unie052", new IconDescriptor("unie052", "no Name", new Character[] { 0xe052},
                  new String[] {""}, "1", " "));

      mMap.put("unie055", new IconDescriptor("unie055", "no Name", new Character[] { 0xe055},
                  new String[] {""}, "1", " "));

      mMap.put("daenup", new IconDescriptor("daenup", "no Name", new Character[] { 0xe3da, 0xe4d8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie054", new IconDescriptor("unie054", "no Name", new Character[] { 0xe054},
                  new String[] {""}, "1", " "));

      mMap.put("dataor", new IconDescriptor("dataor", "no Name", new Character[] { 0xe3db, 0xe4d9},
                  new String[] {"", ""}, "2", " "));

      mMap.put("aenode", new IconDescriptor("aenode", "no Name", new Character[] { 0xe663},
                  new String[] {""}, "2", " "));

      mMap.put("n_info", new IconDescriptor("n_info", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("dataou", new IconDescriptor("dataou", "no Name", new Character[] { 0xe3dc, 0xe4da},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie049", new IconDescriptor("unie049", "no Name", new Character[] { 0xe049},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe04f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe04e},
                  new String[] {""}, "1", " "));

      mMap.put("ramimi", new IconDescriptor("ramimi", "no Name", new Character[] { 0xe6ad},
                  new String[] {""}, "2", " "));

      mMap.put("part2*", new IconDescriptor("part2*", "no Name", new Character[] { 0xe2d7},
                  new String[] {""}, "1", " "));

      mMap.put("bwanpr", new IconDescriptor("bwanpr", "no Name", new Character[] { 0xe741},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe04b},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe04a},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe04d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe04c},
                  new String[] {""}, "1", " "));

      mMap.put("unie060", new IconDescriptor("unie060", "no Name", new Character[] { 0xe060},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("unie062", new IconDescriptor("unie062", "no Name", new Character[] { 0xe062},
                  new String[] {""}, "1", " "));

      mMap.put("s_qual", new IconDescriptor("s_qual", "no Name",
                  new Character[] {},
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("unie061", new IconDescriptor("unie061", "no Name", new Character[] { 0xe061},
                  new String[] {""}, "1", " "));

      mMap.put("allgre", new IconDescriptor("allgre", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe48c},
                  new String[] {""}, "2", " "));

      mMap.put("b_exec", new IconDescriptor("b_exec", "no Name", new Character[] { 0xe211, 0xe4ac},
                  new String[] {"", ""}, "1", " "));

      mMap.put("unie068", new IconDescriptor("unie068", "no Name", new Character[] { 0xe068},
                  new String[] {""}, "1", " "));

      mMap.put("unie067", new IconDescriptor("unie067", "no Name", new Character[] { 0xe067},
                  new String[] {""}, "1", " "));

      mMap.put("xidocs", new IconDescriptor("xidocs", "no Name", new Character[] { 0xe571, 0xe9e7},
                  new String[] {"", ""}, "1", " "));

      mMap.put("unie069", new IconDescriptor("unie069", "no Name", new Character[] { 0xe069},
                  new String[] {""}, "1", " "));

      mMap.put("unie064", new IconDescriptor("unie064", "no Name", new Character[] { 0xe064},
                  new String[] {""}, "1", " "));

      mMap.put("unie063", new IconDescriptor("unie063", "no Name", new Character[] { 0xe063},
                  new String[] {""}, "1", " "));

      mMap.put("b_urls", new IconDescriptor("b_urls", "no Name", new Character[] { 0xe3ae, 0xe6c7},
                  new String[] {"", ""}, "2", " "));

      mMap.put("outemp", new IconDescriptor("outemp", "no Name", new Character[] { 0xe620, 0xe80d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("remrow", new IconDescriptor("remrow", "no Name", new Character[] { 0xe418},
                  new String[] {""}, "2", " "));

      mMap.put("unie066", new IconDescriptor("unie066", "no Name", new Character[] { 0xe066},
                  new String[] {""}, "1", " "));

      mMap.put("unie065", new IconDescriptor("unie065", "no Name", new Character[] { 0xe065},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe05a},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe72e, 0xe87c},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe70a},
                  new String[] {"#FFFA6800"}, "3", " "));

      mMap.put("clalte", new IconDescriptor("clalte", "no Name", new Character[] { 0xe670},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe70b},
                  new String[] {""}, "3", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe05f},
                  new String[] {""}, "1", " "));

      mMap.put("part3*", new IconDescriptor("part3*", "no Name", new Character[] { 0xe348},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe05c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe05b},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe05e},
                  new String[] {""}, "1", " "));

      mMap.put("b_mbac", new IconDescriptor("b_mbac", "no Name", new Character[] { 0xe376, 0xe952},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe05d},
                  new String[] {""}, "1", " "));

      mMap.put("b_mbed", new IconDescriptor("b_mbed", "no Name", new Character[] { 0xe312, 0xe4c2},
                  new String[] {"", ""}, "2", " "));

      mMap.put("datama", new IconDescriptor("datama", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("peradm", new IconDescriptor("peradm", "no Name", new Character[] { 0xe5ab, 0xea04},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie035", new IconDescriptor("unie035", "no Name", new Character[] { 0xe035},
                  new String[] {""}, "1", " "));

      mMap.put("unie034", new IconDescriptor("unie034", "no Name", new Character[] { 0xe034},
                  new String[] {""}, "1", " "));

      mMap.put("unie037", new IconDescriptor("unie037", "no Name", new Character[] { 0xe037},
                  new String[] {""}, "1", " "));

      mMap.put("unie036", new IconDescriptor("unie036", "no Name", new Character[] { 0xe036},
                  new String[] {""}, "1", " "));

      mMap.put("unie031", new IconDescriptor("unie031", "no Name", new Character[] { 0xe031},
                  new String[] {""}, "1", " "));

      mMap.put("unie030", new IconDescriptor("unie030", "no Name", new Character[] { 0xe030},
                  new String[] {""}, "1", " "));

      mMap.put("unie033", new IconDescriptor("unie033", "no Name", new Character[] { 0xe033},
                  new String[] {""}, "1", " "));

      mMap.put("unie032", new IconDescriptor("unie032", "no Name", new Character[] { 0xe032},
                  new String[] {""}, "1", " "));

      mMap.put("unie028", new IconDescriptor("unie028", "no Name", new Character[] { 0xe028},
                  new String[] {""}, "1", " "));

      mMap.put("unie027", new IconDescriptor("unie027", "no Name", new Character[] { 0xe027},
                  new String[] {""}, "1", " "));

      mMap.put("elemen", new IconDescriptor("elemen", "no Name", new Character[] { 0xe59b},
                  new String[] {""}, "2", " "));

      mMap.put("s_mdin", new IconDescriptor("s_mdin", "no Name", new Character[] { 0xe33b, 0xe942},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie029", new IconDescriptor("unie029", "no Name", new Character[] { 0xe029},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe02d},
                  new String[] {""}, "1", " "));

      mMap.put("part4*", new IconDescriptor("part4*", "no Name", new Character[] { 0xe3b8},
                  new String[] {""}, "1", " "));

      mMap.put("bwtran", new IconDescriptor("bwtran", "no Name", new Character[] { 0xe752, 0xea65},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe02c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe02f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe02e},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe02b},
                  new String[] {""}, "1", " "));

      mMap.put("gispro", new IconDescriptor("gispro", "no Name", new Character[] { 0xe69a},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe779},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe02a},
                  new String[] {""}, "1", " "));

      mMap.put("b_posn", new IconDescriptor("b_posn", "no Name", new Character[] { 0xe2a6, 0xe8fe},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie040", new IconDescriptor("unie040", "no Name", new Character[] { 0xe040},
                  new String[] {""}, "1", " "));

      mMap.put("wdivat", new IconDescriptor("wdivat", "no Name", new Character[] { 0xe425, 0xe97b},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe72c},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5f4, 0xe5ea},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_unbe", new IconDescriptor("b_unbe", "no Name", new Character[] { 0xe329},
                  new String[] {""}, "2", " "));

      mMap.put("b_post", new IconDescriptor("b_post", "no Name", new Character[] { 0xe457},
                  new String[] {""}, "2", " "));

      mMap.put("unie046", new IconDescriptor("unie046", "no Name", new Character[] { 0xe046},
                  new String[] {""}, "1", " "));

      mMap.put("webbrd", new IconDescriptor("webbrd", "no Name",
                  new Character[] {},
                  new String[] {"", "", "", "", ""}, "1", " "));

      mMap.put("unie045", new IconDescriptor("unie045", "no Name", new Character[] { 0xe045},
                  new String[] {""}, "1", " "));

      mMap.put("unie048", new IconDescriptor("unie048", "no Name", new Character[] { 0xe048},
                  new String[] {""}, "1", " "));

      mMap.put("unie047", new IconDescriptor("unie047", "no Name", new Character[] { 0xe047},
                  new String[] {""}, "1", " "));

      mMap.put("unie042", new IconDescriptor("unie042", "no Name", new Character[] { 0xe042},
                  new String[] {""}, "1", " "));

      mMap.put("unie041", new IconDescriptor("unie041", "no Name", new Character[] { 0xe041},
                  new String[] {""}, "1", " "));

      mMap.put("axnode", new IconDescriptor("axnode", "no Name", new Character[] { 0xe666, 0xea37},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe72d},
                  new String[] {""}, "2", " "));

      mMap.put("unie044", new IconDescriptor("unie044", "no Name", new Character[] { 0xe044},
                  new String[] {""}, "1", " "));

      mMap.put("unie043", new IconDescriptor("unie043", "no Name", new Character[] { 0xe043},
                  new String[] {""}, "1", " "));

      mMap.put("subbui", new IconDescriptor("subbui", "no Name", new Character[] { 0xe62f, 0xea24},
                  new String[] {"", ""}, "1", " "));

      mMap.put("unie039", new IconDescriptor("unie039", "no Name", new Character[] { 0xe039},
                  new String[] {""}, "1", " "));

      mMap.put("b_ibox", new IconDescriptor("b_ibox", "no Name", new Character[] { 0xe44a, 0xe98f},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie038", new IconDescriptor("unie038", "no Name", new Character[] { 0xe038},
                  new String[] {""}, "1", " "));

      mMap.put("webbrk", new IconDescriptor("webbrk", "no Name",
                  new Character[] {},
                  new String[] {"", "", "", "", ""}, "1", " "));

      mMap.put("raminu", new IconDescriptor("raminu", "no Name", new Character[] { 0xe6ae},
                  new String[] {""}, "2", " "));

      mMap.put("part5*", new IconDescriptor("part5*", "no Name", new Character[] { 0xe49f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe03e},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe03d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f5},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe03f},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe03a},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe03c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe03b},
                  new String[] {""}, "1", " "));

      mMap.put("conare", new IconDescriptor("conare", "no Name", new Character[] { 0xe470},
                  new String[] {""}, "2", " "));

      mMap.put("b_slip", new IconDescriptor("b_slip", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("b_slis", new IconDescriptor("b_slis", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe731, 0xe87d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unassi", new IconDescriptor("unassi", "no Name", new Character[] { 0xe5c9, 0xea11},
                  new String[] {"", ""}, "2", " "));

      mMap.put("empty_sfcanc", new IconDescriptor("empty_sfcanc", "no Name", new Character[] { 0xe4b0},
                  new String[] {""}, "1", " "));

      mMap.put("wdmono", new IconDescriptor("wdmono", "no Name", new Character[] { 0xe773, 0xe851},
                  new String[] {"", ""}, "2", " "));

      mMap.put("sortun", new IconDescriptor("sortun", "no Name", new Character[] { 0xe55c},
                  new String[] {""}, "1", " "));

      mMap.put("wdvifr", new IconDescriptor("wdvifr", "no Name", new Character[] { 0xe784},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6c5},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2ff, 0xe4c1},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6e2, 0xe81b},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2fe, 0xe4c0},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2fd},
                  new String[] {""}, "1", " "));

      mMap.put("b_bwse", new IconDescriptor("b_bwse", "no Name", new Character[] { 0xe2fc},
                  new String[] {""}, "1", " "));

      mMap.put("recoal", new IconDescriptor("recoal", "no Name", new Character[] { 0xe70f},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe729},
                  new String[] {""}, "2", " "));

      mMap.put("wdappl", new IconDescriptor("wdappl", "no Name", new Character[] { 0xe766, 0xe84c},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2fb, 0xe92a},
                  new String[] {"", ""}, "2", " "));

      mMap.put("telcal", new IconDescriptor("telcal", "no Name", new Character[] { 0xe63e},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2ca, 0xe914},
                  new String[] {"", ""}, "1", " "));

      mMap.put("ppepaa", new IconDescriptor("ppepaa", "no Name", new Character[] { 0xe6a9, 0xea50},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2fa, 0xe929},
                  new String[] {"", ""}, "2", " "));

      mMap.put("fehler", new IconDescriptor("fehler", "no Name", new Character[] { 0xe477, 0xe4a0},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f9, 0xe928},
                  new String[] {"", ""}, "2", " "));

      mMap.put("retpro", new IconDescriptor("retpro", "no Name", new Character[] { 0xe75a},
                  new String[] {""}, "2", " "));

      mMap.put("wdapps", new IconDescriptor("wdapps", "no Name", new Character[] { 0xe767},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe725},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2c5},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f8, 0xe927},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f7, 0xe926},
                  new String[] {"", ""}, "2", " "));

      mMap.put("symspo", new IconDescriptor("symspo", "no Name", new Character[] { 0xe565, 0xe9e1},
                  new String[] {"", ""}, "2", " "));

      mMap.put("ioattr", new IconDescriptor("ioattr", "no Name", new Character[] { 0xe69f, 0xea4c},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_crea", new IconDescriptor("b_crea", "no Name", new Character[] { 0xe20a},
                  new String[] {""}, "2", " "));

      mMap.put("gisdot", new IconDescriptor("gisdot", "no Name", new Character[] { 0xe696},
                  new String[] {""}, "2", " "));

      mMap.put("outreq", new IconDescriptor("outreq", "no Name", new Character[] { 0xe54c},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f6},
                  new String[] {""}, "2", " "));

      mMap.put("b_msho", new IconDescriptor("b_msho", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe548, 0xe9d5},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe430},
                  new String[] {""}, "1", " "));

      mMap.put("differ", new IconDescriptor("differ", "no Name", new Character[] { 0xe594},
                  new String[] {""}, "2", " "));

      mMap.put("bwsour", new IconDescriptor("bwsour", "no Name", new Character[] { 0xe750, 0xea63},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe3c2},
                  new String[] {""}, "1", " "));

      mMap.put("termin", new IconDescriptor("termin", "no Name", new Character[] { 0xe5c3},
                  new String[] {""}, "2", " "));

      mMap.put("wdreno", new IconDescriptor("wdreno", "no Name", new Character[] { 0xe776, 0xe84e},
                  new String[] {"", ""}, "2", " "));

      mMap.put("financ", new IconDescriptor("financ", "no Name", new Character[] { 0xe59d, 0xe7f8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("wfrewi", new IconDescriptor("wfrewi", "no Name", new Character[] { 0xe48f},
                  new String[] {""}, "2", " "));

      mMap.put("pagedo", new IconDescriptor("pagedo", "no Name", new Character[] { 0xe5a8},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("rouseq", new IconDescriptor("rouseq", "no Name", new Character[] { 0xe5b8},
                  new String[] {""}, "2", " "));

      mMap.put("drwfre", new IconDescriptor("drwfre", "no Name", new Character[] { 0xe687},
                  new String[] {""}, "2", " "));

      mMap.put("roreso", new IconDescriptor("roreso", "no Name", new Character[] { 0xe5b6, 0xea09},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_acom", new IconDescriptor("b_acom", "no Name", new Character[] { 0xe2e9},
                  new String[] {""}, "2", " "));

      mMap.put("dislin", new IconDescriptor("dislin", "no Name", new Character[] { 0xe595},
                  new String[] {""}, "2", " "));

      mMap.put("mailsu", new IconDescriptor("mailsu", "no Name", new Character[] { 0xe480, 0xe9aa},
                  new String[] {"", ""}, "1", " "));

      mMap.put("xtelin", new IconDescriptor("xtelin", "no Name", new Character[] { 0xe49e},
                  new String[] {""}, "2", " "));

      mMap.put("mailsr", new IconDescriptor("mailsr", "no Name", new Character[] { 0xe47f, 0xe9a9},
                  new String[] {"", ""}, "1", " "));

      mMap.put("rosuop", new IconDescriptor("rosuop", "no Name", new Character[] { 0xe5b7, 0xea0a},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe25a, 0xe4b2},
                  new String[] {"", ""}, "1", " "));

      mMap.put("insfav", new IconDescriptor("insfav", "no Name", new Character[] { 0xe53c, 0xe8a5},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("b_attr", new IconDescriptor("b_attr", "no Name", new Character[] { 0xe2ec},
                  new String[] {""}, "1", " "));

      mMap.put("connec", new IconDescriptor("connec", "no Name", new Character[] { 0xe52c},
                  new String[] {""}, "2", " "));

      mMap.put("denoco", new IconDescriptor("denoco", "no Name", new Character[] { 0xe6f8, 0xe82e},
                  new String[] {"", ""}, "2", " "));

      mMap.put("sewico", new IconDescriptor("sewico", "no Name", new Character[] { 0xe628, 0xea22},
                  new String[] {"", ""}, "2", " "));

      mMap.put("sporeq", new IconDescriptor("sporeq", "no Name", new Character[] { 0xe55d},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe300},
                  new String[] {""}, "1", " "));

      mMap.put("b_expa", new IconDescriptor("b_expa", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("psmile", new IconDescriptor("psmile", "no Name", new Character[] { 0xe5af},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2c6, 0xe7bd},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe811},
                  new String[] {""}, "1", " "));

      mMap.put("f_cutl", new IconDescriptor("f_cutl", "no Name", new Character[] { 0xe2c0},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe812},
                  new String[] {""}, "1", " "));

      mMap.put("b_tool", new IconDescriptor("b_tool", "no Name", new Character[] { 0xe2b6},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe813},
                  new String[] {""}, "1", " "));

      mMap.put("conalt", new IconDescriptor("conalt", "no Name", new Character[] { 0xe67b},
                  new String[] {""}, "2", " "));

      mMap.put("b_modl", new IconDescriptor("b_modl", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6ef},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe755},
                  new String[] {""}, "2", " "));

      mMap.put("f_cuto", new IconDescriptor("f_cuto", "no Name", new Character[] { 0xe2c1},
                  new String[] {""}, "2", " "));

      mMap.put("pawtst", new IconDescriptor("pawtst", "no Name", new Character[] { 0xe708},
                  new String[] {""}, "3", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5de},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe200},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe1ff},
                  new String[] {""}, "1", " "));

      mMap.put("b_totr", new IconDescriptor("b_totr", "no Name", new Character[] { 0xe22c},
                  new String[] {""}, "2", " "));

      mMap.put("s_txin", new IconDescriptor("s_txin", "no Name", new Character[] { 0xe340},
                  new String[] {""}, "2", " "));

      mMap.put("b_acty", new IconDescriptor("b_acty", "no Name", new Character[] { 0xe359},
                  new String[] {""}, "2", " "));

      mMap.put("b_refr", new IconDescriptor("b_refr", "no Name", new Character[] { 0xe2a9, 0xe89a},
                  new String[] {"", ""}, "2", " "));

      mMap.put("sickne", new IconDescriptor("sickne", "no Name", new Character[] { 0xe5bb, 0xe5e6},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe1fb},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe000},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe1fc},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe1fd},
                  new String[] {""}, "1", " "));

      mMap.put("accass", new IconDescriptor("accass", "no Name", new Character[] { 0xe510, 0xe7ed},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe83b},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe334, 0xe7c5},
                  new String[] {"", ""}, "2", " "));

      mMap.put("bwtarg", new IconDescriptor("bwtarg", "no Name", new Character[] { 0xe751, 0xea64},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_alet", new IconDescriptor("b_alet", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe51b, 0xe9bb},
                  new String[] {"", ""}, "1", " "));

      mMap.put("t_mail", new IconDescriptor("t_mail", "no Name", new Character[] { 0xe25f},
                  new String[] {""}, "2", " "));

      mMap.put("b_acti", new IconDescriptor("b_acti", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("difbac", new IconDescriptor("difbac", "no Name", new Character[] { 0xe593},
                  new String[] {""}, "2", " "));

      mMap.put("objlis", new IconDescriptor("objlis", "no Name", new Character[] { 0xe482},
                  new String[] {""}, "2", " "));

      mMap.put("b_alel", new IconDescriptor("b_alel", "no Name", new Character[] { 0xe43c, 0xe984},
                  new String[] {"", ""}, "2", " "));

      mMap.put("folupd", new IconDescriptor("folupd", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("b_alea", new IconDescriptor("b_alea", "no Name", new Character[] { 0xe43b, 0xe983},
                  new String[] {"", ""}, "2", " "));

      mMap.put("brgrea", new IconDescriptor("brgrea", "no Name", new Character[] { 0xe23c},
                  new String[] {""}, "2", " "));

      mMap.put("filtun", new IconDescriptor("filtun", "no Name", new Character[] { 0xe539, 0xe579},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_netg", new IconDescriptor("b_netg", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("b_acsu", new IconDescriptor("b_acsu", "no Name", new Character[] { 0xe358, 0xe4ca},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6f1, 0xe82d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_dumy", new IconDescriptor("b_dumy", "no Name", new Character[] { 0xe20f, 0xe8b5},
                  new String[] {"", ""}, "2", " "));

      mMap.put("brgreq", new IconDescriptor("brgreq", "no Name", new Character[] { 0xe23d},
                  new String[] {""}, "2", " "));

      mMap.put("raneut", new IconDescriptor("raneut", "no Name", new Character[] { 0xe6af},
                  new String[] {""}, "2", " "));

      mMap.put("logsap", new IconDescriptor("logsap", "no Name", new Character[] { 0xe3f8, 0xe7da},
                  new String[] {"", ""}, "2", " "));

      mMap.put("catalg", new IconDescriptor("catalg", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6fb},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("clwatr", new IconDescriptor("clwatr", "no Name", new Character[] { 0xe67a, 0xe816},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_bokd", new IconDescriptor("b_bokd", "no Name", new Character[] { 0xe35d, 0xe7ca},
                  new String[] {"", ""}, "1", " "));

      mMap.put("inctas", new IconDescriptor("inctas", "no Name", new Character[] { 0xe606, 0xe806},
                  new String[] {"", ""}, "2", " "));

      mMap.put("x__its", new IconDescriptor("x__its", "no Name", new Character[] { 0xe5d6, 0xea1b},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe22e},
                  new String[] {""}, "1", " "));

      mMap.put("subscr", new IconDescriptor("subscr", "no Name", new Character[] { 0xe562, 0xe7f3},
                  new String[] {"", ""}, "2", " "));

      mMap.put("f_back", new IconDescriptor("f_back", "no Name", new Character[] { 0xe245, 0xe8ab},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_graf", new IconDescriptor("b_graf", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "1", " "));

      mMap.put("b_nequ", new IconDescriptor("b_nequ", "no Name", new Character[] { 0xe21c},
                  new String[] {""}, "2", " "));

      mMap.put("b_calc", new IconDescriptor("b_calc", "no Name", new Character[] { 0xe204},
                  new String[] {""}, "2", " "));

      mMap.put("newemp", new IconDescriptor("newemp", "no Name", new Character[] { 0xe613},
                  new String[] {""}, "2", " "));

      mMap.put("tabular", new IconDescriptor("tabular", "no Name", new Character[] { 0xe34d},
                  new String[] {""}, "1", " "));

      mMap.put("b_grad", new IconDescriptor("b_grad", "no Name", new Character[] { 0xe449, 0xea7b},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("laquvo", new IconDescriptor("laquvo", "no Name", new Character[] { 0xe60c},
                  new String[] {""}, "1", " "));

      mMap.put("b_refe", new IconDescriptor("b_refe", "no Name", new Character[] { 0xe31a},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5d0},
                  new String[] {""}, "2", " "));

      mMap.put("b_totl", new IconDescriptor("b_totl", "no Name", new Character[] { 0xe22b},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe4f1},
                  new String[] {""}, "1", " "));

      mMap.put("clofol", new IconDescriptor("clofol", "no Name", new Character[] { 0xe529},
                  new String[] {""}, "2", " "));

      mMap.put("b_cewa", new IconDescriptor("b_cewa", "no Name", new Character[] { 0xe361},
                  new String[] {""}, "2", " "));

      mMap.put("b_bomb", new IconDescriptor("b_bomb", "no Name", new Character[] { 0xe35e, 0xe861},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe760},
                  new String[] {""}, "2", " "));

      mMap.put("b_unti", new IconDescriptor("b_unti", "no Name", new Character[] { 0xe32a},
                  new String[] {""}, "2", " "));

      mMap.put("dbtabl", new IconDescriptor("dbtabl", "no Name", new Character[] { 0xe6f3},
                  new String[] {""}, "1", " "));

      mMap.put("xenode", new IconDescriptor("xenode", "no Name", new Character[] { 0xe6c2},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5c4},
                  new String[] {""}, "2", " "));

      mMap.put("b_canc", new IconDescriptor("b_canc", "no Name", new Character[] { 0xe205, 0xe8b3},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_alig", new IconDescriptor("b_alig", "no Name", new Character[] { 0xe274},
                  new String[] {""}, "2", " "));

      mMap.put("b_tcar", new IconDescriptor("b_tcar", "no Name", new Character[] { 0xe3a6},
                  new String[] {""}, "2", " "));

      mMap.put("pawpun", new IconDescriptor("pawpun", "no Name", new Character[] { 0xe706},
                  new String[] {""}, "3", " "));

      mMap.put("b_odsa", new IconDescriptor("b_odsa", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("b_relc", new IconDescriptor("b_relc", "no Name", new Character[] { 0xe2aa, 0xe901},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe64d},
                  new String[] {""}, "2", " "));

      mMap.put("b_rela", new IconDescriptor("b_rela", "no Name", new Character[] { 0xe461},
                  new String[] {""}, "2", " "));

      mMap.put("b_odsi", new IconDescriptor("b_odsi", "no Name", new Character[] { 0xe37e},
                  new String[] {""}, "2", " "));

      mMap.put("b_alia", new IconDescriptor("b_alia", "no Name", new Character[] { 0xe43d, 0xe985},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_mony", new IconDescriptor("b_mony", "no Name", new Character[] { 0xe379},
                  new String[] {""}, "3", " "));

      mMap.put("xjapan", new IconDescriptor("xjapan", "no Name", new Character[] { 0xe49c, 0xe50e},
                  new String[] {"", ""}, "1", " "));

      mMap.put("leglrg", new IconDescriptor("leglrg", "no Name", new Character[] { 0xe47c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe793, 0xea69},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_book", new IconDescriptor("b_book", "no Name", new Character[] { 0xe282, 0xe4b8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_alll", new IconDescriptor("b_alll", "no Name", new Character[] { 0xe43f, 0xe987},
                  new String[] {"", ""}, "2", " "));

      mMap.put("keydat", new IconDescriptor("keydat", "no Name", new Character[] { 0xe5a3, 0xe9ff},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_alla", new IconDescriptor("b_alla", "no Name", new Character[] { 0xe43e, 0xe986},
                  new String[] {"", ""}, "2", " "));

      mMap.put("telout", new IconDescriptor("telout", "no Name", new Character[] { 0xe488},
                  new String[] {""}, "2", " "));

      mMap.put("sysdem", new IconDescriptor("sysdem", "no Name", new Character[] { 0xe5be, 0xe5e8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6e6},
                  new String[] {""}, "1", " "));

      mMap.put("crback", new IconDescriptor("crback", "no Name", new Character[] { 0xe67e},
                  new String[] {""}, "2", " "));

      mMap.put("b_greq", new IconDescriptor("b_greq", "no Name", new Character[] { 0xe214},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe786},
                  new String[] {""}, "1", " "));

      mMap.put("b_cexi", new IconDescriptor("b_cexi", "no Name", new Character[] { 0xe301},
                  new String[] {""}, "2", " "));

      mMap.put("b_bono", new IconDescriptor("b_bono", "no Name", new Character[] { 0xe35f, 0xe4cc},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_grea", new IconDescriptor("b_grea", "no Name", new Character[] { 0xe213},
                  new String[] {""}, "2", " "));

      mMap.put("cloobj", new IconDescriptor("cloobj", "no Name", new Character[] { 0xe58f, 0xe86c},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe790},
                  new String[] {""}, "1", " "));

      mMap.put("readfi", new IconDescriptor("readfi", "no Name", new Character[] { 0xe5b1},
                  new String[] {""}, "1", " "));

      mMap.put("b_cews", new IconDescriptor("b_cews", "no Name", new Character[] { 0xe3c7, 0xe966},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe791},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe792},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe713},
                  new String[] {""}, "1", " "));

      mMap.put("vanode", new IconDescriptor("vanode", "no Name", new Character[] { 0xe6ba},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe727},
                  new String[] {""}, "2", " "));

      mMap.put("part8", new IconDescriptor("part8", "no Name", new Character[] { 0xe5ef},
                  new String[] {""}, "1", " "));

      mMap.put("part7", new IconDescriptor("part7", "no Name", new Character[] { 0xe57f},
                  new String[] {""}, "1", " "));

      mMap.put("x__jpg", new IconDescriptor("x__jpg", "no Name", new Character[] { 0xe5d7},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe64f},
                  new String[] {""}, "1", " "));

      mMap.put("part9", new IconDescriptor("part9", "no Name", new Character[] { 0xe660},
                  new String[] {""}, "1", " "));

      mMap.put("part4", new IconDescriptor("part4", "no Name", new Character[] { 0xe352},
                  new String[] {""}, "1", " "));

      mMap.put("part3", new IconDescriptor("part3", "no Name", new Character[] { 0xe2e2},
                  new String[] {""}, "1", " "));

      mMap.put("part6", new IconDescriptor("part6", "no Name", new Character[] { 0xe50f},
                  new String[] {""}, "1", " "));

      mMap.put("b_genr", new IconDescriptor("b_genr", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("part5", new IconDescriptor("part5", "no Name", new Character[] { 0xe438},
                  new String[] {""}, "1", " "));

      mMap.put("adjcon", new IconDescriptor("adjcon", "no Name", new Character[] { 0xe5f0, 0xe800},
                  new String[] {"", ""}, "2", " "));

      mMap.put("dohede", new IconDescriptor("dohede", "no Name", new Character[] { 0xe534, 0xe9ce},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_more", new IconDescriptor("b_more", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe717},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5b0, 0xea07},
                  new String[] {"", ""}, "2", " "));

      mMap.put("remove", new IconDescriptor("remove", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("b_wloa", new IconDescriptor("b_wloa", "no Name", new Character[] { 0xe46a},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe726, 0xea5f},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe71a},
                  new String[] {""}, "1", " "));

      mMap.put("b_repo", new IconDescriptor("b_repo", "no Name", new Character[] { 0xe395, 0xe7ce},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_repl", new IconDescriptor("b_repl", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe338, 0xe7c6},
                  new String[] {"", ""}, "1", " "));

      mMap.put("s_hiin", new IconDescriptor("s_hiin", "no Name", new Character[] { 0xe336},
                  new String[] {""}, "2", " "));

      mMap.put("jobdet", new IconDescriptor("jobdet", "no Name", new Character[] { 0xe608},
                  new String[] {""}, "1", " "));

      mMap.put("enboou", new IconDescriptor("enboou", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe235},
                  new String[] {""}, "2", " "));

      mMap.put("enboor", new IconDescriptor("enboor", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("bnbout", new IconDescriptor("bnbout", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("bnboup", new IconDescriptor("bnboup", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("folder", new IconDescriptor("folder", "no Name", new Character[] { 0xe59e},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe65e},
                  new String[] {""}, "1", " "));

      mMap.put("inprop", new IconDescriptor("inprop", "no Name", new Character[] { 0xe3ed, 0xe96d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("paragr", new IconDescriptor("paragr", "no Name", new Character[] { 0xe6a5},
                  new String[] {""}, "1", " "));

      mMap.put("clcosp", new IconDescriptor("clcosp", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("manfem", new IconDescriptor("manfem", "no Name", new Character[] { 0xe700},
                  new String[] {""}, "1", " "));

      mMap.put("b_plaa", new IconDescriptor("b_plaa", "no Name", new Character[] { 0xe38f},
                  new String[] {""}, "2", " "));

      mMap.put("webact", new IconDescriptor("webact", "no Name", new Character[] { 0xe732},
                  new String[] {""}, "2", " "));

      mMap.put("b_plan", new IconDescriptor("b_plan", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("bwunco", new IconDescriptor("bwunco", "no Name", new Character[] { 0xe753},
                  new String[] {""}, "2", " "));

      mMap.put("colgre", new IconDescriptor("colgre", "no Name", new Character[] { 0xe52a, 0xe576},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_renm", new IconDescriptor("b_renm", "no Name", new Character[] { 0xe2ab, 0xe4ba},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_plaw", new IconDescriptor("b_plaw", "no Name", new Character[] { 0xe390},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe614, 0xe86e},
                  new String[] {"", ""}, "2", " "));

      mMap.put("anydoc", new IconDescriptor("anydoc", "no Name", new Character[] { 0xe664},
                  new String[] {""}, "3", " "));

      mMap.put("b_cass", new IconDescriptor("b_cass", "no Name", new Character[] { 0xe441, 0xe989},
                  new String[] {"", ""}, "2", " "));

      mMap.put("systpl", new IconDescriptor("systpl", "no Name", new Character[] { 0xe5c0},
                  new String[] {""}, "2", " "));

      mMap.put("trasho", new IconDescriptor("trasho", "no Name", new Character[] { 0xe5c7},
                  new String[] {""}, "1", " "));

      mMap.put("f_past", new IconDescriptor("f_past", "no Name", new Character[] { 0xe2cd, 0xe916},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_dice", new IconDescriptor("b_dice", "no Name", new Character[] { 0xe366, 0xe94a},
                  new String[] {"", ""}, "2", " "));

      mMap.put("pageup", new IconDescriptor("pageup", "no Name", new Character[] { 0xe5a9},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", "", ""}, "2", " "));

      mMap.put("b_resh", new IconDescriptor("b_resh", "no Name", new Character[] { 0xe396, 0xe7cf},
                  new String[] {"", ""}, "2", " "));

      mMap.put("stores", new IconDescriptor("stores", "no Name", new Character[] { 0xe41b},
                  new String[] {""}, "2", " "));

      mMap.put("recrul", new IconDescriptor("recrul", "no Name", new Character[] { 0xe5b3},
                  new String[] {""}, "2", " "));

      mMap.put("b_move", new IconDescriptor("b_move", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("f_pasl", new IconDescriptor("f_pasl", "no Name", new Character[] { 0xe2cc, 0xe915},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_resu", new IconDescriptor("b_resu", "no Name", new Character[] { 0xe397},
                  new String[] {""}, "2", " "));

      mMap.put("b_movr", new IconDescriptor("b_movr", "no Name", new Character[] { 0xe37a, 0xe957},
                  new String[] {"", ""}, "2", " "));

      mMap.put("bwiocs", new IconDescriptor("bwiocs", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe749},
                  new String[] {""}, "2", " "));

      mMap.put("b_supp", new IconDescriptor("b_supp", "no Name", new Character[] { 0xe3a5, 0xe7d4},
                  new String[] {"", ""}, "2", " "));

      mMap.put("bookma", new IconDescriptor("bookma", "no Name", new Character[] { 0xe669, 0xea38},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe3cb},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe95c},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("b_retr", new IconDescriptor("b_retr", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("b_addr", new IconDescriptor("b_addr", "no Name", new Character[] { 0xe202},
                  new String[] {""}, "1", " "));

      mMap.put("clcons", new IconDescriptor("clcons", "no Name", new Character[] { 0xe674},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe339},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6e1},
                  new String[] {""}, "2", " "));

      mMap.put("b_sumi", new IconDescriptor("b_sumi", "no Name", new Character[] { 0xe3a4, 0xe7d3},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_summ", new IconDescriptor("b_summ", "no Name", new Character[] { 0xe2b5},
                  new String[] {""}, "1", " "));

      mMap.put("sumneg", new IconDescriptor("sumneg", "no Name", new Character[] { 0xe637},
                  new String[] {""}, "1", " "));

      mMap.put("b_sump", new IconDescriptor("b_sump", "no Name", new Character[] { 0xe324},
                  new String[] {""}, "1", " "));

      mMap.put("shapos", new IconDescriptor("shapos", "no Name", new Character[] { 0xe629},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6d5},
                  new String[] {""}, "1", " "));

      mMap.put("varsav", new IconDescriptor("varsav", "no Name", new Character[] { 0xe48b, 0xe7ec},
                  new String[] {"", ""}, "2", " "));

      mMap.put("f_prvo", new IconDescriptor("f_prvo", "no Name", new Character[] { 0xe24c, 0xe2de},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2ce, 0xe7c0},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5d1},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6e0, 0xe81a},
                  new String[] {"", ""}, "2", " "));

      mMap.put("suinpr", new IconDescriptor("suinpr", "no Name", new Character[] { 0xe635},
                  new String[] {""}, "1", " "));

      mMap.put("part2", new IconDescriptor("part2", "no Name", new Character[] { 0xe271},
                  new String[] {""}, "1", " "));

      mMap.put("scline", new IconDescriptor("scline", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "1", " "));

      mMap.put("part1", new IconDescriptor("part1", "no Name", new Character[] { 0xe201},
                  new String[] {""}, "1", " "));

      mMap.put("inclog", new IconDescriptor("inclog", "no Name", new Character[] { 0xe603},
                  new String[] {""}, "3", " "));

      mMap.put("b_plev", new IconDescriptor("b_plev", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("bwexce", new IconDescriptor("bwexce", "no Name", new Character[] { 0xe66c, 0xea3a},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_whil", new IconDescriptor("b_whil", "no Name", new Character[] { 0xe32d},
                  new String[] {""}, "2", " "));

      mMap.put("x_bold", new IconDescriptor("x_bold", "no Name", new Character[] { 0xe56b},
                  new String[] {""}, "1", " "));

      mMap.put("clconf", new IconDescriptor("clconf", "no Name", new Character[] { 0xe673},
                  new String[] {""}, "2", " "));

      mMap.put("xlotus", new IconDescriptor("xlotus", "no Name", new Character[] { 0xe5e4},
                  new String[] {""}, "1", " "));

      mMap.put("perset", new IconDescriptor("perset", "no Name", new Character[] { 0xe624},
                  new String[] {""}, "2", " "));

      mMap.put("b_boye", new IconDescriptor("b_boye", "no Name", new Character[] { 0xe360, 0xe4cd},
                  new String[] {"", ""}, "1", " "));

      mMap.put("reptpl", new IconDescriptor("reptpl", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("utregs", new IconDescriptor("utregs", "no Name", new Character[] { 0xe719},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe422},
                  new String[] {""}, "2", " "));

      mMap.put("wfwico", new IconDescriptor("wfwico", "no Name", new Character[] { 0xe494, 0xe894},
                  new String[] {"", ""}, "2", " "));

      mMap.put("wdcoco", new IconDescriptor("wdcoco", "no Name", new Character[] { 0xe421},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe495},
                  new String[] {""}, "2", " "));

      mMap.put("b_elie", new IconDescriptor("b_elie", "no Name", new Character[] { 0xe446, 0xe98c},
                  new String[] {"", ""}, "2", " "));

      mMap.put("enboup", new IconDescriptor("enboup", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe493},
                  new String[] {""}, "2", " "));

      mMap.put("magrid", new IconDescriptor("magrid", "no Name", new Character[] { 0xe6ff},
                  new String[] {""}, "2", " "));

      mMap.put("raposi", new IconDescriptor("raposi", "no Name", new Character[] { 0xe6b2},
                  new String[] {""}, "2", " "));

      mMap.put("s_hiac", new IconDescriptor("s_hiac", "no Name", new Character[] { 0xe335},
                  new String[] {""}, "2", " "));

      mMap.put("userel", new IconDescriptor("userel", "no Name", new Character[] { 0xe569, 0xe9e2},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe75f},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe25b, 0xe4b3},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe443, 0xe98a},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe25c, 0xe4b4},
                  new String[] {"", ""}, "1", " "));

      mMap.put("systyp", new IconDescriptor("systyp", "no Name", new Character[] { 0xe63c},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe57e},
                  new String[] {""}, "1", " "));

      mMap.put("takove", new IconDescriptor("takove", "no Name", new Character[] { 0xe5c2},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe403, 0xe96f},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_jobs", new IconDescriptor("b_jobs", "no Name", new Character[] { 0xe44c, 0xe990},
                  new String[] {"", ""}, "2", " "));

      mMap.put("targru", new IconDescriptor("targru", "no Name", new Character[] { 0xe715},
                  new String[] {""}, "2", " "));

      mMap.put("t_pros", new IconDescriptor("t_pros", "no Name", new Character[] { 0xe261},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe523, 0xe9c2},
                  new String[] {"", ""}, "1", " "));

      mMap.put("b_reve", new IconDescriptor("b_reve", "no Name", new Character[] { 0xe462, 0xe50b},
                  new String[] {"", ""}, "2", " "));

      mMap.put("f_endt", new IconDescriptor("f_endt", "no Name", new Character[] { 0xe247, 0xe8ad},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe406, 0xe972},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe405, 0xe971},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe75e, 0xe832},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_fkey", new IconDescriptor("b_fkey", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe404, 0xe970},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe391, 0xe959},
                  new String[] {"", ""}, "2", " "));

      mMap.put("f_okay", new IconDescriptor("f_okay", "no Name", new Character[] { 0xe249, 0xe8ae},
                  new String[] {"", ""}, "1", " "));

      mMap.put("immoob", new IconDescriptor("immoob", "no Name", new Character[] { 0xe478, 0xea7d},
                  new String[] {"", ""}, "2", " "));

      mMap.put("nospce", new IconDescriptor("nospce", "no Name", new Character[] { 0xe61a, 0xe874},
                  new String[] {"", ""}, "1", " "));

      mMap.put("rapopo", new IconDescriptor("rapopo", "no Name", new Character[] { 0xe6b1},
                  new String[] {""}, "2", " "));

      mMap.put("medium", new IconDescriptor("medium", "no Name", new Character[] { 0xe759, 0xe831},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe618, 0xe872},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe619, 0xe873},
                  new String[] {"", ""}, "1", " "));

      mMap.put("nospca", new IconDescriptor("nospca", "no Name", new Character[] { 0xe616, 0xe870},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe617, 0xe871},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe756},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe40c, 0xe502},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe5dc},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe6da},
                  new String[] {""}, "2", " "));

      mMap.put("msgtor", new IconDescriptor("msgtor", "no Name", new Character[] { 0xe40b, 0xe501},
                  new String[] {"", ""}, "2", " "));

      mMap.put("bustel", new IconDescriptor("bustel", "no Name", new Character[] { 0xe586},
                  new String[] {""}, "2", " "));

      mMap.put("orguni", new IconDescriptor("orguni", "no Name", new Character[] { 0xe61e},
                  new String[] {""}, "1", " "));

      mMap.put("xprice", new IconDescriptor("xprice", "no Name", new Character[] { 0xe572},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe78a},
                  new String[] {""}, "2", " "));

      mMap.put("budtra", new IconDescriptor("budtra", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe78b},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe369, 0xe7cb},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe78c},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe78d},
                  new String[] {""}, "2", " "));

      mMap.put("systre", new IconDescriptor("systre", "no Name", new Character[] { 0xe5c1},
                  new String[] {""}, "2", " "));

      mMap.put("b_icon", new IconDescriptor("b_icon", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("pswbel", new IconDescriptor("pswbel", "no Name", new Character[] { 0xe555},
                  new String[] {""}, "2", " "));

      mMap.put("aggreg", new IconDescriptor("aggreg", "no Name", new Character[] { 0xe581},
                  new String[] {""}, "2", " "));

      mMap.put("resubm", new IconDescriptor("resubm", "no Name", new Character[] { 0xe557, 0xe9d8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("pckapp", new IconDescriptor("pckapp", "no Name", new Character[] { 0xe709, 0xea58},
                  new String[] {"", ""}, "3", " "));

      mMap.put("b_dims", new IconDescriptor("b_dims", "no Name", new Character[] { 0xe368},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe24b, 0xe8a7},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe672},
                  new String[] {""}, "2", " "));

      mMap.put("brdins", new IconDescriptor("brdins", "no Name", new Character[] { 0xe6d2},
                  new String[] {""}, "1", " "));

      mMap.put("modobj", new IconDescriptor("modobj", "no Name", new Character[] { 0xe611},
                  new String[] {""}, "2", " "));

      mMap.put("bgequa", new IconDescriptor("bgequa", "no Name", new Character[] { 0xe230},
                  new String[] {""}, "2", " "));

      mMap.put("shexjo", new IconDescriptor("shexjo", "no Name", new Character[] { 0xe55a},
                  new String[] {""}, "2", " "));

      mMap.put("wfwier", new IconDescriptor("wfwier", "no Name", new Character[] { 0xe496},
                  new String[] {""}, "2", " "));

      mMap.put("b_fort", new IconDescriptor("b_fort", "no Name", new Character[] { },
                  new String[] {"", "", "", ""}, "2", " "));

      mMap.put("b_dilo", new IconDescriptor("b_dilo", "no Name", new Character[] { 0xe367},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { },
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("transl", new IconDescriptor("transl", "no Name", new Character[] { 0xe5c6, 0xea0e},
                  new String[] {"", ""}, "1", " "));

      mMap.put("phiocl", new IconDescriptor("phiocl", "no Name", new Character[] { 0xe6a6},
                  new String[] {""}, "2", " "));

      mMap.put("transf", new IconDescriptor("transf", "no Name", new Character[] { 0xe646},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe716, 0xea5c},
                  new String[] {"", ""}, "2", " "));

      mMap.put("t_time", new IconDescriptor("t_time", "no Name", new Character[] { 0xe264},
                  new String[] {""}, "2", " "));

   }


   /**
    * Get the icon map
    * @return the map of icon names to icon descriptors
    */
   public static HashMap<String, IconDescriptor> getIconMap() {
      return mMap;
   }
}
