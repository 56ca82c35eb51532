/*
 * Static entry point for Configuracao persistence that exposes only restore, update and listAll.
 * Each method forwards to one shared ConfiguracaoDAOImpl, created when the class loads, and
 * failures reach the caller unchanged.
 */
package model.facade;

import java.util.ArrayList;

import model.dao.ConfiguracaoDAO;
import model.derby.ConfiguracaoDAOImpl;
import model.pojo.Configuracao;

/**
 * Fachada das operações do Configuracao: repassa as chamadas à implementação do ConfiguracaoDAO
 */
public class ConfiguracaoFacade {

    private static final ConfiguracaoDAO dao = new ConfiguracaoDAOImpl();

    public static Configuracao restore(Configuracao configuracao) {
        return dao.restore(configuracao);
    }

    public static void update(Configuracao configuracao) {
        dao.update(configuracao);
    }

    public static ArrayList<Configuracao> listAll() {
        return dao.listAll();
    }
}
