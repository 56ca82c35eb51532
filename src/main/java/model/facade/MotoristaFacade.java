/*
 * Static entry points for driver records: each call forwards unchanged to one MotoristaDAOImpl
 * instance, so callers never create a DAO themselves.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.MotoristaDAO;
import model.derby.MotoristaDAOImpl;
import model.pojo.Motorista;

/**
 * Fachada das operações do Motorista: repassa as chamadas à implementação do MotoristaDAO
 */
public class MotoristaFacade {

    /**
     * Created once when the class loads and shared by every caller of these static methods.
     */
    private static final MotoristaDAO dao = new MotoristaDAOImpl();

    public static Motorista create(Motorista motorista) {
        return dao.create(motorista);
    }

    public static void update(Motorista motorista) {
        dao.update(motorista);
    }

    public static void delete(Motorista motorista) {
        dao.delete(motorista);
    }

    public static ArrayList<Motorista> listAll() {
        return dao.listAll();
    }
}
