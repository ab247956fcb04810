/*
 * Builds a read-only panel that shows one certificate as caption/value label pairs, grouped under
 * four bold section titles. The constructor stores the parent dialog and sets the shared static
 * logger. initialize() must run afterwards. It gets the resource manager and the dialog's
 * certificate, then creates every label. When no certificate is given, each value label shows the
 * "not available" string. It then places captions in column 0 and values in column 1 of a
 * GridBagLayout. If resources are missing or a certificate accessor throws, initialize() logs and
 * returns before adding any component.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNaviSec_Certificate;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Panel displaying the properties associated to a particular certificate.
 */
class CertificatePropertiesPanel extends FxPanel
{
	/**
	 * Source of the certificate read in initialize(); stays null when the constructor was given a
	 * null dialog.
	 */
	private CertificatePropertiesDialog _parentDlg = null;
	private JNfxResourceManager _rscMgr = null;     // language handler
	/**
	 * Static, so each new panel replaces it with a logger named after its runtime class, and all
	 * instances share the latest one.
	 */
	private static IFxCoreLogger _logger = null;    // logger

	/**
	 * Fields ending in RH hold the values for column 1; the others hold captions or section titles
	 * for column 0.
	 */
	JLabel 
		_issuedTo = null,							// title "Issued to:"
		_commonNameOfIssuedTo = null,				// common name of issued to:
		_commonNameOfIssuedToRH = null,				// * Right Label
		_organizationOfIssuedTo = null,				// organization of issued to:
		_organizationOfIssuedToRH = null,			// * Right Label
		_organizationUnitOfIssuedTo = null,			// organization unit of issued to:
		_organizationUnitOfIssuedToRH = null,		// *Right Label
		_serialNumberOfIssuedTo = null,				// serial number of issued to:
		_serialNumberOfIssuedToRH = null,			// *Right Label
		_issuedBy = null,							// title "Issued by:"
		_commonNameOfIssuedBy = null,				// common name of issued by:
		_commonNameOfIssuedByRH = null,				// *Right Label
		_organizationOfIssuedBy = null,				// organization of issued by:
		_organizationOfIssuedByRH = null,			// *Right Label
		_organizationUnitOfIssuedBy = null,			// organization unit of issued by:
		_organizationUnitOfIssuedByRH = null,		// *Right Label
		_validity = null,							// title "Validity:"
		_issuedOn = null,							// issued on:
		_issuedOnRH = null,							// *Right Label
		_expiresOn = null,							// expires on:
		_expiresOnRH = null,						// *Right Label
		_fingerprints = null,						// title "Fingerprints:"
		_SHA1Fingerprints = null,					// SHA1 fingerprint:
		_SHA1FingerprintsRH = null,					// *Right Label
		_MD5Fingerprints = null,					// MD5 fingerprint:
		_MD5FingerprintsRH = null,					// *Right Label
		_emptyLabel = null;							// empty label
	
	LayoutManager _propertiesLayout = null;			// properties layout
	
	
	/**
	 * CertificatePropertiesPanel constructor.
	 */
	public CertificatePropertiesPanel(CertificatePropertiesDialog dialog)
	{
		// Assigned before the null check, so a null dialog still leaves the field null rather than
		// unset.
		_parentDlg = dialog; // contains the certificate we want to display
	
		// Obtain an instance to the Logger for this class
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());
	
		// A null dialog is only logged: the constructor returns normally and the object is still
		// created.
		if (null == dialog)
		{
			_logger.error("Parent dialog was null - CertificatePropertiesPanel::constructor");
			return;
		}

	} // end CertificatePropertiesPanel constructor
	
	
	/**
	 * initialize method creates the UI and does all necessary initialization
	 */
	@Override
	public void initialize()
	{
		// The superclass setup runs before any of this panel's own components are created.
		super.initialize();
		// Resource strings come from the manager supplied by SecurityUtilities rather than from a
		// new instance.
		_rscMgr = SecurityUtilities.getRscMgr();
		
		// Returning here leaves every label null and the panel without children, because the font
		// and layout code below is never reached.
		if (null == _rscMgr)
		{
			_logger.error("Could not open Security string resource file - " +
					"CertificateAddPanel::initialize()");
			return;
		}

		// without a certificate every value is shown as not available,
		//  otherwise the properties of the certificate are shown.
		JNaviSec_Certificate certificate = _parentDlg.getCertificate();
		if (certificate == null)
		{
			_issuedTo = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ISSUED_TO"));
			_issuedBy = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ISSUED_BY"));
			_commonNameOfIssuedTo =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_COMMON_NAME"));
			// Every value label in this branch uses the same "not available" resource string, so
			// the layout below works unchanged.
			_commonNameOfIssuedToRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_commonNameOfIssuedBy =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_COMMON_NAME"));
			_commonNameOfIssuedByRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_organizationOfIssuedTo = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ORGANIZATION"));
			_organizationOfIssuedToRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_organizationOfIssuedBy = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ORGANIZATION"));
			_organizationOfIssuedByRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_organizationUnitOfIssuedTo = new JLabel(_rscMgr.getString(
										"CERTIFICATE_PROPERTIES_ORGANIZATION_UNIT"));
			_organizationUnitOfIssuedToRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_organizationUnitOfIssuedBy = new JLabel(_rscMgr.getString(
										"CERTIFICATE_PROPERTIES_ORGANIZATION_UNIT"));
			_organizationUnitOfIssuedByRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_serialNumberOfIssuedTo = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_SERIAL_NUMBER"));
			_serialNumberOfIssuedToRH =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_validity = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_VALIDITY"));
			_issuedOn = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ISSUED_ON"));
			_issuedOnRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_expiresOn = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_EXPIRES_ON"));
			_expiresOnRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_fingerprints = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_FINGERPRINTS"));
			_SHA1Fingerprints =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_SHA1_FINGERPRINT"));
			_SHA1FingerprintsRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
			_MD5Fingerprints = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_MD5_FINGERPRINT"));
			_MD5FingerprintsRH = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_NOT_AVAILABLE"));
		}
		else
		{
			// Any exception from a certificate accessor is logged and not rethrown; the
			// panel is then left empty.
			try
			{
				// Captions are built exactly as in the null branch; only the RH value labels take
				// their text from the certificate accessors.
				_issuedTo = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ISSUED_TO"));
				_issuedBy = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ISSUED_BY"));
				_commonNameOfIssuedTo =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_COMMON_NAME"));
				// Each accessor's string is shown exactly as returned, without formatting or a
				// fallback.
				_commonNameOfIssuedToRH = new JLabel(certificate.subjectCommonName());
				_commonNameOfIssuedBy =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_COMMON_NAME"));
				_commonNameOfIssuedByRH = new JLabel(certificate.issuerCommonName());
				_organizationOfIssuedTo = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ORGANIZATION"));
				_organizationOfIssuedToRH = new JLabel(certificate.subjectOrganization());
				_organizationOfIssuedBy = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ORGANIZATION"));
				_organizationOfIssuedByRH = new JLabel(certificate.issuerOrganization());
				_organizationUnitOfIssuedTo = new JLabel(_rscMgr.getString(
										"CERTIFICATE_PROPERTIES_ORGANIZATION_UNIT"));
				_organizationUnitOfIssuedToRH = new JLabel(certificate.subjectOrganizationUnit());
				_organizationUnitOfIssuedBy = new JLabel(_rscMgr.getString(
										"CERTIFICATE_PROPERTIES_ORGANIZATION_UNIT"));
				_organizationUnitOfIssuedByRH = new JLabel(certificate.issuerOrganizationUnit());
				_serialNumberOfIssuedTo = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_SERIAL_NUMBER"));
				_serialNumberOfIssuedToRH =	new JLabel(certificate.serial());
				_validity = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_VALIDITY"));
				_issuedOn = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_ISSUED_ON"));
				_issuedOnRH = new JLabel(certificate.startDateString());
				_expiresOn = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_EXPIRES_ON"));
				_expiresOnRH = new JLabel(certificate.expirationDateString());
				_fingerprints = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_FINGERPRINTS"));
				_SHA1Fingerprints =	new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_SHA1_FINGERPRINT"));
				_SHA1FingerprintsRH = new JLabel(certificate.sha1Fingerprint());
				_MD5Fingerprints = new JLabel(_rscMgr.getString("CERTIFICATE_PROPERTIES_MD5_FINGERPRINT"));
				_MD5FingerprintsRH = new JLabel(certificate.md5Fingerprint());
			}
			catch (Exception e)
			{
				// This return skips font and layout, so any labels built before the failure are
				// kept in fields but never added to the panel.
				_logger.exception(" - CertificatePropertiesPanel::initialize",e);
				return;
			}
		}
		
		// setup the fonts
		Font font = _issuedTo.getFont();
		// OR sets the bold bit and keeps any other style bits, so a font already bold stays bold.
		Font boldFont = font.deriveFont(font.getStyle() | Font.BOLD);
		// Only the four section titles are bold; captions and values keep the default font.
		_issuedTo.setFont(boldFont);
		_issuedBy.setFont(boldFont);
		_validity.setFont(boldFont);
		_fingerprints.setFont(boldFont);
		
		// properties layout
		_propertiesLayout = new GridLayout(15/*rows*/, 2/*cols*/, 5/*hgap*/, 5/*vgap*/);
		// The panel itself uses GridBagLayout, and each add() below positions its component
		// through one of the two constraint objects.
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// Horizontal fill stretches each label to the full width of its cell.
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;
		// Internal padding makes each caption wider and taller than its minimum size; gbc2 uses
		// the same padding for the values.
		gbc.ipadx = 10;
		gbc.ipady = 5;
		// The weights split extra width between the columns: with 200 spare pixels, about 70 go to
		// captions (0.35) and 130 to values (0.65).
		gbc.weightx = 0.35;
		
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.gridx = 1;
		// The value column starts at row 1 because row 0 holds only the first title. After gbc
		// moves to 1, both counters advance together, so each value lands beside its caption.
		gbc2.gridy = 1;
		gbc2.ipadx = 10;
		gbc2.ipady = 5;
		gbc2.weightx = 0.65;
		
		// border (top, left, bottom, right)
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		// add everything
		add(_issuedTo, gbc);
		// Here gbc.gridy becomes 1 and matches gbc2.gridy for the first caption/value pair.
		gbc.gridy++;
		add(_commonNameOfIssuedTo, gbc);
		add(_commonNameOfIssuedToRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_organizationOfIssuedTo, gbc);
		add(_organizationOfIssuedToRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_organizationUnitOfIssuedTo, gbc);
		add(_organizationUnitOfIssuedToRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_serialNumberOfIssuedTo, gbc);
		add(_serialNumberOfIssuedToRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		// Both counters have already moved to row 5. The spacer is added without constraints, so
		// it takes the layout's default constraints, not gbc's row, and index 5 gets no gbc-placed
		// component.
		add(new JLabel("  "));
		
		gbc.gridy++;
		gbc2.gridy++;
		// Next title at row 6. The same pattern, a title alone in column 0 followed by pairs,
		// repeats for each section.
		add(_issuedBy, gbc);
		gbc.gridy++;
		gbc2.gridy++;
		add(_commonNameOfIssuedBy, gbc);
		add(_commonNameOfIssuedByRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_organizationOfIssuedBy, gbc);
		add(_organizationOfIssuedByRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_organizationUnitOfIssuedBy, gbc);
		add(_organizationUnitOfIssuedByRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		// As at row 5, this spacer takes default constraints, and the index it follows (10) is not
		// used by gbc.
		add(new JLabel("  "));

		gbc.gridy++;
		gbc2.gridy++;
		// Validity title at row 11, followed by the start and expiry date pairs at rows 12 and 13.
		add(_validity, gbc);
		gbc.gridy++;
		gbc2.gridy++;
		add(_issuedOn, gbc);
		add(_issuedOnRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_expiresOn, gbc);
		add(_expiresOnRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		// Row index 14 is passed over in the same way before the last section.
		add(new JLabel("  "));

		gbc.gridy++;
		gbc2.gridy++;
		// Fingerprints title at row 15, followed by the SHA1 and MD5 rows.
		add(_fingerprints, gbc);
		gbc.gridy++;
		gbc2.gridy++;
		add(_SHA1Fingerprints, gbc);
		add(_SHA1FingerprintsRH, gbc2);
		gbc.gridy++;
		gbc2.gridy++;
		add(_MD5Fingerprints, gbc);
		// Trace of gridy: titles at 0, 6, 11 and 15, pairs at 1–4, 7–9, 12–13 and 16–17, with 5,
		// 10 and 14 not used by gbc. Adding a row means keeping both counters in step.
		add(_MD5FingerprintsRH, gbc2);
	}
} // end class CertificatePropertiesPanel
