/*
 * Reads vehicle types from tipos_veiculo and their axle sets (conjuntos) from the conjuntos table.
 * restore fills a caller-supplied TipoVeiculo by id, including its conjuntos, while listAll builds
 * new objects with only id and descricao and leaves conjuntos unloaded. Both methods take their
 * connection from Conexao and never change its commit mode. Any failure becomes a logged,
 * unchecked StandardException.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.TipoVeiculoDAO;
import model.pojo.Conjunto;
import model.pojo.TipoVeiculo;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na TipoVeiculoDAO
 */
public class TipoVeiculoDAOImpl implements TipoVeiculoDAO {

    /**
     * The argument must carry the id; it is filled in place and returned. When no tipos_veiculo
     * row matches, descricao keeps its previous value, the conjuntos list ends up empty and no
     * error is raised.
     */
    @Override
    public TipoVeiculo restore(TipoVeiculo tipoVeiculo) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT descricao FROM tipos_veiculo WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, tipoVeiculo.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                tipoVeiculo.setDescricao(rst.getString("descricao"));
            }

            // Recupera os conjuntos de eixos do tipo de veículo
            stmt.close();
            // stmt and rst are reassigned just below, so the first pair is closed here; the
            // finally block only reaches the second pair.
            rst.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement("SELECT id, tipo, pesomaximo FROM conjuntos WHERE id_tipoveiculo = ? ORDER BY id");
            stmt.setLong(1, tipoVeiculo.getId());
            rst = stmt.executeQuery();
            // Clearing first makes the list mirror the database, so restoring twice does not
            // duplicate entries. For conjuntos rows with ids 5 and 7 the list holds exactly two
            // Conjunto objects, in that order.
            tipoVeiculo.getConjuntos().clear();
            while (rst.next()) {
                Conjunto conjunto = new Conjunto();
                conjunto.setId(rst.getLong("id"));
                conjunto.setTipo(rst.getString("tipo"));
                // getDouble returns 0.0 when pesomaximo is SQL NULL.
                conjunto.setPesoMaximo(rst.getDouble("pesomaximo"));
                tipoVeiculo.getConjuntos().add(conjunto);
            }
        } catch (Exception e) {
            // Any failure, such as an SQL error or a null argument, is logged and rethrown with
            // the original as cause.
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o TipoVeiculo", e);
            throw new StandardException("Erro ao recuperar o TipoVeiculo", e);
        } finally {
            // An exception thrown from this finally block replaces one already propagating from
            // the try or catch.
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do TipoVeiculo", e);
            }
        }
        //retorna o objeto recuperado
        return tipoVeiculo;
    }

    /**
     * Rows come in id order, each as a new TipoVeiculo without conjuntos; an empty table yields an
     * empty list, never null.
     */
    @Override
    public ArrayList<TipoVeiculo> listAll() throws StandardException {
        ArrayList<TipoVeiculo> tiposVeiculo = new ArrayList<TipoVeiculo>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, descricao FROM tipos_veiculo ORDER BY id";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                TipoVeiculo tipoVeiculo = new TipoVeiculo();
                //Pega as informações e coloca no objeto
                tipoVeiculo.setId(rst.getLong("id"));
                tipoVeiculo.setDescricao(rst.getString("descricao"));
                //Adiciona o objeto criado a lista
                tiposVeiculo.add(tipoVeiculo);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de TipoVeiculo", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de TipoVeiculo", e);
        } finally {
            //Fecha o statement
            try {
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do TipoVeiculo", e);
            }
        }
        //Retorna a lista
        return tiposVeiculo;
    }
}
