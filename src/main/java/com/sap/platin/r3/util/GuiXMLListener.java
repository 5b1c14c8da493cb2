package com.sap.platin.r3.util;

/**
 * Two callbacks tied to generating XML, each receiving a compatible flag; an implementer must
 * provide both.
 */
public interface GuiXMLListener{

    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/util/GuiXMLListener.java#1 $";
    
    public void beforeGenerateXML( boolean compatible );
	public void generateXML( boolean compatible );

}
