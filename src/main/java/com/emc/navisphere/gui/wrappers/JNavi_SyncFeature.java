/*
 * Sends each write intent log, mirror creation and capability operation either to the generated
 * JNavi_SyncFeatureAuto wrapper or to the inherited _oldFeature object. When _oldFeature is null,
 * each override calls the superclass version. Otherwise it turns WWN strings into JEV_LU objects
 * looked up on the parent subsystem and packs them into one-element arrays. Results from
 * _oldFeature are rewrapped through JNavi_ErrorFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_SyncFeature extends JNavi_SyncFeatureAuto {

    public JNavi_SyncFeature(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_SyncFeature(INaviObject naviObject, boolean fSRPerspective)
    {
        super(naviObject, fSRPerspective);
    }

    public JNavi_SyncFeature(INaviObject naviObject, String[] asNeededProperties)
    {
        super(naviObject, asNeededProperties);
    }

    public JNavi_SyncFeature(
            INaviObject naviObject,
            boolean fSRPerspective,
            String[] asNeededProperties)
    {
        super(naviObject, fSRPerspective, asNeededProperties);
    }

    /**
     * Allocates the write intent log, going through the older feature object when one is present.
     */
    public JNavi_Error AllocateWriteIntentLog(String luA, String luB, boolean CopyWILLunA, boolean CopyWILLunB)
            throws Exception {
        // On the base path the CopyWILLunA and CopyWILLunB flags are ignored, and allocation is
        // skipped when the log is already allocated, in which case null is returned.
        if (_oldFeature == null) {
            JNavi_Error error = null;
            if (!super.IsWriteIntentLogAllocated())
                error = super.AllocateWriteIntentLog(luA, luB);
            return error;
        } else {
        	// The parent subsystem is cast to JEV_SPSubsystem, so a parent of any other type fails
        	// here with ClassCastException.
        	JEV_LU lunA = ((JEV_SPSubsystem)this.GetParentSubsystem()).GetLUByWWN(luA);
            JEV_LU lunB = ((JEV_SPSubsystem)this.GetParentSubsystem()).GetLUByWWN(luB);
            
            JEV_LU[] lunATable = new JEV_LU[1];
            lunATable[0] = lunA;
            
            JEV_LU[] lunBTable = new JEV_LU[1];
            lunBTable[0] = lunB;
            
            JNavi_Error error;
            // Each LU goes in its own one-element table, and both copy flags are passed on only on
            // this path.
            error = JNavi_ErrorFactory.Create(_oldFeature.AllocateIntentLog(lunATable, lunBTable, CopyWILLunA, CopyWILLunB).getNaviObject(), true);
            
            return error;
        }
    }

    @Override
    public JNavi_Error DeallocateWriteIntentLog() throws Exception {
        if (_oldFeature == null)
        {
            JNavi_Error error = null;
            return super.DeallocateWriteIntentLog();
        }
        else
        {
            JNavi_Error error;
            // The legacy call always receives the fixed arguments false and true, whatever the
            // caller's situation.
            error = JNavi_ErrorFactory.Create(_oldFeature.DeallocateWriteIntentLog(false, true).getNaviObject(), true);
            return error;
        }
    }

	public JNavi_Error CreateMirror(
		    String  mirrorName, String  mirrorDescription, String[]  luWWNs, 
		    long minimumImageCount,
		    long synchronizationDelay, long activationPolicy, boolean useWriteIntentLog, 
		    long writePolicy, long synchronizationPriority) throws Exception
	{
    	if (_oldFeature == null)
    	{
    		return super.CreateMirror(mirrorName, mirrorDescription, luWWNs, minimumImageCount, 
    				synchronizationDelay, activationPolicy, useWriteIntentLog, 
    				writePolicy, synchronizationPriority);
    	}
    	else
    	{
    		String [] mirrors = new String[1]; 
    		mirrors[0] = "";
    		
    		JEV_LU[] luWwnTable = new JEV_LU[1];
    		// Unlike AllocateWriteIntentLog, the subsystem is rebuilt through
    		// JEV_SPSubsystemFactory from the parent's object rather than cast.
    		JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(GetParentSubsystem().getNaviObject(), true);
    		// Only the first WWN is used on this path; any further WWNs are ignored, and an empty
    		// array throws ArrayIndexOutOfBoundsException.
    		luWwnTable[0] = subsystem.GetLunByWWN(luWWNs[0]);
    		
        	JNavi_Error error;
            // activationPolicy is reduced to a boolean: 1 becomes true, while 0, 2 or any other
            // value becomes false.
            error = JNavi_ErrorFactory.Create(_oldFeature.CreateMirror(
            		mirrors, 
                    mirrorName,
                    mirrorDescription,
                    luWwnTable, 
                    minimumImageCount, 
                    synchronizationDelay,
                    activationPolicy == 1, 
                    useWriteIntentLog,
                    writePolicy, 
                    synchronizationPriority, 
                    true).getNaviObject(), true);
    		
    		return error;
    	}
	}

	public JEV_LU[] Navi_SyncFeatureHasSPAWIL(String[] asNeededProperties) {
		if (_oldFeature == null)
		{
			return super.Navi_SyncFeatureHasSPAWIL(asNeededProperties);
		}
		else
		{
			// The base path returns null when no LU is associated. This path always returns a
			// one-element array, and a failed lookup is rethrown as an unchecked exception.
			JEV_LU [] luA = new JEV_LU[1];
			luA[0] = null;

			try {
				// The legacy lookup takes 1 here and 2 in the SPB counterpart below.
				luA[0] = _oldFeature.GetWriteIntentLogLUN(1);
			} catch (Exception e) { throw new RuntimeException(e); }
			return luA;
		}
	}

	public JEV_LU[] Navi_SyncFeatureHasSPBWIL(String[] asNeededProperties) {
    	if (_oldFeature == null)
    	{
    		return super.Navi_SyncFeatureHasSPBWIL(asNeededProperties);
    	}
    	else
    	{
    		// Same behaviour as Navi_SyncFeatureHasSPAWIL, including the always one-element array
    		// and the rethrow as RuntimeException.
    		JEV_LU [] luA = new JEV_LU[1];
			luA[0] = null;
			
    		try {
    			luA[0] = _oldFeature.GetWriteIntentLogLUN(2);
    	    } catch (Exception e) { throw new RuntimeException(e); }
    	    
    	    return luA;
    	}
	}

	/**
	 * Both capability checks and CanCreateRemoteMirror below pick their source the same way: the
	 * superclass remote call when _oldFeature is null, otherwise the legacy object's answer.
	 */
	public boolean CanWriteIntentLogBeAllocated() throws Exception {
        if (_oldFeature == null)
        {
    		return super.CanWriteIntentLogBeAllocated();
        }
        else
        {
        	return _oldFeature.CanWriteIntentLogBeAllocated();
        }
	}
	
	public boolean CanWriteIntentLogBeDeallocated() throws Exception {
        if (_oldFeature == null)
        {
    		return super.CanWriteIntentLogBeDeallocated();
        }
        else
        {
        	return _oldFeature.CanWriteIntentLogBeDeallocated();
        }
	}

	public boolean CanCreateRemoteMirror() throws Exception{
		if (_oldFeature == null)
        {
			return super.CanCreateRemoteMirror();
        }
        else
        {
        	return _oldFeature.CanCreateRemoteMirror();
        }
	}
}
