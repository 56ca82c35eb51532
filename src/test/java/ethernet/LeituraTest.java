package ethernet;

import static comm.LeituraBalancaTest.servir;
import static gui.AmbienteTeste.fecharMensagem;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.Test;

class LeituraTest {

    @Test
    void segundaLeituraDaMesmaInstanciaDevolveSoOPesoNovo() throws Exception {
        try (ServerSocket servidor = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            servir(servidor, "\u0002 012340");
            Leitura leitura = new Leitura();
            assertEquals(" 012340", leitura.runCliente("127.0.0.1", servidor.getLocalPort()));
            assertEquals(" 012340", leitura.runCliente("127.0.0.1", servidor.getLocalPort()));
        }
    }

    @Test
    void leituraBalancaForaDoArAoCriarLeDuasVezesEPulaLinhaInvalida() throws Exception {
        int porta;
        try (ServerSocket livre = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            porta = livre.getLocalPort();
        }
        FutureTask<LeituraBalanca> criar = new FutureTask<LeituraBalanca>(() -> new LeituraBalanca(porta, "127.0.0.1"));
        new Thread(criar).start();
        assertTrue(fecharMensagem().startsWith("Falha na conex"));
        LeituraBalanca leitura = criar.get();

        try (ServerSocket servidor = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress())) {
            servir(servidor, "12340\n", "00012340\n");
            assertEquals("00012340", leitura.lerPeso());
            assertEquals("00012340", leitura.lerPeso());
        }
    }
}
