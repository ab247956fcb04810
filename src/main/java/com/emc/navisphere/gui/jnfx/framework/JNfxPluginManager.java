/*
 * Loads the plugin classes named in "startup" XML files and keeps them so they can be shut down
 * later. init gets the config paths, then lists and orders the startup files. It reads each file's
 * "class" elements into PluginClass records, then creates each class by reflection and calls
 * initialize when the entry's init flag is set. The shared state is the list of records:
 * _startClasses fills in the instances, _uninit calls uninitialize on them, and InsertPluginClass
 * adds or re-initializes entries at runtime. A failure on one file or class is printed and
 * skipped, so the rest still load.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.common.base.JNfxPlugin;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.lang.reflect.Array;
import java.util.ArrayList;

import org.w3c.dom.Node;

public class JNfxPluginManager 
{
	/**
	 * Created on first use by getInstance and cleared by unInitialize, so the next getInstance
	 * call builds a fresh manager.
	 */
	private static JNfxPluginManager _instance = null;
	
	/**
	 * PluginClass records, in the order they were read from the sorted files.
	 */
	private ArrayList _pluginClasses = new ArrayList();
	/**
	 * Cached file listing; null until it has been built.
	 */
	private INfxFile[] _pluginFiles = null;
	private JNfxDirectoryList _dirList = null;
	/**
	 * Config path strings from JNfxRunEnvironment; stays null if fetching them throws.
	 */
	private ArrayList _configPath = null;
	
	private JNfxPluginManager()
	{
		_dirList = new JNfxDirectoryList();		
	} // JNfxPluginManager
	
	public synchronized void unInitialize()
	{
		// Must run before the fields are set to null, because it walks _pluginClasses.
		_uninit();
		
		_pluginClasses = null;
		_pluginFiles = null;
		_dirList = null;
		_configPath = null;
		_instance = null;
		
	} // unInitialize
	
	/**
	 * Returns the one and only instance of this class, creating it on first use.
	 */
	public static JNfxPluginManager getInstance()
	{
		if (_instance == null)
		{
			JNfxLog.DEBUG("creating new instance", "JNfxPluginManager");
			_instance = new JNfxPluginManager();
		}
		return _instance;
	} // getInstance

	public void init()
	{
		// get all the files and paths used by the startup.xml
		_getConfigPath();
		// Without config paths, no files are listed and no plugins are loaded.
		if ((_configPath == null) || (_configPath.size() <= 0))
		{
			return;
		}

		// get all the plugins files
		INfxFile[] files = _getPluginXMLFiles();
		if (null == files)
		{
			System.out.println("JNfxPlugin - Could not obtain STARTUP XML files.");
			return;
		}
		
		_buildPluginClassesList(files);

		_startClasses();
	} // init

	private void _getConfigPath()
	{
		try
		{
			_configPath = JNfxRunEnvironment.getInstance().getConfigPathStrings();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("JNfxPlugin - Unable to get Config URL Path. ", "JNfxPluginManager._getConfigPath");
		}
	} // _getConfigPath

	/**
	 * Returns all the startup plugin files.
	 */
	public INfxFile[] _getPluginXMLFiles()
	{
		if (_pluginFiles == null)
		{
			// A failed build leaves the cache null, so the next call tries again.
			_buildPluginFilesList();
		}
		return _pluginFiles;
	} // _getPluginXMLFiles

	public void _buildPluginFilesList()
	{
		try
		{
			// The listing is stored before sorting, so if the sort throws, the unsorted listing
			// stays cached.
			_pluginFiles = _dirList.getDirectoryList(_configPath, "startup");
			_sortPluginFiles();
		}
		catch(Exception e)
		{
			System.out.println("Unable to get framework files");
		}
	} // _buildPluginFilesList

	private void _buildPluginClassesList(INfxFile[] files)
	{
		if (null == files)
		{
			return;
		}
		 
		for(int i=0; i<Array.getLength(files); i++)
		{
			String plugin = null;
			JNfxDOMParser xmlParser;

			try
			{
				// Each file is parsed from a path under "startup/"; a file that cannot be opened
				// is skipped.
				plugin = "startup/" + files[i].getFileName();
				xmlParser = new JNfxDOMParser(plugin);				
			}
			catch (Exception e)
			{
				System.out.println("Unable to open:" + files[i].getFileName());
				continue;
			}
						
			Node root = xmlParser.getDocument().getFirstChild();			
			// Skips leading nodes that are not elements, such as comments, to reach the root
			// element.
			while ((root != null) && (root.getNodeType() != Node.ELEMENT_NODE))
			{
				root = root.getNextSibling();
			}
			ArrayList drivers = JNfxDomNode.getChildElementsWithName(root,
					"class");			
			if (drivers != null)
			{				
				int size = drivers.size();
				for(int j = 0; j < size; j++)
				{					
					Node driverNode = (Node) drivers.get(j);					
					String name = JNfxDomNode.getAttributeValue(driverNode, "name");				
					boolean bInit = JNfxDomNode.getAttributeValueAsBoolean(driverNode, "init");				
					// Entries with a missing or empty name are dropped. Duplicates are not
					// checked, so a class listed twice gets two records.
					if ((name != null) && (name.length() > 0))
					{					
						PluginClass pc = new PluginClass(name, bInit);
						_pluginClasses.add( pc );						
					}
				}				
			}		
		}
	} // _buildPluginClassesList

	private void _startClasses()
	{
		int size = _pluginClasses.size();
		for (int i=0; i< size; i++)
		{
			JNfxPlugin newClass = null;
			String className = ((PluginClass)_pluginClasses.get(i)).name;			
			boolean bInit = ((PluginClass)_pluginClasses.get(i)).bInit;
			try
			{
				// newInstance needs an accessible no-argument constructor, and the cast needs a
				// JNfxPlugin. Any failure, including an exception from initialize, leaves
				// classInstance null.
				newClass = (JNfxPlugin)Class.forName(className).newInstance();
				if (bInit)
				{
					newClass.initialize();			
				}				
				((PluginClass)_pluginClasses.get(i)).classInstance = newClass;
			}
			catch(Exception e)
			{
				/* If the class cannot be found - continue. */
				System.out.println("JNfxPlugin - Could not find class - " + className);
			}				
		}
	} // _startClasses	

	private  void _uninit()
	{
		int size = _pluginClasses.size();
		for (int i=0; i< size; i++)
		{
			String className = ((PluginClass)_pluginClasses.get(i)).name;					
			try
			{
				JNfxPlugin newClass = ((PluginClass)_pluginClasses.get(i)).classInstance;
				// Entries that failed to start have no instance and are skipped; an exception from
				// one plugin does not stop the others.
				if (newClass != null)
				{
					newClass.uninitialize();
				}	
			}
			catch(Exception e)
			{
				/* If the class cannot be found - continue. */
				System.out.println("JNfxPlugin - Could not call uninitialize on - " + className);
			}				
		}
	} // _uninit
	
	/**
	 * Adds the named plugin class if it is not yet listed, then initializes it.
	 */
	public void InsertPluginClass(String className)
	{
		try
		{
			// Names match regardless of case. An entry already listed is initialized again rather
			// than recreated. A new entry is added before initialize runs, so it stays listed even
			// if initialize throws.
			PluginClass pc = isPluginClassInList(className);
			if (pc == null)
			{
				pc = new PluginClass(className, true);			
				pc.classInstance = (JNfxPlugin)Class.forName(className).newInstance();
				
				_pluginClasses.add(pc);				
			}
			pc.classInstance.initialize();
		}
		catch (Exception e)
		{
			/* If the class cannot be found - continue. */
			System.out.println("InsertPluginClass - Could not call add plugin class - " + className);			
		}
	}
	
	private PluginClass isPluginClassInList(String className)
	{
		// After unInitialize the list is null, so no entry is found.
		if (_pluginClasses == null)
		{
			return null;
		}
		
		if (className == null)
		{
			return null;
		}
		
		for(int loop = 0; loop< _pluginClasses.size();loop++)
		{
			PluginClass pc = (PluginClass)_pluginClasses.get(loop);
			if (pc != null)
			{
				if (pc.name != null)
				{
					if (pc.name.equalsIgnoreCase(className))
					{
						return pc;
					}
				}
			}
		
		}	 
		return null;		
	}
	
	/**
	 * The text before the "." picks the slot. A number outside 1 to the file count is never
	 * placed. When two files share a number, the later one in the listing wins, because the scan
	 * runs backwards. Example with [a.xml, x_1.xml]: pass 0 puts x_1 in slot 0 and stops before
	 * reaching a; pass 1 puts a in slot 3; compaction gives [x_1, a].
	 */
	private void  _sortPluginFiles()
	{
		// Doubled so that unnumbered files, written downward from the last slot, land at or above
		// the file count and never clash with numbered positions.
		INfxFile[] sortedFiles = new INfxFile[_pluginFiles.length * 2];
		String fileName = null;
		String fileNumStr = null;
		int fileNum = 0;
		int counter = sortedFiles.length;
		ArrayList list = new ArrayList();
		int listIndex = 0;
		
		// Note: The outer loop walks the target positions.  For each position
		//  the inner loop scans the plugin files from the end and places the
		//  file whose number (the text between "_" and ".") equals the
		//  position plus one.  A file without a number is placed at the end
		//  of the array.
		for(int i=0; i<_pluginFiles.length; i++)
		{
			for(int j=_pluginFiles.length-1; j>=0; j--)
			{
				fileName = _pluginFiles[j].getFileName();
				// Uses the first "_" and the first ".". With no "_", the text starts at the
				// beginning of the name, so "3.xml" counts as number 3. A name with no "." or with
				// "." before "_" makes substring throw, which ends the sort.
				fileNumStr = fileName.substring(fileName.indexOf("_")+1, fileName.indexOf("."));
				
				try
				{
					fileNum = Integer.parseInt(fileNumStr);
				}
				catch(NumberFormatException nfe)
				{
					// Marks the file as unnumbered; fileNum keeps its earlier value but is not
					// read.
					fileNumStr = null;
				}
				
				if (fileNumStr != null)
				{
					if (i == (fileNum-1))
					{
						sortedFiles[i] = _pluginFiles[j];
						break;
					}
				}
				else
				{
					--counter;
					sortedFiles[counter] = _pluginFiles[j];
				}
			}
			
			// Resetting makes each pass rewrite the same unnumbered files into the same slots, so
			// they keep their original relative order.
			counter = sortedFiles.length;
		}
		
		// Compacts the filled slots in index order: numbered files by number, then unnumbered
		// files.
		for (int i=0; i<sortedFiles.length; i++)
		{
			if (sortedFiles[i] != null)
			{
				list.add(listIndex,sortedFiles[i]);
				++listIndex;
			}
		}
		
		list.trimToSize();
		_pluginFiles = (INfxFile[])list.toArray(new INfxFile[0]);
	} // _sortPluginFiles

	/**
	 * Record for one "class" entry; classInstance is set only once the plugin has been created.
	 */
	private class PluginClass
	{
		public String name = "";
		public boolean bInit = false;
		public JNfxPlugin classInstance = null;
		
		public PluginClass(String className, boolean bInitClass)
		{
			name = className;
			bInit = bInitClass;
		}
	}
	
}
