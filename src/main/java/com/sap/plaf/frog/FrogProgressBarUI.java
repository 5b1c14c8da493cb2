/*
 * Paints a horizontal Swing progress bar from theme image slices that ThemeData looks up by key
 * and FrogLookAndFeel turns into images. A determinate bar is built along x from a left cap, a
 * stretched fill, a mid piece ending at the filled amount, three shadow slices, a stretched right
 * piece and a border, and whole groups are dropped near the empty and full ends. An indeterminate
 * bar draws the right slice as a track and stretches the fill slice over the moving box that
 * BasicProgressBarUI computes. paint and update choose the mode from isIndeterminate, and a
 * vertical orientation throws an Error.
 */
package com.sap.plaf.frog;

import com.sap.plaf.frog.util.ThemeData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class FrogProgressBarUI extends BasicProgressBarUI{
    public final static String __PerforceId =
        "$Id:$";

    protected static Image mA_left       = null;
    protected static Image mA_fill        = null;
    protected static Image mA_mid         = null;
    protected static Image mA_shadow1    = null;
    protected static Image mA_shadow2    = null;
    protected static Image mA_shadow3    = null;
    protected static Image mA_right      = null;
    protected static Image mA_border     = null;
    /**
     * Class-wide flag, so initializeImages runs for the first constructed instance only, not once
     * per progress bar.
     */
    protected static boolean defaults_initialized = false;
    
    protected static boolean mMacVendor = false;

    /**
     * Box of the moving indeterminate indicator. It is handed back to getBox on each indeterminate
     * paint so the superclass can update it in place, and it stays null until the first such
     * paint.
     */
    private Rectangle boxRectangle;

    public FrogProgressBarUI() {
        super();

        // The flag is set after initializeImages returns, so an exception there leaves it false
        // and the next construction tries again.
        if (!defaults_initialized) {
            initializeImages();
            defaults_initialized = true;
        }
    }

    /**
     * Returns a new delegate per component, because boxRectangle and the superclass fields hold
     * state for one bar.
     */
    public static ComponentUI createUI(JComponent c) {
        return new FrogProgressBarUI();
    }

    /**
     * Pixels of the inner bar to fill: (value - minimum) divided by (maximum - minimum), times the inner width
     * or height, truncated toward zero. Example: width 104, left and right insets 2, range 0 to
     * 100, value 25 gives 100 * 0.25 = 25.
     */
    public int getAmountFull(JComponent c) {
        int amountFull = 0;
        JProgressBar progressBar = (JProgressBar)c;
        BoundedRangeModel model = progressBar.getModel();
        int width = c.getWidth();
        int height = c.getHeight();
        Insets insets = progressBar.getInsets();
        // When minimum equals maximum the span is 0 and the method returns 0, so an empty range
        // paints as unfilled instead of dividing by zero.
        long span = model.getMaximum() - model.getMinimum();
        if (span != 0) {
            // The value is held as a double so the division stays fractional; with ints, 25 / 100
            // would give 0.
            double bigValue = model.getValue() - model.getMinimum();
            double fractionComplete = bigValue / span;
            if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
                double bigWidth = (width - (insets.left + insets.right));
                // The cast truncates, so a bar is never drawn past its exact fraction; 99.9 pixels
                // becomes 99.
                amountFull = (int)(bigWidth * fractionComplete);
            } else {
                double bigHeight = (height - (insets.top + insets.bottom));
                amountFull = (int)(bigHeight * fractionComplete);
            }
        }
        return amountFull;
    }

    /**
     * Works out the inner rectangle by removing the insets and lets the mode's method draw the
     * images. If the label is on, it is then drawn over that rectangle, using the superclass
     * amount computed from the inner size.
     */
    public void paint(Graphics g, JComponent c) {
        int barRectX = 0;
        int barRectY = 0;
        int barRectWidth = progressBar.getWidth();
        int barRectHeight = progressBar.getHeight();

        Insets insets = progressBar.getInsets();
        barRectX += insets.left;
        barRectY += insets.top;
        // barRectX already equals insets.left, so this removes both horizontal insets; a width of
        // 104 with insets of 2 and 2 leaves 100.
        barRectWidth -= (insets.right + barRectX);
        barRectHeight -= (insets.bottom + barRectY);

        int amountFull = getAmountFull(insets, barRectWidth, barRectHeight);
        JProgressBar progressBar = (JProgressBar) c;
        if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
            if (progressBar.isIndeterminate()) {
                paintIndeterminate(g, c);
            } else {
                paintDeterminate(g, c);
            }
            if (progressBar.isStringPainted()) {
                paintString(g, barRectX, barRectY, barRectWidth, barRectHeight, amountFull, insets);
            }
        } else { // vertical
            // Vertical bars are not drawn: painting one throws an Error.
            throw new Error("Vertical ProgressBar not implemented");
        }
    }

    /**
     * Indeterminate bars bypass super.update, so no background fill runs before the images are
     * drawn. Determinate bars go through super.update, which fills an opaque background and then
     * calls paint.
     */
    public void update(Graphics g, JComponent c) {
       if (progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
           if (progressBar.isIndeterminate()) {
               paintIndeterminate(g, c);
           } else {
               super.update(g,c);
           }
       } else {
           throw new Error("Vertical ProgressBar not implemented");
        }
    }


    protected void paintIndeterminate(Graphics g, JComponent c) {
        // Nothing is drawn when the Graphics is not a Graphics2D.
        if (!(g instanceof Graphics2D)) {
            return;
        }

        Dimension size = c.getSize();
        Insets insets = c.getInsets();
        Rectangle barRect = new Rectangle(size);


        barRect.x += insets.left;
        barRect.y += insets.top;
        barRect.width -= (insets.right + barRect.x);
        barRect.height -= (insets.bottom + barRect.y);


        // The direction is fixed to left to right here, so end is 0 and one is -1, and every x of
        // the form end - p * one below works out to p.
        boolean isLeftToRight = true;
        int end = isLeftToRight ? 0 : barRect.width;
        int  one         = isLeftToRight ?  -1     : 1;
        int  pos         = 1;


        // Stretches the right slice from x = 1 to width - borderWidth + 2, over the full component
        // height rather than the inset height; a width of 100 and a border slice 3 wide span x 1
        // to 99. Each drawImage maps the slice's left, top, right and bottom source rectangle onto
        // these corners and scales it to fit.
        g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                      ThemeData.getImageData( c,
                                                                              "ProgressBar.Right"
                                                                            )
                                                    ),
                    end - pos * one, 0,
                    end - (barRect.width -
                           ThemeData.getImageData(c,
                                                "ProgressBar.Border"
                                                 ).getWidth()
                          ) * one+2,
                    progressBar.getHeight(),
                    ThemeData.getImageData( c, "ProgressBar.Right" ).getLeft(),
                    ThemeData.getImageData( c, "ProgressBar.Right" ).getTop(),
                    ThemeData.getImageData( c, "ProgressBar.Right" ).getRight(),
                    ThemeData.getImageData( c, "ProgressBar.Right" ).getBottom(),
                    null
                   );

        // getBox updates and returns the rectangle for the current animation frame, or returns
        // null when no box is to be drawn, in which case only the track shows.
        boxRectangle = getBox(boxRectangle);

        if (boxRectangle != null) {
            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Fill"
                                                                                )
                                                     ),
                        boxRectangle.x,
                        boxRectangle.y,
                        boxRectangle.x + boxRectangle.width,
                        boxRectangle.y + boxRectangle.height,
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getBottom(),
                        null
                       );
        }

        if (progressBar.isStringPainted() && progressBar.getOrientation() == JProgressBar.HORIZONTAL) {
            paintString(g, barRect.x, barRect.y, barRect.width, barRect.height, getAmountFull(c), insets);
        }
    }

    /**
     * The layout along x is: the left cap from 0, the fill up to amountFull minus the mid width,
     * the mid piece ending at amountFull, three shadows, the right piece up to width minus the
     * border width, and then the border up to the full width. pos tracks the next free x, and all
     * x values are relative to the inner rectangle after the translate below.
     */
    public void paintDeterminate(Graphics g, JComponent c) {
        Dimension size = c.getSize();
        Insets insets = c.getInsets();

        Rectangle barRect = new Rectangle(size);
        barRect.x += insets.left;
        barRect.y += insets.top;
        barRect.width -= (insets.right + barRect.x);
        barRect.height -= (insets.bottom + barRect.y);

        int amountFull = getAmountFull(c);

        boolean rightVisible   = true;
        boolean leftVisible     = true;


        // Near empty, the fill and mid pieces would not fit between the left cap and amountFull,
        // so they are left out. With a cap 4 wide and a mid piece 6 wide, any amountFull of 10 or
        // less hides them, and the shadows go too because they also need leftVisible.
        if (amountFull <= ThemeData.getImageData(c,
                                                "ProgressBar.Left"
                                                ).getWidth() +
                          ThemeData.getImageData(c,
                                                "ProgressBar.Mid"
                                                ).getWidth()
           ) {
            leftVisible = false;
        }
        // Near full, the shadows and the right end no longer fit. With a width of 200, shadows 2
        // wide each and a border 3 wide, the threshold is 200 - 6 - 3 + 4 = 195. amountFull is
        // then pinned to width - midWidth + 1, which is 195 for a mid piece 6 wide, and the right
        // piece and border are skipped.
        if (amountFull >= barRect.width -
                          ThemeData.getImageData(c,
                                                "ProgressBar.Shadow1"
                                                 ).getWidth() -
                          ThemeData.getImageData(c,
                                                 "ProgressBar.Shadow2"
                                                  ).getWidth() -
                          ThemeData.getImageData(c,
                                                "ProgressBar.Shadow3"
                                                 ).getWidth() -
                          ThemeData.getImageData(c,
                                                "ProgressBar.Border"
                                                 ).getWidth()+4
           ) {
            amountFull = barRect.width -
                         ThemeData.getImageData(c,
                                                "ProgressBar.Mid"
                                                 ).getWidth() + 1;

            rightVisible = false;
        }

        // For right to left, end is the right edge and one is 1, so x = width - p and the same
        // layout is drawn mirrored. Because x1 then exceeds x2, drawImage also flips each slice
        // horizontally.
        boolean isLeftToRight = c.getComponentOrientation().isLeftToRight();


        int end  = isLeftToRight ? 0 : barRect.width;
        int one         = isLeftToRight ?  -1     : 1;

        // Moves the origin to the inner top-left corner; the translate at the end of the method
        // undoes it.
        g.translate(barRect.x, barRect.y);

        int pos     = 0;

        // The left cap is always drawn, from 0 to its own width and across the full inner height.
        g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                      ThemeData.getImageData( c,
                                                                              "ProgressBar.Left"
                                                                            )
                                                     ),
                        end - pos * one, 0,
                        end - ThemeData.getImageData(c,
                                                    "ProgressBar.Left"
                                                     ).getWidth() * one,
                        barRect.height,
                        ThemeData.getImageData(c, "ProgressBar.Left").getLeft(),
                        ThemeData.getImageData(c, "ProgressBar.Left").getTop(),
                        ThemeData.getImageData(c, "ProgressBar.Left").getRight(),
                        ThemeData.getImageData(c, "ProgressBar.Left").getBottom(),
                        null
                   );

        // If the fill is hidden, pos stays just past the cap, so the right piece starts there and
        // covers the rest of the bar.
        pos += ThemeData.getImageData( c, "ProgressBar.Left" ).getWidth();

        if (leftVisible) {
            // The fill stretches from the end of the cap to amountFull - midWidth, leaving exactly
            // enough room for the mid piece to end at amountFull.
            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Fill"
                                                                            )
                                                 ),

                         end - ThemeData.getImageData(c,
                                                    "ProgressBar.Left"
                                                     ).getWidth() * one, 0,
                             end -  (amountFull -ThemeData.getImageData( c,
                                                                            "ProgressBar.Mid"
                                                                          ).getWidth()
                                      ) * one,
                             barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Fill" ).getBottom(),
                        null
                       );

            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Mid"
                                                                            )
                                                 ),
                             end - (amountFull -ThemeData.getImageData( c,
                                                                            "ProgressBar.Mid"
                                                                          ).getWidth()
                                      ) * one, 0,
                             end - amountFull * one,
                             barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Mid" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Mid" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Mid" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Mid" ).getBottom(),
                        null
                       );
            pos = amountFull;
        }

        // Shadows need room on both sides, so they start at amountFull and each one moves pos on
        // by its own width.
        if (rightVisible && leftVisible) {
            pos = amountFull;
            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Shadow1"
                                                                            )
                                                 ),

                             end - pos * one, 0,
                             end - (pos + ThemeData.getImageData( c,
                                                                    "ProgressBar.Shadow1"
                                                                  ) .getWidth()
                                      ) * one,
                             barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Shadow1" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow1" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow1" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow1" ).getBottom(),
                        null
                       );

            pos += ThemeData.getImageData( c, "ProgressBar.Shadow1" ).getWidth();

            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Shadow2"
                                                                            )
                                                 ),

                             end - pos * one, 0,
                           end - (pos + ThemeData.getImageData( c,
                                                                    "ProgressBar.Shadow2"
                                                                  ) .getWidth()
                                      ) * one,
                             barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Shadow2" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow2" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow2" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow2" ).getBottom(),
                        null
                       );

            pos += ThemeData.getImageData( c, "ProgressBar.Shadow2" ).getWidth();

            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Shadow3"
                                                                            )
                                                 ),

                            end - pos * one, 0,
                           end - (pos + ThemeData.getImageData( c,
                                                                  "ProgressBar.Shadow3"
                                                                ) .getWidth()
                                      ) * one,
                             barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Shadow3" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow3" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow3" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Shadow3" ).getBottom(),
                        null
                       );

            pos += ThemeData.getImageData( c, "ProgressBar.Shadow3" ).getWidth();
        }


        // The right piece stretches from pos to width - borderWidth, and the border then covers
        // the last borderWidth pixels up to the inner width.
        if (rightVisible) {
            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Right"
                                                                            )
                                                 ),

                        end - pos * one, 0,
                        end - (barRect.width - ThemeData.getImageData(c,
                                                                     "ProgressBar.Border"
                                                                      ).getWidth()
                              ) * one,
                        barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Right" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Right" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Right" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Right" ).getBottom(),
                        null
                       );

            g.drawImage(FrogLookAndFeel.getImageFromData( c,
                                                          ThemeData.getImageData( c,
                                                                                  "ProgressBar.Border"
                                                                            )
                                                 ),

                            end - (barRect.width - ThemeData.getImageData(c,
                                                                             "ProgressBar.Border"
                                                                          ).getWidth()
                                     ) * one,
                        0, end - barRect.width * one, barRect.height,
                        ThemeData.getImageData( c, "ProgressBar.Border" ).getLeft(),
                        ThemeData.getImageData( c, "ProgressBar.Border" ).getTop(),
                        ThemeData.getImageData( c, "ProgressBar.Border" ).getRight(),
                        ThemeData.getImageData( c, "ProgressBar.Border" ).getBottom(),
                        null
                       );

        }
        // Restores the origin so the caller's Graphics is left as it was given.
        g.translate( -barRect.x, -barRect.y );
    }

    /**
     * Returns the foreground color for selected text.
     * @return the <code>selectionForeground</code> property
     * @see #getSelectionBackground
     **/
    protected Color getSelectionForeground() {
        // Taken from a tree key rather than a progress bar key; UIManager.getColor returns null
        // when that key holds no Color.
        return UIManager.getColor("Tree.background2");
    }

    /**
     * Returns the background color for selected text.
     * @return the <code>selectionBackground</code> property
     * @see #getSelectionForeground
     */
    protected Color getSelectionBackground() {
        // Taken from a table key; the superclass uses this color and the one above for the label
        // over unfilled and filled parts.
        return UIManager.getColor("Table.gridColor");
    }
    
    /**
     * Hook run by the first construction only; it is empty here, so an override is the place to
     * load images once.
     */
    public void initializeImages(){}

}
