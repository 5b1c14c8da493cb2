// Stand-in for the outside HTML renderer library (no registry serves it): lets the host program answer the
// dialogs and errors of page scripts.
package ice.storm;

public interface ScripterCallback {

    long getMaxScriptRunningTime();

    boolean interruptLongRunningScript(Viewport viewport, long scriptRunTime);

    boolean allowScriptClose(Viewport viewport, boolean openedByScript);

    void reportScriptError(Viewport viewport, boolean justWarning, String errorMessage, String url, int lineNumber,
                           String lineSource, int lineOffset);

    String scriptPrompt(Viewport viewport, String message, String defaultValue);

    boolean scriptConfirm(Viewport viewport, String message);

    void scriptAlert(Viewport viewport, String message);

    void scriptPrint(Viewport viewport);
}
