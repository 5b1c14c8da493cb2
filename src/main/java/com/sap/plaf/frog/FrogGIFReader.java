package com.sap.plaf.frog;

import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.HueShiftTheme;
import com.sap.plaf.frog.hueshift.SystemHueShift;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.plaf.ColorUIResource;

/**
 *  Class for multi theme support providing methods for loading the
 *  graphics used in the GUI. Stores the images that have already been
 *  requested in a hashtable. Each image is stored with the name of its
 *  theme and its path relative to the resource directory, so the same
 *  image isn't loaded twice for the same theme.
 *
 */
public class FrogGIFReader extends Component
{

    public static final String __PerforceId = "$Id:$";
 // Instance of image filter class
 private static FrogGIFImageFilter mImageFilter;
 
 /**
  * Shared palette read by every getColor call. It is replaced after each image load and when a
  * cached image with a different model is returned.
  */
 public static IndexColorModel mColorModel = null;
 // Gives information about the images that are based on the default
 // theme. This is needed to ensure that whenever the default theme is
 // changed, the images are recolored and the old ones won't be reused.
 private static boolean mHueShiftOfDefaultTheme = false;

 /**
  * Keys are "<theme name>.<local path>" and values are ImageModel pairs of an image and the
  * palette it was loaded with.
  */
 private static Hashtable mImageHolder = new Hashtable(9);

 /**
  * Keys are local paths as produced by calculateLocalPath. getColor(jc, path, x, y) looks entries
  * up in that form.
  */
 protected static Hashtable mByteImageHolder = new Hashtable(9);

 
 private static boolean mTrace = false;
 protected static FrogGIFReader mFrogGIFReader;
 
 /**
  * Every no-arg construction, including the one inside each loadImage call, replaces the shared
  * instance used by getCropImage.
  */
 public FrogGIFReader() {mFrogGIFReader = this ;}
 public FrogGIFReader (JComponent jc) {
 }

 static public String calculateLocalPath(HueShiftTheme theme, String path)
 { 
   String newPath =""; 

   if (theme.getRootThemeName().equals("Streamline"))
     newPath = "resources/2002/images/"+path.substring(9, path.indexOf("bmp"))+"gif";
   else if (theme.getRootThemeName().equals("Tradeshow"))
     newPath = "resources/tradeshow/images/"+path.substring(9, path.indexOf("bmp"))+"gif";
   else
     newPath = "resources/default/images/"+path.substring(9, path.indexOf("bmp"))+"gif";
    
   return newPath;
 }

 /**
 * Tells the GIF reader whether the images based on the default theme have to be recolored.
 *
 * @param recalc - set to <code>true</code> when switching from a non-default theme to the default theme
 */
 public static void calculateNewColorModel(boolean recalc)
 {
   mHueShiftOfDefaultTheme = recalc;
 }


 /**
 * The given path starts with "file:" and is mapped to a GIF file in the
 * resource directory of the displayed theme.
 *
 * @param path - must have BMP file ending. Must start with "file:".
 */

 public static Image getImage(JComponent jc, String path)
 {
   return getRequestedImage( SystemHueShift.getDisplayedTheme(jc),  calculateLocalPath(SystemHueShift.getDisplayedTheme(jc), path));
 }
 

 
 public static Image getImageForComp (JComponent jc, String path) {  
   String localPath = null;
   localPath = calculateLocalPath(SystemHueShift.getDisplayedTheme(jc), path);
    
   return getRequestedImage( SystemHueShift.getDisplayedTheme(jc),  localPath);
 }
 

 /**
 * Analyzes the theme name and the path name and retrieves the requested image.
 * If it can't be found in the hashtable, it is loaded via <code>loadImage</code>.
 * In this case, the image is hued for the current theme and associated with this theme and the
 * current state of the default theme flag. The image is then stored in the hashtable.
 * It is retrieved for the next request.
 *
 * @params theme - the theme associated with the image. If <code>null</code> the current theme is
 * assumed.
 * @params path - identification string for the image file.
 */
 protected static Image getRequestedImage(HueShiftTheme theme, String path)
 {
   HueShiftTheme requestedTheme = theme;
   String localPath = path;
   String pathEntry = path;
   // Get theme instance
   if (requestedTheme == null)
    requestedTheme = FrogHueShift.getCurrentTheme();
   // Prepare unique path entry by adding a unique identifier for the requested theme
   pathEntry = requestedTheme.getName()+"."+path;
   // If switching to the default theme, delete all entries whose image is based on the default
   // theme. That way, these images get hued and inserted newly.
   if (mHueShiftOfDefaultTheme)
   {
     // Go through all paths
     for (Enumeration e = mImageHolder.keys(); e.hasMoreElements();)
     {
	// The removal test does not depend on the key, so either the whole cache is dropped or nothing
	// is. The flag stays set until a cache miss below clears it.
	String key = (String)e.nextElement();
	// Images have to be reloaded when the requested theme is masked as the default theme
	if (requestedTheme.isMaskedAsDefaultTheme())
	  mImageHolder.remove(key);
     }
     FrogGIFImageFilter.calculateNewColorModel(false);  
   }
   // Check whether image already exists
   if (mImageHolder.get(pathEntry) == null)
   {
     // Tell GIF filter of theme
     FrogGIFImageFilter.setTheme(requestedTheme);
     if(path.endsWith("saptbgnd.gif"))
       FrogGIFImageFilter.takeThemeColors(false);
     // Images need recolored color map
     FrogGIFImageFilter.calculateNewColorModel(true);
     // mColorModel is read only after loadImage returns. The model stored with the image is the
     // one current once loading has finished.
     Image imagehelper = loadImage(localPath);
     ImageModel imageModel = new ImageModel(imagehelper, mColorModel);
     mImageHolder.put(pathEntry, imageModel);
     if (path.endsWith("saptbgnd.gif")){
       FrogGIFImageFilter.takeThemeColors(true);
       FrogGIFImageFilter.setFrogColorModel(mColorModel);
     }
     FrogGIFImageFilter.calculateNewColorModel(false);
     calculateNewColorModel(false);
   }
   else
   {
     // Has to be done before compoent invokes its getColor method!
    
    if(((ImageModel)mImageHolder.get(pathEntry)).getModel() != null && mColorModel != ((ImageModel)mImageHolder.get(pathEntry)).getModel())
      setColorModel(((ImageModel)mImageHolder.get(pathEntry)).getModel());
     FrogGIFImageFilter.setFrogColorModel(mColorModel);
   }
   // Returns null if loadImage failed, because the stored ImageModel then holds a null image.
   return ((ImageModel)mImageHolder.get(pathEntry)).getImage();
 }

 synchronized public static Image getCropImage(JComponent jc, FrogImageData data)
 {

	return getCropImage(SystemHueShift.getDisplayedTheme(jc), data.getLeft(), data.getTop(), data.getRight(), data.getBottom(), data.getPath());
 }

/**
 * Extracts a certain part from a given image.
 * The image is first retrieved, then the extraction takes 
 * place via the image objects <code>getSource</code> and <code>CropImageFilter</code> mechanisms.
 *
 *@params left  - start of crop in x-axis
 *@params top   - start of crop in y-axis
 *@params right - end of crop in x-axis
 *@params bottom - end of crop in y-axis
 *@params path   - reference of original image in list
 *
 *@return image  - extracted part from original image per parameters
 */

 synchronized public static Image getCropImage(HueShiftTheme theme, int left, int top, int right, int bottom, String path)
 {
  if (mTrace)
    System.err.println("GIFReader.getCropImage: theme: "+theme+" left: "+left+" top: "+top+" right: "+right+" bottom: "+bottom+" path: "+path);
 
  // Captured before the lookup below. A load triggered there creates a new reader, but this
  // tracker keeps the earlier one.
  FrogGIFReader cd = (mFrogGIFReader != null) ? mFrogGIFReader : new FrogGIFReader();
  java.awt.MediaTracker mediaTracker = new java.awt.MediaTracker(cd);
  Image sourceImage = getRequestedImage(theme, calculateLocalPath(theme, path));
  if (sourceImage == null)
    return null;
  ImageProducer ip = sourceImage.getSource();
  // Right and bottom are exclusive. For example, left 10, top 5, right 30, bottom 20 crops a 20x15
  // region starting at (10,5).
  CropImageFilter imgf = new CropImageFilter(left, top, right-left, bottom-top);
  ip = new java.awt.image.FilteredImageSource(ip, imgf);
  Image cropImage = Toolkit.getDefaultToolkit().createImage(ip);
   try {
     mediaTracker.addImage(cropImage, 0);
     // Blocks until the cropped image has loaded. On interruption or failure, the image is still
     // returned, possibly incomplete.
     mediaTracker.waitForID(0);
   } catch (Exception e) {
     System.err.println("FrogGIFReader.read: Can't create cropped image");
     e.printStackTrace();
   }
  return cropImage;

 }                                            


/**
 * Extracts a certain part from a given image with the current hueShift set.
 *@params left  - start of crop in x-axis
 *@params top   - start of crop in y-axis
 *@params right - end of crop in x-axis
 *@params bottom - end of crop in y-axis
 *@params path   - reference of original image in list
 *
 *@return image  - extracted part from original image per parameters
 */


 public static Image getCropImage(int left, int top, int right, int bottom, String path)
 {
   return getCropImage(FrogHueShift.getCurrentTheme(), left, top, right, bottom, path);
 }



 /**
 * Retrieves a color from the loaded image.
 *
 * @param index - into the color map of the GIF whose colors are retrieved.
 * @return Color - 
 */                                     
 public static final ColorUIResource getColor(int index)
 {                   

  if ( mColorModel != null ){
   // The index must lie within the palette size, or getRGB throws. Without a palette, null is
   // returned.
   return new ColorUIResource(mColorModel.getRGB(index));
  } else {
    System.err.println ("Error: FrogGifReader.getColor: colormodel is null");
    return null;
  }
 }


	/**
	 * Retrieves a color from the loaded image.
	 *
	 * @param index - into the color map of the GIF whose colors are retrieved. 
	 *                Must be a index inside the space-namespace.
	 * @return Color - 
	 */                                     
	public static ColorUIResource getColor(JComponent jc, int index)
	{                   
		// Indices 73 to 95 inclusive come from SystemHueShift and never from the GIF palette.
		if ( index >= 73 && index <= 95 ) {
			return( SystemHueShift.getColor( jc, index ));
		} else {
			return ( getColor(index));
		}
	}
	
	public static ColorUIResource getColor(JComponent jc, String path, int x, int y) {
             int paletteIndex = 0;
      // The returned image is not used. The call is made only for its effect before the byte image
      // lookup.
      FrogLookAndFeel.getImageForComp(jc, path);
  ByteImage data = (ByteImage) mByteImageHolder.get(calculateLocalPath(SystemHueShift.getDisplayedTheme(jc), path));
  
  if (data != null){
      // Row-major offset. For example, width 16, x 3, y 2 reads byte 35.
      paletteIndex = data.getByte((y * data.getWidth() + x)); 
   } 
              
    if (FrogGIFReader.isTrace())
      System.err.println("FrogGIFReader.getColor()"+
         "   imagePath: "+path+
         "   ByteImage: "+data+ 
         "   paletteIndex: "+paletteIndex+"x: "+x+" y:"+ y);
   
    // Index 0 is also the result when no byte image is stored for the path, or when the stored
    // value is outside 1 to 255.
    if (paletteIndex <= 0 || paletteIndex > 255 ) 
        paletteIndex = 0;
    // A transparent palette entry yields null rather than a color.
    if (mColorModel != null && mColorModel.getAlpha(paletteIndex)==0)
        return null; 
    else 
	return ( getColor(jc, paletteIndex));
                
        }
        
 /**
 * Sets the colormodel of the FrogReader.
 * 
 */     
 public static void setColorModel(IndexColorModel model)
 {
   // A new model is taken only when the red part of entry 75 is non-zero; otherwise the previous
   // model stays. The model must be non-null and have at least 76 entries.
   if (new Color(model.getRGB(75)).getRed() != 0 && model != mColorModel)  
     mColorModel = model;
 }

 public static Image loadImage(String path)
 {
   FrogGIFReader cd = new FrogGIFReader(); 
   java.awt.MediaTracker mediaTracker = new java.awt.MediaTracker(cd);
   Image pictImage = null;
   URL url = null;
   try {
     // Class.getResource resolves a relative path against this class's package. The class loader
     // fallback resolves it from the classpath root.
     url = cd.getClass().getResource(path);
     if (url == null) {
         ClassLoader cl = FrogGIFReader.class.getClassLoader();
	 if (cl == null )
	     url = ClassLoader.getSystemResource(path);
         else 
	     url = cl.getResource(path);
     }
     // A missing resource leaves url null, and the resulting exception is caught, so the method
     // returns null.
     ImageProducer ip = (ImageProducer) url.getContent();
     FrogGIFImageFilter imgf = new FrogGIFImageFilter(cd, path);
     ip = new FilteredImageSource(ip, imgf);
     pictImage = cd.createImage(ip, path);
     mediaTracker.addImage(pictImage, 0);
     mediaTracker.waitForID(0);
   } catch (Exception e) {
     System.err.println("FrogGIFReader.initialize: "+path+" Can't read image from file");
     e.printStackTrace();
   }
    return pictImage;
  }
  
  public Image createImage(ImageProducer ip, String path) {
      return super.createImage(ip);
  }
  
  public static void storeImageAsByteArray(String imagePath, byte[] b, int w, int h)
    {
      // The first array stored for a path is kept. Later calls for the same path are ignored, even
      // with different data.
      if(mByteImageHolder.get(imagePath) == null)
      {
         if (mTrace)
    	 System.err.println("FrogGIFReader.storeImageAsByteArray()"+
     	   "   imagePath: "+imagePath+
       	   "   imageHeight: "+h);
      
        mByteImageHolder.put(imagePath, new ByteImage(b,w,h));
      }
    }
  
   
   public static boolean hasByteImage(String imagePath)
   {
      if (mByteImageHolder.get(imagePath) == null) return false;
      else return true;
   }   
     
   public static boolean isTrace() {
      return mTrace;
   }
   
   /**
    * The tables are replaced rather than cleared. The shared reader instance and the trace flag
    * are left as they are.
    */
   public static void uninitialize() {
     
      mColorModel = null;
      mHueShiftOfDefaultTheme = false;
      mImageHolder = new Hashtable(9);
      mByteImageHolder = new Hashtable(9);
     
   }

}
