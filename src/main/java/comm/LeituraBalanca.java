/*
 * Reads one weight value from a scale over a TCP socket at the given host and port. The
 * constructor tries to connect at once and shows a dialog if it cannot. lerPeso reconnects
 * whenever the socket is missing or closed, reads up to 8 characters, and closes the socket after
 * every attempt, so each call opens a fresh connection. pesoBalanca is reached only through its
 * getter and setter, never by lerPeso.
 */
package comm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

import javax.swing.JOptionPane;

public class LeituraBalanca {

    private final int portaBalanca;
    private final String ipBalanca;
    private InputStreamReader entrada;
    private BufferedReader dadosBalanca;
    private Socket socketBalanca;
    private String pesoBalanca;
    /**
     * Loop flag for lerPeso; it is reset to true at the start of each call.
     */
    private boolean stop = true;

    public LeituraBalanca(int portaBalanca, String ipBalanca) {
        this.portaBalanca = portaBalanca;
        this.ipBalanca = ipBalanca;

        try {
            socketBalanca = new Socket(ipBalanca, portaBalanca);
        } catch (IOException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Falha na conexão com a balança!");

        }
    }

    public String getPesoBalanca() {
        return pesoBalanca;
    }

    public void setPesoBalanca(String pesoBalanca) {
        this.pesoBalanca = pesoBalanca;
    }

    /**
     * Returns the characters read only when exactly 8 arrive, otherwise the empty string. Both
     * branches clear stop, so one attempt is made per call. A connection or read failure is
     * printed, the socket is closed if present, and the empty string is returned as well.
     */
    public String lerPeso() {
        String saida = "";
        StringBuilder peso = new StringBuilder();
        try {
            if (socketBalanca == null || socketBalanca.isClosed()) {
                socketBalanca = new Socket(ipBalanca, portaBalanca);
            }
            stop = true;
            while (stop) {
                entrada = new InputStreamReader(socketBalanca.getInputStream());
                if (entrada != null) {
                    dadosBalanca = new BufferedReader(entrada);
                    int dado;
                    // Stops at 8 characters or at end of stream; the length check below tells a
                    // full frame from a short one.
                    while (peso.length() < 8 && (dado = dadosBalanca.read()) != -1) {
                        peso.append((char) dado);
                    }

                    System.out.println("Info pura balança: "+peso.toString() + " - Tamanho: "+peso.toString().length());

                    if (peso.toString().length() == 8) {
                        saida = peso.toString();
                        stop = false;
                        entrada.close();
                        socketBalanca.close();
                    } else {                        
                        stop = false;
                        entrada.close();
                        socketBalanca.close();
                        System.out.println("Peso inválido, lendo novamente...");
                    }
                } else {
                    saida = "Vazio!";
                }
            }
            return saida;
        } catch (IOException ex) {
            ex.printStackTrace();
            System.out.println("Falha na leitura de dados da balança! Realizando nova leitura");
            try {
                if (socketBalanca != null) {
                    socketBalanca.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return saida;
    }
}
