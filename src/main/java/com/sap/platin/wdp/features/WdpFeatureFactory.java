package com.sap.platin.wdp.features;

import com.sap.platin.base.util.GuiInterfaceDescriptor;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.HashMap;

public class WdpFeatureFactory 
{
   /**
    * Each interface listed here is mapped by the static block to its implementors in
    * mExtensionPackages. Interfaces with no implementors get no map entry.
    */
   private static final Class[] mExtensionClasses = new Class[]
                                                           {
      WdpTableExtensionI.class
                                                           };

   private static final String[] mExtensionPackages = new String[]
                                                           {
      "com.sap.platin.wdp.features"
                                                           };

   private static HashMap mExtensionsByClass = new HashMap();

   static {
      for(int i=0; i<mExtensionClasses.length; i++){
         ArrayList cls = GuiInterfaceDescriptor.findImplementors
         (
               mExtensionPackages, 
               mExtensionClasses[i], 
               true
         );

         if (cls.size() > 0) {
            mExtensionsByClass.put(
                  mExtensionClasses[i], 
                  (Class[]) cls.toArray(new Class[cls.size()])
                  );
         }
      }
   }
   
   /**
    * Creates a feature of type <code>cls</code>
    * @param cls - feature class
    * @return created feature or null if the class is no feature or the feature is not active
    */

   public static WdpFeatureI createFeature(Class cls)
   {
      WdpFeatureI retVal = null;

      // Returns null if cls is not a WdpFeatureI or cannot be instantiated with a public no-arg
      // constructor. It also returns null if the feature is inactive, unless trace "ALLFEATURES"
      // is on.
      if(WdpFeatureI.class.isAssignableFrom(cls)){
         try {
            WdpFeatureI f = (WdpFeatureI)cls.newInstance();
            // For testing: Create all extensions
            if(f.isFeatureActive() || T.race("ALLFEATURES")){
               retVal = f;
            }
         } catch (InstantiationException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         }
      }

      return retVal;
   }

   /**
    * Lists all features for a given feature base class
    * @param key - feature base class
    * @return all features as Class-Array
    */ 

   public static Class[] getFeatures(Class key)
   {                 
      // Default return value
      Class [] retVal = {};

      // Features are listed only while trace "FEATURE" is on. The returned array is the stored
      // one, so callers must not modify it.
      if(T.race("FEATURE") && mExtensionsByClass.containsKey(key)){

         // Get the feature classes for the base class
         retVal = (Class[]) mExtensionsByClass.get(key); 
      }

      return retVal;
   }
}
