/*
 * Holds an image together with its indexed color model; the constructor sets both and this class
 * only reads them back.
 */
package com.sap.plaf.frog;

import java.awt.Image;
import java.awt.image.IndexColorModel;

public class ImageModel {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/ImageModel.java#1 $";

  protected Image mImage;
  protected IndexColorModel mModel;

  public ImageModel(Image image, IndexColorModel model) {
    mImage = image;
    mModel = model;
  }

  public IndexColorModel getModel() {
    return mModel;
  }

  public Image getImage() {
    return mImage;
  }
}
