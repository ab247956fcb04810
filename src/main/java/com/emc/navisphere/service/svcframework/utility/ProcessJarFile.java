/*
 * Works out, once per process, the product title, version and directory of the JAR that contains a
 * known application class. The private constructor does all the work when instance first creates
 * the shared object. It starts from defaults, and only if the class was loaded from a jar: URL
 * does it read the manifest's Specification-Title and Specification-Version and reduce the URL
 * path to the JAR file's parent directory. The getters just return what the constructor stored.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class ProcessJarFile {

    private static Debuggable _debug = new Debuggable(ProcessJarFile.class.getName(), false);
    private static ProcessJarFile singleton;

    private String title;
    private String version;
    private String directory;
    private String externalForm;

    public String getTitleFromManifest() {
	return title;
    }

    public String getVersionFromManifest() {
	return version;
    }

    public String getControlDirectory() {
	return directory;
    }

    /**
     * Joins title and version with one space; a null title, possible when the manifest lacks
     * Specification-Title, is appended as the text null.
     */
    public String getTitleVersionFromManifest() {
	StringBuffer titleVersionString = new StringBuffer();
	String t = getTitleFromManifest();

	titleVersionString.append(t);
	titleVersionString.append(" ");
	titleVersionString.append(getVersionFromManifest());
	return titleVersionString.toString();
    }

    public String getURLExternalForm() {
	return externalForm;
    }

    private ProcessJarFile() {

	// These defaults survive when there is no class loader, no resource or a non-jar URL; each
	// later step overwrites only the field it handles.
	title = "CAP2";
	version = "Unknown version";
	directory = ".";
	externalForm = null;

	ClassLoader classLoader = getClass().getClassLoader();

	if (classLoader != null) {

	    URL url = classLoader.getResource("cap/CAP_AboutFrame.class");

	    if (url != null) {
		_debug.debugMessage("URL is \"" + url.toString() + "\"");
		_debug.debugMessage("url.ExternalForm: " + url.toExternalForm());

		// Only a JAR-packaged class has a manifest and a JAR file path to derive a directory from;
		// a class loaded from a plain directory leaves every default in place.
		if (url.toString().startsWith("jar:")) {
		    externalForm = url.toExternalForm();
		    try {
			JarURLConnection conn = (JarURLConnection) url.openConnection();
			Manifest mf = conn.getManifest();
			if (mf != null) {
			    Attributes atts = mf.getMainAttributes();

			    title = getAttribute(atts, "Specification-Title");

			    String value;
			    value = getAttribute(atts, "Specification-Version");
			    if (value != null) {
				// A version with at least three dot-separated parts gets a V prefix, so 1.2.3
				// becomes V1.2.3, while 1.2 is stored unchanged.
				String parts[] = value.split("\\.");
				if (parts.length >= 3) {
				    version = "V" + value;
				} else {
				    _debug.debugMessage("ERROR: number of version parts is less than 3");
				    if (parts != null) {
					_debug.debugMessage("length == " + parts.length);
				    }
				    version = value;
				}
			    }
			}
		    } catch (Exception exception) {
			exception.printStackTrace();
		    }

		    // For a jar URL the path still holds the inner URL, for example
		    // file:/opt/app/a.jar!/cap/CAP_AboutFrame.class.
		    String str = url.getPath();

		    int pos = 0;

		    if (str.startsWith("file:")) {
			for (pos = 5; str.charAt(pos) == '/'; ++pos) {
			}
			if (pos > 5 && File.separatorChar == '/') {
			    --pos;
			}
		    }

		    int begPos = pos;

		    // Cuts at the last '!', which separates the JAR path from the entry inside it; with no
		    // '!' the whole rest is kept.
		    int endPos = str.lastIndexOf((int) '!');
		    if (endPos == -1) {
			endPos = str.length();
		    }
		    // Plus signs are escaped before decoding because URLDecoder would turn a literal + in
		    // a file name into a space.
		    String jarFile = UtfDecode(str.substring(begPos, endPos).replace("+", "%2B"));

		    _debug.debugMessage("jar file is " + jarFile);

		    File file = new File(jarFile);
		    File parentDir = file.getParentFile();

		    if (parentDir != null) {
			_debug.debugMessage("parentDir " + parentDir.getAbsolutePath());
		    }

		    // The parent path is used even when it does not exist; only a file with no parent
		    // keeps the default current directory.
		    if ((parentDir != null) && (parentDir.exists())) {
			directory = parentDir.getAbsolutePath();
		    } else {
			_debug.debugMessage("Parent path does not exist");
			if (parentDir != null) {
			    directory = parentDir.getAbsolutePath();
			}
		    }
		    if (directory != null) {
			_debug.debugMessage("Control Directory is " + directory);
		    }
		}
	    } else {
		_debug.debugMessage("ERROR: Unable to classLoader.getResource(\"cap/CAP_AboutFrame.class\")");
	    }
	} else {
	    _debug.debugMessage("Unable to get ClassLoader");
	}
    }

    /**
     * Falls back to the undecoded string if UTF-8 is reported as unsupported.
     */
    private String UtfDecode(String utfEncodedStr) {
	String result = null;
	try {
	    result = URLDecoder.decode(utfEncodedStr, "UTF-8");
	} catch (UnsupportedEncodingException e) {
	    Logger.report(e);
	    result = utfEncodedStr;
	}
	return result;
    }

    private String getAttribute(Attributes atts, String name) {
	String value = atts.getValue(name);
	if (value != null) {
	    _debug.debugMessage(name + " " + value);
	} else {
	    _debug.debugMessage("ERROR: " + name + " not found");
	}
	return value;
    }

    /**
     * Builds the object on the first call and returns the same one afterwards, so the manifest and
     * path are read once.
     */
    public static ProcessJarFile instance() {
	if( singleton == null ) {
	    singleton = new ProcessJarFile();
	}
	return singleton;
    }
}
