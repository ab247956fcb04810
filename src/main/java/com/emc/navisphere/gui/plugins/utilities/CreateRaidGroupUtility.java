package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

/**
 * Utility class for the Create RAID Group GUI. Contains static utility methods
 * for use with the Create RAID Group GUI and wizard.
 */
public class CreateRaidGroupUtility {
	// Resource Manager for Create RAID Group resources
	public static final JNfxResourceManager _rscMgr = 
		new JNfxResourceManager("CreateRaidGroup");
	
	public static final String strSPace 		= _rscMgr.getString("CREATERAIDGROUP_STR_SPACE");
	
	/**
	 * Platform line separator; validateDisksForRAIDGroup writes two of them between its warnings.
	 */
	public static String strNewLine 	= System.getProperty("line.separator");
	
	/**
	 * Populates a supplied combo box with available RAID group IDs as returned
	 * by a supplied <CODE>JEV_RAIDGroupFeature</CODE> object.
	 * 
	 * @param comboRAIDGroupID the combo to be populated.
	 * @param jEV_raidGroupFeature used to determine the available RAID group
	 * IDs.
	 */
	public static void initRaidGroupIDCombo(JComboBox comboRAIDGroupID,
									  JEV_RAIDGroupFeature jEV_raidGroupFeature) {
		
		// Any failure is logged and swallowed, so the combo may be left empty or only partly
		// filled.
		try {
			comboRAIDGroupID.removeAllItems();
		
			// A null feature leaves the combo empty.
			if (null != jEV_raidGroupFeature) {
				INaviActualParameter       pa []         = new INaviActualParameter[0];
				ParamArrayList inputNaviParameters = new ParamArrayList();
	
				long[] rgIDs = jEV_raidGroupFeature.GetAvailableRAIDGroupIDs();
				
				if (rgIDs.length > 0) {
					for (int i = 0; i < rgIDs.length; i++) {
						// IDs are shown as int values, so an ID beyond the int range would not
						// keep its value.
						comboRAIDGroupID.addItem(Integer.toString((int)rgIDs[i]));
					}		
				}		
			}		
		
		} catch (Exception ex) {
			JNfxLog.handleException(ex, "CreateRaidGroupUtility.initRaidGroupIDCombo()");
		}
		
	}
	
	/**
	 * Returns the disk data required for input into the disk selection panel
	 * when initializing it.
	 * 
	 * @param jEV_disk the disk whose data is to be obtained.
	 * @return array of objects in which each column's data is stored.
	 */
	public static Object[] getDiskData(JEV_DiskDevice jEV_disk) 
	throws NaviAPIException {
		// Resource Manager for Disk Selection resources
		JNfxResourceManager _rscMgr = new JNfxResourceManager("CreateRaidGroup");
		
		// get Name
		JNfxIconLabel diskNameLabel = getDiskNameWIthIcon(jEV_disk);
		
		// get State
		String diskState = DiskUtils.getDiskState(jEV_disk.getNaviObject());	

		// get Drive Type
		String driveType = DiskUtils.getDriveTypeAsString(jEV_disk.getNaviObject());
		
		// get Model
		String model = "";
		// Model and capacity read failures are logged and fall back to "" and 0, so the row is
		// still built. The state and drive type lookups above are not guarded here, and their
		// errors reach the caller.
		try {
			model = jEV_disk.Product();
		}
		catch (Exception ex) {
			JNfxLog.handleException(ex, "CreateRaidGroupUtility.getDiskData()");
		}
		
		// get Serial Number
		String serial = "";
		
		// get Raw size
		long rawSizeMB = 0;
		try {
			// Note that the value obtained is in MB.
			rawSizeMB = jEV_disk.Capacity();			
		}
		catch (Exception ex) {
			JNfxLog.handleException(ex, "CreateRaidGroupUtility.getDiskData()");
		}
		
		// Capacity is in MB. Dividing by 1024 gives GB with at most two decimals and trailing
		// zeros dropped: 1536 MB gives "1.5 GB" and 2048 MB gives "2 GB". The decimal separator
		// follows the default locale.
		DecimalFormat decimalFormatter = new DecimalFormat("#.## GB");
		// convert the MB to GB, shown with up to two decimal places
		String rawSize = decimalFormatter.format((double)rawSizeMB/(double)1024);
		
		// Element order is the column order of the disk selection table: name, raw size, model,
		// drive type, state.
		return new Object[]{diskNameLabel	// Name (Icon)
						   ,rawSize     	// Raw Size (GB)
						   ,model		 	// Model
						   ,driveType       // Drive Type                         
						   ,diskState		// State
						   };
	}
	
	/**
	 * Returns a <CODE>JNfxIconLabel</CODE> containing the name of the specified
	 * disk and its icon.
	 * 
	 * @param jEV_disk the disk whose name and icon are to be obtained.
	 * @return <CODE>JNfxIconLabel</CODE> containing the name and icon.
	 */
	public static JNfxIconLabel getDiskNameWIthIcon(JEV_DiskDevice jEV_disk) 
	throws NaviAPIException {
		// Resource Manager for Disk Selection resources
		JNfxResourceManager _rscMgr = new JNfxResourceManager("CreateRaidGroup");
		
		// get Icon
		ImageIcon diskIcon = _rscMgr.getIcon("JNFX_ICON_DISK_16", jEV_disk.getNaviObject());									
		
		// get Name
		String diskName = "";
		// A failed name read still yields a label, with empty text but carrying the icon and the
		// disk object.
		try {
			diskName = jEV_disk.Name();
		}
		catch (Exception ex) {
			JNfxLog.handleException(ex, "CreateRaidGroupUtility.getDiskNameWithIcon()");
		}
		
		return (new JNfxIconLabel(diskName, diskIcon, jEV_disk));
	}	
	
	/**
	 * Formats this wizard's title.
	 * 
	 * @return the formatted title.
	 */
	public static String getDialogTitle(JEV_SPSubsystem jEV_spSubsystem) 
	throws NaviAPIException {
		// get Resource Manager
		JNfxResourceManager _rscMgr = new JNfxResourceManager("CreateRaidGroup");
		
		String subsystemName = "";		
		// If the name cannot be read, the title is built with an empty subsystem name rather than
		// failing.
		try {
			subsystemName = jEV_spSubsystem.Name();
		}
		catch (Exception ex) {
			subsystemName = "";
			JNfxLog.ERROR("Error getting subsystem name", "CreateRaidGroupUtility.getDialogTitle()");
		}
		
		// The pattern receives {0} as the subsystem name and {1} as the title text. MessageFormat
		// treats single quotes in the pattern as quoting.
		String formatString = _rscMgr.getString("CREATERAIDGROUP_STR_FORMAT_TITLE");
		MessageFormat messageForm = new MessageFormat(formatString);
		String title = _rscMgr.getString("CREATERAIDGROUP_STR_DIALOG_TITLE");
		return (messageForm.format(new Object[] {subsystemName, title}));
	}
	
	/**
	 * Updates the specified <CODE>INaviObject</CODE>, so that a refresh of 
	 * the objects that it manages is obtained and can be retrieved and 
	 * displayed.
	 * 
	 * @param subsystemObj the subsystem's <CODE>INaviObject</CODE>.
	 * @param refreshObj the object that is to be refreshed.
	 * @param rgNumber the RAID group number that is to be monitored for refresh.
	 */
	static public void updatePoll(INaviObject subsystemObj,
							   		   INaviObject refreshObj,
							   		   int rgNumber)
	throws NaviAPIException {
		INaviValue 	         ret         = null;
		INaviActualParameter[] ina         = new INaviActualParameter[0];
		ParamArrayList         outParams   = new ParamArrayList();		
		
		// The refresh is requested first so that the later existence checks can see the new RAID
		// group. The return value is not used.
		ret = refreshObj.executeMethod("Update", ina, outParams);
		
		// give it a little bit of time and try to get the 
		// newly created RAID group to ensure it has been refreshed before 
		// we continue
		_sleep(25000);
		
		// After the first wait the group is checked up to 21 times, with 20 waits between. If it
		// never appears the method still returns normally, so callers cannot tell a timeout from
		// success. All waiting happens on the calling thread.
		int i = 0;
		int sleepCount = 20;
		while (false == _doesRGExist(subsystemObj, rgNumber)) {			
			if (i < sleepCount) {	
				_sleep(25000);
				i++;
			}
			else {
				break;
			}
		}
	}		
	
    /**
     * True only when GetRAIDGroupByNumber returns a value that holds a non-null object; API errors
     * propagate.
     */
    static private boolean _doesRGExist (INaviObject subsystemObj, int rgNumber) 
    throws NaviAPIException {
        boolean result = false;
        
        INaviActualParameter  [] ina       = new INaviActualParameter[1];
	    Param arg_rgNumber = new Param("rgNumber", rgNumber);
	    ina[0] = arg_rgNumber;
	    INaviValue         ret       = null;
	    ParamArrayList 	outParams = new ParamArrayList();
        
        ret = subsystemObj.executeMethod("GetRAIDGroupByNumber", ina, outParams);
        if (null != ret) {    
            INaviObject	        newRGObject	= ret.getAsObject();
            if (null != newRGObject) {
                result = true;
            }
        }	
        
        return (result);
    }
	
	// waits on the calling thread; the count is a number of milliseconds
	static private void _sleep(int ms) {		
		try {
			Thread.sleep(ms);
		}
		catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}
    
    /**
     * Validates the disks selected to be part of the RAID Group.
     *  Looks to make sure that all of the disks are the same 
     * model and have the same capacity. If any of the disks are
     * different model or capacity a text string is returned
     * describing the problem.
     */
    static public String validateDisksForRAIDGroup(JEV_DiskDevice[] disks)
    {
        // An empty result means no mismatch was found, which includes being given fewer than two
        // disks. A null array throws before the try.
        StringBuffer errText = new StringBuffer("");
        String comparisonData = null;
        
        if(disks.length > 1)
        {
            try
            {
                // Make sure that all of the selected disks match
                //  each other for model.
                comparisonData = disks[0].Product();
                for(int idx = 1; idx < disks.length; idx++)
                {
                    // Exact, case-sensitive comparison against the first disk. Only one warning is
                    // added, however many disks differ.
                    if(disks[idx].Product().compareTo(comparisonData) != 0)
                    {
                        errText.append( _rscMgr.getString("CREATERAIDGROUP_STR_WARNING_MODEL_MISMATCH"));
                        break;
                    }
                }
                // Make sure that all of the selected disks match
                //  each other for capacity.
                long tmpCapacity = disks[0].Capacity();
                for(int idx = 1; idx < disks.length; idx++)
                {
                    if(disks[idx].Capacity() != tmpCapacity)
                    {
                        // Two separators leave a blank line between the model warning and the
                        // capacity warning.
                        if(errText.length() > 0)
                        {
                            errText.append(strNewLine);
                            errText.append(strNewLine);
                        }
                        errText.append(_rscMgr.getString("CREATERAIDGROUP_STR_WARNING_CAPACITY_MISMATCH"));
                        break;
                    }
                }
            }
            catch(Exception ex)
            {
                // A read failure stops the checks and returns whatever text was gathered so far,
                // possibly empty.
                JNfxLog.handleException(ex, "CreateRaidGroupUtility.validateDisksForRAIDGroup()");
            }
        }
        return errText.toString();
    }
}
