package com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NAVMsgDigest
{

	private final static char[] ENCODED_ARRAY = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private String _input = "";
	private String _digest = "";
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());

	public NAVMsgDigest()
	{
	}

	public NAVMsgDigest(String aData)
	{
		_input = aData;

		_createDigest();
	}

	public NAVMsgDigest(String serial, String checksum)
	{
		_input = serial + ":" + checksum;

		_createDigest();
	}

	public NAVMsgDigest(String major, String minor, String serial)
	{
		_input = major + ":" + minor + ":" + serial;

		_createDigest();
	}

	public String getDigest()
	{
		return new String(_digest);
	}

	public void setDigest(String aData)
	{
		_input = aData;

		_createDigest();
	}

	public void _createDigest()
	{
		// Sanity input check
		if (_input == null || _input.isEmpty())
		{
			_digest = "";
			return;
		}

		// Digest should be twice the length of the _input,
		// but md2 is 16 bytes
		if ((_input.length() * 2) < 16)
		{
			int digestLength = 16;
		}

		// Create Digest information for the current element
		try
		{
			MessageDigest digestEngine = MessageDigest.getInstance("MD2");
			digestEngine.update(_input.getBytes());
			byte[] digestBytes = digestEngine.digest();

			_encodeDigest(digestBytes);
		}
		catch (NoSuchAlgorithmException ne)
		{
			_logger.error("No MD2 algorithm is found because " + ne.getMessage());
		}
	}

	private void _encodeDigest(byte[] aDigestBytes)
	{
		// Note : for now, we will return empty strings.
		// this function is only to be used for md2, not for md5
		if (aDigestBytes.length != 16)
		{
			_digest = "";
			return;
		}
		_digest = "";
		for (byte b : aDigestBytes)
		{
			int decimalValue = b & 0x000000ff;
			_digest += ENCODED_ARRAY[decimalValue >> 4];
			_digest += ENCODED_ARRAY[decimalValue & 0x0000000f];
		}
	}
}
