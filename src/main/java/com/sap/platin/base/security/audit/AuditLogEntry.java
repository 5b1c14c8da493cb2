package com.sap.platin.base.security.audit;

import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.security.SAPPolicyImpl;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.base.security.TrustlevelProvider;
import com.sap.platin.base.security.descriptor.GenericPermissionDescriptor;
import com.sap.platin.base.security.descriptor.GenericPrincipalDescriptor;
import com.sap.platin.micro.GuiPrincipal;

import java.io.File;
import java.io.FilePermission;
import java.net.URL;
import java.security.CodeSource;
import java.security.Permission;
import java.security.Principal;
import java.security.ProtectionDomain;

/**
 * This class represents a single entry in the audit log.
 * The entry data is delivered as a String via the AuditLogI
 * methods.
 *
 */                    
public class AuditLogEntry implements AuditLogI
{
    /** Shortcut to newline char */
    public static final String LINESEP = System.getProperty("line.separator");
    
    private Permission mPermissionRequest = null;
    private CodeSource mCodeSourceRequest = null;

    private Principal[] mPrincipalRequest = null;
    private ProtectionDomain mPDRequest = null;


    /**
     * Constructor
     * @param pd                    Protection Domain
     * @param perm                  Permission 
     */
    public AuditLogEntry(ProtectionDomain pd, Permission perm)
    {
        // save in member
        this.mPermissionRequest = perm;
        // The domain must not be null. getPrincipals never returns null and may return an empty
        // array, so the loops and length checks below need no null test on mPrincipalRequest.
        this.mCodeSourceRequest = pd.getCodeSource();
        this.mPrincipalRequest = pd.getPrincipals();
        this.mPDRequest = pd;
    }

    /**
     * 
     * @return formatted audit log entry (subject name list)
     */
    public String formatSubject()
    {
        StringBuilder sb = new StringBuilder();
        
        //
        // write the subject(s), if any
        if (mPrincipalRequest.length > 0)
        {
            sb.append("SU: ").append(GenericPrincipalDescriptor.formatPrincipalList(
                mPDRequest.getPrincipals())).append(LINESEP);
        }
        
        return sb.toString();
    }

    /**
     * 
     * @return formatted audit log entry (TrustlevelProviders' trust levels)
     */
    public String formatTrustLevel()
    {
        StringBuilder sb = new StringBuilder();
        
        //
        // write the trustlevel(s), if any
        if (mPrincipalRequest.length > 0)
        {
            for (Principal p : mPrincipalRequest)
            {
                if (p instanceof TrustlevelProvider)
                {
                    TrustlevelProvider gp = (TrustlevelProvider) p;
                    String systemKey = gp.getSystemKey();
                    TrustLevel tl = gp.getTrustLevel();
                    // A provider without a trust level still gets a line naming its system key, so
                    // it shows up in the log.
                    if (tl != null)
                    {
                        sb.append("TL: ").append(tl.getKey()).append(": ").append(tl.getValue()).append(LINESEP);
                    }
                    else
                    {
                        sb.append("TL: no trust level defined for system \"").append(systemKey).append("\"").append(LINESEP);
                    }
                }
            }
        }
        
        return sb.toString();
    }
    

    /**
     * Converts the audit log entry data into a printable representation.
     *
     * @see #formatEntry
     */
    public String toString()
    {
        // Delegating here makes string concatenation or logging of the entry produce the full
        // multi-line text.
        return formatEntry();
    }

    /**
     * 
     * @return formatted audit log entry (CodeSource)
     */
    public String formatCodeSource()
    {
        StringBuilder sb = new StringBuilder();
        
        // An unsigned or unlocated domain may have no code source. In that case the whole CS line
        // is dropped, while a missing location still prints "<null>".
        if (mCodeSourceRequest != null)
        {
            URL csURL = mCodeSourceRequest.getLocation();
            sb.append("CS: ").append(csURL != null ? csURL.getFile() : "<null>").append(LINESEP);

        }
        
        return sb.toString();
    }

    /**
     * Return format permission log entry (Permission)
     * @return formatted audit log entry (Permission)
     */
    public String formatPermission()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append("PR: ").append(GenericPermissionDescriptor.formatPermissionRuleSyntax(mPermissionRequest));

        // special formatting for filepermissions
        if (mPermissionRequest instanceof FilePermission)
        {
            File f = new File(mPermissionRequest.getName());
            sb.append(LINESEP).append("PR: file name: ").append(f);
        }
        
        return sb.toString();
    }
        
    /**
     * Converts the audit log entry data into a printable representation.
     * The log entry might consist of multiple lines.
     * @return      Formated string 
     */
    public String formatEntry()
    {
        StringBuilder sb = new StringBuilder();
        // formatMessage already ends with a separator, so this extra one leaves a blank line
        // before the grant blocks.
        sb.append(formatMessage()).append(LINESEP);
        sb.append(formatTechnicalInfo());
        return sb.toString();
    }
     

    /**
     * Delivers the header information.
     * @return formatted string
     */
    public String formatMessage()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("=============================================================").append(LINESEP);
        sb.append("Request environment").append(LINESEP);
        sb.append("=============================================================").append(LINESEP);
        sb.append(formatSubject());
        sb.append(formatTrustLevel());
        // The code source line already ends with a separator, so this adds a blank line before the
        // permission section. With no code source, only the blank line remains.
        sb.append(formatCodeSource()).append(LINESEP);
        // The permission block has no trailing separator of its own, so one is added here.
        sb.append(formatPermission()).append(LINESEP);        

        return sb.toString();
    }
    
    /**
     * Delivers technical information (ready to paste grant block).
     * @return formatted string
     */
    public String formatTechnicalInfo()
    {
        StringBuilder sb = new StringBuilder();
        for (Principal p : mPrincipalRequest)
        {
            TrustlevelProvider gp = null;
            if (p instanceof TrustlevelProvider)
            {
                gp = (TrustlevelProvider) p;
            }
            
            // Only trust level providers and GuiPrincipal instances get a grant block; all other
            // principals are skipped. A principal that is both is treated as a trust level
            // provider.
            if ( (gp != null)  // it's a TrustlevelProvider
              || (p instanceof GuiPrincipal))
            {
                // The lookup key is the trust level key for a provider and the principal name
                // otherwise, paired with the concrete principal class name.
                SAPPolicyImpl.PolicyEntry pe = SAPGUIPolicy.extractTrustLevelPermissions(
                    p.getClass().getName(), gp != null ? gp.getTrustLevelKey() : p.getName());
                sb.append("=============================================================").append(LINESEP);
                sb.append(gp != null ? "Trustlevel grant block" : "Subject grant block").append(LINESEP);
                sb.append("=============================================================").append(LINESEP);    
                if (pe != null)
                {
                    // dump the permission data
                    sb.append("grant ").append(pe.dumpData());
                }
                else
                {
                    sb.append("Could not extract permissions.").append(LINESEP);
                }
            }
        }
        
        // add the temporarily granted permissions, if any
        String tempPerm = SAPGUIPolicy.getInstance().dumpTemporaryPermissions();
        // A null result means no temporary grants exist, so the section is left out entirely.
        if (tempPerm != null)
        {
            sb.append(LINESEP);
            sb.append(tempPerm);
        }
        
        // return the prepared info block
        sb.append("=============================================================").append(LINESEP);
        sb.append("Protection Domain Information").append(LINESEP);
        sb.append("=============================================================").append(LINESEP);
        sb.append(LINESEP).append(mPDRequest);
        
        return sb.toString();
    }
    
}
