/*
 * Shows the wizard's shared results document in a read-only, transparent text pane inside a
 * bevelled scroll pane, with a continue message beneath it. jbInit takes the document and resource
 * manager from the data model. updateDisplay then switches the Finish button and that message
 * according to whether the wizard panel is processing Finish.
 */
package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;

public class JNfxWizardResultsPage extends JNfxWizardStep {

    JLabel _continueText = new JLabel();
    JTextPane _textPane = new JTextPane();
	JScrollPane _scrollPane = new JScrollPane(_textPane);
	JNfxResourceManager _rscMgr = null;

    BorderLayout layout              = new BorderLayout();
	   
	protected void jbInit() {
		setLayout(layout);

        WizardData data = getDataModel();
        _rscMgr = data.getResources();
	    _textPane.setStyledDocument(data.getResultsDocument());
        _textPane.setOpaque(false);

	    _textPane.setEditable(false);
	    _scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        _continueText.setText(_rscMgr.getString("TO_FINISH_MESSAGE"));

	    layout.setVgap(20);
	    setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
	    this.add(_scrollPane, BorderLayout.CENTER);
        this.add(_continueText, BorderLayout.SOUTH);
	}

	public void updateDisplay() {
		// Moving the caret to the start scrolls the view back to the first result.
		_textPane.setCaretPosition(0);
		JNfxWizardResultsDocument doc = getDataModel().getResultsDocument();

		// While Finish is being processed, the results text is cleared, Finish is disabled and the
		// continue message is hidden; otherwise both are shown again.
		if(getWizardPanel().isProcessingFinishButton()) {
			try {
				// Clears every character through the base document remove, not through removeAt,
				// so the entry list is not touched.
				doc.remove(0, doc.getLength());
			}			
			catch(BadLocationException ble) {}

			getDataModel().getWizardNavigator().setFinishEnabled(false);
			_continueText.setVisible(false);
		}
		else {
			getDataModel().getWizardNavigator().setFinishEnabled(true);
			_continueText.setVisible(true);
		}
	}

    public void updateDataModel(boolean isTransitioningPages) {
    }

	public String getNext(boolean finish) {
		return super.getNext(finish);
	}

	public void onFinishTask() {
		setCloseOnFinish(true);
	}
}
