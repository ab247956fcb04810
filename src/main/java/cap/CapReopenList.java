/*
 * Keeps a recent-files section of a file menu in step with the recent-file list model held in the
 * settings. The constructor drops paths whose files are gone, trims the list to the limit and
 * inserts one menu action per path after a new separator. It then registers a shared Reload action
 * and listens to the settings model, so later additions and removals are mirrored in both
 * reOpenList and the menu. Each menu action forwards to Reload, which maps the action command back
 * to its file and loads it into the display object.
 */
package cap;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.svcframework.WindowManager.DisplayObject;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.Logger;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JMenu;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class CapReopenList {
    /**
     * Custom action key under which each reopen action stores its File.
     */
    private final String OBJECT = "Private_Object";
    private DefaultListModel reOpenList = new DefaultListModel();
    private DefaultListModel delegate;
    private int limit;
    private JMenu fileMenu;
    /**
     * Menu position just after the separator; list entry i sits at menu index startOfReOpenList +
     * i, which keeps reOpenList and the menu aligned.
     */
    private int startOfReOpenList;
    private DisplayObject displayObject;

    public CapReopenList(JMenu menu, int limit, DisplayObject displayObject) {
	delegate=CAP_Settings.getRecentFileListModel();
        this.fileMenu=menu;
	fileMenu.addSeparator();
	startOfReOpenList=menu.getItemCount();
	this.displayObject=displayObject;

	//Remove all files in settings that no longer exist
	ArrayList missing = new ArrayList();
	// Paths are gathered first and removed in a second pass, so removals cannot shift the indices
	// this scan walks over.
	for(int i=0; i<delegate.size(); i++) {
	    String s = (String)(delegate.get(i));
	    File f = new File(s);
	    if(!f.exists()) {
		missing.add(s);
	    }
	}
	for(int i=0; i<missing.size(); i++) {
	    String s = (String)(missing.get(i));
	    Logger.report(s+" doesn't exist. Removing from reopen list.");
	    delegate.removeElement(s);
	}

	this.limit=limit;
	while (delegate.size() > this.limit) {
	    delegate.remove(limit);
	}

	for(int i=0; i<delegate.size(); i++) {
	    String s = (String)(delegate.get(i));
	    File f = new File(s);
	    Action a = add(i,f);
	    fileMenu.insert(a,startOfReOpenList+i);
	}


	// Registers the shared Reload action; every reopen menu action looks it up and forwards its
	// own event, so handleReopen receives that action's command.
	Actions.create("Cap","Reload", "file-reload",
		       new Integer(KeyEvent.VK_R), "",
		       "Reload an Xml report", "reload an Xml report",
		       new AbstractAction() {
	    public void actionPerformed(ActionEvent e) {
		handleReopen(e);
	    }
	});

	delegate.addListDataListener(new ListDataListener() {
	    // Builds or reuses an action for each inserted path and puts it at the same index in
	    // reOpenList and at the matching menu position.
	    public void intervalAdded(ListDataEvent e) {
		for(int i=e.getIndex0(), end=e.getIndex1()+1; i<end; i++) {
		    String s = (String)(delegate.get(i));
		    File f = new File(s);
		    Action a = add(i,f);
		    fileMenu.insert(a,startOfReOpenList+i);
		}
	    }
	    public void intervalRemoved(ListDataEvent e) {
		// Each removal shifts later entries down, so the same start position is removed once per
		// element; an interval of 2 to 4 removes position 2 three times.
		for(int start=e.getIndex0(), i=e.getIndex0(),
			end=e.getIndex1()+1; i<end; i++) {
		    reOpenList.remove(start);
		    fileMenu.remove(startOfReOpenList+start);
		}
	    }
	    public void contentsChanged(ListDataEvent e) {
	    }
	});
    }

    public DefaultListModel getReOpenList() {
	return reOpenList;
    }

    public File getFile(String cmd) {
	for (int i=0; i<reOpenList.size(); i++) {
	    AbstractAction a = (AbstractAction)(reOpenList.get(i));
	    // The command holds the file's full path, so this returns the entry for that file.
	    if (cmd.equals(a.getValue(Action.ACTION_COMMAND_KEY))) {
		File f = (File)a.getValue(OBJECT);
		return f;
	    }
	}
	return null;
    }
    /**
     * Returns the given file if some entry holds an equal File, otherwise null.
     */
    public File getFile(File f) {
	for (int i=0; i<reOpenList.size(); i++) {
	    AbstractAction a = (AbstractAction)(reOpenList.get(i));
	    File savedFile = (File)a.getValue(OBJECT);
	    if (savedFile.equals(f)) {
		return f;
	    }
	}
	return null;
    }
    private Action getAction(File f) {
	for (int i=0; i<reOpenList.size(); i++) {
	    Action a = (Action)(reOpenList.get(i));
	    File savedFile = (File)a.getValue(OBJECT);
	    if (savedFile.equals(f)) {
		return a;
	    }
	}
	return null;
    }

    private Action reOpenAction(final File path) {
	Action action = new AbstractAction() {
		public void actionPerformed(ActionEvent e) {
		    Action reopen = Actions.find("Cap", "Reload");
		    reopen.actionPerformed(e);
		}
	    };
	String name = path.getName();
	action.putValue(Action.NAME, name);
	action.putValue(Action.ACTION_COMMAND_KEY, "reOpen-"+path.getAbsolutePath());
	action.putValue(Action.SHORT_DESCRIPTION, path.getAbsolutePath());
	action.putValue(OBJECT, path);
	return action;
    }
    /**
     * Reuses an action already held for the same file, otherwise builds a new one, and inserts it
     * at index.
     */
    private Action add(int index, File f) {
	Action a = getAction(f);
	if (a==null) a=reOpenAction(f);
	reOpenList.add(index,a);
	return a;
    }

    /**
     * Moves the path to the front without duplicates and trims to the limit; with limit 4 and
     * [a,b,c,d], adding c gives [c,a,b,d], then adding e gives [e,c,a,b]. Each change fires the
     * listener, which updates reOpenList and the menu.
     */
    public void add(String path) {
	int i = delegate.indexOf(path);
	if (i!=-1) delegate.remove(i);
	delegate.add(0,path);
	if (delegate.size() > limit) {
	    delegate.remove(limit);
	}
    }

    /**
     * The command is "reOpen-" plus the absolute path; the matching file is built into an object
     * through the framework's object broker and handed to the display object.
     */
    private void handleReopen(ActionEvent e) {
        String cmd = e.getActionCommand();
        File xmlFile = getFile(cmd);
        if(xmlFile.exists())
        {
            IGenericObject object =
                Framework.getInstance().getObjectBroker().constructObject(xmlFile);
            displayObject.set(object);
        }
        else
            Logger.report(xmlFile.getAbsolutePath() + " does not exist");
    }
}
