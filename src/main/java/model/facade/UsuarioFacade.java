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

    public static Usuario create(Usuario usuario) {
        return dao.create(usuario);
    }

    public static Usuario restore(Usuario usuario) {
        return dao.restore(usuario);
    }

    public static void update(Usuario usuario) {
        dao.update(usuario);
    }

    public static void delete(Usuario usuario) {
        dao.delete(usuario);
    }

    public static ArrayList<Usuario> listAll() {
        return dao.listAll();
    }
}
