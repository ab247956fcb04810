/*
 * Builds the tree label for a virtual machine node by wrapping the node's object with the VM
 * computer system factory and combining its VM name, guest server name and guest IP addresses
 * through resource format strings. The label is made in three steps: a main format filled with
 * name, server and first IP, one separator format per further IP, then an end format.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

public class VMDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{
	private static JNfxResourceManager	_rscMgr	= new JNfxResourceManager("Framework");

	/**
	 * Returns an empty string when there is no object or the wrapper cannot be created; if an
	 * exception occurs part way, the label built so far is returned.
	 */
	public String loadLabel()
	{
		String strLabel = "";
		INaviObject vmComputer = this.getNaviObject();
		if (vmComputer != null)
		{
			JNaviSrv_VMComputerSystem vmWrapper = JNaviSrv_VMComputerSystemFactory.Create(vmComputer);
			if (vmWrapper != null)
			{
				try
				{
					String vmServername = vmWrapper.GuestServerName();
					String[] vmIPs = vmWrapper.GuestServerIPs();
					String vmName = vmWrapper.VMName();
					// Fall back to the unknown label when no server name or IP address is provided
					if (vmServername == null || vmServername.equals(""))
					{
						vmServername = new String(_rscMgr.getString("JNFX_STR_IP_ADDRESS_UNKNOWN"));
					}
					// A missing array, an empty array or a first entry of "UNKNOWN" is replaced by
					// a single-element array with the unknown string, so the first IP can always
					// be read below.
					if (vmIPs == null || vmIPs.length == 0 || vmIPs[0].equals("UNKNOWN"))
					{
						vmIPs = new String[] { new String(_rscMgr.getString("JNFX_STR_IP_ADDRESS_UNKNOWN")) };
					}

					String separatedItem = _rscMgr.getString("JNFX_VM_NODE_LABEL_SEPARATED_ITEM_FORMAT");
					String[] inValues = new String[3];

					// the first IP Address is always printed
					inValues[0] = vmName;
					inValues[1] = vmServername;
					inValues[2] = vmIPs[0];

					// get the format of vm node
					strLabel = MessageFormat.format(_rscMgr.getString("JNFX_VM_NODE_LABEL_FORMAT"), (Object[]) inValues);

					// loop from the second IP address and display all of them
					for (int ipAddressIndex = 1; ipAddressIndex < vmIPs.length; ipAddressIndex++)
					{
						// The separator format takes only one argument, {0}, so each extra IP goes
						// in a fresh one-element array.
						inValues = new String[1];
						inValues[0] = vmIPs[ipAddressIndex];
						String separatedItemStr = MessageFormat.format(separatedItem, (Object[]) inValues);
						strLabel = strLabel + separatedItemStr;
					}

					// end of node label
					String endOfLabel = _rscMgr.getString("JNFX_VM_NODE_LABEL_END_FORMAT");
					strLabel = strLabel + endOfLabel;
				}
				catch (Exception e)
				{
					JNfxLog.ERROR(e.toString(), "VMDisplayBuilder.getLabel()");
				}
			}
			else
			{
				JNfxLog.ERROR("Creating JNaviSrv_VMComputerSystemFactory wrapper failed", "VMDisplayBuilder.getLabel()");
			}
		}
		return strLabel;
	}
}
