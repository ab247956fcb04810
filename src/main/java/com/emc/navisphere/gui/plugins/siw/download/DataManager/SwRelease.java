/*
 * Holds a five-part dotted software release (major, minor, hardware, distribution and build) and a
 * flag for whether it has files. Releases are compared, tested for equality and hashed through
 * their dotted string form.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;

import java.util.StringTokenizer;

public class SwRelease {
	
	private String major;
	private String minor;
	private String hw;
	private String dist;
	private String build;
	private boolean hasFiles;
	
	public SwRelease(String major, String minor, String hw, String dist, String build, boolean hasFiles){
		this.major = major;
		this.minor = minor;
		this.hw = hw;
		this.dist = dist;
		this.build = build;
		this.hasFiles = hasFiles;
	}

	/**
	 * Requires exactly five dot-separated tokens, or it throws IllegalArgumentException. For
	 * example, "5.33.0.1.100" gives major 5, minor 33, hw 0, dist 1 and build 100. StringTokenizer
	 * skips empty tokens, so "5..0.1.100" counts as four and is rejected. hasFiles stays false.
	 */
	public SwRelease(String string) throws Exception {
		StringTokenizer st = new StringTokenizer(string,".");
		if(st.countTokens() != 5){
			throw new IllegalArgumentException();
		}
		
		this.major = st.hasMoreTokens() ? st.nextToken() : "";
		this.minor = st.hasMoreTokens() ? st.nextToken() : "";
		this.hw = st.hasMoreTokens() ? st.nextToken() : "";
		this.dist = st.hasMoreTokens() ? st.nextToken() : "";
		this.build = st.hasMoreTokens() ? st.nextToken() : "";
	}

	public String getMajor() { return major;                        }
	public String getMinor() { return minor;                        }
	public String getHwIdentifier() { return hw;                    }
	public String getDistributionType() {	return dist;            }
	public String getBuild() { return build;                        }
	public boolean hasFiles(){return hasFiles;                      }
	
	@Override
	public String toString() {
		return major+"."+minor+"."+hw+"."+dist+"."+build;
	}	

	/**
	 * Returns -1 for any object that is not a SwRelease. Otherwise it compares both toString forms
	 * with JNfxStringUtils.smartStringCompare.
	 */
	public int compareTo(Object o) {
		if( ! (o instanceof SwRelease) ) {
			return -1;
		}
		return JNfxStringUtils.smartStringCompare(this.toString(),((SwRelease)o).toString());
	}

	/**
	 * hasFiles plays no part in equals or hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && this.compareTo(o) == 0;
	}
	
	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}	
}
