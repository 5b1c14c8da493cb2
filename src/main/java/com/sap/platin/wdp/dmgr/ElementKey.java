package com.sap.platin.wdp.dmgr;

/**
 * Names one element of a context node by its qualified path (node path and element index).
 */
public class ElementKey extends BindingKey
{
	public ElementKey(String qualifiedKey)
	{
		super(qualifiedKey);
	}

	public static ElementKey valueOf(String qualifiedKey)
	{
		return new ElementKey(qualifiedKey);
	}

	public String dumpQualifiedKey()
	{
		return toString();
	}
}
