package com.sap.platin.base.util;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class GuiStringConverter
{
  // to allow identification in executables
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiStringConverter.java#1 $";

  // The default encoding is fetched only once on class-loading by using an InputStreamReader
  // on an empty byte array.
  private static String mDefaultEncoding = new InputStreamReader (new ByteArrayInputStream (new byte[ 0 ])).getEncoding();
  
  public static String getDefaultEncoding()
  {
    return mDefaultEncoding;
  }

  /**
   * Used to convert all string data received from the GUI server to
   * to the java string
   *
   */
  public static String byteArrayToString(byte[] byteArray, String encoding) {
    String convertedString = null;

    // replace SJIS with MS932
    if ("SJIS".equals(encoding)) {
      // Only the exact name "SJIS" is mapped; other spellings pass through unchanged.
      encoding = "MS932";
    }

    try {
      // Null input returns null before the encoding is used, so an unsupported encoding is not
      // reported for it.
      if(byteArray==null) return null;

      if(encoding!=null) {
        convertedString = new String(byteArray,encoding);
      }
      else {
        // using default encoding
        convertedString = new String(byteArray);
      }

      if (T.race("STRING")) T.raceBlob("STRING",byteArray,"String: '" + convertedString + "' converted with " + (encoding!=null?encoding:mDefaultEncoding+" (default)")+ " from ");

      // Triggered only when a non-empty byte array decodes to an empty string.
      if(byteArray.length!=0 && convertedString.length()==0) {

        // A non-empty byte array decoded to an empty string: drop trailing bytes
        // until something can be decoded.
        int i = 0;
        // Tries lengths from the full array down to 0 and keeps the first non-empty result. For 5
        // bytes whose first 3 decode, the result comes from 3 bytes.
        for(i=byteArray.length;i>0;i--) {
          if(encoding!=null) {
            convertedString = new String(byteArray,0,i,encoding);
          }
          else {
            convertedString = new String(byteArray,0,i);
          }

          if(convertedString.length()>0)
            break;
        }

        if (T.race("STRING")) T.race("STRING","Corrected String: '" + convertedString + "' by removing " + (byteArray.length-i) + " trailing invalid bytes");

      }

    }
    catch(UnsupportedEncodingException e) {

      T.raceError("Cannot convert byte array to string with encoding '"+encoding+"':"+e);
      e.printStackTrace();
      // byteArray is not null here, because null input returns before any decoding. The fallback
      // decodes with the default encoding.
      convertedString = new String(byteArray);
    }

    return convertedString;
  }

  public static byte[] stringToByteArray(String string, String encoding)
  {
    try {
      if(string==null) return null;

      byte[] byteArray = null;
      if(encoding!=null) {
        byteArray = string.getBytes(encoding);
      }
      else {
        byteArray = string.getBytes();
      }

      if (T.race("STRING")) T.raceBlob("STRING",byteArray,"String: '" + string + "' converted with " + (encoding!=null?encoding:mDefaultEncoding+" (default)")+ " to ");

      return byteArray;
    }
    catch(UnsupportedEncodingException e) {

      T.raceError("Cannot convert string to byte array with encoding '"+encoding+"':"+e);
      e.printStackTrace();
      // Callers get null both for null input and for an unsupported encoding.
      return null;
    }
  }

  /**
   * Method return the length of a string converted to bytes with specified encoding
   * @param encoding The encoding.
   * @return String length in bytes
   */
  public static int getStringLengthInBytes(String string, String encoding) {
    try {
      if(string==null) return 0;

      if(encoding!=null) {
        return string.getBytes(encoding).length;
      }
      else {
        return string.getBytes().length;
      }
    }
    catch(UnsupportedEncodingException e) {

      // -1 marks an unsupported encoding, distinct from 0 for null or empty input.
      T.raceError("Cannot get string length in bytes with encoding '"+encoding+"':"+e);
      e.printStackTrace();
      // Signal 'error'
      return -1;
    }
  }

  /**
   * Upper case converter for technical encoding.  Technical encoding is meant as the ASCII
   * subset of nearly any encoding.  This means: A-Z
   */
  public static String toUpperCaseTechEnc(String str)
  {
     // Locale.US keeps the mapping of a-z independent of the default locale; a Turkish default
     // would turn "i" into a dotted capital I.
     return str.toUpperCase(Locale.US);
  }

  /**
   * lower case converter for technical encoding.  Technical encoding is meant as the ASCII
   * subset of nearly any encoding.  This means: a-z
   */
  public static String toLowerCaseTechEnc(String str)
  {
     return str.toLowerCase(Locale.US);
  }

  /**
   * This method converts a byte array in a given codepage, to an UTF8 byte array.
   * @param bytes A byte array with chars in codepage codepage
   * @param codepage The codepage for the bytes
   * @return A byte array in UTF-8
   */
  public static byte[] convertByteArrayToUTF8(byte[] bytes, int codepage)
  {

    // Convert the codepage to a javaEncoding
    String encoding = GuiLocaleInfo.getJavaEncoding(codepage);

    // An unknown codepage falls back to the default locale's encoding.
    if (encoding == null)
    {
      // fall back to the encoding of the default locale
      GuiLocale def = GuiLocaleInfo.getDefaultLocale();
      encoding = def.getEncoding();
    }

    String inputString = null;

    try
    {
      inputString = new String(bytes, encoding);
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }

    // If decoding failed, inputString is still null, so the result is null.
    return GuiStringConverter.stringToByteArray(inputString, "UTF-8");
  }


  /**
   * This method converts a byte array in UTF-8, to a byte array in the given codepage.
   * @param bytes A byte array in UTF-8
   * @param codepage The codepage the resulting byte array will be coded in
   * @return A byte array in codepage codepage
   */
  public static byte[] convertByteArrayFromUTF8(byte[] bytes, int codepage)
  {

    // Convert the codepage to a javaEncoding
    String encoding = GuiLocaleInfo.getJavaEncoding(codepage);

    if (encoding == null)
    {
      // fall back to the encoding of the default locale
      GuiLocale def = GuiLocaleInfo.getDefaultLocale();
      encoding = def.getEncoding();
    }

    String inputString = null;

    try
    {
      inputString = new String(bytes, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }

    byte[] retVal = GuiStringConverter.stringToByteArray(inputString, encoding);
    return retVal;
  }


  private static final String SVARS_TAG    = "<SVARS>";
  private static final String SVARS_ENDTAG = "</SVARS>";
  private static final String ITEM_TAG     = "<item>";
  private static final String ITEM_ENDTAG  = "</item>";
  private static final String VALUE_TAG    = "<VALUE>";
  private static final String VALUE_ENDTAG = "</VALUE>";
  private static final String UTF8_ENCODING = "UTF-8";
  private static final int MAX_VARS   = 1000;  // maximum number of variables handled

  /**
   * This method converts a list of byte arrays in a given codepage, to a byte array
   * containing the GuiSetVariableSequennce with a list of string VALUES.
   * @param variableString A list of byte arrays
   * @param inCodePage The input codepage for the parameters entered.
   * @param outCodePage The codepage of the resulting XML (UTF-8 if unknown)
   * @return A byte array containing the correct XML structure for use with the GluTable
   */

  public static byte[] convertLongParameter2XML(Object[] variableString, int inCodePage, int outCodePage)
  {
    // Convert the codepage to a javaEncoding
    String inEncoding = GuiLocaleInfo.getJavaEncoding(inCodePage);
    String outEncoding = GuiLocaleInfo.getJavaEncoding(outCodePage);

    if (T.race("STRING")) T.race("STRING","GuiStringConverter.convertLongParameter2XML(byte[][] variableString, inEncoding=" + inEncoding + ", outEncoding=" + outEncoding);

    String str = "";
    if (outEncoding == null || "".equals(outEncoding))
    {
      outEncoding = UTF8_ENCODING;
      if (T.race("STRING")) T.race("STRING", "GuiStringConverter.convertLongParameter2XML use default outEncoding=" + outEncoding);
    }
    String strXML = "";
    // check the incoming params
    if (variableString.length == 0 )
    {
        // Empty input or an unknown input codepage gives null, while an unknown output codepage
        // has already fallen back to UTF-8.
        return null;
    }
    if (inEncoding == null || "".equals(inEncoding) )
    {
        return null;
    }

    // The declared encoding is outEncoding, the same one used for getBytes below, so the header
    // matches the bytes.
    strXML = "<?xml version=\"1.0\" encoding=\""+ outEncoding +"\"?>";
    // Element 0 is never written. The loop stops at the first null element or after index 999, so
    // at most 999 values are emitted.
    strXML = strXML + SVARS_TAG;

    // skip element 0
    for (int i = 1; (i < MAX_VARS) && (i< variableString.length) && (variableString[i] != null); i++)
    {
      strXML = strXML + ITEM_TAG;
      strXML = strXML + VALUE_TAG;
      try
      {
        // convert byte to String with given encoding
        str = new String((byte[])variableString[i], inEncoding);
        if (T.race("STRING")) T.race("STRING", "GuiStringConverter.convertLongParameter2XML() variableString["+i+"]=" + str);
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace();
        return null;
      }
      strXML = strXML + XMLNode.escape(str);
      strXML = strXML + VALUE_ENDTAG;
      strXML = strXML + ITEM_ENDTAG;
    }
    strXML = strXML + SVARS_ENDTAG;
    if (T.race("STRING"))  T.race("STRING", "GuiStringConverter.convertLongParameter2XML() strXML=" + strXML);
    
    byte[] outBytes = null;
    try 
    {
      outBytes = strXML.getBytes(outEncoding);
    }
    catch (UnsupportedEncodingException e1) 
    {
      e1.printStackTrace(); 
      return null;
    }
    
    // This scan for zero bytes does not change the returned array.
    for (int i=0; i < outBytes.length; i++)
    {
    	if (outBytes[i] == (byte)0)
    	{
    		T.race("STRING", "GuiStringConverter.convertLongParameter2XML() NULL byte before end of string at pos=" + i );
    	}
    }
    return outBytes;
  }


  /**
   * this method converts a string in the XML structure used in the GluTable
   * into an GuiSetVariableSequence. The string has to be given byte-encoded in the
   * parameter xmlStringBytes
   * @param xmlStringBytes A byte array in correct XML structure
   * @param inCodePage The codepage of the XML bytes (UTF-8 if unknown)
   * @param outCodePage The codepage for the resulting parameter strings (UTF-8 if unknown)
   * @return An array of the parameter values as byte arrays
   */
  public static byte[][] convertXML2LongParameter(byte[] xmlStringBytes, int inCodePage, int outCodePage)
  {

    // Convert the codepage to a javaEncoding
    String inEncoding = GuiLocaleInfo.getJavaEncoding(inCodePage);
    String outEncoding = GuiLocaleInfo.getJavaEncoding(outCodePage);

    if (T.race("STRING"))   T.race("STRING", "GuiStringConverter.convertXML2LongParameter(byte[] xmlStringBytes, inEncoding " + inEncoding + ", outEncoding " + outEncoding + ")");

    // check incoming
    if (outEncoding == null || "".equals(outEncoding) )
    {
        outEncoding = UTF8_ENCODING;
    }
    // Empty input gives null. Unknown codepages on either side fall back to UTF-8.
    if (xmlStringBytes.length == 0 )
    {
        return null;
    }
    if (inEncoding == null || "".equals(inEncoding) )
    {
        inEncoding = UTF8_ENCODING;
    }

    String str = "";

    // prepare the return byte array
    byte[][] results = new byte[MAX_VARS][];

    // Values fill slots from index 0, while convertLongParameter2XML reads from index 1. Unused
    // slots stay null.
    for (int i = 0; i < MAX_VARS; i++)
    {
      results[i] = null;
    }
    String strXML = null;

    if (T.race("STRING"))
    {
      T.raceBlob("STRING", xmlStringBytes);
    }
    
    try
    {
      strXML = new String(xmlStringBytes, inEncoding);
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      return null;
    }

    if (T.race("STRING")) T.race("STRING", "GuiStringConverter.convertXML2LongParameter: String= "+strXML);

    int posVALUE = 0;
    int posVALUEEND = 0;

    // start (locate & ignore) SVARS_TAG context
    int posSVAR = strXML.indexOf(SVARS_TAG);
    if (posSVAR < 0)
    {
      return null;
    }

    int posSVAREND = strXML.indexOf(SVARS_ENDTAG, posSVAR);
    if (posSVAREND < 0)
    {
      return null;
    }

    // Only the text between the first <SVARS> and the following </SVARS> is parsed.
    strXML = strXML.substring(   posSVAR + SVARS_TAG.length(),
                                 posSVAREND);

    // loop over all items
    int pos = 0;
    
    for (int i = 0; i < MAX_VARS; i++)
    {
      if (T.race("STRING")) T.race("STRING", "i="+ i +" pos=" + pos + " :" + strXML.substring(pos));

      int posITEM = strXML.indexOf(ITEM_TAG, pos);
      if (posITEM < 0)
      {
        // A missing further <item> ends parsing and returns the values collected so far.
        break; //checking for next tag failed
      }
      int posITEMEND = strXML.indexOf(ITEM_ENDTAG, pos);
      // An </item> found before its <item> makes the whole result null, not only this slot.
      if ((posITEMEND < 0) || (posITEMEND< posITEM))
      {
        return null;
      }

      posVALUE = strXML.indexOf(VALUE_TAG, pos);
      if (posVALUE < 0 )
      {
        break;
      }
      posVALUEEND = strXML.indexOf(VALUE_ENDTAG, pos);
      if ((posVALUEEND < 0 ) || (posVALUEEND < posVALUE))
      {
        return null;
      }
      // pos moves past this </item>, so the next searches start at the following item.
      pos = posITEMEND + ITEM_ENDTAG.length();
      str = strXML.substring(        posVALUE + VALUE_TAG.length(),
                                     posVALUEEND);
      try
      {
        str = XMLNode.unEscape(str, inEncoding);
      }
      catch(Exception e2)
      {
        T.raceError("GuiStringConverter.convertXML2LongParameter ERROR while escaping XML string");
        e2.printStackTrace();
        return null;
      }

      try
      {
        results[i] = str.getBytes(outEncoding);
      }
      catch (UnsupportedEncodingException e1)
      {
        // An unsupported output encoding leaves this slot null and continues with the next item.
        T.raceError("GuiStringConverter.convertXML2LongParameter UnsupportedEncodingException ="+ outEncoding);
      }
    }
    return results;
  }


}
