package com.emc.navisphere.gui.plugins.siw.common.checker;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The result of IChecker#check()
 * 
 * Use static method #createPassedResult() to create a passed result, or else create failed result.
 * Most of the time, a CheckResult contains the title/message/icon to display
 * 
 */
public class CheckerResult {
    
    /**
     * Only FAILED counts as a failure in isFailed; WARNING is treated like PASSED, so
     * runCheckersUntilFail does not stop at a warning.
     */
    public static enum CheckerResultType {
        FAILED, PASSED, WARNING
    }
    
    //-- Member Variables ----------------------------------------------------------
    /**
     * Type of the result
     */
    private CheckerResultType _resultType;
    /**
     * Title to be displayed
     */
    private String _failureTitle   = "";
    // Message to be displayed
    private String _failureMessage = "";
    /**
     * Icon to be displayed
     */
    private ImageIcon _icon = null;
    private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
    private static final String FAILED_ICON = "LARGE_ERROR_ICON_STR";
    
    /**
     * Every call to createPassedResult returns this one instance, so a setter called on any passed
     * result changes it for every holder.
     */
    private static final CheckerResult PASSED_CHECKER_RESULT = new CheckerResult(CheckerResultType.PASSED, "", "", null);
    
    //-- Constructors --------------------------------------------------------------
    
    /**
     * Create an instance of CheckerResult
     * 
     * @param type    {@link CheckerResultType}
     * @param title   Title of the failure
     * @param message Description of the failure
     * @param icon    A large icon to be displayed on the dialog
     */
    public CheckerResult(CheckerResultType type, String title, String message, /*can be null*/ImageIcon icon) {
        this._resultType = type;
        this._failureTitle = title;
        this._failureMessage = message;
        this._icon = icon;
    }

    //-- Getters/Setters -----------------------------------------------------------
    public CheckerResultType getResultType() {
        return _resultType;
    }

    public String getFailureTitle() {
        return _failureTitle;
    }

    public String getFailureMessage() {
        return _failureMessage;
    }

    public ImageIcon getIcon() {
        return _icon;
    }

    public void setFailureTitle(String title) {
        this._failureTitle = title;
    }

    public void setFailureMessage(String message) {
        this._failureMessage = message;
    }

    public void setIcon(ImageIcon icon) {
        this._icon = icon;
    }
    
    
    //-- Public methods ------------------------------------------------------------
    
    public boolean isFailed() {
    	// True for FAILED only; WARNING and PASSED both return false.
    	return (_resultType==CheckerResultType.FAILED);
    }
    
    public JComponent getDisplayable() {
    	JPanel resultPanel = new JPanel(new BorderLayout());
    	// The icon may be null, as it is for passed results, in which case only the title text
    	// shows. LEADING puts the icon before the text in the component's reading direction.
    	JLabel titleLabel = new JLabel(getFailureTitle(), getIcon(), JLabel.LEADING);
    	titleLabel.setOpaque(false);
        
    	JTextArea textArea = BlendedTextArea.create(new JPanel());
    	
    	textArea.setText(getFailureMessage());
    	// Leaves a 10-pixel gap between the title line and the message below it.
    	textArea.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    	
    	resultPanel.add(titleLabel, BorderLayout.NORTH);
    	resultPanel.add(textArea, BorderLayout.CENTER);
    	
    	return resultPanel;
    }
    
    //-- Public static method ------------------------------------------------------
    public static CheckerResult createPassedResult() {
        return PASSED_CHECKER_RESULT;
    }

    public static CheckerResult createFailedResult(String title, String message) {
        // Failed results created here always carry the large error icon, looked up by resource key
        // on each call.
        return new CheckerResult(CheckerResultType.FAILED, title, message, _rscMgr.getIcon(FAILED_ICON));
    }
    
    /**
     * Used when a checker cannot evaluate its condition at all, rather than when the condition is
     * unmet.
     */
    public static CheckerResult createInternalErrorResult() {
        String title = _rscMgr.getString("CHECKER_INTERNAL_ERROR_TITLE");
        // Replace the provider name
        String provider = RegCustomdata.getInstance().getServiceProviderName();
        String format = _rscMgr.getString("CHECKER_INTERNAL_ERROR_MESSAGE");
        // MessageFormat puts the provider name in place of {0}. A single quote in the resource
        // text must be doubled, or it starts a quoted literal.
        String message = MessageFormat.format(format, provider);
        return createFailedResult(title, message);
    }
}
