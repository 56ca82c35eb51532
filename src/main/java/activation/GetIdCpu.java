/*
 * Returns an identifier for this machine by trying sources in order: the machine-id file under
 * /etc, then the one under /var/lib/dbus, then the local host name, then the COMPUTERNAME
 * environment variable or, when that is absent, the user name.
 */
package activation;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Identificação desta máquina, base do código de ativação
 */
public class GetIdCpu {

    public static String getCPUSerial() {
        for (String arquivo : new String[] {"/etc/machine-id", "/var/lib/dbus/machine-id"}) {
            Path path = Paths.get(arquivo);
            try {
                // A file that is unreadable, empty or fails to read falls through to the next
                // source.
                if (Files.isReadable(path)) {
                    String id = Files.readString(path).trim();
                    if (!id.isEmpty()) {
                        return id;
                    }
                }
            } catch (Exception e) {
                // tenta a próxima fonte
            }
        }
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return System.getenv().getOrDefault("COMPUTERNAME", System.getProperty("user.name"));
        }
    }
}
