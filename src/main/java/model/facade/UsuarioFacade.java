package model.facade;

import java.util.ArrayList;

import model.dao.UsuarioDAO;
import model.derby.UsuarioDAOImpl;
import model.pojo.Usuario;

/**
 * Fachada das operações do Usuario: repassa as chamadas à implementação do UsuarioDAO
 */
public class UsuarioFacade {

    private static final UsuarioDAO dao = new UsuarioDAOImpl();

    public static ArrayList<Usuario> listAll() {
        return dao.listAll();
    }
}
