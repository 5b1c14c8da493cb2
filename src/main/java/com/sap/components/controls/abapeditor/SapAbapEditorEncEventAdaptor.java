/*
 * Bridges ABAP editor events to the generic encoded-event mechanism of GuiEncEventAdaptorBase.
 * Once addAdaptorToSource registers it on the editor, it receives each SapAbapEditorListener
 * callback. It then passes the event, the callback's name and the script entries that the event
 * builds for the owning editor to the inherited fire method. getListenerMethodID turns a callback
 * into a numeric id and getEventArgs extracts its argument array, each handling the editor's cases
 * before deferring to the base class. The inherited source field must hold a SapAbapEditor for
 * every cast in this class to succeed.
 */
package com.sap.components.controls.abapeditor;

import com.sap.components.controls.abapeditor.event.EventBorderClick;
import com.sap.components.controls.abapeditor.event.EventCompletion;
import com.sap.components.controls.abapeditor.event.EventContextMenu;
import com.sap.components.controls.abapeditor.event.EventContextMenuSelected;
import com.sap.components.controls.abapeditor.event.EventDefault;
import com.sap.components.controls.abapeditor.event.EventHelpRequest;
import com.sap.components.controls.abapeditor.event.EventInsertPatternRequest;
import com.sap.components.controls.abapeditor.event.EventNavigateRequest;
import com.sap.components.controls.abapeditor.event.EventQuickInfo;
import com.sap.guiservices.events.GuiEncEventAdaptorBase;

import java.lang.reflect.Method;
import java.util.EventObject;

public class SapAbapEditorEncEventAdaptor extends GuiEncEventAdaptorBase implements SapAbapEditorListener {


	//-->category: encode-decode constants

	static final int EVENTID_DOUBLE_CLICK = -601;
	/**
	 * Ids 3 to 20 leave 4 and 7 to 9 unused in this class; each id is handed out only through
	 * getListenerMethodID, keyed by the callback name.
	 */
	static final int EVENTID_F1 = 3;
	static final int EVENTID_CONTEXT_MENU = 5;
	static final int EVENTID_CONTEXT_MENU_SELECTED = 6;
	static final int EVENTID_SAVE_REQUEST = 10;
	static final int EVENTID_COMPLETION_REQUEST = 11;
	static final int EVENTID_QUICK_INFO_REQUEST = 12;
	static final int EVENTID_INSERT_PATTERN_REQUEST = 13;
	static final int EVENTID_BREAKPOINT_CHANGED = 14;
	static final int EVENTID_SETTINGS_UDATED = 15;
	static final int EVENTID_ON_COMMAND_EXECUTE = 16;
	static final int EVENTID_EXPAND_TEMPLATE_REQUEST = 17;
	static final int EVENTID_BORDER_CLICK = 18;
	static final int EVENTID_AFTER_UNDO_ACTION = 19;
	static final int EVENTID_UNDO_STACK_COMPACTED = 20;

	//<--category: encode-decode constants

	public SapAbapEditorEncEventAdaptor() throws Exception {
		super();
	}

	/**
	 * Returns the event id for the given listener method.
	 * 
	 * @param lm Listener method
	 * @return Event id of the listener method, the base class result for unknown methods, or -1 if lm is null
	 */
	@Override
	public int getListenerMethodID(Method lm) {
		// A null method yields -1 directly, without consulting the base class.
		if (lm != null) {
			final String methodName = lm.getName();
			int methodID;
			// Matching is by exact, case-sensitive name only, so parameter types are ignored; for
			// example any Method named BorderClick gives 18, while a name with different casing
			// falls to the default branch.
			switch (methodName) {
				case "NavigateRequest":
					// NavigateRequest is the only callback mapped to a negative id; every other
					// listed name gets a positive one.
					methodID = EVENTID_DOUBLE_CLICK;
					break;
				case "HelpRequest":
					methodID = EVENTID_F1;
					break;
				case "RaiseContextMenu":
					methodID = EVENTID_CONTEXT_MENU;
					break;
				case "RaiseContextMenuSelected":
					methodID = EVENTID_CONTEXT_MENU_SELECTED;
					break;
				case "SaveRequest":
					methodID = EVENTID_SAVE_REQUEST;
					break;
				case "CompletionRequest":
					methodID = EVENTID_COMPLETION_REQUEST;
					break;
				case "QuickInfoRequest":
					methodID = EVENTID_QUICK_INFO_REQUEST;
					break;
				case "InsertPatternRequest":
					methodID = EVENTID_INSERT_PATTERN_REQUEST;
					break;
				case "BreakpointChanged":
					methodID = EVENTID_BREAKPOINT_CHANGED;
					break;
				case "SettingsUpdated":
					methodID = EVENTID_SETTINGS_UDATED;
					break;
				case "OnCommandExecute":
					methodID = EVENTID_ON_COMMAND_EXECUTE;
					break;
				case "ExpandTemplateRequest":
					methodID = EVENTID_EXPAND_TEMPLATE_REQUEST;
					break;
				case "BorderClick":
					methodID = EVENTID_BORDER_CLICK;
					break;
				case "AfterUndoAction":
					methodID = EVENTID_AFTER_UNDO_ACTION;
					break;
				case "UndoStackCompacted":
					methodID = EVENTID_UNDO_STACK_COMPACTED;
					break;
				default:
					// Names not listed here, including methods not declared by
					// SapAbapEditorListener, are resolved by the base class.
					methodID = super.getListenerMethodID(lm);
					break;
			}
			return methodID;
		} else {
			return -1;
		}
	}


	//-->category: listener overrides

	@Override
	public void NavigateRequest(EventNavigateRequest e) {
		// Each callback follows the same pattern: the string names the callback exactly as the
		// getListenerMethodID switch expects, and the event builds its script entries from the
		// owning editor; the cast throws ClassCastException if source is not a SapAbapEditor.
		fire(e, "NavigateRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void HelpRequest(EventHelpRequest e) {
		fire(e, "HelpRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void RaiseContextMenu(EventContextMenu e) {
		fire(e, "RaiseContextMenu", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void RaiseContextMenuSelected(EventContextMenuSelected e) {
		fire(e, "RaiseContextMenuSelected", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void SaveRequest(EventDefault e) {
		fire(e, "SaveRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void CompletionRequest(EventCompletion e) {
		fire(e, "CompletionRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void QuickInfoRequest(EventQuickInfo e) {
		fire(e, "QuickInfoRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void InsertPatternRequest(EventInsertPatternRequest e) {
		fire(e, "InsertPatternRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void BreakpointChanged(EventDefault e) {
		fire(e, "BreakpointChanged", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void SettingsUpdated(EventDefault e) {
		fire(e, "SettingsUpdated", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void OnCommandExecute(EventDefault e) {
		fire(e, "OnCommandExecute", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void ExpandTemplateRequest(EventDefault e) {
		fire(e, "ExpandTemplateRequest", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void BorderClick(EventBorderClick e) {
		fire(e, "BorderClick", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void AfterUndoAction(EventDefault e) {
		fire(e, "AfterUndoAction", e.getScriptEntries((SapAbapEditor) source));
	}

	@Override
	public void UndoStackCompacted(EventDefault e) {
		// Renaming a callback means changing this string and the matching switch case together,
		// otherwise the id lookup falls through to the base class.
		fire(e, "UndoStackCompacted", e.getScriptEntries((SapAbapEditor) source));
	}

	//<--category: listener overrides


	//-->category: add/remove adaptor to/from owner control

	public void addAdaptorToSource() {
		((SapAbapEditor) source).addSapAbapEditorListener(this);
	}

	/**
	 * Counterpart of addAdaptorToSource; both cast source, so neither works until source refers to
	 * a SapAbapEditor.
	 */
	public void removeAdaptorFromSource() {
		((SapAbapEditor) source).removeSapAbapEditorListener(this);
	}

	//<--category: add/remove adaptor to/from owner control 


	//-->category: arguments

	@Override
	protected Object[] getEventArgs(Method listenerMethod, EventObject evt) {
		// Checks run in this order and the first match wins, so if one event class extends another
		// listed here, the earlier check decides which getArgs is used; EventDefault alone covers
		// the seven callbacks typed with it.
		if (evt instanceof EventDefault) {
			return ((EventDefault) evt).getArgs();
		}
		if (evt instanceof EventCompletion) {
			return ((EventCompletion) evt).getArgs();
		}
		if (evt instanceof EventInsertPatternRequest) {
			return ((EventInsertPatternRequest) evt).getArgs();
		}
		if (evt instanceof EventBorderClick) {
			return ((EventBorderClick) evt).getArgs();
		}
		if (evt instanceof EventContextMenu) {
			return ((EventContextMenu) evt).getArgs();
		}
		if (evt instanceof EventContextMenuSelected) {
			return ((EventContextMenuSelected) evt).getArgs();
		}
		if (evt instanceof EventHelpRequest) {
			return ((EventHelpRequest) evt).getArgs();
		}
		if (evt instanceof EventQuickInfo) {
			return ((EventQuickInfo) evt).getArgs();
		}
		// Event types not matched above get the base class's arguments.
		return super.getEventArgs(listenerMethod, evt);
	}

	//<--category: arguments

}
