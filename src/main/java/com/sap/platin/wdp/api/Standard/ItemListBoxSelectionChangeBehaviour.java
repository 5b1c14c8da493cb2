package com.sap.platin.wdp.api.Standard;

/**
 * Values of the what a changed selection of an item list box does.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class ItemListBoxSelectionChangeBehaviour {
	public static final ItemListBoxSelectionChangeBehaviour AUTO = new ItemListBoxSelectionChangeBehaviour("AUTO", 0);
	public static final ItemListBoxSelectionChangeBehaviour MANUAL = new ItemListBoxSelectionChangeBehaviour("MANUAL", 1);

	private static final ItemListBoxSelectionChangeBehaviour[] VALUES = { AUTO, MANUAL };

	private final String mName;
	private final int mValue;

	private ItemListBoxSelectionChangeBehaviour(String name, int value) {
		mName = name;
		mValue = value;
	}

	public int intValue() {
		return mValue;
	}

	public String stringValue() {
		return mName;
	}

	public String toString() {
		return mName;
	}

	/**
	 * The value of that name (case is ignored), or null.
	 */
	public static ItemListBoxSelectionChangeBehaviour valueOf(String name) {
		for (ItemListBoxSelectionChangeBehaviour x : VALUES) {
			if (x.mName.equalsIgnoreCase(name)) {
				return x;
			}
		}
		return null;
	}

	public boolean equals(Object o) {
		if (o instanceof Integer) {
			return ((Integer) o).intValue() == mValue;
		}
		return o == this;
	}

	public int hashCode() {
		return mValue;
	}
}
