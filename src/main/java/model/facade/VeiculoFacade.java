/*
 * Static entry points for vehicle records, each forwarding unchanged to one VeiculoDAOImpl;
 * nothing here catches exceptions, so any exception the DAO throws reaches the caller.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.VeiculoDAO;
import model.derby.VeiculoDAOImpl;
import model.pojo.Veiculo;

/**
 * Fachada das operações do Veiculo: repassa as chamadas à implementação do VeiculoDAO
 */
public class VeiculoFacade {

    /**
     * A single DAO instance created when the class loads and used by every method below.
     */
    private static final VeiculoDAO dao = new VeiculoDAOImpl();

    public static Veiculo create(Veiculo veiculo) {
        return dao.create(veiculo);
    }

    public static Veiculo restore(Veiculo veiculo) {
        return dao.restore(veiculo);
    }

    public static void update(Veiculo veiculo) {
        dao.update(veiculo);
    }

    public static void delete(Veiculo veiculo) {
        dao.delete(veiculo);
    }

    public static ArrayList<Veiculo> listAll() {
        return dao.listAll();
    }
}
