package com.sap.platin.base.protocol.net;

import com.sap.platin.trace.T;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.ClassShutter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 *Title: ProxyPac
 *Description: A class which interfaces to the JavaScript evaluation engine.
 */

public class ProxyPac {

    public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/protocol/net/ProxyPac.java#1 $";

    /** ProxyPac is design as a singleton */
    private static ProxyPac mProxyPac = null;

    /** The JavaScript execution environment */
    private Scriptable mScope;

    /** 
     * Residual variable for the URL String which holds the input - also
     * used to cache the information.
     */
    private String mProxyUrlString;

    /**
     *  Private Constructor for avoiding multiple instances of ProxyPac
     */
    private ProxyPac() throws IOException {
        // Read ECMA Script engine functions
        getScope();
    }

    /**
     *  Private Constructor for avoiding multiple instances of ProxyPac
     */
    private ProxyPac(String proxyUrlString) throws IOException {
        this();
        setProxyPacFile(proxyUrlString);
    }
    
    /**
     * Get the ProxyPac - Singleton 
     */
     
    public static ProxyPac getProxyPac(String proxyUrlString) throws IOException {
        // On an existing instance the new URL replaces the loaded PAC file, while the scope with
        // impl.js is kept.
        if (mProxyPac == null) {
            mProxyPac = new ProxyPac(proxyUrlString);
        }
        else {
            mProxyPac.setProxyPacFile(proxyUrlString);
        }
        return mProxyPac;
    }
    
    /**
     * Get the ProxyPac - Singleton 
     */
     
    public static ProxyPac getProxyPac() throws IOException {
        // Builds the instance with impl.js only; no PAC file is loaded here.
        if (mProxyPac == null) {
            mProxyPac = new ProxyPac();
        }
        return mProxyPac;
    }
    
    /**
     * Read ProxyPac File
     *
     * @param proxyUrlString URL from the file to read
     */
    private void setProxyPacFile(String proxyUrlString) throws IOException {
        URI uri = null;

        // check if the url string is equals to the existing one
        // (to avoid multiple read of the same pac-file)
        if ((mProxyUrlString != null) && (mProxyUrlString.equals(proxyUrlString))) {
            return;
        }
        InputStreamReader reader = null;
        getScope();
        // try to read proxy.pac        
    
        // check whether there is a file
        if (proxyUrlString == null) { throw new NullPointerException("URL can not NULL"); }
        
        // With httpCheck false, an http or https URL is accepted without connecting.
        uri = checkFile(proxyUrlString, false);
        if (uri == null) { throw new IOException("ProxyPac.setProxyPacFile() pacfile not found"); }
        URL url = new URL(uri.toString());
        // Proxy.NO_PROXY fetches the PAC file directly and bypasses the installed ProxySelector,
        // which may be the ProxyPacSelector that needs this very file.
        URLConnection urlCon = url.openConnection(Proxy.NO_PROXY);
        reader = new InputStreamReader(urlCon.getInputStream());
        
        Context context = enterContext();
        try {
            // Delete former defined function "FindProxyForURL"
            if (mScope.has(FindProxyForURlfunc, mScope)) {
                mScope.delete(FindProxyForURlfunc);
            }
            // Read the JavaScript file, containing the function(s) "FindProxyForURL"
            if (reader != null)
                 context.evaluateReader(mScope, reader, "<script>", 1, null);
             // The PAC script runs in the same scope as impl.js; this checks that the helper
             // functions are still defined after it.
             if (mScope.has("isPlainHostName", mScope) == false)
            T.raceError("ProxyPac.setProxyPacFile() isPlainHostName not available");
            mProxyUrlString = proxyUrlString;
        }
        catch (Exception e) {
            mProxyUrlString = null;
            Context.exit();
            throw new IOException("ProxyPac.setProxyPacFile() " + e.getMessage());
        }
        finally {
            reader.close();
        }

        Context.exit(); 
    } 

    private static final String FindProxyForURlfunc = "FindProxyForURL";
    private static final String IMPL_JS = "/com/sap/platin/base/protocol/net/impl.js";

    /**
     * Enters a JavaScript context in which scripts can only see the
     * ProxyPac binding and strings, but no other Java classes.
     */
    private static Context enterContext() {
        // Context.enter returns the thread's current context when one is already entered, and
        // Rhino refuses to replace a ClassShutter once set. The SecurityException catch covers
        // that nested case.
        Context context = Context.enter();
        try {
            // Limits which Java classes scripts, including the loaded PAC file, can reach: only
            // ProxyPac and String.
            context.setClassShutter(new ClassShutter() {
                public boolean visibleToScripts(String className) {
                    return ProxyPac.class.getName().equals(className)
                        || String.class.getName().equals(className);
                }
            });
        }
        catch (SecurityException e) {
            // the class shutter of this context has already been set
        }
        return context;
    }

    /** 
     * Get the scope (Context of the JavaScript engine) 
     *
     * @return Scriptable the context (where the different function will be
            loaded) which will be used by the JavaScript engine for the evaluation
     */
    private Scriptable getScope() throws IOException {
        // The scope is built once and reused by every later PAC file; only destroy() clears it.
        if (mScope == null) {
            // Read the Javascript part - Definition of
            // useful functions (isPlainHostName, dnsDomainIs, ...)
            InputStreamReader functionReader = null;
            URL url = null;
            try {
                url = ProxyPac.class.getResource(IMPL_JS);
                if (url == null) { new IOException("Resource Not Found: " + IMPL_JS); }
                URLConnection urlCon = url.openConnection();
                functionReader = new InputStreamReader(urlCon.getInputStream());
            }
            catch (IOException e) {
                new IOException("ProxyPac.getScope() Reading JavaScript: " + e.getMessage());
            }
                    
            Context context = enterContext(); 
            // The binding is put in place before impl.js is evaluated, so that script can already
            // use the name "ProxyPac" to reach the public methods of this object.
            mScope = context.initStandardObjects(null);
            Scriptable scriptableValue = Context.toObject(this, mScope);
            mScope.put("ProxyPac", mScope, scriptableValue);
                    
            try {
                // Evaluation of the Java Script to Java function binding
                 context.evaluateReader(mScope, functionReader, "<script>", 1, null);
            }
            catch (Exception e) {
                new IOException("ProxyPac.getScope() Evaluation of Context: " + e.getMessage());
            }
            finally {
                if (functionReader != null) functionReader.close();
            }
            Context.exit();
        }
        return mScope;
    }
    
    /**
     *  Destroy the JavaScript evaluator. As long as this method is not
         *  called the ProxyPac is not deallocated. GC does not work after
         *  leaving application.
     */
    public void destroy() {
        // The scope holds the JavaScript wrapper around this object; dropping it releases the
        // loaded scripts. The static singleton field still refers to this instance.
        mScope = null;
        mProxyUrlString = null;
    }	

    /* 
     * The function FindProxyForURL(url, host) is executed.
     */
    private String callFindProxyForURL(String url, String host) { 
        // Stays "" when no FindProxyForURL is defined or the script call fails, including a result
        // that is not a String. The caller then builds an empty list.
        String proxyString = ""; 
        Context context = enterContext();
        // Does a FindProxyForURL exists
        if (mScope.has("FindProxyForURL", mScope)) {
            Function f = (Function) mScope.get("FindProxyForURL", mScope);
            try {
                Object[] args = new Object[] {url, host};
                proxyString = (String) f.call(context, mScope, f, args);
            }
            catch (Exception e) { 
                T.raceError("ProxyPac.callFindProxyForURL(URL:<" + url + "> Host:<" + host + ">)\n"
                    + "     FindProxyForURL : " + e);
            }
        }
        // Balances enterContext above; every enter needs its exit on the same thread.
        Context.exit();
        return proxyString; 
    }

    /* 
     * Converts the string to a URI and the URI locates a proxy. 
     *
     * @arg urlString The URL which will be located and taken
     * @return ArrayList<Proxy> list of existing proxies
     */
    public ArrayList<Proxy> findProxyForURL(String urlString) {
        ArrayList<Proxy> proxyList = new ArrayList<Proxy>();     
        try {
            // A string the URI parser rejects gives an empty list after the stack trace is
            // printed.
            URI url = new URI(urlString);
            proxyList = findProxyForURL(url);
        }
        catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return proxyList;
    }

    /* 
     * The URI locates a proxy. 
     *
     * @arg url the URI which will be located and taken
     * @return ArrayList<Proxy> list of existing proxies
     */
    public ArrayList<Proxy> findProxyForURL(URI url) { 
        ArrayList<Proxy> proxyList = new ArrayList<Proxy>();     
        Proxy proxy = null;
        // The answer is splitet by the ";"
        String proxyString = callFindProxyForURL(url.toString(), url.getHost());
        // Entries are kept in the order the script lists them. Only entries starting with "PROXY"
        // or "DIRECT" produce a Proxy, and every other entry is dropped. An empty answer gives an
        // empty list.
        String proxies[] = proxyString.split(";");
        for (int i = 0; i < proxies.length; i++) {
            proxy = null;
            proxies[i] = proxies[i].trim();
            if (proxies[i].startsWith("PROXY")) {
                // The choice between SOCKS and HTTP follows the scheme of the requested URI, not
                // the keyword of the entry.
                String prot = url.getScheme().toLowerCase();
                String host = proxies[i].substring(("PROXY").length()).trim();
                // Without ":port" the port stays 0. A port that is not a number throws
                // NumberFormatException out of this method. InetSocketAddress rejects a port
                // outside 0-65535 and tries to resolve the host name.
                int port = 0;
                if (host.indexOf(":") >= 0) {
                    String portStr = host.substring(host.indexOf(":") + 1);
                    host = host.substring(0, host.indexOf(":"));
                    port = Integer.parseInt(portStr);
                }
                InetSocketAddress adr = new InetSocketAddress(host, port);
                if (prot.equals("socks")) {
                    proxy = new Proxy(Proxy.Type.SOCKS, adr);
                }
                else {
                    proxy = new Proxy(Proxy.Type.HTTP, adr);
                }
            }
            else if (proxies[i].startsWith("DIRECT")) {
                proxy = Proxy.NO_PROXY;
            }

            if (proxy != null) {
                proxyList.add(proxy);
            }
        }
        return proxyList;     
    }

    public boolean isPlainHostName(String host) {
        // Any dot, including a trailing one, makes the name non-plain.
        return (host.indexOf(".") < 0);
    }

    /** 
     * Is the host name in the requested domain
     * Examples:
     * dnsDomainIs("www.netscape.com", ".netscape.com")   true
     * dnsDomainIs("www", ".netscape.com")                false
     * dnsDomainIs("www.mcom.com", "netscape.com")        false
     */
    public boolean dnsDomainIs(String host, String domain) {
        // A plain, case-sensitive suffix test with no dot boundary, so "mynetscape.com" also lies
        // in "netscape.com".
        return (host.endsWith(domain)); 
    }

    /** 
     * Return "true" if the "host" is equal to "hostdom"
     * or if "hostdom" starts with "host" and there 
     * are no dots in the "host"
     * Examples:
     * localHostOrDomainIs("www", "www")                   true
     * localHostOrDomainIs("www.bar.com","www.bar.com")    true
     * localHostOrDomainIs("www.bar.com","www.hello.bar")  false
     */
    public boolean localHostOrDomainIs(String host, String hostdom) {
        if (host.equalsIgnoreCase(hostdom)) return true;
        if (dnsDomainLevels(host) > 0) return false;
        if (hostdom.startsWith(host)) return true;
        return false;
    }

    /** 
     * Returns <CODE>true</CODE> if the specified <CODE>host</CODE> 
     * can be resolved with the system name service, 
     * <CODE>false</CODE> otherwise.
     *
     * @param host the host-name to resolve.
     * @return <CODE>true</CODE> if <CODE>host</CODE> is resolvable
     */
    public boolean isResolvable(String host) {
        return (! dnsResolve(host).equals ("") );
    }

    /** 
     * Checks whether the resolved address of "host" lies in the network
     * given by "pattern" and "mask"
     *
     * @param host the host-name to resolve in dotted decimal notation.
     * @param pattern the networkpattern in dotted decimal notation.
     * @param mask the netmask in dotted decimal notation.
     */
    public boolean isInNet(String host, String pattern, String mask) {
        int i; 
        boolean retVal = false; 
        String hostIP  = dnsResolve(host); 
        try { 
            if (!hostIP.equals("")) { 
                // Addresses are compared octet by octet as decimal numbers. An address that does
                // not split into as many parts as pattern and mask, such as an IPv6 text form,
                // yields false. So does any part that is not a number.
                String[] hostPart = hostIP.split("\\."); 
                String[] patternPart = pattern.split("\\."); 
                String[] maskPart = mask.split("\\."); 
                if ((hostPart.length == patternPart.length) && (patternPart.length == maskPart.length)) { 
                    retVal = true; 
                    for (i=0; (i<hostPart.length)&&(retVal); i++) { 
                        int hp = Integer.parseInt(hostPart[i]); 
                        int mp = Integer.parseInt(maskPart[i]); 
                        if (mp != 0) { 
                            hp = hp & mp; 
                            int pp = Integer.parseInt(patternPart[i]); 
                            if (pp != hp) { 
                                retVal = false; 
                            } 
                        } 
                    } 
                } 
            } 
        } catch (Exception ex) { 
            retVal = false; 
        } 
        return retVal; 
    }

    /** 
     * Evaluates the DNS value for the specified domain "host A.B.C.D"
     *
     * @param host the host-name to resolve in dotted decimal notation.
     * @return the resolved reduced ip adress or "" if it could not be resolved */
    public String dnsResolve(String host) { 
        // "" is the marker for "not resolvable", and isResolvable and isInNet test for it. On
        // success the result is the textual address from InetAddress.getHostAddress.
        String result = ""; 
        try { 
            InetAddress address = InetAddress.getByName(host); 
            result = address.getHostAddress(); 
        } catch (UnknownHostException e) { 
            T.raceError("dnsResolve(host): " + e.getMessage()); 
        } 
        return result; 
    } 

    /** 
     * Evaluates the network ip adress. 
     * This value is used to calculate if the ip adress is inside a given address space.
     *
     * @return the reduced ip adress (the address which the local host connects) 
     *         
     */
    public String myIpAddress() {
        // Stays "" when the local host name cannot be resolved.
        String result = "";
        try {
            InetAddress address = InetAddress.getLocalHost();
            result = address.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return result;
    }

    /** 
     * Return the number of domain levels in the 
     * <CODE>host</CODE>, counting all dots in the <CODE>host</CODE> 
     * argument. Example:
     * <PRE>
     * dnsDomainLevels("www.example.co.at") --&gt; 3
     * </PRE>
     *
     * @param	host	the host name to count the domain levels 
     * @return the number of dots in the host name
     */
    public int dnsDomainLevels(String host) {
	int _count = 0;
	int _index = 0;
	int _length = 0;

	// do some checks
	if (host == null) return 0;
	_length = host.length();

	while ((_index = host.indexOf('.', _index)) != -1) {
	    _count++;
	    _index++;
	    if (_index == _length) break;
	}
	return _count;
    }

    /** 
     * Simple, case sensitive pattern-matching of host names. 
     * Uses only two wildcard characters, <code>*</code> to match 0 or more characters 
     * and <code>?</code> to match any single character. (All other characters match only themselves.) 
     * The <code>?</code> match does not match the void (like regular expression). 
     */
    public boolean shExpMatch(String str, String shexp) {
        int i;
        int k = 0;
        String newone = shexp;
        // k counts the characters inserted so far, so i + k is where character i of shexp sits in
        // newone. '*' and '.' each grow the pattern by one character and bump k; '?' is replaced
        // one for one and leaves k alone. Example: "*.example.com" becomes "^.*\.example\.com$".
        for (i = 0; i < shexp.length(); i++) {
            if (shexp.charAt(i) == '*') {           /* transform * -> .*       */
                newone = newone.substring(0, i+k) + ".*" + newone.substring(i+k+1);
                k++;
            }
            if (shexp.charAt(i) == '.') {           /* transform . -> \.       */
                newone = newone.substring(0, i+k) + "\\." + newone.substring(i+k+1);
                k++;
            }
            if (shexp.charAt(i) == '?') {           /* transform ? -> .        */
                newone = newone.substring(0, i+k) + "." + newone.substring(i+k+1);
            }
        }
        newone = "^" + newone + "$";
        Pattern p = Pattern.compile(newone);
        Matcher m = p.matcher(str);
        
        return m.matches();
    } 

    /** 
     * Determines whether the evaluation host is within 
     * the indicate weekday range. If only one parameter is provided
     * the function evaluates to "TRUE" on that day.
     * Example:
     * <PRE>
     * weekdayRange("MON", "FRI")
     * weekdayRange("MON", "FRI", "GMT")
     * weekdayRange("FRI")
     * </PRE>
     * @param   wd1     The week-name to match
     * @param   wd2     The week-name (if other week names are used as valid)
     * @param   gmt     "GMT" the time is evaluated with GMT othwise local time
     * @return TRUE/FALSE. 
     */
     public boolean weekdayRange(String wd1, String wd2, String gmt) {
        System.out.println("java: weekdayRange(" + wd1 + ", " + wd2 + ", " + gmt + ")");
        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7), the same values
        // weekday2int returns. A range is compared numerically and cannot wrap over the weekend,
        // so ("FRI", "MON") is never true. An unknown day name maps to -1 and never matches.
        GregorianCalendar day = null;
        
        // decide if GMT or local format
        if (isGMT(wd2) || isGMT(gmt)) {
            day = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.UK);
        }
        else {
            day = new GregorianCalendar();
        }
        // Week is mapped to sunday is one 
        int wd = day.get(Calendar.DAY_OF_WEEK);

        // Only wd one supplied (additional args must be "gmt or undef")
        if (isGMT(wd2) || isUndef(wd2))
            return(wd == weekday2int(wd1));
        else
            return((weekday2int(wd1) <= wd) && (wd <= weekday2int(wd2)));
    }

    /** 
     * Evaluates if the time is in the given range
     * three variants are possible
     * <UL>
     * <LI> --- timeRange(12, 15, "GMT")  eh &gt;= 12 && eh &lt;= 15 && GMT
     * <LI> --- timeRange(12, 15)         eh &gt;= 12 && eh &lt;= 15 local
     * <LI> --- timeRange(12, 40, 4, 20, "GMT")
     * </UL>
     *
     * @param   arg0    <UL>
     *                  <LI> argc = 2 or argc = 3:  hour (0 - 24)
     *                  <LI> argc > 5:              hour1 (0 - 24)
     *                  </UL>
     * @param   arg1    <UL>
     *                  <LI> argc = 2:  hour (0 - 24) 
     *                  <LI> argc = 3:  "gmt" or undefined 
     *                  <LI> argc > 5:  minute1 (0 - 59) 
     *                  </UL>
     * @param   arg2    <UL>
     *                  <LI> argc = 3:  "gmt" or unded 
     *                  <LI> argc = 5:  hour1 (0 - 24)
     *                  <LI> argc = 6:  "gmt" or undefined
     *                  <LI> argc > 5:  sec1 (0 - 60)
     *                  </UL>
     * @param   arg3    argc = 5:  hour2 (0 - 24)
     * @param   arg4    <UL>
     *                  <LI> argc = 5:  "gmt" or undefined
     *                  <LI> argc = 6:  hour2 (0 - 24)
     *                  </UL>
     * @param   arg5    <UL>
     *                  <LI> argc = 6:  sec1 (0 - 60)
     *                  <LI> argc = 7:  minute2 (0 - 59)
     *                  </UL>
     * @param   gmt     argc = 7:  "gmt" or undefined
     * @return boolean
     */
    public boolean timeRange(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String gmt) { 
        // The form is chosen by the first argument that holds "undefined" or "gmt", so unused
        // arguments must arrive as the string "undefined". Hour forms compare whole hours
        // inclusively: timeRange(12, 15) is true from 12:00 through 15:59. Numbers that do not
        // parse throw NumberFormatException.
        GregorianCalendar dayLOC = new GregorianCalendar();
        GregorianCalendar dayGMT = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.UK);

        // hour == arg0
        if ((isUndef(arg1)) || (isGMT(arg1))) {
            GregorianCalendar date = isGMT(arg1) ? dayGMT : dayLOC;
            int hour = date.get(Calendar.HOUR_OF_DAY);
            return (hour == Integer.parseInt(arg0));
        }
        // hour1 == arg0, hour2 == arg1
        else if ((isUndef(arg2)) || (isGMT(arg2))) {
            GregorianCalendar date = isGMT(arg2) ? dayGMT : dayLOC;
            int hour = date.get(Calendar.HOUR_OF_DAY);
            return((Integer.parseInt(arg0) <= hour) && (hour <= Integer.parseInt(arg1)));
        }
        // hh1:mm1 == arg0:arg1, hh2:mm2 == arg2:arg3
        else if ((isUndef(arg4)) || (isGMT(arg4))) {
            GregorianCalendar date = isGMT(arg4) ? dayGMT : dayLOC;
            int hour = date.get(Calendar.HOUR_OF_DAY);
            int min = date.get(Calendar.MINUTE);
            int s = time2sec(hour, min, 0);
            int low  = time2sec(arg0, arg1, "0");
            int hi   = time2sec(arg2, arg3, "0");
    
            // Both bounds and the current time use 0 seconds, so the end minute counts in full:
            // 12:40 to 16:20 includes 16:20:59.
            return ((low <= s) && (s <= hi));
        }
        // hh1:mm1:ss1 == arg0:arg1:arg2, hh2:mm2:ss2 == arg3:arg4:arg5
        else {
            // A seventh argument other than "gmt" or "undefined" makes the range false.
            if (!isUndef(gmt) && !isGMT(gmt)) {
                return false;
            }
            GregorianCalendar date = isGMT(gmt) ? dayGMT : dayLOC;
            int hour = date.get(Calendar.HOUR_OF_DAY);
            int min = date.get(Calendar.MINUTE);
            int s = date.get(Calendar.SECOND);
            s = time2sec(hour, min, s);
            int low = time2sec(arg0, arg1, arg2);
            int hi = time2sec(arg3, arg4, arg5);

            return ((low <= s) && (s <= hi));
        }
    }

    /**
     * Evaluates if the date is in the given range
     *
     * @param arg0 The day, month or year number (1-31, 1-12 or year)
     * @param arg1 gmt, <i>month1</i> (JAN-DEC) or <i>day1</i> (1-31) or <i>year1</i> (year)
     * @param arg2 gmt, <i>month2</i> (JAN-DEC) or <i>day2</i> (1-31) or <i>year2</i> (year)
     * @param arg3 <i>day2</i> (1-31), <i>day3</i> (1-31) or <i>year2</i> (year)
     * @param arg4 <i>day1<i> (1-31), <i>month2</i> (JAN-DEC)
     * @param arg5 <i>year2<i> (year)
     * @param gmt String gmt or undefined
     *
     * @return boolean 
     */
    public boolean dateRange(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String gmt) {
        // As in timeRange, the form follows from which arguments hold "undefined" or "gmt". arg0
        // names a month if month2int knows it; otherwise a number below 32 is a day and anything
        // larger is a year. Months are 0-based Calendar values on both sides. Ranges are inclusive
        // and do not wrap, so ("DEC", "JAN") is never true.
        GregorianCalendar dayLOC = new GregorianCalendar();
        GregorianCalendar dayGMT = new GregorianCalendar(TimeZone.getTimeZone("GMT"), Locale.UK);

        // range given (arg1 is a value)
        if ((!isUndef(arg1)) && (!isGMT(arg1))) {
            if ((!isUndef(arg2)) && (!isGMT(arg2))) {
                if ((!isUndef(arg4)) && (!isGMT(arg4))) {
                    // An argument after the six-value form that is neither "gmt" nor "undefined"
                    // makes the range false.
                    if ((!isUndef(gmt)) && (!isGMT(gmt))) {
                        return false;
                    }
                    int days = date2day(isGMT(gmt) ? dayGMT : dayLOC, 0);
                    // Six-value form: arg0 and arg3 are days, arg1 and arg4 months, arg2 and arg5
                    // years, each packed by date2day for one ordered comparison.
                    return ((date2day(arg2, arg1, arg0) <= days) && (days <= date2day(arg5, arg4, arg3)));
                }
                else {
                    GregorianCalendar date = isGMT(arg4) ? dayGMT : dayLOC;
                    // Four-value forms: month-year pairs compare year and month, and day-month
                    // pairs compare month and day. A first value of 32 or more fits neither and
                    // reaches the false below.
                    if (month2int(arg0) >= 0) {
                        int days = date2day(date, 1);
                        return ((date2day(arg1, arg0, "0") <= days) && (days <= date2day(arg3, arg2, "0")));
                    }
                    else if (Integer.parseInt(arg0) < 32) {
                        int days = date2day(date, 2);
                        return ((date2day("0", arg1, arg0) <= days) && (days <= date2day("0", arg3, arg2)));
                    }
                }
                return false;
            }
            else {
                GregorianCalendar date = isGMT(arg2) ? dayGMT : dayLOC;
                if (month2int(arg0) >= 0) {
                    int month = date.get(Calendar.MONTH);
                    return ((month2int(arg0) <= month) && (month <= month2int(arg1)));
                }
                else if (Integer.parseInt(arg0) < 32) {
                    int day = date.get(Calendar.DATE);
                    return ((Integer.parseInt(arg0) <= day) && (day <= Integer.parseInt(arg1)));
                }
                else {
                    int year = date.get(Calendar.YEAR);
                    return ((Integer.parseInt(arg0) <= year) && (year <= Integer.parseInt(arg1)));
                }
            }
        }
        // single day, month or year == arg0
        else {
            GregorianCalendar date = isGMT(arg1) ? dayGMT : dayLOC;
            if (month2int(arg0) >= 0) {
                int month = date.get(Calendar.MONTH);
                return (month == month2int(arg0));
            }
            else if (Integer.parseInt(arg0) < 32) {
                int day = date.get(Calendar.DATE);
                return (day == Integer.parseInt(arg0));
            }
            else {
                int year = date.get(Calendar.YEAR);
                return (year == Integer.parseInt(arg0));
            }
        }
    }


    /** "The day of the month" (0-31), <i>month</i> (JAN-DEC) and <i>year</i> are count from month to the "absolute-day" */
    private static int date2day(GregorianCalendar date, int what) {
        // "what" picks which fields of the current date take part, matching the range form being
        // tested. 0 uses year, month and day; 1 uses year and month with day 0; 2 uses month and
        // day with year 0. Fields left out are 0, as in the bounds the caller builds.
        int year = ((what == 0) || (what == 1)) ? date.get(Calendar.YEAR) : 0;
        int month = ((what == 0) || (what == 1) || (what == 2)) ? date.get(Calendar.MONTH) : 0;
        int day = ((what == 0) || (what == 2)) ? date.get(Calendar.DATE) : 0;
        return date2day(year, month, day);
    }            

    /** "The day of the month" (0-31), <i>month</i> (JAN-DEC) and <i>year</i> are count from month to the "absolute-day" */
    private static int date2day(String h, String m, String s) {
        // Argument order is year, month name, day. A month string that month2int does not know
        // becomes -1, and a non-numeric year or day throws NumberFormatException.
        return date2day(Integer.parseInt(h), month2int(m), Integer.parseInt(s));
    }            

    /** The date in year, month, day is counted to the "absolute-day number" */
    private static int date2day(int y, int m, int d) {
        // Packs a date into one int whose order matches calendar order. Each month slot is 32
        // wide, so any day from 0 to 31 stays inside it, and each year is 12 * 32 = 384 wide.
        // Example: year 2020, Calendar.MARCH (2), day 15 gives 384 * 2020 + 32 * 2 + 15 = 775759.
        // The month must be the 0-based Calendar value that month2int returns.
        return ((384 * y) + (32 * m) + d);
    }

    /** The time in hour, minute, second is count from day to the "absolute second" */
    private static int time2sec(String h, String m, String s) {
        return time2sec(Integer.parseInt(h), Integer.parseInt(m), Integer.parseInt(s));
    }            

    /** The time in hour, minute, second is count from day to the "absolute second" */
    private static int time2sec(int h, int m, int s) {
        // Seconds since midnight, e.g. 12:40:04 gives 3600 * 12 + 60 * 40 + 4 = 45604. Comparisons
        // on these values are inclusive and cannot wrap past midnight.
        return ((3600 * h) + (60 * m) + s);
    }

    /**
     * Names match ignoring case. Anything else returns -1, which equals no Calendar day constant.
     */
    private static int weekday2int(String wd) {
        int retval = -1;
        if (wd.equalsIgnoreCase("SUN"))
            retval = Calendar.SUNDAY;
        else if (wd.equalsIgnoreCase("MON"))
            retval = Calendar.MONDAY;
        else if (wd.equalsIgnoreCase("TUE"))
            retval = Calendar.TUESDAY;
        else if (wd.equalsIgnoreCase("WED"))
            retval = Calendar.WEDNESDAY;
        else if (wd.equalsIgnoreCase("THU"))
            retval = Calendar.THURSDAY;
        else if (wd.equalsIgnoreCase("FRI"))
            retval = Calendar.FRIDAY;
        else if (wd.equalsIgnoreCase("SAT"))
            retval = Calendar.SATURDAY;
        return retval;
    }

    /**
     * Returns the 0-based Calendar month, or -1 for an unknown name; dateRange uses the -1 to tell
     * a number from a month name.
     */
    private static int month2int(String month) {
        int retval = -1;
        if (month.equalsIgnoreCase("JAN"))
            retval = Calendar.JANUARY;
        else if (month.equalsIgnoreCase("FEB"))
            retval = Calendar.FEBRUARY;
        else if (month.equalsIgnoreCase("MAR"))
            retval = Calendar.MARCH;
        else if (month.equalsIgnoreCase("APR"))
            retval = Calendar.APRIL;
        else if (month.equalsIgnoreCase("MAY"))
            retval = Calendar.MAY;
        else if (month.equalsIgnoreCase("JUN"))
            retval = Calendar.JUNE;
        else if (month.equalsIgnoreCase("JUL"))
            retval = Calendar.JULY;
        else if (month.equalsIgnoreCase("AUG"))
            retval = Calendar.AUGUST;
        else if (month.equalsIgnoreCase("SEP"))
            retval = Calendar.SEPTEMBER;
        else if (month.equalsIgnoreCase("OCT"))
            retval = Calendar.OCTOBER;
        else if (month.equalsIgnoreCase("NOV"))
            retval = Calendar.NOVEMBER;
        else if (month.equalsIgnoreCase("DEC"))
            retval = Calendar.DECEMBER;
        return retval;
    } 

    /**
     * Both helpers throw NullPointerException on null, so every optional argument must be passed
     * as a string.
     */
    private static boolean isUndef(String str) {
        return str.equalsIgnoreCase("undefined");
    } 

    private static boolean isGMT(String str) {
        return str.equalsIgnoreCase("gmt");
    } 
    /*
     * Check if the fileString there is a file available.
     * HTTP-, file-files and every other type of scheme will be checked.
     * The input String can be something like
     * http://myhost.example
     * file:///c:/etwas.txt
     * ./c:/etwas.txt
     * f:\etwas\dok.txt
     * <br>
     * In case of file handling the initial URL will be precessed. 
     * Specifications which are not based on slashes but on backslashes
     * must be converted. 
     * In case of http the processing will be done with the 
     * url.open(Proxy.NO_PROXY).
     *
     * @param fileString A url string
     * @param httpCheck Specifies whether the HTTP port in the PAC URL is
     *                  dynamic or statically specified.
     *                  When specified dynamic the port must exist
     * @return null if the file like structure is not valid
     *         <BR>the <CODE>URI</CODE> as standard formated URI
     */
    public static URI checkFile(String fileString, boolean httpCheck) {
        // Returns null rather than throwing in these cases: a null string, a string the URI parser
        // rejects (such as one with backslashes), a missing file, or a scheme other than file,
        // http or https.
        URI retVal = null;
        
        if (fileString == null) {
            return null;
        }
        
        // Try to use the URL class to convert parts like http ....,.
        // If ERROR then I expect URL is null
        URI uri = null;
        try {
            uri = new URI(fileString);
        }
        catch (java.net.URISyntaxException e) {
        }
        
        if (uri != null) {
            // protocol the most of the time given like "http" or "file"
            String protocol = uri.getScheme();
            if ("".equals(protocol) || (protocol == null)) {
                // in file case there is the posibility to insert
                // BackSlashes like: f:/temp/net/hello.txt
                File inFile =  new File(uri.toString());
                if (inFile.exists()) {
                    retVal = inFile.toURI();
                }
            }
            else if ("file".equals(protocol)) {
                File inFile = null;
                // File(URI) throws IllegalArgumentException for a file URI that is not absolute or
                // carries an authority, query or fragment.
                inFile =  new File(uri);
                if (inFile.exists()) {
                    retVal = inFile.toURI();
                }                
            }
            else if (("http".equals(protocol)) || ("https".equals(protocol))) {
                if (httpCheck == true) {
                    // try to open the connection; the PAC-file is only valid
                    // if the port can be reached
                    try {
                        URL url = uri.toURL();
                        HttpURLConnection conn = (HttpURLConnection)url.openConnection(Proxy.NO_PROXY);
                        // setFollowRedirects is static and applies to every HttpURLConnection
                        // opened afterwards in the JVM.
                        HttpURLConnection.setFollowRedirects(true);
                        // getInputStream throws IOException for HTTP error statuses, so a
                        // reachable server answering 404 also leads to null.
                        InputStream in = conn.getInputStream();
                        int response = conn.getResponseCode();
                        in.close();
                        if (response >= 200) {
                            retVal = uri;
                        }
                    }
                    // port not reachable: the PAC-file is not valid
                    catch (java.io.IOException e) {
                    }
                }
                else {
                    // set the given URI
                    retVal = uri;
                }
            }
        }
        return retVal;
    }
}
