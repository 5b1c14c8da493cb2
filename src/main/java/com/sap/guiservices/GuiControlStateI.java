package com.sap.guiservices;

import com.sap.guiservices.scripting.base.GuiCollectionI;

/**
 * Data Interface for a Data Provider.
 */
public interface GuiControlStateI {
        /**
         * Instances come from GuiServiceI.createControlState(). Entries added through addEntry and
         * addInnerEntry are what getState returns as the control's dumped state.
         */
        public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/GuiControlStateI.java#1 $";



        /**
         * Use this method for any entry of the dumped state of a control
         * @param key
         *            Column 1: Key
         * @param value
         *            Column 3: Value
         */
        public void addEntry(String key, String value, Object... args);

        /**
         * Use this method for any inner entry of the dumped state of a control
         * @param key
         *            Column 1: Key
         * @param value
         *            Column 3: Value
         */
        public void addInnerEntry(String key, String value, Object... args);


        /**
         * Returns the collections representing the control's internal state
         */
        public GuiCollectionI getState();
}
