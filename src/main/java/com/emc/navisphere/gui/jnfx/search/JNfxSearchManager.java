/*
 * Keeps the application's search queries and searchable target objects in one shared instance,
 * created eagerly when the class is first used. On construction it reads target objects through
 * the XML loader. It then loads the main query file and every .xml file in the user's search
 * settings folder, and sorts each parsed query into a basic, canned or advanced list; user and
 * canned queries share one list. Name lookups scan basic, then canned, then advanced, ignoring
 * case, and can remove what they find. Query lists and target objects are handed out as clones,
 * and private builder methods assemble a fixed set of targets and queries directly in code.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat.UNIT;
import com.emc.navisphere.gui.jnfx.search.INfxQuery.QueryType;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxPersistenceManager;
import com.emc.navisphere.logging.JNfxPersistenceManager.FILE_SEARCH_ORDER;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Callers obtain the single instance through getInstance because the constructor is private. Every
 * list and map below belongs to that instance and is filled during construction. Afterwards the
 * lists change through addCannedQuery, the delete path of findQuery and updateQuery, while the
 * target map is not modified by any public method.
 */
public class JNfxSearchManager
{
    /**
     * Created during class initialization, so the XML files are read the first time the class is
     * used. An exception thrown inside the constructor therefore surfaces as a
     * class-initialization error rather than from getInstance itself.
     */
    private static JNfxSearchManager _searchMgr = new JNfxSearchManager();
    /**
     * Shared by every load and write call. The constructor assigns it before anything else because
     * both startup loads go through it.
     */
    private JNfxQueryXMLLoader _xmlLoader = null;
    /**
     * Basic queries, kept in the order the loader returned them. findQuery scans this list first,
     * so a basic query wins over a canned or advanced query with the same name.
     */
    private ArrayList<INfxQuery> _basicQueryList = new ArrayList<INfxQuery>();
    /**
     * Holds both CANNED_QUERY and USER_QUERY entries. getQueryList returns copies of this list for
     * either type, and addCannedQuery appends here without checking the query's type.
     */
    private ArrayList<INfxQuery> _cannedQueryList = new ArrayList<INfxQuery>();
    /**
     * Advanced queries, scanned last by findQuery and by the delete methods that build on it.
     */
    private ArrayList<INfxQuery> _advQueryList = new ArrayList<INfxQuery>();
    /**
     * Maps each target's object name to the target. A later target with the same name replaces an
     * earlier one, and getTargetObject returns the result of clone() rather than the stored
     * object.
     */
    private Hashtable<String,JNfxTargetObject> _targetObjects = null;
    
    /**
     * Relative path passed unchanged to the XML loader; how it is resolved is decided inside the
     * loader.
     */
    private static final String QUERIES_PATH = "search/queries.xml";
    /**
     * Used only as the repeat count in _deleteAllQuery, where it matches the three query lists
     * above; a fourth list would need this value raised as well.
     */
    private static final int NUMBER_OF_QUERY_LISTS = 3;
    /**
     * Prefix marking an extending query's id in getRequiredQueries. The check is a case-sensitive
     * startsWith, so an id beginning with Extends does not match.
     */
    private static final String EXTENDS = "extends";

    
    /**
     * Order matters here: the loader must exist before either load runs. The three list fields are
     * already set by their field initializers when _buildQueryLists appends to them, because field
     * initializers run before the constructor body.
     */
    private JNfxSearchManager()
    {
        _xmlLoader = new JNfxQueryXMLLoader();

        // Uses the XML-backed overload without arguments; the overload that takes a String builds
        // a fixed table in code instead.
        _targetObjects = _loadTargetObjects();
        
        // Reads the main file and the user's folder, then distributes the queries by type into the
        // three lists.
        _buildQueryLists();
    }
    
    /**
     * Adds a copy of the given query to the canned query list.
     * @param q The INfxQuery of type CANNED_QUERY that should be added to the search manager.
     */
    public void addCannedQuery(INfxQuery q)
    {
    	// The list holds the clone, not the caller's object. A null argument throws at the clone
    	// call; that exception or a failing clone is caught, logged at ERROR level, and the list
    	// is left unchanged.
    	try {
	    	INfxQuery clone = (INfxQuery) q.clone();
	    	_cannedQueryList.add(clone);
    	} catch (Exception e) {
			FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
			    "addCannedQuery Error", e);
    	}
    }
    
    /**
     * Always returns the instance created during class initialization and never builds a new one.
     */
    public static JNfxSearchManager getInstance()
    {
        return _searchMgr;
    }
    
    /**
     * Returns a fresh list of clones of the stored queries for the given type, so callers can
     * reorder or edit the result without touching the stored lists. USER_QUERY and CANNED_QUERY
     * both map to the canned list. If a clone throws CloneNotSupportedException, the error is
     * logged and the copies made up to that point are returned.
     */
    public ArrayList<INfxQuery> getQueryList(QueryType qtype)
    {
        ArrayList<INfxQuery> source = null;
        
        switch (qtype)
        {
            case ADV_QUERY:
            {
                source = _advQueryList;
                break;
            }
            case BASIC_QUERY:
            {
                source = _basicQueryList;
                break;
            }
            case USER_QUERY:
            case CANNED_QUERY:
            {
                source = _cannedQueryList;
                break;
            }
            default:
                break;
        }
        // Sized to the source up front, then filled one clone at a time in the source order.
        // Example: with three stored basic queries the result holds three new objects, in the same
        // order as the stored list.
        ArrayList<INfxQuery> clone = new ArrayList<INfxQuery>(source.size());
        try
        {
            for (int i = 0; i < source.size(); i++)
            {
                INfxQuery q = source.get(i);
                INfxQuery clone_q = (INfxQuery)q.clone();
                clone.add(clone_q);
            }
        }
        catch (CloneNotSupportedException e)
        {
            FxCoreLogManager.getInstance().getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "clone error", e);
        }
        return clone;
    }    

    /**
     * Deletes by name, so the entry removed is whichever stored query first matches the name
     * ignoring case, not necessarily the object passed in. A null argument returns null and leaves
     * the lists untouched.
     */
    public INfxQuery deleteQuery(INfxQuery q)
	{
		if (null != q)
			return deleteQuery(q.getName());
		return null;
	}

	/**
	 * Removes the first case-insensitive match in the order basic, canned, advanced and returns
	 * it, or returns null if no list holds that name.
	 */
	public INfxQuery deleteQuery(String qname)
	{
		return findQuery(qname, true);
	}

    /**
     * Returns the stored object itself rather than a clone, so changes made to it show up in later
     * getQueryList copies.
     */
    public INfxQuery findQuery(String qname)
    {
        return findQuery(qname, false);
    }
    
    /**
     * Stops at the first list that yields a match, so with delete set only one entry is removed
     * per call. Example: basicLUN and advLUN both carry LUN_QUERY_NAME; a lookup by that name
     * checks the basic list first and returns the basic query without reaching the advanced list.
     */
    public INfxQuery findQuery(String qname, boolean delete)
    {
        INfxQuery q = _findQuery(qname, _basicQueryList, delete);
        if (null == q)
        {
            q = _findQuery(qname, _cannedQueryList, delete);
            if (null == q)
            {
                q = _findQuery(qname, _advQueryList, delete);
            }
        }
        return q;
    }

	/**
	 * Repeats the single-match delete NUMBER_OF_QUERY_LISTS times, so up to three entries with the
	 * name are removed. Example: a name present in the basic and advanced lists is removed from
	 * basic on the first pass, from advanced on the second, and the third pass finds nothing. Two
	 * duplicates within one list use up two of the same three passes.
	 */
	private void _deleteAllQuery(String qname)
	{
	    for (int i = 0; i < NUMBER_OF_QUERY_LISTS; i++)
	        deleteQuery(qname);
	}

    /**
     * Replaces a query. Every entry named oldName is removed first, then the same newQuery object,
     * not a copy, is appended to the list for each listed type. types must be non-null; listing
     * USER_QUERY and CANNED_QUERY together appends the query to the canned list twice, and a type
     * with no case here is skipped.
     */
    public void updateQuery (String oldName, INfxQuery newQuery, QueryType[] types)
    {
    	// Deleting before adding means that when newQuery keeps the old name, it is not itself
    	// removed by this call.
    	_deleteAllQuery(oldName);
    	
        for (int i = 0; i < types.length; i++)
        {
            switch (types[i])
            {
                case BASIC_QUERY:
                    _basicQueryList.add(newQuery);
                    break;

                case USER_QUERY:
                case CANNED_QUERY:
                    _cannedQueryList.add(newQuery);
                    break;

                case ADV_QUERY:
                    _advQueryList.add(newQuery);
                    break;
            }
        }
    }

    /**
     * Returns the one comparator created with this object, which orders queries by localized name
     * ignoring case.
     */
    public searchObjectListComparator getComparator()
    {
        return _objectListComparator;
    }    

    /**
     * qname must be non-null because it is the receiver of compareToIgnoreCase. Null entries and
     * entries whose name is null are skipped. Removing at index i is harmless because the method
     * returns immediately after, so the loop never steps over the shifted elements.
     */
    private INfxQuery _findQuery(String qname, ArrayList<INfxQuery> qList, boolean delete)
    {
        for (int i = 0; i < qList.size(); i++)
        {
            INfxQuery q = qList.get(i);
            if (null != q && null != q.getName() && 0 == qname.compareToIgnoreCase(q.getName()))
            {
                if (delete)
    		        qList.remove(i);
            	return q;
            }
        }
        return null;
    }
    
    /**
     * Load the queries from: <br>
     * 1) the given xml file for pre-defined queries. <br>
     * 2) the user's settings directory for any user defined queries. <br>
     * 
     * @param fullyQualifiedFilePath
     *            - path of the xml file.
     * @return - array list of the parsed xml
     */
    private ArrayList<Object> _loadXML( String fullyQualifiedFilePath )
    {
        // The main file is loaded first, so its entries come before the user's in the combined
        // list, and therefore before them in each typed list built from it.
        ArrayList vec = _xmlLoader.loadQueries(fullyQualifiedFilePath, false);

        // The home-folder helper never returns null, so the combined result is null only when the
        // main file load returns null, and in that case the user's queries are dropped too.
        ArrayList<Object> users_vec = _loadXMLFromHomeDir();

        if (null != vec && null != users_vec)
        {
            vec.addAll(users_vec);
        }
        
        // Unchecked cast of the loader's raw list. Its elements may be of any type, which
        // _buildQueryLists sorts out with instanceof.
        return (ArrayList<Object>) vec;
    }

    /**
     * @return - user defined search xml queries from the home directory.
     */
    private ArrayList<Object> _loadXMLFromHomeDir()
    {
        ArrayList<Object> result_vec = new ArrayList<Object>();
        ArrayList<?> temp_vec = null;
        String homeSearch = JNfxRunEnvironment.getUserDir() + "/emc/unisphere/settings/search/";

        // Constructing a File never yields null, so the following check always passes; a missing
        // folder is instead handled by list() returning null.
        File file = new File(homeSearch);
        if (null != file)
        {
            FilenameFilter filter = new FilenameFilter()
            {
                public boolean accept(File dir, String name)
                {
                    // Case-sensitive suffix test, so a file whose name ends in .XML is not loaded.
                    return name.endsWith(".xml");
                }
            };

            // File.list returns null when the path is not a readable directory, and gives names in
            // no guaranteed order, so the order of user queries in the lists can differ between
            // machines.
            String[] files = file.list(filter);

            if (null != files && files.length > 0)
            {
                String fullPath = null;
                String fileName = null;

                for (int i = 0; i < files.length; i++)
                {
                    fileName = files[i];
                    if (null != fileName)
                    {
                        fullPath = homeSearch + fileName;

                        // Each file is loaded on its own; a file whose load returns null adds
                        // nothing, and the remaining files still load.
                        temp_vec = _xmlLoader.loadQueries(fullPath, true);

                        if (null != temp_vec)
                        {
                            // Entries are appended in file order, so queries from several files
                            // end up concatenated in one list.
                            result_vec.addAll(temp_vec);
                        }
                    }
                }
            }
        }

        return result_vec;
    }
    
    /**
     * Writes the query into a file called filename
     * @param q the query
     * @param filename the full path of the file name where the query should be written into
     */
    public void writeQuery(INfxQuery q, String filename)
    {
    	// Delegates entirely to the loader; the output format and any error handling belong to the
    	// loader.
    	_xmlLoader.writeQuery(q, filename);
    }
    
    /**
     * Writes the query into a file
     * @param q the query
     * @param file the file where the query should be written into
     */
    public void writeQuery(INfxQuery q, File file)
    {
    	_xmlLoader.writeQuery(q, file);
    }
    
    /**
     * Writes the queries into a file using the specified target and search order.
     * @param queries The list of INfxQuery that should be serialized.
     * @param target The target to write the queries to.
     * @param order Defines how the target should be interpreted.
     */
    public void writeQuery(INfxQuery []queries, String target, FILE_SEARCH_ORDER order)
    {
    	// The search order is passed through unchanged, so how target is read as a location is
    	// decided by the loader.
    	_xmlLoader.writeQuery(queries, target, order);
    }
    
    /**
     * Loads a file and keeps only its first parsed entry, cast to INfxQuery. Further entries are
     * ignored, and a null load gives null.
     */
    public INfxQuery loadQuery(File file)
    {
        INfxQuery result = null;
        ArrayList<?> list = _xmlLoader.loadQueries(file, true);
        if (list != null)
        {
    		result = (INfxQuery) list.get(0);
        }
    	return result;
    }

    /**
     * String counterpart of the File overload, following the same first-entry rule.
     */
    public INfxQuery loadQuery(String filename)
    {
        INfxQuery result = null;
        ArrayList<?> list = _xmlLoader.loadQueries(filename, true);
        if (list != null)
        {
    		result = (INfxQuery) list.get(0);
        }
    	return result;
    }
    
    /**
     * Returns the loader's raw list as is; nothing from it is added to the manager's lists.
     */
    public ArrayList loadQueries(String file_or_url)
    {
    	return _xmlLoader.loadQueries(file_or_url, true);
    }

    public ArrayList loadQueries(File path)
    {
    	return _xmlLoader.loadQueries(path, true);
    }
    
    /**
     * Sorts the combined parsed list into the three typed lists, keeping the loader's order within
     * each. Entries that are not INfxQuery are skipped, and a query whose type has no case here
     * ends up in no list.
     */
    private void _buildQueryLists()
    {
        ArrayList<?> qList = _loadXML(QUERIES_PATH);
        
        if (null != qList)
        {
            Iterator<?> iter = qList.iterator();
            while (iter.hasNext())
            {
                Object node = iter.next();
                if (node instanceof INfxQuery)
                {
                	INfxQuery q = (INfxQuery)node;
                    // A null type would throw here, since switching on a null enum raises
                    // NullPointerException and stops building the rest of the lists.
                    switch (q.getType())
                    {
                        case USER_QUERY:
                        case CANNED_QUERY:
                        {
                            _cannedQueryList.add(q);
                            break;
                        }
                        case ADV_QUERY:
                        {
                            _advQueryList.add(q);
                            break;
                        }
                        case BASIC_QUERY:
                        {
                            _basicQueryList.add(q);
                            break;
                        }
                    }
                }
            }        
        }
    }
    
    /**
     * Initialize the OR Basic search query from All Basic Search Queries.
     */
    private void _initAnyBasicQuery()
    {
        // add all basic queries to allQueryVector
        ArrayList<INfxQuery> allQueryVector = (ArrayList<INfxQuery>) _basicQueryList.clone();
        // The copy is taken before the combined query is inserted, so its list holds only the
        // existing basic queries and never the combined query itself. ArrayList.clone is shallow,
        // so the copy shares the query objects with _basicQueryList.
        JNfxAnyBasicQuery anyBasicQuery = new JNfxAnyBasicQuery(allQueryVector);
        
        // add the anyBasicQuery as the first element of _basicQueryList
        _basicQueryList.add(0, anyBasicQuery);
    }
    
    /**
     * Looks up a target by object name and returns a clone. An unknown key returns null, and a
     * null key throws because Hashtable rejects null keys.
     */
    public JNfxTargetObject getTargetObject(String key)
    {
        JNfxTargetObject o = _targetObjects.get(key);
        if (o != null)
            o = (JNfxTargetObject)o.clone();
        return o;
    }

    /**
     * Writes every stored target through the persistence manager using the fully-qualified-path
     * search order. The array follows Hashtable iteration order, not the order in which targets
     * were loaded.
     */
    private void saveTargetObjects()
    {
        JNfxTargetObject []array = _targetObjects.values().toArray(new JNfxTargetObject[0]);
        JNfxPersistenceManager.getInstance().save(array, "c:\\temp\\search\\objecttarget.xml", "search/targetObject_mapping.xml", FILE_SEARCH_ORDER.FULLY_QUALIFIED_PATH);
    }
    
    /**
     * Loads all the JNfxTargetObject instances from xml.
     * @return an instance of Hash where the keys are the object names of the target objects
     */
    private Hashtable<String, JNfxTargetObject> _loadTargetObjects()
    {
    	// The loader's list must be non-null because iterator() is called on it directly below.
    	ArrayList<?> targetObjectVector = _xmlLoader.loadTargetObjectsFromXML();
    	Hashtable<String, JNfxTargetObject> targetObjects = null;
    	
    	Iterator iter = targetObjectVector.iterator();
    	
    	targetObjects = new Hashtable<String, JNfxTargetObject>();
    	
    	Object obj;
    	while (iter.hasNext())
    	{
    	    obj = iter.next();
    	    // Non-target entries are skipped. put replaces an earlier target with the same object
    	    // name, and a null object name would throw because Hashtable refuses null keys.
    	    if (obj != null && 
    	    		obj instanceof JNfxTargetObject)
    	    {
    	    	JNfxTargetObject targetObject = (JNfxTargetObject)obj;
    	    	targetObjects.put(targetObject.getObjectName(), targetObject);
    	    }
    	}
    	
    	return targetObjects;
    }
    
    /**
     * extendID contains (class names) of 1) a primary class and 2) 
     * its related classes whose relationship is defined by an assoc. 
     * Given a query, search and return all queries whose id starts with
     * "extends" and contains the id of the given query.
     */
    public INfxQuery[] getRequiredQueries(INfxQuery q)
    {
        // The result begins with a clone of q when that clone succeeds, followed by clones of each
        // extending query found. q must be non-null, since its type is read first.
        ArrayList<INfxQuery> vec = new ArrayList<INfxQuery>();
        
        // Works on copies from getQueryList, so a USER_QUERY searches the canned list, and the
        // entries added below are cloned a second time.
        ArrayList<INfxQuery> targetVec = getQueryList(q.getType());

        try
        {
            // first put the query in the vec.
            INfxQuery query = (INfxQuery) q.clone();
            vec.add(query);
            
            INfxQuery current;
        
            for (int i = 0; i < targetVec.size(); i++)
            {
                current = targetVec.get(i);

                // Matches ids that start with the case-sensitive prefix and contain q's id
                // anywhere. Example: for a q id of EV_LUN, an id extendsEV_LUN matches, while
                // EV_LUN_extends does not because it lacks the prefix. A null id on a list entry
                // throws and ends the scan through the general catch.
                if (current.getId().startsWith(EXTENDS) && current.getId().contains(q.getId()))
                {
                    // a user query only pulls in the extending queries that
                    // carry its own name; other query types pull in all of them.
                    if (q.getType() == QueryType.USER_QUERY)
                    {
                        // Name comparison here uses case-sensitive equals, unlike the
                        // case-insensitive match in findQuery, so names differing only in case are
                        // not pulled in.
                        if (current.getName().equals(q.getName()))
                        {
                            vec.add((INfxQuery) (targetVec.get(i)).clone());
                        }
                    }
                    // this is a canned query or an advanced query
                    else
                    {
                        vec.add((INfxQuery) (targetVec.get(i)).clone());
                    }
                }
            }
        }
        catch (CloneNotSupportedException cloneNotSupportedException)
        {
            // Either failure is logged and ends the loop, but whatever was collected so far is
            // still returned as an array.
            FxCoreLogManager.getInstance().getCoreLogger(
                    getClass().getName()).log(FxCoreLevel.ERROR,
                            "createCurrentQuery Error", cloneNotSupportedException);
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "JNfxSearchBox._onSearchButtonClick()");
        }

        // Sized from the collected list. With no matches and a successful clone of q it has length
        // one, holding only that copy.
        INfxQuery[] returnedQueries = new INfxQuery[vec.size()];
        vec.toArray(returnedQueries);
        
        return returnedQueries;
    }

   /**
    * Load a hard coded set of JNfxTargetObject instances.
    *
    * @return a Hashtable of JNfxTargetObjects
    */
   private Hashtable<String, JNfxTargetObject> _loadTargetObjects(String file)
   {
       // selectable values of the enumerated properties
       JNfxQueryValue[] raidGroupTypes = {new JNfxQueryValue(Integer.valueOf(0)), new JNfxQueryValue(Integer.valueOf(1)),
               new JNfxQueryValue(Integer.valueOf(2)), new JNfxQueryValue(Integer.valueOf(4)),
               new JNfxQueryValue(Integer.valueOf(8)), new JNfxQueryValue(Integer.valueOf(16)),
               new JNfxQueryValue(Integer.valueOf(32)), new JNfxQueryValue(Integer.valueOf(64)),
               new JNfxQueryValue(Integer.valueOf(256))};
       
       // Choice sets are built once and shared by reference among the properties that use them;
       // the numbers are kept exactly as listed.
       JNfxQueryValue[] lunRaidTypes = {new JNfxQueryValue(Integer.valueOf(1)), new JNfxQueryValue(Integer.valueOf(2)),
               new JNfxQueryValue(Integer.valueOf(3)), new JNfxQueryValue(Integer.valueOf(4)),
               new JNfxQueryValue(Integer.valueOf(5)), new JNfxQueryValue(Integer.valueOf(6)),
               new JNfxQueryValue(Integer.valueOf(7)), new JNfxQueryValue(Integer.valueOf(8)),
               new JNfxQueryValue(Integer.valueOf(11))};
       
       // One false and one true value, reused as the choice set of every boolean property that
       // takes one; EV_Device.isFaulted is given null instead.
       JNfxQueryValue falseBoolean = new JNfxQueryValue(new Boolean(false));
       JNfxQueryValue trueBoolean = new JNfxQueryValue(new Boolean(true));
       JNfxQueryValue[] booleanValues = {falseBoolean, trueBoolean};
       
       JNfxQueryValue[] driveTypes = {new JNfxQueryValue(Integer.valueOf(0)), new JNfxQueryValue(Integer.valueOf(1)),
               new JNfxQueryValue(Integer.valueOf(2)), new JNfxQueryValue(Integer.valueOf(3)),
               new JNfxQueryValue(Integer.valueOf(4)), new JNfxQueryValue(Integer.valueOf(5))};
       
       // target object
       JNfxObjectProperty target_objParam_lun_name = new JNfxObjectProperty("EV_LUN.Name", "String", null, UNIT.UNIT_NA, true);
       // Each property's name string is also its key in target_list below, so two properties with
       // the same name would collapse into one entry.
       JNfxObjectProperty target_objParam_lun_raid_type = new JNfxObjectProperty("EV_LUN.RAIDType", "raidtype", lunRaidTypes, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_lun_capacity = new JNfxObjectProperty("EV_LUN.Capacity", "int", null, UNIT.UNIT_BLOCK, true);
       JNfxObjectProperty target_objParam_lun_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_LUN) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA,false);
       JNfxObjectProperty target_objParam_lun_objectType = new JNfxObjectProperty("EV_LUN.ObjectType","int", null, UNIT.UNIT_NA, false);
       

       // A fresh Hashtable per target keeps one target's properties out of the next. values() is
       // then copied to an array whose order follows Hashtable iteration, not the order of the put
       // calls.
       Hashtable<String, JNfxObjectProperty> target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_lun_name.getPropertyName(), target_objParam_lun_name);
       target_list.put(target_objParam_lun_raid_type.getPropertyName(), target_objParam_lun_raid_type);
       target_list.put(target_objParam_lun_capacity.getPropertyName(), target_objParam_lun_capacity);
       target_list.put(target_objParam_lun_instanceName.getPropertyName(), target_objParam_lun_instanceName);
       target_list.put(target_objParam_lun_objectType.getPropertyName(),target_objParam_lun_objectType);

       // The array is taken at this point, so reassigning the lun property variables below for
       // EV_ConcreteLU does not alter this target.
       JNfxTargetObject lun_target_object = new JNfxTargetObject("EV_LUN",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       // target object
       target_objParam_lun_name = new JNfxObjectProperty("EV_ConcreteLU.Name", "String", null, UNIT.UNIT_NA, true);
       // Reuses the variable names of the EV_LUN block for EV_ConcreteLU; only Name, InstanceName,
       // ObjectType and Capacity are given, with no RAID type property.
       target_objParam_lun_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_ConcreteLU) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);
       target_objParam_lun_objectType = new JNfxObjectProperty("EV_ConcreteLU.ObjectType","int", null, UNIT.UNIT_NA, false);
       target_objParam_lun_capacity = new JNfxObjectProperty("EV_ConcreteLU.Capacity", "int", null, UNIT.UNIT_BLOCK, true);

       // A new table again; reusing the EV_LUN table would have carried its RAID type property
       // into this target.
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_lun_name.getPropertyName(), target_objParam_lun_name);
       target_list.put(target_objParam_lun_instanceName.getPropertyName(), target_objParam_lun_instanceName);
       target_list.put(target_objParam_lun_objectType.getPropertyName(), target_objParam_lun_objectType);
       target_list.put(target_objParam_lun_capacity.getPropertyName(), target_objParam_lun_capacity);

       JNfxTargetObject concrete_lu_target_object = new JNfxTargetObject("EV_ConcreteLU",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       
       // Server target with eight properties: host name, IP address, two counts, two booleans with
       // the shared true/false choices, InstanceName and ObjectType.
       JNfxObjectProperty target_objParam_server_hostname = new JNfxObjectProperty("EV_Server.HostName", "String", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_server_ipaddress = new JNfxObjectProperty("EV_Server.IPAddress","String", null,UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_server_numberOfLuns = new JNfxObjectProperty("EV_Server.NumberOfLUNs","int", null,UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_server_NumberOfMS = new JNfxObjectProperty("EV_Server.NumberManagedSubsystems", "int", null, UNIT.UNIT_NA, true);

       JNfxObjectProperty target_objParam_server_TypeOfConnection = new JNfxObjectProperty("EV_Server.IsDMFArrayInitiatorRecord","boolean",booleanValues, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_server_isExpandable = new JNfxObjectProperty("EV_Server.IsExpandable","boolean",booleanValues, UNIT.UNIT_NA, false);
        
       JNfxObjectProperty target_objParam_server_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_Server) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_server_objectType = new JNfxObjectProperty("EV_Server.ObjectType","int", null, UNIT.UNIT_NA, false);

       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_server_hostname.getPropertyName(), target_objParam_server_hostname);
       target_list.put(target_objParam_server_ipaddress.getPropertyName(), target_objParam_server_ipaddress);
       target_list.put(target_objParam_server_numberOfLuns.getPropertyName(), target_objParam_server_numberOfLuns);
       target_list.put(target_objParam_server_NumberOfMS.getPropertyName(), target_objParam_server_NumberOfMS);
       target_list.put(target_objParam_server_TypeOfConnection.getPropertyName(),target_objParam_server_TypeOfConnection);
       target_list.put(target_objParam_server_isExpandable.getPropertyName(), target_objParam_server_isExpandable);
       target_list.put(target_objParam_server_instanceName.getPropertyName(),target_objParam_server_instanceName);
       target_list.put(target_objParam_server_objectType.getPropertyName(),target_objParam_server_objectType);

       JNfxTargetObject server_target_object = new JNfxTargetObject("EV_Server",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       // Disk target with eight properties; DriveType gets the six-value driveTypes choice set and
       // isFaulted the shared boolean one.
       JNfxObjectProperty target_objParam_device_name = new JNfxObjectProperty("EV_DiskDevice.Name", "String", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_device_capacity = new JNfxObjectProperty("EV_DiskDevice.Capacity", "int", null, UNIT.UNIT_MEGABYTE, true);
       JNfxObjectProperty target_objParam_device_speed = new JNfxObjectProperty("EV_DiskDevice.CurrentSpeed", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_device_faulted = new JNfxObjectProperty("EV_DiskDevice.isFaulted", "boolean", booleanValues, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_device_vendor = new JNfxObjectProperty("EV_DiskDevice.Vendor", "String", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_device_type = new JNfxObjectProperty("EV_DiskDevice.DriveType", "raidtype", driveTypes, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_device_rgid = new JNfxObjectProperty("EV_DiskDevice.RAIDGroupID", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_device_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_DiskDevice) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);

       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_device_name.getPropertyName(), target_objParam_device_name);
       target_list.put(target_objParam_device_capacity.getPropertyName(), target_objParam_device_capacity);
       target_list.put(target_objParam_device_speed.getPropertyName(), target_objParam_device_speed);
       target_list.put(target_objParam_device_faulted.getPropertyName(), target_objParam_device_faulted);
       target_list.put(target_objParam_device_vendor.getPropertyName(), target_objParam_device_vendor);
       target_list.put(target_objParam_device_type.getPropertyName(), target_objParam_device_type);
       target_list.put(target_objParam_device_rgid.getPropertyName(), target_objParam_device_rgid);
       target_list.put(target_objParam_device_instanceName.getPropertyName(), target_objParam_device_instanceName);

       JNfxTargetObject device_target_object = new JNfxTargetObject("EV_DiskDevice",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));

       // RAID group target with six properties. RAIDType uses raidGroupTypes, a different set from
       // the lunRaidTypes used by EV_LUN.RAIDType.
       JNfxObjectProperty target_objParam_raidgroup_id = new JNfxObjectProperty("EV_RAIDGroup.RAIDGroupID", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_raidgroup_freespace = new JNfxObjectProperty("EV_RAIDGroup.RGFreeSpace", "int", null, UNIT.UNIT_BLOCK, true);
       JNfxObjectProperty target_objParam_raidgroup_raidType = new JNfxObjectProperty("EV_RAIDGroup.RAIDType", "raidtype", raidGroupTypes, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_raidgroup_numLuns = new JNfxObjectProperty("EV_RAIDGroup.NumberOfLUNs", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_raidgroup_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_RAIDGroup) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_raidgroup_segmentSize = new JNfxObjectProperty("EV_RAIDGroup.LargestUnboundSegmentSize", "int", null, UNIT.UNIT_BLOCK, true);


       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_raidgroup_id.getPropertyName(), target_objParam_raidgroup_id);
       target_list.put(target_objParam_raidgroup_freespace.getPropertyName(),target_objParam_raidgroup_freespace);
       target_list.put(target_objParam_raidgroup_raidType.getPropertyName(), target_objParam_raidgroup_raidType);
       target_list.put(target_objParam_raidgroup_numLuns.getPropertyName(), target_objParam_raidgroup_numLuns);
       target_list.put(target_objParam_raidgroup_instanceName.getPropertyName(), target_objParam_raidgroup_instanceName);
       target_list.put(target_objParam_raidgroup_segmentSize.getPropertyName(), target_objParam_raidgroup_segmentSize);

       JNfxTargetObject raidgroup_target_object = new JNfxTargetObject("EV_RAIDGroup",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       // Snap session target with five properties; SessionName, not Name, is its name property.
       JNfxObjectProperty target_objParam_session_name = new JNfxObjectProperty("NaviSnap_Session.SessionName", "String", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_session_increment = new JNfxObjectProperty("NaviSnap_Session.isIncremental", "boolean", booleanValues, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_session_objectType = new JNfxObjectProperty("NaviSnap_Session.ObjectType", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_session_numOfLuns = new JNfxObjectProperty("NaviSnap_Session.NumberOfLUNs", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_session_instanceName = new JNfxObjectProperty("OBJECTPATH(NaviSnap_Session) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);

       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_session_name.getPropertyName(), target_objParam_session_name);
       target_list.put(target_objParam_session_objectType.getPropertyName(), target_objParam_session_objectType);
       target_list.put(target_objParam_session_increment.getPropertyName(), target_objParam_session_increment);
       target_list.put(target_objParam_session_numOfLuns.getPropertyName(), target_objParam_session_numOfLuns);
       target_list.put(target_objParam_session_instanceName.getPropertyName(), target_objParam_session_instanceName);
       
       JNfxTargetObject session_target_object = new JNfxTargetObject("NaviSnap_Session",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));

       // EV_Subsystem gets a single Name property, which many of the queries below select for
       // display.
       JNfxObjectProperty target_objParam_subsystem_name = new JNfxObjectProperty("EV_Subsystem.Name", "String", null, UNIT.UNIT_NA, true);

       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_subsystem_name.getPropertyName(), target_objParam_subsystem_name);
       
       JNfxTargetObject subsystem_target_object = new JNfxTargetObject("EV_Subsystem",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       // Virtual array target with six properties; VAType is the property that basicStorageGroup
       // and advStorageGroup filter on.
       JNfxObjectProperty target_objParam_dearrayvolume_name = new JNfxObjectProperty("EV_VirtualArray.Name", "String", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_dearrayvolume_VAType = new JNfxObjectProperty("EV_VirtualArray.VAType", "int", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_dearrayvolume_NumberOfLUs = new JNfxObjectProperty("EV_VirtualArray.NumberOfLUs", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_dearrayvolume_NumberOfEVServers = new JNfxObjectProperty("EV_VirtualArray.NumberOfEVServers", "int", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_dearrayvolume_ObjectType = new JNfxObjectProperty("EV_VirtualArray.ObjectType","int", null, UNIT.UNIT_NA, false);       
       JNfxObjectProperty target_objParam_dearrayvolume_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_VirtualArray) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);

       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_dearrayvolume_instanceName.getPropertyName(), target_objParam_dearrayvolume_instanceName);
       target_list.put(target_objParam_dearrayvolume_name.getPropertyName(), target_objParam_dearrayvolume_name);
       target_list.put(target_objParam_dearrayvolume_ObjectType.getPropertyName(), target_objParam_dearrayvolume_ObjectType);
       target_list.put(target_objParam_dearrayvolume_VAType.getPropertyName(), target_objParam_dearrayvolume_VAType);
       target_list.put(target_objParam_dearrayvolume_NumberOfEVServers.getPropertyName(), target_objParam_dearrayvolume_NumberOfEVServers);
       target_list.put(target_objParam_dearrayvolume_NumberOfLUs.getPropertyName(), target_objParam_dearrayvolume_NumberOfLUs);


       JNfxTargetObject dearray_volume_target_object = new JNfxTargetObject("EV_VirtualArray",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));

       // Link targets such as EV_HasFeature carry only firstref and secondref, typed "class"; the
       // storage-group and meta-LUN queries compare these against OBJECTPATH expressions.
       JNfxObjectProperty target_objParam_hashfeature_firstref = new JNfxObjectProperty("EV_HasFeature.firstref", "class", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_hasfeature_secondref = new JNfxObjectProperty("EV_HasFeature.secondref", "class", null, UNIT.UNIT_NA, false);
       
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_hashfeature_firstref.getPropertyName(), target_objParam_hashfeature_firstref);
       target_list.put(target_objParam_hasfeature_secondref.getPropertyName(), target_objParam_hasfeature_secondref);
       
       JNfxTargetObject hasfeature_object = new JNfxTargetObject("EV_HasFeature",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       JNfxObjectProperty target_objParam_virtualarray_hasconcreteLU_firstref = new JNfxObjectProperty("EV_HasConcreteLU.firstref", "class", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_virtualarray_hasconcreteLU_secondref = new JNfxObjectProperty("EV_HasConcreteLU.secondref", "class", null, UNIT.UNIT_NA, false);
       
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_virtualarray_hasconcreteLU_firstref.getPropertyName(), target_objParam_virtualarray_hasconcreteLU_firstref);
       target_list.put(target_objParam_virtualarray_hasconcreteLU_secondref.getPropertyName(), target_objParam_virtualarray_hasconcreteLU_secondref);
       
       JNfxTargetObject hasconcreteLU_object = new JNfxTargetObject("EV_HasConcreteLU",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       JNfxObjectProperty target_objParam_has_virtual_array_firstref = new JNfxObjectProperty("EV_HasVirtualArray.firstref", "class", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_has_virtual_array_secondref = new JNfxObjectProperty("EV_HasVirtualArray.secondref", "class", null, UNIT.UNIT_NA, false);
       
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_has_virtual_array_firstref.getPropertyName(), target_objParam_has_virtual_array_firstref);
       target_list.put(target_objParam_has_virtual_array_secondref.getPropertyName(), target_objParam_has_virtual_array_secondref);
       
       JNfxTargetObject has_virtual_array_object = new JNfxTargetObject("EV_HasVirtualArray",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       
       // Single-property targets for the virtual array feature and the SP subsystem, each built
       // with its own new table.
       JNfxObjectProperty target_objParam_virtualarray_feature_featurename = new JNfxObjectProperty("EV_VirtualArrayFeature.FeatureName", "class", null, UNIT.UNIT_NA, false);
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_virtualarray_feature_featurename.getPropertyName(), target_objParam_virtualarray_feature_featurename);
       JNfxTargetObject virtualarray_feature_object = new JNfxTargetObject("EV_VirtualArrayFeature",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       JNfxObjectProperty target_objParam_sp_subsystem_name = new JNfxObjectProperty("EV_SPSubsytem.Name", "class", null, UNIT.UNIT_NA, false);
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_sp_subsystem_name.getPropertyName(), target_objParam_sp_subsystem_name);
       JNfxTargetObject sp_subsystem_object = new JNfxTargetObject("EV_SPSubsystem",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));
       
       // Root EV_Device target; its isFaulted property has no choice set, unlike
       // EV_DiskDevice.isFaulted.
       JNfxObjectProperty target_objParam_root_instanceName = new JNfxObjectProperty("OBJECTPATH(EV_Device) AS InstanceName", "InstanceName", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_root_name = new JNfxObjectProperty("EV_Device.Name", "String", null, UNIT.UNIT_NA, true);
       JNfxObjectProperty target_objParam_root_ObjectType = new JNfxObjectProperty("EV_Device.ObjectType","int", null, UNIT.UNIT_NA, false);
       JNfxObjectProperty target_objParam_root_isFaulted = new JNfxObjectProperty("EV_Device.isFaulted", "boolean", null, UNIT.UNIT_NA, true);       
       target_list = new Hashtable<String, JNfxObjectProperty>();
       target_list.put(target_objParam_root_instanceName.getPropertyName(), target_objParam_root_instanceName);
       target_list.put(target_objParam_root_name.getPropertyName(), target_objParam_root_name);
       target_list.put(target_objParam_root_ObjectType.getPropertyName(), target_objParam_root_ObjectType);
       target_list.put(target_objParam_root_isFaulted.getPropertyName(), target_objParam_root_isFaulted);
       JNfxTargetObject rootNode_object = new JNfxTargetObject("EV_Device",target_list.values().toArray(new JNfxObjectProperty[target_list.size()]));

       // All fourteen targets keyed by object name, the same keying _loadTargetObjects() uses, so
       // lookups by name behave the same whichever method fills _targetObjects.
       Hashtable<String, JNfxTargetObject> result = new Hashtable<String, JNfxTargetObject>();
       
       result.put(lun_target_object.getObjectName(), lun_target_object);
       result.put(server_target_object.getObjectName(), server_target_object);
       result.put(device_target_object.getObjectName(), device_target_object);
       result.put(subsystem_target_object.getObjectName(), subsystem_target_object);
       result.put(concrete_lu_target_object.getObjectName(), concrete_lu_target_object);
       result.put(raidgroup_target_object.getObjectName(), raidgroup_target_object);
       result.put(rootNode_object.getObjectName(), rootNode_object);
       result.put(dearray_volume_target_object.getObjectName(), dearray_volume_target_object);
       result.put(hasfeature_object.getObjectName(), hasfeature_object);
       result.put(has_virtual_array_object.getObjectName(), has_virtual_array_object);
       result.put(virtualarray_feature_object.getObjectName(), virtualarray_feature_object);
       result.put(session_target_object.getObjectName(), session_target_object);
       result.put(hasconcreteLU_object.getObjectName(), hasconcreteLU_object);
       result.put(sp_subsystem_object.getObjectName(), sp_subsystem_object);       

       return result;
   }    
    
    
    /**
     * Returns the code-built list from _buildQueries without reading any file.
     */
    private ArrayList<Object> _loadXML()
    {
        // build the hard coded queries
        return _buildQueries();

    }
    

    /**
     * Builds thirteen queries in a fixed order: five basic, three canned and five advanced.
     * Several share a name across types, such as LUN_QUERY_NAME for basicLUN and advLUN, and are
     * told apart by id and type.
     */
    private ArrayList<Object> _buildQueries()
    {
        ArrayList<Object> queryList = new ArrayList<Object>();
        INfxQuery q;
        
        q = basicLUN();
        queryList.add(q);
        
        q = basicMetaLUN();
        queryList.add(q);

        q = basicStorageGroup();
        queryList.add(q);

        q = preDefRGbyCapacity();
        queryList.add(q);

        q = preDefFaultyDevs();
        queryList.add(q);

        q = preDefDiskbyDT();
        queryList.add(q);

        q = advLUN();
        queryList.add(q);

        q = advDisk();
        queryList.add(q);
        
        q = basicHost();
        queryList.add(q);

        q = advHost();
        queryList.add(q);

        q = basicSnapSession();
        queryList.add(q);
        
        // Advanced Queries for MetaLUN and Storage Group.
        q = advMetaLUN();
        queryList.add(q);
        
        q = advStorageGroup();
        queryList.add(q);

        return queryList;
    }

    /**
     * 
     * <?xml version="1.0" ?> 
     * <Object name="LUN_QUERY_NAME" 
     * description="" 
     * action="" 
     * id = "EV_LUN" 
     * type="BASIC_QUERY">
     * <select> 
     *      <select-property display="false" name="OBJECTPATH(EV_LUN) AS InstanceName" />
     *      <select-property display="true" name="EV_LUN.Name" />
     *      <select-property display="true" name="EV_LUN.ObjectType" />
     *      <select-property display="false" name="EV_LUN.RAIDType" /> 
     *      <select-property display="true" name="EV_Subsystem.Name" /> 
     * </select> 
     * <from> 
     *      <from-wrapper display="true" name="EV_LUN" /> 
     *      <from-wrapper display="false" name="EV_Subsystem" /> 
     * </from> 
     * <where> 
     *      <query-criteria display="true" id="name" name="EV_LUN.Name" operator="like" unit="NA" value="" /> 
     * </where> 
     * </Object>
     */
    private INfxQuery basicLUN()
    {
        JNfxQuery q;
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        // InstanceName and RAIDType are selected with display false, while Name, ObjectType and
        // the subsystem name are marked for display.
        selectProperty1.setPropertyKey("OBJECTPATH(EV_LUN) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_LUN.Name");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_LUN.ObjectType");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty8 = new JNfxSelectProperty();
        selectProperty8.setPropertyKey("EV_LUN.RAIDType");
        selectProperty8.setDisplay(false);
        select.add(selectProperty8);
        JNfxSelectProperty selectProperty7 = new JNfxSelectProperty();
        selectProperty7.setPropertyKey("EV_Subsystem.Name");
        selectProperty7.setDisplay(true);
        select.add(selectProperty7);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_LUN");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        // EV_Subsystem is listed as a second, non-displayed source next to the displayed EV_LUN.
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_Subsystem");
        from.add(fromwrapper2);
        
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(true);
        query_criteria1.setId("name");
        query_criteria1.setObjParamKey("EV_LUN.Name");
        // The single criterion starts with an empty value and the like operator. Its id "name" is
        // the same id used by the name criteria of the other basic queries built here.
        query_criteria1.setValue(new JNfxQueryValue(""));
        query_criteria1.setUnit(UNIT.UNIT_NA);
        query_criteria1.setOperator(new JNfxQueryOperator("like"));
        where.add(query_criteria1);
        
        q = new JNfxQuery();
        // The name is shared with advLUN, while the id EV_LUN is unique among the code-built
        // queries.
        q.setName("LUN_QUERY_NAME");
        q.setId("EV_LUN");
        q.setType(QueryType.BASIC_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }
    
    
    /**
     * Builds the METALUN_QUERY_NAME basic query over EV_ConcreteLU, linked to EV_SPSubsystem
     * through EV_HasConcreteLU. Two hidden criteria set the link's firstref to the SP subsystem
     * path and its secondref to the concrete LU path, and a visible like criterion matches the
     * name.
     */
    private INfxQuery basicMetaLUN()
    {
        JNfxQuery q;
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_ConcreteLU) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_ConcreteLU.Name");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_ConcreteLU.ObjectType");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty7 = new JNfxSelectProperty();
        selectProperty7.setPropertyKey("EV_Subsystem.Name");
        selectProperty7.setDisplay(true);
        select.add(selectProperty7);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_ConcreteLU");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_SPSubsystem");
        from.add(fromwrapper2);
        JNfxFromWrapper fromwrapper3 = new JNfxFromWrapper();
        fromwrapper3.setDisplay(false);
        fromwrapper3.setTargetKey("EV_HasConcreteLU");
        from.add(fromwrapper3);
        JNfxFromWrapper fromwrapper4 = new JNfxFromWrapper();
        fromwrapper4.setDisplay(false);
        fromwrapper4.setTargetKey("EV_Subsystem");
        from.add(fromwrapper4);

        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();        
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(false);
        query_criteria1.setId("ev_hasconcreteLU_firstref");
        query_criteria1.setObjParamKey("EV_HasConcreteLU.firstref");
        query_criteria1.setValue(new JNfxQueryValue("OBJECTPATH(EV_SPSubsystem)"));
        // One "=" operator object is shared by both link criteria.
        JNfxQueryOperator operator = new JNfxQueryOperator("=");
        query_criteria1.setOperator(operator);
        query_criteria1.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria1);
        
        JNfxQueryCriteria query_criteria2 = new JNfxQueryCriteria();
        query_criteria2.setDisplay(false);
        query_criteria2.setId("ev_hasconcreteLU_secondref");
        query_criteria2.setObjParamKey("EV_HasConcreteLU.secondref");
        query_criteria2.setValue(new JNfxQueryValue("OBJECTPATH(EV_ConcreteLU)"));
        query_criteria2.setOperator(operator);
        query_criteria2.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria2);        
        
        // Only this third criterion is displayed; the two link criteria stay hidden with display
        // false.
        JNfxQueryCriteria query_criteria3 = new JNfxQueryCriteria();
        query_criteria3.setDisplay(true);
        query_criteria3.setId("name");
        query_criteria3.setObjParamKey("EV_ConcreteLU.Name");
        query_criteria3.setValue(new JNfxQueryValue(""));
        query_criteria3.setOperator(new JNfxQueryOperator("like"));
        query_criteria3.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria3);
        
        q = new JNfxQuery();
        q.setName("METALUN_QUERY_NAME");
        q.setId("metaLun_by_name");
        q.setType(QueryType.BASIC_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }
    

// SELECT 
// OBJECTPATH(EV_VirtualArray) AS InstanceName,
// EV_VirtualArray.Name,
// EV_VirtualArray.ObjectType,
// EV_VirtualArray.VAType,
// EV_Subsystem.Name 
// FROM 
// EV_HasFeature,
// EV_VirtualArrayFeature,
// EV_HasVirtualArray,
// EV_VirtualArray,
// EV_Subsystem
// WHERE 
// EV_HasFeature.firstref = OBJECTPATH(EV_Subsystem)
// AND
// EV_HasFeature.secondref = OBJECTPATH(EV_VirtualArrayFeature)
// AND
// EV_HasVirtualArray.firstref = OBJECTPATH(EV_VirtualArrayFeature)
// AND
// EV_HasVirtualArray.secondref = OBJECTPATH(EV_VirtualArray)
// AND 
// EV_VirtualArray.VAType = 3
// AND
// EV_VirtualArray.Name like <name>
  private INfxQuery basicStorageGroup()
  {
      JNfxQuery q;
      ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
      JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
      selectProperty1.setPropertyKey("OBJECTPATH(EV_VirtualArray) AS InstanceName");
      selectProperty1.setDisplay(false);
      select.add(selectProperty1);
      JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
      selectProperty2.setPropertyKey("EV_VirtualArray.Name");
      selectProperty2.setDisplay(true);
      select.add(selectProperty2);
      JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
      selectProperty3.setPropertyKey("EV_VirtualArray.ObjectType");
      selectProperty3.setDisplay(true);
      select.add(selectProperty3);
      JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
      selectProperty4.setPropertyKey("EV_VirtualArray.VAType");
      selectProperty4.setDisplay(false);
      select.add(selectProperty4);
      JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
      selectProperty5.setPropertyKey("EV_Subsystem.Name");
      selectProperty5.setDisplay(true);
      select.add(selectProperty5);
      
      ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
      JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
      fromWrapper1.setDisplay(false);
      fromWrapper1.setTargetKey("EV_HasFeature");
      from.add(fromWrapper1);
      JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
      fromwrapper2.setDisplay(false);
      fromwrapper2.setTargetKey("EV_VirtualArrayFeature");
      from.add(fromwrapper2);
      JNfxFromWrapper fromwrapper3 = new JNfxFromWrapper();
      fromwrapper3.setDisplay(false);
      fromwrapper3.setTargetKey("EV_HasVirtualArray");
      from.add(fromwrapper3);
      JNfxFromWrapper fromwrapper4 = new JNfxFromWrapper();
      fromwrapper4.setDisplay(true);
      fromwrapper4.setTargetKey("EV_VirtualArray");
      from.add(fromwrapper4);
      JNfxFromWrapper fromwrapper5 = new JNfxFromWrapper();
      fromwrapper5.setDisplay(false);
      fromwrapper5.setTargetKey("EV_Subsystem");
      from.add(fromwrapper5);
      
      // The five hidden criteria, all with empty ids, share one "=" operator; only the sixth, with
      // id name and the like operator, is displayed.
      ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
      JNfxQueryOperator equalRelOperator = new JNfxQueryOperator("=");
      JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
      query_criteria1.setDisplay(false);
      query_criteria1.setId("");
      query_criteria1.setObjParamKey("EV_HasFeature.firstref");
      query_criteria1.setOperator(equalRelOperator);
      query_criteria1.setValue(new JNfxQueryValue("OBJECTPATH(EV_Subsystem)"));      
      query_criteria1.setUnit(UNIT.UNIT_NA);
      where.add(query_criteria1);

      JNfxQueryCriteria query_criteria2 = new JNfxQueryCriteria();
      query_criteria2.setDisplay(false);
      query_criteria2.setId("");
      query_criteria2.setObjParamKey("EV_HasFeature.secondref");
      query_criteria2.setOperator(equalRelOperator);
      query_criteria2.setValue(new JNfxQueryValue("OBJECTPATH(EV_VirtualArrayFeature)"));
      query_criteria2.setUnit(UNIT.UNIT_NA);
      where.add(query_criteria2);

      JNfxQueryCriteria query_criteria3 = new JNfxQueryCriteria();
      query_criteria3.setDisplay(false);
      query_criteria3.setId("");
      query_criteria3.setObjParamKey("EV_HasVirtualArray.firstref");
      query_criteria3.setOperator(equalRelOperator);
      query_criteria3.setValue(new JNfxQueryValue("OBJECTPATH(EV_VirtualArrayFeature)"));
      query_criteria3.setUnit(UNIT.UNIT_NA);
      where.add(query_criteria3);

      JNfxQueryCriteria query_criteria4 = new JNfxQueryCriteria();
      query_criteria4.setDisplay(false);
      query_criteria4.setId("");
      query_criteria4.setObjParamKey("EV_HasVirtualArray.secondref");
      query_criteria4.setOperator(equalRelOperator);
      query_criteria4.setValue(new JNfxQueryValue("OBJECTPATH(EV_VirtualArray)"));
      query_criteria4.setUnit(UNIT.UNIT_NA);
      where.add(query_criteria4);

      JNfxQueryCriteria query_criteria5 = new JNfxQueryCriteria();
      query_criteria5.setDisplay(false);
      query_criteria5.setId("");
      query_criteria5.setObjParamKey("EV_VirtualArray.VAType");
      query_criteria5.setOperator(equalRelOperator);
      // Compared against an Integer object, while the four link criteria above compare against
      // OBJECTPATH strings.
      query_criteria5.setValue(new JNfxQueryValue(Integer.valueOf(3)));
      query_criteria5.setUnit(UNIT.UNIT_NA);
      where.add(query_criteria5);
      
      JNfxQueryCriteria query_criteria6 = new JNfxQueryCriteria();
      query_criteria6.setDisplay(true);
      query_criteria6.setId("name");
      query_criteria6.setObjParamKey("EV_VirtualArray.Name");
      query_criteria6.setOperator(new JNfxQueryOperator("like"));
      query_criteria6.setValue(new JNfxQueryValue(""));
      query_criteria6.setUnit(UNIT.UNIT_NA);
      where.add(query_criteria6);
      
      q = new JNfxQuery();
      q.setName("SG_QUERY_NAME");
      q.setId("storage_group_by_name");
      q.setType(QueryType.BASIC_QUERY);
      q.setSelect(select);
      q.setFrom(from);
      q.setWhere(where);
      
      return q;
  }
    
    /**
     * 
     * <?xml version="1.0" ?> 
     * <Object name="RAID_GROUP_BY_CAPACITY_QUERY_NAME" 
     * description="" 
     * action="" 
     * id = "raidgroup_by_capacity" 
     * type="CANNED_QUERY">
     * <select> 
     *      <select-property display="false" name="OBJECTPATH(EV_RAIDGroup) AS InstanceName" />
     *      <select-property display="true" name="EV_RAIDGroup.RAIDGroupID" />
     *      <select-property display="true" name="EV_RAIDGroup.RGFreeSpace" />
     *      <select-property display="true" name="EV_RAIDGroup.RAIDType" /> 
     *      <select-property display="true" name="EV_RAIDGroup.NumberOfLUNs" />
     *      <select-property display="true" name="EV_Subsystem.Name" />
     * </select> 
     * <from> 
     *      <from-wrapper display="true" name="EV_RAIDGroup" /> 
     *      <from-wrapper display="false" name="EV_Subsystem" /> 
     * </from> 
     * <where> 
     *      <query-criteria display="true" id="free_space" name="EV_RAIDGroup.RGFreeSpace" operator=">" unit="GigaByte" value="20971520" /> 
     * </where> 
     * </Object>
     */
    
    private INfxQuery preDefRGbyCapacity()
    {
        JNfxQuery q;

        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_RAIDGroup) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
        selectProperty2.setPropertyKey("EV_RAIDGroup.RAIDGroupID");
        selectProperty2.setDisplay(true);
        select.add(selectProperty2);
        JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
        selectProperty3.setPropertyKey("EV_RAIDGroup.RGFreeSpace");
        selectProperty3.setDisplay(true);
        select.add(selectProperty3);
        JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
        selectProperty4.setPropertyKey("EV_RAIDGroup.RAIDType");
        selectProperty4.setDisplay(true);
        select.add(selectProperty4);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_RAIDGroup.NumberOfLUNs");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_Subsystem.Name");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_RAIDGroup");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_Subsystem");
        from.add(fromwrapper2);
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(true);
        query_criteria1.setId("free_space");
        query_criteria1.setObjParamKey("EV_RAIDGroup.RGFreeSpace");
        // 20480 * 1024 gives 20971520, the same number as the value in the javadoc, paired with
        // the GIGABYTE unit; any conversion between that unit and the stored number happens
        // outside this method.
        query_criteria1.setValue(new JNfxQueryValue(Integer.valueOf(20480*1024)));
        query_criteria1.setUnit(UNIT.UNIT_GIGABYTE);
        query_criteria1.setOperator(new JNfxQueryOperator(">"));
        where.add(query_criteria1);
        
        q = new JNfxQuery();
        q.setName("RAID_GROUP_BY_CAPACITY_QUERY_NAME");
        q.setId("raidgroup_by_capacity");
        q.setType(QueryType.CANNED_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }

    
    /**
     * <?xml version="1.0" ?> 
     * <Object name="FAULTY_DEVICE_QUERY_NAME" 
     * description="" 
     * action="" 
     * id = "EV_Device" 
     * type="CANNED_QUERY">
     * <select> 
     *      <select-property display="false" name="OBJECTPATH(EV_Device) AS InstanceName" />
     *      <select-property display="true" name="EV_Device.Name" />
     *      <select-property display="true" name="EV_Device.ObjectType" />
     *      <select-property display="true" name="EV_Subsystem.Name" /> 
     * </select> 
     * <from> 
     *      <from-wrapper display="true" name="EV_Device" /> 
     *      <from-wrapper display="false" name="EV_Subsystem" /> 
     * </from> 
     * <where> 
     *      <query-criteria display="true" id="faulted" name="EV_Device.isFaulted" operator="=" unit="NA" value="true" /> 
     * </where> 
     * </Object>
     */
    private INfxQuery preDefFaultyDevs()
    {
        JNfxQuery q;

        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_Device) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
        selectProperty2.setPropertyKey("EV_Device.Name");
        selectProperty2.setDisplay(true);
        select.add(selectProperty2);
        JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
        selectProperty3.setPropertyKey("EV_Device.ObjectType");
        selectProperty3.setDisplay(true);
        select.add(selectProperty3);
        JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
        selectProperty4.setPropertyKey("EV_Subsystem.Name");
        selectProperty4.setDisplay(true);
        select.add(selectProperty4);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_Device");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_Subsystem");
        from.add(fromwrapper2);
        
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(true);
        query_criteria1.setId("faulted");
        query_criteria1.setObjParamKey("EV_Device.isFaulted");
        // The value is the string "true", not a Boolean object like the choice values attached to
        // the boolean target properties.
        query_criteria1.setValue(new JNfxQueryValue("true"));
        query_criteria1.setOperator(new JNfxQueryOperator("="));
        query_criteria1.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria1);
        
        q = new JNfxQuery();
        q.setName("FAULTY_DEVICE_QUERY_NAME");
        q.setId("EV_Device");
        q.setType(QueryType.CANNED_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }
    
    /**
     * <?xml version="1.0" ?> 
     * <Object name="DISKDEVICE_BY_DRIVETYPE_QUERY_NAME" 
     * description="" 
     * action="" 
     * id = "diskdevice_by_drivetype" 
     * type="CANNED_QUERY">
     * <select> 
     * <select-property display="false" name="OBJECTPATH(EV_DiskDevice) AS InstanceName" />
     * <select-property display="true" name="EV_DiskDevice.Name" />
     * <select-property display="true" name="EV_DiskDevice.Capacity" />
     * <select-property display="true" name="EV_DiskDevice.RAIDGroupID" />
     * <select-property display="true" name="EV_DiskDevice.DriveType" />
     * <select-property display="true" name="EV_Subsystem.Name" /> 
     * </select> 
     * <from> 
     * <from-wrapper display="true" name="EV_DiskDevice" /> 
     * <from-wrapper display="false" name="EV_Subsystem" /> 
     * </from> 
     * <where> 
     * <query-criteria display="true" id="drivetype" name="EV_DiskDevice.DriveType" operator="=" unit="NA" value="0" /> 
     * </where> 
     * </Object>
     */
    private INfxQuery preDefDiskbyDT()
    {
        JNfxQuery q;

        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_DiskDevice) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
        selectProperty2.setPropertyKey("EV_DiskDevice.Name");
        selectProperty2.setDisplay(true);
        select.add(selectProperty2);
        JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
        selectProperty3.setPropertyKey("EV_DiskDevice.Capacity");
        selectProperty3.setDisplay(true);
        select.add(selectProperty3);
        JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
        selectProperty4.setPropertyKey("EV_DiskDevice.RAIDGroupID");
        selectProperty4.setDisplay(true);
        select.add(selectProperty4);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_DiskDevice.DriveType");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_Subsystem.Name");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_DiskDevice");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_Subsystem");
        from.add(fromwrapper2);
        
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(true);
        query_criteria1.setId("drivetype");
        query_criteria1.setObjParamKey("EV_DiskDevice.DriveType");
        // The default drive type is the Integer 0, which is also the first entry of the driveTypes
        // choice set on EV_DiskDevice.DriveType.
        query_criteria1.setValue(new JNfxQueryValue(Integer.valueOf(0)));
        query_criteria1.setOperator(new JNfxQueryOperator("="));
        query_criteria1.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria1);
        
        q = new JNfxQuery();
        q.setName("DISKDEVICE_BY_DRIVETYPE_QUERY_NAME");
        q.setId("diskdevice_by_drivetype");
        q.setType(QueryType.CANNED_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }
    
    /**
     * Advanced counterpart of basicLUN: it adds Capacity, shows RAIDType and drops ObjectType,
     * keeping the same like name criterion. It shares LUN_QUERY_NAME, so findQuery by that name
     * reaches the basic one first.
     */
    private INfxQuery advLUN()
    {
        JNfxQuery q;
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_LUN) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
        selectProperty2.setPropertyKey("EV_LUN.Name");
        selectProperty2.setDisplay(true);
        select.add(selectProperty2);
        JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
        selectProperty3.setPropertyKey("EV_LUN.Capacity");
        selectProperty3.setDisplay(true);
        select.add(selectProperty3);
        JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
        selectProperty4.setPropertyKey("EV_LUN.RAIDType");
        selectProperty4.setDisplay(true);
        select.add(selectProperty4);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_Subsystem.Name");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_LUN");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_Subsystem");
        from.add(fromwrapper2);
        
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(true);
        query_criteria1.setId("name");
        query_criteria1.setObjParamKey("EV_LUN.Name");
        query_criteria1.setValue(new JNfxQueryValue(""));
        query_criteria1.setOperator(new JNfxQueryOperator("like"));
        query_criteria1.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria1);
        
        q = new JNfxQuery();
        q.setName("LUN_QUERY_NAME");
        q.setId("ADVANCED_LUN_QUERY");
        q.setType(QueryType.ADV_QUERY);
        q.setSelect(select);
        q.setWhere(where);
        q.setFrom(from);
        
        return q;
    }
    
    /**
     * Advanced disk query selecting eight displayed columns plus the hidden InstanceName, with one
     * visible capacity criterion.
     */
    private INfxQuery advDisk()
    {
        JNfxQuery q;

        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_DiskDevice) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
        selectProperty2.setPropertyKey("EV_DiskDevice.Name");
        selectProperty2.setDisplay(true);
        select.add(selectProperty2);
        JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
        selectProperty3.setPropertyKey("EV_DiskDevice.Capacity");
        selectProperty3.setDisplay(true);
        select.add(selectProperty3);
        JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
        selectProperty4.setPropertyKey("EV_DiskDevice.RAIDGroupID");
        selectProperty4.setDisplay(true);
        select.add(selectProperty4);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_DiskDevice.DriveType");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_DiskDevice.CurrentSpeed");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);
        JNfxSelectProperty selectProperty7 = new JNfxSelectProperty();
        selectProperty7.setPropertyKey("EV_DiskDevice.isFaulted");
        selectProperty7.setDisplay(true);
        select.add(selectProperty7);
        JNfxSelectProperty selectProperty8 = new JNfxSelectProperty();
        selectProperty8.setPropertyKey("EV_DiskDevice.Vendor");
        selectProperty8.setDisplay(true);
        select.add(selectProperty8);
        JNfxSelectProperty selectProperty9 = new JNfxSelectProperty();
        selectProperty9.setPropertyKey("EV_Subsystem.Name");
        selectProperty9.setDisplay(true);
        select.add(selectProperty9);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_DiskDevice");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_Subsystem");
        from.add(fromwrapper2);
        
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(true);
        query_criteria1.setId("disk_capacity");
        query_criteria1.setObjParamKey("EV_DiskDevice.Capacity");
        // 10 * 1024 gives 10240, paired with the GIGABYTE unit and the ">" operator.
        query_criteria1.setValue(new JNfxQueryValue(Integer.valueOf(10*1024)));
        JNfxQueryOperator operator = new JNfxQueryOperator(">");
        query_criteria1.setUnit(UNIT.UNIT_GIGABYTE);
        query_criteria1.setOperator(operator);
        where.add(query_criteria1);
        
        q = new JNfxQuery();
        q.setName("DISK_QUERY_NAME");
        q.setId("ADV_DISK_QUERY");
        q.setType(QueryType.ADV_QUERY);
        q.setSelect(select);        
        q.setWhere(where);
        q.setFrom(from);
        
        return q;
    }
    
    /**
     * Host query whose two hidden criteria require both server flags to equal the string "false",
     * plus a visible like criterion on HostName.
     */
    private INfxQuery basicHost()
    {
        JNfxQuery query;
        // SELECT
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("OBJECTPATH(EV_Server) AS InstanceName");
        selectProperty.setDisplay(false);
        select.add(selectProperty);
        // The same variable is pointed at a new object before each add, so every list entry is a
        // distinct object.
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Server.HostName");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Server.ObjectType");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Subsystem.Name");
        selectProperty.setDisplay(true);
        select.add(selectProperty);

        
        // FROM
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper = new JNfxFromWrapper();
        fromWrapper.setDisplay(true);
        fromWrapper.setTargetKey("EV_Server");
        from.add(fromWrapper);
        fromWrapper = new JNfxFromWrapper();
        fromWrapper.setDisplay(false);
        fromWrapper.setTargetKey("EV_Subsystem");
        from.add(fromWrapper);

        // WHERE
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();

        JNfxQueryCriteria query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(false);
        query_criteria.setId("IsDMFArrayInitiatorRecord");
        query_criteria.setObjParamKey("EV_Server.IsDMFArrayInitiatorRecord");
        query_criteria.setValue(new JNfxQueryValue("false"));
        // This "=" operator object is shared by both flag criteria.
        JNfxQueryOperator operator = new JNfxQueryOperator("=");
        query_criteria.setOperator(operator);
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);
        
        query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(false);
        query_criteria.setId("IsExpandable");
        query_criteria.setObjParamKey("EV_Server.IsExpandable");
        query_criteria.setValue(new JNfxQueryValue("false"));
        query_criteria.setOperator(operator);
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);
        
        query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(true);
        query_criteria.setId("name");
        query_criteria.setObjParamKey("EV_Server.HostName");
        // The name value uses the no-argument JNfxQueryValue constructor, where basicLUN passes an
        // empty string.
        query_criteria.setValue(new JNfxQueryValue());
        query_criteria.setOperator(new JNfxQueryOperator("like"));
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);

        query = new JNfxQuery();
        query.setId("basic_host_query");
        query.setName("HOST_QUERY_NAME");
        query.setType(QueryType.BASIC_QUERY);

        query.setSelect(select);
        query.setWhere(where);
        query.setFrom(from);
        return query;
    }

    /**
     * Same hidden flag criteria as basicHost with a wider select list; its visible HostName
     * criterion reuses the shared "=" operator rather than like.
     */
    private INfxQuery advHost()
    {
        JNfxQuery query;
        // SELECT
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("OBJECTPATH(EV_Server) AS InstanceName");
        selectProperty.setDisplay(false);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Server.HostName");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Server.IPAddress");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Server.NumberOfLUNs");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Server.NumberManagedSubsystems");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Subsystem.Name");
        selectProperty.setDisplay(true);
        select.add(selectProperty);

        
        // FROM
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper = new JNfxFromWrapper();
        fromWrapper.setDisplay(true);
        fromWrapper.setTargetKey("EV_Server");
        from.add(fromWrapper);
        fromWrapper = new JNfxFromWrapper();
        fromWrapper.setDisplay(false);
        fromWrapper.setTargetKey("EV_Subsystem");
        from.add(fromWrapper);

        // WHERE
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();

        JNfxQueryCriteria query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(false);
        query_criteria.setId("IsDMFArrayInitiatorRecord");
        query_criteria.setObjParamKey("EV_Server.IsDMFArrayInitiatorRecord");
        query_criteria.setValue(new JNfxQueryValue("false"));
        JNfxQueryOperator operator = new JNfxQueryOperator("=");
        query_criteria.setOperator(operator);
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);
        
        query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(false);
        query_criteria.setId("IsExpandable");
        query_criteria.setObjParamKey("EV_Server.IsExpandable");
        query_criteria.setValue(new JNfxQueryValue("false"));
        query_criteria.setOperator(operator);
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);
        
        query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(true);
        query_criteria.setId("name");
        query_criteria.setObjParamKey("EV_Server.HostName");
        query_criteria.setValue(new JNfxQueryValue());
        query_criteria.setOperator(operator);
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);

        query = new JNfxQuery();
        query.setId("advanced_host_query");
        query.setName("HOST_QUERY_NAME");
        query.setType(QueryType.ADV_QUERY);

        query.setSelect(select);
        query.setWhere(where);
        query.setFrom(from);
        return query;
    }
    

    /**
     * Snap session query with one visible like criterion on SessionName; the session target is the
     * displayed source and EV_Subsystem a hidden one.
     */
    private INfxQuery basicSnapSession()
    {
        JNfxQuery query;
        // SELECT
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("OBJECTPATH(NaviSnap_Session) AS InstanceName");
        selectProperty.setDisplay(false);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("NaviSnap_Session.SessionName");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("NaviSnap_Session.ObjectType");
        selectProperty.setDisplay(true);
        select.add(selectProperty);
        selectProperty = new JNfxSelectProperty();
        selectProperty.setPropertyKey("EV_Subsystem.Name");
        selectProperty.setDisplay(true);
        select.add(selectProperty);

        
        // FROM
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper = new JNfxFromWrapper();
        fromWrapper.setDisplay(true);
        fromWrapper.setTargetKey("NaviSnap_Session");
        from.add(fromWrapper);
        fromWrapper = new JNfxFromWrapper();
        fromWrapper.setDisplay(false);
        fromWrapper.setTargetKey("EV_Subsystem");
        from.add(fromWrapper);

        // WHERE
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();

        JNfxQueryCriteria query_criteria = new JNfxQueryCriteria();
        query_criteria.setDisplay(true);
        query_criteria.setId("name");
        query_criteria.setObjParamKey("NaviSnap_Session.SessionName");
        query_criteria.setValue(new JNfxQueryValue());
        query_criteria.setOperator(new JNfxQueryOperator("like"));
        query_criteria.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria);

        query = new JNfxQuery();
        query.setId("snapshot_session_basic_query");
        query.setName("SNAP_SESSION_QUERY_NAME");
        query.setType(QueryType.BASIC_QUERY);

        query.setSelect(select);
        query.setWhere(where);
        query.setFrom(from);
        return query;
    }
        
    /**
     * Same EV_HasConcreteLU link criteria as basicMetaLUN, selecting Capacity instead of
     * ObjectType. The visible name criterion reuses the shared "=" operator and starts with the
     * no-argument value.
     */
    private INfxQuery advMetaLUN()
    {
        JNfxQuery q;
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_ConcreteLU) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_ConcreteLU.Name");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_ConcreteLU.Capacity");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty7 = new JNfxSelectProperty();
        selectProperty7.setPropertyKey("EV_Subsystem.Name");
        selectProperty7.setDisplay(true);
        select.add(selectProperty7);
        
        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(true);
        fromWrapper1.setTargetKey("EV_ConcreteLU");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_SPSubsystem");
        from.add(fromwrapper2);
        JNfxFromWrapper fromwrapper3 = new JNfxFromWrapper();
        fromwrapper3.setDisplay(false);
        fromwrapper3.setTargetKey("EV_HasConcreteLU");
        from.add(fromwrapper3);
        JNfxFromWrapper fromwrapper4 = new JNfxFromWrapper();
        fromwrapper4.setDisplay(false);
        fromwrapper4.setTargetKey("EV_Subsystem");
        from.add(fromwrapper4);

        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();        
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(false);
        query_criteria1.setId("ev_hasconcreteLU_firstref");
        query_criteria1.setObjParamKey("EV_HasConcreteLU.firstref");
        query_criteria1.setValue(new JNfxQueryValue("OBJECTPATH(EV_SPSubsystem)"));
        JNfxQueryOperator operator = new JNfxQueryOperator("=");
        query_criteria1.setOperator(operator);
        query_criteria1.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria1);
        
        JNfxQueryCriteria query_criteria2 = new JNfxQueryCriteria();
        query_criteria2.setDisplay(false);
        query_criteria2.setId("ev_hasconcreteLU_secondref");
        query_criteria2.setObjParamKey("EV_HasConcreteLU.secondref");
        query_criteria2.setValue(new JNfxQueryValue("OBJECTPATH(EV_ConcreteLU)"));
        query_criteria2.setOperator(operator);
        query_criteria2.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria2);        
        
        JNfxQueryCriteria query_criteria3 = new JNfxQueryCriteria();
        query_criteria3.setDisplay(true);
        query_criteria3.setId("name");
        query_criteria3.setObjParamKey("EV_ConcreteLU.Name");
        query_criteria3.setValue(new JNfxQueryValue());
        query_criteria3.setOperator(operator);
        query_criteria3.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria3);
        
        q = new JNfxQuery();
        q.setName("METALUN_QUERY_NAME");
        q.setId("advanced_metaLun_query");
        q.setType(QueryType.ADV_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }
    /**
     * Same five hidden link and VAType criteria as basicStorageGroup, selecting the LU and server
     * counts in place of VAType; its visible name criterion uses the "=" operator object.
     */
    private INfxQuery advStorageGroup()
    {
        JNfxQuery q;
        ArrayList<JNfxSelectProperty> select = new ArrayList<JNfxSelectProperty>();
        JNfxSelectProperty selectProperty1 = new JNfxSelectProperty();
        selectProperty1.setPropertyKey("OBJECTPATH(EV_VirtualArray) AS InstanceName");
        selectProperty1.setDisplay(false);
        select.add(selectProperty1);
        JNfxSelectProperty selectProperty2 = new JNfxSelectProperty();
        selectProperty2.setPropertyKey("EV_VirtualArray.Name");
        selectProperty2.setDisplay(true);
        select.add(selectProperty2);
        JNfxSelectProperty selectProperty3 = new JNfxSelectProperty();
        selectProperty3.setPropertyKey("EV_VirtualArray.ObjectType");
        selectProperty3.setDisplay(true);
        select.add(selectProperty3);
        JNfxSelectProperty selectProperty4 = new JNfxSelectProperty();
        selectProperty4.setPropertyKey("EV_VirtualArray.NumberOfLUs");
        selectProperty4.setDisplay(true);
        select.add(selectProperty4);
        JNfxSelectProperty selectProperty5 = new JNfxSelectProperty();
        selectProperty5.setPropertyKey("EV_VirtualArray.NumberOfEVServers");
        selectProperty5.setDisplay(true);
        select.add(selectProperty5);
        JNfxSelectProperty selectProperty6 = new JNfxSelectProperty();
        selectProperty6.setPropertyKey("EV_Subsystem.Name");
        selectProperty6.setDisplay(true);
        select.add(selectProperty6);

        ArrayList<JNfxFromWrapper> from = new ArrayList<JNfxFromWrapper>();
        JNfxFromWrapper fromWrapper1 = new JNfxFromWrapper();
        fromWrapper1.setDisplay(false);
        fromWrapper1.setTargetKey("EV_HasFeature");
        from.add(fromWrapper1);
        JNfxFromWrapper fromwrapper2 = new JNfxFromWrapper();
        fromwrapper2.setDisplay(false);
        fromwrapper2.setTargetKey("EV_VirtualArrayFeature");
        from.add(fromwrapper2);
        JNfxFromWrapper fromwrapper3 = new JNfxFromWrapper();
        fromwrapper3.setDisplay(false);
        fromwrapper3.setTargetKey("EV_HasVirtualArray");
        from.add(fromwrapper3);
        JNfxFromWrapper fromwrapper4 = new JNfxFromWrapper();
        fromwrapper4.setDisplay(true);
        fromwrapper4.setTargetKey("EV_VirtualArray");
        from.add(fromwrapper4);
        JNfxFromWrapper fromwrapper5 = new JNfxFromWrapper();
        fromwrapper5.setDisplay(false);
        fromwrapper5.setTargetKey("EV_Subsystem");
        from.add(fromwrapper5);
        
        ArrayList<INfxQueryCriteria> where = new ArrayList<INfxQueryCriteria>();
        JNfxQueryOperator equalRelOperator = new JNfxQueryOperator("=");
        JNfxQueryOperator likeRelOperator = new JNfxQueryOperator("like");
        JNfxQueryCriteria query_criteria1 = new JNfxQueryCriteria();
        query_criteria1.setDisplay(false);
        query_criteria1.setId("");
        query_criteria1.setObjParamKey("EV_HasFeature.firstref");
        query_criteria1.setOperator(equalRelOperator);
        query_criteria1.setValue(new JNfxQueryValue("OBJECTPATH(EV_Subsystem)"));      
        query_criteria1.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria1);

        JNfxQueryCriteria query_criteria2 = new JNfxQueryCriteria();
        query_criteria2.setDisplay(false);
        query_criteria2.setId("");
        query_criteria2.setObjParamKey("EV_HasFeature.secondref");
        query_criteria2.setOperator(equalRelOperator);
        query_criteria2.setValue(new JNfxQueryValue("OBJECTPATH(EV_VirtualArrayFeature)"));
        query_criteria2.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria2);

        JNfxQueryCriteria query_criteria3 = new JNfxQueryCriteria();
        query_criteria3.setDisplay(false);
        query_criteria3.setId("");
        query_criteria3.setObjParamKey("EV_HasVirtualArray.firstref");
        query_criteria3.setOperator(equalRelOperator);
        query_criteria3.setValue(new JNfxQueryValue("OBJECTPATH(EV_VirtualArrayFeature)"));
        query_criteria3.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria3);

        JNfxQueryCriteria query_criteria4 = new JNfxQueryCriteria();
        query_criteria4.setDisplay(false);
        query_criteria4.setId("");
        query_criteria4.setObjParamKey("EV_HasVirtualArray.secondref");
        query_criteria4.setOperator(equalRelOperator);
        query_criteria4.setValue(new JNfxQueryValue("OBJECTPATH(EV_VirtualArray)"));
        query_criteria4.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria4);

        JNfxQueryCriteria query_criteria5 = new JNfxQueryCriteria();
        query_criteria5.setDisplay(false);
        query_criteria5.setId("");
        query_criteria5.setObjParamKey("EV_VirtualArray.VAType");
        query_criteria5.setOperator(equalRelOperator);
        query_criteria5.setValue(new JNfxQueryValue(Integer.valueOf(3)));
        query_criteria5.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria5);
        
        JNfxQueryCriteria query_criteria6 = new JNfxQueryCriteria();
        query_criteria6.setDisplay(true);
        query_criteria6.setId("name");
        query_criteria6.setObjParamKey("EV_VirtualArray.Name");
        query_criteria6.setOperator(equalRelOperator);
        query_criteria6.setValue(new JNfxQueryValue(""));
        query_criteria6.setUnit(UNIT.UNIT_NA);
        where.add(query_criteria6);
        
        q = new JNfxQuery();
        q.setName("SG_QUERY_NAME");
        q.setId("advanced_storage_group_query");
        q.setType(QueryType.ADV_QUERY);
        q.setSelect(select);
        q.setFrom(from);
        q.setWhere(where);
        
        return q;
    }

    /**
     * Instance field initializers run before the constructor body wherever they appear, so this is
     * set before getInstance can return the object.
     */
    private searchObjectListComparator _objectListComparator = new searchObjectListComparator();
    
    /**
     * Inner class with a private constructor, so instances come only from this outer class. It
     * uses the raw Comparator type, and getComparator exposes the one created per manager.
     */
    public class searchObjectListComparator implements Comparator
    {
        private searchObjectListComparator() 
        {
        }
        
        /**
         * Orders two queries by localized name, ignoring case. Any pair where either argument is
         * not an INfxQuery returns -1, placing the first argument before the second. Example: the
         * names Disks and luns compare as negative because d comes before l once case is ignored.
         */
        public final int compare(Object o1, Object o2)
        {
            if (o1 instanceof INfxQuery && o2 instanceof INfxQuery)
            {
                return ((INfxQuery)o1).getLocalizedName().compareToIgnoreCase(((INfxQuery)o2).getLocalizedName());
            }
            else
            {
                return -1;
            }
        }
    };

}
