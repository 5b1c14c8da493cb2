/*
 * Reads XML through LandscapeUtil or from a string and turns it into an LSXMLNodeSort tree.
 * sortXML then writes that tree back as UTF-8 text to a file or to standard output.
 */
package com.sap.platin.base.logon.landscape.intern;

import com.sap.platin.base.logon.landscape.LandscapeUtil;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;

/** Util class to sort and print xml string.
 */
public class LSXMLUtil
{


  public static void sortXML(String uriString, String uriSorted) throws Exception
  {
    // The reader is closed even when parsing throws, and the exception then propagates.
    Reader reader = LandscapeUtil.getBufferedReader(uriString, "UTF-8");
    LSXMLNodeSort xmlNode;
    try
    {
      xmlNode = LSXMLNodeSort.parseFrom(reader);
    }
    finally
    {
      reader.close();
    }

    // The declared UTF-8 matches the encoding of the file writer below.
    String xmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xmlNode.dump(true);

    // A null target prints to standard output and creates no file.
    if (uriSorted == null)
      System.out.println(xmlString);
    else
    {
      OutputStreamWriter of = new OutputStreamWriter(new FileOutputStream(uriSorted), "UTF-8");
      
      BufferedWriter writer =  new BufferedWriter(of);
      try
      {
        writer.write(xmlString);
      }
      finally
      {
        writer.close();
      }
    }
  }



  /**
   * Parses the string in memory, with the same parser path as sortXML.
   */
  public static LSXMLNodeSort xml2xmlSort(String xmlString) throws Exception
  {
    StringReader xmlReader = new StringReader(xmlString);
    LSXMLNodeSort nodeSort = LSXMLNodeSort.parseFrom(xmlReader);
    return nodeSort;
  }





}
