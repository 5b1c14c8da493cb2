package com.sap.components.controls.abapeditor.actions;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * An editor action: a Swing action with its type, name, shortcut and text, which runs only when
 * its validator allows it.
 */
public interface ActionI extends Action {

	/**
	 * Runs the action on the pane that is the source of the event, if shallExecute allows it.
	 */
	void actionPerformed(ActionEvent e);

	/**
	 * Call this before you remove this object.
	 */
	void destroy();

	/**
	 * @return the unique action name, also the key of the pane's action map
	 */
	String getName();

	/**
	 * @return the shortcut for this platform
	 */
	KeyStroke getShortcut();

	/**
	 * @return the translated text for menus
	 */
	String getText();

	/**
	 * @return the type of the action
	 */
	ActionE getType();

	/**
	 * @return true when every validation rule of the action holds
	 */
	boolean shallExecute();
}
