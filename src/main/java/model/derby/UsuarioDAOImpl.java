package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.UsuarioDAO;
import model.pojo.Usuario;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na UsuarioDAO
 */
public class UsuarioDAOImpl implements UsuarioDAO {

    @Override
    public Usuario create(Usuario usuario) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "INSERT INTO usuarios (login, senha) VALUES (?, ?)";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, usuario.getLogin());
            stmt.setString(2, usuario.getSenha());
            //Executa o SQL
            stmt.execute();

            // Recupera o id gerado pelo insert
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM usuarios";

            // create a statement
            stmt.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            if (rst.next()) {
                usuario.setId(rst.getLong(1));
            }
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception e1) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir o Usuario, e não foi possível desfazer o processo! ", e1);
                throw new StandardException("Houve um problema ao inserir o Usuario, e não foi possível desfazer o processo! ", e1);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Inserir o Usuario", e);
            throw new StandardException("Erro ao Inserir o Usuario", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Usuario", e);
                throw new StandardException("Erro ao Fechar o Statement do Usuario", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Usuario", e);
                throw new StandardException("Erro ao Fechar o Resultset do Usuario", e);
            }
        }
        //retorna o objeto persistido
        return usuario;
    }

    @Override
    public Usuario restore(Usuario usuario) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT login, senha FROM usuarios WHERE id = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, usuario.getId());
            //Executa o SQL
            rst = stmt.executeQuery();
            if (rst.next()) {
                usuario.setLogin(rst.getString("login"));
                usuario.setSenha(rst.getString("senha"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Usuario", e);
            throw new StandardException("Erro ao recuperar o Usuario", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Usuario", e);
                throw new StandardException("Erro ao Fechar o Statement do Usuario", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Usuario", e);
                throw new StandardException("Erro ao Fechar o Resultset do Usuario", e);
            }
        }
        //retorna o objeto recuperado
        return usuario;
    }

    @Override
    public void update(Usuario usuario) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "UPDATE usuarios SET login=?, senha=? WHERE id=?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setString(1, usuario.getLogin());
            stmt.setString(2, usuario.getSenha());
            stmt.setLong(3, usuario.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Usuario", e);
            //Repassa o erro
            throw new StandardException("Erro ao Atualizar o Usuario", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Usuario", e);
                throw new StandardException("Erro ao Fechar o Statement do Usuario", e);
            }
        }
    }

    @Override
    public void delete(Usuario usuario) throws StandardException {
        PreparedStatement stmt = null;
        String sql = "DELETE FROM usuarios WHERE id = ?";
        try {
            //Cria um statement
            Conexao.getInstance().getConexao().setAutoCommit(false);
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, usuario.getId());
            //Executa o SQL
            stmt.execute();
            Conexao.getInstance().getConexao().commit();
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir o Usuario", e);
            //Repassa o erro
            throw new StandardException("Erro ao Excluir o Usuario", e);
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Usuario", e);
                throw new StandardException("Erro ao Fechar o Statement do Usuario", e);
            }
        }
    }

    @Override
    public ArrayList<Usuario> listAll() throws StandardException {
        ArrayList<Usuario> usuarios = new ArrayList<Usuario>();
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, login, senha FROM usuarios ORDER BY login";
        try {
            // create a statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();
            //Enquanto houver algo no banco
            while (rst.next()) {
                //Cria um objeto
                Usuario usuario = new Usuario();
                //Pega as informações e coloca no objeto
                usuario.setId(rst.getLong("id"));
                usuario.setLogin(rst.getString("login"));
                usuario.setSenha(rst.getString("senha"));
                //Adiciona o objeto criado a lista
                usuarios.add(usuario);
            }
        } catch (Exception e) {
            // Exibe texto de erro
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Usuario", e);
            //Repassa o erro
            throw new StandardException("Erro ao criar uma lista de Usuario", e);
        } finally {
            //Fecha o statement
            try {
                stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Usuario", e);
                throw new StandardException("Erro ao Fechar o Statement do Usuario", e);
            }
            try {
                rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Usuario", e);
                throw new StandardException("Erro ao Fechar o Resultset do Usuario", e);
            }
        }
        //Retorna a lista
        return usuarios;
    }
}
