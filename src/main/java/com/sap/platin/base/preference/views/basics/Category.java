package com.sap.platin.base.preference.views.basics;

import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.util.Language;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 *  Defines an category of the preference dialog and
 *  connects the rank of the category with a view representing an certain category.
 */
public class Category {
  /**
   *  This is the default category. If an view is assigned to no category
   *  this is the parent category of this view.
   */
  public static final Category UNDEFINED = new Category(Language.getLanguageString("pref_otherCategory", "Other"),
                                                            LayoutUtilities.getIcon(UIManager.getString("PrefCategoryOther.iconName")),
                                                            0);

  /**
   *  This category is used to store all views in the category "Configuration"
   */
  public static final Category CONFIG = new Category(Language.getLanguageString("cp_mConfigTitle", "Configuration"),
                                                      LayoutUtilities.getIcon(UIManager.getString("PrefCategoryConfiguration.iconName")),
                                                      2);

  /**
   *  This category is used to store all views in the category "Design"
   */
  public static final Category DESIGN = new Category(Language.getLanguageString("cp_designL", "Design"),
                                                      LayoutUtilities.getIcon(UIManager.getString("PrefCategoryDesign.iconName")),
                                                      1);

  /**
   *  This category is used to store all views in the category "Desktop"
   */
  public static final Category DESKTOP_INTGR = new Category(Language.getLanguageString("dip_dipTitle", "Desktop"),
                                                            LayoutUtilities.getIcon(UIManager.getString("PrefCategoryDesktop.iconName")),
                                                            0);

  /**
   *  This category is used to store all views in the category "Web AS ABAP"
   */
  public static final Category R3_CONFIG = new Category(Language.getLanguageString("cp_mR3OptionsTitle", "Web AS ABAP"),
                                                            LayoutUtilities.getIcon(UIManager.getString("PrefCategoryWebAsAbap.iconName")),
                                                            1);

  /**
   *  This category is used to store all views in the category "Web Dynpro"
   */
  public static final Category WD_CONFIG = new Category(Language.getLanguageString("cp_mWdpOptionsTitle", "Web Dynpro"),
                                                            LayoutUtilities.getIcon(UIManager.getString("PrefCategoryWebDynpro.iconName")),
                                                            1);

  /**
   *  This category is used to store all views in the category "NWBC"
   */
  public static final Category NWBC_CONFIG = new Category(Language.getLanguageString("cp_mNWBCOptionsTitle", "NWBC"),
                                                            LayoutUtilities.getIcon(UIManager.getString("PrefCategoryOther.iconName")),
                                                            1);

  /**
   * Set only by the private constructor and never changed, so the constants above are the only
   * instances.
   */
  private String mName;
  private Icon mIcon;
  /**
   * Ranks are not unique: UNDEFINED and DESKTOP_INTGR share 0, and four categories share 1, so a
   * rank alone cannot identify a category.
   */
  private int mRank;

  /**
   *  Creates a new category  with the given name, image and rank
   */
  private Category(String name, Icon icon, int rank) {
    mName = name;
    mIcon = icon;
    mRank = rank;
  }

  /**
   *  Returns the name of this category.
   */
  public String getCategoryName(){
    return mName;
  }

  /**
   *  Returns the image of this category.
   */
  public Icon getCategoryImage(){
    return mIcon;
  }

  /**
   * Returns the rank of this category
   */
  public int getCategoryRank(){
    return mRank;
  }

  /**
   *  Overwrite equals method of Object. Two categories are equal,
   *  if they have the same name, image and rank.
   *  @param obj Object you compare this category with
   */
  public boolean equals(Object obj){
    // All three fields must match. NWBC_CONFIG reuses the "Other" icon name, so it differs from
    // UNDEFINED only by name and rank.
    if(obj instanceof Category){
      Category cat = (Category)obj;
      // Access the private mName property of the given category
      if((cat.mName.equals(mName)) && (cat.mIcon.equals(mIcon)) && (cat.mRank == mRank)){
        return true;
      }
    } // End of if(obj is category)
    return false;
  }

  /**
   * The localized name is the string form, so any list holding categories displays it.
   */
  public String toString(){
    // Return the name of the category
    return getCategoryName();
  }
}
