package model.facade;

import java.util.ArrayList;

import model.dao.TipoVeiculoDAO;
import model.derby.TipoVeiculoDAOImpl;
import model.pojo.TipoVeiculo;

/**
 * Fachada das operações do TipoVeiculo: repassa as chamadas à implementação do TipoVeiculoDAO
 */
public class TipoVeiculoFacade {

    private static final TipoVeiculoDAO dao = new TipoVeiculoDAOImpl();

    public static TipoVeiculo restore(TipoVeiculo tipoVeiculo) {
        return dao.restore(tipoVeiculo);
    }

    public static ArrayList<TipoVeiculo> listAll() {
        return dao.listAll();
    }
}
