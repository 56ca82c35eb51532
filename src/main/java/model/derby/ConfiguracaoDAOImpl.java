/*
 * Maps Configuracao objects to rows of the configuracoes table through JDBC, with insert, read by
 * id, update, delete and list-all operations. Every method takes the one connection held by
 * Conexao.getInstance() and binds values by position, so the placeholder order must match the
 * column order in each SQL string. The create, update and delete methods switch that shared
 * connection to manual commit and commit it themselves. Every SQL or mapping failure is logged
 * through StandardLogger and rethrown as a StandardException that wraps the cause.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.ConfiguracaoDAO;
import model.pojo.Configuracao;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na ConfiguracaoDAO
 */
public class ConfiguracaoDAOImpl implements ConfiguracaoDAO {

    /**
     * Inserts the object's seventeen fields as a new row, then reads the generated key back into
     * the same object, all in one transaction. On any failure the transaction is rolled back. The
     * caller gets back the instance it passed in, with its id filled in when the key query returns
     * a row.
     */
    @Override
    public Configuracao create(Configuracao configuracao) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // The seventeen placeholders follow this column list. Index 1 is cpf_cnpj and index 17 is
        // portadisplayexterno, and the setters below must keep that order.
        String sql = "INSERT INTO configuracoes (cpf_cnpj, endereco, telefone, email, fatores, taramanual, pesagemmanual, portacombalanca01, portacombalanca02, ipbalanca01, ipbalanca02, portabalanca01, portabalanca02, portacomdisplayexterno, comunicacaoethernet, ipdisplayexterno, portadisplayexterno ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            // Auto-commit is turned off on the shared connection just before this line, so the
            // insert and the key lookup belong to one transaction that only the commit below ends.
            // The setting stays on the connection after the method returns.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);

            // The first seven columns are bound as integers, including fields such as endereco,
            // telefone and email, because their getters return int.
            stmt.setInt(1, configuracao.getCpf_cnpj());
            stmt.setInt(2, configuracao.getEndereco());
            stmt.setInt(3, configuracao.getTelefone());
            stmt.setInt(4, configuracao.getEmail());
            stmt.setInt(5, configuracao.getFatores());
            stmt.setInt(6, configuracao.getTaraManual());
            stmt.setInt(7, configuracao.getPesagemManual());
            
            // Serial port and IP fields go in as strings. When a getter returns null, setString
            // sends SQL NULL.
            stmt.setString(8, configuracao.getPortaComBalanca01());
            stmt.setString(9, configuracao.getPortaComBalanca02());
            stmt.setString(10, configuracao.getIpBalanca01());
            stmt.setString(11, configuracao.getIpBalanca02());
            // The network port numbers are ints. Because they use setInt, a value of zero is
            // stored as 0, not as NULL.
            stmt.setInt(12, configuracao.getPortaBalanca01());
            stmt.setInt(13, configuracao.getPortaBalanca02());
            stmt.setString(14, configuracao.getPortaComDisplayExterno());
            
            // The last three columns are the ethernet flag, the external display IP and the
            // external display port, at indexes 15, 16 and 17.
            stmt.setInt(15, configuracao.getComunicacaoEthernet());
            stmt.setString(16, configuracao.getIpDisplayExterno());
            stmt.setInt(17, configuracao.getPortaDisplayExterno());

            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM configuracoes";

            // create a statement
            stmt.close();
            // The insert statement is closed before stmt is reassigned. Without that close, the
            // first statement would be lost unclosed, because the finally block only sees the
            // statement held in stmt at the end.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // IDENTITY_VAL_LOCAL() gives the last identity value this connection generated. The
            // query runs on the same connection and inside the same transaction as the insert, so
            // it sees the key from the insert above.
            rst = stmt.executeQuery();
            // Only the first row is read. If the query returns no row, the id is left as it was.
            if (rst.next()) {
                configuracao.setId(rst.getLong(1));
            }
            // The commit comes only after the key is read, so a failure while reading the key also
            // rolls back the insert.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // The rollback is attempted before the error is logged, so nothing from the failed
            // transaction is left pending on the shared connection.
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                // If the rollback itself fails, this exception, wrapping the rollback error, is
                // thrown instead of the one for the original failure.
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Configuracao, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Configuracao, e não foi possível desfazer o processo! ", e1);
            }
            // This point is reached only after a successful rollback. The rethrown exception wraps
            // the original insert or key-lookup error.
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Configuracao", e);
            throw new StandardException("Erro ao Inserir o Configuracao", e);
        } finally {
            try {
                // The statement is closed before the result set, and each close has its own try. A
                // failure while closing is logged and thrown from finally, and that exception is
                // the one the caller receives.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Statement do Configuracao", e);
            }
            try {
                // rst is null when the method failed before the key query ran.
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Resultset do Configuracao", e);
            }

        }
        //retorna o objeto persistido
        return configuracao;
    }

    /**
     * Fills the given object from the row whose id matches configuracao.getId(). This read runs
     * without touching the auto-commit setting, so it uses whatever commit mode the shared
     * connection is in at that moment.
     */
    @Override
    public Configuracao restore(Configuracao configuracao) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // The id column is not selected, because the object already holds it.
        String sql = "SELECT cpf_cnpj, endereco, telefone, email, fatores, taramanual, pesagemmanual, portacombalanca01, portacombalanca02, ipbalanca01, ipbalanca02, portabalanca01, portabalanca02, portacomdisplayexterno, comunicacaoethernet, ipdisplayexterno, portadisplayexterno FROM configuracoes WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // If no row has this id, rs.next() is false and the object is returned unchanged. The
            // caller cannot tell that apart from a successful read.
            stmt.setLong(1, configuracao.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                // getInt returns 0 for a SQL NULL, so a NULL in any integer column becomes 0 in
                // the object.
                configuracao.setCpf_cnpj(rst.getInt("cpf_cnpj"));
                configuracao.setEndereco(rst.getInt("endereco"));
                configuracao.setTelefone(rst.getInt("telefone"));  
                configuracao.setEmail(rst.getInt("email"));
                configuracao.setFatores(rst.getInt("fatores"));
                configuracao.setTaraManual(rst.getInt("taramanual"));  
                configuracao.setPesagemManual(rst.getInt("pesagemmanual"));
                
                // getString returns null for a SQL NULL, so string fields can come back null.
                configuracao.setPortaComBalanca01(rst.getString("portacombalanca01"));
                configuracao.setPortaComBalanca02(rst.getString("portacombalanca02"));
                configuracao.setIpBalanca01(rst.getString("ipbalanca01"));  
                configuracao.setIpBalanca02(rst.getString("ipbalanca02"));
                configuracao.setPortaBalanca01(rst.getInt("portabalanca01"));
                configuracao.setPortaBalanca02(rst.getInt("portabalanca02"));  
                configuracao.setPortaComDisplayExterno(rst.getString("portacomdisplayexterno"));
                
                configuracao.setComunicacaoEthernet(rst.getInt("comunicacaoethernet"));
                configuracao.setIpDisplayExterno(rst.getString("ipdisplayexterno"));
                configuracao.setPortaDisplayExterno(rst.getInt("portadisplayexterno"));
            }
        } catch (Exception e) {
            // The message is logged and wrapped with the cause, so the caller gets one
            // StandardException type whatever failed: the SQL, a column name or the connection.
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Configuracao", e);
            throw new StandardException("Erro ao recuperar o  Configuracao", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Statement do Configuracao", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Resultset do Configuracao", e);
            }
        }
        //retorna o objeto recuperado
        return configuracao;
    }

    /**
     * Overwrites all seventeen data columns of the row identified by the object's id and commits
     * the change. If no row has that id, the statement changes nothing and the method still
     * returns normally.
     */
    @Override
    public void update(Configuracao configuracao) throws StandardException {
        PreparedStatement stmt = null;
        // The SQL has eighteen placeholders: the seventeen columns in the same order as in create,
        // then id in the WHERE clause at index 18.
        String sql = "UPDATE configuracoes SET cpf_cnpj=?, endereco=?, telefone=?, email=?, fatores=?, taramanual=?, pesagemmanual=?, portacombalanca01=?, portacombalanca02=?, ipbalanca01=?, ipbalanca02=?, portabalanca01=?, portabalanca02=?, portacomdisplayexterno=?, comunicacaoethernet=?, ipdisplayexterno=?, portadisplayexterno=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            // Auto-commit is turned off on the shared connection just before this line, so the
            // change only becomes permanent at the commit below.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setInt(1, configuracao.getCpf_cnpj());
            stmt.setInt(2, configuracao.getEndereco());
            stmt.setInt(3, configuracao.getTelefone());
            stmt.setInt(4, configuracao.getEmail());
            stmt.setInt(5, configuracao.getFatores());
            stmt.setInt(6, configuracao.getTaraManual());
            stmt.setInt(7, configuracao.getPesagemManual());

            stmt.setString(8, configuracao.getPortaComBalanca01());
            stmt.setString(9, configuracao.getPortaComBalanca02());
            stmt.setString(10, configuracao.getIpBalanca01());
            stmt.setString(11, configuracao.getIpBalanca02());
            stmt.setInt(12, configuracao.getPortaBalanca01());
            stmt.setInt(13, configuracao.getPortaBalanca02());
            stmt.setString(14, configuracao.getPortaComDisplayExterno());
            
            stmt.setInt(15, configuracao.getComunicacaoEthernet());
            stmt.setString(16, configuracao.getIpDisplayExterno());
            stmt.setInt(17, configuracao.getPortaDisplayExterno());
            
            // The id goes last because the WHERE clause comes after all the SET assignments.
            // Putting it at any other index would shift every column by one.
            stmt.setLong(18, configuracao.getId());
            //Executa o SQL
            stmt.execute();
            // If execute or commit throws, the catch below logs and rethrows without calling
            // rollback.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Configuracao", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar do Configuracao", e);
        } finally {
            // Only a statement needs closing here, since the update produces no result set.
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Statement do Configuracao", e);
            }
        }
    }

    /**
     * Removes the row with the object's id and commits. The object itself is not changed, and if
     * no row has that id, the method still returns normally.
     */
    @Override
    public void delete(Configuracao configuracao) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM configuracoes WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // Only the id is read from the object, so the other fields of the argument do not
            // matter.
            stmt.setLong(1, configuracao.getId());
            //Executa o SQL
            stmt.execute();
            // The commit runs on the shared connection, so it also makes permanent any other
            // uncommitted work pending on that connection.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Configuracao", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir do Configuracao", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Statement do Configuracao", e);
            }
        }
    }

    /**
     * Reads every row into a new Configuracao and returns them in a new list, sorted by ascending
     * id.
     */
    @Override
    public ArrayList<Configuracao> listAll() throws StandardException {
        ArrayList<Configuracao> configuracoes;
        // The list is created before the query runs, so an empty table gives an empty list, never
        // null.
        configuracoes = new ArrayList<Configuracao>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // Unlike the restore query, this one also selects id, because each object here is newly
        // created and has no id yet.
        String sql = "SELECT id, cpf_cnpj, endereco, telefone, email, fatores, taramanual, pesagemmanual, portacombalanca01, portacombalanca02, ipbalanca01, ipbalanca02, portabalanca01, portabalanca02, portacomdisplayexterno, comunicacaoethernet, ipdisplayexterno, portadisplayexterno FROM configuracoes ORDER BY id";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // Each pass of the loop below builds its own object, so the entries in the list never
            // share state.
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Configuracao configuracao = new Configuracao();
                //Pega as informações e coloca no objeto
                configuracao.setId(rst.getLong("id"));
                // The same mapping as in restore, with the same NULL handling: 0 for integer
                // columns and null for string columns.
                configuracao.setCpf_cnpj(rst.getInt("cpf_cnpj"));
                configuracao.setEndereco(rst.getInt("endereco"));
                configuracao.setTelefone(rst.getInt("telefone")); 
                configuracao.setEmail(rst.getInt("email"));
                configuracao.setFatores(rst.getInt("fatores"));
                configuracao.setTaraManual(rst.getInt("taramanual"));  
                configuracao.setPesagemManual(rst.getInt("pesagemmanual"));      
                
                // These column names must match the SELECT list above. A name that is not in the
                // list makes getString throw, and the whole listing fails.
                configuracao.setPortaComBalanca01(rst.getString("portacombalanca01"));
                configuracao.setPortaComBalanca02(rst.getString("portacombalanca02"));
                configuracao.setIpBalanca01(rst.getString("ipbalanca01"));  
                configuracao.setIpBalanca02(rst.getString("ipbalanca02"));
                configuracao.setPortaBalanca01(rst.getInt("portabalanca01"));
                configuracao.setPortaBalanca02(rst.getInt("portabalanca02"));  
                configuracao.setPortaComDisplayExterno(rst.getString("portacomdisplayexterno"));
                
                configuracao.setComunicacaoEthernet(rst.getInt("comunicacaoethernet"));
                configuracao.setIpDisplayExterno(rst.getString("ipdisplayexterno"));
                configuracao.setPortaDisplayExterno(rst.getInt("portadisplayexterno"));
                //Adiciona o objeto criado a lista
                configuracoes.add(configuracao);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Configuracaos", e);
             //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Configuracaos", e);
        } finally {
            //Fecha o statement
            try {
                // If closing the statement throws, the result set below is not closed in this
                // block, and the list built so far is not returned.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Statement do Configuracao", e);
            }
            try {
                // The result set is closed even when the loop completed normally, before the list
                // is returned.
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Configuracao", e);
                throw new StandardException("Erro ao Fechar o Resultset do Configuracao", e);
            }
        }
        //Retorna a lista
        return configuracoes;
    }
}
