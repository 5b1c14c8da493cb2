package com.sap.platin.wdp.features;

/**
 * A feature that extends the table control.
 */
public interface WdpTableExtensionI extends WdpFeatureI
{
}
