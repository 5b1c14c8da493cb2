// Stand-in for the outside HTML renderer library (no registry serves it): a viewport is one browser window
// or frame: it holds the pilot that shows the current content inside the container that the
// viewport callback gave it, and reports changes to property change listeners. Events are fired
// on the AWT event thread, with the viewport as source.
package ice.storm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

public class Viewport {

    private final StormBase storm;
    private final String name;
    private final boolean syntheticName;
    private final List<PropertyChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<String, Object> properties = new HashMap<>();
    Container container;
    private Pilot pilot;
    private Component pilotComponent;
    String location;
    volatile boolean stopRequested;
    private int zoom = 256;

    Viewport(StormBase storm, String name, boolean syntheticName) {
        this.storm = storm;
        this.name = name;
        this.syntheticName = syntheticName;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return name;
    }

    public boolean isSyntheticName() {
        return syntheticName;
    }

    public boolean isTopLevel() {
        return true;
    }

    /** The viewport that contains this one; viewports here are all top-level. */
    public Viewport getParent() {
        return this;
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public StormBase getStorm() {
        return storm;
    }

    public Pilot getPilot() {
        return pilot;
    }

    public Component getPilotComponent() {
        return pilotComponent;
    }

    public Container getContainer() {
        return container;
    }

    public Container getTopLevelContainer() {
        return container;
    }

    public String getLocation() {
        return location;
    }

    /** Zoom level; 256 is 100%. */
    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        int old = this.zoom;
        this.zoom = zoom;
        firePropertyChange("zoom", old, zoom);
        refresh();
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        listeners.add(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.remove(l);
    }

    void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        final PropertyChangeEvent e = new PropertyChangeEvent(this, propertyName, oldValue, newValue);
        Runnable fire = () -> {
            for (PropertyChangeListener l : listeners) {
                l.propertyChange(e);
            }
            storm.fireViewportEvent(this, e);
        };
        if (SwingUtilities.isEventDispatchThread()) {
            fire.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(fire);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException ex) {
                ex.getCause().printStackTrace();
            }
        }
    }

    /** Makes the pilot this viewport's pilot; its component is made by showPilot. */
    void setPilot(Pilot newPilot) {
        if (pilot != null && pilot != newPilot) {
            pilot.dispose();
        }
        pilot = newPilot;
        pilot.viewport = this;
    }

    /** Shows the pilot's component in the container; call on the AWT event thread. */
    void showPilot(Component c) {
        if (container != null && c != pilotComponent) {
            if (pilotComponent != null) {
                container.remove(pilotComponent);
            }
            if (container.getComponentCount() == 0) {
                container.setLayout(new BorderLayout());
            }
            if (c != null) {
                container.add(c, BorderLayout.CENTER);
            }
        }
        pilotComponent = c;
        refresh();
    }

    void refresh() {
        if (container != null) {
            container.validate();
            container.repaint();
        }
    }

    void dispose() {
        if (pilot != null) {
            pilot.dispose();
        }
        if (container != null && pilotComponent != null) {
            container.remove(pilotComponent);
        }
        listeners.clear();
    }
}
