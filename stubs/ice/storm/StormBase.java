// Stand-in for the outside HTML renderer library (no registry serves it): the browser core. It keeps the
// viewports by name, loads content for them (on a loader thread) with a ContentLoader, picks the
// pilot for the content type, keeps the history and forwards the viewport events ("contentLoading", "history",
// "pilotLoading", "location", "title", ...) to the listeners registered for a viewport id (or for
// all viewports with id null).
package ice.storm;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class StormBase {

    private final LinkedHashMap<String, Viewport> viewports = new LinkedHashMap<>();
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();
    private final HistoryManager historyManager = new HistoryManager(this);
    private final DefaultFactory pilotFactory = new DefaultFactory();
    private ScripterCallback scripterCallback;
    private ViewportCallback viewportCallback;
    private Scripter scripter;
    private Viewport activeViewport;
    private int viewportCount;
    private String componentToolkitName = "swing";

    public StormBase() {
    }

    public void dispose() {
        for (String name : new ArrayList<>(viewports.keySet())) {
            closeViewport(name);
        }
        listeners.clear();
    }

    public synchronized Viewport findViewportByName(String name) {
        return name == null ? null : viewports.get(name);
    }

    public Viewport getActiveViewport() {
        return activeViewport;
    }

    public synchronized void getAllViewports(Vector v) {
        v.addAll(viewports.values());
    }

    public void closeViewport(String name) {
        Viewport vp;
        synchronized (this) {
            vp = viewports.remove(name);
        }
        if (vp == null) {
            return;
        }
        vp.stopRequested = true;
        historyManager.remove(vp.getId());
        if (activeViewport == vp) {
            activeViewport = null;
        }
        vp.dispose();
        if (viewportCallback != null) {
            viewportCallback.disposeTopLevelContainer(vp);
        }
    }

    public void renderContent(String location, String contentType, String viewportName) {
        load(new ContentLoader(location, contentType), viewport(viewportName), true);
    }

    public void renderContent(String location, String contentType, Viewport viewport) {
        load(new ContentLoader(location, contentType), viewport, true);
    }

    public void renderContent(ContentLoader cl, String viewportName) {
        load(cl, viewport(viewportName), true);
    }

    public void renderStringContent(String content, String contentType, String viewportName) {
        load(new ContentLoader(null, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)),
                               contentType == null ? "text/html; charset=UTF-8" : contentType),
             viewport(viewportName), false);
    }

    public void stopLoading(String viewportName) {
        Viewport vp = findViewportByName(viewportName);
        if (vp != null) {
            stopViewportLoading(vp);
        }
    }

    public void stopViewportLoading(Viewport viewport) {
        viewport.stopRequested = true;
    }

    public void addPropertyChangeListener(PropertyChangeListener l, String viewportId) {
        listeners.add(new Object[] {l, viewportId});
    }

    public void removePropertyChangeListener(PropertyChangeListener l, String viewportId) {
        for (Object[] entry : listeners) {
            if (entry[0] == l && Objects.equals(entry[1], viewportId)) {
                listeners.remove(entry);
            }
        }
    }

    void fireViewportEvent(Viewport vp, PropertyChangeEvent e) {
        for (Object[] entry : listeners) {
            if (entry[1] == null || entry[1].equals(vp.getId())) {
                ((PropertyChangeListener) entry[0]).propertyChange(e);
            }
        }
    }

    public ScripterCallback getScripterCallback() {
        return scripterCallback;
    }

    public void setScripterCallback(ScripterCallback callback) {
        scripterCallback = callback;
    }

    public ViewportCallback getViewportCallback() {
        return viewportCallback;
    }

    public void setViewportCallback(ViewportCallback callback) {
        viewportCallback = callback;
        if (callback != null) {
            callback.init(this);
        }
    }

    public HistoryManager getHistoryManager() {
        return historyManager;
    }

    public DefaultFactory getPilotFactory() {
        return pilotFactory;
    }

    /** The script engine; only ECMAScript is known. */
    public Scripter getScripter(String language) {
        if (scripter == null) {
            scripter = new Scripter(this);
        }
        return scripter;
    }

    /** The toolkit ("swing" or "awt") whose components the pilots make; it is given to each pilot's init. */
    public void setComponentToolkitName(String name) {
        componentToolkitName = name;
    }

    public void runOnEventThreadLater(Runnable r, int delayMillis) {
        Timer timer = new Timer(delayMillis, e -> r.run());
        timer.setRepeats(false);
        timer.start();
    }

    /** The viewport of that name; a new one (with its container) when there is none. */
    private Viewport viewport(final String viewportName) {
        Viewport vp;
        synchronized (this) {
            vp = findViewportByName(viewportName);
            if (vp != null) {
                return vp;
            }
            String name = viewportName != null ? viewportName : "_ice_viewport_" + (++viewportCount);
            vp = new Viewport(this, name, viewportName == null);
            viewports.put(name, vp);
        }
        final Viewport created = vp;
        onEventThread(() -> {
            Container c = viewportCallback == null ? null : viewportCallback.createTopLevelContainer(created);
            if (c == null) {
                JFrame frame = new JFrame(created.getName());
                frame.setSize(800, 600);
                frame.setVisible(true);
                c = frame.getContentPane();
            }
            created.container = c;
        });
        return vp;
    }

    /** Loads the content on a loader thread and hands it to the pilot for its type. */
    void load(final ContentLoader cl, final Viewport vp, final boolean addToHistory) {
        vp.stopRequested = false;
        activeViewport = vp;
        Thread loader = new Thread(() -> {
            vp.firePropertyChange("contentLoading", cl, "request");
            URL url = cl.getURL();
            if (url != null && "sapevent".equalsIgnoreCase(url.getProtocol())) {
                vp.firePropertyChange("contentLoading", cl, "end");
                return;
            }
            String type = cl.getContentType();
            if (cl.getException() != null || vp.stopRequested) {
                vp.firePropertyChange("contentLoading", cl, cl.getException() != null ? "error" : "stopped");
                return;
            }
            Pilot created = pilotFactory.createPilot(type);
            final Pilot current = vp.getPilot();
            final Pilot pilot = current != null && created != null && current.getClass() == created.getClass() ? current : created;
            if (pilot == null) {
                vp.firePropertyChange("contentLoading", cl, "error");
                return;
            }
            if (pilot != current) {
                pilot.init(componentToolkitName);
                vp.setPilot(pilot);
                final java.awt.Component c = pilot.createComponent();
                onEventThread(() -> vp.showPilot(c));
            }
            vp.firePropertyChange("pilotLoading", null, "start");
            try {
                pilot.clear(type);
                pilot.parse(cl);
            } catch (IOException e) {
                vp.firePropertyChange("contentLoading", cl, "error");
                return;
            }
            vp.location = cl.getLocation();
            if (addToHistory && vp.location != null) {
                historyManager.add(vp.getId(), vp.location);
            }
            vp.firePropertyChange("history", null, "modified");
            vp.firePropertyChange("pilotLoading", null, "end");
            vp.firePropertyChange("contentLoading", cl, "end");
            vp.firePropertyChange("contentRendering", null, "finished");
        }, "ice-loader");
        loader.setDaemon(true);
        loader.start();
    }

    private static void onEventThread(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(r);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                e.getCause().printStackTrace();
            }
        }
    }
}
