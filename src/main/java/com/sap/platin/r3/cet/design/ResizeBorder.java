package com.sap.platin.r3.cet.design;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.AbstractBorder;

/**
 * This class implements the resize border of the design panel.
 *
 * The designpanel is inside this border.
 */
public class ResizeBorder extends AbstractBorder {

    /** Size of the border */
    public static final int kBorderSize = 5;

    private int mMidX;
    private int mMidY;
    private int mMidBorder;

    /**
     * These hit areas are filled in by paintBorder. Until the first paint they are empty, so
     * getResizeCursor returns the move cursor everywhere.
     */
    private Rectangle mLeftUpper   = new Rectangle();
    private Rectangle mLeftMiddle  = new Rectangle();
    private Rectangle mLeftLower   = new Rectangle();
    private Rectangle mRightUpper  = new Rectangle();
    private Rectangle mRightMiddle = new Rectangle();
    private Rectangle mRightLower  = new Rectangle();
    private Rectangle mMiddleUpper = new Rectangle();
    private Rectangle mMiddleLower = new Rectangle();

	/**
	 * Paints a gray frame with black sizing squares using the Graphics object provided
	 * and remembers the positions of the sizing squares.
	 * @param c the component to paint on
	 * @param g the graphics for painting
	 * @param x the value given by layout manager
	 * @param y the value given by layout manager
	 * @param w the value given by layout manager
	 * @param h the value given by layout manager
	 */
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // mMidBorder is 5/2 = 2 in integer division. With w 110, the middle squares start at x 53
        // and cover 53 to 57, centred on 55.
        mMidX = w / 2;
        mMidY = h / 2;
        mMidBorder = kBorderSize / 2;

        // paint 5 frames
		g.setColor(Color.lightGray);
		// Five nested one-pixel frames at offsets 0 to 4 cover all five pixels of the insets, with
		// the dark line in the middle. drawRect with w-1 spans exactly w pixels.
		g.drawRect(x, y, w-1, h-1);
		g.setColor(Color.lightGray);
		g.drawRect(x+1, y+1, w-3, h-3);
		g.setColor(Color.darkGray);
		g.drawRect(x+2, y+2, w-5, h-5);
		g.setColor(Color.lightGray);
		g.drawRect(x+3, y+3, w-7, h-7);
		g.setColor(Color.lightGray);
		g.drawRect(x+4, y+4, w-9, h-9);

        // paint sizing squares in the corner and middle of the box
		g.setColor(Color.black);

		// Each square is recorded before it is filled, so the hit areas match what was last drawn.
		mLeftUpper.setBounds(x,y, kBorderSize, kBorderSize);
		g.fillRect(mLeftUpper.x, mLeftUpper.y, mLeftUpper.width, mLeftUpper.height);
		mLeftMiddle.setBounds(x, mMidY-mMidBorder, kBorderSize, kBorderSize);
		g.fillRect(mLeftMiddle.x, mLeftMiddle.y, mLeftMiddle.width, mLeftMiddle.height);
		mLeftLower.setBounds(x, h-kBorderSize, kBorderSize, kBorderSize);
		g.fillRect(mLeftLower.x, mLeftLower.y, mLeftLower.width, mLeftLower.height);

		mRightUpper.setBounds(w-kBorderSize, y, kBorderSize, kBorderSize);
		g.fillRect(mRightUpper.x, mRightUpper.y, mRightUpper.width, mRightUpper.height);
		mRightMiddle.setBounds(w-kBorderSize, mMidY-mMidBorder, kBorderSize, kBorderSize);
		g.fillRect(mRightMiddle.x, mRightMiddle.y, mRightMiddle.width, mRightMiddle.height);
		mRightLower.setBounds(w-kBorderSize, h-kBorderSize, kBorderSize, kBorderSize);
		g.fillRect(mRightLower.x, mRightLower.y, mRightLower.width, mRightLower.height);

		mMiddleUpper.setBounds(mMidX-mMidBorder, y, kBorderSize, kBorderSize);
		g.fillRect(mMiddleUpper.x, mMiddleUpper.y, mMiddleUpper.width, mMiddleUpper.height);
		mMiddleLower.setBounds(mMidX-mMidBorder, h-kBorderSize, kBorderSize, kBorderSize);
		g.fillRect(mMiddleLower.x, mMiddleLower.y, mMiddleLower.width, mMiddleLower.height);
    }

    /**
     * Reimplement the isBorderOpaque method to ensure that any repainting is done
     * more efficiently.
     */
    public boolean isBorderOpaque() {
        // This holds because the five frames paint every pixel inside the insets.
        return true;
    }

    /**
     * Returns the insets of the border.
     * @param c the component for which this border insets value applies
     */
    public Insets getBorderInsets(Component c) {
        // This must stay equal to GuiDesignPanel.kBorderSize, which the panel uses to size itself
        // around the shell. The two constants are declared separately.
        return new Insets(kBorderSize, kBorderSize, kBorderSize, kBorderSize);
    }

    /**
     * Returns the resize cursor for the sizing square under the mouse,
     * or the move cursor if the mouse is over no sizing square.
     *
     * @param mousePoint - the mouse position
     */
    public Cursor getResizeCursor(Point mousePoint) {
        // Corners are tested first, so on a very small panel where squares overlap, the corner
        // cursor wins.
        if (mLeftUpper.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
        if (mLeftMiddle.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
        if (mLeftLower.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR);
        if (mRightUpper.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
        if (mRightMiddle.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
        if (mRightLower.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
        if (mMiddleUpper.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
        if (mMiddleLower.contains(mousePoint.x, mousePoint.y))
            return Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
        return Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    }
}
