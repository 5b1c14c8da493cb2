package com.sap.platin.base.preference.util;

import com.sap.plaf.common.UIUtils;
import com.sap.plaf.synth.WindowBorder;
import com.sap.platin.base.awt.LabelLayout;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.BaseGroupBox;
import com.sap.platin.base.util.FileSelector;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicRadioButtonUI;
import javax.swing.text.JTextComponent;

/**
 * Static layout helpers for the preference screens: group boxes, window borders, insets,
 * label/field rows, integer input and fonts.
 */
public class LayoutUtilities
  {

    /**
     * Builds the JBox environment around the content panel
     *
     * @param contPanel
     * @return BaseGroupBox containing the panel
     */
    public static BaseGroupBox createBoxLayout(JComponent contPanel, String title)
      {
        BaseGroupBox box = createBox(title);
        box.add(contPanel);
        return box;
      }

    /**
     * Returns a Box object with the given title and a box layout for
     * the Y-axis.
     * 
     * @param title - The  title to be set to the returned JBox
     * @return the JBox object
     */
    public static BaseGroupBox createBox(String title)
      {
        // A BoxLayout must be created for the same container it is installed on, otherwise it
        // fails at layout time.
        BaseGroupBox group = new BaseGroupBox();
        group.setLayout(new BoxLayout(group, 
            BoxLayout.Y_AXIS));
        group.setText(title);
        return group;
      }

    public static Border getWindowBorder()
    {
      Insets ins = getWindowInsets();
      return new WindowBorder(ins);
    }

    /**
     * Only JFrame and JDialog are handled; other Window types are left untouched. setUndecorated
     * may be called, so this must run before the window becomes displayable.
     */
    public static void setupWindowBorder(Window window) {
      if (window instanceof JFrame) {
          JFrame jframe = (JFrame) window;
          setUIproperties(jframe);
          JComponent contentPane = (JComponent) jframe.getContentPane();
          contentPane.setBorder(getWindowBorder());
      } else if (window instanceof JDialog) {
          JDialog jdialog = (JDialog) window;
          setUIproperties(jdialog);
          JComponent contentPane = (JComponent) jdialog.getContentPane();
          contentPane.setBorder(getWindowBorder());
      }  
    }

    /**
     * Sets the window border on systems, where no top border is wanted.
     *
     * @param window
     * @param macOnly Assign the border only on MAC systems
     */
    public static void setupWindowBorderNoTop(Window window, boolean macOnly)
      {
        // The undecorated setting is applied in every case. With macOnly true, the border is set
        // only on macOS.
        if (window instanceof JFrame)
          {
            JFrame jframe = (JFrame)window;
            setUIproperties(jframe);
            JComponent contentPane = (JComponent)jframe.getContentPane();

            if ((!macOnly) ||
                          (macOnly && (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX)))
                {
                    contentPane.setBorder(getWindowBorderNoTop());
                }
          }
        else if (window instanceof JDialog)
          {
            JDialog jdialog = (JDialog)window;
            setUIproperties(jdialog);
            JComponent contentPane = (JComponent)jdialog.getContentPane();

            if ((!macOnly) ||
                          (macOnly && (SystemInfo.getOSClass() == SystemInfo.CLASS_MACOSX)))
                {
                    contentPane.setBorder(getWindowBorderNoTop());
                }
          }
      }

    public static boolean isDefaultLookAndFeelDecorated() {
      return UIUtils.isDefaultLookAndFeelDecorated();
    }

    public static void setUIproperties(JFrame frame) {
      if ( isDefaultLookAndFeelDecorated() ){
        frame.setUndecorated(true);
      }
    }

    public static void setUIproperties(JDialog dialog) {
      if ( isDefaultLookAndFeelDecorated() ){
        dialog.setUndecorated(true);
      }
    }

    public static Border getEmptyBorder()
    {
      Insets ins = getWindowInsets();
      return BorderFactory.createEmptyBorder(ins.top, ins.left, ins.bottom, ins.right);
    }


    public static Border getWindowBorderNoTop()
    {
      Insets ins = getWindowInsets();
      // getWindowInsets returns a new object on each call, so zeroing top here affects no other
      // caller. The result is top 0 and 12 on the other sides.
      ins.top = 0;
      return new WindowBorder(ins);
    }

    public static Insets getWindowInsets()
    {
      // 12 pixels on every side. A fresh instance each time, so callers may modify it.
      return new Insets(12, 12, 12, 12);
    }
    /**
     * Returns the standard border insets
     */
    public static Insets getStdInsets()
    {
      return new Insets(10, 0, 10, 0);
    }

    /**
     * Insets for the sub-components in the top-level panels
     * @return the insets
     */
    public static Insets getSubInsets()
    {
      return new Insets(5, 15, 10, 5);
    }

    /**
     * The left inset lines sub-components up with the button's text: icon width plus icon-text
     * gap. A 13-pixel icon with a 4-pixel gap gives 17. Without a BasicRadioButtonUI icon, the
     * width falls back to 16.
     */
    public static Insets getSubInsets(JToggleButton cb)
    {
      Icon icon = null;
      if (cb.getUI() instanceof BasicRadioButtonUI)
        {
          BasicRadioButtonUI ui = (BasicRadioButtonUI)cb.getUI();
          icon = ui.getDefaultIcon();
        }

      int left = 16;
      if (icon != null)
        left = icon.getIconWidth();

      left += cb.getIconTextGap();

      return new Insets(5, left, 10, 5);
    }

    public static void addField(Container container, JLabel label,
                                JComponent field, JComponent fieldAdd)
    {
      // Nulls become empty labels, so every call adds exactly three components and later rows keep
      // their column positions.
      if (label == null)
        label = new JLabel("");
      if (field == null)
          field = new JLabel("");
      if (fieldAdd == null)
        fieldAdd = new JLabel("");
      container.add(label);
      // Links the label to the field for mnemonics and accessibility.
      label.setLabelFor(field);
      // The label is aligned to the leading edge of the container's orientation.
      if(container.getComponentOrientation().isLeftToRight())
        label.setHorizontalAlignment(SwingConstants.LEFT);
      else
        label.setHorizontalAlignment(SwingConstants.RIGHT);
      container.add(field);
      container.add(fieldAdd);
    }

    /**
     * Shortcut to add a slider row to a panel arranged with LabelLayout: the label, then the
     * slider in the field column.
     */
    public static void addSlider(Container container, JLabel label, JSlider slider)
    {
      addField(container, label, slider, null);
    }

    public static void addField(Container container, FileSelector fs)
    {
      addField(container, fs.mLabel, fs.mTextField, fs.mButton);
    }

    /**
     * Shortcut to add a separator in the second column of a panel
     * arranged with LabelLayout
     *
     * @param container Container to which the separator components should be added.
     */
    public static void addFieldSeparator(Container container)
    {
      // The container must use LabelLayout, otherwise the cast throws ClassCastException. One
      // component is added per column, with the separator only in the second column (index 1).
      LabelLayout layout = (LabelLayout)container.getLayout();

      for (int i = 0; i < layout.getCols(); i++)
        {
          if (i == 1)
              container.add(new LabelLayoutSeparator());
          else
              container.add(new JLabel(""));
        }
    }

    public static class LabelLayoutSeparator extends JComponent
    {
      public final static int SMALL_HEIGHT = 1;
      public final static int LARGE_HEIGHT = 6;

      public LabelLayoutSeparator()
      {
        this(SMALL_HEIGHT);
      }

      public LabelLayoutSeparator(int height)
      {
        // Minimum, preferred and maximum are equal, so layouts that honor them keep the height
        // fixed at 1 or 6 pixels.
        Dimension dim = new Dimension(1, height);
        setPreferredSize(dim);
        setMinimumSize(dim);
        setMaximumSize(dim);
      }
    }

    /**
     * Returns true and stores the value when the text parses as a decimal int. Empty text, spaces,
     * non-digits or values outside the int range are logged and return false, leaving the
     * configuration unchanged.
     */
    public static boolean saveIntVal(JTextComponent entryField, String configKey, String errMes)
    {
      boolean retVal = true;

      try
        {
          String str = entryField.getText();

          // A leading "+" or "-" is accepted; surrounding whitespace is not.
          Integer i = Integer.valueOf(str,10);

          if (i != null)
            {
              int max = i.intValue();
              GuiConfiguration.put(configKey, max);
            }
        } catch (NumberFormatException e)
        {
          T.raceError("CacheView.saveIntVal() NumberFormatException when saving " + errMes + ". Value=<"
            + entryField.getText() + ">"
            , e);
          // It returns false, so a message dialog can be displayed.
          retVal = false;
        }
      return retVal;
    }

    /** Updates all Fonts recursively
     *
     * @param comp Component to update the font
     *
     * @param font The new font for component and all Subcomponents
     */

    public static void updateFont(Container comp, Font font)
    {
      //Set font to the Component itself
      comp.setFont(font);
      // Only JComponent children are descended into. Plain AWT containers get the font but their
      // own children do not. Titled borders are updated only on Box children.
      for ( int i = 0; i < comp.getComponentCount(); i++ )
        {
          Component compChild = comp.getComponent(i);
          // now for the subcomponents
          compChild.setFont(font);
          // Titled borders of boxes get the new font too
          if(compChild instanceof Box)
            {
              Border bo = ((Box)compChild).getBorder();
              if((bo instanceof TitledBorder))
                ((TitledBorder)bo).setTitleFont(font);
            }
          if (compChild instanceof JComponent)
            updateFont((JComponent)compChild, font);
        }
    }

    public static ImageIcon getIcon(String iconName){
      Icon icon = GuiBitmapMgr.getIcon(iconName);
      if (icon == null || icon instanceof ImageIcon)
        return (ImageIcon) icon;
      // Icons that are painted (for example font icons) are drawn into an image.
      BufferedImage image = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      icon.paintIcon(null, g, 0, 0);
      g.dispose();
      return new ImageIcon(image);
    }

  }
