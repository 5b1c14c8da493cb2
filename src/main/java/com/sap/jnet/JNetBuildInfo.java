package com.sap.jnet;

/**
 * Build information of JNet, inherited by JNetConstants. The build of this project records none
 * beyond the version in JNetConstants.
 */
public interface JNetBuildInfo {
}
