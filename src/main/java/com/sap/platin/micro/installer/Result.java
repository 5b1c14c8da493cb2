package com.sap.platin.micro.installer;

public enum Result
{
    /**
     * Unknown return status, usually means that the deploy/updated/uninstall
     * did not execute.
     */
    Unknown,
    
    /**
     * Failed to complete the action.
     */
    Failed,
    
    /**
     * The action failed because the user aborted the installation.
     */
    Aborted,
    
    /**
     * The action completed successfully.
     */
    Successful;

    /**
     * The message is held on the shared enum constant, so text builds up across every use of that
     * constant and is never cleared.
     */
    private String mMessage = null;
    
    public void addMessage(String message)
    {
        if (mMessage == null)
        {
            mMessage = "";
        }
        mMessage += message;
    }
    
    public String getMessage()
    {
        return (mMessage != null ? mMessage : "");
    }
    
    /**
     * Check if the result is a failure
     */
    public boolean failed()
    {
        // Only Failed returns true. Aborted and Unknown do not count as failures.
        return (this != Successful && this != Aborted && this != Unknown);
    }
    
};
