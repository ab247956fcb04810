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
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Stack;
import java.util.jar.JarFile;

import lombok.SneakyThrows;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a wrapper around the directory listings. What it does is return a list of JNfxFile[] files.
 * It can handle local directories, JAR files, or directories accessed through HTTP.
 */
public class JNfxDirectoryList {

    // the directory location where the agent runs
    private ArrayList files = new ArrayList();

    // list of all files from all of the "config" directories
    private ArrayList allFiles = new ArrayList();

    public JNfxDirectoryList() {
    }

    /**
     * 
     * @param directory File String
     * @return ArrayList: list of JNfxFile objects
     */
    private ArrayList listEntries(String directory) {
        ArrayList fileArray = new ArrayList();
        // make sure nothing is in there yet
        fileArray.clear();

        // if we are accessing directories using HTTP
        if (-1 != directory.indexOf("http"))  {

            // if we are accessing a JAR file & we are trying to list the directories in a Nisphere CLI config directory
            // we are looking for a JAR IN the file path along with "config".
            if (-1 != directory.indexOf("config") && -1 != directory.indexOf("jar") ) {
                fileArray = listJarOverHttp(directory);
            } else {
                fileArray = listHttpDirectory(directory);
            }
        } else {

            // Only a string that starts with "jar:" counts as a JAR URL here; anything else is
            // read as a file system path.
            if ( 0 == directory.indexOf("jar:") ) {
                fileArray = listJarEntries(directory);
            } else {
                // this is a regular directory listing which is not HTTP nor JAR
                fileArray = listLocalDirectory(directory);
            }
        }
        fileArray.trimToSize();
        return fileArray;
    }

    /**
     * List the contents of a directory.
     * 
     * @param directory URL, or local, or JAR file path.
     * @return INfxFile  list of files and directories
     * @throws java.lang.Exception
     */
    public INfxFile[] getDirectoryList( String directory ) throws Exception {
        // files is replaced by a fresh list, so each call returns only the entries of this
        // directory.
        files.clear();
        files = listEntries(directory);
        files.trimToSize();
        return (INfxFile [])files.toArray(new INfxFile[0]);
    }

    /**
     * List all the "config" directories in all ofthe JAR files.
     * @param configDirectoryList List of config directories in the JAR files
     * @return List of the INfxFiles represented in all of the JAR config directories
     * @throws java.lang.Exception
     */
    public INfxFile[] getDirectoryList( ArrayList configDirectoryList, String subDirectory ) throws Exception {
        JNfxFile  nextFile = null;
        INfxFile[] returnList = null;
        allFiles.clear();

        // Example: "configs" becomes "/configs" and is appended to each config path; an empty
        // subDirectory becomes "/".
        if ( subDirectory.indexOf("/") != 0 ) {
            subDirectory = "/"+subDirectory;
        }
        // Entries are appended in the order of configDirectoryList and removeDuplicates keeps the
        // first occurrence, so an earlier config directory wins over a later one with the same
        // name.
        for ( int i=0; i<configDirectoryList.size(); i++ ) {
            String directory = (String)configDirectoryList.get(i);
            directory += subDirectory;
            files.clear();
            files = listEntries(directory);
            files.trimToSize();

            // put the result into the master array
            allFiles.addAll(files);
        }
        allFiles.trimToSize();

        // now remove all duplicate directories from the list
        removeDuplicates(allFiles);
        // now create the array
        return (INfxFile [])allFiles.toArray(new INfxFile[0]);
    }

    /**
     * Get a list of the files and directories in each of the "config" directories with the subdirectory specified.
     * For example if a config directory has "configs" within it, then that "configs" subdirectory
     * of the "config" directory is going to be listed.
     * 
     * @param subDirectory Sub-directory of the "config" to list.
     * @return INfxFile[] List of all the files in the "config" dir based on JAR, or non JAR.
     * @throws java.lang.Exception
     */
    public INfxFile[] getConfigDirectoryList( String subDirectory ) throws Exception {
        ArrayList configDirectories = JNfxRunEnvironment.getInstance().getConfigPathStrings();
        // now get all of the entries in those directories and return them
        return getDirectoryList( configDirectories, subDirectory );
    }

    /**
     * Reove all of the duplicate entries from the ArrayList
     * @param list ArrayList of entries.
     */
    private void removeDuplicates(ArrayList list) {
        JNfxFile unique, tempFile;
        boolean name,dir;
        String fileName, tempFileName;

        ArrayList uniqueArray = new ArrayList();
        uniqueArray.clear();

        boolean addIt = true;

        // Two entries are duplicates when their names match ignoring case and both are files or
        // both directories; a file and a directory of the same name are both kept. First
        // occurrences keep their order.
        for (int i=0; i<list.size(); i++) {
            addIt = true;
            tempFile = (JNfxFile)list.get(i);
            fileName = tempFile.getFileName();
            dir = tempFile.isDirectory();

            if ( !uniqueArray.isEmpty() ){
                for (int j=0; j<uniqueArray.size(); j++) {
                    unique = (JNfxFile)uniqueArray.get(j);
                    tempFileName = unique.getFileName();
                    name = tempFileName.equalsIgnoreCase(fileName);
                    dir = unique.isDirectory();
                    if ( name && (tempFile.isDirectory() == dir) ) {
                        addIt = false;
                        break;
                    }
                }
            }
            if (addIt) {
                uniqueArray.add(tempFile);
            }
        }
        // The list is changed in place, so the caller's list ends up holding only the unique
        // entries.
        list.clear();
        list.addAll(uniqueArray);
    }

    /**
     *  This works off of the "config" directory with one level of subdirectory.
     */
    public InputStream[] getDirListAsStream(String subDirectory) {
        // Directories are skipped and each file is opened by its path relative to the config
        // roots, e.g. "configs" and "a.xml" give "configs/a.xml". Null streams are left out, so
        // the array can be shorter than the listing; the caller must close the returned streams.
        ArrayList instreamArray = new ArrayList();

        try {
            INfxFile[] dirList = getDirectoryList( JNfxRunEnvironment.getConfigPathStrings(), subDirectory);
            for ( int i=0; i<dirList.length; i++) {
                if ( dirList[i].isDirectory() ) {
                    continue;
                }
                InputStream inStream = null;

                inStream = JNfxRunEnvironment.getFileAsStream(subDirectory+"/"+dirList[i].getFileName());
                if (inStream != null) {
                    instreamArray.add(inStream);
                }
            }
        } catch (Exception exc) {
            // The error is only logged; streams opened before it are still returned.
            JNfxLog.ERROR("Exception trying to get the directory list as stream",
                "getDirListAsStream");
        }
        InputStream[] streams = new InputStream[instreamArray.size()];
        instreamArray.toArray(streams);
        return streams;
    }

    /**
     * Loop through the entries within a path and add them to the JNfxDirectoryList return value
     **/
    private ArrayList listJarEntries(String JAR_URL) {
        try {
        ArrayList fileArray = new ArrayList();
        fileArray.clear();
        String name = null;
        URL url = null;

        if ( 0 == JAR_URL.indexOf("jar:") ) {

            // the replace for %20 is if we are passing this to the JNfxJarFile.getDirListing afterwards
            // It does not handle %20 escape codes. So we must replace them with spaces.
            String separator = JAR_URL.replaceAll("%20"," ");
            
            try {
                url = new URL(separator);
            } catch (MalformedURLException mue) {
                JNfxLog.ERROR("Malformed URL: "+mue.getMessage(),
                    "_sendGetJARDirectory");
                return ( fileArray );
            }

            // The path of a "jar:" URL keeps the inner URL, so only JARs reached through "file:"
            // are listed here; any other inner protocol gives an empty list.
            if ( 0 != url.getPath().indexOf("file:") ) {
                JNfxLog.ERROR("No file portion in "+separator,
                        "_sendGetJARDirectory");
                return ( fileArray );
            }
            // Sample file: jar:file:C:/nisphere/libcli/libclijdk1.3.jar!/com/emc/navisphere/commapi
            int separatorIndex = url.getPath().indexOf('!');
            // With the sample path the first ':' is at index 4, so the JAR name is
            // "C:/nisphere/libcli/libclijdk1.3.jar" and "/com/emc/navisphere/commapi" is the
            // directory listed. The path must contain '!'.
            int filenameBegin = url.getPath().indexOf(':');
            String fileName = url.getPath().substring(filenameBegin+1, separatorIndex);

            // Get the JAR file portion, take out the "file:"
            JNfxJarFile file;
            Stack nextStack = null;

            try {
                file = new JNfxJarFile(fileName);
                nextStack = file.getDirListing( url.getPath().substring(separatorIndex+1 ) );
            } catch ( IOException ioe ) {
                JNfxLog.ERROR( "Error on "+fileName+" exception: "+ioe.getMessage(),
                        "_sendGetJARDirectory");
                return ( fileArray );
            }

            // now assemble the Vector
            while ( !nextStack.empty() ) {
                fileArray.add( nextStack.pop() );
            }
    } else {
            JNfxLog.ERROR( "NOT a JAR where one was expected: "+JAR_URL,
                "_sendGetLocalDirectory");
    }
        return ( fileArray );
        } finally {
            
        }
    }


    /**
     * Gets a list of items in a directory contained in a JAR file URL.
     * @return A list of all of the entries (files/directories) in the specified JAR file or directory within the jar.
     **/
    private ArrayList listJarOverHttp(String JAR_URL) {
        int separatorIndex =-1;
        URL url = null;
        String fileName = null;
        String jarSeparator = "jar:";

        String separator=null;
        ArrayList fileArray = new ArrayList();
         Stack nextStack = null;;


        // A plain "http:" URL is wrapped as "jar:http:...", which is what makes the
        // JarURLConnection cast below hold.
        if ( 0 != JAR_URL.indexOf(jarSeparator) ) {
            separator = jarSeparator.concat(JAR_URL);
        } else {
            separator = JAR_URL;
        }

        // the replace for %20 is if we are passing this to the JNfxJarFile.getDirListing afterwards
        // It does not handle %20 escape codes. So we must replace them with spaces.
        separator = separator.replaceAll("%20", " ");

        try {
           String urlString = null;

            separatorIndex = separator.indexOf('!');

            urlString = separator.substring(0, separator.indexOf('!')+2);
            
           try {
              url = new URL(urlString);
           } catch (MalformedURLException mue) {
               JNfxLog.ERROR("Malformed URL: "+mue.getMessage(),
                      "_sendGetJARDirectoryHttp");
               return fileArray;
            }

            // Get the JAR file portion.
            URLConnection urlconn = url.openConnection(); // MUST come before ur.getJarFile();
            JarFile _fp = ((JarURLConnection)urlconn).getJarFile();
            nextStack = JNfxJarFile.getDirListingJarFile( separator.substring(separatorIndex+1), _fp );
        } catch ( IOException ioe ) {
            JNfxLog.ERROR( "Error on "+fileName+" exception: "+ioe.getMessage(),
                "_sendGetJARDirectoryHttp");
        }

        // now assemble the Vector
        while ( nextStack != null && !nextStack.empty() ) {
            fileArray.add( nextStack.pop() );
        }
        return fileArray;

    }


    /**
     * 
     * @return ArrayList list of JNfxFiles objects, empty if the listing fails
     */
    private ArrayList listLocalDirectory( String path  ) {
        File[] listing = null;
        JNfxFile nextFile = null;
        ArrayList result = new ArrayList();

        try {
            int i=0;
            // convert the %20's to space to get the direcotry listing
            String separator = path.replaceAll("%20"," ");

            if ( null != separator ) {
                File dir = new File(separator);
                // listFiles returns null when the path is not a directory or cannot be read, and
                // the result then stays empty.
                listing = dir.listFiles();
                if (listing != null) {
                    for (i=0; i < Array.getLength(listing); i++) {
                        nextFile = new JNfxFile(((File)Array.get(listing,i)).getName(),
                                                      ((File)Array.get(listing,i)).isDirectory());
                        result.add(nextFile);
                    }
                }
            }
        } catch (Exception exc) {
            JNfxLog.ERROR("Error getting directory listing.", "_sendGetLocalDirectory");
        } finally {
        }
        return result;
    }

    /**
     * 
     * @return ArrayList list of JNfxFiles objects parsed from the XML directory listing
     */
    @SneakyThrows
    private ArrayList listHttpDirectory( String destinationURL ) {
        //get HTTP client
        int timeout = 30;
        String path = "";
        JNfxHTTPHeaderGroup headers = new JNfxHTTPHeaderGroup();
        JNfxHTTPClient httpClient = null;
        JNfxHTTPResponse response = null;
        ArrayList dirEntries = new ArrayList();

        httpClient = new JNfxHTTPClient(timeout);
        try {
            response = httpClient.sendGet(destinationURL, path, headers);
            JNfxHTTPIStream stream = response.getInputStream();
            Document xmlDocument = (new JNfxDOMParser(stream)).getDocument();

            // The body is parsed before the status is checked; only "401" becomes an exception
            // carrying the reason phrase, and every other status goes on to the XML parse.
            if ( response.getStatus().compareTo("401")==0 ) {
                throw new Exception(response.getReasonPhrase());
            }

            dirEntries = parseDirectoryXml( (Document)xmlDocument );
        } catch (Exception exc) {
            JNfxLog.ERROR("Error getting directory listing.",  "sendGetDirectoryRequest");
            // @SneakyThrows lets this checked exception leave without a throws clause, so unlike
            // the other listing methods an HTTP failure is logged and then reaches the caller.
            throw exc;
        } finally {
            if (response != null) {
                response.releaseConnection();
            }
        }
        return dirEntries;
    }

    /**
     * 
     * @return ArrayList list of JNfxFiles objects if successful
     */
    private ArrayList parseDirectoryXml(Document xmlDoc) {
        Node currentNode = null;
        NamedNodeMap nodeAttributes = null;
        String dirName = null;
        String isDir = null;
         
	// The children of the document's first node are read; each one that carries both "Name" and
	// "isDir" attributes becomes one entry.
	Node rootNode = xmlDoc.getFirstChild();
        NodeList children = rootNode.getChildNodes();
        ArrayList returnList = new ArrayList();
        
        for (int i=0; i<children.getLength(); i++) {
            currentNode = children.item(i);
            dirName = null;
            isDir = null;

            if ( null==currentNode ) {
                continue;
            }

            if ( currentNode.hasAttributes() ) {
                
                nodeAttributes = currentNode.getAttributes();
        
                // A missing attribute makes getNamedItem return null; the caught
                // NullPointerException leaves the value null, so that child is skipped below.
                try {
                    dirName =  (nodeAttributes.getNamedItem("Name")).getNodeValue();
                } catch (NullPointerException npe) {
                }

                try {
                    isDir =  (String)((nodeAttributes.getNamedItem("isDir")).getNodeValue());
                } catch (NullPointerException npe) {
                }

                if ((null != dirName) && (null != isDir)) {
                    // see if this is a directory, if so add it to the list
                    boolean isDirectory = false;

                    // Only the exact, case-sensitive value "true" marks a directory; any other
                    // value, including "TRUE", gives a file.
                    if (isDir.compareTo("true")==0) {
                        isDirectory = true;
                    }
                    returnList.add(new JNfxFile(dirName, isDirectory));
                 }
            }
        }
        returnList.trimToSize();
        return ( returnList );
    }

}
