/*
 * Builds a tree of log filter sets from a directory of ".vflt" files and subdirectories, or from a
 * stream, URL or list of text lines, and tests log entries against it. DirectoryFilterSet nodes
 * hold child sets (subdirectories first, then files, each sorted by name) and mirror them in a
 * JMenu. FileFilterSet leaves hold LogFilter objects parsed line by line, where blank or '#' lines
 * become comments attached to the next filter line. A directory matches an entry when any child
 * matches, while a file set matches only while its EnableWithStateChange toggle is on, which its
 * checkbox menu item flips. reset rereads disk only when a path's last-modified time differs from
 * the stored one, then recurses so every file set clears its filters against the display object.
 */
package com.emc.clariion.oldframework.LogAnalysis.filtering;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.HiliteEntry;
import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.utility.EnableWithStateChange;
import com.emc.clariion.utility.Logger;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JMenu;

/**
 *
 * This class holds a set of filters.  It reads in a filter set or a directory
 * of filter sets.  A set consists of 0 or more filters or nested filter sets.
 * A set can be on or off, which means we either use the filters or skip all of
 * the filters.
 *
 */
public abstract class LogFilterSet {
    /**
     * Shared by every nested set class for its debug messages.
     */
    private static Debuggable _debug = new Debuggable(LogFilterSet.class, false);

    private File _path;
    private String _name;
    /**
     * Starts at -1 so the first reset sees a difference from File.lastModified, which reports 0 or
     * a timestamp, and loads the set.
     */
    private long _modificationTime = -1;
    /**
     * Holds LogFilterSet children in directory sets and LogFilter objects in file sets; the raw
     * list is cast at each use.
     */
    private ArrayList _filters = new ArrayList();
    /**
     * Stays null until findDelimiter stores the default line.
     */
    private String _delimiter = null;
    /**
     * When false, processDelimiter adds nothing, so headers appear without framing lines.
     */
    private boolean _useDelimiter = true;
    private boolean _alwaysDisplayHeaders = false;
    /**
     * On/off state of the set; file sets read it in match and getComments and expose it as their
     * checkbox menu item.
     */
    private EnableWithStateChange _enable = new EnableWithStateChange();

    /**
     * Leaves name and path null, so reset(SplatDisplayObject) finds nothing to read from disk for
     * such a set.
     */
    public LogFilterSet() {
    }

    public LogFilterSet(String name) {
        _name = name;
    }

    public EnableWithStateChange state() {
        return _enable;
    }

    public boolean getEnable() {
        return state().getEnable();
    }

    public void setEnable(boolean b) {
        state().setEnable(b);
    }

    /**
     * Returns the live list, which loadFilterFile, reset and the constructors fill and clear
     * directly.
     */
    public ArrayList getFilters() {
        return _filters;
    }

    public File getPath() {
        return _path;
    }

    public void setPath(File file) {
        _path = file;
    }

    public String getName() {
        return _name;
    }

    public void setName(String string) {
        _name = string;
    }

    public long getModificationTime() {
        return _modificationTime;
    }

    public void setModificationTime(long l) {
        _modificationTime = l;
    }

    public String getDelimiter() {
        return _delimiter;
    }

    public void setDelimiter(String s) {
        _delimiter = s;
    }

    public boolean getUseDelimiter() {
        return _useDelimiter;
    }

    public void setUseDelimiter(boolean b) {
        _useDelimiter = b;
    }

    public boolean getAlwaysDisplayHeaders() {
        return _alwaysDisplayHeaders;
    }

    public void setAlwaysDisplayHeaders(boolean b) {
        _alwaysDisplayHeaders = b;
    }

    /**
     * Directory sets rescan their folder if it changed and recurse; file sets clear each filter
     * against the display object and reload a changed file.
     */
    public abstract void reset(SplatDisplayObject splat);

    public abstract boolean match(Entry entry);

    /**
     * Returns the lines to show for a matching entry; an empty Vector when nothing matches.
     */
    public abstract Vector getComments(Entry entry);

    public abstract Component getMenuItem();

    /**
     * Unlike getEnable, a directory set reports true when any child is enabled.
     */
    public abstract boolean enabled();

    public abstract void addItemListener(ItemListener listener);

    public abstract void removeItemListener(ItemListener listener);

    /**
     * subclass this to add its visible filters to a list.
     */
    public abstract void selectedToList(String prefix, EntryListModel list);


    /**
     * Fills in the default dash line once and stores it, so later calls and both processDelimiter
     * forms reuse it.
     */
    public String findDelimiter() {
        String delim = getDelimiter();

        if (delim == null) {
            delim = "---------------------------------------------------";
            setDelimiter(delim);
        }

        return delim;
    }

    /**
     * List form wraps the delimiter in a HiliteEntry; the Vector form below adds the bare string.
     */
    public void processDelimiter(EntryListModel list) {
        if (getUseDelimiter()) {
            list.addElement(HiliteEntry.create(findDelimiter()));
        }
    }

    public void processDelimiter(Vector comments) {
        if (getUseDelimiter()) {
            comments.add(findDelimiter());
        }
    }

    /**
     * Creates the top level set.
     */
    public static class ControlFilterSet extends DirectoryFilterSet {
        /**
         * Keep registration order; reset rebuilds getFilters with all directory sets ahead of all
         * file sets, so adding dir A, file F, dir B yields A, B, F.
         */
        private ArrayList dirFilters = new ArrayList();
        private ArrayList fileFilters = new ArrayList();

        /**
         * A set that is neither kind is not recorded, yet the menu is still rebuilt.
         */
        public void addFilter(LogFilterSet filter) {
            if (filter instanceof FileFilterSet) {
                fileFilters.add(filter);
            }
            if (filter instanceof DirectoryFilterSet) {
                dirFilters.add(filter);
            }

            reset();
        }

        /**
         * This no-argument overload only rebuilds the child list and menu from the two lists; it
         * neither scans disk nor resets children. The cast holds because DirectoryFilterSet
         * returns its JMenu.
         */
        public void reset() {
            JMenu menu = (JMenu) getMenuItem();
            ArrayList filters = getFilters();

            // build interior menus
            filters.clear();
            menu.removeAll();

            for (int i = 0; i < dirFilters.size(); i++) {
                LogFilterSet filter = (LogFilterSet) dirFilters.get(i);
                filters.add(filter);
                menu.add(filter.getMenuItem());
            }

            for (int i = 0; i < fileFilters.size(); i++) {
                LogFilterSet filter = (LogFilterSet) fileFilters.get(i);
                filters.add(filter);
                menu.add(filter.getMenuItem());
            }

        }

    }

    /**
     * class for directories
     */
    public static class DirectoryFilterSet extends LogFilterSet {
        // must call reset when we set the directory
        // in order for anything to work...

        private JMenu menu = new JMenu();

        /**
         * The menu gets no text and the path stays null, so reset(SplatDisplayObject) skips the
         * disk scan and only recurses into children.
         */
        public DirectoryFilterSet() {
        }

        /**
         * The name is the last path component, e.g. "errors" for a folder named errors;
         * reset(null) performs the first scan because the stored time is still -1.
         */
        public DirectoryFilterSet(File path) {
            super(path.getName());
            setPath(path);

            menu.setText(getName());
            _debug.debugMessage("Constructing DirectoryFilterSet " + path.getAbsolutePath());
            reset(null);
        }

        public Component getMenuItem() {
            return menu;
        }

        /**
         * Every child's match runs, with no early exit, and the result is true if any returned
         * true; an empty directory never matches.
         */
        public boolean match(Entry entry) {
            boolean matched = false;
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                LogFilterSet filter = (LogFilterSet) filters.get(i);

                if (filter.match(entry)) {
                    matched = true;
                }
            }

            return matched;
        }


        /**
         * Builds a backslash-separated path for headers, e.g. "" becomes "top\" then "top\sub\",
         * so a file beneath shows "top\sub\errs.vflt". Disabled children are skipped.
         */
        public void selectedToList(String prefix, EntryListModel list) {
            if (enabled()) {
                prefix = prefix + getName() + "\\";
                ArrayList filters = getFilters();
                int size = filters.size();

                for (int i = 0; i < size; i++) {
                    LogFilterSet filter = (LogFilterSet) filters.get(i);

                    if (filter.enabled()) {
                        filter.selectedToList(prefix, list);
                    }
                }
            }
        }

        /**
         * Rescans only when the folder's timestamp differs from the stored one; otherwise the
         * existing children are kept and just reset.
         */
        public void reset(SplatDisplayObject splat) {
            if (getPath() != null && getModificationTime() != getPath().lastModified()) {
                setModificationTime(getPath().lastModified());
                File path = getPath();
                ArrayList filters = getFilters();
                ArrayList filterNames = new ArrayList();
                ArrayList dirNames = new ArrayList();

                if (path.isDirectory()) {
                    String[] list = path.list();

                    // split into filter files and subdirectories
                    for (int i = 0; i < list.length; i++) {
                        // Names ending in ".vflt" become file sets; other non-directory entries
                        // are ignored.
                        if (list[i].endsWith(".vflt")) {
                            _debug.debugMessage("Found " + list[i]);
                            filterNames.add(list[i]);
                        } else {
                            // list returns bare names, so each is resolved against the folder
                            // before testing whether it is a directory.
                            File sp = new File(path, list[i]);

                            if (sp.isDirectory()) {
                                _debug.debugMessage("Found " + list[i]);
                                dirNames.add(list[i]);
                            }
                        }
                    }

                    // String order is case-sensitive, so "Zeta" sorts before "alpha" in the menu.
                    Collections.sort(dirNames);
                    Collections.sort(filterNames);

                    // build interior menus
                    filters.clear();
                    // Old children and menu items are dropped before the new ones are added,
                    // keeping getFilters and the menu in the same order.
                    menu.removeAll();

                    for (int i = 0; i < dirNames.size(); i++) {
                        String name = (String)dirNames.get(i);
                        LogFilterSet filter = LogFilterSet.factory(new File(path, name));
                        filters.add(filter);
                        menu.add(filter.getMenuItem());
                    }

                    for (int i = 0; i < filterNames.size(); i++) {
                        String name = (String)filterNames.get(i);
                        LogFilterSet filter = LogFilterSet.factory(new File(path, name));
                        filters.add(filter);
                        menu.add(filter.getMenuItem());
                    }
                } else {
                    // The new timestamp was already stored, so this path is not retried until its
                    // timestamp changes again.
                    _debug.debugMessage("Unable to find " + path.getAbsolutePath());
                }
            }

            // Runs on every call, even without a rescan, so each file set clears its filters and
            // picks up changes to its own file.
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                LogFilterSet filter = (LogFilterSet) filters.get(i);
                filter.reset(splat);
            }
        }


        /**
         * The set's own name, framed by delimiters, is added once before the first matching
         * child's comments, e.g. delimiter, "errors", delimiter, then the child's own header and
         * comments. Its own toggle is not checked; children's match decides.
         */
        public Vector getComments(Entry entry) {
            boolean addHeader = true;
            Vector comments = new Vector();
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                LogFilterSet filter = (LogFilterSet) filters.get(i);

                if (filter.match(entry)) {
                    if (addHeader) {
                        addHeader = false;
                        processDelimiter(comments);
                        comments.add(getName());
                        processDelimiter(comments);
                    }

                    Vector filterComments = filter.getComments(entry);
                    comments.addAll(filterComments);
                }
            }

            return comments;
        }

        /**
         * True when at least one child is enabled; an empty directory reports false, so
         * selectedToList skips it.
         */
        public boolean enabled() {
            boolean b = false;
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                if (((LogFilterSet) filters.get(i)).enabled()) {
                    b = true;
                }
            }

            return b;
        }

        /**
         * Forwards to each child, so the listener ends up on every file set's state in the
         * subtree; children created by a later rescan are new objects and do not carry it.
         */
        public void addItemListener(ItemListener listener) {
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                ((LogFilterSet) filters.get(i)).addItemListener(listener);
            }
        }

        /**
         * Only reaches the children present now, matching addItemListener's forwarding.
         */
        public void removeItemListener(ItemListener listener) {
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                ((LogFilterSet) filters.get(i)).removeItemListener(listener);
            }
        }

    }

    public static class FileFilterSet extends LogFilterSet {
        /**
         * Cleared only after a stream load finishes; reset rereads from the path only while this
         * is true and a path is set.
         */
        private boolean update = true;

        /**
         * reset(null) does the first read because the stored time is still -1.
         */
        public FileFilterSet(File path) {
            super(path.getName());
            setPath(path);
            reset(null);
        }


        /**
         * Builds filters from in-memory lines with no path; e.g. ["# slow io", "timeout"] gives
         * one filter carrying comment "# slow io". Comment lines after the last filter line are
         * dropped.
         */
        public FileFilterSet(Vector lines, String name) {
            super(name);
            Vector comments = new Vector(); // reusable vector
            int sz = lines.size();

            for (int i = 0; i < sz; i++) {
                String s = (String)lines.get(i);
                addToFilter(this, getFilters(), s, comments);
            }
        }

        /**
         * Decodes as ISO-8859-1; read errors are handled inside loadFilterFile, so this catch
         * covers reader setup and closing, and if it fires update stays true.
         */
        public FileFilterSet(InputStream input, String name) {
            super(name);

            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(input, "8859_1"));
                loadFilterFile(this, in, getFilters());

                in.close();
                input.close();
                update = false;
            } catch (IOException ioe) { // ignore
            }
        }

        public boolean enabled() {
            return getEnable();
        }

        /**
         * Same header scheme as the directory form, but each filter supplies the comments it was
         * parsed with rather than per-entry text; a disabled set returns an empty Vector.
         */
        public Vector getComments(Entry entry) {
            boolean addHeader = true;
            Vector comments = new Vector();

            if (getEnable()) {
                ArrayList filters = getFilters();
                int size = filters.size();

                for (int i = 0; i < size; i++) {
                    LogFilter filter = (LogFilter) filters.get(i);

                    if (filter.match(entry)) {
                        if (addHeader) {
                            addHeader = false;
                            processDelimiter(comments);
                            comments.add(getName());
                            processDelimiter(comments);
                        }

                        Vector filterComments = filter.getComments();
                        comments.addAll(filterComments);
                    }
                }
            }

            return comments;
        }

        /**
         * A disabled set never matches; when enabled, every filter is tested and any hit gives
         * true.
         */
        public boolean match(Entry entry) {
            boolean matched = false;

            if (getEnable()) {
                ArrayList filters = getFilters();
                int size = filters.size();

                for (int i = 0; i < size; i++) {
                    LogFilter filter = (LogFilter) filters.get(i);

                    if (filter.match(entry)) {
                        matched = true;
                    }
                }

                return matched;
            }

            return false;
        }

        /**
         * Adds the full prefixed name framed by delimiters, then lets each filter add its own
         * lines.
         */
        public void selectedToList(String prefix, EntryListModel list) {
            if (enabled()) {
                prefix = prefix + getName();
                processDelimiter(list);
                list.addElement(HiliteEntry.create(prefix));
                processDelimiter(list);

                ArrayList filters = getFilters();
                int size = filters.size();

                for (int i = 0; i < size; i++) {
                    LogFilter filter = (LogFilter) filters.get(i);
                    filter.selectedToList(list);
                }
            }
        }

        /**
         * Existing filters are cleared against the display object before any reload, so the old
         * objects see clear even when the list is then replaced.
         */
        public void reset(SplatDisplayObject splat) {
            ArrayList filters = getFilters();
            int size = filters.size();

            for (int i = 0; i < size; i++) {
                LogFilter filter = (LogFilter) filters.get(i);

                filter.clear(splat);
            }

            // The timestamp is stored before reading, so a failed read is not retried until the
            // file changes again.
            if (update && getPath() != null && getModificationTime() != getPath().lastModified()) {
                setModificationTime(getPath().lastModified());

                filters.clear();
                try {
                    InputStream input = new FileInputStream(getPath());

                    BufferedReader in = new BufferedReader(new InputStreamReader(input, "8859_1"));
                    loadFilterFile(this, in, getFilters());

                    in.close();
                    input.close();
                } catch (IOException ioe) { // ignore
                }
            }
        }

        /**
         * Each call builds a fresh action; clicking it flips the shared state and logs whether
         * filtering was turned on or off.
         */
        public Component getMenuItem() {
            AbstractAction action =
                    new AbstractAction(getName()) {
                        public void actionPerformed(ActionEvent e) {
                            state().setEnable(!state().getEnable());
                            if (state().getEnable())
                                Logger.report("Filtering with " + getName());
                            else
                                Logger.report("Removing filtering " + getName());
                        }
                    };

            return state().getCheckBoxMenuItem(action);
        }

        public void addItemListener(ItemListener listener) {
            state().addItemListener(listener);
        }

        public void removeItemListener(ItemListener listener) {
            state().removeItemListener(listener);
        }
    }

    /**
     * Blank lines and lines starting with '#' collect in comments; any other line becomes a
     * LogFilter given a copy of them, after which the shared vector is emptied. E.g. "", "# disk",
     * "err.*" gives one filter with comments "" and "# disk".
     */
    public static void addToFilter(LogFilterSet fset, ArrayList filter, String line, Vector comments) {
        if (line.length() <= 0 || line.toCharArray()[0] == '#') {
            comments.add(line);
        } else {
            filter.add(LogFilter.createInstance(fset, line, new Vector(comments)));
            comments.clear();
        }
    }

    /**
     * applies the filter to a Splat, returns an EntryListModel of the resulting lines.
     */
    public static EntryListModel applyFilter(LogFilterSet filter, SplatObject splat) {
        // Turns the set on as a side effect, then collects matching entries in the log iterator's
        // order.
        EntryListModel results = new EntryListModel();
        filter.setEnable(true);

        Iterator iterate = splat.getLog().getLogIterator();

        while (iterate.hasNext()) {
            Entry ent = (Entry) iterate.next();

            if (filter.match(ent)) {
                results.addElement(ent);
            }
        }

        return results;
    }

    /**
     * Empties the given list first and returns that same list; on a read error the trace is
     * printed and the filters parsed so far are kept.
     */
    private static ArrayList loadFilterFile(LogFilterSet filterSet, BufferedReader in, ArrayList filters) {
        filters.clear();

        try {
            String line;
            Vector comments = new Vector(); // reusable vector

            while ((line = in.readLine()) != null) {
                addToFilter(filterSet, filters, line, comments);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        return filters;
    }

    /**
     * Named sets from a stream or from lines have no path, so reset never rereads them from disk.
     */
    public static LogFilterSet factory(InputStream input, String name) {
        return new FileFilterSet(input, name);
    }

    public static LogFilterSet factory(Vector lines, String name) {
        return new FileFilterSet(lines, name);
    }

    /**
     * Returns null for a missing path, so callers must check; a folder gives a DirectoryFilterSet
     * and anything else a FileFilterSet.
     */
    public static LogFilterSet factory(File path) {
        if (path.exists()) {
            if (path.isDirectory()) {
                return new DirectoryFilterSet(path);
            } else {
                return new FileFilterSet(path);
            }
        } else {
            Logger.report(path.getAbsolutePath() + " doesn't exist");

            return null;
        }
    }

    /**
     * The name is url.getFile(); the stream is closed by the FileFilterSet constructor, and null
     * is returned when openStream fails.
     */
    public static LogFilterSet factory(URL url) {
        InputStream is = null;

        try {
            is = url.openStream();
        } catch (IOException io) {
            Logger.report(io);
        }
        if (is != null)
            return factory(is, url.getFile());
        else {
            return null;
        }
    }

}
