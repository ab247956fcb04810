package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JSplitPane;

/**
 * The idea here is to have a configuration file that contains various user
 * settings and properties of CAP that should be preserved across executions.
 * This also provides a number of utilities for dealing with spacial issues of
 * the components such as windows and sub-frames. An instance of this class is
 * used to store the last working directory.
 *
 */

public class Settings extends Properties {
    private Debuggable _debug = new Debuggable(Settings.class, false);

    private File _configFile;

    public static final String PROP_WINDOW_X = "windowx";
    public static final String PROP_WINDOW_Y = "windowy";
    public static final String PROP_WINDOW_WIDTH = "windowwidth";
    public static final String PROP_WINDOW_HEIGHT = "windowheight";
    public static final String PROP_WINDOW_MAX = "windowmax";
    public static final String PROP_WINDOW_SPLITPOS = "splitpos";

    public static final String PROP_LASTDIR = "lastDirectory";

    /**
     * Defaults go into Properties.defaults, so getProperty falls back to them for any key not set
     * explicitly.
     */
    private Settings() {
        defaults = new Properties();

        /* store developer defaults here */
        defaults.setProperty(PROP_WINDOW_X, "1");
        defaults.setProperty(PROP_WINDOW_Y, "1");
        defaults.setProperty(PROP_WINDOW_WIDTH, "640");
        defaults.setProperty(PROP_WINDOW_HEIGHT, "480");
        defaults.setProperty(PROP_WINDOW_SPLITPOS, "350");
        defaults.setProperty(PROP_WINDOW_MAX, Boolean.toString(false));
        defaults.setProperty(PROP_LASTDIR, System.getProperty("user.dir"));
    }

    public Settings(String configFile) {
        this();

        // The configuration file is always resolved under the user's home directory.
        _configFile = new File(new File(System.getProperty("user.home")), configFile);
        _debug.debugMessage("Using " + _configFile.getAbsolutePath());
    }

    public void setDefaults() {
        _debug.debugMessage("Clearing settings");
        // clear() empties only the explicit entries; the defaults table is untouched, so every key
        // reverts to its default.
        clear();
    }

    public void loadSettings() {
        try {
            _debug.debugMessage("Loading " + _configFile.getAbsolutePath());
            // Loaded entries are merged over existing ones. Any I/O failure clears all entries,
            // not only those from this file.
            FileInputStream in = new FileInputStream(_configFile);
            try {
                load(in);
            }
            finally {
                in.close();
            }
        }
        catch (IOException ex) {
            if (!(ex instanceof FileNotFoundException)) {
                Logger.report(ex);
            }

            else {
                Logger.report("Configuration file not found, new one will be created with default values");
            }

            //
            //  Set the default settings
            //
            setDefaults();
        }
    }

    public void saveSettings() {
        try {
            _debug.debugMessage("Storing " + _configFile.getAbsolutePath());
            // Only explicit entries are written; defaults are not. The file is overwritten, not
            // appended.
            FileOutputStream out = new FileOutputStream(_configFile, false);
            try {
                store(out, "CAP Settings");
            }
            finally {
                out.close();
            }
        }
        catch (IOException ex) {
            Logger.report("Settings> Failed to save settings");
            Logger.report(ex);
        }
    }

    /**
     * Use to get a list model for FilterModels etc. Provides for convienent
     * MVC architecture for filter defintions
     *
     * @param key --
     *            The Filter value key
     * @return DefaultListModel containing elements in the key. They are
     *         delimitated by a comma. When the ListModel is changed,
     *         then the Settings properties are also updated.
     */
    public DefaultListModel getListModel(final String key) {
        // Every change to the model writes the joined list back to this key. It reaches disk only
        // when saveSettings runs.
        CommaListModel model = new CommaListModel(getProperty(key));

        model.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                CommaListModel m = (CommaListModel) e.getSource();

                setProperty(key, m.getCommaList());
            }
        });

        return model;
    }

    /* set a new property */
    public synchronized Object setProperty_mjb(String key, String value) {

        /* retrieve current value. If null, then it was not present */
        String prev = getProperty(key);

        /* if the value equals the default property, do not store it */
        if (defaults != null && defaults.getProperty(key) != null) {
            // A value equal to its default is not stored. The previous value is returned and any
            // existing explicit entry stays as it was.
            if (defaults.getProperty(key).equals(value)) {
                /* use old value */
                return prev;
            }
        }

        /* update value */
        return put(key, value);
    }

    /** get window coordinate as an integer */
    private int getWindowCoordinateProperty(String prop) {
        // Values written as floats are also accepted and truncated, so "12.0" gives 12 and "12.7"
        // gives 12.
        String val = getProperty(prop);
        try {
            return Integer.parseInt(val);
        } catch (NumberFormatException nfe) {
            return ( (new Float(val)).intValue());
        }
    }

    /* get the window placement and split pane location */
    public void windowPlacement(JFrame frame, JSplitPane split) {
        /* and the window placement */
        if (frame != null) {

            int w = getWindowCoordinateProperty(PROP_WINDOW_WIDTH);
            int h = getWindowCoordinateProperty(PROP_WINDOW_HEIGHT);

            int x = getWindowCoordinateProperty(PROP_WINDOW_X);
            int y = getWindowCoordinateProperty(PROP_WINDOW_Y);

            // Use the default location if the window's
            // location is out of the screen
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            // An origin that is negative or beyond the screen is moved to 0.
            x = (x < 0 || x > screenSize.getWidth()) ? 0 : x;
            y = (y < 0 || y > screenSize.getHeight()) ? 0 : y;

            // Reset the windows height and width if its size is
            // larger than the screen
            if ( (y + h) > screenSize.height) {
                // The window is clipped to fit the screen. For example a 1024 high screen with y
                // 900 and height 480 gives height 124.
                h = screenSize.height - y;
            }

            if ( (x + w) > screenSize.width) {
                w = screenSize.width - x;
            }

            frame.setLocation(x,y);
            frame.setSize(w,h);

        }
        /* and the split pane */
        if (split != null) {
            // A non-integer split position throws NumberFormatException here.
            split.setDividerLocation(Integer.parseInt(getProperty(PROP_WINDOW_SPLITPOS)));
        }
    }

    /* save all of the info */
    public void saveWindowPlacement(JFrame frame, JSplitPane split) {

        /* store full screen option */
        if (frame.getExtendedState() == JFrame.MAXIMIZED_BOTH) {
            setProperty(PROP_WINDOW_MAX, Boolean.toString(true));
        } else {
            setProperty(PROP_WINDOW_MAX, Boolean.toString(false));
        }

        /* set split pane location */
        setProperty(PROP_WINDOW_SPLITPOS,
                    split.getDividerLocation() + "");

        /* set windows size and location */
        setProperty(PROP_WINDOW_HEIGHT, frame.getHeight() + "");
        setProperty(PROP_WINDOW_WIDTH, frame.getWidth() + "");
        // The coordinates are stored as whole numbers through a short.
        setProperty(PROP_WINDOW_X, (new Float(frame.getLocation().
            getX()).shortValue() + ""));
        setProperty(PROP_WINDOW_Y, (new Float(frame.getLocation().
            getY()).shortValue() + ""));

    }

    /**
     * Use for converting comma-separated strings to ArrayList objects
     *
     * @param s --
     *            input string
     * @return ArrayList containing all of the comman-spearated items. If the
     *         input string was null or an empty string the return value
     *         will be an empty ArrayList.
     */
    public static ArrayList parseCommaList(String s) {

        ArrayList list = new ArrayList();

        if (s == null) {
            /* return empty list */
            return list;
        }

        // String.split drops trailing empty items, so "a,b," gives [a, b], while ",a" gives ["",
        // "a"].
        String[] tmp = s.split(",");

        // An empty string splits into one empty item, which is treated as an empty list.
        if (tmp.length == 1 && tmp[0].equals("")) {
            /* return empty list */
            return list;
        }

        for (int i = 0; i < tmp.length; i++) {
            list.add(tmp[i]);
        }

        return list;
    }

    /** convert ArrayList object to comma-separated string */
    public String toCommaList(ArrayList list) {
        // Every item is followed by a comma, for example "a,b,". parseCommaList drops that
        // trailing comma, so the two round-trip. Null items are skipped, and an empty list gives
        // "".
        String out = "";
        for (int i = 0; i < list.size(); i++) {
            String val = (String) list.get(i);
            if (val != null) {
                out += (String) list.get(i) + ",";
            }
        }
        return out;
    }

    /* convert boolean value to string property and store */
    public void setBooleanProperty(String id, boolean val) {
        setProperty(id, Boolean.toString(val));
    }

    public boolean getBooleanProperty(String id, boolean dflt) {
        String prop = getProperty(id);
        // Any value other than "true", ignoring case, reads as false; only a missing or empty
        // value gives dflt.
        if(prop == null || prop.length() == 0) {
            return dflt;
        }
        return getProperty(id).equalsIgnoreCase("true");
    }

    /* get an integer property */
    public int getIntegerProperty(String id, int dflt) {
        String val = getProperty(id);
        int rc = dflt;
        // A missing key makes parseInt throw, as does a malformed value; both give dflt.
        try {
            rc = Integer.parseInt(val);
        } catch(Exception e) {
            // use a default
        }
        return rc;
    }

    /* set an integer property */
    public void setIntegerProperty(String id, int val) {
        setProperty(id, Integer.toString(val));
    }

    
    /* get an long property */
    public long getLongProperty(String id, long dflt) {
        String val = getProperty(id);
        long rc = dflt;
        try {
            rc = Long.parseLong(val);
        } catch(Exception e) {
            // use a default
        }
        return rc;
    }

    /* set an long property */
    public void setLongProperty(String id, long val) {
        setProperty(id, Long.toString(val));
    }

    
    /* get an float property */
    public float getFloatProperty(String id, float dflt) {
        String val = getProperty(id);
        float rc = dflt;
        try {
            // A missing key or a malformed value throws here and is caught, giving dflt.
            rc = Float.parseFloat(val);
        } catch(Exception e) {
            // use a default
        }
        return rc;
    }
    
    /* set an float property */
    public void setFloatProperty(String id, float val) {
        setProperty(id, Float.toString(val));
    }

}
