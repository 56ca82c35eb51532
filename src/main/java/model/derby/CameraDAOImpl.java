package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.CameraDAO;
import model.pojo.Camera;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na CameraDAO
 */
public class CameraDAOImpl implements CameraDAO {

    @Override
    public Camera create(Camera camera) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "INSERT INTO cameras (localizacao) VALUES (?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, camera.getLocalizacao());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM cameras";

            // create a statement
            stmt.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                camera.setId(rst.getLong(1));
            }
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Camera, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Camera, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Camera", e);
            throw new StandardException("Erro ao Inserir o Camera", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Camera", e);
                throw new StandardException("Erro ao Fechar o Statement do Camera", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Camera", e);
                throw new StandardException("Erro ao Fechar o Resultset do Camera", e);
            }
        }
        //retorna o objeto persistido
        return camera;
    }

    @Override
    public Camera restore(Camera camera) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, localizacao FROM cameras WHERE localizacao = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, camera.getLocalizacao());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                camera.setId(rst.getLong("id"));
                camera.setLocalizacao(rst.getString("localizacao"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Camera", e);
            throw new StandardException("Erro ao recuperar o Camera", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Camera", e);
                throw new StandardException("Erro ao Fechar o Statement do Camera", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Camera", e);
                throw new StandardException("Erro ao Fechar o Resultset do Camera", e);
            }
        }
        //retorna o objeto recuperado
        return camera;
    }

    @Override
    public void update(Camera camera) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE cameras SET localizacao=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, camera.getLocalizacao());
            stmt.setLong(2, camera.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Camera", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Camera", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Camera", e);
                throw new StandardException("Erro ao Fechar o Statement do Camera", e);
            }
        }
    }

    @Override
    public void delete(Camera camera) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM cameras WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, camera.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Camera", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Camera", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Camera", e);
                throw new StandardException("Erro ao Fechar o Statement do Camera", e);
            }
        }
    }

    @Override
    public ArrayList<Camera> listAll() throws StandardException {
        ArrayList<Camera> cameras = new ArrayList<Camera>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, localizacao FROM cameras ORDER BY id";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Camera camera = new Camera();
                //Pega as informações e coloca no objeto
                camera.setId(rst.getLong("id"));
                camera.setLocalizacao(rst.getString("localizacao"));
                //Adiciona o objeto criado a lista
                cameras.add(camera);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Camera", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Camera", e);
        } finally {
            //Fecha o statement
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Camera", e);
                throw new StandardException("Erro ao Fechar o Statement do Camera", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Camera", e);
                throw new StandardException("Erro ao Fechar o Resultset do Camera", e);
            }
        }
        //Retorna a lista
        return cameras;
    }
}
