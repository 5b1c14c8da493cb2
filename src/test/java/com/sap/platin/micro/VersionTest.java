/*
 * Checks that Version parses the dotted form and the full numeric form to equal values and orders
 * revisions.
 */
package com.sap.platin.micro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class VersionTest
{
    @Test
    public void parsesStringAndNumericForms()
    {
        Version v = Version.valueOf("7.50rev15", Version.VT_SAPGUI);
        assertEquals(Version.VT_SAPGUI, v.getProductType());
        assertEquals("A075000041500", v.getFullNumericVersionString());
        assertEquals(v, Version.valueOf("A075000041500"));
        // A higher revision of the same release compares as greater.
        assertTrue(Version.valueOf("7.50rev16").compareTo(v) > 0);
    }
}
