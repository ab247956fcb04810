/*
 * Wraps a copy destination and serves its failure state, completion time, WWN, port and LUN number
 * either from the base wrapper or from a legacy destination. Each constructor creates the legacy
 * destination only when the cimom is older than 6.24.0, and each getter tests it for null to
 * choose the path. On the base path, failureStatusString turns the numeric failure code into a
 * localized DataMover resource string.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviSC_SCDestination extends JNaviSC_SCDestinationAuto
{
	/**
	 * Null unless a constructor found the cimom below 6.24.0; no method in this class reassigns it
	 * afterward.
	 */
	protected JEV_DMFDestination	_oldDestination = null;

	/**
	 * Initialized after super returns but before each constructor body runs, so the version checks
	 * in the constructors can use it.
	 */
	protected JNfxVersionManager	_versionManager = JNfxVersionManager.getInstance();

	/**
	 ************************************************************************************************
	 * Constructor. Cimoms older than 6.24.0 are served through the legacy destination.
	 *************************************************************************************************
	 */
	public JNaviSC_SCDestination(INaviObject iNaviObject)
	{
		super(iNaviObject);

		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{
			_oldDestination = JEV_DMFDestinationFactory.Create(iNaviObject);
		}
	}
	/**
	 ******************************************************************************************************
	 * Constructor
	 ******************************************************************************************************
	 */
	public JNaviSC_SCDestination(INaviObject iNaviObject,
			boolean isCxCimom)
	{
		super(iNaviObject, isCxCimom);

		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{
			_oldDestination = JEV_DMFDestinationFactory.Create(iNaviObject,
					isCxCimom);
		}

	}

	public JNaviSC_SCDestination(INaviObject iNaviObject,
			String[] destPropList)
	{
		super(iNaviObject,destPropList);

		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{
			_oldDestination = JEV_DMFDestinationFactory.Create(iNaviObject, destPropList);
		}
	}
	/**
	 ******************************************************************************************************
	 * Overload Constructor
	 ******************************************************************************************************
	 */
	public JNaviSC_SCDestination(INaviObject iNaviObject,
			boolean isCxCimom, String[] destPropList)
	{
		// The CX flag and the property list go to the base wrapper and, on old cimoms, to the
		// legacy destination factory as well.
		super(iNaviObject, isCxCimom, destPropList);

		if(!_versionManager.IsCimomAtLeastVersion(iNaviObject, "6.24.0"))
		{
			_oldDestination = JEV_DMFDestinationFactory.Create(iNaviObject,
					isCxCimom, destPropList);
		}
	}

	/**
	 ******************************************************************************************************
	 * failureStatus
	 ******************************************************************************************************
	 */
	public long failureStatus() throws Exception
	{
		if(_oldDestination == null)
		{
			return super.failureStatus();
		}
		else
		{
			// On the legacy path the numeric failure code is the legacy FailState.
			return _oldDestination.FailState();
		}
	}

	public String failureStatusString() throws Exception
    {
		if(_oldDestination == null)
		{
			String failureImageState = new String("");
			 long exportImageState = 0;

			try
			{
					// This branch has no legacy destination, so failureStatus() takes the base
					// path; any error is logged and rethrown to the caller.
					exportImageState =  failureStatus();
			}
			catch (Exception pex)
			{
				JNfxLog.ERROR("Error getting image state",
						"ImageStateAsString");
					throw pex;
			}

			// A new DataMover resource manager is created on each call.
			JNfxResourceManager rm = new JNfxResourceManager("DataMover");

			// The long code is narrowed to int to match the int case labels. Zero gives the
			// no-error string. An unlisted code gives the invalid-error string and logs an error,
			// so the method still returns a resource string rather than failing.
			switch ((int) exportImageState)
			{
				case 0:
					failureImageState = rm.getString("EV_SC_DF_COPY_ERROR_NO_ERROR");
					break;
				case 1898627109:
					failureImageState = rm.getString("EV_SC_DF_COPY_ERROR_TRESSPASS");
					break;
				case 1898627143:
					failureImageState = rm.getString("EV_SC_DF_COPY_ERROR_INCONSISTENT");
					break;

				case 1898627079:
					failureImageState = rm.getString("EV_SC_SESSION_MISSING_DEVICE");
					break;

				case 1898627124:
				failureImageState = rm.getString("EV_SC_DF_COPY_ERROR_INIT_COPY_REQ");
				break;


				default:
					failureImageState = rm.getString("EV_SC_DF_COPY_ERROR_INVALID");
					JNfxLog.ERROR("Unrecognized image state read", "ImageStateAsString");
					break;
			}

			return failureImageState;
		}
		else
		{
			// The legacy destination supplies its own status string, which skips the mapping
			// above.
			return _oldDestination.FailureStatus();
		}
	}

	/**
	 * *******************************************************************************************************
	 *
	 * @return completionTime - long
	 *
	 * ****************************************************************************************************
	 */
	public long completionTime() throws Exception
	{
		if(_oldDestination == null)
		{
			return super.completionTime();
		}
		else
		{
			// On old cimoms the completion time comes from the legacy destination.
			return _oldDestination.CompletionTime();
		}
	}

	/**
	 //------------------------------------------------------------------------------ destWWN
	 *********************************************************************************************************
	 *
	 * Returns the Destination WWN from the Destination Lun
	 *
	 * @return destWWN - String
	 *
	 * ********************************************************************************************************
	 */
	public String destWWN() throws Exception
	{
		if(_oldDestination == null)
		{
			return super.destWWN();
		}
		else
		{
			// The legacy destination's LUN WWN serves as the destination WWN.
			return _oldDestination.LUNWWN();
		}
	}

	/**
	 //-------------------------------------------------------------------------------------- destPortNum
	 *
	 * @return destPortNum - String
	 *
	 * @throws Exception
	 *
	 */
	public String destPortNum() throws Exception
	{
		if(_oldDestination == null)
		{
			return super.destPortNum();
		}
		else
		{
			// On the legacy path destPortNum returns the port WWN, not a numeric port.
			return _oldDestination.PortWWN();
		}
	}

	/**
	 //-------------------------------------------------------------------------------------- destLUNNum
	 *
	 * @return   destLUNNum - long
	 *
	 * @throws Exception
	 *
	 */
	public long destLUNNum() throws Exception
	{
		if(_oldDestination == null)
		{
			return super.destLUNNum();
		}
		else
		{
			// The legacy LunNum is returned unchanged as the destination LUN number.
			return _oldDestination.LunNum();
		}
	}
}
