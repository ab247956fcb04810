/*
 * Holds the host and base URL a Celerra scope is built from, both fixed at construction, along
 * with a settable domain name and performance-logging flag; CelerraScope copies and reads the host
 * and URL from this object.
 */
package com.emc.uniman;

public class CelerraScopeBase {
	private String host;
	private String baseUrl;
	private String domainName;
	private boolean perfLoggingEnabled;

	public CelerraScopeBase(String tHost, String tBaseUrl) {
		host = tHost;
		baseUrl = tBaseUrl;
	}

	public String getHost() {
		return host;
	}

	public String getBaseUrl() {
		return baseUrl;
	}
	public void setPerfLoggingEnabled(boolean perfLoggingEnabled) {
		this.perfLoggingEnabled = perfLoggingEnabled;
	}

	public boolean isPerfLoggingEnabled() {
		return perfLoggingEnabled;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	
	public String getDomainName() {
		return domainName;
	}
}
