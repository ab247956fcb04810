/*
 * Holds four system configuration values as strings for XML output, emitted under HWModel,
 * MemorySize, Protocol and NumOfDM. The public constructor stores values unchecked, so nulls pass
 * through. The private no-arg constructor serves JAXB.
 */
package com.emc.unisphere.urc.engine.report.object;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class SystemConfiguration {

	@XmlElement(name = "HWModel")
	private String model;       
	@XmlElement(name = "MemorySize")
	private String memory;
	@XmlElement(name = "Protocol")
	private String protocol;
	@XmlElement(name = "NumOfDM")
	private String numOfDM;
	
	private SystemConfiguration() {
		
	}
	
	public SystemConfiguration(String model, String memory,
			String protocol, String numOfDM) {
		super();
		this.model = model;
		this.memory = memory;
		this.protocol = protocol;
		this.numOfDM = numOfDM;
	}
	
	
	
	
}
