package com.sap.platin.base.preference.util;

import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.trace.T;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Class PrefViewFactory knows the views of the preferences window and creates them. A view
 * class is loaded by its name, so views of parts that are not installed are left out; each
 * names its category, name and rank through the static methods getCategory(),
 * getViewName() and getViewRanking().
 */
public class PrefViewFactory
{
    private static final String[] kViewClasses = {
        "com.sap.platin.base.preference.views.ColorSettingsView",
        "com.sap.platin.base.preference.views.GeneralFontSettingsView",
        "com.sap.platin.base.preference.views.SoundSettings",
        "com.sap.platin.base.preference.views.SignatureSystemColorView",
        "com.sap.platin.base.preference.views.SystemColorSettingsView",
        "com.sap.platin.base.preference.views.HistoryView",
        "com.sap.platin.base.preference.views.ConfigView",
        "com.sap.platin.base.preference.views.CertificateView",
        "com.sap.platin.base.preference.views.AppletVersionView",
        "com.sap.platin.r3.preference.views.R3MessagesView",
        "com.sap.platin.r3.preference.views.BrandingView",
        "com.sap.platin.wdp.preference.views.WdpFontSettingsView",
        "com.sap.platin.wdp.preference.views.WdpKeyboardView",
    };

    private static PrefViewFactory sInstance;

    private List<PrefListNode> mNodes;
    private final HashMap<String, AbstractViewComponent> mViews = new HashMap<String, AbstractViewComponent>();

    public static synchronized PrefViewFactory getInstance()
    {
        if (sInstance == null)
            sInstance = new PrefViewFactory();
        return sInstance;
    }

    /**
     * Drops the views created so far; the next request creates them anew.
     */
    public synchronized void reset()
    {
        mViews.clear();
    }

    /**
     * Returns the entries of all views that are installed, by category rank, then view rank.
     */
    public synchronized List<PrefListNode> getNodes()
    {
        if (mNodes == null)
        {
            List<PrefListNode> nodes = new ArrayList<PrefListNode>();
            for (String className : kViewClasses)
            {
                try
                {
                    Class<?> cls = Class.forName(className);
                    Category category = (Category) call(cls, "getCategory");
                    String name = (String) call(cls, "getViewName");
                    // a view without a rank of its own comes first in its category
                    Object rank = hasMethod(cls, "getViewRanking") ? call(cls, "getViewRanking") : null;
                    nodes.add(new PrefListNode(className, name, category, rank instanceof Integer ? (Integer) rank : 0));
                }
                catch (Throwable t)
                {
                    if (T.race("PREFERENCE_1"))
                        T.race("PREFERENCE_1", "PrefViewFactory: view not available: " + className + " " + t);
                }
            }
            Collections.sort(nodes, new Comparator<PrefListNode>()
            {
                public int compare(PrefListNode a, PrefListNode b)
                {
                    int c = a.getCategory().getCategoryRank() - b.getCategory().getCategoryRank();
                    if (c == 0)
                        c = a.getCategory().getCategoryName().compareTo(b.getCategory().getCategoryName());
                    return c != 0 ? c : a.getRanking() - b.getRanking();
                }
            });
            mNodes = nodes;
        }
        return mNodes;
    }

    private static boolean hasMethod(Class<?> cls, String method)
    {
        try
        {
            cls.getMethod(method);
            return true;
        }
        catch (NoSuchMethodException e)
        {
            return false;
        }
    }

    private static Object call(Class<?> cls, String method) throws Exception
    {
        Method m = cls.getMethod(method);
        return m.invoke(null);
    }

    /**
     * Returns the view of an entry, built and ready to show.
     */
    public AbstractViewComponent getItemInstance(PrefListNode node)
    {
        return node == null ? null : getItemInstance(node.getClassName());
    }

    /**
     * Returns the view of a view class, built and ready to show, or null if the class
     * is not installed.
     */
    public synchronized AbstractViewComponent getItemInstance(String className)
    {
        AbstractViewComponent view = mViews.get(className);
        if (view == null)
        {
            try
            {
                view = (AbstractViewComponent) Class.forName(className).getDeclaredConstructor().newInstance();
                view.initView();
                mViews.put(className, view);
            }
            catch (Throwable t)
            {
                T.raceError("PrefViewFactory.getItemInstance(): cannot create view " + className + ": " + t);
                return null;
            }
        }
        return view;
    }
}
