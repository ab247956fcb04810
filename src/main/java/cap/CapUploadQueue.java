/*
 * Presents the settings' upload queue of file paths as a two-column table, with a checkbox column
 * held in a parallel Boolean list and a file-name column. The constructor drops missing files,
 * trims the list and starts every row unchecked. It then listens to the path list, so the checkbox
 * list grows and shrinks at the same positions. A construction listener adds the XML path of each
 * constructed object to the front of the queue.
 */
package cap;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.events.ConstructionEvent;
import com.emc.clariion.svcframework.events.IConstructionListener;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

public class CapUploadQueue extends AbstractTableModel {
    private DefaultListModel delegate;
    /**
     * One Boolean per path at the same index; the listener below keeps its length equal to
     * delegate's.
     */
    private DefaultListModel selected = new DefaultListModel();
    private int limit=512;
    private int maxFilesMB=256;

    public CapUploadQueue(DefaultListModel fromSettings, int limit) {
	this.delegate=fromSettings;
	this.limit=limit;

	//Remove all files in settings that no longer exist
	ArrayList missing = new ArrayList();
	// Paths are gathered first and removed in a second pass, so removals do not shift the indices
	// being scanned.
	for(int i=0; i<delegate.size(); i++) {
	    String s = (String)(delegate.get(i));
	    File f = new File(s);
	    if(!f.exists()) {
		missing.add(s);
	    }
	}
	for(int i=0; i<missing.size(); i++) {
	    String s = (String)(missing.get(i));
	    Logger.report(s+" doesn't exist. Removing from Upload queue.");
	    delegate.removeElement(s);
	}

	limit = Math.max(limit, delegate.size());
	while (delegate.size() > this.limit) {
	    delegate.remove(this.limit);
	}

	// Every path that survives the cleanup starts unchecked.
	for(int i=0; i<delegate.size(); i++) {
	    selected.addElement(new Boolean(false));
	}

	delegate.addListDataListener(new ListDataListener() {
	    // Inserted paths get unchecked rows at the same indices.
	    public void intervalAdded(ListDataEvent e) {
		for(int i=e.getIndex0(), end=e.getIndex1()+1; i<end; i++) {
		    selected.add(i, new Boolean(false));
		}
	    }
	    public void intervalRemoved(ListDataEvent e) {
		// Each removal shifts later rows down, so the start index is removed once per element of
		// the interval.
		for(int start=e.getIndex0(), i=e.getIndex0(),
			end=e.getIndex1()+1; i<end; i++) {
		    selected.remove(start);
		}
	    }
	    public void contentsChanged(ListDataEvent e) {}
	});

	Framework.getInstance().getEventProcessing().addConstructionListener
	    ( new IConstructionListener() {
		    // Queues the XML file of each constructed object, which the cast requires to be a
		    // CapObject.
		    public void objectConstructed(ConstructionEvent e) {
			add(((CapObject)(e.getObject())).getXml().getAbsolutePath());
		    }
		}
	      );
    }

    public void removeAllElements() {
	delegate.removeAllElements();
    }
    public int size() {
	return delegate.size();
    }
    public String get(int i) {
	return (String)delegate.get(i);
    }
    public boolean contains(String s) {
	return delegate.contains(s);
    }
    public boolean removeElement(String s) {
	return delegate.removeElement(s);
    }
    /**
     * Moves the path to the front without duplicates and trims to the limit; with limit 3 and
     * [a,b,c], adding d gives [d,a,b,c], then index 3 is removed to leave [d,a,b].
     */
    public void add(String path) {
	int i = delegate.indexOf(path);
	if (i!=-1) delegate.remove(i);
	delegate.add(0,path);
	if (delegate.size() > limit) {
	    delegate.remove(limit);
	}
    }

    private final String[] columnNames = new String[] {
	"Select", "File Path"
    };

    public int getColumnCount() {return columnNames.length;}
    public int getRowCount() {return delegate.size();}
    /**
     * Column 1 shows only the file name, so two paths in different folders with the same name look
     * alike here; getRealValueAt gives the full path.
     */
    public Object getValueAt(int row, int col) {
	switch(col) {
	case 0: return selected.get(row);
	case 1: File file = new File((String)(delegate.get(row)));
	    return file.getName();
	default: Logger.report("Invalid column index "+col);
	}
        return null;
    }
    public String getColumnName(int col) {
        return columnNames[col];
    }
    public Class getColumnClass(int c) {
	if (c==0) return Boolean.class;
	else return String.class;
    }
    public boolean isCellEditable(int row, int col) {
	if (col==0) return true;
	else return false;
    }
    /**
     * Only column 0 is stored, but an update event is fired for the cell in any column.
     */
    public void setValueAt(Object value, int row, int col) {
	if (col==0) {
	    selected.set(row,value);
	}
	fireTableCellUpdated(row,col);
    }

    /**
     * Each row goes through setValueAt, so one cell-updated event fires per row.
     */
    public void setAll() {
	for(int i=0; i<selected.size(); i++) {
	    setValueAt(Boolean.TRUE, i, 0);
	}
    }
    public void setNone() {
	for(int i=0; i<selected.size(); i++) {
	   setValueAt(Boolean.FALSE, i, 0);
	}
    }

    /**
     * Unlike getValueAt, any column other than 0 returns the full stored path rather than the file
     * name.
     */
    public Object getRealValueAt(int row, int col) {
	if (col==0) {
	    return selected.get(row);
	} else {
	    return delegate.get(row);
	}
    }
}
