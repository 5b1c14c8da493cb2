package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.util.Language;

/**
 * Enum AccSAPComponentKey names the kinds of components whose accessible name and
 * description come from the language texts ("&lt;key&gt;.NAME", "&lt;key&gt;.DESC").
 */
public enum AccSAPComponentKey
{
    ROLE_TABSTRIP("AccSAP.TabStrip", "Tab strip", ""),
    ROLE_ABAPEDITOR("AccSAP.AbapEditor", "line {0} of {1}", "");

    private final String mKey;
    private final String mDefaultName;
    private final String mDefaultDescription;

    private AccSAPComponentKey(String key, String defaultName, String defaultDescription)
    {
        mKey = key;
        mDefaultName = defaultName;
        mDefaultDescription = defaultDescription;
    }

    public String getKey()
    {
        return mKey;
    }

    /**
     * Returns the accessible name; "{n}" stands for the n-th attribute (see AccSAPUtils).
     */
    public String getLanguageAccName()
    {
        return Language.getLanguageString(mKey + ".NAME", mDefaultName);
    }

    public String getLanguageAccDescription()
    {
        return Language.getLanguageString(mKey + ".DESC", mDefaultDescription);
    }
}
