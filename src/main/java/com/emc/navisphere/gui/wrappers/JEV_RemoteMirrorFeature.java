/*
 * Extends the remote mirror feature wrapper with calls whose argument form depends on the CIMOM
 * version reported by the shared JNfxVersionManager. AllocateIntentLog sends the first LU of each
 * of two holder arrays and writes the LUs returned as output parameters back into those holders.
 * GetRemoteLUsWithMasterSize on 6.6.0 or later filters the result of GetSecondaryMirrorableLUNs by
 * capacity on the client, and on older versions calls the remote GetRemoteLUNsWithMasterSize
 * method instead. Both query methods catch exceptions rather than throw them.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class JEV_RemoteMirrorFeature extends JEV_RemoteMirrorFeatureAuto
{              
	/**
	 * Static, so one version manager instance serves every object of this class when choosing
	 * argument forms per CIMOM version.
	 */
	private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	
	// ============
	// Constructors
	// ============
	public JEV_RemoteMirrorFeature(INaviObject neiObject)
	{
		super( neiObject );
	}
	public JEV_RemoteMirrorFeature(INaviObject neiObject, boolean bExists)
	{
		super( neiObject , bExists);
	}
	public JEV_RemoteMirrorFeature(INaviObject neiObject, String[] propertyNames)
	{
		super( neiObject, propertyNames);
	}
	public JEV_RemoteMirrorFeature(INaviObject neiObject, boolean bExists, String[] propertyNames)
	{
		super( neiObject , bExists, propertyNames);
	}

	// =========
	// Methods
	// =========
	@Override
	public JEV_MultiError AllocateIntentLog(JEV_LU[] lunA, JEV_LU[] lunB, boolean unbindCurrAlloc, boolean modifyLUVisibility) throws Exception
	{
		JEV_MultiError pevRval = null;
		Param          lunA_   = null;
		Param          lunB_   = null;

		// On CIMOM 6.5.0 or later each LU instance name is rebuilt with class name EV_LU but the
		// same location and keys; older versions get the name unchanged. Only element 0 of lunA
		// and lunB is sent, so both arrays need a non-null first entry.
		if (_versionManager.IsCimomAtLeastVersion(_naviObject, "6.5.0"))
		{
			lunA_ = new Param( "lunA", toEVLUInstanceName(lunA[0].getNaviObject().getInstanceName()) );
			lunB_ = new Param( "lunB", toEVLUInstanceName(lunB[0].getNaviObject().getInstanceName()) );
		}
		else
		{
			lunA_ = new Param( "lunA", lunA[0].getNaviObject().getInstanceName() );
			lunB_ = new Param( "lunB", lunB[0].getNaviObject().getInstanceName() );
		}

		Param unbindCurrAlloc_ = new Param( "unbindCurrAlloc", unbindCurrAlloc );
		Param modifyLUVisibility_ = new Param( "modifyLUVisibility", modifyLUVisibility );
		
		INaviActualParameter parms[] = {
			lunA_,                     // Input and output Parameters
			lunB_,
			unbindCurrAlloc_,
			modifyLUVisibility_ };

		INaviValue  ret  = null;          // return value
		ParamArrayList parms_out = new ParamArrayList();  // Array for output parameters


		// Execute the method:  result = object.AllocateIntentLog(lunA, lunB, unbindCurrAlloc, modifyLUVisibility)

		ret  = _naviObject.executeMethod( "AllocateIntentLog" , parms , parms_out );

		// A null return gives a null result; a non-null one is wrapped as an existing
		// JEV_MultiError before the output parameters are processed.
		if ( ret != null )
		{
			try
			{
				pevRval = JEV_MultiErrorFactory.Create( ret.getAsObject(), true );
			}
			catch (Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method AllocateIntentLogobtaining return result", "AllocateIntentLog" );
				throw e;
			}
		}

		// get output parameters
		INaviActualParameter [] outparms = (INaviActualParameter[]) parms_out.toArray(new INaviActualParameter[parms_out.size()]);

		// Outputs named lunA or lunB replace element 0 of the matching holder with a new LU
		// wrapper marked as existing, taking only the first element of an array value. If building
		// it fails, that slot is set to null and the exception is rethrown, discarding the result
		// already built.
		for ( int i = 0; i < outparms.length; i++ )
		{
			if (outparms[i] != null)
			{
				if ( outparms[i].getName().compareTo( "lunA" ) == 0 )
				{
					try
					{
						if ( outparms[i].getValue().getType().isArray() )
						{
							lunA[0] = JEV_LUFactory.Create(outparms[i].getValue().getAsArray()[0].getAsObject(), true );
						}
						else
						{
							lunA[0] = JEV_LUFactory.Create(outparms[i].getValue().getAsObject(), true );
						}
					}
					catch (Exception e)
					{
						JNfxLog.ERROR( "Exception retrieving output parameter lunA in method AllocateIntentLog", "AllocateIntentLog" );
						lunA[0] = null;
						throw e;
					}
				}

				if ( outparms[i].getName().compareTo( "lunB" ) == 0 )
				{
					try
					{
						if ( outparms[i].getValue().getType().isArray() )
						{
							lunB[0] = JEV_LUFactory.Create(outparms[i].getValue().getAsArray()[0].getAsObject(), true );
						}
						else
						{
							lunB[0] = JEV_LUFactory.Create(outparms[i].getValue().getAsObject(), true );
						}
					}
					catch (Exception e)
					{
						JNfxLog.ERROR( "Exception retrieving output parameter lunB in method AllocateIntentLog", "AllocateIntentLog" );
						lunB[0] = null;
						throw e;
					}
				}
			}
		}

		return pevRval;

	}
	
	/**
	 * Get mirrorable LUNs by associators.
	 * @return JEV_LU[] - LUNs can be mirrorable, or null if none were returned or the query failed.
	 */
	public JEV_LU[] GetSecondaryMirrorableLUNs()
	{
		JEV_LU[] aevMLUs = null;
		try
		{
			String[] anames = {
				"Name",
				"LUNNumber",
				"LUNumber",
				"Capacity",
				"IsTransitioning",
				"IsExpanding",
				"ObjectType",
				"DriveType",
				"IsPublic",
				"IsFaulted",
				"WWN"
			};
									
			// Follows the EV_HasAllRemoteLUs association to EV_LU objects; a null reply leaves the
			// result null rather than an empty array.
			INaviValue[] mobjs = _naviObject.associators("EV_HasAllRemoteLUs", "EV_LU", anames);
			
			if (mobjs != null)
			{
				aevMLUs = new JEV_LU[mobjs.length];
				for (int i=0; i<mobjs.length; i++)
				{
					// Each entry is wrapped directly with the JEV_LU constructor rather than
					// through JEV_LUFactory, and the source slot is cleared once wrapped.
					aevMLUs[i] = new JEV_LU(mobjs[i].getAsObject());
					mobjs[i] = null;
				}
			}
		}
		catch (NaviAPIException nae)
		{
			;
		}
		
		return aevMLUs;
	}

	public JEV_LU[] GetRemoteLUsWithMasterSize(long masterSize)
	{
		Param masterSize_ = null;
		JEV_LU[] aevLUs = null;

		try
		{
			if (_versionManager.IsCimomAtLeastVersion(_naviObject, "6.6.0"))
			{
				// Filter the mirrorable LUNs by capacity
				Vector<JEV_LU> lunList = new Vector<JEV_LU>();
				// If GetSecondaryMirrorableLUNs returns null, reading its length throws and the
				// outer catch returns null. Capacity must equal masterSize exactly: with
				// masterSize 2048 and capacities 1024, 2048 and 2048, the result holds the last
				// two LUs.
				JEV_LU[] aevPossibleLUNs = GetSecondaryMirrorableLUNs();
				for (int i=0; i<aevPossibleLUNs.length; i++)
				{
					if (aevPossibleLUNs[i].Capacity() == masterSize)
					{
						lunList.add(aevPossibleLUNs[i]);
					}
					aevPossibleLUNs[i] = null;
				}
				// The result is assigned only after the whole loop succeeds, so a Capacity failure
				// midway yields null rather than a partial list.
				aevLUs = lunList.toArray(new JEV_LU[lunList.size()]);
				lunList.clear();
				lunList = null;
				aevPossibleLUNs = null;
			}
			else
			{
				// Before 6.4.0 the size goes as a plain Param; from 6.4.0 up to but not including
				// 6.6.0 it uses the three-argument Param form with true.
				if (!_versionManager.IsCimomAtLeastVersion(_naviObject, "6.4.0"))
				{
					masterSize_ = new Param( "masterSize", masterSize );
				}
				else
				{
					masterSize_ = new Param( "masterSize", masterSize, true );
				}

				INaviActualParameter parms[] = {
					masterSize_,
				};

				INaviValue  ret  = null;          // return value
				ParamArrayList parms_out = new ParamArrayList();  // Array for output parameters
				ret  = _naviObject.executeMethod( "GetRemoteLUNsWithMasterSize" , parms , parms_out );

				// A null or non-array return leaves the result null.
				if (ret != null && ret.getType().isArray())
				{
					INaviValue[] mobjs = ret.getAsArray();
					int iObjs = mobjs.length;
					aevLUs = new JEV_LU[iObjs];
					
					// The array is already assigned here, so a conversion failure inside this loop
					// is swallowed and the partly filled array, with null entries after the
					// failure point, is returned.
					for (int i=0; i<iObjs; i++)
					{
						aevLUs[i] = JEV_LUFactory.Create(mobjs[i].getAsObject());
					}
				}
			}
		}
		catch (Exception e)
		{
			;
		}

		return aevLUs;
	}

   /**
	 * Returns an instance name with the same location and keys as the given one,
	 * but with the class name EV_LU.
	 */  
   private INaviInstanceName toEVLUInstanceName(INaviInstanceName name)
   {
	   return new CIMInstanceName(name.getLocation(), "EV_LU", name.getKeyProperties());
   }
}
