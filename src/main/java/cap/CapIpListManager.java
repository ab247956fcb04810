/*
 * Restricts a CapListManager to entries that utils.isValidAddress accepts as addresses.
 */
package cap;

import com.emc.clariion.utility.utils;

public class CapIpListManager extends CapListManager {

  public CapIpListManager() {
  }

  public CapIpListManager(boolean minimal) {
    super(minimal);
  }

  public boolean validData(String address) {
    return utils.isValidAddress(address);
  }
}
