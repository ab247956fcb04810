/*
 * Edits the DNS settings of a storage domain in a Swing panel: a domain name, an ordered list of
 * DNS server addresses and an ordered list of search suffixes. workerOnRequestData scans the
 * domain's subsystems, picks one Clar_DNSProtocolEndpoint and caches its settings and limits in
 * fields. updatePanel then copies that cache into the widgets, so it must run after the worker
 * call, as must registerObserver. User edits change only the list models and mark the owning
 * dialog modified. isChanged, confirmChanges and applyChanges diff the widgets against the cache,
 * and applyChanges sends only the changed parts through the endpoint's ModifySettings method.
 */
package com.emc.navisphere.gui.plugins.manager.dns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFactory;
import com.emc.navisphere.gui.wrappers.WrapperUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterScope;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Registered as an observer on the chosen endpoint, so update is called when it changes; the
 * cached fields below are the baseline that every change check compares the widgets against.
 */
public class DNSConfigPanel extends JPanel implements INaviObserver {
	
	private static final long serialVersionUID = 1L;

	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

	/**
	 * The single endpoint that all reads, ModifySettings calls and observer registrations go
	 * through; _workerGatherDomainInfo sets it to the first one found and never replaces it once
	 * set.
	 */
	private INaviObject _dnsProtocolEndpointObject = null;
	/**
	 * Set true when any configured domain member lacks a Clar DNS endpoint; nothing in this class
	 * clears it again.
	 */
	private boolean     _isMixedStorageDomain      = false;
	
	// Defaults to true; _isInDomain (below) clears it when a file only
	// or unified system is found in the domain.
	private boolean 	_isBlockOnlyDomain		 = true;
	
	/**
	 * Longest domain name taken without a warning; confirmChanges adds a warning line for a
	 * changed name longer than this, such as one of 128 characters, but does not stop the change
	 * from being sent.
	 */
	private final int DOMAIN_NAME_LENGTH_MAX = 127;
	
	/**
	 * Fallback limits used until _getClarDnsConfigInfo replaces them with the endpoint's
	 * MaxDNSServers and MaxDNSSuffixesToAppend; the button-state methods turn off adding once a
	 * list reaches its limit.
	 */
	private long       _maxDNSServers         = 3;
	private long       _maxDNSSuffixesToAppend = 6;
	/**
	 * Cached server-side values that updatePanel shows and that the change checks compare against;
	 * they change only when _getClarDnsConfigInfo reloads them.
	 */
	private String     _dnsDomainName          = "";
	private ArrayList<String>  _dnsSuffixesToAppend = new ArrayList<String>();
	private ArrayList<String>  _dnsServers = new ArrayList<String>();
	
	/**
	 * Pairs a server address with its access order; the comparator below sorts by that order.
	 */
	class DNSServerInfo {
		String accessInfo;
		long orderOfAccess;
		DNSServerInfo(String accessInfo, long orderOfAccess) {
			this.accessInfo = accessInfo;
			this.orderOfAccess = orderOfAccess;			
		} // end of DNSServerInfo()...
	} // end of class DNSServerInfo...
	
	/**
	 * Orders DNSServerInfo values by ascending orderOfAccess, so 2 against 5 gives -1; the long
	 * difference is reduced to -1, 0 or 1 and never has to be narrowed to the int the method
	 * returns.
	 */
	class DNSServerInfoComparator implements Comparator {
        public int compare(Object o1, Object o2) {
        	DNSServerInfo i1 = (DNSServerInfo) o1;
        	DNSServerInfo i2 = (DNSServerInfo) o2;
        	
        	long diff = i1.orderOfAccess - i2.orderOfAccess;
            if( diff < 0 )
            	return -1;
            if( diff > 0 )
            	return 1;
            return 0;           
          } // end of compare() ...
	} // end of class DNSServerInfoComparator...
	
	private JNfxResourceManager _rscMgr = null;
	
	/**
	 * Owning dialog; every edit path calls its setModifiedFlag, and the modify dialogs and storage
	 * domain name come from it, so the panel expects a non-null dialog.
	 */
	private DNSConfigDialog _spDlg = null;
	
	private JPanel _titledBorderPanel = null;
	
	/**
	 * Domain name field, created with the same ALLOW_NAME mode as the search-entry field; key
	 * releases on its text field mark the dialog modified.
	 */
	private ipControl2 _domainSuffixTextField = 
			new ipControl2(ipControl2.ALLOW_NAME);
	/**
	 * Blank label to the right of the domain field, widened by _adjustAlignment to the width of
	 * the widest list button.
	 */
	private JLabel _domainSuffixPostFiller;
	

	private JList      _serversList = new JList();
	private DefaultListModel   _serversListModel = new DefaultListModel();

	private JList _searchList = new JList();
	private DefaultListModel _searchListModel = new DefaultListModel();
	
	/**
	 * Entry fields for new items, created by createAddServerPanel and createAddSearchFieldPanel
	 * and disabled together with their Add buttons when a list is full.
	 */
	private ipControl2 _serverToAddField;
	private ipControl2 _searchDomainToAddField;
	
	private JButton _searchListAddButton;
	private JButton _searchListRemoveButton;
	
	private JButton _serverAddButton;
	private JButton _serverRemoveButton;
	private JButton _serverListUpButton;
	private JButton _serverListDownButton;
	
	private JButton _searchListUpButton;
	private JButton _searchListDownButton;
	
	private DNSServerInfoComparator _dnsServerInfoComparator = new DNSServerInfoComparator();
	
	/**
	 * Dispatches all eight list buttons by comparing the event source with each button field, so
	 * the fields must hold the buttons that were actually wired to this handler.
	 */
	private ActionListener buttonActionHandler = new ActionListener() {
		public void actionPerformed(ActionEvent ev) {
			Object eventSource = ev.getSource();
			if( eventSource == _serverAddButton ) {
				doServerAdd(ev);
			} else if ( eventSource == _serverRemoveButton ) {
				doServerRemove(ev);				
			} else if ( eventSource == _searchListAddButton ) {
				doSearchListAdd(ev);
			} else if ( eventSource == _searchListRemoveButton ) {
				doSearchListRemove(ev);
			} else if ( eventSource == _serverListUpButton ) {
				doServerListMoveUp();
			} else if ( eventSource == _serverListDownButton ) {
				doServerListMoveDown();
			} else if ( eventSource == _searchListUpButton ) {
				doSearchListMoveUp();
			} else if ( eventSource == _searchListDownButton ) {
				doSearchListMoveDown();
			}  
			// Any button use marks the dialog as modified.
			
			_spDlg.setModifiedFlag(true);	
			
		} // end of actionPerformed()...
	}; // end of buttonActionHandler...
	
	/**
	 * Opens the modify dialog on a double-click in either list.
	 */
	private MouseListener theMouseListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent ev) { 
			// Pop modify dialog if appropriate...
			if( ev.getClickCount() == 2 ) {
				Object eventSource = ev.getSource();
				if( eventSource == _serversList ) {
		    	   	// locationToIndex gives the row nearest the click and -1 only when the list is
		    	   	// empty; the edit then applies to the selected row, which the first click of
		    	   	// the pair already set.
		    	   	int theIndex = _serversList.locationToIndex(ev.getPoint());
		    	   	if( theIndex != -1 ) 
		    	   		doServerModify();
				} else if( eventSource == _searchList ) {
		    	   	int theIndex = _searchList.locationToIndex(ev.getPoint());
		    	   	if( theIndex != -1 ) 
		           		doSearchListModify();
				} // end of if( )...
			}
		}
	};
	
	/**
	 * Recomputes a list's button states whenever its selection changes, which includes the
	 * setSelectedIndex calls made after adds and moves.
	 */
	private ListSelectionListener theListSelectionListener = new ListSelectionListener() {
		public void valueChanged( ListSelectionEvent ev ) {
			Object eventSource = ev.getSource();			
			if( eventSource == _serversList ) {
				updateServerListButtonStates();
			} else if( eventSource == _searchList ) {
				updateSearchListButtonStates();
			} // end of if( )...
		} // end of valueChanged()...
	}; // end of theListSelectionListener...
	
	/**
	 * Pressing Enter in an entry field adds its text just like the Add button. If that add filled
	 * the list, the selection change it made has already disabled the field through the selection
	 * listener, so focus moves to the list rather than staying on a disabled field.
	 */
	private ActionListener theAddFieldActionListener = new ActionListener() {
		public void actionPerformed( ActionEvent ev ) {
			Object eventSource = ev.getSource();			
			if( eventSource == _serverToAddField.getTextField() ) {
				doServerAdd(ev);
	            if( ! _serverToAddField.isEnabled() ) _serversList.requestFocus();
			} else if( eventSource == _searchDomainToAddField.getTextField() ) {
				doSearchListAdd(ev);
	            if( ! _searchDomainToAddField.isEnabled() ) _searchList.requestFocus();
			} // end of if( )...
		} // end of actionPerformed()...
	}; // end of theAddFieldActionListener...
	
	/**
	 * Observer registrations created by registerObserver and kept so deRegisterObserver can remove
	 * the very same instances.
	 */
	private CIMObserverProperty _dnsEndpointChange = null;
	private CIMObserverProperty _dnsEndpointEnterRelationship = null;
	private CIMObserverProperty _dnsEndpointLeaveRelationship = null;
	
	// constructor...
	public DNSConfigPanel(DNSConfigDialog dnsDlg ) {
		try {

            if( dnsDlg != null )
                _spDlg = dnsDlg;
            jbInit();
			
		} catch( Exception e ) {
			e.printStackTrace();
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel.constructor",e);
		} // end of try{}...
	} // end of constructor()...
	
	/**
	 * Builds both sub-panels before _adjustAlignment, which reads the buttons and filler label
	 * they create; calling it earlier would find those fields null. The initial border uses the
	 * block-only title, and updatePanel replaces it based on _isBlockOnlyDomain.
	 */
	private void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("DNSConfig");
		
		JPanel domainSuffixPanel = createDomainSuffixPanel();
		JPanel lowerPanel = createLowerPanel();
		
		_adjustAlignment();
		
        _titledBorderPanel = new JPanel(new BorderLayout());	
        
        TitledBorder titledBorder = new TitledBorder( _rscMgr.getString("DNS_STR_BLOCK_ONLY_DNS_SETTINGS_BORDER_TITLE"));
        CompoundBorder theBorder = new CompoundBorder( titledBorder, new EmptyBorder(20,20,20,20));
        _titledBorderPanel.setBorder(theBorder);
        _titledBorderPanel.add(domainSuffixPanel, BorderLayout.NORTH );
        _titledBorderPanel.add(lowerPanel, BorderLayout.CENTER);      
        
        this.setLayout( new BorderLayout() );
        this.setBorder(new EmptyBorder(5,5,5,5));
        this.add( _titledBorderPanel, BorderLayout.CENTER);
        
    } // end of jbInit()...
	
	/**
	 * Measures the preferred widths of all eight list buttons and gives the filler label the
	 * largest, so the domain field gets a right margin as wide as the widest button. Example:
	 * buttons 70, 90 and 110 pixels wide give the filler a preferred width of 110.
	 */
	private void _adjustAlignment() {
		JComponent[] components = { _searchListAddButton, _searchListRemoveButton, 
				_serverAddButton, _serverRemoveButton, _serverListUpButton,
				_serverListDownButton, _searchListUpButton, _searchListDownButton };
		int maxWidth = 0;
		for( int idx = 0; idx < components.length; idx ++ ) {
			Dimension buttonDim = components[idx].getPreferredSize();
			int buttonWidth = buttonDim.width;
			if( buttonWidth > maxWidth ) maxWidth = buttonWidth;
		} // end of for( )...
		
		Dimension tempDim = _domainSuffixPostFiller.getPreferredSize();
		tempDim.width = maxWidth;
		_domainSuffixPostFiller.setPreferredSize(tempDim);
		
	} // end of _adjustAlignment()...

	/**
	 * Places the label above the domain field with the filler label to its east; the key listener
	 * marks the dialog modified on every key release.
	 */
	private JPanel createDomainSuffixPanel() {
		JLabel dnsLabel =
				new JLabel( _rscMgr.getString("DNS_STR_DOMAIN_SUFFIX_LABEL"));
		_domainSuffixTextField.getTextField().addKeyListener(new DomainSuffixModifiedKeyAdapter());
		_domainSuffixPostFiller = new JLabel(" ");
		
		JPanel domainSuffixPanel = new JPanel( new BorderLayout());
		domainSuffixPanel.setBorder( new EmptyBorder(10,0,20,20) );
		domainSuffixPanel.add( dnsLabel, BorderLayout.NORTH );
		domainSuffixPanel.add( _domainSuffixTextField, BorderLayout.CENTER );
		domainSuffixPanel.add( _domainSuffixPostFiller, BorderLayout.EAST );
		
		return domainSuffixPanel;

	} // end of createDomainSuffixPanel()...
	
	/**
	 * Stacks the server section above the search section in one GridBag column; equal weights
	 * split any extra height evenly between them.
	 */
	private JPanel createLowerPanel() {
		JPanel serversPanel = createServersPanel();
		JPanel searchPanel  = createSearchListPanel();
		
		JPanel retPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		
		gbc.anchor     = GridBagConstraints.NORTHWEST;
		gbc.fill       = GridBagConstraints.BOTH;
		gbc.gridheight = 1;
		gbc.gridwidth  = 1;
		gbc.weightx    = .5;
		gbc.weighty    = .5;
		
		gbc.gridx      = 0;
		gbc.gridy      = 0;
		gbc.insets     = new Insets(10,0,0,0);		
		retPanel.add(serversPanel, gbc);
		
		gbc.gridx      = 0;
		gbc.gridy      = 1;
		gbc.insets     = new Insets(20,0,10,0);		
		retPanel.add( searchPanel, gbc );
		
		return retPanel;
		
	} // end of createLowerPanel()...
	
	/**
	 * Builds the server list with single selection, its entry field below it and its buttons to
	 * the east; fresh model and JList instances are created here, and the rest of the class then
	 * uses these.
	 */
	private JPanel createServersPanel() {
		JPanel serversPanel = new JPanel(new BorderLayout());
		
		JLabel     serverLabel = new JLabel( _rscMgr.getString("DNS_STR_SERVER_IP_ADDRESS_LABEL"));
		
		_serversListModel = new DefaultListModel();
		_serversList = new JList(_serversListModel);
		_serversList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_serversList.addMouseListener(theMouseListener);
		_serversList.addListSelectionListener(theListSelectionListener);
		
		JPanel addServerPanel    = createAddServerPanel();
		JPanel serverButtonPanel = createServerListButtonsPanel();
		
		JScrollPane listScroller = new JScrollPane(_serversList);
		
		JPanel borderPanel = new JPanel(new BorderLayout());
		borderPanel.setBorder( BorderFactory.createLineBorder(Color.lightGray,1));
		borderPanel.add( listScroller, BorderLayout.CENTER );	
		
		JPanel listBorderPanel = new JPanel( new BorderLayout());
		listBorderPanel.add( borderPanel, BorderLayout.CENTER );
		
		JPanel listAddPanel =  new JPanel( new BorderLayout());
		listAddPanel.add( listBorderPanel, BorderLayout.CENTER );
		listAddPanel.add( addServerPanel, BorderLayout.SOUTH );
		
		serversPanel.add( serverLabel, BorderLayout.NORTH );
		serversPanel.add( listAddPanel, BorderLayout.CENTER );
		serversPanel.add( serverButtonPanel, BorderLayout.EAST );

		return serversPanel;
	} // end of createServersPanel()...
	
	/**
	 * Creates the four server buttons, all routed to buttonActionHandler. RELATIVE gridy stacks
	 * them in one column, and the weighted blank label between Move Down and Remove takes the
	 * spare height, pushing the move buttons to the top and Remove and Add to the bottom.
	 */
	private JPanel createServerListButtonsPanel() {
		
		_serverAddButton = new JButton( _rscMgr.getString("DNS_STR_ADD"));
		_serverAddButton.addActionListener( buttonActionHandler );
		_serverRemoveButton =  new JButton( _rscMgr.getString("DNS_STR_REMOVE"));
		_serverRemoveButton.addActionListener( buttonActionHandler );
		_serverListUpButton =  new JButton( _rscMgr.getString("DNS_STR_MOVE_UP"));
		_serverListUpButton.addActionListener( buttonActionHandler );				
		_serverListDownButton =  new JButton( _rscMgr.getString("DNS_STR_MOVE_DOWN"));
		_serverListDownButton.addActionListener( buttonActionHandler );				
		
		JPanel servButtonPanel = new JPanel( new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(0,10,2,10);
		gbc.fill   = GridBagConstraints.HORIZONTAL;
		gbc.gridx  = 0;
		gbc.gridy  = GridBagConstraints.RELATIVE;
		
		servButtonPanel.add( _serverListUpButton, gbc );
		servButtonPanel.add( _serverListDownButton, gbc );	
		
	    gbc.weightx = 1.0;
	    gbc.weighty = 1.0;		
	    servButtonPanel.add( new JLabel(" "), gbc );
	    gbc.weightx = 0.0;
	    gbc.weighty = 0.0;
		servButtonPanel.add( _serverRemoveButton, gbc );				
		servButtonPanel.add( _serverAddButton, gbc );		

		return servButtonPanel;		
		
	} // end of createServerListButtonsPanel()...
	
	/**
	 * The server entry accepts IPv4 or IPv6 addresses; Enter in it triggers an add through
	 * theAddFieldActionListener.
	 */
	private JPanel createAddServerPanel() {
		_serverToAddField = new ipControl2( ipControl2.ALLOW_IPV4|ipControl2.ALLOW_IPV6 );
		_serverToAddField.getTextField().addActionListener(theAddFieldActionListener);

		JPanel newServerPanel = new JPanel( new BorderLayout());		
		newServerPanel.setBorder( new EmptyBorder(3,0,3,0) );
		newServerPanel.add( _serverToAddField, BorderLayout.CENTER );
		
		return newServerPanel;
		
	} // end of createAddServerPanel()...
	
	/**
	 * The search entry uses name mode; Enter triggers an add the same way.
	 */
	private JPanel createAddSearchFieldPanel() {
		_searchDomainToAddField = new ipControl2( ipControl2.ALLOW_NAME );
		_searchDomainToAddField.getTextField().addActionListener(theAddFieldActionListener);
		
		JPanel newSearchFieldPanel = new JPanel( new BorderLayout() );
		newSearchFieldPanel.setBorder(new EmptyBorder(3,0,3,0));
		newSearchFieldPanel.add( _searchDomainToAddField, BorderLayout.CENTER );
		
		return newSearchFieldPanel;
		
	} // end of createAddSearchFieldPanel()...

	/**
	 * Mirrors the server section: a single-selection list, the entry field below it, and the same
	 * top and bottom button layout to the east.
	 */
	private JPanel createSearchListPanel() {
		JPanel searchPanel = new JPanel( new BorderLayout() );
				
		JLabel searchLabel = 
				new JLabel( _rscMgr.getString("DNS_STR_DOMAIN_SEARCH_LIST_LABEL"));
		_searchListModel = new DefaultListModel();
		_searchList = new JList(_searchListModel); 
		_searchList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_searchList.addMouseListener(theMouseListener);
		_searchList.addListSelectionListener(theListSelectionListener);

		JScrollPane listScroller = new JScrollPane(_searchList);

        JPanel borderPanel = new JPanel(new BorderLayout() );
        borderPanel.setBorder( BorderFactory.createLineBorder(Color.lightGray,1));
        borderPanel.add( listScroller, BorderLayout.CENTER );

		JPanel addSearchFieldPanel = createAddSearchFieldPanel();
		
		JPanel listAndNewFieldPanel = new JPanel(new BorderLayout() );
		listAndNewFieldPanel.add( borderPanel, BorderLayout.CENTER );
		listAndNewFieldPanel.add( addSearchFieldPanel, BorderLayout.SOUTH );
		
		_searchListUpButton = new JButton( _rscMgr.getString("DNS_STR_MOVE_UP") );
		_searchListUpButton.addActionListener( buttonActionHandler );
		_searchListDownButton = new JButton( _rscMgr.getString("DNS_STR_MOVE_DOWN") );
		_searchListDownButton.addActionListener( buttonActionHandler );
		_searchListRemoveButton =  new JButton( _rscMgr.getString("DNS_STR_REMOVE"));
		_searchListRemoveButton.addActionListener( buttonActionHandler );				
		_searchListAddButton =  new JButton( _rscMgr.getString("DNS_STR_ADD"));
		_searchListAddButton.addActionListener( buttonActionHandler );				
		
		JPanel searchButtonPanel = new JPanel( new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(0,10,2,10);
		gbc.fill   = GridBagConstraints.HORIZONTAL;
		gbc.gridx  = 0;
		gbc.gridy  = GridBagConstraints.RELATIVE;
		
		searchButtonPanel.add( _searchListUpButton, gbc );
		searchButtonPanel.add( _searchListDownButton, gbc );
		
	    gbc.weightx = 1.0;
	    gbc.weighty = 1.0;
	    searchButtonPanel.add( new JLabel(" "), gbc );
	    gbc.weightx = 0.0;
	    gbc.weighty = 0.0;	    
	    searchButtonPanel.add( _searchListRemoveButton, gbc );	    
		searchButtonPanel.add( _searchListAddButton, gbc );
		
		JPanel listsAndButtonsPanel = new JPanel(new BorderLayout());
		listsAndButtonsPanel.add( listAndNewFieldPanel, BorderLayout.CENTER );
		listsAndButtonsPanel.add( searchButtonPanel, BorderLayout.EAST );
		
		searchPanel.add( searchLabel, BorderLayout.NORTH );
		searchPanel.add( listsAndButtonsPanel, BorderLayout.CENTER );
		
		return searchPanel;
		
	} // end of createSearchListPanel()...

	/**
	 * Adds the entry field's address to the end of the server list. The field's own validity check
	 * and a duplicate check against the model come first, each showing a message and leaving the
	 * field as typed. On success the new row is selected; with a limit of 3 and two servers,
	 * adding a third selects index 2, and the selection listener then disables Add and the field
	 * because 3 is not below 3.
	 */
	void doServerAdd(ActionEvent actionEvent) {
		if( _serverToAddField.isIpAddressLegal() == false ) {
			// illegal address, tell the user...			
			JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_INVALID_SERVER_IP_ADDRESS_MESSAGE"), _rscMgr.getString("DNS_STR_INVALID_SERVER_IP_ADDRESS_TITLE"));			
		} else if( _serversListModel.contains( _serverToAddField.getIpAddress()) ) {
			JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_DUPLICATE_SERVER_IP_ADDRESS_MESSAGE"), _rscMgr.getString("DNS_STR_INVALID_SERVER_IP_ADDRESS_TITLE"));						
		} else {
			// legal address, add it...
			String newEntry = _serverToAddField.getIpAddress();
			// The value is read before clearing, so the cleared field never reaches the model.
			_serverToAddField.clear();
	    	if( newEntry != null && newEntry.length() > 0 ) {
	    		_serversListModel.addElement(newEntry);
	    		int addedIndex = _serversListModel.getSize();
                _serversList.setSelectedIndex(addedIndex - 1);				
	    		_spDlg.setModifiedFlag(true);
	    	} // end of if( new entry is really new )...				
		} // end of if( checking target ip addr )...
	} // end of doServerAdd()...
	
	/**
	 * Edits the selected server through the dialog's add/modify dialog; a null or empty answer
	 * leaves the entry unchanged. The answer replaces the entry in place, so its position in the
	 * order is kept.
	 */
	private void doServerModify() {
   		int currentIndex = _serversList.getSelectedIndex();
   		if( currentIndex < 0 )
   			return;
    	String oldSetting = (String) _serversListModel.getElementAt(currentIndex);
		String title = _rscMgr.getString("DNS_STR_SERVER_IP_ADDRESS");
    	String newSetting = _spDlg.showTheAddModifyDialog( title, oldSetting, 0 );
    	if( newSetting != null && newSetting.length() > 0 ) {
    		_serversListModel.setElementAt( newSetting, currentIndex );
    		_spDlg.setModifiedFlag(true);
    	} // end of if( got a non empty answer )...
	} // end of doServerModify()...

	/**
	 * Removes the selected server once canDeleteWithWarning approves; with no selection nothing
	 * happens.
	 */
	void doServerRemove(ActionEvent actionEvent) {
		int currentIndex = _serversList.getSelectedIndex();
		if( currentIndex >= 0) {
			if( canDeleteWithWarning() ) {
				_serversListModel.removeElementAt(currentIndex);
				_spDlg.setModifiedFlag(true);
			}
		}
	} // end of doServerRemove()...
	
	/**
	 * Asks for confirmation only when exactly one server remains and isDomainESRSEnabled reports
	 * true, and any answer other than 16 then blocks the removal. In every other case it returns
	 * true without a prompt.
	 */
	private boolean canDeleteWithWarning() {
		boolean retVal = true;
		//If the # of servers is 1 and the ESRS configuration is in place, then warn the user 
		if (_serversList.getModel().getSize() == 1) {
			if (isDomainESRSEnabled()) {
				String title = _rscMgr.getString("DNS_STR_SERVER_DELETION_CONFIRM_ITEM_TITLE");
				int userResponse = JNfxMessageBox.showConfirmationMessage(_rscMgr.getString(
				"DNS_STR_SERVER_DELETION_CONFIRM_ITEM_MESSAGE"), title);
				if (userResponse != 16) {
					retVal = false;
				}
			}				
		}
		return retVal;
	}
	
	/**
	 * Finds the first NaviDir_ReadService instance on the root system and runs its
	 * doesESRSConfigExistInDomain method against the active cluster member's URL; the success flag
	 * of the returned value, read through ErrorWrapper, is the result. Any failure, including an
	 * empty instance array whose first-element lookup throws, is logged and reported as false.
	 */
	private boolean isDomainESRSEnabled() {
		boolean retVal = false;
		INaviObject navidirReadSvc = null;
		CIMAPI cimApi = CIMAPI.getInstance();
		IFxClusterScope rootSys = NaviDomain.getRootDomain().getRootSystem();
		try {
			INaviValue[] instances =
				cimApi.enumerateInstances("NaviDir_ReadService", null, rootSys );
			if( null != instances ) {
				navidirReadSvc = instances[0].getAsObject();
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Could not get NaviDir_ReadService " +
				"from server: " + NaviDomain.getRootDomain().getRootSystem(), e);
			return false;
		}
		try {
			if( null != navidirReadSvc ) {
				// The remote method takes no arguments; argsOut collects any output parameters.
				INaviActualParameter[] argsIn = new INaviActualParameter[0];
				ParamArrayList argsOut = new ParamArrayList();				 
				INaviValue nVal = cimApi.executeMethod(rootSys.getActiveClusterMember().getURL().toString(), navidirReadSvc.getInstanceName(), 
					"doesESRSConfigExistInDomain", argsIn, argsOut);
				ErrorWrapper errw = new ErrorWrapper( nVal );
				retVal = errw.getSuccess();
			} else {
				_logger.log(FxCoreLevel.ERROR, "Could not get NaviDir_ReadService " +
						"from " + rootSys.getActiveClusterMember().getURL().toString());
				retVal = false;
			}
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Could not get execute " +
				"doesESRSConfigExistInDomain from server: " + rootSys.getActiveClusterMember().getURL().toString(), e);
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Same validate, duplicate-check, clear and select-last flow as doServerAdd, applied to the
	 * search list, whose limit is _maxDNSSuffixesToAppend.
	 */
	void doSearchListAdd(ActionEvent actionEvent) {
		if( _searchDomainToAddField.isIpAddressLegal() == false ) {
			JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_INVALID_DOMAIN_SEARCH_ITEM_MESSAGE"), _rscMgr.getString("DNS_STR_INVALID_DOMAIN_SEARCH_ITEM_TITLE"));						
		} else if( _searchListModel.contains( _searchDomainToAddField.getIpAddress())) {
			JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_DUPLICATE_DOMAIN_SEARCH_ITEM_MESSAGE"), _rscMgr.getString("DNS_STR_INVALID_DOMAIN_SEARCH_ITEM_TITLE"));									
		} else {
			String newEntry = _searchDomainToAddField.getIpAddress();
			_searchDomainToAddField.clear();
			if( newEntry != null &&
			    newEntry.length() > 0 ) {
				_searchListModel.addElement(newEntry);
				int addedIndex = _searchListModel.getSize();
				_searchList.setSelectedIndex(addedIndex - 1);
				_spDlg.setModifiedFlag(true );
			} // end of if( new entry is not empty )...
		} // end of if( tests for null and duplicates )...;
	} // end of doSearchListAdd()...
	
	/**
	 * Same in-place edit as doServerModify, but with the suffix title and passing 1 instead of 0
	 * to the shared add/modify dialog.
	 */
	void doSearchListModify() {
   		int currentIndex = _searchList.getSelectedIndex();
   		if( currentIndex < 0 )
   			return;

    	String oldSetting = (String) _searchListModel.getElementAt(currentIndex);
		String title = _rscMgr.getString("DNS_STR_DNS_DOMAIN_SUFFIX");
    	String newSetting = _spDlg.showTheAddModifyDialog( title, oldSetting, 1 );		
    	if( newSetting != null && newSetting.length() > 0 ) {
    		_searchListModel.setElementAt( newSetting, currentIndex );
    		_spDlg.setModifiedFlag(true);
    	} // end of if( got a non empty answer )...
	} // end of doSearchListModify
	
	/**
	 * Removes the selected search entry without any confirmation.
	 */
	void doSearchListRemove(ActionEvent actionEvent) {
		int currentIndex = _searchList.getSelectedIndex();
		if( currentIndex >= 0 ) {
			_searchListModel.removeElementAt(currentIndex);
			_spDlg.setModifiedFlag(true);
		}
	} // end of doSearchListRemove()...
	
	/**
	 * Moves the element at swapTo to swapFrom. Callers always pass adjacent indices with swapFrom
	 * one below swapTo, which makes this a swap: for a, b, c with 0 and 1, removing b leaves a, c
	 * and inserting at 0 gives b, a, c. When swapTo is 0 there is no row above, so nothing moves.
	 */
	void swapListElements(DefaultListModel lm, int swapFrom, int swapTo) {
		if( swapTo >= 1 ) {
			Object thing = lm.remove(swapTo);
			lm.add(swapFrom, thing);
		}
		return;
	}
	
	/**
	 * Derives the server buttons from the selection and the count. With three servers and a limit
	 * of 3, selecting row 2 enables Up and Remove, disables Down since 2 is not below 2, and
	 * disables Add and the entry field since 3 is not below 3. With no selection, index -1, Up,
	 * Down and Remove are all off.
	 */
	private void updateServerListButtonStates() {		
		int serverListPos = _serversList.getSelectedIndex();		
		_serverListUpButton.setEnabled( serverListPos > 0 );
		_serverListDownButton.setEnabled( serverListPos > -1 &&
		                                 serverListPos < (_serversListModel.size() - 1) );
        _serverRemoveButton.setEnabled( serverListPos > -1 );
        boolean enable = _serversListModel.size() < _maxDNSServers;
   		_serverAddButton.setEnabled( enable );
        _serverToAddField.setEnabled( enable );
	} // end of updateServerListButtonStates()...
	
	/**
	 * Same rules as the server version, applied to the search list and its limit.
	 */
	private void updateSearchListButtonStates() {
		int searchListPos = _searchList.getSelectedIndex();		
		_searchListUpButton.setEnabled( searchListPos > 0 );
		_searchListDownButton.setEnabled( searchListPos > -1 &&
				searchListPos < (_searchListModel.size() - 1) );
        _searchListRemoveButton.setEnabled( searchListPos > -1 );
        boolean enable = _searchListModel.size() < _maxDNSSuffixesToAppend;
		_searchListAddButton.setEnabled( enable );
		_searchDomainToAddField.setEnabled( enable );
	} // end of updateSearchListButtonStates()...
	
	/**
	 * Swaps the selected server with the one above and keeps the moved entry selected; row 0 and
	 * no selection return early.
	 */
	void doServerListMoveUp() {
		int selPos = _serversList.getSelectedIndex();
		if( selPos < 1 ) return;  // no confirmation, as button should have been off if no movement possible...
		swapListElements(_serversListModel, selPos - 1, selPos );
		_serversList.setSelectedIndex( selPos - 1 );
		updateServerListButtonStates();
	} // end of doServerListMoveUp()...
	
	/**
	 * Swaps the selected server with the one below and moves the selection along with it.
	 */
	void doServerListMoveDown() {
		int currentIndex = _serversList.getSelectedIndex();
		// Returns for the last row and, since -1 is not below -1, for an empty list.
		if( currentIndex >= _serversListModel.size() - 1 ) return; // nothing to do, no confirmation...
		swapListElements(_serversListModel, currentIndex, currentIndex + 1 );
		_serversList.setSelectedIndex( currentIndex + 1 );
		updateServerListButtonStates();
	} // end of doServerListMoveDown()...
	
	/**
	 * Search-list counterpart of doServerListMoveUp, with the same early return for row 0 or no
	 * selection.
	 */
	void doSearchListMoveUp( ) {
		int currentIndex = _searchList.getSelectedIndex();
		if( currentIndex < 1 ) return; // nothing to do...
		swapListElements(_searchListModel, currentIndex - 1, currentIndex );
		_searchList.setSelectedIndex( currentIndex - 1 );
		updateSearchListButtonStates();
	} // end of doSearchListMoveUp()...
	
	/**
	 * Search-list counterpart of doServerListMoveDown, with the same early return for the last row
	 * or an empty list.
	 */
	void doSearchListMoveDown() {
		int currentIndex = _searchList.getSelectedIndex();
		if( currentIndex >= _searchListModel.size() - 1 ) return; // nothing to do, no confirmation...
		swapListElements(_searchListModel, currentIndex, currentIndex + 1 );
		_searchList.setSelectedIndex( currentIndex + 1 );
		updateSearchListButtonStates();
	} // end of doSearchListMoveDown()...
	
	/**
	 * The three getField methods read the current widget contents; the list versions copy the
	 * models in display order, so order matters in every comparison that uses them.
	 */
	private String  getField_DnsDomainName() {
		return _domainSuffixTextField.getText();		
	}
	
	private String[] getField_DnsServerList() {
		String[] retVal = new String[ _serversListModel.size() ];		
		for( int idx = 0; idx < _serversListModel.size(); idx ++ ) {
			retVal[idx] = (String) _serversListModel.getElementAt(idx);
		} 		
		return retVal;		
	}
	
	private String[] getField_DnsSearchList() {
		String[] retVal = new String[ _searchListModel.size() ];		
		for( int idx = 0; idx < _searchListModel.size(); idx ++ ) {
			retVal[idx] = (String) _searchListModel.getElementAt(idx);
		} 		
		return retVal;		
	}
	
	/**
	 * Copies the cached values into the widgets and picks the border title from
	 * _isBlockOnlyDomain, which _isInDomain may have cleared during the domain scan. The models
	 * are cleared and refilled, leaving neither list with a selection, so the final state updates
	 * turn off Up, Down and Remove and enable Add only while a list is below its limit.
	 */
	public void updatePanel() {
		TitledBorder titledBorder;
		if (_isBlockOnlyDomain) {
			titledBorder = 
					new TitledBorder( _rscMgr.getString("DNS_STR_BLOCK_ONLY_DNS_SETTINGS_BORDER_TITLE"));	
		} else {
			titledBorder = 
					new TitledBorder( _rscMgr.getString("DNS_STR_DNS_SETTINGS_BORDER_TITLE"));
		}
		CompoundBorder theBorder = 
				new CompoundBorder( titledBorder,  new EmptyBorder(20,20,20,20) );
		_titledBorderPanel.setBorder(theBorder);		

		_domainSuffixTextField.setText( _dnsDomainName );		

		_serversListModel.clear();
		for( int idx = 0; idx < _dnsServers.size(); idx ++ ) 
			_serversListModel.addElement( _dnsServers.get(idx) );

		_searchListModel.clear();
		for( int idx = 0; idx < _dnsSuffixesToAppend.size(); idx ++ ) 
			_searchListModel.addElement( _dnsSuffixesToAppend.get(idx) );
			
		updateServerListButtonStates();
		updateSearchListButtonStates();
		return;
	} // end of updatePanel()...
	
	// interface implementation...
	
	// Called when the registered DNS protocol endpoint object changes;
	// ignored while the dialog holds unsaved modifications.
	public synchronized void update (INaviObject reg, INaviObject therequestor, CIMObserverProperty propName) {
		if( reg == null )
			return;
		// Skipping keeps a remote change from overwriting the user's unsaved edits.
		if( _spDlg.isModified() ) {
			return;
		} // end of if( dialog is still modified )...
		
		try{  
			// Reloads from _dnsProtocolEndpointObject rather than from reg; reg is only checked
			// for its class.
			if( reg.getInstanceName().classIsA("Clar_DNSProtocolEndpoint") ) {
				_getClarDnsConfigInfo();
				updatePanel();
			} // end of if( object is a Clar_DNSProtocolEndpoint )...
		} catch( Exception e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel.update()",e);
		} // end of try...
	} // end of update()...


	/**
	 * Locates the endpoint and fills the cache without touching any widget, so updatePanel has to
	 * run afterwards to show the values. Returns false when no endpoint is found or an exception
	 * occurs; when an endpoint exists but is of another class, the cache keeps its defaults and
	 * the result is still true.
	 */
	public boolean workerOnRequestData() {
		boolean retVal = true;
		try {
			// See if there is a dns protocol endpoint object...
			_workerGatherDomainInfo();
			if( _dnsProtocolEndpointObject == null ) {
				JNfxLog.ERROR("no DNS feature located", "DNSConfigPanel::init()");
				return false;
			} // end of if( no endpoint object was located )...
				
			if( _dnsProtocolEndpointObject.getInstanceName().classIsA("Clar_DNSProtocolEndpoint") ) {
				_getClarDnsConfigInfo();
			} // end of if( object is a Clar_DNSProtocolEndpoint )...
								
		} catch( Exception e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel.workerOnRequestData",e);
			retVal = false;
		} // end of try{}..
		return retVal;	
	} // end of workerOnRequestData()
	
	/**
	 * Returns all EV_Subsystem top-level objects, or null after logging any failure.
	 */
	private INaviObject[] _getAllSubsystems() {
		INaviObject[] retVal = null;
		
		try {
			TopLevelObjectManager tlom =  TopLevelObjectManager.getInstance();
			retVal = tlom.getTopLevelObjectInstances("EV_Subsystem");			
		} catch( Exception e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel._getAllSubsystems",e);
			retVal = null;
		} // end of try{}...
				
		return retVal;
	} // end of _getAllSubsystems()...
	
	/**
	 * For each subsystem that _isInDomain accepts, looks for a Clar DNS endpoint: a member without
	 * one marks the domain mixed, and the first endpoint found is kept. Example: members A without
	 * an endpoint and B and C with one give a mixed domain that uses B's endpoint. A null
	 * subsystem array leaves everything unchanged.
	 */
	private void _workerGatherDomainInfo() {
		INaviObject[] subsys = _getAllSubsystems();
		if( subsys != null ) {
			int num_subsys = subsys.length;
			for( int idx = 0; idx < num_subsys; idx ++ ) {
				if( false == _isInDomain( subsys[idx] ) ) {
					// not in the domain
				} else {
					INaviObject clar_dns = _getClarDNSProtocolEndpointFromSubSystem( subsys[idx] );
					// a domain member without a Clar DNS endpoint makes this a mixed storage domain...
					if( clar_dns == null ) {
						_isMixedStorageDomain = true;
					}
					else {
						if( _dnsProtocolEndpointObject == null )
							_dnsProtocolEndpointObject = clar_dns;
					} // end of if( clar_dns is null )...
				} // end of if( subsys is in domain )...
			} // end of for( subsys[idx] )...
		} // end of if( any subsystems were located )...	

	} // end of _workerGatherDomainInfo()...

	/**
	 * A subsystem counts as in the domain only when its active CIMOM answers the
	 * NaviDir_LocalSystemInfo query and the first instance's isConfigured is true. Every null
	 * along the way, and any exception such as a missing property or an empty result, yields
	 * false.
	 */
	private boolean _isInDomain(INaviObject subSys ) {
		boolean retVal = false;
		try {
			ICimomCluster as_cimom = subSys.getInstanceName().getCimomCluster();
			if( null == as_cimom ) {
				return false;
			} 
			ICimom the_cimom = as_cimom.getActiveCimom();
			if( null == the_cimom ) {
				return false;
			} // end of if( active cimom is null )...
			INaviAPI napi = CIMAPI.getInstance();
			INaviValue []val = napi.enumerateInstances("NaviDir_LocalSystemInfo", null, new String[] { the_cimom.getSecureURLasString()} );			
			if( null == val ) {
				return false;
			}
			INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(val);
			if( null == objs ) {
				return false;
			}
			INaviObject system_info = objs[0];
			if( null == system_info ) {
				return false;
			}
			retVal      = system_info.getPropertyByName("isConfigured").getValue().getAsBool();
			// Side effect: a configured member whose systemType is fileOnly or unified, ignoring
			// case, clears the block-only flag for the whole domain.
			if (retVal) {				
				INaviProperty prop = system_info.getPropertyByName("systemType");
				if (prop != null) {
					String systemType = prop.getValue().getAsString();
					if (systemType != null && (systemType.equalsIgnoreCase("fileOnly") || systemType.equalsIgnoreCase("unified"))) {
						// if system type is file or unified, then not block only...
						_isBlockOnlyDomain = false;
					}
				}
			}			
			
		} catch( Exception e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel._isInDomain",e);
			retVal = false;
		} // end of try{}...
		
		return retVal;
	} // end of _isInDomain()...
	
	/**
	 * Maps the subsystem's active CIMOM to an SP number by address: each CIMOM alternate address
	 * is checked against the per-SP address lists from NetUtil, index 0 giving 1 and index 1
	 * giving 2, and the first match wins. Example: an address found only in the second list
	 * returns 2.
	 */
	private int _getActiveSpId( INaviObject subSys ) {
		// assume SPA initially as it is 1 and there is the possibility 
		// we will not locate the cimom for unusual reasons...
		int retVal = 1;
		try {
			Cimom cimom          = null;
			// The cast assumes the active CIMOM is a Cimom; a failed cast or a null is caught
			// below and leaves the result at 1.
			cimom          = (Cimom) subSys.getInstanceName().getCimomCluster().getActiveCimom();
			
			String[] theCimomIps  = cimom.getAlternateIpAddresses();		
			String[][] theArrayIps = NetUtil.getStorageSystemIPAddresses( subSys );
			for( int ipAddrAsIdx = 0; ipAddrAsIdx < theCimomIps.length; ipAddrAsIdx ++ ) {
				String currentIp = theCimomIps[ipAddrAsIdx];
				if( NetUtil.doesListContainIPAddress(theArrayIps[0], currentIp ) ) {
					retVal = 1; // SPA
					break;
				}
				else if( NetUtil.doesListContainIPAddress(theArrayIps[1], currentIp) ) {
					retVal = 2;
					break;
				}
			} // end of for( theCimomIps )...
			
		} catch( Exception e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel._getActiveSpId",e);
			retVal = 1;
		}
		return retVal;
	} // end of _getActiveSpId()...

	/**
	 * Enumerates the Clar_DNSProtocolEndpoint instances of the subsystem's CIMOM cluster and
	 * returns the one whose SPID matches _getActiveSpId, falling back to the first instance.
	 * Example: endpoints with SPID 1 and 2 and active SP 2 return the second. No instances or any
	 * exception give null, which the caller counts toward a mixed domain.
	 */
	private INaviObject _getClarDNSProtocolEndpointFromSubSystem( INaviObject subSys  ) {
		INaviObject retVal = null;
		INaviObject[] dns_endpoints = null;
		INaviValue[]  dns_ep_vals = null;
		
		try {			
			ICimomCluster ccs = subSys.getInstanceName().getCimomCluster();
			int active_sp_id = _getActiveSpId( subSys );
			CIMAPI cas = CIMAPI.getInstance();
			dns_ep_vals = cas.enumerateInstances( 
					"Clar_DNSProtocolEndpoint", 
					null,
					ccs );
			dns_endpoints = CIMAPI.NaviValuesToNaviObjects( dns_ep_vals );
			if( dns_endpoints == null || dns_endpoints.length <= 0 ) {
				retVal = null;
			} else {
				for( int idx = 0; idx < dns_endpoints.length; idx ++ ) {
					INaviObject current  = dns_endpoints[idx];
					int my_spid = current.getPropertyByName("SPID").getValue().getAsInt();
					if( my_spid == active_sp_id ) {						
						retVal = current;
						break;
					} // end of if...
				} 
				if( retVal == null ) retVal = dns_endpoints[0];

			} // end of if( no endpoints were located )...				
		} catch( Exception  e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigPanel._getClarDNSProtocolEndpointFromSubSystem",e);
			retVal = null;
		}
		return retVal;
	} // end of getClarDNSProtocolEndpointFromSubSystem()...
	
	/**
	 * Returns the chosen endpoint; null until a scan has found one.
	 */
	protected INaviObject getDnsProtocolEndpointObject() {
		return _dnsProtocolEndpointObject;
	} // end of getDnsProtocolEndpointObject()...
	
	/**
	 * Reloads the cache from the endpoint's properties: both limits, the domain name, and the
	 * suffix and server arrays in their stored order. The lists are cleared first so repeated
	 * calls never pile up entries, and a null or empty array leaves its list empty. With no
	 * endpoint it does nothing, and a missing property throws to the caller.
	 */
	private void _getClarDnsConfigInfo() throws Exception { 
		if( _dnsProtocolEndpointObject != null ) {
			_maxDNSServers = _dnsProtocolEndpointObject.getPropertyByName("MaxDNSServers").getValue().getAsUInt();
			_maxDNSSuffixesToAppend = _dnsProtocolEndpointObject.getPropertyByName("MaxDNSSuffixesToAppend").getValue().getAsUInt();			
			_dnsDomainName = _dnsProtocolEndpointObject.getPropertyByName("DomainName").getValue().getAsString();
			INaviValue[] suffixes  = _dnsProtocolEndpointObject.getPropertyByName("DNSSuffixesToAppend").getValue().getAsArray();
			_dnsSuffixesToAppend.clear();
			if( suffixes != null && suffixes.length > 0 ) {
				for( int idx = 0; idx < suffixes.length; idx ++ ) {
					String currentSuffix = suffixes[idx].getAsString();
					_dnsSuffixesToAppend.add(currentSuffix);
				} 
			}
			INaviValue[] servers = _dnsProtocolEndpointObject.getPropertyByName("Servers").getValue().getAsArray();
			_dnsServers.clear();
			if( servers != null && servers.length > 0 ) {
				for( int idx = 0; idx < servers.length; idx ++ ) {
					String currentServer = servers[idx].getAsString();
					_dnsServers.add(currentServer);					
				} // end of for( idx )...
			}			
		} 
		return;
	} // end of getClarDnsConfigInfo()...
	
	/**
	 * Reports a change when the domain text differs or either list differs in length, content or
	 * order. Example: a cached server list a, b against a displayed b, a counts as a change.
	 */
	protected boolean isChanged() { 
		boolean retVal = false; 
		
		String new_domainName  = getField_DnsDomainName();
		String[] new_dnsServers = getField_DnsServerList();
		String[] new_dnsSearchList = getField_DnsSearchList();
		
		if( ! new_domainName.equals( _dnsDomainName ) ) {
			return true;
		}
		if( false == _arraysEqual( new_dnsServers, _dnsServers.toArray()) ) {
			return true;
		}
		if( false == _arraysEqual( new_dnsSearchList, _dnsSuffixesToAppend.toArray()) ) {
			return true;
		}
		return retVal;
	} // end of isChanged()...
	
	/**
	 * Builds a confirmation text with one section per changed part and asks the user, returning
	 * true only for answer 16. A changed name longer than the maximum first adds a warning. A
	 * non-empty new name is followed by a blank line, an empty one by a single line break. The
	 * title is formatted with the dialog's storage domain name.
	 */
	protected boolean confirmChanges() {
		boolean retVal = false;
		
		StringBuilder sb = new StringBuilder( 100 );
		String nl = System.getProperty("line.separator");
		String tempString;
		MessageFormat formatter;
		
		String new_domainName  = getField_DnsDomainName();
		String[] new_dnsServers = getField_DnsServerList();
		String[] new_dnsSearchList = getField_DnsSearchList();

		if( ! new_domainName.equals( _dnsDomainName  ) && new_domainName.length() > DOMAIN_NAME_LENGTH_MAX ) {
			sb.append( _rscMgr.getString("DNS_STR_WARN_DOMAIN_NAME_TOO_LONG") );
			sb.append( nl );
		}
		if( ! new_domainName.equals( _dnsDomainName ) ){			
			tempString = _rscMgr.getString("DNS_STR_DOMAIN_NAME_CONFIRMATION");
			formatter  = new MessageFormat(tempString);
			sb.append( formatter.format( new Object[] { new_domainName }));
			if( new_domainName.length() > 0 ) {
				sb.append(nl);
			}
			sb.append(nl);
		} 
		
		if( false == _arraysEqual( new_dnsServers, _dnsServers.toArray()) ) {
			tempString = _rscMgr.getString("DNS_STR_DNS_SERVER_LIST_CONFIRMATION");
			formatter = new MessageFormat( tempString );
			sb.append( formatter.format( new Object[] { _formatStringList( new_dnsServers ) } ));
			sb.append( nl );
		}
		
		if( false == _arraysEqual( new_dnsSearchList, _dnsSuffixesToAppend.toArray())) {
			tempString = _rscMgr.getString("DNS_STR_DNS_SUFFIXES_LIST_CONFIRMATION");
			formatter = new MessageFormat( tempString );
			sb.append( formatter.format( new Object[] { _formatStringList( new_dnsSearchList) }));
			sb.append( nl );
		}
				
		String title =  _rscMgr.getString("DNS_FORMAT_CONFIG_TITLE");
		formatter = new MessageFormat(title);
		title = formatter.format( new Object[] { _spDlg.getStorageDomainName() } );		
		int answer = JNfxMessageBox.showConfirmationMessage(sb.toString(), title);
		if( answer == 16 )
			retVal = true;
		
		return retVal;
	} // end confirmChanges()...
	
	/**
	 * Element-by-element equality by equals after a length check; it compares the String arrays
	 * from the widgets with the Object arrays from the cached lists.
	 */
	private boolean _arraysEqual(Object[] a, Object[] b) {
		boolean retVal = true;
		if( a.length != b.length ) 
			return false;
		for( int idx = 0; idx < a.length; idx ++ ) {
			if( false == a[idx].equals(b[idx]))
				return false;
		} // end of for( )...		
		return retVal;
	} // end of _arraysEqual...
	
	/**
	 * Puts each entry on its own line with a trailing separator; for a and b on a system using
	 * newline the result is a, newline, b, newline. An empty array gives an empty string.
	 */
	private String _formatStringList( String[] theList ) {
		String retVal = null;
		String nl = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder(100);
		for( int idx = 0 ; idx < theList.length; idx ++ ) {
			sb.append( theList[idx] );
			sb.append( nl );
		} // end of for( ip vals )...
		retVal = sb.toString();
		return retVal;
	} // end of _formatStringList()...
	
	/**
	 * Registers three observer properties on the chosen endpoint, each pointing back to this
	 * panel's update; without an endpoint nothing is registered and the fields stay null.
	 */
	protected void registerObserver() {
		if( _dnsProtocolEndpointObject != null ) {
			_dnsEndpointChange = new CIMObserverProperty( 
				1, 
				null,
				null,
				this );
			_dnsProtocolEndpointObject.registerNetworkObserver(_dnsEndpointChange);
			_dnsEndpointEnterRelationship =  new CIMObserverProperty( 
				1, 
				null,
				null,
				this );
			_dnsProtocolEndpointObject.registerNetworkObserver(_dnsEndpointEnterRelationship);	
			_dnsEndpointLeaveRelationship = new CIMObserverProperty( 
					1, 
					null,
					null,
					this );
			_dnsProtocolEndpointObject.registerNetworkObserver(_dnsEndpointLeaveRelationship);			
		}
	} // end of registerObserver()...
	
	/**
	 * Removes only the registrations that were created, from the same endpoint they were added to.
	 */
	protected void deRegisterObserver() {
		if( _dnsEndpointChange != null )
			_dnsProtocolEndpointObject.deregisterNetworkObserver(_dnsEndpointChange);		
		if( _dnsEndpointEnterRelationship != null )
			_dnsProtocolEndpointObject.deregisterNetworkObserver(_dnsEndpointEnterRelationship);
		if( _dnsEndpointLeaveRelationship != null )
			_dnsProtocolEndpointObject.deregisterNetworkObserver(_dnsEndpointLeaveRelationship);		
 	} // end of deRegisterObserver()...
	
	/**
	 * True when the last scan found a configured member without a Clar DNS endpoint.
	 */
	public boolean isMixedDomain() {
		return _isMixedStorageDomain;
	} // end of isMixedDomain()...
	
	/**
	 * Sends only the changed parts: each part equal to the cache becomes null so
	 * ClarModifySettings leaves it out. A null result shows the generic unknown-error message, a
	 * failed result shows the returned error object, and an exception is logged and shown the same
	 * generic way. Returns true only when the call reports success; the cache is not reloaded
	 * here.
	 */
	public boolean applyChanges() {
		boolean retVal = false; 
		try {
			String new_domainName  = getField_DnsDomainName();
			String[] new_dnsServers = getField_DnsServerList();
			String[] new_dnsSearchList = getField_DnsSearchList();
			JNavi_Error errorResults;

			if( new_domainName.equals(_dnsDomainName)) {
				new_domainName = null;
			}
			if( _arraysEqual( new_dnsServers, _dnsServers.toArray() ) ) {
				new_dnsServers = null;
			}
			if( _arraysEqual( new_dnsSearchList, _dnsSuffixesToAppend.toArray())) {
				new_dnsSearchList = null;
			}
			errorResults = ClarModifySettings( new_domainName, new_dnsServers, new_dnsSearchList );
			if( errorResults == null ) {
                String title = _rscMgr.getString("DNS_STR_MODIFY_SETTINGS_ERROR_TITLE");				
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("DNS_STR_MODIFY_SETTINGS_ERROR_UNKNOWN"), title);
				retVal = false;
			} else {
				if( errorResults.success() ) {
					retVal = true;
				} else {
					String title = _rscMgr.getString("DNS_STR_MODIFY_SETTINGS_ERROR_TITLE");					
					JNfxMessageBox.showErrorMessage(errorResults.getNaviObject(), title );
				}
			} // end of if( error object is null )...
		} catch( Exception e ) {
			_logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigDialog._applyChanges",e);
			String title = _rscMgr.getString("DNS_STR_MODIFY_SETTINGS_ERROR_TITLE");			
			JNfxMessageBox.showErrorMessage(_rscMgr.getString("DNS_STR_MODIFY_SETTINGS_ERROR_UNKNOWN"), title);
			retVal = false;
		}
		
		return retVal;
	} // end of applyChanges()...
	
	/**
	 * Wraps each non-null argument as a Param, with the lists turned into Value arrays, and calls
	 * ModifySettings on the endpoint. The parameter array always has three slots, so an unchanged
	 * part is passed as a null slot. A non-null return value is converted to a Navi_Error and
	 * wrapped, while a null return gives null, which applyChanges shows as an unknown error.
	 */
	public JNavi_Error ClarModifySettings( String newDomainName, String newServers[], String newSuffixes[] ) throws Exception {
		JNavi_Error retVal = null;
		try {
			Param p_newDomainName = null;
			Param p_newServers    = null;
			Param p_newSuffixes   = null;

			INaviActualParameter params[] = null;

			if( newDomainName != null ) {  
				p_newDomainName = new Param( 
					"domainName",
					newDomainName );
			} 
			if( newServers != null ) {
				Value[] val_servers = new Value[newServers.length];
				for( int idx = 0 ; idx < val_servers.length; idx ++ ) {
					val_servers[idx] = new Value( newServers[idx] );
				} // end of for putting servers into Value array...
				p_newServers = new Param( 
					"servers",
					val_servers,
					"array" );				
			} // end of if( newServers != null...

			if( newSuffixes != null ) {
				Value[] val_suffixes = new Value[newSuffixes.length];
				for( int idx = 0 ; idx < val_suffixes.length; idx ++) {
					val_suffixes[idx] = new Value( newSuffixes[idx] );
				} // end of for putting suffixes into value array...
				p_newSuffixes = new Param( 
					"suffixesToAppend",
					val_suffixes,
					"array" );				
			} // end of if( newSuffixes != null )..

			params = new INaviActualParameter[] {
					p_newDomainName,
					p_newServers,
					p_newSuffixes
			};
			ParamArrayList result = new ParamArrayList();

			INaviValue val = _dnsProtocolEndpointObject.executeMethod( "ModifySettings", params, result );
			if( val != null ) {
				INaviObject obj = WrapperUtility.CopyObjectFromValue(  val, "Navi_Error" );
				retVal = JNavi_ErrorFactory.Create( obj, true );
			}
		}
		catch( Exception  ex)
		{
			//bad news, forward it
			_logger.log(FxCoreLevel.ERROR, "Exception detected obtaining property ClarModifySettings.ModifySettings()", ex);			
			// The exception is logged here and then rethrown, so applyChanges still shows its
			// generic error message.
			throw ex;
		}
		return retVal;
	} // end of ClarModifySettings()...
	
	/**
	 * Marks the dialog modified on any key release in the domain field, even for keys that change
	 * no text.
	 */
	private class DomainSuffixModifiedKeyAdapter extends KeyAdapter {
		public void keyReleased( KeyEvent ev ) {
			_spDlg.setModifiedFlag(true);
		}
	} // end of class DomainSuffixModifiedKeyAdapter...
	
} // end of class DNSConfigPanel...
