package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrap GuiButton objects.
 * Provides basic scripting support.
 * 
 */
public class PersonasGuiButtonWrapper
    extends PersonasGuiVComponentWrapper {
  // methods

  /**
   * Constructor
   *
   * @param obj the object to wrap
   */
  public PersonasGuiButtonWrapper(Object obj, Object sess) {
    super(obj, sess);
  }

  /**
   * {@inheritDoc}
   *
   */
  public void press() {
    checkToken();
    if (mScriptObject == null) {
      throw new RuntimeException("script object is no no longer valid.");
    }
    // Press the button with the Personas script subject's privileges.
    javax.security.auth.Subject.<Void> doAsPrivileged(com.sap.platin.micro.GuiPrincipal.createSubject(com.sap.platin.micro.GuiPrincipal.Subjects.SAPGUIPersonasScript),
      new java.security.PrivilegedAction<Void>() {
        // The null context passed to doAsPrivileged means the caller's stack does not narrow the
        // script subject's privileges.
        public Void run() {
          ((com.sap.platin.r3.control.GuiButton) mScriptObject).press();
          return null;
        }
      },
      null);

    // Reached only when press returned normally.
    checkToken();
  }
}
