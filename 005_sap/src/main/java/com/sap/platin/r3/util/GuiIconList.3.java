package com.sap.platin.r3.util;

import com.sap.platin.base.util.IconDescriptor;

import java.util.HashMap;

public class GuiIconList
{


  public static void init2()
  {//unie114
    mMap.put(
      "unie114", new IconDescriptor("unie114","no Name", new Character[] {  (char) 0x00e114,  }, new String[] {""}, "1", " " ));
      //unie113
    mMap.put(
      "unie113", new IconDescriptor("unie113","no Name", new Character[] {  (char) 0x00e113,  }, new String[] {""}, "1", " " ));
      //loggrd
    mMap.put(
      "loggrd", new IconDescriptor("loggrd","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //unie110
    mMap.put(
      "unie110", new IconDescriptor("unie110","no Name", new Character[] {  (char) 0x00e110,  }, new String[] {""}, "1", " " ));
      //loggrc
    mMap.put(
      "loggrc", new IconDescriptor("loggrc","no Name", new Character[] {  (char) 0x00e3f0,(char) 0x00e4e5,  }, new String[] {"","",},"2", " " ));
      //t_vide
    mMap.put(
      "t_vide", new IconDescriptor("t_vide","no Name", new Character[] {  (char) 0x00e265,  }, new String[] {""}, "2", " " ));
      //unie109
    mMap.put(
      "unie109", new IconDescriptor("unie109","no Name", new Character[] {  (char) 0x00e109,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e490,  }, new String[] {""}, "2", " " ));
      //unie108
    mMap.put(
      "unie108", new IconDescriptor("unie108","no Name", new Character[] {  (char) 0x00e108,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6de,  }, new String[] {""}, "2", " " ));
      //unie105
    mMap.put(
      "unie105", new IconDescriptor("unie105","no Name", new Character[] {  (char) 0x00e105,  }, new String[] {""}, "1", " " ));
      //unie104
    mMap.put(
      "unie104", new IconDescriptor("unie104","no Name", new Character[] {  (char) 0x00e104,  }, new String[] {""}, "1", " " ));
      //daarso
    mMap.put(
      "daarso", new IconDescriptor("daarso","no Name", new Character[] {  (char) 0x00e5fb,(char) 0x00e802,  }, new String[] {"","",},"2", " " ));
      //unie107
    mMap.put(
      "unie107", new IconDescriptor("unie107","no Name", new Character[] {  (char) 0x00e107,  }, new String[] {""}, "1", " " ));
      //unie106
    mMap.put(
      "unie106", new IconDescriptor("unie106","no Name", new Character[] {  (char) 0x00e106,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e10a,  }, new String[] {""}, "1", " " ));
      //selper
    mMap.put(
      "selper", new IconDescriptor("selper","no Name", new Character[] {  (char) 0x00e5ba,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e10c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e10b,  }, new String[] {""}, "1", " " ));
      //b_okay
    mMap.put(
      "b_okay", new IconDescriptor("b_okay","no Name", new Character[] {  (char) 0x00e221,(char) 0x00e8aa,  }, new String[] {"","",},"1", " " ));
      //loggru
    mMap.put(
      "loggru", new IconDescriptor("loggru","no Name", new Character[] {  (char) 0x00e3f4,(char) 0x00e4e9,  }, new String[] {"","",},"2", " " ));
      //loggrs
    mMap.put(
      "loggrs", new IconDescriptor("loggrs","no Name", new Character[] {  (char) 0x00e3f3,(char) 0x00e4e8,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11e,  }, new String[] {""}, "1", " " ));
      //b_layt
    mMap.put(
      "b_layt", new IconDescriptor("b_layt","no Name", new Character[] {  (char) 0x00e299,  }, new String[] {""}, "2", " " ));
      //b_zoin
    mMap.put(
      "b_zoin", new IconDescriptor("b_zoin","no Name", new Character[] {  (char) 0x00e2bc,  }, new String[] {""}, "1", " " ));
      //unie123
    mMap.put(
      "unie123", new IconDescriptor("unie123","no Name", new Character[] {  (char) 0x00e123,  }, new String[] {""}, "1", " " ));
      //unie122
    mMap.put(
      "unie122", new IconDescriptor("unie122","no Name", new Character[] {  (char) 0x00e122,  }, new String[] {""}, "1", " " ));
      //unie125
    mMap.put(
      "unie125", new IconDescriptor("unie125","no Name", new Character[] {  (char) 0x00e125,  }, new String[] {""}, "1", " " ));
      //b_repl_#3
    mMap.put(
      "b_repl_#3", new IconDescriptor("b_repl_#3","no Name", new Character[] {  (char) 0x00e904,  }, new String[] {""}, "1", " " ));
      //unie124
    mMap.put(
      "unie124", new IconDescriptor("unie124","no Name", new Character[] {  (char) 0x00e124,  }, new String[] {""}, "1", " " ));
      //b_trai
    mMap.put(
      "b_trai", new IconDescriptor("b_trai","no Name", new Character[] {  (char) 0x00e3aa,  }, new String[] {""}, "2", " " ));
      //unie121
    mMap.put(
      "unie121", new IconDescriptor("unie121","no Name", new Character[] {  (char) 0x00e121,  }, new String[] {""}, "1", " " ));
      //unie120
    mMap.put(
      "unie120", new IconDescriptor("unie120","no Name", new Character[] {  (char) 0x00e120,  }, new String[] {""}, "1", " " ));
      //b_tram
    mMap.put(
      "b_tram", new IconDescriptor("b_tram","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //conten
    mMap.put(
      "conten", new IconDescriptor("conten","no Name", new Character[] {  (char) 0x00e67d,  }, new String[] {""}, "2", " " ));
      //unie119
    mMap.put(
      "unie119", new IconDescriptor("unie119","no Name", new Character[] {  (char) 0x00e119,  }, new String[] {""}, "1", " " ));
      //partne
    mMap.put(
      "partne", new IconDescriptor("partne","no Name", new Character[] {  (char) 0x00e483,(char) 0x00e9ab,  }, new String[] {"","",},"2", " " ));
      //unie116
    mMap.put(
      "unie116", new IconDescriptor("unie116","no Name", new Character[] {  (char) 0x00e116,  }, new String[] {""}, "1", " " ));
      //b_trap
    mMap.put(
      "b_trap", new IconDescriptor("b_trap","no Name", new Character[] {  (char) 0x00e3ac,  }, new String[] {""}, "2", " " ));
      //unie115
    mMap.put(
      "unie115", new IconDescriptor("unie115","no Name", new Character[] {  (char) 0x00e115,  }, new String[] {""}, "1", " " ));
      //unie118
    mMap.put(
      "unie118", new IconDescriptor("unie118","no Name", new Character[] {  (char) 0x00e118,  }, new String[] {""}, "1", " " ));
      //unie117
    mMap.put(
      "unie117", new IconDescriptor("unie117","no Name", new Character[] {  (char) 0x00e117,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11d,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","","","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e647,  }, new String[] {""}, "2", " " ));
      //xpline
    mMap.put(
      "xpline", new IconDescriptor("xpline","no Name", new Character[] {  (char) 0x00e6c3,  }, new String[] {""}, "2", " " ));
      //bpmada
    mMap.put(
      "bpmada", new IconDescriptor("bpmada","no Name", new Character[] {  (char) 0x00e5f2,  }, new String[] {""}, "2", " " ));
      //wdvcon
    mMap.put(
      "wdvcon", new IconDescriptor("wdvcon","no Name", new Character[] {  (char) 0x00e724,  }, new String[] {""}, "2", " " ));
      //colred
    mMap.put(
      "colred", new IconDescriptor("colred","no Name", new Character[] {  (char) 0x00e52b,(char) 0x00e577,  }, new String[] {"","",},"1", " " ));
      //m_erro
    mMap.put(
      "m_erro", new IconDescriptor("m_erro","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //usegro
    mMap.put(
      "usegro", new IconDescriptor("usegro","no Name", new Character[] {  (char) 0x00e5ca,(char) 0x00ea12,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e345,(char) 0x00e83c,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e787,  }, new String[] {""}, "1", " " ));
      //loggud
    mMap.put(
      "loggud", new IconDescriptor("loggud","no Name", new Character[] {  }, new String[] {"","","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e788,  }, new String[] {""}, "2", " " ));
      //logguc
    mMap.put(
      "logguc", new IconDescriptor("logguc","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e2c3,(char) 0x00e7bc,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e775,(char) 0x00e84d,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e2a7,  }, new String[] {""}, "3", " " ));
      //outbox
    mMap.put(
      "outbox", new IconDescriptor("outbox","no Name", new Character[] {  (char) 0x00e54a,(char) 0x00e86a,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e346,(char) 0x00e83d,  }, new String[] {"","",},"2", " " ));
      //b_para
    mMap.put(
      "b_para", new IconDescriptor("b_para","no Name", new Character[] {  (char) 0x00e315,(char) 0x00e936,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e3e5,(char) 0x00e96c,  }, new String[] {"","",},"2", " " ));
      //unie101
    mMap.put(
      "unie101", new IconDescriptor("unie101","no Name", new Character[] {  (char) 0x00e101,  }, new String[] {""}, "1", " " ));
      //unie100
    mMap.put(
      "unie100", new IconDescriptor("unie100","no Name", new Character[] {  (char) 0x00e100,  }, new String[] {""}, "1", " " ));
      //b_parc
    mMap.put(
      "b_parc", new IconDescriptor("b_parc","no Name", new Character[] {  (char) 0x00e316,  }, new String[] {""}, "2", " " ));
      //unie103
    mMap.put(
      "unie103", new IconDescriptor("unie103","no Name", new Character[] {  (char) 0x00e103,  }, new String[] {""}, "1", " " ));
      //unie102
    mMap.put(
      "unie102", new IconDescriptor("unie102","no Name", new Character[] {  (char) 0x00e102,  }, new String[] {""}, "1", " " ));
      //b_pare
    mMap.put(
      "b_pare", new IconDescriptor("b_pare","no Name", new Character[] {  (char) 0x00e317,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_pari
    mMap.put(
      "b_pari", new IconDescriptor("b_pari","no Name", new Character[] {  (char) 0x00e318,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //textva
    mMap.put(
      "textva", new IconDescriptor("textva","no Name", new Character[] {  (char) 0x00e489,(char) 0x00e9af,  }, new String[] {"","",},"1", " " ));
      //virecl
    mMap.put(
      "virecl", new IconDescriptor("virecl","no Name", new Character[] {  (char) 0x00e6bd,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e347,(char) 0x00e34c,  }, new String[] {"","",},"2", " " ));
      //sysadm
    mMap.put(
      "sysadm", new IconDescriptor("sysadm","no Name", new Character[] {  (char) 0x00e63b,  }, new String[] {""}, "2", " " ));
      //b_parr
    mMap.put(
      "b_parr", new IconDescriptor("b_parr","no Name", new Character[] {  (char) 0x00e319,(char) 0x00e937,  }, new String[] {"","",},"2", " " ));
      //wdmiva
    mMap.put(
      "wdmiva", new IconDescriptor("wdmiva","no Name", new Character[] {  (char) 0x00e429,(char) 0x00e97f,  }, new String[] {"","",},"2", " " ));
      //b_part
    mMap.put(
      "b_part", new IconDescriptor("b_part","no Name", new Character[] {  (char) 0x00e453,  }, new String[] {""}, "2", " " ));
      //bwsesp
    mMap.put(
      "bwsesp", new IconDescriptor("bwsesp","no Name", new Character[] {  (char) 0x00e58b,(char) 0x00e9f4,  }, new String[] {"","",},"1", " " ));
      //holida
    mMap.put(
      "holida", new IconDescriptor("holida","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //bwsesa
    mMap.put(
      "bwsesa", new IconDescriptor("bwsesa","no Name", new Character[] {  (char) 0x00e524,(char) 0x00e9c3,  }, new String[] {"","",},"1", " " ));
      //b_erte
    mMap.put(
      "b_erte", new IconDescriptor("b_erte","no Name", new Character[] {  (char) 0x00e306,(char) 0x00e85f,  }, new String[] {"","",},"2", " " ));
      //empty_sfsett
    mMap.put(
      "empty_sfsett", new IconDescriptor("empty_sfsett","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //ooinup
    mMap.put(
      "ooinup", new IconDescriptor("ooinup","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_tree
    mMap.put(
      "b_tree", new IconDescriptor("b_tree","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e344,  }, new String[] {""}, "2", " " ));
      //cumada
    mMap.put(
      "cumada", new IconDescriptor("cumada","no Name", new Character[] {  (char) 0x00e52e,(char) 0x00e9c9,  }, new String[] {"","",},"2", " " ));
      //earmar
    mMap.put(
      "earmar", new IconDescriptor("earmar","no Name", new Character[] {  (char) 0x00e598,(char) 0x00e7f7,  }, new String[] {"","",},"2", " " ));
      //procen
    mMap.put(
      "procen", new IconDescriptor("procen","no Name", new Character[] {  (char) 0x00e484,  }, new String[] {""}, "2", " " ));
      //b_anwe
    mMap.put(
      "b_anwe", new IconDescriptor("b_anwe","no Name", new Character[] {  (char) 0x00e440,(char) 0x00e988,  }, new String[] {"","",},"1", " " ));
      //objeli
    mMap.put(
      "objeli", new IconDescriptor("objeli","no Name", new Character[] {  (char) 0x00e5a7,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //bosuit
    mMap.put(
      "bosuit", new IconDescriptor("bosuit","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //stabst
    mMap.put(
      "stabst", new IconDescriptor("stabst","no Name", new Character[] {  (char) 0x00e62d,(char) 0x00e891,  }, new String[] {"","",},"1", " " ));
      //drwell
    mMap.put(
      "drwell", new IconDescriptor("drwell","no Name", new Character[] {  (char) 0x00e686,  }, new String[] {""}, "2", " " ));
      //f_canc
    mMap.put(
      "f_canc", new IconDescriptor("f_canc","no Name", new Character[] {  (char) 0x00e246,(char) 0x00e8ac,  }, new String[] {"","",},"1", " " ));
      //b_paus
    mMap.put(
      "b_paus", new IconDescriptor("b_paus","no Name", new Character[] {  (char) 0x00e38c,(char) 0x00e841,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6dd,(char) 0x00e5ed,  }, new String[] {"","",},"2", " " ));
      //bwroco
    mMap.put(
      "bwroco", new IconDescriptor("bwroco","no Name", new Character[] {  (char) 0x00e74d,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e77f,  }, new String[] {""}, "2", " " ));
      //b_inat
    mMap.put(
      "b_inat", new IconDescriptor("b_inat","no Name", new Character[] {  (char) 0x00e30a,(char) 0x00e930,  }, new String[] {"","",},"1", " " ));
      //wdinpl
    mMap.put(
      "wdinpl", new IconDescriptor("wdinpl","no Name", new Character[] {  (char) 0x00e71e,  }, new String[] {""}, "2", " " ));
      //b_abap
    mMap.put(
      "b_abap", new IconDescriptor("b_abap","no Name", new Character[] {  (char) 0x00e354,(char) 0x00e946,  }, new String[] {"","",},"1", " " ));
      //drwrec
    mMap.put(
      "drwrec", new IconDescriptor("drwrec","no Name", new Character[] {  (char) 0x00e68d,  }, new String[] {""}, "2", " " ));
      //b_bedi
    mMap.put(
      "b_bedi", new IconDescriptor("b_bedi","no Name", new Character[] {  (char) 0x00e275,(char) 0x00e8c3,  }, new String[] {"","",},"2", " " ));
      //dtpact
    mMap.put(
      "dtpact", new IconDescriptor("dtpact","no Name", new Character[] {  (char) 0x00e3de,  }, new String[] {""}, "2", " " ));
      //b_clos
    mMap.put(
      "b_clos", new IconDescriptor("b_clos","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_abal
    mMap.put(
      "b_abal", new IconDescriptor("b_abal","no Name", new Character[] {  (char) 0x00e353,(char) 0x00e945,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e77e,  }, new String[] {""}, "2", " " ));
      //aplnum
    mMap.put(
      "aplnum", new IconDescriptor("aplnum","no Name", new Character[] {  (char) 0x00e853,  }, new String[] {""}, "1", " " ));
      //unie192
    mMap.put(
      "unie192", new IconDescriptor("unie192","no Name", new Character[] {  (char) 0x00e192,  }, new String[] {""}, "1", " " ));
      //brdout
    mMap.put(
      "brdout", new IconDescriptor("brdout","no Name", new Character[] {  (char) 0x00e6d4,  }, new String[] {""}, "1", " " ));
      //unie191
    mMap.put(
      "unie191", new IconDescriptor("unie191","no Name", new Character[] {  (char) 0x00e191,  }, new String[] {""}, "1", " " ));
      //b_wsab
    mMap.put(
      "b_wsab", new IconDescriptor("b_wsab","no Name", new Character[] {  (char) 0x00e3b1,(char) 0x00e961,  }, new String[] {"","",},"2", " " ));
      //unie194
    mMap.put(
      "unie194", new IconDescriptor("unie194","no Name", new Character[] {  (char) 0x00e194,  }, new String[] {""}, "1", " " ));
      //unie193
    mMap.put(
      "unie193", new IconDescriptor("unie193","no Name", new Character[] {  (char) 0x00e193,  }, new String[] {""}, "1", " " ));
      //bwdata
    mMap.put(
      "bwdata", new IconDescriptor("bwdata","no Name", new Character[] {  (char) 0x00e746,  }, new String[] {""}, "2", " " ));
      //unie190
    mMap.put(
      "unie190", new IconDescriptor("unie190","no Name", new Character[] {  (char) 0x00e190,  }, new String[] {""}, "1", " " ));
      //bwcoro
    mMap.put(
      "bwcoro", new IconDescriptor("bwcoro","no Name", new Character[] {  (char) 0x00e744,  }, new String[] {""}, "2", " " ));
      //unie199
    mMap.put(
      "unie199", new IconDescriptor("unie199","no Name", new Character[] {  (char) 0x00e199,  }, new String[] {""}, "1", " " ));
      //unie196
    mMap.put(
      "unie196", new IconDescriptor("unie196","no Name", new Character[] {  (char) 0x00e196,  }, new String[] {""}, "1", " " ));
      //struct
    mMap.put(
      "struct", new IconDescriptor("struct","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //unie195
    mMap.put(
      "unie195", new IconDescriptor("unie195","no Name", new Character[] {  (char) 0x00e195,  }, new String[] {""}, "1", " " ));
      //unie198
    mMap.put(
      "unie198", new IconDescriptor("unie198","no Name", new Character[] {  (char) 0x00e198,  }, new String[] {""}, "1", " " ));
      //unie197
    mMap.put(
      "unie197", new IconDescriptor("unie197","no Name", new Character[] {  (char) 0x00e197,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a2,  }, new String[] {""}, "1", " " ));
      //b_pruc
    mMap.put(
      "b_pruc", new IconDescriptor("b_pruc","no Name", new Character[] {  (char) 0x00e459,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18e,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18d,  }, new String[] {""}, "1", " " ));
      //averag
    mMap.put(
      "averag", new IconDescriptor("averag","no Name", new Character[] {  (char) 0x00e519,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e45a,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e79e,  }, new String[] {""}, "2", " " ));
      //m_warn
    mMap.put(
      "m_warn", new IconDescriptor("m_warn","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_chip
    mMap.put(
      "b_chip", new IconDescriptor("b_chip","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e79f,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e19b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e19a,  }, new String[] {""}, "1", " " ));
      //b_abca
    mMap.put(
      "b_abca", new IconDescriptor("b_abca","no Name", new Character[] {  (char) 0x00e355,(char) 0x00e947,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e19d,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e356,(char) 0x00e7c8,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a0,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e19c,  }, new String[] {""}, "1", " " ));
      //concla
    mMap.put(
      "concla", new IconDescriptor("concla","no Name", new Character[] {  (char) 0x00e67c,  }, new String[] {""}, "1", " " ));
      //b_tepl
    mMap.put(
      "b_tepl", new IconDescriptor("b_tepl","no Name", new Character[] {  (char) 0x00e3a7,  }, new String[] {""}, "2", " " ));
      //b_patt
    mMap.put(
      "b_patt", new IconDescriptor("b_patt","no Name", new Character[] {  (char) 0x00e225,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e19f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e19e,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a1,  }, new String[] {""}, "2", " " ));
      //b_prvi
    mMap.put(
      "b_prvi", new IconDescriptor("b_prvi","no Name", new Character[] {  (char) 0x00e227,  }, new String[] {""}, "2", " " ));
      //unie170
    mMap.put(
      "unie170", new IconDescriptor("unie170","no Name", new Character[] {  (char) 0x00e170,  }, new String[] {""}, "1", " " ));
      //delfav
    mMap.put(
      "delfav", new IconDescriptor("delfav","no Name", new Character[] {  (char) 0x00e532,(char) 0x00e7f0,  }, new String[] {"","",},"2", " " ));
      //unie172
    mMap.put(
      "unie172", new IconDescriptor("unie172","no Name", new Character[] {  (char) 0x00e172,  }, new String[] {""}, "1", " " ));
      //unie171
    mMap.put(
      "unie171", new IconDescriptor("unie171","no Name", new Character[] {  (char) 0x00e171,  }, new String[] {""}, "1", " " ));
      //inital
    mMap.put(
      "inital", new IconDescriptor("inital","no Name", new Character[] {  (char) 0x00e6fc,  }, new String[] {""}, "2", " " ));
      //s_locl
    mMap.put(
      "s_locl", new IconDescriptor("s_locl","no Name", new Character[] {  (char) 0x00e254,  }, new String[] {""}, "2", " " ));
      //reclas
    mMap.put(
      "reclas", new IconDescriptor("reclas","no Name", new Character[] {  (char) 0x00e5b2,  }, new String[] {""}, "2", " " ));
      //unie178
    mMap.put(
      "unie178", new IconDescriptor("unie178","no Name", new Character[] {  (char) 0x00e178,  }, new String[] {""}, "1", " " ));
      //b_info
    mMap.put(
      "b_info", new IconDescriptor("b_info","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //unie177
    mMap.put(
      "unie177", new IconDescriptor("unie177","no Name", new Character[] {  (char) 0x00e177,  }, new String[] {""}, "1", " " ));
      //unie179
    mMap.put(
      "unie179", new IconDescriptor("unie179","no Name", new Character[] {  (char) 0x00e179,  }, new String[] {""}, "1", " " ));
      //bwsein
    mMap.put(
      "bwsein", new IconDescriptor("bwsein","no Name", new Character[] {  (char) 0x00e58a,  }, new String[] {""}, "1", " " ));
      //unie174
    mMap.put(
      "unie174", new IconDescriptor("unie174","no Name", new Character[] {  (char) 0x00e174,  }, new String[] {""}, "1", " " ));
      //unie173
    mMap.put(
      "unie173", new IconDescriptor("unie173","no Name", new Character[] {  (char) 0x00e173,  }, new String[] {""}, "1", " " ));
      //unie176
    mMap.put(
      "unie176", new IconDescriptor("unie176","no Name", new Character[] {  (char) 0x00e176,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e2b8,(char) 0x00e90c,  }, new String[] {"","",},"2", " " ));
      //unie175
    mMap.put(
      "unie175", new IconDescriptor("unie175","no Name", new Character[] {  (char) 0x00e175,  }, new String[] {""}, "1", " " ));
      //b_down
    mMap.put(
      "b_down", new IconDescriptor("b_down","no Name", new Character[] {  (char) 0x00e28c,(char) 0x00e7b5,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e16a,  }, new String[] {""}, "1", " " ));
      //chocol
    mMap.put(
      "chocol", new IconDescriptor("chocol","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //vwlist
    mMap.put(
      "vwlist", new IconDescriptor("vwlist","no Name", new Character[] {  (char) 0x00e762,(char) 0x00ea67,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e16f,  }, new String[] {""}, "1", " " ));
      //dtpina
    mMap.put(
      "dtpina", new IconDescriptor("dtpina","no Name", new Character[] {  (char) 0x00e3df,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e16c,  }, new String[] {""}, "1", " " ));
      //outobj
    mMap.put(
      "outobj", new IconDescriptor("outobj","no Name", new Character[] {  (char) 0x00e622,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e16b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e16e,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e16d,  }, new String[] {""}, "1", " " ));
      //unie181
    mMap.put(
      "unie181", new IconDescriptor("unie181","no Name", new Character[] {  (char) 0x00e181,  }, new String[] {""}, "1", " " ));
      //b_inev
    mMap.put(
      "b_inev", new IconDescriptor("b_inev","no Name", new Character[] {  (char) 0x00e44b,(char) 0x00e7e3,  }, new String[] {"","",},"1", " " ));
      //unie180
    mMap.put(
      "unie180", new IconDescriptor("unie180","no Name", new Character[] {  (char) 0x00e180,  }, new String[] {""}, "1", " " ));
      //drwrad
    mMap.put(
      "drwrad", new IconDescriptor("drwrad","no Name", new Character[] {  (char) 0x00e68c,  }, new String[] {""}, "2", " " ));
      //unie183
    mMap.put(
      "unie183", new IconDescriptor("unie183","no Name", new Character[] {  (char) 0x00e183,  }, new String[] {""}, "1", " " ));
      //unie182
    mMap.put(
      "unie182", new IconDescriptor("unie182","no Name", new Character[] {  (char) 0x00e182,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a4,  }, new String[] {""}, "1", " " ));
      //unie189
    mMap.put(
      "unie189", new IconDescriptor("unie189","no Name", new Character[] {  (char) 0x00e189,  }, new String[] {""}, "1", " " ));
      //unie188
    mMap.put(
      "unie188", new IconDescriptor("unie188","no Name", new Character[] {  (char) 0x00e188,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e5db,  }, new String[] {""}, "1", " " ));
      //unie185
    mMap.put(
      "unie185", new IconDescriptor("unie185","no Name", new Character[] {  (char) 0x00e185,  }, new String[] {""}, "1", " " ));
      //unie184
    mMap.put(
      "unie184", new IconDescriptor("unie184","no Name", new Character[] {  (char) 0x00e184,  }, new String[] {""}, "1", " " ));
      //unie187
    mMap.put(
      "unie187", new IconDescriptor("unie187","no Name", new Character[] {  (char) 0x00e187,  }, new String[] {""}, "1", " " ));
      //unie186
    mMap.put(
      "unie186", new IconDescriptor("unie186","no Name", new Character[] {  (char) 0x00e186,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e17b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e17a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a5,  }, new String[] {""}, "1", " " ));
      //ooinou
    mMap.put(
      "ooinou", new IconDescriptor("ooinou","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //ooinor
    mMap.put(
      "ooinor", new IconDescriptor("ooinor","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e17d,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e17c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e17f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e17e,  }, new String[] {""}, "1", " " ));
      //unie150
    mMap.put(
      "unie150", new IconDescriptor("unie150","no Name", new Character[] {  (char) 0x00e150,  }, new String[] {""}, "1", " " ));
      //crecop
    mMap.put(
      "crecop", new IconDescriptor("crecop","no Name", new Character[] {  (char) 0x00e52d,  }, new String[] {""}, "2", " " ));
      //unie156
    mMap.put(
      "unie156", new IconDescriptor("unie156","no Name", new Character[] {  (char) 0x00e156,  }, new String[] {""}, "1", " " ));
      //unie155
    mMap.put(
      "unie155", new IconDescriptor("unie155","no Name", new Character[] {  (char) 0x00e155,  }, new String[] {""}, "1", " " ));
      //unie158
    mMap.put(
      "unie158", new IconDescriptor("unie158","no Name", new Character[] {  (char) 0x00e158,  }, new String[] {""}, "1", " " ));
      //unie157
    mMap.put(
      "unie157", new IconDescriptor("unie157","no Name", new Character[] {  (char) 0x00e157,  }, new String[] {""}, "1", " " ));
      //unie152
    mMap.put(
      "unie152", new IconDescriptor("unie152","no Name", new Character[] {  (char) 0x00e152,  }, new String[] {""}, "1", " " ));
      //unie151
    mMap.put(
      "unie151", new IconDescriptor("unie151","no Name", new Character[] {  (char) 0x00e151,  }, new String[] {""}, "1", " " ));
      //unie154
    mMap.put(
      "unie154", new IconDescriptor("unie154","no Name", new Character[] {  (char) 0x00e154,  }, new String[] {""}, "1", " " ));
      //wdball
    mMap.put(
      "wdball", new IconDescriptor("wdball","no Name", new Character[] {  (char) 0x00e71c,(char) 0x00ea5e,  }, new String[] {"","",},"2", " " ));
      //unie153
    mMap.put(
      "unie153", new IconDescriptor("unie153","no Name", new Character[] {  (char) 0x00e153,  }, new String[] {""}, "1", " " ));
      //b_chno
    mMap.put(
      "b_chno", new IconDescriptor("b_chno","no Name", new Character[] {  (char) 0x00e362,  }, new String[] {""}, "1", " " ));
      //unie149
    mMap.put(
      "unie149", new IconDescriptor("unie149","no Name", new Character[] {  (char) 0x00e149,  }, new String[] {""}, "1", " " ));
      //unie148
    mMap.put(
      "unie148", new IconDescriptor("unie148","no Name", new Character[] {  (char) 0x00e148,  }, new String[] {""}, "1", " " ));
      //b_test
    mMap.put(
      "b_test", new IconDescriptor("b_test","no Name", new Character[] {  (char) 0x00e229,(char) 0x00e4ae,  }, new String[] {"","",},"2", " " ));
      //b_zout
    mMap.put(
      "b_zout", new IconDescriptor("b_zout","no Name", new Character[] {  (char) 0x00e2bd,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e14e,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e14d,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e14f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e206,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e69d,(char) 0x00e65a,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e14a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e14c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e14b,  }, new String[] {""}, "1", " " ));
      //unie161
    mMap.put(
      "unie161", new IconDescriptor("unie161","no Name", new Character[] {  (char) 0x00e161,  }, new String[] {""}, "1", " " ));
      //unie160
    mMap.put(
      "unie160", new IconDescriptor("unie160","no Name", new Character[] {  (char) 0x00e160,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e780,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //ooinme
    mMap.put(
      "ooinme", new IconDescriptor("ooinme","no Name", new Character[] {  (char) 0x00e411,(char) 0x00e975,  }, new String[] {"","",},"2", " " ));
      //unie167
    mMap.put(
      "unie167", new IconDescriptor("unie167","no Name", new Character[] {  (char) 0x00e167,  }, new String[] {""}, "1", " " ));
      //unie166
    mMap.put(
      "unie166", new IconDescriptor("unie166","no Name", new Character[] {  (char) 0x00e166,  }, new String[] {""}, "1", " " ));
      //unie169
    mMap.put(
      "unie169", new IconDescriptor("unie169","no Name", new Character[] {  (char) 0x00e169,  }, new String[] {""}, "1", " " ));
      //unie168
    mMap.put(
      "unie168", new IconDescriptor("unie168","no Name", new Character[] {  (char) 0x00e168,  }, new String[] {""}, "1", " " ));
      //unie163
    mMap.put(
      "unie163", new IconDescriptor("unie163","no Name", new Character[] {  (char) 0x00e163,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a3,  }, new String[] {""}, "1", " " ));
      //unie162
    mMap.put(
      "unie162", new IconDescriptor("unie162","no Name", new Character[] {  (char) 0x00e162,  }, new String[] {""}, "1", " " ));
      //unie165
    mMap.put(
      "unie165", new IconDescriptor("unie165","no Name", new Character[] {  (char) 0x00e165,  }, new String[] {""}, "1", " " ));
      //f_mosh
    mMap.put(
      "f_mosh", new IconDescriptor("f_mosh","no Name", new Character[] {  (char) 0x00e3b2,(char) 0x00e7d5,  }, new String[] {"","",},"1", " " ));
      //unie164
    mMap.put(
      "unie164", new IconDescriptor("unie164","no Name", new Character[] {  (char) 0x00e164,  }, new String[] {""}, "1", " " ));
      //opnode
    mMap.put(
      "opnode", new IconDescriptor("opnode","no Name", new Character[] {  (char) 0x00e6a3,(char) 0x00ea4e,  }, new String[] {"","",},"2", " " ));
      //gissym
    mMap.put(
      "gissym", new IconDescriptor("gissym","no Name", new Character[] {  (char) 0x00e69c,(char) 0x00e817,  }, new String[] {"","",},"1", " " ));
      //unie159
    mMap.put(
      "unie159", new IconDescriptor("unie159","no Name", new Character[] {  (char) 0x00e159,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e15f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e15e,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e15b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e15a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e15d,  }, new String[] {""}, "1", " " ));
      //delatt
    mMap.put(
      "delatt", new IconDescriptor("delatt","no Name", new Character[] {  (char) 0x00e531,(char) 0x00e9cd,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e15c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a7,  }, new String[] {""}, "1", " " ));
      //f_mocr
    mMap.put(
      "f_mocr", new IconDescriptor("f_mocr","no Name", new Character[] {  (char) 0x00e2c8,(char) 0x00e7be,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a6,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a9,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ac,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ab,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ae,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ad,  }, new String[] {""}, "1", " " ));
      //giscol
    mMap.put(
      "giscol", new IconDescriptor("giscol","no Name", new Character[] {  }, new String[] {"","","","",""},"2", " " ));
      //xstock
    mMap.put(
      "xstock", new IconDescriptor("xstock","no Name", new Character[] {  (char) 0x00e573,(char) 0x00e9e8,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0aa,  }, new String[] {""}, "1", " " ));
      //b_loca
    mMap.put(
      "b_loca", new IconDescriptor("b_loca","no Name", new Character[] {  (char) 0x00e373,(char) 0x00e94f,  }, new String[] {"","",},"2", " " ));
      //s_ledg
    mMap.put(
      "s_ledg", new IconDescriptor("s_ledg","no Name", new Character[] {  (char) 0x00e2d4,  }, new String[] {""}, "2", " " ));
      //s_ledi
    mMap.put(
      "s_ledi", new IconDescriptor("s_ledi","no Name", new Character[] {  (char) 0x00e486,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a3,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a2,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a5,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e723,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a4,  }, new String[] {""}, "1", " " ));
      //s_ledr
    mMap.put(
      "s_ledr", new IconDescriptor("s_ledr","no Name", new Character[] {  (char) 0x00e2d5,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a1,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0a0,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b7,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e40d,(char) 0x00e503,  }, new String[] {"","",},"2", " " ));
      //s_ledy
    mMap.put(
      "s_ledy", new IconDescriptor("s_ledy","no Name", new Character[] {  (char) 0x00e2d6,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b9,  }, new String[] {""}, "1", " " ));
      //gislay
    mMap.put(
      "gislay", new IconDescriptor("gislay","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0bd,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0bc,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0bf,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e3ad,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0be,  }, new String[] {""}, "1", " " ));
      //b_inik
    mMap.put(
      "b_inik", new IconDescriptor("b_inik","no Name", new Character[] {  (char) 0x00e30b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0bb,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ba,  }, new String[] {""}, "1", " " ));
      //gispie
    mMap.put(
      "gispie", new IconDescriptor("gispie","no Name", new Character[] {  }, new String[] {"","","","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0af,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b4,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b3,  }, new String[] {""}, "1", " " ));
      //editfi
    mMap.put(
      "editfi", new IconDescriptor("editfi","no Name", new Character[] {  (char) 0x00e599,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b6,  }, new String[] {""}, "1", " " ));
      //f_mode
    mMap.put(
      "f_mode", new IconDescriptor("f_mode","no Name", new Character[] {  }, new String[] {"","","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b5,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b0,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b2,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0b1,  }, new String[] {""}, "1", " " ));
      //b_abma
    mMap.put(
      "b_abma", new IconDescriptor("b_abma","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_abmb
    mMap.put(
      "b_abmb", new IconDescriptor("b_abmb","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e68b,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e4aa,  }, new String[] {""}, "1", " " ));
      //aligle
    mMap.put(
      "aligle", new IconDescriptor("aligle","no Name", new Character[] {  (char) 0x00e513,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7b0,  }, new String[] {""}, "1", " " ));
      //xanode
    mMap.put(
      "xanode", new IconDescriptor("xanode","no Name", new Character[] {  (char) 0x00e6c1,(char) 0x00ea52,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e68a,  }, new String[] {""}, "2", " " ));
      //busare
    mMap.put(
      "busare", new IconDescriptor("busare","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //b_klat
    mMap.put(
      "b_klat", new IconDescriptor("b_klat","no Name", new Character[] {  (char) 0x00e30f,(char) 0x00e933,  }, new String[] {"","",},"1", " " ));
      //prifil
    mMap.put(
      "prifil", new IconDescriptor("prifil","no Name", new Character[] {  (char) 0x00e54e,(char) 0x00e86b,  }, new String[] {"","",},"2", " " ));
      //wdvatt
    mMap.put(
      "wdvatt", new IconDescriptor("wdvatt","no Name", new Character[] {  (char) 0x00e777,(char) 0x00ea68,  }, new String[] {"","",},"2", " " ));
      //b_bent
    mMap.put(
      "b_bent", new IconDescriptor("b_bent","no Name", new Character[] {  (char) 0x00e276,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6e5,(char) 0x00e81c,  }, new String[] {"","",},"1", " " ));
      //b_text
    mMap.put(
      "b_text", new IconDescriptor("b_text","no Name", new Character[] {  }, new String[] {"","","",""},"1", " " ));
      //rebate
    mMap.put(
      "rebate", new IconDescriptor("rebate","no Name", new Character[] {  (char) 0x00e859,  }, new String[] {""}, "1", " " ));
      //ooinfa
    mMap.put(
      "ooinfa", new IconDescriptor("ooinfa","no Name", new Character[] {  }, new String[] {"","","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6be,  }, new String[] {""}, "2", " " ));
      //apnode
    mMap.put(
      "apnode", new IconDescriptor("apnode","no Name", new Character[] {  (char) 0x00e665,(char) 0x00ea36,  }, new String[] {"","",},"2", " " ));
      //b_aboa
    mMap.put(
      "b_aboa", new IconDescriptor("b_aboa","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_abob
    mMap.put(
      "b_abob", new IconDescriptor("b_abob","no Name", new Character[] {  (char) 0x00e2e6,(char) 0x00e7c2,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e29e,(char) 0x00e7ba,  }, new String[] {"","",},"2", " " ));
      //trapro
    mMap.put(
      "trapro", new IconDescriptor("trapro","no Name", new Character[] {  (char) 0x00e6b7,  }, new String[] {""}, "2", " " ));
      //aligri
    mMap.put(
      "aligri", new IconDescriptor("aligri","no Name", new Character[] {  (char) 0x00e514,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e278,(char) 0x00e8c5,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e5f3,(char) 0x00e5e9,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e455,  }, new String[] {""}, "2", " " ));
      //f_redo
    mMap.put(
      "f_redo", new IconDescriptor("f_redo","no Name", new Character[] {  (char) 0x00e2cf,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //cldefl
    mMap.put(
      "cldefl", new IconDescriptor("cldefl","no Name", new Character[] {  (char) 0x00e676,  }, new String[] {""}, "2", " " ));
      //wdcont
    mMap.put(
      "wdcont", new IconDescriptor("wdcont","no Name", new Character[] {  (char) 0x00e76b,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e763,  }, new String[] {""}, "2", " " ));
      //b_filt
    mMap.put(
      "b_filt", new IconDescriptor("b_filt","no Name", new Character[] {  (char) 0x00e291,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e40f,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_okye
    mMap.put(
      "b_okye", new IconDescriptor("b_okye","no Name", new Character[] {  (char) 0x00e388,(char) 0x00e351,  }, new String[] {"","",},"1", " " ));
      //acnode
    mMap.put(
      "acnode", new IconDescriptor("acnode","no Name", new Character[] {  (char) 0x00e662,(char) 0x00ea35,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00ea89,(char) 0x00ea8a,  }, new String[] {"","",},"1", " " ));
      //wfwiol
    mMap.put(
      "wfwiol", new IconDescriptor("wfwiol","no Name", new Character[] {  (char) 0x00e56a,  }, new String[] {""}, "1", " " ));
      //b_inme
    mMap.put(
      "b_inme", new IconDescriptor("b_inme","no Name", new Character[] {  (char) 0x00e30c,(char) 0x00e931,  }, new String[] {"","",},"1", " " ));
      //m_crit
    mMap.put(
      "m_crit", new IconDescriptor("m_crit","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e73f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e909,  }, new String[] {""}, "1", " " ));
      //x__bmp
    mMap.put(
      "x__bmp", new IconDescriptor("x__bmp","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //repcal
    mMap.put(
      "repcal", new IconDescriptor("repcal","no Name", new Character[] {  (char) 0x00e5b5,(char) 0x00ea08,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e28d,(char) 0x00e8e0,  }, new String[] {"","",},"1", " " ));
      //b_skip
    mMap.put(
      "b_skip", new IconDescriptor("b_skip","no Name", new Character[] {  }, new String[] {"","","",""},"2", " " ));
      //relcla
    mMap.put(
      "relcla", new IconDescriptor("relcla","no Name", new Character[] {  (char) 0x00e6b3,  }, new String[] {""}, "2", " " ));
      //b_task
    mMap.put(
      "b_task", new IconDescriptor("b_task","no Name", new Character[] {  (char) 0x00e325,(char) 0x00e93c,  }, new String[] {"","",},"2", " " ));
      //s_mdac
    mMap.put(
      "s_mdac", new IconDescriptor("s_mdac","no Name", new Character[] {  (char) 0x00e33a,(char) 0x00e941,  }, new String[] {"","",},"2", " " ));
      //b_abpl
    mMap.put(
      "b_abpl", new IconDescriptor("b_abpl","no Name", new Character[] {  (char) 0x00e2e7,(char) 0x00e7c3,  }, new String[] {"","",},"2", " " ));
      //retsto
    mMap.put(
      "retsto", new IconDescriptor("retsto","no Name", new Character[] {  (char) 0x00e75b,(char) 0x00e739,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e454,  }, new String[] {""}, "1", " " ));
      //b_inpa
    mMap.put(
      "b_inpa", new IconDescriptor("b_inpa","no Name", new Character[] {  (char) 0x00e370,  }, new String[] {""}, "2", " " ));
      //wflink
    mMap.put(
      "wflink", new IconDescriptor("wflink","no Name", new Character[] {  (char) 0x00e48d,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //n_ques
    mMap.put(
      "n_ques", new IconDescriptor("n_ques","no Name", new Character[] {  (char) 0x00e3b6,(char) 0x00e3bb,  }, new String[] {"","",},"1", " " ));
      //b_hotl
    mMap.put(
      "b_hotl", new IconDescriptor("b_hotl","no Name", new Character[] {  (char) 0x00e36f,  }, new String[] {""}, "2", " " ));
      //defwin
    mMap.put(
      "defwin", new IconDescriptor("defwin","no Name", new Character[] {  (char) 0x00e591,  }, new String[] {""}, "1", " " ));
      //wdcoms
    mMap.put(
      "wdcoms", new IconDescriptor("wdcoms","no Name", new Character[] {  (char) 0x00e76a,  }, new String[] {""}, "2", " " ));
      //unpack
    mMap.put(
      "unpack", new IconDescriptor("unpack","no Name", new Character[] {  (char) 0x00e568,  }, new String[] {""}, "2", " " ));
      //imalre
    mMap.put(
      "imalre", new IconDescriptor("imalre","no Name", new Character[] {  (char) 0x00e5ff,(char) 0x00e655,  }, new String[] {"","",},"2", " " ));
      //wdcomp
    mMap.put(
      "wdcomp", new IconDescriptor("wdcomp","no Name", new Character[] {  (char) 0x00e769,  }, new String[] {""}, "2", " " ));
      //b_absc
    mMap.put(
      "b_absc", new IconDescriptor("b_absc","no Name", new Character[] {  (char) 0x00e2e8,(char) 0x00e91f,  }, new String[] {"","",},"2", " " ));
      //personasinactive
    mMap.put(
      "personasinactive", new IconDescriptor("personasinactive","no Name", new Character[] {  (char) 0x00e26b,  }, new String[] {""}, "1", " " ));
      //b_open
    mMap.put(
      "b_open", new IconDescriptor("b_open","no Name", new Character[] {  (char) 0x00e389,(char) 0x00e89c,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e450,  }, new String[] {""}, "2", " " ));
      //b_oper
    mMap.put(
      "b_oper", new IconDescriptor("b_oper","no Name", new Character[] {  (char) 0x00e38a,(char) 0x00e95b,  }, new String[] {"","",},"2", " " ));
      //extsea
    mMap.put(
      "extsea", new IconDescriptor("extsea","no Name", new Character[] {  (char) 0x00e59c,  }, new String[] {""}, "2", " " ));
      //b_stat
    mMap.put(
      "b_stat", new IconDescriptor("b_stat","no Name", new Character[] {  }, new String[] {"","","",""},"1", " " ));
      //b_vlie
    mMap.put(
      "b_vlie", new IconDescriptor("b_vlie","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //teshpo
    mMap.put(
      "teshpo", new IconDescriptor("teshpo","no Name", new Character[] {  (char) 0x00e643,(char) 0x00e877,  }, new String[] {"","",},"2", " " ));
      //drwlir
    mMap.put(
      "drwlir", new IconDescriptor("drwlir","no Name", new Character[] {  (char) 0x00e689,  }, new String[] {""}, "2", " " ));
      //t_alar
    mMap.put(
      "t_alar", new IconDescriptor("t_alar","no Name", new Character[] {  (char) 0x00e25d,(char) 0x00ea70,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e5df,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e85b,  }, new String[] {""}, "1", " " ));
      //f_favo
    mMap.put(
      "f_favo", new IconDescriptor("f_favo","no Name", new Character[] {  (char) 0x00e32f,  }, new String[] {""}, "2", " " ));
      //b_meth
    mMap.put(
      "b_meth", new IconDescriptor("b_meth","no Name", new Character[] {  (char) 0x00e313,(char) 0x00e935,  }, new String[] {"","",},"1", " " ));
      //deltpl
    mMap.put(
      "deltpl", new IconDescriptor("deltpl","no Name", new Character[] {  (char) 0x00e6f7,(char) 0x00e88f,  }, new String[] {"","",},"2", " " ));
      //drwlin
    mMap.put(
      "drwlin", new IconDescriptor("drwlin","no Name", new Character[] {  (char) 0x00e688,  }, new String[] {""}, "2", " " ));
      //gispan
    mMap.put(
      "gispan", new IconDescriptor("gispan","no Name", new Character[] {  (char) 0x00e698,  }, new String[] {""}, "1", " " ));
      //chkire
    mMap.put(
      "chkire", new IconDescriptor("chkire","no Name", new Character[] {  (char) 0x00e3d1,(char) 0x00e968,  }, new String[] {"","",},"2", " " ));
      //rslash
    mMap.put(
      "rslash", new IconDescriptor("rslash","no Name", new Character[] {  (char) 0x00e419,  }, new String[] {""}, "2", " " ));
      //maunge
    mMap.put(
      "maunge", new IconDescriptor("maunge","no Name", new Character[] {  (char) 0x00e702,  }, new String[] {""}, "3", " " ));
      //wfwist
    mMap.put(
      "wfwist", new IconDescriptor("wfwist","no Name", new Character[] {  (char) 0x00e499,(char) 0x00e896,  }, new String[] {"","",},"2", " " ));
      //b_ogun
    mMap.put(
      "b_ogun", new IconDescriptor("b_ogun","no Name", new Character[] {  (char) 0x00e452,(char) 0x00e995,  }, new String[] {"","",},"2", " " ));
      //b_bnet
    mMap.put(
      "b_bnet", new IconDescriptor("b_bnet","no Name", new Character[] {  (char) 0x00e27a,(char) 0x00e8c8,  }, new String[] {"","",},"2", " " ));
      //paymen
    mMap.put(
      "paymen", new IconDescriptor("paymen","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //jobfam
    mMap.put(
      "jobfam", new IconDescriptor("jobfam","no Name", new Character[] {  (char) 0x00e3ef,(char) 0x00e899,  }, new String[] {"","",},"2", " " ));
      //bggreq
    mMap.put(
      "bggreq", new IconDescriptor("bggreq","no Name", new Character[] {  (char) 0x00e232,  }, new String[] {""}, "2", " " ));
      //brdtop
    mMap.put(
      "brdtop", new IconDescriptor("brdtop","no Name", new Character[] {  (char) 0x00e6d6,  }, new String[] {""}, "1", " " ));
      //b_bnid
    mMap.put(
      "b_bnid", new IconDescriptor("b_bnid","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_cutn
    mMap.put(
      "b_cutn", new IconDescriptor("b_cutn","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e498,(char) 0x00e895,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e621,(char) 0x00e80e,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e692,  }, new String[] {""}, "2", " " ));
      //wfwire
    mMap.put(
      "wfwire", new IconDescriptor("wfwire","no Name", new Character[] {  (char) 0x00e497,  }, new String[] {""}, "2", " " ));
      //kontak
    mMap.put(
      "kontak", new IconDescriptor("kontak","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_intf
    mMap.put(
      "b_intf", new IconDescriptor("b_intf","no Name", new Character[] {  (char) 0x00e30e,  }, new String[] {""}, "2", " " ));
      //b_inte
    mMap.put(
      "b_inte", new IconDescriptor("b_inte","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //pawsub
    mMap.put(
      "pawsub", new IconDescriptor("pawsub","no Name", new Character[] {  (char) 0x00e707,  }, new String[] {""}, "3", " " ));
      //b_intc
    mMap.put(
      "b_intc", new IconDescriptor("b_intc","no Name", new Character[] {  (char) 0x00e30d,(char) 0x00e932,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6e3,  }, new String[] {""}, "2", " " ));
      //b_cust
    mMap.put(
      "b_cust", new IconDescriptor("b_cust","no Name", new Character[] {  (char) 0x00e363,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e78f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6e4,  }, new String[] {""}, "2", " " ));
      //bwrowr
    mMap.put(
      "bwrowr", new IconDescriptor("bwrowr","no Name", new Character[] {  (char) 0x00e74f,  }, new String[] {""}, "2", " " ));
      //b_insr
    mMap.put(
      "b_insr", new IconDescriptor("b_insr","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //lotori
    mMap.put(
      "lotori", new IconDescriptor("lotori","no Name", new Character[] {  (char) 0x00e543,  }, new String[] {""}, "3", " " ));
      //bggrea
    mMap.put(
      "bggrea", new IconDescriptor("bggrea","no Name", new Character[] {  (char) 0x00e231,  }, new String[] {""}, "2", " " ));
      //b_insn
    mMap.put(
      "b_insn", new IconDescriptor("b_insn","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //b_klie
    mMap.put(
      "b_klie", new IconDescriptor("b_klie","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //xscrap
    mMap.put(
      "xscrap", new IconDescriptor("xscrap","no Name", new Character[] {  (char) 0x00e653,  }, new String[] {""}, "2", " " ));
      //f_undo
    mMap.put(
      "f_undo", new IconDescriptor("f_undo","no Name", new Character[] {  (char) 0x00e2d1,  }, new String[] {""}, "2", " " ));
      //routin
    mMap.put(
      "routin", new IconDescriptor("routin","no Name", new Character[] {  (char) 0x00e5b9,(char) 0x00ea0b,  }, new String[] {"","",},"2", " " ));
      //b_fenc
    mMap.put(
      "b_fenc", new IconDescriptor("b_fenc","no Name", new Character[] {  }, new String[] {"","","",""},"2", " " ));
      //b_abwe
    mMap.put(
      "b_abwe", new IconDescriptor("b_abwe","no Name", new Character[] {  (char) 0x00e43a,(char) 0x00ea7a,  }, new String[] {"","",},"1", " " ));
      //printp
    mMap.put(
      "printp", new IconDescriptor("printp","no Name", new Character[] {  (char) 0x00e54f,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ea,  }, new String[] {""}, "1", " " ));
      //wfanco
    mMap.put(
      "wfanco", new IconDescriptor("wfanco","no Name", new Character[] {  (char) 0x00e733,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ef,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e372,(char) 0x00e94e,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ec,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0eb,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ee,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ed,  }, new String[] {""}, "1", " " ));
      //manage
    mMap.put(
      "manage", new IconDescriptor("manage","no Name", new Character[] {  (char) 0x00e60f,(char) 0x00ea20,  }, new String[] {"","",},"1", " " ));
      //b_sten
    mMap.put(
      "b_sten", new IconDescriptor("b_sten","no Name", new Character[] {  (char) 0x00e463,(char) 0x00e7e7,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e1,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e0,  }, new String[] {""}, "1", " " ));
      //b_invs
    mMap.put(
      "b_invs", new IconDescriptor("b_invs","no Name", new Character[] {  (char) 0x00e371,(char) 0x00e94d,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e38d,(char) 0x00e89b,  }, new String[] {"","",},"1", " " ));
      //b_wopa
    mMap.put(
      "b_wopa", new IconDescriptor("b_wopa","no Name", new Character[] {  (char) 0x00e3b0,  }, new String[] {""}, "2", " " ));
      //b_step
    mMap.put(
      "b_step", new IconDescriptor("b_step","no Name", new Character[] {  (char) 0x00e464,(char) 0x00e7e8,  }, new String[] {"","",},"2", " " ));
      //b_steu
    mMap.put(
      "b_steu", new IconDescriptor("b_steu","no Name", new Character[] {  (char) 0x00e31f,  }, new String[] {""}, "2", " " ));
      //s_nono
    mMap.put(
      "s_nono", new IconDescriptor("s_nono","no Name", new Character[] {  (char) 0x00e257,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e7,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e6,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e9,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e3,  }, new String[] {""}, "1", " " ));
      //bgnequ
    mMap.put(
      "bgnequ", new IconDescriptor("bgnequ","no Name", new Character[] {  (char) 0x00e238,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e2,  }, new String[] {""}, "1", " " ));
      //patscd
    mMap.put(
      "patscd", new IconDescriptor("patscd","no Name", new Character[] {  (char) 0x00e704,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e5,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0e4,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0fb,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0fa,  }, new String[] {""}, "1", " " ));
      //wdimat
    mMap.put(
      "wdimat", new IconDescriptor("wdimat","no Name", new Character[] {  (char) 0x00e76e,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0fd,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0fc,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ff,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0fe,  }, new String[] {""}, "1", " " ));
      //incdec
    mMap.put(
      "incdec", new IconDescriptor("incdec","no Name", new Character[] {  (char) 0x00e479,(char) 0x00e7ea,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f0,  }, new String[] {""}, "1", " " ));
      //b_tsak
    mMap.put(
      "b_tsak", new IconDescriptor("b_tsak","no Name", new Character[] {  (char) 0x00e467,(char) 0x00e99c,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f2,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f1,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6d3,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f7,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f9,  }, new String[] {""}, "1", " " ));
      //eraser
    mMap.put(
      "eraser", new IconDescriptor("eraser","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f4,  }, new String[] {""}, "1", " " ));
      //n_warn
    mMap.put(
      "n_warn", new IconDescriptor("n_warn","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f3,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f6,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0f5,  }, new String[] {""}, "1", " " ));
      //wdcoug
    mMap.put(
      "wdcoug", new IconDescriptor("wdcoug","no Name", new Character[] {  (char) 0x00e423,  }, new String[] {""}, "2", " " ));
      //wdwind
    mMap.put(
      "wdwind", new IconDescriptor("wdwind","no Name", new Character[] {  (char) 0x00e730,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c9,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ce,  }, new String[] {""}, "1", " " ));
      //aanode
    mMap.put(
      "aanode", new IconDescriptor("aanode","no Name", new Character[] {  (char) 0x00e661,(char) 0x00ea34,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0cd,  }, new String[] {""}, "1", " " ));
      //b_fixc
    mMap.put(
      "b_fixc", new IconDescriptor("b_fixc","no Name", new Character[] {  (char) 0x00e292,(char) 0x00e8e4,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e49a,(char) 0x00e897,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0cf,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0ca,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0cc,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0cb,  }, new String[] {""}, "1", " " ));
      //b_stco
    mMap.put(
      "b_stco", new IconDescriptor("b_stco","no Name", new Character[] {  (char) 0x00e31e,(char) 0x00e4c3,  }, new String[] {"","",},"2", " " ));
      //envope
    mMap.put(
      "envope", new IconDescriptor("envope","no Name", new Character[] {  (char) 0x00e476,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c5,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c4,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c7,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c6,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c1,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c0,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c3,  }, new String[] {""}, "1", " " ));
      //rddash
    mMap.put(
      "rddash", new IconDescriptor("rddash","no Name", new Character[] {  (char) 0x00e417,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0c2,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d9,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0df,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0de,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0db,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0da,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0dd,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0dc,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d0,  }, new String[] {""}, "1", " " ));
      //wdcous
    mMap.put(
      "wdcous", new IconDescriptor("wdcous","no Name", new Character[] {  (char) 0x00e424,  }, new String[] {""}, "2", " " ));
      //opfold
    mMap.put(
      "opfold", new IconDescriptor("opfold","no Name", new Character[] {  (char) 0x00e549,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6df,(char) 0x00e5ee,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d6,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d5,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d7,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d2,  }, new String[] {""}, "1", " " ));
      //b_klme
    mMap.put(
      "b_klme", new IconDescriptor("b_klme","no Name", new Character[] {  (char) 0x00e310,(char) 0x00e934,  }, new String[] {"","",},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d1,  }, new String[] {""}, "1", " " ));
      //b_cuwa
    mMap.put(
      "b_cuwa", new IconDescriptor("b_cuwa","no Name", new Character[] {  (char) 0x00e364,(char) 0x00e949,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d4,  }, new String[] {""}, "1", " " ));
      //protok
    mMap.put(
      "protok", new IconDescriptor("protok","no Name", new Character[] {  (char) 0x00e485,(char) 0x00e9ac,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e0d3,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e00f,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e00e,  }, new String[] {""}, "1", " " ));
      //unie013
    mMap.put(
      "unie013", new IconDescriptor("unie013","no Name", new Character[] {  (char) 0x00e013,  }, new String[] {""}, "1", " " ));
      //bsccon
    mMap.put(
      "bsccon", new IconDescriptor("bsccon","no Name", new Character[] {  (char) 0x00e66b,(char) 0x00ea39,  }, new String[] {"","",},"2", " " ));
      //unie012
    mMap.put(
      "unie012", new IconDescriptor("unie012","no Name", new Character[] {  (char) 0x00e012,  }, new String[] {""}, "1", " " ));
      //unie015
    mMap.put(
      "unie015", new IconDescriptor("unie015","no Name", new Character[] {  (char) 0x00e015,  }, new String[] {""}, "1", " " ));
      //unie014
    mMap.put(
      "unie014", new IconDescriptor("unie014","no Name", new Character[] {  (char) 0x00e014,  }, new String[] {""}, "1", " " ));
      //b_stin
    mMap.put(
      "b_stin", new IconDescriptor("b_stin","no Name", new Character[] {  (char) 0x00e320,(char) 0x00e4c4,  }, new String[] {"","",},"2", " " ));
      //unie011
    mMap.put(
      "unie011", new IconDescriptor("unie011","no Name", new Character[] {  (char) 0x00e011,  }, new String[] {""}, "1", " " ));
      //unie010
    mMap.put(
      "unie010", new IconDescriptor("unie010","no Name", new Character[] {  (char) 0x00e010,  }, new String[] {""}, "1", " " ));
      //positi
    mMap.put(
      "positi", new IconDescriptor("positi","no Name", new Character[] {  (char) 0x00e625,  }, new String[] {""}, "1", " " ));
      //unie009
    mMap.put(
      "unie009", new IconDescriptor("unie009","no Name", new Character[] {  (char) 0x00e009,  }, new String[] {""}, "1", " " ));
      //unie006
    mMap.put(
      "unie006", new IconDescriptor("unie006","no Name", new Character[] {  (char) 0x00e006,  }, new String[] {""}, "1", " " ));
      //unie005
    mMap.put(
      "unie005", new IconDescriptor("unie005","no Name", new Character[] {  (char) 0x00e005,  }, new String[] {""}, "1", " " ));
      //unie008
    mMap.put(
      "unie008", new IconDescriptor("unie008","no Name", new Character[] {  (char) 0x00e008,  }, new String[] {""}, "1", " " ));
      //unie007
    mMap.put(
      "unie007", new IconDescriptor("unie007","no Name", new Character[] {  (char) 0x00e007,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e00b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e00a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e00d,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e00c,  }, new String[] {""}, "2", " " ));
      //b_matr
    mMap.put(
      "b_matr", new IconDescriptor("b_matr","no Name", new Character[] {  (char) 0x00e375,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e01f,  }, new String[] {""}, "1", " " ));
      //italic
    mMap.put(
      "italic", new IconDescriptor("italic","no Name", new Character[] {  (char) 0x00e540,  }, new String[] {""}, "1", " " ));
      //unie024
    mMap.put(
      "unie024", new IconDescriptor("unie024","no Name", new Character[] {  (char) 0x00e024,  }, new String[] {""}, "1", " " ));
      //unie023
    mMap.put(
      "unie023", new IconDescriptor("unie023","no Name", new Character[] {  (char) 0x00e023,  }, new String[] {""}, "1", " " ));
      //b_matl
    mMap.put(
      "b_matl", new IconDescriptor("b_matl","no Name", new Character[] {  (char) 0x00e374,  }, new String[] {""}, "2", " " ));
      //togfun
    mMap.put(
      "togfun", new IconDescriptor("togfun","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //unie026
    mMap.put(
      "unie026", new IconDescriptor("unie026","no Name", new Character[] {  (char) 0x00e026,  }, new String[] {""}, "1", " " ));
      //unie025
    mMap.put(
      "unie025", new IconDescriptor("unie025","no Name", new Character[] {  (char) 0x00e025,  }, new String[] {""}, "1", " " ));
      //unie020
    mMap.put(
      "unie020", new IconDescriptor("unie020","no Name", new Character[] {  (char) 0x00e020,  }, new String[] {""}, "1", " " ));
      //unie022
    mMap.put(
      "unie022", new IconDescriptor("unie022","no Name", new Character[] {  (char) 0x00e022,  }, new String[] {""}, "1", " " ));
      //aplpag
    mMap.put(
      "aplpag", new IconDescriptor("aplpag","no Name", new Character[] {  (char) 0x00e852,  }, new String[] {""}, "1", " " ));
      //unie021
    mMap.put(
      "unie021", new IconDescriptor("unie021","no Name", new Character[] {  (char) 0x00e021,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e5e1,  }, new String[] {""}, "1", " " ));
      //korout
    mMap.put(
      "korout", new IconDescriptor("korout","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //unie017
    mMap.put(
      "unie017", new IconDescriptor("unie017","no Name", new Character[] {  (char) 0x00e017,  }, new String[] {""}, "1", " " ));
      //unie016
    mMap.put(
      "unie016", new IconDescriptor("unie016","no Name", new Character[] {  (char) 0x00e016,  }, new String[] {""}, "1", " " ));
      //unie019
    mMap.put(
      "unie019", new IconDescriptor("unie019","no Name", new Character[] {  (char) 0x00e019,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e5e0,  }, new String[] {""}, "1", " " ));
      //unie018
    mMap.put(
      "unie018", new IconDescriptor("unie018","no Name", new Character[] {  (char) 0x00e018,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e01c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e01b,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e01e,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e01d,  }, new String[] {""}, "1", " " ));
      //leiart
    mMap.put(
      "leiart", new IconDescriptor("leiart","no Name", new Character[] {  (char) 0x00e47d,(char) 0x00e9a7,  }, new String[] {"","",},"2", " " ));
      //inscha
    mMap.put(
      "inscha", new IconDescriptor("inscha","no Name", new Character[] {  (char) 0x00e5a0,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e01a,  }, new String[] {""}, "1", " " ));
      //newtas
    mMap.put(
      "newtas", new IconDescriptor("newtas","no Name", new Character[] {  (char) 0x00e615,(char) 0x00e86f,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eacb,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eacc,  }, new String[] {""}, "1", " " ));
      //b_uede
    mMap.put(
      "b_uede", new IconDescriptor("b_uede","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eacd,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eace,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eac7,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eac8,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eac9,  }, new String[] {""}, "1", " " ));
      //b_work
    mMap.put(
      "b_work", new IconDescriptor("b_work","no Name", new Character[] {  }, new String[] {"","","","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eaca,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e27e,(char) 0x00e8cf,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e72a,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //unie002
    mMap.put(
      "unie002", new IconDescriptor("unie002","no Name", new Character[] {  (char) 0x00e002,  }, new String[] {""}, "1", " " ));
      //unie001
    mMap.put(
      "unie001", new IconDescriptor("unie001","no Name", new Character[] {  (char) 0x00e001,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e650,  }, new String[] {""}, "2", " " ));
      //unie004
    mMap.put(
      "unie004", new IconDescriptor("unie004","no Name", new Character[] {  (char) 0x00e004,  }, new String[] {""}, "1", " " ));
      //comact
    mMap.put(
      "comact", new IconDescriptor("comact","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //unie003
    mMap.put(
      "unie003", new IconDescriptor("unie003","no Name", new Character[] {  (char) 0x00e003,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
      //empty_sfback
    mMap.put(
      "empty_sfback", new IconDescriptor("empty_sfback","no Name", new Character[] {  (char) 0x00e4af,  }, new String[] {""}, "1", " " ));
      //b_bwap
    mMap.put(
      "b_bwap", new IconDescriptor("b_bwap","no Name", new Character[] {  (char) 0x00e2ed,  }, new String[] {""}, "2", " " ));
      //x__gif
    mMap.put(
      "x__gif", new IconDescriptor("x__gif","no Name", new Character[] {  (char) 0x00e5d2,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","","",""},"2", " " ));
      //laanvo
    mMap.put(
      "laanvo", new IconDescriptor("laanvo","no Name", new Character[] {  (char) 0x00e60a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eabb,  }, new String[] {""}, "1", " " ));
  }
  static private HashMap<String,IconDescriptor> mMap = new HashMap<>();

}
