package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxJarLoader;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

/**
 * Class to search for the matching rule configuration
 * and it is also responsible to loading the rules
 * to run.
 *
 */
public class RuleFinder {
    static final String RULEPATH = "/nst"; // Path to the Rules jar files relative to the base path
    static final String DEFAULT_RULES = "config/InstallRules/InstallRules.xml"; // relative path to the rules file under RULEPATH.
    static final String DEFAULT = "default";

    // One RuleFinder instance per INaviObject
    private static Hashtable<INaviObject, RuleFinder> _ruleFinderHash = new Hashtable<INaviObject, RuleFinder>(4);
    
    /**
     * This  hash map stores the URLClassLoaders that are created per rules jar.
     *  key = The absolute path to the rule jar file, or DEFAULT for the default rules jars
     *  value = URLClassLoader loaded with the jar under that path.
     */
    private Hashtable<String, URLClassLoader> _ruleLoaderHash = new Hashtable<String, URLClassLoader>(4);
    private JarVerifier _jarVerifier = null;

    private RuleFinder() {
        _initJarVerifier();
    }

    public static RuleFinder getInstance(INaviObject naviObj) {
        RuleFinder ruleFinder = null;

        synchronized (_ruleFinderHash) {
            if ((ruleFinder = _ruleFinderHash.get(naviObj)) == null) {
                ruleFinder = new RuleFinder();
                _ruleFinderHash.put(naviObj, ruleFinder);
            }
        }
        return ruleFinder;
    }

    /**
     * Appends the jar to the  ruleLoaderHash if it has not been added yet
     * @param jarFile
     * @throws MalformedURLException
     */
    public void addRulesJar(File jarFile) throws MalformedURLException {
        final String jarFileName = jarFile.getAbsolutePath();
        URLClassLoader ruleloader = null;
        URL furl = jarFile.toURI().toURL();

        // Add the path and the URLClassLoader to the hash
        if ((ruleloader = _ruleLoaderHash.get(jarFileName)) == null) {

            // Add the file url. The URLClassLoader will search for the classes in the jar
            ruleloader = URLClassLoader.newInstance (
                new URL[] {furl},
                IRule.class.getClassLoader());

            _ruleLoaderHash.put(jarFileName, ruleloader);
        }
    }

    /**
     * This method returns the install rules specified in the DEFAULT_RULES field,
     * loaded from the jars under RULEPATH
     */
    public InputStream getDefaultInstallRules() {
        InputStream is = null;
        URLClassLoader ruleloader = null;

        final URL baseURL = getSIWRulesURL();

        // Obtain a list of files from the rules directory
        if (baseURL != null) {
            final URL[] rulesJarFileList = JNfxJarLoader.getJarFileList(baseURL);

            if (rulesJarFileList.length == 0)
                JNfxLog.ERROR("No default rules jar file were found at " + baseURL, "RuleFinder.getDefaultInstallRules()");

            // Create the source for this set of rules jar.
            final String key = DEFAULT; // Tag a name for this rule group so the loader can be obtained by using the same "key"
            ruleloader = URLClassLoader.newInstance (
                rulesJarFileList,
                IRule.class.getClassLoader());
            _ruleLoaderHash.put(key, ruleloader);

            is = ruleloader.getResourceAsStream(DEFAULT_RULES);
        }
        else {
            JNfxLog.ERROR("Cannot get siwrules path", "RuleFinder.getDefaultInstallRules()");
        }

        return is;
    }

    /**
     * Load the class specified by rulename from the URLClassLoader (created during addrulesjar)
     * associated by the key "jarPath"
     * @param ruleName
     * @param jarPath
     * @throws ClassNotFoundException
     */
    public Class loadClass(String ruleName, String jarPath) throws ClassNotFoundException {
        Class rule = null;
        URLClassLoader ruleloader = null;

        if ((ruleloader = _ruleLoaderHash.get(jarPath)) != null ) {
            rule = ruleloader.loadClass(ruleName);
        }
        else {
            JNfxLog.ERROR("Cannot find a class loader for " + jarPath, "RuleFinder.loadClass()");
            rule = Class.forName(ruleName);
        }
        return rule;
    }

    private void _initJarVerifier() {
        _jarVerifier = null;

        final URL baseURL = getSIWRulesURL();
        if (baseURL == null) {
            JNfxLog.ERROR("Failed to get SIWRules URL", "RuleFinder.initJarVerifier()");
            return;
        }

        // The signed jar is used as the reference jar file. Any jar file which has the same signature 
        // as the reference jar file will be verified as a valid signed jar file.  Therefore, do NOT 
        // add third party signed jar file to this folder.
        // Here we simply use the first jar file in that folder as the reference jar file.
        JNfxLog.DEBUG("Getting jar file from directory " + baseURL, "RuleFinder.initJarVerifier()");
        URL [] jarFiles = JNfxJarLoader.getJarFileList(baseURL);

        if (jarFiles == null || jarFiles.length == 0) {
            JNfxLog.ERROR("No referenc jar files found ", "RuleFinder.initJarVerifier()");
            return;
        }

        URL refJarURL = _convertToJarURL(jarFiles[0]);
        JNfxLog.DEBUG("Reference jar file used " + refJarURL, "RuleFinder.initJarVerifier()");
        if (refJarURL != null) {
            _jarVerifier = JarVerifier.getInstance(refJarURL);
        }
        else {
            JNfxLog.ERROR("Failed to convert " + jarFiles[0] + " to URL", "RuleFinder.initJarVerifier()");
        }
    }

    private URL getSIWRulesURL() {
        URL baseURL = null;
        try {
            String basePath = JNfxRunEnvironment.getBasePathString();
            baseURL = new URL("file:///" + basePath + RULEPATH);
        } catch (Exception e) {
            JNfxLog.ERROR("baseURL is invalid " + e.getMessage(), "RuleFinder.getSIWRulesURL()");
        }
        return baseURL;
    }

    private URL _convertToJarURL(URL fileURL) {
        String fileURLStr = fileURL.toString();
        URL refJarURL = null;
        if (!fileURLStr.startsWith("jar:"))
            fileURLStr = "jar:" + fileURLStr;
        if (!fileURLStr.endsWith("!/"))
            fileURLStr += "!/";
        try {
            refJarURL = new URL(fileURLStr);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception in forming refJarURL " + e, "RuleFinder._convertToJarURL()");
            return refJarURL;
        }
        JNfxLog.DEBUG("Reference jar file used " + refJarURL, "RuleFinder._convertToJarURL()");
        return refJarURL;
    }

    public boolean verifyEMCSignature(String jarFile) {
        if (_jarVerifier == null) {
            JNfxLog.ERROR("_jarVerifier is null", "RuleFinder.verifyEMCSignature()");
            return false;
        }
        try {
            return _jarVerifier.verifyEMCSignature(jarFile);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured " + e, "RuleFinder.verifyEMCSignature()");
            return false;
        }
    }
}
