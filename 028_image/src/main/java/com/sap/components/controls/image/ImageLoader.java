/*
 * Turns an image source into an ImageIcon by one of two paths. loadImage reads a URL string
 * through a URLConnection, treating the string as a file path when it is not a usable URL.
 * loadImageDP fetches the bytes through a data provider created by the GUI service. Both hand the
 * stream to the private loadImage, which decodes and closes it.
 */
package com.sap.components.controls.image;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.trace.T;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Load an image into the IconImage.
 */
public class ImageLoader
{
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/image/ImageLoader.java#5 $";

  /**
   * Must be set, by constructor or setter, before loadImageDP, which calls it without a null
   * check.
   */
  private GuiServiceI guiService;

  /**
   * Default constructor.
   */
  public ImageLoader()
  {
  }

  /**
   * Constructor.
   */
  public ImageLoader(GuiServiceI gs)
  {
    guiService = gs;
    trace("ImageLoader.<init>");
  }

  public void setGuiService(GuiServiceI gs)
  {
    guiService = gs;
  }

  void trace(String out)
  {
    if (T.race("PICT")) {
      T.race("PICT", out);
    }
  }

  void traceSpd(String out)
  {
    if (T.race("PICTSPD")) {
      T.race("PICTSPD", out);
    }
  }

  public ImageIcon loadImage( String strUrl ) throws IOException
  {
    trace("ImageLoader.loadImage() loading image with data provider from URL " + strUrl);
    URL url = null;

    try {
      // A string with an unknown or missing protocol makes this constructor throw; the catch
      // swallows that and leaves url null.
      url = new URL( strUrl );
      String protocol = url.getProtocol();
      if("".equals(protocol) || protocol == null) {
         // No usable protocol, treat strUrl as a file path below.
         url =null;
      }
    }
    catch (Exception e){
      //no valid url
    }
    if (url == null) {
      //strUrl is a simple string
      File file = new File(strUrl);

      // A relative path such as "img/logo.png" becomes a file: URL resolved against the current
      // working directory.
      url = file.toURI().toURL();
      trace("ImageLoader.loadImage() fix URL to: <"+url+">");
    }
    URLConnection urlCon = url.openConnection();
    InputStream in = urlCon.getInputStream();
    return(loadImage(in));
  }

  public ImageIcon loadImageDP( String strUrl )
      throws
      IOException, GuiDataProviderException
  {
    GuiDataProviderI dp = guiService.createDataProvider();

    trace("ImageLoader.loadImageDP() loading image with data provider from URL " + strUrl);
    traceSpd("ImageLoader.loadImageDP() start loading from DP");

    dp.SetDataFromUrl("", "", strUrl);
    InputStream in = dp.GetDataAsStream("", "");
    return(loadImage(in));
  }

  private ImageIcon loadImage(InputStream in) throws IOException{
    // This is a JVM-wide ImageIO setting, so it makes every ImageIO reader buffer in memory
    // instead of in temporary files.
    ImageIO.setUseCache(false);
    //create Image from inputStream.
    BufferedImage bufImg;
    try {
      bufImg = ImageIO.read(in);
    }
    finally {
      // The stream is closed even when decoding throws.
      in.close();
    }
    // ImageIO.read returns null when no registered reader recognizes the data, so callers get an
    // exception instead of an empty icon.
    if (bufImg == null) {
      throw new IOException("No image reader found for the image data");
    }
    ImageIcon imgIcon = new ImageIcon(bufImg);
    return(imgIcon);
  }

}
