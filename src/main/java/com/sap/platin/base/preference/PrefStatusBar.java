/*
 * Shows the status lines of the current preference view in a padded vertical box. setStatus
 * replaces the lines and changeFont restyles them. The size methods fix the preferred height to
 * room for two lines, measured from a sample DefaultStatusComponent plus the box padding. The
 * maximum height goes above that only when the content's own layout minimum is larger.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.preference.views.basics.AbstractStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class PrefStatusBar extends JPanel {

    private static final int HORIZONTAL_STATUSGAP = 10;
    
    private static final int VERTICAL_STATUSGAP = 5;
    
    private Box mStatusBox;
    
    public PrefStatusBar() {
        setLayout(new BorderLayout());

        mStatusBox = Box.createVerticalBox();
        // 5 pixels above and below and 10 at the sides. These insets enter the height computed in
        // getMinimumSize.
        mStatusBox.setBorder(new EmptyBorder(VERTICAL_STATUSGAP, HORIZONTAL_STATUSGAP, VERTICAL_STATUSGAP, HORIZONTAL_STATUSGAP));
        add(mStatusBox, BorderLayout.CENTER);
    }

    public void setStatus(ArrayList<AbstractStatusComponent> statusList) {

        mStatusBox.removeAll();

        // A null or empty list leaves the bar blank. Each line gets the genFont font, and the
        // trailing glue pushes the lines to the top.
        if (statusList != null && !statusList.isEmpty()) {
            final Font genFont = UIManager.getFont("genFont");
            for (int i = 0; i < statusList.size(); i++) {
                final AbstractStatusComponent s = statusList.get(i);
                s.setFont(genFont);
                mStatusBox.add(s);
            }
            mStatusBox.add(Box.createVerticalGlue());
        }

        mStatusBox.revalidate();
        mStatusBox.repaint();
    }

    public void changeFont() {
        Component[] status = mStatusBox.getComponents();
        if (status != null && status.length > 0) {
            for (int i = 0; i < status.length; i++) {
                Object comp = status[i];
                // The type check skips the glue that setStatus appends.
                if (comp instanceof AbstractStatusComponent) {
                    ((AbstractStatusComponent) comp).updateFont(UIManager.getFont("genFont"));
                }
            }
        }
    }

    public Dimension getMinimumSize() {
        Dimension dim = super.getMinimumSize();

        // A sample line is built on every call. With a preferred line height of 16 and insets of 5
        // and 5, the minimum height is 2 times 16 plus 10, which is 42.
        final DefaultStatusComponent status_dummy = new DefaultStatusComponent("Size Calc. String","Ok");

        Insets boxInsets = mStatusBox.getInsets();

        int minStatusHeight = 2 * status_dummy.getPreferredSize().height + boxInsets.top + boxInsets.bottom; // room for two status lines

        return new Dimension(dim.width,minStatusHeight);
    }

    public Dimension getPreferredSize() {
        Dimension mmin = getMinimumSize();

        // Keeps the layout's preferred width but always takes the two-line height.
        Dimension pref = super.getPreferredSize();

        return new Dimension(pref.width,mmin.height);
    }

    public Dimension getMaximumSize() {
        Dimension max = super.getMaximumSize();
        Dimension mmin = getMinimumSize();

        // super.getMinimumSize bypasses the override above and gives the content's own layout
        // minimum. The larger of it and the two-line height wins, so extra lines can let the bar
        // grow but it never goes below two lines.
        Dimension min = super.getMinimumSize();

        Dimension ret = null;
        if (min.height > mmin.height) {
            ret = new Dimension(max.width,min.height);
        } else {
            ret = new Dimension(max.width,mmin.height);
        }

        return ret;
    }

}
