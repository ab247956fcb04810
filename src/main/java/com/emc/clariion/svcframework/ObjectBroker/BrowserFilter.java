package com.emc.clariion.svcframework.ObjectBroker;

import java.io.File;
import java.net.URL;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that also passes object construction on to the IConstructObject it was
 * given.
 */
public class BrowserFilter extends FileFilter implements IConstructObject
{

  /**
   * A do-nothing default, so construction calls never need a null check.
   */
  private IConstructObject _construct = new DummyConstructObject();
  //	 Regular expressions (case insensitive) that we intend to match against
  //  the name of a File.
  //  Note that there may be more than one pattern being filtered.
  private Pattern[] _patterns;
  // This String will be displayed to the user when they go to select filtered files.
  private String _description = "";

  // _description is just nice to haves information.  The key is actually
  // the real identifier for a master filter.
  private String _key = "";


  public String getKey()
  {
    return _key;
  }

  private BrowserFilter(Pattern[] patterns, String description, String key)
  {
    _patterns = patterns;
    _description = description;
    _key = key;
  }

  public BrowserFilter(IConstructObject construct, Pattern[] patterns, String description, String key)
  {
    // The patterns, description and key are set first. The given constructor replaces the default
    // one.
    this(patterns, description, key);
    // Any calls to constructObject calls made back into a BrowserFilter
    // will simply work through to the IConstructObject provided here.
    _construct = construct;

  }

  public BrowserFilter(String regex, String description, String key)
  {
    this(new DummyConstructObject(), new Pattern[]{Pattern.compile(regex, Pattern.CASE_INSENSITIVE)}, description, key);
  }

  public BrowserFilter(IConstructObject construct, String[] regex, String description, String key)
  {
    // The one-element placeholder array is replaced below, before any accept call can use it.
    this(construct, new Pattern[]{null}, description, key);
    _patterns = new Pattern[regex.length];
    for (int i = 0; i < _patterns.length; i++)
    {
      // Each pattern ignores case. For example, ".*\\.jar" accepts "A.JAR".
      _patterns[i] = Pattern.compile(regex[i], Pattern.CASE_INSENSITIVE);
    }

  }

  public BrowserFilter(String[] regexString, String description, String key)
  {
    this(new DummyConstructObject(), regexString, description, key);
  }

  @Override
  public boolean accept(File file)
  {
    // Directories are always accepted so the user can move through folders in the chooser.
    if (file.isDirectory())
      return true;

    String currentFileName = file.getName();

    for (int i = 0; i < _patterns.length; i++)
    {
      // matches() needs the whole file name to fit the pattern, not just a part of it. One
      // matching pattern is enough.
      if (_patterns[i].matcher(currentFileName).matches())
        return true;
    }
    return false;
  }

  @Override
  public String getDescription()
  {
    // An empty or null description is shown as a placeholder. Only the key identifies the filter.
    if (_description == null || _description.length() == 0)
      return "No Description";
    else
      return _description;
  }

  @Override
  public boolean ConstructionAllowed()
  {
    return _construct.ConstructionAllowed();
  }

  @Override
  public IGenericObject constructObject(File file)
  {
    return _construct.constructObject(file);
  }

  @Override
  public IGenericObject constructObject(File[] files)
  {
    return constructObject(files, null, null);
  }

  @Override
  public IGenericObject constructObject(File[] files, File parent, File requestedFile)
  {
    return _construct.constructObject(files, parent, requestedFile);
  }

  @Override
  public IGenericObject constructObject(URL url, File parent, File requestedFile)
  {
    return _construct.constructObject(url, parent, requestedFile);
  }

}
