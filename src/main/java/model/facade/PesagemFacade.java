/*
 * Static entry points for weighing records: create, restore, update and three list queries each
 * forward unchanged to one PesagemDAOImpl and return whatever it returns.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.PesagemDAO;
import model.derby.PesagemDAOImpl;
import model.pojo.Pesagem;

/**
 * Fachada das operações do Pesagem: repassa as chamadas à implementação do PesagemDAO
 */
public class PesagemFacade {

    /**
     * A single DAO built when the class loads; all the static methods below share it.
     */
    private static final PesagemDAO dao = new PesagemDAOImpl();

    public static Pesagem create(Pesagem pesagem) {
        return dao.create(pesagem);
    }

    public static Pesagem restore(Pesagem pesagem) {
        return dao.restore(pesagem);
    }

    public static void update(Pesagem pesagem) {
        dao.update(pesagem);
    }

    public static ArrayList<Pesagem> listAll() {
        return dao.listAll();
    }

    public static ArrayList<Pesagem> listAllId() {
        return dao.listAllId();
    }

    public static ArrayList<Pesagem> listEntrada() {
        return dao.listEntrada();
    }
}
