/*
 * Reads the properties of an alert-information object held in the inherited _naviObject and
 * converts each one to a Java type. Codes are read as unsigned ints and times as unsigned 64-bit
 * values, both into long. Strings default to "unavailable", but the default is never returned,
 * because every failure is logged and rethrown. A string-array property is converted element by
 * element. One navigation method follows an association from this object to feature objects and
 * wraps each result through JEV_FeatureFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAlertInfoAuto extends JEV_BASE
{

	public JNaviAlertInfoAuto(INaviObject _no)
	{
		super(_no);
	}

	public JNaviAlertInfoAuto(INaviObject _no, boolean lp)
	{
		super(_no, lp);
	}

	public JNaviAlertInfoAuto(INaviObject _no, String lsa1[])
	{
		super(_no, lsa1);
	}

	public JNaviAlertInfoAuto(INaviObject _no, boolean lp, String lsa1[])
	{
		super(_no, lp, lsa1);
	}

	public long alertCode() throws Exception
	{
		long l = 0L;
		testProperty("alertCode");
		try
		{
			// The unsigned 32-bit value is returned in a long, which has room for its full range.
			l = _naviObject.getPropertyByName("alertCode").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property alertCode in class NaviAlertInfo", "NaviAlertInfo");
			throw e;
		}
		return l;
	}

	public String alertableObjKey() throws Exception
	{
		String s = "unavailable";
		testProperty("alertableObjKey");
		try
		{
			s = _naviObject.getPropertyByName("alertableObjKey").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property alertableObjKey in class NaviAlertInfo",
					"NaviAlertInfo");
			throw e;
		}
		return s;
	}

	public String alertableObjClassName() throws Exception
	{
		String s = "unavailable";
		testProperty("alertableObjClassName");
		try
		{
			s = _naviObject.getPropertyByName("alertableObjClassName").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property alertableObjClassName in class NaviAlertInfo",
					"NaviAlertInfo");
			throw e;
		}
		return s;
	}

	public String generatorClassName() throws Exception
	{
		String s = "unavailable";
		testProperty("generatorClassName");
		try
		{
			s = _naviObject.getPropertyByName("generatorClassName").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property generatorClassName in class NaviAlertInfo",
					"NaviAlertInfo");
			throw e;
		}
		return s;
	}

	public long creationTime() throws Exception
	{
		long l = 0L;
		testProperty("creationTime");
		try
		{
			// Read as an unsigned 64-bit value into a signed long.
			l = _naviObject.getPropertyByName("creationTime").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property creationTime in class NaviAlertInfo", "NaviAlertInfo");
			throw e;
		}
		return l;
	}

	public long lastModifiedTime() throws Exception
	{
		long l = 0L;
		testProperty("lastModifiedTime");
		try
		{
			l = _naviObject.getPropertyByName("lastModifiedTime").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property lastModifiedTime in class NaviAlertInfo",
					"NaviAlertInfo");
			throw e;
		}
		return l;
	}

	public long eventCode() throws Exception
	{
		long l = 0L;
		testProperty("eventCode");
		try
		{
			l = _naviObject.getPropertyByName("eventCode").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property eventCode in class NaviAlertInfo", "NaviAlertInfo");
			throw e;
		}
		return l;
	}

	public long eventTimeStamp() throws Exception
	{
		long l = 0L;
		testProperty("eventTimeStamp");
		try
		{
			l = _naviObject.getPropertyByName("eventTimeStamp").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property eventTimeStamp in class NaviAlertInfo",
					"NaviAlertInfo");
			throw e;
		}
		return l;
	}

	public String[] dynamicDataStrings() throws Exception
	{
		String strings[] = (String[])null;
		testProperty("dynamicDataStrings");
		try
		{
			// A null array from getAsArray throws on values.length inside the try, so it is logged
			// and rethrown; an empty array yields an empty String[].
			INaviValue values[] = _naviObject.getPropertyByName("dynamicDataStrings").getValue().getAsArray();
			int i = values.length;
			strings = new String[i];
			// Order is kept: strings[j] comes from values[j].
			for (int j = 0; j < i; j++)
				strings[j] = values[j].getAsString();

		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property dynamicDataStrings in class NaviAlertInfo",
					"NaviAlertInfo");
			throw e;
		}
		return strings;
	}

	public JEV_Feature[] Navi_FeatureHasAlertInfos(String lsa1[])
	{
		JEV_Feature features[] = null;
		INaviObject objects[] = null;
		// Finds EV_Feature instances linked through Navi_FeatureHasAlertInfos; lsa1 is passed to
		// both the query and the factory.
		objects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_FeatureHasAlertInfos", "EV_Feature",
				lsa1));
		// No linked objects gives a null result rather than an empty array.
		if (objects != null && objects.length != 0)
		{
			int i = objects.length;
			features = new JEV_Feature[i];
			for (int j = 0; j < i; j++)
				features[j] = JEV_FeatureFactory.Create(objects[j], lsa1);

		}
		return features;
	}
}
