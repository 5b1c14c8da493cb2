package com.sap.platin.r3.plaf.common;

import com.sap.plaf.common.UIUtils;
import com.sap.platin.r3.personas.PersonasDataI;

import javax.swing.JComponent;

/**
 * UI utilities that also treat components with personas data as custom modified.
 *
 */
public class SAPUIUtils extends UIUtils {
    /***
    * Update the status whether this component is modified with respect to its UI.
    * In this fragment, one more check is added to decide modified behaviour
    * if personas data is set.
    **/
    @Override
    protected boolean isCustomModifiedHelper(JComponent c) {

        // Personas data can only turn the result to true; it never overrides a true from the
        // superclass.
        boolean retVal = super.isCustomModifiedHelper(c);
        if ((c instanceof PersonasDataI) && (((PersonasDataI)c).getPersonasData() != null)){
           // Check if personas data is set
            retVal = true;
        }
        return retVal;
    }
}
