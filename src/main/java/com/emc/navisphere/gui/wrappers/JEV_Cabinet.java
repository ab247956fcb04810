/*
 * Extends the cabinet wrapper with a version-checked drive-type query and a derived attention
 * flag. CurrentDriveTypes asks JNfxVersionManager whether the CIMOM behind _naviObject is at least
 * 6.22.0 before delegating to the inherited query. isNeedsAttentionState combines the
 * ConnectionState and FaultSymptom properties into one boolean.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_Cabinet extends JEV_CabinetAuto
{
	public JEV_Cabinet(INaviObject	obj)
	{ 
		super(obj);
	}
	public JEV_Cabinet(INaviObject	obj, boolean bPropertiesFromInstance)
	{ 
		super(obj, bPropertiesFromInstance);
	}
	public JEV_Cabinet(INaviObject	obj, String [] rgsPropertiesToFetch)
	{ 
		super(obj, rgsPropertiesToFetch);
	}
	public JEV_Cabinet(INaviObject	obj, boolean bPropertiesFromInstance, String [] rgsPropertiesToFetch)
	{ 
		super(obj, bPropertiesFromInstance, rgsPropertiesToFetch);
	}

    @Override
    public long[] CurrentDriveTypes() throws Exception
    {
        long retval[] = null;
        // older CIMOMs don't report drive types; return a single -1 entry instead
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_naviObject, "6.22.0"))
            retval = super.CurrentDriveTypes()
            ;
        else
            retval = new long[] {
            -1
        }
        ;
         
        return retval;
    }

    /**
     * Never throws: any exception from reading either property is logged and the method returns
     * false, so a read failure looks the same as not needing attention.
     */
    public boolean isNeedsAttentionState()
    {
      boolean result=false;
      try {
          // connection state 4 combined with fault symptom 19 or 7
          if (this.ConnectionState() == 4L){
              // FaultSymptom is read only after the connection state matches, so a mismatch skips
              // the second property read.
              long faultSymptom=this.FaultSymptom();
              if (faultSymptom==19L || 
                  faultSymptom==7L){
                  result = true;
              }
          }
      } catch (Exception e) {
          JNfxLog.ERROR(e.toString(), "Bus::isCabinetSpeedRelatedBypass");
      }
      return result;
    }
}
