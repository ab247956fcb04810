/*
 * Builds lookup tables that map advisory actionhandler keys to a wizard name and a category, from
 * every layout XML file found under the NSTlayout configuration directory tree. startup hands the
 * load to the thread service, and each accessor first calls _loadNow, so a request that arrives
 * earlier runs the same loader on the caller's thread. Loading walks the directories into a flat
 * array of streams, parses each stream for CATEGORY_ADVISORY subsections, follows xmllink elements
 * into linked nodes, and records each actionhandler marked hasAdvisories. A read-write lock guards
 * the four shared collections, and static helpers reach the registered instance through the
 * service factory and delegate to it.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class TANDCategoryService implements ITANDCategoryService
{
	private static String NSTCONFIG_PATH = "NSTlayout";
	/**
	 * Matches subsection elements at any depth of a parsed layout document whose Id attribute is
	 * CATEGORY_ADVISORY; each match yields one category.
	 */
	private static String CATEGORY_ADVISORY_XPATH   = "//subsection[@Id='CATEGORY_ADVISORY']";
	private static String XML_LINK_XPATH   = ".//xmllink";
	/**
	 * Relative to a subsection or linked node, selects descendant actionhandler elements whose
	 * hasAdvisories attribute is exactly 'true'; others are ignored.
	 */
	private static String HAS_ADVISORIES_XPATH   = ".//actionhandler[@hasAdvisories='true']";
	private static String ACTIONHANDLER_KEY   = "key";
	private static String PROPERTIES_BUNDLE = "com.emc.navisphere.NSTlayout.resources.NSTbase";


	
	private FxResourceBundle _bundle    = null;
	private IFxCoreLogger _logger = null;
	
	/*
	 * the map for global actionhandler name and its internal category
	 * key: actionhandler name which can used in adapters.xml
	 * value: wizardname which identify the action in the wizard layout xml
	 */
	private HashMap<String , String> _wizardActionKeyToWizardNameMap    = null;
	/**
	 * Key to the localized text of the CATEGORY_ADVISORY subsection the key was found under;
	 * getCategoryNameFromActionKey substitutes default_category for absent or empty values.
	 */
	private HashMap<String , String> _wizardActionKeyToCategoryMap    = null;
	/* 
	 * Need the set to show they are registed in NST Wizard framework
	 */
	private Set<String> _wizardActionKeySet = null;
	/**
	 * Starts with default_category, then gets one entry per subsection in parse order; entries are
	 * not deduplicated, so two subsections with the same text give two entries.
	 */
	private ArrayList<String> _categoryList = null;
	
	
	/**
	 * Read once from the resource bundle in the constructor; used both as the first category and
	 * as the fallback category.
	 */
	private String default_category  = null;
	
	private ReadWriteLock _lock = null;

	/**
	 * Filled by the static helpers on first use from the service factory, not by the constructor.
	 */
	private static ITANDCategoryService _thisService = null;

	/**
	 * Stays null when startup found no thread service, which makes _loadNow do nothing.
	 */
	private FxCoreNamedRunnable _loader = null;
	
	public TANDCategoryService()
	{	
		_logger = FxCoreLogManager.getCoreLogger(this);
		_bundle    = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
		default_category = _bundle.getString("ADVISORY_GENERAL_CATEGORY");
		_lock = new ReentrantReadWriteLock();
	}
	
	/*
	 * FxService APIs
	 */
	public String getName()
	{
		return "TANDCategory_Service";
	}

	public void shutDown()
	{
		// Taking the write lock waits for readers that currently hold the read lock before the
		// references are dropped.
		_lock.writeLock().lock();
		try
		{			
			_wizardActionKeyToWizardNameMap = null;
			_wizardActionKeyToCategoryMap = null;
			_wizardActionKeySet = null;		
			_categoryList = null;
		}
		finally
		{
			_lock.writeLock().unlock();
			_lock = null;
		}

	}

	public void startup(IFxServiceManager serviceManager,
			Map<String, String> serviceConfigProperties)
	{
		IFxThreadService threadService = (IFxThreadService) FxServiceFactory
				.getService("ThreadService");
		
		if (threadService != null)
		{
			// Loading runs on the thread service, so startup returns before the maps exist; the
			// first accessor called before then loads them itself. If no thread service is found,
			// nothing is loaded and the accessors keep their null fallbacks.
			_loader = new FxCoreNamedRunnable("TANDCategoryService::startup ")
			{
				public void run()
				{
					// The write lock holds readers off until all four collections are filled
					// together; a request before this task runs fills them itself (_loadNow).
					_lock.writeLock().lock();
					try
					{				
						// Returns early when a call through _loadNow has already filled the
						// collections, so the load runs once even if both paths reach it.
						if (_categoryList != null)
							return;
						_wizardActionKeyToWizardNameMap = new HashMap<String , String>();
						_wizardActionKeyToCategoryMap = new HashMap<String , String>();
						_wizardActionKeySet = new HashSet<String>();
		
						_categoryList = new ArrayList<String>();
						// The collections exist before parsing so the parse methods can add to
						// them; if parsing fails partway, they keep what was filled, and no later
						// run retries because _categoryList is already non-null.
						_setUpNSTWizardCategoryMapping();
		
		
						if(_logger.isLoggable(FxCoreLevel.DEBUG))
						{
							Set<Map.Entry<String, String>> entrySet = _wizardActionKeyToCategoryMap.entrySet();
							
							for(Map.Entry<String, String> entry : entrySet)
							{
								_logger.debug(entry.getKey() + "->" + entry.getValue());
							}
						}
					}
					finally
					{
						_lock.writeLock().unlock();
					}
				}
			};
			threadService.execute(_loader);
		}
	}

	/** Fills the collections now when the startup task has not run yet. */
	private void _loadNow()
	{
		// Must run before the read lock is taken, because run takes the write lock and a
		// ReentrantReadWriteLock cannot upgrade a read lock the same thread holds.
		if (_categoryList == null && _loader != null)
			_loader.run();
	}
	
	/*
	 * ITANDCategoryService API
	 */
	public ArrayList<String> getCategoryList()
	{
		_loadNow();
		// The lock only covers reading the reference. Callers get the same list the loader fills,
		// and it is null after shutDown.
		_lock.readLock().lock();
		try
		{		
			return _categoryList;
		}
		finally
		{
			_lock.readLock().unlock();
		}

	}
	
	public Set<String> getWizardActionKeySet()
	{
		_loadNow();
		_lock.readLock().lock();
		try
		{
			return _wizardActionKeySet;
		}
		finally
		{
			_lock.readLock().unlock();
		}
	}
	
	public String getWizardNameFromActionKey(String wizardActionkey)
	{
		_loadNow();
		_lock.readLock().lock();
		try		
		{
			// After shutDown this returns null, not a default.
			if (_wizardActionKeyToWizardNameMap   == null)
			{
				return null;
			}
	
			// An unknown key gives null here, unlike the category lookup below, which falls back
			// to a default.
			return _wizardActionKeyToWizardNameMap.get(wizardActionkey);
		}
		finally
		{
			_lock.readLock().unlock();
		}
	}

	public String getCategoryNameFromActionKey(String wizardActionkey)
	{
		_loadNow();
		_lock.readLock().lock();
		try
		{			
			if (_wizardActionKeyToCategoryMap == null)
			{
				return default_category;
			}
	
			// Example: a key absent from the map, or one stored with an empty category text, gives
			// default_category instead of a null or empty result.
			String category = _wizardActionKeyToCategoryMap.get(wizardActionkey);
			if (category == null || category.length() == 0)
			{
				category = default_category;
			}
	
			return category;
		}
		finally
		{
			_lock.readLock().unlock();
		}

	}
		
	/*
	 * Static API
	 */
	private static void _initThisServiceVar()
	{
		// Looks the service up by the same name that getName returns.
		_thisService = (ITANDCategoryService) FxServiceFactory
				.getService("TANDCategory_Service");
	}
	
	/**
	 * Get the wizard name for the given action key
	 * 
	 */
	public static String getWizardName(final String advisoryKey)
	{
		if(_thisService == null)
			_initThisServiceVar();
		
		return _thisService.getWizardNameFromActionKey(advisoryKey);
	}	
	
	/**
	 * Get a list of distinct category names for the given advisory keys
	 * 
	 */
	public static List<String> populateCategory(String[] advisoryKeyArray)
	{
		// A null array gives null rather than an empty list, while an empty array gives an empty
		// list.
		if(advisoryKeyArray == null)
			return null;
		
		if(_thisService == null)
			_initThisServiceVar();
		
		List<String> categoryNameArray = new ArrayList<String>();
		
		for (int i = 0; i < advisoryKeyArray.length; i++)
		{
			// Null entries are skipped and the others trimmed before lookup; example: keys " k1",
			// null, "k2" that both map to category X yield the single-item list [X], keeping
			// first-occurrence order.
			if(advisoryKeyArray[i]!= null)
			{
				String categoryName = _thisService.getCategoryNameFromActionKey(advisoryKeyArray[i].trim());
				if(!categoryNameArray.contains(categoryName))
					categoryNameArray.add(categoryName);
			}
		}	

		return categoryNameArray;
	}	
    	
    private void _setUpNSTWizardCategoryMapping()
    {
        try
        {
        	// The walk starts at the NSTlayout directory with an empty root; any exception from
        	// the walk or the parse is logged, leaving the collections as filled so far.
        	final InputStream[] inputStreamAry = _getDirListStreamRecursively(FxServiceFactory.getInstance().getServiceClassLoader(), "", NSTCONFIG_PATH);
        	_setupWizardCategoryMapping(inputStreamAry);
        }
        catch (Exception ex)
        {
        	_logger.exception(ex);
        }
    }
    
    /**
     * Returns streams for the files of rootDir/childDir followed by those of each subdirectory,
     * depth first; example: root "" and child "NSTlayout" read "NSTlayout", and a subdirectory
     * "wizards" is then read as "NSTlayout/wizards" because its FileElement carries "NSTlayout" as
     * parent path.
     */
    private InputStream[] _getDirListStreamRecursively(final FxURLClassLoader classLoader, final String rootDir, final String childDir)
    {
    	String fileName = null;
    	ArrayList<InputStream> streamList = new ArrayList<InputStream>();
    	
    	String dirName = rootDir;
    	
    	// An empty or null root means childDir is used alone, so no leading slash is produced.
    	if(rootDir != null && rootDir.length() > 0)
    		dirName = rootDir + "/" + childDir;
    	else
    		dirName = childDir;
    		
    	// get the input streams for the files in current dir
    	Collections.addAll(streamList, classLoader.getDirListAsStream(dirName));
    	
    	// get the file list in the current directory
    	ArrayList<FileElement> childArrayList = _getDirList(classLoader, rootDir, childDir);
    	InputStream[] inputStreamAry;
		Iterator<FileElement> itr = childArrayList.iterator();
		while(itr.hasNext())
		{
	    	FileElement existingFile = itr.next();
	    	inputStreamAry = null;
	    	fileName = null;
	    	
	    	// Only entries that _getDirList marked as non-files are descended into; file entries
	    	// are already covered by the getDirListAsStream call above.
	    	if(existingFile.isFile() == false)
	    	{
	    		fileName = (existingFile.getFile()).getName();
	    		inputStreamAry = _getDirListStreamRecursively(classLoader, existingFile.getParentPath(), fileName);
	    		
	    		// Now add the streams of this subdirectory to the stream list
		    	Collections.addAll(streamList, inputStreamAry);
	    	}
		}
		
		// The array is sized from the collected list, so a tree with no files gives a zero-length
		// array.
		inputStreamAry = new InputStream[streamList.size()];
		inputStreamAry = streamList.toArray(inputStreamAry);
		
		return inputStreamAry;
    }
    
    /**
     * Lists the entries of rootDir/childDir across the class loader's config paths and tags each
     * as file or not; any exception is logged and the entries gathered so far are returned.
     */
    private ArrayList<FileElement> _getDirList(final FxURLClassLoader classLoader, final String rootDir, final String childDir)
    {
    	File[] fileList = null;
    	String dirName = rootDir;
    	ArrayList<FileElement> existingFileList = new ArrayList<FileElement>();
    	
    	if(rootDir != null && rootDir.length() > 0)
    		dirName = rootDir + "/" + childDir;
    	else
    		dirName = childDir;
    	
    	try
    	{
	    	// get the file list in the directory
	    	fileList = classLoader.getDirectoryList(classLoader.getConfigPathStrings(), dirName);
	  
	    	if (fileList != null)
			{

		    	for (int i = 0; i < fileList.length; i++)
		    	{
		    		// An entry counts as a directory when it is one or when its name has no dot,
		    		// so an extensionless file is also treated as a directory and walked into.
		    		if (fileList[i].isDirectory() == true || fileList[i].getName().indexOf(".") == -1)
		    		{
			    		FileElement existingFile = new FileElement(fileList[i], dirName, false);
			    		existingFileList.add(existingFile);
		    		}
		    		else
		    		{
			    		FileElement existingFile = new FileElement(fileList[i], dirName, true);
			    		existingFileList.add(existingFile);
		    		}
		    	}
			}

    	}
    	catch (Exception ex)
    	{
    		_logger.exception(ex);
    	}
    	
    	return existingFileList;
    }
    
    /**
     * Pairs a listed entry with the directory path it was listed under, so the recursion can build
     * the child path as parentPath/name.
     */
    private static class FileElement
    {
    	private File _file;
    	private String _parentPath;
    	private boolean _isFile;
    	
    	public FileElement(File currentDir, String parentDir, boolean isFile)
    	{
    		_file = currentDir;
    		_parentPath = parentDir;
    		_isFile = isFile;
    	}
    	
    	public File getFile()
    	{
    		return _file;
    	}
    	
    	public String getParentPath()
    	{
    		return _parentPath;
    	}
    	
    	public boolean isFile()
    	{
    		return _isFile;
    	}
    }
    
    private void _setupWizardCategoryMapping(InputStream[] fileStreamAry)
    {
        final String methodName = "constructor";
        //check that the stream array is available
        if (fileStreamAry != null)
        {
        	// The default category goes in before any parsed category, so it heads the list
        	// whenever a stream array is given.
        	_categoryList.add(default_category);
        	
			//parse the advisories xml
            _parseXML(fileStreamAry);
            
            if(_logger.isLoggable(FxCoreLevel.DEBUG))
            	_displayContent();
        }
        else
        {
        	// With no streams the category list stays empty but non-null, so the loader still
        	// treats loading as done.
        	_logger.error("invalid filestream ",  this.getClass().getName(), methodName);
        }	
    }
     
    
    private void _parseXML(InputStream[] fileStreamAry )
    {
		final String methodName = "_parseXML";

		NodeList categoryAdvisoriesNodes = null;
		InputStream fStream;
		InputSource inputStream;

	    for(int j = 0; j< fileStreamAry.length; j++ )
	    {
	        try
	        {
        		// Each stream is parsed separately by the XPath evaluation on its InputSource; a
        		// failure in one file is logged and the loop moves to the next.
        		fStream = fileStreamAry[j];
        		inputStream = new InputSource(fStream);
	        		
	        	//getCategoryNodes
				categoryAdvisoriesNodes = (NodeList)XPathFactory.newInstance().newXPath().evaluate(CATEGORY_ADVISORY_XPATH, inputStream, XPathConstants.NODESET);			
	        			
				if (categoryAdvisoriesNodes != null && categoryAdvisoriesNodes.getLength() > 0)
	        	{
		        	Node subsectionNode;
		        	String category;
		        	//add every category to the list
		            for (int i = 0; i < categoryAdvisoriesNodes.getLength(); i++)
		            {
		            	subsectionNode = categoryAdvisoriesNodes.item(i);
			        	// The subsection's localized text becomes the category label, and the same
			        	// label is passed to every handler mapped from that subsection and its
			        	// links.
			        	category = (new FxResourceDisplayBuilder(subsectionNode)).getLocalizedText();
			        	_categoryList.add(category);
			        	_setMappingFromMergedNode(category, subsectionNode);
			        }
	        	}
	        }
	        catch (Exception e)
	        {
	        	// XPath errors and null pointers are logged only at INFO, others in full;
	        	// subsections of the same file handled before the failure stay recorded.
	        	if(e instanceof XPathExpressionException
	        			|| e instanceof NullPointerException)
	        	{
	        		if(_logger.isLoggable(FxCoreLevel.INFO)) 
	        			_logger.log(FxCoreLevel.INFO, "TANDCategoryService::_parseXML: the exception may be expected: " + e.getMessage());
	        	}
	        	else
	        		_logger.exception(e, this.getClass().getName(), methodName);
	        }
	        finally
	        {
	        	// Each stream is closed here whether parsing succeeded or not, since the array
	        	// holds the streams opened during the walk.
	        	try
	        	{
	        		if (fileStreamAry[j] != null)
	        			fileStreamAry[j].close();
	        	}
	        	catch (IOException ioe)
	        	{
	        		_logger.exception(ioe);
	        	}
	        }
	    }

    }
 
    
	/**
	 * Linked nodes are mapped first and the subsection's own handlers last; because later puts
	 * overwrite earlier ones, a key found both in a linked node and directly in the subsection
	 * ends with the direct wizard name.
	 */
	private void _setMappingFromMergedNode(String category, Node subsectionNode) throws Exception
	{
		NodeList xmlLinkNL = (NodeList)XPathFactory.newInstance().newXPath().evaluate(XML_LINK_XPATH, subsectionNode, XPathConstants.NODESET);
			
		if (xmlLinkNL != null && xmlLinkNL.getLength() > 0)
    	{
			Node xmlLinkNode;
			FxXMLLink xmlLink;
            for (int i = 0; i < xmlLinkNL.getLength(); i++)
            {
            	xmlLinkNode = xmlLinkNL.item(i);

            	// The link is read from the xmllink element's parent, and the node it resolves to
            	// is searched again, so links nested inside linked content are followed with the
            	// same category.
            	xmlLink = FxXMLLink.getXMLLink(xmlLinkNode.getParentNode());
            	if (xmlLink != null)
                {
                	_setMappingFromMergedNode(category, xmlLink.getNode());
	            }
            }
    	}
        
        _setMappingFromNode(category, subsectionNode);

	}		
 
	/*
	 * populate ActionkeyToWizardname map, ActionkeyToCategory map and actionKeySet
	 */
	private void _setMappingFromNode(String category, Node adapterNode) throws XPathExpressionException
	{
        //get list of all the actionhandlers which hvae advisories in one adapter
    	NodeList actionKeyNodes = null;
		actionKeyNodes=(NodeList)XPathFactory.newInstance().newXPath().evaluate(HAS_ADVISORIES_XPATH, adapterNode, XPathConstants.NODESET);
    	
    	if (actionKeyNodes != null && actionKeyNodes.getLength() > 0)
    	{
        	Node actionHandlerNode = null;
        	String actionkey;
        	String wizardName;
            // The loop runs backwards, so for a key repeated within one node the first handler in
            // document order is put last and wins; example: handlers with key K under wizards A
            // then B store B first, then overwrite it with A.
            for (int i = actionKeyNodes.getLength() - 1; i >= 0; i--)
            {
            	try
            	{
	            	 actionHandlerNode = actionKeyNodes.item(i);
	            	 // A handler without a key attribute is recorded under the empty key.
	            	 actionkey = FxXMLLoader.getAttributeValueAsString(actionHandlerNode, ACTIONHANDLER_KEY, "");
	            	 
	            	 Node action    = actionHandlerNode.getParentNode();
		        	 FxResourceDisplayBuilder buiderDisplay = new FxResourceDisplayBuilder(action);
		        	 // The wizard name comes from the localized name of the handler's parent
		        	 // element, not from the handler itself.
		        	 wizardName = buiderDisplay.getLocalizedName();
	            	
	            	//Build the actionkeyset at the mean time 	            	
	            	_wizardActionKeySet.add(actionkey);
	            	_wizardActionKeyToWizardNameMap.put(actionkey, wizardName);
	            	_wizardActionKeyToCategoryMap.put(actionkey, category);
            	}
            	catch (Exception ex)
            	{
            		// A failing handler is logged with its node path and skipped, and the
            		// remaining handlers of the node are still mapped.
            		_logger.error("Unable to parse advisory actionhandler: " + SMSRepositoryUtility.nodePath(actionHandlerNode) + " - error: " + ex.getMessage());
            	}             		
            }    		
    	}

	}

	/**
	 * Called only when DEBUG logging is enabled, after parsing, to print the category list and
	 * both maps.
	 */
	private void _displayContent()
	{
		_logger.debug("_categoryList");
		for (Iterator iterator = _categoryList.iterator(); iterator.hasNext();)
		{
			String category = (String) iterator.next();
			_logger.debug("category: " + category);
		}
		
		_logger.debug("_wizardActionKeyToWizardNameMap");
		for (Iterator iterator = _wizardActionKeyToWizardNameMap.keySet().iterator(); iterator.hasNext();)
		{
			String key = iterator.next().toString();
			String value = ((Object) _wizardActionKeyToWizardNameMap.get(key)).toString();
			_logger.debug("key: " + key + "  value:" + value);
		}
		
		_logger.debug("_wizardActionKeyToCategoryMap");
		for (Iterator iterator = _wizardActionKeyToCategoryMap.keySet().iterator(); iterator.hasNext();)
		{
			String key = iterator.next().toString();
			String value = ((Object) _wizardActionKeyToCategoryMap.get(key)).toString();
			_logger.debug("key: " + key + "  value:" + value);
		}
	}
	
}
