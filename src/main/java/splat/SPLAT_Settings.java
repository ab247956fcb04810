/*
 * Keeps the tool's settings in splat.cfg and sets defaults for the filter list and date range
 * before the saved values load. getFilters reads filter paths back, drops those that no longer
 * exist and falls back to the template directory; saveFilters stores them again as one comma list.
 */
package splat;

import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Settings;

import java.io.File;
import java.util.ArrayList;

public class SPLAT_Settings extends Settings {

   public static final String PROP_FILTERS = "filters";
   public static final String PROP_DATERANGE = "daterange";

   public SPLAT_Settings() {

      super("splat.cfg");

      // The default filters also ship in a class-path directory (DefaultFilters/), which then counts
      // as an install directory ahead of the others.
      java.net.URL shipped = SPLAT_Settings.class.getResource("/DefaultFilters");
      // Only a resource that is a directory on disk (a "file" URL, not an archive entry) counts;
      // its parent is registered here, before the find call below, so the templates beside it can
      // be found.
      if ((shipped != null) && "file".equals(shipped.getProtocol()))
         DefaultPaths.addInstallPath(new File(java.net.URI.create(shipped.toString())).getParent());

      File filters = DefaultPaths.find("splatTemplates");
      if ((filters != null) && (filters.exists()))
         defaults.setProperty(PROP_FILTERS, filters.getAbsolutePath());

      defaults.setProperty(PROP_DATERANGE, "1:Month");
      loadSettings();
   }

   public ArrayList getFilters() {

      File tempDir = DefaultPaths.find("splatTemplates");
      ArrayList list = parseCommaList(getProperty(PROP_FILTERS));
      int size = list.size();

      // A removal shifts later entries down, so x and size step back; for ["a", "gone", "b"],
      // removing at x=1 leaves "b" at index 1, which is checked next.
      for (int x = 0; x < size; x++) {
         String s = (String)list.get(x);
         if (s != null) {
            File t = new File(s);
            if (!t.exists()) {
               Logger.report("\""+s+"\" does not exist and was removed from filters.");
               list.remove(x);
               x--;
               size--;
            }
         }
      }

      // fall back to the default template directory when no usable filter remains
      if ((list.size() == 0) && (tempDir != null))
         list.add(tempDir.getAbsolutePath());
      else if (list.size() == 1) {
         if (((String)list.get(0)).equals("")) {
            list.clear();
            list.add(tempDir.getAbsolutePath());
         }
      }
      return list;
   }

   public void saveFilters(ArrayList filters) {

      setProperty(PROP_FILTERS, toCommaList(filters));
   }

   public String getDateRange() {

      return getProperty(PROP_DATERANGE);
   }
   public void setDateRange(String s) {

      setProperty(PROP_DATERANGE, s);
   }

}
