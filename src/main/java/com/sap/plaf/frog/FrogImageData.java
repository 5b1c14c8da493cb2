/*
 * Holds one crop rectangle as left, top, right and bottom edges, plus width, height, an image path
 * and an optional id. FrogGIFReader.getCropImage reads the four edges and the path from it to cut
 * that region out of a theme image, so width, height and id play no part there.
 */
package com.sap.plaf.frog;

import java.io.Serializable;

/**

 *  Class for accessing the image data for multi theme support

 *

 */



public class FrogImageData implements Serializable

{



 public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/FrogImageData.java#1 $";

 

 private int mTop;

 private int mLeft;

 private int mRight;

 private int mBottom;

 private int mHeight;

 private int mWidth;

 private String mPath;

 private String mID;



 /**
  * Takes top before left, and stores height and width as given, so they need not match the edges;
  * the id stays null.
  */
 public FrogImageData(int top, int left, int right, int bottom, int height, int width, String path)

 {

  mTop = top;

  mLeft = left;

  mRight = right;

  mBottom = bottom;

  mHeight = height;

  mWidth = width;

  mPath = path;

 }



 /**
  * Derives size from the edges: left 2, right 10, top 4, bottom 9 gives width 8 and height 5.
  */
 public FrogImageData(int left, int top, int right, int bottom, String path)

 {

  mTop = top;

  mLeft = left;

  mRight = right;

  mBottom = bottom;

  mHeight = bottom - top;

  mWidth = right - left;

  mPath = path;

 }



 public FrogImageData(int left, int top, int right, int bottom, String path, String id)

 {

  mTop = top;

  mLeft = left;

  mRight = right;

  mBottom = bottom;

  mHeight = bottom - top;

  mWidth = right - left;

  mPath = path;

  mID = id;

 }



 public int getTop()

 {

  return mTop;

 }



 public int getLeft()

 {

  return mLeft;

 }



 public int getRight()

 {

  return mRight;

 }



 public int getBottom()

 {

  return mBottom;

 }



 public int getHeight()

 {

  return mHeight;

 }



 public int getWidth()

 {

  return mWidth;

 }



 public String getPath()

 {

  return mPath;

 }



 public String getID()

 {

  return mID;

 }



 /**
  * Each setter changes only its own field, so moving an edge leaves width and height as they were.
  */
 public void setTop(int top)

 {

  mTop = top;

 }



 public void setLeft(int left)

 {

  mLeft = left;

 }



 public void setRight(int right)

 {

  mRight = right;

 }



 public void setBottom(int bottom)

 {

  mBottom = bottom;

 }



 public void setHeight(int height)

 {

  mHeight = height;

 }



 public void setWidth(int width)

 {

  mWidth = width;

 }



 public void setPath(String path)

 {

  mPath = path;

 }



 public void setID(String id)

 {

  mID = id;

 }



}
