package com.emc.navisphere.sections.provision.storagepools;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.Request;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_RelocationTaskFactory;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Task;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_TaskFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Fills the tiering status column of the pool table with the manual, scheduled, relocating or
 * paused text.
 */
public class ThinPoolTieringStatusDataLoader extends NaviDefaultAsyncDataLoader {

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	/**
	 * Both flags stay false until _getAutoTieringSystemState sets them. With no feature object
	 * they keep their earlier values.
	 */
	private boolean _isAutoTieringSupported = false;
	private boolean _isRelocationActivityAllowed = false;
	private String _poolATStatusOn;
	private String _poolATStatusRelocating;
	private String _poolATStatusPaused;
	private String _poolATStatusOff;
	
	public ThinPoolTieringStatusDataLoader(Node node) throws Exception {
		super(node);
	}

	public Object loadData(){
		//If you do not wish to use batches, set this to false.
		
		_getAutoTieringSystemState();
		// The system state is read before loading starts because extractData uses both flags for
		// every row of this load.
		setBatchRequest(true);
		return super.loadData();
	}

	/**
	 * This method is used to initialize the resource bundle and the pool tiering status texts.
	 * @return the resource bundle of this section.
	 */
	protected FxResourceBundle getResourceBundle(){
		//initialize the resource bundle that service this section
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.thinpooltable");
		
		_poolATStatusOn = _bundle.getString("POOL_TIERING_STATUS_SCHEDULED");
		_poolATStatusRelocating = _bundle.getString("POOL_TIERING_STATUS_RELOCATING");
		_poolATStatusPaused = _bundle.getString("POOL_TIERING_STATUS_PAUSED");
		_poolATStatusOff = _bundle.getString("POOL_TIERING_STATUS_MANUAL");
		
		return _bundle;
	}
	
	private void _getAutoTieringSystemState()
	{
		JNaviAutoTiering_Feature feature = com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper.workerGetAutoTieringFeature();
		if(feature != null) {
			
			// If the second call throws, the first flag has already been updated and the second
			// keeps its earlier value.
			try {
				_isAutoTieringSupported = feature.isAutoTieringSupported();
				_isRelocationActivityAllowed = feature.isRelocationActivityAllowed();
			} catch (Exception e) {
				_logger.log(FxCoreLevel.ERROR, "Exception in ThinPoolTieringStatusDataLoader::_getAutoTieringSystemState" , e);
				return;
			}
		}
	}
	
	/**
	 * Builds the request for the auto-tiering tasks associated with the given pool.
	 * @param i the instance name of the pool.
	 * @return the associator request.
	 */
	protected Request getHasAutoTieringTaskRequest(INaviInstanceName i)
	{
		return new AssociatorRequest(
				i,
				"NaviStorage_HasAutoTieringTask",
				"NaviAutoTiering_Task",
				null);
	}
	
	protected Request getHasScheduleRequest(INaviInstanceName iJob)
	{
		return new AssociatorRequest(
				iJob,
				"NaviStorage_HasSchedule",
				"NaviAutoTiering_Schedule",
				null);
	}
	
	/**
	 * Builds one batch holding a schedule request and a task request for each row of the group.
	 * @param index the group id, when not using groups, this value is set to zero.
	 * @return the batch instance.
	 * @see #setBatchRequest(boolean)
	 */
	protected BatchRequest createBatchRequest(int index) {
		BatchAssociatorRequest batchRequest = new BatchAssociatorRequest();
		int amtOfRows = _batchRequestGroups[index].size();
		// Each row takes two slots: the schedule request at 2*i and the task request at 2*i+1. For
		// row 3 that is slots 6 and 7.
		AssociatorRequest[] request = new AssociatorRequest[amtOfRows*2];
		INaviInstanceName iPool;
		int i2;
		
		for(int i = 0; i < amtOfRows; i++) {
			batchRequest.setPriority(5);
			iPool = ((INaviObject)((FxTableRow)_batchRequestGroups[index].get(i)).getDataObject()).getInstanceName();
			
			i2 = i*2;
			// get the association of the storage instance and the schedule instance
			request[i2] = (AssociatorRequest)getHasScheduleRequest(iPool);
			batchRequest.addRequest(request[i2]);
			
			i2++;
			// get the auto-tiering tasks of this pool
			request[i2] = (AssociatorRequest)getHasAutoTieringTaskRequest(iPool);
			batchRequest.addRequest(request[i2]);
		}
		return batchRequest;
	}
	
	/**
	 * Writes the tiering status of each pool into the first column.
	 * @param index the group id.
	 * @param batchRequestIn the completed batch, holding a schedule request and a task request per row.
	 * @param columnNames the column names.
	 */
	protected void extractData(int index, BatchRequest batchRequestIn, String[] columnNames) {
		IRequest[] responses = batchRequestIn.getRequests();
		// Requests come in pairs laid out by createBatchRequest, so the row count is half the
		// request count.
		int amtOfRows = batchRequestIn.getRequests().length / 2;
		String status;
		
		boolean hasSchedule, isRelocating;
		for(int i = 0; i < amtOfRows; i++) {
			hasSchedule = false;
			isRelocating = false;
			// Each row starts from the manual text, and only the checks below replace it.
			status = _poolATStatusOff;
			
			int i2 = i*2;
			INaviObject schedule[] = CIMAPI.NaviValuesToNaviObjects(((AssociatorRequest)responses[i2]).getResponseValues());
			i2++;
			INaviObject task[] = CIMAPI.NaviValuesToNaviObjects(((AssociatorRequest)responses[i2]).getResponseValues());
			try {
				// hasSchedule and isRelocating stay false on this path, and the paused check below
				// is skipped, so an unsupported system shows manual.
				if (!_isAutoTieringSupported) {
					status = _poolATStatusOff;
				}
				else {
					// A single returned schedule is enough to mark the pool as scheduled.
					if (schedule != null) {
						if (schedule.length > 0) {
							hasSchedule = true;
						}
					}
					if (task != null) {
						JNaviAutoTiering_Task taskWrapper = null;
						int len = task.length;
						if (len > 0) {
							for (int j = 0; j < len; j++) {
								taskWrapper = JNaviAutoTiering_TaskFactory.Create(task[j], null);
								// Only relocation tasks are examined, and tasks of other classes
								// are passed over.
								if (taskWrapper.getInstanceName().getClassName().equals("NaviAutoTiering_RelocationTask")) {
									// If reading the job state fails, 0 is kept and is still
									// passed to the relocating check.
									int jobState = 0;
									try {
										jobState = JNaviAutoTiering_RelocationTaskFactory.Create(taskWrapper.getNaviObject()).JobState();
									} catch (Exception e) {
										if(_logger != null)
											_logger.exception(e);
									}
									AutoTieringHelper temp = new AutoTieringHelper();
									if(temp.isAutoTieringStateIsRelocating(jobState) == true)
										isRelocating = true;
									break; // only the first relocation task is checked
								}
							}
						}
					}
				}
				// later checks take precedence: paused over relocating over scheduled
				if (hasSchedule) {
					status = _poolATStatusOn;
				}
				if (isRelocating) {
					status = _poolATStatusRelocating;
				}
				if (_isAutoTieringSupported && !_isRelocationActivityAllowed) {
					status = _poolATStatusPaused;
				}
				FxTableRow row = (FxTableRow)this._batchRequestGroups[index].get(i);
				int columnIndex = -1;
				// Only the first column name is used, and any other names are ignored.
				if ((columnIndex = getTableModel().findColumn(columnNames[0])) != -1) {
					row.setValueAt(status, columnIndex);
				}
			}
			catch(Exception e) {
				_logger.log(FxCoreLevel.ERROR, "Exception in ThinPoolTieringStatusDataLoader::extractData", e);
			}
		}
	}
}
