/*
 * Holds process-wide network settings read from an XML configuration file and starts an HTTP
 * listener on the configured port. Callers get the shared instance from getInstance, call setFile
 * to parse the file, then call init, which copies attributes from the root's child elements into
 * the fields and starts the listener. Getters expose the parsed heartbeat interval, UI timeout,
 * serial connection and retry count. unInitialize stops the listener and puts every field back to
 * its default.
 */
package com.emc.navisphere.commapi.http;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.http.server.JNfxHTTPListener;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxException;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JNfxNetworkBuilder {
	/**
	 * Created by startListener during init; it is null before init and after unInitialize.
	 */
	private JNfxHTTPListener listener = null;
	private JNfxDOMParser parser;
	private static JNfxNetworkBuilder _instance = null;
	private int portNumber = 8080, sessionCount = 10,
					threadCount = 5, interval = 60, timeout = 120, spareCount = 1, connMaxRetries = 1;
	private String serialConnection = null;
	private int uiTimeout = 600;
	
	//constructor
	private JNfxNetworkBuilder() {
	}
	
	/**
	 * Stops any running listener before dropping it, then restores each field to its declared
	 * initial value and clears the shared instance. The next getInstance call therefore builds a
	 * fresh builder, which needs setFile and init again.
	 */
	public synchronized void unInitialize() {
		if (listener != null) {
			listener.Stop();
		}
		listener = null;
		parser = null;
		_instance = null;
		portNumber = 8080;
		sessionCount = 10;
		threadCount = 5;
		interval = 60;
		timeout = 120;
		spareCount = 1;
		connMaxRetries = 1;
		serialConnection = null;
		uiTimeout = 600;
		_instance = null;
	}
	
	//public static method
	public static JNfxNetworkBuilder getInstance() {
		
		// Creates the single shared builder lazily, on the first request.
		if (_instance == null) {
			
			JNfxLog.DEBUG("creating new instance", "JNfxNetworkBuilder");
			_instance = new JNfxNetworkBuilder();
			
		}
		return _instance;
	}
	
	//set the config file name for builder to use
	public void setFile(String file) throws JNfxException {
		
		try {
			// The whole file is parsed here. Any parser failure is rethrown as a JNfxException
			// whose message carries the class, the cause and the file name.
			parser = new JNfxDOMParser(file);
		}
		catch (Exception ex) {
			throw new JNfxException(this.getClass().toString() + 
							"-" + ex.toString() + "-" + file, 0);
		}
	}
	
	//initialize the Network Builder
	public void init() throws JNfxException {
		// setFile must run first. With no parser, parseConfig hits a null reference, its catch-all
		// rethrows that as a JNfxException, and the listener is not started.
		try {
			parseConfig();
		    startListener();
		}
		catch (JNfxException ex) {
			throw ex;
		}
	}
	
	public int getTimeout() throws JNfxException {
		return timeout;
	}
	public int getInterval() { return interval; }
	
	public String getSerialConnection() { return serialConnection; }
	
	public int getUITimeout() throws JNfxException { return uiTimeout; }
	
	public int getConnMaxRetries() { return connMaxRetries; }
	
	//parse the config file for the needed parameters
	private void parseConfig() throws JNfxException {
		try {
			NodeList entryList = null;
			NamedNodeMap attrList = null;
			Node attribute = null;
			// Only the document's first child is treated as the root. Its children are scanned in
			// order, so an attribute on a later child overwrites the value an earlier child set.
			entryList = parser.getDocument().getChildNodes();
		
			if (entryList.getLength() == 0) {
				throw new JNfxException(this.getClass().toString() + "-" +
								"Error reading file", 0);
			}
			entryList = entryList.item(0).getChildNodes();
			int length = entryList.getLength();
			for (int counter = 0; counter < length; counter ++) {
				attrList = entryList.item(counter).getAttributes();
				
				// DOM returns null attributes for non-element children such as whitespace text, so
				// those nodes are skipped.
				if (attrList != null) {
					attribute  = attrList.getNamedItem("PortNumber");
					if (attribute != null) {
						// A non-numeric value makes parseInt throw. The catch below turns that
						// into a JNfxException, and any attributes applied before it stay in
						// place.
						portNumber = Integer.parseInt(attribute.getNodeValue());
					}

					attribute  = attrList.getNamedItem("HeartBeat");
					if (attribute != null) {
						interval = Integer.parseInt(attribute.getNodeValue());
					}
					
					attribute  = attrList.getNamedItem("UITimeout");
					if (attribute != null) {
						uiTimeout = Integer.parseInt(attribute.getNodeValue());
					}
					
					attribute  = attrList.getNamedItem("SerialConnection");
					if (attribute != null) {
						serialConnection = attribute.getNodeValue();
					}
					
					attribute = attrList.getNamedItem("PortMapping");
					if(attribute != null){
						String portMapStr = attribute.getNodeValue();
						if(portMapStr != null){
							// A value is used only when it splits into exactly two parts. For
							// example "a:b" passes "a" and "b" on as they are, while "a" or
							// "a:b:c" is ignored.
							String[] portMapValues = portMapStr.split(":");
							if(portMapValues.length == 2){
								CIMAPI.getInstance().addSecuredPortList(portMapValues[0], portMapValues[1]);	
							}
						}
					}
					
					attribute  = attrList.getNamedItem("connMaxRetries");
					if (attribute != null) {
						connMaxRetries = Integer.parseInt(attribute.getNodeValue());
					}
				}
			}
		}
		catch (Exception ex) {
			throw new JNfxException(this.getClass().toString() + 
							"-" + ex.toString(), 0);
		}
	}
	
	//start the listener
	private void startListener() throws JNfxException 
	{
		try 
		{
			// Binds to port 8080 unless a PortNumber attribute overrode it. Any failure to create
			// or start the listener is wrapped in a JNfxException.
			listener = new JNfxHTTPListener(portNumber);
			listener.start();
		}
		catch(Exception ex) 
		{
			throw new JNfxException(this.getClass().toString() + "-" + "Unable to create Observer SocketListener" +"-" + ex.toString(), 0);
		}
	}
	
}
