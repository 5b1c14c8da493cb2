/*
 * Describes a Java character-encoding name with the inclusive range of runtime versions it is
 * listed for, and at construction probes whether the running JVM can use that name.
 * getJavaSpecificationVersion maps the java.specification.version property once to a packed
 * ONE_DOT_x integer and caches it in a static field that every constructor reads.
 * getSupportedEncodings builds the basic and then the extended table, whose constructors run the
 * probes, and keeps only the entries marked supported. isInternationalJRE separately tests for one
 * converter by decoding a fixed sample.
 */
package com.sap.components.controls.htmlViewer.generic;

import java.util.Vector;

/**
 * Character encoding stubs for Java 1.0, 1.1, 1.2, and 1.3.
 * Integer constants "ONE_DOT_ZERO", "ONE_DOT_ONE", "ONE_DOT_TWO",
 * "ONE_DOT_THREE", "ONE_DOT_FOUR" identify the versions.
 */
public final class CharacterEncoding {
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Constant to identify Java 1.0.
     */
    public static final int ONE_DOT_ZERO = (1 << 16) | (0 << 8) | 0;

    /**
     * Constant to identify Java 1.1.
     */
    public static final int ONE_DOT_ONE = (1 << 16) | (1 << 8) | 0;

    /**
     * Constant to identify Java 1.2.
     */
    public static final int ONE_DOT_TWO = (1 << 16) | (2 << 8) | 0;

    /**
     * Constant to identify Java 1.3.
     */
    public static final int ONE_DOT_THREE = (1 << 16) | (3 << 8) | 0;

    /**
     * Constant to identify Java 1.4.
     */
    public static final int ONE_DOT_FOUR = (1 << 16) | (4 << 8) | 0;


    ////////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instance.
     * @param pFrom The first version/revision that supported this encoding.
     * @param pUntil The last version/revision that supported this encoding (inclusive).
     * @param pCanonicalForm The canonical form.
     * @param pDescription Description of the character encoding.
     */
    private CharacterEncoding(int pFrom, int pUntil, String pCanonicalForm, String pDescription) {
        // from and until are inclusive ONE_DOT_x bounds; together with canonicalForm they are the
        // three fields equals and hashCode use, while description only feeds toString.
        from = pFrom;
        until = pUntil;
        canonicalForm = pCanonicalForm;
        description = pDescription;

        // Starts false and is assigned once below; as a final field it cannot change later, so
        // each instance's answer is fixed when it is built.
        boolean lSupported = false;
        // Cached after the first call, so only the first constructor reads the system property.
        int lVersion = getJavaSpecificationVersion();
        // Entries whose range excludes the running version stay unsupported without any probe.
        // Example on a runtime reporting 1.8: the version maps to ONE_DOT_THREE = (1<<16)|(3<<8) =
        // 66304, so the basic ASCII entry (66048 to 66304) is probed while the extended ASCII
        // entry (65792 to 65792) is skipped, and ASCII is listed once.
        if (lVersion >= pFrom && lVersion <= pUntil) {
            try {
                // Decoding an empty byte array with the named charset throws
                // UnsupportedEncodingException when the runtime does not know that name; no bytes
                // are actually converted.
                new String(new byte[0], pCanonicalForm);
                lSupported = true;
            } catch (Exception x) {
                // Second probe in the encoding direction: if getBytes accepts the name, the entry
                // counts as supported even though decoding failed.
                try {
                    "".getBytes(pCanonicalForm);
                    lSupported = true;
                } catch (Exception x2) {
                    // Printed only for entries whose range covers the running version and that
                    // fail both probes, one line on standard error per entry each time the tables
                    // are built.
                    System.err.println("Unsupported Encoding: " + pCanonicalForm);
                }
            }
        }
        // Assigned on every path; on a version mismatch it remains false.
        supported = lSupported;
    }


    ////////////////////////////////////////////////////////////////////////////
    // public methods

    /**
     * @return The canonical form and the description as a String.
     */
    public String toString() {
        // Example: the basic UTF8 entry prints as "UTF8: Eight-bit Unicode Transformation Format".
        return canonicalForm + ": " + description;
    }

    /**
     * @return The hash code.
     */
    public int hashCode() {
        // Mixes the same three fields equals compares, multiplying by 17 between steps; int
        // overflow simply wraps, so the result may be negative.
        return (canonicalForm.hashCode() * 17 + from) * 17 + until;
    }

    /**
     * Determines whether this and the-specified object are equal.
     * @param pObject The object to test for equality.
     * @return <code>true</code> if they are equal, <code>false</code> otherwise.
     */
    public boolean equals(Object pObject) {
        if (this == pObject) return true;
        // Also returns false for null, since instanceof is false for null.
        if (!(pObject instanceof CharacterEncoding)) return false;
        CharacterEncoding l_TestSubject = (CharacterEncoding)pObject;
        // canonicalForm is compared with ==, that is by String identity; every form created in
        // this class comes from a string literal, and Java interns literals, so entries here with
        // the same name share one String object. The basic and extended ASCII entries still differ
        // in from and until and are therefore not equal.
        return canonicalForm == l_TestSubject.canonicalForm && from == l_TestSubject.from && until == l_TestSubject.until;
    }

    ////////////////////////////////////////////////////////////////////////////
    // public static methods

    /**
     * @return The supported encodings.
     */
    public static CharacterEncoding[] getSupportedEncodings() {
        CharacterEncoding[] l_all;


        // Initial capacity 256 exceeds the combined size of both tables, so the Vector does not
        // need to grow; it would grow anyway if the tables became larger.
        Vector l_supported = new Vector(256);
        // Each call constructs fresh instances, so every encoding is probed again and failures are
        // reported again; basic entries are collected first, keeping their table order in the
        // result.
        l_all = getAllBasicEncodings();
        for (int ii = 0, len = l_all.length; ii < len; ++ii) {
            CharacterEncoding lCurrent = l_all[ii];
            if (lCurrent.supported) l_supported.addElement(lCurrent);
        }
        // Extended entries follow the basic ones. Names present in both tables (ASCII, UnicodeBig,
        // UnicodeLittle) have disjoint version ranges, so at most one entry per such name can pass
        // the range check on a given runtime.
        l_all = getAllExtendedEncodings();
        for (int ii = 0, len = l_all.length; ii < len; ++ii) {
            CharacterEncoding lCurrent = l_all[ii];
            if (lCurrent.supported) l_supported.addElement(lCurrent);
        }
        // Copied into an array of exactly the collected size; with nothing supported the result is
        // an empty array, not null.
        CharacterEncoding[] l_encodings = new CharacterEncoding[l_supported.size()];
        l_supported.copyInto(l_encodings);
        return l_encodings;
    }

    /**
     * @return The specification version number as ONE_DOT_x (x E {ZERO, ONE, TWO, THREE}) constant.
     */
    public static int getJavaSpecificationVersion() {
        // 0 marks the value as not yet computed; no ONE_DOT_x constant is 0, since each has 1 <<
        // 16 set. Concurrent first calls may both compute, but they store the same value, and
        // volatile makes the store visible to other threads.
        if (g_javaVersion == 0) {
            String lVersionString = System.getProperty("java.specification.version");
            // A missing property is treated as 1.1.
            if (lVersionString == null) {
                g_javaVersion = ONE_DOT_ONE;
            } else if (lVersionString.startsWith("1.0")) {
                g_javaVersion = ONE_DOT_ZERO;
            } else if (lVersionString.startsWith("1.1")) {
                g_javaVersion = ONE_DOT_ONE;
            } else if (lVersionString.startsWith("1.2")) {
                g_javaVersion = ONE_DOT_TWO;
            } else if (lVersionString.startsWith("1.3")) {
                g_javaVersion = ONE_DOT_THREE;
            } else {
                // Every other value, for example "1.4", "1.8" or "17", maps to ONE_DOT_THREE, so
                // the method returns only ONE_DOT_ZERO through ONE_DOT_THREE, and a table range
                // ending at ONE_DOT_THREE covers all newer runtimes.
                g_javaVersion = ONE_DOT_THREE;
            }
        }
        return g_javaVersion;
    }
    /**
     * Shared cache for getJavaSpecificationVersion, read by every constructor call through that
     * method.
     */
    private volatile static int g_javaVersion = 0;

    /**
     * @return <code>true</code> if an international JRE is used, <code>false</code> otherwise.
     */
    public static boolean isInternationalJRE() {
        getJavaSpecificationVersion();
        // Stays false unless the decode below completes without an exception.
        boolean lIsInternationalJRE = false;
        try {
            // Decodes a fixed two-byte sample with the JISAutoDetect converter; any exception,
            // including an unknown encoding name, leaves the result false, and the decoded text
            // itself is discarded.
            new String(new byte[] {(byte)0x82, (byte)0xA0}, "JISAutoDetect");
            lIsInternationalJRE = true;
        } catch (Exception x) {
            // ignore
        }
        return lIsInternationalJRE;
    }


    ////////////////////////////////////////////////////////////////////////////
    // private static methods

    /**
     * @return The basic encodings.
     */
    private static CharacterEncoding[] getAllBasicEncodings() {
        // Building this array runs the constructor probe for each entry in listed order, so
        // probing and any error output happen here on every call.
        CharacterEncoding[] lBasicEncodings = {
            new CharacterEncoding(ONE_DOT_TWO, ONE_DOT_THREE, "ASCII",          "American Standard Code for Information Interchange"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE, "Cp1252",		    "Windows Latin-1"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE, "ISO8859_1",	    "ISO 8859-1, Latin alphabet No. 1"),
            new CharacterEncoding(ONE_DOT_TWO, ONE_DOT_THREE, "UnicodeBig",	    "Sixteen-bit Unicode Transformation Format, big-endian byte order, with byte-order mark"),
            new CharacterEncoding(ONE_DOT_THREE, ONE_DOT_THREE, "UnicodeBigUnmarked", "Sixteen-bit Unicode Transformation Format, big-endian byte order"),
            new CharacterEncoding(ONE_DOT_TWO, ONE_DOT_THREE, "UnicodeLittle",  "Sixteen-bit Unicode Transformation Format, little-endian byte order, with byte-order mark"),
            new CharacterEncoding(ONE_DOT_THREE, ONE_DOT_THREE, "UnicodeLittleUnmarked", "Sixteen-bit Unicode Transformation Format, little-endian byte order"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE, "UTF8", 	        "Eight-bit Unicode Transformation Format"),
            new CharacterEncoding(ONE_DOT_THREE, ONE_DOT_THREE, "UTF-16",       "Sixteen-bit Unicode Transformation Format, byte order specified by a mandatory initial byte-order mark")
        };
        // A new array per call, so callers may keep or alter it without affecting later calls.
        return lBasicEncodings;
    }

    /**
     * @return The extended encodings.
     */
    private static CharacterEncoding[] getAllExtendedEncodings() {
        // Entries such as Cp923 and the ASCII, UnicodeBig and UnicodeLittle ones here are limited
        // to ONE_DOT_ONE, so on any runtime mapped to ONE_DOT_THREE they are never probed and
        // never supported; the remaining entries mostly span ONE_DOT_ONE to ONE_DOT_THREE.
        CharacterEncoding[] lExtendedEncodings = {
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_ONE, "ASCII",            "American Standard Code for Information Interchange"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE, "Big5", 		    "Big5, Traditional Chinese"),
            new CharacterEncoding(ONE_DOT_THREE, ONE_DOT_THREE, "Big5_HKSCS", 	"Big5 with Hong Kong extensions, Traditional Chinese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp037", 		"USA, Canada (Bilingual, French), Netherlands, Portugal, Brazil, Australia"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp273", 		"IBM Austria, Germany"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp277", 		"IBM Denmark, Norway"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp278", 		"IBM Finland, Sweden"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp280", 		"IBM Italy"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp284", 		"IBM Catalan/Spain, Spanish Latin America"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp285", 		"IBM United Kingdom, Ireland"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp297", 		"IBM France"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp420", 		"IBM Arabic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp424", 		"IBM Hebrew"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp437", 		"MS-DOS United States, Australia, New Zealand, South Africa"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp500", 		"EBCDIC 500V1"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp737", 		"PC Greek"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp775", 		"PC Baltic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp838", 		"IBM Thailand extended SBCS"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp850", 		"MS-DOS Latin-1"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp852", 		"MS-DOS Latin-2"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp855", 		"IBM Cyrillic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp856", 		"IBM Hebrew"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp857", 		"IBM Turkish"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp858", 		"Variant of Cp850 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp860", 		"MS-DOS Portuguese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp861", 		"MS-DOS Icelandic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp862", 		"PC Hebrew"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp863", 		"MS-DOS Canadian French"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp864", 		"PC Arabic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp865", 		"MS-DOS Nordic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp866", 		"MS-DOS Russian"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp868", 		"MS-DOS Pakistan"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp869", 		"IBM Modern Greek"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp870", 		"IBM Multilingual Latin-2"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp871", 		"IBM Iceland"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp874", 		"IBM Thai"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp875", 		"IBM Greek"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp918", 		"IBM Pakistan (Urdu)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp921", 		"IBM Latvia, Lithuania (AIX, DOS)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp922", 		"IBM Estonia (AIX, DOS)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_ONE,   "Cp923", 		    "IBM Latin-9"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp930", 		"Japanese Katakana-Kanji mixed with 4370 UDC, superset of 5026"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp933", 		"Korean Mixed with 1880 UDC, superset of 5029"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp935", 		"Simplified Chinese Host mixed with 1880 UDC, superset of 5031"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp937", 		"Traditional Chinese Host miexed with 6204 UDC, superset of 5033"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp939", 		"Japanese Latin Kanji mixed with 4370 UDC, superset of 5035"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp942", 		"IBM OS/2 Japanese, superset of Cp932"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp942C", 		"Variant of Cp942"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp943", 		"IBM OS/2 Japanese, superset of Cp932 and Shift-JIS"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp943C", 		"Variant of Cp943"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp948", 		"OS/2 Chinese (Taiwan) superset of 938"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp949", 		"PC Korean"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp949C", 		"Variant of Cp949"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp950", 		"PC Chinese (Hong Kong, Taiwan)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp964", 		"AIX Chinese (Taiwan)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp970", 		"AIX Korean"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1006", 		"IBM AIX Pakistan (Urdu)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1025", 		"IBM Multilingual Cyrillic: Bulgaria, Bosnia, Herzegovinia, Macedonia (FYR)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1026", 		"IBM Latin-5, Turkey"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1046", 		"IBM Arabic - Windows"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1097", 		"IBM Iran (Farsi)/Persian"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1098", 		"IBM Iran (Farsi)/Persian (PC)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1112", 		"IBM Latvia, Lithuania"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1122", 		"IBM Estonia"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1123", 		"IBM Ukraine"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1124", 		"IBM AIX Ukraine"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1140", 		"Variant of Cp037 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1141", 		"Variant of Cp273 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1142", 		"Variant of Cp277 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1143", 		"Variant of Cp278 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1144", 		"Variant of Cp280 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1145", 		"Variant of Cp284 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1146", 		"Variant of Cp285 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1147", 		"Variant of Cp297 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1148", 		"Variant of Cp500 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1149", 		"Variant of Cp871 with Euro character"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1250", 		"Windows Eastern European"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1251", 		"Windows Cyrillic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1253", 		"Windows Greek"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1254", 		"Windows Turkish"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1255", 		"Windows Hebrew"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1256", 		"Windows Arabic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1257", 		"Windows Baltic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1258", 		"Windows Vietnamese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1381", 		"IBM OS/2, DOS People's Republic of China (PRC)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp1383", 		"IBM AIX People's Republic of China (PRC)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Cp33722", 		"IBM-eucJP - Japanese (superset of 5050)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "EUC_CN", 		"GB2312, EUC encoding, Simplified Chinese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "EUC_JP", 	    "JIS X 0201, 0208, 0212, EUC encoding, Japanese"),
            new CharacterEncoding(ONE_DOT_THREE,   ONE_DOT_THREE,   "EUC_JP_LINUX",  "JIS X 0201, 0208, EUC encoding, Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "EUC_KR", 	    "KS C 5601, EUC encoding, Korean"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "EUC_TW", 	    "CNS11643 (Plane 1-3), EUC encoding, Traditional Chinese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "GBK", 		    "GBK, Simplified Chinese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO2022CN", 	"ISO 2022 CN, Chinese (conversion to Unicode only)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO2022CN_CNS", "CNS 11643 in ISO 2022 CN form, Traditional Chinese (conversion from Unicode only)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO2022CN_GB", "GB 2312 in ISO 2022 CN form, Simplified Chinese (conversion from Unicode only)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO2022JP", 	"JIS X 0201, 0208 in ISO 2022 form, Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO2022KR", 	"ISO 2022 KR, Korean"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_2", 	"ISO 8859-2, Latin alphabet No. 2"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_3", 	"ISO 8859-3, Latin alphabet No. 3"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_4", 	"ISO 8859-4, Latin alphabet No. 4"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_5", 	"ISO 8859-5, Latin/Cyrillic alphabet"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_6", 	"ISO 8859-6, Latin/Arabic alphabet"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_7", 	"ISO 8859-7, Latin/Greek alphabet"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_8", 	"ISO 8859-8, Latin/Hebrew alphabet"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_9", 	"ISO 8859-9, Latin alphabet No. 5"),
            new CharacterEncoding(ONE_DOT_THREE, ONE_DOT_THREE,   "ISO8859_13", 	"ISO 8859-13, Latin alphabet No. 7"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "ISO8859_15_FDIS", "ISO 8859-15, Latin alphabet No. 9"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "JIS0201", 	    "JIS X 0201, Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "JIS0208", 	    "JIS X 0208, Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "JIS0212", 	    "JIS X 0212, Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "JISAutoDetect", "Detects and converts from Shift-JIS, EUC-JP, ISO 2022 JP (conversion to Unicode only)"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "Johab", 	    "Johab, Korean"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "KOI8_R", 	    "KOI8-R, Russian"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MS874", 		"Windows Thai"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MS932", 		"Windows Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MS936", 		"Windows Simplified Chinese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MS949", 		"Windows Korean"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MS950", 		"Windows Traditional Chinese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacArabic",	"Macintosh Arabic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacCentralEurope", "Macintosh Latin-2"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacCroatian",	"Macintosh Croatian"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacCyrillic",	"Macintosh Cyrillic"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacDingbat", 	"Macintosh Dingbat"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacGreek", 	"Macintosh Greek"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacHebrew", 	"Macintosh Hebrew"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacIceland", 	"Macintosh Iceland"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacRoman", 	"Macintosh Roman"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacRomania", 	"Macintosh Romania"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacSymbol", 	"Macintosh Symbol"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacThai", 	    "Macintosh Thai"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacTurkish", 	"Macintosh Turkish"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "MacUkraine", 	"Macintosh Ukraine"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "SJIS", 		"Shift-JIS, Japanese"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_THREE,   "TIS620", 		"TIS620, Thai"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_ONE,   "UnicodeBig", 	"Sixteen-bit Unicode Transformation Format, big-endian byte order, with byte-order mark"),
            new CharacterEncoding(ONE_DOT_ONE, ONE_DOT_ONE,   "UnicodeLittle", 	"Sixteen-bit Unicode Transformation Format, little-endian byte order, with byte-order mark"),
        };
        // Like the basic table, returned as a new array that getSupportedEncodings scans after the
        // basic one.
        return lExtendedEncodings;
    }


    ////////////////////////////////////////////////////////////////////////////
    // attributes
    public final int from;
    /**
     * Inclusive upper bound; with from it is checked against getJavaSpecificationVersion before
     * any probe runs.
     */
    public final int until;
    /**
     * Passed unchanged as the charset name to both String probes and used as the prefix of
     * toString.
     */
    public final String canonicalForm;
    public final String description;
    /**
     * True only when the version range matched and at least one probe accepted the name;
     * getSupportedEncodings filters on this.
     */
    public final boolean supported;

}
