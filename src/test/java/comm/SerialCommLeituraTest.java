package comm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SerialCommLeituraTest {

    private Process socat;

    @AfterEach
    void pararSocat() {
        socat.destroy();
    }

    @Test
    void cadaFormatoMostraOsDigitosDoPeso() throws Exception {
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=COM17", "pty,raw,echo=0,link=target/balanca17")
                .inheritIO().start();
        esperar(() -> Files.exists(Paths.get("COM17")) && Files.exists(Paths.get("target/balanca17")));
        // formato 1 com a letra de status; 4: STX e 9 caracteres; 5: 12 caracteres com CR, B, espaços e LF
        String[][] casos = { { "1", "\rD 012340", "12340" }, { "4", "\u0002D00012340", "12340.0" },
                { "5", "\rE B123.4  \n", "1234" } };
        try (OutputStream balanca = new FileOutputStream("target/balanca17")) {
            for (String[] caso : casos) {
                JTextField tfPeso = new JTextField();
                SerialCommLeitura leitura = new SerialCommLeitura("COM17", 9600, 0, Integer.parseInt(caso[0]), tfPeso,
                        new JTextField(), new JButton());
                leitura.habilitarLeitura();
                assertTrue(leitura.obterIdDaPorta());
                leitura.abrirPorta();
                leitura.lerDados();
                balanca.write(caso[1].getBytes(StandardCharsets.US_ASCII));
                balanca.flush();
                Thread.sleep(1000);
                leitura.fecharCom();
                assertEquals(caso[2], tfPeso.getText(), "formato " + caso[0]);
            }
        }
    }

    private static void esperar(java.util.function.BooleanSupplier condicao) throws InterruptedException {
        long fim = System.currentTimeMillis() + 20000;
        while (!condicao.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < fim, "tempo esgotado");
            Thread.sleep(100);
        }
    }
}
