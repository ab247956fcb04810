/*
 * Holds one conversion path: the start platform, the chosen target, the allowed targets, the
 * checks to run, an id, comment and product strings, and the available and selected conversion
 * kits. The list setters split a space-separated string into a Vector and also keep the raw
 * string. debugPrint logs the id, checks, start platform and targets.
 */
package cap.wizard.ConversionReadinessCheck;

import java.util.Iterator;
import java.util.Vector;

public class ConversionPath implements Cloneable
{
	private String _startPlatform = null;
	private Vector _targetPlatformList = new Vector();
	private String _targetPlatformListString = null;
	private String _targetPlatform = null;
	private String _commentString  = null;
	private String _productString  = null;

	private Vector _checks = new Vector();
	private String _checkString = null;
	private String _id = null;
	
	private Vector _conversionKits = new Vector ();
	private ConversionKit _selectedConversionKit = null;
	
	/**
	 * Object.clone makes a shallow copy, so the copy shares the check, target and kit Vectors with
	 * the original, and an add through either one shows in both. CloneNotSupportedException cannot
	 * occur because the class implements Cloneable.
	 */
	public Object clone() 
	{
		try 
		{
			return super.clone();
		} catch (CloneNotSupportedException e) 
		{
			throw new InternalError(e.toString());
		}
	}

	public void addToConversionKits(ConversionKit kit) 
	{	
		_conversionKits.add(kit);
	}
	
	public Vector getConversionKits() 
	{	
		return _conversionKits;
	}
	
	public void setStartPlatform(String platform)
	{
		_startPlatform = platform;
	}
	
	public String getStartPlatform()
	{
		return _startPlatform;
	}
	
	/**
	 * Not checked against the target list; any string is stored.
	 */
	public void setTargetPlatform(String platform)
	{
		_targetPlatform = platform;
	}
	
	public String getTargetPlatform()
	{
		return _targetPlatform;
	}	
	
	public void setSelectedConversionKit(ConversionKit kit)
	{
		_selectedConversionKit = kit;
	}
	
	public ConversionKit getSelectedConversionKit()
	{
		return _selectedConversionKit;
	}
	
	public void setProductString(String product)
	{
		_productString = product;
	}
	
	public String getProductString()
	{
		return _productString;
	}
	
	/**
	 * Splits on each single space and appends to the existing list without clearing it. Two spaces
	 * in a row give an empty entry, so "A  B" adds "A", "", "B". A null argument throws
	 * NullPointerException at the split.
	 */
	public void setTargetPlatformList(String platformList)
	{
		setTargetPlatformListString(platformList);
		
		String[] platforms = platformList.split(" ");
		
		for (int i = 0; i < platforms.length; i++) 
		{
			_targetPlatformList.add(platforms[i]);
		}
	}
	
	public void setTargetPlatformListString(String platformStr)
	{
		_targetPlatformListString = platformStr;
	}
	
	public String getTargetPlatformListString()
	{
		return _targetPlatformListString;
	}		
	
	public Vector getTargetPlatformList()
	{
		return _targetPlatformList;
	}
	
	public void setCommentString(String revs)
	{
		_commentString = revs;
	}
	
	public String getCommentString()
	{
		return _commentString;
	}
	
	/**
	 * Uses the same splitting as setTargetPlatformList, and each call appends its tokens, so
	 * calling it twice lists every check twice.
	 */
	public void setChecks(String checks)
	{
		setCheckString(checks);
		
		String[] check = checks.split(" ");
		
		for (int i = 0; i < check.length; i++) 
		{
			_checks.add(check[i]);
		}
	}
	
	public void setCheckString(String checks)
	{
		_checkString = checks;
	}
	
	public String getCheckString()
	{
		return _checkString;
	}	
	
	public Vector getChecks()
	{
		return _checks;
	}	
	
	public void setID(String id)
	{
		_id = id;
	}
	
	public String getID()
	{
		return _id;
	}	

	public void debugPrint()
	{
		CRCLogUtil.CRCLog("id: " + _id);
		CRCLogUtil.CRCLog("Check: ");
		_vectorPrint(_checks);
		CRCLogUtil.CRCLog("Start: " + _startPlatform);
		CRCLogUtil.CRCLog("Target: ");
		_vectorPrint(_targetPlatformList);
		
	}
	
	/**
	 * Each element is cast to String, so a non-String entry throws ClassCastException. The logged
	 * line ends with a trailing space.
	 */
	private void _vectorPrint(Vector vec)
	{
		Iterator iVec = vec.iterator();
		String str = "";
		while (iVec.hasNext())
		{
			str += (String) (iVec.next()) + " ";
		}
		CRCLogUtil.CRCLog(str);
	}

}
