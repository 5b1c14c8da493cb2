/*
 * Builds a static HashMap from string keys to IconDescriptor objects while the class initializes,
 * and hands out that same map through getIconMap; a public array of name strings sits beside it.
 * The static block calls init1, init2 and init3 in that order. Each of them makes a long run of
 * literal put calls on the shared map, so when a key is put more than once, the descriptor from
 * the latest call is the one kept. Each descriptor gets six arguments: the key again, a fixed
 * label, a Character array of code units, a String array, a short digit string and a one-space
 * string. The init methods differ mainly in how they write the code units: char escapes in init1,
 * cast hex literals in init2 and bare int constants in init3.
 */
package com.sap.platin.r3.util;

import com.sap.platin.base.util.IconDescriptor;

import java.util.HashMap;

/**
 * Icon lookup map, filled by the init methods, and the list of icon names.
 * <p>
 * Static icon map of the GUI; init1 registers a batch of icon descriptors in that map.
 */
public class GuiIconList
{
  /**
   * The map is created in its own declaration, which sits above the static block. Java runs static
   * initializers in textual order, so the map already exists when init1 starts putting into it. If
   * this declaration were moved below the block, mMap would still be null during the init calls.
   * The first put would then throw a NullPointerException, and class initialization would fail
   * with an ExceptionInInitializerError.
   */
  private static HashMap<String, IconDescriptor> mMap = new HashMap<String, IconDescriptor>();

  // The init methods run before mIconNames is assigned below.
  static
  {
    // init1 runs first, so init2 or init3 can later replace any key it puts, because HashMap.put
    // keeps one value per key and the newest call wins. Swapping these three calls changes which
    // descriptor survives for any key that more than one of them puts.
    GuiIconList.init1();
    // init2 runs between the other two. Its puts override init1 for equal keys, and init3 can in
    // turn override them.
    GuiIconList.init2();
    // init3 runs last. For every key it shares with init1 or init2, the descriptor built in init3
    // is the one getIconMap exposes afterwards.
    GuiIconList.init3();
  }

  /**
   * This is a public, non-final static array built from a literal, so the number of literals
   * listed fixes its length; adding a name means editing the literal. It stands apart from mMap.
   * None of the init methods reads it, a name here does not create a map entry, and a map key does
   * not need to appear here. Callers index the array directly because no accessor wraps it.
   */
  public static String[] mIconNames = {"b_dumy", "s_okay", "s_nono", "s_erro", "s_posi", "s_nega", 
                                  "s_locl", "s_loop", "s_tl_g", 
                                  "s_tl_y", "s_tl_r", "b_totl", 
                                  "b_totr", "b_coll", "b_colr", 
                                  "b_pagr", "b_pagl", "b_prvi", 
                                  "b_nxti", "b_anno", "b_nocr", 
                                  "b_nodp", "b_calc", "b_graf", 
                                  "b_txcr", "b_txdp", "b_text", 
                                  "b_vari", "b_info", "b_addr", 
                                  "b_opta", "b_okay", "b_canc", 
                                  "b_prnt", "b_crea", "b_chng", 
                                  "b_disp", "b_dele", "b_test", 
                                  "b_srch", "b_copy", "b_exec", 
                                  "b_detl", "b_insr", "b_delr", 
                                  "m_info", "m_warn", "m_erro", 
                                  "m_ques", "m_crit", "bgmore", 
                                  "b_more", "b_equa",  "b_nequ", 
                                  "b_grea",  "b_less",  "b_greq", 
                                  "b_leeq",    "b_ivin", "b_ivex",  
                                  "b_patt", "b_npat", "t_phon", 
                                  "t_tfax", "t_mail", "t_time", 
                                  "t_date", "t_alar", "t_pros",  
                                  "t_vide", "t_voic", "t_soun", 
                                  "bgequa", "bgnequ", "bggrea", 
                                  "bgless", "bggreq", "bgleeq", 
                                  "bgivin", "bgivex", "bgpatt",  
                                  "bgnpat", "brequa", "brnequ", 
                                  "brgrea", "brless", "brgreq", 
                                  "brleeq", "brivin", "brivex",  
                                  "brpatt", "brnpat", "f_okay", 
                                  "f_save", "f_back", "f_endt", 
                                  "f_canc", "f_prnt", "f_oobj", 
                                  "f_prvo", "f_nxto", "f_cuto", 
                                  "f_copy", "f_past", "f_undo", 
                                  "f_mark", "f_fstp", "f_prvp", 
                                  "f_nxtp", "f_lstp", "f_mocr",  
                                  "f_mode", "f_user", "f_help", 
                                  "b_tvar", "b_repl", "b_chck", 
                                  "b_genr", "b_book", "b_chip", 
                                  "b_acti", "b_icon", "b_srtu", 
                                  "b_srtd", "b_layt", "b_conv", 
                                  "b_dpch",  "b_stat", "b_prvn", 
                                  "b_nxtn",  "b_tree",  "b_insn", 
                                  "b_fdat", "b_head", "b_oviw", 
                                  "b_dail", "b_expa", "b_cols",  
                                  "s_brkp", "b_fkey", "b_list", 
                                  "b_clos", "b_posn", "b_summ", 
                                  "b_move",  "b_retr",  "b_refr", 
                                  "b_skip", "f_sett", "b_tool", 
                                  "b_comp", "b_sndn", "b_uplo", 
                                  "b_down", "b_trns", "b_mrka", 
                                  "b_mrkb", "b_mrkd", "b_srcc", 
                                  "b_renm", "b_filt", "b_nlev", 
                                  "b_plev", "f_inpv", "b_inte", 
                                  "b_prsh", "b_varb", "f_cutl", 
                                  "f_copl", "f_pasl", "f_mrkl", 
                                  "f_redo", "b_bnpr", "b_bnpa", 
                                  "b_bnso", "b_bnsz", "b_bnbo", 
                                  "b_bnid", "b_bnet", "b_bnpv", 
                                  "b_bncd",  "b_bndm",  "b_alig", 
                                  "b_cutn",  "b_fixc",  "b_relc", 
                                  "b_netg",  "b_plan",  "b_peri", 
                                  "b_zoin",  "b_zout",  "s_ledg", 
                                  "s_ledr", "s_ledy", "f_ehlp", 
                                  "b_spce", "b_bnwk", "b_akti", 
                                  "b_bedi", "b_bent", "b_cont", 
                                  "b_erei", "b_erin", "b_mbed", 
                                  "b_pabs", "b_sere", "b_steu", 
                                  "b_unbe", "b_unti", "b_were", 
                                  "b_whil", "b_sump", "b_empl", 
                                  "b_timz", "b_robj", "s_qual", 
                                  "s_isoc", "b_cexi", "b_area", 
                                  "b_intf", "b_evnt", "b_refe", 
                                  "b_task", "b_todo", "b_aexp", 
                                  "b_acom", "f_sapm", "f_comm", 
                                  "f_usrm", "f_favo", "b_bwis", 
                                  "b_bwap", "b_bwia", "b_bwiu", 
                                  "b_bwru", "b_bwsg", "b_bwsr", 
                                  "b_bwse", "b_bwsf", "b_bwic", 
                                  "b_bwio", "b_bwmo", "b_bwsd", 
                                  "b_bwfo", "b_bwrs", "b_bwrp", 
                                  "b_bwrv", "s_mdac",  "s_mdin", 
                                  "s_txac",  "s_txin",  "s_hiac", 
                                  "s_hiin",  "s_moac",  "s_moin", 
                                  "b_stin", "b_stov", "b_stou", 
                                  "b_stco", "b_para",  "b_pari", 
                                  "b_pare", "b_parc",  "b_parr", 
                                  "b_clas",  "b_intc",  "b_attr", 
                                  "b_klat",  "b_inat",  "b_meth", 
                                  "b_klme",  "b_inme",  "b_even", 
                                  "b_kons",  "b_uede",  "b_conn", 
                                  "b_verb",  "b_inik",  "s_wstr", 
                                  "s_wsra", "s_wssh", "s_wspl", 
                                  "s_wspo", "s_wstf", "s_wsdo", 
                                  "b_selc",  "b_strc",  "b_fenc", 
                                  "b_bwra",   "s_chaa",  "s_chai", 
                                  "s_keya",  "s_keyi",  "b_bwiw", 
                                  "b_bwwi",  "b_erte", "s_grck",  
                                  "b_aboa",  "b_abob",  "b_abpl", 
                                  "b_absc",  "b_abmb",  "b_abma", 
                                  "b_abca",  "b_abcb",  "b_bomb", 
                                  "b_dact", "b_dmrk", "b_invs", 
                                  "b_invz",   "b_fort",   "n_crit", 
                                  "n_erro",  "n_info",  "n_ques", 
                                  "n_warn",  "b_urls",   "f_mosh",  
                                  "b_pein",  "b_paus",  "b_sumi", 
                                  "b_okye",   "b_okno",  "b_rksi", 
                                  "b_rkqi",  "b_rkzz", "b_rkkm", 
                                  "b_rkmo",  "b_rkab",   "b_rkmz", 
                                  "b_rkhi",  "b_mmak",  "b_movr", 
                                  "b_msho",  "b_mbac",   "b_noac", 
                                  "b_offe", "b_ofde",  "b_ofev", 
                                  "b_ofoo",  "b_ofwc",  "b_ofpd", 
                                  "b_ofcb", "b_ofte",  "b_wsab", 
                                  "b_odsa",  "b_odsi",  "b_inpa", 
                                  "b_acfa",  "b_acsu",  "b_dims", 
                                  "b_tina",   "b_arle", "b_arri", 
                                  "b_abap",  "b_abal",  "b_trst", 
                                  "b_oper",  "b_acty",  "b_orda", 
                                  "b_cust",  "b_cewa",  "b_dilo", 
                                  "b_dice",  "b_cuwa",  "b_trap", 
                                  "b_matl",  "b_modl",  "b_plnt", 
                                  "b_prog",  "b_resh",  "b_resu", 
                                  "b_stol",  "b_supp",  "b_tram", 
                                  "b_loca",  "b_alet",  "b_warg", 
                                  "b_hint",  "b_plaa",  "b_plaw", 
                                  "b_repo",  "b_wopa",  "b_equi", 
                                  "b_tepl", "b_slis",  "b_slip", 
                                  "b_docu",  "b_docr",  "b_matr", 
                                  "b_chno",  "b_tfly",  "b_tcar", 
                                  "b_hotl",  "b_trai",  "b_mony", 
                                  "b_ques",  "b_boye",  "b_bono", 
                                  "b_open", "b_bokd", "b_pbkd", 
                                  "b_ston", "b_pref",  "b_sten", 
                                  "b_step",   "b_reve",  "b_exch", 
                                  "b_cass",   "b_wloa",  "b_prop", 
                                  "b_anwe",   "b_abwe",  "b_ticl", 
                                  "b_post",  "b_part",  "b_tsak", 
                                  "b_cost",  "b_mngr",  "b_ogun", 
                                  "b_quer", "b_ibox", "b_fast", 
                                  "b_life",  "b_work",  "b_grad", 
                                  "b_xtra", "b_cnvt", "b_rela", 
                                  "b_conf", "b_wiza", "s_ledi", 
                                  "b_stor",  "b_link",  "b_alla", 
                                  "b_alll",   "b_alea",  "b_alel", 
                                  "b_clev", "b_inev",  "b_alia", 
                                  "b_objc",  "b_jobs",  "b_elie", 
                                  "b_klie",  "b_vlie",  "b_pruu", 
                                  "b_pruc", "b_pvor", "b_pvou", 
                                  "b_pfik", "b_pnar", "b_pfka", 
                                  "b_pvef",  "b_pver", "b_pvre", 
                                  "dagoch", "wfdoku", "wflink", 
                                  "wfulnk", "wfwire", "wfwirs", 
                                  "wfwist", "wfwico", "wfwiwa", 
                                  "wfwicp", "wfwier", "wfwica", 
                                  "wfrewi", "wfrpwi", "procen", 
                                  "wfrusy",   "wfpara", "xjapan", 
                                  "sapals",   "douane",  "leglrg", 
                                  "comcod", "einska",  "bautel", 
                                  "leiart",  "mietvt",  "immoob", 
                                  "comple", "partne",  "protok", 
                                  "objlis",   "lisvie",  "textva", 
                                  "abcana",  "varcho", "varsav", 
                                  "korout",   "incdec",  "decdec", 
                                  "fehler", "kontak", "xtelin", 
                                  "xnafta",  "x___eu", "telout", 
                                  "conare",  "distli",  "mailsu", 
                                  "mailsr",  "envope",  "envclo", 
                                  "offdoc", "colgre", "wfwiol", 
                                  "nhuppq",   "newhif",  "packin", 
                                  "unpack", "emhaun", "outlig", 
                                  "psprde",  "pswbel",  "psnehe", 
                                  "psneac",  "psacel",  "psrela", 
                                  "status",   "xbatch", "addata", 
                                  "xstock",  "accass",  "lotori", 
                                  "inslot",   "shexjo",  "sporeq", 
                                  "outreq",  "delfav",  "shoeve", 
                                  "sposta",  "insfav",  "printp", 
                                  "userel",  "maprel",  "crecop", 
                                  "xflush", "defect", "gistab", 
                                  "bwincs",  "bwinci",  "bwiocs", 
                                  "bwsuva",  "dopopr",  "cumada", 
                                  "statov",   "dohede", "doitde", 
                                  "avache", "xprice", "scline", 
                                  "avasho", "statis", "xclaim", 
                                  "lokpkt", "auftrg", "besuch", 
                                  "zusuch",  "attach",  "clofol", 
                                  "opfold",  "objfol", "outbox", 
                                  "resubm",  "prifil", "pubfil", 
                                  "subscr",  "averag", "x_bold", 
                                  "italic",  "underl", "aligle", 
                                  "aligri",  "aligce", "justif", 
                                  "xcolor", "delatt", "xidocs", 
                                  "x_host", "symspo", "syrese", 
                                  "sylose", "syalse", "connec", 
                                  "discon", "filtun", "sesuun", 
                                  "intund", "sortun",  "datama", 
                                  "colred", "bwchsa", "bwkesa", 
                                  "bwious", "bwtisa", "bwrusa", 
                                  "bwresa", "bwvasa", "bwress", 
                                  "bwsesa", "insmet",  "catalg", 
                                  "inmali",  "inscha",  "physam", 
                                  "bwfosa", "bwincp", "bustel", 
                                  "financ", "recrul", "reclas", 
                                  "remove", "earmar", "deputy", 
                                  "budupd", "budtra", "bwseac", 
                                  "bwsein", "bwsesp", "massch", 
                                  "intcri", "intunc", "chocol", 
                                  "tot_up", "tot_do", "pageup", 
                                  "pagedo",  "readfi",  "writfi", 
                                  "editfi",  "psmile",  "psrptx", 
                                  "elemen", "struct",  "lagerb", 
                                  "routin",  "maroal", "rosuop", 
                                  "roreso", "rouseq", "bosuit", 
                                  "effper", "keydat", "selper", 
                                  "x__eff", "supare", "repcal", 
                                  "assign",  "unassi",  "systre", 
                                  "systpl",  "transl", "trasho", 
                                  "chapas", "distri", "system", 
                                  "actgro", "usegro", "dislin", 
                                  "conobj",  "objeli",  "folder", 
                                  "differ",  "difbac",  "sysdem", 
                                  "takove", "termin", "trirel", 
                                  "projec",  "sickne",  "holida", 
                                  "x_role",  "peradm", "x__pdf", 
                                  "x__bmp",  "x__fax",  "x__gif", 
                                  "x__hlp",  "x__htt",  "x__its", 
                                  "x__jpg",  "x__msg",  "x__xls", 
                                  "x__xlv",  "x__htm", "x__ppt", 
                                  "x__dot",  "x__doc",  "x__eml", 
                                  "x__rtf",  "x__tif",  "x__wri", 
                                  "x__lwp", "xlotus", "x__vsd", 
                                  "defwin", "distre",  "extsea", 
                                  "cloobj", "x_open",  "policy", 
                                  "paymen",  "catast",  "aggreg", 
                                  "supein",  "suinpr",  "subveh", 
                                  "supepr",  "subbui",  "suboit", 
                                  "suboin",  "suensi",  "sufiim", 
                                  "bwproc",  "bwsimu",  "bwprca", 
                                  "bwsica",   "daarex",  "daarso", 
                                  "xscrap",  "imalre",  "imtrre", 
                                  "togdis", "togfun", "perset", 
                                  "projct", "incobj",  "transf", 
                                  "distco",  "adjcon",  "stacon", 
                                  "modobj",  "sewico",  "liofad", 
                                  "appbal",  "bpmada",  "inclog", 
                                  "messag",   "telcal", "xvisit", 
                                  "letter",  "operat",  "sysadm", 
                                  "x__sap",  "pubobj", "summar", 
                                  "sumund", "sumneg",  "nospca", 
                                  "nospcb", "nospcc", "nospcd", 
                                  "nospce",  "manage",  "x__tbh", 
                                  "tbhhol",  "newemp",  "incemp", 
                                  "outemp",  "obspos",  "terpos", 
                                  "shapos",  "obshpo",  "teshpo", 
                                  "positi", "crepos", "orguni", 
                                  "teorun",  "neorun",   "ouorun", 
                                  "inorun",   "newtas", "tertas", 
                                  "outtas",  "inctas",  "outjob", 
                                  "incjob",  "newjob",  "terjob", 
                                  "incoob",  "outobj",  "laanhi", 
                                  "laanvo", "laquhi", "laquvo",  
                                  "x_hold", "holund", "varian", 
                                  "flarat",  "bwssow", "wfjoin", 
                                  "wfproc", "xbgjob", "jobdet", 
                                  "systyp", "comact", "tredwn", 
                                  "tredcr",   "treunc", "treris", 
                                  "tre_up", "staale", "sta_ok", 
                                  "stabst",  "sta_no",  "drwsel", 
                                  "drwfre", "drwarr", "drwlin", 
                                  "drwpll", "drwell", "drwplg", 
                                  "drwrec", "drwang", "drwlir", 
                                  "drwrad", "bwexmo", "bookma", 
                                  "trstin", "bwexce", "rankin", 
                                  "bhnode",  "aenode",  "xanode", 
                                  "cvnode",  "xsnode",  "xenode", 
                                  "apnode",  "xvnode",  "mdnode", 
                                  "aanode",  "axnode",  "opnode", 
                                  "acnode",  "vtnode",  "vanode", 
                                  "x_lseg",  "xpline",  "bpnode", 
                                  "gisbar",  "giscol",  "gisdem", 
                                  "gisdot",  "gislay",  "gispan", 
                                  "gispie",  "gispro",  "gisspa", 
                                  "gissym", "clansw",  "clalte", 
                                  "clhold",  "cldefl",  "clcons", 
                                  "clconf",  "clbltr",   "clreco", 
                                  "clretr", "clwatr", "crback", 
                                  "prback", "bwrasa", "bwrasi", 
                                  "sncinf",  "delive",  "ppeasp", 
                                  "ppeash", "ppepaa", "bindoc", 
                                  "anydoc", "otfdoc", "txtfld",  
                                  "fldtxt", "simfld", "trapro",  
                                  "helpon",  "helpff",  "dihelp", 
                                  "dihlac", "stacri",  "f_sefi", 
                                  "f_seof",   "f_seem", "conalt", 
                                  "proalt",  "propro",  "wrkflo", 
                                  "domosp",  "relcla", "ioattr", 
                                  "virecl", "clcosp", "ioprev", 
                                  "concla", "loiocl", "viloio",  
                                  "phiocl",  "viphcl",  "paragr", 
                                  "conten", "bsccon", "ramimi", 
                                  "raminu", "raneut", "raposi",  
                                  "rapopo", "webact", "denoco", 
                                  "snapgr",   "xxgrid",  "magrid", 
                                  "targru",  "delinb",  "linbal", 
                                  "entobj",  "pawtst",  "pawsub", 
                                  "pawpun",  "pawitm",  "busare", 
                                  "dbtabl",  "dbtbin",  "utcnob", 
                                  "utcnac",  "utregs",  "utinst", 
                                  "brdtop", "brdrgt", "brdout", 
                                  "brdlft", "brdbtm", "brdins", 
                                  "deltpl", "savtpl", "patscd", 
                                  "inital", "genrcp",  "wfanco", 
                                  "pranal", "cocomp",  "vlqstr", 
                                  "recoal",  "pckqry",  "pckdyn", 
                                  "pckstd",   "pckapp",   "lnkdoc", 
                                  "cllnkf",  "oplnkf",  "reptpl", 
                                  "bwifsa",  "bwifsi",  "bwcrfm", 
                                  "bwcrhr",  "bwhrrd",  "bwhrgr", 
                                  "bwhrvr",  "bwkyfm",  "bwveqg", 
                                  "bwveqr",  "bwvgeg",  "bwvgrg", 
                                  "bwvleg",  "bwvlsg",  "bwviig", 
                                  "bwviir",  "bwmdpr",  "bwmdpi", 
                                  "bwssdb",  "bwsswb",   "bwdtsr", 
                                  "bwwbrp", "xmldoc", "drpdwl", 
                                  "rdbttn", "chkbox", "bwgeoc", 
                                  "bwgeci", "manfem", "manmal", 
                                  "maunge", "symfem", "symmal", 
                                  "decpat", "wdappc",  "wdtagl", 
                                  "wdtlre", "wdwpro",  "wdwapb", 
                                  "wdinpl",  "wdoupl",  "wdview", 
                                  "wdviws", "wdiviw", "wdivis", 
                                  "wdviwa",  "wdvstl",  "wdvsrt", 
                                  "wdvs27", "wdvs90", "wdvsta", 
                                  "wdvsgr",  "wdvcon",  "wdwcol", 
                                  "wdwind", "wdball", "wdbinc", 
                                  "wdcoms", "wdcomp", "wdcint", 
                                  "wdappl", "wdapps", "wdcont", 
                                  "wdvnod", "wdvatt", "wdmvno", 
                                  "wdmvat", "wdmono", "wdmoat", 
                                  "wdmmno",  "wdmmat",  "wdreno", 
                                  "wdvimg",  "wdvcap",  "wdvbgr", 
                                  "wdvlab",  "wdvipf",  "wdvnvl", 
                                  "wdvtvl",  "wdvcbi",  "wdvcbg", 
                                  "wdvrbe",  "wdvrbi",  "wdvrbk", 
                                  "wdvddi",  "wdvddk",  "wdvlac", 
                                  "wdvlur",  "wdvtbb",  "wdvtdi", 
                                  "wdvtdk",  "wdvtif",  "wdvtsp", 
                                  "wdvtcp",  "wdvtbl",  "wdvtlc", 
                                  "wdvtre", "wdvtrn", "wdvtri", 
                                  "wdvifr", "wdvcbx", "wdvrbn", 
                                  "wdvbtn", "wdvtxv", "wdvtxe", 
                                  "wdvtbr",  "wdvtbs",  "wdvtab", 
                                  "wdvgrp",  "wdvtry",  "wdvctr", 
                                  "wdvcsc", "wdvnlk", "wdvnlb", 
                                  "wdvnlo", "wdvnli", "wdvctl", 
                                  "ctxmnu", "eraser", "retpro", 
                                  "retsto", "hanuni", "bwdami", 
                                  "bwvisu", "bwtarg", "bwtran", 
                                  "bwsour", "bwcoro", "bwroco", 
                                  "bwdata", "bwanpr", "bwdmth", 
                                  "bwwsta", "bwregr", "bwclus", 
                                  "bwasan", "bwdetr", "bwunco", 
                                  "bwplla", "bwplin", "bwohde", 
                                  "bwrowr", "bwrole", "vwform", 
                                  "vwlist", "medium", "vwmaxm", 
                                  "vwexvt", "vwexhz", "vwrfsh", 
                                  "vwcrea", "vwclos", "vwswth", 
                                  "s_brkd", "wdcuco", "wdcucs", 
                                  "wdimat", "wdimno", "wdivat", 
                                  "wdivno", "wdmima", "wdmimn", 
                                  "wdmiva", "wdmivn", "wdcoco", 
                                  "wdcocu", "wdcico", "wdcidf", 
                                  "wdcids", "wdcoug", "wdcous", 
                                  "webbrk", "webbrd", "usrbrk", 
                                  "usrbrd", "clnbrk", "clnbrd", 
                                  "esirep", "rddash", "rslash",
                                  "rdcrcl", "f4help", "dtpact", 
                                  "dtpina", "bwohdi", "ooinme", 
                                  "ooinfa", "bwsdac", "bwsdin", 
                                  "bwvipa", "bwvipi", "allgre", 
                                  "bwsudc",  "iagent",  "b_bwit", 
                                  "chkout",  "chkire", "chkore", 
                                  "msgtyp", "msgtyf", "bnboup", 
                                  "bnbout", "bnborp", "folupd", 
                                  "folout", "folorp", "msgtup", 
                                  "msgtou", "msgtor", "msgfup", 
                                  "msgfou", "msgfor", "ooinup", 
                                  "ooinou", "ooinor", "dataup", 
                                  "dataou", "dataor", "daenup", 
                                  "daenou", "daenor", "iageup", 
                                  "iageou", "iageor", "enbobj", 
                                  "enboup", "enboou", "enboor", 
                                  "stores",  "b_cews",  "conbrk", 
                                  "conbrd", "jobfam", "inprop", 
                                  "propri", "instal", "logonn", 
                                  "logsht", "logsap", "logsvr", 
                                  "logsvs", "logusr", "loguss", 
                                  "loggrp", "loggrs", "loggru", 
                                  "settgs", "logvwt", "logvwh",  
                                  "logvwr", "logvwi", "loggrc",  
                                  "loggrd", "logguc", "loggud", 
                                  "logsvc", "logsvd", "logsuc",  
                                  "logsud", "masscd", "remrow",
                                  "addrow", "logugs", "aplkey", 
                                  "aplnum", "aplpag", "gosser", 
                                  "gosatt", "gosrel", "gosatl",
                                  "rebate", "charge", "viewer"};

  // @formatter:on
  public static void init1() {

    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE49D'}, new String[] {""}, "1", " "));
    // Two code units go into the Character array and two empty strings into the String array, so
    // both arrays have length 2 for dopopr. The array elements keep their written order, so 0xE536
    // sits at index 0 and 0xE9D0 at index 1.
    mMap.put("dopopr", new IconDescriptor("dopopr", "no Name", new Character[] {'\uE536','\uE9D0'}, new String[] {"",""}, "2", " "));
    // This is a single-glyph entry. 0xE6F2 is 57344 + 1778 = 59122 in decimal, and it is boxed
    // into a one-element Character array. The String array also has exactly one element, so the
    // two lengths match.
    mMap.put("cocomp", new IconDescriptor("cocomp", "no Name", new Character[] {'\uE6F2'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3CE','\uE967'}, new String[] {"",""}, "2", " "));
    // The key string appears twice: once as the map key and once as the descriptor's first
    // argument. Edit both together. Otherwise a lookup by "f_save" returns a descriptor whose own
    // first argument names some other key.
    mMap.put("f_save", new IconDescriptor("f_save", "no Name", new Character[] {'\uE24D'}, new String[] {""}, "2", " "));
    // If init2 or init3 later put "proalt" again, this descriptor would be replaced, because
    // HashMap.put keeps only the newest value for a key. Whether it survives depends on the call
    // order in the static block, not on where the line sits inside init1.
    mMap.put("proalt", new IconDescriptor("proalt", "no Name", new Character[] {'\uE6AB'}, new String[] {""}, "2", " "));
    // 0xE236 works out to 57344 + 566 = 57910. The key bgless reappears, with other code units,
    // among the bg-prefixed literals of mIconNames. The array has no effect on this put, though.
    mMap.put("bgless", new IconDescriptor("bgless", "no Name", new Character[] {'\uE236'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D1'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D0'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D2'}, new String[] {""}, "2", " "));
    // The fifth argument here is "1", where f_save and proalt above pass "2". It is passed as a
    // String literal, not as a number.
    mMap.put("einska", new IconDescriptor("einska", "no Name", new Character[] {'\uE475'}, new String[] {""}, "1", " "));
    // The elements keep their written order: index 0 holds 0xE3C4 (58308) and index 1 holds 0xE4D1
    // (58577). Swapping the two literals would swap which code unit the descriptor receives first.
    // The String array has the same length of 2.
    mMap.put("addrow", new IconDescriptor("addrow", "no Name", new Character[] {'\uE3C4','\uE4D1'}, new String[] {"",""}, "2", " "));
    // This is another two-code-unit entry, and here the second code unit (0xE869) is larger than
    // the first (0xE544). Nothing in the put depends on that ordering; the array simply stores
    // them in written order.
    mMap.put("maprel", new IconDescriptor("maprel", "no Name", new Character[] {'\uE544','\uE869'}, new String[] {"",""}, "2", " "));
    mMap.put("daarex", new IconDescriptor("daarex", "no Name", new Character[] {'\uE5FA','\uE801'}, new String[] {"",""}, "2", " "));
    mMap.put("bgnpat", new IconDescriptor("bgnpat", "no Name", new Character[] {'\uE239'}, new String[] {""}, "2", " "));
    // The pair 0xE6B0 and 0xEA51 is paired with two empty strings. Keeping the Character and
    // String arrays the same length is the pattern for the one- and two-glyph entries around it.
    mMap.put("rankin", new IconDescriptor("rankin", "no Name", new Character[] {'\uE6B0','\uEA51'}, new String[] {"",""}, "2", " "));
    // Here the Character array is empty while the String array has three elements. IconDescriptor
    // therefore receives zero code units and three strings, so the two array lengths are not
    // paired for this key.
    mMap.put("chkout", new IconDescriptor("chkout", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    // The Character array is empty and the String array has four elements, one more than chkout
    // just above. The String array's length is set purely by how many literals sit inside the
    // braces.
    mMap.put("conbrd", new IconDescriptor("conbrd", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    // This is a two-code-unit entry (0xE61F, 0xE80C) with "2" as the fifth argument. Nothing in
    // the put ties the fifth argument to either array length; it is a separate literal.
    mMap.put("ouorun", new IconDescriptor("ouorun", "no Name", new Character[] {'\uE61F','\uE80C'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE2CB','\uE7BF'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE248','\uE2DD'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE416','\uE508'}, new String[] {"",""}, "2", " "));
    // trirel takes the empty-Character, three-string shape, the same as chkout. Adding code units
    // later would need a matching edit to the String array if the lengths are to stay paired.
    mMap.put("trirel", new IconDescriptor("trirel", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("drwang", new IconDescriptor("drwang", "no Name", new Character[] {'\uE684'}, new String[] {""}, "2", " "));
    mMap.put("avache", new IconDescriptor("avache", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    // 0xE32B is 57344 + 811 = 58155. The fifth argument is "1", and the String array holds a
    // single empty string.
    mMap.put("b_verb", new IconDescriptor("b_verb", "no Name", new Character[] {'\uE32B'}, new String[] {""}, "1", " "));
    mMap.put("pubfil", new IconDescriptor("pubfil", "no Name", new Character[] {'\uE556','\uE9D7'}, new String[] {"",""}, "2", " "));
    // The Character array is empty, and five empty strings make the String array's length 5. That
    // is longer than the three- and four-element variants seen on chkout and conbrd.
    mMap.put("conbrk", new IconDescriptor("conbrk", "no Name", new Character[] {}, new String[] {"","","","",""}, "2", " "));
    mMap.put("massch", new IconDescriptor("massch", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("masscd", new IconDescriptor("masscd", "no Name", new Character[] {'\uE407','\uE973'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE63D','\uEA2C'}, new String[] {"",""}, "2", " "));
    mMap.put("b_dact", new IconDescriptor("b_dact", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("holund", new IconDescriptor("holund", "no Name", new Character[] {'\uE5FE'}, new String[] {""}, "2", " "));
    mMap.put("empty", new IconDescriptor("empty", "no Name", new Character[] {'\uE1F9'}, new String[] {""}, "1", " "));
    // This is a single-glyph entry with fifth argument "1". 0xE20E is 57344 + 526 = 57870.
    mMap.put("b_disp", new IconDescriptor("b_disp", "no Name", new Character[] {'\uE20E'}, new String[] {""}, "1", " "));
    mMap.put("terpos", new IconDescriptor("terpos", "no Name", new Character[] {'\uE641','\uE875'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6FE'}, new String[] {""}, "2", " "));
    mMap.put("brequa", new IconDescriptor("brequa", "no Name", new Character[] {'\uE23B'}, new String[] {""}, "2", " "));
    mMap.put("treris", new IconDescriptor("treris", "no Name", new Character[] {'\uE64A'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE764'}, new String[] {""}, "2", " "));
    mMap.put("incobj", new IconDescriptor("incobj", "no Name", new Character[] {'\uE604','\uE898'}, new String[] {"",""}, "2", " "));
    // The fifth argument is "3" and both arrays hold two elements. This shows the fifth argument
    // can differ from the array length: here it is 3 against a length of 2.
    mMap.put("m_ques", new IconDescriptor("m_ques", "no Name", new Character[] {'\uE251','\uE26F'}, new String[] {"",""}, "3", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE65F'}, new String[] {""}, "1", " "));
    // The Character array is empty and there are three strings, with fifth argument "1". Compare
    // chkout, which has the same array shape but passes "2".
    mMap.put("b_nocr", new IconDescriptor("b_nocr", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("x_hold", new IconDescriptor("x_hold", "no Name", new Character[] {'\uE651'}, new String[] {""}, "2", " "));
    mMap.put("xxgrid", new IconDescriptor("xxgrid", "no Name", new Character[] {'\uE735'}, new String[] {""}, "2", " "));
    mMap.put("wdcico", new IconDescriptor("wdcico", "no Name", new Character[] {'\uE41E','\uE97A'}, new String[] {"",""}, "2", " "));
    // The Character array is empty and there are four empty strings, with fifth argument "1". The
    // key auftrg is put only through this literal in init1, so any later change to the entry
    // belongs here unless a later init method also puts it.
    mMap.put("auftrg", new IconDescriptor("auftrg", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3CC'}, new String[] {""}, "2", " "));
    mMap.put("comple", new IconDescriptor("comple", "no Name", new Character[] {'\uE46F'}, new String[] {""}, "2", " "));
    mMap.put("brleeq", new IconDescriptor("brleeq", "no Name", new Character[] {'\uE240'}, new String[] {""}, "2", " "));
    // 0xEA71 at index 1 is 57344 + 2673 = 60017, the larger of this pair. 0xE295 at index 0 is
    // 58005.
    mMap.put("b_head", new IconDescriptor("b_head", "no Name", new Character[] {'\uE295','\uEA71'}, new String[] {"",""}, "2", " "));
    mMap.put("sncinf", new IconDescriptor("sncinf", "no Name", new Character[] {'\uE6B5'}, new String[] {""}, "2", " "));
    mMap.put("psneac", new IconDescriptor("psneac", "no Name", new Character[] {'\uE551'}, new String[] {""}, "2", " "));
    // The fifth argument is "1" even though this is a two-code-unit entry. It shows the fifth
    // argument is chosen per entry rather than derived from the array length.
    mMap.put("subveh", new IconDescriptor("subveh", "no Name", new Character[] {'\uE632','\uEA27'}, new String[] {"",""}, "1", " "));
    mMap.put("x_lseg", new IconDescriptor("x_lseg", "no Name", new Character[] {'\uE6C0'}, new String[] {""}, "2", " "));
    mMap.put("letter", new IconDescriptor("letter", "no Name", new Character[] {'\uE60D'}, new String[] {""}, "2", " "));
    // 0xE858 is 57344 + 2136 = 59480. The key charge is also the second-to-last literal in
    // mIconNames. That position has no influence on this put.
    mMap.put("charge", new IconDescriptor("charge", "no Name", new Character[] {'\uE858'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE652'}, new String[] {""}, "1", " "));
    // The Character array is empty and the String array has three elements, with "1" passed as the
    // fifth argument.
    mMap.put("n_crit", new IconDescriptor("n_crit", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("appbal", new IconDescriptor("appbal", "no Name", new Character[] {'\uE5F1','\uEA1C'}, new String[] {"",""}, "2", " "));
    mMap.put("enbobj", new IconDescriptor("enbobj", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    // x__doc uses a double underscore. The key is matched with String.equals, so lookups must
    // spell both underscores exactly.
    mMap.put("x__doc", new IconDescriptor("x__doc", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("b_orda", new IconDescriptor("b_orda", "no Name", new Character[] {'\uE38B'}, new String[] {""}, "2", " "));
    mMap.put("projct", new IconDescriptor("projct", "no Name", new Character[] {'\uE626'}, new String[] {""}, "2", " "));
    mMap.put("b_delr", new IconDescriptor("b_delr", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    // This single-glyph entry stores 0xE74C, which is 57344 + 1868 = 59212, with fifth argument
    // "1".
    mMap.put("bwregr", new IconDescriptor("bwregr", "no Name", new Character[] {'\uE74C'}, new String[] {""}, "1", " "));
    mMap.put("supare", new IconDescriptor("supare", "no Name", new Character[] {'\uE5BD'}, new String[] {""}, "2", " "));
    mMap.put("b_noac", new IconDescriptor("b_noac", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("flarat", new IconDescriptor("flarat", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    // 0xE85A is 57344 + 2138 = 59482. The key viewer is also the final literal in mIconNames, but
    // the array's order plays no part in what this put stores.
    mMap.put("viewer", new IconDescriptor("viewer", "no Name", new Character[] {'\uE85A'}, new String[] {""}, "1", " "));
    mMap.put("bwious", new IconDescriptor("bwious", "no Name", new Character[] {'\uE51F','\uE9BE'}, new String[] {"",""}, "1", " "));
    mMap.put("linbal", new IconDescriptor("linbal", "no Name", new Character[] {'\uE6FD'}, new String[] {""}, "1", " "));
    mMap.put("b_dele", new IconDescriptor("b_dele", "no Name", new Character[] {'\uE20B'}, new String[] {""}, "2", " "));
    mMap.put("esirep", new IconDescriptor("esirep", "no Name", new Character[] {'\uE3E4','\uE96B'}, new String[] {"",""}, "2", " "));
    mMap.put("x__dot", new IconDescriptor("x__dot", "no Name", new Character[] {'\uE5CE'}, new String[] {""}, "1", " "));
    // This key is eight characters long, unlike six-character neighbours such as wfrusy and
    // dbtbin. HashMap treats it as unrelated to b_crea in init3, so neither put replaces the
    // other.
    mMap.put("b_creabc", new IconDescriptor("b_creabc", "no Name", new Character[] {'\uE42E','\uE431'}, new String[] {"",""}, "1", " "));
    mMap.put("wfrusy", new IconDescriptor("wfrusy", "no Name", new Character[] {'\uE491'}, new String[] {""}, "2", " "));
    mMap.put("dbtbin", new IconDescriptor("dbtbin", "no Name", new Character[] {'\uE6F4'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE789'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE5D4','\uEA19'}, new String[] {"",""}, "1", " "));
    // The Character array is empty and the String array has three elements, with fifth argument
    // "1".
    mMap.put("douane", new IconDescriptor("douane", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE5D5','\uEA1A'}, new String[] {"",""}, "1", " "));
    mMap.put("suensi", new IconDescriptor("suensi", "no Name", new Character[] {'\uE633','\uE810'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6D8','\uEA55'}, new String[] {"",""}, "1", " "));
    mMap.put("bgivex", new IconDescriptor("bgivex", "no Name", new Character[] {'\uE233'}, new String[] {""}, "2", " "));
    mMap.put("hanuni", new IconDescriptor("hanuni", "no Name", new Character[] {'\uE758'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE781'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE782'}, new String[] {""}, "2", " "));
    mMap.put("t_voic", new IconDescriptor("t_voic", "no Name", new Character[] {'\uE266'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has four empty strings. The fifth argument
    // "1" differs from conbrd's "2" on a descriptor of the same shape.
    mMap.put("xcolor", new IconDescriptor("xcolor", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    // This entry has the same four-string, zero-code-unit shape as xcolor just above, also with
    // fifth argument "1".
    mMap.put("bwexmo", new IconDescriptor("bwexmo", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("f_sapm", new IconDescriptor("f_sapm", "no Name", new Character[] {'\uE330'}, new String[] {""}, "1", " "));
    mMap.put("b_dail", new IconDescriptor("b_dail", "no Name", new Character[] {'\uE28B'}, new String[] {""}, "2", " "));
    mMap.put("addata", new IconDescriptor("addata", "no Name", new Character[] {'\uE511'}, new String[] {""}, "2", " "));
    mMap.put("decpat", new IconDescriptor("decpat", "no Name", new Character[] {'\uE6F5'}, new String[] {""}, "2", " "));
    mMap.put("dagoch", new IconDescriptor("dagoch", "no Name", new Character[] {'\uE471'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE21E','\uE8B7'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE41F'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6D9','\uE87B'}, new String[] {"",""}, "1", " "));
    mMap.put("wdcids", new IconDescriptor("wdcids", "no Name", new Character[] {'\uE420'}, new String[] {""}, "2", " "));
    mMap.put("imtrre", new IconDescriptor("imtrre", "no Name", new Character[] {'\uE600','\uE656'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE84B'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6B9'}, new String[] {""}, "2", " "));
    mMap.put("b_varb", new IconDescriptor("b_varb", "no Name", new Character[] {'\uE2BB'}, new String[] {""}, "2", " "));
    mMap.put("emhaun", new IconDescriptor("emhaun", "no Name", new Character[] {'\uE537','\uE9D1'}, new String[] {"",""}, "2", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "2".
    mMap.put("b_vari", new IconDescriptor("b_vari", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6DB'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE602','\uE86D'}, new String[] {"",""}, "2", " "));
    mMap.put("b_xtra", new IconDescriptor("b_xtra", "no Name", new Character[] {'\uE46C','\uE868'}, new String[] {"",""}, "2", " "));
    // The single code unit 0xE53E is paired with fifth argument "3". Only a few init1 entries pass
    // "3", among them m_ques, f_help and pawitm.
    mMap.put("insmet", new IconDescriptor("insmet", "no Name", new Character[] {'\uE53E'}, new String[] {""}, "3", " "));
    mMap.put("sylose", new IconDescriptor("sylose", "no Name", new Character[] {'\uE564'}, new String[] {""}, "2", " "));
    mMap.put("s_loop", new IconDescriptor("s_loop", "no Name", new Character[] {'\uE255'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE734'}, new String[] {""}, "1", " "));
    // gosrel holds 0xE856. The related keys gosser (0xE854), gosatt (0xE855) and gosatl (0xE857)
    // elsewhere in init1 use consecutive code units. These four lines are spread out, but each
    // puts a distinct key, so their order does not matter.
    mMap.put("gosrel", new IconDescriptor("gosrel", "no Name", new Character[] {'\uE856'}, new String[] {""}, "1", " "));
    mMap.put("snapgr", new IconDescriptor("snapgr", "no Name", new Character[] {'\uE712'}, new String[] {""}, "2", " "));
    mMap.put("assign", new IconDescriptor("assign", "no Name", new Character[] {'\uE582','\uE9EC'}, new String[] {"",""}, "2", " "));
    mMap.put("sufiim", new IconDescriptor("sufiim", "no Name", new Character[] {'\uE634','\uE84A'}, new String[] {"",""}, "1", " "));
    mMap.put("bpnode", new IconDescriptor("bpnode", "no Name", new Character[] {'\uE66A'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has three strings, with fifth argument
    // "1".
    mMap.put("b_hint", new IconDescriptor("b_hint", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("b_colr", new IconDescriptor("b_colr", "no Name", new Character[] {'\uE208'}, new String[] {""}, "2", " "));
    mMap.put("delive", new IconDescriptor("delive", "no Name", new Character[] {'\uE680'}, new String[] {""}, "2", " "));
    mMap.put("b_cols", new IconDescriptor("b_cols", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("system", new IconDescriptor("system", "no Name", new Character[] {'\uE5BF'}, new String[] {""}, "2", " "));
    mMap.put("b_coll", new IconDescriptor("b_coll", "no Name", new Character[] {'\uE207'}, new String[] {""}, "2", " "));
    mMap.put("bautel", new IconDescriptor("bautel", "no Name", new Character[] {'\uE46D','\uE9A3'}, new String[] {"",""}, "2", " "));
    mMap.put("drwarr", new IconDescriptor("drwarr", "no Name", new Character[] {'\uE685'}, new String[] {""}, "2", " "));
    mMap.put("intcri", new IconDescriptor("intcri", "no Name", new Character[] {'\uE5A1','\uE9FD'}, new String[] {"",""}, "1", " "));
    mMap.put("distco", new IconDescriptor("distco", "no Name", new Character[] {'\uE5FC','\uEA1F'}, new String[] {"",""}, "2", " "));
    // This two-code-unit entry passes fifth argument "1". 0xE20D at index 0 is 57869, and 0xE8B4
    // at index 1 is 59572.
    mMap.put("b_detl", new IconDescriptor("b_detl", "no Name", new Character[] {'\uE20D','\uE8B4'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE5D8'}, new String[] {""}, "1", " "));
    mMap.put("b_cont", new IconDescriptor("b_cont", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("bwplla", new IconDescriptor("bwplla", "no Name", new Character[] {'\uE74B'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has four elements, with fifth argument
    // "1".
    mMap.put("b_conv", new IconDescriptor("b_conv", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("summar", new IconDescriptor("summar", "no Name", new Character[] {'\uE636','\uEA28'}, new String[] {"",""}, "2", " "));
    mMap.put("b_robj", new IconDescriptor("b_robj", "no Name", new Character[] {'\uE31B','\uE938'}, new String[] {"",""}, "2", " "));
    mMap.put("b_conn", new IconDescriptor("b_conn", "no Name", new Character[] {'\uE303'}, new String[] {""}, "1", " "));
    // The Character array is empty and the String array has four elements, with fifth argument
    // "2".
    mMap.put("b_selc", new IconDescriptor("b_selc", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("wdcint", new IconDescriptor("wdcint", "no Name", new Character[] {'\uE768'}, new String[] {""}, "2", " "));
    mMap.put("xvisit", new IconDescriptor("xvisit", "no Name", new Character[] {'\uE654'}, new String[] {""}, "2", " "));
    mMap.put("b_conf", new IconDescriptor("b_conf", "no Name", new Character[] {'\uE444','\uE98B'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("clansw", new IconDescriptor("clansw", "no Name", new Character[] {'\uE671'}, new String[] {""}, "2", " "));
    mMap.put("b_comp", new IconDescriptor("b_comp", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE61B','\uE80A'}, new String[] {"",""}, "2", " "));
    mMap.put("catast", new IconDescriptor("catast", "no Name", new Character[] {'\uE58C'}, new String[] {""}, "1", " "));
    mMap.put("xsnode", new IconDescriptor("xsnode", "no Name", new Character[] {'\uE6C4'}, new String[] {""}, "2", " "));
    mMap.put("incoob", new IconDescriptor("incoob", "no Name", new Character[] {'\uE605'}, new String[] {""}, "2", " "));
    mMap.put("neorun", new IconDescriptor("neorun", "no Name", new Character[] {'\uE612','\uE809'}, new String[] {"",""}, "2", " "));
    mMap.put("messag", new IconDescriptor("messag", "no Name", new Character[] {'\uE610'}, new String[] {""}, "2", " "));
    mMap.put("b_life", new IconDescriptor("b_life", "no Name", new Character[] {'\uE44E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE525','\uE7EF'}, new String[] {"",""}, "2", " "));
    mMap.put("f_seof", new IconDescriptor("f_seof", "no Name", new Character[] {'\uE691'}, new String[] {""}, "1", " "));
    mMap.put("b_copy", new IconDescriptor("b_copy", "no Name", new Character[] {'\uE209','\uE8A8'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE2B1','\uE8A4'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE66E'}, new String[] {""}, "2", " "));
    mMap.put("pranal", new IconDescriptor("pranal", "no Name", new Character[] {'\uE70D'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE228'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE748','\uEA62'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE703','\uE82F'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A1'}, new String[] {""}, "1", " "));
    // 0xE854 is 57344 + 2132 = 59476. See gosrel for the consecutive run of related keys.
    mMap.put("gosser", new IconDescriptor("gosser", "no Name", new Character[] {'\uE854'}, new String[] {""}, "1", " "));
    mMap.put("brnpat", new IconDescriptor("brnpat", "no Name", new Character[] {'\uE243'}, new String[] {""}, "2", " "));
    mMap.put("outlig", new IconDescriptor("outlig", "no Name", new Character[] {'\uE54B'}, new String[] {""}, "1", " "));
    mMap.put("logsht", new IconDescriptor("logsht", "no Name", new Character[] {'\uE3F9','\uE96E'}, new String[] {"",""}, "2", " "));
    mMap.put("packin", new IconDescriptor("packin", "no Name", new Character[] {'\uE54D'}, new String[] {""}, "2", " "));
    mMap.put("bwrasi", new IconDescriptor("bwrasi", "no Name", new Character[] {'\uE66F'}, new String[] {""}, "2", " "));
    mMap.put("sumund", new IconDescriptor("sumund", "no Name", new Character[] {'\uE638','\uEA29'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE587','\uE9EF'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE33F'}, new String[] {""}, "2", " "));
    mMap.put("brless", new IconDescriptor("brless", "no Name", new Character[] {'\uE241'}, new String[] {""}, "2", " "));
    mMap.put("tertas", new IconDescriptor("tertas", "no Name", new Character[] {'\uE642','\uE876'}, new String[] {"",""}, "2", " "));
    mMap.put("sesuun", new IconDescriptor("sesuun", "no Name", new Character[] {'\uE559'}, new String[] {""}, "1", " "));
    mMap.put("viloio", new IconDescriptor("viloio", "no Name", new Character[] {'\uE6BB'}, new String[] {""}, "2", " "));
    mMap.put("bgivin", new IconDescriptor("bgivin", "no Name", new Character[] {'\uE234'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3CF'}, new String[] {""}, "2", " "));
    mMap.put("saplogo", new IconDescriptor("saplogo", "no Name", new Character[] {'\uE268','\uE4B5'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3D0'}, new String[] {""}, "2", " "));
    mMap.put("s_moin", new IconDescriptor("s_moin", "no Name", new Character[] {'\uE33D','\uE944'}, new String[] {"",""}, "2", " "));
    mMap.put("lagerb", new IconDescriptor("lagerb", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("inorun", new IconDescriptor("inorun", "no Name", new Character[] {'\uE607','\uE807'}, new String[] {"",""}, "2", " "));
    mMap.put("x__msg", new IconDescriptor("x__msg", "no Name", new Character[] {'\uE5D9'}, new String[] {""}, "2", " "));
    mMap.put("wdmoat", new IconDescriptor("wdmoat", "no Name", new Character[] {'\uE772'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "1".
    mMap.put("gisbar", new IconDescriptor("gisbar", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("f_sett", new IconDescriptor("f_sett", "no Name", new Character[] {'\uE2D0'}, new String[] {""}, "1", " "));
    mMap.put("chkbox", new IconDescriptor("chkbox", "no Name", new Character[] {'\uE6F0'}, new String[] {""}, "1", " "));
    mMap.put("delinb", new IconDescriptor("delinb", "no Name", new Character[] {'\uE6F6','\uEA57'}, new String[] {"",""}, "2", " "));
    mMap.put("stacon", new IconDescriptor("stacon", "no Name", new Character[] {'\uE62E'}, new String[] {""}, "2", " "));
    mMap.put("empty_1_1", new IconDescriptor("empty_1_1", "no Name", new Character[] {'\uE26A'}, new String[] {""}, "1", " "));
    mMap.put("b_leeq", new IconDescriptor("b_leeq", "no Name", new Character[] {'\uE219'}, new String[] {""}, "2", " "));
    mMap.put("bwplin", new IconDescriptor("bwplin", "no Name", new Character[] {'\uE74A'}, new String[] {""}, "2", " "));
    // This single code unit 0xE1FE is 57344 + 510 = 57854, with fifth argument "1".
    mMap.put("empty_1_2", new IconDescriptor("empty_1_2", "no Name", new Character[] {'\uE1FE'}, new String[] {""}, "1", " "));
    mMap.put("distli", new IconDescriptor("distli", "no Name", new Character[] {'\uE473'}, new String[] {""}, "2", " "));
    mMap.put("togdis", new IconDescriptor("togdis", "no Name", new Character[] {'\uE644'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE754'}, new String[] {""}, "2", " "));
    mMap.put("intund", new IconDescriptor("intund", "no Name", new Character[] {'\uE53F','\uE7F1'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE745'}, new String[] {""}, "2", " "));
    mMap.put("statov", new IconDescriptor("statov", "no Name", new Character[] {'\uE560','\uE575'}, new String[] {"",""}, "1", " "));
    mMap.put("lisvie", new IconDescriptor("lisvie", "no Name", new Character[] {'\uE47E','\uE9A8'}, new String[] {"",""}, "1", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "2".
    mMap.put("msgfor", new IconDescriptor("msgfor", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("b_cost", new IconDescriptor("b_cost", "no Name", new Character[] {'\uE445','\uE88C'}, new String[] {"",""}, "2", " "));
    mMap.put("intunc", new IconDescriptor("intunc", "no Name", new Character[] {'\uE5A2','\uE9FE'}, new String[] {"",""}, "1", " "));
    mMap.put("supein", new IconDescriptor("supein", "no Name", new Character[] {'\uE639','\uEA2A'}, new String[] {"",""}, "1", " "));
    mMap.put("t_phon", new IconDescriptor("t_phon", "no Name", new Character[] {'\uE260'}, new String[] {""}, "2", " "));
    mMap.put("folout", new IconDescriptor("folout", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("f_sefi", new IconDescriptor("f_sefi", "no Name", new Character[] {'\uE690'}, new String[] {""}, "1", " "));
    mMap.put("varcho", new IconDescriptor("varcho", "no Name", new Character[] {'\uE48A','\uE7EB'}, new String[] {"",""}, "2", " "));
    mMap.put("budupd", new IconDescriptor("budupd", "no Name", new Character[] {'\uE585','\uE7F6'}, new String[] {"",""}, "2", " "));
    mMap.put("operat", new IconDescriptor("operat", "no Name", new Character[] {'\uE61D','\uEA21'}, new String[] {"",""}, "2", " "));
    mMap.put("t_date", new IconDescriptor("t_date", "no Name", new Character[] {'\uE25E'}, new String[] {""}, "2", " "));
    mMap.put("supepr", new IconDescriptor("supepr", "no Name", new Character[] {'\uE63A','\uEA2B'}, new String[] {"",""}, "1", " "));
    mMap.put("psacel", new IconDescriptor("psacel", "no Name", new Character[] {'\uE550'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE72F'}, new String[] {""}, "2", " "));
    mMap.put("maroal", new IconDescriptor("maroal", "no Name", new Character[] {'\uE5A5'}, new String[] {""}, "2", " "));
    mMap.put("s_nega", new IconDescriptor("s_nega", "no Name", new Character[] {'\uE256'}, new String[] {""}, "2", " "));
    mMap.put("objfol", new IconDescriptor("objfol", "no Name", new Character[] {'\uE547','\uE7F2'}, new String[] {"",""}, "2", " "));
    // x_open is written with one underscore. Lookups need that exact spelling, because HashMap
    // compares keys with String.equals.
    mMap.put("x_open", new IconDescriptor("x_open", "no Name", new Character[] {'\uE5E2','\uE7FF'}, new String[] {"",""}, "2", " "));
    mMap.put("projec", new IconDescriptor("projec", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE728'}, new String[] {""}, "2", " "));
    mMap.put("b_link", new IconDescriptor("b_link", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE37F'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE682'}, new String[] {""}, "1", " "));
    mMap.put("b_sere", new IconDescriptor("b_sere", "no Name", new Character[] {'\uE31D'}, new String[] {""}, "2", " "));
    mMap.put("entobj", new IconDescriptor("entobj", "no Name", new Character[] {'\uE6FA'}, new String[] {""}, "2", " "));
    mMap.put("s_isoc", new IconDescriptor("s_isoc", "no Name", new Character[] {'\uE337'}, new String[] {""}, "1", " "));
    mMap.put("conobj", new IconDescriptor("conobj", "no Name", new Character[] {'\uE590'}, new String[] {""}, "2", " "));
    // This single-glyph entry stores 0xE561, which is 57344 + 1377 = 58721, with fifth argument
    // "1".
    mMap.put("status", new IconDescriptor("status", "no Name", new Character[] {'\uE561'}, new String[] {""}, "1", " "));
    mMap.put("clhold", new IconDescriptor("clhold", "no Name", new Character[] {'\uE677','\uE814'}, new String[] {"",""}, "2", " "));
    mMap.put("domosp", new IconDescriptor("domosp", "no Name", new Character[] {'\uE683'}, new String[] {""}, "2", " "));
    mMap.put("bwress", new IconDescriptor("bwress", "no Name", new Character[] {'\uE522','\uE9C1'}, new String[] {"",""}, "1", " "));
    mMap.put("b_rkab", new IconDescriptor("b_rkab", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("folorp", new IconDescriptor("folorp", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("stacri", new IconDescriptor("stacri", "no Name", new Character[] {'\uE6B6','\uE818'}, new String[] {"",""}, "2", " "));
    mMap.put("deputy", new IconDescriptor("deputy", "no Name", new Character[] {'\uE592','\uE9F8'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE2AF'}, new String[] {""}, "2", " "));
    mMap.put("s_posi", new IconDescriptor("s_posi", "no Name", new Character[] {'\uE259'}, new String[] {""}, "2", " "));
    mMap.put("pubobj", new IconDescriptor("pubobj", "no Name", new Character[] {'\uE627'}, new String[] {""}, "2", " "));
    mMap.put("b_equi", new IconDescriptor("b_equi", "no Name", new Character[] {'\uE36C'}, new String[] {""}, "2", " "));
    // 0xEA7C at index 1 is 57344 + 2684 = 60028. The fifth argument is "1" on this two-code-unit
    // entry.
    mMap.put("comcod", new IconDescriptor("comcod", "no Name", new Character[] {'\uE46E','\uEA7C'}, new String[] {"",""}, "1", " "));
    mMap.put("bwresa", new IconDescriptor("bwresa", "no Name", new Character[] {'\uE521','\uE9C0'}, new String[] {"",""}, "1", " "));
    mMap.put("b_equa", new IconDescriptor("b_equa", "no Name", new Character[] {'\uE210'}, new String[] {""}, "2", " "));
    mMap.put("tredwn", new IconDescriptor("tredwn", "no Name", new Character[] {'\uE649'}, new String[] {""}, "2", " "));
    mMap.put("gosatl", new IconDescriptor("gosatl", "no Name", new Character[] {'\uE857'}, new String[] {""}, "1", " "));
    mMap.put("distri", new IconDescriptor("distri", "no Name", new Character[] {'\uE597'}, new String[] {""}, "2", " "));
    mMap.put("settgs", new IconDescriptor("settgs", "no Name", new Character[] {'\uE41A'}, new String[] {""}, "2", " "));
    // This two-code-unit entry (0xE304, 0xE92B) has fifth argument "2".
    mMap.put("b_empl", new IconDescriptor("b_empl", "no Name", new Character[] {'\uE304','\uE92B'}, new String[] {"",""}, "2", " "));
    mMap.put("b_ofev", new IconDescriptor("b_ofev", "no Name", new Character[] {'\uE381','\uE7CC'}, new String[] {"",""}, "2", " "));
    mMap.put("x_host", new IconDescriptor("x_host", "no Name", new Character[] {'\uE56C'}, new String[] {""}, "2", " "));
    mMap.put("b_list", new IconDescriptor("b_list", "no Name", new Character[] {'\uE29A','\uE8ED'}, new String[] {"",""}, "2", " "));
    mMap.put("distre", new IconDescriptor("distre", "no Name", new Character[] {'\uE596','\uE9F9'}, new String[] {"",""}, "2", " "));
    mMap.put("gosatt", new IconDescriptor("gosatt", "no Name", new Character[] {'\uE855'}, new String[] {""}, "1", " "));
    mMap.put("s_moac", new IconDescriptor("s_moac", "no Name", new Character[] {'\uE33C','\uE943'}, new String[] {"",""}, "2", " "));
    mMap.put("b_offe", new IconDescriptor("b_offe", "no Name", new Character[] {'\uE382'}, new String[] {""}, "2", " "));
    mMap.put("f_comm", new IconDescriptor("f_comm", "no Name", new Character[] {'\uE32E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("wdoupl", new IconDescriptor("wdoupl", "no Name", new Character[] {'\uE721'}, new String[] {""}, "2", " "));
    mMap.put("b_offo", new IconDescriptor("b_offo", "no Name", new Character[] {'\uE73B'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("b_area", new IconDescriptor("b_area", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE71B','\uEA5D'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("discon", new IconDescriptor("discon", "no Name", new Character[] {'\uE533'}, new String[] {""}, "2", " "));
    mMap.put("chkore", new IconDescriptor("chkore", "no Name", new Character[] {'\uE3D2','\uE969'}, new String[] {"",""}, "2", " "));
    mMap.put("bwsdin", new IconDescriptor("bwsdin", "no Name", new Character[] {'\uE3CD'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE62B'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3FC','\uE4F5'}, new String[] {"",""}, "2", " "));
    mMap.put("doitde", new IconDescriptor("doitde", "no Name", new Character[] {'\uE535','\uE9CF'}, new String[] {"",""}, "1", " "));
    // This single code unit has fifth argument "3". 0xE705 is 57344 + 1797 = 59141.
    mMap.put("pawitm", new IconDescriptor("pawitm", "no Name", new Character[] {'\uE705'}, new String[] {""}, "3", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE70C'}, new String[] {""}, "3", " "));
    // Both arrays have length 2 and the fifth argument is "3", so the fifth argument and the array
    // length disagree here as well.
    mMap.put("f_help", new IconDescriptor("f_help", "no Name", new Character[] {'\uE2C4','\uE349'}, new String[] {"",""}, "3", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3FF','\uE4F8'}, new String[] {"",""}, "2", " "));
    // In this pair the second code unit, 0xE3C1, is lower than the first, 0xE3F7. The array stores
    // them in written order, so index 0 remains 0xE3F7.
    mMap.put("logonn", new IconDescriptor("logonn", "no Name", new Character[] {'\uE3F7','\uE3C1'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE3FE'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6DC','\uEA56'}, new String[] {"",""}, "2", " "));
    mMap.put("b_ofde", new IconDescriptor("b_ofde", "no Name", new Character[] {'\uE380','\uE73A'}, new String[] {"",""}, "2", " "));
    mMap.put("f_copl", new IconDescriptor("f_copl", "no Name", new Character[] {'\uE2BE','\uE90F'}, new String[] {"",""}, "1", " "));
    mMap.put("logsud", new IconDescriptor("logsud", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("wrkflo", new IconDescriptor("wrkflo", "no Name", new Character[] {'\uE6BF'}, new String[] {""}, "2", " "));
    mMap.put("logsuc", new IconDescriptor("logsuc", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("drwsel", new IconDescriptor("drwsel", "no Name", new Character[] {'\uE68E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE62A'}, new String[] {""}, "1", " "));
    mMap.put("bgpatt", new IconDescriptor("bgpatt", "no Name", new Character[] {'\uE23A'}, new String[] {""}, "2", " "));
    // Here the values step up by one from f_copl (0xE2BF against 0xE2BE, 0xE910 against 0xE90F),
    // and the fifth argument is "2" rather than "1".
    mMap.put("f_copy", new IconDescriptor("f_copy", "no Name", new Character[] {'\uE2BF','\uE910'}, new String[] {"",""}, "2", " "));
    mMap.put("psnehe", new IconDescriptor("psnehe", "no Name", new Character[] {'\uE552'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE761'}, new String[] {""}, "2", " "));
    mMap.put("wfpara", new IconDescriptor("wfpara", "no Name", new Character[] {'\uE48E','\uE9B0'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C8'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C7'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C9'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1BC'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1CC'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE5F6','\uE5EC'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1CB'}, new String[] {""}, "2", " "));
    mMap.put("viphcl", new IconDescriptor("viphcl", "no Name", new Character[] {'\uE6BC'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1CA'}, new String[] {""}, "2", " "));
    mMap.put("trstin", new IconDescriptor("trstin", "no Name", new Character[] {'\uE6B8'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C4'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C3'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C6'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C5'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C0'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C2'}, new String[] {""}, "1", " "));
    // This single-glyph entry stores 0xE307, which is 57344 + 775 = 58119, with fifth argument
    // "1".
    mMap.put("b_even", new IconDescriptor("b_even", "no Name", new Character[] {'\uE307'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1C1'}, new String[] {""}, "1", " "));
    mMap.put("personas", new IconDescriptor("personas", "no Name", new Character[] {'\uE269'}, new String[] {""}, "1", " "));
    // This two-code-unit entry stores 0xE2BA and 0xE7BB with fifth argument "2".
    mMap.put("b_uplo", new IconDescriptor("b_uplo", "no Name", new Character[] {'\uE2BA','\uE7BB'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D9'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D8'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("attach", new IconDescriptor("attach", "no Name", new Character[] {'\uE515'}, new String[] {""}, "2", " "));
    // b_delebc has the single code unit 0xE42F, between b_creabc's 0xE42E and 0xE431. The keys
    // stay independent of b_dele and b_crea.
    mMap.put("b_delebc", new IconDescriptor("b_delebc", "no Name", new Character[] {'\uE42F'}, new String[] {""}, "1", " "));
    mMap.put("gisspa", new IconDescriptor("gisspa", "no Name", new Character[] {'\uE69B'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1CD'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1DD'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1CF'}, new String[] {""}, "2", " "));
    mMap.put("bhnode", new IconDescriptor("bhnode", "no Name", new Character[] {'\uE667'}, new String[] {""}, "2", " "));
    mMap.put("manmal", new IconDescriptor("manmal", "no Name", new Character[] {'\uE701'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1CE'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1DF'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1DA'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1DC'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1DB'}, new String[] {""}, "1", " "));
    mMap.put("vwclos", new IconDescriptor("vwclos", "no Name", new Character[] {'\uE75D'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1BF'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D4'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D7'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D6'}, new String[] {""}, "1", " "));
    mMap.put("obspos", new IconDescriptor("obspos", "no Name", new Character[] {'\uE61C','\uE80B'}, new String[] {"",""}, "2", " "));
    mMap.put("b_npat", new IconDescriptor("b_npat", "no Name", new Character[] {'\uE21F'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D3'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE399'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A9'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A6'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A5'}, new String[] {""}, "1", " "));
    // The Character array is empty and the String array has three strings, with fifth argument
    // "2".
    mMap.put("b_fdat", new IconDescriptor("b_fdat", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A8'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A7'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1AB'}, new String[] {""}, "1", " "));
    mMap.put("b_arle", new IconDescriptor("b_arle", "no Name", new Character[] {'\uE35B'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1AA'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1AD'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1AC'}, new String[] {""}, "1", " "));
    mMap.put("envclo", new IconDescriptor("envclo", "no Name", new Character[] {'\uE538'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6A4','\uEA4F'}, new String[] {"",""}, "1", " "));
    // 0xEA80 is 57344 + 2688 = 60032. The fifth argument is "1" on this single-glyph entry.
    mMap.put("aplkey", new IconDescriptor("aplkey", "no Name", new Character[] {'\uEA80'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6D1'}, new String[] {""}, "1", " "));
    mMap.put("daenor", new IconDescriptor("daenor", "no Name", new Character[] {'\uE3D8','\uE4D6'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A2'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE2B2'}, new String[] {""}, "2", " "));
    // This pair sits one above daenor's in both positions. daenup in init3 continues the run with
    // 0xE3DA and 0xE4D8.
    mMap.put("daenou", new IconDescriptor("daenou", "no Name", new Character[] {'\uE3D9','\uE4D7'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A4'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A3'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1A0'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B7'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B6'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B9'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B8'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1BB'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1BE'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE2B3'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1BD'}, new String[] {""}, "1", " "));
    mMap.put("bwdetr", new IconDescriptor("bwdetr", "no Name", new Character[] {'\uE747'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1BA'}, new String[] {""}, "1", " "));
    mMap.put("b_pvef", new IconDescriptor("b_pvef", "no Name", new Character[] {'\uE45B','\uE997'}, new String[] {"",""}, "2", " "));
    mMap.put("avasho", new IconDescriptor("avasho", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1AF'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1AE'}, new String[] {""}, "1", " "));
    mMap.put("incemp", new IconDescriptor("incemp", "no Name", new Character[] {'\uE601','\uE805'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B3'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B2'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B5'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B4'}, new String[] {""}, "1", " "));
    // The single code unit 0xE4B1 is 58545, with fifth argument "1". empty_sfcanc in init3 uses
    // the adjacent 0xE4B0.
    mMap.put("empty_sfendt", new IconDescriptor("empty_sfendt", "no Name", new Character[] {'\uE4B1'}, new String[] {""}, "1", " "));
    mMap.put("s_erro", new IconDescriptor("s_erro", "no Name", new Character[] {'\uE253'}, new String[] {""}, "2", " "));
    // The second code unit, 0xE7E6, is lower than b_pvef's 0xE997, although the first code units
    // run consecutively.
    mMap.put("b_pver", new IconDescriptor("b_pver", "no Name", new Character[] {'\uE45C','\uE7E6'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B1'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1B0'}, new String[] {""}, "1", " "));
    mMap.put("brpatt", new IconDescriptor("brpatt", "no Name", new Character[] {'\uE244'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "1".
    mMap.put("bwseac", new IconDescriptor("bwseac", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE49B','\uE50D'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE220'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE794'}, new String[] {""}, "2", " "));
    mMap.put("b_ques", new IconDescriptor("b_ques", "no Name", new Character[] {'\uE394'}, new String[] {""}, "3", " "));
    // 0xE460 is 57344 + 1120 = 58464. The fifth argument "3" is the same as b_ques just above.
    mMap.put("b_quer", new IconDescriptor("b_quer", "no Name", new Character[] {'\uE460'}, new String[] {""}, "3", " "));
    mMap.put("underl", new IconDescriptor("underl", "no Name", new Character[] {'\uE567'}, new String[] {""}, "1", " "));
    mMap.put("b_less", new IconDescriptor("b_less", "no Name", new Character[] {'\uE21A'}, new String[] {""}, "2", " "));
    mMap.put("b_pein", new IconDescriptor("b_pein", "no Name", new Character[] {'\uE38E','\uE7CD'}, new String[] {"",""}, "2", " "));
    mMap.put("physam", new IconDescriptor("physam", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE771','\uE850'}, new String[] {"",""}, "2", " "));
    mMap.put("ioprev", new IconDescriptor("ioprev", "no Name", new Character[] {'\uE6A0','\uEA4D'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE711'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("simfld", new IconDescriptor("simfld", "no Name", new Character[] {'\uE6B4'}, new String[] {""}, "2", " "));
    mMap.put("b_wiza", new IconDescriptor("b_wiza", "no Name", new Character[] {'\uE469','\uE50C'}, new String[] {"",""}, "2", " "));
    mMap.put("writfi", new IconDescriptor("writfi", "no Name", new Character[] {'\uE5CB'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE527','\uE9C5'}, new String[] {"",""}, "1", " "));
    mMap.put("symmal", new IconDescriptor("symmal", "no Name", new Character[] {'\uE714'}, new String[] {""}, "1", " "));
    mMap.put("b_were", new IconDescriptor("b_were", "no Name", new Character[] {'\uE32C'}, new String[] {""}, "2", " "));
    mMap.put("bindoc", new IconDescriptor("bindoc", "no Name", new Character[] {'\uE668'}, new String[] {""}, "1", " "));
    mMap.put("treunc", new IconDescriptor("treunc", "no Name", new Character[] {'\uE64B'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE765'}, new String[] {""}, "2", " "));
    mMap.put("b_ticl", new IconDescriptor("b_ticl", "no Name", new Character[] {'\uE466','\uE99B'}, new String[] {"",""}, "2", " "));
    mMap.put("x_role", new IconDescriptor("x_role", "no Name", new Character[] {'\uE5E3'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "2".
    mMap.put("b_rkmo", new IconDescriptor("b_rkmo", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("inslot", new IconDescriptor("inslot", "no Name", new Character[] {'\uE53D','\uE88D'}, new String[] {"",""}, "1", " "));
    mMap.put("f_seem", new IconDescriptor("f_seem", "no Name", new Character[] {'\uE68F'}, new String[] {""}, "1", " "));
    mMap.put("wdivis", new IconDescriptor("wdivis", "no Name", new Character[] {'\uE71F'}, new String[] {""}, "2", " "));
    mMap.put("b_mmak", new IconDescriptor("b_mmak", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE39C','\uE842'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE720'}, new String[] {""}, "2", " "));
    mMap.put("xflush", new IconDescriptor("xflush", "no Name", new Character[] {'\uE570','\uE9E6'}, new String[] {"",""}, "2", " "));
    mMap.put("crepos", new IconDescriptor("crepos", "no Name", new Character[] {'\uE5F9','\uEA1E'}, new String[] {"",""}, "2", " "));
    mMap.put("helpon", new IconDescriptor("helpon", "no Name", new Character[] {'\uE69E','\uEA4B'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE7D8'}, new String[] {""}, "1", " "));
    mMap.put("b_arri", new IconDescriptor("b_arri", "no Name", new Character[] {'\uE35C'}, new String[] {""}, "2", " "));
    mMap.put("b_kons", new IconDescriptor("b_kons", "no Name", new Character[] {'\uE311'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE451'}, new String[] {""}, "1", " "));
    mMap.put("b_rksi", new IconDescriptor("b_rksi", "no Name", new Character[] {'\uE39E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("b_aexp", new IconDescriptor("b_aexp", "no Name", new Character[] {'\uE2EA'}, new String[] {""}, "2", " "));
    // This two-code-unit entry (0xE5DA, 0xE5E5) has fifth argument "1". The key starts with x and
    // two underscores, like x__doc.
    mMap.put("x__pdf", new IconDescriptor("x__pdf", "no Name", new Character[] {'\uE5DA','\uE5E5'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE799'}, new String[] {""}, "1", " "));
    mMap.put("b_erei", new IconDescriptor("b_erei", "no Name", new Character[] {'\uE28E','\uE34F'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE77B'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE77C'}, new String[] {""}, "1", " "));
    mMap.put("b_pvor", new IconDescriptor("b_pvor", "no Name", new Character[] {'\uE45D'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE45E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE79A'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE79B'}, new String[] {""}, "1", " "));
    // Index 1 holds 0xE1FA, which is 57850 and well below index 0's 0xE383 (58243). The array
    // keeps that written order.
    mMap.put("b_ofoo", new IconDescriptor("b_ofoo", "no Name", new Character[] {'\uE383','\uE1FA'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE796'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE5DD'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1D5'}, new String[] {""}, "1", " "));
    mMap.put("defect", new IconDescriptor("defect", "no Name", new Character[] {'\uE530','\uE9CC'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE798'}, new String[] {""}, "2", " "));
    mMap.put("b_pabs", new IconDescriptor("b_pabs", "no Name", new Character[] {'\uE314'}, new String[] {""}, "2", " "));
    mMap.put("outtas", new IconDescriptor("outtas", "no Name", new Character[] {'\uE623','\uE80F'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE384','\uE73C'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE77A'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE39D','\uE4A3'}, new String[] {"",""}, "2", " "));
    mMap.put("liofad", new IconDescriptor("liofad", "no Name", new Character[] {'\uE60E','\uE88E'}, new String[] {"",""}, "2", " "));
    mMap.put("b_clas", new IconDescriptor("b_clas", "no Name", new Character[] {'\uE302'}, new String[] {""}, "1", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "2".
    mMap.put("varian", new IconDescriptor("varian", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE774'}, new String[] {""}, "2", " "));
    mMap.put("b_pref", new IconDescriptor("b_pref", "no Name", new Character[] {'\uE392'}, new String[] {""}, "2", " "));
    mMap.put("brivex", new IconDescriptor("brivex", "no Name", new Character[] {'\uE23E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE795'}, new String[] {""}, "1", " "));
    mMap.put("b_docr", new IconDescriptor("b_docr", "no Name", new Character[] {'\uE36A','\uE94B'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE67F'}, new String[] {""}, "2", " "));
    mMap.put("b_evnt", new IconDescriptor("b_evnt", "no Name", new Character[] {'\uE308','\uE92C'}, new String[] {"",""}, "2", " "));
    mMap.put("b_docu", new IconDescriptor("b_docu", "no Name", new Character[] {'\uE36B','\uE94C'}, new String[] {"",""}, "2", " "));
    mMap.put("b_tvar", new IconDescriptor("b_tvar", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("wdbinc", new IconDescriptor("wdbinc", "no Name", new Character[] {'\uE71D'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("logugs", new IconDescriptor("logugs", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("psrela", new IconDescriptor("psrela", "no Name", new Character[] {'\uE554'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("b_anno", new IconDescriptor("b_anno", "no Name", new Character[] {'\uE203','\uE8C2'}, new String[] {"",""}, "1", " "));
    mMap.put("m_info", new IconDescriptor("m_info", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE79C'}, new String[] {""}, "1", " "));
    mMap.put("wdmima", new IconDescriptor("wdmima", "no Name", new Character[] {'\uE427','\uE97D'}, new String[] {"",""}, "2", " "));
    mMap.put("b_ivex", new IconDescriptor("b_ivex", "no Name", new Character[] {'\uE217'}, new String[] {""}, "2", " "));
    mMap.put("wdcuco", new IconDescriptor("wdcuco", "no Name", new Character[] {'\uE76C'}, new String[] {""}, "2", " "));
    mMap.put("b_erin", new IconDescriptor("b_erin", "no Name", new Character[] {'\uE305','\uE85E'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE326'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE386'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE76D'}, new String[] {""}, "2", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "1".
    mMap.put("statis", new IconDescriptor("statis", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("b_tina", new IconDescriptor("b_tina", "no Name", new Character[] {'\uE3A9'}, new String[] {""}, "2", " "));
    mMap.put("b_peri", new IconDescriptor("b_peri", "no Name", new Character[] {'\uE2A3','\uE8F9'}, new String[] {"",""}, "1", " "));
    mMap.put("teorun", new IconDescriptor("teorun", "no Name", new Character[] {'\uE63F','\uEA2D'}, new String[] {"",""}, "2", " "));
    mMap.put("b_nlev", new IconDescriptor("b_nlev", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("clreco", new IconDescriptor("clreco", "no Name", new Character[] {'\uE678'}, new String[] {""}, "2", " "));
    mMap.put("chapas", new IconDescriptor("chapas", "no Name", new Character[] {'\uE58D','\uE9F5'}, new String[] {"",""}, "1", " "));
    mMap.put("bwsica", new IconDescriptor("bwsica", "no Name", new Character[] {'\uE5F5','\uE5EB'}, new String[] {"",""}, "1", " "));
    mMap.put("iagent", new IconDescriptor("iagent", "no Name", new Character[] {'\uE3E9'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E9'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1DE'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1EF'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE331','\uE940'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1EE'}, new String[] {""}, "1", " "));
    mMap.put("b_warg", new IconDescriptor("b_warg", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    // This key is nine characters long. The Character array is empty, there are four strings, and
    // the fifth argument is "1". HashMap puts no limit on key length, so the longer name works the
    // same as a six-character key.
    mMap.put("typeahead", new IconDescriptor("typeahead", "no Name", new Character[] {}, new String[] {"","","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1EB'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1EA'}, new String[] {""}, "1", " "));
    mMap.put("abcana", new IconDescriptor("abcana", "no Name", new Character[] {}, new String[] {"","",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1ED'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1EC'}, new String[] {""}, "1", " "));
    mMap.put("b_ofte", new IconDescriptor("b_ofte", "no Name", new Character[] {'\uE385','\uE4D0'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E0'}, new String[] {""}, "1", " "));
    // In this pair the second code unit, 0xE436, is lower than the first, 0xE442. The fifth
    // argument is "1".
    mMap.put("b_clev", new IconDescriptor("b_clev", "no Name", new Character[] {'\uE442','\uE436'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE520','\uE9BF'}, new String[] {"",""}, "1", " "));
    mMap.put("s_chai", new IconDescriptor("s_chai", "no Name", new Character[] {'\uE333'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E6'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E5'}, new String[] {""}, "1", " "));
    mMap.put("effper", new IconDescriptor("effper", "no Name", new Character[] {'\uE59A','\uE9FA'}, new String[] {"",""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E8'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E7'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E2'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E1'}, new String[] {""}, "1", " "));
    mMap.put("b_pagl", new IconDescriptor("b_pagl", "no Name", new Character[] {'\uE223'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E4'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1E3'}, new String[] {""}, "1", " "));
    mMap.put("s_chaa", new IconDescriptor("s_chaa", "no Name", new Character[] {'\uE332','\uE860'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE2C2'}, new String[] {""}, "3", " "));
    mMap.put("iageou", new IconDescriptor("iageou", "no Name", new Character[] {'\uE3EB','\uE4E3'}, new String[] {"",""}, "2", " "));
    mMap.put("b_pagr", new IconDescriptor("b_pagr", "no Name", new Character[] {'\uE224'}, new String[] {""}, "2", " "));
    mMap.put("brivin", new IconDescriptor("brivin", "no Name", new Character[] {'\uE23F'}, new String[] {""}, "2", " "));
    mMap.put("shoeve", new IconDescriptor("shoeve", "no Name", new Character[] {'\uE55B','\uE9DC'}, new String[] {"",""}, "2", " "));
    mMap.put("tredcr", new IconDescriptor("tredcr", "no Name", new Character[] {'\uE648'}, new String[] {""}, "2", " "));
    mMap.put("iageor", new IconDescriptor("iageor", "no Name", new Character[] {'\uE3EA','\uE4E2'}, new String[] {"",""}, "2", " "));
    // This two-code-unit entry (0xE258, 0xE8B2) passes fifth argument "1". 0xE8B2 is 57344 + 2226
    // = 59570.
    mMap.put("s_okay", new IconDescriptor("s_okay", "no Name", new Character[] {'\uE258','\uE8B2'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F1'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F0'}, new String[] {""}, "1", " "));
    mMap.put("wdtagl", new IconDescriptor("wdtagl", "no Name", new Character[] {'\uE722'}, new String[] {""}, "2", " "));
    mMap.put("decdec", new IconDescriptor("decdec", "no Name", new Character[] {'\uE472','\uE7E9'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F7'}, new String[] {""}, "1", " "));
    mMap.put("b_pnar", new IconDescriptor("b_pnar", "no Name", new Character[] {'\uE456','\uE996'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F6'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F8'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F3'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F2'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F5'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE1F4'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE39F','\uE7D0'}, new String[] {"",""}, "2", " "));
    mMap.put("bwrole", new IconDescriptor("bwrole", "no Name", new Character[] {'\uE74E'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE12F'}, new String[] {""}, "1", " "));
    mMap.put("terjob", new IconDescriptor("terjob", "no Name", new Character[] {'\uE640','\uEA2E'}, new String[] {"",""}, "2", " "));
    // 0xEA8B is 57344 + 2699 = 60043, one of the larger code units in init1. The key empty3 is a
    // literal name and is distinct from empty_1_1 and empty_1_2.
    mMap.put("empty3", new IconDescriptor("empty3", "no Name", new Character[] {'\uEA8B'}, new String[] {""}, "1", " "));
    // The unie13x entries that follow are written out of numeric order (134, 133, 136, 135, 130,
    // 132, 131). Every key is distinct, and HashMap keeps no insertion order, so rearranging these
    // lines changes nothing a lookup can observe.
    mMap.put("unie134", new IconDescriptor("unie134", "no Name", new Character[] {'\uE134'}, new String[] {""}, "1", " "));
    mMap.put("unie133", new IconDescriptor("unie133", "no Name", new Character[] {'\uE133'}, new String[] {""}, "1", " "));
    mMap.put("unie136", new IconDescriptor("unie136", "no Name", new Character[] {'\uE136'}, new String[] {""}, "1", " "));
    mMap.put("unie135", new IconDescriptor("unie135", "no Name", new Character[] {'\uE135'}, new String[] {""}, "1", " "));
    mMap.put("unie130", new IconDescriptor("unie130", "no Name", new Character[] {'\uE130'}, new String[] {""}, "1", " "));
    mMap.put("unie132", new IconDescriptor("unie132", "no Name", new Character[] {'\uE132'}, new String[] {""}, "1", " "));
    mMap.put("unie131", new IconDescriptor("unie131", "no Name", new Character[] {'\uE131'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE226','\uE8A6'}, new String[] {"",""}, "2", " "));
    mMap.put("xclaim", new IconDescriptor("xclaim", "no Name", new Character[] {'\uE56E','\uE9E5'}, new String[] {"",""}, "1", " "));
    // Here the key's digits match the hex digits of its code unit, 0xE127 = 57639. Nothing in the
    // put links the two, so an edit to one does not update the other.
    mMap.put("unie127", new IconDescriptor("unie127", "no Name", new Character[] {'\uE127'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE7AF'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE6F9'}, new String[] {""}, "2", " "));
    mMap.put("unie126", new IconDescriptor("unie126", "no Name", new Character[] {'\uE126'}, new String[] {""}, "1", " "));
    mMap.put("iageup", new IconDescriptor("iageup", "no Name", new Character[] {'\uE3EC','\uE4E4'}, new String[] {"",""}, "2", " "));
    mMap.put("unie129", new IconDescriptor("unie129", "no Name", new Character[] {'\uE129'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uEA84'}, new String[] {""}, "1", " "));
    mMap.put("unie128", new IconDescriptor("unie128", "no Name", new Character[] {'\uE128'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE12C'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE12B'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE12E'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE12D'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE12A'}, new String[] {""}, "1", " "));
    mMap.put("prback", new IconDescriptor("prback", "no Name", new Character[] {'\uE6AA'}, new String[] {""}, "2", " "));
    mMap.put("b_prog", new IconDescriptor("b_prog", "no Name", new Character[] {'\uE393'}, new String[] {""}, "2", " "));
    mMap.put("newhif", new IconDescriptor("newhif", "no Name", new Character[] {'\uE545'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE5D3'}, new String[] {""}, "1", " "));
    mMap.put("b_ivin", new IconDescriptor("b_ivin", "no Name", new Character[] {'\uE218'}, new String[] {""}, "2", " "));
    mMap.put("gistab", new IconDescriptor("gistab", "no Name", new Character[] {'\uE53A'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE783'}, new String[] {""}, "2", " "));
    // This single-glyph entry stores 0xE145, which is 57669, with fifth argument "1". The
    // neighbouring unie14x keys are again listed out of order, which does not affect lookups.
    mMap.put("unie145", new IconDescriptor("unie145", "no Name", new Character[] {'\uE145'}, new String[] {""}, "1", " "));
    mMap.put("mdnode", new IconDescriptor("mdnode", "no Name", new Character[] {'\uE6A2'}, new String[] {""}, "2", " "));
    mMap.put("unie144", new IconDescriptor("unie144", "no Name", new Character[] {'\uE144'}, new String[] {""}, "1", " "));
    mMap.put("unie147", new IconDescriptor("unie147", "no Name", new Character[] {'\uE147'}, new String[] {""}, "1", " "));
    mMap.put("unie146", new IconDescriptor("unie146", "no Name", new Character[] {'\uE146'}, new String[] {""}, "1", " "));
    mMap.put("unie141", new IconDescriptor("unie141", "no Name", new Character[] {'\uE141'}, new String[] {""}, "1", " "));
    mMap.put("b_prop", new IconDescriptor("b_prop", "no Name", new Character[] {}, new String[] {"","",""}, "2", " "));
    mMap.put("unie140", new IconDescriptor("unie140", "no Name", new Character[] {'\uE140'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE79D'}, new String[] {""}, "2", " "));
    mMap.put("unie143", new IconDescriptor("unie143", "no Name", new Character[] {'\uE143'}, new String[] {""}, "1", " "));
    mMap.put("unie142", new IconDescriptor("unie142", "no Name", new Character[] {'\uE142'}, new String[] {""}, "1", " "));
    mMap.put("ppeash", new IconDescriptor("ppeash", "no Name", new Character[] {'\uE6A7'}, new String[] {""}, "2", " "));
    // This two-code-unit entry (0xE343, 0xE34E) has fifth argument "1". The two code units are
    // only 11 apart.
    mMap.put("s_wspo", new IconDescriptor("s_wspo", "no Name", new Character[] {'\uE343','\uE34E'}, new String[] {"",""}, "1", " "));
    mMap.put("unie138", new IconDescriptor("unie138", "no Name", new Character[] {'\uE138'}, new String[] {""}, "1", " "));
    mMap.put("unie137", new IconDescriptor("unie137", "no Name", new Character[] {'\uE137'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE342','\uE83A'}, new String[] {"",""}, "2", " "));
    mMap.put("unie139", new IconDescriptor("unie139", "no Name", new Character[] {'\uE139'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE13D'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE13C'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE13F'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE13E'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE13B'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE13A'}, new String[] {""}, "1", " "));
    // This single code unit is 0xE3F2, which is 58354, with fifth argument "2". The init2 and
    // init3 puts of loggrs, loggru and loggrc are separate keys.
    mMap.put("loggrp", new IconDescriptor("loggrp", "no Name", new Character[] {'\uE3F2'}, new String[] {""}, "2", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE10E'}, new String[] {""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE10D'}, new String[] {""}, "1", " "));
    // This two-code-unit entry (0xE2D2, 0xE917) passes fifth argument "1".
    mMap.put("f_user", new IconDescriptor("f_user", "no Name", new Character[] {'\uE2D2','\uE917'}, new String[] {"",""}, "1", " "));
    mMap.put("", new IconDescriptor("", "no Name", new Character[] {'\uE10F'}, new String[] {""}, "1", " "));
    // The Character array is empty and the String array has four strings, with fifth argument "2".
    mMap.put("sposta", new IconDescriptor("sposta", "no Name", new Character[] {}, new String[] {"","","",""}, "2", " "));
    mMap.put("unie112", new IconDescriptor("unie112", "no Name", new Character[] {'\uE112'}, new String[] {""}, "1", " "));
    mMap.put("unie111", new IconDescriptor("unie111", "no Name", new Character[] {'\uE111'}, new String[] {""}, "1", " "));
    mMap.put("ppeasp", new IconDescriptor("ppeasp", "no Name", new Character[] {'\uE6A8'}, new String[] {""}, "2", " "));
  }


  /**
   * Unlike init1, this method writes each code unit as a hex int literal with an explicit (char)
   * cast, and puts a comment with the key before each named entry. Its puts go into the same mMap
   * after init1 has finished, so any equal key here replaces init1's descriptor.
   */
  public static void init2()
  {//unie114
    // (char) 0x00e114: leading zeros do not change a hex literal, so the value is 0xE114 = 57620.
    // The cast narrows int to char without loss because the value is below 0x10000. The trailing
    // comma inside the braces adds no element, so the array has length 1.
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
    // 0x00e490 is 57344 + 1168 = 58512. It fits in a char, so the cast keeps it exactly before the
    // array boxes it into a Character.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e490,  }, new String[] {""}, "2", " " ));
      //unie108
    mMap.put(
      "unie108", new IconDescriptor("unie108","no Name", new Character[] {  (char) 0x00e108,  }, new String[] {""}, "1", " " ));
    // 0x00e6de equals 0xE6DE = 59102. The fifth argument "2" is passed the same way as in the
    // init1 entries.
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
    // The cast result 0xE10A (57610) is stored as the only element. The single "" keeps the String
    // array at length 1.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e10a,  }, new String[] {""}, "1", " " ));
      //selper
    mMap.put(
      "selper", new IconDescriptor("selper","no Name", new Character[] {  (char) 0x00e5ba,  }, new String[] {""}, "2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e10c,  }, new String[] {""}, "1", " " ));
    // 0xE10B is 57611. Like its neighbours, it uses fifth argument "1" with one-element arrays.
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
    // 0x00e11f is 0xE11F = 57631. The cast is needed because an int expression with a cast is
    // written here, and Java only boxes a char value into Character.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11f,  }, new String[] {""}, "1", " " ));
    // This one-element array holds 0xE11E, which is 57630. The extra space and comma inside the
    // braces do not change the array length.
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
    // The Character array is written as "{  }" with only spaces inside, so it is empty. The String
    // array has three elements and the fifth argument is "1".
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
    // The cast value 0xE11B is 57627. Each of the four puts here stores a single code unit with
    // "1".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11b,  }, new String[] {""}, "1", " " ));
    // This entry holds 0xE11A, which is 57626.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11a,  }, new String[] {""}, "1", " " ));
    // 0xE11D is 57629. The three cases around it have the same one-element shape.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11d,  }, new String[] {""}, "1", " " ));
    // This entry holds 0xE11C, which is 57628.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e11c,  }, new String[] {""}, "1", " " ));
    // The Character array is empty and the String array has five elements, the same length as
    // conbrk in init1. The fifth argument is "1".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","","","",""},"1", " " ));
    // 0x00e647 is 0xE647 = 58951, paired with fifth argument "2".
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
    // The String array literal {"","",} ends with a comma. Java ignores a trailing comma in an
    // array initializer, so its length is 2, matching the two cast code units 0xE345 and 0xE83C.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e345,(char) 0x00e83c,  }, new String[] {"","",},"2", " " ));
    // This one-element entry holds 0xE787, which is 59271, with fifth argument "1".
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
    // The pair 0xE2C3 and 0xE7BC uses the trailing-comma String array form, which still has length
    // 2.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e2c3,(char) 0x00e7bc,  }, new String[] {"","",},"2", " " ));
    // Both code units, 0xE775 and 0xE84D, survive the cast unchanged because each is below
    // 0x10000.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e775,(char) 0x00e84d,  }, new String[] {"","",},"2", " " ));
    // This single code unit, 0xE2A7, has fifth argument "3", one of the few entries in init2 that
    // passes "3".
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
    // The pair 0xE3E5 and 0xE96C is followed by a String array with a trailing comma, so both
    // arrays have length 2.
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
    // The Character array is empty and the String array has three strings, with fifth argument
    // "2".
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
    // The pair 0xE347 and 0xE34C differs by only 5.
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
    // This one-element entry holds 0xE344, which is 58180.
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
    // The Character array is empty and the String array has three strings, with fifth argument
    // "2".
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
    // In this pair the second cast value, 0xE5ED, is lower than the first, 0xE6DD. The array keeps
    // the written order.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e6dd,(char) 0x00e5ed,  }, new String[] {"","",},"2", " " ));
      //bwroco
    mMap.put(
      "bwroco", new IconDescriptor("bwroco","no Name", new Character[] {  (char) 0x00e74d,  }, new String[] {""}, "2", " " ));
    // This one-element entry holds 0xE77F, which is 59263, with fifth argument "2".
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
    // 0x00e18a is 57738. Each put in the following run stores one cast code unit with "1".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18a,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18c,  }, new String[] {""}, "1", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e18b,  }, new String[] {""}, "1", " " ));
    // This one-element entry holds 0xE7A2 with fifth argument "1".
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
    // This entry holds 0xE45A with fifth argument "2". 0xE45A is 58458.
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
    // The pair 0xE356 and 0xE7C8 uses the trailing-comma String array of length 2.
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
    // The pair 0xE2B8 and 0xE90C comes with fifth argument "2".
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
    // This one-element entry holds 0xE7A4 with fifth argument "1".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e7a4,  }, new String[] {""}, "1", " " ));
      //unie189
    mMap.put(
      "unie189", new IconDescriptor("unie189","no Name", new Character[] {  (char) 0x00e189,  }, new String[] {""}, "1", " " ));
      //unie188
    mMap.put(
      "unie188", new IconDescriptor("unie188","no Name", new Character[] {  (char) 0x00e188,  }, new String[] {""}, "1", " " ));
    // 0xE5DB is 58843, with fifth argument "1".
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
    // In this pair the second code unit, 0xE65A, is lower than the first, 0xE69D. The fifth
    // argument is "1".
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
    // The Character array is empty and the String array has three strings, with fifth argument
    // "1".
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
    // 0x00e0a7 is 0xE0A7 = 57511, lower than most values written earlier in init2. It still fits
    // in a char, so the cast changes nothing.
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
    // The pair 0xE40D and 0xE503 comes with fifth argument "2".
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
    // The Character array is empty and the String array has three strings, with fifth argument
    // "2".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","",""},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e68b,  }, new String[] {""}, "2", " " ));
    // This one-element entry holds 0xE4AA, which is 58538, with fifth argument "1".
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
    // The pair 0xE6E5 and 0xE81C has fifth argument "1".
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
    // The pair 0xE29E and 0xE7BA uses the trailing-comma String array of length 2.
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
    // In this pair the second code unit, 0xE5E9, is lower than the first, 0xE5F3. The fifth
    // argument is "1".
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
    // The consecutive pair 0xEA89 and 0xEA8A, that is 60041 and 60042, has fifth argument "1".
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
    // This one-element entry holds 0xE909, which is 59657.
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e909,  }, new String[] {""}, "1", " " ));
      //x__bmp
    mMap.put(
      "x__bmp", new IconDescriptor("x__bmp","no Name", new Character[] {  }, new String[] {"","",""},"1", " " ));
      //repcal
    mMap.put(
      "repcal", new IconDescriptor("repcal","no Name", new Character[] {  (char) 0x00e5b5,(char) 0x00ea08,  }, new String[] {"","",},"2", " " ));
    // The pair 0xE28D and 0xE8E0 has fifth argument "1".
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
    // This one-element entry holds 0xE450, which is 58448, with fifth argument "2".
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
    // 0x00e0ea is 57578. The one-element entries nearby are again listed out of ascending order.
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
    // The pair 0xE38D and 0xE89B has fifth argument "1".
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
    // This one-element entry holds 0xE6D3, between runs of lower 0xE0xx values, with fifth
    // argument "1".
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
    // The pair 0xE49A and 0xE897 uses the trailing-comma String array, which has length 2.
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
    // In this pair the second code unit, 0xE5EE, is lower than the first, 0xE6DF.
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
    // 0x00e00f is 57344 + 15 = 57359, close to the bottom of the range of values written here.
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
    // This entry passes "2", while the single-code-unit entries just before it pass "1". The array
    // shape is the same as theirs.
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
    // 0x00eacb is 57344 + 2763 = 60107, among the highest cast values in init2.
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
    // The pair 0xE27E and 0xE8CF has fifth argument "2".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e27e,(char) 0x00e8cf,  }, new String[] {"","",},"2", " " ));
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00e72a,  }, new String[] {""}, "2", " " ));
    // The Character array is empty and the String array has three strings, with fifth argument
    // "2".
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
    // The Character array is empty and the String array has four strings, with fifth argument "2".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  }, new String[] {"","","",""},"2", " " ));
      //laanvo
    mMap.put(
      "laanvo", new IconDescriptor("laanvo","no Name", new Character[] {  (char) 0x00e60a,  }, new String[] {""}, "1", " " ));
    // This is the last put in init2. 0xEABB is 60091, stored with fifth argument "1".
    mMap.put(
      "", new IconDescriptor("","no Name", new Character[] {  (char) 0x00eabb,  }, new String[] {""}, "1", " " ));
  } ;


   /**
    * Adds icon descriptors to the icon map
    */
   public static void init3() {

      // init3 fills the Character arrays from bare int constants such as 0xe280 and 0xe8d2. Java
      // accepts this only because each is a compile-time constant that fits in char, so it is
      // narrowed and then boxed. A constant above 0xFFFF would fail to compile here. init2's
      // explicit cast would instead truncate it silently: (char) 0x1e280 becomes 0xe280.
      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe280, 0xe8d2},
                  new String[] {"", ""}, "2", " "));

      // The Character array is empty and the String array has three strings. No int constants are
      // involved, so the narrowing rule does not apply to this line.
      mMap.put("b_bnso", new IconDescriptor("b_bnso", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      // 0xe742 is 57344 + 1858 = 59202, well within char range, so the assignment conversion
      // narrows and boxes it without a cast.
      mMap.put("bwasan", new IconDescriptor("bwasan", "no Name", new Character[] {0xe742},
                  new String[] {""}, "2", " "));

      mMap.put("sapals", new IconDescriptor("sapals", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      // The Character array is empty and the String array has three strings, with fifth argument
      // "1".
      mMap.put("n_erro", new IconDescriptor("n_erro", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "1", " "));

      mMap.put("suboin", new IconDescriptor("suboin", "no Name", new Character[] { 0xe630, 0xea25},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab9},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeaba},
                  new String[] {""}, "1", " "));

      // Both constants are one above suboin's and the fifth argument is "1", matching suboin.
      mMap.put("suboit", new IconDescriptor("suboit", "no Name", new Character[] { 0xe631, 0xea26},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeab5},
                  new String[] {""}, "1", " "));

      // The Character array is empty and the String array has four strings, with fifth argument
      // "2".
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

      // The pair 0xe62c and 0xea23 has fifth argument "1". Both constants fit in char, so no cast
      // is needed.
      mMap.put("staale", new IconDescriptor("staale", "no Name", new Character[] { 0xe62c, 0xea23},
                  new String[] {"", ""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac6},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe681},
                  new String[] {""}, "1", " "));

      // This single constant, 0xe695, is 59029, with fifth argument "2".
      mMap.put("gisdem", new IconDescriptor("gisdem", "no Name", new Character[] { 0xe695},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xeac4},
                  new String[] {""}, "1", " "));

      // aligce holds 0xe512. aligle and aligri in init2 use 0xe513 and 0xe514, so the three keys
      // sit on consecutive code units across two methods.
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

      // This single constant is 0xe2b0, which is 58032, with fifth argument "2".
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

      // The pair 0xe237 and 0xe2dc is only 165 apart. The fifth argument is "2".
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

      // The Character array is empty and the String array has three strings, with fifth argument
      // "2".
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

      // The single constant 0xe51c is one below bwincs's first value. The fifth argument is "2".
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

      // This single constant is 0xe093, which is 57491. The unie09x keys around it are written out
      // of numeric order, which does not matter for distinct keys.
      mMap.put("unie093", new IconDescriptor("unie093", "no Name", new Character[] { 0xe093},
                  new String[] {""}, "1", " "));

      mMap.put("unie092", new IconDescriptor("unie092", "no Name", new Character[] { 0xe092},
                  new String[] {""}, "1", " "));

      mMap.put("unie095", new IconDescriptor("unie095", "no Name", new Character[] { 0xe095},
                  new String[] {""}, "1", " "));

      // The put is split over three lines, but the constructor still gets six arguments. The
      // Character array is empty and the String array has five elements.
      mMap.put("b_bwic", new IconDescriptor("b_bwic", "no Name",
                  new Character[] {},
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("unie094", new IconDescriptor("unie094", "no Name", new Character[] { 0xe094},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe70e},
                  new String[] {""}, "2", " "));

      mMap.put("unie091", new IconDescriptor("unie091", "no Name", new Character[] { 0xe091},
                  new String[] {""}, "1", " "));

      // The pair 0xe53b and 0xe9d2 has fifth argument "2".
      mMap.put("inmali", new IconDescriptor("inmali", "no Name", new Character[] { 0xe53b, 0xe9d2},
                  new String[] {"", ""}, "2", " "));

      mMap.put("unie090", new IconDescriptor("unie090", "no Name", new Character[] { 0xe090},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe60b, 0xe808},
                  new String[] {"", ""}, "1", " "));

      // The pair 0xe327 and 0xe93d has fifth argument "2".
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

      // This single constant is 0xe415, which is 58389, with fifth argument "2".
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

      // The pair 0xe401 and 0xe4fb has fifth argument "2".
      mMap.put("logusr", new IconDescriptor("logusr", "no Name", new Character[] { 0xe401, 0xe4fb},
                  new String[] {"", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe09d},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea98},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xea99},
                  new String[] {""}, "1", " "));

      // The pair 0xe3ee and 0xe7d9 has fifth argument "2".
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

      // The pair 0xe2c7 and 0xe911 has fifth argument "2".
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

      // The Character array is empty and the String array has four strings, with fifth argument
      // "1".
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

      // The pair 0xe222 and 0xe8b8 has fifth argument "2".
      mMap.put("b_opta", new IconDescriptor("b_opta", "no Name", new Character[] { 0xe222, 0xe8b8},
                  new String[] {"", ""}, "2", " "));

      mMap.put("b_fast", new IconDescriptor("b_fast", "no Name", new Character[] { 0xe448},
                  new String[] {""}, "1", " "));

      // The Character array is empty and the String array has three strings, with fifth argument
      // "1".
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

      // This single constant is 0xe6a1, which is 59041, with fifth argument "2".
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

      // The pair 0xe5ad and 0xe5e7 has fifth argument "2".
      mMap.put("policy", new IconDescriptor("policy", "no Name", new Character[] { 0xe5ad, 0xe5e7},
                  new String[] {"", ""}, "2", " "));

      mMap.put("part1*", new IconDescriptor("part1*", "no Name", new Character[] { 0xe267},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07e},
                  new String[] {""}, "1", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe07d},
                  new String[] {""}, "1", " "));

      // This entry has two constants and fifth argument "1", while b_bwit and b_bwis have one
      // constant each and "2".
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

      // daenup continues the daenor/daenou run from init1 with 0xe3da and 0xe4d8, one above daenou
      // in each position.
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

      // The Character array is empty and the String array has five elements, spread over three
      // source lines.
      mMap.put("s_qual", new IconDescriptor("s_qual", "no Name",
                  new Character[] {},
                  new String[] {"", "", "", "", ""}, "2", " "));

      mMap.put("unie061", new IconDescriptor("unie061", "no Name", new Character[] { 0xe061},
                  new String[] {""}, "1", " "));

      // The Character array is empty and the String array has three strings, with fifth argument
      // "2".
      mMap.put("allgre", new IconDescriptor("allgre", "no Name", new Character[] {},
                  new String[] {"", "", ""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe48c},
                  new String[] {""}, "2", " "));

      // The pair 0xe211 and 0xe4ac has fifth argument "1".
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

      // The pair 0xe3ae and 0xe6c7 has fifth argument "2".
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

      // The String array's single element is a non-empty literal here, where the entries around it
      // pass an empty string. The fifth argument is "3".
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

      // The Character array is empty and the String array has three strings, with fifth argument
      // "2".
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

      // The pair 0xe2a6 and 0xe8fe has fifth argument "2".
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

      // The single constant 0xe4b0 is 58544, one below empty_sfendt's 0xE4B1 in init1.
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

      // The pair 0xe477 and 0xe4a0 has fifth argument "2".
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

      // This entry holds the single constant 0xe20a. The key b_crea is separate from b_creabc in
      // init1.
      mMap.put("b_crea", new IconDescriptor("b_crea", "no Name", new Character[] { 0xe20a},
                  new String[] {""}, "2", " "));

      mMap.put("gisdot", new IconDescriptor("gisdot", "no Name", new Character[] { 0xe696},
                  new String[] {""}, "2", " "));

      mMap.put("outreq", new IconDescriptor("outreq", "no Name", new Character[] { 0xe54c},
                  new String[] {""}, "2", " "));

      mMap.put("", new IconDescriptor("", "no Name", new Character[] { 0xe2f6},
                  new String[] {""}, "2", " "));

      // The Character array is empty and the String array has four strings, with fifth argument
      // "2".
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

      // The Character array is empty and the String array has five elements. The put spans three
      // source lines.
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

      // The pair 0xe2a9 and 0xe89a has fifth argument "2".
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

      // b_dumy is also the first literal of mIconNames, but the array plays no part here. This put
      // stores the pair 0xe20f and 0xe8b5 with "2".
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

      // The Character array is empty and the String array has five elements, with fifth argument
      // "1".
      mMap.put("b_graf", new IconDescriptor("b_graf", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", ""}, "1", " "));

      mMap.put("b_nequ", new IconDescriptor("b_nequ", "no Name", new Character[] { 0xe21c},
                  new String[] {""}, "2", " "));

      mMap.put("b_calc", new IconDescriptor("b_calc", "no Name", new Character[] { 0xe204},
                  new String[] {""}, "2", " "));

      mMap.put("newemp", new IconDescriptor("newemp", "no Name", new Character[] { 0xe613},
                  new String[] {""}, "2", " "));

      // This seven-character key holds the single constant 0xe34d, which is 58189, with fifth
      // argument "1".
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

      // The pair 0xe205 and 0xe8b3 has fifth argument "1".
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

      // This single constant, 0xe379, has fifth argument "3", one of the few "3" entries in init3.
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

      // part8, part7, part9 and the other part keys are written out of numeric order. Each is
      // distinct, so their order does not affect lookups.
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

      // The Character array is empty and the String array has four strings. b_repl is a separate
      // key from b_repl_#3 in init2, because the suffix is part of that key's string.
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

      // This String array has six elements, one more than the five-string entries such as b_modl
      // or b_move, and the Character array is empty.
      mMap.put("", new IconDescriptor("", "no Name",
                  new Character[] { },
                  new String[] {"", "", "", "", "", ""}, "2", " "));

      mMap.put("b_resh", new IconDescriptor("b_resh", "no Name", new Character[] { 0xe396, 0xe7cf},
                  new String[] {"", ""}, "2", " "));

      mMap.put("stores", new IconDescriptor("stores", "no Name", new Character[] { 0xe41b},
                  new String[] {""}, "2", " "));

      mMap.put("recrul", new IconDescriptor("recrul", "no Name", new Character[] { 0xe5b3},
                  new String[] {""}, "2", " "));

      // The Character array is empty and the String array has five elements, with fifth argument
      // "2".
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

      // This single constant, 0xe603, has fifth argument "3".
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

      // The pair 0xe247 and 0xe8ad has fifth argument "1", two above f_back's first value.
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

      // The pair 0xe249 and 0xe8ae has fifth argument "1".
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

      // The pair 0xe40b and 0xe501 has fifth argument "2".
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

      // This two-constant entry passes "3". 0xea58 at index 1 is 60024.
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

      // The Character array is empty and the String array has four strings, with fifth argument
      // "2".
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

      // This is the last put in init3, and so the last put of the whole initialization: 0xe264
      // (58468) with "2". No later init call can replace it.
      mMap.put("t_time", new IconDescriptor("t_time", "no Name", new Character[] { 0xe264},
                  new String[] {""}, "2", " "));

   }


   /**
    * Get the icon map
    * @return the map of icon names to icon descriptors
    */
   public static HashMap<String, IconDescriptor> getIconMap() {
      // The method returns the same map object the init methods filled, not a copy. Any put or
      // remove a caller makes is seen by every later caller. HashMap is not synchronized, so
      // changes made after class initialization need their own coordination if threads share the
      // map.
      return mMap;
   }
}
