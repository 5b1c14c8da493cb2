/*
 * Translates between three naming schemes for GUI controls and creates objects from those names.
 * Three static tables are filled once, at class load. The first maps the canonical class name of a
 * live GUI control to a Personas delegate class. The second maps a Personas component name to a
 * delegate class. The third maps the same Personas names to a creation string for
 * GuiAutomationDispatcher. createGuiObject builds a GUI object from the third table, while the two
 * delegate factories instantiate a delegate through its no-argument constructor; a lookup miss or
 * a caught creation failure is reported and yields null.
 */
package com.sap.platin.r3.personas;

import com.sap.guiservices.scripting.base.GuiShellI;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.personas.api.PersonasBasicComponent;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiBox;
import com.sap.platin.r3.personas.api.PersonasGuiButton;
import com.sap.platin.r3.personas.api.PersonasGuiCTextField;
import com.sap.platin.r3.personas.api.PersonasGuiCalendar;
import com.sap.platin.r3.personas.api.PersonasGuiCheckBox;
import com.sap.platin.r3.personas.api.PersonasGuiComboBox;
import com.sap.platin.r3.personas.api.PersonasGuiComponent;
import com.sap.platin.r3.personas.api.PersonasGuiContainerShell;
import com.sap.platin.r3.personas.api.PersonasGuiCustomControl;
import com.sap.platin.r3.personas.api.PersonasGuiDataTip;
import com.sap.platin.r3.personas.api.PersonasGuiDialogShell;
import com.sap.platin.r3.personas.api.PersonasGuiDockShell;
import com.sap.platin.r3.personas.api.PersonasGuiFrameWindow;
import com.sap.platin.r3.personas.api.PersonasGuiGridView;
import com.sap.platin.r3.personas.api.PersonasGuiHtmlViewer;
import com.sap.platin.r3.personas.api.PersonasGuiLabel;
import com.sap.platin.r3.personas.api.PersonasGuiLine;
import com.sap.platin.r3.personas.api.PersonasGuiMainWindow;
import com.sap.platin.r3.personas.api.PersonasGuiMenu;
import com.sap.platin.r3.personas.api.PersonasGuiMenuBar;
import com.sap.platin.r3.personas.api.PersonasGuiModalWindow;
import com.sap.platin.r3.personas.api.PersonasGuiOKCodeField;
import com.sap.platin.r3.personas.api.PersonasGuiPasswordField;
import com.sap.platin.r3.personas.api.PersonasGuiPicture;
import com.sap.platin.r3.personas.api.PersonasGuiRadioButton;
import com.sap.platin.r3.personas.api.PersonasGuiScript;
import com.sap.platin.r3.personas.api.PersonasGuiScrollContainer;
import com.sap.platin.r3.personas.api.PersonasGuiShell;
import com.sap.platin.r3.personas.api.PersonasGuiSplitterShell;
import com.sap.platin.r3.personas.api.PersonasGuiStatusBar;
import com.sap.platin.r3.personas.api.PersonasGuiStickyNote;
import com.sap.platin.r3.personas.api.PersonasGuiTab;
import com.sap.platin.r3.personas.api.PersonasGuiTabStrip;
import com.sap.platin.r3.personas.api.PersonasGuiTableControl;
import com.sap.platin.r3.personas.api.PersonasGuiTextComponent;
import com.sap.platin.r3.personas.api.PersonasGuiTextEdit;
import com.sap.platin.r3.personas.api.PersonasGuiTextField;
import com.sap.platin.r3.personas.api.PersonasGuiTitleBar;
import com.sap.platin.r3.personas.api.PersonasGuiToggleButton;
import com.sap.platin.r3.personas.api.PersonasGuiToolBar;
import com.sap.platin.r3.personas.api.PersonasGuiToolBarSeparator;
import com.sap.platin.r3.personas.api.PersonasGuiTree;
import com.sap.platin.r3.personas.api.PersonasGuiUserArea;
import com.sap.platin.r3.personas.api.PersonasGuiUtils;
import com.sap.platin.r3.personas.api.PersonasGuiVComponent;
import com.sap.platin.r3.personas.api.PersonasGuiVContainer;
import com.sap.platin.r3.personas.api.PersonasSapGrid;
import com.sap.platin.trace.T;

import java.util.HashMap;
import java.util.Map;

/**
 * GUI Scripting for Personas support
 * Class which implements methods to create Personas and GUI objects
 */
public class PersonasObjectFactory
{
    /**
     * Map with mapping between Swing/SAP controls and their Personas representation
     */
    private static HashMap<String, Class<? extends PersonasBasicComponent>> gui2personasClass = null;
    static {
        // Keys must equal the string that getCanonicalName returns, and lookup is exact, so a
        // subclass of a listed control does not inherit its entry and gets no delegate unless it
        // is added here too.
        gui2personasClass = new HashMap<String, Class<? extends PersonasBasicComponent>>();

        // GuiSwingComponent -> GuiVComponent
        gui2personasClass.put("com.sap.platin.r3.control.GuiTableControl", PersonasGuiTableControl.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiLine", PersonasGuiLine.class);
        gui2personasClass.put("com.sap.components.controls.textEdit.SapTextEdit", PersonasGuiTextEdit.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiToolBar", PersonasGuiToolBar.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiScrollContainer", PersonasGuiScrollContainer.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiMenuBar", PersonasGuiMenuBar.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiUserArea", PersonasGuiUserArea.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiMainWindow", PersonasGuiMainWindow.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiCheckBox", PersonasGuiCheckBox.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiPasswordField", PersonasGuiPasswordField.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiModalWindow", PersonasGuiModalWindow.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiHtmlViewer", PersonasGuiHtmlViewer.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiTitleBar", PersonasGuiTitleBar.class);
        // Two grid implementations get different delegates: this Grid class maps to
        // PersonasGuiGridView, while the advancedGrid SapGrid below maps to PersonasSapGrid.
        gui2personasClass.put("com.sap.platin.base.control.grid.Grid", PersonasGuiGridView.class);
        // Entries for hosted control classes such as SapTree, SapTextEdit, SapCalendar and SapGrid
        // also match when the object passed in is a GuiShellI whose bean has that class, because
        // createPersonasDelegateForGuiControl tries the bean's class name first.
        gui2personasClass.put("com.sap.components.controls.tree.SapTree", PersonasGuiTree.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiPicture", PersonasGuiPicture.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiTextField", PersonasGuiTextField.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiCTextField", PersonasGuiCTextField.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiLabel", PersonasGuiLabel.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiOKCodeField", PersonasGuiOKCodeField.class);
        gui2personasClass.put("com.sap.components.controls.calendar2.SapCalendar", PersonasGuiCalendar.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiFrameWindow", PersonasGuiFrameWindow.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiComboBox", PersonasGuiComboBox.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiTab", PersonasGuiTab.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiButton", PersonasGuiButton.class);
        gui2personasClass.put("com.sap.platin.r3.control.GuiMenu", PersonasGuiMenu.class); 
        gui2personasClass.put("com.sap.platin.r3.control.GuiBox", PersonasGuiBox.class); 
        gui2personasClass.put("com.sap.platin.r3.control.GuiRadioButton", PersonasGuiRadioButton.class); 
        // The cet shell classes are the fallback keys when a shell's bean class has no entry,
        // since the shell's own canonical name is then looked up instead.
        gui2personasClass.put("com.sap.platin.r3.cet.GuiCustomControl", PersonasGuiCustomControl.class); 
        gui2personasClass.put("com.sap.platin.r3.cet.GuiShell", PersonasGuiShell.class); 
        gui2personasClass.put("com.sap.platin.r3.cet.GuiSplitterShell", PersonasGuiSplitterShell.class); 
        gui2personasClass.put("com.sap.platin.r3.cet.GuiContainerShell", PersonasGuiContainerShell.class); 
        gui2personasClass.put("com.sap.platin.r3.control.GuiTabStrip", PersonasGuiTabStrip.class); 
        gui2personasClass.put("com.sap.components.controls.advancedGrid.SapGrid", PersonasSapGrid.class);
    }
    /**
     * Map with mapping between Personas controls and their implementation class
     */
    private static HashMap<String, Class<? extends PersonasBasicComponent>> personasClass = null;
    static {
        // This table and classMapping below use exactly the same 47 keys, so a Personas name added
        // to one should be added to the other, or one of the two factory paths will report it as
        // unknown.
        personasClass = new HashMap<String, Class<? extends PersonasBasicComponent>>();
        // The four base names are mapped to base delegate classes too; createPersonasDelegate
        // returns null for them if reflection reports that the class cannot be instantiated.
        personasClass.put("BasicComponent", PersonasBasicComponent.class);
        personasClass.put("GuiComponent", PersonasGuiComponent.class);
        personasClass.put("GuiVComponent", PersonasGuiVComponent.class);
        personasClass.put("GuiVContainer", PersonasGuiVContainer.class);
        personasClass.put("GuiButton", PersonasGuiButton.class);
        personasClass.put("GuiCheckBox", PersonasGuiCheckBox.class);
        personasClass.put("GuiComboBox", PersonasGuiComboBox.class);
        personasClass.put("GuiToggleButton", PersonasGuiToggleButton.class);
        personasClass.put("GuiLine", PersonasGuiLine.class);
        personasClass.put("GuiRadioButton", PersonasGuiRadioButton.class);
        personasClass.put("GuiTextComponent", PersonasGuiTextComponent.class);
        personasClass.put("GuiTextField", PersonasGuiTextField.class);
        personasClass.put("GuiCTextField", PersonasGuiCTextField.class);
        personasClass.put("GuiLabel", PersonasGuiLabel.class);
        personasClass.put("GuiPasswordField", PersonasGuiPasswordField.class);
        personasClass.put("GuiFrameWindow", PersonasGuiFrameWindow.class);
        personasClass.put("GuiMainWindow", PersonasGuiMainWindow.class);
        personasClass.put("GuiModalWindow", PersonasGuiModalWindow.class);
        personasClass.put("GuiScrollContainer", PersonasGuiScrollContainer.class);
        personasClass.put("GuiDockShell", PersonasGuiDockShell.class);
        personasClass.put("GuiContainerShell", PersonasGuiContainerShell.class);
        personasClass.put("GuiSplitterShell", PersonasGuiSplitterShell.class);
        personasClass.put("GuiDialogShell", PersonasGuiDialogShell.class);
        personasClass.put("GuiOKCodeField", PersonasGuiOKCodeField.class);
        personasClass.put("GuiBox", PersonasGuiBox.class);
        personasClass.put("GuiToolBar", PersonasGuiToolBar.class);
        personasClass.put("GuiToolBarSeparator", PersonasGuiToolBarSeparator.class);
        personasClass.put("GuiCustomControl", PersonasGuiCustomControl.class);
        personasClass.put("GuiTitleBar", PersonasGuiTitleBar.class);
        personasClass.put("GuiStatusBar", PersonasGuiStatusBar.class);
        personasClass.put("GuiUserArea", PersonasGuiUserArea.class);
        personasClass.put("GuiTabStrip", PersonasGuiTabStrip.class);
        personasClass.put("GuiTab", PersonasGuiTab.class);
        personasClass.put("GuiMenu", PersonasGuiMenu.class);
        personasClass.put("GuiMenuBar", PersonasGuiMenuBar.class);
        personasClass.put("GuiPicture", PersonasGuiPicture.class);
        personasClass.put("GuiTextEdit", PersonasGuiTextEdit.class);
        personasClass.put("GuiHtmlViewer", PersonasGuiHtmlViewer.class);
        personasClass.put("GuiTableControl", PersonasGuiTableControl.class);
        personasClass.put("GuiGridView", PersonasGuiGridView.class);
        personasClass.put("GuiCalendar", PersonasGuiCalendar.class);
        personasClass.put("GuiTree", PersonasGuiTree.class);
        personasClass.put("GuiDataTip", PersonasGuiDataTip.class);
        personasClass.put("GuiShell", PersonasGuiShell.class);
        personasClass.put("GuiStickyNote", PersonasGuiStickyNote.class);
        personasClass.put("GuiScript", PersonasGuiScript.class);
        personasClass.put("GuiUtils", PersonasGuiUtils.class);
    }
    /**
     * Map with mapping between Personas controls and their Gui representation
     */
    private static HashMap<String, String> classMapping = null;

    static {
        // Values come in three forms: "sym:" followed by a GUI name, "java:" followed by a fully
        // qualified class name, or the empty string. Every "java:" value here is also a key of
        // gui2personasClass.
        classMapping = new HashMap<String, String>();

        // An empty value is still non-null, so createGuiObject passes it to the dispatcher rather
        // than taking its not-found branch; only main filters these names out by length.
        classMapping.put("BasicComponent", "");
        classMapping.put("GuiComponent", "");
        classMapping.put("GuiVComponent", "");
        classMapping.put("GuiVContainer", "");

        classMapping.put("GuiButton", "sym:GuiButton");
        classMapping.put("GuiCheckBox", "sym:GuiCheckBox");
        classMapping.put("GuiComboBox", "sym:GuiComboBox");
        classMapping.put("GuiToggleButton", "");
        classMapping.put("GuiLine", "sym:GuiLine");
        classMapping.put("GuiRadioButton", "sym:GuiRadioButton");
        classMapping.put("GuiTextComponent", "");
        classMapping.put("GuiCTextField", "sym:GuiCTextField");
        classMapping.put("GuiTextField", "sym:GuiTextField");
        classMapping.put("GuiLabel", "sym:GuiLabel");
        classMapping.put("GuiPasswordField", "sym:GuiPasswordField");
        classMapping.put("GuiFrameWindow", "sym:GuiFrameWindow");
        classMapping.put("GuiMainWindow", "sym:GuiMainWindow");
        classMapping.put("GuiModalWindow", "sym:GuiModalWindow");
        classMapping.put("GuiScrollContainer", "sym:GuiScrollContainer");
        classMapping.put("GuiShell", "");
        classMapping.put("GuiDockShell", ""); // not implemented
        classMapping.put("GuiContainerShell", ""); // not implemented
        classMapping.put("GuiSplitterShell", ""); // not implemented
        classMapping.put("GuiDialogShell", ""); // not implemented
        classMapping.put("GuiOKCodeField", "sym:GuiOKCodeField");
        classMapping.put("GuiBox", "sym:GuiBox");
        classMapping.put("GuiToolBar", "sym:GuiToolBar");
        classMapping.put("GuiToolBarSeparator", ""); // not implemented
        classMapping.put("GuiCustomControl", "sym:GuiCustomControl");
        classMapping.put("GuiTitleBar", "sym:GuiTitleBar");
        classMapping.put("GuiStatusBar", "sym:GuiStatusBar");
        classMapping.put("GuiUserArea", "sym:GuiUserArea");
        classMapping.put("GuiTabStrip", "sym:GuiTabStrip");
        classMapping.put("GuiTab", "sym:GuiTab");
        classMapping.put("GuiMenu", "sym:GuiMenu");
        classMapping.put("GuiMenuBar", "sym:GuiMenuBar");
        classMapping.put("GuiPicture", "java:com.sap.platin.r3.control.GuiPicture");
        classMapping.put("GuiTextEdit", "java:com.sap.components.controls.textEdit.SapTextEdit");
        classMapping.put("GuiHtmlViewer", "java:com.sap.platin.r3.control.GuiHtmlViewer");
        classMapping.put("GuiTableControl", "java:com.sap.platin.r3.control.GuiTableControl");
        classMapping.put("GuiGridView", "java:com.sap.platin.base.control.grid.Grid");
        classMapping.put("GuiCalendar", "java:com.sap.components.controls.calendar2.SapCalendar");
        classMapping.put("GuiTree", "java:com.sap.components.controls.tree.SapTree");
        classMapping.put("GuiDataTip", "");
        classMapping.put("GuiStickyNote", "");
        classMapping.put("GuiScript", ""); // not implemented
        classMapping.put("GuiUtils", ""); // not implemented
    }

    /**
     * Main method used for testing
     */
    public static void main(String[] args) {
        // Exercises every Personas name that has a non-empty creation string and prints one error
        // line for each name whose GUI object came back null.
        StringBuffer sb = new StringBuffer();
        // HashMap iteration order is unspecified, so the order of the printed errors can differ
        // from run to run.
        for (Map.Entry<String, String> entry : classMapping.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue().length()>0) {
                Object guiObject = null;
                // Any Throwable is swallowed here, so a thrown failure and a plain null result are
                // both reported the same way below, as "is null".
                try { guiObject = createGuiObject(entry.getKey()); } catch (Throwable e) {
                }
                if (guiObject == null) {
                    System.out.println("ERR: " + key + "\t\t is null");
                }
            }
        }
        // Writes a line break before the buffer contents, after the per-name error lines.
        System.out.println("\r\n" + sb.toString());
    }

    /**
     * Factory method which creates GUI object base on component id
     * @param personasCompName Personas component name
     * @return corresponding GUI object
     */
    public static Object createGuiObject(String personasCompName) {
        // Stays null when the name is unknown or when createObject itself throws.
        Object retVal = null;
        // Null only for a name with no key in classMapping; a name whose value is empty still goes
        // on to the creation step.
        String theClassName = classMapping.get(personasCompName);
        if (theClassName != null) {
            try {
                // The whole string, prefix included, is handed to the dispatcher; for example
                // "GuiTree" sends "java:com.sap.components.controls.tree.SapTree".
                retVal = GuiAutomationDispatcher.createObject(theClassName);

                // Wrapping comes after creation and before marking. If wrapObject throws, retVal
                // already holds the created object, and the catch below returns it unwrapped and
                // unmarked instead of null.
                GuiAutomationDispatcher.wrapObject(retVal);

                // Only GuiVComponent instances are marked as Personas controls; any other created
                // object is returned without that mark.
                if (retVal != null && retVal instanceof GuiVComponent) {
                    ((GuiVComponent)retVal).markPersonasControl();
                }
            } catch(Exception ex) {
                // Only Exception is caught, so an Error raised during creation or wrapping
                // propagates to the caller; Exceptions are traced together with the creation
                // string and the Personas name.
                T.raceError("Error in PersonasObjectFactory: not possible to find Gui class '" + theClassName + "' for '" + personasCompName + "'.", ex);
            }
        } else {
            // Reached only for names absent from classMapping, and the method then returns null.
            T.raceError("Error in PersonasObjectFactory: not possible to find Gui object for '" + personasCompName + "'.");
        }
        return retVal;
    }

    /**
     * Factory method which creates Personas delegate component
     * @param personasCompName Personas component name
     * @return corresponding Personas delegate component
     */
    public static PersonasBasicComponentI createPersonasDelegate(String personasCompName) {
        // The lookup is by exact Personas name, so the same spelling as the classMapping keys is
        // required, for example "GuiTextField".
        Class<? extends PersonasBasicComponent> clazz = personasClass.get(personasCompName);
        if (clazz != null) {
            try {
                // Each call creates a fresh delegate with the class's no-argument constructor;
                // nothing is cached or shared between callers.
                return clazz.newInstance();
            } catch(InstantiationException | IllegalAccessException ex) {
                // Reflection refused the instantiation, for example because the class is abstract
                // or its constructor is not accessible; an exception thrown inside the constructor
                // itself is not caught here and reaches the caller.
                System.err.println("Error in PersonasObjectFactory: not possible to find PersonasDelegate class '" + clazz.getName() + "' for '" + personasCompName + "'.");
                ex.printStackTrace();
                return null;
            }
        } else {
            // Unknown names are reported on standard error rather than through the trace used by
            // createGuiObject, and the caller receives null.
            System.err.println("Error in PersonasObjectFactory: not possible to find PersonasDelegate object for '" + personasCompName + "'.");
            return null;
        }
    }

    /**
     * Factory method which creates Personas delegate component
     * @param guiObject java object for which delegate is created
     * @return corresponding Personas delegate component
     */
    public static PersonasBasicComponentI createPersonasDelegateForGuiControl(Object guiObject) {
        // A null guiObject throws NullPointerException here. A class without a canonical name,
        // such as an anonymous class, gives null, which matches no key, so the not-found branch is
        // taken.
        String guiObjectClass = guiObject.getClass().getCanonicalName();
        // A shell takes the delegate of the control bean that it hosts where the map names one.
        if (guiObject instanceof GuiShellI && ((GuiShellI) guiObject).getBean() != null
            && gui2personasClass.containsKey(((GuiShellI) guiObject).getBean().getClass().getCanonicalName())) {
            // The bean's class replaces the shell's class only when the map holds it. For a shell
            // hosting a SapTree bean, the name becomes the SapTree class and yields
            // PersonasGuiTree; for an unmapped bean, the shell's own class name is kept.
            guiObjectClass = ((GuiShellI) guiObject).getBean().getClass().getCanonicalName();
        }
        // Lookup is exact, so the result depends on the concrete runtime class and not on any
        // supertype or interface of the control.
        Class<? extends PersonasBasicComponent> clazz = gui2personasClass.get(guiObjectClass);
        if (clazz != null) {
            try {
                // Each call returns a new, unconfigured delegate; the GUI object is used only to
                // choose the class and is not passed to the delegate here.
                return clazz.newInstance();
            } catch(InstantiationException | IllegalAccessException ex) {
                // Reflection refused the instantiation; the message names both the delegate class
                // and the GUI class that selected it, and the method returns null.
                System.err.println("Error in PersonasObjectFactory: not possible to find PersonasDelegate class '" + clazz.getName() + "' for GUI class '" + guiObjectClass + "'.");
                ex.printStackTrace();
                return null;
            }
        } else {
            // The class name reported is the one actually looked up, so for a shell it may be the
            // shell's own class after an unmapped bean was skipped.
            System.err.println("Error in PersonasObjectFactory: not possible to find PersonasDelegate object for GUI class'" + guiObjectClass + "'.");
            return null;
        }
    }
}
