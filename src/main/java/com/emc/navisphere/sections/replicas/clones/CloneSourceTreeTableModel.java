/*
 * Supplies the rows of the clone source tree table. A clone view node shows its source LU's data,
 * and a clone node shows its clone LU's data, with some columns taken from the clone object
 * itself. Two caches back the rows. One maps each clone view to its source LU and is filled once
 * per loadRows by a single batched query over every clone view of the clone feature. The other
 * maps each clone to its LU and is filled for one clone view at a time, the first time one of its
 * clones is built. createRow picks the right LU through these caches and calls getRequiredDisplay
 * for each column, and unInitialize and loadRows empty both caches.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.wrappers.JNaviClone_Clone;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneViewFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Hashtable;

import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

public class CloneSourceTreeTableModel extends CIMTreeTableModel
{

	/**
	 * Keyed by the clone view's instance name, with the first source LU returned for that view as
	 * the value.
	 */
	Hashtable _CloneViewToSourceLUMap = new Hashtable();
	/**
	 * Keyed by the clone's instance name, with the first LU returned for that clone as the value.
	 * It is filled lazily, one clone view at a time, from createRow.
	 */
	Hashtable _CloneToLUMap = new Hashtable();

	/**
	 * Columns of the Model.
	 */
	final int NAME_COLUMN	= 0;
	/**
	 * Fixed column indices that must match the table's column order. Columns without a constant
	 * here, such as 4 to 6 and 8, get their display from the base class for the chosen object.
	 */
	final int TYPE_COLUMN = 1;
	final int CLONE_STATE_COLUMN = 2;
	final int CLONE_CONDITION_COLUMN = 3;
	final int RAID_GROUP_COLUMN = 7;
	final int DRIVE_TYPE_COLUMN = 9;
	final int CLONEVIEW_NAME_COLUMN = 10;
	final int CLONE_ID_COLUMN = 11;
	final int CLONE_IS_FRACTURED_COLUMN = 12;
	final int CLONE_FRACTURE_TIME_COLUMN =13;
	final int CLONE_IS_DIRTY_COLUMN = 14;
	final int CLONE_IS_AVAILABLEFORIO_COLUMN = 15;
	final int CLONE_RECOVERY_POLICY_COLUMN = 16;
	final int CLONE_USE_PROTECT_RESTORE_COLUMN = 17;
	final int CLONE_SYNC_DELAY_SPEED_COLUMN = 18;
	final int CLONE_FROZEN_CLONES_COLUMN = 19;

	  /**
	   * Sent with every LU association, so a cached LU already holds the properties its columns
	   * read, including ThinPoolName and DriveTypeList.
	   */
	  private String[] requestedLUProperties = new String[] {

		        "Name", "LUNumber", "LUType", "RAIDType",
		        "RaidGroupID",
		        "Capacity",
		        "DriveType",
		        "DriveTypeList",
		        "HostDriveInfo",
		        "ThinPoolName"
		};

	/**
	 * CloneSourceTreeTableModel
	 * @param treeConfigObject
	 */
	public CloneSourceTreeTableModel(Node treeConfigObject) throws Exception {
		super(treeConfigObject);
	}

	/**
	 * initialize
	 */
	public void initialize()
	{
		setNaviObject(_getFeatureObject());

		super.initialize();
	}

	/**
	 * unInitialize
	 */
	public void unInitialize()
	{
		super.unInitialize();

		// Reset maps
		if(_CloneToLUMap != null && !_CloneToLUMap.isEmpty())
			_CloneToLUMap.clear();
		if(_CloneViewToSourceLUMap != null && !_CloneViewToSourceLUMap.isEmpty())
			_CloneViewToSourceLUMap.clear();
	}

	/**
	 * Loads the Clones bundle into the inherited _bundle field, which getRequiredDisplay reads for
	 * the type names and the clone icon.
	 */
	protected FxResourceBundle getResourceBundle()
	{
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.Clones");
		return _bundle;
	}
	/**
	 * getRequiredDisplay - returns the display value of a column for a clone view or clone row.
	 * Clone view rows take most values from the source LU, clone rows from the clone LU or the
	 * clone object itself.
	 * @param columnIdx int
	 * @param sourceLUTreeObj INaviObject the tree node object (clone view or clone)
	 * @param cloneLUTreeObj INaviObject the LU of a clone
	 * @param sourceLUObj INaviObject the source LU of a clone view
	 * @return Object
	 */
	protected Object getRequiredDisplay( int columnIdx, INaviObject sourceLUTreeObj, INaviObject cloneLUTreeObj, INaviObject sourceLUObj )
	{
		Object retDisplay = null;

		// The type column value depends on whether the row is a clone view or a clone
		if(columnIdx == TYPE_COLUMN)
		{
			String strTypeName;

			// The type is decided from the tree node alone, before any data object is chosen, so
			// this column has a value even when no object is found.
			if(sourceLUTreeObj.classIsA( "NaviClone_CloneView") )
				strTypeName = new String(_bundle.getString("CLONES_TABLE_ENTRY_TYPE_SOURCE"));
			else
				strTypeName = new String(_bundle.getString("CLONES_TABLE_ENTRY_TYPE_CLONE"));

			return strTypeName;
		}



		INaviObject obj = null;

		// A clone view row reads from its source LU, except for the clone view name column, which
		// reads the pooled clone view. A clone row reads from the pooled clone for clone-object
		// columns and from its LU otherwise. Example: column 2 on a clone row is a clone-object
		// column, so it comes from the clone, not its LU. Any other node class leaves obj null and
		// the cell empty.
		if( sourceLUTreeObj.classIsA( "NaviClone_CloneView" ) )
		{
			if(columnIdx != CLONEVIEW_NAME_COLUMN)
				obj = sourceLUObj;
			else
				obj = ObjectPool.getInstance().getObject( sourceLUTreeObj.getInstanceName() );
		}
		else if( sourceLUTreeObj.classIsA( "NaviClone_Clone" ) )
		{
			if(  _isPropertyFromCloneObject(columnIdx) )
				obj = ObjectPool.getInstance().getObject( sourceLUTreeObj.getInstanceName() );
			else
				obj = cloneLUTreeObj;
		}


		if( obj != null )
		{
			// Thin and direct LUs show their pool name in the RAID group column
			if( columnIdx == RAID_GROUP_COLUMN && ( obj.classIsA("EV_ThinLU") || obj.classIsA("EV_DLU") ) )
			{
				// When ThinPoolName is missing, the column falls through to the base class
				// display.
				INaviProperty naviProperty = obj.getPropertyByName("ThinPoolName");
				if( naviProperty != null )
				{
					String poolName = "";
					String localizedVal = naviProperty.getDisplayBuilder().getLocalizedText();
					return( new FxLabel(localizedVal) );
				}
			}

			if( columnIdx == DRIVE_TYPE_COLUMN )
			{
				INaviProperty naviProperty =  null;

				// From CIMOM version 6.22.0 on, the drive type list is read from the tree node object.
				if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(obj, "6.22.0"))
					naviProperty = sourceLUTreeObj.getPropertyByName("DriveTypeList");

				// The CIMOM version is checked against the chosen object, but the list is read
				// from the tree node. For older versions, or with no DriveTypeList, the base class
				// display is used.
				if( naviProperty != null )
				{
					String poolName = "";
					String localizedVal = naviProperty.getDisplayBuilder().getLocalizedText();
					return( new FxLabel(localizedVal) );
				}
			}


			if( columnIdx == NAME_COLUMN )
			{
				INaviProperty naviProperty = null;
				FxLabel returnValue = null;

				// A missing Name property returns null here instead of falling back to the base
				// display.
				naviProperty = obj.getPropertyByName("Name");

				if( naviProperty != null )
				{
					returnValue = new FxLabel( naviProperty.getDisplayBuilder().getLocalizedText() );

					// A clone view row keeps the property's own icon, and a clone row gets the
					// clone icon from the bundle.
					if( sourceLUTreeObj.classIsA( "NaviClone_CloneView" ) )
					{
						returnValue.setIcon(naviProperty.getDisplayBuilder().getIcon());
					}
					else
					{
						returnValue.setIcon(_bundle.getIconFromKey("CLONE_ICON"));
					}

				}

				return ( returnValue );
			}

			// Clone Fracture Time
			else if(columnIdx == CLONE_FRACTURE_TIME_COLUMN)
			{
				// Only a clone row has a fracture time. On a clone view row the chosen object is
				// not a clone, so the cell is null.
				if( obj.classIsA( "NaviClone_Clone" ) )
				{
					return CloneViewUtility.getCloneFractureTimeString(obj);
				}
				return null;
			}
			else if ( _isPropertyFromCloneObject(columnIdx) && obj.classIsA( "NaviClone_Clone" ) )
			{
				return super.getRequiredDisplay(columnIdx, obj );
			}

			// All remaining columns, including clone-object columns on a clone view row, use the
			// base class display for the chosen object.
			retDisplay = super.getRequiredDisplay(columnIdx, obj );

		}	// if( obj != null )

		return retDisplay;
	}


	/**
	 * Returns the clone feature of this model's subsystem from the feature cache, or null if the
	 * cache has none; a null feature is logged when the source LU map is built.
	 */
	private INaviObject _getFeatureObject()
	{
		String name = "NaviClone_CloneFeature";
		INaviObject objs = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(getSubsystem(), name);
		return objs;
	}

	/**
	 * Example: index 2 (state) gives true and index 7 (RAID group) gives false, so a clone row
	 * reads its RAID group from its LU.
	 */
	private boolean _isPropertyFromCloneObject( int columnIdx )
	{
		boolean returnValue = false;

		// Following columns have value from clone object
		if(columnIdx == CLONE_CONDITION_COLUMN ||
			columnIdx == CLONE_STATE_COLUMN ||
			columnIdx == CLONE_ID_COLUMN ||
			columnIdx == CLONE_IS_FRACTURED_COLUMN ||
			columnIdx == CLONE_IS_DIRTY_COLUMN ||
			columnIdx == CLONE_IS_AVAILABLEFORIO_COLUMN ||
			columnIdx == CLONE_RECOVERY_POLICY_COLUMN ||
			columnIdx == CLONE_USE_PROTECT_RESTORE_COLUMN ||
			columnIdx == CLONE_SYNC_DELAY_SPEED_COLUMN ||
			columnIdx == CLONE_FROZEN_CLONES_COLUMN ||
			columnIdx == CLONE_FRACTURE_TIME_COLUMN)
			returnValue = true;
		return returnValue;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.common.table.CIMTreeTableModel#loadRows()
	 */
	public void loadRows()
	{
		// Both caches must be emptied first, because the source LU map is filled only when empty
		// and the clone map is refetched only on a miss.
		_CloneViewToSourceLUMap.clear();
		_CloneToLUMap.clear();

		_setupSourceLUObjectForCloneViewMap(_getFeatureObject());
		super.loadRows();
	}


	protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(TreeNode node)
	{
		ICoreIDTreeNode treeNode = (ICoreIDTreeNode) node;
		ExtendedCLARiiONTreeNode synchTreeNodeObj;
		FxLazyLoadingTableModel.FxLazyLoadingRow refObj = null;
		INaviObject syncTreeNodeObj = null;
		INaviObject sourceLUObj = null;

		// The node may not hold its object yet, in which case the object is fetched by instance
		// name.
		syncTreeNodeObj = ((CLARiiONTreeNode)node).getTreeNodeObject();
		if(syncTreeNodeObj == null)
			syncTreeNodeObj = getNaviObject(((ExtendedCLARiiONTreeNode)node).getInstanceName());

		if(syncTreeNodeObj != null)
		{
			Object[] data = new Object[getColumnCount()];
			INaviObject cloneLUObj = null;

			if( syncTreeNodeObj.classIsA( "NaviClone_Clone" ) )
			{

				// On a miss, every clone of this node's parent clone view is fetched in one batch,
				// so sibling clones built afterwards hit the cache. The cast expects the parent to
				// be an ExtendedCLARiiONTreeNode.
				if( _CloneToLUMap.isEmpty()  || (_CloneToLUMap.get(syncTreeNodeObj.getInstanceName())) == null )
				{
					// Need to cache all clone LUs for this clone view
					synchTreeNodeObj = (ExtendedCLARiiONTreeNode)treeNode.getParent();
					_setupCloneToLUNMap( ObjectPool.getInstance().getObject(synchTreeNodeObj.getInstanceName()));
				}

				cloneLUObj = _getCloneLU( syncTreeNodeObj );
			}
			else
			{
				sourceLUObj = _getCloneSourceLU( syncTreeNodeObj );
			}

			// Both lookups fall back to the node object itself, so this check fails only when no
			// object was found for the node.
			if( cloneLUObj != null || sourceLUObj != null )
			{
				for (int i = 0; i < getColumnCount(); i++)
				{
					data[i] = getRequiredDisplay(i, syncTreeNodeObj, cloneLUObj, sourceLUObj );
				}

				refObj = new FxLazyLoadingTableModel.FxLazyLoadingRow(this, data, (ExtendedCLARiiONTreeNode)treeNode);
			}
		}

		return (refObj);
	}


	/**
	 * Builds the clone view to source LU cache with one batch that holds one association per clone
	 * view of the feature. It does nothing if the cache already has entries or the object is not a
	 * clone feature.
	 */
	private void _setupSourceLUObjectForCloneViewMap( INaviObject featureObj )
	{
		BatchAssociatorRequest cloneViewBatch;
		JNaviClone_CloneFeature cloneFeature = null;
		JNaviClone_CloneView[] cloneViewArray;
		INaviObject[] naviObjArray;
		INaviObject[] responseObjects;
		IRequest[] requests;


		if( featureObj != null )
		{
			// Only need this work once
			if( _CloneViewToSourceLUMap.isEmpty() )
			{
				if( featureObj.classIsA( "NaviClone_CloneFeature" ) )
				{
					cloneFeature = JNaviClone_CloneFeatureFactory.Create(featureObj);

			        // This is list for the batches.
			        cloneViewBatch = new BatchAssociatorRequest();

					if(cloneFeature != null)
					{
						// Get all clone views for this Clone Feature
						cloneViewArray = cloneFeature.NaviClone_FeatureHasViews(null);

						if( cloneViewArray != null && cloneViewArray.length > 0 )
						{
							// Get all source LUs for each of the clone view
							// create an array of clone views to map clone view to source LU
							naviObjArray = new INaviObject[cloneViewArray.length];

							AssociatorRequest assoc = null;

							for(int i = 0; i < cloneViewArray.length; i++)
							{
								naviObjArray[i] = cloneViewArray[i].getNaviObject();
								assoc = new AssociatorRequest(cloneViewArray[i].getInstanceName(), "NaviClone_CloneViewHasSourceLUs", "EV_LU",
											requestedLUProperties);

								cloneViewBatch.addRequest( assoc );
							}

							// Send batch requests
							cloneViewBatch.send();
							requests = cloneViewBatch.getRequests();

							// Request i is paired with cloneViewArray[i], which relies on the
							// requests keeping the order they were added in. Only the first LU is
							// kept, and a null response leaves that view unmapped.
							for(int i = 0; i != requests.length; i++)
							{
								responseObjects = requests[i].getResponseObjects();
								if( responseObjects != null )
									_CloneViewToSourceLUMap.put(cloneViewArray[i].getNaviObject().getInstanceName(), responseObjects[0]);
							}
						}
					}
				}
			}
		}
		else
		{
			 FxCoreLogManager.getCoreLogger(this).error( "CloneSourceTreeTableModel - _setupSourceLUObjectForCloneViewMap: Can't get clone feature.");
		}

	}

	/**
	 * Returns the cached source LU for a clone view node, or the node object itself when none is
	 * cached, so non-null input always gives a non-null result.
	 */
	private INaviObject _getCloneSourceLU( INaviObject syncTreeNodeObj )
	{
		INaviObject retObj = null;

		if( !_CloneViewToSourceLUMap.isEmpty() )
		{
			retObj = (INaviObject)_CloneViewToSourceLUMap.get(syncTreeNodeObj.getInstanceName());
			if( retObj != null )
				return retObj;
		}

		return syncTreeNodeObj;
	}


	/**
	 * Batches one NaviClone_CloneHasLUs association per clone of the given clone view and stores
	 * each clone's first LU under its instance name. Entries for other clone views stay in the
	 * map, and a null view adds nothing.
	 */
	private void _setupCloneToLUNMap( INaviObject cloneView )
	{
		BatchAssociatorRequest cloneBatch;
		INaviObject[] naviObjArray=null;
		INaviObject[] responseObjects;
		JNaviClone_CloneView cloneViewObj;
		JNaviClone_Clone[] cloneArray;
		IRequest[] requests;

		cloneBatch  = new BatchAssociatorRequest();

		// Clone View list
		if( cloneView != null )
		{
			cloneViewObj = JNaviClone_CloneViewFactory.Create( cloneView );

			if( cloneViewObj != null )
			{
				// Get all clone LUs for this Clone View
				cloneArray = cloneViewObj.NaviClone_ViewHasClones(null);

				if( cloneArray != null && cloneArray.length > 0 )
				{
					// Get all LUs for each of the clone
					naviObjArray = new INaviObject[cloneArray.length];

					AssociatorRequest assoc = null;

					for(int i = 0; i < cloneArray.length; i++)
					{
						naviObjArray[i] = cloneArray[i].getNaviObject();
						assoc = new AssociatorRequest(cloneArray[i].getInstanceName(), "NaviClone_CloneHasLUs", "EV_LU", requestedLUProperties);

						cloneBatch.addRequest( assoc );
					}

					// Send batch request
					cloneBatch.send();

					requests = cloneBatch.getRequests();

					// Request i is paired with naviObjArray[i] in the order the requests were
					// added, and a null response leaves that clone without an LU.
					for(int i = 0; i != requests.length; i++)
					{
						responseObjects = requests[i].getResponseObjects();
						if( responseObjects != null )
							_CloneToLUMap.put(naviObjArray[i].getInstanceName(), responseObjects[0]);
					}

				}
			}
		}
	}


	/**
	 * Returns the cached LU for a clone node, or the node object itself when none is cached.
	 */
	private INaviObject _getCloneLU( INaviObject syncTreeNodeObj )
	{
		INaviObject retObj = null;

		if( !_CloneToLUMap.isEmpty() )
		{
			retObj = (INaviObject)_CloneToLUMap.get(syncTreeNodeObj.getInstanceName());
			if( retObj != null )
				return retObj;
		}

		return syncTreeNodeObj;
	}




}
