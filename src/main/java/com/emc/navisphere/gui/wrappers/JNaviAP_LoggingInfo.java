/*
 * Reads one boolean property, IsLoggerRunning, from the _naviObject inherited from JEV_BASE. The
 * four constructors only forward their arguments to the matching super constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviAP_LoggingInfo extends JEV_BASE {
   // Instance constructors
   public JNaviAP_LoggingInfo(INaviObject naviObject) {
      super(naviObject);
   }
   public JNaviAP_LoggingInfo(INaviObject naviObject,
                                boolean supportsWeakInstanceLinks) {
      super(naviObject, supportsWeakInstanceLinks);
   }
   public JNaviAP_LoggingInfo(INaviObject naviObject, 
                                String[] associatedClasses) {
      super(naviObject, associatedClasses);
   }
   public JNaviAP_LoggingInfo(INaviObject naviObject, 
                                boolean supportsWeakInstanceLinks,
                                String[] associatedClasses) {
      super(naviObject, supportsWeakInstanceLinks, associatedClasses);
   }
   // Property accessors
	public boolean IsLoggerRunning() throws Exception
	{
		boolean fReturnValue = false;
		testProperty("IsLoggerRunning");
		try
		{
		   // A failed read is logged under JNaviAP_LoggingInfo and the original exception is
		   // rethrown. The false default is therefore returned only when no read has failed.
		   fReturnValue = _naviObject.getPropertyByName(
					"IsLoggerRunning").getValue().getAsBool();
		}
		catch (Exception Ex1)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsLoggerRunning in class " + "JNaviAP_LoggingInfo", 
				"JNaviAP_LoggingInfo");
		   throw Ex1;
		}
		return fReturnValue;
	}
}
