package com.emc.navisphere.gui.core.tree;

import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.regex.Pattern;

import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.text.Position;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Adds type-to-search to the tree. The text typed so far is shown in a tooltip popup. That text
 * always starts with _strSearchText, which search() strips off before matching.
 */
public class SearchableTree extends DefaultCoreTree{

    /**
     * Tooltip that shows the search text in the popup window.
     */
    protected JToolTip _popupLabel = new JToolTip();

    /**
     * Onscreen popup.
     */
    protected Popup _popup = null;

    JTextPane  _textPane = null;
    
    /**
     * Default text shown when incremental searching begins.
     */
    protected final static String DEFAULT_SEARCH_STRING = "Search for: ";
    
    /**
     * String to display in the popup window.
     */
    protected String _strSearchText = DEFAULT_SEARCH_STRING;
    
    /**
     * Flag indicating whether next search should start
     * at the next available object or the current one.
     */
    private boolean _searchFromNextNode = false;
    
    /**
     * Optional. When null, shouldDisplay and displaySearchPopup fall back to the enclosing
     * JScrollPane and root pane.
     */
    private JScrollPane _scroolPane = null;
    
    private JRootPane _rootPane = null;
    
    /**
     * The last click position in tree coordinates, or -1 until the first click. With an explicit
     * scroll pane, shouldDisplay needs a row under this point, so typing does nothing before a row
     * has been clicked.
     */
    private int _x = -1;
   
    private int _y = -1;
    
    /**
     * Constructor for class tree. Utilizes a default DefaultCoreTreeCellRenderer
     * and sets root visibility to true.
     * @param manager Selection manager
     * @param model An tree model that is <b>more
     * complex</b> than it needs to be. This model
     * wraps around a complex model to strip away
     * the root node and handle expansion logic
     * for the core of MoreTreeNodes.
     */
    public SearchableTree(ICoreSelectionManager manager, ICoreWrappingTreeModel model){
    	
    	this(manager, model, new DefaultCoreTreeCellRenderer(), true);
    	   	
    }

    /**
     * Constructor for class tree. Sets root visibility
     * to true, and sets the user supplied cell renderer.
     * @param manager Selection manager
     * @param model An tree model that is <b>more
     * complex</b> than it needs to be.  This model
     * wraps around a complex model to strip away
     * the root node and handle expansion logic
     * for the core of MoreTreeNodes.
     * @param renderer The given cellRenderer.
     */public SearchableTree(ICoreSelectionManager manager, ICoreWrappingTreeModel model, TreeCellRenderer renderer){
	        	
   	this(manager, model, renderer, true);
   	
    }
    
    /**
     * Constructor for class tree. Sets root visibility
     * to true, and sets the user supplied cell renderer.
     * @param manager Selection manager
     * @param model An tree model that is <b>more
     * complex</b> than it needs to be.  This model
     * wraps around a complex model to strip away
     * the root node and handle expansion logic
     * for the core of MoreTreeNodes.
     * @param renderer The given cellRenderer.
     * @param treeScroolPane Scroll pane containing the tree.
     * @param rootPane Root pane used to read the mouse position.
     */
    public SearchableTree(ICoreSelectionManager manager, ICoreWrappingTreeModel model, TreeCellRenderer renderer, JScrollPane treeScroolPane, JRootPane rootPane){
 
    	this(manager, model, renderer, true);
    	
    	_scroolPane = treeScroolPane;
    	
    	_rootPane = rootPane;
    	
    }

    /**
     * Handles creation of a searchable tree.
     * @param manager The selection manager.
     * @param model The tree model.
     * @param renderer The tree cell renderer used.
     * @param bRootVisible True if the root is visible.
     */
    public SearchableTree(ICoreSelectionManager manager, ICoreWrappingTreeModel model, TreeCellRenderer renderer, boolean bRootVisible){

    	super(manager, model, renderer, bRootVisible);
    	
   	 	// Set up the popup itself.
	    _popupLabel.setTipText(_strSearchText);

    }
    
    /**
     * Sets default search  prefix text.
     * @param strSearchText Default search text.
     */
    public void setSearchPrefixText(String strSearchText){
    	
    	// Null is ignored. The label is reset to the new prefix straight away.
    	if (strSearchText != null)_strSearchText = strSearchText;
    	
    	_popupLabel.setTipText(_strSearchText);
    	
    }

    /**
     * Handles mouse clicked action.
     * @param e Mouse event.
     */
    public void mouseClicked(MouseEvent e) {
    	
        // A click ends any search and resets the text. The click point is then kept for
        // shouldDisplay's row check.
        super.mouseClicked(e);
 
        hideSearchPopup(true);
        
        _x =e.getX();
        
        _y = e.getY();
 	
    }
    
    /**
     * Inherited method that handles mouse exit action.
     * @param e Mouse event.
     */
    public void mouseExited(MouseEvent e) {
    	
        // Leaving the tree with the mouse ends the search and resets the text.
        super.mouseExited(e);
        
        hideSearchPopup(true);
        
    }
    
    /**
     * Inherited method that handles when a key is pressed.
     * @param e The key event.
     */
    public void keyPressed(KeyEvent e) {
    	
    	// Note: To ensure that parent does not consume the event first, hence resulting in e.isconsumed() = true, 
    	// call parent to handle the key pressed event first.
        super.keyPressed(e);
        
        // If empty has not been consumed.
        if (!e.isConsumed())
        	
        	// Handle incremental serch based on key pressed.
        	handleSearchKeyPressed(e);

    }
    
    /**
     * Handle the incremental search based on the key that is pressed.
     * @param e The key event containing information about which
     * key was pressed.
     */
    protected void handleSearchKeyPressed(KeyEvent e) {

        char	ch;
        String	previousString;

        // When shouldDisplay says no, it has already closed the popup, so nothing more is needed
        // here.
        if (shouldDisplay(e)) {

            ch = e.getKeyChar();

            previousString = _popupLabel.getTipText();

            // In keyPressed, getKeyChar gives '\b' and '\n' for Backspace and Enter, which equal
            // VK_BACK_SPACE and VK_ENTER.
            if (ch == KeyEvent.VK_BACK_SPACE) {
               	
            	// Backspace never cuts into the prefix. With prefix "Search for: " (12 chars),
            	// "Search for: ab" becomes "Search for: a", while "Search for: " stays as it is.
            	if (previousString.length() > _strSearchText.length()) {
                   
            		// When the delete key is pressed, we should search from the current position in the tree.
                	_searchFromNextNode = false;
                	
                	displaySearchPopup(previousString.substring(0,previousString.length() - 1));
   
                }
                		
            }
            else if (ch == KeyEvent.VK_ENTER) {

            	// When the enter key is pressed, we should search from the next available position from the tree.
            	_searchFromNextNode = true;
            	
                // Enter keeps the same text but starts after the selection, so pressing it again
                // steps through the matches.
                displaySearchPopup(previousString);
                		
            }
            else if (Character.isDefined(ch) && !Character.isISOControl(ch)) {

                // user has typed a 'legal' character. Add this to the end of our string and display.
                
            	// When any other key is pressed, we should search from the current position in the tree.
            	_searchFromNextNode = false;
            	
            	// A printable character is appended and the search starts again from the top.
            	displaySearchPopup(previousString + ch);
 
            }

        }

    }
    
    /**
     * Returns true if searching should happen, this is useful
     * when you wish to reject searching for your own custom
     * reasons.
     * <p>
     * The default implementation returns true if the JScrollPane 
     * this tree is contained in contains the mouse position.
     */
    protected boolean shouldDisplay(KeyEvent ke) {
    	
    	// Escape, or a mouse pointer outside the root pane, is always rejected. With no popup
    	// open, only a printable character starts a search. Once it is open, any other key passes
    	// so Backspace and Enter can act.
    	boolean bResult = false;
    	
    	// test to see if we can use the scroll pane provided.
    	if (_scroolPane != null){
    		
            Point rootPanelPoint = null;
            
            if (_rootPane != null){
            	
            	rootPanelPoint = _rootPane.getMousePosition(true);
            	
            }
            
            int rowForPoint = getRowForLocation(_x, _y);
              
            // If did not click outside of the scrollpane.
            if (_scroolPane.getLocationOnScreen() != null && rootPanelPoint != null 
            		
            		&& rowForPoint > -1 && ke.getKeyChar() != KeyEvent.VK_ESCAPE){

            	char ch = ke.getKeyChar();
                if (_popup == null) {
                    bResult = Character.isDefined(ch) && !Character.isISOControl(ch);
                } else
                    bResult = true;
                
            }
    	
     	
    	} else {

	        // have we been placed into a JScrollPane?
	        // more importantly, have we been placed into a JScrollPane
	        // where the cursor is currently over that JScrollPane?
	        JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(
	            JScrollPane.class, this);
	
	        Point rootPanelPoint = null;
	        
	        JRootPane rootPane = SwingUtilities.getRootPane(this);
	        
	        
	        if (rootPane != null){
	        	
	        	rootPanelPoint = rootPane.getMousePosition(true);
	        	
	        }
	    
	        // If did not click outside of the scrollpane and the point is contained within the containment region.
	        if (scrollPane != null && scrollPane.getLocationOnScreen() != null && rootPanelPoint != null 
	        		
	        		&& this.contains(rootPanelPoint) && ke.getKeyChar() != KeyEvent.VK_ESCAPE){
	        	
	        	char ch = ke.getKeyChar();
	            if (_popup == null) {
	                bResult = Character.isDefined(ch) && !Character.isISOControl(ch);
	            } else
	                bResult = true;
	            
	        }
	     
    	}
        // Every rejection closes the popup and resets the text, so an unrelated key ends the
        // search.
        if (bResult == false) {
        	
             hideSearchPopup(true);
             
        }
        
        return bResult;
        
    }
    
    /**
     * Pops up a small window containing the incremental search text.
     * We deliberately use a different method to hideSearchPopup() because
     * here we don't actually want to rest the text so the user can
     * update it easily.
     * @param strText Text being displayed in the popup window.
     */
    protected void displaySearchPopup(String strText) {

  		// The label text is set first. Then the old popup is hidden without a reset and a new one
  		// is shown. search() runs last, because it returns early while _popup is null.
  		_popupLabel.setTipText(strText);

	    Point point = null;
	    
	    if (_scroolPane != null){
	    	
	        point = _scroolPane.getLocationOnScreen();
	        
	    } else {
	    	
	        // have we been placed into a JScrollPane?
	        JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(
	            JScrollPane.class, this);
	        
	        point = scrollPane.getLocationOnScreen();
	        
	    }
	    
	    
	    if (point == null || point == null)	return;
	    
	    // may as well remove the current popup if we've got one.
	    hideSearchPopup(false);
	
	    PopupFactory pf = PopupFactory.getSharedInstance();
	    
	    // The popup sits 10 pixels right of and below the scroll pane's top-left corner on screen.
	    int x = point.x + 10;
	    int y = point.y + 10;
	
	    // JToolTip is bordered by default.
	    JPanel popupPanel = new JPanel();
	
	    // create and show popup as required; the popup shows the label itself.
	    _popup = pf.getPopup(this, popupPanel.add(_popupLabel), x, y);
	    
	    // show!
	    _popup.show();
	    
	    // be flexible.
	    search();

    }

    /**
     * Hides search popup. Can optionally clear search text back to default.
     * @param bResetText To clear the search text or not.
     */
    public void hideSearchPopup(boolean bResetText) {

        // Does nothing when no popup is shown. Passing false keeps the typed text so
        // displaySearchPopup can show it again.
        if (_popup != null) {
        	
           if (bResetText){
            	
           		_popupLabel.setTipText(_strSearchText);
           		
           }

            _popup.hide();

            _popup = null;

        }

    }
    
    /**
     * Selects the first row whose label starts with the search text.
     */
    protected void search() {
    
    	// Test the popup label to be sure it exists.
    	if (_popup == null || _popupLabel == null) return;
    	
        // Capitalize the search text string.
    	String strCaptilizedSearchText = _popupLabel.getTipText().replaceFirst(Pattern.quote(_strSearchText),"").toUpperCase().trim();
    	
        // search for the particular search string in the nodes of the tree.
        if (strCaptilizedSearchText.length() > 0){
        	        	        	        	
        	// The match text is the label text with the first literal occurrence of the prefix
        	// removed, then upper-cased and trimmed: "Search for: ab " becomes "AB". When
        	// searching from the next node, the rows after the highest selected row come first;
        	// with row 4 of 5 selected, (4+1)%5 = 0. Rows 0 through startRow-2 follow. Otherwise
        	// rows are scanned from 0 and the first label starting with the text is selected.
        	// Every row node must implement ICoreDisplayable.
        	int rowCount = this.getRowCount();        	
        	
        	// Get row in which search should start the search.
        	int startRow =0;
        	
        	// If search for next avialable node should begin.
    		if (_searchFromNextNode && rowCount > 0)
    			
    			// Then start search sequentially from next row in tree.
    			startRow = (this.getMaxSelectionRow() +1) % rowCount;
    		
    		// Loop through each row. Note: startRow starts at the ( this.getMaxSelectionRow() +1) % rowCount.
			boolean bFound = _searchLoop(strCaptilizedSearchText, rowCount, startRow);
        	
			// If search for next available node is being used and the next node does not exist.
    		if(_searchFromNextNode && !bFound)
    			
    			// Then continue search from the top of the tree.
    			_searchLoop(strCaptilizedSearchText, startRow -1, 0);
     
        } 

    }
    
    /**
     * Loop the tree to find the next node in the tree what matches search text.
     * @param strCaptilizedSearchText Text being searched for.
     * @param nRows Number of rows or nodes in the tree.
     * @param startRow The row or node from which the search will be started.
     * @return True if a matching node was found and selected.
     */
    private boolean _searchLoop(String strCaptilizedSearchText, int nRows, int startRow){
    	                
		// Loop through each row. Note: startRow starts at the ( this.getMaxSelectionRow() +1) % rowCount.
		for (int i = startRow; i < nRows; i++) {
    			
			// Get the path to the node.
			TreePath path = this.getPathForRow(i);
			
			// Get the associated object with the node.
			ICoreDisplayable displayNode = (ICoreDisplayable) path.getLastPathComponent();
        	
			// Get the label for the node.
			String strLabel = displayNode.getDisplayBuilder().getLabel().toUpperCase();
			
			// If the label begins with the search text or if the search text and label are equal.
			if (strLabel.startsWith(strCaptilizedSearchText) || strLabel.equals(strCaptilizedSearchText)){
				
				// Select the node.
				this.setSelectionPath(path);
				
				// Scroll to the found node.
				this.scrollToRow(i);
				
				// Return true to indicate match found.
				return true;
				
			}
    			
		}
		
		// Return false to indicate match was not found.
		return false;
		
    }

    /**
     * Scroll the tree to specified row, note the scrollpane must be contianing
     * the tree object
     * @param i index of the row to scroll to
     */
    protected void scrollToRow(int i) {
    
    	JScrollPane scrollPane;
    	
    	JScrollBar scrollBar;
    	
    	if (i > -1 &&  i <= this.getRowCount()){
    		
	    	// Scrolling only happens when the tree sits inside a JScrollPane. Otherwise the call
	    	// does nothing.
	    	scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
	    	
	    	if (scrollPane != null){
	    		
	    		scrollBar = scrollPane.getVerticalScrollBar();
	    		
	    		if (scrollBar != null){
	    			
	    			// The bar moves one unit at a time until row i lies between getStartRow and
	    			// getEndRow, or it can move no further down. The end row is read again after each downward step because the
	    			// visible rect has moved.
	    			int maxRow = this.getEndRow();
	    			
	    			while(true) {
	    				
	    				// Check whether row has been scrolled passed the top most node.
	    				if (i < this.getStartRow()){
	    					
		    				scrollBar.setValue(scrollBar.getValue() - scrollBar.getUnitIncrement(-1));
		    				
	    				// Check whether row has been scrolled passed bottom most node.
	    				} else if (i > maxRow && maxRow > 0){
	    					
		    				int nOldValue = scrollBar.getValue();
		    				
		    				scrollBar.setValue(nOldValue + scrollBar.getUnitIncrement(1));
		    				
		    				// Stop once the bar can move no further.
		    				if (scrollBar.getValue() == nOldValue) break;
		    				
		    				maxRow = this.getEndRow();
		    				
	    				} else {
	    					
	    					break;
	    					
	    				}
	    				
	    			}
	    		}
	    	}
	    }
    }

    /**
     * Return the row height for the JTree
     */
    private int _getRowHeight() {
    
    	int nRowHeight = this.getRowHeight();
    	
    	// A row height of zero or less means rows vary in height, so the renderer's preferred
    	// height is used instead when the cell renderer is a Component.
    	if (nRowHeight <= 0){
    		TreeCellRenderer renderer = this.getCellRenderer();
    		Dimension d = (renderer instanceof Component) ? ((Component) renderer).getPreferredSize() : new Dimension();
    		Double height = d.getHeight();
    		nRowHeight = height.intValue();
    		if (nRowHeight <= 0) nRowHeight = 0 ;
    	}
    	
    	return nRowHeight;
    }

    /**
     * Return the index of the row at the visible top
     */
    public int getStartRow() {
    
    	int nHeight = -1;
    	
    	int nRowHeight = _getRowHeight();
    	
    	// Row index from the top edge, rounded rather than truncated: top y 95 with 20-pixel rows
    	// gives 4.75, so row 5.
    	nHeight = round((this.getVisibleRect().getMinY() / nRowHeight));
    	
    	if (nHeight < 0) nHeight = 0;
    	
    	return nHeight;
    }

    /**
     * Return the index of the row at the visible base
     * @return The index of the row at the visible base
     */
    public int getEndRow() {
    
    	int nHeight = -1;
    	
    	int nRowHeight = _getRowHeight();
    	
    	// Bottom y 190 with 20-pixel rows gives 9.5, which rounds to 10. That is capped at the row
    	// count, and the method returns 9.
    	nHeight = round((this.getVisibleRect().getMaxY() / nRowHeight));
    	
    	// If max row is greater than row count.
    	if (nHeight > this.getRowCount()) nHeight = this.getRowCount();
    	
    	return nHeight - 1;
    
    }
    
    /**
     * Rounds a double value to nearest integer.
     * @param dbValue Double value to round.
     * @return Nearest integer to the given double precision value.
     */
    public int round(double dbValue){
    	
    	// Math.round rounds halves up; the long is then narrowed to int.
    	return (int) Math.round(dbValue);
    	
    }
    
    /**
     * Returning null turns off JTree's built-in first-letter navigation, which calls getNextMatch,
     * so only the popup search moves the selection.
     */
    public TreePath getNextMatch(String prefix, int startingRow, Position.Bias bias) {
    	
    	return null;
    	
    }
    
}
