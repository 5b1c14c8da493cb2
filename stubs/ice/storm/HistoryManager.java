// Stand-in for the outside HTML renderer library (no registry serves it): the back/forward history of each
// viewport, keyed by viewport id (ids equal names unless the storm made up the name).
package ice.storm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryManager {

    private final StormBase storm;
    private final HashMap<String, List<String>> entries = new HashMap<>();
    private final HashMap<String, Integer> positions = new HashMap<>();
    private String lastViewport;

    HistoryManager(StormBase storm) {
        this.storm = storm;
    }

    /** Records a newly shown location; it drops the forward entries. */
    void add(String viewportId, String location) {
        List<String> list = entries.computeIfAbsent(viewportId, k -> new ArrayList<>());
        int pos = positions.getOrDefault(viewportId, -1);
        if (pos >= 0 && location.equals(list.get(pos))) {
            return;
        }
        list.subList(pos + 1, list.size()).clear();
        list.add(location);
        positions.put(viewportId, list.size() - 1);
        lastViewport = viewportId;
    }

    void remove(String viewportId) {
        entries.remove(viewportId);
        positions.remove(viewportId);
    }

    public boolean canGoBack(String viewportId) {
        return positions.getOrDefault(viewportId, -1) > 0;
    }

    public boolean canGoForward(String viewportId) {
        List<String> list = entries.get(viewportId);
        return list != null && positions.get(viewportId) < list.size() - 1;
    }

    public String[] getBackHistory(String viewportId) {
        List<String> list = entries.get(viewportId);
        if (list == null) {
            return new String[0];
        }
        List<String> back = new ArrayList<>(list.subList(0, positions.get(viewportId)));
        java.util.Collections.reverse(back);
        return back.toArray(new String[0]);
    }

    public String[] getForwardHistory(String viewportId) {
        List<String> list = entries.get(viewportId);
        return list == null ? new String[0] : list.subList(positions.get(viewportId) + 1, list.size()).toArray(new String[0]);
    }

    /** Number of back entries of the viewport that showed a location last. */
    public int getBackHistorySize() {
        return lastViewport == null ? 0 : positions.getOrDefault(lastViewport, 0);
    }

    public String getCurrentLocation(String viewportId) {
        List<String> list = entries.get(viewportId);
        return list == null ? null : list.get(positions.get(viewportId));
    }

    public void goBack(String viewportId) {
        if (canGoBack(viewportId)) {
            move(viewportId, -1);
        }
    }

    public void goForward(String viewportId) {
        if (canGoForward(viewportId)) {
            move(viewportId, 1);
        }
    }

    public void reload(String viewportId) {
        move(viewportId, 0);
    }

    private void move(String viewportId, int step) {
        List<String> list = entries.get(viewportId);
        if (list == null) {
            return;
        }
        int pos = positions.get(viewportId) + step;
        positions.put(viewportId, pos);
        lastViewport = viewportId;
        storm.load(new ContentLoader(list.get(pos), null), storm.findViewportByName(viewportId), false);
    }
}
