// Stand-in for the outside MathML library WebEQ (no registry serves it): an equation drawn into an image.
package webeq.app;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * directRedraw paints root in black over a white fill into a new image sized by setSize, and paint
 * draws that image.
 */
public class PEquation {

    public final Equation root = new Equation();
    public boolean use_controls = true;
    private final Handler handler;
    private int width;
    private int height;
    private Color background = Color.WHITE;
    private BufferedImage image;

    public PEquation(Handler handler) {
        this.handler = handler;
    }

    /** Takes the background colour of the host container. */
    public void initBG() {
        background = Color.WHITE;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPointSize(int size) {
        root.setPointSize(size);
    }

    public void directRedraw() {
        image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        root.paint(g);
        g.dispose();
    }

    public Image getImage() {
        return image;
    }

    public void paint(Graphics g) {
        g.drawImage(image, 0, 0, null);
    }
}
