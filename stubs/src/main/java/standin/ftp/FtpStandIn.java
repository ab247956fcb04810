/*
 * Stand-in for the FTP sites the tools upload captures to and monitor (a server we don't have):
 * Apache FtpServer (Maven Central) serving one folder on 127.0.0.1 to one user with write access.
 * Start: java -cp "target/classes:target/lib/*" standin.ftp.FtpStandIn <port> <folder> [user] [password]
 * (user and password default to cap / cap123). Passive data connections use the next two ports.
 */
package standin.ftp;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStandIn {
    /**
     * Starts the server; port 0 takes a free port (with free passive ports). Returns it running.
     */
    public static FtpServer start(int port, File root, String user, String password) throws FtpException {
        root.mkdirs();
        FtpServerFactory server = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveAddress("127.0.0.1");
        data.setPassivePorts(port == 0 ? "0" : (port + 1) + "-" + (port + 2));
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        server.addListener("default", listener.createListener());
        BaseUser account = new BaseUser();
        account.setName(user);
        account.setPassword(password);
        account.setHomeDirectory(root.getAbsolutePath());
        account.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setFile(null);
        server.setUserManager(users.createUserManager());
        server.getUserManager().save(account);
        FtpServer ftp = server.createServer();
        ftp.start();
        return ftp;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        start(port, new File(args[1]), args.length > 2 ? args[2] : "cap", args.length > 3 ? args[3] : "cap123");
        System.out.println("FTP stand-in on 127.0.0.1:" + port + " serving " + new File(args[1]).getAbsolutePath());
    }
}
