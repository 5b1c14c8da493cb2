/*
 * Builds a title panel for a preference view: a category icon on the left and, beside it, the view
 * name stacked above the category name, laid out in one row with small gaps. A null category falls
 * back to Category.UNDEFINED for both icon and name. Fonts are applied only through updateFont,
 * which sizes text from the configured general font.
 */
package com.sap.platin.base.preference.views.basics;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.config.GuiConfiguration;

import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 *  Default title component - has an icon and a text
 */
public class DefaultTitleComponent extends AbstractTitleComponent {

  private static final int GAP_VERTICAL = 5;
  private static final int GAP_HORIZONTAL = 5;

  private JLabel mIconLabel;

  private JLabel mViewLabel;
  private JLabel mCategoryLabel;

  public DefaultTitleComponent(String viewName, Category category){
    super();

    // Make the title component non-opaque in order to show the background
		setOpaque(false);    

    Icon icon = (category != null) ? category.getCategoryImage(): Category.UNDEFINED.getCategoryImage();
    String categoryName = (category != null) ? category.getCategoryName(): Category.UNDEFINED.getCategoryName();
    mIconLabel = new JLabel(icon);
    mViewLabel = new JLabel(viewName);
    mCategoryLabel = new JLabel(categoryName);
    mIconLabel.setName("IconLabel");
    // Only the view name gets the title color; the category label keeps its default foreground.
    mViewLabel.setForeground(TITLE_COLOR);
    mViewLabel.putClientProperty("title", "title");

    Box textBox = Box.createVerticalBox();
    textBox.add(mViewLabel);
    textBox.add(Box.createVerticalStrut(GAP_VERTICAL));
    textBox.add(mCategoryLabel);
    textBox.add(Box.createHorizontalGlue());

    // Set the boxlayout for this container.
    super.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    super.add(Box.createHorizontalStrut(GAP_HORIZONTAL));
    super.add(mIconLabel);
    super.add(Box.createHorizontalStrut(GAP_HORIZONTAL));
    super.add(textBox);
    super.add(Box.createHorizontalGlue());
  }

  public Icon getIcon(){
    return mIconLabel.getIcon();
  }

  public void setIcon(Icon icon){
    mIconLabel.setIcon(icon);
  }

  public String getTitle(){
    return mViewLabel.getText();
  }

	public void updateFont(Font genFont) {
  	// Size comes from configuration, not from genFont: with genFontSize 12 the view name is bold
  	// 18.
  	Font boldFont6 = FontInfo.getFont(GuiConfiguration.getStringValue("genFont"),Font.BOLD,GuiConfiguration.getIntValue("genFontSize") + 6);
  	mViewLabel.setFont(boldFont6);
  	mCategoryLabel.setFont(genFont);

		// The icon label only gets a font when font icons are in use, for example bold 20 for size
		// 12.
		if (UIManager.getBoolean("useFontIcons")) {
      Font boldFont8 = FontInfo.getFont(GuiConfiguration.getStringValue("genFont"),Font.BOLD,GuiConfiguration.getIntValue("genFontSize") + 8);
  		mIconLabel.setFont(boldFont8);
		}
  }
} // Class DefaultTitleComponent
