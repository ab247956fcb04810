/*
 * Builds the main log-viewer window and keeps its entry list in step with the loaded log, the
 * filters, the display mode, the SP choice and the search box. Named actions are registered once
 * in createFrameActions and then looked up by name while the menus are built. displayLog is the
 * central path: it walks the loaded log, keeps the entries that pass the SP choice, the filter set
 * and, when show-all-matches is on, the case-insensitive search regex, and swaps a fresh model
 * into the list panel. Edits that change what is shown (mark, window, annotate) wrap that
 * redisplay in SelectionRedisplayManagement so the selection and scroll position survive it.
 * Interval mode groups entries into date buckets cached in _intervals, which is cleared when the
 * date range changes or the log unloads. The numbered bookmarks are held in a static array shared
 * by every instance.
 */
package splat;

import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.svcframework.WindowManager.WindowProperties;
import com.emc.clariion.svcframework.events.DisplayEvent;
import com.emc.clariion.svcframework.events.IDisplayObjectListener;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.HiliteEntry;
import com.emc.clariion.oldframework.LogAnalysis.DefaultDateRange;
import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.oldframework.LogAnalysis.filtering.LogFilterSet;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.EnableWithStateChange;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StatusPane;
import com.emc.clariion.utility.XmlGenerator;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileFilter;

/**
 * Listens to item events so that toggling a filter set redisplays the log, and to focus events so
 * that Copy knows whether the list or a text field holds focus.
 */
public class Frame1 extends GenericWindow implements ItemListener,
FocusListener {

	public static final String APPL = "SPLAT";
	/**
	 * Namespace key passed to every Actions.create and Actions.find call here, so a lookup only
	 * finds actions registered under this exact string.
	 */
	static final String applicationName = "SPLAT";

	/**
	 * Supplies the window placement, the saved filter paths, the date range and the lastDirectory
	 * property; exitViewLogs writes the placement and filters back before saving.
	 */
	private final SPLAT_Settings _settings = new SPLAT_Settings();
	private JPanel _contentPane;
	private StatusPane _statusPane = new StatusPane();
	private JSplitPane _splitPane;

	private DateRangeUiImpl _rangeCalculation;
	private StatisticsPane _statistics;
	/**
	 * Interval buckets cached for interval mode. null means processIntervals rebuilds them; the
	 * date-range observer and the unload handler reset it to null.
	 */
	private ArrayList _intervals;
	private ListPane _logPanel = new ListPane();
	private FilterControl _filters;
	/**
	 * Built by a field initializer, which runs before the constructor body. The combo's listener
	 * reads _searchCombo when an event fires, not when it is created, so it sees the assigned
	 * field.
	 */
	private JComboBox _searchCombo = createSearchCombo();
	/**
	 * Set only by focusGained for a JList or JTextField source and cleared on focus loss; the Copy
	 * action does nothing while it is null.
	 */
	private JComponent _focus;		// current focus of list, or text field

	private JLabel statusBar = new JLabel();
	private static final int CHRONOLOGICAL = 0;
	private static final int FILTERMODE    = 1;
	private static final int INTERVALMODE = 2;

	/**
	 * Chooses the branch displayLog takes; set by the Chronological, Analyze and Interval actions.
	 */
	private int _displayMode = CHRONOLOGICAL; // CHRONOLOGICAL, FILTERMODE or INTERVALMODE
	/**
	 * The two SP flags, together with _displayMatches, are passed to the entry checks on every
	 * redisplay; the SP radio actions set them in pairs so that at least one flag stays true.
	 */
	private boolean _displaySPA = true;
	private boolean _displaySPB = true;
	private boolean _displayMatches = true;
	/**
	 * Holds the show-all-matches toggle. When it is enabled, displayed entries must also match the
	 * search regex, unless the entry is always displayed.
	 */
	private EnableWithStateChange _showAllMatches =  new EnableWithStateChange();

	/**
	 * The constructor passes SplatDisplayObject's class name to the superclass, and this cast
	 * relies on the display object having that type.
	 */
	public SplatDisplayObject getSplatDisplayObject(){ return (SplatDisplayObject)getDisplayObject(); }

	public Frame1(WindowProperties props, SplatObject splatObject) {
		super(
				SplatDisplayObject.class.getName(), 
				props);

		// Lets processWindowEvent receive the closing event, which it turns into exitViewLogs.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		// Must run before jbInit, because jbInit fills the menus through Actions.find on the names
		// registered here.
		createFrameActions();
		// An exception during UI construction is printed, and the constructor still returns the
		// partly built window.
		try  { jbInit(splatObject); } 
		catch (Exception e) { e.printStackTrace(); }
	}
	
	private void jbInit(final SplatObject splatObject) throws Exception {
		_contentPane = (JPanel) this.getContentPane();
		// Runs while _splitPane is still null; the call is repeated below once the split pane
		// exists.
		_settings.windowPlacement(this,_splitPane);

		this.setTitle("SPLAT");
		statusBar.setText("Status Bar");

// get menu structure
		JMenuBar jMenuBar = new JMenuBar();

		JMenu jMenuFile = new JMenu();
		JMenu jMenuEdit = new JMenu();
		JMenu jMenuMode = new JMenu();
		JMenu jMenuHelp = new JMenu();
		JMenu colorMenu = new JMenu();
		JMenu bookMarkMenu = new JMenu();

		/* build file menu */
		jMenuFile.setText("File");
		jMenuFile.add(Actions.find(applicationName, "Open"));
		jMenuFile.add(Actions.find(applicationName, "Close"));
		jMenuFile.add(Actions.find(applicationName, "Save as"));
		jMenuFile.add(Actions.find(applicationName, "Exit"));
		jMenuBar.add(jMenuFile);

		/* build Edit Menu */
		jMenuEdit.setText("Edit");
		jMenuEdit.add(Actions.find(applicationName, "Undo"));
		jMenuEdit.add(Actions.find(applicationName, "Redo"));
		jMenuEdit.addSeparator();
		jMenuEdit.add(Actions.find(applicationName, "Copy"));
		jMenuEdit.addSeparator();
		jMenuEdit.add(Actions.find(applicationName, "Mark"));
		jMenuEdit.add(Actions.find(applicationName, "UnMark"));
		jMenuEdit.add(Actions.find(applicationName, "UnMark All"));
		jMenuEdit.add(Actions.find(applicationName, "Window"));
		jMenuEdit.add(Actions.find(applicationName, "Shrink Window"));
		jMenuEdit.add(Actions.find(applicationName, "Clear Window"));
		jMenuEdit.add(Actions.find(applicationName, "Annotate"));
		jMenuEdit.add(Actions.find(applicationName, "Analyze info"));
		jMenuBar.add(jMenuEdit);

		/* build bookmark menu */
		bookMarkMenu.setText("BookMark");
		JMenu createBookMarkMenu = new JMenu();
		createBookMarkMenu.setText("Create Bookmark");
		bookMarkMenu.add(createBookMarkMenu);

	// show bookmarks...
		createBookMarkMenu.add(Actions.find(applicationName, "Anchor Named Bookmark"));
		// Ten slots, 0 to 9, matching the Show Bookmark and Anchor Bookmark actions that
		// createFrameActions registers under the same names.
		for (int i = 0; i < 10; i++) {
			bookMarkMenu.add(Actions.find(applicationName, "Show Bookmark " + i));
			createBookMarkMenu.add(Actions.find(applicationName, "Anchor Bookmark " + i));
		}
		jMenuBar.add(bookMarkMenu);

	// build mode menu
		jMenuMode.setText("Mode");
		// Three separate button groups (mode, SP and matches). The first item of each is
		// preselected to match the starting values CHRONOLOGICAL, both SPs and _displayMatches
		// true.
		ButtonGroup modeGroup  = new ButtonGroup();
		JRadioButtonMenuItem  radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "Chronological"));
		radioButton.setSelected(true);
		jMenuMode.add(radioButton);
		modeGroup.add(radioButton);

		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "Analyze"));
		jMenuMode.add(radioButton);
		modeGroup.add(radioButton);

		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "Interval"));
		jMenuMode.add(radioButton);
		modeGroup.add(radioButton);
		jMenuMode.addSeparator();

		ButtonGroup spGroup  = new ButtonGroup();
		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "Both SP's"));
		radioButton.setSelected(true);
		jMenuMode.add(radioButton);
		spGroup.add(radioButton);
		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "SPA Only"));
		jMenuMode.add(radioButton);
		spGroup.add(radioButton);

		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "SPB Only"));
		jMenuMode.add(radioButton);
		spGroup.add(radioButton);
		jMenuMode.addSeparator();

		ButtonGroup matchGroup  = new ButtonGroup();
		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "Display Matches"));
		radioButton.setSelected(true);
		jMenuMode.add(radioButton);
		matchGroup.add(radioButton);

		radioButton = new JRadioButtonMenuItem(Actions.find(applicationName, "Hide Matches"));
		jMenuMode.add(radioButton);
		matchGroup.add(radioButton);
		jMenuBar.add(jMenuMode);

// build filter menu
		_filters = FilterControl.instance(_settings.getFilters());
		this.createFilterChangeHandler(_filters);
		jMenuBar.add(_filters.getMenuItem());
		
		// Recomputed before the color buttons are fetched; displayLog recomputes it again on every
		// redisplay.
		Entry.updateColorScales();

		// Color menu
		colorMenu.setText("Colors");
		JRadioButtonMenuItem buttons[] = Entry.getMarkedColorButtons();

		for (int i = 0; i < buttons.length; i++) 
			colorMenu.add(buttons[i]);

		colorMenu.addSeparator();
		buttons = Entry.getWindowColorButtons();

		for (int i = 0; i < buttons.length; i++) 
			colorMenu.add(buttons[i]);

		jMenuBar.add(colorMenu);

		//Help Menu
		jMenuHelp.setText("Help");
		jMenuHelp.add(Actions.find(applicationName, "About"));
		jMenuBar.add(jMenuHelp);

	// search menu
		jMenuBar.add(_searchCombo);
		jMenuBar.add(createSearchMenu());

		this.setJMenuBar(jMenuBar);

		// Vertical split with the entry list on top and the status pane below. The mode actions
		// restore the list's scroll panel as the top component if it has been replaced.
		_splitPane = new JSplitPane(
				JSplitPane.VERTICAL_SPLIT,
				_logPanel.getJScrollPanel(),
				_statusPane);

		_logPanel.getList().addFocusListener(this);
		_splitPane.setOneTouchExpandable(true);
		// A resize weight of 1.0 gives all extra height to the list, so the status pane keeps its
		// size when the window grows.
		_splitPane.setResizeWeight(1.0);
		_splitPane.setDividerSize(10);

		_contentPane.setLayout(new BorderLayout());
		_contentPane.add("Center", _splitPane);

		_statistics = new StatisticsPane(_settings.getDateRange());
		// The date-range helper shares the list panel, the display object, the settings and the
		// statistics pane with this frame.
		_rangeCalculation = new DateRangeUiImpl(
			this,
			_logPanel,
			this.getSplatDisplayObject(),
			_settings,
			_statistics );
		_contentPane.add("South", _statistics);
		
		// Placement is applied again now that _splitPane has been created.
		_settings.windowPlacement(this,_splitPane);

		// Any change reported by the date-range helper drops the cached buckets, so the next
		// interval-mode display rebuilds them for the new range.
		this._rangeCalculation.addObserver(
			new Observer(){
				@Override
				public void update(Observable o, Object arg) {
					Frame1.this._intervals = null;
				}
			}
		);

		// On load, this retitles the window and redisplays. On unload, it turns show-all-matches
		// off, resets the filters, drops the interval cache and empties the visible list.
		Framework.getInstance().getEventProcessing().addDisplayObjectListener(
				new IDisplayObjectListener() {
					@Override
					public void displayObjectLoaded(DisplayEvent e) {
						Frame1.this.setTitle("SPLAT: " + Frame1.this.getSplatDisplayObject().getName());
						Logger.report("Viewing " + Frame1.this.getSplatDisplayObject().getName());
						Frame1.this.displayLog();
					}

					@Override
					public void displayObjectUnloaded(DisplayEvent e) {
						Frame1.this._showAllMatches.setEnable(false);
						Frame1.this._filters.reset(Frame1.this.getSplatDisplayObject());
						Frame1.this._intervals = null;
						Frame1.this._logPanel.getModel().clear();
					}
				});

		// Placed after the listener above is registered, since that listener titles the window and
		// calls displayLog when an object loads.
		if( splatObject!=null ) this.getDisplayObject().set(splatObject);
	}

	/**********************************/
	/* Book Mark Functions            */
	/**********************************/
	static Object[] numberedBookMarks = new Entry[ 10 ];

	/**
	 * Scrolls to bookmark 0 to 9. If the entry is in the displayed model, it is selected directly.
	 * Otherwise it is hidden, and the nearest displayed entries before and after its position in
	 * the full log are selected instead. For example, a bookmark at log position 50 with displayed
	 * entries at log positions 10, 40 and 70 selects the rows holding 40 and 70. An empty slot or
	 * an out-of-range index does nothing.
	 */
	private void scrollToBookmark(int index) {
		if( index < 0 || index >= 10 ) return;
		Object entry  = numberedBookMarks[index];
		if (entry == null)  return;

		DefaultListModel model = this._logPanel.getModel();
		// A return of -1 means the bookmarked entry is filtered out of the current display.
		int vindex = model.indexOf(numberedBookMarks[ index ]);

		if (vindex >= 0) {		// found it
			this._logPanel.getList().setSelectedValue(numberedBookMarks[index], true);
			Logger.report("Scrolling to: " + numberedBookMarks[ index ].toString());
		} else { 

			// we derive the range of indices in which the match can be found
			int bookMarkIndex = this.getSplatDisplayObject().getLog().indexOf(numberedBookMarks[ index ]);
			// Sentinels: -1 means no displayed entry was found before the bookmark, and log size +
			// 1 means none was found after it. The loop narrows them to the closest neighbours.
			int[] indices = new int[2];
			indices[0] = -1;
			indices[1] = this.getSplatDisplayObject().getLog().size()+1;
			int size = model.size();

			for (int i = 0; i < size; i++) {
				// Each displayed row is looked up in the full log, so the cost grows with
				// displayed rows times log size.
				int j = this.getSplatDisplayObject().getLog().indexOf(model.get(i));
				if (j < bookMarkIndex && j > indices[0] )
					indices[0] = j;
				if (j > bookMarkIndex && j < indices[1] )
					indices[1] = j;
			}

			int begin = -1;		// no displayed entry before the bookmark
			int end = this.getSplatDisplayObject().getLog().size()+1;
			boolean hasBefore = indices[0]!=begin;
			boolean hasAfter  = indices[1]!=end;

			// Both neighbours exist, so their log positions are converted back to display rows and
			// both are selected, with the span between them scrolled into view.
			if (indices[0]!=begin && indices[1]!=end) {
				indices[0] = model.indexOf(this.getSplatDisplayObject().getLog().get( indices[0] ));
				indices[1] = model.indexOf(this.getSplatDisplayObject().getLog().get( indices[1] ));

				this._logPanel.getList().setSelectedIndices(indices);
				this._logPanel.getList().ensureIndexIsVisible(indices[0]);
				Rectangle cellBounds =  this._logPanel.getList().getCellBounds(indices[0], indices[1]);

				if (cellBounds != null) {
					this._logPanel.getList().scrollRectToVisible(cellBounds);
				}
				Logger.report( "Bookmark " + index + " is hidden between selected lines." );
			} else {
				// Only one neighbour exists, so that entry is selected alone; if neither exists,
				// nothing is selected.
				if (indices[0]!=begin) {
					Object object = this.getSplatDisplayObject().getLog().get(indices[0]);
					this._logPanel.getList().setSelectedValue(object, true);
					Logger.report("Scrolling to: " + object.toString());
				}
				if (indices[1]!=this.getSplatDisplayObject().getLog().size()+1) {
					Object object = this.getSplatDisplayObject().getLog().get(indices[1]);
					this._logPanel.getList().setSelectedValue(object, true);
					Logger.report("Scrolling to: " + object.toString());
				}
			}
		}
	}

	/**
	 * Requires exactly one selected row and a slot from 0 to 9. The entry that held the slot
	 * before has its bookmark cleared before the new entry takes the slot.
	 */
	private void anchorNumberedBookMark(int index) {
		System.out.println("Anchor bookmark " + index);
		Object[] objects  = this._logPanel.getList().getSelectedValues(); // multiple selection 

		if (objects.length == 1   && index >= 0 && index < 10) {
			if ( numberedBookMarks[ index ]!=null)
				((Entry)numberedBookMarks[index]).clearBookMark();
			numberedBookMarks[ index ] = objects[0];
			((Entry)numberedBookMarks[index]).setBookMark(index);
			Logger.report("Bookmark " + index + ": " + numberedBookMarks[ index ].toString());
		}
	}

	private void bookMarkSelectedItem() {
	}

	/**********************************/
	/* Search functions               */
	/**********************************/
	// responds to each change of the search string
	private void processSearchComboChange() {
		// DefaultComboBoxModel returns null for an index of -1, so the empty-text branch below
		// also handles the case where nothing is selected.
		DefaultComboBoxModel model =  (DefaultComboBoxModel) this._searchCombo.getModel();
		int index = this._searchCombo.getSelectedIndex();
		String select = (String) model.getElementAt(index);

		// With no search text, show-all-matches is switched off and the user is prompted; the list
		// is not redisplayed in this branch.
		if (select == null || select.equals("")) {
			if (this._showAllMatches.getEnable()) {
				Logger.report("Input an expression to match");
				this._showAllMatches.setEnable(false);
			}
		} else {
			// The caller has already flipped the toggle, so these messages report its new state.
			if( this._showAllMatches.getEnable() ) 
				Logger.report("Selecting showAllMatches:" + select);
			else 
				Logger.report("Removing showAllMatches: " + select);
			
			// The selection and the visible rows are captured before displayLog replaces the
			// model, so they can be found again in the new one.
			SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
			displayLog();
			srm.reSelectEntries();
			srm.showAppropriateEntries();
		}
	}

	/**
	 * Creates an editable combo seeded with one empty entry. Typed text that is not already in the
	 * model gives a selected index of -1 and is inserted at the top, so the history reads newest
	 * first. Because JComboBox finds the selected index by equality, retyping an existing string
	 * is not inserted twice. Picking a known entry only re-filters the list while show-all-matches
	 * is on.
	 */
	private JComboBox createSearchCombo() {
		Vector list = new Vector<String>(0);
		list.add(new String(""));
		DefaultComboBoxModel model =  new DefaultComboBoxModel(list); // labels are displayed not the underlying obj...
		final JComboBox combo = new JComboBox(model);
		combo.setEditable(true);

		combo.addActionListener(
			new ActionListener(){
				// makes a copy of each newly entered string. When set we selecting matches for search results
				public void actionPerformed(java.awt.event.ActionEvent e) {
					String string = (String) Frame1.this._searchCombo.getSelectedItem();
					int index = Frame1.this._searchCombo.getSelectedIndex();
					if (index == -1) {
						((DefaultComboBoxModel) Frame1.this._searchCombo.getModel()).insertElementAt(string, 0);
					} else if( Frame1.this._showAllMatches.getEnable() ) 
						Frame1.this.processSearchComboChange();
				}
			});
		return combo;
	}

	/**
	 * Registers the Forward, Backward and ShowAllMatches actions and returns the Search menu. Both
	 * search directions use the combo's current text as a regex.
	 */
	private JMenu createSearchMenu() {
		/* Search Menu */
		Actions.create(applicationName, "Backward",
				"search-up-command", new Integer('b'),
				"control B", "Search backwards for string",
				"Search backwards for string", new AbstractAction() {
						public void actionPerformed(ActionEvent e) {
							Frame1.this.searchAndDisplay(
									false,
									(String) Frame1.this._searchCombo.getSelectedItem());
						}
					});

		Actions.create(applicationName, "Forward",
				"search-down-command", new Integer('f'),
				"control F", "Search forward for string",
				"Search forward for string", new AbstractAction() {
						public void actionPerformed(ActionEvent e) {
							Frame1.this.searchAndDisplay(
									true,
									(String) Frame1.this._searchCombo.getSelectedItem());
						}
					});

		Actions.create(applicationName, "ShowAllMatches",
				"show-all-maches-command", new Integer('s'),
				"", "Display all entries which match search string",
				"SDisplay all entries which match search string", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						// Flips the toggle first; processSearchComboChange then redisplays using
						// the new state.
						Frame1.this._showAllMatches.setEnable(!Frame1.this._showAllMatches.getEnable());
						Frame1.this.processSearchComboChange();
					}
				});

		JMenu menu = new JMenu("Search");
		menu.add(Actions.find(applicationName, "Forward"));
		menu.add(Actions.find(applicationName, "Backward"));
		Action showAllMatchesAction = Actions.find(applicationName, "ShowAllMatches");
		// The ShowAllMatches action is added as a check box item whose state follows
		// _showAllMatches.
		menu.add(_showAllMatches.getCheckBoxMenuItem(showAllMatchesAction ));
		return menu;
	}

	public void focusGained(FocusEvent e) {
		Object obj = e.getSource();
		
		// Any other focus owner clears _focus, which disables Copy.
		if (obj instanceof JList || obj instanceof JTextField) _focus = (JComponent)obj;
		else _focus = null;
	}

	public void focusLost(FocusEvent e) { _focus = null; }

	/**********************************/
	/*       Exit functions           */
	/**********************************/
	public void exitViewLogs(ActionEvent e) {
		// Placement and filter paths are stored into the settings before saveSettings writes them
		// out. The framework then closes the window, and with it the display object.
		_settings.saveWindowPlacement(this, _splitPane);
		_settings.saveFilters(_filters.getFilterPaths());
		_settings.saveSettings();
		Logger.unRegisterStatusPane(_statusPane);
		Framework.getInstance().getWindowManager().quitWindow(applicationName,this); // closing on the WM will close the DisplayObject
	}

	public void aboutViewLogs(ActionEvent e) {
		Frame1_AboutBox dlg = new Frame1_AboutBox(this);
		// Centres the dialog over the frame. For example, an 800-wide frame at x=100 and a
		// 300-wide dialog give x = (800-300)/2 + 100 = 350. The preferred size is read before
		// pack.
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,(frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
	}

	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		// Closing the window takes the same save-and-quit path as the Exit action, with a null
		// event.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) exitViewLogs(null);
		
	}

// text search 
	// search() returns the index of the next entry that matches the search
	// expression, or -1 if none is found
	private int search(boolean direction, String regex, JList list ){
		// Compiled without flags, so this search is case-sensitive, unlike displayLog's
		// case-insensitive filter. An invalid regex throws PatternSyntaxException.
		DefaultListModel model = (DefaultListModel)list.getModel();
		Pattern pattern = Pattern.compile(regex);
		int start;		// first index to search
		int end;		// last index to search
		int inc;		// increment

		// Both directions start next to the lowest selected row. For example, with 5 rows and row
		// 2 selected, forward checks rows 3 and 4 and backward checks rows 1 and 0. With nothing
		// selected, the scan covers the whole list from the matching end.
		int sFirst = list.getMinSelectionIndex();
		if( direction ){
			end   = model.getSize(); // last entry
			inc   = 1;
			if( sFirst > -1 ) start = sFirst + 1;
			else start = 0;
		}else{
			end   = -1;		// end at the first entry
			inc   = -1;
			if( sFirst > -1 ) start = sFirst - 1;
			else start = model.getSize()-1;
		}

		// end is exclusive, so a forward search with the last row selected starts at end, runs no
		// iterations and returns -1. find() matches anywhere in the entry's text.
		for( int i=start; i!=end; i+=inc ){
			Entry entry = (Entry)model.get(i);
			Matcher match = pattern.matcher(entry.getText());
			if(match.find()){
				return(i);
			}
		}
		return(-1);
	}

	private void searchAndDisplay(boolean direction, String regex ){
		int nextMatch = this.search(direction,regex,this._logPanel.getList());
		// A match replaces the whole selection with that single row and scrolls to it; no match
		// leaves the selection unchanged and logs which end was reached.
		if(nextMatch != -1 ){
			this._logPanel.getList().requestFocus();
			Entry entry = (Entry)this._logPanel.getModel().get(nextMatch);

			this._logPanel.getList().clearSelection();
			this._logPanel.getList().setSelectedIndex(nextMatch);
			this._logPanel.getList().ensureIndexIsVisible(nextMatch);
			Logger.report("Entry ("+nextMatch+"): "  + this._logPanel.getModel().get(nextMatch).toString());
		}else{
			if( direction )
				Logger.report("Reached end before finding "+regex);
			else
				Logger.report("Reached beginning before finding "+regex);
		}
	}

	/**********************************/
	/*      Display functions        */
	/**********************************/
	public boolean displayEntry(Entry entry, boolean matchUserExpressing, Pattern pattern) {
		// Decides whether one entry is shown in the filtered paths. The SP choice is checked first
		// and overrides everything. An entry that is always displayed counts as matched without
		// calling the filters. The entry is kept when its match state agrees with _displayMatches,
		// so Hide Matches shows only non-matching entries. When show-all-matches is on, the regex
		// must also be found, unless the entry is always displayed.
		boolean matched = entry.alwaysDisplayed();
		if( !entry.modeSelected( _displaySPA, _displaySPB ) ) return(false);
		if( !matched ){
			matched = _filters.match(entry);
			// want to display matched and displayMatches  or not matched and !displayMatches
		}
		// Truth table: matched with Display Matches shows the entry; unmatched with Hide Matches
		// shows it; the two mixed cases hide it.
		if( matched && this._displayMatches || !matched && !this._displayMatches ){
			if( ! matchUserExpressing ) return(true); // no additional searching needed
			Matcher match = pattern.matcher(entry.getText());
			if( entry.alwaysDisplayed() || match.find() ) return(true);
		}
		return(false);
	}

	/**
	 * Fills displayList with the interval view: each bucket's entries that pass displayEntry,
	 * framed by a header line and a trailer line. The buckets are computed only when the cache is
	 * null.
	 */
	public void processIntervals(EntryListModel displayList) {
		boolean matchUserExpression = this._showAllMatches.getEnable();
		String regex = (String)this._searchCombo.getSelectedItem();
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

		if( this._intervals==null ){
			this._intervals = new ArrayList();
			// intervalInDays is one unit of the statistics pane's current mode and dateRangeInDays
			// is the full span, both in days.
			int intervalInDays  = this._statistics.getModeMultiple();
			int dateRangeInDays = this._statistics.getRangeInDays();
			// Each interval is one unit of the range's mode (day, week, month or year), and the
			// bucket count is the range divided by it, rounded up: a 2-week range gives 2 buckets
			// of 7 days. A range of zero still gets one bucket.
			int mod = dateRangeInDays % intervalInDays;
			int buckets = dateRangeInDays / intervalInDays;

			if( mod != 0 || buckets == 0 ) buckets++;
			Logger.report("intervalInDays: "+intervalInDays);
			Logger.report("dateRangeInDays: "+dateRangeInDays);
			Logger.report("mod: "+mod);
			Logger.report("buckets: "+buckets);
			// One millisecond is added to the log's end date so that an entry stamped exactly at
			// the end still falls before the newest bucket's end.
			Date endDate = DefaultDateRange.getEndDate(this.getSplatDisplayObject().getLog());
			endDate.setTime( endDate.getTime() + 1);	// add one ms to it;
			// Buckets are built backwards from the end date, and each is inserted at the front, so
			// the list runs oldest first. For example, a 10-day range with 7-day intervals gives 2
			// buckets covering 14 days, so the oldest bucket can start before the first entry.
			while( buckets > 0 ){
				Date startDate = DefaultDateRange.adjustDateByDays(endDate,-intervalInDays);
				this._intervals.add(0,new Interval(startDate,endDate));
				endDate = startDate;
				buckets--;
			}

			// fill the intervals
			int intervalIndex = 0;
			// Walks the log in its own order with a cursor on the current bucket. An entry with no
			// parsable date, or one dated before the bucket's end, joins the current bucket.
			Interval currentInterval = (Interval)this._intervals.get(intervalIndex);
			endDate = currentInterval.getEndDate();
			Iterator iterate = this.getSplatDisplayObject().getLog().getLogIterator();
			while(iterate.hasNext()) {
				Entry entry = (Entry)iterate.next();
				Date date = DefaultDateRange.getDate(new String(entry.getDateArray()));
				if( date!=null && date.before(endDate)==false ){ // goto the date interval
					// The cursor only moves forward. An entry dated exactly at a bucket end stays
					// in that bucket, entries past the last bucket land in the last one, and an
					// earlier date seen after the cursor has moved joins the later bucket.
					while(date.after(endDate) && intervalIndex < this._intervals.size()-1) {
						currentInterval = (Interval)this._intervals.get(++intervalIndex);
						endDate = currentInterval.getEndDate();
					}
					currentInterval.getLog().addElement(entry);
				}else{
					currentInterval.getLog().addElement(entry);
				}
			}
		}

		// The header and trailer both show the bucket's index and start date; indexOf finds the
		// index by a linear search of the bucket list.
		Iterator intervalIterator = this._intervals.iterator();
		while(intervalIterator.hasNext()) {
			Interval interval = (Interval)intervalIterator.next();
			Iterator entryIterate = interval.getLog().getLogIterator();
			String string = " Interval "
				+ this._intervals.indexOf(interval)
				+ " "
				+ interval.getStartDate().toString();

			displayList.addElement(HiliteEntry.create(string));
			while( entryIterate.hasNext() ) {
				Entry entry = (Entry)entryIterate.next();
				if( this.displayEntry(entry, matchUserExpression, pattern) )
					entry.displayList(displayList);
			}

			string = " Interval "
				+ this._intervals.indexOf(interval)
				+ " "
				+ interval.getStartDate().toString();
			displayList.addElement(HiliteEntry.create(string));
		}
	}

	/**
	 * Rebuilds the displayed list from scratch and does nothing when the display object is not
	 * valid. The regex is compiled case-insensitively even when show-all-matches is off, so the
	 * search text must be a valid pattern. A new model replaces the old one, so anything keyed to
	 * list rows must be re-found afterwards, as SelectionRedisplayManagement does.
	 */
	public void displayLog() {
		if( this.getSplatDisplayObject().isValid() == false ) return;

		boolean matchUserExpression = this._showAllMatches.getEnable();
		String regex = (String)this._searchCombo.getSelectedItem();

		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		this.getSplatDisplayObject().getLog();
		EntryListModel displayList = new EntryListModel((File)null);
		// The filter set is reset against the current display object before any entry is matched
		// in this pass.
		this._filters.reset(this.getSplatDisplayObject());
		Entry.updateColorScales();

		// With filters enabled, Chronological keeps the log's order through displayEntry, and
		// interval mode does the same within each bucket.
		if( _filters.enabled() ){
			if( this._displayMode == CHRONOLOGICAL ) {
				Iterator iterate = this.getSplatDisplayObject().getLog().getLogIterator();
				while(iterate.hasNext()) {
					Entry entry = (Entry)iterate.next();
					if( this.displayEntry(entry, matchUserExpression, pattern) )
						entry.displayList(displayList);
				}
			} else if (this._displayMode == FILTERMODE) {
				// Analyze mode calls match on every entry and discards each result; selectedToList
				// then builds the display list from the filter set.
				Iterator iterate = this.getSplatDisplayObject().getLog().getLogIterator();
				while(iterate.hasNext()) {
					Entry entry = (Entry)iterate.next();
					this._filters.match(entry);
				}
				_filters.selectedToList("",displayList);
			} else if (this._displayMode == INTERVALMODE) {
				processIntervals(displayList);
			}
		} else {
			// With filters disabled, interval mode still goes through processIntervals, and so
			// through displayEntry.
			if (this._displayMode == INTERVALMODE) {
				processIntervals(displayList);

			} else if (matchUserExpression) {
				// Show-all-matches without filters: an entry is kept when it passes the SP check
				// and either the regex is found in its text or it is always displayed.
				Iterator iterate = this.getSplatDisplayObject().getLog().getLogIterator();
				while(iterate.hasNext()) {
					Entry entry = (Entry)iterate.next();
					if (entry.isDisplayed(_displaySPA, _displaySPB)) {
						Matcher match = pattern.matcher(entry.getText());
						if( entry.alwaysDisplayed() || match.find() )
							entry.displayList(displayList);
					}
				}

			} else {
				// No filters and no search: every entry that passes the SP check is shown.
				Iterator iterate = this.getSplatDisplayObject().getLog().getLogIterator();
				while(iterate.hasNext()) {
					Entry entry = (Entry)iterate.next();
					if (entry.isDisplayed(_displaySPA, _displaySPB)) {
						if (matchUserExpression) {
							Matcher match = pattern.matcher(entry.getText());
							if( entry.alwaysDisplayed() || match.find() ) 
								entry.displayList(displayList);
						} else {
							entry.displayList(displayList);
						}
					}
				}
			}
		}
		this._logPanel.setModel(displayList);
	}

	/**
	 * Accepts exactly one file of any kind, or exactly two files whose names both pass
	 * ZipProcess.isSpCollect. Zero files, three or more, or a pair with either name failing the
	 * check are rejected with messages to the log. A null array is handled by the caller,
	 * loadSplatObject.
	 */
	public static boolean verifyFileSelection(File[] logs) {
		boolean status = true;

		switch (logs.length) {
		case 0:
			status = false;
			Logger.report("Nothing selected to open\n");
			break;
		case 1:
			break;
		case 2:
			if (!ZipProcess.isSpCollect(logs[0].getName()) || !ZipProcess.isSpCollect(logs[1].getName())) {
				status = false;
				Logger.report("Invalid selection");
				Logger.report("Selection 2 spcollect files");
			}
			break;
		default:
			status = false;
			Logger.report("Invalid selection");
			Logger.report("Selection 1 log file or 2 spcollect files");
			break;
		}
		return status;
	}
	
	/**
	 * Returns null for a null array or a rejected selection; otherwise the factory builds the
	 * object from the files.
	 */
	public static SplatObject loadSplatObject(File[] logs) {
		return (logs != null && verifyFileSelection(logs)) ? 
				SplatObject.Factory(logs, 1) :
				null;
		
	}

	/**
	 * The chooser opens in the saved lastDirectory and stores the directory back on approval. A
	 * load that returns null leaves the current log displayed.
	 */
	private void chooseLog(ActionEvent e) {
		JFileChooser choose = new JFileChooser();
		choose.setDialogTitle("Select log source");
		choose.setMultiSelectionEnabled(true);
		choose.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		choose.setCurrentDirectory(new File(
					this._settings.getProperty("lastDirectory")));

		ExampleFileFilter xmlFilter  = new ExampleFileFilter("xml" ,"XML control files");
		ExampleFileFilter sifFilter  = new ExampleFileFilter("sif", "Splat control files");
		ExampleFileFilter textFilter = new ExampleFileFilter("txt", "mergelogs text files");
		ExampleFileFilter zipFilter  = new ExampleFileFilter("zip", "spcollect zip files");
		choose.addChoosableFileFilter(xmlFilter);
		choose.addChoosableFileFilter(sifFilter);
		choose.addChoosableFileFilter( zipFilter );
		choose.addChoosableFileFilter(textFilter);
		
		int option = choose.showOpenDialog(this._contentPane);
		
		if (option == JFileChooser.APPROVE_OPTION) {
			this._settings.setProperty( "lastDirectory", choose.getCurrentDirectory().getAbsolutePath());
			SplatObject object = loadSplatObject(choose.getSelectedFiles());
			
			if( object!=null ) this.getDisplayObject().set(object);
		}
	}

	private void closeLog(ActionEvent e) {
		if( this.getDisplayObject().getObject()!=null ){
			Logger.report("Closing "+this.getSplatDisplayObject().getName());
			this.getDisplayObject().set(null); // sets the log to null which clears everything
		}
	}

	/**
	 * Writes the currently displayed model, not the full log, to one chosen file; writeToFile
	 * picks the format from the final name's extension.
	 */
	private void saveLog(ActionEvent e, EntryListModel log) {
		JFileChooser choose = new JFileChooser();
		choose.setDialogTitle("Select Merged log");
		choose.setMultiSelectionEnabled(false);
		choose.setFileSelectionMode(JFileChooser.FILES_ONLY);
		choose.setCurrentDirectory(new File(
					this._settings.getProperty("lastDirectory")));
		ExampleFileFilter xmlFilter  = new ExampleFileFilter("xml" ,"XML control files");
		ExampleFileFilter sifFilter  = new ExampleFileFilter("sif", "Splat control files");
		ExampleFileFilter textFilter = new ExampleFileFilter("txt", "mergelogs text files");
		choose.addChoosableFileFilter(xmlFilter);
		choose.addChoosableFileFilter(sifFilter);
		choose.addChoosableFileFilter(textFilter);
		
		int option = choose.showOpenDialog(this._contentPane);
		
		if (option == JFileChooser.APPROVE_OPTION) {
			this._settings.setProperty( "lastDirectory", choose.getCurrentDirectory().getAbsolutePath());
			File selectedFile = choose.getSelectedFile();
			ExampleFileFilter filter = choose.getFileFilter() instanceof ExampleFileFilter
					? (ExampleFileFilter)choose.getFileFilter() : null; // we could have multiple extensions per filter...

			// When a specific filter is chosen and the name has no extension, the filter's first
			// key is appended; for example, "merged" saved under the txt filter becomes
			// "merged.txt".
			if( choose.getFileFilter() != choose.getAcceptAllFileFilter() && filter.getExtension(selectedFile) == null ){// if they have no extension then tack one on...
				Hashtable filterExtensions = filter.getFilters();
				String firstExtension = (String) filterExtensions.keys().nextElement();
				String newName = selectedFile.getAbsoluteFile() + "." + firstExtension;
				selectedFile = new File(newName);
			}
			writeToFile(log, selectedFile, true);
		}
	}

	/**
	 * The extension is the text after the last dot. With no dot, index1 becomes 0, so the
	 * extension is the name minus its first character; for example, "axml" gives "xml". xml goes
	 * through SplatXmlGenerator, sif only logs a message, and anything else is written as text.
	 */
	public static void writeToFile(EntryListModel log, File selectedFile, boolean all ){
		int index1 = selectedFile.getName().lastIndexOf(".");
		if( index1 == -1 ) index1=0;
		int index2 = (selectedFile.getName()).length();
		String extension = selectedFile.getName().substring(index1+1,index2);

		if (extension.equals("xml")) {
			Logger.report("XML not supported, can't create " + selectedFile.getPath());
			try{
				Logger.report("Writing entries to " + selectedFile.getPath());
				OutputStream output = new FileOutputStream( selectedFile);
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output));
				XmlGenerator xmlGen = new SplatXmlGenerator(writer);
				// A generator failure is printed, and the writer and stream below are still
				// closed.
				try {
					xmlGen.parse(log);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				writer.close();
				output.close();
			}catch(IOException io){
				io.printStackTrace();
			}
		} else {
			if (extension.equals("sif")) {
				Logger.report("SIF not support, can't create " + selectedFile.getPath());
			} else{
				// Writes one entry's toString per line; the finally block closes the writer and
				// the stream even if a write fails.
				try{
					Logger.report("Writing entries to " + selectedFile.getPath());
					OutputStream output = new FileOutputStream( selectedFile);
					BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output));
					try {
						Iterator iterate = log.getLogIterator();
						while(iterate.hasNext()) {
							writer.write(((Entry)iterate.next()).toString());
							writer.newLine();
						}
					} finally {
						writer.close();
						output.close();
					}
				}catch(IOException io){
					io.printStackTrace();
				}
			}
		}
	}

	public void itemStateChanged(ItemEvent e) {
		// Deferred with invokeLater so the redisplay runs on the event dispatch thread after the
		// current item event has been handled.
		SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
					Frame1.this.displayLog();
					srm.reSelectEntries();
					srm.showAppropriateEntries();
				}
			});
	}

	private void createFilterChangeHandler(LogFilterSet fs) {
		// Removing before adding keeps repeated calls on the same set from registering this frame
		// twice.
		fs.removeItemListener(this);
		fs.addItemListener(this);
	}

	private void loadFilter(File file) {
		Logger.report("Loading filter "+ file.getPath());
		// The new set is wired to itemStateChanged before it joins the filter control.
		LogFilterSet filterSet = LogFilterSet.factory(file);
		this.createFilterChangeHandler(filterSet);
		this._filters.addFilter(filterSet);
	}

	private void addfilterLog(ActionEvent e) {
		JFileChooser choose = new JFileChooser();
		choose.setDialogTitle("Select filters");
		choose.setMultiSelectionEnabled(true);
		choose.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		choose.setCurrentDirectory(new File(
					this._settings.getProperty("lastDirectory")));

		FileFilter vfltFilter = new FileFilter(){
				public String getDescription(){ return("selects *.vflt"); }
				// Besides directories, only names with at least one character before ".vflt" are
				// offered.
				public boolean accept(File f){ return(f.isDirectory() || f.getName().matches(".+\\.vflt")); }
			};
		choose.setFileFilter(vfltFilter);

		int option = choose.showOpenDialog(this._contentPane);
		
		if (option == JFileChooser.APPROVE_OPTION) {
			this._settings.setProperty( "lastDirectory", choose.getCurrentDirectory().getAbsolutePath());
			File[] filterFiles = choose.getSelectedFiles();
			// Each chosen file is loaded as its own filter set, in the order the chooser returns
			// them.
			for( int i=0; i<filterFiles.length; i++ ) this.loadFilter(filterFiles[i]);
		}
	}

	private void undo(ActionEvent e) { }

	private void redo(ActionEvent e) { }

	private void copy(ActionEvent e) { }

	// marks every selected item
	private void markSelectedItems() { // RESPONDS TO ACTION EVENT
		// Marks each selected entry, then redisplays and restores the selection and scroll
		// position.
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		for( int i=0; i<srm.entries.length; i++ ) srm.entries[i].mark();
		this.displayLog();
		srm.reSelectEntries();
		srm.showAppropriateEntries();
	}

	// unmarks every selected item
	private void unmarkSelectedItems() { // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		for( int i=0; i<srm.entries.length; i++ ) srm.entries[i].unmark();
		this.displayLog();
		srm.reSelectEntries();
		srm.showAppropriateEntries();
	}

	private void unmarkAllItems() { // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		// Unmarks every entry in the full log, including ones hidden by the current filters.
		DefaultListModel log = this.getSplatDisplayObject().getLog();

		for (int i = 0, size = log.size(); i < size; i++) {
			((Entry) log.get(i)).unmark();
		}

		this.displayLog();
		srm.reSelectEntries();
		srm.showAppropriateEntries();
	}

	/**
	 * Sets or clears the window flag on log entries from start (inclusive) to end (exclusive).
	 * When start is greater than or equal to end, the loop condition fails at once and nothing
	 * changes; for example, start 5 and end 5 touch no entries.
	 */
	private void modWindow(int start, int end, boolean winMode) {
		int delta = start<end ? 1:-1;
		DefaultListModel model  = this.getSplatDisplayObject().getLog();
		for( int i=start; i<end; i+=delta )((Entry)model.get(i)).window(winMode);
	}



	/**
	 * Shared by expandWindow, shrinkWindow and closeWindow: the current half-width of the window
	 * and the log position it was last grown around.
	 */
	private int windowSize = 10;
	private int  lastAnchor = -1;   // Track last anchor selected in expandWindow()

	/**
	 * With one row selected, it windows entries around that row's log position: the half-width
	 * resets to 10 for a new anchor and grows by 10 for the same anchor. For example, anchor 25
	 * first gives entries 15 to 34, and again gives 5 to 44, clamped to the log's bounds. With two
	 * rows selected, it windows every log entry from the first through the second. Any other
	 * selection count does nothing.
	 */
	private void expandWindow() { // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		if(srm.indices.length==0 || srm.indices.length>2 ) return;
		if(srm.indices.length==1 ){
			int anchor = this.getSplatDisplayObject().getLog().indexOf(srm.entries[0]);
			windowSize  = anchor!=lastAnchor?10:windowSize+10;
			lastAnchor = anchor;
			int start = anchor-windowSize<0?0:anchor-windowSize;
			int end = this.getSplatDisplayObject().getLog().size();
			end=anchor+windowSize>end?end:anchor+windowSize; // not >=
			this.modWindow(start,end,true);
		}else if(srm.indices.length==2 ){
			int start  = this.getSplatDisplayObject().getLog().indexOf(srm.entries[0]);
			int end = this.getSplatDisplayObject().getLog().indexOf(srm.entries[1])+1;
			this.modWindow(start,end,true);
		}
		this.displayLog();
		srm.reSelectEntries();
		srm.showAppropriateEntries();
	}

	/**
	 * With one row selected, it clears the outer band of 10 on each side of the anchor. For
	 * example, anchor 25 with half-width 20 clears 5 to 14 and 35 to 44, leaving 15 to 34. For a
	 * new anchor, the old width is taken as 10. With two rows selected, it clears the whole
	 * inclusive span. lastAnchor is not updated here.
	 */
	private void shrinkWindow() { // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		if(srm.indices.length==0 || srm.indices.length>2 ) return;
		if(srm.indices.length==1 ){
			int index = srm.indices[0];
			int anchor = this.getSplatDisplayObject().getLog().indexOf(srm.entries[0]);
			int oldWindowSize = anchor!=lastAnchor?10:windowSize;
			windowSize  = oldWindowSize-10;
			int start = anchor-oldWindowSize<0?0:anchor-oldWindowSize;
			int end = anchor-windowSize<0?0:anchor-windowSize;
			this.modWindow(start,end,false);

			end  = this.getSplatDisplayObject().getLog().size();
			start=anchor+windowSize>end?end:anchor+windowSize; // not >=
			end=anchor+oldWindowSize>end?end:anchor+oldWindowSize; // not >=
			this.modWindow(start,end,false);
		}else if(srm.indices.length==2 ){
			int start  = this.getSplatDisplayObject().getLog().indexOf(srm.entries[0]);
			int end = this.getSplatDisplayObject().getLog().indexOf(srm.entries[1])+1;
			this.modWindow(start,end,false);
		}
		this.displayLog();
		srm.reSelectEntries();
		srm.showAppropriateEntries();
	}

	private void closeWindow(){ // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		// Clears the window flag on every log entry, then resets the half-width to 10.
		Entry selected  = (Entry)this._logPanel.getList().getSelectedValue();
		int index = this._logPanel.getList().getSelectedIndex();
		this.modWindow(0,this.getSplatDisplayObject().getLog().size(),false);

		this.displayLog();
		srm.reSelectEntries();
		srm.showAppropriateEntries();
		windowSize =10;
	}

	/**
	 * Needs exactly one selected row. The dialog shows the entry's text, prefilled with its
	 * current annotation. Cancel returns null and changes nothing; an empty string is stored as
	 * given.
	 */
	public void AnnotateSelection(){ // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();
		String annotate;

		switch(srm.indices.length) {
		case 0:
			Logger.report("Select a line to Annotate");
			break;
		case 1:
			annotate  = (String) JOptionPane.showInputDialog(this,
					srm.entries[0].getText(),"Annotate?",JOptionPane.PLAIN_MESSAGE,
					null,(Object[])null,srm.entries[0].getAnnotate());
			if (annotate != null) {
				srm.entries[0].setAnnotate(annotate);
				this.displayLog();
				srm.reSelectEntries();
				srm.showAppropriateEntries();
			}
			break;
		default:
			Logger.report("Can only annotate a single line at a time");
			break;
		}
	}

	/**
	 * Needs exactly one selected row. The filter comments for that entry are inserted as highlight
	 * rows directly above it in the current model, without a redisplay, so the next displayLog
	 * drops them.
	 */
	public void AnalyzeInfoSelection() { // RESPONDS TO ACTION EVENT
		SelectionRedisplayManagement srm = new SelectionRedisplayManagement();

		switch (srm.indices.length) {
		case 0:
			Logger.report("Select a line to Analyze");
			break;
		case 1:
			Vector comments = new Vector();
			comments.addAll(_filters.getComments(srm.entries[0]));
			DefaultListModel model = this._logPanel.getModel();
			int index = model.indexOf(srm.entries[0]);
			// Inserting from last to first at the same index keeps their order: comments a and b
			// end up as a, b, then the entry.
			for( int i=comments.size(); i>0; i-- ) 
				model.insertElementAt(HiliteEntry.create((String)comments.get(i-1)),index);
			break;
		default:
			Logger.report("Can only analyze a single line at a time");
			break;
		}
	}

	/**
	 * i is a digit character from '0' to '9'; i - '0' gives its numeric value, for example '3'
	 * gives 3. The accelerator is shift plus that digit.
	 */
	private void createScrollBookMark(final char i) {
		Actions.create(applicationName, "Show Bookmark " + i,
				"show-bookmark-" + i + "-command", new Integer(i),
				"shift " + i,"Scroll to Bookmark " + i,
				"Scroll to Bookmark " + i, new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.scrollToBookmark(i - '0');
					}
				});
	}

	/**
	 * Same digit scheme as the scroll actions, bound to control plus the digit.
	 */
	private void createAnchorNumberedBookMark(final char i) {
		Actions.create(applicationName, "Anchor Bookmark " + i,
				"anchor-bookmark-" + i + "-command", new Integer(i),
				"control " + i, "Anchor Bookmark to " + i,
				"Anchor Bookmark to " + i, new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.anchorNumberedBookMark(i - '0');
					}
				});
	}
		
	/**
	 * Registers every named action that jbInit and the search menu look up. It must run before
	 * jbInit builds the menus.
	 */
	private void createFrameActions() {
		Actions.create(applicationName, "Anchor Named Bookmark",
				"anchor-named-bookmark-command",
				new Integer('b'), "control B",
				"Bookmark selected item", "Bookmark selected items", new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent e) {
						Frame1.this.bookMarkSelectedItem();
					}
				});
		
		char c = '0';
		
		// c advances in step with i, producing the characters '0' to '9'.
		for (int i = 0; i < 10; c++, i++){
			this.createScrollBookMark(c);
		}
		c = '0';
		
		for (int i = 0; i < 10; c++, i++) {
			this.createAnchorNumberedBookMark(c);
		}
		
		Actions.create(applicationName, "Display Matches",
				"display-matches-command", new Integer(KeyEvent.VK_D),
				"","Filter selections are displayed",
				"Filter selections are displayed", new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Only the flag changes; displayLog applies it through displayEntry.
						Frame1.this._displayMatches = true;
						Frame1.this.displayLog();
					}
				});

		Actions.create(applicationName, "Hide Matches", 
				"hide-matches-command", new Integer(KeyEvent.VK_H),
				"", "Filter selections are not displayed",
				"Filter selections are not displayed",
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this._displayMatches = false;
						Frame1.this.displayLog();
					}
				});

		Actions.create(applicationName, "Both SP's",
				"both-sp-command", new Integer(KeyEvent.VK_B),
				"", "Display both SPA/B entries",
				"Display both SPA/B entries", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						// The three SP actions set both flags together, so one of them is always
						// true.
						Frame1.this._displaySPA = true;
						Frame1.this._displaySPB = true;
						Frame1.this.displayLog();
					}
				});
		
		Actions.create(applicationName, "SPA Only", 
				"spa-command", new Integer(KeyEvent.VK_A),
				"", "Only Display SPA entries",
				"Only Display SPA entries", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this._displaySPA = true;
						Frame1.this._displaySPB = false;
						Frame1.this.displayLog();
					}
				});
		
		Actions.create(applicationName, "SPB Only", 
				"spb-command", new Integer(KeyEvent.VK_B),
				"", "Only Display SPB entries",
				"Only Display SPB entries", new AbstractAction() {
						@Override
						public void actionPerformed(ActionEvent e) {
							Frame1.this._displaySPA = false;
							Frame1.this._displaySPB = true;
							Frame1.this.displayLog();
						}
					});

		Actions.create(applicationName, "Chronological",
				"chronological-command", new Integer(KeyEvent.VK_C),
				"", "Display in Chronological order",
				"Display in Chronological order", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						// For a vertical split pane, the left component is the top one; the log's
						// scroll panel is put back there if something else replaced it.
						if (Frame1.this._splitPane.getLeftComponent() != Frame1.this._logPanel.getJScrollPanel())
							Frame1.this._splitPane.setLeftComponent(Frame1.this._logPanel.getJScrollPanel());

						Frame1.this._displayMode = CHRONOLOGICAL;
						Frame1.this.displayLog();
					}
				});
		
		Actions.create(applicationName, "Analyze",
				"filter-order-command", new Integer(KeyEvent.VK_C),
				"control O", "Analyze logs",
				"Analyze logs", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						if (Frame1.this._splitPane.getLeftComponent() != Frame1.this._logPanel.getJScrollPanel())
							Frame1.this._splitPane.setLeftComponent(Frame1.this._logPanel.getJScrollPanel());
						Frame1.this._displayMode = FILTERMODE;
						Frame1.this.displayLog();
					}
				});
		
		Actions.create(applicationName, "Interval", "interval-command", new Integer(java.awt.event.KeyEvent.VK_C), 
				"control I", "Clarrion Array Properties", "Clarrion Array Properties", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						if (Frame1.this._splitPane.getLeftComponent() != Frame1.this._logPanel.getJScrollPanel())
							Frame1.this._splitPane.setLeftComponent(Frame1.this._logPanel.getJScrollPanel());
						Frame1.this._displayMode = INTERVALMODE;
						Frame1.this.displayLog();
					}
				});

		Actions.create(applicationName, "Open",
				"open-command", new Integer(KeyEvent.VK_O),
				"control O", "Open log for viewing",
				"Open Merged logs for viewing", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.chooseLog(e);
					}
				});
		
		Actions.create(applicationName, "Close", 
				"close-command", new Integer(KeyEvent.VK_C),
				"","Close log","Close the opened log",
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {Frame1.this.closeLog(e);}
				});
		
		Actions.create(applicationName, "Save as",
				"save-command", new Integer(KeyEvent.VK_S),
				"control S", "Save to file",
				"Save currently displayed entries to file", new AbstractAction() {
					// Passes the model currently shown, so filtered-out entries are not saved.
					public void actionPerformed(ActionEvent e) {Frame1.this.saveLog(e,Frame1.this._logPanel.getModel());}
				});
		
		Actions.create(applicationName, "Exit",
				"exit-command", new Integer('x'),
				"control x", "Exit View", "Exit Viewer",
				new AbstractAction() {
			public void actionPerformed(ActionEvent e) { Frame1.this.exitViewLogs(e); }
		});

		Actions.create(applicationName, "Undo",
				"undo-command", new Integer('u'),
				"control U", "Undo", "Undo Operation",
				new AbstractAction() {
			public void actionPerformed(ActionEvent e) { Frame1.this.undo(e); }
		});
		
		Actions.create(applicationName, "Redo",
				"redo-command", new Integer('r'),
				"control Y", "Redo", "Redo Operation",
				new AbstractAction() {
			public void actionPerformed(ActionEvent e) { Frame1.this.redo(e); }
		});
		
		// Copy to system clip
		Actions.create(applicationName, "Copy",
				"copy-command", new Integer(KeyEvent.VK_C),
				"control C", "Copy", "Copy Operation",
				new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Always exports the list's selection, even when the focus is on a text field.
				JList list = Frame1.this._logPanel.getList();
				if (Frame1.this._focus != null) 
					list.getTransferHandler().exportToClipboard(list, 
							Toolkit.getDefaultToolkit().getSystemClipboard(),TransferHandler.COPY);
			}
		});
		
		Actions.create(applicationName, "Mark", "mark-command",
				new Integer('b'), "control M",
				"Mark selected items", "Mark selected items", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.markSelectedItems();
					}
				});

		Actions.create(applicationName, "UnMark",
				"unmark-command", new Integer('k'),
				"control shift M", "UnMark selected items",
				"UnMark selected items", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.unmarkSelectedItems();
					}
				});

		Actions.create(applicationName, "UnMark All",
				"unmark-all-command", new Integer('a'),
				"control shift alt M", "UnMark all marked items",
				"UnMark all marked items", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.unmarkAllItems();
					}
				});

		Actions.create(applicationName, "Window", 
				"window-command", new Integer('w'),
				"control W", "Expand Window", "Expand Window",
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.expandWindow();
					}
				});

		Actions.create(applicationName, "Shrink Window",
				"shrink-window-command", new Integer('s'),
				"control shift W", "Shrink window", "Shrink window",
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.shrinkWindow();
					}
				});

		Actions.create(applicationName, "Clear Window",
				"close-window-command", new Integer('s'),
				"control shift alt W", "UnMark selected items",
				"UnMark selected items", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.closeWindow();
					}
				});

		Actions.create(applicationName, "Annotate",
				"annotate-command", new Integer('s'),
				"shift A", "Annotate selected item",
				"Annotate selected item", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.AnnotateSelection();
					}
				});

		Actions.create(applicationName, "Analyze info",
				"show-analyze-command", new Integer('s'),
				"alt A", "Show Analyze info on selected item",
				"Show Analyze info on selected item",
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						Frame1.this.AnalyzeInfoSelection();
					}
				});

		Actions.create(applicationName, "Add", 
				"add-filter-command",new Integer('a'),
				"control a", "Add Filter",
				"Add Filter to List of available filters",new AbstractAction() {
					public void actionPerformed(ActionEvent e) {Frame1.this.addfilterLog(e);}
				});

		Actions.create(applicationName, "About",
				"about-command", new Integer('a'),
				 "control a",
				"Authorship information",
				"Authorship information", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {Frame1.this.aboutViewLogs(e);}
				});
	}

/**********************************/
/*   Selection management class   */
/**********************************/
	private class SelectionRedisplayManagement{
		/**
		 * Captures the list's selected rows, the selected entries and the visible rows before a
		 * redisplay. After the model is swapped, these are re-located by equality so that the
		 * selection and scroll position can be restored. Callers must create it before displayLog
		 * and call reSelectEntries before showAppropriateEntries.
		 */
		int[] indices = Frame1.this._logPanel.getList().getSelectedIndices();
		Entry[] entries = new Entry[indices.length];  // entries currently selected in list
		Object[] visible; // entries currently visible 
		int firstVisibleOffset = 0; // position in visible of the first entry still in the list

		public SelectionRedisplayManagement(){
			// entries is rebuilt from the selected values, in the same order as the selected
			// indices.
			Object[] objects = Frame1.this._logPanel.getList().getSelectedValues();
			this.entries = new Entry[objects.length];  // entries currently selected in list
			for( int i=0; i<objects.length; i++ ) this.entries[i] = (Entry)objects[i];

			int first = Frame1.this._logPanel.getList().getFirstVisibleIndex();
			int last  = Frame1.this._logPanel.getList().getLastVisibleIndex();
			// The visible span is the distance between the first and last visible rows plus one;
			// for example, rows 40 to 59 give 20. Both indices are -1 when no row is visible, and
			// that case leaves visible empty.
			int size = (last>first
					?last-first+1
							:first-last+1);

			if( first==-1 && last==-1 ){
				this.visible = new Object[0];
			}else{
				this.visible = new Object[size];
				for( int i=0; i<size; i++ ) this.visible[i] = Frame1.this._logPanel.getModel().get(first+i);
			}
		}

		/**
		 * Compacts the saved selection to the entries still present in the new model and updates
		 * their row numbers, keeping their order; for example, with A, B and C selected and B
		 * filtered out, indices shrinks to the new rows of A and C. visible is compacted the same
		 * way. firstVisibleOffset records how far down the old window the first survivor was; for
		 * example, [X, Y, Z] with X gone gives [Y, Z] and an offset of 1.
		 */
		private void adjustSavedEntries(){
			{
				int j = 0;
				for( int i=0; i< this.entries.length; i++ ){
					int index = Frame1.this._logPanel.getModel().indexOf(this.entries[i]);
					if( index>-1 ){
						this.indices[j] = index;
						this.entries[j++] = this.entries[i];
					}
				}
				int[] updated = new int[j];
				for( int i=0; i<j; i++ ) updated[i] = this.indices[i];
				this.indices = updated;
			}

			{
				this.firstVisibleOffset = 0;
				int j = 0;
				for( int i=0; i< this.visible.length; i++ ){
					if( Frame1.this._logPanel.getModel().indexOf(this.visible[i])==-1 ) continue; // skip if no longer in the list
					if( j==0 ) this.firstVisibleOffset = i;
					this.visible[j++] = this.visible[i]; // copy over
				}
				Object[] fixedVisible = new Object[j];
				for( int i=0; i<j; i++ ) fixedVisible[i] = this.visible[i];
				this.visible = fixedVisible;
			}
		}

		public void reSelectEntries(){
			this.adjustSavedEntries();
			// If no selected entry survived, the new model's selection is left as it is.
			if( indices.length > 0 ) Frame1.this._logPanel.getList().setSelectedIndices(indices);
		}

		/**
		 * If a previously visible entry survived, it scrolls so that the rows from (its new row -
		 * firstVisibleOffset) across the current window height are shown, clamped to the last row;
		 * for example, Y at row 100 with offset 1 and height 20 shows rows 99 to 119. Otherwise it
		 * falls back to the selection: one row is scrolled into view, and several rows show their
		 * whole span only if it fits in the window.
		 */
		public void showAppropriateEntries(){
			int first = Frame1.this._logPanel.getList().getFirstVisibleIndex();
			int last  = Frame1.this._logPanel.getList().getLastVisibleIndex();
			int size = (last>first
					?last-first+1
							:first-last+1);   // current number of visible list entries 
			int modelSize = Frame1.this._logPanel.getModel().size(); // total entries in list
			Rectangle cellBounds;

			if( this.visible.length > 0 ){
				int index  = Frame1.this._logPanel.getModel().indexOf(this.visible[0]); // index of first visible entry
				int start  = (index-this.firstVisibleOffset)>0?(index-this.firstVisibleOffset):0;
				int end    = (start+size) > (modelSize-1)?(modelSize-1):start+size;
				cellBounds =  Frame1.this._logPanel.getList().getCellBounds(start, end);
				if( cellBounds != null ) 
					Frame1.this._logPanel.getList().scrollRectToVisible(cellBounds);
			}else if( this.indices.length==0 ){
				return;
			}else if( this.indices.length==1 ){
				Frame1.this._logPanel.getList().ensureIndexIsVisible(indices[0]);
			}else{
				int end = this.indices.length-1;
				int gap = this.indices[end] - this.indices[0];  // selection span if no filter was applied
				if( size > gap ){
					cellBounds =  Frame1.this._logPanel.getList().getCellBounds(indices[0], indices[end]);
					if( cellBounds != null ) 
						Frame1.this._logPanel.getList().scrollRectToVisible(cellBounds);
				}else{
					Frame1.this._logPanel.getList().ensureIndexIsVisible(indices[0]);
				}
			}
		}
	}
}
