/*
 * Assigns each r3 event class a fixed type number and turns an event into scripting entries. Every
 * event constructor passes its number to the base event class and then adds its parameters in a
 * fixed order. translateToScript reads the number back through getEventType, picks the matching
 * scriptor, and unpacks getEventParams by position. The parameter order in each constructor and
 * the casts in the switch must therefore agree.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.control.scriptor.*;

import java.util.Vector;

/**
 * The event types of the r3 components. The number of an event is the type that travels with it
 * to the server (attribute t of an EV element); the field names equal the event class names.
 */
public class GuiEventType {

    /**
     * Values run from 0 to 45 without gaps or repeats, and the switch in translateToScript tells
     * events apart by these numbers alone.
     */
    public static final int GuiButtonAction = 0;
    public static final int GuiComboBoxAction = 1;
    public static final int GuiComboBoxChange = 2;
    public static final int GuiContextMenuChange = 3;
    public static final int GuiCurrentControlFocus = 4;
    public static final int GuiCurrentFocus = 5;
    public static final int GuiCurrentFrameFocus = 6;
    public static final int GuiCurrentListFocus = 7;
    public static final int GuiCurrentTabChange = 8;
    public static final int GuiCursorChange = 9;
    public static final int GuiDataMgrAction = 10;
    public static final int GuiDataMgrChange = 11;
    public static final int GuiDragRelateChange = 12;
    public static final int GuiDragRelateMgrAction = 13;
    public static final int GuiDynproSplitterAction = 14;
    public static final int GuiFontMetricsChange = 15;
    public static final int GuiGmuxDataAction = 16;
    public static final int GuiGmuxOkCodeAction = 17;
    public static final int GuiLeftTabChange = 18;
    public static final int GuiMenuItemAction = 19;
    public static final int GuiResizeAction = 20;
    public static final int GuiScrollAction = 21;
    public static final int GuiScrollBarWidthChange = 22;
    public static final int GuiScrollChange = 23;
    public static final int GuiSessionAction = 24;
    public static final int GuiSessionChange = 25;
    public static final int GuiShellAction = 26;
    public static final int GuiSizeChange = 27;
    public static final int GuiStatusBarAction = 28;
    public static final int GuiTabAction = 29;
    public static final int GuiTableColSelectionChange = 30;
    public static final int GuiTableColWidthsChange = 31;
    public static final int GuiTableConfigAction = 32;
    public static final int GuiTablePermutationChange = 33;
    public static final int GuiTableRowSelectionChange = 34;
    public static final int GuiTextFieldChange = 35;
    public static final int GuiToggleButtonAction = 36;
    public static final int GuiToggleButtonChange = 37;
    public static final int GuiTypeaheadSearchAction = 38;
    public static final int GuiVKeyAction = 39;
    public static final int GuiVisibleSizeChange = 40;
    public static final int GuiWindowAction = 41;
    public static final int GuiWindowSizeChange = 42;
    public static final int GuiXMLChange = 43;
    /**
     * GuiSystemAction and GuiCetValueChangeEvent come after GuiXMLChange, out of alphabetical
     * order, and take the two numbers after it.
     */
    public static final int GuiSystemAction = 44;
    public static final int GuiCetValueChangeEvent = 45;

    /**
     * Appends the scripting entries of an event to the vector, through the scriptor of its type.
     * Events without a scriptor add nothing.
     */
    public static void translateToScript(Vector scriptVector, GuiExternalEvent event) {
        // Read once for all cases; cases for events that carry no parameters, such as
        // GuiButtonAction, never touch p.
        Object[] p = event.getEventParams();
        // A wrong cast or a too short parameter array below throws ClassCastException or
        // ArrayIndexOutOfBoundsException out of this method instead of skipping the event.
        switch (event.getEventType()) {
            case GuiButtonAction:
                GuiButtonActionScriptor.translateToScript(scriptVector, event);
                break;
            case GuiComboBoxAction:
                // p[0] is the entry key, the only parameter the GuiComboBoxAction constructor
                // adds.
                GuiComboBoxActionScriptor.translateToScript(scriptVector, event, (String) p[0]);
                break;
            case GuiComboBoxChange:
                GuiComboBoxChangeScriptor.translateToScript(scriptVector, event, (String) p[0]);
                break;
            case GuiCurrentFocus:
                // GuiCurrentFocus carries no parameters, so its scriptor works from the event
                // alone.
                GuiCurrentFocusScriptor.translateToScript(scriptVector, event);
                break;
            case GuiCurrentListFocus:
                // Column comes before row, the order in which the GuiCurrentListFocus constructor
                // adds them.
                GuiCurrentListFocusScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue(), ((Number) p[1]).intValue());
                break;
            case GuiCurrentTabChange:
                // The one boolean of GuiCurrentTabChange is its serverRequest flag.
                GuiCurTabChangeScriptor.translateToScript(scriptVector, event, ((Boolean) p[0]).booleanValue());
                break;
            case GuiCursorChange:
                GuiCursorChangeScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue());
                break;
            case GuiLeftTabChange:
                GuiLeftTabChangeScriptor.translateToScript(scriptVector, event);
                break;
            case GuiMenuItemAction:
                GuiMenuItemActionScriptor.translateToScript(scriptVector, event);
                break;
            case GuiResizeAction:
                // The flag is horizontalOnly from GuiResizeAction.
                GuiResizeActionScriptor.translateToScript(scriptVector, event, ((Boolean) p[0]).booleanValue());
                break;
            case GuiScrollAction:
                // GuiScrollAction adds vertical before position, so p[0] is the Boolean and p[1]
                // the number; the scroll change case below reads the same layout.
                GuiScrollActionScriptor.translateToScript(scriptVector, event, ((Boolean) p[0]).booleanValue(), ((Number) p[1]).intValue());
                break;
            case GuiScrollChange:
                GuiScrollChangeScriptor.translateToScript(scriptVector, event, ((Boolean) p[0]).booleanValue(), ((Number) p[1]).intValue());
                break;
            case GuiStatusBarAction:
                // The request type is 1 for a double click and 2 for a service request; for
                // example, a GuiStatusBarAction built with true arrives here as 2.
                GuiStatusBarActionScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue());
                break;
            case GuiTabAction:
                GuiTabActionScriptor.translateToScript(scriptVector, event);
                break;
            case GuiTableColSelectionChange:
                // The four table cases share one layout, a count followed by a string, in the
                // order their constructors add them.
                GuiTCSelectionScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue(), (String) p[1]);
                break;
            case GuiTableColWidthsChange:
                GuiTCWidthsChangeScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue(), (String) p[1]);
                break;
            case GuiTableConfigAction:
                GuiTableConfActionScriptor.translateToScript(scriptVector, event);
                break;
            case GuiTablePermutationChange:
                GuiTPermChangeScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue(), (String) p[1]);
                break;
            case GuiTableRowSelectionChange:
                GuiTRSelectionScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue(), (String) p[1]);
                break;
            case GuiTextFieldChange:
                // p[0] is the new text, the same value GuiTextFieldChange keeps for getValue.
                GuiTextFieldChangeScriptor.translateToScript(scriptVector, event, (String) p[0]);
                break;
            case GuiToggleButtonAction:
                // Both toggle button cases read a single Boolean at p[0].
                GuiToggleBtnActionScriptor.translateToScript(scriptVector, event, ((Boolean) p[0]).booleanValue());
                break;
            case GuiToggleButtonChange:
                GuiToggleBtnChangeScriptor.translateToScript(scriptVector, event, ((Boolean) p[0]).booleanValue());
                break;
            case GuiVKeyAction:
                // The virtual key arrives as a number and is passed on as an int.
                GuiVKeyActionScriptor.translateToScript(scriptVector, event, ((Number) p[0]).intValue());
                break;
            case GuiVisibleSizeChange:
                // Reading through Number accepts any boxed numeric type, and longValue keeps
                // values wider than an int.
                GuiVisibleSizeChgScriptor.translateToScript(scriptVector, event, ((Number) p[0]).longValue(), ((Number) p[1]).longValue());
                break;
            case GuiWindowAction:
                GuiWindowActionScriptor.translateToScript(scriptVector, event);
                break;
            case GuiWindowSizeChange:
                GuiWindowSizeChgScriptor.translateToScript(scriptVector, event, ((Number) p[0]).longValue(), ((Number) p[1]).longValue());
                break;
            // Types without a case, among them GuiSizeChange, GuiFontMetricsChange, GuiShellAction
            // and GuiSessionAction, leave scriptVector unchanged.
            default:
                break;
        }
    }
}
