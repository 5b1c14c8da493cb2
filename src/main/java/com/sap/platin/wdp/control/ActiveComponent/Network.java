package com.sap.platin.wdp.control.ActiveComponent;

import com.sap.platin.wdp.api.ActiveComponent.NetworkBase;

/**
 * A network graph: an active component whose view hosts the applet of the server.
 */
public class Network extends NetworkBase
{
}
