/*
 * Works out whether each snapshot, session and rollback menu item is shown, enabled or hidden for
 * the current selection, and runs the chosen item. getDisplayEffectMask maps the action key and
 * the selected objects to a display code, using subsystem type, feature presence, CIMOM version
 * and per-object state read from the array. performAction resolves the selection, checks it
 * through getValidNaviObjects, then does the work on an FxCoreSwingWorker that checks the caller's
 * first role before it opens a dialog or calls the stop, destroy or deactivate helpers. On CIMOM
 * 6.24.0 or later, both paths first replace an EV_SLU selection with its first linked snapshot.
 * The helpers refresh properties, show confirmation and result messages, poll the subsystem and
 * fire a change event; the wait cursor is set inside each worker and cleared in its done().
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.accesslogix.SelectStorageGroup;
import com.emc.navisphere.gui.plugins.manager.lun.LunActionsHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceAuto;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShotFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SourceLURegion;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxSleep;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * One instance serves many menu keys; getKey() picks which branch of getDisplayEffectMask and
 * performAction applies, so a new key needs a branch in both methods.
 */
public class SnapviewActions extends JNfxAction
{
	private Vector subsystemVector = new Vector();
	/**
	 * Shared version manager used for every CIMOM version gate below (6.5.0, 6.24.0, 7.31.0,
	 * 7.32.0); a branch taken on a newer CIMOM must be tested before the branch for an older one.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * Supplies the security admin object whose CIMOM version chooses which set of role values the
	 * performAction workers accept.
	 */
	private NaviSecurityInformation _info = NaviSecurityInformation.getInstance();
	/**
	 * Snapview string bundle used for the "caller not privileged" and rollback error texts shown
	 * from inside the workers.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("Snapview");

	public SnapviewActions()
	{
		super();
	} // End of constructor

	/**
	 * The configuration node is passed straight to JNfxAction; any exception it raises while
	 * reading the node reaches the caller.
	 */
	public SnapviewActions(org.w3c.dom.Node npdl) throws java.lang.Exception
	{
		super(npdl);
	} // End of constructor

	/**
	 * Returns a DISPOP_* constant, or for some keys the raw values 0, 2 or 3, which the caller
	 * receives as they are. Checks run in a fixed order: base-class mask, subsystem NaviExpress
	 * state, per-object resource state, SLU-to-snapshot translation, then the per-key branch. The
	 * first check that returns decides the result.
	 */
	public int getDisplayEffectMask(IFxActionSource[] source)
	{
		// If the base class already rules out enabling, the item is hidden before any query is
		// sent to the array.
		if (!hasDisplayEffect(DISPOP_ENABLE,
				super.getDisplayEffectMask(source)))
			return (DISPOP_HIDE);
		String key = super.getKey();
		INaviObject selectedObjects[] = super.getNaviObjects(source);
		// need to get subsystem when node is selected, not object
		if (selectedObjects == null)
		{
			selectedObjects = new INaviObject[1];
			selectedObjects[0] = super.getSubsystem();
		}
		if ((selectedObjects == null) || (selectedObjects.length == 0))
			return (DISPOP_HIDE);

		// For subsystem selections: with several selected, any one with NaviExpress enabled
		// disables the item; with one selected, NaviExpress enabled hides it. The else belongs to
		// the length test, not to the loop.
		if (selectedObjects != null && selectedObjects[0].classIsA("EV_Subsystem"))
		{
			if (selectedObjects.length > 1)
				for (int i = 0; i < selectedObjects.length; i++)
				{
					if (TopLevelObjectManager
							.isNaviExpressEnabled(selectedObjects[i]))
					{
						return DISPOP_DISABLE;
					}
				}
			else if (TopLevelObjectManager
					.isNaviExpressEnabled(selectedObjects[0]))
			{
				return DISPOP_HIDE;
			}
		}

		try
		{
			// Any selected object whose resource state is 4 or 12 hides the item. A failing state
			// lookup is ignored, so a query error never hides the item.
			for (int i = 0; i < selectedObjects.length; i++)
			{
				int state = JNfxResourceManager.getInstance().getState(
						selectedObjects[i]);
				if (state == 4
						|| state == 12)
					return DISPOP_HIDE;
			}
		}
		catch (Exception e)
		{
		}

		// On CIMOM 6.24.0 or later an EV_SLU selection is swapped in place for the navi object of
		// its first snapshot. The key branches below therefore see NaviSnap snapshot objects, not
		// SLUs; only the first element's class decides whether the swap happens.
		if (selectedObjects != null
				&& _versionManager.IsCimomAtLeastVersion(selectedObjects[0],
						"6.24.0")
				&& selectedObjects[0].getInstanceName().getClassName()
						.equals("EV_SLU"))
		{
			JNaviSnap_SnapShot[] slusnapshots;
			JEV_SLU slu;
			for (int i = 0; i < selectedObjects.length; i++)
			{
				slu = JEV_SLUFactory.Create(selectedObjects[i]);
				slusnapshots = slu.NaviSnap_SnapShotHasEV_SLUInfo(null);
				selectedObjects[i] = _getINaviObjectArrayFromSnapShots(slusnapshots)[0];
			}
		}
		// Repeats the subsystem check, adding isPiranhaSubsys. In the multi-selection loop the
		// Piranha test always looks at element 0, while the NaviExpress test looks at each element
		// in turn.
		if (selectedObjects != null
				&& selectedObjects[0].classIsA("EV_Subsystem"))
		{
			if (selectedObjects.length > 1)
				for (int i = 0; i < selectedObjects.length; i++)
				{
					if (TopLevelObjectManager
							.isPiranhaSubsys(selectedObjects[0])
							&& TopLevelObjectManager
									.isNaviExpressEnabled(selectedObjects[i]))
					{
						return DISPOP_DISABLE;
					}
				}
			else if (TopLevelObjectManager.isPiranhaSubsys(selectedObjects[0])
					&& TopLevelObjectManager
							.isNaviExpressEnabled(selectedObjects[0]))
			{
				return DISPOP_HIDE;
			}
		}

		try
		{

			// Result: one qualifying object gives enable, unless the caller is a security admin,
			// which hides the item. Several selected give 2. No qualifying object gives 0.
			if (0 == key.compareTo("SNAP_FEATURE"))
			{
				int menuItemVisibility = 0;
				if (selectedObjects != null)
				{
					if (_canShowSnapViewMenuItem(selectedObjects))
					{
						if (selectedObjects.length == 1)
						{
							// The security-admin check only looks at the first object, and only
							// when exactly one object is selected.
							if  ( RolesHelperUtil.isSecAdmin(selectedObjects[0]) )
							{
								return DISPOP_HIDE;
							} else {
								return DISPOP_ENABLE;
							}
						}
						else	// For multiple object selection
						{
							menuItemVisibility = 2;
						}
					}
				}

				return (menuItemVisibility);
			}

			if (0 == key.compareTo("SNAP_SUMMARY"))
			{
				// Starts at 3, which is returned only if the selection array is null. Otherwise
				// the result is enable for one selected subsystem with feature 6, 2 for several,
				// and 0 when none qualifies.
				int summVisibility = 3;
				if (selectedObjects != null)
				{
					if (_canShowSummary(selectedObjects))
					{
						if (selectedObjects.length == 1)
						{
							return (DISPOP_ENABLE);
						}
						else
						{
							summVisibility = 2;
						}
					}
					else
					{
						summVisibility = 0;
					}
				}
				return (summVisibility);
			}
			// Ignores the selection entirely and asks whether any top-level subsystem has feature
			// 6: 3 if so, else 2.
			if ((0 == key.compareTo("SNAP_TOOLS_MENU_SUMMARY")))
			{
				int toolMenuVisibility = 2;
				if (_canShowSnapViewToolsMenu())
				{
					toolMenuVisibility = 3;
				}
				return (toolMenuVisibility);
			}

			// Same result pattern as SNAP_FEATURE, but without the security-admin check: enable
			// for one object, 2 for several, 0 when _canStart finds no qualifying object.
			// _canStart can throw; that falls to the outer catch and disables the item.
			if (0 == key.compareTo("SNAP_START_SESSION"))
			{
				int menuItemVisibility = 0;
				if (selectedObjects != null)
				{
					if (_canStart(selectedObjects))
					{
						if (selectedObjects.length == 1)
						{
							return DISPOP_ENABLE;
						}
						else
						{
							menuItemVisibility = 2;
						}
					}
					else
					{
						menuItemVisibility = 0;
					}
				}
				return (menuItemVisibility);
			}

			if (0 == key.compareTo("SNAP_STOP_SESSION"))
			{

				// Hidden when any selected session reports it was not user-created. Otherwise
				// enabled only for a single non-null selection.
				if (_canShowStopSesstion(selectedObjects))
				{
						if (selectedObjects[0] == null)
						{
							return DISPOP_DISABLE;
						}
						else if (selectedObjects.length == 1)
						{
							return DISPOP_ENABLE;
						}
						else

						{
							return DISPOP_DISABLE;
						}
				}
				else
				{
					return DISPOP_HIDE;
				}
			
			}

			// Properties dialogs take exactly one object; any other count disables the item.
			if (0 == key.compareTo("SNAP_SESSION_PROPERTIES"))
			{
				if (selectedObjects != null)
				{
					if (selectedObjects.length == 1)
					{
						return DISPOP_ENABLE;
					}
					else
					{
						return DISPOP_DISABLE;
					}
				}
				return DISPOP_DISABLE;
			}

			if (0 == key.compareTo("SNAP_CREATE_SNAPSHOT"))
			{
				int menuItemVisibility = 0;

				if (selectedObjects != null)
				{

					// _canShowCreate returns true at once when the first object is a subsystem.
					// Otherwise an LU qualifies through its parent subsystem's class and feature
					// 6.
					if (_canShowCreate(selectedObjects))
					{
						if (selectedObjects.length == 1)
						{
							return DISPOP_ENABLE;
						}
						else
						{
							menuItemVisibility = 2;
						}
					}
					else
					{
						menuItemVisibility = 0;
					}
				}
				return (menuItemVisibility);
			}
			if (0 == key.compareTo("SNAP_DESTROY_SNAPSHOT"))
			{
				// The class-name comparisons here and below ignore case. Only the first element's
				// class is inspected, even when several objects are selected.
				if (selectedObjects[0] != null)
				{
					if ((selectedObjects[0].getInstanceName().getClassName()
							.compareToIgnoreCase("EV_SLU") == 0)
							|| (selectedObjects[0].getInstanceName().getClassName()
									.compareToIgnoreCase("NaviSnap_Snapshot") == 0))
					{
						if (selectedObjects.length == 1)
							return DISPOP_ENABLE;
						return DISPOP_DISABLE;
					}
				}
				return DISPOP_DISABLE;
			}

			if (0 == key.compareTo("SNAP_SNAPSHOT_PROPERTIES"))
			{
				if (selectedObjects != null)
				{
					if (selectedObjects.length == 1)
					{
						return DISPOP_ENABLE;
					}
					else
					{
						return DISPOP_DISABLE;
					}
				}
				else
					return DISPOP_DISABLE;
			}

			if (0 == key.compareTo("SNAP_ADD_TO_STORAGE_GROUP"))
			{

				// Unlike destroy, this stays enabled for a multi-selection, because the storage
				// group dialog takes the whole list.
				if ((selectedObjects[0] != null)
						&& ((selectedObjects[0].getInstanceName().getClassName()
								.compareToIgnoreCase("EV_SLU") == 0) || (selectedObjects[0].getInstanceName()
								.getClassName().compareToIgnoreCase(
										"NaviSnap_Snapshot") == 0)))
				{
					return DISPOP_ENABLE;
				}
				return DISPOP_DISABLE;
			}

			// For each selected snapshot, read its parent feature. A snapshot counts only when
			// that feature supports multiple sessions. The item is hidden unless at least one
			// counted snapshot has no active session; then it is enabled for one selection and
			// disabled for several. Example: two snapshots on a multi-session feature, one with
			// active sessions and one without, give DISPOP_DISABLE.
			if (0 == key.compareTo("SNAP_ACTIVATE_SNAPSHOT"))
			{
				if (selectedObjects != null)
				{
					int i = selectedObjects.length;
					if (i > 0
							&& ((selectedObjects[0].getInstanceName()
									.getClassName().compareToIgnoreCase(
											"EV_SLU") == 0) || (selectedObjects[0]
									.getInstanceName().getClassName()
									.compareToIgnoreCase(
											"NaviSnap_Snapshot") == 0)))
					{
						boolean bSnapViewSupport = false;
						boolean bSessionsInActive = false;
						for (int idx = 0; idx < i; idx++)
						{
							JNaviSnap_SnapShot snap = JNaviSnap_SnapShotFactory
									.Create(selectedObjects[idx]);
							JNaviSnap_SnapViewFeature snapViewFeatures[] = snap
									.NaviSnap_FeatureHasSnapShot(new String[]
									{ "IsMultiSessionSupported" });
							if (snapViewFeatures != null
									&& snapViewFeatures.length > 0)
							{
								JNaviSnap_SnapViewFeature snapViewFea = snapViewFeatures[0];
								if ((null != snapViewFea)
										&& snapViewFea
												.IsMultiSessionSupported())
								{
									bSnapViewSupport = true;
									String propList1[] = new String[1];
									propList1[0] = "AreSessionsActive";
									// AreSessionsActive is refreshed from the array just before it
									// is read, so a cached value from an earlier poll does not
									// decide the menu.
									snap.refreshProperties(propList1);

									if (snap.AreSessionsActive() == false)
										bSessionsInActive = true;
								}

							}
						}

						if (bSnapViewSupport == false)
							return DISPOP_HIDE;
						if (bSessionsInActive == true)
						{
							if (selectedObjects.length == 1)
								return DISPOP_ENABLE;
							else
								return DISPOP_DISABLE;
						}
						else
							return DISPOP_HIDE;
					}
				}
				return DISPOP_HIDE;
			}

			// Mirror of activate: it needs at least one snapshot with active sessions. Any
			// non-null feature counts here; multi-session support is not required.
			if (0 == key.compareTo("SNAP_DEACTIVATE_SNAPSHOT"))
			{
				if (selectedObjects != null)
				{
					int i = selectedObjects.length;
					if (i > 0
							&& ((selectedObjects[0].getInstanceName()
									.getClassName().compareToIgnoreCase(
											"EV_SLU") == 0) || (selectedObjects[0]
									.getInstanceName().getClassName()
									.compareToIgnoreCase(
											"NaviSnap_Snapshot") == 0)))
					{
						boolean featureFound = false;
						boolean activeSession = false;
						for (int idx = 0; idx < i; idx++)
						{
							JNaviSnap_SnapShot snap = JNaviSnap_SnapShotFactory
									.Create(selectedObjects[idx]);
							JNaviSnap_SnapViewFeature snapFeatures[] = snap
									.NaviSnap_FeatureHasSnapShot(new String[]
									{ "IsMultiSessionSupported" });
							if (snapFeatures != null && snapFeatures.length > 0
									&& null != snapFeatures[0])
							{
								featureFound = true;
								String propList[] = new String[1];
								propList[0] = "AreSessionsActive";
								snap.refreshProperties(propList);
								if (snap.AreSessionsActive())
									activeSession = true;
							}
						}

						if (featureFound == false)
							return DISPOP_HIDE;
						if (activeSession == true)
						{
							if (selectedObjects.length == 1)
								return DISPOP_ENABLE;
							return DISPOP_DISABLE;
						}
						return DISPOP_HIDE;
					}
				}
				return DISPOP_HIDE;
			}

			// Each selected session is checked in turn. A session that is not user-created ends
			// the loop with the item hidden, even if an earlier session qualified. The first
			// session that qualifies ends the loop with rollback allowed. On a CIMOM older than
			// 6.5.0 nothing qualifies, so the item stays hidden.
			if (0 == key.compareTo("SNAP_START_ROLLBACK"))
			{
				if (selectedObjects != null)
				{
					int i = selectedObjects.length;
					if (i > 0
							&& ((selectedObjects[0].getInstanceName()
									.getClassName().compareToIgnoreCase(
											"EV_SnapSession") == 0) || (selectedObjects[0]
									.getInstanceName().getClassName()
									.compareToIgnoreCase(
											"NaviSnap_Session") == 0)))
					{
						boolean rollbackActive = false;
						for (int idx = 0; idx < i; idx++)
						{
							JNaviSnap_Session session = JNaviSnap_SessionFactory
									.Create(selectedObjects[idx]);
							String propList[] = new String[1];
							propList[0] = "IsUserCreated";
							session.refreshProperties(propList);

							if (session.IsUserCreated() == false)
							{
								rollbackActive = false;
								break;
							}

							// The 6.24.0 test must come before the 6.5.0 test: every 6.24.0 CIMOM
							// also passes the 6.5.0 check, so swapping them would send newer
							// arrays down the older path. From 6.24.0, support comes from the
							// feature of the first selection's subsystem.
							if ( _versionManager.IsCimomAtLeastVersion(selectedObjects[idx], "6.24.0"))
							{
								JNaviSnap_SnapViewFeature snapViewFeature = null;
								try
								{
									// A failed feature lookup is logged and leaves the feature
									// null, so that session does not enable rollback; the loop
									// moves on to the next session.
									snapViewFeature = SnapViewUtility.GetSnapFeature(JEV_SubsystemFactory.Create(getSubsystem(selectedObjects[0])));
								}
								catch (Exception e)
								{
									SnapViewUtility.handleException(
											"SnapViewActions", "getDisplayEffect",
											e);
								}


								if (snapViewFeature != null)
								{
									if (snapViewFeature.IsRollBackSupported())
									{
										rollbackActive = true;
										break;
									}
								}
							}
							else if (_versionManager.IsCimomAtLeastVersion(
										selectedObjects[idx], "6.5.0"))
							{
								// Between 6.5.0 and 6.24.0 support is a property of the session
								// itself; on a Bigfoot subsystem it also needs an active
								// "-SnapView" package, found by _isFullVersionEnabler.
								selectedObjects[idx]
										.refreshProperties(new String[]
										{ ("IsRollBackSupported") });

								if (SnapviewUtils
										.getBooleanPropertyValue(
												selectedObjects[idx],
												"IsRollBackSupported") == true)
								{
									if (_isSubsystemBigfoot(selectedObjects[idx]) == false)
									{
										rollbackActive = true;
										break;
									}
									else
									{
										if (_isFullVersionEnabler(selectedObjects[idx]))
										{
											rollbackActive = true;
											break;
										}
									}
								}
							}
						}
						if (rollbackActive == false)
							return DISPOP_HIDE;
						else if (selectedObjects.length == 1)
							return DISPOP_ENABLE;
						else
							return DISPOP_DISABLE;
					}
				}
				return DISPOP_HIDE;
			}

			if (0 == key.compareTo("SNAP_FEATURE_TOOLS_MENU"))
			{
				// Returns 3 when any top-level subsystem has feature 6, otherwise 0.
				int menuItemVisibility = 0;

				if (_canShowSnapViewToolsMenu())
				{
					menuItemVisibility = 3;
				}
				return (menuItemVisibility);
			}

			// Keys not matched above are disabled, not hidden.
			return DISPOP_DISABLE;
		}
		catch (Exception ex)
		{
			// Any exception thrown by the array queries inside the key branches is logged and
			// disables the item, so a communication failure leaves the menu visible but unusable.
			SnapViewUtility.handleException("SnapViewActions",
					"getDisplayEffect", ex);
			return DISPOP_DISABLE;
		}
	}

	/**
	 * A null object gives false without any lookup; otherwise the result depends on the object's
	 * parent subsystem.
	 */
	private boolean _isSubsystemBigfoot(INaviObject object)
	{
		boolean result = false;

		if (object != null)
		{
			INaviObject subsystemObject =getSubsystem(object);
			if (TopLevelObjectManager.isBigfootSubsys(subsystemObject))
			{
				result =true;
			}
		}

		return result;
	}

	/**
	 * Looks up the subsystem's EV_NDUFeature and returns true at the first software package that
	 * is both named exactly "-SnapView" and active. A missing feature, no matching package, or an
	 * error while listing packages (which is logged) all give false.
	 */
	private boolean _isFullVersionEnabler(INaviObject object)
	{
		boolean result = false;

		if (object != null)
		{
			INaviObject subsystemObject =getSubsystem(object);

			INaviObject feature = SubsystemFeatureCacheManager.getInstance()
					.getSubsystemFeatureByName(subsystemObject,
							"EV_NDUFeature");
			if (feature != null)
			{
				JEV_NDUFeature ndu = JEV_NDUFeatureFactory.Create(feature);
				if (ndu != null)
				{
					try
					{
						JEV_NDUSoftwarePackage packages[] = ndu.EV_HasSoftwarePackage(new String[]
						{ "Name", "IsActive" });
						String name = "-SnapView";

						for (int i = 0; i < packages.length; i++)
						{
							if ((name.equals(packages[i].Name())) && (packages[i].IsActive()))
							{
								return (true);
							}
						}
					}
					catch (Exception e)
					{
						JNfxLog.ERROR(e.toString(), "SnapviewActions::_isFullVersionEnabler()");
					}
				}
			}
		}

		return result;
	}

	public void performAction(IFxActionSource actionSources[])
	{

		// getNaviObjects returns null when a tree node rather than an object is selected; the
		// subsystem is then used in its place.
		final INaviObject selectedObjects[] = super.getNaviObjects(actionSources);
		// need to get subsystem when node is selected, not object
		final INaviObject resolvedSelectedObjects[] = selectedObjects == null ? new INaviObject[]
		{ getSubsystem() } : selectedObjects;
		// These defaults fit snapshot sessions. An LUN, MetaLUN or ThinLUN first selection
		// switches them to "Name", and both values are passed to getValidNaviObjects for its lock
		// check and its message.
		String propertyName = "SessionName";
		String storObjType = "Snap";
		String key = super.getKey();

		INaviObject[] objects = null; // to keep reference to navi objects
		// associated with selected nodes.
		if (resolvedSelectedObjects != null)
		{
			// Only the first selected object decides the property name and type for the whole
			// selection.
			if (resolvedSelectedObjects[0].classIsA("EV_LUN"))
			{
				propertyName = "Name";
				storObjType = "LUN";
			}
			else if (resolvedSelectedObjects[0].classIsA("EV_ConcreteLU"))
			{
				propertyName = "Name";
				storObjType = "MetaLUN";
			}
			else if (resolvedSelectedObjects[0].classIsA("EV_ThinLU"))
			{
				propertyName = "Name";
				storObjType = "ThinLUN";
			}
			// Check for potential locking problems on the array and if problems exist
			// then don't perform the action. Message to the user will be done
			// automatically
			// within getValidNaviObjects()
			objects = getValidNaviObjects(resolvedSelectedObjects, null, propertyName, storObjType);
			// A null result means getValidNaviObjects has already told the user about a locking
			// problem, so the action is abandoned.
			if (objects == null)
				return;
		}

		// Same SLU-to-snapshot swap as in getDisplayEffectMask. It writes into
		// resolvedSelectedObjects at the indexes of objects, so the two arrays are expected to
		// line up one to one.
		if (objects != null
				&& _versionManager.IsCimomAtLeastVersion(objects[0],
						"6.24.0")
				&& objects[0].getInstanceName().getClassName()
						.equals("EV_SLU"))
		{
			JNaviSnap_SnapShot[] slusnapshots;
			JEV_SLU slu;
			for (int i = 0; i < objects.length; i++)
			{
				slu = JEV_SLUFactory.Create(objects[i]);
				slusnapshots = slu.NaviSnap_SnapShotHasEV_SLUInfo(null);
				resolvedSelectedObjects[i] = _getINaviObjectArrayFromSnapShots(slusnapshots)[0];
			}
		}

		// Final copies are needed so the anonymous worker classes below can read the selection and
		// the key.
		final INaviObject naviObjects[] = resolvedSelectedObjects;
		final String actionId = key;

		// This key only shows an error message and returns; nothing is sent to the array.
		if (0 == actionId.compareTo("SNAPVIEW_WIZARD_START"))
		{
			JNfxMessageBox
					.showErrorMessage("Local Replica Wizard is under construction.\n",
							"Local Replica Wizard");
		
			// Not yet implemented
			return;
		}

		if (0 == actionId.compareTo("SNAP_STOP_SESSION"))
		{
			// A session already in transition is refused with a message and no worker is started,
			// so a second stop request is never sent.
			if (SnapviewUtils.getBooleanPropertyValue(naviObjects[0], "IsTransitioning"))
			{
				final JNfxResourceManager resourceManager = new JNfxResourceManager("Snapview");
				String errorMessage = resourceManager.getString("SV_STOPSESSION_STR_ERROR_ALREADY_STOPPING");
				String dialogTitle = resourceManager.getString("SV_STOPSESSION_STR_DIALOG_TITLE");
				JNfxMessageBox.showErrorMessage(errorMessage, dialogTitle);
			}
			else
			{
				// The role check and the stop run off the event thread. When the security admin
				// object's CIMOM is 7.31.0 or later, the first role must be 0, 1, 8, 16, 32 or 64;
				// otherwise 64 is not accepted. A null or empty role list skips the refusal, so
				// the stop goes ahead.
				FxCoreSwingWorker worker = new FxCoreSwingWorker()
				{
					public Object doInBackground()
					{
						try
						{
							if (naviObjects != null && ((naviObjects[0].getInstanceName().getClassName()
									.compareToIgnoreCase("EV_SnapSession") == 0) || (naviObjects[0]
									.getInstanceName().getClassName()
									.compareToIgnoreCase(
											"NaviSnap_Session") == 0)))
							{
								ArrayList roleArray = RolesHelperUtil.getRole(naviObjects[0]);

								if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
								{
									if (roleArray != null && roleArray.size() > 0
											&& ((Integer) roleArray.get(0)).intValue() != 0
											&& ((Integer) roleArray.get(0)).intValue() != 1
											&& ((Integer) roleArray.get(0)).intValue() != 8
											&& ((Integer) roleArray.get(0)).intValue() != 16
											&& ((Integer) roleArray.get(0)).intValue() != 32
											&& ((Integer) roleArray.get(0)).intValue() != 64)
									{
										String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
										String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
										JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
									}
									else
									{
										setWaitCursor(true);
										// userConfirm true makes _stopSession show the
										// confirmation dialog and refuse a session that is rolling
										// back.
										_stopSession(naviObjects, true);
									}
								}
								else if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
								{
									if (roleArray != null && roleArray.size() > 0
											&& ((Integer) roleArray.get(0)).intValue() != 0
											&& ((Integer) roleArray.get(0)).intValue() != 1
											&& ((Integer) roleArray.get(0)).intValue() != 8
											&& ((Integer) roleArray.get(0)).intValue() != 16
											&& ((Integer) roleArray.get(0)).intValue() != 32
											&& ((Integer) roleArray.get(0)).intValue() != 64)
									{
										String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
										String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
										JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
									}
									else
									{
										setWaitCursor(true);
										_stopSession(naviObjects, true);
									}
								}
								else if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
								{
									if (roleArray != null && roleArray.size() > 0
											&& ((Integer) roleArray.get(0)).intValue() != 0
											&& ((Integer) roleArray.get(0)).intValue() != 1
											&& ((Integer) roleArray.get(0)).intValue() != 8
											&& ((Integer) roleArray.get(0)).intValue() != 16
											&& ((Integer) roleArray.get(0)).intValue() != 32
											&& ((Integer) roleArray.get(0)).intValue() != 64)
									{
										String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
										String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
										JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
									}
									else
									{
										setWaitCursor(true);
										_stopSession(naviObjects, true);
									}
								}

								else if (roleArray != null && roleArray.size() > 0
										&& ((Integer) roleArray.get(0)).intValue() != 0
										&& ((Integer) roleArray.get(0)).intValue() != 1
										&& ((Integer) roleArray.get(0)).intValue() != 8
										&& ((Integer) roleArray.get(0)).intValue() != 16
										&& ((Integer) roleArray.get(0)).intValue() != 32) {
									String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
									String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
									JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
								}
								else
								{
									setWaitCursor(true);
									_stopSession(naviObjects, true);
								}
							}
						}
						catch (Exception exc)
						{
							// Any failure during the role check or the stop shows a generic error,
							// clears the posted action message and resets the cursor.
							JNfxMessageBox.showInternalErrorMessage("SnapView Stop Session");
							JNfxMessageHelper.postActionMessage(null);
							setWaitCursor(false);
						}
						return null;
					}

					public void done()
					{
						setWaitCursor(false);
					}
				};
				worker.execute();
			}
		}
		else if (0 == actionId.compareTo("SNAP_DESTROY_SNAPSHOT"))
		{

			// Destroy accepts a narrower set of first roles than the other actions: 0, 1 or 64 on
			// a 7.31.0 or later CIMOM, and only 0 or 1 below that.
			FxCoreSwingWorker worker = new FxCoreSwingWorker()
			{
				public Object doInBackground()
				{
					try
					{
						if (null != naviObjects && ((naviObjects[0].getInstanceName().getClassName()
								.compareToIgnoreCase("EV_SLU") == 0) || (naviObjects[0].getInstanceName()
								.getClassName().compareToIgnoreCase("NaviSnap_Snapshot") == 0)))
						{
							ArrayList roleArray = RolesHelperUtil.getRole(naviObjects[0]);
							if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
							{
								if (roleArray != null && roleArray.size() > 0
										&& ((Integer) roleArray.get(0)).intValue() != 0
										&& ((Integer) roleArray.get(0)).intValue() != 1
										&& ((Integer) roleArray.get(0)).intValue() != 64)
								{
									String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
									String errorDialog = _rscMgr.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_TITLE");
									JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
								}
								else
								{
									setWaitCursor(true);
									// The confirmation, the storage group check and the
									// per-snapshot stop or deactivate all happen inside
									// _destroySnapshot.
									_destroySnapshot(naviObjects);
								}
							}
							else if (roleArray != null && roleArray.size() > 0
									&& ((Integer) roleArray.get(0)).intValue() != 0
									&& ((Integer) roleArray.get(0)).intValue() != 1)
							{
								String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
								String errorDialog = _rscMgr.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_TITLE");
								JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
							}
							else
							{
								setWaitCursor(true);
								_destroySnapshot(naviObjects);
							}
						}
					}
					catch (Exception exc)
					{
						JNfxMessageBox.showInternalErrorMessage("SnapView Destroy Snapshot");
						setWaitCursor(false);
					}
					return null;
				}

				public void done()
				{
					setWaitCursor(false);
				}
			};
			worker.execute();
		}
		else if (0 == actionId.compareTo("SNAP_DEACTIVATE_SNAPSHOT"))
		{
			// Deactivate uses the same role sets as stop session: 0, 1, 8, 16, 32, 64 from 7.31.0,
			// and the same set without 64 below it.
			FxCoreSwingWorker worker = new FxCoreSwingWorker()
			{
				public Object doInBackground()
				{
					try
					{
						if (naviObjects != null && ((naviObjects[0].getInstanceName().getClassName()
								.compareToIgnoreCase("EV_SLU") == 0) || (naviObjects[0].getInstanceName()
								.getClassName().compareToIgnoreCase("NaviSnap_Snapshot") == 0)))
						{
							ArrayList roleArray = RolesHelperUtil.getRole(naviObjects[0]);

							if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
							{
								if (roleArray != null && roleArray.size() > 0
										&& ((Integer) roleArray.get(0)).intValue() != 0
										&& ((Integer) roleArray.get(0)).intValue() != 1
										&& ((Integer) roleArray.get(0)).intValue() != 8
										&& ((Integer) roleArray.get(0)).intValue() != 16
										&& ((Integer) roleArray.get(0)).intValue() != 32
										&& ((Integer) roleArray.get(0)).intValue() != 64)
								{
									String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
									String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
									JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
								}
								else
								{
									setWaitCursor(true);
									// _deactivateSnapshots runs its own precondition check and
									// confirmation, so a refusal there returns quietly here.
									_deactivateSnapshots(naviObjects);
								}
							}
							else if (roleArray != null && roleArray.size() > 0
									&& ((Integer) roleArray.get(0)).intValue() != 0
									&& ((Integer) roleArray.get(0)).intValue() != 1
									&& ((Integer) roleArray.get(0)).intValue() != 8
									&& ((Integer) roleArray.get(0)).intValue() != 16
									&& ((Integer) roleArray.get(0)).intValue() != 32)
							{
								String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
								String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
								JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
							}
							else
							{
								setWaitCursor(true);
								_deactivateSnapshots(naviObjects);
							}
						}
					}
					catch (Exception exc)
					{
						JNfxMessageBox.showInternalErrorMessage("SnapView Deactivate Snapshot");
						setWaitCursor(false);
					}
					return null;
				}

				public void done()
				{
					setWaitCursor(false);
				}
			};
			worker.execute();
		}
		else
		{
			// Rollback on a Piranha subsystem is refused on the event thread before any worker
			// starts.
			if (0 == actionId.compareTo("SNAP_START_ROLLBACK")
					&& naviObjects[0] != null
					&& SubsystemInfo
							.isPiranhaSubsys(getSubsystem(naviObjects[0])))
			{
				final JNfxResourceManager resourceManager = new JNfxResourceManager(
						"Framework");
				String errorMessage = resourceManager
						.getString("STR_ERROR_COMMAND_NOT_SUPPORTED_ON_SYSTEM");
				String dialogTitle = resourceManager.getString("STR_TITLE_COMMAND_NOT_SUPPORTED");
				JNfxMessageBox.showErrorMessage(errorMessage, dialogTitle);
				setWaitCursor(false);
				return;
			}
			// Each key below is tested in turn inside one worker; since the keys differ, at most
			// one branch runs per action.
			FxCoreSwingWorker worker = new FxCoreSwingWorker()
			{
				public Object doInBackground()
				{
					setWaitCursor(true);
					if (0 == actionId.compareTo("SNAP_CREATE_SNAPSHOT"))
					{
						try
						{
							// Create snapshot opens its dialog with no role check; the dialog
							// receives the first object as its context and the whole selection.
							CreateSnapshotDialog dialog = new CreateSnapshotDialog();

							dialog.showModelessWindow(naviObjects[0], naviObjects,
									false);

						}
						catch (Exception exc)
						{
							JNfxMessageBox
									.showInternalErrorMessage("Create Snapshot Dialog");
						}
					}

					if (0 == actionId.compareTo("SNAP_START_SESSION"))
					{
						try
						{
							// Same role rule as stop session; an allowed role opens the non-modal
							// start session dialog with the whole selection.
							ArrayList roleArray = RolesHelperUtil.getRole(naviObjects[0]);

							if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
							{
								if (roleArray != null && roleArray.size() > 0
										&& ((Integer) roleArray.get(0)).intValue() != 0
										&& ((Integer) roleArray.get(0)).intValue() != 1
										&& ((Integer) roleArray.get(0)).intValue() != 8
										&& ((Integer) roleArray.get(0)).intValue() != 16
										&& ((Integer) roleArray.get(0)).intValue() != 32
										&& ((Integer) roleArray.get(0)).intValue() != 64)
								{
									String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
									String errorDialog = _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE");
									JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
								}
								else
								{
									StartSessionDialog dialog = new StartSessionDialog();
									dialog.showModelessWindow(naviObjects[0],
											naviObjects, false);
								}
							}
							else if (roleArray != null && roleArray.size() > 0
									&& ((Integer) roleArray.get(0)).intValue() != 0
									&& ((Integer) roleArray.get(0)).intValue() != 1
									&& ((Integer) roleArray.get(0)).intValue() != 8
									&& ((Integer) roleArray.get(0)).intValue() != 16
									&& ((Integer) roleArray.get(0)).intValue() != 32)
							{
								String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
								String errorDialog = _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE");
								JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
							}
							else
							{

								StartSessionDialog dialog = new StartSessionDialog();
								dialog.showModelessWindow(naviObjects[0],
										naviObjects, false);
							}
						}
						catch (Exception exc)
						{
							JNfxMessageBox
									.showInternalErrorMessage("SnapView Start Session Dialog");
						}
					}

					if (0 == actionId.compareTo("SNAP_SESSION_PROPERTIES"))
					{
						// The properties dialog opens only when the first object is a session.
						// Only the first object is wrapped, although the whole selection is passed
						// along.
						if (null != naviObjects && null != naviObjects[0])
							if (naviObjects[0].getInstanceName().getClassName()
									.compareToIgnoreCase("EV_SnapSession") == 0
									|| naviObjects[0].getInstanceName()
											.getClassName()
											.compareToIgnoreCase(
													"NaviSnap_Session") == 0)
								try
								{
									JNaviSnap_Session snapPro = JNaviSnap_SessionFactory
											.Create(naviObjects[0]);
									SessionPropertiesDialog snapshotPropertiesDlg = new SessionPropertiesDialog(
											snapPro);
									snapshotPropertiesDlg
											.setTitleIcon(JNfxResourceManager
													.getInstance()
													.getIcon(
															"JNFX_ICON_SNAPSESSION_16"));
									snapshotPropertiesDlg.showModelessWindow(
											naviObjects[0], naviObjects, false);
								}
								catch (Exception exc)
								{
									JNfxMessageBox
											.showInternalErrorMessage("Snap Session Properties dialog");
								}
					}

					if (0 == actionId.compareTo("SNAP_SNAPSHOT_PROPERTIES"))
					{
						// Opens the properties dialog only when the first object is an EV_SLU or a
						// NaviSnap snapshot.
						if (null != naviObjects && null != naviObjects[0])
							if (naviObjects[0].getInstanceName().getClassName()
									.compareToIgnoreCase("EV_SLU") == 0
									|| naviObjects[0].getInstanceName()
											.getClassName()
											.compareToIgnoreCase(
													"NaviSnap_Snapshot") == 0)
								try
								{
									JNaviSnap_SnapShot snapPro = JNaviSnap_SnapShotFactory
											.Create(naviObjects[0]);
									SnapshotPropertiesDialog snapshotPropertiesDlg = new SnapshotPropertiesDialog(
											snapPro);
									snapshotPropertiesDlg.showModelessWindow(
											naviObjects[0], naviObjects, false);
								}
								catch (Exception exc)
								{
									JNfxMessageBox
											.showInternalErrorMessage("SnapView Snapshot Properties");
								}
					}

					if (0 == actionId.compareTo("SNAP_ADD_TO_STORAGE_GROUP"))
					{
						// _canAddToStorageGroups shows its own error message before returning
						// false, so nothing more is reported here.
						if (_canAddToStorageGroups(naviObjects))
						{
							final INaviObject objsTemp[] = naviObjects;
							// The outer worker returns as soon as this one is started, so its
							// done() can clear the cursor while this lookup is still running; this
							// worker sets and clears the wait cursor itself.
							FxCoreSwingWorker sgWorker = new FxCoreSwingWorker()
							{
								public Object doInBackground()
								{
									final ArrayList alreadyInTheseSgList = new ArrayList();
									final ArrayList usedLunNumbers = new ArrayList();
									final ArrayList sgsList = new ArrayList();
									INaviObject snapObjects[] = new INaviObject[objsTemp.length];
									JNaviSnap_SnapShot snapShots[] = new JNaviSnap_SnapShot[objsTemp.length];

									setWaitCursor(true);
									for (int i = 0; i < objsTemp.length; i++)
									{
										snapShots[i] = JNaviSnap_SnapShotFactory
												.Create(objsTemp[i]);

										// From 6.24.0 the storage group dialog works on each
										// snapshot's first SLU; older CIMOMs use the snapshot
										// object itself. A snapshot with no SLU leaves a null slot
										// in snapObjects.
										if (_versionManager.IsCimomAtLeastVersion(
												naviObjects[0], "6.24.0"))
										{
											JEV_SLU snapslus[] = snapShots[i].NaviSnap_SnapShotHasEV_SLUInfo(null);
											if (snapslus != null && snapslus.length > 0)
												snapObjects[i] = snapslus[0].getNaviObject();
										}
										else
										{
											snapObjects[i] = snapShots[i]
													.getNaviObject();
										}

									}
									SelectStorageGroup selectSG;
									try
									{
										JNaviSnap_SnapViewFeature snapViewFeature = SnapViewUtility
												.getSnapshotParentFeature(snapShots[0]);

										if (null != snapViewFeature)
										{
											JEV_Subsystem parentSubsystem = SnapViewUtility
													.getFeatureParentSubsystem(snapViewFeature);

											if (null != parentSubsystem)
											{
												try
												{
													// add the objects to selected list
													if (!LunActionsHelper.isLUAlreadyInSG(parentSubsystem.getNaviObject(),
															objsTemp,
															alreadyInTheseSgList, usedLunNumbers, sgsList))
													{

														selectSG = new SelectStorageGroup(
																null, sgsList);
														selectSG
																.showModelessWindow(
																		snapObjects[0],
																		snapObjects,
																		false);
													}
													else
													{
														if (alreadyInTheseSgList != null && alreadyInTheseSgList.size() > 0) {
															int alreadyInSG = _displaySnapshotAlreadyInVA(snapObjects);
															if (alreadyInSG == 16)
															{
																selectSG = new SelectStorageGroup(
																		usedLunNumbers,
																		sgsList);
																selectSG.showModelessWindow(
																		snapObjects[0],
																		snapObjects,
																		false);
															}
														}
													}

												}
												catch (Exception exc)
												{
													JNfxMessageBox
															.showInternalErrorMessage("Select Storage Group");
												}
											}
										}
									}
									catch (Exception exx)
									{
										JNfxMessageBox
												.showInternalErrorMessage("Select Storage Group");
									}
									return null;
								}

								public void done()
								{
									setWaitCursor(false);
								}
							};
							sgWorker.execute();
						}// ends with canAddToStorageGroups if block
					}// ends with snapadd if block

					if (0 == actionId.compareTo("SNAP_ACTIVATE_SNAPSHOT"))
					{
						try
						{
							// Same role sets as start session; an allowed role opens the non-modal
							// activate dialog with the whole selection.
							ArrayList roleArray = RolesHelperUtil.getRole(naviObjects[0]);

							if (_versionManager.IsCimomAtLeastVersion(_info.getSecurityAdminObject(), "7.31.0"))
							{
								if (roleArray != null && roleArray.size() > 0
										&& ((Integer) roleArray.get(0)).intValue() != 0
										&& ((Integer) roleArray.get(0)).intValue() != 1
										&& ((Integer) roleArray.get(0)).intValue() != 8
										&& ((Integer) roleArray.get(0)).intValue() != 16
										&& ((Integer) roleArray.get(0)).intValue() != 32
										&& ((Integer) roleArray.get(0)).intValue() != 64)
								{
									String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
									String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
									JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
								}
								else
								{
									ActivateSnapshotDialog activateSnap = new ActivateSnapshotDialog();
									activateSnap.showModelessWindow(naviObjects[0],
											naviObjects, false);
								}
							}
							else if (roleArray != null && roleArray.size() > 0
									&& ((Integer) roleArray.get(0)).intValue() != 0
									&& ((Integer) roleArray.get(0)).intValue() != 1
									&& ((Integer) roleArray.get(0)).intValue() != 8
									&& ((Integer) roleArray.get(0)).intValue() != 16
									&& ((Integer) roleArray.get(0)).intValue() != 32)
							{
								String errorMsg = _rscMgr.getString("CALLER_NOT_PRIVILEGED");
								String errorDialog = _rscMgr.getString("SV_ACTIVATESNAPSHOT_STR_DIALOG_TITLE");
								JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
							}
							else
							{
								ActivateSnapshotDialog activateSnap = new ActivateSnapshotDialog();
								activateSnap.showModelessWindow(naviObjects[0],
										naviObjects, false);
							}
						}
						catch (Exception e)
						{
							JNfxMessageBox.showInternalErrorMessage("SnapView Activate Snapshot");
						}
					}

					if (0 == actionId.compareTo("SNAP_START_ROLLBACK"))
					{

						try
						{
							// The feature lookup may fail and leave snapViewFeature null;
							// getCanStartRollback still receives it together with the refreshed
							// session and decides whether the modal dialog may open.
							StartRollbackDialog dialog = new StartRollbackDialog();
							JNaviSnap_SnapViewFeature snapViewFeature = null;
							try
							{
								snapViewFeature = SnapViewUtility.GetSnapFeature(JEV_SubsystemFactory.Create(getSubsystem(naviObjects[0])));
							}
							catch (Exception e)
							{
								SnapViewUtility.handleException("SnapViewActions", "getDisplayEffect", e);
							}

							JNaviSnap_Session session = JNaviSnap_SessionFactory.Create(naviObjects[0]);
							// IsRollBackInProgress and IsPersistent are refreshed before the
							// check, so the decision uses the array's current values.
							String[] propList = new String[] { "IsRollBackInProgress", "IsPersistent" };
							session.refreshProperties(propList);

							if (!dialog.getCanStartRollback(snapViewFeature, session, _rscMgr))
							{
								String errorMsg = dialog.getErrorString();

								// A refusal with no error string shows nothing.
								if (errorMsg != null)
								{
									String errorDialog = _rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE");
									JNfxMessageBox.showErrorMessage(errorMsg, errorDialog);
								}
							}
							else
							{
								dialog.showModalWindow(naviObjects);
							}
						}
						catch (Exception exc)
						{
							JNfxMessageBox.showInternalErrorMessage("SnapView Start Rollback Dialog");
						}
					}

					return null;
				}

				public void done()
				{
					setWaitCursor(false);

				}
			};

			worker.execute();
		}

	}// ends with performAction

	/**
	 * Checks only the first object. It fails with a message when that snapshot has no active
	 * sessions, or when its first session is rolling back. Any exception returns true so the
	 * deactivation itself reports the problem.
	 */
	private boolean _canDeactivate(INaviObject objects[])
	{
		try
		{
			// Placed in a try/catch block because even if there is an exception thrown,
			// we still want the operation to proceed. It will be caught later on within
			// _deactivateSnapshots().
			if (null == objects)
			{
				return (false);
			}

			String errMessage = null;
			JNfxResourceManager resourceManager = new JNfxResourceManager("Snapview");

			JNaviSnap_SnapShot snapShot = JNaviSnap_SnapShotFactory.Create(objects[0]);
			if (!snapShot.AreSessionsActive())
			{
				errMessage = resourceManager.getString("SV_DEACTIVATESNAPSHOT_STR_NO_SESSIONS");
			}
			else
			{
				String propList[] = null;
				String[] sessionNames = snapShot.SessionNameList();
				JNaviSnap_Session sessions[] = null;
				if (null != sessionNames && sessionNames.length > 0)
				{
				}
				propList = new String[]
				{ "SessionName", "IsRollBackInProgress" };
				sessions = snapShot.SnapShotHasSession(propList);
				if (null != sessions && sessions.length > 0)
				{
					if (sessions[0].IsRollBackInProgress())
					{
						errMessage = resourceManager.getString("SV_DEACTIVATESNAPSHOT_SESSION_ROLLING_BACK");
					}
				}
			}

			if (errMessage == null) return (true);

			JNfxMessageBox.showErrorMessage(errMessage,
					resourceManager.getString("SV_DEACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
			return (false);
		}
		catch (Exception exc)
		{
			return (true);
		}

	}

	/**
	 * Walks the selection in order. A subsystem object counts as its own target; an LUN, MetaLUN,
	 * thin LU or DLU uses its parent subsystem. Any other class returns false at once. Example: a
	 * LUN whose subsystem has feature 6, followed by a session, gives true, because the LUN
	 * returns first; the reverse order gives false. An empty array gives false.
	 */
	private boolean _canStart(INaviObject objects[]) throws Exception
	{
		if (objects.length > 0)
		{
			int count = objects.length;
			JEV_SPSubsystem targetSubsystem = null;
			for (int i = 0; i < count; i++)
			{
				if (JEV_Subsystem.IsK10OrBeyond(objects[i]))
				{
					targetSubsystem = JEV_SPSubsystemFactory.Create(objects[i]);
				}
				else if ((objects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_LUN") == 0)
						|| (objects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0)
						|| (objects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0)
						|| (objects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_DLU") == 0))
				{
					targetSubsystem = JEV_SPSubsystemFactory.Create(this.getSubsystem(objects[i]));
				}
				else
				{
					return false;
				}

				if (targetSubsystem != null)
				{
					if (SnapViewUtility.hasFeature(targetSubsystem, 6))
					{
						return true;
					}
				}
			}
		}

		return false;
	}
	
	/**
	 * Only subsystem objects count; any other class is skipped. The method returns true when at
	 * least one selected subsystem has feature 6.
	 */
	private boolean _canShowSummary(INaviObject objects[])
	{
		if (objects.length > 0)
		{
			if (objects.length == 1)
			{
				if (JEV_Subsystem.IsK10OrBeyond(objects[0]))
				{
					if (SnapViewUtility.hasFeature(JEV_SubsystemFactory.Create(objects[0]), 6))
					{
						return true;
					}
				}
			}
			else
			{
				int count = objects.length;
				for (int i = 0; i < count; i++)
				{
					if (JEV_Subsystem.IsK10OrBeyond(objects[i]))
					{
						if (SnapViewUtility.hasFeature(JEV_SubsystemFactory.Create(objects[i]), 6))
						{
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * First works out an express flag: it is set only when the scoped subsystem's AdvancedSnaps
	 * service is enabled and the first object's CIMOM is 7.32.0 or later. With the flag set, a
	 * thin LU or DLU in the selection returns false. Otherwise the first object that resolves to a
	 * subsystem with feature 6 decides the result: false if NaviExpress is enabled there, true if
	 * not.
	 */
	private boolean _canShowSnapViewMenuItem(INaviObject objects[])
	{
		try
		{
			if (objects != null)
			{
				int count = objects.length;
				JEV_Subsystem targetSubsystem = null;
				boolean boolExpressSnapviewEnabled = false;
				if (count > 0)
				{
					// we've got valid array with the size > 0
					boolean boolVAStorageGroupSupported = this._versionManager.IsCimomAtLeastVersion(objects[0], "7.32.0");

					INaviObject snapParentFeature = null;
					int expressSnapview = 0;
					// The express flag comes from the subsystem scope currently selected in the
					// GUI, not from the subsystems of the selected objects.
					INaviObject subsystem = NaviScope.getSelectedSubsystemScope();
					SubsystemFeatureCacheManager subFeatureManager = SubsystemFeatureCacheManager
							.getInstance();
					if (subsystem != null && subFeatureManager != null)
					{
						snapParentFeature = subFeatureManager
								.getSubsystemFeatureByName(subsystem,
										"EMC_UEM_AdvancedSnapsBLService");
					}
					if (snapParentFeature != null)
					{
						JEMC_UEM_AdvancedSnapsBLServiceAuto expressSnapviewAdvancedSnap = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(snapParentFeature);
						if (expressSnapviewAdvancedSnap != null)
						{
							boolExpressSnapviewEnabled = expressSnapviewAdvancedSnap.IsEnabled();
							if (boolExpressSnapviewEnabled)
							{
								expressSnapview = 1;
							}
						}
					}

					if (boolVAStorageGroupSupported && (expressSnapview == 1))
					{
						boolExpressSnapviewEnabled = true;
					}
					else
					{
						boolExpressSnapviewEnabled = false;
					}

				}

				for (int i = 0; i < count; i++)
				{
					if (JEV_Subsystem.IsK10OrBeyond(objects[i]))
					{
						targetSubsystem = JEV_SubsystemFactory
								.Create(objects[i]);

					}
					else if ((objects[i].getInstanceName().getClassName()
							.compareToIgnoreCase("EV_LUN") == 0)
							|| (objects[i].getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0)
							|| (objects[i].getInstanceName().getClassName()
									.compareToIgnoreCase("EV_ThinLU") == 0)
							|| (objects[i].getInstanceName().getClassName()
									.compareToIgnoreCase("EV_DLU") == 0))
					{
						if (boolExpressSnapviewEnabled
								&& ((objects[i].getInstanceName().getClassName()
										.compareToIgnoreCase("EV_ThinLU") == 0) || (objects[i]
										.getInstanceName().getClassName()
										.compareToIgnoreCase("EV_DLU")) == 0))
						{
							return false;
						}
						INaviObject s_subsystem = this
								.getSubsystem(objects[i]);
						if (s_subsystem != null)
						{
							targetSubsystem = JEV_SPSubsystemFactory
									.Create(s_subsystem);
						}
					}

					if (targetSubsystem != null)
					{
						if (SnapViewUtility.hasFeature(targetSubsystem, 6))
						{
							if (TopLevelObjectManager
									.isNaviExpressEnabled(targetSubsystem
											.getNaviObject()))
							{
								return (false);
							}
							return (true);
						}
					}

				}

				return (false);
			}
			else
				return (false);
		}
		catch (Exception ex)
		{
			// A lookup failure is logged and hides the item, so an error never offers SnapView on
			// an unchecked array.
			SnapViewUtility.handleException("SnapViewActions",
					"_canShowSnapViewMenuItem", ex);
			return false;
		}

	}

	/**
	 * If the first object is a subsystem, this returns true at once. Otherwise an LU qualifies
	 * only when its first parent subsystem is of class EV_K10Subsystem or EV_ChameleonSubsystem
	 * and has feature 6.
	 */
	private boolean _canShowCreate(INaviObject objects[])
	{
		String propList[] = null;
		if (objects.length > 0)
		{
			int count = objects.length;
			for (int i = 0; i < count; i++)
			{
				String className = objects[i].getInstanceName().getClassName();
				// Classes other than subsystems and the four LU classes are skipped rather than
				// ending the search, unlike in _canStart.
				if (objects[0].classIsA("EV_Subsystem"))
					return true;
				if ((className.compareToIgnoreCase("EV_LUN") == 0)
						|| (className.compareToIgnoreCase("EV_ConcreteLU") == 0)
						|| (className.compareToIgnoreCase("EV_ThinLU") == 0)
						|| (className.compareToIgnoreCase("EV_DLU") == 0))
				{
					JEV_LU lu = JEV_LUFactory.Create(objects[i]);
					JEV_SPSubsystem subsystems[] = null;
					propList = new String[]
					{ "Name" };

					subsystems = lu.EV_HasParentSubsystem(propList);
					if (subsystems != null && subsystems.length > 0)
					{
						JEV_SPSubsystem subsystem = subsystems[0];
						if (subsystem != null)
						{
							if ((subsystem.getNaviObject().classIsA("EV_K10Subsystem"))
									|| (subsystem.getNaviObject().classIsA("EV_ChameleonSubsystem")))
							{
								if (SnapViewUtility.hasFeature(subsystem, 6))
								{
									return true;
								}
							}
						}
					}

				}
			}
		}
		return false;
	}

	/**
	 * Wraps each navi object as a session and hands them on; a null or empty array does nothing.
	 */
	private void _stopSession(INaviObject objects[], boolean userConfirm)
			throws Exception
	{
		if ((objects != null) && (objects.length > 0))
		{
			int count = objects.length;
			JNaviSnap_Session sessions[] = new JNaviSnap_Session[count];
			for (int i = 0; i < count; i++)
			{
				sessions[i] = JNaviSnap_SessionFactory.Create(objects[i]);
			}
			_stopSession(sessions, userConfirm);
		}
	}

	/**
	 * Only objects[0] is stopped. stopSession starts at 64, and the session is destroyed only when
	 * it becomes 16: either the user's answer in the dialog, or, without confirmation, when the
	 * session has active snapshots. Example: when _destroySnapshot calls this for a session whose
	 * snapshots have no active sessions, the value stays 64 and nothing is destroyed.
	 */
	private void _stopSession(JNaviSnap_Session objects[], boolean userConfirm)
			throws Exception
	{
		JNaviSnap_Session session = null;
		JNfxResourceManager resourceManager = new JNfxResourceManager(
				"Snapview");
		String propList[] = null;
		JNaviSnap_SnapViewFeature snapViewFeature = null;
		if (objects != null)
		{
			session = objects[0];
			propList = new String[]
			{ "SessionName", "IsRollBackInProgress" };
			// SessionName and IsRollBackInProgress are refreshed before use, so the dialog text
			// and the rollback check reflect the array.
			session.refreshProperties(propList);
			String name = session.SessionName();

			int stopSession = 64;

			if (userConfirm)
			{
				// A rollback is in progress. The user must wait for it to finish.
				if (session.IsRollBackInProgress())
				{
					String errMessage = resourceManager
							.getString("SV_STOPSESSION_STR_ROLLING_BACK");
					JNfxMessageBox
							.showErrorMessage(
									errMessage,
									resourceManager
											.getString("SV_STOPSESSION_STR_DIALOG_TITLE"));
					return;
				}
				else
				{
					stopSession = _buildStopSessionConfirmation(session, name,
							resourceManager);
				}
			}
			else
			{

				if (isSessionActive(session))
				{
					stopSession = 16;
				}
			}

			// The parent feature must also be found, otherwise no destroy is sent even after the
			// user confirms.
			snapViewFeature = SnapViewUtility.getSessionParentFeature(session);

			if (stopSession == 16
					&& snapViewFeature != null)
			{
				JEV_Subsystem subsystem = null;
				JNavi_Error error = session.DestroySession();

				// Without confirmation only a successful result is shown. With confirmation the
				// result is always shown and the feature's subsystem is polled. In both paths the
				// session is marked for deletion whatever the result, and listeners are notified.
				if (!userConfirm)
				{
					if (error.success())
					{
						SnapViewUtility
								.displayResultMessage(
										error,
										resourceManager
												.getString("SV_STOPSESSION_STR_DIALOG_TITLE"));
					}
					objects[0].getNaviObject().setMarkedForDeletion(true);
				}
				else
				{
					SnapViewUtility.displayResultMessage(error, resourceManager
							.getString("SV_STOPSESSION_STR_DIALOG_TITLE"));
					if (snapViewFeature != null)
					{
						propList = new String[]
						{ "Name" };

						JEV_Subsystem subsystems[] = snapViewFeature
								.EV_HasFeature(propList);
						if (subsystems != null && subsystems.length > 0)
						{
							subsystem = subsystems[0];
							SnapViewUtility.pollSubsystemAndFeatures(subsystem);
						}
					}

					objects[0].getNaviObject().setMarkedForDeletion(true);

				}
				super.fireChangeEvent();
			}
		}
	}

	/**
	 * Formats the session name into the confirmation pattern and appends a warning when any
	 * snapshot reached through the session's source LU regions has active sessions. The dialog's
	 * return code is passed back unchanged for the caller to compare with 16.
	 */
	private int _buildStopSessionConfirmation(JNaviSnap_Session session,
			String sessionName, JNfxResourceManager resourceManager)
			throws Exception
	{
		String messagePattern = resourceManager
				.getString("SV_STOPSESSION_STR_DIALOG_CONFIRM");
		String message = new MessageFormat(messagePattern)
				.format(new Object[]
				{ sessionName });
		if (isSessionActive(session))
		{
			message += resourceManager
					.getString("SV_STOPSESSION_STR_CONFIRM_STOP_ACTIVE");
		}

		int confirmStopSession = JNfxMessageBox
				.showConfirmationMessage(
						message,
						resourceManager
								.getString("SV_STOPSESSION_STR_DIALOG_TITLE"));
		return confirmStopSession;

	}

	/**
	 * Objects already marked for deletion are dropped first. If none remain, an error lists every
	 * selected snapshot. Otherwise any snapshot in a storage group aborts the whole request before
	 * the confirmation. The rest are sorted into three groups (active single-session, active
	 * multi-session, and no active sessions), and after the user confirms each group is handled in
	 * turn.
	 */
	private void _destroySnapshot(final INaviObject objects[])
			throws Exception
	{
		Vector existingObjectsVec = new Vector();
		JNaviSnap_SnapShot[] snapshots = new JNaviSnap_SnapShot[objects.length];
		for (int i = 0; i < objects.length; i++)
		{
			snapshots[i] = JNaviSnap_SnapShotFactory.Create(objects[i]);

			if (!objects[i].getMarkedForDeletion())
				existingObjectsVec.add(objects[i]);
		}

		INaviObject existingObjects[] = (INaviObject[]) existingObjectsVec
				.toArray(new INaviObject[existingObjectsVec.size()]);

		JNfxResourceManager resourceManager = new JNfxResourceManager(
				"Snapview");
		int count = existingObjects.length;
		if (count > 0)
		{
			if (existingObjects != null)
			{
				StringBuffer names = new StringBuffer();
				boolean isInSG = false;
				Vector activeSnapShotsWithSingle = new Vector();
				Vector activeSnapShotsWithMulti = new Vector();
				Vector sObjects = new Vector();
				Vector mObjects = new Vector();
				Vector snapShotsActive = new Vector();
				Vector sObjectsActive = new Vector();
				JNaviSnap_SnapViewFeature feature = null;
				JNaviSnap_SnapViewFeature[] features = null;
				JEV_Subsystem subsystem = null;
				for (int i = 0; i < count; i++)
				{
					JNaviSnap_SnapShot snapShot = JNaviSnap_SnapShotFactory
							.Create(existingObjects[i]);

					String propList[] = null;

					// From 6.24.0 the WWN comes from SnapShotWWN; older CIMOMs use WWN. The same
					// split appears in _isSnapshotInVA and in the deactivate confirmation.
					if (_versionManager.IsCimomAtLeastVersion(snapShot
							.getNaviObject(), "6.24.0"))
					{
						propList = new String[]
						{ "Name", "AreSessionsActive", "SnapShotWWN" };
					}
					else
					{
						propList = new String[]
						{ "Name", "AreSessionsActive", "WWN" };
					}
					snapShot.refreshProperties(propList);
					names.append(snapShot.Name());

					// Names are joined with ";  ", so two snapshots A and B read "A;  B" in the
					// confirmation.
					if (i < count - 1)
					{
						names.append(";  ");
					}
					subsystem = JEV_SPSubsystemFactory
							.Create(this.getSubsystem(existingObjects[i]));
					boolean activeSessions = snapShot.AreSessionsActive();

					// A snapshot that is a member of a storage group can't be deleted
					isInSG = _isSnapshotInVA(snapShot, subsystem);
					if (isInSG)
					{
						String title = resourceManager
								.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_TITLE");
						JNfxMessageBox
								.showErrorMessage(
										resourceManager.getString(
												"SV_DESTROYSNAPSHOT_IN_SG_ERR_MSG")
												.toString(), title);
						return;
					}
					// Sort the snapshots by active sessions and multi-session support
					if (activeSessions)
					{
						features = snapShot
								.NaviSnap_FeatureHasSnapShot(new String[]
								{ "IsMultiSessionSupported" });

						// An active snapshot whose feature lookup returns nothing lands in no
						// group and is not destroyed.
						if (features != null && features.length > 0
								&& features[0] != null)
						{
							feature = features[0];
							if (feature.IsMultiSessionSupported())
							{
								activeSnapShotsWithMulti.addElement(snapShot);
								// Each subsystem vector is filled in step with its snapshot
								// vector; the loops below read both at the same index, so entries
								// must always be added in pairs.
								mObjects.addElement(subsystem);
							}
							else
							{
								activeSnapShotsWithSingle.addElement(snapShot);
								sObjects.addElement(subsystem);
							}
						}
					}
					else
					{
						snapShotsActive.addElement(snapShot);
						sObjectsActive.addElement(subsystem);
					}
				} // end loop

				int numberOfActiveSingleSessionSnapShots = activeSnapShotsWithSingle
						.size();
				int numberOfActiveMultiSessionSnapShots = activeSnapShotsWithMulti
						.size();
				String messagePattern = resourceManager
						.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_CONFIRM1");
				String snap_Confirm1 = new MessageFormat(messagePattern)
						.format(new Object[]
						{ names.toString() });
				if ((numberOfActiveSingleSessionSnapShots > 0)
						|| (numberOfActiveMultiSessionSnapShots > 0) || (isInSG))
					snap_Confirm1 += resourceManager
							.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_CONFIRM2");

				int confirm = JNfxMessageBox
						.showConfirmationMessage(
								snap_Confirm1,
								resourceManager
										.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_TITLE"));
				// The group test also counts snapshots without active sessions, so any confirmed,
				// non-empty selection goes ahead.
				if ((confirm == 16)
						&& ((numberOfActiveSingleSessionSnapShots > 0)
								|| (numberOfActiveMultiSessionSnapShots > 0) || (snapShotsActive
								.size() > 0)))
				{
					boolean confirmNoLongerRequired = false;
					JNaviSnap_SnapShot snapShotObj = null;
					JEV_Subsystem subObj = null;
					JNaviSnap_Session oSession = null;
					// Stop the one-time sessions.
					for (int i = 0; i < activeSnapShotsWithSingle.size(); i++)
					{
						snapShotObj = (JNaviSnap_SnapShot) activeSnapShotsWithSingle
								.get(i);
						String oneSessionArray[] = snapShotObj.SessionNameList();
						oSession = null;
						if (oneSessionArray != null && oneSessionArray.length > 0)
						{
							JNaviSnap_SnapViewFeature snapFeature = SnapViewUtility
									.getSnapshotParentFeature(snapShotObj);
							if (snapFeature != null)
								oSession = snapFeature.GetSessionByName(oneSessionArray[0]);
						}
						if (oSession != null)
						{
							// For a single-session snapshot the session is stopped first, without
							// a prompt, then the subsystem is polled until the snapshot has no
							// active sessions, and only then is the snapshot destroyed.
							_stopSession(new JNaviSnap_Session[]
							{ oSession }, confirmNoLongerRequired); // Do not display the confirmation
							// message

							subObj = (JEV_Subsystem) sObjects.get(i);
							_updatePoll(snapShotObj, subObj);
							_destroySnapshotMethod(snapShotObj, subObj,
									resourceManager);
						}
					}
					// Deactivate the continuous sessions.
					for (int i = 0; i < activeSnapShotsWithMulti.size(); i++)
					{
						snapShotObj = (JNaviSnap_SnapShot) activeSnapShotsWithMulti
								.get(i);
						String oneSessionArray[] = snapShotObj.SessionNameList();
						oSession = null;
						if (oneSessionArray != null && oneSessionArray.length > 0)
						{
							JNaviSnap_SnapViewFeature snapFeature = SnapViewUtility
									.getSnapshotParentFeature(snapShotObj);
							if (snapFeature != null)
								oSession = snapFeature.GetSessionByName(oneSessionArray[0]);
						}
						if (oSession != null)
						{
							// A multi-session snapshot is deactivated instead of having its
							// session stopped; the same poll-then-destroy order follows.
							_deactivateSnapshot(snapShotObj);

							subObj = (JEV_Subsystem) mObjects.get(i);
							_updatePoll(snapShotObj, subObj);
							_destroySnapshotMethod(snapShotObj, subObj,
									resourceManager);
						}
					}

					// Snapshots without active sessions can be safely deleted here
					for (int i = 0; i < snapShotsActive.size(); i++)
					{
						snapShotObj = (JNaviSnap_SnapShot) snapShotsActive.get(i);
						subObj = (JEV_Subsystem) sObjectsActive.get(i);
						_destroySnapshotMethod(snapShotObj, subObj,
								resourceManager);
					}
				}
			}

		}
		else
		{
			// Reached when every selected snapshot was already marked for deletion; each name is
			// formatted with the marked-for-delete text into one error message.
			StringBuffer error = new StringBuffer("");
			String markForDelete = resourceManager
					.getString("SV_DESTROY_SNAPSHOT_ERROR");
			String delete = resourceManager
					.getString("SV_DESTROY_SNAPSHOT_MARKED_DELETE");
			MessageFormat msgFormat = new MessageFormat(markForDelete);
			for (int i = 0; i < snapshots.length; i++)
			{
				String snapName = snapshots[i].Name();
				error.append(msgFormat.format(new Object[]
				{ snapName, delete }));
			}
			String title = resourceManager
					.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_TITLE");
			JNfxMessageBox.showErrorMessage(error.toString(), title);

		}
	}

	private void _destroySnapshotMethod(JNaviSnap_SnapShot snapShotObj,
			JEV_Subsystem subObj, JNfxResourceManager resourceManager)
			throws Exception
	{
		// The snapshot is marked for deletion only when the destroy succeeds, but the result
		// message, the poll and the change event happen either way.
		JNavi_Error destroySnapshot = snapShotObj.Destroy(true);

		if (destroySnapshot.success())
		{
			snapShotObj.getNaviObject().setMarkedForDeletion(true);
		}

		SnapViewUtility.displayResultMessage(destroySnapshot, resourceManager
				.getString("SV_DESTROYSNAPSHOT_STR_DIALOG_TITLE"));

		_updatePoll(snapShotObj, subObj);
		super.fireChangeEvent();
	}

	/**
	 * _canDeactivate shows its own message when it refuses. After confirmation, each snapshot is
	 * deactivated and its parent subsystem polled. status keeps only the last non-empty error, so
	 * with two failures only the second is reported. A single failure or success message follows,
	 * then listeners are notified.
	 */
	private void _deactivateSnapshots(final INaviObject objects[])
			throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager(
				"Snapview");
		if (!_canDeactivate(objects))
		{
			return;
		}

		if (objects != null)
		{
			int confirmDeactivation = 16;

			// Always prompt for confirmation here

			confirmDeactivation = _buildDeactivateSnapshotConfirmation(objects,
					resourceManager);

			// The dialog's return code must equal 16 for anything to be deactivated; any other
			// answer leaves the snapshots unchanged.
			if (confirmDeactivation == 16)
			{
				INaviActualParameter params[] = new INaviActualParameter[0];
				ParamArrayList paramList = new ParamArrayList();
				String status = "";
				// Deactivate each selected snapshot and poll its subsystem.
				JEV_SPSubsystem subsystems[] = null;
				for (int i = 0; i < objects.length; i++)
				{
					String propList[] =
					{ "Name" };
					JNaviSnap_SnapShot snapObj = JNaviSnap_SnapShotFactory
							.Create(objects[i]);
					snapObj.refreshProperties(propList);
					JNavi_Error error = snapObj.DeactivateSession();
					String errorMsg = resourceManager
							.getString("SV_DEACTIVATE_SNAPSHOT_ERROR");
					MessageFormat msgFormat = new MessageFormat(errorMsg);
					String name = snapObj.Name();
					String errString = msgFormat.format(new Object[]
					{ name });
					String errorBuffer = "";
					errorBuffer = _buildErrorString(errString, error);
					if (errorBuffer.length() > 0)
						status = errorBuffer;

					// now call the update poll

					propList = new String[]
					{ "name" };

					// The parent subsystem lookup requests only the "name" property; _updatePoll
					// then waits until this snapshot reports no active sessions.
					subsystems = snapObj.HasParentSubsystem(propList);
					if (subsystems.length > 0 && subsystems[0] != null)
					{
						_updatePoll(snapObj, subsystems[0]);
					}

				}

				if (!status.isEmpty())
				{
					String errorMsg = resourceManager
							.getString("SV_DEACTIVATESNAPSHOT_STR_FAILED");
					MessageFormat msgFormat = new MessageFormat(errorMsg);
					JNfxMessageBox.showErrorMessage(msgFormat
							.format(new Object[]
							{ status }), resourceManager
							.getString("SV_DEACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
				}
				else
				{
					JNfxMessageBox.showMessage(
							resourceManager
									.getString("SV_DEACTIVATESNAPSHOT_STR_SUCCESS"),
							resourceManager
									.getString("SV_DEACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
				}

				super.fireChangeEvent();
			}
		}
	}

	/**
	 * Single-snapshot variant used inside _destroySnapshot: it shows a message only on failure,
	 * and leaves polling to its caller.
	 */
	private void _deactivateSnapshot(JNaviSnap_SnapShot snapObj)
			throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager(
				"Snapview");
		if (snapObj != null)
		{
			String propList[] =
			{ "Name" };
			snapObj.refreshProperties(propList);
			JNavi_Error error = snapObj.DeactivateSession();
			String errorMsg = resourceManager
					.getString("SV_DEACTIVATE_SNAPSHOT_ERROR");
			MessageFormat msgFormat = new MessageFormat(errorMsg);
			String name = snapObj.Name();
			String errString = msgFormat.format(new Object[]
			{ name });
			String status = "";
			String errorBuffer = "";
			errorBuffer = _buildErrorString(errString, error);
			if (errorBuffer.length() > 0)
				status = errorBuffer;
			if (status.length() > 0)
			{
				errorMsg = resourceManager
						.getString("SV_DEACTIVATESNAPSHOT_STR_FAILED");
				msgFormat = new MessageFormat(errorMsg);
				JNfxMessageBox.showErrorMessage(msgFormat
						.format(new Object[]
						{ status }), resourceManager
						.getString("SV_DEACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
			}
		}
	}

	/**
	 * Refreshes each snapshot's name and version-specific WWN property and joins the names with ";
	 * ". A name that cannot be read leaves an empty entry rather than failing. Returns the dialog
	 * code, which the caller compares with 16.
	 */
	private int _buildDeactivateSnapshotConfirmation(INaviObject objects[],
			JNfxResourceManager resourceManager) throws Exception
	{
		JNaviSnap_SnapShot snapObj;
		StringBuffer listName = new StringBuffer();
		int count = objects.length;
		String name = "";
		for (int i = 0; i < count; i++)
		{
			snapObj = JNaviSnap_SnapShotFactory.Create(objects[i]);
			String propList[] = null;

			if (_versionManager.IsCimomAtLeastVersion(snapObj.getNaviObject(),
					"6.24.0"))
			{
				propList = new String[]
				{ "Name", "AreSessionsActive", "SnapShotWWN" };
			}
			else
			{
				propList = new String[]
				{ "Name", "AreSessionsActive", "WWN" };
			}
			snapObj.refreshProperties(propList);
			name = "";
			try
			{
				name = snapObj.Name();
			}
			catch (Exception exc)
			{
			}
			listName.append(name);
			if (i < count - 1)
			{
				listName.append(";  ");
			}
		}
		String messagePattern = resourceManager
				.getString("SV_DEACTIVATESNAPSHOT_STR_DIALOG_CONFIRM1");
		String message = new MessageFormat(messagePattern).format(new Object[]
		{ listName.toString() });
		int confirmDeactivation = 64;
		confirmDeactivation = JNfxMessageBox
				.showConfirmationMessage(
						message,
						resourceManager
								.getString("SV_DEACTIVATESNAPSHOT_STR_DIALOG_TITLE"));
		return confirmDeactivation;

	}

	/**
	 * Uses the first object's subsystem and its feature 2, cast to a virtual array feature. A
	 * missing feature shows a message and returns false, and _supportsStorageGroups reports its
	 * own failures. An empty selection returns false silently, and exceptions are logged and
	 * return false.
	 */
	private boolean _canAddToStorageGroups(INaviObject objects[])
	{
		try
		{
			JNfxResourceManager resourceManager = new JNfxResourceManager(
					"Snapview");

			if (objects.length > 0)
			{
				JEV_Subsystem currentSubsystem = JEV_SubsystemFactory
						.Create(this.getSubsystem(objects[0]));
				if (currentSubsystem == null)
					return false;
				JEV_VirtualArrayFeature vaFeature = (JEV_VirtualArrayFeature) SnapViewUtility
						.getFeature(currentSubsystem, 2);
				if (vaFeature == null)
				{
					JNfxMessageBox
							.showErrorMessage(
									resourceManager
											.getString("SV_ADDTOSG_ERR_SG_CENTRIC_NOT_SUPPORTED"),
									resourceManager
											.getString("SV_ADDTOSG_STR_DIALOG_TITLE"));
					return false;
				}
				else
				{
					if (!_supportsStorageGroups(vaFeature))
						return false;
				}
			}
			else
			{
				return false;
			}
		}
		catch (NaviAPIException nex)
		{
			SnapViewUtility.handleException("SnapViewActions",
					"_canAddToStorageGroups", nex);
			return false;
		}
		catch (Exception ex)
		{
			SnapViewUtility.handleException("SnapViewActions",
					"_canAddToStorageGroups", ex);
			return false;
		}
		return true;
	}

	private boolean _isStorageCentricSupported(INaviObject vaFeature)
	{
		if (vaFeature != null)
		{
			return true;
		}
		else
			return false;
	}

	/**
	 * Needs Access Logix enabled and at least one virtual array. Each failure shows its own
	 * message and returns false; a null feature returns false with no message.
	 */
	private boolean _supportsStorageGroups(JEV_VirtualArrayFeature vaFeature)
			throws Exception
	{
		JNfxResourceManager resourceManager = new JNfxResourceManager(
				"Snapview");
		if (vaFeature != null)
		{
			if (SnapViewUtility.IsAccessLogixEnabled(vaFeature))
			{
				if (SnapViewUtility.GetNumberOfVirtualArrays(vaFeature) > 0)
				{
					return true;
				}
				else
				{
					JNfxMessageBox
							.showErrorMessage(
									resourceManager
											.getString("SV_ADDTOSG_ERR_NO_STORAGE_GROUP"),
									resourceManager
											.getString("SV_ADDTOSG_STR_DIALOG_TITLE"));
				}
			}
			else
			{
				// Storage groups aren't supported if Access Logix isn't enabled
				JNfxMessageBox
						.showErrorMessage(
								resourceManager
										.getString("SV_ADDTOSG_ERR_ACCESS_LOGIX_NOT_ENABLED"),
								resourceManager
										.getString("SV_ADDTOSG_STR_DIALOG_TITLE"));
			}
		}
		return false;
	}

	/**
	 * Polls the subsystem and its features, adds an SV feature poll on 6.24.0 or later, and
	 * updates the subsystem. It then waits in 3000 ms steps while the snapshot reports active
	 * sessions, for at most 50 steps (about 150 seconds), blocking the worker thread. Any
	 * exception ends polling and waiting silently.
	 */
	private void _updatePoll(JNaviSnap_SnapShot snapObj, JEV_Subsystem subsystem)
			throws NaviAPIException
	{
		try
		{
			if (subsystem != null)
			{
				SnapViewUtility.pollSubsystemAndFeatures(subsystem);

				if (_versionManager.IsCimomAtLeastVersion(subsystem
						.getNaviObject(), "6.24.0"))
				{
					SnapViewUtility.getSVFeature(subsystem)
							.Poll(true);
				}
				subsystem.Update();
			}

			int count = 0;
			int MAX_COUNT = 50;
			// Wait until the snapshot's sessions are no longer active
			boolean active = _areSessionsActive(snapObj);
			while (active && count < MAX_COUNT)
			{

				JNfxSleep sleep = new JNfxSleep();
				sleep.delay(3000);
				active = _areSessionsActive(snapObj);
				count++;
			}

		}
		catch (Exception exc)
		{
		}
	}

	/**
	 * Gets Array of Snapview objects and returns and array of INavi objects
	 * @param resolvedSnapShots the snapshots whose navi objects are returned
	 */
	protected INaviObject[] _getINaviObjectArrayFromSnapShots(
			JNaviSnap_SnapShot[] resolvedSnapShots)
	{
		// k always equals i, so the result has the same length and order as the input; callers
		// that take element 0 need a non-empty array.
		INaviObject[] naviObjectArray = new INaviObject[resolvedSnapShots.length];
		INaviObject temp = null;
		int k = 0;
		for (int i = 0; i < resolvedSnapShots.length; i++)
		{
			temp = resolvedSnapShots[i].getNaviObject();
			naviObjectArray[k++] = temp;
		}
		return naviObjectArray;
	}

	/**
	 * Refreshes AreSessionsActive and returns it. Any failure returns false, which callers treat
	 * as "no active sessions".
	 */
	private boolean _areSessionsActive(JNaviSnap_SnapShot snap)
			throws NaviAPIException
	{
		boolean isActive = false;
		try
		{

			String[] propList = null;
			propList = new String[]
			{ "AreSessionsActive" };
			snap.refreshProperties(propList);
			if (snap.AreSessionsActive() == false)
				return isActive;
			else
				isActive = true;
		} // ends try block
		catch (Exception ex) // handle failure
		{
			isActive = false;
		}
		return isActive;
	}

	/**
	 * A non-null result from GetUserDefinedVAForLU for the snapshot's WWN counts as membership. No
	 * virtual array feature, or any failure, gives false, so the destroy continues in that case.
	 */
	private boolean _isSnapshotInVA(JNaviSnap_SnapShot snapshot,
			JEV_Subsystem subsystem) throws NaviAPIException
	{
		boolean member = false;
		JEV_VirtualArrayFeature vaFeature = null;
		try
		{
			vaFeature = (JEV_VirtualArrayFeature) subsystem
					.GetFeatureByID(2L);
			if (vaFeature != null)
			{
				String[] propList = null;
				// The property refreshed depends on the CIMOM version, but the value is always
				// read through WWN().
				if (_versionManager.IsCimomAtLeastVersion(snapshot
						.getNaviObject(), "6.24.0"))
				{
					propList = new String[]
					{ "SnapShotWWN" };
				}
				else
				{
					propList = new String[]
					{ "WWN" };
				}
				snapshot.refreshProperties(propList);
				Object accessInfo = vaFeature.GetUserDefinedVAForLU(snapshot
						.WWN());
				if (accessInfo != null)
				{
					member = true;
				}
				else
				{
					member = false;
				}
			}
		}
		catch (Exception ex)
		{
		}
		return member;
	}

	/**
	 * Builds the "already in a storage group" text followed by the names joined with ", ", a blank
	 * line and a configuration warning. Each name is refreshed from the array first. Returns the
	 * confirmation code, which the caller compares with 16.
	 */
	private int _displaySnapshotAlreadyInVA(INaviObject objects[])
	{

		JNfxResourceManager resourceManager = new JNfxResourceManager(
				"Snapview");
		String propList[] =
		{ "Name" };
		String dialogTitle = resourceManager
				.getString("SV_ADDTOSG_STR_DIALOG_TITLE");

		String message = resourceManager
				.getString("SV_ADDTOSG_STR_ALREADY_IN_SG_MESSAGE");
		StringBuffer msg = new StringBuffer(message);
		for (int i = 0; i < objects.length; i++)
		{
			if (i != 0)
			{
				msg.append(", ");
			}
			objects[i].refreshProperties(propList);
			msg.append(objects[i].getPropertyValueByName(propList[0]));
		}
		msg.append("\n\n");
		msg.append(resourceManager.getString("SV_ADDTOSG_STR_STR_NOTRECOMMENEDCONFIG"));

		return JNfxMessageBox.showConfirmationMessage(msg.toString(), dialogTitle);
	}

	/**
	 * Returns an empty string when the error is null, reports success, or gives an empty reason.
	 * Otherwise it returns the given text, two spaces and the reason, so "X failed" with reason R
	 * becomes "X failed  R". A null reason throws inside the try and also yields "".
	 */
	private String _buildErrorString(String sessionName,
			JNavi_Error lastNaviError)
	{
		StringBuffer errorBuffer = new StringBuffer("");
		String id = "";
		try
		{
			if (lastNaviError != null)
			{
				if (!lastNaviError.success())
				{
					id = lastNaviError.why();
				}
				if (id.length() > 0)
				{
					errorBuffer.append(sessionName);
					errorBuffer.append("  ");
					errorBuffer.append(id);
				}
			}
		}
		catch (Exception exc)
		{
		}

		return errorBuffer.toString();
	}
	
	/**
	 * Checks if the parent subsystem of the MultiSessionSNapshotFeature that this
	 * fromSession is associated with is already in the "processedSubsystems" vector
	 * 
	 * @param fromSession
	 *            -The Session node.
	 * @param processedSubsystems
	 *            -The Vector containing the list of subsystems processed so far.
	 * @return True if the subsystem is already in the vector and false otherwise
	 */
	private boolean subsystemAlreadyDisplayed(INaviObject fromSession, Vector processedSubsystems)
	{
		boolean alreadyInVector = false;
		try
		{
			JEV_Subsystem parentSystem = null;

			INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(fromSession
					.associators("EV_HasParentFeature", "", new String[]
					{ "IsMultiSessionSupported" }));
			if ((naviObjects != null) && (naviObjects.length > 0))
			{
				JNaviSnap_SnapViewFeature featureObject = JNaviSnap_SnapViewFeatureFactory
						.Create(naviObjects[0]);

				if (featureObject != null)
				{
					// Get the subsystem for the feature
					parentSystem = SnapViewUtility
							.getFeatureParentSubsystem(featureObject);

					// Check the vector to see whether or not the subsystem already exists.
					for (int i = 0; i < processedSubsystems.size() && !alreadyInVector; i++)
					{
						if (processedSubsystems.get(i).equals(parentSystem))
						{
							// It's already in the vector.
							alreadyInVector = true;
						}
					}

					if (!alreadyInVector)
					{
						// It isn't in the vector, so go ahead and add it.
						processedSubsystems.addElement(parentSystem);
					}
				}
			}
		}
		catch (Exception exc)
		{
			SnapViewUtility.handleException("SnapViewActions",
					"subsystemAlreadyDisplayed", exc);
			alreadyInVector = false;
		}
		return alreadyInVector;
	}

	/**
	 * Walks the session's source LU regions and their snapshots and stops at the first snapshot
	 * reporting active sessions. The properties are requested through the association calls, so no
	 * separate refresh is made. A session with no regions gives false.
	 */
	private boolean isSessionActive(JNaviSnap_Session session) throws Exception
	{
		boolean active = false;

		String propListRegion[] =
		{ "SLUWWN" };
		JNaviSnap_SourceLURegion regions[] = session
				.NaviSnap_SessionHasSourceLURegion(propListRegion);
		if ((regions != null) && (regions.length > 0))
		{
			for (int p = 0; (p < regions.length) && (!active); p++)
			{
				if (null != regions[p])
				{
					String propListSnapShot[] =
					{ "AreSessionsActive" };
					JNaviSnap_SnapShot snapShots[] = regions[p]
							.NaviSnap_SourceLURegionHasSnapShot(propListSnapShot);
					if (snapShots != null)
					{
						for (int q = 0; q < snapShots.length && !active; q++)
						{
							if (snapShots[q].AreSessionsActive())
								active = true;
						}
					}
				}
			}
		}
		return active;
	}

	/**
	 * Independent of the selection. Returns false for a security admin, true as soon as any
	 * top-level subsystem has feature 6, and false when the top-level list is null or no subsystem
	 * qualifies.
	 */
	private boolean  _canShowSnapViewToolsMenu()
	{
		TopLevelObjectManager topLevelObjManager = TopLevelObjectManager.getInstance();
		INaviObject[] topLevelObjList = topLevelObjManager.getTopLevelObjectInstances("EV_Subsystem");
		if (null != topLevelObjList)
		{
			// if the user is SecAdmin
			if (RolesHelperUtil.isSecAdmin())
			{
				return false;
			}
			
			for (int i = 0; i < topLevelObjList.length; i++)
			{
				INaviObject naviObject = topLevelObjList[i];
				JEV_Subsystem subSys = JEV_SubsystemFactory.Create(naviObject);
				if ((null != naviObject))
				{
					
					if (SnapViewUtility.hasFeature(subSys, 6))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns false only when a selected session reports that it was not user-created. A null or
	 * empty selection returns true. A session whose property read fails is logged and skipped, so
	 * it never blocks the stop item.
	 */
	private boolean _canShowStopSesstion(INaviObject objects[])
	{
		INaviObject naviObject = null;
		JNaviSnap_Session session = null;
		boolean canStop = true;

		if (objects != null)
		{
			if (objects.length > 0)
			{
				for (int i = 0; i < objects.length; i++)
				{
					naviObject = objects[i];
					session = JNaviSnap_SessionFactory.Create(naviObject);
					try
					{
						// Check if the session was created by a user
						if (!session.IsUserCreated())
						{
							canStop = false;
							break;
						}
					}
					catch (Exception ex)
					{
						SnapViewUtility.handleException("SnapViewActions",
								"_canStopSesstion", ex);
						continue;
					}
				}
			}
		}
		return canStop;
	}


}
