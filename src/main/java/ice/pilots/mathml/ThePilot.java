package ice.pilots.mathml;

import ice.debug.Debug;
import ice.storm.ContentLoader;
import ice.storm.LPilot;

import java.awt.Component;
import java.awt.Graphics;
import java.io.IOException;
import java.io.InputStream;

import webeq.app.Equation;
import webeq.app.Handler;
import webeq.app.PEquation;
import webeq.fonts.FontBroker;
import webeq.parser.Parser;
import webeq.util.ErrorHandler;

/**
 * ThePilot extends the LPilot class to provide rendering of MathML content.
 */
public class ThePilot extends LPilot {

    private PEquation equation =null;
    private Handler      handler = new Handler();
    private ErrorHandler errorHandler = new ErrorHandler();
    private String       encoding = null;
    private String       parserName = "mathml";
    private int          pointSize = 10; 
    private int width=0, height=0;

    static {
        // The library check runs before FontBroker is touched, so a missing WebEq jar fails class
        // initialization with a clear message.
        requireEquationClass();
        FontBroker.initialize(true);
    }

    /**
     * Thrown from the static initializer, this RuntimeException reaches the caller wrapped in an
     * ExceptionInInitializerError, and the class cannot be used afterwards.
     */
    private static final void requireEquationClass() throws RuntimeException {
        String className = "webeq.app.PEquation";
        try {
            Class.forName(className);
        } 
        catch (ClassNotFoundException ex) {
            String msg = 
                "Required class '" + className + 
                "' not found. Required WebEq library jar may not be on the classpath - MathML Pilot disabled.";
            Debug.trace(msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * This method parses the MathML content from the given loader.
     * 
     * @exception IOException if any error occur
     */
    public void parse( ContentLoader cl ) throws IOException {

        // The handler needs the viewport container before the equation is built from it, because
        // the equation's first size is taken from handler.size().
        handler.setParameters(getViewportContainer(), null);
        equation = new PEquation(handler);
        equation.initBG();
        equation.setSize(handler.size().width, handler.size().height);


        // This fixed 18 replaces the field default of 10. The equation gets one more, so 18 + 1 =
        // 19.
        pointSize = 18;
        equation.setPointSize(pointSize + 1);


        equation.use_controls = false;
        
        try {
            // With parserName "mathml" this loads webeq.parser.mathml.mathml.
            Parser parser = (Parser)Class.forName("webeq.parser." + parserName + "." + parserName).newInstance();
            parser.init(handler);
            parser.parse(readStream(cl.getInputStream()), encoding, equation.root, errorHandler);
            layoutEquation();
            getPilotViewport().getParent().getPilot().refresh();
        }
        catch (Exception ex){
            if (Debug.ex) Debug.ex(ex);
            equation = null;
        }
    }

    private void layoutEquation() {
        try {
            equation.root.layout();
            
            // The equation is two pixels wider than its laid-out root. For example, a root 100
            // wide gives width 102.
            width  = equation.root.getWidth() + 2;
            height = equation.root.getHeight();

            equation.setSize(width, height);
            equation.directRedraw();
        }
        catch(Exception ex) {
            if (Debug.ex) Debug.ex(ex);
            equation = null;                   
        }
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public void paint(Graphics g) {        
        // This skips drawing until parse has produced an equation with an image.
        if (equation!=null && equation.getImage()!=null) {    
            equation.paint(g);
        }
    }

    // Read the whole stream into a string, one char per byte
    private final String readStream(InputStream in) throws IOException {

        int count = 0;        
        
        byte[] readBuffer = new byte[2048];
        
        // readLen never reaches 0, because the buffer doubles as soon as it is full: 2048, then
        // 4096, then 8192.
        int readLen = readBuffer.length - count;
        int read = in.read(readBuffer, count, readLen);
        while (read > 0) {
            count += read;
            if (count == readBuffer.length) {
                // Double size of buffer.
                byte[] temp = new byte[readBuffer.length * 2];
                // Copy to new buffer.
                System.arraycopy(readBuffer, 0, temp, 0, readBuffer.length);
                // Point to the new buffer.
                readBuffer = temp;
            }
            readLen = readBuffer.length - count;
            read = in.read(readBuffer, count, readLen);
        }

        // Explicit close.
        in.close();
        
        // Convert byte[] to char[].
        char[] chars = new char[count];
        for (int i = 0; i < chars.length; ++i) {
            // No charset decoding is done here, so each byte maps to the char of the same unsigned
            // value (0-255). The encoding field is passed to the parser separately.
            chars[i] = (char) (readBuffer[i] & 0xff);
        }
        return new String(chars);
    }
}
