/*
 * Supplies the two style sheets shared through StormData: a user-agent sheet parsed from a bundled
 * resource, and a user sheet created without parsing any input. Both are created on first request
 * with double-checked locking on sdata.styleLock, so concurrent callers build each one once and
 * later calls return the stored sheet.
 */
package ice.pilots.html4;

import ice.debug.Debug;
import ice.util.encoding.ReaderUTF8;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.UIManager;

class CSSManager
{
  static DStyleSheet getUaStyle(DDocument doc)
  {
    StormData sdata = doc.pilot.sdata;
    if (sdata.uaStyle == null) {
      synchronized (sdata.styleLock) {
        if (sdata.uaStyle == null) {
          sdata.uaStyle = newUaStyle(doc);
        }
      }
    }
    return sdata.uaStyle;
  }


  private static DStyleSheet newUaStyle(DDocument doc)
  {
    DStyleSheet ua = doc.getDom().createDStyleSheet(
      3, null, null, null);

    CSSBuilder builder = new CSSBuilder(doc);
    // Only the "High Contrast" look and feel picks the other resource; any other value, null
    // included, uses ua.css.
    String uaFileName = "High Contrast".equals(UIManager.get("lookAndFeel"))?
      "ua_hc.css" : "ua.css";

    // The relative name resolves in the package of the CSSBuilder class.
    InputStream uaIn = builder.getClass().getResourceAsStream(uaFileName);
    if (uaIn == null) {
      if (Debug.trace) Debug.trace("WARNING: can not find " + uaFileName);
    }
    else {
      try {
        // The inner finally closes the stream whether build returns or throws; an IOException from
        // either is only logged, and the sheet is returned with whatever was built.
        try {
          builder.build(ua, new ReaderUTF8(uaIn), null);
        }
        finally {
          uaIn.close();
        }
      }
      catch (IOException ex) {
        if (Debug.ex) Debug.ex(ex);
      }
    }
    return ua;
  }


  static DStyleSheet getUserStyle(StormData sdata)
  {
    if (sdata.userStyle == null) {
      synchronized (sdata.styleLock) {
        if (sdata.userStyle == null) {
          sdata.userStyle = DOM.getInstance(sdata).createDStyleSheet(
            3, null, null, null);
        }
      }
    }
    return sdata.userStyle;
  }
}
