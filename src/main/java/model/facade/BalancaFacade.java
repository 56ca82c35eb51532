/*
 * Static entry point for Balanca persistence. Each method forwards to one BalancaDAOImpl and
 * returns its result, so StandardException failures reach the caller unchanged.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.BalancaDAO;
import model.derby.BalancaDAOImpl;
import model.pojo.Balanca;

/**
 * Fachada das operações do Balanca: repassa as chamadas à implementação do BalancaDAO
 */
public class BalancaFacade {

    /**
     * Created once when the class loads and shared by every call.
     */
    private static final BalancaDAO dao = new BalancaDAOImpl();

    public static Balanca create(Balanca balanca) {
        return dao.create(balanca);
    }

    public static void update(Balanca balanca) {
        dao.update(balanca);
    }

    public static void delete(Balanca balanca) {
        dao.delete(balanca);
    }

    public static ArrayList<Balanca> listAll() {
        return dao.listAll();
    }
}
