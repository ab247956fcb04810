/*
 * Provides a dialog tab that reports whether the subsystem has a power-supply upgrade in progress.
 * initialize shows an initial message. loadData queries the subsystem and reduces the answer to
 * one of three results. updateView swaps in a status label with an icon and a last-refreshed time,
 * then starts a 15-second Swing timer. Each timer tick runs loadData in a background worker and
 * passes its result back to updateView. unInitialize sets a flag and stops the timer so that no
 * further refreshes are scheduled.
 */
package com.emc.navisphere.service.svccommon.frumon.client;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.Timer;

public class PsuStatusPanel extends FxView implements IFxTabView
{
	/**
	 * ERROR covers any exception thrown by the subsystem query.
	 */
	private enum PsuCheckResult {HAS_PSU, NO_PSU, ERROR};

	private JEV_Subsystem _subSys = null;
	private JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
	private IFxCoreLogger _logger  = FxCoreLogManager.getCoreLogger(PsuStatusPanel.this);
	private JLabel _psuStatusLbl = null; 
	private FirmwareStatusDialog.LastRefreshedLabel _lastRefreshLbl = null;
	private Box _psuStatusPanel = null;
	private Icon _infoIcon = null;
	private Icon _errorIcon = null;
	
	private Timer _timer = null;
	/**
	 * Checked by _timerTask so that no timer is started once the view has been uninitialized.
	 */
	private boolean _uninitialized = false;
	/**
	 * Refresh period in milliseconds for the Swing timer.
	 */
	private final static int REFRESH_INTERVAL = 15 * 1000;
	
	public PsuStatusPanel(JEV_Subsystem subSys) 
	{
		_subSys = subSys;
	}

	
	public void initialize()
	{
		super.initialize();
		_uninitialized = false;
		setLayout(new BorderLayout());

		JLabel lbl = new JLabel(_rscMgr.getString("FRUMON_INIT_MESSAGE"));
		add(lbl, BorderLayout.NORTH);

		// The status components are built here but are shown only from the first updateView
		// onward.
		_initPsuStatusPanel();
		
	}
	
	
	
	private void _initPsuStatusPanel()
	{
		_infoIcon = _rscMgr.getIcon("INFO_ICON");
		_errorIcon = _rscMgr.getIcon("FRUMON_UPDATE_ERROR_ICON_16_1");

		_psuStatusLbl = new JLabel("", JLabel.LEFT); //$NON-NLS-1$
		_lastRefreshLbl = new FirmwareStatusDialog.LastRefreshedLabel();

		_psuStatusPanel = new Box(BoxLayout.Y_AXIS);
		_psuStatusPanel.add(_psuStatusLbl);
		_psuStatusPanel.add(Box.createRigidArea(new Dimension(0,5)));
		_psuStatusPanel.add(_lastRefreshLbl);
	}
  

	public Object loadData()
	{
		Object psuCheckResult;
		try
		{
			// Every failure is reduced to ERROR, so the caller always gets a PsuCheckResult and
			// never an exception.
			psuCheckResult = _subSys.IsPSUpgradeInProgress()?
								PsuCheckResult.HAS_PSU : PsuCheckResult.NO_PSU;
		}
		catch (Exception ex)
		{
			_logger.exception(ex);
			psuCheckResult = PsuCheckResult.ERROR;
		}
		
		_logger.log(FxCoreLevel.INFO, "Power Supply Check Results: " + psuCheckResult);
		return psuCheckResult;
	}
	
	
	protected void updateView(Object data) 
	{
		// Any other data, including null, leaves the display as it is, although the timer is still
		// started below.
		if ((data != null) && (data instanceof PsuCheckResult))
		{
			PsuCheckResult psuStatus = (PsuCheckResult)data;
			
			if (psuStatus == PsuCheckResult.HAS_PSU)
			{
				_psuStatusLbl.setText(_rscMgr.getString("PSU_STATUS_UPGRADING"));
				_psuStatusLbl.setIcon(_infoIcon);
			}
			else if (psuStatus == PsuCheckResult.NO_PSU)
			{
				_psuStatusLbl.setText(_rscMgr.getString("PSU_STATUS_NO_UPGRADING"));
				_psuStatusLbl.setIcon(_infoIcon);
			}
			else
			{
				_psuStatusLbl.setText(_rscMgr.getString("PSU_STATUS_ERROR"));
				_psuStatusLbl.setIcon(_errorIcon);
			}
			
			_lastRefreshLbl.updateToLatestTime();
			
			// Display the components in the psuStatus panel
			removeAll();
			// removeAll has already dropped the initial message label, so only the status panel
			// remains.
			add(_psuStatusPanel, BorderLayout.NORTH);
		}
		
		// Called on every update; it returns early while a timer is running, so repeated refreshes
		// share a single timer.
		_timerTask();
	}
		

	/**
	 * The tab dialog callbacks are intentionally empty because this tab has nothing to apply,
	 * cancel or refresh on demand.
	 */
	public void apply() {}
	public void cancel() {}
	public void customButton(String arg0) {}
	public void ok() {}
	public void refresh(){}
	public void setTabbedDialog(FxTabbedDialogView arg0) {}




	private void _timerTask()
	{
		if(_uninitialized || (_timer != null && _timer.isRunning()))
		{
			return;
		}
		
		// javax.swing.Timer repeats by default, so this listener fires every REFRESH_INTERVAL
		// until the timer is stopped.
		_timer = new Timer(REFRESH_INTERVAL, new ActionListener(){

			public void actionPerformed(ActionEvent e)
			{
				(new FxCoreSwingWorker("PsuStatus:RetrievePsuStatus") {
					public Object doInBackground() 
					{
						// The subsystem query runs in the worker's doInBackground rather than
						// directly in the timer callback.
						return PsuStatusPanel.this.loadData();
					}
						
					public void done()
					{
						PsuStatusPanel.this.updateView(getObject());
					}
				}).execute();		
			}
			
		});
		_timer.start();				
	}


	private void _stopTimer()
	{
		if(_timer != null && _timer.isRunning())
		{
			_timer.stop();
		}
	}


	public void unInitialize()
	{
		// The flag is set before the timer is stopped, so a worker that finishes later reaches
		// _timerTask and returns without starting a new timer.
		_uninitialized = true;
		_stopTimer();
		super.unInitialize();
	}

	
	
}
