// Stand-in for the outside MathML library WebEQ (no registry serves it): collects the parse errors.
package webeq.util;

import java.util.ArrayList;
import java.util.List;

public class ErrorHandler {

    private final List<String> errors = new ArrayList<>();

    public void addError(String message) {
        errors.add(message);
    }
}
