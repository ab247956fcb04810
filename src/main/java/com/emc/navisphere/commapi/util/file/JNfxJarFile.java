package com.emc.navisphere.commapi.util.file;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A JarFile that lists only the direct children of one directory inside the archive.
 */
public class JNfxJarFile extends JarFile {
	//***************************************************************************
	//	Constant Declaration
	//***************************************************************************
	private static final char 	_SLASH		= '/';
	
	/**
	 * @param name
	 * @throws IOException
	 */
	public JNfxJarFile(String name) throws IOException {
		super(name);
	}
	
	/**
	 * @param file
	 * @throws IOException
	 */
	public JNfxJarFile(File file) throws IOException {
		super(file);
	}
	
	/**
	 * getDirListing
	 * @description  get a specific directory's list of files
	 * @param directoryName
	 * @return nameList
	 * @throws IOException
	 */
	public Stack getDirListing(String directoryName) throws IOException {
		Stack nameList = new Stack();		//JNfxFile objects
		nameList = _addToList(directoryName, entries());
		
		return(nameList);
	}
	
	/**
	 * getDirListingJarFile - used to get a directory listing on a specific jarFile
	 * @param directoryName
	 * @param jarFile
	 * @return stack of JNfxFile entries
	 * @throws IOException
	 */
	static public Stack getDirListingJarFile(String directoryName, JarFile jarFile) throws IOException {
		Stack nameList		= new Stack();		//JNfxFile objects
		nameList = _addToList(directoryName, jarFile.entries()); 
		return(nameList);
	}
	
	/**
	 * _addToList
	 * @description - used by getDirListing and getDirListingJarFile to extract 
	 *                the output
	 * @param directoryName
	 * @param names
	 * @return stack of JNfxFile entries, files first and then subdirectories
	 */
	static private Stack _addToList(String directoryName, Enumeration names) {
		Stack nameList = new Stack();		// JNfxFile objects
	//
	// local variables
		JarEntry	jarEntry		= null;
		String		entryPath		= null;
		String		pathBuilder		= null;
		Set			tmpNameList		= new HashSet();
		String		tmpPathBuilder	= null;
		String		finalPathName	= null;
		String		modDirName		= null;
		String		subDirName		= null;
		int			lastSlashPosition = -1;
		int			firstSlash		= -1;
		
		// The trailing slash makes "/images" match "/images/a.gif" but not "/imagesOld/a.gif". A
		// name already ending in "/" gives "//", which is passed to removeConsecutiveSlashes.
		modDirName = directoryName + _SLASH;
		
	try {
		if( 0 <= modDirName.indexOf("//")) {
			modDirName = JNfxDOMParser.removeConsecutiveSlashes(modDirName);
		}							
		while (names.hasMoreElements()) {
			jarEntry = (JarEntry)names.nextElement();
			// Entry names have no leading slash, so one is added here; directoryName must
			// therefore start with "/" to match anything.
			entryPath = _SLASH + jarEntry.getName();
			if (0 == entryPath.indexOf(modDirName)) {
				pathBuilder = entryPath.substring( modDirName.length() );
				if (0 == pathBuilder.indexOf(_SLASH)) {
					tmpPathBuilder = pathBuilder.substring(1);
				} else {
					tmpPathBuilder = pathBuilder;
				}
			// With "/images/", "images/a.gif" gives the file "a.gif", and both "images/sub/b.gif"
			// and "images/sub/" give the directory "sub". "images/" itself adds no entry of its
			// own.
			lastSlashPosition = tmpPathBuilder.lastIndexOf(_SLASH);
			if (lastSlashPosition != (tmpPathBuilder.length() - 1)) {
				if (lastSlashPosition < 0) {
					finalPathName = tmpPathBuilder;
					nameList.push( new JNfxFile(finalPathName, false) ) ;
				} else {
					finalPathName = tmpPathBuilder;
					firstSlash = finalPathName.indexOf(_SLASH);
					subDirName = finalPathName.substring(0, firstSlash);
				}
			} else {
				if ((tmpPathBuilder.length() > 0) && (lastSlashPosition == tmpPathBuilder.indexOf(_SLASH))) {
					finalPathName = tmpPathBuilder;
					subDirName = finalPathName.substring(0, lastSlashPosition);
				}		
			} 
				// subDirName is not reset for each entry, so it may re-add an earlier name; the
				// set absorbs the repeats.
				if (null != subDirName) {
					tmpNameList.add(subDirName);
				}				
			}
		}
		
		// Directories are pushed after files, so callers popping the stack get them first, in set
		// order.
		if (!tmpNameList.isEmpty()) {
			for (Iterator it = tmpNameList.iterator(); it.hasNext();) {
				String name = (String)it.next();
				nameList.push( new JNfxFile(name, true) );
			}
		}
	} catch(Exception  e) {
		JNfxLog.ERROR("Error getting the contents from the jar file.", "_addToList");
	}			
		return(nameList);		
	}
}
