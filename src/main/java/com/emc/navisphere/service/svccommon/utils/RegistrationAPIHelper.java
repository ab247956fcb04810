/*
 * Builds file paths under a working directory for the registration artifacts and sends
 * registration XML to a SOAP service. It also checks the registration XML against a versioned
 * schema and strips IP information from it. setWorkingDirectory must come first, because every
 * path getter joins _workingDirectory with a fixed file name. validateXML and removeSecurityInfo
 * both read the file from getRegFilePath. removeSecurityInfo writes temp.xml and copies it back
 * over that file, and destroyTemporaryFiles deletes both afterwards. UploadRegistration wraps an
 * XML string in one complex SOAP parameter, and _invokeMethod returns true only when the reply
 * reports no errors.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.http.client.JNfxCommunicationInfo;
import com.emc.navisphere.commapi.http.client.JNfxServiceTaskbarTrustMgr;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviComplexData;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.soapapi.SOAPApi;
import com.emc.navisphere.commapi.soapapi.SOAPError;
import com.emc.navisphere.commapi.soapapi.SOAPParam;
import com.emc.navisphere.commapi.soapapi.SOAPValue;
import com.emc.navisphere.commapi.util.ComplexData;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum.CxmlCheckSumGenerator;
import com.emc.navisphere.service.svccommon.registrationxml.RegistrationMetaData;
import com.emc.navisphere.service.svccommon.settings.NSTWebServiceSettings;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

public class RegistrationAPIHelper
{
    /**
     * Resolved under the working directory by getRegCfgFileName.
     */
    private static final String REG_CFG_FILENAME = "Registration.config";
    /**
     * Name of the single SOAP parameter that UploadRegistration sends.
     */
    private static final String SOAP_PARA_NAME_PROCESS_REG_INPUT = "ProcessRegistrationInput";
    
    private static final String REDIRECT_HTML = "redirect.html";

    private static final String CUSTOMER_DATA_FILENAME =  "CustomerData.xml";
    
    private static final String REG_XML_FILENAME = "ArrayRegistration.xml";
    private static final String REG_ZIP_FILENAME = "ArrayRegistration.zip";
    
    /**
     * Class name that _invokeMethod looks for among complex reply values, matched ignoring case.
     */
    private final static String SOAP_REG_OUTPUT_NAME = "ProcessRegistrationOutput";
    
    // references to call-home host
    private static final String SOAP_RPC = "/soap/rpc";
    /**
     * SVC_NAME and SVC_ACTION are appended to the host URL in UploadRegistration to form the
     * service URL and the action URL.
     */
    private static final String  SVC_NAME = "/ClariionWSL/ProcessRegistration/ClariionWSL.ProcessRegistration.svc";
    private static final String SVC_ACTION="/ClariionWSL/ProcessRegistration/ClariionWSL.ProcessRegistration.svc/processRegistration";
    private static final String SVC_METHOD = "processRegistration";
    private static final String SVC_USERNAME = "<SERVICE_USER>";
    private static final String SVC_SECRET = "<SERVICE_PASSWORD>";
    private static final String SVC_AUTHTYPE="BASIC";
    /**
     * Name of the one property inside the complex input value; it carries the whole XML string.
     */
    private static final String XML_TYPE = "encodedXML";
    private static final String CMPLX_PROPRTY_TYPE = "__ProcessRegistrationInput";
    /**
     * Chosen by _getSchemaFile; the leading backslash is there because validateXML appends these
     * names to the schema folder path with no separator.
     */
    private static final String PROCESS_REGISTRATION_SCHEMA = "\\ProcessRegistration.xsd";
    private static final String COMMON_CLARIION_SAN_SCHEMA = "\\Common_CLARiiON_SAN_schema.xsd";
    
    /**
     * Output of the XSLT step in removeSecurityInfo; destroyTemporaryFiles deletes it.
     */
    private static final String TEMP_XML = "temp.xml";
	
	// class members
    private String _workingDirectory = null;
    private String _activityType = null;
    private String _activityStatus = null;
    private String _componentType = null;
    private String _componentSN = null; // serial number of the component; 
    private String _componentTLANumber = null; // tla number of the component
    /**
     * The setter stores the caller's list reference and the getter returns that same reference.
     */
    private ArrayList<HashMap<String, String>> _activityDetail = null; // activity details
    
    private String _regFileName = null; // registration file name
    /**
     * Set by setWorkingDirectory or setRegXmlFileName; getRegFilePath and the methods that use it
     * build their own path and never read this field.
     */
    private String _regXmlFileName = null;
    /**
     * Starts as CaptureUnknown, and initialize puts it back to that value.
     */
    private ConfigCaptureHelper.ConfigCaptureStatus _configStatus = ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown;   
    
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());

    
    /**
     * helper constructor 
     */
    public RegistrationAPIHelper()
    { }
    
    /**
     * method to destroy any temporary files
     *
     */
    public void destroyTemporaryFiles()
    {
        // remove customerdata.xml
        String customerDataFileName = getCustomerDataFileName();
        // Each of the five deletions runs only if the file exists; the paths come from the
        // getters, so this needs the same working directory that produced the files.
        File customerFile= new File(customerDataFileName);
        if (customerFile.exists())
        {
            customerFile.delete();  
        }

        // remove ArrayRegistration.xml
        String regFilePath = getRegFilePath();
        File regFile= new File(regFilePath);
        if (regFile.exists())
        {
            regFile.delete();  
        }
        
        // remove redirect.html
        String redirectHTMLFileName = getRedirectHTMLFileName();
        File redirectHtmlFile = new File(redirectHTMLFileName);
        if (redirectHtmlFile.exists())
        {
            redirectHtmlFile.delete();
        }
        
        // remove arrayregistration.zip
        String regZipFileName = getRegZipFileName();
        File regZipFile = new File(regZipFileName);
        if (regZipFile.exists())
        {
            regZipFile.delete();
        }
        
        // remove temp.xml
        String tmpXmlFileName = getRegTempXmlName();
        File tmpXmlFile= new File(tmpXmlFileName);
        if (tmpXmlFile.exists())
        {
            tmpXmlFile.delete();  
        }
    }
    /**
     * helper initialize
     *
     */
    public void initialize()
    {
        // Clears the working directory and component fields so the helper can be reused; the path
        // getters need a new setWorkingDirectory call after this.
        _workingDirectory = null;
        _activityType = null;
        _componentType = null;
        _componentSN = null; // serial number of the component; 
        _componentTLANumber = null; // tla number of the component
        
        _regFileName = null; // registration file name
        _configStatus = ConfigCaptureHelper.ConfigCaptureStatus.CaptureUnknown;
    }
    
    /**
     * helper method to invoke SOAP API. 
     */
    private boolean _invokeMethod(String aMethodName,
                                 INaviActualParameter[] aInput,
                                 String aSoapURL,
                                 String aActionURL,
                                 String aService,
                                 String aUserID,
                                 String aPwd,
                                 String aAuthType)
    {
        // Stays false unless a successful reply holds a ProcessRegistrationOutput whose hasErrors
        // is "false"; every other outcome, including an exception, returns false.
        boolean lRet = false;
        try {

            // inputs
            INaviActualParameter[] lParams = aInput;
            String lCallStrSoap = aSoapURL;
            String lActionURL = aActionURL;
            String lService = aService;
            String lMethodName = aMethodName;
            String lUser = aUserID;
            String lPassword = aPwd;
            String lAuthType = aAuthType;
            
            // output
            ParamArrayList lOutput = new ParamArrayList();
            JNfxCommunicationInfo lCommInfo;
            // The communication info, built with this trust manager, is handed to SOAPApi together
            // with the credentials and the auth type.
            lCommInfo = new JNfxCommunicationInfo(new JNfxServiceTaskbarTrustMgr());
           
           SOAPApi lSOAP = new SOAPApi(lCallStrSoap,lUser, lPassword, lAuthType, lCommInfo);

           SOAPError lStatus= lSOAP.InvokeMethod(lMethodName, lParams, lActionURL, lService, lOutput);
           
           // code path to invoke methods using information above
           if (lStatus.success())
           {
               // parse the results
               try{
                   
                   // A successful call with no output values counts as a failure.
                   if (lOutput.size() <= 0)
                   {
                       return lRet;
                   }
                   
                   for (int i=0; i < lOutput.size(); i++)
                   {
 
                       INaviActualParameter lOutParam = (INaviActualParameter) lOutput.get(i);
                        
                       // Atomic output values are skipped; only complex values can carry the
                       // registration result.
                       if (!lOutParam.getValue().getType().isAtomic())
                       {
                           INaviComplexData lSubArea =
                           lOutParam.getValue().getAsComplexData();
                           
                           if (lSubArea.getClassName().equalsIgnoreCase(SOAP_REG_OUTPUT_NAME))
                           {
                               String  hasErrors = lSubArea.getPropertyValueByName("hasErrors");

                               // Comparing from the literal side means a null hasErrors gives
                               // false instead of throwing; "FALSE" also matches because case is
                               // ignored.
                               if ("false".equalsIgnoreCase(hasErrors))
                               {
                                   lRet = true;
                                   // Stops at the first matching result, so later output values
                                   // are not examined.
                                   break;
                               }
                           }
                       }
                   } // parse results
               } // check if output has content
               catch(Exception e)
               {
                   // A fault while reading the reply is only logged; lRet is still false here,
                   // because it is set to true only just before the break.
                   JNfxLog.WARNING("SOAP RESULT - ERROR : " + e.getMessage(), "RegistrationAPIHelper._invokeMethod");
               }
           } // check if call is success    
           else //not status.success()
           {
               // On a SOAP fault, the code, description, actor and details are each written to the
               // log and to standard output, and false is returned.
               String  msg = "SOAP ERROR CODE : " + lStatus.getCode();
               JNfxLog.WARNING(msg, "RegistrationAPIHelper._invokeMethod");
               System.out.println(msg);
               
               msg = "SOAP ERROR DESC : " + lStatus.getDescription();
               JNfxLog.WARNING(msg, "RegistrationAPIHelper._invokeMethod");
               System.out.println(msg);
               
               msg = "SOAP ERROR ACTOR : " + lStatus.getActor();
               JNfxLog.WARNING(msg, "RegistrationAPIHelper._invokeMethod");
               System.out.println(msg);
               
               msg = "SOAP ERROR DETAILS : " + lStatus.getDetails();
               JNfxLog.WARNING(msg, "RegistrationAPIHelper._invokeMethod");
               System.out.println(msg);
           }// SOAP Error
       }
        catch(Exception e)
        {
            // Catches faults from building the client or from the call itself; the method then
            // returns false.
            JNfxLog.WARNING(e.getMessage(), "RegistrationAPIHelper._invokeMethod");
        }
        return lRet;
    }
    
    
    /**
     * method to upload xml to ARU
     */
    public boolean UploadRegistration(String sXMLString)
    {
        // With host value H, the calls below go to H/soap/rpc, with service H plus SVC_NAME and
        // action H plus SVC_ACTION.
        String lHostURL = NSTWebServiceSettings.getInstance().getCompleteARUHostURL();
        
        // compute soap call strings
        String lCallStrSoap = lHostURL + this.SOAP_RPC;
        String  lService = lHostURL + this.SVC_NAME;

        // action
        String  lActionURL = lHostURL + this.SVC_ACTION;
                
        String  lMethodName = this.SVC_METHOD;
        
        // user account and password
        String  lUser = this.SVC_USERNAME;
        String  lPassword = this.SVC_SECRET;
        String lAuthType = this.SVC_AUTHTYPE; 

        // The whole XML text becomes one value; it is wrapped as property XML_TYPE inside a
        // complex value of class CMPLX_PROPRTY_TYPE.
        SOAPValue sampleDriver = new SOAPValue(sXMLString);
        
        // construct input parameter
        Property[] lProperty = new Property[1];
        lProperty[0] = new Property(XML_TYPE, sampleDriver, false);
        
        ComplexData  lCmplxData = new ComplexData(CMPLX_PROPRTY_TYPE, lProperty);
        SOAPParam[] lParam = new SOAPParam[1];
        lParam[0] = new SOAPParam(SOAP_PARA_NAME_PROCESS_REG_INPUT, lCmplxData);      
        
        // invoke API
        return this._invokeMethod(lMethodName, lParam, lCallStrSoap, lActionURL, lService, lUser, lPassword, lAuthType);
    }
 
    /**
     * Display parameter 
     */
    private void _displayParameter(INaviActualParameter aPara) throws Exception
    {
        // Prints a parameter name to standard output, then either its atomic value or each
        // property of its complex value through _displayProperty.
        System.out.print("OUT PARAMETER : ");
        System.out.println(aPara.getName());
        if (!aPara.getValue().getType().isAtomic())
        {
            INaviProperty[] lProp= aPara.getValue().getAsComplexData().getProperties();
            
            for (int i= 0; i < lProp.length; i++)
            {
                _displayProperty(lProp[i]);
            }
        }
        else
        {
            System.out.print("VALUE : ");
            System.out.println(aPara.getValue().toString());
        }
  
    }
    /**
     * display property
     */
    private void _displayProperty(INaviProperty aProp) throws Exception
    {
        // Recurses through nested complex values; the name and the following spaces are printed
        // with no line break before the nested properties or the value.
        System.out.print("PROPERTY : ");
        System.out.print(aProp.getName());
        System.out.print("  "); 
        if (!aProp.getValue().getType().isAtomic())
        {
            INaviProperty[] lProp= aProp.getValue().getAsComplexData().getProperties();
            
            for (int i= 0; i < lProp.length; i++)
            {
                _displayProperty(lProp[i]);
            }
        }
        else
        {
            System.out.print("VALUE : ");
            System.out.println(aProp.getValue().toString());
        }
    }
 
    public void setWorkingDirectory(String aDirectory)
    {
        _workingDirectory = aDirectory;
        // Also derives _regXmlFileName; for example, a working directory of C:\work gives
        // C:\work\ArrayRegistration.xml on Windows.
        _regXmlFileName = _workingDirectory + File.separator + REG_XML_FILENAME;
    }
    
    public String getWorkingDirectory()
    {
        return _workingDirectory;
    }
    
    public void setActivityType(String aType)
    {
        _activityType = aType;
    }
    
    public String getActivityType()
    {
        return _activityType;
    }
    
    public void setActivityStatus(String aStatus)
    {
        _activityStatus = aStatus;
    }
    
    public String getActivityStatus()
    {
        return _activityStatus;
    }
    
    public void setComponentType(String aComponentType)
    {
        _componentType = aComponentType;
    }
    
    public String getComponentType()
    {
        return _componentType;
    }
    
    public void setComponentSN(String aComponentSN)
    {
        _componentSN = aComponentSN;
    }
    
    public String getComponentSN()
    {
        return _componentSN;
    }
    
    public void setComponentTLANumber(String aComponentTLANumber)
    {
        _componentTLANumber = aComponentTLANumber;
    }
    
    public String getComponentTLANumber()
    {
        return _componentTLANumber;
    }
    
    public void setActivityDetail(ArrayList<HashMap<String, String>> aDetails)
    {
        _activityDetail = aDetails;
    }
    
    public ArrayList<HashMap<String, String>> getActivityDetail()
    {
        return _activityDetail;
    }
    
    public void setRegFileName(String aFileName)
    {
        _regFileName = aFileName;
    }
    
    public String getRegFileName()
    {
        return _regFileName;
    }
    
    public void setCaptureUtilityStatus(ConfigCaptureHelper.ConfigCaptureStatus aStatus)
    {
        _configStatus = aStatus;
    }
    
    public ConfigCaptureHelper.ConfigCaptureStatus getCaptureUtilityStatus()
    {
        return _configStatus;
    }

	public String getRegXmlFileName() {
		return _regXmlFileName;
	}
	public void setRegXmlFileName(String fileName) {
		// Changes only this field; getRegFilePath, validateXML, removeSecurityInfo and
		// destroyTemporaryFiles still use the working directory.
		_regXmlFileName = fileName;
	}
    
	public String getCustomerDataFileName()
	{
		// Each path getter joins the working directory, the platform separator and a fixed name;
		// with no working directory set, the path starts with "null".
		return _workingDirectory + File.separator + CUSTOMER_DATA_FILENAME;
	}
    
	public String getRegCfgFileName()
	{
		return _workingDirectory + File.separator + REG_CFG_FILENAME;
    }
    
	public String getRegTempXmlName()
    {
		return _workingDirectory + File.separator + TEMP_XML;
    }
    
	public String getRegZipFileName()
	{
		return _workingDirectory + File.separator + REG_ZIP_FILENAME;
	}
    
	public String getRedirectHTMLFileName()
	{
		return _workingDirectory + File.separator + REDIRECT_HTML;
	}
    
	public String getRegFilePath()
	{
		return _workingDirectory + File.separator + REG_XML_FILENAME;
	}
    
	public void validateXML()
    {
        try
        {
            // The schema folder comes from the file's own metadata: major "3" and minor "1" give
            // <repository>\Schema\3.1\Common_CLARiiON_SAN_schema.xsd.
            String xmlFilePath = this.getRegFilePath();
            ARUFileValidator arufv = new ARUFileValidator(xmlFilePath);             
            String majorversion =  arufv.getFieldDetails(ARUFileValidator.FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH);
            String minorversion =  arufv.getFieldDetails(ARUFileValidator.FILEMETADATA_SCHEMA_MINOR_VERSION_XPATH);
            String validatingSchemaLocation = SMSRepositoryLocation.getRepositoryBaseLocation()+
                                              "\\Schema\\" + majorversion + "." + minorversion;
            
            if (new File(validatingSchemaLocation).exists())
            {
                String xsdFile =validatingSchemaLocation + _getSchemaFile(majorversion);
                
                File lFile = new File(xsdFile);          
                // If the version folder exists but the chosen schema file does not, the method
                // ends without validating or logging.
                if ( lFile.exists())
                {  
                    SchemaFactory lFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                    Schema lSchema = lFactory.newSchema(lFile);
                    Validator lValidator = lSchema.newValidator();
                    
                    // Validation problems surface as exceptions, and the handler below reports
                    // them; the method returns nothing, so callers learn of a failure only through
                    // the log and the dialog.
                    lValidator.validate(new StreamSource(new File(xmlFilePath)));
                    _logger.logalways(xmlFilePath + " successfully validated against: " + xsdFile);                    
                }    
                
            }
            else
            {
                _logger.debug("There is no schema file available to validate this configuration xml file in repository:" + SMSRepositoryLocation.getRepositoryBaseLocation());
            }
        }
        catch (Exception ex)
        {
            _logger.error("An error was detected while validating Registration XML against the schema's provided.\n\nThe error text is:\n" + ex.toString(),  this.getClass().getName(),  "validateXML");
            // Shows a modal error dialog, so this path needs a GUI environment.
            JNfxMessageBox.showErrorMessage("An error was detected while validating Registration XML against the schema's provided.\n\nThe error text is:\n" + ex.toString(), "XML Validation Error");
        }  
    }
    /**
     * Integer.parseInt throws on an empty or non-numeric version; inside validateXML that lands in
     * its exception handler. For example, "2" selects ProcessRegistration.xsd, and "3" or "10"
     * select the common schema.
     */
    private String _getSchemaFile(String majorVersion)
    {
        //Version 3 or above is using new schema(Common_CLARiiON_SAN_schema.xsd)
        if(Integer.parseInt(majorVersion) >= 3)
            return COMMON_CLARIION_SAN_SCHEMA;
        
        // Default is old one(ProcessRegistration.xsd)
        return PROCESS_REGISTRATION_SCHEMA;
    }
    
    /**
     * Remove IP-info from XML
     * 
     */
    public void removeSecurityInfo()
    {
        try
        {
            // Only the major version is read here; it selects the metadata that names the XSLT
            // used to strip the information.
            String xmlFilePath = this.getRegFilePath();

            // get xlst file
            ARUFileValidator arufv = new ARUFileValidator(xmlFilePath);             
            String majorversion =  arufv.getFieldDetails(ARUFileValidator.FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH);
           
            RegistrationMetaData registrationMetaData = RegistrationMetaData.getRegMetaData(majorversion);
            
            if(registrationMetaData == null)
            {
                FxCoreLogManager.getCoreLogger(this.getClass()).error("Cannot get registration meta-data for specified version");
                return;
            }
            
            String xlstFileName = registrationMetaData.getInfoRemovalXlstFilePath();
            
            File regXmlFile = new File(xmlFilePath);
           
            // If the registration file is absent, the method does nothing.
            if(regXmlFile.exists())
            {
                 // Read from a stream: a file path that holds a drive letter ("c:/emc/...") below
                 // the working folder is not a system id the transformer resolves.
                 InputStream xmlInputStream = new FileInputStream(regXmlFile);
                 InputStream xlstFileInputStream = null;
                 try
                 {
                 StreamSource xmlSource = new StreamSource(xmlInputStream);
                 
                 // The stylesheet is looked up on the class path rather than the file system, so
                 // the metadata path must be a resource name.
                 xlstFileInputStream = getClass().getClassLoader().getResourceAsStream(xlstFileName);
                 
                 StreamSource xlstSource = new StreamSource(xlstFileInputStream);
                 
                 String tempXmlFileName = this._workingDirectory + File.separator + TEMP_XML;
                 
                 File tempXMLFile = new File(tempXmlFileName);
                 
                 // The transform writes to temp.xml, so the registration file is not overwritten
                 // until the checksum step succeeds.
                 StreamResult result = new StreamResult(tempXmlFileName);
                 
                 TransformerFactory transFactory = TransformerFactory.newInstance();
                 Transformer transformer = transFactory.newTransformer(xlstSource);
                 
                 transformer.transform(xmlSource, result);
                 xmlInputStream.close();
                 
                 CxmlCheckSumGenerator checksumgen = new CxmlCheckSumGenerator();
                 // The checksum is recomputed on the stripped copy because the transform changed
                 // its content; if that fails, the original file is left as it was.
                 if(checksumgen.updateChecksum(tempXmlFileName) ==true)
	        	{
	        		// Copies rather than renames, so temp.xml stays until destroyTemporaryFiles
	        		// removes it.
	        		ServiceUtils.copyFile(tempXMLFile, regXmlFile);
	        	}
	        	else
	        	{
	        		FxCoreLogManager.getCoreLogger(this).error("Failed to calculate check sum");
	            	return;
	        	}
        	
	        	FxCoreLogManager.getCoreLogger(this).logalways("successfully stripped sensitive IP info from: " + xmlFilePath);
                 }
                 finally
                 {
                     // Runs on every exit from the inner try, including the early return after a
                     // checksum failure, so both streams get closed.
                     xmlInputStream.close();
                     if (xlstFileInputStream != null)
                     {
                         xlstFileInputStream.close();
                     }
                 }
                	
                 
            }
        }
        catch (Exception ex)
        {
            // Any fault, such as a bad version, a missing stylesheet or a failed transform, is
            // only logged; the caller gets no indication.
            JNfxLog.ERROR( "An error was detected while removing ip info" + ex.toString(), "RegistrationAPIHelper.removeSecurityInfo()");
        }  
    }
}
