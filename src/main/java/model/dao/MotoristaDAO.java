/*
 * Declares create, update, delete and listAll for Motorista records, each able to fail with
 * StandardException. FrmCadMotorista reaches all four through MotoristaFacade.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Motorista;

import standard.StandardException;

/**
 * Operações de banco de dados do Motorista
 */
public interface MotoristaDAO {

    Motorista create(Motorista motorista) throws StandardException;

    void update(Motorista motorista) throws StandardException;

    void delete(Motorista motorista) throws StandardException;

    ArrayList<Motorista> listAll() throws StandardException;
}
