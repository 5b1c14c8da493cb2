// Stand-in for the outside MathML library WebEQ (no registry serves it): the font set-up; plain Java
// fonts are used, so there is nothing to set up.
package webeq.fonts;

public class FontBroker {

    public static void initialize(boolean useSystemFonts) {
    }
}
