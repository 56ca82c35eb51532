/*
 * STAND-IN: display externo de peso, que não existe aqui. Mostra no console cada quadro que
 * recebe (STX, o peso, ETX), por TCP ou pela ponta de um par de pseudoterminais do socat.
 *
 * Uso: java stubs/DisplayExterno.java tcp <porta>
 *      socat pty,raw,echo=0,link=COM3 pty,raw,echo=0,link=/tmp/display &
 *      java stubs/DisplayExterno.java serial /tmp/display
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class DisplayExterno {

    public static void main(String[] args) throws Exception {
        if (args[0].equals("tcp")) {
            try (ServerSocket servidor = new ServerSocket(Integer.parseInt(args[1]), 50, InetAddress.getLoopbackAddress())) {
                System.out.println("Display externo TCP na porta " + args[1]);
                while (true) {
                    try (Socket cliente = servidor.accept()) {
                        mostrar(cliente.getInputStream());
                    }
                }
            }
        } else {
            System.out.println("Display externo serial em " + args[1]);
            try (InputStream entrada = new FileInputStream(args[1])) {
                mostrar(entrada);
            }
        }
    }

    /** Imprime o conteúdo de cada quadro STX ... ETX recebido */
    private static void mostrar(InputStream entrada) throws IOException {
        StringBuilder quadro = null;
        int dado;
        while ((dado = entrada.read()) != -1) {
            if (dado == 0x02) {
                quadro = new StringBuilder();
            } else if (dado == 0x03 && quadro != null) {
                System.out.println("Display: STX " + quadro + " ETX");
                quadro = null;
            } else if (quadro != null) {
                quadro.append((char) dado);
            }
        }
    }
}
