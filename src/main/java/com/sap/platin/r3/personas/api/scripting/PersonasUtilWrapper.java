package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper class for the Personas utility functions in scripting.
 */
public class PersonasUtilWrapper extends PersonasBasicComponentWrapper {

    /**
     * Constructor.
     */
    public PersonasUtilWrapper(Object component, Object context) {
        // Both arguments go unchanged to the base wrapper, which holds the component and context;
        // this class adds no fields.
        super(component, context);
    }


    /**
     * Opens the given url.
     * 
     * @param url
     *            The url to be opened.
     */
    public void openUrl(String url) {
    }

    /**
     * Shows a message box.
     * 
     * @param title
     *            The title of the MessageBox.
     * @param text
     *            The text of the MessageBox.
     * @param msgIcon
     *            The icon of the MessageBox.
     * @param msgType
     *            Specifies the type of the MessageBox.
     */
    public void showMessageBox(String title, String text, long msgIcon, long msgType) {
    }

    /**
     * Executes the given script.
     * 
     * @param pFunctionId
     *            The Id of the Script Object.
     */
    public void executeScript(String pFunctionId) {
    }

    /**
     * Changes to the given flavor.
     * 
     * @param pFlavorId
     *            The Id of the flavor.
     */
    public void changeFlavor(String pFlavorId){
    }

}
