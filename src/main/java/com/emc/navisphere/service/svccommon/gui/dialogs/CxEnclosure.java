/*
 * Draws one disk enclosure as a Swing panel: a row of slot cells with slot numbers under them and
 * a bus/enclosure caption, used to mark disk slots and let the user pick them. The constructor
 * lays out the grid through _initComponents and then fills every cell dark gray; callers then
 * supply data through setSlot, addEmptySlot and setEnclosureNumber, and _setEmptyslots turns each
 * recorded empty slot red and clickable. A click toggles that slot's selection, recolors it and
 * notifies each registered Observer with 1 or -1, and getSelectedSlots maps the selected numbers
 * back through _slotMap to SVCDiskInfo objects. Slot numbers index the label and panel arrays and
 * key _slotMap, so they must stay below getNumberOfDrives().
 */
package com.emc.navisphere.service.svccommon.gui.dialogs;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.projos.Observer;
import com.emc.navisphere.service.svccommon.projos.Subject;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.lafservice.FxLafService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

public class CxEnclosure extends JPanel implements Subject, Cloneable, Comparable<CxEnclosure>{
	
	private static final long serialVersionUID = 2431082580389359740L;

	/**
	 * Holds -100000 until setDiskType is called; the enclosure type below starts the same way.
	 */
	private int _diskType = -100000;	
	private int _enclosureType = -100000;	
	private JLabel _busNumberLabel = null;
	private JLabel _busValueLabel = null;
	private JLabel _enclosureNumberLabel = null;
	private JLabel _enclosureValueLabel = null;
	private JPanel _busEnclosurePanel = null;
	
	private Vector<Observer> _observersList = null;
	private final Color _filledColor = new Color(64, 64, 64);	
	private final Color _greenColor = new Color(0, 192, 0);
	private final Color _redColor = new Color(255, 0, 0);

	private final Color _liteGray = new Color( 153, 153, 153 );
		
	private JNfxResourceManager _rscMgr = null;
	private SVCHelper _helper = null;
	
	/**
	 * These three arrays are sized to the drive count after _initComponents remaps it, and a slot
	 * number is used directly as the index into each of them.
	 */
	private JLabel[] _slotLabel = null;
	private DiskSlotLabel[] _slotActionLabel = null;
	private JPanel[] slotPanel = null;
	/**
	 * Keyed by slot number; the TreeMap keeps keys in ascending order, which updateSlotsStatus
	 * relies on to match each key with its position in _getSlotsStatus.
	 */
	private TreeMap<Long, JEV_DiskDevice> _slotMap = new TreeMap<Long, JEV_DiskDevice>();
	/**
	 * Keeps this default until setEnclosureNumber replaces it; isEnclosureRemoved tests both
	 * numbers against 0.
	 */
	private Long _enclosureNumber = new Long( "10010000" );
	private Long _enclosureBusNumber = new Long( "10010000" );
	private String _enclosureBank = null;
	/**
	 * An ArrayList, so the same slot can appear more than once, and remove drops only the first
	 * match.
	 */
	private Collection<Long> _selectedSlots = new ArrayList<Long>();
	private Collection<Long> _emptySlots = new ArrayList<Long>();
	private Collection<Long> _faultedSlots = new ArrayList<Long>();
	/**
	 * Holds every slot label in creation order, so its size equals the drive count;
	 * isEnclosureRemoved and resetEnclosure rely on that.
	 */
	private Collection<DiskSlotLabel> _diskSlotPanelList = new ArrayList<DiskSlotLabel>();
	JEV_DiskDevice _disks[] = null;
	private int _numberOfDrives = 0;
	/**
	 * When the slot count is above this value, the slot numbers use a 7-point font instead of
	 * 10-point.
	 */
	public static final long MINIMUM_DISKS_IN_CABINET = 15;	
	private static final int VOYAGER_MAX_DISK = 60;
	private static final int VIKING_MAX_DISK = 120;
	private boolean _LEDOn = false;


	    
	
	/**
	 * The drive count passed in may be remapped in _initComponents, so getNumberOfDrives can
	 * return a smaller value than the one given here.
	 */
	public CxEnclosure(SVCHelper helper,int numberOfDrives){
		this._numberOfDrives = numberOfDrives;		
		_initComponents(helper);
		_setSlotsFilledBackgroundColor();
	}
	
	/*
	 * This recovers the slot's color to normal by making the slot labels
	 * transparent again.
	 */
	        
	public void recoverSlotColor(){
		// A label that is not opaque paints no background, so the slot's panel color shows through
		// again.
		for(DiskSlotLabel panel: _slotActionLabel){
			panel.setOpaque(false);
		}
	}
	        
	/**
	 * Paints the slot green without attaching a click listener, so the slot stays non-selectable.
	 */
	public void markSlotReplaced(int slotNumber) {
       		_slotActionLabel[slotNumber].setBackground(_greenColor);
       		_slotActionLabel[slotNumber].setOpaque(true);
       		_slotActionLabel[slotNumber].setSlotNumber(slotNumber);
	}
	
	/**
	 * Same red marking as an empty slot, but without a listener, so clicks on it do nothing.
	 */
	public void markSlot(int slotNumber) {
       		_setupSlot(_slotActionLabel[slotNumber], slotPanel[slotNumber], slotNumber, false);
	}

	public void highlightSlot(int slotNumber) {
		// Every border is reset to black first, so only one slot shows the white highlight at a
		// time.
		for(JPanel panel: slotPanel) {
                	panel.setBorder(new LineBorder(Color.BLACK));
		}
               	slotPanel[slotNumber].setBorder(new LineBorder(Color.WHITE));
	}

	public boolean isLEDOn(){
		return _LEDOn;
	}
	public void setLEDOn(boolean LEDOn){
		  _LEDOn = LEDOn;
	}
	
	public void driveInserted(int driveNumber){
	   _colorChange(_slotActionLabel[driveNumber]);
	}
	
	private void _initComponents(SVCHelper helper) {
		
		final int DISK_WIDTH = 40;
		final int BOX_WIDTH = 222;
		final int BOX_HEIGHT = 60;
		// A count of 60 becomes 12 cells and 120 becomes 20 cells; any other count is used
		// unchanged.
		if(_numberOfDrives == VOYAGER_MAX_DISK){
			_numberOfDrives = 12;
		}
		if(_numberOfDrives == VIKING_MAX_DISK){
			_numberOfDrives = 20;
		}
		_helper = helper;
		_rscMgr = new JNfxResourceManager("DiskInstallationUtilityRsc");
		_observersList = new Vector<Observer>(1);
		this.setPreferredSize(new Dimension(BOX_WIDTH,BOX_HEIGHT));
		this.setMinimumSize(new Dimension(BOX_WIDTH,BOX_HEIGHT));
		this.setMaximumSize(new Dimension(BOX_WIDTH,BOX_HEIGHT));
		_busEnclosurePanel = new JPanel();
		_busEnclosurePanel.setOpaque(false);
		_slotActionLabel =  new DiskSlotLabel[_numberOfDrives];
		slotPanel = new JPanel[_numberOfDrives];
		_slotLabel =  new JLabel[_numberOfDrives];
		_enclosureNumberLabel = new JLabel();
		_busNumberLabel = new JLabel();
		_busValueLabel = new JLabel();
		_enclosureValueLabel = new JLabel();
		
		this.setLayout(new GridBagLayout());
		
		this.setBackground(_liteGray);
		this.setBorder(new LineBorder(new Color(0, 0, 0), 4));
		int fontSize = 10;
		// For example, a count of 120 gives 20 cells, which is above 15, so the slot numbers use
		// 7-point text.
		if(_numberOfDrives > MINIMUM_DISKS_IN_CABINET){
			fontSize = 7;
		}
		// The font is looked up again below through UIManager defaults under this same key, so the
		// two strings must match.
		FxLafService.registerFont("CxEnclosure._slotLabel[i].font", new Font("Verdana",Font.PLAIN,fontSize));
		
		for (int diskIndex = 0; diskIndex < _numberOfDrives; diskIndex++) {
			_slotActionLabel[diskIndex] = new DiskSlotLabel();
			_diskSlotPanelList.add(_slotActionLabel[diskIndex]);
			slotPanel[diskIndex] = new JPanel();
			slotPanel[diskIndex].setLayout(new BorderLayout());
			slotPanel[diskIndex].setBorder(new LineBorder(new Color(0, 0, 0)));
			slotPanel[diskIndex].add(_slotActionLabel[diskIndex], BorderLayout.CENTER);
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			
			// The first and last cells get 3 extra pixels of internal padding.
			if(diskIndex == 0 || diskIndex == (_numberOfDrives-1)){  /* 1st & last disk drive */
				gridBagConstraints.ipadx = DISK_WIDTH + 3;

			}else{
				gridBagConstraints.ipadx = DISK_WIDTH;
			}
			
			// Column equals the slot index; the cells sit in row 2 and their number labels in row
			// 3 of the same column.
			gridBagConstraints.gridx = diskIndex;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			this.add(slotPanel[diskIndex], gridBagConstraints);
			
			_slotLabel[diskIndex] = new JLabel();
			String slot = Integer.toString(diskIndex);
			_slotLabel[diskIndex].setFont(UIManager.getDefaults().getFont(
					"CxEnclosure._slotLabel[i].font"));
			_slotLabel[diskIndex].setText(slot);
			GridBagConstraints diskSlotGridBagConstraints = new GridBagConstraints();
			
			diskSlotGridBagConstraints.ipadx = 10;
			diskSlotGridBagConstraints.gridx = diskIndex;
			diskSlotGridBagConstraints.gridy = 3;
			this.add(_slotLabel[diskIndex], diskSlotGridBagConstraints);
		}

		// Add the bus and enclosure panel
		_busEnclosurePanel.setLayout(new GridBagLayout());
		_busNumberLabel.setText(_rscMgr.getString("CXENCLOSURE_DIALOG_BUS_NUMBER"));
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new java.awt.Insets(0, 5, 0, 0);
		_busEnclosurePanel.add(_busNumberLabel, gridBagConstraints1);
	
		_busValueLabel.setText(_rscMgr.getString("CXENCLOSURE_DIALOG_BUS_VALUE"));
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints2.anchor = GridBagConstraints.EAST;
		_busEnclosurePanel.add(_busValueLabel, gridBagConstraints2);
		_enclosureNumberLabel.setText(_rscMgr.getString("CXENCLOSURE_DIALOG_ENCLOSURE_NUMBER"));
		GridBagConstraints gridBagConstraints2a = new GridBagConstraints();
		gridBagConstraints2a.insets = new java.awt.Insets(0, 5, 0, 0);
		_busEnclosurePanel.add(_enclosureNumberLabel, gridBagConstraints2a);
	
		_enclosureValueLabel.setText(_rscMgr.getString("CXENCLOSURE_DIALOG_ENCLOSURE_VALUE"));
		GridBagConstraints gridBagConstraints2b = new GridBagConstraints();
		gridBagConstraints2b.insets = new java.awt.Insets(0, 5, 0, 0);
		_busEnclosurePanel.add(_enclosureValueLabel, gridBagConstraints2b);
		GridBagConstraints panelConstraints = new GridBagConstraints();
		// The caption spans all columns but one and is anchored to the left.
		panelConstraints.gridwidth = _numberOfDrives - 1;
		panelConstraints.anchor = GridBagConstraints.WEST;
		//setting enclosure bus number
		this.add(_busEnclosurePanel,panelConstraints);
		
	
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.insets = new java.awt.Insets(0, 5, 0, 0);
	
		gridBagConstraints3.gridx = 4;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.gridwidth = 10;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.insets = new java.awt.Insets(0, 5, 0, 0);
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.gridwidth = _numberOfDrives - 1;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
	}
	/**
	 * Also refreshes the caption labels, so the shown numbers follow the stored ones.
	 */
	public void setEnclosureNumber(Long enclosureNumber,Long enclosureBusNumber){
		this._enclosureNumber = enclosureNumber;
		this._enclosureBusNumber = enclosureBusNumber;
		_setEnclosureNumberForDisplay(this._enclosureNumber,this._enclosureBusNumber);
	}
	
	public  Long getEnclosureNumber(){
		return this._enclosureNumber;
	}
	
	public  Long getEnclosureBusNumber(){
		return this._enclosureBusNumber;
	}
	
	/**
	 * Call only after the empty slots have been added; each one must be a valid array index, or
	 * the array access throws ArrayIndexOutOfBoundsException.
	 */
	public  void _setEmptyslots(){
	Iterator<Long> emptyslots = _emptySlots.iterator();
		while(emptyslots.hasNext()){
			int emptyslot = emptyslots.next().intValue();
			_setupSlot(_slotActionLabel[emptyslot], slotPanel[emptyslot], emptyslot,true);
		}
	}

	
	/**
	 * Both type checks return false for this class.
	 */
	public boolean isATAEnclosure(){
		return false;
	}
	
	public boolean isFibreEnclosure(){
		return false;
	}
	/**
	 * This returns the type of the disk drive in the cabinet.
	 */
	public int getDiskType(){
		return _diskType;
	}
	/**
	 * This is used to set the disk type.
	 */
	public void setDiskType(int diskType){
		this._diskType = diskType;
	}
	
	/*
	 * Set the enclosure Type.
	 */
	public void setEnclosureType(int enclosureType){
		this._enclosureType = enclosureType;
	}
	
	/*
	 * Set the enclosure Bank.
	 */
	public void setEnclosureBank(String enclosureBank){
		this._enclosureBank = enclosureBank;
	}
	
	public String getEnclosureBank(){
		return  _enclosureBank;
	}
	/*
	 * Get the enclosure Type.
	 */
	public int getEnclosureType(){
		return this._enclosureType;
	}
	
	/**
	 * The key must be the slot number, because getSelectedSlots and updateSlotsStatus look disks
	 * up by that number.
	 */
	public void setSlot(Long number,JEV_DiskDevice diskDevice){
	    _slotMap.put(number,diskDevice);
	}
	
	public void setDiskDrives(JEV_DiskDevice diskDevice[])
	{
	    this._disks = diskDevice;  
	}
	
	public JEV_DiskDevice[] getDiskDrives()
	{
	    return this._disks;
	}
	
	
	public JEV_DiskDevice  getSlot(Long number){
		return _slotMap.get(number);
	}
	public Collection<Long> getEmptySlots(){
		return _emptySlots;
	}
	
	public boolean hasEmptySlots(){
		// True as soon as one empty slot has been recorded.
		return(_emptySlots.size() > 0) ? true:false;
	}
	
	public void addEmptySlot(Long slotNumber){
		_emptySlots.add(slotNumber);
	}

	public void addFaultedSlot(Long slotNumber){
		_faultedSlots.add(slotNumber);
	}
	
	private void _setupSlot(DiskSlotLabel diskSlotPanel, JPanel panel, int slotNumber, boolean addListener) {
	    	// The outer panel gets green and the label red; the label is made opaque so its red
	    	// actually paints.
	    	panel.setBackground(_greenColor);
	    	diskSlotPanel.setBackground(_redColor);
		diskSlotPanel.setOpaque(true);
		diskSlotPanel.setSlotNumber(slotNumber);
		if (addListener == true) {
			// The listener captures this label and panel, so a click always acts on the slot it
			// was attached to.
			diskSlotPanel.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
						_slotActionMouseClicked(diskSlotPanel, panel);
				}
			});
		}
	}

	
	
	private void _slotActionMouseClicked(DiskSlotLabel slotIcon, JPanel panel) {
    		// getIsSelected flips the flag before returning it: a first click reads true and turns
    		// the slot green, adds it and sends 1; a second click reads false, turns it yellow,
    		// removes it and sends -1.
    		boolean isSelected = slotIcon.getIsSelected();
		Long slotNumber = new Long(slotIcon.getSlotNumber());
		if (isSelected) {
       			slotIcon.setBackground(new Color(0, 192, 0));
			this._addSelectedSlot(slotNumber);
			_sendNotification(1);
		} else {
       			slotIcon.setBackground(new Color(255, 242, 29));
			this._removeSelectedSlot(slotNumber);
			_sendNotification(-1);
		}
		slotIcon.updateUI();
	}
	
	private void _addSelectedSlot(Long slotNumber){
			this._selectedSlots.add(slotNumber);		
	}
	
	private void _removeSelectedSlot(Long slotNumber){
			this._selectedSlots.remove(slotNumber);		
	}
	
	public void removeAllSelectedSlots(){
		this._selectedSlots.clear();
	}
	
	/**
	 * Results follow selection order; a selected slot with no disk in _slotMap fails the
	 * instanceof test and is skipped, and a disk whose SVCDiskInfo construction throws is logged
	 * and left out.
	 */
	public ArrayList<SVCDiskInfo> getSelectedSlots(){
		Object obj = null;
		ArrayList<SVCDiskInfo> selectedDisks = new ArrayList<SVCDiskInfo>();
		Iterator<Long> slotsList = _selectedSlots.iterator();
		while(slotsList.hasNext()){
			Long slotNumber = slotsList.next();
			obj = _slotMap.get(slotNumber);
			if(obj instanceof JEV_DiskDevice){
				try {
					selectedDisks.add(new SVCDiskInfo(((JEV_DiskDevice)obj)));
				} catch (Exception e) {
					JNfxLog.ERROR("Exception caught in CxEnclosure:getSelectedSlots() method", e.getMessage());	
				}
			}
			
		}
		return selectedDisks;
	}
	private void _setEnclosureNumberForDisplay(Long enclosureNumber,Long busNumber){

		// String concatenation turns a null number into the text "null" rather than throwing.
		_busValueLabel.setText(""+busNumber);
		_enclosureValueLabel.setText(""+enclosureNumber);
	}
	
 	public  void registerInterest(Observer observer) {
	    	_observersList.addElement(observer);
	}
    
    	public void unregisterInterest(Observer observer) {
    		_observersList.removeElement(observer);
        }
	    
	/**
	 * Observers are called in registration order with the id unchanged: 1 for a selection and -1
	 * for a deselection.
	 */
	private void _sendNotification(int buttonId) {
		for (int i = 0; i < _observersList.size(); i++) {
			Observer obs = _observersList.elementAt(i);
			obs.sendNotify(buttonId);
        }
    }

	private void _colorChange(DiskSlotLabel diskSlotPanel) {
		diskSlotPanel.setBackground(_greenColor);
		diskSlotPanel.setOpaque(true);
		diskSlotPanel.repaint();
	}

    	/*
       	 *  Here we drop the observers, clear the selected slots and reset the slot states.
       	 */

   	public void resetEnclosure() {
       		// Slot colors are left as they are; only the selection flags are cleared, so the next
       		// click on any slot counts as a selection.
       		_observersList.removeAllElements();
       		_selectedSlots.clear();
		for (DiskSlotLabel panel : _diskSlotPanelList) {
			panel.resetState();
		}
	}
 
	public Object clone() throws CloneNotSupportedException {
		// A fresh panel is built from the already remapped count, so 12 stays 12. Only the
		// enclosure type, the disk array and the numbers are carried over. The disk array is the
		// same array object, while slot maps, slot lists, disk type and bank start empty or at
		// their defaults.
		CxEnclosure enclosure = new CxEnclosure(_helper, _numberOfDrives);
		enclosure.setEnclosureType(this._enclosureType);
		enclosure.setDiskDrives(this._disks);
		enclosure.setEnclosureNumber(this._enclosureNumber,this._enclosureBusNumber);								
		return enclosure;
	}
	
	private String[] _getSlotsStatus(){
		// The values come out in ascending slot-number order, so status[i] belongs to the i-th key
		// of _slotMap; an entry stays null when its value is not a JEV_DiskDevice or when the
		// state lookup throws.
		Object[] objects = _slotMap.values().toArray();
		String[] status = new String[objects.length];

		String unknownStateMsg = _rscMgr.getString("CXENCLOSURE_DIALOG_UNKNOWN_STATUS");
		
		for(int index=0; index < objects.length; index++){
			if(objects[index] instanceof JEV_DiskDevice){
				SVCDiskInfo disk = new SVCDiskInfo((JEV_DiskDevice)objects[index]);
				disk.refreshProperties(new String[]{"StateString", "CurrentSpeed"});
				try {
					status[index] = disk.getLocalizedDiskStateString();
				} catch (Exception e) {
					JNfxLog.ERROR("Exception caught in CxEnclosure:getSlotsStatus() method", e.getMessage());	
				}
			}
		}
		return status;
	}
	
   	/*
       	 *  Here we set each slot's tooltip to its disk status.
       	 */

	public void updateSlotsStatus() {
		DiskSlotLabel[] diskSlotPanel = _slotActionLabel;
		String status[] = _getSlotsStatus();
		String unknownStateMesg = _rscMgr.getString("CXENCLOSURE_DIALOG_UNKNOWN_STATUS");
		// Every slot is covered, using the status of the disk mapped to that slot number, or the
		// unknown-status text. Each tooltip reads "status:index".
		for (int dspIndex = 0; dspIndex < diskSlotPanel.length; dspIndex++) {
			Long key = new Long(dspIndex);
			// headMap(key).size() counts the keys smaller than this slot, which is its position in
			// the status array. With keys {0,3,5}, slot 5 reads status[2], and slot 4, which is
			// absent, falls back to the unknown-status text, giving a tooltip such as "text:4".
			String s = _slotMap.containsKey(key) ? status[_slotMap.headMap(key).size()] : null;
			if (s == null) {
				s = unknownStateMesg;
			}
			diskSlotPanel[dspIndex].setToolTipText(s+":"+dspIndex);
		}
	}
	
	/*
	 * This sets the background color of JPanel for which disk exist.
	 */
	private void _setSlotsFilledBackgroundColor(){
		for (int slotIndex = 0 ; slotIndex < this._numberOfDrives; slotIndex++) {
			// Every cell starts dark gray; _setupSlot later recolors the outer panel of marked
			// slots green.
			slotPanel[slotIndex].setBackground(this._filledColor);
		}	
	}
		
	/**
	 * Each label keeps its own selection flag and the slot number it was last given.
	 */
	private class DiskSlotLabel extends JLabel {
		
		private static final long serialVersionUID = 4275814253512935635L;
		private boolean _isSelected = false;
		/**
		 * Kept until setSlotNumber receives a value in range.
		 */
		private long _slotNumber = 1001010101;
	
		public DiskSlotLabel(){
		}
	    	public void setSlotNumber(long slotNumber) {
			// Accepts 0 through the drive count inclusive; any value outside that range is ignored
			// and the previous number stays.
			if ((slotNumber >= 0) && (slotNumber <= _numberOfDrives)) {
				_slotNumber = slotNumber;
			}
	    	}
	    
	    	public long getSlotNumber() {
			return _slotNumber;
		}
	    
	    	public boolean getIsSelected() {
			// Not a pure getter: every call inverts the flag and returns the new value, so calling
			// it twice leaves the state unchanged.
			_nandGate(_isSelected);
			return _isSelected;
		}
	    	private boolean _nandGate(boolean isActive) {
   	       		// Sets the flag to the opposite of its argument.
   	       		if (!isActive) {
       		       		_isSelected = true;
			} else {
       		       		_isSelected = false;
			}
			return _isSelected;
		}
   
		public void resetState() {
       			_isSelected = false;
		}
	}

	public boolean isEnclosureRemoved() {
		// True only when the recorded empty-slot count equals the slot count and both the bus and
		// enclosure numbers are 0; the count compares sizes, so duplicate entries in the empty
		// list still count toward it.
		if(_emptySlots.size( ) == _diskSlotPanelList.size( ) && _enclosureBusNumber.intValue( ) == 0 && _enclosureNumber.intValue( ) == 0) {
			return true;
		}
		return false;
	}
	public int getNumberOfDrives() {
		return _numberOfDrives;
	}

	public void updateDiskLabels(SVCDiskInfo disk) {
		String bankLetter = _helper.getBankLetter(disk);
		// When the helper returns a letter, every slot number label gets it as a prefix, for
		// example "A3" for slot 3.
		if( bankLetter != null && bankLetter != "") {
			for(int dspIndex= 0; dspIndex < _slotLabel.length; dspIndex++) {
				_slotLabel[dspIndex].setText(bankLetter + Integer.toString(dspIndex));
                        	_slotLabel[dspIndex].updateUI();
				
			}
			
		}
		
	}

	public int compareTo(CxEnclosure o) {
		
		
		// Orders by bus number first and then by enclosure number, returning the difference cast
		// to int; for example, bus 1 against bus 3 gives -2.
		if (!this.getEnclosureBusNumber().equals(o.getEnclosureBusNumber())) {
			return (int)(this.getEnclosureBusNumber() - o.getEnclosureBusNumber());
		} else if (!this.getEnclosureNumber().equals(o.getEnclosureNumber())) {
			return (int)(this.getEnclosureNumber() - o.getEnclosureNumber());
		} else {
			return 0;
		}
	}
	
	
	
}
