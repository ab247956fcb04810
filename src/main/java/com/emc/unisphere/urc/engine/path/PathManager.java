package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCAppConfig;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.common.URCUtility;
import com.emc.unisphere.urc.engine.extmgmt.IFeatureExtensionLoader;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * The class is to genenrate all possible upgrade path for a project.
 * 
 * <p>
 * Example for loading and getting paths
 * <pre>
 * String[] paths = new String[] { "/config/urc/test.xml" };
 * boolean result = PathManager.getInstance().loadPaths(paths);
 * if (result) {
 *     // Path definition loaded successfully
 *     List<IPath> paths = PathManager.getInstance().getPaths(session);
 *     if (paths != null) {
 *         // Paths fetched successfully
 *         ...
 *     }
 * }
 * </pre>
 *
 */
public class PathManager {

    // The actual path definition for the project
    private List<IPathDefinition> _pathDefinitions = null;
    // Flag indicating if path definitions have been loaded
    private boolean _isLoaded = false;
    // Singlton
    private static PathManager _instance = null;
    //Logger
    private IURCLogger _logger = null;

    // Path definition schema (XSD) definition
    private static final String PATH_XSD_RESOURCE_PATH = "/config/urc/path_xsd/path.xsd";
 
    /**
     * Get singleton instance of path manager
     * @return singleton instance of path manager
     */
    public static synchronized PathManager getInstance() {
       
        // Created lazily under the class lock, so concurrent first calls all get the same
        // instance.
        if (_instance == null) {
            _instance = new PathManager();
        }

        return _instance;
    }

    /**
     * Load path definitions from the specified configuration XML files
     * @param paths array of configuration XML file path. It can be null. If it is not null, the path defintions	
     * will be loaded from these files. Otherwise, the path definition will be loaded from the path definitions provided by
     * plugins.
     * @return True if the path configurations successfully loaded. Otherwise, false.
     */
    public boolean loadPaths(String[] paths) {
        
        // Cleared first so that every early return below leaves the manager marked as not loaded,
        // and getPaths will try to load again.
        _isLoaded = false;
        
        // Initialize the parsed path definition list
        _pathDefinitions = new ArrayList<IPathDefinition>();

        // Get path definition XMLs
        List<String> pathConfigs = null;
        // A null array means the definitions come from feature extensions. An empty array gives an
        // empty file list, which fails below with "No upgrade path definition XML".
        if (paths != null) {
        	
        	// The path definiton will be loaded from XMLs specified in param
        	pathConfigs = new ArrayList<String>();
        	for (int i = 0; i < paths.length; i++) {
        		pathConfigs.add(paths[i]);
        	}
        } 
        // Returns null when any named file cannot be opened, so one missing file fails the whole
        // load.
        List<InputStream> configXMLStreams = _getConfigurationXMLStream(pathConfigs);
        if (configXMLStreams == null || configXMLStreams.isEmpty()) {
            _logger.error("No upgrade path definition XML");
            return false;
        }

        // Validate each configuration XML
        boolean valid = _validateConfigurationXMLs(configXMLStreams);
        // One invalid file rejects the whole set before anything is parsed.
        if (!valid) {
            return false;
        }

        // The streams were consumed by the validation, so fetch them again for parsing
        configXMLStreams = _getConfigurationXMLStream(pathConfigs);
        // The sources are opened again here. A source that cannot be opened on this second attempt
        // still fails the load.
        if (configXMLStreams == null || configXMLStreams.isEmpty()) {
            _logger.error("No upgrade path definition XML");
            return false;
        }

        // Parse each configuration XML
        PathParser parser = new PathParser();
        // Definitions accumulate in file order. The first file that fails to parse ends the load
        // with _isLoaded still false, though definitions from earlier files remain in
        // _pathDefinitions.
        for (InputStream configXMLStream : configXMLStreams) {
            try {
                List<IPathDefinition> pathDefinitions = parser.parse(configXMLStream);
                _pathDefinitions.addAll(pathDefinitions);
                
                // Close the stream after reading
                configXMLStream.close();
            } catch (InvalidPathException ex) {
                _logger.exception(ex.getMessage(), ex);
                return false;
            } catch (IOException ex) {
                _logger.exception(ex.getMessage(), ex);
                return false;
            }
        }

        // Validate path defintions
        if (_pathDefinitions.isEmpty()) {
            // Reached only when every parsed file produced an empty list.
            _logger.error("No path definition loaded");
            return false;
        }

        // Identifiers must be unique across all files, not only within one file.
        boolean hasDuplicatedPathIdentifiers = _hasDuplicatedPathIdentifiers();
        if (hasDuplicatedPathIdentifiers) {
            return false;
        }

        // This is the only place the flag becomes true, and it happens only after every check
        // above has passed.
        _isLoaded = true;
        return true;
    }

    /**
     * Validate xml
     * @param configXMLStreams path definition XML streams to be validated against the path XSD
     * @return True if the path configurations pass the XSD validation. Otherwise, false.
     */
    private boolean _validateConfigurationXMLs(List<InputStream> configXMLStreams) {

        // Load XSD
    	for (InputStream configXmlStream : configXMLStreams) {
            // A new XSD stream is opened for each XML rather than shared, because a stream can
            // only be read once.
            InputStream pathXSDStream = URCUtility.getResourceStream(PATH_XSD_RESOURCE_PATH);

	        if (pathXSDStream == null) {
	            _logger.error("Path XSD is missing");
	            return false;
	        }
	
	        // Validate path xml agains path XSD schema
	        boolean isValid = URCXMLLoader.validate(pathXSDStream, configXmlStream);
	        // Stops at the first failing file; the remaining streams are not validated.
	        if (!isValid) {
	            _logger.error("Failed to validate path definition XML with XSD");
	            return false;
	        }
    	}
    	
        return true;
    }

    /**
     * Get all path defintion for the project.
     * @return a list of all true path defintions. If some error occurred when getting paths with ordered configurations it will return null. 
     * And reason will be logged in the logger.
     */
    public List<IPath>getPaths(IURCSession session) {

        // The lazy load always uses feature-extension definitions, never the files passed to an
        // earlier loadPaths call that failed.
        if (!_isLoaded) {
            loadPaths(null);
        }

        // If path definition has not been loaded, return null
        if (!_isLoaded) {
            // Reached when the fallback load also failed.
            _logger.error("Path defintion has not been loaded");
            return null;
        }

        // Get paths with ordered configurations
        List<IPath> paths = new ArrayList<IPath>();
        // Each definition is evaluated against the given session on every call; no result is
        // cached.
        for (IPathDefinition pathDefinition : _pathDefinitions) {
            try {
	            List<IPath> pathList = pathDefinition.getPaths(session);
	            paths.addAll(pathList);
            } catch (URCException e) {
            	_logger.exception("Error occurred when get paths", e);
            	// One failing definition discards the paths already collected from the others.
            	return null;
            }
        }

        // Check for duplicated paths configuration
        boolean hasDuplicatedPaths = _hasDuplicatedPaths(paths);
        // Duplicates are checked across all definitions together, so paths from two different
        // files can clash.
        if (hasDuplicatedPaths) {
            _logger.error("Paths with duplicate configurations are found. " + 
            "There should be some error with path definitions");
            return null;
        }

        return paths;
    }
    
    /**
     * Default constructor
     */
    private PathManager() {
    	
    	_logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
    }
    
    /**
     * Check if there is any duplicate path identifier definitions
     * @return True if there is duplicate path identifier defintions. Otherwise false.
     */
    private boolean _hasDuplicatedPathIdentifiers() {

        // List checked identifiers
        Set<String> identifiers = new HashSet<String>();

        // List duplicated duplicated
        Set<String> duplicatedPathIdentifiers = new HashSet<String>();

        // Seen identifiers and duplicates are both sets, so a name that appears three times is
        // logged only once.
        Iterator<IPathDefinition> iterator = _pathDefinitions.iterator();
        while (iterator.hasNext()) {
            IPathDefinition pathDefinition = iterator.next();
            List<String> identifierList = pathDefinition.getPathIdentifiers();
            for (String identifier : identifierList) {
                if (identifiers.contains(identifier)) {

                    // The identifier already exist
                    duplicatedPathIdentifiers.add(identifier);
                } else {

                    // Record the identifier
                    identifiers.add(identifier);
                }
            }
        }

        // Report duplicated identifiers
        Iterator<String> duplicatedIdentifierIterator = duplicatedPathIdentifiers.iterator();
        while (duplicatedIdentifierIterator.hasNext()) {
            String pathIdentifier = duplicatedIdentifierIterator.next();
            _logger.error("Path identifer: " + pathIdentifier + "duplicate");
        }

        return (duplicatedPathIdentifiers.size() > 0);
    }

    /**
     * Check if there is any upgrade path with duplicated source
     * configuration, that is, with same source configuration and target
     * configuraiton
     * @param pathList existed path list which will be checked
     * @return True if there is path with duplicated configurations. Otherwise false.
     */
    private boolean _hasDuplicatedPaths(List<IPath> pathList) {

        // The list to return duplicated paths group
        List<List<IPath>> duplicatedPathsGroupList = new ArrayList<List<IPath>>();

        // The list to recording checked paths
        List<IPath> checkedPaths = new ArrayList<IPath>();

        // The list to recording paths which will be checked
        List<IPath> needCheckingPaths = new ArrayList<IPath>();

        {
	        // Initial list state
	        Iterator<IPath> iterator = pathList.iterator();
	        while (iterator.hasNext()) {
	            needCheckingPaths.add(iterator.next());
	        }
        }

        // Each pass takes the first remaining path as the reference. Every path with an equal
        // source and target joins its group, and the rest carry over to the next pass. Example:
        // for A, B, C where A matches C, pass one groups [A, C] and leaves [B]; pass two groups
        // [B] alone.
        while (!needCheckingPaths.isEmpty()) {

            // Compare current path with paths in duplicate list. If they have
            // equal source and target configuration, put the path into the list
            List<IPath> tempCheckingList = needCheckingPaths;
            List<IPath> duplicatedPaths = new ArrayList<IPath>();
            IPath compPath = null;

            needCheckingPaths = new ArrayList<IPath>();
            Iterator<IPath> iterator = tempCheckingList.iterator();
            while (iterator.hasNext()) {
                IPath pathToCheck = iterator.next();
                if (compPath == null) {
                    compPath = pathToCheck;
                    duplicatedPaths.add(pathToCheck);
                } else {
                    if (URCUtility.isStorageConfigurationEqual(
							pathToCheck.getSourceConfiguration(),
							compPath.getSourceConfiguration())
							&& URCUtility.isStorageConfigurationEqual(
									pathToCheck.getTargetConfiguration(),
									compPath.getTargetConfiguration())) {
                        // The path is the duplicated one of compared path 
                    	duplicatedPaths.add(pathToCheck);
                    } else {
                        // From now, we consider that the path is not duplicated, record it and wait for next cycle
                        needCheckingPaths.add(pathToCheck);
                    }
                }
            }

            // A group of one holds only the reference path, which is not a duplicate.
            if (duplicatedPaths.size() >= 2) {
                // Found duplicated paths
                duplicatedPathsGroupList.add(duplicatedPaths);
            }
        }

        // Report duplicated path definitions
        Iterator<List<IPath>> outerIterator = duplicatedPathsGroupList.iterator();
        while (outerIterator.hasNext()) {

            List<IPath> duplicatedPaths = outerIterator.next();
            StringBuffer pathIdentifierList = new StringBuffer(
                    "Paths with duplicate source and target configuration:");

            Iterator<IPath> innerIterator = duplicatedPaths.iterator();
            while (innerIterator.hasNext()) {
                IPath duplicatedPath = innerIterator.next();
                pathIdentifierList.append(" " + duplicatedPath.getIdentifier());
            }

            _logger.error(pathIdentifierList.toString());
        }

        return (!duplicatedPathsGroupList.isEmpty());
    }

    /**
     * Get configuration definition XML file input stream
     * @param configFilePathes configuration file pathes. If it is null, the file pathes will be got from feature extension definiton
     * @return a list of configuration XML stream. If it is null, there should be something wrong
     * and it will return null.
     */
    private List<InputStream> _getConfigurationXMLStream(List<String> configFilePathes) {
        
        // The list to recording all definiton steams
        List<InputStream> pathDefStreams = new ArrayList<InputStream>();
        
    	// Get the file path for specific upgrade path definition
    	if (configFilePathes != null) {
    		
    		// The configuration definitons will be loaded from the specified files
    		for (String configFilePath : configFilePathes) {
    	        InputStream stream = null;
    	        try {
    	            String oPathDefFile = "Path definition file: " + URCUtility.getResourcePath(configFilePath);
    	            _logger.info(oPathDefFile);
    	            stream = URCUtility.getResourceStream(configFilePath);
    	        } catch (Exception e) {
    	            // The exception is only logged; the null check below turns it into a failure
    	            // for this file.
    	            _logger.exception(e);
    	        }
    	
    	        if (stream == null) {
    	            _logger.error("Failed to load resource: " + configFilePath);
    	            // One unreadable file makes the whole result null, not just a shorter list.
    	            return null;
    	        }
    	        
    	        pathDefStreams.add(stream);
    		}
    	} else {
    		
    		// An array of ordered configuration definiton streams will be got from feature extension
    		pathDefStreams = URCAppConfig.getInstance().getFeatureExtensionDefinitionInputStreams
    				(IFeatureExtensionLoader.FeatureExtensionDefinition.URC_PATH_DEF);
    	}

        // In the extension branch the list is whatever URCAppConfig returns. Callers treat null or
        // empty as "no definitions".
        return pathDefStreams;
    }
    
}
