/*
 * Holds one name and value, buildable from "name=value" text; toString writes them back joined by
 * "=", printing "null" for a missing part.
 */
package com.emc.celerra.startup.util;

import java.util.Arrays;
import java.util.List;

public class NameValuePair {
	String name = null;
	Object value = null;

	public NameValuePair(String name, Object value) {
		this.name = name;
		this.value = value;
	}


	/**
	 * Splits at the first "=" only, so "a=b=c" gives name "a" and value "b=c". Null text or text
	 * without "=" leaves both fields null.
	 */
	public NameValuePair(String nvp) {

		if(nvp != null) {
			List values = Arrays.asList(nvp.split("=", 2));
			if(values.size() == 2) {
				this.name = (String) values.get(0);
				this.value = (String) values.get(1);
			}
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		String n = (null == name)?"null":name;
		String v = (null == value)?"null":value.toString();
		return n + "=" + v;
	}
}
