/*
 * Represents one domain member parsed from delimited domain data. DirectoryDataProvider creates an
 * empty instance for each record and passes every name/value pair to setProperty, which decodes
 * XML entities and stores the value in the matching field. The provider then indexes the member
 * under its celerraIP, SP_A and SP_B addresses, and getNodeType tells which kind of address a
 * given one is. Equality and hashing cover all twelve string fields and handle null through
 * areEqual and getHashCode. getSystemPropertiesHashMap and toString expose the same fields under
 * CelerraConstants keys.
 */
package com.emc.uniman.util;

import com.emc.navisphere.clariionservices.domainMgmt.IConstellationDomainMember;

import java.util.HashMap;

public class IConstellationDomainMemberImpl implements IConstellationDomainMember
{	
		private String celerraIP, model, spa, spb, serialNumber, version, name;
		/**
		 * type is the only field with a default value. setProperty never assigns it, so it changes
		 * only through setType.
		 */
		private String type = CelerraConstants.CULHAM;
		private String systemType, csSecurePort, spaSecurePort, spbSecurePort;

		/**
		 * The provider uses a non-null return value here as one of the member's map keys.
		 */
		@Override
		public String getCelerraIP() 
		{
			return celerraIP;
		}

		public String getModel() 
		{
			return model;
		}

		@Override	
		public String getSpaIP() 
		{
			return spa;
		}

		@Override	
		public String getSpbIP() 
		{
			return spb;
		}

		@Override	
		public String getSerialNumber() 
		{
			return serialNumber;
		}

		@Override
		public String getName() 
		{
			return name;
		}

		@Override
		public String getSystemType() 
		{
			return systemType;
		}

		public String getType() 
		{
			return type;
		}
		
		public String getVersion() 
		{
			return version;
		}
		
		public String getNodeType(String ip) 
		{
			if(areEqual(spa, ip))
				return CelerraConstants.CLARIION;
			else if(areEqual(spb, ip))
				return CelerraConstants.CLARIION;
			else
				return CelerraConstants.CELERRA;
		}

		public String getCsSecurePort() 
		{
			return csSecurePort;
		}

		public String getSpaSecurePort() 
		{
			return spaSecurePort;
		}

		public String getSpbSecurePort() 
		{
			return spbSecurePort;
		}

		public void setCelerraIP(String celerraIP) 
		{
			this.celerraIP = celerraIP;
		}
		
		public void setModel(String model) 
		{
			this.model = model;
		}
		
		/**
		 * Sets the field that getSpaIP returns and that setProperty fills from "SP_A".
		 */
		public void setSPA(String spaIP) 
		{
			this.spa = spaIP;
		}
		
		public void setSPB(String spbIP) 
		{
			this.spb = spbIP;
		}
		
		public void setSerialNumber(String serialNumber) 
		{
			this.serialNumber = serialNumber;
		}
		
		public void setName(String name) 
		{
			this.name = name;
		}
		
		public void setSystemType(String systemType) 
		{
			this.systemType = systemType;
		}
		
		public void setType(String type) 
		{
			this.type = type;
		}

		public void setVersion(String version) 
		{
			this.version = version;
		}
		
		public void setCsSecurePort(String csSecurePort) 
		{
			this.csSecurePort =  csSecurePort;
		}

		public void setSpaSecurePort(String spaSecurePort) 
		{
			this.spaSecurePort = spaSecurePort;
		}
		
		public void setSpbSecurePort(String spbSecurePort) 
		{
			this.spbSecurePort = spbSecurePort;
		}

		/**
		 * &amp; is decoded after &lt; and &gt;, so "&amp;lt;" ends up as "&lt;" and not "<".
		 */
		public void setProperty(String property, String value)
		{
			if(null != value)
			{
				// For example, "a &amp; b" becomes "a & b".
				value = value.replace("&lt;", "<");
				value = value.replace("&gt;", ">");
				value = value.replace("&amp;", "&");
				value = value.replace("&apos;", "'");
				value = value.replace("&quot;", "\"");
			}
			if(property.equalsIgnoreCase("systemname"))
				name = value;
			else if(property.equalsIgnoreCase("version"))
				version = value;
			else if(property.equalsIgnoreCase("systemtype"))
				systemType = value;
			else if(property.equalsIgnoreCase("serialnumber"))
				serialNumber = value;
			else if(property.equalsIgnoreCase("SP_A"))
				spa = value;
			else if(property.equalsIgnoreCase("SP_B"))
				spb = value;
			else if(property.equalsIgnoreCase("celerraIP"))
				celerraIP = value;
			else if(property.equalsIgnoreCase("model"))
				model = value;
			else if (property.equalsIgnoreCase(CelerraConstants.CS_SECURE_PORT))
				csSecurePort = value;
			else if (property.equalsIgnoreCase(CelerraConstants.SPA_SECURE_PORT))
				spaSecurePort = value;
			else if (property.equalsIgnoreCase(CelerraConstants.SPB_SECURE_PORT))
				spbSecurePort = value;
		}
		
		/**
		 * Builds a new map on every call, so changes to it do not affect this member. All twelve
		 * keys are always present, with null for any unset field.
		 */
		public HashMap<String, String> getSystemPropertiesHashMap() 
		{
			HashMap<String, String> map = new HashMap<String,String>();
			map.put(CelerraConstants.SPA, getSpaIP());
			map.put(CelerraConstants.SPB, getSpbIP());	
			map.put(CelerraConstants.CELERRA_IP, getCelerraIP());
			map.put(CelerraConstants.CULHAM_SYSTEM_TYPE,getSystemType());
			map.put(CelerraConstants.MODEL, getModel());
			map.put(CelerraConstants.version, getVersion());
			map.put(CelerraConstants.serial, getSerialNumber());
			map.put(CelerraConstants.CULHAM_HARDWARE_TYPE, getType());
			map.put(CelerraConstants.name, getName());
			map.put(CelerraConstants.CS_SECURE_PORT,getCsSecurePort());
			map.put(CelerraConstants.SPA_SECURE_PORT, getSpaSecurePort());
			map.put(CelerraConstants.SPB_SECURE_PORT, getSpbSecurePort());
			return map;
		}
		
		@Override
		public boolean equals(Object obj) 
		{
			if(obj instanceof IConstellationDomainMemberImpl)
			{
				IConstellationDomainMemberImpl member = (IConstellationDomainMemberImpl) obj;
				// All twelve fields must match for two members to be equal, regardless of which
				// record they came from. hashCode combines the same twelve fields, so equal
				// members get equal hash codes.
				if(	areEqual(celerraIP,member.celerraIP) && 
					areEqual(serialNumber, member.serialNumber) &&
					areEqual(spa, member.spa) &&
					areEqual(spb, member.spb) && 
					areEqual(model, member.model) &&
					areEqual(version, member.version)&&
					areEqual(type, member.type) &&
					areEqual(name, member.name) &&
					areEqual(systemType,member.systemType) &&
					areEqual(csSecurePort, member.csSecurePort) &&
					areEqual(spaSecurePort, member.spaSecurePort) &&
					areEqual(spbSecurePort, member.spbSecurePort))
					return true;
				else
					return false;
							
			}
			return false;
		}
		
		/**
		 * null equals only null. Otherwise String.equals decides, so the check is case-sensitive.
		 */
		private boolean areEqual(String one, String two)
		{
			if(one == null && two != null)
				return false;
			if(two == null && one != null)
				return false;
			if(one == null && two == null)
				return true;
			else
				return one.equals(two);
		}
		/**
		 * A null field contributes 1, which leaves the product in hashCode unchanged.
		 */
		private int getHashCode(String string)
		{
			if(string == null)
				return 1;
			return string.hashCode();
		}
		@Override
		public int hashCode() 
		{
			// Multiplies the per-field hashes together. Any int overflow wraps, as Java defines
			// for int arithmetic.
			return getHashCode(type) * getHashCode(serialNumber)*
				   getHashCode(model)* getHashCode(systemType)* getHashCode(name)* getHashCode(version)*getHashCode(spa)*
				   getHashCode(spb)*getHashCode(celerraIP)*
				   getHashCode(csSecurePort)*getHashCode(spaSecurePort)*
				   getHashCode(spbSecurePort);
		}

		@Override
		public String toString() 
		{
			// Writes one "key: value" line per field, with no newline after the last line. Unset
			// fields print as "null".
			StringBuilder stringBuilder = new StringBuilder();
			
			stringBuilder.append(CelerraConstants.name).append(": ").append(getName()).append("\n");
			stringBuilder.append(CelerraConstants.version).append(": ").append(getVersion()).append("\n");
			stringBuilder.append(CelerraConstants.CULHAM_HARDWARE_TYPE).append(": ").append(getType()).append("\n");
			stringBuilder.append(CelerraConstants.CULHAM_SYSTEM_TYPE).append(": ").append(getSystemType()).append("\n");
			stringBuilder.append(CelerraConstants.SPA).append(": ").append(getSpaIP()).append("\n");
			stringBuilder.append(CelerraConstants.SPB).append(": ").append(getSpbIP()).append("\n");	
			stringBuilder.append(CelerraConstants.MODEL).append(": ").append(getModel()).append("\n");
			stringBuilder.append(CelerraConstants.CELERRA_IP).append(": ").append(getCelerraIP()).append("\n");
			stringBuilder.append(CelerraConstants.serial).append(": ").append(getSerialNumber()).append("\n");
			stringBuilder.append(CelerraConstants.CS_SECURE_PORT).append(": ").append(getCsSecurePort()).append("\n");
			stringBuilder.append(CelerraConstants.SPA_SECURE_PORT).append(": ").append(getSpaSecurePort()).append("\n");
			stringBuilder.append(CelerraConstants.SPB_SECURE_PORT).append(": ").append(getSpbSecurePort());
			return stringBuilder.toString();
		}	
	}
