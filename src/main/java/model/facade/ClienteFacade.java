/*
 * Static entry point for Cliente persistence. Each method forwards to one ClienteDAOImpl and
 * returns its result, so StandardException failures reach the caller unchanged.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.ClienteDAO;
import model.derby.ClienteDAOImpl;
import model.pojo.Cliente;

/**
 * Fachada das operações do Cliente: repassa as chamadas à implementação do ClienteDAO
 */
public class ClienteFacade {

    /**
     * A single instance that lasts as long as the class and is shared by every caller.
     */
    private static final ClienteDAO dao = new ClienteDAOImpl();

    public static Cliente create(Cliente cliente) {
        return dao.create(cliente);
    }

    public static Cliente restore(Cliente cliente) {
        return dao.restore(cliente);
    }

    public static void update(Cliente cliente) {
        dao.update(cliente);
    }

    public static void delete(Cliente cliente) {
        dao.delete(cliente);
    }

    public static ArrayList<Cliente> listAll() {
        return dao.listAll();
    }

    /**
     * listAllClientes and listAllFornecedores are separate DAO queries, not filters applied here.
     */
    public static ArrayList<Cliente> listAllClientes() {
        return dao.listAllClientes();
    }

    public static ArrayList<Cliente> listAllFornecedores() {
        return dao.listAllFornecedores();
    }
}
