/*
 * Declares create, restore, update, delete and listAll for Transportadora records, each able to
 * fail with StandardException. FrmCadTransportadora passes the create, update, delete and listAll
 * of TransportadoraFacade to its base form.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Transportadora;

import standard.StandardException;

/**
 * Operações de banco de dados do Transportadora
 */
public interface TransportadoraDAO {

    Transportadora create(Transportadora transportadora) throws StandardException;

    Transportadora restore(Transportadora transportadora) throws StandardException;

    void update(Transportadora transportadora) throws StandardException;

    void delete(Transportadora transportadora) throws StandardException;

    ArrayList<Transportadora> listAll() throws StandardException;
}
