/*
 * Builds a Swing window that shows a chart filled with random sample data and reacts to mouse
 * clicks on its points. `main` sizes and centres the frame, then `test` builds an internal frame
 * and creates and fills the chart through `createChart` and `drawMe`, attaching a mouse adapter.
 * On each click the adapter finds the nearest data point and copies a cell value into the cell at
 * column 3 of that point's row. That row is remembered in the static `currLoc`, so the next click
 * can clear its previous cell.
 */
import com.briviVex.beans.chtchart.CHTAxis;
import com.briviVex.beans.chtchart.CHTChart;
import com.briviVex.beans.chtchart.CHTRange;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class TestPanel extends JFrame {

    /**
     * Shared with `test`, which adds the internal frame to it, so it must be assigned before
     * `test` runs.
     */
    static TestPanel mainframe;
    JInternalFrame minframe;
    CHTChart chart;
    protected ChartMouseMotionAdapter chartMouseMotionAdapter;

    JLabel searchLabel = new JLabel("Search:");
    JTextField queryField = new JTextField();
    JButton findButton = new JButton("Find");
    /**
     * Row of the cell last written by a click; it starts at 3, so the first click clears cell (3,
     * 3).
     */
    static int currLoc = 3;

    public TestPanel() {
        super();
        setTitle("TestGraph");
    }

    public void test() {
        minframe = new JInternalFrame();

        // Created before the chart is built so that one object can be registered below as both the
        // mouse listener and the motion listener.
        chartMouseMotionAdapter = new ChartMouseMotionAdapter(this);

        createChart();

        minframe.getContentPane().add(searchLabel);

        minframe.setVisible(true);

        // Needs `createChart` to have run first, because `drawMe` works on the chart stored in
        // `this.chart`.
        drawMe(this.chart);

        chart.setVisible(true);

        chart.setPointSelect(true);
        chart.addMouseListener(this.chartMouseMotionAdapter);
        chart.addMouseMotionListener(this.chartMouseMotionAdapter);
        minframe.getContentPane().add(chart);
        mainframe.getContentPane().add(minframe);
    }

    protected static WindowAdapter createAppCloser() {
        return new AppCloser();
    }

    protected void createChart() {
        this.chart = new CHTChart();

        this.chart.addColor(new Color(101, 129, 144));
        this.chart.addColor(new Color(130, 156, 171));
        this.chart.addColor(new Color(143, 170, 186));
        this.chart.addColor(new Color(149, 178, 195));
        this.chart.addColor(new Color(175, 206, 219));
        this.chart.getPlotArea().getInterior().setColorIndex(0);
        this.chart.getSeries(0).setSmooth(true);
        this.chart.getLegend().setSelectSeries(true);
    }

    public void drawMe(CHTChart chart) {
        // Redraw stays off while the sheets and axes are changed and is turned back on only at the
        // end.
        chart.setReDraw(false);
        // get the cells collection
        CHTRange cells = chart.getCells();
        CHTRange cellsX = chart.getCellsX();

        Double value = null;
        int rowIndex = 0, colIndex = 0;

        int columns = 4;
        int rows = 25;

        chart.getDataSheet().clear();
        // With 4 columns and 25 rows, both sheets become 5 rows by 26 columns.
        chart.getDataSheet().setRows(columns + 1);
        chart.getDataSheet().setColumns(rows + 1);

        chart.getDataSheetX().clear();
        chart.getDataSheetX().setRows(columns + 1);
        chart.getDataSheetX().setColumns(rows + 1);

        chart.createDataRows(0, 1, rows, 1, columns, 35 - 12);

        cells.getItem(2, 1).setValue(2, "Opportunity Point");
        cells.getItem(3, 1).setValue(2, "Current Point");
        cells.getItem(4, 1).setValue(2, "Selected Point");
        cells.getItem(5, 1).setValue(2, "Target Point");

        for (rowIndex = 2; rowIndex < rows + 2; rowIndex++) {
            for (colIndex = 2; colIndex < columns + 2; colIndex++) {
                // `Math.random()` is in [0, 1), so each value lies in [122.5, 224.0); for example,
                // 0.5 gives 173.25.
                value = new Double(122.5 + Math.random() * 101.5);
                cells.getItem(colIndex, rowIndex).setValue(1, value);
            }
        }
        for (rowIndex = 2; rowIndex < rows + 2; rowIndex++) {
            for (colIndex = 2; colIndex < columns + 2; colIndex++) {
                // The X sheet stores each cell's own row index, so every point at rows 2 to 26
                // gets that row number as its X value.
                cellsX.getItem(colIndex, rowIndex).setValue(1, new Double(rowIndex));
            }
        }

        chart.setChartType(51);

        chart.getSeries(0).setSmooth(true);
        chart.getSeries(1).setSmooth(true);

        chart.setPointSelect(true);
        chart.getLegend().setPosition(4);

        CHTAxis xaxis = chart.getAxesGroup(0).getAxis(0);

        xaxis.setType(2);
        xaxis.setScaleType(0);
        xaxis.getAxisTitle().setText("Profit");
        xaxis.setHasTitle(true);

        CHTAxis yaxis = chart.getAxesGroup(0).getAxis(1);
        yaxis.setType(2);
        yaxis.setScaleType(0);
        yaxis.getAxisTitle().setText("Volume");
        yaxis.setHasTitle(true);
        chart.setReDraw(true);
    }

    public static void main(String args[]) {

        mainframe = new TestPanel();

        mainframe.addWindowListener(createAppCloser());
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // Each side is 3.5/5, or 70%, of the screen; a 1920-wide screen gives a width of 1344 and
        // a left edge at 960 - 672 = 288, which centres the frame.
        int WIDTH = (int) (screenSize.width / 5.0 * 3.5);
        int HEIGHT = (int) (screenSize.height / 5.0 * 3.5);

        mainframe.setLocation(screenSize.width / 2 - WIDTH / 2, screenSize.height / 2 - HEIGHT / 2);
        mainframe.setSize(WIDTH, HEIGHT);
        mainframe.test();
        // show the frame
        mainframe.setVisible(true);
    }

    static final class AppCloser extends WindowAdapter {
        public void windowClosing(WindowEvent winevent) {
            // Closing the window ends the whole JVM.
            System.exit(0);
        }
    }

    /**
     * One instance serves both as the click listener and as the motion listener and reads the
     * chart through `owner`.
     */
    static class ChartMouseMotionAdapter extends MouseMotionAdapter implements MouseListener {

        private final TestPanel owner;

        ChartMouseMotionAdapter(TestPanel chartApplet) {

            this.owner = chartApplet;
        }

        public void mouseClicked(MouseEvent e) {

            if (e.getClickCount() >= 2)
                System.out.println("Got Double Click");

            int iPtID = this.owner.chart.getNearestDataPoint(this.owner.chart.toLog(e.getX()),
                    this.owner.chart.toLog(e.getY()));

            // low word: point index, high word: row index
            short curPtID = (short) (iPtID & 0xFFFF);
            // The high 16 bits hold the row; for example, 0x00030007 gives point 7 in row 3, so
            // `currLoc` becomes 5.
            short currRowIndex = (short) ((iPtID >> 16) & 0xFFFF);
            CHTRange crRange = null;
            CHTRange crRange0 = null;

            try {

                // Clears value 0 of the cell at column 3 of the previously clicked row before
                // `currLoc` is moved to the new row.
                if (currLoc > 0) {
                    crRange0 = owner.chart.getCells().getItem(3, currLoc);

                    // set_V
                    crRange0.setValue(0, null);
                }
                currLoc = currRowIndex + 2;

                // Reads Y from two neighbouring cells in the clicked row, at `curPtID + 2` and
                // `curPtID + 1`.
                crRange0 = owner.chart.getCells().getItem(currLoc, curPtID + 2);
                crRange = owner.chart.getCells().getItem(currLoc, curPtID + 1);

                // column1 is the column for the Y data
                Double valY = new Double(crRange.getValue(1).toString());

                crRange = owner.chart.getCells().getItem(3, currLoc);
                // Only the value from the `curPtID + 2` cell is written back; `valY` is printed
                // and nothing else.
                Double valY0 = new Double(crRange0.getValue(1).toString());

                // set_Y
                crRange.setValue(1, valY0);

                System.out.println("Mouse Clicked:" + valY0 + ',' + valY);
            } catch (java.lang.NumberFormatException xexp) {
                // non-numeric cell values are ignored
            } catch (Exception exp) {
                // Non-numeric cells are skipped silently while other errors are printed; in both
                // cases the repaint below still runs.
                exp.printStackTrace();
            }

            owner.repaint();
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseMoved(MouseEvent e) {

            int iIndex = this.owner.chart.getNearestDataPointID(this.owner.chart.toLog(e.getX()),
                    this.owner.chart.toLog(e.getY()));

            int iPtID = this.owner.chart.getNearestDataPoint(this.owner.chart.toLog(e.getX()),
                    this.owner.chart.toLog(e.getY()));

            // Splits the packed point ID the same way as `mouseClicked` does.
            short curPtID = (short) (iPtID & 0xFFFF);
            short currRowIndex = (short) ((iPtID >> 16) & 0xFFFF);
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }

}
