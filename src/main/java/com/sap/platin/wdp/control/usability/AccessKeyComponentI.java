package com.sap.platin.wdp.control.usability;

import java.awt.Component;

/**
 * A view that can be reached by an access key: pressing the key with the modifier performs it
 * (e.g. focuses the component). Components with several parts give the part for an index.
 */
public interface AccessKeyComponentI
{
	boolean accessKeyPerformed(int index);

	Component getAccessKeyComponent(int index);
}
