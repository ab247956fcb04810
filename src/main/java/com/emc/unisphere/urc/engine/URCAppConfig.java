/*
 * Finds every config/urc folder on the classpath, builds one extension loader per folder (jar or
 * plain directory), and reads feature extensions from each loader's index streams. The loaders are
 * kept so that getFeatureExtensionDefinitionInputStreams can later gather definition streams of
 * one type from all of them. All of this runs once, inside the first getInstance call; a folder
 * that fails is logged and skipped while the others still load.
 */
package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.extmgmt.FeatureExtension;
import com.emc.unisphere.urc.engine.extmgmt.IFeatureExtensionLoader;
import com.emc.unisphere.urc.engine.extmgmt.JarFileLoader;
import com.emc.unisphere.urc.engine.extmgmt.LocalFileSystemLoader;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Application configuration singleton, in which folders under each classpath
 * component that match the URC search path are located to retrieve feature
 * extension definitions therein.
 */
public class URCAppConfig
{
    
    /**
     * Filled during construction in classpath order; getAllFeatureExtensions hands out this same
     * list, so callers can see and change it.
     */
    private List<FeatureExtension> _featureExtensions   = new ArrayList<FeatureExtension>();
    private List<IFeatureExtensionLoader> _extLoaders   = new ArrayList<IFeatureExtensionLoader>();
    private IURCLogger _logger                          = null;

    private static URCAppConfig         _instance       = null;
    
    
    private URCAppConfig()
    {
        // Set before loading because the loading code logs through it.
        _logger = URCLoggerManager.getUrcLogger(this.getClass().getName());
        _loadFeatureExtensions();
    }

    
    /**
     * 
     * @return The only thread-safe instance of AppConfig.
     */
    public synchronized static URCAppConfig getInstance()
    {
        // Lazy creation under the class lock, so concurrent first callers still scan the classpath
        // only once.
        if (_instance == null)
        {
            _instance = new URCAppConfig();
        }
      
        return _instance;
    }
    
    
    /**
     * Get all of the Feature Extensions for this application
     * @return The Feature Extensions
     */
    public List<FeatureExtension> getAllFeatureExtensions()
    {
        return _featureExtensions;
    }

    /**
     * 
     * @param type the type of definition to look for
     * @return collection of InputStream of a particular definition type 
     */
    public List<InputStream> getFeatureExtensionDefinitionInputStreams( 
            IFeatureExtensionLoader.FeatureExtensionDefinition type)
    {
        List<InputStream> definitions = new ArrayList<InputStream>();
        for (IFeatureExtensionLoader loader : this._extLoaders)
        {
            List<InputStream> list = loader.getInputStreams(type);
            // Null results are skipped, so a loader without this definition type adds nothing.
            if (list != null)
            {
                definitions.addAll(list);
            }
        }
                
        return definitions;
    }
    
    
    /*
     * Locates and loads feature extensions from eligible folders.
     */
    private void _loadFeatureExtensions() 
    {
        List<String> paths = _getFolderPathsByName("config/urc");
        for (String path : paths)
        {
            try
            {
                IFeatureExtensionLoader feLoader = _createFeLoader(path);
                
                // Null when a jar URL yields no file path; that folder is skipped.
                if (feLoader == null)
                    continue;
                                
                // Registered before its index is read, so a loader whose index fails still serves
                // definition streams.
                this._extLoaders.add(feLoader);
                
                // load feature extensions in found folders.
                List<InputStream> inputStreams = 
                    feLoader.getInputStreamsForExtIndex();
                
                FeatureExtension currFe;
                for (InputStream fein : inputStreams)
                {
                    if (fein != null)
                    {
                        currFe = new FeatureExtension(fein);
                        _featureExtensions.add(currFe);
                    }
                }
                
            } 
            catch (URCException e)
            {
                 // Either catch logs and moves on to the next path, so one bad folder does not
                 // stop the others.
                 _logger.exception(e.getMessage(), e); // log but ignore the exception
            }
            catch (Exception e)
            {
                 _logger.exception(
                     "Error while loading urc feature extension from path = " + path, e);
            }

        } // end of for loop
    }

    private IFeatureExtensionLoader _createFeLoader(String path) throws IOException
    {
        IFeatureExtensionLoader feLoader = null;
        
        // Paths from _getFolderPathsByName keep the full URL for jar entries and a plain file path
        // otherwise, which is what this prefix test tells apart.
        if (path.startsWith("jar:"))
        {
            String jarFilePath = this._extractJarFileLocation(path);
            if (jarFilePath != null)
            {
                feLoader = new JarFileLoader(jarFilePath);
            }
        }
        else
        {
            feLoader = new LocalFileSystemLoader(path);
        }
        
        return feLoader;
    }
    
    /**
     * Extract a jar file's location from a jar url, for example, it will extract
     * /home/all/mytest/lib/jar.jar from jar:file:/home/all/mytest/lib/jar.jar!/data/ 
     * 
     * @param url URL to a jar file
     * @return file path to the jar file.
     */
    private String _extractJarFileLocation(String url)
    {
        // e.g. jar:file:/c:/mytest/lib/jar.jar!/META-INF
        if (url.indexOf("jar:") != 0)
        {
            return null;
        }
        
        // Turns encoded spaces back into spaces so the result can be used as a file path.
        url = url.replaceAll("%20", " ");
        
        URL jarURL = null;
        try
        {
            jarURL = new URL(url);
        }
        catch (MalformedURLException e1)
        {
            _logger.exception("Malformed URL: ", e1);
            return null;
        }
        
        // For jar:file:/home/all/mytest/lib/jar.jar!/data/ the path is
        // file:/home/all/mytest/lib/jar.jar!/data/; a jar not backed by a local file gives null.
        String path = jarURL.getPath();
        if (0 != path.indexOf("file:"))
        {
            return null;
        }
        
        int bindex = path.indexOf('!');
        int cindex = path.indexOf(':');
        String fileName = jarURL.getPath();
        // The first colon ends the file: scheme and the bang ends the jar name: in the example
        // cindex is 4, so the substring runs from 5 up to the bang, giving
        // /home/all/mytest/lib/jar.jar.
        String jarFileStr = fileName.substring(cindex + 1, bindex);
        
        return jarFileStr;
    } 
    
    

    private List<String> _getFolderPathsByName(String pathUnderResources)
    {
        List<String> paths = new ArrayList<String>();            
        
        try
        {
            _logger.info("Finding folder path for directory = " + pathUnderResources);
            
            ClassLoader classLoader = this.getClass().getClassLoader();
            
            // Returns one URL per classpath entry holding the folder, so several jars and
            // directories can each contribute.
            Enumeration<URL> enums = classLoader.getResources(pathUnderResources);
            
            while(enums.hasMoreElements())
            {
                URL feURL = enums.nextElement();
                String urlStr = feURL.toString();
                
                // Remote URLs are logged and left out.
                if (urlStr.startsWith("http"))
                {
                    _logger.info("An unsupported folder path is found, path = " + urlStr);
                    continue;
                }
                
                _logger.info("URC Definition Path: " + urlStr);
                // Jar URLs stay whole so _createFeLoader can see the jar: prefix; other URLs are
                // cut down to their path.
                if (0 == urlStr.indexOf("jar:"))
                {
                    paths.add(feURL.toString());
                }
                else
                {
                   paths.add(feURL.getPath());
                }
            }
        }
        catch (IOException e)
        {
            // A lookup failure is only logged; the jar check below still runs.
            _logger.exception(e);
        }
        
        // If this folder is inside a jar that was not listed above, its URL is added.
        URL urcFlrDirs = this.getClass().getResource("/config/urc/var_def/");
        // The prefix is the URL up to and including the first bang, e.g.
        // jar:file:/a/b.jar!/config/urc/var_def/ becomes jar:file:/a/b.jar!, and any collected
        // path starting with it counts as already listed.
        String jarPrefix = urcFlrDirs == null ? "" : urcFlrDirs.toString().replaceAll("!.*", "!");
        if (urcFlrDirs != null && (urcFlrDirs.toString().indexOf("jar:") == 0 )
            && paths.stream().noneMatch(p -> p.startsWith(jarPrefix)))
        {
            // The var_def folder URL itself is added, not its config/urc parent, and is then
            // handled like any other jar path.
            paths.add(urcFlrDirs.toString());
        }
        
        return paths;
    }

}
