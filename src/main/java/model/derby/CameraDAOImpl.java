/*
 * Looks up a camera row by its location text and copies the stored id and location back onto the
 * caller's Camera object, which is then returned. The query runs as a prepared statement on the
 * connection obtained from Conexao. Any failure is logged through StandardLogger and rethrown
 * wrapped in StandardException, and the statement and result set are closed in the finally block.
 */
package model.derby;

import db.Conexao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import model.dao.CameraDAO;
import model.pojo.Camera;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Implementação das operações com banco de dados conforme determinado na CameraDAO
 */
public class CameraDAOImpl implements CameraDAO {

    @Override
    public Camera restore(Camera camera) throws StandardException {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        String sql = "SELECT id, localizacao FROM cameras WHERE localizacao = ?";
        try {
            //Cria um statement
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            // Location is the search key, so it must be set on the argument before the call; the
            // id is not used for the lookup.
            stmt.setString(1, camera.getLocalizacao());
            //Executa o SQL
            rst = stmt.executeQuery();
            // Only the first matching row is read. With no match, the object comes back unchanged
            // and its id keeps whatever value it had.
            if (rst.next()) {
                camera.setId(rst.getLong("id"));
                camera.setLocalizacao(rst.getString("localizacao"));
            }
        } catch (Exception e) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar o Camera", e);
            throw new StandardException("Erro ao recuperar o Camera", e);
        } finally {
            try {
                // An exception thrown while closing replaces any StandardException already leaving
                // the catch block.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Camera", e);
                throw new StandardException("Erro ao Fechar o Statement do Camera", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Camera", e);
                throw new StandardException("Erro ao Fechar o Resultset do Camera", e);
            }
        }
        //retorna o objeto recuperado
        return camera;
    }
}
