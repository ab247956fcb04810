/*
 * Declares string getters and setters for a domain member's IP addresses, system type, model,
 * version, serial number, name and type; implementations choose how the values are stored.
 */
package com.emc.navisphere.clariionservices.domainMgmt;

public interface IConstellationDomainMember {
	public String getSpaIP();

	public String getSpbIP();

	public String getCelerraIP();

	public String getSystemType();

	public String getModel();

	public String getVersion();

	public String getSerialNumber();

	public String getName();

	/**
	 * Separate from getSystemType; the interface sets no link between the two values.
	 */
	public String getType();

	public void setSPA(String spaIP);

	public void setSPB(String spbIP);

	public void setCelerraIP(String celerraIP);

	public void setSystemType(String type);

	public void setModel(String model);

	public void setVersion(String ver);

	public void setSerialNumber(String serNum);

	public void setName(String name);

	public void setType(String typ);
}
