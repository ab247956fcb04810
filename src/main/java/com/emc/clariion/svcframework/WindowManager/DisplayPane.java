/*
 * Panel that renders reports in a read-only JEditorPane, with an optional control strip along the
 * bottom, text search with red highlights and a right-click menu. Reports arrive through draw,
 * which is either called directly or triggered by the framework's report-generated event. draw
 * installs the report's scroll pane, points it at the shared editor pane and loads the report URL.
 * A property listener resets the search state whenever the editor's page changes, and find keeps
 * its position in findCurrentPos between calls. Mouse listeners added to this panel are redirected
 * to the editor pane, and the ControlPane's CursorTracker also watches that pane, so
 * getCursorPosition reflects clicks on the page.
 */
package com.emc.clariion.svcframework.WindowManager;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.svcframework.ReportManager.CreateHtmlFile;
import com.emc.clariion.svcframework.ReportManager.IHtmlReport;
import com.emc.clariion.svcframework.ReportManager.IReport;
import com.emc.clariion.svcframework.events.DisplayEvent;
import com.emc.clariion.svcframework.events.GenerateReportEvent;
import com.emc.clariion.svcframework.events.IDisplayObjectListener;
import com.emc.clariion.svcframework.events.IGenerateReportListener;
import com.emc.navisphere.service.svcframework.utility.Logger;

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

public class DisplayPane extends JPanel implements IGenericSearch {
    private com.emc.clariion.svcframework.ObjectBroker.Debuggable _debug = new Debuggable(DisplayPane.class.getName(),false);
    private GenericWindow _parentWindow = null;
    private ControlPane _controls = new ControlPane();

    /* All types of display */
    private JTabbedPane _tabbedPane = null;

    private JEditorPane _displayPane = new JEditorPane();
    private JScrollPane _displayScroll = new JScrollPane(_displayPane);
    /**
     * When true, the center holds a tabbed pane and report scroll panes are not added to this
     * panel; only their viewport is set.
     */
    private boolean _use_tabs = false;

    /**
     * A dedicated painter class lets removeHighlights drop search marks while leaving other
     * highlights, such as the selection, in place.
     */
    Highlighter.HighlightPainter myHighlightPainter = new MyHighlightPainter(Color.red);
    /**
     * Forward searches leave it just past the last match and backward searches leave it at the
     * match start; it is reset to 0 on each page load.
     */
    private int findCurrentPos = 0;
    /**
     * Snapshot of the document text that findText searches; it is lowercased for case-insensitive
     * searches.
     */
    private String documentText = "";

    public Point getCursorPosition(){
	return _controls.getCursorTracker().getCursorPosition();
    }

    public JEditorPane getEditorPane() { return(_displayPane); };
    public JTabbedPane getTabbedPane() { return(_tabbedPane); };

    public void setScrollPanel(JScrollPane panel) {
        if (_displayScroll != panel) {

            //If tabs are not being used remove the current scroll pane
            if (!_use_tabs && _displayScroll != null) {
                this.remove(_displayScroll);
            }

            _displayScroll = panel;

            if (_displayScroll != null) {
                if (!_use_tabs) this.add(_displayScroll, BorderLayout.CENTER);
                // Making the editor pane the viewport view moves it out of whatever container held
                // it, including this panel's center in non-tab mode.
                _displayScroll.setViewportView(getEditorPane());
                _displayScroll.removeMouseListener(_controls.getCursorTracker());
                // Removing first keeps a single tracker registration when the same scroll pane is
                // installed again.
                _displayScroll.addMouseListener(_controls.getCursorTracker());
            }
        }
    };

    public DisplayPane(GenericWindow parentWindow, boolean usetabs) {
        super();
        _parentWindow = parentWindow;

	    // Calls the editor pane directly, bypassing this class's addMouseListener redirect.
	    _displayPane.addMouseListener(new PopupListener());

        _use_tabs = usetabs;
        _displayPane.setEditable(false);
        _displayPane.addMouseListener(_controls.getCursorTracker());
        this.setLayout(new BorderLayout());

        if (_use_tabs) {
            _tabbedPane = new JTabbedPane();
            this.add(_tabbedPane, BorderLayout.CENTER);
        } else {
            this.add(_displayPane,BorderLayout.CENTER);
        }


        Framework.getInstance().getEventProcessing().addDisplayObjectListener(new IDisplayObjectListener(){
            public void displayObjectLoaded(DisplayEvent event) {
            }
            public void displayObjectUnloaded(DisplayEvent event) {
            }
        });


        // Every generated report is shown here; the event's report is cast to JScrollPane.
        Framework.getInstance().getEventProcessing().addGenerateReportListener(new IGenerateReportListener(){
            public void reportGenerated(GenerateReportEvent event) {
                draw((JScrollPane)event.getReport());
            }
        });

        // Only windows whose properties ask for it become the report manager's display target.
        if (_parentWindow.getWindowProperties().getBooleanProperty("Needs_Report_Manager")){
            Framework.getInstance().getReportManager().setDisplay(this);
        }


        _displayPane.addPropertyChangeListener(new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent event ) {
                // JEditorPane fires "page" after setPage loads a new page, so each new report
                // starts with no search marks, the caret at the top and a fresh search.
                if (event.getPropertyName().equals("page")) {
                    removeHighlights();
                    _displayPane.setCaretPosition(0);
		    findCurrentPos = 0;
		    documentText = "";
                }
            }
        });

    }

    public void loadControls(ArrayList controls){
        _controls.loadControls(controls);
        this.add(_controls,BorderLayout.SOUTH);
        // validate lays out the strip just added at SOUTH.
        this.validate();
    }

    public void unloadControls(){
        _controls.unloadControls();
        this.remove(_controls);
    }

    public void draw(JScrollPane scrollPane){
        if (scrollPane == null) {
            Logger.report("reportPageCombo Selection is null.  Loading empty page");
        } else {
            setScrollPanel(scrollPane);

            if (scrollPane instanceof IHtmlReport){
                drawHtml((IHtmlReport)scrollPane);
            } else {
                //Only HTML reports can be displayed
                String rName = null;

                if (scrollPane instanceof IReport) {
                    rName = ((IReport)scrollPane).getReportName();
                } else {
                    rName = scrollPane.getName();
                }

                Logger.report("Can not display report "+rName);
            }
        }
    }

    private void drawHtml(IHtmlReport iHtmlPage){
        removeHighlights();
        URL pageURL = iHtmlPage.getURL();

            try {
                _debug.debugMessage("Setting contentType to "+iHtmlPage.getContentType());
                _displayPane.setContentType(iHtmlPage.getContentType());
                // setPage does not reload a URL that is already showing, so a blank page is loaded
                // first to force a fresh load of the same report.
                if (pageURL.equals(_displayPane.getPage())){
                    //Force page refresh
                    CreateHtmlFile cpf = new CreateHtmlFile();
                    _displayPane.setPage(cpf.getEmptyHtmlURI());  //Sets page to a blank page

                }
                if (!_use_tabs) {
                    // In non-tab mode, the current scroll pane's viewport is pointed back at the
                    // editor before loading.
                    _displayScroll.setViewportView(getEditorPane());
                }
                _displayPane.setPage(pageURL);

            } catch (Exception e) { Logger.report(e); Logger.report("Error rendering report"); }
    }

   /**
    * Sets the cursor of the editor pane on the event dispatch thread.
    * @param cursorType predefined cursor type
    */
   public void setCursor(final int cursorType) {
      // This overloads Component.setCursor(Cursor) rather than overriding it, and it changes the
      // editor pane's cursor, not this panel's. invokeLater makes it callable from any thread.
      final Runnable runner = new Runnable() {
         public void run() {
            getEditorPane().setCursor(Cursor.getPredefinedCursor(cursorType));
         }
      };
    SwingUtilities.invokeLater(runner);
   }

	public String getCurrentText(){
       String text = "";
	   try {
		   //Returns a copy of the text in the default document
           Document doc = _displayPane.getDocument();
		   // This is the document model's text, not the HTML source, so offsets found in it match
		   // caret and highlight positions.
		   text = doc.getText(0,doc.getLength());
       } catch (BadLocationException ex) {
		   Logger.report(ex);
	   }
       return(text);
	}

    //Highlights the text between start and end
	public void highlight(int start, int end) {
        try {
			 // Offsets outside the document raise BadLocationException, which is logged, and the
			 // highlight is skipped.
			 _displayPane.getHighlighter().addHighlight(
                start,end,myHighlightPainter
            );
        } catch (BadLocationException e) {
            Logger.report(e);
        }
    }

	public void removeHighlights(){
		Highlighter h = _displayPane.getHighlighter();
		Highlighter.Highlight[] highlights = h.getHighlights();

		for (int i = 0; i < highlights.length; i++) {
			if (highlights[i].getPainter() instanceof MyHighlightPainter) {
				h.removeHighlight(highlights[i]);
			}
		}
	}

    public void find(String str,boolean searchFwd,boolean caseSensitive,boolean allInstances){
		// The text is re-read on every call, so the search always runs against the page currently
		// shown.
		documentText = getCurrentText();
		int start = 0;
		int index;

		if (str == null || documentText == null || str.length() <= 0 || documentText.length() <= 0) {
			return;
		}

		if (caseSensitive == false) {
			documentText = documentText.toLowerCase();
			str = str.toLowerCase();
		}


		if (!allInstances) {
			if (findCurrentPos != 0) {
				// A non-zero position moves one character in the search direction. Example: after
				// a forward match of "abc" at 10, findCurrentPos is 13, so the next forward search
				// starts at 14. After a backward match at 10, the next backward search only
				// considers text in the first 9 characters.
				findCurrentPos = (searchFwd ? findCurrentPos+1 : findCurrentPos-1);
			}
			// Clamping to 0..length keeps the substring calls in findText in range.
			if (findCurrentPos > documentText.length()) findCurrentPos = documentText.length();
			if (findCurrentPos < 0) findCurrentPos = 0;

			index = findText(str, findCurrentPos, searchFwd);

			if (index >= 0 ) {
				try {
					getEditorPane().setCaretPosition(index);
				} catch (IllegalArgumentException e) {
					Logger.report(e.getMessage());
				}

				removeHighlights();
				highlight(index, index + str.length());
				if (searchFwd) {
					findCurrentPos = (index + str.length());
				} else {
					findCurrentPos = index;
				}
			} else {
				// A wrap is offered only if the search did not already start at the document edge
				// in its direction; otherwise the string is reported as not found.
				if ((findCurrentPos != 0 && searchFwd == true) || (findCurrentPos != documentText.length() && searchFwd == false)) {
					int n = JOptionPane.showConfirmDialog(_tabbedPane, "End of file reached, wrap around?\n", "Search", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
					if (n == JOptionPane.YES_OPTION) {
						if (searchFwd) {
							findCurrentPos = 0;

						} else {
							findCurrentPos = documentText.length();
						}
						// A forward wrap restarts at 0, which skips the one-character step. If
						// that search still fails, the not-found branch runs instead of another
						// wrap prompt.
						this.find(str, searchFwd, caseSensitive, allInstances);
					}

				} else {
					JOptionPane.showMessageDialog(_tabbedPane, "The search string was not found.", "Search", JOptionPane.INFORMATION_MESSAGE);
					removeHighlights();

				}
			}
		} else {
			removeHighlights();
			// Scanning resumes after each match, so matches do not overlap: "aa" in "aaa" marks
			// only offsets 0 to 2. findCurrentPos is left unchanged.
			while ((index = documentText.indexOf(str, start)) >= 0) {
				highlight(index, index + str.length());
				start = index + str.length();
			}
		}
	}

	private int findText(String str,int pos,boolean searchFwd){
		int found;

		if (documentText == null) {
			found = -1;
		}else if (searchFwd) {
			// Forward search looks in the suffix from pos and shifts the hit back by pos. Example:
			// in text "xabcabc" with pos 2, "abc" is found at 2 in "bcabc", giving 4.
			String backStr = documentText.substring(0, pos);
			found = documentText.substring(pos, documentText.length()).indexOf(str);
			if (found >= 0) {
				found += backStr.length();
			}
		} else {
			String frontStr = documentText.substring(0, pos);
			// Backward search runs lastIndexOf on the prefix before pos, so a match must end at or
			// before pos.
			found = frontStr.lastIndexOf(str);
		}

		return(found);

	}

	// An inner class to check whether mouse events are the popup trigger
	private class PopupListener extends MouseAdapter {
	JPopupMenu popup = null;
	JMenuItem copyMenuItem;

	public PopupListener(){}
        public void mousePressed(MouseEvent e) {
		// A press clears search marks before any popup appears.
		removeHighlights();
		  handlePopup(e);
        }
        public void mouseReleased(MouseEvent e) {
		  // Both press and release are checked because platforms differ on which of the two is the
		  // popup trigger.
		  handlePopup(e);

        }
        private void handlePopup(MouseEvent e) {
		// Built once and reused; its items are rebuilt each time it is shown.
		if (popup == null) {
			popup = new JPopupMenu();

			copyMenuItem = new JMenuItem(new DefaultEditorKit.CopyAction());
			copyMenuItem.setText("Copy");
		}

            if (e.isPopupTrigger()) {
               popup.removeAll();
				Highlighter h = _displayPane.getHighlighter();
				Highlighter.Highlight[] highlights = h.getHighlights();

				// mousePressed has already removed the search marks, so a remaining highlight
				// comes from elsewhere, such as the text selection.
				if (highlights.length > 0) {
					popup.add(copyMenuItem);
				}

				// The report manager adds its own items after Copy.
				Framework.getInstance().getReportManager().populatePopupMenu(popup);

               popup.show(e.getComponent(), e.getX(), e.getY());
            }
        }
   }

   //Highlight painter used to mark search matches
	private class MyHighlightPainter extends DefaultHighlighter.DefaultHighlightPainter {
		public MyHighlightPainter(Color color) {
			super(color);
		}
	}

	/* Mouse listeners added to this component are forwarded to the EditorPane */
	public synchronized void addMouseListener(MouseListener l) {
		// Listeners given to this panel go to the editor pane, so they receive the editor's events
		// rather than this panel's.
		_displayPane.addMouseListener(l);
	}

}
