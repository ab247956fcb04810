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
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;

import java.awt.Container;
import java.math.BigInteger;
import java.net.URL;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;

/**
 * Show details of the certificate dialogs: the panel's layout gives the table the panel looks up,
 * on the details model, which lists the fields of the certificate shown.
 */
public class FxCertificateDetailsPanelTest {
    @Test
    public void layoutListsTheCertificatesFields() throws Exception {
        BareServiceManager.ensure();
        // Reads the PEM test resource as the single certificate of the chain handed to
        // FxCertificate.
        X509Certificate x = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(getClass().getResourceAsStream("/security/ldapca.pem"));
        FxCertificate cert = new FxCertificate();
        cert.setCertificateChain(new X509Certificate[] { x });

        FxXMLLink link = new FxXMLLink("services/certificatevalidation/certificateDetailsPanel.xml", FxXMLLink.LINK_TYPE.FILE);
        // Parsing must come before getObjectReference, which is how the named table is found from
        // the link.
        FxDefaultViewHandler.parse(link.getNode());
        FxCertificateDetailsTableModel model = (FxCertificateDetailsTableModel) ((FxDefaultTable) link.getObjectReference("CERTIFICATE_DETAILS_TABLE")).getBaseModel();
        // The model needs the certificate before loadData, which builds its rows from that
        // certificate's fields.
        model.setCertificateValidationState(cert);
        List<FxTableRow> rows = model.loadData();
        // Row 1 holds the subject, with the label in column 0 and the value in column 1. Row 5,
        // column 1 holds the notAfter date as Date.toString renders it.
        assertEquals("Subject", rows.get(1).getValueAt(0));
        assertEquals(x.getSubjectDN().toString(), rows.get(1).getValueAt(1));
        assertEquals(x.getNotAfter().toString(), rows.get(5).getValueAt(1));
    }

    @Test
    public void managementLayoutListsTheSystemsWithTheirButtons() throws Exception {
        BareServiceManager.ensure();
        Container view = (Container) FxDefaultViewHandler.parse(new FxXMLLink("services/certificatevalidation/certificateMgmtPanel.xml", FxXMLLink.LINK_TYPE.FILE).getNode());
        // The parsed view is either the FxTableControl itself or a container whose first child is
        // it.
        FxTableControl control = (FxTableControl) (view instanceof FxTableControl ? view : view.getComponent(0));
        assertEquals("System", ((FxCertificateMgmtTableModel) control.getTable().getBaseModel()).getColumnName(0));
        StringBuilder texts = new StringBuilder();
        // Each button's handler class is checked while its text is appended followed by '|'. The
        // joined string therefore also pins the buttons' order and count.
        for (Object b : control.getButtonPanel().getComponentList()) {
            texts.append(((FxButton) b).getText()).append('|');
            assertEquals(FxCertificateMgmtTableModel.FxCertificateMgmtButtonActionHandler.class, ((FxButton) b).getActionHandler().getClass());
        }
        assertEquals("Details...|Retry|Temporarily accept|Permanently accept|", texts.toString());
    }

    @Test
    public void subjectWithAnEmptyPartIsCheckedNotAnUnknownError() throws Exception {
        BareServiceManager.ensure();
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        // The empty OU value is the case under test. The same name serves as issuer and subject,
        // so the certificate is signed by its own key pair.
        X500Principal name = new X500Principal("CN=127.0.0.1, OU=, O=Array");
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        gen.setSerialNumber(BigInteger.ONE);
        gen.setIssuerDN(name);
        gen.setSubjectDN(name);
        // Validity runs from one day before now to one day after, so the date checks pass whenever
        // the test runs.
        gen.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        gen.setPublicKey(kp.getPublic());
        gen.setSignatureAlgorithm("SHA256withRSA");
        X509Certificate x = gen.generate(kp.getPrivate());
        // the array's own certificate for its address: nothing to warn of, so the user may accept it
        assertEquals(0L, FxCertificateUtilities.validateCertificateChain(new X509Certificate[] { x }, new URL("https://127.0.0.1")));
    }
}
