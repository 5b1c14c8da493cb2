package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.trace.T;

import java.util.HashMap;

/**
 * Parses a gui parameter string of the form "host_spec [options]" or "host port [options]" into a
 * host spec, the known options and a map of the remaining ones.
 */
public class GuiParamParser
{
   private String              mGuiParam;
   private String              mHostSpec;                   // /H/xyz or /M/xyz /S/32nn or /R/
   private String              mSncname;                    // SNC_PARTNERNAME=<partner name>
   private Integer             mSncop;                      // SNC_QOP = 9
   private Integer             mTrace;                      // TRACE = 1
   private String              mSuppotBitON;                // /SUPPORTBIT_ON = 5
   private String              mSuppotBitOff;               // /SUPPORTBIT_OFF = 65536
   private Boolean             mWan;                        // /WAN
   private String              mUpDownCp;                   // /UPDOWNLOAD_CP = 4103
   private String              mBrandingFile;               // /BrandingFileName= "<file>"
   private HashMap<String, String> mUnknownParams;             // a map with the unknown params
   public static final String kScGP_SNCOP      = "SNC_QOP";
   public static final String kScGP_SNCNAME    = "SNC_PARTNERNAME";
   public static final String kScGP_Trace      = "TRACE";
   public static final String kScGP_SupBitOn   = "/SUPPORTBIT_ON";
   public static final String kScGP_SupBitOff  = "/SUPPORTBIT_OFF";
   public static final String kScGP_Wan        = "/WAN";
   public static final String kScGP_updoCp     = "/UPDOWNLOAD_CP";
   public static final String kScGP_Brand      = "/BrandingFileName";
   public static final String SAPMStag         = "/S/SAPMS";     
   public static final String SAPDPtag         = "/S/sapdp";     
   public static final String SAPDPPORTPREFIX  = "/S/32";     
   /**
    * Static entry point for converting gui parameter string to a ConnectionString.
    * 
    * @param   guiparam    Gui parameter e.g. "/H/host/S/3200 /SNC_PARTNERNAME=bla .....
    * @return  Connection string e.g. "/H/host/S/3200&..." or null if no host spec was found
    */
   static public String getConnectionString(String guiparam)
   {
      GuiParamParser gp = new GuiParamParser(guiparam);
      return gp.getConnectionString();
   }
   
   
   // checks if the port part of the connection is SAPMS and if yes tries to resolve it in
   // the landscape to a port e.g. /H/host/S/SAPMSFCD --> /H/host/S/<port>
   // if a port has been found it makes the substitution; "/S/sapdp" is replaced by "/S/32".
   // Returns the (possibly changed) connection string
   public static String resolveSAPMS(String conDoc)
   {
      // Matching is case-insensitive here, while the "/S/sapdp" replacement below is
      // case-sensitive. In this class the spec always starts with /H/, /R/ or /M/, so the tag is
      // never at position 0.
      int pos = conDoc.toUpperCase().indexOf(SAPMStag);
      if (pos > 0)
      {
         // we have an /S/SAPMS...
         int pos2  = -1;
         // The scan for the end of the name starts one character past "/S/SAPMS". It stops at the
         // first character that is neither a letter nor a digit, and that character starts the
         // kept remainder.
         int idx = pos + SAPMStag.length()+1;
         while(pos2 < 0 && idx < conDoc.length())
         {
            char c = conDoc.charAt(idx);
            if (Character.isLetterOrDigit(c))
            {
               idx++;
            }
            else
               pos2 = idx;   // not a digit or letter -> end of the SAPMS port
         }
         if (pos2 < 0) 
            pos2 = conDoc.length();   // use to the end of param
         if (pos2 >= 0)
         {
            // Drops the "/S/" prefix. For "/H/host/S/SAPMSFCD", pos is 7, so the name read is
            // "SAPMSFCD"; it is replaced together with its tag by "/S/" plus the resolved port.
            String sapmsPort = conDoc.substring(pos+3,pos2);
            if (sapmsPort.length() > 0)
            {
               Landscape ls = GuiConfiguration.getCurrent().getLandscape();
               String port=null;
               if (sapmsPort.toUpperCase().startsWith("SAPMS"))
               {
                  port = ls.resolvePort(sapmsPort);
               }
               // If the landscape yields no port, the spec is kept unchanged.
               if (port != null && port.length() > 0)
               {
                  String gconDocNew = conDoc.substring(0, pos);
                  gconDocNew += "/S/"+port;
                  gconDocNew += conDoc.substring(pos2);
                  conDoc = gconDocNew;
                  if (T.race("CON"))
                     T.race("CON", "GuiParamParser.resolveSAPMS(): replaced <"+sapmsPort+"> with port: "+port+ "  Conection: "+conDoc);
               }
            }
         }
      }
      // we have a "/S/sapdp..." e.g. /H/host/S/sapdpxy change to /H/host/S/32xy
      if (conDoc.contains(SAPDPtag))
      {
         // replaceAll takes a regular expression, but the tag has no metacharacters, so it matches
         // literally. Every occurrence is replaced, e.g. "/H/host/S/sapdp00" becomes
         // "/H/host/S/3200".
         conDoc = conDoc.replaceAll(SAPDPtag, SAPDPPORTPREFIX);
         if (T.race("CON"))
            T.race("CON", "GuiParamParser.resolveSAPMS(): replaced <"+SAPDPtag+"> with: <"+SAPDPPORTPREFIX+">  Conection: "+conDoc);
      }
      return conDoc;
   }   
   
   /**
    * Constructor - parses the guiparam string
    * @param guiparam
    */
   public GuiParamParser(String guiparam)
   {
      mGuiParam = guiparam;
      
      parse();
   }

   // parse the gui param string: host_spec [gui options]
   private void parse()
   {
      // A null gui parameter leaves every field null.
      if (mGuiParam == null)
         return;
      String conDoc = mGuiParam.trim();
      String parameters = "";
      // check for a quoted string and strip the enclosing quotes
      if (conDoc.startsWith("\"") && conDoc.endsWith("\""))
      {
         // Only a pair of quotes around the whole string is stripped.
         conDoc = conDoc.substring(1,conDoc.length()-1);
      }
      
      if (conDoc.startsWith("/R/") || conDoc.startsWith("/H/") || conDoc.startsWith("/M/"))
      {
         // format: host_spec [gui parameters]
         int pos = conDoc.indexOf(" ");
         if (pos > 0)
         {
            parameters = conDoc.substring(pos+1); 
            mHostSpec  = conDoc.substring(0,pos);
         }
         else
            mHostSpec  = conDoc;
         // Message server names are resolved only for the prefixed form. The "host port" form
         // always gets a 32nn port.
         mHostSpec = resolveSAPMS(mHostSpec);
      }
      else
      {
         // format: host port [gui parameters]
         int pos = conDoc.indexOf(" ");
         // Plain "host port" form. A single word without a blank leaves the host spec null, so no
         // connection string is produced.
         if (pos > 0)
         {
           String host = conDoc.substring(0,pos);
           conDoc = conDoc.substring(pos+1);
           pos = conDoc.indexOf(" ");
           if (pos > 0)
           {
              String port = conDoc.substring(0, pos);
              conDoc = conDoc.substring(pos+1);
              // The port is taken as an instance number and prefixed with 32, so "myhost 00" gives
              // "/H/myhost/S/3200".
              mHostSpec = "/H/"+host+"/S/32"+port;
              parameters = conDoc;
           }
           else
           {
              if (conDoc.length() > 0)
              {
                 // host  port - without additional parameters
                 String port = conDoc;
                 mHostSpec = "/H/"+host+"/S/32"+port;           
              }
           }
         }
      }
      // now parse the parameter string in key = value pairs
      if (parameters.length() > 0)
      {
         HashMap<String, String> parm = parseGuiParam(parameters);
         
         // fill the class variables and remove the data from the map
         mSncname     = getAndRemove(kScGP_SNCNAME, parm);
         // The getAndRemove helpers remove the key even if its value is unusable, so recognised
         // options never appear among the unknown parameters.
         mSncop       = getAndRemoveInt(kScGP_SNCOP, parm);
         // A non-numeric SNC_QOP counts as missing, so it also gets the default 9 when a partner
         // name is given.
         if (mSncname != null && mSncname.length() > 0 && mSncop == null)
         {
            // if a SNC name is provided but no SNC qop the default is MAX (9)
            mSncop    = 9;
         }
         mTrace       = getAndRemoveInt(kScGP_Trace, parm); 
         mSuppotBitON = getAndRemove(kScGP_SupBitOn, parm);
         mSuppotBitOff= getAndRemove(kScGP_SupBitOff, parm);
         mWan         = getAndRemoveBool(kScGP_Wan, parm);
         mUpDownCp    = getAndRemove(kScGP_updoCp, parm);
         mBrandingFile= getAndRemove(kScGP_Brand, parm);
         // the rest are all parameters that are still unhandled - keep them
         mUnknownParams = parm;
      }

      dump();
   }
   
   /**
    *  parse paramStr and store parameters and values in hash map
    *  Values can be quoted - quotes will be removed
    * @param paramStr
    * @return  map with key value pairs
    */
   private HashMap<String, String> parseGuiParam(String paramStr)
   {
      HashMap<String, String> param = new HashMap<String, String>();
      
      for (int idx=0; idx < paramStr.length(); idx++)
      {
         int pos  = paramStr.indexOf("=", idx);
         int pos2 = paramStr.indexOf(" ", idx);  // is a space before the next "=" then this is a param without value
         // A blank before the next '=' means the current token is a flag without a value, such as
         // "/WAN".
         if (pos >= 0 && pos2 >= 0 && pos2 < pos)
            pos = -1;
         if (pos >= 0)
         {
            String key = paramStr.substring(idx, pos).trim();
            String value = "";
            // findValEnd never returns a negative index, so the value ends at a blank outside
            // quotes or at the end of the string.
            int posEnd = findValEnd(paramStr, pos+1); // find next space - not in ""
            if (posEnd >= 0)
            {
               value = paramStr.substring(pos+1, posEnd);
               value = value.trim();
               if (value.startsWith("\"") && value.endsWith("\""))
               {
                  value = value.substring(1,value.length()-1);
               }   
               // The loop's idx++ then steps over that blank.
               idx = posEnd;  // posEnd is either the position of the space or the end of string
            }
            else
            {
               // val: x=, i.e. no value
               idx = pos;
            }
            // Runs of blanks yield empty keys, which are skipped. A repeated key overwrites the
            // earlier value.
            if (key.length() > 0)
               param.put(key, value);
         }
         else
         {
            if (pos2 < 0)
               pos2 = paramStr.length();
            String key = paramStr.substring(idx, pos2);
            // Flags are stored with an empty value.
            if (key.length() > 0)
               param.put(key, "");
            idx = pos2;  // continue after the space
         }
      }
      
      return param;
   }
   
   /**
    * find end of value pointed to by idx - value maybe quoted, i.e. space within quotes 
    * are not considered as end of value 
    * @param paramStr
    * @param idx
    * @return index of end of value
    */
   private int findValEnd(String paramStr, int idx)
   {
      String c;
      int    quote = 0;  // level of quotes
      
      // empty value at the end of the string
      if (idx >= paramStr.length())
         return paramStr.length();
      
      // check if the value starts with a quote
      c = paramStr.substring(idx, idx+1);
      // Only a quote at the start of the value opens a quoted section. The closing quote brings
      // the level back to 0, so a following blank ends the value.
      if (c.equals("\""))
      {
         quote++;  // next will be 1
         idx++;    // next char
      }
      
      for(int i= idx; i < paramStr.length(); i++)
      {
         c = paramStr.substring(i, i+1);
         if (c.equals("\"")) // end quotes
            quote--;
         if (c.equals(" ") && quote == 0)
            return i;
      }
      // Without a terminating blank, the value runs to the end of the string.
      return paramStr.length();
   }
                       
   
   // helper - try to get val to integer for a given key
   private Integer getAndRemoveInt(String key, HashMap<String, String> parm)
   {
      String val = getAndRemove(key, parm);
      if (val != null)
      {
         try
         {
            // Non-numeric values yield null, and the key has still been removed.
            return Integer.valueOf(val);
         }
         catch(NumberFormatException e)
         {
            // return null
         }
      }
      return null;
   }
   
   // helper if key is in parameter return value and remove it from parameter
   private String getAndRemove(String key, HashMap<String, String> parm)
   {
      String val = null;
      if (parm.containsKey(key))
      {
         val = parm.get(key);
         parm.remove(key);
      }
      return val;
   }
   
// helper if key is in parameter return true and remove it from parameter else null
   private Boolean getAndRemoveBool(String key, HashMap<String, String> parm)
   {
      Boolean val = null;
      // Presence alone sets TRUE, whatever value was given. The result is only ever TRUE or null,
      // never FALSE.
      if (parm.containsKey(key))
      {
         val = Boolean.TRUE;
         parm.remove(key);
      }
      return val;
   }
   private void dump()
   {
      // Output is produced only when LANDSCAPE2 tracing is on.
      if (!T.race("LANDSCAPE2"))
         return;
      T.race("LANDSCAPE2", "GuiParamParser.dump() ********************");
      if (mGuiParam != null)
         T.race("LANDSCAPE2", "  GuiParam       : "+mGuiParam);
      if (mHostSpec != null)
         T.race("LANDSCAPE2", "  Hostspec       : "+mHostSpec);
      if (mSncname != null)
         T.race("LANDSCAPE2", "  SNCname        : "+mSncname);
      if (mSncop != null)
         T.race("LANDSCAPE2", "  SNCop          : "+mSncop);
      if (mTrace != null)
         T.race("LANDSCAPE2", "  Trace          : "+mTrace);
      if (mSuppotBitON != null)
         T.race("LANDSCAPE2", "  SupBit ON      : "+mSuppotBitON);
      if (mSuppotBitOff != null)
         T.race("LANDSCAPE2", "  SupBit OFF     : "+mSuppotBitOff);
      if (mUpDownCp != null)
         T.race("LANDSCAPE2", "  Up/Download CP : "+mUpDownCp);
      if (mWan != null)
         T.race("LANDSCAPE2", "  WAN flag       : "+mWan);
      if (mUnknownParams != null)
         T.race("LANDSCAPE2", "  Params  : <"+mUnknownParams.toString()+">");
   }
 
   public String getGuiParam()
   {
      return mGuiParam;
   }
   
   public String getHostSpec()
   {
      return mHostSpec;
   }
   
   /**
    * Builds the host spec followed by "&name=value" pairs. sncon is appended directly to the host
    * spec, so it precedes all other pairs. A QOP of 0 writes sncqop=0 without sncon.
    */
   public String getConnectionString()
   {
      String conStr = getHostSpec();
      // Without a host spec no connection string is returned, whatever options were parsed.
      if (conStr == null)
         return null;

      String additionalParams = "";
      if (getSncop() != null)
      {
         int qop = getSncop().intValue();
         additionalParams += "&"+BasicConnectionDocument.ConnParameter.sncqop.name()+"="+getSncop();
         if (qop != 0)
            conStr +=  "&"+BasicConnectionDocument.ConnParameter.sncon +"=true";
      }
      if (getSncname() != null)
         additionalParams += "&"+BasicConnectionDocument.ConnParameter.sncname.name()+"="+getSncname();
      if (getUpDownloadCodepage() != null)
         additionalParams += "&"+BasicConnectionDocument.ConnParameter.dcpg.name()+"="+getUpDownloadCodepage();
      if (getWan() != null)
         additionalParams += "&"+BasicConnectionDocument.ConnParameter.wan.name()+"="+getWan();
      String bf = getBrandingFile();
      if (bf != null && bf.length() > 0)
      {
         // The branding file name is quoted unless it already starts with a quote.
         if (!bf.startsWith("\""))
            bf = "\""+bf+"\"";
         additionalParams += "&"+BasicConnectionDocument.ConnParameter.brand.name()+"="+bf;
      }
      return conStr + additionalParams;
   }

   public String getSncname()
   {
      return mSncname;
   }

   public Integer getSncop()
   {
      return mSncop;
   }

   public HashMap<String, String> getUnknownParams()
   {
      return mUnknownParams;
   }

   public Integer getTrace()
   {
      return mTrace;
   }

   public Boolean getWan()
   {
      return mWan;
   }

   public String getUpDownloadCodepage()
   {
      return mUpDownCp;
   }
   
   public String getBrandingFile()
   {
      return mBrandingFile;
   }
   
   /**
    * Returns 0 on success, 1 for a missing '=' and 2 for an empty key. Values are trimmed and one
    * pair of enclosing quotes is removed, but keys are not trimmed.
    */
   public static int parseShortcutIniData(String data, HashMap<String, String> shortCutData)
   {
      int err = 0;
      // Every parameter after the first is introduced by " -", and the split removes that
      // separator. The first element still carries its own leading dash, which is stripped below.
      String[] params = data.split(" -");  // all params start with a blank and dash
      for (int i=0; i < params.length; i++)
      {
         int pos = params[i].indexOf("=");
         // The first element without '=', or starting with '=', stops parsing with code 1. Pairs
         // already stored stay in the map.
         if (pos <= 0)
         {
            T.raceError("parseShortcutIniData error: missing \"=\" in <params[i]> \n  data to parse: <"+data+">");
            err = 1;
            break;
         }
         if (params[i].length() == 0)
         {
            // skip empty lines 
            continue;
         }
         String key = params[i].substring(0, pos);
         if (i == 0 && key.startsWith("-"))
         {
            // the first param also needs a dash - remove it if necessary
            if (key.length() <= 1)
            {
               // A first element that is only "-" before '=' has no key, so parsing stops with
               // code 2.
               err = 2;
               T.raceError("parseShortcutIniData error: missing key in <params[i]> \n  data to parse: <"+data+">");
               break;
            }
            key = key.substring(1);       
         }
         String value = params[i].substring(pos+1).trim();  // substring trimmed
         if (value.startsWith("\"") && value.endsWith("\""))
         {
            value = value.substring(1,value.length()-1);
         }
         shortCutData.put(key, value);
      }
      
      return err;
   }
   
   /**
    * State machine over input like -key="value" -key2="value2". It returns the final state: 0 when
    * all input was consumed cleanly, -1 on a syntax error, and a positive state when the input
    * ended in the middle of a pair. Pairs stored before an error stay in the map.
    */
   public static int parseShortcutIniData2(String data, HashMap<String, String> shortCutData)
   {
    // = 0 init, 1: expect key, 2: expect value, 3: expect string in "", 4: value found
      int state = 0;
      int index = -1;
      String error = "";
      String key   = "";
      String value = "";
      String str;
      char   c = ' ';
      boolean escape = false;
      
      str = "";
      while (state >= 0)
      {
         index++;
         if (index >= data.length())
            break;
         c = data.charAt(index);
         if (state == 0)
         {
            // init - skip leading blanks
            if (c == '-')
            {
               key = "";
               value = "";
               str="";
               state = 1;
            }
            else if (c == ' ')
            {
               // skip leading blanks
            }
            else
            {   
               error = "[-] expected but <"+c+"> found index: "+index;
               state = -1;
            }
         }
         else if (state == 1)
         {
            // expect key, wait for =
            if (c == '=')
            {
               // The key is everything between the dash and '=', including blanks, and it is not
               // trimmed.
               key = str;
               str = "";
               state = 2;
            }
            else
               str += c;  // continue to collect the key
         }
         else if (state == 2)
         {
            // expect value
            if (c == '"')
            {
               // Values must be quoted, so an unquoted value such as -a=1 is a syntax error.
               state = 3;
            }
            else
            {
               error = "[\"] expected but <"+c+"> found index: "+index;
               state = -1;
            }
         }
         else if (state == 3)
         {
            // expect string in "" - ignore escaped quote [\"]
            if (c == '"' && !escape)
            {
               // found the end of the string
               value = str;
               str = "";
               state = 4;
            }
            else if (c == '"' && escape)
            {
               // do not append the \ its not escaped in the string
               escape = false;
               str += c;
            }
            else if (escape)
            {
               escape = false;
               // Only an escaped quote loses its backslash. Any other escaped character keeps both
               // characters, so \n stays as two characters.
               str += "\\";
               str += c;               
            }
            else if (c == '\\')
            {
               // next char is escaped
               escape = true;
            }
            else
               str += c;
         }
         else if (state == 4)
         {
            // value found - go on with next parameter
            state = 0;
            // State 4 consumes exactly one character after the closing quote, whatever it is,
            // normally the separating blank. A pair is stored only here, or after the loop when
            // the closing quote was the last character.
            shortCutData.put(key, value);
            T.race("LANDSCAPE2", "parseShortcutIniData <"+key+"> val: <"+value+">");
         }
      }
      if (state == 4)
      {
         // value found - end of string
         state = 0;
         shortCutData.put(key, value);
         T.race("LANDSCAPE2", "parseShortcutIniData <"+key+"> val: <"+value+">");
      }
      // Ending in state 1, 2 or 3 means a pair was cut off. The positive state is returned so
      // callers can tell this apart from success.
      if (state > 0)
      {
         // no value found but still in the middle of processing
         error = "";
         if (state == 1)
            error = "expected <=> but found <"+c+">  index: "+index;
         else if (state == 3)
            error = "expected <\"> but found <"+c+">  index: "+index;
         else
            error = "Wrong state: "+state+" index: "+index+"  last char: <"+c+"> <"+str+">";
      }
      if (error.length() > 0)
         T.raceError("parseShortcutIniData error: "+error+"\n  data to parse: <"+data+">");
      return state;
   }
}
