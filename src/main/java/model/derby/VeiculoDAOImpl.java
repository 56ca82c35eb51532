/*
 * Stores and reads vehicles in the veiculos table: placa, tara and the id of their TipoVeiculo.
 * The type is linked only by its id: writes read veiculo.getTipoVeiculo().getId(), and reads
 * attach a new TipoVeiculo holding only that id, whose descricao and conjuntos can be loaded with
 * TipoVeiculoDAOImpl.restore. create inserts and fetches the generated id in one transaction,
 * update and delete commit their own change after switching off auto-commit, and restore and
 * listAll only read. Failures are logged and rethrown as StandardException.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.VeiculoDAO;
import model.pojo.Veiculo;
import model.pojo.TipoVeiculo;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na VeiculoDAO
 */
public class VeiculoDAOImpl implements VeiculoDAO {

    /**
     * The vehicle must have a non-null TipoVeiculo; otherwise the resulting exception is caught,
     * the transaction rolled back and a StandardException thrown. Example: placa ABC1D23, tara
     * 8500.0 and type id 3 insert one row, and the generated identity becomes the vehicle's id.
     */
    @Override
    public Veiculo create(Veiculo veiculo) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "INSERT INTO veiculos (placa, tara, id_tipoveiculo) VALUES (?, ?, ?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, veiculo.getPlaca());
            stmt.setDouble(2, veiculo.getTara());
            // Only the type's id is written, as the id_tipoveiculo column.
            stmt.setLong(3, veiculo.getTipoVeiculo().getId());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM veiculos";

            // create a statement
            stmt.close();
            // IDENTITY_VAL_LOCAL reports the identity from the last single-row insert on this
            // connection, so it must follow the insert above on the same connection; every
            // returned row carries that value and only the first is read.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            // With no row returned, the vehicle keeps its previous id.
            if (rst.next()) {
                veiculo.setId(rst.getLong(1));
            }
            // Commit comes after the id lookup so both steps form one transaction.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                // Undoes the insert before reporting; if undoing fails, only that failure is
                // logged and thrown.
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Veiculo, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Veiculo, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Veiculo", e);
            throw new StandardException("Erro ao Inserir o Veiculo", e);
        } finally {
            // The first statement was closed before reassignment, so this closes the id-lookup
            // statement.
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do Veiculo", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do Veiculo", e);
            }
        }
        //retorna o objeto persistido
        return veiculo;
    }

    /**
     * The argument must carry the id and is filled in place. A match replaces the vehicle's
     * TipoVeiculo with a new object holding only id_tipoveiculo; no match leaves every field as it
     * was.
     */
    @Override
    public Veiculo restore(Veiculo veiculo) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT placa, tara, id_tipoveiculo FROM veiculos WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, veiculo.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                veiculo.setPlaca(rst.getString("placa"));
                // getDouble gives 0.0 when tara is SQL NULL.
                veiculo.setTara(rst.getDouble("tara"));
                TipoVeiculo tipoVeiculo = new TipoVeiculo();
                tipoVeiculo.setId(rst.getLong("id_tipoveiculo"));
                veiculo.setTipoVeiculo(tipoVeiculo);
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Veiculo", e);
            throw new StandardException("Erro ao recuperar o Veiculo", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do Veiculo", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do Veiculo", e);
            }
        }
        //retorna o objeto recuperado
        return veiculo;
    }

    /**
     * Overwrites placa, tara and id_tipoveiculo of the row with the vehicle's id, so the caller
     * must send all three values, not just the changed one; a missing TipoVeiculo makes the call
     * fail before the statement executes.
     */
    @Override
    public void update(Veiculo veiculo) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE veiculos SET placa=?, tara=?, id_tipoveiculo=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, veiculo.getPlaca());
            stmt.setDouble(2, veiculo.getTara());
            stmt.setLong(3, veiculo.getTipoVeiculo().getId());
            stmt.setLong(4, veiculo.getId());
            //Executa o SQL
            stmt.execute();
            // Auto-commit is off, so without this commit the update stays pending.
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Veiculo", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Veiculo", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do Veiculo", e);
            }
        }
    }

    /**
     * Deletes the row with the vehicle's id; an unknown id removes nothing and raises no error.
     */
    @Override
    public void delete(Veiculo veiculo) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM veiculos WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, veiculo.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Veiculo", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Veiculo", e);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do Veiculo", e);
            }
        }
    }

    /**
     * Rows come sorted by placa. Each vehicle gets its own TipoVeiculo instance, so two vehicles
     * of type 3 hold two separate objects, each with only the id 3 set.
     */
    @Override
    public ArrayList<Veiculo> listAll() throws StandardException {
        ArrayList<Veiculo> veiculos = new ArrayList<Veiculo>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, placa, tara, id_tipoveiculo FROM veiculos ORDER BY placa";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Veiculo veiculo = new Veiculo();
                //Pega as informações e coloca no objeto
                veiculo.setId(rst.getLong("id"));
                veiculo.setPlaca(rst.getString("placa"));
                veiculo.setTara(rst.getDouble("tara"));
                TipoVeiculo tipoVeiculo = new TipoVeiculo();
                tipoVeiculo.setId(rst.getLong("id_tipoveiculo"));
                veiculo.setTipoVeiculo(tipoVeiculo);
                //Adiciona o objeto criado a lista
                veiculos.add(veiculo);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Veiculo", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Veiculo", e);
        } finally {
            //Fecha o statement
            try {
                // A close failure thrown here replaces any exception already propagating from the
                // try or catch.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do Veiculo", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Veiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do Veiculo", e);
            }
        }
        //Retorna a lista
        return veiculos;
    }
}
