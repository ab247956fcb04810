/*
 * Loads extension jars and adds what they contribute to Swing components. findExtensions adds a
 * Loader for extensions.jar in a given directory, then one for each jar in the user's home
 * extensions folder. Each Loader instantiates the jar's Extensions class to read its extension and
 * exclusion lists. findExclusion and addExtensions then walk every loader, in load order, through
 * the static loaders list that all Management instances share.
 */
package com.emc.clariion.framework.Extension;

import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileFilter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

public class Management
{
	private static Debuggable debug = new Debuggable(Management.class.getName(), false);
	public static ArrayList loaders = new ArrayList();
	private boolean _verbose        = true;
	
	public void setVerbose(boolean b)
	{
		_verbose = b;
	}
	
	public class Loader
	{
		private URL [] urls = new URL[1];
		private URLClassLoader loader;
		private ArrayList extensions    = null;
		private ArrayList exclusions    = null;
		
		/**
		 * Expects the jar to hold a top-level class named Extensions that implements IEntryPoints;
		 * on any failure both lists stay null, so this loader finds no exclusions and no
		 * extensions.
		 */
		public Loader(File jar)
		{
			try
			{
				if (_verbose)
					Logger.report("  Loading Extension "+jar.getAbsolutePath());
				urls[0] = jar.toURL();
				loader = new URLClassLoader(urls);
				Class myClass = loader.loadClass("Extensions");
                Object obj = myClass.newInstance ();
                extensions = ((IEntryPoints)obj).getExtensions(); 
                exclusions = ((IEntryPoints)obj).getExclusions(); 
			}
			catch (Exception e)
			{
				// A missing or non-instantiable Extensions class is reported only in debug mode;
				// other exceptions, including a failed IEntryPoints cast, are always reported.
				if (e instanceof ClassNotFoundException 
				|| e instanceof InstantiationException 
				|| e instanceof IllegalAccessException)
				{
					if (debug.getDebug())
						Logger.report(e);
				}
				else
					Logger.report(e);
			}
			catch (Error e)
			{
				Logger.report(e);
			}
		}
		
		public boolean findExclusion(String type, String name)
		{
			if (exclusions != null)
			{
				for (int i = 0; i < exclusions.size(); i++)
				{
					Exclusion e = (Exclusion)exclusions.get(i);
					if (e.isExcluded(type, name))
						return true;
				}
			}
			return false;
		}
		
		public Object[] findExtension(String app, String name)
		{	
			ArrayList matches = new ArrayList();
			if (extensions != null)
			{
				for (int i = 0; i < extensions.size(); i++)
				{
					Extension ext = (Extension)extensions.get(i);
					// The application must match exactly while the name ignores case; each match
					// loads its class through this jar's loader and creates a new instance on
					// every call.
					if (ext.getApplication().equals(app) && ext.getName().equalsIgnoreCase(name))
					{
						try
						{
							Class myClass = loader.loadClass(ext.getClassName());
							matches.add(myClass.newInstance());
						}
						catch (Exception e)
						{
							if (e instanceof ClassNotFoundException 
							|| e instanceof InstantiationException 
							|| e instanceof IllegalAccessException)
							{
								if (debug.getDebug())
									Logger.report(e);
							}
							else
								Logger.report(e);
						}
					}
				}
			}
			// Returns null rather than an empty array when nothing matched or every instantiation
			// failed.
			if (matches.size() > 0)
			{
				Object objects [] = new Object[matches.size()];
				return (Object [])matches.toArray(objects);
			}
			return null;
		}

		/**
		 * JMenu, JTabbedPane and JPopupMenu are all JComponents, so they must be tested before the
		 * final JComponent branch or they would take the SettingsPanes lookup instead.
		 */
		public void addExtensions(String app, Object object)
		{
			//object must be a valid extension type
			if (object instanceof JMenu)
			{
				JMenu menu = (JMenu)object;
				// The menu's visible text is the lookup name, so a menu titled File finds
				// extensions named file or FILE.
				String menuName = menu.getText();
				Object [] extensions = findExtension(app, menuName);
				if (extensions != null)
				{
					for (int i = 0; i < extensions.length; i++)
					{
						if (extensions[i] instanceof Action)
							menu.add((Action)extensions[i]);
						else if (extensions[i] instanceof JMenuItem)
							menu.add((JMenuItem)extensions[i]);
						else
							debug.debugMessage("Could not add to JMenu: "+extensions[i].getClass().getName());
					}
				}
			}
			else if (object instanceof JTabbedPane)
			{
				JTabbedPane tabs = (JTabbedPane)object;
				Object [] extensions = findExtension(app, "SettingsPanes");
				if (extensions != null)
				{
					for (int i = 0; i < extensions.length; i++)
					{
						// Each extension must be a JComponent; its component name becomes the tab
						// title.
						JComponent panel = (JComponent)extensions[i];
						tabs.add(panel.getName(), panel);
					}
				}
			}
			else if (object instanceof JPopupMenu)
			{
				JPopupMenu jpm = (JPopupMenu)object;
				Object [] extensions = findExtension(app, "MonitorButton");
				if (extensions != null)
				{
					// A non-Action entry throws ClassCastException, which Management.addExtensions
					// catches and reports before moving on to the next loader.
					for (int i = 0; i < extensions.length; i++)
						jpm.add((Action)extensions[i]);
				}
			}
			else if (object instanceof JComponent)
			{
				JComponent c = (JComponent)object;
				// The lookup name comes from the component name, so a component named Network
				// looks up SettingsPanes.Network.
				Object [] extensions = findExtension(app, "SettingsPanes."+c.getName());
				if (extensions != null)
				{
					for (int i = 0; i < extensions.length; i++)
					{	
						JComponent comp = (JComponent)extensions[i];
						c.add(comp);
					}
				}
			}
		}
	}
	
	public void add(File lib)
	{
		if (lib.exists())
		{
			// The start message is logged only before the first loader is added; a file that does
			// not exist is skipped without a message.
			if (loaders.size() == 0 && _verbose)
				Logger.report("Starting Extension loading");
			loaders.add(new Loader(lib));
		}
	}
	
	private void getPersonalExtensions()
	{
		File home = new File(System.getProperty("user.home"));
		File ext = new File(home, "extensions");
		if (ext.exists())
		{
			FileFilter jarFilter = new FileFilter()
			{
				private final String regex = ".*\\.jar";
				// The \A and \Z anchors cover the whole name, so only names ending in .jar match,
				// case-sensitively.
				private final Pattern zipPattern = Pattern.compile("\\A" + regex + "\\Z");
				public boolean accept(File f){
					//accept only filenames that match the pattern contained in regex
					Matcher match = zipPattern.matcher(f.getName());
					return match.find();
				}
				
				public String getDescription()
				{
					return regex;
				}
			};
			File [] list = ext.listFiles(jarFilter);
			for (int i = 0; list != null && i <list.length; i++)
				add(list[i]);
		}
	}
	
	/**
	 * The directory's extensions.jar is added before the personal jars, so its loader is consulted
	 * first.
	 */
	public void findExtensions(File dir)
	{
		//Look first for a file called extensions.jar in the given directory
		if (dir != null && dir.exists())
		{	
			File lib = new File(dir, "extensions.jar");
			add(lib);
		}
		else if (_verbose)
			Logger.report("Extensions:  invalid directory specified");
		
		getPersonalExtensions();
		
		if (loaders.size() != 0 && _verbose)
			Logger.report("Extension loading done");
	}
	
	public boolean findExclusion(String type, String name)
	{
		for (int i = 0; i < loaders.size(); i++)
		{
			try
			{
				Loader load = (Loader)loaders.get(i);
				// Returns true as soon as any loader excludes the pair; an exception from one
				// loader is reported and the search goes on.
				if (load.findExclusion(type, name))
					return true;
			}
			catch (Exception e)
			{
				Logger.report(e);
			}
		}
		return false;
	}
	
	public void addExtensions(String app, Object object)
	{
		for (int i = 0; i < loaders.size(); i++)
		{
			try
			{
				Loader load = (Loader)loaders.get(i);
				load.addExtensions(app, object);
			}
			catch (Exception e)
			{
				Logger.report(e);
			}
		}
	}
	
	/**
	 * Exceptions thrown by addExtension are not caught here, so one failure stops the remaining
	 * loaders.
	 */
	public void addExtensions(IExtendable extendable)
	{
		for (int i = 0; i < loaders.size(); i++)
			extendable.addExtension((Loader)loaders.get(i));
	}

}
