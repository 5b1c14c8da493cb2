package com.sap.components.controls.image;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivilegedAction;

import javax.imageio.ImageIO;
import javax.security.auth.Subject;
import javax.swing.ImageIcon;

/**
 * Loads an Image Icon.
 *
 */
public class ImageLoader {
  /**
   * Perforce ID
   */
  public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/components/controls/image/ImageLoader.java#8 $";

  /**
   * Gui Service used to create data providers.
   */
  private GuiServiceI guiService;

  /**
   * Create a new ImageLoaderInstance.
   */
  public ImageLoader() {
  }

  /**
   * Create a new ImageLoader initialized with the Gui Service.
   * @param guiService The Gui Service.
   */
  public ImageLoader(GuiServiceI guiService) {
    this.guiService = guiService;
    trace("ImageLoader.<init>");
  }

  /**
   * Sets the gui service, e.g. after the default constructor was used.
   * @param guiService The Gui Service.
   */
   public void setGuiService(GuiServiceI guiService) {
     this.guiService = guiService;
  }

  void trace(String out) {
    if (T.race("PICT")) {
      T.race("PICT",out);
    }
  }

  void traceSpd(String out) {
    if (T.race("PICTSPD")) {
      T.race("PICTSPD",out);
    }
  }


  /**
   * Load Image Icon form a URL string.
   * @param strUrl URL String that contains the path to the Image Icon.
   * @return ImageIcon Returns the Image Icon.
   * @exception java.io.IOException If a problem occurs while the image data is accessed.
   */
  public ImageIcon loadImage(String strUrl) throws IOException {
    ImageIcon img = null;
    URL url = null;
    // 1st, try to create the URL in the ordinary way
    try {
      // A plain path such as "/tmp/a.png" has no protocol and throws MalformedURLException here.
      // Every exception is swallowed so that the file fallback below takes over.
      url = new URL(strUrl);
      String protocol = url.getProtocol();
      // If no protocol is available, the URL is considered malformed.
      if ("".equals(protocol) || protocol == null) {
        url = null;
      }
    }
    catch(Exception e) {
    }
    // 2nd, if not possible, create an file instance and get the URL from it
    if(url == null) {
      // File.toURI resolves a relative path against the working directory and percent-encodes
      // characters such as spaces, so "a b.png" becomes a file: URL ending in "a%20b.png". An
      // IOException from toURL is not caught and reaches the caller.
      File file = new File(strUrl);
      url = file.toURI().toURL();
      trace("ImageLoader.loadImage() fix URL to: <" + url + ">");
    }
    IOException ex = null;
    final URL urlF = url;
    // PrivilegedAction.run cannot throw IOException, so the action returns {image, exception} and
    // the exception is rethrown here after the privileged call ends. The null context limits
    // checks to the subject's permissions and this code, not the callers further up the stack.
    Object[] obj = (Object[])Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
      public Object run() {
        IOException ioEx = null;
        ImageIcon image = null;
        try {
          image = loadImageFromURL(urlF);
        }
        catch(IOException e) {
          // we have to catch exception, as we are not allowed to throw the original exception of this run()-method
          ioEx = e;
        }
        return new Object[]{image, ioEx};
      }
    }, null);
    img = (ImageIcon)obj[0];
    ex = (IOException)obj[1];
    if(ex != null) {
      throw ex;
    }
    return img;
  }

  /**
   * Loads an icon (image) from an URL.
   * @param url The URL to load from.
   * @return The loaded image.
   * @throws IOException On Errors.
   */
  private ImageIcon loadImageFromURL(final URL url) throws IOException {
    trace("ImageLoader.loadImageFromURL() loading image from URL <" + url + ">");
    // Failures in openConnection propagate at once. Only errors while reading are held until the
    // stream is closed.
    URLConnection urlCon = url.openConnection();
    InputStream in = null;
    ImageIcon ret = null;
    IOException retEx = null;
    try {
      in = urlCon.getInputStream();
      ret = loadImage(in);
    }
    catch(IOException e) {
      retEx = e;
    }
    finally {
      try {
        if (in != null) {
          in.close();
        }
      }
      catch(Exception e) {
        T.raceError("ImageLoader.loadImageFromURL()", e);
      }
    }
    // This is rethrown only after the finally block, so the stream is always closed first. A
    // failure in close is only traced and never replaces the load error.
    if(retEx != null) {
      throw retEx;
    }
    return ret;
  }

  /**
   * Load Image Icon form a URL string via Data Provider.
   * @param strUrl URL String that contains the path to the Image Icon.
   * @return ImageIcon Returns the Image Icon.
   * @exception java.io.IOException If a problem occurs while the image data is accessed.
   * @exception GuiDataProviderException If a problem occurs while accessing the Gui Data Provider.
   */
  public ImageIcon loadImageDP(String strUrl) throws IOException, GuiDataProviderException {
    ImageIcon ret = null;
    // Requires guiService to be set through the constructor or setGuiService, otherwise this
    // throws NullPointerException.
    GuiDataProviderI dp = guiService.createDataProvider();
    trace("ImageLoader.loadImageDP() loading image with data provider from URL " + strUrl);
    traceSpd("ImageLoader.loadImageDP() start loading from DP");
    dp.SetDataFromUrl("","",strUrl);
    InputStream in = null;
    IOException retEx = null;
    GuiDataProviderException retExD = null;
    try {
      in = dp.GetDataAsStream("","");
      ret = loadImagePrivileged(in);
    }
    catch(IOException e) {
      retEx = e;
    }
    catch(GuiDataProviderException e) {
      retExD = e;
    }
    finally {
      try {
        if (in != null) {
          in.close();
        }
      }
      catch(Exception e) {
        T.raceError("ImageLoader.loadImageDP()", e);
      }
    }
    // At most one of the two exceptions is set, because the try block ends at the first failure.
    if(retEx != null) {
      throw retEx;
    }
    else if(retExD != null) {
      throw retExD;
    }
    return ret;
  }

  /**
   * Get an image asynchronously.
   *
   * @param   strUrl    URI to download
   * @param subscriber Subscriber for events
   * @return image The downloaded image
   * @exception java.io.IOException If a problem occurs while the image data is accessed.
   * @exception GuiDataProviderException If a problem occurs while accessing the Gui Data Provider.
   */
  public ImageIcon loadImageDPAsync(String strUrl, GuiDataSubscribeI subscriber) throws IOException, GuiDataProviderException {
    ImageIcon retVal = null;

    GuiDataProviderI dp = guiService.createDataProvider();
    trace("ImageLoader.loadImageDPAsync() loading image ASYNC with data provider from URL " + strUrl);
    traceSpd("ImageLoader.loadImageDPAsync() start loading from DP");

    // When this returns false, no stream is read and null is returned. Null is also returned when
    // ImageIO cannot decode the data.
    if(dp.SetDataFromUrlAsync("", "", strUrl, subscriber)){
      InputStream in = null;
      IOException retEx = null;
      GuiDataProviderException retExD = null;
      try {
        in = dp.GetDataAsStream("", "");
        retVal = loadImagePrivileged(in);
      }
      catch (IOException e) {
        retEx = e;
      }
      catch(GuiDataProviderException e) {
        retExD = e;
      }
      finally {
        try {
          if (in != null) {
            in.close();
          }
        }
        catch(Exception e) {
          T.raceError("ImageLoader.loadImageDPAsync()", e);
        }
      }
      if(retEx != null) {
        throw retEx;
      }
      else if(retExD != null) {
        throw retExD;
      }
    }
    return retVal;
  }

  /**
   * Load Image Icon from a stream.
   * @param in Stream that provides the Image Icon data.
   * @return ImageIcon Returns the Image Icon.
   * @exception java.io.IOException If a problem occurs while the image data is accessed.
   */
  private ImageIcon loadImage(InputStream in) throws IOException {
    // This is a process-wide setting. ImageIO then buffers in memory instead of writing temporary
    // cache files, for every ImageIO user in this JVM.
    ImageIO.setUseCache(false);
    BufferedImage bufImg = ImageIO.read(in);
    ImageIcon imgIcon = null;
    // ImageIO.read returns null when no registered reader accepts the data, so unsupported formats
    // yield a null icon rather than an exception.
    if (bufImg != null) {
      imgIcon = new ImageIcon(bufImg);
    }
    else {
      trace("ImageLoader.loadImage(InputStream) BufferedImage==null");
    }
    return imgIcon;
  }

  /**
   * Load Image privileged.
   * @param in Stream that provides the Image Icon data.
   * @return The image.
   * @exception java.io.IOException If a problem occurs while the image data is accessed.
   */
  private ImageIcon loadImagePrivileged(final InputStream in) throws IOException {
    // The stream stays open after this returns. Each caller closes it in its own finally block.
    IOException ex = null;
    ImageIcon imgIcon = null;
    Object[] obj = (Object[])Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
      public Object run() {
        IOException ioEx = null;
        ImageIcon image = null;
        try {
          image = loadImage(in);
        }
        catch(IOException e) {
          // we have to catch exception, as we are not allowed to throw the original exception of this run()-method
          ioEx = e;
        }
        return new Object[]{image, ioEx};
      }
    }, null);
    imgIcon = (ImageIcon)obj[0];
    ex = (IOException)obj[1];
    if(ex != null) {
      throw ex;
    }
    return imgIcon;
  }
}
