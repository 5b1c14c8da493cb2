package com.sap.platin.wdp.api.Standard;

/**
 * Values of the status of a phase.
 * intValue() is the position of the value in this list; stringValue() is its name as the
 * server sends it. A value also equals the Integer of its intValue().
 */
public final class PhaseStatus {
	public static final PhaseStatus NORMAL = new PhaseStatus("NORMAL", 0);
	public static final PhaseStatus COMPLETED = new PhaseStatus("COMPLETED", 1);
	public static final PhaseStatus WARNING = new PhaseStatus("WARNING", 2);
	public static final PhaseStatus FAILED = new PhaseStatus("FAILED", 3);
	public static final PhaseStatus UNAVAILABLE = new PhaseStatus("UNAVAILABLE", 4);

	private static final PhaseStatus[] VALUES = { NORMAL, COMPLETED, WARNING, FAILED, UNAVAILABLE };

	private final String mName;
	private final int mValue;

	private PhaseStatus(String name, int value) {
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
	public static PhaseStatus valueOf(String name) {
		for (PhaseStatus x : VALUES) {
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
