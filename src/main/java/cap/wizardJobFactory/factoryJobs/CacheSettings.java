package cap.wizardJobFactory.factoryJobs;

import java.io.BufferedReader;
import java.io.StringReader;

/**
 * Snapshot of array cache state parsed from getcache output. Sizes are printed as MB elsewhere.
 * States are 1 for Enabled and 0 otherwise.
 */
public class CacheSettings {
	  public long wsza, wszb, rsza, rszb, rcaState, rcbState, wcState;

	  public CacheSettings() {
	    wsza = wszb = rsza = rszb = rcaState = rcbState = wcState = 0;
	  } // end of CacheSettings()

	  /**
	   * True when nothing was parsed, or when every size is 0 and every cache is disabled.
	   */
	  public boolean isCacheUnset() {
	    return (wsza == 0) && (wszb == 0) && (rsza == 0) && (rszb == 0) &&
	      (rcaState == 0) && (rcbState == 0) && (wcState == 0);
	  } // end of isCacheUnset()

	  /**
	   * Every line is checked against every pattern. A field changes only when a line matches it,
	   * so missing lines leave the earlier value. A size is read after the first '='; for example,
	   * "SPA Read Cache Size = 50" gives rsza 50.
	   */
	  public void read(final String cmdOut) throws Exception {
	    BufferedReader input =
	      new BufferedReader(new StringReader(cmdOut));
	    String line = "";

	    while ((line = input.readLine()) != null) {
	      if (line.matches("^.*SPA Read Cache State.*Enabled.*$")) {
	        rcaState = 1;
	      } // end of if (matches())

	      if (line.matches("^.*SPB Read Cache State.*Enabled.*$")) {
	        rcbState = 1;
	      } // end of if (matches())

	      if (line.matches("^.*SP Write Cache State.*Enabled.*$")) {
	        wcState = 1;
	      } // end of if (matches())

	      if (line.matches("^.*SPA Read Cache Size.*\\d+\\s*$")) {
	        rsza = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
	      } // end of if (matches())

	      if (line.matches("^.*SPB Read Cache Size.*\\d+\\s*$")) {
	        rszb = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
	      } // end of if (matches())

	      if (line.matches("^.*SPA Write Cache Size.*\\d+\\s*$")) {
	        wsza = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
	      } // end of if (matches())

	      if (line.matches("^.*SPB Write Cache Size.*\\d+\\s*$")) {
	        wszb = Integer.parseInt(line.substring(line.indexOf('=') + 1).trim());
	      } // end of if (matches())
	    } // end of while (null != (line = input.readLine()))
	  } // end of read()

	}
