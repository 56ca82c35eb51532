package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.EmpresaDAO;
import model.pojo.Empresa;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na EmpresaDAO
 */
public class EmpresaDAOImpl implements EmpresaDAO {

    @Override
    public Empresa create(Empresa empresa) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "INSERT INTO empresas (nome) VALUES (?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, empresa.getNome());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM empresas";

            // create a statement
            stmt.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                empresa.setId(rst.getLong(1));
            }
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Empresa, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Empresa, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Empresa", e);
            throw new StandardException("Erro ao Inserir o Empresa", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Empresa", e);
                throw new StandardException("Erro ao Fechar o Statement do Empresa", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Empresa", e);
                throw new StandardException("Erro ao Fechar o Resultset do Empresa", e);
            }
        }
        //retorna o objeto persistido
        return empresa;
    }

    @Override
    public Empresa restore(Empresa empresa) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT nome FROM empresas WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, empresa.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                empresa.setNome(rst.getString("nome"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Empresa", e);
            throw new StandardException("Erro ao recuperar o Empresa", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Empresa", e);
                throw new StandardException("Erro ao Fechar o Statement do Empresa", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Empresa", e);
                throw new StandardException("Erro ao Fechar o Resultset do Empresa", e);
            }
        }
        //retorna o objeto recuperado
        return empresa;
    }

    @Override
    public void update(Empresa empresa) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE empresas SET nome=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, empresa.getNome());
            stmt.setLong(2, empresa.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Empresa", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Empresa", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Empresa", e);
                throw new StandardException("Erro ao Fechar o Statement do Empresa", e);
            }
        }
    }

    @Override
    public void delete(Empresa empresa) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM empresas WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, empresa.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Empresa", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Empresa", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Empresa", e);
                throw new StandardException("Erro ao Fechar o Statement do Empresa", e);
            }
        }
    }

    @Override
    public ArrayList<Empresa> listAll() throws StandardException {
        ArrayList<Empresa> empresas = new ArrayList<Empresa>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, nome FROM empresas ORDER BY id";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Empresa empresa = new Empresa();
                //Pega as informações e coloca no objeto
                empresa.setId(rst.getLong("id"));
                empresa.setNome(rst.getString("nome"));
                //Adiciona o objeto criado a lista
                empresas.add(empresa);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Empresa", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Empresa", e);
        } finally {
            //Fecha o statement
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Empresa", e);
                throw new StandardException("Erro ao Fechar o Statement do Empresa", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Empresa", e);
                throw new StandardException("Erro ao Fechar o Resultset do Empresa", e);
            }
        }
        //Retorna a lista
        return empresas;
    }
}
