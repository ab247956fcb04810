package com.emc.navisphere.commapi.util.file;

import com.emc.navisphere.commapi.interfaces.INfxFile;

/**
 * This holds basic file information.
 * 
 */
public class JNfxFile implements INfxFile
{
   
	/**
	 *	_fileName is the name of the file
	 */
	private String		_fileName = null;        
        
	/**
	 *	_isDirectory is TRUE if the this a directory, FALSE if not
	 */  
	private boolean		_isDirectory = false;
	   
	/**
	 * Creates a file entry with the given name and directory flag
	 * 
	 */
	public JNfxFile( String name, boolean isDir)
	{
		// The name is stored unchecked; a null name later makes duplicate removal in
		// JNfxDirectoryList throw.
		_fileName 	= name;
	    _isDirectory= isDir;
	}
	   

	/**
	 *  return the name of the file
	 */
	public String getFileName()     { return(_fileName); }
	public boolean isDirectory()    { return( _isDirectory ); }
        
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Produces "name,flag", for example "a.xml,false" or "images,true".
		String resultStr = "false";
		if (_isDirectory) {
			resultStr = "true";
		}
		return ( new String(_fileName + "," + resultStr) );
	}		
}
