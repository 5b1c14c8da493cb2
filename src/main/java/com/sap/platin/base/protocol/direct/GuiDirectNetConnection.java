package com.sap.platin.base.protocol.direct;

import com.sap.platin.base.protocol.file.GuiFileNetConnection;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * The net connection of a folder of pages (transport WDPdirect, connection string
 * "direct://&lt;folder&gt;"): the XML files of the folder, in the order of their names, answer
 * the requests one after the other; the last one answers every request after it.
 */
public class GuiDirectNetConnection extends GuiFileNetConnection
{
   private static final String kPREFIX = "direct://";

   private int mFileCounter = -1;

   public String getTransportProtocol()
   {
      return "direct";
   }

   protected GuiFileReader nextReader() throws Exception
   {
      String folder = mHostSpec.startsWith(kPREFIX) ? mHostSpec.substring(kPREFIX.length()) : mHostSpec;
      File[] files = new File(folder).listFiles(new FilenameFilter() {
         public boolean accept(File dir, String name) {
            return name.toLowerCase().endsWith(".xml");
         }
      });
      if (files == null || files.length == 0) {
         throw new Exception("GuiDirectNetConnection: no XML files in \"" + folder + "\"");
      }
      Arrays.sort(files);
      mFileCounter = Math.min(mFileCounter + 1, files.length - 1);
      return new GuiFileReader(files[mFileCounter], mFileCounter, files.length);
   }
}
