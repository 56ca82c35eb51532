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

    /**
     * Lists every company ordered by id, not by name, and returns an empty list when the table has
     * no rows. Ids are read as long.
     */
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
                // Closing the statement also closes its result set, so the later close on rst has
                // no further effect.
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Empresa", e);
                throw new StandardException("Erro ao Fechar o Statement do Empresa", e);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception e) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset do Empresa", e);
                throw new StandardException("Erro ao Fechar o Resultset do Empresa", e);
            }
        }
        //Retorna a lista
        return empresas;
    }
}
