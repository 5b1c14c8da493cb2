package com.sap.platin.wdp.api.Standard;

/**
 * Values of the state of an input element.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class State {
	public static final State NORMAL = new State("NORMAL", 0);
	public static final State REQUIRED = new State("REQUIRED", 1);

	private static final State[] VALUES = { NORMAL, REQUIRED };

	private final String mName;
	private final int mValue;

	private State(String name, int value) {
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
	public static State valueOf(String name) {
		for (State x : VALUES) {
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
