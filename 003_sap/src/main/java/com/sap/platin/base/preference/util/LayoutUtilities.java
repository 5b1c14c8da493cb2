package com.sap.platin.base.preference.util;

import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.util.FileSelector;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicRadioButtonUI;
import javax.swing.text.JTextComponent;

/**
 * This uility class provides commonly used layouts for the various views contained
 * in the preferences application.
 */
public class LayoutUtilities {

    /**
     * Creates a vertical group box with the given title containing the given panel.
     */
    public static BaseGroupBox createBoxLayout( JComponent contPanel, String title ) {
        BaseGroupBox box = LayoutUtilities.createBox(title);
        box.add(contPanel);
            return box;
    }
   
    public static BaseGroupBox createBox(String title) {
        BaseGroupBox group = new BaseGroupBox();
        group.setLayout( new BoxLayout(group, BoxLayout.Y_AXIS) );
		group.setText(title);

        return group;
    }

    /**
     * Returns a fixed border that can be used at the edge of a window.
     * @return Border
     */
    public static Border getWindowBorder() {
        Insets ins = getWindowInsets();
        return BorderFactory.createEmptyBorder( 
            ins.top, ins.left, ins.bottom, ins.right );
    }
    
    public static Insets getWindowInsets() {
        return new Insets( 12, 12, 12, 12 );
    }

    public static Insets getStdInsets() {
        return new Insets( 10, 0, 10, 0 ); 
    }

    public static Insets getSubInsets() {
        return new Insets( 5, 15, 10, 5 ); 
    }

    public static Insets getSubInsets( JToggleButton cb ) {
        Icon icon = null;    
        if( cb.getUI() instanceof BasicRadioButtonUI ) {
            BasicRadioButtonUI ui = (BasicRadioButtonUI)cb.getUI();
            icon = ui.getDefaultIcon();
        }
        int left = 16;
        if( icon != null ) {
            left = icon.getIconWidth();
        }
        left += cb.getIconTextGap();
        return new Insets( 5, left, 10, 5 ); 
    }

    /**
     * Adds a row of fields represented by their label, field and additional component to a panel with
     * a LabelLayout.
     * @param container The container for the new components.
     * @param label Label describing the field.
     * @param field A counting field, e.g. a JTextField or a JFileChooser
     * @param fieldAdd An additional field, e.g. a JButton for fileChooser 
     */
    public static void addField(Container container, 
        JLabel label, JComponent field, JComponent fieldAdd) {

        if(label==null) 
            label = new JLabel("");
        if(field==null) 
            field = new JLabel("");
        if(fieldAdd==null) 
            fieldAdd = new JLabel("");
        container.add(label);
        label.setLabelFor(field);
        if (container.getComponentOrientation().isLeftToRight()) {
            label.setHorizontalAlignment(JLabel.LEFT);
        } else {
            label.setHorizontalAlignment(JLabel.RIGHT);
        }
        container.add(field);
        container.add(fieldAdd);
    }
    
    /**
     * @param container The container for the new components.
     * @param fs The file selector.
     */
    public static void addField(Container container, FileSelector fs) {
        addField( container, fs.mLabel, fs.mTextField, fs.mButton );
    }
    
    
    /**
     * Inserts a row separator into a panel containing a LabelLayout.
     */
    public static void addFieldSeparator(Container container) {
        LabelLayout layout = (LabelLayout) container.getLayout();
        for (int i = 0; i < layout.getCols(); i++) {
            if (i == 1) {
                container.add(new LabelLayoutSeparator());
            } else {
                container.add(new JLabel(""));
            }
        }
   }

    /**
     * Separator for small views.
     * Create an empty JComponent with fixed size and use it as a separator element.
     *
     */
    public static class LabelLayoutSeparator extends JComponent {
        public final static int SMALL_HEIGHT = 1;
        public final static int LARGE_HEIGHT = 6;

        public LabelLayoutSeparator() {
            this(SMALL_HEIGHT);
        }

        public LabelLayoutSeparator(int height) {
            Dimension dim = new Dimension(1, height);
            setPreferredSize(dim);
            setMinimumSize(dim);
            setMaximumSize(dim);
        }
    }

    /**
     * Saves the int value of the given text field under the given config key;
     * Tests for NumberFormatException and return success of save.
     * @param entryField
     * @param configKey
     * @param errMes
     * @return boolean
     */
    public static boolean saveIntVal(JTextComponent entryField, String configKey, String errMes) {
        boolean retVal = true;
        try {
            String str = entryField.getText();
            Integer i = Integer.valueOf(str, 10);
            if (i != null) {
            int max = i.intValue();
            GuiConfiguration.put(configKey, max);
          }
        }
        catch (NumberFormatException e) {
            T.raceError("CacheView.saveIntVal() NumberFormatException when saving " + errMes + ". Value=<" + entryField.getText() + ">", e);
            retVal = false;
        }
        return retVal;
    }

    /**
     * Update font attribute of a component and all its children. 
     * The titled border has to be updated too.
     * 
     * @param comp
     * @param font
     */
    public static void updateFont(JComponent comp, Font font) {
        comp.setFont(font);
        for(int i=0;i<comp.getComponentCount();i++) {
            Component compChild = comp.getComponent(i);
            compChild.setFont(font);
            if(compChild instanceof Box) {
                Border bo = ((Box)compChild).getBorder();
                if(bo instanceof TitledBorder) {
                    ((TitledBorder)bo).setTitleFont( font );
                }
            }
            if(compChild instanceof JComponent) {
                updateFont((JComponent)compChild, font);
            }
        }
    }

    /**
     * Gets the icon of the preferences view specified by name.
     * @param iconName The name of the icon file.
     * @return The icon.
     */
    public static ImageIcon getIcon(String iconName) {
        return GuiBitmapMgr.getIcon("com/sap/platin/base/bitmaps/" + iconName);
    }
}
