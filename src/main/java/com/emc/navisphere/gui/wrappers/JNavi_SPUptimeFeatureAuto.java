/*
 * Adds to JEV_Feature a FeatureKey string property and a GetSPUptime remote call. FeatureKey
 * follows the check, read, log and rethrow pattern. GetSPUptime sends SPID and uptime[0], turns a
 * non-null result into a JNavi_Error, and writes the returned uptime output back into uptime[0].
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_SPUptimeFeatureAuto extends JEV_Feature
{
    public JNavi_SPUptimeFeatureAuto (INaviObject naviObject)
    {
        super(naviObject);
    }
 
    public JNavi_SPUptimeFeatureAuto (INaviObject naviObject, boolean instrument)
    {
        super(naviObject, instrument);
    }

    public JNavi_SPUptimeFeatureAuto (INaviObject naviObject, String propertySet[] )
    {
        super(naviObject, propertySet);
    }

    public JNavi_SPUptimeFeatureAuto (INaviObject naviObject, boolean instrument, String propertySet[] )
    {
        super(naviObject, instrument, propertySet);
    }

    /**
     * testProperty runs before the read; a read failure is logged under Navi_SPUptimeFeature and
     * rethrown, so the caller gets the string or an exception.
     */
    public String FeatureKey () throws Exception
    {
        String returnVal = "unavailable";
        String op = "FeatureKey";
        testProperty(op);

            try
            {
                returnVal=_naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
            }                                                    
            catch (Exception ex_FeatureKey)                              
            {                                                    
                JNfxLog.ERROR("Exception detected obtaining property " + op + " in class Navi_SPUptimeFeature",
                "Navi_SPUptimeFeature" );                            
                throw ex_FeatureKey;                                     
            }                                                    
                                                                 
        return (returnVal);

    }

    /**
     * The uptime array is an in-out slot that needs at least one element, since index 0 is read
     * before the call. The returned uptime is read as an unsigned int and stored in uptime[0]; an
     * array-valued output contributes only its first element.
     */
    public JNavi_Error GetSPUptime(long SPID,long uptime[]) throws Exception
    {

		JNavi_Error returnVal = null;
		Param p1 = new Param("SPID", SPID);
		Param p2 = new Param("uptime", uptime[0]);
		
		INaviActualParameter act_p[] = {p1, p2};
		ParamArrayList passList = new ParamArrayList();
		INaviValue retVal = _naviObject.executeMethod("GetSPUptime",act_p,passList);
		// With a null result no JNavi_Error is built and null is returned, but the uptime output
		// is still read.
		if( retVal != null)
			 try
			 {
			 	returnVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"),true);
			 }catch (Exception ex) 
			  {
				 JNfxLog.ERROR( "Exception generated in method GetSPUptime obtaining return result","GetSPUptime");
				 throw ex;
			  }
		Object oList[] = passList.toArray();
		INaviActualParameter ipList[] = new INaviActualParameter[oList.length];
		System.arraycopy(oList,0,ipList,0,oList.length);

		for ( int i = 0; i < ipList.length; i++)
		{
			if (ipList[i] == null) continue;
			if (ipList[i].getName().compareTo("uptime") == 0)
			{
				try 
				{
					if (ipList[i].getValue().getType().isArray() )
					{
						uptime[0] = ipList[i].getValue().getAsArray()[0].getAsUInt();
					}
					else
               {
	

					uptime[0] =  ipList[i].getValue().getAsUInt();

                }
				} catch (Exception ex)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter uptime in method GetSPUptime" ,"GetSPUptime");
					// uptime[0] is set to 0 before the exception is rethrown, so the caller never
					// keeps the input value after a failed read.
					uptime[0] =  0;
					throw ex;
				}
			}
		}

		return (returnVal);

    }

}
