package com.sap.platin.micro;

/**
 * Outcome of a {@link Dynamic} call: success, or the exception the call ended with.
 */
public class DResult
{
    private Exception mException = null;

    public boolean isSuccess()
    {
        return mException == null;
    }

    public boolean isFailure()
    {
        return mException != null;
    }

    /**
     * @return the exception of the failed call, or null after a successful one
     */
    public Exception get()
    {
        return mException;
    }

    public void set(Exception e)
    {
        mException = e;
    }

    public void reset()
    {
        mException = null;
    }
}
