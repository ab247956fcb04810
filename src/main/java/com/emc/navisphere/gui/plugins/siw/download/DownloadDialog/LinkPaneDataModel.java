/*
 * Wraps a raw List of Link objects for LinkPane, giving a count and bounds-checked indexed access;
 * a null list counts as empty.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import java.util.List;

public class LinkPaneDataModel {

    private List _links;

    public LinkPaneDataModel(List links) {
        _links = links;
    }

    public List getLinks() {
        return _links;
    }

    public void setLinks(List links) {
        _links = links;
    }


    public int getLinkCount() {
        return _links == null ? 0 : _links.size();
    }

    public Link getLinkAt(int index) {
        if (_links != null && index >= 0 && index < _links.size()) {
            // The cast throws if the list holds anything other than a Link.
            return ((Link) _links.get(index));
        } else {
            return null;
        }
    }


}
