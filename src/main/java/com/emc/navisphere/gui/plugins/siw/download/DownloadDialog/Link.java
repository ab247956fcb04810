/*
 * Holds one link's URL, title, tool tip and an arbitrary user object, all set by the constructor
 * and replaceable through setters. LinkPane reads the title, tool tip and user object to build a
 * clickable label; it does not read the URL.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

public class Link {

    private String _url;
    private String _title;
    private String _toolTip;
    /**
     * Passed unchanged to LinkCommand.execute when the link is clicked; may be null.
     */
    private Object _userObject;

    public Link(
        String url,
        String title,
        String toolTip,
        Object userObject) {

        _url = url;
        _title = title;
        _toolTip = toolTip;
        _userObject = userObject;
    }

    public String getToolTip() {
        return _toolTip;
    }

    public void setToolTip(String toolTip) {
        _toolTip = toolTip;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }

    public Object getUserObject() {
        return _userObject;
    }

    public void setUserObject(Object userObject) {
        _userObject = userObject;
    }


}
