/*
 * Declares the Pesagem persistence operations, each able to fail with StandardException, with
 * three listings: listAll, listAllId and listEntrada. TablePesagemPendente fills its rows from
 * listAll through PesagemFacade.
 */
package model.dao;

import java.util.ArrayList;

import model.pojo.Pesagem;

import standard.StandardException;

/**
 * Operações de banco de dados do Pesagem
 */
public interface PesagemDAO {

    Pesagem create(Pesagem pesagem) throws StandardException;

    Pesagem restore(Pesagem pesagem) throws StandardException;

    void update(Pesagem pesagem) throws StandardException;

    void delete(Pesagem pesagem) throws StandardException;

    ArrayList<Pesagem> listAll() throws StandardException;

    ArrayList<Pesagem> listAllId() throws StandardException;

    ArrayList<Pesagem> listEntrada() throws StandardException;
}
