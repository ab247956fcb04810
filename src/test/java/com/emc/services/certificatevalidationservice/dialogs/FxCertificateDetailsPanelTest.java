package com.emc.services.certificatevalidationservice.dialogs;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.core.xml.FxXMLLink;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.services.certificatevalidationservice.FxCertificate;

import java.awt.Container;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.junit.Test;

/**
 * Show details of the certificate dialogs: the panel's layout gives the table the panel looks up,
 * on the details model, which lists the fields of the certificate shown.
 */
public class FxCertificateDetailsPanelTest {
    @Test
    public void layoutListsTheCertificatesFields() throws Exception {
        BareServiceManager.ensure();
        X509Certificate x = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(getClass().getResourceAsStream("/security/ldapca.pem"));
        FxCertificate cert = new FxCertificate();
        cert.setCertificateChain(new X509Certificate[] { x });

        FxXMLLink link = new FxXMLLink("services/certificatevalidation/certificateDetailsPanel.xml", FxXMLLink.LINK_TYPE.FILE);
        FxDefaultViewHandler.parse(link.getNode());
        FxCertificateDetailsTableModel model = (FxCertificateDetailsTableModel) ((FxDefaultTable) link.getObjectReference("CERTIFICATE_DETAILS_TABLE")).getBaseModel();
        model.setCertificateValidationState(cert);
        List<FxTableRow> rows = model.loadData();
        assertEquals("Subject", rows.get(1).getValueAt(0));
        assertEquals(x.getSubjectDN().toString(), rows.get(1).getValueAt(1));
        assertEquals(x.getNotAfter().toString(), rows.get(5).getValueAt(1));
    }

    @Test
    public void managementLayoutListsTheSystemsWithTheirButtons() throws Exception {
        BareServiceManager.ensure();
        Container view = (Container) FxDefaultViewHandler.parse(new FxXMLLink("services/certificatevalidation/certificateMgmtPanel.xml", FxXMLLink.LINK_TYPE.FILE).getNode());
        FxTableControl control = (FxTableControl) (view instanceof FxTableControl ? view : view.getComponent(0));
        assertEquals("System", ((FxCertificateMgmtTableModel) control.getTable().getBaseModel()).getColumnName(0));
        StringBuilder texts = new StringBuilder();
        for (Object b : control.getButtonPanel().getComponentList()) {
            texts.append(((FxButton) b).getText()).append('|');
            assertEquals(FxCertificateMgmtTableModel.FxCertificateMgmtButtonActionHandler.class, ((FxButton) b).getActionHandler().getClass());
        }
        assertEquals("Details...|Retry|Temporarily accept|Permanently accept|", texts.toString());
    }
}
