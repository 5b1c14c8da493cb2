package com.sap.plaf.frog.util;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.plaf.frog.FrogImageData;
import com.sap.plaf.frog.hueshift.FrogHueShift;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;

/**
 * ThemeData reads the theme XML files and collects their values in a Hashtable
 * from which the image data of the themes is created.
 */

public class ThemeData extends JComponent {
    private static String osname = System.getProperty("os.name").toUpperCase();

    private static Hashtable mInfoHashtable = new Hashtable();
    static FrogImageData imageData = null;
    static String objectName;

    /**
     * Turns the theme XML files of the Default and the Streamline theme into entries of a Hashtable.
     * These entries give the values which are used to do calculation on Images.
     */

    public static void createXMLInfo() throws Exception {
	// input file must be whithin the frog directory
	String xmlFrogInputFile = "com/sap/plaf/frog/resources/default/theme.xml";

	// ND 2002 input file must be within the ND 2002 directory
	String xmlND2002inputFile = "com/sap/plaf/frog/resources/2002/theme.xml";

	// read file and fill hash for Default theme
	XMLNode xmlNode = getXMLNode(xmlFrogInputFile);
	// A missing theme file is skipped without error. Later lookups for that theme then log the
	// missing entries.
	if (xmlNode != null) {
	    fillhash(xmlNode, "Default");
	    // This runs after fillhash for two reasons. It reads the XML entry
	    // PopupMenu.Bord.LB.A.Url, and its GroupBox entries must replace any same-named keys
	    // filled from the XML.
	    setupNotFoundInXML("Default");
	}
	// read file and fill hash for ND 2002 theme
	xmlNode = getXMLNode(xmlND2002inputFile);
	if (xmlNode != null) {
	    fillhash(xmlNode, "Streamline");
	    setupNotFoundInXML("Streamline");
	}
    }

    /**
     * This method looks up the Hashtable to pick up the right imageData numbers. A newly created imageData is
     * stored in the Hashtable, so later calls find it directly.
     * 
     * @param systemThemeName
     * @param imageDataString
     * @return imagedata
     */

    public static synchronized FrogImageData getImageDataFromThemeName(String systemThemeName, String imageDataString) {
	// check if a 2002 icon
	if (systemThemeName.equals("Streamline")) {
	    // The Hashtable mixes two kinds of value. XML strings sit under
	    // "<theme>.<name>.Left/.Top/.Right/.Bottom/.Url", and built FrogImageData objects sit
	    // under the bare "<theme>.<name>" key. The bare key therefore must not be an XML leaf, or
	    // this cast fails. The method is synchronized because it writes the shared static
	    // imageData and fills this cache.
	    imageData = (FrogImageData) (mInfoHashtable.get("Streamline." + imageDataString));
	    if (imageData == null) {
		// A missing coordinate is only logged with a stack trace. The following new Integer(null)
		// then throws NumberFormatException, so a missing entry ends in an exception rather than a
		// null return. A missing Url is passed on as null.
		if (mInfoHashtable.get("Streamline." + imageDataString + ".Left") == null || mInfoHashtable.get("Streamline." + imageDataString + ".Top") == null
		        || mInfoHashtable.get("Streamline." + imageDataString + ".Right") == null
		        || mInfoHashtable.get("Streamline." + imageDataString + ".Bottom") == null) {
		    System.err.println("ThemeData.getImageData: Can not find in hashtable: 2002: " + imageDataString);
		    Exception e = new Exception();
		    e.printStackTrace();
		}

		// The strings are parsed and passed in the order left, top, right, bottom. For example,
		// "10", "20", "26", "36" give 10, 20, 26, 36. The result is cached under the bare key, so
		// later calls skip the parsing.
		imageData = new FrogImageData(new Integer((String) (mInfoHashtable.get("Streamline." + imageDataString + ".Left"))).intValue(), new Integer(
		        (String) (mInfoHashtable.get("Streamline." + imageDataString + ".Top"))).intValue(), new Integer((String) (mInfoHashtable.get("Streamline."
		        + imageDataString + ".Right"))).intValue(), new Integer((String) (mInfoHashtable.get("Streamline." + imageDataString + ".Bottom"))).intValue(),
		        (String) (mInfoHashtable.get("Streamline." + imageDataString + ".Url")), imageDataString);
		mInfoHashtable.put("Streamline." + imageDataString, imageData);
	    }
	} else {
	    imageData = (FrogImageData) (mInfoHashtable.get("Default." + imageDataString));
	    if (imageData == null) {
		if (mInfoHashtable.get("Default." + imageDataString + ".Left") == null || mInfoHashtable.get("Default." + imageDataString + ".Top") == null
		        || mInfoHashtable.get("Default." + imageDataString + ".Right") == null || mInfoHashtable.get("Default." + imageDataString + ".Bottom") == null) {
		    System.err.println("ThemeData.getImageData: Can not find in hashtable: Default: " + imageDataString);
		    Exception e = new Exception();
		    e.printStackTrace();
		}

		imageData = new FrogImageData(new Integer((String) (mInfoHashtable.get("Default." + imageDataString + ".Left"))).intValue(), new Integer(
		        (String) (mInfoHashtable.get("Default." + imageDataString + ".Top"))).intValue(), new Integer((String) (mInfoHashtable.get("Default."
		        + imageDataString + ".Right"))).intValue(), new Integer((String) (mInfoHashtable.get("Default." + imageDataString + ".Bottom"))).intValue(),
		        (String) (mInfoHashtable.get("Default." + imageDataString + ".Url")), imageDataString);
		mInfoHashtable.put("Default." + imageDataString, imageData);
	    }
	}
	if (imageData == null) {
	    System.err.println("ThemInfo.getImageData: Can not find imageData of:" + imageDataString);
	    Exception e = new Exception();
	    e.printStackTrace();
	}
	return (imageData);
    }

    /**
     * Determines the theme name for the given component and returns the image data of that theme
     * 
     * @param c
     * @param imageDataString
     * @return imagedate
     */
    public static FrogImageData getImageData(JComponent c, String imageDataString) {

	// Streamline and Tradeshow root themes, and the two Notch images, always use the Streamline
	// entries.
	String systemThemeName;
	// check if a 2002 icon because they are icons which only have 2002 icons
	if ((SystemHueShift.getDisplayedTheme(c) != null && SystemHueShift.getDisplayedTheme(c).getRootThemeName().equals("Streamline")) || (SystemHueShift.getDisplayedTheme(c) == null && (FrogHueShift.getCurrentTheme().getRootThemeName().equals("Streamline")))
	        || (SystemHueShift.getDisplayedTheme(c) != null && SystemHueShift.getDisplayedTheme(c).getRootThemeName().equals("Tradeshow"))
	        || (SystemHueShift.getDisplayedTheme(c) == null && (FrogHueShift.getCurrentTheme().getRootThemeName().equals("Tradeshow"))) || imageDataString.equals("Notch.NotchTop")
	        || imageDataString.equals("Notch.NotchBottom")) {
	    systemThemeName = "Streamline";
	} else {
	    // getImageDataFromThemeName treats any name other than "Streamline" as Default.
	    systemThemeName = SystemHueShift.getDisplayedThemeName(c);
	}
	return getImageDataFromThemeName(systemThemeName, imageDataString);
    }

    public static XMLNode getXMLNode(String filename) {
	return LookAndFeelUtil.getXMLNode(filename);
    }

    /**
     * Stores each leaf under its path of element names joined by dots, with the root's own name
     * left out. For example, <Button><Left>3</Left></Button> under "Default" becomes
     * "Default.Button.Left" -> "3". Leaves with a null value are skipped, and a repeated path
     * overwrites the earlier value.
     */
    private static void fillhash(XMLNode xmlNode, String way) {
	if (xmlNode.getChildren().hasMoreElements()) {
	    Enumeration children = xmlNode.getChildren();
	    while (children.hasMoreElements()) {
		xmlNode = (XMLNode) children.nextElement();
		fillhash(xmlNode, way + "." + xmlNode.getName());
	    }
	} else {
	    if (xmlNode.getValue() != null) {
		mInfoHashtable.put(way, xmlNode.getValue());
	    }
	}
    }

    /**
         * set up default values if parts of xml file are not present
         * 
         * @param prefix
         *                String to be prefixed in hash (e.g. "Streamline")
         */
    private static void setupNotFoundInXML(String prefix) {
	// set up default values if entries not found in xml file
	String mImagePath = (String) mInfoHashtable.get(prefix + "." + "PopupMenu.Bord.LB.A.Url");

	// These are fixed pixel rectangles (left, top, right, bottom) in the image named by
	// PopupMenu.Bord.LB.A.Url; for example, GroupBox.LUC spans x 193..195 and y 62..64. mImagePath
	// is null when that entry is missing.
	FrogImageData mBox_LUC = new FrogImageData(193, 62, 195, 64, mImagePath, "GroupBox.LUC");
	FrogImageData mBox_LBC = new FrogImageData(193, 67, 195, 69, mImagePath, "GroupBox.LBC");
	FrogImageData mBox_RBC = new FrogImageData(198, 67, 200, 69, mImagePath, "GroupBox.RBC");
	FrogImageData mBox_RUC = new FrogImageData(198, 62, 200, 64, mImagePath, "GroupBox.RUC");
	FrogImageData mBox_RLE_HEADER = new FrogImageData(193, 73, 194, 74, mImagePath, "GroupBox.RLE_HEADER");

	FrogImageData mBox_TOP = new FrogImageData(196, 62, 197, 63, mImagePath, "GroupBox.TOP");
	FrogImageData mBox_RIGHT = new FrogImageData(199, 65, 200, 66, mImagePath, "GroupBox.RIGHT");
	FrogImageData mBox_BOTTOM = new FrogImageData(196, 68, 197, 69, mImagePath, "GroupBox.BOTTOM");
	FrogImageData mBox_LEFT = new FrogImageData(193, 65, 194, 66, mImagePath, "GroupBox.LEFT");

	FrogImageData mBox_BOTLINE = new FrogImageData(193, 71, 194, 72, mImagePath, "GroupBox.BOTLINE");
	mBox_RLE_HEADER = new FrogImageData(193, 73, 194, 74, mImagePath, "GroupBox.RLE_HEADER");
	FrogImageData mBox_PROG_HEADER = new FrogImageData(199, 71, 202, 74, mImagePath, "GroupBox.PROG_HEADER");

	// These go in under the bare keys that getImageDataFromThemeName checks first, so GroupBox
	// lookups return these objects directly.
	mInfoHashtable.put(prefix + "." + "GroupBox.LUC", mBox_LUC);
	mInfoHashtable.put(prefix + "." + "GroupBox.LBC", mBox_LBC);
	mInfoHashtable.put(prefix + "." + "GroupBox.RBC", mBox_RBC);
	mInfoHashtable.put(prefix + "." + "GroupBox.RUC", mBox_RUC);
	mInfoHashtable.put(prefix + "." + "GroupBox.RLE_HEADER", mBox_RLE_HEADER);

	mInfoHashtable.put(prefix + "." + "GroupBox.TOP", mBox_TOP);
	mInfoHashtable.put(prefix + "." + "GroupBox.RIGHT", mBox_RIGHT);
	mInfoHashtable.put(prefix + "." + "GroupBox.BOTTOM", mBox_BOTTOM);
	mInfoHashtable.put(prefix + "." + "GroupBox.LEFT", mBox_LEFT);

	mInfoHashtable.put(prefix + "." + "GroupBox.BOTLINE", mBox_BOTLINE);

	mInfoHashtable.put(prefix + "." + "GroupBox.RLE_HEADER", mBox_RLE_HEADER);
	mInfoHashtable.put(prefix + "." + "GroupBox.PROG_HEADER", mBox_PROG_HEADER);
    }

}
