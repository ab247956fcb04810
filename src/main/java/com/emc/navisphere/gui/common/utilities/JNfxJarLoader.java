/*
 * Keeps one lazily created shared loader over a list of jar URLs, plus static helpers that list a
 * directory and build class loaders from the jar files in it. init() starts from an empty list
 * because _evalLanguageJars adds nothing, while init(URL[]) uses the given URLs; both replace the
 * held loader. Resource and class lookups try that loader first and fall back to the loader of
 * this class, so they still work before init. unInitialize drops the loader and the shared
 * instance, so the next getInstance builds a new one.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.commapi.interfaces.INfxFile;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

public class JNfxJarLoader
{
    private static JNfxJarLoader _instance = null;
    private URLClassLoader _classLoader = null;
    private Vector _jarUrls = null;

    private JNfxJarLoader()
    {
    }
    public static JNfxJarLoader getInstance()
    {
        if (null == _instance)
        {
            _instance = new JNfxJarLoader();
        }
	return _instance;
    }

    public void init()
    {
        _jarUrls = new Vector();
        _evalLanguageJars(_jarUrls);
        _loadJarFiles();
    }
    public void init(URL[] jarUrls)
    {
        _jarUrls = new Vector(Arrays.asList(jarUrls));
        _loadJarFiles();
    }

    /**
     * Requires an earlier init, since _jarUrls is null until one of the init methods has run.
     */
    public void unInitialize()
    {
        _classLoader = null;
        _jarUrls.clear();
	_instance = null;
    }
    public URLClassLoader getClassLoader()
    {
        return _classLoader;
    }
    /**
     * The fallback uses Class.getResource, which resolves a name without a leading slash against
     * this class's package, unlike the loader lookup, which treats it as a path from the root.
     */
    public URL getResource(String resName)
    {
        URL retVal = null;
        if (null != _classLoader)
            retVal =  _classLoader.getResource(resName);
	if (null == retVal)
	    retVal = JNfxJarLoader.class.getResource(resName);
	return retVal;
    }
    public InputStream getResourceAsStream(String resName)
    {
        InputStream is = null;

        if (null != _classLoader)
            is = _classLoader.getResourceAsStream(resName);
        if (null == is)
            is = JNfxJarLoader.class.getResourceAsStream(resName);
        return is;
    }
    /**
     * Returns null instead of throwing when neither loader finds the class, because both lookups
     * swallow their exceptions.
     */
    public Class loadClass(String className)
    {
        Class retVal = null;
	if (null != _classLoader)
	{
	    try
	    {
                retVal = _classLoader.loadClass(className);
	    }
	    catch (Exception e) { }
        }
        if (null == retVal)
	{
	    try
	    {
                // This is the static Class.forName reached through the class literal, so it
                // resolves with the class loader that loaded this class.
                retVal = JNfxJarLoader.class.forName(className);
        }
        catch (Exception e) { }
	}
        return retVal;
    }
    // same as load class but left for convenience of clients who are familiar with Class.forName()
    public Class forName(String className)
    {
        return loadClass(className);
    }

    private void _evalLanguageJars(Vector jars)
    {
    }
    private void _loadJarFiles()
    {
        // Builds a new loader on every call; with this constructor its parent is the system class
        // loader.
        _classLoader = new URLClassLoader((URL[])_jarUrls.toArray(new URL[0]));
    }
    /**
     * For file URLs only the path part is listed; any other protocol passes the whole URL text.
     * Returns null if the listing throws.
     */
    public static INfxFile[] getDirListing(URL url)
    {
        String urlFile;
        if (url.getProtocol().compareToIgnoreCase("file") == 0)
           urlFile = url.getFile().toString();
        else
           urlFile = url.toString();
	JNfxDirectoryList dirLister = new JNfxDirectoryList();
	INfxFile[] dirFiles = null;
	try
	{
            dirFiles = dirLister.getDirectoryList(urlFile);
	}
	catch (Exception e)
	{
	    JNfxLog.ERROR("Caught Exception in: "+e.getMessage(), "getDirListing");
	}
	return dirFiles;
    }
    /**
     * Keeps non-directory entries whose names end in ".jar" (case-sensitive) and appends "/" plus
     * the name to the directory URL, e.g. file:/opt/lib and a.jar give file:/opt/lib/a.jar.
     * Entries whose URL cannot be built are skipped. Returns null if the listing failed and an
     * empty array if there are no jars.
     */
    public static URL[] getJarFileList(URL url)
    {
        ArrayList urls = new ArrayList();
        INfxFile[] files = getDirListing(url);
	
	if (null == files)
	    return null;
        for (int ii=0; ii<files.length; ++ii)
        {
            INfxFile cf = files[ii];
            if((!(cf.isDirectory())) && cf.getFileName().endsWith(".jar"))
            {
                try {
			urls.add(new URL(url.toString()+"/"+cf.getFileName()));
		} catch (Exception e) { }
            }
        }
        URL[] retVal = (URL[])urls.toArray(new URL[0]);
        return retVal;
    }
    /**
     * Uses the same jar filter as getJarFileList but returns the directory entries instead of
     * URLs.
     */
    public static INfxFile[] getJarFileListAsFiles(URL url)
    {
        ArrayList files = new ArrayList();
        INfxFile[] dirfiles = getDirListing(url);
        if (null == dirfiles)
            return null;
        for (int ii=0; ii<dirfiles.length; ++ii)
        {
            INfxFile cf = dirfiles[ii];
            if((!(cf.isDirectory())) && cf.getFileName().endsWith(".jar"))
            {
                files.add(cf);
            }
        }
        INfxFile[] retVal = (INfxFile[])files.toArray(new INfxFile[0]);
        return retVal;
    }
    /**
     * Returns null for a null path or a failed listing; an empty directory still yields a loader
     * with no URLs.
     */
    public static URLClassLoader loadJarFilesInDirectory(URL urlPath)
    {
    	if (null == urlPath)
    	    return null;
	URL[] fileUrls = getJarFileList(urlPath);
	if (null == fileUrls)
	    return null;
        URLClassLoader retVal = new URLClassLoader(fileUrls);
	return retVal;
    }
    public static URLClassLoader loadJarFilesInDirectory(URL[] urlArray)
    {
        if (null == urlArray)
            return null;
        URLClassLoader retVal = new URLClassLoader(urlArray);
	return retVal;
    }
}
