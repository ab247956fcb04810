/*
 * Fits a display-window object to the log and Cap interfaces by passing nearly every call to the
 * SplatObject it holds, which it gets by casting getObject. hasXml, and so hasUrl, report false
 * even though getXml and getUrl still pass through to the held object, and getXmlInputStream
 * always returns null.
 */
package com.emc.clariion.oldframework.LogAnalysis;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObjectInterface;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility1.SplatObjectInterface;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public class SplatDisplayObject extends DisplayObject implements SplatObjectInterface,CapObjectInterface {
	
	public SplatObject getSplatObject() {
		// Throws ClassCastException if the held object is not a SplatObject, while isValid checks
		// only for null.
		return (SplatObject) getObject();
	}
	
	//----------- CapObjectInterface ---------------------
	
	public boolean hasConfig() {
		return getSplatObject().hasConfig();
	}

	public Object getConfig() {
		return getSplatObject().getCap();
	}

	public void setConfig(Object config) {
		getSplatObject().setConfig(config);
	}

	public Cap getCap() {
		return (Cap) getConfig();
	}

	public boolean hasXml() {
		return false;
	}

	public File getXml() {
		return getSplatObject().getXml();
	}

	public void setXml(File xml) {
		getSplatObject().setXml(xml);
	}

	public boolean hasUrl() {
		return hasXml();
	}

	public void setUrl(URL url) {
		
	}

	public URL getUrl() {
		try {
			File xml = getXml();
			// Turns the XML file from the held object into a file URL, and a missing file or a
			// malformed URL gives null.
			return xml == null ? null : xml.toURI().toURL();
		} catch (MalformedURLException me) {
			Logger.report(me);
			return null;
		}
	}

	public Source getSource() {
		// Each call goes through getXml, so for a collect source the XML file is written again.
		return  new StreamSource(getXml());
	}

	public InputStream getXmlInputStream(IGenericObject capObject) {
		return null;
	}

    //-------------- SplatObjectinterface
	
	public boolean hasLog() {
		return getSplatObject().hasLog();
	}

	public String getName() {
		return getSplatObject().getName();
	}

	public File getLogFile() {
		return getSplatObject().getLogFile();
	}

	public EntryListModel getLog() {
		return getSplatObject().getLog();
	}

	public void clearLog() {
		getSplatObject().clearLog();
	}

	public boolean isValid() {
		return getSplatObject() != null;
	}

}
