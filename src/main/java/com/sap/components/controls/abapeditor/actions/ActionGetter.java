package com.sap.components.controls.abapeditor.actions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the editor actions by their type, in the order they were added.
 */
public class ActionGetter implements ActionGetterI {
	private Map<ActionE, ActionI> mActions = new EnumMap<>(ActionE.class);
	private List<ActionI> mOrdered = new ArrayList<>();

	/**
	 * Adds an action. A second action of the same type replaces the first one.
	 */
	public void add(ActionI action) {
		ActionI old = mActions.put(action.getType(), action);
		if (old != null) {
			mOrdered.remove(old);
		}
		mOrdered.add(action);
	}

	@Override
	public void destroy() {
		for (ActionI action : mOrdered) {
			action.destroy();
		}
		mActions.clear();
		mOrdered.clear();
	}

	@Override
	public ActionI get(ActionE action) {
		return mActions.get(action);
	}

	@Override
	public List<ActionI> getAll() {
		return new ArrayList<>(mOrdered);
	}
}
