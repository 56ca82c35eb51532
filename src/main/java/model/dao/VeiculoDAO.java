/*
 * Declares create, restore, update, delete and listAll for Veiculo records, each able to fail with
 * StandardException. FrmCadVeiculo reaches every operation except restore through VeiculoFacade.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Veiculo;

import standard.StandardException;

/**
 * Operações de banco de dados do Veiculo
 */
public interface VeiculoDAO {

    Veiculo create(Veiculo veiculo) throws StandardException;

    Veiculo restore(Veiculo veiculo) throws StandardException;

    void update(Veiculo veiculo) throws StandardException;

    void delete(Veiculo veiculo) throws StandardException;

    ArrayList<Veiculo> listAll() throws StandardException;
}
