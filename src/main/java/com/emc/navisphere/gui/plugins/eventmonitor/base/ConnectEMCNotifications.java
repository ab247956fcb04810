/*
 * Keeps an ordered list of notification entries and checks them as a set, returning localized
 * error text. Entries come in by add or set and are read by index, and the checks skip null slots.
 * getError walks every entry once to raise flags, then appends one EmPropertyRsc message per
 * raised flag; getEmailNoServerError repeats only the mail-server check.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.base;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.ArrayList;

public class ConnectEMCNotifications {
	private ArrayList _notifs;


	public ConnectEMCNotifications() {
		_notifs = new ArrayList();
	}

	/**
	 * Each entry is copied, so edits to this list leave src untouched; null slots stay null so
	 * indices match src, and a null src gives an empty list.
	 */
	public ConnectEMCNotifications(ConnectEMCNotifications src) {
		_notifs = new ArrayList();
		if (src != null) {
			int size = src.size();
			for (int i = 0; i < size; i++) {
				ConnectEMCNotification temp = src.getNotification(i);
				if (temp != null) {
					_notifs.add(new ConnectEMCNotification(temp));
				} else {
					_notifs.add(null);
				}
			}
		}
	}

	public void addNotification(
					String retry,
					String timeout,
					String type,
					String destination,
					String method,
					String mailServer) {

		ConnectEMCNotification notif = new ConnectEMCNotification(
															retry,
															timeout,
															type,
															destination,
															method,
															mailServer) ;
		_notifs.add(notif);

	}

	public void addNotification(ConnectEMCNotification notif) {
		_notifs.add(notif);
	}



	public ConnectEMCNotification getNotification(int i) {
		return (ConnectEMCNotification) _notifs.get(i);
	}

	public int size() {
		return _notifs.size();
	}


	public void clear() {
		_notifs.clear();
	}


	public void setNotification(int i, ConnectEMCNotification	notif) {
		_notifs.set(i, notif);
	}

	/**
	 * A list holding only null slots counts as having no notification.
	 */
	public boolean hasNotification() {
		boolean rc = false;
		int size = _notifs.size();
		for (int i = 0; i < size; i++) {
			ConnectEMCNotification temp = (ConnectEMCNotification) _notifs.get(i);
			if (temp != null) {
				rc = true;
				break;
			}
		}
		return rc;
	}


	/**
	 * Returns an empty string when every check passes; an empty list still yields the no-primary
	 * message. Every non-null entry needs non-null type, method, timeout and retry, plus a mail
	 * server when the method is Email.
	 */
	public String getError() {
		String err = "";
		boolean isMissingPrimary = false;
		boolean isMisplaceAction = false;
		boolean isNoMailServer = false;
		boolean isIncorrectTimeout = false;
		boolean isIncorrectRetry = false;

		int size = _notifs.size();
		for (int i = 0; i < size; i++) {
			ConnectEMCNotification temp = (ConnectEMCNotification) _notifs.get(i);
			if (temp != null) {
				String type = temp.getType();
				String method = temp.getMethod();
				// The flag is set when a Primary entry is found; CEMC_NO_PRIMARY is added only if
				// it stays false.
				if (type.compareTo("Primary")== 0) {
					isMissingPrimary = true;
				}
				// A non-Email entry whose type is neither Primary nor Failover raises the
				// modem/FTP message.
				if (method.compareTo("Email")!= 0 &&
					type.compareTo("Primary")!= 0 && type.compareTo("Failover") != 0)	{
					isMisplaceAction = true;
				}
				if (method.compareTo("Email")== 0 &&
						temp.getMailServer().compareTo("") == 0)
					isNoMailServer = true;

				// An unparsable value leaves timeout at 0, which fails both ranges, while an empty
				// string skips the check. Email allows 300 to 3000 inclusive, other methods 1200
				// to 7200, so "600" passes only for Email.
				int timeout = 0;
				String tStr = temp.getTimeout();
				if (tStr.length() > 0) {

					try {
						timeout = Integer.parseInt(tStr);
					} catch (Exception e) {}

					if (method.compareTo("Email")== 0) {
						if (timeout < 300 || timeout > 3000) {
							isIncorrectTimeout = true;
						}
					} else {
						if (timeout < 1200 || timeout > 7200) {
							isIncorrectTimeout = true;
						}
					}
				}

				// Retry must be 1 to 10 for any method: "0" or "abc" (read as 0) fails, and an
				// empty string is skipped.
				tStr = temp.getRetry();
				int tTimes = 0;
				if (tStr.length() > 0) {
					try {
						tTimes = Integer.parseInt(tStr);
					} catch (Exception e) {}
					if (tTimes < 1 || tTimes > 10) {
						isIncorrectRetry = true;
					}
				}
			}
		}

		// Messages follow a fixed order whichever entry raised them; each appears at most once and
		// is followed by NEW_LINE_STR.
		JNfxResourceManager rs = new JNfxResourceManager("EmPropertyRsc");
		if (!isMissingPrimary) {
			err += rs.getString("CEMC_NO_PRIMARY");
			err += rs.getString("NEW_LINE_STR");
		}
		if (isMisplaceAction) {
			err += rs.getString("CEMC_MODEM_FTP_CAN_ONLY_BE_PRIMARY_OR_FAILOVER");
			err += rs.getString("NEW_LINE_STR");
		}

		if (isNoMailServer) {
			err += rs.getString("CEMC_MAIL_NO_SERVER");
			err += rs.getString("NEW_LINE_STR");
		}
		if (isIncorrectTimeout) {
			err += rs.getString("CEMC_INVALID_TIMEOUT");
			err += rs.getString("NEW_LINE_STR");
		}
		if (isIncorrectRetry) {
			err += rs.getString("CEMC_INVALID_RETRY");
			err += rs.getString("NEW_LINE_STR");
		}

		return err;
	}


	/**
	 * Same mail-server test as in getError, but the message comes back without a trailing
	 * NEW_LINE_STR, or an empty string if every Email entry has a server.
	 */
	public String getEmailNoServerError() {
		String err = "";
		boolean isNoMailServer = false;

		int size = _notifs.size();
		for (int i = 0; i < size; i++) {
			ConnectEMCNotification temp = (ConnectEMCNotification) _notifs.get(i);
			if (temp != null) {
				String method = temp.getMethod();
				if (method.compareTo("Email")== 0 &&
						temp.getMailServer().compareTo("") == 0)
					isNoMailServer = true;
			}
		}

		JNfxResourceManager rs = new JNfxResourceManager("EmPropertyRsc");

		if (isNoMailServer) {
			err += rs.getString("CEMC_MAIL_NO_SERVER");
		}
		return err;
	}


}
