/*
 * Builds the single Filters menu from log filter sets. The private constructor loads each given
 * path through LogFilterSet.factory and reports any path that does not exist. addFilter sorts a
 * set into a directory list or a file list, then rebuilds the menu, the inherited getFilters()
 * list and the saved paths from scratch. In each rebuild the Add action and a separator come
 * first, then directory filters, then file filters. reset hands the display object to every loaded
 * set. instance creates the object on its first call only.
 */
package splat;

import com.emc.clariion.oldframework.LogAnalysis.SplatDisplayObject;
import com.emc.clariion.oldframework.LogAnalysis.filtering.LogFilterSet;
import com.emc.clariion.utility.Actions;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JMenu;

/*
 * Class to handle application filters
 *
 */
public class FilterControl
    extends LogFilterSet.DirectoryFilterSet
{
    /**
     * Rebuilt by every addFilter call, so the saved paths always follow the menu order: directory
     * filters first, then file filters.
     */
    private ArrayList filterPaths = new ArrayList();// all filters paths for save
    private ArrayList dirFilters = new ArrayList();
    private ArrayList fileFilters = new ArrayList();

    private static FilterControl instance = null;

    private FilterControl(ArrayList filters)
    {
        super();

        setName("Filters");
        ((JMenu)getMenuItem()).setText("Filters");

        //
        // Load the predefine filters
        //
        if(filters.size() > 0 )
        {
            int size = filters.size();
            for(int i = 0; i < size; i++)
            {
                String filter = (String)filters.get(i);
                File file = new File(filter);
                if(file.exists())
                {
                    addFilter(LogFilterSet.factory(file));
                }
                else
                {
                    Logger.report("Filter " + filter + " doesn't exist");
                }
            }
        }

        // With no existing filter files, addFilter never ran and the menu is still empty, so the
        // Add entry is added here.
        if(((JMenu)getMenuItem()).getMenuComponentCount() == 0)
        {
            baseFilterMenu();
        }
    }

    public ArrayList getFilterPaths()
    {
        return filterPaths;
    }

    /**
     * AddFilter:  adds the filter to the menu
     *
     * @param filter LogFilterSet: set of filters to be added to the Menu
     */
    public void addFilter(LogFilterSet filter)
    {
        // Add filter to the list of filters
        if(filter instanceof LogFilterSet.FileFilterSet)
        {
            fileFilters.add(filter);
        }
        // The two checks are independent: a set of both types goes into both lists, and a set of
        // neither type appears in no list and so not in the rebuilt menu.
        if(filter instanceof LogFilterSet.DirectoryFilterSet)
        {
            dirFilters.add(filter);
        }

        JMenu menu = (JMenu)getMenuItem();
        // The menu, the filters list and filterPaths are all cleared and refilled in the same pass
        // so they stay in one order. For example, adding file filter F and then directory filter D
        // gives: Add, separator, D, F.
        menu.removeAll();
        ArrayList filters = getFilters();
        filters.clear();
        filterPaths.clear();
        baseFilterMenu();

        // Put directory filters in the menu first
        for(int i = 0; i < dirFilters.size();i++)
        {
            LogFilterSet f = (LogFilterSet)dirFilters.get(i);
            filters.add(f);
            menu.add(f.getMenuItem());
            filterPaths.add(f.getPath().getAbsolutePath());
        }

        // Add file filters at the end
        for(int i = 0; i < fileFilters.size();i++)
        {
            LogFilterSet f = (LogFilterSet)fileFilters.get(i);
            filters.add(f);
            menu.add(f.getMenuItem());
            filterPaths.add(f.getPath().getAbsolutePath());
        }
    }

    private void baseFilterMenu()
    {
        //  add the "Add" filter action to the menu
        ((JMenu)getMenuItem()).add(Actions.find("SPLAT", "Add"));
        ((JMenu)getMenuItem()).addSeparator();
    }

    public void reset(SplatDisplayObject displayObject)
    {
        ArrayList filters = getFilters();
        int size = filters.size();
        for(int i = 0; i < size; i++)
        {
            ((LogFilterSet)filters.get(i)).reset(displayObject);
        }
    }

    /**
     * Only the first call's list is used; later calls return the same object and ignore their
     * argument.
     */
    public static FilterControl instance(ArrayList filters)
    {
        if (instance == null)
        {
            instance = new FilterControl(filters);
        }
        return instance;
    }
}
