/*
 * Creates, reads, updates, deletes and lists carriers stored in the transportadoras table, whose
 * rows hold an id and a nome. create inserts and then asks Derby for the identity value it
 * generated, storing it on the object; restore fills nome for a given id; update and delete act on
 * the row with the object's id; listAll returns every row sorted by nome. The three writing
 * methods turn off auto-commit on the connection from Conexao and commit themselves, while the
 * reading methods leave the commit mode alone. Failures are logged and rethrown as the unchecked
 * StandardException.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.TransportadoraDAO;
import model.pojo.Transportadora;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na TransportadoraDAO
 */
public class TransportadoraDAOImpl implements TransportadoraDAO {

    /**
     * Insert and id lookup run in one transaction: both are committed together, or the catch rolls
     * back so no row is kept. The returned object is the argument with its id set, for example 42
     * if that was the identity generated.
     */
    @Override
    public Transportadora create(Transportadora transportadora) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "INSERT INTO transportadoras (nome) VALUES (?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, transportadora.getNome());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM transportadoras";

            // create a statement
            stmt.close();
            // IDENTITY_VAL_LOCAL returns the identity generated by the last single-row insert on
            // this same connection, so this must run on the connection that executed the insert
            // and before any other insert on it. The FROM clause yields one row per table row,
            // each with that same value, so reading only the first row is enough.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            // If no row comes back, the id keeps whatever value the object already had.
            if (rst.next()) {
                transportadora.setId(rst.getLong(1));
            }
            // Committing only after the id is read keeps the insert and the lookup inside one
            // transaction.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                // The rollback runs before the error is logged; if the rollback itself fails, that
                // failure is logged and thrown and the original error is not logged.
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Transportadora, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Transportadora, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Transportadora", e);
            throw new StandardException("Erro ao Inserir o Transportadora", e);
        } finally {
            // Only the second statement is still open here; the first was closed before stmt was
            // reassigned.
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Statement do Transportadora", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Resultset do Transportadora", e);
            }
        }
        //retorna o objeto persistido
        return transportadora;
    }

    /**
     * The argument must carry the id and is filled in place. If no row matches, nome keeps its old
     * value and no error is raised.
     */
    @Override
    public Transportadora restore(Transportadora transportadora) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT nome FROM transportadoras WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, transportadora.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                transportadora.setNome(rst.getString("nome"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Transportadora", e);
            throw new StandardException("Erro ao recuperar o Transportadora", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Statement do Transportadora", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Resultset do Transportadora", e);
            }
        }
        //retorna o objeto recuperado
        return transportadora;
    }

    /**
     * Overwrites nome of the row whose id matches the object; no matching row means zero rows
     * change and no error.
     */
    @Override
    public void update(Transportadora transportadora) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE transportadoras SET nome=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, transportadora.getNome());
            stmt.setLong(2, transportadora.getId());
            //Executa o SQL
            stmt.execute();
            // With auto-commit off, the change stays pending until this commit.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Transportadora", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Transportadora", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Statement do Transportadora", e);
            }
        }
    }

    /**
     * Removes the row with the object's id; an id with no row deletes nothing and raises no error.
     */
    @Override
    public void delete(Transportadora transportadora) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM transportadoras WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, transportadora.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Transportadora", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Transportadora", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Statement do Transportadora", e);
            }
        }
    }

    /**
     * Rows come sorted by nome, each turned into a new Transportadora; an empty table yields an
     * empty list, never null.
     */
    @Override
    public ArrayList<Transportadora> listAll() throws StandardException {
        ArrayList<Transportadora> transportadoras = new ArrayList<Transportadora>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, nome FROM transportadoras ORDER BY nome";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Transportadora transportadora = new Transportadora();
                //Pega as informações e coloca no objeto
                transportadora.setId(rst.getLong("id"));
                transportadora.setNome(rst.getString("nome"));
                //Adiciona o objeto criado a lista
                transportadoras.add(transportadora);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Transportadora", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Transportadora", e);
        } finally {
            //Fecha o statement
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Statement do Transportadora", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Transportadora", e);
                throw new StandardException("Erro ao Fechar o Resultset do Transportadora", e);
            }
        }
        //Retorna a lista
        return transportadoras;
    }
}
