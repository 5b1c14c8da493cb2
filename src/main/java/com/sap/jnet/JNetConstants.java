/*
 * Collects the compile-time settings shared across the package: trace and profiling switches,
 * version text, dialog return codes and their string keys, the default text encoding, the XML root
 * tag name and the list of known graph type names. Code that implements this interface can use
 * these names without qualification, and it also inherits whatever JNetBuildInfo declares.
 */
package com.sap.jnet;

public interface JNetConstants extends
  JNetBuildInfo {
  /**
   * The two trace levels span the whole int range, from Integer.MIN_VALUE up to Integer.MAX_VALUE.
   */
  public static final int       TRC_MINLEVEL            = Integer.MIN_VALUE;
  public static final int       TRC_MAXLEVEL            = Integer.MAX_VALUE;
  /**
   * Each trace switch is a static final boolean, so it is a compile-time constant and a test on it
   * is folded by the compiler. Flipping one therefore needs a recompile of the classes that read
   * it, not just of this interface.
   */
  public static final boolean   TRC_SYSTEM              = false;
  public static final boolean   TRC_JS                  = false;
  public static final boolean   TRC_IO                  = false;
  public static final boolean   TRC_IMAGE               = false;
  public static final boolean   TRC_DATA                = false;
  public static final boolean   TRC_TYPES               = false;
  public static final boolean   TRC_EVENTS              = false;
  public static final boolean   TRC_GRAPH_EVENTS        = false;
  public static final boolean   TRC_UNDO                = false;
  public static final boolean   TRC_THREADS             = false;
  public static final boolean   TRC_XML                 = false;
  public static final boolean   TRC_EDT_CONFIG          = false;
  public static final boolean   TRC_EDT_CONTENT         = false;
  public static final boolean   TRC_MOUSE               = false;

  public static final boolean   TRC_DATA_UUENCODED      = false;

  public static final boolean   PROFILE                 = false;

  public static final boolean   PROGRESS                = false;

  /**
   * These three switches are set to true, unlike the trace, profile and progress switches above,
   * which are all false.
   */
  public static final boolean   TEST_CV                 = true;

  public static final boolean   DO_CV                   = true;

  public static final boolean   HEADLESS_COMPONENTS     = true;

  public static final String    JNET_NAME               = "JNet";                 //$NON-NLS-1$
  public static final int       JNET_VERSION_MAJOR      = 1;
  public static final int       JNET_VERSION_MINOR      = 1369;
  /**
   * Concatenating the major and minor numbers gives "1.1369", and the title below becomes "JNet
   * 1.1369". Both stay compile-time constants because every part is a constant.
   */
  public static final String    JNET_VERSION            = JNET_VERSION_MAJOR + "." + JNET_VERSION_MINOR; //$NON-NLS-1$
  public static final String    JNET_TITLE              = JNET_NAME + " " + JNET_VERSION; //$NON-NLS-1$

  public static final String    JNET_RESOURCES          = "JNetTexts";            //$NON-NLS-1$

  /**
   * The return codes are distinct ints, with the error case as the only negative one. The string
   * constants below use the same four names as the non-error codes.
   */
  public static final int       RC_ERROR                = -1;
  public static final int       RC_CANCEL               = 0;
  public static final int       RC_OK                   = 1;
  public static final int       RC_YES                  = 2;
  public static final int       RC_NO                   = 3;

  public static final String    CANCEL                  = "CANCEL";               //$NON-NLS-1$
  public static final String    OK                      = "OK";                   //$NON-NLS-1$
  public static final String    YES                     = "YES";                  //$NON-NLS-1$
  public static final String    NO                      = "NO";                   //$NON-NLS-1$

  /**
   * ISO-8859-1 maps each byte to exactly one character, so any byte sequence decodes without
   * error.
   */
  public static final String    DEFAULT_CHAR_ENCODING   = "ISO-8859-1";           //$NON-NLS-1$

  public static final String    XML_TAG                 = "SAPJNetData";          //$NON-NLS-1$

  /**
   * The trailing comment on each entry gives its array index. Inserting or removing an entry
   * shifts the index of every later entry.
   */
  public static final String[]  GraphTypes              = new String[] {
    "JNET",                  //0
    "WORKFLOW",              //1
    "TMS",                   //2
    "TLS",                   //3
    "NEWMAN",                //4
    "CAMPAUTO",              //5
    "PPM",                   //6
    "CIM",                   //7
    "FLOWCHART",             //8
    "CURRICULUM",            //9
    "PERT",                  //10
    "MAPPER",                //11
    "BUYINGCENTER",          //12
    "DTREE",                 //13
    "DTREEPLATO",            //14
    "PROCMON",               //15
    "SOLMAN",                //16
    "JPS",                   //17
    "BWRELBR",               //18
    "GUIDEDPROCEDURES",      //19
    "MIR",                   //20
    "JAB",                   //21
    "SLM",                   //22
    "ORGCHART",              //23
    "PRODUCTCOCKPIT",        //24
    "JDI",                   //25
    "GANTT",                 //26
    "UPSTREAM",              //27
    "IPPE",                  //28
    "PORTFOLIO",             //29
    "ROUTING",               //30
    "EM-DF",                 //31
    "NWF",                   //32
    "FACTORYLAYOUT",         //33
    "OEBB",                  //34
    "CATMAN",                //35
    "MCOS",                  //36
    "CAUSEEFFECT",           //37
    "DRILLDOWN",			 //38
    "VALUEDRIVER",			//39
    "AII",					//40
    "NWDI",					//41
    "CLNET",				//42
    "MOM",					//43
    "C42",					//44
    "RFID",						//45
    "WHLAYOUT"						//46
  };

  /**
   * Entries are kept in alphabetical order. "SAMPLE" appears here but not in GraphTypes.
   */
  public static final String[]  GraphTypesWithAppWindow = new String[] {
    "BWRELBR",
    "CURRICULUM",
    "FACTORYLAYOUT",
    "FLOWCHART",
    "GANTT",
    "MCOS",
    "PORTFOLIO",
    "PROCMON",
    "ROUTING",
    "SAMPLE",
    "SLM"
  };
}
