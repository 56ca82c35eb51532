package model.facade;

import java.util.ArrayList;

import model.dao.EmpresaDAO;
import model.derby.EmpresaDAOImpl;
import model.pojo.Empresa;

/**
 * Fachada das operações do Empresa: repassa as chamadas à implementação do EmpresaDAO
 */
public class EmpresaFacade {

    private static final EmpresaDAO dao = new EmpresaDAOImpl();

    public static ArrayList<Empresa> listAll() {
        return dao.listAll();
    }
}
