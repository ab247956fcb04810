/*
 * Checked exception for repository failures, such as an unusable location; each constructor passes
 * message and cause to Exception.
 */
package com.emc.navisphere.service.svccommon.smsRepository;

public class SMSException extends Exception {

	private static final long serialVersionUID = 5431665531165387847L;
	
	public SMSException() { super(); }
	public SMSException(String s) { super(s); }
	public SMSException(Throwable t) { super(t); }
	public SMSException(String s, Throwable t) { super(s, t); }
}
