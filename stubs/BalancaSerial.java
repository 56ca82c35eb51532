/*
 * STAND-IN: balança rodoviária numa porta serial, que não existe aqui. Escreve os quadros de
 * peso numa ponta de um par de pseudoterminais criado pelo socat; o programa lê a outra ponta
 * (o link COMn). Quadro: CR (0x0D) seguido de 8 caracteres, um espaço e 7 dígitos do peso, como
 * as telas de pesagem de container leem. O peso vem da linha de comando.
 * Com o terceiro argumento, o modelo da balança (o campo digitos), escreve o quadro que
 * comm.SerialCommLeitura lê para esse modelo, com a letra D que mostra PESO ESTABILIZADO. Só o
 * modelo 3 ("DG-n 6 Dígitos P T5": STX, D, espaço, 6 dígitos, ETX) tem quadro aqui: os modelos 0 a 2
 * são lidos em blocos de tamanho fixo, que ficam desalinhados quando a porta abre no meio de um quadro.
 *
 * Uso: socat pty,raw,echo=0,link=COM1 pty,raw,echo=0,link=/tmp/balanca1 &
 *      java stubs/BalancaSerial.java /tmp/balanca1 <peso em kg> [modelo]
 */
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class BalancaSerial {

    public static void main(String[] args) throws Exception {
        String dispositivo = args[0];
        int peso = Integer.parseInt(args[1]);
        String quadro = "\r" + String.format(" %07d", peso);
        if (args.length > 2) {
            if (!args[2].equals("3")) {
                throw new IllegalArgumentException("modelo sem quadro: " + args[2]);
            }
            quadro = String.format("\u0002D %06d\u0003", peso);
        }
        System.out.println("Balança serial em " + dispositivo + " com " + peso + " kg");
        try (OutputStream saida = new FileOutputStream(dispositivo)) {
            while (true) {
                saida.write(quadro.getBytes(StandardCharsets.US_ASCII));
                saida.flush();
                Thread.sleep(200);
            }
        }
    }
}
