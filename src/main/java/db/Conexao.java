package db;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Conexão única com o banco Derby embutido. A pasta do banco fica no diretório de trabalho
 * (gravityDB) ou onde a propriedade de sistema gravity.db indicar; as tabelas são criadas
 * pelo script /db/gravity.sql na primeira conexão.
 */
public class Conexao {

    private static Conexao instance;

    private final Connection conexao;

    private Conexao() throws SQLException {
        String pasta = System.getProperty("gravity.db", "gravityDB");
        // sem reservar números: a tela de pesagem mostra o último id + 1, e o Derby perderia a reserva ao sair sem desligar o banco
        System.setProperty("derby.language.sequence.preallocator", "1");
        conexao = DriverManager.getConnection("jdbc:derby:" + pasta + ";create=true", "gravity", "gravity");
        // Derby keeps unquoted names in upper case and uses the user name as the default schema,
        // so the check looks for GRAVITY.CONFIGURACOES. If that table is missing, the script has
        // never run.
        ResultSet rst = conexao.getMetaData().getTables(null, "GRAVITY", "CONFIGURACOES", null);
        boolean existe = rst.next();
        rst.close();
        if (!existe) {
            criarTabelas();
        }
    }

    /**
     * Synchronized so that two first callers cannot both open the embedded database. Every caller
     * shares this one Connection.
     */
    public static synchronized Conexao getInstance() throws SQLException {
        if (instance == null) {
            instance = new Conexao();
        }
        return instance;
    }

    public Connection getConexao() {
        return conexao;
    }

    private void criarTabelas() throws SQLException {
        String script;
        try (InputStream in = Conexao.class.getResourceAsStream("/db/gravity.sql")) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException("Erro ao ler o script do banco de dados", e);
        }
        // The whole script runs as one transaction, committed at the end.
        conexao.setAutoCommit(false);
        Statement stmt = conexao.createStatement();
        // Splitting on ';' means the script must have no semicolon inside a string literal or a
        // comment. Blank pieces, such as the one after the last ';', are skipped.
        for (String comando : script.split(";")) {
            if (!comando.trim().isEmpty()) {
                stmt.execute(comando);
            }
        }
        stmt.close();
        conexao.commit();
    }
}
