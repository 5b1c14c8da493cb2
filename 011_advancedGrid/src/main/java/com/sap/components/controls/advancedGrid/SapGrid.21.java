package com.sap.components.controls.advancedGrid;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarListener;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataAsyncListener;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridColumnListener;
import com.sap.platin.base.control.grid.GridStyleFilter;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.font.TextAttribute;
import java.util.Hashtable;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class SapGrid  extends javax.swing.JPanel implements 
    DPDataAsyncListener,
    GuiServiceUserI,
    GuiCtxMenuServiceI,
    SapToolBarListener,
    GuiScriptServiceUserI,
    SapContextMenuListener,
    GuiGenericPropertiesI,
    ActionListener,
    AdjustmentListener,
    GridCellListener,
    GridColumnListener,
    GridStyleFilter,
    GuiDumpStateI
    {

        /** Instance number, used in trace output. */
        private int mID = ++SapGrid.mIDUnique;
        
        /** Holds value of property contextMenuRecordMode. */
        private int mCtxMenuRecordMode = -1;
        public void ctxMenuRecordModeChanged(final int inCtxMenuRecordMode)
        {
            // The mode is stored even when no popup exists yet, so the value is kept while mPopup
            // is null.
            mCtxMenuRecordMode = inCtxMenuRecordMode;
            if (mPopup != null) {
                mPopup.setContextMenuRecordMode(mCtxMenuRecordMode);
            }
        }
        
        /** Shall we have the title with several lines or one. True if several. */
        private boolean mTitleMultiLine = false;

        /**
         * Get the value of titleMultiLine.
         *
         * @return value of titleMultiLine.
         */
        public boolean isTitleMultiLine() {
                if (isTraceOn())
                        traceOutput("SapGrid[" + mID + "].isTitleMultiLine()");

                // This reads the field without safeRunWait, so a pending setTitleMultiLine task
                // may not have been applied yet.
                return mTitleMultiLine;
        }

        /**
         * Set the value of titleMultiLine.
         *
         * @param v  Value to assign to titleMultiLine.
         */
        public void setTitleMultiLine(final boolean v) {

                safeRunLater(new Runnable() {
                public void run() {
                if (isTraceOn())
                        traceOutput(methodTrace("setTitleMultiLine", v));

                // The XOR is true only when the flag actually changes. Without it, a repeated call
                // would add the same title component to the pane a second time.
                if (mTitleMultiLine ^ v) {
                        mTitleMultiLine = v;

                        if (v) {
                                // The text pane is created on the first switch to multi-line and
                                // reused on later switches.
                                if (mMultiLineTitleLabel == null)
                                    mMultiLineTitleLabel = createMultiLineTitle();
                            mTitlePane.remove(mSingleLineTitleLabel);
                            mTitlePane.add(mMultiLineTitleLabel);
                        }
                        else {
                            mTitlePane.remove(mMultiLineTitleLabel);
                            mTitlePane.add(mSingleLineTitleLabel);
                        }
                        // This must run after mTitleMultiLine is assigned, because updateTitle
                        // picks the component to refresh from that field.
                        updateTitle();
                }
                }
                });

        }

        JTextPane createMultiLineTitle() {

                // Transparent, borderless, read-only and not focusable, so the pane looks and
                // behaves like a label.
                JTextPane result = new JTextPane();
                result.setOpaque(false);
                result.setBorder(null);
                result.setEditable(false);
                result.setFocusable(false);

                return result;
        }


        /** Size level of the title, 1 to 4. */
        private int m_nTitleSize = 3;

        /**
         * Get the integer value of titleSize.
         *
         * @return value of titleSize.
         */
        public int getTitleSize() {
                return m_nTitleSize;
        }
        
        /**
         * Set the integer value of titleSize.
         *
         * @param titleSize  Value to assign to titleSize.
         */
        public void setTitleSize(final int titleSize) {

                safeRunLater(new Runnable() {
                public void run() {
                if (isTraceOn())
                        traceOutput(methodTrace("setTitleSize", titleSize));

                // Any value outside 1 to 4, such as 0 or 5, resets the level to 3 rather than
                // keeping the previous level.
                if (titleSize > 0 && titleSize <= 4)
                        m_nTitleSize = titleSize;
                else
                        m_nTitleSize = 3;

                updateTitle();
                }
                });
        }

        private double getTitleFontSize() {

                Font propFont = FontInfo.getFont("propFont");
                double newSize = propFont.getSize();

            // Sizes outside 1, 3 and 4 keep the base font size. With a 12 pt base, level 1 gives
            // 10.8, level 3 gives 20.4 and level 4 gives 16.2, so level 4 is smaller than level 3.
            switch (m_nTitleSize) {
                case 1:

                    newSize = newSize * 0.9;

                    break;

                case 3:

                    newSize = newSize * 1.7;

                    break;

                case 4:

                    newSize = newSize * 1.35;

                    break;
            }
        
                return newSize;
        }


        private int mToolBarStyle = 0;

        /**
         * Get the value of toolBarStyle.
         *
         * @return value of toolBarStyle.
         */
        public int getToolBarStyle() {
                return mToolBarStyle;
        }

        /**
         * Set the value of toolBarStyle.
         *
         * @param v  Value to assign to toolBarStyle.
         */
        public void setToolBarStyle(final int v) {
                // This only stores the value. It is not run through safeRunLater and does not
                // update the tool bar.
                mToolBarStyle = v;
        }

        /** Returns whether the tool bar is visible. */
        public boolean isToolBarVisible() {

        // The anonymous Runnable can only capture final locals, so the result is passed back
        // through a one-element array. Reading it afterwards relies on safeRunWait having run the
        // task before it returns.
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable(){
                      public void run(){
                      result[0]= (mToolBar.isVisible());
                      }
        });
        if (isTraceOn())
                traceOutput(methodTrace("isToolBarVisible") + "=" + result[0]);
        return result[0];
        }

        /**
         * Shows or hides the container of the tool bar.
         */
        public void setToolBarVisible(final boolean v) {

        safeRunLater(new Runnable(){
                     public void run() {

                     if (isTraceOn()) {
                        traceOutput(methodTrace("setToolBarVisible", v));
                     }

                     // This hides the tool bar's parent container, not the tool bar itself.
                     // isToolBarVisible reads the tool bar's own flag, which this call does not
                     // change.
                     mToolBar.getParent().setVisible(v);
                    }
        });
        }

        /** Returns whether the tool bar wraps its buttons. */
        public boolean isToolBarWrap() {

            final boolean[] result = new boolean[1];

            safeRunWait(new Runnable() {
                public void run() {

                    result[0] = mToolBar.isToolBarWrap();

                }
            });

            if (isTraceOn()) {
                traceOutput(methodTrace("isToolBarWrap") + "=" + result[0]);
            }

            return result[0];
        }

        /**
         * Passes the wrap setting to the tool bar.
         */
        public void setToolBarWrap(final boolean v) {

            safeRunLater(new Runnable() {
                public void run() {

                    if (isTraceOn()) {
                        traceOutput(methodTrace("setToolBarWrap", v));
                    }

                    mToolBar.setToolBarWrap(v);

                }
            });
        }

        /** Text of the title */
        private String mTitle;

        /** Get the text of the title */
        public String getTitle() {
            if (isTraceOn()){
                traceOutput(methodTrace("getTitle") + "=" + mTitle);
            }
            return mTitle;
        }

        /** Set the text of the title; an empty text hides the title pane */
        public void setTitle(final String inText) {

        	safeRunLater(new Runnable(){
                  public void run() {

            // The field is set inside the deferred task. getTitle reads it directly, so it
            // reflects the new text only once this task has run.
            mTitle = inText;

            // A null text throws here, on the thread that runs the task. An empty text hides the
            // pane but still refreshes the title.
            if (inText.length() > 0) {
                    mTitlePane.setVisible(true);
                updateTitle();
            }
            else {
            	mTitlePane.setVisible(false);
                updateTitle();
            }

            if (isTraceOn())
                traceOutput(methodTrace("setTitle", inText));
            }
        	});
        }

        /** Holds value of property titleStyle. */
        private int m_nTitleStyle = 8194;

        /**
         * Get the value of titleStyle.
         *
         * @return value of titleStyle.
         */
        public int getTitleStyle() {
            return m_nTitleStyle;
        }

        /**
         * Set the value of titleStyle.
         *
         * @param titleStyle  Value to assign to titleStyle.
         */
        public void setTitleStyle(final int titleStyle) {

            safeRunLater(new Runnable() {
                public void run() {

                    if (isTraceOn()) {
                        traceOutput("GridToolAndTitleBar.setTitleStyle(" + titleStyle + ")");
                    }

                    m_nTitleStyle = titleStyle;

                    updateTitle();

                }
            });
        }

        void updateTitle() {

            // The title pane holds either the label or the text pane, so only the component
            // currently shown is refreshed.
            if (mTitleMultiLine) {
                    updateMultiLineTitle();
            } else {
                    updateSingleLineTitle();
            }
        }

        /**
         * Refresh the title label with title text, title size, title italic
         * style, title font style (bold, underline) and title alignment.
         */
        void updateSingleLineTitle() {

            // align text
            switch (m_nTitleStyle & 0x7800) { // extract alignment bits

                // Only values that are multiples of 2048 within mask 0x7800 match. The default
                // style 8194 masks to 8192, which is left aligned. Any other masked value, such as
                // 0, leaves the label's previous alignment in place.
                case 2048:
                case 8192:
                case 14336:

                    mSingleLineTitleLabel.setHorizontalAlignment(SwingConstants.LEFT);

                    break;

                case 4096:
                case 10240:
                case 16384:

                    mSingleLineTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);

                    break;

                case 6144:
                case 12288:
                case 18432:

                    mSingleLineTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);

                    break;
            }

            // get general font style
            Font propFont = FontInfo.getFont("propFont");

            Hashtable<TextAttribute, Object> map = new Hashtable<TextAttribute, Object>();

            // underline bit
            if ((m_nTitleStyle & 0x200) > 0) {
                map.put(TextAttribute.UNDERLINE,
                        TextAttribute.UNDERLINE_LOW_ONE_PIXEL);
            }

            // bold bit
            if ((m_nTitleStyle & 0x20) > 0) {
                map.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
            }

            // italic bit
            if ((m_nTitleStyle & 0x80) > 0) {
                map.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
            }

            // get title size
            map.put(TextAttribute.SIZE, new Double(getTitleFontSize()));

            // Attributes absent from the map keep the base font's values. For example, a style
            // without the bold bit stays at propFont's weight.
            Font derivedFont = propFont.deriveFont(map);

            // update and go
            mSingleLineTitleLabel.setText(mTitle);

            mSingleLineTitleLabel.setForeground(SapGridStyles.getColor((byte) 53));
            mSingleLineTitleLabel.setFont(derivedFont);
            // Revalidate so the layout accounts for the new text and font size.
            mSingleLineTitleLabel.revalidate();

        }

        /**
         * Refresh the title text pane with title text, title size, title italic
         * style, title font style (bold, underline) and title alignment.
         */
        void updateMultiLineTitle() {

                mMultiLineTitleLabel.setText(mTitle);

                StyledDocument doc = mMultiLineTitleLabel.getStyledDocument();
                SimpleAttributeSet attr = new SimpleAttributeSet();
                StyleConstants.setForeground(attr, SapGridStyles.getColor((byte) 53));
                // The size is rounded to the nearest whole point, so 20.4 becomes 20 and 10.8
                // becomes 11.
                StyleConstants.setFontSize(attr, (int) (getTitleFontSize() + 0.5));
                StyleConstants.setUnderline(attr, (m_nTitleStyle & 0x200) > 0);
                StyleConstants.setBold(attr, (m_nTitleStyle & 0x20) > 0);
                StyleConstants.setItalic(attr, (m_nTitleStyle & 0x80) > 0);

                // A masked value not listed here leaves the paragraph alignment unset in attr.
                switch (m_nTitleStyle & 0x7800) {
                case 2048:
                case 8192:
                case 14336:
                        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_LEFT);
                        break;
                case 4096:
                case 10240:
                case 16384:
                        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
                        break;
                case 6144:
                case 12288:
                case 18432:
                        StyleConstants.setAlignment(attr, StyleConstants.ALIGN_RIGHT);
                        break;
                   }

                try {
                    // setText above already replaced the content. The document is cleared and
                    // refilled so that the whole title carries attr.
                    doc.remove(0, doc.getLength());
                    doc.insertString(0, mTitle, attr);
                } catch (BadLocationException ex) {
                    ex.printStackTrace();
                }
            }


        public void setToolBarButtonsTable2(final DPDataI pDPDataI)
        {
            safeRunLater(new Runnable(){
                         public void run(){
                         if (isTraceOn())
                             traceOutput(methodTrace("setToolBarButtonsTable2"));

                         // Existing buttons are cleared before the new button data is applied.
                         mToolBar.deleteAllButtons();
                         mToolBar.setButtonGroupData(pDPDataI);
                     }
            });
        }

        /** Context menu popup */
        private SapContextMenu mPopup;
        /** Tool bar */
        private SapToolBar mToolBar;
        
        /** Panel used for title label. */
        private JPanel mTitlePane;

        /**
         * Label for showing the title. Only use this if we have only one line
         * in the title.
         */
        private JLabel mSingleLineTitleLabel;

        /**
         * Text pane for showing the title. Only use this if we have several lines
         * in the title. This is to enable multi-line text.
         */
        private JTextPane mMultiLineTitleLabel;
    
    public void setToolBarMenu(DPDataI pDPData, int xPos, int yPos) {
        // This is called directly on the caller's thread, unlike the other tool bar calls, which
        // go through safeRunLater or safeRunWait.
        mToolBar.trackContextMenu(pDPData, xPos, yPos);
    }
}
