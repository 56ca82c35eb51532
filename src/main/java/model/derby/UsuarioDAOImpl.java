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

    /**
     * Returns every user ordered by login, with senha exactly as it is stored in the column. An
     * empty table gives an empty list, never null. Any failure is logged and rethrown as a
     * StandardException.
     */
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
                // A failure closing the statement throws at once and skips the result set close.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Usuario", e);
                throw new StandardException("Erro ao Fechar o Statement do Usuario", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Usuario", e);
                throw new StandardException("Erro ao Fechar o Resultset do Usuario", e);
            }
        }
        //Retorna a lista
        return usuarios;
    }
}
