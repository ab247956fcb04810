package com.emc.celerra.gui.statusbar;

import com.emc.celerra.jaxb.ControlStation;
import com.emc.celerra.util.CelerraLogin;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.statusbar.JNfxAbstractStatusbarWidget;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;

/**
 * This widget lives on the CUT statusbar and indicates if we're logged in and if so into what Celerra.
 */
public class CelerraLoginStatusPanel extends JNfxAbstractStatusbarWidget {
   private JNfxResourceManager    _rscMgr = null;
   private JLabel                 _usernameLabel;
   private CutHost                cutHost;


   public CelerraLoginStatusPanel() {
      super();
      _usernameLabel = new JLabel();
      // The panel reads only this CutHost. No shown code replaces it, so status comes from its
      // primary login.
      cutHost = new CutHost();
   }
   
   /**
    * This method is the init method for the login status widget.
    * 
    * @param location String indicates the status bar region where this widget will be added
    * @param position int indicating the position of the widget
    */
   public void init(String location, int position) {
      _location = location;
      _position = position;
      _rscMgr = new JNfxResourceManager("CelerraSecurity");

      setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));

      _usernameLabel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

      this.add(_usernameLabel);
      _populate(false);
   }

   public synchronized void unInit() {
      _rscMgr = null;
   }
   
   /**
    * This method is called when the login state is changed.
    * It calls the _populate() method to repopulate the panel so that
    * correct text will be displayed to indicate the login status.
    */
   public void loginChanged(boolean loginFlag, String loginName) {
      // loginName is not used; the shown name is read from the primary login.
      _populate(loginFlag);
   }

   private void _populate(boolean isLogin) {
      StringBuffer loginStatus = new StringBuffer();
      CelerraLogin primaryLogin= cutHost.getPrimaryLogin();

      if ((primaryLogin != null) && isLogin) {
         String username = primaryLogin.getUserName();

         String exip = null;
         String host = null;

         if ((primaryLogin.getCelConfigurationResponse() != null) &&
             (primaryLogin.getCelConfigurationResponse().getConfiguration() != null) &&
             (primaryLogin.getCelConfigurationResponse().getConfiguration().getControlStations() != null)) {
            // Only the first control station is shown, and its list must hold at least one entry.
            exip = primaryLogin.getCelConfigurationResponse().getConfiguration().getControlStations().getControlStation().get(0).getExternalIp().trim();
            host = primaryLogin.getCelConfigurationResponse().getConfiguration().getControlStations().getControlStation().get(0).getHostname().trim();
         }
         // Falls back to the login host when no configuration response is stored.
         if (host == null) {
            host = primaryLogin.getHost();
         }
         // The address is shown once when the hostname equals the external IP or no external IP is
         // known. Otherwise it is added in brackets, e.g. "Celerra: admin cs0 (ip)".
         if (exip == null || host.equals(exip)) {
            loginStatus.append("Celerra: ").append(username).append(" ").append(host);
         } else {
            loginStatus.append("Celerra: ").append(username).append(" ").append(host).append(" (").append(exip).append(")");
         }

         _usernameLabel.setEnabled(true);
      } else {

         // Needs _rscMgr, so a logged-out refresh must happen after init and before unInit.
         loginStatus.append(" ").append(_rscMgr.getString("SECURTIY_STR_MESSAGE_BOX_NOT_LOGGED_IN")).append(" ");
         _usernameLabel.setEnabled(false);
      }

      _usernameLabel.setText(loginStatus.toString());

      Font f = _usernameLabel.getFont();
      // Bold is applied again on every refresh. Deriving bold from an already bold font leaves it
      // unchanged.
      Font f2 = f.deriveFont(Font.BOLD);
      _usernameLabel.setFont(f2);
      this.repaint();
   }
}
