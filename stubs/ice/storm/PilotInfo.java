// Stand-in for the outside HTML renderer library (no registry serves it): which pilot class shows which
// content types.
package ice.storm;

public class PilotInfo {

    private String className;
    private final String[] contentTypes;

    PilotInfo(String className, String... contentTypes) {
        this.className = className;
        this.contentTypes = contentTypes;
    }

    public String[] getSupportedContentTypes() {
        return contentTypes;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    boolean supports(String contentType) {
        for (String type : contentTypes) {
            if (type.equals("*/*") || type.equalsIgnoreCase(contentType)
                || (type.endsWith("/*") && contentType.startsWith(type.substring(0, type.length() - 1)))) {
                return true;
            }
        }
        return false;
    }
}
