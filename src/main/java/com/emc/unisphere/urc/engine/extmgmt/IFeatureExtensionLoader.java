package com.emc.unisphere.urc.engine.extmgmt;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.List;

public interface IFeatureExtensionLoader {

	/**
	 * Constant used to retrieve a resource from the application's
	 * classpath.
	 */
	static final String EXTENSION_CONFIG_ROOT_PATH_FULL = "/config/urc/";
	/**
	 * Same root without the slashes, for lookups that take relative names.
	 */
	static final String EXTENSION_CONFIG_ROOT_PATH_WITHOUT_LEADING_ENDING_SLASH = "config/urc";
	/**
	 * Index files are recognised only by the "urcext_" name prefix, not by extension or content.
	 */
	static final FileFilter URC_EXT_INDEX_FILE_FILTER = new FileFilter() {
        private static final String EXTENSION_INDEX_FILE_PREFIX = "urcext_";
	    public boolean accept(File pathname) {
	        if (pathname != null && pathname.getName().startsWith(EXTENSION_INDEX_FILE_PREFIX)) {
	            return true;
	        }
	        return false;
	    }
	};
	
	/**
	 * Get the input stream for the extension index file. It's possible that
	 * a folder contains multiple extension index files.
	 * @return a list of input stream for the extension index files
	 */
	List<InputStream> getInputStreamsForExtIndex();
	
	/**
	 * Get the input streams for a given type of feature.
     * @param type the feature definition type, cannot be null. 
     * @return the list of input streams.
     */
	List<InputStream> getInputStreams(
            FeatureExtensionDefinition type);
	
	/**
	 * Close the loader.
	 */
	void close() ;
	
	enum FeatureExtensionDefinition {
		URC_VAR_DEF("var_def"),
		URC_RULE_DEF("rule_def"),
		URC_PATH_DEF("path_def");
		
		private String _folderName = null ;
		private FeatureExtensionDefinition(String folderName)
		{
			_folderName = folderName ;
		}
		
		public String getFullPath()
		{
			StringBuilder b = new StringBuilder() ;
			// Example: URC_VAR_DEF gives "/config/urc/var_def".
			b.append(EXTENSION_CONFIG_ROOT_PATH_FULL) ;
			b.append(_folderName) ;
			return b.toString() ;
		}
		public String getFolderName()
		{
			return _folderName ;
		}
	}
}
