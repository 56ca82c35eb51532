/*
 * Tests LeituraBalanca against a loopback TCP server: construction with nothing listening must
 * show the connection-failure message, and each later lerPeso must join the weight sent in two
 * parts.
 */
package comm;

import static gui.AmbienteTeste.fecharMensagem;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.Test;

public class LeituraBalancaTest {

    @Test
    void balancaForaDoArAoCriarDepoisLidaDuasVezesComOPesoEmDuasPartes() throws Exception {
        int porta;
        // Binding port 0 picks a free port, closed at once so nothing listens there when
        // LeituraBalanca is built.
        try (ServerSocket livre = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            porta = livre.getLocalPort();
        }
        // Construction runs on its own thread so this thread can call fecharMensagem meanwhile.
        FutureTask<LeituraBalanca> criar = new FutureTask<LeituraBalanca>(() -> new LeituraBalanca(porta, "127.0.0.1"));
        new Thread(criar).start();
        assertEquals("Falha na conexão com a balança!", fecharMensagem());
        LeituraBalanca leitura = criar.get();

        try (ServerSocket servidor = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress())) {
            servir(servidor, "0001", "2340");
            assertEquals("00012340", leitura.lerPeso());
            // The server closes each connection after writing, so this second identical result
            // needs a new accepted connection.
            assertEquals("00012340", leitura.lerPeso());
        }
    }

    /** Balança TCP: a cada conexão escreve as partes, uma a uma, e fecha */
    public static void servir(ServerSocket servidor, String... partes) {
        Thread balanca = new Thread(() -> {
            while (true) {
                try (Socket cliente = servidor.accept()) {
                    for (String parte : partes) {
                        cliente.getOutputStream().write(parte.getBytes(StandardCharsets.US_ASCII));
                        cliente.getOutputStream().flush();
                        // The pause makes the parts arrive separately.
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    // Closing the ServerSocket makes accept throw, ending the thread.
                    return;
                }
            }
        });
        balanca.setDaemon(true);
        balanca.start();
    }
}
