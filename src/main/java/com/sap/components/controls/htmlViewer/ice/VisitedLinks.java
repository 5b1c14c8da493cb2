package com.sap.components.controls.htmlViewer.ice;

import ice.pilots.html4.DAnchorElement;
import ice.pilots.html4.DDocument;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Viewport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;

import org.w3c.dom.html.HTMLCollection;

/**
 * Customizable class for managing visited links.  It separates the visited links
 * link list (hashtable of ArrayLists) from the HTMLView itself and manages the
 * adding, removing and display status of the visited links.</br>
 * 
 * The class listens to the contentLoading property changes of the Viewport
 * to keep track of all requested links by each Viewport.</br>
 * 
 */
class VisitedLinks implements PropertyChangeListener
{
    // Hashtable containing visited link arrays
    private Hashtable<String, ArrayList<String>> viewportList = new Hashtable<String, ArrayList<String>>();

    /**
     * Handles only "contentLoading" events: "request" records the loader's location for the source
     * viewport, and "end" marks the matching anchors of the loaded document. All other property
     * names and values are ignored.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        Viewport vp = (ice.storm.Viewport)e.getSource();
        String name = e.getPropertyName();
        if (name.equals("contentLoading"))
        {
            String val = (String)e.getNewValue();
            if (val.equals("request"))
            {
                // For a "request" event the old value carries the ContentLoader, not a previous
                // property value.
                ContentLoader cl = (ContentLoader)e.getOldValue();
                String url = cl.getLocation();
                if(url != null)
                {
                    String viewportId = vp.getId();
                    // The list for a viewport is created on the first request seen with that
                    // viewport id.
                    if(!viewportList.containsKey(viewportId))
                    {
                        viewportList.put(viewportId, new ArrayList<String>());
                    }
                    ArrayList<String> visitedLinkList = viewportList.get(viewportId);
                    // Each URL is stored once per viewport, so repeated loads do not grow the
                    // list.
                    if(!visitedLinkList.contains(url))
                    {
                        visitedLinkList.add(url);
                    }
                }
            } 
            else if (val.equals("end"))
            {
                traverseLinks(vp);
            }
        }
    }
    
    /**
     * Clears all recorded visited links for all viewports (views).</br>
     */
    public void clearLinksForAllViews()
    {
        viewportList.clear();
    }
    
    /**
     * Clears all recorded visited links for the specified viewport (view).</br>
     * @param vp Viewport device
     */
    public void clearLinksForView(Viewport vp)
    {
        // An id with no recorded links is left alone.
        String viewportId = vp.getId();
        if(viewportList.containsKey(viewportId))
        {
            viewportList.remove(viewportId);
        }
    }
    
    /**
     * Traverses all available links after contentLoading = 'end'.</br>
     * The method marks every link of the document that is contained in the
     * visited links list of the viewport as visited.</br>
     * @param vp ice viewport representing the content displayed</br>
     */
  private void traverseLinks(Viewport vp)
  {
      String viewportId = vp.getId();
      if(vp.getPilot() instanceof ThePilot)
      {        
          boolean mustRefresh = false;
          ThePilot pilot = (ThePilot)vp.getPilot();
          
          // step 1. get all links from the document
          DDocument doc = pilot.getDocument();
          HTMLCollection list = doc.getLinks();
          if(list == null)
          {
              return;
          }
          
          // step 1. get all visited links of the specified viewport
          ArrayList<String> visitedLinkList = viewportList.get(viewportId); 
          // With nothing recorded for this viewport, no anchor is marked and the view is not
          // refreshed.
          if(visitedLinkList == null || visitedLinkList.isEmpty())
          {
              return;
          }
          
          // step 2. traverse all links to detect visited links
          for(int i = 0; i < list.getLength(); i++)
          {
              if(list.item(i) instanceof DAnchorElement)
              {
                  DAnchorElement elem = (DAnchorElement)list.item(i);
                  // The match is an exact string comparison between the anchor's href and a
                  // recorded loader location.
                  if(visitedLinkList.contains(elem.getHref()))
                  {
                      mustRefresh = true;
                      elem.setVisited(true);
                  }
              }
          }
          
          // step 3. refresh the html view if some links have been marked
          // as visited
          if(mustRefresh)
          {
              // Refreshes once after all anchors are processed, and only if at least one anchor
              // was marked.
              pilot.refresh();
          }
      }
  }
}
