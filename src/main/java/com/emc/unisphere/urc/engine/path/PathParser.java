package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.path.common.Tags;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Path definition XML parser
 * 
 * <p>
 * Example:
 * <pre>
 * PathParser parser = new PathParser()
 * List<IPathDefinition> paths = parser.parse(configXML);
 * // The path definition XML have successfully parsed
 * </pre>
 *
 */
public class PathParser {
    
    private IURCLogger _logger = null;
	
    /**
     * Default constructor
     */
    public PathParser() {
    	
    	_logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
    }

    /**
     * Parse a specific configuration definition XML stream.
     * @param configXML configuration definition XML stream for a configuration definition
     * @return a list of path definitions parsed from the configuration definition XML
     * @throws InvalidPathException if the XML cannot be loaded or contains invalid path definitions
     */
    public List<IPathDefinition> parse(InputStream configXML) throws InvalidPathException {
    	
        // The list to recording defintions of all ordered configuration
        List<IPathDefinition> pathDefinitions = new ArrayList<IPathDefinition>();

        Element rootElement = null;
        
        // Any exception here, including the "No root element" one thrown inside this block, is
        // replaced by a general "Fail to load" exception, so its own message is not kept.
        try {
            // Get the root element of the XML stream
            rootElement = URCXMLLoader.readXML(configXML);
            if (rootElement == null) {
                throw new InvalidPathException("No root element for configuration XML file");
            }
        } catch (Exception ex) {
            throw new InvalidPathException("Fail to load configuration XML file");
        }

        // Parse the path definitions
        String schemaVersion = URCXMLLoader.getAttributeValue(rootElement, Tags.TAG_SCHEMA_VERSION);
        // The schema version is required. It is passed to every path in the file, so all paths in
        // one file share it.
        if (schemaVersion == null || schemaVersion.isEmpty()) {
            throw new InvalidPathException("No schema version for configuration XML file");
        }
        
        List<Node> pathList = URCXMLLoader.getChildNodesByName(rootElement, Tags.TAG_PATHS);
        // Each paths node becomes one definition; a file with none is rejected.
        if (pathList.isEmpty()) {
            throw new InvalidPathException("No path definition for configuration XML file");
        }
    
        Iterator<Node> pathIterator = pathList.iterator();
        while (pathIterator.hasNext()) {
        	// The first invalid path ends parsing of the file. Definitions already built from this
        	// file are dropped along with the exception.
        	try {
                // Create ordered configuration definition
                IPathDefinition pathDefinition = PathFactory.createPath(schemaVersion, pathIterator.next());
                pathDefinitions.add(pathDefinition);
            } catch (InvalidPathException ex) {
                _logger.exception(ex.getMessage(), ex);
                throw ex;
            }
        }
        
        return pathDefinitions;
    }
}
