/*
 * Reads weight frames from a scale over a serial port and shows the parsed weight and a status
 * text in Swing components given to the constructor. Callers go through obterIdDaPorta, which
 * resolves the port name into cp, then abrirPorta, which opens it and sets baudrate with 8 data
 * bits, 1 stop bit and no parity, then lerDados, which registers this object as the port's event
 * listener. From then on serialEvent runs for each data-available notification, reads one frame in
 * the layout picked by digitos, keeps the raw text in peso and writes the number to tfPeso.
 * fecharCom closes the port and raises the flag that ends the header-waiting loops; enviarMensagem
 * writes text to the same port.
 */
package comm;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * One instance owns one port; the objects set up by abrirPorta and lerDados are reused by
 * serialEvent and enviarMensagem.
 */
public class SerialCommLeitura implements SerialPortEventListener {

    private String portaCom;
    private String localArquivo;
    private int velocidade;

    public int nodeBytes;

    private int baudrate;
    private int timeout;

    /**
     * True while a layout 4 or 7 frame is awaited; the header branch clears it once the body is
     * read, and serialEvent sets it back to true at the end of each event so the next event waits
     * for a new header.
     */
    private boolean toledo01 = true;
    /**
     * Starts at 0; fecharCom sets it to 1, which ends the header-waiting loops of layouts 4 and 7
     * and keeps them from starting in later events.
     */
    private int toledo02 = 0;
    /**
     * Frame layout selector from 0 to 7; any other value shows an error dialog in serialEvent, but
     * the event still goes on to parse whatever was read.
     */
    private int digitos;

    private CommPortIdentifier cp;
    private SerialPort porta;
    private InputStream entrada;
    private OutputStream saida;
    @SuppressWarnings("unused")
	private Thread threadLeitura;

    /**
     * idPortaOk holds the result of obterIdDaPorta; portaOk records whether abrirPorta got the
     * port open and configured.
     */
    private boolean idPortaOk, portaOk;
    /**
     * lerDados checks only escrita: it registers the listener while escrita is false, its default,
     * so habilitarLeitura is not needed before reading.
     */
    private boolean leitura;
    public boolean escrita;
    private String portaSerial;
    private String peso;

    private JTextField tfPeso;
    private Double pesoTratado;
    private JTextField tfStatusPeso;
    private JButton btLerPeso;

    public SerialCommLeitura() {

    }

    /**
     * Stores configuration only; no port is touched until obterIdDaPorta and abrirPorta run. The
     * two text fields and the button are written from serialEvent, so they must be non-null before
     * lerDados is called.
     */
    public SerialCommLeitura(String portaSerial, int baudrate, int timeout, int digitos, JTextField tfPeso, JTextField tfStatusPeso,
                             JButton btLerPeso) {
        this.portaSerial = portaSerial;
        this.baudrate = baudrate;
        this.timeout = timeout;
        this.digitos = digitos;
        this.tfPeso = tfPeso;
        this.tfStatusPeso = tfStatusPeso;
        this.btLerPeso = btLerPeso;
    }

    public String getPortaCom() {
        return portaCom;
    }

    public void setPortaCom(String portaCom) {
        this.portaCom = portaCom;
    }

    public String getLocalArquivo() {
        return localArquivo;
    }

    public void setLocalArquivo(String localArquivo) {
        this.localArquivo = localArquivo;
    }

    public int getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(int velocidade) {
        this.velocidade = velocidade;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getPeso() {
        return peso;
    }

    public int getDigitos() {
        return digitos;
    }

    public void setDigitos(int digitos) {
        this.digitos = digitos;
    }

    public String obterPorta() {
        return portaSerial;
    }

    public int obterBaudrate() {
        return baudrate;
    }

    /**
     * With escrita true, a later lerDados call does nothing, so no listener is registered.
     */
    public void habilitarEscrita() {
        escrita = true;
        leitura = false;
    }

    public void habilitarLeitura() {
        this.escrita = false;
        this.leitura = true;
    }

    /**
     * Looks up the identifier for portaSerial and keeps it in cp for abrirPorta. A null result or
     * an exception shows a dialog and returns false; when the lookup throws, cp keeps its previous
     * value.
     */
    public boolean obterIdDaPorta() {

        try {
            cp = CommPortIdentifier.getPortIdentifier(portaSerial);
            if (cp == null) {
                JOptionPane.showMessageDialog(null, "Erro na Porta Serial!", "Erro", JOptionPane.ERROR_MESSAGE);
                idPortaOk = false;
            } else {
                idPortaOk = true;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                    "Erro obtendo ID da porta: Porta " + portaSerial + " não existe!\n Verifique as configurações do computador.",
                    "Erro", JOptionPane.ERROR_MESSAGE);
            idPortaOk = false;
        }

        return idPortaOk;
    }

    /**
     * Needs a prior successful obterIdDaPorta because cp is used here; if cp is null the call
     * throws inside the try and is reported as a failure to open. The timeout bounds how long open
     * waits for the port.
     */
    public void abrirPorta() {
        try {
            porta = (SerialPort) cp.open("SerialCommLeitura", timeout);
            portaOk = true;

            porta.setSerialPortParams(baudrate, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            porta.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
        } catch (Exception e) {
            portaOk = false;
            JOptionPane.showMessageDialog(null, "Erro abrindo comunicação: Não foi possível abrir a Porta COM.", "Erro",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The input stream is fetched before the listener is added and notifications are enabled last,
     * so entrada is assigned before the first event can arrive. Each step that fails shows its own
     * dialog; porta must already be open, since the final call sits outside any try.
     */
    public void lerDados() {
        if (!escrita) {
            try {
                entrada = porta.getInputStream();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Erro de stream: Porta COM informada não existe.", "Erro",
                        JOptionPane.ERROR_MESSAGE);
            }

            try {
                porta.addEventListener(this);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Erro de listener: " + e, "Erro", JOptionPane.ERROR_MESSAGE);
            }

            porta.notifyOnDataAvailable(true);
        }
    }

    /**
     * Sets toledo02 before closing so a running layout 4 or 7 wait loop sees the stop flag; the
     * port is closed only if it was opened.
     */
    public void fecharCom() {
        toledo02 = 1;
        try {
            if (porta != null) {
                porta.close();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Erro ao fechar a porta Com: " + e, "Erro", JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * Runs on the serial library's event thread. Line and modem status events are ignored; on
     * DATA_AVAILABLE one frame is read from entrada in the layout chosen by digitos, status
     * characters update tfStatusPeso and enable btLerPeso only for a stable weight, and the
     * remaining text is stored with setPeso and parsed into tfPeso. Text that does not parse, or
     * is shorter than the substring taken, makes the parse step throw out of this method.
     */
    @Override
    public void serialEvent(SerialPortEvent ev) {
        // Buffer and counters are local, so each event starts a fresh frame; novoDado starts at 0,
        // which lets the layout 3 loop condition pass on entry.
        StringBuffer bufferLeitura = new StringBuffer();
        int novoDado = 0;
        int contador = 0;

        switch (ev.getEventType()) {
            case SerialPortEvent.BI:
            case SerialPortEvent.OE:
            case SerialPortEvent.FE:
            case SerialPortEvent.PE:
            case SerialPortEvent.CD:
            case SerialPortEvent.CTS:
            case SerialPortEvent.DSR:
            case SerialPortEvent.RI:
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                break;
            case SerialPortEvent.DATA_AVAILABLE:
                if (novoDado != -1) {
                    // Single-character status codes the scale sends within a frame; in layouts 0,
                    // 1 and 2 they change the status text and button and are not added to the
                    // weight text.
                    final String SENSORPESO_OFF = "@";
                    final String ESTABILIZADO = "D";
                    final String ZERADO = "F";
                    final String NEGATIVO = "H";
                    final String SOBRECARGA = "P";

                    // digitos define o formato de leitura da balança

                    if (digitos == 0) {
                        // Layout 0: at most 8 reads, ending early at end of stream. Every read
                        // counts, including status codes and reads that threw, so fewer than 8
                        // characters may reach the buffer.
                        while (contador < 8) {
                            try {
                                novoDado = entrada.read();
                                if (novoDado == -1) {
                                    break;
                                }

                                // A carriage return adds a newline here and then, matching no
                                // status code, is itself appended by the final else, so the buffer
                                // gets both; the trim in the default parsing removes them when
                                // they sit at the ends.
                                if ('\r' == (char) novoDado) {
                                    bufferLeitura.append('\n');
                                }

                                if ((SENSORPESO_OFF.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO EM MOVIMENTO.");
                                    btLerPeso.setEnabled(false);
                                } else if ((ESTABILIZADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO ESTABILIZADO.");
                                    btLerPeso.setEnabled(true);
                                } else if ((ZERADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA EM ZERO.");
                                    btLerPeso.setEnabled(false);
                                } else if ((NEGATIVO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO NEGATIVO!");
                                    btLerPeso.setEnabled(false);
                                } else if ((SOBRECARGA.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA COM SOBRECARGA!");
                                    btLerPeso.setEnabled(false);
                                } else {
                                    bufferLeitura.append((char) novoDado);
                                }

                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(null, "Erro de leitura serial: " + ioe, "Erro",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            contador++;
                        }
                    }

                    // Layout 1: same handling as layout 0, with 9 reads instead of 8.
                    if (digitos == 1) {
                        while (contador < 9) {
                            try {
                                novoDado = entrada.read();
                                if (novoDado == -1) {
                                    break;
                                }

                                if ('\r' == (char) novoDado) {
                                    bufferLeitura.append('\n');
                                }

                                if ((SENSORPESO_OFF.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO EM MOVIMENTO.");
                                    btLerPeso.setEnabled(false);
                                } else if ((ESTABILIZADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO ESTABILIZADO.");
                                    btLerPeso.setEnabled(true);
                                } else if ((ZERADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA EM ZERO.");
                                    btLerPeso.setEnabled(false);
                                } else if ((NEGATIVO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO NEGATIVO!");
                                    btLerPeso.setEnabled(false);
                                } else if ((SOBRECARGA.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA COM SOBRECARGA!");
                                    btLerPeso.setEnabled(false);
                                } else {
                                    bufferLeitura.append((char) novoDado);
                                }

                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(null, "Erro de leitura serial: " + ioe, "Erro",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            contador++;
                        }
                    }

                    // Layout 2: identical to layout 1, 9 reads with the same status handling.
                    if (digitos == 2) {
                        while (contador < 9) {
                            try {
                                novoDado = entrada.read();
                                if (novoDado == -1) {
                                    break;
                                }

                                if ('\r' == (char) novoDado) {
                                    bufferLeitura.append('\n');
                                }

                                if ((SENSORPESO_OFF.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO EM MOVIMENTO.");
                                    btLerPeso.setEnabled(false);
                                } else if ((ESTABILIZADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO ESTABILIZADO.");
                                    btLerPeso.setEnabled(true);
                                } else if ((ZERADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA EM ZERO.");
                                    btLerPeso.setEnabled(false);
                                } else if ((NEGATIVO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO NEGATIVO!");
                                    btLerPeso.setEnabled(false);
                                } else if ((SOBRECARGA.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA COM SOBRECARGA!");
                                    btLerPeso.setEnabled(false);
                                } else {
                                    bufferLeitura.append((char) novoDado);
                                }

                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(null, "Erro de leitura serial: " + ioe, "Erro",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            contador++;
                        }
                    }

                    // Layout 3: reads until ETX or end of stream, neither of which is stored, and
                    // a read error ends the frame. The status checks are separate ifs and only the
                    // overload check has an else, so every other byte, status codes included, is
                    // appended and sets the status text to stable; an overload byte is the only
                    // character left out.
                    if (digitos == 3) {
                        while (novoDado != 3) { // ETX
                            try {
                                novoDado = entrada.read();

                                if (novoDado == -1) {
                                    break;
                                }

                                if (novoDado == 3) {
                                    break;
                                }

                                if ('\r' == (char) novoDado) {
                                    bufferLeitura.append('\n');
                                }

                                if ((SENSORPESO_OFF.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO EM MOVIMENTO.");
                                    btLerPeso.setEnabled(false);
                                }
                                if ((ESTABILIZADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO ESTABILIZADO.");
                                    btLerPeso.setEnabled(true);
                                }
                                if ((ZERADO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA EM ZERO.");
                                    btLerPeso.setEnabled(false);
                                }
                                if ((NEGATIVO.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("PESO NEGATIVO!");
                                    btLerPeso.setEnabled(false);
                                }
                                if ((SOBRECARGA.charAt(0)) == ((char) novoDado)) {
                                    tfStatusPeso.setText("BALANÇA COM SOBRECARGA!");
                                    btLerPeso.setEnabled(false);
                                } else {
                                    bufferLeitura.append((char) novoDado);
                                    tfStatusPeso.setText("PESO ESTABILIZADO.");
                                }

                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(null, "Erro de leitura serial: " + ioe, "Erro",
                                        JOptionPane.ERROR_MESSAGE);
                                break;
                            }
                        }
                    }

                    // Layout 4: discards bytes until STX, then reads exactly 9 more without
                    // end-of-stream checks and stops waiting. The loop also ends once fecharCom
                    // has set toledo02; otherwise it keeps reading until a header arrives.
                    if (digitos == 4) {
                        try {
                            while ((toledo01) && (toledo02 == 0)) {
                                int caracFinal = entrada.read();

                                if (caracFinal == 2) {
                                    // contador runs 0 through 8, so 9 characters follow the
                                    // header. Example: body 0000012.5 gives substring(4) 012.5,
                                    // which parses to 12.5 and shows as 12.5.
                                    for (contador = 0; contador <= 8; contador++) { // STX
                                        novoDado = entrada.read();
                                        bufferLeitura.append((char) novoDado);
                                        System.out.println(bufferLeitura.toString());
                                    }
                                    toledo01 = false;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (digitos == 5) {
                        while (contador <= 11) {
                            try {
                                novoDado = entrada.read();
                                if (novoDado == -1) {
                                    break;
                                }

                                if ('\r' == (char) novoDado) {
                                    bufferLeitura.append("I");
                                }
                                if ('\n' == (char) novoDado) {
                                    bufferLeitura.append("F");
                                }
                                if ('O' == (char) novoDado) {
                                    tfStatusPeso.setText("PESO EM MOVIMENTO.");
                                    btLerPeso.setEnabled(false);
                                }
                                if ('E' == (char) novoDado) {
                                    tfStatusPeso.setText("PESO ESTABILIZADO.");
                                    btLerPeso.setEnabled(true);
                                }
                                if (('L' == (char) novoDado)) {
                                    bufferLeitura.append("0");
                                } else if (('B' == (char) novoDado)) {
                                    bufferLeitura.append("0");
                                } else if (('_' == (char) novoDado)) {
                                    bufferLeitura.append("0");
                                } else if ((' ' == (char) novoDado)) {
                                    bufferLeitura.append("0");
                                } else if ('\r' != (char) novoDado && '\n' != (char) novoDado) {
                                    bufferLeitura.append((char) novoDado);
                                }

                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(null, "Erro de leitura serial: " + ioe, "Erro",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            contador++;
                        }
                    }

                    // Layout 6: up to 21 characters stored unchanged with no status handling; the
                    // default path trims and parses all of them, so the trimmed frame must be a
                    // single number.
                    if (digitos == 6) {
                        while (contador < 21) {
                            try {
                                novoDado = entrada.read();
                                if (novoDado == -1) {
                                    break;
                                }

                                bufferLeitura.append((char) novoDado);

                            } catch (IOException ioe) {
                                JOptionPane.showMessageDialog(null, "Erro de leitura serial: " + ioe, "Erro",
                                        JOptionPane.ERROR_MESSAGE);
                            }
                            contador++;
                        }
                    }

                    // Layout 7: like layout 4, but the header is a carriage return and 6
                    // characters (contador 0 to 5) follow; the result goes through the default
                    // trim-and-parse path.
                    if (digitos == 7) {
                        try {
                            while ((toledo01) && (toledo02 == 0)) {
                                int caracFinal = entrada.read();

                                if (caracFinal == 13) {
                                    for (contador = 0; contador <= 5; contador++) { // CR
                                        novoDado = entrada.read();
                                        bufferLeitura.append((char) novoDado);
                                        System.out.println(bufferLeitura.toString());
                                    }
                                    toledo01 = false;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    
                    // ------- Novas balanças serão criadas acima ------- //

                    if (digitos != 0 && digitos != 1 && digitos != 2 && digitos != 3 && digitos != 4 && digitos != 5
                            && digitos != 6 && digitos != 7){
                        // Unknown layouts read nothing, yet execution continues to the storing and
                        // parsing below.
                        JOptionPane.showMessageDialog(null, "Configuração de comunicação serial inválida!", "Erro",
                                JOptionPane.ERROR_MESSAGE);
                    }

                    // The raw frame text is kept in peso before parsing, so getPeso returns it
                    // even when parsing fails.
                    setPeso(new String(bufferLeitura));
                    
                    System.out.println(getPeso());
                    
                    // Re-arms the header wait of layouts 4 and 7 for the next event.
                    toledo01 = true;

                    if (digitos == 4) {
                        // Only the characters from index 4 on are parsed; the field ends up with
                        // Double.toString of the value.
                        pesoTratado = Double.parseDouble(getPeso().substring(4));
                        tfPeso.setText(String.format("%.1f", pesoTratado).replace(",", "."));
                        tfPeso.setText(Double.toString(pesoTratado));
                    } else if (digitos == 4) {
                        pesoTratado = Double.parseDouble(getPeso().substring(1, 7));
                        if (pesoTratado == 0) {
                            tfPeso.setText("0");
                        } else {
                            tfPeso.setText(pesoTratado.toString().replace(".", ""));
                        }
                    } else if (digitos == 5) {
                        // Characters 4 to 8 are parsed. Example: CR, LF, E, space and then 01234
                        // become IFE001234, and substring(4, 9) is 01234, parsed as 1234.0. A zero
                        // value shows as 0; otherwise the decimal point is removed from the Double
                        // text.
                        pesoTratado = Double.parseDouble(getPeso().substring(4, 9));
                        if (pesoTratado == 0) {
                            tfPeso.setText("0");
                        } else {
                            tfPeso.setText(pesoTratado.toString().replace(".", ""));
                        }
                    } else if (digitos == 3) {
                        // Layout 3 skips the first three characters. DecimalFormat with no
                        // fraction digits rounds half-even, so 12.5 shows as 12 and 13.5 as 14.
                        pesoTratado = Double.parseDouble(getPeso().substring(3));
                        DecimalFormat df = new DecimalFormat("######");
                        tfPeso.setText(df.format(pesoTratado));
                        break;
                    }  else {
                        // Layouts 0, 1, 2, 6 and 7, and any unknown value, land here: the whole
                        // buffer is trimmed, parsed and shown as a whole number with the same
                        // half-even rounding.
                        pesoTratado = Double.parseDouble(getPeso().trim());
                        DecimalFormat df = new DecimalFormat("######");
                        tfPeso.setText(df.format(pesoTratado));
                        break;
                    }
                }
            default:
                break;
        }
    }

    /**
     * Fetches the output stream on every call, writes the message in the platform default charset,
     * then waits 100 ms before flushing; failures are only printed. If fetching the stream fails,
     * the write uses whatever saida held before, and a null stream ends in the printed error.
     */
    public void enviarMensagem(String msg) {
        try {
            saida = porta.getOutputStream();
            System.out.println("FLUXO OK!");
        } catch (Exception e) {
            System.out.println("Erro.STATUS: " + e);
        }

        try {
            System.out.println("Enviando um byte para " + porta);
            System.out.println("Enviando : " + msg);
            saida.write(msg.getBytes());

            Thread.sleep(100);

            saida.flush();

        } catch (Exception e) {
            System.out.println("Houve um erro durante o envio. ");
            System.out.println("STATUS: " + e);
        }
    }
}
