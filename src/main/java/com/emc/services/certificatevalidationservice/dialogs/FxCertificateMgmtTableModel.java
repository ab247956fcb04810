/*
 * Builds a two-column table of secure systems, one row per system showing its connection name and
 * a localized certificate acceptance status. The table stays current by calling refreshData
 * whenever a message with a secure-system payload arrives. The constructor localizes the headers,
 * initialize subscribes to the message service and unInitialize undoes that subscription, so they
 * are meant to run in that order. Each row keeps a SecureSystemAction wrapping its system as the
 * row's data object. The nested button handler unwraps that object to decide which buttons to
 * enable and to run details, retry or accept actions on the selected systems.
 */
package com.emc.services.certificatevalidationservice.dialogs;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxDefaultTableSelectionListener;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.FxSecureSystemsManager;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.w3c.dom.Node;

/**
 * 
 * Table model listing the secure systems and their certificate acceptance state.
 *
 */

public class FxCertificateMgmtTableModel extends FxDefaultTableModel
{
    /**
     * Loaded in the constructor and read by loadData for every status text, so rows cannot be
     * built before construction has finished.
     */
    protected FxResourceBundle _bundle = null;
    /**
     * Set by initialize and cleared by unInitialize; unInitialize only touches it when a
     * subscriber exists, so calling unInitialize without a prior initialize does nothing beyond
     * the superclass call.
     */
    protected IFxMessageService _msgService = null;    
    protected CertificateValidationSubscriber _certValidationSubscriber = null;
    
    /**
     * These keys serve twice: as the column identifiers and as the bundle keys for the visible
     * header text.
     */
    protected String[] _columnHeaderResourceKey = {"SYSTEM_COLUMN_TITLE", 
            "ACCEPTANCE_COLUMN_TITLE"};
    
    private String _bundlePath = 
        "com.emc.services.certificatevalidationservice.resources.certificatemgmtdialog";

    /**
     * FxCertificateMgmtTableModel constructor
     * 
     * @param componentInfo Component info Node from XML
     */
    public FxCertificateMgmtTableModel(Node componentInfo) throws Exception
    {
        super(componentInfo);
        _bundle = FxResourceBundle.getBundle(_bundlePath);
        // Column identifiers stay the raw resource keys while the headers set next are the
        // localized strings, so code that looks up columns by identifier must use the keys.
        setColumnIdentifiers(_columnHeaderResourceKey);
        
        setHeaders(new String[] 
            {_bundle.getString(_columnHeaderResourceKey[0])
             , _bundle.getString(_columnHeaderResourceKey[1])});
    }
    
    /**
     * Override initialize() to perform extra intialization.
     */
    public void initialize()
    {
        super.initialize();
        //First, get the message service
        _msgService = (IFxMessageService)FxServiceFactory.getService("MessageService");
        
        //Then create our subscriber and register it for certificate validation messages.
        _certValidationSubscriber = new CertificateValidationSubscriber();
        // Messages on the "CertificateValidationMap" topic reach the subscriber, which refreshes
        // the table; without this subscription the rows would not follow changes in a system's
        // state.
        _msgService.subscribe("CertificateValidationMap", _certValidationSubscriber);
    }
    
    /**
     * clean up memory
     */
    public void unInitialize()
    {
        super.unInitialize();
        if (null != _certValidationSubscriber)
        {
            // Unsubscribing before dropping the references stops the message service from calling
            // refreshData on a model that is being torn down.
            _msgService.unSubscribe(_certValidationSubscriber);
            _certValidationSubscriber = null;            
        }
        _msgService = null;
    }

    /**
     * loadData for the table
     */
    protected List<FxTableRow> loadData()
    {
        // Any missing link (service, manager or system array) leaves this list empty, so the table
        // shows no rows instead of failing.
        List<FxTableRow> rowList = new ArrayList<FxTableRow>();
        FxCertificateValidationService certValidService = 
            (FxCertificateValidationService)FxCertificateUtilities.getCertificateValidationService();
        
        if (null != certValidService)
        {
            FxSecureSystemsManager secSysMgr = certValidService.getSecureSystemsManager();
            
            if (null != secSysMgr)
            {
                FxSecureSystem[] sysArr = secSysMgr.getSecureSystems();
                if (null != sysArr)
                {
                    for (FxSecureSystem sys : sysArr)
                    {
                        Object [] rowData = new Object[2];
                        rowData[0] = new SystemConnectionDisplayable(sys);
                        
                        // The checks run in a fixed priority and the first match wins: in
                        // progress, all accepted, some accepted, all unreachable, some
                        // unreachable, then not accepted. For example, a system with one accepted
                        // certificate whose connections are all unreachable shows
                        // ONE_CERT_NOT_ACCEPTED, because the acceptance checks come before the
                        // reachability checks.
                        if (sys.isInProgress())
                        {
                            rowData[1] = _bundle.getString("CERT_IN_PROGRESS");
                        }
                        else if (sys.isAllCertificatesAccepted())
                        {
                            rowData[1] = _bundle.getString("CERT_ACCEPTED");
                        }
                        else if (sys.isAnyCertificateAccepted())
                        {
                            rowData[1] = 
                                      _bundle.getString("ONE_CERT_NOT_ACCEPTED");
                        }                        
                        else if (sys.isAllConnectionsUnreachable())
                        {
                            rowData[1] = 
                                      _bundle.getString("UNREACHABLE");
                        }
                        else if (sys.isAnyConnectionUnreachable())
                        {
                            rowData[1] = 
                                      _bundle.getString("ONE_UNREACHABLE");
                        }                        
                        else
                        {
                            String certNotAccepted = 
                                  _bundle.getString("CERT_NOT_ACCEPTED");
                            
                            // Only the fallback status gets the bracketed "cannot be managed"
                            // suffix; a non-manageable system that matches an earlier case shows
                            // that case's text unchanged.
                            if (!sys.isManageable())
                            {
                                certNotAccepted += " ["
                                    + _bundle.getString("SYSTEM_CANNOT_BE_MANAGED")
                                    + "]"; 
                            }
                            
                            rowData[1] = certNotAccepted;
                        }
                        
                        // The row's data object is the action wrapper, which the button handler
                        // later unwraps with getActionObject to reach this same system.
                        rowList.add(new FxTableRow(rowData, _wrapSecureSystemObj(sys)));
                    }
                }
            }
        }
        return rowList;
    }

    /**
     * Wraps a FxSecureSystem inside an action source for the table row.
     */
    protected IFxActionSource _wrapSecureSystemObj(FxSecureSystem svc)
    {
        // A subclass overriding this must return an IFxExtendedActionSource whose action object is
        // the FxSecureSystem; otherwise the button handler finds no system in the row and never
        // enables or runs actions for it.
        return (new SecureSystemAction(svc));
    }
    
    /**
     * A very basic subscriber that refreshes the table when a secure system message arrives.
     */
    public class CertificateValidationSubscriber extends FxMessageSubscriber
    {
        public CertificateValidationSubscriber()
        {
            // Notifications are requested in the EDT thread context, so refreshData runs on the
            // Swing event thread.
            super(96L, 
                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT, -1);
        }
        
        /**
         * 
         * @see com.emc.core.services.messageservice.IFxMessageSubscriber#onProcessMessage(com.emc.core.services.messageservice.IFxMessage)
         */
        @Override
        public void onProcessMessage(IFxMessage msgParam)
        {
            // Null messages and messages with any other payload type are ignored.
            if ((null != msgParam) 
                    && (msgParam.getPayload() instanceof FxSecureSystem))
            {
                refreshData();
            }
        }        
    }
    
    /**
     * Handler for the buttons acting on the selected secure systems
     */
    public static class FxCertificateMgmtButtonActionHandler 
        extends FxDefaultTableSelectionListener
    {
        public FxCertificateMgmtButtonActionHandler(Node node) throws Exception
        {
            super(node);
        }
        
        /**
         * Returns the secure system wrapped in the row, or null if there is none.
         */
        private FxSecureSystem _getSecureSystemFromRow(FxTableRow row)
        {
            // Returns null for a null row, for a data object that is not an extended action
            // source, and for an action object that is not a secure system.
            FxSecureSystem  system = null;
            
            if (null != row)
            {
                Object dataObj = row.getDataObject();
                
                if (dataObj instanceof IFxExtendedActionSource)
                {
                    Object actionObj = ((IFxExtendedActionSource)dataObj).getActionObject();
                    
                    if ((null != actionObj) && (actionObj instanceof FxSecureSystem))
                    {
                        system = (FxSecureSystem)actionObj;
                    }
                }                
            }
            return system;
        }
        
        /**
         * Enables the button according to the selected rows
         */
        @Override
        public void tableSelectionChanged(FxTableRow[] rows, Component component)
        {
            // The button stays visible on every path; only the enabled state varies, and it stays
            // disabled unless one of the key checks below sets it.
            boolean enableFlag = false;
            boolean visibleFlag = true;
            
            if (null == component)
            {
                return;
            }

            if (null == rows)
            {
                component.setEnabled(enableFlag);
                component.setVisible(visibleFlag);
                return;
            }
            
            String key = getKey();            
            
            if (null == key)
            {
                component.setEnabled(enableFlag);
                component.setVisible(visibleFlag);
                return;
            }
            
            // A compareTo result of 0 means the key equals the literal; details needs exactly one
            // selected row that holds a secure system.
            if ((0 == key.compareTo("DETAILS_BUTTON")) && (1 == rows.length))
            {
                FxSecureSystem system = _getSecureSystemFromRow(rows[0]);
                if (null != system)
                {
                    enableFlag = true;
                }
            }
            
            if ((0 == key.compareTo("RETRY_BUTTON")) 
                    && (1 == rows.length))
            {
                // Retry is offered only for a single selected system whose connections are all
                // unreachable.
                FxSecureSystem system = _getSecureSystemFromRow(rows[0]);
                if ((null != system) 
                        && (system.isAllConnectionsUnreachable()))
                {
                    enableFlag = true;
                }
            }            
                        
            if ((0 == key.compareTo("TEMPORARILY_ACCEPT_BUTTON")) 
                    || (0 == key.compareTo("PERMANENTLY_ACCEPT_BUTTON")))
            {
                // The accept buttons start enabled, and any selected system that cannot offer the
                // requested acceptance disables them; rows without a secure system leave the flag
                // as it is. For example, a prompts value of 1 keeps temporary accept enabled but
                // disables permanent accept because 1 & 2 is 0, while a value of 3 allows both.
                enableFlag = true;
                
                for (FxTableRow row : rows)
                {
                    FxSecureSystem system = _getSecureSystemFromRow(row);
                    
                    if (null != system)
                    {
                        long acceptanceState = system.getPossibleAcceptancePrompts();
                        
                        // Bit 1: temporary acceptance possible, bit 2: permanent acceptance possible
                        if (0L == acceptanceState)
                        {
                            enableFlag = false;
                        }
                        else
                        {
                            if ((0 == key.compareTo("TEMPORARILY_ACCEPT_BUTTON")) 
                                    && (1L != (acceptanceState & 1L)))
                            {
                                enableFlag = false;
                            }
    
                            if ((0 == key.compareTo("PERMANENTLY_ACCEPT_BUTTON")) 
                                    && (2L != (acceptanceState & 2L)))
                            {
                                enableFlag = false;
                            }
                        }
                    }
                }
            }
            
            component.setEnabled(enableFlag);
            component.setVisible(visibleFlag);
            return;
        }

        /**
         * Do the actual actions that buttons correspond to
         */
        public void performAction(IFxActionSource[] actions)
        {
            // The key is read once and applied to every action source, so all selected systems
            // receive the same action.
            String key = getKey();
            
            if (null == actions)
            {
                return;
            }

            for (IFxActionSource actionSource : actions)
            {
                // Null entries and sources that do not wrap a secure system are skipped silently.
                if ((null != actionSource) 
                        && (actionSource instanceof IFxExtendedActionSource))
                {
                    Object actionObj = ((IFxExtendedActionSource)actionSource).getActionObject();
                    
                    if ((null != actionObj) && (actionObj instanceof FxSecureSystem))
                    {
                        _doAction(key, (FxSecureSystem)actionObj);
                    }
                }
            }
            return;
        }
        
        /**
         * Performs the action of the given button key on a secure system.
         */
        private void _doAction(String keyParam, FxSecureSystem systemParam)
        {
            // The key checks are independent ifs, but the keys are distinct, so at most one
            // matches; an unrecognized key does nothing.
            if ((null == keyParam) || (null == systemParam))
            {
                return;
            }
            
            if (0 == keyParam.compareTo("DETAILS_BUTTON"))
            {
                systemParam.displayCertificateDetailsDialog(true);
            }
            
            if (0 == keyParam.compareTo("RETRY_BUTTON"))
            {
                systemParam.reinitiateValidationProcess();
            }            
            
            if (0 == keyParam.compareTo("TEMPORARILY_ACCEPT_BUTTON"))
            {
                systemParam.acceptAllCertificates(false);
            }
            
            if (0 == keyParam.compareTo("PERMANENTLY_ACCEPT_BUTTON"))
            {
                systemParam.acceptAllCertificates(true);
            }
        }        
    }
    
    /**
     * A very simple action source wrapper around the FxSecureSystem objects
     *
     */
    protected class SecureSystemAction implements IFxExtendedActionSource
    {
        private FxSecureSystem _system = null;
        
        public SecureSystemAction(FxSecureSystem systemParam)
        {
            _system = systemParam;
        }
        
        /* (non-Javadoc)
         * @see com.emc.guitoolkit.action.IFxActionSource#getActionObject()
         */
        public Object getActionObject()
        {
            return (_system);
        }

        /* (non-Javadoc)
         * @see com.emc.guitoolkit.action.IFxActionSource#getKey()
         */
        public String getKey()
        {
            // Every wrapper reports the same key, so the key does not identify the system;
            // getActionObject does.
            return ("SYSTEM_CONN");
        }
        
        /**
         * Compares the given object with the wrapped secure system.
         */
        @Override
        public boolean equals(Object otherParam)
        {
            // Equality delegates to the other object's equals against the wrapped system, so
            // comparing a wrapper with the bare FxSecureSystem it holds can return true; a null
            // argument matches only a wrapper that holds null.
            return (null == otherParam) ? (null == _system) : 
                otherParam.equals(_system);
        }
    }
    /**
     * A wrapper of FxSecureSystem to help populate the table.
     *
     */
    public class SystemConnectionDisplayable implements 
        IFxDisplayable, IFxDisplayBuilder
    {
        private FxSecureSystem _system = null;
        // Resource bundle
        protected FxResourceBundle _bundle = null;
        
        public SystemConnectionDisplayable(FxSecureSystem systemParam)
        {
            _system = systemParam;
            // Loads the same bundle path as the outer model's _bundlePath, once for every row
            // created.
            _bundle = FxResourceBundle.getBundle(
                "com.emc.services.certificatevalidationservice.resources.certificatemgmtdialog");            
        }
        
        @Override
        public String toString()
        {
            // Returns the system's connection display name, or null when no system is wrapped.
            return (getLocalizedText());
        }
        
        public IFxDisplayBuilder getDisplayBuilder()
        {
            return (this);
        }
        
        public int compareTo(Object object)
        {
            // Always 0, so every cell in this column compares as equal to every other.
            return 0;
        }

        public Icon getIcon()
        {
            // The secure image is shown as soon as any certificate is accepted, even if others are
            // not.
            if (_system.isAnyCertificateAccepted())
            {
                return _bundle.getIconFromKey("SECURE_IMAGE");
            }
            else
            {
                return _bundle.getIconFromKey("UNSECURE_IMAGE");
            }
        }

        public String getLocalizedName()
        {
            return null;
        }

        public String getLocalizedText()
        {
            if (null != _system)
            {
                return _system.getSystemConnectionDisplayName();
            }
            else
            {
                return null;
            }
        }

        public Object getObject()
        {
            return (_system);
        }

        public String getToolTip()
        {
            return null;
        }        
    }
}
