package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This class extends JEV_HBAPortListAuto and adds port type lookups.
 */

public class JEV_HBAPortList extends JEV_HBAPortListAuto
{
	private JNfxVersionManager _vMgr = JNfxVersionManager.getInstance();
	private JNfxResourceManager _rscMgr =
		new JNfxResourceManager("PortPropertiesRsc");
	/**
	 * Set only once a lookup finishes, and never cleared here, so later calls reuse the cached
	 * flags. Until then each has*Port() call tries the lookup again.
	 */
	private boolean  _bPortTypesRecorded = false;
	/**
	 * The three type flags only ever go from false to true. A flag set before a failed lookup
	 * stays set, and a retry can only add more.
	 */
	private boolean  _bHasIscsiPort      = false;
	private boolean  _bHasFibrePort      = false;
	private boolean  _bHasFCoEPort       = false;

	/**
	 *	EV_HOST_PORT_STATUS_ALL  - all the ports of an entity have
	 *				   the same property value.
	 *	EV_HOST_PORT_STATUS_MIXED- Some ports have the property value, while
	 *				   some don't.
	 * 	EV_HOST_PORT_STATUS_NONE - No ports has the property value.
	 */
	public static final int EV_HOST_PORT_STATUS_ALL = 0;
	public static final int EV_HOST_PORT_STATUS_MIXED = 1;
	public static final int EV_HOST_PORT_STATUS_NONE = 2;

	/**
	 * Constructor
	 */
	public JEV_HBAPortList(
		INaviObject navi)
	{
		super(navi);
	}

	/**
	 * Constructor
	 */
	public JEV_HBAPortList(
		INaviObject navi,
		boolean     isLazyCfg)
	{
		super(navi, isLazyCfg);
	}

	/**
	 * Constructor
	 */
	public JEV_HBAPortList(
		INaviObject navi,
		String[]    forceCfgList)
	{
		super(navi, forceCfgList);
	}

	/**
	 * Constructor
	 */
	public JEV_HBAPortList(
		INaviObject navi,
		boolean     isLazyCfg,
		String[]    forceCfgList)
	{
		super(navi, isLazyCfg, forceCfgList);
	}

	/**
	 * Returns true if at least one port is of type iSCSI.
	 * Returns false if one or more calls fail or if
	 * no ports are of type iSCSI.
	 */
	public boolean hasIscsiPort()
	{
		if (!_bPortTypesRecorded) _recordPortTypes();
		return _bHasIscsiPort;
	}

	/**
	 * Returns true if at least one port is of type Fibre.
	 * Returns false if one or more calls fail or if
	 * no ports are of type Fibre.
	 */
	public boolean hasFibrePort()
	{
		if (!_bPortTypesRecorded) _recordPortTypes();
		return _bHasFibrePort;
	}

	/**
	 * Returns true if at least one port is of type FCoE.
	 * Returns false if one or more calls fail or if
	 * no ports are of type FCoE.
	 */
	public boolean hasFCoEPort()
	{
		if (!_bPortTypesRecorded) _recordPortTypes();
		return _bHasFCoEPort;
	}

	/**
	 * Returns a String with the current port types.
	 * Returns Unknown if no port type is known.
	 */
	public String getPortTypesAsString()
	{
		String         sPortTypes = _rscMgr.getString("PORT_STR_PORT_TYPE_UNKNOWN");
		StringBuilder  sb = new StringBuilder();

		// The order is always Fibre, iSCSI, FCoE, with a separator only between entries. For
		// example, Fibre plus FCoE gives FIBRE + SEPARATOR + FCOE.
		if (hasFibrePort())
		{
			sb.append(_rscMgr.getString("PORT_STR_PORT_TYPE_FIBRE"));
		}

		if (hasIscsiPort())
		{
			if (sb.length() > 0)
			{
				sb.append(_rscMgr.getString("PORT_STR_PORT_TYPE_SEPARATOR"));
			}
			sb.append(_rscMgr.getString("PORT_STR_PORT_TYPE_ISCSI"));
		}

		if (hasFCoEPort())
		{
			if (sb.length() > 0)
			{
				sb.append(_rscMgr.getString("PORT_STR_PORT_TYPE_SEPARATOR"));
			}
			sb.append(_rscMgr.getString("PORT_STR_PORT_TYPE_FCOE"));
		}

		if (sb.length() > 0)
		{
			sPortTypes = sb.toString();
		}

		return sPortTypes;
	}

	//////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////

	/**	
	 * Calls GetConnectionTypes() and saves the types for
	 * repeated lookups instead of contacting the Array
	 * each time a info is needed.  This means that if the
	 * port type information of any HBA Port changes while
	 * the UI is running, it won't be reflected until the
	 * UI is restarted.  If a call fails, the types are not
	 * marked as recorded and are looked up again next time.
	 *
	 * Callers	Behaviour
	 * -------	--------------------------------------------------
	 * hasFiberPort	If the versions don't support port type, we
	 *		report the port as fibre.  If the call to the
	 *		array fails, we report false.
	 *
	 * hasIscsiPort	If the versions don't support port type, we
	 *		report false.  If the call to the array fails,
	 *		we report false.
	 *
	 * hasFCoEPort	If the versions don't support port type, we
	 *		report false.  If the call to the array fails,
	 *		we report false.
	 *
	 */
	private void _recordPortTypes()
	{
		// 1: combo system support
		if (_vMgr.doesCimomSupport(
			getNaviObject(), 1))
		{
			try
			{
				long[]        arrPortTypes = GetConnectionTypes();
				// An empty array still marks the types as recorded with all flags false, so
				// getPortTypesAsString() then returns the unknown string.
				int           size         = arrPortTypes.length;
				for (int ii = 0; ii < size; ii++)
				{
					// 1 = Fibre Channel, 2 = iSCSI, 3 = FCoE
					switch ((int) arrPortTypes[ii])
					{
					case 1:
						_bHasFibrePort = true;
						break;
					case 2:
						_bHasIscsiPort = true;
						break;
					case 3:
						_bHasFCoEPort = true;
						break;
					default:
						// Unknown codes are logged and skipped. They do not stop the types from
						// being recorded.
						JNfxLog.ERROR("Unexpected port type value: " + arrPortTypes[ii],
							"JEV_HBAPortList._recordPortTypes()");
						break;
					}
				}
				// Reached only when the whole loop finishes. An exception partway through leaves
				// the types unrecorded, so the next call asks the array again.
				_bPortTypesRecorded = true;
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("With Combo System support: " + ex.toString(),
					"JEV_HBAPortList._recordPortTypes()");
			}
		}
		// 2: port type support
		else if (_vMgr.doesCimomSupport(
			getNaviObject(), 2))
		{
			JEV_HBAPort[]
				arrhbaPort = EV_HasHBAPort(new String[] {"PortType"});

			// Only the first port's type is used. A null result leaves the types unrecorded, so
			// they are looked up again.
			if (arrhbaPort != null && arrhbaPort[0] != null)
			{
				try
				{
					// Any value other than 2 or 3 counts as fibre.
					if (arrhbaPort[0].PortType() == 2L)
					{
						_bHasIscsiPort = true;
					}
					else if (arrhbaPort[0].PortType() == 3L)
					{
						_bHasFCoEPort = true;
					}
					else
					{
						_bHasFibrePort = true;
					}
					_bPortTypesRecorded = true;
				}
				catch (Exception ex)
				{
					JNfxLog.ERROR("With Port Type support: " + ex.toString(),
						"JEV_HBAPortList._recordPortTypes()");
				}
			}
		}
		else
		{
			// we assume Fibre here to help with auto-lookups
			_bHasFibrePort = true;
			// Without version support the array is never contacted, and the result is cached as
			// fibre only.
			_bPortTypesRecorded = true;
		}

	} // end of _recordPortTypes
}
