/*
 * Gathers machine-oriented report metadata, such as system configurations, times as text, named
 * properties and the pass flag, for JAXB to write by field access. It has setters only; ReportAPI
 * fills it before marshalling and JAXB reads the private fields directly.
 */
package com.emc.unisphere.urc.engine.report.object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

@XmlAccessorType(XmlAccessType.FIELD)
public class InternalMetaData {

	@XmlElement(name = "SerialNumber")
	private String _serialNumber;

	@XmlElement(name = "SourceConfiguration")
	private SystemConfiguration _srcSysConfig;

	@XmlElement(name = "TargetConfiguration")
	private SystemConfiguration _targetSysConfig;

	@XmlElement(name = "GenerationTime")
	private String _generationTime;

	@XmlElement(name = "CaptureTime")
	private String _captureTime;

	/**
	 * Written as a Properties element wrapping one Property per appendProperty call, in call
	 * order.
	 */
	@XmlElementWrapper(name = "Properties")
	@XmlElement(name = "Property")
	private List<Property> _properties = new ArrayList<Property>();

	/**
	 * Stays false unless setOverallResult is called; ReportAPI passes true only when no rule
	 * report needs action.
	 */
	@XmlElement(name = "OverallResult")
	private boolean _overallResult = false;

	public void setSrcSysConfig(SystemConfiguration srcSysConfig) {
		_srcSysConfig = srcSysConfig;
	}

	public void setTargetSysConfig(SystemConfiguration targetSysConfig) {
		_targetSysConfig = targetSysConfig;
	}

	/**
	 * Keys are not checked, so repeating a key adds a second entry.
	 */
	public void appendProperty(String key, String displayValue) {
		_properties.add(new Property(key, displayValue));
	}
	
	public void setSerialNumber(String serialNumber) {
		_serialNumber = serialNumber;
	}

	public void setOverallResult(boolean overallResult) {
		_overallResult = overallResult;
	}

	public void setCaptureTime(String captureTime) {
		_captureTime = captureTime;
	}

	public void setGenerationTime(String generationTime) {
		_generationTime = generationTime;
	}

}
