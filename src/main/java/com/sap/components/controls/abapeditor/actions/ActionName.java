package com.sap.components.controls.abapeditor.actions;

/**
 * The name of an action is the action name of its {@link ActionE}.
 */
public class ActionName implements ActionNameI {
	private final String mName;

	public ActionName(ActionE type) {
		mName = type.actionName;
	}

	@Override
	public String get() {
		return mName;
	}
}
