/*
 * Shows the live state of the thread pool held by the BatchRequestPool service. A text area at the
 * top lists pool sizes, active threads and queue length, and a table below logs each task with how
 * long it took. setActive(true) registers the panel as the pool's state listener and fills in the
 * counts, and setActive(false) unregisters it and empties the table. Each state callback refreshes
 * the counts, then adds a row for state 0 or records the elapsed time for state 1. Both setActive
 * and the count refresh do nothing when the service cannot be found.
 */
package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.services.threadservice.IFxThreadPoolStateListener;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchRequest;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class JNfxThreadPoolDebugPanel extends JPanel implements IFxThreadPoolStateListener
{
	protected JTextArea _text = new JTextArea();
	/**
	 * Platform line separator used in both the counts text and the help text.
	 */
	public static String NEW_LINE = System.getProperty("line.separator");
	protected JNfxTable _table = null;
	protected JNfxTableModel _model = null;
	
	public JNfxThreadPoolDebugPanel()
	{
		// Two equal rows: the counts text on top, the task table with its buttons below.
		this.setLayout(new GridLayout(2,1));
		add(new JScrollPane(_text));
		_model = new JNfxTableModel();
		_model.setHeader(new String[]{"Thread Information", "Time to complete", "Start Time"});
		_table = new JNfxTable();
		_table.setModel(_model);
		// Column 2 holds each row's start time in milliseconds; it is hidden but still read by
		// updateThreadInformation.
		_table.hideColumn(2);
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		
		
		tablePanel.add(new JScrollPane(_table), BorderLayout.CENTER);
		add(tablePanel);
		JPanel tablePanelButtons = new JPanel();
		tablePanel.add(tablePanelButtons, BorderLayout.SOUTH);
		JButton clearTable = new JButton("Clear");
		tablePanelButtons.add(clearTable);
		clearTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Rows of tasks that are still running are dropped as well, so when such a task
				// later finishes it finds no row and is ignored.
				_model.removeAllRows();
			}
		});
		JButton help = new JButton("Help");
		tablePanelButtons.add(help);
		help.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JNfxMessageBox.showMessage(JNfxThreadPoolDebugPanel.this.getHelpString(), "Dialog Help");
			}
		});
	}
	
	/**
	 * Adding and removing the listener must be paired on the same pool; deactivating also drops
	 * all task rows.
	 */
	public void setActive(boolean active)
	{
		BatchRequest.BatchPoolService service = (BatchRequest.BatchPoolService)FxServiceFactory.getService("BatchRequestPool");
		if (service != null)
		{
			if (active)
			{
				service.getPool().addStateListener(this);
				// Fills the counts at once instead of waiting for the first state callback.
				updateThreadCounts();
			}
			else
			{
				service.getPool().removeStateListener(this);
				_model.removeAllRows();	
			}
		}
	}
	
	/**
	 * The counts are refreshed for every state; any state other than 0 or 1 changes nothing in the
	 * table.
	 */
	public void stateChanged(Runnable task, int newState)
	{
		updateThreadCounts();
		if (newState == 0)
		{
			addThreadInformation(task);
		}
		else if (newState == 1)
		{
			updateThreadInformation(task);
		}
	}
	
	protected void addThreadInformation(Runnable task)
	{
		// The task object itself is the key in column 0, and column 1 shows N/A until the task's
		// state 1 arrives.
		_model.addRow(new Object[]{task, "N/A", new Long(System.currentTimeMillis())});
	}
	
	/**
	 * Stores the elapsed time since the task's row was added.
	 * @param task
	 */
	protected void updateThreadInformation(Runnable task)
	{
		// -1 means no row has this task in column 0, for example after Clear. If the start time
		// was 1000 and the time is now 1250, column 1 becomes 250.
		int row = _model.getRow(0, task);
		if (row > -1)
		{
			// The start time is read back by parsing the cell's string form.
			long startTime = Long.parseLong(_model.getValueAt(row, 2).toString());
			long endTime = System.currentTimeMillis();
			_model.updateCell(row, 1, endTime - startTime);
		}
	}
	
	protected void updateThreadCounts()
	{
		BatchRequest.BatchPoolService service = (BatchRequest.BatchPoolService)FxServiceFactory.getService("BatchRequestPool");
		if (service != null)
		{
			FxCoreThreadPool pool = service.getPool();
			
			// Builds the whole text again on each call and replaces the previous contents.
			StringBuffer out = new StringBuffer();
			out.append("Core Thread Size:       " + pool.getCorePoolSize() + " " + NEW_LINE);
			out.append("Max Pool Size:          " +	pool.getMaximumPoolSize() + " " + NEW_LINE);
			out.append("Pool Size:              " + pool.getPoolSize() + " " + NEW_LINE + NEW_LINE);
			out.append("Active Threads:          " + pool.getActiveThreadCount() + " " + NEW_LINE);
			out.append("Thread Waiting (Queue):  " + pool.getQueue().size() + " " + NEW_LINE);
				
			_text.setText(out.toString());
		}
	}

	public String getHelpString()
	{
		StringBuffer out = new StringBuffer();
		out.append("This debug dialog displays information about the batch request thread pool. The top panel")
		   .append(" display information about the pool configuration, active threads, and threads waiting in")
		   .append(" the queue. This panel will update automatically.").append(NEW_LINE).append(NEW_LINE)
		   .append("Core Thread Size:    The number of threads to keep in the pool, even if they are idle.").append(NEW_LINE)
		   .append("Max Pool Size:       The maximum number of threads to allow in the pool.").append(NEW_LINE)
		   .append("Pool Size:           Number of thread currently in pool. ").append(NEW_LINE)
		   .append("Active Threads:      Number of threads currently running.").append(NEW_LINE)
		   .append("Threads Waiting:     Number of threads waiting in the queue.").append(NEW_LINE).append(NEW_LINE)
		   .append("Since the batch request pool defaults to only 5 threads the only interesting information in this")
		   .append(" panel is the active and waiting threads. ")
		   .append(" These values are more important when a large request is being made. ")
		   .append("The bottom panel outputs thread information as they execute and the information will remain until cleared. ")
		   .append(NEW_LINE).append(NEW_LINE)
		   .append("The information from left to Right").append(NEW_LINE)
		   .append("1. Request Type").append(NEW_LINE)
		   .append("2. Number of request in the batch request").append(NEW_LINE)
		   .append("3. Priority of the request (if it will cut in front) Max 10 Lowest 1").append(NEW_LINE)
		   .append("4. Association type (Used on for association request)").append(NEW_LINE)
		   .append("");
		return(out.toString());
	}
}
