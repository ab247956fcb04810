package com.emc.navisphere.service.svccommon.arrayConfig.cxmlchecksum;

/**
 * Class for calculating the CheckSum
 * 
 * The checksum is the sum of the byte values of the supplied characters.
 * Usage will ensure that the user adheres to this by presenting specific ways to 
 * add values/characters/strings for the checksum calculation.
 * 
 * Implementation will be done by looking at each character to make sure it falls
 * between the right range.
 */
public class NAVCheckSum
{

	private long _checkSum;

	public NAVCheckSum()
	{
		_checkSum = 0;
	}

	public void AddToCheckSum(int aCharVal)
	{
		// Sanity check
		if (aCharVal < 0 || aCharVal > 0x000000ff)
			return;

		_addToCheckSum(aCharVal);
	}

	public void AddToCheckSum(String aString)
	{
		// Add each character to the checksum
		byte[] bytesHere = aString.getBytes();

		for (int i = 0; i < bytesHere.length; ++i)
		{
			_addToCheckSum(bytesHere[i] & 0x000000ff);
		}
	}

	public void AddToCheckSum(long aLongValue)
	{
		AddToCheckSum(Long.toString(aLongValue));
	}

	public String GetCheckSum()
	{
		return Long.toString(_checkSum);
	}

	public String GetCheckSumEncrypted()
	{
		String checkSumRaw = GetCheckSum();
		return new NAVMsgDigest(checkSumRaw).getDigest();
	}

	private void _addToCheckSum(int aVal)
	{
		_checkSum += aVal;
	}
}
