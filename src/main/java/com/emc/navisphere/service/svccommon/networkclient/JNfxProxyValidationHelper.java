package com.emc.navisphere.service.svccommon.networkclient;

/**
 * Static class with functions used to validate a proxy host and port
 * 
 */
public class JNfxProxyValidationHelper {
	/**
	 * The range is inclusive at both ends, so 0 and 65535 pass.
	 */
	private static int MIN_PORT = 0;

	private static int MAX_PORT = 65535;

	private static char MINUS_SIGN = 0x2D;

	private static char DOT = 0x2E;

	/**
	 * Method to check the port value. 
	 * @param portValue			The value to validate
	 * @throws JNfxPortValueException
	 * 								Port value is invalid
	 */
	public static void validPortValue(String portValue) throws JNfxPortValueException
	{
		try
		{
			// Integer.parseInt rejects empty text, surrounding spaces and non-digits. A leading
			// sign parses, so "-1" fails on the range check instead.
			int value = Integer.parseInt(portValue);
			if(value < MIN_PORT || value > MAX_PORT)
			{
				throw new JNfxPortValueException("Proxy port value is out of range.");
			}
		}
		catch(NumberFormatException e)
		{
			throw new JNfxPortValueException("Proxy port value should be an integer.");
		}
	}	
	
	/**
	 * Method to check the host value. 
	 * @param hostValue			The value to validate
	 * @throws JNfxHostValueException
	 * 								Host value is invalid
	 */
	public static void validHostValue(String hostValue) throws JNfxHostValueException
	{
		if (hostValue == null || hostValue.length() == 0)
		{
			throw new JNfxHostValueException("Proxy host address cannot be empty.");
		}

		for (int index = 0, length = hostValue.length(); index < length; index++)
		{
			char ch = hostValue.charAt(index);
			// Only letters, digits, '-' and '.' are allowed, so underscores, colons and spaces are
			// rejected. Character.isLetterOrDigit also accepts non-ASCII letters.
			if (!Character.isLetterOrDigit(ch) && ch != MINUS_SIGN && ch != DOT)
			{
				throw new JNfxHostValueException("Proxy host address contains invalid characters.");
			}
		}

	}
}
