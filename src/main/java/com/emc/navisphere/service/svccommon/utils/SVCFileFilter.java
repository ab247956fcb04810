/*
 * Provides a Swing file-chooser filter that shows every directory and any file whose extension
 * matches one of the given strings, labelled with the description plus the wildcard patterns it
 * accepts.
 */
package com.emc.navisphere.service.svccommon.utils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.filechooser.FileFilter;

/**
 * 
 * @todo Localize this.
 */
public class SVCFileFilter extends FileFilter {
	/**
	 * For example, description "Logs" with extensions ["txt","log"] gives "Logs  (*.txt,*.log)".
	 */
	private static final String FMT = "{0}  ({1})";
	private static final String FILE_EXT_FMT = "*.{0}";
	
    private String _description = null;
    private ArrayList<String> _extension = null;

    /**
     * Builds the description as "description  (*.ext1,*.ext2,...)".
     *  
     * @param description text shown for this filter
     * @param extensions file extensions accepted by this filter
     */	
    public SVCFileFilter(String description, ArrayList<String> extensions) {
    	MessageFormat mf = new MessageFormat(FILE_EXT_FMT);
    	
    	int numExtensions = extensions.size();
    	StringBuffer extensionBuffer = new StringBuffer();
    	for(int i=0; i < numExtensions; i++) {
    		// A comma goes before every pattern except the first, so there is no trailing
    		// separator.
    		if(i!=0) {
    			extensionBuffer.append(",");
    		}
    		Object[] test = {extensions.get(i)};
    		String extensionStr = mf.format(test);
    		extensionBuffer.append(extensionStr);
    	}
    	
        mf = new MessageFormat(FMT);
        Object[] objArr = {description, extensionBuffer.toString() };
    	_description = mf.format(objArr);
    	_extension = extensions;
    } 

    //Accept all directories and all files with one of the given extensions.
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }

        String extension = _getExtension(f);
        if (extension != null) {
    		Object extObject = null;
        	for(Iterator i = _extension.iterator(); i.hasNext(); ) {
        		extObject = i.next();
        		// The file's extension is lowercased before this comparison, so a list entry
        		// matches only when it is itself lowercase.
        		if (extension.equals((String)extObject) ) {
					return true;
        		}
        	}
        }
        return false;
    }

    //The description of this filter
    public String getDescription() {
        return _description;
    }
    
    private String _getExtension(File f) {
        String ext = null;
        String s = f.getName();
        int i = s.lastIndexOf('.');

        // A dot at index 0 or at the end yields no extension, so names such as ".profile" or
        // "data." are rejected.
        if (i > 0 && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        };
        return ext;
    }


}
