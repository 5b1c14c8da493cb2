/*
 * Panel that slides its content horizontally when its location changes. prepareAnimation paints
 * the current content into an offscreen image, which setBounds creates, and then suppresses live
 * painting. A later setLocation records the old location, moves the panel and starts an animator
 * with time 600. The animator's fraction drives paintImageOnly to draw the image moving from the
 * old offset to zero. At the end, the flags and fraction reset and the panel revalidates and
 * repaints normally.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.graphics.animation.BasicAnimationI;
import com.sap.plaf.graphics.animation.BasicAnimator;
import com.sap.plaf.graphics.animation.BasicDoAnimationI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class AnimatedView extends JPanel{
  
  /**
   * Animation progress set by animate and reset to 0 in animationEnd; read by paintImageOnly.
   */
  public float mFraction;
  
  //protect against layout manager interference
  //true after prepareAnimation is called, false during animation
  private boolean mSupressPainting = false; 
  
  private boolean mAnimationRunning = false;
  
  private Point mPreviousLocation;
  private AnimatedViewAnimator mAnimator;

  //if someone want to set location externally
  public void setLocation(int x, int y) {
    // While an animation runs, the move is dropped entirely: the location is not changed and no
    // second animator starts.
    if(!mAnimationRunning) {
      mPreviousLocation = getLocation();
      super.setLocation(x, y);
      startAnimation();
    }
  }
  
  public void prepareAnimation() {
    if(!mAnimationRunning) {
      snapshot();
      mSupressPainting = true;
    }
  }
  
  public void startAnimation() {
    mAnimator = new AnimatedViewAnimator();
    mAnimator.start();
  }

  
  public void setBounds(int x, int y, int width, int height) {
    Dimension oldDimension = getSize();
    super.setBounds(x, y, width, height);
    // A new image and graphics are created only when the size changes to a positive area; a zero
    // size keeps the old image.
    if((oldDimension.width != getWidth() || oldDimension.height != getHeight())
        && getWidth() > 0 && getHeight() > 0) {
      mViewImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
      m2Dg = mViewImage.createGraphics();
    }
  }
  
  
  
  private BufferedImage mViewImage;
  private Graphics2D m2Dg;
  
  /**
   * Requires setBounds to have created m2Dg first; it paints the live content into the offscreen
   * image.
   */
  private void snapshot() {
    com.sap.plaf.common.UIUtils.updateRenderingHints(m2Dg);
    super.paint(m2Dg);
  }
  
  
  
  public void paint(Graphics g) {
    // Live painting is used unless the panel is animating or suppressed and has moved
    // horizontally; no previous location, or a vertical-only move, also paints live.
    if(!(mAnimationRunning || mSupressPainting)
        || mPreviousLocation == null
        || mPreviousLocation.x - getLocation().x == 0) {
      super.paint(g);
    } else {
      paintImageOnly(g);
    }
  }
  
  public void paintImageOnly(Graphics g) {
    if(mViewImage != null) {
      Graphics2D g2D = (Graphics2D)g;
      // With old x 100 and new x 0, delta is -100. The source x is -100 at fraction 0, -50 at 0.5
      // and 0 at 1, so the image slides from its old spot to the new one.
      int delta = getLocation().x - mPreviousLocation.x;
      int value = (int)(mFraction*delta);
      g2D.drawImage(mViewImage, 0, 0, getWidth(), getHeight()
        , delta - value, 0, getWidth() + delta - value, getHeight(), null);
    }
  }
    
  /**
   * Callback object for BasicAnimator: animate stores the fraction and repaints, while
   * animationStart and animationEnd switch the outer panel's flags.
   */
  public class AnimatedViewAnimator implements BasicDoAnimationI, BasicAnimationI {
    private BasicAnimator mAnimator = null;
  
    public AnimatedViewAnimator() {
      super();
    }
    
    public void start() {
      startAnimator();
    }
    
    public void stop() {
      mAnimator.stopAnimation();
      animationEnd();
    }
    
    public float getFraction() {
      return mFraction;
    }
    
    public void animate(float fraction) {
      mFraction = fraction;
      repaint();
    }
    
    public void animationStart() {
        mAnimationRunning = true;
        mSupressPainting = false;
    }
    
    /**
     * Clearing both flags and the fraction returns paint to live drawing; revalidate lets layout
     * run again.
     */
    public void animationEnd() {
      mAnimationRunning = false;
      mSupressPainting = false;
      mFraction = 0.0f;
      revalidate();
      repaint();
    }    
    
    private void startAnimator() {
      mAnimator = new BasicAnimator(this, this);
      
      mAnimator.setAnimationTime(600, 0);
      
      mAnimator.setAnimationAcceleration(0.3f, 0.3f);
      
      mAnimator.startAnimation();
      
    }
  }
}
