package com.sap.components.controls.image;

import com.sap.componentServices.dragdrop.SapDragDropComponentI;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The used Image class. It holds the original image and all the image
 * scaling functionality. This class can only be created from within
 * this package.
 */
public class Jic extends JPanel
    implements
    SapDragDropComponentI{
  public static final String __PerforceId = "";

  // User interface Id string.
  private static final String uiClassID = "SAPJicUI";

  // The original image. The scaled image is kept in this class so that
  // scaling only occurs when the draw size has changed.
  private Image originalImage = null,
      scaledImage = null;
  /**
   * drawSize is either null or at least 1x1 in both dimensions, because setScaledSize turns any
   * zero dimension into 1x1.
   */
  private Dimension origSize, drawSize;
  /**
   * Set when scaledImage no longer matches drawSize and must be rebuilt.
   */
  private boolean drawSizeChanged;

  // Variables for SizeMode and original position
  // of Image inside this class Display Area.
  private int displayMode = 0;

  // Original Position of image inside this Display area.
  private Point drawPos = new Point(0,0);

  // Container for this Class.
  private SapImage controlContainer;

  /** This is for tracking the image. */
  private MediaTracker imageTracker;

    /** This is used for tracking the scaled image. */
    private MediaTracker scaledImageTracker;

  /**
   * Default constructor.
   */
  Jic()
  {
    imageTracker = new MediaTracker(this);
    scaledImageTracker = new MediaTracker(this);
    clearImage();
  }

  /**
   * Constructor with control container.
   * @param    f_controlContainer    Container of this class.
   */
  Jic( SapImage f_controlContainer)
  {
    controlContainer = f_controlContainer;
    imageTracker = new MediaTracker(this);
    scaledImageTracker = new MediaTracker(this);
    clearImage();
  }

  /**
  * Returns the name of the L&F class which paints this component.
  * @return  UI Class Id of UI delegates responsible for painting this component.
  */
  public String getUIClassID()
  {
    return( uiClassID );
  }

  /**
  * Gets the Container of this component.
  * @return  Container
  */
  public JComponent getControlContainer()
  {
    return(controlContainer);
  }

  /**
  * Tracing methods.
  * @param  t_text   text to be traced.
  */
  private void trace(String t_text)
  {
    if(controlContainer != null)
      controlContainer.trace(t_text);
  }

  /**
   * Gets the Display Mode of this object.
   * @returns various Image Scaling Modes.
   */
  public int getDisplayMode()
  {
     return( displayMode );
  }

  /**
   * Sets the Display Mode for this object.
   * @param  f_displayMode  display mode.
   */
  void setDisplayMode(int f_displayMode)
  {
    displayMode = f_displayMode;
  }

  /**
   * Get Original Size.
   * @returns    Original Size of Image.
   */
  Dimension getOriginalSize()
  {
    return(origSize.getSize());
  }

  /**
   * Get Scaled Size for displaying.
   * @returns    Size of viewing area after scaling.
   */
  Dimension getScaledSize()
  {
    return(drawSize.getSize());
  }

  /**
   * Set Scaled Size.
   * @param    f_scaledSize   New scaled size of image.
   */
  void setScaledSize(Dimension f_scaledSize)
  {
    // A zero width or height becomes 1x1. For example, 0x50 becomes 1x1, which
    // calculateScaledImage treats as no scaling. The changed flag is raised only for a real
    // change, but a recalculation always runs.
    trace("setScaledSize( "+f_scaledSize+" )");
    if(f_scaledSize != null)
    {
      // Make a local copy to be safe
      // because we will change width and height if 0,
      // and only store this size if not "null".
      Dimension tempSize = f_scaledSize.getSize();
      if((tempSize.width == 0) || (tempSize.height == 0))
      {
        tempSize.width = 1;
        tempSize.height = 1;
      }
      if(!tempSize.equals(drawSize))
      {
        drawSize = tempSize;
        drawSizeChanged = true;
      }
    }
    else if(drawSize != null)
    {
      drawSize = null;
        drawSizeChanged = true;
    }

    calculateScaledImage();
  }

  /**
   * Scale the current Image respecting the new draw size.
   */
  private void calculateScaledImage()
  {
    trace("calculateScaledImage()");
    if (hasImage())
    {
      // before we can do any calculations we need to wait for the original
      // image to have been loaded.
      trace("Wait for original Image to finish loading");
      try
      {
        // Blocks until the original image is loaded. An interruption is only printed, and
        // calculation continues with what has loaded so far.
        imageTracker.waitForID( 0 );
      }
      catch( InterruptedException ix )
      {
        System.err.println("calculateScaledImage: imageTracker exception : "+ix);
      }
      trace("original image finished");
    }

    // Both dimensions must be at most 1, so 1x40 is still scaled. Only null or 1x1 falls back to
    // the original.
    if( (drawSize == null) || ((drawSize.width <= 1) && (drawSize.height <= 1)) )
    {
      trace("Draw size not set, setting to original image");
      // The scaled image is always removed before it is replaced, so id 0 in scaledImageTracker
      // holds only the current image and waitForID(0) waits on nothing stale.
      if(scaledImage != null)
           scaledImageTracker.removeImage(scaledImage,0);

      // No valid scaling, so use original image.
      scaledImage = originalImage;

        if( scaledImage != null )
            scaledImageTracker.addImage( scaledImage, 0 );
    }
    else if( !drawSizeChanged && (scaledImage != null))
    {
      trace("nothing to do");
      // Nothing to do the size hasn't changed
    }
    else if(drawSize.equals(origSize))
    {
      trace("Draw size equals original size, setting to original image");
      // We are already using the original image
      if(scaledImage != null)
           scaledImageTracker.removeImage(scaledImage,0);

      scaledImage = originalImage;

        if( scaledImage != null )
            scaledImageTracker.addImage( scaledImage, 0 );

      // Reusing the original satisfies the new size, so the flag can be cleared.
      drawSizeChanged = false;
    }
    else
    {
      trace("Calculating new scaled image for draw size "+drawSize);

      if(scaledImage != null)
           scaledImageTracker.removeImage(scaledImage,0);

      // Scale the image.
      scaledImage = (originalImage == null) ? null
          : originalImage.getScaledInstance( drawSize.width, drawSize.height, Image.SCALE_FAST );

            if( scaledImage != null )
                scaledImageTracker.addImage( scaledImage, 0 );

      drawSizeChanged = false;
    }
  }

  /**
   * Gets the draw position.
   * @return Location coordinate as point
   */
  public Point getDrawPosition()
  {
     return( drawPos.getLocation() );
  }

  /**
   * Gets Draw size
   * @return Size of Image.
   */
  public Dimension getDrawSize()
  {
    // Returns the stored instance, not a copy as getScaledSize does, and it may be null. Callers
    // must not modify it.
    return( drawSize );
  }

  /**
   * Sets the draw position.
   * @param    f_drawPos Draw Position.
   */
  void setDrawPosition(Point f_drawPos)
  {
     // Stores a copy, so later changes to the caller's Point have no effect here.
     drawPos = f_drawPos.getLocation();
  }

  /**
   * Is Original Image is valid.
   * @return  true - has image otherwise false.
   */
  public boolean hasImage()
  {
    return( originalImage != null );
  }

  /**
   * Gets the scaled image for Painting.
   * @return Scaled Image to be painted.
   */
  public Image getScaledImage()
  {
    trace("getScaledImage()");

      // Always call calculateScaledImage. This will only do the work if
      // the draw size has changed or no scaled image exists yet.
      calculateScaledImage();

      if( scaledImage != null )
      {
        trace("Wait for scaled Image to be calculated");
           try
           {
           // Wait before we return the scaled image.
           scaledImageTracker.waitForID( 0 );
        }
        catch( InterruptedException ix )
       {
          System.err.println("getScaledImage: imageTracker exception : "+ix);
      }
      }
    trace("return the image "+ (scaledImage == null? "(null)":"(not null)"));
    return( scaledImage );
  }

  /**
   * Sets image
   * @param f_imageIcon icon object supplied by controller.
   */
  void setImage(ImageIcon f_imageIcon)
  {
    Image l_image = null;
    if(f_imageIcon != null)
      l_image = f_imageIcon.getImage();
    setImage(l_image);
  }

  void setImage(Image img)
  {
    trace("setImage(Image)");

        // Image.getWidth and getHeight return -1 until the size is known, so the image must finish
        // loading before origSize is read.
        MediaTracker l_MediaTracker = new MediaTracker(this);
        if(img != null)
        {
            //Wait image to be loaded and we need the original image size
            l_MediaTracker.addImage( img, 0 );
            try
            {
                l_MediaTracker.waitForID( 0 );
            }
            catch( InterruptedException ix )
            {
                System.err.println("setImage: imageTracker exception : "+ix);
            }
            origSize = new Dimension( img.getWidth( this ), img.getHeight( this ) );
        }
        else
        {
            //assign some value (but not 0 !!)
            origSize = new Dimension( 1, 1 );
        }

        originalImage = img;
        if( originalImage != null )
            imageTracker.addImage( originalImage, 0 );

        if(scaledImage != null)
            scaledImageTracker.removeImage(scaledImage,0);
        // A null scaledImage defeats the "nothing to do" branch, so the new image is scaled even
        // when drawSize is unchanged.
        scaledImage = null;

        //In normal display mode the draw size follows the original image size.
        if(displayMode == SapImage.DISPLAY_MODE_NORMAL)
           setScaledSize(new Dimension( origSize.width, origSize.height ));
        calculateScaledImage();
  }

  /**
   * Removes resources references
   */
  void clearImage()
  {
    trace("clearImage()");

    if(originalImage != null)
      imageTracker.removeImage(originalImage,0);

    originalImage = null;

    if(scaledImage != null)
         scaledImageTracker.removeImage(scaledImage,0);

    scaledImage = null;

    // Assign some values.
    origSize =  new Dimension( 1, 1 );
    // 1x1 is the "no scaling" size. The flag is forced afterwards because setScaledSize raises it
    // only when the size actually differs.
    setScaledSize( new Dimension( 1, 1 ) );
        drawSizeChanged = true;
  }

  /**
  * Gets the handle control of this component.
  * @param    f_mousePos    Current Mouse coordinate to calculated the
  *           resize handle.
  * @return   Resize handle.
  */
  public int getHandle(Point f_mousePos)
  {
    if(controlContainer != null)
    {
      return(controlContainer.getHandle(f_mousePos));
    }
    // Without a container, no resize handle is reported.
    return(0);
  }

  /**
  * Accepts a drop at the drop position.
  * @param    f_dropPos     Drop coordinate.
  */
  public void acceptDrop(Point f_dropPos)
  {
  }

  /**
  * Gets Drag Source Property Bag.
  * @param    f_dragPos    Current Mouse coordinate on the source component.
  * @return   Property bag of the SapImage container.
  */
  public Hashtable<String, String> getDragSourcePropertyBag(Point f_dragPos)
  {
    if(controlContainer != null)
    {
      return(controlContainer.getDragSourcePropertyBag(f_dragPos));
    }
    return(new Hashtable<String, String>());
  }

  /**
   * Gets the Drop target property bag.
   * @param f_dropPos    Drop coordinate on the target component.
   * @return    Property bag of Source item.
   */
  public Hashtable<String, String> getDropTargetPropertyBag(Point f_dropPos)
  {
    // The drop target reports the same property bag as the drag source.
    return(getDragSourcePropertyBag(f_dropPos));
  }

  /**
  * Exits Drag.
  */
  public void dragExit()
  {
  }

  /**
  * Exits Drag Drop
  * @param    f_success     True if success.
  * @param    f_isDragMove  True if dragging the item to move it.
  */
  public void dragDropEnd(boolean f_success, boolean f_isDragMove)
  {
  }

  /**
  * Gets the image to draw during dragging.
  * @param dge Event that triggered the drag gesture.
  * @return  null - No Image.
  */
  public Image getDragImage(DragGestureEvent dge)
  {
    return(null);
  }

  /**
   * Sets Drag and drop Handle Coordinate to draw
   * resize handle.
   * @param f_dragDropHandleControl - resize handle.
   */
  public void setDragDropHandleControl(int f_dragDropHandleControl)
  {
  }

  /**
   * Sets drag/drop handle image.
   * @param    f_dragDropHandleImage  Resize handle Aspect.
   */
  public void setDragDropHandleImage(int f_dragDropHandleImage)
  {
  }

  /**
  * Gets Prefered Size.
  * @returns Prefered Width X Length size.
  */
  public Dimension getPreferredSize()
  {
    // Returns a new Dimension, which is 1x1 after clearImage.
    // Without a draw size the original image is shown, so its size is used.
    Dimension l_size = (drawSize != null) ? drawSize : origSize;
    return(new Dimension(l_size.width,l_size.height));
  }
}
