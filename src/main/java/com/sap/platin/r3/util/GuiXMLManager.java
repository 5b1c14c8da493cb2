package com.sap.platin.r3.util;

import com.sap.guiservices.misc.GuiAmbiPropsChangeListener;
import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.ColorModel;

import javax.swing.UIManager;

/**
 * Klasse zum Erzeugen des XML-Dokuments f黵 die Globalen properties,
 * die mit SAP DUMP-XML in den XML Unterbaum
 * DATAPROVIDER/DATAMANAGER/COPY/GUI/COLORS zur黚kge-
 * liefert werden.
 */
//////////////////////////////////////////////////////////////////////////////
//
//          A T T E N T I O N
//         
// #FROG# -> Depending of the GUIBox values - COLORS, FONTINFOS and other
// things like RTR, Focus highlightning
//
// A iflabel is polled on the serverside if the providing object really
// needs this value. This iflabeI is build from Global parameters like FROG_F_COL0_FG...
// To use this <B> reason iflabels </B> the client has to keep up to date
// a pool of values for this iflabels
//
//
// This is made here in the GuiXMLManager, if you have
// problems now that some color is not correct in the GUI please check
//  this class first!
//
//////////////////////////////////////////////////////////////////////////////
public class GuiXMLManager implements GuiIModeListener, GuiAmbiPropsChangeListener {

	private static final String kXmlVersion =  "<?xml version=\"1.0\" encoding=\"sap*\"?>\n";
    // pixels per decimetre at 72 dpi
	private static final int kPixPerDm = 283;


	private GlobalProperties mGlobalProps;

	private XMLNode mDataManagerNode = new XMLNode("DATAMANAGER");

	private boolean mDirty;

    //////////////////////////////////////////////////////////////////////////
	/**
	 * creates an special XML String that signals the SAP server the
	 * situation that a String read from DynPro is too long
	 *
	 * @param anId ComponentID for the text to be queried next
	 * @return XML String
	 */
	public static final String createXMLBlobTooLargeXML(String anId){
		String xmlString = kXmlVersion;
		XMLNode root = new XMLNode("DATAPROVIDER");
		root.setAttribute("URL", anId);
		xmlString = xmlString.concat(root.dump(true));
		if( T.race("PROP") ){
			T.race("PROP",
				"GuiXMLManager.createXMLBlobTooLargeXML("+anId+")"+
				"\n"+
				xmlString);
		}
		return(xmlString);
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * initialisiert das XML-Dokument
	 * @param session setzt den MessageListener von dem das gui fenster verwaltet wird.
	 */
	public GuiXMLManager(GuiSessionRootI session) {
	 	mGlobalProps = new GlobalProperties();
		mDirty = false;
		// Both registrations are undone in destroy, which must get the same session.
		session.addGuiIModeListener(this);
		GuiApplication.getGuiAmbiPropsRelay().addGuiAmbiPropsChangeListener(this);
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Freeformality for this component
	 *
	 * @param session usually from which we are listeners!
	 */
	public void destroy(GuiSessionRootI session)
	{
		session.removeGuiIModeListener(this);
		GuiApplication.getGuiAmbiPropsRelay().removeGuiAmbiPropsChangeListener(this);
        // free owned and used objects
        mGlobalProps = null;
        // After this, getXmlString and getNode would fail, so no calls may follow destroy.
        mDataManagerNode = null;
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * erzeugt einen Kindknoten mit dem 甥ergebenen Namen, falls nicht schon einer
	 * mit diesem Namen existiert. Achtung es wird hier nur ein Knoten mit dem Namen
	 * unterhalb von DATAMANAGER zur黚kgeliefert. Ich gehe davon aus, dass dies nur
	 * von intern aufgerufen wird.
	 */
	public XMLNode getNode(String name) {
		XMLNode retVal = null;

		retVal = mDataManagerNode.getChildByName(name);
		if (retVal == null) {
			retVal = new XMLNode(name);
			mDataManagerNode.add(retVal);
		}
        // Marks dirty even when the child already existed, so the next getXmlString dumps the
        // whole DATAMANAGER tree.
        mDirty = true;
		return retVal;
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * liefert ggf das dump eines xml knotens.
     * Hier erzeugt einen XML String der Globalen Parameter :-)
	 */
	public String getXmlString() {
		String xmlString = null;
        //
        //  Hint: At this point we will create always a new node
        // No more check if this node is already existing or not.
        // The copy node is being build completely new here
        //
		createXMLCopyTree();
		// Returns null when nothing was requested since the last call. After a dump the tree is
		// replaced, so each change is sent only once.
		if (mDirty) {
			xmlString = kXmlVersion;
			xmlString = xmlString.concat(mDataManagerNode.dump(false));
            // Ooops get rid of the old one
            mDataManagerNode = new XMLNode("DATAMANAGER");
			mDirty = false;
		}
		if( T.race("PMG") ){
			T.race("PMG",
				"GuiXMLManager.getXmlString :\n"+
				xmlString);
		}

		return xmlString;
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Zwingt Program zur Senden der Global Peroperties im nächsten
     * Request package.
	 */
	public void fireGlobalProperties() {
		// mGlobalProps is null after destroy, so late listener callbacks do nothing.
		if (mGlobalProps != null) {
			mGlobalProps.sendAllGlobals();
		}
	}

    //////////////////////////////////////////////////////////////////////////
    public void newIMode(String iMode) {
		if (mGlobalProps != null) {
			// A new IMode only forces the metrics to be resent, not the colours.
			mGlobalProps.sendMetrics();
		}
	}

    //////////////////////////////////////////////////////////////////////////
    public void delIMode(String iMode) {
		// leave it alone
	}

    //////////////////////////////////////////////////////////////////////////
    /**
     * Hilfsroutine zum Umwandeln von entsprechend formatierten Javawerten
     * in ABAP formatierte Werte.
     */
    public static String convertJavaToABAP(Object javaObject) {
        if (javaObject instanceof Boolean) {
            if (((Boolean)javaObject).booleanValue()) {
				return "1";
			} else {
				return "0";
			}
        }

        // A null argument throws NullPointerException here; Boolean maps to "1"/"0", everything
        // else to toString().
        return javaObject.toString();
    }

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Fordert von den globalProps den COPY BAUM an und f黦t diesen unter
	 * DATAMANAGER an.
     * #FROG# -> Hier die globalen Eigenschaften, which defines
     * Fontdimensions, browser zooms etc
	 */
	private void createXMLCopyTree() {
		XMLNode copyNode = null ;

			// True when a send flag is pending or a recomputed metric differs from the last
			// values; otherwise no COPY node is built.
			if (mGlobalProps.checkProps()) {
      Dimension fontDimension = mGlobalProps.getFontDimension();
      Point dynproDimension = mGlobalProps.getDynproDimension();
      int pixPerDm = mGlobalProps.getPixPerDm();
				
				copyNode = new XMLNode("COPY");
				mDataManagerNode.add(copyNode);
				copyNode.setAttribute("id","copy");

				XMLNode guiNode = new XMLNode("GUI");
				copyNode.add(guiNode);
				guiNode.setAttribute("id","gui");

        if (mGlobalProps.metricsToSend()) {
          XMLNode metricsNode = new XMLNode("METRICS");
          guiNode.add(metricsNode);
          metricsNode.setAttribute("id", "metrics");
          // One constant serves both axes: 72 dpi / 2.54 cm * 10 is about 283.46, truncated to
          // 283.
          metricsNode.setAttribute("X0", pixPerDm);
          metricsNode.setAttribute("Y0", pixPerDm);
          metricsNode.setAttribute("X1", fontDimension.width);
          metricsNode.setAttribute("Y1", fontDimension.height);
          metricsNode.setAttribute("X2", dynproDimension.x);
          metricsNode.setAttribute("Y2", dynproDimension.y);
          // Screen size is read at send time and is not taken into the change comparison in
          // checkProps.
          metricsNode.setAttribute("X3", Toolkit.getDefaultToolkit().getScreenSize().width);
          metricsNode.setAttribute("Y3", Toolkit.getDefaultToolkit().getScreenSize().height);
        }

        if (mGlobalProps.colorsToSend()) {
          createColorNode(guiNode);
        }

        // Flags are cleared even if createColorNode found no colour model. Colours are then not
        // retried until colorChanged or fireGlobalProperties sets the flag again.
        mGlobalProps.resetFlags();
				mDirty = true;
			}
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Erzeugt den Farbtabellenknoten.
	 */
	private void createColorNode(XMLNode guiNode) {
		ColorModel colorModel = (ColorModel) UIManager.get("FrogColorModel");

		// Without a "FrogColorModel" entry in UIManager no COLORS node is written.
		if (colorModel != null) {
			XMLNode colorNode = new XMLNode("COLORS");
			guiNode.add(colorNode);
			colorNode.setAttribute("id", "colors");

			XMLNode helperNode;
			// Always 256 entries. Each child is also named COLORS, with the palette index as id.
			for (int i = 0; i < 256; i++) {
				helperNode = new XMLNode("COLORS");
				colorNode.add(helperNode);
				helperNode.setAttribute("id", i);
				helperNode.setAttribute("VALUE", getSAPCoLor(new Color(colorModel.
					getRGB(i))));
			}
		}
	}

    //////////////////////////////////////////////////////////////////////////
	private int getSAPCoLor(Color guiColor) {
		// A null colour is sent as 0.
		if (guiColor == null)
        {
            return 0;
        }

        //
        // Note: The SAP Application Server colors laying in BGR order;
        // the components are inverted and the result is encoded as a
        // negative number
        //
		int pcRed = guiColor.getRed();
		int pcGreen = guiColor.getGreen();
		int pcBlue = guiColor.getBlue();
     pcRed = 255 - pcRed;
     pcGreen = 255 - pcGreen;
     pcBlue = 255 - pcBlue;
		Color bgrColor = new Color(pcBlue, pcGreen, pcRed);
		// Net effect is the original colour packed as 0x00BBGGRR. (x+1)*-1 equals ~x, and getRGB
		// carries alpha 0xFF, so the inversion is undone and the high byte is cleared. Example:
		// red (255,0,0) becomes inverted (0,255,255), getRGB gives 0xFFFFFF00, and the result is
		// 255; white gives 16777215.
		int retVal = (bgrColor.getRGB() + 1) * -1;
		return retVal;
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void borderChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Informiert die globalProps darauf hin das eine Neudarstellung der Farbe
	 * erfolgen muss.
	 */
	public void colorChanged() {
		if (mGlobalProps != null) {
			mGlobalProps.sendColors();
		}
	}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void dimensionChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void fontChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void iconChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void insetsChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void intChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void stringChanged() {}

    //////////////////////////////////////////////////////////////////////////
	/**
	 * Nicht behandelt
	 */
	public void objectChanged() {}

    //////////////////////////////////////////////////////////////////////////
    /**
     * Hält die globalen Metriken und merkt sich, ob Metriken oder Farben
     * beim nächsten Request gesendet werden müssen.
     */
    class GlobalProperties
    {
        //  Globale Metriken
        // #FROG#
        private Dimension mFontDimension;
        private Point mDynproDimension;
        private int mPixPerDm;

        //  Flags, ob die globalen Properties
        // noch mit DUMP-XML gesendet werden müssen.
        private boolean mMetricsToSend;
        private boolean mColorsToSend;


        //////////////////////////////////////////////////////////////////////
        public GlobalProperties()
        {
            // Metrics go out with the first request; colours only once requested.
            computeProps();
            mMetricsToSend = true;
            mColorsToSend = false;
        }

        public boolean checkProps()
        {
            boolean retVal = false;

            // With a send already pending, values are refreshed without comparing. Otherwise old
            // and new values are compared to detect a metric change.
            if (mMetricsToSend || mColorsToSend) {
                computeProps();
                retVal = true;
            } else {
                Dimension oldFontDimension = getFontDimension();
                Point oldDynproDimension = getDynproDimension();
                int oldPixPerDm = getPixPerDm();


                computeProps();

                // Compared by value, so a recomputed but equal metric does not trigger a resend.
                if ((!oldFontDimension.equals(getFontDimension())) ||
                    (!oldDynproDimension.equals(getDynproDimension())) ||
                    (oldPixPerDm != getPixPerDm())) {
                    mMetricsToSend = true;
                    retVal = true;
                }
            }

            return retVal;
        }

        public void sendMetrics()
        {
            mMetricsToSend = true;
        }

        public void sendColors()
        {
            mColorsToSend = true;
        }

        public void sendAllGlobals()
        {
            mMetricsToSend = true;
            mColorsToSend = true;
        }

        public void resetFlags()
        {
            mMetricsToSend = false;
            mColorsToSend = false;
        }

        public Dimension getFontDimension()
        {
            return mFontDimension;
        }

        public Point getDynproDimension()
        {
            return mDynproDimension;
        }

        public int getPixPerDm()
        {
            return mPixPerDm;
        }

        public boolean metricsToSend()
        {
            return mMetricsToSend;
        }

        public boolean colorsToSend()
        {
            return mColorsToSend;
        }

        private void computeProps()
        {
            // #FROG# -> hier ein PixelAnteil ein Bildschirm
            mDynproDimension = GuiMetric.convertMetric(GuiPoint.UNIT_DYNPRO, GuiMetric.DYNPRO, GuiMetric.PIXEL).toPoint();
            mFontDimension = FontInfo.getFontDimension(1);
            // Constant, so this term never causes a metric change.
            mPixPerDm = kPixPerDm;
        }

    }

}
