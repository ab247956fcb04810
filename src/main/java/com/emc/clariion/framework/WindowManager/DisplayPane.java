/*
 * Shows reports in a read-only JEditorPane, optionally inside a tabbed pane, and docks a
 * ControlPane of buttons at the bottom once controls are loaded. Report-generated events flow into
 * draw, which swaps in the report's scroll pane and, for HTML reports, loads the report's URL. The
 * editor's page property change then clears highlights and resets the search state. find searches
 * the editor's current text and keeps findCurrentPos between calls, so repeated single searches
 * step through the matches. Hits are marked with a red painter that removeHighlights can tell
 * apart from other highlights.
 */
package com.emc.clariion.framework.WindowManager;

import com.emc.clariion.framework.Framework;
import com.emc.clariion.framework.ObjectBroker.Debuggable;
import com.emc.clariion.framework.ReportManager.CreateHtmlFile;
import com.emc.clariion.framework.ReportManager.IHtmlReport;
import com.emc.clariion.framework.ReportManager.IReport;
import com.emc.clariion.framework.events.DisplayEvent;
import com.emc.clariion.framework.events.GenerateReportEvent;
import com.emc.clariion.framework.events.IDisplayObjectListener;
import com.emc.clariion.framework.events.IGenerateReportListener;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.Highlighter;

/**
 * The DisplayPane takes care of rendering the Display
 * in each Generic Window.  All displays in each window
 * will take place in this class.
 */
public class DisplayPane extends JPanel implements IGenericSearch{

	private Debuggable _debug=new Debuggable(DisplayPane.class.getName(),false);
	private GenericWindow _parentWindow;
	/**
	 * Created eagerly so its cursor tracker can be attached to the editor in the constructor,
	 * although the pane itself only joins the layout in loadControls.
	 */
	private ControlPane _controls=  new ControlPane();
	/**
	 * Stays null unless the window uses tabs.
	 */
	private JTabbedPane _tabbedPane;
	private JEditorPane _displayPane = new JEditorPane();
	/**
	 * Initial scroll pane around the editor. The constructor never adds it to the panel, and
	 * setScrollPanel replaces it with each drawn report's pane.
	 */
	private JScrollPane _displayScroll = new JScrollPane(_displayPane);
	private boolean _use_tabs;	

	/**
	 * Every search hit is drawn with this painter, and removeHighlights uses the painter's type to
	 * remove only these.
	 */
	Highlighter.HighlightPainter myHighlightPainter = new MyHighlightPainter(Color.RED);

	/**
	 * Returns the point in the display pane where the mouse was last clicked
	 * @return A point containing the x and y coordinates of the mouse click
	 */
	public Point getCursorPosition(){
		// The shared tracker records presses, releases and clicks on the editor, the current
		// scroll pane and the controls, relative to whichever component got the event.
		return _controls.getCursorTracker().getCursorPosition();
	}


	public JEditorPane getEditorPane(){
		return _displayPane;
	}

	public JTabbedPane getTabbedPane(){
		return _tabbedPane;
	}

	/**
	 * Passing the same pane again does nothing. In untabbed mode the old pane is removed and the
	 * new one goes in the centre; in tabbed mode this method does not add it to the panel.
	 * setViewportView moves the editor into the new pane, and the tracker is removed before being
	 * added so it is never registered twice on one pane.
	 */
	public void setScrollPanel(JScrollPane scrollPanel) {
		if (_displayScroll != scrollPanel) {
			if (!_use_tabs && _displayScroll != null) {
				remove(_displayScroll);
			}
			_displayScroll = scrollPanel;
			if (_displayScroll != null) {
				if (!_use_tabs) {
					add(_displayScroll,BorderLayout.CENTER);
				}
				_displayScroll.setViewportView(getEditorPane());
				_displayScroll.removeMouseListener(_controls.getCursorTracker());
				_displayScroll.addMouseListener(_controls.getCursorTracker());
			}
		}
	}		

	/**
	 * Start offset for the next single find; reset to 0 whenever a new page finishes loading.
	 */
	private int findCurrentPos = 0;
	/**
	 * Text that the last find searched, lowercased for case-insensitive searches; findText reads
	 * it instead of the editor.
	 */
	private String documentText = "";

	/**
	 * Sets up the physical display
	 * @param parentWindow The window in which this display pane is rendered.  Used
	 * to keep reference to look up which DisplayObject we are dealing with
	 */
	public DisplayPane(GenericWindow parentWindow, boolean usesTabs) {
		super();		  
		_parentWindow = parentWindow;
		_displayPane.addMouseListener(new PopupListener());
		_use_tabs = usesTabs;
		_displayPane.setEditable(false);
		_displayPane.addMouseListener(_controls.getCursorTracker());
		setLayout(new BorderLayout());			
		// In untabbed mode the editor itself fills the centre until draw wraps it in a report's
		// scroll pane.
		if (_use_tabs) {
			_tabbedPane = new JTabbedPane();
			add(_tabbedPane,BorderLayout.CENTER);
		} else {
			add(_displayPane,BorderLayout.CENTER);
		}		
		Framework.getInstance().getEventProcessing().addDisplayObjectListener(new IDisplayObjectListener(){
			public void displayObjectLoaded(DisplayEvent e){
			}
			public void displayObjectUnloaded(DisplayEvent e){
			}
		});
		// Every generated report is drawn here; the event's report must be a JScrollPane, or the
		// cast throws.
		Framework.getInstance().getEventProcessing().addGenerateReportListener(
				new IGenerateReportListener(){
					public void reportGenerated(GenerateReportEvent e) {
						draw((JScrollPane)e.getReport());
					}

				}
		);
		// Reads the parent's properties during construction, so GenericWindow must assign them
		// before building this pane. Only windows that set Needs_Report_Manager become the report
		// manager's display.
		boolean needsReportManager = _parentWindow.getWindowProperties().getBooleanProperty("Needs_Report_Manager");
		if (needsReportManager) {
			Framework.getInstance().getReportManager().setDisplay(this);
		}
		_displayPane.addPropertyChangeListener( new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent prop) {
					// The page property changes once setPage has loaded a document, so each new
					// report starts with no search marks, the caret at the top and searching from
					// the beginning.
					if ( prop.getPropertyName().equals("page")){ 
						removeHighlights();
						_displayPane.setCaretPosition(0);
						findCurrentPos = 0; 
						documentText = "";
					}
				}
		});
	}

	   /**
	    * Loads a set of Components into the Control Pane
	    * @param buttons Known as buttons, but may be any type of Component
	    */
	   public void loadControls(ArrayList buttons) {
	       _controls.loadControls(buttons);
	       // BorderLayout keeps one component per region, so repeated loads leave a single control
	       // pane at the bottom; validate lays the panel out again.
	       add(_controls,BorderLayout.SOUTH);
	       validate();

	   }

	   /**
	    * Removes all components/controls from the Control Pane
	    */
	   public void unloadControls() {
		   _controls.unloadControls();
		   remove(_controls);
	   }

	   /**
	    * A null pane is only logged. Any other pane is installed by setScrollPanel, but only
	    * IHtmlReport panes get content; the rest are logged as not displayable, named by
	    * getReportName when they are IReport.
	    */
	   public void draw(JScrollPane scrollPane) {
		   if (scrollPane == null) {
			   Logger.report("reportPageCombo Selection is null.  Loading empty page");
		   }	else {
			   setScrollPanel(scrollPane);
			   if (scrollPane instanceof IHtmlReport) {
				   drawHtml((IHtmlReport) scrollPane);
			   }	else {				
				   String name = null;
				   if (scrollPane instanceof IReport) {
					   name=((IReport) scrollPane).getReportName();
				   }	else {
					   name = scrollPane.getName();
				   }
				   Logger.report("Can not display report " + name );
			   }
		   }
	   }

	   private void drawHtml(IHtmlReport htmlReport) {
		   removeHighlights();		
		   URL url=htmlReport.getURL();
		   try {
			   _debug.debugMessage("Setting contentType to "+htmlReport.getContentType());
			   // Setting the content type before setPage lets the editor choose the matching
			   // editor kit for the report.
			   _displayPane.setContentType(htmlReport.getContentType());
			   if(url.equals(_displayPane.getPage())){
				   // cant set the page to itself or it wont fire
				   // the property change
				   CreateHtmlFile empty = new CreateHtmlFile();
				   _displayPane.setPage(empty.getEmptyHtmlURI());
			   }	
			   // In untabbed mode the editor is put back into the current scroll pane before the
			   // page loads.
			   if (!_use_tabs) {
				   _displayScroll.setViewportView(getEditorPane());
			   }	
			   // When loading completes the page property fires, and the constructor's listener
			   // resets the search state.
			   _displayPane.setPage(url);
		   } catch (Exception e1) {
			   Logger.report(e1);
			   Logger.report("Error rendering report");
		   }
	   }	

	   public void setCursor(final int cursorType) {
		   // Posted to the event dispatch thread so any thread may call it; cursorType is a
		   // java.awt.Cursor constant such as Cursor.WAIT_CURSOR.
		   SwingUtilities.invokeLater(new Runnable() {
			   public void run() {
				   getEditorPane().setCursor(Cursor.getPredefinedCursor(cursorType));
			   }
		   });
	   }

	   /**
	    * Returns the document model's full text, or an empty string if it can't be read.
	    */
	   public String getCurrentText () {
		   String html = "";
		   try {
			   Document doc = _displayPane.getDocument();
			   html = doc.getText(0,doc.getLength());
		   } catch (BadLocationException e) {
			   Logger.report(e);
		   }
		   return html;
	   }

	   /**
	    * Adds nothing to painting; its type alone marks a highlight as a search hit.
	    */
	   private class MyHighlightPainter 
	   extends DefaultHighlighter.DefaultHighlightPainter 
	   { 
		   public MyHighlightPainter(Color color) 
		   { 
			   super(color); 
		   } 
	   } 

	   /**
	    * Marks characters from fromPos up to toPos in red; bad offsets are logged and ignored.
	    */
	   public void highlight( int fromPos, int toPos ) {
		   try {
			   _displayPane.getHighlighter().addHighlight( fromPos, toPos, myHighlightPainter );
		   } catch (BadLocationException e) {
			   Logger.report(e);
		   }
	   } 


	   /**
	    * Highlights drawn by other painters, such as a text selection, are left in place.
	    */
	   public void removeHighlights() {
		   Highlighter hilite = _displayPane.getHighlighter();
		   Highlighter.Highlight[] hilites = hilite.getHighlights();

		   for (int i=0; i<hilites.length; i++) {
			   if (hilites[i].getPainter() instanceof MyHighlightPainter) {
				   hilite.removeHighlight(hilites[i]);
			   }
		   }
	   } 

	   public void find( String searchString, boolean findForward, boolean caseSensitive, boolean findAll ){
		   int pos = 0;
		   documentText = getCurrentText();
		   // A null or empty search string or document returns with highlights and the search
		   // position untouched.
		   if (searchString == null || documentText == null || searchString.length()<=0 || documentText.length()<=0) {
			   return; // Cannot find null or in empty document
		   }
		   // Both sides are lowercased so indexOf matches regardless of case.
		   if (!caseSensitive){
			   documentText = documentText.toLowerCase();
			   searchString = searchString.toLowerCase();
		   }
		   // Find-all replaces earlier marks with one mark per non-overlapping match, stepping
		   // past each hit, so "aa" in "aaaa" is marked at 0 and 2. The caret and findCurrentPos
		   // stay as they were.
		   if (findAll) {
			   removeHighlights();
			   while ((pos=documentText.indexOf(searchString,pos)) >=0) {
				   highlight(pos, pos + searchString.length());
				   pos += searchString.length();
			   }
		   } else {
			   // After a previous hit the start moves one character in the search direction. For
			   // example, searching "ab" forward in "abcab": the first call finds 0 and stores 2,
			   // and the second starts at 3 and finds 3.
			   if (findCurrentPos != 0) {
				   findCurrentPos += findForward ? +1 : -1;
			   }

			   // Clamping keeps the offset within 0..length, as findText's substring calls need.
			   if ( findCurrentPos > documentText.length()) {
				   findCurrentPos = documentText.length();
			   }

			   if (findCurrentPos < 0) {
				   findCurrentPos = 0;
			   }
			   pos = findText (searchString, findCurrentPos, findForward);			
			   if (pos >= 0) {
				   try {
					   getEditorPane().setCaretPosition(pos);
				   } catch ( IllegalArgumentException e ) {
					   Logger.report(e.getMessage());
				   }
				   removeHighlights();
				   highlight(pos, pos + searchString.length());
				   // Forward searches resume after the hit and backward ones before its start, so
				   // the same match is not found twice in a row.
				   if (findForward) {
					   findCurrentPos = pos + searchString.length();
				   } else {
					   findCurrentPos = pos; 
				   }
			   } else {
				   // Wrapping is offered only when the search did not already start at the end it
				   // would wrap to. Continuing the example, the third forward call clamps 6 to 5,
				   // finds nothing from 5 and asks whether to wrap.
				   if (findCurrentPos != 0 && findForward || findCurrentPos != documentText.length() && !findForward) {					
					   int n = JOptionPane.showConfirmDialog(_tabbedPane,"End of file reached, wrap around?\n","Search", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);					
					   if (n == JOptionPane.YES_OPTION) {
						   //Finding Search String 
						   if (findForward) {
							   findCurrentPos = 0;
						   } else {
							   findCurrentPos = documentText.length();
						   }
						   // The repeated call reads and, if needed, lowercases the text again,
						   // then searches from the reset end.
						   find (searchString, findForward, caseSensitive, findAll);
						   return;
					   }				
				   } else {					  
					   // The search started at the end it would wrap to and found nothing, so no
					   // match exists in that direction.
					   JOptionPane.showMessageDialog(_tabbedPane,"The search string was not found.","Search",JOptionPane.INFORMATION_MESSAGE);
					   removeHighlights();
				   }
			   }				
		   }		
	   }

	   /**
	    * Returns an absolute index into documentText, or -1. Forward finds the first match
	    * starting at or after from; backward finds the last match lying wholly before from, using
	    * lastIndexOf on the prefix.
	    */
	   private int findText( String findText, int from, boolean findForward ){
		   String subString; 		
		   if (documentText != null) {
			   if ( findForward ) {
				   String subStringBefore=documentText.substring(0,from);
				   subString=documentText.substring(from,documentText.length());
				   int index=subString.indexOf(findText);
				   if (index>=0) {
					   return index+subStringBefore.length();
				   } else {
					   return index;
				   }				 
			   } else {
				   subString=documentText.substring(0,from);
				   int index=subString.lastIndexOf(findText);
				   return index;
			   }
		   }
		   return -1;	// findText not found in documentText
	   }

	   /**
	    * Listeners added to this panel go to the editor instead, so they get mouse events over the
	    * displayed report.
	    */
	   public synchronized void addMouseListener(MouseListener l){
		   _displayPane.addMouseListener(l);
	   }

	   private class PopupListener extends MouseAdapter {

		   JPopupMenu popup=null;
		   JMenuItem copyMenuItem;

		   public PopupListener(){
		   }

		   public void mousePressed(MouseEvent e) {
			   // A press clears search marks before the popup check.
			   removeHighlights();
			   handlePopup(e);
		   }

		   public void mouseReleased(MouseEvent e) {
			   handlePopup(e);
		   }

		   /**
		    * The popup and its Copy item are built once and reused, and the menu is refilled on
		    * each trigger. Both press and release are checked because platforms differ on which
		    * one is the popup trigger.
		    */
		   private void handlePopup(MouseEvent e){
			   if (popup==null){
				   popup=new JPopupMenu();
				   copyMenuItem = new JMenuItem(new DefaultEditorKit.CopyAction());
				   copyMenuItem.setText("Copy");
			   }
			   if(e.isPopupTrigger()){
				   popup.removeAll();
				   // Copy is offered only when the editor's highlighter holds some highlight, and
				   // that includes a text selection.
				   if (_displayPane.getHighlighter().getHighlights().length > 0) {
					   popup.add(copyMenuItem);
				   }
				   // The report manager adds its own entries after Copy.
				   Framework.getInstance().getReportManager().populatePopupMenu(popup);
				   popup.show(e.getComponent(), e.getX(), e.getY());
			   }

		   }
	   }

}
