/*
 * Static entry points for carrier records: create, restore, update, delete and listAll each pass
 * the argument straight to one TransportadoraDAOImpl and hand back its result where there is one.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.TransportadoraDAO;
import model.derby.TransportadoraDAOImpl;
import model.pojo.Transportadora;

/**
 * Fachada das operações do Transportadora: repassa as chamadas à implementação do TransportadoraDAO
 */
public class TransportadoraFacade {

    /**
     * Instantiated once when the class is loaded; every call here goes through this same object.
     */
    private static final TransportadoraDAO dao = new TransportadoraDAOImpl();

    public static Transportadora create(Transportadora transportadora) {
        return dao.create(transportadora);
    }

    public static Transportadora restore(Transportadora transportadora) {
        return dao.restore(transportadora);
    }

    public static void update(Transportadora transportadora) {
        dao.update(transportadora);
    }

    public static void delete(Transportadora transportadora) {
        dao.delete(transportadora);
    }

    public static ArrayList<Transportadora> listAll() {
        return dao.listAll();
    }
}
