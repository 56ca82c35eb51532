/*
 * STAND-IN: balança rodoviária ligada por conversor ethernet (TCP), que não existe aqui.
 * Serve, a cada conexão, um quadro como o que ethernet.Leitura lê: STX (0x02) seguido de 7
 * caracteres com o peso (um espaço e 6 dígitos). O peso vem da linha de comando.
 *
 * Uso: java stubs/BalancaTcp.java <porta> <peso em kg>
 */
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class BalancaTcp {

    public static void main(String[] args) throws Exception {
        int porta = Integer.parseInt(args[0]);
        int peso = Integer.parseInt(args[1]);
        String quadro = "\u0002" + String.format(" %06d", peso);
        try (ServerSocket servidor = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Balança TCP na porta " + porta + " com " + peso + " kg");
            while (true) {
                try (Socket cliente = servidor.accept()) {
                    OutputStream saida = cliente.getOutputStream();
                    saida.write(quadro.getBytes(StandardCharsets.US_ASCII));
                    saida.flush();
                }
            }
        }
    }
}
