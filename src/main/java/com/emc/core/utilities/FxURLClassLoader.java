package com.emc.core.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;

/**
 * The FxURLClassLoader is a URLClassLoader (an abstract class that loads classes and resources from a search path of
 * URLs referring to both .jar files and directories.) that can also list the contents of "config" directories held in
 * jar files or the local file system.
 *
 */
// CHECKSTYLE:OFF
public final class FxURLClassLoader extends URLClassLoader {
    /**
     * Remembers every URL passed to addURL, so repeats are skipped and logged only once.
     */
    private Set<URL> _urlSet = new HashSet<URL>();
    /**
     * Used as the prefix for the String forms of addURL, which need it to be non-null.
     */
    private URL _rootURL = null;

    public FxURLClassLoader(ClassLoader parent, URL rootURL) {
        // Starts with an empty path so that every URL goes through addURL, where repeats are
        // dropped and additions are logged.
        super(new URL[] {}, parent);
        _rootURL = rootURL;

    }

    public FxURLClassLoader(URL[] urls, ClassLoader parent, URL rootURL) {
        super(new URL[] {}, parent);
        this._rootURL = rootURL;
        addURLs(urls);
    }

    @Override
    public void addURL(URL url) {
        if (url != null && !_urlSet.contains(url)) {
            _urlSet.add(url);
            super.addURL(url);
            if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.INFO)) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "URL Added: " + url.toString());
            }
        }
    }

    public void addURLs(URL[] urls) {
        if (urls != null) {
            for (int i = 0; i < urls.length; i++) {
                addURL(urls[i]);
            }
        }
    }

    public void addURL(String urlString) throws MalformedURLException {
        if (urlString != null && urlString.trim().length() > 0) {
            // The root and the string are joined with no separator: root "file:/app/" and
            // "lib/a.jar" give "file:/app/lib/a.jar". Blank strings are ignored.
            URL url = new URL(_rootURL.toString() + urlString);
            addURL(url);
        }
    }

    public void addURL(String[] urlStrings) throws MalformedURLException {
        if (urlStrings != null) {
            for (int i = 0; i < urlStrings.length; i++) {
                addURL(urlStrings[i]);
            }
        }
    }

    public void addURL(Set<String> urlSet) throws MalformedURLException {
        if (urlSet != null) {
            Object[] aList = urlSet.toArray();
            for (int i = 0; i < aList.length; i++) {
                addURL(((String) aList[i]));
            }
        }
    }

    @Override
    protected PermissionCollection getPermissions(final CodeSource cs) {
        // Every class this loader defines gets AllPermission, whatever its code source. The base
        // class permissions are not consulted.
        final Permissions perms = new Permissions();
        perms.add(new AllPermission());
        return perms;
    }

    private List<File> _getDirectoryListPrivate(String urlName, boolean filesOnly)
            throws Exception {
        List<File> aList = new ArrayList<File>();
        // Checked in this order. A name containing "http" anywhere, "jar:http:" included, is
        // listed only if it also contains "config" and "jar". Then come "jar:" names, then local
        // paths.
        if (-1 != urlName.indexOf("http")) {
            if (-1 != urlName.indexOf("config") && -1 != urlName.indexOf("jar")) {
                aList = _sendGetJARDirectoryHttp(urlName, filesOnly);
            }
        } else if (0 == urlName.indexOf("jar:")) {
            aList.addAll(_sendGetJARDirectory(urlName, filesOnly));
        } else {
            File[] filList = getLocalDirectoryList(urlName, filesOnly);
            if (filList != null)
                Collections.addAll(aList, filList);
        }
        return aList;
    }

    /**
     * Returns an array of File objects that represent the entries of a directory in a JAR file or local file system.
     * 
     * @param urlName
     *            - the URL name of the directory.
     * @param passFiles
     *            - true to list files only, false to list all entries
     * @return a File array of the entries in the directory
     * @throws Exception
     */
    public File[] getDirectoryList(String urlName, boolean passFiles)
            throws Exception {
        List<File> aList = _getDirectoryListPrivate(urlName, passFiles);
        return aList.toArray(new File[0]);
    }

    /**
     * Returns an array of File objects that represent the entries of a directory in a JAR file or local file system.
     * 
     * @param urlNameList
     *            - the URL name list of the directories
     * @param path
     *            - the relative path of the directory
     * @return a File array of the entries in the directory
     * @throws Exception
     */
    public File[] getDirectoryList(String[] urlNameList, String path)
            throws Exception {
        return getDirectoryList(urlNameList, path, false);
    }

    /**
     * Returns an array of File objects that represent the entries of a directory in a JAR file or local file system.
     * 
     * @param urlNameList
     *            - the URL name list of the directories
     * @param path
     *            - the relative path of the directory
     * @return a File array of the entries in the directory
     * @throws Exception
     */
    public File[] getDirectoryList(String[] urlNameList, String path, boolean passFiles)
            throws Exception {

        try {
            List<File> aList = new ArrayList<File>();

            // Ensures a separator when appended to each container name: "/opt/app/config" and "ui"
            // give "/opt/app/config/ui".
            if (path.indexOf("/") != 0)
                path = "/" + path;

            if (urlNameList != null) {
                for (int ii = 0; ii < urlNameList.length; ii++) {
                    String urlName = urlNameList[ii];
                    List<File> aList2 = _getDirectoryListPrivate(urlName + path, passFiles);
                    aList.addAll(aList2);
                }
            }

            _removeDupFilList(aList);
            return aList.toArray(new File[0]);
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "URL Error", e);
        }
        // Any failure yields null rather than an empty array.
        return null;
    }

    /**
     * Returns a string array of the initialization runtime configuration paths (URLs to config directory).
     *
     * @return a string array of URLs
     */
    public String[] getConfigPathStrings() {
        try {

            List<String> aList = new ArrayList<String>();

            String pathStr = null;
            // getResources also asks the parent loaders, so config directories outside this
            // loader's own URLs are included.
            Enumeration enumer = getResources("config");
            while (enumer.hasMoreElements()) {
                URL url = (URL) enumer.nextElement();
                String tmp = url.toString();
                if (FxCoreLogManager.getCoreLogger(this).isLoggable(FxCoreLevel.INFO)) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO, "Config Path: " + tmp);
                }
                // Remote and jar URLs stay full strings. File URLs are reduced to their path, e.g.
                // "file:/opt/app/config" becomes "/opt/app/config", so they are later listed as
                // local paths.
                if ((-1 != tmp.indexOf("http")) || (0 == tmp.indexOf("jar:"))) {
                    pathStr = url.toString();
                } else {
                    pathStr = url.getPath();
                }

                aList.add(pathStr);
            }

            String[] res = new String[aList.size()];
            aList.toArray(res);
            return res;
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "URL Error", e);
        }
        return null;
    }

    /**
     * Returns an array of File objects that represent the entries of a directory in a JAR file or local file system.
     * The array contains one File for each loaded "config" container (JAR file or a local directory).
     *
     * @param path
     *            - the relative path of the directory
     * @return an array of File objects
     * @throws Exception
     */
    public File[] getConfigDirectoryList(String path)
            throws Exception {
        return (getDirectoryList(getConfigPathStrings(), path));
    }

    private void _removeDupFilList(List<File> fileList) {

        List<File> aList = new ArrayList<File>();
        aList.clear();
        boolean proceed = true;

        // Keeps the first entry for each name, ignoring case, with the same isDirectory result.
        // Parent paths are not compared, and the original order is kept.
        for (int ii = 0; ii < fileList.size(); ii++) {
            proceed = true;
            File f = fileList.get(ii);
            String file = f.getName();
            boolean isDir = f.isDirectory();
            if (!aList.isEmpty()) {
                Iterator iter = aList.iterator();
                while (iter.hasNext()) {
                    File f2 = (File) iter.next();
                    String file2 = f2.getName();
                    boolean isDir2 = f2.isDirectory();
                    if (file.equalsIgnoreCase(file2) && isDir == isDir2) {
                        proceed = false;
                        break;
                    }
                }
            }

            if (proceed) {
                aList.add(f);
            }
        }
        fileList.clear();
        fileList.addAll(aList);
    }

    /**
     * Locates an external configuration file by name in a file in a config container.
     * 
     * @param fileName
     *            - the name of the file to look for.
     * @return an InputStream if the file was found, or null otherwise.
     */
    public InputStream getFileAsStream(String fileName) {
        // Names resolve under "config/" on the search path and the first match wins. The caller
        // must close the stream.
        InputStream is = super.getResourceAsStream("config/" + fileName);
        return is;
    }
    
    public InputStream[] getDirListAsStream(String dirName) {
        return getDirListAsStream(dirName, null);
    }

    public InputStream[] getDirListAsStream(String dirName, String filter) {
        ArrayList<InputStream> lst = new ArrayList<InputStream>();
        try {
            IFxCoreLogger log = FxCoreLogManager.getCoreLogger(this.getClass().getPackage().getName());
            // Lists files only. Each stream comes from getFileAsStream, which may resolve to a
            // different container than the one that listed the name.
            File[] filList = getDirectoryList(getConfigPathStrings(), dirName, true);
            if (filList != null) {
                for (int i = 0; i < filList.length; i++) {
                    String fileName = dirName + "/" + filList[i].getName();
                    // The filter is a plain suffix test on the relative name, such as ".xml". A
                    // null filter accepts every file.
                    if( filter == null || fileName.endsWith(filter) ) {
                        InputStream is = getFileAsStream(fileName);
                        if (is != null) {
                            log.log(FxCoreLevel.DEBUG, "FxURLClassLoader::getDirListAsStream(" +
                                dirName + ") - adding file " + lst.size() + " - " + fileName);
                            lst.add(is);
                        }
                    }
                }
            } 
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "getDirListAsStream Error", e);
        }
        // Failures are logged and the streams opened so far are returned. The caller owns these
        // streams and must close them.
        InputStream[] isArr = new InputStream[lst.size()];
        lst.toArray(isArr);
        return isArr;
    }
    
    private List<File> _sendGetJARDirectory(String urlName, boolean passFiles) {

        List<File> aList = new ArrayList<File>();
        FxJarFile jFile = null;
        URL url = null;

        if (0 == urlName.indexOf("jar:")) {

            // Only %20 is decoded, so the jar path can be opened as a file name.
            urlName = urlName.replaceAll("%20", " ");
            try {
                url = new URL(urlName);
            } catch (MalformedURLException ex) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Malformed URL: ", ex);
                return aList;
            }

            if (0 != url.getPath().indexOf("file:")) {
                return aList;
            }

            File[] filList = null;

            String pathName = url.getPath();
            int initCnt = pathName.indexOf('!');
            int initBlin = pathName.indexOf(':');
            // For path "file:/opt/a b.jar!/config/ui", jarLoc is "/opt/a b.jar", taken from after
            // the first ':' up to '!'. The listed directory is "/config/ui".
            String jarLoc = pathName.substring((initBlin + 1), initCnt);

            try {
                jFile = new FxJarFile(jarLoc);
                filList = jFile.getDirListing(url.getPath().substring(initCnt + 1), passFiles);
                jFile.close();
            } catch (IOException e) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "Error on " + jarLoc + " exception: ", e);
                if (jFile != null) {
                    try {
                        jFile.close();
                    } catch (IOException e1) {
                        FxCoreLogManager.getCoreLogger(this).exception("FxJarFile Close Error", e1);
                    }
                }
                return aList;
            }
            if (filList != null)
                Collections.addAll(aList, filList);
        }
        return aList;
    }

    private List<File> _sendGetJARDirectoryHttp(String urlName, boolean passFiles) {

        int initCnt = -1;
        List<File> aList = new ArrayList<File>();
        JarFile jFile = null;
        JarURLConnection jarConnection = null;

        if (0 != urlName.indexOf("jar:")) {
            urlName = "jar:" + urlName;
        }

        urlName = urlName.replaceAll("%20", " ");

        try {
            File[] filList = null;
            initCnt = urlName.indexOf('!');

            // Cuts the URL just after "!/", the archive-root form a JarURLConnection opens. A name
            // without '!' becomes "j", which fails as a URL and gives an empty list.
            String tmp = urlName.substring(0, (urlName.indexOf('!') + 2));
            URL url2 = new URL(tmp);
            jarConnection = (JarURLConnection) url2.openConnection();
            jFile = jarConnection.getJarFile();
            filList = FxJarFile.getDirListingJarFile(urlName.substring(initCnt + 1), jFile, passFiles);
            if (filList != null)
                Collections.addAll(aList, filList);
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "_sendGetJARDirectoryHttp", e);
        }
        return aList;
    }

    private File[] getLocalDirectoryList(String urlName, boolean passFiles) {

        File[] filList = null;

        try {
            urlName = urlName.replaceAll("%20", " ");
            // listFiles returns null for a missing path or a non-directory, which gives an empty
            // array here. Entries carry full paths.
            filList = new File(urlName).listFiles();
            List<File> aList = new ArrayList<File>();

            if (filList != null) {
                for (int i = 0; i < filList.length; i++) {
                    File f = filList[i];
                    if (passFiles) {
                        if (!f.isDirectory())
                            aList.add(f);
                    } else {
                        aList.add(f);
                    }
                }
            }

            filList = new File[aList.size()];
            aList.toArray(filList);
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "getLocalDirectoryList", e);
            filList = null;
        }

        return filList;
    }

}
// CHECKSTYLE:ON
