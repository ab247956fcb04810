/*
 * Holds one service's configuration, built either from a live service object or from an XML
 * configuration element. The XML constructor copies every attribute into a property map and reads
 * the ID, class, priority, lazy-load flag, groups, resource bundle, applicationProperty children
 * and jarfile entries. Jar entries whose names carry the US locale tag are expanded into locale
 * and OEM variants through the factory's current manager, so that manager must exist before such
 * XML is parsed. The jar list answers preload and unindexed queries, with indexing checked against
 * a static set of jar names read once from every META-INF/INDEX.LIST on the class path.
 * Configurations compare, and count as equal, by priority alone.
 */
package com.emc.core.servicemgr;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.utilities.FxLocale;
import com.emc.core.xml.FxXMLLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class FxServiceConfiguration implements IFxServiceConfiguration, Comparable<FxServiceConfiguration> {

	private String							_strServiceID	= null;
	private String							_strClassName	= null;
	private HashSet<String>					_groups			= null;
	private IFxService						_service		= null;
	private boolean							_bStarted		= false;
	private static final String				NEW_LINE		= System.getProperty("line.separator");
	/**
	 * Default priority, kept when the priority attribute is absent or fails to parse.
	 */
	private int								_nPriority		= 5000;
	/**
	 * Static cache shared by all configurations, null until the first getIndexedJarFiles call
	 * fills it.
	 */
	private static HashSet<String>			_indexedJarFiles= null;
	private boolean							_bLazyLoad		= true;
	/**
	 * Only the XML constructor creates this list; for configurations built from a service object
	 * it stays null, so getJarFiles returns null.
	 */
	private Collection<ServiceJarFile>		_jarFiles		= null;
	/**
	 * Raw attribute values of the configuration element, untrimmed and including serviceID and
	 * class themselves.
	 */
	private HashMap<String, String>			_propertyMap	= new HashMap<String, String>();
	private HashMap<String, String>			_applicationPropertyMap	= new HashMap<String, String>();
	private String							_resourceBundle	= null;
	
	/**
	 * Delegates the service checks first, then overrides the default priority and lazy flag; a
	 * null groups array leaves _groups null.
	 */
	protected FxServiceConfiguration(IFxService service, String[] groups, int priority, boolean lazyLoad) {
		this(service);
		setGroups(groups);
		_nPriority = priority;
		_bLazyLoad = lazyLoad;
	}
	

	/**
	 * The ID and class name come from the already created instance, so _service is set from the
	 * start while _bStarted stays false.
	 */
	protected FxServiceConfiguration(IFxService service) {
		if (service == null || service.getName() == null) {
			throw (new IllegalArgumentException());
		}
		_service = service;
		_strClassName = _service.getClass().getName();
		_strServiceID = _service.getName();
	}

	/**
	 * Throws IllegalArgumentException when class is missing or serviceID is missing or blank; a
	 * blank jarfile name also aborts construction through ServiceJarFile.
	 */
	protected FxServiceConfiguration(Element configNode) {
		if (configNode == null) {
			throw (new IllegalArgumentException());
		}
		
		// Attributes are copied before validation, so the map is filled even for elements whose
		// later checks pass or fail.
		NamedNodeMap nodeMap = configNode.getAttributes();
		for(int x = 0; x < nodeMap.getLength(); x++) {
			Node temp = nodeMap.item(x);
			String key = temp.getNodeName();
			String value = temp.getNodeValue();
			if(key != null && value != null) {
				_propertyMap.put(key, value);
			}
		}
		
		_strServiceID = FxXMLLoader.getAttributeValue(configNode, "serviceID");
		_strClassName = FxXMLLoader.getAttributeValue(configNode, "class");
		if (_strClassName == null || _strServiceID == null|| _strServiceID.trim().length() == 0) {
			throw (new IllegalArgumentException());
		}
		_strServiceID = _strServiceID.trim();
		_strClassName = _strClassName.trim();

		String str = FxXMLLoader.getAttributeValue(configNode, "priority");
		if (str != null) {
			try {
				// A non-numeric value such as "high" is logged and the default 5000 is kept.
				_nPriority = Integer.parseInt(str.trim());
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
						"Parse Error", e);
			}
		}
		
		str = FxXMLLoader.getAttributeValue(configNode, "lazyload");
		if (str != null) {
			try {
				// Any value other than "true", ignoring case, gives false, e.g. "yes" turns lazy
				// loading off.
				_bLazyLoad = Boolean.parseBoolean(str.trim());
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
						"Parse Error", e);
			}
		}
		
		List<Node> applicationPropertyNodes = FxXMLLoader.getChildNodesByTagName(configNode, "applicationProperty");
		for(int x = 0; x < applicationPropertyNodes.size(); x++) {
			Node temp = applicationPropertyNodes.get(x);
			String name = FxXMLLoader.getAttributeValue(temp, "name");
			String value = FxXMLLoader.getAttributeValue(temp, "value");
			if(name != null && value != null) {
				// A repeated name overwrites the earlier value.
				_applicationPropertyMap.put(name, value);
			}
		}

		// getElementsByTagName matches jarfile elements at any depth below the configuration
		// element, in document order.
		NodeList jarNodes = configNode.getElementsByTagName("jarfile");
		if (jarNodes != null) {
			_jarFiles = new ArrayList<ServiceJarFile>();
			for (int i = 0; i < jarNodes.getLength(); i++) {
				ServiceJarFile jarFile = new ServiceJarFile(jarNodes.item(i));
		        // Names containing en_US are not stored as given; only their expanded locale and
		        // OEM variants are added.
		        if(jarFile.isResource()) {
		        	addResourceJars(jarFile);
		        } else {
		        	_jarFiles.add(jarFile);
		        }
			}
		}
		
		_resourceBundle = FxXMLLoader.getAttributeValue(configNode, "resource_bundle");
		
		// An absent groups attribute gives null here, which leaves _groups null and getGroups
		// returning null.
		setGroups(split(FxXMLLoader.getAttributeValue(configNode,
				"groups")));
	}
	
	public String getServiceID() {
		return (_strServiceID);
	}
	
	public String getResourceBundle() {
		return (_resourceBundle);	
	}
	
	public Map<String, String> getPropertyMap() {
		return (_propertyMap);
	}

	public Map<String, String> getApplicationProperyMap() {
		return (_applicationPropertyMap);
	}
	
	/**
	 * Returns a fresh array in HashSet iteration order, not configuration order.
	 */
	public String[] getGroups() {
		String[] groups = null;
		if (_groups != null) {
			groups = new String[_groups.size()];
			_groups.toArray(groups);
		}
		return (groups);
	}

	/**
	 * Case-sensitive exact match; a null array or null group gives false.
	 */
	public static final boolean isMemberOfGroup(String[] strings, String group) {
		boolean bReturn = false;
		if (strings != null && group != null) {
			for (int i = 0; i < strings.length; i++) {
				String str = strings[i];
				if (str != null && str.equals(group)) {
					bReturn = true;
					break;
				}
			}
		}
		return (bReturn);
	}

	public String getClassName() {
		return (_strClassName);
	}
	
	public int getPriority() {
		return (_nPriority);
	}
	
	public boolean isLazyLoad() {
		return (_bLazyLoad);
	}
	
	protected ServiceJarFile[] getJarFiles() {
		ServiceJarFile[] jarFiles = null;
		if (_jarFiles != null) {	
			jarFiles = new ServiceJarFile[_jarFiles.size()];
			_jarFiles.toArray(jarFiles);
		}
		return (jarFiles);
	}

	/**
	 * Returns an empty array, never null, when there are no jars or none is marked preload.
	 */
	protected String[] getPreLoadJarFileNames() {
		Collection<String> preLoadJarFileNames = new ArrayList<String>();
		if(_jarFiles != null) {
			Object[] objects = _jarFiles.toArray();
			for (int i = 0; i < objects.length; i++) {
				ServiceJarFile jarFile = (ServiceJarFile) objects[i];
				if (jarFile.isPreLoad()) {
					preLoadJarFileNames.add(jarFile.getBaseName());
				}
			}
		}
		
		String[] jarNames = new String[preLoadJarFileNames.size()];
		preLoadJarFileNames.toArray(jarNames);
		return jarNames;
	}
	
	/**
	 * The first isIndexed call triggers the class-path scan of INDEX.LIST files.
	 */
	protected String[] getUnIndexedJarFileNames() {
		Collection<String> unIndexedNames = new ArrayList<String>();
		if(_jarFiles != null) {
			Object[] objects = _jarFiles.toArray();
			for (int i = 0; i < objects.length; i++) {
				ServiceJarFile jarFile = (ServiceJarFile) objects[i];
				if (!jarFile.isIndexed()) {
					unIndexedNames.add(jarFile.getBaseName());
				}
			}
		}
		
		String[] jarNames = new String[unIndexedNames.size()];
		unIndexedNames.toArray(jarNames);
		return (jarNames);
	}

	// Orders configurations by priority
	public int compareTo(FxServiceConfiguration config) {
		// A null argument compares as 0; priorities 100 and 5000 give a negative result, so lower
		// numbers sort first.
		int nReturn = 0;
		if (config != null) {
			nReturn = ((Integer) getPriority()).compareTo(config.getPriority());
		}
		return (nReturn);
	}
	
	public boolean equals(Object obj) {
		// Two configurations for different services with the same priority are equal here.
		boolean bReturn = false;
		if (obj instanceof FxServiceConfiguration) {
			bReturn = compareTo((FxServiceConfiguration) obj) == 0;
		}
		return (bReturn);
	}
	
	/*
	 * Split a string on commas
	 */
	private String[] split(String str) {
		String[] strings = null;
		if (str != null) {
			// Only the whole string is trimmed; setGroups trims items and drops empties, so " a,
			// ,b " becomes the set {a, b}.
			strings = str.trim().split(",");
		}
		return (strings);
	}

	private void setGroups(String[] strings) {
		// A non-null array replaces any previous group set entirely.
		if (strings != null) {
			_groups = new HashSet<String>(strings.length);
			for (int i = 0; i < strings.length; i++) {
				String str = strings[i];
				if (str != null) {
					str = str.trim();
					if (str.length() > 0) {
						_groups.add(str.trim());
					}
				}
			}
		}
	}
	
	/**
	 * For base "ui_en_US.jar" under fr_FR it adds "ui_fr_FR.jar", then the US fallback
	 * "ui_en_US.jar"; with OEM support it also adds the US OEM name and then the fr_FR OEM name.
	 * Under a US locale only the US name and, with OEM support, its OEM name are added.
	 * FxServiceFactory.getInstance() must return a manager here.
	 */
	private void addResourceJars(ServiceJarFile jarFile) {
		if (jarFile != null) {
			FxLocale currentLocale = FxServiceFactory.getInstance().getLocale();
			String jarName = jarFile.getBaseName();
			if(jarName != null) {
				jarName = formatJarFile(jarName, currentLocale);
				_jarFiles.add(new ServiceJarFile(jarName, true, jarFile.isPreLoad()));
				// The US fallback is added only when the current language differs from the US
				// language, so a US locale is not listed twice.
				if(!java.util.Locale.US.getLanguage().endsWith(currentLocale.getLanguage())) {
					jarName = formatJarFile(jarFile.getBaseName(), new FxLocale(java.util.Locale.US));
					_jarFiles.add(new ServiceJarFile(jarName, true, jarFile.isPreLoad()));
					if(FxServiceFactory.getInstance().isOEMSupported()){
						Boolean oemJarFilenameEndWithOEM = false;
						// Only an FxServiceManager supplies the naming flag; any other manager
						// keeps the prefix style from baseNamePreviousOEM.
						if(FxServiceFactory.getInstance() instanceof FxServiceManager) {
							oemJarFilenameEndWithOEM = ((FxServiceManager)FxServiceFactory.getInstance()).getOemJarFilenameEndWithOEM();
						}
						
						String oemJarName;
						if (oemJarFilenameEndWithOEM) {
							oemJarName = baseNameOEM(jarFile.getBaseName());
						}else {
							oemJarName = baseNamePreviousOEM(jarFile.getBaseName());
						}
							
						oemJarName = formatJarFile(oemJarName, new FxLocale(java.util.Locale.US));
						_jarFiles.add(new ServiceJarFile(oemJarName, true, jarFile.isPreLoad()));
					}
				}
				if(FxServiceFactory.getInstance().isOEMSupported()){
					Boolean oemJarFilenameEndWithOEM = false;
					if(FxServiceFactory.getInstance() instanceof FxServiceManager) {
						oemJarFilenameEndWithOEM = ((FxServiceManager)FxServiceFactory.getInstance()).getOemJarFilenameEndWithOEM();
					}
					
					String oemJarName;
					if (oemJarFilenameEndWithOEM) {
						oemJarName = baseNameOEM(jarFile.getBaseName());
					}else {
						oemJarName = baseNamePreviousOEM(jarFile.getBaseName());
					}
			        
					oemJarName = formatJarFile(oemJarName, currentLocale);
					_jarFiles.add(new ServiceJarFile(oemJarName, true, jarFile.isPreLoad()));
				}
			}
		}
	}
	
	private String baseNameOEM(String jarName){
		// Every ".jar" gains an "_oem" suffix, e.g. "ui_en_US.jar" becomes "ui_en_US_oem.jar".
		return jarName.replace(".jar", "_oem.jar"); 
	}
	
	private String baseNamePreviousOEM(String jarName){
		// Inserts "oem_" before "en_US.jar", e.g. "ui_en_US.jar" becomes "ui_oem_en_US.jar"; names
		// not containing "en_US.jar" come back unchanged.
		return jarName.replace(java.util.Locale.US.toString() + ".jar", "oem_" + java.util.Locale.US.toString() + ".jar");
	}

	private String formatJarFile(String jarName, FxLocale currentLocale) {
		// Regex replaceAll swaps every "en_US" for the locale's language and country joined by an
		// underscore, e.g. de and DE give "ui_de_DE.jar".
		return jarName.replaceAll("en_US", currentLocale.getLanguage() + "_" +currentLocale.getCountry());
	}

	protected void setService(IFxService service) {
		_service = service;
	}

	protected IFxService getService() {
		return (_service);
	}

	public boolean isStarted() {
		return (_bStarted);
	}

	/**
	 * One-way flag; nothing in this class clears it again.
	 */
	protected void setStarted() {
		_bStarted = true;
	}

	
	private static Set<String> getIndexedJarFiles() {
		// After the first call the field is non-null, so later calls reuse the set even if the
		// scan failed partway.
		if (_indexedJarFiles == null) {
			_indexedJarFiles = new HashSet<String>();
			final IFxCoreLogger _Logger = FxCoreLogManager.getCoreLogger(FxServiceConfiguration.class.getName());
		    try {
		        // Each jar that carries an index contributes one INDEX.LIST resource, and all of
		        // them are read.
		        Enumeration<URL> enumeration = FxServiceConfiguration.class.getClassLoader().getResources("META-INF/INDEX.LIST");
		       
		        while (enumeration.hasMoreElements()) {
		        	
		            InputStream indexTextFile = enumeration.nextElement().openStream();
		            if (indexTextFile != null) {
		            	
		                InputStreamReader reader = new InputStreamReader(indexTextFile, "UTF-8");
		                BufferedReader indexText = new BufferedReader(reader);
		                String line = null;
		                
		                while ((line = indexText.readLine()) != null) {
		                	
		                    line = line.trim();
		                    // Only lines ending in ".jar" count, reduced to the file name, e.g.
		                    // "lib/ui.jar" is stored as "ui.jar".
		                    if (line.endsWith(".jar")) {
		                    	
		                    	String jarOnly = getJarOnly(line);
		                    	_indexedJarFiles.add(jarOnly);
		                    	if (_Logger.isLoggable(FxCoreLevel.INFO)) { 
		                    		_Logger.log(FxCoreLevel.INFO, "Indexed Jar: " + jarOnly);
		                    	}
		                    	
		                    }
		                }
		                indexText.close();
		            }
		        }
		    } catch (Exception e) {
		    	// Errors are logged and whatever was collected before the failure is kept and
		    	// returned.
		    	_Logger.exception("getIndexedJarFiles Error", e);
		    }
		}
		
	    return (_indexedJarFiles);
	}
	
	private static String getJarOnly(String fullPath) {
		// File.getName drops any leading directories, using the platform separator.
		File file = new File(fullPath);
		return (file.getName());
	}
	
	/**
	 * Jar entry with a trimmed, non-blank name and a preload flag.
	 */
	private class ServiceJarFile {

		private String _strName;
		private boolean _isPreLoad = false;
		
		public ServiceJarFile(String jarFileName, boolean removeCountry, boolean preLoad) {
			setJarName(jarFileName);
			_isPreLoad = preLoad;
		}

		public ServiceJarFile(Node node) {
			String attribute = FxXMLLoader.getAttributeValue(node, "name");
			// Preload defaults to false when the attribute is absent.
			_isPreLoad = FxXMLLoader.getAttributeValueAsBoolean(node, "preload", false);
			setJarName(attribute);
		}
		
		private void setJarName(String jarName) {
			// Null or blank names throw IllegalArgumentException, which propagates out of the
			// enclosing constructor.
			if(jarName == null || jarName.trim().length() == 0) {
				throw (new IllegalArgumentException());
			} else {
				_strName = jarName.trim();
			}
		}
		
		private String getBaseName() {
			return (_strName);
		}
		
		public boolean isResource() {
			// Locale.US.toString() is "en_US", so any name containing it counts as a resource jar.
			return getBaseName().contains(java.util.Locale.US.toString());
		}
		
		public boolean isPreLoad() {
			return (_isPreLoad);
		}
	
		public boolean isIndexed() {
			boolean bIndexed = false;
			Set<String> indexedJars = getIndexedJarFiles();
		    if (indexedJars != null) {
		    	// Only file names are compared, so "lib/ui.jar" matches an indexed "ui.jar" from
		    	// any directory.
		    	bIndexed = indexedJars.contains(getJarOnly(getBaseName()));
		    }
			return (bIndexed);
		}
		
		public String toString() {
			return (getBaseName());
		}
	}
	
	public String toString() {
		// Groups and jars print as an empty string when their arrays are null.
		StringBuffer buffer = new StringBuffer();
		buffer = buffer.append("ServiceID: ").append(getServiceID()).append(NEW_LINE)
							  .append("ClassName: ").append(getClassName()).append(NEW_LINE)
							  .append("Priority: ").append(getPriority()).append(NEW_LINE)
							  .append("Groups: ").append(getGroups() != null ? Arrays.toString(getGroups()) : "").append(NEW_LINE)
							  .append("LazyLoad: ").append(isLazyLoad()).append(NEW_LINE)
							  .append("JarFile: ").append(getJarFiles() != null ? Arrays.toString(getJarFiles()) : "").append(NEW_LINE)
							  .append("PropertyMap: ").append(getPropertyMap()).append(NEW_LINE)
							  .append("IsStarted: ").append(isStarted()).append(NEW_LINE).append(NEW_LINE);
		
		return (buffer.toString());
	}
	
}
