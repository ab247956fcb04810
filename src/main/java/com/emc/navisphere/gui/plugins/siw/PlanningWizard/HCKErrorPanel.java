package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.InternalStringLocalizer;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.gui.plugins.utilities.ResourceUtil;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * <p>Title: HCKErrorPanel</p> 
 * 
 * <p>Description: This class gives a visual presentation of the operation errors returned from the
 * HCK engine.</p>
 * 
 *
 */
public class HCKErrorPanel extends JPanel
{
    // Holds the resources needed to display the error.
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
    
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    

    /**
     * Constructor for this class. This component can display an error from an 
     * HCK run or just display an internal error if the object passed to it isn't
     * of the correct type.
     * @param errorObject Object
     */
    public HCKErrorPanel(Object errorObject)
    {
        // The layout is set first so that both the internal-error view and the normal view can
        // place components by BorderLayout region.
        setLayout(new BorderLayout());
        
        // See if we have an error object of the correct type.
        if (!(errorObject instanceof SVCErrorEvent))
        {
            // The object is of the incorrect type.
            _logger.error("The error object isn't a type of SVCErrorEvent.");
            _displayInternalError();
            return;
        }
        
        // Check the type of the error we received.
        SVCErrorEvent error = (SVCErrorEvent)errorObject;
        // Error type 1 always ends in the generic internal error. Any other type needs at least
        // one related object to produce a message.
        if (error.getErrorType() == 1)
        {
            // This is our common error, no matter where it originated from. We'll just display an
            // internal error.
            _logger.error("The HCK service returns an unknown error.");
            _displayInternalError();
            return;
        }
        else
        {
            // The operation was executed, so let's see what error we got.
            List related = error.getRelatedObjects();
            // A null or empty list cannot supply a message, so it falls back to the internal
            // error.
            if (related == null || related.isEmpty())
            {
                // We have a strange error situation where no related object was returned.
                _logger.error("No related objects returned from the HCK service.");
                _displayInternalError();
                return;
            }
            
            // Get the title, icon, and text for the return status of the operation.
            String titleStr = _rscMgr.getString("WIZARD_DIAG_INFO_COL_ERROR_TITLE");
            ImageIcon titleIcon = _rscMgr.getIcon("LARGE_ERROR_ICON_STR");
            JLabel title = new JLabel(titleStr, titleIcon, JLabel.LEADING);
            title.setOpaque(false);
            
            // Taking the first related object.  If we have more than one related object returned,
            // then we don't know how to handle them anyway so we'll just show one.
            String message = _getLocalizedStringFromLocalString((String)related.get(0));
            JLabel messageLbl = new JLabel(ResourceUtil.formatToHtmlString(message));
            // The 10-pixel top gap separates the message from the title above it.
            Border labelBorder = BorderFactory.createEmptyBorder(10, 0, 0, 0);
            messageLbl.setBorder(labelBorder);
            
            this.add(title, BorderLayout.NORTH);
            this.add(messageLbl, BorderLayout.CENTER);
        }
    }
    
    
    /**
     * Gives a default display indicating some internal unpredictable (we hope!) error occurred
     * running the HCK checks.
     */
    private void _displayInternalError()
    {
        // Clear all components.
        removeAll();
        
        // The resource text's {0} is filled with the service provider name. For example, "Contact
        // {0}." with "Provider" gives "Contact Provider.".
        String spName = RegCustomdata.getInstance().getServiceProviderName();
        String message = 
            MessageFormat.format(_rscMgr.getString("WIZARD_DIAG_INFO_STEP_INTERNAL_ERROR"), spName);
        ErrorMessagePanel errorPanel = new ErrorMessagePanel(message);
        this.add(errorPanel, BorderLayout.NORTH);
        
        // In the constructor paths nothing has been added yet, so removeAll has nothing to clear.
        // Revalidate and repaint cover the case where the panel is already shown.
        revalidate();
        repaint();
    }
    
    
    // Maps the given string to a localized resource string; unmapped strings are returned unchanged.
    private String _getLocalizedStringFromLocalString(String string)
    {
        // A new localizer reads config/hck.xml on every call. Any exception while loading or
        // mapping yields the internal error text instead of the raw string.
        String result = "";

        try
        {
            InternalStringLocalizer localizer = 
                new InternalStringLocalizer("config/hck.xml");
            
            String rscKey = 
                localizer.getMappedTag(string);

            // A string with no mapping is shown exactly as the service returned it.
            if (rscKey != null)
            {
                // A special case for string "CHECKER_INTERNAL_ERROR".  In this case, we need to
                // append Vendor information to it.
                if (rscKey.equals("CHECKER_INTERNAL_ERROR_MESSAGE"))
                {
                    result = _getInternalErrorString();
                }
                else
                {
                    result = _rscMgr.getString(rscKey);
                }
            }
            else
            {
                result = string;
            }
        }
        catch (Exception e)
        {
            _logger.error("LocalizeOperationResult could not be initialized" + e.toString());
            result = _getInternalErrorString();
        }

        return result;
    }
    
    
    // A convenience method for getting the internal error string
    private String _getInternalErrorString()
    {
        // This key is formatted with the provider name instead of being read as plain text, so it
        // takes the same path as the failure case.
        String result = null;
        String spName = RegCustomdata.getInstance().getServiceProviderName();
        result = 
            MessageFormat.format(_rscMgr.getString("CHECKER_INTERNAL_ERROR_MESSAGE"), spName);
        return result;
    }
}
