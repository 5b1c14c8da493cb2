// Stand-in for the outside HTML renderer library (no registry serves it): the printable size of a page.
package ice.storm.print;

public class StormPageFormat {

    private final int width;
    private final int height;
    private boolean backgroundVisible = true;

    public StormPageFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }
}
