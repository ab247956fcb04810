/*
 * Runs three sample SOAP calls one after another from main. Each sample method fixes an endpoint,
 * a namespace, a SOAPAction and a method name, and wraps its arguments in SOAPParam objects;
 * complex inputs become a ComplexData holding Property values. Each sample then hands everything
 * to _invokeMethod, which builds its own SOAPApi and an empty ParamArrayList for every call, so no
 * state carries from one call to the next. After the call it prints either the SOAPError fields or
 * every returned parameter, walking nested complex values recursively through _displayParameter
 * and _displayProperty.
 */
package com.emc.navisphere.commapi.soapapi;

import com.emc.navisphere.commapi.http.client.JNfxCommunicationInfo;
import com.emc.navisphere.commapi.http.client.JNfxServiceTaskbarTrustMgr;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.ComplexData;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;

import java.io.FileInputStream;
import java.io.InputStreamReader;

public class SampleSoapClient
{
	public static void main(String[]args)
	{
		SampleSoapClient client = new SampleSoapClient();
        // The samples run in this fixed order, and an error returned as a SOAPError is only
        // printed, so the later samples still run.
        client.CelciusToFarenheit(40);
        client.DownloadCatalog();
        client.UploadRegistration();
	}
	/**
	 * This is an example showing how to call a well known Temperature Conversion 
	 * SOAP web service.
	 */
	public void CelciusToFarenheit(int temp)
	{
		String server = "http://services.soaplite.com/temper.cgi";
		String namespace = "http://www.soaplite.com/Temperatures";
		String soapAction = "http://www.soaplite.com/Temperatures#c2f";
		//special note:  no spaces or blanks in method name string
		String methodName = "c2f";
		//
		//define our parameters
		SOAPParam[]params = {new SOAPParam("temp", temp)};
		// Null user, password and authType mean no credentials are supplied for this plain HTTP
		// call.
		this._invokeMethod(methodName, params, server, soapAction, namespace, null, null, null);
	}
	
    /**
     * This is an example showing how to call a not-so-well-known Google Random Search SOAP web service
     */
    public void GoogleSearchMethod(String whatToSearchFor)
    {
        String server = "http://www.search-demo.example:80/soap/index.php";
        String namespace = "urn:RandomGoogleSearch";
        String soapAction = "urn:RandomGoogleSearch#getRandomGoogleSearch";
        //no spaces or blanks in method name
        String methodName = "getRandomGoogleSearch";
        //
        //define our parameters
        SOAPParam[] params = { new SOAPParam("search", whatToSearchFor) };
        this._invokeMethod(methodName, params, server, soapAction, namespace, null, null, null);
    }
    
    public void UploadRegistration()
    {
    	String encodedReg = null;
    	FileInputStream fstream = null;
    	try
    	{
    	    fstream = new FileInputStream("C:\\temp\\ArrayRegistration\\Java\\encodedReg.txt");
    	    // For a file stream, available() gives the bytes left to read, and that count sizes
    	    // the char buffer that the single read below fills.
    	    int size = fstream.available();
    	    InputStreamReader streamReader = new InputStreamReader(fstream); 
    	    char[]buf = new char[size];
    	    streamReader.read(buf, 0, size);
    	    encodedReg = new String(buf);
    	    
    	}catch (Exception e)
    	{
    		// If opening or reading fails, the exception is printed and encodedReg stays null, and
    		// execution still goes on to build and send the request.
    		System.out.println("Exception occured in " + e.toString());  
    	}
    	finally
    	{
    		// fstream is still null when the constructor throws, so close is only attempted on a
    		// stream that was actually opened.
    		if (fstream != null)
    		{
    			try
    			{
    				fstream.close();
    			}
    			catch (Exception e)
    			{
    				System.out.println("Exception occured in " + e.toString());
    			}
    		}
    	}
    	
        String server = "https://soapserver.example/soap/rpc";
        String namespace = "http://soapserver.example/ClariionWSL/ProcessRegistration/ClariionWSL.ProcessRegistration.svc";
        String soapAction = "http://soapserver.example/ClariionWSL/ProcessRegistration/ClariionWSL.ProcessRegistration.svc/processRegistration";
        //no spaces or blanks in method name
        String methodName = "processRegistration";
        
        String user = "TEST_USER_01";
        String pwd = "PASSWORD";
		String authType = "BASIC";
        
        SOAPValue encodedXML = new SOAPValue(encodedReg);
        Property[] values = { new Property("encodedXML", encodedXML, false)};
  
        // SoapEncoder writes a non-atomic value as the parameter element wrapping one child
        // element per property. The registration text therefore becomes an escaped encodedXML
        // child inside ProcessRegistrationInput.
        ComplexData cd = new ComplexData("__ProcessRegistrationInput", values);
        SOAPParam[] params = { new SOAPParam("ProcessRegistrationInput", cd) };
        this._invokeMethod(methodName, params, server, soapAction, namespace, user, pwd, authType);
    	
    }

	public void DownloadCatalog()
	{
    
        String server = "https://soapserver.example/soap/rpc";
        String namespace = "http://soapserver.example/NDU/NDU.svc";
        String soapAction = "http://soapserver.example/NDU/NDU.svc/downloadCatalog";
        //no spaces or blanks in method name
        String methodName = "downloadCatalog";
        
        String user = "TEST_USER_01";
        String pwd = "PASSWORD";
		String authType = "BASIC";
        
        SOAPValue category = new SOAPValue("Tools");
        Property[] values = { new Property("Category", category, false)};
  
        ComplexData cd = new ComplexData("__DownloadCatalogInput", values);
        // Same shape as the registration call: a single atomic Category property of "Tools" nested
        // inside the DownloadCatalogInput element.
        SOAPParam[] params = { new SOAPParam("DownloadCatalogInput", cd) };
        this._invokeMethod(methodName, params, server, soapAction, namespace, user, pwd, authType);
    	
    }
	
    /**
     * This calls the soapapi InvokeMethod API and passes in parameters
     * @param methodName
     * @param parameters
     */
	private void _invokeMethod(String methodName,INaviActualParameter[]parameters, 
                               String server, String soapAction, 
							   String namespace, String user, String password, String authType)
    {
	    System.out.println("");
        // paramArray is an output argument: InvokeMethod fills it with the returned parameters,
        // and the success branch reads them back.
        ParamArrayList paramArray = new ParamArrayList();
        JNfxCommunicationInfo info = new JNfxCommunicationInfo(new JNfxServiceTaskbarTrustMgr());
        //
        SOAPApi api = new SOAPApi(server, user, password, authType, info);
        // The returned SOAPError carries both transport failures and SOAP faults, so success() is
        // the only check needed before reading paramArray.
        SOAPError err = api.InvokeMethod(methodName, parameters, soapAction, namespace, paramArray);
	    //
	    //if errors returned report them, otherwise display all result parameters
        if(!err.success())
        {
            //handle failed trasaction
            System.out.print("SOAP ERROR CODE : ");
            System.out.println(err.getCode());
            System.out.print("SOAP ERROR DESC : ");
            System.out.println(err.getDescription());
            System.out.print("SOAP ERROR ACTOR : ");
            System.out.println(err.getActor());
            System.out.print("SOAP ERROR DETAILS : ");
            System.out.println(err.getDetails());
        }
	    else
	    {
	    	//only interested in return parameters - send to stdout
	    	INaviActualParameter p;
	    	try
	    	{
	    		// If displaying one parameter throws, the loop stops there; lines already printed
	    		// stay on stdout, and the exception message is printed after them.
	    		for(int i=0; i<paramArray.size(); i++)
	    		{
	    		    p = (INaviActualParameter)paramArray.get(i);
	    		    this._displayParameter(p);
	    		}
	    	}
	    	catch(Exception e)
	    	{
	    		System.out.println("SOAP RESULT - ERROR : ");
	    		System.out.println(e.getMessage());
	    	}
	    }
    }

    /**
     * Recursive method that will handle displaying complex structures returned in results
     * @param param
     * @throws Exception
     */
    private void _displayParameter(INaviActualParameter param) throws Exception
    {
        System.out.print("OUT PARAMETER : ");
        System.out.println(param.getName());
        // An atomic value is printed with toString. A complex value is broken into its properties,
        // which _displayProperty prints and recurses into at any depth.
        if(!param.getValue().getType().isAtomic())
        {
            INaviProperty[]props = param.getValue().getAsComplexData().getProperties();
            for(int i=0; i<props.length; i++)
                this._displayProperty(props[i]);
        }
        else
        {
            System.out.print("VALUE : ");
            System.out.println(param.getValue().toString());
        }
    }

    /**
     * helper method for _displayParameter 
     * @param prop
     * @throws Exception
     */
    private void _displayProperty(INaviProperty prop) throws Exception
    {
        System.out.print("PROPERTY : ");
        System.out.print(prop.getName());
        System.out.print("  ");
        // The name is printed without a newline, so a nested property continues on the same line.
        // For example, complex A holding atomic B = "x" prints "PROPERTY : A  PROPERTY : B  VALUE
        // : x".
        if(!prop.getValue().getType().isAtomic())
        {
            INaviProperty[]props = prop.getValue().getAsComplexData().getProperties();
            for(int i=0; i<props.length; i++)
                this._displayProperty(props[i]);
        }
        else
        {
            System.out.print("VALUE : ");
            System.out.println(prop.getValue().toString());
        }
    }
}
