/*
 * Persists Cliente objects in the clientes table: create, read by id, update, delete, and listing
 * with an optional filter on the classificacao column. Every method borrows the connection from
 * Conexao and prepares a fresh statement per call. Writing methods switch auto-commit off and
 * commit explicitly. Errors are logged and rethrown as StandardException, and the finally blocks
 * close what was opened. The three public list methods differ only in the classificacao value they
 * pass to one private query builder.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.ClienteDAO;
import model.pojo.Cliente;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na ClienteDAO
 */
public class ClienteDAOImpl implements ClienteDAO {

    /**
     * Inserts the client and reads back its generated key in a single transaction. Auto-commit is
     * switched off, so the insert and the key lookup commit together at the end, and any failure
     * rolls the insert back before the error is rethrown.
     */
    @Override
    public Cliente create(Cliente cliente) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // The id column is left out of the insert, so the database assigns it; create therefore
        // ignores any id already set on the argument.
        String sql = "INSERT INTO clientes (nome, classificacao, cpfcnpj, rg, endereco, telefone, email) VALUES (?, ?, ?, ?, ?, ?, ?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // Parameter indexes follow the column order of the INSERT text, 1 for nome through 7
            // for email. Adding a column means shifting these numbers in step.
            stmt.setString(1, cliente.getNome());
            stmt.setString(2, cliente.getClassificacao());
            stmt.setString(3, cliente.getCpfCnpj());
            stmt.setString(4, cliente.getRg());
            stmt.setString(5, cliente.getEndereco());
            stmt.setString(6, cliente.getTelefone());
            stmt.setString(7, cliente.getEmail());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM clientes";

            // create a statement
            stmt.close();
            // The insert statement is closed and a new one prepared for the lookup.
            // IDENTITY_VAL_LOCAL returns the identity value most recently generated by a
            // single-row insert on this connection. Selecting it FROM clientes repeats that value
            // once per table row, so only the first row is needed.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                // The new key is written into the caller's object, which is also the object
                // returned.
                cliente.setId(rst.getInt(1));
            }
            // Commit happens only after the key has been read, so the row and the id seen by the
            // caller are made durable together.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                // Rolls back the pending insert. If the rollback itself fails, that second error
                // is the one logged and thrown, and the original cause e is not reported.
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Cliente, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Cliente, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Cliente", e);
            throw new StandardException("Erro ao Inserir o Cliente", e);
        } finally {
            try {
                // Throwing from this finally block replaces any exception already propagating from
                // the catch. The statement is closed before the result set.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Cliente", e);
                throw new StandardException("Erro ao Fechar o Statement do Cliente", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Cliente", e);
                throw new StandardException("Erro ao Fechar o Resultset do Cliente", e);
            }
        }
        //retorna o objeto persistido
        return cliente;
    }

    /**
     * Fills the caller's Cliente from the row with its id. The id must already be set, and every
     * other field is overwritten from the database.
     */
    @Override
    public Cliente restore(Cliente cliente) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT nome, classificacao, cpfcnpj, rg, endereco, telefone, email FROM clientes WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setInt(1, cliente.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            // With no matching row, the object is returned exactly as passed in, so an unknown id
            // yields no error.
            if (rst.next()) {
                cliente.setNome(rst.getString("nome"));
                cliente.setClassificacao(rst.getString("classificacao"));
                cliente.setCpfCnpj(rst.getString("cpfcnpj"));
                cliente.setRg(rst.getString("rg"));
                cliente.setEndereco(rst.getString("endereco"));
                cliente.setTelefone(rst.getString("telefone"));
                cliente.setEmail(rst.getString("email"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Cliente", e);
            throw new StandardException("Erro ao recuperar o Cliente", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Cliente", e);
                throw new StandardException("Erro ao Fechar o Statement do Cliente", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Cliente", e);
                throw new StandardException("Erro ao Fechar o Resultset do Cliente", e);
            }
        }
        //retorna o objeto recuperado
        return cliente;
    }

    /**
     * Overwrites all seven data columns of the row with the object's current values. Any field
     * left null is stored as NULL rather than kept. An id that matches no row updates nothing and
     * raises no error.
     */
    @Override
    public void update(Cliente cliente) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE clientes SET nome=?, classificacao=?, cpfcnpj=?, rg=?, endereco=?, telefone=?, email=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, cliente.getNome());
            stmt.setString(2, cliente.getClassificacao());
            stmt.setString(3, cliente.getCpfCnpj());
            stmt.setString(4, cliente.getRg());
            stmt.setString(5, cliente.getEndereco());
            stmt.setString(6, cliente.getTelefone());
            stmt.setString(7, cliente.getEmail());
            // The id is the WHERE key and is bound last, as parameter 8, after the seven SET
            // values.
            stmt.setInt(8, cliente.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Cliente", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Cliente", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Cliente", e);
                throw new StandardException("Erro ao Fechar o Statement do Cliente", e);
            }
        }
    }

    /**
     * Removes the row with the object's id. Deleting an id that is not present affects no rows and
     * is not reported as an error.
     */
    @Override
    public void delete(Cliente cliente) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM clientes WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setInt(1, cliente.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Cliente", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Cliente", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Cliente", e);
                throw new StandardException("Erro ao Fechar o Statement do Cliente", e);
            }
        }
    }

    /**
     * A null classification makes the shared query omit its WHERE clause, so clients and suppliers
     * are both returned.
     */
    @Override
    public ArrayList<Cliente> listAll() throws StandardException {
        return listAllClassificacao(null);
    }

    @Override
    public ArrayList<Cliente> listAllClientes() throws StandardException {
        // The literal must match the stored classificacao text exactly, because the WHERE clause
        // compares with `=`.
        return listAllClassificacao("CLIENTE");
    }

    @Override
    public ArrayList<Cliente> listAllFornecedores() throws StandardException {
        return listAllClassificacao("FORNECEDOR");
    }

    /**
     * Builds the query text according to the filter. For "FORNECEDOR" it becomes `... FROM
     * clientes WHERE classificacao = ? ORDER BY nome` with the value bound to parameter 1; for
     * null it becomes `... FROM clientes ORDER BY nome` with no parameters. Results are always
     * sorted by name, and an empty table gives an empty list, never null.
     */
    private ArrayList<Cliente> listAllClassificacao(String classificacao) throws StandardException {
        ArrayList<Cliente> clientes = new ArrayList<Cliente>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        // sem classificação lista clientes e fornecedores
        String sql = "SELECT id, nome, classificacao, cpfcnpj, rg, endereco, telefone, email FROM clientes"
                + (classificacao == null ? "" : " WHERE classificacao = ?") + " ORDER BY nome";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // The parameter is bound only when the placeholder was added. Binding index 1 on the
            // unfiltered query would fail because that query has no parameters.
            if (classificacao != null) {
                stmt.setString(1, classificacao);
            }
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Cliente cliente = new Cliente();
                //Pega as informações e coloca no objeto
                cliente.setId(rst.getInt("id"));
                // A new Cliente is created for each row, so the list entries never share state.
                cliente.setNome(rst.getString("nome"));
                cliente.setClassificacao(rst.getString("classificacao"));
                cliente.setCpfCnpj(rst.getString("cpfcnpj"));
                cliente.setRg(rst.getString("rg"));
                cliente.setEndereco(rst.getString("endereco"));
                cliente.setTelefone(rst.getString("telefone"));
                cliente.setEmail(rst.getString("email"));
                //Adiciona o objeto criado a lista
                clientes.add(cliente);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Cliente", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Cliente", e);
        } finally {
            //Fecha o statement
            try {
                // Statement and result set are closed in this order even after a successful read.
                // A failure here discards the list and throws instead.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Cliente", e);
                throw new StandardException("Erro ao Fechar o Statement do Cliente", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Cliente", e);
                throw new StandardException("Erro ao Fechar o Resultset do Cliente", e);
            }
        }
        //Retorna a lista
        return clientes;
    }
}
