package com.sap.platin.micro.installer;

/**
 * Runs the installation, removal or reinstallation of the current version.
 *
 * @see AbstractInstallationFilter#createInstallationFilter(MessageHandler, ProgressHandler)
 */
public interface InstallationFilter
{
    public void setHandler(MessageHandler messageHandler, ProgressHandler progressHandler);

    public Result addInstallation();

    public Result removeInstallation();

    public Result reinstallInstallation();
}
