/*
 * Keeps style factories under string ids and picks one for a component from the current
 * look-and-feel name. A registry filled with putFactory serves every lookup.
 */
package com.sap.plaf.synth;

import com.sap.plaf.common.LookAndFeelUtil;

import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class FactoryHolder {

    HashMap<String, SynthStyleFactory> lastFactoryHolder = new HashMap<String, SynthStyleFactory>();

    public void putFactory(String id, SynthStyleFactory factory) {
	lastFactoryHolder.put(id, factory);
    }

    SynthStyleFactory getFactory(String id) {
	return lastFactoryHolder.get(id);
    }

    /**
     * High Contrast, Corbu and Blue Crystal map to fixed ids. Any other look and feel reads the
     * component's "system" client property, uses it as a UIManager key, and treats that key's
     * string value as the factory id.
     */
    SynthStyleFactory getFactory(JComponent c) {
	if ("High Contrast".equals(LookAndFeelUtil.getCurrentLAF())) {
		return lastFactoryHolder.get("HighCont");
	} else if ("Corbu".equals(LookAndFeelUtil.getCurrentLAF())){
            return lastFactoryHolder.get("corbu");
        } else if ("Blue Crystal".equals(LookAndFeelUtil.getCurrentLAF())) {
                return lastFactoryHolder.get("BlueCrystal");
        } else {
            // The "signature" factory is the fallback when the component has no system or
            // UIManager has no design name for it.
            SynthStyleFactory factory = lastFactoryHolder.get("signature");
    	    String system = (String) c.getClientProperty("system");
    	    if (system != null) {
        		String designName = UIManager.getString(system);
        		if (designName != null){
        		    // A design name with no registered factory returns null, not the fallback.
        		    return lastFactoryHolder.get(UIManager.getString(system));
        		}
        		return factory;
    	    }
    	    return factory;
        }
    }

    public int size() {
	return lastFactoryHolder.size();
    }

    public boolean containsValue(Object value) {
	return lastFactoryHolder.containsValue(value);
    }

    public boolean containsKey(Object value) {
	return lastFactoryHolder.containsKey(value);
    }

}
