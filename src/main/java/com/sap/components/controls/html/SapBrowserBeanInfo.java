/*
 * Describes SapBrowser as a JavaBean from a hand-written list of properties plus the methods of
 * SapBrowserI. Property descriptors are built once into a static array from a name and read and
 * write flags. Method descriptors are collected once from the public methods of SapBrowserI that
 * are not getters or setters. Both caches are static, so every instance of this class shares them.
 */
package com.sap.components.controls.html;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SapBrowserBeanInfo extends SimpleBeanInfo {
    private static Class<SapBrowser> _sapBrowserClass = SapBrowser.class;

    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
        // Under the BeanInfo contract, returning null leaves event sets to the Introspector's own
        // reflection.
        return null;
    }

    // The javabean properties of SapBrowser, built once on first request
    static PropertyDescriptor[] _properties;

    /**
     * Builds a descriptor whose accessors are get<name> and set<name> on SapBrowser. Passing null
     * for one side makes the property write-only or read-only; for example, ScriptText gets only
     * setScriptText. The descriptor is marked unbound, and its display name is the raw name.
     */
    private static PropertyDescriptor newPropertyDesc(final String name, final boolean isRead, final boolean isWrite) throws IntrospectionException, NoSuchMethodException, SecurityException {
        // Use (String property, Class<?> bean, String getter, String setter)
        // as constructor
        final PropertyDescriptor pd = new PropertyDescriptor(name, _sapBrowserClass, //
                isRead ? "get" + name : null, //
                isWrite ? "set" + name : null);
        if (isRead) {
            final Method mmm = _sapBrowserClass.getMethod("get" + name);
            if (mmm == null) {
                throw new IntrospectionException("get" + name);
            }
        }
        pd.setBound(false);
        pd.setDisplayName(name);
        return pd;
    }

    /**
     * Fills the shared array on the first call and returns it unchanged afterwards. An
     * IntrospectionException becomes an Error. On NoSuchMethodException or SecurityException the
     * stack trace is printed and the field stays null, so null is returned and the next call tries
     * again.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        if (_properties != null) {
            return _properties;
        }
        try {
            _properties = new PropertyDescriptor[] { //
            newPropertyDesc("URLPrefixLocal", true, true), //
                    newPropertyDesc("PostData", true, true), //
                    newPropertyDesc("TargetFrame", true, true), //
                    newPropertyDesc("Headers", true, true), //
                    newPropertyDesc("PostDataLength", true, true), //
                    newPropertyDesc("URLLength", true, true), //
                    newPropertyDesc("URLPrefixGlobal", true, true), //
                    newPropertyDesc("BrowserVersion", true, false), //
                    newPropertyDesc("ScriptText", false, true), //
                    newPropertyDesc("BrowserHandle", true, false), //
                    newPropertyDesc("NavigationStyle", true, true), //
                    newPropertyDesc("TryUseSAPHTMLP", true, false), //
                    newPropertyDesc("UIFlag", true, true), //
                    newPropertyDesc("ScriptOnABAPCompleted", false, true), //
                    newPropertyDesc("ScriptOnDataSubmitted", false, true), //
                    newPropertyDesc("BrowserString", true, false), //
                    newPropertyDesc("Version", true, false), //
                    newPropertyDesc("ScriptRecording", false, true), //
                    newPropertyDesc("PostDataModified", true, false), //
                    newPropertyDesc("SimpleBrowse", true, true), //
                    newPropertyDesc("EndSessionWithBrowser", false, true)//

            };
        } catch (final IntrospectionException x) {
            throw new Error(x.toString());
        } catch (final NoSuchMethodException x) {
            x.printStackTrace();
        } catch (final SecurityException ex) {
            ex.printStackTrace();
        }
        return _properties;
    }

    private static ArrayList<MethodDescriptor> _methods = new ArrayList<MethodDescriptor>();

    /**
     * Scans only while the shared list is empty, so if SapBrowserI has no non-accessor methods the
     * scan repeats on every call. Each call returns a new array that holds the cached descriptors.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        if (_methods.size() == 0) {
            for (final Method m : SapBrowserI.class.getMethods()) {
                // The properties are already registered - so skip them
                if (m.getName().startsWith("get") || m.getName().startsWith("set")) {
                    continue;
                }
                _methods.add(new MethodDescriptor(m));
            }
        }
        final MethodDescriptor[] res = new MethodDescriptor[_methods.size()];
        _methods.toArray(res);
        return res;
    }
}
