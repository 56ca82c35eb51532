/*
 * Reads weight readings as text lines from a scale over a TCP socket kept in instance state. The
 * constructor tries to connect once, and lerPeso reconnects when that socket is missing or closed,
 * reads until it finds an 8-character line, then closes the socket, so each call works on its own
 * connection. A failed or malformed reading returns an empty string.
 */
package ethernet;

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
     * Cleared by both branches of the read, so the loop in lerPeso makes a single pass per call.
     */
    private boolean stop = true;

    public LeituraBalanca(int portaBalanca, String ipBalanca) {
        this.portaBalanca = portaBalanca;
        this.ipBalanca = ipBalanca;
        try {
            // If this fails the socket stays null and lerPeso opens it on its first call.
            socketBalanca = new Socket(this.ipBalanca,this.portaBalanca);
        } catch (IOException ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "Falha na conexÃ£o com a balanÃ§a!");
        }
    }
    
    
    
    /**
 * @return the pesoBalanca
 */
public String getPesoBalanca() {
    // Only the setter writes this field; lerPeso returns its reading without storing it here.
    return pesoBalanca;
}

/**
 * @param pesoBalanca the pesoBalanca to set
 */
public void setPesoBalanca(String pesoBalanca) {
    this.pesoBalanca = pesoBalanca;
}

    
    public String lerPeso(){
     String saida = "";
     StringBuilder peso = new StringBuilder();
     try {
            if (socketBalanca == null || socketBalanca.isClosed()) {
                socketBalanca = new Socket(this.ipBalanca,this.portaBalanca);
            }
            stop = true;
            while(stop){
                entrada = new InputStreamReader(socketBalanca.getInputStream());
                if (entrada != null) {
                    dadosBalanca = new BufferedReader(entrada);
                    String linha = dadosBalanca.readLine();
                    // Lines of any other length are skipped; at end of stream linha is null, which
                    // StringBuilder.append writes as the four characters null, so the length check
                    // below fails and the call returns an empty string.
                    while (linha != null && linha.length() != 8) {
                        linha = dadosBalanca.readLine();
                    }
                    peso.append(linha);
                    System.out.println("Info pura balança: "+peso.toString() + " - Tamanho: " + peso.toString().length());
                    if (peso.toString().length() == 8) {
                        saida = peso.toString();
                        stop = false;
                        entrada.close();
                        // Closing here means the next call reconnects instead of reusing a stream
                        // already read past.
                        socketBalanca.close();
                    } else {
                            stop = false;
                            entrada.close();
                            socketBalanca.close();
                            System.out.println("Peso inválido, lendo novamente...");
                        }
                    }else{
                        saida = "Vazio!";
                        }
                    }
                }catch (IOException ex) {
                    ex.printStackTrace();
                    System.out.println("Falha na leitura de dados da balanÃ§a! Realizando nova leitura");
                    // Closed so the next call builds a new connection; a failure while closing is
                    // only printed.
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
