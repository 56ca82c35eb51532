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

    @Override
    public TipoVeiculo create(TipoVeiculo tipoVeiculo) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "INSERT INTO tipos_veiculo (descricao) VALUES (?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, tipoVeiculo.getDescricao());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM tipos_veiculo";

            // create a statement
            stmt.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                tipoVeiculo.setId(rst.getLong(1));
            }

            // Grava os conjuntos de eixos do tipo de veículo
            for (Conjunto conjunto : tipoVeiculo.getConjuntos()) {
                stmt.close();
                stmt = Conexao.getInstance().getConexao().prepareStatement("INSERT INTO conjuntos (id_tipoveiculo, tipo, pesomaximo) VALUES (?, ?, ?)");
                stmt.setLong(1, tipoVeiculo.getId());
                stmt.setString(2, conjunto.getTipo());
                stmt.setDouble(3, conjunto.getPesoMaximo());
                stmt.execute();
            }
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o TipoVeiculo, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o TipoVeiculo, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o TipoVeiculo", e);
            throw new StandardException("Erro ao Inserir o TipoVeiculo", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do TipoVeiculo", e);
            }
        }
        //retorna o objeto persistido
        return tipoVeiculo;
    }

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
            rst.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement("SELECT id, tipo, pesomaximo FROM conjuntos WHERE id_tipoveiculo = ? ORDER BY id");
            stmt.setLong(1, tipoVeiculo.getId());
            rst = stmt.executeQuery();
            tipoVeiculo.getConjuntos().clear();
            while (rst.next()) {
                Conjunto conjunto = new Conjunto();
                conjunto.setId(rst.getLong("id"));
                conjunto.setTipo(rst.getString("tipo"));
                conjunto.setPesoMaximo(rst.getDouble("pesomaximo"));
                tipoVeiculo.getConjuntos().add(conjunto);
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o TipoVeiculo", e);
            throw new StandardException("Erro ao recuperar o TipoVeiculo", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do TipoVeiculo", e);
            }
        }
        //retorna o objeto recuperado
        return tipoVeiculo;
    }

    @Override
    public void update(TipoVeiculo tipoVeiculo) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE tipos_veiculo SET descricao=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, tipoVeiculo.getDescricao());
            stmt.setLong(2, tipoVeiculo.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o TipoVeiculo", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o TipoVeiculo", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
        }
    }

    @Override
    public void delete(TipoVeiculo tipoVeiculo) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM tipos_veiculo WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, tipoVeiculo.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o TipoVeiculo", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o TipoVeiculo", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
        }
    }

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
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Statement do TipoVeiculo", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do TipoVeiculo", e);
                throw new StandardException("Erro ao Fechar o Resultset do TipoVeiculo", e);
            }
        }
        //Retorna a lista
        return tiposVeiculo;
    }
}
