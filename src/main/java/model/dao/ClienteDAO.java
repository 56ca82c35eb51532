/*
 * Declares the Cliente persistence operations, each able to fail with StandardException, including
 * three separate listings: listAll, listAllClientes and listAllFornecedores. ClienteFacade
 * forwards every call to a ClienteDAOImpl, and TablePesagemPendente reads listAll through it.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Cliente;

import standard.StandardException;

/**
 * Operações de banco de dados do Cliente
 */
public interface ClienteDAO {

    Cliente create(Cliente cliente) throws StandardException;

    Cliente restore(Cliente cliente) throws StandardException;

    void update(Cliente cliente) throws StandardException;

    void delete(Cliente cliente) throws StandardException;

    ArrayList<Cliente> listAll() throws StandardException;

    ArrayList<Cliente> listAllClientes() throws StandardException;

    ArrayList<Cliente> listAllFornecedores() throws StandardException;
}
