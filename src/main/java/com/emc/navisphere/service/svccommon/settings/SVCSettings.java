package com.emc.navisphere.service.svccommon.settings;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class which read settings of the application form
 * a xml file.
 * <P>This is a singleton class.
 *
 **/
public class SVCSettings
{
    /**
     * Singleton instance
     */
    private static SVCSettings _instance = null;

    /**
     * Expiration period in days
     */
    private int _expirationDays = 90;
    
    /**
     * Online Check Connection
     */
    private boolean _checkConnection = false;

    /**
     * Online connection path
     */
    private String _connectPath = null;

    /**
     * 
     * Application mode invocation for which this application has started
     */
    private int _appMode = 1;

    /**
     * 
     * Application type
     */
    private int _appType = 0;

    /**
     * 
     * Auto upgrade setting
     */
    private int _autoUpgrade = 1;

    /**
     * 
     * Min version of Java
     */
    private String _minJavaVersion = "1.6.0_2";

    /**
     * 
     * Max version of Java
     */
    private String _maxJavaVersion = "1.6.0_12";

    /**
     * 
     * Is the Java version check enabled
     */
    private boolean _javaVersionCheckEnabled = false;

    /**
     * Logger
     */
    private IFxCoreLogger _logger = null;

    /**
     * Private Constructor to override instantiation
     */
    private SVCSettings()
    {
        // The framework config path is set before the settings file is located. Creating the
        // preference singletons afterwards makes their setup run once the file settings are
        // loaded.
        this._logger = FxCoreLogManager.getCoreLogger( this );
        JNfxRunEnvironment.setFrameworkConfigPath("service/ui");
        this._loadSettings();

        // Now load preferences
        
        NSTPrefSettings.getInstance();
        NSTWebServiceSettings.getInstance();
                

    }

    /**
     * Returns the only instance of this class.
     *
     * @return SVCSettings Java object.
     */
    public static SVCSettings getInstance()
    {
        if ( _instance == null )
        {
            _instance = new SVCSettings();
        }
        return ( _instance );
    }

    /**
     * Returns the expiration date
     *
     * @return int Java Primitive
     */
    public int getExpirationDays()
    {
        return ( this._expirationDays );
    }

    public int getAppMode()
    {
        return(this._appMode);
    }

    public int getAppType()
    {
        return(this._appType);
    }

    public int getAppOnlineUpgrade()
    {
        return(this._autoUpgrade);
    }

    public String getConnectPath()
    {
        return(this._connectPath);
    }

    public boolean isJavaVersionCheckEnabled()
    {
        return (this._javaVersionCheckEnabled);
    }

    public String getMinimumJavaVersion()
    {
        return(this._minJavaVersion);
    }

    public String getMaximumJavaVersion()
    {
        return(this._maxJavaVersion);
    }

    // ===================PRIVATE METHODS==================================
    /**
     * Load the settings from file
     */
    private void _loadSettings()
    {
        String configName = "/service/Rules/FrameworkRules.xml";
        ClassLoader cl = JNfxRunEnvironment.class.getClassLoader();
		String configFile = JNfxRunEnvironment.getConfigDirName() + configName;
	   
        // Lookup goes through the class loader, so configFile is treated as a resource path, not a
        // file system path.
        System.out.println("Loading settings from " + configFile);
        
        try
        {
        	InputStream in = cl.getResourceAsStream( configFile );

            JNfxDOMParser parser = new JNfxDOMParser(in);
            Document doc = parser.getDocument( );
            // The document's first child is taken as the root element. Any failure here or below
            // is logged and leaves the field defaults, such as 90 expiration days and mode 1, for
            // every value not yet read.
            this._handleRoot( doc.getFirstChild());
        }
        catch( Exception ex )
        {
           this._logger.error( "Failed to load/parse settings file: " + ex );
        }
    }

    private void _handleRoot( Node node ) throws Exception
    {
        // Tag names are compared ignoring case. Whitespace text nodes are skipped, and any other
        // unknown node is only logged.
        NodeList children = node.getChildNodes( );
        for ( int i = 0; i < children.getLength( ); i++ )
        {
            Node child = children.item( i );
            String tagName = child.getNodeName( );
            if ( tagName.equalsIgnoreCase( "Expiration" ) )
            {
                this._handleExpiration( child );
            }
            else if ( tagName.equalsIgnoreCase( "Application" ) )
            {
                this._handleApplicationMode( child );
                this._handleApplicationType( child );
                this._handleOnlineUpgrade( child );
                // The connection path is read only when _checkConnection is true, and it starts
                // false.
                if(_checkConnection)
                {
                    this._handleConnectionPath( child );
                }
            }
            else if( tagName.equalsIgnoreCase( "Config" ) )
            {
                this._handleConfigPath( child );
            }
            else if ( tagName.equalsIgnoreCase( "#text" ))
            {
            	//ignore white space
            }
            else if ( tagName.equalsIgnoreCase( "JavaVersion" ))
            {
                this._handleJavaVersion( child );
            }
            else
            {
                this._logger.warning( "Unhandled node: '" + tagName + "'" );
            }
        }
    }

    private void _handleConnectionPath( Node node ) throws Exception
    {
        String sConnectPath = this._getValue( node, "baseURL" );
        // A missing baseURL makes this throw, which stops the remaining root children from being
        // handled.
        this._connectPath = new String(sConnectPath);
    }

    /**
     * Handles the expiration node / settings
     *
     * @param node Node - The node that contains the expiration settings.
     * @throws Exception
     */
    private void _handleExpiration( Node node ) throws Exception
    {
        String value = this._getValue( node, "days" );
        if ( value != null )
        {
            // A non-numeric value throws NumberFormatException out of _handleRoot, so later nodes
            // are skipped while values already read are kept.
            this._expirationDays = Integer.parseInt( value );
        }
    }

    /**
     * Handles the application run mode node / settings
     *
     * @param node Node - The node that contains the app_mode settings.
     * @throws Exception
     */
    private void _handleApplicationMode( Node node ) throws Exception
    {
        String value = this._getValue( node, "mode" );
        if ( value != null )
        {
            this._appMode = Integer.parseInt( value );
        }
    }

    /**
     * Handles the application type node / settings
     *
     * @param node Node - The node that contains the app_type settings.
     * @throws Exception
     */
    private void _handleApplicationType( Node node ) throws Exception
    {
        String value = this._getValue( node, "type" );
        if ( value != null )
        {
            this._appType = Integer.parseInt( value );
        }
    }

    /**
     * Handles the application online upgrade node / settings.
     * The node is not read; the current check connection flag is returned.
     *
     * @param node Node - The application node.
     * @throws Exception
     */
    private boolean _handleOnlineUpgrade( Node node ) throws Exception
    {
        return(_checkConnection);
    }

    /**
     * Handles the application config path  node / settings
     *
     * @param node Node - The config node; nothing is read from it.
     * @throws Exception
     */
    private void _handleConfigPath( Node node ) throws Exception
    {
    }

    /**
     * Handles the Java version node / settings
     *
     * @param node Node - The node that contains the Java version settings.
     * @throws Exception
     */
    private void _handleJavaVersion( Node node ) throws Exception
    {
        String value = this._getValue( node, "checkEnabled" );
        // A missing checkEnabled attribute disables the check.
        if("true".equalsIgnoreCase(value))
        {
            this._javaVersionCheckEnabled = true;
        }
        else
        {
            this._javaVersionCheckEnabled = false;
        }

        value = this._getValue( node, "min" );
        // A missing min or max keeps the default version.
        if ( value != null )
        {
            this._minJavaVersion = value;
        }
        value = this._getValue( node, "max" );
        if ( value != null )
        {
            this._maxJavaVersion = value;
        }
    }

    /**
     * Returns the requested attribute.
     *
     * @param node Node
     * @param name String - The name of the attribute
     * @return String - The value of the attribute
     */
    protected String _getValue( Node node, String name )
    {
        // Nodes other than elements have no attributes. In that case, or when the attribute is
        // absent, an error is logged and null is returned.
        NamedNodeMap attributes = node.getAttributes( );
        if ( attributes != null )
        {
            Node attribute = attributes.getNamedItem( name );
            if ( attribute != null )
            {
                return ( attribute.getNodeValue( ));
            }
        }
        this._logger.error( "Could not find attribute '" + name + "'" );
        return ( null );
    }
}
