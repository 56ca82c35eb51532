/*
 * Static entry points for product records, each forwarding unchanged to one ProdutoDAOImpl; create
 * and restore return the DAO's result, while update and delete return nothing.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.ProdutoDAO;
import model.derby.ProdutoDAOImpl;
import model.pojo.Produto;

/**
 * Fachada das operações do Produto: repassa as chamadas à implementação do ProdutoDAO
 */
public class ProdutoFacade {

    /**
     * Built once when the class loads and shared by all methods.
     */
    private static final ProdutoDAO dao = new ProdutoDAOImpl();

    public static Produto create(Produto produto) {
        return dao.create(produto);
    }

    public static Produto restore(Produto produto) {
        return dao.restore(produto);
    }

    public static void update(Produto produto) {
        dao.update(produto);
    }

    public static void delete(Produto produto) {
        dao.delete(produto);
    }

    public static ArrayList<Produto> listAll() {
        return dao.listAll();
    }
}
