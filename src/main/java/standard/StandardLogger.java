package standard;

import org.apache.log4j.Logger;

/**
 * Registro de erros do sistema (log4j), um só para todo o programa
 */
public class StandardLogger {

    private static StandardLogger instance;

    private final Logger logger = Logger.getLogger("gravity");

    private StandardLogger() {
    }

    public static synchronized StandardLogger getInstance() {
        if (instance == null) {
            instance = new StandardLogger();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }
}
