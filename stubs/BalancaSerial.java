/*
 * STAND-IN: balança rodoviária numa porta serial, que não existe aqui. Escreve os quadros de
 * peso numa ponta de um par de pseudoterminais criado pelo socat; o programa lê a outra ponta
 * (o link COMn). Quadro: CR (0x0D) seguido de 8 caracteres, um espaço e 7 dígitos do peso, como
 * as telas de pesagem de container leem. O peso vem da linha de comando.
 * Com o terceiro argumento, o modelo da balança (o campo digitos, de 0 a 3), escreve o quadro que
 * comm.SerialCommLeitura lê para esse modelo, com a letra D de peso estabilizado:
 * 0: CR, 6 dígitos, D; 1 e 2: CR, 7 dígitos, D; 3: STX, D, espaço, 6 dígitos, ETX.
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
            switch (Integer.parseInt(args[2])) {
                case 0:
                    quadro = String.format("\r%06dD", peso);
                    break;
                case 1:
                case 2:
                    quadro = String.format("\r%07dD", peso);
                    break;
                case 3:
                    quadro = String.format("\u0002D %06d\u0003", peso);
                    break;
                default:
                    throw new IllegalArgumentException("modelo sem quadro: " + args[2]);
            }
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
