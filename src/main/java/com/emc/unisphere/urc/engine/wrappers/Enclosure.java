/*
 * Derives the enclosure number from the name string that EnclosureAuto reads.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Enclosure extends EnclosureAuto {
	public final static int ENCLOSURE_NUMBER_INVALID = -1;
	/**
	 * Matched case-insensitively against the whole name, with group 1 as the number, so "Bus 0
	 * Enclosure 3" gives 3.
	 */
	public final static String ENCL_NAME_PATTERN = "^Bus \\d+ Enclosure (\\d+)$";
	private IURCLogger _logger = URCLoggerManager.getUrcLogger(DiskAuto.class);
	
	public Enclosure(PlainValueObject obj) {
		super(obj);
	}
	
	public int EnclosureNumber() throws URCException {
		Pattern pattern = Pattern.compile(ENCL_NAME_PATTERN, Pattern.CASE_INSENSITIVE);
		Matcher m = pattern.matcher(Name());
		if(m.matches()) {
			String temp = m.group(1);
			return Integer.parseInt(temp);
		} else {
			_logger.info("Invalid name string: " + Name());
			// Any other name, such as "Bus 0 Enclosure" or one with extra text around it, is
			// logged and yields -1.
			return ENCLOSURE_NUMBER_INVALID;
		}
	}
	
}
