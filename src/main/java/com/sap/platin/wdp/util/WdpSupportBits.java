package com.sap.platin.wdp.util;

import java.util.BitSet;

/**
 * The features the server supports, as a string of '0'/'1' flags (flag i = bit i).
 */
public class WdpSupportBits
{
	private final BitSet mBits = new BitSet();

	public WdpSupportBits(String flags)
	{
		for (int i = 0; flags != null && i < flags.length(); i++) {
			mBits.set(i, flags.charAt(i) == '1');
		}
	}

	/**
	 * @return whether the bit is set; false when no support bits are known
	 */
	public static boolean isSupportBitSet(WdpSupportBits bits, int bit)
	{
		return bits != null && bits.mBits.get(bit);
	}
}
