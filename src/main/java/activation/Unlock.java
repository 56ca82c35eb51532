package activation;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * STAND-IN: a verificação da chave de ativação é do fabricante e não está aqui. Este substituto lê
 * codAtivacao de activation.properties e recusa toda chave: o sistema fica sempre na versão de
 * demonstração.
 */
public class Unlock {

    /**
     * @return 1 quando a chave é válida, -1 quando é inválida ou não foi informada (sempre -1 aqui)
     */
    public static int verificaChave() {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream("activation.properties")) {
            properties.load(in);
        } catch (Exception e) {
            return -1;
        }
        String codAtivacao = properties.getProperty("codAtivacao", "");
        // sem o algoritmo do fabricante a chave lida em codAtivacao nunca é aceita: recusa sempre
        return -1;
    }
}
