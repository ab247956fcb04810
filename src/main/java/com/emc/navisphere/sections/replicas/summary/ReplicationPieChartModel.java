/*
 * Builds the data for a four-slice pie chart that sorts the selected subsystem's user LUNs into
 * four groups: not replicated, replicated locally, replicated remotely, or both. loadData first
 * records which replication features the subsystem has enabled. It then sends one batched query,
 * with the user-LUN count plus one request per enabled feature, and parses the rows. Each source
 * WWN goes into _replicasMap under a slice index, and a WWN reported by both a local and a remote
 * feature is promoted to the both slice. The slice counts, tooltips, legend labels and units are
 * pushed into the base chart model, and _hideChart tells the panel whether to show a message
 * instead. initialize must run before loadData, because every query string and label is read from
 * the resource bundle that initialize loads.
 */
package com.emc.navisphere.sections.replicas.summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.chartingpanel.FxPieChartDataModel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.QueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.common.ActionToolTip;
import com.emc.navisphere.common.chart.NaviChartSubscriber;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.sections.replicas.clones.ClonesHelper;
import com.emc.navisphere.sections.replicas.vnxSnapshots.VNXSnapshotHelper;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Node;

public class ReplicationPieChartModel extends FxPieChartDataModel {
	
	/**
	 * Constructor for XML instantiation of the model
	 * 
	 * @param environment -- Node which provides the environment
	 */

	public ReplicationPieChartModel (Node environment)
	throws Exception
	{
	}

	/** 
	 * Initialize the component: loads the resource bundle, sets the chart title
	 * and colors and subscribes to dialog messages.
	 */
	public void initialize()
	{
		// The bundle is loaded only when absent; unInitialize sets it back to null, so a later
		// initialize loads it again.
		if(_rscBundle == null) {		
			_rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.ReplicaSummary");
		}
	
		// The title is set only when the view block has already been supplied through
		// setREPLICAS_SUMMARY_USAGE_PIE_CHART_VIEWBLOCK.
		if(_viewBlockPane != null) {
			_viewBlockPane.setTitle(_rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_TITLE_TEXT"));
		}
		
		// Colors of the pie slices
		int[] customColors = { 0x0684AD, 0x4613BA, 0xFFDA00, 0xFF8300 };
		// Four values, one for each of the four slices that loadData produces.
		setCustomColors( customColors );
		
		// The block stays hidden until loadData finishes and makes it visible.
		if (_viewBlockPane != null) 
		   _viewBlockPane.setVisible(false);
			
		IFxMessageService msgService = (IFxMessageService) FxServiceFactory
		.getService("MessageService");
		if (msgService != null) {
			// The subscriber is kept in a field so unInitialize can unsubscribe the same instance;
			// it is given this model so dialog and wizard messages can reach it.
			_naviDialogListeneronChartModel = new NaviChartSubscriber(this);
			msgService.subscribe("NaviDialogOrWizard",
					_naviDialogListeneronChartModel);
			}
		
		// The base class is initialized only after the colors and the subscription are in place.
		super.initialize();
	}

	/**
	 * Clears the chart data and references and unsubscribes from dialog messages.
	 */
	public void unInitialize()
	{		
		// Clears every chart array held by the base model so a stale chart cannot be drawn after
		// teardown.
		setCustomColors( null );
		setLegendLabels( null );
		setToolTipValues( null );
		setChartDataValues( null );
		setDataValueUnits( null );
		// With the bundle gone, _createQueries and the label code would fail, so loadData needs a
		// fresh initialize after this.
		_ReplicationUsageQuery = null;
		_rscBundle = null;
				

		// The field is cleared only when the message service is found and the unsubscribe really
		// happens, so a later call can still retry it.
		if (_naviDialogListeneronChartModel != null) {
			IFxMessageService msgService = (IFxMessageService) FxServiceFactory
					.getService("MessageService");
			if (msgService != null) {
				msgService.unSubscribe(_naviDialogListeneronChartModel);

				_naviDialogListeneronChartModel = null;
			}
		}

		
	   super.unInitialize();
	}

	@FxXmlReferenceInsert
	public void setREPLICAS_SUMMARY_USAGE_PIE_CHART_VIEWBLOCK(FxViewBlockPane viewBlock)
	{
		// Hidden right away so the block does not show an empty chart before the first loadData.
		_viewBlockPane = viewBlock;
		if (_viewBlockPane != null) 
		  _viewBlockPane.setVisible(false);
	}

	/**
	 * Loads the replication usage data of the selected subsystem and returns
	 * the pie slice values.
	 */
	public double[] loadData()
	{
		 // startTime stays 0 when TIMER logging is off, and the timer call at the end is made
		 // either way.
		 IFxCoreLogger fxLogger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.sections.replicas.summary.ReplicationPieChartModel");
	      long startTime = 0;
	      if(fxLogger.isLoggable(FxCoreLevel.TIMER)) 
	         startTime = System.currentTimeMillis();
	      
	      double[] dataReturned = null;
	      JEV_SPSubsystem subsystem = null;
	      INaviObject subsystemObject = NaviScope.getSelectedSubsystemScope();
	      if (subsystemObject != null) {
	          subsystem = JEV_SPSubsystemFactory.Create(subsystemObject);
	          // _anyFeatureEnabled fills the feature fields that _createQueries reads, so it has
	          // to run before the queries are built.
	          if(subsystem != null)
	             _anyFeatureEnabled(subsystem);

	          // Only a CIMOM of at least 6.29.0 gets queries. Older ones set _hideChart and return
	          // null, and the panel then shows its not-supported text.
	          if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(NaviScope.getSelectedSubsystemScope(), "6.29.0")) {
	             if(subsystem != null) {
	                _ReplicationUsageQuery = _createQueries(subsystem);
	                _ReplicationUsageQuery.send();
	                // This is provisional; setPieChartValues sets _hideChart again from the actual
	                // slice counts.
	                _hideChart = false;
	                dataReturned = setPieChartValues(subsystem);
	             }
	          }
	          else {
	             _hideChart = true;
	             }
	      
	          // Runs on both version paths so listeners see the new hide flag, and it is skipped
	          // when no subsystem is selected.
	          notifyListeners();
	      } 

	      // Shown even when nothing was loaded; the return value is then null.
	      if (_viewBlockPane != null) 
		     _viewBlockPane.setVisible(true);

	      fxLogger.timer("*** Loaded ReplicationPieChartModel Data", startTime);
	      return dataReturned; 
	}
	
	/**
	 * Every request uses the same subsystem instance and goes into one batch that is sent later by
	 * loadData. The user-LUN count is always first, followed by one request for each feature field
	 * that is non-null.
	 */
	private BatchQueryRequest _createQueries(JEV_SPSubsystem subsystem)
	{
		INaviInstanceName subsystemInstance = null;
		String queryStr = null;
		BatchQueryRequest queryRequest = new BatchQueryRequest();
		try {
		// If this fails, the error is logged and the requests are built with a null instance
		// rather than aborting.
		subsystemInstance = subsystem.getInstanceName();
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ReplicationPieChartModel._createQueries: " + e);
		}
		queryStr = (_rscBundle.getString("REPLICAS_USER_LUNS_QUERY_SELECT"));
		// This first query (the user LUN count) is added regardless of which features are enabled.
		queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		
		// Each feature field is non-null only when _anyFeatureEnabled found that feature on the
		// subsystem.
		if (_snapFeature != null ) {
			queryStr = (_rscBundle.getString("REPLICAS_REPLICATED_LUNS_SNAPS_WWNS_QUERY_SELECT"));
			queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		}
		
		if (_advSnapshotFeature != null ) {
			queryStr = (_rscBundle.getString("REPLICAS_REPLICATED_LUNS_VNXSNAPS_WWNS_QUERY_SELECT"));
			queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		}

		if (_cloneFeature != null) {
			queryStr = (_rscBundle.getString("REPLICAS_REPLICATED_LUNS_CLONES_WWNS_QUERY_SELECT"));
			queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		}
		
		if (_syncFeatureObj != null) {
			queryStr = (_rscBundle.getString("REPLICAS_REPLICATED_LUNS_SYNC_MIRRORS_WWNS_QUERY_SELECT"));
			queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		}
		
		if (_PMFeatureObj != null ) {
			queryStr = (_rscBundle.getString("REPLICAS_REPLICATED_LUNS_ASYNC_MIRRORS_WWNS_QUERY_SELECT"));
			queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		}
		
		if (_sancopyFeatureObj != null ) {
			queryStr = (_rscBundle.getString("REPLICAS_REPLICATED_LUNS_SANCOPY_WWNS_QUERY_SELECT"));
			queryRequest.addRequest(new QueryRequest(subsystemInstance, queryStr));
		}
		return queryRequest;
	}
	
	private double[] setPieChartValues(JEV_SPSubsystem subsystem) 
	{
		// Clearing the map keeps WWNs from an earlier load out of this count.
		_replicasMap.clear();
		// Slice values are indexed by the *_INDEX constants and parse to all zeros when there is
		// no query or no result.
		double[] pieSliceValues = _parseReplicationData(subsystem);
		if (pieSliceValues == null) return pieSliceValues;
		String[] toolTipArray = _getToolTipText(pieSliceValues);
		String[] legendLables = {_rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_NO_REPLICATION_LEGEND_TEXT"),
				                                      _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_LOCAL_REPLICATION_LEGEND_TEXT"),
				                                      _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_REMOTE_REPLICATION_LEGEND_TEXT"),
				                                      _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_LOCAL_AND_REMOTE_REPLICATION_LEGEND_TEXT")};
		String units = _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_COUNT_UNITS_LUNS");
		
		setLegendLabels(legendLables);
		// Each tooltip is paired with the slice type string at the same index, so the two arrays
		// must stay in slice order.
		setToolTipValues(new Object[] { new ActionToolTip(toolTipArray[NO_REPLICAS_INDEX], _strPieSliceTypes[NO_REPLICAS_INDEX]), 
				             new ActionToolTip(toolTipArray[LOCAL_REPLICAS_INDEX], _strPieSliceTypes[LOCAL_REPLICAS_INDEX]),
				             new ActionToolTip(toolTipArray[REMOTE_REPLICAS_INDEX], _strPieSliceTypes[REMOTE_REPLICAS_INDEX]),
				             new ActionToolTip(toolTipArray[LOCAL_AND_REMOTE_REPLICAS_INDEX], _strPieSliceTypes[LOCAL_AND_REMOTE_REPLICAS_INDEX])});
		setChartDataValues(pieSliceValues);
		// The chart is hidden when only the no-replication slice has a value. For example, {12, 0,
		// 0, 0} hides it, while {12, 1, 0, 0} shows it.
		if(pieSliceValues[1] == 0 && pieSliceValues[2] == 0 && pieSliceValues[3] == 0)
			_hideChart = true;
		else
		    _hideChart = false;
		setDataValueUnits(units);
		
		return pieSliceValues;
	}
	
	/**
	 * Formats one tooltip per slice, passing the slice count, truncated to an int, as the single
	 * format argument. A null input returns an array of four nulls.
	 */
	String[] _getToolTipText(double[] pieValues) 
	{
		String [] pieSliceStrings = new String[4];	
		Integer number;
		String toolTipText = _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_NO_REPLICATION_TOOLTIP_TEXT");
		MessageFormat noReplicationTTFormatter = new MessageFormat(toolTipText);
		if(pieValues != null) {
			number = new Integer((int)pieValues[NO_REPLICAS_INDEX]);
			pieSliceStrings[NO_REPLICAS_INDEX] = noReplicationTTFormatter.format(new Object[]{number});
			toolTipText = _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_LOCAL_REPLICATION_TOOLTIP_TEXT");
			MessageFormat localReplicationTTFormatter = new MessageFormat(toolTipText);
			number = new Integer((int)pieValues[LOCAL_REPLICAS_INDEX]);
			pieSliceStrings[LOCAL_REPLICAS_INDEX] = localReplicationTTFormatter.format(new Object[]{number});
			toolTipText = _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_REMOTE_REPLICATION_TOOLTIP_TEXT");
			MessageFormat remoteReplicationTTFormatter = new MessageFormat(toolTipText);
			number = new Integer((int)pieValues[REMOTE_REPLICAS_INDEX]);
			pieSliceStrings[REMOTE_REPLICAS_INDEX] = remoteReplicationTTFormatter.format(new Object[]{number});
			toolTipText = _rscBundle.getString("REPLICAS_SUMMARY_USAGE_PIE_CHART_LOCAL_AND_REMOTE_REPLICATION_TOOLTIP_TEXT");
			MessageFormat localAndRemoteReplicationTTFormatter = new MessageFormat(toolTipText);
			number = new Integer((int)pieValues[LOCAL_AND_REMOTE_REPLICAS_INDEX]);
			pieSliceStrings[LOCAL_AND_REMOTE_REPLICAS_INDEX] = localAndRemoteReplicationTTFormatter.format(new Object[]{number});
		}
		return pieSliceStrings;
	}
	
	public boolean shouldHidePieChart()
	{
		return _hideChart;
	}
	
	public boolean areAnyReplicationProductsEnabled() {
		return _enabledReplicationSoftware;
	}
	
	/**
	 * Only the first property of each row decides what kind of row it is. For list-valued
	 * properties only the first array element is used as the WWN.
	 */
	double[] _parseReplicationData(JEV_SPSubsystem subsystem) 
	{
		// A new array starts as zeros, so any slice with no matching rows stays 0.
		double[] pieResults = new double[4];
		long noLusReplicated = 0;
		long localLusReplicated = 0;
		long remoteLusReplicated = 0;
		long bothLusReplicated = 0;
		long initialNoLusReplicated = 0;
		
		pieResults[NO_REPLICAS_INDEX] = 0;
		pieResults[LOCAL_REPLICAS_INDEX] = 0;
		pieResults[REMOTE_REPLICAS_INDEX] = 0;
		pieResults[LOCAL_AND_REMOTE_REPLICAS_INDEX] = 0;
		
		if(_ReplicationUsageQuery != null){
			IQueryResult[][] results = _ReplicationUsageQuery.getQueryResponse();
			if(results != null && results.length > 0) {
				for(int x = 0; x < results.length; x++) {
					if(results[x] != null && results[x].length > 0) {
						for(int y = 0; y < results[x].length; y++) {
							INaviProperty [] props = results[x][y].getProperties();
							if(props != null && props.length > 0) {
								String key = props[0].getName();
								INaviValue  value = props[0].getValue();
								INaviValue [] arrayValue = null;
								try {
									if(key != null) {
										// Clone and snapshot rows count toward the local slice.
										if(key.equals("NaviClone_CloneView.SourceLUs")) {
											arrayValue = value.getAsArray();
											setMap(arrayValue[0].getAsString(), LOCAL_REPLICAS_INDEX);
										}
										else if(key.equals("NaviSnap_SourceLURegion.SourceLUWWN")) {
											setMap(value.getAsString(), LOCAL_REPLICAS_INDEX);							
										}
										else if(key.equals("ADV_SNAP_SOURCE_LU_COUNT")) {
											setMap(value.getAsString(), LOCAL_REPLICAS_INDEX);							
										}
										else if(key.equals("Navi_PMSource.SourceLUNList")) {
											arrayValue = value.getAsArray();
											setMap(arrayValue[0].getAsString(), REMOTE_REPLICAS_INDEX);
										}
										else if(key.equals("Navi_SyncMirrorSource.SourceLUNList")) {
											arrayValue = value.getAsArray();
											setMap(arrayValue[0].getAsString(), REMOTE_REPLICAS_INDEX);
										}
										else if (key.equals("NaviSC_SCCopyDescriptor.isIncrementalCopy") || key.equals("NaviSC_SCCopyDescriptor.isUserCreated") ||
												key.equals("NaviSC_SCCopyDescriptor.srcWWN") || key.equals("NaviSC_SCCopyDescriptor.incrementalSrcWWN")) {
											// SAN copy rows carry several properties per
											// descriptor, so the whole result set is handed over
											// at once. The break stops this loop from handling the
											// same rows again.
											_getSANCopyCount(results[x], subsystem);
											break;
										}
										else if(key.equals("USERLUN_COUNT")) {
											// Total user LUNs, used below as the base for the
											// no-replication slice.
											initialNoLusReplicated = value.getAsUInt();
										}
									}
								}catch (Exception e) {
									// A bad row is logged and skipped, and parsing continues with
									// the next row.
									FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ReplicationPieChartModel._parseReplicationData: " + e);
								}
							}
						}
					}
				}
				Integer temp;
				long totalReplicationCount = 0;
				// Counts the distinct WWNs in each slice. Each WWN is counted once, even if
				// several features reported it.
				Iterator _it = _replicasMap.entrySet().iterator();
				while(_it.hasNext()) {
					Map.Entry _me = (Map.Entry)_it.next();
					temp = (Integer)_me.getValue();
					if(temp.intValue() == LOCAL_AND_REMOTE_REPLICAS_INDEX) {
						bothLusReplicated++;
						continue;
					}
					if( temp.intValue() == LOCAL_REPLICAS_INDEX) {
						localLusReplicated++;
						continue;
					}
					if( temp.intValue() == REMOTE_REPLICAS_INDEX) {
						remoteLusReplicated++;
						continue;
					}
				}
				// The no-replica slice is USERLUN_COUNT minus the replicated LUNs, but only when
				// the total is not smaller; otherwise the raw count is kept. Example: 20 user LUNs with
				// 3 local, 2 remote and 1 both gives 14. With 5 user LUNs and 6 replicated WWNs,
				// it stays 5.
				totalReplicationCount = localLusReplicated + remoteLusReplicated + bothLusReplicated;
				if(initialNoLusReplicated >= totalReplicationCount) {
			            noLusReplicated = initialNoLusReplicated - totalReplicationCount;
				}
				else
					noLusReplicated = initialNoLusReplicated;
				pieResults[NO_REPLICAS_INDEX] = noLusReplicated;
				pieResults[LOCAL_REPLICAS_INDEX] = localLusReplicated;
				pieResults[REMOTE_REPLICAS_INDEX] = remoteLusReplicated;
				pieResults[LOCAL_AND_REMOTE_REPLICAS_INDEX] = bothLusReplicated;
			}
		}
		else
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, 
			"ReplicationPieChartModel._parseReplicationData: Reserved LUN Pool view block query returned null.");		
		return pieResults;
	}
	
	/**
	 * Collects the distinct source WWNs of SAN copy descriptors whose isUserCreated is true. It
	 * uses incrementalSrcWWN for incremental copies and srcWWN otherwise. Each WWN is then looked
	 * up with GetLuByWWN, and any WWN whose lookup returns an object of class EV_SLU is dropped.
	 * The rest are recorded as remote. Example: descriptors with sources W1, W1 and W2 give the
	 * list [W1, W2]; if W1 resolves to an EV_SLU, only W2 reaches the remote slice.
	 */
	private void _getSANCopyCount(IQueryResult [] sanCopyQueryResult, JEV_SPSubsystem subsystem) {
		ArrayList list = new ArrayList();
		String key = null;
		long SanCopy_LUN_COUNT = 0;
		if(sanCopyQueryResult != null && sanCopyQueryResult.length > 0) {
			for(int x = 0; x < sanCopyQueryResult.length; x++) {
				// Reset for each descriptor row. isUserCreated defaults to true, so a row without
				// that property is counted.
				String incrementalSrcWWN = null;
				String srcWWN = null;
				boolean isIncremental = false;
				boolean isUserCreated = true;
				if(sanCopyQueryResult[x] != null && sanCopyQueryResult.length != 0) {
					try {
						INaviProperty [] props = sanCopyQueryResult[x].getProperties();
						if(props != null && props.length > 0) {
							for(int y = 0; y < props.length; y++) {
								key = props[y].getName();
								INaviValue  value = props[y].getValue();
								if (key.equals("NaviSC_SCCopyDescriptor.isUserCreated")) {
									isUserCreated = value.getAsBool();
								}
								else if (key.equals("NaviSC_SCCopyDescriptor.isIncrementalCopy")) {
									isIncremental = value.getAsBool();
								}
								else if (key.equals("NaviSC_SCCopyDescriptor.srcWWN")) {
									srcWWN = value.getAsString();
								}
								else if (key.equals("NaviSC_SCCopyDescriptor.incrementalSrcWWN")) {
									incrementalSrcWWN = value.getAsString();
								}
							}
							if (isUserCreated) {
								if (isIncremental) {
									// The contains checks keep the list free of duplicate WWNs
									// across descriptors.
									if (!list.contains(incrementalSrcWWN))
										list.add(incrementalSrcWWN);
								}
								else {
									if (!list.contains(srcWWN))
										list.add(srcWWN);
								}
							}
						}
					}catch (Exception e) {
						FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ReplicationPieChartModel._getSANCopyCount: " + e);
					}
				}
			}
		}
		
		if(list != null && list.size() > 0) {
			// One GetLuByWWN request per collected WWN, all sent in a single batch.
			BatchMethodRequest methodReq = new BatchMethodRequest();
			for (int y = 0; y < list.size(); y++) {
				Param inParam = new Param("luWWN", (String)list.get(y));
				INaviActualParameter[] inParams = new INaviActualParameter[] {inParam};
				MethodRequest req = new MethodRequest(subsystem.getNaviObject().getInstanceName(),
						"GetLuByWWN", inParams);
				methodReq.addRequest(req);
			}
			methodReq.send();
			IRequest [] responses = methodReq.getRequests(); 
			for(int r = 0; r < responses.length; r++) {
				INaviObject[] names = responses[r].getResponseObjects();
				if(names != null && names.length > 0) {
					for(int x = 0; x < names.length; x++) {
						if(names[x].classIsA("EV_SLU")) {
						  try {
							// Removes the first equal WWN string from the list, and a failure on
							// one object is logged without stopping the loop.
							list.remove( names[x].getPropertyByName("WWN").getValue().getAsString() );
						  }catch (Exception e) {
							  FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ReplicationPieChartModel._getSANCopyCount: " + e);
						  }
						}
					  }
			  }
            }
		  }
		// Whatever survived the lookups is recorded under the remote slice, where setMap may
		// promote it to both.
		if(list != null && list.size() > 0) {
			for (int x = 0; x < list.size(); x++)  {
				setMap((String)list.get(x), REMOTE_REPLICAS_INDEX);
			}
		}
	}
	
	/**
	 * The first sighting of a WWN stores the given slice index, and a repeat with the same index
	 * changes nothing. A sighting with a different index promotes it to
	 * LOCAL_AND_REMOTE_REPLICAS_INDEX, which then stays. Example: W1 seen as local from a clone,
	 * then as remote from a mirror, ends at 3.
	 */
	public void setMap(String incomingKey, Integer value) {
		if (_replicasMap.get(incomingKey) == null) {
			_replicasMap.put(incomingKey, value);
		} else if (_replicasMap.get(incomingKey) != value) {
			_replicasMap.put(incomingKey, new Integer(LOCAL_AND_REMOTE_REPLICAS_INDEX));
		}		
		
	}

	/**
	 * Looks up which replication features are enabled on the subsystem.
	 */
	private void _anyFeatureEnabled(JEV_SPSubsystem subsystem) 
	{
		 // When the cache is missing, every feature field keeps the value from the previous load.
		 SubsystemFeatureCacheManager featureCache = SubsystemFeatureCacheManager.getInstance();
	      if(featureCache != null) {
	          _snapFeature = SnapViewUtility.getSVFeature(subsystem);
	          _advSnapshotFeature = null;
	          // A failure checking advanced snapshots is logged and leaves that feature null, so
	          // its query is skipped.
	          try {
	             if (VNXSnapshotHelper.isADvancedSnapsFeatureEnabled(subsystem.getNaviObject()))
	            	_advSnapshotFeature = VNXSnapshotHelper.getAdvancedSnapsFeatureObject(subsystem.getNaviObject());
	          } catch (Exception e) {
	        	  FxCoreLogManager.getCoreLogger(this).exception(e, "ReplicationPieChartModel", "anyFeatureEnabled");
			  }
	          _cloneFeature = ClonesHelper.getCloneViewFeature(subsystem);
	          _syncFeatureObj = featureCache.getSubsystemFeatureByName(subsystem.getNaviObject(), "Navi_SyncFeature");
	          _PMFeatureObj = featureCache.getSubsystemFeatureByName(subsystem.getNaviObject(), "Navi_PMFeature");
	          _sancopyFeatureObj = featureCache.getSubsystemFeatureByName(subsystem.getNaviObject(), "NaviSC_SCFeature");
	          
	          
	          // True when at least one of the six feature lookups returned an object; the panel
	          // uses this to choose its empty-chart text.
	          if((_snapFeature == null) && (_advSnapshotFeature == null) && (_cloneFeature == null) && (_syncFeatureObj == null) &&
	        		  (_PMFeatureObj == null) && (_sancopyFeatureObj == null))
	        	_enabledReplicationSoftware = false;
	          else 
	        	_enabledReplicationSoftware = true;
	      }
		
	}
	
	/* Indexes of the chart slices */
	private final int NO_REPLICAS_INDEX = 0;
	private final int LOCAL_REPLICAS_INDEX = 1;
	private final int REMOTE_REPLICAS_INDEX = 2;
	private final int LOCAL_AND_REMOTE_REPLICAS_INDEX = 3;
	
	/* Number of pie slices and their types */
	private final int NUM_PIE_SLICES = 4;	
	/**
	 * Keys paired with each slice's tooltip, in the same order as the index constants.
	 */
	private final String[] _strPieSliceTypes = {"none", "local", "remote", "localAndRemote"};	

	private FxViewBlockPane _viewBlockPane = null;
	FxLink _emptyReplicationLink = null;
	/**
	 * Starts true so the panel shows a message until a load yields replicated LUNs.
	 */
	private boolean _hideChart = true;
	private BatchQueryRequest _ReplicationUsageQuery = null;
	private FxResourceBundle _rscBundle = null;
	private boolean _enabledReplicationSoftware = false;
	/**
	 * Maps each source WWN to the index of the slice it belongs to. It is rebuilt on each load by
	 * setPieChartValues and setMap.
	 */
	HashMap <String, Integer> _replicasMap = new HashMap<String, Integer>();
	private NaviChartSubscriber _naviDialogListeneronChartModel = null;
	private INaviObject _PMFeatureObj = null;
	private INaviObject _syncFeatureObj = null;
	private INaviObject _sancopyFeatureObj = null;
	private JNaviSnap_SnapViewFeature _snapFeature = null;
	private INaviObject _advSnapshotFeature = null;
	private JNaviClone_CloneFeature _cloneFeature = null;
	
	/**
	 * Holds a single menu option string; it is Serializable so the setting can be stored with the
	 * object.
	 */
	protected static final class PersistMenuOptionSettings implements
			Serializable {
		private String _strMenuOption = null;

		public void setMenuOptionType(String infoType) {
			_strMenuOption = infoType;
		}

		public String getMenuOptionType() {
			return _strMenuOption;
		}
	}

	
	/**
	 * Pairs a tooltip with a key; toString returns the tooltip, so anything that renders this
	 * object shows that text.
	 */
	protected class pieSliceActionSource implements IFxActionSource {
		private String _toolTip;
		private String _key;

		public pieSliceActionSource(String toolTip, String key) {
			_toolTip = toolTip;
			_key = key;
		}

		/** Get the Key of this action source */
		public String getKey() {
			return _key;
		}

		/**
		 * Returns the tool tip text of this action source.
		 */
		public String toString() {
			return _toolTip;
		}

	}

}
