package com.sap.platin.base.protocol.security;

import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Locale;

/**
 * Wraps an X509 certificate for display in the certificate chain tree.
 */
public class GuiCertificateInfo implements Comparable<Object>
{
	private X509Certificate mCert;

	/**
	 * The array is spread over both placeholders, giving "subject (issuer)", e.g. "Server (Some
	 * CA)".
	 */
	public String toString() {
		Object[] subject_issuer = extractSubjectAndIssuer(mCert, null);
		return String.format("%s (%s)", subject_issuer);
	}

	public X509Certificate getCertificate() {
		return mCert;
	}

	/**
	 * This is constructor of this class.
     * @param cert the certificate.
	 */
	public GuiCertificateInfo(X509Certificate cert) {
		mCert = cert;
	}

    /**
     * The function extracts the subject name and the issuer name to
	 * show them as textual description to the user.
     * @param cert The certificate for which subject and issuer are extracted
     * @param rootcert The root certificate whose issuer is used, or null to use the issuer of cert
     * @return Object[] with the subject name at index 0 and the issuer name at index 1
     */
    public static Object[] extractSubjectAndIssuer(X509Certificate cert, X509Certificate rootcert) {
		Locale default_locale = Locale.getDefault();
		Language language = Language.getLanguage(default_locale);
		String subject = language.getString("wci_subject", "Unknown subject");
		String issuer  = language.getString("wci_issuer", "Unknown issuer");
		try {
			Principal cert_subject = cert.getSubjectDN();
			// With rootcert given, the issuer comes from the root's issuer DN, and the subject is
			// taken from CN only, without the O fallback.
			Principal issuer1 = (rootcert != null) ? rootcert.getIssuerDN() : cert.getIssuerDN();
			String subjectName = cert_subject.getName();
			String issuerName = issuer1.getName();
			// Get certificate's common name.
			subject = eliminateQuote(subjectName, "CN=");
			if ((rootcert == null) && (subject == null)) {
				subject = eliminateQuote(subjectName, "O=");
			}
			if (subject == null) {
				subject = language.getString("wci_subject", "Unknown subject");
			}
			// Get common name of the certificate's issuer.
			if (rootcert == null) {
				issuer = eliminateQuote(issuerName, "CN=");
			} 
			// Also catches a CN value that equals the "Unknown issuer" text, and falls back to the
			// O attribute.
			if ((issuer == null) || (issuer.equals(language.getString("wci_issuer", "Unknown issuer")))){
				issuer = eliminateQuote(issuerName, "O=");
			} 
			if (issuer == null) {
				issuer = language.getString("wci_issuer", "Unknown issuer");
			}
		} catch (Exception ex) {
			T.raceError("GuiCertificateInfo.extractSubjectAndIssuer(): got exception of type: " + ex.getClass() + ", message =  " + ex.getMessage());
		}
		return new Object[] { subject, issuer };
    }

    /**
     * This method extracts attribute value from the given name. For
     * the attribute to be extracted, pass the string name of the attribute as the
     * namePart argument, e.g. CN=.
     * @param name the certificate name.
     * @param namePart the name part that need to be extracted, e.g. CN=, O=, etc.
     * @return String without the passed the namePart or null.
     */
    public static String eliminateQuote(String name, String namePart) {
		if (name == null)
			return null;
		// Takes the first occurrence of namePart only.
		int begin_index = name.indexOf(namePart);
		if (begin_index >= 0) {
			begin_index += namePart.length();
			int end_index;
			// A quoted value runs to the next quote, so "CN=\"A, B\", O=C" gives "A, B". An
			// unquoted value runs to the next comma.
			if (name.charAt(begin_index) == '"') {
				++begin_index;
				end_index = name.indexOf('"', begin_index);
			} else {
				end_index = name.indexOf(',', begin_index);
			}
			// With no closing quote or comma, the value runs to the end of the name.
			if (end_index < 0)
				return name.substring(begin_index);
			return name.substring(begin_index, end_index);
		}
		return null;
    }

	public int compareTo(Object other) {
		// Orders by display text; other must be a GuiCertificateInfo, or the cast throws.
		return this.toString().compareTo(((GuiCertificateInfo)other).toString());
	}

}
