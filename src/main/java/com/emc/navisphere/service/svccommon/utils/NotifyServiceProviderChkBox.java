/*
 * A Swing check box whose label is the NOTIFY_SVC_PROVIDER_CHKBOX_LABEL pattern from the
 * "Serviceability" resources, with the configured service provider name filled in as argument 0.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.text.MessageFormat;

import javax.swing.JCheckBox;

public class NotifyServiceProviderChkBox extends JCheckBox {


  public NotifyServiceProviderChkBox()
  {
    setMyText();
  }

  public NotifyServiceProviderChkBox(boolean selected)
  {
    setMyText();
    setSelected(selected);
  }

  private void setMyText() {
    JNfxResourceManager _rm = new JNfxResourceManager(
        "Serviceability");
    MessageFormat format = new MessageFormat(_rm
                                             .getString("NOTIFY_SVC_PROVIDER_CHKBOX_LABEL"));
    // The label is fixed at construction. For example, the pattern "Notify {0}" with provider name
    // P becomes "Notify P".
    setText(format.format(new Object[] {
                              RegCustomdata.getInstance()
                              .getServiceProviderName() }));
  }
}
