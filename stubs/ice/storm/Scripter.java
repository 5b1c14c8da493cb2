// Stand-in for the outside HTML renderer library (no registry serves it): runs page scripts with the
// Rhino script engine; errors go to the storm's scripter callback.
package ice.storm;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class Scripter {

    private final StormBase storm;
    private ScriptEngine engine;

    Scripter(StormBase storm) {
        this.storm = storm;
    }

    public Object eval(Viewport viewport, String script, String url, int lineNumber) {
        if (engine == null) {
            engine = new ScriptEngineManager().getEngineByName("rhino");
        }
        try {
            return engine.eval(script);
        } catch (ScriptException e) {
            ScripterCallback callback = storm.getScripterCallback();
            if (callback != null) {
                callback.reportScriptError(viewport, false, e.getMessage(), url, e.getLineNumber(), script, e.getColumnNumber());
            }
            return null;
        }
    }
}
