/*
 * Provides a split-pane divider that takes its one-touch button size, offset and centring from
 * UIManager, places its two arrow buttons with its own layout, and draws a row of small squares as
 * a grip. A replaced mouse handler records whether the mouse is pressed. The divider's paint uses
 * that flag to pick the pressed grip colour, and NovaSplitPaneUI reads it to set state flags.
 * Drags without continuous layout switch the cursor until release. A divider size change writes a
 * capped button size back to UIManager, and the layout reads it again on every pass. The static
 * grip painter is shared with the split pane UI's drag ghost.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.common.ThemeType;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class NovaSplitPaneDivider extends SynthSplitPaneDivider {

    /**
     * Thickness of a one-touch button; each button is twice this long along the divider.
     */
    private int oneTouchSize;
    /**
     * Gap between the divider's start edge and the first button.
     */
    private int oneTouchOffset;
    /**
     * True between mouse press and release on the divider; changed through setMousePressed so a
     * repaint follows.
     */
    boolean mMousePressed;
    /**
     * When false, buttons sit at the top or left inset instead of centred across the divider.
     */
    private boolean centerOneTouchButtons;

    public NovaSplitPaneDivider(BasicSplitPaneUI ui) {
        super(ui);
        // UIManager.getInt yields 0 for a missing key, so a missing or non-positive size falls
        // back to 6, and the offset to 2.
        oneTouchSize = UIManager.getInt("SplitPane.oneTouchButtonSize", ui.getSplitPane().getLocale());
        oneTouchSize = oneTouchSize > 0 ? oneTouchSize : 6;

        oneTouchOffset = UIManager.getInt("SplitPane.oneTouchButtonOffset", ui.getSplitPane().getLocale());
        oneTouchOffset = oneTouchOffset > 0 ? oneTouchOffset : 2;

        centerOneTouchButtons = UIManager.getBoolean("SplitPane.centerOneTouchButtons", ui.getSplitPane()
                .getLocale());

        setLayout(new NovaDividerLayout());
    }

    public void setBasicSplitPaneUI(BasicSplitPaneUI newUI) {

        // Detaching with null first removes the currently registered handler. Assigning
        // mouseHandler before the second call makes the superclass register this subclass instead
        // of creating its plain handler.
        super.setBasicSplitPaneUI(null);
        mouseHandler = new NovaSplitPaneMouseHandler();

        super.setBasicSplitPaneUI(newUI);
    }

    public void paint(Graphics g) {

        super.paint(g);

        // The grip uses the pressed colour while a continuous-layout drag is under way, or while
        // the split pane has focus and no ghost drag is in progress (drag location below 0).
        drawSplitPaneDividerHandle(g, splitPane.getOrientation(), new Rectangle(0, 0, getWidth(), getHeight()),
                (splitPane.isContinuousLayout() && isMousePressed() || (splitPane.hasFocus() && splitPaneUI
                        .getLastDragLocation() < 0)));
    }

    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);

        String propName = e.getPropertyName();
        if ("dividerSize".equals(propName)) {
            int dividerSize = (Integer) e.getNewValue();
            // The button size is capped at 10: a divider size of 14 stores 10, and 8 stores 8. The
            // value goes into the global UIManager table, so every divider's next layout pass
            // picks it up.
            UIManager.put("SplitPane.oneTouchButtonSize", (dividerSize > 10 ? 10 : dividerSize));
        }

    }

    protected JButton createLeftOneTouchButton() {

        NovaArrowButton b = new NovaArrowButton(SwingConstants.NORTH);
        int oneTouchSize = lookupOneTouchSize();
        b.setName("SplitPaneDivider.leftOneTouchButton");
        b.setMinimumSize(new Dimension(oneTouchSize, oneTouchSize));
        b.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Both buttons start as NORTH arrows and get their real direction from mapDirection, true
        // for the left/top button.
        b.setDirection(mapDirection(true));
        b.setFocusPainted(true);
        b.setRequestFocusEnabled(true);
        b.setBorderPainted(true);

        // Set last, after the focus-painting settings, so clicking a one-touch button does not
        // take focus from the split pane.
        b.setFocusable(false);

        return b;
    }

    protected JButton createRightOneTouchButton() {

        NovaArrowButton b = new NovaArrowButton(SwingConstants.NORTH);
        int oneTouchSize = lookupOneTouchSize();
        b.setName("SplitPaneDivider.rightOneTouchButton");
        b.setMinimumSize(new Dimension(oneTouchSize, oneTouchSize));
        b.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        b.setDirection(mapDirection(false));
        b.setFocusPainted(true);
        b.setRequestFocusEnabled(true);
        b.setBorderPainted(true);

        b.setFocusable(false);
        return b;
    }

    protected void setMousePressed(boolean value) {
        // Repaints only on a real change, so repeated calls with the same value cost nothing.
        if (mMousePressed != value) {
            repaint();
        }

        mMousePressed = value;

    }

    protected boolean isMousePressed() {
        return mMousePressed;
    }

    /**
     * Draws bubbleCount squares 2 pixels wide, spaced 4 apart along the divider and roughly
     * centred. For a vertical split 100 wide with 5 squares, startx is 50 - 10 = 40 and the
     * squares sit at x = 40, 44, 48, 52 and 56. High-contrast themes use 8 squares. An orientation
     * of -1 draws nothing.
     */
    public static void drawSplitPaneDividerHandle(Graphics g, int orientation, Rectangle dividerBounds, boolean isFocused) {

        boolean isHighContrast = ThemeType.isHCFamily(LookAndFeelUtil.getCurrentLAF());
        boolean isHCB = ThemeType.isBelizeHCB(LookAndFeelUtil.getCurrentLAF());
        boolean isHC = ThemeType.isBelizeHCBHCW(LookAndFeelUtil.getCurrentLAF());
        boolean isQuartz = ThemeType.isBelizeQuartz(LookAndFeelUtil.getCurrentLAF());
        boolean isBelize = ThemeType.isBelize(LookAndFeelUtil.getCurrentLAF());

        Color colpress = UIManager.getColor("DividerHandle.pressed");
        // Falls back to white when pressed and a slate grey when regular if the theme defines no
        // colour.
        colpress = colpress != null ? colpress : Color.white;

        Color colRegular = UIManager.getColor("DividerHandle.regular");
        colRegular = colRegular != null ? colRegular : new Color(0x8a, 0x97, 0xa4);

        int cubeline = 2;
        int combi = 4;
        int bubbleCount = isHighContrast ? 8 : 5;

        if (orientation != -1) {
            int startx = -1;
            int starty = -1;
            if (orientation == JSplitPane.VERTICAL_SPLIT) {

                startx = dividerBounds.x + (int) ((dividerBounds.width / 2.0F) - (bubbleCount * cubeline));
                // For the high-contrast pair this works out to mid-height minus 1; otherwise it is
                // mid-height minus 2.
                starty = isHC ? dividerBounds.y + (dividerBounds.height / 2) - 1 + cubeline - 2 : dividerBounds.y
                        + (dividerBounds.height / 2) - cubeline;

            } else {

                startx = isHC ? dividerBounds.x + (dividerBounds.width / 2) - 1 + cubeline - 2 : dividerBounds.x
                        + (dividerBounds.width / 2) - cubeline;
                starty = dividerBounds.y + (int) ((dividerBounds.height / 2.0F) - (bubbleCount * cubeline));

            }
            for (int i = 0; i < bubbleCount; i++) {
                // High-contrast draws plain black squares. Other themes draw a square offset by
                // (1,1) in the pressed or regular colour.
                if (isHighContrast) {
                    if (isHCB) {
                        g.setColor(Color.black);
                    } else {
                        g.setColor(Color.black);
                    }
                    g.fillRect(startx, starty, cubeline, cubeline);
                } else {
                    g.setColor(isFocused ? colpress : colRegular);
                    g.fillRect(startx + 1, starty + 1, cubeline, cubeline);
                }
                // Outside the named theme families, a regular-coloured square is drawn over the
                // offset one, so the offset square shows only as a one-pixel edge.
                if (!isHighContrast && !isQuartz && !isBelize) {
                    g.setColor(colRegular);
                    g.fillRect(startx, starty, cubeline, cubeline);
                }
                if (orientation == JSplitPane.VERTICAL_SPLIT) {
                    startx += combi;
                } else if (orientation == JSplitPane.HORIZONTAL_SPLIT) {
                    starty += combi;
                }
            }

        }

    }

    /**
     * Paints the grip of a divider component the same way; the pressed colour is used while the
     * component has the focus.
     */
    public static void drawSplitPaneDividerHandle(Graphics g, JComponent c, int orientation, Rectangle dividerBounds) {
        drawSplitPaneDividerHandle(g, orientation, dividerBounds, c.hasFocus());
    }

    protected class NovaDividerLayout extends DividerLayout {

        protected NovaDividerLayout() {
            super();
        }

        public void layoutContainer(Container c) {

            // Re-reading the size on each layout picks up the capped value written by
            // propertyChange; a 0 (missing key) keeps the current size.
            int size = UIManager.getInt("SplitPane.oneTouchButtonSize");
            if (size > 0) {
                oneTouchSize = UIManager.getInt("SplitPane.oneTouchButtonSize");
            }

            // Acts only when both buttons exist and the container being laid out is this divider.
            if (leftButton != null && rightButton != null && c == NovaSplitPaneDivider.this) {

                if (splitPane.isOneTouchExpandable()) {

                    Insets insets = getInsets();

                    if (orientation == JSplitPane.VERTICAL_SPLIT) {
                        int extraX = (insets != null) ? insets.left : 0;
                        int blockSize = getHeight();

                        if (insets != null) {
                            blockSize -= (insets.top + insets.bottom);
                            blockSize = Math.max(blockSize, 0);
                        }

                        // Button thickness is the smaller of the inner divider thickness and
                        // oneTouchSize. A divider 10 high with insets 1/1 and size 6 gives 6, and
                        // y = (10 - 6) / 2 = 2.
                        blockSize = Math.min(blockSize, oneTouchSize);

                        int y = (c.getSize().height - blockSize) / 2;

                        // Without centring, buttons align to the top inset and drop the left
                        // inset, starting at just the offset.
                        if (!centerOneTouchButtons) {
                            y = (insets != null) ? insets.top : 0;
                            extraX = 0;
                        }
                        // Buttons are blockSize*2 long. The second button is offset by
                        // oneTouchSize*2 from the first, so the two sit end to end when blockSize
                        // equals oneTouchSize.
                        leftButton.setBounds(extraX + oneTouchOffset, y, blockSize * 2, blockSize);
                        rightButton.setBounds(extraX + oneTouchOffset + oneTouchSize * 2, y, blockSize * 2, blockSize);

                    } else {
                        int extraY = (insets != null) ? insets.top : 0;
                        int blockSize = getWidth();

                        if (insets != null) {
                            blockSize -= (insets.left + insets.right);
                            blockSize = Math.max(blockSize, 0);
                        }

                        blockSize = Math.min(blockSize, oneTouchSize);

                        int x = (c.getSize().width - blockSize) / 2;

                        if (!centerOneTouchButtons) {
                            x = (insets != null) ? insets.left : 0;
                            extraY = 0;
                        }

                        leftButton.setBounds(x, extraY + oneTouchOffset, blockSize, blockSize * 2);
                        rightButton.setBounds(x, extraY + oneTouchOffset + oneTouchSize * 2, blockSize, blockSize * 2);
                    }
                } else {
                    // When one-touch expansion is off, buttons are parked at 1x1 outside the
                    // visible area rather than removed.
                    leftButton.setBounds(-5, -5, 1, 1);
                    rightButton.setBounds(-5, -5, 1, 1);
                }

            }

        }
    }

    protected class NovaSplitPaneMouseHandler extends MouseHandler {
        /**
         * Cursor to restore on release; saved only for drags without continuous layout.
         */
        Cursor mOldCursor;
        /**
         * East-west resize cursor, used for horizontal splits; vertical splits use the south
         * resize cursor.
         */
        private Cursor mResizeCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);

        public void mousePressed(MouseEvent e) {
            super.mousePressed(e);
            // Marks the divider pressed so NovaSplitPaneUI reports PRESSED and the grip switches
            // colour.
            setMousePressed(true);

            if (!splitPane.isContinuousLayout()) {
                mOldCursor = splitPane.getCursor();
                splitPane.setCursor(splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT ? Cursor
                        .getPredefinedCursor(Cursor.S_RESIZE_CURSOR) : mResizeCursor);
            }

        }

        public void mouseReleased(MouseEvent e) {
            super.mouseReleased(e);
            setMousePressed(false);

            if (!splitPane.isContinuousLayout()) {
                splitPane.setCursor(mOldCursor);
            }

        }

    }

}
