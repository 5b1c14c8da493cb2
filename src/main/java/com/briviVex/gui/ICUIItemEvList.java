package com.briviVex.gui;

/**
 * The dependencies between the items of a dialog page: apply brings the items that depend on
 * others (their contents, whether they are enabled) up to date.
 */
public class ICUIItemEvList {

	private final Runnable update;

	/**
	 * @param update brings the dependent items up to date
	 */
	public ICUIItemEvList(Runnable update) {
		this.update = update;
	}

	public void apply() {
		update.run();
	}
}
