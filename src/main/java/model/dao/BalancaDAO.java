/*
 * Declares create, update, delete and listAll for Balanca records, each able to fail with
 * StandardException. BalancaFacade calls them through a BalancaDAOImpl.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Balanca;

import standard.StandardException;

/**
 * Operações de banco de dados do Balanca
 */
public interface BalancaDAO {

    Balanca create(Balanca balanca) throws StandardException;

    void update(Balanca balanca) throws StandardException;

    void delete(Balanca balanca) throws StandardException;

    ArrayList<Balanca> listAll() throws StandardException;
}
