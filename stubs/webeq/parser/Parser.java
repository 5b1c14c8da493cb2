// Stand-in for the outside MathML library WebEQ (no registry serves it): a parser that reads an equation
// from its text form into the root of an equation.
package webeq.parser;

import webeq.app.Equation;
import webeq.app.Handler;
import webeq.util.ErrorHandler;

public abstract class Parser {

    protected Handler handler;

    public void init(Handler handler) {
        this.handler = handler;
    }

    public abstract void parse(String text, String encoding, Equation root, ErrorHandler errorHandler);
}
