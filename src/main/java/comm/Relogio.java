package comm;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Mantém a data e a hora atuais no campo da tela, a cada segundo
 */
public class Relogio extends Thread {

    private final JTextField tfDataHora;
    private boolean mostrarData = true;

    public Relogio(JTextField tfDataHora) {
        this.tfDataHora = tfDataHora;
        setDaemon(true);
    }

    public boolean mostrarData(boolean mostrarData) {
        this.mostrarData = mostrarData;
        return this.mostrarData;
    }

    @Override
    public void run() {
        // para quando a janela do campo, depois de aberta, é fechada
        boolean exibido = false;
        while (!exibido || tfDataHora.isDisplayable()) {
            exibido = exibido || tfDataHora.isDisplayable();
            SimpleDateFormat formato = new SimpleDateFormat(mostrarData ? "dd/MM/yyyy - HH:mm" : "HH:mm");
            final String texto = formato.format(new Date());
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    tfDataHora.setText(texto);
                }
            });
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
