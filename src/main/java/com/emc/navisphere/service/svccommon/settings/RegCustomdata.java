package com.emc.navisphere.service.svccommon.settings;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.service.svccommon.utils.ServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * RegCustomdata class is Singleton
 * This class is used to bring user
 * preferences. It holds Aru Customer Data i.e. Service Provider
 * Name, ARU Upload Page URL for CX Models, ARU Upload Page URL
 * for AX Models and Registration Email Id.
 * <BR>
 * This reads the data from the system preferences.
 *
 **/

public class RegCustomdata
{

    // Folder Path where keys are stored
    public static final String ARU_USERPREFS_PATH = "/com/emc/navisphere/nst/aru";
    public static final String LOWER_CASE_ARU_USERPREFS_ROOTPATH = "/com/emc/navisphere";

    // Key_Names
    public static final String KEY_NAME_ARU_SERVICE_PROVIDER_NAME = "aru_service_provider";
    public static final String KEY_NAME_ARU_UPLOADEPAGE_CX = "aru_upload_page_cx";
    public static final String KEY_NAME_ARU_UPLOADEPAGE_AX = "aru_upload_page_ax";
    public static final String KEY_NAME_ARU_REGISTRATION_EMAIL = "aru_registration_email";
    public static final String KEY_NAME_ARU_OEM_NAME = "aru_oem_name";

    // Default values for various keys
    private final String ARU_SERVICE_PROVIDER_NAME_DEFAULT = "";
    private final String ARU_UPLOADPAGE_CX_DEFAULT = "http://aru-upload.example/aru";
    private final String ARU_UPLOADPAGE_AX_DEFAULT = "http://aru-upload.example/aru";
    private final String ARU_REGISTRATION_EMAIL_DEFAULT = "product_registrations@vendor.example";
    private final String ARU_OEM_NAME_DEFAULT="";
    
    // Known older defaults that get replaced by the current defaults
    private final String[] OLD_ARU_SERVICE_PROVIDER_NAME_DEFAULT = null;
    private final String[] OLD_ARU_UPLOADPAGE_CX_DEFAULT = {"http://aru-upload.example/aru"};
    private final String[] OLD_ARU_UPLOADPAGE_AX_DEFAULT = {"http://aru-upload.example/aru"};
    private final String[] OLD_ARU_REGISTRATION_EMAIL_DEFAULT = {"product_registrations@vendor.example"};

    // Document containing a registry
    private Document document;

    //Singleton Instance
    private static RegCustomdata _regCustomdataObject = null;

    //Resource Manager
    private JNfxResourceManager _rscMgr = null;
    
    // Registry operation Utility
    private RegistryOpUtil _registryOpUtil = null;

    // Configuration
    private static final String CONFIG_PATH = "\\config\\aru";
    private static final String CUSTOM_FILE = "\\RegCustom.xml";

    // XML NODES for Customizable fields
    private static final String NAME_ELEMENT = "Name";
    private static final String SERVICE_PROVIDER = "ServiceProvider";
    private static final String CX_ELEMENT = "CX";
    private static final String AX_ELEMENT = "AX";
    private static final String URL_ELEMENT = "URL";
    private static final String ENABLE_ELEMENT = "Enabled";
    private static final String WEB_SERVICE = "WebService";
    private static final String REGISTRATION_EMAIL = "RegistrationEmail";
    private static final String TRUE_STRING = "true";
    private static final String OEM_NAME_ELEMENT="OEMName";


    /**
     * Private constructor
     * <P>
     * This check the existence of nodes and saves values to registry
     * Also, this parses the RegCustom.xml to populate RegCustomdata class
     **/

    private RegCustomdata()
    {
        try
        {
            // get resource manager instance
            this._rscMgr = new JNfxResourceManager("FrameworkUI");

            // Object to work with Registry
            _registryOpUtil = new RegistryOpUtil(ARU_USERPREFS_PATH, LOWER_CASE_ARU_USERPREFS_ROOTPATH);

            // build path of the xml
            String sTmpPath = JNfxRunEnvironment.getBasePathString() + CONFIG_PATH ;
            String xmlFile = sTmpPath + CUSTOM_FILE;
            File customizationF = new File(xmlFile);

            // parse the xml,  save data to registry and delete
            // the file after saving the data to registry.
            if (customizationF.exists())
            {
                // The file is deleted only when parsing produced a document, so a file that cannot
                // be parsed stays and is retried on the next start.
                if(parseCustomerData(xmlFile))
                {
                    customizationF.delete();
                    // The writes made while parsing may have just created the preferences node,
                    // but RegistryOpUtil recorded its existence only when it was constructed.
                    // Without this flag the getters would keep returning defaults instead of the
                    // new values.
                    _registryOpUtil.setNodeExist(true);
                }
            }

            // if nodes do not exists,  then save default values to registry
            // This call should be made in case of first instance of service console
            else
            {
                // A key is reset to its current default when it is missing or holds a blank or
                // known older value. The old service provider list is null, so only a missing or
                // blank name is replaced. If the node did not exist at construction, isChildExist
                // is false and every default is written.
                if ((!_registryOpUtil.isChildExist(KEY_NAME_ARU_SERVICE_PROVIDER_NAME)) ||
                    _registryOpUtil.isKnownOldDefaultsInRegistry(KEY_NAME_ARU_SERVICE_PROVIDER_NAME,OLD_ARU_SERVICE_PROVIDER_NAME_DEFAULT))
                {
                    setServiceProviderName(ARU_SERVICE_PROVIDER_NAME_DEFAULT);
                }
                if ((!_registryOpUtil.isChildExist (KEY_NAME_ARU_UPLOADEPAGE_CX)) ||
                    _registryOpUtil.isKnownOldDefaultsInRegistry(KEY_NAME_ARU_UPLOADEPAGE_CX,OLD_ARU_UPLOADPAGE_CX_DEFAULT))
                {
                    setUploadPageURLCX(ARU_UPLOADPAGE_CX_DEFAULT);
                }
                if ((!_registryOpUtil.isChildExist(KEY_NAME_ARU_UPLOADEPAGE_AX)) ||
                    _registryOpUtil.isKnownOldDefaultsInRegistry(KEY_NAME_ARU_UPLOADEPAGE_AX,OLD_ARU_UPLOADPAGE_AX_DEFAULT))
                {
                    setUploadPageURLAX(ARU_UPLOADPAGE_AX_DEFAULT);
                }
                if ((!_registryOpUtil.isChildExist(KEY_NAME_ARU_REGISTRATION_EMAIL )) ||
                    _registryOpUtil.isKnownOldDefaultsInRegistry(KEY_NAME_ARU_REGISTRATION_EMAIL,OLD_ARU_REGISTRATION_EMAIL_DEFAULT))
                {
                    setRegEmailId(ARU_REGISTRATION_EMAIL_DEFAULT);
                }
                // The OEM name has no list of older values, so an existing value, even an empty
                // one, is never overwritten.
                if(!_registryOpUtil.isChildExist(KEY_NAME_ARU_OEM_NAME))
                {
                    setOEMName(ARU_OEM_NAME_DEFAULT);
                }
                // The writes above may have just created the preferences node.
                _registryOpUtil.setNodeExist(true);
            }
        }
        catch (Exception e)
        {
            // Any failure is logged and swallowed, and the instance is still published. Fields set
            // after the failing step stay null, and later calls that use them will throw.
            JNfxLog.ERROR("Exception: " +e.getMessage(), "RegCustomdata constructor");
        }
    }

    /**
     * The only way of getting RegCustomdata instance
     *
     * @return A singleton RegCustomdata instance
     **/
    public static RegCustomdata getInstance()
    {
        // Built on first use, so the first caller pays for reading and possibly deleting
        // RegCustom.xml.
        if (_regCustomdataObject == null)
        {
            _regCustomdataObject = new RegCustomdata();
        }
        return _regCustomdataObject;
    }

    /**
     * Private method to parse the XML file and to save its data
     * into the Registry.
     *
     * @param xmlFile Name of XML with Path
     * @return True if parsing is success, otherwise False
     **/
    private boolean parseCustomerData(String xmlFile)
    {
        // Success depends only on a parsed document being present. Each recognised value is
        // written to preferences as it is found, so a partly matching file still counts as
        // success.
        boolean parseSuccess = false;
        InputStream is = null;
        // get the inputstream of the xml file
           try
        {
            is = new FileInputStream(xmlFile);
            if (is != null)
            {
                // parse the stream.
                document = (new JNfxDOMParser(is)).getDocument();
            }
        }
        catch(IOException ioe)
        {
            JNfxLog.WARNING("Exception: " +ioe.getMessage(), "RegCustomdata:parseCustomerData");
        }
        catch(Exception ex)
        {
            JNfxLog.WARNING("Exception: " +ex.getMessage(), "RegCustomdata:parseCustomerData");
        }
        finally
        {
            if(is != null)
            {
                try
                {
                    is.close();
                }
                catch(Exception io)
                {
                    JNfxLog.WARNING("Exception: " +io.getMessage(), "RegCustomdata:parseCustomerData");
                }
            }
        }

        // browse through doc
        if(document != null)
        {
            // populate the entry fields with data
            _refillRegCustomData(document);

            parseSuccess = true;
        }
        return parseSuccess;
    }

    /**
     * Refills RegCustomdata class by parsing a XML document.
     *
     * @param nodeArg The XML document
     **/
    private void _refillRegCustomData(Node nodeArg)
    {
        // get all the child nodes
        NodeList nodeL = nodeArg.getChildNodes();
        // Walks the whole tree recursively. An element is matched by its own name together with
        // its parent's name, for example Name under ServiceProvider or CX under URL, and its value
        // is taken from its first child node.
        for (int i = 0; i < nodeL.getLength(); i++)
        {
            Node child = nodeL.item(i);
            Node grandChild = null;
            if (child != null)
            {
                if ( child.getNodeType() == Node.ELEMENT_NODE )
                {
                    String nodeName = child.getNodeName();
                    String parentName = child.getParentNode().getNodeName();
                    grandChild = child.getFirstChild();
                    if ( nodeName.equals( NAME_ELEMENT  ) && parentName.equals( SERVICE_PROVIDER ))
                    {
                        if(grandChild != null)
                        {
                            // Only the service provider name is trimmed and skipped when blank.
                            // The other values are stored as found, and an empty value becomes the
                            // key's default in setRegistryValue.
                            if(grandChild.getNodeValue().trim().length() > 0)
                            {
                                this.setServiceProviderName(grandChild.getNodeValue().trim());
                            }
                        }
                    }
                    else
                    {
                        if(grandChild != null)
                        {
                            String value = grandChild.getNodeValue();

                            if ( nodeName.equals( CX_ELEMENT ) && parentName.equals( URL_ELEMENT ))
                            {
                                this.setUploadPageURLCX(value);
                            }
                            else if ( nodeName.equals( AX_ELEMENT ) && parentName.equals( URL_ELEMENT ))
                            {
                                this.setUploadPageURLAX(value);
                            }
                            else if ( nodeName.equals( ENABLE_ELEMENT ) && parentName.equals( WEB_SERVICE ) )
                            {
                                // The previous state is fixed at true. So Enabled="false" turns on
                                // registry settings and then stores false, while "true" stores
                                // true without switching to registry settings.
                                boolean prevARUWebServiceEnabled = true;
                                // Exact, case-sensitive comparison, so "TRUE" counts as disabled.
                                boolean value2 = value.equals(TRUE_STRING);
                                if (prevARUWebServiceEnabled != value2)
                                {
                                    NSTWebServiceSettings.getInstance().setUseRegistrySettings(true);
                                }                                
                                NSTWebServiceSettings.getInstance().setARUWebServiceEnabled(value2);
                            }
                            else if ( nodeName.equals( URL_ELEMENT ) && parentName.equals( WEB_SERVICE ) )
                            {
                                // A web service URL equal to this address, ignoring case, changes
                                // nothing. Any other URL switches to registry settings and becomes
                                // the complete host URL.
                                if (value.equalsIgnoreCase("https://aru-webservice.example")==true)
                                {
                                    //Do nothing value the same as the current setting
                                }
                                else
                                {
                                    NSTWebServiceSettings.getInstance().setUseRegistrySettings(true);
                                    NSTWebServiceSettings.getInstance().setCompleteARUHostURL(value);
                                }
                            }
                            else if ( nodeName.equals( REGISTRATION_EMAIL ) )
                            {
                                this.setRegEmailId(value);
                            }
                            else if ( nodeName.equals(OEM_NAME_ELEMENT) && (grandChild != null))
                            {
                                this.setOEMName(value);
                            }
                        }
                    }
                }

                // get the child nodes again
                this._refillRegCustomData(child);
            }
       }

    }

    /**
     * Saves the Service Provider Name
     *
     * @param name String to store into registry
     **/
    public void setServiceProviderName(String name)
    {
        // The name is stored with special characters encoded. getXMLServiceProviderName returns it
        // encoded, and getServiceProviderName decodes it.
        this._registryOpUtil.setRegistryValue(KEY_NAME_ARU_SERVICE_PROVIDER_NAME, ServiceUtils.handleSpecialCharacters(name), ARU_SERVICE_PROVIDER_NAME_DEFAULT);
    }

    /**
     * Returns Service Provider Name as it is stored, with special
     * characters encoded.
     *
     * <P>If no custom text is present, it returns
     * the default text - "Your Service Provider".
     *
     * @return String from registry
     **/
    public String getXMLServiceProviderName()
    {
        // A blank stored name falls back to the localized resource text, encoded here so it
        // matches the stored form.
        String retVal = _registryOpUtil.getRegistryValue(KEY_NAME_ARU_SERVICE_PROVIDER_NAME, "").trim();
        if ( retVal.trim().length() > 0 )
            return (retVal);

        // default text
        return ServiceUtils.handleSpecialCharacters(_rscMgr.getString("JNFX_NST_YOUR_SERVICE_PROVIDER"));
    }

    /**
     * Returns Service Provider Name
     * <P>It decodes the special characters if they are present
     * <P>If no custom text is present, it returns
     * the default text - "Your Service Provider".
     *
     * @return String from registry
     **/
    public String getServiceProviderName()
    {
        // Decoding happens before the blank check, so a stored value that decodes to whitespace
        // also falls back to the resource text.
        String retVal = _registryOpUtil.getRegistryValue(KEY_NAME_ARU_SERVICE_PROVIDER_NAME, "").trim();
        // decode special characters - if any
        retVal = ServiceUtils.decodeSpecialCharacters( new StringBuffer(retVal) ).toString();

        if (retVal.trim().length() > 0)
            return (retVal);

        // default text
        return (_rscMgr.getString("JNFX_NST_YOUR_SERVICE_PROVIDER"));
    }

    /**
     * Returns the standard text for a Service Provider name label.
     *
     * @return String
     **/
    public String getServiceProviderString()
    {
        return (_rscMgr.getString("JNFX_NST_SERVICE_PROVIDER"));
    }


    /**
     * Saves the ARU Upload Page Url for CX Models
     *
     * @param url String to store into registry
     **/
    public void setUploadPageURLCX(String url)
    {
        this._registryOpUtil.setRegistryValue(KEY_NAME_ARU_UPLOADEPAGE_CX, url, ARU_UPLOADPAGE_CX_DEFAULT);
    }

    /**
     * Returns ARU Upload Page Url for CX
     *
     * @return String from registry
     **/
    public String getUploadPageURLCX()
    {
            // Returns the default without reading preferences when the node did not exist at
            // construction and was not marked as existing afterwards.
            return (_registryOpUtil.getRegistryValue(KEY_NAME_ARU_UPLOADEPAGE_CX, ARU_UPLOADPAGE_CX_DEFAULT));
    }

    /**
     * Saves the ARU Upload Page Url for AX Models
     *
     * @param url String to store into registry
     **/
    public void setUploadPageURLAX(String url)
    {
            this._registryOpUtil.setRegistryValue(KEY_NAME_ARU_UPLOADEPAGE_AX, url, ARU_UPLOADPAGE_AX_DEFAULT);
    }

    /**
     * Returns ARU Upload Page Url for AX
     *
     * @return String from registry
     **/
    public String getUploadPageURLAX()
    {
            return (_registryOpUtil.getRegistryValue(KEY_NAME_ARU_UPLOADEPAGE_AX, ARU_UPLOADPAGE_AX_DEFAULT));
    }

    /**
     * Saves the Registration EmailId
     *
     * @param regEmail String to store into registry
     **/
    public void setRegEmailId(String regEmail)
    {
        this._registryOpUtil.setRegistryValue(KEY_NAME_ARU_REGISTRATION_EMAIL, regEmail, ARU_REGISTRATION_EMAIL_DEFAULT);
    }

    /**
     * Returns Registration EmailId
     *
     * @return String from registry
     **/
    public String getRegEmailId()
    {
        return (_registryOpUtil.getRegistryValue(KEY_NAME_ARU_REGISTRATION_EMAIL, ARU_REGISTRATION_EMAIL_DEFAULT));
    }

    /**
     * Saves the OEM Name
     *
     * @param oemName String to store into registry
     **/
    public void setOEMName(String oemName)
    {
        // Encoded like the service provider name; getOEMName decodes and getXMLOEMName returns the
        // stored form.
        this._registryOpUtil.setRegistryValue(KEY_NAME_ARU_OEM_NAME, ServiceUtils.handleSpecialCharacters(oemName), ARU_OEM_NAME_DEFAULT);
    }

    /**
     * Returns OEM Name with special characters decoded
     *
     * @return String from registry
     **/
    public String getOEMName()
    {
        // Unlike the service provider name there is no fallback text, so an unset OEM name comes
        // back as an empty string.
        return ServiceUtils.decodeSpecialCharacters( new StringBuffer(_registryOpUtil.getRegistryValue(KEY_NAME_ARU_OEM_NAME, "").toString())).toString();
    }

    /**
     * Returns OEM Name as it is stored
     *
     * @return String from registry
     **/
    public String getXMLOEMName()
    {
        return _registryOpUtil.getRegistryValue(KEY_NAME_ARU_OEM_NAME, "");
    }

}
