/*
 * Wizard page that shows a wrapped header text above a progress panel and, the first time it is
 * displayed, runs the report progress items as child jobs of one job processor while listening to
 * that processor's events. updateDisplay gives the data model's item models to both the panel and
 * a new processor, registers this page as listener, starts it and leaves only Cancel enabled.
 * eventOccurred stops the processor when a child job ends with a status other than 2. It enables
 * Finish when the processor ends with status 2. onDestroy terminates a processor that is still
 * held.
 */
package com.emc.navisphere.service.SystemReports.wizard;

import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobChildUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemsPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.AbstractList;
import java.util.Collection;

import javax.swing.BorderFactory;

public class ProgressStep extends JNfxWizardStep implements ISVCEventListener {

	private static final long serialVersionUID = 80677663953903581L;
	
    private static final String RSC_PROGRESS_HEADER ="PROGRESS_STEP_HEADER";
    
	private ProgressItemsPanel progressItemsPanel;
	/**
	 * Guards against creating and starting a second processor when updateDisplay is called again
	 * for the same page.
	 */
	private boolean hasStartedItemProcessing = false;
	/**
	 * Set by the first updateDisplay and cleared by onDestroy; eventOccurred uses it to stop the
	 * run and to read the final status.
	 */
	private IAbstractJob progressItemProcessor = null;
	
	protected void jbInit() throws Exception {
	    JNfxResourceManager rsrcMgr = getDataModel().getResources();

	    // The header is a text area styled to read as a label: no border, highlighter or
	    // background, not editable, wrapped at word boundaries.
	    FxTextArea taProgressHeader = 
            new FxTextArea(rsrcMgr.getString(RSC_PROGRESS_HEADER));
	    taProgressHeader.setBorder(null);
	    taProgressHeader.setHighlighter(null);
	    taProgressHeader.setOpaque(false);
	    taProgressHeader.setFont(getFont());
	    taProgressHeader.setEditable(false);
	    taProgressHeader.setLineWrap(true);
	    taProgressHeader.setWrapStyleWord(true);

		
		progressItemsPanel = new ProgressItemsPanel();
		progressItemsPanel.setOpaque(false);
		progressItemsPanel.setBorder(BorderFactory.createEtchedBorder());
		
		setLayout(new GridBagLayout());
		
		GridBagConstraints progressHeaderGbc = new GridBagConstraints();
		progressHeaderGbc.anchor = GridBagConstraints.PAGE_START;
		progressHeaderGbc.fill = GridBagConstraints.HORIZONTAL;
		// With weighty 0 the header keeps its preferred height, and the panel (weighty 1) takes
		// all remaining vertical space.
		progressHeaderGbc.weightx = 1.;
		progressHeaderGbc.weighty = 0.;
		// Rows 1 and 2 stack the header above the panel; only the panel, as the last row, gets a
		// bottom inset.
		progressHeaderGbc.gridy = 1;
		progressHeaderGbc.insets.top = 10;
		progressHeaderGbc.insets.left = 10;
		progressHeaderGbc.insets.right = 10;
		
		add(taProgressHeader, progressHeaderGbc);
		
		GridBagConstraints progressPanelGbc = new GridBagConstraints();
		progressPanelGbc.anchor = GridBagConstraints.PAGE_START;
		progressPanelGbc.fill = GridBagConstraints.BOTH;
		progressPanelGbc.weightx = 1.;
		progressPanelGbc.weighty = 1.;
		progressPanelGbc.gridy = 2;
		progressPanelGbc.insets.top = 10;
		progressPanelGbc.insets.left = 10;
		progressPanelGbc.insets.right = 10;
		progressPanelGbc.insets.bottom = 10;
		
		add(progressItemsPanel, progressPanelGbc);
		
		setOpaque(false);
		
		validate();
	}

	public void updateDataModel(boolean value) {
		// no-op
	}

	public void updateDisplay() {
		final SystemReportsWizardData dm =
			(SystemReportsWizardData) getDataModel();

		// Processing starts only on the first call; later calls (e.g. after Finish) start nothing.
		if (hasStartedItemProcessing == false) {
			// The same collection goes to the panel and the processor, so the panel shows exactly
			// the items being run.
			Collection progressItemModels = dm.getProgressItemModels();
			progressItemsPanel.setProgressItemModels(progressItemModels);
			
			progressItemProcessor = new ProgressItemProcessor(progressItemModels);
			progressItemProcessor.addEventListener(this);
			progressItemProcessor.start();
			
			hasStartedItemProcessing = true;
		}
		
		// Runs on every call, so each time the page is shown Back, Next and Finish are off; only
		// eventOccurred turns Finish back on.
		WizardNavigator wizardNavigator = dm.getWizardNavigator();
		wizardNavigator.setBackEnabled(false);
		wizardNavigator.setNextEnabled(false);
		wizardNavigator.setFinishEnabled(false);
		wizardNavigator.setCancelEnabled(true);
	}

	@Override
	public void onDestroy() {
		if (progressItemProcessor != null) {
			// Nulled after terminating so a repeated onDestroy does nothing.
			progressItemProcessor.terminate(null);
			progressItemProcessor = null;
		}
		
		super.onDestroy();		
	}

	public void eventOccurred(SVCEvent event) {
		// stop the whole processor as soon as a child job ends without status 2
		if (event instanceof JobChildUpdateEvent) {
			Object obj = event.getRelatedObject(0);
			if (obj != null && obj instanceof JobEndEvent) {
				JobEndEvent jobEndEvent =(JobEndEvent)obj;
				int status = jobEndEvent.getJob().getStatus();
				if (status != 2) {
					progressItemProcessor.terminate(null);
					// Forcing status -1 means the later JobProcessorEndEvent check sees a value
					// other than 2, so Finish stays disabled after a failed child.
					progressItemProcessor.setStatus(-1);
				}
			}
		}
		
		if (event instanceof JobProcessorEndEvent) {
			// Finish is offered only when the whole run ended with status 2; otherwise the user is
			// left with Cancel.
			if (progressItemProcessor.getStatus() == 2) {
				setFinishButton(true);
			}
		}
	}
	
	/**
	 * Finish and Cancel are always set to opposite states: enabling Finish disables Cancel.
	 */
	protected void setFinishButton(boolean enabled) {
		WizardNavigator wizardNavigator = getDataModel().getWizardNavigator();
		wizardNavigator.setFinishEnabled(enabled);
		wizardNavigator.setCancelEnabled(!enabled);
	}
	
	private static class ProgressItemProcessor extends JobProcessor {
		/**
		 * The collection is cast to AbstractList, so a caller must pass a list of that type or
		 * construction throws ClassCastException.
		 */
		public ProgressItemProcessor(Collection<ProgressItemTask> progressItemTasks) {
			super(	"ProgressItemProcessor",
					1,
					false,
					(AbstractList) progressItemTasks,
					false,
					null);
			// Child job events are forwarded to listeners, which is how eventOccurred receives the
			// JobChildUpdateEvent for each child.
			setForwardChildEvents(true);
		}
	}
}
