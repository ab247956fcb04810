package com.emc.navisphere.sections.replicas.ReservedLUNPool;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.table.LazyLoading.FxLazyLoadingTableModel;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.common.table.CIMTreeTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.snapview.SnapviewUtils;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_AllocatedCacheFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.tree.TreeNode;

import org.w3c.dom.Node;

/**
 * Reserved LUN pool tree table. Allocated cache rows show their source LU's properties, using a
 * map rebuilt on every loadRows.
 */
public class AllocatedLUsTreeTableModel extends CIMTreeTableModel {

    /**
     * Maps allocated cache instance names to their source LU objects
     */
    private Hashtable<INaviInstanceName, INaviObject> _AllocatedCacheToSourceLUMap = new Hashtable<INaviInstanceName, INaviObject>();

	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
	/**
	 * Set from the feature each time the source LU map is rebuilt.
	 */
	private boolean _globalLUNPool = false;
	/**
	 * Replaced each time the source LU map is rebuilt.
	 */
	private BatchMethodRequest _allocRLPBatchRequest = null;
	/**
	 * Allocated cache instance names, in the same order as the requests in the batch.
	 */
	private ArrayList<INaviInstanceName> _requestCacheNames = new ArrayList<INaviInstanceName>();

    /**
     * Default constructor
     * @param node - Xml Node information to create the table
     **/ 
    public AllocatedLUsTreeTableModel(Node node) throws Exception {
		super(node);
	}
        
    /** Initialize snapview feature object */
	@Override
	public void initialize() {
		_getFeatureObject();
		super.initialize();
	}
	
	/** Uninitialize table model */
	@Override
	public void unInitialize() {
		super.unInitialize();
		if (_AllocatedCacheToSourceLUMap != null && !_AllocatedCacheToSourceLUMap.isEmpty()) {
			_AllocatedCacheToSourceLUMap.clear();
		}
	}
	
        /** Get resource bundle string for Table header */
	protected FxResourceBundle getResourceBundle() {
		_bundle = FxResourceBundle
				.getBundle("com.emc.navisphere.sections.replicas.resources.ReservedLUNPool");
		return _bundle;
	}

    /**
     * Get required display for the table cell based on column value
     * 
     * @param Column - Column position
     * @param naviobj - Navi object
     *
     * @return cellObjectToReturn - Cell information
     **/ 
	@Override
	protected Object getRequiredDisplay(int Column, INaviObject naviobj) {
		Object cellObjectToReturn = null;
		INaviObject rlpObj = null;

		// For snap objects, display the mapped source LU object
		// (except in the usage column)
		if (Column != 3) {
			if (_isSnapObject(naviobj)) {
				rlpObj = _getRLPSourceLU(naviobj);
			}
		}

		// Used for non-snap rows, and for snap rows with no mapped source LU.
		if (rlpObj == null) {
			rlpObj = ObjectPool.getInstance().getOrCreateObject(naviobj.getInstanceName());
		}
		// If the Name property is missing, this falls through and the base class fills the cell.
		if (Column == 0) {

			INaviProperty naviProp = rlpObj
					.getPropertyByName("Name");
			if (naviProp != null) {
				String nameValue = "";
				nameValue = naviProp.getDisplayBuilder().getLocalizedText();

				FxLabel nameLabel = new FxLabel(nameValue);
				nameLabel.setIcon(naviProp.getDisplayBuilder().getIcon());
				return nameLabel;
			}

		}

		if (Column == 1) {
			// Type is decided by the original row object, not the mapped source LU.
			String stringType;
			if (_isSnapObject(naviobj)) {
				stringType = new String(
						_bundle
								.getString("RLP_TABLE_ENTRY_TYPE_SOURCE"));
			} else {
				stringType = new String(
						_bundle
								.getString("RLP_TABLE_ENTRY_TYPE_RESERVED_LUS"));
			}
			return stringType;
		}
		
		if (Column == 3 && _isSnapObject(rlpObj)) {
			JNaviSnap_AllocatedCache allocatedcache = JNaviSnap_AllocatedCacheFactory.Create(rlpObj);
			// If PercentUsed fails, the error is logged and the cell shows 0 percent.
			long percent = 0;
			try {
				percent = allocatedcache.PercentUsed();
			} catch (Exception ex) {
				FxCoreLogManager.getCoreLogger(this)
				.log(FxCoreLevel.ERROR,
						"AllocatedLUsTreeTableModel - getRequiredDisplay: ", ex);

			}
			FxPercent usePercent =  new FxPercent(percent);
			return usePercent;
		}
		
		// Drive types are shown only when DriveTypeList exists; otherwise the base class handles
		// the column.
		if (Column == 7) {

			INaviProperty naviProp = null;
			naviProp = rlpObj.getPropertyByName("DriveTypeList");
			if (naviProp != null) {
				String driveType = "";
				driveType = DiskUtils.getDriveTypesAsString(rlpObj);
				return new FxLabel(driveType);
			}

		}
		
		// Thin pool name only for thin LUs. A thin LU without ThinPoolName gets an empty cell; all
		// other cases go to the base class.
		if (Column == 6 && rlpObj.classIsA("EV_ThinLU")) {

			INaviProperty naviProp = null;
			naviProp = rlpObj.getPropertyByName("ThinPoolName");
			if (naviProp != null) {
				String tPName = ""; 
				tPName = naviProp.getDisplayBuilder().getLocalizedText();
				cellObjectToReturn = new FxLabel(tPName);
			}

		} else {
			cellObjectToReturn = super.getRequiredDisplay(Column, rlpObj);
		}
		return cellObjectToReturn;
	}

	/**
	 * @return the snapview feature object of the subsystem
	 */
	private INaviObject _getFeatureObject() {
		INaviObject featureObj = null;
		featureObj = SnapviewUtils.getFeatureByID(getSubsystem(),
				6);

		// if snapview package is not there then check for snapcopy
		if (featureObj == null) {
			featureObj = DataMoverHelper.getArrraySVFeature(JEV_SubsystemFactory.Create(getSubsystem()));
		}
		return featureObj;
	}

	
	/**
	 * @param naviobj
	 * @return true if the object is an allocated cache or a snap TLU cache
	 */
	private boolean _isSnapObject(INaviObject naviobj) {
		boolean isSnapObj = false;
		// Both the newer allocated cache class and the older snap TLU cache class count as snap
		// rows.
		if (naviobj.classIsA("NaviSnap_AllocatedCache")
				|| naviobj.classIsA("EV_SnapTLUCache")) {
			isSnapObj = true;
		}
		return isSnapObj;
	}
	
    /**
     * Override CIMTreeTableModel.loadRows() method and initialize the map for
     * the source LU objects
     **/ 
    @Override
    public void loadRows() {
        // clear the Hash map
        _AllocatedCacheToSourceLUMap.clear();
        // Save allocated RLP cache and corresponding source LU into the Hash
        // map
        _setupSourceLUObjectForAllocatedCacheMap(_getFeatureObject());
        // The map must be filled before rows load, because createRow calls getRequiredDisplay,
        // which reads it.
        super.loadRows();
    }
    
	/** Create table row */
	protected FxLazyLoadingTableModel.FxLazyLoadingRow createRow(
			TreeNode rawNode) {
		ICoreIDTreeNode _node = (ICoreIDTreeNode) rawNode;
		FxLazyLoadingTableModel.FxLazyLoadingRow row = null;
		Object[] rowData = new Object[getColumnCount()];
		INaviObject naviobj = null;
		naviobj = ((CLARiiONTreeNode) rawNode).getTreeNodeObject();
		
		// Falls back to a lookup by instance name. If that also fails, no row is created and null
		// is returned.
		if (naviobj == null) {
			naviobj = getNaviObject(((ExtendedCLARiiONTreeNode)rawNode).getInstanceName()) ;	
		}
		if(naviobj != null){
			for (int i = 0; i < getColumnCount(); i++) {
				Object displayValue = getRequiredDisplay(i, naviobj);
				rowData[i] = displayValue;
			}

		
			row = new FxLazyLoadingTableModel.FxLazyLoadingRow(this, rowData,
					(ExtendedCLARiiONTreeNode) _node);
		}
		return row;
	}
    
    /**
     * Save allocate RLP cache and corresponding Source LU information's into the Hash map.
     * 
     * @param featureObject 
     * 
     **/ 
	private void _setupSourceLUObjectForAllocatedCacheMap(INaviObject featureObject) {

		JNaviSnap_AllocatedCache[] spaAllocatedCacheArray = null;
		JNaviSnap_AllocatedCache[] spbAllocatedCacheArray = null;
		if (featureObject != null) {
		    // Allocated RLP batch method request
		    _allocRLPBatchRequest = new BatchMethodRequest();
		    _requestCacheNames.clear();
			// Caches are gathered only while the map is empty and the feature is SnapView or
			// SnapCopy. Otherwise an empty batch is sent.
			if (_AllocatedCacheToSourceLUMap.isEmpty()
					&& (featureObject.classIsA("NaviSnap_SnapViewFeature") || featureObject
							.classIsA("EV_SnapCopyFeature"))) {
				JNaviSnap_SnapViewFeature feature = JNaviSnap_SnapViewFeatureFactory
						.Create(featureObject);
				if (feature != null) {
					// From CIMOM 6.24.0, caches come from the first global pool, or from the first
					// SP A and SP B pools, and index 0 is read without a length check. Older
					// CIMOMs list SP A and SP B caches directly.
					if (_versionManager.IsCimomAtLeastVersion(feature
							.getNaviObject(), "6.24.0")) {
						// check whether a global reserved LUN pool is used
						try {
							// If this call throws, the flag keeps its previous value.
							_globalLUNPool = feature.IsUsingGlobalLUNPool();
						} catch (Exception e) {
							FxCoreLogManager.getCoreLogger(this)
							.log(FxCoreLevel.ERROR,
									"AllocatedLUsTreeTableModel - _setupSourceLUObjectForAllocatedCacheMap: ", e);
						}
						if (_globalLUNPool) {
							spaAllocatedCacheArray = feature
							.NaviSnap_FeatureHasCachePool(null)[0]
							.NaviSnap_CachePoolHasAllocatedCache(null);
						} else {
							// get spA and spB RLP cache
							JNaviSnap_CachePool[] spaCachePoolArray = feature
							.NaviSnap_FeatureHasSPACache(new String[] { "" });
							JNaviSnap_CachePool[] spbCachePoolArray = feature
							.NaviSnap_FeatureHasSPBCache(new String[] { ""});
							spaAllocatedCacheArray = spaCachePoolArray[0].NaviSnap_CachePoolHasAllocatedCache(null);
							spbAllocatedCacheArray = spbCachePoolArray[0].NaviSnap_CachePoolHasAllocatedCache(null);
						}

					} else {
						spaAllocatedCacheArray = feature.NaviSnap_FeatureHasSPAAllocatedCache(null);
						spbAllocatedCacheArray = feature.NaviSnap_FeatureHasSPBAllocatedCache(null);
					}

				} else {
					FxCoreLogManager
							.getCoreLogger(this)
							.error(
									"AllocatedLUsTreeTableModel - _setupSourceLUObjectForAllocatedCacheMap: Can't get snap feature.");
				}

			}
			
			boolean isSPAPool = false;
			boolean isSPBPool = false; 
			// Number of SP A requests; request positions from this offset on belong to SP B
			// caches.
			int spaHashOffset = 0;
			
			if(spaAllocatedCacheArray != null && spaAllocatedCacheArray.length > 0) {
				isSPAPool = true;
				spaHashOffset = spaAllocatedCacheArray.length;
			}
			
			if(spbAllocatedCacheArray != null && spbAllocatedCacheArray.length > 0) {
				isSPBPool = true;
			}
			
			// setup batch request for both spa and spb allocated cache array
			if(isSPAPool){
				// SP A requests are added before SP B requests. With 3 SP A and 2 SP B caches,
				// requests 0 to 2 map to SP A caches 0 to 2, and requests 3 and 4 map to SP B
				// caches 0 and 1.
				_setupBatchRequest(spaAllocatedCacheArray);
			}
			if(isSPBPool){
				_setupBatchRequest(spbAllocatedCacheArray);
			}

			// send batch method request 
			_allocRLPBatchRequest.send();				


			IRequest requests[] = _allocRLPBatchRequest.getRequests();

			for (int requestCount = 0; requestCount < requests.length; requestCount++) {
				INaviObject[] responseObjects = requests[requestCount].getResponseObjects();
				if(responseObjects != null && responseObjects.length > 0) {
					for (int i = 0; i < responseObjects.length; i++) {
						// Several responses for one request overwrite the same key, and the
						// last one is kept.
						_AllocatedCacheToSourceLUMap.put(
								_requestCacheNames.get(requestCount), responseObjects[i]);
					}
				}
			}
		} else {
			FxCoreLogManager
					.getCoreLogger(this)
					.error(
							"AllocatedLUsTreeTableModel - _setupSourceLUObjectForAllocatedCacheMap: Can't get the feature.");
		}
	}

	/**
	 * @param naviobj
	 * @return the mapped source LU object, or the given object if none is mapped
	 */
	private INaviObject _getRLPSourceLU(INaviObject naviobj) {
		INaviObject rlpSourceObj = null;
		// return the LUN naviobject for the source LU
		if (!_AllocatedCacheToSourceLUMap.isEmpty()) {
			// With an empty map or no entry, the given object is returned unchanged.
			rlpSourceObj = _AllocatedCacheToSourceLUMap.get(naviobj.getInstanceName());
			if(rlpSourceObj != null) {
				return rlpSourceObj;
			}
		}
		return naviobj;
	}
	
	/**
	 *  Setup batch method request array 
	 *  
	 * @param allocatedCacheArray
	 * 
	 **/ 
	private void _setupBatchRequest (JNaviSnap_AllocatedCache[] allocatedCacheArray) {
		
		// Adds one GetLuByWWN request per cache, passing its SourceLUWWN as luWWN. A cache whose
		// request cannot be built is logged and skipped.
		for (int allocatedCacheCount = 0; allocatedCacheCount < allocatedCacheArray.length; allocatedCacheCount++) {
			try {
			INaviObject subsystem = getSubsystem();
			String sourceLUWWN = allocatedCacheArray[allocatedCacheCount].SourceLUWWN();
			Param luWWN = new Param("luWWN",sourceLUWWN);
			INaviActualParameter[] param = new INaviActualParameter[1];
			param[0] = luWWN;
			MethodRequest methodRequest = new MethodRequest(subsystem.getInstanceName(), "GetLuByWWN", param) ;
			INaviInstanceName cacheName = allocatedCacheArray[allocatedCacheCount].getInstanceName();
				
				_allocRLPBatchRequest.addRequest(methodRequest);
				_requestCacheNames.add(cacheName);
				
		} catch (Exception e) {
			FxCoreLogManager
				.getCoreLogger(this)
			      .log(FxCoreLevel.ERROR,
					   "AllocatedLUsTreeTableModel - _setupBatchRequest: ", e);
			}
		}
		return;
	}
}
