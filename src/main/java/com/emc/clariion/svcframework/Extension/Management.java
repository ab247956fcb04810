package com.emc.clariion.svcframework.Extension;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.File;
import java.io.FileFilter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

/**
 * Manager for the extensions found in Jars included in a Jar holding the Extensions file.
 */
public class Management
{
    /**
     * Off by default. When it is off, the expected class-loading failures are not logged.
     */
    private static Debuggable debug = new Debuggable(Management.class.getName(), false);
    /** 
     * The list of Jar files loader instances
     */
    public static ArrayList loaders = new ArrayList();
	private boolean _verbose = true;
    
    public void setVerbose(boolean verbose) { _verbose = verbose; }

	/**
	 * Loads a single Jar file, if it exists.
	 * 
	 * @param file
	 *          a file, which should be a Jar file, to load
	 */
    public void add ( File file )
    {
        if ( file.exists() )
        {
        	// The start message is logged only before the first Jar loaded in the process, not
        	// once per call.
        	if (loaders.size() == 0 && _verbose)
        	{
        		Logger.report("Starting Extension loading");
        	}
        	// The Loader is added even if its constructor failed to read the Jar. That Loader then
        	// has null lists and adds or excludes nothing.
        	loaders.add( this.new Loader( file ) );
        }
    }

    /**
     * Loads the Jar files found in the "extensions" directory of the user's home directory
     */
    private void getPersonalExtensions()
    {
		File user = new File(System.getProperty("user.home"));
		File extensionDir = new File(user, "extensions");
		if ( extensionDir.exists() )
		{		
			final String regex = ".*\\.jar";
	        final java.util.regex.Pattern zipPattern = Pattern.compile("\\A" + regex + "\\Z");
	        FileFilter zipFilter = new FileFilter() {
	        	public boolean accept( File pathname )
	        	{
	        		Matcher m = zipPattern.matcher(pathname.getName());
	        		boolean b = m.find();
	        		return b;
	        	}
	        	public String getDescription()
	        	{
	        		return regex;
	        	}	
	        };

			File jars[] = extensionDir.listFiles( zipFilter );
	        for( int k = 0; jars != null && k < jars.length; k++ )
            {
	        	this.add( jars[k]);
            }
		}
	}

	/**
	 * Loads extensions.jar from the given directory, then the user's personal extensions
	 * 
	 * @param mainFile the directory holding extensions.jar
	 */
    public void findExtensions( File mainFile )
    {
        if ( mainFile != null && mainFile.exists() )
        {
        	// Only the file named extensions.jar is taken from this directory. Personal extensions
        	// are still loaded when the directory is missing.
        	this.add( new File( mainFile, "extensions.jar" ) );
        }
        else
        {
        	if (_verbose)
        	{
        		Logger.report("Extensions:  invalid directory specified");
        	}
        }
        getPersonalExtensions();
        
        if (loaders.size() != 0 && _verbose)
        {
        	Logger.report("Extension loading done");
        }
    }

    /**
     * Finds a particular exclusion
     * 
     * @param exclusionType
     *          the type of exclusion to find
     *          
     * @param className
     *          the full name of the class to check
     * 
     * @return true if the class was found in the list of exclusions
     */
    public boolean findExclusion( String exclusionType, String className )
    {
        for ( int k = 0; k < loaders.size(); k++ )
        {
            try
            {
                // The first Jar that excludes the item decides. An exception from one Jar is
                // logged and the search goes on with the next Jar.
                if (((Loader) loaders.get( k )).findExclusion( exclusionType, className ) )
                {
                    return true;
                }
            }
            catch ( Exception e )
            {
                Logger.report( e );    
            }
        }
        return false;
    }

    
    /**
     * Adds extensions extending the indicated component, from every loaded Jar.
     * 
     * @param application 
     *        the name of the application (e.g.: CMI )
     *        
     * @param uiComponent 
     *        the descendent of JComponent into which the extension or extensions will be added
     */
    public void addExtensions( String application, Object uiComponent )
    {
        for ( int k = 0; k < loaders.size(); k++ )
        {
            try
            {
                ((Loader) loaders.get( k )).addExtensions( application, uiComponent );
            }
            catch ( Exception e )
            {
                Logger.report( e );
            }
        }
    }

    /**
     * Adds extensions to an object that implements IExtendable. 
     * 
     * <pre>
     * The addExtension method of the object is called once for every loaded Jar,
     * with the loader of that Jar.
     * </pre>
     * 
     * @param extendableObject
     *         an object the implements IExtendable as per interface specs
     * 
     * @see IExtendable#addExtension(Management.Loader)
     */
    public void addExtensions( IExtendable extendableObject )
    {
        for ( int k = 0; k < loaders.size(); k++ )
        {
            // There is no catch here. An exception thrown by the extendable object stops the loop
            // and reaches the caller.
            extendableObject.addExtension( (Loader) loaders.get( k ) );
        }
    }
    
    /**
     * This inner class is used to define a type that holds a single Jar file loaded by a loader.
     */
    public class Loader
    {
        private URLClassLoader loader ;
        private URL[] urls = new URL[1];
        
        private ArrayList extensions = null;
        private ArrayList exclusions = null;
        

        /**
         * Ctor.
         * 
         * @param file
         *          the Jar file to be processed
         */
        public Loader ( File file )
        {
            try
            {
            	if (_verbose)
            	{
            		Logger.report("  Loading Extension " + file.getAbsolutePath());
            	}
                
                urls[0] = file.toURL();
                // A URLClassLoader asks its parent first. A class called Extensions on the
                // application class path is therefore found before the one in the Jar.
                loader = new URLClassLoader ( urls );
                // Each Jar must contain a default-package class named Extensions that implements
                // IEntryPoints. A ClassCastException is not among the quiet cases, so it is always
                // logged.
                Object obj = loader.loadClass( "Extensions" ).newInstance();
                extensions = ((IEntryPoints) obj).getExtensions();
                exclusions = ((IEntryPoints) obj).getExclusions();
            }
            catch ( Exception ex )
            {
                // Missing or non-instantiable classes are logged only in debug mode. Any other
                // failure is always logged.
                if ( ex instanceof ClassNotFoundException  ||
        	         ex instanceof InstantiationException  ||
        	         ex instanceof IllegalAccessException )
                {
                    if (Management.debug.getDebug())
                    {
                        Logger.report( ex );
                    }
                }
                else
                {
                    Logger.report( ex );
                }
            }
            catch ( Error err)
            {
                Logger.report( err );
            }
        }
        
        /**
         * Searches the loaded exclusions for the indicated exclusion type and name.
         * 
         * @param exclusionType
         *          the type of exclusion to find
         *          
         * @param application
         *          the name to check
         * 
         * @return true if the name was found in the list of exclusions
         */
        public boolean findExclusion( String exclusionType, String application )
        {
            if ( exclusions != null )
            {
                for ( int k = 0; k < exclusions.size(); k++ )
                {
                    Exclusion exclusion = (Exclusion) exclusions.get( k );
                    if ( exclusion.isExcluded( exclusionType, application ) )
                    {
                        return true;
                    }
                }
            }
            return false;
        }


        /**
         * Gets an extension or a list of extensions specified by the application and extension
         * point name given.  
         * 
         * <pre>
         * Every matching extension class of the Jar is instantiated.
         * </pre>
         * 
         * @param application The name of the application that is requested (e.g., CMI, PORTAL)
         * @param name The name of the extension point, compared ignoring case
         * @return an array of the created objects, or null if none were found
         */
        public Object[] findExtension( String application, String name )
        {
            ArrayList foundObjects = new ArrayList();
            if ( extensions != null )
            {
                for ( int k = 0; k < extensions.size(); k++ )
                {
                    Extension extension = (Extension) extensions.get( k );
                    // The application must match exactly. The extension point name is matched
                    // ignoring case.
                    if ( (extension.getApplication().equals(application))  &&
                    	 extension.getName().equalsIgnoreCase(name) )
                    {
                        try
                        {
                            // A new instance is created on every call, so calling this twice
                            // yields separate objects.
                            Object obj = loader.loadClass( extension.getClassName() ).newInstance();
                            foundObjects.add( obj );
                        }
                        catch ( Exception ex )
                        {
                            if ( ex instanceof ClassNotFoundException  ||
                        	         ex instanceof InstantiationException  ||
                        	         ex instanceof IllegalAccessException )
                            {
                                if (Management.debug.getDebug())
                                {
                                    Logger.report( ex );
                                }
                            }
                            else
                            {
                                Logger.report( ex );
                            }
                        }
                    }
                }
            }
            // No matches gives null, not an empty array, so callers must check for null.
            if ( foundObjects.size() > 0 )
            {
                return foundObjects.toArray( new Object[foundObjects.size()] );
            }
            else
            {
                return null;
            }
        }

        /**
         * Adds extensions extending the indicated component
         * 
         * @param application 
         *        the name of the application (e.g.: CMI )
         *        
         * @param uiComponent 
         *        the descendent of JComponent into which the extension or extensions will be added
         */
        public void addExtensions( String application, Object uiComponent )
        {
            // JMenu, JTabbedPane and JPopupMenu are all JComponents. They must be tested before
            // the JComponent branch, or they would be handled as plain panels.
            if ( uiComponent instanceof JMenu )
            {
                // add to the menu
                JMenu m = (JMenu) uiComponent;
                // For a menu, the extension point is the menu's own text.
                Object[] objects = findExtension( application, m.getText() );
                
                if (objects != null)
                {
	                for ( int k = 0; k < objects.length; k++ )
	                {
	                    if ( objects[k] instanceof  Action )
	                    {
	                        m.add( (Action)objects[k] );
	                    }
	                    else if (objects[k] instanceof JMenuItem )
	                    {
	                    	m.add( (JMenuItem)objects[k] );
	                    }
	                    else
	                    {
	                        debug.debugMessage("Could not add to JMenu: " + objects[k].getClass().getName());    
	                    }
	         
	                }
                }
            }
            else if ( uiComponent instanceof JTabbedPane )
            {
                // add tab for JComponent
                JTabbedPane tabbedPane = (JTabbedPane) uiComponent;
                // Each found object must be a JComponent. Its getName becomes the tab title.
                Object[] objects = findExtension( application, "SettingsPanes" );
                if (objects != null)
                {
	                for ( int k = 0; k < objects.length; k++ )
	                {
	                	JComponent panel = (JComponent)objects[k];
	                	tabbedPane.add( panel.getName(), panel );
	                }
                }
            }
           else if ( uiComponent instanceof JPopupMenu )
            {
                // add to the menu
                JPopupMenu m = (JPopupMenu) uiComponent;
                Object[] objects = findExtension( application, "MonitorButton" );
                
                if (objects != null)
                {
	                for ( int k = 0; k < objects.length; k++ )
	                {
	                    // Every object found for MonitorButton must be an Action.
	                    m.add( (Action)objects[k] );
	                }
                }
            }
            
            else if ( uiComponent instanceof JComponent )
            {
            	JComponent panel = (JComponent) uiComponent;
                // The point name is built from the panel name. A panel named "Network" looks up
                // "SettingsPanes.Network".
                Object[] objects = findExtension(application, "SettingsPanes." + panel.getName() );
                if (objects != null)
                {
	                for ( int k = 0; k < objects.length; k++ )
	                {
	                	JComponent panel2 = (JComponent)objects[k];
	                	panel.add( panel2);
	                }
                }
            }
        }
    }
}
