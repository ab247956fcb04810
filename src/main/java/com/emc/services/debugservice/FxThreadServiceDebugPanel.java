/*
 * Shows live figures for the request thread pool in a debug panel: a text summary of pool sizes on
 * top and a table of queued and running requests below. The panel builds its UI and registers
 * itself as a pool state listener only when the thread service is found, and undoes both in
 * unInitialize. Each stateChanged callback rewrites the summary, adds a table row when a request
 * is queued, and fills in its elapsed time when that request starts executing. Start times are
 * stored in the model as raw milliseconds, and a custom table renders only that column as a clock
 * time.
 */
package com.emc.services.debugservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreThreadPool;
import com.emc.core.services.threadservice.IFxThreadPoolStateListener;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public final class FxThreadServiceDebugPanel extends FxPanel implements IFxThreadPoolStateListener, IFxDebugPanel 
{
	private FxTextArea _text = new FxTextArea();
	private static final String NEW_LINE = System.getProperty("line.separator");
	private FxDefaultTable _table = null;
	private FxDefaultTableModel _model = null;
	
	private void init()
	{
		// Two rows of equal height: the pool summary text on top, and the request table with its
		// buttons below.
		setLayout(new GridLayout(2, 1));
		add(new FxScrollPane(_text));
		// Column order matters: column 0 holds the request object, column 1 the elapsed time, and
		// column 2 the start time in milliseconds, which DateRenderer formats.
		_model = new FxDefaultTableModel(new String[]{"Thread Information", "Time to complete", "Start Time"});
		_table = new FxThreadDisplayTable(false);
		_table.setModel(_model);
		
		FxPanel panel = new FxPanel(new BorderLayout());
		panel.add(new FxScrollPane(_table), BorderLayout.CENTER);
		add(panel);
		
		FxPanel helpPane = new FxPanel();
		panel.add(helpPane, BorderLayout.SOUTH);
		
		FxButton clear = new FxButton("Clear");
		helpPane.add(clear);
		clear.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// Clear empties only the table, and the summary text is rewritten on the next
				// state notification.
				_model.clear();
			}
		});
		
		FxButton help = new FxButton("Help");
		helpPane.add(help);
		help.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				// 1 = information message
				FxOptionPane.showMessageDialog(getHelpString(),
								"Dialog Help",
								1);
			}
		});
	}

	@Override
	public void initialize()
	{
		super.initialize();
		
		IFxThreadService service = (IFxThreadService)FxServiceFactory.getService(
									"ThreadService");
		
		// Without the thread service nothing is built or registered, so the panel stays empty.
		if(service != null)
		{
			// init must run before addStateListener, because stateChanged writes to _model and a
			// notification that arrived first would find it unset; updateThreadCounts then fills
			// the summary without waiting for the first event.
			init();
			service.addStateListener(this);
			updateThreadCounts();
		}
	}

	@Override
	public void unInitialize()
	{
		super.unInitialize();
	
		IFxThreadService service = (IFxThreadService)FxServiceFactory.getService(
										"ThreadService");	
		if(service != null)
		{
			// Dropping the components and model rows lets a later initialize call rebuild from
			// scratch instead of adding a second set.
			removeAll();
			service.removeStateListener(this);
			_model.clear();
		}
	}

	@Override
	public String getName()
	{
		return "ThreadService";
	}

	/**
	 * Synchronized so that notifications from several pool threads update the summary and table
	 * one at a time; any state other than 0 or 1 only refreshes the summary.
	 */
	public synchronized void stateChanged(Runnable request, int state)
	{
		updateThreadCounts();
		
		// 0: request added, 1: request executing
		if(state == 0)
		{
			addThreadInformation(request);
		}
		else if(state == 1)
		{
			updateThreadInformation(request);
		}
	}

	private void addThreadInformation(Runnable request)
	{
		// The start time is kept as a Long in column 2, and column 1 shows N/A until the request
		// starts executing.
		long t = System.currentTimeMillis();
		_model.addRow(new Object[] {request, "N/A", t});
		_model.fireTableDataChanged();
	}

	private void updateThreadInformation(Runnable request)
	{
		// Asks the model for the row matching this request, passing column 0, which is where
		// addThreadInformation stored the request object.
		FxTableRow row = _model.getRow(0, request);
		if(row != null)
		{
			// Replaces the request object with its string form as of the moment execution began.
			row.setValueAt(request.toString(), 0);
			
			try
			{
				// The start time goes through toString and back to a long, and elapse is the
				// milliseconds between queueing and the executing notification: a request added at
				// 1000 that starts executing at 1250 shows 250. A failure here is logged, and the
				// row then keeps only the column 0 change.
				long time = Long.parseLong(row.getValueAt(2).toString());
				long elapse = System.currentTimeMillis() - time;
				row.setValueAt(elapse, 1);
				_model.fireTableDataChanged();
			}
			catch(Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}
	}

	private void updateThreadCounts()
	{
		IFxThreadService service = (IFxThreadService)FxServiceFactory.getService(
										"ThreadService");	
		
		// Counts come only from an FxCoreThreadPool, so any other service implementation leaves
		// the text as it was.
		if(service instanceof FxCoreThreadPool)
		{
			FxCoreThreadPool pool = (FxCoreThreadPool)service;
			StringBuffer sb = new StringBuffer();
			
			sb.append("Core Thread Size:       " + pool.getCorePoolSize() + " " + NEW_LINE);
			sb.append("Max Pool Size:          " + pool.getMaximumPoolSize() + " " + NEW_LINE);
			// The double line break separates the pool configuration from the activity figures.
			sb.append("Pool Size:              " + pool.getPoolSize() + " " + NEW_LINE + NEW_LINE);
			sb.append("Active Threads:          " + pool.getActiveThreadCount() + " " + NEW_LINE);
			sb.append("Thread Waiting (Queue):  " + pool.getQueue().size() + " " + NEW_LINE);
			
			_text.setText(sb.toString());
		}
	}

	private String getHelpString()
	{
		StringBuilder str = new StringBuilder();
		
		// The text is wrapped in html tags so that the option pane renders it as HTML.
		str.append("<html>This debug dialog displays information about the batch request thread pool. ")
		   .append(NEW_LINE)
		   .append("The top panel display information about the pool configuration, active threads, ")
		   .append(NEW_LINE)
		   .append("and threads waiting in the queue. ")
		   .append("This panel will update automatically.").append(NEW_LINE)
		   .append(NEW_LINE)
		   .append("Core Thread Size:    The number of threads to keep in the pool, even if they are idle.")
		   .append(NEW_LINE)
		   .append("Max Pool Size:       The maximum number of threads to allow in the pool.")
		   .append(NEW_LINE)
		   .append("Pool Size:           Number of thread currently in pool. ")
		   .append(NEW_LINE)
		   .append("Active Threads:      Number of threads currently running.")
		   .append(NEW_LINE)
		   .append("Threads Waiting:     Number of threads waiting in the queue.")
		   .append(NEW_LINE)
		   .append(NEW_LINE)
		   .append("Since the batch request pool defaults to only 5 threads the only interesting ")
		   .append(NEW_LINE)
		   .append("information in this panel is the active and waiting threads. ")
		   .append(NEW_LINE)
		   .append(" These values are more important when a large request is being made. ")
		   .append(NEW_LINE)
		   .append("The bottom panel outputs thread information as they execute and the information ")
		   .append(NEW_LINE)
		   .append("will remain until cleared. ")
		   .append(NEW_LINE)
		   .append(NEW_LINE)
		   .append("The information from left to Right")
		   .append(NEW_LINE)
		   .append("1. Request Type")
		   .append(NEW_LINE)
		   .append("2. Number of request in the batch request")
		   .append(NEW_LINE)
		   .append("3. Priority of the request (if it will cut in front) Max 10 Lowest 1")
		   .append(NEW_LINE)
		   .append("4. Association type (Used on for association request)")
		   .append(NEW_LINE)
		   .append("</html>");
		
		return str.toString();
	}
	
	private static final class DateRenderer extends DefaultTableCellRenderer 
	{
	    @Override
	    public void setValue(Object value) 
	    {
	    	// Only Long values, which are the start times, are formatted as hour, minute and
	    	// second; every other value is set as text directly.
	    	if(value instanceof Long)
	    	{
	    		SimpleDateFormat sdf = new SimpleDateFormat();
	    		sdf.applyPattern("HH:mm:ss");
	    		value = sdf.format(value);
	    	}
	    	setText((String)value);
	    }
	}
	
	private final class FxThreadDisplayTable extends FxDefaultTable
	{
		private static final long serialVersionUID = 17703748L;
		private DateRenderer dateRenderer = new DateRenderer();

		public FxThreadDisplayTable(boolean filterRows)
		{
			super(filterRows);
			
		}
		
		@Override
		public TableCellRenderer getCellRenderer(int row, int column)
		{
			// Only column 2 uses the date renderer, and each call returns the same shared
			// instance.
			if(column == 2)
			{
				return dateRenderer; 
			}
			else
			{
				return super.getCellRenderer(row, column);
			}
		}
	}
}
