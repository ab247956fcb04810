/*
 * Shows the progress of an SP collection run by a CapSpcCollector in a dialog. The constructor
 * subscribes to the collector's events and builds one status panel for each SpCollectorControl
 * entry. It then hands the dialog to the owner main report window. Each CollectorInfo listens to
 * its SP's state machine for progress and messages, and registers a Logger under the SP's IP so
 * that log lines appear in its StatusPane. The Cancel button and the window close both feed a
 * JobAbortEvent back to the collector, and a processor-end event from the collector disposes the
 * dialog on the Swing event thread.
 */
package cap.profiles;

import cap.CapMainReport;

import com.emc.clariion.collectors.spcollect.AbsSPCStateMachine;
import com.emc.clariion.collectors.spcollect.CapSpcCollector;
import com.emc.clariion.collectors.spcollect.SpCollectorControl;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StatusPane;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/** 
 * persistent dialog to track spcollecting.
 */

public class CapProfileSpcMonitor extends JDialog
{
    // main panel
    private JPanel _topPanel = null;
    /**
     * Supplies the per-SP settings and receives the abort events raised by cancel().
     */
    private CapSpcCollector _collector = null;
    /**
     * Gets one entry per SP panel, added by makeSpCollectPanel; close() walks it to release each
     * SP's logger.
     */
    private Vector<CollectorInfo>  _collectorInfo = new Vector<CollectorInfo>();
	
    /**
     * constructor
     * @param owner
     * @param collector
     */
    public CapProfileSpcMonitor(JFrame owner, CapSpcCollector collector){
        super(owner);
        try {
              // Sets the look and feel for the whole application before any component here is
              // built; a failure is only printed, and construction goes on.
              UIManager.setLookAndFeel(
              UIManager.getSystemLookAndFeelClassName());
              setDefaultLookAndFeelDecorated(true);
        } catch (Exception e) { e.printStackTrace(); }

        //close the dialog when the collection ends, cancel it on errors
        _collector = collector;
        // The collector's own events decide the dialog's life: a processor end disposes it, and an
        // error is turned into an abort.
        _collector.addEventListener(new ISVCEventListener() { 
        	public void eventOccurred(SVCEvent event) {
                if (event instanceof JobProcessorEndEvent)
                	close();
                else if (event instanceof JobErrorEvent) 
                	cancel();
            }
        });
        makePanel(collector.getSettings());
        // Window-close clicks therefore do not hide the dialog; they reach windowClosing, and the
        // dialog is disposed only through close().
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
        //the owner is expected to be the main report window
        ((CapMainReport)getOwner()).overlayDisplayPane(this);

        //closing this window will cancel the collection
        addWindowListener(new WindowAdapter() {
        	// Closing only requests an abort, so the dialog stays up until the collector reports
        	// its end.
        	public void windowClosing(WindowEvent e) {
				cancel();
			}
        });
	}
	
	/** 
	 * make up the panel
	 * @param settings
	 */
    private void makePanel(Vector settings)
    {
        setTitle("Run SPCollects..");
		Container container = getContentPane();
        container.setLayout(new BorderLayout());

        //add a main panel
        _topPanel = new JPanel();
        // The row holds each SP's label and IP field, then the Cancel button, which is added last
        // and so sits at the end.
        _topPanel.setLayout(new BoxLayout(_topPanel, BoxLayout.LINE_AXIS));
		container.add(_topPanel, BorderLayout.NORTH);
		JComponent midPanel=null;
        // With one settings entry there is a single panel labelled SP A; with two, a split pane
        // shows SP A on the left and SP B on the right.
        switch (settings.size())
        {
        case 1:
            SpCollectorControl settings1 = (SpCollectorControl)settings.get(0);
            midPanel=makeSpCollectPanel("SP A:", settings1);
			break;
		case 2:     
            //add first SP's settings
            settings1 = (SpCollectorControl)settings.get(0);
            // Order matters: each call also appends its label and IP field to _topPanel, so SP A's
            // fields come before SP B's.
            JPanel panel1 = makeSpCollectPanel("SP A:", settings1);

            SpCollectorControl settings2 = (SpCollectorControl)settings.get(1);
            JPanel panel2 = makeSpCollectPanel("SP B:", settings2);

			JSplitPane splitPanel = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT, panel1, panel2);
            // A weight of 0.5 gives each side half of any extra width.
            splitPanel.setResizeWeight(0.5);
            splitPanel.setOneTouchExpandable(true);
			midPanel=splitPanel;
			break;
		}

		container.add(midPanel, BorderLayout.CENTER);


        //add a cancel button
        JButton cancelButton = new JButton("Cancel");

        cancelButton.addActionListener(
            new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
					cancel();
                }
            });

        cancelButton.setEnabled(true);

        //add buttons
        _topPanel.add(cancelButton);

        //resize it
        pack();
	}

     
    /**
     * cancel the collection
     */
	private void cancel()
	{
        // The dialog is the event's source, and the message names the collector's description; the
        // collector handles the abort like any other event it receives.
        JobEvent event = new JobAbortEvent(this," Cancel "+ _collector.getDescription() +" happened !!");       
        _collector.eventOccurred(event);
		
	}
	
    public void showProgressDialog()
    {
        setVisible(true);
    }
    
    public void close()
    {
		// Deferred to the event thread because the collector's listener may call close() from
		// another thread.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				try {
					// Each SP's logger is released before the window is disposed.
					int count = _collectorInfo.size();
					for (int i=0; i<count;i++)
					{
						CollectorInfo info = _collectorInfo.get(i);
						info.close();
					}
					setVisible(false);
					dispose();
				} catch (Exception e) {
					Logger.report(e);
				}
			}
		});
    }


    /**
     * makes the status panel for each SP.
     * @param text
     * @param settings
     * @return
     */
	
	public JPanel makeSpCollectPanel(String text, SpCollectorControl settings) {

		// Building the CollectorInfo registers its logger and subscribes to its state machine as
		// side effects.
		CollectorInfo info = new CollectorInfo(settings);
		_collectorInfo.add(info);
		
		
		
		// add labels and text fields.
		JLabel labelA = new JLabel(text);
		_topPanel.add(labelA);

		JTextField spAIpTextField = new JTextField(15);
		spAIpTextField.setEditable(false);
		// The read-only field shows the IP returned by getSpAIp for these settings.
		spAIpTextField.setText(info.__ip);
		_topPanel.add(Box.createHorizontalStrut(5));
		_topPanel.add(spAIpTextField);

		_topPanel.add(Box.createHorizontalStrut(10));

		//add the progressBar + statuspane
		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(new BorderLayout());
		statusPanel.add(info.__progressBar, java.awt.BorderLayout.NORTH);
		statusPanel.add(info.__statusPane, java.awt.BorderLayout.CENTER);
		statusPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		return statusPanel;
	}
	
	private class CollectorInfo
	{
		 /**
		  * Also the key under which this SP's Logger is registered and later removed.
		  */
		 public String __ip;
		public JProgressBar __progressBar = new JProgressBar();
		public StatusPane   __statusPane = new StatusPane();
		public Logger __logger = new Logger();
		public AbsSPCStateMachine __spSm;
		public SpCollectorControl __settings;
		
		public CollectorInfo(SpCollectorControl settings){
			__settings = settings;
			__ip = settings.getSpAIp();
			__spSm = settings.getSm();
			// Without a state machine there are no progress events, but the logger is still
			// registered, so messages still reach the pane.
			if (__spSm !=null)
			{
				// Range 0 to 100, so a progress value of 40 fills 40 percent of the bar.
				__progressBar.setMaximum(100);
				__progressBar.setValue(0);
				__spSm.addEventListener(new ISVCEventListener(){
					public void eventOccurred(SVCEvent event) {
						if (event instanceof JobProcessorStartEvent) 
							_onProcessorStart((JobProcessorStartEvent) event);
						else if (event instanceof JobStartEvent)
							_onJobStart((JobStartEvent) event);
						else if (event instanceof JobProcessorEndEvent)
							_onProcessorEnd((JobProcessorEndEvent) event);
						else if (event instanceof JobEndEvent)
							_onJobEnd((JobEndEvent) event);
						else if (event instanceof JobUpdateEvent)
							_onUpdates((JobUpdateEvent) event);
						else if (event instanceof JobErrorEvent)
							_onErrors((JobErrorEvent) event);
						else if (event instanceof JobVetoableEvent)
							_onVetos((JobVetoableEvent) event);
					}
				});
			}
			Logger.registerLogger(__ip, __logger);
			__logger.addStatusPane(__statusPane);
		}
		


    private void _onJobStart(JobStartEvent event)
    {
    	
    }
    private void _onJobEnd(JobEndEvent event)
    {
    	
    }
    private void _onProcessorStart(JobUpdateEvent event)
    {
    	
    }
    private void _onProcessorEnd(JobUpdateEvent event)
    {
    	// Inside CollectorInfo this resolves to CollectorInfo.close(), so it only releases this
    	// SP's logger; the dialog itself closes on the collector's event.
    	close();
    }  
    /**
     * Holds the last reported progress, because the bar is only refreshed when report() runs.
     */
    private int __progress = 0;
    private void _onUpdates(JobUpdateEvent event)
    {
        // Either named object may be missing; an update with progress but no message is stored,
        // and the bar shows it with the next message.
        Integer progress = (Integer)event.getNamedObject("JobAdapter.Progress");
        if (progress != null)
            __progress = progress.intValue();
        String msg = (String)event.getNamedObject("JobAdapter.UpdateMessage");
        if (msg != null)
        	report(msg);
    }
    private void _onErrors(JobErrorEvent event)
    {
    	close();
    }
    private void _onVetos(JobVetoableEvent event)
    {
    	
    }
	
        public void report( final String msg ) {
            // Prefixes the current time, giving "time: msg"; a null message refreshes only the
            // bar.
            final String tm = ((msg != null) ? utils.getCurrentTime() + ": " + msg: null);
            // Swing is touched directly on the event thread and deferred otherwise; the deferred
            // runnable reads __progress when it runs, so it may show a newer value.
            if(SwingUtilities.isEventDispatchThread()) {
                __progressBar.setValue(__progress);
                if(tm != null) {
                    __statusPane.report(tm);
                }
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                      public void run() { 
                        __progressBar.setValue(__progress);
                        if(tm != null) {
                            __statusPane.report(tm);
                        }
                      }
                });
            }
        }

	public void close(){
		try{
			// May run twice, once from _onProcessorEnd and once from the dialog's close(); any
			// exception is logged, not thrown.
			Logger.unRegisterLogger(__ip);
			__logger.removeStatusPane(__statusPane);
			}
			catch (Exception e)
			{
				Logger.report(e);
			}
    }
	 	
	}
}
