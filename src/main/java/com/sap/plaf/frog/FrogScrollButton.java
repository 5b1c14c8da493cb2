/*
 * Arrow button for a scroll bar that paints a theme image picked by direction and state instead of
 * the standard arrow. After filling the background, paint chooses an image key from the direction
 * (vertical NORTH or SOUTH, horizontal EAST or WEST) and from whether the scroll bar is enabled
 * and the button pressed. It picks a one-pixel x and y offset from the position passed at
 * construction, with the horizontal cases swapped for right-to-left bars. paintFroggyStyle then
 * draws the image at its natural size at that offset.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.util.ThemeData;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class FrogScrollButton extends BasicArrowButton {
    public final static String __PerforceId =
        "$Id:$";

    private boolean isFreeStanding = false;
    private static boolean default_initialized  = false;

    private int mGapSize      = 1;

    /**
     * Edge length given by the caller; the default preferred size adds 1 to it.
     */
    private int  buttonWidth;
    /**
     * Slot number from the constructor, 0 to 3 in the checks in paint, which decides the one-pixel
     * image offset.
     */
    private int  mPosition;
    /**
     * Scroll bar whose component orientation decides how EAST and WEST buttons read their
     * position.
     */
    private JScrollBar mScrollBar;

    public FrogScrollButton(JScrollBar scrollbar,
                            int             direction,
                            int             width,
                            boolean         freeStanding,
                            int             position
                           ) {
        super( direction );
        mScrollBar = scrollbar;
        buttonWidth = width;
        mPosition   = position;
        isFreeStanding = freeStanding;

        if ( ! default_initialized ) {
            default_initialized  = true;
        }
    }

    static public void reloadHueShiftDefaults() {
    }

    public void setFreeStanding(boolean freeStanding){
        isFreeStanding = freeStanding;
    }

    protected int getPosition(){
        return mPosition;
    }

    public void paint(Graphics g ) {
        // The enabled state is read from the parent, so a disabled scroll bar shows disabled
        // images even if the button itself is enabled.
        boolean isEnabled = getParent().isEnabled();
        boolean isPressed = getModel().isPressed();
        int     image_x = 0;
        int     image_y = 0;
        boolean ltr =
            mScrollBar.getComponentOrientation().isLeftToRight();

        // Clears the whole button first, since the image may not cover it.
        g.setColor( getBackground() );
        g.fillRect( 0, 0, getWidth(), getHeight() );

        // NORTH uses offset (1,0) at position 0 and (1,1) at position 2; any other position keeps
        // (0,0).
        if ( getDirection() == SwingConstants.NORTH ) {
            if ( getPosition() == 0 ) {
                image_x=1;
                image_y=0;
            }
            if ( getPosition() == 2 ) {
                image_x=1;
                image_y=1;
            }
            // Four images per direction: enabled and pressed, enabled, disabled and pressed, and
            // disabled.
            if ( isEnabled&&isPressed ) {
                paintFroggyStyle( g,
                                  ThemeData.getImageData(
                                                         this, "SButton.VLDE"
                                                        ),
                                  image_x, image_y
                                 );
            } else {
                if ( isEnabled ) {
                    paintFroggyStyle( g,
                                      ThemeData.getImageData( this,
                                                            "SButton.VLUE"
                                                            ),
                                      image_x, image_y
                                     );
                } else {
                    if ( isPressed ) {
                    paintFroggyStyle( g,
                                      ThemeData.getImageData( this,
                                                              "SButton.VLUD"
                                                            ),
                                      image_x, image_y
                                     );
                    } else {
                        paintFroggyStyle( g,
                                          ThemeData.getImageData( this,
                                                                 "SButton.VLDD"
                                                                ),
                                          image_x, image_y
                                         );
                    }
                }
            }
        } else if ( getDirection() == SwingConstants.SOUTH ) {
            // SOUTH uses offset (1,0) at position 1 and (1,1) at position 3.
            if ( getPosition() == 1 ) {
                image_x=1;
                image_y=0;
            }
            if ( getPosition() == 3 ) {
                image_x=1;
                image_y=1;
            }
            if (isEnabled&&isPressed) {
                paintFroggyStyle( g,
                                  ThemeData.getImageData( this, "SButton.VRDE"),
                                  image_x, image_y
                                 );
            } else {
                if ( isEnabled ) {
                    paintFroggyStyle( g,
                                      ThemeData.getImageData( this, "SButton.VRUE"),
                                      image_x, image_y
                                     );
                } else {
                    if ( isPressed ) {
                        paintFroggyStyle( g,
                                          ThemeData.getImageData( this, "SButton.VRUD"),
                                          image_x, image_y
                                         );
                    } else {
                        paintFroggyStyle( g,
                                          ThemeData.getImageData( this, "SButton.VRDD" ),
                                          image_x, image_y
                                         );
                    }
                }
            }
        }

        // In a left-to-right bar EAST uses offset (0,1) at position 1 and (1,1) at position 3; in
        // a right-to-left bar it tests positions 0 and 2 instead.
        if ( getDirection() == SwingConstants.EAST ) {
            if ( ltr ? getPosition() == 1
                     : getPosition() == 0 ) {
                image_x=0;
                image_y=1;
            }
            if ( ltr ? getPosition() == 3
                     : getPosition() == 2 ) {
                image_x=1;
                image_y=1;
            }
            if (isEnabled&&isPressed) {
                paintFroggyStyle( g,
                                  ThemeData.getImageData( this, "SButton.HRDE"),
                                  image_x, image_y
                                 );
            } else {
                if ( isEnabled ) {
                    paintFroggyStyle( g,
                                      ThemeData.getImageData( this, "SButton.HRUE"),
                                      image_x, image_y
                                     );
                } else {
                    if ( isPressed ) {
                        paintFroggyStyle( g,
                                         ThemeData.getImageData( this, "SButton.HRUD" ),
                                         image_x, image_y
                                        );
                    } else {
                        paintFroggyStyle( g,
                                          ThemeData.getImageData( this, "SButton.HRDD" ),
                                          image_x, image_y
                                        );
                    }
                }
            }
        }

        // In a left-to-right bar WEST uses offset (1,1) at position 2 and (0,1) at position 0; in
        // a right-to-left bar it tests positions 3 and 1 instead.
        if ( getDirection() == SwingConstants.WEST ) {
            if ( ltr ? getPosition() == 2
                     : getPosition() == 3 ) {
                image_x=1;
                image_y=1;
            }
            if ( ltr ? getPosition() == 0
                     : getPosition() == 1 ) {
                image_x=0;
                image_y=1;
            }
            if ( isEnabled&&isPressed ) {
                paintFroggyStyle( g,
                                  ThemeData.getImageData( this, "SButton.HLDE"),
                                  image_x, image_y
                                 );
            } else {
                if (isEnabled ) {
                    paintFroggyStyle( g,
                                      ThemeData.getImageData( this, "SButton.HLUE"),
                                      image_x, image_y
                                     );
                } else {
                    if ( isPressed ) {
                        paintFroggyStyle( g,
                                        ThemeData.getImageData(this,"SButton.HLUD"),
                                        image_x, image_y
                                        );
                    } else {
                        paintFroggyStyle( g,
                                          ThemeData.getImageData(this,"SButton.HLDD"),
                                          image_x, image_y
                                        );
                    }
                }
            }
        }
    }

    public void reshape (int x, int y, int w, int h) {
        super.reshape (x, y, w, h);
    }

    /**
     * With no preferred size set, the button is a square one pixel larger than buttonWidth, so a
     * width of 16 gives 17 by 17. Once a preferred size has been set, this returns 0 by 0, not the
     * value that was set.
     */
    public Dimension getPreferredSize () {
        if ( ! isPreferredSizeSet() ) {
            return new Dimension( buttonWidth+1, buttonWidth+1 );
        } else {
            return new Dimension( 0, 0 );
        }
    }

    /**
     * The minimum follows the preferred size, so layouts cannot shrink the button below it.
     */
    public Dimension getMinimumSize () {
        return getPreferredSize();
    }

    /**
     * No upper bound, so a layout may stretch the button.
     */
    public Dimension getMaximumSize () {
       return new Dimension( Integer.MAX_VALUE, Integer.MAX_VALUE );
    }

    public int getButtonWidth(){
        return buttonWidth;
    }

    /**
     * Draws the image's left, top, right and bottom source region at its own width and height,
     * moved by x and y, without scaling it to the button size.
     */
    private void paintFroggyStyle( Graphics g,
                                   FrogImageData  imagedata,
                                   int      x,
                                   int      y
                                   ) {
        int width  = getWidth();
        int height = getHeight();
        if ( ! isFreeStanding ) {
            width+=2;
        }
         g.drawImage( FrogLookAndFeel.getImageFromData(
                      this, imagedata
                     ),
                     x, y,
                     imagedata.getWidth() + x,
                     imagedata.getHeight() + y,
                     imagedata.getLeft(),
                     imagedata.getTop(),
                     imagedata.getRight(),
                     imagedata.getBottom(), null );
        if ( ! isFreeStanding ) {
            width-=2;
        }
    }
}
