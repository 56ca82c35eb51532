package ethernet;

import java.io.DataOutputStream;
import java.net.Socket;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class EnviarMensagemDisplayExterno {
    
    
    /**
     * Opens a new connection for every command. writeBytes sends only the low byte of each
     * character. Failures show an error dialog and are not rethrown.
     */
    public static void enviarComando(String ip, int porta, String comando){
            //cria socket para o display
            try (Socket display = new Socket(ip,porta)) {
            // Criar o objeto de envio dos comandos através do socket do display
            DataOutputStream out = new DataOutputStream( display.getOutputStream());
            // envia o comando solicitado
            out.writeBytes(comando);
            //fecha a primitiva de comunicação do display externo
            out.close();
            display.close();
            }catch (Exception e) {
                JOptionPane.showMessageDialog(new JFrame(),"<html><font color=red>Falha no envio de dados para o display externo!" + "</font>" ,  "Erro", JOptionPane.ERROR_MESSAGE);
                    System.out.println("" + e.getStackTrace() +" - "+ e.getMessage());
                }
    }
    
    
}
