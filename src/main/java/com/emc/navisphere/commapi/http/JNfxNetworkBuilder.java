package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * JNfxNetworkBuilder provides network setup information read from an XML config file.
 */
public class JNfxNetworkBuilder
{
	private JNfxDOMParser _myDomParser = null;
	/**
	 * Created lazily by getInstance and cleared by unInitialize. JNfxHTTPClient takes the instance
	 * when the client is built, so older clients keep the old object.
	 */
	private static JNfxNetworkBuilder _instance = null;
	private String _serialConnection = null;
	/**
	 * These defaults are restored by unInitialize and must stay in step with it.
	 */
	private int _uitimeout = 600;
	private int _connectionMaxRetries = 1;

	private JNfxNetworkBuilder()
	{
		super();
	}

	/**
	 * Restores the defaults and drops the shared instance; the next getInstance builds a new one,
	 * which needs setFile and init again.
	 */
	public synchronized void unInitialize()
	{
		_myDomParser = null;
		_instance = null;
		_serialConnection = null;
		_uitimeout = 600;
		_connectionMaxRetries = 1;
		_instance = null;
	}

	/**
	 * Builds an instance of JNfxNetworkBuilder
	 * @return an instance of JNfxNetworkBuilder 
	 */
	public static JNfxNetworkBuilder getInstance()
	{
		if(_instance == null)
		{
			JNfxLog.DEBUG("creating new instance", "JNfxNetworkBuilder");
			_instance = new JNfxNetworkBuilder();
		}
		return _instance;
	}

	/**
	 * Sets the name of XML file
	 * @param xmlFile - a String representing the name of the XML file
	 * @throws JNfxException
	 */
	public void setFile(String xmlFile)
	throws JNfxException
	{
		try
		{
			_myDomParser = new JNfxDOMParser(xmlFile);
		}
		catch (Exception e)
		{
			// Any parser failure becomes code 0, with the class, the cause and the file name in
			// the message.
			throw new JNfxException(this.getClass().toString() + "-" + e.toString() + "-" + xmlFile, 0);
		}
	}

	/**
	 * Parses XML file and gathers information within the application allowing it to communicate with the server
	 * @throws JNfxException
	 */
	public void init()
	throws JNfxException
	{
		try
		{
			// setFile must be called first; otherwise the null parser fails inside _parseFile and
			// is reported as a JNfxException.
			_parseFile();
		}
		catch(JNfxException e)
		{
			throw e;
		}
	}

	public String getSerialConnection()
	{
		return _serialConnection;
	}

	/**
	 * Getter for UI timeout variable
	 * @return an integer describing the timeout
	 */
	public int getUITimeout() throws JNfxException
	{
		return _uitimeout;
	}

	/**
	 * Getter for connection retries
	 * @return an integer describing the maximum retries for a session
	 */
	public int getConnMaxRetries() {
		return _connectionMaxRetries;
	}

	private void _parseFile()
	throws JNfxException
	{
		try
		{
			NodeList theDocElements = _myDomParser.getDocument().getChildNodes();
			if(theDocElements.getLength() == 0)
			throw new JNfxException(this.getClass().toString() + "-" + "Error reading file", 0);
			// Only the children of the first top-level node are scanned. If an attribute appears
			// on several children, the last one wins.
			NodeList myElements = theDocElements.item(0).getChildNodes();
			int numOfElements = myElements.getLength();
			for (int i = 0; i < numOfElements; i++) {
				NamedNodeMap myMap = myElements.item(i).getAttributes();
				
				// Nodes without attributes, such as text nodes, return null and are skipped.
				if(myMap != null)
				{
					Node testString = myMap.getNamedItem("UITimeout");
					if(testString != null)
						_uitimeout = Integer.parseInt(testString.getNodeValue());
						
					testString = myMap.getNamedItem("SerialConnection");
					if(testString != null)
						_serialConnection = testString.getNodeValue();
					
					testString = myMap.getNamedItem("PortMapping");
					if(testString != null) {
						String portList = testString.getNodeValue();
						if(portList != null) {
							String [] mySecuredPorts = portList.split(":");
						    // Only a value with exactly one colon is used, e.g. "x:y"; "x" or
						    // "x:y:z" is ignored without error.
						    if(mySecuredPorts.length == 2) {
						    	CIMAPI.getInstance().addSecuredPortList(mySecuredPorts[0], mySecuredPorts[1]);
						    }
						}
					}
					testString = myMap.getNamedItem("connMaxRetries");
					if(testString != null)
						_connectionMaxRetries = Integer.parseInt(testString.getNodeValue());
				}
			}
		}
		catch(Exception e)
		{
			throw new JNfxException(this.getClass().toString() + "-" + e.toString(),0);
		}
	}
}
