package com.sap.platin.base.preference.views;

import com.sap.platin.base.preference.views.basics.AbstractDescriptionComponent;
import com.sap.platin.base.preference.views.basics.AbstractTitleComponent;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Preference view for the system colors.
 */
public class SystemColorSettingsView extends AbstractViewComponent implements PropertyChangeListener {
   /** Caption */
   private static String mViewName = Language.getLanguageString("vsp_JTabbedPane11", "SystemColors");
   /**
    * The description reuses the caption, so both show the same text.
    */
   private static String mDescription = mViewName;

   /** Constructor */
   public SystemColorSettingsView(AbstractDescriptionComponent descr, AbstractTitleComponent title) {
      super(descr, title);
   }
   /**
    * Constructor
    */
   public SystemColorSettingsView() {
      super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
   }

   /**
    * @see ViewComponent
    */
   protected void initComponents() {
   }

   /**
    * @see ViewComponent
    */
   protected void initInternalListeners() {
   }

   /**
    * @see ViewComponent
    */
   protected void removeComponents() {
   }

   /**
    * @see ViewComponent
    */
   protected void removeInternalListeners() {
   }

   /**
    * @see ViewComponent
    */
   protected void updateComponents() {
   }

   /**
    * @see ViewComponent
    */
   protected void updateFonts() {
   }

   /**
    * @see ViewComponent
    */
   protected void prepareViewDefaults() {
   }

   /**
    * @see ViewComponent
    */
   public boolean isProvidingDefaults() {
      // Every lifecycle hook in this view is empty, so it has no components, no defaults and
      // nothing to apply.
      return false;
   }

   /**
    * @see ViewComponent
    */
   protected void doApply() {
   }

   /**
    * Catches the doApply property change and applies the settings.
    * 
    * @param evt
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String propertyName = evt.getPropertyName();

      // The "doApply" event reaches the empty doApply(), so it changes nothing.
      if (("doApply".equals(propertyName))) {
         doApply();
      }

   }

   /**
    * Returns the category of this view
    */
   public static Category getCategory() {
      return Category.DESIGN;
   }

   /**
    * Returns the name of this view
    */
   public static String getViewName() {
      return mViewName;
   }
}
