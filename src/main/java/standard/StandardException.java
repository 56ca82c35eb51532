package standard;

/**
 * Exceção padrão do sistema: repassa os erros das camadas de dados e de tela sem obrigar o tratamento
 */
public class StandardException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public StandardException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }

    public StandardException(Throwable causa) {
        super(causa);
    }
}
