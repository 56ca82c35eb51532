/*
 * Opens a TCP connection to a scale, reads one fixed-size frame of bytes and returns the
 * characters it carried as a string, closing the connection afterwards. Any failure shows a
 * dialog, closes the socket if it was opened and still returns whatever had been collected.
 */
package ethernet;

import java.io.BufferedInputStream;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;

import javax.swing.JOptionPane;

public class Leitura {

   private BufferedInputStream entrada;
   private Socket cliente;
   private String aChar;
   private String peso;
   private int dadoLido;

   public Leitura() {
      this.peso = "";
   }

   public String runCliente(String IP, int porta) throws NoSuchAlgorithmException {
      // Reset on every call so a second reading never appends to the first; the constructor's
      // reset only covers the first call.
      peso = "";
      try{
      cliente = new Socket(IP, porta);
      entrada = new BufferedInputStream(cliente.getInputStream());

      dadoLido = entrada.read(); // Se o valor for diferente de 20 é caracter válido
      // Only a frame starting with byte value 2 is read further; otherwise nothing more is
      // consumed and an empty string is returned. Example: 2 followed by seven bytes, two of them
      // 20, yields a five-character string.
      if (dadoLido == 2) {
         for (int i = 0; 7 > i; i++) {
            dadoLido = entrada.read();
            System.out.println("Dado Lido: " + dadoLido);
            if (dadoLido != 20) {
               aChar = String.valueOf((char) dadoLido);
               peso = peso + aChar;
            }
         }
      }

      System.out.println("Peso: " + (peso.trim()));
      entrada.close();
      cliente.close();   
      }catch(Exception e1){
          JOptionPane.showMessageDialog(null, "Falha na leitura do peso da balança - TIMEOUT. \n Verifique a conexão da balança com o conversor ethernet.");
          e1.printStackTrace();
          try {
             if (cliente != null) {
                cliente.close();
             }
          } catch (Exception e2) {
             e2.printStackTrace();
          }
      }
       // After an exception this can be an empty or partial reading, so callers cannot tell
       // success from failure by the return value alone.
       return peso;
   }
}
