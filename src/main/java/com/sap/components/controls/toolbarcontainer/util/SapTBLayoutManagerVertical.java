/*
 * Lays out toolbar children as a vertical stack of rows, with each row spread across the usable
 * width. getRows groups the children, and every sizing and layout method works on those rows. In
 * the preferred size and the layout, all rows share one height, the tallest inner preferred
 * height. Rows whose children are all hidden add neither height nor gap. layoutContainer gives the
 * leading labels of all rows one common width and remembers it in client properties, so the next
 * pass can take it back.
 */
package com.sap.components.controls.toolbarcontainer.util;

import com.sap.components.controls.toolbarcontainer.SapTBComboBox;
import com.sap.components.controls.toolbarcontainer.SapTBInputField;
import com.sap.components.controls.toolbarcontainer.SapTBLabel;
import com.sap.components.controls.toolbarcontainer.SapTBRadioButton;
import com.sap.components.controls.toolbarcontainer.SapTBRadioButtonAbapI;
import com.sap.components.controls.toolbarcontainer.SapTBSeparator;
import com.sap.components.controls.toolbarcontainer.SapToolbarContainer;
import com.sap.components.util.LabelSizeLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;

public class SapTBLayoutManagerVertical implements LayoutManager2
{
    //
    // add vgap
    //
    private int mVgap = 2;
    // a leading label's own preferred size and the common width this layout gave it
    private static final String kLabelOwnSize = "STCLabelOwnSize";
    /**
     * kLabelSize holds the very Dimension that was set as preferred size, so comparing it with the
     * label's current preferred size tells whether the label changed that size since.
     */
    private static final String kLabelSize = "STCLabelSize";

    /**
     * Methods implementing the LayoutManager interface
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    //
    // janz wäre schöner wir öffentlichen die trennung komplett!
    //
    private ArrayList<Component[]> getRows(Component[] comps)
    {
        // A row starts at a label, radio button, input field or combo box only if another child
        // follows. A label takes the next child with it when that is an input field or combo box,
        // or takes the radio run after it; otherwise it stays alone. A radio run ends at the first
        // non-radio child or at the first visible radio button whose group differs from the first
        // visible one's, and hidden ones join unchecked. Example: label, input field, radio g1,
        // radio g1, radio g2, button give rows [label, field], [g1, g1], [g2], [button].
        ArrayList<Component[]> rowsA = new ArrayList<Component[]>();
        for(int i = 0; i < comps.length; i++)
        {
            //
            // neue row, dann kommen in der regel die
            //
            Component[] rowComps = null;
            Component compInt = SapToolbarContainer.getTBComp(comps[i]);
            if((i + 1 < comps.length)
               && ((compInt instanceof SapTBLabel)
                   || (compInt instanceof SapTBRadioButton)
                   || (compInt instanceof SapTBInputField)
                   || (compInt instanceof SapTBComboBox)))
            {
                int j = i;
                // label - comps scheppern ...
                if(compInt instanceof SapTBLabel)
                {
                    j = i + 1;
                    if(j < comps.length)
                    {
                        compInt = SapToolbarContainer.getTBComp(comps[j]);
                    }
                }
                if((compInt instanceof SapTBComboBox) || (compInt instanceof SapTBInputField))
                {
                    j++;
                }
                else
                {
                    String groupId = null;
                    while((j < comps.length) && (compInt instanceof SapTBRadioButton))
                    {
                        SapTBRadioButton rb = (SapTBRadioButton) compInt;
                        if(rb.isVisible())
                        {
                            if(groupId == null)
                            {
                                groupId = rb.getGroupId();
                            }
                            // neue gruppe
                            else if(!groupId.equals(rb.getGroupId()))
                            {
                                break;
                            }
                        }
                        j++;
                        if(j < comps.length)
                        {
                            compInt = SapToolbarContainer.getTBComp(comps[j]);
                        }
                        else
                        {
                            compInt = null;
                        }
                    }
                }
                rowComps = new Component[j - i];
                for(int k = i; k < j; k++)
                {
                    rowComps[k - i] = comps[k];
                }
                // Setting i to j - 1 lets the loop's i++ resume at the first child not taken into
                // this row.
                i = j - 1;
            }
            else
            {
                rowComps = new Component[1];
                rowComps[0] = comps[i];
            }
            rowsA.add(rowComps);
        }
        return rowsA;
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        int width = 0;
        int height = 0;
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            width += inset.left + inset.right;
            height += inset.top + inset.bottom;
        }
        // toolbar components
        Component comps[] = parent.getComponents();
        // zeile trennen
        ArrayList<Component[]> rows = getRows(comps);
        // rowH is shared by all rows. It is the tallest inner preferred height in any row whose
        // first child is visible.
        int rowH = 0;
        int i;
        int j;
        for(i = 0; i < rows.size(); i++)
        {
            Component[] rowComps = rows.get(i);
            if((rowComps.length <= 0) || rowComps[0].isVisible())
            {
                // max rowH!!
                for(j = 0; j < rowComps.length; j++)
                {
                    rowH = Math.max(rowH, SapToolbarContainer.getTBComp(rowComps[j]).getPreferredSize().height);
                }
            }
        }
        // idxC tracks each child's index in comps. It is stepped back to the row's last child for
        // getVGap and moved forward again after.
        int idxC = 0;
        // by rows
        for(i = 0; i < rows.size(); i++)
        {
            // stimmt bautrhabe
            boolean addVgap = false;
            int rowW = 0;
            Component[] rowComps = rows.get(i);
            for(j = 0; j < rowComps.length; j++)
            {
                if(rowComps[j].isVisible())
                {
                    addVgap = true;
                    Component compInt = SapToolbarContainer.getTBComp(rowComps[j]);
                    Dimension prefComp = compInt.getPreferredSize();
                    rowW += prefComp.width;
                }
                idxC++;
            }
            idxC--;
            // Width is the widest row plus the horizontal insets, and a row's width sums only its
            // visible children.
            width = Math.max(rowW + (inset != null ? inset.left + inset.right : 0), width);
            if(addVgap)
            {
                // Example: two visible rows with rowH 22, top and bottom insets of 2 each, and
                // default gaps give 4 + (22+2) + (22+2) = 52. The last row adds its gap too.
                height += rowH + getVGap(comps, idxC, true);
            }
            idxC++;
        }
        return new Dimension(width, height);
    }

    /**
     * Unlike preferredLayoutSize, each row here takes its own height, from the minimum sizes of
     * its visible children.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        int width = 0;
        int height = 0;
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            width += inset.left + inset.right;
            height += inset.top + inset.bottom;
        }
        // toolbar components
        Component[] comps = parent.getComponents();
        // zeile trennen
        ArrayList<Component[]> rows = getRows(comps);
        int i;
        int j;
        int idxC = 0;
        // by rows
        for(i = 0; i < rows.size(); i++)
        {
            // stimmt bautrhabe
            boolean addVgap = false;
            int rowW = 0;
            int rowH = 0;
            Component[] rowComps = rows.get(i);
            for(j = 0; j < rowComps.length; j++)
            {
                if(rowComps[j].isVisible())
                {
                    addVgap = true;
                    Component compInt = SapToolbarContainer.getTBComp(rowComps[j]);
                    Dimension prefComp = compInt.getMinimumSize();
                    rowW += prefComp.width;
                    rowH = Math.max(rowH, prefComp.height);
                }
                idxC++;
            }
            idxC--;
            width = Math.max(rowW + (inset != null ? inset.left + inset.right : 0), width);
            if(addVgap)
            {
                height += rowH + getVGap(comps, idxC, true);
            }
            idxC++;
        }
        return new Dimension(width, height);
    }

    public void layoutContainer(Container parent)
    {
        // This is the usable width after the left and right insets; each row divides it among its
        // visible children.
        int width = parent.getBounds().width;
        int x = 0;
        int y = 0;
        Insets inset = parent.getInsets();
        if(inset != null)
        {
            x = inset.left;
            y = inset.top;
            width -= (inset.left + inset.right);
        }
        // toolbar components
        Component comps[] = parent.getComponents();
        // zeile trennen
        ArrayList<Component[]> rows = getRows(comps);
        // The first pass covers rows whose first child is visible. widthLabelRow0 becomes the
        // widest leading label, taken from a combo box's or input field's own label or from a
        // leading SapTBLabel. height becomes the tallest inner preferred height, and both values
        // then apply to every row.
        double widthLabelRow0 = 0;
        int height = 0;
        int i;
        int j;
        for(i = 0; i < rows.size(); i++)
        {
            Component[] rowComps = rows.get(i);
            if((rowComps.length <= 0) || rowComps[0].isVisible())
            {
                // label breite
                Component compInt = SapToolbarContainer.getTBComp(rowComps[0]);
                double widthLabel = 0;
                // inputfield
                if(compInt instanceof SapTBComboBox)
                {
                    Dimension prefComp = ((SapTBComboBox) compInt).getLabel().getPreferredSize();
                    widthLabel = prefComp.getWidth();
                }
                else if(compInt instanceof SapTBInputField)
                {
                    Dimension prefComp = ((SapTBInputField) compInt).getLabel().getPreferredSize();
                    widthLabel = prefComp.getWidth();
                }
                // label select
                else if(compInt instanceof SapTBLabel)
                {
                    // The common width given at the last layout is taken back, so it can shrink;
                    // a width the label set itself since then (the back end's width) stays.
                    SapTBLabel label = (SapTBLabel) compInt;
                    // The stored own size is put back, or null when the label had none set. With
                    // null, Swing computes the preferred size again.
                    if(label.getPreferredSize().equals(label.getClientProperty(kLabelSize)))
                    {
                        label.setPreferredSize((Dimension) label.getClientProperty(kLabelOwnSize));
                    }
                    Dimension prefComp = ((SapTBLabel) compInt).getPreferredSize();
                    widthLabel = prefComp.getWidth();
                }
                widthLabelRow0 = Math.max(widthLabelRow0, widthLabel);
                // max rowH!!
                for(j = 0; j < rowComps.length; j++)
                {
                    height = Math.max(height, SapToolbarContainer.getTBComp(rowComps[j]).getPreferredSize().height);
                }
            }
        }
        // rows,idx
        int idxC = 0;
        for(i = 0; i < rows.size(); i++)
        {
            // stimmt bautrhabe
            boolean addVgap = false;
            // gleich aufteilen
            double rowX = x;
            int anzVisiblePerRow = 0;
            // anzahl elemente pro row
            Component[] rowComps = rows.get(i);
            for(j = 0; j < rowComps.length; j++)
            {
                if(rowComps[j].isVisible())
                {
                    anzVisiblePerRow++;
                }
            }
            // A row with no visible child uses its full length as the divisor, which avoids
            // dividing by zero. None of its children is placed, since none is visible.
            if(anzVisiblePerRow == 0)
            {
                anzVisiblePerRow = rowComps.length;
            }
            boolean setLabelW = false;
            for(j = 0; j < rowComps.length; j++)
            {
                if(rowComps[j].isVisible())
                {
                    addVgap = true;
                    Component compInt = SapToolbarContainer.getTBComp(rowComps[j]);
                    // label setzen
                    if((j == 0) && (compInt instanceof SapTBLabel))
                    {
                        Dimension prefComp = ((SapTBLabel) compInt).getPreferredSize();
                        // The label's own preferred size is saved only if one was set explicitly,
                        // and null is saved otherwise. Its preferred width then becomes
                        // widthLabelRow0, and that same Dimension object is stored under
                        // kLabelSize.
                        Dimension ownSize = compInt.isPreferredSizeSet() ? new Dimension(prefComp) : null;
                        ((SapTBLabel) compInt).putClientProperty(kLabelOwnSize, ownSize);
                        prefComp.setSize(widthLabelRow0, prefComp.height);
                        ((SapTBLabel) compInt).setPreferredSize(prefComp);
                        ((SapTBLabel) compInt).putClientProperty(kLabelSize, prefComp);
                        setLabelW = true;
                    }
                    Dimension prefComp = compInt.getPreferredSize();
                    // brauche breite
                    double cW = (double) width / anzVisiblePerRow;
                    // Without a leading label, each visible child gets an equal share of the
                    // width. With one, the label gets widthLabelRow0 and the rest split what
                    // remains after it and the LabelSizeLayout default gap. For a width of 300 and
                    // a label width of 80, a single field after the label gets 300 - 80 minus that
                    // gap.
                    if(setLabelW)
                    {
                        if(anzVisiblePerRow > 0)
                        {
                            if(j == 0)
                            {
                                cW = widthLabelRow0;
                            }
                            else
                            {
                                cW = (width - widthLabelRow0 - LabelSizeLayout.getHgapDefault())
                                     / (anzVisiblePerRow - 1.0);
                            }
                        }
                    }
                    // Cells are cut from rounded running positions, so they abut and add up to the
                    // width. A width of 100 over three children gives cW 33.33 and cells at 0, 33
                    // and 67 with widths 33, 34 and 33.
                    int xC = (int) Math.round(rowX);
                    int cWidth = (int) (Math.round(rowX + cW) - xC);
                    // separator
                    int xInt = 0;
                    int cWInt = cWidth;
                    // Separators keep their preferred width and are centred against the whole
                    // usable width, not the cell. Other inner components fill the cell.
                    if((compInt instanceof SapTBSeparator) && (width > prefComp.width))
                    {
                        xInt = (width - prefComp.width) / 2;
                        cWInt = prefComp.width;
                    }
                    // vertical ...
                    int dY = 0;
                    // Inner components keep their preferred height and are centred in the shared
                    // row height; a row of 24 and a preferred height of 20 give dY 2.
                    if(height > prefComp.height)
                    {
                        dY = (height - prefComp.height) / 2;
                    }
                    // jetzt setzen
                    rowComps[j].setBounds(xC, y, cWidth, height);
                    // The child takes the whole cell at the row height, and its inner component
                    // gets the offsets computed above.
                    compInt.setBounds(xInt, dY, cWInt, prefComp.height);
                    // next column
                    rowX += cW;
                    // distance berc ..
                    if(setLabelW && (j == 0))
                    {
                        // The default label gap is skipped after the leading label, matching the
                        // amount subtracted from the other cells' share.
                        rowX += LabelSizeLayout.getHgapDefault();
                    }
                }
                idxC++;
            }
            idxC--;
            if(addVgap)
            {
                // y moves on only for rows with a visible child. It advances by the shared height
                // plus the gap getVGap gives for the row's last child.
                y += height + getVGap(comps, idxC, true);
            }
            idxC++;
        }
    }

    /**
     * Methods implementing the LayoutManager2 interface
     */
    public void addLayoutComponent(Component comp, Object constraints)
    {
    }

    public Dimension maximumLayoutSize(Container target)
    {
        return preferredLayoutSize(target);
    }

    public float getLayoutAlignmentX(Container target)
    {
        return (float) 0.0;
    }

    public float getLayoutAlignmentY(Container target)
    {
        return (float) 0.0;
    }

    public void invalidateLayout(Container target)
    {
    }

    //
    // ermittle vgap
    //
    private int getVGap(Component[] comps, int i, boolean ltr)
    {
        // Returns mVgap unless comps[i] and the following child are SapTBRadioButtonAbapI with
        // equal, non-null group IDs, in which case it returns 0. The following child's visibility
        // is not checked, and every caller here passes ltr as true.
        int gap = mVgap;
        Component compInt = SapToolbarContainer.getTBComp(comps[i]);
        int nextIdx = i + (ltr ? 1 : -1);
        if((i >= 0) && (i < comps.length) && (nextIdx >= 0) && (nextIdx < comps.length))
        {
            if(compInt instanceof SapTBRadioButtonAbapI)
            {
                SapTBRadioButtonAbapI but = (SapTBRadioButtonAbapI) compInt;
                if(but.getGroupId() != null)
                {
                    Component compIntNext = SapToolbarContainer.getTBComp(comps[nextIdx]);
                    // todo liste von gruppen machen!
                    if(compIntNext instanceof SapTBRadioButtonAbapI)
                    {
                        if(but.getGroupId().equals(((SapTBRadioButton) compIntNext).getGroupId()))
                        {
                            gap = 0;
                        }

                    }
                }

            }

        }
        return gap;
    }

}
