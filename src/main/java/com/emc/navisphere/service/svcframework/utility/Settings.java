/*
 * Keeps user preferences as string properties backed by a file in the user's home directory, with
 * built-in defaults for window geometry, split position and last directory. Callers load the file
 * and read and write typed values through the helpers. They record frame geometry with
 * saveWindowPlacement, restore it with windowPlacement, and call saveSettings to write everything
 * back. Keys with no stored value still answer from getProperty, because the defaults table sits
 * behind the stored entries.
 */
package com.emc.navisphere.service.svcframework.utility;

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

public class Settings extends Properties {
  private Debuggable debug = new Debuggable(Settings.class, false);
  private File configFile;

  public static final String PROP_WINDOW_X = "windowx";
  public static final String PROP_WINDOW_Y = "windowy";
  public static final String PROP_WINDOW_WIDTH = "windowwidth";
  public static final String PROP_WINDOW_HEIGHT = "windowheight";
  public static final String PROP_WINDOW_MAX = "windowmax";
  public static final String PROP_WINDOW_SPLITPOS = "splitpos";
  public static final String PROP_LASTDIR = "lastDirectory";

  // Sets up the default values used when a property is not stored
  private Settings()
  {
    // Entries in the inherited defaults table are returned by getProperty only when the key has no
    // stored value, and store() does not write them.
    defaults = new Properties();
    defaults.setProperty(PROP_WINDOW_X, "1");
    defaults.setProperty(PROP_WINDOW_Y, "1");
    defaults.setProperty(PROP_WINDOW_WIDTH, "640");
    defaults.setProperty(PROP_WINDOW_HEIGHT, "480");
    defaults.setProperty(PROP_WINDOW_SPLITPOS, "350");
    defaults.setProperty(PROP_WINDOW_MAX, Boolean.toString(false));
    defaults.setProperty(PROP_LASTDIR, System.getProperty("user.dir"));
  }

  public Settings(String config) {
    this();

    // The name is resolved against user.home, so the file always sits directly in the user's home
    // directory.
    configFile = new File(new File(System.getProperty("user.home")),
                          config);
    debug.debugMessage("Using " + configFile.getAbsolutePath());
  }

  public void setDefaults() {
    debug.debugMessage("Clearing settings");
    // Clearing removes stored entries only; the defaults table stays, so each key above falls back
    // to its default.
    clear();
  }

  public void loadSettings() {
    try {
      debug.debugMessage("Loading " + configFile.getAbsolutePath());
      FileInputStream in = new FileInputStream(configFile);
      try {
        load(in);
      }
      finally {
        in.close();
      }
    }
    catch (IOException e) {
      // Any read failure, a missing file included, discards whatever was partly loaded and falls
      // back to defaults; the file itself is written only when saveSettings runs.
      if (! (e instanceof FileNotFoundException)) {
        Logger.report(e);
      }
      else {
        Logger.report("Configuration file not found, new one will be created with default values");
      }
      setDefaults();
    }
  }

  public void saveSettings() {
    try {
      debug.debugMessage("Storing " + configFile.getAbsolutePath());
      // Passing false truncates the file, so the stored entries replace its previous contents.
      FileOutputStream out = new FileOutputStream(configFile, false);
      try {
        store(out, "CAP Settings");
      }
      finally {
        out.close();
      }
    }
    catch (IOException e) {
      Logger.report("Settings> Failed to save settings");
      Logger.report(e);
    }
  }
  
  public DefaultListModel getListModel(final String configProperty) {
    CommaListModel model = new CommaListModel(getProperty(configProperty));
    // Each item change in the model writes its comma list back into the named property, which
    // keeps the setting in step with the list.
    model.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        CommaListModel m = (CommaListModel) e.getSource();
        setProperty(configProperty, m.getCommaList());
      }});
    return model;
  }

  public synchronized Object setProperty_mjb(String property, String value)
  {
    String currentValue = getProperty(property);
    // A value equal to its default is not stored, and the current value is returned; for example,
    // "640" for windowwidth leaves any stored width in place.
    if ((defaults != null) &&
        (defaults.getProperty(property) != null) &&
        (defaults.getProperty(property).equals(value)))
    {
      return currentValue; //set nothing if the default and new values are the same
    }

    Object oldValue = put(property, value);
    return oldValue;
  }

  private int getWindowCoordinateProperty(String property)
  {
    String propertyValue = getProperty(property);
    try
    {
      int intValue = Integer.parseInt(propertyValue);
      return intValue;
    }
    catch (NumberFormatException ex)
    {
      // Values saved with a fraction still parse, so "12.7" becomes 12; text that is not a number
      // throws NumberFormatException from the Float constructor.
      Float floatValue = new Float(propertyValue);
      return floatValue.intValue();
    }
  }
  
  public void windowPlacement(JFrame frame, JSplitPane splitPane) {
    if (frame != null) {
      int width = getWindowCoordinateProperty(PROP_WINDOW_WIDTH);
      int height = getWindowCoordinateProperty(PROP_WINDOW_HEIGHT);
      int x = getWindowCoordinateProperty(PROP_WINDOW_X);
      int y = getWindowCoordinateProperty(PROP_WINDOW_Y);
      
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    
      // An origin off the screen is reset to 0, then the size is trimmed so the frame ends at the
      // screen edge; for example, width 640 at x 900 on a 1024-wide screen becomes 124.
      if ((x < 0) || (x > screenSize.getWidth()))
        x = 0;
      
      if ((y < 0) || (y > screenSize.getHeight()))
        y = 0;
      
      if (y+height > screenSize.height)
        height = screenSize.height-y;
      if (x+width > screenSize.width)
        width = screenSize.width-x;
    
      frame.setLocation(x, y);
      frame.setSize(width, height);
    }
    
    if (splitPane != null) {
      // windowmax is not read here; only the geometry and the divider position are restored.
      int splitPaneDividerLoc = Integer.parseInt(getProperty(PROP_WINDOW_SPLITPOS));
      splitPane.setDividerLocation(splitPaneDividerLoc);
    }
  }

  public void saveWindowPlacement(JFrame frame, JSplitPane splitPane) {
    // splitPane must be non-null here, unlike in windowPlacement.
    if (frame.getExtendedState() == frame.MAXIMIZED_BOTH)
      setProperty(PROP_WINDOW_MAX, Boolean.toString(true));
    else
      setProperty(PROP_WINDOW_MAX, Boolean.toString(false));
    setProperty(PROP_WINDOW_SPLITPOS, "" + splitPane.getDividerLocation());
    setProperty(PROP_WINDOW_HEIGHT, "" + frame.getHeight());
    setProperty(PROP_WINDOW_WIDTH, "" + frame.getWidth());
    // Float.shortValue narrows the coordinate to a short, dropping any fraction.
    setProperty(PROP_WINDOW_X, "" +(new Float ((float)frame.getLocation().getX())).shortValue());
    setProperty(PROP_WINDOW_Y, "" +(new Float ((float)frame.getLocation().getY())).shortValue());
  }
  
  public static ArrayList parseCommaList(String cl) {
    ArrayList commaList = new ArrayList();
    if (cl != null) {
      // String.split drops trailing empty strings, so "a,b," gives [a, b], and "" gives one empty
      // element that the check below turns into an empty list; "a,,b" keeps its inner empty item.
      String[] list = cl.split(",");
      if ((list.length == 1) && (list[0].equals(""))) {
        // Do nothing
      }
      else {
        for (int i=0; i<list.length; i++) {
          commaList.add(list[i]);
        }
      }
    }
    return commaList;
  }

  public String toCommaList(ArrayList list) {
    String cl = "";
    // Each non-null item gets a trailing comma, so [a, b] becomes "a,b,", which parseCommaList
    // reads back as [a, b]; null items are skipped.
    for (int i=0; i<list.size(); i++) {
      String s = (String) list.get(i);
      if (s != null)
        cl = cl + list.get(i) + ",";
    }
    return cl;
  }

  public void setBooleanProperty(String property, boolean value)
  {
    setProperty(property, Boolean.toString(value));
  }

  public boolean getBooleanProperty(String property, boolean defaultValue)
  {
    String booleanString = getProperty(property);
    // A missing or empty value gives defaultValue; anything else is true only for "true" in any
    // letter case, so "yes" gives false.
    if ((booleanString == null) ||
        (booleanString.length() == 0))
    {
      return defaultValue;
    }

    boolean booleanValue = getProperty(property).equalsIgnoreCase("true") ? true:false;
    return booleanValue;
  }

  public int getIntegerProperty(String property, int defaultValue)
  {
    String intString = getProperty(property);
    int intValue = defaultValue;

    // Null or unparsable text, such as "12.5", leaves defaultValue, since Integer.parseInt throws
    // for both.
    try
    {
      intValue = Integer.parseInt(intString);
    }
    catch (Exception ex)
    {
      //do nothing - we'll use the default value
    }
    return intValue;
  }
  public void setIntegerProperty(String property, int value)
  {
    setProperty(property, Integer.toString(value));
  }

  public long getLongProperty(String property, long defaultValue)
  {
    String longString = getProperty(property);
    long longValue = defaultValue;

    // Same rule as getIntegerProperty: a null or malformed value yields defaultValue.
    try
    {
      longValue = Long.parseLong(longString);
    }
    catch (Exception ex)
    {
      //do nothing - we'll use the default value
    }
    return longValue;
  }
    public void setLongProperty(String property, long propValue)
  {
    setProperty(property, Long.toString(propValue));
  }

  public float getFloatProperty(String property, float defaultValue)
  {
    String floatString = getProperty(property);
    float floatValue = defaultValue;
    try
    {
      floatValue = Float.parseFloat(floatString);
    }
    catch (Exception ex)
    {
      //do nothing - we'll use the default value
    }
    return floatValue;
  }

  public void setFloatProperty(String property, float floatValue)
  {
    setProperty(property, Float.toString(floatValue));
  }
}
