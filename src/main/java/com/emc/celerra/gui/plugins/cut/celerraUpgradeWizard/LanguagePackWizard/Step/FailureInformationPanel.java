package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.Step;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.LanguagePackageTask;
import com.emc.celerra.gui.plugins.cut.common.MessagePane;
import com.emc.celerra.jaxb.MessageType;
import com.emc.celerra.util.MessageUtil;
import com.emc.nas.ccmd.common.MessageInstanceInterface;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * This class is the error information panel shows on
 * {@code InstallPackageStep}. When the installation fails, this panel
 * will show to the status bellow the progress panels.
 */
public class FailureInformationPanel extends JPanel
    implements IUpdateGUIListener{
    private MessagePane         _messagePane;
    private JButton             _retryButton;
    private JScrollPane         _scrollPane;


    /**
     * Constructor of the UI.
     * @param retryButtonText   
     *         The text of the retry button.
     * @param retryAction
     *         The action performed on the retry button, could be null.
     */
    public FailureInformationPanel(final String retryButtonText,
                                   final ActionListener retryAction) {
        // Visibility doubles as the error flag read by hasError, so the panel starts hidden,
        // meaning no error.
        _hideInformation();

        _scrollPane = new JScrollPane();
        _scrollPane.setHorizontalScrollBarPolicy(
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        JPanel scrollPaneControer = new JPanel(new BorderLayout());
        scrollPaneControer.add(_scrollPane, BorderLayout.CENTER);
        scrollPaneControer.setBorder(BorderFactory.createEtchedBorder());

        this.setLayout(new BorderLayout());
        this.add(scrollPaneControer,BorderLayout.CENTER);
        // The MessagePanel constructor assigns _messagePane. It must run before any message is
        // shown, or _showInformation would hit a null pane.
        _scrollPane.getViewport().add(new MessagePanel());
        
        _retryButton = new JButton(retryButtonText);
        // A null action is allowed. The button is still created and can be shown, but clicking it
        // does nothing.
        if (retryAction != null) {
            _retryButton.addActionListener(retryAction);
        }

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        buttonPanel.add(_retryButton);
        
        this.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Update the information of this panel using {@code MessageInstance}.
     */
    public void updateInformation(MessageInstanceInterface msg){
        if (msg != null) {
            updateMessage(MessageUtil.convertCCMDToMessageType(msg));
        } else {
            updateMessage(null);
        }
    }

    /**
     * Show the retry button, so the user could re-execute the failed
     * activity.
     */
    public void showRetryButton() {
        _retryButton.setVisible(true);
    }
    
    /**
     * Hide the retry button, so the user could not re-execute
     * the failed activity.
     */
    public void hideRetryButton() {
        _retryButton.setVisible(false);
    }

    /**
     * Check is there is an error.
     * @return
     *       TRUE if there is an error. FALSE otherwise.     
     */
    public boolean hasError() {
        // The panel is visible only while a failure is shown, so visibility stands for the error
        // state.
        return this.isVisible();
    }

    // IUpdateGUIListener
    @Override
    public void updateGUI(UpdateGUIEvent e) {
        // show the failure of the task carried by the event
        Object source = e.getDataObject();
        // Events carrying any other data object are ignored, leaving the panel as it was.
        if (source instanceof LanguagePackageTask) {
            LanguagePackageTask task = (LanguagePackageTask) source;

            // show retry button only when the failure is recoverable
            _retryButton.setVisible(task.isFailureRecoverable());
            updateMessage(task.getFailure());
        }
    }

    // Update the failure panel with the new MessageType
    // @param failure The new MessageType, null for reseting the panel.
    private void updateMessage(MessageType failure) {
        if (failure == null) {
            _hideInformation();
        } else {
            _showInformation(failure);
        }

		// Showing or hiding the panel changes the parent layout, so it is revalidated as well as
		// repainted.
		this.revalidate();
        this.repaint();
    }

    private void _hideInformation() {
        this.setVisible(false);
    }

    private void _showInformation(MessageType failure) {
        _messagePane.setMessage(failure);
        this.setVisible(true);
    }

    /**
     * This class takes the responsibility to correctly display the
     * {@code MessagePane} in the {@code _scrollPane}.
     */
    private class MessagePanel extends JPanel {

        public MessagePanel() {
            this.setLayout(new BorderLayout());
            _messagePane = new MessagePane();
            this.add(_messagePane, BorderLayout.NORTH);
        }

        @Override
        public Dimension getPreferredSize() {
            Dimension d = super.getPreferredSize();
            Dimension scrollD = _scrollPane.getViewport().getSize();
            // The width follows the viewport minus 10 px, so the message wraps instead of needing
            // the disabled horizontal scroll bar. For example, a 400 px viewport gives 390. Before
            // layout the viewport is 0 wide, giving -10.
            d.width = scrollD.width - 10;
            
            return d;
        }
    }
}
