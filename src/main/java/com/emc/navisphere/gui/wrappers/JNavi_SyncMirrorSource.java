/*
 * Presents a source mirror through one API whether or not _oldMirror is set. Each overridden
 * getter, action and refresh checks _oldMirror: when it is null the call goes to the superclass,
 * otherwise it is forwarded to _oldMirror, with names and values translated where the two differ
 * and any returned error object rewrapped through JNavi_ErrorFactory. The state-based methods read
 * SourceState only on the null path and turn it into a localized string or a yes/no answer. The
 * eight-argument SetProperties skips this branching and invokes SetMirrorProperties on _naviObject
 * directly.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_SyncMirrorSource extends JNavi_SyncMirrorSourceAuto
{


	public JNavi_SyncMirrorSource(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JNavi_SyncMirrorSource(INaviObject naviObject, boolean isInitialized)
	{
		super(naviObject,isInitialized);
	}
	public JNavi_SyncMirrorSource(INaviObject naviObject, String[] _fieldNames )
	{
		super(naviObject,_fieldNames);
	}
	public JNavi_SyncMirrorSource(INaviObject naviObject, boolean isInitialized, String[] _fieldNames )
	{
		super(naviObject,isInitialized,_fieldNames);
	}
	 /**
	  * Asks _oldMirror for the same fields under its own names; only ActivationPolicy is renamed,
	  * so {"WritePolicy","ActivationPolicy"} becomes {"WritePolicy","IsActivationPolicyManual"}.
	  */
	 @Override
	 public void refreshProperties(String[] fields)
	  {
	    if (this._oldMirror == null)
	    {
	      super.refreshProperties(fields);
	    }
	    else
	    {
	      if (fields != null)
	      {
	        // A new array is filled so the caller's array stays unchanged; positions match one to
	        // one.
	        String[] fieldsOrig = new String[fields.length];
	        for (int i = 0; i < fields.length; i++)
	        {
	          if (fields[i].equals("ActivationPolicy")) {
	            fieldsOrig[i] = "IsActivationPolicyManual";
	          } else {
	            fieldsOrig[i] = fields[i];
	          }
	        }
	        this._oldMirror.refreshProperties(fieldsOrig);
	      }
	      else
	      {
	        // A null field list is passed on as null rather than translated.
	        this._oldMirror.refreshProperties(null);
	      }
	    }
	  }
	
	  @Override
	  public long WritePolicy()
	    throws Exception
	  {
	    long retVal = 0L;
	    if (this._oldMirror == null) {
	      retVal = super.WritePolicy();
	    } else {
	      retVal = this._oldMirror.WritePolicy();
	    }
	    return retVal;
	  }
	
	  @Override
	  public long SynchronizationDelay()
	    throws Exception
	  {
	    long retVal = 0L;
	    if (this._oldMirror == null) {
	      retVal = super.SynchronizationDelay();
	    } else {
	      retVal = this._oldMirror.SynchronizationDelay();
	    }
	    return retVal;
	  }
	
	  /**
	   * Not an override; on the null path it reads the superclass's MinNumberOfImages, otherwise
	   * the same-named value on _oldMirror.
	   */
	  public long MinimumImagesRequired()
	    throws Exception
	  {
	    long retVal = 0L;
	    if (this._oldMirror == null) {
	      retVal = super.MinNumberOfImages();
	    } else {
	      retVal = this._oldMirror.MinimumImagesRequired();
	    }
	    return retVal;
	  }
	
	  @Override
	  public long SynchronizationPriority()
	    throws Exception
	  {
	    long retVal = 0L;
	    if (this._oldMirror == null) {
	      retVal = super.SynchronizationPriority();
	    } else {
	      retVal = this._oldMirror.SynchronizationPriority();
	    }
	    return retVal;
	  }
	
	  @Override
	  public boolean IsUsingWriteIntentLog()
	    throws Exception
	  {
	    boolean retVal = false;
	    if (this._oldMirror == null) {
	      retVal = super.IsUsingWriteIntentLog();
	    } else {
	      retVal = this._oldMirror.IsUsingWriteIntentLog();
	    }
	    return retVal;
	  }
	
	  @Override
	  public long PreferredSP()
	    throws Exception
	  {
	    long retVal = 0L;
	    if (this._oldMirror == null)
	    {
	      retVal = super.PreferredSP();
	    }
	    else
	    {
	      // Here the preferred SP comes from the master image of _oldMirror rather than from the
	      // mirror itself.
	      retVal = this._oldMirror.GetMasterImage().PreferredSP();
	    }
	    return retVal;
	  }
	
	  @Override
	  public long ActivationPolicy()
	    throws Exception
	  {
	    long retVal = 0L;
	    if (this._oldMirror == null)
	    {
	      retVal = super.ActivationPolicy();
	    }
	    else
	    {
	      // Turns the boolean into the numeric policy: manual gives 0, anything else 1.
	      boolean isActPolManual = this._oldMirror.IsActivationPolicyManual();
	      if (isActPolManual) {
	        retVal = 0L;
	      } else {
	        retVal = 1L;
	      }
	    }
	    return retVal;
	  }
	
	  @Override
	  public String GetStateAsString()
	    throws Exception
	  {
	    String retVal = "";
	    if (this._oldMirror == null)
	    {
	      // SourceState either overwrites this 3 or throws after logging, so the switch never sees
	      // the initial value.
	      long state = 3L;
	      try
	      {
	        state = SourceState();
	      }
	      catch (Exception ex)
	      {
	        JNfxLog.ERROR("Error getting image state", "ImageStateAsString");
	        throw ex;
	      }
	      JNfxResourceManager rm = new JNfxResourceManager("MirrorViewUtility");
	      // Values 0 to 3 map to keys in the MirrorViewUtility resources, e.g. a state of 2 yields
	      // the EV_REMOTE_MIRROR_STATE_ATTENTION text; any other value gets the
	      // EV_RM_IMAGE_STATE_INVALID text and an error log entry.
	      switch ((int)state)
	      {
	      case 0: 
	        retVal = rm.getString("EV_REMOTE_MIRROR_STATE_INACTIVE");
	        
	        break;
	      case 1: 
	        retVal = rm.getString("EV_REMOTE_MIRROR_STATE_ACTIVE");
	        
	        break;
	      case 2: 
	        retVal = rm.getString("EV_REMOTE_MIRROR_STATE_ATTENTION");
	        
	        break;
	      case 3: 
	        retVal = rm.getString("EV_REMOTE_MIRROR_STATE_INVALID");
	        
	        break;
	      default: 
	        retVal = rm.getString("EV_RM_IMAGE_STATE_INVALID");
	        
	        JNfxLog.ERROR("Unrecognized mirror state read -- GetStateAsString()", 

	          "JNavi_SyncMirrorSource");
	      }
	    }
	    else
	    {
	      retVal = this._oldMirror.StateAsString();
	    }
	    return retVal;
	  }
	
	  public boolean CanActivate()
	    throws Exception
	  {
	    boolean retVal = false;
	    if (this._oldMirror == null)
	    {
	      long state = 3L;
	      try
	      {
	        state = SourceState();
	      }
	      catch (Exception ex)
	      {
	        JNfxLog.ERROR("Unable to get mirror state CanActivate()", 

	          "JNavi_SyncMirrorSource");
	        throw ex;
	      }
	      // Only states 0 and 2 allow activation; 1, 3 or any other value leave the result false.
	      if ((state == 0L) || 
	        (state == 2L)) {
	        retVal = true;
	      }
	    }
	    else
	    {
	      retVal = this._oldMirror.CanActivate();
	    }
	    return retVal;
	  }
	
	  public boolean CanDeactivate()
	    throws Exception
	  {
	    boolean retVal = true;
	    if (this._oldMirror == null)
	    {
	      long state = 3L;
	      try
	      {
	        state = SourceState();
	      }
	      catch (Exception ex)
	      {
	        JNfxLog.ERROR("Unable to get mirror state CanDeactivate()", 

	          "JNavi_SyncMirrorSource");
	        throw ex;
	      }
	      // Only state 0 forbids deactivation; every other value, unknown ones included, returns
	      // true.
	      if (state == 0L) {
	        retVal = false;
	      } else {
	        retVal = true;
	      }
	    }
	    else
	    {
	      retVal = this._oldMirror.CanDeactivate();
	    }
	    return retVal;
	  }
	
	  @Override
	  public JNavi_Error Activate()
	    throws Exception
	  {
	    JNavi_Error retVal = null;
	    if (this._oldMirror == null)
	    {
	      retVal = super.Activate();
	    }
	    else
	    {
	      // The _oldMirror result is unwrapped to its INaviObject and rewrapped as an initialized
	      // JNavi_Error, so callers get the same type on both paths.
	      INaviObject miObject = this._oldMirror.Activate().getNaviObject();
	      retVal = JNavi_ErrorFactory.Create(miObject, true);
	    }
	    return retVal;
	  }
	
	  @Override
	  public JNavi_Error Deactivate()
	    throws Exception
	  {
	    JNavi_Error retVal = null;
	    if (this._oldMirror == null)
	    {
	      retVal = super.Deactivate();
	    }
	    else
	    {
	      // Rewrapped the same way as in Activate.
	      INaviObject miObject = this._oldMirror.Deactivate().getNaviObject();
	      retVal = JNavi_ErrorFactory.Create(miObject, true);
	    }
	    return retVal;
	  }
	
	  @Override
	  public JNavi_Error Destroy(boolean force)
	    throws Exception
	  {
	    JNavi_Error retVal = null;
	    if (this._oldMirror == null)
	    {
	      retVal = super.Destroy(force);
	    }
	    else
	    {
	      // The legacy Destroy takes a second flag, passed here as true on every call.
	      INaviObject miObject = this._oldMirror.Destroy(force, true).getNaviObject();
	      retVal = JNavi_ErrorFactory.Create(miObject, true);
	    }
	    return retVal;
	  }
	
	  @Override
	  public JNavi_Error AddSecondaryImage(String targetSPWWN, String[] luWWNs, long numLus, long recoveryPolicy, boolean recoveryPolicyChange, long synchronizationRate)
	    throws Exception
	  {
	    JNavi_Error retVal = null;
	    if (this._oldMirror == null)
	    {
	      retVal = super.AddSecondaryImage(targetSPWWN, luWWNs, numLus, recoveryPolicy, recoveryPolicyChange, 

	        synchronizationRate);
	    }
	    else
	    {
	      // The count becomes a flag for AddRemoteImage: numLus of 1 passes false, any other count
	      // such as 0 or 2 passes true.
	      INaviObject miObject = this._oldMirror.AddRemoteImage(targetSPWWN, luWWNs, numLus != 1L, recoveryPolicy, recoveryPolicyChange, 

	        synchronizationRate).getNaviObject();
	      retVal = JNavi_ErrorFactory.Create(miObject, true);
	    }
	    return retVal;
	  }
	
	  @Override
	  public JNavi_Error SetProperties(String newName, String newDescription, long activationPolicy, long synchronizationDelay, long minImagesRequired, boolean useWriteIntentLog, long synchronizationPriority, long writePolicy, boolean writePolicyChange)
	    throws Exception
	  {
	    JNavi_Error retVal = null;
	    if (this._oldMirror == null)
	    {
	      retVal = super.SetProperties(newName, newDescription, activationPolicy, synchronizationDelay, minImagesRequired, useWriteIntentLog, synchronizationPriority, writePolicy, writePolicyChange);
	    }
	    else
	    {
	      // An activationPolicy of exactly 1 passes true and any other value false;
	      // writePolicyChange is used only on the superclass path.
	      INaviObject miObject = this._oldMirror.SetMirrorProperties(newName, newDescription, activationPolicy == 1L ? true : false, synchronizationDelay, minImagesRequired, useWriteIntentLog, synchronizationPriority, writePolicy).getNaviObject();
	      retVal = JNavi_ErrorFactory.Create(miObject, true);
	    }
	    return retVal;
	  }
	  /**
	   * Overload without writePolicyChange that calls SetMirrorProperties on _naviObject whatever
	   * _oldMirror holds; it returns null when the call yields no value.
	   */
	  public JNavi_Error SetProperties(String name, String description, long activationPolicy, long synchronizationDelay,
			long minimumImagesRequired, boolean useWriteIntentLog, long synchronizationPriority, long writePolicy) throws Exception
			{
				JNavi_Error returnVal = null;
				// Only 1 counts as manual, so 0 and 2 both send false.
				boolean activationPolicyManual = (activationPolicy == 1);
				Param nameParam = new Param("name", name);
				
				Param descriptionParam = new Param("description", description);
				
				Param activationPolicyManualParam = 
					new Param("activationPolicyManual", activationPolicyManual);
				
				Param synchronizationDelayParam = 
					new Param("synchronizationDelay", synchronizationDelay);
		
				Param minimumImagesRequiredParam = 
					new Param("minimumImagesRequired", minimumImagesRequired);
		
				Param useWriteIntentLogParam = new Param("useWriteIntentLog", useWriteIntentLog);
		
				Param synchronizationPriorityParam = 
					new Param("synchronizationPriority", synchronizationPriority);
		
				Param writePolicyParam = new Param("writePolicy", writePolicy);
		
				INaviActualParameter[] paramsArray =
					{nameParam, descriptionParam, activationPolicyManualParam,
						synchronizationDelayParam, minimumImagesRequiredParam,
						useWriteIntentLogParam, synchronizationPriorityParam,
						writePolicyParam,};
		
				// create array object for IN/OUT parameters
				ParamArrayList paramsList = new ParamArrayList();
		
				// call executeMethod
				INaviValue retVal = _naviObject.executeMethod("SetMirrorProperties",
						paramsArray,
						paramsList);
		
				// copy return value to the new JNavi object
				if (retVal != null)
				{
					// If converting the result fails, the error is logged and the exception
					// rethrown, so no partial result is returned.
					try
					{
						// obtain an INaviObject from the return value
						INaviObject miObject = WrapperUtility.CopyObjectFromValue(
								retVal, "Navi_Error");
		
						// generate the new JNavi_Error object
						returnVal = JNavi_ErrorFactory.Create(miObject, true);
		
					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception generated in method SetProperties"
								+ "obtaining return result", "SetProperties");
						throw ex;
					}
				}
				return returnVal;
				}
}
