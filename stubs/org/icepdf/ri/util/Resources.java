// Stand-in for the ICEpdf 6 viewer resource helper (not served by Maven Central in a release that
// fits the calls): shows a message dialog whose texts come from a resource bundle.
package org.icepdf.ri.util;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class Resources {

    public static void showMessageDialog(Component parent, int dialogType, ResourceBundle messageBundle,
                                         String titleKey, String messageKey, Object... messageArguments) {
        String message = new MessageFormat(messageBundle.getString(messageKey)).format(messageArguments);
        JOptionPane.showMessageDialog(parent, message, messageBundle.getString(titleKey), dialogType);
    }
}
