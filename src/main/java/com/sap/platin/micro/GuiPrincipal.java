package com.sap.platin.micro;

import java.security.Principal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;

public class GuiPrincipal implements Principal {

  /////////////////////////////////////////////////////////////
  // public elements
  /////////////////////////////////////////////////////////////

  /** Enumeration of available subjects. 
   *  Each subject is created lazily and cached in its enum constant.
   */
  public enum Subjects {
    SAPGUICore("SAPGUI:Core"),
    SAPGUIUser("SAPGUI:User"),
    SAPGUIConfiguration("SAPGUI:Config"),
    SAPGUITrace("SAPGUI:Trace"),
    SAPGUIUserScript("SAPGUI:UserScript"),
    SAPGUIPersonasScript("SAPGUI:PersonasScript");

    private Subjects(String key) {
      mKey = key;
    }
    public String key() {
      return mKey;
    }
    public Subject subject() {
      return mSubject;
    }
    public void subject(Subject subject) {
      mSubject = subject;
    }

    private String  mKey = "";
    private Subject mSubject = null;
  }
  
  
  /** Constructor
   * 
   * @param principalName
   */
  public GuiPrincipal(String principalName) {
    super();
    mPrincipalName = principalName;
  }

  /** Get the name of the principal
   * 
   * @return
   */
  public String getName() {
    // The name is returned as passed to the constructor, so it is null if null was passed;
    // toString returns the same value.
    return mPrincipalName;
  }
  
  /** Get a string representation of the principal
   * 
   * @return
   */
  public String toString() {
    return getName();
  }
  
  /** Create a subject
   * 
   * @param s
   * @return
   * @see Subjects
   */
  public static Subject createSubject(Subjects s) {
    // Returns the subject cached in the constant. Only the first call for a constant builds one;
    // later calls return that same instance.
    Subject retVal = s.subject();
    if(retVal == null) {      
      Principal principal = new GuiPrincipal(s.key());
      Set<Principal> principals = Collections.synchronizedSet( new HashSet<Principal>() );
      principals.add(principal);
      // A read-only subject holding one principal named by the constant's key, e.g. "SAPGUI:Core",
      // with no public or private credentials.
      Subject sub = new Subject(true,principals,Collections.emptySet(),Collections.emptySet());
      s.subject(sub);
      retVal = sub;
    }
    return retVal;
  }

  /////////////////////////////////////////////////////////////
  // private elements
  /////////////////////////////////////////////////////////////
  
  /** principal name */
  String mPrincipalName = "<undefined>";
}
