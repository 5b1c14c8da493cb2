package com.sap.components.controls.html;

import org.w3c.dom.Document;

/**
 * Document, frame name and registered action found for a sapevent reached by a GET (link) rather
 * than by a form post.
 */
public class GetDataHandlerInfo
{
    private Document mDocument;
    private String   mFrameName;
    private String   mAction;

    public GetDataHandlerInfo(Document theDoc, String inFrameName, String action)
    {
        mDocument = theDoc;
        mFrameName = inFrameName;
        mAction = action;
    }

    public String getFrameName()
    {
        return mFrameName;
    }
}
