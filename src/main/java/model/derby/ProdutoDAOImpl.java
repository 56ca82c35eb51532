/*
 * Persists Produto objects, which hold only an id and a description, in the produtos table. It
 * supports create, read by id, update, delete and a listing ordered by description. Each operation
 * prepares a statement on the connection from Conexao. Writes turn auto-commit off and commit
 * explicitly, and create retrieves the generated key inside the same transaction. Errors are
 * logged and rethrown as StandardException, with statements and result sets closed in finally
 * blocks.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.ProdutoDAO;
import model.pojo.Produto;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na ProdutoDAO
 */
public class ProdutoDAOImpl implements ProdutoDAO {

    /**
     * Inserts the product and reads its generated key in one transaction. Auto-commit is off, so
     * the insert becomes permanent only at the commit after the key is read, and any exception
     * rolls it back.
     */
    @Override
    public Produto create(Produto produto) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // Only the description is inserted; the database supplies the id, so an id set on the
        // argument is ignored.
        String sql = "INSERT INTO produtos (descricao) VALUES (?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, produto.getDescricao());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM produtos";

            // create a statement
            stmt.close();
            // The insert statement is closed and a new one prepared for the key query.
            // IDENTITY_VAL_LOCAL returns the identity generated by the last single-row insert on
            // this connection. FROM produtos repeats it once per table row, so reading the first
            // row is enough.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                // The key is read as an int to match Produto's id type and written into the
                // returned object.
                produto.setId(rst.getInt(1));
            }
            // Committing here makes the new row and the key handed back to the caller durable
            // together.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                // Rolls back the pending insert. If the rollback throws, that error is the one
                // reported and the original cause is lost.
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Produto, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Produto, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Produto", e);
            throw new StandardException("Erro ao Inserir o Produto", e);
        } finally {
            try {
                // A failure while closing replaces any exception already propagating from the
                // catch block.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Produto", e);
                throw new StandardException("Erro ao Fechar o Statement do Produto", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Produto", e);
                throw new StandardException("Erro ao Fechar o Resultset do Produto", e);
            }
        }
        //retorna o objeto persistido
        return produto;
    }

    /**
     * Loads the description for the product whose id is already set on the argument, and returns
     * that same object.
     */
    @Override
    public Produto restore(Produto produto) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT descricao FROM produtos WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setInt(1, produto.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            // When no row matches, the description is left as it was and no error is raised, so an
            // unknown id is indistinguishable from a found one by return value alone.
            if (rst.next()) {
                produto.setDescricao(rst.getString("descricao"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Produto", e);
            throw new StandardException("Erro ao recuperar o Produto", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Produto", e);
                throw new StandardException("Erro ao Fechar o Statement do Produto", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Produto", e);
                throw new StandardException("Erro ao Fechar o Resultset do Produto", e);
            }
        }
        //retorna o objeto recuperado
        return produto;
    }

    /**
     * Replaces the stored description of the row with the object's id. A null description is
     * stored as NULL, and an unknown id updates nothing without an error.
     */
    @Override
    public void update(Produto produto) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE produtos SET descricao=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, produto.getDescricao());
            // The id is bound to parameter 2, the WHERE placeholder, after the new description in
            // parameter 1.
            stmt.setInt(2, produto.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Produto", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Produto", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Produto", e);
                throw new StandardException("Erro ao Fechar o Statement do Produto", e);
            }
        }
    }

    /**
     * Deletes the row with the object's id. When no row has that id, nothing is removed and no
     * error is reported.
     */
    @Override
    public void delete(Produto produto) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM produtos WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setInt(1, produto.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Produto", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Produto", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Produto", e);
                throw new StandardException("Erro ao Fechar o Statement do Produto", e);
            }
        }
    }

    /**
     * Builds a new list from every row in produtos; an empty table gives an empty list, not null.
     */
    @Override
    public ArrayList<Produto> listAll() throws StandardException {
        ArrayList<Produto> produtos = new ArrayList<Produto>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // Sorting by descricao puts the list in alphabetical order of description rather than in
        // key order.
        String sql = "SELECT id, descricao FROM produtos ORDER BY descricao";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Produto produto = new Produto();
                //Pega as informações e coloca no objeto
                produto.setId(rst.getInt("id"));
                // A fresh Produto is filled for each row, so list entries are independent objects.
                produto.setDescricao(rst.getString("descricao"));
                //Adiciona o objeto criado a lista
                produtos.add(produto);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Produto", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Produto", e);
        } finally {
            //Fecha o statement
            try {
                // The statement is closed first, then the result set. A close failure discards the
                // list and throws StandardException instead.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Produto", e);
                throw new StandardException("Erro ao Fechar o Statement do Produto", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Produto", e);
                throw new StandardException("Erro ao Fechar o Resultset do Produto", e);
            }
        }
        //Retorna a lista
        return produtos;
    }
}
