// Stand-in for the ICEpdf 6 viewer properties manager (not served by Maven Central in a release that
// fits the calls): viewer settings looked up in the given properties, then in the system
// properties. Settings are kept in memory only, so saving them does nothing.
package org.icepdf.ri.util;

import java.util.Properties;
import java.util.ResourceBundle;

public class PropertiesManager {

    private final Properties props;

    public PropertiesManager(Properties sysProps, ResourceBundle messageBundle) {
        this(sysProps, new Properties(), messageBundle);
    }

    public PropertiesManager(Properties sysProps, Properties props, ResourceBundle messageBundle) {
        this.props = new Properties(sysProps);
        this.props.putAll(props);
    }

    public void setBoolean(String propertyName, boolean value) {
        props.setProperty(propertyName, String.valueOf(value));
    }

    public boolean getBoolean(String propertyName, boolean defaultValue) {
        String value = props.getProperty(propertyName);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public void saveProperties() {
    }

    public void saveAndEnd() {
    }
}
