/*
 * Builds a vertical list of category boxes from the PrefViewFactory nodes, with one button per
 * view. Clicking an entry, or selecting it through enableItem, first tells PrefFrame. It then
 * highlights that entry in every box while clearing every other highlight, and fires
 * "link_pressed". mBoxes keeps the boxes in display order, so font changes and enable requests
 * reach every entry.
 */
package com.sap.platin.base.preference;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.preference.util.PrefListNode;
import com.sap.platin.base.preference.util.PrefViewFactory;
import com.sap.platin.base.preference.views.basics.Category;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Class PrefOverviewPanel lists the views of the preferences window by category. Choosing
 * a view fires the property "link_pressed" with its PrefListNode.
 */
public class PrefOverviewPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * The boxes in the order they were added; enableItem, changeFont and itemChosen all walk this
     * list.
     */
    private final List<CategoryBox> mBoxes = new ArrayList<CategoryBox>();

    public PrefOverviewPanel()
    {
        super();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        CategoryBox box = null;
        for (PrefListNode node : PrefViewFactory.getInstance().getNodes())
        {
            // A new box starts whenever a node's category differs, by reference, from the previous
            // node's. Nodes are therefore grouped only if the factory returns them grouped:
            // categories A, A, B, A give three boxes, with A shown twice.
            if (box == null || box.getCategory() != node.getCategory())
            {
                box = new CategoryBox(node.getCategory());
                mBoxes.add(box);
                add(box);
            }
            box.addItem(node);
        }
        // The glue takes up the spare height, so the boxes stay packed at the top.
        add(Box.createVerticalGlue());
    }

    /**
     * Enables or disables the entry of the view and chooses it if asked to.
     */
    public void enableItem(String viewName, boolean enable, boolean select)
    {
        for (CategoryBox box : mBoxes)
        {
            for (CategoryBox.ItemComponent item : box.mItems)
            {
                // Every box is searched, so each entry with this view name is changed, not only
                // the first.
                if (item.getNode().getViewName().equals(viewName))
                {
                    item.setEnabled(enable);
                    // doClick runs the entry's actionPerformed, so selecting takes the same path
                    // as a mouse click; only an enabled entry is clicked.
                    if (enable && select)
                        item.doClick();
                }
            }
        }
    }

    public void changeFont()
    {
        String name = GuiConfiguration.getStringValue("genFont");
        int size = GuiConfiguration.getIntValue("genFontSize");
        // A configured size of zero or less falls back to 12 points.
        Font font = new Font(name, Font.PLAIN, size > 0 ? size : 12);
        for (CategoryBox box : mBoxes)
            box.changeFont(font);
    }

    private void itemChosen(CategoryBox.ItemComponent item)
    {
        // Every box is told, so the highlight moves even when the previous choice was in another
        // category.
        for (CategoryBox box : mBoxes)
            box.highlight(item);
        // With a null old value the event fires on every choice, even when the same node is chosen
        // twice.
        firePropertyChange("link_pressed", null, item.getNode());
    }

    /**
     * The views of one category.
     */
    public class CategoryBox extends JPanel
    {
        private static final long serialVersionUID = 1L;

        private final Category mCategory;
        private final JLabel mTitle;
        private final List<ItemComponent> mItems = new ArrayList<ItemComponent>();

        public CategoryBox(Category category)
        {
            mCategory = category;
            setOpaque(false);
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            mTitle = new JLabel(category.getCategoryName(), category.getCategoryImage(), JLabel.LEADING);
            mTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
            add(mTitle);
        }

        public Category getCategory()
        {
            return mCategory;
        }

        public String getCategoryName()
        {
            return mCategory.getCategoryName();
        }

        void addItem(PrefListNode node)
        {
            ItemComponent item = new ItemComponent(node);
            mItems.add(item);
            add(item);
        }

        void highlight(ItemComponent chosen)
        {
            // Clears the highlight on every other entry of this box.
            for (ItemComponent item : mItems)
                item.setPermanentlyHighlighted(item == chosen);
        }

        void changeFont(Font font)
        {
            // Category titles use the bold form of the same font as the entries.
            mTitle.setFont(font.deriveFont(Font.BOLD));
            for (ItemComponent item : mItems)
                item.setFont(font);
        }

        /**
         * The entry of a view; the entry of the view shown stays highlighted.
         */
        public class ItemComponent extends JButton implements ActionListener
        {
            private static final long serialVersionUID = 1L;

            private final PrefListNode mNode;
            private boolean mHighlighted = false;

            public ItemComponent(PrefListNode node)
            {
                // The button text is the view name, which enableItem also matches on.
                super(node.getViewName());
                mNode = node;
                setAlignmentX(Component.LEFT_ALIGNMENT);
                setHorizontalAlignment(LEADING);
                setBorder(BorderFactory.createEmptyBorder(2, 20, 2, 5));
                setContentAreaFilled(false);
                setOpaque(false);
                addActionListener(this);
            }

            public PrefListNode getNode()
            {
                return mNode;
            }

            public boolean isPermanentlyHighlighted()
            {
                return mHighlighted;
            }

            void setPermanentlyHighlighted(boolean highlighted)
            {
                mHighlighted = highlighted;
                // The entry is opaque only while highlighted, so that the selection background is
                // painted; otherwise the panel behind it shows through.
                setOpaque(highlighted);
                Color c = UIManager.getColor("List.selectionBackground");
                // Without a "List.selectionBackground" colour, the background is set to null and
                // so is inherited from the parent.
                setBackground(highlighted && c != null ? c : null);
                repaint();
            }

            public void actionPerformed(ActionEvent e)
            {
                // PrefFrame is told first; after that, itemChosen highlights this entry and fires
                // "link_pressed".
                PrefFrame.getInstance().setSelectedItem(this);
                itemChosen(this);
            }
        }
    }
}
