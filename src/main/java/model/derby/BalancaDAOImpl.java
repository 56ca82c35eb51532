/*
 * Derby persistence for scale records in the balancas table, all through the single connection
 * from Conexao. The three write methods turn autocommit off and commit explicitly. create also
 * reads the generated id back into the passed object within the same transaction. Every failure is
 * logged and rethrown as StandardException, and each method closes its statement in finally.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.BalancaDAO;
import model.pojo.Balanca;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na BalancaDAO
 */
public class BalancaDAOImpl implements BalancaDAO {

    /**
     * Returns the same object it received, now carrying the generated id.
     */
    @Override
    public Balanca create(Balanca balanca) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // id is not listed because the database generates it. The parameter order 1 to 5 matches
        // the setter calls below.
        String sql = "INSERT INTO balancas (descricao, portacom, velocidade, digitos, tipobalanca) VALUES (?, ?, ?, ?, ?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            // With autocommit turned off just above, the insert and the id query below form one
            // transaction. The commit ends it, or the rollback undoes it.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, balanca.getDescricao());
            stmt.setString(2, balanca.getPortaCom());
            stmt.setInt(3, balanca.getVelocidade());
            stmt.setInt(4, balanca.getDigitos());
            stmt.setInt(5, balanca.getTipoBalanca());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM balancas";

            // create a statement
            stmt.close();
            // The insert statement is closed before the variable is reused, so finally is left
            // with only this query's statement. IDENTITY_VAL_LOCAL gives the identity value of the
            // last single-row insert on this connection. Selecting it FROM balancas yields one
            // identical row per table row, so only the first row is read.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            // If no row comes back, the id keeps whatever value the passed object already had.
            if (rst.next()) {
                balanca.setId(rst.getLong(1));
            }
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                // Undoes the insert if anything after it failed. If the rollback itself fails,
                // that error is logged and thrown instead of the original one.
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Balanca, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Balanca, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Balanca", e);
            throw new StandardException("Erro ao Inserir o Balanca", e);
        } finally {
            try {
                // Under JDBC, closing the statement also closes its result set, and closing a
                // closed ResultSet does nothing, so the later rst.close has nothing left to do. An
                // exception thrown here replaces any exception already leaving the method.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Balanca", e);
                throw new StandardException("Erro ao Fechar o Statement do Balanca", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Balanca", e);
                throw new StandardException("Erro ao Fechar o Resultset do Balanca", e);
            }
        }
        //retorna o objeto persistido
        return balanca;
    }

    @Override
    public void update(Balanca balanca) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE balancas SET descricao=?, portacom=?, velocidade=?, digitos=?, tipobalanca=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, balanca.getDescricao());
            stmt.setString(2, balanca.getPortaCom());
            stmt.setInt(3, balanca.getVelocidade());
            stmt.setInt(4, balanca.getDigitos());
            stmt.setInt(5, balanca.getTipoBalanca());
            // The id binds the WHERE clause. An id with no matching row updates nothing and raises
            // no error.
            stmt.setLong(6, balanca.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Balanca", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Balanca", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Balanca", e);
                throw new StandardException("Erro ao Fechar o Statement do Balanca", e);
            }
        }
    }

    @Override
    public void delete(Balanca balanca) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM balancas WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // Deletes by id only, and the object's other fields are ignored. An id that matches no
            // row deletes nothing and raises no error.
            stmt.setLong(1, balanca.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Balanca", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Balanca", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Balanca", e);
                throw new StandardException("Erro ao Fechar o Statement do Balanca", e);
            }
        }
    }

    @Override
    public ArrayList<Balanca> listAll() throws StandardException {
        ArrayList<Balanca> balancas = new ArrayList<Balanca>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // Rows come back ordered by descricao, and an empty table yields an empty list, never
        // null. Autocommit is neither set nor changed here, so the read runs in whatever mode the
        // shared connection is in.
        String sql = "SELECT id, descricao, portacom, velocidade, digitos, tipobalanca FROM balancas ORDER BY descricao";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // Each row is copied into a new Balanca. Columns are read by name, so their order in
            // the SELECT list does not matter.
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Balanca balanca = new Balanca();
                //Pega as informações e coloca no objeto
                balanca.setId(rst.getLong("id"));
                balanca.setDescricao(rst.getString("descricao"));
                balanca.setPortaCom(rst.getString("portacom"));
                balanca.setVelocidade(rst.getInt("velocidade"));
                balanca.setDigitos(rst.getInt("digitos"));
                balanca.setTipoBalanca(rst.getInt("tipobalanca"));
                //Adiciona o objeto criado a lista
                balancas.add(balanca);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Balanca", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Balanca", e);
        } finally {
            //Fecha o statement
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Balanca", e);
                throw new StandardException("Erro ao Fechar o Statement do Balanca", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Balanca", e);
                throw new StandardException("Erro ao Fechar o Resultset do Balanca", e);
            }
        }
        //Retorna a lista
        return balancas;
    }
}
