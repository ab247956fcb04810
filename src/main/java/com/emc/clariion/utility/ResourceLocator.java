package com.emc.clariion.utility;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * This class helps to find resources like properties files, csv files, etc.
 */
public class ResourceLocator {
	private static Debuggable _debuggable = new Debuggable(ResourceLocator.class, false);

	/**
	 * Not used
	 */
	private ResourceLocator( ) { }

	/**
	 * Locates a file in the following locations:
	 *   At the path as specified.
	 *   In an emc folder in the home directory (of the running user)
	 *
	 * @param file the file to find
	 * @return the File object of the file or null if not found.
	 */
	public static File locateFile( File file ) {
		// Search order: the path as given, relative to the working directory, then the same path
		// under user.home/emc. Returns null when neither exists.
		_debuggable.debugMessage( "locateFile(" + file.getPath() + ")" );
		File actualFile = null;

		if( file.exists() ) {
			// The file as specified exists.
			_debuggable.debugMessage( "Found " + file.getAbsolutePath() );
			actualFile = file;
		} else {
			_debuggable.debugMessage( "NOT Found " + file.getAbsolutePath() );
			File userHome = new File( System.getProperty( "user.home" ) );
			File emc = new File( userHome, "emc" );
			String fullFilePath = file.getAbsolutePath();
			String relativePath = file.getPath();
			String shortName = file.getName();
			// Keeps the caller's relative path, so "reports/a.csv" is looked for as
			// user.home/emc/reports/a.csv.
			File userGlobalFile = new File( emc, file.getPath() );
			if( userGlobalFile.exists() ) {
				actualFile = userGlobalFile;
				_debuggable.debugMessage( "Found " + userGlobalFile.getAbsolutePath() );
			} else {
				_debuggable.debugMessage( "NOT Found " + userGlobalFile.getAbsolutePath() );
			}
		}

		if( actualFile != null ) {
			_debuggable.debugMessage( "Found " + actualFile.getAbsolutePath() );
		}
		return actualFile;
	}

	/**
	 * Finds a URL to file.  This is a convenience method that is the same as the locateFile except it returns
	 * the URL of the file object.
	 * @param name the name of the file to find.
	 * @return the URL of the file or null if not found.
	 * @throws MalformedURLException
	 */
	public static URL locateFileURL( String name ) throws MalformedURLException {
		_debuggable.debugMessage( "locateFileURL(" + name + ")" );
		URL fileURL = null;

		File file = locateFile( new File( name ) );
		if( file != null ) {
			_debuggable.debugMessage( "Found " + file.toURL().toExternalForm() );
			fileURL = file.toURL();
		} else {
			_debuggable.debugMessage( "NOT Found " + name );
		}
		return fileURL;
	}

	/**
	 * Resources can be located in multiple, mutually exclusive ways.
	 * 1 - As an "application" resource.
	 *		This means that the resource is available relative to the /resources folder.
	 *		If you are in an IDE then this will change to /{IDE_resources}/resources
	 *		If you are production in a .jar then this will change to /resources
	 * 2 - In a "global" location on a per-user basis.
	 *		This allows a specific user to load application resources from an alternate location.
	 *		This location would also override any "built-in" resource files that the application is distributed with.
	 *		BY DEFAULT, this location is /$user.home$/emc
	 *
	 * @param locator the object used as a basis for finding the resource.  For example if trying to find a
	 * resource in a package relative to a specific object.
	 * @param name the name of the resource.
	 * @return the URL of the resource or null if not found.
	 */
	public static URL getApplicationResourceUrl( Class locator, String name ) {
		// A file found by locateFileURL always wins, so a copy on disk shadows the resource
		// bundled with the application.
		_debuggable.debugMessage( "getApplicationResourceUrl(" + name + ")" );
		URL resourceUrl = null;

		// 1 - Check to see if a per-user specific resource file should be used instead
		try {
			// A malformed URL is only reported; the lookup then falls back to the class resource
			// below.
			resourceUrl = locateFileURL( name );
		} catch( MalformedURLException mue ) {
			Logger.report( mue );
		}

		// 2 - See if we got the resource from the locate file check.
		if( resourceUrl == null ) {
			// 3 - If not then look relative to the /resources folder of the "application".
			//		Backslashes in the name are converted to forward slashes.
			String resourceName = null;
			// Backslashes are turned into slashes for the resource path. For example
			// "reports\\a.csv" becomes "/resources/reports/a.csv".
			if( name.indexOf( '\\' ) > -1 ) {
				StringBuffer buf = new StringBuffer();
				buf.append( "/resources/" );
				for( char c : name.toCharArray() ) {
					if( c == '\\' ) {
						buf.append( '/' );
					} else {
						buf.append( c );
					}
				}
				resourceName = buf.toString();
			} else {
				resourceName = "/resources/" + name;
			}
			_debuggable.debugMessage( "getResource(" + resourceName + ")" );
			// The leading slash makes Class.getResource resolve from the classpath root, so
			// locator only decides which class loader is used.
			resourceUrl = locator.getResource( resourceName );
		}

		if( resourceUrl != null ) {
			_debuggable.debugMessage( "Found " + resourceUrl.toExternalForm() );
		} else {
			_debuggable.debugMessage( "NOT Found " + name );
		}

		return resourceUrl;
	}

	/**
	 * Convenience method where resources are to be located relative to this class.
	 * @param name the name and path of the resource.
	 * @return the URL of the resource or null if not found.
	 */
	public static URL getApplicationResourceUrl( String name ) {
		// Resolves through the class loader of ResourceLocator.
		return getApplicationResourceUrl( ResourceLocator.class, name );
	}

	/**
	 * Convenience method to allow users to get an InputStream of the resource relative to a particular object.
	 * @param locator the object used as a basis for finding the resource.  For example if trying to find a
	 * resource in a package relative to a specific object.
	 * @param name the name of the resource.
	 * @return The open InputStream to the resource or null if not found.
	 */
	public static InputStream getApplicationResourceInputStream( Class locator, String name ) {
		_debuggable.debugMessage( "getApplicationResourceInputStream(" + name + ")" );
		InputStream is = null;

		// The returned stream is open and the caller must close it. An IOException on opening
		// gives null.
		URL resourceUrl = getApplicationResourceUrl( locator, name );

		if( resourceUrl != null ) {
			try {
				is = resourceUrl.openStream();
			} catch( IOException ioe ) {
				Logger.report( ioe );
			}
		}

		return is;
	}

	/**
	 * Convenience method to allow users to get an InputStream of the resource relative to this class.
	 * @param name the name of the resource.
	 * @return The open InputStream to the resource or null if not found.
	 */
	public static InputStream getApplicationResourceInputStream( String name ) {
		return getApplicationResourceInputStream( ResourceLocator.class, name );
	}

	/**
	 * Convenience method to allow users to get an InputSource of the resource relative to a particular object.
	 * @param locator the object used as a basis for finding the resource.  For example if trying to find a
	 * resource in a package relative to a specific object.
	 * @param name the name of the resource.
	 * @return The InputSource to the resource or null if not found.
	 */
	public static InputSource getApplicationResourceInputSource( Class locator, String name ) {
		_debuggable.debugMessage( "getApplicationResourceInputSource(" + name + ")" );
		InputSource is = null;

		InputStream inStream = getApplicationResourceInputStream( locator, name );
		// The InputSource wraps the open stream; closing it remains the caller's job.
		if( inStream != null ) {
			is = new InputSource( inStream );
		}

		return is;
	}

	/**
	 * Convenience method to allow users to get an InputSource of the resource relative to this class.
	 * @param name the name of the resource.
	 * @return The InputSource to the resource or null if not found.
	 */
	public static InputSource getApplicationResourceInputSource( String name ) {
		return getApplicationResourceInputSource( ResourceLocator.class, name );
	}
}
