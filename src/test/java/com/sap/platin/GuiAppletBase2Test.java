/*
 * Calls the applet's non-public setSystemProperties through reflection and checks that the
 * SystemProperties page parameter sets com.sap.platin.pageTest but leaves page.test unset.
 */
package com.sap.platin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

public class GuiAppletBase2Test
{
    /** The page's SystemProperties parameter sets the program's own settings and leaves all others alone. */
    @Test
    public void pageSetsOnlyTheProgramsProperties() throws Exception
    {
        // The anonymous subclass stubs getProductType and answers only SystemProperties, with two
        // space-separated name=value pairs: one inside the program's namespace and one outside it.
        GuiAppletBase2 applet = new GuiAppletBase2() {
            protected int getProductType(StringBuffer message) { return 1; }
            public String getParameter(String name)
            {
                return "SystemProperties".equals(name) ? "com.sap.platin.pageTest=on page.test=on" : null;
            }
        };
        Method set = GuiAppletBase2.class.getDeclaredMethod("setSystemProperties");
        // setAccessible is needed because the method is not public; getDeclaredMethod only finds
        // it when GuiAppletBase2 declares it itself.
        set.setAccessible(true);
        try {
            set.invoke(applet);
            assertEquals("on", System.getProperty("com.sap.platin.pageTest"));
            assertNull(System.getProperty("page.test"));
        }
        finally {
            // Both properties are cleared in finally, so a failed assertion leaves no setting
            // behind for later tests in the same JVM.
            System.clearProperty("com.sap.platin.pageTest");
            System.clearProperty("page.test");
        }
    }
}
