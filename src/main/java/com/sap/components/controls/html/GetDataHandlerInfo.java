package com.sap.components.controls.html;

import org.w3c.dom.Document;

/**
 * The frame that a sapevent reached by a GET (a link rather than a form post) belongs to, found
 * by the registered action.
 */
public class GetDataHandlerInfo
{
    private String mFrameName;

    public GetDataHandlerInfo(Document theDoc, String inFrameName, String action)
    {
        mFrameName = inFrameName;
    }

    public String getFrameName()
    {
        return mFrameName;
    }
}
