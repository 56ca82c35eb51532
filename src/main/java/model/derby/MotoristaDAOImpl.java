/*
 * Persists Motorista objects in the motoristas table with create, update, delete and a
 * name-ordered listing. Each method prepares its own statement on the connection from Conexao.
 * Writing methods turn auto-commit off and commit explicitly, and create also reads back the
 * database-generated id. Failures are logged and rethrown as StandardException, and statements and
 * result sets are closed in finally blocks.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.MotoristaDAO;
import model.pojo.Motorista;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na MotoristaDAO
 */
public class MotoristaDAOImpl implements MotoristaDAO {

    /**
     * Inserts the driver and fetches the generated key within one transaction, so both are
     * committed together. On any failure the insert is rolled back before the error is rethrown.
     */
    @Override
    public Motorista create(Motorista motorista) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // The id is not part of the insert because the database generates it; any id already on
        // the argument is ignored.
        String sql = "INSERT INTO motoristas (nome, rg) VALUES (?, ?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, motorista.getNome());
            stmt.setString(2, motorista.getRg());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM motoristas";

            // create a statement
            stmt.close();
            // A new statement is prepared for the key lookup. IDENTITY_VAL_LOCAL gives the
            // identity value from the last single-row insert on this connection. Selected FROM
            // motoristas it appears once per row, so only the first row is used.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                // Unlike the client and product DAOs, the key is read as a long to match
                // Motorista's id type.
                motorista.setId(rst.getLong(1));
            }
            // The commit comes after the id lookup, so the insert stays pending until its key has
            // been obtained.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                // Undoes the uncommitted insert. If the rollback fails, that failure is what gets
                // logged and thrown, and the original error e is dropped.
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Motorista, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Motorista, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Motorista", e);
            throw new StandardException("Erro ao Inserir o Motorista", e);
        } finally {
            try {
                // An exception thrown while closing here takes the place of any exception already
                // leaving the catch block.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Motorista", e);
                throw new StandardException("Erro ao Fechar o Statement do Motorista", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Motorista", e);
                throw new StandardException("Erro ao Fechar o Resultset do Motorista", e);
            }
        }
        //retorna o objeto persistido
        return motorista;
    }

    /**
     * Rewrites nome and rg for the row with the object's id. Null fields are stored as NULL, and
     * an id with no row changes nothing without any error.
     */
    @Override
    public void update(Motorista motorista) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE motoristas SET nome=?, rg=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, motorista.getNome());
            stmt.setString(2, motorista.getRg());
            // The key is bound last, as parameter 3, matching the WHERE placeholder after the two
            // SET values.
            stmt.setLong(3, motorista.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Motorista", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Motorista", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Motorista", e);
                throw new StandardException("Erro ao Fechar o Statement do Motorista", e);
            }
        }
    }

    /**
     * Deletes by id only. A missing row affects nothing and is not treated as an error.
     */
    @Override
    public void delete(Motorista motorista) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM motoristas WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, motorista.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Motorista", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Motorista", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Motorista", e);
                throw new StandardException("Erro ao Fechar o Statement do Motorista", e);
            }
        }
    }

    /**
     * Returns every driver as a new list; an empty table yields an empty list rather than null.
     */
    @Override
    public ArrayList<Motorista> listAll() throws StandardException {
        ArrayList<Motorista> motoristas = new ArrayList<Motorista>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // Ordering by nome lets callers show the list alphabetically without sorting it again.
        String sql = "SELECT id, nome, rg FROM motoristas ORDER BY nome";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Motorista motorista = new Motorista();
                //Pega as informações e coloca no objeto
                motorista.setId(rst.getLong("id"));
                // Each row gets its own Motorista instance, with all three columns copied.
                motorista.setNome(rst.getString("nome"));
                motorista.setRg(rst.getString("rg"));
                //Adiciona o objeto criado a lista
                motoristas.add(motorista);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Motorista", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Motorista", e);
        } finally {
            //Fecha o statement
            try {
                // The statement is closed before the result set. Any close failure replaces the
                // list with a thrown StandardException.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Motorista", e);
                throw new StandardException("Erro ao Fechar o Statement do Motorista", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Motorista", e);
                throw new StandardException("Erro ao Fechar o Resultset do Motorista", e);
            }
        }
        //Retorna a lista
        return motoristas;
    }
}
