package com.emc.navisphere.commapi.util.file;

import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Stack;
import java.util.jar.JarFile;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Lists one directory as JNfxFile entries, read from a local folder, a local or remote JAR, or a
 * web server's XML listing.
 */
public class JNfxDirectoryList
{
	//************************************************************************
	//	Variable Declaration
	//************************************************************************
	private ArrayList	_fileList		= new ArrayList();
	private ArrayList   _configFileList = new ArrayList();
	
    /**
     * _getDirectoryListPrivate
     * @description get the content of a directory
     * @param  path in the form of one of these examples
     *    <ul>
     *     <li>C:/nsinst30/files or C:\nsinst30\files</li>
     *     <li> /nsinst30/files</li>
     *     <li>config_Jar.jar!/xml</li>
     *     <li>https://localhost:443/navisphere/active/classes/jar/frmain.jar!/open</li>
     *     <li>/nsinst30/resources/config/version.xml|https://localhost:443/nsinst30/active/jar/config.jar!/en/systemErrors/xml</li>
     *    </ul>
     * @return ArrayList list of JNfxFiles
     */    
     private ArrayList _getDirectoryListPrivate(String  path ) throws Exception {
    	ArrayList list = new ArrayList(); list.clear();
     	// Order matters: any path containing "http" is sent to a web server, even one starting
     	// with "jar:". Of those, paths naming both "config" and "jar" are read as a remote JAR and
     	// the rest as an XML listing. Only non-http paths starting with "jar:" use a local JAR;
     	// everything else is treated as a local folder.
     	if (-1 != path.indexOf("http")) {
     		if ((-1 != path.indexOf("config")) && (-1 != path.indexOf("jar"))) {
     			list = _sendGetJARDirectoryHttp(path);     
    		} else {
    			list = _sendGetDirectoryRequest(path);	
    		}
    	} else if (0 == path.indexOf("jar:")) {
    		list =  _sendGetJARDirectory(path);
    	} else {
    		list =  _sendGetLocalDirectory(path);
     	}
		list.trimToSize();
    	return(list);
    }
	
	/**
	 * getDirectoryList
	 * @description get the content of a directory
	 * @param  path in the form of one of these examples
	 *    <ul>
	 *     <li>C:/nsinst30/files or C:\nsinst30\files
	 *     <li> /nsinst30/files
	 *    </ul>
	 * @throws Exception
	 */	
	public INfxFile[] getDirectoryList( String  path ) throws Exception {
		_fileList.clear();
		_fileList = _getDirectoryListPrivate(path);
		_fileList.trimToSize();
		return((INfxFile[]) _fileList.toArray(new INfxFile[0]));
	}
	
	/**
	 * getDirectoryList - returns a list of  subdirectories of a list of directories
	 * @param dirList list of directory path strings
	 * @param subdirService sub path appended to each directory
	 */
	public INfxFile[] getDirectoryList( ArrayList dirList, String  subdirService ) throws Exception {
	//
	// local variables 
		String path     			= null;
		String dirString			= null;                                           								              
		
		_configFileList.clear();
		
		// Ensures exactly one joining slash: "images" becomes "/images", and an empty
		// subdirService becomes "/".
		if (subdirService.indexOf("/") != 0 ) {
			subdirService = "/" + subdirService;
		}
				
		// Lists are appended in dirList order, so after duplicate removal the entry from the
		// earliest directory is the one kept.
		for (int k=0; k < dirList.size(); k++) {
			dirString = (String)dirList.get(k);
			path = dirString + subdirService;
			_fileList.clear();
			_fileList = _getDirectoryListPrivate(path);
			_fileList.trimToSize();
			_configFileList.addAll(_fileList);
		}
		
        _configFileList.trimToSize();    	
    
    // remove any duplicate files.
    	_removeDupFilList(_configFileList);   	
		
		return((INfxFile[]) _configFileList.toArray(new INfxFile[0]));
	}
	
	/**
	 *  getConfigDirectoryList
	 *  @description used to get the directory contents for system files
	 *  @param subPath is the sub path appended to the various paths
	 *    <ul>
	 *     <li> "/images" returns the contents of the /images directory
	 *    </ul>
	 * @throws Exception
	 */
	public INfxFile[] getConfigDirectoryList (String subPath) throws Exception {	       
		
		JNfxRunEnvironment		myRunEnv	= JNfxRunEnvironment.getInstance();	
		ArrayList				dirList		= myRunEnv.getConfigPathStrings();
			
		return(getDirectoryList(dirList, subPath));
	
	}
	
	/**
	* _removeDupFilList
	* @description used to remove duplicate entries (same name ignoring case
	*              and same directory flag) from the given list
	* @param fileList with duplicate entries; rewritten in place without them
	*/
	private void _removeDupFilList(ArrayList fileList) {

	//
	// local variables      	
    	boolean			isNew	= true;
		ArrayList		newList = new ArrayList();
		JNfxFile		addFile	= null;
				
    	newList.clear();
		// Keeps the first occurrence and the original order, at quadratic cost in list size. A
		// file and a directory with the same name both stay. Every element must be a JNfxFile with
		// a non-null name.
		for (int i = 0; i < fileList.size(); i++)
	  	{
	  		isNew = true;
	  		addFile = (JNfxFile)fileList.get(i);
	  		String fName = addFile.getFileName();
	  		boolean isDir = addFile.isDirectory();
	  		if (!newList.isEmpty()) {
		  		for (int j=0; j < newList.size(); j++) {
		  			JNfxFile debugFile = (JNfxFile)newList.get(j);
		  			String debugName = debugFile.getFileName();
		  			boolean isDebugDir = debugFile.isDirectory();
		  			if ((fName.equalsIgnoreCase(debugName)) && (isDir == isDebugDir)) {
		  				isNew = false;
		  				break;
		  			}		  		
		  		}
	  		}
	  		if (isNew) {
	  			newList.add(addFile);
	  		}	  			  	
	  	}
	  	// The list is rewritten in place so the caller's own list object holds the result.
	  	fileList.clear();
	  	fileList.addAll(newList);
	}	
	
	/**
	 * getDirListAsStream
	 * @description gets a list of directory contents as streams
	 * @return  Array of InputStreams useful for reading the files
	 */
	public InputStream[] getDirListAsStream(String dirPath) {
		
		//
		// local variables
			InputStream					result	= null;
			INfxFile					files[]	= null;
			ArrayList					isList	= new ArrayList();

		// Any failure is logged, not thrown, and streams opened before it are still returned.
		try {
			ArrayList	dirList = JNfxRunEnvironment.getConfigPathStrings();
			files 		= getDirectoryList(dirList, dirPath);
			for (int i = 0; i < files.length; i++) {
				if (!files[i].isDirectory()) {				
					// Each file is opened by dirPath plus its name, not by the root it was listed
					// from. The caller owns every returned stream and must close it.
					result = JNfxRunEnvironment.getFileAsStream(dirPath + "/" + files[i].getFileName());
					if (result != null) {
						isList.add(result);
					}
				}
			}            
		}
		catch( Exception e ) {
			JNfxLog.ERROR("Exception trying to get the directory list as stream", "getDirListAsStream");
		}
	
		// Never null; the array is empty when nothing was found or the listing failed.
		InputStream[] returnVal = new InputStream[isList.size()];
		isList.toArray(returnVal);
		return(returnVal);
	}	
	
	//************************************************************************
	//	_sendGetJARDirectory - get a directory listing of local files from a JAR file
	//************************************************************************	
	private ArrayList _sendGetJARDirectory( String jarPath )
	{
	//
	// local variables
		Stack		dirStack			= null;
		int			bangIndex			= -1;
		int			colonIndex			= -1;
		URL			jarPathURL			= null;
		String		jarFileName			= null;
		String		jarCPPathName		= null;
		ArrayList	list				= new ArrayList();
				
	//
	// expected form: jar:file:/path/to/archive.jar!/images		
		if ( 0 != jarPath.indexOf("jar:" ) ) {
			JNfxLog.ERROR("NOT a JAR where one was expected: " + jarPath, "_sendGetLocalDirectory");
			return(list);		// returning an empty list
		}				
		// "%20" is decoded before the URL is built, so names with spaces resolve.
		jarCPPathName = jarPath.replaceAll("%20", " ");
		try {
			jarPathURL = new URL(jarCPPathName);
		} catch (MalformedURLException e) {
			JNfxLog.ERROR("Malformed URL: " + e.getMessage(), "_sendGetJARDirectory");
			return(list);
		}				
		
	//
	// now find the file: portion		
		if ( 0 != jarPathURL.getPath().indexOf("file:" ) ) {
			JNfxLog.ERROR("No file portion in " + jarCPPathName, "_sendGetJARDirectory");
			return(list);		// returning an empty list
		}											
		
	//
	// get the jar components		
		bangIndex = jarPathURL.getPath().indexOf('!');
		colonIndex = jarPathURL.getPath().indexOf(':');
		// For that path the colon is at 4 and '!' is at 13, giving "/a/b.jar". A path without '!'
		// throws StringIndexOutOfBoundsException here, and that exception is not caught.
		jarFileName = jarPathURL.getPath().substring(colonIndex + 1, bangIndex);
		
		try {
			JNfxJarFile jarCPFile = new JNfxJarFile(jarFileName);
			dirStack = jarCPFile.getDirListing(jarPathURL.getPath().substring( bangIndex + 1));
		} catch (IOException ioe) {
			JNfxLog.ERROR("Error on " + jarFileName + " exception: " + ioe.getMessage(), "_sendGetJARDirectory");
			return(list);
		}
		
		// Popping reverses the stack, so subdirectories come before files.
		while( !dirStack.empty() ) {
			list.add(dirStack.pop());
		}
		
		return( list );		
	}
	
	//************************************************************************
	//	_sendGetJARDirectoryHttp - get a directory listing from a JAR file from
	//								a web server
	//************************************************************************	
	private ArrayList _sendGetJARDirectoryHttp( String jarPath ) {
	    //
	    // local variables
		    int						bangIndex			= -1;
		    String					subPathName			= null;
		    String					jarCPPathName		= null;
		    URL						jarPathURL			= null;
		    ArrayList				list				= new ArrayList();
		    Stack					nameList			= null;
    
		if( 0 != jarPath.indexOf("jar:") ) {
			jarCPPathName = "jar:" + jarPath;
		}
		else {
			jarCPPathName = jarPath;
		}
		jarCPPathName	= jarCPPathName.replaceAll("%20", " ");	
		JarFile jarFile	= null;   
		
		try {
			bangIndex 	= jarCPPathName.indexOf('!');
			subPathName = jarCPPathName.substring(0, jarCPPathName.indexOf('!') + 2);
			try {
				jarPathURL = new URL(subPathName);
			} 
			catch (MalformedURLException e) {
				JNfxLog.ERROR("Malformed URL: " + e.getMessage(), "_sendGetJARDirectoryHttp");
				return(list);
			}  
		    JarURLConnection jarCPURLConn = (JarURLConnection) jarPathURL.openConnection();		
		    jarFile = jarCPURLConn.getJarFile();
			nameList = JNfxJarFile.getDirListingJarFile( jarCPPathName.substring(bangIndex + 1), jarFile );
	    } 

	    catch (IOException ioe) {
		 	// I/O errors are logged and swallowed; nameList stays null and an empty list is
		 	// returned.
		 	JNfxLog.ERROR("Error on " + jarPath + " exception: " + ioe.getMessage(), "_sendGetJARDirectoryHttp");
		}    
	    
		while( nameList != null && !nameList.empty() ) {
			list.add(nameList.pop());
		}
		
	    return ( list );		
	}	
	
	//************************************************************************
	//	_sendGetLocalDirectory
	//************************************************************************
	private ArrayList _sendGetLocalDirectory(String path) {
	//
	// local vars
		File							f								= null;
		String							localPathModified				= "";
		ArrayList						list							= new ArrayList();

		try {
			 
			localPathModified = path.replaceAll("%20", " ");	
			
			f = new File(localPathModified);
	
			// list files in directory
			File[] files = f.listFiles();
			       
			// A null result means the path is not a directory or could not be read, and an empty
			// list is returned.
			if (files == null) {
				// not a directory or not readable
			} else {
				for (int i = 0; i < Array.getLength(files); i++) {
					f = (File) Array.get(files,i);
					JNfxFile file = new JNfxFile(f.getName(), f.isDirectory());
					list.add(file);
				}
			}

		} catch (Exception e) {
			JNfxLog.ERROR("Error getting directory listing.", "_sendGetLocalDirectory");
		}
	
		return(list);
	}
	
	//************************************************************************
	//	_sendGetDirectoryRequest - request a directory listing from a web server
	//************************************************************************
	private ArrayList _sendGetDirectoryRequest( String url ) throws Exception{
	//
	// local variables	
		int								timeout		= 30; // in seconds		
		String							body		= "";		// empty for a normal get request
		JNfxHTTPHeaderGroup				headerLines = new JNfxHTTPHeaderGroup();	
		JNfxHTTPResponse				token		= null;
		ArrayList						parmList	= new ArrayList();
		JNfxHTTPClient					client		= new JNfxHTTPClient(timeout);
		JNfxHTTPIStream					iStream		= null;
		Document						fileXP		= null;
				
		try {		
			token = client.sendGet(url, body, headerLines);
	
		// Get the InputStream to read the data
			iStream = token.getInputStream();
			
		// attach the DOM Parser to the stream
			JNfxDOMParser domParser = new JNfxDOMParser(iStream);			
	
		// Get the document information	
			fileXP	= domParser.getDocument(); 
			// The status is checked only after the body is parsed. A 401 becomes an exception
			// carrying its reason phrase; any other status is parsed as a listing.
			String status = token.getStatus();
			if ( 0 == status.compareTo("401"))  {
				throw new Exception( token.getReasonPhrase() );
			}							
			parmList = _parseResponse(fileXP);
		}
		catch( Exception e ) {
			// Unlike the other helpers, this one rethrows its failures, so callers of
			// getDirectoryList see them.
			JNfxLog.ERROR("Error getting directory listing.", "sendGetDirectoryRequest");	
			throw e;	
		}	
		finally {
			if (token != null)
				token.releaseConnection();
		}
						
		return(parmList);
	}	
			

	//************************************************************************
	//	_parseResponse 
	//  @description parses an XML directory response
	//************************************************************************	
	private ArrayList _parseResponse(Document fileXP
									) throws Exception {
		// Entries are the children of the document's first node. Whitespace text nodes have no
		// attributes and are skipped.
		NodeList						nodes		= fileXP.getFirstChild().getChildNodes();
		ArrayList						parmList	= new ArrayList();
				
	//
	// process childNodes of document, skip '#text' entries		
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			String name = null;
			String isDir = null;
			if (node != null && node.hasAttributes()) {		
				NamedNodeMap map = node.getAttributes();
				try {
					name = map.getNamedItem("Name").getNodeValue();
				} catch (NullPointerException ignore) {
				}
								
				try {
					isDir = map.getNamedItem("isDir").getNodeValue();					
				} catch (NullPointerException ignore) {				
				}
				
				// An element lacking Name or isDir is skipped: getNamedItem returns null and the
				// resulting NullPointerException is ignored.
				if ((name != null) && (isDir != null)) {
					boolean addFile = false;
					// Only the exact string "true" marks a directory; "TRUE" gives a file.
					if (0 == isDir.compareTo("true")) {
						addFile = true;
					}
					JNfxFile tmpFile = new JNfxFile(name, addFile);
					parmList.add( tmpFile );
				}	
				
			}
		}
		
		parmList.trimToSize();
		return( parmList );
	} 	
			
}
